/*
 * Runs a phone-number registration screen in two steps: getting an SMS code, then submitting
 * phone, code and password. Tapping the send button checks the number and opens a captcha dialog.
 * The captcha's success event passes a token to getMsgAuthCode, and an OK reply starts a
 * one-second Timer whose ticks reach SendHandler on the UI thread to count the button down and
 * re-enable it at zero. The next button checks every field and then calls pwdRegisterLogin, which
 * on success sets a result code and finishes. The phone field, countdownTimer and CURR_COUNT are
 * shared between these paths, and every close path cancels the timer before finishing.
 */
package io.dcloud.H591BDE87.ui.register.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.welcom.UserAgreementActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.dx.Profiles;
import io.dcloud.H591BDE87.view.dx.CaptchaDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 注册(账号/密码)
 */
public class RegisterOneNewActivity extends NormalActivity implements View.OnClickListener {
    /**
     * ButterKnife fills these view fields in the bind call in onCreate, so they stay null until
     * after setContentView and bind have run.
     */
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;
    @BindView(R.id.btn_register_next)
    Button btn_register_next;
    @BindView(R.id.et_register_verification_code)
    EditText et_register_verification_code;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    /**
     * onClick checks the two password fields separately and then requires that they match before
     * anything is submitted.
     */
    @BindView(R.id.et_register_three_pw)
    EditText etRegisterThreePw;//输入密码1
    @BindView(R.id.et_register_three_pw1)
    EditText etRegisterThreePw1;//输入密码2

    //是否同意隐私政策
    @BindView(R.id.chec_login_sure)
    CheckBox checkSure;

    /**
     * 获取验证码的 参数
     */
    private String phone = "";//获取验证码所需的手机号码
    //获取验证码需要的倒计时变量, 默认60(s)
    private Timer countdownTimer = null;
    /**
     * Seconds left on the resend countdown. startCountdown resets it to 60, and the Timer thread
     * lowers it once per tick, sending the value from before the decrement.
     */
    private int CURR_COUNT = 60;
    /**
     * Built when the activity is constructed on the main thread, so messages from the Timer's
     * background thread are handled on the UI thread, where the button may be changed.
     */
    private final SendHandler handler = new RegisterOneNewActivity.SendHandler(this);

    /**
     * 开始获取验证码倒计时
     */
    public void startCountdown() {
        // A Timer is created only when none exists. The handler cancels the timer and nulls this
        // field at zero, and a cancelled java.util.Timer rejects further schedule calls.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // Resetting before scheduling makes every successful send count down from 60 again.
        CURR_COUNT = 60;
        // With delay 0 and period 1000 ms, the first tick fires at once carrying 60, then one tick
        // per second follows. The 61st tick carries 0, which makes the handler stop the timer
        // about 60 s after the send.
        countdownTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        // Message.what holds the remaining seconds. The postfix decrement sends
                        // 60, 59, … 0 while the field moves one lower each time.
                        message.what = CURR_COUNT--;
                        handler.sendMessage(message);
                    }
                }, 0, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //0.设置标题为一体标题
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        //1.设置跟布局
        setContentView(R.layout.activity_register_one_new);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        //2.显示菜单键
        showIvMenu(true, false, "注册", true, this);
        // Adds this screen to AppManager's activity list so that backFinish and the back key can
        // close it through AppManager.
        AppManager.getAppManager().addActivity(this);
        initView();
    }

    @Override
    public void intoMain() {
        // Navigation hook from the base activity. It opens MainActivity through gotoActivity.
        gotoActivity(this, MainActivity.class);
    }

    private void initView() {
        // All four clickable views share this activity's onClick, which dispatches on the view id.
        btn_bing_send.setOnClickListener(this);
        btn_register_next.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        // Stops the countdown before closing, so no later ticks are scheduled for a finished
        // screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        AppManager.getAppManager().finishActivity(this);
    }

    //添加dx验证码事件回调
    public void showDialog() {
        // Main-looper handler that is used only to delay dismissing the dialog in the passByServer
        // case.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // A fresh captcha dialog and listener are built on every tap of the send button, so
        // passByServer starts out false for each dialog.
        CaptchaDialog mCaptDialog = new CaptchaDialog(this);
        mCaptDialog.setListener(new DXCaptchaListener() {
            // Set when this dialog reports passByServer. After that, the success event dismisses
            // the dialog after 800 ms instead of at once.
            boolean passByServer;

            @Override
            public void handleEvent(WebView webView, String event, Map<String, String> arg) {
                Log.e("handleEvent", "dxCaptchaEvent:" + event);
                // Events not listed here fall through the switch with no effect. onCaptchaJsLoaded
                // is matched but does nothing.
                switch (event) {
                    case "passByServer":
                        passByServer = true;
                        break;

                    case "success":
                        //验证通过, 用token获取短信验证码
                        String dxCaptchaToken = arg.get("token");
                        // Reads the phone field again here without trimming and stores it in the
                        // shared phone field. It does not reuse the trimmed value that onClick
                        // checked.
                        phone = etRegisterPhone.getText().toString();
                        // Asks for the SMS code with the captcha token. Only an OK reply to that
                        // call starts the countdown.
                        getMsgAuthCode(phone, "1", dxCaptchaToken);

                        if (passByServer) {
                            // The 800 ms delay runs on the main looper. Without passByServer, the
                            // dialog is dismissed at once.
                            mainHandler.postDelayed(mCaptDialog::dismiss, 800);
                        } else {
                            mCaptDialog.dismiss();
                        }
                        break;

                    case "onCaptchaJsLoaded":
                        break;

                    case "onCaptchaJsLoadFail":
                        //验证码js加载失败
                        Toast.makeText(getApplicationContext(), "检测到验证码加载错误，请点击重试", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
        // Every dismissal re-enables the send button, whether after success or a cancel. When the
        // SMS request then succeeds, the first countdown tick disables the button again.
        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //验证弹窗关闭后重新启用获取验证码按钮
                btn_bing_send.setEnabled(true);
            }
        });
        // Profiles.getDefaultProfile() and -1 are passed to init before the dialog is shown. The
        // show call is skipped if the dialog is already showing.
        mCaptDialog.init(Profiles.getDefaultProfile(), -1);
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }

    /**
     * 获取短信验证码接口(网关)
     */
    private void getMsgAuthCode(String cellPhone, String type, String token) {
        // The request body is the gateway's common fields, plus a nested data object, plus a sign
        // computed over that combined map.
        Map<String, Object> map = new HashMap<>();
        //公共数据
        Map<String, Object> mapGw = getGatewayCommanParameter();
        // The common fields go in first, so the business data and the sign added afterwards sit
        // beside them in the same map.
        map.putAll(mapGw);

        //业务参数
        JSONObject mapData = new JSONObject();
        //输入的手机号码
        mapData.put("messageSource", "3");
        // The data object carries the message source, the phone and the captcha token, with a
        // fixed authCodeType. The type argument of this method is not written into the body.
        mapData.put("phone", cellPhone);
        //dx验证码token
        mapData.put("token", token);
        //短信验证码类型
        mapData.put("authCodeType", "2");

        // data is stored as a fastjson JSONObject, so it stays a nested object inside the map that
        // is signed and serialized.
        map.put("data", mapData);

        //4.对象签名 (重要的)
        int gateWayPar = 1;
        // The sign is computed last because getSignAll receives the map as it stands at this
        // point. Any key added after this line would be left out of the sign input.
        map.put("sign", ApiSignGateway.getSignAll(map, this, gateWayPar, ""));

        //2.发起网络请求
        String url = UrlUtils.gateway_getMsgAuthCode;
        // Gateway calls carry a sys-id header. The non-gateway calls further down do not set it.
        PostRequest<String> postObject =
                OkGo.<String>post(url)
                        .headers("sys-id", "2009");

        // mapToBody, from the base activity, turns the signed map into the POST body.
        postObject.upRequestBody(mapToBody(map))
                .execute(
                        new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                // Unlike the other requests, this one shows no wait dialog, so the
                                // overridden start and finish only call super.
                                super.onStart(request);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }

                            /**响应成功*/
                            @Override
                            public void onSuccess(Response<String> response) {

                                //解析数据
                                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                //请求是否成功
                                int code = gatewayReturnBean.getCode();
                                String message = gatewayReturnBean.getMessage();
                                // The reply is checked on two levels. Code 2000 means the gateway
                                // accepted the call, and status OK then means the SMS went out. A
                                // 2000 with any other status shows the message in a dialog, and
                                // any other code is toasted.
                                if (code == 2000) {

                                    String status = gatewayReturnBean.getStatus();
                                    if (status.equals("OK")) {
                                        //开始倒计计时
                                        startCountdown();
                                        Toasty.normal(RegisterOneNewActivity.this, "发送成功").show();

                                    } else {
                                        //提示获取失败原因
                                        MessageDialog.show(RegisterOneNewActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                                    }
                                } else {
                                    // Appending an empty string makes a null message show as the
                                    // text "null" instead of throwing.
                                    Toasty.normal(RegisterOneNewActivity.this, message + "").show();
                                }
                            }

                            /**响应失败*/
                            @Override
                            public void onError(Response<String> response) {
                                //网络不佳
                                Toasty.normal(RegisterOneNewActivity.this, "网络不佳").show();
                            }
                        });
    }

    /**
     * =======================验证码获取=================================
     */
    private void getNewCode(String cellPhone, String type, String token) {
        //1.设置网络请求参数
        Map map = new HashMap();
        // A signed GET with query parameters to a non-gateway endpoint. ApiSign signs the three
        // fields, and the sign is then added as a fourth parameter.
        map.put("cellPhone", cellPhone);
        map.put("token", token);
        map.put("type", type);
        //4.对象签名 (重要的)
        map.put("sign", ApiSign.getSign(map, "API_SIGN_KEY_PLACEHOLDER"));
        //2.发起网络请求
        String url = UrlUtils.API_NEWCUSTOMER_GETMSAUTHCODE;
        GetRequest<String> stringGetRequest = OkGo.<String>get(url);
        // params(map) sends the map entries as query parameters, sign included.
        stringGetRequest.params(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens here and is dismissed in onSuccess or onError, not in
                // onFinish.
                WaitDialog.show(RegisterOneNewActivity.this, "正在获取验证码...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                //结束等待
                WaitDialog.dismiss();
                //解析数据
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();

                // Only OK starts the countdown. ERROR shows the server message, and any other
                // status changes nothing on screen.
                if (status.equals("OK")) {
                    //开始倒计计时
                    startCountdown();
                    Toasty.normal(RegisterOneNewActivity.this, "发送成功").show();
                } else {
                    if (status.equals("ERROR")) {
                        MessageDialog.show(RegisterOneNewActivity.this, "", "\n" + message);
                    }
                }
            }

            // A transport failure closes the wait dialog and shows a fixed network message.
            @Override
            public void onError(Response<String> response) {
                //结束等待
                WaitDialog.dismiss();
                //提示失败信息
                MessageDialog.show(RegisterOneNewActivity.this, "", "\n网络不佳");
            }
        });
    }

    /**
     * 通过验证码注册登录接口(网关)
     */
    private void pwdRegisterLogin(String cellPhone, String password, String msgAuthCode) {
        // Uses the same gateway envelope as getMsgAuthCode: common fields, a nested data object
        // with phone, SMS code, password and a fixed params value, then a sign over the whole map.
        Map<String, Object> map = new HashMap<>();
        //公共数据
        Map<String, Object> mapGw = getGatewayCommanParameter();
        map.putAll(mapGw);

        //业务参数
        JSONObject mapData = new JSONObject();
        //输入的手机号码
        mapData.put("cellPhone", cellPhone);
        //短信验证码
        mapData.put("msgAuthCode", msgAuthCode);
        //登录码
        mapData.put("password", password);
        mapData.put("params", "FC100000096578005");

        map.put("data", mapData);

        //4.对象签名 (重要的)
        int gateWayPar = 1;
        // As in getMsgAuthCode, the sign must stay the last key added, because it is computed from
        // the map at this point.
        map.put("sign", ApiSignGateway.getSignAll(map, this, gateWayPar, ""));

        //2.发起网络请求
        String url = UrlUtils.gateway_pwdRegisterLogin;
        PostRequest<String> postObject =
                OkGo.<String>post(url)
                        .headers("sys-id", "2009");

        // Posted with the sys-id header, under the same reply rules as the SMS request.
        postObject.upRequestBody(mapToBody(map))
                .execute(
                        new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                //菊花加载框
                                WaitDialog.show(RegisterOneNewActivity.this, "提交中");
                            }

                            @Override
                            public void onFinish() {
                                // The wait dialog is also dismissed in onSuccess and onError.
                                // Every ending path therefore closes it, even when onSuccess
                                // throws.
                                super.onFinish();
                                //关闭菊花
                                WaitDialog.dismiss();
                            }

                            /**响应成功*/
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Any exception during parsing or display is caught and dropped,
                                // for example a body that is not the expected JSON or a null
                                // status. The user then sees no message, though onFinish still
                                // closes the wait dialog.
                                try {
                                    //关闭菊花
                                    WaitDialog.dismiss();
                                    //解析数据
                                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                    //请求是否成功
                                    int code = gatewayReturnBean.getCode();
                                    String message = gatewayReturnBean.getMessage();
                                    // Same two-level check as the SMS request: code 2000 from the
                                    // gateway, then status OK for the registration itself.
                                    if (code == 2000) {
                                        String status = gatewayReturnBean.getStatus();
                                        if (status.equals("OK")) {
                                            SwapSpaceApplication application = ((SwapSpaceApplication) getApplicationContext());
                                            // Confirming closes the dialog, sets result code 10039
                                            // and finishes, so the activity that started this one
                                            // can tell a completed registration apart from a plain
                                            // back.
                                            SelectDialog.show(RegisterOneNewActivity.this, "", "\n注册成功", "确认",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface di, int i) {
                                                            di.dismiss();

                                                            setResult(10039);
                                                            finish();
                                                        }
                                                    }, "null", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface di, int i) {
                                                            //取消...
                                                        }
                                                    });
                                        } else {
                                            // A 2000 reply whose status is not OK shows the server
                                            // message in a titled dialog instead of a toast.
                                            MessageDialog.show(RegisterOneNewActivity.this, "登录提示", gatewayReturnBean.getMessage());
                                        }
                                    } else {
                                        // A code other than 2000 is only toasted. A null message
                                        // appears as "null".
                                        Toasty.normal(RegisterOneNewActivity.this, message + "").show();
                                    }
                                } catch (Exception e) {

                                }

                            }

                            /**响应失败*/
                            @Override
                            public void onError(Response<String> response) {
                                //结束等待
                                WaitDialog.dismiss();
                                //网络不佳
                                Toasty.normal(RegisterOneNewActivity.this, "网络不佳").show();
                            }
                        });
    }

    /**
     * 新用户注册
     */
    private void newRegister(String phoneNumber, String password, String authCode) {
        //1.设置网络请求参数
        TreeMap map = new TreeMap();
        // TreeMap keeps the keys sorted, so ApiSign sees authCode, cellPhone, password in that
        // order, and the sign key added next falls after them. The + "" turns a null argument into
        // the text "null".
        map.put("authCode", authCode + "");
        map.put("cellPhone", phoneNumber + "");
        map.put("password", password + "");
        //4.对象签名 (重要的)
        map.put("sign", ApiSign.getSign(map, "API_SIGN_KEY_PLACEHOLDER"));

        //map转json
        String json = JSON.toJSONString(map);
        //map 转Body
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        //2.发起网络请求
        String url = UrlUtils.API_NEWCUSTOMER_APPREGISTER;
        // The JSON body is posted directly, with no gateway envelope or sys-id header.
        OkGo.<String>post(url).upRequestBody(body).execute(
                new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        //菊花加载框
                        WaitDialog.show(RegisterOneNewActivity.this, "注册中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        //结束加载
                        WaitDialog.dismiss();
                        //解析数据
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // A null status would throw in the equals checks below. Nothing in this
                        // callback catches that.
                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        // 弹框验证
                        if (status.equals("OK")) {//请求成功

                            SwapSpaceApplication application = ((SwapSpaceApplication) getApplicationContext());
                            // Same success dialog as pwdRegisterLogin. Confirming sets result
                            // 10039 and finishes.
                            SelectDialog.show(RegisterOneNewActivity.this, "", "\n注册成功", "确认",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int i) {
                                            di.dismiss();

                                            setResult(10039);
                                            finish();
                                        }
                                    }, "null", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int i) {
                                            //取消...
                                        }
                                    });
                            // Returning here keeps the ERROR branch below from running after a
                            // success. Statuses other than OK and ERROR show nothing.
                            return;
                        }
                        if (status.equals("ERROR")) {
                            MessageDialog.show(RegisterOneNewActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        //结束加载
                        WaitDialog.dismiss();
                        //提示失败信息
                        MessageDialog.show(RegisterOneNewActivity.this, "", "\n网络不佳");
                    }
                }
        );
    }

    /**
     * 菜单 返回键
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press of back calls the no-argument finishActivity and does not cancel the
        // countdown, unlike onKeyDown, which cancels the timer and passes this activity. The event
        // still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity();
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Each button re-reads its fields at click time. Nothing is cached apart from the shared
        // phone field.
        switch (view.getId()) {
            case R.id.btn_bing_send:
                //电话号码
                phone = etRegisterPhone.getText().toString().trim();
                //判断手机号
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(RegisterOneNewActivity.this, "请输入手机号码!").show();
                    return;
                }
                //判断手机号
                if (phone.length() < 11) {
                    // Checks run in order: empty, fewer than 11 characters, then
                    // validatePhoneNumber. The first failure toasts and returns, so "1380013"
                    // stops at the length check.
                    Toasty.warning(RegisterOneNewActivity.this, "手机号码长度不够").show();
                    return;
                }
                // Only when all three checks pass does the captcha dialog open. The SMS request
                // itself waits for the captcha's success event.
                if (CommonUtils.validatePhoneNumber(phone) == false) {
                    Toasty.warning(RegisterOneNewActivity.this, "请输入正确的手机号码").show();
                    return;
                }

                //显示验证弹窗
                showDialog();
                break;
            // Checks the phone as above, then the code, both passwords, that they match, and the
            // agreement box. Each failure toasts and returns early, so only fully valid input
            // reaches the request.
            case R.id.btn_register_next://下一步

                //电话号码
                phone = etRegisterPhone.getText().toString().trim();
                //判断手机号
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(RegisterOneNewActivity.this, "请输入手机号码!").show();
                    return;
                }
                //判断手机号
                if (phone.length() < 11) {
                    Toasty.warning(RegisterOneNewActivity.this, "手机号码长度不够").show();
                    return;
                }
                if (CommonUtils.validatePhoneNumber(phone) == false) {
                    Toasty.warning(RegisterOneNewActivity.this, "请输入正确的手机号码").show();
                    return;
                }

                //验证码
                String verificationCode = et_register_verification_code.getText().toString();
                //判断验证码
                if (StringUtils.isEmpty(verificationCode)) {
                    // The SMS code is not trimmed, and only emptiness is checked. Its length and
                    // format are left to the server.
                    Toasty.warning(RegisterOneNewActivity.this, "请输入短信验证码").show();
                    return;
                }

                //密码
                String password = etRegisterThreePw.getText().toString().trim();
                //密码
                String passwordContinue = etRegisterThreePw1.getText().toString().trim();
                //判断密码
                if (StringUtils.isEmpty(password)) {
                    Toasty.warning(RegisterOneNewActivity.this, "请输入密码").show();
                    return;
                }
                if (StringUtils.isEmpty(passwordContinue)) {
                    Toasty.warning(RegisterOneNewActivity.this, "请输入密码").show();
                    return;
                }

                //密码长度验证
                if (password.length() < 6) {
                    // A password shorter than 6 characters stops here before the format check. For
                    // example, "abc12" (5 characters) is rejected on length.
                    Toasty.warning(RegisterOneNewActivity.this, "密码为6 - 16位").show();
                    return;
                }
                if (passwordContinue.length() < 6) {
                    Toasty.warning(RegisterOneNewActivity.this, "密码为6 - 16位").show();
                    return;
                }
                //密码是字母和数字组合
                if (!CommonUtils.validatePhonePass(password)) {
                    // validatePhonePass runs on each password separately, after both have passed
                    // the length check.
                    Toasty.warning(RegisterOneNewActivity.this, "密码为6 - 16位数字和字母组合").show();
                    return;
                }
                if (!CommonUtils.validatePhonePass(passwordContinue)) {
                    Toasty.warning(RegisterOneNewActivity.this, "密码为6 - 16位数字和字母组合").show();
                    return;
                }

                //两次密码一致的判断
                if (!password.equals(passwordContinue)) {
                    // Both values were trimmed, so inputs that differ only in leading or trailing
                    // spaces count as equal.
                    Toasty.warning(RegisterOneNewActivity.this, "两次设置的密码不一致").show();
                    return;
                }

                //是否同意隐私政策
                if (!checkSure.isChecked()) {
                    // The agreement checkbox is the last gate. After it, pwdRegisterLogin receives
                    // the trimmed phone and password and the raw SMS code.
                    Toasty.info(RegisterOneNewActivity.this, "请同意隐私政策选项").show();
                    return;
                }

                //去注册登录
                pwdRegisterLogin(phone, password, verificationCode);

                break;
            case R.id.tv_call:
                isCallPhone();
                break;
            case R.id.tv_user_agreement://用户协议
                Bundle bundle = new Bundle();
                // The agreement page address is passed under the userUrl key for
                // UserAgreementActivity.
                bundle.putString("userUrl", "https://www.register-app.example/app/userterms.html");
                gotoActivity(RegisterOneNewActivity.this, UserAgreementActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 联系我们:是否打电话
     */
    private void isCallPhone() {
        // The Call button checks CALL_PHONE at runtime on API 23 and above, then either dials or
        // asks for the permission. Below API 23 it dials directly, since permissions there are
        // granted at install time. Cancel does nothing.
        SelectDialog.show(RegisterOneNewActivity.this, "", "\n400-0000000", "呼叫",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            boolean b = PermissionUtils.hasSelfPermissions(RegisterOneNewActivity.this, Manifest.permission.CALL_PHONE);
                            if (b) {

                                useCallPhone("400-0000000");
                            } else {

                                requestPhone();
                            }
                        } else {
                            useCallPhone("400-0000000");
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        //取消..
                    }
                });
    }

    /**
     * 拨打电话
     */
    private void useCallPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in. The user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));

        startActivity(intent);
    }

    /**
     * 拨打电话权限
     */
    private void requestPhone() {
        // Uses the base activity's permission request. Only a grant leads to dialing, and denial
        // or never-ask returns silently.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {

                useCallPhone("400-0000000");
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onNeverAsk() {
            }
        });
    }


    /**
     * 菜单 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels and clears the timer before finishing through AppManager, then still calls
        // super, so the base handling of the key also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
            AppManager.getAppManager().finishActivity(RegisterOneNewActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    //验证码静态Handler
    private static class SendHandler extends Handler {
        /**
         * The weak reference lets the activity be collected while tick messages are still queued.
         * Once it is cleared, handleMessage does nothing.
         */
        private final WeakReference<RegisterOneNewActivity> reference;

        public SendHandler(RegisterOneNewActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterOneNewActivity activity = reference.get();
            if (activity == null) {
                return;
            }
            // 0 is the final tick. Cancelling and nulling the timer here makes the next
            // startCountdown build a new Timer, and the button gets back its label and its enabled
            // state.
            if (msg.what == 0) {
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                    activity.countdownTimer = null;
                }
                activity.btn_bing_send.setText("获取验证码");
                activity.btn_bing_send.setTextColor(activity.getResources().getColor(R.color.login_bt_text));
                activity.btn_bing_send.setEnabled(true);
            } else {
                // Any other value is shown as seconds, so 59 becomes "59s". The button stays
                // disabled, so no second captcha or SMS request can start during the countdown.
                String msgWhat = msg.what + "s";
                activity.btn_bing_send.setText(msgWhat);
                activity.btn_bing_send.setEnabled(false);
                activity.btn_bing_send.setTextColor(activity.getResources().getColor(R.color.login_bt_text));
            }
        }
    }

    /**
     * These base-class hooks have empty bodies on this screen, so those title-bar actions do
     * nothing here.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }
}
