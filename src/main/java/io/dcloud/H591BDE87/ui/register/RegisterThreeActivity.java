/*
 * Final registration step: takes a password and creates the account with a signed POST. The phone
 * number and SMS code come from the intent extras and are used only when both keys are present.
 * The click handler rejects empty passwords and passwords shorter than six characters before
 * calling register. On success, a dialog leads either to one-click login, set up in onCreate
 * through initOneClick, or to LoginNewActivity, and in both cases the activity then finishes.
 * Failures show the server's message or a generic error, and a wait dialog covers the request from
 * onStart until a response or error arrives.
 */
package io.dcloud.H591BDE87.ui.register;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 注册第三步 输入密码界面
 */

public class RegisterThreeActivity extends NormalActivity{
    @BindView(R.id.et_register_three_pw)
    EditText etRegisterThreePw;
    @BindView(R.id.btn_register_three_confirm)
    Button btnRegisterThreeConfirm;

    /**
     * Both stay null unless the intent carries both the phone and code extras.
     */
    String phone = null;
    String messageCode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_three);
        ButterKnife.bind(this);
        showIvMenu(true,false,"注册3/3");
        setIvLeftMenuIcon();
        setStateBarVisible();
        AppManager.getAppManager().addActivity(this);

        Bundle bundle = getIntent().getExtras();
        // Both keys are required; if either is missing, neither value is read and register
        // receives nulls.
        if (bundle != null && bundle.containsKey("i_want_to_beans_phone") && bundle.containsKey("register_message_code") ) {
            phone = bundle.getString("i_want_to_beans_phone", "");
            messageCode = bundle.getString("register_message_code", "");
        }
        btnRegisterThreeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pw = etRegisterThreePw.getText().toString().trim();
                if (StringUtils.isEmpty(pw)) {
                    Toasty.warning(RegisterThreeActivity.this,"请输入密码").show();
                    return;
                }
                // The length is counted after trimming, so "abc12" is rejected and "abc123" is
                // accepted.
                if (pw.length() < 6) {
                    Toasty.warning(RegisterThreeActivity.this,"密码为6 - 16位").show();
                    return;
                }
                register(phone,pw, messageCode);//注册
            }
        });
        // Sets up the one-click login that the success dialog may start through oneClickLogin.
        initOneClick(this, false);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }


    /**
     * Sends the registration and turns the server reply into one of three outcomes: success, the
     * server's message, or a generic error.
     */
    private void register(String mobilePhone, String pwd, String messageCode) {
        Map<String,String>map=new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("UserName", mobilePhone);
        map.put("Pwd",pwd);
        map.put("Code",messageCode);
        // "sign" is put last so it covers the common parameters, user name, password and code.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_REGISTER_USER)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = null;
                        // A body that is not valid JSON is treated like a missing result rather
                        // than thrown.
                        try {
                            netWorkApiBean = JSON.parseObject(response.body(),NetWorkApiBean.class);
                        } catch (Exception e) {
                            netWorkApiBean = null;
                        }
                        NetWorkApiBean.ResultBean result = netWorkApiBean == null ? null : netWorkApiBean.getResult();
                        // Covers both a body that could not be parsed and a parsed body with no
                        // result object.
                        if (result == null) {
                            WaitDialog.dismiss();
                            MessageDialog.show(RegisterThreeActivity.this, "注册提示", "未知错误，请联系相关人员");
                            return;
                        }
                        int code = result.getCode();
                        WaitDialog.dismiss();
                        if(code==1001){
                            String content = netWorkApiBean.getContent();
                            // Code 1001 counts as success only when the content contains "SysNo";
                            // a 1001 reply without it falls through to the message branch.
                            if(!StringUtils.isEmpty(content)&&content.contains("SysNo")){
                                MessageDialog.show(RegisterThreeActivity.this, "注册提示", "注册成功", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (isOneClickLoginEnable()) {
                                            oneClickLogin();
                                        } else if (isOneClickLoginEnable()) {
                                            oneClickLogin();
                                        } else {
                                            gotoActivity(RegisterThreeActivity.this, LoginNewActivity.class);
                                        }
                                        // Runs after either login route, so the registration
                                        // screen never stays on the back stack.
                                        RegisterThreeActivity.this.finish();
                                    }
                                });
                            }else{
                                String message = result.getMsg();
                                // A null or empty server message is replaced by the generic error
                                // text.
                                if(!StringUtils.isEmpty(message)) {
                                    MessageDialog.show(RegisterThreeActivity.this, "注册提示", "" + message);
                                }else{
                                    MessageDialog.show(RegisterThreeActivity.this, "注册提示", "未知错误，请联系相关人员");
                                }
                            }


                        }else{
                            String message = result.getMsg();
                            if(!StringUtils.isEmpty(message)) {
                                MessageDialog.show(RegisterThreeActivity.this, "注册提示", "" + message);
                            }else{
                                MessageDialog.show(RegisterThreeActivity.this, "注册提示", "未知错误，请联系相关人员");
                            }
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Dismisses the wait dialog from onStart before reporting the network
                        // failure.
                        MessageDialog.show(RegisterThreeActivity.this, "", "\n网络不佳");
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RegisterThreeActivity.this,"注册中...");
                    }
                });
    }

}
