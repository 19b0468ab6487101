/*
 * Screen where a small merchant types a verification code to complete registration. The phone
 * number and a share-activity id come in through intent extras. When the code view reports full
 * input, a signed POST sends the phone, a generated password and the code. An "OK" reply stores
 * the returned message as the customer code in the application-wide shop bean, then opens
 * SetUpShopActivity with the share id. An "ERROR" reply shows the server's message, and a failed
 * request shows a network notice.
 */
package io.dcloud.H591BDE87.ui.register.smallmerchant;

import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.VerifyCodeView;

import java.util.TreeMap;
import java.util.UUID;

public class RegisterCodeSharingActivity extends NormalActivity {

    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    private String shop_phone;
    /**
     * Defaults to empty so the id forwarded after success is never null, even when the extra is
     * absent; shop_phone has no such default and stays null.
     */
    private String shareActId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two_sharing);
        // Binding must follow setContentView so verifyCodeView is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "输入验证码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.white);
        setStatusBarColor(this, R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        Bundle bundleTemp = getIntent().getExtras();
        // Each extra is read only when its key is present; otherwise the field keeps its initial
        // value.
        if (bundleTemp!=null&& bundleTemp.containsKey("shop_phone")){
            shop_phone = bundleTemp.getString("shop_phone","");
        }
        if (bundleTemp!=null&& bundleTemp.containsKey("shareActId")){
            shareActId = bundleTemp.getString("shareActId","");
        }
        initView();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    private void initView(){

        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String editContent = verifyCodeView.getEditContent();
                // The password is generated, not typed: a random UUID with its dashes removed has
                // 32 hex characters, and substring(0, 16) keeps the first 16.
                newRegister(shop_phone,UUID.randomUUID().toString().replace("-", "").substring(0, 16),verifyCodeView.getEditContent());
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    /**
     * 新接口注册
     */
    private void newRegister(String cellPhone,String password,String authCode){
        // A TreeMap iterates in sorted key order (authCode, cellPhone, password), so the signature
        // is built over a fixed parameter order.
        TreeMap<String,String> params = new TreeMap<>();
        // Appending "" turns a null argument into the text "null" instead of failing; a missing
        // shop_phone extra is sent that way.
        params.put("authCode",authCode+"");
        params.put("cellPhone",cellPhone+"");
        params.put("password",password+"");
        String sign = ApiSign.getSign(params,"YOUR_API_SIGN_KEY");
        // The sign entry is added only after the signature is computed, so it is not part of its
        // own input.
        params.put("sign",sign);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_NEWCUSTOMER_APPREGISTER).params(params);
        postRequest.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in both onSuccess and onError.
                WaitDialog.show(RegisterCodeSharingActivity.this, "注册中...");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String json = response.body();
                // The body is mapped onto NetJavaApi3. Only the statuses "OK" and "ERROR" lead to
                // a dialog; any other status leaves the screen unchanged.
                final NetJavaApi3 object = JSON.parseObject(json, NetJavaApi3.class);
                final String status = object.getStatus();
                String message = object.getMessage();
                if(status.equals("OK")){
                    final SwapSpaceApplication ssapp = (SwapSpaceApplication) getApplicationContext();
                    SelectDialog.show(RegisterCodeSharingActivity.this, "", "\n注册成功", "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On success the reply's message field holds the customer code. It is
                            // written into the shared shop bean, which is then stored back.
                            IsCellShopBean shopBean = ssapp.imdata.getShopBean();
                            shopBean.setCustomerCode(object.getMessage());
                            ssapp.imdata.setShopBean(shopBean);
                            Bundle bundle = new Bundle();
                            // The share id is forwarded so the shop setup screen receives the same
                            // value this screen got.
                            bundle.putString("shareActId",shareActId);
                            gotoActivity(RegisterCodeSharingActivity.this, SetUpShopActivity.class,bundle);
                        }
                    }, "null", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }else if(status.equals("ERROR")){
                    // The leading newline sets the server text below the empty dialog title.
                    MessageDialog.show(RegisterCodeSharingActivity.this, "", "\n"+message);
                }
            }
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any transport or HTTP failure gets this one generic message; the response is not
                // inspected.
                MessageDialog.show(RegisterCodeSharingActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
