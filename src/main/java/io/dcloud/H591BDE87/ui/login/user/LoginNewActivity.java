/*
 * Runs the login screen, with two modes: account and password, or phone number and SMS code. The
 * two modes share one screen and are switched by toggling two table layouts and the loginTypes
 * flag. A password login and an SMS code request each first pass a captcha dialog, whose success
 * token is forwarded to pwdLogin or getMsgAuthCode; an SMS login goes straight to msgLogin. Both
 * login calls merge the returned ids and the tokens from the response headers into the user bean
 * held by the application, then call getUserCenter. getUserCenter replaces that bean with the full
 * profile and then either opens MainActivity or just finishes. A successful code request starts a
 * one-second Timer whose ticks go through a Handler to count down on the send button.
 */
package io.dcloud.H591BDE87.ui.login.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.password.user.ForgetPasswordOneNewActivity;
import io.dcloud.H591BDE87.ui.register.user.RegisterOneNewActivity;
import io.dcloud.H591BDE87.ui.welcom.UserAgreementActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.dx.Profiles;
import io.dcloud.H591BDE87.view.dx.CaptchaDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * Registers itself as the click listener for every clickable view and as the checked-change
 * listener for the password visibility box, so onClick sends each click on by view id.
 */
public class LoginNewActivity extends NormalActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.chec_login_sure)
    CheckBox checkSure;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox cbLoginPwToggle;
    /**
     * Shown only in SMS mode; tapping it switches back to password mode.
     */
    @BindView(R.id.tv_count_pw)
    TextView tv_count_pw;
    @BindView(R.id.tv_register_count)
    TextView tv_register_count;
    @BindView(R.id.tv_forget_pw)
    TextView tvForgetPw;
    /**
     * Read and trimmed into userName when the login button is pressed in password mode, and
     * prefilled in onActivityResult.
     */
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;

    /**
     * Read in three places: the send-code check, the captcha success callback and msgLogin.
     */
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_verification_code)
    EditText et_login_verification_code;
    @BindView(R.id.tab_username)
    TableRow tab_username;
    @BindView(R.id.tab_password)
    TableRow tab_password;

    @BindView(R.id.tab_phone)
    TableRow tab_phone;
    @BindView(R.id.tab_verification_code)
    TableRow tab_verification_code;
    /**
     * Acts as the send-code button; its label and enabled state are driven by the countdown
     * handler and re-enabled whenever the captcha dialog closes.
     */
    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;
    /**
     * Set from launch extras or from the stored user bean in onActivityResult, then copied into
     * the password field there.
     */
    public String passWords;
    /**
     * Shared by several paths and overwritten by each: the launch extras, the send-code check, SMS
     * login validation, the captcha callback and onActivityResult.
     */
    public String phone;
    public String phoneCode;
    /**
     * Holds the password-mode inputs; tl_username_and_password2 holds the SMS-mode inputs, and
     * exactly one of the two is visible after each mode switch.
     */
    @BindView(R.id.tl_username_and_password)
    TableLayout tl_username_and_password;
    @BindView(R.id.tl_username_and_password2)
    TableLayout tl_username_and_password2;

    @BindView(R.id.tv_message_login)
    TextView tv_message_login;

    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    /**
     * 1 selects password login and 2 selects SMS login; with any other value the login button does
     * nothing past the agreement check.
     */
    int loginTypes = 1;
    int loginType = -1;
    /**
     * Created lazily by startCountdown and cancelled and set to null either when the count reaches
     * 0 or in onDestroy, so a null value means no countdown is running.
     */
    Timer countdownTimer = null;

    /**
     * Resets the count to 60 and schedules a task that fires at once and then every 1000 ms, each
     * run posting the current count and then decrementing it. The button therefore shows 60s, 59s,
     * … 1s, and the tick carrying 0 (the 61st) makes the handler stop the timer.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        CURR_COUNT = 60;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The remaining seconds travel in Message.what; the post-decrement sends the value
                // before it is lowered.
                Message msg = new Message();
                msg.what = CURR_COUNT--;
                // TimerTask.run executes on the Timer's own background thread, so the views are
                // not touched here and the update is handed to the handler instead.
                handler.sendMessage(msg);
            }
        };
        countdownTimer.schedule(task, 0, 1000);
    }

    /**
     * Written by the timer thread and reset to 60 by each call to startCountdown.
     */
    int CURR_COUNT = 60;
    /**
     * Passed unchanged as an extra to the forgot-password screen.
     */
    String payPasswordTypes = "1";

    /**
     * Static and holding the activity only through a WeakReference, so queued countdown messages
     * do not keep a finished activity reachable; every message checks that the activity is still
     * there.
     */
    private static class MySendHander extends Handler {
        WeakReference<LoginNewActivity> weakReference;

        private MySendHander(LoginNewActivity loginActivity) {
            this.weakReference = new WeakReference<>(loginActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference == null) {
                return;
            }
            LoginNewActivity loginActivity = weakReference.get();
            if (loginActivity == null) {
                return;
            }
            // The zero tick ends the countdown: the timer is cancelled and cleared so a later
            // startCountdown builds a new one, and the button is restored and enabled.
            if (msg.what == 0) {
                if (loginActivity.countdownTimer != null) {
                    loginActivity.countdownTimer.cancel();
                    loginActivity.countdownTimer = null;
                }
                loginActivity.btn_bing_send.setText("获取验证码");
                loginActivity.btn_bing_send.setTextColor(loginActivity.getResources().getColor(R.color.login_bt_text));
                loginActivity.btn_bing_send.setEnabled(true);
            } else {
                // Nonzero ticks show the seconds left, for example "42s", and keep the button
                // disabled so no second code can be requested during the countdown.
                String str = msg.what + "s";
                loginActivity.btn_bing_send.setText(str);
                loginActivity.btn_bing_send.setEnabled(false);
                loginActivity.btn_bing_send.setTextColor(loginActivity.getResources().getColor(R.color.login_bt_text));
            }
        }
    }

    /**
     * Created while the activity instance is constructed, so the no-argument Handler constructor
     * binds it to that thread's looper, the main thread, where view updates are allowed.
     */
    private final Handler handler = new MySendHander(LoginNewActivity.this);
    /**
     * Taken from the launch extras or from a later intent in onNewIntent, and forwarded to
     * MainActivity after a successful login when isLoginToMain is set.
     */
    private String personId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        showIvMenu(false, false, "登录",
                true, this);
        // The right title text is hidden and the left one becomes a "cancel" action; its click
        // handler is set further down, after binding.
        getRightTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        getibLeft().setVisibility(View.GONE);
        getRightTv().setText("注册");
        getRightTv().setTextColor(getResources().getColor(R.color.white));
        getLeftTv().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getLeftTv().setVisibility(View.VISIBLE);
        getLeftTv().setText("取消");
        // ButterKnife.bind must follow setContentView so the annotated views can be found, and
        // must precede initListener, which dereferences them.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Prefilled phone and password extras are only read when "search_type" is also present;
        // they fill the phone and passWords fields, not the input boxes.
        if (bundle != null && bundle.containsKey("search_type")) {
            loginType = bundle.getInt("search_type", 0);
            if (bundle != null && bundle.containsKey("i_want_to_beans_phone") && bundle.containsKey("i_want_to_beans_psw")) {
                this.phone = bundle.getString("i_want_to_beans_phone", "");
                this.passWords = bundle.getString("i_want_to_beans_psw", "");
            }
        }
        // Decides, once getUserCenter succeeds, whether to open MainActivity or just close the
        // screen.
        if (bundle != null && bundle.containsKey("isLoginToMain")) {
            isLoginToMain = bundle.getBoolean("isLoginToMain", false);
        }
        if (bundle != null && bundle.containsKey("personId")) {
            this.personId = bundle.getString("personId", "");
        }

        // Cancelling, the back handler below and the back key all report result code 10011 to the
        // caller before closing.
        getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(10011);
                finish();
            }
        });
        initListener();
    }

    @Override
    public void backFinish() {
        setResult(10011);
        finish();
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
    public void intoMain() {

    }

    /**
     * For an activity reused with a new intent, only personId is refreshed; the other extras read
     * in onCreate are not applied again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("personId")) {
            this.personId = bundle.getString("personId", "");
        }
    }

    /**
     * Puts the screen into password mode at start, which matches loginTypes' initial value of 1.
     */
    private void initListener() {
        tl_username_and_password.setVisibility(View.VISIBLE);
        tl_username_and_password2.setVisibility(View.GONE);
        btnLoginLogin.setOnClickListener(this);
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        tvForgetPw.setOnClickListener(this);
        tv_register_count.setOnClickListener(this);
        btn_bing_send.setOnClickListener(this);
        tv_message_login.setOnClickListener(this);
        tv_count_pw.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The phone number is checked in order (empty, fewer than 11 characters, then
            // CommonUtils' pattern) and each failure shows its own warning. No code is requested
            // here: showDialog(false) opens the captcha, and its success callback calls
            // getMsgAuthCode.
            case R.id.btn_bing_send:
                //验证手机号
                phone = et_login_phone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(LoginNewActivity.this, "请输入手机号码!").show();
                    return;
                }
                if (phone.length() < 11) {
                    Toasty.warning(LoginNewActivity.this, "手机号码长度不够").show();
                    return;
                }
                if (!CommonUtils.validatePhoneNumber(phone)) {
                    Toasty.warning(LoginNewActivity.this, "请输入正确的手机号码").show();
                    return;
                }
                showDialog(false);


                break;
            case R.id.tv_register_count://注册
                gotoActivity(LoginNewActivity.this, RegisterOneNewActivity.class, null, true, 10000);
                break;
            case R.id.tv_forget_pw:
                Bundle bundle = new Bundle();
                bundle.putString("payPasswordTypes", payPasswordTypes);
                gotoActivity(this, ForgetPasswordOneNewActivity.class, bundle);
                break;
            case R.id.btn_login_login://登录

                // The privacy agreement box is checked before either login mode, so neither
                // validation nor any network call runs until it is ticked.
                if (!checkSure.isChecked()) {
                    Toasty.info(LoginNewActivity.this, "请同意隐私政策选项").show();
                    return;
                }
                if (loginTypes == 1) {
                    // Stored in fields instead of locals because the captcha callback reads them
                    // later, after the user solves the puzzle.
                    userName = etLoginUsername.getText().toString().trim();
                    passWord = etLoginPassword.getText().toString().trim();

                    if (TextUtils.isEmpty(userName)) {
                        Toasty.info(LoginNewActivity.this, "请输入账号").show();
                        return;
                    } else if (TextUtils.isEmpty(passWord)) {
                        Toasty.info(LoginNewActivity.this, "请输入密码").show();
                        return;
                    } else if (!NetworkUtils.isAvailable(this)) {
                        Toasty.warning(this, "网络连接不可用！").show();
                        return;
                    }
                    // Password login is sent only after the captcha passes; showDialog(true) makes
                    // the success callback call pwdLogin with the captcha token.
                    showDialog(true);

                } else if (loginTypes == 2) {

                    // SMS mode checks the phone the same way as the send-code path, then requires
                    // a non-empty code. No captcha is shown, and msgLogin reads both edit texts
                    // again itself.
                    phone = et_login_phone.getText().toString().trim();
                    phoneCode = et_login_verification_code.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        Toasty.info(LoginNewActivity.this, "请输入手机号").show();
                        return;
                    } else if (phone.length() < 11) {
                        Toasty.warning(LoginNewActivity.this, "手机号码长度不够").show();
                        return;
                    } else if (!CommonUtils.validatePhoneNumber(phone)) {
                        Toasty.warning(LoginNewActivity.this, "请输入正确的手机号码").show();
                        return;
                    } else if (TextUtils.isEmpty(phoneCode)) {
                        Toasty.warning(LoginNewActivity.this, "请输入验证码").show();
                        return;
                    } else {
                        msgLogin();
                    }

                }

                break;
            case R.id.tv_message_login:
                // Switching to SMS mode swaps the visible input table and shows the link back to
                // password mode; the tv_count_pw case below reverses each of these steps.
                loginTypes = 2;
                tl_username_and_password.setVisibility(View.GONE);
                tl_username_and_password2.setVisibility(View.VISIBLE);
                tv_message_login.setVisibility(View.GONE);
                tv_count_pw.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_count_pw:
                loginTypes = 1;
                tl_username_and_password.setVisibility(View.VISIBLE);
                tl_username_and_password2.setVisibility(View.GONE);
                tv_message_login.setVisibility(View.VISIBLE);
                tv_count_pw.setVisibility(View.GONE);
                break;
            case R.id.tv_user_agreement:
                // The agreement page receives the address to show through the "userUrl" extra.
                Bundle bundles = new Bundle();
                bundles.putString("userUrl", "https://wsc.shop.example/app/userterms.html");
                gotoActivity(this, UserAgreementActivity.class, bundles);
                break;
        }
    }

    /**
     * Builds a new captcha dialog on each call, so the listener's passByServer flag starts false
     * for every attempt. isPwdType decides what the success token is used for: true sends it to
     * pwdLogin with the stored credentials, false sends it to getMsgAuthCode for the current phone
     * field.
     */
    public void showDialog(boolean isPwdType) {

//DX图形验证码
        Handler mainHandler = new Handler(Looper.getMainLooper());
        CaptchaDialog mCaptDialog = new CaptchaDialog(this);
        DXCaptchaListener dxCaptchaListener = new DXCaptchaListener() {
            // Set when the captcha reports a "passByServer" event; on the following success the
            // dialog closes 800 ms later instead of at once.
            boolean passByServer = false;

            @Override
            public void handleEvent(WebView webview, String s, Map<String, String> map) {
                // Event names are first mapped to small codes: "success" becomes 1,
                // "onCaptchaJsLoaded" 2, "onCaptchaJsLoadFail" 3, "passByServer" 0, and any other
                // name -1, which the second switch ignores.
                int method = 0;
                Log.e("handleEvent", "dxCaptchaEvent:" + s);
                switch (s) {
                    case "success":
                        method = 1;
                        break;
                    case "onCaptchaJsLoaded":
                        method = 2;
                        break;
                    case "onCaptchaJsLoadFail":
                        method = 3;
                        break;
                    case "passByServer":
                        method = 0;
                        break;
                    default:
                        method = -1;
                }
                switch (method) {
                    case 0:
                        passByServer = true;
                        break;
                    case 1:
                        // The token from the event map is the proof that the gateway receives as
                        // "token" in pwdLogin or getMsgAuthCode.
                        String token = map.get("token");
                        // The phone is read again from the edit text here without trimming, and it
                        // overwrites the trimmed value that the send-code check stored.
                        phone = et_login_phone.getText().toString();
                        if (isPwdType) {
                            pwdLogin(userName, passWord, token);
                        } else {
                            getMsgAuthCode(phone, "2", token);
                        }

// 延时800ms dismiss拼图窗口的原因是给用户一个成功的反馈，否则用户会认为做完拼图后没有任何反应
                        if (passByServer) {
                            mainHandler.postDelayed(mCaptDialog::dismiss, 800);
                        } else {
                            mCaptDialog.dismiss();
                        }
                        break;
                    case 2:
                        break;
                    case 3:
                        // Only a warning is shown; the dialog stays open so the user can retry.
                        Toast.makeText(getApplicationContext(), "检测到验证码加载错误，请点击重试", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
        };
        mCaptDialog.setListener(dxCaptchaListener);
        // Closing the captcha dialog in either mode, whether solved or cancelled, re-enables the
        // send button; the countdown disables it again on its first tick after a successful
        // request.
        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                btn_bing_send.setEnabled(true);
            }
        });
        // init must run before show so the dialog is set up with the default profile; the listener
        // and dismiss handler are attached beforehand so no event is missed.
        mCaptDialog.init(Profiles.getDefaultProfile(), -1);
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }

    }

    private void getNewCode(String cellPhone, String type, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("cellPhone", cellPhone);
        map.put("token", token);
        map.put("type", type);
        String sign = ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_NEWCUSTOMER_GETMSAUTHCODE)
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String result = response.body();
                NetJavaApi3 netJava = JSON.parseObject(result, NetJavaApi3.class);
                String status = netJava.getStatus();
                String message = netJava.getMessage();
                if (status.equals("OK")) {
                    startCountdown();
                    Toasty.normal(LoginNewActivity.this, "发送成功").show();
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(LoginNewActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(LoginNewActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginNewActivity.this, "正在获取验证码...");
            }
        });
    }

    /**
     * Builds the gateway request from the common parameters plus a "data" JSON object holding the
     * credentials and the captcha token, signs the whole map and posts it as the request body. A
     * success then goes on to getUserCenter, which completes the login.
     */
    private void pwdLogin(String cellPhone, String pass, String token) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, String> parametexxx = getGatewayCommanParameter();
        paramMap.putAll(parametexxx);
        JSONObject paramas = new JSONObject();
        paramas.put("cellPhone", cellPhone);
        paramas.put("password", pass);
        paramas.put("token", token);
        paramas.put("params", "FC100000096578005");
        paramMap.put("data", paramas);
        // The signature is computed before "sign" is added, so it covers the common parameters and
        // data but not itself.
        String signXX = ApiSignGateway.getSignAll(paramMap, LoginNewActivity.this, 1, "");
        paramMap.put("sign", signXX);
        OkGo.<String>post(UrlUtils.gateway_pwdLogin).headers("sys-id", "2009").upRequestBody(mapToBody(paramMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                GatewayReturnBean libraryBaseBean = JSON.parseObject(result, GatewayReturnBean.class);
                int code = libraryBaseBean.getCode();
                String message = libraryBaseBean.getMessage();
                // The response is judged on two levels: code other than 2000 shows the message as
                // a toast, and code 2000 with a status other than "OK" shows it in a "login hint"
                // dialog.
                if (code == 2000) {
                    String status = libraryBaseBean.getStatus();
                    if (status.equals("OK")) {
                        String dataString = libraryBaseBean.getData();
                        // An empty data string ends handling without any message to the user.
                        if (StringUtils.isEmpty(dataString)) {
                            return;
                        }
                        //user_code  userToken
                        JSONObject dataObj = null;
                        try {
                            dataObj = JSON.parseObject(dataString);
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                            // The stored user bean is reused when present, so fields the response
                            // does not supply keep their earlier values; a new bean is used only
                            // when none is stored.
                            UserMessAgeBean userMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
                            if(userMessAgeBean==null){
                                userMessAgeBean=new UserMessAgeBean();
                            }
                            String user_code="";
                            if(dataObj!=null&&dataObj.containsKey("user_code")){
                                user_code = dataObj.getString("user_code");
                                // Each value is applied only when non-empty, so a missing
                                // user_code or userToken leaves the bean's earlier value in place.
                                if(!StringUtils.isEmpty(user_code)){
                                    userMessAgeBean.setCustomerCode(user_code);
                                }
                            }
                            if(dataObj!=null&&dataObj.containsKey("userToken")){
                                String userToken = dataObj.getString("userToken");
                                if(!StringUtils.isEmpty(userToken)){
                                    userMessAgeBean.setUserToken(userToken);
                                }
                            }
                            // The access and refresh tokens come from the response headers, not
                            // the body, and likewise replace the stored values only when present.
                            String accessToken = response.headers().get("Authorization-accessToken");
                            String refreshToken = response.headers().get("Authorization-refreshToken");
                            if(!StringUtils.isEmpty(accessToken)){
                                userMessAgeBean.setAuthorizationAccessToken(accessToken);
                            }
                            if(!StringUtils.isEmpty(refreshToken)){
                                userMessAgeBean.setAuthorizationRefreshToken(refreshToken);
                            }
                            // The update flag is set to 2 even when no user_code came back,
                            // although the rest of the sign-in is then skipped.
                            swapSpaceApplication.setMenberUserInfoIsUpdate(2);
                            // Only a non-empty user_code completes the sign-in: for user_code
                            // "123" the push tag is "u123", the analytics profile signs in as
                            // "123", the bean is stored with the logged-in flags, and the profile
                            // is fetched.
                            if (!StringUtils.isEmpty(user_code)) {
                                Set<String> tags = new HashSet<>();
                                tags.add("u" + user_code);
                                swapSpaceApplication.registerTag(tags);
                                MobclickAgent.onProfileSignIn("" + user_code);
                                swapSpaceApplication.imdata.setUserMessAgeBean(userMessAgeBean);
                                swapSpaceApplication.imdata.setIsNoLogin(true);
                                swapSpaceApplication.imdata.setYiChangUser(false);
                                getUserCenter(user_code);
                            }
                        } catch (Exception e) {
                            Log.e("==", "onSuccess: json解析异常");
                            Toasty.error(LoginNewActivity.this, "json解析异常").show();
                            return;
                        }
                    } else {
                        MessageDialog.show(LoginNewActivity.this, "登录提示", libraryBaseBean.getMessage());
                    }
                } else {
                    Toasty.normal(LoginNewActivity.this, message + "").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toasty.normal(LoginNewActivity.this, "网络不佳").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });

    }

    private void login(String cellPhone, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("cellPhone", cellPhone);
        map.put("passWord", password);

        String sign = ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_CUSTOMER_LOGIN)
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String result = response.body();
                NetJavaApi3 netJava = JSON.parseObject(result, NetJavaApi3.class);
                String status = netJava.getStatus();
                String message = netJava.getMessage();
                if (status.equals("OK")) {
                    userMessAgeBean = JSON.parseObject(message, UserMessAgeBean.class);
                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                    if (userMessAgeBean != null) {
                        application.setMenberUserInfoIsUpdate(2);
                        String customerCode = "" + userMessAgeBean.getCustomerCode();
                        if (!StringUtils.isEmpty(customerCode)) {
                            Set<String> tags = new HashSet<>();
                            tags.add("u" + customerCode);
                            application.registerTag(tags);
                            MobclickAgent.onProfileSignIn("" + customerCode);
                            application.imdata.setUserMessAgeBean(userMessAgeBean);
                            application.imdata.setIsNoLogin(true);
                            application.imdata.setYiChangUser(false);
                            getUserCenter(customerCode);

                        }


                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(LoginNewActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(LoginNewActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginNewActivity.this, "登陆中...");
            }
        });
    }


    //手机号登录
    private void msgLogin() {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, String> parametexxx = getGatewayCommanParameter();
        paramMap.putAll(parametexxx);
        JSONObject paramas = new JSONObject();
        paramas.put("cellPhone", et_login_phone.getText().toString());
        paramas.put("msgAuthCode", et_login_verification_code.getText().toString());
        paramas.put("params", "FC100000096578005");
        paramMap.put("data", paramas);
        String signXX = ApiSignGateway.getSignAll(paramMap, LoginNewActivity.this, 1, "");
        paramMap.put("sign", signXX);
        OkGo.<String>post(UrlUtils.gateway_msgLogin).headers("sys-id", "2009").upRequestBody(mapToBody(paramMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                GatewayReturnBean libraryBaseBean = JSON.parseObject(result, GatewayReturnBean.class);
                int code = libraryBaseBean.getCode();
                String message = libraryBaseBean.getMessage();
                if (code == 2000) {
                    String status = libraryBaseBean.getStatus();
                    if (status.equals("OK")) {
                        String dataString = libraryBaseBean.getData();
                        if (StringUtils.isEmpty(dataString)) {
                            return;
                        }
                        //user_code  userToken
                        JSONObject dataObj = null;
                        try {
                            dataObj = JSON.parseObject(dataString);
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                            UserMessAgeBean userMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
                            if(userMessAgeBean==null){
                                userMessAgeBean=new UserMessAgeBean();
                            }
                            String user_code="";
                            if(dataObj!=null&&dataObj.containsKey("user_code")){
                                user_code = dataObj.getString("user_code");
                                if(!StringUtils.isEmpty(user_code)){
                                    userMessAgeBean.setCustomerCode(user_code);
                                }
                            }
                            if(dataObj!=null&&dataObj.containsKey("userToken")){
                                String userToken = dataObj.getString("userToken");
                                if(!StringUtils.isEmpty(userToken)){
                                    userMessAgeBean.setUserToken(userToken);
                                }
                            }
                            String accessToken = response.headers().get("Authorization-accessToken");
                            String refreshToken = response.headers().get("Authorization-refreshToken");
                            if(!StringUtils.isEmpty(accessToken)){
                                userMessAgeBean.setAuthorizationAccessToken(accessToken);
                            }
                            if(!StringUtils.isEmpty(refreshToken)){
                                userMessAgeBean.setAuthorizationRefreshToken(refreshToken);
                            }

                            // Unlike pwdLogin, the tag, the analytics sign-in, storing the bean
                            // and getUserCenter run without checking user_code, so an empty code
                            // yields the tag "u".
                            Set<String> tags = new HashSet<>();
                            tags.add("u" + user_code);
                            swapSpaceApplication.registerTag(tags);
                            MobclickAgent.onProfileSignIn("" + user_code);
                            swapSpaceApplication.setMenberUserInfoIsUpdate(2);
                            swapSpaceApplication.imdata.setUserMessAgeBean(userMessAgeBean);
                            swapSpaceApplication.imdata.setYiChangUser(false);
                            swapSpaceApplication.imdata.setIsNoLogin(true);
                            getUserCenter(user_code);

                        } catch (Exception e) {
                            Log.e("==", "onSuccess: json解析异常");
                            Toasty.error(LoginNewActivity.this, "json解析异常").show();
                            return;
                        }
                    } else {
                        MessageDialog.show(LoginNewActivity.this, "登录提示", libraryBaseBean.getMessage());
                    }
                } else {
                    Toasty.normal(LoginNewActivity.this, message + "").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toasty.normal(LoginNewActivity.this, "网络不佳").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });

    }


    /**
     * Requests an SMS code from the gateway for the given phone, passing the captcha token, with
     * the same common parameters and signing as the login calls. Only a response with code 2000
     * and status "OK" starts the countdown.
     */
    private void getMsgAuthCode(String phone, String authCodeType, String token) {

        Map<String, Object> paramMap = new HashMap<>();
        Map<String, String> parametexxx = getGatewayCommanParameter();
        paramMap.putAll(parametexxx);
        JSONObject paramas = new JSONObject();
        paramas.put("messageSource", "3");
        paramas.put("phone", phone);
        paramas.put("token", token);
        paramas.put("authCodeType", "2");
        paramMap.put("data", paramas);
        // Signed before "sign" is added, so the signature covers the common parameters and the
        // data object.
        String signXX = ApiSignGateway.getSignAll(paramMap, LoginNewActivity.this, 1, "");
        paramMap.put("sign", signXX);

        OkGo.<String>post(UrlUtils.gateway_getMsgAuthCode).headers("sys-id", "2009").upRequestBody(mapToBody(paramMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                GatewayReturnBean libraryBaseBean = JSON.parseObject(result, GatewayReturnBean.class);
                int code = libraryBaseBean.getCode();
                String message = libraryBaseBean.getMessage();

                if (code == 2000) {
                    String status = libraryBaseBean.getStatus();
                    if (status.equals("OK")) {
                        startCountdown();
                        Toasty.normal(LoginNewActivity.this, "发送成功").show();
                    } else {
                        MessageDialog.show(LoginNewActivity.this, "", "\n" + libraryBaseBean.getMessage());
                    }
                } else {
                    Toasty.normal(LoginNewActivity.this, message + "").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toasty.normal(LoginNewActivity.this, "网络不佳").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }


    private void getNewLoginVerification() {
        Map<String, String> map = new HashMap<>();
        map.put("authCode", et_login_verification_code.getText().toString());
        map.put("cellPhone", et_login_phone.getText().toString());
        String sign = ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);
        OkGo.<String>post(UrlUtils.API_NEWCUSTOMER_LOGINCODE)
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String result = response.body();
                NetJavaApi3 netJava = JSON.parseObject(result, NetJavaApi3.class);
                String status = netJava.getStatus();
                String message = netJava.getMessage();
                if (status.equals("OK")) {
                    if (message.equals("用户登录失败")) {
                        MessageDialog.show(LoginNewActivity.this, "", "\n" + message);
                    } else {
                        userMessAgeBean = JSON.parseObject(message, UserMessAgeBean.class);
                        String customerCode = "" + userMessAgeBean.getCustomerCode();
                        Set<String> tags = new HashSet<>();
                        tags.add("u" + customerCode);
                        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                        application.registerTag(tags);
                        MobclickAgent.onProfileSignIn("" + customerCode);
                        application.setMenberUserInfoIsUpdate(2);
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                        swapSpaceApplication.imdata.setUserMessAgeBean(userMessAgeBean);
                        swapSpaceApplication.imdata.setYiChangUser(false);
                        swapSpaceApplication.imdata.setIsNoLogin(true);
                        getUserCenter(customerCode);
                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(LoginNewActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(LoginNewActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginNewActivity.this, "登陆中...");
            }
        });
    }


    /**
     * Back finishes with result 10011 and still passes the event to the superclass, whose return
     * value is used.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10011);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bound only to the password visibility box: checked shows the password as plain text,
     * unchecked masks it with the password variation.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT);

        } else {

            etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        }
    }

    /**
     * Cancelling the timer stops further ticks once the activity is gone; ticks already queued are
     * dropped by the handler's weak-reference check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }


    }

    /**
     * Captured when the login button is pressed in password mode and read later by the captcha
     * success callback; they keep their last values between attempts.
     */
    String userName = null;
    String passWord = null;

    UserMessAgeBean userMessAgeBean = null;

    /**
     * Any child screen that returns result code 10039, such as registration started with request
     * code 10000, causes the stored user's phone and password to be filled into the password-mode
     * inputs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10039 == resultCode) {
            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
            UserMessAgeBean userMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
            if (userMessAgeBean != null) {
                phone = userMessAgeBean.getCellPhone();
                passWords = userMessAgeBean.getPassWords();
                etLoginUsername.setText(phone);
                etLoginPassword.setText(passWords);
                TimerTask blend = new TimerTask() {
                    @Override
                    public void run() {

                    }
                };
                Timer timer = new Timer();
                timer.schedule(blend, 1000);//延迟1秒执行
            }
        }
    }

    /**
     * When true, a successful profile fetch opens MainActivity with personId; when false the
     * screen simply closes.
     */
    boolean isLoginToMain = false;

    /**
     * Fetches the full user profile for the customer code. The login calls must already have
     * stored a user bean holding the code and tokens, because this method copies those values into
     * the fetched profile before storing it in their place. Without the copy, the stored user
     * would lose its tokens.
     */
    private void getUserCenter(String customerCode) {
        Map<String, String> map = new HashMap<>();
        map.put("customerCode", customerCode);
        String sign = ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);
        OkGo.<String>post(UrlUtils.API_NEWCUSTOMER_GETUSERCENTER)
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response that arrives after the screen started finishing is ignored, so no
                // dialog or navigation runs on a closing activity.
                if (LoginNewActivity.this.isFinishing()) {
                    return;
                }
                WaitDialog.dismiss();
                String result = response.body();
                NetJavaApi3 netJava = JSON.parseObject(result, NetJavaApi3.class);
                String status = netJava.getStatus();
                String message = netJava.getMessage();
                if (status.equals("OK")) {
                    UserMessAgeBean userMessage = JSON.parseObject(message, UserMessAgeBean.class);
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                    if (userMessage != null) {
                        // The bean read here is the one the login call stored just before calling
                        // this method.
                        UserMessAgeBean userOldMesg = swapSpaceApplication.imdata.getUserMessAgeBean();
                        String customerCode = userOldMesg.getCustomerCode();
                        // The push tag is registered again from the stored code, which keeps "u"
                        // plus the code set for this user.
                        if (!StringUtils.isEmpty(customerCode)) {
                            Set<String> tags = new HashSet<>();
                            tags.add("u" + customerCode);
                            swapSpaceApplication.registerTag(tags);
                        }
                        userMessage.setCustomerCode(userOldMesg.getCustomerCode());
                        userMessage.setUserToken(userOldMesg.getUserToken());
                        userMessage.setAuthorizationAccessToken(userOldMesg.getAuthorizationAccessToken());
                        userMessage.setAuthorizationRefreshToken(userOldMesg.getAuthorizationRefreshToken());
                        swapSpaceApplication.imdata.setUserMessAgeBean(userMessage);
                        swapSpaceApplication.imdata.setYiChangUser(false);

                        // Both branches finish without setResult, so the caller gets the
                        // platform's default result rather than 10011.
                        if (isLoginToMain) {
                            Bundle bundle = new Bundle();
                            bundle.putString("personId", personId);
                            Intent intent = new Intent(LoginNewActivity.this, MainActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }

                    }

                } else if (status.equals("ERROR")) {
                    MessageDialog.show(LoginNewActivity.this, "", "\n获取用户信息失败，请重新登录");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (!LoginNewActivity.this.isFinishing()) {
                    WaitDialog.show(LoginNewActivity.this, "加载信息中");
                }
            }
        });
    }


}
