/*
 * Confirms a successful receipt and returns to the right order list after a short countdown. A
 * java.util.Timer fires every second on a background thread, lowers count and posts message 1 to a
 * main-thread Handler. The Handler shows the remaining seconds and, once count drops below 2,
 * cancels the timer and posts 10013, which navigates by receiptType and finishes. The back button
 * does the same navigation at once. The home icon goes to a main screen for types 1 to 3.
 * backFinish stops both the timer and the pending messages.
 */
package com.seldenix.space.zh.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.ui.main.MainActivity;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.order.mini.OrderMiniActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMOrdersActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMPurchaseActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.MechanismSMOrdersActivity;

import io.dcloud.H591BDE87.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 确认收货成功
 */

public class ConfirmationReceiptSuccessActivity extends NormalActivity {

    private String TAG = getClass().getName();


    @BindView(R.id.tv_merchant_total_pellet)
    TextView tvMerchantTotalPellet;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;

    @BindView(R.id.btm_order_success_back)
    Button btmOrderSuccessBack;

    /**
     * Starts at 3. The timer thread decrements it, and the main thread reads it in the Handler.
     */
    int count=3;

    /**
     * A java.util.Timer cannot be scheduled again after cancel, so this screen runs its countdown
     * only once.
     */
    Timer timer=new Timer();

    /**
     * Set from the ORDER_RECEIPT extra; it chooses the toolbar color, the page that follows, and
     * whether the home icon is shown.
     */
    int receiptType=1;//订单来源类型，决定标题颜色和返回的页面

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation_receipt_success);
        ButterKnife.bind(this);
        setIvLeftMenuIcon();
        setStateBarVisible();
        showIvMenu(true,false,"确认收货");
        //获取传递过来的值来判断订单来源类型。
        Bundle b = getIntent().getExtras();
        if (b!=null){
            if(b.containsKey("ORDER_RECEIPT")){
                receiptType = b.getInt("ORDER_RECEIPT");
            }
        }

        /***********
         * 显示自动的标题颜色
         ********/
        if(receiptType==1){

        }else if(receiptType==2){
            // Types 2, 3 and 4 share the merchant color; type 1 and any other value keep the
            // default colors.
            setToolbarColor(R.color.merchant_main_color);
            setStatusBarColor(this,R.color.merchant_main_color);
        }else if(receiptType==3){
            setToolbarColor(R.color.merchant_main_color);
            setStatusBarColor(this,R.color.merchant_main_color);
        }else if(receiptType==4){
            setToolbarColor(R.color.merchant_main_color);
            setStatusBarColor(this,R.color.merchant_main_color);
        }


        btmOrderSuccessBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is stopped first so that the countdown does not navigate again after
                // this click.
                timer.cancel();



                // Type 1 goes to OrderActivity, 2 to OrderMiniActivity, 3 to
                // MechanismBMOrdersActivity and 4 to MechanismSMOrdersActivity. Any other value
                // just finishes.
                if(receiptType==1){
                    /*********
                     * android Activity跳转
                     **********/
                    gotoActivity(ConfirmationReceiptSuccessActivity.this, OrderActivity.class);
                }else if(receiptType==2){
                    gotoActivity(ConfirmationReceiptSuccessActivity.this, OrderMiniActivity.class);

                }else if(receiptType==3){
                    gotoActivity(ConfirmationReceiptSuccessActivity.this, MechanismBMOrdersActivity.class);

                }else if(receiptType==4){
                    gotoActivity(ConfirmationReceiptSuccessActivity.this, MechanismSMOrdersActivity.class);

                }

                finish();
            }

        });
        /********
         * 右上角按钮
         *****/
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        // Type 4 hides the home icon; the click listener below has no branch for it either.
        if(receiptType==4){
            getibRight().setVisibility(View.GONE);
        }
        /*********
         *点击小房子跳到不同的页面
         **********/
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Types 1 to 3 open their main screen with show_fragment_number 0 and finish. Any
                // other type does nothing on a tap.
                if(receiptType==1){
                    Bundle b=new Bundle();
                    b.putInt("show_fragment_number",0);
                    gotoActivity(ConfirmationReceiptSuccessActivity.this, MainActivity.class,b);
                    finish();
                }else if(receiptType==2){
                    Bundle b=new Bundle();
                    b.putInt("show_fragment_number",0);
                    gotoActivity(ConfirmationReceiptSuccessActivity.this, MainMerchantActivity.class,b);
                    finish();

                }else if(receiptType==3){
                    Bundle b=new Bundle();
                    b.putInt("show_fragment_number",0);
                    gotoActivity(ConfirmationReceiptSuccessActivity.this, MechanismBMPurchaseActivity.class,b);
                    finish();
                }


            }
        });


        /*******************
         *使用定时器倒计时，结束后跳转到订单列表页面
         ******************/
        timer.schedule(task,1000,1000);

    }


    @Override
    public void backFinish() {
        // Removing all pending messages keeps an already queued 10013 from navigating after the
        // user has left.
        timer.cancel();
        mHander.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void btnSave() {}

    @Override
    public void rightMenu() {}

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void btnCancle() {}


    /**
     * Created during construction of the activity on the main thread, so messages are handled on
     * the main thread, where the views may be touched.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Trace: count 3, the first tick gives 2 and shows 2s, the second tick gives 1
                    // and shows 1s. Then 1<2 triggers the jump about two seconds after start, so
                    // 3s is never written here.
                    tvShowTime.setText(count+"s");
                    if(count<2){
                        timer.cancel();
                        // Navigation is queued as a separate message instead of being done inline.
                        mHander.sendEmptyMessage(10013);
                    }
                    break;
                case 10013:
                    /*********
                     * android Activity跳转
                     **********/
                    if(receiptType==1){
                        // Same mapping from receiptType to order list as the back button; any
                        // other value only finishes.
                        gotoActivity(ConfirmationReceiptSuccessActivity.this, OrderActivity.class);
                    }else if(receiptType==2){
                        gotoActivity(ConfirmationReceiptSuccessActivity.this, OrderMiniActivity.class);

                    }else if(receiptType==3){
                        gotoActivity(ConfirmationReceiptSuccessActivity.this, MechanismBMOrdersActivity.class);

                    }else if(receiptType==4){
                        gotoActivity(ConfirmationReceiptSuccessActivity.this, MechanismSMOrdersActivity.class);

                    }

                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Scheduled in onCreate with a 1000 ms delay and a 1000 ms period. It runs on the Timer's own
     * thread, so it only changes count and posts a message instead of touching views.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
                /*
                 * refreshUI
                 */
            count--;
            Message message = new Message();
            message.what =1;
            mHander.sendMessage(message);
        }
    };
}
