/*
 * Runs the first step of changing the bound phone number. The user copies a code from a locally
 * drawn picture, and that code gates a request which sends an SMS code to the member's current
 * number. A successful response starts a 60-second countdown on the send button and keeps the
 * returned MessageBean. The verify button compares the typed SMS code with that bean's PhoneCode
 * and, on a match, opens BingPhoneTwoActivity.
 */
package com.seldenix.space.zh.ui.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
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

/**
 * @Description 绑定手机号界面
 */


public class BingPhoneActivity extends NormalActivity implements View.OnClickListener{

    String TAG = getClass().getName();

    @BindView(R.id.et_bing_phone_input_code)
    EditText etBingPhoneInputCode;
    @BindView(R.id.iv_bing_phone_pic_code)
    ImageView ivBingPhonePicCode;
    //已绑定的手机号
    @BindView(R.id.tv_bing_phone)
    TextView tvBingPhone;
    //短信验证码
    @BindView(R.id.et_bing_phone_message_code)
    EditText etBingPhoneMessageCode;
    //发送
    @BindView(R.id.btn_bing_send)
    Button btnBingSend;
    //验证
    @BindView(R.id.btn_bing_verify)
    Button btnBingVerify;


    //获取验证码的时间
    static Timer countdownTimer;
    /**
     * Seconds left on the countdown. It is static, so every instance of this class shares it, but
     * BingPhoneActivity keeps it apart from BingPhoneTwoActivity's own copy. The timer task reads
     * and decrements it on the timer thread.
     */
    static int CURR_COUNT = 60;

    /**
     * The Handler() constructor binds this handler to the looper of the thread that builds the
     * activity. So the button updates below run on the UI thread, not the timer thread, and
     * msg.what carries the seconds left.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Zero marks the end of the countdown: the timer is stopped and dropped, and the
            // button gets back its label, colour and enabled state.
            if (msg.what == 0) {

                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btnBingSend.setText("获取验证码");
                btnBingSend.setTextColor(getResources().getColor(R.color.tab_selected_color));
                btnBingSend.setEnabled(true);

            } else {
                // Any other value shows the seconds left, such as "42s", and keeps the button
                // disabled and greyed so no second request starts mid-countdown.
                btnBingSend.setText(msg.what + "s");
                btnBingSend.setEnabled(false);
                btnBingSend.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.gray_light_d));
            }
            super.handleMessage(msg);

        }
    };


    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Cancelling an earlier timer first means one task drives CURR_COUNT, so a repeat send
        // restarts from 60 instead of two timers decrementing together.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        CURR_COUNT = 60;
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                // The post-decrement sends the value before lowering it. With zero delay and a
                // 1000 ms period the messages are 60, 59, ... 1, then 0 at about 60 s, when the
                // handler cancels the timer.
                message.what = CURR_COUNT--;
                handler.sendMessage(message);
            }
        }, 0, 1000);

    }


    /**
     * Content of the last successful send response. It stays null until then, and the verify
     * branch of onClick reports that case as 请先获取验证码.
     */
    MessageBean mMessageBean = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Called before super.onCreate so the title layout type is already set when the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center_bind_phone);
        ButterKnife.bind(this);
        showIvMenu(true, false, "安全验证");
        setIvLeftMenuIcon();
        setStateBarVisible();

        final CodeUtils codeUtils = CodeUtils.getInstance();

        // Draws the picture code the user must copy; the send branch of onClick checks the typed
        // text against CodeUtils.getCode().
        ivBingPhonePicCode.setImageBitmap(codeUtils.createBitmap());

        ivBingPhonePicCode.setOnClickListener(this);

        btnBingSend.setOnClickListener(this);
        btnBingVerify.setOnClickListener(this);

        ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean();
        String phone = getIntent().getStringExtra("phone");
        // Masks the middle of the phone extra, keeping characters 1 to 3 and 8 to 11, so
        // 12345678901 becomes 123****8901. The substring calls need at least 11 characters; a
        // shorter non-empty value throws StringIndexOutOfBoundsException.
        if (!StringUtils.isEmpty(phone)) {
            tvBingPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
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

    @Override
    public void onClick(View v) {
        CodeUtils codeUtils = CodeUtils.getInstance();

        switch (v.getId()) {
            case R.id.iv_bing_phone_pic_code:
                // Tapping the picture redraws it, giving a new code to type.
                ivBingPhonePicCode.setImageBitmap(codeUtils.createBitmap());
                break;
            case R.id.btn_bing_send:
                MenberInfoBean menberInfoBean = ((SwapSpaceApplication) getApplication()).getMenberInfoBean();
                String picCode = etBingPhoneInputCode.getText().toString().trim();

                // The SMS goes to the member's stored mobile number from the application, not to
                // anything typed here; the picture code only gates the request. The comparison is
                // exact after trimming.
                if (StringUtils.isEmpty(picCode)) {
                    Toasty.warning(BingPhoneActivity.this, "请输入验证码").show();
                    return;
                }
                //判断验证码是否正确
                if (codeUtils.getCode().equals(picCode)) {
                    sendMessageCode("" + menberInfoBean.getSysNo(), menberInfoBean.getMobilePhone());
                } else {
                    Toasty.warning(BingPhoneActivity.this, "您输入的验证码不对").show();
                }

                break;
            case R.id.btn_bing_verify:
                String phoneCode = etBingPhoneMessageCode.getText().toString().trim();
                // Verification is local: the typed SMS code is compared with the PhoneCode from
                // the send response, and no request is made.
                if (mMessageBean != null) {
                    String code = mMessageBean.getPhoneCode();
                    if (!StringUtils.isEmpty(code)) {
                        if (StringUtils.isEmpty(phoneCode)) {
                            Toasty.warning(BingPhoneActivity.this, "请输入短信验证码").show();
                            return;
                        }

                        if(phoneCode.equals(code)){  //如果验证码相同则进入下一个界面绑定新手机号
                            gotoActivity(BingPhoneActivity.this, BingPhoneTwoActivity.class, null);

                        }else{
                            Toasty.warning(BingPhoneActivity.this, "您输入的验证码不正确").show();
                        }

                    } else {
                        Toasty.warning(BingPhoneActivity.this, "请输入短信验证码").show();
                    }
                } else {
                    Toasty.warning(BingPhoneActivity.this, "请先获取验证码").show();
                }


                break;
        }
    }

    /**
     * 发送短信验证码
     *
     * @param sysNo
     * @param mobliePhone
     */
    private void sendMessageCode(String sysNo, String mobliePhone) {
        // Parameters are the common fields for the current timestamp plus SysNo and MobilePhone.
        // The signature is computed over the map before sign is added, so sign is not part of its
        // own input, and a parameter put in after this point would not be signed.
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", sysNo);
        map.put("MobilePhone", mobliePhone);
        String sign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sign);
        PostRequest<String> sendMessageCode = OkGo.post(UrlUtils.API_SEND_MESSAGE_CODE_OLD);
        sendMessageCode.params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(BingPhoneActivity.this, "发送中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        NetWorkApiBean object = JSON.parseObject(body, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = object.getResult();
                        // 1001 is the code this screen treats as success, and only then do the
                        // countdown start and mMessageBean get set. Any other code shows the
                        // server's message and leaves mMessageBean as it was.
                        if (result.getCode() == 1001) {
                            startCountdown();
                            Toasty.success(BingPhoneActivity.this, "发送成功").show();
                            mMessageBean = JSONObject.parseObject(object.getContent(), new TypeReference<MessageBean>() {
                            });
                        } else {
                            MessageDialog.show(BingPhoneActivity.this, "温馨提示", result.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(BingPhoneActivity.this, "网络提示", "网络不佳，短信发送失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
