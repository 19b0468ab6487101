/*
 * First registration step. The user enters a phone number, ticks the agreement box and taps
 * confirm. onClick checks the input in order, then getVerification posts the signed number to the
 * send-message endpoint. On code 0 with a parsed body, the returned message, the phone number and
 * the incoming shareActId go to RegisterCodeSharingActivity, and this screen finishes. The
 * agreement text opens LoginUserAgreementActivity. One click listener serves all three views and
 * dispatches by view id.
 */
package com.seldenix.space.zh.ui.register.smallmerchant;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.smallmerchant.NetJavaApi;
import com.seldenix.space.zh.bean.smallmerchant.ShopAppSendMessageBean;
import com.seldenix.space.zh.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class RegisterSharingActivity extends NormalActivity implements View.OnClickListener {
    String TAG = getClass().getName();
    @BindView(R.id.et_register_phone)
    EditText et_register_phone;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.btn_register_confirm)
    Button btn_register_confirm;
    @BindView(R.id.user_agree)
    TextView user_agree;
    /**
     * Passed through unchanged to the code screen; "" when the extra is absent.
     */
    private String shareActId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_sharing);
        ButterKnife.bind(this);
        showIvMenu(true, false, "注册");
        setIvLeftMenuIcon();

        setStateBarVisible();
        setToolbarColor(com.just.agentweb.R.color.white);
        setStatusBarColor(this, com.just.agentweb.R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.just.agentweb.R.color.white), true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("shareActId")) {
            shareActId = bundle.getString("shareActId", "");
        }
        initView();
    }

    private void initView() {
        // This activity is the listener for all three views; onClick tells them apart by id.
        cb_agree.setOnClickListener(this);
        btn_register_confirm.setOnClickListener(this);
        user_agree.setOnClickListener(this);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A CheckBox toggles its checked state before calling the click listener, so isChecked
            // already holds the new state when the background image is swapped.
            case R.id.cb_agree:
                if (cb_agree.isChecked()) {
                    cb_agree.setBackground(getResources().getDrawable(R.mipmap.agree_yuan));
                } else {
                    cb_agree.setBackground(getResources().getDrawable(R.mipmap.agree_yuan1));
                }
                break;
            case R.id.btn_register_confirm:
                // Trimming first means " 13800000000 " counts as 11 characters.
                String mPhone = et_register_phone.getText().toString().trim();
                if (StringUtils.isEmpty(mPhone)) {
                    Toasty.warning(RegisterSharingActivity.this, "请输入手机号码!").show();
                    return;
                }
                // Checks run in order: empty, shorter than 11, pattern, agreement. For example,
                // "1380000" (7 characters) stops at the length check. Longer strings pass this
                // check and are left to validatePhoneNumber.
                if (mPhone.length() < 11) {
                    Toasty.warning(RegisterSharingActivity.this, "手机号码长度不够").show();
                    return;
                }
                if (!CommonUtils.validatePhoneNumber(mPhone)) {
                    Toasty.warning(RegisterSharingActivity.this, "请输入正确的手机号码").show();
                    return;
                }
                // The agreement box is checked last, so phone-number warnings appear before the
                // agreement warning.
                if (!cb_agree.isChecked()) {
                    Toasty.warning(RegisterSharingActivity.this, "请同意勾选，《用户服务协议》").show();
                    return;
                }
                getVerification(mPhone);
                break;
            case R.id.user_agree:
                // A null bundle starts the agreement screen with no extras; it reads none.
                gotoActivity(this, LoginUserAgreementActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Signs and posts the phone number the same way the code screen does, but to the send-message
     * endpoint.
     */
    private void getVerification(final String mPhone) {
        //net
        TreeMap<Object, Object> map = new TreeMap<>();
        // Concatenating with "" turns a null value into the text "null".
        map.put("cellPhone", "" + mPhone);
        // The signature covers the map while it holds only cellPhone; it is then stored under
        // "sign".
        map.put("sign", ApiSign.getSign(map, "API_SIGN_KEY"));
        Log.e(TAG, "sign = " + ApiSign.getSign(map, "API_SIGN_KEY"));
        String jsonMap = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMap);
        OkGo.<String>post(UrlUtils.API_SHOPAPP_SENDMESSAGE)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RegisterSharingActivity.this, "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is logged before the empty check.
                        Log.e(TAG, "onSuccess: 发送验证码 ----- --   = " + response.body().toString());
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(RegisterSharingActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi fromJson = JSON.parseObject(response.body(), NetJavaApi.class);
                        // Code 0 means success; otherwise the server's msg is shown, with null
                        // shown as "null".
                        if (fromJson.getCode() == 0) {
                            String data = fromJson.getData();
                            if (StringUtils.isEmpty(data)) {
                                MessageDialog.show(RegisterSharingActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }

                            // data is a JSON string parsed into ShopAppSendMessageBean.
                            ShopAppSendMessageBean shopSendMessageBean = JSONObject.parseObject(data, new TypeReference<ShopAppSendMessageBean>() {
                            });

                            // If parsing gives null, the wait dialog is already gone and the
                            // screen stays open with no message.
                            if (shopSendMessageBean != null) {
                                // The returned message becomes "shop_message", which the code
                                // screen compares against the user's input.
                                String message = shopSendMessageBean.getMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("shareActId",shareActId);
                                bundle.putString("shop_phone", mPhone);
                                bundle.putString("shop_message", message);
                                gotoActivity(RegisterSharingActivity.this, RegisterCodeSharingActivity.class, bundle);
                                // Finishing this screen means Back from the code screen does not
                                // return to phone entry.
                                finish();
                            }
                        } else {
                            MessageDialog.show(RegisterSharingActivity.this, "网络提示", "" + fromJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Transport errors show a fixed message; the button's listener does
                        // nothing beyond closing the dialog.
                        MessageDialog.show(RegisterSharingActivity.this, "网络提示", "网络不佳", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                    }
                });
    }

}
