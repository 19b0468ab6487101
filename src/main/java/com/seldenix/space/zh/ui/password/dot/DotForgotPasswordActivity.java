/*
 * First step of password recovery: the user types a phone number, asks the server to text a code
 * to it, then submits that code with the number. Both requests build a parameter map from the
 * shared base parameters plus their own fields and a sign entry, show a wait dialog when they
 * start, and close it on success or error. A sent code starts a 60-second countdown that keeps the
 * send button disabled. A confirmed code opens DotForgotPasswordTwoActivity with the phone number
 * and the go-to type this screen received.
 */
package com.seldenix.space.zh.ui.password.dot;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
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
import io.dcloud.H591BDE87.app.AppManager;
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

public class DotForgotPasswordActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so these are null before that call; this field holds
     * the phone number and etLoginPassword holds the SMS code.
     */
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_dot_login)
    Button btnDotLogin;
    @BindView(R.id.dot_send_msg_btn)
    Button dotSendMsgBtn;
    //倒计时完成
    public boolean isFinished;
    /**
     * Last number that passed the send checks; the check step reads the input field again instead
     * of this value.
     */
    public String phone;
    /**
     * Stays -1 when the caller passes no "dot_go_to_type" extra, and is forwarded unchanged to the
     * next screen.
     */
    int loginGoToType = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_forgot_password);
        showIvMenu(true, false, "忘记密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(DotForgotPasswordActivity.this, R.color.merchant_main_title);
        // Binding runs after setContentView so the views exist, and before the listeners below use
        // the bound buttons.
        ButterKnife.bind(DotForgotPasswordActivity.this);
        AppManager.getAppManager().addActivity(DotForgotPasswordActivity.this);
        //从别的页面跳转此处界面
        Bundle bundle = getIntent().getExtras();
        // getExtras can be null when the screen is opened without extras, so both checks are
        // needed before reading the int.
        if (bundle != null) {
            if (bundle.containsKey("dot_go_to_type")) {
                loginGoToType = bundle.getInt("dot_go_to_type", -1);
            }
        }
        //找回密码
        btnDotLogin.setOnClickListener(DotForgotPasswordActivity.this);
        //发送短信
        dotSendMsgBtn.setOnClickListener(DotForgotPasswordActivity.this);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * rightMenu, btnCancle and btnSave are overridden with no action on this screen.
     */
    @Override
    public void rightMenu() {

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
            // Checks run in order: empty, shorter than 11 characters, then CommonUtils format; for
            // example "1380013" (7 characters) stops at the length message and no request is sent.
            case R.id.dot_send_msg_btn:
                //发送短信
                phone = etLoginUsername.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(DotForgotPasswordActivity.this, "请输入手机号码!").show();
                    return;
                } else if (phone.length() < 11) {
                    Toasty.warning(DotForgotPasswordActivity.this, "手机号码长度不够").show();
                    return;
                } else if (!CommonUtils.validatePhoneNumber(phone)) {
                    Toasty.warning(DotForgotPasswordActivity.this, "请输入正确的手机号码").show();
                    return;
                }
                getSendCode(phone);
                break;
            case R.id.btn_dot_login:
                //找回密码
                if (StringUtils.isEmpty(etLoginUsername.getText().toString().trim())) {
                    Toasty.warning(DotForgotPasswordActivity.this, "手机号码不能为空").show();
                    return;
                }
                if (StringUtils.isEmpty(etLoginPassword.getText().toString().trim())) {
                    Toasty.warning(DotForgotPasswordActivity.this, "验证码不能为空").show();
                    return;
                }
                // Arguments go code first, then phone, matching checkPhoneMessage's parameter
                // order.
                checkPhoneMessage(etLoginPassword.getText().toString().trim(),etLoginUsername.getText().toString().trim());
                break;
        }
    }

    private void getSendCode(String mParam) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("tel", mParam);
        params.put("type", "2");
        // The sign is added last, after getSing has been given the map holding the base
        // parameters, tel and type.
        params.put("sign", SingUtils.getSing(params, this.getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_SendCode).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply has two levels: the outer result code 1001 means the call was
                        // handled, and the content string is a JSON object whose own "code" of 1
                        // means the SMS was sent.
                        NetWorkApiBean vb = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean rb = vb.getResult();
                        int code = rb.getCode();
                        // Dismissed before branching so the dialog closes on both the success and
                        // the failure path.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            JSONObject object = JSONObject.parseObject(vb.getContent());
                            String data = object.getString("code");
                            int id = Integer.parseInt(data);
                            if (id == 1) {
                                //提示成功
                                //设置验证按钮为不可用状态并将其置灰
                                isFinished = true;
                                if (isFinished) {
                                    isFinished = false;
                                    // Runs for 60000 ms with a tick every 1000 ms, keeping the
                                    // button disabled until onFinish.
                                    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Integer division shows whole seconds left; for
                                            // example 45500 ms displays "45".
                                            dotSendMsgBtn.setText(millisUntilFinished / 1000 + "");
                                            dotSendMsgBtn.setEnabled(false);
                                        }

                                        @Override
                                        public void onFinish() {
                                            // Restores the button label and re-enables it so
                                            // another code can be requested.
                                            dotSendMsgBtn.setText("获取密码");
                                            isFinished = true;
                                            dotSendMsgBtn.setEnabled(true);
                                        }
                                    };
                                    timer.start();
                                }
                                Toasty.success(DotForgotPasswordActivity.this, "验证码发送成功").show();
                            } else {
                                Toasty.error(DotForgotPasswordActivity.this, "验证码发送失败").show();
                            }
                        } else {
                            // Concatenating with "" shows the text "null" if the server sent no
                            // message.
                            String error = rb.getMsg();
                            MessageDialog.show(DotForgotPasswordActivity.this, "发验证码提示", error + "");
                        }
                    }

                    // On a network error the dialog is closed with no message to the user.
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
                        WaitDialog.show(DotForgotPasswordActivity.this, "短信发送中...");
                    }
                });
    }

    /**
     * Builds the same signed map as getSendCode but sends the code and phone with no type entry.
     */
    private void checkPhoneMessage(String mCode,String mPhone) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("code", mCode);
        params.put("tel", mPhone);
        params.put("sign", SingUtils.getSing(params, this.getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_VerifyCode).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean vb = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean rb = vb.getResult();
                        int code = rb.getCode();
                        WaitDialog.dismiss();
                        // Same two-level reply as the send request: outer 1001, then inner "code"
                        // 1 means the code matched.
                        if (code == 1001) {
                            JSONObject object = JSONObject.parseObject(vb.getContent());
                            String data = object.getString("code");
                            int id = Integer.parseInt(data);
                            if (id == 1) {
                                 // Passes the go-to type and the phone number read at click time
                                 // on to the second step.
                                 Bundle bundle = new Bundle();
                                 bundle.putInt("dot_go_to_type", loginGoToType);
                                 bundle.putString("i_want_to_beans_phone",mPhone);
                                 gotoActivity(DotForgotPasswordActivity.this,DotForgotPasswordTwoActivity.class,bundle);
                            } else {
                                // On a mismatch, the inner "msg" from the content is shown as an
                                // error toast.
                                String data_message = object.getString("msg");
                                Toasty.error(DotForgotPasswordActivity.this, data_message).show();
                            }
                        } else {
                            String error = rb.getMsg();
                            MessageDialog.show(DotForgotPasswordActivity.this, "发验证码提示", error + "");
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
                        WaitDialog.show(DotForgotPasswordActivity.this, "短信验证中");
                    }
                });
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press on back closes the screen; the event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyLongPress(keyCode, event);
    }
}
