/*
 * Runs a deprecated supplier-side login screen with two tabs: account and password, or phone
 * number and SMS code. Button clicks are validated in onClick, then dispatched by loginTypes and
 * the chosen cooperation type. Type 1 logins go through checkPhoneBindUnionId, which either saves
 * the user and opens MainProxyServiceActivity, or first runs enterprise WeChat authorization
 * (token, then user id, then saveQwUserIdAndUnionId). Types 2 and 3 store the user and open
 * MainProxyActivity directly. Sending an SMS code needs a passed captcha first, and a successful
 * send starts a 60-second countdown on the send button through a Handler; the entered credentials
 * sit in fields that later async callbacks read.
 */
package io.dcloud.H591BDE87.ui.login.proxy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWAuthMessage;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyActivity;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.ui.password.proxy.ProxyForgetPasswordOneActivity;
import io.dcloud.H591BDE87.ui.register.RegisterOneActivity;
import io.dcloud.H591BDE87.ui.register.proxy.ProxyRegisterOne2Activity;
import io.dcloud.H591BDE87.ui.register.proxy.ProxyRegisterOneActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.Constants;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.TagAliasOperatorHelper;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.dx.Profiles;
import io.dcloud.H591BDE87.view.dx.CaptchaDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * des：供应商端登录界面
 */
@Deprecated
public class LoginProxyActivity extends NormalActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Views for the account/password tab. ButterKnife fills these in onCreate through
     * ButterKnife.bind, so they are null before that call.
     */
    @BindView(R.id.et_login_username)
    EditText    etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText    etLoginPassword;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox    cbLoginPwToggle;
    @BindView(R.id.btn_login_login)
    Button      btnLoginLogin;
    @BindView(R.id.tv_forget_pw)
    TextView    tvForgetPw;
    @BindView(R.id.btn_register)
    TextView    btnRegister;
    @BindView(R.id.tv_choose_type)
    TextView    tvChooseType;
    @BindView(R.id.tl_title)
    SegmentTabLayout tlTitle;
    /**
     * Phone-tab inputs. The click handler and the SMS requests read them when a request is sent,
     * not when they are typed into.
     */
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_verification_code)
    EditText et_login_verification_code;

    /**
     * Table rows whose visibility the tab listener swaps: username and password rows for tab 0,
     * phone and verification-code rows for tab 1.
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
     * Sends the SMS code, and also shows the countdown text while a code is pending;
     * HandlerCountdownTimer changes its label and enabled state.
     */
    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;

    @BindView(R.id.tab_choose_type)
    TableRow tab_choose_type;

    @BindView(R.id.tab_choose_type1)
    TableRow tab_choose_type1;

    @BindView(R.id.tv_choose_type1)
    TextView tv_choose_type1;

    /**
     * Log tag taken from the runtime class name; getLoginVerification uses it.
     */
    String TAG = getClass().getName();

    /**
     * Cooperation type for the password tab: 1, 2 or 3, or -1 for none. initListener sets it to 1.
     * The type menu maps index 0 to 3, index 1 to 2 and index 2 to 1.
     */
    int cooperationType = -1;
    /**
     * Cooperation type for the SMS tab, with the same 1 to 3 values. It is -1 until tab 1 is
     * selected or a type is picked from its menu.
     */
    int cooperationType1 = -1;
    /**
     * Type code sent with the SMS-send request: 3 for cooperation type 1, 7 for type 2, 6 for type
     * 3, and -1 while the password tab is active.
     */
    int mcooperationType = -1;
    /**
     * Type code sent to the SMS login endpoint: 3 when cooperationType1 is 1, 6 when it is 2 or 3.
     * It is kept in a field so the retry dialog in getLoginVerification can send the same value
     * again.
     */
    int    type        = 0;
    /**
     * Application object, assigned in onCreate. The tab and menu handlers write the proxy type
     * into it.
     */
    SwapSpaceApplication app = null;
    /**
     * Extra passed to the forgot-password screen: "1" for cooperation types 2 and 3, "2" for type
     * 1.
     */
    String dtype = "";
    private IWXAPI api;
    private IWWAPI iwwapi;

    /**
     * Title-bar hook from the base activity; opens RegisterOneActivity with no extras.
     */
    @Override
    public void btnSave() {
        gotoActivity(this, RegisterOneActivity.class, null);
    }

    /**
     * Tab labels. Position 0 is the account/password tab (loginTypes 1) and position 1 is the SMS
     * tab (loginTypes 2).
     */
    private String[] mTitles ={"账号密码登录", "手机验证码登录"};
    /**
     * Active tab as 1 or 2. It decides which inputs onClick validates and which cooperation type
     * field is used for login, registration and saving.
     */
    int loginTypes = 1;

    /**
     * Trimmed phone and code from the last click. The captcha success callback and
     * saveQwUserIdAndUnionId read phone later.
     */
    public String phone;
    public String phoneCode;
    /**
     * Created lazily by startCountdown. The handler cancels it and sets it to null at zero,
     * because a cancelled java.util.Timer cannot schedule again and the next start needs a new
     * one.
     */
    Timer countdownTimer = null;
    /**
     * Static, so every instance of this activity shares it. startCountdown resets it to 60 on each
     * start.
     */
    static int CURR_COUNT = 60;
    /**
     * Ticks once right away and then every 1000 ms. Each tick sends the current value and then
     * decrements it, so the button shows 60s, 59s … 1s, and the tick carrying 0 restores the
     * button about 60 seconds after the start.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        CURR_COUNT = 60;
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so it sends the value to the handler
                // instead of touching views directly.
                Message msg = new Message();
                msg.what = CURR_COUNT--;
                // 发送消息到Handler
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    /**
     * Built in the field initializer, so it is bound to the looper of the thread that creates the
     * activity. Timer ticks land there.
     */
    private final  HandlerCountdownTimer handler = new HandlerCountdownTimer(this);
    /**
     * Static class holding only a weak reference, so queued countdown messages do not keep a
     * finished activity alive. handleMessage drops any message once the activity has been
     * collected.
     */
    private final static class HandlerCountdownTimer extends Handler {
        private final WeakReference< LoginProxyActivity> weakReference;
        private HandlerCountdownTimer(  LoginProxyActivity activity) {
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final  LoginProxyActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // A value of 0 ends the countdown. The timer is stopped and cleared so a later
            // startCountdown builds a fresh one, and the button is re-enabled with its original
            // label.
            if (msg.what == 0) {
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                    activity.countdownTimer = null;
                }
                activity.btn_bing_send.setText("获取验证码");
                activity.btn_bing_send.setTextColor(activity.getResources().getColor(R.color.login_hit_color_tv));
                activity.btn_bing_send.setEnabled(true);
            } else {
                // Any other value shows the remaining seconds, for example msg.what 45 gives
                // "45s", and keeps the button disabled so no second code can be requested.
                String sCodeMsg = msg.what + "s";
                activity.btn_bing_send.setText(sCodeMsg);
                activity.btn_bing_send.setEnabled(false);
                activity.btn_bing_send.setTextColor(activity.getResources().getColor(R.color.login_hit_color_tv));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_proxy);
        showIvMenu(true, false, "登录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Must follow setContentView, since binding looks up the views by id in the inflated
        // layout. Every view access below depends on it.
        ButterKnife.bind(this);

        app = (SwapSpaceApplication) getApplicationContext();

        // The screen starts on the password tab: username and password rows are shown and the
        // phone rows are hidden, which matches loginTypes = 1 set in initListener.
        tlTitle.setTabData(mTitles);
        tab_username.setVisibility(View.VISIBLE);
        tab_phone.setVisibility(View.GONE);

        tab_password.setVisibility(View.VISIBLE);//密码所在的行
        tab_verification_code.setVisibility(View.GONE);//验证码所在的行

        // Besides attaching listeners, initListener resets loginTypes and cooperationType to 1 and
        // sets both type labels.
        initListener();
        initListener();
        // Creates the WeChat and enterprise WeChat API objects. The auth methods use them without
        // a null check.
        initQyChat();

    }

    private void initQyChat() {
        // The WeChat API object is only used by wechatSendAuth. The enterprise WeChat object is
        // registered with its scheme so authorization replies can come back to this app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        iwwapi = WWAPIFactory.createWWAPI(this);
        iwwapi.registerApp(Constants.WEIXIN_QIYE_SCHEMA);
    }

    /**
     * 微信授权登录：第一步，第一次请求,获取授权码
     */
    private void wechatSendAuth() {
        // Without WeChat installed, the method shows an error toast and returns without sending
        // anything.
        if (!api.isWXAppInstalled()) {
            ///异常，当前手机没有安装微信
            Toasty.error(this, "您的设备还没有安装微信").show();
            return;
        }
        // Builds an authorization request with the userinfo scope and a fixed state string, then
        // hands it to the SDK. This method does not wait for or handle a reply.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login_tag";
        api.sendReq(req);
    }

    /**
     * 企业微信授权，未安装企业微信时直接保存数据并跳转
     */
    private void enterpriseWechatSendAuth(ProxyUserInfoBean data) {
        // If enterprise WeChat is missing, authorization is skipped and the login finishes right
        // away with the data already returned by the server.
        if (!iwwapi.isWWAppInstalled()) {
            /// 判断手机中是否安装了企业微信，如果没有安装，则跳过
            saveDataGotoMainProxyServiceActivity(data);
            return;
        }
        // The scheme, app id and agent id come from Constants and must match the enterprise WeChat
        // app registration, or no code comes back.
        WWAuthMessage.Req req = new WWAuthMessage.Req();
        req.sch = Constants.WEIXIN_QIYE_SCHEMA;
        req.appId = Constants.WEIXIN_QIYE_APPID;
        req.agentId = Constants.WEIXIN_QIYE_AGENTID;
        req.state = "ddss";
        // Reply handling: errCode -1 and 1 both show the same prompt to finish enterprise WeChat
        // login, errCode 0 continues with the returned code, and any other value is ignored.
        iwwapi.sendMessage(req, baseMessage -> {
            if (baseMessage instanceof WWAuthMessage.Resp){
                WWAuthMessage.Resp authResp= (WWAuthMessage.Resp) baseMessage;
                if(authResp.errCode == -1){
                    Toasty.error(LoginProxyActivity.this,
                            "亲，请先完成企业微信登录，否则无法获取到相关奖励哦").show();
                }else if(authResp.errCode == 1){
                    Toasty.error(LoginProxyActivity.this,
                            "亲，请先完成企业微信登录，否则无法获取到相关奖励哦").show();
                }else if(authResp.errCode == 0){
                    getEnterpriseWetChatToken(data, authResp.code);
                }
            }
        });
    }

    /**
     * Only delegates to the base class; the new intent is not stored or read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 获取企业微信的token
     *
     * @param proxyUserInfoBean 登录成功后提交的用户信息
     * @param code              企业微信传递过来的code
     */
    private void getEnterpriseWetChatToken(ProxyUserInfoBean proxyUserInfoBean, String code) {
        // First step after enterprise WeChat authorization: a GET with corp id, corp secret and
        // the auth code. Only errcode 0 leads on to getEnterpriseWeChatUserInfo, which receives
        // the access_token and the same code.
        Map<String, Object> params = new HashMap<>();
        params.put("corpid", Constants.WEIXIN_QIYE_APPID);
        params.put("corpsecret", Constants.WEIXIN_QIYE_SCREATE);
        params.put("code", code);
        GetRequest getRequest = OkGo.get(UrlUtils.API_Q_WEIXIN_GET_TOKEN)
                .tag(UrlUtils.API_Q_WEIXIN_GET_TOKEN).paramsObject(params);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // An empty body, or one fastjson cannot parse into an object, ends the chain
                // silently with no message.
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(body);
                if (jsonObject == null) {
                    return;
                }
                // A non-zero errcode shows the service's errmsg as a toast, and the login goes no
                // further.
                if (jsonObject.getInteger("errcode") != 0) {
                    String errmsg = jsonObject.getString("errmsg");
                    Toasty.error(LoginProxyActivity.this, errmsg).show();
                    return;
                }
                String access_token = jsonObject.getString("access_token");
                getEnterpriseWeChatUserInfo(proxyUserInfoBean, access_token, code);
            }

            @Override
            public void onError(Response<String> response) {
                // The wait dialog is dismissed both here and in onFinish, so it closes on any
                // outcome.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows a blocking wait dialog while the request runs. It is closed in onError or
                // onFinish.
                WaitDialog.show(LoginProxyActivity.this, "查询中");
            }
        });
    }

    /**
     * 调取企业微信获取用户信息
     * @param code              企业微信传递过来
     * @param accessToken       获取到的access_token
     * @param proxyUserInfoBean 登录成功后的回传数据
     */
    private void getEnterpriseWeChatUserInfo(ProxyUserInfoBean proxyUserInfoBean,
            String accessToken, String code) {
        // Second step: exchanges the access token and auth code for the enterprise user's UserId.
        // That id is then saved together with the login phone through saveQwUserIdAndUnionId.
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("code", code);
        GetRequest getRequest = OkGo.get(UrlUtils.API_Q_WEIXIN_GET_USERINFO)
                .tag(UrlUtils.API_Q_WEIXIN_GET_USERINFO).paramsObject(params);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(body);
                if (jsonObject == null) {
                    return;
                }
                if (jsonObject.getInteger("errcode") != 0) {
                    String errmsg = jsonObject.getString("errmsg");
                    Toasty.error(LoginProxyActivity.this, errmsg).show();
                    return;
                }
                // Reads the key "UserId" exactly as cased here. If it is missing, null goes on as
                // the id.
                String userId = jsonObject.getString("UserId");
                saveQwUserIdAndUnionId(proxyUserInfoBean, userId);
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginProxyActivity.this, "查询中");
            }
        });
    }

    /**
     * Attaches all listeners and sets the default state: both type labels show type 3, and
     * loginTypes and cooperationType are 1. onTabSelect and onTabReselect run the same resets, so
     * tapping the active tab again also clears its inputs.
     */
    private void initListener() {
        btnLoginLogin.setOnClickListener(this);
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        tvForgetPw.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        btn_bing_send.setOnClickListener(this);
        tvChooseType.setOnClickListener(this);
        tv_choose_type1.setOnClickListener(this);
        tvChooseType.setText("★类型3");
        tv_choose_type1.setText("★类型3");
        loginTypes = 1;
        cooperationType = 1;
        tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //隐藏手机号码 清空数据
                if(position==0){
                    loginTypes = 1;
                    cooperationType1 = -1;
                    mcooperationType = -1;
                    type = 0;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");//获取验证码
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);//密码或验证码所在的行
                    tab_verification_code.setVisibility(View.GONE);//密码或验证码所在的行
                    app.setProxyType(1);
                    cooperationType = 1;
                    tvChooseType.setText("★类型3");
                }else if(position==1){
                    // Switching to the SMS tab clears the typed username and password and shows
                    // the phone rows. It defaults cooperationType1 to 1 and mcooperationType to 3,
                    // the same pair the type menu gives for its third entry.
                    loginTypes = 2;
                    cooperationType1 = -1;
                    mcooperationType = -1;

                    // The input type is set to masked directly as well as by unchecking the
                    // toggle, because setChecked only fires onCheckedChanged when the checked
                    // state actually changes.
                    etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    cbLoginPwToggle.setChecked(false);

                    etLoginUsername.setText("");//用户名
                    etLoginPassword.setText("");

                    tab_username.setVisibility(View.GONE);
                    tab_phone.setVisibility(View.VISIBLE);
                    tab_password.setVisibility(View.GONE);//密码所在的行
                    tab_verification_code.setVisibility(View.VISIBLE);//验证码所在的行
                    app.setProxyType(1);
                    cooperationType1 = 1;
                    mcooperationType = 3;
                    tv_choose_type1.setText("★类型3");
                }
            }
            // Mirrors onTabSelect, so tapping the active tab again resets it in the same way.
            @Override
            public void onTabReselect(int position) {
                if(position==0){
                    loginTypes = 1;
                    cooperationType1 = -1;
                    mcooperationType = -1;
                    type = 0;
                    et_login_phone.setText("");
                    et_login_verification_code.setText("");//获取验证码
                    tab_username.setVisibility(View.VISIBLE);
                    tab_phone.setVisibility(View.GONE);
                    tab_password.setVisibility(View.VISIBLE);//密码或验证码所在的行
                    tab_verification_code.setVisibility(View.GONE);//密码或验证码所在的行
                    app.setProxyType(1);
                    cooperationType = 1;
                    tvChooseType.setText("★类型3");
                }else if(position==1){
                    cooperationType1 = -1;
                    mcooperationType = -1;

                    loginTypes = 2;
                    etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    cbLoginPwToggle.setChecked(false);

                    etLoginUsername.setText("");//用户名
                    etLoginPassword.setText("");

                    tab_username.setVisibility(View.GONE);
                    tab_phone.setVisibility(View.VISIBLE);
                    tab_password.setVisibility(View.GONE);//密码所在的行
                    tab_verification_code.setVisibility(View.VISIBLE);//验证码所在的行
                    app.setProxyType(1);
                    cooperationType1 = 1;
                    mcooperationType = 3;
                    tv_choose_type1.setText("★类型3");
                }
            }
        });
    }


    /**
     * 二级界面的点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Dispatches every clickable view bound in initListener. Each branch validates first and
        // returns or shows a toast before any request is made.
        switch (v.getId()) {
            case R.id.btn_login_login:
                if (loginTypes==1){
                    // Stored in fields, not locals, because loginWaiterSever, loginOrgan and
                    // saveQwUserIdAndUnionId read them later.
                    userName = etLoginUsername.getText().toString().trim();
                    passWord = etLoginPassword.getText().toString().trim();
                    // Together with the inner check, this passes only when the trimmed value is
                    // not empty.
                    if (userName != null && (userName == null || !userName.equals(""))) {
                        if (passWord != null && (passWord == null || !passWord.equals(""))) {
                            //判断网络是否可用
                            boolean netWorkIsAvailable = NetworkUtils.isAvailable(this);
                            if (netWorkIsAvailable) {
                                // Type 1 uses the staff login endpoint. Types 2 and 3 use the
                                // organ endpoint, with the type sent as "2" or "3". A type of -1
                                // sends nothing.
                                if (cooperationType == 1) {
                                    loginWaiterSever();//登录
                                } else if (cooperationType == 2) {
                                    loginOrgan(cooperationType + "");//登录
                                }else if(cooperationType == 3) {
                                    loginOrgan(cooperationType + "");//登录
                                }
                            } else {
                                //提示网络不可用
                                Toasty.warning(this, "网络连接不可用！").show();
                            }
                        } else {
                            //密码为空，请输入密码
                            Toasty.info(this, "请输入登录密码").show();
                        }
                    } else {
                        //账号为空，请输入账号
                        Toasty.info(this, "请输入手机账号").show();
                    }
                }else if (loginTypes==2){
                    phone = et_login_phone.getText().toString().trim();
                    phoneCode = et_login_verification_code.getText().toString().trim();
                    if (phone != null && (phone == null || !phone.equals(""))) {
                        // Phone checks run in order: fewer than 11 characters fails first, then
                        // CommonUtils.validatePhoneNumber, and only then the empty-code check.
                        if (phone.length()<11){
                            Toasty.warning(this, "手机号码长度不够").show();
                            return;
                        }else {
                            if (!CommonUtils.validatePhoneNumber(phone)){
                                Toasty.warning(this, "请输入正确的手机号码").show();
                                return;
                            }
                            if (phoneCode != null && (phoneCode == null || !phoneCode.equals(""))) {
                                //判断网络是否可用
                                boolean netWorkIsAvailable = NetworkUtils.isAvailable(this);
                                if (netWorkIsAvailable) {
                                    // Picks the login type code: cooperationType1 1 sends "3", and
                                    // 2 or 3 send "6". The value is kept in type for the retry
                                    // dialog.
                                    if (cooperationType1 == 1) {
                                        type = 3;
                                        getLoginVerification(type + "");//登录
                                    } else if (cooperationType1 == 2) {
                                        type = 6;
                                        getLoginVerification(type + "");//登录
                                    }else if(cooperationType1 == 3) {
                                        type = 6;
                                        getLoginVerification(type + "");//登录
                                    }
                                } else {//提示网络不可用
                                    Toasty.warning(this, "网络连接不可用！").show();
                                }
                            }else {
                                //验证码为空，请输入验证码
                                Toasty.info(this, "请输入验证码").show();
                            }
                        }
                    } else {
                        //账号为空，请输入账号
                        Toasty.info(this, "请输入手机号").show();
                    }
                }
                break;
            case R.id.tv_forget_pw:
                // The forgot-password screen gets dtype "1" for cooperation types 2 and 3 and "2"
                // for type 1. For example, after picking menu index 0 (type 3), it opens with
                // dtype "1". With no type chosen, it only prompts.
                if (loginTypes==1){
                    if (cooperationType == -1) {
                        Toasty.info(this, "请选择合作类型").show();
                        return;
                    }else {
                        if (cooperationType == 2 || cooperationType == 3) {
                            dtype = "1";
                        } else {
                            dtype = "2";
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("dtype", dtype);
                        gotoActivity(this, ProxyForgetPasswordOneActivity.class, bundle);
                    }
                }else if (loginTypes == 2){
                    if (cooperationType1 == -1) {
                        Toasty.info(this, "请选择合作类型").show();
                        return;
                    }else {
                        if (cooperationType1 == 2 || cooperationType1 == 3) {
                            dtype = "1";
                        } else {
                            dtype = "2";
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("dtype", dtype);
                        gotoActivity(this, ProxyForgetPasswordOneActivity.class, bundle);
                    }

                }
                break;
            case R.id.btn_register:
                // Types 2 and 3 open ProxyRegisterOneActivity and type 1 opens
                // ProxyRegisterOne2Activity. Each is passed the type as a string under
                // "cooperationType".
                if (loginTypes==1){
                    if (cooperationType == -1) {
                        Toasty.info(this, "请选择合作类型").show();
                        return;
                    }
                    if (cooperationType == 2 || cooperationType == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cooperationType", cooperationType + "");
                        gotoActivity(this, ProxyRegisterOneActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("cooperationType", cooperationType + "");
                        gotoActivity(this, ProxyRegisterOne2Activity.class, bundle);
                    }
                }else if (loginTypes == 2){
                    if (cooperationType1 == -1) {
                        Toasty.info(this, "请选择合作类型").show();
                        return;
                    }
                    if (cooperationType1 == 2 || cooperationType1 == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cooperationType", cooperationType1 + "");
                        gotoActivity(this, ProxyRegisterOneActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("cooperationType", cooperationType1 + "");
                        gotoActivity(this, ProxyRegisterOne2Activity.class, bundle);
                    }

                }
                break;
            case R.id.tv_choose_type://点击选择合作类型
                // Hides the keyboard before the bottom menu opens so the menu is not covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                final List<String> typeList = new ArrayList<>();
                typeList.add("★★★类型1");
                typeList.add("★★类型2");
                typeList.add("★类型3");
                // The menu lists types from three stars down to one, so index 0 maps to type 3 and
                // index 2 to type 1. The same number goes to app.setProxyType, and the label drops
                // the star prefix.
                BottomMenu.show(this, typeList, new OnMenuItemClickListener() {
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
            case R.id.tv_choose_type1://点击选择合作类型
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                final List<String> typeList2 = new ArrayList<>();
                typeList2.add("★★★类型1");
                typeList2.add("★★类型2");
                typeList2.add("★类型3");
                // Same mapping as the password-tab menu, plus the SMS-send type code: index 0 sets
                // mcooperationType 6, index 1 sets 7, index 2 sets 3.
                BottomMenu.show(this, typeList2, new OnMenuItemClickListener() {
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
            case R.id.btn_bing_send://获取验证码
                // The phone must be non-empty, at least 11 characters and match
                // validatePhoneNumber, and a type must be chosen. Only then does the captcha open;
                // the SMS request itself is sent only after the captcha succeeds.
                phone = et_login_phone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(this, "请输入手机号码!").show();
                    return;
                }else {
                    if (phone.length()<11){
                        Toasty.warning(this, "手机号码长度不够").show();
                        return;
                    }else {
                        if (CommonUtils.validatePhoneNumber(phone)){
                            if (cooperationType1 == -1) {
                                Toasty.info(this, "请选择合作类型").show();
                                return;
                            }else {
                                //验证码获取
                                showDialog();
                            }
                        }else {
                            Toasty.warning(this, "请输入正确的手机号码").show();
                            return;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Trimmed account and password from the last login click on the password tab. They stay null
     * until the first such click.
     */
    String userName = null;
    String passWord = null;

    /**
     * 员工端登录
     */
    private void loginWaiterSever() {
        Map paraMap = new HashMap();  //中间拼成的map
        paraMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paraMap.put("mobilePhone", userName);
        paraMap.put("pwd", passWord);
        // The signature is computed before the sign key is added, so it covers only the other
        // parameters.
        String sign = SingUtils.getSing(paraMap, getApplicationContext());
        paraMap.put("sign", sign);

        OkGo.<String>post(UrlUtils.API_WaiterUserLogin)         // 手机登录
                .params(paraMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int code = networkApiBean.getResult().getCode();
                        String message = networkApiBean.getResult().getMsg();
                        // Dismissed before branching, since the binding check that follows shows
                        // its own wait dialog.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String content = networkApiBean.getContent();
                            // Code 1001 with empty content shows nothing unless the network is
                            // down, in which case a warning toast appears.
                            if (!StringUtils.isEmpty(content)) {
                                ProxyUserInfoBean proxyUserInfoBean = JSONObject.parseObject(content,
                                        new TypeReference<ProxyUserInfoBean>() {
                                        });
                                checkPhoneBindUnionId(userName, proxyUserInfoBean);
                            } else {
                                boolean netWorkIsAvailable = NetworkUtils.isAvailable(LoginProxyActivity.this);
                                if (!netWorkIsAvailable) {
                                    //提示网络不可用
                                    Toasty.warning(LoginProxyActivity.this, "网络连接不可用！").show();
                                    return;
                                }

                            }
                        } else {
                            // Any code other than 1001 shows the server's message in a dialog.
                            MessageDialog.show(LoginProxyActivity.this, "登陆提示", "" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(LoginProxyActivity.this, "", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {            //请求结束，成功失败都会调用的接口
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {//请求开始
                        super.onStart(request);
                        WaitDialog.show(LoginProxyActivity.this, "登陆中...");
                    }
                });
    }

    /**
     * 注册消息接收，初始化注册别名操作
     */
    public void registerMessageReceiver(String alias) {
        // Builds an alias-setting action (action 2, alias flag true) and hands it to
        // TagAliasOperatorHelper with its shared sequence number. The login flow calls this with
        // "w" plus the user's system number.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;//设置别名
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),
                TagAliasOperatorHelper.sequence, tagAliasBean);

    }

    /**
     * Shows a captcha dialog whose listener reacts to events by name. On success, the returned
     * token and the current phone and mcooperationType are used to request the SMS code.
     */
    public void showDialog() {
        final Handler mainHandler = new Handler(getMainLooper());
        final CaptchaDialog mCaptDialog = new CaptchaDialog(this);
        mCaptDialog.setListener(new DXCaptchaListener() {
            // Set when the "passByServer" event arrives before "success". Each dialog gets its own
            // listener, so the flag starts false for every captcha.
            boolean passByServer;

            @Override
            public void handleEvent(WebView webView, String event,
                    Map<String, String> params) {
                Log.e("handleEvent", "dxCaptchaEvent:" + event);
                switch (event) {
                    case "success"://验证成功
                        /**成功后回调token*/
                        String token = params.get("token");
                        getVerification(phone, mcooperationType + "", token);
                        // When the pass came from the server, closing is delayed by 800 ms on the
                        // main looper; otherwise the dialog closes at once.
                        if (passByServer) {
                            mainHandler.postDelayed(() -> mCaptDialog.dismiss(), 800);
                        } else {
                            mCaptDialog.dismiss();
                        }
                        break;
                    case "onCaptchaJsLoaded"://加载完成
                        break;
                    case "onCaptchaJsLoadFail"://加载失败
                        // Load failures only show a toast; the dialog stays open for the user to
                        // retry.
                        Toast.makeText(getApplicationContext(), "检测到验证码加载错误，请点击重试",
                                Toast.LENGTH_LONG)
                                .show();
                        break;
                    case "passByServer":
                        passByServer = true;
                        break;
                    default:
                        break;
                }
            }
        });
        // Re-enables the send button whenever the dialog closes. If a countdown then starts, its
        // next tick disables the button again.
        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {//关闭对话框按钮
            @Override
            public void onDismiss(DialogInterface dialog) {

                btn_bing_send.setEnabled(true);

            }
        });
        // The dialog is initialized with the default profile before it is shown, and shown only if
        // it is not already visible.
        mCaptDialog.init(Profiles.getDefaultProfile(), -1);
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }

    /**
     * 供应商端登录
     */
    private void loginOrgan(final String type) {
        // Organ login for cooperation types 2 and 3. It is the same signed request as the staff
        // login with an extra "type" value. Success is read from a nested "ret" object, and no
        // enterprise WeChat binding step is involved.
        Map paraMap = new HashMap();  //中间拼成的map
        paraMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paraMap.put("mobilePhone", userName);
        paraMap.put("pwd", passWord);
        paraMap.put("type", type);
        String sign = SingUtils.getSing(paraMap, getApplicationContext());
        paraMap.put("sign", sign);

        OkGo.<String>post(UrlUtils.API_OrganUserLogin)         // 手机登录
                .params(paraMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int code = networkApiBean.getResult().getCode();
                        String message = networkApiBean.getResult().getMsg();
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String content = networkApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                // The content carries a "ret" JSON string with "success" and
                                // "msg". If "ret" is missing or empty, nothing is shown.
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                String ret = jsonObject.getString("ret");
                                if (!StringUtils.isEmpty(ret)) {
                                    JSONObject jsonObject1 = JSONObject.parseObject(ret);
                                    String loginBack = jsonObject1.getString("success");
                                    String errorMessege = jsonObject1.getString("msg");
                                    // A "false" success shows the server's msg. Any other value
                                    // counts as success.
                                    if (loginBack.equals("false")) {
                                        MessageDialog.show(LoginProxyActivity.this, "登陆提示", "" + errorMessege);
                                    } else {
                                        // The whole content, not just "ret", is parsed as the user
                                        // bean. Login state, the current cooperationType and the
                                        // user are then stored in the application before
                                        // MainProxyActivity opens and this screen finishes.
                                        ProxyUserInfoBean proxyUserInfoBean = JSONObject.parseObject(networkApiBean.getContent(),
                                                new TypeReference<ProxyUserInfoBean>() {
                                                });
                                        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                                        app.setProxyIsLogin(true);
                                        app.setProxyType(cooperationType);
                                        app.setProxyUserInfoBean(proxyUserInfoBean);
                                        gotoActivity(LoginProxyActivity.this, MainProxyActivity.class);
                                        finish();
                                    }
                                }
                            } else {
                                // Code 1001 without content always shows a generic error dialog,
                                // plus a network warning if the device is offline.
                                MessageDialog.show(LoginProxyActivity.this, "登陆提示", "未知错误，请联系相关工作人员");
                                boolean netWorkIsAvailable = NetworkUtils.isAvailable(LoginProxyActivity.this);
                                if (!netWorkIsAvailable) {
                                    //提示网络不可用
                                    Toasty.warning(LoginProxyActivity.this, "网络连接不可用！").show();
                                    return;
                                }

                            }
                        } else {
                            MessageDialog.show(LoginProxyActivity.this, "登陆提示", "" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(LoginProxyActivity.this, "", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {            //请求结束，成功失败都会调用的接口
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {//请求开始
                        super.onStart(request);
                        WaitDialog.show(LoginProxyActivity.this, "登陆中...");
                    }
                });

    }

    /**
     * Requests the SMS code with the phone, the mcooperationType code and the captcha token under
     * "validate", signed like the login calls. The countdown starts only when the inner "Code" is
     * "1".
     */
    private void getVerification(String phone, String type, String token) {
        Map paraMap = new HashMap();  //中间拼成的map
        paraMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paraMap.put("Phone", phone);
        paraMap.put("type", type);
        paraMap.put("validate", token);

        String sign = SingUtils.getSing(paraMap, getApplicationContext());
        paraMap.put("sign", sign);//字段名称
        OkGo.<String>get(UrlUtils.API_LOGINSENDMSG)//登录发送短信
                .params(paraMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int code = networkApiBean.getResult().getCode();
                        String message = networkApiBean.getResult().getMsg();
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String content = networkApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                // A 1001 result wraps a second JSON object whose "Code" and "msg"
                                // carry the actual send result.
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                String code1 = jsonObject.getString("Code");
                                String msg = jsonObject.getString("msg");

                                // Success starts the 60-second countdown and shows msg as a toast.
                                // Any other inner code shows msg in a dialog and leaves the button
                                // usable.
                                if (code1.equals("1")) {
                                    startCountdown();
                                    Toasty.success(LoginProxyActivity.this, msg).show();
                                } else {
                                    MessageDialog.show(LoginProxyActivity.this, "获取验证码提示", "" + msg);
                                }

                            } else {
                                boolean netWorkIsAvailable = NetworkUtils.isAvailable(LoginProxyActivity.this);
                                if (!netWorkIsAvailable) {
                                    //提示网络不可用
                                    Toasty.warning(LoginProxyActivity.this, "网络连接不可用！").show();
                                    return;
                                }
                            }
                        } else {
                            MessageDialog.show(LoginProxyActivity.this, "获取验证码提示", "" + message);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(LoginProxyActivity.this, "", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {            //请求结束，成功失败都会调用的接口
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {//请求开始
                        super.onStart(request);
                        WaitDialog.show(LoginProxyActivity.this, "发送中...");
                    }
                });

    }

    /**
     * 手机验证码登录验证
     *
     * @param type
     */
    private void getLoginVerification(final String type) {
        // SMS-code login. It uses CommanParameter.getParameterData rather than getParameterData2,
        // and reads phone and code straight from the fields without trimming. The signed request
        // goes to the validation endpoint with the given type.
        Map paraMap = new HashMap();  //中间拼成的map
        paraMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        String vtPhone = et_login_phone.getText().toString();
        paraMap.put("Phone", vtPhone);
        paraMap.put("type", type);
        paraMap.put("VerificationCode", et_login_verification_code.getText().toString());
        String sign = SingUtils.getSing(paraMap, getApplicationContext());
        paraMap.put("sign", sign);//字段名称
        OkGo.<String>get(UrlUtils.API_LOGINVALIDATION)//登录验证
                .params(paraMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first, so the dialog closes even if a later step returns
                        // early.
                        WaitDialog.dismiss();
                        NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int code = networkApiBean.getResult().getCode();
                        String message = networkApiBean.getResult().getMsg();
                        Log.e(TAG, "onSuccess: 手机验证码登录 = " + response.body().toString());
                        if (code == 1001) {
                            String content = networkApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                // Routes by the SMS-tab type. Type 1 expects a "WaiterLogindto"
                                // object and goes on to the phone binding check. Types 2 and 3
                                // expect "organWd" and log in straight to MainProxyActivity. A
                                // missing or empty object does nothing.
                                if (cooperationType1 == 1) {
                                    if (jsonObject != null && jsonObject.containsKey("WaiterLogindto")) {
                                        String waiterLogindto = jsonObject.getString("WaiterLogindto");
                                        if (!StringUtils.isEmpty(waiterLogindto)) {
                                            ProxyUserInfoBean proxyUserInfoBean = JSONObject.parseObject(waiterLogindto,
                                                    new TypeReference<ProxyUserInfoBean>() {
                                                    });
                                            /// 现在需要做的是，判断当前手机号码是否与当前微信绑定
                                            checkPhoneBindUnionId(vtPhone, proxyUserInfoBean);
                                        }
                                    }
                                } else if (cooperationType1 == 2 || cooperationType1 == 3) {
                                    if (jsonObject != null && jsonObject.containsKey("organWd")) {
                                        String organWd = jsonObject.getString("organWd");
                                        if (!StringUtils.isEmpty(organWd)) {
                                            ProxyUserInfoBean proxyUserInfoBean = JSONObject.parseObject(organWd,
                                                    new TypeReference<ProxyUserInfoBean>() {
                                                    });
                                            // Stores cooperationType1, not cooperationType, since
                                            // this path runs from the SMS tab.
                                            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                                            app.setProxyIsLogin(true);
                                            app.setProxyType(cooperationType1);
                                            app.setProxyUserInfoBean(proxyUserInfoBean);
                                            gotoActivity(LoginProxyActivity.this, MainProxyActivity.class, null);
                                            finish();
                                        }
                                    }
                                }

                            } else {
                                // Code 1001 with empty content offers a retry dialog. Retry checks
                                // the fields again and resends with the stored type; cancel does
                                // nothing.
                                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        phone = et_login_phone.getText().toString().trim();
                                        phoneCode = et_login_verification_code.getText().toString().trim();
                                        if (phone != null && (phone == null || !phone.equals(""))) {
                                            if (phoneCode != null && (phoneCode == null || !phoneCode.equals(""))) {
                                                //判断网络是否可用
                                                boolean netWorkIsAvailable = NetworkUtils.isAvailable(
                                                        LoginProxyActivity.this);
                                                if (netWorkIsAvailable) {
                                                    getLoginVerification(LoginProxyActivity.this.type + "");//登录
                                                } else {//提示网络不可用
                                                    Toasty.warning(LoginProxyActivity.this, "网络连接不可用！").show();
                                                }
                                            } else {
                                                //验证码为空，请输入验证码
                                                Toasty.info(LoginProxyActivity.this, "请输入验证码").show();
                                            }
                                        } else {
                                            //账号为空，请输入账号
                                            Toasty.info(LoginProxyActivity.this, "请输入手机号").show();
                                        }
                                    }
                                };
                                DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                };
                                SelectDialog.show(LoginProxyActivity.this, "登陆提示", "登陆失败", "重试", listener, "取消", cancel);
                            }
                        } else {
                            // Any non-1001 code shows the server message.
                            MessageDialog.show(LoginProxyActivity.this, "获登录提示", "" + message);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(LoginProxyActivity.this, "", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {            //请求结束，成功失败都会调用的接口
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {//请求开始
                        super.onStart(request);
                        WaitDialog.show(LoginProxyActivity.this, "正在登录");
                    }
                });
    }

    /**
     * 检验当前手机号码是否与当前的微信绑定的
     * @param vtPhone 当前输入的手机号码
     * @param data    接口返回的数据
     */
    private void checkPhoneBindUnionId(String vtPhone, ProxyUserInfoBean data) {
        // Asks the gateway whether the phone is already bound. The body is {"data":{"phone":…}}
        // plus a signature made with ApiSignGateway and the current access token. The reply
        // decides whether enterprise WeChat authorization is needed before finishing login.
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("phone", vtPhone);
        params.put("data", paramsJson);
        String signAll = ApiSignGateway.getSignAll(params, this, 2,
                OkGo.getAuthorizationAccessToken());
        params.put("sign", signAll);

        String url = UrlUtils.API_WX_CHECK_PHONE_BINDNIONID;
        PostRequest postRequest =
                OkGo.post(url, true, true, this).tag(url);
        RequestBody requestBody = mapToBody(params);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(),
                        GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 means the session has expired. After the dialog is confirmed, the
                // mechanism login flag is cleared, every activity is finished and LoginNewActivity
                // opens.
                if (code == 99204) {
                    MessageDialog.show(LoginProxyActivity.this, "",
                            "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication application =
                                            ((SwapSpaceApplication)
                                                    getApplicationContext());
                                    application.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(LoginProxyActivity.this,
                                            LoginNewActivity.class);
                                }
                            });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                    if (!"OK".equals(gatewayReturnBean.getStatus())) {
                        enterpriseWechatSendAuth(data);
                        return;
                    }
                    saveDataGotoMainProxyServiceActivity(data);
                } else {
                    MessageDialog.show(LoginProxyActivity.this, "", "\n" +
                            "" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors only close the wait dialog, so the user stays on the login screen with no
                // message.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {            //请求结束，成功失败都会调用的接口
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {//请求开始，页面可以做一些请求前的初始化操作，比如显示请求进度
                super.onStart(request);
                WaitDialog.show(LoginProxyActivity.this, "查询中");
            }
        });
    }

    /**
     * 进行数据的保存，并且跳转页面
     */
    private void saveDataGotoMainProxyServiceActivity(ProxyUserInfoBean proxyUserInfoBean) {
        // Finishes a type 1 login. The proxy type comes from the active tab (cooperationType1 on
        // the SMS tab, cooperationType otherwise). The push alias is "w" plus the system number,
        // so sysNo 123 registers "w123". Then MainProxyServiceActivity opens and this screen
        // finishes.
        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        app.setProxyIsLogin(true);
        app.setProxyType(loginTypes == 2 ? cooperationType1 : cooperationType);
        app.setProxyUserInfoBean(proxyUserInfoBean);
        registerMessageReceiver("w" + proxyUserInfoBean.getSysNo());
        gotoActivity(this, MainProxyServiceActivity.class, null);
        finish();
    }

    /**
     * 与服务端进行数据的交互
     * @param proxyUserInfoBean        数据
     * @param qwUserId                 微信的id
     */
    private void saveQwUserIdAndUnionId(ProxyUserInfoBean proxyUserInfoBean, String qwUserId) {
        // Saves the enterprise WeChat user id against the login phone: the account name on the
        // password tab, or the last phone read on the SMS tab. It uses the same signing and body
        // format as checkPhoneBindUnionId.
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("qwUserId", qwUserId);
        paramsJson.put("phone", loginTypes == 1 ? userName : phone);
        params.put("data", paramsJson);
        String signAll = ApiSignGateway.getSignAll(params, this, 2,
                OkGo.getAuthorizationAccessToken());
        params.put("sign", signAll);

        String url = UrlUtils.API_WX_SAVE_QWUSER_ID_ANDUNIONID;
        PostRequest postRequest =
                OkGo.post(url, true, true, this).tag(url);
        RequestBody requestBody = mapToBody(params);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(),
                        GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    MessageDialog.show(LoginProxyActivity.this, "",
                            "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication application =
                                            ((SwapSpaceApplication)
                                                    getApplicationContext());
                                    application.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(LoginProxyActivity.this,
                                            LoginNewActivity.class);
                                }
                            });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                        && "OK".equals(gatewayReturnBean.getStatus())) {
                    saveDataGotoMainProxyServiceActivity(proxyUserInfoBean);
                } else {
                    MessageDialog.show(LoginProxyActivity.this, "", "\n" +
                            "" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {            //请求结束，成功失败都会调用的接口
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {//请求开始
                super.onStart(request);
                WaitDialog.show(LoginProxyActivity.this, "查询中");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back with no supplier logged in opens MainActivity with show_fragment_number 4 and
        // finishes this screen. The key event still goes to the base class in every case.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            SwapSpaceApplication application =
                    ((SwapSpaceApplication)
                            getApplicationContext());
            boolean proxyIsLogin = application.getProxyIsLogin();
            if (!proxyIsLogin) {
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 4);
                gotoActivity(this, MainActivity.class, bundle);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it again.
        if (isChecked) {
            etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_NORMAL | InputType.TYPE_CLASS_TEXT);
        } else {
            etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Base-activity hook that opens MainActivity.
     */
    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }
}
