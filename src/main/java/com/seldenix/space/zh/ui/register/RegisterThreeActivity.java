/*
 * Final registration step. It takes a password and posts it, together with the phone number and
 * SMS code passed from the previous step, to the register endpoint. Phone and code come from the
 * extras i_want_to_beans_phone and register_message_code and are read only when both keys are
 * present; otherwise both fields stay null. The request is signed in the same way as the phone
 * check, but sent as a POST. Success needs code 1001 and content containing SysNo; confirming the
 * success dialog then opens LoginActivity and finishes this screen.
 */
package com.seldenix.space.zh.ui.register;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.login.LoginActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RegisterThreeActivity extends NormalActivity {

    @BindView(R.id.et_register_three_pw)
    EditText etRegisterThreePw;
    @BindView(R.id.btn_register_three_confirm)
    Button btnRegisterThreeConfirm;

    /**
     * Set only in onCreate from the extras; null when either extra is missing.
     */
    String phone = null;
    String messageCode = null;


    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity();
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


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_three);

        ButterKnife.bind(this);

        showIvMenu(true, false, "注册3/3");
        setIvLeftMenuIcon();

        setStateBarVisible();

        AppManager.getAppManager().addActivity(this);


        Bundle extras = getIntent().getExtras();
        // Both keys must be present. The empty-string defaults apply only when a present key maps
        // to null.
        if (extras != null && extras.containsKey("i_want_to_beans_phone") && extras.containsKey("register_message_code")) {

            this.phone = extras.getString("i_want_to_beans_phone", "");
            this.messageCode = extras.getString("register_message_code", "");

        }


        btnRegisterThreeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The password is trimmed, so surrounding spaces do not count. Only the minimum of
                // 6 characters is checked here: "abc12" is rejected and "abc123" is sent.
                String pw = etRegisterThreePw.getText().toString().trim();

                if (StringUtils.isEmpty(pw)) {
                    Toasty.warning(RegisterThreeActivity.this, "请输入密码").show();
                } else {
                    if (pw.length() < 6) {
                        Toasty.warning(RegisterThreeActivity.this, "密码为6 - 16位").show();
                    } else {


                        register(phone, pw, messageCode);
                    }
                }

            }
        });

    }


    /**
     * 注册
     */
    private void register(String alsoName, String pw, String code) {


        // alsoName carries the phone number sent as UserName, and code is the SMS code sent as
        // Code.
        Map<String, String> postData = new HashMap<>();

        String systimenow = getSysTimeyymmddhhmmss();
        postData.putAll(CommanParameter.getParameterData(systimenow));


        postData.put("UserName", alsoName);  //手机号码
        postData.put("Pwd", pw);
        postData.put("Code", code);  //短信验证码


        // The signature covers every parameter put so far, so sign has to be added after UserName,
        // Pwd and Code.
        String sing = SingUtils.getSing(postData, getApplicationContext());

        postData.put("sign", sing);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_REGISTER_USER)
                .params(postData);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                NetWorkApiBean data = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = data.getResult();
                int code = result.getCode();

                WaitDialog.dismiss();

                // Success requires both code 1001 and content containing SysNo. A 1001 without
                // SysNo, and any other code, show the server's msg, or a generic fallback when msg
                // is empty.
                if (code == 1001) {

                    String content = data.getContent();


                    if (!StringUtils.isEmpty(content) && content.contains("SysNo")) {

                        MessageDialog.show(RegisterThreeActivity.this, "注册提示", "注册成功", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the login screen, then finish removes this step from the
                                // back stack.
                                gotoActivity(RegisterThreeActivity.this, LoginActivity.class);
                                finish();
                            }
                        });

                    } else {

                        String msg = result.getMsg();


                        if (!StringUtils.isEmpty(msg)) {
                            MessageDialog.show(RegisterThreeActivity.this, "注册提示", "" + msg);
                        } else {
                            MessageDialog.show(RegisterThreeActivity.this, "注册提示", "未知错误，请联系相关人员");
                        }

                    }

                } else {
                    String msg = result.getMsg();

                    if (!StringUtils.isEmpty(msg)) {
                        MessageDialog.show(RegisterThreeActivity.this, "注册提示", "" + msg);
                    } else {
                        MessageDialog.show(RegisterThreeActivity.this, "注册提示", "未知错误，请联系相关人员");
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                // The wait dialog opened in onStart is closed here as well as in onSuccess, so it
                // never stays on screen after a failed request.
                WaitDialog.dismiss();
                MessageDialog.show(RegisterThreeActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(RegisterThreeActivity.this, "注册中...");
            }
        });


    }


}
