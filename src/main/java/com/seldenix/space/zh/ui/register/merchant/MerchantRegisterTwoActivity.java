/*
 * Collects and confirms a password for a merchant account whose other details arrive from the
 * previous screen as a parcelable extra, then posts everything as a signed form to the
 * store-creation endpoint. onCreate restores the bean, shows its phone number, and wires the
 * confirm button to validate both fields before calling register. Both visibility checkboxes share
 * onCheckedChanged. register shows a wait dialog during the request and reads a two-level JSON
 * reply. On success it offers a dialog that opens the merchant login screen and finishes every
 * activity registered with AppManager. checkPhoneMessage follows the same signed-request pattern
 * as a GET that verifies an SMS code.
 */
package com.seldenix.space.zh.ui.register.merchant;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.merchant.OpenAnaccountBean;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * The activity is itself the checked-change listener, so one method serves both
 * password-visibility checkboxes.
 */
public class MerchantRegisterTwoActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener {
    String TAG = getClass().getName();
    @BindView(R.id.tv_register_two_phone)
    TextView tvRegisterTwoPhone;
    @BindView(R.id.et_forget_pw)
    EditText etForgetPw;
    @BindView(R.id.cb_login_pw_toggle)
    CheckBox cbLoginPwToggle;
    @BindView(R.id.et_forget_confirm_pw)
    EditText etForgetConfirmPw;
    @BindView(R.id.cb_login_confirm_pw_toggle)
    CheckBox cbLoginConfirmPwToggle;
    @BindView(R.id.btn_forget_forth_confirm)
    Button btnForgetForthConfirm;
    /**
     * Filled in onCreate from the "openAnaccountBean" extra; register reads every form field from
     * this object.
     */
    OpenAnaccountBean openAnaccountBean = null;
    String messageCode = null;


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base class's onCreate
        // runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_register_two);
        // Must follow setContentView because the @BindView fields are looked up in the inflated
        // layout; before this call they are still null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "设置密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(MerchantRegisterTwoActivity.this, getResources().getColor(R.color.merchant_main_title));
        // Registering here lets the success dialog's finishAllActivity close this screen along
        // with the other activities AppManager holds.
        AppManager.getAppManager().addActivity(MerchantRegisterTwoActivity.this);
        // The phone label is set only when the extra exists, unparcels to a non-null bean and has
        // a non-empty phone; otherwise it keeps the layout's text.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.containsKey("openAnaccountBean")) {
                openAnaccountBean = data.getParcelable("openAnaccountBean");
                if (openAnaccountBean != null) {
                    String phone = openAnaccountBean.getPhone();
                    if (!StringUtils.isEmpty(phone)) {
                        tvRegisterTwoPhone.setText(phone);
                    }
                }
            }
        }
        btnForgetForthConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed, so surrounding spaces neither count toward the length
                // nor cause a mismatch: " abc123 " becomes "abc123", six characters, and passes.
                String etPw = etForgetPw.getText().toString().trim();
                String etConfirmPw = etForgetConfirmPw.getText().toString().trim();
                // Checks run in a fixed order and return at the first failure, so only one warning
                // toast appears. Empty fields are checked first, then the minimum length of each
                // field, then equality. Only the lower bound of six is checked in this handler, so
                // two matching 20-character entries still reach register.
                if (StringUtils.isEmpty(etPw)) {
                    Toasty.warning(MerchantRegisterTwoActivity.this, "请输入密码").show();
                    return;
                }
                if (StringUtils.isEmpty(etConfirmPw)) {
                    Toasty.warning(MerchantRegisterTwoActivity.this, "请确认密码").show();
                    return;
                }
                if (etPw.length() < 6) {
                    Toasty.warning(MerchantRegisterTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }
                if (etConfirmPw.length() < 6) {
                    Toasty.warning(MerchantRegisterTwoActivity.this, "密码为6 - 16位").show();
                    return;
                }
                // Equality comes last, so "12345" against "123456" is reported as too short, not
                // as a mismatch.
                if (!etPw.equals(etConfirmPw)) {
                    Toasty.warning(MerchantRegisterTwoActivity.this, "两次输入的密码不一样").show();
                    return;
                }
                register(openAnaccountBean, etPw, messageCode);
            }
        });

        // Both checkboxes report to onCheckedChanged, which tells them apart by view id.
        cbLoginConfirmPwToggle.setOnCheckedChangeListener(this);
        cbLoginPwToggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Finishes only this activity, unlike the success path, which clears every registered
        // activity.
        finish();
    }

    /**
     * 注册
     */
    private void register(OpenAnaccountBean data, String etPw, String messageCode) {
        // Shared parameters from CommanParameter, built with the current timestamp, come first,
        // then the merchant fields. AreaSysNo is left out when the area code is empty, while the
        // other fields are put even when their getters return null.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        if (!StringUtils.isEmpty(data.getAreaCode())) {
            params.put("AreaSysNo", data.getAreaCode());
        }
        params.put("Address", data.getCommpanyAddr());
        params.put("BusinessLicence", data.getCode());
        params.put("CellPhone", data.getPhone());
        params.put("Contact", data.getName());
        params.put("Email", data.getEmailAdd());
        params.put("StorerName", data.getMerchantName());
        params.put("ProfessionSysNo", data.getIndustryCode());
        params.put("Pwd", etPw);
        // The signature is computed over the map before "sign" is added, so it never covers
        // itself. Any parameter put after this line would fall outside the signature.
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);
        OkGo.<String>post(UrlUtils.API_ADD_STORE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in onSuccess and in onError.
                WaitDialog.show(MerchantRegisterTwoActivity.this, "重置中...");

            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess:  response ===========  " + response.body().toString());
                // The reply has two levels. An outer result code of 1001 means the call was
                // handled, and content is a JSON string with its own code and msg. Opening
                // succeeds only when the inner code parses to a number above zero: {"code":"57"}
                // shows the success dialog, while "0" or "-1" shows msg or a default error toast.
                // A non-numeric inner code makes Long.parseLong throw NumberFormatException.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                WaitDialog.dismiss();
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    JSONObject contentObject = JSONObject.parseObject(content);
                    String contentObjectCode = contentObject.getString("code");
                    String contentObjecMsg = contentObject.getString("msg");
                    if (!StringUtils.isEmpty(contentObjectCode) && Long.parseLong(contentObjectCode) > 0) {
                        SelectDialog.show(MerchantRegisterTwoActivity.this, "\t\t", "商户开户成功", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The merchant login screen is started with search_type 1 before
                                // finishAllActivity runs, so the launch happens while this
                                // activity is still alive.
                                Bundle data = new Bundle();
                                data.putInt("search_type", 1);
                                gotoActivity(MerchantRegisterTwoActivity.this, LoginMerchantActivity.class, data);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        }).setCanCancel(true);
                    } else {
                        if (!StringUtils.isEmpty(contentObjecMsg)) {
                            Toasty.error(MerchantRegisterTwoActivity.this, "" + contentObjecMsg).show();
                        } else {
                            Toasty.error(MerchantRegisterTwoActivity.this, "商户开户失败").show();
                        }
                    }
                } else {
                    // Any outer code other than 1001 shows the server's message in a dialog; the
                    // "" + msg concatenation turns a null message into the text "null".
                    String msg = result.getMsg();
                    MessageDialog.show(MerchantRegisterTwoActivity.this, "商户开户提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Covers network or callback failures: the wait dialog closes and a generic error
                // toast appears, with no server message.
                WaitDialog.dismiss();
                Toasty.error(MerchantRegisterTwoActivity.this, "商户开户失败").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }


        });
    }

    /**
     * 校验短信验证码
     */
    private void checkPhoneMessage(String code, String phone) {
        // Builds the same timestamped shared parameters plus a fixed Bcharge value, the code and
        // the phone, and signs them before adding "sign", as register does.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("Bcharge", "Register_VerifyCode");
        params.put("Code", code);
        params.put("phone", phone);
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_CHECK_MESSAGE_CODE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MerchantRegisterTwoActivity.this, "注册中...");

            }

            @Override
            public void onSuccess(Response<String> response) {
                // Outer code 1001 with content that parses to a non-null LoginReturnInfoBean
                // counts as success and opens LoginActivity. A null parse shows an error toast,
                // and any other outer code shows the server message.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                WaitDialog.dismiss();
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    final LoginReturnInfoBean bean = JSON.parseObject(content, new TypeReference<LoginReturnInfoBean>() {
                    });
                    if (bean != null) {
                        Toasty.success(MerchantRegisterTwoActivity.this, "注册成功").show();
                        gotoActivity(MerchantRegisterTwoActivity.this, LoginActivity.class, null);
                    } else {
                        Toasty.error(MerchantRegisterTwoActivity.this, "注册失败").show();
                    }

                } else {
                    String msg = result.getMsg();
                    MessageDialog.show(MerchantRegisterTwoActivity.this, "发验证码", "" + msg);

                }
            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }


        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key removes the current activity through AppManager, then still hands the event
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box shows plain text; an unchecked one restores the password variation so the
        // characters are masked again.
        if (buttonView.getId() == R.id.cb_login_pw_toggle) {
            if (isChecked) {
                etForgetPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etForgetPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (buttonView.getId() == R.id.cb_login_confirm_pw_toggle) {
            if (isChecked) {
                etForgetConfirmPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etForgetConfirmPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }

    }
}
