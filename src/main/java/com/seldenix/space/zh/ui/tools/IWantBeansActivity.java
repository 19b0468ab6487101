/*
 * Screen where the user types a phone number, or picks one from ContactActivity, to transfer beans
 * to. The pick comes back through onActivityResult. The confirm button cleans the number and
 * passes it to queryPhoneInfo, which sends a signed GET request to check it. If the server answers
 * 1001 and the check succeeds, BeansNumberActivity opens with the phone and the returned head
 * image URL. Otherwise a warning or a prompt is shown. A wait dialog covers the request from its
 * start until success or error.
 */
package com.seldenix.space.zh.ui.tools;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.PhoneIsMenberBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

public class IWantBeansActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_bing_phone_input_code)
    TextView etBingPhoneInputCode;
    @BindView(R.id.et_i_wan_beans_phone)
    EditText etIWanBeansPhone;
    @BindView(R.id.ll_look_contact)
    LinearLayout llLookContact;
    @BindView(R.id.btn_i_wan_beans_confirm)
    Button btnIWanBeansConfirm;

    /**
     * Log tag for the raw response body written in onSuccess.
     */
    String TAG = this.getClass().getName();
    private PromptDialog promptDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base activity's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_i_want_to_beans);
        ButterKnife.bind(this);
        showIvMenu(true, false, "我要转豆");
        setIvLeftMenuIcon();
        setStateBarVisible();
        llLookContact.setOnClickListener(this);
        btnIWanBeansConfirm.setOnClickListener(this);
        promptDialog = new PromptDialog(this);
        // This prompt dialog only shows the message for a non-1001 answer to the phone check.
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_look_contact) {
            // Opens the contact picker with request code 10006. The chosen number comes back in
            // onActivityResult.
            gotoActivity(IWantBeansActivity.this, ContactActivity.class, null, true, 10006);
        } else if (id == R.id.btn_i_wan_beans_confirm) {
            // The current member's system number identifies the sender in the check request.
            SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
            String customerSysNo = application.getMenberInfoBean().getSysNo() + "";
            String phone = etIWanBeansPhone.getText().toString();
            // Every "+86" is removed and then the outer whitespace is trimmed, so " +86 1234 "
            // becomes "1234". Inner spaces stay, so "12 34" is sent unchanged.
            if (phone != null) {
                if (phone.contains("+86")) {
                    phone = phone.replace("+86", "");
                }
            }
            phone = phone.trim();
            // An empty or whitespace-only entry stops here with a warning and sends no request.
            if (StringUtils.isEmpty(phone)) {
                Toasty.warning(IWantBeansActivity.this, "请输入手机号码").show();
                return;
            }
            if (!StringUtils.isEmpty(customerSysNo)) {
                queryPhoneInfo(customerSysNo, phone);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is compared with 10006. The contact screen must
        // finish with 10006 as its result code for the number to be copied in. An empty phone
        // extra leaves the field unchanged.
        if (resultCode == 10006) {
            String phoneNumber = data.getStringExtra("phone");
            if (!StringUtils.isEmpty(phoneNumber)) {
                etIWanBeansPhone.setText(phoneNumber);
            }
        }
    }

    /***
     * 校验转豆手机号
     */
    private void queryPhoneInfo(String customerSysNo, String phone) {
        Map<String, String> paramsMap = new HashMap<>();
        // Starts from the shared parameters built from the current timestamp, then adds the
        // customer and the phone.
        paramsMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        paramsMap.put("CustomerSysNo", customerSysNo);
        paramsMap.put("MobilePhone", phone);

        // The signature is computed over the map before "sign" is put into it, so it covers every
        // other parameter. Any parameter added after this line would not be signed.
        paramsMap.put("sign", SingUtils.getSing(paramsMap, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_I_WANT_TO_BEANS_CHECK)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Pairs with the WaitDialog.show in onStart.
                        WaitDialog.dismiss();
                        String picBodygStr = response.body();
                        NetWorkApiBean taskListApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // 1001 is the server's success code. Any other code only shows the failure
                        // prompt.
                        if (taskListApiBean.getResult().getCode() == 1001) {
                            // The envelope's content is a JSON string, and its "Result" field
                            // holds a further JSON string, so two parses are needed to reach
                            // PhoneIsMenberBean.
                            String Result = JSONObject.parseObject(taskListApiBean.getContent()).getString("Result");
                            ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                            PhoneIsMenberBean phoneIsMenberBean = JSON.parseObject(Result, new TypeReference<PhoneIsMenberBean>() {
                            });
                            if (phoneIsMenberBean != null) {
                                // On success, the phone and the ExtMsg value (as headUrl) go to
                                // BeansNumberActivity. On failure, the server's Msg is shown.
                                if (phoneIsMenberBean.isSuccess()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("i_want_to_beans_phone", phone);
                                    bundle.putString("headUrl", phoneIsMenberBean.getExtMsg());
                                    gotoActivity(IWantBeansActivity.this, BeansNumberActivity.class, bundle);
                                } else {
                                    Toasty.warning(IWantBeansActivity.this, phoneIsMenberBean.getMsg()).show();
                                }
                            }

                            Log.e(TAG, "onSuccess:  picBodygStr =  " + picBodygStr);
                        } else {
                            promptDialog.showSuccess("获取失败");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only closes the wait dialog and shows a message. The
                        // user stays on this screen and can confirm again.
                        WaitDialog.dismiss();
                        MessageDialog.show(IWantBeansActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and closed in onSuccess or onError.
                        WaitDialog.show(IWantBeansActivity.this, "加载中");
                    }
                });
    }
}
