/*
 * First step of recovering the login password: checks the typed phone number locally, asks the
 * server whether an account uses it, and moves on to ChooseVerificationMethodActivity only when
 * the reply's customer list is not the literal empty array. The button handler runs the local
 * checks and calls phoneIsExit, whose request callbacks show a wait dialog at start and dismiss it
 * on success or error. On the success path the number is re-read from the edit text after an 800
 * ms delay and put in the extras, and this screen is finished.
 */
package com.seldenix.space.zh.ui.password;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ForgetPasswordOneActivity extends NormalActivity {

    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.btn_register_confirm)
    Button   btnRegisterConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_one);
        ButterKnife.bind(this);
        showIvMenu(true, false,"找回登录密码");
        setIvLeftMenuIcon();
        setStateBarVisible();

        btnRegisterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a field holding only spaces counts as empty.
                final String phone = etRegisterPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(ForgetPasswordOneActivity.this, "请输入手机号码").show();
                } else {
                    // Checks run in order and stop at the first failure; for example "12345"
                    // passes the empty check but fails here with length 5, so the pattern check is
                    // never reached. Longer input must still pass validatePhoneNumber.
                    if (phone.length() < 11) {
                        Toasty.warning(ForgetPasswordOneActivity.this, "手机号码长度不够").show();
                    } else {
                        if (!CommonUtils.validatePhoneNumber(phone)) {
                            Toasty.warning(ForgetPasswordOneActivity.this, "请输入正确的手机号码").show();
                        } else {
                            phoneIsExit(phone);

                        }
                    }
                }
            }
        });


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

    /**
     * 忘记密码 第一步 手机号码确定
     * 拿着申请的手机号码去后台遍历用户列表
     * 拉取成功跳转下一界面
     * 未找到该手机号码时弹窗提示
     */
    private void phoneIsExit(final String phone) {
        Map<String, String> mapData = new HashMap<>();
        // Starts from the shared parameter set built from getSysTimeyymmddhhmmss(), then adds this
        // page's keys.
        mapData.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mapData.put("htmlName", "找回密码验证手机号");
        mapData.put("InputKey", phone);
        // The signature is computed over the map as it stands, so it covers every other parameter
        // but not itself; any key added after this line would fall outside it.
        mapData.put("sign", SingUtils.getSing(mapData, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_FORGET_PW_ONE)
                .params(mapData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean apiBean = null;
                        apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = apiBean.getResult();
                        // Only 1001 is handled as a successful reply; for any other code the
                        // server message is shown in a dialog.
                        if (resultBean.getCode() == 1001) {
                            String content = apiBean.getContent();
                            JSONObject objectHead = JSONObject.parseObject(content);
                            String dataList1 = objectHead.getString("CustomerInformationList");
                            // Only the exact text "[]" means not found; a missing or empty field,
                            // or any non-empty list, takes the navigation branch.
                            if (!StringUtils.isEmpty(dataList1) && dataList1.equals("[]")) {
                                MessageDialog.show(ForgetPasswordOneActivity.this, "忘记密码提示", "未找到该手机号码");
                            } else {
                                // The number is read from the edit text when the 800 ms delay
                                // ends, not from the phone argument that was checked.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Bundle mBundle1 = new Bundle();
                                        mBundle1.putString("i_want_to_beans_phone", etRegisterPhone.getText().toString().trim());
                                        gotoActivity(ForgetPasswordOneActivity.this, ChooseVerificationMethodActivity.class, mBundle1);
                                        // Finishing closes this screen once the next one has been
                                        // started.
                                        finish();
                                    }
                                }, 800);
                            }
                        } else {
                            String msg = resultBean.getMsg();
                            MessageDialog.show(ForgetPasswordOneActivity.this, "忘记密码提示", msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Dismisses the dialog shown in onStart on failure too, then shows a fixed
                        // network message instead of server text.
                        WaitDialog.dismiss();
                        MessageDialog.show(ForgetPasswordOneActivity.this, "网络提示", "网路不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ForgetPasswordOneActivity.this, "手机验证中...");
                    }
                });
    }


}
