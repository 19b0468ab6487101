/*
 * Shows a paged list of orders in a RecyclerView inside a SwipeToLoadLayout, and fetches each page
 * with a signed OkGo GET request. bindLayout inflates and binds the views, then configRecyclerView
 * wires the adapter and listeners and requests page 1. Later, onLoadMore switches loadType to 2
 * and requests the page held in loadIndex. The success callback parses the JSON reply by hand into
 * OrderManagerBean objects with nested product entries. It then replaces (first load) or appends
 * to (load more) the shared mMyOrderInfoBeanList that backs the adapter, and advances loadIndex
 * only when a page holds orders. Requests are tagged with the fragment so onDestroyView can cancel
 * them.
 */
package com.seldenix.space.zh.fragment.dot;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.dot.DotOrderListdapter;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.OrderManagerBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 所有记录界面
 */
public class AllOrderFragment extends BaseLazyFragment implements OnRefreshListener, DotOrderListdapter.ButtonInterface,
        ILoadMoreListener, OnLoadMoreListener {
    public static final String ARG_PAGE = "ARG_PAGE";

    Unbinder unbinder;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * getClass() gives the runtime class, so log lines carry the name of whichever subclass is
     * running.
     */
    private String TAG = getClass().getName();

    /*我的订单信息*/
    ArrayList<OrderManagerBean> mMyOrderInfoBeanList = new ArrayList<>();

    /**
     * Stays null until configRecyclerView runs, so the response handling in getOrderList relies on
     * bindLayout having happened first.
     */
    DotOrderListdapter mAdapter = null;
    Unbinder unbinderView;

    public static AllOrderFragment newInstance(int page) {
        AllOrderFragment fragment = new AllOrderFragment();
        return fragment;
    }

    /**
     * 加载类型：1 首次加载，2 加载更多
     */
    int loadType = 1;
    /**
     * 页面索引
     */
    int loadIndex = 1;
    /**
     * 是否有数据
     */
    boolean isHasData = false;
    /**
     * 是否加载数据
     */
    boolean isLoadData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout's root is not attached here; the base class
        // decides where mRootView goes.
        mRootView = inflater.inflate(R.layout.fragment_all_record_list, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // Must come after ButterKnife.bind, because configRecyclerView uses swipeTarget and
        // swipeToLoadLayout, which are null until binding.
        configRecyclerView();
        return mRootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Sets up a vertical list with dividers, enables pull-up loading only, and fires the first
     * page request if no data has been loaded yet.
     */
    private void configRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(manager);

        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(),
                manager.getOrientation(), false);
        // The decoration's last constructor argument is false, and the line itself comes from the
        // divider_device_list drawable.
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(decoration);

        /*关闭下拉刷新*/
        swipeToLoadLayout.setRefreshEnabled(false);
        // With refresh disabled and load-more enabled, only a pull-up gesture at the bottom
        // reaches this fragment, through onLoadMore.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        mAdapter = new DotOrderListdapter(getActivity(), mMyOrderInfoBeanList, this);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // When scrolling stops and the list cannot move further down (direction 1), it switches
        // the layout into its loading-more state, which leads to onLoadMore and the next page
        // request.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        // Resets to the first page and to replace mode, so the response clears any old rows
        // instead of appending to them.
        if (!isLoadData) {
            loadType = 1;
            loadIndex = 1;
            getOrderList(getDotNumber(), "" + loadIndex);
        }
    }

    /**
     * Cancels every request tagged with this fragment before the views are unbound, so late
     * responses are dropped rather than delivered to cleared views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinderView = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDeleteClick(View v, int position) {

    }

    @Override
    public void onDetailsClick(View v, int position) {

    }

    /**
     * 我的订单网络请求
     *
     * @param customerId 客户号
     * @param pageIndex  页码
     */
    private void getOrderList(String customerId, String pageIndex) {
        // The map starts with the common parameters built for the current timestamp, then adds
        // customer, page and type.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerID", customerId);
        map.put("PageIndex", pageIndex);
        map.put("Type", "0");
        // The signature is computed over every entry already in the map, so the sign key has to be
        // added after it and any other parameter must be put before this line.
        String sign = SingUtils.getSing(map, getActivity().getApplicationContext());
        map.put("sign", sign);
        // tag(this) ties the request to cancelTag(this) in onDestroyView.
        OkGo.<String>get(UrlUtils.API_GetWdOrderByType).tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Log.e(TAG, "onSuccess: 我的订单返回的数据 = " + result);
                // The dialog opened in onStart is closed before parsing, so it closes even when
                // the reply carries no orders.
                WaitDialog.dismiss();
                NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean apiResult = apiBean.getResult();
                /*请求成功=1001*/
                if (apiResult.getCode() == 1001) {
                    // Content is a JSON string nested inside the outer reply, so it is parsed a
                    // second time here.
                    JSONObject jsonObject = JSONObject.parseObject(apiBean.getContent());
                    /*订单信息*/
                    String OrderInfo = jsonObject.getString("OrderInfo");
                    // OrderInfo is read as raw text first: an empty value or an empty array "[]"
                    // means no more orders. The adapter is told there is nothing more and the
                    // method returns with loadIndex unchanged.
                    if (StringUtils.isEmpty(OrderInfo)) { //订单信息为空
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                        return;
                    } else {
                        if (OrderInfo.equals("[]")) { // 订单信息为空
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                            return;
                        } else {
                            // Each numeric field is read as a string and then parsed, so a missing
                            // or non-numeric SysNo, Status or TotalPay makes parseInt or
                            // parseDouble throw and ends the callback partway.
                            JSONArray jsonArray = jsonObject.getJSONArray("OrderInfo");
                            ArrayList<OrderManagerBean> mList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                OrderManagerBean bean = new OrderManagerBean();
                                int SysNo = Integer.parseInt(jsonArray.getJSONObject(i).getString("SysNo"));
                                int Status = Integer.parseInt(jsonArray.getJSONObject(i).getString("Status"));
                                double TotalPay = Double.parseDouble(jsonArray.getJSONObject(i).getString("TotalPay"));
                                bean.setSysNo(SysNo);
                                bean.setStatus(Status);
                                bean.setTotalPay(TotalPay);
                                // Each order carries its own ProductList array, turned into
                                // OrderManagerBeanList entries that go on the order bean.
                                JSONArray ProductListJsonArray = jsonArray.getJSONObject(i).getJSONArray("ProductList");
                                ArrayList<OrderManagerBean.OrderManagerBeanList> ProductList = new ArrayList<>();
                                for (int j = 0; j < ProductListJsonArray.size(); j++) {
                                    OrderManagerBean.OrderManagerBeanList productListBean = new OrderManagerBean.OrderManagerBeanList();
                                    int ThisSysNo = Integer.parseInt(ProductListJsonArray.getJSONObject(j).getString("SysNo"));
                                    String ProductName = ProductListJsonArray.getJSONObject(j).getString("ProductName");
                                    String ProductSpecs = ProductListJsonArray.getJSONObject(j).getString("ProductSpecs");
                                    String ProductDate = ProductListJsonArray.getJSONObject(j).getString("ProductDate");
                                    String ShelfLife = ProductListJsonArray.getJSONObject(j).getString("ShelfLife");
                                    // MarketPrice, SupplyPrice and Freight are parsed as doubles,
                                    // while Discount is kept as the raw string.
                                    double MarketPrice = Double.parseDouble(ProductListJsonArray.getJSONObject(j).getString("MarketPrice"));
                                    double SupplyPrice = Double.parseDouble(ProductListJsonArray.getJSONObject(j).getString("SupplyPrice"));
                                    String Discount = ProductListJsonArray.getJSONObject(j).getString("Discount");
                                    double Freight = Double.parseDouble(ProductListJsonArray.getJSONObject(j).getString("Freight"));
                                    int Inventory = Integer.parseInt(ProductListJsonArray.getJSONObject(j).getString("Inventory"));
                                    String ProductImage = ProductListJsonArray.getJSONObject(j).getString("ProductImage");
                                    int ThisStatus = Integer.parseInt(ProductListJsonArray.getJSONObject(j).getString("Status"));
                                    String Note = ProductListJsonArray.getJSONObject(j).getString("Note");
                                    productListBean.setSysNo(ThisSysNo);
                                    productListBean.setStatus(ThisStatus);
                                    productListBean.setProductName(ProductName);
                                    productListBean.setProductSpecs(ProductSpecs);
                                    productListBean.setProductDate(ProductDate);
                                    productListBean.setShelfLife(ShelfLife);
                                    productListBean.setMarketPrice(MarketPrice);
                                    productListBean.setSupplyPrice(SupplyPrice);
                                    productListBean.setDiscount(Discount);
                                    productListBean.setFreight(Freight);
                                    productListBean.setInventory(Inventory);
                                    productListBean.setProductImage(ProductImage);
                                    productListBean.setNote(Note);
                                    ProductList.add(productListBean);
                                }
                                bean.setList(ProductList);
                                // Orders are collected into mList first, so the shared list is
                                // only touched once the whole page has parsed.
                                mList.add(bean);
                            }

                            if (mList.size() > 0) {
                                // Every loaded page moves loadIndex forward. For example, after
                                // page 1 loads, loadIndex becomes 2 and the next load-more
                                // request asks for page 2.
                                if (loadType == 1) {
                                    // First load: the page counter moves past page 1, and the
                                    // shared list is cleared and refilled so no stale rows remain.
                                    loadIndex += 1;
                                    if (mMyOrderInfoBeanList != null) {
                                        if (mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                    }
                                    mMyOrderInfoBeanList.addAll(mList);

                                } else if (loadType == 2) {
                                    // Load more: stops the footer spinner and appends. For
                                    // example, 10 shown orders plus a page of 10 gives 20.
                                    swipeToLoadLayout.setLoadingMore(false);
                                    loadIndex += 1;
                                    mMyOrderInfoBeanList.addAll(mList);
                                }
                                // The adapter receives the same shared list and then redraws all
                                // rows.
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page during load more stops the spinner and leaves
                                // loadIndex as it is, so the next pull asks for the same page
                                // again.
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    isHasData = false;
                                }
                            }
                        }
                    }
                } else {
                    // Any result code other than success shows the server's message as a warning;
                    // appending "" makes a null message print as text instead of failing.
                    Toasty.warning(getActivity(), apiResult.getMsg() + "").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error, only the wait dialog is closed; the list, loadIndex and
                // loadType keep their values.
                WaitDialog.dismiss();
            }


            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown before each request goes out and closed in onSuccess or onError.
                WaitDialog.show(getActivity(), "加载中");
            }
        });

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void loadMoreData() {
        if (mAdapter.isLoading())
            return;
    }

    @Override
    public void onLoadMore() {
        // Switching to mode 2 before the call makes the response append. loadIndex already points
        // at the next page, for example 2 after the first load succeeded.
        loadType = 2;
        getOrderList(getDotNumber(), "" + loadIndex);

    }

    @Override
    public void onPictureClick(String imgUrl) {

    }
}
