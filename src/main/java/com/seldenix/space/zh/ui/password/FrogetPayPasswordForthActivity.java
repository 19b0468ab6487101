/*
 * Runs the last step of resetting a pay password. It reads a phone number and a message code from
 * the launching intent, checks the two typed passwords, and posts them with a signature to the
 * reset endpoint. onCreate binds the views and wires the title bar's right button, the two
 * show-password checkboxes and the confirm button. The confirm handler calls register only after
 * every local check passes. While the request runs a wait dialog is shown; a confirmed result
 * leads to MainActivity and finishes this screen, while every other outcome keeps it open with a
 * dialog.
 */
package com.seldenix.space.zh.ui.password;

import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 设置密码
 */
public class FrogetPayPasswordForthActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener {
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
     * Both stay null unless the intent extras hold both keys, and they are posted as-is as
     * PhoneNum and Code.
     */
    String phone = null;
    String messageCode = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the setting is already in place when the base
        // activity's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_pw_forth);


        // Binding must follow setContentView because the lookups search the window's decor view,
        // and every listener below uses the bound fields.
        ButterKnife.bind(this);
        showIvMenu(true, false, "找回支付密码");



        setIvLeftMenuIcon();
        setStateBarVisible();
        // The right title button leaves the flow without resetting anything: it passes 4 under
        // appointPostion to MainActivity and finishes this screen.
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("appointPostion", 4);
                gotoActivity(FrogetPayPasswordForthActivity.this, MainActivity.class, bundle);
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both keys must be present, or neither field is set; a key stored with a null value
            // yields the empty-string default.
            if (bundle.containsKey("i_want_to_beans_phone") && bundle.containsKey("register_message_code")) {
                phone = bundle.getString("i_want_to_beans_phone", "");
                messageCode = bundle.getString("register_message_code", "");

            }

        }
        // One listener serves both checkboxes and tells them apart by view id in onCheckedChanged.
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        cbLoginPwToggle1.setOnCheckedChangeListener(this);
        btnForgetForthConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so surrounding spaces count toward neither the length
                // nor the match; for example " 12345 " becomes 5 characters and is rejected.
                String pwd = etForgetPw.getText().toString().trim();
                String confirmPwd = etForgetConfirmPw.getText().toString().trim();
                // Checks run in order: empty password, empty confirmation, each shorter than 6,
                // then mismatch. The first failure shows a warning and returns without sending a
                // request.
                if (StringUtils.isEmpty(pwd)) {
                    Toasty.warning(FrogetPayPasswordForthActivity.this, "请输入密码").show();
                    return;
                }
                if (StringUtils.isEmpty(confirmPwd)) {
                    Toasty.warning(FrogetPayPasswordForthActivity.this, "请确认密码").show();
                    return;
                }
                if (pwd.length() < 6) {
                    Toasty.warning(FrogetPayPasswordForthActivity.this, "密码为6 - 16位").show();
                    return;
                }
                if (confirmPwd.length() < 6) {
                    Toasty.warning(FrogetPayPasswordForthActivity.this, "密码为6 - 16位").show();
                    return;
                }
                // The comparison is exact and case-sensitive, so "abc123" against "ABC123" is
                // rejected.
                if (!pwd.equals(confirmPwd)) {
                    Toasty.warning(FrogetPayPasswordForthActivity.this, "两次输入的密码不一样").show();
                    return;
                }
                // phone and messageCode come from the extras read in onCreate and may still be
                // null here.
                register(phone, pwd, messageCode);


            }
        });
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Closes only this screen, unlike the right title button, which also goes to MainActivity.
        finish();
    }

    /**
     * Despite its name, this method resets the pay password through a signed POST request.
     */
    private void register(String phone, String pwd, String messageCode) {
        String fixUrl = UrlUtils.API_GET_RESET_CUSTOMERPAYPWDWITHCOD;
        Map<String, String> params = new HashMap<>();
        // Common parameters for the current time go into the map first, then the three reset
        // fields.
        Map<String, String> commParams = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        params.putAll(commParams);
        params.put("PhoneNum", phone);
        params.put("Pwd", pwd);
        params.put("Code", messageCode);
        // getSing receives the map before the sign entry exists, so a field put after this line
        // would be posted but not passed to it.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>post(fixUrl)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonString = response.body();
                        NetWorkApiBean object = JSON.parseObject(jsonString, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = object.getResult();
                        int code = resultBean.getCode();
                        WaitDialog.dismiss();
                        // Only code 1001 leads to reading the content payload; any other code
                        // shows the server's msg in a dialog.
                        if (code == 1001) {

                            String content = object.getContent();

                            // content is itself a JSON string, and its Result field decides the
                            // outcome.
                            JSONObject retObject = JSONObject.parseObject(content);
                            String result = retObject.getString("Result");
                            if (StringUtils.isEmpty(result)) {
                                String message = resultBean.getMsg();
                                MessageDialog.show(FrogetPayPasswordForthActivity.this, "密码重置提示", "" + message);
                                return;
                            }
                            // Only the exact string True counts as success; for example "true" or
                            // "False" falls through to the message dialog.
                            if (!StringUtils.isEmpty(result) && result.equals("True")) {
                                Toasty.success(FrogetPayPasswordForthActivity.this, "设置密码已成功").show();
                                Bundle bundle = new Bundle();
                                // Same hand-off as the title bar's right button: 4 under
                                // appointPostion, then this screen finishes.
                                bundle.putInt("appointPostion", 4);
                                gotoActivity(FrogetPayPasswordForthActivity.this, MainActivity.class, bundle);
                                finish();


                            } else {
                                String message = resultBean.getMsg();
                                MessageDialog.show(FrogetPayPasswordForthActivity.this, "密码重置提示", "" + message);

                            }


                        } else {
                            String message = resultBean.getMsg();
                            MessageDialog.show(FrogetPayPasswordForthActivity.this, "密码重置提示", "" + message);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every error callback shows the same timeout text, whatever the cause.
                        MessageDialog.show(FrogetPayPasswordForthActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and dismissed in onSuccess or onError.
                        WaitDialog.show(FrogetPayPasswordForthActivity.this, "重置中...");
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the text plainly, and unchecked restores masked password input. The two if
        // blocks are independent, and each touches only its own field.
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
