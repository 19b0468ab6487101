/*
 * Shows the detail of one order, looked up by the order code passed in the launching intent.
 * onCreate binds the views, reads the extras, then queryOrderDetail posts a signed JSON request.
 * On an OK reply, the message string is parsed again as an OrderDetailBean, stored in
 * orderDetailBean and passed to setData. setData shows or hides each section and fills its labels
 * according to the order source and state. Both click listeners read the stored bean, so they do
 * nothing until a reply has filled it, and tapping the consume row opens the cash order detail
 * screen and closes this one.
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
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.PickUpStoreOrderChildDetailAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.OrderDetailBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.mall.CashBuyRechargeOrderDetailActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.integrationorder.IntegrationOrderAdapterHelp;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class PickUpStoreOrderDetailActivity extends NormalActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding class.
     * They are null before that call and after unbind, and every id must exist in the layout or
     * binding throws.
     */
    @BindView(R.id.store_info_ll)
    LinearLayout store_info_ll;
    @BindView(R.id.store_name_tv)
    TextView store_name_tv;
    @BindView(R.id.user_name_tv)
    TextView user_name_tv;
    @BindView(R.id.user_phone_ll)
    LinearLayout user_phone_ll;
    @BindView(R.id.user_phone_tv)
    TextView user_phone_tv;
    @BindView(R.id.user_address_tv)
    TextView user_address_tv;
    @BindView(R.id.coupon_code_rl)
    RelativeLayout coupon_code_rl;
    @BindView(R.id.coupon_code_iv)
    ImageView coupon_code_iv;
    @BindView(R.id.coupon_code_tv)
    TextView coupon_code_tv;
    @BindView(R.id.good_list_ll)
    LinearLayout good_list_ll;
    @BindView(R.id.good_bottom_ll)
    LinearLayout good_bottom_ll;
    @BindView(R.id.order_store_name_tv)
    TextView order_store_name_tv;
    @BindView(R.id.order_state_tv)
    TextView order_state_tv;
    @BindView(R.id.give_good_rcv)
    RecyclerView give_good_rcv;
    @BindView(R.id.bean_deduction_ll)
    LinearLayout bean_deduction_ll;
    @BindView(R.id.bean_deduction_des_tv)
    TextView bean_deduction_des_tv;
    @BindView(R.id.bean_deduction_tv)
    TextView bean_deduction_tv;
    @BindView(R.id.cash_voucher_ll)
    LinearLayout cash_voucher_ll;
    @BindView(R.id.cash_voucher_des_tv)
    TextView cash_voucher_des_tv;
    @BindView(R.id.cash_voucher_tv)
    TextView cash_voucher_tv;
    @BindView(R.id.actual_payment_ll)
    LinearLayout actual_payment_ll;
    @BindView(R.id.actual_payment_des_tv)
    TextView actual_payment_des_tv;
    @BindView(R.id.actual_payment_tv)
    TextView actual_payment_tv;
    @BindView(R.id.deduction_fee_ll)
    LinearLayout deduction_fee_ll;
    @BindView(R.id.deduction_fee_des_tv)
    TextView deduction_fee_des_tv;
    @BindView(R.id.deduction_fee_tv)
    TextView deduction_fee_tv;
    @BindView(R.id.order_code_tv)
    TextView order_code_tv;
    @BindView(R.id.order_time_tv)
    TextView order_time_tv;
    @BindView(R.id.cash_bottom_rl)
    RelativeLayout cash_bottom_rl;
    @BindView(R.id.cash_name_tv)
    TextView cash_name_tv;
    @BindView(R.id.cash_price_tv)
    TextView cash_price_tv;

    /**
     * Order code from the intent extra, and the only key sent to the detail query. If the extra is
     * missing, the string concatenation in the query sends the text null.
     */
    private String orderCode;
    /**
     * Starts as the state text passed by the caller. setData replaces it when the server state is
     * one of the mapped codes, so an unmapped code keeps the caller's text.
     */
    private String orderStateText;
    //订单详情
    private OrderDetailBean orderDetailBean;
    /**
     * Registered in initListener during onCreate, before the activity starts, as the Activity
     * Result API requires. The consume-row click uses it to launch the cash order screen.
     */
    private ActivityResultLauncher requestDataLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_store_order_detail);
        // Binding must come after setContentView because the binding looks up views in the
        // window's decor view.
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单详情", true, this);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        Intent intent = getIntent();
        orderCode = intent.getStringExtra("orderCode");
        orderStateText = intent.getStringExtra("orderStateText");
        // Extras are read before initData because queryOrderDetail sends orderCode.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        user_phone_ll.setOnClickListener(view -> {
            // The tap dials getStoreMobile, while the visible phone text comes from getStorePhone.
            // Nothing happens until the detail has loaded, or when the mobile number is empty.
            if (orderDetailBean != null && !TextUtils.isEmpty(orderDetailBean.getStoreMobile()))
                isCallPhones(orderDetailBean.getStoreMobile());
        });

        cash_bottom_rl.setOnClickListener(view -> {
            if (orderDetailBean != null) {
                Intent intent = new Intent(PickUpStoreOrderDetailActivity.this, CashBuyRechargeOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // Without consume info, the bundle carries only orderType 2 and no orderNo.
                if (orderDetailBean.getConsumeInfo() != null)
                    bundle.putString("orderNo", orderDetailBean.getConsumeInfo().getOrderNo());
                bundle.putString("orderType", "2");
                intent.putExtras(bundle);
                requestDataLauncher.launch(intent);
                // This screen finishes right after the launch, so it is no longer on the back
                // stack when the cash order screen closes.
                finish();
            }
        });

        // The callback reads the result code and takes no other action.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
        });
    }

    private void initData() {
        queryOrderDetail();
    }

    private void initView() {
        give_good_rcv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }

    //根据订单号查询订单详情
    private void queryOrderDetail() {
        HashMap<String, Object> map = new HashMap<>();
        // Concatenating an empty string turns the field into a string, so a null code becomes the
        // text null.
        map.put("orderCode", orderCode + "");
        // The sign is computed over a map holding only orderCode and is added afterwards, so the
        // sign field is not part of its own input.
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String jsonStr = JSON.toJSONString(map);
        // The map is sent as a JSON body rather than as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        OkGo.<String>post(UrlUtils.api_queryOrderDetail).tag(UrlUtils.api_queryOrderDetail).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog is dismissed on every successful response, before the body is
                // checked.
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                //返回的数据
                if (StringUtils.isEmpty(response.body())) {
                    //温馨提示
                    MessageDialog.show(PickUpStoreOrderDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // The envelope's message field holds the order detail as a JSON string, which is
                // parsed a second time below. A status other than OK, or an empty message, leaves
                // the screen unfilled and shows no notice.
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                //返回的信息
                String message = netJavaApi3.getMessage();
                if ("OK".equals(netJavaApi3.getStatus()) && !StringUtils.isEmpty(message)) {
                    orderDetailBean = JSON.parseObject(message, OrderDetailBean.class);
                    //设置数据
                    if (orderDetailBean != null) {
                        setData(orderDetailBean);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors go to the base callback only; no dialog is shown here.
                super.onError(response);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    //设置数据
    private void setData(OrderDetailBean orderDetailBean) {
        //来源：8自提门店
        if (orderDetailBean.getOrderSource() == 8) {
            //自提门店：信息显示
            store_info_ll.setVisibility(View.VISIBLE);
            // Each null store field is shown as empty text, so no stale value stays in the view.
            store_name_tv.setText(orderDetailBean.getStoreName() == null ? "" : orderDetailBean.getStoreName());
            user_name_tv.setText(orderDetailBean.getStoreContact() == null ? "" : orderDetailBean.getStoreContact());
            user_phone_tv.setText(orderDetailBean.getStorePhone() == null ? "" : orderDetailBean.getStorePhone());
            user_address_tv.setText(orderDetailBean.getStoreAddress() == null ? "" : orderDetailBean.getStoreAddress());
        } else {
            //不显示
            store_info_ll.setVisibility(View.GONE);
        }
        //19：待提货
        if (orderDetailBean.getOrderState() == 19) {
            //提货码显示
            coupon_code_rl.setVisibility(View.VISIBLE);
            coupon_code_tv.setText(orderDetailBean.getGiftTakeCode() == null ? "" : orderDetailBean.getGiftTakeCode());
            // The pickup code image is loaded from its URL into the image view, with the text code
            // shown beside it.
            Glide.with(PickUpStoreOrderDetailActivity.this).load(orderDetailBean.getGiftTakeCodeUrl()).into(coupon_code_iv);
        } else {
            coupon_code_rl.setVisibility(View.GONE);
        }

        //商品列表显示
        good_bottom_ll.setVisibility(View.VISIBLE);
        //cash消费信息
        OrderDetailBean.ConsumeInfoBean consumeInfo = orderDetailBean.getConsumeInfo();
        //转换豆
        String converBean = orderDetailBean.getConverBean();

        // State 9 shows the refunded bean amount without a sign. Any other state shows it as a
        // deduction, so converBean 120 renders as -120豆. The row is visible in both cases.
        if (orderDetailBean.getOrderState() == 9) {
            //已退款：实退转换豆
            bean_deduction_des_tv.setText("实退转换豆");
            bean_deduction_tv.setText(converBean + "豆");
            bean_deduction_ll.setVisibility(View.VISIBLE);
        } else {
            //转换豆抵扣
            bean_deduction_des_tv.setText("转换豆抵扣");
            bean_deduction_tv.setText("-" + converBean + "豆");
            bean_deduction_ll.setVisibility(View.VISIBLE);
        }

        //现金红包
        if (consumeInfo != null && !TextUtils.isEmpty(consumeInfo.getConsumeAmount())) {
            cash_voucher_ll.setVisibility(View.VISIBLE);
            if (orderDetailBean.getOrderState() == 9) {
                cash_voucher_des_tv.setText("实退现金红包");
            } else {
                cash_voucher_des_tv.setText("现金红包");
            }
            // The row appears when consume info has a non-empty consume amount, but the figure
            // shown is the order's bean amount; for example, beanAmount 5 gives -￥5.
            cash_voucher_tv.setText("-￥" + orderDetailBean.getBeanAmount());
        } else {
            cash_voucher_ll.setVisibility(View.GONE);
        }

        //实付金额 moneyAmount
        if (orderDetailBean.getOrderState() == 9) {
            actual_payment_des_tv.setText("实退");
        } else {
            actual_payment_des_tv.setText("实付");
        }
        // The amount line is always shown; only its label switches, to refunded for state 9 and to
        // paid otherwise.
        actual_payment_tv.setText("￥" + orderDetailBean.getMoneyAmount());

        //商家服务费：deductFeeType为0且服务费大于0时展示
        if (orderDetailBean.getDeductFeeType() != null && orderDetailBean.getDeductFeeType() == 0) {
            // The fee is parsed as a double, so a value of 0.00 hides the row and 1.5 shows ￥1.5.
            // A fee type of null or non-zero hides it as well.
            if (orderDetailBean.getDeductFeeBean() != null && Double.parseDouble(orderDetailBean.getDeductFeeBean()) > 0) {
                deduction_fee_ll.setVisibility(View.VISIBLE);
                deduction_fee_tv.setText("￥" + orderDetailBean.getDeductFeeBean());
            } else {
                deduction_fee_ll.setVisibility(View.GONE);
            }
        } else {
            deduction_fee_ll.setVisibility(View.GONE);
        }

        //订单编号
        order_code_tv.setText(orderDetailBean.getOrderCode() == null ? "" : orderDetailBean.getOrderCode());
        //订单创建时间
        order_time_tv.setText(orderDetailBean.getOrderDate() == null ? "" : orderDetailBean.getOrderDate());

        //消费的cash订单消费内容
        if (orderDetailBean.getConsumeInfo() != null && orderDetailBean.getConsumeInfo().getConsumeAmount() != null) {
            // Unlike the voucher row, this row only needs a non-null consume amount. An
            // empty-string amount therefore shows this row while hiding the voucher row.
            cash_bottom_rl.setVisibility(View.VISIBLE);
            cash_name_tv.setText("" + orderDetailBean.getStoreName());
            cash_price_tv.setText("" + orderDetailBean.getConsumeInfo().getConsumeAmount());
        } else {
            cash_bottom_rl.setVisibility(View.GONE);
        }

        // Codes not listed here, such as 12, leave orderStateText at the value passed in the
        // intent.
        switch (orderDetailBean.getOrderState()) {
            case 0:
                orderStateText = "待付款";
                break;
            case 1:
                orderStateText = "待发货";
                break;
            case 2:
                orderStateText = "已发货";
                break;
            case 3:
                orderStateText = "已完成";
                break;
            case 4:
                orderStateText = "已取消";
                break;
            case 5:
                orderStateText = "退换货中";
                break;
            case 6:
                orderStateText = "已退换货";
                break;
            case 7:
                orderStateText = "支付失败";
                break;
            case 8:
                orderStateText = "待退款";
                break;
            case 9:
                orderStateText = "已退款";
                break;
            case 10:
                orderStateText = "已付款";
                break;
            case 11:
                orderStateText = "备货中";
                break;
            case 19:
                orderStateText = "待提货";
                break;
        }
        // If the caller passed no text and the code is unmapped, the concatenation displays null.
        order_state_tv.setText("" + orderStateText);
        // The colour is looked up from the same state text, so it follows whichever text was
        // chosen above.
        order_state_tv.setTextColor(IntegrationOrderAdapterHelp.getOrderStatusTxtColor("" + orderStateText));

        order_store_name_tv.setText(orderDetailBean.getStoreName() == null ? "" : orderDetailBean.getStoreName());
        //设置列表
        if (orderDetailBean.getDetailList() != null && orderDetailBean.getDetailList().size() > 0) {
            // An adapter is built only for a non-empty list. Otherwise the list keeps whatever
            // adapter it had, or none.
            PickUpStoreOrderChildDetailAdapter orderChildGoodsListAdapter = new PickUpStoreOrderChildDetailAdapter(this, orderDetailBean.getDetailList());
            //设置正常零售价
            orderChildGoodsListAdapter.setNoStrikePrice(true);
            orderChildGoodsListAdapter.setOrderSource(orderDetailBean.getOrderSource());
            give_good_rcv.setAdapter(orderChildGoodsListAdapter);

        }

    }
}
