/*
 * Lets a signed-in member set a payment password. A click on the confirm button reads the member
 * number from the application object and the two password fields. It stops with a warning toast at
 * the first failed check, and only then calls setPayPw. setPayPw builds the common request
 * parameters, adds the password and member number, signs the map and posts it with OkGo. The
 * callback turns the JSON reply into one of three message dialogs, and the title bar handlers
 * other than back do nothing here.
 */
package com.seldenix.space.zh.ui.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.SetPayPwdBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The static layout type is set before super.onCreate, so the value 2 is already in place
        // when the base class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_setting_pay_pw);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated layout; bound earlier, the listener setup below would fail.
        ButterKnife.bind(this);
        showIvMenu(true, false, "设置支付密码");
        setIvLeftMenuIcon();
        setStateBarVisible();

        btnSetPayPwdConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String SysNo = "" + ((SwapSpaceApplication) getApplication()).getMenberInfoBean().getSysNo();
                if (StringUtils.isEmpty(SysNo)) {
                    Toasty.warning(SettingPayPasswordActivity.this, "用户编号为空").show();
                    return;
                }
                // Both fields are trimmed, so input of only spaces counts as empty and leading or
                // trailing spaces never reach the server.
                String newPayPw = etSetPayPwd.getText().toString().trim();
                String confirmPayPw = etSetPayNewPwd.getText().toString().trim();
                if (StringUtils.isEmpty(newPayPw)) {
                    Toasty.warning(SettingPayPasswordActivity.this, "请输入密码").show();
                    return;
                }
                if (StringUtils.isEmpty(confirmPayPw)) {
                    Toasty.warning(SettingPayPasswordActivity.this, "请输入确认密码").show();
                    return;
                }
                // The comparison is exact and case-sensitive on the trimmed text, e.g. "1234a" and
                // "1234A" are rejected as different.
                if (!newPayPw.equals(confirmPayPw)) {
                    Toasty.warning(SettingPayPasswordActivity.this, "两次输入的密码不一致").show();
                    return;
                }
                // Only input that passed every check above reaches the request.
                setPayPw(newPayPw, SysNo);
            }
        });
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
    public void backFinish() {
        finish();
    }

    /**
     * 设置支付密码
     */
    private void setPayPw(String newPayPw, String SysNo) {
        // A fresh map is built per call: the common parameters come first, generated from the
        // current time string, then the two fields of this request.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("PayPwd", newPayPw);
        map.put("SysNo", SysNo);
        // The signature is computed from the map as it stands, so it is added after every other
        // entry; a key put after this line would not be covered by it.
        map.put("sign", SingUtils.getSing(map, SettingPayPasswordActivity.this));

        OkGo.<String>post(UrlUtils.API_SET_PAY_PW).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The reply has an outer result code and a content string; only code 1001 leads to
                // parsing the content.
                NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (apiBean.getResult().getCode() == 1001) {
                    // Within a 1001 reply, the inner bean's success flag picks between the success
                    // and failure texts.
                    SetPayPwdBean bean = JSON.parseObject(apiBean.getContent(), new TypeReference<SetPayPwdBean>() {
                    });
                    if (bean.isSuccess()) {
                        MessageDialog.show(SettingPayPasswordActivity.this, "密码修改提示", "密码设置成功");
                    } else {
                        MessageDialog.show(SettingPayPasswordActivity.this, "密码修改提示", "密码设置失败");
                    }
                } else {
                    // For any other code the server's own message is shown; the "" prefix turns a
                    // null message into the text "null" instead of passing null.
                    MessageDialog.show(SettingPayPasswordActivity.this, "密码修改提示", "" + apiBean.getResult().getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Transport failures get a fixed network message instead of any server text.
                MessageDialog.show(SettingPayPasswordActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.dismiss();
            }
        });
    }
}
