/*
 * Runs the first step of password recovery: the user enters a phone number, passes a captcha,
 * receives an SMS code and submits it for checking. A send click validates the phone and opens the
 * captcha dialog. The captcha's success event hands its token to getMsgAuthCode, whose success
 * starts a 60-second countdown. A Timer drives that countdown through the main-thread handler,
 * which relabels and locks the send button. A next click validates the phone and code and calls
 * checkMsgAuthCode, which on success stops the countdown and opens the next screen chosen by the
 * payPasswordTypes extra.
 */
package io.dcloud.H591BDE87.ui.password.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.dx.Profiles;
import io.dcloud.H591BDE87.view.dx.CaptchaDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

public class ForgetPasswordOneNewActivity extends NormalActivity implements View.OnClickListener {


    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;

    /**
     * Shared by startCountdown, the handler, backFinish, onKeyDown and the verification callbacks;
     * null means no countdown is running. The cancel sites reset it to null so startCountdown
     * builds a fresh Timer, since a cancelled java.util.Timer rejects new tasks.
     */
    private Timer countdownTimer = null;
    /**
     * Seconds left, decremented on the Timer thread and reported through the handler, so the
     * button shows 60s down to 1s before the 0 message resets it.
     */
    private int CURR_COUNT = 60; //当前计数


    /**
     * Resets the count to 60 and schedules a task with no initial delay and a 1000 ms period,
     * reusing the Timer if one is still set. Each run sends the current count and then decrements
     * it, so messages carry 60, 59, … 0 over about 60 seconds; the handler stops the timer on 0.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        CURR_COUNT = 60;
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's background thread, where views must not be touched,
                // so the value is handed to the handler, which runs on the main thread.
                Message msg = new Message();
                msg.what = CURR_COUNT--;
                hanlder.sendMessage(msg);


            }
        }, 0, 1000); //每隔1秒发消息
    }

    /**
     * Last phone read from the input; each click and the captcha success event overwrite it before
     * use.
     */
    private String phone = "";


    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;//获取验证码
    @BindView(R.id.et_register_verification_code)
    EditText et_register_verification_code;//输入验证码
    @BindView(R.id.btn_register_next)
    Button btn_register_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_one_new);
        ButterKnife.bind(this);
        showIvMenu(true, false, "找回密码", true, this);
        // Expected to be "1" or "2". checkMsgAuthCode uses it to pick the next screen, so any
        // other value leaves the user here after a successful check.
        payPasswordTypes = getIntent().getStringExtra("payPasswordTypes");
        initView();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {
        //完成跳转
        gotoActivity(ForgetPasswordOneNewActivity.this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    private void initView() {
        btn_bing_send.setOnClickListener(this);
        btn_register_next.setOnClickListener(this);
    }

    /**
     * Stops the countdown before finishing so the Timer thread does not keep posting messages
     * after the screen closes.
     */
    @Override
    public void backFinish() {
        if (countdownTimer != null) {
            countdownTimer.cancel();//取消计时器
            countdownTimer = null;//取消计时器
        }
        finish();
    }


    /**
     * Receives countdown values from the Timer task. It holds the activity only weakly, so a
     * pending message does not keep a closed activity alive; if the activity is gone, the message
     * is dropped.
     */
    private static class MyHanlder extends Handler {
        private WeakReference<ForgetPasswordOneNewActivity> weakReference;

        public MyHanlder(ForgetPasswordOneNewActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ForgetPasswordOneNewActivity activity = weakReference.get();

            if (activity != null) {
                switch (msg.what) {
                    // The count reached zero: stop and release the timer, then restore the label
                    // and re-enable the button so a new code can be requested.
                    case 0:
                        if (activity.countdownTimer != null) {
                            activity.countdownTimer.cancel();//取消计时器
                            activity.countdownTimer = null;//取消计时器
                        }
                        activity.btn_bing_send.setText("获取验证码");
                        activity.btn_bing_send.setTextColor(activity.getResources().getColor(R.color.login_bt_text));
                        activity.btn_bing_send.setEnabled(true);//标记可点击
                        break;
                    default:
                        // Any positive count, e.g. 42, shows "42s" and keeps the button disabled
                        // so another code cannot be requested mid-countdown.
                        activity.btn_bing_send.setText(msg.what + "s");
                        activity.btn_bing_send.setEnabled(false);//标记不可点击
                        activity.btn_bing_send.setTextColor(activity.getResources().getColor(R.color.login_bt_text));
                        break;
                }

            }
        }
    }

    /**
     * Created during field initialisation, which runs on the main thread for an activity. The
     * implicit no-argument Handler constructor therefore binds it to the main looper, and
     * handleMessage can update views.
     */
    private MyHanlder hanlder = new MyHanlder(this);


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //获取验证码
            case R.id.btn_bing_send:
                // The phone is checked in order: non-empty, at least 11 characters, then
                // CommonUtils.validatePhoneNumber; the first failure shows a warning and stops.
                phone = etRegisterPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(ForgetPasswordOneNewActivity.this, "请输入手机号码!").show();
                    return;
                }
                if (phone.length() < 11) {
                    Toasty.warning(ForgetPasswordOneNewActivity.this, "手机号码长度不够").show();
                    return;
                }
                if (!CommonUtils.validatePhoneNumber(phone)) {
                    Toasty.warning(ForgetPasswordOneNewActivity.this, "请输入正确的手机号码").show();
                    return;
                }
                // No SMS code is requested here; the captcha must succeed first, and its token
                // goes with the request.
                showDialog();
                break;
            case R.id.btn_register_next://下一步
                phone = etRegisterPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(ForgetPasswordOneNewActivity.this, "请输入手机号码!").show();
                    return;
                }
                if (phone.length() < 11) {
                    Toasty.warning(ForgetPasswordOneNewActivity.this, "手机号码长度不够").show();
                    return;
                }
                if (!CommonUtils.validatePhoneNumber(phone)) {
                    Toasty.warning(ForgetPasswordOneNewActivity.this, "请输入正确的手机号码").show();
                    return;
                }
                // The code is read as typed, without the trim applied to the phone.
                String msgAuthCode = et_register_verification_code.getText().toString();
                if (StringUtils.isEmpty(msgAuthCode)) {
                    Toasty.warning(ForgetPasswordOneNewActivity.this, "请输入短信验证码").show();
                    return;
                }
                checkMsgAuthCode(phone, msgAuthCode);
                break;
            default:
                break;

        }
    }

    /**
     * Builds and shows a new captcha dialog on each send click. Events arrive by name: a load
     * failure shows a retry toast, "passByServer" only sets a flag, and "success" takes the token,
     * requests the SMS code with authCodeType "3" and closes the dialog.
     */
    public void showDialog() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        CaptchaDialog mCaptDialog = new CaptchaDialog(this);
        mCaptDialog.setListener(new DXCaptchaListener() {

            // Set when "passByServer" arrives before "success"; in that case the dialog stays open
            // 800 ms longer instead of closing at once.
            boolean passByServer;

            @Override
            public void handleEvent(WebView webView, String eventType, Map<String, String> param) {
                Log.e("handleEvent", "dxCaptchaEvent:" + eventType);

                switch (eventType) {
                    case "onCaptchaJsLoaded":
                        break;
                    case "onCaptchaJsLoadFail":
                        Toast.makeText(getApplicationContext(), "检测到验证码加载错误，请点击重试", Toast.LENGTH_LONG).show();
                        break;
                    case "success":
                        //客户端二次验证
                        String token = param.get("token");
                        // Re-reads the phone from the input without trimming, rather than reusing
                        // the trimmed value checked in onClick.
                        phone = etRegisterPhone.getText().toString();
                        getMsgAuthCode(phone, "3", token);

                        if (passByServer) {
                            // mainHandler posts to the main looper, so the delayed dismiss runs on
                            // the UI thread whichever thread delivered the event.
                            mainHandler.postDelayed(mCaptDialog::dismiss, 800);
                        } else {
                            mCaptDialog.dismiss();
                        }
                        break;
                    case "passByServer":
                        passByServer = true;
                        break;
                    default:
                        break;
                }
            }
        });
        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the dialog by any route, including after a successful captcha,
                // re-enables the send button.
                btn_bing_send.setEnabled(true);
            }
        });
        // The dialog is configured with the default profile before it is shown, and show is
        // skipped if it is already on screen.
        mCaptDialog.init(Profiles.getDefaultProfile(), -1);
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }

    /**
     * Requests a code through the ApiSign scheme: it signs the cellPhone, token and type
     * parameters, adds the result as "sign" and sends everything as a GET query. A status of "OK"
     * starts the countdown and toasts the server message; "ERROR" shows the message in a dialog.
     */
    private void getNewCode(String phone, String types, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("cellPhone", phone);
        map.put("token", token);
        map.put("type", types);
        // The signature is computed over the three parameters before "sign" itself is added, so it
        // does not cover itself.
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_NEWCUSTOMER_GETMSAUTHCODE)
                .params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                // Only status and message are used. A status other than "OK" or "ERROR" closes the
                // wait dialog with no further feedback.
                NetJavaApi3 ret = JSON.parseObject(body, NetJavaApi3.class);
                String status = ret.getStatus();
                String message = ret.getMessage();
                if (status.equals("OK")) {
                    startCountdown();
                    Toasty.success(ForgetPasswordOneNewActivity.this, message + "").show();

                } else if (status.equals("ERROR")) {
                    MessageDialog.show(ForgetPasswordOneNewActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ForgetPasswordOneNewActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in both onSuccess and onError.
                WaitDialog.show(ForgetPasswordOneNewActivity.this, "正在获取验证码...");
            }
        });
    }

    /**
     * Checks an SMS code with ApiSign-signed POST parameters. On "OK" it stops the countdown and,
     * by payPasswordTypes, opens ForgetPasswordTwoNewActivity with the phone or
     * SettingPasswordNewActivity with payPasswordType "1". In both cases it passes the server
     * message as cusCode.
     */
    private void checkAuthCodeInfo(String cellPhone, String authCode) {
        // TreeMap keeps the keys sorted, authCode then cellPhone, when they are handed to ApiSign
        // and to the request.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("authCode", "" + authCode);
        map.put("cellPhone", "" + cellPhone);
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_NEWCUSTOMER_CHECKAUTHCODEINFO)
                .params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                NetJavaApi3 ret = JSON.parseObject(body, NetJavaApi3.class);
                String status = ret.getStatus();
                String message = ret.getMessage();
                if (status.equals("OK")) {
                    if (countdownTimer != null) {
                        countdownTimer.cancel();//取消计时器
                        countdownTimer = null;//取消计时器
                    }
                    if (payPasswordTypes.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("i_want_to_beans_phone", etRegisterPhone.getText().toString().trim());
                        bundle.putString("cusCode", message);
                        gotoActivity(ForgetPasswordOneNewActivity.this, ForgetPasswordTwoNewActivity.class, bundle);
                        finish();
                    } else if (payPasswordTypes.equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("payPasswordType", "1");
                        bundle.putString("cusCode", message);
                        gotoActivity(ForgetPasswordOneNewActivity.this, SettingPasswordNewActivity.class, bundle);
                        finish();
                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(ForgetPasswordOneNewActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ForgetPasswordOneNewActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ForgetPasswordOneNewActivity.this, "注册中...");
            }
        });
    }

    /**
     * Replaced in onCreate by the intent extra before any click can use it.
     */
    private String payPasswordTypes = "";

    /**
     * Requests an SMS code from the gateway. The common gateway fields are copied in first and the
     * request fields go in a nested "data" JSON object. The signature is computed over the whole
     * map before being added as "sign", and the map is sent as a body from mapToBody with the
     * sys-id header.
     */
    private void getMsgAuthCode(String phone, String types, String token) {
        Map<String, Object> map = new HashMap<>();
        map.putAll(getGatewayCommanParameter());

        JSONObject data = new JSONObject();
        data.put("messageSource", "3");//短信发送来源
        data.put("phone", phone);
        data.put("token", token);
        data.put("authCodeType", types);

        map.put("data", data);
        String sign = ApiSignGateway.getSignAll(map, this, 1, "");
        map.put("sign", sign);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.gateway_getMsgAuthCode)
                .headers("sys-id", "2009")
                .upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                // Only code 2000 together with status "OK" starts the countdown. Any other status
                // opens a dialog, and any other code shows the message as a toast.
                if (code == 2000) {
                    String status = bean.getStatus();
                    if (status.equals("OK")) {
                        startCountdown();
                        Toasty.normal(ForgetPasswordOneNewActivity.this, "发送成功").show();
                    } else {
                        MessageDialog.show(ForgetPasswordOneNewActivity.this, "", "\n" + bean.getMessage());
                    }
                } else {
                    Toasty.normal(ForgetPasswordOneNewActivity.this, "" + message).show();
                }


            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only shows a toast; this path uses no wait dialog.
                Toasty.normal(ForgetPasswordOneNewActivity.this, "网络不佳").show();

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
     * Verifies the typed SMS code with the gateway, building and signing the request the same way
     * as getMsgAuthCode. A pass needs code 2000, status "OK" and a data string that parses as JSON
     * with a non-empty checkKey. Only then is the next screen opened and this one finished.
     */
    private void checkMsgAuthCode(String cellPhone, String msgAuthCode) {
        final Map<String, Object> map = new HashMap<>();
        map.putAll(getGatewayCommanParameter());

        JSONObject data = new JSONObject();
        data.put("msgAuthCode", msgAuthCode);
        data.put("cellPhone", cellPhone);
        map.put("data", data);
        String sign = ApiSignGateway.getSignAll(map, this, 1, "");
        map.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        // Tagging the request with its own URL lets OkGo find or cancel it by that tag.
        PostRequest<String> request = OkGo.<String>post(UrlUtils.gateway_checkMsgAuthCode)
                .tag(UrlUtils.gateway_checkMsgAuthCode)
                .headers("sys-id", "2009")
                .upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean ret = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String status = ret.getStatus();
                String message = ret.getMessage();
                int code = ret.getCode();
                if (code == 2000) {
                    if (status.equals("OK")) {
                        // Stopped before the data is examined, so the timer stays stopped even
                        // when no usable checkKey follows.
                        if (countdownTimer != null) {
                            countdownTimer.cancel();//取消计时器
                            countdownTimer = null;//取消计时器
                        }
                        //校验成功，跳转下个界面
                        String data = ret.getData();
                        if (!StringUtils.isEmpty(data)) {
                            //data非空，data为json字符串
                            try {
                                // Parse errors land in the catch below and are ignored, so
                                // malformed data leaves the user on this screen with no message.
                                JSONObject parse = JSONObject.parseObject(data);
                                if (parse != null && parse.containsKey("checkKey")) {
                                    String checkKey = parse.getString("checkKey");
                                    if (!StringUtils.isEmpty(checkKey)) {
                                        // Type "1" opens ForgetPasswordTwoNewActivity with the
                                        // phone and checkKey; type "2" opens
                                        // SettingPasswordNewActivity with payPasswordType "3" as
                                        // well.
                                        if (payPasswordTypes.equals("1")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("i_want_to_beans_phone", etRegisterPhone.getText().toString().trim());
                                            bundle.putString("checkKey", checkKey);
                                            gotoActivity(ForgetPasswordOneNewActivity.this, ForgetPasswordTwoNewActivity.class, bundle);
                                            finish();
                                        } else if (payPasswordTypes.equals("2")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("i_want_to_beans_phone", etRegisterPhone.getText().toString().trim());
                                            bundle.putString("payPasswordType", "3");
                                            bundle.putString("checkKey", checkKey);
                                            gotoActivity(ForgetPasswordOneNewActivity.this, SettingPasswordNewActivity.class, bundle);
                                            finish();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                //不干嘛
                            }
                        }
                    } else if (status.equals("ERROR")) {
                        MessageDialog.show(ForgetPasswordOneNewActivity.this, "", message);
                    }
                } else {
                    MessageDialog.show(ForgetPasswordOneNewActivity.this, "", "\n" + message);
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ForgetPasswordOneNewActivity.this, "提示", "网络不佳");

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


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A back key press stops the countdown, then hands over to the superclass for the usual back
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (countdownTimer != null) {
                countdownTimer.cancel();//取消计时器
                countdownTimer = null;//取消计时器
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
