/*
 * Changes the signed-in user's phone number in two server calls guarded by a slider captcha. The
 * send-code button validates the number and opens the captcha. The captcha's success event sends
 * its token to getNewCode, which requests an SMS code. On an OK status, getNewCode starts a
 * 60-second countdown that a Timer drives and handler renders on btn_bing_send. The next button
 * validates the number and code, takes the user id from the application's cached user, and calls
 * newChangeCellPhone. When that call's success is confirmed, the cached phone is updated and the
 * user is sent back to log in, with every activity finished.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.dx.Profiles;
import io.dcloud.H591BDE87.view.dx.CaptchaDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Describe: ${修改手机号首页}
 * <p>
 */
public class UpdatePhoneActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_verification_code)
    EditText et_register_verification_code;
    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;
    @BindView(R.id.btn_register_next)
    Button btn_register_next;



    /**
     * Overwritten on each button click from the trimmed input, and again when the captcha
     * succeeds.
     */
    private String phone = "";//手机号
    private String authCode = "";//手机验证码
    private String authCodeEncry = "";//手机验证码判断
    private String timestamp = "";//时间戳

    /**
     * Sent as the type parameter of the SMS code request.
     */
    String type="6";//短信类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, matching the nickname screen.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        showIvMenu(true, false, "修改手机号", true, this);
        getIntent().getStringExtra("phone");
        initView();
        initOneClick(this, true);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);

    }

    private void initView() {
        btn_bing_send.setOnClickListener(this);
        btn_register_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both branches run the same phone checks in order: empty input, then fewer than 11
        // characters, then CommonUtils.validatePhoneNumber. A 7-digit entry stops at the length
        // check, while an entry longer than 11 goes on to the validator.
        switch (v.getId()) {
            case R.id.btn_bing_send:
                phone = etRegisterPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(UpdatePhoneActivity.this, "请输入手机号码!").show();
                    return;
                }
                if (phone.length() < 11) {
                    Toasty.warning(UpdatePhoneActivity.this, "手机号码长度不够").show();
                    return;
                } else {
                    boolean isPhone = CommonUtils.validatePhoneNumber(phone);
                    // An invalid number is only warned about; a valid one shows the slider, whose
                    // success requests the code.
                    if (!isPhone) {
                        Toasty.warning(UpdatePhoneActivity.this, "请输入正确的手机号码").show();
                        return;
                    }
                }
                // The code is not requested here; it is requested only after the captcha reports
                // success.
                showDialog();
                break;
            case R.id.btn_register_next:
                phone = etRegisterPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(UpdatePhoneActivity.this, "请输入手机号码!").show();
                    return;
                }
                if (phone.length() < 11) {
                    Toasty.warning(UpdatePhoneActivity.this, "手机号码长度不够").show();
                    return;
                } else {
                    boolean isPhone = CommonUtils.validatePhoneNumber(phone);
                    if (!isPhone) {
                        Toasty.warning(UpdatePhoneActivity.this, "请输入正确的手机号码").show();
                        return;
                    }
                }
                // Only an empty code is rejected here, and the code is passed on as typed, without
                // trimming.
                String authcode = et_register_verification_code.getText().toString();
                if (StringUtils.isEmpty(authcode)) {
                    Toasty.warning(UpdatePhoneActivity.this, "请输入短信验证码").show();
                    return;
                }
                 // The user id comes from the application-wide cached user. With no cached user
                 // the change is not sent.
                 UserMessAgeBean dataList = ((SwapSpaceApplication) (getApplicationContext())).imdata.getUserMessAgeBean();
                if (dataList==null){
                    Toasty.warning(UpdatePhoneActivity.this, "用户编号不存在").show();
                    return;
                }
                String  customerId = dataList.getId()+"";
                if (!StringUtils.isEmpty(customerId)){
                    newChangeCellPhone(phone,customerId,authcode);
                }

                break;
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {

    }


    /**
     * 创建滑动验证码弹窗对象
     */
    public void showDialog() {
        // Main-looper handler, used only for the delayed dismiss after a server-side pass.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        CaptchaDialog mCaptDialog = new CaptchaDialog(UpdatePhoneActivity.this);
        mCaptDialog.setListener(new DXCaptchaListener() {
            // Per-dialog flag. It is set when the passByServer event arrives, then read on success
            // to choose between a delayed and an immediate dismiss.
            boolean passByServer;

            @Override
            public void handleEvent(WebView mWebView, String dxCaptchaEvent, Map<String, String> params) {
                Log.e("handleEvent", "dxCaptchaEvent:" + dxCaptchaEvent);
                switch (dxCaptchaEvent) {
                    case "passByServer":
                        passByServer = true;
                        break;
                    case "success":
                        // The captcha token is forwarded to the code request as its token
                        // parameter.
                        String t = params.get("token");

                        // Re-read when the slider succeeds, so the number sent is what the field
                        // holds at that moment, without the trim used in onClick.
                        phone = etRegisterPhone.getText().toString();

                        // getNewCode is asynchronous, so the dismiss below does not wait for its
                        // reply.
                        getNewCode(phone,type,t);

                        if (passByServer) {
                            mainHandler.postDelayed(mCaptDialog::dismiss, 800);//服务端验证通过会出现动画，延迟0.8秒关闭
                        } else {
                            mCaptDialog.dismiss();//关闭滑动验证码浮层
                        }
                        break;
                    case "onCaptchaJsLoaded":
                        break;
                    case "onCaptchaJsLoadFail":
                        // A load failure only shows a toast and leaves the dialog open for a
                        // retry.
                        Toast.makeText(getApplicationContext(), "检测到验证码加载错误，请点击重试", 1).show();
                        break;
                    default:
                        break;
                }
            }
        });
        // Any dismissal, success or cancel, re-enables the send control. Once a countdown is
        // running, its next tick disables the control again, so the countdown wins.
        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                btn_bing_send.setEnabled(true);
            }
        });
         mCaptDialog.init(Profiles.getDefaultProfile(),-1);
        // Shows the dialog only if it is not already visible.
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }

    /**
     * 获取验证码
     */
    private void getNewCode(String cellPhone,String type,String t){
        // The sign is computed over cellPhone, token and type before it is put into the map, so it
        // does not cover itself. All four values go out as query parameters of a GET.
        Map<String, String> params = new HashMap<>();
        params.put("cellPhone", cellPhone);
        params.put("token",t);
        params.put("type",type);
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        GetRequest<String> getRequest = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_NEWCUSTOMER_GETMSAUTHCODE).params(params);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both onSuccess and onError close the wait dialog that onStart opened.
                WaitDialog.dismiss();
                NetJavaApi3 netResult = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netResult.getStatus();
                String error_message = netResult.getMessage();

                // OK starts the countdown and shows a confirmation, ERROR shows the server
                // message, and any other status shows nothing.
                if (status.equals("OK")) {
                    startCountdown();
                    Toasty.success(UpdatePhoneActivity.this, "发送成功").show();

                } else if (status.equals("ERROR")) {
                    MessageDialog.show(UpdatePhoneActivity.this, "", "\n" + error_message);
                }
            }


            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(UpdatePhoneActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(UpdatePhoneActivity.this, "正在获取验证码...");
            }
        });

    }

    /**
     * 修改手机号验证码
     * @param cellPhone 手机号
     * @param customerId  用户编号
     * @param authCode  验证码
     */
    private void newChangeCellPhone(String cellPhone,String customerId,String authCode){
        // Signed the same way as in getNewCode, over authCode, cellPhone and customerId. The
        // signed map is then both set as parameters and serialized, sign included, into a JSON
        // body.
        Map<String, String> params = new HashMap<>();
        params.put("authCode", authCode);
        params.put("cellPhone",cellPhone);
        params.put("customerId",customerId);
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        String jsonString = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        PostRequest<String> postRequest = (PostRequest<String>) ((PostRequest<String>) OkGo.<String>post(UrlUtils.API_NEWCUSTOMER_CHANGECELLPHONE)
                .params(params))
                .upRequestBody(body);
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netResult = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netResult.getStatus();
                String error_message = netResult.getMessage();
                // On OK the server message is shown in a dialog, and the local update happens only
                // when its confirm button is pressed.
                if (status.equals("OK")) {
                    SelectDialog.show(UpdatePhoneActivity.this, "", "\n" + error_message, "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication application = (SwapSpaceApplication) (getApplicationContext());
                            UserMessAgeBean dataList = application.imdata.getUserMessAgeBean();
                            // Keeps the cached user in step with the new number by writing it into
                            // the bean and storing the bean back.
                            dataList.setCellPhone(cellPhone);
                            application.imdata.setUserMessAgeBean(dataList);
                            application.imdata.setIsNoLogin(false);
                            // A new login follows the change: one-click login when
                            // isOneClickLoginEnable reports it, and the login screen otherwise.
                            if (isOneClickLoginEnable()) {
                                oneClickLogin();
                            }else {
                                gotoActivity(UpdatePhoneActivity.this, LoginNewActivity.class);
                            }
                            AppManager.getAppManager().finishAllActivity();
                            finish();
                        }
                    }, "null", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(UpdatePhoneActivity.this, "", "\n" + error_message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A request error always reports the same timeout message, whatever the cause.
                MessageDialog.show(UpdatePhoneActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(UpdatePhoneActivity.this, "加载中...");
            }
        });
    }

    /**
     * Static, so one timer is shared across instances; starting a new countdown while one runs
     * cancels it and starts a fresh timer.
     */
    static Timer countdownTimer;
    /**
     * Shared static count, read and decremented on the timer thread; startCountdown resets it.
     */
    static int CURR_COUNT = 60;//总计倒计时时间计数
    /**
     * The count is reset to 60, and the new timer ticks every 1000 ms with no initial delay.
     */
    public void startCountdown() {
        if (countdownTimer != null) countdownTimer.cancel();
        countdownTimer = new Timer();
        CURR_COUNT = 60;
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                // Post-decrement sends the value before lowering it, so the ticks post 60, 59,
                // down to 0. That makes 61 messages over 60 seconds, the first at once.
                msg.what = CURR_COUNT--;
                // The timer runs on its own thread, so the count is handed to handler, which
                // changes the view on the UI thread.
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it is tied to that
     * thread's looper, the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Zero ends the countdown: the timer is stopped and the control is reset and
            // re-enabled. Any other value shows the seconds left and keeps the control disabled;
            // for example, 42 becomes "42s".
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();//全部完成的时候删除。
                    countdownTimer = null;
                }
                btn_bing_send.setText("获取验证码");
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_bt_text));
                btn_bing_send.setEnabled(true);
            } else {
                btn_bing_send.setText(msg.what + "s");
                btn_bing_send.setEnabled(false);
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_bt_text));
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
