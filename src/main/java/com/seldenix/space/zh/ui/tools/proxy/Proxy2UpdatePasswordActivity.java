/*
 * Lets a proxy user change their password: on button press it reads the current, new and
 * confirmation fields, checks that the new password and its confirmation are filled in and match,
 * then posts the change to the server. The request carries the old password, the new password and
 * the mobile phone taken from the application's proxy user info, plus common parameters and a
 * signature. A wait dialog covers the request from start to response, and the reply is parsed into
 * a success or failure tip or a message dialog.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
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

/**
 * 代理：修改密码
 */
public class Proxy2UpdatePasswordActivity extends NormalActivity {

    @BindView(R.id.et_update_pw_current_pw)
    EditText etUpdatePwCurrentPw;
    @BindView(R.id.et_update_pw_new_pw)
    EditText etUpdatePwNewPw;
    @BindView(R.id.et_update_pw_confirm_new_pw)
    EditText etUpdatePwConfirmNewPw;
    @BindView(R.id.btn_update_pw_pw_confirm)
    Button btnUpdatePwPwConfirm;

    /**
     * Uses the runtime class name as the log tag, so a subclass would log under its own name.
     */
    String TAG = getClass().getName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the title layout type is already in place when the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_update_password2);
        // Binding must follow setContentView; until then the annotated view fields are null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "修改密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Registered after binding because the listener is attached to the bound confirm button.
        initListener();
    }

    private void initListener() {
        btnUpdatePwPwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means whitespace-only input counts as empty, and " abc " is sent as
                // "abc".
                String currentPw = etUpdatePwCurrentPw.getText().toString().trim();
                String newPwTxt = etUpdatePwNewPw.getText().toString().trim();
                String confirmNewPwTxt = etUpdatePwConfirmNewPw.getText().toString().trim();

                SwapSpaceApplication application = (SwapSpaceApplication) getApplication();

                String mobilePhone = application.getProxyUserInfoBean().getMobilePhone();

                if (StringUtils.isEmpty(newPwTxt)) {
                    Toasty.info(Proxy2UpdatePasswordActivity.this, "请输入新密码").show();
                    return;
                }

                if (StringUtils.isEmpty(confirmNewPwTxt)) {
                    Toasty.info(Proxy2UpdatePasswordActivity.this, "请确认新密码").show();
                    return;
                }

                // Compared after trimming and case-sensitively, so "Abc" and "abc " fail but "abc"
                // and " abc" pass.
                if (!newPwTxt.equals(confirmNewPwTxt)) {
                    Toasty.info(Proxy2UpdatePasswordActivity.this, "两次输入的密码不一样").show();
                    return;
                }


                application.getMenberInfoBean();

                updatePw(currentPw, newPwTxt, mobilePhone);

            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Back navigation just closes this screen without saving anything.
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Builds the signed parameter map and posts it; the callbacks below drive the dialogs.
     */
    private void updatePw(String oldPwdPwd, String pwd, String mobilePhone) {

        Map<String, String> map = new HashMap<>();
        // Common parameters are stamped with the current time from getSysTimeyymmddhhmmss before
        // the request fields are added.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("oldPwd", oldPwdPwd);
        map.put("Pwd", pwd);
        map.put("MobilePhone", mobilePhone);

        // The signature is computed over every entry already in the map, so it must be added last;
        // any parameter put after this line would not be covered by it.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>post(UrlUtils.API_ResetOrganUserPwd)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        WaitDialog.dismiss();
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = bean.getResult();
                        int code = result.getCode();
                        Log.e(TAG, "onSuccess:   代理修改密码返回 = " + response.body());
                        // Code 1001 only means the call was handled; the real outcome is the "Msg"
                        // field inside the JSON string in content.
                        if (code == 1001) {

                            String content = bean.getContent();

                            String Msg = JSONObject.parseObject(content).getString("Msg");

                            // Only the exact string "True" counts as success; "true" or any other
                            // value shows the failure tip.
                            if (Msg.equals("True")) {
                                TipDialog.show(Proxy2UpdatePasswordActivity.this, "修改成功", 0, 1);
                            } else {
                                TipDialog.show(Proxy2UpdatePasswordActivity.this, "修改失败", 0, 1);
                            }

                        } else {
                            // For any other code the server's message is shown; concatenating with
                            // "" turns a null message into the text "null".
                            MessageDialog.show(Proxy2UpdatePasswordActivity.this, "密码修改提示", result.getMsg() + "");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any transport error dismisses the wait dialog and reports a timeout,
                        // whatever the actual cause.
                        WaitDialog.dismiss();
                        MessageDialog.show(Proxy2UpdatePasswordActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and dismissed in onSuccess or onError.
                        WaitDialog.show(Proxy2UpdatePasswordActivity.this, "正在登录");

                    }
                });


    }


}
