/*
 * Shows one online order group: the group id arrives as an intent extra, the group is fetched from
 * the server, and a single parsed order bean fills the address, delivery mode, product list,
 * totals, deductions, fees and bottom action buttons. getOrderInfo is the central step. It runs
 * from onCreate, after a successful completeAddress call, and from onActivityResult for some
 * result codes, so each refresh fills the same views and the same list behind the adapter again.
 * getOrderDetailInfo loads item rows and passes a non-empty result to showOrderDetailedInfo, which
 * shows them in a bottom dialog. The orderGroupId, userId and giftTakeCode fields carry state from
 * the load to later calls.
 */
package io.dcloud.H591BDE87.ui.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import io.dcloud.H591BDE87.adapter.cashexchange.OnlineOrderDetailAdapter;
import io.dcloud.H591BDE87.adapter.mall.OrderListDeailInfoAdapter;
import io.dcloud.H591BDE87.adapter.mall.OrderMenberListNewAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.ReceivingAddresNewBean;
import io.dcloud.H591BDE87.bean.cashexchange.OnlineOrderBean;
import io.dcloud.H591BDE87.bean.mall.OrderListOrderDetailInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 在线订单详情页面
 */
public class OnLineOrderDetailActivity extends NormalActivity implements View.OnClickListener, OrderMenberListNewAdapter.ButtonInterface {

    @BindView(R.id.sr_order)
    NestedScrollView srOrder;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    /**
     * Holds the order's contact name, or an empty string when the name is empty, so a reload with
     * no name clears what an earlier load showed.
     */
    @BindView(R.id.order_name)
    TextView orderName;
    /**
     * Only written when the loaded phone is non-empty, so otherwise it keeps its previous text.
     */
    @BindView(R.id.order_phone)
    TextView orderPhone;
    /**
     * Shows the order's area text, or an empty string when the area is empty.
     */
    @BindView(R.id.order_adress)
    TextView orderAdress;
    @BindView(R.id.order_adress_tip)
    TextView orderAdressTip;

    @BindView(R.id.rcy_list)
    RecyclerView rcyList;

    /**
     * Receives the summed product quantities followed by "件", e.g. "3件".
     */
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;

    /**
     * Its text depends on orderSonSource and orderSource; see the total calculation in
     * getOrderInfo.
     */
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.add_sub_shopping_car)
    AddSubUtils2 addSubShoppingCar;
    @BindView(R.id.et_use_bean)
    EditText etUseBean;
    /**
     * Shows the bean deduction with a leading "-" when it is non-zero, and without "¥" when
     * orderSonSource is 3.
     */
    @BindView(R.id.tv_bean_amount)
    TextView tvBeanAmount;

    @BindView(R.id.tv_order_detail_order_no)
    TextView tvOrderDetailOrderNo;//订单号
    @BindView(R.id.tv_order_detail_storeName)
    TextView tvOrderDetailStoreName;//店铺名称
    @BindView(R.id.tv_order_detail_payment_time)
    TextView tvOrderDetailPaymentTime;//付款时间
    /**
     * Shows the raw double followed by "豆", with a leading "-" when it is non-zero, e.g. "0.0豆" or
     * "-20.0豆".
     */
    @BindView(R.id.tv_conver_bean)
    TextView tvConverBean;
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;//运费
    /**
     * Set from the cash subsidy when that is positive, then from the bean subsidy when that is
     * positive, so the bean text is the one left when both are positive.
     */
    @BindView(R.id.tv_express_fee_butie)
    TextView tvExpressFeeButie;//补贴
    @BindView(R.id.tv_order_payment_amount)
    TextView tvOrderPaymentAmount;//支付金额
    /**
     * Hidden on every successful load, whatever the store name holds.
     */
    @BindView(R.id.ll_order_detail_storeName)
    LinearLayout llOrderDetailStoreName;

    @BindView(R.id.iv_order_detail_user)
    ImageView ivOrderDetailUser;
    /**
     * Shows the ordering user's phone number, and is only written when that number is non-empty.
     */
    @BindView(R.id.tv_order_detail_user)
    TextView tv_order_detail_user;
    @BindView(R.id.ll_order_detail_user)
    LinearLayout llOrderDetailUser;
    @BindView(R.id.ll_order_detail_info)
    LinearLayout llOrderDetailInfo;
    /**
     * Not bound by ButterKnife, because it lives inside the dialog layout; it is reassigned each
     * time showOrderDetailedInfo builds a new dialog.
     */
    private ListView lv_order_details_info_list;
    /**
     * Close button of the latest detail dialog, looked up from that dialog's content view.
     */
    private ImageButton iv_close_dialog;

    @BindView(R.id.tv_can_use_bean)
    TextView tvCanUseBean;
    @BindView(R.id.tv_order_detail_place_time)
    TextView tv_order_detail_place_time;
    /**
     * Relabelled as the points deduction title when orderSonSource is 3; otherwise it keeps its
     * layout text.
     */
    @BindView(R.id.tv_bean_amount_title)
    TextView tv_bean_amount_title;


    /**
     * Hidden at the start of each list fill and shown again only for orderSonSource 1 with a first
     * line item in state 1, 2 or 3.
     */
    @BindView(R.id.ll_report_bottom)
    LinearLayout llReportBottom;
    /**
     * Labelled as the cancel action only while the order's activity is underway and the bar is
     * visible.
     */
    @BindView(R.id.tv_menu_left)
    TextView tvMenuLeft;
    /**
     * Shown with the "核销" label for line item states 1 and 2, and hidden for state 3.
     */
    @BindView(R.id.tv_menu_right)
    TextView tvMenuRight;

    /**
     * Receiver contact block; visible only for express delivery (mode 1), hidden for modes 2 and
     * 3.
     */
    @BindView(R.id.ll_receive_info)
    LinearLayout llReceiverUserInfo;

    @BindView(R.id.tv_giftDistributionWay)
    TextView tv_giftDistributionWay;
    @BindView(R.id.view_corver)
    TextView viewCorver;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    /**
     * Subsidy row, visible only when the order's isSubsidy equals 1.
     */
    @BindView(R.id.ll_butie)
    LinearLayout llButie;
    @BindView(R.id.icon_bean)
    ImageView icon_bean;


    private boolean isSpecialSendBeanAccount;

    /**
     * Built in onCreate over orderListBeanAllArrayList and stays null until then; getOrderInfo
     * also passes it the delivery mode and order source.
     */
    OnlineOrderDetailAdapter orderMenberListNewAdapter = null;
    /**
     * Shared with the adapter, and holds at most one order bean, since each successful load clears
     * it and then adds the single parsed order.
     */
    List<OnlineOrderBean> orderListBeanAllArrayList = new ArrayList<>();


    /**
     * Copied from the loaded order on every successful getOrderInfo.
     */
    private String userId;
    /**
     * Read from the "orderGroupId" intent extra; it keys getOrderInfo, is sent in the
     * completeAddress payload, and is checked before every reload.
     */
    private String orderGroupId;
    /**
     * Pick-up code taken from the loaded order on each successful load.
     */
    private String giftTakeCode;

    /**
     * Sets up the title bar, binds views, reads the group id, starts the load and then wires the
     * product RecyclerView to the shared list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置标题布局类型
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks the annotated
        // ids up in the content view.
        setContentView(R.layout.activity_online_detail);
        //绑定黄油刀控件绑定
        ButterKnife.bind(this);
        //左右button
        showIvMenu(true,false,"订单详情",R.color.color_78D992);
        //设置返回按钮
        setIvLeftMenuIcon();
        //状态栏颜色
        setStateBarVisible(R.color.color_78D992);
        //初始化数据
        initView();

        //接收传递过来的参数
        Bundle extras = getIntent().getExtras();
        // Extras may be null when the activity is started without them; orderGroupId then stays
        // null and no request is sent.
        if (extras != null) {
            //订单组id
            if (extras.containsKey("orderGroupId")) {
                orderGroupId = extras.getString("orderGroupId");
            }
        }
        // The load is skipped for a null or empty id, so the screen then keeps its layout
        // defaults.
        if (!StringUtils.isEmpty(orderGroupId)) {
            //根据订单组id获取订单列表信息
            getOrderInfo(orderGroupId);
        }

        //选择和完善收货地址
        orderAdressTip.setOnClickListener(this);

        //全部商品信息，
        LinearLayoutManager manager = new LinearLayoutManager(this);//配置布局管理器
        // The orientation is read before setOrientation runs, but LinearLayoutManager already
        // defaults to vertical, so the divider and the list agree.
        MyDividerItemDecoration2 myDividerItemDecoration2 = new MyDividerItemDecoration2(this, manager.getOrientation(), false);
        myDividerItemDecoration2.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        rcyList.addItemDecoration(myDividerItemDecoration2);
        // 设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyList.setLayoutManager(manager);
        // The adapter wraps the same list object that getOrderInfo clears and refills, so changes
        // to that list reach it.
        orderMenberListNewAdapter = new OnlineOrderDetailAdapter(this, orderListBeanAllArrayList, null);
        rcyList.setAdapter(orderMenberListNewAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //左侧按钮
    @Override
    public void backFinish() {
        // Finishes with no result set, unlike the 10026 path in onActivityResult, which passes
        // that code back before finishing.
        OnLineOrderDetailActivity.this.finish();
    }

    //右侧按钮
    @Override
    public void rightMenu() {

    }

    //根据订单组id获取订单列表信息
    private void getOrderInfo(String orderGroupId) {
        // Sends a GET with orderGroupId and isShow=1, then parses the message field as one
        // OnlineOrderBean and fills the page from it; the wait dialog covers the request from
        // onStart to onSuccess or onError.
        final String url = UrlUtils.API_getOrderGroupList;
        Map<String, String> maps = new HashMap<>();

        maps.put("orderGroupId", orderGroupId);

        maps.put("isShow", "1");
        // The request is tagged with its URL, so requests to this endpoint can be found or
        // cancelled through that tag.
        OkGo.<String>get(url)
                .tag(url)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the "加载中" dialog opened in onStart before any parsing, so a
                        // failed parse does not leave it showing.
                        WaitDialog.dismiss();
                        // The envelope's message holds the order JSON when status is "OK" and the
                        // error text otherwise, so both branches below read the same field.
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                                String message = netJavaApi3.getMessage();

                                // The anonymous subclass keeps the generic type so fastjson can
                                // bind the message into OnlineOrderBean.
                                TypeReference<OnlineOrderBean> orderBeanTypeReference = new TypeReference<OnlineOrderBean>() {
                                };


                                OnlineOrderBean orderBean = JSONObject.parseObject(message, orderBeanTypeReference);
                                int sum = 0;
                                // Clearing and notifying before the add makes a reload replace the
                                // previous order in the list rather than append to it.
                                orderListBeanAllArrayList.clear();
                                orderMenberListNewAdapter.notifyDataSetChanged();
                                if (orderBean != null) {
                                    // After this add the list holds exactly the one parsed order.
                                    orderListBeanAllArrayList.add(orderBean);

                                    //地址
                                    String area = orderBean.getArea();
                                    if (!StringUtils.isEmpty(area)) {
                                        orderAdress.setText(area);
                                    } else {

                                        orderAdress.setText("");
                                    }
                                    //1-快递送货上门  2-到店自提  3-现场提货
                                    int giftDistributionWay = orderBean.getGiftDistributionWay();


                                    int orderSonSource = orderBean.getOrderSonSource();

                                    int orderSource = orderBean.getOrderSource();


                                    //活动是否进行中
                                    boolean activityUnderway = orderBean.isActivityUnderway();

                                    //提货码
                                    giftTakeCode = orderBean.getGiftTakeCode();

                                    // Mode 2 (store pick-up) and mode 3 (on-site pick-up) hide the
                                    // receiver block, mode 1 (express) shows it, and any other
                                    // value leaves the visibility and label as they were.
                                    if (giftDistributionWay == 2) {//2 到店自提
                                        llReceiverUserInfo.setVisibility(View.GONE);
                                        tv_giftDistributionWay.setText("到店自提");
                                    } else if (giftDistributionWay == 1) {//1 快递送货上门
                                        llReceiverUserInfo.setVisibility(View.VISIBLE);
                                        tv_giftDistributionWay.setText("快递到家");
                                    } else if (giftDistributionWay == 3) {//3现场提货
                                        llReceiverUserInfo.setVisibility(View.GONE);
                                        tv_giftDistributionWay.setText("现场提货");
                                    }

                                    //用户名字
                                    String contactName = orderBean.getContactName();
                                    // An empty name writes an empty string, so a reload clears a
                                    // name shown by an earlier load.
                                    if (!StringUtils.isEmpty(contactName)) {
                                        orderName.setText(contactName);
                                    } else {

                                        orderName.setText("");
                                    }
                                    //电话号码
                                    String contactCellPhone = orderBean.getContactCellPhone();
                                    // Unlike the name, the phone is not cleared when empty.
                                    if (!StringUtils.isEmpty(contactCellPhone)) {
                                        orderPhone.setText(contactCellPhone);
                                    }


                                    //商品列表展示
                                    OnlineOrderBean.OrderListBean orderListBean = null;
                                    // The list holds the order just added, so this block runs on
                                    // every non-null order.
                                    if (orderListBeanAllArrayList != null && orderListBeanAllArrayList.size() > 0) {
                                        orderMenberListNewAdapter.addData(orderListBeanAllArrayList);
                                        rcyList.setAdapter(orderMenberListNewAdapter);

                                        // The adapter gets the delivery mode and order source
                                        // after addData, before the list is drawn again.
                                        orderMenberListNewAdapter.setGiftDistributionWay(giftDistributionWay);
                                        orderMenberListNewAdapter.setOrderSource(orderSource);
                                        for (int i = 0; i < orderListBeanAllArrayList.size(); i++) {
                                            //遍历主单
                                            OnlineOrderBean orderBean1 = orderListBeanAllArrayList.get(i);
                                            if (orderBean1 != null) {
                                                List<OnlineOrderBean.OrderListBean> orderList = orderBean1.getOrderList();
                                                if (orderList != null && orderList.size() > 0) {
                                                    // With one order, orderListBean ends as the first
                                                    // line item of that order, or stays null when its
                                                    // order list is null or empty; that first item alone
                                                    // decides the bottom bar.
                                                    orderListBean = orderList.get(0);
                                                    for (int j = 0; j < orderList.size(); j++) {
                                                        OnlineOrderBean.OrderListBean orderListCartPhoneBeen = orderList.get(j);

                                                        if (orderListCartPhoneBeen != null) {
                                                            int orderState = orderListCartPhoneBeen.getOrderState();

                                                        }

                                                    }
                                                }


                                            }
                                        }
                                        //判断是否显示底部状态栏
                                        llReportBottom.setVisibility(View.GONE);
                                        // Only orderSonSource 1 can show the bar. For example,
                                        // state 2 with activityUnderway false gives a visible bar
                                        // with "核销" on the right and no left button. A null first
                                        // item leaves the bar hidden.
                                        if (orderSonSource == 1) {
                                            if (orderListBean != null) {
                                                int orderState = orderListBean.getOrderState();
                                                switch (orderState) {
                                                    case 1:
                                                    case 2:
                                                        llReportBottom.setVisibility(View.VISIBLE);

                                                        //显示核销按钮
                                                        tvMenuRight.setVisibility(View.VISIBLE);
                                                        tvMenuRight.setText("核销");

                                                        //进行中的活动可能还需要取消按钮
                                                        if (activityUnderway) {
                                                            tvMenuLeft.setVisibility(View.VISIBLE);
                                                            tvMenuLeft.setText("取消订单");
                                                        } else {
                                                            tvMenuLeft.setVisibility(View.GONE);
                                                        }
                                                        break;
                                                    // State 3 keeps the bar but drops the right button,
                                                    // so at most the cancel button is left.
                                                    case 3:

                                                        llReportBottom.setVisibility(View.VISIBLE);
                                                        tvMenuRight.setVisibility(View.GONE);
                                                        //进行中的活动可能还需要取消按钮
                                                        if (activityUnderway) {
                                                            tvMenuLeft.setVisibility(View.VISIBLE);
                                                            tvMenuLeft.setText("取消订单");
                                                        } else {
                                                            tvMenuLeft.setVisibility(View.GONE);
                                                        }

                                                        break;
                                                    // Any other state hides the whole bar again.
                                                    default:
                                                        llReportBottom.setVisibility(View.GONE);
                                                        break;

                                                }
                                            }

                                        } else if (orderSonSource == 3) {
                                            // For orderSonSource 3 the deduction is relabelled as
                                            // points, which matches the bean amount being shown
                                            // without "¥" further down.
                                            tv_bean_amount_title.setText("积分抵扣:");
                                        }

                                    }

                                    //计算总件数和总金额
                                    List<OnlineOrderBean.OrderListBean> orderList = orderBean.getOrderList();

                                    // j1 sums price times quantity and sum sums quantities over
                                    // the non-null line items. For example, 12.5×2 and 3×1 give j1
                                    // = 28.0 and sum = 3. A null order list skips this block and
                                    // leaves the earlier totals on screen.
                                    double j1 = 0.0;
                                    if (orderList != null) {
                                        for (int i = 0; i < orderList.size(); i++) {
                                            OnlineOrderBean.OrderListBean listBeen = orderList.get(i);
                                            if (listBeen != null) {
                                                //产品价格
                                                double productPrice = listBeen.getProductPrice();

                                                //产品数量
                                                int productNum = listBeen.getProductNum();
                                                double mathJ = productPrice * productNum;
                                                j1 = j1 + mathJ;


                                                sum = sum + productNum;
                                            }

                                        }
                                        String s = MoneyUtils.saveOneBitTwoRound(j1) + "";
                                        // The count text is the integer followed by "件", e.g.
                                        // "3件".
                                        tv_total_num.setText((sum) + "件");//总件数
                                        String integralAmount = orderBean.getIntegralAmount();//积分抵用金额
                                        // When j1 is 0 the amount part is empty. With
                                        // orderSonSource 3 and integral amount "100", a zero j1
                                        // gives "+积分100" and j1 = 28 gives "¥" plus the formatted
                                        // 28 plus "+积分100". Other sources show the formatted
                                        // amount followed by "豆".
                                        if (orderSonSource == 3) {
                                            tvTotalAmount.setText("" + ((j1 != 0) ? "¥" + MoneyUtils.formatDouble(j1) : "") + "+积分" + integralAmount);//总金额
                                        } else {
                                            tvTotalAmount.setText("" + ((j1 != 0) ? MoneyUtils.formatDouble(j1) + "豆" : ""));//总金额
                                        }
                                        // Applied after the branch above, so orderSource 13
                                        // replaces either text with "¥" plus the formatted amount,
                                        // even when orderSonSource is 3.
                                        if (orderSource == 13) {
                                            tvTotalAmount.setText("" + ((j1 != 0) ? "¥" + MoneyUtils.formatDouble(j1) : ""));//总金额
                                        }

                                    }

                                    // The store row is hidden below whatever this name holds.
                                    String storeName = orderBean.getStoreName();
                                    //店铺名称
                                    llOrderDetailStoreName.setVisibility(View.GONE);
                                    //订单号
                                    String orderGroupCode = orderBean.getOrderGroupCode();
                                    // The order number keeps its previous text when the group code
                                    // is empty; the paid-time and placed-time rows below follow
                                    // the same rule.
                                    if (!StringUtils.isEmpty(orderGroupCode)) {
                                        tvOrderDetailOrderNo.setText(orderGroupCode);
                                    }


                                    //下单用户
                                    userId = orderBean.getUserId();//userId
                                    // userId is stored for later use, and the phone goes into the
                                    // ordering-user row.
                                    String cellPhone = orderBean.getCellPhone();//用户手机号
                                    if (!StringUtils.isEmpty(cellPhone)) {
                                        tv_order_detail_user.setText(cellPhone);

                                    }
                                    String payTime = orderBean.getPayTime();
                                    if (!StringUtils.isEmpty(payTime)) {
                                        tvOrderDetailPaymentTime.setText(payTime);

                                    }
                                    String orderDate = orderBean.getOrderDate();
                                    if (!StringUtils.isEmpty(orderDate)) {
                                        tv_order_detail_place_time.setText(orderDate);

                                    }
                                    //减掉积分抵扣金额
                                    double beanAmount = orderBean.getBeanAmount();//beanAmount
                                    // A zero amount is shown without a minus sign and any other
                                    // amount with one; "¥" is added unless orderSonSource is 3.
                                    // For example, 5 with source 1 gives "-¥" plus the formatted
                                    // 5.
                                    if (beanAmount == 0) {
                                        if (orderSonSource == 3) {
                                            tvBeanAmount.setText(MoneyUtils.formatDouble(beanAmount));//减掉积分抵扣金额
                                        } else {
                                            tvBeanAmount.setText("¥" + MoneyUtils.formatDouble(beanAmount));//减掉积分抵扣金额
                                        }
                                    } else {
                                        if (orderSonSource == 3) {
                                            tvBeanAmount.setText("-" + MoneyUtils.formatDouble(beanAmount));//减掉积分抵扣金额
                                        } else {
                                            tvBeanAmount.setText("-" + "¥" + MoneyUtils.formatDouble(beanAmount));//减掉积分抵扣金额
                                        }
                                    }

                                    //兑换豆
                                    double converBeanAmount = orderBean.getConverBeanAmount();
                                    // The value is joined as a raw double, not through MoneyUtils,
                                    // so 20 shows as "-20.0豆".
                                    if (converBeanAmount == 0) {
                                        tvConverBean.setText(converBeanAmount + "豆");
                                    } else {
                                        tvConverBean.setText("-" + converBeanAmount + "豆");
                                    }
                                    //运费
                                    double expressFee = orderBean.getExpressFee();//运费
                                    double expressBean = orderBean.getExpressBean();//快递转化摩豆
                                    // A positive cash fee wins and is joined raw, e.g. "¥8.0". The
                                    // bean fee is shown only when the cash fee is not positive,
                                    // and when both are zero or less the text is left unchanged.
                                    if (expressFee > 0) {
                                        tvExpressFee.setText("¥" + expressFee);
                                    } else if (expressBean > 0) {
                                        tvExpressFee.setText(MoneyUtils.formatDouble(expressBean) + "豆");
                                    }

                                    //支付金额
                                    double payAmount = orderBean.getPayAmount();
                                    // The pay amount is joined as a raw double, e.g. "¥12.5".
                                    tvOrderPaymentAmount.setText("¥" + payAmount);
                                    //isSubsidy补贴  1 补贴
                                    if (orderBean.getIsSubsidy() == 1) {
                                        // Both subsidy checks run in turn, so when cash and beans
                                        // are both positive the bean text "-N粒" is what stays.
                                        // When neither is positive the row is visible with its
                                        // previous text.
                                        llButie.setVisibility(View.VISIBLE);
                                        //platformSubsidy补贴现金
                                        double platformSubsidy = orderBean.getPlatformSubsidy();
                                        //platformSubsidyBeans 补贴摩豆
                                        double platformSubsidyBeans = orderBean.getPlatformSubsidyBeans();
                                        if (platformSubsidy > 0) {
                                            tvExpressFeeButie.setText("-¥" + MoneyUtils.formatDouble(platformSubsidy));
                                        }
                                        if (platformSubsidyBeans > 0) {
                                            tvExpressFeeButie.setText("-" + MoneyUtils.formatDouble(platformSubsidyBeans) + "粒");
                                        }
                                    } else {
                                        llButie.setVisibility(View.GONE);
                                    }

                                }
                            } else {
                                // This message covers the case where status is "OK" but the
                                // message is empty.
                                MessageDialog.show(OnLineOrderDetailActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }

                        } else {
                            // For a non-OK status the server's message text is shown as the error.
                            MessageDialog.show(OnLineOrderDetailActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Closes the wait dialog and shows a timeout prompt with retry and cancel
                        // buttons whose listeners have empty bodies.
                        super.onError(response);
                        WaitDialog.dismiss();
                        SelectDialog.show(OnLineOrderDetailActivity.this, "", "\n网络连接超时",
                                "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface v, int which) {
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface v, int which) {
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
                        // Each request shows the "加载中" wait dialog here; onSuccess and onError
                        // close it.
                        WaitDialog.show(OnLineOrderDetailActivity.this, "加载中");
                    }
                });

    }

    /**
     * 显示订单详情信息
     *
     * @param orderListOrderDetailInfoBeen 列表数据
     */
    private void showOrderDetailedInfo(final List<OrderListOrderDetailInfoBean> orderListOrderDetailInfoBeen) {
        // Builds a new bottom dialog on each call, lists the rows through
        // OrderListDeailInfoAdapter, and wires the close button to dismiss that dialog.
        final Dialog bottomDialog = new Dialog(OnLineOrderDetailActivity.this, R.style.BottomDialog_menu);
        View contentView = LayoutInflater.from(OnLineOrderDetailActivity.this).inflate(R.layout.item_order_detail_info, null);
        bottomDialog.setContentView(contentView);
        lv_order_details_info_list = (ListView) contentView.findViewById(R.id.lv_order_details_info_list);
        iv_close_dialog = (ImageButton) contentView.findViewById(R.id.iv_close_dialog);
        // The params are read after setContentView because the view was inflated with no parent,
        // and it only gets LayoutParams once the dialog adds it to its window.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // Integer division keeps three quarters of the screen height. For example, 1920 px gives
        // 1920 − 480 = 1440 px, at full screen width.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels - (getResources().getDisplayMetrics().heightPixels / 4);
        contentView.setLayoutParams(layoutParams);
        // Bottom gravity together with the slide animation style anchors the sheet to the screen's
        // lower edge.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        OrderListDeailInfoAdapter orderListDeailInfoAdapter = new OrderListDeailInfoAdapter(OnLineOrderDetailActivity.this, orderListOrderDetailInfoBeen);
        lv_order_details_info_list.setAdapter(orderListDeailInfoAdapter);
        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bottomDialog is a final local and is never null here, so this click always
                // dismisses the dialog it belongs to.
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        });
    }

    /**
     * 根据订单组id获取订单详情
     *
     * @param orderId 订单组id
     */
    private void getOrderDetailInfo(String orderId) {
        // Sends a GET with only orderGroupId, parses the message as a list of detail rows, and
        // opens the dialog only when that list is non-empty; an empty or null list shows nothing.
        final String url = UrlUtils.API_getOrderItems;
        Map<String, String> maps = new HashMap<>();
        maps.put("orderGroupId", orderId);
        OkGo.<String>get(url)
                .tag(url)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the whole response body at error level before parsing.
                        Log.e("' -- ", "onSuccess:   获取订单列表信息= " + response.body().toString());
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                                TypeReference<ArrayList<OrderListOrderDetailInfoBean>> orderDetailInfoBeanTypeReference = new TypeReference<ArrayList<OrderListOrderDetailInfoBean>>() {
                                };
                                List<OrderListOrderDetailInfoBean> orderDetailInfoBeen = JSONObject.parseObject(netJavaApi3.getMessage(), orderDetailInfoBeanTypeReference);
                                // An empty list closes the wait dialog without any message.
                                if (orderDetailInfoBeen != null && orderDetailInfoBeen.size() > 0) {
                                    showOrderDetailedInfo(orderDetailInfoBeen);
                                }
                            } else {
                                // Shown when the status is "OK" but the message is empty, as in
                                // getOrderInfo.
                                MessageDialog.show(OnLineOrderDetailActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }

                        } else {

                            // For a non-OK status the server's message text is shown as the error.
                            MessageDialog.show(OnLineOrderDetailActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error path mirrors getOrderInfo: close the wait dialog, then show
                        // the timeout prompt.
                        WaitDialog.dismiss();
                        SelectDialog.show(OnLineOrderDetailActivity.this, "", "\n网络连接超时",
                                "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface v, int which) {
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface v, int which) {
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
                        // This request shares the same wait dialog pattern as getOrderInfo.
                        WaitDialog.show(OnLineOrderDetailActivity.this, "加载中");
                    }
                });

    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {
    }
    //修改收货地址
    private void completeAddress(String receiverUserId) {

        // Posts the chosen address id with this group id as a signed gateway request; a successful
        // reply reloads the order so the new address shows.
        final String completeAddressUrl = UrlUtils.API_completeAddress;

        Map<String, Object> paramsMap = new HashMap<>();

        // The payload nests addressId and orderGroupId under "data", next to the common gateway
        // parameters.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("addressId", receiverUserId);
        jsonObject.put("orderGroupId", orderGroupId);
        paramsMap.put("data", jsonObject);
        //公参
        paramsMap.putAll(getGatewayCommanParameter());
        // The signature is computed after the common parameters are merged and is added last, so
        // it covers every other entry; adding a key after this would leave that key unsigned.
        String sign = ApiSignGateway.getSignAll(paramsMap, OnLineOrderDetailActivity.this, 1, "");
        paramsMap.put("sign", sign);

        // The progress dialog opened here is closed in both onSuccess and onError.
        showProgressDialog();
        OkGo.<String>post(completeAddressUrl, true, true, OnLineOrderDetailActivity.this)
                .tag(completeAddressUrl)
                .upRequestBody(mapToBody(paramsMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        dismissProgressDialog();
                        // The null check on returnBean comes before getStatus; any status other
                        // than "OK" falls through without a reload or a message.
                        if (returnBean != null && returnBean.getStatus().equals("OK")) {
                            //判断订单组id是否为空
                            if (!StringUtils.isEmpty(orderGroupId)) {
                                //根据订单组id获取订单列表信息
                                getOrderInfo(orderGroupId);

                            } else {
                                MessageDialog.show(OnLineOrderDetailActivity.this, "", "\n订单组id为空!");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the progress dialog.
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

    //按钮点击
    @Override
    public void onButtonOnClick(String strOrderNo, String btviewTag, String data) {

    }

    /**
     * The chain tests resultCode first, so the address branch for requestCode 10019 is reached
     * only when resultCode is none of 10026, 10027 or 10044. Code 10026 passes itself back to the
     * caller and finishes, while 10027 and 10044 reload the group when the id is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10026) {
            setResult(10026);
            OnLineOrderDetailActivity.this.finish();
        } else if (resultCode == 10027) {
            //判断订单组id是否为空
            if (!StringUtils.isEmpty(orderGroupId)) {
                //根据订单组id获取订单列表信息
                getOrderInfo(orderGroupId);

            } else {
                MessageDialog.show(OnLineOrderDetailActivity.this, "", "\n订单组id为空!");
            }
        } else if (resultCode == 10044) {
            //判断订单组id是否为空
            if (!StringUtils.isEmpty(orderGroupId)) {
                //根据订单组id获取订单列表信息
                getOrderInfo(orderGroupId);

            } else {
                MessageDialog.show(OnLineOrderDetailActivity.this, "", "\n订单组id为空!");
                // Only the 10044 path with an empty group id also sets both application-wide
                // refresh flags to 2.
                SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                applicationContext.setMenberOrderIsRefreshUserInfoOne(2);
                applicationContext.setMenberOrderIsRefreshUserInfoTwo(2);
            }

        } else if (requestCode == 10019) {
            //地址返回
            if (data != null) {
                // The picked address comes back as the parcelable extra "mReceivingAddresBean"; a
                // missing intent or extra does nothing.
                ReceivingAddresNewBean mReceivingAddresBean = data
                        .getParcelableExtra("mReceivingAddresBean");
                if (mReceivingAddresBean != null) {
                    // The numeric address id is turned into a String because the gateway payload
                    // carries addressId as text.
                    completeAddress(String.valueOf(mReceivingAddresBean.getId()));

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

    //跳转主页
    @Override
    public void intoMain() {

    }

    /**
     * Turns a finished animation into an endless loop: each end resets and restarts it.
     */
    private class ReStartAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
                // Reset comes before start so the animation begins again from its first frame, and
                // a new listener of the same class is attached each cycle to keep the loop going.
                animation.reset();
                animation.setAnimationListener(new ReStartAnimationListener());
                animation.start();
        }
    }

}
