/*
 * Runs a verification step of the pay-password reset flow, where the user types a picture code
 * shown in an image, a phone number and an SMS code. The send button compares the picture code
 * with CodeUtils and, if it matches, posts a request for an SMS code, then starts a 60-second
 * countdown on that button through a Timer and a Handler. The verify button checks the SMS code
 * with the server and, on success, opens the next screen with the phone and SMS code. The
 * countdown state lives in static fields, so every instance of this screen shares it.
 */
package com.seldenix.space.zh.ui.password;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.MessageBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.ui.main.MainActivity;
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

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

public class ForgetPayPasswordThreeActivity extends NormalActivity implements View.OnClickListener{

    /**
     * getClass() yields the runtime class, so a subclass would log under its own name.
     */
    String TAG = getClass().getName();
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
     * Shows the loading, success and error states of the SMS send request; it is created in
     * onCreate and must not be used before then.
     */
    private PromptDialog promptDialog;
    /**
     * Non-null only while a countdown runs; startCountdown uses this to ignore repeated starts,
     * and the handler cancels and clears it when the count reaches zero.
     */
    static Timer countdownTimer;
    /**
     * Filled from the content of a successful send response; it stays null until then.
     */
    MessageBean mMessageBean = null;
    /**
     * Seconds left on the send button; each timer tick reads and then decrements it, and the
     * handler sets it back to 60 once a tick carries zero.
     */
    static int CURR_COUNT = 60;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_pw_three);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the bound fields are null before this.
        ButterKnife.bind(this);
        showIvMenu(true,false,"安全验证");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        // The right title button leaves the flow: it opens MainActivity with appointPostion 4 and
        // finishes this screen.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle= new Bundle();
                mBundle.putInt("appointPostion",4);
                gotoActivity(ForgetPayPasswordThreeActivity.this, MainActivity.class,mBundle);
                finish();
            }
        });
        // A phone passed under i_want_to_beans_phone fills the phone field; a missing bundle, a
        // missing key or an empty string leaves the field as laid out.
        Bundle mBundle = ForgetPayPasswordThreeActivity.this.getIntent().getExtras();
        if (mBundle != null) {

            if (mBundle.containsKey("i_want_to_beans_phone")) {
                String call_history_phone = mBundle.getString("i_want_to_beans_phone");
                if (!StringUtils.isEmpty(call_history_phone)) {
                    etBingPhoneTwo.setText(call_history_phone);
                }
            }

        }

        promptDialog = new PromptDialog(this);
        /*------------ 设置PromptDialog圆角半径***********/
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        // The image is drawn from CodeUtils.getInstance(), and onClick compares the typed picture
        // code with getCode() from the same accessor.
        CodeUtils mCodeUtils = CodeUtils.getInstance();
        ivBingPhonePicCode.setImageBitmap(mCodeUtils.createBitmap());
        ivBingPhonePicCode.setOnClickListener(this);
        btnBingSend.setOnClickListener(this);
        btnBingVerify.setOnClickListener(this);
    }

    private void initListener() {
        ivBingPhonePicCode.setOnClickListener(this);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        // The member info held by the application supplies the SysNo passed to sendMessageCode.
        CodeUtils mCodeUtils = CodeUtils.getInstance();
        MenberInfoBean mMenberInfoBean = ((SwapSpaceApplication) getApplication()).getMenberInfoBean();
        switch (v.getId()){
            case R.id.btn_bing_send:

                // The send path checks in this order: picture code non-empty, picture code equal
                // to CodeUtils' code, then phone non-empty. Only after all three pass is the SMS
                // request made, so a wrong picture code is reported even when the phone field is
                // empty.
                String toString = etBingPhoneInputCode.getText().toString().trim();
                if (StringUtils.isEmpty(toString)) {
                    Toasty.warning(this, "请输入验证码").show();
                    return;
                }

                String phone = etBingPhoneTwo.getText().toString().trim();
                boolean pass = mCodeUtils.getCode().equals(toString);
                if (pass) {
                    if (StringUtils.isEmpty(phone)) {
                        Toasty.warning(this, "请输入手机号码").show();
                        return;
                    }
                    // The phone is passed as both the phone and the third argument, so the
                    // request's Name and MobilePhone fields carry the same number.
                    sendMessageCode("" + mMenberInfoBean.getSysNo(), phone, phone);
                } else {
                    Toasty.warning(this, "您输入的验证码不对").show();
                }

                break;
            case R.id.btn_bing_verify:
                // Verification needs a non-empty SMS code and also a picture-code field that is
                // non-empty and equal to CodeUtils' code. The phone sent is the trimmed phone
                // field, which is not tested for emptiness on this path.
                String verifyMessage = etBingPhoneMessageCode.getText().toString().trim();
                boolean empty = StringUtils.isEmpty(verifyMessage);
                if (!empty) {

                    String terug = etBingPhoneInputCode.getText().toString().trim();
                    if (StringUtils.isEmpty(terug)) {
                        Toasty.warning(this, "请输入短信验证码").show();
                        return;
                    } else {
                        boolean equals = terug.equals(mCodeUtils.getCode());
                        if (equals) {
                            checkPhoneMessage(verifyMessage, etBingPhoneTwo.getText().toString().trim());
                        } else {
                            Toasty.warning(this, "您输入的验证码不对").show();
                        }
                    }
                } else {
                    Toasty.warning(this, "请输入短信验证码").show();
                }

                break;
            case R.id.iv_bing_phone_pic_code:
                // Tapping the image replaces the bitmap with a fresh one from createBitmap.
                ivBingPhonePicCode.setImageBitmap(mCodeUtils.createBitmap());
                break;
        }
    }

    private void sendMessageCode(String parameStoreSysNo, String phone, String imagePath) {
        // The time-stamped shared parameters from CommanParameter go in first, then the request
        // fields. sign is computed from the map as it stands, so it is put last and does not cover
        // itself.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("Name", imagePath);
        map.put("MobilePhone", phone);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>post(UrlUtils.API_SEND_FINDPAYPWD_CODE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // The body is parsed into NetWorkApiBean; result code 1001 is the success
                        // case, and any other code shows the server's message as an error.
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = mNetWorkApiBean.getResult();
                        int code = result.getCode();
                        Log.e(TAG, "onSuccess:   发送短信 = " + response.body());
                        if (code == 1001) {
                            // On success the countdown starts before the success dialog is shown,
                            // and the returned content is parsed into mMessageBean.
                            startCountdown();
                            promptDialog.showSuccess("发送成功");
                            mMessageBean = JSONObject.parseObject(mNetWorkApiBean.getContent(), new TypeReference<MessageBean>() {
                            });

                        } else {
                            promptDialog.showError(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        promptDialog.showLoading("发送在中");
                    }
                });


    }
    /**
     * The timer fires at once and then every 1000 ms, and it posts the current count to the
     * handler so the button is changed on the main thread. Example: ticks carry 60, 59, …, 1, 0,
     * so the button shows "60s" down to "1s" and is enabled again on the 61st tick, about 60
     * seconds after the start. A call made while a timer exists does nothing.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    Message mMessage = new Message();
                    mMessage.what = CURR_COUNT--;
                    handler.sendMessage(mMessage);
                }
            }, 0, 1000);

        }
    }

    /**
     * Created during construction of the activity, so it handles messages on the main thread;
     * msg.what carries the seconds left.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Zero ends the countdown: the timer is cancelled and cleared so a later send can
            // start a new one, the button's text, color and enabled state are restored, and the
            // count goes back to 60.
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
                // Any non-zero count is shown as seconds and keeps the button disabled with gray
                // text, so no new SMS request can be made during the countdown.
                btnBingSend.setText(msg.what + "s");
                btnBingSend.setEnabled(false);
                btnBingSend.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.gray_light_d));
            }
            super.handleMessage(msg);
        }
    };
    //验证支付密码短信验证码
    private void checkPhoneMessage(String verifyMessage,String phone) {

        // Uses the same parameter and signing order as sendMessageCode, with a fixed Bcharge
        // value; this request is a GET, so the fields travel in the query string.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("Bcharge", "FindBack_PayVerifyCode");
        map.put("Code", verifyMessage);
        map.put("phone", phone);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_CHECKFINDBACKPWDCODE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = mNetWorkApiBean.getResult();
                        int code = result.getCode();
                        // The wait dialog is dismissed in both onSuccess and onError, since
                        // onFinish does not close it.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String content = mNetWorkApiBean.getContent();
                            JSONObject data = JSONObject.parseObject(content);
                            String resultReturn = data.getString("Result");
                            // Only the exact string "true" in the content's Result field counts as
                            // passed; any other value, including "True" or a missing field, shows
                            // the error toast.
                            if (!StringUtils.isEmpty(resultReturn) && resultReturn.equals("true")) {

                                // The phone and SMS code go on under i_want_to_beans_phone and
                                // register_message_code, the same keys FrogetPasswordForthActivity
                                // reads; this screen is not finished here.
                                Bundle mBundle = new Bundle();
                                mBundle.putString("i_want_to_beans_phone",phone);
                                mBundle.putString("register_message_code",verifyMessage);
                                gotoActivity(ForgetPayPasswordThreeActivity.this,FrogetPayPasswordForthActivity.class,mBundle);

                            }else {
                                Toasty.error(ForgetPayPasswordThreeActivity.this, "验证码错误").show();
                            }
                        } else {
                            // A result code other than 1001 shows the server's message in a
                            // dialog.
                            String msg = result.getMsg();
                            MessageDialog.show(ForgetPayPasswordThreeActivity.this, "发验证码提示", "" + msg);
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
                        WaitDialog.show(ForgetPayPasswordThreeActivity.this, "短信验证中");
                    }
                });


    }
}
