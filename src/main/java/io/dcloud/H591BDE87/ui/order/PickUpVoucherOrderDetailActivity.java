/*
 * Shows the detail of one self-pickup voucher order group, identified by the "orderGroupId" extra,
 * and offers cancel, return and delete actions on it. onCreate binds the views, registers the
 * result launcher, requests the detail from the server and then attaches click listeners. A
 * successful response is parsed into selectOrderGroupDetailBean and passed to setData, which fills
 * the labels, builds the child-order list and decides which panels show. Cancel and delete calls
 * are handed orderHandler, and messages 10026 or 10027 on it reload the same group, so the screen
 * refreshes with the same request path.
 */
package io.dcloud.H591BDE87.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.PickUpVoucherOrderChildDetailAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.SelectOrderGroupDetailBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.mall.CashBuyRechargeOrderDetailActivity;
import io.dcloud.H591BDE87.ui.mall.ReturnedGoodsActivity;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.OrderPickUpStoreDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 自提订单详情-
 */

public class PickUpVoucherOrderDetailActivity extends NormalActivity {

    @BindView(R.id.consignee_tv)
    TextView consignee_tv;
    @BindView(R.id.self_pickup_address_tv)
    TextView self_pickup_address_tv;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.good_rcv)
    RecyclerView good_rcv;
    @BindView(R.id.tv_order_good_num)
    TextView tv_order_good_num;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_order_detail_real_money)
    TextView tv_order_detail_real_money;
    @BindView(R.id.tv_order_detail_payment_time)
    TextView tv_order_detail_payment_time;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.tv_cancelOrder)
    TextView tv_cancelOrder;
    @BindView(R.id.rl_cancelOrder)
    RelativeLayout rlCancelOrder;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.coupon_code_rl)
    LinearLayout couponCodeRl;
    @BindView(R.id.coupon_code_iv)
    ImageView couponCodeIv;
    @BindView(R.id.cash_bottom_rl)
    RelativeLayout cashBottomRl;
    @BindView(R.id.cash_name_tv)
    TextView cashNameTv;
    @BindView(R.id.cash_price_tv)
    TextView cashPriceTv;

    @BindView(R.id.rl_gift_has_goods_tip)
    RelativeLayout rlGiftHasGoodsTip;
    @BindView(R.id.tv_gift_has_goods_tip)
    TextView tvGiftHasGoodsTip;


    /**
     * Registered in initView, which runs inside onCreate, because registerForActivityResult must
     * be called before the activity reaches STARTED; launched from the source-9 consume panel.
     */
    private ActivityResultLauncher requestDataLauncher;

    /**
     * Created while the activity is being constructed on the main thread, so the no-argument
     * Handler constructor ties it to the main looper, and its handleMessage can touch views.
     */
    OrderHandler orderHandler = new OrderHandler();
    private String orderGroupId;
    /**
     * Comma-joined child order ids built by setData; stays null until the first successful load,
     * and the group cancel button passes it as is.
     */
    private String orderSysNo;

    /**
     * Copied from the "isShow" extra (false when absent) and sent to the server as "1" or "0" on
     * every detail request.
     */
    private boolean isShow;

    /**
     * Last parsed detail; null until a load succeeds, so the store-dialog listeners return early
     * instead of reading it.
     */
    private SelectOrderGroupDetailBean selectOrderGroupDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A static layout-type setting, applied before the superclass onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_voucher_order_detail);
        // Must come before initView and initLisener, which read the bound fields such as good_rcv
        // and tv_menu.
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单详情", true, this);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        Intent intent = getIntent();
        orderGroupId = intent.getStringExtra("orderGroupId");
        isShow = intent.getBooleanExtra("isShow", false);

        initView();

        initData();

        initLisener();

    }

    private void initView() {
        good_rcv.setLayoutManager(new LinearLayoutManager(this));
        // The callback only reads the result code, so a return from the consume-detail screen
        // leaves this page unchanged.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            result.getResultCode();
        });
    }

    private void initLisener() {
        // tv_menu and couponCodeIv open the same dialog, which shows the gift take-code image
        // loaded by Glide and the store name.
        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectOrderGroupDetailBean == null) return;
                OrderPickUpStoreDialog orderPickUpStoreDialog = new OrderPickUpStoreDialog(PickUpVoucherOrderDetailActivity.this);
                Glide.with(PickUpVoucherOrderDetailActivity.this).load(selectOrderGroupDetailBean.getGiftTakeCodeUrl()).into(orderPickUpStoreDialog.getIvFireWork());
                orderPickUpStoreDialog.getStore_name_tv().setText("商户名称：" + selectOrderGroupDetailBean.getStoreName());
                orderPickUpStoreDialog.show();
            }
        });

        couponCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectOrderGroupDetailBean == null) return;
                OrderPickUpStoreDialog orderPickUpStoreDialog = new OrderPickUpStoreDialog(PickUpVoucherOrderDetailActivity.this);
                Glide.with(PickUpVoucherOrderDetailActivity.this).load(selectOrderGroupDetailBean.getGiftTakeCodeUrl()).into(orderPickUpStoreDialog.getIvFireWork());
                orderPickUpStoreDialog.getStore_name_tv().setText("商户名称：" + selectOrderGroupDetailBean.getStoreName());
                orderPickUpStoreDialog.show();
            }
        });

        // orderGroupId must be a numeric string; Long.parseLong throws NumberFormatException for
        // null or non-digits. orderSysNo is null if no detail has loaded yet.
        tv_cancelOrder.setOnClickListener(v -> {
            cancleOrderGetRefuseMoeny(orderSysNo, Long.parseLong(orderGroupId), orderHandler);
        });

        // The panel is only made visible by setData for source 9, after the bean has loaded, so
        // the bean is non-null when this runs. The "orderNo" extra is left out when there is no
        // consume info.
        cashBottomRl.setOnClickListener(v -> {
            Intent orderIntent = new Intent(PickUpVoucherOrderDetailActivity.this, CashBuyRechargeOrderDetailActivity.class);
            Bundle bundle = new Bundle();
            if (selectOrderGroupDetailBean.getConsumeInfo() != null) {
                bundle.putString("orderNo", selectOrderGroupDetailBean.getConsumeInfo().getOrderNo());
            }
            bundle.putString("orderType", "2");
            orderIntent.putExtras(bundle);
            requestDataLauncher.launch(orderIntent);
        });
    }

    private void initData() {
        selectOrderGroupDetail(orderGroupId);
    }

    /**
     * Fires a GET with orderGroupId and the isShow flag; the wait dialog opens in onStart and is
     * closed in onSuccess or onError. The response's status must be "OK" and its message is itself
     * a JSON string holding the detail, so it is parsed twice.
     */
    private void selectOrderGroupDetail(String orderGroup) {
        Map<String, String> map = new HashMap<>();
        map.put("orderGroupId", orderGroup);
        if (isShow) {
            map.put("isShow", "1");
        } else {
            map.put("isShow", "0");
        }
        OkGo.<String>get(UrlUtils.api_selectOrderGroupDetail)
                .tag(UrlUtils.api_selectOrderGroupDetail)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("===", "onSuccess: 物流信息 = " + response.body());
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3.getStatus().equals("OK")) {  // 如果请求成功的话
                            if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                                selectOrderGroupDetailBean = JSONObject.parseObject(netJavaApi3.getMessage(), SelectOrderGroupDetailBean.class);
                                if (selectOrderGroupDetailBean != null)
                                    setData(selectOrderGroupDetailBean);
                            } else {
                                MessageDialog.show(PickUpVoucherOrderDetailActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        } else {  // 如果请求失败的话
                            // On a non-OK status the message field carries the error text, so it
                            // is shown directly.
                            MessageDialog.show(PickUpVoucherOrderDetailActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(PickUpVoucherOrderDetailActivity.this, "请求中");
                    }
                });
    }

    /**
     * Null string fields are shown as "", while numeric fields are appended as is. An empty or
     * missing order list closes the screen, so every branch below can read getOrderList().get(0)
     * safely.
     */
    private void setData(SelectOrderGroupDetailBean selectOrderGroupDetailBean) {
        if (selectOrderGroupDetailBean == null) return;
        consignee_tv.setText(selectOrderGroupDetailBean.getTakeUserName() == null ? "" : "" + selectOrderGroupDetailBean.getTakeUserName());
        self_pickup_address_tv.setText(selectOrderGroupDetailBean.getStoreName() == null ? "" : "" + selectOrderGroupDetailBean.getStoreName());
        tv_user_name.setText(selectOrderGroupDetailBean.getStoreContact() == null ? "" : selectOrderGroupDetailBean.getStoreContact());
        tv_user_phone.setText(selectOrderGroupDetailBean.getStoreCellPhone() == null ? "" : selectOrderGroupDetailBean.getStoreCellPhone());
        tv_user_address.setText(selectOrderGroupDetailBean.getStoreAddress() == null ? "" : selectOrderGroupDetailBean.getStoreAddress());
        tv_order_good_num.setText("商品数量：" + selectOrderGroupDetailBean.getProductCount());
        tv_order_money.setText("" + MoneyUtils.formatMoney(selectOrderGroupDetailBean.getOrderTotalAmount()));
        tv_order_detail_real_money.setText("实付金额：￥" + MoneyUtils.formatMoney(selectOrderGroupDetailBean.getOrderRealAmount()));
        tv_order_detail_payment_time.setText("付款时间：" + selectOrderGroupDetailBean.getOrderDate());
        tvOrderCode.setText("订单编号：" + selectOrderGroupDetailBean.getOrderGroupCode());

        int orderSource = selectOrderGroupDetailBean.getOrderSource();

        String giftHasGoodsTip = selectOrderGroupDetailBean.getWarnCopywriter();
        if (!TextUtils.isEmpty(giftHasGoodsTip)) {
            rlGiftHasGoodsTip.setVisibility(View.VISIBLE);
            tvGiftHasGoodsTip.setText(giftHasGoodsTip);
        } else {
            rlGiftHasGoodsTip.setVisibility(View.GONE);
        }

        if (selectOrderGroupDetailBean.getOrderList() != null && selectOrderGroupDetailBean.getOrderList().size() > 0) {
            PickUpVoucherOrderChildDetailAdapter detailAdapter = new PickUpVoucherOrderChildDetailAdapter(this, selectOrderGroupDetailBean.getOrderList(), orderSource);
            good_rcv.setAdapter(detailAdapter);

            // Actions are told apart by the adapter's label text. A delete sends an empty customer
            // code when the application holds no user.
            detailAdapter.setOnItemClickListener(new PickUpVoucherOrderChildDetailAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String orderId, String actionName) {
                    if (actionName.equals("退换货")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putInt("updateType", 1);
                        // Request code 22 is the one onActivityResult checks to close this page.
                        gotoActivity(PickUpVoucherOrderDetailActivity.this, ReturnedGoodsActivity.class, bundle, true, 22);
                    } else if (actionName.equals("取消订单")) {
                        cancleOrderGetRefuseMoeny(orderId, Long.parseLong(orderGroupId), orderHandler);
                    } else if (actionName.equals("删除订单")) {
                        UserMessAgeBean userBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                        String customerCode = "";
                        if (userBean != null) {
                            customerCode = userBean.getCustomerCode();
                        }
                        deleteOrderMall(orderId, customerCode, orderHandler);
                    }
                }
            });

            //首单状态为0且来源为3、4、9时可取消订单
            int orderStatus = selectOrderGroupDetailBean.getOrderList().get(0).getOrderStatus();
            // Only the first child order's status is checked. For example, source 4 with a first
            // status of 0 shows the cancel bar, while source 4 with status 1 hides it.
            if (orderStatus == 0 && (orderSource == 3 || orderSource == 4 || orderSource == 9)) {
                rlCancelOrder.setVisibility(View.VISIBLE);
            } else {
                rlCancelOrder.setVisibility(View.GONE);
            }

            // Source 9 orders show the linked consume amount; the amount is left empty when
            // consume info is missing.
            if (orderSource == 9) {
                cashBottomRl.setVisibility(View.VISIBLE);
                cashNameTv.setText(selectOrderGroupDetailBean.getStoreName() + "");
                cashPriceTv.setText(selectOrderGroupDetailBean.getConsumeInfo() == null ? "" : selectOrderGroupDetailBean.getConsumeInfo().getConsumeAmount() + "");
            } else {
                cashBottomRl.setVisibility(View.GONE);
            }

            // Joins child order ids for the group cancel; for ids A, B, C the result is "A,B,C,",
            // with a comma placed after each id.
            StringBuffer stringBuffer = new StringBuffer();
            // orderSysNo is rewritten after each id, and the loop stops at the first status-2
            // order. For ids A, B, C with statuses 0, 2, 0 the result is "A,B," and C is never
            // added.
            for (int i = 0; i < selectOrderGroupDetailBean.getOrderList().size(); i++) {
                int status = selectOrderGroupDetailBean.getOrderList().get(i).getOrderStatus();
                String orderId = selectOrderGroupDetailBean.getOrderList().get(i).getOrderId();
                if (i == (selectOrderGroupDetailBean.getOrderList().size() - 1)) {
                    stringBuffer.append(orderId);
                    stringBuffer.append(",");
                } else {
                    stringBuffer.append(orderId);
                    stringBuffer.append(",");
                }
                orderSysNo = stringBuffer.toString();

                // A status-2 order shows the take-code image inline and hides tv_menu; when no
                // order has status 2, tv_menu's visibility is not changed here.
                if (status == 2) {
                    couponCodeRl.setVisibility(View.VISIBLE);
                    Glide.with(this).load(selectOrderGroupDetailBean.getGiftTakeCodeUrl()).into(couponCodeIv);
                    tv_menu.setVisibility(View.GONE);
                    break;
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Non-static inner class so it can reach orderGroupId and selectOrderGroupDetail; both codes
     * reload the group, and any other code is ignored.
     */
    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10027) {
                selectOrderGroupDetail(orderGroupId);
            } else if (msg.what == 10026) {
                selectOrderGroupDetail(orderGroupId);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes on request code 22 whatever the result code is.
        super.onActivityResult(requestCode, resultCode, data);
        //从退换货页面返回后关闭当前页
        if (requestCode == 22) {
            finish();
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
