/*
 * Lets the signed-in user either set a first login password or change an existing one. The
 * "passwordType" intent extra picks the form: "1" shows the set form and any other value shows the
 * change form. Clicks on the confirm buttons validate every field of the visible form, and only
 * then does setPassword post a signed JSON body to the gateway and act on the returned code and
 * status. A slider captcha dialog can request an SMS code through getNewCode, and a successful
 * send starts a 60-second countdown. A Timer thread drives the countdown by posting each remaining
 * second to a main-thread Handler, which updates the send button. The activity registers itself
 * with AppManager, so backFinish and a successful change can close every tracked activity at once.
 */
package io.dcloud.H591BDE87.ui.tools.myset;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.password.user.ForgetPasswordOneNewActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.dx.Profiles;
import io.dcloud.H591BDE87.view.dx.CaptchaDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements View.OnClickListener itself, so the four views registered in initView all go through
 * the single switch in onClick.
 */
public class SetUpdatePasswordActivity extends NormalActivity implements View.OnClickListener{


    @BindView(R.id.set_password)
    EditText set_password;
    @BindView(R.id.btn_set_sure)
    Button btn_set_sure;
    @BindView(R.id.sure_password)
    EditText sure_password;
    @BindView(R.id.update_current_password)
    EditText update_current_password;
    @BindView(R.id.update_password)
    EditText update_password;
    @BindView(R.id.update_sure_password)
    EditText update_sure_password;
    @BindView(R.id.btn_update_sure)
    Button btn_update_sure;

    /**
     * 设置和修改登录密码
     */

    String payPasswordTypes = "1";

    /**
     * Defaults to "1", but onCreate overwrites it from the intent extra. setPassword reads it to
     * choose the endpoint and payload, and its success dialog reads it to choose between forcing a
     * new login ("2") and updating the cached password.
     */
    String passwordType = "1";//密碼操作類型（ 1:設置密碼，2:修改密碼 ）
    /**手机号*/
    public String phone;

    /**
     * Hold the last trimmed values read from the set form. They are assigned only in onClick, when
     * the set button is pressed.
     */
    String setPw = "";
    String surePw = "";

    /**
     * Hold the last trimmed values from the change form: current, new and confirmation. They are
     * filled in that order, and each is read only after the previous one passed validation.
     */
    String updateCurrentPw = "";
    String updatePw = "";
    String updateSurePw = "";


    @BindView(R.id.lin_set_password)
    LinearLayout lin_set_password;
    @BindView(R.id.lin_update_password)
    LinearLayout lin_update_password;
    @BindView(R.id.forget_password)
    TextView forget_password;

    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.set_password_msg_code)
    EditText setPasswordMsgCode;
    @BindView(R.id.btn_bing_send)
    TextView btnBingSend;
    @BindView(R.id.tv_show_tip)
    TextView tvShowTip;

    /**
     * Created by startCountdown and cancelled and cleared by the handler when the count reaches
     * zero, so it is null before any send and after each countdown ends.
     */
    Timer countdownTimer = null;//短信倒数计时器
    /**
     * Seconds left in the SMS countdown. startCountdown resets it to 60, and the timer task
     * decrements it after copying each value into a message.
     */
    int CURR_COUNT = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center_update_new_password);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);

        // Precondition: callers must put this extra in the intent, because equals is called on the
        // result directly and getStringExtra returns null when the extra is absent.
        passwordType = getIntent().getStringExtra("passwordType");
        // Only the exact string "1" selects the set form; every other value shows the change form.
        // The SMS code row and its tip start hidden in both branches.
        if(passwordType.equals("1")){
            showIvMenu(true, false, "设置登录密码", true, this);
            lin_set_password.setVisibility(View.VISIBLE);
            lin_update_password.setVisibility(View.GONE);
            llMsg.setVisibility(View.GONE);
            tvShowTip.setVisibility(View.GONE);
        }else{
            showIvMenu(true, false, "修改登录密码", true, this);
            lin_set_password.setVisibility(View.GONE);
            lin_update_password.setVisibility(View.VISIBLE);
            llMsg.setVisibility(View.GONE);
            tvShowTip.setVisibility(View.GONE);
        }

        // Must run after ButterKnife.bind, because it attaches listeners to the views that bind
        // injects; before binding those fields are still null.
        initView();
    }

    @Override
    public void intoMain() {
        // Navigation hook from the base activity; it opens MainActivity from this screen.
        gotoActivity(SetUpdatePasswordActivity.this, MainActivity.class);
    }

    private void initView() {
        btn_set_sure.setOnClickListener(this);
        btn_update_sure.setOnClickListener(this);
        forget_password.setOnClickListener(this);
        btnBingSend.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        // Finishes every activity that AppManager tracks, not only this one. This screen is among
        // them because onCreate registered it.
        AppManager.getAppManager().finishAllActivity();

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
    public void onClick(View view) {
        ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        switch (view.getId()) {
            case R.id.forget_password:
                //忘记密码
                Bundle bundle = new Bundle();
                // payPasswordTypes is always "1" in this class and is passed on unchanged for the
                // forgot-password screen to read.
                bundle.putString("payPasswordTypes", payPasswordTypes);
                gotoActivity(SetUpdatePasswordActivity.this, ForgetPasswordOneNewActivity.class,bundle);
                break;
            case R.id.btn_set_sure:
                // Each field is checked in turn: not empty, at least six characters, then
                // CommonUtils.validatePhonePass. The first failure shows a warning toast and
                // returns, so no request is sent. The confirmation field is read only after the
                // first field passes all three checks.
                setPw = set_password.getText().toString().trim();

                if(StringUtils.isEmpty(setPw)){
                    Toasty.warning(SetUpdatePasswordActivity.this, "请输入密码").show();
                    return;
                }

                if (setPw.length()<6){
                    Toasty.warning(SetUpdatePasswordActivity.this, "密码为6 - 16位").show();
                    return;
                }


                if (!CommonUtils.validatePhonePass(setPw)){
                    Toasty.warning(SetUpdatePasswordActivity.this, "密码为6 - 16位数字和字母组合").show();
                    return;
                }

                surePw = sure_password.getText().toString().trim();
                if(StringUtils.isEmpty(surePw)){
                    Toasty.warning(SetUpdatePasswordActivity.this, "请输入密码").show();
                    return;
                }

                if (surePw.length()<6){
                    Toasty.warning(SetUpdatePasswordActivity.this, "密码为6 - 16位").show();
                    return;
                }


                if (!CommonUtils.validatePhonePass(surePw)){
                    Toasty.warning(SetUpdatePasswordActivity.this, "密码为6 - 16位数字和字母组合").show();
                    return;
                }

                // Runs only after both fields passed their own checks. For example, "abc123" and
                // "abc124" both pass individually and are rejected here.
                if(!setPw.equals(surePw)) {
                    Toasty.warning(SetUpdatePasswordActivity.this, "两次输入的密码不一致").show();
                    return;
                }
                // Setting a password has no old one, so an empty string fills the oldPassword
                // slot. setPassword does not send that argument when passwordType is "1".
                setPassword(setPw,surePw,"");
                break;
            case R.id.btn_update_sure:
                //修改密码
                updateCurrentPw = update_current_password.getText().toString().trim();

                // The change form runs the same three checks on the current, new and confirmation
                // fields in that order. It stops at the first field that fails.
                if(StringUtils.isEmpty(updateCurrentPw)){
                    Toasty.warning(SetUpdatePasswordActivity.this, "请输入密码").show();
                    return;
                }

                if (updateCurrentPw.length()<6){
                    Toasty.warning(SetUpdatePasswordActivity.this, "密码为6 - 16位").show();
                    return;
                }


                if (!CommonUtils.validatePhonePass(updateCurrentPw)){
                    Toasty.warning(SetUpdatePasswordActivity.this, "密码为6 - 16位数字和字母组合").show();
                    return;
                }

                updatePw = update_password.getText().toString().trim();
                if(StringUtils.isEmpty(updatePw)){
                    Toasty.warning(SetUpdatePasswordActivity.this, "请输入密码").show();
                    return;
                }

                if (updatePw.length()<6){
                    Toasty.warning(SetUpdatePasswordActivity.this, "密码为6 - 16位").show();
                    return;
                }


                if (!CommonUtils.validatePhonePass(updatePw)){
                    Toasty.warning(SetUpdatePasswordActivity.this, "密码为6 - 16位数字和字母组合").show();
                    return;
                }

                updateSurePw = update_sure_password.getText().toString().trim();
                if(StringUtils.isEmpty(updateSurePw)){
                    Toasty.warning(SetUpdatePasswordActivity.this, "请输入密码").show();
                    return;
                }

                if (updateSurePw.length()<6){
                    Toasty.warning(SetUpdatePasswordActivity.this, "密码为6 - 16位").show();
                    return;
                }


                if (!CommonUtils.validatePhonePass(updateSurePw)){
                    Toasty.warning(SetUpdatePasswordActivity.this, "密码为6 - 16位数字和字母组合").show();
                    return;
                }

                // Compares the new password with the current one before comparing it with the
                // confirmation. If the same value is typed into all three fields, the user sees
                // this message rather than a mismatch.
                if(updateCurrentPw.equals(updatePw)) {
                    Toasty.warning(SetUpdatePasswordActivity.this, "新密码不能与当前密码一样").show();
                    return;
                }

                if(!updatePw.equals(updateSurePw)) {
                    Toasty.warning(SetUpdatePasswordActivity.this, "两次输入的密码不一致").show();
                    return;
                }
                // Argument order is new password, confirmation, then old password, matching
                // setPassword's parameters.
                setPassword(updatePw,updateSurePw,updateCurrentPw);
                break;
            case R.id.btn_bing_send:
                //验证码
                showDialog();
                break;

        }
    }
    private void setPsw(String customerCode, String oldPassword, String newPassWord, String authCode) {
        TreeMap paramsMap = new TreeMap<>();
        paramsMap.put("customerCode", customerCode);
        paramsMap.put("newPassword",newPassWord);
        if (!StringUtils.isEmpty(authCode)) {
            paramsMap.put("authCode", authCode);
            paramsMap.put("oldPassword", "");
        } else {
            paramsMap.put("oldPassword", oldPassword);
        }

        paramsMap.put("sign", ApiSign.getSign(paramsMap, "SIGN_KEY_PLACEHOLDER"));

        String url = "";
        if (!StringUtils.isEmpty(authCode)) {
            url = UrlUtils.API_CUSTOMER_SETPASSWORD_new;
        } else {
            url = UrlUtils.API_CUSTOMER_SETPASSWORD;
        }

        PostRequest<String> stringPostRequest = OkGo.<String>post(url).params(paramsMap);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                NetJavaApi3 netJavaApi = JSON.parseObject(body, NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                if (status.equals("OK")) {
                    SelectDialog.show(SetUpdatePasswordActivity.this, "", "\n" + message, "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication appcotion = (SwapSpaceApplication) getApplicationContext();
                            UserMessAgeBean userMessAgeBean = appcotion.imdata.getUserMessAgeBean();
                            userMessAgeBean.setPassWord(newPassWord);
                            appcotion.imdata.setUserMessAgeBean(userMessAgeBean);
                            appcotion.setMenberUserInfoIsUpdate(2);
                            SetUpdatePasswordActivity.this.finish();
                        }
                    }, "null", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                } else if (status.equals("ERROR")) {
                    MessageDialog.show(SetUpdatePasswordActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(SetUpdatePasswordActivity.this, "", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SetUpdatePasswordActivity.this, "加载中...");
            }
        });
    }

    /**
     * 使用web显示验证码弹框
     */
    public void showDialog(){
        // 创建mainHandler，用于在子线程执行UI操作
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // 创建CaptDialog实例。
        CaptchaDialog mCaptDialog = new CaptchaDialog(this);
        // The listener keeps its own passByServer flag for this dialog instance. The flag changes
        // the dismiss timing only if the "passByServer" event arrives before "success".
        mCaptDialog.setListener(new DXCaptchaListener() {
            boolean passByServer;

            @Override
            public void handleEvent(WebView webView, String event, Map<String, String> params) {
                Log.e("handleEvent","dxCaptchaEvent:" + event);
                switch (event) {
                    case "success":
                        // The captcha token is forwarded to getNewCode. The phone number is
                        // refreshed from the cached user bean when that bean exists; otherwise the
                        // number already held in phone is used.
                        String token = params.get("token");
                        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                        if (userMessAgeBean!=null){
                            phone = userMessAgeBean.getCellPhone();
                        }

                        // With no phone number the method returns before any request and before
                        // the dismiss below, so the captcha dialog stays open.
                        if (StringUtils.isEmpty(phone)){
                            Toasty.error(SetUpdatePasswordActivity.this,"用户手机号码为空").show();
                            return;
                        }

                        // The type value "217" is passed through unchanged as the "type" parameter
                        // of the SMS request.
                        getNewCode(phone,"217",token);

                        // The request above is already queued when the dialog closes. The 800 ms
                        // delay applies only when the server passed the check, and is posted to
                        // the main-thread handler created at the top of this method.
                        if(passByServer){
                            // 服务端直接通过时延迟800ms再关闭验证码弹窗
                            mainHandler.postDelayed(mCaptDialog::dismiss, 800);
                        }else{
                            // 若客户端验证通过，关闭验证码弹窗
                            mCaptDialog.dismiss();
                        }
                        break;
                    case "passByServer":
                        passByServer = true;
                        break;
                    case "onCaptchaJsLoaded"://web资源加载完毕
                        break;
                    // A load failure only shows a long toast. The dialog is left open so the user
                    // can retry inside it.
                    case "onCaptchaJsLoadFail": // 验证码资源加载出错
                        Toast.makeText(getApplicationContext(), "检测到验证码加载错误，请点击重试", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
        // 初始化验证码视图
        mCaptDialog.init(Profiles.getDefaultProfile(), -1);
        // Shows the dialog only if it is not already showing, after init has set the default
        // profile.
        if (!mCaptDialog.isShowing()) {
            // 展示该验证码
            mCaptDialog.show();
        }
    }

    /**
     * 获取短信验证码
     * @param cellPhone 手机号
     * @param isRegister 验证码类型
     * @param token 滑块验证返回的token
     */
    private void getNewCode(String cellPhone,String isRegister,String token){
        // The signature is computed over cellPhone, token and type before "sign" is put, so the
        // signature value is not part of its own input.
        Map paramsMap = new HashMap<>();
        paramsMap.put("cellPhone", cellPhone);
        paramsMap.put("token", token);
        paramsMap.put("type", isRegister);
        paramsMap.put("sign", ApiSign.getSign(paramsMap, "SIGN_KEY_PLACEHOLDER"));

        // Sent as a GET request with the signed map as query parameters.
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_NEWCUSTOMER_GETMSAUTHCODE).params(paramsMap);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                NetJavaApi3 netJavaApi = JSON.parseObject(body, NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                if (status.equals("OK")) {
                    // Starts the countdown before the confirmation text is set. Both run on the
                    // main thread, because the first tick only posts a message that the handler
                    // processes later.
                    startCountdown();
                    Toasty.normal(SetUpdatePasswordActivity.this, "发送成功").show();
                    if (StringUtils.isEmpty(cellPhone)) {

                    } else {
                        // Numbers of 11 or more characters are masked as the first three and last
                        // four characters, for example "13812345678" becomes "138****5678".
                        // Shorter numbers are shown in full.
                        if (cellPhone.length() >= 11) {
                            String substring = cellPhone.substring(0, 3);
                            String substring2 = cellPhone.substring(cellPhone.length() - 4, cellPhone.length());
                            btnBingSend.setText("*短信验证码已经发送至" + substring + "****" + substring2 + "的手机");
                        } else {
                            btnBingSend.setText("*短信验证码已经发送至" + cellPhone + "的手机");
                        }
                    }
                   // Makes visible the tip that onCreate hid.
                   tvShowTip.setVisibility(View.VISIBLE);

                } else if (status.equals("ERROR")) {
                    // Only "ERROR" shows the server's message. Any other status besides "OK"
                    // produces no visible feedback.
                    MessageDialog.show(SetUpdatePasswordActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure closes the wait dialog and shows a fixed "poor network"
                // message instead of a server message.
                WaitDialog.dismiss();
                MessageDialog.show(SetUpdatePasswordActivity.this, "", "\n" + "网络不佳");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SetUpdatePasswordActivity.this, "正在获取验证码...");
            }
        });
    }

    /**
     * 验证码定时器
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the remaining seconds. Zero cancels and clears the timer and
            // restores the "get code" label with the button enabled. Any other value is shown as,
            // for example, "42s", and the button stays disabled so no second request can start
            // mid-countdown.
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btnBingSend.setText("获取验证码");
                btnBingSend.setTextColor(getResources().getColor(R.color.login_bt_text));
                btnBingSend.setEnabled(true);
            } else {

                btnBingSend.setText(msg.what + "s");
                btnBingSend.setEnabled(false);
                btnBingSend.setTextColor(getResources().getColor(R.color.login_bt_text));
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 计时器
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // Resetting to 60 here makes every successful send restart the countdown from a full
        // minute.
        CURR_COUNT = 60;
        // The timer thread cannot touch views, so each tick only posts a message to the handler.
        // With no initial delay and a 1000 ms period, the values 60, 59, ..., 0 arrive about one
        // per second. The 0 tick, about 60 seconds after the start, ends the countdown.
        countdownTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = CURR_COUNT--;
                handler.sendMessage(message);
            }
        }, 0, 1000);

    }

    //网关设置登录密码
    private  void setPassword(String password, String confirmPassword, String oldPassword){
        UrlUtils urlUtils = new UrlUtils();
        String url = "";
        Map<String, Object> map = new HashMap<>();
        // Copies the gateway's common parameters into the map before "data" and "sign" are added,
        // so the signature computed later covers them too.
        map.putAll(getGatewayCommanParameter());
        //data对象内容
        JSONObject data = new JSONObject();

        // Type "1" sends the customer code, password and confirmation to the set endpoint. Type
        // "2" also sends the old password and goes to the reset endpoint.
        if (passwordType.equals("1")){  //設置密碼
            url = urlUtils.gateway_setPassword;
            data.put("customerCode",getUserCode(getClass().getName(), "saveCusPayPw()"));
            data.put("password",password);
            data.put("confirmPassword",confirmPassword);
        }else if (passwordType.equals("2")){ //修改密碼
            url = urlUtils.gateway_resetPassword;
            data.put("customerCode",getUserCode(getClass().getName(), "saveCusPayPw()"));
            data.put("oldPassword",oldPassword);
            data.put("password",password);
            data.put("confirmPassword",confirmPassword);
        }
        map.put("data",data);
        // The signature is added last, after "data" is in the map, so it covers both the common
        // parameters and the payload.
        map.put("sign", ApiSignGateway.getSignAll(map, SetUpdatePasswordActivity.this,1, ""));
        // The whole map goes out as the request body through mapToBody, with a fixed "sys-id"
        // header.
        PostRequest<String> stringPostRequest = OkGo.<String>post(url).headers("sys-id","2009").upRequestBody(mapToBody(map));
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response){
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    gatewayReturnBean.getMessage();
                    // Success needs both code 2000 and status "OK". Code 2000 with any other
                    // status shows the gateway's message instead of the success dialog.
                    if (code == 2000){
                        String tipMsg = "设置密码成功";
                        if (passwordType.equals("2")){
                            tipMsg = "密码修改成功";
                        }
                        if (gatewayReturnBean.getStatus().equals("OK")){
                            SelectDialog.show(SetUpdatePasswordActivity.this, "", "\n" + tipMsg, "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // A changed password invalidates the session. The user is
                                    // marked as logged out, sent to the login screen, and every
                                    // tracked activity is finished.
                                    if ("2".equals(passwordType)) {
                                        //密码修改成功后重新登录
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setIsNoLogin(false);
                                        gotoActivity(SetUpdatePasswordActivity.this, LoginNewActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }else {
                                        // A newly set password keeps the session. The cached user
                                        // bean stores the new password and is written back, and
                                        // the application's update marker is set to 2.
                                        SwapSpaceApplication appcotion = (SwapSpaceApplication) getApplicationContext();
                                        UserMessAgeBean userMessAgeBean = appcotion.imdata.getUserMessAgeBean();
                                        userMessAgeBean.setPassWord(password);
                                        appcotion.imdata.setUserMessAgeBean(userMessAgeBean);
                                        appcotion.setMenberUserInfoIsUpdate(2);
                                    }
                                    // Runs for both types once the dialog is confirmed, closing
                                    // this screen.
                                    SetUpdatePasswordActivity.this.finish();
                                }
                            }, "null", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });


                        }else {
                            MessageDialog.show(SetUpdatePasswordActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                        }
                    }else if (code == 99204){ //登录已失效
                        // Code 99204 means the login has expired. After the user confirms, the
                        // session is marked as logged out and the login screen opens, but only
                        // this activity is finished.
                        MessageDialog.show(SetUpdatePasswordActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setIsNoLogin(false);
                                gotoActivity(SetUpdatePasswordActivity.this, LoginNewActivity.class);
                                finish();
                            }
                        });
                    }else {
                        // Any other code shows the gateway's message and leaves the form as it was
                        // for another attempt.
                        MessageDialog.show(SetUpdatePasswordActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                    }

                } catch(Exception e){

                }


            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network error shows a toast rather than a dialog, and the entered values stay
                // in the form.
                Toasty.normal(SetUpdatePasswordActivity.this, "网络不佳").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Also closes the wait dialog when the request finishes, so it does not depend on
                // which of the paths above ran.
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SetUpdatePasswordActivity.this, "提交中");
            }
        });
    }
}
