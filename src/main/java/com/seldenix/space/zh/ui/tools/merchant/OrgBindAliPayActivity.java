/*
 * Lets an organization bind an Alipay account. The confirm button reads the name and account
 * fields and stops with a warning if either is blank; otherwise it calls bindAliInfo with bind
 * type "1". bindAliInfo builds a parameter map from the common parameters, the organization id,
 * the fixed bank name and the user's entries, signs it, and sends it as a GET to the bind-account
 * endpoint. A wait dialog shows while the request runs. On code 1001 with a content Result of 1 it
 * opens the pay-info screen and finishes the tracked activities; any other outcome shows a
 * warning.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.TEditText;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

/**
 * 机构绑定支付宝账号
 */
public class OrgBindAliPayActivity extends NormalActivity implements IOnPasswordInputFinish {
    /**
     * Log tag is the runtime class name; onSuccess logs the raw response body under it.
     */
    String TAG = getClass().getName();
    @BindView(R.id.et_bind_alipay_name)
    TEditText etBindAlipayName;
    @BindView(R.id.et_bind_alipay_number)
    TEditText etBindAlipayNumber;
    @BindView(R.id.btn_send_bean_confirm)
    Button btnSendBeanConfirm;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    /**
     * Created only when the confirm prompt button is clicked, and dismissed in inputFinish, so
     * inputFinish depends on this popup having been shown first.
     */
    PopEnterPassword popEnterPassword = null;
    /**
     * 确定按钮：弹出支付密码输入框
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            popEnterPassword = new PopEnterPassword(OrgBindAliPayActivity.this, "", "");
            // The password popup is anchored to the bottom centre of the content layout with no
            // offset.
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });
    SwapSpaceApplication app = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so anything the base onCreate does with the title layout type
        // already sees type 2.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_merchant_bind_infos);
        // Must come after setContentView: the generated binding looks the views up in the window's
        // decor view and throws if a required id is not yet there.
        ButterKnife.bind(this);
        showIvMenu(true, false, "绑定支付宝");
        // Registering here is what lets finishAllActivity, after a successful bind, close this
        // screen as well.
        AppManager.getAppManager().addActivity(this);

        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        btnSendBeanConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so input made only of spaces becomes "" and is rejected
                // by the empty checks below.
                String aliPayName = etBindAlipayName.getText().toString().trim();
                String aliPayNum = etBindAlipayNumber.getText().toString().trim();
                if (StringUtils.isEmpty(aliPayName)) {
                    Toasty.warning(OrgBindAliPayActivity.this, "请输入支付宝名称").show();
                    return;
                }
                if (StringUtils.isEmpty(aliPayNum)) {
                    Toasty.warning(OrgBindAliPayActivity.this, "请输入支付宝账号").show();
                    return;
                }
                // "1" is the bind type this screen sends; the bank-card screen uses "0" with the
                // same endpoint.
                bindAliInfo(aliPayNum, aliPayName, "1");

            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 输入密码完成
     */
    @Override
    public void inputFinish(String pswd) {
        popEnterPassword.dismiss();
        // After the popup closes, a warning is shown if the member's sys number, turned into text,
        // is empty; otherwise the method returns without further work.
        if (StringUtils.isEmpty(app.getMenberInfoBean().getSysNo() + "")) {
            Toasty.warning(OrgBindAliPayActivity.this, "用户编号为空").show();
            return;
        }

    }

    /**
     * 绑定支付宝
     */
    private void bindAliInfo(final String bankNo, final String bankOwnerName, String bindType) {
        // Organization info is read from the application object; if it is null the SysNo entry is
        // simply left out of the request.
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        final String countryName = "支付宝";
        Map map = new HashMap<>();
        // The shared parameters, built from the current system time, go in first so the signature
        // below covers them too.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        if (mechanismLoginReturnBean != null)
            map.put("SysNo", mechanismLoginReturnBean.getOrganid());
        map.put("BankName", countryName);
        map.put("BankNo", bankNo);
        map.put("BankOwnerName", bankOwnerName);
        map.put("BindType", bindType);
        // The signature is computed over every entry already in the map, so it has to be added
        // last; a parameter put after this line would not be covered.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        // The callback order is onStart, which shows the wait dialog, then onSuccess or onError,
        // both of which dismiss it.
        OkGo.<String>get(UrlUtils.API_BindOrganAccount).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                Log.e(TAG, "onSuccess: 绑定支付宝" + body);
                NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                // Only code 1001 leads to reading the content; any other code shows the server's
                // message instead.
                if (result.getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    // The content field holds nested JSON text; a Result of 1 counts as bound, any
                    // other value shows the failure toast.
                    int Result = JSONObject.parseObject(content).getInteger("Result");
                    if (Result == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bankNo", bankNo);
                        bundle.putString("bankOwnerName", bankOwnerName);
                        bundle.putString("bankName", countryName);
                        // The next screen receives the same three values that were sent to the
                        // server, plus industry_code -1 and isRefreshPayInfo true.
                        bundle.putInt("industry_code", -1);
                        bundle.putBoolean("isRefreshPayInfo", true);
                        gotoActivity(OrgBindAliPayActivity.this, ShowPayInfoActivity.class, bundle);
                        // Runs after the new screen is started; this activity, registered in
                        // onCreate, is among those AppManager finishes.
                        AppManager.getAppManager().finishAllActivity();
                        Toasty.success(OrgBindAliPayActivity.this, "绑定成功").show();
                    } else {
                        String msg = result.getMsg();
                        Toasty.warning(OrgBindAliPayActivity.this, "绑定失败").show();
                    }
                } else {
                    String msg = result.getMsg();
                    // The server's message is shown as-is; concatenating with "" turns a null
                    // message into the text "null".
                    Toasty.warning(OrgBindAliPayActivity.this, "" + msg).show();

                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error only the wait dialog is closed; no message is shown to the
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
                WaitDialog.show(OrgBindAliPayActivity.this, "加载中");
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
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, AppManager is also asked to finish its current
        // activity.
        AppManager.getAppManager().finishActivity();
    }

}
