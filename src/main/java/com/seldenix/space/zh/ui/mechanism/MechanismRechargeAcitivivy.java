/*
 * Runs an institution recharge screen: the user types an amount, a text watcher keeps it a whole
 * number and fills in the converted count, and the confirm button sends a signed order request.
 * The conversion uses the `rate` field as its divisor. `rate` starts at "3" and is replaced by a
 * server value once `getRateDagta` succeeds, so early input uses the default. A successful order
 * opens the payment screen with request code 10033. The result of that screen clears the form and
 * marks the activity, so `backFinish` returns result 10032 to its caller.
 */
package com.seldenix.space.zh.ui.mechanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismRechargeRecordActivity;
import com.seldenix.space.zh.ui.tools.merchant.MoneyJiRechargeWayActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 机构充值Acitivity
 */

public class MechanismRechargeAcitivivy extends NormalActivity implements View.OnClickListener {


    @BindView(R.id.et_merchant_recharge_amount)
    EditText etMerchantRechargeAmount;
    @BindView(R.id.et_merchant_recharge_number)
    EditText etMerchantRechargeNumber;
    @BindView(R.id.btn_merchant_recharge_confirm)
    Button btnMerchantRechargeConfirm;
    double chargeRateDouble = 0;
    private String TAG = getClass().getName();
    /**
     * Divisor of the amount-to-count conversion and the rate sent with each order; only
     * `getRateDagta` changes it, and only to a non-empty, non-zero value.
     */
    String rate = "3";
    double rateD = 0;
    /**
     * Set once the payment screen has returned; `backFinish` then reports result 10032.
     */
    boolean isRefreshMachanism =false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_recharge);
        // Binding must follow setContentView, because the required-view lookup searches the
        // inflated layout and would throw if the views were missing.
        ButterKnife.bind(this);
        showIvMenu(true, false, "机构充值");
        getLeftTv("充值记录").setVisibility(View.INVISIBLE);
        // The right-hand title text is the entry point to the recharge record list; the left-hand
        // copy is hidden.
        getRightTv("充值记录").setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        setIvLeftMenuIcon();//显示左侧返回图标
        setStateBarVisible();
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getibRight().setImageResource(R.mipmap.time_choose);
        AppManager.getAppManager().addActivity(this);
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        String merchantCode = "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MechanismRechargeAcitivivy.this, MechanismRechargeRecordActivity.class);

            }
        });

        // Keeps the amount field a whole, non-negative number without a leading zero, and mirrors
        // the converted count into the second field on every change.
        etMerchantRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the amount also clears the count.
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    // Any text with a decimal point is cut back to the digits before the point, so
                    // a typed "12." becomes "12". The cursor is moved to the end of the shortened
                    // text.
                    if (charSequence.toString().contains(".")) {
                        if (charSequence.length() - 1 - charSequence.toString().indexOf(".") >= 0) {
                            etMerchantRechargeAmount.setText(charSequence.toString().subSequence(0,
                                    charSequence.toString().indexOf(".")));
                            etMerchantRechargeAmount.setSelection(charSequence.toString().subSequence(0,
                                    charSequence.toString().indexOf(".")).length());
                        }
                    }
                    // A lone "." becomes "0", and the method stops before parsing.
                    if (charSequence.toString().trim().substring(0).equals(".")) {
                        etMerchantRechargeAmount.setText("0");
                        etMerchantRechargeAmount.setSelection(1);
                        return;
                    }

                    // A leading zero followed by a digit is reduced to "0", so "05" becomes "0";
                    // "0." is left alone.
                    if (charSequence.toString().startsWith("0")
                            && charSequence.toString().trim().length() > 1) {
                        if (!charSequence.toString().substring(1, 2).equals(".")) {
                            etMerchantRechargeAmount.setText(charSequence.subSequence(0, 1));
                            etMerchantRechargeAmount.setSelection(1);
                            return;
                        }
                    }
                    // The count is amount × 10 ÷ rate, kept to two decimals with ROUND_UP, then
                    // rounded to the nearest int. Example: amount 10 at rate 3 gives 100 ÷ 3 =
                    // 33.34, which shows 33; amount 9 gives exactly 30.
                    BigDecimal b1 = new BigDecimal("10");
                    BigDecimal b2 = new BigDecimal(charSequence.toString());
                    BigDecimal b3 = new BigDecimal("" + rate);
                    double money = b2.multiply(b1).divide(b3, 2, BigDecimal.ROUND_UP).doubleValue();
                    int numberMoney = (int) Math.round(money);
                    etMerchantRechargeNumber.setText(numberMoney + "");
                } else {
                  etMerchantRechargeNumber.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnMerchantRechargeConfirm.setOnClickListener(this);
        getRateDagta();
    }

    @Override
    public void backFinish() {
        // 10032 tells the opening screen that a recharge was attempted, so it can refresh.
        if (isRefreshMachanism){
           setResult(10032);
        }
        finish();
    }

    JsonBean jsonBean = null;

    /**
     * Loads a remote JSON config and takes `common.organBeanRate` as the new rate. An empty or
     * zero value keeps the current rate.
     */
    public void getRateDagta() {
        Map<String, String> pramater = new HashMap<>();
        pramater.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        String sign = SingUtils.getSing(pramater, getApplicationContext());
        pramater.put("sign", sign);
        String url = "http://update.example/updata2.json";
        // The request is sent without query parameters.
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonData = response.body();
                if (!StringUtils.isEmpty(jsonData)) {
                    jsonBean = JSONObject.parseObject(jsonData, new TypeReference<JsonBean>() {
                    });
                    if (jsonBean != null) {
                        String serverRate = jsonBean.getCommon().getOrganBeanRate();
                        if (!StringUtils.isEmpty(serverRate) && Double.parseDouble(serverRate) != 0) {
                            rate = serverRate;
                            rateD = Double.parseDouble(rate);
                            Log.e(TAG, "onCreate:   充值比例 = " + rate);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On failure, the user can retry, which calls this method again, or cancel, which
                // closes the screen because no confirmed rate is available.
                SelectDialog.show(MechanismRechargeAcitivivy.this, "网络提示", "网络不佳", "重新加载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getRateDagta();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });


            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Clears any wait dialog left by an earlier request.
                WaitDialog.dismiss();


            }
        });
    }


    /**
     * 机构充值
     *
     * @param organSysNo
     * @param money
     * @param rate
     */
    private void merchangRecharge(String organSysNo, String money, String rate) {
        Map<String, String> pramater = new HashMap<>();
        pramater.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // The signature is computed over every parameter placed in the map before it, including
        // the shared time-stamped ones. The sign key itself is added last, so it is not part of
        // what gets signed.
        pramater.put("cType", "1");
        pramater.put("money", money);
        pramater.put("Note", "支付宝充值");
        pramater.put("organSysNo", organSysNo);
        pramater.put("rate", rate);
        String sign = SingUtils.getSing(pramater, getApplicationContext());
        pramater.put("sign", sign);
        String url = UrlUtils.API_InsertOrganConvertItem;
        OkGo.get(url).params(pramater).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                Log.e(TAG, "onSuccess: 机构充值   " + body);
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // 1001 is the only code treated as success. The response content is parsed again
                // as JSON to read the order id, Pid.
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    //跳转支付
                    String content = netWorkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String Pid = jsonObject.getString("Pid");
                    // Without a Pid, nothing happens and no message is shown.
                    if (!StringUtils.isEmpty(Pid)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("money_recharge_beans_amount", money);
                        bundle.putInt("money_recharge_beans_pay_type", 1);//充值方式 1 代表支付宝支付
                        bundle.putString("MERCHANT_ORDER_PID", Pid);
                        // The payment screen receives the typed amount, pay type 1 and the order
                        // id. It is started for result with code 10033, which onActivityResult
                        // watches.
                        gotoActivity(MechanismRechargeAcitivivy.this, MoneyJiRechargeWayActivity.class, bundle, true, 10033);
                    }
                } else {//充值失败 创建订单失败
                    // Any other result code shows the server's message in a dialog.
                    MessageDialog.show(MechanismRechargeAcitivivy.this, "机构充值提示", "" + netWorkApiBean.Result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MechanismRechargeAcitivivy.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // This wait dialog stays up until onSuccess or onError dismisses it.
                WaitDialog.show(MechanismRechargeAcitivivy.this, "充值中");

            }
        });
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId()== R.id.btn_merchant_recharge_confirm){
            // The merchant code is only checked for emptiness. The order itself is sent with
            // `getMechanismId()` as the institution number, together with whatever rate is current
            // at the time of the click.
            String merchantCode = "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
            String rechargeAmount = etMerchantRechargeAmount.getText().toString().trim();
            // The amount is trimmed, and an empty amount stops the order with a warning.
            if (StringUtils.isEmpty(rechargeAmount)) {
                Toasty.warning(this, "请输入充值金额").show();
                return;
            }

            if (!StringUtils.isEmpty(merchantCode)) {
                merchangRecharge(getMechanismId(), rechargeAmount, rate);
            } else {
                Toasty.warning(this, "商户编号为空").show();
            }
        }
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the activity is also removed through the app-wide
        // activity manager.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The form is reset and the refresh flag is set whenever the payment screen returns,
        // whatever its result code.
        if (requestCode == 10033) {
            etMerchantRechargeAmount.setText("");
            etMerchantRechargeNumber.setText("");
                    isRefreshMachanism = true;

        }
    }
}
