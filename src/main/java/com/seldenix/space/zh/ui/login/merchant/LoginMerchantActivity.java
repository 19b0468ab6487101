/*
 * Runs the merchant login screen, which has two modes chosen by a segment tab: account and
 * password with a locally drawn picture code, or phone number with an SMS code. The phone mode
 * needs a slider captcha before the SMS request, and a shared countdown timer then drives the send
 * button through a Handler. Both modes end in a signed request whose reply is parsed into a
 * LoginReturnMerchantBean. That bean is stored on the application, decides which merchant home
 * screen opens, and supplies the push alias registered afterwards.
 */
package com.seldenix.space.zh.ui.login.merchant;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.password.merchant.ForgetPasswordMerchantOneActivity;
import com.seldenix.space.zh.ui.register.merchant.MerchantRegisterOneActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import com.seldenix.space.zh.utils.ExampleUtil;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.TagAliasOperatorHelper;
import io.dcloud.H591BDE87.utils.UrlUtils;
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
 * Serves as its own click listener for every button and link and as the checkbox listener for the
 * show-password toggle, so onClick and onCheckedChanged dispatch on view id and checked state.
 */
public class LoginMerchantActivity extends NormalActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Logging tag from the runtime class name, used by the Log.e calls for the login reply and
     * push messages.
     */
    String TAG = getClass().getName();
    @BindView(R.id.tv_merchant_forget_pw)
    TextView tvMerchantForgetPw;
    @BindView(R.id.tv_merchant_register)
    TextView tvMerchantRegister;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;

    @BindView(R.id.iv_login_merchant_pic_code)
    ImageView ivLoginMerchantPicCode;

    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox cbLoginPwToggle;

    @BindView(R.id.et_login_merchant_pic_code)
    EditText etLoginMerchantPicCode;

    @BindView(R.id.tl_title)
    SegmentTabLayout tlTitle;
    @BindView(R.id.tab_username)
    TableRow tab_username;

    @BindView(R.id.tab_phone)
    TableRow tab_phone;

    @BindView(R.id.tab_password)
    LinearLayout tab_password;
    @BindView(R.id.tab_verification_code)
    TableRow tab_verification_code;
    @BindView(R.id.tab_pic_code)
    TableRow tab_pic_code;

    @BindView(R.id.et_login_verification_code)
    EditText et_login_verification_code;
    @BindView(R.id.btn_login_login_code)
    Button btn_login_login_code;

    @BindView(R.id.view_line)
    View view_line;


    /**
     * Tab labels for SegmentTabLayout; index 0 is account and password, index 1 is phone code,
     * matching loginTypes 1 and 2 below.
     */
    private String[] mTitles = {"账号密码登录", "手机验证码登录"};
    /**
     * Current login mode: 1 for account and password, 2 for phone and SMS code. It starts at 1 to
     * match the views shown in onCreate, and the tab listener rewrites it on every select or
     * reselect.
     */
    int loginTypes = 1;
    /**
     * Runs on the main thread and receives the ticks sent from the Timer thread, because the
     * button's text and colour may only be changed there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A value of 0 is the last tick: the shared timer is cancelled and cleared, and the
            // button returns to its clickable "get code" state.
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btn_bing_send.setText("获取验证码");
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_hit_color_tv));
                btn_bing_send.setEnabled(true);
            } else {
                btn_bing_send.setText(msg.what + "s");
                btn_bing_send.setEnabled(false);
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_hit_color_tv));
            }
            super.handleMessage(msg);
        }

    };


    /**
     * Only delegates to the base class and adds no dialogs of its own.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        return super.onCreateDialog(id);
    }

    /**
     * Static, so every instance of this activity shares the one countdown timer; startCountdown
     * and the handler both cancel and null it.
     */
    static Timer countdownTimer;
    /**
     * Seconds left in the countdown, also static. It is reset to 60 on each start and decremented
     * once per tick on the timer thread.
     */
    static int CURR_COUNT = 60;

    /**
     * 开启倒计时
     */
    public void startCountdown() {
        // Cancels any countdown still running, so a repeated success cannot leave two timers
        // ticking the same counter down twice as fast.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        CURR_COUNT = 60;
        countdownTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();
                // Post-decrement sends the current value and then lowers it: the first tick at
                // delay 0 sends 60, and one second apart the ticks go 59, 58 and on down. The 61st
                // tick, about 60 seconds in, sends 0 and makes the handler stop the timer.
                message.what = CURR_COUNT--;
                handler.sendMessage(message);

            }
        }, 0, 1000);
    }

    /**
     * Account and password read from the fields in onClick and later sent by login(); they keep
     * whatever was entered at the last login tap.
     */
    String userName = null;
    String passWord = null;
    /**
     * Phone number captured when the send button is tapped or login is tried. The captcha success
     * callback sends the SMS to this stored value, not to the field's text at that moment.
     */
    public String phone;
    public String phoneCode;
    /**
     * The captcha dialog and its builder, rebuilt on every showPicDialog call; the DX captcha
     * callback dismisses the dialog through this field.
     */
    ShowPicVerificationCodeDialog ShowPicVerificationCodeDialog = null;
    ShowPicVerificationCodeDialog.Builder mShowPicVerificationCodeDialogBuilder = null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets the title layout type on SkiActivity before super.onCreate runs, so it is already
        // set during base-class setup.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_merchant);
        showIvMenu(true, false, "商户登录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // ButterKnife must bind after setContentView, because it looks the @BindView fields up in
        // the inflated layout; any use of them before this line would find null.
        ButterKnife.bind(this);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));
        // Draws the first picture code. The login check later asks the same CodeUtils instance for
        // its code, so the image and the expected text come from one place.
        CodeUtils codeUtils = CodeUtils.getInstance();
        ivLoginMerchantPicCode.setImageBitmap(codeUtils.createBitmap());
        tlTitle.setTabData(mTitles);
        // Initial visibility is that of tab 0 (account, password, picture code), agreeing with
        // loginTypes starting at 1.
        tab_username.setVisibility(View.VISIBLE);
        tab_phone.setVisibility(View.GONE);
        tab_password.setVisibility(View.VISIBLE);
        tab_verification_code.setVisibility(View.GONE);
        tab_pic_code.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        initListener();
    }

    /**
     * Captcha view taken from the dialog builder; kept so the back key and onDestroy can destroy
     * it if a dialog was ever opened.
     */
    DXCaptchaView mDxCaptchaView = null;

    @Override
    public void backFinish() {
        // Only when the application reports no merchant login does back go to MainActivity with
        // show_fragment_number set to 2. Otherwise this override does nothing here.
        if (!((SwapSpaceApplication) getApplicationContext()).getMerchantIsLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 2);
            gotoActivity(this, MainActivity.class, bundle);
            finish();
        }
    }

    /**
     * Wires clicks, the password toggle and tab changes to this activity; all click handling then
     * goes through the single onClick switch.
     */
    private void initListener() {
        btn_login_login_code.setOnClickListener(this);
        btnLoginLogin.setOnClickListener(this);
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        ivLoginMerchantPicCode.setOnClickListener(this);
        tvMerchantForgetPw.setOnClickListener(this);
        tvMerchantRegister.setOnClickListener(this);
        tvMerchantForgetPw.setOnClickListener(this);
        btn_bing_send.setOnClickListener(this);
        // Select and reselect run the same code, so tapping the current tab again also clears the
        // other mode's fields and reapplies the visibility.
        tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching to the account tab clears the phone and SMS fields, so stale phone
                // input cannot be sent later.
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

                } else if (position == 1) {
                    // Switching to the phone tab clears account, password and picture code. It
                    // also unchecks the toggle and puts the password field back to hidden text, so
                    // it is masked when the user returns.
                    loginTypes = 2;
                    etLoginUsername.setText("");
                    etLoginPassword.setText("");
                    etLoginMerchantPicCode.setText("");
                    // Unchecking fires onCheckedChanged, which already sets the masked input type;
                    // the next line sets the same type again directly.
                    cbLoginPwToggle.setChecked(false);
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tab_username.setVisibility(View.GONE);
                    tab_phone.setVisibility(View.VISIBLE);
                    tab_password.setVisibility(View.GONE);
                    tab_verification_code.setVisibility(View.VISIBLE);
                    tab_pic_code.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);

                }
            }

            // Same branch logic as onTabSelect, for a tap on the tab that is already selected.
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
                } else if (position == 1) {
                    loginTypes = 2;
                    etLoginUsername.setText("");
                    etLoginPassword.setText("");
                    etLoginMerchantPicCode.setText("");
                    cbLoginPwToggle.setChecked(false);
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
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
     * Builds and shows a fresh captcha dialog each time; only a DXCAPTCHA_SUCCESS event goes on to
     * request the SMS code.
     */
    private void showPicDialog() {
        mShowPicVerificationCodeDialogBuilder = new ShowPicVerificationCodeDialog.Builder(this);
        // 确定
        mShowPicVerificationCodeDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // create() must run before getDXCaptchaView(), because the captcha view is read from the
        // builder after the dialog is built.
        ShowPicVerificationCodeDialog = mShowPicVerificationCodeDialogBuilder.create();
        // Kept in the field so onKeyDown and onDestroy can destroy this view.
        mDxCaptchaView = mShowPicVerificationCodeDialogBuilder.getDXCaptchaView();
        mDxCaptchaView.init("YOUR_DX_CAPTCHA_APP_ID");
        ShowPicVerificationCodeDialog.show();
        // The listener is called by the captcha library, with the event type and a parameter map.
        mDxCaptchaView.startToLoad(new DXCaptchaListener(){

            @Override
            public void handleEvent(WebView webView, DXCaptchaEvent event, Map<String, String> params) {
                switch (event) {
                    // On success, the "token" entry from the captcha parameters is passed to the
                    // server as the validate value, together with the phone stored in the field.
                    case DXCAPTCHA_SUCCESS:
                        String token = params.get("token");
                        ShowPicVerificationCodeDialog.dismiss();
                        // Uses the phone field captured in onClick, not a fresh read of the
                        // EditText.
                        getVerification(phone, token);
                        break;
                    default:
                        break;
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Taken once per click; the picture-code branch redraws with it and the login branch
        // compares against its current code.
        CodeUtils codeUtils = CodeUtils.getInstance();
        switch (v.getId()) {
            // Send-code path: the phone must be non-empty, at least 11 characters and pass
            // CommonUtils.validatePhoneNumber before the captcha opens. Each failure shows its own
            // warning and stops.
            case R.id.btn_bing_send:
                // Trimmed, so a number typed with spaces around it still passes the length check;
                // for example " 13800000000 " becomes 11 characters.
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
                // No request is made here; the SMS is only requested from the captcha success
                // callback.
                showPicDialog();
                break;
            // Tapping the image draws a new code, which changes the value that the login check
            // compares against.
            case R.id.iv_login_merchant_pic_code:
                ivLoginMerchantPicCode.setImageBitmap(codeUtils.createBitmap());
                break;
            case R.id.btn_login_login:
                // Account mode checks username, password and picture code in that order, and sends
                // the login request only when all three pass.
                if (loginTypes == 1) {
                    userName = etLoginUsername.getText().toString().trim();
                    passWord = etLoginPassword.getText().toString().trim();
                    // The value comes from trim() and so is never null; in practice the nested
                    // test only stops on an empty string, which shows the "enter account" prompt.
                    if (userName != null) {
                        if (userName == null || !userName.equals("")) {

                        } else {
                            Toasty.info(this, "请输入账号").show();
                            return;
                        }
                    } else {
                        Toasty.info(this, "请输入账号").show();
                        return;
                    }
                    if (passWord != null) {
                        if (passWord == null || !passWord.equals("")) {

                        } else {
                            Toasty.info(this, "请输入密码").show();
                            return;
                        }
                    } else {
                        Toasty.info(this, "请输入密码").show();
                        return;
                    }
                    // The picture code is trimmed and must equal codeUtils.getCode() exactly. The
                    // comparison uses equals, so letter case counts.
                    String picCode = etLoginMerchantPicCode.getText().toString().trim();
                    if (StringUtils.isEmpty(picCode)) {
                        Toasty.info(this, "请输入验证码").show();
                        return;
                    }

                    if (!picCode.equals(codeUtils.getCode())) {
                        Toasty.info(this, "验证码不正确").show();
                        return;
                    }
                    login();
                } else if (loginTypes == 2) {
                    // Phone mode validates the number the same way as the send button, then
                    // requires a non-empty SMS code; the code is not checked locally against
                    // anything.
                    phone = et_login_phone.getText().toString().trim();
                    phoneCode = et_login_verification_code.getText().toString().trim();
                    if (phone != null) {
                        if (phone == null || !phone.equals("")) {

                        } else {
                            Toasty.info(this, "请输入手机号").show();
                            return;
                        }

                    } else {
                        Toasty.info(this, "请输入手机号").show();
                        return;
                    }
                    // Numbers shorter than 11 characters are refused before the pattern check is
                    // reached.
                    if (phone.length() < 11) {
                        Toasty.warning(this, "手机号码长度不够").show();
                        return;
                    }
                    if (!CommonUtils.validatePhoneNumber(phone)) {
                        Toasty.warning(this, "请输入正确的手机号码").show();
                        return;
                    }
                    // Like the username check, only an empty trimmed code stops here.
                    if (phoneCode != null) {
                        if (phoneCode == null || !phoneCode.equals("")) {

                        } else {
                            Toasty.info(this, "请输入验证码").show();
                            return;
                        }
                    } else {
                        Toasty.info(this, "请输入验证码").show();
                        return;
                    }
                    // getLoginVerification reads the EditTexts again without trim, rather than
                    // using the trimmed phone and phoneCode fields just validated.
                    getLoginVerification();

                }
                break;
            // Both links open their screen with a null bundle and leave this activity running.
            case R.id.tv_merchant_forget_pw://忘记密码进入的地方。
                Bundle bundle1 = null;
                gotoActivity(this, ForgetPasswordMerchantOneActivity.class, bundle1);
                break;
            case R.id.tv_merchant_register:
                Bundle bundle12 = null;
                gotoActivity(this, MerchantRegisterOneActivity.class, bundle12);
                break;
            default:
                break;
        }
    }

    /**
     * 方法描述：登录获取验证码
     */
    private void getVerification(String phone, String validate) {
        // Builds the send-SMS request: common parameters from getParameterData2, then Phone, type
        // "1" and the captcha token as validate, and finally a signature over all of them.
        Map<String, String> params = new HashMap<>();
        Map<String, String> parameterMap = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        params.putAll(parameterMap);
        params.put("Phone", phone);
        params.put("type", "1");
        params.put("validate", validate);
        // The signature is worked out over every parameter added so far, and "sign" is added only
        // afterwards, so it never covers itself. Any parameter put in after this line would go
        // unsigned.
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);
        // Sent as a GET with the parameters attached; the StringCallback receives the raw body as
        // a string.
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_LOGINSENDMSG).params(params);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {


                // Dismissed first, because every branch below ends the request's wait state.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                String msg = result.getMsg();
                // 1001 in the outer result means the call went through; the real outcome is in the
                // content string, which is itself JSON carrying "Code" and "msg".
                if (code == 1001) {//说明请求成功了，
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        String resultCode = jsonObject.getString("Code");
                        String resultMsg = jsonObject.getString("msg");
                        // Only an inner Code of "1" starts the 60-second countdown; any other code
                        // shows the server's msg as an error and leaves the button usable.
                        if (resultCode.equals("1")) {
                            //倒计时
                            startCountdown();
                            Toasty.success(LoginMerchantActivity.this, resultMsg).show();
                        } else {
                            Toasty.error(LoginMerchantActivity.this, resultMsg).show();
                        }
                    } else {
                        // With 1001 but empty content, a warning is shown only when the network is
                        // down; otherwise nothing is shown.
                        if (!NetworkUtils.isAvailable(LoginMerchantActivity.this)) {
                            Toasty.warning(LoginMerchantActivity.this, "网络连接不可用！").show();
                            return;
                        }
                    }
                } else {
                    // Any outer code other than 1001 shows the server's message in a dialog. The
                    // "" + msg turns a null message into the text "null".
                    MessageDialog.show(LoginMerchantActivity.this, "获取验证码提示", "" + msg);
                }
            }

            // Transport failures all show the same timeout dialog, whatever the actual cause.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(LoginMerchantActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            // The wait dialog opens when the request starts, and each of onSuccess and onError
            // closes it.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginMerchantActivity.this, "发送中...");
            }
        });
    }

    /**
     * 方法描述：验证码登录
     */
    private void getLoginVerification() {
        // Phone-code login request; unlike getVerification it uses getParameterData and sends the
        // typed SMS code as VerificationCode.
        Map<String, String> params = new HashMap<>();
        Map<String, String> parameterMap = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        params.putAll(parameterMap);
        // Read straight from the fields without trim, so surrounding spaces in the inputs reach
        // the server and its signature.
        params.put("Phone", et_login_phone.getText().toString());
        params.put("type", "1");
        params.put("VerificationCode", et_login_verification_code.getText().toString());
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);
        // Sent as a GET, unlike the account login, which is sent as a POST.
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_LOGINVALIDATION).params(params);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                String msg = result.getMsg();
                // On 1001, the merchant data is expected under a "storedto" key inside the content
                // JSON. If that key is missing or empty, nothing further happens and the screen
                // simply stays open.
                if (code == 1001) {//说明请求成功了，
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        if (jsonObject != null && jsonObject.containsKey("storedto")) {
                            String storeJson = jsonObject.getString("storedto");
                            if (!StringUtils.isEmpty(storeJson)) {
                                LoginReturnMerchantBean loginReturnMerchantBean = JSONObject.parseObject(storeJson, new TypeReference<LoginReturnMerchantBean>() {
                                });
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                // Stores the login flag and the merchant bean on the application
                                // object, so screens opened after this activity finishes can read
                                // them.
                                swapSpaceApplication.setMerchantIsNoLogin(true);
                                swapSpaceApplication.setLoginReturnMerchantBean(loginReturnMerchantBean);
                                Bundle bundle = new Bundle();
                                bundle.putInt("goodClassifyNo", 0);
                                // Store type 0 opens the full merchant home and 5 opens the
                                // small-merchant home. Any other type opens nothing, yet the
                                // activity still finishes below.
                                if (loginReturnMerchantBean.getStoreType() == 0) {
                                    gotoActivity(LoginMerchantActivity.this, MainMerchantActivity.class, bundle);
                                } else if (loginReturnMerchantBean.getStoreType() == 5) {
                                    gotoActivity(LoginMerchantActivity.this, MainSmallMerchantActivity.class, bundle);
                                }
                                // In this path the push alias is registered after navigation
                                // starts. The alias is "s" followed by the store number; for
                                // example store 1024 gives "s1024".
                                registerMessageReceiver("s" + loginReturnMerchantBean.getStoreSysno());
                                finish();
                            }
                        }
                    } else {
                        // Empty content offers a retry. Retry validates the fields and the network
                        // again before calling this method once more; cancel does nothing.
                        SelectDialog.show(LoginMerchantActivity.this, "登陆提示", "登陆失败", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                phone = et_login_phone.getText().toString().trim();
                                phoneCode = et_login_verification_code.getText().toString().trim();
                                if (phone != null) {
                                    if (phone == null || !phone.equals("")) {

                                    } else {
                                        Toasty.info(LoginMerchantActivity.this, "请输入手机号").show();
                                        return;
                                    }

                                } else {
                                    Toasty.info(LoginMerchantActivity.this, "请输入手机号").show();
                                    return;
                                }
                                if (phoneCode != null) {
                                    if (phoneCode == null || !phoneCode.equals("")) {

                                    } else {
                                        Toasty.info(LoginMerchantActivity.this, "请输入验证码").show();
                                        return;
                                    }
                                } else {
                                    Toasty.info(LoginMerchantActivity.this, "请输入验证码").show();
                                    return;
                                }
                                // A retry goes out only when NetworkUtils reports a connection;
                                // otherwise a warning is shown instead.
                                if (!NetworkUtils.isAvailable(LoginMerchantActivity.this)) {
                                    Toasty.warning(LoginMerchantActivity.this, "网络连接不可用！").show();
                                    return;
                                }
                                // Each retry starts a new request with a freshly signed parameter
                                // set and a new timestamp.
                                getLoginVerification();

                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                    }
                } else {
                    // A non-1001 result shows the server message, for example a wrong or expired
                    // code, in a dialog.
                    MessageDialog.show(LoginMerchantActivity.this, "登录提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(LoginMerchantActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginMerchantActivity.this, "正在登录");
            }
        });
    }

    /*
     *商户登录
     */
    private void login() {
        // Account login: common parameters plus ruserName and Pwd, signed the same way and sent as
        // a POST to API_USER_LOGIN_MERCHANT.
        Map<String, String> params = new HashMap<>();
        Map<String, String> parameterMap = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        params.putAll(parameterMap);
        // Takes the trimmed values captured in onClick, so login() must run only after those
        // fields are filled.
        params.put("ruserName", userName);
        params.put("Pwd", passWord);
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_USER_LOGIN_MERCHANT).params(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Logs the whole reply body at error level on every success.
                Log.e(TAG, "onSuccess: 商户登录返回------------- = " + response.body().toString());
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                // Here the content itself is the merchant bean; with code 1001 but empty content,
                // the server message is shown as if the login had failed.
                if (code == 1001) {//说明请求成功了，
                    if (!StringUtils.isEmpty(netWorkApiBean.getContent())) {
                        LoginReturnMerchantBean loginReturnMerchantBean = JSONObject.parseObject(netWorkApiBean.getContent(), new TypeReference<LoginReturnMerchantBean>() {
                        });
                        //注册推送别名
                        registerMessageReceiver("s" + loginReturnMerchantBean.getStoreSysno());

                        // In this path the alias is registered first, then the application state
                        // is set and navigation runs, the reverse of the phone-code path.
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                        swapSpaceApplication.setMerchantIsNoLogin(true);
                        swapSpaceApplication.setLoginReturnMerchantBean(loginReturnMerchantBean);
                        Bundle bundle = new Bundle();
                        bundle.putInt("goodClassifyNo", 0);
                        // Same routing as the phone-code path: store type 0 opens the full
                        // merchant home and 5 the small-merchant home, and other types open
                        // nothing.
                        if (loginReturnMerchantBean.getStoreType() == 0) {
                            gotoActivity(LoginMerchantActivity.this, MainMerchantActivity.class, bundle);
                        } else if (loginReturnMerchantBean.getStoreType() == 5) {
                            gotoActivity(LoginMerchantActivity.this, MainSmallMerchantActivity.class, bundle);
                        }
                        // Finishes even when no home screen was started for the store type.
                        finish();
                    } else {
                        MessageDialog.show(LoginMerchantActivity.this, "登录提示", "" + result.getMsg());
                    }
                } else {
                    MessageDialog.show(LoginMerchantActivity.this, "登录提示", "" + result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(LoginMerchantActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginMerchantActivity.this, "正在登录");
            }
        });
    }

    /**
     * Empty overrides of abstract or base callbacks; this screen has no save, cancel or right-menu
     * action.
     */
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
     * 注册推送的别名
     *
     * @param alias
     */
    public void registerMessageReceiver(String alias) {
        Log.e(TAG, "registerMessageReceiver:   别名 = " + alias);
        // Each call creates and registers a new receiver and overwrites the field, so repeated
        // logins register more than one receiver.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority is set on the filter, but LocalBroadcastManager delivers within the app and the
        // receiver only logs.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
        // The alias is handed to TagAliasOperatorHelper with action 2 and isAliasAction true,
        // using the helper's shared sequence number.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: destroys any captcha view first, then takes the same route to MainActivity as
        // backFinish when no merchant is logged in.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDxCaptchaView != null) {
                mDxCaptchaView.destroy();
            }
            if (!((SwapSpaceApplication) getApplicationContext()).getMerchantIsLogin()) {
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 2);
                gotoActivity(this, MainActivity.class, bundle);
                finish();
            }
        }
        // The event still goes to super, so the default back handling runs even after the jump to
        // MainActivity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows plain text; unchecked adds the password variation back, which masks the
        // field again.
        if (isChecked) {
            // 显示密码
            etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            // 隐藏密码
            etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the captcha view on teardown, because it may still hold its WebView if the
        // dialog was opened.
        if (mDxCaptchaView != null) {
            mDxCaptchaView.destroy();
        }
    }
    /**
     * The action string the local receiver filters on, together with the extra keys it reads from
     * the intent; KEY_TITLE is not read here.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.seldenix.space.zh.utils.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Holds only the receiver from the latest registerMessageReceiver call.
     */
    private MessageReceiver mMessageReceiver;

    /**
     * Listens for local push broadcasts after login; it only builds a text from the message and
     * extras and logs it.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Checks the action again, because the receiver can be called with an intent whose
                // action is null.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    // Extras are added to the log text only when ExampleUtil.isEmpty reports them
                    // as non-empty; any exception during this handling is caught and ignored.
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    Log.e(TAG, "onReceive: 收到消息  "+showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }
}
