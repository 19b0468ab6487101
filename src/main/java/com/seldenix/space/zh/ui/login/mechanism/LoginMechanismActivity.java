/*
 * Runs the institution login screen in two modes picked by a segmented tab: institution ID,
 * account, password and a locally drawn image code, or a phone number with an SMS code. The tab
 * listener sets loginTypes and swaps which rows are visible, and onClick reads loginTypes to
 * decide which inputs to check and which request to send. The SMS path first shows a slider
 * captcha dialog, and its token feeds getVerification. When that succeeds, a Timer and a
 * main-thread Handler run a 60-second countdown on the send button. Either login request, on
 * success, stores the parsed MechanismLoginReturnBean in SwapSpaceApplication and opens
 * MainMechanismActivity.
 */
package com.seldenix.space.zh.ui.login.mechanism;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.InputType;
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
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;
import com.seldenix.space.zh.ui.register.merchant.MerchantRegisterOneActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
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

import qiu.niorgai.StatusBarCompat;

/**
 * The activity is its own click and checkbox listener, so onClick switches on view IDs and
 * onCheckedChanged serves only the password toggle, the one checkbox registered in initListener.
 */
public class LoginMechanismActivity extends NormalActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    String TAG = getClass().getName();
    /**
     * Acts as the "send SMS code" button; the countdown handler rewrites its text and enabled
     * state.
     */
    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    /**
     * Holds the typed image code, which is compared with CodeUtils.getCode() before an account
     * login is sent.
     */
    @BindView(R.id.et_login_merchant_pic_code)
    EditText etLoginMerchantPicCode;
    @BindView(R.id.et_login_verification_code)
    EditText et_login_verification_code;
    @BindView(R.id.et_login_id)
    EditText etLoginId;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox cbLoginPwToggle;
    @BindView(R.id.iv_login_merchant_pic_code)
    ImageView ivLoginMerchantPicCode;
    @BindView(R.id.tv_merchant_forget_pw)
    TextView tvMerchantForgetPw;
    @BindView(R.id.tv_merchant_register)
    TextView tvMerchantRegister;
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;

    @BindView(R.id.tl_title)
    SegmentTabLayout tlTitle;
    /**
     * Order matters: index 0 is account and password login and index 1 is phone code login,
     * matching the positions tested in onTabSelect and onTabReselect.
     */
    private String[] mTitles = {"账号密码登录", "手机验证码登录"};

    @BindView(R.id.tab_id)
    TableRow tab_id;

    @BindView(R.id.tab_username)
    TableRow tab_username;

    @BindView(R.id.tab_password)
    LinearLayout tab_password;

    @BindView(R.id.tab_phone)
    TableRow tab_phone;

    @BindView(R.id.tab_verification_code)
    TableRow tab_verification_code;

    @BindView(R.id.tab_pic_code)
    TableRow tab_pic_code;

    @BindView(R.id.view_line1)
    View  view_line1;

    @BindView(R.id.view_line2)
    View  view_line2;
    /**
     * 1 means account login and 2 means phone code login; it starts at 1 to match the tab 0 layout
     * that onCreate sets up.
     */
    int loginTypes = 1;

    /**
     * phone is written by both the send button and the login button, and the captcha success
     * callback reads it to request the SMS.
     */
    public String phone, phoneCode;

    /*验证码定时处理*/
    static int CURR_COUNT = 60;
    /**
     * Static, like CURR_COUNT, so every instance of this activity shares one countdown timer and
     * counter.
     */
    static Timer countdownTimer;
    /**
     * Created with no Looper, so it binds to the thread that builds the activity, the main thread.
     * Messages posted from the Timer thread are therefore handled where views may be touched.
     * msg.what carries the seconds left.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Zero ends the countdown: the timer is stopped and the button goes back to its idle
            // text and becomes clickable.
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btn_bing_send.setText("获取验证码");
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_hit_color_tv));
                btn_bing_send.setEnabled(true);
            } else {
                // Any other value is shown as, for example, "42s", and the button stays disabled
                // so no new SMS request can start while counting.
                btn_bing_send.setText(msg.what + "s");
                btn_bing_send.setEnabled(false);//设置不可以点击
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_hit_color_tv));
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Called only after the server confirms an SMS was sent. It resets the counter to 60 and ticks
     * at once, then every 1000 ms.
     */
    public void startCountdown() {
        // Cancels a running countdown first so two timers never decrement the shared counter
        // together.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        CURR_COUNT = 60;
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                // Post-decrement sends the current value, then lowers it. The tick at 0 s sends 60
                // and at 59 s sends 1, so the button reads "60s" down to "1s". The tick at 60 s
                // sends 0, which makes the handler cancel the timer and reset the button.
                msg.what = CURR_COUNT--;
                handler.sendMessage(msg);

            }
        }, 0, 1000);
    }

    /**
     * Both are rebuilt on every showPicDialog call, so each captcha attempt gets a fresh dialog
     * and view.
     */
    ShowPicVerificationCodeDialog mShowPicVerificationCodeDialog = null;
    ShowPicVerificationCodeDialog.Builder mShowPicVerificationCodeDialogBuilder = null;

    /*登录使用字段*/
    String userId = null, userName = null, passWord = null;/*登录字段*/

    /**
     * 弹出滑动验证码 Dialog
     */
    DXCaptchaView mDxCaptchaView = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The title layout type is set before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mechanism);
        showIvMenu(true, false, "机构登录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Binding comes after setContentView because ButterKnife looks the annotated views up in
        // the inflated layout. Every field access below depends on it.
        ButterKnife.bind(this);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));
        // An image code is drawn at start so the code field has something to match before the user
        // taps the image.
        CodeUtils codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        ivLoginMerchantPicCode.setImageBitmap(bitmap);

        // The visibility calls below mirror tab 0, matching loginTypes starting at 1.
        tlTitle.setTabData(mTitles);
        tab_id.setVisibility(View.VISIBLE);
        tab_username.setVisibility(View.VISIBLE);
        tab_phone.setVisibility(View.GONE);
        tab_password.setVisibility(View.VISIBLE);
        tab_verification_code.setVisibility(View.GONE);
        tab_pic_code.setVisibility(View.VISIBLE);
        view_line1.setVisibility(View.VISIBLE);
        view_line2.setVisibility(View.VISIBLE);
        // Listeners are attached last, after all views are bound and the initial layout is set.
        initListener();
    }

    /**
     * This screen has no right menu, save or cancel action, so these base callbacks do nothing.
     */
    @Override
    public void rightMenu() {

    }

    /**
     * The toolbar back action just closes the screen, unlike the hardware back key in onKeyDown,
     * which also sets a result.
     */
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

    /**
     * Every button and image routes to this activity's onClick. The tab listener keeps loginTypes
     * and the visible rows in step.
     */
    private void initListener() {
        btnLoginLogin.setOnClickListener(this);
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        ivLoginMerchantPicCode.setOnClickListener(this);
        tvMerchantForgetPw.setOnClickListener(this);
        tvMerchantRegister.setOnClickListener(this);
        btn_bing_send.setOnClickListener(this);/*验证码*/
        tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching to account mode clears the phone and SMS code fields, so values from
                // the other mode are not kept.
                if (position == 0) {
                    loginTypes = 1;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");

                    tab_id.setVisibility(View.VISIBLE);
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);
                    tab_verification_code.setVisibility(View.GONE);
                    tab_pic_code.setVisibility(View.VISIBLE);

                    view_line1.setVisibility(View.VISIBLE);
                    view_line2.setVisibility(View.VISIBLE);


                } else if (position == 1) {
                    // Switching to phone mode clears every account field, including the image
                    // code.
                    loginTypes = 2;


                    etLoginMerchantPicCode.setText("");
                    etLoginId.setText("");
                    etLoginUsername.setText("");
                    etLoginPassword.setText("");
                    // Unchecking fires onCheckedChanged only if the box was checked. The explicit
                    // setInputType on the next line masks the password even when it was already
                    // unchecked.
                    cbLoginPwToggle.setChecked(false);
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    tab_id.setVisibility(View.GONE);
                    tab_username.setVisibility(View.GONE);
                    tab_phone.setVisibility(View.VISIBLE);
                    tab_password.setVisibility(View.GONE);
                    tab_verification_code.setVisibility(View.VISIBLE);
                    tab_pic_code.setVisibility(View.GONE);

                    view_line1.setVisibility(View.GONE);
                    view_line2.setVisibility(View.GONE);

                }
            }

            // Reselecting the current tab runs the same steps as selecting it, so tapping the
            // active tab again clears that mode's fields.
            @Override
            public void onTabReselect(int position) {
                if (position == 0) {
                    loginTypes = 1;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");

                    tab_id.setVisibility(View.VISIBLE);
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);
                    tab_verification_code.setVisibility(View.GONE);
                    tab_pic_code.setVisibility(View.VISIBLE);

                    view_line1.setVisibility(View.VISIBLE);
                    view_line2.setVisibility(View.VISIBLE);


                } else if (position == 1) {
                    loginTypes = 2;


                    etLoginMerchantPicCode.setText("");
                    etLoginId.setText("");
                    etLoginUsername.setText("");
                    etLoginPassword.setText("");
                    cbLoginPwToggle.setChecked(false);
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    tab_id.setVisibility(View.GONE);
                    tab_username.setVisibility(View.GONE);
                    tab_phone.setVisibility(View.VISIBLE);
                    tab_password.setVisibility(View.GONE);
                    tab_verification_code.setVisibility(View.VISIBLE);
                    tab_pic_code.setVisibility(View.GONE);

                    view_line1.setVisibility(View.GONE);
                    view_line2.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Builds and shows the captcha dialog. Only a DXCAPTCHA_SUCCESS event goes on to request the
     * SMS, passing the captcha token with the phone number.
     */
    private void showPicDialog() {
        mShowPicVerificationCodeDialogBuilder = new ShowPicVerificationCodeDialog.Builder(this);
        // The positive button only closes the dialog, which abandons this captcha attempt without
        // sending anything.
        mShowPicVerificationCodeDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mShowPicVerificationCodeDialog = mShowPicVerificationCodeDialogBuilder.create();
        mDxCaptchaView = mShowPicVerificationCodeDialogBuilder.getDXCaptchaView();
        // The view is initialised before startToLoad is called.
        mDxCaptchaView.init("YOUR_DX_CAPTCHA_APP_ID");
        mShowPicVerificationCodeDialog.show();
        mDxCaptchaView.startToLoad(new DXCaptchaListener() {

            // Events other than success fall to the default case and do nothing, so the dialog
            // stays open after them.
            public void handleEvent(WebView webView, DXCaptchaEvent dxCaptchaEvent, Map<String, String> map) {
                switch (dxCaptchaEvent) {
                    case DXCAPTCHA_SUCCESS:
                        // 通过，建议将token传到后台调用验证。

                        String token = map.get("token");

                        // Dialog关闭
                        mShowPicVerificationCodeDialog.dismiss();

                        // phone is the value validated when the send button was tapped. The token
                        // is passed on as the "validate" parameter.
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
        // One CodeUtils instance serves both the code check on login and the image redraw on tap.
        CodeUtils codeUtils = CodeUtils.getInstance();
        switch (v.getId()) {
            case R.id.btn_login_login:/*登录*/
                // Account mode checks fields in order: ID, account, password, image code, then a
                // code match. The first failure shows a toast and returns without sending
                // anything.
                if (loginTypes == 1) {
                    /*账号登录*/
                    userName = etLoginUsername.getText().toString().trim();
                    passWord = etLoginPassword.getText().toString().trim();
                    userId = etLoginId.getText().toString().trim();

                    if (StringUtils.isEmpty(userId)) {
                        Toasty.info(this, "请输入机构ID").show();
                        return;
                    }


                    // The text has already been trimmed, so input of only spaces counts as empty
                    // here.
                    if (userName == null || (userName != null && userName.equals(""))) {
                        Toasty.info(this, "请输入账号").show();
                        return;
                    }

                    if (passWord == null || (passWord != null && passWord.equals(""))) {
                        Toasty.info(this, "请输入密码").show();
                        return;
                    }

                    String code = etLoginMerchantPicCode.getText().toString().trim();
                    if (StringUtils.isEmpty(code)) {
                        Toasty.info(this, "请输入验证码").show();
                        return;
                    }

                    // String.equals compares exactly and is case-sensitive, so the typed code must
                    // match getCode() character for character.
                    if (!code.equals(codeUtils.getCode())) {
                        Toasty.info(this, "验证码不正确").show();
                        return;
                    }
                    login();

                } else if (loginTypes == 2) {
                    /*手机验证码登录*/
                    phone = et_login_phone.getText().toString().trim();
                    phoneCode = et_login_verification_code.getText().toString().trim();

                    if (phone == null || (phone != null && phone.equals(""))) {
                        Toasty.info(this, "请输入手机号").show();
                        return;
                    }

                    // A 10-digit entry stops here with the length warning. Only 11 or more
                    // characters reach validatePhoneNumber.
                    if (phone.length() < 11) {
                        Toasty.warning(this, "手机号码长度不够").show();
                        return;
                    }

                    if (!CommonUtils.validatePhoneNumber(phone)) {
                        Toasty.warning(this, "请输入正确的手机号码").show();
                        return;
                    }
                    // The SMS code is only checked for being non-empty here. The server checks it
                    // in getLoginVerification.
                    if (phoneCode == null || (phoneCode != null && phoneCode.equals(""))) {
                        Toasty.info(this, "请输入验证码").show();
                        return;
                    }


                    getLoginVerification();

                }
                break;
            // Tapping the image draws a new code image, which replaces the one the user sees.
            case R.id.iv_login_merchant_pic_code:/*图片*/
                Bitmap bitmap = codeUtils.createBitmap();
                ivLoginMerchantPicCode.setImageBitmap(bitmap);
                break;
            case R.id.tv_merchant_register:/*商家注册*/
                gotoActivity(this, MerchantRegisterOneActivity.class, null);
                break;
            // The send button repeats the phone checks from the login path, then opens the
            // captcha. No SMS is requested until the captcha succeeds.
            case R.id.btn_bing_send:/*获取短信验证码*/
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
        }
    }

    /**
     * 账号登录
     */
    private void login() {
        /**
         * OrganId     机构ID
         * OrganNumber 账号名称
         * OrganPwd    账号密码
         */
        final Map parameters = new HashMap();
        // Shared parameters are built from the current timestamp, then the three account fields
        // are added.
        parameters.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameters.put("OrganId", userId);
        parameters.put("OrganNumber", userName);
        parameters.put("OrganPwd", passWord);
        // The sign is added last because it is computed from the map as it stands. A parameter put
        // in after this line would be sent but left out of the signature.
        parameters.put("sign", SingUtils.getSing(parameters, getApplicationContext()));
        // The request is tagged with its URL, and it posts the parameters.
        OkGo.<String>post(UrlUtils.API_ORGAN_LOGIN)//
                .tag(UrlUtils.API_ORGAN_LOGIN)//
                .params(parameters).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // The reply is an envelope: result holds a code and message, and content holds a
                // JSON string with the real answer.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                int codes = resultBean.getCode();
                // The wait dialog is dismissed before branching, so every path through onSuccess
                // closes it.
                WaitDialog.dismiss();
                // Only result code 1001 leads on to reading content. Any other code shows the
                // envelope message in a dialog.
                if (codes == 1001) {
                    if (!StringUtils.isEmpty(netWorkApiBean.getContent())) {
                        JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                        int status = jsonObject.getInteger("code");
                        String msg = jsonObject.getString("msg");
                        // An inner code of 1 completes the login. Code 2 and every other value
                        // show the inner msg in the same way.
                        if (status == 1) {
                            SwapSpaceApplication mspace = (SwapSpaceApplication) getApplicationContext();
                            // The whole content string is parsed again into the typed bean. The
                            // login flag and bean are stored only when parsing gives a non-null
                            // result.
                            MechanismLoginReturnBean mechanismLoginReturnBean = JSONObject.parseObject(netWorkApiBean.getContent(), new TypeReference<MechanismLoginReturnBean>() {
                            });
                            if (mechanismLoginReturnBean != null) {
                                mspace.setMechanismIsLogin(true);
                                mspace.setLoginReturnMechanismBean(mechanismLoginReturnBean);
                            }
                            // The screen finishes right after starting the main screen, so back
                            // from there does not return to this login.
                            gotoActivity(LoginMechanismActivity.this, MainMechanismActivity.class, null);
                            finish();
                        } else if (status == 2) {
                            MessageDialog.show(LoginMechanismActivity.this, "登录提示", msg + "");
                        } else {
                            MessageDialog.show(LoginMechanismActivity.this, "登录提示", msg + "");
                        }
                    } else {
                        // With empty content, a message appears only when the network is
                        // unavailable. Otherwise nothing is shown.
                        if (!NetworkUtils.isAvailable(LoginMechanismActivity.this)) {
                            Toasty.warning(LoginMechanismActivity.this, "网络连接不可用！").show();
                            return;
                        }
                    }
                } else {
                    MessageDialog.show(LoginMechanismActivity.this, "登录提示", resultBean.getMsg() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any request failure ends here. It closes the wait dialog and shows a timeout
                // message, whatever the cause.
                WaitDialog.dismiss();
                MessageDialog.show(LoginMechanismActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // The wait dialog opens when the request starts, and onSuccess or onError closes it.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginMechanismActivity.this, "正在登录");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDxCaptchaView != null) {
            mDxCaptchaView.destroy();
        }
    }

    /**
     * 发送验证码
     */
    private void getVerification(String mobile, String validate) {
        // Builds the SMS request from the second set of shared parameters, the phone number, a
        // type value and the captcha token, signed last as in login.
        final Map parameters = new HashMap();
        parameters.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        parameters.put("Phone", mobile);
        parameters.put("type", "4");
        parameters.put("validate", validate);
        parameters.put("sign", SingUtils.getSing(parameters, getApplicationContext()));
        // Sent as a GET with no tag.
        OkGo.<String>get(UrlUtils.API_LOGINSENDMSG)//
                .params(parameters).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                int codes = resultBean.getCode();
                WaitDialog.dismiss();
                if (codes == 1001) {


                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        // This reply uses a string "Code" key compared with "1", unlike the
                        // integer "code" key read by both login paths.
                        String Code = jsonObject.getString("Code");
                        String msg = jsonObject.getString("msg");
                        if (Code.equals("1")) {
                            // The countdown starts only after the server accepts, so a failed send
                            // leaves the button clickable for another try.
                            startCountdown();
                            Toasty.success(LoginMechanismActivity.this, msg).show();
                        } else {
                            Toasty.error(LoginMechanismActivity.this, msg).show();
                        }
                    }


                    else {
                        if (!NetworkUtils.isAvailable(LoginMechanismActivity.this)) {
                            Toasty.warning(LoginMechanismActivity.this, "网络连接不可用！").show();
                            return;
                        }
                    }
                } else {
                    String msg = resultBean.getMsg();
                    MessageDialog.show(LoginMechanismActivity.this, "获取验证码提示", msg + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(LoginMechanismActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginMechanismActivity.this, "发送中...");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDxCaptchaView != null) {
                mDxCaptchaView.destroy();
            }
            setResult(10011);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 验证登录的验证码
     */
    private void getLoginVerification() {
        // Sends the phone number and SMS code to the validation URL, signed last as in login. On
        // success the server's reply nests the login result under "OrganLogin".
        final Map parameters = new HashMap();
        parameters.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameters.put("Phone", et_login_phone.getText().toString());
        parameters.put("type", "4");
        parameters.put("VerificationCode", et_login_verification_code.getText().toString());
        parameters.put("sign", SingUtils.getSing(parameters, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_LOGINVALIDATION)//
                .params(parameters).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                int codes = resultBean.getCode();
                WaitDialog.dismiss();
                if (codes == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject logins = JSONObject.parseObject(content);
                        if (logins != null) {
                            // Only a content object holding "OrganLogin" is acted on. Without that
                            // key nothing is shown.
                            if (logins.containsKey("OrganLogin")) {

                                // The nested value is read as a string, parsed for its code and
                                // msg, and then parsed again into the login bean, just as login
                                // does with its whole content.
                                String JsonDetailed_data = logins.getString("OrganLogin");
                                if (!StringUtils.isEmpty(JsonDetailed_data)) {
                                    JSONObject jsonObject = JSONObject.parseObject(JsonDetailed_data);
                                    int status = jsonObject.getInteger("code");
                                    String msg = jsonObject.getString("msg");
                                    if (status == 1) {
                                        /*登录成功*/
                                        SwapSpaceApplication mspace = (SwapSpaceApplication) getApplicationContext();

                                        MechanismLoginReturnBean mechanismLoginReturnBean = JSONObject.parseObject(JsonDetailed_data, new TypeReference<MechanismLoginReturnBean>() {
                                        });
                                        if (mechanismLoginReturnBean != null) {
                                            mspace.setMechanismIsLogin(true);
                                            mspace.setLoginReturnMechanismBean(mechanismLoginReturnBean);
                                        }
                                        gotoActivity(LoginMechanismActivity.this, MainMechanismActivity.class, null);
                                        finish();
                                    } else if (status == 2) {
                                        MessageDialog.show(LoginMechanismActivity.this, "登录提示", msg + "");
                                    } else {
                                        MessageDialog.show(LoginMechanismActivity.this, "登录提示", msg + "");

                                    }
                                }
                            }

                        }
                    } else {
                        // Empty content under code 1001 offers a retry dialog, unlike the account
                        // login path, which stays silent when the network is up.
                        SelectDialog.show(LoginMechanismActivity.this, "登陆提示", "登陆失败",
                                "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The retry re-reads and re-checks the fields and the
                                        // network, then calls this method again, so each retry is
                                        // a full new request.
                                        phone = et_login_phone.getText().toString().trim();
                                        phoneCode = et_login_verification_code.getText().toString().trim();

                                        if (phone == null || (phone != null && phone.equals(""))) {
                                            Toasty.info(LoginMechanismActivity.this, "请输入手机号").show();
                                            return;
                                        }

                                        if (phoneCode == null || (phoneCode != null && phoneCode.equals(""))) {
                                            Toasty.info(LoginMechanismActivity.this, "请输入验证码").show();
                                            return;
                                        }

                                        if (!NetworkUtils.isAvailable(LoginMechanismActivity.this)) {
                                            Toasty.warning(LoginMechanismActivity.this, "网络连接不可用！").show();
                                            return;
                                        }

                                        getLoginVerification();
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    // Cancel takes no further action.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                    }

                } else {
                    // A non-1001 result shows the server message. A network warning toast is added
                    // only when no connection is available.
                    MessageDialog.show(LoginMechanismActivity.this, "登录提示", resultBean.getMsg() + "");

                    if (!NetworkUtils.isAvailable(LoginMechanismActivity.this)) {
                        Toasty.warning(LoginMechanismActivity.this, "网络连接不可用！").show();
                        return;
                    }


                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(LoginMechanismActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginMechanismActivity.this, "正在登录");
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text. Unchecked restores the masked password
        // variation, which is also what the tab switch sets.
        if (isChecked) {
            // 显示密码
            etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            // 隐藏密码
            etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
