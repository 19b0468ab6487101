/*
 * First registration screen of the dot flow: the user types a phone number, asks for an SMS code,
 * then submits the number and code for checking. The send button validates the number locally
 * before getSendCode, which on success starts a 60-second countdown that locks the button. The
 * next button checks only that both fields are filled before checkPhoneMessage. Both requests
 * build their map from getParameterData2, add their own fields and then the sign. A result code of
 * 1001 lets the content JSON decide, and a content code of 1 on the check opens
 * DotRegisterTwoActivity with the number.
 */
package io.dcloud.H591BDE87.ui.register.dot;

import android.os.Bundle;
import android.os.CountDownTimer;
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

public class DotRegisterActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_login_username)
    EditText etRegisterPhone;
    /**
     * Despite its name, this field holds the SMS verification code, as the empty-input warning on
     * submit shows.
     */
    @BindView(R.id.et_login_password)
    EditText etRegisterPassWord;
    @BindView(R.id.dot_code_btn_pwd)
    Button msgBtn;
    @BindView(R.id.btn_dot_login)
    Button nextBtn;
    /**
     * Overwritten with the trimmed input on each send tap, before validation runs; the submit path
     * reads the input box directly instead.
     */
    public String phone;
    /**
     * False while a countdown runs; set true just before one starts and again in its onFinish.
     */
    public boolean isFinished;
    /**
     * Stays -1 unless the intent carries the dot_go_to_type extra.
     */
    int loginGoToType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_resgister_first);
        ButterKnife.bind(this);
        showIvMenu(true, false, "注册");
        setIvLeftMenuIcon();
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
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dot_login:
                // Submit checks only for empty fields; the length and format checks run only on
                // the send button.
                if (StringUtils.isEmpty(etRegisterPhone.getText().toString().trim())) {
                    Toasty.warning(this, "手机号码不能为空").show();
                    break;
                }
                if (StringUtils.isEmpty(etRegisterPassWord.getText().toString().trim())) {
                    Toasty.warning(this, "验证码不能为空").show();
                    break;
                }
                // The number is read from the input at this moment, so it need not match the
                // number the code was sent to.
                checkPhoneMessage(etRegisterPassWord.getText().toString().trim(), etRegisterPhone.getText().toString().trim());
                break;
            case R.id.dot_code_btn_pwd:
                phone = etRegisterPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(this, "请输入手机号码!").show();
                    return;
                }
                // Example: a 7-character entry stops here, while 11 or more characters go on to
                // validatePhoneNumber.
                if (phone.length() < 11) {
                    Toasty.warning(this, "手机号码长度不够").show();
                    return;
                }
                if (!CommonUtils.validatePhoneNumber(phone)) {
                    Toasty.warning(this, "请输入正确的手机号码").show();
                    return;
                }
                getSendCode(phone);
                break;
        }
    }



    /**
     * 发送注册码
     */
    private void getSendCode(String phone) {
        Map<String, String> map = new HashMap<>();
        // Uses getParameterData2 rather than getParameterData; tel and type are added, then sign
        // is computed last over all of them.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("tel", phone);
        map.put("type", "1");
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_SendCode)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotRegisterActivity.this, "短信发送中...");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean model = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = model.getResult();
                        int code = result.getCode();
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(model.getContent());
                            String mCode = jsonObject.getString("code");
                            // Only a content code of 1 counts as sent; any other code shows the
                            // server's msg text in an error toast.
                            if (Integer.parseInt(mCode) == 1) {
                                // isFinished is set true directly before the test, so each
                                // successful send starts a new countdown.
                                isFinished = true;//点击开始计时
                                if (isFinished) {
                                    isFinished = false;
                                    // Counts 60000 ms in 1000 ms ticks, and the label shows whole
                                    // seconds left by integer division (59400 ms shows 59). The
                                    // button stays disabled until onFinish restores its text and
                                    // enables it.
                                    new CountDownTimer(60000, 1000) {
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
                                    }.start();
                                }
                                Toasty.success(DotRegisterActivity.this, "验证码发送成功").show();
                            } else {
                                Toasty.error(DotRegisterActivity.this, jsonObject.getString("msg")).show();
                            }
                        } else {
                            String msg = result.getMsg();
                            MessageDialog.show(DotRegisterActivity.this, "发验证码提示", msg + "");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the dialog is dismissed here, so the user sees no message and the
                        // button stays usable.
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 校验验证码
     */
    private void checkPhoneMessage(String msm, String phone) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // The code and number are sent as code and tel, with sign computed last over the full map.
        map.put("code", msm);
        map.put("tel", phone);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_VerifyCode).params(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotRegisterActivity.this, "短信验证中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean singModel = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultObj = singModel.getResult();
                int resultCode = resultObj.getCode();
                WaitDialog.dismiss();
                if (resultCode == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(singModel.getContent());
                    String flag = jsonObject.getString("code");
                    // A content code of 1 opens the second step with only the phone; the verified
                    // code is not passed on.
                    if (Integer.parseInt(flag) == 1) {
                        Bundle parm = new Bundle();
                        parm.putString("i_want_to_beans_phone", phone);
                        gotoActivity(DotRegisterActivity.this, DotRegisterTwoActivity.class, parm);
                    } else {
                        Toasty.error(DotRegisterActivity.this, jsonObject.getString("msg")).show();
                    }
                } else {
                    String str1 = resultObj.getMsg();
                    MessageDialog.show(DotRegisterActivity.this, "发验证码提示", str1 + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // As with sending, a network error only closes the wait dialog.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
