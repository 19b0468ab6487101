/*
 * Takes a deposit payment for a logged-in small merchant through either Alipay or WeChat Pay.
 * onCreate reads the amount and label from the launching intent, records the deposit kind on the
 * application object and wires both buttons. Each button reads the store and user numbers from the
 * application's login bean and asks the backend for an order. The Alipay path posts to the deposit
 * endpoint and runs the returned order string through PayTask on a worker thread, and PayHandler
 * shows the outcome on the handler's thread. The WeChat path sends a signed request, saves the
 * source code and amount on the application object and hands a PayReq to the WeChat API; nothing
 * in this class reads the WeChat result.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import com.seldenix.space.zh.ui.merchant.SmallMerchantReplenishmentSuccesActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

/**
 * 支付宝支付、微信支付页面（押金）
 **/
public class MoneyRechargeWayNewSmallMerchantYajinActivity extends NormalActivity {

    private String TAG = getClass().getName();

    @BindView(R.id.et_money_recharge_phone)
    TextView etMoneyRechargePhone;
    @BindView(R.id.btn_money_recharge_alipay)
    Button btnMoneyRechargeAlipay;
    @BindView(R.id.tv_money_recharge_amount)
    TextView tvMoneyRechargeAmount;
    @BindView(R.id.btn_money_recharge_wechat)
    Button btnMoneyRechargeWechat;

    /**
     * Message code that payV2 sets and PayHandler switches on; messages with any other what value
     * are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created in onCreate before either click listener is attached, so getOrderInfoWx always finds
     * it set when it sends the PayReq.
     */
    private IWXAPI api;

    /**
     * Built with the no-argument Handler constructor during field initialisation, so it binds to
     * the looper of the thread creating the activity; payV2's worker thread posts the Alipay
     * result map here.
     */
    PayHandler mPayHandler = new PayHandler();

    //    - 1支付宝支付 2、微信支付
    int payType = 1;

    int beanType = 1;

    //    金额
    String amount = "";

    /**
     * Default label; onCreate may replace it from the intent, and getOrderInfoWx sends it to the
     * server as the product name.
     */
    String showText = "支付押金";

    /**
     * Sent as the paysource parameter and also saved on the application object as the WeChat
     * result type.
     */
    int paysources = 8;//    微信支付来源 8：押金

    //    初始化布局
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Static call made ahead of super.onCreate, so any base-class setup that reads this value
        // sees 2.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge_way);
        // Binding must follow setContentView because the views it looks up live in that layout;
        // the listeners below would otherwise act on null fields.
        ButterKnife.bind(this);
        showIvMenu(true, false, "现金充豆");
        setIvLeftMenuIcon();
        setStateBarVisible();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(MoneyRechargeWayNewSmallMerchantYajinActivity.this, R.color.merchant_main_color);

        // Extras are null when the activity starts without any; each check below guards for that,
        // leaving amount empty and showText at its default.
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null && bundle.containsKey("amount")) {
            amount = bundle.getString("amount");
        }
        if (bundle != null && bundle.containsKey("showText")) {
            showText = bundle.getString("showText");
            SwapSpaceApplication swapSpaceApplication;
            swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
            // Only the two exact labels set a deposit kind, 支付押金 giving 1 and 支付货架押金 giving 2; any
            // other label leaves the application's earlier value as it was.
            if (!StringUtils.isEmpty(showText) && showText.equals("支付押金")) {
                swapSpaceApplication.setYajinType(1);//支付押金
            } else if (!StringUtils.isEmpty(showText) && showText.equals("支付货架押金")) {
                swapSpaceApplication.setYajinType(2);//支付货架押金
            }
        }
        // With no amount extra this shows only the ¥ sign.
        tvMoneyRechargeAmount.setText("¥" + amount);
        btnMoneyRechargeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayAutoOder();
            }
        });
        btnMoneyRechargeWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                微信支付
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                // Returns silently when no merchant is logged in; the user sees no message.
                LoginReturnMerchantBean loginReturnMerchantBean = swapSpaceApplication.getLoginReturnMerchantBean();
                if (loginReturnMerchantBean == null) {//未登陆
                    return;
                }
                payType = 2;//微信支付
                // Concatenating with an empty string turns a null into the text null, so the empty
                // check below catches only an empty store number.
                String sno = loginReturnMerchantBean.getStoreSysno() + "";
                String useNo = loginReturnMerchantBean.getSysno() + "";
                if (StringUtils.isEmpty(sno)) {
                    return;
                }
                // paysources is sent as text, so 8 becomes "8", and showText goes out as the
                // product name.
                getOrderInfoWx(sno, useNo + "", paysources + "", showText);
            }
        });
        // INVISIBLE hides the WeChat button but keeps its space in the layout.
        if (ConfigureUtils.isOpenWeChatPay) {
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        } else {
            btnMoneyRechargeWechat.setVisibility(View.INVISIBLE);
        }

        // With this flag set the Alipay order starts as soon as the screen is created, without a
        // click.
        if (ConfigureUtils.isAutoPlaceAnOrder) {
            alipayAutoOder();
        }
    }

    /**
     * Shared by the Alipay button and the auto-order path: it needs a logged-in merchant with a
     * non-empty store number, otherwise it returns without any message.
     */
    private void alipayAutoOder() {
        payType = 1;
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        LoginReturnMerchantBean loginReturnMerchantBean = swapSpaceApplication.getLoginReturnMerchantBean();
        if (loginReturnMerchantBean == null) {//未登陆
            return;
        }
        String sno = loginReturnMerchantBean.getStoreSysno() + "";
        String useNo = loginReturnMerchantBean.getSysno() + "";
        if (StringUtils.isEmpty(sno)) {
            return;
        }
        getOrderInfo(sno, useNo);
    }

    /**
     * Back arrow handler from the base class; it only closes this screen, and the three hooks
     * below do nothing here.
     */
    @Override
    public void backFinish() {
        finish();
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

    //微信统一下单
    private void getOrderInfoWx(String sno, String useNo, String paysources, String productname) {
        // The four business fields are joined by the common parameters, stamped with the current
        // time, before the signature is added.
        Map<String, String> params = new HashMap();
        params.put("storeSysNo", sno);
        params.put("storeUserSysNo", useNo);
        params.put("paysource", paysources);//支付来源
        params.put("productname", productname + "");//商品名称
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // The signature is computed from the map as it stands here, so it comes after every other
        // field is in.
        params.put("sign", SingUtils.getSing(params, MoneyRechargeWayNewSmallMerchantYajinActivity.this));
        Request request;
        // The WeChatMethodGet flag picks GET; otherwise a POST with isMultipart(false). Both are
        // tagged with the endpoint URL.
        if (ConfigureUtils.WeChatMethodGet) {
            request = OkGo.get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT).tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT);
        } else {
            request = ((PostRequest) OkGo.post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT).tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)).isMultipart(false);
        }
        request.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog opened in onStart is closed first, on every outcome.
                WaitDialog.dismiss();
                String body = response.body();
                // The WeChat install check runs only after the order response arrives, not before
                // the request is sent.
                if (!WebChatUtils.isWeixinAvilible(MoneyRechargeWayNewSmallMerchantYajinActivity.this)) {
                    MessageDialog.show(MoneyRechargeWayNewSmallMerchantYajinActivity.this, "温馨提示", "您未安装微信app，请先安装再进行支付");
                    return;
                }
                if (StringUtils.isEmpty(body)) {
                    MessageDialog.show(MoneyRechargeWayNewSmallMerchantYajinActivity.this, "温馨提示", "下单失败，请联系相关人员");
                    return;
                }

                // fastjson parses the body into NetWorkApiBean; the code treats Result code 1001
                // as success and anything else as a failure to report.
                NetWorkApiBean netWorkApiBean = JSONObject.parseObject(body, new TypeReference<NetWorkApiBean>() {
                });
                if (netWorkApiBean.Result.getCode() == 1001) {//响应成功
                    try {
                        if (StringUtils.isEmpty(netWorkApiBean.getContent())) {
                            MessageDialog.show(MoneyRechargeWayNewSmallMerchantYajinActivity.this, "温馨提示", "接口返回的支付信息为空，\n请联系相关认用");
                            return;
                        }
                        // The content is itself a JSON string holding the seven PayReq fields; a
                        // missing key makes getString throw JSONException, which is only printed,
                        // so no payment opens and no message is shown.
                        org.json.JSONObject content = new org.json.JSONObject(netWorkApiBean.getContent());
                        SwapSpaceApplication swapSpaceApplication;
                        swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                        // Saved on the application object before sendReq so these values stay
                        // available beyond this callback.
                        swapSpaceApplication.setWechatResultType(MoneyRechargeWayNewSmallMerchantYajinActivity.this.paysources);
                        swapSpaceApplication.setWechatAmount(amount + "");

                        PayReq req = new PayReq();
                        req.appId = content.getString("appid");
                        req.partnerId = content.getString("partnerid");
                        req.prepayId = content.getString("prepayid");
                        req.packageValue = content.getString("package");
                        req.nonceStr = content.getString("noncestr");
                        req.timeStamp = content.getString("timestamp");
                        req.sign = content.getString("sign");
                        api.sendReq(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Shows the server's message when there is one, otherwise a generic retry
                    // prompt.
                    String extend = netWorkApiBean.getResult().getMsg();
                    if (!StringUtils.isEmpty(extend)) {
                        MessageDialog.show(MoneyRechargeWayNewSmallMerchantYajinActivity.this, "温馨提示", "" + extend);
                    } else {
                        MessageDialog.show(MoneyRechargeWayNewSmallMerchantYajinActivity.this, "温馨提示", "下单失败，请重试");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyRechargeWayNewSmallMerchantYajinActivity.this, "网络提示", "网络不佳，下单失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Opens the wait dialog when the request starts; onSuccess and onError both
                // dismiss it.
                WaitDialog.show(MoneyRechargeWayNewSmallMerchantYajinActivity.this, "获取订单信息中");
            }
        });
    }

    //获取充值信息（支付宝下单）
    private void getOrderInfo(String sno, String useNo) {

        // Unlike the WeChat order, these params are neither signed nor joined with the common
        // parameters, and the returned body goes unchanged to payV2 as the Alipay order string.
        Map<String, String> params = new HashMap();
        params.put("storesysno", sno);
        params.put("usersysno", useNo);
        PostRequest request = OkGo.post(UrlUtils.ALIPAY_URL_MERCHANT_PayDeposit)
                .tag("lwd9999999");
        request.isMultipart(false).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        WaitDialog.dismiss();
                        // Logs the full order string returned by the server at error level.
                        Log.e(TAG, "onSuccess: 调用后台接口下单返回的信息 = " + body);
                        // An empty body ends the flow here with no message to the user.
                        if (StringUtils.isEmpty(body)) {
                            return;
                        }
                        payV2(body);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(MoneyRechargeWayNewSmallMerchantYajinActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MoneyRechargeWayNewSmallMerchantYajinActivity.this, "获取订单信息中");

                    }
                });
    }

    //    支付宝支付
    public void payV2(final String payStr) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and the
        // result map reaches the handler's thread through mPayHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MoneyRechargeWayNewSmallMerchantYajinActivity.this);
                // The second argument true asks PayTask to show its loading view while it works.
                Map<String, String> result = alipay.payV2(payStr, true);
                Log.e("支付结果", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Runs handleMessage on the looper the handler was created on; only SDK_PAY_FLAG messages
     * carry a payment result.
     */
    class PayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // msg.obj is the raw map from PayTask, cast unchecked; PayResult reads the
                    // status and result text from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status 9000 opens the success page with a success toast; any other
                    // status shows the failure text.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //跳转到充值成功页面
                        gotoActivity(MoneyRechargeWayNewSmallMerchantYajinActivity.this, SmallMerchantReplenishmentSuccesActivity.class, null);
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toasty.success(MoneyRechargeWayNewSmallMerchantYajinActivity.this, "支付成功").show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toasty.success(MoneyRechargeWayNewSmallMerchantYajinActivity.this, "支付失败").show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

}
