/*
 * Runs the first step of an online agent application. The user picks one of two cooperation tiers
 * and a region, then enters an account holder name, phone number and password. The tier can be
 * preset from the launching intent or chosen from a bottom menu. The region comes back from a
 * picker screen through onActivityResult, which stores its code in areaCode. Confirm checks the
 * fields in order and calls crateInfo, which posts a signed form and, on a successful reply, opens
 * the second step with the phone, tier, returned id and password.
 */
package com.seldenix.space.zh.ui.register.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.SetPayPwdBean;
import com.seldenix.space.zh.ui.area.AreaChooseActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 代理-注册-在线申请 界面
 */
public class ProxyRegisterOneActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Tag for the response log written in crateInfo.
     */
    String TAG = getClass().getName();
    /**
     * Region code returned by the area picker and sent as areaSysNo; it stays null until the
     * picker returns a non-empty code.
     */
    String areaCode = null;
    /**
     * Tier code sent to the server: "4" for the three-star type and "5" for the two-star type;
     * null means no tier is picked yet.
     */
    String cooperateType = null;

    @BindView(R.id.et_proxy_type)
    EditText etProxyType;          // 区域代理合作类型

    @BindView(R.id.et_proxy_area)
    EditText etProxyArea;            // 所属区域

    @BindView(R.id.et_proxy_name)
    EditText etProxyName;           // 开户人名

    @BindView(R.id.et_proxy_phone)
    EditText etProxyPhone;          // 手机号码

    @BindView(R.id.et_proxy_pw)
    EditText etProxyPw;                 // 密码

    @BindView(R.id.btn_register_confirm)
    Button btnRegisterConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_proxy_one);
        // Binds the annotated views after setContentView; they are null until then, so the
        // listener setup below must come after this line.
        ButterKnife.bind(this);
        showIvMenu(true, false, "代理在线申请");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
        StatusBarCompat.setStatusBarColor(ProxyRegisterOneActivity.this, getResources().getColor(R.color.tab_selected_color));
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Maps the caller's tier to the server code, so "3" gives "4" and "2" gives "5"; any
            // other value leaves cooperateType null, and confirm then asks the user to pick from
            // the menu.
            if (bundle.containsKey("cooperationType")) {
                String proxyType = bundle.getString("cooperationType");
                if (!StringUtils.isEmpty(proxyType) && proxyType.equals("3")) {          // 三星代理
                    cooperateType = "4";
                    etProxyType.setText("★★★类型");
                } else if (!StringUtils.isEmpty(proxyType) && proxyType.equals("2")) {   // 二星代理
                    cooperateType = "5";
                    etProxyType.setText("★★类型");
                }

            }
        }
        btnRegisterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in screen order and stop at the first failure with a warning toast;
                // text fields are trimmed, so whitespace-only input counts as empty.
                if (StringUtils.isEmpty(cooperateType)) {
                    Toasty.warning(ProxyRegisterOneActivity.this, "请选择合作类型").show();
                    return;
                }
                // Only the visible area name is checked here, while the value actually submitted
                // is areaCode from the picker.
                String merchantArea = etProxyArea.getText().toString().trim();
                if (StringUtils.isEmpty(merchantArea)) {
                    Toasty.warning(ProxyRegisterOneActivity.this, "请选择所属区域").show();
                    return;
                }

                String userName = etProxyName.getText().toString().trim();
                if (StringUtils.isEmpty(userName)) {
                    Toasty.warning(ProxyRegisterOneActivity.this, "请输入开户人名").show();
                    return;
                }

                String merPhone = etProxyPhone.getText().toString().trim();
                if (StringUtils.isEmpty(merPhone)) {
                    Toasty.warning(ProxyRegisterOneActivity.this, "请输入手机号码").show();
                    return;
                }

                // The phone must pass both the non-empty check and the format check before the
                // password is looked at.
                if (!CommonUtils.validatePhoneNumber(merPhone)) {
                    Toasty.warning(ProxyRegisterOneActivity.this, "请输入正确的手机号码").show();
                    return;
                }

                String merPwd = etProxyPw.getText().toString().trim();
                if (StringUtils.isEmpty(merPwd)) {
                    Toasty.warning(ProxyRegisterOneActivity.this, "请设置密码").show();
                    return;
                }

                crateInfo(areaCode, merPhone, merPwd, cooperateType, userName);
            }
        });

        etProxyType.setOnClickListener(this);
        etProxyArea.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        // Back in the toolbar just closes the screen, and nothing typed is kept.
        finish();
    }

    /**
     * Builds the request from the shared parameter set for the current timestamp plus the form
     * fields, then posts it and handles the reply asynchronously in the callback below.
     */
    private void crateInfo(String areaid, String phone, String mpwd, String type, String user) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("areaSysNo", areaid);
        map.put("mobilePhone", phone);
        map.put("pwd", mpwd);
        map.put("type", type);
        map.put("user", user);
        // The sign is computed over the map as it stands at this point, so it has to be added
        // last; any field put after this line would not be covered by it.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>post(UrlUtils.API_CreateOrganRegInfo)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 代理在线开户" + response.body().toString());
                        // A result code of 1001 means the call went through; Content then holds a
                        // JSON string whose Result member is parsed a second time into
                        // SetPayPwdBean, while any other code just shows the result message.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int status = resultBean.getCode();
                        // Closes the dialog opened in onStart before branching, so it is gone on
                        // every success path; onError closes it as well.
                        WaitDialog.dismiss();
                        if (status == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject temp = JSONObject.parseObject(content);
                            String bodyObject = temp.getString("Result");
                            SetPayPwdBean bean = JSONObject.parseObject(bodyObject, new TypeReference<SetPayPwdBean>() {
                            });
                            // If the bean is null, no dialog is shown and the screen stays as it
                            // is.
                            if (null != bean) {
                                if (!bean.success) {
                                    MessageDialog.show(ProxyRegisterOneActivity.this, "代理开户提示", "" + bean.getMsg());
                                } else {
                                    // The bean's code is turned into a string and passed to step
                                    // two as tempId, along with the phone, the tier and the
                                    // password.
                                    String tempId = "" + bean.getCode();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mobilePhone", phone);          // 手机号码
                                    bundle.putString("cooperateType", cooperateType);   // 合作类型
                                    bundle.putString("tempId", tempId);
                                    bundle.putString("pw", mpwd);
                                    gotoActivity(ProxyRegisterOneActivity.this, ProxyRegisterTwoActivity.class, bundle);
                                }
                            }
                        } else {
                            String msg = resultBean.getMsg();
                            MessageDialog.show(ProxyRegisterOneActivity.this, "商户开户提示", "" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only hides the wait dialog; no message is shown to the
                        // user.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the wait dialog as the request starts.
                        WaitDialog.show(ProxyRegisterOneActivity.this, "手机验证中...");
                    }
                });
    }

    /**
     * Toolbar hooks required by the base activity; this screen takes no action on them.
     */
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
        switch (v.getId()) {
            case R.id.et_proxy_type:                // 代理合作类型
                // Menu index 0 maps to "4" and index 1 to "5", which matches the intent mapping in
                // onCreate.
                List<String> list = new ArrayList<>();
                list.add("★★★类型");
                list.add("★★类型");
                BottomMenu.show(ProxyRegisterOneActivity.this, list, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {                   // 三星代理
                            etProxyType.setText("★★★类型");
                            cooperateType = "4";
                        } else if (index == 1) {            // 二星代理
                            etProxyType.setText("★★类型");
                            cooperateType = "5";
                        }
                    }
                }, true);
                break;
            case R.id.et_proxy_area:                // 所属区域
                // Opens the area picker with 802, the same number that onActivityResult tests.
                gotoActivity(ProxyRegisterOneActivity.this, AreaChooseActivity.class, null, true, 802);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 802 is handled; a non-empty name updates the field and a non-empty
        // code updates areaCode, and an empty value leaves the earlier one in place.
        if (resultCode == 802) {
            String areaName = data.getStringExtra("area_name");
            String area = data.getStringExtra("area_code");
            if (!StringUtils.isEmpty(areaName)) {
                etProxyArea.setText(areaName);
            }
            if (!StringUtils.isEmpty(area)) {
                areaCode = area;
            }
        }
    }
}
