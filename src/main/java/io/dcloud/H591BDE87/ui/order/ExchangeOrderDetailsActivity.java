/*
 * Shows the details of one exchange order, fetched from the server by its order code, and lets the
 * user pull to refresh it. onCreate reads the order code and display flags from the launching
 * intent. It sets up a recycler list whose header and footer views carry the order summary and
 * totals, and starts queryOrderDetail when a code is present. queryOrderDetail posts a signed JSON
 * request; on success it sets texts and visibilities in the header, footer and bottom button bar
 * from the order type, state and source, and refills the item list the adapter was built with.
 * onRefresh reruns the same request, and both callbacks stop the refresh spinner.
 */
package io.dcloud.H591BDE87.ui.order;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.cashexchange.ExchangeOrderDetailedAdapter;
import io.dcloud.H591BDE87.adapter.mall.TakeOutFoodConsumeDetailedAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.cashexchange.ExchangeOrderDetailedBean;
import io.dcloud.H591BDE87.bean.cashexchange.OnlineExchangeOrderBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单详情
 */
public class ExchangeOrderDetailsActivity extends NormalActivity implements View.OnClickListener, TakeOutFoodConsumeDetailedAdapter.DeleteRecordCallBack, OnRefreshListener {
    /**
     * The view fields annotated here are bound by ButterKnife.bind in onCreate; the header and
     * footer fields further down are instead looked up by hand from the inflated topView and
     * bottomView.
     */
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.btn_left_take_out_food)
    Button btnLeftTakeOutFood;
    @BindView(R.id.btn_right_take_out_food)
    Button btnRightTakeOutFood;
    /**
     * Third bottom-bar button; the state switch only ever hides it, in states 18 and 12.
     */
    @BindView(R.id.btn_no_right22_take_out_food)
    Button btnNoRight22TakeOutFood;
    /**
     * Bottom button bar. The state switch shows it for states 6, 7, 8, 12 and 18, and for state 1
     * on type 6 orders. It hides it for 3, 4, 5, 9, 10, 11 and 13, and leaves it untouched for 0,
     * 19 and any unlisted state.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Pull-to-refresh container whose listener is this activity; both request callbacks call
     * setRefreshing(false), so the spinner stops whether the load succeeds or fails.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The order list: topView is added as its header, bottomView as its footer, and the order's
     * line items sit between them.
     */
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    /**
     * Created once in onCreate with the item list below; queryOrderDetail passes it the order
     * source values and, for some states, turns on its back-sum display.
     */
    private ExchangeOrderDetailedAdapter dinnerOrderDetailAdapter = null;
    /**
     * Filled in place by queryOrderDetail (clear, then addAll) rather than replaced, so the
     * instance handed to the adapter's constructor stays the one that changes before
     * notifyDataSetChanged.
     */
    private ArrayList<ExchangeOrderDetailedBean.DetailListBean> dishOrderItemsBeanAllList = new ArrayList<>();//  所有数据
    LinearLayoutManager layoutManager = null;
    /**
     * Header and footer views inflated in onCreate; both stay GONE until the first successful
     * response makes them visible.
     */
    private View topView;
    private View bottomView;
    private String storeId;//店铺ID
    /**
     * Order code from the "orderCode" extra and the only business parameter of the detail request;
     * when it is empty, onCreate sends no request.
     */
    private String orderCode;
    //top
    private TableLayout tl_qishou;
    private View view_order_qishou;
    private TextView tv_qishou_name;
    private TextView tv_qishou_phone;
    private ImageView iv_call_phone;
    /**
     * Filled only for order type 5, with the ordering user's phone after a padded label.
     */
    private TextView tv_table_user;
    private TextView order_user_code_tv;
    private TextView detail_order_type_tag;
    private LinearLayout detail_phone_ll;
    private LinearLayout place_type_ll;
    private TextView place_type_tv;
    /**
     * Header rows for the order number, the order time and the merchant bean return amount.
     */
    private TextView tvTableNumber, tvTableOrderTime, beansAmount;
    private TextView tv_return_reason;//退货原因
    private TextView tv_order_status;//订单状态
    private TextView tv_reason_name;
    private LinearLayout ll_return_reason;//退货原因
    private TextView tv_contact_name;//联系人
    private TextView tv_contact_phone;//电话
    private TextView tv_contact_addr;//地址
    //bottom
    private LinearLayout ll_yunfei;
    /**
     * tv_send_amount shows expressBean with a 豆 suffix, tv_total_amount the combined total, and
     * tv_order_way the send type description.
     */
    private TextView tv_send_amount, tv_total_amount, tv_box_amount, tv_order_way;
    /**
     * The old total block and the new back-total block are alternatives: each state that fills
     * tv_new_back_total_amount shows the new block and hides the old one.
     */
    private LinearLayout ll_old_total_amount;
    private RelativeLayout ll_new_back_total_amount;
    private TextView tv_new_back_total_amount;
    private TextView back_order_tv;
    /**
     * Shown for type 5 orders with source 8 when the master sign is "1" or the state is 1, 11, 19
     * or 3.
     */
    private TextView obtain_online_caupon_money_tv;
    /**
     * 平台补贴
     */
    private LinearLayout ll_platform_subsidy_fee;
    /**
     * 平台补贴
     */
    private TextView tv_platform_subsidy_fee;

    /**
     * Hidden when deductFeeBean is exactly zero; otherwise shows the value with a 豆 suffix.
     */
    private LinearLayout ll_store_deduct_fee;
    private TextView tv_store_deduct_fee;
    private TextView writeoff_order_tv;
    /**
     * Third-party delivery state row and its separator; reset to GONE on each response and shown
     * only in state 12.
     */
    private LinearLayout ll_dada_state;//达达配送状态
    private View view_line_dada_state;//达达配送状态
    private TextView tv_dada_state;//达达配送状态
    private LinearLayout ll_order_info;
    private TextView tv_remark;//订单备注
    private LinearLayout ll_remark;//订单备注
    private TextView tv_look_user_order;//查看用户订单
    private LinearLayout ll_addr_info;//配送信息
    private LinearLayout ll_addr;//线下结束按钮 配送信息 退货按钮
    private TextView tv_goto_pay;//去支付（单独结算）
    private View view_line_addr;//分隔线

    private View view_line_reason;//分隔线

    /**
     * From the "isGoodOrder" extra; when true, state 3 keeps the old total instead of switching to
     * the back-total display.
     */
    private boolean isGoodOrder;
    /**
     * Raw "isReturn" extra; the display logic reads the server's isReturn value instead, held
     * locally as isReturnValue.
     */
    private String isReturn;
    /**
     * Must be true, together with a server isReturn of 0, for states 3 and 6 to replace the old
     * total with the back total.
     */
    private boolean hasBackPermission;
    private String returnDay;

    /**
     * Header bottom separator, set visible on every successful response.
     */
    private View top_last_line_v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting made before super.onCreate, so it is already in place when the base
        // classes' onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_food_consume_detailed1);
        // Must follow setContentView, because ButterKnife resolves the @BindView ids in the layout
        // just set; binding earlier would leave those fields null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单详情", R.color.color_78D992);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_78D992);

        // A pull-down calls onRefresh, which repeats queryOrderDetail.
        swipeToLoadLayout.setOnRefreshListener(this);

        // orderCode is set only when the extra is present; otherwise it stays null and no load
        // happens on create.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderCode")) {
                orderCode = bundle.getString("orderCode");
            }
        }
        // Second read of the same extras; getString yields null and getBoolean yields false for
        // absent keys.
        Bundle b = getIntent().getExtras();
        isReturn = b.getString("isReturn");
        returnDay = b.getString("returnDay");
        isGoodOrder = b.getBoolean("isGoodOrder");
        storeId = b.getString("storeId");

        // StringUtils.isEmpty treats null and "" alike, so a missing or empty order code starts no
        // request here.
        if (!StringUtils.isEmpty(orderCode)) {
            queryOrderDetail();
        }
        //设置布局管理器
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        // Divider between rows, drawn for the vertical orientation just set.
        MyDividerItemDecoration2 mDividerItemDecoration2 = new MyDividerItemDecoration2(ExchangeOrderDetailsActivity.this, layoutManager.getOrientation(), true);
        mDividerItemDecoration2.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_10_whilte));
        swipeTarget.addItemDecoration(mDividerItemDecoration2);
        swipeTarget.dispatchSetSelected(true);
        // Swipe menus are turned off, so rows act as plain list items.
        swipeTarget.setItemViewSwipeEnabled(false);
        swipeTarget.setLayoutManager(layoutManager);

        swipeToLoadLayout.setRefreshEnabled(true);
        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The header holds the number, time, status, contact, remark and rider rows; the footer
        // holds the amounts and action texts.
        topView = factory.inflate(R.layout.item_take_out_food_top2, null);//设置头部布局
        bottomView = factory.inflate(R.layout.item_take_out_food_bottom2, null);//设置底部布局

        swipeTarget.addHeaderView(topView);
        swipeTarget.addFooterView(bottomView);
        // Hidden until onSuccess sets them visible, so they appear only after the server has
        // replied.
        topView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);

        // Every header and footer child is looked up once here, and queryOrderDetail writes to
        // these fields on each response.
        order_user_code_tv = (TextView) topView.findViewById(R.id.order_user_code_tv);
        detail_order_type_tag = (TextView) topView.findViewById(R.id.detail_order_type_tag);
        detail_phone_ll = (LinearLayout) topView.findViewById(R.id.detail_phone_ll);
        place_type_tv = (TextView) topView.findViewById(R.id.place_type_tv);
        place_type_ll = (LinearLayout) topView.findViewById(R.id.place_type_ll);
        tvTableNumber = (TextView) topView.findViewById(R.id.tv_table_number);//订单编号
        tvTableOrderTime = (TextView) topView.findViewById(R.id.tv_time);//下单时间
        beansAmount = (TextView) topView.findViewById(R.id.tv_return_beans_amount);//返豆金额
        ll_return_reason = (LinearLayout) topView.findViewById(R.id.ll_return_reason);//退货原因
        view_line_reason = (View) topView.findViewById(R.id.view_line_reason);//退货原因
        view_line_addr = (View) topView.findViewById(R.id.view_line_addr);
        view_order_mark = (View) topView.findViewById(R.id.view_order_mark);
        tv_return_reason = (TextView) topView.findViewById(R.id.tv_return_reason);//退货原因
        ll_addr = (LinearLayout) topView.findViewById(R.id.ll_addr);//线下结束按钮 配送信息 退货按钮
        ll_addr_info = (LinearLayout) topView.findViewById(R.id.ll_addr_info);//配送信息
        tv_remark = (TextView) topView.findViewById(R.id.tv_remark);//订单备注
        ll_remark = (LinearLayout) topView.findViewById(R.id.ll_remark);//订单备注
        top_last_line_v = (View) topView.findViewById(R.id.top_last_line_v);
        tv_table_user = (TextView) topView.findViewById(R.id.tv_table_user);
        tv_table_user = (TextView) topView.findViewById(R.id.tv_table_user);
        ll_dada_state = (LinearLayout) topView.findViewById(R.id.ll_dada_state);//达达配送状态
        view_line_dada_state = (View) topView.findViewById(R.id.view_line_dada_state);//达达配送状态
        tv_dada_state = (TextView) topView.findViewById(R.id.tv_dada_state);//达达配送状态
        tv_reason_name = (TextView) topView.findViewById(R.id.tv_reason_name);//退货原因
        //配送信息
        view_order_qishou = (View) topView.findViewById(R.id.view_order_qishou);//订单配送信息
        tl_qishou = (TableLayout) topView.findViewById(R.id.tl_qishou);//订单配送信息
        tv_qishou_name = (TextView) topView.findViewById(R.id.tv_qishou_name);//订单配送信息 骑手姓名
        tv_qishou_phone = (TextView) topView.findViewById(R.id.tv_qishou_phone);//订单配送信息 电话
        iv_call_phone = (ImageView) topView.findViewById(R.id.iv_call_phone);
        tv_order_status = (TextView) topView.findViewById(R.id.tv_order_status);//订单状态
        tv_contact_name = (TextView) topView.findViewById(R.id.tv_contact_name);//联系人
        tv_contact_phone = (TextView) topView.findViewById(R.id.tv_contact_phone);//联系电话
        tv_contact_addr = (TextView) topView.findViewById(R.id.tv_contact_addr);//联系地址

        tv_box_amount = (TextView) bottomView.findViewById(R.id.tv_box_amount);
        tv_send_amount = (TextView) bottomView.findViewById(R.id.tv_send_amount);
        tv_total_amount = (TextView) bottomView.findViewById(R.id.tv_total_amount);
        ll_yunfei = (LinearLayout) bottomView.findViewById(R.id.ll_yunfei);
        ll_store_deduct_fee = (LinearLayout) bottomView.findViewById(R.id.ll_store_deduct_fee);
        tv_store_deduct_fee = (TextView) bottomView.findViewById(R.id.tv_store_deduct_fee);
        ll_platform_subsidy_fee = (LinearLayout) bottomView.findViewById(R.id.ll_platform_subsidy_fee);
        tv_platform_subsidy_fee = (TextView) bottomView.findViewById(R.id.tv_platform_subsidy_fee);
        tv_order_way = (TextView) bottomView.findViewById(R.id.tv_order_way);

        ll_order_info = (LinearLayout) bottomView.findViewById(R.id.ll_order_info);
        ll_old_total_amount = (LinearLayout) bottomView.findViewById(R.id.ll_old_total_amount);
        ll_new_back_total_amount = (RelativeLayout) bottomView.findViewById(R.id.ll_new_back_total_amount);
        tv_new_back_total_amount = (TextView) bottomView.findViewById(R.id.tv_new_back_total_amount);
        back_order_tv = (TextView) bottomView.findViewById(R.id.back_order_tv);
        writeoff_order_tv = (TextView) bottomView.findViewById(R.id.writeoff_order_tv);
        obtain_online_caupon_money_tv = (TextView) bottomView.findViewById(R.id.obtain_online_caupon_money_tv);
        tv_look_user_order = (TextView) bottomView.findViewById(R.id.tv_look_user_order);//查看用户订单
        tv_goto_pay = (TextView) bottomView.findViewById(R.id.tv_goto_pay);//去支付（单独结算）
        // Built with the same list instance that queryOrderDetail later clears and refills.
        dinnerOrderDetailAdapter = new ExchangeOrderDetailedAdapter(dishOrderItemsBeanAllList, this, this);
        swipeTarget.setAdapter(dinnerOrderDetailAdapter);
        // This activity is the click listener for the bottom buttons and the header and footer
        // action views.
        btnLeftTakeOutFood.setOnClickListener(this);
        btnRightTakeOutFood.setOnClickListener(this);
        btnNoRight22TakeOutFood.setOnClickListener(this);
        back_order_tv.setOnClickListener(this);
        writeoff_order_tv.setOnClickListener(this);
        detail_phone_ll.setOnClickListener(this);
        tv_look_user_order.setOnClickListener(this);
        tv_goto_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Last parsed order detail, replaced on every successful load.
     */
    private ExchangeOrderDetailedBean exchangeOrderDetailedBean = null;
    private OnlineExchangeOrderBean orderDetailBean = null;
    /**
     * 查询订单详情
     */
    private void queryOrderDetail() {
        // The body is a JSON object of orderCode and sign. The sign is computed while the map
        // holds only orderCode, so it must be put after getSign returns. "" + orderCode turns a
        // null code into the text "null".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("orderCode", "" + orderCode);
        hashMap.put("sign", ApiSign.getSign(hashMap, "YOUR_SIGN_KEY"));
        // fastjson serializes the map to a JSON string, sent as a raw body with a UTF-8 JSON
        // content type rather than as form fields.
        String json = JSON.toJSONString(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> body1 = OkGo.<String>post(UrlUtils.api_queryOrderDetail).tag(UrlUtils.api_queryOrderDetail).upRequestBody(body);
        body1.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The dialog and spinner are cleared and the header and footer made visible before
                // the body is checked, so they show even when the reply is empty or not OK.
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                if (null != topView) {
                    topView.setVisibility(View.VISIBLE);
                }
                if (null != bottomView) {
                    bottomView.setVisibility(View.VISIBLE);
                }
                // An empty body raises a dialog and returns; no other view changes.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(ExchangeOrderDetailsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // The reply is an envelope whose message field carries the order detail as a
                // second JSON string. It is parsed only when status is exactly "OK" and message is
                // non-empty; otherwise the callback ends without a message.
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                if ("OK".equals(netJavaApi3.getStatus()) && !StringUtils.isEmpty(message)) {
                    exchangeOrderDetailedBean = JSONObject.parseObject(message, new TypeReference<ExchangeOrderDetailedBean>() {
                    });
                    if (exchangeOrderDetailedBean != null) {
                        // Nullable Integer fields fall back to 0 here, so later tests such as
                        // orderSonSource == 3 or orderSource == 13 cannot fail on unboxing when
                        // the server omits them.
                        int orderSonSource = 0;//下单子来源
                        if (exchangeOrderDetailedBean.getOrderSonSource() != null) {
                            orderSonSource = exchangeOrderDetailedBean.getOrderSonSource();
                        }
                        int orderSource = 0;//订单来源

                        if (exchangeOrderDetailedBean.getOrderSource() != null) {
                            orderSource = exchangeOrderDetailedBean.getOrderSource();
                        }
                        double beanAmount = exchangeOrderDetailedBean.getBeanAmount();

                        // The adapter gets the source values before the list is refilled below, so
                        // rows bound after notifyDataSetChanged see them.
                        if (null != dinnerOrderDetailAdapter) {
                            dinnerOrderDetailAdapter.setOrderSonSource(orderSonSource);
                            dinnerOrderDetailAdapter.setOrderSource(orderSource);
                        }
                        int orderType = exchangeOrderDetailedBean.getOrderType();
                        //为空时按 1 处理
                        int isReturnValue = 1;
                        if (exchangeOrderDetailedBean.getIsReturn() != null) {
                            isReturnValue = exchangeOrderDetailedBean.getIsReturn();
                        }
                        // The tag defaults to "其他" and is replaced only in the type 5 branch.
                        detail_order_type_tag.setVisibility(View.VISIBLE);
                        detail_order_type_tag.setText("其他");
                        // Type 5 shows the user phone and user id, picks the tag from the source,
                        // and hides the return reason, address, remark, freight and order-info
                        // blocks. Type 6 shows the remark. Any other type keeps the default tag
                        // and the layouts' existing visibility.
                        if (orderType == 5) {
                            if (!TextUtils.isEmpty(exchangeOrderDetailedBean.getCellPhone())) {
                                tv_table_user.setText("用              户：" + exchangeOrderDetailedBean.getCellPhone());
                            } else {
                                tv_table_user.setText("用              户：");
                            }
                            if (exchangeOrderDetailedBean.getUserId() != 0) {
                                order_user_code_tv.setText("下单用户编号：" + exchangeOrderDetailedBean.getUserId());
                            } else {
                                order_user_code_tv.setText("下单用户编号：");
                            }
                            // Appending "" makes the source text, so a null source becomes "null"
                            // and never matches "8"; the same test recurs in the state switch.
                            if ("8".equals(exchangeOrderDetailedBean.getOrderSource() + "")) {
                                detail_order_type_tag.setText("私域分发");
                                // Only a master sign of "1" shows the place-type row, filled with
                                // the private master creation date.
                                if ("1".equals(exchangeOrderDetailedBean.getMasterOrderSign())) {
                                    place_type_ll.setVisibility(View.VISIBLE);
                                    place_type_tv.setText(exchangeOrderDetailedBean.getCreatePrivateMasterDate());
                                } else {
                                    place_type_ll.setVisibility(View.GONE);
                                }
                                int orderState = exchangeOrderDetailedBean.getOrderState();
                                // A null master sign becomes "null" and does not equal "1".
                                // Example: sign null and state 19 shows the amount line; sign null
                                // and state 0 leaves the line as it was.
                                if ("1".equals(exchangeOrderDetailedBean.getMasterOrderSign() + "") || orderState == 1 || orderState == 11 || orderState == 19 || orderState == 3) {
                                    obtain_online_caupon_money_tv.setText("带来线上买现金券金额：" + exchangeOrderDetailedBean.getRechargeAmount() + "元");
                                    obtain_online_caupon_money_tv.setVisibility(View.VISIBLE);
                                }
                            } else {
                                detail_order_type_tag.setText("货架现兑");
                                obtain_online_caupon_money_tv.setVisibility(View.GONE);
                            }
                            tvTableNumber.setText("线下订单编号：" + exchangeOrderDetailedBean.getOrderCode());
                            ll_return_reason.setVisibility(View.GONE);//退货原因
                            ll_addr.setVisibility(View.GONE);//线下结束按钮 配送信息 退货按钮
                            view_line_addr.setVisibility(View.GONE);//分隔线
                            view_order_mark.setVisibility(View.GONE);
                            ll_addr_info.setVisibility(View.GONE);//配送信息
                            ll_yunfei.setVisibility(View.GONE);
                            ll_remark.setVisibility(View.GONE);//订单备注
                            ll_order_info.setVisibility(View.GONE);
                        } else if (orderType == 6) {
                            tvTableNumber.setText("线上订单" + exchangeOrderDetailedBean.getOrderCode());
                            ll_remark.setVisibility(View.VISIBLE);//订单备注
                            String remark = exchangeOrderDetailedBean.getRemark();
                            if (!StringUtils.isEmpty(remark)) {
                                tv_remark.setText(remark);
                            } else {
                                tv_remark.setText("");
                            }
                        }

                        // Freight in beans is written for every order type, even when the type 5
                        // branch hid its row.
                        double expressBean = exchangeOrderDetailedBean.getExpressBean();
                        tv_send_amount.setText(MoneyUtils.formatDouble(expressBean) + "豆");

                        int orderState = exchangeOrderDetailedBean.getOrderState();//订单状态
                        String takeawayStateDesc = exchangeOrderDetailedBean.getTakeawayStateDesc();//第三方配送状态
                        exchangeOrderDetailedBean.getSendType();
                        exchangeOrderDetailedBean.getTakeawayState();

                        // Resets the rows the switch may turn on, so a refresh that lands in a
                        // different state starts from these defaults. The bottom bar, its buttons
                        // and back_order_tv are not part of this reset.
                        view_line_dada_state.setVisibility(View.GONE);//达达配送状态
                        ll_dada_state.setVisibility(View.GONE);//达达配送状态

                        ll_return_reason.setVisibility(View.GONE);//退货原因
                        view_line_reason.setVisibility(View.GONE);//退货原因
                        ll_new_back_total_amount.setVisibility(View.GONE);
                        ll_old_total_amount.setVisibility(View.VISIBLE);
                        top_last_line_v.setVisibility(View.VISIBLE);
                        // Picks the status text and which actions and totals appear; the labels
                        // for 11, 3 and 19 change when the source is 8, and an unlisted state
                        // leaves the status text as it was.
                        switch (orderState) {
                            case 0://待付款
                                tv_order_status.setText("待付款");
                                break;
                            case 1://待发货
                                tv_order_status.setText("待发货");
                                // Print and ship buttons appear only for type 6 orders awaiting
                                // shipment.
                                if (orderType == 6) {
                                    llBottom.setVisibility(View.VISIBLE);
                                    btnLeftTakeOutFood.setVisibility(View.VISIBLE);
                                    btnLeftTakeOutFood.setText("打印");
                                    btnRightTakeOutFood.setVisibility(View.VISIBLE);
                                    btnRightTakeOutFood.setText("发货");
                                }
                                break;
                            case 11://备货中
                                if ("8".equals(exchangeOrderDetailedBean.getOrderSource() + "")) {
                                    tv_order_status.setText("待发货");
                                } else {
                                    tv_order_status.setText("备货中");
                                }
                                llBottom.setVisibility(View.GONE);//
                                break;
                            case 3://已完成
                                if ("8".equals(exchangeOrderDetailedBean.getOrderSource() + "")) {
                                    tv_order_status.setText("已提货");
                                } else {
                                    tv_order_status.setText("已签收");
                                }
                                llBottom.setVisibility(View.GONE);//

                                writeoff_order_tv.setVisibility(View.GONE);
                                // Example of the back-total text: with orderSonSource 3,
                                // beanAmount 50.0 and moneyAmount 5, it is "50.0积分+" plus
                                // formatted 5 and "元", since beanAmount is concatenated as a raw
                                // double, not through MoneyUtils. Otherwise money 0 and beans 300
                                // give only the beans part with 豆, with no "¥" and no " + ".
                                if (hasBackPermission && !isGoodOrder && isReturnValue == 0) {
                                    ll_new_back_total_amount.setVisibility(View.VISIBLE);
                                    double moneyAmount = exchangeOrderDetailedBean.getMoneyAmount();
                                    double converBean = exchangeOrderDetailedBean.getConverBean();
                                    if (orderSonSource == 3) {
                                        tv_new_back_total_amount.setText(beanAmount + "积分" + (moneyAmount != 0 ? "+" + MoneyUtils.formatDouble(moneyAmount) + "元" : ""));
                                    } else {
                                        tv_new_back_total_amount.setText((moneyAmount != 0 ? "¥" + MoneyUtils.formatDouble(moneyAmount) : "") + (converBean != 0 && moneyAmount != 0 ? " + " : "") + (converBean != 0 ? MoneyUtils.formatDouble(converBean) + "豆" : ""));
                                    }
                                    ll_old_total_amount.setVisibility(View.GONE);
                                    if (null != dinnerOrderDetailAdapter) {
                                        dinnerOrderDetailAdapter.setCanShowBackSum(true);
                                    }
                                }
                                // A null server isReturn was mapped to 1, so only an explicit 0
                                // shows the return action.
                                if (isReturnValue == 0) {
                                    back_order_tv.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 6://部分退货
                                tv_order_status.setText("部分退货");
                                llBottom.setVisibility(View.VISIBLE);
                                // Unlike state 3, isGoodOrder is not checked here.
                                if (hasBackPermission && isReturnValue == 0) {
                                    ll_new_back_total_amount.setVisibility(View.VISIBLE);
                                    double moneyAmount = exchangeOrderDetailedBean.getMoneyAmount();
                                    double converBean = exchangeOrderDetailedBean.getConverBean();
                                    if (orderSonSource == 3) {
                                        tv_new_back_total_amount.setText(beanAmount + "积分" + (moneyAmount != 0 ? "+" + MoneyUtils.formatDouble(moneyAmount) + "元" : ""));
                                    } else {
                                        tv_new_back_total_amount.setText((moneyAmount != 0 ? "¥" + MoneyUtils.formatDouble(moneyAmount) : "") + (converBean != 0 && moneyAmount != 0 ? " + " : "") + (converBean != 0 ? MoneyUtils.formatDouble(converBean) + "豆" : ""));
                                    }
                                    ll_old_total_amount.setVisibility(View.GONE);
                                    writeoff_order_tv.setVisibility(View.GONE);
                                    if (null != dinnerOrderDetailAdapter) {
                                        dinnerOrderDetailAdapter.setCanShowBackSum(true);
                                    }
                                }
                                if (isReturnValue == 0) {
                                    back_order_tv.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 13://退换货失效
                                tv_order_status.setText("退换货失效");
                                llBottom.setVisibility(View.GONE);//
                                break;
                            case 18://退款失败
                                tv_order_status.setText("退款失败");
                                llBottom.setVisibility(View.VISIBLE);
                                btnLeftTakeOutFood.setVisibility(View.VISIBLE);
                                btnLeftTakeOutFood.setText("再次退款");
                                btnRightTakeOutFood.setVisibility(View.GONE);
                                btnRightTakeOutFood.setText("");
                                btnNoRight22TakeOutFood.setVisibility(View.GONE);
                                break;
                            case 4://已取消
                                tv_order_status.setText("已取消");
                                llBottom.setVisibility(View.GONE);//
                                break;
                            case 19://待核销
                                if ("8".equals(exchangeOrderDetailedBean.getOrderSource() + "")) {
                                    tv_order_status.setText("待提货");
                                } else {
                                    tv_order_status.setText("待核销");
                                }
                                // State 19 shows the back total with no permission or isReturn
                                // check.
                                ll_new_back_total_amount.setVisibility(View.VISIBLE);
                                double moneyAmount = exchangeOrderDetailedBean.getMoneyAmount();
                                double converBean = exchangeOrderDetailedBean.getConverBean();
                                if (orderSonSource == 3) {
                                    tv_new_back_total_amount.setText(beanAmount + "积分" + (moneyAmount != 0 ? "+" + MoneyUtils.formatDouble(moneyAmount) + "元" : ""));
                                } else {
                                    tv_new_back_total_amount.setText((moneyAmount != 0 ? "¥" + MoneyUtils.formatDouble(moneyAmount) : "") + (converBean != 0 && moneyAmount != 0 ? " + " : "") + (converBean != 0 ? MoneyUtils.formatDouble(converBean) + "豆" : ""));
                                }
                                // Source 13 overwrites the text just set, the 积分 form included.
                                // Both parts get a "¥" prefix and no 豆 suffix; for example, money
                                // 0 and beans 300 give "¥" plus formatted 300.
                                if (orderSource == 13) {
                                    tv_new_back_total_amount.setText((moneyAmount != 0 ? "¥" + MoneyUtils.formatDouble(moneyAmount) : "") + (converBean != 0 && moneyAmount != 0 ? " + " : "") + (converBean != 0 ? "¥" + MoneyUtils.formatDouble(converBean) : ""));
                                }
                                ll_old_total_amount.setVisibility(View.GONE);
                                // Source 8 orders get no return action in this state.
                                if (isReturnValue == 0 && !"8".equals(exchangeOrderDetailedBean.getOrderSource() + "")) {
                                    back_order_tv.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 7:  //支付失败
                                tv_order_status.setText("支付失败");
                                llBottom.setVisibility(View.VISIBLE);
                                break;
                            case 8: //待退款
                                tv_order_status.setText("待退款");
                                llBottom.setVisibility(View.VISIBLE);
                                break;
                            case 9://已退款
                                tv_order_status.setText("已退款");
                                llBottom.setVisibility(View.GONE);//
                                // Only the separator is shown; the reason row itself stays hidden.
                                view_line_reason.setVisibility(View.VISIBLE);
                                ll_return_reason.setVisibility(View.GONE);
                                writeoff_order_tv.setVisibility(View.GONE);
                                back_order_tv.setVisibility(View.GONE);
                                break;
                            case 10://已付款
                                tv_order_status.setText("已付款");
                                llBottom.setVisibility(View.GONE);//
                                break;
                            case 5:  //退换货中
                                tv_order_status.setText("退换货中");
                                llBottom.setVisibility(View.GONE);//
                                break;
                            case 12://退换货审核中
                                tv_order_status.setText("退换货审核中");
                                llBottom.setVisibility(View.VISIBLE);
                                btnLeftTakeOutFood.setVisibility(View.VISIBLE);
                                btnLeftTakeOutFood.setText("拒绝");
                                btnRightTakeOutFood.setVisibility(View.VISIBLE);
                                btnRightTakeOutFood.setText("同意");
                                btnNoRight22TakeOutFood.setVisibility(View.GONE);
                                ll_return_reason.setVisibility(View.GONE);
                                view_line_reason.setVisibility(View.VISIBLE);
                                view_line_dada_state.setVisibility(View.VISIBLE);
                                ll_dada_state.setVisibility(View.VISIBLE);
                                // Shows the third-party delivery description read before the
                                // switch.
                                tv_dada_state.setText(takeawayStateDesc);
                                break;
                        }
                        String orderDate = "" + exchangeOrderDetailedBean.getOrderDate();//下单时间
                        if (!StringUtils.isEmpty(orderDate)) {
                            tvTableOrderTime.setText("下   单   时  间：" + orderDate);
                        } else {
                            tvTableOrderTime.setText("下   单   时  间：");
                        }
                        //返豆金额
                        String exchangeStoreBean = exchangeOrderDetailedBean.getExchangeStoreBean();
                        if (!StringUtils.isEmpty(exchangeStoreBean)) {
                            beansAmount.setText("商户返豆金额：" + exchangeStoreBean + "豆");
                        } else {
                            beansAmount.setText("商户返豆金额：");
                        }
                        //itemList
                        List<ExchangeOrderDetailedBean.DetailListBean> detailList = exchangeOrderDetailedBean.getDetailList();
                        if (detailList != null && detailList.size() > 0) {
                            if (dishOrderItemsBeanAllList != null && dishOrderItemsBeanAllList.size() > 0) {
                                dishOrderItemsBeanAllList.clear();
                            }
                            dishOrderItemsBeanAllList.addAll(detailList);
                            dinnerOrderDetailAdapter.notifyDataSetChanged();
                        }
                        //总金额
                        double sumMoney = exchangeOrderDetailedBean.getMoneyAmount();
                        double sumBean = exchangeOrderDetailedBean.getConverBean();
                        if (orderSonSource == 3) {
                            tv_total_amount.setText(beanAmount + "积分" + (sumMoney != 0 ? "+" + MoneyUtils.formatDouble(sumMoney) + "元" : ""));
                        } else {
                            tv_total_amount.setText((sumMoney != 0 ? "¥" + MoneyUtils.formatDouble(sumMoney) : "") + (sumBean != 0 && sumMoney != 0 ? " + " : "") + (sumBean != 0 ? MoneyUtils.formatDouble(sumBean) + "豆" : ""));
                        }
                        //收货人姓名
                        String contactName = exchangeOrderDetailedBean.getContactName();
                        if (!StringUtils.isEmpty(contactName)) {
                            tv_contact_name.setText(contactName);
                        } else {
                            tv_contact_name.setText("");
                        }
                        //收货人手机号
                        String contactCellPhone = exchangeOrderDetailedBean.getContactCellPhone();
                        if (!StringUtils.isEmpty(contactCellPhone)) {
                            tv_contact_phone.setText(contactCellPhone);
                        } else {
                            tv_contact_phone.setText("");
                        }
                        //收货人地址
                        String addressDetail = exchangeOrderDetailedBean.getAddressDetail();
                        if (!StringUtils.isEmpty(addressDetail)) {
                            tv_contact_addr.setText(addressDetail);
                        } else {
                            tv_contact_addr.setText("");
                        }
                        // An empty return reason shows "无" rather than a blank.
                        String returnReason = exchangeOrderDetailedBean.getReturnReason();
                        if (!StringUtils.isEmpty(returnReason)) {
                            tv_return_reason.setText(returnReason);
                        } else {
                            tv_return_reason.setText("无");
                        }
                        //商家扣除的费用
                        double deductFeeBean = exchangeOrderDetailedBean.getDeductFeeBean();
                        // Exact comparison with zero, so any non-zero value, a negative one
                        // included, shows the row.
                        if (deductFeeBean == 0.00) {
                            ll_store_deduct_fee.setVisibility(View.GONE);
                        } else {
                            ll_store_deduct_fee.setVisibility(View.VISIBLE);
                            tv_store_deduct_fee.setText(MoneyUtils.formatDouble(deductFeeBean) + "豆");
                        }

                        double platformSubsidyBeans = exchangeOrderDetailedBean.getPlatformSubsidyBeans();
                        // Shown only for a positive subsidy, with a minus sign prefix; a zero or
                        // negative value leaves the row's visibility unchanged.
                        if (platformSubsidyBeans > 0) {
                            ll_platform_subsidy_fee.setVisibility(View.VISIBLE);
                            tv_platform_subsidy_fee.setText("-" + MoneyUtils.formatDouble(platformSubsidyBeans)+"豆");
                        }
                        //配送方式
                        String sendTypeDesc = exchangeOrderDetailedBean.getSendTypeDesc();
                        if (!StringUtils.isEmpty(sendTypeDesc)) {
                            tv_order_way.setText(sendTypeDesc);
                        } else {
                            tv_order_way.setText("");
                        }
                        // The literal text "null" is treated like an empty name for the label.
                        String deliveryName = exchangeOrderDetailedBean.getDeliveryName();
                        if (StringUtils.isEmpty(deliveryName) || deliveryName.equals("null")) {
                            tv_qishou_name.setText("");
                        } else {
                            tv_qishou_name.setText(deliveryName);
                        }
                        String deliveryUserPhone = exchangeOrderDetailedBean.getDeliveryUserPhone();
                        if (!StringUtils.isEmpty(deliveryUserPhone)) {
                            tv_qishou_phone.setText(deliveryUserPhone);

                        } else {
                            tv_qishou_phone.setText("");
                        }
                        // The rider block is hidden only when both the name and the phone are
                        // empty.
                        if (StringUtils.isEmpty(deliveryName) && StringUtils.isEmpty(deliveryUserPhone)) {
                            view_order_qishou.setVisibility(View.GONE);
                            tl_qishou.setVisibility(View.GONE);
                        } else {
                            view_order_qishou.setVisibility(View.VISIBLE);//订单配送信息
                            tl_qishou.setVisibility(View.VISIBLE);//订单配送信息
                        }


                        // These lines run after the state switch, so both action texts end hidden
                        // whatever the switch set for them.
                        writeoff_order_tv.setVisibility(View.GONE);
                        back_order_tv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On error the dialog is dismissed and the refresh spinner is stopped.
                super.onError(response);
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {

    }

    /**
     * Closes through AppManager instead of calling finish() directly.
     */
    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * The back key first finishes this activity through AppManager, and the event still goes on to
     * super.onKeyDown; other keys go only to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads with the current orderCode; the response resets most header and footer views and
     * replaces the items only if the new list is non-empty.
     */
    @Override
    public void onRefresh() {
        queryOrderDetail();
    }

    public final static int CASH_RETURN_REQEUST_CODE = 8100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Header separator looked up in onCreate and hidden only in the type 5 branch.
     */
    private View view_order_mark;
}
