/*
 * Runs the second step of a merchant password reset: it reads the merchant record handed over in
 * the intent extras, shows the phone number and asks the server for the store name. A picture code
 * drawn by the CodeUtils singleton must be typed correctly before the send button requests an SMS
 * code for that phone and store. A successful send keeps the returned MessageBean and starts a
 * 60-second countdown, in which a Timer thread posts ticks to a Handler that updates the send
 * button. The verify button compares the typed SMS code with the code kept in that MessageBean, so
 * a send must succeed before verify can pass; it then opens the third step with the phone number.
 */
package com.seldenix.space.zh.ui.password.merchant;

import android.graphics.Bitmap;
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
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.MessageBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.ForgetPwStoreBean;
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
 * 商家忘记密码第二步
 */
public class ForgetPasswordMerchantTwoActivity extends NormalActivity implements View.OnClickListener {

    String TAG = getClass().getName();
    /**
     * Filled in onCreate from the extras key "forgetPwStoreBean" and left null if that key is
     * missing; the send and verify branches of onClick read it, so they rely on the previous
     * screen supplying it.
     */
    ForgetPwStoreBean forgetPwStoreBean = null;
    @BindView(R.id.tv_merchant_forget_phone)
    TextView tvMerchantForgetPhone;
    @BindView(R.id.tv_merchant_forget_username)
    TextView tvMerchantForgetUsername;
    @BindView(R.id.et_bing_phone_input_code)//输入图形验证码的输入框
            EditText etBingPhoneInputCode;
    @BindView(R.id.iv_bing_phone_pic_code)//图形验证码的图片
            ImageView ivBingPhonePicCode;
    @BindView(R.id.et_bing_phone_message_code)//短信验证码的输入框
            EditText etBingPhoneMessageCode;
    @BindView(R.id.btn_bing_send)//发送验证码的按钮
            Button btnBingSend;
    @BindView(R.id.btn_bing_verify)//验证的按钮
            Button btnBingVerify;

    String messageCode = null;
    /**
     * Seconds left on the countdown, shared by every instance because it is static. The timer
     * thread decrements it on each tick, and the handler sets it back to 60 once the tick carrying
     * 0 arrives.
     */
    static int CURR_COUNT = 60;
    /**
     * A null value means no countdown is running; startCountdown checks this, so repeated
     * successful sends do not stack extra timers.
     */
    static Timer countdownTimer;
    /**
     * Stays null until an SMS send succeeds; the verify branch compares the typed code with its
     * getPhoneCode().
     */
    MessageBean mMessageBean = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the layout type is already in place while the base
        // activity's own creation runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_two_merchant);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates; the fields used below are null until then.
        ButterKnife.bind(this);
        showIvMenu(true, false, "安全验证");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.merchant_main_title);//设置标题栏的背影色（商家）
        setToolbarColor(R.color.merchant_main_title);


        Bundle bundle = getIntent().getExtras();//获取上个界面传过来的商家信息
        if (bundle != null && bundle.containsKey("forgetPwStoreBean")) {
            forgetPwStoreBean = bundle.getParcelable("forgetPwStoreBean");
            if (forgetPwStoreBean != null) {
                String mobile = forgetPwStoreBean.getPhone();
                // With an empty phone number the prompt keeps the layout's text and no store-name
                // request is made.
                if (!StringUtils.isEmpty(mobile)) {
                    tvMerchantForgetPhone.setText("请输入" + mobile + "收到的短信验证码");
                    getStoreName(mobile);//获取用户名
                }

                StringUtils.isEmpty(forgetPwStoreBean.getUserName());
            }
        }
        // onClick gets the same singleton, and its getCode() is what the send branch compares the
        // typed picture code against.
        CodeUtils codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();//创建动态验证码的图片
        ivBingPhonePicCode.setImageBitmap(bitmap);//将验证码的图片显示到用户界面上

        // The three views share this listener, and onClick tells them apart by view id.
        ivBingPhonePicCode.setOnClickListener(this);
        btnBingSend.setOnClickListener(this);
        btnBingVerify.setOnClickListener(this);

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * btnSave, rightMenu and btnCancle are hooks from the base activity that do nothing on this
     * screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View v) {
        CodeUtils codeUtils = CodeUtils.getInstance();
        SwapSpaceApplication myApp = (SwapSpaceApplication) getApplication();
        myApp.getMenberInfoBean();
        switch (v.getId()) {
            // Tapping the picture draws a new one from the same CodeUtils instance.
            case R.id.iv_bing_phone_pic_code://动态验证码图片
                Bitmap bitmap = codeUtils.createBitmap();//创建动态验证码的图片
                ivBingPhonePicCode.setImageBitmap(bitmap);
                break;
            case R.id.btn_bing_send://发送验证码
                String bingPhoneInputCode = etBingPhoneInputCode.getText().toString().trim();
                // The input is trimmed first, so an entry made only of spaces counts as empty and
                // is rejected before any comparison.
                if (StringUtils.isEmpty(bingPhoneInputCode)) {
                    Toasty.warning(this, "请输入验证码").show();
                    return;
                }
                // String.equals makes the match exact and case-sensitive: typing "ab12" for a code
                // of "AB12" is rejected.
                if (codeUtils.getCode().equals(bingPhoneInputCode)) {
                    String mobile = forgetPwStoreBean.getPhone();
                    if (StringUtils.isEmpty(mobile)) {
                        Toasty.warning(this, "请输入手机号码").show();
                        return;
                    }
                    // The store ID is turned into text by concatenating an empty string, so 42
                    // becomes "42", which is sent as the Name parameter.
                    String shoperId = forgetPwStoreBean.getStoreID() + "";
                    sendMessageCode(mobile, shoperId);
                } else {
                    Toasty.warning(this, "您输入的验证码不对").show();
                }
                break;
            case R.id.btn_bing_verify:
                /**进行验证并且进行下一步**/
                String messageCode = etBingPhoneMessageCode.getText().toString().trim();
                if (StringUtils.isEmpty(messageCode)) {
                    Toasty.warning(this, "请输入短信验证码").show();
                } else {
                    // The check is made on the device against the code from the send response; a
                    // null mMessageBean means no send has succeeded yet, so verification fails.
                    if (mMessageBean != null && messageCode.equals(mMessageBean.getPhoneCode())) {
                        Bundle bundle = new Bundle();
                        // Only the phone number is passed on to the third step, under the key
                        // "i_want_to_beans_phone".
                        bundle.putString("i_want_to_beans_phone", forgetPwStoreBean.getPhone());
                        gotoActivity(this, FrogetPasswordMerchantThreeActivity.class, bundle);
                    } else {
                        Toasty.warning(this, "你输入的验证码不正确，请重新输入").show();
                    }
                }
                break;
        }
    }


    /**
     * 开始倒计时的方法
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            // A delay of 0 with a period of 1000 ms makes the first tick fire at once and the rest
            // one second apart.
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // run executes on the Timer's own thread, so the button is not touched here;
                    // each tick is handed to the handler instead.
                    Message message = new Message();
                    // The post-decrement sends the value before lowering it, so the ticks carry
                    // 60, 59, … down to 0, which is 61 messages over about 60 seconds.
                    message.what = CURR_COUNT--;
                    handler.sendMessage(message);

                }
            }, 0, 1000);
        }
    }


    /**
     * 发送验证码的方法
     *
     * @param phoneMessage
     */
    private void sendMessageCode(String phoneMessage, String shoperId) {
        // The common parameters built from the current timestamp go in first, then Name and
        // MobilePhone. The sign is computed over everything already in the map and added last, so
        // it covers every other parameter but not itself.
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("Name", shoperId);
        map.put("MobilePhone", phoneMessage);//输入用户的手机号
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_send_Merchant_findpwd_code)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A result code of 1001 means success; any other code is reported to the
                        // user.
                        NetWorkApiBean readyGoBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = readyGoBean.getResult();

                        int code = result.getCode();
                        // Closes the wait dialog opened in onStart, whatever the result code.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            // The countdown starts only after the server accepts the send, so a
                            // failed send leaves the button enabled.
                            startCountdown();
                            Toasty.success(ForgetPasswordMerchantTwoActivity.this, "短信发送成功").show();
                            String content = readyGoBean.getContent();
                            // The content text is parsed into a MessageBean, whose phone code the
                            // verify branch later compares with.
                            mMessageBean = JSONObject.parseObject(content, new TypeReference<MessageBean>() {
                            });

                        } else {
                            String msg = result.getMsg();
                            // An empty server message is replaced by a generic notice, so the
                            // dialog never comes up blank.
                            if (!StringUtils.isEmpty(msg)) {
                                MessageDialog.show(ForgetPasswordMerchantTwoActivity.this,
                                        "温馨提示", "" + msg);
                            } else {
                                MessageDialog.show(ForgetPasswordMerchantTwoActivity.this,
                                        "温馨提示", "未知错误，请联系相关人员");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure the wait dialog is closed as well, and mMessageBean
                        // keeps whatever value it had before.
                        WaitDialog.dismiss();
                        MessageDialog.show(ForgetPasswordMerchantTwoActivity.this,
                                "网络提示", "网络不佳");
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the wait dialog that onSuccess and onError close.
                        WaitDialog.show(ForgetPasswordMerchantTwoActivity.this, "短信发送中");

                    }
                });
    }

    /**
     * Looks up the store name for the phone number with the same timestamp, parameter and sign
     * pattern as sendMessageCode, and shows it in the user name label.
     */
    private void getStoreName(String mobile) {
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("MobilePhone", mobile);//输入用户的手机号
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GetStoreNameRequest)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean readyGoBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = readyGoBean.getResult();

                        int code = result.getCode();
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String content = readyGoBean.getContent();
                            // An empty content with a success code is reported as an error dialog
                            // rather than leaving the label blank.
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                String storeName = jsonObject.getString("StoreName");
                                if (!StringUtils.isEmpty(storeName))
                                    tvMerchantForgetUsername.setText("用户名：" + storeName);
                                else
                                    Toasty.error(ForgetPasswordMerchantTwoActivity.this, "验证码错误").show();
                            } else {
                                MessageDialog.show(ForgetPasswordMerchantTwoActivity.this,
                                        "获取商户名提示", "出现异常");
                            }
                        } else {
                            String msg = result.getMsg();
                            MessageDialog.show(ForgetPasswordMerchantTwoActivity.this,
                                    "发验证码提示", "" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(ForgetPasswordMerchantTwoActivity.this,
                                "网络提示", "网络不佳");
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the wait dialog that this request's onSuccess and onError close.
                        WaitDialog.show(ForgetPasswordMerchantTwoActivity.this, "短信验证中");

                    }
                });
    }


    /**
     * 处理倒计时消息的handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // The tick carrying 0 ends the countdown. The timer is cancelled and set to null so
            // the next startCountdown can create a new one, the count goes back to 60, and the
            // button is enabled again.
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                CURR_COUNT = 60;//还原时间
                btnBingSend.setText("发送验证码");
                btnBingSend.setEnabled(true);
            } else {//呈现倒计时
                // Any other tick shows the seconds left and keeps the button disabled, so no
                // second send can start during the countdown.
                btnBingSend.setText(msg.what + "s");
                btnBingSend.setEnabled(false);
            }
            super.handleMessage(msg);
        }

    };

}
