/*
 * Shows the retail profit-sharing account of the logged-in user and runs the withdrawal flow
 * against the gateway. onCreate binds the views and calls getXlsAccount, which fills the balance
 * figures and the withdrawal-limit tip, and sets the shared xlsAccountId. Tapping the apply button
 * runs queryCustomerChannelInfo. When that succeeds and xlsAccountId is set, it calls
 * withdrawInfo, whose reply sets withdrawAmount and opens a confirmation dialog; the dialog's
 * confirm button calls doWithdraw, which submits both shared fields and then reloads the account.
 * Every request builds a data-and-sign map the same way, shows a progress dialog on start, hides
 * it on reply or error, and handles code 99204 by forcing a fresh login.
 */
package io.dcloud.H591BDE87.ui.retail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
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
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.retail.WithdrawInfoBean;
import io.dcloud.H591BDE87.bean.retail.XlsAccountBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.collectioninfo.PersonalCollectionInfoActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.StoreAccountWithdrawalDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 零售分润账户
 */
public class RetailIncomeActivity extends NormalActivity {
    //账户结余
    @BindView(R.id.account_balance_tv)
    TextView account_balance_tv;
    //提现
    @BindView(R.id.go_withdrawal_tv)
    TextView go_withdrawal_tv;
    //未结算分润
    @BindView(R.id.unSettle_profit_tv)
    TextView unSettle_profit_tv;
    //已结算分润
    @BindView(R.id.settled_profit_tv)
    TextView settled_profit_tv;
    //已提现分润
    @BindView(R.id.withdrawal_amount_tv)
    TextView withdrawal_amount_tv;
    //分润明细
    @BindView(R.id.profit_detail_ll)
    LinearLayout profit_detail_ll;
    //提现明细
    @BindView(R.id.withdrawal_detail_ll)
    LinearLayout withdrawal_detail_ll;
    /**
     * Tapping this view starts the withdrawal flow through queryCustomerChannelInfo.
     */
    @BindView(R.id.tv_apply_withdraw)
    TextView tvApplyWithdraw;

    /**
     * Both fields stay null until a reply sets them. xlsAccountId comes from getXlsAccount and is
     * read by the detail links, withdrawInfo and doWithdraw. withdrawAmount comes from
     * withdrawInfo and is sent by doWithdraw, so the amount submitted is the one the server
     * returned, not one the user typed.
     */
    private String xlsAccountId, withdrawAmount;
    @BindView(R.id.tv_withdraw_tip)
    TextView tvWithdrawTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This static title-layout setting is applied before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_account);
        // Binding must follow setContentView, because it looks up the annotated views in the
        // content just set. The listeners and the account request below use those fields, so they
        // must come after it.
        ButterKnife.bind(this);
        showIvMenu(true, false, "零售分润账户", R.color.color_78D992);
        setIvLeftMenuIcon();
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_78D992);
        initListener();
        // Loads the figures once when the screen opens. doWithdraw calls this again after each
        // submit reply, except when the login has expired.
        getXlsAccount();
    }

    private void initListener() {
        // The detail screen receives the account id as it is at tap time, which is still null if
        // the first account reply has not arrived.
        profit_detail_ll.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("xlsAccountId", xlsAccountId);
            gotoActivity(RetailIncomeActivity.this, RetailDetailActivity.class, bundle);
        });

        // The same rule applies here: the withdrawal detail screen gets whatever xlsAccountId
        // holds at the moment of the tap.
        withdrawal_detail_ll.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("xlsAccountId", xlsAccountId);
            gotoActivity(RetailIncomeActivity.this, RetailWithdrawalDetailActivity.class, bundle);
        });

        // The withdrawal dialog is not opened directly; the receiving-account check runs first and
        // its result code picks the next step.
        tvApplyWithdraw.setOnClickListener(view -> {
            queryCustomerChannelInfo();
        });
    }

    /**
     * 查询零售账户资金信息
     */
    private void getXlsAccount() {
        // The business id is added only when the application holds proxy user info; otherwise the
        // request carries just businessType "2". getSysNo() + "" turns the number into a string.
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        if (proxyUserInfoBean != null) {
            jsonObject.put("businessId", proxyUserInfoBean.getSysNo() + "");
        }
        jsonObject.put("businessType", "2");
        params.put("data", jsonObject);
        // The sign is computed while the map holds only "data", so it covers the payload and not
        // itself. Adding "sign" before this call would change what gets signed.
        params.put("sign", ApiSignGateway.getSignAll(params, RetailIncomeActivity.this, 1, "", true));
        //数据转换后传递
        String jsonString = JSON.toJSONString(params);
        // The whole map, sign included, is serialized and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_xlsAccount, true, true, RetailIncomeActivity.this).tag(UrlUtils.api_readAddOne)
                .paramsObject(params).upRequestBody(body);
        // onStart shows the progress dialog; both onSuccess and onError hide it again.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The progress dialog is hidden first, so it goes away even if parsing below
                    // throws.
                    dismissProgressDialog();
                    String body = response.body();
                    GatewayReturnBean returnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    int resultCode = returnBean.getCode();
                    String message = returnBean.getMessage();
                    String data = returnBean.getData();
                    String status = returnBean.getStatus();

                    // Only code 2000 has its data parsed. Code 99204 forces a re-login, and any
                    // other code shows the server message.
                    switch (resultCode) {
                        case 2000:
                            if (!TextUtils.isEmpty(data)) {
                                XlsAccountBean xlsAccountBean = JSON.parseObject(data, XlsAccountBean.class);
                                if (xlsAccountBean != null) {
                                    // Saved for the detail links and the withdrawal requests. A
                                    // 2000 reply with empty data leaves the previous id and
                                    // figures untouched.
                                    xlsAccountId = xlsAccountBean.getXlsAccountId();
                                    String accountBalance = xlsAccountBean.getAccountBalance();
                                    String unSettle = xlsAccountBean.getPendingSettleAmount();
                                    String settleProfit = xlsAccountBean.getAlreadySettleAmount();
                                    String withdrawalProfit = xlsAccountBean.getAlreadyWithdrawAmount();
                                    String singleMinAmount = xlsAccountBean.getSingleMinAmount();
                                    String dayMaxAmount = xlsAccountBean.getDayMaxAmount();
                                    String dayMaxNum = xlsAccountBean.getDayMaxNum();

                                    //更新内容
                                    account_balance_tv.setText(accountBalance);
                                    unSettle_profit_tv.setText(unSettle);
                                    settled_profit_tv.setText(settleProfit);
                                    withdrawal_amount_tv.setText(withdrawalProfit);
                                    // The tip is built by concatenation, so a missing limit shows
                                    // as the text "null". For example, dayMaxNum "3", dayMaxAmount
                                    // "5000" and singleMinAmount "100" give
                                    // 每天最多可提现3次，每天累计提现最高5000元，每次提现金额不低于100元.
                                    tvWithdrawTip.setText("每天最多可提现" + dayMaxNum + "次，每天累计提现最高" + dayMaxAmount + "元，每次提现金额不低于" + singleMinAmount + "元");
                                }
                            }
                            break;
                        case 99204: {
                            // 登录已失效
                            MessageDialog.show(RetailIncomeActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                    (dialog, which) -> {
                                        // Nothing happens until the user presses 确定. Then the
                                        // mechanism login flag is cleared, every activity tracked
                                        // by AppManager is finished, and the login screen is
                                        // started.
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) SwapSpaceApplication.getInstance()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        startActivity(new Intent(RetailIncomeActivity.this, LoginNewActivity.class));
                                    });
                            break;
                        }
                        default:
                            // Falls back to a fixed text when the server sends no message, so the
                            // dialog is never blank.
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(RetailIncomeActivity.this, "", "\n" + message);
                            break;
                    }

                } catch (Exception e) {
                    // A null or unparsable body, or any other exception here, is only printed; the
                    // screen keeps its previous values.
                    e.printStackTrace();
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
                // A failed request only hides the progress dialog; this class shows no message for
                // it.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 展示提现信息
     */
    private void withdrawInfo() {
        ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Only the account id is sent, so this must run after getXlsAccount has set it;
        // queryCustomerChannelInfo checks that before calling.
        jsonObject.put("xlsAccountId", xlsAccountId);
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params, RetailIncomeActivity.this, 1, "", true));
        //数据转换后传递
        String jsonString = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        // Same request pattern as the account query, aimed at the withdrawal-info endpoint.
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_xlsCustomer_withdrawInfo, true, true, RetailIncomeActivity.this).tag(UrlUtils.api_readAddOne)
                .paramsObject(params).upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dismissProgressDialog();
                    String body = response.body();
                    GatewayReturnBean returnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    int resultCode = returnBean.getCode();
                    String message = returnBean.getMessage();
                    String data = returnBean.getData();
                    String status = returnBean.getStatus();

                    switch (resultCode) {
                        case 2000:
                            if (!TextUtils.isEmpty(data)) {
                                WithdrawInfoBean withdrawInfoBean = JSON.parseObject(data, WithdrawInfoBean.class);
                                if (withdrawInfoBean != null) {
                                    // Kept in the field because doWithdraw sends exactly this
                                    // amount when the user confirms.
                                    withdrawAmount = withdrawInfoBean.getWithdrawAmount();
                                    String bankAccountName = withdrawInfoBean.getWithdrawBankAccountName();
                                    String bankName = withdrawInfoBean.getWithdrawBankName();
                                    String bankNo = withdrawInfoBean.getWithdrawBankNo();

                                    //展示提现信息
                                    StoreAccountWithdrawalDialog.Builder builder = new StoreAccountWithdrawalDialog.Builder(RetailIncomeActivity.this);
                                    // The views are filled through the builder's getters after
                                    // create(). Any field that is empty in the reply keeps
                                    // whatever the dialog shows by default.
                                    StoreAccountWithdrawalDialog dialog = builder.create();
                                    builder.getTv1().setText("账户姓名:");
                                    builder.getTv2().setText("银行:");
                                    builder.getTv3().setText("银行卡号:");
                                    builder.getTv_left().setText("取消");
                                    if (!TextUtils.isEmpty(withdrawAmount)) {
                                        builder.getWithdrawal_price_tv().setText(withdrawAmount);
                                    }
                                    if (!TextUtils.isEmpty(bankAccountName)) {
                                        builder.getWithdrawal_name_tv().setText(bankAccountName);
                                    }
                                    if (!TextUtils.isEmpty(bankName)) {
                                        builder.getWithdrawal_brank_id_tv().setText(bankName);
                                    }
                                    if (!TextUtils.isEmpty(bankNo)) {
                                        builder.getWithdrawal_account_tv().setText(bankNo);
                                    }
                                    //确认提现按钮
                                    builder.getTvRight().setOnClickListener(v -> {
                                        // The dialog is passed along so doWithdraw can close it
                                        // once the submit reply arrives; it stays open while the
                                        // request runs.
                                        doWithdraw(dialog);
                                    });
                                    //取消按钮
                                    builder.getTv_left().setOnClickListener(v -> dialog.dismiss());
                                    dialog.show();
                                }
                            }
                            break;
                        // Code 7000 opens the personal collection info page instead of the dialog.
                        // This is the same page that the 6005 branch of queryCustomerChannelInfo
                        // opens.
                        case 7000: {
                            gotoActivity(RetailIncomeActivity.this, PersonalCollectionInfoActivity.class);
                            break;
                        }
                        case 99204: {
                            // 登录已失效
                            MessageDialog.show(RetailIncomeActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) SwapSpaceApplication.getInstance()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        startActivity(new Intent(RetailIncomeActivity.this, LoginNewActivity.class));
                                    });
                            break;
                        }
                        default:
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(RetailIncomeActivity.this, "", "\n" + message);
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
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
     * 确认提现信息
     */
    private void doWithdraw(StoreAccountWithdrawalDialog dialog) {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Both values come from earlier replies: the id from getXlsAccount and the amount from
        // withdrawInfo.
        jsonObject.put("xlsAccountId", xlsAccountId);
        jsonObject.put("withdrawAmount", withdrawAmount);
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params, RetailIncomeActivity.this, 1, "", true));
        //数据转换后传递
        String jsonString = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_xlsCustomer_withdrawSubmit, true, true, RetailIncomeActivity.this).tag(UrlUtils.api_readAddOne)
                .paramsObject(params).upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dismissProgressDialog();
                    String body = response.body();
                    GatewayReturnBean returnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    int resultCode = returnBean.getCode();
                    String message = returnBean.getMessage();

                    switch (resultCode) {
                        case 2000:
                            // Success needs both code 2000 and a status of exactly "OK", compared
                            // case-sensitively. A 2000 reply with any other status still closes
                            // the dialog, but shows the message in a prompt instead of a toast.
                            if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // The toast shows the server message text as returned.
                                Toasty.normal(RetailIncomeActivity.this, message).show();
                            } else {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                MessageDialog.show(RetailIncomeActivity.this, "温馨提示", "\n" + message);
                            }
                            break;
                        case 99204: {
                            // 登录已失效
                            MessageDialog.show(RetailIncomeActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                    (dialog1, which) -> {
                                        dialog1.dismiss();
                                        ((SwapSpaceApplication) SwapSpaceApplication.getInstance()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        startActivity(new Intent(RetailIncomeActivity.this, LoginNewActivity.class));
                                    });
                            // This uses return, not break, so the account refresh below is skipped
                            // when the login has expired, and the withdrawal dialog is left open.
                            return;
                        }
                        default:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Here the message is shown as returned, without the fallback text
                            // used by the other requests.
                            MessageDialog.show(RetailIncomeActivity.this, "温馨提示", "\n" + message);
                            break;
                    }
                    // 刷新数据
                    getXlsAccount();
                } catch (Exception e) {
                    e.printStackTrace();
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
     * 查询是否有收款账号
     */
    private void queryCustomerChannelInfo() {
        // The customer code comes from the user message bean held by the application. If that bean
        // is null, the request carries only customerType.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();

        //客户编号
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        if (userMessAgeBean != null) {
            jsonObject.put("customerCode", userMessAgeBean.getCustomerCode() + "");
        }
        // The customer type is always sent as "WAITER".
        jsonObject.put("customerType", "WAITER");
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params, RetailIncomeActivity.this, 1, "", true));
        //数据转换后传递
        String jsonString = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_customer_channel_info, true, true, RetailIncomeActivity.this).tag(UrlUtils.api_readAddOne)
                .paramsObject(params).upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dismissProgressDialog();
                    String body = response.body();
                    GatewayReturnBean returnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    int resultCode = returnBean.getCode();
                    String message = returnBean.getMessage();
                    String data = returnBean.getData();
                    String status = returnBean.getStatus();

                    switch (resultCode) {
                        case 2000:
                            // 已有账户编号时展示提现信息，否则先查询账户
                            if (!TextUtils.isEmpty(xlsAccountId)) {
                                withdrawInfo();
                            }else {
                                getXlsAccount();
                            }
                            break;
                        // Code 6005 opens the personal collection info page instead of continuing
                        // to the withdrawal.
                        case 6005: {
                            // 跳转到收款信息页面
                            gotoActivity(RetailIncomeActivity.this, PersonalCollectionInfoActivity.class);
                            break;
                        }
                        case 99204: {
                            // 登录已失效
                            MessageDialog.show(RetailIncomeActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) SwapSpaceApplication.getInstance()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        startActivity(new Intent(RetailIncomeActivity.this, LoginNewActivity.class));
                                    });
                            break;
                        }
                        default:
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            // Same fallback-and-prompt handling as the other requests for any
                            // unlisted code.
                            MessageDialog.show(RetailIncomeActivity.this, "", "\n" + message);
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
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
    public void backFinish() {
        // The back action closes only this screen.
        RetailIncomeActivity.this.finish();
    }

    /**
     * There is no right-menu action on this screen; the save, cancel and main hooks below are
     * likewise empty.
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
