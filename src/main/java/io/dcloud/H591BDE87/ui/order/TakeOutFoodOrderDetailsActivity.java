/*
 * Shows the detail of one take-out order. onCreate binds the views and wires the two call buttons.
 * If the intent extras carry an order id, it posts a signed JSON request, and the success callback
 * parses the wrapped reply into detailBean. showDetail then fills the text views and refills the
 * dish list that the adapter shares. detailBean stays null until a load succeeds, so the call
 * buttons do nothing before then. The hardware back key and the title back action both end in
 * backFinish.
 */
package io.dcloud.H591BDE87.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.TakeOutFoodConsumeDetailedAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.TakeOutFoodDetailInfoBean;
import io.dcloud.H591BDE87.bean.mall.TakeOutFoodUserInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 外卖订单详情: the take-out order ("orderId") from the order list, loaded like the dine-in record
 * (RecordsConsumptionDetailedActivity) from the store's dish-order detail; the list's status text
 * ("orderStateText") heads it. Leaving returns RESULT_OK so the order list reloads.
 */
public class TakeOutFoodOrderDetailsActivity extends NormalActivity {

    private TextView tvOrderStatus;
    private TextView tvTakeawayState;
    private TextView tvStoreName;
    private TextView tvContactName;
    private TextView tvContactPhone;
    private TextView tvContactAddr;
    private TextView tvDeliver;
    private RecyclerView rvDishes;
    private TextView tvBoxAmount;
    private TextView tvSendAmount;
    private TextView tvActivityAmount;
    private TextView tvPayAmount;
    private TextView tvRemark;
    private TextView tvOrderCode;
    private TextView tvOrderTime;
    private TextView tvCallStore;

    /**
     * The adapter is built on this same list instance, so the list is cleared and refilled in
     * place and never replaced; a new list would leave the adapter showing stale rows.
     */
    private final ArrayList<TakeOutFoodDetailInfoBean.DishOrderItemsBean> dishOrderItems = new ArrayList<>();
    private TakeOutFoodConsumeDetailedAdapter adapter;
    /**
     * Null until the detail request returns status "OK" and its message parses; both click
     * handlers check it before dialing.
     */
    private TakeOutFoodDetailInfoBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_food_order_details);
        tvOrderStatus = findViewById(R.id.tv_order_status);
        tvTakeawayState = findViewById(R.id.tv_takeaway_state);
        tvStoreName = findViewById(R.id.tv_store_name);
        tvContactName = findViewById(R.id.tv_contact_name);
        tvContactPhone = findViewById(R.id.tv_contact_phone);
        tvContactAddr = findViewById(R.id.tv_contact_addr);
        tvDeliver = findViewById(R.id.tv_deliver);
        rvDishes = findViewById(R.id.rv_dishes);
        tvBoxAmount = findViewById(R.id.tv_box_amount);
        tvSendAmount = findViewById(R.id.tv_send_amount);
        tvActivityAmount = findViewById(R.id.tv_activity_amount);
        tvPayAmount = findViewById(R.id.tv_pay_amount);
        tvRemark = findViewById(R.id.tv_remark);
        tvOrderCode = findViewById(R.id.tv_order_code);
        tvOrderTime = findViewById(R.id.tv_order_time);
        tvCallStore = findViewById(R.id.tv_call_store);
        showIvMenu(true, false, "订单详情", true, this);
        Bundle bundle = getIntent().getExtras();
        // Missing extras or a missing "orderId" give null, which skips the request below and
        // leaves only the status text on screen.
        String orderId = bundle != null ? bundle.getString("orderId") : null;
        tvOrderStatus.setText(bundle != null && bundle.getString("orderStateText") != null ? bundle.getString("orderStateText") : "");
        rvDishes.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TakeOutFoodConsumeDetailedAdapter(dishOrderItems, this);
        rvDishes.setAdapter(adapter);
        // The store phone is passed on without an emptiness check, unlike the rider button below,
        // which ignores an empty deliver phone.
        tvCallStore.setOnClickListener(v -> {
            if (detailBean != null) {
                isCallPhones(detailBean.getStoreCellPhone());
            }
        });
        tvDeliver.setOnClickListener(v -> {
            if (detailBean != null && !TextUtils.isEmpty(detailBean.getDeliverPhone())) {
                isCallPhones(detailBean.getDeliverPhone());
            }
        });
        if (!TextUtils.isEmpty(orderId)) {
            getOrderInfo(orderId);
        }
    }

    private void getOrderInfo(String orderId) {
        // The request map is built in a set order: common parameters stamped with the current
        // time, then the order id, then the sign computed over everything already present, so any
        // parameter added after the sign would not be covered by it.
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("orderId", orderId);
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        // The whole map, sign included, is sent as one UTF-8 JSON text body rather than as form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
        String url = UrlUtils.api_stoTableConsume_selectDetailOrder;
        OkGo.<String>post(url).tag(url).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opens when the request starts; onSuccess and onError each
                // dismiss it first, so neither path leaves it showing.
                WaitDialog.show(TakeOutFoodOrderDetailsActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 result = JSON.parseObject(response.body(), NetJavaApi3.class);
                // Only status "OK" counts as success; the message field then holds the detail as a
                // JSON string, which is parsed a second time into the bean.
                if (result != null && "OK".equals(result.getStatus())) {
                    detailBean = JSON.parseObject(result.getMessage(), TakeOutFoodDetailInfoBean.class);
                    if (detailBean != null) {
                        showDetail(detailBean);
                    }
                } else {
                    // On failure the server's message becomes the dialog text; a body that parses
                    // to null shows a fixed notice instead.
                    MessageDialog.show(TakeOutFoodOrderDetailsActivity.this, "", "\n" + (result == null ? "后台异常，未返回任何数据，\n请联系相关人员！" : result.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(TakeOutFoodOrderDetailsActivity.this, "", "\n网络不佳");
            }
        });
    }

    private void showDetail(TakeOutFoodDetailInfoBean bean) {
        // The state and send type share one line, joined by two spaces, for example "A" and "B"
        // give "A  B"; an empty send type leaves just the state text.
        tvTakeawayState.setText(text(bean.getTakeawayStateDesc()) + (TextUtils.isEmpty(bean.getSendTypeDesc()) ? "" : "  " + bean.getSendTypeDesc()));
        tvStoreName.setText(text(bean.getStoreName()));
        TakeOutFoodUserInfoBean user = bean.getUser();
        // With no user object the three contact views keep whatever text the layout gave them.
        if (user != null) {
            tvContactName.setText("联系人：" + text(user.getUserName()));
            tvContactPhone.setText("电话：" + text(user.getUserMobile()));
            tvContactAddr.setText("地址：" + text(user.getUserAddress()));
        }
        // Without a rider name the line is blanked, even if a deliver phone exists; otherwise the
        // name and phone follow the label.
        tvDeliver.setText(TextUtils.isEmpty(bean.getDeliverName()) ? "" : "骑手：" + bean.getDeliverName() + "  " + text(bean.getDeliverPhone()));
        // Clear and addAll keep the adapter's list reference; a null item list leaves it empty,
        // and notifyDataSetChanged then redraws the rows.
        dishOrderItems.clear();
        if (bean.getDishOrderItems() != null) {
            dishOrderItems.addAll(bean.getDishOrderItems());
        }
        adapter.notifyDataSetChanged();
        // Each amount goes through MoneyUtils.formatDouble and gets a yuan sign after its label.
        tvBoxAmount.setText("打包费：¥" + MoneyUtils.formatDouble(bean.getBoxAmount()));
        tvSendAmount.setText("配送费：¥" + MoneyUtils.formatDouble(bean.getSendAmount()));
        tvActivityAmount.setText("已优惠：¥" + MoneyUtils.formatDouble(bean.getActivityAmount()));
        tvPayAmount.setText("实付款：¥" + MoneyUtils.formatDouble(bean.getPayAmount()));
        tvRemark.setText("备注：" + text(bean.getRemark()));
        tvOrderCode.setText("订单编号：" + text(bean.getOrderCode()));
        tvOrderTime.setText("下单时间：" + text(bean.getCreateTime()));
    }

    /**
     * Maps null to an empty string so that concatenation never prints "null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void backFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts the hardware back key so that it also sets the result; returning true stops
        // the default finish, which would skip setResult.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These base-class hooks have no role on this screen and are left empty.
     */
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
