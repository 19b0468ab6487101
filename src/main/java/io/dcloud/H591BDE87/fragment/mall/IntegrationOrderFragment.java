/*
 * Shows one tab of a user's merged order list as a pull-to-refresh, load-more list, fetching pages
 * of ten through a signed gateway request. For each row button tap it either opens a detail screen
 * or runs an order action. initView reads the tab index, turns it into an order-state filter and
 * wires the adapter, refresh and load-more listeners. onRefresh resets paging, and getOrderList
 * fetches a page and merges it into the shared list the adapter shows. Button taps are routed by
 * the row's order type to detail activities launched for a result, or to cancel, delete, pay and
 * confirm-receipt requests, and their outcomes lead back to onRefresh.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.IntegratioOrderAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.mall.OrderFormMergeListBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.mall.CashBuyRechargeOrderDetailActivity;
import io.dcloud.H591BDE87.ui.mall.LogisticsActivity;
import io.dcloud.H591BDE87.ui.mall.RecordsConsumptionDetailedActivity;
import io.dcloud.H591BDE87.ui.order.DeliveryOrderDetailActivity;
import io.dcloud.H591BDE87.ui.order.IntegrationOrdersActivity;
import io.dcloud.H591BDE87.ui.order.OrderListNewActivity;
import io.dcloud.H591BDE87.ui.order.PickUpStoreOrderDetailActivity;
import io.dcloud.H591BDE87.ui.order.PickUpVoucherOrderDetailActivity;
import io.dcloud.H591BDE87.ui.order.TakeOutFoodOrderDetailsActivity;
import io.dcloud.H591BDE87.ui.order.VirtualOrderDetailNewActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeWayOrderActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.integrationorder.IntegrationOrderAdapterHelp;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;
import io.dcloud.H591BDE87.view.OrderPickUpStoreDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as both the adapter's row-button callback and the layout's refresh listener, so every list
 * interaction is handled in this class.
 */
public class IntegrationOrderFragment extends BaseLazyFragment implements IntegratioOrderAdapter.ButtonInterface, OnRefreshListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    private SwipeMenuRecyclerView swipeTarget;
    private ImageView ivEmpty;
    private TextView tvTips;
    private RelativeLayout rlEmptShow;
    /**
     * Backing list handed to the adapter; it is never reassigned here, only cleared and refilled
     * in place before notifyDataSetChanged, so the adapter keeps seeing the same instance.
     */
    private ArrayList<OrderFormMergeListBean> mMyOrderInfoBeanList = new ArrayList<>();
    private IntegratioOrderAdapter mAdapter = null;
    /**
     * 1 means the next response replaces the list (refresh) and 2 means it is appended (load
     * more); it is set before each getOrderList call.
     */
    private int loadType = 1;
    /**
     * Next page number to request. It starts at 1 on refresh and advances only after a page with
     * at least one order arrives, so an error or empty reply leaves the same page to be asked for
     * again.
     */
    private int page = 1;
    /**
     * Page size sent to the server; the success handler compares the reply against a literal 10 to
     * decide whether more pages exist, so the two values go together.
     */
    private int size =10;
    /**
     * Filters read by getOrderList; each is sent only when non-empty. orderState is set from the
     * tab index, and the other filters are public so they can be set from outside before a
     * refresh.
     */
    public String orderState;
    public String orderType;
    public String orderDateBegin;
    public String orderDateEnd;
    public String search;
    private int mPage;
    /**
     * Launches the detail screens; a RESULT_OK from any of them triggers onRefresh.
     */
    private ActivityResultLauncher requestDataLauncher;

    /**
     * Message code whose message carries a payment result map; it is handled in OrderHandler's
     * switch.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Read from the "tabNo" argument in initView; it picks the state filter, is passed to the
     * adapter and selects which application refresh flag onResume checks.
     */
    private int tabNo=0;//tab编号
    /**
     * Passed to the delete, cancel and payment calls in onButtonOnClick. It is created with the
     * fragment, so it runs on the looper of the thread that constructs it.
     */
    private OrderHandler orderHandler = new OrderHandler();
    public class OrderHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The application object holds the member-info update flag; every handled branch sets
            // it to 2.
            SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplicationContext();

            // Codes 10027, 10026 and 10041 all mark member info as changed and reload this tab
            // from page 1; only the order of the two calls differs.
            if (msg.what == 10027) {
                onRefresh();
                app.setMenberUserInfoIsUpdate(2);
            } else if (msg.what == 10026) {
                app.setMenberUserInfoIsUpdate(2);
                onRefresh();
            } else if (msg.what == 10041) {
                app.setMenberUserInfoIsUpdate(2);
                onRefresh();
            }

            // Checked independently of the codes above, so only SDK_PAY_FLAG (1) does anything in
            // this switch.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    app.setMenberUserInfoIsUpdate(2);
                    // msg.obj must be a Map<String, String> of payment result fields; the cast is
                    // unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    Bundle bundle = new Bundle();
                    bundle.putString("money_recharge_beans_result", resultStatus);
                    // The result status is forwarded to the recharge result screen and the host
                    // activity is then closed, so the user leaves the order list after paying.
                    goToActivity(getActivity(), MoneyRechargeWayOrderActivity.class,bundle);
                    getActivity().finish();

                    break;
                }

                default:
                    break;
            }
        }
    }
    /**
     * Returns a fragment without arguments; initView keeps tab 0 when no "tabNo" argument is
     * present.
     */
    public static IntegrationOrderFragment newInstance(int tabNo) {
        IntegrationOrderFragment fragment = new IntegrationOrderFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; the view references kept here are used by initView and by the
        // network callbacks.
        mRootView = inflater.inflate(R.layout.fragment_integration_order, null);
        ivEmpty = mRootView.findViewById(R.id.iv_empty);
        tvTips = mRootView.findViewById(R.id.tv_tips);
        rlEmptShow = mRootView.findViewById(R.id.rl_empt_show);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        return mRootView;
    }


    @Override
    public void initView() {

        // Without a "tabNo" argument, tabNo stays 0 and orderState stays null, so no state filter
        // is sent.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("tabNo")) {
            tabNo = bundle.getInt("tabNo", 0);
            setOrderState(tabNo);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration2 myDividerItemDecoration = new MyDividerItemDecoration2(getActivity(), manager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);

        // The divider reads the orientation before this line; LinearLayoutManager is vertical by
        // default, so both use the same orientation.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // The adapter receives the shared list and the tab index, and this fragment registers for
        // its row button callbacks.
        mAdapter = new IntegratioOrderAdapter(getActivity(), mMyOrderInfoBeanList, tabNo);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
        tvTips.setText("无订单信息");
        // Load more keeps page as the last successful load left it and appends the next reply.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                getOrderList();
            }
        });
        // Any result other than RESULT_OK leaves the list as it is.
        requestDataLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode()== Activity.RESULT_OK)onRefresh();
        });
    }

    /**
     * Maps tab 0 to no filter and tabs 1 to 4 to the state codes the list request sends. An index
     * outside 0 to 4 also yields an empty filter. Tab 2 asks for two states at once as the
     * comma-separated value "2,3".
     */
    private void setOrderState(int tabNo) {
        String orderState = "";
        switch (tabNo) {
            case 0:
                orderState = "";
                break;
            case 1:
                orderState = "0";
                break;
            case 2:
                orderState = "2,3";
                break;
            case 3:
                orderState = "5";
                break;
            case 4:
                orderState = "12";
                break;
        }
        // Writes the field; the local variable of the same name shadows it inside this method.
        this.orderState = orderState;
    }

    @Override
    protected void initData() {
        // isLoadData makes the first visible load run only once; later loads come from refresh,
        // load more, detail results and onResume.
        if (!isLoadData ) {
            isLoadData = true;
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each tab index from 0 to 4 has its own flag in the application object, so resuming one
        // tab resets only its own flag.
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplicationContext();
        // 2 means the tab needs a refresh, 1 resets it
        if (tabNo==0) {
            if (app.getMenberOrderIsRefreshUserInfoOne() == 2) {
                app.setMenberOrderIsRefreshUserInfoOne(1);
                onRefresh();
            }
        } else if (tabNo==1) {
            if (app.getMenberOrderIsRefreshUserInfoTwo() == 2) {
                app.setMenberOrderIsRefreshUserInfoTwo(1);
                onRefresh();
            }
        } else if (tabNo==2) {
            if (app.getMenberOrderIsRefreshUserInfoThree() == 2) {
                app.setMenberOrderIsRefreshUserInfoThree(1);
                onRefresh();
            }
        } else if (tabNo==3) {
            if (app.getMenberOrderIsRefreshUserInfoForth() == 2) {
                app.setMenberOrderIsRefreshUserInfoForth(1);
                onRefresh();
            }
        } else if (tabNo==4) {
            if (app.getMenberOrderIsRefreshUserInfoFind() == 2) {
                app.setMenberOrderIsRefreshUserInfoFind(1);
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {

        // Back to the first page of ten in replace mode; the empty view stays hidden until the
        // reply decides whether to show it.
        loadType = 1;
        page = 1;
        size=10;
        rlEmptShow.setVisibility(View.GONE);
        getOrderList();
    }

    /**
     * 获取订单列表信息
     */
    public void getOrderList() {
        // The host must be IntegrationOrdersActivity: it is used to sign the request, to build the
        // request and to turn the map into a body.
        IntegrationOrdersActivity activity = (IntegrationOrdersActivity) getActivity();
        SwapSpaceApplication appContext = (SwapSpaceApplication) getActivity().getApplicationContext();
        UserMessAgeBean userMessAgeBean = appContext.imdata.getUserMessAgeBean();
        String customerCode = "";
        if (userMessAgeBean != null) {
            // Without a logged-in user the request still goes out, with an empty customerId.
            customerCode = "" + userMessAgeBean.getCustomerCode();
        }
        isLoadData = true;
        Map<String, Object> map2 = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Filters go inside "data"; optional ones are added only when non-empty, so an unset
        // filter is absent rather than blank.
        jsonObject.put("customerId", customerCode);
        if (!TextUtils.isEmpty(orderType)) {
            jsonObject.put("orderType", "" + orderType);
        }
        if (!TextUtils.isEmpty(orderDateBegin)) {
            jsonObject.put("orderDateBegin", orderDateBegin);
        }
        if (!TextUtils.isEmpty(orderDateEnd)) {
            jsonObject.put("orderDateEnd", orderDateEnd);
        }
        if (!TextUtils.isEmpty(search)) {
            jsonObject.put("search", search);
        }
        if (!TextUtils.isEmpty(orderState)) {
            jsonObject.put("orderState", orderState);
        }
        // isDeploySingle is always sent as 0 from this screen.
        jsonObject.put("isDeploySingle", 0);
        map2.put("data", jsonObject);
        map2.put("page", page);
        map2.put("size", size);
        // The common gateway parameters are merged before signing so that the sign covers them
        // together with data, page and size. sign is put in last because it is computed from every
        // other entry.
        Map<String, String> gatewayCommanParameter = ApiSignGateway.getGatewayCommanParameter();
        map2.putAll(gatewayCommanParameter);
        String signAll = ApiSignGateway.getSignAll(map2, activity, 1, "");
        map2.put("sign", signAll);
        String url = UrlUtils.API_queryOrderFormMergeList;
        PostRequest<String> request = OkGo.post(url, true, true, activity).tag(url);
        RequestBody requestBody = activity.mapToBody(map2);
        request.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                rlEmptShow.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(final Response<String> response) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // The gateway reply carries the order list as a JSON string in its data field.
                GatewayReturnBean netJavaApi3 = JSON.parseObject(response.body(), GatewayReturnBean.class);
                WaitDialog.dismiss();
                // Only status OK is treated as success; if parsing yields null, no dialog is shown
                // and only the empty-view check at the end runs.
                if (netJavaApi3 != null && netJavaApi3.getStatus().equals("OK")) {//判断逻辑成功
                    if (!StringUtils.isEmpty(netJavaApi3.getData())) {
                        // A literal "[]" is handled the same way as an empty page.
                        if (!StringUtils.isEmpty(netJavaApi3.getData()) && !netJavaApi3.getData().equals("[]")) {
                            ArrayList<OrderFormMergeListBean> mMyOrderInfoBeans = JSON.parseObject(netJavaApi3.getData(),
                                    new TypeReference<ArrayList<OrderFormMergeListBean>>() {
                                    });
                            // A parsed but empty list changes nothing: page, rows and the
                            // load-more state stay as they were.
                            if (mMyOrderInfoBeans != null && mMyOrderInfoBeans.size() > 0) {
                                page = page + 1;
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(mMyOrderInfoBeans);
                                } else if (loadType == 2) {
                                    mMyOrderInfoBeanList.addAll(mMyOrderInfoBeans);
                                }
                                // A full page of 10 tells the list more may follow, and a shorter
                                // page ends load more. For example, a refresh returning 10 orders
                                // leaves page at 2 with more enabled; a load more returning 4 then
                                // gives 14 rows, page 3 and no more loading.
                                if (mMyOrderInfoBeans.size() >= 10) {
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }

                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // On refresh an empty reply clears the rows; on load more it only
                            // stops further loading.
                            if (loadType == 1) {
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else if (loadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                    } else {
                        // Status OK with no data at all is reported to the user as an interface
                        // error.
                        MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else if (netJavaApi3 != null) {
                    MessageDialog.show(getActivity(), "", "\n" + netJavaApi3.getMessage());
                }
                // The empty view follows the final list size on every reply path, so a rejected
                // load more still keeps earlier rows visible.
                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                    rlEmptShow.setVisibility(View.INVISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    public void onButtonOnClick(int parentPosition, String orderCode, String statusDesc) {

        // Positions no longer in the list, for example after a refresh shrank it, are ignored.
        if (mMyOrderInfoBeanList == null) {
            return;
        } else if (mMyOrderInfoBeanList.size() <= parentPosition) {
            return;
        }
        OrderFormMergeListBean tabNoOrderBean = mMyOrderInfoBeanList.get(parentPosition);
        String orderType = tabNoOrderBean.getOrderType();
        // Branches on the row's order type string. Types 4, 7, 8, 9 and 1 to 3 always open a
        // detail screen, 6 and 5 may run an action instead, and any other type does nothing.
        switch (orderType) {
            case "6": {
                if (TextUtils.isEmpty(statusDesc)) {
                    Intent intent = new Intent(getActivity(), OrderListNewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderGroupId", orderCode);
                    // isGiftOrder is put in only when IntegrationOrderAdapterHelp classes the
                    // order source as a gift.
                    if ("6".equals(tabNoOrderBean.getOrderType()) && IntegrationOrderAdapterHelp.isGiftByOrderSource(tabNoOrderBean.getOrderSource())){
                        bundle.putBoolean("isGiftOrder",true);
                    }
                    bundle.putBoolean("isShow", false);
                    intent.putExtras(bundle);
                    requestDataLauncher.launch(intent);
                } else {
                    if (!StringUtils.isEmpty(statusDesc) && statusDesc.equals("删除订单")) {
                        SelectDialog.show(getActivity(), "", "\n您确认要删除订单吗?\n删除之后将无法恢复！", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface d, int which) {
                                        UserMessAgeBean userMessAgeBean1 = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getUserMessAgeBean();
                                        if (userMessAgeBean1!=null) {
                                            // Deletion runs only when a user is logged in. It
                                            // sends the comma-joined bizOrderIds of the row's
                                            // items and passes orderHandler along.
                                            deleteOrderMall(getChildOrderIds(tabNoOrderBean),userMessAgeBean1.getCustomerCode(), orderHandler);
                                        }

                                    }
                                },
                                "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface d, int which) {

                                    }
                                });
                    } else if (!StringUtils.isEmpty(statusDesc) && statusDesc.equals("取消订单")) {
                        // Cancelling here asks for no confirmation. It passes the joined child ids
                        // and orderCode parsed as a long, so a non-numeric orderCode makes
                        // parseLong throw NumberFormatException.
                        cancleOrderGetRefuseMoeny(getChildOrderIds(tabNoOrderBean), Long.parseLong(orderCode), orderHandler);
                    } else if (!StringUtils.isEmpty(statusDesc) && statusDesc.equals("立即付款")) {
                        // After confirmation, payment goes through the host activity's
                        // ImmediatePaymentOrder with orderHandler, whose SDK_PAY_FLAG branch opens
                        // the payment result screen.
                        SelectDialog.show(getActivity(), "", "\n是否立即付款？", "确定", (d, which) -> {
                            ((IntegrationOrdersActivity) getActivity()).ImmediatePaymentOrder(orderCode, 0, orderHandler);
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {

                            }
                        });
                    } else if (!StringUtils.isEmpty(statusDesc) && statusDesc.equals("确认收货")) {
                        SelectDialog.show(getActivity(), "", "\n您确定要收货么？", "确定",
                                (d, which) -> {
                                    // The list may have been refreshed while the dialog was open,
                                    // so the position is checked again and must still hold the
                                    // same orderCode before any receipt is confirmed.
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > parentPosition
                                            && TextUtils.equals(mMyOrderInfoBeanList.get(parentPosition).getOrderCode(), tabNoOrderBean.getOrderCode())) {
                                        OrderFormMergeListBean orderFormMergeListBean = mMyOrderInfoBeanList.get(parentPosition);
                                        List<OrderFormMergeListBean.ProductItemsBean> productItems = orderFormMergeListBean.getProductItems();
                                        // Builds the same comma-joined list as getChildOrderIds;
                                        // for example, bizOrderIds 101 and 102 give "101,102".
                                        StringBuilder orderIds = new StringBuilder();
                                        if (productItems != null && productItems.size() > 0) {
                                            for (int j = 0; j < productItems.size(); j++) {
                                                OrderFormMergeListBean.ProductItemsBean productItemsBean = productItems.get(j);
                                                if (productItemsBean != null) {
                                                    String orderId = "" + productItemsBean.getBizOrderId();
                                                    if (!StringUtils.isEmpty(orderId)) {
                                                        if (j == 0) {
                                                            orderIds.append(orderId);
                                                        } else {
                                                            orderIds.append("," + orderId);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        confirmReceipt(orderIds.toString());
                                    }
                                },
                                "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface d, int which) {

                                    }
                                });
                    } else if (!StringUtils.isEmpty(statusDesc) && statusDesc.equals("查看物流")) {
                        // The logistics screen receives orderCode under the key "orderId".
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderCode);
                        goToActivity(getActivity(), LogisticsActivity.class, bundle);
                    }
                }
                break;
            }
            case "5": {
                if (TextUtils.isEmpty(statusDesc)) {
                    // Order sources 0, 14, 2 and 5 open the voucher detail keyed by orderId; any
                    // other source opens the store detail keyed by orderCode.
                    if ("0".equals(tabNoOrderBean.getOrderSource()) || "14".equals(tabNoOrderBean.getOrderSource())
                            || "2".equals(tabNoOrderBean.getOrderSource()) ||"5".equals(tabNoOrderBean.getOrderSource() )){
                        Intent intent=new Intent(getActivity(), PickUpVoucherOrderDetailActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("orderGroupId",tabNoOrderBean.getOrderId());
                        bundle.putBoolean("isShow",true);
                        intent.putExtras(bundle);
                        requestDataLauncher.launch(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PickUpStoreOrderDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderCode", tabNoOrderBean.getOrderCode());
                        bundle.putString("orderStateText", tabNoOrderBean.getOrderStateText());
                        intent.putExtras(bundle);
                        requestDataLauncher.launch(intent);
                    }
                } else {
                    if (!StringUtils.isEmpty(statusDesc) && statusDesc.equals("查看提货码")) {
                        OrderPickUpStoreDialog orderPickUpStoreDialog = new OrderPickUpStoreDialog(getActivity());
                        // Glide loads the pickup code image into the dialog asynchronously; the
                        // dialog is shown without waiting for the image.
                        Glide.with(this).load(tabNoOrderBean.getTakeCodeUrl()).into(orderPickUpStoreDialog.getIvFireWork());
                        orderPickUpStoreDialog.getStore_name_tv().setText("商户名称：" + tabNoOrderBean.getStoreName());
                        orderPickUpStoreDialog.show();
                    } else if (!StringUtils.isEmpty(statusDesc) && statusDesc.equals("取消订单")) {
                        // Cancellation of a type 5 order runs only after the user confirms, and it
                        // cancels by orderCode through cancelOrderMall.
                        SelectDialog.show(getActivity(), "温馨提示", "亲，赠品取消成功后会退回对应转换豆到您的账户，若需要退款现金券，请联系商户处理。您确定要取消订单吗?", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface d, int which) {
                                        cancelOrderMall(orderCode);
                                    }
                                }, "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface d, int which) {
                                    }
                                });

                    }
                }
                break;
            }
            case "4": {
                Intent intent = new Intent(getActivity(), DeliveryOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", tabNoOrderBean.getOrderCode());
                bundle.putString("orderStateText", tabNoOrderBean.getOrderStateText());
                intent.putExtras(bundle);
                requestDataLauncher.launch(intent);
                break;
            }
            case "7": {
                Intent intent = new Intent(getActivity(), RecordsConsumptionDetailedActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Type", 1);
                bundle.putString("tableName", "");
                bundle.putString("orderId", "" + tabNoOrderBean.getOrderId());
                intent.putExtras(bundle);
                requestDataLauncher.launch(intent);
                break;
            }
            case "8": {//外卖订单
                Intent intent = new Intent(getActivity(), TakeOutFoodOrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "" + tabNoOrderBean.getOrderId());
                bundle.putString("orderStateText", tabNoOrderBean.getOrderStateText());
                intent.putExtras(bundle);
                requestDataLauncher.launch(intent);
                break;
            }
            case "9": {//虚拟商品
                Bundle bundle=new Bundle();
                bundle.putString("order_SysNo", orderCode);
                bundle.putString("orderCode", tabNoOrderBean.getOrderCode());
                // isLocalOrder is true only when the store name is exactly "转换商城".
                bundle.putBoolean("isLocalOrder","转换商城".equals(tabNoOrderBean.getStoreName()));
                Intent intent=new Intent(getActivity(), VirtualOrderDetailNewActivity.class);
                intent.putExtras(bundle);
                requestDataLauncher.launch(intent);
                break;
            }
            case "1":
            case "2":
            case "3": {
                Intent intent = new Intent(getActivity(), CashBuyRechargeOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", tabNoOrderBean.getOrderCode());
                bundle.putString("orderStateText", tabNoOrderBean.getOrderStateText());
                bundle.putString("orderType",orderType);//订单类型
                intent.putExtras(bundle);
                requestDataLauncher.launch(intent);
                break;
            }
        }

    }

    /**
     * 取消订单
     *
     * @param orderSysNo
     */
    private void cancelOrderMall(String orderSysNo) {
        // The sign is computed over the common parameters, orderId and customerCode, so it has to
        // be added after all of them.
        String apiUrl = UrlUtils.API_cancelExchangeOrder;
        Map map = new HashMap<>();
        // Common parameters are built from the current time string.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        String customerCode = "";
        UserMessAgeBean userMessAgeBean = SwapSpaceApplication.getInstance().imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            customerCode = "" + userMessAgeBean.getCustomerCode();
        }
        map.put("orderId", orderSysNo);
        map.put("customerCode", customerCode);
        map.put("sign", ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER"));
        String jsonStr1 = JSON.toJSONString(map);

        MediaType JSON1 = MediaType.parse("application/json; charset=utf-8");
        RequestBody bodys = RequestBody.create(JSON1, jsonStr1);
        PostRequest<String> request = OkGo.post(apiUrl)//
                .tag(apiUrl);
        // The same map, sign included, is sent both as request params and as the JSON body.
        request.params(map)
                .upRequestBody(bodys)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "取消中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(final Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // On OK the list reloads from page 1 and the application flag marks member
                        // info as changed.
                        if (netJavaApi3.getStatus().equals("OK")) {
                            TipDialog.show(getActivity(), "取消成功", 2);
                            onRefresh();

                            SwapSpaceApplication appContext = (SwapSpaceApplication) getActivity().getApplicationContext();
                            appContext.setMenberUserInfoIsUpdate(2);

                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + netJavaApi3.getMessage());
                        }

                    }

                });
    }

    /**
     * Joins the bizOrderId of each non-null item with commas, in item order, with no leading comma
     * before index 0; productItems must not be null.
     */
    private String getChildOrderIds(OrderFormMergeListBean tabNoOrderBean) {
        StringBuilder orderIds = new StringBuilder();
        List<OrderFormMergeListBean.ProductItemsBean> productItems = tabNoOrderBean.getProductItems();
        for (int j = 0; j < productItems.size(); j++) {
            OrderFormMergeListBean.ProductItemsBean productItemsBean = productItems.get(j);
            if (productItemsBean != null) {
                String orderId = "" + productItemsBean.getBizOrderId();
                if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(orderId)) {
                    if (j == 0) {
                        orderIds.append(orderId);
                    } else {
                        orderIds.append("," + orderId);
                    }
                }
            }
        }
        return orderIds.toString();
    }

    /**
     * Opens the order detail list with request code 11, so its result arrives in onActivityResult
     * rather than through requestDataLauncher.
     */
    private void goOrderList(String orderGroupId) {
        Intent intent = new Intent(getActivity(), OrderListNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderGroupId", orderGroupId);
        intent.putExtras(bundle);
        startActivityForResult(intent, 11);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on result codes 10026 or 10027 whatever the request code; any other result is
        // ignored.
        if (resultCode==10026) {
            onRefresh();
        } else if (resultCode==10027) {
            onRefresh();
        }
    }

    /**
     * Public entry that reloads from page 1, with the same effect as onRefresh.
     */
    public void manualRefreshData(){
        onRefresh();
    }

    /**
     * 确认收货
     */
    public void confirmReceipt(String orderIds) {
        // orderIds is a comma-joined list of child order ids; the sign covers the common
        // parameters and orderId, so it is added after them.
        String apiUrl=UrlUtils.API_receiveGoods_new;
        Map map1=new HashMap<>();
        map1.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map1.put("orderId", orderIds );
        map1.put("sign", ApiSign.getSign(map1, "SIGN_KEY_PLACEHOLDER"));
        String jsonStr1= JSON.toJSONString(map1);
        MediaType JSON1 = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON1, jsonStr1);
        PostRequest<String> request = OkGo.post(apiUrl)//
                .tag(apiUrl);
        request.params(map1)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "删除中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(final Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // On OK an analytics event is recorded and the list reloads from page 1;
                        // otherwise the server message is shown.
                        if (netJavaApi3.getStatus().equals("OK")){
                            TipDialog.show(getActivity(), "收货成功", 2);
                            MobclickAgent.onEvent(getActivity(), "StartPayment", "确认收货");
                            onRefresh();
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + netJavaApi3.getMessage());
                        }

                    }

                });
    }

}
