/*
 * Shows the full detail of one shop order. On creation it reads the order id and a state label
 * from the launching Intent, fetches the order from the server and fills the price, receiver,
 * product list and date views from the reply. The order's numeric state, together with its product
 * and returned counts, decides which of three action text views appear and what they say. A click
 * passes the shown label to buttonOperate, so the label text itself chooses the action: opening
 * another screen, or sending an order request that is handed orderHandler. orderDetailInfoBean is
 * set by each successful fetch and read later by the click handlers, and handler messages or
 * returning screens trigger a refetch or close the screen.
 */
package io.dcloud.H591BDE87.ui.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.OrderChildDetailsNewAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.mall.OrderDetailInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IChildClickButtonWidthTextCallBack;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.mall.LogisticsActivity;
import io.dcloud.H591BDE87.ui.mall.ReturnedGoodsActivity;
import io.dcloud.H591BDE87.ui.mall.WriteLogisticsActivity;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * One View.OnClickListener serves the logistics row, the bottom layout and all three action views,
 * and onClick tells them apart by view id. The adapter callback interface routes product row
 * clicks to childClick.
 */
public class OrderDetailNewActivity extends NormalActivity implements IChildClickButtonWidthTextCallBack, View.OnClickListener {
    @BindView(R.id.tr_express)
    TableRow trExpress;
    @BindView(R.id.tv_order_detail_wuliu_status)
    TextView tvOrderDetailWuliuStatus;
    @BindView(R.id.lv_order_details)
    MyListView lvOrderDetails;
    @BindView(R.id.tv_order_detail_order_show_total_number)
    TextView tvOrderDetailOrderShowTotalNumber;
    @BindView(R.id.tv_order_detail_order_show_total_number_beans)
    TextView tvOrderDetailOrderShowTotalNumberBeans;
    @BindView(R.id.tv_order_detail_status)
    TextView tvOrderDetailStatus;
    @BindView(R.id.tv_order_detail_amount)
    TextView tvOrderDetailAmount;
    @BindView(R.id.tv_order_detail_code)
    TextView tvOrderDetailCode;
    @BindView(R.id.tv_order_detail_exchange_bean)
    TextView tvOrderDetailExchangeBean;
    @BindView(R.id.tv_order_payment_amount)
    TextView tvOrderPaymentAmount;
    @BindView(R.id.tv_order_detail_receipt_information)
    TextView tvOrderDetailReceiptInformation;
    @BindView(R.id.tv_order_detail_receipt_phone)
    TextView tvOrderDetailReceiptPhone;
    @BindView(R.id.tv_order_detail_receipt_addr)
    TextView tvOrderDetailReceiptAddr;
    @BindView(R.id.tv_order_detail_order_no)
    TextView tvOrderDetailOrderNo;
    @BindView(R.id.tv_order_detail_express)
    TextView tvOrderDetailExpress;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_detail_payment_time)
    TextView tvOrderDetailPaymentTime;
    @BindView(R.id.tv_order_show_top)
    TextView tvOrderShowTop;
    @BindView(R.id.tv_order_show_bottom)
    TextView tvOrderShowBottom;

    @BindView(R.id.lin_order_bottom)
    LinearLayout linOrderBottom;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.tv_order_show_other)
    TextView tvOrderShowOther;
    private String TAG = getClass().getName();
    /**
     * State label passed by the caller. It is shown as soon as the screen opens and is never
     * replaced by the fetched data.
     */
    private String orderStateName;
    /**
     * Order id from the Intent extra "order_SysNo". Every fetch, request and navigation below
     * reuses it. When it is null no fetch is made.
     */
    String orderSysNo = null;
    /**
     * Built with the no-argument Handler constructor while the activity is being constructed, so
     * its messages are handled on the main thread and may touch views.
     */
    OrderHandler orderHandler = new OrderHandler();
    /**
     * Stays null until a fetch succeeds and is replaced by each later fetch. Click handlers that
     * read it depend on a successful load.
     */
    OrderDetailInfoBean orderDetailInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // This static setting is made before super.onCreate, so it is already in place when the
        // base classes' onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_new);
        // Binding must follow setContentView. Until it runs, every @BindView field is still null.
        ButterKnife.bind(this);

        // Sets the title bar text "订单详情" (order details).
        showIvMenu(true, true, "订单详情", true, this);

        Intent intent = getIntent();
        // A missing extra gives null. Without an order id the screen skips the fetch and shows
        // only the passed state label.
        orderSysNo = intent.getStringExtra("order_SysNo");
        orderStateName = intent.getStringExtra("orderStateName");
        if (orderSysNo != null) {
            getOrderInfo(orderSysNo);
        }
        tvOrderDetailStatus.setText(orderStateName + "");
        // Every listener is this activity, so the switch in onClick decides what each click does.
        llWuliu.setOnClickListener(this);
        tvOrderShowTop.setOnClickListener(this);
        tvOrderShowBottom.setOnClickListener(this);
        tvOrderShowOther.setOnClickListener(this);
        linOrderBottom.setOnClickListener(this);
    }

    //拨打电话
    private void useCallPhone(String phoneno) {

        // ACTION_DIAL opens the dialer with the number filled in and places no call by itself.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneno)));

    }

    //请求权限
    private void requestPhone() {
        // The number is dialled only after CALL_PHONE is granted. The denied and never-ask
        // callbacks do nothing.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCallPhone("400-0000000");
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void intoMain() {
        // Base-class callback that opens MainActivity through gotoActivity.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }


    @Override
    public void backFinish() {
        // Base-class back callback that closes this screen without setting a result.
        finish();
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Sends a GET request with the single parameter orderId and handles the reply on the callback
     * below. It runs on first creation, after a return or exchange screen reports 10044, and after
     * handler messages 10027 and 10041. Each run rebuilds the views from the new reply.
     */
    private void getOrderInfo(String orderId) {

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        OkGo.<String>get(UrlUtils.API_GET_ORDER_DETAIL_PRODUCT_NEW)//
                .params(params)
                .tag(UrlUtils.API_GET_ORDER_DETAIL_PRODUCT_NEW)//
                .execute(new StringCallback() {



                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(OrderDetailNewActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        WaitDialog.dismiss();
                        // The reply is an envelope. Status "OK" means the message field carries
                        // the order as a JSON string, which is parsed a second time into
                        // OrderDetailInfoBean. Any other status means the message is an error
                        // text.
                        NetJavaApi3 apiBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (apiBean.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(apiBean.getMessage())) {
                                orderDetailInfoBean = JSONObject.parseObject(apiBean.getMessage(),
                                        new TypeReference<OrderDetailInfoBean>() {
                                        });
                                if (orderDetailInfoBean != null) {
                                    String orderDate = orderDetailInfoBean.getOrderDate();
                                    // An empty date clears the view, so an older value from an
                                    // earlier fetch does not stay on screen.
                                    if (!StringUtils.isEmpty(orderDate)) {
                                        tvOrderTime.setText(orderDate);
                                    } else {
                                        tvOrderTime.setText("");
                                    }
                                    // While productNum is greater than returnedNum, some products
                                    // are not yet returned and the "退/换货" (return/exchange) action
                                    // is offered. For example, 3 products with 1 returned gives 3
                                    // > 1 and the action appears, while 2 of 2 returned hides it.
                                    int returnedNum = orderDetailInfoBean.getReturnedNum();
                                    int productNum = orderDetailInfoBean.getProductNum();
                                    // Each state branch sets only the views it names. Any view a
                                    // branch leaves alone keeps its layout default or the text and
                                    // visibility from an earlier fetch, so a refetch after a state
                                    // change can carry over earlier settings.
                                    int orderState = orderDetailInfoBean.getOrderState();
                                    // State 0: the labels "删除订单" (delete order) and "立即付款" (pay
                                    // now) are set, but the views are INVISIBLE. They keep their
                                    // space yet receive no clicks.
                                    if (orderState == 0) {
                                        llWuliu.setVisibility(View.INVISIBLE);

                                        tvOrderShowTop.setVisibility(View.INVISIBLE);
                                        tvOrderShowTop.setText("删除订单");

                                        tvOrderShowBottom.setVisibility(View.INVISIBLE);
                                        tvOrderShowBottom.setText("立即付款");

                                    } else if (orderState == 1) {
                                        llWuliu.setVisibility(View.GONE);

                                        tvOrderShowTop.setText("取消订单");
                                        tvOrderShowTop.setVisibility(View.VISIBLE);

                                        tvOrderShowBottom.setVisibility(View.GONE);

                                        tvOrderShowOther.setVisibility(View.GONE);

                                    } else if (orderState == 2) {

                                        tvOrderShowTop.setVisibility(View.VISIBLE);
                                        tvOrderShowTop.setText("查看物流");

                                        tvOrderShowBottom.setVisibility(View.VISIBLE);
                                        tvOrderShowBottom.setText("确认收货");

                                        tvOrderShowOther.setVisibility(View.GONE);

                                        OrderDetailInfoBean.SendGoodsBean sendGoodsBean = orderDetailInfoBean.getSendGoods();
                                        if (sendGoodsBean != null) {
                                            String expressCompany = sendGoodsBean.getExpressCompany();
                                            String expressNo = sendGoodsBean.getExpressNo();

                                            if (!StringUtils.isEmpty(expressCompany)) {
                                                tvOrderDetailWuliuStatus.setText(expressCompany);
                                            }
                                        }

                                    } else if (orderState == 3) {
                                        tvOrderDetailWuliuStatus.setText("已签收");
                                        if (productNum > returnedNum) {
                                            tvOrderShowTop.setText("删除订单");
                                            tvOrderShowBottom.setText("查看物流");
                                            tvOrderShowOther.setText("退/换货");

                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setVisibility(View.VISIBLE);

                                        } else {
                                            tvOrderShowTop.setText("删除订单");
                                            tvOrderShowBottom.setText("查看物流");

                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setVisibility(View.GONE);
                                        }

                                    } else if (orderState == 4) {
                                        llWuliu.setVisibility(View.GONE);

                                        if (productNum > returnedNum) {
                                            tvOrderShowTop.setText("删除订单");
                                            tvOrderShowBottom.setText("查看物流");
                                            tvOrderShowOther.setText("退/换货");

                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowBottom.setVisibility(View.GONE);
                                            tvOrderShowOther.setVisibility(View.GONE);
                                        } else {
                                            tvOrderShowTop.setVisibility(View.INVISIBLE);
                                            tvOrderShowBottom.setVisibility(View.INVISIBLE);

                                            tvOrderShowOther.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setText("删除订单");
                                        }

                                    } else if (orderState == 5) {
                                        tvOrderDetailWuliuStatus.setText("已签收");

                                        if (productNum > returnedNum) {
                                            tvOrderShowTop.setText("删除订单");
                                            tvOrderShowBottom.setText("查看物流");
                                            tvOrderShowOther.setText("退/换货");

                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setVisibility(View.VISIBLE);
                                        } else {
                                            tvOrderShowTop.setText("删除订单");
                                            tvOrderShowBottom.setText("查看物流");

                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setVisibility(View.GONE);
                                        }

                                    } else if (orderState == 6) {
                                        tvOrderDetailWuliuStatus.setText("已签收");

                                        if (productNum > returnedNum) {
                                            tvOrderShowTop.setText("删除订单");
                                            tvOrderShowBottom.setText("查看物流");
                                            tvOrderShowOther.setText("退/换货");

                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setVisibility(View.VISIBLE);
                                        } else {

                                            tvOrderShowTop.setVisibility(View.INVISIBLE);
                                            tvOrderShowBottom.setVisibility(View.INVISIBLE);
                                            tvOrderShowOther.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setText("删除订单");
                                        }

                                    } else if (orderState == 7) {
                                        tvOrderShowTop.setVisibility(View.VISIBLE);
                                        tvOrderShowTop.setText("删除订单");
                                    } else if (orderState == 8) {
                                        tvOrderDetailWuliuStatus.setText("已签收");

                                        if (productNum > returnedNum) {
                                            tvOrderShowTop.setText("删除订单");
                                            tvOrderShowBottom.setText("查看物流");
                                            tvOrderShowOther.setText("退/换货");

                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setVisibility(View.VISIBLE);
                                        } else {
                                            tvOrderShowTop.setText("删除订单");
                                            tvOrderShowBottom.setText("查看物流");

                                            tvOrderShowTop.setVisibility(View.GONE);
                                            tvOrderShowBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setVisibility(View.GONE);
                                        }

                                    } else if (orderState == 9) {
                                        tvOrderDetailWuliuStatus.setText("已签收");

                                        if (productNum > returnedNum) {
                                            tvOrderShowTop.setText("删除订单");
                                            tvOrderShowBottom.setText("查看物流");
                                            tvOrderShowOther.setText("退/换货");

                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowBottom.setVisibility(View.GONE);
                                            tvOrderShowOther.setVisibility(View.GONE);
                                        } else {
                                            tvOrderShowTop.setVisibility(View.INVISIBLE);
                                            tvOrderShowBottom.setVisibility(View.INVISIBLE);

                                            tvOrderShowOther.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setText("删除订单");
                                        }

                                    } else if (orderState == 10) {
                                        tvOrderShowTop.setVisibility(View.VISIBLE);
                                        tvOrderShowTop.setText("取消订单");
                                    } else if (orderState == 11) {
                                        llWuliu.setVisibility(View.GONE);
                                        linOrderBottom.setVisibility(View.GONE);

                                        tvOrderShowTop.setVisibility(View.VISIBLE);
                                        tvOrderShowTop.setText("查看物流");

                                        tvOrderShowBottom.setVisibility(View.VISIBLE);
                                        tvOrderShowBottom.setText("确认收货");


                                    } else if (orderState == 12) {
                                        tvOrderDetailWuliuStatus.setText("已签收");

                                        if (productNum > returnedNum) {
                                            tvOrderShowTop.setText("删除订单");
                                            tvOrderShowBottom.setText("查看物流");
                                            tvOrderShowOther.setText("退/换货");

                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setVisibility(View.VISIBLE);
                                        } else {
                                            tvOrderShowTop.setText("删除订单");
                                            tvOrderShowBottom.setText("查看物流");

                                            tvOrderShowTop.setVisibility(View.GONE);
                                            tvOrderShowBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowOther.setVisibility(View.GONE);
                                        }

                                    } else if (orderState == 13) {
                                        tvOrderDetailWuliuStatus.setText("已签收");

                                        tvOrderShowTop.setVisibility(View.VISIBLE);
                                        tvOrderShowTop.setText("删除订单");
                                    }

                                    // Receiver name, phone and address are written only when
                                    // non-empty. Otherwise the view keeps its current text.
                                    String contactName = orderDetailInfoBean.getContactName();
                                    if (!StringUtils.isEmpty(contactName)) {
                                        tvOrderDetailReceiptInformation.setText("收货人：" + contactName);
                                    }

                                    String contactCellPhone = orderDetailInfoBean.getContactCellPhone();
                                    if (!StringUtils.isEmpty(contactCellPhone)) {
                                        tvOrderDetailReceiptPhone.setText(contactCellPhone);
                                    }

                                    String area = orderDetailInfoBean.getArea();
                                    if (!StringUtils.isEmpty(area)) {
                                        tvOrderDetailReceiptAddr.setText("收货地址：" + area);
                                    }
                                    double orderAmount = orderDetailInfoBean.getOrderAmount();
                                    // Money values are formatted through MoneyUtils and prefixed
                                    // with "¥". The two deduction lines below also carry a leading
                                    // "-".
                                    tvOrderDetailAmount.setText("¥" + MoneyUtils.formatDouble(orderAmount));

                                    double beanAmount = orderDetailInfoBean.getBeanAmount();
                                    tvOrderDetailCode.setText("-" + "¥" + MoneyUtils.formatDouble(beanAmount));

                                    double converBean = orderDetailInfoBean.getConverBean();
                                    tvOrderDetailExchangeBean.setText("-" + "¥" + MoneyUtils.formatDouble(converBean));

                                    double payAmount = orderDetailInfoBean.getPayAmount();
                                    tvOrderPaymentAmount.setText("¥" + MoneyUtils.formatDouble(payAmount));

                                    int productNum1 = orderDetailInfoBean.getProductNum();
                                    // Uses the product count from the same reply that drove the
                                    // return checks above.
                                    tvOrderDetailOrderShowTotalNumber.setText("共" + productNum1 + "件商品");

                                    // This total concatenates the raw double without MoneyUtils,
                                    // so 12.5 shows as "¥12.5" and 12 as "¥12.0".
                                    tvOrderDetailOrderShowTotalNumberBeans.setText("¥" + orderAmount);

                                    // The adapter receives a one-element list, so the whole order
                                    // is its only row. Passing this activity as the callback sends
                                    // the row's clicks to childClick.
                                    List<OrderDetailInfoBean> orderDetailInfoBeans = new ArrayList<>();
                                    orderDetailInfoBeans.add(orderDetailInfoBean);
                                    OrderChildDetailsNewAdapter mall = new OrderChildDetailsNewAdapter(
                                            OrderDetailNewActivity.this, orderDetailInfoBeans, OrderDetailNewActivity.this, "");
                                    lvOrderDetails.setAdapter(mall);

                                    String orderCode = orderDetailInfoBean.getOrderCode();
                                    if (!StringUtils.isEmpty(orderCode)) {
                                        // The label "订单编号" (order number) is always written, with
                                        // an empty value when no code is present.
                                        tvOrderDetailOrderNo.setText("订单编号: " + orderCode);
                                    } else {
                                        tvOrderDetailOrderNo.setText("订单编号: ");
                                    }

                                    String orderDate1 = orderDetailInfoBean.getOrderDate();
                                    // The payment time line reuses orderDate, the same value shown
                                    // as the order time.
                                    tvOrderDetailPaymentTime.setText("付款时间：" + orderDate1);

                                }

                            } else {
                                // A reply with status OK but an empty message leaves the views
                                // unchanged and only shows an error dialog.
                                MessageDialog.show(OrderDetailNewActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }

                        } else {
                            // A status other than OK shows the server's message text as the error.
                            MessageDialog.show(OrderDetailNewActivity.this, "", "\n" + apiBean.getMessage());

                        }
                    }

                    // On a network error only the loading dialog is closed. No message is shown
                    // and the views keep their previous content.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A click on the bottom layout does nothing.
            case R.id.lin_order_bottom:

                break;
            // Opens LogisticsActivity only when the loaded order has shipping data with a
            // non-empty express number, passing the order id rather than that number. It does
            // nothing before the order is loaded or when no shipping data exists.
            case R.id.ll_wuliu:
                if (orderDetailInfoBean != null) {
                    OrderDetailInfoBean.SendGoodsBean sendGoods = orderDetailInfoBean.getSendGoods();
                    if (sendGoods != null) {
                        String expressNo = sendGoods.getExpressNo();
                        if (!StringUtils.isEmpty(expressNo)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderSysNo);
                            gotoActivity(OrderDetailNewActivity.this, LogisticsActivity.class, bundle);
                        } else {
                            MessageDialog.show(OrderDetailNewActivity.this, "", "\n订单编号为空!");
                        }
                    }

                }

                break;
            // Each action view passes its own trimmed label. The label strings set in onSuccess
            // must match those checked in buttonOperate exactly, or the click does nothing.
            case R.id.tv_order_show_top:
                buttonOperate(tvOrderShowTop.getText().toString().trim(), orderSysNo);
                break;
            case R.id.tv_order_show_bottom:
                buttonOperate(tvOrderShowBottom.getText().toString().trim(), orderSysNo);

                break;
            case R.id.tv_order_show_other:
                buttonOperate(tvOrderShowOther.getText().toString().trim(), orderSysNo);

                break;
        }
    }


    /**
     * Chooses the action by comparing the label text. An empty label or one matching no branch is
     * ignored.
     */
    private void buttonOperate(String buttonText, final String orderId) {
        if (!StringUtils.isEmpty(buttonText)) {
            if (buttonText.equals("取消订单")) {
                // Cancels using orderSysNo and the group id of the loaded order, and hands
                // orderHandler to the request.
                cancleOrderGetRefuseMoeny(orderSysNo,
                        Long.parseLong(orderDetailInfoBean.getOrderGroupId() + ""), orderHandler);
            } else if (buttonText.equals("查看物流")) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                gotoActivity(OrderDetailNewActivity.this, LogisticsActivity.class, bundle);
            } else if (buttonText.equals("确认收货")) {
                // Asks for confirmation first. Only "确定" (OK) calls confirmReceipt, and "取消"
                // (cancel) just closes the dialog.
                SelectDialog.show(OrderDetailNewActivity.this, "", "\n您确定要收货么？", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                confirmReceipt(orderId, orderHandler);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
            } else if (buttonText.equals("退/换货")) {
                // Opens the return/exchange screen with updateType 1. onActivityResult refetches
                // the order when a screen returns result code 10044.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putInt("updateType", 1);
                gotoActivity(OrderDetailNewActivity.this, ReturnedGoodsActivity.class, bundle, true, 22);
            } else if (buttonText.equals("删除订单")) {
                // After confirmation, the delete request receives the customer code of the
                // logged-in user.
                SelectDialog.show(OrderDetailNewActivity.this, "", "\n您确定要删除订单么？", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Falls back to an empty customer code when the application holds
                                // no user data.
                                UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                                String customerCode = "";
                                if (userMessAgeBean != null) {
                                    customerCode = userMessAgeBean.getCustomerCode();
                                }
                                deleteOrderMall(orderId, customerCode, orderHandler);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });

            } else if (buttonText.equals("取消退/换货")) {
                // Confirmed cancellation of a return or exchange, with the customer code looked up
                // the same way as for delete.
                SelectDialog.show(OrderDetailNewActivity.this, "", "\n此订单要取消退换货么？", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                                String customerCode = "";
                                if (userMessAgeBean != null) {
                                    customerCode = userMessAgeBean.getCustomerCode();
                                }
                                cancleReturnGood(orderId, customerCode, orderHandler);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });

            } else if (buttonText.equals("填写物流信息")) {
                // Opens the screen for entering logistics details, passing the order id.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                gotoActivity(OrderDetailNewActivity.this, WriteLogisticsActivity.class, bundle);

            }
        }
    }

    @Override
    public void childClick(int position, String textValue) {
        int orderState = orderDetailInfoBean.getOrderState();

        if (orderState == 5 || orderState == 6 || orderState == 8 || orderState == 9 || orderState == 12) {
            Bundle bundleYes = new Bundle();
            bundleYes.putString("order_SysNo", orderSysNo);
            gotoActivity(this, ReturnGoodMoneyActivity.class, bundleYes, true, 22);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10044) {
            if (orderSysNo != null) {
                getOrderInfo(orderSysNo);
            }
        }
    }

    /**
     * Non-static inner class, so it reads the activity's orderSysNo and calls its methods
     * directly. It is the channel passed to the order requests in buttonOperate.
     */
    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The application object is needed below to set its refresh flags.
            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
            UserMessAgeBean userMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
            if (userMessAgeBean != null) {
                userMessAgeBean.getId();
            }

            // On message 10027, four application-wide flags are set to 2 and then the order is
            // fetched again.
            if (msg.what == 10027) {
                if (orderSysNo != null) {

                    swapSpaceApplication.setMenberUserInfoIsUpdate(2);
                    swapSpaceApplication.setMenberOrderIsRefreshUserInfoOne(2);
                    swapSpaceApplication.setMenberOrderIsRefreshUserInfoTwo(2);
                    swapSpaceApplication.setMenberOrderIsRefreshUserInfoThree(2);

                    getOrderInfo(orderSysNo);

                }

            } else if (msg.what == 10026) {
                setResult(10026);
                finish();
            } else if (msg.what == 10041) {
                if (orderSysNo != null) {
                    getOrderInfo(orderSysNo);
                }

            }

        }
    }


}
