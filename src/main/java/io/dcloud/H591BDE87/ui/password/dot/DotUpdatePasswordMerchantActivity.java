/*
 * Lets the logged-in user change their password. When the confirm button is pressed, the three
 * text fields are read and checked locally, then sent with a signature to the modify-password
 * endpoint through OkGo. The request callback shows a wait dialog while the request runs. It then
 * reads a two-level JSON reply and shows either a success dialog that closes the screen or a
 * failure dialog. Two checkboxes, both routed to the activity's own onCheckedChanged, switch the
 * new-password and confirm fields between masked and plain text.
 */
package io.dcloud.H591BDE87.ui.password.dot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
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

import qiu.niorgai.StatusBarCompat;

public class DotUpdatePasswordMerchantActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener{

    String TAG = getClass().getName();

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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static title layout type is set before super.onCreate, so the value is already in
        // place when the base class's setup runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_update_pw);
        // The bound fields stay null until this call, and it must follow setContentView because
        // the views are looked up in the layout inflated just above.
        ButterKnife.bind(this);
        showIvMenu(true,false,"修改密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.merchant_main_title));

        // Runs only after binding, because initListener dereferences the bound button and
        // checkboxes.
        initListener();
    }

    @Override
    public void intoMain() {
        // Base-class hook that opens MainActivity through the inherited gotoActivity helper.
        gotoActivity(this, MainActivity.class);
    }

    private void initListener(){
        btnUpdatePwPwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three values are trimmed, so "abc " and "abc" count as the same password in
                // the checks below and are sent in trimmed form.
                String etUpdatePwCurrentPwStr = etUpdatePwCurrentPw.getText().toString().trim();
                String etUpdatePwNewPwStr = etUpdatePwNewPw.getText().toString().trim();
                String etUpdatePwConfirmNewPwStr = etUpdatePwConfirmNewPw.getText().toString().trim();
                SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
                // Checks run in order, and the first one that fails shows a toast and returns
                // before any request is made. An empty new password is reported before an empty
                // confirmation.
                if(StringUtils.isEmpty(etUpdatePwNewPwStr)){
                    Toasty.info(DotUpdatePasswordMerchantActivity.this, "请输入新密码").show();
                    return;
                }
                if(StringUtils.isEmpty(etUpdatePwConfirmNewPwStr)){
                    Toasty.info(DotUpdatePasswordMerchantActivity.this, "请确认新密码").show();
                    return;
                }
                // The comparison is exact and case-sensitive on the trimmed strings, so "Abc1" and
                // "abc1" are rejected as different.
                if(!etUpdatePwNewPwStr.equals(etUpdatePwConfirmNewPwStr)){
                    Toasty.info(DotUpdatePasswordMerchantActivity.this, "两次输入的密码不一样").show();
                    return;
                }
                // The user number comes from the dot user info held by the application object, and
                // string concatenation turns it into text for the request.
                String userId = "" + application.getDotUserInfoBean().getUserSysNo() ;
                updatePw(etUpdatePwCurrentPwStr,etUpdatePwNewPwStr,userId);
            }
        });

        // Both checkboxes share this activity as their listener, and onCheckedChanged tells them
        // apart by view id.
        cbLoginConfirmPwToggle.setOnCheckedChangeListener(this);
        cbLoginPwToggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void backFinish() {
        finish();
    }

    private void updatePw(String etUpdatePwCurrentPwStr,String etUpdatePwNewPwStr,String userId){
        Map<String, Object> params = new HashMap<String, Object>();
        // The common request fields are built from the current timestamp and copied into params
        // before the password fields are added.
        Map<String, Object> map = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        params.putAll(map);
        params.put("OldPassWord", etUpdatePwCurrentPwStr);
        params.put("NewPassWord", etUpdatePwNewPwStr);
        params.put("UserId", userId);
        // The signature is computed once here, after every other entry is in the map, so this put
        // must stay last for all fields to be included in it.
        params.put("sign", SingUtils.getSing(params,getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_WD_ModifyPassWord)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog opened in onStart before any result dialog is
                        // shown.
                        WaitDialog.dismiss();
                        String body = response.body().toString();
                        // The substring test rejects bodies without a Result key before fastjson
                        // parses them.
                        if(StringUtils.isEmpty(body) || !body.contains("Result")){
                            showFailed();
                            return;
                        }
                        JSONObject jsonObject = JSONObject.parseObject(body);
                        String result = jsonObject.getString("Result");
                        if(StringUtils.isEmpty(result)){
                            showFailed();
                            return;
                        }
                        // Result holds a JSON string of its own, so it is parsed a second time to
                        // reach code and msg.
                        JSONObject jsonObject1 = JSONObject.parseObject(result);
                        String code = jsonObject1.getString("code");
                        String msg = jsonObject1.getString("msg");
                        // Only the exact string "1001" continues. Any other code shows the
                        // server's msg, and because of the concatenation with "" a missing msg
                        // appears as the text "null".
                        if(StringUtils.isEmpty(code) || !code.equals("1001")){
                            SelectDialog.show(DotUpdatePasswordMerchantActivity.this, "修改密码提示", "" + msg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                        }else{
                            // Content is read from the outer object, not from Result. For example,
                            // {"Result":"{\"code\":\"1001\"}","Content":"{\"code\":1}"} reaches
                            // the success dialog.
                            String Content = jsonObject.getString("Content");
                            if(StringUtils.isEmpty(Content)){
                                showFailed();
                                return;
                            }
                            JSONObject jsonObject2 = JSONObject.parseObject(Content);
                            // With getIntValue a missing code reads as 0, which falls through to
                            // showFailed.
                            int code1 = jsonObject2.getIntValue("code");
                            if(code1==1){
                                MessageDialog.show(DotUpdatePasswordMerchantActivity.this,"提示","修改成功", "确定", new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The screen closes only when the user taps the dialog's
                                        // confirm button.
                                        finish();
                                    }
                                });
                            }else{
                                showFailed();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every request error is reported with the same timeout message, whatever
                        // its cause.
                        MessageDialog.show(DotUpdatePasswordMerchantActivity.this, "", "\n" + "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the wait dialog once the request starts. Both onSuccess and
                        // onError close it.
                        WaitDialog.show(DotUpdatePasswordMerchantActivity.this, "修改中");
                    }
                });
    }

    /**
     * Generic failure dialog used for every malformed or unsuccessful reply. Its button only
     * closes the dialog.
     */
    private void showFailed(){
        SelectDialog.show(DotUpdatePasswordMerchantActivity.this, "修改密码提示", "修改失败", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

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
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatches on the id of the checkbox that changed. Other ids do nothing.
        switch (buttonView.getId()) {
            case R.id.cb_login_pw_toggle:
                if (isChecked) {
                    // Checked shows the new password as plain text, and unchecked masks it again.
                    etUpdatePwNewPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etUpdatePwNewPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            // The confirmation field follows the same rule. The current-password field has no
            // toggle.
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
