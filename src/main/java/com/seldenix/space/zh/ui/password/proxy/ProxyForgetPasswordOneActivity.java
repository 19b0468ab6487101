/*
 * First step of proxy password recovery. The user enters a phone number, the confirm handler
 * checks it locally, and phoneIsExit asks the server whether any customer has that number. The
 * request is signed and sent with OkGo, and its callbacks show and dismiss a wait dialog around
 * the call. When the server answers code 1001 with a non-empty customer list, the screen waits 800
 * ms, opens ProxyChooseVerificationMethodActivity with the phone and dtype, and closes itself. The
 * dtype extra received at launch is only carried along to the next screen.
 */
package com.seldenix.space.zh.ui.password.proxy;

import android.os.Bundle;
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

public class ProxyForgetPasswordOneActivity extends NormalActivity {
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.btn_register_confirm)
    Button btnRegisterConfirm;
    /**
     * Keeps its empty default when the launching intent has no dtype extra.
     */
    String   dtype = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_one);
        ButterKnife.bind(this);
        showIvMenu(true, false, "找回登录密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null && mBundle.containsKey("dtype")) {
            dtype = mBundle.getString("dtype");
        }
        btnRegisterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so surrounding spaces neither count toward the length nor reach
                // the server.
                String input = etRegisterPhone.getText().toString().trim();
                if (StringUtils.isEmpty(input)) {
                    Toasty.warning(ProxyForgetPasswordOneActivity.this, "请输入手机号码!").show();
                    return;
                }
                // Checked before the format rule so short input gets its own message. For example,
                // "1380013" (7 chars) stops here, while 12 or more characters pass on to
                // validatePhoneNumber.
                if (input.length() < 11) {
                    Toasty.warning(ProxyForgetPasswordOneActivity.this,"手机号码长度不够").show();
                    return;
                }
                if (!CommonUtils.validatePhoneNumber(input)) {
                    Toasty.warning(ProxyForgetPasswordOneActivity.this, "请输入正确的手机号码").show();
                    return;
                }
                phoneIsExit(input);
            }
        });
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

    private void phoneIsExit(String phone) {
        Map params = new HashMap<>();
        // Shared request fields stamped with the current time come first, then the page name and
        // the phone as InputKey.
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("htmlName", "找回密码验证手机号");
        params.put("InputKey", phone);
        // The signature covers only what is in the map at this moment, so it has to be added last.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_FORGET_PW_ONE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();
                        int code = mResultBean.getCode();
                        // Dismissed for every parsed response, whatever the code.
                        WaitDialog.dismiss();
                        if (code == 1001) {

                            String CustomerInformationList = JSONObject.parseObject(mNetWorkApiBean.getContent()).getString("CustomerInformationList");
                            // Only the literal string "[]" counts as not found. A missing key
                            // gives null and falls through to the navigation branch.
                            if (!StringUtils.isEmpty(CustomerInformationList) && CustomerInformationList.equals("[]")){
                                MessageDialog.show(ProxyForgetPasswordOneActivity.this, "忘记密码提示","未找到该手机号码");
                            }else {
                                // After the delay, the phone is read again from the field rather
                                // than taken from the validated argument.
                                new android.os.Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("dtype",dtype);
                                        bundle.putString("i_want_to_beans_phone", etRegisterPhone.getText().toString().trim());
                                        gotoActivity(ProxyForgetPasswordOneActivity.this, ProxyChooseVerificationMethodActivity.class, bundle);
                                        // Closing this screen takes it off the back stack, so
                                        // pressing back on the next step does not return here.
                                        finish();
                                    }
                                }, 800);
                            }

                        } else {
                            String msg = mResultBean.getMsg();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only removes the wait dialog; no message is shown.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts; both onSuccess and onError dismiss it.
                        WaitDialog.show(ProxyForgetPasswordOneActivity.this, "手机验证中...");
                    }
                });
    }
}
