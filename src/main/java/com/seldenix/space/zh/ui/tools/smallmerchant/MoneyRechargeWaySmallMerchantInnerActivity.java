/*
 * Lets a logged-in merchant pay the amount passed in the intent extras, by Alipay or by WeChat.
 * The Alipay path runs alipayAutoOder, then creatOrder, which sends a signed check request. On
 * success, getOrderInfo fetches the order string, and payV2 hands it to PayTask on a worker
 * thread; PayHandler then shows the result on the main thread. The WeChat path runs
 * getOrderInfoWx, which turns the server's prepay fields into a PayReq and sends it through the
 * IWXAPI created in onCreate. Both paths read the storeNum, productSysNos and amount fields filled
 * in onCreate, so no request can be made before the extras are read.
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
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

/**
 * @description: 小额商家现金充豆内部下单方式选择页
 **/
public class MoneyRechargeWaySmallMerchantInnerActivity extends NormalActivity {
    /**
     * Used as Message.what by payV2 and matched by PayHandler's switch, so the two must stay equal
     * or the pay result is dropped by the default branch.
     */
    private static final int SDK_PAY_FLAG=1;
    private String TAG = getClass().getName();
    //手机号
    @BindView(R.id.et_money_recharge_phone)
    TextView etMoneyRechargePhone;
    //支付宝
    @BindView(R.id.btn_money_recharge_alipay)
    Button btnMoneyRechargeAlipay;
    //充值的金额
    @BindView(R.id.tv_money_recharge_amount)
    TextView tvMoneyRechargeAmount;
    //微信支付
    @BindView(R.id.btn_money_recharge_wechat)
    Button btnMoneyRechargeWechat;
    /**
     * Created in onCreate and used only to send the WeChat PayReq, so a WeChat order must not
     * start before onCreate has run.
     */
    private IWXAPI api;
    /**
     * A Handler built with no Looper argument binds to the thread that builds it. The activity is
     * built on the main thread, so the pay results posted from payV2's worker thread are handled
     * there.
     */
    PayHandler mPayHandler = new PayHandler();
    //支付方式 1支付宝 2微信
    int payType = 1;
    //豆分类型
    int beanType = 1;
    //下单类型
    int type = 1;
    /**
     * 支付来源，请求的入参 paysource
     */
    int paysources = 7;
    /**
     * Stays "" when the extras lack "amount", so the label then shows only "¥".
     */
    String amount = "";
    String storeNum = "";
    String productSysNos = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge_way);
        // Must follow setContentView: the generated binding looks up each view by id and throws if
        // one is missing, which it would be before the layout is set.
        ButterKnife.bind(this);
        showIvMenu(true, false, "现金充豆");
        setIvLeftMenuIcon();
        setStateBarVisible();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only amount is guarded by containsKey; storeNum and productSysNos become null when
            // their keys are absent, and that null is then put into the request maps.
            if (bundle.containsKey("amount")) {
                amount = bundle.getString("amount");
            }
            storeNum = bundle.getString("storeNum");
            productSysNos = bundle.getString("productSysNos");
        }
        // For example, amount "100" shows as "¥100".
        tvMoneyRechargeAmount.setText("¥" + amount);
        //支付宝支付
        btnMoneyRechargeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayAutoOder();
            }
        });
        //微信支付
        btnMoneyRechargeWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginReturnMerchantBean loginReturnMerchantBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean();
                // With no logged-in merchant the tap does nothing and shows no message.
                if (loginReturnMerchantBean == null) {
                    return;
                }
                payType = 2;
                String storeSysno = loginReturnMerchantBean.getStoreSysno() + "";
                String sysno = loginReturnMerchantBean.getSysno() + "";
                if (StringUtils.isEmpty(storeSysno)) {
                    return;
                }
                // The request takes its store number from the storeNum extra, not from the login
                // bean, and all other arguments are turned into strings here.
                getOrderInfoWx(storeNum, payType + "", beanType + "", amount, productSysNos,type+"",paysources+"");
            }
        });
        // INVISIBLE hides the WeChat button but keeps its space in the layout.
        if (ConfigureUtils.isOpenWeChatPay) {
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        } else {
            btnMoneyRechargeWechat.setVisibility(View.INVISIBLE);
        }
        // With this flag on, the Alipay flow starts as soon as the screen opens, just as if the
        // button had been tapped.
        if (ConfigureUtils.isAutoPlaceAnOrder) {
            alipayAutoOder();
        }
    }

    /**
     * Sets the Alipay pay type and returns quietly when no merchant is logged in; otherwise it
     * starts creatOrder with the extras from onCreate.
     */
    private void alipayAutoOder() {
        payType = 1;
        LoginReturnMerchantBean loginReturnMerchantBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean();
        if (loginReturnMerchantBean == null) {
            return;
        }
        String storeSysno = loginReturnMerchantBean.getStoreSysno() + "";
        String sysno = loginReturnMerchantBean.getSysno() + "";
        if (StringUtils.isEmpty(storeSysno)) {
            return;
        }
        creatOrder(storeNum,productSysNos);
    }

    @Override
    public void rightMenu() {

    }

    //点击返回事件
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


    //微信下单
    private void getOrderInfoWx(String storeNum,String payType,String beanType,String beanAmount,String productSysNos,String type,String paysources) {
        // The map holds the store, the product info, Type and paysource, plus the common
        // time-stamped parameters. The sign is computed over all of these, so it must be the last
        // entry added; any key added after it would not be covered.
        Map<String, String> map = new HashMap<>();
        map.put("storeSysNo", storeNum);
        map.put("productInfo", productSysNos);
        map.put("Type", type);
        map.put("paysource", paysources);
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("sign", SingUtils.getSing(map, this));
        Request<String, ?> wxRequest;
            // A config flag picks GET with the map as query parameters or a non-multipart POST
            // form; both send the same signed map to the same URL.
            if(ConfigureUtils.WeChatMethodGet){
                GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)//
                        .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT);
                wxRequest = getRequest.params(map);
            }else{
                PostRequest<String> post = OkGo.<String>post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)//
                        .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT);
                wxRequest = post.isMultipart(false).params(map);
            }

        wxRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart; onError closes it too, so each
                // finished request clears it.
                WaitDialog.dismiss();
                String body = response.body();
                Log.e("==", "onSuccess: 微信下单返回的数据 = " + body);
                // This check runs only after the server has already answered the order request, so
                // a missing WeChat app stops the flow after the order call.
                if (!WebChatUtils.isWeixinAvilible(MoneyRechargeWaySmallMerchantInnerActivity.this)) {
                    MessageDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this, "温馨提示", "您未安装微信app，请先安装再进行支付");
                    return;
                }
                if (StringUtils.isEmpty(body)) {
                    MessageDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this, "温馨提示", "下单失败，请联系相关人员");
                    return;
                }
                NetWorkApiBean netWorkApiBean = JSONObject.parseObject(body, new TypeReference<NetWorkApiBean>() {
                });
                // Only code 1001 goes on to payment; any other code shows the server's msg, or a
                // retry prompt when msg is empty.
                int code = netWorkApiBean.Result.getCode();
                if (code == 1001) {
                    try {
                        String content = netWorkApiBean.getContent();
                        if (StringUtils.isEmpty(content)) {
                            MessageDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this, "温馨提示", "接口返回的支付信息为空，\n请联系相关认用");
                            return;
                        }
                        // The content must be a JSON object holding all seven keys read below. If
                        // any key is missing, getString throws JSONException, which is only
                        // printed, so the user sees no dialog.
                        org.json.JSONObject jsonObject=  new org.json.JSONObject(content);
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                        // The paysource and the amount are stored on the application object before
                        // sendReq, so they are set by the time the payment is handed off.
                        swapSpaceApplication.setWechatResultType(MoneyRechargeWaySmallMerchantInnerActivity.this.paysources);
                        swapSpaceApplication.setWechatAmount(beanAmount+"");
                        PayReq req = new PayReq();
                        req.appId = jsonObject.getString("appid");
                        req.partnerId = jsonObject.getString("partnerid");
                        req.prepayId =  jsonObject.getString("prepayid");
                        req.packageValue =  jsonObject.getString("package");
                        req.nonceStr =  jsonObject.getString("noncestr");
                        req.timeStamp =  jsonObject.getString("timestamp");
                        req.sign =  jsonObject.getString("sign");
                        api.sendReq(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    String msg = netWorkApiBean.getResult().getMsg();
                    if (!StringUtils.isEmpty(msg)) {
                        MessageDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this, "温馨提示", msg + "");
                    } else {
                        MessageDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this, "温馨提示", "下单失败，请重试");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this, "网络提示", "网络不佳，下单失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this, "获取订单信息中");
            }
        });
    }

    /**
     * Sends a signed GET with the common parameters, the store and product numbers, and a fixed
     * Type of "1", with the sign added last. Only a positive answer moves on to getOrderInfo.
     */
    private void creatOrder(String storeNum,String productSysNos){
        Map<String, String> params = new HashMap<>();
        Map<String, String> map = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        params.putAll(map);
        params.put("StoreSysNo", storeNum); //商家编号
        params.put("ProductSysNos",productSysNos);  //商品的编号
        params.put("Type", 1+""); //固定的字段 默认是1
        params.put("sign", SingUtils.getSing(params, this));
        // Logs every request parameter, sign included, one line per key.
        Set<String> keySet = params.keySet();
        for (String key : keySet) {
            Log.e("tag", "addReceivingAddress:   key = " + key + "  值 = " + params.get(key));
        }
        OkGo.<String>get(UrlUtils.API_SMALLREPLENSCHECK).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                int code = netWorkApiBean.getResult().getCode();
                Log.e("tag", "onSuccess: 创建支付宝订单 = " + body);
                if (code == 1001) {
                    String contentSuccess = netWorkApiBean.getContent();
                    // The content is JSON whose "Result" is itself a JSON string. For example,
                    // content {"Result":"{\"success\":\"true\"}"} leads to getOrderInfo, and
                    // "false" shows msg or a default text. Any other success value shows nothing.
                    JSONObject jsonObject = JSONObject.parseObject(contentSuccess);
                    String result = jsonObject.getString("Result");
                    JSONObject res = JSONObject.parseObject(result);
                    String success = res.getString("success");
                    if (success.equals("true")) {
                        getOrderInfo(storeNum,productSysNos);
                    } else if(success.equals("false")){
                        String msg = res.getString("msg");
                        if(StringUtils.isEmpty(msg)){
                            MessageDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this,"结算生成订单提示","订单生成失败");
                        }else{
                            MessageDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this,"结算生成订单提示",msg+"");
                        }
                    }
                } else {
                    // A non-1001 code shows the server's msg; when msg is null, the concatenation
                    // shows the text "null".
                    String error = netWorkApiBean.getResult().getMsg();
                    MessageDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this,"结算生成订单提示",""+error);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this, "加载中");
            }
        });
    }

    //支付宝支付下单
    private String getOrderInfo(String storeNum,String productSysNos) {
        Map<String, String> params = new HashMap<>();
        params.put("StoreSysNo", storeNum); //商家编号
        params.put("ProductSysNos",productSysNos);  //商品的编号
        params.put("Type", 1+""); //固定的字段

        PostRequest<String> tag = OkGo.<String>post(UrlUtils.ALIPAY_URL_SMALLMERCHANT)//
                .tag("lwd");
        tag.isMultipart(false).params(params).execute(new StringCallback() {
            // Left empty, unlike the other callbacks, which call super.onFinish.
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Response<String> response) {
                String orderInfo = response.body();
                WaitDialog.dismiss();
                // An empty body closes the dialog and then stops with no message.
                if (!StringUtils.isEmpty(orderInfo)) {
                    payV2(orderInfo);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MoneyRechargeWaySmallMerchantInnerActivity.this, "获取订单信息中");
            }
        });
        return "";
    }


    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that PayTask.payV2 returned on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        gotoActivity(MoneyRechargeWaySmallMerchantInnerActivity.this,SmallMerchantReplenishmentSuccesActivity.class,null);
                        Toasty.success(MoneyRechargeWaySmallMerchantInnerActivity.this, "支付成功").show();
                    } else {

                        Toasty.error(MoneyRechargeWaySmallMerchantInnerActivity.this, "支付失败").show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 支付宝支付业务
     *
     * @param payStr   后台返回的订单信息
     */
    public void payV2(final String payStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MoneyRechargeWaySmallMerchantInnerActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Log.e("支付结果", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
