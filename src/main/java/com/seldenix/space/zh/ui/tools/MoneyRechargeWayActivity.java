/*
 * Shows the money price of a bean recharge and starts payment through Alipay or WeChat. onCreate
 * reads the bean amount and rate from the intent extras, shows amount times rate, and wires the
 * two buttons. The Alipay path asks the server for an order string, runs the Alipay SDK on a
 * worker thread, and hands its result through PayHandler to MoneyRechargeResultActivity. The
 * WeChat path sends signed order parameters by GET or POST, as ConfigureUtils selects, and passes
 * the returned prepay fields to the WeChat SDK. The fields amount, payType, beanType and money
 * carry state between onCreate, the click handlers and the payment callbacks.
 */
package com.seldenix.space.zh.ui.tools;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.utils.AliPayApiTools;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

public class MoneyRechargeWayActivity extends NormalActivity {
    @BindView(R.id.et_money_recharge_phone)
    TextView etMoneyRechargePhone;
    @BindView(R.id.tv_money_recharge_amount)
    TextView tvMoneyRechargeAmount;
    @BindView(R.id.btn_money_recharge_alipay)
    Button btnMoneyRechargeAlipay;
    @BindView(R.id.btn_money_recharge_wechat)
    Button btnMoneyRechargeWechat;
    /**
     * Created while the activity is being constructed on the main thread, so its messages are
     * handled on the main thread, where starting the next activity is allowed.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * The what value for the Alipay result message; PayHandler ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Bean amount as text from the intent extra; it is sent unchanged to the server and multiplied
     * by rate for display.
     */
    String amount = "0";
    /**
     * 1 for Alipay and 2 for WeChat, as the inline note says. The value read from the intent in
     * onCreate is overwritten by whichever pay path runs.
     */
    int payType = 1;
    int beanType = 1;
    /**
     * Money per bean; it stays 1 when the intent has no rate extra.
     */
    double rate = 1d;
    /**
     * Price shown to the user and forwarded to the result screen, rounded to two decimals.
     */
    double money=0d;
    /**
     * Sent as paysource in WeChat orders and stored on the application as the WeChat result type.
     */
    int paySource=4;
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge_way);
        // Binding must follow setContentView, because the generated binder searches the window's
        // decor view for the layout's views.
        ButterKnife.bind(this);

        showIvMenu(true, false, "现金充豆");
        setIvLeftMenuIcon();
        setStateBarVisible();
        btnMoneyRechargeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alipayAutoOder();
            }
        });
        btnMoneyRechargeWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assumes a logged-in user: the customer number for every order is read from the
                // application's login info.
                String customerSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo();
                tvMoneyRechargeAmount.getText().toString().trim();
                payType = 2;    //支付方式  1.支付宝；2.微信
                beanType = 1;
                // Sends paySource as paysource and a fixed "1" as pointpype. The raw bean amount
                // is sent, not the converted money.
                getOrderInfoWx(customerSysNo, "" + paySource, "" + 1, MoneyRechargeWayActivity.this.amount);
            }
        });
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with at least the amount extra.
        Bundle bundle = getIntent().getExtras();
        amount = bundle.getString("money_recharge_beans_amount");
        payType = bundle.getInt("money_recharge_beans_pay_type", 0);
        rate = bundle.getDouble("rate", 1);
        // BigDecimal is built from strings and rounded half-up to two places. For example, rate
        // 0.1 and amount "15" give 1.50, which is stored as 1.5 and shown as ¥1.5. A missing
        // amount extra becomes the string "null", which BigDecimal rejects with
        // NumberFormatException.
        money=new BigDecimal("" + rate).multiply(new BigDecimal("" + amount)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

        tvMoneyRechargeAmount.setText("¥" + money);

        // The WeChat API object is created and registered here, before any getOrderInfoWx callback
        // can call sendReq on it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        if(ConfigureUtils.isOpenWeChatPay){
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE hides the button but keeps its space in the layout.
            btnMoneyRechargeWechat.setVisibility(View.INVISIBLE);
        }
        if(ConfigureUtils.isAutoPlaceAnOrder){
            // When this flag is set, the Alipay order is requested as soon as the screen opens,
            // without waiting for a tap.
            alipayAutoOder();
        }
    }

    /**
     * Sets payType and beanType to 1 before requesting an Alipay order, so this path always sends
     * PayType 1 whatever pay type the intent carried.
     */
    private void alipayAutoOder(){
        String customerSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo();

        payType = 1;
        beanType = 1;
        tvMoneyRechargeAmount.getText().toString().trim();
        getOrderInfo(customerSysNo, "" + payType, "" + beanType, amount);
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

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Posts the order fields as a form body. The response body is taken as a ready Alipay order
     * string and handed straight to payV2 when the Alipay app is installed.
     */
    private void getOrderInfo(String customerSysNo, String payType, String beanType, String beanAmount) {
        //{"CustomerSysNo":"33","PayType":"1","BeanType":"1","BeanAmount":"0.1"}
        Map<String, String> params = new HashMap<>();
        params.put("CustomerSysNo", customerSysNo);         //客户系统编号
        params.put("PayType", payType);                      //支付方式  1.支付宝；2.微信
        params.put("BeanType", beanType);
        params.put("BeanAmount", beanAmount);         //结算金额

        // The URL doubles as the request tag, so OkGo can find or cancel these requests by it.
        OkGo.<String>post(UrlUtils.ALIPAY_URL)
                .tag(UrlUtils.ALIPAY_URL)
                .isMultipart(false)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("===", "onSuccess: getOrderInfo ===   " + response.body().toString());
                        // The wait dialog shown in onStart is closed on both the success and the
                        // error path.
                        WaitDialog.dismiss();
                        String orderInfo = response.body();
                        // Without the Alipay app the order string is dropped and only a notice is
                        // shown.
                        boolean inst = AliPayApiTools.checkAliPayInstalled(MoneyRechargeWayActivity.this);
                        if (inst) {
                            payV2(orderInfo);
                        } else {
                            MessageDialog.show(MoneyRechargeWayActivity.this, "温馨提示", "您的手机上未安装支付宝app,\n请先安装后再支付");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(MoneyRechargeWayActivity.this, "网络提示", "网络不佳，获取订单失败");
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
     * Builds the WeChat order request from the four order fields plus common parameters for the
     * current time, then adds a signature over all of them as sign.
     */
    private void getOrderInfoWx(String customerSysNo, String paysource, String pointpype, String beanAmount) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerSysNo", customerSysNo);         //客户系统编号
        params.put("paysource", paysource);
        params.put("pointpype", pointpype);
        params.put("beanAmount", beanAmount);         //结算金额

        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // The signature is computed only after every other parameter is in the map. This way it
        // covers them all and is not part of its own input.
        String sing = SingUtils.getSing(params, this);
        params.put("sign", sing);

        // ConfigureUtils.WeChatMethodGet picks GET or POST. Both branches send the same params and
        // handle the reply in the same way, so a change to one must be repeated in the other.
        if (ConfigureUtils.WeChatMethodGet) {
            OkGo.<String>get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            WaitDialog.dismiss();
                            String result = response.body();
                            Log.e("==", "onSuccess: 微信下单返回的数据 = " + result);
                            // The installed check runs before the body is examined. Without
                            // WeChat, no order is parsed even if the server created one.
                            boolean weixinAvilible = WebChatUtils.isWeixinAvilible(MoneyRechargeWayActivity.this);
                            if (!weixinAvilible) {
                                MessageDialog.show(MoneyRechargeWayActivity.this, "温馨提示", "您未安装微信app，请先安装再进行支付");
                                return;
                            }
                            if (StringUtils.isEmpty(result)) {
                                MessageDialog.show(MoneyRechargeWayActivity.this, "温馨提示", "下单失败，请联系相关人员");
                                return;
                            }
                            NetWorkApiBean netWorkApiBean = JSONObject.parseObject(result, new TypeReference<NetWorkApiBean>() {
                            });
                            // Only result code 1001 proceeds, and any other code shows a retry
                            // message. Content is itself a JSON string holding the prepay fields
                            // that PayReq needs.
                            if (netWorkApiBean.Result.getCode() == 1001) {
                                try {
                                    org.json.JSONObject jsonObject = new org.json.JSONObject(netWorkApiBean.getContent());
                                    SwapSpaceApplication spaceApplication = (SwapSpaceApplication) getApplicationContext();
                                    // Result type and amount are stored on the application before
                                    // sendReq, so they stay reachable after control passes to
                                    // WeChat.
                                    spaceApplication.setWechatResultType(paySource);
                                    spaceApplication.setWechatAmount(beanAmount + "");
                                    PayReq request = new PayReq();
                                    request.appId = jsonObject.getString("appid");
                                    request.partnerId = jsonObject.getString("partnerid");
                                    request.prepayId = jsonObject.getString("prepayid");
                                    request.packageValue = jsonObject.getString("package");
                                    request.nonceStr = jsonObject.getString("noncestr");
                                    request.timeStamp = jsonObject.getString("timestamp");
                                    request.sign = jsonObject.getString("sign");
                                    // A missing key makes getString throw JSONException. The catch
                                    // only prints the stack trace, so the user sees no message and
                                    // no payment starts.
                                    api.sendReq(request);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                MessageDialog.show(MoneyRechargeWayActivity.this, "温馨提示", "下单失败，请重试");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            WaitDialog.dismiss();
                            MessageDialog.show(MoneyRechargeWayActivity.this, "网络提示", "网络不佳，下单失败");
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

        } else {
            OkGo.<String>post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .isMultipart(false)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            WaitDialog.dismiss();
                            String result = response.body();
                            Log.e("==", "onSuccess: 微信下单返回的数据 = " + result);
                            boolean weixinAvilible = WebChatUtils.isWeixinAvilible(MoneyRechargeWayActivity.this);
                            if (!weixinAvilible) {
                                MessageDialog.show(MoneyRechargeWayActivity.this, "温馨提示", "您未安装微信app，请先安装再进行支付");
                                return;
                            }
                            if (StringUtils.isEmpty(result)) {
                                MessageDialog.show(MoneyRechargeWayActivity.this, "温馨提示", "下单失败，请联系相关人员");
                                return;
                            }
                            NetWorkApiBean netWorkApiBean = JSONObject.parseObject(result, new TypeReference<NetWorkApiBean>() {
                            });
                            // Same code check and PayReq construction as the GET branch above.
                            if (netWorkApiBean.Result.getCode() == 1001) {
                                try {
                                    org.json.JSONObject jsonObject = new org.json.JSONObject(netWorkApiBean.getContent());
                                    SwapSpaceApplication spaceApplication = (SwapSpaceApplication) getApplicationContext();
                                    spaceApplication.setWechatResultType(paySource);
                                    spaceApplication.setWechatAmount(beanAmount + "");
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
                                MessageDialog.show(MoneyRechargeWayActivity.this, "温馨提示", "下单失败，请重试");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            WaitDialog.dismiss();
                            MessageDialog.show(MoneyRechargeWayActivity.this, "网络提示", "网络不佳，下单失败");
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
    }

    /**
     * 支付宝支付业务
     */
    public void payV2(final String payStr) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it must not run on the main thread.
        // It runs on the new thread started below.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MoneyRechargeWayActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map is posted to mPayHandler rather than handled here, because the
                // result screen must be opened from the main thread.
                mPayHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Bundle bundle = new Bundle();
                    bundle.putString("money_recharge_beans_result", resultStatus);
                    // Passes money, the rounded price, rather than the bean amount, so the result
                    // screen shows the converted price.
                    bundle.putString("money_recharge_beans_amount", money+"");
                    gotoActivity(MoneyRechargeWayActivity.this, MoneyRechargeResultActivity.class, bundle);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * 监听手机返回按键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and still passes the event on to the base class below.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
