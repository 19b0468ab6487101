/*
 * Shows the logged-in staff member's reward balances and routes taps to the detail, account and
 * withdrawal screens. Every onResume posts a signed gateway request for the member's info, fills
 * the three amount fields and saves the returned withdrawType in a field. The withdraw button
 * sends that same request with a flag that, on success, chains into a second withdraw-check
 * request. That second request reads the saved withdrawType to pick a withdrawal screen, so it
 * must run after the info response has set it. Both requests treat code 99204 as an expired login;
 * otherwise status and code decide between updating views, opening a screen or showing the
 * server's message.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.cashexchange.JoinManagerMyInfo;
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

/**
 * @Descrip 现兑现金奖励
 */
public class CashExchangeRewardActivity extends NormalActivity {

    @BindView(R.id.tv_can_withdrawal_amount)
    TextView tvCanWithdrawalAmount;
    @BindView(R.id.tv_goto_withdrawal)
    TextView tvGotoWithdrawal;
    @BindView(R.id.tv_wait_giveout)
    TextView tvWaitGiveout;
    @BindView(R.id.layout_wait_giveout)
    LinearLayout waitGiveout;
    @BindView(R.id.tv_total_withdrawal_amount)
    TextView tvTotalWithdrawalAmount;
    @BindView(R.id.layout_total_withdrawal_amount)
    LinearLayout withdrawalAmount;
    @BindView(R.id.reward_detail_ll)
    LinearLayout rewardDetailLl;
    @BindView(R.id.withdrawal_detail_ll)
    LinearLayout withdrawalDetailLl;
    @BindView(R.id.withdrawal_account_ll)
    LinearLayout withdrawalAccountLl;
    /**
     * Set only from the info response. "1" shows the account row and later leads to
     * AliWithdrawalActivity, while "2" hides the row and leads to WithdrawalActivity. Any other
     * value, including null before the first response, leaves visibility unchanged and opens no
     * withdrawal screen.
     */
    private String withdrawType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_exchange_reward);
        // Binding has to follow setContentView because it looks views up in the inflated layout,
        // and initClick has to follow binding or the view fields would still be null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "现兑现金奖励");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);
        // No data is loaded here; onResume runs right after onCreate on first show and does the
        // fetch.
        initClick();
    }

    /**
     * The balance, pending and total areas and the account row each open a screen directly; only
     * the withdraw button goes through the network.
     */
    private void initClick() {
        tvCanWithdrawalAmount.setOnClickListener((v) -> {
            gotoActivity(this, BalanceDetailActivity.class);
        });
        tvGotoWithdrawal.setOnClickListener((v) -> {
            // Fetches fresh info instead of trusting the saved withdrawType, and the true flag
            // makes the success handler continue into withdrawShow.
            storeJoinManagerMyInfo(true);
        });
        waitGiveout.setOnClickListener((v) -> {
            gotoActivity(this, RewardDetailActivity.class);
        });
        withdrawalAmount.setOnClickListener((v) -> {
            gotoActivity(this, WithdrawalDetailActivity.class);
        });
        withdrawalAccountLl.setOnClickListener((v) -> {
            gotoActivity(this, AliWithdrawAccountActivity.class);
        });
    }

    /**
     * 加盟门店-我的信息
     *
     */
    private void storeJoinManagerMyInfo(boolean isShowWithdraw) {
        // The body is the gateway's common parameters plus a "data" object with storeId and
        // waiterId taken from the logged-in proxy user. With no proxy user, "data" is sent as an
        // empty object.
        final Map<String, Object> objectMap = new HashMap<>();
        JSONObject data = new JSONObject();

        SwapSpaceApplication myApp = (SwapSpaceApplication) getApplicationContext();
        ProxyUserInfoBean puib = myApp.getProxyUserInfoBean();
        if (puib != null) {
            data.put("storeId", puib.getStoreSysNo() + "");
            data.put("waiterId", puib.getSysNo() + "");
        }

        objectMap.putAll(getGatewayCommanParameter());
        objectMap.put("data", data);
        // The signature is computed over the map as it stands here, so any field added after this
        // line is not covered by it.
        objectMap.put("sign", ApiSignGateway.getSignAll(objectMap, this, 2, OkGo.getAuthorizationAccessToken()));

        final String api_storeJoinManagerMyInfo = UrlUtils.api_storeJoinManagerMyInfo;
        OkGo.<String>post(api_storeJoinManagerMyInfo, true, true, this).tag(api_storeJoinManagerMyInfo)
                .upRequestBody(mapToBody(objectMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                // Dismissed before any branching so the progress dialog goes away on every
                // outcome, including the logout path.
                dismissProgressDialog();
                GatewayReturnBean grb = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = grb.getCode();
                String message = grb.getMessage();
                String data = grb.getData();
                String status = grb.getStatus();
                // On confirming the dialog, the login flag is cleared, every activity is finished
                // and then the login screen is started from this activity's context.
                if (code == 99204) {
                    MessageDialog.show(CashExchangeRewardActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);//退出登录
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(CashExchangeRewardActivity.this, LoginNewActivity.class));
                        }
                    });
                } else {
                    // Any status other than exactly "OK", including an empty one, shows the server
                    // message or a fallback text, and the displayed amounts keep their previous
                    // values.
                    if (TextUtils.isEmpty(status) || !status.equals("OK")) {
                        if (StringUtils.isEmpty(message)) {
                            message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(CashExchangeRewardActivity.this, "", "\n" + message);
                    } else {
                        // With empty data nothing changes and no dialog appears.
                        if (!TextUtils.isEmpty(data)) {
                            JoinManagerMyInfo myInfo = JSONObject.parseObject(data, JoinManagerMyInfo.class);
                            if (myInfo != null) {
                                String accountAmount = myInfo.getAccountAmount();
                                String withdrawAmount = myInfo.getWithdrawAmount();
                                String waitSettleAmount = myInfo.getWaitSettleAmount();
                                withdrawType = myInfo.getWithdrawType();

                                // The amounts are shown exactly as the server's strings, with no
                                // formatting or parsing.
                                tvCanWithdrawalAmount.setText(accountAmount);
                                tvWaitGiveout.setText(waitSettleAmount);
                                tvTotalWithdrawalAmount.setText(withdrawAmount);

                                // For example, withdrawType "2" hides the account row and
                                // withdrawType "1" shows it. An empty value skips both branches,
                                // so the row keeps whatever visibility it last had.
                                if (!TextUtils.isEmpty(withdrawType)) {
                                    if (withdrawType.equals("1")) {
                                        withdrawalAccountLl.setVisibility(View.VISIBLE);
                                    } else if (withdrawType.equals("2")) {
                                        withdrawalAccountLl.setVisibility(View.GONE);
                                    }
                                }
                                // Only the withdraw button passes true; onResume passes false, so
                                // returning to this screen never triggers navigation by itself.
                                if (isShowWithdraw) {
                                    withdrawShow();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Paired with the dismiss calls in onSuccess and onError.
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
                // A transport failure always shows the same fixed text, because the server message
                // is unavailable here.
                MessageDialog.show(CashExchangeRewardActivity.this, "", "\n后台异常，未返回任何数据，\n请联系相关人员！");
            }
        });
    }

    /**
     * 提现展示-按提现方式进入对应的提现页面
     */
    private void withdrawShow() {
        // This body carries accountType "4" and waiterId but no storeId, and both fields are added
        // only when a proxy user exists.
        final Map<String, Object> objectMap = new HashMap<>();
        JSONObject data = new JSONObject();

        SwapSpaceApplication myApp = (SwapSpaceApplication) getApplicationContext();
        ProxyUserInfoBean puib = myApp.getProxyUserInfoBean();
        if (puib != null) {
            data.put("accountType", "4");
            data.put("waiterId", puib.getSysNo() + "");
        }

        objectMap.putAll(getGatewayCommanParameter());
        objectMap.put("data", data);
        objectMap.put("sign", ApiSignGateway.getSignAll(objectMap, this, 2, OkGo.getAuthorizationAccessToken()));

        final String api_withdrawShow = UrlUtils.api_withdrawShow;
        OkGo.<String>post(api_withdrawShow, true, true, this).tag(api_withdrawShow)
                .upRequestBody(mapToBody(objectMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean grb = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = grb.getCode();
                String message = grb.getMessage();
                String data = grb.getData();
                String status = grb.getStatus();
                if (code == 99204) {
                    MessageDialog.show(CashExchangeRewardActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);//退出登录
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(CashExchangeRewardActivity.this, LoginNewActivity.class));
                        }
                    });
                } else {
                    // Navigation happens only for code 2000 with status "OK". Code 2000 with any
                    // other status does nothing and shows no message.
                    if (code == 2000) {
                        if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                            if (!TextUtils.isEmpty(withdrawType)) {
                                if (withdrawType.equals("1")) {
                                    gotoActivity(CashExchangeRewardActivity.this, AliWithdrawalActivity.class);
                                } else if (withdrawType.equals("2")) {
                                    gotoActivity(CashExchangeRewardActivity.this, WithdrawalActivity.class);
                                }
                            }
                        }
                    } else if (code == 7002 && !TextUtils.isEmpty(withdrawType) && withdrawType.equals("1")) {//支付宝提现，但提现账号信息未完善
                        SelectDialog.show(CashExchangeRewardActivity.this, "温馨提示",
                                "请先去完善提现账号信息", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        // The cancel button does nothing. After completing the
                                        // account, the user comes back through onResume, which
                                        // refreshes the info without navigating.
                                        gotoActivity(CashExchangeRewardActivity.this, AliWithdrawAccountActivity.class);
                                    }
                                }
                                , "取消", (dialog, i) -> {
                                }
                        );
                    } else {
                        if (StringUtils.isEmpty(message)) {
                            message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(CashExchangeRewardActivity.this, "", "\n" + message);
                    }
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
                // Unlike the info request, a failure here only dismisses the progress dialog and
                // shows no message.
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return from an opened screen, so the amounts and
        // withdrawType reflect changes made there.
        storeJoinManagerMyInfo(false);
    }

    @Override
    public void backFinish() {
        // The back action just closes this screen without returning a result.
        finish();
    }

    /**
     * rightMenu, btnSave, btnCancle and intoMain are base-class hooks that all do nothing on this
     * screen.
     */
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
    public void intoMain() {

    }
}
