/*
 * Last step of a forgot-password flow: the user enters a new password twice, the input is checked
 * on the device, and the new password is posted with the phone number and SMS code that the
 * previous screen put in the intent. onCreate copies those extras into fields, and the confirm
 * button's handler later passes them to register. register sends a signed POST and shows a wait
 * dialog while it runs. On a 1001 result it reads a nested success flag, then either sends the
 * user to the proxy login screen or shows an error. Two check boxes switch each password field
 * between hidden and plain text.
 */
package io.dcloud.H591BDE87.ui.password.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.proxy.LoginProxyActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnCheckedChangeListener itself, so one onCheckedChanged method serves both visibility
 * check boxes and tells them apart by view id.
 */
public class ProxyFrogetPasswordForthActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_forget_pw)
    EditText etForgetPw;
    @BindView(R.id.et_forget_confirm_pw)
    EditText etForgetConfirmPw;
    @BindView(R.id.btn_forget_forth_confirm)
    Button btnForgetForthConfirm;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox cbLoginPwToggle;
    @BindView(R.id.cb_login_pw_toggle1)
    CheckBox cbLoginPwToggle1;

    /**
     * Both fields stay null unless the extras hold both keys. If only one key is present, neither
     * is read, and register then puts null values into the request map.
     */
    String phone = null;
    String messageCode = null;

    String TAG = this.getClass().getName();
    /**
     * Default device type sent as "dtype". It is replaced only when the extras contain a "dtype"
     * key, and then by whatever value is stored there, which can be null.
     */
    String dtype = "2";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the static title layout type is already in place when the
        // base activity's creation runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_forth);
        // Must follow setContentView: the @BindView fields resolve against the inflated layout and
        // stay null before this call, which would make the listener setup below fail.
        ButterKnife.bind(this);
        showIvMenu(true, false, "设置新密码");
        setIvLeftMenuIcon();
        setStateBarVisible();

        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            // The two-argument getString returns "" only when the stored value is null, because
            // containsKey has already confirmed that each key exists.
            if (bundleExtra.containsKey("i_want_to_beans_phone") && bundleExtra.containsKey("register_message_code")) {
                phone = bundleExtra.getString("i_want_to_beans_phone", "");
                messageCode = bundleExtra.getString("register_message_code", "");
            }
        }
        if (bundleExtra != null) {
            if (bundleExtra.containsKey("dtype")) {
                dtype = bundleExtra.getString("dtype");
            }
        }

        cbLoginPwToggle.setOnCheckedChangeListener(this);
        cbLoginPwToggle1.setOnCheckedChangeListener(this);
        btnForgetForthConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed, so surrounding spaces neither count toward the length
                // checks nor get sent. For example, " abc123 " becomes "abc123".
                String password = etForgetPw.getText().toString().trim();
                String confirmPassword = etForgetConfirmPw.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    Toasty.warning(ProxyFrogetPasswordForthActivity.this, "请输入密码").show();
                    return;
                }
                if (StringUtils.isEmpty(confirmPassword)) {
                    Toasty.warning(ProxyFrogetPasswordForthActivity.this, "请确认密码").show();
                    return;
                }
                // The checks run in order and stop at the first failure, so only one warning
                // appears. A five-character entry such as "abc12" stops here even if the
                // confirmation is also wrong.
                if (password.length() < 6) {
                    Toasty.warning(ProxyFrogetPasswordForthActivity.this, "密码为6 - 16位").show();
                    return;
                }
                if (confirmPassword.length() < 6) {
                    Toasty.warning(ProxyFrogetPasswordForthActivity.this, "密码为6 - 16位").show();
                    return;
                }
                // Reached only when both entries are non-empty and at least 6 characters long, so
                // this check catches only real mismatches.
                if (!password.equals(confirmPassword)) {
                    Toasty.warning(ProxyFrogetPasswordForthActivity.this, "两次输入的密码不一样").show();
                    return;
                }
                // Uses the fields filled in onCreate rather than fresh intent data, so an earlier
                // screen that left out an extra still reaches the server with null or default
                // values.
                register(phone, password, messageCode, dtype);
            }
        });

    }

    @Override
    public void backFinish() {
        finish();
    }

    private void register(String phoneStr,
                          String password,
                          String messageCodeStr,
                          String dtype) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        map.put("mobilePhone", phoneStr);
        map.put("pwd", password);
        map.put("code", messageCodeStr);
        map.put("dtype", dtype);

        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        ((PostRequest) OkGo.<String>post(UrlUtils.API_RESETORGPWDBYPHONE)
                .params(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as NetWorkApiBean, and its result code picks the
                        // branch. The wait dialog is dismissed before branching, so every path of
                        // onSuccess clears it.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode();
                        WaitDialog.dismiss();
                        if (code == 1001) {

                            // The content is a JSON string whose "Result" field is itself a JSON
                            // string, so it is parsed twice. "success" is compared as text, and a
                            // value other than "true" or "false" leads to no feedback at all.
                            JSONObject jsonContent = JSONObject.parseObject(netWorkApiBean.getContent());
                            String resultJsonStr = jsonContent.getString("Result");
                            JSONObject jsonResult = JSONObject.parseObject(resultJsonStr);
                            String success = jsonResult.getString("success");

                            if (success.equals("true")) {
                                // On confirm, opens LoginProxyActivity with search_type 1 and then
                                // finishes this screen, so Back does not return to the reset form.
                                SelectDialog.show(ProxyFrogetPasswordForthActivity.this, "\t\t", "\n重设密码成功，需要重新登陆", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Bundle bundle = new Bundle();
                                                bundle.putInt("search_type", 1);
                                                gotoActivity(ProxyFrogetPasswordForthActivity.this,
                                                        LoginProxyActivity.class,
                                                        bundle);
                                                finish();
                                            }
                                        }).setCanCancel(true);
                            } else if (success.equals("false")) {
                                Toasty.error(ProxyFrogetPasswordForthActivity.this, "操作失败，请重新尝试！").show();
                            }


                        } else {
                            // For any code other than 1001, the server message is shown in a
                            // dialog. The "" + msg concatenation turns a null message into the
                            // text "null" instead of throwing.
                            String msg = result.getMsg();
                            MessageDialog.show(ProxyFrogetPasswordForthActivity.this, "密码重置提示", "" + msg);
                        }
                    }

                    // A transport error only dismisses the wait dialog. The user sees no message,
                    // and the form stays filled in for another try.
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
                        WaitDialog.show(ProxyFrogetPasswordForthActivity.this, "重置中...");
                    }
                });

    }

    /**
     * Signed GET that verifies an SMS code under the "Register_VerifyCode" action. It uses
     * getParameterData rather than the getParameterData2 used by register, and again signs the map
     * only after every other entry is in place.
     */
    private void checkPhoneMessage(String message, String phone) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("Bcharge", "Register_VerifyCode");
        map.put("Code", message);
        map.put("phone", phone);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        ((GetRequest) OkGo.<String>get(UrlUtils.API_CHECK_MESSAGE_CODE)
                .params(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode();
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            // A 1001 result counts as success only if the content parses to a
                            // non-null LoginReturnInfoBean. Success then opens the proxy login
                            // screen with no bundle and leaves this activity running.
                            LoginReturnInfoBean loginReturnInfoBean = JSON.parseObject(netWorkApiBean.getContent(), new TypeReference<LoginReturnInfoBean>() {
                            });
                            if (loginReturnInfoBean != null) {
                                Toasty.success(ProxyFrogetPasswordForthActivity.this, "注册成功").show();
                                gotoActivity(ProxyFrogetPasswordForthActivity.this, LoginProxyActivity.class, null);
                            } else {
                                Toasty.error(ProxyFrogetPasswordForthActivity.this, "注册失败").show();
                            }
                        } else {
                            String msg = result.getMsg();
                            // Non-1001 results show the server message under a code-sending title,
                            // with null shown as "null".
                            MessageDialog.show(ProxyFrogetPasswordForthActivity.this, "发验证码", "" + msg);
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
                        WaitDialog.show(ProxyFrogetPasswordForthActivity.this, "注册中...");
                    }
                });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two ids are checked independently. Checked shows the text plainly; unchecked
        // restores the password variation combined with the text class, which hides the characters
        // again.
        if (buttonView.getId() == R.id.cb_login_pw_toggle) {
            if (isChecked) {
                etForgetPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etForgetPw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
        }
        if (buttonView.getId() == R.id.cb_login_pw_toggle1) {
            if (isChecked) {
                etForgetConfirmPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etForgetConfirmPw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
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
    public void intoMain() {
        // Opens MainActivity without finishing this screen, so it remains on the back stack.
        gotoActivity(ProxyFrogetPasswordForthActivity.this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }
}
