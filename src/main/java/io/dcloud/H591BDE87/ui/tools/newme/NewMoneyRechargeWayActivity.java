/*
 * Shows the screen that pays cash for beans. onCreate reads the bean amount, pay type and rate
 * from the intent and works out the money to pay. For a logged-in user it also asks for the
 * recharge history, which may swap in a first-charge price. Either button, or auto-ordering at
 * startup, calls appRechargeConverBean, which signs the order fields and posts them. An OK reply
 * carries an order string that payV2 hands to the Alipay PayTask on a worker thread, and the
 * result comes back through mPayHandler on the main thread to open NewMoneyRechargeResultActivity.
 * The fields amount, payType and money are written in onCreate and the click handlers, and read by
 * the request and result code.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.newme.NewRechargeRecordBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.AliPayApiTools;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

// 确认付款
public class NewMoneyRechargeWayActivity extends NormalActivity {

    /**
     * Message.what value that marks a pay result from payV2's worker thread; PayHandler acts only
     * on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String TAG = this.getClass().getName();
    @BindView(R.id.et_money_recharge_phone)
    TextView etMoneyRechargePhone;
    @BindView(R.id.btn_money_recharge_alipay)
    Button btnMoneyRechargeAlipay;
    @BindView(R.id.tv_money_recharge_amount)
    TextView tvMoneyRechargeAmount;
    @BindView(R.id.btn_money_recharge_wechat)
    Button btnMoneyRechargeWechat;
    /**
     * Made as a field while the activity is built on the main thread, so this Handler binds to the
     * main looper and handleMessage runs there, which lets payV2's worker thread hand back its
     * result for UI work.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * 充值现金豆数量
     */
    private String amount = "0";
    /**
     * 支付类型
     * 0 支付宝
     * 1 微信
     */
    private int payType = 0;
    /**
     * 转化比例
     */
    private double rate = 1;
    /**
     * 付款金额
     */
    private double money = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge_way);
        ButterKnife.bind(this);
        showIvMenu(true, false, "现金充豆", true, this);
        // Alipay button: orders with payType 0 through alipayAutoOder.
        btnMoneyRechargeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayAutoOder();
            }
        });
        btnMoneyRechargeWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored user on each click and needs that object to exist; both the
                // user id and the WeChat open id must be non-empty before any request is sent.
                UserMessAgeBean ub = ((SwapSpaceApplication) getApplication()).imdata.getUserMessAgeBean();
                String id = ub.getId();
                String weChatNumber = ub.getWxOpenId();
                String cellPhone = ub.getCellPhone();
                if (StringUtils.isEmpty(id)) {
                    Toasty.warning(NewMoneyRechargeWayActivity.this, "用户编号为空!").show();
                    return;
                }
                if (StringUtils.isEmpty(weChatNumber)) {
                    Toasty.warning(NewMoneyRechargeWayActivity.this, "微信编号为空!").show();
                    return;
                }
                // payType is stored in the field as 1 and sent as the string "1"; the open id goes
                // into appRechargeConverBean's first slot, which posts it under the aliUserId key.
                payType = 1;
                String amount = tvMoneyRechargeAmount.getText().toString().trim();
                // Sends the field amount taken from the intent, not the price shown on screen.
                appRechargeConverBean(weChatNumber, NewMoneyRechargeWayActivity.this.amount, cellPhone, id, payType + "");
            }
        });
        Bundle bundle = getIntent().getExtras();
        // A missing extra leaves amount null; amount + "" below then gives "null", which
        // BigDecimal rejects with NumberFormatException, so the caller must pass a decimal string,
        // and getExtras() must not be null.
        amount = bundle.getString("money_recharge_beans_amount");
        // Defaults to 0 and is overwritten by whichever pay button is pressed.
        payType = bundle.getInt("money_recharge_beans_pay_type", 0);
        rate = bundle.getDouble("rate", 1);
        // The rate goes through its string form so BigDecimal holds the printed decimal; e.g. rate
        // 0.1 and amount "105" give 10.5, scaled half-up to 10.50, so money is 10.5 and the label
        // shows ¥10.5.
        BigDecimal bdRate = new BigDecimal(rate + "");
        BigDecimal bdAmount = bdRate.multiply(new BigDecimal(amount + ""));
        money = bdAmount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The price label and the history lookup need a logged-in user with a stored user object;
        // otherwise the label keeps its layout text.
        if (((SwapSpaceApplication) getApplicationContext()).imdata.getIsLogin()) {
            UserMessAgeBean ub = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
            if (ub != null) {
                tvMoneyRechargeAmount.setText("¥" + money);
                // This label is set before the history request goes out, so a first-charge price
                // from the reply always replaces it.
                getRechargeList(ub.getCustomerCode() + "");
            }
        }
        // The WeChat API is created and registered with the same app id on every onCreate.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID");
        api.registerApp("WX_APP_ID");
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (ConfigureUtils.isOpenWeChatPay) {
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        } else {
            btnMoneyRechargeWechat.setVisibility(View.INVISIBLE);
        }
        // With auto-ordering on, an Alipay order starts at once whether or not the login check
        // above passed; alipayAutoOder still needs a stored user object.
        if (ConfigureUtils.isAutoPlaceAnOrder) {
            alipayAutoOder();
        }
    }

    /**
     * 查询充值记录，无记录时显示首充金额
     */
    private void getRechargeList(String customerCode) {
        //初始化参数
        Map<String, String> params = new HashMap<>();
        // Asks for the first page of up to ten records; only whether the list is empty is used.
        params.put("customerCode", customerCode);
        params.put("limit", String.valueOf(10));
        params.put("offset", String.valueOf(1));
        // The sign covers the three fields present now; "sign" is added after, so it never covers
        // itself.
        String sign = ApiSign.getSign(params, "API_SIGN_KEY");
        params.put("sign", sign);
        String jsonStr = JSON.toJSONString(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // The same map goes both as request params and as the JSON body.
        PostRequest<String> request =
                OkGo.<String>post(UrlUtils.API_CUSCONVERBEANITEM_GETRECHARGELIST)
                        .params(params)
                        .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is dismissed first on both outcomes.
                WaitDialog.dismiss();
                // A body that is not JSON, or is empty, leaves rrb null, and the response is then
                // ignored.
                NewRechargeRecordBean rrb = JSON.parseObject(response.body(), NewRechargeRecordBean.class);
                if (rrb == null) {
                    return;
                }
                String status = rrb.getStatus();
                String msg = rrb.getMessage();
                // Only "OK" and "ERROR" are handled, and status must be non-null; any other value
                // leaves the screen unchanged.
                if (status.equals("OK")) {
                    if (rrb != null) {
                        // No earlier recharge means the first-charge price: money × 0.3 rounded
                        // half-up to cents, e.g. 10.5 gives 3.150, shown as ¥3.15.
                        if (rrb.getRows().size() < 1) {
                            BigDecimal bd = new BigDecimal(String.valueOf(money));
                            String text = "¥" + bd.multiply(new BigDecimal("0.3")).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                            tvMoneyRechargeAmount.setText(text);
                        }
                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(NewMoneyRechargeWayActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any request failure is reported as a timeout message.
                MessageDialog.show(NewMoneyRechargeWayActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the wait dialog before the request goes out; onSuccess and onError both
                // dismiss it.
                WaitDialog.show(NewMoneyRechargeWayActivity.this, "加载中...");

            }
        });
    }

    /**
     * 自动下单
     */
    private void alipayAutoOder() {
        // Needs a stored user object; here the customer code, not the id checked by the WeChat
        // button, is sent as the user's code.
        UserMessAgeBean ub = ((SwapSpaceApplication) getApplication()).imdata.getUserMessAgeBean();
        String id = ub.getCustomerCode();
        String AliUserId = ub.getAliUserId();
        String cellPhone = ub.getCellPhone();
        if (StringUtils.isEmpty(id)) {
            Toasty.warning(NewMoneyRechargeWayActivity.this, "用户编号为空!").show();
            return;
        }
        // An empty Alipay user id is allowed: appRechargeConverBean then leaves the aliUserId key
        // out.
        payType = 0;
        appRechargeConverBean(AliUserId, amount, cellPhone, id, payType + "");
    }

    @Override
    public void intoMain() {
        gotoActivity(NewMoneyRechargeWayActivity.this, MainActivity.class);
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

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 充值(现金豆)
     */
    private void appRechargeConverBean(String weChatNumber, String amount, String cellPhone, String customerCode, String payType) {
        //初始化参数
        Map<String, String> params = new HashMap<>();
        // The first argument goes under aliUserId for either pay type, and only when non-empty, so
        // the key may be absent from both the sign and the body.
        if (!StringUtils.isEmpty(weChatNumber)) {
            params.put("aliUserId", weChatNumber);
        }
        params.put("beanNum", amount);
        params.put("cellPhone", cellPhone);
        params.put("customerCode", customerCode);
        params.put("payMethod", payType);
        // Signed once all order fields are in and before "sign" is added; a field added after this
        // line would not be covered.
        String sign = ApiSign.getSign(params, "API_SIGN_KEY");
        params.put("sign", sign);
        String jsonStr = JSON.toJSONString(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        PostRequest<String> request =
                OkGo.<String>post(UrlUtils.API_CUSCONVERBEANITEMAPPRECHARGECONVERBEAN)
                        .params(params)
                        .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The reply must be JSON with a status; on OK its message field is the order
                // string passed to payV2.
                NetJavaApi3 nj = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = nj.getStatus();
                String msg = nj.getMessage();
                if (status.equals("OK")) {
                    ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                    // Without the Alipay app the user only gets an install message and payV2 is
                    // not called.
                    if (AliPayApiTools.checkAliPayInstalled(NewMoneyRechargeWayActivity.this)) {
                        payV2(msg);
                    } else {
                        MessageDialog.show(NewMoneyRechargeWayActivity.this, "", "\n您的手机上未安装支付宝app,\n请先安装后再支付");
                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(NewMoneyRechargeWayActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(NewMoneyRechargeWayActivity.this, "", "\n网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(NewMoneyRechargeWayActivity.this, "加载中...");

            }
        });
    }

    private IWXAPI api;

    /**
     * Asks the merchant URL for WeChat order info by GET or POST, as
     * ConfigureUtils.WeChatMethodGet says; exactly one of the two request variables is built and
     * run.
     */
    private void getOrderInfoWx(String CustomerSysNo, String paysource, String pointype, String beanAmount) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerSysNo", CustomerSysNo);
        params.put("paysource", paysource);
        params.put("pointpype", pointype);
        params.put("beanAmount", beanAmount);
        // Common parameters from getParameterData2 are merged in before signing, so the sign
        // covers them too.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("sign", SingUtils.getSing(params, NewMoneyRechargeWayActivity.this));
        GetRequest<String> getRequest = null;
        PostRequest<String> postRequest = null;
        if (ConfigureUtils.WeChatMethodGet) {
            getRequest =
                    OkGo.<String>get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                            .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                            .params(params);
        } else {
            postRequest =
                    OkGo.<String>post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                            .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                            .isMultipart(false)
                            .params(params);
        }
        // getRequest is non-null exactly when the GET branch ran; otherwise postRequest was built.
        if (getRequest != null) {
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    WaitDialog.dismiss();
                    String body = response.body();
                    // The WeChat app check comes before the body check, so a missing app is
                    // reported even when the reply is empty.
                    boolean isHaveWeChat = WebChatUtils.isWeixinAvilible(NewMoneyRechargeWayActivity.this);
                    if (!isHaveWeChat) {
                        MessageDialog.show(NewMoneyRechargeWayActivity.this, "", "您未安装微信app，请先安装再进行支付");
                        return;
                    }
                    if (StringUtils.isEmpty(body)) {
                        MessageDialog.show(NewMoneyRechargeWayActivity.this, "", "下单失败，请联系相关人员");
                        return;
                    }
                    NetWorkApiBean networkBean = JSONObject.parseObject(body, new TypeReference<NetWorkApiBean>() {
                    });
                }

                @Override
                public void onError(Response<String> response) {
                    WaitDialog.dismiss();
                    MessageDialog.show(NewMoneyRechargeWayActivity.this, "", "网络不佳，下单失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(NewMoneyRechargeWayActivity.this, "获取订单信息中");
                }
            });
        } else {
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    WaitDialog.dismiss();
                    String body = response.body();
                    // Same handling as the GET branch above.
                    boolean isHaveWeChat = WebChatUtils.isWeixinAvilible(NewMoneyRechargeWayActivity.this);
                    if (!isHaveWeChat) {
                        MessageDialog.show(NewMoneyRechargeWayActivity.this, "", "您未安装微信app，请先安装再进行支付");
                        return;
                    }
                    if (StringUtils.isEmpty(body)) {
                        MessageDialog.show(NewMoneyRechargeWayActivity.this, "", "下单失败，请联系相关人员");
                        return;
                    }
                    NetWorkApiBean networkBean = JSONObject.parseObject(body, new TypeReference<NetWorkApiBean>() {
                    });
                }

                @Override
                public void onError(Response<String> response) {
                    WaitDialog.dismiss();
                    MessageDialog.show(NewMoneyRechargeWayActivity.this, "", "网络不佳，下单失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(NewMoneyRechargeWayActivity.this, "获取订单信息中");
                }
            });
        }
    }

    /**
     * PayTask.payV2 returns its result map only after the payment ends, so it runs on a new
     * thread; the map goes to mPayHandler, which picks it up on the main thread.
     */
    public void payV2(final String payStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(NewMoneyRechargeWayActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Tagged with SDK_PAY_FLAG so handleMessage can tell it apart.
                mPayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Key code 4 is KEYCODE_BACK: the activity finishes, and the event still goes on to
            // super.onKeyDown.
            case 4:
                finish();
                break;

            default:

                break;

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * An inner, non-static handler, so it holds the activity and can open the result screen from
     * handleMessage.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast relies on obj being the Map<String, String> that payV2's worker
                    // thread put there.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Bundle bundle = new Bundle();
                    // The result screen gets the SDK status code and the rounded payment money,
                    // not the bean count, under money_recharge_beans_amount.
                    bundle.putString("money_recharge_beans_result", resultStatus);
                    bundle.putString("money_recharge_beans_amount", money + "");
                    // The result screen opens for any status value.
                    gotoActivity(NewMoneyRechargeWayActivity.this, NewMoneyRechargeResultActivity.class, bundle);
                    break;
                }
                default:
                    break;
            }
        }
    }

}
