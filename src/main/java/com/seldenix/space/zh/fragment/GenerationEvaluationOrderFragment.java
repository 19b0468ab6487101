/*
 * Shows a member's orders with status "3" in a list that supports pull-to-refresh and load-more,
 * and handles the order buttons on each row. Every load goes through getOrderList, which signs the
 * query, sends it with OkGo and, on reply, either replaces the list (loadType 1) or appends to it
 * (loadType 2). loadIndex counts the non-empty pages received and is the next page to request.
 * Loads start from initData on the first lazy display, from onResume when an application flag
 * equals 2, from pull-down refresh, from the handler's messages and from loadMoreData.
 * mMyOrderInfoBeanList is shared with the adapter, and this class changes it only in the response
 * callback.
 */
package com.seldenix.space.zh.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.OrderMenberAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.order.ConfirmationReceiptActivity;
import com.seldenix.space.zh.ui.order.OrderDetailActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;
import com.seldenix.space.zh.view.ShowMenberTipDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 待评价订单
 */
public class GenerationEvaluationOrderFragment extends BaseLazyFragment implements OrderMenberAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private String TAG = getClass().getName();
    /**
     * This list instance is handed to OrderMenberAdapter in bindLayout; replies clear and fill the
     * same instance in place and then notify the adapter.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    OrderMenberAdapter mAdapter = null;
    /**
     * 1 means the next reply replaces the list and 2 means it is appended; every reload resets it
     * to 1, and only loadMoreData sets 2.
     */
    int loadType = 1;
    /**
     * Sent as PageIndex; it starts at 0 and rises by one for each non-empty page received, so
     * after pages 0 and 1 arrive it is 2.
     */
    int loadIndex = 0;
    /**
     * Sent as Limit; the reply handler compares the page length with a fixed 10, not with this
     * field, to decide whether more pages exist.
     */
    int loadLimit = 10;
    /**
     * Handed to deleteOrder and cancleOrderDialog; its messages 10026 and 10027 trigger a reload
     * from page 0.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();
    ShowMenberTipDialog mShowMenberTipDialog = null;

    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both message codes do the same thing: reset paging to a first page of 10 and reload
            // status "3" orders for the member stored on the application.
            if (msg.what == 10027) {  //刷新订单列表
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                String customerSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo();
                getOrderList(customerSysNo, "3", "" + loadIndex, "" + loadLimit);
            } else if (msg.what == 10026) { //刷新订单列表
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                String customerSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo();
                getOrderList(customerSysNo, "3", "" + loadIndex, "" + loadLimit);
            }
        }
    }

    Unbinder unbinder;

    public GenerationEvaluationOrderFragment() {
    }

    public static GenerationEvaluationOrderFragment newInstance(int page) {
        GenerationEvaluationOrderFragment fragment = new GenerationEvaluationOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The empty-state text set at the end of this method is what the member sees whenever a
        // reply leaves the list empty.
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        unbinder = ButterKnife.bind(this, mRootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getActivity()
                ,
                linearLayoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        //分割线
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new OrderMenberAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        //加载更多
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        tvTips.setText("无订单信息");
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        int menberOrderIsRefreshUserInfoForth = swapSpaceApplication.getMenberOrderIsRefreshUserInfoForth();
        // A flag of 2 asks for a reload, and it is set back to 1 before loading so that the reload
        // happens once per flag change. For example, flag 2 reloads page 0 and leaves the flag at
        // 1, and the next resume does nothing.
        if (menberOrderIsRefreshUserInfoForth == 2) {
            swapSpaceApplication.setMenberOrderIsRefreshUserInfoForth(1); //设置状态为 1
            String customerSysNo = "" + swapSpaceApplication.getMenberInfoBean().getSysNo();
            loadIndex = 0;
            loadType = 1;
            loadLimit = 10;
            String PageIndex = "" + loadIndex;
            String Limit = "" + loadLimit;
            String orderStatus = "3";  // 待评价
            getOrderList(customerSysNo, orderStatus, PageIndex, Limit);
        }
    }

    /**
     * 加载数据
     */
    @Override
    protected void initData() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        // isLoadData comes from BaseLazyFragment and limits the first load to one call;
        // getOrderList also sets it, so a load started elsewhere suppresses this one.
        if (!isLoadData) {
            isLoadData = true;
            String customerSysNo = "" + swapSpaceApplication.getMenberInfoBean().getSysNo();
            loadType = 1;
            loadLimit = 10;
            loadIndex = 0;
            String PageIndex = "" + loadIndex;
            String Limit = "" + loadLimit;
            String orderStatus = "3";  // 待评价
            getOrderList(customerSysNo, orderStatus, PageIndex, Limit);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this fragment in getOrderList before the views are
        // released; the swipeToLoadLayout null checks cover any reply that still arrives.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        String customerSysNo = "" + swapSpaceApplication.getMenberInfoBean().getSysNo();
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        // Resets the adapter's load state to 1 and hides the empty view while the refresh runs;
        // the reply shows the empty view again if the list is still empty.
        mAdapter.setLoadState(1);
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(customerSysNo, "3", "" + loadIndex, "" + loadLimit);
    }

    @Override
    public void onDeleteClick(View v, int position, String tipNameStr) {
        // Clicks on an empty list or at a position outside 0..size-1, such as a stale row index
        // after the list was replaced, do nothing.
        if (mMyOrderInfoBeanList == null || mMyOrderInfoBeanList.size() <= 0) {
            return;
        }
        if (position < 0 || position >= mMyOrderInfoBeanList.size()) {
            return;
        }

        MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
        if (myOrderInfoBean == null) {
            return;
        }

        final String orderSysNo = "" + myOrderInfoBean.getSysNo();

        // The button label decides the action, and labels that match none of the three branches
        // are ignored.
        if (!StringUtils.isEmpty(tipNameStr) && tipNameStr.equals("删除订单")) {
            ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog is dismissed through the field assigned at create(); the deletion
                    // runs only when login info exists and uses the logged-in user's SysNo as the
                    // customer.
                    mShowMenberTipDialog.dismiss();
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                    LoginReturnInfoBean loginReturnInfoBean = swapSpaceApplication.getLoginReturnInfoBean();
                    if (loginReturnInfoBean != null) {
                        final String orderSysNo = "" + myOrderInfoBean.getSysNo(); //订单的编号
                        final String CustomerSysNo = "" + loginReturnInfoBean.getSysNo();  //用户编号
                        deleteOrder(orderSysNo, CustomerSysNo, allOrderHandler);
                    }
                }
            });
            builder.setNagetiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mShowMenberTipDialog.dismiss();
                }
            });
            mShowMenberTipDialog = builder.create();
            mShowMenberTipDialog.show();
        } else if (!StringUtils.isEmpty(tipNameStr) && tipNameStr.equals("取消订单")) {
            // Cancellation goes through cancleOrderDialog, which receives the order number and the
            // reload handler.
            cancleOrderDialog(orderSysNo, allOrderHandler);
        } else if (!StringUtils.isEmpty(tipNameStr) && tipNameStr.equals("确认收货")) {
            Bundle bundle = new Bundle();
            bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
            // Receipt confirmation opens a separate screen keyed by order_SysNo rather than acting
            // on this screen.
            goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
        }
    }

    @Override
    public void onDetailsClick(View v, int position, String tipNameStr) {
        // The order's SysNo is passed under the same order_SysNo key that receipt confirmation
        // uses.
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
        goToActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    @Override
    public void onPictureClick(String productSysNo, String tipNameStr) {
        //点击图片，跳转到商品详情
        Bundle bundle = new Bundle();
        // The product id from the adapter is passed on unchanged under product_SysNo.
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    private void getOrderList(String CustomerSysNo, String OrderStatus, String PageIndex, String Limit) {
        // Marks data as loaded at the start, so initData will not begin a duplicate first load.
        isLoadData = true;
        Map<String, String> kv = new HashMap<>();
        // The common request parameters are stamped with the current time, and the four list
        // parameters are added on top of them.
        kv.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        kv.put("CustomerSysNo", CustomerSysNo);
        kv.put("OrderStatus", OrderStatus);
        kv.put("PageIndex", PageIndex);
        kv.put("Limit", Limit);
        // The signature covers every parameter already in the map and is added last, so a
        // parameter added after this line would not be signed.
        String sign = SingUtils.getSing(kv, getActivity().getApplicationContext());
        kv.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GET_ORLDER_LIST).tag(this).params(kv)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 全部订单返回数据  = " + body);
                        WaitDialog.dismiss();
                        // After unbind the bound views are null, so a reply that arrives after the
                        // view is gone returns here without touching the UI.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode(); //拿到返回的code值
                        // Refreshing stops on any parsed reply, whatever its code.
                        swipeToLoadLayout.setRefreshing(false);
                        // Only code 1001 leads to reading OrderList from content; any other code
                        // shows the server's message as a warning toast and leaves the list
                        // unchanged.
                        if (code == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String OrderList = jsonObject.getString("OrderList");

                            // A missing or "[]" list ends paging: a reload (loadType 1) clears the
                            // list, while a load-more keeps the rows already shown, and loadIndex
                            // is not advanced.
                            if (StringUtils.isEmpty(OrderList) || OrderList.equals("[]")) {  //返回的数据是空
                                mAdapter.setLastedStatus();
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            } else {
                                ArrayList<MyOrderInfoBean> mMyOrderInfoBeanListl = JSON.parseObject(OrderList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                                });
                                if (mMyOrderInfoBeanListl != null && mMyOrderInfoBeanListl.size() > 0) {
                                    Log.e(TAG, "onSuccess:   mMyOrderInfoBeanListl.size() = " + mMyOrderInfoBeanListl.size());
                                    // Advanced only for non-empty pages, so the next loadMoreData
                                    // requests the page after this one.
                                    loadIndex = loadIndex + 1;
                                    if (loadType == 1) {
                                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                        mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListl);
                                    } else if (loadType == 2) {
                                        mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListl);
                                    }
                                    // A page of 10 or more is taken to mean more may exist, and a
                                    // shorter page ends paging; for example, pages of 10 and then
                                    // 4 orders give 14 rows and no further loads.
                                    if (mMyOrderInfoBeanListl.size() >= 10) {
                                        mAdapter.setHasMore(true);
                                    } else {
                                        mAdapter.setHasMore(false);
                                        mAdapter.setLastedStatus();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Toasty.warning(getActivity(), "" + result.getMsg()).show();
                        }

                        // The empty view follows the list contents after every reply, including
                        // replies with a non-1001 code.
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.INVISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        // The retry keeps the current loadIndex, loadLimit and loadType, so a
                        // failed load-more asks for the same page again and appends it.
                        SelectDialog.show(getActivity(), "全部订单提示", "网络连接失败,数据获取失败！", "重新获取",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                                        String customerSysNo = "" + swapSpaceApplication.getMenberInfoBean().getSysNo();
                                        getOrderList(customerSysNo, "3", "" + loadIndex, "" + loadLimit);
                                    }
                                }, "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown when the request starts is dismissed in both
                        // onSuccess and onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }


    @Override
    public void loadMoreData() {

        // Switches to append mode and requests page loadIndex, which equals the number of
        // non-empty pages received so far.
        loadType = 2;
        String customerSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo();
        String PageIndex = "" + loadIndex;
        String Limit = "" + loadLimit;
        String orderStatus = "3";  // 待评价
        getOrderList(customerSysNo, orderStatus, PageIndex, Limit);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view; the fields are then bound on that root, and the
        // newest Unbinder is the one onDestroyView releases.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }
}
