/*
 * Security-check step of proxy password recovery. It shows the phone passed from the previous
 * screen and a picture code drawn by the CodeUtils singleton, and routes three clicks through
 * onClick. Tapping the picture draws a new code. The send button requires the typed picture code
 * to match before sendMessageCode asks the server to text a code. The verify button rechecks the
 * picture code and has checkPhoneMessage confirm the texted code with the server. A successful
 * send starts a 60-second countdown whose timer thread posts each second to handler, which updates
 * the send button on the main thread. A confirmed code opens ProxyFrogetPasswordForthActivity with
 * dtype, phone and that code.
 */
package com.seldenix.space.zh.ui.password.proxy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.MessageBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

/**
 * 代理商 找回密码
 */
public class ProxyForgetPasswordThreeActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Runtime class name, used as the log tag.
     */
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
    //注册短信验证码
    String msgCode = "";
    String dtype = "";
    /**
     * Created and styled in onCreate; shows the success or error result of sending the SMS code.
     */
    private PromptDialog promptDialog;
    //记录当前秒数
    static int CURR_COUNT = 60;
    //计时器
    static Timer countdownTimer;
    //启动发送验证码后开启定时器
    public void startCountdown(){
        // Only one timer runs at a time. Because the field is static, this also holds across
        // instances of the activity, so a repeat send during a countdown does not add a second
        // stream of ticks.
        if (countdownTimer ==  null){
            countdownTimer =  new Timer();
            // Zero delay and a 1000 ms period mean the first tick fires at once and the rest
            // follow one second apart. They run on the timer's own thread, which is why views are
            // updated through handler rather than here.
            countdownTimer.schedule(new TimerTask(){
                @Override
                public void run() {
                    //使用handler发信息
                    Message message = new Message();
                    // Post-decrement sends the current value, then lowers it. The first tick sends
                    // 60 and leaves 59, and the sixty-first tick sends 0.
                    message.what = CURR_COUNT--;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
        }

    }
    //处理发送验证码的handle
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Zero ends the countdown. The timer is cancelled and nulled so startCountdown can
            // create a new one, and the button is re-enabled. CURR_COUNT, which the tick that sent
            // 0 has already lowered to -1, goes back to 60.
            if (msg.what == 0){
                if (countdownTimer != null){
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btnBingSend.setText("获取验证码");
                btnBingSend.setTextColor(getResources().getColor(R.color.tab_selected_color ));
                btnBingSend.setEnabled(true);
                CURR_COUNT = 60;
            }else {
                // Any other value is shown as remaining seconds, for example "42s", with the
                // button disabled.
                btnBingSend.setText(msg.what+"s");
                btnBingSend.setEnabled(false);
                btnBingSend.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.gray_light_d));
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Filled from the content of a successful send response.
     */
    MessageBean mMessageBean = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_three);
        ButterKnife.bind(this);
        showIvMenu(true, false, "安全验证");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null && mBundle.containsKey("i_want_to_beans_phone")) {
            String i_want_to_beans_phone = mBundle.getString("i_want_to_beans_phone");
            // The field keeps its layout text when the extra is missing or empty.
            if (!StringUtils.isEmpty(i_want_to_beans_phone)) {
                etBingPhoneTwo.setText(i_want_to_beans_phone);
            }
        }
        if (mBundle!=null && mBundle.containsKey("dtype")){
            dtype = mBundle.getString("dtype");
        }
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder()
                .touchAble(true)
                .round(3)
                .loadingDuration(3000);
        // onClick compares the typed code against getCode on this same singleton, so the bitmap
        // drawn here is what the user is expected to read.
        CodeUtils mCodeUtils = CodeUtils.getInstance();
        Bitmap codeBitmap = mCodeUtils.createBitmap();
        ivBingPhonePicCode.setImageBitmap(codeBitmap);
        initListener();
    }

    /**
     * This activity is the single listener for all three views; onClick tells them apart by id.
     */
    private void initListener() {
        ivBingPhonePicCode.setOnClickListener(this);
        btnBingSend.setOnClickListener(this);
        btnBingVerify.setOnClickListener(this);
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
        CodeUtils mCodeUtils = CodeUtils.getInstance();
        SwapSpaceApplication mApp = (SwapSpaceApplication) getApplication();
        mApp.getMenberInfoBean();
        switch (v.getId()) {
            case R.id.iv_bing_phone_pic_code://更新图片验证码
                // A new picture replaces the code, so any code typed earlier no longer matches.
                Bitmap codeBitmap = mCodeUtils.createBitmap();
                ivBingPhonePicCode.setImageBitmap(codeBitmap);
                break;
            case R.id.btn_bing_send:
                //图片验证码
                String inputCode = etBingPhoneInputCode.getText().toString().trim();
                if (StringUtils.isEmpty(inputCode)) {
                    Toasty.warning(this, "请输入验证码").show();
                    return;
                }
                String phone = etBingPhoneTwo.getText().toString().trim();
                String picCode = mCodeUtils.getCode();
                // The comparison is exact and case-sensitive. The phone is checked for emptiness
                // only once the picture code matches.
                if (picCode.equals(inputCode)) {
                    if (StringUtils.isEmpty(phone)) {
                        Toasty.warning(this, "请输入手机号码").show();
                        return;
                    }
                    // The same number goes in as both telPhone and loginName.
                    sendMessageCode(phone, phone);
                } else {
                    Toasty.warning(this, "您输入的验证码不对").show();
                }
                break;
            case R.id.btn_bing_verify:
                //短信验证码
                String messageCode = etBingPhoneMessageCode.getText().toString().trim();
                Log.e(TAG, "onSuccess:   messageCode checked");
                if (StringUtils.isEmpty(messageCode)) {
                    Toasty.warning(this, "请输入短信验证码").show();
                    return;
                }
                //图片验证码
                String picCode2 = etBingPhoneInputCode.getText().toString().trim();
                if (StringUtils.isEmpty(picCode2)) {
                    Toasty.warning(this, "请输入短信验证码").show();
                    return;
                }
                // The picture code is checked again at verify time. If the user taps the picture
                // for a new one, the typed value must be updated before verifying.
                if (!picCode2.equals(mCodeUtils.getCode())) {
                    Toasty.warning(this, "您输入的图片验证码不对").show();
                    return;
                }
                // The phone is read from the field at click time.
                checkPhoneMessage(messageCode, etBingPhoneTwo.getText().toString().trim());
                break;
        }
    }



    /**
     * 发送短信验证码
     */
    private void sendMessageCode(String telPhone, String loginName) {
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("mobilePhone", telPhone);
        // Signed after every other field is in the map, so the signature covers them all.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GETVERIFYCODEBYMOBILEPHONE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();
                        int code = mResultBean.getCode();
                        Log.e(TAG, "onSuccess:   发送短信 = " + code);
                        if (code == 1001) {
                            promptDialog.showSuccess("发送成功");
                            // The countdown starts only after the server confirms the send, so a
                            // failed send leaves the button enabled.
                            startCountdown();
                            String content = mNetWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                // Content is JSON whose Result field is itself a JSON string; its
                                // msg value is kept in msgCode.
                                String result = JSONObject.parseObject(content).getString("Result");
                                JSONObject mJSONObject = JSONObject.parseObject(result);
                                String success = mJSONObject.getString("success");
                                msgCode = mJSONObject.getString("msg");
                            }
                            // The same content is parsed a second time, as a whole, into a
                            // MessageBean.
                            mMessageBean = JSONObject.parseObject(mNetWorkApiBean.getContent(), new TypeReference<MessageBean>() {
                            });
                        } else {
                            // Any code other than 1001 shows the server's message in the prompt
                            // dialog.
                            promptDialog.showError(mResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only removes the wait dialog; the countdown does not
                        // start.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown at request start and dismissed in both onSuccess and onError.
                        WaitDialog.show(ProxyForgetPasswordThreeActivity.this, "发送在中");
                    }
                });
    }

    /**
     * 检验手机收到的短信验证码
     */
    private void checkPhoneMessage(String messageCode,String phone ) {
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("Bcharge", "FindBack_VerifyCode");
        params.put("Code", messageCode);
        params.put("phone", phone);
        // Added last so it covers all the fields above it.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CHECK_MESSAGE_CODE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();
                        int code = mResultBean.getCode();
                        // Closes the dialog opened in onStart before branching on the code.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String content = mNetWorkApiBean.getContent();
                            String Result = JSONObject.parseObject(content).getString("Result");
                            // Only the exact string "true" moves on; a missing Result or any other
                            // value shows the error toast.
                            if (!StringUtils.isEmpty(Result)&&Result.equals("true")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("dtype",dtype);
                                bundle.putString("i_want_to_beans_phone", phone);
                                bundle.putString("register_message_code", messageCode);
                                // This screen is not finished, so pressing back on the next step
                                // returns here.
                                gotoActivity(ProxyForgetPasswordThreeActivity.this, ProxyFrogetPasswordForthActivity.class, bundle);
                            }else {
                                Toasty.error(ProxyForgetPasswordThreeActivity.this, "验证码错误").show();
                            }
                        } else {
                            String msg = mResultBean.getMsg();
                            // String concatenation turns a null message into the text "null".
                            MessageDialog.show(ProxyForgetPasswordThreeActivity.this, "发验证码提示", ""+msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only removes the wait dialog.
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
