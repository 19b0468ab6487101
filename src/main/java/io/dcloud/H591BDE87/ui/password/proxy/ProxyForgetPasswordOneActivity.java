/*
 * First step of recovering a login password. The user's phone number is checked locally by three
 * tests in order: it must not be empty, it must have at least 11 characters, and it must pass
 * CommonUtils.validatePhoneNumber. A number that passes is sent in a signed GET request to the
 * verify-code endpoint. A result code of 1001 forwards dtype and the phone to
 * ProxyChooseVerificationMethodActivity and closes this screen. Any other code shows the server's
 * message. A wait dialog is shown when the request starts and dismissed on success or error.
 */
package io.dcloud.H591BDE87.ui.password.proxy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProxyForgetPasswordOneActivity extends NormalActivity {

    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.btn_register_confirm)
    Button btnRegisterConfirm;
    /**
     * Defaults to empty when no dtype extra is given, and is forwarded as-is to the next screen.
     */
    String dtype = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_one);
        ButterKnife.bind(this);
        showIvMenu(true,false,"找回登录密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            if(extras.containsKey("dtype")){
                dtype = extras.getString("dtype");
            }
        }
        btnRegisterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is trimmed, so surrounding spaces neither count toward the length nor
                // fail the format check.
                String phone = etRegisterPhone.getText().toString().trim();
                if(StringUtils.isEmpty(phone)){
                    Toasty.warning(ProxyForgetPasswordOneActivity.this,"请输入手机号码!").show();
                    return;
                }
                // This only rejects inputs that are too short, for example "1380013800" with 10
                // digits. Longer inputs fall through to validatePhoneNumber.
                if(phone.length()<11){
                    Toasty.warning(ProxyForgetPasswordOneActivity.this,"手机号码长度不够").show();
                    return;
                }
                if(!CommonUtils.validatePhoneNumber(phone)){
                    Toasty.warning(ProxyForgetPasswordOneActivity.this,"请输入正确的手机号码").show();
                    return;
                }
                phoneIsExit(phone);
            }
        });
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
     * The request parameters are the common parameters built from the current timestamp string,
     * plus mobilePhone, with a sign computed over all of them.
     */
    private void phoneIsExit(String phone){
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, Object> map = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        params.putAll(map);
        params.put("mobilePhone", phone);
        // The sign is computed while params holds only the common entries and mobilePhone. Any
        // entry added after this line would not be covered by it.
        params.put("sign", SingUtils.getSing(params,getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GETVERIFYCODEBYMOBILEPHONE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog opened in onStart is dismissed before the body is parsed.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        if(result.getCode()==1001){
                            Toasty.info(ProxyForgetPasswordOneActivity.this, "发送成功").show();
                            Bundle bundle = new Bundle();
                            bundle.putString("dtype",dtype);
                            // The phone is read again from the input field when the response
                            // arrives, rather than taken from the phone argument.
                            bundle.putString("i_want_to_beans_phone",etRegisterPhone.getText().toString().trim());
                            gotoActivity(ProxyForgetPasswordOneActivity.this, ProxyChooseVerificationMethodActivity.class,bundle);
                            // This screen finishes after navigating, so going back from the next
                            // screen skips it.
                            finish();
                        }else{
                            // The string concatenation turns a null message into the text "null"
                            // instead of passing null to the toast.
                            Toasty.info(ProxyForgetPasswordOneActivity.this, ""+result.getMsg()).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request the dialog is closed and no message is shown.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Runs before the request is sent, so the wait dialog covers the whole
                        // network call.
                        WaitDialog.show(ProxyForgetPasswordOneActivity.this, "手机验证中...");
                    }
                });
    }

    /**
     * The cancel, save and right-menu hooks are empty overrides, so those actions do nothing on
     * this screen.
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
}
