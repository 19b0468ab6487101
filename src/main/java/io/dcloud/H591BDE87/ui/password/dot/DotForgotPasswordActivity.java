/*
 * Runs the first step of a dot-account password reset: the user enters a phone number, requests an
 * SMS code, then submits that code for server verification. Clicks on the two buttons go through
 * onClick, which checks the fields before calling getSendCode or checkPhoneMessage. Both requests
 * build a signed parameter map and send a GET through OkGo, showing a wait dialog until a response
 * or error arrives. A successful verification opens DotForgotPasswordTwoActivity with the phone
 * number and the dot_go_to_type value that came in this screen's intent.
 */
package io.dcloud.H591BDE87.ui.password.dot;

import android.os.Bundle;
import android.os.CountDownTimer;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click listener for both buttons; the bound view fields are only usable after
 * ButterKnife.bind runs in onCreate.
 */
public class DotForgotPasswordActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_dot_login)
    Button btnDotLogin;
    @BindView(R.id.dot_send_msg_btn)
    Button dotSendMsgBtn;

    /**
     * Passed unchanged to the next step; stays -1 when the launching intent has no dot_go_to_type
     * extra.
     */
    int loginGoToType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title layout type is already set when the base
        // activity's onCreate runs.
        SkiActivity.setTitleLayoutType(2);//自定义标题样式
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_forgot_password);

        showIvMenu(true, false, "忘记密码");
        setIvLeftMenuIcon();//设置左箭头图标
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(this, R.color.merchant_main_title);
        // Binding must come before the setOnClickListener calls below, which would otherwise be
        // made on null fields.
        ButterKnife.bind(this);

        AppManager.getAppManager().addActivity(this);

        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey("dot_go_to_type")) {
            loginGoToType = b.getInt("dot_go_to_type", -1);
        }

        btnDotLogin.setOnClickListener(this);
        dotSendMsgBtn.setOnClickListener(this);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Set on every send-code click, even when the checks below then reject the value; the verify
     * path reads the text field again instead of using it.
     */
    public String phone;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Checks run in order: empty, shorter than 11 characters, then
            // CommonUtils.validatePhoneNumber. The first failure shows a warning toast and returns
            // without any request.
            case R.id.dot_send_msg_btn:
                phone = etLoginUsername.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(DotForgotPasswordActivity.this, "请输入手机号码!").show();
                    return;
                }

                // Only short input is rejected here; a 12-digit string passes this check and is
                // left to validatePhoneNumber.
                if (phone.length() < 11) {
                    Toasty.warning(DotForgotPasswordActivity.this, "手机号码长度不够").show();
                    return;
                }

                boolean isPhone = CommonUtils.validatePhoneNumber(phone);
                if (!isPhone) {
                    Toasty.warning(DotForgotPasswordActivity.this, "请输入正确的手机号码").show();
                    return;
                }

                getSendCode(phone);
                break;
            // On this path the second field holds the SMS code. Both fields must be non-empty
            // before verification is requested.
            case R.id.btn_dot_login:
                String username = etLoginUsername.getText().toString().trim();
                if (StringUtils.isEmpty(username)) {
                    Toasty.warning(DotForgotPasswordActivity.this, "手机号码不能为空").show();
                    return;
                }

                String password = etLoginPassword.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    Toasty.warning(DotForgotPasswordActivity.this, "验证码不能为空").show();
                    return;
                }

                // The code is passed first and the phone second. The fields are read and trimmed
                // again, which gives the same values as the locals above.
                checkPhoneMessage(etLoginPassword.getText().toString().trim(), etLoginUsername.getText().toString().trim());
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getSendCode(String tel) {
        Map<String, String> map = new HashMap<>();
        // Common parameters built from the current time string go in first, then the call-specific
        // fields.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("tel", tel);
        map.put("type", "2");
        // The sign is computed last, so getSing receives every other entry but not the sign
        // itself; a field added after this line would be missing from the map it saw.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_SendCode)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotForgotPasswordActivity.this, "短信发送中...");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = bean.getResult();
                        int code = resultBean.getCode();
                        // The dialog is dismissed before branching, so every parsed response
                        // clears it whatever the outcome.
                        WaitDialog.dismiss();

                        // Success needs two levels: the outer result code must be 1001, and the
                        // content string, parsed as JSON, must have a code field equal to 1.
                        if (code == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(bean.getContent());
                            int groupId = Integer.parseInt(jsonObject.getString("code"));

                            if (groupId == 1) {

                                isFinished = true;

                                if (isFinished) {
                                    isFinished = false;
                                    // Counts down 60 seconds in 1-second ticks, showing whole
                                    // seconds left on the button and keeping it disabled; for
                                    // example, 45,300 ms remaining shows 45. onFinish restores the
                                    // label and enables the button again.
                                    CountDownTimer timer = new CountDownTimer(60000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            dotSendMsgBtn.setText(millisUntilFinished / 1000 + "");
                                            dotSendMsgBtn.setEnabled(false);
                                        }

                                        @Override
                                        public void onFinish() {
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
                            // Any outer code other than 1001 shows the server's message in a modal
                            // dialog.
                            String info = resultBean.getMsg();
                            MessageDialog.show(DotForgotPasswordActivity.this, "发验证码提示", info + "");
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        // Only clears the wait dialog; no message is shown when the request fails.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Set true when a countdown ends or just before one starts; read only in getSendCode's success
     * path.
     */
    public boolean isFinished;

    /**
     * 验证验证码-操作
     */
    private void checkPhoneMessage(String code, String tel) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("code", code);
        map.put("tel", tel);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        // Uses the same signing pattern as getSendCode, with code and tel in place of type.
        OkGo.<String>get(UrlUtils.API_VerifyCode)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotForgotPasswordActivity.this, "短信验证中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = bean.getResult();
                        int code = resultBean.getCode();
                        WaitDialog.dismiss();

                        if (code == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(bean.getContent());
                            int groupId = Integer.parseInt(jsonObject.getString("code"));

                            // On success the phone number and the incoming go-to type are carried
                            // to the second step under the keys shown.
                            if (groupId == 1) {
                                Bundle b = new Bundle();
                                b.putInt("dot_go_to_type", loginGoToType);
                                b.putString("i_want_to_beans_phone", tel);
                                gotoActivity(DotForgotPasswordActivity.this, DotForgotPasswordTwoActivity.class, b);
                            } else {
                                // An inner failure shows the msg from the inner JSON, whereas
                                // getSendCode shows fixed text.
                                Toasty.error(DotForgotPasswordActivity.this, jsonObject.getString("msg")).show();
                            }
                        } else {
                            String info = resultBean.getMsg();
                            MessageDialog.show(DotForgotPasswordActivity.this, "发验证码提示", info + "");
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
                });

    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press of Back closes the screen at once, and the event is still passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void btnCancle() {

    }
}
