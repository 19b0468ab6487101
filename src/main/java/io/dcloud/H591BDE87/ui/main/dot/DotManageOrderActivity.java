/*
 * Shows a station's orders in three swipeable tabs: all orders, awaiting shipment and awaiting
 * receipt. onCreate builds the three fragments in that order and reads an optional starting tab
 * from the intent. It then requests the first page of orders, using getDotNumber as the customer
 * id. When the server answers with code 1001 and an order-count block, the callback puts the two
 * waiting counts into the tab titles, connects the tab strip and ViewPager to the fragment list,
 * and selects the starting tab. Otherwise a dialog shows the server message or a timeout notice.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.MainPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.OrderManagerBean;
import io.dcloud.H591BDE87.fragment.dot.AllOrderFragment;
import io.dcloud.H591BDE87.fragment.dot.PendingDeliveryOrderFragment;
import io.dcloud.H591BDE87.fragment.dot.TobeHarvestedOrderFragment;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 驿站经营中管理订单页
 */
public class DotManageOrderActivity extends NormalActivity implements View.OnClickListener, OnTabSelectListener {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.bt_my_order)
    Button bt_my_order;
    @BindView(R.id.bt_my_order_line)
    TextView bt_my_order_line;
    @BindView(R.id.bt_wait_fahuo)
    Button bt_wait_fahuo;
    @BindView(R.id.bt_wait_fahuo_line)
    TextView bt_wait_fahuo_line;
    @BindView(R.id.bt_wait_shouhuo)
    Button bt_wait_shouhuo;
    @BindView(R.id.bt_wait_shouhuo_line)
    TextView bt_wait_shouhuo_line;
    ViewPager viewPager = null;
    /**
     * Holds the pages in tab order. Indexes 0, 1 and 2 must match the titles built in getOrderList
     * and the orderType values.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Read from the "order_type" extra and later passed to setCurrentTab. It stays -1 when the
     * intent has no extras or no such key.
     */
    int orderType = -1;//0全部订单 1待发货订单 2待收货订单
    private String TAG = getClass().getName();

    /**
     * These hold the counts as strings, exactly as the server sent them. Each successful load
     * overwrites them, and they appear inside the tab titles.
     */
    private String waitShipCount = "0"; //待发货总订单数
    private String waitSignCount = "0"; //待收货总订单数
    int loadType = 1;
    /**
     * Sent as PageIndex. Only the first page, 1, is requested here.
     */
    int loadIndex = 1;
    int loadLimit = 10;
    ArrayList<OrderManagerBean> mMyOrderInfoBeanList = new ArrayList<>();
    CodeUtils mCodeUtils = CodeUtils.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base class's onCreate
        // runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_order);
        // Must follow setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);

        showIvMenu(true, false, "我的订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String str = "order_type";
            if (bundle.containsKey(str)) {
                orderType = bundle.getInt(str, -1);
            }
        }
        // The fragments are created once and kept in fragmentList. The pager adapter is attached
        // only later, after the order counts arrive.
        AllOrderFragment longerHeartFragment = new AllOrderFragment();
        PendingDeliveryOrderFragment waitPatientHeartFragment = new PendingDeliveryOrderFragment();
        TobeHarvestedOrderFragment patientHeartHisFragment = new TobeHarvestedOrderFragment();
        fragmentList.add(longerHeartFragment);
        fragmentList.add(waitPatientHeartFragment);
        fragmentList.add(patientHeartHisFragment);

        loadType = 1;
        // The reply comes back asynchronously. Until then the tab strip and pager have no titles
        // and no adapter.
        getOrderList(getDotNumber(), loadIndex + "");
    }

    @Override
    public void intoMain() {
        // Opens MainActivity through the base class's gotoActivity.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void backFinish() {
        finish();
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

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Requests one page of orders for customerID. Only the order counts in the reply are used
     * here, to build and label the tabs.
     */
    private void getOrderList(String customerID, final String pageIndex) {

        Map param = new HashMap<>();
        // The common request fields go in first, stamped with the current time from
        // getSysTimeyymmddhhmmss.
        param.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        param.put("CustomerID", customerID);
        param.put("PageIndex", pageIndex);
        param.put("Type", "0");
        // The signature covers every entry already in param, so it must be added last. Any field
        // put in after it would not be signed.
        param.put("sign", SingUtils.getSing(param, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetWdOrderByType)
                .params(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String results = response.body();
                        WaitDialog.dismiss();
                        // Content holds a JSON string that is parsed again below. OrderCount
                        // inside it is itself a JSON string, which gets a third parse.
                        NetWorkApiBean api = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = api.getResult();
                        if (result.getCode() == 1001) {
                            JSONObject content = JSONObject.parseObject(api.getContent());
                            String orderCount = content.getString("OrderCount");
                            // If OrderCount is missing or empty, no tabs or adapter are set up and
                            // the screen stays blank without any message.
                            if (!StringUtils.isEmpty(orderCount)) {
                                JSONObject order = JSONObject.parseObject(orderCount);
                                waitShipCount = order.getString("WaitShipCount");
                                waitSignCount = order.getString("WaitSignCount");
                                // For example, WaitShipCount 3 and WaitSignCount 5 give the titles
                                // 全部订单, 待发货(3) and 待收货(5).
                                String TITLES[] = {"全部订单", "待发货(" + waitShipCount + ")", "待收货(" + waitSignCount + ")"};
                                tl2.setViewPager(vp, TITLES, DotManageOrderActivity.this, fragmentList);
                                tl2.setOnTabSelectListener(DotManageOrderActivity.this);
                                MainPagerAdapter mAdapter = new MainPagerAdapter(fragmentList, getSupportFragmentManager(), Arrays.asList(TITLES));
                                vp.setAdapter(mAdapter);
                                // This runs after both the tab strip and the adapter are set, so
                                // it moves the pager to the page that orderType names.
                                tl2.setCurrentTab(orderType);
                            }
                        } else {
                            // Any result code other than 1001 shows the server's message.
                            // Appending "" turns a null message into the text null.
                            MessageDialog.show(DotManageOrderActivity.this, "数据加载提示", result.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every request error, not only a timeout, shows this same timeout notice.
                        MessageDialog.show(DotManageOrderActivity.this, "", "\n网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in both onSuccess and onError.
                        WaitDialog.show(DotManageOrderActivity.this, "加载中");
                    }
                });
    }
}
