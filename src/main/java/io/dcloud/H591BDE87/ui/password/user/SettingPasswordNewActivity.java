/*
 * Shows one payment-password screen in three modes chosen by the payPasswordType extra: 1 sets a
 * password, 2 changes it, and 3 sets a new one using the checkKey and phone extras. onCreate reads
 * the extras and shows either the set panel (modes 1 and 3) or the change panel (any other value).
 * onClick validates the tapped panel's inputs into fields and calls saveCusPayPw, which builds a
 * signed gateway request for the mode and posts it. On a success reply the new password is written
 * into the application's cached user bean before the screen closes; an expired-login reply sends
 * the user to the login screen instead.
 */
package io.dcloud.H591BDE87.ui.password.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 设置支付密码
 * 1.控制忘记密码
 * 2.控制修改密码
 */
public class SettingPasswordNewActivity extends NormalActivity implements View.OnClickListener {
    String TAG = getClass().getName();

    @BindView(R.id.lin_set_password)
    LinearLayout lin_set_password;
    @BindView(R.id.lin_update_password)
    LinearLayout lin_update_password;
    @BindView(R.id.set_password)
    EditText set_password;
    @BindView(R.id.sure_password)
    EditText sure_password;
    @BindView(R.id.btn_set_sure)
    Button btn_set_sure;
    @BindView(R.id.update_current_password)
    EditText update_current_password;
    @BindView(R.id.update_password)
    EditText update_password;
    @BindView(R.id.update_sure_password)
    EditText update_sure_password;
    @BindView(R.id.btn_update_sure)
    Button btn_update_sure;
    @BindView(R.id.forget_pw)
    TextView forget_pw;


    /**
     * Passed on as payPasswordTypes when the forgot-password link is tapped; nothing on this
     * screen changes it.
     */
    String payPasswordTypes = "2";//忘记密码跳转时传递
    /**
     * Mode selector read from the payPasswordType extra. It chooses the panel shown in onCreate,
     * the endpoint and body in saveCusPayPw, and the success dialog text. It stays 1 when the
     * extra is absent.
     */
    String payPasswordType = "1";//1设置密码、2修改密码 、3忘记密码

    /**
     * Sent only in mode 3; stays empty unless the checkKey extra is present.
     */
    private String checkKey = "";
    /**
     * Sent as cellPhone only in mode 3; read from the i_want_to_beans_phone extra.
     */
    private String phone = "";

    /**
     * Last validated inputs. Each panel fills only its own fields, so in mode 2 setPw and surePw
     * stay empty, and in modes 1 and 3 the three update fields stay empty when passed to
     * saveCusPayPw.
     */
    String setPw = "";
    String surePw = "";
    String updateCurrentPw = "";
    String updatePw = "";
    String updateSurePw = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_setting_pay_pw_new);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);

        // Each extra is optional; a missing bundle or key keeps the field default declared above.
        Bundle bundle_checkKey = this.getIntent().getExtras();
        if (bundle_checkKey != null) {
            if (bundle_checkKey.containsKey("checkKey")) {
                // The default of "" keeps checkKey non-null even when the stored value is null;
                // the same holds for the two reads below.
                checkKey = bundle_checkKey.getString("checkKey", "");
            }
        }
        Bundle bundle_payPasswordType = this.getIntent().getExtras();
        if (bundle_payPasswordType != null) {
            if (bundle_payPasswordType.containsKey("payPasswordType")) {
                payPasswordType = bundle_payPasswordType.getString("payPasswordType", "");
            }
        }

        Bundle bundle_phone = this.getIntent().getExtras();
        if (bundle_phone != null) {
            if (bundle_phone.containsKey("i_want_to_beans_phone")) {
                phone = bundle_phone.getString("i_want_to_beans_phone", "");
            }
        }

        //判断是否修改密码
        if (payPasswordType.equals("1") || payPasswordType.equals("3")) {
            // Modes 1 and 3 share the set panel. Every other value, including 2 or an empty
            // string, shows the change panel with its current-password field.
            showIvMenu(true, false, "设置支付密码", true, this);
            lin_set_password.setVisibility(View.VISIBLE);
            lin_update_password.setVisibility(View.GONE);
        } else {
            showIvMenu(true, false, "修改支付密码", true, this);
            lin_set_password.setVisibility(View.GONE);
            lin_update_password.setVisibility(View.VISIBLE);
        }

        // Listeners are attached only after ButterKnife.bind has filled the view fields, which
        // would otherwise still be null here.
        initView();
    }

    /**
     * Base-class hook; here it opens MainActivity.
     */
    @Override
    public void intoMain() {
        this.gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    private void initView() {
        btn_set_sure.setOnClickListener(this);
        btn_update_sure.setOnClickListener(this);
        forget_pw.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. Every validation failure shows a warning toast and returns before any
     * request is built, so nothing is posted until all checks for the tapped panel pass.
     */
    @Override
    public void onClick(View view) {
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
        applicationContext.imdata.getUserMessAgeBean();
        //单击事件
        switch (view.getId()) {
            // Opens the forgot-password flow with payPasswordTypes set to 2 and closes this
            // screen.
            case R.id.forget_pw:
                Bundle bundle = new Bundle();
                bundle.putString("payPasswordTypes", payPasswordTypes);
                gotoActivity(this, ForgetPasswordOneNewActivity.class, bundle);

                finish();
                break;
            case R.id.btn_set_sure://设置确定密码
                // Text is trimmed before the checks, so surrounding spaces neither count toward
                // the length nor reach the server.
                setPw = set_password.getText().toString().trim();
                if (StringUtils.isEmpty(setPw)) {
                    Toasty.warning(this, "请输入密码").show();
                    return;
                }
                // Only a minimum length is checked: "12345" is rejected here, while "1234567" or
                // text that is not digits passes.
                if (setPw.length() < 6) {
                    Toasty.warning(this, "密码为6位数字").show();
                    return;
                }

                surePw = sure_password.getText().toString().trim();
                if (StringUtils.isEmpty(surePw)) {
                    Toasty.warning(this, "请输入密码").show();
                    return;
                }
                if (surePw.length() < 6) {
                    Toasty.warning(this, "密码为6位数字").show();
                    return;
                }

                // Both entries must match exactly after trimming; for example, "123456" and
                // "123457" stop here with the mismatch toast.
                if (!setPw.equals(surePw)) {
                    Toasty.warning(this, "两次输入的密码不一致").show();
                    return;
                }

                saveCusPayPw(setPw, surePw, updateCurrentPw, updatePw, updateSurePw, checkKey, phone);

                break;
            case R.id.btn_update_sure://修改确定密码
                updateCurrentPw = update_current_password.getText().toString().trim();
                if (StringUtils.isEmpty(updateCurrentPw)) {
                    Toasty.warning(this, "请输入密码").show();
                    return;
                }
                if (updateCurrentPw.length() < 6) {
                    Toasty.warning(this, "密码为6位数字").show();
                    return;
                }

                updatePw = update_password.getText().toString().trim();
                if (StringUtils.isEmpty(updatePw)) {
                    Toasty.warning(this, "请输入密码").show();
                    return;
                }
                if (updatePw.length() < 6) {
                    Toasty.warning(this, "密码为6位数字").show();
                    return;
                }

                updateSurePw = update_sure_password.getText().toString().trim();
                if (StringUtils.isEmpty(updateSurePw)) {
                    Toasty.warning(this, "请输入密码").show();
                    return;
                }
                if (updateSurePw.length() < 6) {
                    Toasty.warning(this, "密码为6位数字").show();
                    return;
                }

                // The new password must differ from the current one, and this is checked before
                // the confirmation match. Current "123456" and new "123456" stop here even when
                // the confirmation also matches.
                if (updateCurrentPw.equals(updatePw)) {
                    Toasty.warning(this, "新密码不能与当前密码一样").show();
                    return;
                }

                if (!updatePw.equals(updateSurePw)) {
                    Toasty.warning(this, "两次输入的密码不一致").show();
                    return;
                }

                // setPw and surePw are passed along too, but the mode 2 branch in saveCusPayPw
                // reads only the old, new and confirm values.
                saveCusPayPw(setPw, surePw, updateCurrentPw, updatePw, updateSurePw, checkKey, phone);

                break;
        }

    }

    /**
     * Base-class back hook; both this and the hardware back key in onKeyDown go through
     * AppManager.finishActivity.
     */
    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also runs AppManager.finishActivity. Default handling still follows,
        // because super.onKeyDown is called for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {

    }

    /**
     * 设置支付密码接口
     *
     * @param payPassword //支付密码
     * @param confirmPayPassword //确认支付密码
     * @param oldPayPassword //原支付密码
     * @param newPayPassword //新支付密码
     * @param confirmNewPayPassword //确认新支付密码
     * @param checkKey //校验key
     * @param cellPhone //手机号
     */
    private void saveCusPayPw(String payPassword, String confirmPayPassword, String oldPayPassword, String newPayPassword, String confirmNewPayPassword, String checkKey, String cellPhone) {
        UrlUtils util = new UrlUtils();
        Map<String, Object> data_map = new HashMap<>();
        // Starts from the common gateway parameters; the mode-specific fields are nested as one
        // JSON object under the key data.
        data_map.putAll(getGatewayCommanParameter());

        JSONObject jsonObject = new JSONObject();
        String url = "";
        // The mode picks the endpoint and body. Mode 1 sends payPassword and confirmPayPassword;
        // mode 2 sends the old, new and confirm-new passwords; mode 3 sends the set pair plus
        // cellPhone and checkKey. Each of the three also sends customerCode.
        if (payPasswordType.equals("1")) {
            url = UrlUtils.gateway_setPayPassword;
            jsonObject.put("customerCode", getUserCode(TAG, "saveCusPayPw()"));
            jsonObject.put("payPassword", payPassword);
            jsonObject.put("confirmPayPassword", confirmPayPassword);
        } else if (payPasswordType.equals("2")) {
            url = UrlUtils.gateway_modfiyPayPassword;
            jsonObject.put("customerCode", getUserCode(TAG, "saveCusPayPw()"));
            jsonObject.put("oldPayPassword", oldPayPassword);
            jsonObject.put("newPayPassword", newPayPassword);
            jsonObject.put("confirmNewPayPassword", confirmNewPayPassword);
        } else if (payPasswordType.equals("3")) {
            url = UrlUtils.gateway_forgetPayPassword;
            jsonObject.put("customerCode", getUserCode(TAG, "saveCusPayPw()"));
            jsonObject.put("cellPhone", cellPhone);
            jsonObject.put("payPassword", payPassword);
            jsonObject.put("confirmPayPassword", confirmPayPassword);
            jsonObject.put("checkKey", checkKey);
        }
        data_map.put("data", jsonObject);
        getAuthorizationAccessToken(TAG, "logout()");
        // The signature is computed over the map before sign is inserted, so it covers the common
        // parameters and data but not itself. Keys added to data_map after this line would be sent
        // unsigned.
        data_map.put("sign", ApiSignGateway.getSignAll(data_map, this, 2, getAuthorizationAccessToken(TAG, "logout()")));
        // The access token and user token travel as headers beside sys-id, and the body is the
        // signed map converted by mapToBody.
        OkGo.<String>post(url)
                .headers("sys-id", "2009")
                .headers("Authorization-accessToken", getAuthorizationAccessToken(TAG, "logout()"))
                .headers("user-token", getuserToken(TAG, "logout()"))
                .tag(url)
                .tag(url)
                .upRequestBody(mapToBody(data_map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is parsed as GatewayReturnBean. Code 2000 with status OK is
                        // success, 2000 with ERROR shows the server message, 99204 means the login
                        // has expired, and any other code shows the message.
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean data = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String status = data.getStatus();
                            String message = data.getMessage();
                            int code = data.getCode();
                            if (code == 2000) {
                                if (data.getStatus().equals("OK")) {
                                    String pasStr = "";

                                    // Mode 2 gets the change-success text; modes 1 and 3 share the
                                    // set-success text.
                                    if (payPasswordType.equals("2")) {
                                        pasStr = "支付密码修改成功";
                                    } else {
                                        pasStr = "设置支付密码成功";
                                    }

                                    SelectDialog.show(SettingPasswordNewActivity.this, "", "\n" + pasStr, "确认",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                                                    UserMessAgeBean userMessAgeBean = applicationContext.imdata.getUserMessAgeBean();

                                                    // Caches the password that was sent: payPassword for
                                                    // modes 1 and 3, newPayPassword otherwise. This lets
                                                    // later readers of the user bean see the new value.
                                                    // The screen then sets the member-info update value
                                                    // to 2 and closes.
                                                    if (payPasswordType.equals("1") || payPasswordType.equals("3")) {
                                                        userMessAgeBean.setPayPassWord(payPassword);
                                                    } else {

                                                        userMessAgeBean.setPayPassWord(newPayPassword);
                                                    }
                                                    applicationContext.imdata.setUserMessAgeBean(userMessAgeBean);
                                                    applicationContext.setMenberUserInfoIsUpdate(2);

                                                    SettingPasswordNewActivity.this.finish();
                                                }
                                            }, "null", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface v, int which) {

                                                }
                                            });
                                } else if (data.getStatus().equals("ERROR")) {
                                    MessageDialog.show(SettingPasswordNewActivity.this, "", "\n" + message);
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(SettingPasswordNewActivity.this, "",
                                        "\n登录已失效，请重新登录！",
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface v, int which) {
                                                SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                                                // Clears the login flag in the shared data before
                                                // opening LoginNewActivity and closing this screen.
                                                applicationContext.imdata.setIsNoLogin(false);
                                                gotoActivity(SettingPasswordNewActivity.this, LoginNewActivity.class);
                                                finish();
                                            }
                                        });
                            } else {

                                MessageDialog.show(SettingPasswordNewActivity.this, "", "\n" + data.getMessage());
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure shows the generic poor-network string and changes no
                        // state, so the user can tap confirm again.
                        MessageDialog.show(SettingPasswordNewActivity.this, "", getResources().getString(R.string.poor_network));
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
