/*
 * Collects a password and its confirmation for a phone number passed in by the previous screen. It
 * checks both, then posts a signed account-creation request and, when the reply says so, moves on
 * to DotRegisterThreeActivity. onCreate reads the phone from the launching intent and wires the
 * agree button to onClick. onClick runs the checks in a fixed order and calls register only when
 * every one passes. The phone field is set once in onCreate and stays null when the intent has no
 * extras or lacks the key.
 */
package io.dcloud.H591BDE87.ui.register.dot;

import android.os.Bundle;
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
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DotRegisterTwoActivity extends NormalActivity implements View.OnClickListener{
    @BindView(R.id.et_dot_psw)
    EditText etPsw;
    @BindView(R.id.et_dot_confirm_psw)
    EditText etConfirmPsw;
    @BindView(R.id.et_dot_re_clause)
    TextView etClause;
    @BindView(R.id.btn_dot_agree_re_clause)
    Button etAgreeClause;
    String phone = null;
    String messageCode = null;
    public boolean isFinished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SkiActivity. setTitleLayoutType(2);
        super. onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_resgister_two);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout; before it they are null and the listener set at the end of onCreate would fail.
        ButterKnife.bind(this);
        showIvMenu(true, false, "注册");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(this,R.color.merchant_main_title);
        // The phone is read only if the extra key exists; otherwise phone keeps its null default
        // and is still passed on to register unchanged.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("i_want_to_beans_phone")) {
                phone = extras.getString("i_want_to_beans_phone", "");
            }
        }
        isFinished = true;
        etAgreeClause.setOnClickListener(this);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dot_agree_re_clause:
                // Each check stops at the first failure with a single warning toast. Trimmed text
                // is used, so leading and trailing spaces neither count toward the length nor make
                // a blank field look filled.
                String password = etPsw.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    Toasty.warning(DotRegisterTwoActivity.this, "请输入密码").show();
                    return;
                }
                String surePsw = etConfirmPsw.getText().toString().trim();
                if (StringUtils.isEmpty(surePsw)) {
                    Toasty.warning(DotRegisterTwoActivity.this, "请输入确认密码").show();
                    return;
                }
                // Both entries must be 6 to 16 characters after trimming: "12345" (5) is rejected,
                // while "1234567890123456" (16) passes. The bounds are checked separately for each
                // field before the equality test.
                if (password.length() < 6) {
                    Toasty.warning(DotRegisterTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }
                if (password.length() > 16) {
                    Toasty.warning(DotRegisterTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }

                if (surePsw.length() < 6) {
                    Toasty.warning(DotRegisterTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }

                if (surePsw.length() > 16) {
                    Toasty.warning(DotRegisterTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }
                //密码一致性校验
                if (!password.equals(surePsw)) {
                    Toasty.warning(DotRegisterTwoActivity.this, "两次密码输入不一致").show();
                    return;
                }

                // The password is read and trimmed again from the field, which gives the same
                // value that passed the checks above.
                register(phone, etPsw.getText().toString().trim());
                break;

        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 用户密码注册
     */

    private void register(String phone, String pwd) {
        // The common parameters are added first, then the request fields. The sign is computed
        // from the map as filled at that moment, so it is put last; any field added after it would
        // not be part of that computation.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("tel", phone);
        params.put("type", "1");
        params.put("pwd", pwd);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        // onStart shows a blocking wait dialog, and both onSuccess and onError dismiss it, so each
        // finished request closes the dialog.
        OkGo.<String>post(UrlUtils.API_CreateUser).params(params).execute(new StringCallback() {
            NetWorkApiBean netWorkApiBean;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotRegisterTwoActivity.this, "注册中...");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Only an outer result code of 1001 leads to parsing the content string as JSON
                // and reading its "code" member. Within that branch, 1 shows success and opens the
                // next step, and any other number shows a failure toast. Any other outer code
                // shows the server's msg in a dialog.
                netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                // The dismiss comes before branching, so the wait dialog is gone in every
                // success-path outcome, including the dialog and toast cases.
                WaitDialog.dismiss();
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String content2 = jsonObject.getString("code");
                    int code2 = Integer.parseInt(content2);
                    if (code2 == 1) {
                        Toasty.success(DotRegisterTwoActivity.this, "注册成功").show();
                        gotoActivity(DotRegisterTwoActivity.this,DotRegisterThreeActivity.class,null);
                    } else {
                        Toasty.error(DotRegisterTwoActivity.this, "注册失败").show();
                    }
                } else {
                    String msg = result.getMsg();
                    MessageDialog.show(DotRegisterTwoActivity.this, "发验证码提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only closes the wait dialog; the user stays on this screen with
                // their input intact and can press the button again.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
