/*
 * Second registration step: it shows the phone number handed in by the previous screen and
 * requests an SMS code for it as soon as the screen is created, and again from the resend button.
 * It then checks the typed code with the server. Both requests build a map from CommanParameter,
 * add their own fields and sign the whole map, and each shows a wait dialog from onStart until a
 * response or an error arrives. A server result code of 1001 means the content JSON decides the
 * outcome; a passed check opens RegisterThreeActivity with the phone and code, and any other
 * answer shows a toast or dialog.
 */
package io.dcloud.H591BDE87.ui.register;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 短信验证码
 */
public class RegisterTwoActivity extends NormalActivity {

    @BindView(R.id.tv_register_two_phone)
    TextView tvRegisterTwoPhone;
    @BindView(R.id.et_register_two_code)
    EditText etRegisterTwoCode;
    @BindView(R.id.btn_register_two_confirm)
    Button btnRegisterTwoConfirm;
    @BindView(R.id.btn_register_two_code_send)
    TextView btnRegisterTwoCodeSend;
    /**
     * Phone number from the intent extras; it stays null when the extra is absent, and both send
     * paths test it with StringUtils.isEmpty before sending anything.
     */
    String phone = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout that call installs.
        ButterKnife.bind(this);
        showIvMenu(true, false, "注册2/3");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Registers this screen with AppManager; the long-press back handler at the end of the
        // class goes through the same manager.
        AppManager.getAppManager().addActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("i_want_to_beans_phone")) {
            // Bundle.getString with a default returns the empty string when the key maps to null,
            // so phone holds either the number or an empty string after this branch.
            phone = bundle.getString("i_want_to_beans_phone", "");
            tvRegisterTwoPhone.setText(phone);
        }
        btnRegisterTwoConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces counts as empty and gets the warning
                // instead of starting a request.
                String msg = etRegisterTwoCode.getText().toString().trim();
                if (StringUtils.isEmpty(msg)) {
                    Toasty.warning(RegisterTwoActivity.this, "请输入短信验证码").show();
                } else {
                    // The code is checked against the phone from the extras, not against anything
                    // typed on this screen.
                    checkPhoneMessage(msg, phone);
                }
            }
        });

        btnRegisterTwoCodeSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(phone)) {
                    sendPhoneMessage(phone);
                } else {
                    Toasty.warning(RegisterTwoActivity.this, "电话号码为空").show();
                }
            }
        });

        // Requests the first code automatically on entry; with no phone, only the warning is shown
        // and no request is made.
        if (!StringUtils.isEmpty(phone)) {
            sendPhoneMessage(phone);
        } else {
            Toasty.warning(RegisterTwoActivity.this, "电话号码为空").show();
        }

    }

    /**
     * These base-class hooks do nothing on this screen.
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

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 发送短信
     */
    private void sendPhoneMessage(String phone) {
        // Common fields go in first, then the phone under MobilePhone; sign is put last because
        // getSing reads the map as it stands, so a field added after it would be left out of the
        // sign input.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("MobilePhone", phone);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_SEND_MESSAGE_CODE).params(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in both onSuccess and onError, so any new
                // ending path must dismiss it too.
                WaitDialog.show(RegisterTwoActivity.this, "短信发送中...");
            }

            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean singModel = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultObj = singModel.getResult();
                int resultCode = resultObj.getCode();
                WaitDialog.dismiss();
                // Only code 1001 leads to reading content; for any other code the server's msg is
                // shown, and + "" turns a null msg into the text "null".
                if (resultCode == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(singModel.getContent());
                    String flag = jsonObject.getString("success");
                    // Example: content {"success":"true"} gives the success toast, while "false",
                    // any other text or a missing key gives the failure toast.
                    if (!StringUtils.isEmpty(flag) && flag.equals("true")) {
                        Toasty.success(RegisterTwoActivity.this, "验证码发送成功").show();
                    } else {
                        Toasty.error(RegisterTwoActivity.this, "验证码发送失败").show();
                    }
                } else {
                    String str1 = resultObj.getMsg();
                    MessageDialog.show(RegisterTwoActivity.this, "发验证码提示", str1 + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Every network failure gets the same generic dialog with an empty title.
                MessageDialog.show(RegisterTwoActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 确认短信验证码
     */
    private void checkPhoneMessage(String code, String mobilePhone) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // Unlike the send request, this one carries Bcharge and sends the number under phone
        // rather than MobilePhone; sign again comes last.
        map.put("Bcharge", "Register_VerifyCode");
        map.put("Code", code);
        map.put("phone", mobilePhone);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CHECK_MESSAGE_CODE).params(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(RegisterTwoActivity.this, "短信验证中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean singModel = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultObj = singModel.getResult();
                int resultCode = resultObj.getCode();
                WaitDialog.dismiss();
                if (resultCode == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(singModel.getContent());
                    // The flag is read from the Result key here, whereas the send request reads
                    // success.
                    String flag = jsonObject.getString("Result");
                    if (!StringUtils.isEmpty(flag) && flag.equals("true")) {
                        // Hands both the phone and the accepted code to step three, using the same
                        // phone key this screen read on entry.
                        Bundle parm = new Bundle();
                        parm.putString("i_want_to_beans_phone", mobilePhone);
                        parm.putString("register_message_code", code);
                        gotoActivity(RegisterTwoActivity.this, RegisterThreeActivity.class, parm);
                    } else {
                        Toasty.error(RegisterTwoActivity.this, "验证码错误，请重新输入").show();
                    }
                } else {
                    String str1 = resultObj.getMsg();
                    MessageDialog.show(RegisterTwoActivity.this, "发验证码提示", str1 + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(RegisterTwoActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Long-pressing back asks AppManager to finish an activity, and the event is still passed
        // on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity();
        }
        return super.onKeyLongPress(keyCode, event);

    }
}
