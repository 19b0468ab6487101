/*
 * Lets the user type or pick a phone number, checks it on the device, then asks the server whether
 * that number exists before going on to BeansNumberActivity. ButterKnife binds the views in
 * onCreate, and initLister then attaches this activity as the click listener, so onClick handles
 * both the contact icon and the confirm button. The contact icon opens ContactActivity, and
 * onActivityResult copies the returned "phone" extra into the input field. Confirm cleans and
 * validates the number, then phoneIsExit posts it. Only an "OK" reply opens the next screen,
 * carrying the number and the returned message.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class IWantBeansActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.img_look_contact)
    ImageView imgLookContact;
    @BindView(R.id.et_bing_phone_input_code)
    TextView etBingPhoneInputCode;
    @BindView(R.id.et_i_wan_beans_phone)
    EditText etIWanBeansPhone;
    @BindView(R.id.ll_look_contact)
    LinearLayout llLookContact;
    @BindView(R.id.btn_i_wan_beans_confirm)
    Button btnIWanBeansConfirm;
    String TAG = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the static title layout type is already set when the
        // base class's onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_i_want_to_beans);
        // Binding must follow setContentView because the lookups search the inflated layout;
        // initLister depends on the fields being filled here.
        ButterKnife.bind(this);
        showIvMenu(true, false, "我要转豆", true,this);
        initLister();
    }

    /**
     * 进入首页
     */
    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * 返回，退出页面
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 菜单点击事件
     */
    @Override
    public void rightMenu() {

    }

    /**
     * 保存操作
     */
    @Override
    public void btnSave() {

    }

    /**
     * 取消操作
     */
    @Override
    public void btnCancle() {

    }

    private void initLister() {
        imgLookContact.setOnClickListener(this);
        btnIWanBeansConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_look_contact) {
            // The 10006 passed here is the same code onActivityResult tests for when a contact is
            // returned.
            gotoActivity(this, ContactActivity.class, null, true,10006);
        } else if (v.getId() == R.id.btn_i_wan_beans_confirm) {
            // Every "+86" occurrence is removed first, then surrounding spaces are trimmed; for
            // example "+86 13800000000" becomes " 13800000000" and then "13800000000".
            String phone = etIWanBeansPhone.getText().toString();
            if (phone != null && phone.contains("+86")) {
                phone = phone.replace("+86", "");

            }
            phone = phone.trim();

            if (StringUtils.isEmpty(phone)) {
                Toasty.warning(this, "请输入手机号码").show();
                return;
            }
            // Entries shorter than 11 characters stop here with a length message; anything 11 or
            // longer goes on to the pattern check in CommonUtils.validatePhoneNumber.
            if (phone.length() < 11) {
                Toasty.warning(this, "手机号码长度不够").show();
                return;
            }

            if (!CommonUtils.validatePhoneNumber(phone)) {
                Toasty.warning(this, "请输入正确的手机号码").show();
                return;
            }
            // Reached only after all three local checks pass, so the server only ever sees a
            // trimmed number without "+86".
            phoneIsExit(phone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests resultCode rather than requestCode. A missing or empty "phone" extra leaves the
        // current input unchanged.
        if (resultCode == 10006) {
            String phone = data.getStringExtra("phone");
            if (!StringUtils.isEmpty(phone)) {
                etIWanBeansPhone.setText(phone);
            }

        }
    }

    /**
     * 联系方式是否存在
     * @param cellPhone
     */
    private void phoneIsExit(final  String  cellPhone){
        // The signature is computed from the map as it stands, so any parameter meant to be part
        // of the signing input must be put in before the sign line. The request goes out as form
        // parameters.
        Map<String,String> params=new HashMap<>();
        params.put("cellPhone",cellPhone);
        params.put("sign", ApiSign.getSign(params,"YOUR_API_SIGN_KEY"));
        PostRequest<String> postRequest= OkGo.<String>post(UrlUtils.API_CUSTOMER_GETHEADIMAGEBYCELLPHONE).params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // onStart shows the wait dialog, and both onSuccess and onError dismiss it, so
                // every completed request closes it.
                WaitDialog.dismiss();
                NetJavaApi3 api3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = api3.getStatus();
                String message = api3.getMessage();
                // cellPhone is final so this callback can pass the exact number that was checked
                // to the next screen. A status other than "OK" or "ERROR" only closes the dialog.
                if (status.equals("OK")) {
                    //message拿到的是头像路径
                    Bundle bundle = new Bundle();
                    bundle.putString("i_want_to_beans_phone", cellPhone);
                    bundle.putString("headUrl",message);
                    gotoActivity(IWantBeansActivity.this, BeansNumberActivity.class, bundle);
                } else if (status.equals("ERROR")){
                    MessageDialog.show(IWantBeansActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any transport failure gets the same fixed network message, whatever the cause.
                MessageDialog.show(IWantBeansActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(IWantBeansActivity.this,"手机验证中...");
            }
        });
    }
}
