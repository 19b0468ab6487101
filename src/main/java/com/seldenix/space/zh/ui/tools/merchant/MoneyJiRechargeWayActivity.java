/*
 * Lets a merchant pay for a bean recharge with Alipay or WeChat. onCreate reads the order number,
 * amount and pay type from the intent extras, shows the amount in tvMoneyRechargeAmount and wires
 * the two pay buttons; both pay paths later parse the price back out of that label. For Alipay,
 * getOrderInfo posts the order to the server and payV2 hands the returned string to the Alipay SDK
 * on a worker thread. PayHandler then reports the result on the main thread and, on success,
 * returns result code 10033. For WeChat, getOrderInfoWx signs the parameters, fetches prepay data
 * by GET or POST, and launches WeChat through the IWXAPI created in onCreate.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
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
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

/**
 * 充值-支付方式
 */
public class MoneyJiRechargeWayActivity extends NormalActivity {
    /**
     * Created and registered in onCreate and used only by getOrderInfoWx to send the pay request;
     * it is null before onCreate runs.
     */
    private IWXAPI api;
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
     * Built during construction on the main thread, so its messages arrive on the main looper,
     * where PayHandler may show dialogs.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * These defaults stay in place unless all three extras are present: an empty order number,
     * amount "0" and pay type -1.
     */
    String orderNum = "";
    String amount = "0";
    int payType = -1;
    /**
     * Sent as "paysource" in the WeChat order call and stored on the application before WeChat is
     * launched.
     */
    int paysources = 3;//支付来源
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge_way);
        ButterKnife.bind(this);
        showIvMenu(true, false, "现金充豆");
        setIvLeftMenuIcon();
        setStateBarVisible2();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        AppManager.getAppManager().addActivity(this);


        //获取微信支付api  创建IWXAPI
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //将AppID注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");


        // The extras are used only when all three keys are present; otherwise the label keeps its
        // layout text and payType stays -1.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("MERCHANT_ORDER_PID")
            && bundle.containsKey("money_recharge_beans_amount")
            && bundle.containsKey("money_recharge_beans_pay_type")){
                orderNum = bundle.getString("MERCHANT_ORDER_PID");
                amount = bundle.getString("money_recharge_beans_amount");
                // Since containsKey was checked, the 0 default applies only if the key holds a
                // non-int value.
                payType = bundle.getInt("money_recharge_beans_pay_type",0);
                // The ￥ prefix is required, because both pay paths locate it with indexOf and take
                // the text after it, for example "￥12.50" gives "12.50".
                tvMoneyRechargeAmount.setText("￥"+amount);
            }
        }

        btnMoneyRechargeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayAutoOder();
            }
        });

        btnMoneyRechargeWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //获取充值金额
                String amountStr = tvMoneyRechargeAmount.getText().toString().trim();
                // If the label has no ￥, indexOf returns -1 and substring(0) keeps the whole text
                // as the price.
                int index = amountStr.indexOf("￥");
                String price = amountStr.substring(index+1);

                // organId stays empty when the application holds no mechanism info.
                SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                String organId = "";
                if(null != app){
                    MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) app.getMechanismInfo();
                    if(null != mechanismLoginReturnBean){
                        organId = mechanismLoginReturnBean.getOrganuserid();
                    }
                }

                //获取微信下单信息  - 用于调起微信支付界面
                getOrderInfoWx(organId,paysources+"","1",price);

            }
        });


        // INVISIBLE hides the WeChat button but still reserves its space in the layout.
        if(ConfigureUtils.isOpenWeChatPay){
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        }else {
            btnMoneyRechargeWechat.setVisibility(View.INVISIBLE);
        }

        // This runs last so the amount label is already filled when alipayAutoOder reads it back.
        if(ConfigureUtils.isAutoPlaceAnOrder){
            alipayAutoOder();
        }

    }

    /**
     * Sends getMechanismNumber() as the customer and payType as both PayType and BeanType,
     * together with the order number from the extras.
     */
    private void alipayAutoOder() {
        //获取充值金额
        String amountStr = tvMoneyRechargeAmount.getText().toString().trim();
        // Uses the same ￥ parsing as the WeChat button, so a label of "￥12.50" sends BeanAmount
        // "12.50".
        int index = amountStr.indexOf("￥");
        String amountSubStr = amountStr.substring(index+1);

        //获取订单信息 - 用于调起支付宝支付界面
        getOrderInfo(getMechanismNumber(),payType+"",payType+"",amountSubStr,orderNum);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 获取支付宝下单信息
     * @param customerSysNo
     * @param payType
     * @param beanType
     * @param beanAmount
     * @param orderNum
     */
    private void getOrderInfo(String customerSysNo, String payType, String beanType, String beanAmount, String orderNum) {
        // Closes any wait dialog still open before onStart shows "下单中" for this request.
        WaitDialog.dismiss();
        Map<String,String> map = new HashMap<>();
        map.put("CustomerSysNo",customerSysNo);
        map.put("PayType",payType);
        map.put("BeanType",beanType);
        map.put("BeanAmount",beanAmount);
        map.put("OrderNum",orderNum);

        // Form-encoded rather than multipart; the five values go as plain request parameters.
        PostRequest postRequest = (PostRequest) OkGo.post(UrlUtils.ALIPAY_URL_Oragan)
                .tag(UrlUtils.ALIPAY_URL_Oragan)
                .isMultipart(false)
                .params(map);



        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String json = response.body();
                // The whole response body is passed to payV2 as the Alipay order string, without
                // parsing.
                payV2(json);
            }


            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyJiRechargeWayActivity.this,"网络提示","网络不佳，订单获取失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MoneyJiRechargeWayActivity.this,"下单中");
            }
        });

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

    /**
     * 跳转支付宝支付界面
     * @param payStr
     */
    public void payV2(final String payStr) {
        // PayTask.payV2 returns only after the Alipay flow ends, so it runs on a new thread;
        // passing true lets the SDK show its own loading view meanwhile.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //第二个参数，设置为true,在调用支付的方法内部就会显示一个loading界面
                PayTask alipay = new PayTask(MoneyJiRechargeWayActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                // The result map is tagged with SDK_PAY_FLAG so PayHandler can recognise the
                // message and cast msg.obj back to Map<String, String>.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Inner handler tied to this activity that acts only on SDK_PAY_FLAG; any other message is
     * ignored.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only resultStatus "9000" counts as success; every other value shows the
                    // failure dialog and leaves this screen open.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (resultInfo.equals("9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        //支付成功
                        MessageDialog.show(MoneyJiRechargeWayActivity.this, "支付提示", "支付成功", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Result code 10033 tells the starting activity the payment
                                // succeeded, and it is set only after the user taps OK.
                                setResult(10033);
                                finish();
                            }
                        });
                    } else {
                        //支付失败
                        MessageDialog.show(MoneyJiRechargeWayActivity.this, "支付提示", "支付失败", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 获取微信下单信息
     * @param customerSysNo
     * @param payType
     * @param beanType
     * @param beanAmount
     */
    private void getOrderInfoWx(String customerSysNo, String payType, String beanType, String beanAmount) {

        // Example from the WeChat button: OrganId from the application, paysource "3", pointpype
        // "1", money "12.50".
        Map<String,String> parmsData = new HashMap<>();
        parmsData.put("OrganId",customerSysNo);
        parmsData.put("paysource",payType);
        parmsData.put("pointpype",beanType);
        parmsData.put("money",beanAmount);

        Map<String,String> parmsPublic = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        parmsData.putAll(parmsPublic);

        // The sign is computed after the public parameters are merged and before the sign key
        // exists, so it covers every other entry but not itself.
        String sign = SingUtils.getSing(parmsData,MoneyJiRechargeWayActivity.this);
        parmsData.put("sign",sign);

        PostRequest postRequest = null;
        GetRequest getRequest = null;
        // Both branches send the same signed map and use identical callbacks; only the HTTP method
        // differs.
        if (ConfigureUtils.WeChatMethodGet) {
            //get 方式
            getRequest = (GetRequest) OkGo.get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .params(parmsData);
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> stringResponse) {
                    // The WeChat install check runs before the empty-body check, so a missing
                    // WeChat app is reported even when the server created an order.
                    WaitDialog.dismiss();
                    String json = stringResponse.body();
                    Log.e("==", "onSuccess: 微信下单返回的数据 = " + json);

                    //判断是否有微信应用
                    if(!WebChatUtils.isWeixinAvilible(MoneyJiRechargeWayActivity.this)){
                        MessageDialog.show(MoneyJiRechargeWayActivity.this,"温馨提示","您未安装微信app，请先安装再进行支付");
                        return ;
                    }

                    if (StringUtils.isEmpty(json)){
                        MessageDialog.show(MoneyJiRechargeWayActivity.this,"温馨提示","下单失败，请联系相关人员");
                        return;
                    }
                    NetWorkApiBean netWorkApiBean = JSONObject.parseObject(json, new TypeReference<NetWorkApiBean>() {});
                    // Code 1001 means the order was placed and getContent holds a JSON string with
                    // appid, partnerid, prepayid, package, noncestr, timestamp and sign; any other
                    // code shows the server's message.
                    if(1001 == netWorkApiBean.getResult().getCode()){
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(netWorkApiBean.getContent());

                            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                            // The pay source and amount are stored on the shared application
                            // object before sendReq, so they are set before WeChat opens.
                            app.setWechatResultType(paysources);
                            app.setWechatAmount(beanAmount+"");

                            PayReq req = new PayReq();

                            req.appId = jsonObject.getString("appid");
                            req.partnerId = jsonObject.getString("partnerid");
                            req.prepayId = jsonObject.getString("prepayid");
                            req.packageValue = jsonObject.getString("package");
                            req.nonceStr = jsonObject.getString("noncestr");
                            req.timeStamp = jsonObject.getString("timestamp");
                            req.sign = jsonObject.getString("sign");
                            api.sendReq(req);
                        } catch (JSONException e) {
                            // A missing key makes getString throw. The exception is only printed,
                            // so no payment starts and no dialog appears, though the application
                            // values above are already set.
                            e.printStackTrace();
                        }
                    }else{
                        MessageDialog.show(MoneyJiRechargeWayActivity.this,"温馨提示",netWorkApiBean.getResult().getMsg()+"");
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    WaitDialog.dismiss();
                    MessageDialog.show(MoneyJiRechargeWayActivity.this,"网络提示","网络不佳，下单失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(MoneyJiRechargeWayActivity.this,"获取订单信息中");
                }
            });

        } else {
            //post 方式
            postRequest = (PostRequest) OkGo.post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .isMultipart(false)
                    .params(parmsData);
            // Same handling as the GET callback above, with the same check order and the same 1001
            // success code.
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> stringResponse) {
                    WaitDialog.dismiss();
                    String json = stringResponse.body();
                    Log.e("==", "onSuccess: 微信下单返回的数据 = " + json);

                    //判断是否有微信应用
                    if(!WebChatUtils.isWeixinAvilible(MoneyJiRechargeWayActivity.this)){
                        MessageDialog.show(MoneyJiRechargeWayActivity.this,"温馨提示","您未安装微信app，请先安装再进行支付");
                        return ;
                    }

                    if(StringUtils.isEmpty(json)){
                        MessageDialog.show(MoneyJiRechargeWayActivity.this,"温馨提示","下单失败，请联系相关人员");
                        return;
                    }
                    // The fastjson parse gives a NetWorkApiBean whose content is parsed again with
                    // org.json below.
                    NetWorkApiBean netWorkApiBean = JSONObject.parseObject(json, new TypeReference<NetWorkApiBean>() {});
                    if(1001 == netWorkApiBean.getResult().getCode()){
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(netWorkApiBean.getContent());

                            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                            app.setWechatResultType(paysources);
                            app.setWechatAmount(beanAmount+"");


                            PayReq req = new PayReq();

                            req.appId = jsonObject.getString("appid");
                            req.partnerId = jsonObject.getString("partnerid");
                            req.prepayId = jsonObject.getString("prepayid");
                            req.packageValue = jsonObject.getString("package");
                            req.nonceStr = jsonObject.getString("noncestr");
                            req.timeStamp = jsonObject.getString("timestamp");
                            req.sign = jsonObject.getString("sign");

                            api.sendReq(req);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        MessageDialog.show(MoneyJiRechargeWayActivity.this,"温馨提示",netWorkApiBean.getResult().getMsg()+"");
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    WaitDialog.dismiss();
                    MessageDialog.show(MoneyJiRechargeWayActivity.this,"网络提示","网络不佳，下单失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(MoneyJiRechargeWayActivity.this,"获取订单信息中");
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also calls AppManager, with which onCreate registered this activity.
        AppManager.getAppManager().finishActivity();
    }
}
