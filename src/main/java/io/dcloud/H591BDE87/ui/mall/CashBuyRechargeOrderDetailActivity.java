/*
 * Shows the details of one bill order, labelled as pay-at-store, cash-voucher or recharge payment
 * according to the orderType extra. onCreate reads orderNo, orderType and orderStateText from the
 * launching Intent, binds the views and then asks the gateway for the bill. The success callback
 * parses the response into billDetailsBean and fills the amount, phone, time, bean and gift-item
 * views from it. The goto_detail_tv button reads that same billDetailsBean to pick which order
 * screen to open, so it does nothing until a response has been parsed.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.OrderChildDetailAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.mall.BillDetailsBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.order.OrderListNewActivity;
import io.dcloud.H591BDE87.ui.order.PickUpStoreOrderDetailActivity;
import io.dcloud.H591BDE87.ui.order.PickUpVoucherOrderDetailActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.PhoneUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 类的用途 : 充值支付 --- 订单详情
 */

public class CashBuyRechargeOrderDetailActivity extends NormalActivity {
    @BindView(R.id.pay_detail_tv)
    TextView pay_detail_tv;
    @BindView(R.id.store_name_tv)
    TextView store_name_tv;
    @BindView(R.id.order_money_tv)
    TextView order_money_tv;
    @BindView(R.id.order_code_tv)
    TextView order_code_tv;
    @BindView(R.id.order_phone_tv)
    TextView order_phone_tv;
    @BindView(R.id.order_time_tv)
    TextView order_time_tv;
    @BindView(R.id.order_bean_tv)
    TextView order_bean_tv;
    @BindView(R.id.give_good_rcv)
    RecyclerView give_good_rcv;
    @BindView(R.id.goto_detail_tv)
    TextView goto_detail_tv;
    @BindView(R.id.good_list_ll)
    LinearLayout good_list_ll;

    Unbinder unbinder = null;

    private String orderType;
    private String orderNo;//订单号
    private String orderStateText;
    private BillDetailsBean billDetailsBean;

    private ActivityResultLauncher requestDataLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_buy_recharge_order_detail);
        // Fills the @BindView fields through the generated binding class. That class searches the
        // window's decor view, so this has to come after setContentView.
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单详情", true, this);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        Intent intent = getIntent();
        // orderNo is sent in the request body; orderType only chooses the amount label in the
        // response callback.
        orderNo = intent.getStringExtra("orderNo");
        orderType = intent.getStringExtra("orderType");
        orderStateText = intent.getStringExtra("orderStateText");
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // Registered during onCreate, because AndroidX only accepts registerForActivityResult
        // before the activity is started. The callback reads the result code and does nothing else
        // with it.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode(); // 获取返回码
        });
        goto_detail_tv.setOnClickListener(v -> {

            // Stays null until getBillDetails has parsed a successful response, so taps made
            // earlier are ignored.
            if (null != billDetailsBean) {
                // The checks run in order. refOrderType 1 wins even if giftDistributionWay is 2.
                // Each target screen gets a different id (exchangeOrderCode, refOrderId or
                // expressOrderId) and its own isShow flag, and this screen then closes.
                if (billDetailsBean.getRefOrderType() == 1) {//自提
                    Intent intent = new Intent(this, PickUpStoreOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", billDetailsBean.getExchangeOrderCode());
                    bundle.putString("orderStateText", orderStateText);
                    intent.putExtras(bundle);
                    requestDataLauncher.launch(intent);

                    finish();
                } else if (billDetailsBean.getGiftDistributionWay() == 2) {
                    Intent intent = new Intent(this, PickUpVoucherOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderGroupId", billDetailsBean.getRefOrderId());
                    bundle.putBoolean("isShow", false);
                    intent.putExtras(bundle);
                    requestDataLauncher.launch(intent);

                    finish();
                } else {
                    Intent intent = new Intent(this, OrderListNewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderGroupId", billDetailsBean.getExpressOrderId());
                    bundle.putBoolean("isShow", true);
                    intent.putExtras(bundle);
                    requestDataLauncher.launch(intent);

                    finish();
                }
            }
        });
    }

    private void initData() {
        getBillDetails();
    }

    /**
     * Builds the body {"data":{"orderNo":...},"sign":...}, posts it to api_getBillDetails, and
     * hands the reply to the callback below.
     */
    private void getBillDetails() {
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderNo", orderNo);
        params.put("data", jsonObject);
        // The signature is computed while params holds only "data", so the sign field is never
        // part of its own input.
        String sign = ApiSignGateway.getSignAll(params, this, 1, OkGo.getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        // The whole map, sign included, is serialized into the JSON request body.
        String jsonStr = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requetsBody = RequestBody.create(mediaType, jsonStr);
        OkGo.<String>post(UrlUtils.api_getBillDetails, true, true,this)
                .tag(UrlUtils.api_getBillDetails)
                .paramsObject(params)
                .upRequestBody(requetsBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog before parsing, so it goes away even if parsing
                        // later fails.
                        WaitDialog.dismiss();
                        try {
                            String returnStr = response.body();
                            GatewayReturnBean resultBean;
                            resultBean = JSON.parseObject(returnStr, GatewayReturnBean.class);
                            String dataStr = resultBean.getData();
                            resultBean.getCode();
                            resultBean.getMessage();
                            // The UI is filled only when status equals "OK" and data is non-empty.
                            // Any other reply leaves the views as laid out and billDetailsBean
                            // unchanged.
                            if (!StringUtils.isEmpty(resultBean.getStatus()) && resultBean.getStatus().equals("OK") && !TextUtils.isEmpty(dataStr)) {
                                billDetailsBean = JSON.parseObject(dataStr, BillDetailsBean.class);
                                if (!TextUtils.isEmpty(billDetailsBean.getStoreName())) {
                                    store_name_tv.setText("" + billDetailsBean.getStoreName());
                                }
                                StringBuffer orderStatusStr = new StringBuffer();

                                // Values "1", "2" and "3" pick the label prefix. Any other value
                                // leaves the prefix empty, and the text starts at the refund
                                // marker or the amount.
                                switch (orderType) {
                                    case "1":
                                        orderStatusStr.append("买单支付");
                                        break;
                                    case "2":
                                        orderStatusStr.append("现金券支付");
                                        break;
                                    case "3":
                                        orderStatusStr.append("充值支付");
                                        break;

                                }
                                // Statuses 3, 12, 2 and 11 add the refund marker. Example:
                                // orderType "3", status 12 and amount 100 give "充值支付已退金额：¥100".
                                if (billDetailsBean.getOrderStatus() == 3 || billDetailsBean.getOrderStatus() == 12 || billDetailsBean.getOrderStatus() == 2 || billDetailsBean.getOrderStatus() == 11) {
                                    orderStatusStr.append("已退");
                                }
                                orderStatusStr.append("金额：¥" + billDetailsBean.getOrderAmount());
                                order_money_tv.setText("" + orderStatusStr.toString());
                                order_code_tv.setText("订单号：" + billDetailsBean.getOrderNo());
                                order_time_tv.setText("支付时间：" + billDetailsBean.getOrderTime());
                                order_phone_tv.setText("手 机 号：" + PhoneUtils.encryptionPhone(billDetailsBean.getCustPhone()));
                                String beanNum = billDetailsBean.getBeans();
                                // The bean line shows only when beans is non-empty and there are
                                // no product items. A value such as "0.00" parses to 0 and hides
                                // the line. A non-numeric value throws, and the views after this
                                // point stay unset.
                                if (!TextUtils.isEmpty(beanNum) && (null == billDetailsBean.getProductItems() || billDetailsBean.getProductItems().size() == 0)) {
                                    if (Double.parseDouble(beanNum) == 0) {
                                        order_bean_tv.setVisibility(View.GONE);
                                    } else {
                                        // The same four refund statuses label the beans as
                                        // deducted; every other status labels them as given.
                                        if (billDetailsBean.getOrderStatus() == 3 || billDetailsBean.getOrderStatus() == 12 || billDetailsBean.getOrderStatus() == 2 || billDetailsBean.getOrderStatus() == 11) {
                                            order_bean_tv.setText("扣 豆：" + beanNum + "豆");
                                        } else {
                                            order_bean_tv.setText("送 豆：" + beanNum + "豆");
                                        }
                                    }
                                } else {
                                    order_bean_tv.setVisibility(View.GONE);
                                }
                                // This label uses a narrower set. Only statuses 3 and 12 show 已退款,
                                // while 2 and 11 show 已付款 here even though the amount line says
                                // refunded.
                                if (billDetailsBean.getOrderStatus() == 3 || billDetailsBean.getOrderStatus() == 12) {
                                    pay_detail_tv.setText("已退款");
                                } else {
                                    pay_detail_tv.setText("已付款");
                                }
                                // The adapter always receives the item list, even when it is null
                                // or empty. Whether the container is visible is decided
                                // separately, just below.
                                give_good_rcv.setLayoutManager(new LinearLayoutManager(CashBuyRechargeOrderDetailActivity.this));
                                OrderChildDetailAdapter orderChildDetailAdapter = new OrderChildDetailAdapter(CashBuyRechargeOrderDetailActivity.this, billDetailsBean.getProductItems());
                                give_good_rcv.setAdapter(orderChildDetailAdapter);
                                if (null != billDetailsBean.getProductItems() && billDetailsBean.getProductItems().size() > 0) {
                                    good_list_ll.setVisibility(View.VISIBLE);
                                } else {
                                    good_list_ll.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });
    }

    private void initView() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {

    }

    /**
     * Back in the title bar closes this screen without setting a result.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
