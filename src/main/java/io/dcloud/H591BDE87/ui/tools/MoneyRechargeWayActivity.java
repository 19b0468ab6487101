/*
 * Lets the user pay for a bean top-up with Alipay or WeChat Pay. onCreate reads the bean count and
 * rate from the intent, shows the price as rate times count, and wires both buttons; when a config
 * flag is set it also starts an Alipay order at once. Each button sends an order request to the
 * server. The Alipay reply body goes to the Alipay SDK on a worker thread, and the SDK result
 * comes back through PayHandler on the main thread to open the result screen. The WeChat reply is
 * unpacked into a PayReq and sent through the registered WeChat API. The amount, money and payType
 * fields are shared between onCreate, the click handlers and PayHandler.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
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
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.AliPayApiTools;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

public class MoneyRechargeWayActivity extends NormalActivity {
    @BindView(R.id.btn_money_recharge_wechat)
    Button btnMoneyRechargeWechat;
    @BindView(R.id.et_money_recharge_phone)
    TextView etMoneyRechargePhone;
    @BindView(R.id.btn_money_recharge_alipay)
    Button btnMoneyRechargeAlipay;
    @BindView(R.id.tv_money_recharge_amount)
    TextView tvMoneyRechargeAmount;

    /**
     * Message code that marks an Alipay result posted from the pay thread to PayHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    /**
     * Created along with the activity on the main thread, so the no-argument Handler binds to the
     * main looper and handleMessage may safely start activities.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * Bean count from the intent, sent as the order amount to both pay endpoints; it must parse as
     * a decimal for the price computation in onCreate.
     */
    String amount = "0";
    int payType = 1;
    int beanType = 1;
    double rate = 1;
    /**
     * Price derived in onCreate as rate times amount at two decimals; it is shown on screen and
     * passed on to the result screen.
     */
    double money = 0;
    /**
     * Sent as the paysource field of WeChat orders and stored on the application before the WeChat
     * request is sent.
     */
    int paySource = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge_way);
        // Binding must come before the listeners below, since the button fields are null until it
        // runs.
        ButterKnife.bind(this);
        showIvMenu(true, false, "现金充豆");
        setIvLeftMenuIcon();
        setStateBarVisible();
        btnMoneyRechargeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayAutoOder();
            }
        });
        btnMoneyRechargeWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes a logged-in user: the application's login info is dereferenced without a
                // null check.
                String customerSysNo = ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo() + "";
                String money = tvMoneyRechargeAmount.getText().toString().trim();
                payType = 2;
                beanType = 1;
                // paySource (4) goes into the payType slot, which getOrderInfoWx sends as
                // paysource, and the literal 1 becomes pointpype.
                getOrderInfoWx(customerSysNo, paySource + "", "1", amount);
            }
        });
        Bundle extras = getIntent().getExtras();
        // Extras must exist and carry the bean count; a missing count turns into the text null
        // after the concatenation below, and the BigDecimal constructor then throws.
        amount = extras.getString("money_recharge_beans_amount");
        // This value does not last, because both pay paths set payType themselves before ordering.
        payType = extras.getInt("money_recharge_beans_pay_type", 0);
        rate = extras.getDouble("rate", 1);
        // Going through strings keeps the double rate from adding binary noise; for example, rate
        // 0.1 and amount 125 give 12.50, which is stored as 12.5 and shown as ¥12.5.
        money = new BigDecimal(rate + "").multiply(new BigDecimal(amount + "")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvMoneyRechargeAmount.setText("¥" + money);
        // Created and registered once here; getOrderInfoWx reuses this instance to send the
        // PayReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (ConfigureUtils.isOpenWeChatPay) {
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            btnMoneyRechargeWechat.setVisibility(View.INVISIBLE);
        }
        // Runs last because the order needs the amount that was read above.
        if (ConfigureUtils.isAutoPlaceAnOrder) {
            alipayAutoOder();
        }
    }

    /**
     * Empty overrides of base-class hooks, since this screen has no save, cancel or right-menu
     * action.
     */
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

    /**
     * 支付宝下单
     */
    private void alipayAutoOder() {
        String customerSysNo = ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo() + "";
        payType = 1;
        beanType = 1;
        String money = tvMoneyRechargeAmount.getText().toString().trim();
        // Orders by bean count (amount), not by the displayed price.
        getOrderInfo(customerSysNo, payType + "", beanType + "", amount);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Posts a form-encoded order request and hands the reply body, unchanged, to payV2 as the
     * Alipay order string.
     */
    private void getOrderInfo(String customerSysNo, String payType, String beanType, String amount) {
        Map<String, String> map = new HashMap<>();
        map.put("CustomerSysNo", customerSysNo);
        map.put("PayType", payType);
        map.put("BeanType", beanType);
        map.put("BeanAmount", amount);
        PostRequest request = OkGo.post(UrlUtils.ALIPAY_URL)
                .tag(UrlUtils.ALIPAY_URL)
                .isMultipart(false)
                .params(map);
        // onStart shows the wait dialog and both success and error dismiss it, so the dialog stays
        // up only while the request runs.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String orderId = response.body();
                /**
                 * 检测是否安装支付宝
                 */
                boolean isInstalled = AliPayApiTools.checkAliPayInstalled(MoneyRechargeWayActivity.this);
                if (isInstalled) {
                    payV2(orderId);
                } else {
                    MessageDialog.show(MoneyRechargeWayActivity.this, "", "\n您的手机上未安装支付宝app,\n请先安装后再支付");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyRechargeWayActivity.this, "", "\n网络不佳，获取订单失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MoneyRechargeWayActivity.this, "获取订单信息中");
            }
        });
    }

    /**
     * Builds a signed WeChat order request; the wire names are paysource, pointpype and
     * beanAmount, whatever the parameter names say.
     */
    private void getOrderInfoWx(String customerSysNo, String payType, String beanType, String amount) {
        Map<String, String> map = new HashMap<>();
        map.put("CustomerSysNo", customerSysNo);
        map.put("paysource", payType);
        map.put("pointpype", beanType);
        map.put("beanAmount", amount);
        // Common fields stamped with the current time are merged in before signing, so the
        // signature covers them.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // The signature is computed before sign is added, so it is not taken over itself.
        String sing = SingUtils.getSing(map, MoneyRechargeWayActivity.this);
        map.put("sign", sing);
        Request request;
        // A config flag picks GET query parameters or a form-encoded POST; both carry the same
        // signed map.
        if (ConfigureUtils.WeChatMethodGet) {
            request = OkGo.get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .params(map);
        } else {
            request = OkGo.post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .isMultipart(false)
                    .params(map);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String content = response.body();
                // The WeChat check runs before the body check, so a user without WeChat sees that
                // message even when the order failed.
                boolean weixinAvilible = WebChatUtils.isWeixinAvilible(MoneyRechargeWayActivity.this);
                if (!weixinAvilible) {
                    MessageDialog.show(MoneyRechargeWayActivity.this, "", "您未安装微信app，请先安装再进行支付");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    MessageDialog.show(MoneyRechargeWayActivity.this, "", "下单失败，请联系相关人员");
                    return;
                }
                NetWorkApiBean mNetWorkApiBean = JSONObject.parseObject(content, new TypeReference<NetWorkApiBean>() {
                });
                // Code 1001 marks a successful order; Content then holds a JSON string with the
                // seven fields that PayReq needs.
                if (mNetWorkApiBean.Result.getCode() == 1001) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(mNetWorkApiBean.getContent());
                        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                        // Stored application-wide before sendReq, so these values outlive this
                        // callback.
                        applicationContext.setWechatResultType(paySource);
                        applicationContext.setWechatAmount(amount + "");
                        PayReq request = new PayReq();
                        request.appId = jsonObject.getString("appid");
                        request.partnerId = jsonObject.getString("partnerid");
                        request.prepayId = jsonObject.getString("prepayid");
                        request.packageValue = jsonObject.getString("package");
                        request.nonceStr = jsonObject.getString("noncestr");
                        request.timeStamp = jsonObject.getString("timestamp");
                        request.sign = jsonObject.getString("sign");
                        api.sendReq(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    MessageDialog.show(MoneyRechargeWayActivity.this, "", "下单失败，请重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyRechargeWayActivity.this, "", "网络不佳，下单失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MoneyRechargeWayActivity.this, "获取订单信息中");
            }
        });
    }

    /**
     * 支付宝支付业务
     *
     * @param orderId
     */
    public void payV2(final String orderId) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
        // result map travels back in a Message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MoneyRechargeWayActivity.this);
                Map<String, String> result = alipay.payV2(orderId, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, but the event still reaches super, and super's result is
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main looper and turns an Alipay result map into navigation to the result screen.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Bundle bundle = new Bundle();
                    // Forwards the SDK status code as the payment result.
                    bundle.putString("money_recharge_beans_result", resultStatus);
                    // Passes the computed price, not the bean count, under the same key that
                    // onCreate read the bean count from.
                    bundle.putString("money_recharge_beans_amount", money + "");
                    gotoActivity(MoneyRechargeWayActivity.this, MoneyRechargeResultActivity.class, bundle);
                    break;
            }
        }
    }

}
