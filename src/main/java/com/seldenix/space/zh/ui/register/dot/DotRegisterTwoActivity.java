/*
 * Second step of a registration flow: it collects a password and its confirmation, checks them
 * locally, then posts the phone number carried in from the launching intent together with the
 * password to the create-user endpoint. onCreate binds the views and reads the phone extra.
 * Pressing the agree button runs the checks in onClick, and only when every check passes does
 * register build the signed parameters and send the request. While the request runs a wait dialog
 * is shown; the callback then either moves on to the third registration screen or reports the
 * failure.
 */
package com.seldenix.space.zh.ui.register.dot;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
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

public class DotRegisterTwoActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.et_dot_psw)
    EditText etPsw;
    @BindView(R.id.et_dot_confirm_psw)
    EditText etConfirmPsw;
    @BindView(R.id.et_dot_re_clause)
    TextView etClause;
    @BindView(R.id.btn_dot_agree_re_clause)
    Button etAgreeClause;
    public boolean isFinished;

    String phone = null;
    String messageCode = null;

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_resgister_two);
        ButterKnife.bind(this);
        showIvMenu(true, false, "注册");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(this, R.color.merchant_main_title);

        // phone stays null when there are no extras or the key is absent; if the key is present
        // with a null value, the "" default is used instead.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("i_want_to_beans_phone")) {
                phone = bundle.getString("i_want_to_beans_phone", "");
            }
        }
        isFinished = true;
        etAgreeClause.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dot_agree_re_clause:
                // Both inputs are trimmed, so outer spaces are neither counted nor sent; "  abc123
                // " becomes "abc123", which has length 6 and passes.
                String psw = etPsw.getText().toString().trim();
                if (StringUtils.isEmpty(psw)) {
                    Toasty.warning(this, "请输入密码").show();
                    return;
                }

                String confirmPsw = etConfirmPsw.getText().toString().trim();
                if (StringUtils.isEmpty(confirmPsw)) {
                    Toasty.warning(this, "请输入确认密码").show();
                    return;
                }

                // Accepted length is 6 to 16 inclusive: 5 characters fail, 16 pass, 17 fail. The
                // order of the checks decides which message appears; for example, a short
                // confirmation gets the length warning before any mismatch warning.
                if ((psw.length() < 6)) {
                    Toasty.warning(this, "密码为6 - 16位").show();
                    return;
                }

                if ((psw.length() > 16)) {
                    Toasty.warning(this, "密码为6 - 16位").show();
                    return;
                }

                if ((confirmPsw.length() < 6)) {
                    Toasty.warning(this, "密码为6 - 16位").show();
                    return;
                }

                if ((confirmPsw.length() > 16)) {
                    Toasty.warning(this, "密码为6 - 16位").show();
                    return;
                }

                // The comparison is exact and case-sensitive, so "Abc123" and "abc123" do not
                // match.
                if (!psw.equals(confirmPsw)) {
                    Toasty.warning(this, "两次密码输入不一致").show();
                    return;
                }
                register(phone, etPsw.getText().toString().trim());
                break;
        }
    }

    /**
     * The back action closes only this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * These toolbar hooks are empty, so these actions do nothing here.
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


    private void register(String tel, String pwd) {

        Map<String, String> params = new HashMap();
        // The shared parameters are built from the current timestamp and merged first; tel, type
        // and pwd are added after them.
        params.putAll(CommanParameter.getParameterData2(super.getSysTimeyymmddhhmmss()));
        params.put("tel", tel);
        params.put("type", "1");
        params.put("pwd", pwd);
        // The signature is computed over the map as filled so far, so any new parameter must be
        // put before this line to be covered by it.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_CreateUser).
                params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog is dismissed in onSuccess after parsing, and in onError.
                WaitDialog.show(DotRegisterTwoActivity.this, "注册中...");
            }

            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                WaitDialog.dismiss();
                // On outer result code 1001, the content string is parsed as JSON and its "code"
                // field is converted to an int; a missing or non-numeric field makes
                // Integer.parseInt throw. Only an inner code of 1 counts as success.
                if (code == 1001) {
                    JSONObject content = JSONObject.parseObject(netWorkApiBean.getContent());
                    int codes = Integer.parseInt(content.getString("code"));
                    if (codes == 1) {
                        Toasty.success(DotRegisterTwoActivity.this, "注册成功").show();
                        gotoActivity(DotRegisterTwoActivity.this, DotRegisterThreeActivity.class, null);

                    } else {
                        Toasty.error(DotRegisterTwoActivity.this, "注册失败").show();
                    }
                } else {
                    // Any other outer code shows the server message; concatenating with "" turns a
                    // null message into the text "null".
                    String msg = result.getMsg();
                    MessageDialog.show(DotRegisterTwoActivity.this, "发验证码提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or HTTP error the dialog is only dismissed, and no message is shown
                // to the user.
                WaitDialog.dismiss();
            }


            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
