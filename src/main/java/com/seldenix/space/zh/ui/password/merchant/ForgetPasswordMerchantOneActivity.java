/*
 * Runs the first step of merchant password recovery: the user types a phone number, which is
 * checked locally and then sent in a signed GET request. A response with code 1001 that carries a
 * non-empty store list opens the second step, with the first store passed in a Bundle; every other
 * outcome shows a message dialog. The click listener set up in onCreate drives validation,
 * getStorePwd sends the request, and its callback hides the wait dialog that onStart showed.
 */
package com.seldenix.space.zh.ui.password.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.ForgetPwStoreBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/*
 * @ClassName: ForgetPasswordMerchantOneActivity
 * @Description: 找回密码1
 */
public class ForgetPasswordMerchantOneActivity extends NormalActivity {

    /**
     * Filled in by the bind call in onCreate; null until then.
     */
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.btn_register_confirm)
    Button btnRegisterConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_merchant_one);
        // Must come after setContentView, since the binding looks the views up in the window and
        // fails on any that are missing.
        ButterKnife.bind(this);
        showIvMenu(true, false, "找回商户密码");
        setIvLeftMenuIcon();
        setStateBarVisible();

        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(ForgetPasswordMerchantOneActivity.this, R.color.merchant_main_title);

        btnRegisterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so input of only spaces counts as empty.
                String phone = etRegisterPhone.getText().toString().trim();

                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(ForgetPasswordMerchantOneActivity.this, "请输入手机号码").show();
                    return;
                }

                // Checks run in order and stop at the first failure; for example, a trimmed input
                // of seven digits passes the empty check and stops here, while eleven or more
                // characters go on to the format check.
                if (phone.length() < 11) {
                    Toasty.warning(ForgetPasswordMerchantOneActivity.this, "手机号码长度不够").show();
                    return;
                }

                if (!CommonUtils.validatePhoneNumber(phone)) {
                    Toasty.warning(ForgetPasswordMerchantOneActivity.this, "请输入正确的手机号码").show();
                    return;
                }
                // Reached only when all three checks pass; it starts the request and returns
                // without waiting for the reply.
                getStorePwd(phone);
            }
        });
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    /**
     * These base-class hooks are left empty, so this screen does nothing on them.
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

    /**
     * Builds the query from the shared parameters stamped with the current time, adds the phone
     * under InputKey, and signs the map.
     */
    private void getStorePwd(String phone) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("InputKey", phone);
        String sign = SingUtils.getSing(map, getApplicationContext());
        // Added after signing, so the signature covers every other parameter but not itself.
        map.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GetStorePwd)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only code 1001 continues; any other code shows the generic error dialog.
                        int state = bean.getResult().getCode();
                        WaitDialog.dismiss();
                        if (state == 1001) {
                            String dataJson = bean.getContent();
                            String json = JSONObject.parseObject(dataJson).getString("StoreInformationList");
                            // Only the literal text "[]" is treated as no store for this number; a
                            // null or empty value goes on to the parse branch below.
                            if (!StringUtils.isEmpty(json) && json.equals("[]")) {
                                MessageDialog.show(ForgetPasswordMerchantOneActivity.this, "忘记密码提示", "手机号不存在");
                            } else {
                                List<ForgetPwStoreBean> storeList = JSONObject.parseObject(json, new TypeReference<List<ForgetPwStoreBean>>() {
                                });
                                // A null or empty parsed list, or a null first entry, shows the
                                // generic error; otherwise only the first store is passed on, even
                                // when several match.
                                if (storeList != null && storeList.size() > 0) {
                                    ForgetPwStoreBean temp = storeList.get(0);
                                    if (temp != null) {
                                        Bundle bundle = new Bundle();
                                        // Stored as a Parcelable under this key for the next
                                        // screen, which must use the same key to read it back.
                                        bundle.putParcelable("forgetPwStoreBean", temp);
                                        gotoActivity(ForgetPasswordMerchantOneActivity.this, ForgetPasswordMerchantTwoActivity.class, bundle);
                                    } else {
                                        MessageDialog.show(ForgetPasswordMerchantOneActivity.this, "忘记密码提示", "出现错误");
                                    }
                                } else {
                                    MessageDialog.show(ForgetPasswordMerchantOneActivity.this, "忘记密码提示", "出现错误");
                                }
                            }
                        } else {
                            MessageDialog.show(ForgetPasswordMerchantOneActivity.this, "忘记密码提示", "出现错误");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Hides the wait dialog from onStart before reporting the network failure.
                        WaitDialog.dismiss();
                        MessageDialog.show(ForgetPasswordMerchantOneActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts; both onSuccess and onError dismiss it.
                        WaitDialog.show(ForgetPasswordMerchantOneActivity.this, "加载中");
                    }
                });
    }
}
