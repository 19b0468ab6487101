/*
 * Drives the security-verification step of password recovery. The user types a locally drawn
 * picture code and a phone number, requests an SMS code, then submits that code for the server to
 * check before moving to the next screen. Clicks go through onClick, which checks the picture code
 * against CodeUtils before calling sendMessageCode or checkPhoneMessage. A successful send starts
 * a one-second Timer whose ticks post to a Handler that counts the send button down. The timer and
 * count are static, so onDestroy resets them for the next instance.
 */
package com.seldenix.space.zh.ui.password;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.MessageBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class ForgetPasswordThreeActivity extends NormalActivity implements View.OnClickListener {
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
    @BindView(R.id.et_bing_phone_two)
    EditText etBingPhoneTwo;
    /**
     * Static and shared by every instance. It is restored to 60 when a countdown ends or the
     * screen is destroyed.
     */
    static int CURR_COUNT = 60;
    /**
     * Non-null only while a countdown runs. startCountdown uses it as a guard, and the handler or
     * onDestroy cancels and clears it.
     */
    static Timer countdownTimer;
    /**
     * Created on the thread that constructs the activity, so messages posted from the Timer thread
     * are handled there and may touch views. msg.what carries the seconds left.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A value of 0 ends the countdown: the timer stops, the button gets its original label
            // and colour back and is re-enabled, and the count returns to 60 for the next send.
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
                // Any other value, for example 42, shows "42s" and keeps the button disabled, so
                // no second send can be requested mid-countdown.
                btnBingSend.setText(msg.what + "s");
                btnBingSend.setEnabled(false);
                btnBingSend.setTextColor(getResources().getColor(R.color.goods_classify_menu));
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Parsed content of the last response with code 1001 from sendMessageCode; it stays null until
     * then.
     */
    MessageBean mMessageBean = null;

    /**
     * Does nothing while a timer already exists. Otherwise it ticks at once and then every 1000
     * ms. The post-decrement sends the current count and then lowers it, so the handler sees 60,
     * 59, …, 1 and finally 0, about 60 seconds in all.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = CURR_COUNT--;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_three);
        ButterKnife.bind(this);
        showIvMenu(true, false, "安全验证");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // A phone number passed under this key fills the phone field. The same key carries the
        // number on to the next screen in checkPhoneMessage.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("i_want_to_beans_phone")) {
                String phone = bundle.getString("i_want_to_beans_phone");
                if (!StringUtils.isEmpty(phone)) {
                    etBingPhoneTwo.setText(phone);
                }
            }
        }
        CodeUtils mCodeUtils = CodeUtils.getInstance();
        // Shows the first picture code. Later checks compare the typed text with the code this
        // singleton holds.
        ivBingPhonePicCode.setImageBitmap(mCodeUtils.createBitmap());
        ivBingPhonePicCode.setOnClickListener(this);
        btnBingSend.setOnClickListener(this);
        btnBingVerify.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Stopping the shared timer and clearing queued messages keeps ticks from reaching this
        // destroyed screen's views. The reset lets a new instance start from 60.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        CURR_COUNT = 60;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View v) {
        // The same singleton that drew the picture supplies getCode(), so input is compared with
        // the last image shown. The typed text is trimmed first, and equals is case-sensitive.
        CodeUtils mCodeUtils = CodeUtils.getInstance();
        switch (v.getId()) {
            case R.id.iv_bing_phone_pic_code:
                // Tapping the image draws a new one, which replaces the code the typed input must
                // match.
                ivBingPhonePicCode.setImageBitmap(mCodeUtils.createBitmap());
                break;
            case R.id.btn_bing_send: {
                String verifyCode = etBingPhoneInputCode.getText().toString().trim();
                if (StringUtils.isEmpty(verifyCode)) {
                    Toasty.warning(this, "请输入验证码").show();
                    return;
                }
                String phone = etBingPhoneTwo.getText().toString().trim();
                // The picture code is checked before the phone field, and the SMS is requested
                // only when both pass. The phone is passed as both arguments, so Name and
                // MobilePhone carry the same value.
                if (mCodeUtils.getCode().equals(verifyCode)) {
                    if (StringUtils.isEmpty(phone)) {
                        Toasty.warning(this, "请输入手机号码").show();
                        return;
                    }
                    sendMessageCode(phone, phone);
                } else {
                    Toasty.warning(this, "您输入的验证码不对").show();
                }
                break;
            }
            case R.id.btn_bing_verify: {
                // Checks run in order: SMS code present, picture code present, picture code
                // matching. The first failure shows a warning and stops. The phone field is read
                // as is, with no emptiness check on this path.
                String msgCode = etBingPhoneMessageCode.getText().toString().trim();
                if (StringUtils.isEmpty(msgCode)) {
                    Toasty.warning(this, "请输入短信验证码").show();
                    return;
                }
                String verifyCode = etBingPhoneInputCode.getText().toString().trim();
                if (StringUtils.isEmpty(verifyCode)) {
                    Toasty.warning(this, "请输入验证码").show();
                    return;
                }
                if (verifyCode.equals(mCodeUtils.getCode())) {
                    String phone = etBingPhoneTwo.getText().toString().trim();
                    checkPhoneMessage(msgCode, phone);
                } else {
                    Toasty.warning(this, "您输入的验证码不对").show();
                }
                break;
            }
        }
    }

    private void sendMessageCode(String phone, String nickname) {
        Map<String, String> map = new HashMap<>();
        // Shared parameters built from the current timestamp come first. The signature is computed
        // over the whole map before "sign" itself is added, so every request field must already be
        // in the map by then.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("Name", nickname);
        map.put("MobilePhone", phone);
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);
        OkGo.<String>post(UrlUtils.API_SEND_FINDPWD_CODE).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart. Only result code 1001 counts as
                // success and starts the countdown. Otherwise the server message, or a fallback
                // text when it is empty, appears in a dialog.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean mResult = netWorkApiBean.getResult();
                int code = mResult.getCode();
                if (code == 1001) {
                    Toasty.success(ForgetPasswordThreeActivity.this, "发送成功").show();
                    startCountdown();
                    mMessageBean = JSONObject.parseObject(netWorkApiBean.getContent(), new TypeReference<MessageBean>() {
                    });
                } else {
                    String msg = mResult.getMsg();
                    if (!StringUtils.isEmpty(msg)) {
                        MessageDialog.show(ForgetPasswordThreeActivity.this, "短信发送提示", msg);
                    } else {
                        MessageDialog.show(ForgetPasswordThreeActivity.this, "短信发送提示", "未知错误，请联系相关人员");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure closes the wait dialog and shows a general network message.
                // No countdown starts, so the send button stays usable.
                WaitDialog.dismiss();
                MessageDialog.show(ForgetPasswordThreeActivity.this, "网路提示", "网路不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ForgetPasswordThreeActivity.this, "短信发送中");
            }

        });
    }

    private void checkPhoneMessage(final String msgCode, final String phone) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // Signed the same way as sendMessageCode, but sent as a GET, with a fixed Bcharge value
        // alongside the code and phone.
        map.put("Bcharge", "FindBack_VerifyCode");
        map.put("Code", msgCode);
        map.put("phone", phone);
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_CHECK_MESSAGE_CODE).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean mResult = netWorkApiBean.getResult();
                int code = mResult.getCode();
                WaitDialog.dismiss();
                // Moving on needs two things: result code 1001, and the content's "Result" field
                // equal to the string "true". Then the phone and SMS code go to
                // FrogetPasswordForthActivity in a Bundle. A false or missing Result shows an
                // error toast instead.
                if (code == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String result = jsonObject.getString("Result");
                    if (!StringUtils.isEmpty(result) && result.equals("true")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("i_want_to_beans_phone", phone);
                        bundle.putString("register_message_code", msgCode);
                        gotoActivity(ForgetPasswordThreeActivity.this, FrogetPasswordForthActivity.class,bundle);
                    } else {
                        Toasty.error(ForgetPasswordThreeActivity.this, "验证码错误").show();
                    }
                } else {
                    String msg = mResult.getMsg();
                    // String concatenation turns a null message into the text "null" rather than
                    // throwing.
                    MessageDialog.show(ForgetPasswordThreeActivity.this, "发验证码提示", msg + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ForgetPasswordThreeActivity.this, "网路提示", "网路不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ForgetPasswordThreeActivity.this, "短信验证中");
            }
        });
    }
}
