/*
 * First registration step: checks a phone number on the device, asks the server whether it is
 * already registered, and moves to RegisterTwoActivity only if it is not. The click handler
 * rejects empty input, input shorter than 11 characters, and input that fails
 * CommonUtils.validatePhoneNumber, and only then calls phoneIsExit. The activity registers itself
 * with AppManager, and both the title-bar back action and a long press on back close it through
 * AppManager. A wait dialog covers the request: it is shown in onStart and dismissed in onSuccess
 * or onError.
 */
package io.dcloud.H591BDE87.ui.register;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 注册第一个页面 输入手机号码界面
 */

public class RegisterOneActivity extends NormalActivity {

    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.btn_register_confirm)
    Button btnRegisterConfirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_one);
        ButterKnife.bind(this);
        showIvMenu(true,false,"注册1/3");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Registered here so that AppManager.finishActivity in backFinish and onKeyLongPress can
        // close this screen.
        AppManager.getAppManager().addActivity(this);
        btnRegisterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so leading or trailing spaces neither count toward the length nor reach
                // the server.
                String phone = etRegisterPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(RegisterOneActivity.this,"请输入手机号码!").show();
                    return;
                }
                // Length is checked before format, so a 10-digit entry gets the too-short warning
                // and only entries of 11 or more characters reach validatePhoneNumber.
                if (phone.length() < 11) {
                    Toasty.warning(RegisterOneActivity.this,"手机号码长度不够").show();
                    return;
                } else if (!CommonUtils.validatePhoneNumber(phone)) {
                    Toasty.warning(RegisterOneActivity.this,"请输入正确的手机号码").show();
                    return;
                }
                phoneIsExit(phone);//判断手机号码是否注册过，如果未注册就点击下一步
            }
        });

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
     * 判断手机号码是否已经注册过了
     * @param phone 手机号码
     */
    private void phoneIsExit(final String phone) {
        // Common parameters from the current timestamp come first and "sign" is put last, so
        // SingUtils computes it over every other parameter in the request.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("MobilePhone", phone);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_PHONE_IS_EXIT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(),NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode();
                        WaitDialog.dismiss();
                        // Only result code 1001 is treated as a completed check; any other code
                        // shows the server's message.
                        if(code==1001){
                            String content = netWorkApiBean.getContent();
                            // The content field is itself a JSON string that holds the
                            // JudgeResualt flag.
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String judgeResualt = jsonObject.getString("JudgeResualt");
                            // Only the exact string "true" means already registered; a missing
                            // flag or any other value lets the user continue.
                            if(!StringUtils.isEmpty(judgeResualt) && judgeResualt.equals("true")){
                                MessageDialog.show(RegisterOneActivity.this, "手机注册提示", "该手机号码已经注册");
                            }else{
                                //手机号码没有注册过，那么进入下一个注册界面
                                Bundle bundle = new Bundle();
                                // Passes the trimmed number under the key "i_want_to_beans_phone",
                                // the same key RegisterThreeActivity reads.
                                bundle.putString("i_want_to_beans_phone", etRegisterPhone.getText().toString().trim());
                                gotoActivity(RegisterOneActivity.this, RegisterTwoActivity.class, bundle);
                                // Finishing here means back from the next step does not return to
                                // this screen.
                                finish();
                            }

                        }else{
                            String message = result.getMsg();
                            // Concatenating with "" turns a null message into the text "null".
                            MessageDialog.show(RegisterOneActivity.this, "手机注册提示", "" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Dismisses the wait dialog that onStart showed before reporting the
                        // network failure.
                        MessageDialog.show(RegisterOneActivity.this, "", "\n网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RegisterOneActivity.this,"手机验证中...");
                    }
                });
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press on back closes the screen through AppManager, and the event still goes to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           AppManager.getAppManager().finishActivity();
        }
        return super.onKeyLongPress(keyCode, event);
    }
}
