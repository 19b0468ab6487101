/*
 * Lets the user type a payment password twice and sends it to the server. The confirm button's
 * click handler reads the member's system number from the application object and checks both
 * fields. It then calls setPayPw, which builds a signed parameter map and posts it through OkGo.
 * The response is parsed as an outer NetWorkApiBean, and only result code 1001 leads to parsing
 * the inner content as SetPayPwdBean. Every outcome, success or failure, is reported in a
 * MessageDialog titled with the same prompt.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SetPayPwdBean;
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

public class SettingPayPasswordActivity extends NormalActivity {

    @BindView(R.id.et_set_pay_pwd)
    EditText etSetPayPwd;
    @BindView(R.id.cb_set_pay_pw_toggle)
    CheckBox cbSetPayPwToggle;
    @BindView(R.id.et_set_pay_new_pwd)
    EditText etSetPayNewPwd;
    @BindView(R.id.cb_set_pay_new_pw_toggle)
    CheckBox cbSetPayNewPwToggle;
    @BindView(R.id.btn_set_pay_pwd_confirm)
    Button btnSetPayPwdConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the static layout type is already set when the base
        // class's onCreate executes.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_setting_pay_pw);
        // Binding must follow setContentView, because ButterKnife finds the @BindView ids in the
        // inflated layout; without it the fields stay null and the click handler would throw.
        ButterKnife.bind(this);

        showIvMenu(true, false, "设置支付密码");
        setIvLeftMenuIcon();
        setStateBarVisible();

        btnSetPayPwdConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Concatenating with an empty string turns the system number into text for the
                // request map.
                String userCode = ((SwapSpaceApplication) getApplication()).getMenberInfoBean().getSysNo() + "";
                if (StringUtils.isEmpty(userCode)) {
                    Toasty.warning(SettingPayPasswordActivity.this, "用户编号为空").show();
                    return;
                }

                // Both inputs are trimmed, so "123456 " and "123456" count as the same password.
                String setPayPwStr = etSetPayPwd.getText().toString().trim();
                String setNewPayPwStr = etSetPayNewPwd.getText().toString().trim();
                if (StringUtils.isEmpty(setPayPwStr)) {
                    Toasty.warning(SettingPayPasswordActivity.this, "请输入密码").show();
                    return;
                }

                if (StringUtils.isEmpty(setNewPayPwStr)) {
                    Toasty.warning(SettingPayPasswordActivity.this, "请输入确认密码").show();
                    return;
                }

                // Checks run in order: empty password, empty confirmation, then mismatch. The
                // first one that fails shows a single toast and returns, so the request is sent
                // only when both values are non-empty and equal.
                if (!setPayPwStr.equals(setNewPayPwStr)) {
                    Toasty.warning(SettingPayPasswordActivity.this, "两次输入的密码不一致").show();
                    return;
                }


                //设置修改密码
                setPayPw(setPayPwStr, userCode);

            }
        });

    }

    @Override
    public void intoMain() {
        // Navigates to MainActivity through the base class's gotoActivity helper.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {

        finish();
    }

    /**
     * Left empty: this screen has no cancel, save or right-menu action.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * 设置支付密码
     *
     * @param payPw
     * @param userCode
     */
    private void setPayPw(String payPw, String userCode) {

        Map<String, String> paramsMap = new HashMap<>();
        // Starts from the shared parameters that CommanParameter builds from the current
        // timestamp, then adds the password and the member number.
        paramsMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        paramsMap.put("PayPwd", payPw);
        paramsMap.put("SysNo", userCode);
        // The sign is computed from the map as filled so far, so any parameter added after this
        // line is not part of the signature input.
        paramsMap.put("sign", SingUtils.getSing(paramsMap, this));

        OkGo.<String>post(UrlUtils.API_SET_PAY_PW)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The body is an envelope whose result code 1001 marks success. Its
                        // content is itself a JSON string, which is parsed a second time into
                        // SetPayPwdBean.
                        NetWorkApiBean nc = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (nc.getResult().getCode() == 1001) {
                            SetPayPwdBean setPayPwdBean = JSON.parseObject(nc.getContent(), new TypeReference<SetPayPwdBean>() {
                            });
                            if (setPayPwdBean.isSuccess()) {
                                MessageDialog.show(SettingPayPasswordActivity.this, "密码修改提示", "密码设置成功");
                            } else {
                                MessageDialog.show(SettingPayPasswordActivity.this, "密码修改提示", "密码设置失败");
                            }
                        } else {
                            // For any other code the server's message is shown; appending an empty
                            // string prints "null" when the message is absent.
                            MessageDialog.show(SettingPayPasswordActivity.this, "密码修改提示", nc.getResult().getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or parse failures dismiss the wait dialog and show a network
                        // warning with an empty title.
                        WaitDialog.dismiss();
                        MessageDialog.show(SettingPayPasswordActivity.this, "", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Clears any wait dialog still showing once the base class has handled the
                        // request start.
                        WaitDialog.dismiss();
                    }

                });

    }
}
