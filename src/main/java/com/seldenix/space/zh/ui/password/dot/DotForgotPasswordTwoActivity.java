/*
 * Second step of the dot forgot-password flow: it reads a phone number and a return type from the
 * launching intent, checks the two password fields, and posts the phone and new password with type
 * "2" to the create-user endpoint. The reply counts as a success only when the outer result code
 * is 1001 and the inner content code is 1. On success it opens DotLoginActivity with the same
 * return type and closes every activity registered with AppManager. onClick and a one-minute
 * CountDownTimer share isFinished, so a new timer starts only after the previous one has finished.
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
import com.seldenix.space.zh.ui.login.dot.DotLoginActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DotForgotPasswordTwoActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_dot_fr_psw)
    EditText etFrPassword;
    @BindView(R.id.et_dot_fr_confirm_psw)
    EditText etFrCnPassword;
    @BindView(R.id.btn_dot_sure)
    Button dotSureBtn;

    /**
     * Stays null when the intent lacks the phone key, and is then put into the request as the
     * "tel" value unchanged.
     */
    String phone = null;
    /**
     * Defaults to -1 and is only handed back to DotLoginActivity on success.
     */
    int loginGoToType = -1;
    //倒计时完成
    public boolean isFinished;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_forgot_password_two);
        showIvMenu(true, false, "忘记密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(DotForgotPasswordTwoActivity.this, R.color.merchant_main_title);
        // Binding must follow setContentView and come before the listener below, because
        // dotSureBtn and the EditTexts are null until bound.
        ButterKnife.bind(DotForgotPasswordTwoActivity.this);
        // Registering here lets finishAllActivity after a successful reset close this screen along
        // with the earlier steps.
        AppManager.getAppManager().addActivity(DotForgotPasswordTwoActivity.this);
        //从别的页面跳转此处界面
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("i_want_to_beans_phone")) {
                phone = bundle.getString("i_want_to_beans_phone", "");
            }
            if (bundle.containsKey("dot_go_to_type")) {
                loginGoToType = bundle.getInt("dot_go_to_type", -1);
            }
        }
        //第一次到此界面
        isFinished = true;
        dotSureBtn.setOnClickListener(DotForgotPasswordTwoActivity.this);
    }

    @Override
    public void onClick(View v) {
        if (isFinished) {
            isFinished = false;
            // Runs 60 seconds with empty ticks; its only effect is to set isFinished back to true,
            // and it starts before and whatever the outcome of validation.
            CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    isFinished = true;
                }
            };
            timer.start();
        }
        switch (v.getId()) {
            case R.id.btn_dot_sure:
                // Both fields are trimmed, so every check below measures the text without leading
                // or trailing spaces.
                String to_password = etFrPassword.getText().toString().trim();
                //密码不能为空
                if (StringUtils.isEmpty(to_password)) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "请输入密码").show();
                    return;
                }
                String to_confirm_password = etFrCnPassword.getText().toString().trim();
                //确认密码不能为空
                if (StringUtils.isEmpty(to_confirm_password)) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "请输入确认密码").show();
                    return;
                }
                //密码长度 事验证
                if (to_password.length() < 6) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }
                //密码长度 事验证
                if (to_password.length() > 16) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }
                //密码长度 事验证
                if (to_confirm_password.length() < 6) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }
                //密码长度 事验证
                if (to_confirm_password.length() > 16) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }
                //密码一致验证
                if (!to_password.equals(to_confirm_password)) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "两次密码输入不一致").show();
                    return;
                }
                // Reads the field again rather than reusing to_password; the trimmed value is the
                // same.
                register(phone,etFrPassword.getText().toString().trim());
                break;
        }
    }

    /**
     * Closes only this screen, unlike the success path, which finishes every registered activity.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * rightMenu, btnCancle and btnSave are left empty, so these base callbacks do nothing here.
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

    /**
     * Common parameters are built from the current timestamp, then tel, type and pwd are added,
     * and sign is computed over the whole map last; any parameter added after the sign line would
     * not be covered by it.
     */
    private void register(String mPhone, String mPassword) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("tel", mPhone);
        params.put("type", "2");
        params.put("pwd", mPassword);
        params.put("sign", SingUtils.getSing(params, this.getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_CreateUser).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body holds a result object and a content field that is itself a JSON
                        // string; that string's "code" must be numeric text for Integer.parseInt
                        // to succeed.
                        NetWorkApiBean vb = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean rb = vb.getResult();
                        int code = rb.getCode();
                        // Dismissing before branching closes the dialog opened in onStart on every
                        // success path.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            JSONObject object = JSONObject.parseObject(vb.getContent());
                            String data = object.getString("code");
                            int id = Integer.parseInt(data);
                            if (id == 1) {
                                Toasty.success(DotForgotPasswordTwoActivity.this, "修改密码成功").show();
                                Bundle bundle = new Bundle();
                                bundle.putInt("dot_go_to_type", loginGoToType);
                                gotoActivity(DotForgotPasswordTwoActivity.this, DotLoginActivity.class, bundle);
                                //销毁此页面哦
                                AppManager.getAppManager().finishAllActivity();
                            } else {
                                Toasty.error(DotForgotPasswordTwoActivity.this, "修改密码失败").show();
                            }
                        } else {
                            String error = rb.getMsg();
                            // For any outer code other than 1001 the server message is shown;
                            // appending "" makes a null message display as "null".
                            MessageDialog.show(DotForgotPasswordTwoActivity.this, "发验证码提示", error + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Every transport failure gets the same timeout message, whatever the
                        // actual error was.
                        WaitDialog.dismiss();
                        Toasty.error(DotForgotPasswordTwoActivity.this, "网络连接超时！").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed by both onSuccess and onError.
                        WaitDialog.show(DotForgotPasswordTwoActivity.this, "修改密码中...");
                    }
                });
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press on back finishes the screen and still passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyLongPress(keyCode, event);
    }
}
