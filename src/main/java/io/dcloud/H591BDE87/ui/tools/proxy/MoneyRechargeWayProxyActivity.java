/*
 * Lets the user pay a recharge amount, taken from the launching intent, with either Alipay or
 * WeChat. Each button first asks the server for an order. For Alipay, the phone and template id
 * are posted to one endpoint, and the returned body goes straight to the Alipay SDK on a worker
 * thread; the result comes back through PayHandler on the main thread. For WeChat, a signed
 * parameter map is sent by GET or POST, as configured, and the JSON content is turned into a
 * PayReq for the WeChat API. payType and beanType are set before each request, and a success
 * dialog built from the intent's phone, password and amount is dismissed in onDestroy.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import io.dcloud.H591BDE87.view.ShowProxyRegisterDialog;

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
    /**
     * Value of Message.what that tags the Alipay result posted to mPayHandler; handleMessage
     * ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built during activity construction on the main thread, so it uses the main Looper; the
     * payment thread's messages are therefore handled there.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * Replaced in onCreate by the intent's amount extra, and later shown in the success dialog.
     */
    String amount = "0";
    /**
     * The Alipay path sets this to 1 and the WeChat button sets it to 2, each time just before its
     * order request.
     */
    int payType = 1;    //1 为支付宝
    int beanType = 1;
    String mobilePhone = "";
    String tempId = "";
    String pw = "";
    /**
     * Sent as paysource in the WeChat order request and stored on the application as the WeChat
     * result type.
     */
    int paysources = 6;
    @BindView(R.id.btn_money_recharge_wechat)
    Button btnMoneyRechargeWechat;
    private IWXAPI api;
    ShowProxyRegisterDialog.Builder mShowProxyRegisterDialogBuilder = null;
    ShowProxyRegisterDialog showProxyRegisterDialog = null;
    /**
     * Starts empty; its value is inserted into the first message line of the success dialog.
     */
    String pellet="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge_way);
        ButterKnife.bind(this);
        showIvMenu(true, false, "现金充豆");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // getExtras returns null when the intent carries no extras, so the launcher must supply
        // them; a missing key gives a null string.
        Bundle extras = getIntent().getExtras();
        mobilePhone = extras.getString("mobilePhone");
        tempId = extras.getString("tempId");
        amount = extras.getString("amount");
        tvMoneyRechargeAmount.setText("\u00A5" + amount);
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
                SwapSpaceApplication app = (SwapSpaceApplication) getApplication();
                // Appending an empty string turns the login bean's system number into text.
                String sysNo = app.getLoginReturnInfoBean().getSysNo() + "";
                String amount = tvMoneyRechargeAmount.getText().toString().trim();
                int positions = amount.indexOf("\u00A5");
                amount = amount.substring(positions + 1);
                payType = 2;
                beanType = 1;
                // tempId is passed as the person system number, and "1" fills the cash parameter.
                getOrderInfoWx(sysNo, paysources + "", "1", amount, tempId);
            }
        });

        // Registers with the WeChat API before getOrderInfoWx can send a PayReq through api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // INVISIBLE rather than GONE, so the hidden button still takes its space in the layout.
        if (ConfigureUtils.isOpenWeChatPay) {
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        } else {
            btnMoneyRechargeWechat.setVisibility(View.INVISIBLE);
        }

        //是否自动下单
        if (ConfigureUtils.isAutoPlaceAnOrder) {
            // With auto-ordering on, the Alipay order request starts as soon as the screen is
            // created, without a button press.
            alipayAutoOder();
        }
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Marks the pending payment as Alipay and requests an Alipay order for the intent's phone and
     * template id.
     */
    private void alipayAutoOder() {
        SwapSpaceApplication app = (SwapSpaceApplication) getApplication();
        payType = 1;
        beanType = 1;

        getOrderInfo(mobilePhone, tempId);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    //    <.微信充值
    private void getOrderInfoWx(String sysNo, String paySource,
                                String cash, String amount, String personSysNo
    ) {
        // Only paysource and PerSonSysNo from the arguments go into the request. The amount
        // argument is used only afterwards, as the application's WeChat amount.
        Map<String, String> map = new HashMap<>();
        map.put("paysource", paySource);
        map.put("PerSonSysNo", personSysNo);
        // The common parameters are merged after the two keys above, so on a duplicate key their
        // value wins.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // sign is put only after SingUtils.getSing has read the map, so the map it reads does not
        // yet contain a sign entry.
        map.put("sign", SingUtils.getSing(map, this));

        Request<String, ?> request;
        // The configuration flag chooses GET or POST; both requests carry the same tag and
        // parameters and share the callback below.
        if (ConfigureUtils.WeChatMethodGet) {
            GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT);
            getRequest.tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT);
            getRequest.params(map);
            request = getRequest;
        } else {
            PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT);
            postRequest.tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT);
            // Sends the parameters as an ordinary form body rather than multipart.
            postRequest.isMultipart(false);
            postRequest.params(map);
            request = postRequest;
        }
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog that onStart opened; onError does the same.
                WaitDialog.dismiss();
                String body = response.body();
                Log.e("==", "onSuccess: 微信下单返回的数据 = " + body);

                // The WeChat app is checked only after the order reply arrives, so an order may
                // already exist on the server when this message appears.
                if(!WebChatUtils.isWeixinAvilible(MoneyRechargeWayProxyActivity.this)){
                    MessageDialog.show(MoneyRechargeWayProxyActivity.this,"","您未安装微信app，请先安装再进行支付");
                    return;
                }

                if (StringUtils.isEmpty(body)) {
                    MessageDialog.show(MoneyRechargeWayProxyActivity.this, "", "下单失败，请联系相关人员");
                    return;
                }
                NetWorkApiBean netWorkApiBean = JSONObject.parseObject(body, new TypeReference<NetWorkApiBean>() {
                });
                // Only result code 1001 leads to payment; any other code shows the server's
                // message or a generic retry text.
                if (netWorkApiBean.Result.getCode() == 1001) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(netWorkApiBean.getContent());
                        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                        // Type and amount are kept on the application object, which outlives this
                        // activity. amount here is the value parsed from the label.
                        application.setWechatResultType(paysources);
                        application.setWechatAmount(amount + "");
                        PayReq req = new PayReq();

                        // Each key must be present; getString throws JSONException when one is
                        // missing, and the catch below only prints the trace, so the user sees no
                        // dialog.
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
                } else {
                    String msg = netWorkApiBean.getResult().getMsg();
                    if (!StringUtils.isEmpty(msg)) {
                        MessageDialog.show(MoneyRechargeWayProxyActivity.this, "", msg + "");

                    } else {
                        MessageDialog.show(MoneyRechargeWayProxyActivity.this, "", "下单失败，请重试");

                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MoneyRechargeWayProxyActivity.this, "", "\n网络不佳，下单失败");

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Opens the wait dialog before the request starts; onSuccess and onError close it.
                WaitDialog.show(MoneyRechargeWayProxyActivity.this, "获取订单信息中");
            }
        });
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * PayTask.payV2 blocks until the user leaves the Alipay screen, so it must run off the main
     * thread; true lets the SDK show its own loading indicator. The result map is posted to
     * mPayHandler with SDK_PAY_FLAG.
     */
    public void payV2(final String payStr) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MoneyRechargeWayProxyActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the event is still passed to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The reply body is used unchanged as the Alipay order string; there is no status check before
     * payV2.
     */
    private void getOrderInfo(final String mobilePhone, final String tempId) {
        Map map = new HashMap();
        map.put("mobilePhone", mobilePhone);
        // The server key is spelled "tempID" here, unlike the camel-case extra name.
        map.put("tempID", tempId);
        OkGo.<String>post(UrlUtils.ALIPAYAliOrganApply)
                .tag(UrlUtils.ALIPAYAliOrganApply)
                .isMultipart(false)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        payV2(body);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(MoneyRechargeWayProxyActivity.this, "", "\n网络不佳,下单失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MoneyRechargeWayProxyActivity.this, "下单中");
                    }
                });
    }

    /**
     * Runs on the main thread and turns the Alipay result map into either the success dialog or a
     * toast.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" counts as success; any other status falls to the
                    // toast branch.
                    if (resultStatus.equals("9000")) {
                        //支付成功回调
                        mShowProxyRegisterDialogBuilder = new ShowProxyRegisterDialog.Builder(MoneyRechargeWayProxyActivity.this, 0);
                        showProxyRegisterDialog = mShowProxyRegisterDialogBuilder.create();
                        mShowProxyRegisterDialogBuilder.getTvAmount().setText("您已成功支付" + amount + "元");
                        mShowProxyRegisterDialogBuilder.getTvUserName().setText("用户名：" + mobilePhone);
                        mShowProxyRegisterDialogBuilder.getTvPw().setText("密码：" + pw);
                        mShowProxyRegisterDialogBuilder.getMsg1().setText("1、赠送您的"+pellet+"粒转换豆已存至您的账户；");
                        showProxyRegisterDialog.show();
                    } else {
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
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the activity's window goes away avoids a leaked window;
        // setting the field to null drops the reference.
        if (showProxyRegisterDialog != null) {
            showProxyRegisterDialog.dismiss();
            showProxyRegisterDialog = null;
        }
    }
}
