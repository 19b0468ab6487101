/*
 * First step of a proxy sign-up. The user picks a cooperation type and an area, enters a name,
 * phone and password, and a signed request creates a registration record. Its returned code is
 * then forwarded, together with the entered values, to ProxyRegisterTwoActivity. An intent extra
 * can preselect the type, the type field opens a bottom menu, and the area field starts
 * AreaChooseActivity, whose result fills the area text and areaCode. Those two fields,
 * cooperateType and areaCode, are the state shared between the pickers and the confirm handler,
 * which validates in order and then calls crateInfo.
 */
package io.dcloud.H591BDE87.ui.register.proxy;

import android.content.Intent;
import android.os.Bundle;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SetPayPwdBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.area.AreaChooseActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class ProxyRegisterOneActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.et_proxy_type)
    EditText etProxyType;
    @BindView(R.id.et_proxy_area)
    EditText etProxyArea;
    @BindView(R.id.et_proxy_name)
    EditText etProxyName;
    @BindView(R.id.et_proxy_phone)
    EditText etProxyPhone;
    @BindView(R.id.et_proxy_pw)
    EditText etProxyPw;
    @BindView(R.id.btn_register_confirm)
    Button btnRegisterConfirm;
    /**
     * Set only in onActivityResult from the picker's returned code; it stays null until an area
     * has been chosen there.
     */
    String areaCode=null;
    /**
     * Holds "4" or "5" once a type is chosen, from the intent extra or the bottom menu; null
     * blocks the confirm button with a warning.
     */
    String cooperateType=null;
    String TAG=this.getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SkiActivity. setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_proxy_one);
        ButterKnife.bind(this);
        showIvMenu(true, false, "代理在线申请");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.tab_selected_color));
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            // Extra "3" maps to "4" and "2" maps to "5". Any other value, or an absent key, leaves
            // cooperateType null, so the user must pick from the menu before confirming.
            if(extras.containsKey("cooperationType")){
                String cooperationType = extras.getString("cooperationType");
                if(!StringUtils.isEmpty(cooperationType)&&cooperationType.equals("3")){
                    cooperateType="4";
                    etProxyType.setText("★★★类型");
                }else if(!StringUtils.isEmpty(cooperationType)&&cooperationType.equals("2")){
                    cooperateType="5";
                    etProxyType.setText("★★类型");
                }
            }
        }

        btnRegisterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // The checks run in order and each returns after one warning. The area check tests the
            // visible field text, while the value actually sent is the areaCode field filled by
            // the picker result.
            if(StringUtils.isEmpty(cooperateType)){
                Toasty.warning(ProxyRegisterOneActivity.this,"请选择合作类型").show();
                return;
            }
            String strAreaCode= etProxyArea.getText().toString().trim();
            if(StringUtils.isEmpty(strAreaCode)){
                Toasty.warning(ProxyRegisterOneActivity.this,"请选择所属区域").show();
                return;
            }
                String name = etProxyName.getText().toString().trim();
                if(StringUtils.isEmpty(name)){
                    Toasty.warning(ProxyRegisterOneActivity.this,"请输入开户人名").show();
                    return;
                }

                String phone = etProxyPhone.getText().toString().trim();
                if(StringUtils.isEmpty(phone)){
                    Toasty.warning(ProxyRegisterOneActivity.this,"请输入手机号码").show();
                    return;
                }
                // After the non-empty check, the number must also pass
                // CommonUtils.validatePhoneNumber before the password is looked at.
                if(!CommonUtils.validatePhoneNumber(phone)){
                    Toasty.warning(ProxyRegisterOneActivity.this,"请输入正确的手机号码").show();
                    return;
                }
                // The password is only required to be non-empty here; no length range is enforced
                // on this screen.
                String pw = etProxyPw.getText().toString().trim();
                if(StringUtils.isEmpty(pw)){
                    Toasty.warning(ProxyRegisterOneActivity.this,"请设置密码").show();
                    return;
                }

            // areaCode and cooperateType are passed from the fields, not from the text read in
            // this handler.
            crateInfo(areaCode,phone,pw,cooperateType,name);
            }
        });

        etProxyType.setOnClickListener(this);
        etProxyArea.setOnClickListener(this);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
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
    public void backFinish() {
        finish();
    }

    private void crateInfo(String areaSysNo,String mobilePhone,String pwd,String type,String user) {
        Map<String,String> params=new HashMap<>();
        // Common parameters go in first, and the sign is computed last over the map as it stands,
        // so every request field is included in what getSing receives.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("areaSysNo",areaSysNo);
        params.put("mobilePhone",mobilePhone);
        params.put("pwd",pwd);
        params.put("type",type);
        params.put("user",user);
        params.put("sign", SingUtils.getSing(params,getApplicationContext()));
        // onStart shows a wait dialog, which onSuccess dismisses right after reading the result
        // code and onError dismisses before its toast.
        OkGo.<String>post(UrlUtils.API_CreateOrganRegInfo).params(params).execute(new StringCallback() {
            NetWorkApiBean netWorkApiBean;
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyRegisterOneActivity.this,"手机验证中...");
            }
            @Override
            public void onSuccess(Response<String> response) {
                netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                WaitDialog.dismiss();
                // On outer code 1001, the content is parsed as JSON and its "Result" member is
                // parsed again into SetPayPwdBean. If success is false, the server msg is shown
                // and the flow stops. If it is true, the numeric code becomes the string tempId
                // (57 becomes "57"). A null bean does nothing, with the dialog already closed.
                if (code == 1001) {
                    String  content=netWorkApiBean.getContent();
                    JSONObject jsonObject= JSONObject.parseObject(content);
                    String sub=jsonObject.getString("Result");
                    SetPayPwdBean setPayPwdBean=JSONObject.parseObject(sub,new TypeReference<SetPayPwdBean>(){});
                    if(setPayPwdBean!=null){
                    if(!setPayPwdBean.success){
                        MessageDialog.show(ProxyRegisterOneActivity.this, "代理开户提示", "" + setPayPwdBean.getMsg());
                        return;
                    }
                    String tempId=""+setPayPwdBean.getCode();
                    Bundle bundle=new Bundle();
                    bundle.putString("mobilePhone",mobilePhone);
                    // The cooperateType field is forwarded, which holds the same value sent as the
                    // type parameter.
                    bundle.putString("cooperateType",cooperateType);
                    bundle.putString("tempId",tempId);
                    bundle.putString("pw",pwd);
                    gotoActivity(ProxyRegisterOneActivity.this, ProxyRegisterTwoActivity.class,bundle);
                    }
                } else {
                    String msg = result.getMsg();
                    // Any outer code other than 1001 shows the server's msg; the "" + prefix turns
                    // a null msg into the text "null" rather than failing.
                    MessageDialog.show(ProxyRegisterOneActivity.this, "商户开户提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure closes the wait dialog and shows a retry toast, leaving the
                // form as it was.
                WaitDialog.dismiss();
                Toasty.error(ProxyRegisterOneActivity.this, "网络请求失败，请稍后重试").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.et_proxy_type:
                List<String> list=new ArrayList<>();
                list.add("★★★类型");
                list.add("★★类型");
                // Menu index 0 sets "4" and index 1 sets "5", the same codes the intent extra
                // produces for "3" and "2", so both paths store identical values.
                BottomMenu.show(ProxyRegisterOneActivity.this, list, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if(index==0){
                            etProxyType.setText("★★★类型");
                            cooperateType="4";
                        }else if(index==1){
                            etProxyType.setText("★★类型");
                            cooperateType="5";
                        }
                    }
                }, true);
                break;
            case R.id.et_proxy_area:
                // The area picker is started with 802, the same number onActivityResult matches to
                // read the chosen area.
                gotoActivity(ProxyRegisterOneActivity.this, AreaChooseActivity.class, null, true, 802);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode 802, and the name and code extras are read from data.
        // An empty or missing value leaves the previous field text or areaCode untouched, so an
        // earlier choice survives a partial result.
        switch (resultCode) {
            case 802:
                String strAreaName = data.getStringExtra("area_name");
                String strAreaCode = data.getStringExtra("area_code");
                if(!StringUtils.isEmpty(strAreaName)){
                    etProxyArea.setText(strAreaName);
                }
                if(!StringUtils.isEmpty(strAreaCode)){
                    areaCode=strAreaCode;
                }
                break;

        }
    }
}
