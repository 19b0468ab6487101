/*
 * Runs an Alipay payment for an order, then swaps the payment panel for a success or failure
 * panel. onCreate reads the order string from the intent extras and calls payV2, which runs
 * PayTask.payV2 on a new thread and posts the result map to PayHandler. The handler picks a panel
 * by resultStatus, sets isPaySucces and flags member info for update. Clicks open
 * OrderInfoNewActivity on a tab chosen by voucherType or by the button, or return to MainActivity.
 * Back and the back key finish the page, setting result 10046 only after a successful payment.
 */
package io.dcloud.H591BDE87.ui.order.newmall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.order.OrderInfoNewActivity;
import io.dcloud.H591BDE87.utils.ConfigureUtils;

import java.util.Map;

public class OrderSuccesBargainingActivity extends NormalActivity implements View.OnClickListener {

    /**
     * The pay thread puts this value in Message.what, and PayHandler acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_money_recharge_amount)
    TextView tvMoneyRechargeAmount;//充值金额
    @BindView(R.id.btn_money_recharge_alipay)
    Button btnMoneyRechargeAlipay;//确认充值
    @BindView(R.id.btn_money_recharge_wechat)
    Button btnMoneyRechargeWechat;//确认充值
    @BindView(R.id.ll_money_pay)
    LinearLayout ll_money_pay;
    @BindView(R.id.lin_success)
    LinearLayout lin_success;
    @BindView(R.id.tv_bargaining_go_order)
    TextView tvGivingGoOrder;//查看订单
    @BindView(R.id.tv_bargaining_back_home)
    TextView tvGivingBackHome;//支付首页页面
    @BindView(R.id.lin_faile)
    LinearLayout lin_faile;//faile
    @BindView(R.id.tv_bargaining_go_order1)
    TextView tvGivingGoOrder1;//faile
    @BindView(R.id.tv_bargaining_go_paly)
    TextView vGivingGoPaly;//faile

    /**
     * Written by PayHandler and read by backFinish and onKeyDown to decide whether to set result
     * 10046.
     */
    boolean isPaySucces = false;//是否支付成功
    String alipay = "";
    String orderAmount="";
    /**
     * 2 makes the view-order button open tab 3. Any other value, including the default 0 when the
     * extra is missing, opens tab 2.
     */
    int voucherType=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menber_confirm_order_bargaining);
        ButterKnife.bind(this);
        showIvMenu(true, false, "支付方式", true, this);

        // Until PayHandler receives a result, only the payment panel is visible.
        lin_success.setVisibility(View.GONE);
        lin_faile.setVisibility(View.GONE);
        ll_money_pay.setVisibility(View.VISIBLE);
        // Registered with AppManager, whose finishAllActivity is called from onClick before
        // leaving for the order screen.
        AppManager.getAppManager().addActivity(this);
        initView();
        Bundle bundle = getIntent().getExtras();
        // Payment starts here, before orderAmount and voucherType are read below. voucherType is
        // needed only later, in onClick.
        if (null != bundle && bundle.containsKey("aliPay")) {
            alipay = bundle.getString("aliPay", "");
            // payV2 returns at once because the payment runs on its own thread.
            payV2(alipay);
        }
        if (null != bundle && bundle.containsKey("orderAmount")) {
            orderAmount = bundle.getString("orderAmount", "");
            tvMoneyRechargeAmount.setText(orderAmount);
        }
        if (null != bundle && bundle.containsKey("voucherType")) {
            voucherType = bundle.getInt("voucherType", 0);
        }
    }

    @Override public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    private void initView() {

        tvGivingGoOrder.setOnClickListener(this);
        tvGivingBackHome.setOnClickListener(this);
        tvGivingGoOrder1.setOnClickListener(this);
        vGivingGoPaly.setOnClickListener(this);

        //初始化微信支付
        if (ConfigureUtils.isOpenWeChatPay) {
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        } else {
            btnMoneyRechargeWechat.setVisibility(View.GONE);
        }

    }

    @Override public void backFinish() {
        if (isPaySucces){//充值成功
            // The caller can tell success by result code 10046. A failed or unfinished payment
            // finishes with no result set.
            setResult(10046);
            finish();
        } else {
            finish();
        }
    }

    @Override public void btnSave() {}

    @Override public void btnCancle() {}

    @Override public void rightMenu() {}

    @SuppressLint({"NonConstantResourceId", "NewApi"})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bargaining_go_order:

                Bundle bundle = new Bundle();
                // Example: voucherType 2 gives tabNo 3. voucherType 0 or 1 gives tabNo 2. Every
                // order button passes tabNumber 2.
                if (voucherType == 2) {
                    bundle.putInt("tabNo", 3);
                    bundle.putInt("tabNumber", 2);
                } else {
                    bundle.putInt("tabNo", 2);
                    bundle.putInt("tabNumber", 2);
                }
                gotoActivity(this, OrderInfoNewActivity.class, bundle);
                // Runs after gotoActivity has started the order screen, and then finish closes
                // this page.
                AppManager.getAppManager().finishAllActivity();
                finish();
                break;
            case R.id.tv_bargaining_go_order1:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("tabNo", 0);
                bundle1.putInt("tabNumber", 2);
                gotoActivity(this, OrderInfoNewActivity.class, bundle1);
                AppManager.getAppManager().finishAllActivity();
                finish();
                break;
            case R.id.tv_bargaining_go_paly:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("tabNo", 1);
                bundle2.putInt("tabNumber", 2);
                gotoActivity(this, OrderInfoNewActivity.class, bundle2);
                AppManager.getAppManager().finishAllActivity();
                break;
            // Passes show_fragment_number 0 to MainActivity. Unlike the order buttons, it does not
            // call finishAllActivity.
            case R.id.tv_bargaining_back_home:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("show_fragment_number", 0);
                gotoActivity(this, MainActivity.class, bundle3);
                finish();
                break;
            default: break;
        }
    }

    /**
     * 支付异步得到结果
     */
    @SuppressLint("HandlerLeak")
    class PayHandler extends Handler {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (resultStatus.equals("9000")) {
                            // Both branches retitle the page, hide the payment panel and flag
                            // member info. They differ only in which result panel shows and in
                            // isPaySucces.
                            showIvMenu(true, false, "支付结果", true, OrderSuccesBargainingActivity.this);
                            lin_success.setVisibility(View.VISIBLE);
                            lin_faile.setVisibility(View.GONE);
                            ll_money_pay.setVisibility(View.GONE);
                            isPaySucces=true;
                            ((SwapSpaceApplication)getApplicationContext()).setMenberUserInfoIsUpdate(2);//标记数据更新
                        } else {
                            // Any resultStatus other than "9000" is shown as a failure.
                            showIvMenu(true, false, "支付结果", true, OrderSuccesBargainingActivity.this);
                            lin_success.setVisibility(View.GONE);
                            lin_faile.setVisibility(View.VISIBLE);
                            ll_money_pay.setVisibility(View.GONE);
                            isPaySucces=false;
                            ((SwapSpaceApplication)getApplicationContext()).setMenberUserInfoIsUpdate(2);//标记数据更新
                        }

                } break;
                default: break;
            }
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The true
     * argument asks the SDK to show its loading UI.
     */
    public void payV2(final String payStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderSuccesBargainingActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map returns to the main thread through payHandler, which casts
                // msg.obj back to Map<String, String>.
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built when the activity is constructed, so it is bound to the main thread's looper and
     * handleMessage may change views.
     */
    PayHandler payHandler = new PayHandler();//异步回调


    /**
     * The back key repeats backFinish's choice of result, then still passes the event to
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isPaySucces){//充值成功
                    setResult(10046);
                    finish();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
