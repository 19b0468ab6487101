/*
 * Lets a logged-in proxy user change their password, with two checkboxes that show or mask the new
 * and confirm fields. The confirm button checks the new and confirmation fields locally, then
 * updatePw posts the old and new password and the mobile phone from the application's proxy user
 * info, plus common parameters and a signature. The reply counts as a success only when the result
 * code is 1001 and the content JSON's Msg is exactly "True". On success the application's proxy
 * login flag is cleared and a dialog offers to go to login or back to the main screen. Any other
 * reply shows a tip dialog with the server's message, or a fallback text when that message is
 * empty.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.login.proxy.LoginProxyActivity;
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
 * 代理修改密码
 **/
public class ProxyUpdatePasswordActivity extends NormalActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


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

    @BindView(R.id.cb_login_pw_toggle1)
    CheckBox cbLoginPwToggle1;

    /**
     * Holds the runtime class name and is used as the log tag for the server reply in onSuccess.
     */
    String TAG = this.getClass().getName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This static setter runs before super.onCreate, so the value is already set when the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);//设置顶部标题栏样式
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_update_password);
        // This must follow setContentView, because the bound fields are looked up in the inflated
        // layout. initListener comes after it because it uses those fields.
        ButterKnife.bind(this);
        showIvMenu(true, false,"修改密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initListener();
    }

    private void initListener() {
        // Both checkboxes share onCheckedChanged, which tells them apart by view id.
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        cbLoginPwToggle1.setOnCheckedChangeListener(this);
        /**
         * 更改密码 ,确定
         * */
        btnUpdatePwPwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is trimmed, so a field holding only spaces counts as empty in the
                // checks below.
                String currentpw = etUpdatePwCurrentPw.getText().toString().trim();
                String newPw = etUpdatePwNewPw.getText().toString().trim();
                String confirmNewPw = etUpdatePwConfirmNewPw.getText().toString().trim();
                SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
                // The phone number is read from the application at click time and is sent in place
                // of any value typed by the user.
                String mobilePhone = application.getProxyUserInfoBean().getMobilePhone();

                if (StringUtils.isEmpty(newPw)) {
                    Toasty.info(ProxyUpdatePasswordActivity.this, "请输入新密码").show();
                    return;
                }
                if (StringUtils.isEmpty(confirmNewPw)) {
                    Toasty.info(ProxyUpdatePasswordActivity.this, "请确认新密码").show();
                    return;
                }
                // For example, new "abc1" and confirm "abc2" show a toast and return, so no
                // request is sent.
                if (!newPw.equals(confirmNewPw)) {
                    Toasty.info(ProxyUpdatePasswordActivity.this, "两次输入的密码不一样").show();
                    return;
                }

                application.getMenberInfoBean();

                //提交修改密码信息到服务器
                updatePw(currentpw, newPw,mobilePhone);

            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }


    /**
     * 修改密码提交到服务器
     * */
    private void updatePw(String cuPw, String newPw,String mobilePhone) {
        Map<String, String> map = new HashMap<>();
        // The common parameters are built from the current time string and merged in first. The
        // password fields are then added on top of them.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("oldPwd", cuPw);
        map.put("Pwd", newPw);
        map.put("MobilePhone", mobilePhone);
        // The signature is computed from the map as it stands at this point. Any entry added after
        // this line would not be part of what was signed.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_AttendantSetPwd)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // This closes the wait dialog opened in onStart. onError closes it too, so
                        // neither outcome leaves it showing.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        Log.e(TAG, "onSuccess:   代理修改密码返回 = " +  response.body() );
                        // Only code 1001 goes on to parse the content. Any other code shows the
                        // result's own message.
                        if (code == 1001) {
                            String content = netWorkApiBean.getContent();// 获取返回的内容字符串
                            // 将 content 字符串转换为json  true/false 判断是否修改成功
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            // The content string is itself JSON, and its Msg field carries either
                            // the success marker or an error text.
                            String isSuccess = jsonObject.getString("Msg");
                            // The comparison is exact and case-sensitive, so "true" or any other
                            // text goes to the failure branch and is shown as the message.
                            if(isSuccess.equals("True")){
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                // The login flag is cleared before the dialog appears, so it stays
                                // cleared whichever button the user picks.
                                swapSpaceApplication.setProxyIsLogin(false);
                                SelectDialog.show(ProxyUpdatePasswordActivity.this, "信息提示", "密码修改成功,需要重新登陆!", "去登陆", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // This opens the login screen without calling
                                                // finish, so this activity stays in the back stack.
                                                gotoActivity(ProxyUpdatePasswordActivity.this,LoginProxyActivity.class);

                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Bundle bundle = new Bundle();
                                                // Passes 2 under "show_fragment_number" to
                                                // MainActivity. This activity then finishes so that
                                                // back does not return to it.
                                                bundle.putInt("show_fragment_number", 2);
                                                gotoActivity(ProxyUpdatePasswordActivity.this, MainActivity.class, bundle);
                                                finish();
                                            }
                                        }
                                );
                            } else {  // 修改失败
                                // A non-empty Msg from the content is shown as the tip text. An
                                // empty Msg falls back to the generic failure text.
                                if(isSuccess.length()>0){
                                    TipDialog.show(ProxyUpdatePasswordActivity.this, isSuccess, 0, 1);
                                }else{
                                    TipDialog.show(ProxyUpdatePasswordActivity.this, "修改失败", 0, 1);
                                }
                            }
                        } else {  // 修改失败
                            // This is the message from the result wrapper, not from the content,
                            // because content is only parsed for code 1001.
                            String msg = resultBean.getMsg();
                            if(msg.length()>0){
                                TipDialog.show(ProxyUpdatePasswordActivity.this, msg, 0, 1);
                            }else{
                                TipDialog.show(ProxyUpdatePasswordActivity.this, "修改失败", 0, 1);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error the wait dialog is closed and no message is shown.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts and stays up until
                        // onSuccess or onError dismisses it.
                        WaitDialog.show(ProxyUpdatePasswordActivity.this, "正在登录");
                    }

                });
    }



    @Override
    public void onClick(View v) {
        // The switch has no cases, so clicks routed to this listener do nothing. The confirm
        // button uses its own listener set in initListener.
        switch (v.getId()) {
           }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two id checks are independent, and each toggles only its own field. The
        // current-password field has no toggle and keeps its layout input type.
        if (buttonView.getId() == R.id.cb_login_pw_toggle) {
            if (isChecked) {
                //显示密码
                etUpdatePwNewPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                //隐藏密码
                etUpdatePwNewPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
        if (buttonView.getId() == R.id.cb_login_pw_toggle1) {
            if (isChecked) {
                //显示密码
                etUpdatePwConfirmNewPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                //隐藏密码
                etUpdatePwConfirmNewPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            }
        }
    }

    /**
     * This hook is left empty and does nothing on this screen, as are btnCancle and rightMenu
     * below.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void rightMenu() {
    }
}
