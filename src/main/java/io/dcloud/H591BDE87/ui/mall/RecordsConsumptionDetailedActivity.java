/*
 * Shows the details of one consumption order, chosen by an orderId passed in the launching intent.
 * onCreate builds a RecyclerView with an inflated header (store and table name, status, time,
 * attributes) and an inflated footer (totals, payment breakdown, coupons, gift summary).
 * getOrderInfo posts a signed JSON request and fills those views and the dish list from the parsed
 * DinnerOrderDetailBean. Pull-to-refresh runs getOrderInfo again with the current orderId. Tapping
 * the footer's detail text opens a bottom dialog that shows the gift text built by the last
 * successful load.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.DinnerOrder2DetailAdapter;
import io.dcloud.H591BDE87.adapter.TablewareAdapter2;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.CouponListBean;
import io.dcloud.H591BDE87.bean.DinnerOrderDetailBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;
import io.dcloud.H591BDE87.view.MyListView;
import io.dcloud.H591BDE87.view.ShowOffLineOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单详情
 */
public class RecordsConsumptionDetailedActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, TablewareAdapter2.TablewareBack {


    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ll_refuse_bufen)
    LinearLayout llRefuseBufen;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tv_refuse_amount)
    TextView tvRefuseAmount;

    @BindView(R.id.tv_refuse_des1)
    TextView tvRefuseDes1;
    @BindView(R.id.tv_refuse_des2)
    TextView tvRefuseDes2;
    /**
     * //退款类型
     */
    private int refundType;

    private DinnerOrder2DetailAdapter dinnerOrderDetailAdapter = null;
    private String orderId;
    private TablewareAdapter2 tablewareAdapter;
    /**
     * Backing list handed to DinnerOrder2DetailAdapter in onCreate; each load clears and refills
     * this same instance, so the adapter keeps its reference and only needs notifyDataSetChanged.
     */
    private ArrayList<DinnerOrderDetailBean.DishOrderItemsBean> dishOrderItemsBeanAllList = new ArrayList<>();
    private TextView tvTableStatus;
    private TextView tvTableNumber;
    private TextView tvTableOrderTime;
    private TextView tvShowAddPrice;
    private TextView tvShowNowPrice;
    private TextView tvTotalPrice;
    private TextView tvGiveConvertBean;
    private RelativeLayout ll_attributevalue;
    private TextView tv_attributevalue, tv_detail;
    private MyListView lv_show_tableware;
    /**
     * Passed to the TablewareAdapter2 that is created on every successful load.
     */
    private List<DinnerOrderDetailBean.DishOtherOrderItemBean> dishOtherOrderItems = new ArrayList<>();
    private String tableId;
    private String tableName;
    LinearLayoutManager layoutManager = null;
    String equipmentType = "";
    int status3 = 0;
    private LinearLayout lin_bottom_giving;
    private LinearLayout ll_system_pay, ll_vip_pay, ll_give_pay, ll_cashcoupon_pay, ll_offline_pay;
    private TextView tv_system_pay, tv_vip_pay, tv_give_pay, tv_cashcoupon_pay, tv_offline_pay, tv_give_pay_title;
    /**
     * Gift summary in the form "name*count、name*count"; written in onSuccess only when the order
     * has products and read by showDialog, so an order without products keeps the text from an
     * earlier load.
     */
    String productLists = "";
    private LinearLayout ll_coupon1, ll_coupon2;
    private TextView tv_code_number;
    /**
     * Set by the coupon handling in onSuccess: true once a code discount with a non-empty coupon
     * number is shown.
     */
    private boolean isUseCodePrice = false;
    /**
     * Set by the coupon handling in onSuccess, depending on the order status and whether the
     * coupon list carries money amounts.
     */
    private boolean isUseInputPrice = false;
    private TextView tv_code_price, tv_coupon, tv_daijinCoupon, tv_rel_pay;
    private TextView et_use_price;
    private RelativeLayout rl_coupon3, rl_coupon4;
    private String mOtherOrderItemId = "";
    private DinnerOrderDetailBean dinnerOrderDetailBean = null;
    ShowOffLineOrderDialog mShowOffLineOrderDialog = null;
    ArrayList<DinnerOrderDetailBean.DishOrderItemsBean> dishOrderItemsBeansOut = new ArrayList<>();
    List<DinnerOrderDetailBean.DishOtherOrderItemBean> dishOtherOrderItemsOut = new ArrayList<>();
    Map<String, Map<String, Object>> listItemp1 = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the title layout type is already in place while the base
        // class runs its own setup.
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单详情", true, this);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        // Registering with AppManager lets the AppManager.finishActivity calls below close this
        // screen.
        AppManager.getAppManager().addActivity(this);

        // Both extras are optional; without "orderId" the field stays null and the initial load
        // below is skipped.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
        }
        if (null != bundle && bundle.containsKey("tableName")) {
            tableName = bundle.getString("tableName");
        }

        // The request starts before the header and footer views and the adapter are assigned
        // further down, so onSuccess relies on those fields being set by the time it runs.
        if (!StringUtils.isEmpty(orderId)) {
            getOrderInfo(orderId);
        }

        // Overrides the default item params so rows, header and footer fill the width and wrap
        // their height.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        MyDividerItemDecoration2 dividerItemDecoration = new MyDividerItemDecoration2(this, layoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(dividerItemDecoration); // 添加分割线。
        swipeTarget.dispatchSetSelected(true);
        swipeTarget.setItemViewSwipeEnabled(false);// 侧滑删除，默认关闭。
        swipeTarget.setLayoutManager(layoutManager);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Header and footer are inflated without a parent and added to the recycler, so they
        // scroll together with the dish rows.
        View topView = inflater.inflate(R.layout.item_dinner_order_top2, null);
        View bottomView = inflater.inflate(R.layout.item_dinner_order_bottom_record, null);
        swipeTarget.addHeaderView(topView);
        swipeTarget.addFooterView(bottomView);
        // These views live in the inflated header and footer, not in the activity layout, so they
        // are looked up on topView and bottomView rather than bound by ButterKnife.
        tvTableNumber = topView.findViewById(R.id.tv_table_number);
        tvTableStatus = topView.findViewById(R.id.tv_status);
        tvTableOrderTime = topView.findViewById(R.id.tv_time);
        tvShowAddPrice = topView.findViewById(R.id.tv_show_add_price);
        tvShowNowPrice = topView.findViewById(R.id.tv_show_now_price);
        ll_attributevalue = topView.findViewById(R.id.ll_attributevalue);
        tv_attributevalue = topView.findViewById(R.id.tv_attributevalue);


        tvTotalPrice = bottomView.findViewById(R.id.tv_total_price);
        tvGiveConvertBean = bottomView.findViewById(R.id.tv_give_convert_bean);
        lv_show_tableware = bottomView.findViewById(R.id.lv_show_tableware);

        tv_detail = bottomView.findViewById(R.id.tv_detail);


        lin_bottom_giving = bottomView.findViewById(R.id.lin_bottom_giving);

        ll_system_pay = bottomView.findViewById(R.id.ll_system_pay);
        tv_system_pay = bottomView.findViewById(R.id.tv_system_pay);

        ll_vip_pay = bottomView.findViewById(R.id.ll_vip_pay);
        tv_vip_pay = bottomView.findViewById(R.id.tv_vip_pay);
        ll_give_pay = bottomView.findViewById(R.id.ll_give_pay);
        tv_give_pay = bottomView.findViewById(R.id.tv_give_pay);
        tv_give_pay_title = bottomView.findViewById(R.id.tv_give_pay_title);

        ll_cashcoupon_pay = bottomView.findViewById(R.id.ll_cashcoupon_pay);
        tv_cashcoupon_pay = bottomView.findViewById(R.id.tv_cashcoupon_pay);

        ll_offline_pay = bottomView.findViewById(R.id.ll_offline_pay);
        tv_offline_pay = bottomView.findViewById(R.id.tv_offline_pay);


        // The adapter shares dishOrderItemsBeanAllList; onSuccess changes that list in place and
        // then notifies the adapter.
        dinnerOrderDetailAdapter = new DinnerOrder2DetailAdapter(dishOrderItemsBeanAllList, this, 0);
        swipeTarget.setAdapter(dinnerOrderDetailAdapter);


        // The only click target registered with this activity's onClick; it opens the gift detail
        // dialog.
        tv_detail.setOnClickListener(this);

        tv_code_number = bottomView.findViewById(R.id.tv_code_number);
        tv_code_price = bottomView.findViewById(R.id.tv_code_price);
        et_use_price = bottomView.findViewById(R.id.et_use_price);
        ll_coupon1 = bottomView.findViewById(R.id.ll_coupon1);
        ll_coupon2 = bottomView.findViewById(R.id.ll_coupon2);
        tv_rel_pay = bottomView.findViewById(R.id.tv_rel_pay);
        rl_coupon3 = bottomView.findViewById(R.id.rl_coupon3);
        rl_coupon4 = bottomView.findViewById(R.id.rl_coupon4);
        tv_coupon = bottomView.findViewById(R.id.tv_coupon);
        tv_daijinCoupon = bottomView.findViewById(R.id.tv_daijinCoupon);
    }


    /**
     * Loads the order detail and redraws the whole screen from the response. It is called from
     * onCreate and from onRefresh.
     */
    private void getOrderInfo(String orderId) {
        Map map = new HashMap<>();
        // Common parameters get a fresh timestamp on each call, so every request carries a new
        // signature.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // The "" prefix makes a null orderId go out as the text "null" instead of failing.
        map.put("orderId", "" + orderId);
        // The signature is computed from the map as filled so far, so it must be the last entry;
        // any parameter added after this line would not be part of the signing input.
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String url = UrlUtils.api_stoTableConsume_selectDetailOrder;
        OkGo.<String>post(url).tag(url).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The partial-refund banner is hidden on every successful response, whatever the
                // order status.
                llRefuseBufen.setVisibility(View.GONE);

                // The wait dialog and the refresh spinner are stopped in both the success and the
                // error paths, so neither stays on screen.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);

                // The envelope's message field carries the order detail as a nested JSON string;
                // it is parsed only when status is "OK" and the message is not empty.
                NetJavaApi3 result = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (result.getStatus().equals("OK")) {
                    String message = result.getMessage();
                    if (!StringUtils.isEmpty(message)) {
                        dinnerOrderDetailBean = JSONObject.parseObject(message, new TypeReference<DinnerOrderDetailBean>() {
                        });
                        if (dinnerOrderDetailBean != null) {
                            // Both values are taken from the server's answer, so later refreshes
                            // use the orderId the server returned, not the intent extra.
                            tableId = dinnerOrderDetailBean.getTableId() + "";
                            RecordsConsumptionDetailedActivity.this.orderId = dinnerOrderDetailBean.getOrderId() + "";
                            String tableName = dinnerOrderDetailBean.getTableName();
                            String storeName = dinnerOrderDetailBean.getStoreName();
                            // Example: storeName "A" and tableName "B" give "A  B" (two spaces);
                            // an empty storeName gives just "B".
                            tvTableNumber.setText((TextUtils.isEmpty(storeName) ? "" : (storeName + "  ")) + (TextUtils.isEmpty(tableName) ? "" : (tableName)));
                            int orderStatus = dinnerOrderDetailBean.getOrderStatus();
                            // Status labels: -1 pending review, 1 paid, 3 partial refund, 0
                            // unpaid, 4 refunded; any other value leaves the previous text in
                            // place.
                            if (orderStatus == -1) {

                                tvTableStatus.setText("待审核");
                            } else if (orderStatus == 1) {

                                tvTableStatus.setText("已支付");
                            } else if (orderStatus == 3) {

                                tvTableStatus.setText("部分退款");
                            } else if (orderStatus == 0) {
                                tvTableStatus.setText("未支付");
                            } else if (orderStatus == 4) {
                                tvTableStatus.setText("已退款");
                            }
                            // The payment breakdown applies only to paid, partly refunded and
                            // refunded orders; each row is shown only when its amount is non-null
                            // and greater than zero.
                            if (orderStatus == 4 || orderStatus == 3 || orderStatus == 1) {
                                ll_give_pay.setVisibility(View.VISIBLE);
                                if (dinnerOrderDetailBean.getMoneyAmount() != null && dinnerOrderDetailBean.getMoneyAmount() > 0) {
                                    ll_offline_pay.setVisibility(View.VISIBLE);
                                    tv_offline_pay.setText("¥" + MoneyUtils.formatDouble(dinnerOrderDetailBean.getMoneyAmount()));
                                } else {
                                    ll_offline_pay.setVisibility(View.GONE);
                                }
                                if (dinnerOrderDetailBean.getStoredValueAmount() != null && dinnerOrderDetailBean.getStoredValueAmount() > 0) {
                                    ll_vip_pay.setVisibility(View.VISIBLE);
                                    tv_vip_pay.setText("¥" + MoneyUtils.formatDouble(dinnerOrderDetailBean.getStoredValueAmount()));
                                } else {
                                    ll_vip_pay.setVisibility(View.GONE);
                                }
                                if (dinnerOrderDetailBean.getCashCouponAmount() != null && dinnerOrderDetailBean.getCashCouponAmount() > 0) {
                                    ll_cashcoupon_pay.setVisibility(View.VISIBLE);
                                    tv_cashcoupon_pay.setText("¥" + MoneyUtils.formatDouble(dinnerOrderDetailBean.getCashCouponAmount()));
                                } else {
                                    ll_cashcoupon_pay.setVisibility(View.GONE);
                                }
                                // The gift value is a double, so concatenation prints it with a
                                // decimal point: 5 becomes "送5.0元商品 + 赠品".
                                double getGoodsNum = dinnerOrderDetailBean.getGetGoodsNum();
                                List<DinnerOrderDetailBean.ProductListBean> productList = dinnerOrderDetailBean.getProductList();

                                // With gifted products the title is hidden and the row stays
                                // visible even at zero value; without products the row appears
                                // only when the gift value is above zero.
                                if (productList != null && productList.size() > 0) {
                                    tv_give_pay_title.setVisibility(View.GONE);
                                    tv_give_pay.setText("送" + getGoodsNum + "元商品" + " + " + "赠品");
                                } else {
                                    tv_give_pay_title.setVisibility(View.VISIBLE);
                                    if (getGoodsNum > 0) {
                                        ll_give_pay.setVisibility(View.VISIBLE);
                                        tv_give_pay.setText("¥" + getGoodsNum);
                                    } else {
                                        ll_give_pay.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // Statuses other than 1, 3 and 4 hide the system, stored-value,
                                // cash-coupon and gift rows.
                                ll_system_pay.setVisibility(View.GONE);
                                ll_vip_pay.setVisibility(View.GONE);
                                ll_cashcoupon_pay.setVisibility(View.GONE);
                                ll_give_pay.setVisibility(View.GONE);
                            }
                            String createTime = dinnerOrderDetailBean.getCreateTime();
                            if (!StringUtils.isEmpty(createTime)) {
                                tvTableOrderTime.setText(createTime);
                            } else {
                                tvTableOrderTime.setText("");
                            }


                            // Unpaid and pending orders show orderAmount; every other status shows
                            // sumOrderSalePrice.
                            double totalPrice = 0;
                            if (orderStatus == 0 || orderStatus == -1) {
                                totalPrice = dinnerOrderDetailBean.getOrderAmount();
                            } else {
                                totalPrice = dinnerOrderDetailBean.getSumOrderSalePrice();
                            }
                            tvTotalPrice.setText("¥" + MoneyUtils.formatDouble(totalPrice));

                            String attributeValue = dinnerOrderDetailBean.getAttributeValue();

                            // The attribute row is shown only for a non-empty attribute value and
                            // hidden otherwise, so a refresh can remove it.
                            if (!TextUtils.isEmpty(attributeValue)) {
                                tv_attributevalue.setText(dinnerOrderDetailBean.getAttributeValue());
                                ll_attributevalue.setVisibility(View.VISIBLE);
                            } else {
                                ll_attributevalue.setVisibility(View.GONE);
                            }

                            // Read again because the earlier locals belong to the paid-status
                            // block; this part runs for every status and fills the footer gift
                            // text.
                            double getGoodsNum = dinnerOrderDetailBean.getGetGoodsNum();

                            List<DinnerOrderDetailBean.ProductListBean> productList = dinnerOrderDetailBean.getProductList();

                            if (productList != null && productList.size() > 0) {
                                tv_detail.setVisibility(View.VISIBLE);
                                tvGiveConvertBean.setText("送" + getGoodsNum + "元商品" + " + " + "赠品");
                                StringBuilder stringBuilder = new StringBuilder();


                                // Joins products with "、" and no separator before the first:
                                // products A×2 and B×1 give "A*2、B*1".
                                for (int i = 0; productList.size() > i; i++) {
                                    if (i == 0) {
                                        stringBuilder.append(productList.get(i).getShortName() + "*" + productList.get(i).getProductNum());
                                    } else {
                                        stringBuilder.append("、" + productList.get(i).getShortName() + "*" + productList.get(i).getProductNum());
                                    }

                                }
                                productLists = stringBuilder.toString();
                            } else {
                                tv_detail.setVisibility(View.GONE);
                                // Without gifted products the detail link is hidden and the gift
                                // value is shown alone, followed by "豆".
                                tvGiveConvertBean.setText("赠送商品：" + getGoodsNum + "豆");
                            }
                            int isCampaign = dinnerOrderDetailBean.getIsCampaign();
                            List<DinnerOrderDetailBean.DishOrderItemsBean> dishOrderItems = dinnerOrderDetailBean.getDishOrderItems();
                            // Rows are replaced only when the response holds dish items; a null or
                            // empty list leaves the rows from an earlier load in place.
                            if (dishOrderItems != null && dishOrderItems.size() > 0) {
                                if (dishOrderItemsBeanAllList != null && dishOrderItemsBeanAllList.size() > 0) {
                                    dishOrderItemsBeanAllList.clear();
                                }
                                dishOrderItemsBeanAllList.addAll(dishOrderItems);
                                // Order status and campaign flag are set before
                                // notifyDataSetChanged, so the rebound rows use the values of this
                                // response.
                                dinnerOrderDetailAdapter.setOrderState(orderStatus);
                                dinnerOrderDetailAdapter.setActivity(isCampaign);
                                dinnerOrderDetailAdapter.notifyDataSetChanged();
                            }


                            // A new TablewareAdapter2 is created on every load, with this activity
                            // as its callback target.
                            tablewareAdapter = new TablewareAdapter2(dishOtherOrderItems, RecordsConsumptionDetailedActivity.this, RecordsConsumptionDetailedActivity.this, false);
                            lv_show_tableware.setAdapter(tablewareAdapter);


                            CouponListBean couponList = dinnerOrderDetailBean.getCouponList();
                            if (couponList != null) {
                                List<CouponListBean.CouponAmountsBean> list = couponList.getCouponAmounts();
                                if (list != null && list.size() > 0) {
                                    // Only disType 1 entries are used; each one with a coupon
                                    // number writes to the same views, so with several entries the
                                    // last one is shown.
                                    for (int i = 0; i < list.size(); i++) {
                                        //disType:1-刷码优惠
                                        CouponListBean.CouponAmountsBean couponAmountBean = list.get(i);
                                        if (couponAmountBean != null) {
                                            int disType = couponAmountBean.getDisType();
                                            if (disType == 1) {
                                                double disAmount = couponAmountBean.getDisAmount();
                                                double denomination = couponAmountBean.getDenomination();
                                                String couponNum = couponAmountBean.getCouponNum();
                                                if (!StringUtils.isEmpty(couponNum)) {
                                                    ll_coupon1.setVisibility(View.VISIBLE);
                                                    // Example: couponNum "C1" and denomination 10 give
                                                    // "C1" and the formatted 10 separated by four
                                                    // spaces.
                                                    tv_code_number.setText(couponNum + "    " + MoneyUtils.formatDouble(denomination));
                                                    tv_code_price.setText("-¥" + MoneyUtils.formatDouble(disAmount));
                                                    // The discount amount also goes into
                                                    // tv_daijinCoupon, so both views show the same
                                                    // value.
                                                    tv_daijinCoupon.setText("-¥" + MoneyUtils.formatDouble(disAmount));
                                                    isUseCodePrice = true;
                                                } else {
                                                    ll_coupon1.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                }

                                // With money amounts present, unpaid and pending orders show
                                // ll_coupon2 with the order's money amount; other statuses show
                                // rl_coupon3 with the coupon list's amount, if it is positive.
                                List<CouponListBean.MoneyAmountsBean> listMoney = couponList.getMoneyAmounts();
                                if (listMoney != null && listMoney.size() > 0) {
                                    if (orderStatus == 0 || orderStatus == -1) {
                                        ll_coupon2.setVisibility(View.VISIBLE);
                                        // getMoneyAmount is null-checked before unboxing, like the
                                        // reads in the paid branch above.
                                        double doubleValue = dinnerOrderDetailBean.getMoneyAmount() != null ? dinnerOrderDetailBean.getMoneyAmount() : 0;
                                        // A zero or missing amount leaves the field's text
                                        // unchanged, yet isUseInputPrice is still set to true
                                        // below.
                                        if (doubleValue > 0) {
                                            et_use_price.setText("￥" + MoneyUtils.formatDouble(doubleValue));
                                        }
                                        isUseInputPrice = true;
                                    } else {
                                        double moneyAmount = couponList.getMoneyAmount();
                                        if (moneyAmount > 0) {
                                            ll_coupon2.setVisibility(View.GONE);
                                            rl_coupon3.setVisibility(View.VISIBLE);
                                            tv_coupon.setText("-¥" + MoneyUtils.formatDouble(moneyAmount));
                                            isUseInputPrice = true;
                                        } else {
                                            ll_coupon2.setVisibility(View.GONE);
                                            rl_coupon3.setVisibility(View.GONE);
                                            isUseInputPrice = false;
                                        }
                                    }
                                } else {
                                    // Without money amounts, ll_coupon2 stays visible only for
                                    // unpaid and pending orders, and isUseInputPrice is false
                                    // either way.
                                    if (orderStatus == 0 || orderStatus == -1) {
                                        ll_coupon2.setVisibility(View.VISIBLE);
                                        isUseInputPrice = false;
                                    } else {
                                        ll_coupon2.setVisibility(View.GONE);
                                        isUseInputPrice = false;
                                    }
                                }
                            } else {
                                // With no coupon list at all, only ll_coupon2 is hidden; the other
                                // coupon views keep their current state.
                                ll_coupon2.setVisibility(View.GONE);
                            }


                            // The amount paid comes straight from totalAmount and is not derived
                            // from the rows above.
                            double totalAmount = dinnerOrderDetailBean.getTotalAmount();
                            tv_rel_pay.setText("¥" + MoneyUtils.formatDouble(totalAmount));


                        }
                    }
                } else {

                    // Code 5001 opens a dialog whose only button closes this screen; any other
                    // failure shows the server's message and leaves the screen open.
                    if (result.getCode() == 5001) {
                        MessageDialog.show(RecordsConsumptionDetailedActivity.this, "", "\n此订单没有菜品了！", "返回",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppManager.getAppManager().finishActivity(RecordsConsumptionDetailedActivity.this);

                                    }
                                });
                    } else {
                        MessageDialog.show(RecordsConsumptionDetailedActivity.this, "", "\n" + result.getMessage());
                    }


                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(RecordsConsumptionDetailedActivity.this, "", "\n网络不佳!");
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(RecordsConsumptionDetailedActivity.this, "加载中");
            }
        });
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void updateTableWareNumber(int position, int number, String sumPrice) {

    }

    @Override
    public void tablewareDelete(int position) {


    }

    @Override
    public void intoMain() {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                showDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        getOrderInfo(orderId);
    }

    /**
     * 底部弹出赠品详情
     */
    public void showDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_gifts_detail, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = this.getWindowManager().getDefaultDisplay();
        final int height = (int) (display.getHeight() * 0.5);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        dialog.show();
        // The close button is wired after show(); setContentView already inflated the layout, so
        // findViewById succeeds.
        dialog.findViewById(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView tv_gifts_msg = dialog.findViewById(R.id.tv_gifts_msg);
        tv_gifts_msg.setText(productLists);
    }

    @Override
    public void checkTotal() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

}
