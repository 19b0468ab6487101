/*
 * Lets an organization bind a bank card. The confirm button reads card number, owner name and bank
 * name, warns and stops at the first blank one in that order, then calls bindAliInfo with bind
 * type "0". bindAliInfo signs a map of the common parameters, the organization id and the three
 * entries, and sends it as a GET to the same bind-account endpoint the Alipay screen uses. A wait
 * dialog shows during the request. On code 1001 with a content Result of 1 it opens the pay-info
 * screen with the card details and finishes the tracked activities; otherwise it warns.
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
 * 机构绑定银行卡账号
 */
public class OrgBindCrdPayActivity extends NormalActivity implements IOnPasswordInputFinish {
    /**
     * Log tag is the runtime class name, used when the response body is logged.
     */
    String TAG = getClass().getName();
    @BindView(R.id.et_bind_crdpay_adress)
    TEditText et_bind_crdpay_adress;
    @BindView(R.id.et_bind_crdpay_name)
    TEditText et_bind_crdpay_name;
    @BindView(R.id.et_bind_crdpay_numer)
    TEditText et_bind_crdpay_numer;
    @BindView(R.id.btn_send_bean_confirm)
    Button btnSendBeanConfirm;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    /**
     * Set when the confirm prompt button is clicked; inputFinish dismisses it, so it must have
     * been shown before the password callback arrives.
     */
    PopEnterPassword popEnterPassword = null;
    /**
     * 确定按钮：弹出支付密码输入框
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            popEnterPassword = new PopEnterPassword(OrgBindCrdPayActivity.this, "", "");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });
    SwapSpaceApplication app = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Static title layout type set before super.onCreate, so the base class already sees type
        // 2 while it builds its views.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_merchant_bind_crd_info);
        // Binding must follow setContentView, because the generated binder searches the decor view
        // and throws on any missing required id.
        ButterKnife.bind(this);
        showIvMenu(true, false, "绑定支付宝");
        // Registration with AppManager lets finishAllActivity close this screen once a bind
        // succeeds.
        AppManager.getAppManager().addActivity(this);

        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        btnSendBeanConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so blank-only input is treated as empty; the checks run
                // number, name, bank in order and only the first failure is shown.
                String bank_num = et_bind_crdpay_numer.getText().toString().trim();
                String bank_name = et_bind_crdpay_name.getText().toString().trim();
                String bank_adress = et_bind_crdpay_adress.getText().toString().trim();
                if (StringUtils.isEmpty(bank_num)) {
                    Toasty.warning(OrgBindCrdPayActivity.this, "卡号不允许为空！").show();
                    return;
                }
                if (StringUtils.isEmpty(bank_name)) {
                    Toasty.warning(OrgBindCrdPayActivity.this, "户名不允许为空！").show();
                    return;
                }
                if (StringUtils.isEmpty(bank_adress)) {
                    Toasty.warning(OrgBindCrdPayActivity.this, "开户行不允许为空！！").show();
                    return;
                }
                // Bind type "0" marks a card bind; the Alipay screen sends "1" to the same
                // endpoint. The bank text from the user becomes BankName.
                bindAliInfo(bank_num, bank_name, bank_adress, "0");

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
        // Once the popup is closed, an empty sys number in text form gets a warning; otherwise the
        // method ends here.
        if (StringUtils.isEmpty(app.getMenberInfoBean().getSysNo() + "")) {
            Toasty.warning(OrgBindCrdPayActivity.this, "用户编号为空").show();
            return;
        }

    }

    /**
     * 绑定银行卡
     */
    private void bindAliInfo(final String bankNo, final String bankOwnerName, final String bankName, String bindType) {
        // If no organization info is stored on the application, the request goes out without a
        // SysNo entry.
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        Map map = new HashMap<>();
        // Time-based common parameters are put first so they are included in the signature.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        if (mechanismLoginReturnBean != null)
            map.put("SysNo", mechanismLoginReturnBean.getOrganid());
        map.put("BankName", bankName);
        map.put("BankNo", bankNo);
        map.put("BankOwnerName", bankOwnerName);
        map.put("BindType", bindType);
        // The sign covers every entry present at this point, so it must stay the last value added
        // to the map.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        // onStart shows the wait dialog; onSuccess and onError each dismiss it, and onFinish adds
        // nothing.
        OkGo.<String>get(UrlUtils.API_BindOrganAccount).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                Log.e(TAG, "onSuccess: 绑定银行卡" + body);
                NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                // Code 1001 is the only code that leads to reading the nested content; others show
                // the server's message.
                if (result.getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    // Content is JSON text of its own; a Result of 1 means the card was bound, any
                    // other number shows the failure toast.
                    int Result = JSONObject.parseObject(content).getInteger("Result");
                    if (Result == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bankNo", bankNo);
                        bundle.putString("bankOwnerName", bankOwnerName);
                        bundle.putString("bankName", bankName);
                        // The pay-info screen gets the card number, owner and bank name exactly as
                        // sent, plus industry_code -1 and isRefreshPayInfo true.
                        bundle.putInt("industry_code", -1);
                        bundle.putBoolean("isRefreshPayInfo", true);
                        gotoActivity(OrgBindCrdPayActivity.this, ShowPayInfoActivity.class, bundle);
                        // Called after the pay-info screen is started; this activity is closed
                        // with the others AppManager tracks.
                        AppManager.getAppManager().finishAllActivity();
                        Toasty.success(OrgBindCrdPayActivity.this, "绑定成功").show();
                    } else {
                        String msg = result.getMsg();
                        Toasty.warning(OrgBindCrdPayActivity.this, "绑定失败").show();
                    }
                } else {
                    String msg = result.getMsg();
                    // Prefixing "" makes a null server message show as the text "null" rather than
                    // throwing.
                    Toasty.warning(OrgBindCrdPayActivity.this, "" + msg).show();

                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error only closes the wait dialog; the user sees no message.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OrgBindCrdPayActivity.this, "加载中");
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
        // Besides the default back behaviour, AppManager is told to finish its current activity.
        AppManager.getAppManager().finishActivity();
    }

}
