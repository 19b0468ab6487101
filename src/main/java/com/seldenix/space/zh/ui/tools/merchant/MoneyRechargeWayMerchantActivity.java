/*
 * Takes a recharge amount from the launching intent, shows it, and pays it through Alipay or
 * WeChat. Either button sets the shared payType field and calls InsertStoreConvertItem. When
 * ConfigureUtils.isAutoPlaceAnOrder is on, onCreate does the same through alipayAutoOder.
 * InsertStoreConvertItem creates a server record, reads back its Pid, then branches on payType.
 * getOrderInfo fetches an Alipay order string for payV2, which runs the blocking SDK call on a
 * worker thread and posts the outcome to PayHandler to open the result screen; getOrderInfoWx
 * fetches WeChat prepay fields and launches WeChat through the IWXAPI built in onCreate. Each
 * request shows WaitDialog in onStart and dismisses it in onSuccess or onError.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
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
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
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

public class MoneyRechargeWayMerchantActivity extends NormalActivity {

    /**
     * Fully qualified runtime class name, used as the log tag in getOrderInfo.
     */
    private String TAG = this.getClass().getName();

    /**
     * These four views are filled in by the generated _ViewBinding when ButterKnife.bind runs, so
     * they are null before that call.
     */
    @BindView(R.id.et_money_recharge_phone)
    TextView etMoneyRechargePhone;
    @BindView(R.id.btn_money_recharge_alipay)
    Button btnMoneyRechargeAlipay;
    @BindView(R.id.tv_money_recharge_amount)
    TextView tvMoneyRechargeAmount;
    @BindView(R.id.btn_money_recharge_wechat)
    Button btnMoneyRechargeWechat;

    /**
     * Created on the thread that constructs the activity, normally the main thread, so
     * handleMessage runs there even though payV2 posts from a worker thread.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * Holds the amount from the intent extras; the WeChat request and the result screen send this
     * value, not the text read back from tvMoneyRechargeAmount.
     */
    String amount = "0";  //金额（元）
    /**
     * Shared between the button handlers and the InsertStoreConvertItem callback, which reads it
     * to pick Alipay (1) or WeChat (2); onCreate overwrites it with the intent value, which
     * defaults to 0.
     */
    int payType = 1; //支付方式 1=支付宝 2=微信
    int beanType = 1;
    /**
     * Sent to the WeChat order endpoint as paysource and stored on the application object as the
     * WeChat result type.
     */
    int paysources = 1; //微信支付返回结果
    private IWXAPI api;

    /**
     * Message.what code that PayHandler matches to recognise an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This static setting runs before super.onCreate, so it is already in place while the base
        // activity's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge_way);
        // Must follow setContentView so the bound views exist; the listeners below dereference
        // them straight away.
        ButterKnife.bind(this);

        showIvMenu(true, false, "现金充豆");
        setIvLeftMenuIcon();
        setStateBarVisible();

        // Creates the WeChat API handle that getOrderInfoWx uses to send PayReq; registerApp ties
        // it to the same app id.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);

        btnMoneyRechargeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alipayAutoOder();
            }
        });

        // Runs the same order flow as alipayAutoOder, except that payType is set to 2 so the
        // callback takes the WeChat branch.
        btnMoneyRechargeWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 2;
                SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
                if (application != null) {
                    String CustomerSysNo = "" + application.getLoginReturnMerchantBean().getSysno();

                    String amount_ = tvMoneyRechargeAmount.getText().toString().trim();
                    // Drops everything up to and including the currency sign, so "¥100" gives
                    // "100"; with no sign indexOf returns -1, +1 makes 0, and the whole text is
                    // kept.
                    String amount__ = amount_.substring(amount_.indexOf("¥") + 1);
                    String CustomerSysNo_ = "" + application.getLoginReturnMerchantBean().getStoreSysno();
                    // The store number, not the merchant sysno, is what gets sent as the store id.
                    InsertStoreConvertItem(CustomerSysNo_, amount__);
                } else {
                    Toasty.warning(MoneyRechargeWayMerchantActivity.this, "商户编号为空").show();
                }
            }
        });


        // The launching intent must carry extras with these keys; amount becomes the shown value,
        // and payType falls back to 0 when the key is absent.
        Bundle bundle = getIntent().getExtras();
        amount = bundle.getString("money_recharge_beans_amount");
        payType = bundle.getInt("money_recharge_beans_pay_type", 0);
        // The ¥ prefix added here is stripped off again by the order methods before sending.
        tvMoneyRechargeAmount.setText("¥" + amount);

        // INVISIBLE, unlike GONE, keeps the hidden WeChat button's layout space.
        if (ConfigureUtils.isOpenWeChatPay) {
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        } else {
            btnMoneyRechargeWechat.setVisibility(View.INVISIBLE);
        }

        // With auto ordering on, the Alipay flow starts as soon as the screen opens, before any
        // tap, and resets payType to 1.
        if (ConfigureUtils.isAutoPlaceAnOrder) {
            alipayAutoOder();
        }

    }

    //自动下单
    private void alipayAutoOder() {
        // Reset to 1 so the shared callback in InsertStoreConvertItem takes the Alipay branch.
        payType = 1;
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        if (application != null) {
            String CustomerSysNo = "" + application.getLoginReturnMerchantBean().getSysno();

            String amount_ = tvMoneyRechargeAmount.getText().toString().trim();
            String amount__ = amount_.substring(amount_.indexOf("¥") + 1);
            String CustomerSysNo_ = "" + application.getLoginReturnMerchantBean().getStoreSysno();
            InsertStoreConvertItem(CustomerSysNo_, amount__);
        } else {
            Toasty.warning(MoneyRechargeWayMerchantActivity.this, "商户编号为空").show();
        }
    }

    @Override
    public void backFinish() {
        //返回上一页
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Creates the server-side record for this top-up, then continues from its Pid into the payment
     * method chosen by payType.
     */
    private void InsertStoreConvertItem(String StoreSysNo, String Amount) {
        Map<String, String> params = new HashMap<String, String>();
        // Common request fields built from the current timestamp; they are merged first so the
        // signature covers them.
        Map<String, String> dataMap = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        params.putAll(dataMap);
        params.put("bStoreID", StoreSysNo);
        params.put("cType", "1");
        params.put("money", Amount);
        params.put("Note", "无");
        // Computed over every entry already in the map and added last, so it is not part of its
        // own input; any parameter put after this line would go unsigned.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_INSERT_STORE_CONVERT_ITEM)//
                .tag(UrlUtils.API_INSERT_STORE_CONVERT_ITEM) //
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSONObject.parseObject(body, new TypeReference<NetWorkApiBean>() {
                        });
                        // 1001 is the success code checked by every response handler here; any
                        // other code shows a generic failure dialog.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            //返回订单号
                            String content = netWorkApiBean.getContent();
                            // The contains test is only a text check before parsing; a content
                            // without the text Pid shows the toast below.
                            if (!StringUtils.isEmpty(content) && content.contains("Pid")) {
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                String orderid = jsonObject.getString("Pid");
                                // An empty Pid ends the flow silently, since the wait dialog is
                                // already dismissed and nothing else is shown.
                                if (!StringUtils.isEmpty(orderid)) {
                                    String CustomerSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
                                    //开启支付
                                    if (payType == 1) {
                                        // payType is read when this response arrives, so the last
                                        // button pressed decides the branch; the Pid becomes the
                                        // Alipay OrderNum.
                                        getOrderInfo(CustomerSysNo, Amount, orderid);
                                    } else if (payType == 2) {
                                        // Value 2 takes the WeChat path; any other value, such as
                                        // the 0 default from the intent, starts no payment.
                                        getOrderInfoWx(CustomerSysNo, payType + "", beanType + "", Amount + "", paysources + "");
                                    }
                                }
                            } else {
                                Toasty.error(MoneyRechargeWayMerchantActivity.this, "信息获取失败").show();
                            }
                        } else {
                            MessageDialog.show(MoneyRechargeWayMerchantActivity.this, "数据加载提示", "信息获取失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Every transport failure is reported to the user as a timeout, whatever
                        // the cause.
                        WaitDialog.dismiss();
                        MessageDialog.show(MoneyRechargeWayMerchantActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the wait dialog, which onSuccess or onError closes.
                        WaitDialog.show(MoneyRechargeWayMerchantActivity.this, "下单中");
                    }
                });
    }

    /**
     * Requests the Alipay order string for OrderNum from the merchant Alipay endpoint and passes
     * the raw body to payV2.
     */
    private void getOrderInfo(String CustomerSysNo, String BeanAmount, String OrderNum) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("CustomerSysNo", CustomerSysNo);
        params.put("PayType", "1");
        params.put("BeanType", "1");
        params.put("BeanAmount", BeanAmount);
        params.put("OrderNum", OrderNum);
        // Sent as a form-encoded POST without the timestamp fields or sign that the other requests
        // carry.
        OkGo.<String>post(UrlUtils.ALIPAY_URL_MERCHANT)//
                .tag("lwd") //
                .isMultipart(false)
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 调用后台接口下单返回的信息 = " + body);
                        // An empty body stops here without any message.
                        if (!StringUtils.isEmpty(body)) {
                            payV2(body);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(MoneyRechargeWayMerchantActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MoneyRechargeWayMerchantActivity.this, "获取订单信息中");
                    }
                });
    }

    /**
     * The money field sent is the amount field from the intent, while BeanAmount is what gets
     * saved on the application object for display.
     */
    private void getOrderInfoWx(String CustomerSysNo, String PayType, String BeanType, String BeanAmount, String paysources) {
        final Map<String, String> mapValue = new HashMap<>();
        mapValue.put("money", amount);
        mapValue.put("paysource", paysources + "");
        mapValue.put("pointpype", "1");
        mapValue.put("storeId", CustomerSysNo);


        Map<String, String> dataMap = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        mapValue.putAll(dataMap);
        // Signed the same way as InsertStoreConvertItem: common fields are merged first, then the
        // sign is computed over the whole map and added last.
        String sing = SingUtils.getSing(mapValue, this);
        mapValue.put("sign", sing);
        // A config flag picks GET or POST; the two callbacks below are identical, so a change to
        // one must be copied to the other.
        if (ConfigureUtils.WeChatMethodGet) { //发送get请求
            OkGo.<String>get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)//
                    .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT) //
                    .params(mapValue)//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            WaitDialog.dismiss();
                            String body = response.body();
                            Log.e("==", "onSuccess: 微信下单返回的数据 = " + body);
                            // The install check runs after the server reply, so the order request
                            // has already been sent when this dialog appears.
                            if (!WebChatUtils.isWeixinAvilible(MoneyRechargeWayMerchantActivity.this)) {
                                MessageDialog.show(MoneyRechargeWayMerchantActivity.this, "温馨提示", "您未安装微信app，请先安装再进行支付");
                                return;
                            }
                            if (StringUtils.isEmpty(body)) {
                                MessageDialog.show(MoneyRechargeWayMerchantActivity.this, "温馨提示", "下单失败，请联系相关人员");
                                return;
                            }
                            NetWorkApiBean netWorkApiBean = JSONObject.parseObject(body, new TypeReference<NetWorkApiBean>() {
                            });
                            if (netWorkApiBean.getResult().getCode() == 1001) {
                                //调起微信app支付
                                try {
                                    // Content must be a JSON object with appid, partnerid,
                                    // prepayid, package, noncestr, timestamp and sign; a missing
                                    // key throws JSONException, which is only logged, so no
                                    // payment starts and no message is shown.
                                    org.json.JSONObject json = new org.json.JSONObject(netWorkApiBean.getContent());
                                    // Result type and amount are kept on the application object so
                                    // they outlive this screen for whatever receives the WeChat
                                    // result.
                                    SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                                    applicationContext.setWechatResultType(MoneyRechargeWayMerchantActivity.this.paysources); //微信支付类型
                                    applicationContext.setWechatAmount(BeanAmount + ""); //支付金额反显

                                    PayReq req = new PayReq();
                                    req.appId = json.getString("appid");
                                    req.partnerId = json.getString("partnerid");
                                    req.prepayId = json.getString("prepayid");
                                    req.packageValue = json.getString("package");
                                    req.nonceStr = json.getString("noncestr");
                                    req.timeStamp = json.getString("timestamp");
                                    req.sign = json.getString("sign");
                                    // Only hands the request to the WeChat app; the payment
                                    // outcome does not come back through this callback.
                                    api.sendReq(req); //启动支付
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                MessageDialog.show(MoneyRechargeWayMerchantActivity.this, "温馨提示", "下单失败，请重试");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            WaitDialog.dismiss();
                            MessageDialog.show(MoneyRechargeWayMerchantActivity.this, "网络提示", "网络不佳，下单失败");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            WaitDialog.show(MoneyRechargeWayMerchantActivity.this, "获取订单信息中");
                        }
                    });
        } else {//发送post请求
            // POST variant, form-encoded, with the same handling as the GET branch above.
            OkGo.<String>post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)//
                    .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT) //
                    .isMultipart(false)
                    .params(mapValue)//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            WaitDialog.dismiss();
                            String body = response.body();
                            Log.e("==", "onSuccess: 微信下单返回的数据 = " + body);

                            if (!WebChatUtils.isWeixinAvilible(MoneyRechargeWayMerchantActivity.this)) {
                                MessageDialog.show(MoneyRechargeWayMerchantActivity.this, "温馨提示", "您未安装微信app，请先安装再进行支付");
                                return;
                            }
                            if (StringUtils.isEmpty(body)) {
                                MessageDialog.show(MoneyRechargeWayMerchantActivity.this, "温馨提示", "下单失败，请联系相关人员");
                                return;
                            }
                            NetWorkApiBean netWorkApiBean = JSONObject.parseObject(body, new TypeReference<NetWorkApiBean>() {
                            });
                            if (netWorkApiBean.getResult().getCode() == 1001) {
                                //调起微信app支付
                                try {
                                    org.json.JSONObject json = new org.json.JSONObject(netWorkApiBean.getContent());
                                    SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                                    applicationContext.setWechatResultType(MoneyRechargeWayMerchantActivity.this.paysources); //微信支付类型
                                    applicationContext.setWechatAmount(BeanAmount + ""); //支付金额反显

                                    PayReq req = new PayReq();
                                    req.appId = json.getString("appid");
                                    req.partnerId = json.getString("partnerid");
                                    req.prepayId = json.getString("prepayid");
                                    req.packageValue = json.getString("package");
                                    req.nonceStr = json.getString("noncestr");
                                    req.timeStamp = json.getString("timestamp");
                                    req.sign = json.getString("sign");
                                    api.sendReq(req); //启动支付
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                MessageDialog.show(MoneyRechargeWayMerchantActivity.this, "温馨提示", "下单失败，请重试");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            WaitDialog.dismiss();
                            MessageDialog.show(MoneyRechargeWayMerchantActivity.this, "网络提示", "网络不佳，下单失败");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            WaitDialog.show(MoneyRechargeWayMerchantActivity.this, "获取订单信息中");
                        }
                    });
        }

    }

    /**
     * PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new thread; the
     * result map goes back to the main thread through mPayHandler.
     */
    public void payV2(final String payStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MoneyRechargeWayMerchantActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Log.e("支付结果", result.toString());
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
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Turns the Alipay result map into a resultStatus and opens the result screen for every
     * status, failure or cancel included, passing that status and the amount field.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    //支付结果在payResult里面，自己按需解析
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Bundle bundle = new Bundle();
                    bundle.putString("money_recharge_beans_result", resultStatus);
                    bundle.putString("money_recharge_beans_amount", amount);
                    gotoActivity(MoneyRechargeWayMerchantActivity.this, MoneyRechargeResultMerchantActivity.class, bundle);
                    break;
                }
            }
        }
    }

}
