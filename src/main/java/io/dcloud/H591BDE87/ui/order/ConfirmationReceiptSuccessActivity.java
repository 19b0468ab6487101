/*
 * Shows a confirmation screen after an order receipt and leaves on its own after a short
 * countdown. onCreate reads the receipt type from the intent extras, styles the toolbar and binds
 * the views, then starts a one-second timer. Each timer tick runs off the UI thread, lowers count
 * and posts message 1 to mHander. The handler updates the countdown text and, once count drops
 * below 2, posts message 10013 to itself. Every exit path (the button, the countdown, back and
 * main) cancels the timer first, and back and main also clear pending messages.
 */
package io.dcloud.H591BDE87.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ConfirmationReceiptSuccessActivity extends NormalActivity {
    private String TAG = getClass().getName();

    /**
     * Counts down from 3 and is lowered once per timer tick.
     */
    int count  = 3 ;
    Timer timer = new Timer();

    /**
     * Stays 1 when the intent has no ORDER_RECEIPT extra, and only type 1 returns to OrderActivity
     * on exit.
     */
    int receiptType = 1;


    @BindView(R.id.tv_merchant_total_pellet)
    TextView tvMerchantTotalPellet;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.btm_order_success_back)
    Button btmOrderSuccessBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the base class sees layout type 2 from its own
        // onCreate onward.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_order_confirmation_receipt_success);

        ButterKnife.bind(this);

        setIvLeftMenuIcon();//返回键图标
        setStateBarVisible();
        showIvMenu(true,false,"确认收货");


        Bundle bundle = this.getIntent().getExtras();

        if (bundle !=null && bundle.containsKey("ORDER_RECEIPT")){
            receiptType = bundle.getInt("ORDER_RECEIPT");
        }
        // Types 2, 3 and 4 all switch to the merchant colour, while type 1 or any other value
        // keeps the default styling.
        switch (receiptType) {

            case 1:

                break;

            case 2:
                setToolbarColor(R.color.merchant_main_color);
                setStatusBarColor(this,R.color.merchant_main_color);
                break;

            case 3:
                setToolbarColor(R.color.merchant_main_color);
                setStatusBarColor(this,R.color.merchant_main_color);
                break;

            case 4:
                setToolbarColor(R.color.merchant_main_color);
                setStatusBarColor(this,R.color.merchant_main_color);
                break;
        }

        btmOrderSuccessBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops further ticks so the countdown cannot trigger a second exit after this
                // one.
                timer.cancel();
                if(receiptType == 1){
                    gotoActivity(ConfirmationReceiptSuccessActivity.this, OrderActivity.class);
                }
                finish();
            }
        });

        getibRight().setImageResource(R.mipmap.xiaofangzi);
        // Only type 4 hides the right-hand button.
        if (receiptType ==4){
            getibRight().setVisibility(View.GONE);
        }
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (receiptType) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                }
            }
        });

        // The first tick comes after one second, and later ticks follow every second.
        timer.schedule(task,1000,1000);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private Handler mHander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For example, the first tick takes count from 3 to 2 and shows "2s". The second tick
            // takes it to 1 and shows "1s", and because 1 < 2 it stops the timer and queues 10013.
            // The screen therefore closes about two seconds after it opens, without showing "3s".
            switch (msg.what){
                case 1:
                    tvShowTime.setText(count+"s");
                    if(count<2){
                        timer.cancel();
                        mHander.sendEmptyMessage(10013);
                    }
                    break;
                case 10013://返回订单
                    if(receiptType == 1){
                        gotoActivity(ConfirmationReceiptSuccessActivity.this, OrderActivity.class);
                    }

                    finish();
                    break;
            }

        }
    };

    /**
     * Runs on the Timer's own thread, so it hands the UI update to mHander rather than touching
     * views directly.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            count--;
            Message msg = new Message();
            msg.what = 1;
            mHander.sendMessage(msg);
        }
    };


    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        timer.cancel();
        // Clears a queued tick or 10013 so the handler cannot navigate or finish again after
        // leaving.
        mHander.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void intoMain() {
        timer.cancel();
        mHander.removeCallbacksAndMessages(null);
        gotoActivity(this, MainActivity.class);
    }
}
