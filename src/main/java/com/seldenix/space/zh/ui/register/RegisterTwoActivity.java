/*
 * Second registration step: shows the phone number handed over by the previous screen, requests an
 * SMS code for it and checks the code the user types. onCreate reads the phone from the intent
 * extras, wires both buttons and immediately requests a code, so one SMS is sent each time the
 * screen opens with a phone. Both requests follow the same pattern: common parameters plus request
 * fields are signed and sent with OkGo, and a wait dialog is shown on start and dismissed on
 * success or error. A confirmed code moves the user to RegisterThreeActivity, carrying the phone
 * and the code.
 */
package com.seldenix.space.zh.ui.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RegisterTwoActivity extends NormalActivity {

    @BindView(R.id.tv_register_two_phone)
    TextView tvRegisterTwoPhone;
    @BindView(R.id.et_register_two_code)
    EditText etRegisterTwoCode;
    @BindView(R.id.btn_register_two_confirm)
    Button btnRegisterTwoConfirm;
    @BindView(R.id.btn_register_two_code_send)
    TextView btnRegisterTwoCodeSend;
    /**
     * Stays null when the extras lack the phone key; the sends and the check all use this value,
     * not the text view.
     */
    String phone = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two);
        // Must follow setContentView: the binding looks the views up in the inflated layout and
        // throws if a required one is missing.
        ButterKnife.bind(this);
        showIvMenu(true, false, "注册2/3");
        setIvLeftMenuIcon();
        setStateBarVisible();
        AppManager.getAppManager().addActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("i_want_to_beans_phone")) {
                // containsKey has already passed, so the empty default applies only when the
                // stored value is null; either way phone ends up empty and the send below is
                // skipped with a warning.
                phone = bundle.getString("i_want_to_beans_phone", "");
                tvRegisterTwoPhone.setText(phone);
            }
        }
        btnRegisterTwoConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a code of only spaces counts as empty and no request is sent.
                String code = etRegisterTwoCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    Toasty.warning(RegisterTwoActivity.this, "请输入短信验证码").show();
                    return;
                }
                checkPhoneMessage(code, phone);
            }
        });
        // Resends a code to the stored phone; no wait is enforced between taps, so each tap makes
        // a new request.
        btnRegisterTwoCodeSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(phone)) {
                    sendPhoneMessage(phone);
                } else {
                    Toasty.warning(RegisterTwoActivity.this, "电话号码为空").show();
                }
            }
        });

        // Sends the first code automatically; the send button only resends.
        if (!StringUtils.isEmpty(phone)) {
            sendPhoneMessage(phone);
        } else {
            Toasty.warning(RegisterTwoActivity.this, "电话号码为空").show();
        }
    }

    /**
     * Empty hooks required by NormalActivity; this screen has no right menu, cancel or save
     * action.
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

    /**
     * 发送短信验证码
     */
    private void sendPhoneMessage(String phone) {
        // Common parameters come first and the phone is added before signing, since the signature
        // is computed over the whole map; sign itself is added last so it is not part of its own
        // input.
        Map<String, String> parameterData = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        Map<String, String> params = new HashMap<>();
        params.putAll(parameterData);
        params.put("MobilePhone", phone);
        String sing = SingUtils.getSing(params, RegisterTwoActivity.this.getApplicationContext());
        params.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_SEND_MESSAGE_CODE).
                params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        //总体数据
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(data, NetWorkApiBean.class);
                        //resultCode  resultMsg
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        // Only result code 1001 leads to reading content; any other code shows the
                        // server's message in a dialog.
                        int resultCode = result.getCode();
                        // Dismissed before branching so every success path closes the wait dialog
                        // opened in onStart.
                        WaitDialog.dismiss();
                        if (resultCode == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String success = jsonObject.getString("success");
                            // The content's success field must be the exact string "true"; a
                            // missing or other value shows the failure toast.
                            if (!StringUtils.isEmpty(success) && success.equals("true")) {
                                Toasty.success(RegisterTwoActivity.this, "验证码发送成功").show();
                            } else {
                                Toasty.error(RegisterTwoActivity.this, "验证码发送失败").show();
                            }
                        } else {
                            String msg = result.getMsg();
                            MessageDialog.show(RegisterTwoActivity.this, "发验证码提示", "" + msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown here and closed in onSuccess or onError, so each request has one
                        // wait dialog.
                        WaitDialog.show(RegisterTwoActivity.this, "短信发送中...");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures never reach onSuccess, so the dialog must also
                        // be closed here.
                        WaitDialog.dismiss();
                        MessageDialog.show(RegisterTwoActivity.this, "网路提示", "网路不佳");
                    }
                });
    }

    /**
     * 验证验证码
     */
    private void checkPhoneMessage(String messageCode, String phone) {
        // Same signing order as sendPhoneMessage, with an action name, the typed code and the
        // phone; the phone key here differs from the MobilePhone key used when sending.
        Map<String, String> parameterData = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        Map<String, String> params = new HashMap<>();
        params.putAll(parameterData);
        params.put("Bcharge", "Register_VerifyCode");
        params.put("Code", messageCode);
        params.put("phone", phone);
        String sign = SingUtils.getSing(params, RegisterTwoActivity.this.getApplicationContext());
        params.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_CHECK_MESSAGE_CODE).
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
                            String resultIsOk = jsonObject.getString("Result");
                            // Only a content Result of exactly "true" counts as verified; anything
                            // else shows the error toast.
                            if (!StringUtils.isEmpty(resultIsOk) && resultIsOk.equals("true")) {
                                // The next screen receives the phone under the same key this
                                // screen read it from, plus the verified code.
                                Bundle bundle = new Bundle();
                                bundle.putString("i_want_to_beans_phone", phone);
                                bundle.putString("register_message_code", messageCode);
                                gotoActivity(RegisterTwoActivity.this, RegisterThreeActivity.class, bundle);
                            } else {
                                Toasty.error(RegisterTwoActivity.this, "验证码错误，请重新输入").show();
                            }
                        } else {
                            String msg = result.getMsg();
                            MessageDialog.show(RegisterTwoActivity.this, "发验证码提示", "" + msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RegisterTwoActivity.this, "短信验证中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(RegisterTwoActivity.this, "网路提示", "网路不佳");
                    }
                });

    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 调用退出
            AppManager.getAppManager().finishActivity();
        }
        return super.onKeyLongPress(keyCode, event);
    }

}
