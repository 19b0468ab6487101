/*
 * Lets a proxy user change their password. A click on the confirm button reads the three password
 * fields and checks that the new and confirmation values are non-empty and equal. It then calls
 * updatePw with the old and new passwords and the mobile phone of the proxy user held by the
 * application. updatePw merges common parameters, adds a signature and posts everything to the
 * reset endpoint. The reply is parsed into a NetWorkApiBean and shown as a tip or a message
 * dialog.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.os.Bundle;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class Proxy2UpdatePasswordActivity extends NormalActivity {

    /**
     * Used as the log tag when the raw server reply is logged in onSuccess.
     */
    String TAG=getClass().getName();
    @BindView(R.id.et_update_pw_current_pw)
    EditText etUpdatePwCurrentPw;
    @BindView(R.id.et_update_pw_new_pw)
    EditText etUpdatePwNewPw;
    @BindView(R.id.et_update_pw_confirm_new_pw)
    EditText etUpdatePwConfirmNewPw;
    @BindView(R.id.btn_update_pw_pw_confirm)
    Button btnUpdatePwPwConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This static title-layout setting is applied before super.onCreate, so it is already in
        // place while the base activity's creation runs.
        SkiActivity.setTitleLayoutType(2);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_proxy_update_password2);
        // Binding has to follow setContentView because the annotated views are looked up in that
        // layout, and initListener below relies on btnUpdatePwPwConfirm being bound.
        ButterKnife.bind(this);
        showIvMenu(true, false, "修改密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initListener();
    }

    @Override
    public void intoMain() {

        gotoActivity(Proxy2UpdatePasswordActivity.this, MainActivity.class);

    }

    private void initListener() {
        btnUpdatePwPwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each value is trimmed, so input made only of spaces counts as empty in the
                // StringUtils.isEmpty checks.
                String current = etUpdatePwCurrentPw.getText().toString().trim();
                String newPw = etUpdatePwNewPw.getText().toString().trim();
                String confirmPw = etUpdatePwConfirmNewPw.getText().toString().trim();
                SwapSpaceApplication applition = ((SwapSpaceApplication) getApplication());
                // The phone number sent with the request comes from the proxy user stored on the
                // application, not from the form.
                ProxyUserInfoBean userInfo = applition.getProxyUserInfoBean();
                String MobilePhone = userInfo.getMobilePhone();


                // The checks stop at the first failure: empty new password, then empty
                // confirmation, then mismatch. For example, "abc" and "abd" show the mismatch
                // toast and send nothing. The current password is passed on without a check here.
                if (StringUtils.isEmpty(newPw)) {

                    Toasty.info(Proxy2UpdatePasswordActivity.this, "请输入新密码").show();
                } else if (StringUtils.isEmpty(confirmPw)) {
                    Toasty.info(Proxy2UpdatePasswordActivity.this, "请确认新密码").show();
                } else if (!newPw.equals(confirmPw)) {
                    Toasty.info(Proxy2UpdatePasswordActivity.this, "两次输入的密码不一样").show();
                } else {
                    applition.getMenberInfoBean();
                    updatePw(current, newPw, MobilePhone);
                }
            }
        });
    }

    @Override
    public void backFinish() {
        // Going back only closes this screen, whereas intoMain opens MainActivity instead.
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


    private void updatePw(String currentPw, String newPw, String MobilePhone) {
        Map<String, String> token = new HashMap<>();
        // Shared request parameters are built from the current system time string, then the
        // form-specific fields are added to the same map.
        token.putAll(CommanParameter.getParameterData(
                getSysTimeyymmddhhmmss())
        );
        token.put("oldPwd", currentPw);
        token.put("Pwd", newPw);
        token.put("MobilePhone", MobilePhone);

        // The signature is computed only after every field is in the map and is then stored under
        // "sign". Any parameter added after this point would be outside the signed data.
        String sing = SingUtils.getSing(token, getApplicationContext());
        token.put("sign", sing);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_ResetOrganUserPwd)
                .params(token);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens when the request starts and is dismissed in both onSuccess
                // and onError.
                WaitDialog.show(Proxy2UpdatePasswordActivity.this, "正在登录");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {

                WaitDialog.dismiss();
                NetWorkApiBean mBaseBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                int code = mBaseBean.getResult().getCode();
                Log.e(TAG, "onSuccess:   代理修改密码返回 = " + response.body());
                // Only result code 1001 reads Content. Its Msg value is compared case-sensitively
                // with "True" to choose between the two tips.
                if (code == 1001) {
                    JSONObject obj = JSONObject.parseObject(mBaseBean.getContent());
                    String result = obj.getString("Msg");
                    if (result.equals("True")) {
                        TipDialog.show(Proxy2UpdatePasswordActivity.this, "修改成功", 800, 1);
                    } else {
                        TipDialog.show(Proxy2UpdatePasswordActivity.this, "修改失败", 800, 1);
                    }
                } else {
                    // For any other code the server's result message is shown, and the string
                    // concatenation turns a null message into the text "null".
                    MessageDialog.show(Proxy2UpdatePasswordActivity.this, "密码修改提示", "" + mBaseBean.getResult().getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Every error response is reported with the same timeout message, whatever its
                // cause.
                MessageDialog.show(Proxy2UpdatePasswordActivity.this, "", "网络连接超时");
            }
        });
    }

}
