/*
 * First step of the dot registration flow: the user enters a phone number, requests an SMS code,
 * then submits the code to have it verified. Both actions arrive through the shared onClick, which
 * validates the inputs and calls getSendCode or checkPhoneMessage. Each request merges common
 * parameters with its own fields, signs the map, and sends it with OkGo while a wait dialog is
 * shown. A successful send starts a 60-second countdown on the code button; a successful check
 * opens DotRegisterTwoActivity with the phone.
 */
package com.seldenix.space.zh.ui.register.dot;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DotRegisterActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.dot_code_btn_pwd)
    Button msgBtn;
    @BindView(R.id.btn_dot_login)
    Button nextBtn;
    @BindView(R.id.et_login_username)
    EditText etRegisterPhone;
    @BindView(R.id.et_login_password)
    EditText etRegisterPassWord;
    /**
     * Holds the number last accepted for sending a code; verification does not read it.
     */
    public String phone;
    /**
     * Taken from the dot_go_to_type extra; stays -1 when the extra is absent.
     */
    int loginGoToType = -1;

    /**
     * Set true when a countdown finishes and false while one is starting.
     */
    public boolean isFinished;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets the title layout type statically before super.onCreate runs; toolbar and status bar
        // colors are applied after the layout is set.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_resgister_first);
        ButterKnife.bind(this);
        showIvMenu(true, false, "注册");
        setIvLeftMenuIcon();

        //显示状态栏的控件
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(this, R.color.merchant_main_title);

        // Both buttons share this activity's onClick, which tells them apart by view id.
        nextBtn.setOnClickListener(this);
        msgBtn.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("dot_go_to_type")) {
                loginGoToType = bundle.getInt("dot_go_to_type", -1);
            }
        }
    }


    /**
     * Empty NormalActivity hooks; this screen has no right menu, cancel or save action.
     */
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
    public void btnSave() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dot_login:
                // The button bound to btn_dot_login submits for verification; both fields are
                // trimmed, so whitespace-only input counts as empty.
                if (StringUtils.isEmpty(etRegisterPhone.getText().toString().trim())) {
                    Toasty.warning(this, "手机号码不能为空").show();
                    return;
                }
                if (StringUtils.isEmpty(etRegisterPassWord.getText().toString().trim())) {
                    Toasty.warning(this, "验证码不能为空").show();
                    return;
                }
                // The field bound to et_login_password is passed as the SMS code. The phone is
                // re-read from its input here, so it can differ from the phone field if the number
                // was edited after the code was sent.
                checkPhoneMessage(etRegisterPassWord.getText().toString().trim(), etRegisterPhone.getText().toString().trim());
                break;
            case R.id.dot_code_btn_pwd:
                phone = etRegisterPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(this, "请输入手机号码!").show();
                    return;
                }

                // Rejects anything shorter than 11 characters before the format check, e.g. a
                // 10-digit "1380013800" stops here; longer input still goes on to
                // validatePhoneNumber.
                if (phone.length() < 11) {
                    Toasty.warning(this, "手机号码长度不够").show();
                    return;
                }

                if (!CommonUtils.validatePhoneNumber(phone)) {
                    Toasty.warning(this, "请输入正确的手机号码").show();
                    return;
                }
                // Reached only after all three checks pass.
                getSendCode(phone);
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void getSendCode(String phone) {
        // Uses getParameterData2 rather than the variant RegisterTwoActivity uses. tel and type
        // are added before signing so the signature covers them, and sign goes in last.
        Map<String, String> parameterData = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        Map<String, String> params = new HashMap<>();
        params.putAll(parameterData);
        params.put("tel", phone);
        params.put("type", "1");
        String sing = SingUtils.getSing(params, DotRegisterActivity.this.getApplicationContext());
        params.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_SendCode).
                params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        //总体数据
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(data, NetWorkApiBean.class);
                        //resultCode  resultMsg
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int resultCode = result.getCode();
                        WaitDialog.dismiss();
                        // Only result code 1001 reads content; other codes show the result message
                        // in a dialog.
                        if (resultCode == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            // The content's code arrives as a string and is parsed to int; a
                            // missing or non-numeric value makes parseInt throw
                            // NumberFormatException.
                            int code = Integer.parseInt(jsonObject.getString("code"));
                            if (code == 1) {
                                isFinished = true;
                                if(isFinished){
                                    isFinished = false;
                                    // Counts 60000 ms in 1000 ms steps. Each tick shows whole
                                    // seconds left, e.g. 59000 ms gives "59", and keeps the button
                                    // disabled so no new code can be requested until onFinish
                                    // restores the label and re-enables it.
                                    CountDownTimer downTimer = new CountDownTimer(1000 * 60, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            msgBtn.setText(millisUntilFinished / 1000 + "");
                                            msgBtn.setEnabled(false);
                                        }
                                        @Override
                                        public void onFinish() {
                                            msgBtn.setText("短信验证码");
                                            isFinished = true;
                                            msgBtn.setEnabled(true);
                                        }
                                    };
                                    downTimer.start();
                                }
                                Toasty.success(DotRegisterActivity.this, "验证码发送成功").show();
                            } else {
                                // When the content code is not 1, the server's msg from content is
                                // shown as the error text.
                                String message = jsonObject.getString("msg");
                                Toasty.error(DotRegisterActivity.this, message).show();
                            }
                        } else {
                            String msg = result.getMsg();
                            MessageDialog.show(DotRegisterActivity.this, "发验证码提示", "" + msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotRegisterActivity.this, "短信发送中...");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only closes the wait dialog; a network failure shows no message on this
                        // screen.
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 验证验证码
     */
    private void checkPhoneMessage(String messageCode, String phone) {
        // Same parameter set and signing order as getSendCode, with the typed code and phone.
        Map<String, String> parameterData = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        Map<String, String> params = new HashMap<>();
        params.putAll(parameterData);
        params.put("code", messageCode);
        params.put("tel", phone);
        String sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_VerifyCode).
                params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        //总体数据
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(data, NetWorkApiBean.class);
                        //resultCode  resultMsg
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int resultCode = result.getCode();
                        WaitDialog.dismiss();
                        if (resultCode == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            int code = Integer.parseInt(jsonObject.getString("code"));
                            // On content code 1 the next screen is opened and receives only the
                            // phone, under the same key RegisterTwoActivity uses; other codes show
                            // the server's msg.
                            if (code == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("i_want_to_beans_phone", phone);
                                gotoActivity(DotRegisterActivity.this, DotRegisterTwoActivity.class, bundle);
                            } else {
                                String message = jsonObject.getString("msg");
                                Toasty.error(DotRegisterActivity.this, message).show();
                            }
                        } else {
                            String msg = result.getMsg();
                            MessageDialog.show(DotRegisterActivity.this, "发验证码提示", "" + msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotRegisterActivity.this, "短信验证中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // As with sending, a failure only closes the dialog.
                        WaitDialog.dismiss();
                    }
                });

    }
}
