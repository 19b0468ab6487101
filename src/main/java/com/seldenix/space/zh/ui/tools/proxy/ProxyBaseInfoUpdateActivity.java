/*
 * Lets the logged-in proxy user change the company name and address stored on the server. The
 * confirm button's listener reads the user's mobile phone from the application object, checks the
 * trimmed inputs, hides the keyboard and passes the three values to updateBaseInfo. That method
 * merges the common request parameters with the form values, signs the map and sends it as a GET
 * request. The callback shows a wait dialog when the request starts and closes it on success or
 * error; result code 1001 brings up a dialog whose button closes the screen.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import io.dcloud.H591BDE87.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProxyBaseInfoUpdateActivity extends NormalActivity {

    String TAG = this.getClass().getName();

    @BindView(R.id.et_commpany_name)
    EditText etCommpanyName;
    @BindView(R.id.et_commpany_addr)
    EditText etCommpanyAddr;
    @BindView(R.id.btn_personal_center_input_confirm)
    Button btnPersonalCenterInputConfirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so anything the base activity does while it is created
        // already sees layout type 2.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_base_info_update);
        ButterKnife.bind(this);

        setIvLeftMenuIcon();
        setStateBarVisible();
        showIvMenu(true, false, "基础资料修改");
        // Registers this screen with the app-wide activity manager; onBackPressed later asks the
        // same manager to finish an activity.
        AppManager.getAppManager().addActivity(this);

        btnPersonalCenterInputConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile phone number is sent as userid. Concatenating it with an empty string
                // gives a non-null string even when the getter returns null, so the check below
                // only stops an empty phone value.
                String agentId = "" + ((SwapSpaceApplication) (ProxyBaseInfoUpdateActivity.this.getApplication())).getProxyUserInfoBean().getMobilePhone();
                if (StringUtils.isEmpty(agentId)) {
                    Toasty.warning(ProxyBaseInfoUpdateActivity.this, "用户编号为空~").show();
                    return;
                }
                // Both inputs are trimmed first, so a field holding only spaces counts as empty
                // and is rejected with its own warning.
                String companyName = etCommpanyName.getText().toString().trim();
                String companyAddr = etCommpanyAddr.getText().toString().trim();

                if (StringUtils.isEmpty(companyName)) {
                    Toasty.warning(ProxyBaseInfoUpdateActivity.this, "请输入单位名称~").show();
                    return;
                }
                if (StringUtils.isEmpty(companyAddr)) {
                    Toasty.warning(ProxyBaseInfoUpdateActivity.this, "请输入单位地址~").show();
                    return;
                }

                // The keyboard is hidden only after every check passes; a failed check leaves it
                // open so the user can correct the field.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                updateBaseInfo(agentId, companyName, companyAddr);
            }
        });
    }


    @Override
    public void backFinish() {
        finish();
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


    private void updateBaseInfo(String agentid, String companyName, String companyAddr) {
        Map<String, String> paranMap = new HashMap<>();

        // Common parameters go in first, so a form value put afterwards under the same key would
        // replace the common one.
        paranMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        paranMap.put("address", companyAddr);
        paranMap.put("uname", companyName);
        paranMap.put("userid", agentid);

        // The signature is computed from the map as filled so far and only then stored under sign,
        // so the sign entry is not part of its own input.
        String sign = SingUtils.getSing(paranMap, this);
        paranMap.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_localMaterial)
                .params(paranMap)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess:  基本信息修改 = " + response.body());

                        // The wait dialog opened in onStart is closed before the body is parsed,
                        // so it is gone before either result dialog appears.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Code 1001 counts as success. Any other code shows the server's message
                        // and leaves the form open for another try.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            MessageDialog.show(ProxyBaseInfoUpdateActivity.this, "信息修改提示", "信息修改成功", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ProxyBaseInfoUpdateActivity.this.finish();
                                }
                            });
                        } else {
                            MessageDialog.show(ProxyBaseInfoUpdateActivity.this, "信息修改提示", netWorkApiBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog; no message is shown and
                        // the form keeps its values.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {//运行在主线程中
                        super.onStart(request);
                        WaitDialog.show(ProxyBaseInfoUpdateActivity.this, "修改中");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Standard back handling runs first, then the activity manager is told to finish an
        // activity, matching the addActivity call in onCreate.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }
}
