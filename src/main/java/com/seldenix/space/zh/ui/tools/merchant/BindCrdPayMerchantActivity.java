/*
 * Lets a merchant bind a bank card from the card number, holder name and bank name fields. The
 * click handler stops at the first empty field and passes the values to bindAliInfo, which sends a
 * signed GET request with bind type 0. The activity registers itself with AppManager in onCreate.
 * On a successful bind it opens ShowPayInfoMerchantActivity with the entered values and then calls
 * finishAllActivity. Replies go through the same result-code and Result check as the
 * payment-account screen, and a wait dialog covers each request. A password popup path through
 * confirm and inputFinish is declared as well.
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
import com.kongzue.dialog.v2.MessageDialog;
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
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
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

public class BindCrdPayMerchantActivity extends NormalActivity implements IOnPasswordInputFinish {


    @BindView(R.id.et_bind_crdpay_numer)
    TEditText et_bind_crdpay_numer;
    @BindView(R.id.et_bind_crdpay_name)
    TEditText et_bind_crdpay_name;
    @BindView(R.id.et_bind_crdpay_adress)
    TEditText et_bind_crdpay_adress;
    @BindView(R.id.btn_send_bean_confirm)
    Button btnSendBeanConfirm;

    /**
     * The tag comes from the runtime class, so a subclass would log under its own name.
     */
    String TAG = getClass().getName();

    /**
     * Stays null until confirm's click builds a popup, and inputFinish dismisses whatever this
     * field holds.
     */
    PopEnterPassword popEnterPassword = null;

    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    /**
     * Each click builds a new popup, replaces the earlier reference, and shows the popup at the
     * bottom centre of layoutContent.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            popEnterPassword = new PopEnterPassword(BindCrdPayMerchantActivity.this, "", "");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    SwapSpaceApplication app = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate, so the title layout type is already set when the base
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_merchant_bind_crd_info);
        // Binding must follow setContentView, because the required lookups search the inflated
        // window and throw when a view is absent.
        ButterKnife.bind(this);
        showIvMenu(true, false, "绑定支付宝");
        // Registering with AppManager is what puts this activity in reach of the finishAllActivity
        // and finishActivity calls made later.
        AppManager.getAppManager().addActivity(this);
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);

        btnSendBeanConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields map as follows: et_bind_crdpay_numer to BankNo, et_bind_crdpay_name
                // to BankOwnerName, and et_bind_crdpay_adress to BankName. All three are trimmed,
                // so input made only of spaces counts as empty.
                String BankNo = et_bind_crdpay_numer.getText().toString().trim();
                String BankOwnerName = et_bind_crdpay_name.getText().toString().trim();
                String BankName = et_bind_crdpay_adress.getText().toString().trim();
                // The checks run in the order owner name, number, bank name, and the first empty
                // one shows its warning and returns, so nothing is sent.
                if (StringUtils.isEmpty(BankOwnerName)) {
                    Toasty.warning(BindCrdPayMerchantActivity.this, "卡号不允许为空！").show();
                    return;
                }
                if (StringUtils.isEmpty(BankNo)) {
                    Toasty.warning(BindCrdPayMerchantActivity.this, "户名不允许为空！").show();
                    return;
                }
                if (StringUtils.isEmpty(BankName)) {
                    Toasty.warning(BindCrdPayMerchantActivity.this, "开户行不允许为空！！").show();
                    return;
                }
                // Bind type "0" goes with this bank-card form; the payment-account screen sends
                // "1".
                bindAliInfo(BankNo, BankOwnerName, BankName, "0");

            }
        });


    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();

    }


    @Override
    public void inputFinish(String input) {
        // The popup is dismissed before the member-number check, so it closes whether or not the
        // warning appears.
        popEnterPassword.dismiss();
        if (StringUtils.isEmpty(app.getMenberInfoBean().getSysNo() + "")) {
            Toasty.warning(this, "用户编号为空").show();
            return;
        }
    }


    /**
     * 绑定银行卡信息
     *
     * @param BankNo        银行卡账号
     * @param BankOwnerName 银行卡姓名
     * @param BankName      开户行
     * @param bindType      绑定类型
     */

    private void bindAliInfo(String BankNo, String BankOwnerName, String BankName, String bindType) {

        // The cast needs the application context to be a SwapSpaceApplication, or a
        // ClassCastException is thrown.
        LoginReturnMerchantBean loginReturnMerchantBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean();
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // When there is no login bean, the request goes out with no SysNo, and the signature is
        // computed over a map that has no such key.
        if (loginReturnMerchantBean != null) {
            params.put("SysNo", loginReturnMerchantBean.getStoreSysno() + "");
        }
        // The bind fields are put after the shared parameters, so they replace any entry with the
        // same key.
        params.put("BankName", BankName);
        params.put("BankNo", BankNo);
        params.put("BankOwnerName", BankOwnerName);
        params.put("BindType", bindType);

        // The signature is added last, once all the other entries are in the map it is given.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_BindStoreAccount)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog is dismissed before parsing, so it closes on every
                        // successful response, whatever the bind result.
                        WaitDialog.dismiss();
                        String body = response.body();

                        Log.e(TAG, "onSuccess: 绑定银行卡" + body);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        // Envelope code 1001 is checked first. Then the content string is parsed
                        // as JSON and its Result must equal 1 for the bind to count as successful.
                        if (resultBean.getCode() == 1001) {

                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            if (jsonObject.getInteger("Result") == 1) {
                                //绑定成功
                                Bundle bundle = new Bundle();
                                // The entered values travel to the next screen along with
                                // industry_code -1 and isRefreshPayInfo true.
                                bundle.putString("bankNo", BankNo);
                                bundle.putString("bankOwnerName", BankOwnerName);
                                bundle.putString("bankName", BankName);
                                bundle.putInt("industry_code", -1);
                                bundle.putBoolean("isRefreshPayInfo", true);
                                gotoActivity(BindCrdPayMerchantActivity.this, ShowPayInfoMerchantActivity.class, bundle);
                                // The next activity is started before finishAllActivity runs. The
                                // success toast is then shown with this activity as its context.
                                AppManager.getAppManager().finishAllActivity();
                                Toasty.success(BindCrdPayMerchantActivity.this, "绑定成功").show();
                            } else {
                                //绑定失败
                                String msg = resultBean.getMsg();
                            // This branch shows a fixed failure text rather than the server
                            // message.
                            Toasty.warning(BindCrdPayMerchantActivity.this, "绑定失败").show();
                            }

                        } else {
                            String msg = resultBean.getMsg();
                            // Appending an empty string means a null server message still shows,
                            // as "null".
                            Toasty.warning(BindCrdPayMerchantActivity.this, msg + "").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every request error is reported with the same connection-timeout text.
                        MessageDialog.show(BindCrdPayMerchantActivity.this, "绑定提示", "网络连接超时,请重试!");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // onStart opens the wait dialog, and onSuccess or onError closes it.
                        WaitDialog.show(BindCrdPayMerchantActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then AppManager.finishActivity() is called,
        // matching the addActivity made in onCreate.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }
}
