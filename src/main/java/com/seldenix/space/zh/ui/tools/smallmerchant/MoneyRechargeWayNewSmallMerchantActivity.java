/*
 * Lets a small merchant pay a replenishment amount through either Alipay or WeChat. The store
 * number, product ids and amount arrive as intent extras and are shared by both flows. The Alipay
 * flow runs from alipayAutoOder to creatOrder, which makes a signed check request; a "true" answer
 * leads to getOrderInfo, which fetches an order string, and then to payV2, whose background result
 * reaches PayHandler on the main thread. The WeChat flow in getOrderInfoWx asks the server for
 * prepay fields and hands a PayReq to the WeChat SDK. Each request shows a WaitDialog in onStart
 * and dismisses it in onSuccess or onError.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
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

public class MoneyRechargeWayNewSmallMerchantActivity extends NormalActivity {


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
     * Created during field initialisation with the no-argument Handler constructor, so it is tied
     * to the looper of the thread that builds the activity, normally the main thread; payV2 relies
     * on this to bring the Alipay result back onto the UI thread.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * Tags Alipay result messages so PayHandler can tell them from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    /**
     * 1 marks the Alipay flow and 2 the WeChat flow; each entry point sets it before starting its
     * requests.
     */
    int payType = 1;
    int beanType = 1;
    int type = 0;
    String storeNum = "";
    String productSysNos = "";
    String amount = "";
    /**
     * Sent as the "paysource" parameter of the WeChat order and also stored on the application
     * object as the WeChat result type.
     */
    int paysources = 7;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge_way);
        // Must follow setContentView, because the generated binding looks the views up in the
        // inflated layout and fails if a required one is missing.
        ButterKnife.bind(this);
        showIvMenu(true, false, "现金充豆");
        setIvLeftMenuIcon();
        setStateBarVisible();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        // Expects string extras "storeNum", "productSysNos" and "amount"; for example amount
        // "12.50" is shown as "¥12.50".
        Bundle bundle = getIntent().getExtras();
        storeNum = bundle.getString("storeNum");
        productSysNos = bundle.getString("productSysNos");
        amount = bundle.getString("amount");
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
                payType = 2;
                // The int fields are turned into strings by concatenation, so payType 2, type 0
                // and paysources 7 become "2", "0" and "7".
                getOrderInfoWx(storeNum, payType + "", beanType + "", amount, productSysNos, type + "", paysources + "");
            }
        });
        // INVISIBLE, unlike GONE, keeps the button's space in the layout when WeChat pay is turned
        // off.
        if (ConfigureUtils.isOpenWeChatPay) {
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        } else {
            btnMoneyRechargeWechat.setVisibility(View.INVISIBLE);
        }

        //自动触发下单
        if (ConfigureUtils.isAutoPlaceAnOrder) {
            alipayAutoOder();
        }


    }

    /**
     * Shared by the Alipay button and the automatic start, so both take the same check-then-order
     * path.
     */
    private void alipayAutoOder() {
        payType = 1;
        creatOrder(storeNum, productSysNos);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * bean is the amount saved on the application object, s is sent as "productInfo" and s1 as
     * "Type".
     */
    private void getOrderInfoWx(String storeNum, String payType, String beanType, final String bean, String s, String s1, String paysources) {
        Map<String, String> params = new HashMap<>();
        params.put("storeSysNo", storeNum);
        params.put("productInfo", s);
        params.put("Type", s1);
        params.put("paysource", paysources);
        // The common parameters go in before the signature, and "sign" is added last so it is
        // computed over every other entry in the map.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("sign", SingUtils.getSing(params, MoneyRechargeWayNewSmallMerchantActivity.this));
        // ConfigureUtils.WeChatMethodGet chooses between GET and a non-multipart POST; both send
        // the same parameters and are tagged with the endpoint URL.
        Request<String, ?> stringRequest = (ConfigureUtils.WeChatMethodGet ? OkGo.<String>get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT).tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                .params(params)
                : OkGo.<String>post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT).isMultipart(false)
                .params(params));
        stringRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                Log.e("==", "onSuccess: 微信下单返回的数据 = " + body);
                // This check runs after the server reply, so without WeChat installed the flow
                // stops before the body is parsed.
                if (!WebChatUtils.isWeixinAvilible(MoneyRechargeWayNewSmallMerchantActivity.this)) {
                    MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "温馨提示", "您未安装微信app，请先安装再进行支付");
                    return;
                }
                if (StringUtils.isEmpty(body)) {
                    MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "温馨提示", "下单失败，请联系相关人员");
                    return;
                }
                NetWorkApiBean netWorkApiBean = JSONObject.parseObject(body, new TypeReference<NetWorkApiBean>() {
                });
                // Result code 1001 counts as success; the content is then a JSON string carrying
                // the WeChat prepay fields.
                if (netWorkApiBean.Result.getCode() == 1001) {
                    try {
                        if (StringUtils.isEmpty(netWorkApiBean.getContent())) {
                            MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "温馨提示", "接口返回的支付信息为空，\n请联系相关认用");
                            return;
                        }
                        // If any expected key is missing, getString throws a JSONException, which
                        // is only printed, so the user sees no dialog.
                        org.json.JSONObject jsonObject = new org.json.JSONObject(netWorkApiBean.getContent());
                        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                        // The application object is updated before sendReq, so these values are
                        // already set when WeChat takes over.
                        applicationContext.setWechatResultType(MoneyRechargeWayNewSmallMerchantActivity.this.paysources);
                        applicationContext.setWechatAmount(bean + "");
                        PayReq request = new PayReq();
                        request.appId = jsonObject.getString("appid");
                        request.partnerId = jsonObject.getString("partnerid");
                        request.prepayId = jsonObject.getString("prepayid");
                        request.packageValue = jsonObject.getString("package");
                        request.nonceStr = jsonObject.getString("noncestr");
                        request.timeStamp = jsonObject.getString("timestamp");
                        request.sign = jsonObject.getString("sign");
                        // Hands the payment to WeChat; this class does not handle the outcome.
                        api.sendReq(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Shows the server's message when it has one, otherwise a generic retry
                    // prompt.
                    String msg = netWorkApiBean.getResult().getMsg();
                    if (!StringUtils.isEmpty(msg)) {
                        MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "温馨提示", msg + "");
                    } else {
                        MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "温馨提示", "下单失败，请重试");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "网络提示", "网络不佳，下单失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "获取订单信息中");
            }
        });
    }


    /**
     * Sends a signed GET to the check endpoint; only a "true" answer goes on to the actual Alipay
     * order.
     */
    private void creatOrder(final String storeNum, final String productSysno) {

        Map<String, String> parameterData = new HashMap<>();
        parameterData.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        parameterData.put("StoreSysNo", storeNum);
        parameterData.put("ProductSysNos", productSysno);
        parameterData.put("sign", SingUtils.getSing(parameterData, MoneyRechargeWayNewSmallMerchantActivity.this));
        GetRequest<String> checkRequest = OkGo.<String>get(UrlUtils.API_SMALLREPLENSCHECK).params(parameterData);
        checkRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    // Parses twice, because the content is a JSON string whose "Result" field is
                    // itself a JSON string holding "success" and "msg".
                    JSONObject obj = JSONObject.parseObject(JSONObject.parseObject(netWorkApiBean.getContent()).getString("Result"));
                    String success = obj.getString("success");
                    // Compared as text; a value other than "true" or "false" leaves the screen
                    // with no message, and the wait dialog is already dismissed by then.
                    if (success.equals("true")) {
                        // getOrderInfo shows its own wait dialog, replacing the one that was just
                        // dismissed.
                        getOrderInfo(storeNum, productSysno);
                    } else if (success.equals("false")) {
                        String msg = obj.getString("msg");
                        if (StringUtils.isEmpty(msg)) {
                            MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "结算生成订单提示", "订单生成失败");
                        } else {
                            MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "结算生成订单提示", msg + "");
                        }
                    }
                } else {
                    MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "结算生成订单提示", netWorkApiBean.getResult().getMsg() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "加载中");
            }
        });
    }

    /**
     * Posts the store and product ids without the common parameters or a signature, and uses the
     * raw response body as the Alipay order string.
     */
    private String getOrderInfo(String storeNum, String s) {
        Map<String, String> map = new HashMap<>();
        map.put("StoreSysNo", storeNum);
        map.put("ProductSysNos", s);
        //  创建请求
        final PostRequest<String> lwd = OkGo.<String>post(UrlUtils.ALIPAY_URL_SMALLMERCHANT)
                .tag("lwd");
        lwd.isMultipart(false).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String orderInfo = response.body();
                WaitDialog.dismiss();
                Log.e(TAG, "onSuccess: 调用后台接口下单返回的信息 = " + orderInfo);
                // A non-empty body goes straight to the Alipay SDK without being parsed here.
                if (!StringUtils.isEmpty(orderInfo)) {
                    payV2(orderInfo);
                } else {
                    MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "下单提示", "下单失败，请联系相关人员");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MoneyRechargeWayNewSmallMerchantActivity.this, "获取订单信息中");
            }

            @Override
            public void onFinish() {
            }

        });
        return "";
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * PayTask.payV2 blocks until the Alipay interaction finishes, so it runs on a new thread
     * instead of the UI thread.
     */
    public void payV2(final String payStr) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MoneyRechargeWayNewSmallMerchantActivity.this);
                // The true argument tells the SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map travels to the main thread as msg.obj and is unwrapped in
                // PayHandler.
                mPayHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Runs on the thread whose looper it was created with, so its UI calls are made there.
     */
    class PayHandler extends Handler {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast matches the Map<String, String> that payV2 puts into msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, opens the replenishment success screen and then shows a
                        // toast; any other status only shows a failure toast.
                        gotoActivity(MoneyRechargeWayNewSmallMerchantActivity.this, SmallMerchantReplenishmentSuccesActivity.class, null);
                        Toasty.success(MoneyRechargeWayNewSmallMerchantActivity.this, "支付成功").show();
                    } else {
                        // 其他值判断为支付失败
                        Toasty.error(MoneyRechargeWayNewSmallMerchantActivity.this, "支付失败").show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
