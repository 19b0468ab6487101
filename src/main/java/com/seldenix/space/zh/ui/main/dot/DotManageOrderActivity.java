/*
 * Shows an order screen with three tabs, all orders, waiting to ship and waiting to receive, each
 * backed by its own fragment. onCreate reads an optional starting tab, builds the three fragments,
 * then calls getOrderList once. The tab layout and pager adapter are set up only inside the
 * success callback, once the response supplies the two counts shown in the tab titles. Until then
 * vp has no adapter. A network error or a result code other than 1001 shows a message dialog
 * instead.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.MainPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.OrderManagerBean;
import com.seldenix.space.zh.fragment.dot.AllOrderFragment;
import com.seldenix.space.zh.fragment.dot.PendingDeliveryOrderFragment;
import com.seldenix.space.zh.fragment.dot.TobeHarvestedOrderFragment;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.tencent.mm.opensdk.utils.Log;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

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
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab index selected after the load. It stays -1 when the "order_type" extra is absent.
     */
    int orderType = -1;
    private String TAG = getClass().getName();
    /**
     * Both counts start at "0" and are replaced from the response before they go into the tab
     * titles.
     */
    private String waitShipCount = "0";
    private String waitSignCount = "0";
    int loadType = 1;
    /**
     * Page number sent as PageIndex. It starts at 1 and nothing in this class advances it.
     */
    int loadIndex = 1;
    int loadLimit = 10;
    ArrayList<OrderManagerBean> mMyOrderInfoBeanList = new ArrayList<>();
    CodeUtils mCodeUtils = CodeUtils.getInstance();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_order);
        ButterKnife.bind(this);
        showIvMenu(true, false, "我的订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        Bundle bundle = getIntent().getExtras();
        // The containsKey check means an absent key leaves orderType at -1.
        if (bundle != null && bundle.containsKey("order_type")) {
            orderType = bundle.getInt("order_type", -1);
        }
        AllOrderFragment allOrderFragment = new AllOrderFragment();
        PendingDeliveryOrderFragment pendingDeliveryOrderFragment = new PendingDeliveryOrderFragment();
        TobeHarvestedOrderFragment tobeHarvestedOrderFragment = new TobeHarvestedOrderFragment();


        // The order of adds matters: positions 0, 1 and 2 must line up with the three titles built
        // in the success callback and with order_type values.
        fragmentList.add(allOrderFragment);
        fragmentList.add(pendingDeliveryOrderFragment);
        fragmentList.add(tobeHarvestedOrderFragment);

        loadType = 1;
        // getDotNumber() is sent as CustomerID, and loadIndex + "" turns page 1 into "1".
        getOrderList(getDotNumber(), loadIndex + "");
    }


    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tools_coupons_corfirm:

                break;
            default:
                break;
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }


    private void getOrderList(String CustomerID, String pageIndex) {

        Map<String, String> requestMap = new HashMap<>();
        // Common parameters are built from the current time string returned by
        // getSysTimeyymmddhhmmss.
        requestMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        requestMap.put("CustomerID", CustomerID);
        requestMap.put("PageIndex", pageIndex);
        requestMap.put("Type", "0");

        // The sign is computed over every entry put so far, so it must be added last. A parameter
        // put after this line would not be covered by it.
        requestMap.put("sign", SingUtils.getSing(requestMap, getApplicationContext()));
        // The request is asynchronous. onStart shows the wait dialog, and onSuccess or onError
        // dismisses it.
        OkGo.<String>get(UrlUtils.API_GetWdOrderByType)
                .params(requestMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String objContent = response.body();
                        Log.e(TAG, "onSuccess: 我的订单返回的数据 = " + objContent);
                        WaitDialog.dismiss();
                        NetWorkApiBean result = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = result.getResult();
                        switch (resultBean.getCode()) {

                            // Only code 1001 builds the tabs. Any other code shows the returned
                            // msg in a dialog.
                            case 1001:

                                ///处理 json 数据
                                /**
                                 * 订单数量
                                 */

                                String content = result.getContent();
                                // content is JSON text whose OrderCount field is itself JSON text.
                                // It is parsed a second time to read WaitShipCount and
                                // WaitSignCount. For example, counts 3 and 5 give the second and
                                // third tabs "(3)" and "(5)" after their labels.
                                String orderCount = JSONObject.parseObject(content).getString("OrderCount");
                                // If OrderCount is empty, the tabs and adapter are never set up
                                // and the pager stays empty.
                                if (!StringUtils.isEmpty(orderCount)) {
                                    JSONObject jsonObject = JSONObject.parseObject(orderCount);
                                    waitShipCount = jsonObject.getString("WaitShipCount");
                                    waitSignCount = jsonObject.getString("WaitSignCount");
                                    String[] l = {"全部订单", "待发货" + "(" + waitShipCount + ")", "待收货" + "(" + waitSignCount + ")"};
                                    tl2.setViewPager(vp, l, DotManageOrderActivity.this, fragmentList);
                                    tl2.setOnTabSelectListener(DotManageOrderActivity.this);
                                    // The adapter gets the same fragment list and titles passed to
                                    // tl2, so tab positions and pages stay aligned.
                                    MainPagerAdapter adapter = new MainPagerAdapter(fragmentList, getSupportFragmentManager(), Arrays.asList(l));
                                    vp.setAdapter(adapter);
                                    // Selected after the adapter is set, so the tab switch has
                                    // pages to move to.
                                    tl2.setCurrentTab(orderType);

                                }

                                Log.e(TAG, "onSuccess: 我的订单返回的数据jsonObject = " + orderCount);
                                break;
                            default:
                                MessageDialog.show(DotManageOrderActivity.this, "数据加载提示", resultBean.getMsg() + "");
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every transport failure is reported with the same timeout message.
                        MessageDialog.show(DotManageOrderActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotManageOrderActivity.this, "加载中");
                    }
                });

    }

}
