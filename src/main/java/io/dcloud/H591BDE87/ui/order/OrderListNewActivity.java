/*
 * Shows one order group and lets the user act on it. onCreate reads orderGroupId and isShow from
 * the intent extras. getOrderInfo fetches the group with a GET request, parses it into
 * orderListNewBean and fills the address block, the amount rows, the bottom bars and a one-element
 * list behind the RecyclerView adapter. Taps on the bottom bar, the address prompt and the
 * adapter's row buttons lead to cancel, pay, receipt, return, delete or logistics actions, or to
 * other screens. Results coming back through onActivityResult, and messages reaching OrderHandler,
 * either reload the group or close this screen.
 */
package io.dcloud.H591BDE87.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.OrderListDeailInfoAdapter;
import io.dcloud.H591BDE87.adapter.mall.OrderMenberListNewAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.ReceivingAddresNewBean;
import io.dcloud.H591BDE87.bean.mall.OrderListNewBean;
import io.dcloud.H591BDE87.bean.mall.OrderListOrderDetailInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.mall.CashBuyRechargeOrderDetailActivity;
import io.dcloud.H591BDE87.ui.mall.LogisticsActivity;
import io.dcloud.H591BDE87.ui.mall.ReturnedGoodsActivity;
import io.dcloud.H591BDE87.ui.mall.WriteLogisticsActivity;
import io.dcloud.H591BDE87.ui.personal.ReceivingAddressNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the adapter's ButtonInterface, so each row button in the list calls back into
 * onButtonOnClick with the order id and the button label.
 */
public class OrderListNewActivity extends NormalActivity implements View.OnClickListener, OrderMenberListNewAdapter.ButtonInterface {

    /**
     * Created in onCreate around orderListBeanAllArrayList, and set again on the RecyclerView
     * after each successful load.
     */
    OrderMenberListNewAdapter orderMenberListNewAdapter = null;          //订单列表
    /**
     * Holds at most one element: getOrderInfo clears it and then adds only the parsed group, and
     * cancleOrder(2) reads that element at index 0.
     */
    List<OrderListNewBean> orderListBeanAllArrayList = new ArrayList<>();   //订单列表


    /**
     * These views are injected by ButterKnife.bind in onCreate and are null until that call has
     * run.
     */
    @BindView(R.id.ll_order_detail_info)
    LinearLayout llOrderDetailInfo;
    @BindView(R.id.order_adress)
    TextView orderAdress;
    @BindView(R.id.order_adress_tip)
    TextView orderAdressTip;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_phone)
    TextView orderPhone;

    @BindView(R.id.tv_menu_left)
    TextView tvMenuLeft;
    /**
     * Bar holding the cancel and pay buttons; getOrderInfo shows it only when the order it checks
     * last is in state 0.
     */
    @BindView(R.id.ll_report_bottom)
    LinearLayout llReportBottom;

    @BindView(R.id.rcy_list)
    RecyclerView rcyList;


    @BindView(R.id.tv_menu_right)
    TextView tvMenuRight;

    @BindView(R.id.view_corver)
    TextView viewCorver;
    @BindView(R.id.sr_order)
    NestedScrollView srOrder;

    private ListView lv_order_details_info_list;
    private ImageButton iv_close_dialog;
    /**
     * The most recently parsed group from getOrderInfo. It is null before the first successful
     * load, and the cash-coupon bar click checks for that.
     */
    private OrderListNewBean orderListNewBean;


    @BindView(R.id.tv_order_detail_order_no)
    TextView tvOrderDetailOrderNo;
    @BindView(R.id.tv_order_detail_payment_time)
    TextView tvOrderDetailPaymentTime;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_bean_amount)
    TextView tvBeanAmount;

    @BindView(R.id.et_use_bean)
    EditText etUseBean;  //编辑要使用的粮票数量
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;
    @BindView(R.id.tv_order_payment_amount)
    TextView tvOrderPaymentAmount;
    @BindView(R.id.tv_can_use_bean)
    TextView tvCanUseBean;
    @BindView(R.id.tv_conver_bean)
    TextView tvConverBean;                                              //抵现金额
    @BindView(R.id.add_sub_shopping_car)
    AddSubUtils2 addSubShoppingCar;

    /**
     * A no-argument Handler created during construction, so it is bound to the looper of the
     * thread that builds the activity. It is handed to the request helpers for cancel, pay,
     * receipt, delete and return-cancel, and its handleMessage reacts to the codes 10026, 10027
     * and 10041.
     */
    OrderHandler orderHandler = new OrderHandler();

    /**
     * In the code shown, getOrderInfo declares locals named expressFee and expressBean that shadow
     * these fields, so showing the order does not write to them.
     */
    int isInvoice = 0;
    double beanAmount = 0;
    int converBeanAmount = 0;
    int expressFee = 0;
    int expressBean = 0;
    double paymentAmount = 0;
    double totalAmount = 0;
    String remark = "";               //订单备注
    int payMethod = 0;
    int isShare = 0;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;

    /**
     * getOrderInfo switches these bottoms by orderSource: 7 shows the gift bottom, 6 hides both,
     * and every other value shows the normal bottom.
     */
    @BindView(R.id.ll_gift_bottom)
    LinearLayout ll_gift_bottom;
    @BindView(R.id.ll_normal_bottom)
    LinearLayout ll_normal_bottom;
    @BindView(R.id.tv_gift_good_num)
    TextView tv_gift_good_num;
    @BindView(R.id.cash_bottom_rl)
    RelativeLayout cash_bottom_rl;
    @BindView(R.id.cash_name_tv)
    TextView cash_name_tv;
    @BindView(R.id.cash_price_tv)
    TextView cash_price_tv;
    @BindView(R.id.tv_gift_real_amount)
    TextView tv_gift_real_amount;
    @BindView(R.id.ll_top_cash_info)
    LinearLayout ll_top_cash_info;
    @BindView(R.id.ll_gift_express_fee)
    LinearLayout ll_gift_express_fee;
    @BindView(R.id.tv_gift_express_fee)
    TextView tv_gift_express_fee;
    @BindView(R.id.tv_top_cash_storename)
    TextView tv_top_cash_storename;
    @BindView(R.id.ll_top_cash_amount)
    LinearLayout ll_top_cash_amount;
    @BindView(R.id.tv_top_storename_cash)
    TextView tv_top_storename_cash;
    @BindView(R.id.tv_top_cash_amount)
    TextView tv_top_cash_amount;

    /**
     * Registered in onCreate, which is before the activity is started, as
     * registerForActivityResult requires. Its callback only reads the result code.
     */
    private ActivityResultLauncher requestDataLauncher;//添加后数据返回处理
    /**
     * Comes from the "isShow" extra. When it is true, getOrderInfo adds isShow=1 to the query.
     */
    private boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Binding must follow setContentView so the injected views exist. initView, which is
        // called next, already uses orderPhone.
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单详情", true, this);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        initView();
        Bundle bundle = getIntent().getExtras();
        // Both extras are optional. Without orderGroupId the screen shows an error dialog and
        // makes no request.
        if (bundle != null && bundle.containsKey("orderGroupId")) {
            orderGroupId = bundle.getString("orderGroupId");
        }
        if (bundle != null && bundle.containsKey("isShow")) {
            isShow = bundle.getBoolean("isShow");
        }
        // The request starts before the adapter is built further down. Its callback only runs
        // after onCreate has returned, so by then orderMenberListNewAdapter is set.
        if (!StringUtils.isEmpty(orderGroupId)) {
            getOrderInfo(orderGroupId);
        } else {
            MessageDialog.show(this, "", "\n订单组id为空!");
        }
        orderAdressTip.setOnClickListener(this);

        // A LinearLayoutManager built from a context is already vertical, so the divider made from
        // getOrientation() matches the later setOrientation(VERTICAL).
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 dividerItemDecoration = new MyDividerItemDecoration2(this,
                layoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        rcyList.addItemDecoration(dividerItemDecoration);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyList.setLayoutManager(layoutManager);

        // The adapter wraps the same list object that getOrderInfo clears and refills, and it
        // receives this activity as its button callback.
        orderMenberListNewAdapter = new OrderMenberListNewAdapter(this, orderListBeanAllArrayList, this);
        rcyList.setAdapter(orderMenberListNewAdapter);
        tvMenuLeft.setOnClickListener(this);            //取消订单
        tvMenuRight.setOnClickListener(this);           //立即付款
        llOrderDetailInfo.setOnClickListener(this);     //订单详情
        cash_bottom_rl.setOnClickListener(this);     //现金券订单详情
        // Only used by the cash-coupon bar. That branch finishes this activity right after
        // launching, so this screen does not wait for the returned code.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
        });
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Walks the parent's children and returns the position of the first child that is the same
     * object as view. If view is not a child, the loop runs out and childCount is returned; for
     * example, with 3 children and no match the result is 3.
     */
    private int indexOfViewInParent(View view, ViewGroup parent) {
        int index = 0;
        for (; index < parent.getChildCount(); index++) {
            if (parent.getChildAt(index) == view) {
                break;
            }
        }
        return index;
    }

    @Override
    public void onClick(View v) {
        // Dispatches the clicks for every view that was given this listener in onCreate and
        // initView. An id with no case, such as the phone view, does nothing.
        switch (v.getId()) {
            case R.id.ll_order_detail_info:                 //打开订单详情
                getOrderDetailInfo(orderGroupId);
                break;
            case R.id.order_adress_tip:                       //添加地址
                Bundle bundle = new Bundle();
                bundle.putInt("chooseType", 3);
                // The request code 10019 matches the requestCode branch in onActivityResult that
                // reads the chosen address. That branch is only reached when the returned
                // resultCode is not 10026, 10027 or 10044.
                gotoActivity(this, ReceivingAddressNewActivity.class, bundle, true, 10019);

                break;
            case R.id.tv_menu_left:                       //取消订单
                // Mode 2 cancels every order in the group. It reads element 0 of the list, so it
                // needs a prior successful getOrderInfo; the bar holding this button is only made
                // visible by that load.
                cancleOrder(2, 0, "");
                break;
            case R.id.tv_menu_right:                      //立即付款
                SelectDialog.show(this, "", "\n是否立即付款？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The payment request runs only after the user confirms. Its outcome is
                        // reported through orderHandler.
                        ImmediatePayment(orderGroupId, 0, orderHandler);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                break;
            case R.id.cash_bottom_rl:                       //现金券订单详情
                // The group must already be loaded. orderNo is only put into the extras when
                // consumeInfo is present, while orderType is always "2".
                if (orderListNewBean != null) {
                    Intent intent = new Intent(this, CashBuyRechargeOrderDetailActivity.class);
                    bundle = new Bundle();
                    if (orderListNewBean.getConsumeInfo() != null) {
                        bundle.putString("orderNo", orderListNewBean.getConsumeInfo().getOrderNo());
                    }
                    bundle.putString("orderType", "2");
                    intent.putExtras(bundle);
                    requestDataLauncher.launch(intent);
                    // Closing right after launch swaps this screen for the coupon detail screen.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 取消订单
     * 1:取消指定的订单
     * 2:取消订单组下的全部订单
     * @param orderSource 取消方式
     * @param extra
     * @param orderId     要取消的订单id(方式1使用)
     */
    private void cancleOrder(int orderSource, int extra, String orderId) {
        // Mode 1 forwards the single id from a row button. Long.parseLong needs orderGroupId to be
        // a plain decimal number, or it throws NumberFormatException. Any other mode value sends
        // nothing.
        if (orderSource == 1) {
            cancleOrderGetRefuseMoeny(orderId, Long.parseLong(orderGroupId), orderHandler);
        } else if (orderSource == 2) {
            // The list holds only the loaded group, so index 0 is that group.
            OrderListNewBean orderGroupBean = orderListBeanAllArrayList.get(0);           //获取组织的数据
            StringBuilder orderIds = new StringBuilder();
            if (orderGroupBean != null) {
                List<OrderListNewBean.OrderListBean> orderInfoBeans = orderGroupBean.getOrderList();  //获取分的订单数量列表
                if (orderInfoBeans != null && orderInfoBeans.size() > 0) {
                    // Joins the ids of the non-null orders with commas. For orders 11, 12 and 13
                    // the result is "11,12,13".
                    for (int k = 0; k < orderInfoBeans.size(); k++) {
                        OrderListNewBean.OrderListBean mOrderInfoBean = orderInfoBeans.get(k);
                        if (mOrderInfoBean != null) {
                            String orderId1 = mOrderInfoBean.getOrderId() + "";
                            if (!StringUtils.isEmpty(orderId1)) {
                                if (k == 0) {
                                    orderIds.append(orderId1);
                                } else {
                                    orderIds.append("," + orderId1);
                                }
                            }
                        }
                    }
                }
            }
            // All ids go to one request, together with the group id, as a single comma-separated
            // string.
            cancleOrderGetRefuseMoeny(orderIds.toString(), Long.parseLong(orderGroupId), orderHandler);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    private void initView() {
        orderPhone.setOnClickListener(this);
    }

    /**
     * Set once from the intent extras. Every request on this screen is keyed by it, and
     * completeAddress and onActivityResult reload with it.
     */
    private String orderGroupId;

    //获取订单组中 分组数据
    private void getOrderInfo(String orderGroupId) {
        // The query always carries orderGroupId, and carries isShow=1 only when the extra asked
        // for it. The request tag is the URL itself.
        Map<String, String> mapData = new HashMap<>();
        mapData.put("orderGroupId", orderGroupId);
        if (isShow) {
            mapData.put("isShow", "1");
        }
        // onStart shows the wait dialog, and both onSuccess and onError dismiss it, so one of them
        // must run for every request.
        OkGo.<String>get(UrlUtils.API_getOrderGroupList).params(mapData).tag(UrlUtils.API_getOrderGroupList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);////支持以下网关返回的标准格式数据，数据分 状态、文字消息、正文数据项
                        // The gateway puts the status in status, and puts the payload JSON, or the
                        // error text, in message. A non-OK status shows message as the error.
                        if (netJavaApi3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                                orderListNewBean = JSONObject.parseObject(netJavaApi3.getMessage(), new TypeReference<OrderListNewBean>() {
                                });

                                // Clearing and notifying before adding means a null parse leaves
                                // an empty list rather than stale rows.
                                orderListBeanAllArrayList.clear();
                                orderMenberListNewAdapter.notifyDataSetChanged();
                                if (orderListNewBean != null) {
                                    orderListBeanAllArrayList.add(orderListNewBean);
                                    String address = orderListNewBean.getArea();
                                    // An address present shows the address block and hides the
                                    // add-address prompt; an empty one does the reverse, which
                                    // lets the user pick an address.
                                    if (!StringUtils.isEmpty(address)) {
                                        llAddressInfo.setVisibility(View.VISIBLE);
                                        orderAdressTip.setVisibility(View.GONE);
                                        orderAdress.setText(address);
                                    } else {
                                        orderAdressTip.setVisibility(View.VISIBLE);
                                        llAddressInfo.setVisibility(View.GONE);
                                        orderAdress.setText("");
                                    }
                                    String contactName = orderListNewBean.getContactName();
                                    if (!StringUtils.isEmpty(contactName)) {
                                        orderName.setText(contactName);
                                    } else {
                                        orderName.setText("");
                                    }

                                    String contactCellPhone = orderListNewBean.getContactCellPhone();
                                    if (!StringUtils.isEmpty(contactCellPhone)) {
                                        // An empty phone leaves whatever text the view already
                                        // had, unlike the name, which is cleared.
                                        orderPhone.setText(contactCellPhone);
                                    }

                                    //订单列表
                                    if (orderListBeanAllArrayList != null && orderListBeanAllArrayList.size() > 0) {
                                        // addData gets the same list that backs the adapter, and
                                        // the adapter is set on the RecyclerView again.
                                        orderMenberListNewAdapter.addData(orderListBeanAllArrayList);
                                        rcyList.setAdapter(orderMenberListNewAdapter);

                                        //遍历集合 根据订单状态判断是否为待付款订单
                                        boolean isCouponOrder = false;
                                        // Every non-null order overwrites the flag, and a null
                                        // group sets it to false, so only the last one checked
                                        // decides. Order states [0, 3] give false, while [3, 0]
                                        // give true.
                                        for (int i = 0; i < orderListBeanAllArrayList.size(); i++) {
                                            OrderListNewBean mOrderGroupBean = orderListBeanAllArrayList.get(i);  //获取组织的数据
                                            if (mOrderGroupBean != null) {
                                                List<OrderListNewBean.OrderListBean> orderGoodBeans = mOrderGroupBean.getOrderList();  //获取分的订单数量列表
                                                if (orderGoodBeans != null && orderGoodBeans.size() > 0) {
                                                    for (int k = 0; k < orderGoodBeans.size(); k++) {
                                                        OrderListNewBean.OrderListBean mOrderGoodBean = orderGoodBeans.get(k); //订单
                                                        if (mOrderGoodBean != null) {
                                                            int orderState = mOrderGoodBean.getOrderState();  //获取状态
                                                            if (orderState == 0) {
                                                                isCouponOrder = true;
                                                            } else {
                                                                isCouponOrder = false;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                isCouponOrder = false;
                                            }
                                        }
                                        // State 0 is treated as awaiting payment: cancel is
                                        // offered for every source, but "立即付款" only for
                                        // orderSource 1. The right button's text is never reset
                                        // here, and onButtonOnClick reads that text.
                                        if (isCouponOrder) {
                                            tvMenuLeft.setVisibility(View.VISIBLE);
                                            tvMenuLeft.setText("取消订单");
                                            if (orderListNewBean.getOrderSource() == 1) {
                                                tvMenuRight.setVisibility(View.VISIBLE);
                                                tvMenuRight.setText("立即付款");
                                            } else {
                                                tvMenuRight.setVisibility(View.GONE);
                                            }
                                            llReportBottom.setVisibility(View.VISIBLE);
                                        } else {
                                            llReportBottom.setVisibility(View.GONE);
                                        }
                                    }
                                    //订单编号
                                    String orderGroupCode = orderListNewBean.getOrderGroupCode();
                                    // An empty code leaves the view's previous text in place
                                    // instead of clearing it.
                                    if (!StringUtils.isEmpty(orderGroupCode)) {
                                        tvOrderDetailOrderNo.setText("订单编号：" + orderGroupCode);
                                    }
                                    //支付时间
                                    String payTime = orderListNewBean.getPayTime();
                                    if (!StringUtils.isEmpty(payTime)) {
                                        tvOrderDetailPaymentTime.setText("付款时间：" + payTime);
                                        tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                    } else {
                                        tvOrderDetailPaymentTime.setVisibility(View.GONE);
                                    }

                                    // The total is concatenated as a raw double, so 12.5 shows as
                                    // "¥12.5". The ticket amount below goes through
                                    // MoneyUtils.formatDouble.
                                    double totalamount = orderListNewBean.getTotalAmount();    //消费总额
                                    tvTotalAmount.setText("¥" + totalamount);  //消费总金额
                                    //使用粮票
                                    double beanamount = orderListNewBean.getBeanAmount();
                                    tvBeanAmount.setText("-¥" + MoneyUtils.formatDouble(beanamount));
                                    //使用抵现金额
                                    double convertBeanAmount = orderListNewBean.getConverBeanAmount();
                                    tvConverBean.setText("-¥" + convertBeanAmount);
                                    // These locals shadow the int fields of the same name.
                                    double expressFee = orderListNewBean.getExpressFee();    //邮费
                                    double expressBean = orderListNewBean.getExpressBean();    //邮粮票
                                    // A money fee wins over a ticket fee. When both are 0, neither
                                    // the texts nor the gift fee row change from their previous
                                    // state.
                                    if (expressFee > 0) {
                                        tvExpressFee.setText("+¥" + expressFee);  //邮费
                                        tv_gift_express_fee.setText("+¥" + expressFee);  //邮费
                                        ll_gift_express_fee.setVisibility(View.VISIBLE);
                                    } else if (expressBean > 0) {
                                        tvExpressFee.setText("+" + MoneyUtils.formatDouble(expressBean) + "粒");  //粮票
                                        tv_gift_express_fee.setText("+" + MoneyUtils.formatDouble(expressBean) + "粒");  //粮票
                                        ll_gift_express_fee.setVisibility(View.GONE);
                                    }
                                    // The paid amount is shown as the bare double with no currency
                                    // sign.
                                    double totalamount2 = orderListNewBean.getPayAmount();
                                    tvOrderPaymentAmount.setText("" + totalamount2);  //实际支付

                                    // The adapter learns the source before any rebinding,
                                    // presumably to choose row buttons by it.
                                    orderMenberListNewAdapter.setOrderSource(orderListNewBean.getOrderSource());
                                    // Sources 7 and 9 show the cash-coupon bar, but only when
                                    // consumeInfo and its consumeAmount are both non-null.
                                    if (orderListNewBean.getOrderSource() == 7 || orderListNewBean.getOrderSource() == 9) {
                                        if (orderListNewBean.getConsumeInfo() == null || orderListNewBean.getConsumeInfo().getConsumeAmount() == null) {
                                            cash_bottom_rl.setVisibility(View.GONE);
                                        } else {
                                            cash_bottom_rl.setVisibility(View.VISIBLE);
                                            cash_name_tv.setText("" + orderListNewBean.getStoreName());
                                            cash_price_tv.setText("" + orderListNewBean.getConsumeInfo().getConsumeAmount());
                                        }
                                    } else {
                                        cash_bottom_rl.setVisibility(View.GONE);
                                    }
                                    // For a gift order, the real amount is rechargeAmount plus
                                    // expressFee.
                                    if (orderListNewBean.getOrderSource() == 7) {//礼品订单
                                        ll_gift_bottom.setVisibility(View.VISIBLE);
                                        ll_normal_bottom.setVisibility(View.GONE);
                                        BigDecimal bigDecimal = new BigDecimal("" + orderListNewBean.getRechargeAmount());
                                        // Both doubles go through their string forms, so 50.0 plus
                                        // 8.0 sums exactly to 58.0 and prints as "¥58.00".
                                        // setScale(2) has no rounding mode, so a sum that needs
                                        // more than two decimals, such as 0.125, throws
                                        // ArithmeticException.
                                        tv_gift_real_amount.setText("¥" + bigDecimal.add(new BigDecimal("" + orderListNewBean.getExpressFee())).setScale(2).toString());
                                        ll_top_cash_info.setVisibility(View.VISIBLE);
                                        tv_top_cash_storename.setText("" + orderListNewBean.getStoreName());
                                        //如果现金券金额！=0
                                        if (orderListNewBean.getRechargeAmount() != 0) {
                                            // The top coupon amount row appears only for a
                                            // non-zero recharge amount, formatted through
                                            // MoneyUtils.
                                            ll_top_cash_amount.setVisibility(View.VISIBLE);
                                            tv_top_storename_cash.setText(orderListNewBean.getStoreName() + " 现金券金额");
                                            tv_top_cash_amount.setText("¥" + MoneyUtils.formatDouble(orderListNewBean.getRechargeAmount()));


                                        } else {
                                            ll_top_cash_amount.setVisibility(View.GONE);
                                        }
                                    } else if (orderListNewBean.getOrderSource() == 6) {
                                        // Source 6 hides both bottoms and leaves ll_top_cash_info
                                        // as it was.
                                        ll_gift_bottom.setVisibility(View.GONE);
                                        ll_normal_bottom.setVisibility(View.GONE);
                                    } else {//其他的正常的订单
                                        ll_gift_bottom.setVisibility(View.GONE);
                                        ll_normal_bottom.setVisibility(View.VISIBLE);
                                        ll_top_cash_info.setVisibility(View.GONE);
                                    }
                                    // The item count is written for every source, although it sits
                                    // in the gift bottom.
                                    tv_gift_good_num.setText(orderListNewBean.getTotalNum() + "件");
                                }
                            } else {
                                // OK status with an empty message counts as a server fault and
                                // leaves the current display untouched.
                                MessageDialog.show(OrderListNewActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        } else {
                            //读取网络错误信息
                            MessageDialog.show(OrderListNewActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        // Any transport failure is shown as a timeout prompt. Both of its buttons
                        // have empty handlers, so pressing either only closes the prompt.
                        SelectDialog.show(OrderListNewActivity.this, "", "\n网络连接超时", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(OrderListNewActivity.this, "加载中");//此处加弹窗
                    }
                });
    }

    /**
     * 按钮的操作监听。现在要根据隶属的状态进行处理
     * @param orderId           订单id
     * @param orderType         订单按钮名字
     * @param orderStateName    订单状态名字
     */
    @Override
    public void onButtonOnClick(String orderId, String orderType, String orderStateName) {
        // orderType is the button label, so the branches match on display text: most need an exact
        // match, while the return-cancel and logistics-entry labels only need to contain the
        // phrase. An empty label means the row itself was tapped.
        if (!StringUtils.isEmpty(orderType)) {
            // Mode 1 cancels just this order. It still parses orderGroupId as a long.
            if (orderType.equals("取消订单")) {
                cancleOrder(1, 0, orderId);
            } else if (orderType.equals("查看物流")) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                gotoActivity(OrderListNewActivity.this, LogisticsActivity.class, bundle);
            } else if (orderType.equals("确认收货")) {
                SelectDialog.show(this, "", "\n您确定要收货么？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmReceipt(orderId, orderHandler);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            } else if (orderType.equals("退/换货")) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putInt("updateType", 1);
                Intent intent = new Intent(OrderListNewActivity.this, ReturnedGoodsActivity.class);
                intent.putExtras(bundle);
                // The request code 66 is not matched in onActivityResult; only the resultCode
                // branches there react to the returned screen.
                startActivityForResult(intent, 66);
            } else if (orderType.equals("删除订单")) {
                SelectDialog.show(this, "", "\n您确定要删除订单么？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The customer code comes from the application's user data, and stays ""
                        // when no user is stored.
                        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                        String customerCode = "";
                        if (userMessAgeBean != null) {
                            customerCode = userMessAgeBean.getCustomerCode();
                        }
                        deleteOrderMall(orderId, customerCode, orderHandler);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            } else if (orderType.contains("取消退货")) {
                // contains, not equals, so any label that includes this phrase takes this branch.
                SelectDialog.show(this, "", "\n此订单要取消退换货么？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                        String customerCode = "";
                        if (userMessAgeBean != null) {
                            customerCode = userMessAgeBean.getCustomerCode();
                        }
                        cancleReturnGood(orderId, customerCode, orderHandler);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            } else if (orderType.contains("填写物流信息")) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                gotoActivity(OrderListNewActivity.this, WriteLogisticsActivity.class, bundle);
            }
        } else {
            //点击到详情界面
            if (!StringUtils.isEmpty(orderId)) {
                // A row tap opens the detail screen unless the right button's text contains
                // "立即付款". getOrderInfo sets that text only for pending source-1 groups and never
                // resets it, so once set it keeps blocking row taps until the screen is recreated.
                if (!tvMenuRight.getText().toString().trim().contains("立即付款")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_SysNo", orderId);                   //订单id
                    bundle.putString("orderStateName", orderStateName);//订单的状态
                    gotoActivity(OrderListNewActivity.this, OrderDetailNewActivity.class, bundle, true, 33);
                }
            }
        }
    }

    /**
     * 显示 商品的 订单信息列表
     */
    private void showOrderDetailedInfo(List<OrderListOrderDetailInfoBean> orderDateilInfoList) {
        // Each call builds a new bottom dialog and reassigns lv_order_details_info_list and
        // iv_close_dialog to its views.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog_menu);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_info, null);
        bottomDialog.setContentView(contentView);

        lv_order_details_info_list = contentView.findViewById(R.id.lv_order_details_info_list);
        iv_close_dialog = contentView.findViewById(R.id.iv_close_dialog);

        // getLayoutParams is non-null here only because the window's setContentView gave the view
        // match-parent params. Moving this above setContentView would break it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;  //适应屏幕宽 度 ，以防某些手机上会出现左右有空隙的问题
        // The height is three quarters of the screen: a 2400-pixel display gives 2400 - 600 =
        // 1800.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels - getResources().getDisplayMetrics().heightPixels / 4;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // The dialog is shown before its adapter is set. The list fills as soon as the adapter
        // arrives.
        bottomDialog.show();

        OrderListDeailInfoAdapter orderListDeailInfoAdapter = new OrderListDeailInfoAdapter(this, orderDateilInfoList);
        // The adapter gets the list that getOrderDetailInfo parsed from the response.
        lv_order_details_info_list.setAdapter(orderListDeailInfoAdapter);

        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        });

    }

    /**
     * 获取订单的详情信息(订单详情，订单状态，规格型号)
     * @param orderGroupId
     */
    private void getOrderDetailInfo(String orderGroupId) {
        // Same gateway format and wait-dialog pairing as getOrderInfo, but the message parses to a
        // list of item details.
        Map<String, String> mapData = new HashMap<>();
        mapData.put("orderGroupId", orderGroupId);
        OkGo.<String>get(UrlUtils.API_getOrderItems).params(mapData).tag(UrlUtils.API_getOrderItems)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The whole response body is written to the error log on every success.
                        Log.e("' -- ", "onSuccess:   获取订单列表信息= " + response.body().toString());
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);////支持以下网关返回的标准格式数据，数据分 状态、文字消息、正文数据项
                        if (netJavaApi3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                                List<OrderListOrderDetailInfoBean> orderDateilInfoList = JSONObject.parseObject(netJavaApi3.getMessage(), new TypeReference<ArrayList<OrderListOrderDetailInfoBean>>() {
                                });
                                // A null or empty list opens nothing and shows no message.
                                if (orderDateilInfoList != null && orderDateilInfoList.size() > 0) {
                                    //显示订单信息列表
                                    showOrderDetailedInfo(orderDateilInfoList);
                                }
                            } else {
                                // OK status with an empty message shows the same server-fault
                                // dialog as getOrderInfo.
                                MessageDialog.show(OrderListNewActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        } else {
                            //读取网络错误信息
                            MessageDialog.show(OrderListNewActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        SelectDialog.show(OrderListNewActivity.this, "", "\n网络连接超时", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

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

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(OrderListNewActivity.this, "加载中");//此处加弹窗
                    }
                });
    }

    /**
     * 设置收货地址
     * @param addressId
     */
    private void completeAddress(String addressId) {

        //参数以json封装到data中，再加上公共参数并签名
        Map<String, Object> mapData = new HashMap<>();

        // The business fields go into a JSON object under "data", which is then merged with the
        // gateway's common parameters.
        JSONObject mJSONObject = new JSONObject();
        mJSONObject.put("addressId", addressId);
        mJSONObject.put("orderGroupId", orderGroupId);

        // sign must be the last entry, because getSignAll is computed over the map that already
        // holds data and the common parameters. Adding fields after it would leave them unsigned.
        mapData.put("data", mJSONObject);
        //添加公共参数
        mapData.putAll(getGatewayCommanParameter());
        //签名处理
        mapData.put("sign", ApiSignGateway.getSignAll(mapData, this, 1, ""));

        // Unlike the two GET requests, this is a POST whose body comes from mapToBody, and it is
        // tagged with its URL.
        String urlG = UrlUtils.API_completeAddress;

        // The progress dialog is closed in both onSuccess and onError.
        showProgressDialog();
        OkGo.<String>post(urlG, true, true, OrderListNewActivity.this).tag(urlG)
                .upRequestBody(mapToBody(mapData))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is a GatewayReturnBean; only its status is read.
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);////支持以下网关返回的标准格式数据，数据分 状态、文字消息、正文数据项
                        ////返回后都移除掉大加载的view
                        dismissProgressDialog();
                        // On OK the group is reloaded so the new address shows. A null reply or a
                        // non-OK status is not reported to the user.
                        if (gatewayReturnBean != null) {
                            if (gatewayReturnBean.getStatus().equals("OK")) {
                                if (!StringUtils.isEmpty(orderGroupId)) {
                                    getOrderInfo(orderGroupId);
                                } else {
                                    MessageDialog.show(OrderListNewActivity.this, "", "\n订单组id为空!");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode branches are checked before the requestCode one, so any screen returning
        // 10026, 10027 or 10044 takes these paths. 10026 is passed on to this screen's caller and
        // closes it.
        if (resultCode == 10026) {                                    //订单列表刷新数据
            setResult(10026);
            finish();
        } else if (resultCode == 10027) {                                    //订单列表刷新数据
            // 10027 and 10044 both reload the group.
            if (!StringUtils.isEmpty(orderGroupId)) {
                getOrderInfo(orderGroupId);
            } else {
                MessageDialog.show(this, "", "\n订单组id为空!");
            }
        } else if (resultCode == 10044) {                                    //订单列表刷新数据
            // For 10044, the two refresh flags are set to 2 only in the branch where orderGroupId
            // is empty.
            if (!StringUtils.isEmpty(orderGroupId)) {
                getOrderInfo(orderGroupId);
            } else {
                MessageDialog.show(this, "", "\n订单组id为空!");
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                swapSpaceApplication.setMenberOrderIsRefreshUserInfoOne(2);
                swapSpaceApplication.setMenberOrderIsRefreshUserInfoTwo(2);
            }
        } else if (requestCode == 10019) {
            // The address picker, started with code 10019, must return a ReceivingAddresNewBean
            // under "mReceivingAddresBean". Its id is sent to completeAddress as a string.
            if (data != null) {
                //选择地址后设置收货地址
                ReceivingAddresNewBean mReceivingAddresNewBean = data.getParcelableExtra("mReceivingAddresBean");
                if (mReceivingAddresNewBean != null) {
                    completeAddress(String.valueOf(mReceivingAddresNewBean.getId()));
                }
            }
        }
    }

    // 定义一个重复开始动画的内部类
    private class ReStartAnimationListener implements Animation.AnimationListener {
        /**
         * Makes an animation loop without end: on each end it resets, attaches a fresh listener of
         * the same class and starts again.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            //让动画重新开始
            animation.reset();
            //给控件设置重新开始的监听器
            animation.setAnimationListener(new ReStartAnimationListener());
            //开始动画
            animation.start();
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * 订单页面的handler
     */
    public class OrderHandler extends Handler {

        /**
         * Messages 10026, 10027 and 10041 all do the same thing: mark member info for update with
         * 2, return RESULT_OK and close the screen. Any other what value is ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The application object holds the shared user data and the update flags that the
            // caller screens read.
            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
            UserMessAgeBean userMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
            if (userMessAgeBean != null) {
                userMessAgeBean.getId();
            }
            // These codes match the resultCode values that onActivityResult handles, but here they
            // arrive as Message.what through orderHandler.
            if (msg.what == 10027) {
                swapSpaceApplication.setMenberUserInfoIsUpdate(2);
                setResult(Activity.RESULT_OK);
                finish();
            } else if (msg.what == 10026) {
                swapSpaceApplication.setMenberUserInfoIsUpdate(2);
                setResult(Activity.RESULT_OK);
                finish();
            } else if (msg.what == 10041) {
                swapSpaceApplication.setMenberUserInfoIsUpdate(2);
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

}
