/*
 * Shows how many conversion beans a permission costs and how the user's existing beans cover it,
 * then, on tap, posts a signed JSON order and either completes the permission at once or hands an
 * Alipay order string to a background payment. onCreate copies the amounts from the intent's
 * "permissionBean" extra into fields and sets payBeanType, which onSuccess later reads to pick its
 * branch. When a recharge is needed, payV2 runs the blocking PayTask off the main thread and posts
 * the result map to PayHandler. PayHandler's success branch marks the stored user as customerType
 * 1 and opens LowPriceBuyingMainActivity.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.MessageDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.AmountPurchaseBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.LowPriceBuyingMainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayLargePurchaseActivity extends NormalActivity{
    @BindView(R.id.tv_amount_bean)
    TextView tvAmountBean;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_coverBean)
    TextView tvCoverBean;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.view_recharge)
    View viewRecharge;
    /**
     * Holds the purchase data from the extras; the three amounts below are copied from it once in
     * onCreate and are what toPay sends.
     */
    private AmountPurchaseBean amountPurchaseBean;
    private double totalAmount;
    private double converBeanAmount;
    private double paymentAmount;
    private int payBeanType;//1-充值+转换豆；0-仅用转换豆
    /**
     * Created along with the activity, so it uses the looper of the thread that builds the
     * activity; payV2's worker thread posts its result through it so the UI work runs back on that
     * thread.
     */
    PayHandler payHandler = new PayHandler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_large_purchase);
        ButterKnife.bind(this);
        showIvMenu(true, false, "开通权限");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        // If no extras arrive, all amounts stay 0.0 and payBeanType stays 0, so tapping pay sends
        // zeros and takes the beans-only path.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            amountPurchaseBean = (AmountPurchaseBean) bundle.getSerializable("permissionBean");
            totalAmount = amountPurchaseBean.getTotalAmount();
            converBeanAmount = amountPurchaseBean.getConverBeanAmount();
            paymentAmount = amountPurchaseBean.getPaymentAmount();
            // The doubles are concatenated as they are, so a total of 100 is shown as 100.0.
            tvAmountBean.setText("支付" + totalAmount + "粒转换豆开通权限");
            // Example: with a total of 100 and 150 beans, the type is 0, the recharge row is
            // hidden and "-100" is shown. With 40 beans, the type is 1, "-40" is shown and the
            // recharge row is made visible.
            if (converBeanAmount >= totalAmount){
                payBeanType = 0;
                //数够
                tvRecharge.setVisibility(View.GONE);
                viewRecharge.setVisibility(View.GONE);
                tvCoverBean.setText("-"+totalAmount);
            }else{
                payBeanType = 1;
                //数不够
                if (converBeanAmount == 0){
                    tvCoverBean.setText("-0");
                }else{
                    tvCoverBean.setText("-"+converBeanAmount);
                    tvRecharge.setVisibility(View.VISIBLE);
                    viewRecharge.setVisibility(View.VISIBLE);
                }
                //还要充值的金额
                tvRecharge.setText("充值¥"+paymentAmount+ "抵扣"+paymentAmount+"粒转换豆");
            }
        }
        tvPay.setOnClickListener(v -> toPay());
    }
    /**
     * Builds the order from the fields set in onCreate. The user must already be stored in the
     * application's imdata, because customerCode is read from it directly.
     */
    private void toPay() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        String customerCode= swapSpaceApplication.imdata.getUserMessAgeBean().getCustomerCode();
        Map<String, String> params = new HashMap<>();
        params.put("customerCode", customerCode);
        params.put("customerType", "1");
        params.put("converBeanAmount", converBeanAmount+"");//兑换豆金额
        params.put("payAmount", paymentAmount+"");//需要支付的金额
        params.put("amount", totalAmount+"");//总金额
        params.put("payMethod", "0");//0-支付宝
        // The argument is evaluated before put runs, so the signature covers only the six fields
        // above and not the sign entry itself.
        params.put("sign", ApiSign.getSignObject(params, "YOUR_SIGN_KEY"));
        // The map is sent as a JSON object body, so every value, including numbers such as "40.0",
        // travels as a string.
        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json);
        ((PostRequest) ((PostRequest) OkGo.<String>post(UrlUtils.API_PAYPERMISSION)
                .tag(UrlUtils.API_PAYPERMISSION)).upRequestBody(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        int errorCode = netJavaApi3.getCode();
                        // On "OK" the branch depends on payBeanType. Beans alone finish the
                        // purchase here. A recharge instead expects the message field to be a JSON
                        // object whose "aliPay" value is the order string for payV2; an empty
                        // message does nothing.
                        if (status.equals("OK")) {
                            if (payBeanType == 0){
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                UserMessAgeBean userMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
                                // Only the cached user object in imdata is changed to customerType
                                // 1; no profile is reloaded here.
                                userMessAgeBean.setCustomerType(1);
                                swapSpaceApplication.imdata.setUserMessAgeBean(userMessAgeBean);
                                Toasty.normal(PayLargePurchaseActivity.this,"权限开通成功").show();
                                gotoActivity(PayLargePurchaseActivity.this, LowPriceBuyingMainActivity.class);
                                finish();
                            }else{
                                if (!TextUtils.isEmpty(message)) {
                                        JSONObject jsonObject= JSONObject.parseObject(message);
                                        String orderStr=jsonObject.getString("aliPay");
                                        payV2(orderStr);
                                }
                            }
                        }else {
                            // Code 2001 shows the server's message and moves to
                            // LowPriceBuyingMainActivity with type 8 instead of staying on this
                            // screen.
                            if (errorCode == 2001){
                                Toasty.normal(PayLargePurchaseActivity.this,message).show();
                                Bundle bundle = new Bundle();
                                bundle.putInt("type",8);
                                gotoActivity(PayLargePurchaseActivity.this, LowPriceBuyingMainActivity.class,bundle);
                                finish();
                            }else{
                                //其他错误
                                MessageDialog.show(PayLargePurchaseActivity.this, "", "\n" + message);
                            }
                        }
                    }
                    // The error, finish and start hooks only call StringCallback, so this screen
                    // adds no handling of its own for a failed request.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    @Override
    public void intoMain() {
    }
    /**
     * The title bar's back action simply closes the screen; the other menu hooks below are empty.
     */
    @Override
    public void backFinish() {
        finish();
    }
    @Override
    public void rightMenu() {

    }
    @Override
    public void btnCancle() {

    }
    @Override
    public void btnSave() {

    }
    //用签名后的订单信息在后台线程发起支付宝支付
    public void payV2(String payStr) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Only its
        // result map comes back, through payHandler as message what 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayLargePurchaseActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Handles only what 1. The result map is wrapped in PayResult and status "9000" is taken as
     * success, which repeats the beans-only success steps from onSuccess. Any other status just
     * shows a failure toast and leaves the screen open.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                if (resultStatus.equals("9000")) {
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                    UserMessAgeBean userMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
                    userMessAgeBean.setCustomerType(1);
                    swapSpaceApplication.imdata.setUserMessAgeBean(userMessAgeBean);
                    Toasty.normal(PayLargePurchaseActivity.this,"权限开通成功").show();
                    gotoActivity(PayLargePurchaseActivity.this,LowPriceBuyingMainActivity.class);
                    finish();
                } else {
                    Toasty.warning(PayLargePurchaseActivity.this, "支付失败！").show();
                }
            }
        }
    }
}
