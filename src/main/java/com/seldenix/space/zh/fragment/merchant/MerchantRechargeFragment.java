/*
 * Lets a merchant enter a cash amount to convert into coins, shows the matching coin count, and
 * hands a checked amount on to the payment-method screen. onCreateView binds the views, starts
 * getRate for the logged-in store and watches the amount field. getRate fills chargeRateDouble and
 * minRechargeValue, and falls back to getService2Data for the minimum when the store's own value
 * is zero. The text watcher reads chargeRateDouble to compute coins, and onClick checks the amount
 * against minRechargeValue, so both rely on a server reply arriving first and use 0 until then.
 */
package com.seldenix.space.zh.fragment.merchant;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.tools.merchant.MoneyRechargeWayMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商家兑币
 */

public class MerchantRechargeFragment extends Base2Fragment implements View.OnClickListener {

    @BindView(R.id.et_merchant_recharge_amount)
    EditText etMerchantRechargeAmount;
    @BindView(R.id.et_merchant_recharge_number)
    EditText etMerchantRechargeNumber;
    @BindView(R.id.btn_merchant_recharge_confirm)
    Button btnMerchantRechargeConfirm;
    @BindView(R.id.tv_bottom_show)
    TextView tvBottomShow;

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * ChargeRate from the store reply. While it is 0, the watcher leaves the coin number field
     * empty.
     */
    double chargeRateDouble = 0;
    /**
     * Smallest amount onClick accepts. It is taken from the store's ChargeAmount or, when that is
     * 0, from the common config minimum, and stays 0 until a reply arrives.
     */
    int minRechargeValue = 0;

    public static MerchantRechargeFragment newInstance(int mIndex) {
        MerchantRechargeFragment fragment = new MerchantRechargeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_recharge, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The store id comes from the merchant bean held on the application object, and the rate
        // request starts only when the id text is not empty.
        SwapSpaceApplication runApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        String storeId = runApp.getLoginReturnMerchantBean().getStoreSysno() + "";
        if (!StringUtils.isEmpty(storeId)) {
            getRate(storeId);
        } else {
            Toasty.warning(getActivity(), "商户编号为空").show();
        }
        etMerchantRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //去掉小数点及其后的内容，只保留整数部分
                if (s.toString().contains(".")) {
                    // Keeps only the part before the dot and puts the cursor at its end, so "12.5"
                    // becomes "12" with the cursor at 2. setText fires this listener again with
                    // the shortened text.
                    if (s.length() - 1 - s.toString().indexOf(".") >= 0) {
                        etMerchantRechargeAmount.setText(s.toString().subSequence(0,
                                s.toString().indexOf(".")));
                        etMerchantRechargeAmount.setSelection((s.toString().subSequence(0,
                                s.toString().indexOf(".")).length()));
                    }
                }
                // Text of only "." becomes "0", and the return skips the coin calculation for this
                // pass. The setText call re-enters the watcher with the new text.
                if (s.toString().trim().substring(0).equals(".")) {
                    etMerchantRechargeAmount.setText("0");
                    etMerchantRechargeAmount.setSelection(1);
                    return;
                }

                // A leading zero followed by anything but a dot keeps just the zero, so "05"
                // becomes "0". The re-entered call then computes coins for "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMerchantRechargeAmount.setText(s.subSequence(0, 1));
                        etMerchantRechargeAmount.setSelection(1);
                        return;
                    }
                }
                //计算余币
                if (!StringUtils.isEmpty(s) && chargeRateDouble > 0) {
                    BigDecimal bigDecimal1 = new BigDecimal("10");
                    BigDecimal bigDecimal2 = new BigDecimal(s.toString());
                    // The rate goes through its decimal string, so BigDecimal sees the printed
                    // value of the double rather than its exact binary fraction.
                    BigDecimal bigDecimal3 = new BigDecimal(chargeRateDouble + "");
                    double beanAmount = bigDecimal2.multiply(bigDecimal1).divide(bigDecimal3,2,BigDecimal.ROUND_UP).doubleValue();
                    etMerchantRechargeNumber.setText((int) Math.round(beanAmount) + "");
                } else {
                    // With no amount or no rate yet, the coin field is cleared instead of keeping
                    // a stale count.
                    etMerchantRechargeNumber.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnMerchantRechargeConfirm.setOnClickListener(this);
        return view;
    }

    /**
     * Loads the common config minimum for merchant recharge, uses it as minRechargeValue and shows
     * it in the bottom hint. getRate calls this only when the store's own ChargeAmount is 0.
     */
    public void getService2Data() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        String sign = SingUtils.getSing(map, getActivity());
        map.put("sign", sign);
        OkGo.<String>get(UrlUtils.URL_SERVICE3).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String json = response.body();
                if (!StringUtils.isEmpty(json)) {
                    JsonBean jsonBean = JSONObject.parseObject(json, new TypeReference<JsonBean>() {
                    });
                    if (jsonBean != null) {
                        // Only a non-empty body that parses to a JsonBean updates the minimum;
                        // otherwise minRechargeValue keeps its prior value.
                        int merchantRechargeConvertMinimum = jsonBean.getCommon().getMerchantRechargeConvertMinimum();
                        minRechargeValue = merchantRechargeConvertMinimum;
                        tvBottomShow.setText("单次单笔充值，最低金额不能少于" + merchantRechargeConvertMinimum + "元");
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On a failed request, the dialog offers retry, which calls this method again, or
                // cancel, which closes the host activity.
                SelectDialog.show(getActivity(), "温馨提示", "网络连接超时,请重试！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getService2Data();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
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
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @BindView fields, so replies that land after this must not touch
        // them. getRate checks tvBottomShow for that reason.
        unbinder.unbind();
    }

    /**
     * Requests the store's recharge settings: ChargeRate for the coin calculation and ChargeAmount
     * as the minimum amount. The wait dialog is shown in onStart and dismissed in both onSuccess
     * and onError.
     */
    private void getRate(String storeNumber) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("StoreID", storeNumber);
        // The sign is computed after StoreID is added, so the map given to getSing already holds
        // every request parameter. The sign itself is added last.
        String sign = SingUtils.getSing(map, getActivity().getApplicationContext());
        map.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GETSTORECHARGEAMOUNT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        int code = netWorkApiBean.getResult().getCode();
                        // Only result code 1001 reads the content. Any other code leaves the rate
                        // at 0 and the minimum unchanged.
                        if (1001 == code) {
                            String content = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            int chargeAmount = jsonObject.getInteger("ChargeAmount");
                            chargeRateDouble = jsonObject.getDouble("ChargeRate");
                            // A nonzero ChargeAmount becomes the minimum directly, so 100 sets
                            // both the minimum and the hint to 100. A 0 falls back to
                            // getService2Data.
                            if (chargeAmount != 0) {
                                minRechargeValue = chargeAmount;
                                // tvBottomShow is null once the views are unbound, so a reply that
                                // arrives after onDestroyView skips the hint.
                                if (tvBottomShow != null) {
                                    tvBottomShow.setText("单次单笔充值，最低金额不能少于" + chargeAmount + "元");
                                }
                            } else {
                                getService2Data();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        SelectDialog.show(getActivity(), "网络提示", "网络连接超时", "重新连接", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry reads the store id from the application again, as
                                // onCreateView does, and restarts getRate. Cancel closes the host
                                // activity.
                                SwapSpaceApplication runApp = (SwapSpaceApplication) getActivity().getApplicationContext();
                                String storeId = runApp.getLoginReturnMerchantBean().getStoreSysno() + "";
                                if (!StringUtils.isEmpty(storeId)) {
                                    getRate(storeId);
                                } else {
                                    Toasty.warning(getActivity(), "商户编号为空").show();
                                }
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        });
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_merchant_recharge_confirm:
                // Checks run in order: empty, not a number, below 1, below minRechargeValue. The
                // first failure shows a warning and stops. With a minimum of 100, "50" fails the
                // last check; before any reply the minimum is 0, so only the check against 1
                // applies.
                String trim = etMerchantRechargeAmount.getText().toString().trim();
                if (StringUtils.isEmpty(trim)) {
                    Toasty.warning(getActivity(), "请输入充值金额").show();
                    return;
                } else {
                    if (!CommonUtils.isNumber(trim)) {
                        Toasty.warning(getActivity(), "请输入有效的充值金额").show();
                        return;
                    }
                    float money = Float.parseFloat(trim);
                    if (money < 1) {
                        Toasty.warning(getActivity(), "充值金额不能小于1元").show();
                        return;
                    }
                    if (money < minRechargeValue) {
                        Toasty.warning(getActivity(),"单次单笔充值，最低金额不能少于"+minRechargeValue+"元").show();
                        return;
                    }
                    // The amount goes on as the trimmed text, not the parsed float, together with
                    // pay type 2 for the payment-method screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("money_recharge_beans_amount",trim);
                    bundle.putInt("money_recharge_beans_pay_type",2);
                    goToActivity(getActivity(), MoneyRechargeWayMerchantActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * The layout is inflated in onCreateView; this override supplies no view.
     */
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onLazyLoad() {

    }
}
