/*
 * Signs a user in by either of two modes chosen on a segmented tab: account plus password, or
 * phone number plus SMS code. Both modes send a signed parameter map (common parameters from
 * CommanParameter, then a "sign" from SingUtils) and treat result code 1001 as success. On success
 * they parse a LoginReturnInfoBean and hand it to queryMenberInfo, which stores member data in the
 * application object and routes by loginType, taken from the launching intent's "search_type"
 * extra. Requesting an SMS code first requires passing a slider captcha, whose token goes to
 * getVerification; a confirmed send starts a 60-second countdown that a static Timer drives
 * through a main-thread Handler.
 */
package com.seldenix.space.zh.ui.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dx.mobile.captcha.DXCaptchaEvent;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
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
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import com.seldenix.space.zh.ui.password.ForgetPasswordOneActivity;
import io.dcloud.H591BDE87.ui.register.RegisterOneActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.seldenix.space.zh.view.ShowPicVerificationCodeDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * 登录
 */
public class LoginActivity extends NormalActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Used as the log tag for the raw member-info response in queryMenberInfo.
     */
    String TAG = getClass().getName();
    /**
     * Chooses which branch the login button runs in onClick; only the tab listener changes it, and
     * its start value of 1 matches tab 0, which onCreate makes visible.
     */
    int loginTypes = 1;//1=账号密码登录，2=手机验证码登录


    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;

    /**
     * Returns the same result code, 10011, as the hardware back key does in onKeyDown, so the
     * caller sees one code for either way of leaving.
     */
    @Override
    public void backFinish() {
        setResult(10011);
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {
        // Opens registration, the same target as the tv_register_count link.
        gotoActivity(this, RegisterOneActivity.class,null);
    }

    @Override
    public void btnCancle() {

    }

    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox cbLoginPwToggle;
    @BindView(R.id.tv_forget_pw)
    TextView tvForgetPw;
    @BindView(R.id.tv_register_count)
    TextView tv_register_count;
    /**
     * Despite being a TextView, this acts as the "send code" button; the countdown handler
     * disables it and relabels it with the seconds left.
     */
    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;
    /**
     * Tab positions 0 and 1 map to loginTypes 1 and 2 in the listener set up by initListener.
     */
    @BindView(R.id.tl_title)
    SegmentTabLayout tlTitle;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_verification_code)
    EditText et_login_verification_code;
    /**
     * These four rows are shown in pairs: username and password for mode 1, phone and verification
     * code for mode 2.
     */
    @BindView(R.id.tab_username)
    TableRow tab_username;
    @BindView(R.id.tab_phone)
    TableRow tab_phone;
    @BindView(R.id.tab_password)
    TableRow tab_password;
    @BindView(R.id.tab_verification_code)
    TableRow tab_verification_code;
    /**
     * 账户密码登录
     * 手机号码登录
     */
    private String[] mTitles = {"账号密码登录", "手机验证码登录"};


    /**
     * Static, so one countdown is shared across instances of this screen; the handler nulls it
     * when the count reaches zero, so a later startCountdown has nothing stale to cancel.
     */
    static Timer countdownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);//设置标题栏样式
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        showIvMenu(true, false, "登录");
        getRightTv().setVisibility(View.INVISIBLE);
        getRightTv().setText("注册");
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        getLeftTv().setVisibility(View.INVISIBLE);
        getLeftTv().setText("注册");
        setIvLeftMenuIcon();

        setStateBarVisible();
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; initListener below depends on these fields being set.
        ButterKnife.bind(this);


        // With no extras or no "search_type" key, loginType keeps its -1 initial value, which
        // queryMenberInfo sends to MainActivity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("search_type")) {
            // The field's -1 initializer runs at construction, before onCreate, so this assignment
            // is not overwritten; an absent value in a present key yields 0, which also falls to
            // the MainActivity branch.
            loginType = bundle.getInt("search_type", 0);
        }

        tlTitle.setTabData(mTitles);
        // The starting visibility matches tab 0 and loginTypes 1, so the screen opens in password
        // mode.
        tab_username.setVisibility(View.VISIBLE);
        tab_phone.setVisibility(View.GONE);
        tab_password.setVisibility(View.VISIBLE);
        tab_verification_code.setVisibility(View.GONE);
        initListener();
    }

    // 登录来源，决定登录成功后的去向
    int loginType = -1;


    /**
     * Wires the click, checkbox and tab listeners; it must run after ButterKnife.bind, or these
     * calls would hit null fields.
     */
    private void initListener() {
        btnLoginLogin.setOnClickListener(this);
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        tvForgetPw.setOnClickListener(this);
        tv_register_count.setOnClickListener(this);
        btn_bing_send.setOnClickListener(this);

        tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching modes clears the other mode's inputs, so stale values from the hidden
                // rows never reach a request.
                if (position==0){
                    loginTypes=1;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);
                    tab_verification_code.setVisibility(View.GONE);
                }else if (position==1){
                    loginTypes=2;
                    etLoginUsername.setText("");
                    etLoginPassword.setText("");
                    // Unchecking only fires onCheckedChanged if the box was checked, so the
                    // explicit setInputType after it also covers an already-unchecked box and
                    // leaves the password hidden.
                    cbLoginPwToggle.setChecked(false);
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置文本框为密文输入
                    tab_username.setVisibility(View.GONE);
                    tab_phone.setVisibility(View.VISIBLE);
                    tab_password.setVisibility(View.GONE);
                    tab_verification_code.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Repeats onTabSelect's logic, so tapping the current tab again also clears the
                // other mode's fields and reapplies the row visibility.
                if (position==0){
                    loginTypes=1;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);
                    tab_verification_code.setVisibility(View.GONE);
                }else if (position==1){
                    loginTypes=2;
                    etLoginUsername.setText("");
                    etLoginPassword.setText("");
                    cbLoginPwToggle.setChecked(false);
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置文本框为密文输入
                    tab_username.setVisibility(View.GONE);
                    tab_phone.setVisibility(View.VISIBLE);
                    tab_password.setVisibility(View.GONE);
                    tab_verification_code.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_login:
                if (loginTypes==1){
                    // Trimmed, so whitespace-only input counts as empty; stored in fields because
                    // login() reads userName and passWord rather than taking parameters.
                    userName = etLoginUsername.getText().toString().trim();
                    passWord = etLoginPassword.getText().toString().trim();

                    // Checks run in order (account, password, network) and the first failure shows
                    // a toast and stops, so only a complete entry reaches login().
                    if (userName == null || (userName != null && userName.equals(""))) {
                        Toasty.info(this, "请输入账号").show();
                    } else if (passWord == null || (passWord != null && passWord.equals(""))) {
                        Toasty.info(this, "请输入密码").show();
                    } else {//验证成功进行登录
                        if (!NetworkUtils.isAvailable(this)) {
                            Toasty.warning(this, "网络连接不可用！").show();
                        } else {
                            login();
                        }
                    }
                }else if (loginTypes==2){
                    phone = et_login_phone.getText().toString().trim();
                    phoneCode = et_login_verification_code.getText().toString().trim();
                    // Phone checks run before the code check; for example, "12345" passes the
                    // empty test but stops at the length test because 5 < 11.
                    if (phone == null || (phone != null && phone.equals(""))) {
                        Toasty.info(this, "请输入手机号").show();
                    }else if (phone.length()<11){
                        Toasty.warning(this, "手机号码长度不够").show();
                    }else if (!CommonUtils.validatePhoneNumber(phone)){
                        Toasty.warning(this, "请输入正确的手机号码").show();
                    }else if (phoneCode == null || (phoneCode != null && phoneCode.equals(""))) {
                        Toasty.info(this, "请输入验证码").show();
                    } else {
                        // getLoginVerification reads the EditTexts again itself instead of using
                        // the phone and phoneCode fields set above.
                        getLoginVerification();
                    }
                }
                break;
            case R.id.tv_forget_pw://忘记密码
                gotoActivity(this, ForgetPasswordOneActivity.class,null);
                break;
            case R.id.tv_register_count://注册
                gotoActivity(this, RegisterOneActivity.class,null);
                break;
            case R.id.btn_bing_send:
                // Stored in the phone field because the captcha success callback later passes this
                // field to getVerification; a number typed after the captcha opens is not used.
                phone = et_login_phone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(this, "请输入手机号码!").show();
                }else if (phone.length()<11){
                    Toasty.warning(this, "手机号码长度不够").show();
                }else if (!CommonUtils.validatePhoneNumber(phone)){
                    Toasty.warning(this, "请输入正确的手机号码").show();
                }else {
                    showPicDialog();
                }

                break;
        }
    }




    /**
     * 滑块验证码弹窗
     */
    ShowPicVerificationCodeDialog showPicVerificationCodeDialog = null;
    ShowPicVerificationCodeDialog.Builder mShowPicVerificationCodeDialogBuilder = null;
    DXCaptchaView mDxCaptchaView = null;

    /**
     * 滑块验证码
     */
    private void showPicDialog() {
        // A new builder, dialog and captcha view are made on every send request, replacing the
        // references held from any earlier one.
        mShowPicVerificationCodeDialogBuilder = new ShowPicVerificationCodeDialog.Builder(this);
        mShowPicVerificationCodeDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showPicVerificationCodeDialog = mShowPicVerificationCodeDialogBuilder.create();
        // The captcha view is taken from the builder after create() and initialized before the
        // dialog is shown and loading starts.
        mDxCaptchaView = mShowPicVerificationCodeDialogBuilder.getDXCaptchaView();
        mDxCaptchaView.init("YOUR_DX_CAPTCHA_APP_ID");
        showPicVerificationCodeDialog.show();
        // Only DXCAPTCHA_SUCCESS acts; on any other event the dialog stays open until the user
        // closes it with its positive button.
        mDxCaptchaView.startToLoad(new DXCaptchaListener() {
            @Override
            public void handleEvent(WebView webView, DXCaptchaEvent dxCaptchaEvent, Map<String, String> map) {
                switch (dxCaptchaEvent) {
                    case DXCAPTCHA_SUCCESS:
                        // The token from the event map is sent as the "validate" parameter,
                        // together with the phone stored by onClick.
                        String token = map.get("token");
                        showPicVerificationCodeDialog.dismiss();
                        // 验证成功,token传到后端发起服务端检测完成验证
                        getVerification(phone,token);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Written by onClick and by the retry dialog in login(), then read by login() when it builds
     * the request.
     */
    String userName = null;
    String passWord = null;

    /**
     * Called only after the server confirms the SMS was sent, so the send button is locked only
     * for an accepted request.
     */
    public void startCountdown() {
        // A running timer is cancelled and replaced, so only one task decrements the shared
        // CURR_COUNT and posts to this instance's handler.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        // Resetting to 60 before scheduling means a restarted countdown begins from the top
        // instead of carrying on from a previous value.
        CURR_COUNT = 60;
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // run() executes on the Timer's background thread, so it only posts a message; the
                // view changes happen in the handler on the main thread.
                Message msg = new Message();
                // Post-decrement sends the current value and then lowers it: with delay 0 and
                // period 1000 ms, the ticks carry 60, 59, …, 0, so the button is locked for about
                // 60 seconds.
                msg.what = CURR_COUNT--;
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, which
     * is why the timer's messages are handled on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A count of zero ends the countdown: the timer is stopped and cleared, and the button
            // text, color and clickability are restored.
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btn_bing_send.setText("获取验证码");
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_hit_color_tv));
                btn_bing_send.setEnabled(true);
            } else {
                // Any other count shows the seconds left, for example "59s", and keeps the button
                // disabled so no second code request can start meanwhile.
                btn_bing_send.setText(msg.what + "s");
                btn_bing_send.setEnabled(false);
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_hit_color_tv));
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Static and shared with the timer task, which decrements it from the background thread.
     */
    static int CURR_COUNT = 60;

    /**
     * Password login: builds the common parameters stamped with the current time, adds UserName
     * and Pwd, signs, then posts to the login endpoint.
     */
    private void login(){
        Map<String,String> params =new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("UserName",userName);
        params.put("Pwd",passWord);

        // The sign is computed from the map as it stands, so any parameter added after this line
        // would not be part of its input.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        PostRequest<String> s = OkGo.<String>post(UrlUtils.API_USER_LOGIN)
                .params(params);
        s.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in onSuccess or onError, before any result
                // dialog is shown.
                WaitDialog.show(LoginActivity.this, "登陆中...");
            }

            @Override
            public void onSuccess(Response<String> response) {

                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                // Code 1001 is the success code in every response handler in this class; any other
                // code shows the server's message.
                int code = result.getCode();

                WaitDialog.dismiss();
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        // For password login the content itself is the LoginReturnInfoBean; its
                        // SysNo, turned into a string, becomes the customer number for the
                        // member-info query.
                        LoginReturnInfoBean loginReturnInfoBean = JSONObject.parseObject(content, new TypeReference<LoginReturnInfoBean>() {
                        });
                        queryMenberInfo(loginReturnInfoBean.getSysNo()+"",loginReturnInfoBean);
                    } else {
                        // A 1001 response with empty content offers a retry that repeats onClick's
                        // checks on freshly read fields, so edited credentials are used.
                        SelectDialog.show(LoginActivity.this, "登陆提示", "登陆失败", "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        userName = etLoginUsername.getText().toString().trim();
                                        passWord = etLoginPassword.getText().toString().trim();

                                        if (userName == null || (userName != null && userName.equals(""))) {
                                            Toasty.info(LoginActivity.this, "请输入账号").show();
                                        } else if (passWord == null || (passWord != null && passWord.equals(""))) {
                                            Toasty.info(LoginActivity.this, "请输入密码").show();
                                        } else {//验证成功进行登录
                                            if (!NetworkUtils.isAvailable(LoginActivity.this)) {
                                                Toasty.warning(LoginActivity.this, "网络连接不可用！").show();
                                            } else {
                                                login();
                                            }
                                        }
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }
                        );
                    }
                } else {
                    String msg = result.getMsg();
                    // Concatenating with "" turns a null server message into the text "null"
                    // instead of passing null to the dialog.
                    MessageDialog.show(LoginActivity.this, "登陆提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any request failure is reported with the same timeout message, whatever its
                // actual cause.
                WaitDialog.dismiss();
                MessageDialog.show(LoginActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 发送短信验证码
     * @param phone
     * @param validate
     */
    private void getVerification(String phone,String validate) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("Phone", phone);
        // The same "type" value is sent again by getLoginVerification when the code is checked.
        params.put("type", "5");
        params.put("validate", validate);

        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        GetRequest<String> s = OkGo.<String>get(UrlUtils.API_LOGINSENDMSG)
                .params(params);
        s.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginActivity.this, "发送中...");
            }

            @Override
            public void onSuccess(Response<String> response) {

                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();

                WaitDialog.dismiss();
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        // Inside a 1001 response, the content holds its own "Code" and "msg"; only
                        // a Code of "1" starts the countdown, and any other value shows msg as an
                        // error.
                        JSONObject obj = JSONObject.parseObject(content);
                        String resultCode= obj.getString("Code");
                        String resultMsg= obj.getString("msg");
                        if (resultCode.equals("1")){
                            startCountdown();
                            Toasty.success(LoginActivity.this, resultMsg).show();
                        }else {
                            Toasty.error(LoginActivity.this, resultMsg).show();
                        }
                    } else {
                        // When content is empty, a warning appears only if the network is down;
                        // otherwise nothing is shown and the button stays enabled.
                        if (!NetworkUtils.isAvailable(LoginActivity.this)) {
                            Toasty.warning(LoginActivity.this, "网络连接不可用！").show();
                        }
                    }
                } else {
                    String msg = result.getMsg();
                    MessageDialog.show(LoginActivity.this, "获取验证码提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(LoginActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 手机号和短信验证码登录
     */
    public String phone;
    /**
     * phone and phoneCode are written by onClick and by the retry dialog; the captcha callback
     * reads phone.
     */
    public String phoneCode;
    /**
     * SMS-code login: sends the phone and code as typed, without trimming, and on success
     * continues to queryMenberInfo like password login.
     */
    private void getLoginVerification() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("Phone", et_login_phone.getText().toString());
        params.put("type", "5");
        params.put("VerificationCode", et_login_verification_code.getText().toString());

        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        GetRequest<String> s = OkGo.<String>get(UrlUtils.API_LOGINVALIDATION)
                .params(params);
        s.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginActivity.this, "登陆中...");
            }

            @Override
            public void onSuccess(Response<String> response) {

                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();

                WaitDialog.dismiss();
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject obj = JSONObject.parseObject(content);
                        // Unlike password login, the login bean is nested under the
                        // "customerLogin" key; if that key or its value is missing, nothing
                        // further happens and no message is shown.
                        if (obj!=null&&obj.containsKey("customerLogin")){
                            String customerLogin= obj.getString("customerLogin");
                            if (!StringUtils.isEmpty(customerLogin)){
                                LoginReturnInfoBean loginReturnInfoBean = JSONObject.parseObject(customerLogin, new TypeReference<LoginReturnInfoBean>() {
                                });
                                if (loginReturnInfoBean!=null){
                                    queryMenberInfo(loginReturnInfoBean.getSysNo()+"",loginReturnInfoBean);
                                }
                            }

                        }

                    } else {
                        // The retry repeats only the empty-field and network checks before sending
                        // again.
                        SelectDialog.show(LoginActivity.this, "登陆提示", "登陆失败", "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        phone = et_login_phone.getText().toString().trim();
                                        phoneCode = et_login_verification_code.getText().toString().trim();
                                        if (phone == null || (phone != null && phone.equals(""))) {
                                            Toasty.info(LoginActivity.this, "请输入手机号").show();
                                        } else if (phoneCode == null || (phoneCode != null && phoneCode.equals(""))) {
                                            Toasty.info(LoginActivity.this, "请输入验证码").show();
                                        } else {//验证成功进行登录
                                            if (!NetworkUtils.isAvailable(LoginActivity.this)) {
                                                Toasty.warning(LoginActivity.this, "网络连接不可用！").show();
                                            } else {
                                                getLoginVerification();
                                            }
                                        }
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }
                        );
                    }
                } else {
                    String msg = result.getMsg();
                    MessageDialog.show(LoginActivity.this, "登陆提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(LoginActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets result 10011 and releases the captcha view before finishing; super.onKeyDown
        // still runs with the original key event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10011);
            if (mDxCaptchaView != null) {
                mDxCaptchaView.destroy();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // TYPE_CLASS_TEXT alone shows the password characters, while adding
            // TYPE_TEXT_VARIATION_PASSWORD masks them again.
            etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }



    /**
     * Filled by queryMenberInfo from the member-info response and then stored in the application
     * object.
     */
    MenberInfoBean mMenberInfoBean = null;





    /**
     * Final step shared by both login modes: fetches member details for the logged-in customer,
     * then records the session and leaves this screen. It shows no wait dialog, and a non-1001
     * code or a failed request leaves the user here with no message.
     */
    private void queryMenberInfo(String customerSysNo,LoginReturnInfoBean loginReturnInfoBean) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo",customerSysNo);
        params.put("sign", SingUtils.getSing(params, this));
        GetRequest<String> s = OkGo.<String>get(UrlUtils.API_QUERY_MENBER_INFO)
                .params(params);
        s.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {

                // Logs the whole member-info response body at error level.
                Log.e(TAG, "onSuccess: 返回的会员信息 = " + response.body().toString());
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                if (code == 1001) {
                    mMenberInfoBean = JSONObject.parseObject(netWorkApiBean.getContent(), new TypeReference<MenberInfoBean>() {
                    });
                    // The cast requires the application class to be SwapSpaceApplication; the
                    // member info, login bean and user record are all stored there.
                    SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                    app.setMenberInfoBean(mMenberInfoBean);
                    app.setMenberUserInfoIsUpdate(2);
                    app.setMerchantShoppingCarIsUpdate(2);

                    if (loginType == 1) {
                        setResult(10001);
                    }

                    // The logged-in flag and login bean are stored before routing, so whichever
                    // screen opens next already sees them.
                    app.setIsNoLogin(true);
                    app.setLoginReturnInfoBean(loginReturnInfoBean);
                    // The app's login check trusts the flag only beside a user record with a customer code.
                    UserMessAgeBean user = new UserMessAgeBean();
                    // The user id is SysNo turned into a string, matching the CustomerSysNo sent
                    // in this query.
                    user.setId("" + loginReturnInfoBean.getSysNo());
                    user.setCustomerCode(loginReturnInfoBean.getCustomerID());
                    user.setCellPhone(mMenberInfoBean.getMobilePhone());
                    app.imdata.setUserMessAgeBean(user);
                    // Routing by loginType: 1 returns 10001 to the caller, 3 opens
                    // MoneyRechargeActivity, 4 opens MainActivity with appointPostion 4, 5, 6 and
                    // 7 return 10015, 10017 and 10028, and anything else opens MainActivity; for
                    // example, a launch with search_type 5 ends with the caller receiving 10015.
                    if (loginType == 1) {
                        setResult(10001);
                        finish();
                    } else if (loginType == 3) {
                        gotoActivity(LoginActivity.this, MoneyRechargeActivity.class, null);
                        finish();
                    } else if (loginType == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("appointPostion", 4);
                        gotoActivity(LoginActivity.this, MainActivity.class, bundle);
                        finish();
                    } else if (loginType == 5) {
                        setResult(10015);
                        finish();
                    } else if (loginType == 6) {
                        setResult(10017);
                        finish();
                    } else if (loginType == 7) {
                        setResult(10028);
                        finish();
                    } else {
                        gotoActivity(LoginActivity.this, MainActivity.class);
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the captcha view on every path that destroys this activity, including the
        // finish() calls after a successful login, not only the back key.
        super.onDestroy();
        if (mDxCaptchaView != null) {
            mDxCaptchaView.destroy();
        }
    }
}
