/*
 * Runs the screen for transferring beans to another member, whose phone number and optional avatar
 * URL arrive as intent extras. Tapping confirm checks the typed amount and opens a password popup.
 * The password then comes back through inputFinish, which hands it to pay and then wantToBeans.
 * wantToBeans posts a signed JSON request and, on success, flags the member info for update and
 * closes the screen. The fields phone, amount and explain carry state between these steps, and
 * explain is filled in by the remark dialog opened from the explain text.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;
import io.dcloud.H591BDE87.view.PopEnterPassword;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能：转豆
 */
public class BeansNumberActivity extends NormalActivity implements View.OnClickListener,IOnPasswordInputFinish {

    @BindView(R.id.civ_i_want_to_beans_head)
    CircleImageView civIWantToBeansHead;
    @BindView(R.id.tv_i_want_to_beans_phone)
    TextView tvIWantToBeansPhone;
    @BindView(R.id.ll_money_recharge_success)
    LinearLayout llMoneyRechargeSuccess;
    @BindView(R.id.et_i_want_to_beans_amount)
    EditText etIWantToBeansAmount;
    @BindView(R.id.et_bing_phone_input_code)
    TextView etBingPhoneInputCode;
    @BindView(R.id.tv_i_want_to_beans_explain)
    TextView tvIWantToBeansExplain;
    @BindView(R.id.btn_money_recharge_confirm)
    Button btnMoneyRechargeConfirm;
    private String TAG = getClass().getName();

    SwapSpaceApplication app = null;
    String phone = null;

    double totalCurrencyScore = 0d;
    double totalCurrencyScorenum = 0d;
    String userId = "";
    private double userBean = 0.00;

    String explain = null;
    PopEnterPassword popEnterPassword = null;
    String amount = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A static title-layout setting, set before super.onCreate so the value is already in
        // place while the base class sets itself up.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_give_beans_number);
        ButterKnife.bind(this);
        showIvMenu(true, false, "转豆数额", true, this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Falls back to "" when the key is absent; phone stays null only when there are no
            // extras at all, and the isEmpty check below covers both cases.
            phone = b.getString("i_want_to_beans_phone", "");
        }

        if (StringUtils.isEmpty(phone) == false) {
            tvIWantToBeansPhone.setText(phone);
        }

        // The avatar is loaded only for a non-empty URL; otherwise the image view keeps whatever
        // its layout gives it.
        if (b != null && b.containsKey("headUrl")) {
            String headUrl = b.getString("headUrl");
            if (StringUtils.isEmpty(headUrl) == false) {
                RequestOptions options = new RequestOptions().fitCenter();
                Glide.with(this).load(headUrl).apply(options).into(civIWantToBeansHead);
            }
        }

        // Both views route to this activity's onClick, which tells them apart by view id.
        btnMoneyRechargeConfirm.setOnClickListener(this);
        tvIWantToBeansExplain.setOnClickListener(this);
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
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The explain text opens the remark dialog; the confirm button checks the amount and asks
        // for the payment password.
        int id = v.getId();
        if (id == R.id.tv_i_want_to_beans_explain) {
            shouDialog();
        } else if (id == R.id.btn_money_recharge_confirm) {
            // Stored trimmed in a field because inputFinish reads it later, after the password
            // popup closes.
            amount = etIWantToBeansAmount.getText().toString().trim();
            if (StringUtils.isEmpty(amount)) {
                Toasty.warning(BeansNumberActivity.this,"请输入转豆数量").show();
                return;
            }
            // Any numeric form of zero, such as "0.0" or "00", parses to 0 and is rejected here
            // just like "0".
            totalCurrencyScorenum = Double.parseDouble(etIWantToBeansAmount.getText().toString().trim());
            if (totalCurrencyScorenum == 0) {
                Toasty.warning(BeansNumberActivity.this, "转豆不能为0粒").show();
                return;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the soft keyboard before the popup is anchored to the bottom of the content
            // layout.
            imm.hideSoftInputFromWindow(btnMoneyRechargeConfirm.getWindowToken(), 0);
            // Kept in a field so inputFinish can dismiss this same popup once the password has
            // been entered.
            popEnterPassword = new PopEnterPassword(this, phone,amount);
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Last check before the request: it needs a recipient phone and a non-empty password. It turns
     * a null remark into "", which wantToBeans then leaves out of the request.
     */
    private void pay( String beanNum ,  String payPassword) {
        if (StringUtils.isEmpty(phone)) {
            Toasty.warning(this, "接收转换豆会员的手机号为空").show();
            return;
        }
        if (explain == null) {
            explain = "";
        }
        if (StringUtils.isEmpty(payPassword)){
            Toasty.warning(this,"支付密码为空").show();
            return;
        }
        wantToBeans(   beanNum, phone,   payPassword);
    }

    /* 判断转豆数额是否充足*/
    private void selectUserBean() {
        Map<String, String> params = new HashMap<>();
        String cellPhone = "";
        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        UserMessAgeBean userMessAgeBean = app.imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            cellPhone += userMessAgeBean.getCellPhone();
            if (!StringUtils.isEmpty(cellPhone)) {
                params.put("cellPhone", cellPhone);
            }
            params.put("sign", ApiSign.getSign(params, "SIGN_KEY_PLACEHOLDER"));
        }else {
          Toasty.warning(this,"用户手机号不存在").show();
          return;
        }
        String jsonParams = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);

        OkGo.<String>post(UrlUtils.API_CUSCONVERBEANITEM_SELECTUSERBEAN).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 conversionApi = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = conversionApi.getStatus();
                String message = conversionApi.getMessage();
                if (status.equals("OK")) {
                    userBean = Integer.parseInt(message);
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(BeansNumberActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(BeansNumberActivity.this, "加载中");
            }
        });
    }

    /**
     * Needs the logged-in user's customer code from the application's user data; with no user data
     * or an empty code it only shows a warning and sends nothing.
     */
    private void wantToBeans(String beanNum, String cellPhone, String payPassword) {
        Map<String, String> params = new HashMap<>();
        String customerCode = "";
        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        UserMessAgeBean userMessAgeBean = app.imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            customerCode = userMessAgeBean.getCustomerCode();
        }else {
            Toasty.warning(this,"用户编号为空").show();
            return;
        }
        if (StringUtils.isEmpty(customerCode)) {
            Toasty.warning(this,"用户编号为空").show();
            return;
        }
        params.put("beanNum", beanNum);
        params.put("cellPhone", cellPhone);
        params.put("customerCode", customerCode);
        params.put("payPassword", payPassword);

        // The remark is sent only when the user confirmed non-empty text in the remark dialog.
        if (!StringUtils.isEmpty(explain)){
            params.put("remark",explain);
        }
        // The signature is computed before "sign" is added, so it covers beanNum, cellPhone,
        // customerCode, payPassword and, when present, remark.
        params.put("sign", ApiSign.getSign(params, "SIGN_KEY_PLACEHOLDER"));
        String jsonParams = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        // onStart shows the wait dialog, and onSuccess and onError dismiss it, so the loading
        // indicator spans the whole request.
        OkGo.<String>post(UrlUtils.API_CUSCONVERBEANITEM_TRANSFERBEAN).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                String body = response.body();
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // Only "OK" and "ERROR" get a reaction; any other status closes the wait dialog
                // and shows nothing.
                if (status.equals("OK")) {
                    SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                    // Flags the stored member info as needing a refresh, since the bean balance
                    // has changed.
                    app.setMenberUserInfoIsUpdate(2);

                    MessageDialog.show(BeansNumberActivity.this, "", "\n转豆成功", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The amount is cleared and the activity closes only after the user
                            // acknowledges the success dialog.
                            etIWantToBeansAmount.setText("");
                            finish();
                        }
                    });
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(BeansNumberActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Every transport failure shows the same timeout message, whatever the actual
                // cause.
                MessageDialog.show(BeansNumberActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(BeansNumberActivity.this, "转豆中...");
            }
        });
    }

    @Override
    public void inputFinish(String passWord) {
        // The popup is closed first, so it is gone on every path, including when the amount check
        // below returns early.
        popEnterPassword.dismiss();
        if (StringUtils.isEmpty(amount)){
            Toasty.warning(this,"请输入转豆数量").show();
            return;
        }
        // amount is the trimmed text saved when confirm was tapped, not a fresh read of the input
        // field.
        pay(amount,passWord);
    }


    /**
     * Opens the remark dialog. Only confirm overwrites explain with the typed text; cancel keeps
     * any earlier remark.
     */
    private void shouDialog() {
        final AddShuoMingDialog confirmDialog = new AddShuoMingDialog(
                BeansNumberActivity.this);
        confirmDialog.show();
        //设置监听器
        confirmDialog.setClicklistener(new AddShuoMingDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                explain = confirmDialog.et_add_shuoming.getText().toString();
                confirmDialog.dismiss();
            }

            @Override
            public void doCancel() {
                confirmDialog.dismiss();

            }
        });
    }


}
