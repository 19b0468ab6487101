/*
 * Runs the service-station withdrawal page. On create it asks the gateway for the withdrawable
 * amount and the saved payee details, fills the form with them, and a tap on the withdraw button
 * sends the withdrawal request. The isShopManager flag from the intent selects account type "5" or
 * "4" in both requests. withdrawHistoryId, taken from the first reply, is sent back on submit when
 * present. A submit reply that carries data opens the contract-signing page with request code
 * 4740, and onActivityResult reports success only when that page returns RESULT_OK.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.tools.DoubleUtils;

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
import io.dcloud.H591BDE87.utils.SpaceFilter;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 服务站-提现
 */
public class WithdrawalActivity extends NormalActivity {

    @BindView(R.id.tv_withdrawal_amount)
    TextView tvWithdrawalAmount;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_accountNo_title)
    TextView etAccountNoTitle;
    @BindView(R.id.et_accountNo)
    EditText etAccountNo;
    @BindView(R.id.tv_withdrawal_tip)
    TextView tvWithdrawalTip;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;

    private boolean isShopManager; //是否是门店管理员模式，默认否
    /**
     * Set only in the withdrawShow success branch, so it stays null until that reply arrives, and
     * a submit made before then leaves withdrawHistoryId out of the request.
     */
    private String withdrawHistoryId; //提现历史记录 ID，再次提现时，传

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the title layout type is already set while the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_withdrawal);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // until then every @BindView field is null.
        ButterKnife.bind(this);

        showIvMenu(true, false, "提现");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);

        // getExtras can be null when the activity is started without extras, and the key check
        // keeps the default false when the flag is absent.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("isShopManager")) {
            isShopManager = bundle.getBoolean("isShopManager");
        }

        // The listener is wired first; withdrawShow is asynchronous and fills the fields later,
        // from its callback.
        initView();
        withdrawShow();
    }

    private void initView() {
        etRealName.setFilters(new InputFilter[]{new SpaceFilter()});
        etIdcard.setFilters(new InputFilter[]{new SpaceFilter()});
        etAccountNo.setFilters(new InputFilter[]{new SpaceFilter()});

        //提现
        tvWithdrawal.setOnClickListener(view -> {
            // Only the amount is trimmed; the name, ID number and account number are read exactly
            // as they appear in their fields.
            String amount = tvWithdrawalAmount.getText().toString().trim();
            String userName = etRealName.getText().toString();
            String idCardNo = etIdcard.getText().toString();
            String accountNo = etAccountNo.getText().toString();

            // The checks run in order, and the first empty value shows its toast and returns, so
            // each tap reports at most one missing field.
            if (TextUtils.isEmpty(amount)) {
                Toasty.normal(WithdrawalActivity.this, "可提现金额为空").show();
                return;
            }
            if (TextUtils.isEmpty(userName)) {
                Toasty.normal(WithdrawalActivity.this, "请输入真实姓名").show();
                return;
            }
            if (TextUtils.isEmpty(idCardNo)) {
                Toasty.normal(WithdrawalActivity.this, "请输入身份证号").show();
                return;
            }
            if (TextUtils.isEmpty(accountNo)) {
                Toasty.normal(WithdrawalActivity.this, "请输入银行账号").show();
                return;
            }

            // Submits only when isFastDoubleClick returns false, so a rapid second tap does not
            // send a second withdrawal request.
            if (!DoubleUtils.isFastDoubleClick()) {
                withdrawCashSubmit(amount, userName, accountNo, idCardNo);
            }
        });
    }

    /**
     * 查询提现页面信息
     */
    private void withdrawShow() {
        // The body is the gateway's common parameters plus a "data" JSON object, with "sign" added
        // last.
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject data = new JSONObject();

        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        // Without a proxy user, data stays an empty JSON object and the request is still sent.
        if (null != proxyUserInfoBean) {
            data.put("accountType", isShopManager ? "5" : "4"); //账户类型：4-服务站账户，5-服务站门店账户
            // The "" + concatenation turns whatever getSysNo returns into a string.
            data.put("waiterId", "" + proxyUserInfoBean.getSysNo()); //服务员ID
        }

        params.putAll(getGatewayCommanParameter());
        params.put("data", data);
        // The signature is computed after "data" is in the map and before "sign" is added, so
        // "sign" is not part of its own input; adding fields after this line would leave them
        // unsigned.
        String sign = ApiSignGateway.getSignAll(params, this, 2, OkGo.getAuthorizationAccessToken());
        params.put("sign", sign);
        String url = UrlUtils.api_withdrawShow;
        ((PostRequest) ((PostRequest) OkGo.post(url, true, true, this).tag(url))
                .upRequestBody(mapToBody(params)))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed before the code is examined, so the progress dialog closes on
                        // every reply.
                        dismissProgressDialog();
                        String result = response.body();
                        GatewayReturnBean bean = JSON.parseObject(result, GatewayReturnBean.class);
                        int code = bean.getCode();
                        String message = bean.getMessage();
                        String data = bean.getData();
                        bean.getStatus();
                        // Code 99204 means the login has expired: confirming clears the login
                        // flag, finishes all activities and then opens the login screen.
                        if (code == 99204) {
                            MessageDialog.show(WithdrawalActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    Intent intent = new Intent(WithdrawalActivity.this, LoginNewActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else if (code == 2000) {
                            // Code 2000 with empty data leaves the form exactly as the layout had
                            // it.
                            if (!TextUtils.isEmpty(data)) {
                                CheckWithdrawBean checkWithdrawBean = JSONObject.parseObject(data, CheckWithdrawBean.class);
                                if (checkWithdrawBean != null) {
                                    String amount = checkWithdrawBean.getAmount();
                                    String userName = checkWithdrawBean.getUserName();
                                    String accountCard = checkWithdrawBean.getAccountCard();
                                    String idCardNo = checkWithdrawBean.getIdCardNo();
                                    String remark = checkWithdrawBean.getRemark();
                                    String noticeMsg = checkWithdrawBean.getNoticeMsg();
                                    // Kept for withdrawCashSubmit, which sends it only when it is
                                    // non-empty.
                                    withdrawHistoryId = checkWithdrawBean.getWithdrawHistoryId();

                                    tvWithdrawalAmount.setText(amount);
                                    etRealName.setText(userName);
                                    etIdcard.setText(idCardNo);
                                    etAccountNo.setText(accountCard);
                                    // A remark of "X" shows as "提示:X"; an empty remark hides the
                                    // tip view.
                                    if (!TextUtils.isEmpty(remark)) {
                                        tvErrorTip.setVisibility(View.VISIBLE);
                                        tvErrorTip.setText("提示:" + remark);
                                    } else {
                                        tvErrorTip.setVisibility(View.GONE);
                                    }
                                    // An empty noticeMsg keeps whatever text the tip view already
                                    // has.
                                    if (!TextUtils.isEmpty(noticeMsg)) {
                                        tvWithdrawalTip.setText(noticeMsg);
                                    }
                                }
                            }
                        } else {
                            // Any other code shows the server message, or a fixed fallback text
                            // when the message is empty.
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(WithdrawalActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error only the progress dialog is closed, so the form keeps
                        // its current contents.
                        super.onError(response);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 提现申请
     */
    private void withdrawCashSubmit(String amount, String userName, String accountNo, String idCardNo) {
        // Builds and signs the body the same way as withdrawShow, adding withdrawType "2", the
        // amount and the three payee fields.
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject data = new JSONObject();

        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (null != proxyUserInfoBean) {
            data.put("accountType", isShopManager ? "5" : "4"); //账户类型：4-服务站账户，5-服务站门店账户
            data.put("waiterId", "" + proxyUserInfoBean.getSysNo()); //服务员ID
            data.put("withdrawType", "2");
            data.put("amount", amount);
            // Included only when the page data supplied an ID; otherwise the key is absent rather
            // than empty.
            if (!TextUtils.isEmpty(withdrawHistoryId)) {
                data.put("withdrawHistoryId", withdrawHistoryId);
            }
            data.put("userName", userName);
            data.put("accountNo", accountNo);
            data.put("idCardNo", idCardNo);
        }

        params.putAll(getGatewayCommanParameter());
        params.put("data", data);
        String sign = ApiSignGateway.getSignAll(params, this, 2, OkGo.getAuthorizationAccessToken());
        params.put("sign", sign);
        String url = UrlUtils.api_withdrawCashSubmit;
        ((PostRequest) ((PostRequest) OkGo.post(url, true, true, this).tag(url))
                .upRequestBody(mapToBody(params)))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        String result = response.body();
                        GatewayReturnBean bean = JSON.parseObject(result, GatewayReturnBean.class);
                        int code = bean.getCode();
                        String message = bean.getMessage();
                        String data = bean.getData();
                        String status = bean.getStatus();

                        // Same expired-login handling as in withdrawShow.
                        if (code == 99204) {
                            MessageDialog.show(WithdrawalActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    Intent intent = new Intent(WithdrawalActivity.this, LoginNewActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // Every code other than 99204 ends up here. Non-empty data is taken as
                            // a URL-encoded signing address and decoded as UTF-8, so "a%2Fb"
                            // becomes "a/b".
                            if (!TextUtils.isEmpty(data)) {
                                String withdrawUrl = null;
                                try {
                                    withdrawUrl = URLDecoder.decode(data, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent(WithdrawalActivity.this, WithDrawalSignContractActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("signUrl", withdrawUrl);
                                intent.putExtras(bundle);
                                // 4740 is the request code that onActivityResult checks for.
                                startActivityForResult(intent, 4740);
                            } else {
                                // With no data, status "OK" shows the message, returns RESULT_OK
                                // to the caller and closes the page; any other status only shows
                                // the message and keeps the form open.
                                if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                                    Toasty.normal(WithdrawalActivity.this, message).show();
                                    setResult(RESULT_OK);
                                    WithdrawalActivity.this.finish();
                                } else {
                                    Toasty.normal(WithdrawalActivity.this, message).show();
                                }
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
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success is shown only when the signing page returns RESULT_OK; a cancel or back press
        // shows nothing.
        if (requestCode == 4740 && resultCode == RESULT_OK) {
            // The page closes only after the user confirms the success dialog.
            MessageDialog.show(this, "\n", "\n提现申请成功", "知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    WithdrawalActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void backFinish() {
        // Finishes without calling setResult, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    /**
     * The base-class hooks for main, right menu, save and cancel do nothing on this page.
     */
    @Override
    public void intoMain() {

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
}
