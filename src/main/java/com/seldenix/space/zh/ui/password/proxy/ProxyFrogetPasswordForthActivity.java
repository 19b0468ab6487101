/*
 * Final step of a password reset: it takes a phone number and SMS code passed in through the
 * launching Intent, lets the user type and confirm a new password, and posts them to the reset
 * endpoint. The confirm button's click handler validates both fields locally and calls register
 * only when every check passes. register's callback shows a wait dialog when the request starts,
 * dismisses it on success or error, and on a confirmed reset sends the user to LoginProxyActivity.
 * Both checkboxes share one listener that switches masking on the matching field.
 */
package com.seldenix.space.zh.ui.password.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.login.proxy.LoginProxyActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is its own checkbox listener, so onCreate can wire both visibility toggles with
 * this.
 */
public class ProxyFrogetPasswordForthActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_forget_pw)
    EditText etForgetPw;
    @BindView(R.id.et_forget_confirm_pw)
    EditText etForgetConfirmPw;
    @BindView(R.id.btn_forget_forth_confirm)
    Button btnForgetForthConfirm;
    @BindView(R.id.cb_login_pw_toggle1)
    CheckBox cbLoginPwToggle1;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox cbLoginPwToggle;
    /**
     * Filled only when the extras hold both keys; otherwise phone and messageCode stay null and
     * reach register unchanged.
     */
    String phone = null;
    String messageCode = null;

    /**
     * Used as the log tag for the raw reset response in register.
     */
    String TAG = getClass().getName();
    /**
     * Default sent as the dtype parameter; a dtype extra replaces it.
     */
    String dtype = "2";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_forth);
        // Binding has to follow setContentView because ButterKnife resolves the @BindView ids
        // against the inflated layout; the listener calls below would otherwise hit null fields.
        ButterKnife.bind(this);
        showIvMenu(true, false, "设置新密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Both keys must be present together; the empty-string default only applies when a key
            // is stored with a null value.
            if (bundle.containsKey("i_want_to_beans_phone") && bundle.containsKey("register_message_code")) {
                phone = bundle.getString("i_want_to_beans_phone", "");
                messageCode = bundle.getString("register_message_code", "");
            }
        }
        // Read independently of the phone and code keys, so a dtype extra applies even when they
        // are absent.
        if (null != bundle) {
            if (bundle.containsKey("dtype")) {
                dtype = bundle.getString("dtype");
            }
        }

        // One listener serves both checkboxes; onCheckedChanged tells them apart by view id.
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        cbLoginPwToggle1.setOnCheckedChangeListener(this);
        btnForgetForthConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means surrounding spaces neither count toward the length check nor get
                // sent as part of the password.
                String psw = etForgetPw.getText().toString().trim();
                String psw2 = etForgetConfirmPw.getText().toString().trim();
                if (StringUtils.isEmpty(psw)) {
                    Toasty.warning(ProxyFrogetPasswordForthActivity.this, "请输入密码").show();
                    return;
                }
                if (StringUtils.isEmpty(psw2)) {
                    Toasty.warning(ProxyFrogetPasswordForthActivity.this, "请确认密码").show();
                    return;
                }
                // A five-character entry such as abc12 stops here with the length warning; six
                // characters pass.
                if (psw.length() < 6) {
                    Toasty.warning(ProxyFrogetPasswordForthActivity.this, "密码为6 - 16位").show();
                    return;
                }
                if (psw2.length() < 6) {
                    Toasty.warning(ProxyFrogetPasswordForthActivity.this, "密码为6 - 16位").show();
                    return;
                }
                // Checks run in order (empty, then length, then match), and each failure toasts
                // and returns, so only the first problem is reported.
                if (!(psw.equals(psw2))) {
                    Toasty.warning(ProxyFrogetPasswordForthActivity.this, "两次输入的密码不一样").show();
                    return;
                }
                // Phone and code come from the Intent fields, not from anything typed on this
                // screen.
                register(phone, psw, messageCode, dtype);
            }
        });
    }

    @Override
    public void backFinish() {
        // Back simply closes this screen with no confirmation.
        finish();
    }

    /**
     * No-op: this screen does nothing for the right-menu, cancel or save callbacks.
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
     * Builds the form map, signs it and posts it. sign is added last so SingUtils computes it over
     * the map as it stands; a field added after it would be left out of the signed set.
     */
    private void register(final String phone, String password, String messageCode, String dtype) {
        Map mParams = new HashMap<>();
        // Shared base parameters derived from the current timestamp go in first, before the
        // reset-specific fields.
        mParams.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mParams.put("mobilePhone", phone);
        mParams.put("pwd", password);
        mParams.put("code", messageCode);
        mParams.put("dtype", dtype);
        mParams.put("sign", SingUtils.getSing(mParams, getApplicationContext()));
        ((PostRequest) OkGo.<String>post(UrlUtils.API_RESETORGPWDBYPHONE)//请求方式和请求url
                .params(mParams))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 服务员重置密码4： " + response.body().toString());
                        // The reply is nested: the outer bean holds a result code, and on 1001 its
                        // content is a JSON string whose Result field is itself a JSON string with
                        // a success field. For example, content
                        // {"Result":"{\"success\":\"true\"}"} leads to the confirmation dialog.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode();
                        // Dismissed before branching, so every onSuccess outcome clears the
                        // spinner shown in onStart.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject object = JSONObject.parseObject(content);
                            String result1 = object.getString("Result");
                            JSONObject object1 = JSONObject.parseObject(result1);
                            String success = object1.getString("success");
                            // Only the exact strings true and false are handled; any other success
                            // value shows nothing.
                            if (success.equals("true")) {
                                // Confirming opens login with search_type 1 and finishes this
                                // screen, so Back from login does not return to the reset form.
                                SelectDialog.show(ProxyFrogetPasswordForthActivity.this, "\t\t", "\n重设密码成功，需要重新登陆", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("search_type", 1);
                                        gotoActivity(ProxyFrogetPasswordForthActivity.this, LoginProxyActivity.class, bundle);
                                        finish();
                                    }
                                }).setCanCancel(true);
                            } else if (success.equals("false")) {
                                Toasty.error(ProxyFrogetPasswordForthActivity.this, "操作失败，请重新尝试！").show();
                            }
                        } else {
                            String message = result.getMsg();
                            // Prefixing "" turns a null server message into the text null rather
                            // than passing null to the dialog.
                            MessageDialog.show(ProxyFrogetPasswordForthActivity.this, "密码重置提示", "" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors only clear the wait dialog; the user sees no message.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown before the request goes out and dismissed in onSuccess or onError.
                        WaitDialog.show(ProxyFrogetPasswordForthActivity.this, "重置中...");
                    }
                });
    }


    /**
     * Sends a GET to the message-code endpoint with a fixed Bcharge value. On code 1001 it parses
     * content into a LoginReturnInfoBean, and a non-null bean yields a success toast and the login
     * screen.
     */
    private void checkPhoneMessage(String phone, String messageCode) {
        Map mParams = new HashMap<>();
        // Uses getParameterData, not the getParameterData2 variant that register uses.
        mParams.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mParams.put("Bcharge", "Register_VerifyCode");
        mParams.put("Code", phone);
        mParams.put("phone", messageCode);
        mParams.put("sign", SingUtils.getSing(mParams, getApplicationContext()));
        ((GetRequest) OkGo.<String>get(UrlUtils.API_CHECK_MESSAGE_CODE)//请求方式和请求url
                .params(mParams))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode();
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String code1 = netWorkApiBean.getContent();
                            LoginReturnInfoBean userInfoReturnBean = JSON.parseObject(code1, new TypeReference<LoginReturnInfoBean>() {
                            });
                            if (null != userInfoReturnBean) {
                                Toasty.success(ProxyFrogetPasswordForthActivity.this, "注册成功").show();
                                // Unlike register, this opens LoginProxyActivity with no extras
                                // and leaves this screen open.
                                gotoActivity(ProxyFrogetPasswordForthActivity.this, LoginProxyActivity.class, null);
                            } else {
                                Toasty.error(ProxyFrogetPasswordForthActivity.this, "注册失败").show();
                            }
                        } else {
                            String message = result.getMsg();
                            MessageDialog.show(ProxyFrogetPasswordForthActivity.this, "发验证码", "" + message);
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

    /**
     * Checked shows plain text; unchecked restores TYPE_CLASS_TEXT with the password variation,
     * which masks the characters again. cb_login_pw_toggle controls the new-password field and
     * cb_login_pw_toggle1 the confirmation field.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_login_pw_toggle) {
            if (isChecked) {
                etForgetPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etForgetPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
        if (buttonView.getId() == R.id.cb_login_pw_toggle1) {
            if (isChecked) {
                etForgetConfirmPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etForgetConfirmPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }
}
