/*
 * Runs one step of a password-recovery flow: the user enters a phone number, types the text shown
 * in a locally drawn picture code, asks for an SMS code, then submits that code for the server to
 * check. The picture code comes from the CodeUtils singleton, and both button handlers compare the
 * typed text with its getCode() before any request goes out. A successful send starts a one-second
 * Timer whose ticks are posted to a Handler, which updates the send button on the UI thread. A
 * confirmed SMS code opens ProxyFrogetPasswordForthActivity with the phone, the code and the dtype
 * extra that arrived with this screen.
 */
package io.dcloud.H591BDE87.ui.password.proxy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.MessageBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * 找回密码3
 */
public class ProxyForgetPasswordThreeActivity extends NormalActivity implements View.OnClickListener {
    String TAG = getClass().getName();

    @BindView(R.id.et_bing_phone_two)
    EditText etBingPhoneTwo;
    @BindView(R.id.et_bing_phone_input_code)
    EditText etBingPhoneInputCode;
    @BindView(R.id.iv_bing_phone_pic_code)
    ImageView ivBingPhonePicCode;
    @BindView(R.id.et_bing_phone_message_code)
    EditText etBingPhoneMessageCode;
    @BindView(R.id.btn_bing_send)
    Button btnBingSend;
    @BindView(R.id.btn_bing_verify)
    Button btnBingVerify;

    /**
     * Set from the "msg" field inside the content of a successful send response.
     */
    String msgCode = "";

    /**
     * Static, so one countdown is shared by every instance of this activity; null means no
     * countdown is running, which startCountdown uses as its guard.
     */
    static Timer countdownTimer;
    /**
     * Seconds left in the countdown; each tick posts the current value and then decrements it, and
     * the handler resets it to 60 when it receives 0.
     */
    static int CURR_COUNT = 60;

    String dtype = "";
    /**
     * Built with no Looper argument during field initialisation, so it handles messages on the
     * thread that creates the activity. A what of 0 ends the countdown: the timer is cancelled and
     * cleared, the button label and colour are restored, the button is re-enabled and the count is
     * reset. Any other value is shown as the seconds left, and the button stays disabled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btnBingSend.setText("获取验证码");

                btnBingSend.setTextColor(getResources().getColor(R.color.tab_selected_color));
                btnBingSend.setEnabled(true);
                CURR_COUNT = 60;
            } else {
                btnBingSend.setText(msg.what + "s");
                btnBingSend.setEnabled(false);
                btnBingSend.setTextColor(getResources().getColor(R.color.gray_light_d));
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The null check stops a second send from starting a second timer while one is running. With a
     * delay of 0 the first tick fires at once, so ticks post 60, 59, … 1 and then 0 at about the
     * sixtieth second, which keeps the button disabled for roughly one minute.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                public void run() {
                    Message msg = new Message();
                    // Post-decrement: the message carries the value before it is lowered.
                    msg.what = CURR_COUNT--;
                    handler.sendMessage(msg);
                }
            }, 0, 1000);
        }
    }
    /**
     * Filled by parsing the content of a successful send response.
     */
    MessageBean mMessageBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(0X02);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_three);
        ButterKnife.bind(this);
        showIvMenu(true, false, "安全验证");
        setIvLeftMenuIcon();
        this.setStateBarVisible();
        Bundle o_b = getIntent().getExtras();
        // The phone from the previous screen is copied in only when present and non-empty;
        // otherwise the field stays as the layout left it.
        if (o_b != null && o_b.containsKey("i_want_to_beans_phone")) {
            String mString = o_b.getString("i_want_to_beans_phone");
            if (!StringUtils.isEmpty(mString))
                etBingPhoneTwo.setText(mString);
        }
        // Kept only so it can be passed on to the next screen after verification.
        if (o_b != null && o_b.containsKey("dtype")) {
            dtype = o_b.getString("dtype");
        }


        CodeUtils instance = CodeUtils.getInstance();

        // Draws the first picture code; onClick later compares the user's typing against
        // instance.getCode().
        ivBingPhonePicCode.setImageBitmap(instance.createBitmap());


        this.ivBingPhonePicCode.setOnClickListener(this);
        this.btnBingSend.setOnClickListener(this);
        this.btnBingVerify.setOnClickListener(this);
    }


    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    private void initListener() {


        ivBingPhonePicCode.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * These base-class hooks are left empty, so they do nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View view) {
        CodeUtils instance = CodeUtils.getInstance();
        SwapSpaceApplication o = (SwapSpaceApplication) getApplication();
        o.getMenberInfoBean();
        switch (view.getId()) {
            // Tapping the image draws a fresh code, so any earlier typed code stops matching.
            case R.id.iv_bing_phone_pic_code:
                ivBingPhonePicCode.setImageBitmap(instance.createBitmap());
                break;
            case R.id.btn_bing_send:
                // Checks run in this order: the picture-code field must be non-empty, must equal
                // getCode() exactly (String.equals, case-sensitive), and only then must the phone
                // be non-empty. An empty picture-code field shows a warning and sends nothing.
                String mString = etBingPhoneInputCode.getText().toString().trim();
                if (StringUtils.isEmpty(mString)) {
                    Toasty.warning(this, "请输入验证码").show();
                    return;
                }
                String phone = etBingPhoneTwo.getText().toString().trim();
                if (instance.getCode().equals(mString)) {
                    if (StringUtils.isEmpty(phone)) {
                        Toasty.warning(this, "请输入手机号码").show();
                        return;
                    }
                    sendMessageCode(phone, phone);
                } else {
                    Toasty.warning(this, "您输入的验证码不对").show();
                }

                break;
            // Verification needs a non-empty SMS code, then a non-empty picture code that still
            // matches getCode(), before the server check is made.
            case R.id.btn_bing_verify:
                String s = etBingPhoneMessageCode.getText().toString().trim();

                if (!StringUtils.isEmpty(s)) {

                    String inputCode = etBingPhoneInputCode.getText().toString().trim();
                    if (StringUtils.isEmpty(inputCode)) {
                        Toasty.warning(this, "请输入短信验证码").show();
                        return;
                    } else {
                        if (!inputCode.equals(instance.getCode())) {
                            Toasty.warning(this, "您输入的图片验证码不对").show();
                            return;
                        }
                    }
                    // The phone is read from the field at the moment of the tap, so an edit made
                    // after sending is what the server checks.
                    checkPhoneMessage(s, etBingPhoneTwo.getText().toString().trim());
                } else {
                    Toasty.warning(this, "请输入短信验证码").show();
                    return;
                }
                break;
        }
    }

    /**
     * Starts from the common parameters stamped with the current time, adds the phone, signs the
     * map, and sends it all as a GET request.
     */
    private void sendMessageCode(String mobilePhone, String dPhone) {
        Map<String, String> paramsdpost = new HashMap<>();
        Map<String, String> parameterData2 = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());

        paramsdpost.putAll(parameterData2);

        paramsdpost.put("mobilePhone", mobilePhone);

        // The sign is added last so it is computed over every other entry; any parameter put after
        // this line would be left out of the signature.
        paramsdpost.put("sign", SingUtils.getSing(paramsdpost, getApplicationContext()));
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_GETVERIFYCODEBYMOBILEPHONE).params(paramsdpost);
        stringGetRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result12 = netWorkApiBean.getResult();
                // Only result code 1001 counts as success and starts the countdown; any other code
                // shows the server's message, and the button stays usable.
                if (result12.getCode() == 1001) {
                    Toasty.info(ProxyForgetPasswordThreeActivity.this, "发送成功").show();
                    startCountdown();
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        // The content is JSON whose "Result" field is itself a JSON string, so it
                        // is parsed a second time to reach "msg".
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        JSONObject jsonObject1 = JSONObject.parseObject(
                                jsonObject.getString("Result"));
                        jsonObject1.getString("success");
                        msgCode = jsonObject1.getString("msg");
                    }
                    mMessageBean = JSONObject.parseObject(netWorkApiBean.getContent(), new TypeReference<MessageBean>() {
                    });
                } else {
                    String msg = result12.getMsg();
                    Toasty.info(
                            ProxyForgetPasswordThreeActivity.this,
                            "" + msg
                    ).show();


                }
            }

            // On a failed request the dialog is closed and nothing else happens, so no countdown
            // starts.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyForgetPasswordThreeActivity.this, "发送在中");
            }
        });
    }

    private void checkPhoneMessage(String code, String phone) {
        Map<String, String> paramsdpost = new HashMap<>();
        // Uses getParameterData rather than getParameterData2, and adds the Bcharge, Code and
        // phone entries before signing.
        Map<String, String> parameterData = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        paramsdpost.putAll(parameterData);
        paramsdpost.put("Bcharge", "FindBack_VerifyCode");
        paramsdpost.put("Code", code);
        paramsdpost.put("phone", phone);
        paramsdpost.put("sign", SingUtils.getSing(paramsdpost, getApplicationContext()));
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_CHECK_MESSAGE_CODE).params(paramsdpost);
        stringGetRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {


                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result12 = netWorkApiBean.getResult();
                int code1 = result12.getCode();
                WaitDialog.dismiss();
                if (code1 == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String string = jsonObject.getString("Result");
                    // Result must read as the text "true"; a missing field or any other value
                    // shows the wrong-code error and stays on this screen.
                    if (!StringUtils.isEmpty(string) && string.equals("true")) {
                        // These keys match the ones onCreate reads, so the next screen receives
                        // the phone, the dtype and the verified SMS code.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("dtype", dtype);
                        mBundle.putString("i_want_to_beans_phone", phone);
                        mBundle.putString("register_message_code", code);
                        gotoActivity(ProxyForgetPasswordThreeActivity.this, ProxyFrogetPasswordForthActivity.class, mBundle);
                    } else {
                        Toasty.error(ProxyForgetPasswordThreeActivity.this, "验证码错误").show();
                    }
                } else {
                    String msg = result12.getMsg();
                    // A result code other than 1001 shows the server's message in a dialog instead
                    // of a toast.
                    MessageDialog.show(ProxyForgetPasswordThreeActivity.this, "发验证码提示", "" + msg);

                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyForgetPasswordThreeActivity.this, "短信验证中");
            }
        });
    }
}
