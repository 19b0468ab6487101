/*
 * Android screen where a logged-in proxy user changes their password. The confirm button's
 * listener reads the three fields, requires the new password and its confirmation to be non-empty
 * and equal, then passes them with the stored mobile phone to updatePw. updatePw posts a signed
 * form and, on result code 1001 with a content Msg of "True", clears the proxy login flag and
 * offers a choice between going to login and returning to the main screen. Two checkboxes switch
 * the new and confirm fields between visible and hidden text through onCheckedChanged.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.proxy.LoginProxyActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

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
     * Runtime class name, used as the log tag for the response dump in updatePw.
     */
    String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting on SkiActivity, applied before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_update_password);
        // Binding must follow setContentView so the @BindView fields resolve to views;
        // initListener below dereferences them and would fail on unbound nulls.
        ButterKnife.bind(this);
        showIvMenu(true, false, "修改密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initListener();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        // Opens MainActivity without finishing this screen.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * The confirm button gets its own anonymous listener, while both checkboxes report to this
     * activity's onCheckedChanged.
     */
    private void initListener() {
        cbLoginPwToggle.setOnCheckedChangeListener(this);
        cbLoginPwToggle1.setOnCheckedChangeListener(this);
        btnUpdatePwPwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are trimmed, so "  abc " and "abc" count as the same password when
                // compared and are sent without the outer spaces.
                String currentPw = etUpdatePwCurrentPw.getText().toString().trim();
                String newPw = etUpdatePwNewPw.getText().toString().trim();
                String confirmNewPw = etUpdatePwConfirmNewPw.getText().toString().trim();

                SwapSpaceApplication application = (SwapSpaceApplication)getApplication();
                // The phone comes from the stored proxy user info, not from a field, and is sent
                // as MobilePhone to identify the account.
                String phone = application.getProxyUserInfoBean().getMobilePhone();

                // Checks run in order (new empty, confirm empty, mismatch); the first that fails
                // shows a toast and returns, so no request is sent. The current password is not
                // checked here.
                if (StringUtils.isEmpty(newPw)) {
                    Toasty.info(ProxyUpdatePasswordActivity.this, "请输入新密码").show();
                    return;
                } else if (StringUtils.isEmpty(confirmNewPw)) {
                    Toasty.info(ProxyUpdatePasswordActivity.this, "请确认新密码").show();
                    return;
                } else if (!newPw.equals(confirmNewPw)) {
                    Toasty.info(ProxyUpdatePasswordActivity.this, "两次输入的密码不一样").show();
                    return;
                }
                application.getMenberInfoBean();
                updatePw(currentPw,newPw,phone);
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }



    private void updatePw(String currentPw, String newPw, String tel) {

        // Common parameters come first, built from the current timestamp string, then the request
        // fields.
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("oldPwd", currentPw);
        map.put("Pwd", newPw);
        map.put("MobilePhone", tel);
        // The sign is computed over the map after every other field is in it, so any parameter
        // added after this line would not be covered by the signature.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        PostRequest<String> stringPostRequest = (PostRequest<String>) OkGo.post(UrlUtils.API_AttendantSetPwd)
                .params(map);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart.
                WaitDialog.dismiss();
                NetWorkApiBean obj = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = obj.getResult();
                int code = resultBean.getCode();
                Log.e(TAG, "onSuccess:   代理修改密码返回 = " + response.body());
                // Code 1001 only means the envelope succeeded; the real outcome is the Msg field
                // of the JSON string in content. "True" means changed, any other non-empty Msg is
                // shown as the tip, and an empty one falls back to the generic failure text.
                if (code == 1001) {
                    JSONObject jo = JSONObject.parseObject(obj.getContent());
                    String Code = jo.getString("Msg");
                    if(Code.equals("True")){
                        SwapSpaceApplication application= (SwapSpaceApplication)getApplicationContext();
                        // The login flag is cleared before the dialog, so the user counts as
                        // logged out whichever button they pick.
                        application.setProxyIsLogin(false);
                        SelectDialog.show(ProxyUpdatePasswordActivity.this, "信息提示", "密码修改成功,需要重新登陆!", "去登陆", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // This path leaves this activity on the stack, unlike the cancel
                                // path, which finishes it.
                                gotoActivity(ProxyUpdatePasswordActivity.this, LoginProxyActivity.class);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Bundle bundle = new Bundle();
                                // Tells MainActivity which fragment to show; the value 2 is passed
                                // through unchanged.
                                bundle.putInt("show_fragment_number",2);
                                gotoActivity(ProxyUpdatePasswordActivity.this, MainActivity.class, bundle);
                                finish();
                            }
                        });
                    }else if(Code.length()>0){
                        TipDialog.show(ProxyUpdatePasswordActivity.this, Code, 800, 1);
                    }else {
                        TipDialog.show(ProxyUpdatePasswordActivity.this, "修改失败", 800, 1);
                    }

                } else {
                    // For any code other than 1001, the envelope's own Msg is shown, or the
                    // generic failure text when it is empty.
                    String msg = resultBean.getMsg();
                    if(msg.length()>0){
                        TipDialog.show(ProxyUpdatePasswordActivity.this, msg, 800, 1);
                    }else {
                        TipDialog.show(ProxyUpdatePasswordActivity.this, "修改失败", 800, 1);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Request failures also dismiss the wait dialog so it never stays on screen, then
                // show the generic failure text.
                WaitDialog.dismiss();
                TipDialog.show(ProxyUpdatePasswordActivity.this, "修改失败", 800, 1);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown as the request starts; both onSuccess and onError dismiss it.
                WaitDialog.show(ProxyUpdatePasswordActivity.this, "正在登录");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked shows plain text; unchecked restores the password variation, which masks input.
        // Each checkbox drives one field (toggle for new, toggle1 for confirm); the
        // current-password field has no toggle.
        if (compoundButton.getId() == R.id.cb_login_pw_toggle) {
            if (b) {
                etUpdatePwNewPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etUpdatePwNewPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }

        if (compoundButton.getId() == R.id.cb_login_pw_toggle1) {
            if (b) {
                etUpdatePwConfirmNewPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etUpdatePwConfirmNewPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }
}
