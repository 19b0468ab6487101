/*
 * Lets the user view the Alipay account bound for withdrawals, and bind it or rebind it. onCreate
 * reads the isShopManager extra and wires the button in initView. It then calls getAccount, which
 * fetches the bound account; if one exists, both fields are locked and the button text becomes
 * "换绑账号". Tapping the button in that state unlocks the fields and relabels it "提交"; tapping again
 * validates the input and calls addOrUpdateAccount. The button text is the only state the click
 * handler reads to pick its mode, and isShopManager chooses the accountType sent with each
 * request.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.cashexchange.AccountAliBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class AliWithdrawAccountActivity extends NormalActivity {

    @BindView(R.id.tv_alipayRealname)
    EditText tvAlipayRealname;
    @BindView(R.id.et_alipayAccount)
    EditText etAlipayAccount;
    @BindView(R.id.tv_aliAccountCommit)
    TextView tvAliAccountCommit;

    /**
     * 是否是店长
     */
    private boolean isShopManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is set statically before super.onCreate runs, so the base
        // activity's creation already sees it.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_account);
        // Binding must follow setContentView, because the generated binding looks the ids up in
        // the window's decor view. Without it the fields stay null, and the listener set in
        // initView would fail.
        ButterKnife.bind(this);
        showIvMenu(true, false, "提现");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);
        //获取是否是店长信息
        Bundle bundle = getIntent().getExtras();
        // When there are no extras or no such key, isShopManager stays false, and every request
        // here then sends accountType "4".
        if (bundle != null && bundle.containsKey("isShopManager")) {
            isShopManager = bundle.getBoolean("isShopManager");
        }
        initView();
        // getAccount runs only after the flag is read, because its request body depends on
        // isShopManager.
        getAccount();
    }

    /**
     * 初始化view和监听
     */
    private void initView() {
        // The handler decides what to do from the button's current text, which getAccount and this
        // handler both set.
        tvAliAccountCommit.setOnClickListener(view -> {
            String tvCommit = tvAliAccountCommit.getText().toString();
            // Rebind mode clears the account, makes both fields editable and relabels the button.
            // The return means no request is sent on this tap.
            if (tvCommit.equals("换绑账号")) {
                etAlipayAccount.setText("");
                etAlipayAccount.setEnabled(true);
                // 真实姓名可编辑
                tvAlipayRealname.setEnabled(true);
                tvAliAccountCommit.setText("提交");
                return;
            }
            // The account is trimmed before the check, while the real name is checked and sent as
            // typed.
            String aliAccount = etAlipayAccount.getText().toString().trim();
            String alipayRealname = tvAlipayRealname.getText().toString();
            // The name is checked first, so when both fields are empty only the real-name toast
            // appears.
            if (TextUtils.isEmpty(alipayRealname)) {
                Toasty.normal(this, "真实姓名不能为空").show();
                return;
            }
            if (TextUtils.isEmpty(aliAccount)) {
                Toasty.normal(this, "支付宝账号不能为空").show();
                return;
            }
            addOrUpdateAccount(alipayRealname, aliAccount);
        });
    }

    /**
     * 获取绑定账户
     */
    private void getAccount() {
        // Builds the gateway body: a data object with accountType and waiterId, the common gateway
        // parameters, then a sign entry.
        Map<String, Object> applyAccountMap = new HashMap<String, Object>();
        JSONObject applyAccountAuthLoginObject = new JSONObject();
        ProxyUserInfoBean myUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        // With no proxy user info, data stays an empty JSON object and the request is still sent.
        if (myUserInfoBean != null) {
            applyAccountAuthLoginObject.put("accountType", isShopManager ? "5" : "4");
            applyAccountAuthLoginObject.put("waiterId", myUserInfoBean.getSysNo() + "");
        }
        applyAccountMap.putAll(getGatewayCommanParameter());
        applyAccountMap.put("data", applyAccountAuthLoginObject);
        // getSignAll gets the map only after the common parameters and data are in it; entries
        // added after this call would not be seen by it.
        applyAccountMap.put("sign", ApiSignGateway.getSignAll(applyAccountMap, this,
                2, OkGo.getAuthorizationAccessToken()));
        // The URL string also serves as the request tag.
        final String name = UrlUtils.api_getAccount;
        ((PostRequest<String>) OkGo.<String>post(UrlUtils.api_getAccount, true, true, this).tag(name)
                .upRequestBody(mapToBody(applyAccountMap))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The progress dialog is dismissed before any branching, so it closes on every
                // path, including the re-login one.
                dismissProgressDialog();

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int isLogin = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData();
                String status = gatewayReturnBean.getStatus();
                // Code 99204 shows a one-button dialog. Confirming marks the mechanism as not
                // logged in, finishes the activities AppManager tracks and opens LoginNewActivity.
                // The return skips the rest of the handling.
                if (isLogin == 99204) {
                    //提示重新登录
                    MessageDialog.show(AliWithdrawAccountActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //标记用户未登录
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            //跳转用户管理登陆界面
                            Intent intent = new Intent(AliWithdrawAccountActivity.this, LoginNewActivity.class);
                            startActivity(intent);
                        }
                    });
                    return;
                }
                // Only status "OK" fills the form; any other status leaves the fields as they are
                // and shows no message.
                if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                    AccountAliBean accountAliBean = JSONObject.parseObject(data, AccountAliBean.class);
                    if (accountAliBean != null) {
                        String alipayAccount = accountAliBean.getAlipayAccount();
                        String alipayRealname = accountAliBean.getAlipayRealname();
                        // The real name is shown even when the account is empty. In that case the
                        // fields stay editable and the button keeps its layout text.
                        tvAlipayRealname.setText(alipayRealname);
                        // A non-empty account locks both fields and sets the button to "换绑账号", the
                        // exact text initView's handler compares against.
                        if (!TextUtils.isEmpty(alipayAccount)) {
                            etAlipayAccount.setText(alipayAccount);
                            etAlipayAccount.setEnabled(false);
                            // 真实姓名不可编辑
                            tvAlipayRealname.setEnabled(false);
                            tvAliAccountCommit.setText("换绑账号");
                        }
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog is shown when the request starts and dismissed in both
                // onSuccess and onError.
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 添加绑定账户
     */
    private void addOrUpdateAccount(String alipayRealname, String aliAccount) {
        // The body has the same shape as in getAccount, plus alipayRealname and alipayAccount
        // inside data.
        Map<String, Object> applyAccountMap = new HashMap<String, Object>();
        JSONObject applyAccountAuthLoginObject = new JSONObject();
        ProxyUserInfoBean myUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (myUserInfoBean != null) {
            applyAccountAuthLoginObject.put("accountType", isShopManager ? "5" : "4");
            applyAccountAuthLoginObject.put("waiterId", myUserInfoBean.getSysNo() + "");
            applyAccountAuthLoginObject.put("alipayRealname", alipayRealname);
            applyAccountAuthLoginObject.put("alipayAccount", aliAccount);
        }
        applyAccountMap.putAll(getGatewayCommanParameter());
        applyAccountMap.put("data", applyAccountAuthLoginObject);
        applyAccountMap.put("sign", ApiSignGateway.getSignAll(applyAccountMap, this,
                2, OkGo.getAuthorizationAccessToken()));
        final String name = UrlUtils.api_addOrUpdateAccount;
        ((PostRequest<String>) OkGo.<String>post(UrlUtils.api_addOrUpdateAccount, true, true, this).tag(name)
                .upRequestBody(mapToBody(applyAccountMap))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int isLogin = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData();
                String status = gatewayReturnBean.getStatus();
                if (isLogin == 99204) {
                    //提示重新登录
                    MessageDialog.show(AliWithdrawAccountActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //标记用户未登录
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            //跳转用户管理登陆界面
                            Intent intent = new Intent(AliWithdrawAccountActivity.this, LoginNewActivity.class);
                            startActivity(intent);
                        }
                    });
                    return;
                }
                // The server message is toasted for any reply that reaches here, whether it
                // succeeded or failed.
                Toasty.normal(AliWithdrawAccountActivity.this, message).show();
                // On code 2000 the screen closes after a 2000 ms delay, which leaves the toast
                // visible first. Other codes keep the screen open with the typed values.
                if (isLogin == 2000) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void intoMain() {

    }

    /**
     * The back action only closes this screen and sets no result; the other overrides in this
     * class do nothing.
     */
    @Override
    public void backFinish() {
        finish();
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
}
