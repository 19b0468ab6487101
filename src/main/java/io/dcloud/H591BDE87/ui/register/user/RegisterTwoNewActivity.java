/*
 * Takes the phone number passed in the launching intent, checks the password typed on this screen,
 * and posts both as a signed JSON body to the customer registration endpoint. onCreate reads the
 * extras and wires up the confirm button, whose listener runs the local checks before calling
 * register. register shows a wait dialog when the request starts and closes it on success or
 * error. On success it stores the returned user data in the application object, then goes on
 * either to one-click login or to the login screen with the phone and password filled in. The
 * activity registers itself with AppManager, which also finishes it on back.
 */
package io.dcloud.H591BDE87.ui.register.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 注册第二步，设置密码
 */
public class RegisterTwoNewActivity extends NormalActivity {
    @BindView(R.id.et_register_three_pw)
    EditText etRegisterThreePw;
    @BindView(R.id.btn_register_three_confirm)
    Button btnRegisterThreeConfirm;

    /**
     * Stays null when the intent has no i_want_to_beans_phone extra, and register then receives
     * that null.
     */
    private String phone = null;
    /**
     * Sent as search_type to the login screen, and nothing in this class changes it from 1.
     */
    private int loginGoToType = 1;

    UserMessAgeBean userMessAgeBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class already sees layout type 3 while its own
        // onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two_new);
        ButterKnife.bind(this);
        showIvMenu(true, false, "注册", true, this);
        AppManager.getAppManager().addActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("i_want_to_beans_phone")) {
                phone = bundle.getString("i_want_to_beans_phone", "");
            }
        }
        btnRegisterThreeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a password made only of spaces counts as empty and surrounding
                // spaces never reach the server.
                String password = etRegisterThreePw.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    Toasty.warning(RegisterTwoNewActivity.this, "请输入密码").show();
                    return;
                } else if (password.length() < 6) {
                    Toasty.warning(RegisterTwoNewActivity.this, "密码为6 - 16位").show();
                    return;
                }

                if (!CommonUtils.validatePhonePass(password)) {
                    Toasty.warning(RegisterTwoNewActivity.this, "密码为6 - 16位数字和字母组合").show();
                    return;
                }

                register(phone, password);
            }
        });
        initOneClick(this, false);
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity();
    }

    //注册
    private void register(String cellPhone, String passWord) {
        // A TreeMap keeps its keys sorted, so getSign and the JSON output both see cellPhone
        // before password, with sign last.
        TreeMap<String, String> stringHashMap = new TreeMap<>();
        stringHashMap.put("cellPhone", "" + cellPhone);
        stringHashMap.put("password", "" + passWord);
        // The signature covers only cellPhone and password, because sign is put into the map after
        // getSign has read it.
        stringHashMap.put("sign", ApiSign.getSign(stringHashMap, "YOUR_SIGN_KEY"));
        String result = JSON.toJSONString(stringHashMap);
        // The whole map, sign included, goes out as a UTF-8 JSON request body instead of form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result);
        OkGo.<String>post(UrlUtils.API_NEWCUSTOMER_APPREGISTER)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Each reply, whatever its status, first closes the dialog opened in
                        // onStart.
                        WaitDialog.dismiss();
                        String data = response.body();
                        NetJavaApi3 entity = JSON.parseObject(data, NetJavaApi3.class);
                        String status = entity.getStatus();
                        // Only OK and ERROR are handled; any other status leaves the screen as it
                        // is with no message.
                        if (status.equals("OK")) {
                            String message = entity.getMessage();
                            // On OK the message field holds the user record as a JSON string, so
                            // it is parsed a second time.
                            userMessAgeBean = JSON.parseObject(message, UserMessAgeBean.class);
                            //将注册返回的用户信息存入application
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setUserMessAgeBean(userMessAgeBean);
                            SelectDialog.show(RegisterTwoNewActivity.this, "", "\n注册成功",
                                    "确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            if (isOneClickLoginEnable()) {
                                                oneClickLogin();
                                            } else {
                                                if (isOneClickLoginEnable()) {
                                                    oneClickLogin();
                                                } else {
                                                    // Without one-click login, the phone and password
                                                    // just registered go to LoginNewActivity together
                                                    // with loginGoToType.
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("search_type", loginGoToType);
                                                    bundle.putString("i_want_to_beans_phone", cellPhone);
                                                    bundle.putString("i_want_to_beans_psw", passWord);
                                                    gotoActivity(RegisterTwoNewActivity.this, LoginNewActivity.class, bundle);
                                                }
                                            }

                                            // Runs after either branch, so this screen closes only
                                            // once the next step has been started.
                                            finish();
                                        }
                                    }, "null", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                        } else if (status.equals("ERROR")) {
                            // On ERROR the server's message text is shown unchanged.
                            MessageDialog.show(RegisterTwoNewActivity.this, "", "\n" + entity.getMessage());
                            return;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // All transport failures get the same message, and the wait dialog is
                        // closed first.
                        MessageDialog.show(RegisterTwoNewActivity.this, "", "\n网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opened here and closed in onSuccess or onError, so it stays up for the
                        // whole request.
                        WaitDialog.show(RegisterTwoNewActivity.this, "注册中...");
                    }
                });
    }

    /**
     * These title-bar callbacks from the base class need no action on this screen.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back removes the activity through AppManager before the default key handling runs.
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void intoMain() {
        // Opens the main screen without passing any extras.
        gotoActivity(this, MainActivity.class);
    }
}
