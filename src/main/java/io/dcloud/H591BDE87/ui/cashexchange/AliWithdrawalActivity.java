/*
 * Shows the withdrawal details for the bound Alipay account and submits a withdrawal. onCreate
 * reads isShopManager and calls initView, which sets the title bar and click listener. It then
 * calls withdrawShow, which fetches the account, a prefilled amount and an optional notice.
 * Tapping the withdraw button sends the displayed account text and the current amount text to
 * withdrawCashSubmit; on success the screen sets result -1 and closes after a delay. Both requests
 * use the same signed gateway body and the same handling of code 99204, which sends the user back
 * to login.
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
import io.dcloud.H591BDE87.bean.cashexchange.CheckWithdrawBean;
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

import org.apache.commons.lang3.StringUtils;

public class AliWithdrawalActivity extends NormalActivity {

    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.et_withdrawal_amount)
    EditText etWithdrawalAmount;
    @BindView(R.id.tv_withdrawal_tip)
    TextView tvWithdrawalTip;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;


    /**
     * 是否是店长
     */
    private boolean isShopManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity's creation already sees the title layout
        // type.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_withdrawal);
        ButterKnife.bind(this);
        //获取是否是店长信息
        Bundle bundle = getIntent().getExtras();
        // When the extra is missing, isShopManager stays false, so both requests send accountType
        // "4".
        if (bundle != null && bundle.containsKey("isShopManager")) {
            isShopManager = bundle.getBoolean("isShopManager");
        }
        initView();
        // withdrawShow runs after the flag is read, because its body depends on isShopManager.
        withdrawShow();
    }

    /**
     * 初始化view和监听
     */
    private void initView() {
        showIvMenu(true, false, "提现");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);
        // Both texts are read at tap time, so an amount the user edited is what gets sent. Empty
        // values go out as empty strings, and any rejection comes back in the server reply.
        tvWithdrawal.setOnClickListener(view -> withdrawCashSubmit(tvAlipayAccount.getText().toString(), etWithdrawalAmount.getText().toString()));
    }

    /**
     * 获取提现信息
     */
    private void withdrawShow() {
        // The data object carries accountType and waiterId. It is merged with the common gateway
        // parameters, and getSignAll then receives the filled map.
        Map<String, Object> applyAccountMap = new HashMap<String, Object>();
        JSONObject applyAccountAuthLoginObject = new JSONObject();
        ProxyUserInfoBean myUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (myUserInfoBean != null) {
            applyAccountAuthLoginObject.put("accountType", isShopManager ? "5" : "4");
            applyAccountAuthLoginObject.put("waiterId", myUserInfoBean.getSysNo() + "");
        }
        applyAccountMap.putAll(getGatewayCommanParameter());
        applyAccountMap.put("data", applyAccountAuthLoginObject);
        applyAccountMap.put("sign", ApiSignGateway.getSignAll(applyAccountMap, this,
                2, OkGo.getAuthorizationAccessToken()));

        // The URL string doubles as the request tag.
        final String name = UrlUtils.api_withdrawShow;
        ((PostRequest<String>) OkGo.<String>post(UrlUtils.api_withdrawShow, true, true, this).tag(name)
                .upRequestBody(mapToBody(applyAccountMap))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed first, so the progress dialog closes on every branch below.
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int isLogin = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData();
                String status = gatewayReturnBean.getStatus();
                // Code 99204 shows the re-login dialog. Confirming marks the mechanism as not
                // logged in, finishes tracked activities and opens LoginNewActivity.
                if (isLogin == 99204) {
                    //提示重新登录
                    MessageDialog.show(AliWithdrawalActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //标记用户未登录
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            //跳转用户管理登陆界面
                            Intent intent = new Intent(AliWithdrawalActivity.this, LoginNewActivity.class);
                            startActivity(intent);
                        }
                    });
                    return;
                }
                // Code 2000 with non-empty data fills the screen. Empty data, or data that parses
                // to null, leaves the layout's defaults.
                if (isLogin == 2000) {
                    if (!TextUtils.isEmpty(data)) {
                        CheckWithdrawBean checkWithdrawBean = JSONObject.parseObject(data, CheckWithdrawBean.class);
                        if (checkWithdrawBean != null) {
                            String alipayAccount = checkWithdrawBean.getAlipayAccount();
                            String amount = checkWithdrawBean.getAmount();
                            String noticeMsg = checkWithdrawBean.getNoticeMsg();
                            tvAlipayAccount.setText(alipayAccount);
                            // The server amount goes into the editable field, so the user can
                            // submit it unchanged or change it first.
                            etWithdrawalAmount.setText(amount);
                            // The notice replaces the tip text only when it is non-empty;
                            // otherwise the layout's tip stays.
                            if (!TextUtils.isEmpty(noticeMsg)) {
                                tvWithdrawalTip.setText(noticeMsg);
                            }
                        }
                    }
                } else {
                    //整合信息提示用户
                    String mesAll = "";
                    // StringUtils.isEmpty treats null and "" alike, and either one is replaced by
                    // a fixed fallback text.
                    if (StringUtils.isEmpty(message)) {
                        mesAll = "后台异常，未返回任何数据，" + "\n请联系相关人员！";
                    } else {
                        mesAll = message;
                    }
                    // The leading newline pushes the text below the dialog's empty title.
                    MessageDialog.show(AliWithdrawalActivity.this, "", "\n" + mesAll);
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

    /**
     * 提现提交
     */
    private void withdrawCashSubmit(String alipayAccount, String amount) {
        // The body matches withdrawShow's, plus alipayAccount, withdrawType "1" and the amount
        // exactly as typed.
        Map<String, Object> applyAccountMap = new HashMap<String, Object>();
        JSONObject applyAccountAuthLoginObject = new JSONObject();
        ProxyUserInfoBean myUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (myUserInfoBean != null) {
            applyAccountAuthLoginObject.put("accountType", isShopManager ? "5" : "4");
            applyAccountAuthLoginObject.put("waiterId", myUserInfoBean.getSysNo() + "");
            applyAccountAuthLoginObject.put("alipayAccount", alipayAccount);
            applyAccountAuthLoginObject.put("withdrawType", "1");
            applyAccountAuthLoginObject.put("amount", amount);
        }
        applyAccountMap.putAll(getGatewayCommanParameter());
        applyAccountMap.put("data", applyAccountAuthLoginObject);
        applyAccountMap.put("sign", ApiSignGateway.getSignAll(applyAccountMap, this,
                2, OkGo.getAuthorizationAccessToken()));
        final String name = UrlUtils.api_withdrawCashSubmit;
        ((PostRequest<String>) OkGo.<String>post(UrlUtils.api_withdrawCashSubmit, true, true, this).tag(name)
                .upRequestBody(mapToBody(applyAccountMap))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int isLogin = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData();
                String status = gatewayReturnBean.getStatus();
                // Same re-login handling as withdrawShow, and it returns before the result and
                // finish steps.
                if (isLogin == 99204) {
                    //提示重新登录
                    MessageDialog.show(AliWithdrawalActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //标记用户未登录
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            //跳转用户管理登陆界面
                            Intent intent = new Intent(AliWithdrawalActivity.this, LoginNewActivity.class);
                            startActivity(intent);
                        }
                    });
                    return;
                }
                // Code 2000 toasts the message and waits 2000 ms before finishing, so the toast is
                // seen first.
                if (isLogin == 2000) {
                    Toasty.normal(AliWithdrawalActivity.this, message).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // -1 equals Activity.RESULT_OK, so the caller can tell a completed
                            // withdrawal apart from a back press.
                            setResult(-1);
                            finish();
                        }
                    }, 2000);
                } else {
                    //整合信息提示用户
                    String mesAll = "";
                    // For any code other than 2000, a null or empty message falls back to fixed
                    // text shown in a dialog, and the screen stays open.
                    if (StringUtils.isEmpty(message)) {
                        mesAll = "后台异常，未返回任何数据，" + "\n请联系相关人员！";
                    } else {
                        mesAll = message;
                    }
                    MessageDialog.show(AliWithdrawalActivity.this, "", "\n" + mesAll);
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
