/*
 * Runs the second step of changing the bound phone number. The user enters a new number plus the
 * code from a locally drawn picture, and that code gates a request which sends an SMS code to the
 * new number. A successful response starts a 60-second countdown on the send button and stores the
 * returned PhoneCode in phoneCode and the target number in codePhone. The verify button compares
 * the typed SMS code with phoneCode and, on a match, posts codePhone to the update endpoint.
 * Confirming the success dialog marks member info for update and opens MainActivity.
 */
package com.seldenix.space.zh.ui.personal;

import android.content.DialogInterface;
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
import io.dcloud.H591BDE87.net.request.PostRequest;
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

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 绑定手机号界面
 */

public class BingPhoneTwoActivity extends NormalActivity implements View.OnClickListener {


    @BindView(R.id.et_bing_phone_input_code)
    EditText etBingPhoneInputCode;
    @BindView(R.id.iv_bing_phone_pic_code)
    ImageView ivBingPhonePicCode;
    @BindView(R.id.et_bing_phone_two)
    EditText etBingPhoneTwo;
    @BindView(R.id.et_bing_phone_message_code)
    EditText etBingPhoneMessageCode;
    @BindView(R.id.btn_bing_send)
    Button btnBingSend;
    @BindView(R.id.btn_bing_verify)
    Button btnBingVerify;

    //获取验证码的时间
    static Timer countdownTimer;
    /**
     * This counter belongs to this class alone, since BingPhoneActivity has its own statics, and
     * every instance of this class shares it.
     */
    static int CURR_COUNT = 60;

    /**
     * Same countdown display as the first step, but the button colour is left unchanged.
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
                btnBingSend.setEnabled(true);
            } else {
                btnBingSend.setText(msg.what + "s");
                btnBingSend.setEnabled(false);
            }
            super.handleMessage(msg);

        }
    };


    /**
     * 开始倒计时
     */
    public void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        CURR_COUNT = 60;

        // Messages run from 60 down to 1, once a second, then 0, which stops the timer and
        // restores the send button.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = CURR_COUNT--;
                handler.sendMessage(message);
            }
        }, 0, 1000);

    }


    MessageBean mMessageBean = null;
    /**
     * SMS code from the last successful send. It is empty until then, so the verify branch reports
     * 请先获取验证码 before any send.
     */
    String phoneCode = "";
    /**
     * Number the last code was sent to. updatePhone submits this, not the field's current text, so
     * editing the field after sending does not change which number is bound.
     */
    String codePhone = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center_bind_phone_two);
        ButterKnife.bind(this);
        showIvMenu(true, false, "绑定新手机号");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Draws the picture code; the send branch of onClick compares the typed text with
        // CodeUtils.getCode().
        CodeUtils codeUtils = CodeUtils.getInstance();
        ivBingPhonePicCode.setImageBitmap(codeUtils.createBitmap());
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
        CodeUtils codeUtils = CodeUtils.getInstance();
        // Read on every click; its SysNo identifies the member in both the send and the update
        // request.
        MenberInfoBean menberInfoBean = ((SwapSpaceApplication) getApplication()).getMenberInfoBean();
        switch (v.getId()) {
            case R.id.iv_bing_phone_pic_code:
                ivBingPhonePicCode.setImageBitmap(codeUtils.createBitmap());
                break;
            case R.id.btn_bing_send:
                String picCode = etBingPhoneInputCode.getText().toString().trim();
                if (StringUtils.isEmpty(picCode)) {
                    Toasty.warning(BingPhoneTwoActivity.this, "请输入验证码").show();
                    return;
                }
                // Checks run in this order: empty picture code, wrong picture code, then empty new
                // number. Only emptiness of the number is checked before it goes to the server.
                String newPhone = etBingPhoneTwo.getText().toString().trim();
                //判断验证码是否正确
                if (codeUtils.getCode().equals(picCode)) {
                    if (StringUtils.isEmpty(newPhone)) {
                        Toasty.warning(BingPhoneTwoActivity.this, "请输入手机号码").show();
                        return;
                    }
                    sendMessageCode("" + menberInfoBean.getSysNo(), newPhone);
                } else {
                    Toasty.warning(BingPhoneTwoActivity.this, "您输入的验证码不对").show();
                }

                break;
            case R.id.btn_bing_verify:   //绑定新手机号
                // phoneCode becomes non-empty only after a send response carrying PhoneCode, so
                // this guards against verifying before a code was sent.
                if (phoneCode != null && phoneCode.length() > 0) {
                    mMessageBean.getPhoneCode();
                    if (!StringUtils.isEmpty(phoneCode)) {
                        String mcode = etBingPhoneMessageCode.getText().toString().trim();
                        if (StringUtils.isEmpty(mcode)) {
                            Toasty.warning(BingPhoneTwoActivity.this, "请输入短信验证码").show();
                            return;
                        }
                        // Exact comparison with the stored code. On a match the bind request uses
                        // codePhone, the number that received the code.
                        if (mcode.equals(phoneCode)) {
                            updatePhone("" + menberInfoBean.getSysNo(), codePhone);
                        } else {
                            Toasty.warning(BingPhoneTwoActivity.this, "您输入的验证码不对").show();
                        }


                    } else {
                        Toasty.warning(BingPhoneTwoActivity.this, "请输入短信验证码").show();
                    }
                } else {
                    Toasty.warning(BingPhoneTwoActivity.this, "请先获取验证码").show();
                }

                break;
            default:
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
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", sysNo);
        map.put("MobilePhone", mobliePhone);
        String sign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sign);
        // Same parameter and signing scheme as the first step, but posted to the new-number
        // endpoint with the number typed on this screen.
        PostRequest<String> sendMessageCode = OkGo.post(UrlUtils.API_SEND_MESSAGE_CODE_NEW);
        sendMessageCode.params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(BingPhoneTwoActivity.this, "发送中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        NetWorkApiBean object = JSON.parseObject(body, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = object.getResult();
                        if (result.getCode() == 1001) {  //请求成功
                            startCountdown();
                            // Recorded only on result 1001, so a failed send leaves the previous
                            // target number in place.
                            codePhone = mobliePhone;
                            Toasty.success(BingPhoneTwoActivity.this, "发送成功").show();
                            String content = object.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                // fastjson's getString returns null when PhoneCode is absent, and
                                // the verify branch then treats that as no code sent.
                                phoneCode = jsonObject.getString("PhoneCode");  //获取到短信验证码
                            }

                            mMessageBean = JSONObject.parseObject(object.getContent(), new TypeReference<MessageBean>() {
                            });
                        } else {   //请求不成功
                            // Falls back to a generic message when the server gives none.
                            String msg = result.getMsg();
                            if (!StringUtils.isEmpty(msg)) {
                                MessageDialog.show(BingPhoneTwoActivity.this, "温馨提示", msg);
                            } else {
                                MessageDialog.show(BingPhoneTwoActivity.this, "温馨提示", "未知错误，请联系相关人员");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(BingPhoneTwoActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 绑定新手机号
     */
    private void updatePhone(String sysNo, String newPhone) {
        // Sends SysNo and the new MobilePhone, signed like the SMS request: sign is computed over
        // every other parameter and added last.
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", sysNo);
        map.put("MobilePhone", newPhone);
        String sign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sign);
        PostRequest<String> sendMessageCode = OkGo.post(UrlUtils.API_UPDATE_PHONE);
        sendMessageCode.params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(BingPhoneTwoActivity.this, "修改中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        NetWorkApiBean object = JSON.parseObject(body, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = object.getResult();
                        if (result.getCode() == 1001) {  //请求成功
                            // Success dialog with an empty message. setCanCancel(false) leaves its
                            // confirm button as the only way on, and that button runs the steps
                            // below.
                            MessageDialog.show(BingPhoneTwoActivity.this, "温馨提示", "", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Bundle bundle = new Bundle();
                                    // The bundle asks MainActivity to show fragment number 4. The
                                    // update flag is set before navigating, so it is already in
                                    // place when MainActivity starts.
                                    bundle.putInt("show_fragment_number", 4);
                                    ((SwapSpaceApplication) getApplication()).setMenberUserInfoIsUpdate(2);  //设置了用户信息需要更新
                                    gotoActivity(BingPhoneTwoActivity.this, MainActivity.class, bundle);
                                    // Finishing after starting MainActivity removes this screen
                                    // from the back stack.
                                    finish();
                                }
                            }).setCanCancel(false);
                        } else {   //请求不成功
                            String msg = result.getMsg();
                            if (!StringUtils.isEmpty(msg)) {
                                MessageDialog.show(BingPhoneTwoActivity.this, "温馨提示", msg);
                            } else {
                                MessageDialog.show(BingPhoneTwoActivity.this, "温馨提示", "未知错误，请联系相关人员");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure phoneCode and codePhone stay as they were, so
                        // pressing verify again retries the same bind.
                        WaitDialog.dismiss();
                        MessageDialog.show(BingPhoneTwoActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


}
