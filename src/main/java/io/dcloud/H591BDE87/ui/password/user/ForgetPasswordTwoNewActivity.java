/*
 * Second step of a forgotten-password flow. It reads the phone, check key and customer code from
 * the launching intent. When the confirm button is pressed it validates the two password fields
 * and posts the new password to a signed gateway endpoint. The reply decides what follows: on
 * success a dialog leads to the login screen and finishes the tracked activities, code 99204 shows
 * a prompt that opens login and finishes only this screen, and other codes show the server
 * message. A second signed request, setPsw, follows a similar success path but can run a one-click
 * login instead.
 */
package io.dcloud.H591BDE87.ui.password.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

public class ForgetPasswordTwoNewActivity extends NormalActivity {

    @BindView(R.id.et_forget_pw)
    EditText etForgetPw;
    @BindView(R.id.et_forget_confirm_pw)
    EditText etForgetConfirmPw;
    @BindView(R.id.btn_forget_forth_confirm)
    Button btnForgetForthConfirm;
    /**
     * Passed to the login screen as "search_type" after a successful reset; nothing here changes
     * it from 1.
     */
    private int loginGoToType=1;
    /**
     * Read from the intent extras but used only as a request parameter by setPsw.
     */
    private String customerCode="";
    /**
     * checkKey and phone are sent with the new password in forgetPw; each keeps "" when the
     * launching intent lacks its extra.
     */
    private String checkKey="";
    private String phone="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_two_new);
        // Must follow setContentView, because binding looks up required views by id and fails if
        // the layout is not inflated yet.
        ButterKnife.bind(this);

        showIvMenu(true, false, "设置新密码", true, this);

        // Each extra is read only when the bundle exists, is non-empty and has the key; otherwise
        // the field keeps its initial "". getString's default also gives "" when the key maps to
        // null.
        Bundle bundleTrans = this.getIntent().getExtras();
        if (bundleTrans != null && !bundleTrans.isEmpty() && bundleTrans.containsKey("i_want_to_beans_phone"))
            phone = bundleTrans.getString("i_want_to_beans_phone", "");
        if (bundleTrans != null && !bundleTrans.isEmpty() && bundleTrans.containsKey("cusCode"))
            customerCode = bundleTrans.getString("cusCode", "");
        if (bundleTrans != null && !bundleTrans.isEmpty() && bundleTrans.containsKey("checkKey"))
            checkKey = bundleTrans.getString("checkKey", "");

        btnForgetForthConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed before every check, so "  abc12 " counts as "abc12",
                // length 5, and fails the minimum-length rule.
                String pw = etForgetPw.getText().toString().trim();
                String confirmPw = etForgetConfirmPw.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure, showing one warning:
                // emptiness and length of the new password, then of the confirmation, then the
                // pattern check on each, then equality. For example, pw "abc12" stops at the
                // length check without the confirmation being examined.
                if (StringUtils.isEmpty(pw)) {
                    Toasty.warning(ForgetPasswordTwoNewActivity.this, "请输入新密码").show();

                } else if(pw.length() < 6){
                    Toasty.warning(ForgetPasswordTwoNewActivity.this, "密码为6 - 16位").show();
                } else if (StringUtils.isEmpty(confirmPw)) {
                    Toasty.warning(ForgetPasswordTwoNewActivity.this, "请输入确认新密码").show();
                } else if(confirmPw.length() < 6){
                    Toasty.warning(ForgetPasswordTwoNewActivity.this, "密码为6 - 16位").show();
                } else if (!CommonUtils.validatePhonePass(pw)) {
                    Toasty.warning(ForgetPasswordTwoNewActivity.this, "密码为6 - 16位数字和字母组合").show();
                } else if (!CommonUtils.validatePhonePass(confirmPw)) {
                    Toasty.warning(ForgetPasswordTwoNewActivity.this, "密码为6 - 16位数字和字母组合").show();
                } else if (!pw.equals(confirmPw)) {
                    Toasty.warning(ForgetPasswordTwoNewActivity.this, "两次输入的密码不一致").show();
                } else {
                    SwapSpaceApplication myapp = (SwapSpaceApplication) getApplicationContext();

                    // Reached only when both fields passed all checks.
                    forgetPw(phone,pw,confirmPw,checkKey);
                }
            }

        });
        initOneClick(ForgetPasswordTwoNewActivity.this, false);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this,MainActivity.class);
    }
    @Override
    public void backFinish() {
        finish();
    }
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {


    }

    // Password reset via the customer API; not called from this screen.
    private void setPsw(String oldPassword,String newPassword) {

        // TreeMap keeps its keys in alphabetical order, so the signing helper sees customerCode,
        // newPassword, oldPassword in that order.
        Map map = new TreeMap<>();

        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        map.put("customerCode", customerCode);

        // The sign is computed before it is put into the map, so it covers only the three
        // parameters and not itself.
        String sign = ApiSign.getSign(map,"SIGN_KEY_PLACEHOLDER");

        map.put("sign", sign);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_CUSTOMER_SETPASSWORD).params(map);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart before any result dialog appears.
                WaitDialog.dismiss();

                NetJavaApi3 apiClass = JSON.parseObject(response.body(), NetJavaApi3.class);

                String status =apiClass.getStatus();

                String message = apiClass.getMessage();
                if(status.equals("OK")){

                    SelectDialog.show(ForgetPasswordTwoNewActivity.this, "", "\n重置密码成功", "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // When one-click login is available, it replaces the manual navigation
                            // to the login screen.
                            if(isOneClickLoginEnable()){
                                oneClickLogin();

                            }else {

                                //不可以
                                dialog.dismiss();
                                SwapSpaceApplication myapp = (SwapSpaceApplication) getApplicationContext();
                                Bundle bundle = new Bundle();
                                bundle.putInt("search_type", loginGoToType);
                                myapp.imdata.setIsNoLogin(false);
                                gotoActivity(ForgetPasswordTwoNewActivity.this, LoginNewActivity.class, bundle);
                                // After the login screen is started, every activity tracked by
                                // AppManager is finished, and then this one is finished.
                                AppManager.getAppManager().finishAllActivity();
                                finish();
                            }
                        }
                    }, "null", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }


                    });

                }else if(status.equals("ERROR")){

                    // Only the "ERROR" status shows a message; any other status leaves the screen
                    // without a dialog.
                    MessageDialog.show(ForgetPasswordTwoNewActivity.this,"","\n"+message);

                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ForgetPasswordTwoNewActivity.this,"","\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown when the request starts; both onSuccess and onError dismiss it.
                WaitDialog.show(ForgetPasswordTwoNewActivity.this, "加载中...");
            }
        });
    }

    private void forgetPw(String phone,String password,String confirmPassword,String checkKey) {

        // The shared gateway parameters go in first, and the four reset values are nested as one
        // JSON object under "data".
        Map<String, Object> map = new HashMap<String, Object>();
        map.putAll(getGatewayCommanParameter());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("checkKey", checkKey);
        jsonObject.put("cellPhone", phone);
        jsonObject.put("password", password);
        jsonObject.put("confirmPassword", confirmPassword);
        map.put("data", jsonObject);

        // The sign is computed over the map including "data" and is added afterwards, so it never
        // signs itself.
        map.put("sign",ApiSignGateway.getSignAll(map,this,1,""));
        UrlUtils urlUtils = new UrlUtils();
        String url = UrlUtils.gateway_forgetResetPassword;
        // The request is tagged with its own URL and sent as a body built from the whole map
        // rather than as form parameters, with a fixed sys-id header.
        PostRequest<String> request = OkGo.<String>post(url).tag(url).headers("sys-id","2009").upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    // Parsing and all the code checks sit inside the try; an exception thrown in
                    // any of them is caught and ends the callback with no dialog.
                    GatewayReturnBean retBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code =retBean.getCode();
                    String errorInfo =retBean.getMessage();
                    // 2000 means the gateway accepted the call; the business result is in status.
                    // A non-"OK" status under 2000 shows the server message.
                    if(code==2000){
                        String status = retBean.getStatus();
                        if(status.equals("OK") ){
                            // With status "OK" and an empty server message, a default success text
                            // is shown instead.
                            if(StringUtils.isEmpty(errorInfo))
                                errorInfo="设置成功" ;
                            SelectDialog.show(ForgetPasswordTwoNewActivity.this, "", "\n" + errorInfo, "确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                            SwapSpaceApplication myapp = (SwapSpaceApplication) getApplicationContext();
                                            Bundle bundle = new Bundle();
                                            // With loginGoToType at 1, the login screen receives
                                            // search_type=1.
                                            bundle.putInt("search_type", loginGoToType);
                                            myapp.imdata.setIsNoLogin(false);
                                            gotoActivity(ForgetPasswordTwoNewActivity.this, LoginNewActivity.class, bundle);
                                            AppManager.getAppManager().finishAllActivity();
                                            finish();
                                        }
                                    }


                                    , "null", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }


                                    });
                        }else{
                            MessageDialog.show(ForgetPasswordTwoNewActivity.this, "", "\n" + errorInfo);
                        }
                    }else   if(code==99204) {
                        // For code 99204, the prompt's confirm clears the no-login flag, opens the
                        // login screen without extras and finishes only this activity, not the
                        // whole stack.
                        WaitDialog.dismiss();
                        MessageDialog.show(ForgetPasswordTwoNewActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                SwapSpaceApplication myapp = (SwapSpaceApplication) getApplicationContext();
                                myapp.imdata.setIsNoLogin(false);
                                gotoActivity(ForgetPasswordTwoNewActivity.this, LoginNewActivity.class);
                                finish();
                            }


                        });

                    }else{
                        // Any other gateway code shows the response's message as it is.
                        MessageDialog.show(ForgetPasswordTwoNewActivity.this, "", "\n" + retBean.getMessage());
                    }
                } catch (Exception e) {

                }



            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Unlike the other result dialogs, this one has a title.
                MessageDialog.show(ForgetPasswordTwoNewActivity.this, "提示", "网络不佳");

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }
}
