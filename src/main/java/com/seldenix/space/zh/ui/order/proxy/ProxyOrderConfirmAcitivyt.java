/*
 * Confirms and places an exchange order for products priced in three kinds of beans: conversion
 * beans, golden beans and golden-plus beans. onCreate totals each kind from the intent's product
 * list, adds 50 conversion beans of freight for non-waiter orders whose weighted golden and
 * golden-plus total is under 300, and requests the customer's first saved shipping address. Once
 * an address is set, the pay button fetches the member's balances, and GetChangeType compares them
 * with the totals, writing its verdict into shared fields (Msg, solveType, changetype, NeedGolden,
 * NeedGoldenAdd). With enough beans the order goes straight to confirmOrderInfo; otherwise a
 * recharge or conversion dialog appears, and a confirmed conversion runs turnBeans, then isOutBuy,
 * then confirmOrderInfo, which opens the success screen. A separate path, getOrderInfo to payV2 to
 * PayHandler, runs an Alipay SDK payment on a worker thread and reports the result back on the
 * main thread.
 */
package com.seldenix.space.zh.ui.order.proxy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.OrderConfirmDetailsAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import com.seldenix.space.zh.bean.MenberInfoBean;
import com.seldenix.space.zh.bean.MyReceiveAdressBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.OrderBaseInfoBean;
import io.dcloud.H591BDE87.bean.PayResult;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.bean.ReceivingAddresBean;
import com.seldenix.space.zh.bean.TurnBeansInfo;
import com.seldenix.space.zh.bean.dot.OrderPayBean;
import com.seldenix.space.zh.ui.main.dot.DotManageOrderActivity;
import com.seldenix.space.zh.ui.order.OrderSuccesActivity;
import com.seldenix.space.zh.ui.personal.RealNameAuthenticationActivity;
import com.seldenix.space.zh.ui.personal.ReceivingAddressActivity;
import com.seldenix.space.zh.ui.tools.MoneyRechargeActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Extends NormalActivity and overrides its toolbar callbacks (btnSave, btnCancle, rightMenu,
 * backFinish) further down; it also serves as its own click listener, so onClick tells the pay
 * button and the phone text apart by view id.
 */
public class ProxyOrderConfirmAcitivyt extends NormalActivity implements View.OnClickListener {

    /**
     * Log tag is the runtime class name, so any subclass would log under its own name.
     */
    String TAG = getClass().getName();
    /**
     * 支付宝支付业务：入参app_id
     */
    public static final String APPID = "YOUR_ALIPAY_APP_ID";

    /**
     * Value of Message.what that payV2 uses when it posts the payment result; PayHandler acts on
     * this value and ignores every other one.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.et_confirm_order_instruction)
    EditText etConfirmOrderInstruction;
    @BindView(R.id.swipe_target_order)
    MyListView swipeTargetOrder;
    @BindView(R.id.btn_order_pay)
    Button btnOrderPay;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.order_distribution_mode)
    TextView orderDistributionMode;
    @BindView(R.id.order_sum_money)
    TextView orderSumMoney;
    @BindView(R.id.lin_adress_select)
    LinearLayout linAdressSelect;
    @BindView(R.id.order_adress)
    TextView orderAdress;
    @BindView(R.id.lin_adress_select_vis)
    LinearLayout linAdressSelectVis;
    /**
     * Holds the chosen address's sysNo. It is set together with customerSysNopay by getAddressInfo
     * and onActivityResult, and getAddressInfo clears it to an empty string when the server's
     * first address has no positive sysNo.
     */
    private String syno;
    private String customerSysNopay;
    Unbinder unbinder;

    private String orderNum;
    private String dotcreateuesrsyno;
    private String dotsyno;
    private String beanAmount;
    private String number = null;

    ArrayList<OrderPayBean> mMyOrderInfoBeanList = new ArrayList<>();
    int authen = 0;
    /**
     * Built during construction of the activity, so the no-argument Handler binds to the looper of
     * that thread, which on Android is the main thread; results posted from the payment thread are
     * therefore handled where views may be touched.
     */
    PayHandler mPayHandler = new PayHandler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the title layout type is already in place when the base
        // activity's own creation runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();
        setContentView(R.layout.activity_confirm_order);

        // Binding has to come after setContentView because ButterKnife looks the @BindView ids up
        // in the inflated layout; initView then relies on the bound button and text view.
        unbinder = ButterKnife.bind(this);
        initView();

        // The extras carry the product list and the IsWaiter flag. Each is read only when its key
        // is present; otherwise the field defaults stay, a null list and false.
        Bundle mBundle = getIntent().getExtras();

        if (mBundle.containsKey("IsWaiter")) {
            isWaiter = mBundle.getBoolean("IsWaiter");
        }
        // The adapter and all the totals below are set up only for a non-empty list; with a
        // missing or empty list every total stays 0 and the sum text is never set.
        if (mBundle.containsKey("produceOtherInfoBeanArrayList")) {
            produceOtherInfoBeanArrayList = mBundle.getParcelableArrayList("produceOtherInfoBeanArrayList");
            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                OrderConfirmDetailsAdapter mOrderConfirmDetailsAdapter = new OrderConfirmDetailsAdapter(this, produceOtherInfoBeanArrayList);
                swipeTargetOrder.setAdapter(mOrderConfirmDetailsAdapter);

                ProdeceAllInfoBean mProdeceAllInfoBean;

                StringBuilder sumPriceInPoint = new StringBuilder();
                String payTypes;
                // Each item adds unit price times quantity to the total of its pay type: type 1 to
                // conversion beans, 2 to golden, 3 to golden-plus. Example: price 20 with quantity
                // 3 of type 1 gives 60 conversion beans, price 100 with quantity 1 of type 2 gives
                // 100 golden beans. Empty prices are skipped, and any other pay type adds nothing
                // to any total.
                for (int u = 0; u < produceOtherInfoBeanArrayList.size(); u++) {
                    mProdeceAllInfoBean = produceOtherInfoBeanArrayList.get(u);
                    String price_CurrentPoint;
                    String price_CurrentGolden;
                    String price_CurrentGoldenSpecial;
                    if (mProdeceAllInfoBean != null) {
                        payTypes = mProdeceAllInfoBean.getPayType();

                        //1.转换豆，2金豆，3.金豆专区
                        if (payTypes.equals("1")) {
                            price_CurrentPoint = mProdeceAllInfoBean.getPrice_CurrentPoint();
                            if (!StringUtils.isEmpty(price_CurrentPoint)) {
                                totoaCurrentPoint += Integer.parseInt(price_CurrentPoint) * mProdeceAllInfoBean.getQty();
                            }
                        } else if (payTypes.equals("2")) {
                            price_CurrentGolden = mProdeceAllInfoBean.getPrice_CurrentGolden();
                            if (!StringUtils.isEmpty(price_CurrentGolden)) {
                                totoaCurrentgoldenPoint += Integer.parseInt(price_CurrentGolden) * mProdeceAllInfoBean.getQty();
                            }
                        } else if (payTypes.equals("3")) {
                            price_CurrentGoldenSpecial = mProdeceAllInfoBean.getPrice_CurrentGoldenSpecial();
                            if (!StringUtils.isEmpty(price_CurrentGoldenSpecial)) {
                                totoaCurrentGoldenPlusPoint += Integer.parseInt(price_CurrentGoldenSpecial) * mProdeceAllInfoBean.getQty();
                            }
                        }
                    }
                }
                // One rate weighs both the golden-plus and the golden totals when totalNumberPoint
                // is built; intValue drops the fraction, so 101 golden beans count as 151 rather
                // than 151.5.
                BigDecimal mBigDecimal = new BigDecimal("1.5");

                // The summary lists golden-plus first, then golden, then conversion beans, each
                // followed by tab characters as spacing; a kind with a zero total is left out,
                // except for conversion beans in the cases below.
                if (totoaCurrentGoldenPlusPoint > 0) {
                    BigDecimal currencyPoints2 = new BigDecimal(totoaCurrentGoldenPlusPoint + "");
                    sumPriceInPoint.append(totoaCurrentGoldenPlusPoint + "金豆+" + "\t\t\t");

                    //金豆+折算成转换豆
                    totalNumberPoint += mBigDecimal.multiply(currencyPoints2).intValue();
                }
                if (totoaCurrentgoldenPoint > 0) {
                    sumPriceInPoint.append(totoaCurrentgoldenPoint + "金豆" + "\t\t\t");

                    BigDecimal currencyPoints2 = new BigDecimal(totoaCurrentgoldenPoint + "");
                    //3 points = 2 golden
                    totalNumberPoint = totalNumberPoint + mBigDecimal.multiply(currencyPoints2).intValue();
                }
                // For waiters shipping is free: conversion beans join totalNumberPoint unweighted,
                // and the summary always shows a conversion-bean entry, reading 0 when there are
                // none because freightPoint is 0 on this path.
                if (isWaiter) {
                    totalNumberPoint = totalNumberPoint + totoaCurrentPoint;
                    orderDistributionMode.setText("包邮");
                    freightPoint = 0;
                    totalNumberPoint = totalNumberPoint;
                    totoaCurrentPoint = totoaCurrentPoint;
                    if (totoaCurrentPoint > 0) {
                        sumPriceInPoint.append(totoaCurrentPoint + "转换豆" + "\t\t\t");
                    } else {
                        sumPriceInPoint.append(freightPoint + "转换豆" + "\t\t\t");
                    }
                } else {
                    // On this path only the weighted golden and golden-plus amounts are in
                    // totalNumberPoint, since conversion beans are not added to it here; 300 or
                    // more gives free shipping. Example: 100 golden beans weigh 150, below 300, so
                    // freight is charged.
                    if (totalNumberPoint >= 300) {
                        orderDistributionMode.setText("包邮");
                        freightPoint = 0;
                        if (totoaCurrentPoint > 0) {
                            sumPriceInPoint.append(totoaCurrentPoint + "转换豆" + "\t\t\t");
                        }
                    } else {
                        // Freight of 50 is charged in conversion beans and folded into
                        // totoaCurrentPoint, so the balance check in GetChangeType and the totals
                        // handed to OrderSuccesActivity both include it. Continuing the example
                        // with 60 conversion beans, totoaCurrentPoint becomes 110 and the summary
                        // shows 100 golden beans, then 110 conversion beans.
                        freightPoint = 50;
                        orderDistributionMode.setText("50转换豆");
                        totalNumberPoint += freightPoint;
                        totoaCurrentPoint += freightPoint;
                        if (totoaCurrentPoint > 0) {
                            sumPriceInPoint.append(totoaCurrentPoint + "转换豆" + "\t\t\t");
                        } else {
                            sumPriceInPoint.append(freightPoint + "转换豆" + "\t\t\t");
                        }
                    }
                }
                orderSumMoney.setText(sumPriceInPoint.toString());

            }
        }
        // The default address is requested on every creation; until it arrives or one is picked,
        // b_AddressSysNo stays null and the pay button only shows a warning.
        String customerSysNo = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean().getSysNo() + "";
        if (!StringUtils.isEmpty(customerSysNo)) {
            getAddressInfo(customerSysNo);
        }

    }

    /**
     * Sets up the base toolbar with the title "确认订单" (confirm order) and a left menu icon; it runs
     * right after super.onCreate and before the content view is set.
     */
    public void initToolBar() {
        showIvMenu(true, false, "确认订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
    }

    /**
     * Pay asks for confirmation and then starts the balance check; tapping the phone text opens
     * the address picker instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_pay:
                // b_AddressSysNo is set only by a successful address load or a returned pick, so
                // without either the flow stops here with a prompt to choose an address.
                if (b_AddressSysNo == null) {
                    Toasty.warning(ProxyOrderConfirmAcitivyt.this, "请选择收货地址").show();
                    return;
                } else {
                    SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "兑换提示"
                            , "是否确认兑换?", "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LoginReturnInfoBean mLoginReturnInfoBean;
                                    mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                    if (mLoginReturnInfoBean != null) {
                                        String customerSysNo = mLoginReturnInfoBean.getSysNo() + "";
                                        if (!StringUtils.isEmpty(customerSysNo)) {
                                            // Balances are fetched again on every confirmation, so
                                            // GetChangeType works on the server's values at that
                                            // moment rather than on anything kept from earlier.
                                            queryMenberInfo(customerSysNo);
                                        }
                                    }
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                }
                break;
            case R.id.order_phone:
                //跳转到选择地址界面
                Bundle mBundle = new Bundle();
                // chooseType 3 is handed to the picker. The picked address comes back through
                // onActivityResult, which checks resultCode, not requestCode, for 10019.
                mBundle.putInt("chooseType", 3);
                gotoActivity(this, ReceivingAddressActivity.class, mBundle, true, 10019);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the member's current balances and routes on GetChangeType: enough beans submits the
     * order at once, otherwise solveType picks a recharge dialog or a conversion dialog. A network
     * error, a code other than 1001 or a null member all end in showMenberInfoTip's retry dialog.
     */
    private void queryMenberInfo(String customerSysNo) {
        Map<String, String> mapOne = new HashMap<>();
        // Common parameters are stamped with the current time. The sign is computed last, over the
        // map as filled so far, so any parameter put after it would not be part of the signed
        // input; every request below keeps the same order.
        mapOne.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mapOne.put("CustomerSysNo", customerSysNo);
        mapOne.put("sign", SingUtils.getSing(mapOne, this));
        OkGo.<String>get(UrlUtils.API_QUERY_MENBER_INFO)
                .params(mapOne)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is dismissed in onSuccess and in onError;
                        // onFinish adds nothing.
                        WaitDialog.show(ProxyOrderConfirmAcitivyt.this, "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 返回的会员信息 = " + response.body().toString());
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only result code 1001 leads to parsing the content; any other code is
                        // handled the same way as a network failure.
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            String content = mNetWorkApiBean.getContent();
                            TypeReference<MenberInfoBean> mReference = new TypeReference<MenberInfoBean>() {
                            };
                            MenberInfoBean mMenberInfoBean = JSONObject.parseObject(content, mReference);
                            if (mMenberInfoBean != null) {
                                if (!GetChangeType(mMenberInfoBean.getValidCurrencyScore()
                                        , mMenberInfoBean.getValidGoldenScore(), mMenberInfoBean.getValidGoldenAddScore())) {
                                    // solveTypes 1, 2, 3 and 9 mean conversion cannot cover the
                                    // order, so the dialog offers a recharge and opens
                                    // MoneyRechargeActivity with request code 10018. solveTypes 4
                                    // to 8, 10 and 12 offer a conversion instead. solveType 11 is
                                    // in neither list, so no dialog appears for it.
                                    if (solveType == 1 || solveType == 2 || solveType == 3 || solveType == 9) {
                                        //去充值
                                        SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "提示信息", "" + Msg, "去充值", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Bundle mBundle = new Bundle();
                                                mBundle.putInt("MONEY_RECHARGE_RETURN", 1);
                                                gotoActivity(ProxyOrderConfirmAcitivyt.this, MoneyRechargeActivity.class
                                                        , mBundle, true, 10018);
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                    } else if (solveType == 4
                                            || solveType == 5
                                            || solveType == 6
                                            || solveType == 10
                                            || solveType == 12
                                            || solveType == 8
                                            || solveType == 7) {
                                        //去兑换
                                        SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "提示信息", "" + Msg, "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                LoginReturnInfoBean mLoginReturnInfoBean;
                                                mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                                if (mLoginReturnInfoBean != null) {
                                                    String customerSysNo = mLoginReturnInfoBean.getSysNo() + "";
                                                    // changetype, NeedGolden and NeedGoldenAdd are read
                                                    // when the button is tapped, from the fields
                                                    // GetChangeType left for this check.
                                                    if (!StringUtils.isEmpty(customerSysNo)) {
                                                        //转豆
                                                        turnBeans(customerSysNo, changetype + "", NeedGolden + "", NeedGoldenAdd + "");
                                                    }
                                                }
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                    }
                                } else {
                                    // With enough beans the product list is flattened into
                                    // "sysNo,qty|sysNo,qty" for ProductInfo and "sysNo,|sysNo,"
                                    // for the success screen. Example: products 12 with quantity 2
                                    // and 34 with quantity 1 give "12,2|34,1" and "12,|34,".
                                    StringBuilder mStringBuilder = new StringBuilder();
                                    StringBuilder mNoBuySb = new StringBuilder();
                                    for (int y = 0; y < produceOtherInfoBeanArrayList.size(); y++) {
                                        if (y == 0) {
                                            mStringBuilder.append(produceOtherInfoBeanArrayList.get(y).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(y).getQty());
                                            mNoBuySb.append(produceOtherInfoBeanArrayList.get(y).getProductSysNo() + ",");
                                        } else {
                                            mStringBuilder.append("|" + produceOtherInfoBeanArrayList.get(y).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(y).getQty());
                                            mNoBuySb.append("|" + produceOtherInfoBeanArrayList.get(y).getProductSysNo() + ",");
                                        }
                                    }
                                    LoginReturnInfoBean mLoginReturnInfoBean;
                                    mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                    if (mLoginReturnInfoBean != null) {
                                        String customerSysNo = mLoginReturnInfoBean.getSysNo() + "";
                                        if (!StringUtils.isEmpty(customerSysNo)) {
                                            String instruction;
                                            instruction = etConfirmOrderInstruction.getText().toString().trim();
                                            // A blank instruction is sent as "无" (none), so the
                                            // Instruction parameter is never empty.
                                            if (StringUtils.isEmpty(instruction)) {
                                                instruction = "无";
                                            }
                                            confirmOrderInfo(instruction, b_AddressSysNo, mStringBuilder.toString(), customerSysNo, mNoBuySb.toString());
                                        } else {
                                            Toasty.warning(ProxyOrderConfirmAcitivyt.this, "用户编号为空").show();
                                        }
                                    }
                                }
                            } else {
                                showMenberInfoTip();
                            }
                        } else {
                            showMenberInfoTip();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        showMenberInfoTip();
                    }
                });
    }

    /**
     * Shows a "网络连接超时" (network timeout) dialog whose retry re-runs queryMenberInfo with the
     * logged-in customer number, while cancel does nothing. queryMenberInfo uses it for a non-1001
     * code or a null member as well as for real network errors.
     */
    private void showMenberInfoTip() {
        //网络连接异常
        SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "网络提示"
                , "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginReturnInfoBean mLoginReturnInfoBean;
                        mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                        if (mLoginReturnInfoBean != null) {
                            String customerSysNo = mLoginReturnInfoBean.getSysNo() + "";
                            if (!StringUtils.isEmpty(customerSysNo)) {
                                queryMenberInfo(customerSysNo);
                            }
                        }

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }


    /**
     * 订单豆种互转
     */
    private void turnBeans(String CustomerSysNo, String ChangeType, String GoldenBeans, String Golden) {
        // The server converts beans according to changetype, with GoldenBeans carrying NeedGolden
        // and GoldenBeansAdd carrying NeedGoldenAdd. A successful conversion does not submit the
        // order itself; it calls isOutBuy first, which in turn calls confirmOrderInfo.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", CustomerSysNo);
        map.put("ChangeType", ChangeType);
        map.put("GoldenBeans", GoldenBeans);
        map.put("GoldenBeansAdd", Golden);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_BEANS_TURN_USER_OrderChangeBeans)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProxyOrderConfirmAcitivyt.this, "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultHtml = response.body();
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 订单豆种互转结果 = " + resultHtml);
                        TurnBeansInfo mTurnBeansInfo;

                        mTurnBeansInfo = JSON.parseObject(response.body(), TurnBeansInfo.class);
                        TurnBeansInfo.ResultBean mResultBean;
                        TurnBeansInfo.ContentBean contentBean;

                        mResultBean = mTurnBeansInfo.getResult();
                        contentBean = mTurnBeansInfo.getContent();

                        // Three outcomes: code 1001 with a successful content continues, 1001 with
                        // a failed content shows the server's message, and any other code shows
                        // "转豆失败" (conversion failed). A 1001 response with null content shows
                        // nothing and leaves the user on this screen.
                        if (mResultBean.getCode() == 1001) {
                            if (contentBean != null) {
                                if (contentBean.isSuccess()) {
                                    //转换成功

                                    if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                                        // isOutBuy takes product numbers only, comma-joined:
                                        // products 12 and 34 give "12,34".
                                        StringBuilder sbProduceNos = new StringBuilder();
                                        for (int m = 0; m < produceOtherInfoBeanArrayList.size(); m++) {
                                            if (m == 0) {
                                                sbProduceNos.append(produceOtherInfoBeanArrayList.get(m).getProductSysNo());
                                            } else {
                                                sbProduceNos.append("," + produceOtherInfoBeanArrayList.get(m).getProductSysNo());
                                            }
                                        }

                                        LoginReturnInfoBean mLoginReturnInfoBean;
                                        mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                        if (mLoginReturnInfoBean != null) {
                                            String customerSysNo = mLoginReturnInfoBean.getSysNo() + "";
                                            if (!StringUtils.isEmpty(customerSysNo)) {
                                                isOutBuy(sbProduceNos.toString(), customerSysNo);
                                            } else {

                                                Toasty.warning(ProxyOrderConfirmAcitivyt.this, "用户编号为空").show();
                                            }
                                        }
                                    }
                                } else {
                                    TipDialog.show(ProxyOrderConfirmAcitivyt.this, contentBean.getMsg() + "");
                                }
                            }
                        } else {
                            //失败
                            TipDialog.show(ProxyOrderConfirmAcitivyt.this, "转豆失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // The retry sends the current changetype, NeedGolden and NeedGoldenAdd
                        // fields, which still hold the last GetChangeType result unless another
                        // check has run in between.
                        SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "豆种互转提示"
                                , "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoginReturnInfoBean mLoginReturnInfoBean;
                                        mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                        if (mLoginReturnInfoBean != null) {
                                            String CustomerSysNo = mLoginReturnInfoBean.getSysNo() + "";
                                            if (!StringUtils.isEmpty(CustomerSysNo)) {
                                                turnBeans(CustomerSysNo, "" + changetype, "" + NeedGolden, "" + NeedGoldenAdd);
                                            }
                                        }
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                    }
                });
    }

    /**
     * 判断余额能否直接下单；不能时设置提示信息、处理方式和需要转换的豆数
     */
    private boolean GetChangeType(int validCurrencyScore, int validGoldenScore, int validGoldenAddScore) {
        //金豆按1.5、金豆+按3折算成转换豆
        BigDecimal mBigDecimalTrue = new BigDecimal(new String("1.5"));
        // The results leave through fields, not the return value: Msg and solveType drive the
        // dialog in queryMenberInfo, while changetype, NeedGolden and NeedGoldenAdd feed
        // turnBeans. Each branch sets only some of these, so the others keep the values of earlier
        // calls.
        BigDecimal mBigDecimalFlase = new BigDecimal(new String("3.0"));

        BigDecimal mBigTotoaCurrentPoint = new BigDecimal(totoaCurrentPoint);
        BigDecimal mBigTotoaCurrentgoldenPoint = new BigDecimal(totoaCurrentgoldenPoint);
        BigDecimal mBigTotoaCurrentGoldenPlusPoint = new BigDecimal(totoaCurrentGoldenPlusPoint);

        BigDecimal mBigCurrencyPoints = new BigDecimal(validCurrencyScore);
        BigDecimal mBigValidGoldenScore = new BigDecimal(validGoldenScore);
        BigDecimal mBigValidGoldenAddScore = new BigDecimal(validGoldenAddScore);

        // Overall check in conversion-bean units, with golden at 1.5 and golden-plus at 3. The
        // need side rounds its golden part up and the balance side truncates it. Example: a need
        // of 110 conversion and 100 golden is 110 + 150 = 260, and a balance of 200 conversion and
        // 40 golden is 200 + 60 = 260, not greater, so checking goes on. 41 golden beans needed
        // count ceil(61.5) = 62, while 41 held count 61.
        if ((totoaCurrentPoint + Math.ceil(mBigTotoaCurrentgoldenPoint.multiply(mBigDecimalTrue).doubleValue()) + (totoaCurrentGoldenPlusPoint * 3)) > (validCurrencyScore + mBigValidGoldenScore.multiply(mBigDecimalTrue).intValue()
                + validGoldenAddScore * 3)) {
            Msg = "余额不足";
            solveType = 1;
            //去充值
            return false;
        } else if (totoaCurrentPoint > validCurrencyScore) {
            //转换豆不足
            if (totoaCurrentgoldenPoint > validGoldenScore) {
                // Reached only when conversion beans fall short. A shortfall of golden or
                // golden-plus on top of that ends the check with solveType 2 or 3, which
                // queryMenberInfo answers with a recharge prompt.
                Msg = "转换豆和金豆不足";
                solveType = 2;
                return false;
            }
            if (totoaCurrentGoldenPlusPoint > validGoldenAddScore) {
                Msg = "转换豆和金豆+不足";
                solveType = 3;
                return false;
            }

            // Spare golden beans after the order's own golden need, in conversion units and
            // rounded down. Example: 150 held and 100 needed give floor(50 × 1.5) = 75.
            double DetaMoney = Math.floor(mBigValidGoldenScore.subtract(mBigTotoaCurrentgoldenPoint).multiply(mBigDecimalTrue).doubleValue());
            if (DetaMoney >= totoaCurrentPoint - validCurrencyScore) {
                //提示是否用金豆兑换
                Msg = "您的转换豆不足，是否用金豆转换";
                // changetype 1 turns golden beans into conversion beans. NeedGolden is the
                // shortfall divided by 1.5, rounded up at two decimals (rounding mode 0 is
                // ROUND_UP) and then up to a whole bean: a shortfall of 110 − 100 = 10 gives 6.67,
                // so 7 golden beans.
                changetype = 1;
                solveType = 4;
                NeedGolden = (int) Math.ceil(mBigTotoaCurrentPoint.subtract(mBigCurrencyPoints).divide(mBigDecimalTrue, 2, 0).floatValue());
                return false;
            } else {
                // Otherwise spare golden-plus beans at 3 each are tried on their own, as
                // changetype 4. Example: a shortfall of 10 gives 10 / 3 = 3.34 after rounding up
                // at two decimals, so 4 golden-plus beans. NeedGolden is not touched on this path.
                if ((validGoldenAddScore - totoaCurrentGoldenPlusPoint) * 3 >= totoaCurrentPoint - validCurrencyScore) {
                    Msg = "您的转换豆不足，是否用金豆+转换";
                    changetype = 4;
                    solveType = 5;
                    //求出需要的金豆+数量
                    NeedGoldenAdd = (int) Math.ceil(mBigTotoaCurrentPoint.subtract(mBigCurrencyPoints).divide(mBigDecimalFlase, 2, 0).doubleValue());
                    return false;
                } else {
                    //单用金豆或金豆+都不够，两者一起转换
                    Msg = "您的转换豆不足，是否用金豆和金豆+转换";
                    // Neither kind covers the shortfall alone, so changetype 5 uses every spare
                    // golden bean and lets golden-plus cover the rest. Example: a shortfall of 100
                    // and 20 spare golden beans give 20 × 1.5 = 30, and the remaining 70 / 3 =
                    // 23.34 rounds to 24 golden-plus beans.
                    solveType = 6;
                    changetype = 5;
                    NeedGolden = validGoldenScore - totoaCurrentgoldenPoint;

                    BigDecimal mBigNeedGolden = new BigDecimal(NeedGolden);
                    NeedGoldenAdd = (int) Math.ceil(mBigTotoaCurrentPoint.subtract(mBigCurrencyPoints)
                            .subtract(mBigNeedGolden.multiply(mBigDecimalTrue)).divide(mBigDecimalFlase, 2, 0).doubleValue());
                    return false;
                }
            }
        } else {
            // Conversion beans cover their own part here; what is left to decide is whether spare
            // conversion beans can buy the missing golden-plus and/or golden beans.
            if (totoaCurrentGoldenPlusPoint > validGoldenAddScore) {
                if (totoaCurrentgoldenPoint > validGoldenScore) {
                    ///直接判断余额够不够
                    Msg = "您的金豆和金豆+不足";
                    solveType = 7;
                    // Price of the missing beans in conversion units, 3 per golden-plus and 1.5
                    // per golden, each part truncated by intValue. Example: 2 golden-plus and 3
                    // golden missing cost 6 + 4 = 10. With at least 10 spare conversion beans the
                    // conversion is set up as changetype 6 and solveType 8; otherwise solveType
                    // stays 7.
                    if (validCurrencyScore - totoaCurrentPoint >= Math.ceil((mBigDecimalFlase.multiply((mBigTotoaCurrentGoldenPlusPoint.subtract(mBigValidGoldenAddScore))).intValue() + mBigDecimalTrue.multiply((mBigTotoaCurrentgoldenPoint.subtract(mBigValidGoldenScore))).intValue()))) {
                        //金豆和金豆+都可以用转换豆转换
                        changetype = 6;
                        NeedGolden = totoaCurrentgoldenPoint - validGoldenScore;
                        NeedGoldenAdd = totoaCurrentGoldenPlusPoint - validGoldenAddScore;
                        // The message rounds the golden part to the nearest bean, so 3 golden
                        // beans are shown as Math.round(4.5) = 5 conversion beans, and the
                        // golden-plus part is shown at 3 per bean.
                        Msg = "您所兑换的产品在金豆、金豆+专区，是否同意将" + Math.round(new BigDecimal(NeedGolden).multiply(mBigDecimalTrue).doubleValue()) + "粒转换豆转成" + NeedGolden + "粒金豆，将" + NeedGoldenAdd * 3 + "粒转换豆转换成" + NeedGoldenAdd + "粒金豆+";
                        solveType = 8;
                    }
                    return false;
                } else {
                    //判断余额够不够
                    Msg = "您的金豆+不足";
                    // Only golden-plus is missing. solveType 11 remains when the spare conversion
                    // beans come to less than 3 per missing bean; otherwise changetype 3 converts
                    // exactly the missing count and solveType becomes 12.
                    solveType = 11;
                    if (validCurrencyScore - totoaCurrentPoint >= ((totoaCurrentGoldenPlusPoint - validGoldenAddScore) * 3)) {
                        //可以互转
                        changetype = 3;
                        NeedGoldenAdd = totoaCurrentGoldenPlusPoint - validGoldenAddScore;
                        Msg = "您所兑换的产品在金豆+专区，是否同意将" + NeedGoldenAdd * 3 + "粒转换豆转成" + NeedGoldenAdd + "粒金豆+";
                        solveType = 12;
                    }
                    return false;
                }
            } else {
                // When golden is also covered, each kind is paid from its own balance and the
                // method returns true, so queryMenberInfo submits the order without any
                // conversion.
                if (totoaCurrentgoldenPoint > validGoldenScore) {
                    //判断余额够不够
                    Msg = "您的金豆不足";
                    // Only golden is missing. The cost is the missing count times 1.5, truncated,
                    // so Math.ceil on that int changes nothing. Example: 3 missing cost 4; with at
                    // least 4 spare conversion beans changetype 2 and solveType 10 are set,
                    // otherwise solveType 9 leads to a recharge prompt.
                    solveType = 9;
                    double golden = Math.ceil(mBigDecimalTrue.multiply(new BigDecimal(mBigTotoaCurrentgoldenPoint.subtract(mBigValidGoldenScore).toString())).intValue());
                    if (validCurrencyScore - totoaCurrentPoint >= (int) golden) {
                        changetype = 2;
                        NeedGolden = totoaCurrentgoldenPoint - validGoldenScore;
                        solveType = 10;
                        Msg = "您所兑换的产品在金豆专区，是否同意将" + Math.round(new BigDecimal(NeedGolden).multiply(mBigDecimalTrue).floatValue()) + "粒转换豆转成" + NeedGolden + "粒金豆";

                    }
                    return false;
                } else {
                    //就只需要转换豆
                    return true;
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate after the base class has finished its
        // own teardown.
        unbinder.unbind();
    }

    /**
     * Save, cancel and right-menu actions of the base toolbar do nothing on this screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Back navigation only finishes the activity; no result is handed back to the caller.
        finish();
    }

    /**
     * 初始化控件
     */
    private void initView() {


        // Both clicks go to onClick, which tells them apart by view id; the phone text view
        // doubles as the way into the address picker.
        btnOrderPay.setOnClickListener(this);

        orderPhone.setOnClickListener(this);
    }

    /**
     * Loads the customer's shipping addresses and keeps only the first entry as the order's
     * address. addressSysNo "0" is sent with the request, and the common parameters come from
     * getParameterData2 rather than getParameterData.
     */
    private void getAddressInfo(String CustomerSysNo) {
        Map<String, String> mapOne;

        mapOne = new HashMap<>();
        mapOne.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mapOne.put("CustomerSysNo", CustomerSysNo);
        mapOne.put("addressSysNo", "0");
        mapOne.put("sign", SingUtils.getSing(mapOne, this));

        OkGo.<String>get(UrlUtils.API_GetMyReceiveAdress)
                .params(mapOne)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProxyOrderConfirmAcitivyt.this, "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            String obj = mNetWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(obj)) {
                                JSONObject mJsonObject = JSONObject.parseObject(obj);
                                // The content is a JSON object whose "MyReceiveAdress" field holds
                                // the address list as a string. An empty content, an empty field
                                // or an empty list leaves the current address as it is, with no
                                // message.
                                String mAddressList = mJsonObject.getString("MyReceiveAdress");
                                if (!StringUtils.isEmpty(mAddressList)) {
                                    List<MyReceiveAdressBean> mReceiveAdressBeanList = JSONObject.parseObject(mAddressList, new TypeReference<List<MyReceiveAdressBean>>() {
                                    });
                                    if (mReceiveAdressBeanList != null && mReceiveAdressBeanList.size() > 0) {
                                        MyReceiveAdressBean mReceiveAdressBean = mReceiveAdressBeanList.get(0);
                                        if (mReceiveAdressBean != null) {
                                            int sysNo = mReceiveAdressBean.getSysNo();
                                            // Only a positive sysNo is taken as a real address;
                                            // b_AddressSysNo, the name, the
                                            // province-city-district-street text and the phone are
                                            // then filled in. Otherwise the texts are blanked and
                                            // the user is asked to add an address, while
                                            // b_AddressSysNo keeps whatever value it had.
                                            if (sysNo > 0) {
                                                b_AddressSysNo = sysNo + "";
                                                orderName.setText(mReceiveAdressBean.getReceiveName());
                                                orderAdress.setText(mReceiveAdressBean.getArea_ProvinceName() + mReceiveAdressBean.getArea_CityName() + mReceiveAdressBean.getArea_DistrictName() + "  " + mReceiveAdressBean.getReceiveAddress());
                                                orderPhone.setText(mReceiveAdressBean.getReceiveCellPhone());
                                                syno = String.valueOf(mReceiveAdressBean.getSysNo());
                                                customerSysNopay = String.valueOf(mReceiveAdressBean.getCustomerSysNo());
                                            } else {
                                                syno = "";
                                                orderName.setText("");
                                                orderAdress.setText("");
                                                orderPhone.setText("");
                                                Toasty.warning(ProxyOrderConfirmAcitivyt.this, "请添加收货地址").show();
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Toasty.warning(ProxyOrderConfirmAcitivyt.this, "获取信息失败").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Retry reloads the address list, and cancel finishes the activity.
                        SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "获取收货地址提示"
                                , "网络连接超时", "重新获取", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String customerSysNo = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean().getSysNo() + "";
                                        if (!StringUtils.isEmpty(customerSysNo)) {
                                            getAddressInfo(customerSysNo);
                                        }
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                    }
                });
    }

    /**
     * Submits the order as a POST. b_AddressSysNo here is the parameter, which shadows the field
     * of the same name; prodcutIdNoNumber is not sent and is only passed on to the success screen.
     */
    private void confirmOrderInfo(String Instruction, String b_AddressSysNo, String productInfo, String customerSysNo, String prodcutIdNoNumber) {
        Map<String, String> mapOne;
        mapOne = new HashMap<>();
        mapOne.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mapOne.put("Instruction", Instruction);
        mapOne.put("b_AddressSysNo", b_AddressSysNo);
        mapOne.put("ProductInfo", productInfo);
        mapOne.put("c_UserID", customerSysNo);
        mapOne.put("opassword", "pwd");
        mapOne.put("sign", SingUtils.getSing(mapOne, this));


        OkGo.<String>post(UrlUtils.API_Deal_Order)
                .params(mapOne)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProxyOrderConfirmAcitivyt.this, "下单中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog "下单中" (placing order) stays up until this callback or
                        // onError dismisses it.
                        Log.e(TAG, "onSuccess:  兑换箱 " + response.body().toString());
                        WaitDialog.dismiss();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            String obj = mNetWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(obj)) {
                                JSONObject mJsonObject = JSON.parseObject(obj);
                                String DealResualt = mJsonObject.getString("DealResualt");
                                if (!StringUtils.isEmpty(DealResualt)) {
                                    //订单是否处理成功的标志符|订单号
                                    String[] results = DealResualt.split("\\|");
                                    // "True" sets the application's cart flag to 2 and opens
                                    // OrderSuccesActivity with the order number, the "sysNo,"
                                    // list, the three bean totals including any freight,
                                    // totalPellet "0" and isMerchanmis 2. "False" shows the
                                    // server's reason in a dialog, and any other flag gets no
                                    // reaction at all.
                                    if (results[0].equals("True")) {
                                        //订单处理成功，标记购物车需要更新
                                        ((SwapSpaceApplication) getApplicationContext()).setMenberShoppingCarIsUpdate(2);
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("orderId", results[1] + "");
                                        mBundle.putString("product_SysNo", prodcutIdNoNumber + "");
                                        mBundle.putString("totalPellet", "" + "" + "0");
                                        mBundle.putInt("totoaCurrentPoint", totoaCurrentPoint);
                                        mBundle.putInt("totoaCurrentgoldenPoint", totoaCurrentgoldenPoint);
                                        mBundle.putInt("totoaCurrentGoldenPlusPoint", totoaCurrentGoldenPlusPoint);
                                        mBundle.putInt("isMerchanmis", 2);
                                        gotoActivity(ProxyOrderConfirmAcitivyt.this, OrderSuccesActivity.class, mBundle);
                                    } else if (results[0].equals("False")) {
                                        MessageDialog.show(ProxyOrderConfirmAcitivyt.this, "兑换提示", "" + results[1]);
                                    }
                                }
                            }
                        } else {
                            TipDialog.show(ProxyOrderConfirmAcitivyt.this, "" + mNetWorkApiBean.getResult().getMsg(), 1, 1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // The retry rebuilds ProductInfo from the product list and reads the
                        // instruction box again, so edits made in the meantime are sent, and then
                        // submits the whole order again. Cancel finishes the activity.
                        SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "下单提示"
                                , "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        StringBuilder mStringBuilder = new StringBuilder();
                                        StringBuilder mNoBuySb = new StringBuilder();
                                        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                            if (i == 0) {
                                                mStringBuilder.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                                mNoBuySb.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                            } else {
                                                mStringBuilder.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                                mNoBuySb.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                            }
                                        }
                                        LoginReturnInfoBean mLoginReturnInfoBean;
                                        mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                        if (mLoginReturnInfoBean != null) {
                                            String customerSysNo = mLoginReturnInfoBean.getSysNo() + "";
                                            if (!StringUtils.isEmpty(customerSysNo)) {
                                                String instruction;
                                                instruction = etConfirmOrderInstruction.getText().toString().trim();
                                                if (StringUtils.isEmpty(instruction)) {
                                                    instruction = "无";
                                                }
                                                confirmOrderInfo(instruction, b_AddressSysNo, mStringBuilder.toString(), customerSysNo, mNoBuySb.toString());
                                            } else {
                                                Toasty.warning(ProxyOrderConfirmAcitivyt.this, "用户编号为空").show();
                                            }
                                        }
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                    }
                });
    }

    /**
     * Filled by getOrderDetailBasic from the server's "Result" array.
     */
    List<OrderBaseInfoBean> mOrderBaseInfoBeanList = null;

    /**
     * Fetches basic order details by order number. A "Result" of exactly "[]" shows the server's
     * message instead of being parsed. No wait dialog is shown here, and onError does nothing.
     */
    private void getOrderDetailBasic(String orderSysNo) {
        Map<String, String> mapOne = new HashMap<>();
        mapOne.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mapOne.put("OrderSysNo", orderSysNo);
        mapOne.put("sign", SingUtils.getSing(mapOne, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_ORDER_DETAIL_BASIC)
                .params(mapOne)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            String obj = mNetWorkApiBean.getContent();
                            JSONObject mJsonObject = JSON.parseObject(obj);
                            String result = mJsonObject.getString("Result");
                            if (!result.equals("[]")) {
                                mOrderBaseInfoBeanList = JSONArray.parseObject(result, new TypeReference<ArrayList<OrderBaseInfoBean>>() {
                                });
                                if (mOrderBaseInfoBeanList != null && mOrderBaseInfoBeanList.size() > 0) {
                                    //订单基本信息对象
                                    OrderBaseInfoBean mOrderBaseInfoBean = mOrderBaseInfoBeanList.get(0);
                                }
                            } else {
                                Toasty.warning(ProxyOrderConfirmAcitivyt.this, mNetWorkApiBean.getResult().getMsg()).show();
                            }
                        } else {
                            Toasty.warning(ProxyOrderConfirmAcitivyt.this, mNetWorkApiBean.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * Asks the server whether this customer may buy the listed products. A content "code" of "0"
     * or "1" lets the order go on to confirmOrderInfo, and any other value prompts real-name
     * authentication. In this class it is reached only through a successful bean conversion or its
     * own retries.
     */
    private void isOutBuy(String productList, String customersysno) {
        Map<String, String> mapOne = new HashMap<>();
        mapOne.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mapOne.put("productlist", productList);
        mapOne.put("customersysno", customersysno);
        mapOne.put("sign", SingUtils.getSing(mapOne, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_IsOutBuyProduct)
                .params(mapOne)
                .tag(UrlUtils.API_IsOutBuyProduct)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 判断是否外购= " + response.body().toString());
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            String obj = mNetWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(obj)) {
                                JSONObject mJsonObject = JSONObject.parseObject(obj);
                                String code = mJsonObject.getString("code");
                                // && binds tighter than ||, so this reads (non-empty and "1") or
                                // (non-empty and "0"); a missing code falls through to the
                                // authentication prompt.
                                if (!StringUtils.isEmpty(code) && code.equals("1") || !StringUtils.isEmpty(code) && code.equals("0")) {
                                    //code为0或1时允许下单
                                    if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                                        StringBuilder sbProduceNos = new StringBuilder();
                                        StringBuilder mNoBuySb = new StringBuilder();
                                        for (int m = 0; m < produceOtherInfoBeanArrayList.size(); m++) {
                                            if (m == 0) {
                                                // The "sysNo,qty|…" and "sysNo,|…" strings are
                                                // rebuilt from the product list, because productList
                                                // holds product numbers only and no quantities.
                                                sbProduceNos.append(produceOtherInfoBeanArrayList.get(m).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(m).getQty());

                                                mNoBuySb.append(produceOtherInfoBeanArrayList.get(m).getProductSysNo() + ",");
                                            } else {
                                                sbProduceNos.append("|" + produceOtherInfoBeanArrayList.get(m).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(m).getQty());
                                                mNoBuySb.append("|" + produceOtherInfoBeanArrayList.get(m).getProductSysNo() + ",");
                                            }
                                        }
                                        Log.e(TAG, "onSuccess: sbProduceNos = " + sbProduceNos.toString());
                                        LoginReturnInfoBean mLoginReturnInfoBean;
                                        mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                        if (mLoginReturnInfoBean != null) {
                                            String customerSysNo = mLoginReturnInfoBean.getSysNo() + "";
                                            if (!StringUtils.isEmpty(customerSysNo)) {
                                                String instruction;
                                                instruction = etConfirmOrderInstruction.getText().toString().trim();
                                                if (StringUtils.isEmpty(instruction)) {
                                                    instruction = "无";
                                                }
                                                confirmOrderInfo(instruction, b_AddressSysNo, sbProduceNos.toString(), customerSysNo, mNoBuySb.toString());
                                            } else {
                                                Toasty.warning(ProxyOrderConfirmAcitivyt.this, "用户编号为空").show();
                                            }
                                        }
                                    }
                                } else {
                                    //提示去实名认证
                                    SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "兑换提示", "您未进行实名认证，点击前往", "去认证", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Bundle mBundle = new Bundle();
                                            mBundle.putInt("RealNameAuthenticationActivity", 10016);
                                            // Opens RealNameAuthenticationActivity with request
                                            // code 10016, also placed in the bundle under that
                                            // activity's name; onActivityResult has no branch that
                                            // matches 10016.
                                            gotoActivity(ProxyOrderConfirmAcitivyt.this, RealNameAuthenticationActivity.class, mBundle, true, 10016);
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                }
                            } else {
                                //提示
                                SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "判断是否有外购提示"
                                        , "请求失败,是否重新判断？", "重试", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The retry rebuilds the comma-joined number list,
                                                // the same format turnBeans sends, and runs the
                                                // check again.
                                                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                                                    StringBuilder mStringBuilder = new StringBuilder();
                                                    for (int y = 0; y < produceOtherInfoBeanArrayList.size(); y++) {
                                                        if (y == 0) {
                                                            mStringBuilder.append(produceOtherInfoBeanArrayList.get(y).getProductSysNo());
                                                        } else {
                                                            mStringBuilder.append("," + produceOtherInfoBeanArrayList.get(y).getProductSysNo());
                                                        }
                                                    }
                                                    LoginReturnInfoBean mLoginReturnInfoBean;
                                                    mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                                    if (mLoginReturnInfoBean != null) {
                                                        String customer = mLoginReturnInfoBean.getSysNo() + "";
                                                        if (!StringUtils.isEmpty(customer)) {
                                                            isOutBuy(mStringBuilder.toString(), customer);
                                                        } else {
                                                            Toasty.warning(ProxyOrderConfirmAcitivyt.this, "用户编号为空").show();
                                                        }
                                                    }
                                                }
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                            }
                        } else {
                            Toasty.warning(ProxyOrderConfirmAcitivyt.this, mNetWorkApiBean.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Runs the base onError first, then offers the same retry as the
                        // empty-content case above.
                        super.onError(response);
                        WaitDialog.dismiss();
                        SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "判断是否有外购提示"
                                , "请求失败,是否重新判断？", "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                                            StringBuilder mStringBuilder = new StringBuilder();
                                            for (int y = 0; y < produceOtherInfoBeanArrayList.size(); y++) {
                                                if (y == 0) {
                                                    mStringBuilder.append(produceOtherInfoBeanArrayList.get(y).getProductSysNo());
                                                } else {
                                                    mStringBuilder.append("," + produceOtherInfoBeanArrayList.get(y).getProductSysNo());
                                                }
                                            }
                                            LoginReturnInfoBean mLoginReturnInfoBean;
                                            mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                            if (mLoginReturnInfoBean != null) {
                                                String customerSysNo = mLoginReturnInfoBean.getSysNo() + "";
                                                if (!StringUtils.isEmpty(customerSysNo)) {
                                                    isOutBuy(mStringBuilder.toString(), customerSysNo);
                                                } else {
                                                    Toasty.warning(ProxyOrderConfirmAcitivyt.this, "用户编号为空").show();
                                                }
                                            }
                                        }
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                    }
                });
    }

    /**
     * Posts the customer number, bean amount and order number to the payment-order endpoint and
     * passes a non-empty response body to payV2 as the order string. The request is asynchronous,
     * so the method returns "" straight away and its return value carries nothing.
     */
    private String getOrderInfo(String userId, String beanAmount, String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", userId);
        map.put("BeanAmount", beanAmount);
        map.put("OrderNum", orderNum);
        OkGo.<String>post(UrlUtils.ALIPAY_URL_DOT)
                .tag("lwd")
                .isMultipart(false)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultHtml = response.body();
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 调用后台接口下单返回的信息 = " + resultHtml);
                        if (!StringUtils.isEmpty(resultHtml)) {
                            Log.e(TAG, "onSuccess: 调用支付宝接口进行支付 = ================");
                            payV2(resultHtml);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProxyOrderConfirmAcitivyt.this, "获取订单信息中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
        return "";
    }

    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. The result map
     * is posted to mPayHandler with what set to SDK_PAY_FLAG and is read there on the main thread.
     */
    public void payV2(final String payStr) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ProxyOrderConfirmAcitivyt.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Log.e("支付结果", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Branches on resultCode, not requestCode: 10019 brings back a picked address, and 10024 with
     * isRefresh true reloads the addresses from the server. Any other result, such as a return
     * from recharge or authentication, changes nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 10019) {
            //选择的地址成功
            ReceivingAddresBean mReceivingAddresBean = data.getParcelableExtra("mReceivingAddresBean");
            // A picked address replaces b_AddressSysNo and the shown details, so the next pay tap
            // submits that address.
            if (mReceivingAddresBean != null) {
                b_AddressSysNo = mReceivingAddresBean.getSysNo() + "";

                orderName.setText(mReceivingAddresBean.getReceiveName());
                orderAdress.setText(mReceivingAddresBean.getArea_ProvinceName() + mReceivingAddresBean.getArea_CityName() + mReceivingAddresBean.getIsDefault() + "  " + mReceivingAddresBean.getReceiveAddress());
                orderPhone.setText(mReceivingAddresBean.getReceiveCellPhone());
                syno = String.valueOf(mReceivingAddresBean.getSysNo());
                customerSysNopay = String.valueOf(mReceivingAddresBean.getCustomerSysNo());
            }
        } else if (resultCode == 10024) {
            Bundle mBundle = data.getExtras();
            if (mBundle != null && mBundle.containsKey("isRefresh")) {
                boolean isRefresh = mBundle.getBoolean("isRefresh");
                if (isRefresh) {
                    String CustomerSysNo = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean().getSysNo() + "";
                    if (!StringUtils.isEmpty(CustomerSysNo)) {
                        getAddressInfo(CustomerSysNo);
                    }
                }
            }
        }
    }

    /**
     * Products to order, taken from the "produceOtherInfoBeanArrayList" extra in onCreate; it is
     * read again each time ProductInfo or a number list is rebuilt for a request.
     */
    ArrayList<ProdeceAllInfoBean> produceOtherInfoBeanArrayList = null;
    //区分是商户还是会员
    boolean isWaiter = false;

    /**
     * Null until an address is loaded or picked; the pay button refuses to go on while it is null.
     */
    String b_AddressSysNo = null;
    /**
     * Conversion-bean total of pay-type 1 items plus any freight. GetChangeType compares it with
     * the member's conversion balance, and it is also passed to OrderSuccesActivity.
     */
    int totoaCurrentPoint = 0;
    /**
     * Golden-bean total of pay-type 2 items, compared with the golden balance in GetChangeType.
     */
    int totoaCurrentgoldenPoint = 0;
    /**
     * Golden-plus total of pay-type 3 items, compared with the golden-plus balance in
     * GetChangeType.
     */
    int totoaCurrentGoldenPlusPoint = 0;
    /**
     * Either 0 or 50, decided in onCreate.
     */
    int freightPoint = 0;
    /**
     * Weighted total used in onCreate alone, for the free-shipping threshold of 300.
     */
    int totalNumberPoint = 0;
    /**
     * 豆种互转的类型，-1表示无需互转
     */
    int changetype = -1;

    /**
     * Golden and golden-plus amounts that GetChangeType asks to convert; turnBeans sends them as
     * GoldenBeans and GoldenBeansAdd.
     */
    int NeedGolden = 0;
    int NeedGoldenAdd = 0;

    /**
     * Written by GetChangeType; queryMenberInfo maps 1, 2, 3 and 9 to a recharge dialog and 4 to
     * 8, 10 and 12 to a conversion dialog.
     */
    int solveType = -1;

    /**
     * Dialog text written by GetChangeType for the case it chose.
     */
    String Msg = null;

    /**
     * 支付Handler
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the result map posted by payV2. A matching status opens
            // DotManageOrderActivity and shows a success toast; any other status shows "支付失败"
            // (payment failed), and messages with any other what are ignored.
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        gotoActivity(ProxyOrderConfirmAcitivyt.this, DotManageOrderActivity.class, null);
                        Toasty.success(ProxyOrderConfirmAcitivyt.this, "支付成功").show();
                    } else {
                        Toasty.success(ProxyOrderConfirmAcitivyt.this, "支付失败").show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
