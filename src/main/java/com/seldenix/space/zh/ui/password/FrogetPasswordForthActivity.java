/*
 * Lets the user set a new password after SMS verification, using the phone and SMS code passed in
 * the launching intent. The confirm button checks both fields locally, then posts the phone, the
 * new password and the code to the reset endpoint, and on success a dialog leads to the login
 * screen. Two check boxes switch their fields between shown and masked text.
 */
package com.seldenix.space.zh.ui.password;

import android.content.DialogInterface;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.login.LoginActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FrogetPasswordForthActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_forget_pw)
    EditText etForgetPw;
    @BindView(R.id.et_forget_confirm_pw)
    EditText etForgetConfirmPw;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox cbLoginPwToggle;
    @BindView(R.id.cb_login_pw_toggle1)
    CheckBox cbLoginPwToggle1;
    @BindView(R.id.btn_forget_forth_confirm)
    Button btnForgetForthConfirm;
    /**
     * Both stay null unless the intent carries both i_want_to_beans_phone and
     * register_message_code; they are then sent unchanged with the reset request.
     */
    String phone = null;
    String messageCode = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_forth);
        ButterKnife.bind(this);
        showIvMenu(true, false, "设置新密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle mBundle = FrogetPasswordForthActivity.this.getIntent().getExtras();
        if (mBundle != null) {
            // Both keys must be present; if only one of them is there, neither field is read.
            if (mBundle.containsKey("i_want_to_beans_phone") && mBundle.containsKey("register_message_code")) {
                phone = mBundle.getString("i_want_to_beans_phone", "");
                messageCode = mBundle.getString("register_message_code", "");
            }
        }
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        cbLoginPwToggle1.setOnCheckedChangeListener(this);
        btnForgetForthConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: password empty, confirmation
                // empty, password shorter than 6, confirmation shorter than 6, then mismatch.
                // Values are trimmed first, so "  abc12 " counts as "abc12", which has 5
                // characters and is rejected.
                String password = etForgetPw.getText().toString().trim();
                String confirmPassword = etForgetConfirmPw.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    Toasty.warning(FrogetPasswordForthActivity.this, "请输入密码").show();
                    return;
                }

                if (StringUtils.isEmpty(confirmPassword)) {
                    Toasty.warning(FrogetPasswordForthActivity.this, "请确认密码").show();
                    return;
                }

                // Only the lower bound of 6 is enforced here, and length is counted after
                // trimming.
                if (password.length() < 6) {
                    Toasty.warning(FrogetPasswordForthActivity.this, "密码为6 - 16位").show();
                    return;
                }

                if (confirmPassword.length() < 6) {
                    Toasty.warning(FrogetPasswordForthActivity.this, "密码为6 - 16位").show();
                    return;
                }


                if (!password.equals(confirmPassword)) {
                    Toasty.warning(FrogetPasswordForthActivity.this, "两次输入的密码不一样").show();
                    return;
                }

                // phone and messageCode are passed as read in onCreate, and they are null when the
                // extras were absent.
                register(phone, password, messageCode);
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
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * childThree is the new password and is sent as "Pwd"; the request goes by POST, so its fields
     * travel in the form body.
     */
    private void register(String phone, String childThree, String messageCode) {
        // The time-stamped shared parameters go in first and sign is computed last from the filled
        // map, matching the order of the other requests in this flow.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("PhoneNum", phone);
        map.put("Pwd", childThree);
        map.put("Code", messageCode);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>post(UrlUtils.API_RESET_STOREPWDWITHCODE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = mNetWorkApiBean.getResult();
                        int code = result.getCode();
                        // Dismissed before the code is examined, so the wait dialog closes on
                        // every parsed response; onError dismisses it too.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String content = mNetWorkApiBean.getContent();
                            JSONObject data = JSONObject.parseObject(content);
                            String resultReturn = data.getString("Result");
                            // Only the exact string "True" counts as success; anything else,
                            // including a missing Result, shows the reset-failed toast.
                            if (!StringUtils.isEmpty(resultReturn) && resultReturn.equals("True")) {
                                // Confirming opens LoginActivity with search_type 1 and finishes
                                // this screen. setCanCancel(true) lets the dialog be dismissed
                                // without confirming, in which case no navigation happens.
                                SelectDialog.show(FrogetPasswordForthActivity.this, "\t\t", "\n重设密码成功，需要重新登陆", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                Bundle mBundle = new Bundle();
                                                mBundle.putInt("search_type", 1);
                                                gotoActivity(FrogetPasswordForthActivity.this, LoginActivity.class, mBundle);
                                                finish();
                                            }
                                        }).setCanCancel(true);
                            } else {
                                Toasty.error(FrogetPasswordForthActivity.this, "重置失败").show();
                            }
                        } else {
                            // Any code other than 1001 shows the server's message in a dialog.
                            String msg = result.getMsg();
                            MessageDialog.show(FrogetPasswordForthActivity.this, "密码重置提示", "" + msg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure closes the wait dialog and reports a poor connection.
                        WaitDialog.dismiss();
                        MessageDialog.show(FrogetPasswordForthActivity.this, "网络提示", "网路不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(FrogetPasswordForthActivity.this, "重置中...");
                    }
                });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box shows its field as plain text, and an unchecked box adds the password
        // variation back so the text is masked. Each box controls only its own field, matched by
        // view id.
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
