/*
 * Pays a dot purchase order with Alipay or WeChat. onCreate reads dotsyno and amount from the
 * intent extras, shows the amount and the dot user's phone, and wires the two buttons. Both paths
 * post the signed parameters from orderParams. On the Alipay path, payV2 runs the SDK on a worker
 * thread and hands the result to PayHandler on the main thread, which opens the result screen. On
 * the WeChat path, a PayReq is parsed from the response content, the result type and amount are
 * stored on the application, and the request goes out through the WeChat API.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.dot.MoneyRechargeDotResultActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

/**
 * Pays a dot purchase order: the products (dotsyno) and the total (amount) come from the order
 * confirmation; Alipay or WeChat, then the result screen.
 */
public class MoneyRechargeWayDotActivity extends NormalActivity {
    @BindView(R.id.btn_money_recharge_wechat)
    Button btnMoneyRechargeWechat;
    @BindView(R.id.et_money_recharge_phone)
    TextView etMoneyRechargePhone;
    @BindView(R.id.btn_money_recharge_alipay)
    Button btnMoneyRechargeAlipay;
    @BindView(R.id.tv_money_recharge_amount)
    TextView tvMoneyRechargeAmount;

    /**
     * The Message.what value PayHandler checks to recognise an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /** WXPayEntryActivity's result type of a dot order. */
    private static final int PAY_SOURCE_DOT = 5;
    private IWXAPI api;
    /**
     * Created along with the activity, on the thread that builds it, so its messages are handled
     * on the main looper.
     */
    PayHandler mPayHandler = new PayHandler();
    String dotsyno;
    String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge_way_dot);
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单支付");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        // Both strings are used unchanged: amount is shown, sent as OrderAmount and passed on to
        // the result screen.
        Bundle extras = getIntent().getExtras();
        dotsyno = extras.getString("dotsyno");
        amount = extras.getString("amount");
        tvMoneyRechargeAmount.setText("¥" + amount);
        // The phone comes from the dot user info held by the application, not from the extras.
        etMoneyRechargePhone.setText(((SwapSpaceApplication) getApplicationContext()).getDotUserInfoBean().getTelPhone());
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // INVISIBLE keeps the button's space in the layout when WeChat pay is off.
        btnMoneyRechargeWechat.setVisibility(ConfigureUtils.isOpenWeChatPay ? View.VISIBLE : View.INVISIBLE);
        btnMoneyRechargeAlipay.setOnClickListener(v -> getOrderInfo());
        btnMoneyRechargeWechat.setOnClickListener(v -> getOrderInfoWx());
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /** The signed order parameters: the dot, its products and the total. */
    private Map<String, String> orderParams() {
        Map<String, String> map = new HashMap<>();
        // Starts from the shared common parameters, built with the current time string.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", getDotNumber());
        map.put("ProductSysNos", dotsyno);
        map.put("OrderAmount", amount);
        // Computed once every other entry is in the map, so the signature covers all of them.
        map.put("sign", SingUtils.getSing(map, this));
        return map;
    }

    /** Alipay: the body is the order string handed to the Alipay SDK. */
    private void getOrderInfo() {
        OkGo.<String>post(UrlUtils.ALIPAY_URL_DOT).tag(UrlUtils.ALIPAY_URL_DOT).isMultipart(false).params(orderParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed before both branches so the dialog opened in onStart never
                        // stays up.
                        WaitDialog.dismiss();
                        // An empty body means there is no order string; any other body goes to the
                        // Alipay SDK as it is.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(MoneyRechargeWayDotActivity.this, "", "\n下单失败，请重试");
                        } else {
                            payV2(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(MoneyRechargeWayDotActivity.this, "", "\n网络不佳，获取订单失败");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MoneyRechargeWayDotActivity.this, "获取订单信息中");
                    }
                });
    }

    /** WeChat: the content holds the pay request; WXPayEntryActivity gets the result (type 5). */
    private void getOrderInfoWx() {
        // The same signed parameters as the Alipay call, with paysource set to PAY_SOURCE_DOT.
        Map<String, String> map = orderParams();
        OkGo.<String>post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT).tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT).isMultipart(false)
                .params(map).params("paysource", PAY_SOURCE_DOT + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean bean = JSONObject.parseObject(response.body(), new TypeReference<NetWorkApiBean>() {
                        });
                        // Only Result code 1001 counts as success; a null bean or any other code
                        // shows the failure dialog and sends nothing.
                        if (bean == null || bean.Result.getCode() != 1001) {
                            MessageDialog.show(MoneyRechargeWayDotActivity.this, "", "下单失败，请重试");
                            return;
                        }
                        try {
                            // The content is itself a JSON string, and its seven keys map directly
                            // onto the PayReq fields.
                            org.json.JSONObject json = new org.json.JSONObject(bean.getContent());
                            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                            // Stored on the application before sendReq, because the WeChat result
                            // is delivered to another activity and not to this one.
                            app.setWechatResultType(PAY_SOURCE_DOT);
                            app.setWechatAmount(amount);
                            PayReq request = new PayReq();
                            request.appId = json.getString("appid");
                            request.partnerId = json.getString("partnerid");
                            request.prepayId = json.getString("prepayid");
                            request.packageValue = json.getString("package");
                            request.nonceStr = json.getString("noncestr");
                            request.timeStamp = json.getString("timestamp");
                            request.sign = json.getString("sign");
                            api.sendReq(request);
                        } catch (JSONException e) {
                            // A missing key throws before sendReq, so no payment starts and only a
                            // stack trace is logged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(MoneyRechargeWayDotActivity.this, "", "网络不佳，下单失败");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MoneyRechargeWayDotActivity.this, "获取订单信息中");
                    }
                });
    }

    /** PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. */
    public void payV2(final String orderInfo) {
        new Thread(() -> {
            // The second argument makes the SDK show its loading UI. The call blocks until the
            // user finishes or leaves the flow and then returns the result map.
            Map<String, String> result = new PayTask(MoneyRechargeWayDotActivity.this).payV2(orderInfo, true);
            // The result goes back through the handler so that the activity is touched only on the
            // main thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mPayHandler.sendMessage(msg);
        }).start();
    }

    class PayHandler extends Handler {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                // The raw resultStatus string is passed on as it is, so the result screen gets the
                // SDK's status code and not a yes or no.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                Bundle bundle = new Bundle();
                bundle.putString("money_recharge_beans_result", payResult.getResultStatus());
                bundle.putString("money_recharge_beans_amount", amount);
                // Opens the result screen for every Alipay outcome, including a cancelled payment.
                gotoActivity(MoneyRechargeWayDotActivity.this, MoneyRechargeDotResultActivity.class, bundle);
            }
        }
    }
}
