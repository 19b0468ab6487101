/*
 * Second registration step. It receives the phone number, the expected code ("shop_message") and
 * shareActId as extras, then waits for the code view to report complete input. A match is checked
 * locally with an exact string compare. On a match, getRegister posts the signed phone number to
 * the login-or-register endpoint. A response with code 0 stores the parsed shop info on the
 * application object, opens SetUpShopActivity with shareActId, and finishes this screen. Any
 * mismatch, server error or network failure shows a dialog and leaves the screen open.
 */
package com.seldenix.space.zh.ui.register.smallmerchant;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.smallmerchant.NetJavaApi;
import com.seldenix.space.zh.bean.smallmerchant.ShoprInfoBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.VerifyCodeView;

import io.dcloud.H591BDE87.R;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class RegisterCodeSharingActivity extends NormalActivity {
    String TAG = getClass().getName();
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    /**
     * Expected code from the previous screen; if the extra is absent it stays null, and
     * equals(null) is false, so every entry is rejected.
     */
    private String shop_message;
    private String shop_phone;
    /**
     * Defaults to "" so an empty string is forwarded when the extra is absent.
     */
    private String shareActId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two_sharing);
        ButterKnife.bind(this);
        showIvMenu(true, false, "输入验证码");
        setIvLeftMenuIcon();

        setStateBarVisible();
        setToolbarColor(com.just.agentweb.R.color.white);
        setStatusBarColor(this, com.just.agentweb.R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.just.agentweb.R.color.white), true);

        // getExtras returns null for an intent without extras, so each read is guarded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("shop_message"))
            shop_message = bundle.getString("shop_message", "");

        if (bundle != null && bundle.containsKey("shop_phone")) {
            shop_phone = bundle.getString("shop_phone", "");
        }

        if (bundle != null && bundle.containsKey("shareActId")) {
            shareActId = bundle.getString("shareActId", "");
        }
        initView();
    }

    private void initView() {
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // 将获取的短信验证码进行一个判断，如果一致，就去进行登录
                if (verifyCodeView.getEditContent().equals(shop_message)) {
                    // Only the phone number goes to the server; the code itself is compared on the
                    // device as a case-sensitive exact match.
                    getRegister(shop_phone);
                } else {
                    // On a mismatch the dialog is shown and nothing else changes, so the user can
                    // edit and complete the input again.
                    MessageDialog.show(RegisterCodeSharingActivity.this, "温馨提示", "请输入正确的验证码");
                }
            }

            @Override
            public void invalidContent() {
            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Builds a sorted map holding only cellPhone, signs it, and posts it as JSON.
     */
    private void getRegister(final String mPhone) {
        //net
        TreeMap<Object, Object> map = new TreeMap<>();
        // Concatenating with "" turns a null phone into the text "null".
        map.put("cellPhone", "" + mPhone);
        // The signature is computed while the map holds only cellPhone, then stored under "sign".
        map.put("sign", ApiSign.getSign(map, "API_SIGN_KEY"));
        Log.e(TAG, "sign = " + ApiSign.getSign(map, "API_SIGN_KEY"));
        // A TreeMap keeps keys sorted, so the JSON always lists cellPhone before sign.
        String jsonMap = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMap);
        OkGo.<String>post(UrlUtils.API_SHOPAPP_LOGINORREGISTER)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog is dismissed in onSuccess and onError rather than in
                        // onFinish.
                        WaitDialog.show(RegisterCodeSharingActivity.this, "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(RegisterCodeSharingActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi fromJson = JSON.parseObject(response.body(), NetJavaApi.class);
                        // Code 0 means success; any other code shows the server's msg, and a null
                        // msg appears as "null".
                        if (fromJson.getCode() == 0) {
                            String data = fromJson.getData();
                            // data carries the shop info as a JSON string, which is parsed again
                            // into ShoprInfoBean.
                            if (StringUtils.isEmpty(data)) {
                                MessageDialog.show(RegisterCodeSharingActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }

                            ShoprInfoBean shoprInfoBean = JSONObject.parseObject(data, new TypeReference<ShoprInfoBean>() {
                            });

                            // The cast assumes the manifest's application class is
                            // SwapSpaceApplication; any other class throws ClassCastException
                            // here.
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                            if (shoprInfoBean != null) {
                                // The phone number used for the request is stored on the bean
                                // before the bean is saved in imdata.
                                shoprInfoBean.setClephone(mPhone);
                                swapSpaceApplication.imdata.setShopIsInfo(shoprInfoBean);
                            }

                            // Navigation happens even when parsing gave null, in which case no
                            // shop info is stored.
                            Bundle bundle = new Bundle();
                            bundle.putString("shareActId", shareActId);
                            gotoActivity(RegisterCodeSharingActivity.this, SetUpShopActivity.class, bundle);
                            // Finishing removes the code screen, so Back from the next screen does
                            // not return here.
                            finish();
                        } else {
                            MessageDialog.show(RegisterCodeSharingActivity.this, "网络提示", "" + fromJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // All transport errors show the same fixed message; the button's listener
                        // does nothing beyond closing the dialog.
                        MessageDialog.show(RegisterCodeSharingActivity.this, "网络提示", "网络不佳", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                    }
                });
    }
}
