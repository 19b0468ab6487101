/*
 * Runs the login screen for a "dot" account, with two modes picked by a two-tab header. In account
 * mode, the user name and password are sent only after a locally drawn picture code matches. In
 * phone mode, tapping the send button first opens a slider captcha dialog. Its success token
 * requests an SMS code and starts a 60-second countdown on the send button. Both login requests
 * share one reply chain: result code 1001, then a JSON content string, then an inner code of 1 and
 * a model object. That model is stored on the application object, and after 800 ms the screen
 * opens the page chosen by loginGoToType and closes itself.
 */
package io.dcloud.H591BDE87.ui.login.dot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.DotUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotDumpGoodsUserInfoActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotHomePageActivity;
import io.dcloud.H591BDE87.ui.password.dot.DotForgotPasswordActivity;
import io.dcloud.H591BDE87.ui.register.dot.DotRegisterActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.dx.Profiles;
import io.dcloud.H591BDE87.view.dx.CaptchaDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * Handles its own clicks and the password-visibility checkbox. The views below are null until
 * ButterKnife.bind runs in onCreate, so no method may touch them before that.
 */
public class DotLoginActivity extends NormalActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.btn_dot_login)
    Button btnDotLogin;
    @BindView(R.id.dot_login_forget_pwd)
    TextView dotLoginForgetPwd;
    @BindView(R.id.dot_login_register)
    TextView dotLoginRegister;
    @BindView(R.id.et_dot_login_number)
    EditText etDotLoginNumber;
    @BindView(R.id.et_dot_login_password)
    EditText etDotLoginPassword;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox cbLoginPwToggle;
    @BindView(R.id.iv_login_merchant_pic_code)
    ImageView ivLoginMerchantPicCode;
    @BindView(R.id.et_login_merchant_pic_code)
    EditText etLoginMerchantPicCode;
    @BindView(R.id.relativeLayout)
    ConstraintLayout relativeLayout;
    @BindView(R.id.tl_title)
    SegmentTabLayout tlTitle;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_verification_code)
    EditText et_login_verification_code;
    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;
    @BindView(R.id.tab_username)
    TableRow tab_username;
    @BindView(R.id.tab_phone)
    TableRow tab_phone;
    @BindView(R.id.tab_passwordss)
    LinearLayout tab_password;
    @BindView(R.id.tab_verification_code)
    TableRow tab_verification_code;
    @BindView(R.id.tab_pic_code)
    TableRow tab_pic_code;
    @BindView(R.id.view_line)
    View view_line;
    String TAG=getClass().getName();

    /**
     * 1 登录后进入网点首页 2 进入到打包页面
     */
    int loginGoToType=-1;
    /**
     * Set from the phone field on each login or send-code tap. The captcha callback reads it
     * later, so it must hold the number that was checked before showDialog was opened.
     */
    public String phone;
    public String phoneCode;

    /**
     * Static, so every instance of this activity shares one countdown. Starting a new countdown
     * cancels whichever timer is stored here, even one started by an earlier instance.
     */
    static Timer countdownTimer;       //倒计时Timer
    /**
     * Static and written from the timer thread. startCountdown resets it to 60 before each run.
     */
    static int CURR_COUNT = 60;         //倒计时单位：秒
    /**
     * Tab labels. Index 0 is account-and-password login and index 1 is phone-code login, matching
     * the positions tested in the tab listener.
     */
    private String[] mTitles = {"账号密码登录", "手机验证码登录"};
    /**
     * Login mode read by the login button: 1 means account and password, 2 means phone and SMS
     * code. It starts at 1 to match the rows made visible in onCreate.
     */
    int loginTypes=1;
    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread even
     * though the timer posts from its own thread. msg.what carries the seconds left, and 0 ends
     * the countdown.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Zero is the last value the timer sends. The timer is cancelled and cleared here so
            // that the next startCountdown begins from a null timer and the button becomes
            // tappable again.
            if (msg.what == 0) {
                //倒计时完毕
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btn_bing_send.setText("获取验证码");
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_hit_color_tv));

                btn_bing_send.setEnabled(true);
            } else {
                //正在倒计时
                btn_bing_send.setText(msg.what+"s");
                btn_bing_send.setEnabled(false);
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_hit_color_tv));
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Builds a fresh captcha dialog on every call. A success event sends the returned token to
     * getVerification, and closing the dialog always re-enables the send button.
     */
    public void showDialog() {
        // Main-thread handler used only to delay closing the dialog after a server-side pass.
        Handler mainHandler =new Handler(Looper.getMainLooper());

        CaptchaDialog mCaptDialog = new CaptchaDialog(DotLoginActivity.this);

        mCaptDialog.setListener(new DXCaptchaListener() {
            // Per-dialog flag. It is set only when a passByServer event arrives before success,
            // which decides whether the dialog closes at once or 800 ms later.
            private boolean passByServer;
            @Override
            public void handleEvent(WebView webView, String event, Map<String, String> data) {
                Log.e("handleEvent", "dxCaptchaEvent:" + event);
                switch (event){
                    //event表示验证码事件
                    case "passByServer":
                        passByServer = true;
                        break;
                    case "success":
                        //data参数为验证成功后的自定义信息，目前返回的验证码token信息
                        String validateToken = data.get("token");
                        // The token is passed along with the phone field read before the dialog
                        // opened. The SMS request then runs asynchronously while the dialog is
                        // being closed.
                        getVerification(phone,validateToken);
                        //验证通过后，关闭验证页
                        if (passByServer) {
                            // 通过服务端校验后，延时关闭验证框
                            mainHandler.postDelayed(mCaptDialog::dismiss, 800L);
                        } else {
                            mCaptDialog.dismiss();
                        }
                        break;
                    case "onCaptchaJsLoaded":
                        break;
                    case "onCaptchaJsLoadFail":
                        // Only a load failure is reported to the user. Any other unlisted event
                        // falls through the switch with no effect.
                        Toast.makeText(getApplicationContext(), "检测到验证码加载错误，请点击重试", Toast.LENGTH_LONG).show();
                        break;
                }
                /*
                 * 当event = "success"表示验证成功
                 * 当event = "passByServer"为服务侧验证
                 * 当event = "onCaptchaJsLoadFail"，表示验证码加载错误
                 * 当验证码事件非上述内容时，不做处理
                 * */
            }
        });

        // Runs on every close, including the close after success. The send button is therefore
        // enabled here, and the countdown messages disable it again on each tick once the SMS
        // request succeeds.
        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                btn_bing_send.setEnabled(true);
            }
        });

        //初始化mCaptDialog，传入token标记参数-1
        mCaptDialog.init(Profiles.getDefaultProfile(), -1);

        //如果此时并未显示弹出框，则进行弹出框显示
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }
    /**
     * Sends one message per second, starting at once. The messages carry 60, 59 and so on down to
     * 0, so the button is locked for about 60 seconds before the handler resets it.
     */
    public void startCountdown() {
        // A timer that is still running is cancelled first, so that two timers never decrement the
        // shared count at the same time.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        CURR_COUNT = 60; // 重置count
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                android.os.Message msg = new android.os.Message();       // Message 为 android.os.Message
                // Post-decrement: the message carries the current value and the next tick sends
                // one less. For example, a count of 60 sends 60 and leaves 59.
                msg.what = CURR_COUNT--;                                 // 当前计数
                handler.sendMessage(msg);
            }
        }, 0, 1000);                                                     //每1秒执行一次run()
    }
    /**
     * Filled from the account fields right before login() runs. login() reads these fields, not
     * the views.
     */
    String userName=null;
    String passWord=null;


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base activity sees title layout type 2 while it builds
        // its own layout.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_login);
        showIvMenu(true, false, "网点登录");

        setIvLeftMenuIcon();
        setStateBarVisible();
        // Bound after setContentView, because ButterKnife finds the annotated views in the
        // inflated layout. Everything below that uses a bound view depends on this order.
        ButterKnife.bind(this);


        // The caller may pass dot_go_to_type. If it is missing, loginGoToType stays -1, and a
        // successful login then only closes this screen without opening another page.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("dot_go_to_type")) {
                loginGoToType = bundle.getInt("dot_go_to_type", -1);
            }
        }

        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));

        // Draws the first picture code. The text it holds in the CodeUtils singleton is what the
        // login button later compares against.
        CodeUtils codeUtils =CodeUtils.getInstance();
        ivLoginMerchantPicCode.setImageBitmap(codeUtils.createBitmap());
        tlTitle.setTabData(mTitles);

        // Shows the account-mode rows at start, in line with loginTypes being 1.
        tab_username.setVisibility(View.VISIBLE);
        tab_phone.setVisibility(View.GONE);
        tab_password.setVisibility(View.VISIBLE);
        tab_verification_code.setVisibility(View.GONE);
        tab_pic_code.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);

        // Wired last, so that the initial tab setup above does not go through the click or tab
        // handlers.
        initListener();
    }




    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The tab listener keeps loginTypes and the visible rows in step. Each tab switch also clears
     * the other mode's fields, so no stale input is carried across.
     */
    private void initListener() {
        btnDotLogin.setOnClickListener(this);
        dotLoginRegister.setOnClickListener(this);
        dotLoginForgetPwd.setOnClickListener(this);
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        ivLoginMerchantPicCode.setOnClickListener(this);
        btn_bing_send.setOnClickListener(this);
        // Selecting and reselecting a tab run the same code, so tapping the current tab also
        // resets its fields' visibility and clears the other mode.
        tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0)
                {
                    loginTypes=1;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);
                    tab_verification_code.setVisibility(View.GONE);
                    tab_pic_code.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                }
                else if (position == 1)
                {
                    // Switching to phone mode wipes the account, password and picture-code fields.
                    loginTypes=2;
                    etDotLoginNumber.setText("");
                    etDotLoginPassword.setText("");
                    etLoginMerchantPicCode.setText("");
                    // Unchecking the toggle and setting the password input type again together
                    // ensure the password is masked when the user comes back to account mode.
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

            // Same steps as onTabSelect, repeated so that a reselect restores the same state.
            @Override
            public void onTabReselect(int position) {
                if (position == 0)
                {
                    loginTypes=1;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);
                    tab_verification_code.setVisibility(View.GONE);
                    tab_pic_code.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                }
                else if (position == 1)
                {
                    loginTypes=2;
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
     * Routes every click registered in initListener. The login button branches on loginTypes. The
     * send button validates the phone before opening the captcha, and tapping the picture draws a
     * new code.
     */
    @Override
    public void onClick(View v) {
        // The same singleton that drew the picture, so getCode returns the text currently shown.
        CodeUtils codeUtils =CodeUtils.getInstance();
        switch (v.getId()) {
            case R.id.btn_dot_login:
                if (loginTypes==1)
                {
                    // trim() never returns null, so the null checks that follow always pass. Only
                    // empty input is really rejected, and a password made only of spaces counts as
                    // empty.
                    userName=etDotLoginNumber.getText().toString().trim();
                    passWord=etDotLoginPassword.getText().toString().trim();

                    //判定账号密码是否为空，并且在进行登录校验
                    if (userName != null && (userName == null || !userName.equals(""))) {
                        if (passWord != null && (passWord == null || !passWord.equals(""))) {
                            // Checked only after the account and password pass. Each failed check
                            // shows one prompt and stops there.
                            String code = etLoginMerchantPicCode.getText().toString().trim();
                            if (StringUtils.isEmpty(code))
                            {
                                Toasty.info(this, "请输入验证码").show();
                                return;
                            }
                            // Exact, case-sensitive match against the code currently drawn. After
                            // a mismatch the picture is not redrawn, so the same code can be
                            // retried.
                            if (!code.equals(codeUtils.getCode()))
                            {
                                Toasty.info(this, "验证码不正确").show();
                                return;
                            }
                            login();
                        } else {
                            Toasty.info(this, "请输入密码").show();
                        }
                    } else {
                        Toasty.info(this, "请输入账号").show();
                    }
                }else if (loginTypes==2)
                {
                    // Phone mode: the number must be non-empty and at least 11 characters, must
                    // pass validatePhoneNumber, and the SMS code must be non-empty before the
                    // login request is sent.
                    phone=et_login_phone.getText().toString().trim();
                    phoneCode=et_login_verification_code.getText().toString().trim();
                    //判定手机号码是否为空，并且进行登录校验
                    if (phone!= null && (phone == null || !phone.equals(""))) {
                        // A cheap length check done first. For example, a 10-digit entry is
                        // rejected here before validatePhoneNumber is called.
                        if (phone.length() < 11) {
                            Toasty.warning(this, "手机号码长度不够").show();
                            return;
                        }
                        if (!CommonUtils.validatePhoneNumber(phone)) {
                            Toasty.warning(this, "请输入正确的手机号码").show();
                            return;
                        }
                        if (phoneCode != null && (phoneCode == null || !phoneCode.equals("")))
                        {
                            // getLoginVerification reads the fields again itself and does not use
                            // the trimmed phone and phoneCode values.
                            getLoginVerification();
                        }else {
                            Toasty.info(this, "请输入验证码").show();
                        }
                    } else {
                        Toasty.info(this, "请输入手机号").show();
                    }
                }
                break;
            case R.id.dot_login_register:
                registerAccount();
                break;
            case R.id.dot_login_forget_pwd:
                forgotPassword();
                break;
            case R.id.iv_login_merchant_pic_code:
                // Draws a new code, which replaces the one the login check compares against.
                ivLoginMerchantPicCode.setImageBitmap(codeUtils.createBitmap());
                break;
            case R.id.btn_bing_send:
                // The same three phone checks as phone login, run before any captcha appears. This
                // keeps an invalid number from reaching getVerification.
                phone = et_login_phone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(this,"请输入手机号码!").show();
                    return;
                }else if (phone.length() < 11) {
                    Toasty.warning(this,"手机号码长度不够").show();
                    return;
                }else if (!CommonUtils.validatePhoneNumber(phone)) {
                    Toasty.warning(this,"请输入正确的手机号码").show();
                    return;
                }
                // The SMS request is sent only from the captcha success callback, not from here.
                showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 登录的方法
     */
    private void login() {
        // Common parameters are built from the current timestamp string, then merged with the
        // credentials.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mapParameter.put("tel", userName);
        mapParameter.put("Pwd", passWord);
        // The signature is computed from the map as filled up to this point and stored under
        // "sign". Any parameter put after this line is not part of what getSing receives.
        mapParameter.put("sign", SingUtils.getSing(mapParameter, getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_Login)
                .params(mapParameter)
                .execute(new StringCallback() {


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows a blocking wait dialog. Both onError and onSuccess dismiss it,
                        // while onFinish does not.
                        WaitDialog.show(DotLoginActivity.this, "正在登录");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every failure path shows the same timeout message, whatever the actual
                        // error was.
                        MessageDialog.show(DotLoginActivity.this, "", "网络连接超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed before parsing, so a parse exception below cannot leave the
                        // wait dialog on screen.
                        WaitDialog.dismiss();
                        NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // 1001 is the outer success code. Any other value shows the server's
                        // result message.
                        if (apiBean.getResult().getCode() == 1001) {
                            if (!StringUtils.isEmpty(apiBean.getContent())) {
                                JSONObject jsonObject = JSONObject.parseObject(apiBean.getContent());
                                // Inner status inside the content string, read as an integer under
                                // "code". Only 1 counts as a successful login.
                                if (jsonObject.getInteger("code")==1)
                                {
                                    String model = jsonObject.getString("model");
                                    if (!StringUtils.isEmpty(model))
                                    {
                                        // The model string becomes the user bean. When it parses,
                                        // the application is marked as logged in and keeps the
                                        // bean for other screens.
                                        DotUserInfoBean dotUserInfoBean = JSONObject.parseObject(model, new TypeReference<DotUserInfoBean>() {});
                                        if (dotUserInfoBean != null) {
                                            SwapSpaceApplication swapSpaceApp = (SwapSpaceApplication) getApplicationContext();
                                            swapSpaceApp.setDotIsLogin(true);
                                            swapSpaceApp.setDotUserInfoBean(dotUserInfoBean);
                                        }

                                        // Navigation runs 800 ms later on this thread's looper. It
                                        // still runs even when the bean parsed as null, because
                                        // only the storage step is guarded.
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                // 1 opens the dot home page and 2 opens the
                                                // dump-goods user info page. Any other value, such
                                                // as the default -1, opens nothing. In every case
                                                // this screen then finishes.
                                                if (loginGoToType==1) {
                                                    gotoActivity(DotLoginActivity.this, DotHomePageActivity.class, null);
                                                }else  if (loginGoToType==2) {
                                                    gotoActivity(DotLoginActivity.this, DotDumpGoodsUserInfoActivity.class, null);
                                                }
                                                finish();
                                            }
                                        }, 800);//800毫秒后执行Runnable中的run方法
                                    }
                                    else
                                    {
                                        MessageDialog.show(DotLoginActivity.this, "登录提示", "数据异常登录失败");
                                    }
                                }
                                else
                                {
                                    // On an inner failure the server's msg is shown when present,
                                    // otherwise a generic data-error message.
                                    String  msg = jsonObject.getString("msg");
                                    if (!StringUtils.isEmpty(msg))
                                    {
                                        MessageDialog.show(DotLoginActivity.this, "登录提示", msg+"");
                                    }else {
                                        MessageDialog.show(DotLoginActivity.this, "登录提示", "数据异常登录失败");
                                    }
                                }

                            } else {
                                // An empty content string only produces a message when the device
                                // has no network. With a working network the user sees nothing.
                                if (!NetworkUtils.isAvailable(DotLoginActivity.this)) {
                                    Toasty.warning(DotLoginActivity.this,"网络连接不可用！").show();
                                }
                            }

                        } else {
                            MessageDialog.show(DotLoginActivity.this, "登录提示", apiBean.getResult().getMsg() + "");
                        }


                    }


                });
    }

    /**
     * Requests an SMS code for the phone using the captcha token. The countdown starts only when
     * the server confirms the request.
     */
    private void getVerification(String phone,String validate) {
        Map<String, String> mapParameter = new HashMap<>();
        // Uses the second common parameter set, unlike the two login requests, which use
        // getParameterData.
        mapParameter.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mapParameter.put("Phone", phone);
        mapParameter.put("type", "2");
        // Carries the captcha token from the success event. Like the other values, it must be in
        // the map before the sign is computed.
        mapParameter.put("validate",validate);
        mapParameter.put("sign", SingUtils.getSing(mapParameter, getApplicationContext()));
        // A GET request, while account login uses POST.
        OkGo.<String>get(UrlUtils.API_LOGINSENDMSG)
                .params(mapParameter)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotLoginActivity.this, "发送中...");

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(DotLoginActivity.this, "", "网络连接超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = apiBean.getResult();
                        int code = resultBean.getCode();
                        // Dismissed only after the result object has been read. An exception in
                        // the first two parsing lines would leave the wait dialog showing.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String content = apiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                // This reply uses the key "Code" with a string value, unlike the
                                // integer "code" read in the login replies. It is therefore
                                // compared as the string "1".
                                String Code = jsonObject.getString("Code");
                                String msg = jsonObject.getString("msg");
                                if (Code.equals("1")) {
                                    // Starting the countdown here means a refused request leaves
                                    // the send button usable right away.
                                    startCountdown();
                                    Toasty.success(DotLoginActivity.this,msg).show();
                                }else {
                                    Toasty.error(DotLoginActivity.this,msg).show();
                                }

                            } else {
                                if (!NetworkUtils.isAvailable(DotLoginActivity.this)) {
                                    Toasty.warning(DotLoginActivity.this,"网络连接不可用！").show();
                                }
                            }

                        } else {
                            // A non-1001 outer result shows the server message in a dialog, not a
                            // toast.
                            String msg = resultBean.getMsg();
                            MessageDialog.show(DotLoginActivity.this, "获取验证码提示", msg + "");
                        }


                    }


                });
    }
    /**
     * Logs in with the phone and SMS code. The reply nests the login result in a "wdmodel" string
     * inside the content, and is then handled like account login.
     */
    private void getLoginVerification() {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // Sends the raw field text as typed, not the trimmed values checked in onClick.
        mapParameter.put("Phone", et_login_phone.getText().toString());
        mapParameter.put("type", "2");
        mapParameter.put("VerificationCode", et_login_verification_code.getText().toString());
        mapParameter.put("sign", SingUtils.getSing(mapParameter, getApplicationContext()));
        // Shows the same wait text as account login. Both error and success paths dismiss it.
        OkGo.<String>get(UrlUtils.API_LOGINVALIDATION)
                .params(mapParameter)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotLoginActivity.this, "正在登录");

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(DotLoginActivity.this, "", "网络连接超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = apiBean.getResult();
                        int code = resultBean.getCode();
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String content = apiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject jsonObject = JSONObject.parseObject(content);

                                if (jsonObject!=null)
                                {
                                    // If the content lacks "wdmodel", nothing is shown. The wait
                                    // dialog is already gone at that point, so the screen simply
                                    // stays as it was.
                                    if(jsonObject.containsKey("wdmodel"))
                                    {
                                        String wdmodel = jsonObject.getString("wdmodel");

                                        // Parsed before the emptiness check that follows. The
                                        // inner "code" and "model" are then read from this object.
                                        JSONObject jsonObject1 = JSONObject.parseObject(wdmodel);

                                        if (!StringUtils.isEmpty(wdmodel))
                                        {
                                            // Same success rule as login(): an inner code of 1
                                            // with a non-empty model logs the user in.
                                            if (jsonObject1.getInteger("code")==1)
                                            {
                                                String model = jsonObject1.getString("model");
                                                if (!StringUtils.isEmpty(model))
                                                {
                                                    DotUserInfoBean dotUserInfoBean = JSONObject.parseObject(model, new TypeReference<DotUserInfoBean>() {});
                                                    if (dotUserInfoBean != null) {
                                                        SwapSpaceApplication swapSpaceApp = (SwapSpaceApplication) getApplicationContext();
                                                        swapSpaceApp.setDotIsLogin(true);
                                                        swapSpaceApp.setDotUserInfoBean(dotUserInfoBean);
                                                    }

                                                    // Same 800 ms delayed navigation as login(), chosen
                                                    // by loginGoToType and always ending with finish().
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            if (loginGoToType==1) {
                                                                gotoActivity(DotLoginActivity.this, DotHomePageActivity.class, null);
                                                            }else  if (loginGoToType==2) {
                                                                gotoActivity(DotLoginActivity.this, DotDumpGoodsUserInfoActivity.class, null);
                                                            }

                                                            finish();
                                                        }
                                                    }, 800);//800毫秒后执行Runnable中的run方法
                                                }
                                                else
                                                {
                                                    MessageDialog.show(DotLoginActivity.this, "登录提示", "数据异常登录失败");
                                                }
                                            }
                                            else
                                            {
                                                String  msg = jsonObject1.getString("msg");
                                                if (!StringUtils.isEmpty(msg))
                                                {
                                                    MessageDialog.show(DotLoginActivity.this, "登录提示", msg+"");
                                                }else {
                                                    MessageDialog.show(DotLoginActivity.this, "登录提示", "数据异常登录失败");
                                                }
                                            }

                                        }
                                    }

                                }

                            } else {
                                // Empty content offers a retry. Retry reruns the non-empty checks
                                // and a network check, then calls this method again. Cancel does
                                // nothing.
                                SelectDialog.show(DotLoginActivity.this,"登陆提示", "登陆失败","重试", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The fields are read again on retry, so edits made while
                                        // the dialog was open are used.
                                        phone = et_login_phone.getText().toString().trim();
                                        phoneCode = et_login_verification_code.getText().toString().trim();
                                        //判定手机号码是否为空，并且进行登录校验
                                        if (phone!= null && (phone == null || !phone.equals(""))) {
                                            if (phoneCode != null && (phoneCode == null || !phoneCode.equals("")))
                                            {
                                                // The network check here happens only on retry. The
                                                // first attempt from onClick has no such check.
                                                if (!NetworkUtils.isAvailable(DotLoginActivity.this)) {
                                                    Toasty.warning(DotLoginActivity.this,"网络连接不可用！").show();
                                                    return;
                                                }
                                                getLoginVerification();

                                            }else {
                                                Toasty.info(DotLoginActivity.this, "请输入验证码").show();
                                            }
                                        } else {
                                            Toasty.info(DotLoginActivity.this, "请输入手机号").show();
                                        }
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });


                            }

                        } else {
                            // A non-1001 outer result shows the server's message.
                            MessageDialog.show(DotLoginActivity.this, "登录提示", resultBean.getMsg() + "");
                        }


                    }


                });
    }



    /**
     * 登录界面忘记密码点击事件
     */
    public void forgotPassword() {
        // Passes the destination type on, so the forgot-password flow keeps the caller's choice.
        Bundle bundle=new Bundle();
        bundle.putInt("dot_go_to_type",loginGoToType);
        gotoActivity(this, DotForgotPasswordActivity.class, bundle);
    }

    /**
     * 登录界面注册用户
     */
    public void registerAccount() {
        // Passes the destination type on to registration in the same way.
        Bundle bundle=new Bundle();
        bundle.putInt("dot_go_to_type",loginGoToType);
        gotoActivity(this, DotRegisterActivity.class, bundle);
    }

    /**
     * Back closes the screen with result code 10011 for the caller, then still hands the key to
     * the base class.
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
     * A checked box shows the password as plain text and an unchecked one masks it. The tab
     * listener unchecks it when leaving account mode.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //显示输入框内容
            etDotLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
        } else {
            //隐藏输入框内容
            etDotLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }


    //实现父类未实现的方法
    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        // Opens the main activity through the base class helper, without extras.
        gotoActivity(this, MainActivity.class);
    }

}
