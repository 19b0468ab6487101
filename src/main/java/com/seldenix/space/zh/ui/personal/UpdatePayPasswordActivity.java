/*
 * Lets a signed-in user change the payment password. The confirm button's click handler checks the
 * new password and its repeat, takes the user number from the login info held by the application,
 * and passes it with the new and current passwords to updatePw. updatePw posts a signed request
 * through OkGo and keeps a wait dialog open while the request runs. On success it returns to
 * MainActivity with a fragment index. The three bound checkboxes all report to this activity's
 * onCheckedChanged, which switches the input type of the matching password field.
 */
package com.seldenix.space.zh.ui.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.SetPayPwdBean;
import com.seldenix.space.zh.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 修改支付密码
 */
public class UpdatePayPasswordActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the full name of the runtime class, so a subclass would log under its own name.
     */
    String TAG = this.getClass().getName();

    @BindView(R.id.et_update_pw_current_pw)
    EditText etUpdatePwCurrentPw;
    @BindView(R.id.et_update_pw_new_pw)
    EditText etUpdatePwNewPw;
    @BindView(R.id.et_update_pw_confirm_new_pw)
    EditText etUpdatePwConfirmNewPw;
    @BindView(R.id.btn_update_pw_pw_confirm)
    Button btnUpdatePwPwConfirm;

    @BindView(R.id.cb_login_pw_toggle1)
    CheckBox cbLoginPwToggle1;
    @BindView(R.id.cb_login_pw_toggle2)
    CheckBox cbLoginPwToggle2;
    @BindView(R.id.cb_login_pw_toggle3)
    CheckBox cbLoginPwToggle3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center_update_pay_password);
        // Binding must come after setContentView so the annotated views exist. It must also come
        // before initListener and the checkbox setup below, which use those fields.
        ButterKnife.bind(this);
        showIvMenu(true, false, "修改支付密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initListener();
        cbLoginPwToggle1.setOnCheckedChangeListener(this);
        cbLoginPwToggle2.setOnCheckedChangeListener(this);
        cbLoginPwToggle3.setOnCheckedChangeListener(this);
    }

    private void initListener() {
        btnUpdatePwPwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three values are trimmed, so leading or trailing spaces never reach the
                // request.
                String currentPw = etUpdatePwCurrentPw.getText().toString().trim();
                String newPw = etUpdatePwNewPw.getText().toString().trim();
                String confirmNewPw = etUpdatePwConfirmNewPw.getText().toString().trim();
                SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
                // The checks run in order and only the first failure is shown. The current
                // password is passed on as entered, without a check of its own.
                if (StringUtils.isEmpty(newPw)) {
                    Toasty.info(UpdatePayPasswordActivity.this, "请输入新密码").show();
                } else if (newPw.length()<6){
                    Toasty.info(UpdatePayPasswordActivity.this, "请输入六位数字密码").show();
                } else if (StringUtils.isEmpty(confirmNewPw)) {
                    Toasty.info(UpdatePayPasswordActivity.this, "请确认新密码").show();
                } else if (!newPw.equals(confirmNewPw)) {
                    Toasty.info(UpdatePayPasswordActivity.this, "两次输入的密码不一样").show();
                } else {
                    // Reached only when both new fields are filled, long enough and equal. If the
                    // application holds no login info, the click does nothing further.
                    LoginReturnInfoBean loginReturnInfoBean = application.getLoginReturnInfoBean();
                    if (loginReturnInfoBean != null) {
                        String userSysNo = loginReturnInfoBean.getSysNo() + "";
                        if (!StringUtils.isEmpty(userSysNo)) {
                            updatePw(userSysNo + "", newPw, currentPw);
                        } else {
                            Toasty.warning(UpdatePayPasswordActivity.this, "用户编号为空").show();
                        }
                    }
                }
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
        finish();
    }


    /**
     * Builds the form from the timestamped common parameters, the user number and both passwords,
     * signs it and posts it to UrlUtils.API_UPDATE_PAY_PW. The reply is handled by the callback
     * below.
     */
    private void updatePw(String sysNo, String newPayPwd, String oldPayPwd) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // The user fields are put in before the signature is computed, so SingUtils.getSing covers
        // them together with the common parameters. A field put after the sign entry would not be
        // part of the value it returned.
        params.put("SysNo", sysNo);
        params.put("NewPayPwd", newPayPwd);
        params.put("OldPayPwd", oldPayPwd);
        // 签名
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        ((PostRequest<String>) OkGo.<String>post(UrlUtils.API_UPDATE_PAY_PW)
                .params(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog opened in onStart is closed here and in onError.
                        WaitDialog.dismiss();
                        // The result code of the NetWorkApiBean decides the outcome. Its content
                        // is itself a JSON string, which is parsed a second time below.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int code = netWorkApiBean.getResult().getCode();
                        Log.e(TAG, "onSuccess:   登录返回的信息 = " + response.body());
                        // Only code 1001 leads to reading the content. Every other code shows the
                        // same failure toast.
                        if (code == 1001) {
                            // 检验修改
                            SetPayPwdBean bean = JSONObject.parseObject(netWorkApiBean.getContent(), new TypeReference<SetPayPwdBean>() {
                            });
                            // A 1001 reply can still carry success false. In that case the
                            // server's msg is shown in a dialog, and the "" + prefix turns a null
                            // msg into the text "null".
                            if (bean.success) {
                                Toasty.success(UpdatePayPasswordActivity.this, "修改成功").show();
                                Bundle bundle = new Bundle();
                                // MainActivity receives show_fragment_number 4 in the bundle
                                // passed to gotoActivity.
                                bundle.putInt("show_fragment_number", 4);
                                gotoActivity(UpdatePayPasswordActivity.this, MainActivity.class, bundle);
                            } else {
                                MessageDialog.show(UpdatePayPasswordActivity.this, "修改支付密码提示", "" + bean.msg);
                            }
                        } else {
                            Toasty.error(UpdatePayPasswordActivity.this, "修改失败").show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Error responses end here with a generic poor-network dialog instead of
                        // any server message.
                        WaitDialog.dismiss();
                        MessageDialog.show(UpdatePayPasswordActivity.this, "网络提示", "网络不佳");

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown before the request is sent, so the user sees progress until
                        // onSuccess or onError dismisses it.
                        WaitDialog.show(UpdatePayPasswordActivity.this, "修改中");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each checkbox is matched by its view id and changes only its own field. Checked sets one
        // input type and unchecked sets the other, in the same way for all three fields.
        if (buttonView.getId() == R.id.cb_login_pw_toggle1) {
            if (isChecked) {
                etUpdatePwCurrentPw.setInputType(0x00000001);
            } else {
                etUpdatePwCurrentPw.setInputType(0x00000081);
            }
        } else if (buttonView.getId() == R.id.cb_login_pw_toggle2) {
            if (isChecked) {
                etUpdatePwNewPw.setInputType(0x00000001);
            } else {
                etUpdatePwNewPw.setInputType(0x00000081);
            }
        } else if (buttonView.getId() == R.id.cb_login_pw_toggle3) {
            if (isChecked) {
                etUpdatePwConfirmNewPw.setInputType(0x00000001);
            } else {
                etUpdatePwConfirmNewPw.setInputType(0x00000081);
            }
        }

    }
}
