/*
 * Confirmation screen for exchanging a cart of products against the user's bean balances. onCreate
 * sums the cart's prices per pay type, adds a 50-bean freight unless delivery is free, and loads
 * the user's first receiving address. The pay button then starts a chain of signed requests:
 * queryMenberInfo fetches balances, GetChangeType picks an outcome, a bean conversion runs
 * turnBeans and then isOutBuy, and every successful path ends in confirmOrderInfo, which opens the
 * success screen. The totals from onCreate, the chosen address number and the conversion fields
 * written by GetChangeType are activity fields shared by all these callbacks.
 */
package io.dcloud.H591BDE87.ui.order.proxy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.OrderConfirmDetailsAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.MyReceiveAdressBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.OrderBaseInfoBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.bean.ReceivingAddresBean;
import io.dcloud.H591BDE87.bean.TurnBeansInfo;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotManageOrderActivity;
import io.dcloud.H591BDE87.ui.order.OrderSuccesActivity;
import io.dcloud.H591BDE87.ui.personal.ReceivingAddressActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

//确认订单
public class ProxyOrderConfirmAcitivyt extends NormalActivity implements View.OnClickListener {
    //配送地址==>选择
    @BindView(R.id.lin_adress_select)
    LinearLayout linAdressSelect;
    //收货地址展示信息
    @BindView(R.id.lin_adress_select_vis)
    LinearLayout linAdressSelectVis;
    //收货人
    @BindView(R.id.order_name)
    TextView orderName;
    //电话
    @BindView(R.id.order_phone)
    TextView orderPhone;
    //收货地址
    @BindView(R.id.order_adress)
    TextView orderAdress;
    //配送方式
    @BindView(R.id.order_distribution_mode)
    TextView orderDistributionMode;
    //订单总计
    @BindView(R.id.order_sum_money)
    TextView orderSumMoney;
    //订单说明
    @BindView(R.id.et_confirm_order_instruction)
    EditText etConfirmOrderInstruction;
    //订单项目
    @BindView(R.id.swipe_target_order)
    MyListView swipeTargetOrder;
    //确认付款
    @BindView(R.id.btn_order_pay)
    Button btnOrderPay;
    /**
     * Holds the ButterKnife binding created in onCreate after setContentView; onDestroy releases
     * it after super.onDestroy, so the bound views stay usable until then.
     */
    Unbinder unbinder;

    /**
     * Created during field initialisation, which runs on the main thread, so the no-argument
     * Handler attaches to the main looper and results posted from the payment thread in payV2 are
     * handled where UI calls are allowed.
     */
    PayHandler mPayHandler = new PayHandler();

    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    /**
     * Value of Message.what that payV2 puts on each payment result and that PayHandler switches
     * on; any other value falls to the default branch and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    //总共需要的转换豆
    int totoaCurrentPoint = 0;
    //总共需要的金豆
    int totoaCurrentgoldenPoint = 0;
    //总共需要的金豆+
    int totoaCurrentGoldenPlusPoint = 0;

    //总的需要扣除的转换豆的点数
    int totalNumberPoint = 0;
    //是否是用作商土
    boolean isWaiter = false;

    /**
     * Cart lines passed in under the extra "produceOtherInfoBeanArrayList"; stays null when that
     * extra is missing. Every order string sent later (product list, product-and-quantity list) is
     * rebuilt from this list in its stored order.
     */
    ArrayList<ProdeceAllInfoBean> produceOtherInfoBeanArrayList = null;

    /**
     * Receiving address number sent with the order as a string; null until getAddressInfo finds an
     * address with a positive SysNo or the address picker returns one, and the pay button refuses
     * to go on while it is null.
     */
    String b_AddressSysNo = null;
    //运费转换豆
    int freightPoint = 0;

    //豆种转换类型
    int changetype = -1;
    //需要金豆 NeedGolden
    int NeedGolden = 0;
    //需要金豆+ NeedGoldenAdd
    int NeedGoldenAdd = 0;
    //解决方案的类型
    int solveType = -1;
    //解决返回值得提示信息
    String Msg = null;
    List<OrderBaseInfoBean> mOrderBaseInfoBeanList = null;

    /**
     * Reads the cart and the waiter flag from the intent extras, shows the lines, computes the
     * three bean totals, the freight and the summary text, then asks for the default address. The
     * extras bundle is used directly, so the caller must start this screen with extras. The totals
     * set here are read later by GetChangeType and passed on to the success screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();
        setContentView(R.layout.activity_confirm_order);
        // Binding must follow setContentView because the bound views live in that layout; initView
        // right after relies on btnOrderPay and orderPhone being bound.
        unbinder = ButterKnife.bind(this);
        initView();
        Bundle mBundle = getIntent().getExtras();
        // IsWaiter defaults to false when the extra is absent; it selects the always-free-delivery
        // branch below.
        if(mBundle.containsKey("IsWaiter")){
            isWaiter = mBundle.getBoolean("IsWaiter");
        }
        if (mBundle.containsKey("produceOtherInfoBeanArrayList")) {
            produceOtherInfoBeanArrayList = mBundle.getParcelableArrayList("produceOtherInfoBeanArrayList");
            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                // The adapter receives the same list object this activity keeps, so the rows shown
                // and the order strings built later come from identical data.
                OrderConfirmDetailsAdapter orderConfirmDetailsAdapter = new OrderConfirmDetailsAdapter(this, produceOtherInfoBeanArrayList);
                swipeTargetOrder.setAdapter(orderConfirmDetailsAdapter);
                //计算转换豆  金豆  金豆+
                StringBuilder sb = new StringBuilder();
                // Weight used here for both golden and golden-plus units when building
                // totalNumberPoint, the figure compared with the free-delivery threshold.
                BigDecimal factorr = new BigDecimal("1.5");
                for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                    ProdeceAllInfoBean prodeceAllInfoBean = produceOtherInfoBeanArrayList.get(i);
                    if (prodeceAllInfoBean != null) {
                        // Each line adds unit price times quantity to exactly one total chosen by
                        // its pay type: "1" conversion beans, "2" golden, "3" golden-plus. Unknown
                        // types and empty price strings add nothing. Example: price "20", quantity
                        // 3, pay type "2" adds 60 to totoaCurrentgoldenPoint.
                        String type = prodeceAllInfoBean.getPayType();
                        //1 转换豆 2 金豆 3 金豆+
                        if (type.equals("1")) {
                            String price_CurrentPoint = prodeceAllInfoBean.getPrice_CurrentPoint();
                            if (!StringUtils.isEmpty(price_CurrentPoint)) {
                                totoaCurrentPoint += Integer.parseInt(price_CurrentPoint) * prodeceAllInfoBean.getQty();
                            }

                        } else if (type.equals("2")) {
                            String price_CurrentGolden = prodeceAllInfoBean.getPrice_CurrentGolden();
                            if (!StringUtils.isEmpty(price_CurrentGolden)) {
                                totoaCurrentgoldenPoint += Integer.parseInt(price_CurrentGolden) * prodeceAllInfoBean.getQty();
                            }
                        } else if (type.equals("3")) {
                            String price_CurrentGoldenSpecial = prodeceAllInfoBean.getPrice_CurrentGoldenSpecial();
                            if (!StringUtils.isEmpty(price_CurrentGoldenSpecial)) {
                                totoaCurrentGoldenPlusPoint += Integer.parseInt(price_CurrentGoldenSpecial) * prodeceAllInfoBean.getQty();
                            }
                        }
                    }
                }
                // Example: 10 golden-plus units add 1.5 × 10 = 15 to totalNumberPoint; intValue
                // truncates, so 7 units add 10 rather than 10.5.
                if (totoaCurrentGoldenPlusPoint > 0) {
                    BigDecimal bigUnits = new BigDecimal(totoaCurrentGoldenPlusPoint + "");
                    sb.append(totoaCurrentGoldenPlusPoint + "金豆+" + "\t\t\t");
                    totalNumberPoint = totalNumberPoint + (factorr.multiply(bigUnits).intValue());

                }
                // Same weighting for golden units; example: 100 golden add 150 to
                // totalNumberPoint. The summary text lists golden-plus first, then golden, then
                // conversion beans.
                if (totoaCurrentgoldenPoint > 0) {
                    sb.append(totoaCurrentgoldenPoint + "金豆" + "\t\t\t");
                    BigDecimal bigUnits = new BigDecimal(totoaCurrentgoldenPoint + "");
                    totalNumberPoint = totalNumberPoint + (factorr.multiply(bigUnits).intValue());

                }

                // In waiter mode conversion beans count one-for-one into totalNumberPoint, freight
                // stays 0, delivery reads "包邮" regardless of the total, and the summary always
                // ends with a conversion-bean figure, showing 0 when the cart needs none.
                if(isWaiter){
                    totalNumberPoint = totalNumberPoint + totoaCurrentPoint;
                    orderDistributionMode.setText("包邮");
                    //免郵條件，不用轉豆，
                        freightPoint = 0;
                        totalNumberPoint = totalNumberPoint;
                        totoaCurrentPoint = totoaCurrentPoint;
                        if (totoaCurrentPoint > 0) {
                            sb.append(totoaCurrentPoint + "转换豆" + "\t\t\t");
                        } else {
                            sb.append(freightPoint + "转换豆" + "\t\t\t");
                        }
                }else{
                    //總豆子換算大于300不要运费
                    if (totalNumberPoint >= 300) {
                        // Outside waiter mode only the weighted golden and golden-plus units reach
                        // this comparison, since conversion beans are never added to
                        // totalNumberPoint in this branch. Example: 200 golden weigh 300 and ship
                        // free, while 199 golden weigh 298 and pay freight.
                        orderDistributionMode.setText("包邮");
                        freightPoint = 0;
                        if (totoaCurrentPoint > 0) {
                            sb.append(totoaCurrentPoint + "转换豆" + "\t\t\t");
                        }
                    } else {

                        // Freight of 50 is added to both totalNumberPoint and totoaCurrentPoint,
                        // so GetChangeType checks it against the conversion-bean balance and the
                        // success screen receives it inside the conversion total. Example: 30
                        // conversion beans plus 100 golden (weight 150) give totoaCurrentPoint 80.
                        freightPoint = 50;
                        orderDistributionMode.setText(50 + "转换豆");
                        totalNumberPoint = totalNumberPoint + freightPoint;
                        totoaCurrentPoint = totoaCurrentPoint + freightPoint;
                        if (totoaCurrentPoint > 0) {
                            sb.append(totoaCurrentPoint + "转换豆" + "\t\t\t");
                        } else {
                            sb.append(freightPoint + "转换豆" + "\t\t\t");
                        }

                    }

                }
                // The summary holds only the amounts that were appended, each followed by three
                // tabs; an empty cart list leaves the previous text of the view untouched because
                // this block is skipped.
                orderSumMoney.setText(sb.toString());
            }
        }
        /*查询收货地址---默认的*/
        String mLoginReturnInfoBean_SysNoStr = "";
        // Loading the default address as the screen opens means b_AddressSysNo is usually set
        // before the user taps pay; the number is read fresh from the application object rather
        // than stored in this activity.
        mLoginReturnInfoBean_SysNoStr = "" +((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean().getSysNo();
        if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
            getAddressInfo(mLoginReturnInfoBean_SysNoStr);
        }


    }

    /**
     * Sets the toolbar title to "确认订单" with the left menu icon and the status bar; called before
     * setContentView in onCreate.
     */
    public void initToolBar() {
        showIvMenu(true, false, "确认订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
    }

    @Override
    public void onClick(View v) {
        // The phone field opens the address picker in choose mode 3 with request 10019, whose
        // answer onActivityResult applies. The pay button needs an address and then an explicit
        // confirmation before any balance is queried.
        switch (v.getId()) {
            case R.id.order_phone:
                Bundle bundle = new Bundle();
                bundle.putInt("chooseType", 3);
                gotoActivity(this, ReceivingAddressActivity.class, bundle, true, 10019);
                break;
            case R.id.btn_order_pay:
                // Stops before the confirmation dialog so no request is sent without a delivery
                // address.
                if (b_AddressSysNo == null) {
                    Toasty.warning(this, "请选择收货地址").show();
                    return;
                }
                SelectDialog.show(this, "兑换提示", "是否确认兑换?", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The customer number is read again at confirmation time; when no login
                        // bean is present the tap simply does nothing.
                        LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                        if (mLoginReturnInfoBean != null) {
                            String mLoginReturnInfoBean_SysNoStr = "" + mLoginReturnInfoBean.getSysNo();
                            if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
                                queryMenberInfo(mLoginReturnInfoBean_SysNoStr);
                            }
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                break;
        }

    }

    /**
     * Fetches the member's current balances and routes to one of three outcomes: ordering
     * directly, offering a recharge, or offering a bean conversion. Common parameters built from
     * the timestamp go in first, the signature is computed from the filled map and added last, so
     * any new parameter must be put before getSing is called.
     */
    private void queryMenberInfo(String mLoginReturnInfoBean_SysNoStr) {
        Map<String, String> param = new HashMap<>();
        String times = getSysTimeyymmddhhmmss();
        param.putAll(CommanParameter.getParameterData(times));
        param.put("CustomerSysNo", mLoginReturnInfoBean_SysNoStr);
        String sign = SingUtils.getSing(param, this);
        param.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_QUERY_MENBER_INFO).params(param).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is dismissed at the start of both onSuccess and
                // onError, before any follow-up dialog or request.
                WaitDialog.show(ProxyOrderConfirmAcitivyt.this, "加载中");

            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                final NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Result code 1001 is treated as success by every request in this class; any other
                // code, or member data that parses to null, shows the retry dialog from
                // showMenberInfoTip.
                if (mNetWorkApiBean.getResult().getCode() == 1001) {
                    String menberInfoStr = mNetWorkApiBean.getContent();
                    MenberInfoBean menberInfoBean = JSONObject.parseObject(menberInfoStr, new TypeReference<MenberInfoBean>() {
                    });
                    if (menberInfoBean != null) {
                        //判断用户的转换豆、金豆、金豆+是否够用，不够时给出充值或转换方案
                        boolean flag = GetChangeType(menberInfoBean.getValidCurrencyScore(), menberInfoBean.getValidGoldenScore(), menberInfoBean.getValidGoldenAddScore());
                        if (flag) {//购买不需要转换
                            StringBuilder sb = new StringBuilder();
                            StringBuilder prodcutIdNoNumber = new StringBuilder();
                            // Builds ProductInfo as "sysNo,qty" pairs joined by "|" and a second
                            // string of "sysNo," entries joined by "|" for the success screen.
                            // Example: products 12 ×2 and 15 ×1 give "12,2|15,1" and "12,|15,".
                            for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                if (i == 0) {
                                    sb.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                    prodcutIdNoNumber.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                } else {
                                    sb.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                    prodcutIdNoNumber.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                }
                            }
                            LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                            if (mLoginReturnInfoBean != null) {
                                String mLoginReturnInfoBean_SysNoStrf = "" + mLoginReturnInfoBean.getSysNo();
                                if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStrf)) {
                                    String instruction = etConfirmOrderInstruction.getText().toString().trim();
                                    // An empty or blank order note is sent as "无", so the
                                    // Instruction parameter is never empty.
                                    if (StringUtils.isEmpty(instruction)) {
                                        instruction = "无";
                                    }
                                    confirmOrderInfo(instruction, b_AddressSysNo, sb.toString(), mLoginReturnInfoBean_SysNoStrf, prodcutIdNoNumber.toString());

                                } else {
                                    Toasty.warning(ProxyOrderConfirmAcitivyt.this, "用户编号为空").show();
                                }
                            }
                        } else {
                            // Shortfalls that conversion cannot cover go to recharge. solveType 7
                            // lands here only when GetChangeType did not upgrade it to 8, and 9
                            // only when it did not upgrade to 10. solveType 11 matches neither
                            // list, so that case shows no dialog.
                            if (solveType == 1 || solveType == 2 || solveType == 3 || solveType == 9 || solveType == 7) {//余额不足，去充值
                                SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "提示信息", "" + Msg, "去充值", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Bundle mBundle = new Bundle();
                                        mBundle.putInt("MONEY_RECHARGE_RETURN", 1);
                                        // Opens the recharge screen with request code 10018 and
                                        // the flag MONEY_RECHARGE_RETURN = 1; this activity
                                        // handles no result for 10018 in onActivityResult.
                                        gotoActivity(ProxyOrderConfirmAcitivyt.this, MoneyRechargeActivity.class, mBundle, true, 10018);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                            } else if (solveType == 4 || solveType == 5 || solveType == 6 || solveType == 10 || solveType == 12 || solveType == 8) {
                                //需要去兑换
                                SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "提示信息", "" + Msg, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                        if (mLoginReturnInfoBean != null) {
                                            String mLoginReturnInfoBean_SysNoStr = "" + mLoginReturnInfoBean.getSysNo();
                                            if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
                                                // Conversion parameters come from the fields
                                                // GetChangeType set; a field it did not write in
                                                // this run keeps its earlier value, 0 until first
                                                // written. Example: the golden-only case sends
                                                // NeedGolden and the current NeedGoldenAdd.
                                                turnBeans(mLoginReturnInfoBean_SysNoStr, "" + changetype, "" + NeedGolden, "" + NeedGoldenAdd);
                                            }
                                        }
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                            }

                        }

                    } else {
                        // Reached when code 1001 came back but the member data parsed to null.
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

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Although it reads "网络连接超时", this dialog is shown for network errors, non-1001 codes and
     * missing member data alike; retry reruns queryMenberInfo with a freshly read customer number,
     * cancel just closes it.
     */
    private void showMenberInfoTip() {
        SelectDialog.show(this, "", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                if (mLoginReturnInfoBean != null) {
                    String mLoginReturnInfoBean_SysNoStr = "" + mLoginReturnInfoBean.getSysNo();
                    if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
                        queryMenberInfo(mLoginReturnInfoBean_SysNoStr);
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
     * Asks the server to convert between bean kinds by ChangeType, passing the golden and
     * golden-plus amounts GetChangeType computed. A successful conversion does not order directly:
     * it first runs isOutBuy with a comma-separated product list, and only that check leads on to
     * confirmOrderInfo.
     */
    private void turnBeans(String customerSysNo, String ChangeType, String GoldenBeans, String GoldenBeansAdd) {

        Map<String, String> param = new HashMap<>();
        String times = getSysTimeyymmddhhmmss();
        param.putAll(CommanParameter.getParameterData(times));
        //客户编号
        param.put("CustomerSysNo", customerSysNo);
        //转换类型
        param.put("ChangeType", ChangeType);
        //需要转换的金豆数量
        param.put("GoldenBeans", GoldenBeans);
        //需要转换的金豆+数量
        param.put("GoldenBeansAdd", GoldenBeansAdd);

        String sign = SingUtils.getSing(param, getApplicationContext());
        param.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_BEANS_TURN_USER_OrderChangeBeans).params(param).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyOrderConfirmAcitivyt.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String oo = response.body();
                WaitDialog.dismiss();
                TurnBeansInfo mTurnBeansInfo = JSON.parseObject(response.body(), TurnBeansInfo.class);
                // Result and content are both taken before the code is checked; a code of 1001
                // with null content falls through and shows nothing.
                TurnBeansInfo.ResultBean mResultBean = mTurnBeansInfo.getResult();
                TurnBeansInfo.ContentBean mContentBean = mTurnBeansInfo.getContent();
                if (mResultBean.getCode() == 1001) {
                    if (mContentBean != null) {
                        // The content carries its own success flag separate from the result code;
                        // when it is false the server's message is shown and no order is
                        // attempted.
                        if (mContentBean.isSuccess()) {
                            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                                StringBuilder sb = new StringBuilder();
                                // Example: products 12 and 15 give "12,15", a different format
                                // from the "sysNo,qty" pairs used by confirmOrderInfo.
                                for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                    if (i == 0) {
                                        sb.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                    } else {
                                        sb.append("," + produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                    }
                                }
                                LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                if (mLoginReturnInfoBean != null) {
                                    String mLoginReturnInfoBean_SysNoStr = "" + mLoginReturnInfoBean.getSysNo();
                                    if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
                                        isOutBuy(sb.toString(), mLoginReturnInfoBean_SysNoStr);
                                    } else {
                                        Toasty.warning(ProxyOrderConfirmAcitivyt.this, "用户编号为空").show();
                                    }
                                }
                            }

                        } else {

                            TipDialog.show(ProxyOrderConfirmAcitivyt.this, "" + mContentBean.getMsg());
                        }
                    }
                } else {
                    TipDialog.show(ProxyOrderConfirmAcitivyt.this, "转豆失败");
                }


            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Retry reads changetype, NeedGolden and NeedGoldenAdd again from the fields, so
                // it repeats the same conversion unless another balance check has run in between.
                SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "豆种互转提示", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                        if (mLoginReturnInfoBean != null) {
                            String mLoginReturnInfoBean_SysNoStr = "" + mLoginReturnInfoBean.getSysNo();
                            if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
                                turnBeans(mLoginReturnInfoBean_SysNoStr, "" + changetype, "" + NeedGolden, "" + NeedGoldenAdd);
                            }
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }


    /**
     * Compares the cart totals with the three balances. Returns true only when each balance covers
     * its own total on its own. Otherwise returns false and sets solveType and Msg to one case,
     * plus changetype and the amounts to convert when spare beans of another kind can cover the
     * gap. In this check a conversion bean counts 1, golden 1.5 and golden-plus 3.
     */
    private boolean GetChangeType(int currencyScore, int goldenScore, int goldenAddScore) {
        BigDecimal factorr = new BigDecimal(new String("1.5"));
        BigDecimal factorrThree = new BigDecimal(new String("3.0"));


        BigDecimal bigUnits = new BigDecimal(totoaCurrentPoint);
        BigDecimal bigUnitsgolden = new BigDecimal(totoaCurrentgoldenPoint);
        BigDecimal bigUnitsGoldenPlus = new BigDecimal(totoaCurrentGoldenPlusPoint);


        BigDecimal bigUnitsCurrency = new BigDecimal(currencyScore);
        BigDecimal bigUnitsgoldens = new BigDecimal(goldenScore);
        BigDecimal bigUnitsGoldenPlusadd = new BigDecimal(goldenAddScore);

        //商品金豆和金豆+折算成转换豆，是否小于用户转换豆、金豆、金豆+折算成转换豆之和
        double doublcCurrency = currencyScore + bigUnitsgoldens.multiply(factorr).intValue() +
                3 * bigUnitsGoldenPlusadd.intValue();
        //商品购买所需金豆折算成转换豆
        double doublcGolden = Math.ceil(bigUnitsgolden.multiply(factorr).doubleValue());
        //需要的金豆+转换成转换豆的价钱
        double doublcGoldenPlusadd = 3 * totoaCurrentGoldenPlusPoint;
        // Overall check: conversion + ceil(golden × 1.5) + golden-plus × 3 must not exceed the
        // conversion balance + truncated golden balance × 1.5 + golden-plus balance × 3. Example:
        // cart 100/20/0 against balances 60/50/0 needs 130 against 135, so it passes on to the
        // per-kind checks.
        if (!(totoaCurrentPoint + doublcGolden + doublcGoldenPlusadd <= doublcCurrency)) {//余额不足
            Msg = "余额不足";
            solveType = 1;
            return false;
        } else {
            // Conversion beans are short here. If golden is also short the answer is solveType 2,
            // else if golden-plus is short it is 3; golden is tested first and neither case offers
            // a conversion.
            if (totoaCurrentPoint > currencyScore) {//转换豆不够
                if (totoaCurrentgoldenPoint > goldenScore) {//转换豆和金豆不足
                    Msg = "转换豆和金豆不足";
                    solveType = 2;
                    return false;
                } else {
                    if (totoaCurrentGoldenPlusPoint > goldenAddScore) {//转换豆和金豆+不足
                        Msg = "转换豆和金豆+不足";
                        solveType = 3;
                        return false;
                    } else {
                        //用户剩余金豆折算成转换豆
                        double doublcRemain = Math.floor(bigUnitsgoldens.subtract(bigUnitsgolden).multiply(factorr).doubleValue());
                        // Spare golden, after paying the cart's golden, is tried first at 1.5 each
                        // and floored. Continuing the example: floor((50 − 20) × 1.5) = 45 covers
                        // the 40 missing, so changetype 1 with NeedGolden = ceil(40 / 1.5), where
                        // divide rounds up at two decimals to 26.67, giving 27.
                        if (doublcRemain >= (totoaCurrentPoint - currencyScore)) {//剩余金豆可以补上转换豆
                            changetype = 1;
                            Msg = "您的转换豆不足，是否用金豆转换";
                            solveType = 4;
                            NeedGolden = (int) (Math.ceil(bigUnits.subtract(bigUnitsCurrency).divide(factorr, 2, 0).floatValue()));
                        } else {
                            //用户剩余金豆+折算成转换豆
                            doublcRemain = (goldenAddScore - totoaCurrentGoldenPlusPoint) * 3;
                            // Spare golden-plus is tried next at 3 each. Example: 40 missing gives
                            // NeedGoldenAdd = ceil(40 / 3), where divide rounds up to 13.34,
                            // giving 14.
                            if (doublcRemain >= (totoaCurrentPoint - currencyScore)) {//剩余金豆+可以补上转换豆
                                Msg = "您的转换豆不足，是否用金豆+转换";
                                solveType = 5;
                                changetype = 4;
                                NeedGoldenAdd = (int) (Math.ceil(bigUnits.subtract(bigUnitsCurrency).divide(factorrThree, 2, 0).doubleValue()));
                            } else {
                                //是否用金豆和金豆+转换
                                Msg = "您的转换豆不足，是否用金豆和金豆+转换";
                                // Otherwise all spare golden is converted and golden-plus covers
                                // the rest. Example: 40 missing with 10 spare golden gives
                                // NeedGolden 10 and NeedGoldenAdd = ceil((40 − 15) / 3) =
                                // ceil(8.34) = 9.
                                solveType = 6;
                                changetype = 5;
                                NeedGolden = goldenScore - totoaCurrentgoldenPoint;
                                BigDecimal NeedGoldenB = new BigDecimal(NeedGolden);
                                NeedGoldenAdd = (int) (Math.ceil(bigUnits.subtract(bigUnitsCurrency).subtract(NeedGoldenB.multiply(factorr)).divide(factorrThree, 2, 0).doubleValue()));
                            }
                        }
                        // All three conversion cases return false; the caller shows Msg and only
                        // converts after the user confirms.
                        return false;
                    }
                }
            } else {
                // Conversion beans suffice in this branch, so any golden or golden-plus shortage
                // can only be made up from conversion beans left after paying the cart's own
                // conversion total.
                if (totoaCurrentGoldenPlusPoint > goldenAddScore) {
                    if (totoaCurrentgoldenPoint > goldenScore) {
                        Msg = "您的金豆和金豆+不足";
                        solveType = 7;
                        //判断剩余转换豆是否能补上金豆和金豆+
                        double doublcRemain = currencyScore - totoaCurrentPoint;//转换豆
                        // Each deficit is priced in conversion beans and truncated. Example: short
                        // 2 golden-plus and 4 golden cost 6 + 6 = 12; with at least 12 spare,
                        // changetype 6 asks for NeedGolden 4 and NeedGoldenAdd 2, otherwise
                        // solveType stays 7 and the caller offers recharge.
                        int mGoldenPlus = factorrThree.multiply(bigUnitsGoldenPlus.subtract(bigUnitsGoldenPlusadd)).intValue();
                        int mGolden = factorr.multiply(bigUnitsgolden.subtract(bigUnitsgoldens)).intValue();
                        if (doublcRemain >= (mGoldenPlus + mGolden)) {//转换豆可以补上
                            changetype = 6;
                            NeedGolden = totoaCurrentgoldenPoint - goldenScore;
                            NeedGoldenAdd = totoaCurrentGoldenPlusPoint - goldenAddScore;
                            BigDecimal NeedGoldenB = new BigDecimal(NeedGolden);
                            // doublcCurrency is reused here only for the message, where the golden
                            // cost is shown rounded with Math.round.
                            doublcCurrency = NeedGoldenB.multiply(factorr).doubleValue();
                            Msg = "您所兑换的产品在金豆、金豆+专区，是否同意将" + Math.round(doublcCurrency) + "粒转换豆转成" + NeedGolden + "粒金豆，将" + NeedGoldenAdd * 3 + "粒转换豆转换成" + NeedGoldenAdd + "粒金豆+";
                            solveType = 8;
                        }
                        return false;
                    } else {
                        //轉換金豆+
                        Msg = "您的金豆+不足";
                        solveType = 11;
                        // Example: short 5 golden-plus needs 15 spare conversion beans; with
                        // enough, changetype 3 and solveType 12 ask for NeedGoldenAdd 5, otherwise
                        // solveType stays 11 and Msg stays "您的金豆+不足".
                        if (currencyScore - totoaCurrentPoint >= (totoaCurrentGoldenPlusPoint - goldenAddScore) * 3) {//金豆+可以兑换
                            changetype = 3;
                            NeedGoldenAdd = totoaCurrentGoldenPlusPoint - goldenAddScore;
                            Msg = "您所兑换的产品在金豆+专区，是否同意将" + NeedGoldenAdd * 3 + "粒转换豆转成" + NeedGoldenAdd + "粒金豆+";
                            solveType = 12;
                        }
                        return false;
                    }
                } else {
                    if (totoaCurrentgoldenPoint > goldenScore) {
                        Msg = "您的金豆不足";
                        solveType = 9;
                        //判断剩余转换豆是否能补上金豆
                        double doublcRemain = currencyScore - totoaCurrentPoint;//转换豆
                        // The golden deficit is priced at 1.5 per unit and truncated by intValue
                        // before ceil. Example: short 3 golden needs 4 spare conversion beans (4.5
                        // truncated); with enough, changetype 2 and solveType 10 ask for
                        // NeedGolden 3.
                        int mGolden = (int) Math.ceil(factorr.multiply(new BigDecimal(bigUnitsgolden.subtract(bigUnitsgoldens).toString())).intValue());
                        if (doublcRemain >= mGolden) {//转换豆可以补上
                            changetype = 2;
                            NeedGolden = totoaCurrentgoldenPoint - goldenScore;
                            solveType = 10;
                            Msg = "您所兑换的产品在金豆专区，是否同意将" + Math.round(new BigDecimal(NeedGolden).multiply(factorr).floatValue()) + "粒转换豆转成" + NeedGolden + "粒金豆";
                        }
                        return false;
                    } else {

                        // Only exit returning true: conversion, golden-plus and golden balances
                        // each cover their totals.
                        return true;

                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Toolbar back action closes the screen without any confirmation.
     */
    @Override
    public void backFinish() {

        finish();

    }

    /**
     * Registers this activity as the click listener for the two views onClick handles: the pay
     * button and the phone field.
     */
    private void initView() {
        btnOrderPay.setOnClickListener(this);
        orderPhone.setOnClickListener(this);
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Loads the customer's receiving addresses with address number "0" and shows the first entry.
     * Only a positive SysNo sets b_AddressSysNo and fills the fields; otherwise the fields are
     * cleared and the user is asked to add an address. Cancelling the retry dialog closes the
     * screen, since no order can go on without an address.
     */
    private void getAddressInfo(String mLoginReturnInfoBean_SysNoStr) {

        Map<String, String> param = new HashMap<>();
        String times = getSysTimeyymmddhhmmss();
        param.putAll(CommanParameter.getParameterData2(times));
        param.put("CustomerSysNo", mLoginReturnInfoBean_SysNoStr);
        //收货地址系统编号
        String addressSysNo = "0";
        param.put("addressSysNo", addressSysNo);
        String sign = SingUtils.getSing(param, this);
        param.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GetMyReceiveAdress).params(param).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyOrderConfirmAcitivyt.this, "加载中");

            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (mNetWorkApiBean.getResult().getCode() == 1001) {
                    String strInfoBean = mNetWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(strInfoBean)) {
                        JSONObject assetsStrObject = JSONObject.parseObject(strInfoBean);
                        String assetsStr = assetsStrObject.getString("MyReceiveAdress");
                        if (!StringUtils.isEmpty(assetsStr)) {
                            List<MyReceiveAdressBean> mCustomerInfoAssetsBeanList = JSONObject.parseObject(assetsStr, new TypeReference<List<MyReceiveAdressBean>>() {
                            });
                            if (mCustomerInfoAssetsBeanList != null && mCustomerInfoAssetsBeanList.size() > 0) {
                                MyReceiveAdressBean mCmCustomer = mCustomerInfoAssetsBeanList.get(0);
                                if (mCmCustomer != null) {
                                    // A non-positive SysNo clears the displayed fields but leaves
                                    // b_AddressSysNo as it was.
                                    if (mCmCustomer.getSysNo() > 0) {
                                        b_AddressSysNo = "" + mCmCustomer.getSysNo();
                                        orderName.setText(mCmCustomer.getReceiveName());
                                        // Address text is province, city and district run
                                        // together, two spaces, then the street address.
                                        orderAdress.setText(mCmCustomer.getArea_ProvinceName() + mCmCustomer.getArea_CityName() + mCmCustomer.getArea_DistrictName() + "  " + mCmCustomer.getReceiveAddress());
                                        orderPhone.setText(mCmCustomer.getReceiveCellPhone());
                                    } else {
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
                SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "获取收货地址提示", "网络连接超时", "重新获取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                        String mLoginReturnInfoBean_SysNoStr = "" + mLoginReturnInfoBean.getSysNo();
                        if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
                            getAddressInfo(mLoginReturnInfoBean_SysNoStr);
                        }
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

        });
    }

    /**
     * Posts the order with note, address number, "sysNo,qty|…" product string and customer number.
     * DealResualt is read as "True|<order id>" or "False|<message>". On True the cart-update flag
     * 2 is set on the application object and the success screen opens with the order id and the
     * totals from onCreate. The b_AddressSysNo parameter hides the field of the same name inside
     * this method.
     */
    private void confirmOrderInfo(String instruction, String b_AddressSysNo, String productInfo, String sysNoString, String prodcutIdNoNumber) {

        Map<String, String> param = new HashMap<>();
        String times = getSysTimeyymmddhhmmss();
        param.putAll(CommanParameter.getParameterData2(times));
        param.put("Instruction", instruction);
        param.put("b_AddressSysNo", b_AddressSysNo);
        param.put("ProductInfo", productInfo);
        param.put("c_UserID", sysNoString);
        param.put("opassword", "pwd");
        String sign = SingUtils.getSing(param, this);
        param.put("sign", sign);
        OkGo.<String>post(UrlUtils.API_Deal_Order).params(param).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyOrderConfirmAcitivyt.this, "下单中");

            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (mNetWorkApiBean.getResult().getCode() == 1001) {
                    String strInfoBean = mNetWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(strInfoBean)) {
                        JSONObject assetsStrObject = JSON.parseObject(strInfoBean);
                        String result_Str = assetsStrObject.getString("DealResualt");
                        if (!StringUtils.isEmpty(result_Str)) {
                            // split takes a regular expression, so "|" is escaped; example:
                            // "True|123" yields order id "123". Any first part other than "True"
                            // or "False" shows nothing.
                            String[] resultStr_str = result_Str.split("\\|");
                            if (resultStr_str[0].equals("True")) {
                                //成功
                                ((SwapSpaceApplication) getApplicationContext()).setMenberShoppingCarIsUpdate(2);

                                Bundle mBundle = new Bundle();
                                mBundle.putString("orderId", "" + resultStr_str[1]);
                                mBundle.putString("product_SysNo", "" + prodcutIdNoNumber);
                                // The totals passed on are the ones computed in onCreate, with
                                // freight included in totoaCurrentPoint when it applied.
                                mBundle.putString("totalPellet", "" + "0");
                                mBundle.putInt("totoaCurrentPoint", totoaCurrentPoint);
                                mBundle.putInt("totoaCurrentgoldenPoint", totoaCurrentgoldenPoint);
                                mBundle.putInt("totoaCurrentGoldenPlusPoint", totoaCurrentGoldenPlusPoint);
                                mBundle.putInt("isMerchanmis", 2);
                                gotoActivity(ProxyOrderConfirmAcitivyt.this, OrderSuccesActivity.class, mBundle);

                            } else if (resultStr_str[0].equals("False")) {
                                //失败、下单超时

                                MessageDialog.show(ProxyOrderConfirmAcitivyt.this, "兑换提示", "" + resultStr_str[1]);
                            }

                        }

                    }
                } else {


                    // A non-1001 code shows the server's own message rather than a fixed text.
                    TipDialog.show(ProxyOrderConfirmAcitivyt.this, "" + mNetWorkApiBean.getResult().getMsg(), 1, 1);
                }


            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "下单提示", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry rebuilds both product strings and the note from the current list
                        // and text field instead of reusing the arguments of the failed call.
                        StringBuilder sb = new StringBuilder();
                        StringBuilder prodcutIdNoNumber = new StringBuilder();
                        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                            if (i == 0) {
                                sb.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                prodcutIdNoNumber.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                            } else {
                                sb.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                prodcutIdNoNumber.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                            }
                        }
                        LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                        if (mLoginReturnInfoBean != null) {
                            String mLoginReturnInfoBean_SysNoStr = "" + mLoginReturnInfoBean.getSysNo();
                            if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
                                String instruction = etConfirmOrderInstruction.getText().toString().trim();
                                if (StringUtils.isEmpty(instruction)) {
                                    instruction = "无";
                                }
                                confirmOrderInfo(instruction, b_AddressSysNo, sb.toString(), mLoginReturnInfoBean_SysNoStr, prodcutIdNoNumber.toString());
                            } else {
                                Toasty.warning(ProxyOrderConfirmAcitivyt.this, "用户编号为空").show();
                            }
                        }

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling a failed order closes the screen.
                        finish();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }


    /*
    获取订单详情基础信息
     */
    private void getOrderDetailBasic(String orderId) {

        Map<String, String> param = new HashMap<>();
        String times = getSysTimeyymmddhhmmss();
        param.putAll(CommanParameter.getParameterData(times));
        param.put("OrderSysNo", orderId);
        String sign = SingUtils.getSing(param, getApplicationContext());
        param.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GET_ORDER_DETAIL_BASIC).params(param).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onError(Response<String> response) {


            }

            @Override
            public void onSuccess(Response<String> response) {

                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (mNetWorkApiBean.getResult().getCode() == 1001) {
                    String contentStr = mNetWorkApiBean.getContent();
                    JSONObject obj = JSONObject.parseObject(contentStr);
                    String categoryStrStr = obj.getString("Result");
                    if (categoryStrStr.equals("[]")) {
                        Toasty.warning(ProxyOrderConfirmAcitivyt.this, mNetWorkApiBean.getResult().getMsg()).show();
                    } else {
                        mOrderBaseInfoBeanList = JSONArray.parseObject(categoryStrStr, new TypeReference<ArrayList<OrderBaseInfoBean>>() {
                        });
                        if (mOrderBaseInfoBeanList != null && mOrderBaseInfoBeanList.size() > 0) {
                            OrderBaseInfoBean mOrderBaseInfoBean = mOrderBaseInfoBeanList.get(0);



                        }
                    }
                } else {
                    Toasty.warning(ProxyOrderConfirmAcitivyt.this, mNetWorkApiBean.getResult().getMsg()).show();
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
            }


        });
    }

    /**
     * Second check made after a successful conversion. A content "code" of "1" or "0" places the
     * order through confirmOrderInfo; any other non-empty code shows nothing. Empty content or a
     * network error offers a retry that rebuilds the comma-separated product list.
     */
    private void isOutBuy(String productListStr, String mLoginReturnInfoBean_SysNoStrs) {

        Map<String, String> param = new HashMap<>();
        String times = getSysTimeyymmddhhmmss();
        param.putAll(CommanParameter.getParameterData(times));
        param.put("productlist", productListStr);
        param.put("customersysno", mLoginReturnInfoBean_SysNoStrs);
        String sign = SingUtils.getSing(param, getApplicationContext());
        param.put("sign", sign);
        // The request is tagged with its own URL, so it can be matched by that tag in OkGo.
        OkGo.<String>get(UrlUtils.API_IsOutBuyProduct).params(param).tag(UrlUtils.API_IsOutBuyProduct).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);


            }

            @Override
            public void onSuccess(Response<String> response) {
                // No wait dialog is opened in onStart; turnBeans has already dismissed its own
                // before calling here.
                WaitDialog.dismiss();
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (mNetWorkApiBean.getResult().getCode() == 1001) {
                    String strInfoBean = mNetWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(strInfoBean)) {
                        JSONObject assetsStrObject = JSONObject.parseObject(strInfoBean);
                        String codePamr = assetsStrObject.getString("code");
                        // && binds tighter than ||, so this reads as (non-empty and "1") or
                        // (non-empty and "0").
                        if (!StringUtils.isEmpty(codePamr) && codePamr.equals("1") || !StringUtils.isEmpty(codePamr) && codePamr.equals("0")) {
                            //提交直接下單
                            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                                StringBuilder sb = new StringBuilder();
                                StringBuilder prodcutIdNoNumber = new StringBuilder();
                                for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                    if (i == 0) {
                                        sb.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                        prodcutIdNoNumber.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                    } else {
                                        sb.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                        prodcutIdNoNumber.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                    }
                                }
                                LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                if (mLoginReturnInfoBean != null) {
                                    String mLoginReturnInfoBean_SysNoStr = "" + mLoginReturnInfoBean.getSysNo();
                                    if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
                                        String instruction = etConfirmOrderInstruction.getText().toString().trim();
                                        if (StringUtils.isEmpty(instruction)) {
                                            instruction = "无";
                                        }

                                        confirmOrderInfo(instruction, b_AddressSysNo, sb.toString(), mLoginReturnInfoBean_SysNoStr, prodcutIdNoNumber.toString());

                                    } else {
                                        Toasty.warning(ProxyOrderConfirmAcitivyt.this, "用户编号为空").show();
                                    }
                                }
                            }
                        }
                    } else {
                        SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "判断是否有外购提示", "请求失败,是否重新判断？", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                                    StringBuilder sb = new StringBuilder();
                                    for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                        if (i == 0) {
                                            sb.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                        } else {
                                            sb.append("," + produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                        }
                                    }
                                    LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                    if (mLoginReturnInfoBean != null) {
                                        String mLoginReturnInfoBean_SysNoStr = "" + mLoginReturnInfoBean.getSysNo();
                                        if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
                                            isOutBuy(sb.toString(), mLoginReturnInfoBean_SysNoStr);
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
                super.onError(response);
                WaitDialog.dismiss();
                SelectDialog.show(ProxyOrderConfirmAcitivyt.this, "判断是否有外购提示", "请求失败,是否重新判断？", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                if (i == 0) {
                                    sb.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                } else {
                                    sb.append("," + produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                }
                            }
                            LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                            if (mLoginReturnInfoBean != null) {
                                String mLoginReturnInfoBean_SysNoStr = "" + mLoginReturnInfoBean.getSysNo();
                                if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
                                    isOutBuy(sb.toString(), mLoginReturnInfoBean_SysNoStr);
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

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });


    }

    /**
     * Posts customer number, bean amount and order number to the Alipay order address and passes a
     * non-empty response body to payV2 as the order string. The returned string is always "", so
     * the outcome arrives only through payV2 and PayHandler.
     */
    private String getOrderInfo(String customerSysNo, String TotalPellet, String OrderSysNo) {

        Map<String, String> param = new HashMap<>();
        String times = getSysTimeyymmddhhmmss();
        param.putAll(CommanParameter.getParameterData2(times));
        /*用户编号*/
        param.put("CustomerSysNo", customerSysNo);
        /*BeanAmount*/
        param.put("BeanAmount", TotalPellet);
        //订单编号
        param.put("OrderNum", OrderSysNo);

        String URLStr = UrlUtils.ALIPAY_URL_DOT;
        OkGo.<String>post(URLStr).tag("lwd").isMultipart(false).params(param).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyOrderConfirmAcitivyt.this, "获取订单信息中");

            }

            @Override
            public void onSuccess(Response<String> response) {
                String ss = response.body();
                WaitDialog.dismiss();

                if (!StringUtils.isEmpty(ss)) {
                    payV2(ss);
                }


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
     * Handles payment results on the main thread. A resultStatus of "9000" opens the order list
     * screen and shows a success toast; any other status shows a failure toast.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj holds the result map that payV2 got from PayTask.payV2; PayResult
                    // reads resultStatus and result from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        gotoActivity(ProxyOrderConfirmAcitivyt.this, DotManageOrderActivity.class, null);
                        Toasty.success(ProxyOrderConfirmAcitivyt.this, "支付成功").show();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toasty.error(ProxyOrderConfirmAcitivyt.this, "支付失败").show();

                    }
                default:
                    break;
            }
        }

    }

    /**
     * 支付宝支付业务
     *
     * @param s 服务端返回的订单信息
     */
    public void payV2(String s) {
        // PayTask.payV2 blocks until the payment UI finishes, so it runs on a new thread. The
        // result map comes back through mPayHandler so that UI work happens on the main thread.
        final String payStr = s;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ProxyOrderConfirmAcitivyt.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                // Logs the raw result map at error level under the tag "支付结果".
                Log.e("支付结果", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Dispatches on resultCode: 10019 carries a picked address under "mReceivingAddresBean", and
     * 10024 carries an "isRefresh" flag that reloads addresses from the server. Any other result
     * code is ignored, so data is only read for these two codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10019) {
            ReceivingAddresBean mReceivingAddresBean = data.getParcelableExtra("mReceivingAddresBean");
            if (mReceivingAddresBean != null) {
                // A picked address replaces b_AddressSysNo directly, so the next pay tap uses it
                // without another server lookup.
                b_AddressSysNo = "" + mReceivingAddresBean.getSysNo();
                orderName.setText(mReceivingAddresBean.getReceiveName());
                orderAdress.setText(mReceivingAddresBean.getArea_ProvinceName() + mReceivingAddresBean.getArea_CityName() + mReceivingAddresBean.getIsDefault() + "  " + mReceivingAddresBean.getReceiveAddress());
                orderPhone.setText(mReceivingAddresBean.getReceiveCellPhone());
            }
        }else  if (resultCode == 10024){//刷新收货地址
            Bundle mBundleScan = data.getExtras();
            if (mBundleScan != null) {
                if (mBundleScan.containsKey("isRefresh")) {
                    // Reloading goes through getAddressInfo, which again takes the first address
                    // returned, not necessarily the one last picked.
                    if (mBundleScan.getBoolean("isRefresh")) {
                        String mLoginReturnInfoBean_SysNoStr = "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                        if (!StringUtils.isEmpty(mLoginReturnInfoBean_SysNoStr)) {
                            getAddressInfo(mLoginReturnInfoBean_SysNoStr);
                        }
                    }
                }

            }
        }

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void intoMain() {
        // Home action opens MainActivity without finishing this screen.
        gotoActivity(this, MainActivity.class);

    }
}
