/*
 * Shows one delivery order's detail screen by fetching the order from the server and filling the
 * bound views from the result. onCreate reads the order code and a status label from the launching
 * Intent, sets up the list, sends the request and wires the click handlers, in that order. The
 * signed POST in queryOrderDetail parses the reply into orderDetailBean, which setData and its two
 * status helpers then render. The click handlers read that same field, so they do nothing until a
 * detail has loaded.
 */
package io.dcloud.H591BDE87.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.PickUpStoreOrderChildDetailAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.OrderDetailBean;
import io.dcloud.H591BDE87.bean.mall.OrderTrackingBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.mall.CashBuyRechargeOrderDetailActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Each field below is filled by ButterKnife.bind in onCreate from the inflated layout, so none of
 * them can be touched before that call.
 */
public class DeliveryOrderDetailActivity extends NormalActivity {


    @BindView(R.id.cash_name_tv)
    TextView cash_name_tv;
    @BindView(R.id.cash_price_tv)
    TextView cash_price_tv;
    @BindView(R.id.cash_bottom_rl)
    RelativeLayout cash_bottom_rl;
    @BindView(R.id.order_store_name_tv)
    TextView order_store_name_tv;
    @BindView(R.id.send_type_tv)
    TextView send_type_tv;
    @BindView(R.id.bean_deduction_tv)
    TextView bean_deduction_tv;
    @BindView(R.id.bean_deduction_des_tv)
    TextView bean_deduction_des_tv;
    @BindView(R.id.bean_deduction_ll)
    LinearLayout bean_deduction_ll;
    @BindView(R.id.cash_voucher_tv)
    TextView cash_voucher_tv;
    @BindView(R.id.cash_voucher_des_tv)
    TextView cash_voucher_des_tv;
    @BindView(R.id.cash_voucher_ll)
    LinearLayout cash_voucher_ll;
    @BindView(R.id.actual_payment_tv)
    TextView actual_payment_tv;
    @BindView(R.id.actual_payment_des_tv)
    TextView actual_payment_des_tv;
    @BindView(R.id.actual_payment_ll)
    LinearLayout actual_payment_ll;
    @BindView(R.id.bean_good_all_tv)
    TextView bean_good_all_tv;
    @BindView(R.id.bean_good_all_ll)
    LinearLayout bean_good_all_ll;
    @BindView(R.id.deduction_fee_tv)
    TextView deduction_fee_tv;
    @BindView(R.id.deduction_fee_des_tv)
    TextView deduction_fee_des_tv;
    @BindView(R.id.deduction_fee_ll)
    LinearLayout deduction_fee_ll;
    @BindView(R.id.give_good_rcv)
    RecyclerView give_good_rcv;
    @BindView(R.id.good_bottom_ll)
    LinearLayout good_bottom_ll;
    @BindView(R.id.contact_store_tv)
    TextView contact_store_tv;
    @BindView(R.id.complaint_rl)
    RelativeLayout complaint_rl;
    @BindView(R.id.order_state_tv)
    TextView order_state_tv;
    @BindView(R.id.order_code_tv)
    TextView order_code_tv;
    @BindView(R.id.order_time_tv)
    TextView order_time_tv;
    @BindView(R.id.ll_order_status)
    LinearLayout ll_order_status;
    @BindView(R.id.delivery_price_tv)
    TextView delivery_price_tv;

    @BindView(R.id.bean_freight_tv)
    TextView bean_freight_tv;

    @BindView(R.id.bean_freight_ll)
    LinearLayout bean_freight_ll;

    @BindView(R.id.delivery_price_ll)
    LinearLayout delivery_price_ll;

    @BindView(R.id.tv_order_status)

    TextView tv_order_status;

    @BindView(R.id.tv_contact_name)
    TextView tv_contact_name;

    @BindView(R.id.tv_contact_phone)
    TextView tv_contact_phone;

    @BindView(R.id.tv_contact_addr)
    TextView tv_contact_addr;

    @BindView(R.id.iv_order_right)
    ImageView iv_order_right;

    @BindView(R.id.tv_order_reason)
    TextView tv_order_reason;

    @BindView(R.id.ll_return_reason)
    LinearLayout ll_return_reason;

    @BindView(R.id.tv_return_reason)
    TextView tv_return_reason;

    @BindView(R.id.tv_reason_name)
    TextView tv_reason_name;

    /**
     * Order code taken from the "orderCode" Intent extra; it is the only business field sent in
     * the detail request.
     */
    private String orderCode;
    /**
     * Set only by a successful detail response with a non-empty message, and stays null otherwise;
     * every listener checks it before use.
     */
    private OrderDetailBean orderDetailBean;
    private OrderTrackingBean orderTrackingBean;

    private List<OrderTrackingBean.TakeawayOrderProcessListBean> takeawayOrderProcessList;
    /**
     * Status label supplied by the launching screen and shown as the header status, separate from
     * the state text derived from the server's order state.
     */
    private String orderStateText;
    /**
     * Launcher for the cash-buy order detail screen; it is registered in initListener during
     * onCreate, which is before the activity is started, as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> requestDataLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting applied ahead of super.onCreate, so it is already in place while the base
        // class sets itself up.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order_detail);
        // Must follow setContentView, because binding looks the ids up in the layout that call
        // inflated.
        ButterKnife.bind(this);
        // Shows the title bar with the title "Order details".
        showIvMenu(true, false, "订单详情", true, this);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        Intent intent = getIntent();
        orderCode = intent.getStringExtra("orderCode");
        orderStateText = intent.getStringExtra("orderStateText");
        // The list's layout manager is set before the request is sent, so the adapter set later in
        // setData has a layout to use.
        initView();
        initData();
        initListener();
    }

    /**
     * These base-class action hooks are left empty; this screen only reacts to back.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void intoMain() {

    }

    /**
     * Back from the title bar simply closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }


    private void initListener() {
        // Opens the cash-buy order detail with order type "2"; if the order has no consume info,
        // the "orderNo" extra is left out instead of being set.
        cash_bottom_rl.setOnClickListener(v -> {
            if (orderDetailBean != null) {
                Intent intent = new Intent(this, CashBuyRechargeOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                if (orderDetailBean.getConsumeInfo() != null) {
                    bundle.putString("orderNo", orderDetailBean.getConsumeInfo().getOrderNo());
                }
                bundle.putString("orderType", "2");
                intent.putExtras(bundle);
                requestDataLauncher.launch(intent);
            }
        });
        // The click above only reads this field when a tap happens, so assigning it after the
        // listener is attached still gives the click a registered launcher.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            result.getResultCode();
        });


        // Dials the store only once the detail has loaded and a store mobile number is present.
        contact_store_tv.setOnClickListener(v -> {
            if (orderDetailBean != null && !TextUtils.isEmpty(orderDetailBean.getStoreMobile())) {
                isCallPhones(orderDetailBean.getStoreMobile());
            }
        });

        // The complaint row always dials the same fixed number, whether or not the detail has
        // loaded.
        complaint_rl.setOnClickListener(v -> {
            isCallPhones("4001234567");
        });
    }

    private void initData() {

        queryOrderDetail();
    }

    private void initView() {
        give_good_rcv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void queryOrderDetail() {

        // The sign is computed over the map while it holds only orderCode and is then added, so
        // the signature covers that one field. A null code is sent as the text "null".
        Map<String, String> maps = new HashMap<>();
        maps.put("orderCode", orderCode + "");
        String sign = ApiSign.getSign(maps, "YOUR_API_SECRET");
        maps.put("sign", sign);
        // The parameters go out as a JSON body with a UTF-8 content type rather than as form
        // fields.
        String jsonStr = JSON.toJSONString(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // The request is tagged with the endpoint URL, so it can be found again by that tag.
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_queryOrderDetail)
                .tag(UrlUtils.api_queryOrderDetail)
                .upRequestBody(body);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An empty body shows a prompt saying the backend returned no data and asking the
                // user to contact staff, then stops.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(DeliveryOrderDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n" +
                            "请联系相关人员！");
                    return;
                }
                // The reply is an envelope: status "OK" means message holds the order detail as a
                // JSON string. Any other status is ignored without feedback.
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi.getMessage();

                if ("OK".equals(netJavaApi.getStatus())) {
                    if (!StringUtils.isEmpty(message)) {
                        orderDetailBean = JSON.parseObject(message, OrderDetailBean.class);
                        if (orderDetailBean != null) {
                            setData(orderDetailBean);
                        }
                    }
                }
            }

            // Errors and start are left to the base callback; nothing on this screen changes.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });


    }


    private void setData(OrderDetailBean orderDetailBean) {
        // The header status comes from the Intent's text, not from the order state in the
        // response.
        tv_order_status.setText(orderStateText + "");
        setStatusTxt(orderDetailBean);
        // Name, phone and address each keep their label ("Name:", "Phone:", "Address:") even when
        // the value is empty.
        String contactName = orderDetailBean.getContactName();
        if (!StringUtils.isEmpty(contactName)) {
            tv_contact_name.setText("姓名:" + contactName);
        } else {
            tv_contact_name.setText("姓名:");
        }

        String contactCellPhone = orderDetailBean.getContactCellPhone();
        if (!StringUtils.isEmpty(contactCellPhone)) {
            tv_contact_phone.setText("电话:" + contactCellPhone);
        } else {
            tv_contact_phone.setText("电话:");
        }


        String addressDetail = orderDetailBean.getAddressDetail();
        if (!StringUtils.isEmpty(addressDetail)) {
            tv_contact_addr.setText("地址:" + addressDetail);
        } else {
            tv_contact_addr.setText("地址:");
        }

        good_bottom_ll.setVisibility(View.VISIBLE);

        OrderDetailBean.ConsumeInfoBean consumeInfo = orderDetailBean.getConsumeInfo();

        String converBean = orderDetailBean.getConverBean();


        // The conversion-bean row shows only when consume info exists and its consume amount is
        // empty. For example, an amount of "" shows it, while an amount of "12" or no consume info
        // hides it.
        if (consumeInfo != null) {
            if (TextUtils.isEmpty(consumeInfo.getConsumeAmount())) {
                bean_deduction_ll.setVisibility(View.VISIBLE);
            } else {
                bean_deduction_ll.setVisibility(View.GONE);
            }
        } else {
            bean_deduction_ll.setVisibility(View.GONE);
        }


        // The goods total and the delivery price line both show productTotalAmount with the bean
        // unit appended.
        bean_good_all_tv.setText(orderDetailBean.getProductTotalAmount() + "豆");

        delivery_price_tv.setText(orderDetailBean.getProductTotalAmount() + "豆");
        // The freight row appears only for a non-zero bean freight, formatted through MoneyUtils.
        if (orderDetailBean.getExpressBean() != 0) {
            bean_freight_ll.setVisibility(View.VISIBLE);
            bean_freight_tv.setText(MoneyUtils.formatDouble(orderDetailBean.getExpressBean()) + "豆");
        } else {
            bean_freight_ll.setVisibility(View.GONE);
        }


        // State 9 (refunded, per setOrderStateTxt) shows the beans as an amount returned, with no
        // minus sign. Every other state shows them as a deduction with a leading minus.
        if (orderDetailBean.getOrderState() == 9) {
            bean_deduction_des_tv.setText("实退转换豆");
            bean_deduction_tv.setText(converBean + "豆");
        } else {
            bean_deduction_des_tv.setText("转换豆抵扣");
            bean_deduction_tv.setText("-" + converBean + "豆");
        }

        // The cash red-packet row follows the same visibility rule as the conversion-bean row and
        // shows beanAmount as a negative yuan amount, labelled as refunded when the state is 9.
        if (consumeInfo != null) {
            if (TextUtils.isEmpty(consumeInfo.getConsumeAmount())) {
                cash_voucher_ll.setVisibility(View.VISIBLE);
                if (orderDetailBean.getOrderState() == 9) {
                    cash_voucher_des_tv.setText("实退现金红包");
                } else {
                    cash_voucher_des_tv.setText("现金红包");
                }
                cash_voucher_tv.setText("-￥" + orderDetailBean.getBeanAmount());
            } else {
                cash_voucher_ll.setVisibility(View.GONE);
            }
        } else {
            cash_voucher_ll.setVisibility(View.GONE);
        }


        // The final amount is labelled "refunded" for state 9 and "paid" otherwise; the value is
        // moneyAmount in both cases.
        if (orderDetailBean.getOrderState() == 9) {
            actual_payment_des_tv.setText("实退");
        } else {
            actual_payment_des_tv.setText("实付");
        }

        actual_payment_tv.setText("￥" + orderDetailBean.getMoneyAmount());

        // The fee row shows only when the deduct fee type is 0 and the fee parses to more than
        // zero. For example, type 0 with "1.5" shows "￥1.5", while type 0 with "0" or any other
        // type hides it.
        if (orderDetailBean.getDeductFeeType() != null && orderDetailBean.getDeductFeeType() == 0) {
            if (orderDetailBean.getDeductFeeBean() != null && Double.parseDouble(orderDetailBean.getDeductFeeBean()) > 0) {
                deduction_fee_ll.setVisibility(View.VISIBLE);
                deduction_fee_tv.setText("￥" + orderDetailBean.getDeductFeeBean());
            } else {
                deduction_fee_ll.setVisibility(View.GONE);
            }
        } else {
            deduction_fee_ll.setVisibility(View.GONE);
        }


        order_code_tv.setText(orderDetailBean.getOrderCode() == null ? "" : orderDetailBean.getOrderCode());
        order_time_tv.setText(orderDetailBean.getOrderDate() == null ? "" : orderDetailBean.getOrderDate());

        // This row checks for null, not for empty. So a consume amount of "" shows this row and
        // also the two deduction rows above, while a null amount hides all three.
        if (orderDetailBean.getConsumeInfo() == null || orderDetailBean.getConsumeInfo().getConsumeAmount() == null) {
            cash_bottom_rl.setVisibility(View.GONE);
        } else {
            cash_bottom_rl.setVisibility(View.VISIBLE);
            cash_name_tv.setText(orderDetailBean.getStoreName() + "");
            cash_price_tv.setText(orderDetailBean.getConsumeInfo().getConsumeAmount() + "");
        }

        setOrderStateTxt(orderDetailBean);

        order_store_name_tv.setText(orderDetailBean.getStoreName() == null ? "" : orderDetailBean.getStoreName());
        send_type_tv.setText(orderDetailBean.getSendTypeDesc() == null ? "" : orderDetailBean.getSendTypeDesc() + "");

        String returnReason = orderDetailBean.getReturnReason();
        if (!StringUtils.isEmpty(returnReason)) {
            ll_return_reason.setVisibility(View.VISIBLE);
            tv_return_reason.setText(returnReason);
        } else {
            ll_return_reason.setVisibility(View.GONE);
        }

        // The goods adapter is replaced only when the detail list has items; otherwise the list
        // keeps whatever adapter it already had.
        if (orderDetailBean.getDetailList() != null && orderDetailBean.getDetailList().size() > 0) {
            // Prices are shown without the struck-through original price, and the order source is
            // passed so the adapter can tell order types apart.
            PickUpStoreOrderChildDetailAdapter navigationListRcvAdapter = new PickUpStoreOrderChildDetailAdapter(this, orderDetailBean.getDetailList());
            navigationListRcvAdapter.setOrderSource(orderDetailBean.getOrderSource());
            navigationListRcvAdapter.setNoStrikePrice(true);
            give_good_rcv.setAdapter(navigationListRcvAdapter);
        }
    }

    /**
     * Maps the numeric order state to a label. Both 3 and 10 read "completed", and any code not
     * listed leaves the label empty.
     */
    private void setOrderStateTxt(OrderDetailBean orderDetailBean) {
        String orderStateTxt = "";
        switch (orderDetailBean.getOrderState()) {
            case 1:
                orderStateTxt = "待发货";
                break;
            case 3:
                orderStateTxt = "已完成";
                break;
            case 18:
                orderStateTxt = "退款失败";
                break;
            case 9:
                orderStateTxt = "已退款";
                break;
            case 6:
                orderStateTxt = "部分退货";
                break;
            case 4:
                orderStateTxt = "已取消";
                break;
            case 10:
                orderStateTxt = "已完成";
                break;
            case 7:
                orderStateTxt = "支付失败";
                break;
            case 11:
                orderStateTxt = "备货中";
                break;
            case 19:
                orderStateTxt = "待提货";
                break;
            default:
                break;
        }

        order_state_tv.setText(orderStateTxt + "");


    }

    /**
     * The reason line is picked by priority. States 18 or 12 mean "refund under review". State 3
     * with a return state other than 17 thanks the customer by store name. Otherwise the choice
     * falls through: payCancelWay "1" means a payment timeout, "0" means the user cancelled,
     * return state 17 means the merchant rejected the refund, and a delivery-error description
     * asks the user to contact the merchant.
     */
    private void setStatusTxt(OrderDetailBean orderDetailBean) {
        // 订单成功、退款申请商家未通过、退款审核中
        String reason = "";
        if (orderDetailBean.getOrderState() == 18 || orderDetailBean.getOrderState() == 12) {
            reason = "退款审核中，请您耐心等待...";
        } else {
            if (orderDetailBean.getOrderState() == 3 && orderDetailBean.getReturnState() != 17) {
                reason = "感谢您对" + orderDetailBean.getStoreName() + "的信任，期待再次光临。";
            } else {
                if ("1".equals(orderDetailBean.getPayCancelWay())) {
                    reason = "订单超时未支付";
                } else if ("0".equals(orderDetailBean.getPayCancelWay())) {
                    reason = "您主动取消";
                } else if (orderDetailBean.getReturnState() == 17) {
                    reason = "退款申请商家未通过";
                } else if ("订单配送异常".equals(orderDetailBean.getTakeawayStateDesc())) {
                    reason = "请联系商家";
                }
            }
        }
        // The reason view is made visible only for a non-empty reason, but its text is set in
        // every case.
        if (!TextUtils.isEmpty(reason)) {
            tv_order_reason.setVisibility(View.VISIBLE);
        }
        tv_order_reason.setText(reason + "");
    }
}
