/*
 * Drives a cash top-up payment screen. onCreate reads mobilePhone, tempId, amount and pw from the
 * launching intent, shows the amount and wires the Alipay and WeChat buttons. The Alipay path
 * posts the phone and tempId to an order endpoint and passes the returned order string to payV2,
 * which runs the blocking Alipay SDK call on a new thread and posts the result map to PayHandler
 * on the main thread. The WeChat path signs a parameter map, sends it by GET or POST depending on
 * a config flag, and on result code 1001 builds a PayReq from the returned content and sends it
 * through the IWXAPI registered in onCreate. PayHandler reads amount, mobilePhone, pw and pellet
 * back from the activity when it builds the success dialog.
 */
package com.seldenix.space.zh.ui.tools.proxy;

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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import com.seldenix.space.zh.view.ShowProxyRegisterDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

public class MoneyRechargeWayProxyActivity extends NormalActivity {
    @BindView(R.id.et_money_recharge_phone)
    TextView etMoneyRechargePhone;
    @BindView(R.id.btn_money_recharge_alipay)
    Button btnMoneyRechargeAlipay;
    @BindView(R.id.tv_money_recharge_amount)
    TextView tvMoneyRechargeAmount;
    @BindView(R.id.btn_money_recharge_wechat)
    Button btnMoneyRechargeWechat;
    /**
     * Created while the activity is being constructed, which happens on the main thread, so the
     * no-argument Handler binds to the main looper and handleMessage may touch views and dialogs.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * The Message what value that payV2 puts on every result and that PayHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Holds "0" until onCreate overwrites it from the extras; it is shown with a ¥ prefix and
     * repeated in the success dialog.
     */
    String amount = "0";
    int payType = 1;//支付方式 1 支付宝支付 2 微信
    int beanType = 1;//豆类型
    String mobilePhone = "";
    String tempId = "";
    String pw = "";
    //资金来源
    int paysources = 6;
    ShowProxyRegisterDialog.Builder mShowProxyRegisterDialogBuilder = null;
    ShowProxyRegisterDialog showProxyRegisterDialog = null;
    /**
     * Inserted into the first message line of the success dialog.
     */
    String pellet = "";
    /**
     * Created and registered in onCreate; getOrderInfoWx sends its PayReq through this object.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge_way);
        // Must follow setContentView so the views exist, and must come before any use of the bound
        // fields below.
        ButterKnife.bind(this);
        showIvMenu(true, false, "现金充豆");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // getExtras returns null when the intent has no extras, so this screen expects to be
        // launched with mobilePhone, tempId, amount and pw.
        Bundle extras = getIntent().getExtras();
        mobilePhone = extras.getString("mobilePhone");
        tempId = extras.getString("tempId");
        amount = extras.getString("amount");
        // The ¥ prefix added here is stripped again by the WeChat click handler, e.g. "¥100" gives
        // back "100".
        tvMoneyRechargeAmount.setText("¥" + amount);
        pw = extras.getString("pw");
        btnMoneyRechargeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayAutoOder();
            }
        });
        btnMoneyRechargeWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo();
                String amountTemp = tvMoneyRechargeAmount.getText().toString().trim();
                // Keeps everything after the first ¥; with no ¥ present, indexOf returns -1 and
                // substring(0) keeps the whole text.
                amountTemp = amountTemp.substring(amountTemp.indexOf("¥") + 1);
                payType = 2;
                beanType = 1;
                getOrderInfoWx(sysNo, paysources + "", "1", amountTemp, tempId);
            }
        });
        // The same id string is used to create the API object and to register the app with WeChat.
        api = WXAPIFactory.createWXAPI(MoneyRechargeWayProxyActivity.this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // INVISIBLE hides the WeChat button but keeps its space in the layout, unlike GONE.
        if (ConfigureUtils.isOpenWeChatPay) {
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        } else {
            btnMoneyRechargeWechat.setVisibility(View.INVISIBLE);
        }
        // With auto ordering enabled, the Alipay order is placed as soon as the screen opens,
        // without a click.
        if (ConfigureUtils.isAutoPlaceAnOrder) {
            alipayAutoOder();
        }

    }

    /**
     * Shared by the Alipay button and the auto-order flag: it marks the payment as Alipay and
     * starts the order request with the phone and tempId from the extras.
     */
    private void alipayAutoOder() {
        SwapSpaceApplication mApplication = (SwapSpaceApplication) getApplication();
        payType = 1;
        beanType = 1;
        getOrderInfo(mobilePhone, tempId);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 获取微信的订单信息
     *
     * @param sysNo
     * @param paysources 资金来源
     * @param paytype    支付方式
     * @param amount     总钱数
     */
    private void getOrderInfoWx(String sysNo, String paysources, String paytype, String amount, String tempId) {
        // The map carries paysource and PerSonSysNo, which takes the tempId argument, and then the
        // common parameters built from the timestamp.
        Map<String, String> map = new HashMap<String, String>();
        map.put("paysource", paysources);
        map.put("PerSonSysNo", tempId);
        String timestamp = getSysTimeyymmddhhmmss();
        Map<String, String> map1 = CommanParameter.getParameterData2(timestamp);
        map.putAll(map1);
        // The signature covers every entry put so far, so all parameters must be in the map before
        // this line; sign itself is added afterwards and is not part of what is signed.
        String sing = SingUtils.getSing(map, this);
        map.put("sign", sing);
        PostRequest<String> params = null;
        GetRequest<String> params1 = null;
        // The same flag picks GET or POST here and again below, so exactly one of params and
        // params1 is non-null and that one becomes request.
        if (ConfigureUtils.WeChatMethodGet) {
            params1 = OkGo.<String>get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT).tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT).params(map);
        } else {
            // isMultipart(false) keeps the POST body a plain form rather than multipart.
            params = OkGo.<String>post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT).tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .isMultipart(false).params(map);

        }
        Request<String, ? extends Request> request = null;
        if (ConfigureUtils.WeChatMethodGet) {
            request = params1;
        } else {
            request = params;
        }
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MoneyRechargeWayProxyActivity.this, "获取订单信息中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Both onSuccess and onError dismiss the wait dialog first, so it does not stay up
                // once a response or error arrives.
                WaitDialog.dismiss();
                String result = response.body();
                Log.e("==", "onSuccess: 微信下单返回的数据 = " + result);
                // The WeChat-installed check runs only after the server has answered; without
                // WeChat the user sees a prompt and no PayReq is sent.
                boolean weixinAvilible = WebChatUtils.isWeixinAvilible(MoneyRechargeWayProxyActivity.this);
                if (!weixinAvilible) {
                    MessageDialog.show(MoneyRechargeWayProxyActivity.this, "温馨提示", "您未安装微信app，请先安装再进行支付");
                    return;
                }
                if (StringUtils.isEmpty(result)) {
                    MessageDialog.show(MoneyRechargeWayProxyActivity.this, "温馨提示", "下单失败，请联系相关人员");
                } else {
                    NetWorkApiBean netWorkApiBean = JSONObject.parseObject(result, new TypeReference<NetWorkApiBean>() {
                    });
                    // 1001 is the success code; any other code shows the server's message, or a
                    // generic retry prompt when that message is empty.
                    if (netWorkApiBean.Result.getCode() == 1001) {
                        try {
                            // Content is a JSON string holding the fields WeChat needs; a missing
                            // key throws JSONException, which is only printed, so no payment
                            // starts and no dialog appears.
                            org.json.JSONObject json = new org.json.JSONObject(netWorkApiBean.getContent());
                            //保存用于后面用
                            SwapSpaceApplication mApplication = (SwapSpaceApplication) getApplicationContext();
                            // amount here is the method parameter, the text after ¥, and not the
                            // activity field.
                            mApplication.setWechatResultType(MoneyRechargeWayProxyActivity.this.paysources);
                            mApplication.setWechatAmount(amount + "");

                            // Each PayReq field is filled from the content key of the same
                            // meaning, e.g. prepayId from prepayid and packageValue from package.
                            PayReq req = new PayReq();
                            req.appId = json.getString("appid");
                            req.partnerId = json.getString("partnerid");
                            req.prepayId = json.getString("prepayid");
                            req.packageValue = json.getString("package");
                            req.nonceStr = json.getString("noncestr");
                            req.timeStamp = json.getString("timestamp");
                            req.sign = json.getString("sign");
                            api.sendReq(req);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else {
                        String msg = netWorkApiBean.getResult().getMsg();
                        if (!StringUtils.isEmpty(msg)) {
                            MessageDialog.show(MoneyRechargeWayProxyActivity.this, "温馨提示", msg + "");
                        } else {
                            MessageDialog.show(MoneyRechargeWayProxyActivity.this, "温馨提示", "下单失败，请重试");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyRechargeWayProxyActivity.this, "网络提示", "网络不佳，下单失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    @Override
    public void rightMenu() {

    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a fresh thread started for
     * each call, and the result map goes back to the main thread through mPayHandler.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MoneyRechargeWayProxyActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * As an inner class it reads the activity's amount, mobilePhone, pw and pellet fields when it
     * builds the dialog.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // The builder's text views are filled in after create() and before show(),
                        // so the dialog is shown with the amount, credentials and pellet count.
                        mShowProxyRegisterDialogBuilder = new ShowProxyRegisterDialog.Builder(MoneyRechargeWayProxyActivity.this, 0);
                        showProxyRegisterDialog = mShowProxyRegisterDialogBuilder.create();
                        mShowProxyRegisterDialogBuilder.getTvAmount().setText("您已成功支付" + amount + "元");
                        mShowProxyRegisterDialogBuilder.getTvUserName().setText("用户名：" + mobilePhone);
                        mShowProxyRegisterDialogBuilder.getTvPw().setText("密码：" + pw);
                        mShowProxyRegisterDialogBuilder.getMsg1().setText("1、赠送您的" + pellet + "粒转换豆已存至您的账户；");
                        showProxyRegisterDialog.show();
                    } else {
                        // Any status other than 9000 lands here.
                        Toasty.success(MoneyRechargeWayProxyActivity.this, "支付失败").show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Back finishes the activity and still passes the event to super, so the default back handling
     * runs as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 提交数据
     */
    private void getOrderInfo(String mobilePhone, String tempId) {
        // Unlike the WeChat request, this one adds neither the common parameters nor a signature:
        // it sends only mobilePhone and tempID as a form POST.
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobilePhone", mobilePhone);
        map.put("tempID", tempId);
        OkGo.<String>post(UrlUtils.ALIPAYAliOrganApply)
                .tag(UrlUtils.ALIPAYAliOrganApply)
                .isMultipart(false)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MoneyRechargeWayProxyActivity.this, "下单中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String result = response.body();
                        // The response body is used unchanged as the Alipay order string; an empty
                        // body still reaches payV2.
                        payV2(result);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(MoneyRechargeWayProxyActivity.this, "网络提示", "网络不佳,下单失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
