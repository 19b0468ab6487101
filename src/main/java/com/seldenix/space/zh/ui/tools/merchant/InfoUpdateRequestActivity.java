/*
 * Submits a change application for an account and two rebate values; it is opened from
 * InfoUpdateActivity once the server has accepted the values there. Each value is typed twice;
 * onClick checks that all six fields are filled and each pair matches, then passes the trimmed
 * first entries to updateInfo. updateInfo builds a signed parameter map, sends a GET, and turns
 * the nested Result code and the top-level Content value into a dialog. The wait dialog opens in
 * onStart and closes in onSuccess or onError. As in InfoUpdateActivity, the popup created by
 * confirm is dismissed in inputFinish through the shared popEnterPassword field.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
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
 * 信息 修改申请
 */
public class InfoUpdateRequestActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish {


    /**
     * Bound by ButterKnife.bind in onCreate; the fields ending in Confirm hold the second entries
     * that onClick compares with the first ones.
     */
    @BindView(R.id.et_merchant_alipay_number)
    TEditText etMerchantAlipayNumber;
    @BindView(R.id.et_merchant_old_recharge_rebate)
    TEditText etMerchantOldRechargeRebate;
    @BindView(R.id.et_merchant_old_consume_rebate)
    TEditText etMerchantOldConsumeRebate;
    @BindView(R.id.et_merchant_alipay_number_confirm)
    TEditText etMerchantAlipayNumberConfirm;
    @BindView(R.id.et_merchant_old_recharge_rebate_confirm)
    TEditText etMerchantOldRechargeRebateConfirm;
    @BindView(R.id.et_merchant_old_consume_rebate_confirm)
    TEditText etMerchantOldConsumeRebateConfirm;
    @BindView(R.id.tr_merchant_opening_bank)
    TableRow trMerchantOpeningBank;
    @BindView(R.id.btn_send_bean_confirm)
    Button btnSendBeanConfirm;

    String TAG = getClass().getName();

    /**
     * Only the confirm button's listener creates this popup, and inputFinish dismisses it, so it
     * has to exist before inputFinish runs.
     */
    PopEnterPassword popEnterPassword = null;

    /**
     * Each press builds a new PopEnterPassword and shows it at the bottom centre of the view with
     * id layoutContent, with zero offsets.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton promptButton) {
            popEnterPassword = new PopEnterPassword(InfoUpdateRequestActivity.this, "", "");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is in place while the base class's onCreate
        // runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_info_update_request);
        // Must follow setContentView, because the bound views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        showIvMenu(true, false, "信息修改");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(InfoUpdateRequestActivity.this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        // The button keeps the label from the layout; unlike the previous screen, no text is set
        // here.
        btnSendBeanConfirm.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        InfoUpdateRequestActivity.this.finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button id is handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.btn_send_bean_confirm:
                // Values are trimmed first, so trailing spaces do not affect the checks, and a
                // field holding only spaces counts as empty.
                String aliName = etMerchantAlipayNumber.getText().toString().trim();
                String chaRATE = etMerchantOldRechargeRebate.getText().toString().trim();
                String disRate = etMerchantOldConsumeRebate.getText().toString().trim();

                String aliName2 = etMerchantAlipayNumberConfirm.getText().toString().trim();
                String chaRate2 = etMerchantOldRechargeRebateConfirm.getText().toString().trim();
                String disRate2 = etMerchantOldConsumeRebateConfirm.getText().toString().trim();

                // The checks run in a fixed order: the three first entries, the three
                // confirmations, then the three pairs; the first failure shows one warning and
                // stops.
                if (StringUtils.isEmpty(aliName)) {
                    Toasty.warning(InfoUpdateRequestActivity.this, "请输入支付宝账号").show();
                    return;
                }
                if (StringUtils.isEmpty(chaRATE)) {
                    Toasty.warning(InfoUpdateRequestActivity.this, "请输入充值折扣").show();
                    return;
                }
                if (StringUtils.isEmpty(disRate)) {
                    Toasty.warning(InfoUpdateRequestActivity.this, "请输入消费送折扣").show();
                    return;
                }

                if (StringUtils.isEmpty(aliName2)) {
                    Toasty.warning(InfoUpdateRequestActivity.this, "请确认支付宝账号").show();
                    return;
                }
                if (StringUtils.isEmpty(chaRate2)) {
                    Toasty.warning(InfoUpdateRequestActivity.this, "请确认充值折扣").show();
                    return;
                }
                if (StringUtils.isEmpty(disRate2)) {
                    Toasty.warning(InfoUpdateRequestActivity.this, "请确认消费送折扣").show();
                    return;
                }
                // The pairs are compared as text, so "0.9" and "0.90" are rejected as different.
                if (!aliName.equals(aliName2)) {
                    Toasty.warning(InfoUpdateRequestActivity.this, "两次输入的支付宝账号不一致！").show();
                    return;
                }
                if (!chaRATE.equals(chaRate2)) {
                    Toasty.warning(InfoUpdateRequestActivity.this, "两次输入的充值折扣不一致！").show();
                    return;
                }
                if (!disRate.equals(disRate2)) {
                    Toasty.warning(InfoUpdateRequestActivity.this, "两次输入的消费折扣不一致！").show();
                    return;
                }

                // Only the first entries are sent, since the checks have made them equal to the
                // confirmations.
                updateInfo(aliName, chaRATE, disRate);

                break;


        }
    }

    @Override
    public void inputFinish(String password) {
        // Closes the popup before the member-number check, so it is gone even when that check
        // warns and returns.
        popEnterPassword.dismiss();
        if (StringUtils.isEmpty("" + app.getMenberInfoBean().getSysNo())) {
            Toasty.warning(InfoUpdateRequestActivity.this, "用户编号为空").show();
            return;
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    SwapSpaceApplication app = null;

    /**
     * 提交折扣修改申请
     */
    private void updateInfo(String aliName, String chaRATE, String disRate) {
        Map<String, String> params = new HashMap<>();
        // The shared parameters, built from the current time stamp, go in first; the field values
        // and store number are added on top.
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("AliAccount", aliName);
        params.put("ChaRate", chaRATE);
        params.put("DisRate", disRate);
        params.put("StoreSysNo", getStoreNumber());
        // The sign is computed from the map as filled so far, so any new parameter must be put
        // before this line for getSing to see it.
        params.put("sign", SingUtils.getSing(params, InfoUpdateRequestActivity.this.getApplicationContext()));

        // Same parameter set as the check on the previous screen, sent to the application endpoint
        // instead.
        OkGo.<String>get(UrlUtils.API_ADD_STOREEDITRATEAPPLY)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String result = response.body().toString();
                        // A body that lacks the text Result anywhere is reported as a failure
                        // without being parsed.
                        if (StringUtils.isEmpty(result) || !result.contains("Result")) {
                            showFailed("修改信息", "修改失败");
                            return;
                        }

                        // Result holds a second JSON document as a string, which is parsed again
                        // for its code and msg.
                        JSONObject object = JSONObject.parseObject(result);
                        String res = object.getString("Result");
                        if (!StringUtils.isEmpty(res)) {
                            JSONObject objects = JSONObject.parseObject(res);
                            String resCode = objects.getString("code");
                            String resMsg = objects.getString("msg");
                            // Only the code "1001" leads on to the Content check; any other code,
                            // or none, shows the generic failure.
                            if (!StringUtils.isEmpty(resCode) && resCode.equals("1001")) {
                                // Content 大于 0 表示申请提交成功
                                int resConetent = object.getInteger("Content");
                                // Content comes from the outer object: for example 3 or 1 counts
                                // as submitted, while 0 or -1 falls through to the server's msg.
                                if (resConetent > 0) {
                                    // showFailed is also used for the success message; it only
                                    // builds a titled dialog and does not mark failure.
                                    showFailed("修改信息", "申请已经提交成功");
                                } else {
                                    showFailed("修改信息", resMsg + "");
                                }
                            } else {
                                showFailed("修改信息", "修改失败");
                            }
                        } else
                            SelectDialog.show(InfoUpdateRequestActivity.this, "修改密码提示", "修改失败", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog; no message is shown.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the dialog that onSuccess and onError each dismiss first.
                        WaitDialog.show(InfoUpdateRequestActivity.this, "加载中");
                    }

                });
    }

    /**
     * 显示提示对话框
     */
    private void showFailed(String title, String msg) {
        // The title gets a fixed suffix, so "修改信息" becomes "修改信息提示"; the empty listener means the
        // button only closes the dialog.
        MessageDialog.show(InfoUpdateRequestActivity.this, title + "提示", "" + msg, "知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

}
