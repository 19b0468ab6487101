/*
 * Signs an agent in through one of two tabs: account and password, or phone number and SMS code.
 * In password mode, cooperation type 1 goes to loginWaiterSever and types 2 and 3 go to
 * loginOrgan. In SMS mode a slider captcha (showPicDialog) must pass first, and its token feeds
 * getVerification to request the code; getLoginVerification then logs in with type 3 or 6. Each
 * request builds a map from CommanParameter plus its own fields, adds a "sign" from SingUtils, and
 * treats result code 1001 as success, after which the application object is given the login flag,
 * proxy type and ProxyUserInfoBean. The fields loginTypes, cooperationType, cooperationType1,
 * mcooperationType and type are shared state written by the tab listener and type menus and read
 * by onClick and the network callbacks.
 */
package com.seldenix.space.zh.ui.login.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.proxy.ProxyUserInfoBean;
import com.seldenix.space.zh.ui.main.MainActivity;
import com.seldenix.space.zh.ui.main.proxy.MainProxyActivity;
import com.seldenix.space.zh.ui.main.proxy.MainProxyServiceActivity;
import com.seldenix.space.zh.ui.password.proxy.ProxyForgetPasswordOneActivity;
import com.seldenix.space.zh.ui.register.RegisterOneActivity;
import com.seldenix.space.zh.ui.register.proxy.ProxyRegisterOne2Activity;
import com.seldenix.space.zh.ui.register.proxy.ProxyRegisterOneActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.ShowPicVerificationCodeDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * 代理人登录
 */
public class LoginProxyActivity extends NormalActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Tag for the Log.e calls that print raw response bodies in loginOrgan and
     * getLoginVerification.
     */
    String TAG = this.getClass().getName();
    @BindView(R.id.tl_title)
    SegmentTabLayout tlTitle;
    @BindView(R.id.btn_register)
    TextView            btnRegister;
    @BindView(R.id.et_login_username)
    EditText            etLoginUsername;
    @BindView(R.id.et_login_phone)
    EditText            et_login_phone;
    @BindView(R.id.et_login_password)
    EditText            etLoginPassword;
    @BindView(R.id.et_login_verification_code)
    EditText            et_login_verification_code;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox            cbLoginPwToggle;
    @BindView(R.id.btn_login_login)
    Button              btnLoginLogin;
    @BindView(R.id.tv_forget_pw)
    TextView            tvForgetPw;
    @BindView(R.id.tv_choose_type)
    TextView            tvChooseType;
    @BindView(R.id.tv_choose_type1)
    TextView            tv_choose_type1;
    @BindView(R.id.btn_bing_send)
    TextView            btn_bing_send;
    /**
     * The six table rows are switched by the tab listener: username, password and choose_type are
     * shown for the password tab, and phone, verification_code and choose_type1 for the SMS tab.
     */
    @BindView(R.id.tab_username)
    TableRow            tab_username;
    @BindView(R.id.tab_password)
    TableRow            tab_password;
    @BindView(R.id.tab_phone)
    TableRow            tab_phone;
    @BindView(R.id.tab_verification_code)
    TableRow            tab_verification_code;
    @BindView(R.id.tab_choose_type)
    TableRow            tab_choose_type;
    @BindView(R.id.tab_choose_type1)
    TableRow            tab_choose_type1;
    /**
     * 倒计时60秒
     */
    static int CURR_COUNT = 60;
    /**
     * Static, so one timer is shared by every instance of this activity; startCountdown creates it
     * lazily, and the handler cancels it and sets it back to null when the count reaches 0.
     */
    static Timer countdownTimer;
    /**
     * Cooperation type for the password tab: -1 means none chosen, 1 routes to loginWaiterSever,
     * and 2 or 3 route to loginOrgan with the number sent as the "type" parameter. initListener
     * and tab 0 set it to 1.
     */
    int cooperationType = -1;
    /**
     * Cooperation type for the SMS tab, with the same 1/2/3 meaning and -1 for none; it decides
     * the login type (3 or 6), the response key that is read and the next screen in
     * getLoginVerification.
     */
    int cooperationType1 = -1;
    /**
     * The "type" sent with the SMS code request in showPicDialog: 3 for cooperation type 1, 6 for
     * menu index 0 (type 3) and 7 for index 1 (type 2); it is -1 while the password tab is active.
     */
    int mcooperationType = -1;
    /**
     * Login type for the SMS code login: 3 when cooperationType1 is 1 and 6 when it is 2 or 3,
     * reset to 0 on tab 0; the retry dialog in getLoginVerification reads it again.
     */
    int type = 0;
    int type1 = 0;

    /**
     * Set in onCreate to the application object; the tab and type-menu handlers call setProxyType
     * on it before any login has happened.
     */
    SwapSpaceApplication app = null;
    /**
     * Extra passed to ProxyForgetPasswordOneActivity: "1" for cooperation types 2 and 3, and "2"
     * for type 1.
     */
    String dtype = "";

    /**
     * 计时器
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // The reset is required because a finished countdown leaves CURR_COUNT at -1: the message
        // carrying 0 is sent and then the post-decrement runs once more.
        CURR_COUNT = 60;
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                // Post-decrement: the message takes the current value and the count drops after,
                // so the first tick shows "60s". The timer thread only sends a message, and
                // handler does the button updates on the thread it was created on.
                msg.what = CURR_COUNT--;
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    @Override
    public void backFinish() {
        //代理人没有登陆的前提下，才返回到首页
        if (!((SwapSpaceApplication) getApplicationContext()).getProxyIsLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 2);
            gotoActivity(LoginProxyActivity.this, MainActivity.class, bundle);
            finish();
        }
    }


    @Override
    public void btnSave() {

        // Opens RegisterOneActivity with no extras, unlike the register link in onClick, which
        // chooses an agent registration screen by cooperation type.
        gotoActivity(this, RegisterOneActivity.class, null);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_proxy);
        showIvMenu(true, false, "登录");//判断左右边的箭头是否显示，true为显示
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Must follow setContentView so that the bound view ids exist in the inflated layout.
        ButterKnife.bind(this);
        app = (SwapSpaceApplication) getApplicationContext();
        // Index 0 of mTitles is the password tab and index 1 the SMS tab; these match the position
        // checks in onTabSelect and onTabReselect.
        tlTitle.setTabData(mTitles);
        // The starting visibility matches tab 0, the password mode, which is consistent with the
        // default loginTypes of 1.
        tab_username.setVisibility(View.VISIBLE);
        tab_phone.setVisibility(View.GONE);
        tab_password.setVisibility(View.VISIBLE);
        tab_verification_code.setVisibility(View.GONE);
        // A second call registers the same listeners again and writes the same defaults, so the
        // resulting state is unchanged.
        initListener();

        initListener();


    }

    private String[] mTitles = new String[]{"账号密码登录", "手机验证码登录"
    };

    /**
     * Active login mode: 1 for account and password, 2 for phone and SMS code. onClick uses it to
     * choose which set of fields and which cooperation type the login, forgot-password and
     * register actions use.
     */
    int loginTypes = 1;

    /**
     * 设置监听事件
     */
    private void initListener() {
        btnLoginLogin.setOnClickListener(this);
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        tvForgetPw.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        btn_bing_send.setOnClickListener(this);
        tvChooseType.setText("★类型3");
        tv_choose_type1.setText("★类型3");
        loginTypes = 1;
        cooperationType = 1;
        // onTabSelect and onTabReselect apply the same reset, so tapping the tab that is already
        // active also clears its fields and restores its default type.
        tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    loginTypes = 1;
                    // The SMS-mode types go back to -1 when leaving for password mode, so a
                    // send-code click cannot reuse a stale selection.
                    cooperationType1 = -1;
                    mcooperationType = -1;
                    type = 0;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);
                    tab_verification_code.setVisibility(View.GONE);
                    tab_choose_type.setVisibility(View.VISIBLE);
                    tab_choose_type1.setVisibility(View.GONE);
                    // Both tabs report proxy type 1 to the application, matching the default
                    // cooperation type each tab sets.
                    app.setProxyType(1);
                    cooperationType = 1;//默认第一个代理人
                    tvChooseType.setText("★类型3");
                } else if (position == 1) {
                    loginTypes = 2;
                    cooperationType1 = -1;
                    mcooperationType = -1;
                    // The password field is masked again and the toggle unchecked, so returning to
                    // tab 0 starts hidden. If the box was checked, unchecking it fires
                    // onCheckedChanged, which sets the same masked type.
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cbLoginPwToggle.setChecked(false);
                    etLoginUsername.setText("");
                    etLoginPassword.setText("");
                    tab_username.setVisibility(View.GONE);
                    tab_phone.setVisibility(View.VISIBLE);
                    tab_password.setVisibility(View.GONE);
                    tab_verification_code.setVisibility(View.VISIBLE);
                    tab_choose_type.setVisibility(View.GONE);
                    tab_choose_type1.setVisibility(View.VISIBLE);
                    app.setProxyType(1);
                    // SMS mode defaults to cooperation type 1 with code-request type 3, so a code
                    // can be requested without opening the type menu.
                    cooperationType1 = 1;
                    mcooperationType = 3;
                    tv_choose_type1.setText("★类型3");
                }

            }

            @Override
            public void onTabReselect(int position) {
                // Same reset as onTabSelect position 0: it clears the phone and code fields and
                // restores cooperationType 1.
                if (position == 0) {
                    loginTypes = 1;
                    cooperationType1 = -1;
                    mcooperationType = -1;
                    type = 0;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);
                    tab_verification_code.setVisibility(View.GONE);
                    tab_choose_type.setVisibility(View.VISIBLE);
                    tab_choose_type1.setVisibility(View.GONE);
                    app.setProxyType(1);
                    cooperationType = 1;//默认第一个代理人
                    tvChooseType.setText("★类型3");

                } else if (position == 1) {
                    // Same reset as onTabSelect position 1, with the assignments in a different
                    // order; the end state is identical.
                    cooperationType1 = -1;
                    mcooperationType = -1;
                    loginTypes = 2;
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cbLoginPwToggle.setChecked(false);
                    etLoginUsername.setText("");
                    etLoginPassword.setText("");
                    tab_username.setVisibility(View.GONE);
                    tab_phone.setVisibility(View.VISIBLE);
                    tab_password.setVisibility(View.GONE);
                    tab_verification_code.setVisibility(View.VISIBLE);
                    tab_choose_type.setVisibility(View.GONE);
                    tab_choose_type1.setVisibility(View.VISIBLE);
                    app.setProxyType(1);
                    cooperationType1 = 1;
                    mcooperationType = 3;
                    tv_choose_type1.setText("★类型3");
                }
            }
        });
    }

    /**
     * msg.what carries the seconds left. Any non-zero value shows it on the disabled send button;
     * for example, 45 shows "45s". A value of 0 restores "获取验证码" and re-enables the button.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Nulling the field matters because a cancelled java.util.Timer rejects new
                // schedules, and startCountdown only creates a new Timer when the field is null.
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



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bing_send:
                //获取验证码
                phone = et_login_phone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(this, "请输入手机号码!").show();
                    return;
                } else {

                    // The length check comes before the pattern check; for example, a 10-digit
                    // entry gets the "too short" toast and CommonUtils.validatePhoneNumber is not
                    // called.
                    if (phone.length() < 11) {
                        Toasty.warning(this, "手机号码长度不够").show();
                        return;
                    } else {
                        boolean isOK = CommonUtils.validatePhoneNumber(phone);
                        if (!isOK) {
                            Toasty.warning(this, "请输入正确的手机号码").show();
                            return;
                        }
                    }
                }
                if (cooperationType1 == -1) {
                    Toasty.info(this, "请选择合作类型").show();
                    return;
                }
                // No SMS request is made here. The captcha dialog opens, and getVerification runs
                // only after the captcha reports success.
                showPicDialog();


                break;
            case R.id.btn_login_login:
                if (loginTypes == 1) {//密码登陆
                    // userName and passWord are kept in fields because loginWaiterSever and
                    // loginOrgan read them when building their request maps.
                    userName = etLoginUsername.getText().toString().trim();
                    passWord = etLoginPassword.getText().toString().trim();
                    //判断是否为空
                    if (userName != null) {
                        if (userName != null && userName.equals("")) {
                            Toasty.info(this, "请输入手机账号").show();
                            return;
                        }
                    } else {
                        Toasty.info(this, "请输入手机账号").show();
                        return;
                    }
                    //判断是否为空
                    if (passWord != null) {
                        if (passWord != null && passWord.equals("")) {
                            Toasty.info(this, "请输入登录密码").show();
                            return;
                        }
                    } else {
                        Toasty.info(this, "请输入登录密码").show();
                        return;
                    }
                    if (cooperationType == -1) {
                        Toasty.info(this, "请选择合作类型").show();
                        return;
                    }

                    // The network check comes after field validation, so empty input is reported
                    // even when the device is offline.
                    if (!NetworkUtils.isAvailable(this)) {
                        Toasty.warning(this, "网络连接不可用！").show();
                        return;
                    }

                    // Type 1 uses the waiter endpoint, and types 2 and 3 use the organisation
                    // endpoint with the type as a string, for example "3". Any other value sends
                    // no request.
                    if (cooperationType == 1) {
                        loginWaiterSever();
                    } else if (cooperationType == 2 || cooperationType == 3) {
                        loginOrgan("" + cooperationType);
                    }

                } else if (loginTypes == 2) {//验证码登陆

                    phone = et_login_phone.getText().toString().trim();
                    phoneCode = et_login_verification_code.getText().toString().trim();

                    if (phone != null) {
                        if (phone != null && phone.equals("")) {
                            Toasty.info(this, "请输入手机号").show();
                            return;
                        }
                    } else {
                        Toasty.info(this, "请输入手机号").show();
                        return;
                    }

                    // Same 11-character and pattern checks as the send-code branch, applied to the
                    // number that is about to log in.
                    if (phone.length() < 11) {
                        Toasty.warning(this, "手机号码长度不够").show();
                        return;
                    } else {
                        boolean isOK = CommonUtils.validatePhoneNumber(phone);
                        if (!isOK) {
                            Toasty.warning(this, "请输入正确的手机号码").show();
                            return;
                        }
                    }

                    if (phoneCode != null) {
                        if (phoneCode != null && phoneCode.equals("")) {
                            Toasty.info(this, "请输入验证码").show();
                            return;
                        }
                    } else {
                        Toasty.info(this, "请输入验证码").show();
                        return;
                    }
                    if (cooperationType1 == -1) {
                        Toasty.info(this, "请选择合作类型").show();
                        return;
                    }
                    if (!NetworkUtils.isAvailable(this)) {
                        Toasty.warning(this, "网络连接不可用！").show();
                        return;
                    }
                    // The login type is stored in the field rather than in a local because the
                    // retry dialog in getLoginVerification sends it again; cooperation type 1 maps
                    // to 3, and types 2 and 3 map to 6.
                    if (cooperationType1 == 1) {
                        type = 3;
                        getLoginVerification("" + type);
                    } else if (cooperationType1 == 2 || cooperationType1 == 3) {
                        type = 6;
                        getLoginVerification("" + type);
                    }

                }
                break;
            case R.id.tv_forget_pw:
                // The mode picks which cooperation field is read. Types 2 and 3 pass dtype "1" and
                // type 1 passes dtype "2"; both open ProxyForgetPasswordOneActivity.
                if (loginTypes == 1) {
                    //判断是否选择合作类型
                    if (cooperationType == -1) {
                        Toasty.info(LoginProxyActivity.this, "请选择合作类型").show();
                        return;
                    } else if (cooperationType == 2 || cooperationType == 3) {
                        dtype = "1";
                        Bundle bundle = new Bundle();
                        bundle.putString("dtype", dtype);
                        gotoActivity(LoginProxyActivity.this, ProxyForgetPasswordOneActivity.class, bundle);

                    } else if (cooperationType == 1) {
                        dtype = "2";
                        Bundle bundle = new Bundle();
                        bundle.putString("dtype", dtype);
                        gotoActivity(LoginProxyActivity.this, ProxyForgetPasswordOneActivity.class, bundle);

                    }
                } else if (loginTypes == 2) {
                    //判断是否选择合作类型
                    if (cooperationType1 == -1) {
                        Toasty.info(LoginProxyActivity.this, "请选择合作类型").show();
                        return;
                    } else if (cooperationType1 == 2 || cooperationType1 == 3) {
                        dtype = "1";
                        Bundle bundle = new Bundle();
                        bundle.putString("dtype", dtype);
                        gotoActivity(LoginProxyActivity.this, ProxyForgetPasswordOneActivity.class, bundle);

                    } else if (cooperationType1 == 1) {
                        dtype = "2";
                        Bundle bundle = new Bundle();
                        bundle.putString("dtype", dtype);
                        gotoActivity(LoginProxyActivity.this, ProxyForgetPasswordOneActivity.class, bundle);

                    }
                }
                break;
            case R.id.btn_register:
                // Types 2 and 3 open ProxyRegisterOneActivity, and any other chosen type (here 1)
                // opens ProxyRegisterOne2Activity. The chosen number is passed as a string under
                // "cooperationType".
                if (loginTypes == 1) {
                    if (cooperationType == -1) {
                        Toasty.info(LoginProxyActivity.this, "请选择合作类型").show();
                        return;
                    }
                    if (cooperationType == 2 || cooperationType == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cooperationType", "" + cooperationType);
                        gotoActivity(this, ProxyRegisterOneActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("cooperationType", "" + cooperationType);
                        gotoActivity(this, ProxyRegisterOne2Activity.class, bundle);
                    }
                } else if (loginTypes == 2) {
                    if (cooperationType1 == -1) {
                        Toasty.info(LoginProxyActivity.this, "请选择合作类型").show();
                        return;
                    }
                    if (cooperationType1 == 2 || cooperationType1 == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cooperationType", "" + cooperationType1);
                        gotoActivity(this, ProxyRegisterOneActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("cooperationType", "" + cooperationType1);
                        gotoActivity(this, ProxyRegisterOne2Activity.class, bundle);
                    }
                }
                break;
            case R.id.tv_choose_type:
                //隐藏虚拟键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);


                List<String> list = new ArrayList<>();
                list.add("★★★类型1");
                list.add("★★类型2");
                list.add("★类型3");

                // The menu order is the reverse of the numeric type: index 0 ("★★★类型1") gives type
                // 3, index 1 gives 2, and index 2 gives 1. For example, choosing the first entry
                // makes the next password login call loginOrgan("3"). The application's proxy type
                // is set to the same number.
                BottomMenu.show(LoginProxyActivity.this, list, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {

                        if (index == 0) {
                            app.setProxyType(3);
                            tvChooseType.setText("类型1");
                            cooperationType = 3;
                        } else if (index == 1) {
                            app.setProxyType(2);
                            tvChooseType.setText("类型2");
                            cooperationType = 2;
                        }
                        if (index == 2) {
                            app.setProxyType(1);
                            tvChooseType.setText("类型3");
                            cooperationType = 1;
                        }
                    }
                }, true);
                break;
            case R.id.tv_choose_type1:
                //隐藏虚拟键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);


                List<String> list1 = new ArrayList<>();
                list1.add("★★★类型1");
                list1.add("★★类型2");
                list1.add("★类型3");


                // Same reversed mapping for the SMS tab, which also sets the code-request type:
                // index 0 gives 3/6, index 1 gives 2/7, and index 2 gives 1/3 as
                // cooperationType1/mcooperationType.
                BottomMenu.show(LoginProxyActivity.this, list1, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {

                        if (index == 0) {
                            app.setProxyType(3);
                            tv_choose_type1.setText("类型1");
                            cooperationType1 = 3;
                            mcooperationType = 6;

                        } else if (index == 1) {
                            app.setProxyType(2);
                            tv_choose_type1.setText("类型2");
                            cooperationType1 = 2;
                            mcooperationType = 7;

                        }
                        if (index == 2) {
                            app.setProxyType(1);
                            tv_choose_type1.setText("类型3");
                            cooperationType1 = 1;
                            mcooperationType = 3;
                        }
                    }
                }, true);
                break;
        }
    }

    /**
     * Filled by the password login click and read when loginWaiterSever or loginOrgan builds its
     * request.
     */
    String userName = null;
    String passWord = null;
    /**
     * Filled by the send-code and SMS-login clicks; the captcha success callback reads phone to
     * request the code.
     */
    public String phone = null;//手机号
    public String phoneCode = null;//手机验证码

    /**
     * 登录实现
     */
    private void loginWaiterSever() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("mobilePhone", userName);//帐号
        map.put("pwd", passWord);//密码
        // The sign is computed from the map as filled so far, so any parameter added after this
        // line would not be part of what getSing received.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_WaiterUserLogin)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean result = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = result.getResult();
                        int code = resultBean.getCode();

                        // The wait dialog shown in onStart is closed before branching, so every
                        // outcome of a parsed response clears it.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String data = result.getContent();
                            if (!StringUtils.isEmpty(data)) {
                                ProxyUserInfoBean userBean = JSONObject.parseObject(result.getContent(), new TypeReference<ProxyUserInfoBean>() {
                                });
                                SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                application.setProxyIsLogin(true);
                                // cooperationType is 1 here, because onClick only calls this
                                // method for type 1.
                                application.setProxyType(cooperationType);
                                application.setProxyUserInfoBean(userBean);
                                // The new Handler is created on the callback's thread, and the
                                // switch runs 800 ms later.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        gotoActivity(LoginProxyActivity.this, MainProxyServiceActivity.class, null);
                                        finish();
                                    }
                                }, 800);
                            } else {


                                // With code 1001 but empty content, the only feedback is a toast
                                // when the network is down; otherwise nothing is shown.
                                if (!NetworkUtils.isAvailable(LoginProxyActivity.this)) {
                                    Toasty.warning(LoginProxyActivity.this, "网络连接不可用！").show();
                                    return;
                                }


                            }
                        } else {
                            String msg2 = resultBean.getMsg();
                            // The server message is shown with + "", so a null message appears as
                            // the text "null".
                            MessageDialog.show(LoginProxyActivity.this, "登陆提示", msg2 + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any request failure closes the wait dialog and shows the same timeout
                        // message, whatever the cause.
                        WaitDialog.dismiss();
                        MessageDialog.show(LoginProxyActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens as the request starts; onSuccess or onError closes
                        // it.
                        WaitDialog.show(LoginProxyActivity.this, "登陆中...");
                    }
                });
    }


    /**
     * Recreated on each showPicDialog call. The last captcha view is kept so that onKeyDown and
     * onDestroy can call destroy on it.
     */
    ShowPicVerificationCodeDialog ShowPicVerificationCodeDialog = null;
    ShowPicVerificationCodeDialog.Builder mShowPicVerificationCodeDialogBuilder = null;
    DXCaptchaView mDxCaptchaView = null;

    /**
     * 显示滑动验证
     */
    private void showPicDialog() {
        mShowPicVerificationCodeDialogBuilder = new ShowPicVerificationCodeDialog.Builder(this);
        mShowPicVerificationCodeDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        ShowPicVerificationCodeDialog = mShowPicVerificationCodeDialogBuilder.create();
        mDxCaptchaView = mShowPicVerificationCodeDialogBuilder.getDXCaptchaView();
        mDxCaptchaView.init("YOUR_DX_CAPTCHA_APP_ID");
        ShowPicVerificationCodeDialog.show();
        mDxCaptchaView.startToLoad(new DXCaptchaListener() {
            @Override
            public void handleEvent(WebView webView, DXCaptchaEvent dxCaptchaEvent, Map<String, String> map) {
                switch (dxCaptchaEvent) {
                    case DXCAPTCHA_SUCCESS:
                        // 认证通过后的动作
                        String str = map.get("token");
                        //调用短信数据
                        ShowPicVerificationCodeDialog.dismiss();
                        // mcooperationType is sent as a string, for example "3" for the default
                        // SMS type, together with the captcha token as the validate value.
                        getVerification(phone, mcooperationType + "", str);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 机构 登录实现
     */
    private void loginOrgan(String type) {

        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("mobilePhone", userName);//帐号
        map.put("pwd", passWord);//密码
        map.put("type", type);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_OrganUserLogin)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 代理中  机构登录返回的信息 = " + response.body().toString());
                        NetWorkApiBean result = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = result.getResult();
                        int code = resultBean.getCode();

                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String data = result.getContent();
                            if (!StringUtils.isEmpty(data)) {
                                // The result is read from two levels: content is parsed, its "ret"
                                // string is parsed again, and success and msg come from that inner
                                // object. If ret is empty, nothing is shown and the wait dialog is
                                // already closed.
                                JSONObject data1 = JSONObject.parseObject(data);
                                String ret = data1.getString("ret");

                                if (!StringUtils.isEmpty(ret)) {
                                    JSONObject obj = JSONObject.parseObject(ret);
                                    String success = obj.getString("success");
                                    String msg = obj.getString("msg");
                                    if (success.equals("false")) {
                                        MessageDialog.show(LoginProxyActivity.this, "登陆提示", msg + "");
                                    } else {
                                        // The user bean is parsed from the whole content, not from
                                        // the inner ret object.
                                        ProxyUserInfoBean userBean = JSONObject.parseObject(result.getContent(), new TypeReference<ProxyUserInfoBean>() {
                                        });
                                        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                        application.setProxyIsLogin(true);
                                        // cooperationType is 2 or 3 here, because onClick only
                                        // routes those values to this method.
                                        application.setProxyType(cooperationType);
                                        application.setProxyUserInfoBean(userBean);
                                        // Unlike the waiter path, the new screen opens and the
                                        // activity finishes at once, with no delay.
                                        gotoActivity(LoginProxyActivity.this, MainProxyActivity.class);
                                        finish();

                                    }


                                }
                            } else {
                                // Empty content with code 1001 shows a generic error dialog and,
                                // if the network is down, also a toast.
                                MessageDialog.show(LoginProxyActivity.this, "登陆提示", "未知错误，请联系相关工作人员");


                                if (!NetworkUtils.isAvailable(LoginProxyActivity.this)) {
                                    Toasty.warning(LoginProxyActivity.this, "网络连接不可用！").show();
                                    return;
                                }


                            }
                        } else {
                            String msg2 = resultBean.getMsg();
                            MessageDialog.show(LoginProxyActivity.this, "登陆提示", msg2 + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(LoginProxyActivity.this, "网络提示", "网络连接超时");


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(LoginProxyActivity.this, "登陆中...");
                    }
                });
    }


    /**
     * 获取验证码
     */
    private void getVerification(String phone, String type, String validate) {

        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("Phone", phone);//手机号码
        map.put("type", type);
        map.put("validate", validate);//滑动验证的token
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));


        OkGo.<String>get(UrlUtils.API_LOGINSENDMSG)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean result = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = result.getResult();
                        int code = resultBean.getCode();
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String data = result.getContent();
                            if (!StringUtils.isEmpty(data)) {

                                JSONObject obj = JSONObject.parseObject(data);
                                String code1 = obj.getString("Code");
                                String msg = obj.getString("msg");
                                // The countdown starts only after the server accepts, so a refused
                                // request leaves the send button enabled for another try.
                                if (code1.equals("1")) {
                                    startCountdown();
                                    Toasty.success(LoginProxyActivity.this, msg).show();
                                } else {
                                    MessageDialog.show(LoginProxyActivity.this, "获取验证码提示", "" + msg);
                                }
                            } else {
                                if (!NetworkUtils.isAvailable(LoginProxyActivity.this)) {
                                    Toasty.warning(LoginProxyActivity.this, "网络连接不可用！").show();
                                    return;
                                }
                            }
                        } else {
                            String msg2 = resultBean.getMsg();
                            MessageDialog.show(LoginProxyActivity.this, "获取验证码提示", msg2 + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(LoginProxyActivity.this, "网络提示", "网络连接超时");


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(LoginProxyActivity.this, "发送中...");

                    }
                });

    }


    /**
     * 手机验证码 登录
     */
    private void getLoginVerification(String type) {

        Map<String, String> map = new HashMap<>();
        // This request takes its common parameters from CommanParameter.getParameterData, while
        // the other three requests use getParameterData2.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("Phone", et_login_phone.getText().toString());//手机号码
        map.put("type", type);
        map.put("VerificationCode", et_login_verification_code.getText().toString());//验证码
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_LOGINVALIDATION)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        // The wait dialog closes before parsing, so it is already gone on every
                        // path through this callback.
                        WaitDialog.dismiss();
                        NetWorkApiBean result = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = result.getResult();
                        int code = resultBean.getCode();
                        String msg = resultBean.getMsg();
                        Log.e(TAG, "onSuccess: 手机验证码登录 = " + response.body().toString());


                        if (code == 1001) {
                            String data = result.getContent();
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject obj = JSONObject.parseObject(data);
                                if (cooperationType1 == 1) {


                                    if (obj == null) return;
                                    if (obj.containsKey("WaiterLogindto")) {


                                        String userData = obj.getString("WaiterLogindto");
                                        if (!StringUtils.isEmpty(userData)) {
                                            ProxyUserInfoBean userBean = JSONObject.parseObject(userData, new TypeReference<ProxyUserInfoBean>() {
                                            });
                                            SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                            application.setProxyIsLogin(true);
                                            // The proxy type is stored as cooperationType1, the
                                            // SMS-tab type, rather than the password-tab field.
                                            application.setProxyType(cooperationType1);
                                            application.setProxyUserInfoBean(userBean);

                                            gotoActivity(LoginProxyActivity.this, MainProxyServiceActivity.class);
                                            finish();


                                        }
                                    }

                                } else if (cooperationType1 == 2 || cooperationType1 == 3) {
                                    if (obj == null) return;
                                    if (obj.containsKey("organWd")) {


                                        String userData = obj.getString("organWd");
                                        if (!StringUtils.isEmpty(userData)) {
                                            ProxyUserInfoBean userBean = JSONObject.parseObject(userData, new TypeReference<ProxyUserInfoBean>() {
                                            });
                                            SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                            application.setProxyIsLogin(true);
                                            application.setProxyType(cooperationType1);
                                            application.setProxyUserInfoBean(userBean);

                                            gotoActivity(LoginProxyActivity.this, MainProxyActivity.class, null);
                                            finish();


                                        }

                                    }

                                }
                            } else {


                                // With code 1001 but empty content, a retry dialog appears. "重试"
                                // re-reads both fields, checks only that they are non-empty and
                                // that the network is up, and sends again; "取消" does nothing.
                                SelectDialog.show(LoginProxyActivity.this, "登陆提示", "登陆失败", "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The retry writes the trimmed values back into phone and
                                        // phoneCode, but the repeated request reads the field text
                                        // again itself.
                                        phone = et_login_phone.getText().toString().trim();
                                        phoneCode = et_login_verification_code.getText().toString().trim();

                                        if (phone != null) {
                                            if (phone != null && phone.equals("")) {
                                                Toasty.info(LoginProxyActivity.this, "请输入手机号").show();
                                                return;
                                            }
                                        } else {
                                            Toasty.info(LoginProxyActivity.this, "请输入手机号").show();
                                            return;
                                        }

                                        if (phoneCode != null) {
                                            if (phoneCode != null && phoneCode.equals("")) {
                                                Toasty.info(LoginProxyActivity.this, "请输入验证码").show();
                                                return;
                                            }
                                        } else {
                                            Toasty.info(LoginProxyActivity.this, "请输入验证码").show();
                                            return;
                                        }
                                        if (!NetworkUtils.isAvailable(LoginProxyActivity.this)) {
                                            Toasty.warning(LoginProxyActivity.this, "网络连接不可用！").show();
                                            return;
                                        }
                                        // The qualifier is needed because the enclosing method's
                                        // parameter is also named type;
                                        // LoginProxyActivity.this.type reads the field set by the
                                        // login click, which holds the same number that was passed
                                        // in.
                                        getLoginVerification("" + LoginProxyActivity.this.type);


                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {


                                    }
                                });
                            }
                        } else {

                            // Any result code other than 1001 shows the server message, or "null"
                            // when msg is absent.
                            MessageDialog.show(LoginProxyActivity.this, "获登录提示", "" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(LoginProxyActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(LoginProxyActivity.this, "正在登录");
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (((SwapSpaceApplication) getApplicationContext()).getProxyIsLogin() == false) {
                if (mDxCaptchaView != null) {
                    mDxCaptchaView.destroy();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 2);
                gotoActivity(LoginProxyActivity.this, MainActivity.class, bundle);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha view only if showPicDialog has created one; mDxCaptchaView is null
        // until then.
        if (mDxCaptchaView != null) {
            mDxCaptchaView.destroy();
        }
    }


}
