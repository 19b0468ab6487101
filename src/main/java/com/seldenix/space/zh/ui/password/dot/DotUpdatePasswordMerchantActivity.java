/*
 * Lets a merchant account change its password on a form with current, new and confirm-new fields.
 * The confirm button validates the two new entries locally, then updatePw posts the old and new
 * password with the user number and signed common parameters. Its callback shows a wait dialog in
 * onStart and dismisses it on success or error. The reply's nested Result and Content objects
 * decide between a success dialog that closes the screen, a dialog with the server's message, or a
 * generic failure dialog. Two checkboxes switch the new-password fields between masked and plain
 * text.
 */
package com.seldenix.space.zh.ui.password.dot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class DotUpdatePasswordMerchantActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_update_pw_current_pw)
    EditText etUpdatePwCurrentPw;
    @BindView(R.id.et_update_pw_new_pw)
    EditText etUpdatePwNewPw;
    @BindView(R.id.et_update_pw_confirm_new_pw)
    EditText etUpdatePwConfirmNewPw;
    @BindView(R.id.btn_update_pw_pw_confirm)
    Button btnUpdatePwPwConfirm;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox cbLoginPwToggle;
    @BindView(R.id.cb_login_confirm_pw_toggle)
    CheckBox cbLoginConfirmPwToggle;
    private PromptDialog promptDialog;
    /**
     * Tag for the response log in onSuccess, taken from the runtime class name.
     */
    String TAG = getClass().getName();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base class's onCreate
        // runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_update_pw);
        // Binds the annotated view fields; they stay null until this runs, so initListener below
        // must come after it.
        ButterKnife.bind(this);
        showIvMenu(true, false, "修改密码");
        setIvLeftMenuIcon();
        setStateBarVisible();

        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(DotUpdatePasswordMerchantActivity.this, getResources().getColor(R.color.merchant_main_title));
        initListener();


        // The prompt dialog is built and configured here with touch enabled, rounding 3 and
        // loading duration 3000.
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);

    }

    private void initListener() {
        btnUpdatePwPwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three inputs are trimmed, so entries of only spaces count as empty, and "abc
                // " matches "abc".
                String currentPw = etUpdatePwCurrentPw.getText().toString().trim();
                String newPw = etUpdatePwNewPw.getText().toString().trim();
                String confirmNewPw = etUpdatePwConfirmNewPw.getText().toString().trim();
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();

                // Checks run in order (new empty, confirm empty, mismatch), and the first that
                // fails shows its toast and stops the click. No request is sent unless all three
                // pass.
                if (StringUtils.isEmpty(newPw)) {
                    Toasty.info(DotUpdatePasswordMerchantActivity.this, "请输入新密码").show();
                    return;
                }
                if (StringUtils.isEmpty(confirmNewPw)) {
                    Toasty.info(DotUpdatePasswordMerchantActivity.this, "请确认新密码").show();
                    return;
                }
                if (!newPw.equals(confirmNewPw)) {
                    Toasty.info(DotUpdatePasswordMerchantActivity.this, "两次输入的密码不一样").show();
                    return;
                }
                // Concatenating with "" turns the user number into the string sent as UserId.
                // getDotUserInfoBean must return a non-null bean here, or this line throws.
                String userId = "" + swapSpaceApplication.getDotUserInfoBean().getUserSysNo();

                updatePw(currentPw, newPw, userId);
            }
        });

        // Both checkboxes share this activity as listener; onCheckedChanged tells them apart by
        // view id.
        cbLoginConfirmPwToggle.setOnCheckedChangeListener(this);
        cbLoginPwToggle.setOnCheckedChangeListener(this);

    }

    /**
     * The back action just closes this screen.
     */
    @Override
    public void backFinish() {
        this.finish();
    }

    /**
     * These base-class hooks are overridden with empty bodies, so they do nothing on this screen.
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

    private void updatePw(String oldPW, String newPW, String userId) {
        Map<String, String> map = new HashMap<>();
        // Starts from the common parameter set built for the current time, then adds the three
        // request fields.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OldPassWord", oldPW);
        map.put("NewPassWord", newPW);
        map.put("UserId", userId);
        // The sign is computed over the map as it stands, so it covers the common parameters and
        // all three fields but not the sign entry added next.
        String sign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sign);
        OkGo.<String>post(UrlUtils.API_WD_ModifyPassWord)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog opened in onStart before the reply is inspected.
                        WaitDialog.dismiss();

                        String json = response.body().toString();
                        Log.e(TAG, "onSuccess:   大商户修改密码 = " + json);
                        if (!StringUtils.isEmpty(json)) {

                            // A cheap text check before parsing: a body without "Result" goes
                            // straight to the generic failure dialog.
                            if (json.contains("Result")) {
                                JSONObject jsonObject = JSONObject.parseObject(json);
                                String Result = jsonObject.getString("Result");
                                if (!StringUtils.isEmpty(Result)) {

                                    JSONObject ResultObj = JSONObject.parseObject(Result);

                                    String code = ResultObj.getString("code");
                                    String msg = ResultObj.getString("msg");

                                    // Only Result.code "1001" moves on to Content. Any other code,
                                    // including a missing one, shows the server's msg in a dialog,
                                    // and the screen stays open.
                                    if (!StringUtils.isEmpty(code) && code.equals("1001")) {
                                        String Content = jsonObject.getString("Content");
                                        if (!StringUtils.isEmpty(Content)) {
                                            JSONObject ContentObj = JSONObject.parseObject(Content);
                                            // getIntValue gives a primitive, so a missing code
                                            // reads as 0 and is treated as failure. Only 1 counts
                                            // as success.
                                            int mCode = ContentObj.getIntValue("code");

                                            if (mCode == 1) {
                                                // On success the user must confirm the dialog, and
                                                // that confirmation closes the activity.
                                                MessageDialog.show(DotUpdatePasswordMerchantActivity.this, "提示", "修改成功", "确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        DotUpdatePasswordMerchantActivity.this.finish();
                                                    }
                                                });
                                            } else {
                                                showFailed();

                                            }
                                        } else {
                                            showFailed();
                                        }
                                    } else {
                                        SelectDialog.show(DotUpdatePasswordMerchantActivity.this, "修改密码提示", msg+"", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                    }
                                } else {
                                    showFailed();
                                }
                            } else {
                                showFailed();
                            }
                        } else {
                            showFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request the wait dialog is closed and a fixed timeout
                        // message is shown, whatever the cause.
                        WaitDialog.dismiss();
                        MessageDialog.show(DotUpdatePasswordMerchantActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown before the request is sent. Both onSuccess and onError dismiss it.
                        WaitDialog.show(DotUpdatePasswordMerchantActivity.this, "修改中");
                    }
                });
    }

    /**
     * The shared failure dialog for malformed or unsuccessful replies. Its click listener is
     * empty, so the form stays open for another attempt.
     */
    private void showFailed() {
        SelectDialog.show(DotUpdatePasswordMerchantActivity.this, "修改密码提示", "修改失败", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the matching field as plain text, and unchecked masks it again. The
        // current-password field has no toggle.
        switch (buttonView.getId()) {
            case R.id.cb_login_pw_toggle:
                if (isChecked) {
                    etUpdatePwNewPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etUpdatePwNewPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.cb_login_confirm_pw_toggle:
                if (isChecked) {
                    etUpdatePwConfirmNewPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etUpdatePwConfirmNewPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }
}
