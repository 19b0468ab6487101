/*
 * The second step of a password reset: it takes a phone number and a navigation type from the
 * launching intent, checks the two entered passwords, and posts a signed reset request. On load
 * the phone and type are read into fields. A tap on the confirm button validates the input and
 * calls register, which sends the request and reads the reply. On success it opens
 * DotLoginActivity with the saved type and closes every activity registered with AppManager. The
 * isFinished flag, armed in onCreate and reset by a 60-second timer in onClick, is shared between
 * those two methods.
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
import io.dcloud.H591BDE87.ui.login.dot.DotLoginActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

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
     * Stays null when the intent has no "i_want_to_beans_phone" extra, and register then sends it
     * as is.
     */
    String phone = null;

    /**
     * Defaults to -1 when absent and is passed unchanged to the login screen after a successful
     * reset.
     */
    int loginGoToType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);//自定义标题样式
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_forgot_password_two);
        showIvMenu(true, false, "忘记密码");
        setIvLeftMenuIcon();//设置左箭头图标
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(this, R.color.merchant_main_title);
        ButterKnife.bind(this);

        // Registers this screen so that the finishAllActivity call after a successful reset also
        // closes it.
        AppManager.getAppManager().addActivity(this);

        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey("i_want_to_beans_phone")) {
            phone = b.getString("i_want_to_beans_phone", "");
        }

        if (b != null && b.containsKey("dot_go_to_type")) {
            loginGoToType = b.getInt("dot_go_to_type", -1);
        }
        // Arms the flag so that the first tap starts the timer in onClick.
        isFinished = true;

        dotSureBtn.setOnClickListener(this);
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
    public void onClick(View v) {
        // A new 60-second timer starts only while the flag is true; the timer's onFinish sets it
        // back after 60 s. The validation below runs whether or not a timer was started.
        if (isFinished) {
            isFinished = false;
            CountDownTimer timer = new CountDownTimer(60000, 1000) {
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

                // Both fields are trimmed before every check, so "  abc123 " counts as the
                // 6-character "abc123".
                String password = etFrPassword.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "请输入密码").show();
                    return;
                }

                String password_cn = etFrCnPassword.getText().toString().trim();
                if (StringUtils.isEmpty(password_cn)) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "请输入确认密码").show();
                    return;
                }

                // Allowed lengths are 6 to 16 inclusive after trimming, so 5 and 17 characters are
                // both rejected, and each field is checked on its own.
                if (etFrPassword.getText().toString().trim().length() < 6) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }
                if (etFrPassword.getText().toString().trim().length() > 16) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }

                if (etFrCnPassword.getText().toString().trim().length() < 6) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }
                if (etFrCnPassword.getText().toString().trim().length() > 16) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }
                // The match is tested after trimming, so entries that differ only in leading or
                // trailing spaces are treated as equal.
                if (!(etFrPassword.getText().toString().trim().equals(etFrCnPassword.getText().toString().trim()))) {
                    Toasty.warning(DotForgotPasswordTwoActivity.this, "两次密码输入不一致").show();
                    return;
                }

                // The trimmed first password is sent, and phone may still be null here.
                register(phone, etFrPassword.getText().toString().trim());
                break;
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    public boolean isFinished;

    /**
     * 修改密码
     */
    private void register(String phone, String password) {
        Map<String, String> map = new HashMap<>();
        // Common base parameters, built from the current timestamp, go in first so they are
        // covered by the signature.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("tel", phone);
        map.put("type", "2");
        map.put("pwd", password);
        // The signature is computed over the map after tel, type and pwd are added, then stored
        // under "sign". Any parameter added after this line would not be part of the signed data.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_CreateUser)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotForgotPasswordTwoActivity.this, "修改密码中...");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply has two levels: the outer result code 1001 means the call was
                        // accepted, and the "code" inside the content JSON then decides success. A
                        // non-numeric inner code makes Integer.parseInt throw
                        // NumberFormatException.
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = bean.getResult();
                        int code = resultBean.getCode();
                        // Dismissed before branching, so the wait dialog closes on every parsed
                        // outcome.
                        WaitDialog.dismiss();

                        if (code == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(bean.getContent());
                            int groupId = Integer.parseInt(jsonObject.getString("code"));

                            if (groupId == 1) {
                                Toasty.success(DotForgotPasswordTwoActivity.this, "修改密码成功").show();

                                Bundle b = new Bundle();
                                b.putInt("dot_go_to_type", loginGoToType);
                                // The login screen is started first and then finishAllActivity
                                // runs, so the user lands on login with the original navigation
                                // type.
                                gotoActivity(DotForgotPasswordTwoActivity.this, DotLoginActivity.class, b);
                                AppManager.getAppManager().finishAllActivity();
                            } else {
                                Toasty.error(DotForgotPasswordTwoActivity.this, "修改密码失败").show();
                            }
                        } else {
                            String info = resultBean.getMsg();
                            // The server message is shown as is, and a null message is displayed
                            // as the text "null" because of the string concatenation.
                            MessageDialog.show(DotForgotPasswordTwoActivity.this, "发验证码提示", info + "");
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        // A failed request closes the wait dialog too, so it never stays on
                        // screen.
                        WaitDialog.dismiss();
                        Toasty.error(DotForgotPasswordTwoActivity.this, "\n" + "网络连接超时！").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press of back finishes the screen, and the event is still passed to the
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
