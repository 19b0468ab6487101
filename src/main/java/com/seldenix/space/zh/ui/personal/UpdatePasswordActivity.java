/*
 * Changes a member's login password. onCreate binds the views and calls initListener, which makes
 * this activity the checked-change listener of the three visibility check boxes and wires the
 * confirm button. The click handler trims the three fields, stops with an info toast at the first
 * failed check, then passes the member's number and phone from the application object to updatePw.
 * updatePw posts the signed parameters with a wait dialog shown from start to reply. On result
 * code 1001, shouDialog offers a dialog whose confirm opens the login screen and closes this one,
 * while onCheckedChanged switches a field between masked and plain text.
 */
package com.seldenix.space.zh.ui.personal;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.login.LoginActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.seldenix.space.zh.view.UpdatePawDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UpdatePasswordActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_update_pw_current_pw)
    EditText etUpdatePwCurrentPw;
    @BindView(R.id.et_update_pw_new_pw)
    EditText etUpdatePwNewPw;
    @BindView(R.id.et_update_pw_confirm_new_pw)
    EditText etUpdatePwConfirmNewPw;
    @BindView(R.id.btn_update_pw_pw_confirm)
    Button btnUpdatePwPwConfirm;
    @BindView(R.id.cb_login_pw_toggle1)
    CheckBox cb_login_pw_toggle1;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox cb_login_pw_toggle;
    @BindView(R.id.cb_login_confirm_pw_toggle)
    CheckBox cb_login_confirm_pw_toggle;

    /**
     * Holds the class name, used as the log tag when the reply body is logged.
     */
    String TAG = getClass().getName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center_update_password);
        ButterKnife.bind(this);
        showIvMenu(true, false, "修改密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Listeners are attached only after ButterKnife.bind, because before it the bound fields
        // are still null.
        initListener();
    }

    /**
     * 加载监听器
     */
    private void initListener() {
        cb_login_pw_toggle1.setOnCheckedChangeListener(this);
        cb_login_pw_toggle.setOnCheckedChangeListener(this);
        cb_login_confirm_pw_toggle.setOnCheckedChangeListener(this);

        btnUpdatePwPwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three values are trimmed, so spaces around a password are dropped before any
                // length check or request.
                String currentPwd = etUpdatePwCurrentPw.getText().toString().trim();
                String newPwd = etUpdatePwNewPw.getText().toString().trim();
                String newPwd1 = etUpdatePwConfirmNewPw.getText().toString().trim();
                SwapSpaceApplication spaceApplication = (SwapSpaceApplication) getApplication();
                // The current password gets only a length check: anything under 6 characters,
                // empty included, is rejected, e.g. "abc12" (5) stops here while "abc123" passes.
                if (currentPwd.length() < 6) {
                    Toasty.info(UpdatePasswordActivity.this, "密码为6-16位").show();
                    return;
                }
                // For the new password the empty case gets its own message before the length
                // check, so an empty field reads as a request to enter it rather than the length
                // hint.
                if (StringUtils.isEmpty(newPwd)) {
                    Toasty.info(UpdatePasswordActivity.this, "请输入新密码").show();
                    return;
                }
                if (newPwd.length() < 6) {
                    Toasty.info(UpdatePasswordActivity.this, "密码为6-16位").show();
                    return;
                }
                if (StringUtils.isEmpty(newPwd1)) {
                    Toasty.info(UpdatePasswordActivity.this, "请确认新密码").show();
                    return;
                }
                if (newPwd1.length() < 6) {
                    Toasty.info(UpdatePasswordActivity.this, "密码为6-16位").show();
                    return;
                }
                // The match is checked last, after both entries have passed the length checks, and
                // compares the trimmed texts exactly.
                if (!newPwd.equals(newPwd1)) {
                    Toasty.info(UpdatePasswordActivity.this, "两次输入的密码不一样").show();
                    return;
                }
                MenberInfoBean menberInfoBean = spaceApplication.getMenberInfoBean();
                // The member number and phone become text by concatenation, so a null value would
                // be sent as "null".
                updatePw(menberInfoBean.getSysNo() + "", currentPwd, newPwd, menberInfoBean.getMobilePhone() + "");
            }
        });
    }

    /**
     * 修改密码
     */
    private void updatePw(String customerID, String oldPwd, String pwd, String phoneNum) {
        Map<String, String> map = new HashMap<>();
        // Common parameters built from the current time string go in first, then the four fields
        // of this request.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerID", customerID);
        map.put("OldPwd", oldPwd);
        map.put("PhoneNum", phoneNum);
        map.put("Pwd", pwd);
        // The signature is taken over every entry already in the map and added last; anything put
        // after it is not covered.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_UPDATE_PW).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Only the outer result code decides the outcome here; the content part of the
                // reply is not read.
                NetWorkApiBean model = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = model.getResult();
                int code = resultBean.getCode();
                Log.e(TAG, "onSuccess:   密码修改返回的信息 = " + response.body());
                if (code == 1001) {
                    // On 1001 the success dialog is shown instead of any message, and leaving the
                    // page happens only through its confirm callback.
                    shouDialog();
                } else {
                    // Other codes show the server's message; a null message is shown as "null"
                    // because of the "" prefix.
                    MessageDialog.show(UpdatePasswordActivity.this, "温馨提示", "" + resultBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(UpdatePasswordActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is dismissed by both onSuccess and onError, so it
                // stays up for the whole request.
                WaitDialog.show(UpdatePasswordActivity.this, "修改中");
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
     * 退出提示框
     */
    private void shouDialog() {
        final UpdatePawDialog confirmDialog = new UpdatePawDialog(this);
        confirmDialog.show();
        // Outside touches do not close the dialog, and its doCancel callback below does nothing.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setClicklistener(new UpdatePawDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // Confirm opens the login screen, calls AppManager's finishActivity, finishes this
                // activity and dismisses the dialog, in that order.
                gotoActivity(UpdatePasswordActivity.this, LoginActivity.class, null);
                AppManager.getAppManager().finishActivity();
                finish();
                confirmDialog.dismiss();
            }

            @Override
            public void doCancel() {


            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_login_pw_toggle1) {
            if (isChecked) {
                etUpdatePwCurrentPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etUpdatePwCurrentPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
        if (buttonView.getId() == R.id.cb_login_pw_toggle) {
            if (isChecked) {
                etUpdatePwNewPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etUpdatePwNewPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
        if (buttonView.getId() == R.id.cb_login_confirm_pw_toggle) {
            if (isChecked) {
                etUpdatePwConfirmNewPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etUpdatePwConfirmNewPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }
}
