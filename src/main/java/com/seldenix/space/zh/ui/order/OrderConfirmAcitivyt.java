/*
 * Shows an order-confirmation screen for the products passed in the launching intent. It totals
 * their prices per bean type, adds freight, and loads the member's first receiving address.
 * Pressing the pay button starts a chain of OkGo requests: the member's balances are queried,
 * GetChangeType decides whether they cover the totals or which bean conversion to offer, an
 * optional conversion request is followed by an outside-purchase check, and the order is then
 * posted. The totals, the chosen address number and the conversion fields are instance state
 * shared by these callbacks, so onCreate, the address load and GetChangeType must set them before
 * later steps read them. A separate path hands a payment string to the Alipay SDK on a worker
 * thread and reports the result on the main thread through PayHandler.
 */
package com.seldenix.space.zh.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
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
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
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
import io.dcloud.H591BDE87.bean.dot.OrderPayBean;
import io.dcloud.H591BDE87.ui.main.dot.DotManageOrderActivity;
import com.seldenix.space.zh.ui.personal.RealNameAuthenticationActivity;
import io.dcloud.H591BDE87.ui.personal.ReceivingAddressActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeActivity;
import io.dcloud.H591BDE87.ui.order.OrderSuccesActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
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
 * @ 文件描述：确认订单
 * @ 包名：com.seldenix.space.zh.ui.order
 * @ 详细描述: 确认订单
 */
public class OrderConfirmAcitivyt extends NormalActivity implements View.OnClickListener {
    /**
     * Runtime class name, used as the tag for every Log call in this class.
     */
    String TAG = getClass().getName();
    /**
     * Message.what value that payV2 stamps on its result message and PayHandler switches on; both
     * sides must use this same constant or the result is silently dropped.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.order_adress)
    TextView orderAdress;
    @BindView(R.id.order_distribution_mode)
    TextView orderDistributionMode;
    @BindView(R.id.swipe_target_order)
    MyListView swipeTargetOrder;
    @BindView(R.id.lin_adress_select)
    LinearLayout linAdressSelect;
    @BindView(R.id.lin_adress_select_vis)
    LinearLayout linAdressSelectVis;
    @BindView(R.id.et_confirm_order_instruction)
    EditText etConfirmOrderInstruction;
    @BindView(R.id.order_sum_money)
    TextView orderSumMoney;
    @BindView(R.id.btn_order_pay)
    Button btnOrderPay;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; the bound view fields
     * must not be touched after unbind.
     */
    Unbinder unbinder;
    private String number=null;
    /**
     * Holds the selected address number as text, or "" when the loaded address has no positive
     * number; set by getAddressInfo and onActivityResult.
     */
    private String syno;
    private String dotcreateuesrsyno;
    private String dotsyno;
    private String orderNum;
    private String beanAmount;
    /**
     * Customer number taken from whichever address was last loaded or picked.
     */
    private String customerSysNopay;
    ArrayList<OrderPayBean> mMyOrderInfoBeanList = new ArrayList<>();
    int authen = 0;
    /**
     * Created while the activity instance is constructed, so it uses the looper of that thread,
     * the main thread; this lets payV2's worker thread hand the SDK result back for UI work.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * Per-pay-type totals (price times quantity) built in onCreate: pay type "1" into
     * totoaCurrentPoint, "2" into totoaCurrentgoldenPoint, "3" into totoaCurrentGoldenPlusPoint.
     * After onCreate, totoaCurrentPoint also includes any freight.
     */
    int totoaCurrentPoint = 0;
    int totoaCurrentgoldenPoint = 0;
    int totoaCurrentGoldenPlusPoint = 0;
    /**
     * Weighted sum in which golden and golden-plus amounts count 1.5 each (truncated); it is only
     * used to test the 300 free-shipping threshold.
     */
    int totalNumberPoint = 0;
    Boolean isWaiter = false;
    /**
     * Products read from the intent in onCreate; every product string sent to the server is
     * rebuilt from this list. It stays null when the extra is missing.
     */
    ArrayList<ProdeceAllInfoBean> produceOtherInfoBeanArrayList = null;
    /**
     * Stays null until an address is loaded or picked; the pay button refuses to continue while it
     * is null, and it is the address number sent with the order.
     */
    String b_AddressSysNo = null;
    /**
     * Either 0 (free shipping) or 50 conversion beans, chosen in onCreate.
     */
    int freightPoint = 0;
    /**
     * Written by GetChangeType and read when a turnBeans call is built. It starts at -1 and keeps
     * the value from the last branch that set it.
     */
    int changetype = -1;
    /**
     * Golden and golden-plus amounts to convert, computed by GetChangeType and sent as strings by
     * turnBeans. They keep their last value until a later branch overwrites them.
     */
    int NeedGolden = 0;
    int NeedGoldenAdd = 0;
    /**
     * Outcome code and dialog text from the last GetChangeType call; queryMenberInfo uses
     * solveType to choose between the recharge dialog and the conversion dialog.
     */
    int solveType = -1;
    String Msg = null;
    List<OrderBaseInfoBean> mOrderBaseInfoBeanList = null;
    //在支付宝开放平台设置应用时的appID
    public static final String APPID = "YOUR_ALIPAY_APP_ID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The static title type is set before super.onCreate so it is already in place when the
        // base class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();
        setContentView(R.layout.activity_confirm_order);
        // Binding must follow setContentView so the annotated views exist, and initView must
        // follow binding because it sets listeners on the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
        // Assumes the intent carries extras; containsKey is called on the bundle directly, so a
        // launch without extras throws here.
        Bundle bundleExtras = getIntent().getExtras();
        if (bundleExtras.containsKey("IsWaiter")) {
            // When the key is absent, isWaiter keeps its default of false.
            isWaiter = bundleExtras.getBoolean("IsWaiter");
        }
        if (bundleExtras.containsKey("produceOtherInfoBeanArrayList")) {
            produceOtherInfoBeanArrayList = bundleExtras.getParcelableArrayList("produceOtherInfoBeanArrayList");
            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                OrderConfirmDetailsAdapter orderConfirmDetailsAdapter = new OrderConfirmDetailsAdapter(this, produceOtherInfoBeanArrayList);
                swipeTargetOrder.setAdapter(orderConfirmDetailsAdapter);
                StringBuilder stringBuilder = new StringBuilder();
                // Weight of 1.5 applied to golden and golden-plus totals when they are folded into
                // totalNumberPoint.
                BigDecimal mbDecimal = new BigDecimal("1.5");
                for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                    ProdeceAllInfoBean prodeceAllInfoBean = produceOtherInfoBeanArrayList.get(i);
                    if (prodeceAllInfoBean != null) {
                        // getPayType must be non-null for every non-null product, because equals
                        // is called on it. Pay types other than "1", "2" and "3" add nothing to
                        // any total.
                        String paytype = prodeceAllInfoBean.getPayType();
                        if (paytype.equals("1")) {
                            String price_CurrentPoint = prodeceAllInfoBean.getPrice_CurrentPoint();
                            if (!StringUtils.isEmpty(price_CurrentPoint)) {
                                // Unit price times quantity. An empty price is skipped, but a
                                // non-numeric one makes Integer.parseInt throw. Example: price
                                // "100", quantity 2 adds 200.
                                totoaCurrentPoint = totoaCurrentPoint + Integer.parseInt(price_CurrentPoint) * prodeceAllInfoBean.getQty();
                            }
                        } else if (paytype.equals("2")) {
                            String price_CurrentGolden = prodeceAllInfoBean.getPrice_CurrentGolden();
                            if (!StringUtils.isEmpty(price_CurrentGolden)) {
                                totoaCurrentgoldenPoint = totoaCurrentgoldenPoint + Integer.parseInt(price_CurrentGolden) * prodeceAllInfoBean.getQty();
                            }
                        } else if (paytype.equals("3")) {
                            String price_CurrentGoldenSpecial = prodeceAllInfoBean.getPrice_CurrentGoldenSpecial();
                            if (!StringUtils.isEmpty(price_CurrentGoldenSpecial)) {
                                totoaCurrentGoldenPlusPoint = totoaCurrentGoldenPlusPoint + Integer.parseInt(price_CurrentGoldenSpecial) * prodeceAllInfoBean.getQty();
                            }
                        }
                    }
                }

                // Golden-plus amounts enter the threshold total at 1.5 each, and intValue
                // truncates the product: 3 golden-plus gives 4.5, which adds 4.
                if (totoaCurrentGoldenPlusPoint > 0) {
                    BigDecimal mbDecimalgolden = new BigDecimal(totoaCurrentGoldenPlusPoint + "");
                    // The summary text lists golden-plus first, then golden, then conversion
                    // beans, each followed by three tabs; orderSumMoney shows it at the end of
                    // onCreate.
                    stringBuilder.append(totoaCurrentGoldenPlusPoint + "金豆+" + "\t\t\t");
                    totalNumberPoint = totalNumberPoint + mbDecimal.multiply(mbDecimalgolden).intValue();
                }

                if (totoaCurrentgoldenPoint > 0) {
                    stringBuilder.append(totoaCurrentgoldenPoint + "金豆" + "\t\t\t");
                    BigDecimal mbDecimalgolden = new BigDecimal(totoaCurrentgoldenPoint + "");
                    totalNumberPoint = totalNumberPoint + mbDecimal.multiply(mbDecimalgolden).intValue();
                }

                // Worked example: 200 conversion beans plus 40 golden gives 200 + 60 = 260.
                totalNumberPoint = totalNumberPoint + totoaCurrentPoint;
                // When the application flag read here equals 2, shipping is free whatever the
                // total. confirmOrderInfo sets this same flag to 1 after a successful order.
                if (((SwapSpaceApplication) getApplicationContext()).getMenberUserInfoIsWaiterUpdate() == 2) {
                    totalNumberPoint = totalNumberPoint + totoaCurrentPoint;
                    orderDistributionMode.setText("包邮");
                    freightPoint = 0;
                    totalNumberPoint = totalNumberPoint;
                    totoaCurrentPoint = totoaCurrentPoint;
                    if (totoaCurrentPoint > 0) {
                        stringBuilder.append(totoaCurrentPoint + "转换豆" + "\t\t\t");
                    } else {
                        stringBuilder.append(freightPoint + "转换豆" + "\t\t\t");
                    }
                } else {
                    // Free shipping when the weighted total reaches 300. With the 260 example, the
                    // else branch applies: freight becomes 50, the total 310 and totoaCurrentPoint
                    // 250, so the text reads 40金豆 then 250转换豆.
                    if (totalNumberPoint >= 300) {
                        //包邮
                        orderDistributionMode.setText("包邮");
                        freightPoint = 0;
                        if (totoaCurrentPoint > 0) {
                            stringBuilder.append(totoaCurrentPoint + "转换豆" + "\t\t\t");
                        }
                    } else {
                        // Freight is charged in conversion beans, so it is added to
                        // totoaCurrentPoint too; that inflated value is what GetChangeType checks
                        // against the balance and what the success screen receives.
                        freightPoint = 50;
                        orderDistributionMode.setText(freightPoint + "转换豆");
                        totalNumberPoint = totalNumberPoint + freightPoint;
                        totoaCurrentPoint = totoaCurrentPoint + freightPoint;
                        if (totoaCurrentPoint > 0) {
                            stringBuilder.append(totoaCurrentPoint + "转换豆" + "\t\t\t");
                        } else {
                            stringBuilder.append(freightPoint + "转换豆" + "\t\t\t");
                        }
                    }
                }
                // Only reached when the product list is non-empty; otherwise the sum view keeps
                // its layout text.
                orderSumMoney.setText(stringBuilder.toString());
            }
        }
        // The address is only requested for a logged-in user; without login info, b_AddressSysNo
        // stays null and the pay button keeps warning for an address.
        LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
        if (loginReturnInfoBean != null) {
            getAddressInfo("" + loginReturnInfoBean.getSysNo());
        }
    }

    /**
     * Sets up the title bar through the base class; onCreate calls it before setContentView.
     */
    public void initToolBar() {
        // 设置标题是否显示
        showIvMenu(true, false, "确认订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks for the two views registered in initView: the phone text opens the
        // address chooser and the pay button starts the order chain.
        switch (view.getId()) {
            //选择收货地址
            case R.id.order_phone:
                // chooseType 3 and request code 10019 are passed to the address screen;
                // onActivityResult accepts the picked address when the result code is 10019.
                Bundle bundle = new Bundle();
                bundle.putInt("chooseType", 3);
                gotoActivity(this, ReceivingAddressActivity.class, bundle, true, 10019);
                break;
            case R.id.btn_order_pay:
                // Guards the whole chain: queryMenberInfo, conversion and ordering all use
                // b_AddressSysNo, so nothing starts until an address is known.
                if (b_AddressSysNo == null) {
                    Toasty.warning(this, "请选择收货地址").show();
                    return;
                }
                // Only the confirm button continues, by re-reading login info and querying the
                // member's balances; if login info is null, nothing happens after confirming.
                SelectDialog.show(this, "兑换提示", "是否确认兑换?", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                        if(loginReturnInfoBean != null) {
                            String customerSysNo = "" + loginReturnInfoBean.getSysNo();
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

                break;
            default:
                break;
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound after the base class's onDestroy; any callback arriving later and
        // touching a bound view would find it released.
        unbinder.unbind();
    }

    private void initView() {
        // Only these two views get this activity as click listener, which is why onClick handles
        // just their ids.
        btnOrderPay.setOnClickListener(this);
        orderPhone.setOnClickListener(this);
    }

    //获取收货地址
    private void getAddressInfo(final String customerSysNo) {
        Map<String, String> params = new HashMap<>();
        // Common parameters come from getParameterData2 with the current timestamp; the address
        // request then adds the customer number and an address number of "0".
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", customerSysNo);
        params.put("addressSysNo", "0");
        // The sign is computed from the map as filled so far, so any new parameter must be put
        // before this line to be part of what getSing receives.
        params.put("sign", SingUtils.getSing(params, this));
        OkGo.<String>get(UrlUtils.API_GetMyReceiveAdress)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown on start and dismissed in both onSuccess and onError, so the load
                        // always ends with the wait dialog closed.
                        WaitDialog.show(OrderConfirmAcitivyt.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // A result code of 1001 is the only one treated as success; any other code
                        // shows a failure toast. The body must parse to an object with a non-null
                        // result.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                String myReceiveAdress = jsonObject.getString("MyReceiveAdress");
                                if (!StringUtils.isEmpty(myReceiveAdress)) {
                                    List<MyReceiveAdressBean> list = JSONObject.parseObject(myReceiveAdress, new TypeReference<List<MyReceiveAdressBean>>() {
                                    });
                                    if (list != null && list.size() > 0) {
                                        // Only the first address in the returned list is used; an
                                        // empty or missing list leaves the screen and
                                        // b_AddressSysNo unchanged.
                                        MyReceiveAdressBean myReceiveAdressBean = list.get(0);
                                        if (myReceiveAdressBean != null) {
                                            // A positive address number fills the fields and
                                            // enables ordering. Otherwise the texts and syno are
                                            // cleared and a warning shown, while b_AddressSysNo
                                            // keeps whatever value it had.
                                            if (myReceiveAdressBean.getSysNo() > 0) {
                                                b_AddressSysNo = "" + myReceiveAdressBean.getSysNo();
                                                orderName.setText(myReceiveAdressBean.getReceiveName());
                                                orderAdress.setText(myReceiveAdressBean.getArea_ProvinceName() + myReceiveAdressBean.getArea_CityName() + myReceiveAdressBean.getArea_DistrictName() + "  " + myReceiveAdressBean.getReceiveAddress());
                                                orderPhone.setText(myReceiveAdressBean.getReceiveCellPhone());
                                                syno = String.valueOf(myReceiveAdressBean.getSysNo());
                                                customerSysNopay=String.valueOf(myReceiveAdressBean.getCustomerSysNo());
                                            } else {
                                                syno = "";
                                                orderName.setText("");
                                                orderAdress.setText("");
                                                orderPhone.setText("");
                                                Toasty.warning(OrderConfirmAcitivyt.this, "请添加收货地址").show();
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Toasty.warning(OrderConfirmAcitivyt.this, "获取信息失败").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On a network error the user can retry, which calls getAddressInfo again
                        // with the current login, or cancel, which closes the screen.
                        SelectDialog.show(OrderConfirmAcitivyt.this, "获取收货地址提示", "网络连接超时", "重新获取", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                if(loginReturnInfoBean != null) {
                                    getAddressInfo("" + loginReturnInfoBean.getSysNo());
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

    //下单
    private void confirmOrderInfo(String Instruction, final String addressId, String pruduceIdAndNumbers, String customerSysNo, final String pruduceId) {
        // Posts the order with the instruction text, address number, product string
        // ("id,qty|id,qty", for example "11,2|12,1") and customer number. pruduceId is the
        // ids-only form ("11,|12,") that is forwarded to the success screen.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("Instruction", Instruction);
        params.put("b_AddressSysNo", addressId);
        params.put("ProductInfo", pruduceIdAndNumbers);
        params.put("c_UserID", customerSysNo);
        params.put("opassword", "pwd");
        params.put("sign", SingUtils.getSing(params, this));
        OkGo.<String>post(UrlUtils.API_Deal_Order)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(OrderConfirmAcitivyt.this, "下单中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw body before parsing; a null body would throw at toString
                        // here.
                        Log.e(TAG, "onSuccess:  兑换箱 " + response.body().toString() );
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only code 1001 goes on to read DealResualt; other codes show the
                        // server's message in a TipDialog.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject jsonObject = JSON.parseObject(content);
                                String dealResualt = jsonObject.getString("DealResualt");
                                if (!StringUtils.isEmpty(dealResualt)) {
                                    // DealResualt is expected as "True|<order id>" or
                                    // "False|<message>"; the pipe is escaped because split takes a
                                    // regular expression. A value without a pipe has no second
                                    // element, so indexing [1] would throw.
                                    String[] pizzaArr = dealResualt.split("\\|");
                                    if (pizzaArr[0].equals("True")) {
                                        // After a successful order, three application-wide flags
                                        // are set so other screens can refresh their cart, member
                                        // and order data.
                                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                        //购物车数据刷新
                                        swapSpaceApplication.setMenberShoppingCarIsUpdate(2);
                                        //个人信息是否刷新
                                        swapSpaceApplication.setMenberUserInfoIsWaiterUpdate(1);
                                        //订单表更新
                                        swapSpaceApplication.setMenberOrderIsRefreshUserInfoOne(2);
                                        // The success screen receives the order id, the product
                                        // ids and the three totals, with freight already folded
                                        // into totoaCurrentPoint.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", "" + pizzaArr[1]);
                                        bundle.putString("product_SysNo", "" + pruduceId);//产品的sysNo
                                        bundle.putString("totalPellet", "" + "" + "0");
                                        bundle.putInt("totoaCurrentPoint", totoaCurrentPoint);
                                        bundle.putInt("totoaCurrentgoldenPoint", totoaCurrentgoldenPoint);
                                        bundle.putInt("totoaCurrentGoldenPlusPoint", totoaCurrentGoldenPlusPoint);
                                        bundle.putInt("isMerchanmis", 2);
                                        gotoActivity(OrderConfirmAcitivyt.this, OrderSuccesActivity.class, bundle);
                                    } else if (pizzaArr[0].equals("False")) {
                                        // A "False" result shows the server's text as a message;
                                        // any other first part shows nothing.
                                        MessageDialog.show(OrderConfirmAcitivyt.this, "兑换提示", "" + pizzaArr[1]);
                                    }
                                }
                            }
                        } else {
                            TipDialog.show(OrderConfirmAcitivyt.this, "" + netWorkApiBean.getResult().getMsg(), 1, 1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        SelectDialog.show(OrderConfirmAcitivyt.this, "下单提示", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry rebuilds the product strings from the list in the same two
                                // formats as queryMenberInfo and reuses the address number this
                                // call was given, not the current field.
                                StringBuilder sbProduceNos = new StringBuilder();
                                StringBuilder sbProduceNos1 = new StringBuilder();
                                for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                    if (i == 0) {
                                        sbProduceNos.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                        sbProduceNos1.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                    } else {
                                        sbProduceNos.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                        sbProduceNos1.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                    }
                                }
                                LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                if(loginReturnInfoBean != null) {
                                    String customerSysNo = "" + loginReturnInfoBean.getSysNo();
                                    if (!StringUtils.isEmpty(customerSysNo)) {
                                        String InstructionText = etConfirmOrderInstruction.getText().toString().trim();
                                        // An empty instruction is sent as "无" rather than as an
                                        // empty string.
                                        if (StringUtils.isEmpty(InstructionText)) {
                                            InstructionText = "无";
                                        }
                                        confirmOrderInfo(InstructionText, addressId, sbProduceNos.toString(), customerSysNo, sbProduceNos1.toString());
                                    } else {
                                        Toasty.warning(OrderConfirmAcitivyt.this, "用户编号为空").show();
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

    /**
     * Runs on the main thread and turns the map returned by PayTask into a PayResult so the UI can
     * react to it.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The return value is not used; only the status read on the next line decides
                    // the outcome.
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is treated as success and opens the order management screen;
                    // every other status shows the second toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        gotoActivity(OrderConfirmAcitivyt.this, DotManageOrderActivity.class, null);
                        Toasty.success(OrderConfirmAcitivyt.this, "支付成功").show();
                    } else {
                        Toasty.success(OrderConfirmAcitivyt.this, "支付失败").show();
                    }
                    break;
            }
        }
    }

    /**
     * Sends a comma-separated list of product ids (for example "11,12") with the customer number.
     * The response decides whether the order is posted or a real-name prompt appears. Common
     * parameters here come from getParameterData, not getParameterData2.
     */
    private void isOutBuy(final String productList, String customerSysNo) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("productlist", productList);
        params.put("customersysno", customerSysNo);
        params.put("sign", SingUtils.getSing(params, this.getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_IsOutBuyProduct)
                .tag(UrlUtils.API_IsOutBuyProduct)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismiss runs even though this request's onStart shows no wait dialog of
                        // its own.
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 判断是否外购= " + response.body().toString() );
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if(netWorkApiBean.getResult().getCode()==1001) {
                            String content = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                String code = jsonObject.getString("code");
                                // Since && binds tighter than ||, this reads as (code non-empty
                                // and "1") or (code non-empty and "0"); both values lead to
                                // posting the order, and any other code, including a missing one,
                                // leads to the real-name dialog.
                                if (!StringUtils.isEmpty(code) && code.equals("1") || !StringUtils.isEmpty(code) && code.equals("0")) {
                                    if(produceOtherInfoBeanArrayList !=null && produceOtherInfoBeanArrayList.size()>0){
                                        StringBuilder sbProduceNos = new StringBuilder();
                                        StringBuilder sbProduceNos1 = new StringBuilder();
                                        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                            if (i == 0) {
                                                sbProduceNos.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                                sbProduceNos1.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                            } else {
                                                sbProduceNos.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                                sbProduceNos1.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                            }
                                        }
                                        Log.e(TAG, "onSuccess: sbProduceNos = " + sbProduceNos.toString() );
                                        LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                        if(loginReturnInfoBean != null) {
                                            String customerSysNo = "" + loginReturnInfoBean.getSysNo();
                                            if (!StringUtils.isEmpty(customerSysNo)) {
                                                String InstructionText = etConfirmOrderInstruction.getText().toString().trim();
                                                if (StringUtils.isEmpty(InstructionText)) {
                                                    InstructionText = "无";
                                                }
                                                // Uses the current b_AddressSysNo field, which the
                                                // pay button already checked was non-null.
                                                confirmOrderInfo(InstructionText, b_AddressSysNo, sbProduceNos.toString(), customerSysNo, sbProduceNos1.toString());
                                            } else {
                                                Toasty.warning(OrderConfirmAcitivyt.this, "用户编号为空").show();
                                            }
                                        }
                                    }
                                } else {
                                    // Opens the real-name screen with request code 10016;
                                    // onActivityResult here handles only result codes 10019 and
                                    // 10024, so returning from it triggers nothing.
                                    SelectDialog.show(OrderConfirmAcitivyt.this, "兑换提示", "您未进行实名认证，点击前往", "去认证", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("RealNameAuthenticationActivity", 10016);
                                            gotoActivity(OrderConfirmAcitivyt.this, RealNameAuthenticationActivity.class, bundle, true, 10016);
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                }
                            } else {
                                // Reached when code 1001 comes with empty content; retrying
                                // rebuilds the ids-only list and calls isOutBuy again.
                                SelectDialog.show(OrderConfirmAcitivyt.this, "判断是否有外购提示", "请求失败,是否重新判断？", "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if(produceOtherInfoBeanArrayList !=null && produceOtherInfoBeanArrayList.size()>0){
                                            StringBuilder sbProduceNos = new StringBuilder();
                                            for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                                if (i == 0) {
                                                    sbProduceNos.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                                } else {
                                                    sbProduceNos.append("," + produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                                }
                                            }
                                            LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                            if(loginReturnInfoBean != null) {
                                                String customerSysNo = "" + loginReturnInfoBean.getSysNo();
                                                if (!StringUtils.isEmpty(customerSysNo)) {
                                                    isOutBuy(sbProduceNos.toString(), customerSysNo);
                                                } else {
                                                    Toasty.warning(OrderConfirmAcitivyt.this, "用户编号为空").show();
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
                        }else{
                            // Non-1001 results show the server's message as a warning and stop the
                            // chain.
                            Toasty.warning(OrderConfirmAcitivyt.this, netWorkApiBean.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        // Network failure offers the same ids-only retry as the empty-content
                        // case.
                        SelectDialog.show(OrderConfirmAcitivyt.this, "判断是否有外购提示", "请求失败,是否重新判断？", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(produceOtherInfoBeanArrayList !=null && produceOtherInfoBeanArrayList.size()>0){
                                    StringBuilder sbProduceNos = new StringBuilder();
                                    for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                        if (i == 0) {
                                            sbProduceNos.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                        } else {
                                            sbProduceNos.append("," + produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                        }
                                    }
                                    LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                    if(loginReturnInfoBean != null) {
                                        String customerSysNo = "" + loginReturnInfoBean.getSysNo();
                                        if (!StringUtils.isEmpty(customerSysNo)) {
                                            isOutBuy(sbProduceNos.toString(), customerSysNo);
                                        } else {
                                            Toasty.warning(OrderConfirmAcitivyt.this, "用户编号为空").show();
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
     * Posts the customer number, bean amount and order number, without a sign, as a non-multipart
     * form. A non-empty response body is passed as-is to payV2 as the payment order string. The
     * method returns "" at once because the request completes asynchronously.
     */
    private String getOrderInfo(String CustomerSysNo, String BeanAmount, String OrderNum) {

        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", CustomerSysNo);
        params.put("BeanAmount", BeanAmount);
        params.put("OrderNum", OrderNum);

        OkGo.<String>post(UrlUtils.ALIPAY_URL_DOT)
                .tag("lwd")
                .isMultipart(false)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(OrderConfirmAcitivyt.this, "获取订单信息中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        WaitDialog.dismiss();
                        // An empty body, like any error (onError is empty), means no payment is
                        // started and no message is shown.
                        if (!StringUtils.isEmpty(body)) {
                            payV2(body);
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
     * Runs the SDK payment off the main thread, since PayTask.payV2 blocks until the user finishes
     * or leaves the payment flow, then posts the result map to PayHandler.
     */
    public void payV2(final String payStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderConfirmAcitivyt.this);
                // The second argument asks the SDK to show its own loading indicator; the call
                // returns the SDK's result fields as a map.
                Map<String, String> result = alipay.payV2(payStr, true);
                Log.e("支付结果", result.toString());
                // The message carries the raw map in obj; PayHandler casts it back to Map<String,
                // String>, so the two must stay in step.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by result code, not request code: 10019 carries a picked address as
        // the "mReceivingAddresBean" extra and updates the same fields that getAddressInfo fills.
        if (resultCode == 10019) {
            ReceivingAddresBean receivingAddresBean = data.getParcelableExtra("mReceivingAddresBean");
            if (receivingAddresBean != null) {
                b_AddressSysNo = "" + receivingAddresBean.getSysNo();
                orderName.setText(receivingAddresBean.getReceiveName());
                orderAdress.setText(receivingAddresBean.getArea_ProvinceName() + receivingAddresBean.getArea_CityName() + receivingAddresBean.getArea_DistrictName() + "  " + receivingAddresBean.getReceiveAddress());
                orderPhone.setText(receivingAddresBean.getReceiveCellPhone());
                syno = String.valueOf(receivingAddresBean.getSysNo());
                customerSysNopay=String.valueOf(receivingAddresBean.getCustomerSysNo());
            }
        }else if(resultCode == 10024){
            // Result code 10024 with isRefresh true reloads the default address from the server.
            // data must be non-null for either branch, since both read from it directly.
            Bundle extras = data.getExtras();
            if(extras != null){
                if(extras.containsKey("isRefresh")){
                    boolean isRefresh = extras.getBoolean("isRefresh");
                    if(isRefresh){
                        LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                        if(loginReturnInfoBean != null){
                            getAddressInfo("" + loginReturnInfoBean.getSysNo());
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the member's three balances and passes them to GetChangeType. If they cover the
     * order, the order is posted directly; otherwise the solveType set by GetChangeType selects a
     * recharge or conversion dialog.
     */
    private void queryMenberInfo(final String customerSysNo) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", customerSysNo);
        params.put("sign", SingUtils.getSing(params, this));

        OkGo.<String>get(UrlUtils.API_QUERY_MENBER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(OrderConfirmAcitivyt.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 返回的会员信息 = " + response.body().toString() );
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if(netWorkApiBean.getResult().getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            // A null member bean, like a non-1001 code or a network error, leads
                            // to the same retry prompt from showMenberInfoTip.
                            MenberInfoBean menberInfoBean = JSONObject.parseObject(content, new TypeReference<MenberInfoBean>() {
                            });
                            if (menberInfoBean != null) {
                                // GetChangeType returns true only when the balances cover every
                                // total as they stand; on false it has already set Msg, solveType
                                // and the conversion fields read below.
                                boolean changetypeValue = GetChangeType(menberInfoBean.getValidCurrencyScore(), menberInfoBean.getValidGoldenScore(), menberInfoBean.getValidGoldenAddScore());
                                if (changetypeValue) {
                                    StringBuilder sbProduceNos = new StringBuilder();
                                    StringBuilder sbProduceNos1 = new StringBuilder();
                                    // Builds "id,qty|id,qty" for the order and "id,|id," for the
                                    // success screen. This loop reads
                                    // produceOtherInfoBeanArrayList without a null check, so the
                                    // list is expected to be loaded.
                                    for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                        if (i == 0) {
                                            sbProduceNos.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                            sbProduceNos1.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                        } else {
                                            sbProduceNos.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getQty());
                                            sbProduceNos1.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ",");
                                        }
                                    }
                                    LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                    if(loginReturnInfoBean != null){
                                        String customerSysNo = "" + loginReturnInfoBean.getSysNo();
                                        if(!StringUtils.isEmpty(customerSysNo)){
                                            String InstructionText = etConfirmOrderInstruction.getText().toString().trim();
                                            if (StringUtils.isEmpty(InstructionText)) {
                                                InstructionText = "无";
                                            }
                                            confirmOrderInfo(InstructionText, b_AddressSysNo, sbProduceNos.toString(), customerSysNo, sbProduceNos1.toString());
                                        }else{
                                            Toasty.warning(OrderConfirmAcitivyt.this,"用户编号为空").show();
                                        }
                                    }
                                } else {
                                    // solveType values 1, 2, 3 and 9 offer a recharge screen
                                    // (request code 10018). Values 4, 5, 6, 7, 8, 10 and 12 offer
                                    // a bean conversion. Value 11 matches neither list, so no
                                    // dialog appears.
                                    if(solveType == 1 || solveType == 2 || solveType == 3 || solveType == 9){
                                        SelectDialog.show(OrderConfirmAcitivyt.this, "提示信息", "" + Msg, "去充值", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("MONEY_RECHARGE_RETURN", 1);
                                                gotoActivity(OrderConfirmAcitivyt.this, MoneyRechargeActivity.class, bundle, true, 10018);
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                    }else if(solveType == 4 || solveType == 5 || solveType == 6 || solveType == 10 || solveType == 12|| solveType == 8|| solveType == 7){
                                        // Confirming sends changetype, NeedGolden and
                                        // NeedGoldenAdd as left by GetChangeType, using the member
                                        // number cached in the application rather than the login
                                        // number.
                                        SelectDialog.show(OrderConfirmAcitivyt.this, "提示信息", "" + Msg, "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                MenberInfoBean menberInfoBean = ((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean();
                                                if(menberInfoBean != null){
                                                    String customerSysNo = "" + menberInfoBean.getSysNo();
                                                    if(!StringUtils.isEmpty(customerSysNo)){
                                                        turnBeans(customerSysNo, "" + changetype, "" + NeedGolden, "" + NeedGoldenAdd);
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
                                // Shown when content does not parse to a member bean.
                                showMenberInfoTip();
                            }
                        }else{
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
     * Asks the server to convert beans as GetChangeType planned. On success it restarts the chain
     * through isOutBuy with the ids-only product list, not by querying balances again.
     */
    private void turnBeans(String CustomerSysNo, String ChangeType, String GoldenBeans, String GoldenBeansAdd) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", CustomerSysNo);
        params.put("ChangeType", ChangeType);
        params.put("GoldenBeans", GoldenBeans);
        params.put("GoldenBeansAdd", GoldenBeansAdd);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_BEANS_TURN_USER_OrderChangeBeans)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(OrderConfirmAcitivyt.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 订单豆种互转结果 = " + body );
                        // The body must parse with non-null result; a null content with code 1001
                        // ends silently.
                        TurnBeansInfo  turnBeansInfo = JSON.parseObject(response.body(),TurnBeansInfo.class);
                        TurnBeansInfo.ResultBean result = turnBeansInfo.getResult();
                        TurnBeansInfo.ContentBean content = turnBeansInfo.getContent();
                        if(result.getCode() == 1001){
                            if(content != null){
                                boolean conetntFlag = content.isSuccess();
                                // Only a true success flag continues to isOutBuy; false shows the
                                // content's message, and a non-1001 code shows a fixed failure
                                // tip.
                                if(conetntFlag){
                                    //转移成功重新兑换
                                    if(produceOtherInfoBeanArrayList !=null && produceOtherInfoBeanArrayList.size()>0){
                                        StringBuilder sbProduceNos = new StringBuilder();
                                        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                            if (i == 0) {
                                                sbProduceNos.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                            } else {
                                                sbProduceNos.append("," + produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                            }
                                        }
                                        LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                                        if(loginReturnInfoBean != null) {
                                            String customerSysNo = "" + loginReturnInfoBean.getSysNo();
                                            if (!StringUtils.isEmpty(customerSysNo)) {
                                                isOutBuy(sbProduceNos.toString(), customerSysNo);
                                            }else {
                                                Toasty.warning(OrderConfirmAcitivyt.this, "用户编号为空").show();
                                            }
                                        }
                                    }
                                }else {
                                    TipDialog.show(OrderConfirmAcitivyt.this, ""+content.getMsg());
                                }
                            }
                        }else {
                            TipDialog.show(OrderConfirmAcitivyt.this, "转豆失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Retry re-sends the same conversion fields, so the plan from the last
                        // GetChangeType call is reused unchanged.
                        SelectDialog.show(OrderConfirmAcitivyt.this, "豆种互转提示", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MenberInfoBean menberInfoBean = ((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean();
                                if(menberInfoBean != null){
                                    String customerSysNo = "" + menberInfoBean.getSysNo();
                                    if(!StringUtils.isEmpty(customerSysNo)){
                                        turnBeans(customerSysNo, "" + changetype, "" + NeedGolden, "" + NeedGoldenAdd);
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
     * Compares the order totals from onCreate with the member's balances. It returns true only if
     * no branch below matches; each false return leaves Msg, solveType and, where a conversion is
     * possible, changetype and NeedGolden or NeedGoldenAdd for queryMenberInfo. Golden beans are
     * valued at 1.5 conversion beans and golden-plus at 3.
     */
    private boolean GetChangeType(int Score, int goldenScore, int goldenAddScore) {
        BigDecimal mbDecimalMerchanmis = new BigDecimal(new String("1.5"));
        BigDecimal mbDecimalMerchanmis1 = new BigDecimal(new String("3.0"));
        BigDecimal mbDecimal1 = new BigDecimal(totoaCurrentPoint);
        BigDecimal mbDecimal2 = new BigDecimal(totoaCurrentgoldenPoint);
        BigDecimal mbDecimal4 = new BigDecimal(totoaCurrentGoldenPlusPoint);
        BigDecimal mbDecimal5 = new BigDecimal(Score);
        BigDecimal mbDecimal6 = new BigDecimal(goldenScore);
        BigDecimal mbDecimal7 = new BigDecimal(goldenAddScore);
        // Order value in conversion beans, with golden rounded up. Example: 250 conversion and 40
        // golden gives 250 + 60 + 0 = 310.
        double mbDecimalBasePrice = totoaCurrentPoint + Math.ceil(mbDecimal2.multiply(mbDecimalMerchanmis).doubleValue()) + (totoaCurrentGoldenPlusPoint * 3);
        // Balance value in conversion beans, with golden truncated by intValue. Example: 200
        // conversion and 60 golden gives 200 + 90 = 290, which is below 310, so solveType 1 is
        // set.
        double mbDecimalTotalPrice = Score + mbDecimal6.multiply(mbDecimalMerchanmis).intValue() + (goldenAddScore * 3);
        if (mbDecimalBasePrice > mbDecimalTotalPrice) {
            // 余额不足
            Msg = "余额不足";
            solveType = 1;
            return false;
        } else { // 判断转移方案
            // Conversion beans fall short. When golden or golden-plus also fall short, no
            // conversion is offered (solveType 2 or 3); otherwise surplus golden, then surplus
            // golden-plus, then both are tried in that order.
            if (totoaCurrentPoint > Score) {
                if (totoaCurrentgoldenPoint > goldenScore) {
                    // 转换豆和金豆不足
                    Msg = "转换豆和金豆不足";
                    solveType = 2;

                    return false;
                }else if (totoaCurrentGoldenPlusPoint > goldenAddScore) {
                    //转换豆和金豆+不足
                    Msg = "转换豆和金豆+不足";
                    solveType = 3;

                    return false;
                } else { // 判断用金豆转移方案
                    //获取剩余需要转换的金豆数量
                    //(剩余金豆)  * 1.5
                    double ceil = Math.floor(mbDecimal6.subtract(mbDecimal2).multiply(mbDecimalMerchanmis).doubleValue());
                    if ((ceil) >= (totoaCurrentPoint - Score)) {
                        // 用金豆转移
                        Msg = "您的转换豆不足，是否用金豆转换";
                        changetype = 1;
                        solveType = 4;
                        // 需要转换的基数
                        BigDecimal mbDecimal = mbDecimal1.subtract(mbDecimal5);
                        // Shortfall divided by 1.5, rounded up at two decimals and then to a whole
                        // bean: 50 / 1.5 = 33.34, so NeedGolden = 34.
                        float need = mbDecimal.divide(mbDecimalMerchanmis, 2, BigDecimal.ROUND_UP).floatValue();
                        NeedGolden = (int) Math.ceil(need);
                        return false;
                    } else { // 判断用金豆+转移方案
                        // Surplus golden-plus, worth 3 conversion beans each. Example: 20 surplus
                        // covers up to 60, so a 50 shortfall gives NeedGoldenAdd = ceil(16.67) =
                        // 17.
                        int goldenCanTurn = (goldenAddScore - (totoaCurrentGoldenPlusPoint));
                        if (goldenCanTurn * 3 >= (totoaCurrentPoint - Score)) {
                            // 用金豆+转移
                            Msg = "您的转换豆不足，是否用金豆+转换";
                            changetype = 4;
                            solveType = 5;
                            // 需要转移的基数
                            BigDecimal mbDecimal = mbDecimal1.subtract(mbDecimal5);
                            //需要的金豆+
                            double need = mbDecimal.divide(mbDecimalMerchanmis1, 2, BigDecimal.ROUND_UP).doubleValue();

                            NeedGoldenAdd = (int) Math.ceil(need);
                            return false;
                        } else {
                            Msg = "您的转换豆不足，是否用金豆和金豆+转换";
                            solveType = 6;
                            changetype = 5;
                            //剩余的金豆
                            NeedGolden =  goldenScore - totoaCurrentgoldenPoint;
                            //需要转换金豆+基数
                            double need =  mbDecimal1.subtract(mbDecimal5).subtract(new BigDecimal(NeedGolden).multiply(mbDecimalMerchanmis))
                                    .divide(mbDecimalMerchanmis1, 2, BigDecimal.ROUND_UP).doubleValue();

                            NeedGoldenAdd = (int) Math.ceil(need);
                            return false;
                        }
                    }
                }
            } else if (totoaCurrentGoldenPlusPoint > goldenAddScore && totoaCurrentgoldenPoint > goldenScore) {
                //金豆和金豆+不足
                Msg = "您的金豆和金豆+不足";
                solveType = 7;
                //兑换产生的所需要的值 - 货币转换豆
                if(Score - (totoaCurrentPoint)>=mbDecimalMerchanmis1.multiply(mbDecimal4.subtract(mbDecimal7)).intValue()+mbDecimalMerchanmis.multiply(mbDecimal2.subtract(mbDecimal6)).intValue()){
                    changetype = 6;
                    NeedGolden =  totoaCurrentgoldenPoint - goldenScore;
                    NeedGoldenAdd = totoaCurrentGoldenPlusPoint - goldenAddScore;
                    // With the example above, the message offers 15 conversion beans for 10 golden
                    // and 6 for 2 golden-plus.
                    Msg = "您所兑换的产品在金豆、金豆+专区，是否同意将"+ Math.round(new BigDecimal(NeedGolden).multiply(mbDecimalMerchanmis).doubleValue())+"粒转换豆转成" + NeedGolden + "粒金豆，将"+(NeedGoldenAdd*3)+"粒转换豆转换成"+(NeedGoldenAdd )+"粒金豆+";
                    solveType = 8;
                }
                return false;

            } else if (totoaCurrentgoldenPoint > goldenScore) {

                // Only golden falls short. The missing golden times 1.5, truncated, must fit in
                // the spare conversion beans: 10 missing gives 15, so 15 or more spare sets
                // changetype 2 and solveType 10; otherwise solveType stays 9.
                Msg = "您的金豆不足";
                solveType = 9;
                //缺少的金豆 * 1.5 折合的转换豆
                double ceil = Math.ceil(mbDecimalMerchanmis.multiply((new BigDecimal(mbDecimal2.subtract(mbDecimal6).toString()))).intValue());
                if((Score - (totoaCurrentPoint ) >= (ceil ))  ){
                    changetype = 2;
                    NeedGolden = (totoaCurrentgoldenPoint - goldenScore);
                    solveType = 10;
                    //兑换产生的所需要的值
                    float need = mbDecimalMerchanmis.multiply(new BigDecimal(NeedGolden)).floatValue();
                    Msg = "您所兑换的产品在金豆专区，是否同意将"+ Math.round(need) +"粒转换豆转成" + NeedGolden + "粒金豆";
                }
                return false;
            } else if (totoaCurrentGoldenPlusPoint > goldenAddScore) {
                // Only golden-plus falls short. Each missing one needs 3 spare conversion beans: 2
                // missing needs 6, which sets changetype 3 and solveType 12; otherwise solveType
                // stays 11.
                Msg = "您的金豆+不足";
                solveType = 11;
                if((Score - (totoaCurrentPoint ) >= (totoaCurrentGoldenPlusPoint - goldenAddScore)*3)){
                    changetype = 3;
                    NeedGoldenAdd = (totoaCurrentGoldenPlusPoint - goldenAddScore);
                    solveType = 12;
                    Msg = "您所兑换的产品在金豆+专区，是否同意将"+ (NeedGoldenAdd*3) +"粒转换豆转成" + NeedGoldenAdd + "粒金豆+";
                }
                return false;
            }
        }
        // 余额足够
        return true;
    }
    //会员信息查询失败提示
    private void showMenberInfoTip(){
        // Shared retry prompt for a failed member query; retry reruns queryMenberInfo with the
        // current login number, and cancel just closes the dialog.
        SelectDialog.show(OrderConfirmAcitivyt.this, "网络提示", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                if(loginReturnInfoBean != null){
                    String customerSysNo = "" + loginReturnInfoBean.getSysNo();
                    if(!StringUtils.isEmpty(customerSysNo)) {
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
}
