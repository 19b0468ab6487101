/*
 * Signs a user in by one of two modes chosen with a segment tab: account and password checked
 * against a locally drawn picture code, or phone number plus an SMS code. For SMS mode, the send
 * button first checks the number, then shows a captcha dialog; only a captcha success triggers the
 * SMS request, and a confirmed send starts a 60-second countdown on the button through a Timer and
 * a main-thread Handler. Both login paths unwrap a response envelope (result code 1001, then an
 * inner JSON code of 1) and store the user info bean and a logged-in flag on the Application
 * object. After an 800 ms delay the screen opens the page chosen by the "dot_go_to_type" extra and
 * finishes. The loginTypes field picks which branch the login button runs, and the phone field
 * carries the number from the send click into the captcha callback.
 */
package com.seldenix.space.zh.ui.login.dot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.seldenix.space.zh.bean.dot.DotUserInfoBean;
import com.seldenix.space.zh.ui.main.dot.DotDumpGoodsUserInfoActivity;
import com.seldenix.space.zh.ui.main.dot.DotHomePageActivity;
import com.seldenix.space.zh.ui.password.dot.DotForgotPasswordActivity;
import com.seldenix.space.zh.ui.register.dot.DotRegisterActivity;
import com.seldenix.space.zh.ui.register.merchant.MerchantRegisterOneActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.ShowPicVerificationCodeDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * The activity is itself the click listener for its buttons and the checked-change listener for
 * the password-visibility box, so onClick and onCheckedChanged receive every event wired in
 * initListener.
 */
public class DotLoginActivity extends NormalActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    String           TAG        = getClass().getName();
    /**
     * Stays null until the send button first opens the captcha dialog, which is why onDestroy and
     * onKeyDown check it before calling destroy.
     */
    DXCaptchaView    mDxCaptchaView = null;
    /**
     * Where to go after a successful login: 1 opens the home page, 2 opens the dump-goods user
     * info page, and -1 (no extra given) or any other value just closes this screen.
     */
    int              loginGoToType  = -1;

    /**
     * ButterKnife fills these view fields only when bind runs in onCreate, so none of them may be
     * used before that call.
     */
    @BindView(R.id.tab_verification_code)
    TableRow                   tab_verification_code;
    @BindView(R.id.tab_passwordss)
    LinearLayout               tab_password;
    @BindView(R.id.et_login_phone)
    EditText                   et_login_phone;
    @BindView(R.id.btn_bing_send)
    TextView                   btn_bing_send;
    @BindView(R.id.tab_pic_code)
    TableRow                   tab_pic_code;
    @BindView(R.id.view_line)
    View                       view_line;
    @BindView(R.id.et_dot_login_number)
    EditText                   etDotLoginNumber;
    @BindView(R.id.et_dot_login_password)
    EditText                   etDotLoginPassword;
    @BindView(R.id.et_login_merchant_pic_code)
    EditText                   etLoginMerchantPicCode;
    @BindView(R.id.et_login_verification_code)
    EditText                   et_login_verification_code;
    @BindView(R.id.relativeLayout)
    ConstraintLayout           relativeLayout;
    @BindView(R.id.btn_dot_login)
    Button                     btnDotLogin;
    @BindView(R.id.dot_login_register)
    TextView                   dotLoginRegister;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox                   cbLoginPwToggle;
    @BindView(R.id.iv_login_merchant_pic_code)
    ImageView                  ivLoginMerchantPicCode;
    @BindView(R.id.dot_login_forget_pwd)
    TextView                   dotLoginForgetPwd;
    @BindView(R.id.tab_phone)
    TableRow                   tab_phone;
    @BindView(R.id.tab_username)
    TableRow                   tab_username;
    @BindView(R.id.tl_title)
    SegmentTabLayout           tlTitle;

    /**
     * The array order fixes the tab positions: index 0 is the password mode and index 1 is the SMS
     * mode, matching the branches in the tab listener.
     */
    private String[] mTitles = {"账号密码登录", "手机验证码登录"};
    /**
     * Starts at 1 so it agrees with the password-mode visibility that onCreate sets up.
     */
    int loginTypes = 1;//1：密码/2:验证码
    /**
     * Releases the captcha view if a dialog was ever opened; the back-key path may already have
     * destroyed it.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (mDxCaptchaView!=null){
            mDxCaptchaView.destroy();
        }
    }
    /**
     * Seconds left on the send button; being static, it and the timer are shared by every instance
     * of this activity.
     */
    static int CURR_COUNT =60 ;
    static Timer countdownTimer;
    /**
     * Reuses the timer if one is running, otherwise makes a new one, resets the count to 60 and
     * schedules a task that fires at once and then every 1000 ms. Each tick posts the current
     * count and then decrements, so the handler sees 60, 59, … down to 0: 61 messages over 60
     * seconds.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        CURR_COUNT = 60;
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's own thread, so it only packs the remaining
                // seconds into a Message and leaves the view changes to the handler.
                Message message = new Message();
                message.what = CURR_COUNT--;
                handler.sendMessage(message);
            }
        }, 0, 1000);
    }
    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there and may change the send button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A count of 0 ends the countdown. The timer is cancelled and set to null so the next
            // startCountdown builds a fresh one, because a cancelled java.util.Timer cannot
            // schedule again.
            if(msg.what==0){
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btn_bing_send.setText("获取验证码");
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_hit_color_tv)); //设置颜色
                btn_bing_send.setEnabled(true);
            }else {
                btn_bing_send.setText(msg.what + "s");
                btn_bing_send.setEnabled(false);  //设置按钮不可点击
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_hit_color_tv)); //设置颜色
            }
            super.handleMessage(msg);
        }
    };
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_login);
        showIvMenu( true, false,"网点登录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Must come after setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        //获取传过来的跳转状态值值
        Bundle extras = getIntent().getExtras();
        // Without the extra, loginGoToType keeps its default of -1, so a successful login only
        // closes this screen.
        if (null != extras && extras.containsKey("dot_go_to_type")) {
            loginGoToType = extras.getInt("dot_go_to_type", -1);
        }

        this.getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));

        // Draws the first picture code; its value is what getCode on the same shared instance
        // later returns for comparison.
        CodeUtils         instance = CodeUtils.getInstance();
        ivLoginMerchantPicCode.setImageBitmap(instance.createBitmap());
        tlTitle.setTabData(mTitles);

        // Initial layout is the password mode: account, password and picture-code rows shown;
        // phone and SMS rows hidden.
        tab_username.setVisibility(View.VISIBLE);
        tab_phone.setVisibility(View.GONE);
        tab_password.setVisibility(View.VISIBLE);
        tab_verification_code.setVisibility(View.GONE);
        tab_pic_code.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        initListener();
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Registers the activity for clicks on the login, register, forgot-password, picture-code and
     * send views, and for the password toggle, then adds the tab listener.
     */
    private void initListener() {
        btnDotLogin.setOnClickListener(this);
        dotLoginRegister.setOnClickListener(this);
        dotLoginForgetPwd.setOnClickListener(this);
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        ivLoginMerchantPicCode.setOnClickListener(this);
        btn_bing_send.setOnClickListener(this);
        // Select and reselect run the same body, so tapping the tab already shown also clears that
        // tab's counterpart fields and reapplies the visibility.
        tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching to password mode clears the phone and SMS-code fields so stale values
                // are not left behind in the hidden rows.
                if (position == 0) {
                    loginTypes = 1;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);
                    tab_verification_code.setVisibility(View.GONE);
                    tab_pic_code.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                }else if(position== 1){
                    loginTypes = 2;
                    etDotLoginNumber.setText("");
                    etDotLoginPassword.setText("");
                    etLoginMerchantPicCode.setText("");
                    cbLoginPwToggle.setChecked(false);
                    etDotLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tab_username.setVisibility(View.GONE);
                    tab_phone.setVisibility(View.VISIBLE);
                    tab_password.setVisibility(View.GONE);
                    tab_verification_code.setVisibility(View.VISIBLE);
                    tab_pic_code.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                }
            }

            // Same handling as onTabSelect for the tab that is already selected.
            @Override
            public void onTabReselect(int position) {
                if (position == 0) {
                    loginTypes = 1;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);
                    tab_verification_code.setVisibility(View.GONE);
                    tab_pic_code.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                }else if(position== 1){
                    loginTypes = 2;
                    etDotLoginNumber.setText("");
                    etDotLoginPassword.setText("");
                    etLoginMerchantPicCode.setText("");
                    cbLoginPwToggle.setChecked(false);
                    etDotLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tab_username.setVisibility(View.GONE);
                    tab_phone.setVisibility(View.VISIBLE);
                    tab_password.setVisibility(View.GONE);
                    tab_verification_code.setVisibility(View.VISIBLE);
                    tab_pic_code.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Filled by onClick from the password-mode fields and then read by login when it builds the
     * request.
     */
    String userName = null;
    String passWord = null;
    /**
     * Set on each send or login click. The captcha callback reads this field, so the SMS goes to
     * the number checked at send time, even if the text box changes while the dialog is open.
     */
    public String phone;
    public String phoneCode;

    @Override
    public void onClick(View view) {
        // Fetched for every click; the login branch uses it to compare the picture code and the
        // image branch uses it to redraw.
        CodeUtils instance = CodeUtils.getInstance();
        switch (view.getId()) {
            case R.id.btn_dot_login:
                // Password mode checks, in order, a non-empty account, a non-empty password and a
                // non-empty picture code; the first failure shows a hint and stops.
                if(loginTypes == 1){
                    userName = etDotLoginNumber.getText().toString().trim();
                    passWord = etDotLoginPassword.getText().toString().trim();
                    if (userName == null || userName != null && userName.equals("")) {
                        Toasty.info(DotLoginActivity.this, "请输入账号").show();
                        return;
                    }
                    if (passWord == null || passWord != null && passWord.equals("")) {
                        Toasty.info(DotLoginActivity.this, "请输入密码").show();
                        return;
                    }
                    String picCode = etLoginMerchantPicCode.getText().toString().trim();
                    if (StringUtils.isEmpty(picCode)) {
                        Toasty.info(this, "请输入验证码").show();
                        return;
                    }

                    // The typed code must equal getCode exactly, with case kept. A wrong code
                    // keeps the same image, so the user can retry or tap the image for a new one.
                    if (picCode.equals(instance.getCode())) { //验证码正确

                        login();
                    } else {
                        Toasty.info(this, "验证码不正确").show();
                    }

                }else if(loginTypes == 2){
                    // SMS mode checks a non-empty number, then a length of at least 11 (for
                    // example a 7-digit entry stops here), then the CommonUtils phone pattern,
                    // then a non-empty SMS code. The code itself is checked only by the server.
                    phone = et_login_phone.getText().toString().trim();
                    phoneCode = et_login_verification_code.getText().toString().trim();
                    if (phone == null || phone != null && phone.equals("")) {
                        Toasty.info(DotLoginActivity.this, "请输入手机号").show();
                        return;
                    }

                    if (phone.length() < 11) {
                        Toasty.warning(DotLoginActivity.this, "手机号码长度不够").show();
                        return;
                    }

                    if (!CommonUtils.validatePhoneNumber(phone)) {
                        Toasty.warning(DotLoginActivity.this, "请输入正确的手机号码").show();
                        return;
                    }
                    if (phoneCode == null || phoneCode != null && phoneCode.equals("")) {
                        Toasty.info(DotLoginActivity.this, "请输入验证码").show();
                        return;
                    }
                    // getLoginVerification reads the two text fields again itself instead of using
                    // phone and phoneCode.
                    getLoginVerification();
                }

                break;
            case R.id.tv_merchant_register: //商家注册
                gotoActivity(this, MerchantRegisterOneActivity.class, null);
                break;
            // Redrawing changes the code that getCode returns, so an earlier typed value no longer
            // matches.
            case R.id.iv_login_merchant_pic_code: //验证码框
                ivLoginMerchantPicCode.setImageBitmap(instance.createBitmap());
                break;
            case R.id.dot_login_register: //注册账号
                registerAccount();
                break;
            case R.id.dot_login_forget_pwd: //忘记密码
                forgotPassword();
                break;
            // Runs the same three phone checks as SMS login, but no SMS request is sent here;
            // showPicDialog sends it only after the captcha passes.
            case R.id.btn_bing_send:
                phone = et_login_phone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(this, "请输入手机号码!").show();
                    return;
                }
                if (phone.length() < 11) {
                    Toasty.warning(this, "手机号码长度不够").show();
                    return;
                }
                if (!CommonUtils.validatePhoneNumber(phone)) {
                    Toasty.warning(this, "请输入正确的手机号码").show();
                    return;
                }

                showPicDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the common parameters for the current timestamp, adds tel and Pwd, and puts the
     * signature last so it is computed over a map that already holds every other entry.
     */
    private void login() {
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("tel", userName);
        map.put("Pwd", passWord);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        ((PostRequest) OkGo.<String>post(UrlUtils.API_Login)
                .params(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 网点登录返回 = " + response.body().toString());

                        // Outer result code 1001 means the call got through; content then holds a
                        // JSON string whose own code of 1 means login succeeded, with the user
                        // record in "model".
                        NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (apiBean.getResult().getCode() == 1001) {
                            if (!StringUtils.isEmpty(apiBean.getContent())) {
                                JSONObject jsonObject = JSONObject.parseObject(apiBean.getContent());
                                int        code       = jsonObject.getInteger("code");
                                if (code == 1) {
                                    String str = jsonObject.getString("model");
                                    if (!StringUtils.isEmpty(str)) {
                                        DotUserInfoBean bean = JSONObject.parseObject(str, new TypeReference<DotUserInfoBean>() {
                                        });
                                        if (bean != null) {
                                            // The flag and bean are kept on the Application
                                            // object, which outlives this activity, so other
                                            // screens can read the login state.
                                            SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                            application.setDotIsLogin(true);
                                            application.setDotUserInfoBean(bean);
                                        }
                                        // The 800 ms delay runs after any model text was received,
                                        // even if parsing gave a null bean. It then routes by
                                        // loginGoToType and always calls finish.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (loginGoToType == 1) { //首页
                                                    gotoActivity(DotLoginActivity.this, DotHomePageActivity.class, null);
                                                } else if (loginGoToType == 2) {
                                                    gotoActivity(DotLoginActivity.this, DotDumpGoodsUserInfoActivity.class, null);
                                                }
                                                finish();
                                            }
                                        }, 800);
                                    } else {
                                        MessageDialog.show(DotLoginActivity.this, "登录提示", "数据异常登录失败");
                                    }
                                } else {
                                    String msg = jsonObject.getString("msg");
                                    if (!StringUtils.isEmpty(msg)) {
                                        MessageDialog.show(DotLoginActivity.this, "登录提示", msg + "");
                                    } else {
                                        MessageDialog.show(DotLoginActivity.this, "登录提示", "数据异常登录失败");
                                    }
                                }

                            } else {
                                if (!NetworkUtils.isAvailable(DotLoginActivity.this)) {
                                    Toasty.warning(DotLoginActivity.this, "网络连接不可用！").show();
                                }
                            }
                        } else {
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null to the dialog.
                            MessageDialog.show(DotLoginActivity.this, "登录提示", apiBean.getResult().getMsg() + "");
                        }
                    }

                    // Every transport failure is reported the same way, as a connection timeout.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(DotLoginActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotLoginActivity.this, "正在登录");
                    }
                });
    }
    /**
     * A field named after its own type: in expressions such as
     * ShowPicVerificationCodeDialog.dismiss() the name resolves to this field, because Java
     * prefers a variable over a type when a simple name could be either.
     */
    ShowPicVerificationCodeDialog           ShowPicVerificationCodeDialog           = null;
    ShowPicVerificationCodeDialog.Builder   mShowPicVerificationCodeDialogBuilder   = null;
    /**
     * Rebuilds the builder, dialog and captcha view on every send click. The positive button only
     * dismisses. The captcha is initialised before the dialog is shown and started loading after
     * it, with a listener for its result.
     */
    private void showPicDialog() {
        mShowPicVerificationCodeDialogBuilder = new ShowPicVerificationCodeDialog.Builder(this);
        mShowPicVerificationCodeDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            } });
        ShowPicVerificationCodeDialog = mShowPicVerificationCodeDialogBuilder.create();
        mDxCaptchaView = mShowPicVerificationCodeDialogBuilder.getDXCaptchaView();

        mDxCaptchaView.init("YOUR_DX_CAPTCHA_APP_ID");
        ShowPicVerificationCodeDialog.show();

        mDxCaptchaView.startToLoad(new DXCaptchaListener() {

            @Override
            public void handleEvent(WebView arg0, DXCaptchaEvent dxCaptchaEvent, Map<String, String> dataMap) {
                // Only a success event is handled; any other event is ignored and leaves the
                // dialog open for another try or for dismissal.
                switch (dxCaptchaEvent) {
                    case DXCAPTCHA_SUCCESS:
                        String token = dataMap.get("token");
                        //验证成功,用token获取短信验证码
                        ShowPicVerificationCodeDialog.dismiss();
                        // The token from the captcha result goes with the request, so the SMS
                        // endpoint receives proof of the passed check.
                        getVerification(DotLoginActivity.this.phone,token);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Uses the second common-parameter variant with the timestamp, adds the phone, type "2" and
     * the captcha token as "validate", then signs last as in login before sending a GET to the SMS
     * endpoint.
     */
    private void getVerification(String phone, String token) {
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("Phone", phone);
        map.put("type", "2");
        map.put("validate", token);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        ((GetRequest) OkGo.<String>get(UrlUtils.API_LOGINSENDMSG)
                .params(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = bean.getResult();
                        int   code1      = resultBean.getCode();
                        WaitDialog.dismiss();
                        if (code1 == 1001) {
                            String content = bean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject str = JSONObject.parseObject(content);
                                // This inner object uses the key "Code" with a capital C and
                                // compares it as the string "1", unlike the integer "code" read in
                                // the login paths.
                                String msg  = str.getString("Code");
                                String msg2 = str.getString("msg");
                                if (msg.equals("1")) {

                                    // The countdown starts only after the server confirms the
                                    // send, so a rejected request leaves the button usable at
                                    // once.
                                    startCountdown();
                                    Toasty.success(DotLoginActivity.this, msg2).show();
                                } else {
                                    Toasty.error(DotLoginActivity.this, msg2).show();
                                }
                            } else {
                                if (!NetworkUtils.isAvailable(DotLoginActivity.this)) {
                                    Toasty.warning(DotLoginActivity.this, "网络连接不可用！").show();
                                }
                            }

                        } else { //code != 1001
                            String msg = resultBean.getMsg();
                            MessageDialog.show(DotLoginActivity.this, "获取验证码提示", msg + "");
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(DotLoginActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotLoginActivity.this, "发送中...");
                    }
                });
    }

    /**
     * Empty bodies for hooks required by the base class; this screen has no right menu, cancel or
     * save action.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Sends the raw text of the phone and SMS-code fields with type "2", signs last over the
     * common parameters for the timestamp, and issues a GET to the login-validation endpoint.
     */
    private void getLoginVerification() {//验证码短信登录

        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("Phone", et_login_phone.getText().toString());  //手机号
        map.put("type", "2");
        map.put("VerificationCode", et_login_verification_code.getText().toString());  //验证码
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        ((GetRequest) OkGo.<String>get(UrlUtils.API_LOGINVALIDATION)
                .params(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = bean.getResult();
                        int   code1      = resultBean.getCode();
                        WaitDialog.dismiss();
                        if (code1 == 1001) {
                            String content = bean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject str = JSONObject.parseObject(content);
                                // This response nests one level deeper than the password login:
                                // content holds "wdmodel", a JSON string carrying the same code
                                // and model pair. Content without "wdmodel" shows nothing.
                                if(str != null && str.containsKey("wdmodel")){
                                    String wdModel = str.getString("wdmodel");
                                    JSONObject jsonObject = JSONObject.parseObject(wdModel);
                                    if (!StringUtils.isEmpty(wdModel)) {
                                        int code = jsonObject.getInteger("code");
                                        if (code == 1) {
                                            String str2 = jsonObject.getString("model");
                                            if (!StringUtils.isEmpty(str2)) {
                                                DotUserInfoBean bean1 = JSONObject.parseObject(str2, new TypeReference<DotUserInfoBean>() {
                                                });
                                                // As in login, the bean is stored only when it
                                                // parses, but the delayed navigation below runs
                                                // either way.
                                                if (bean1 != null) {
                                                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                                    application.setDotIsLogin(true);
                                                    application.setDotUserInfoBean(bean1);
                                                }
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (loginGoToType == 1) { //首页
                                                            gotoActivity(DotLoginActivity.this, DotHomePageActivity.class, null);
                                                        } else if (loginGoToType == 2) {
                                                            gotoActivity(DotLoginActivity.this, DotDumpGoodsUserInfoActivity.class, null);
                                                        }
                                                        finish();
                                                    }
                                                }, 800);
                                            } else {
                                                MessageDialog.show(DotLoginActivity.this, "登录提示", "数据异常登录失败");
                                            }
                                        } else {
                                            // The fallback message is looked up in the outer
                                            // content object, not in the wdmodel object.
                                            String msg = str.getString("msg");
                                            if (!StringUtils.isEmpty(msg)) {
                                                MessageDialog.show(DotLoginActivity.this, "登录提示", msg + "");
                                            } else {
                                                MessageDialog.show(DotLoginActivity.this, "登录提示", "数据异常登录失败");
                                            }
                                        }

                                    }
                                }

                            } else {
                                // Empty content gives a retry dialog. Retry checks both fields are
                                // non-empty and the network is up, then calls this method again;
                                // cancel does nothing.
                                SelectDialog.show(DotLoginActivity.this, "登陆提示", "登陆失败", "重试", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                phone = et_login_phone.getText().toString().trim();
                                                phoneCode = et_login_verification_code.getText().toString().trim();
                                                if (phone == null || phone != null && phone.equals("")) {
                                                    Toasty.info(DotLoginActivity.this, "请输入手机号").show();
                                                    return;
                                                }

                                                if (phoneCode == null || phoneCode != null && phoneCode.equals("")) {
                                                    Toasty.info(DotLoginActivity.this, "请输入验证码").show();
                                                    return;
                                                }
                                                if (!NetworkUtils.isAvailable(DotLoginActivity.this)) {
                                                    Toasty.warning(DotLoginActivity.this, "网络连接不可用！").show();
                                                    return;
                                                }
                                                getLoginVerification();
                                            }
                                        },
                                        "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }
                                );
                            }

                        } else { //code != 1001
                            String msg = resultBean.getMsg();
                            MessageDialog.show(DotLoginActivity.this, "登录提示", msg + "");
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(DotLoginActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotLoginActivity.this, "正在登录");
                    }
                });

    }

    /***
     * 忘记密码
     */
    public void forgotPassword() {
        // Passes the post-login target on, so the forgot-password screen receives the same routing
        // value this screen got.
        Bundle bundle = new Bundle();
        bundle.putInt("dot_go_to_type", loginGoToType);
        gotoActivity(this, DotForgotPasswordActivity.class, bundle);
    }

    /***
     * 注册账号
     */
    public void registerAccount() {
        // Passes the same routing value on to the register screen.
        Bundle bundle = new Bundle();
        bundle.putInt("dot_go_to_type", loginGoToType);
        gotoActivity(this, DotRegisterActivity.class, bundle);
    }


    /**
     * 按下返回键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases the captcha view, sets result code 10011 for the caller and finishes;
        // every key, back included, is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //点击了返回键
            if (mDxCaptchaView!=null){
                mDxCaptchaView.destroy();
            }
            setResult(10011);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
        是否显示密码
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the password toggle is registered for this callback, so isChecked is its state:
        // checked shows plain text, unchecked restores the masked password type.
        if (isChecked) {
            //是否显示密码
            etDotLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            //否则隐藏密码
            etDotLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
