/*
 * Shows a paged order list in a RecyclerView inside a SwipeToLoadLayout. bindLayout inflates and
 * binds the views, then configRecyclerView wires the adapter and listeners and, when the inherited
 * isLoadData flag is false, requests page 1. getOrderList signs a parameter map and sends a GET
 * tagged with this fragment. Its callback turns the JSON into OrderManagerBean objects and either
 * replaces the shared list (loadType 1) or appends to it (loadType 2). onLoadMore switches to
 * appending and asks for the page held in loadIndex; onDestroyView cancels requests carrying this
 * tag and unbinds the views.
 */
package io.dcloud.H591BDE87.fragment.dot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.dot.DotOrderListdapter;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.OrderManagerBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Passes itself to the adapter as the button callback and to the SwipeToLoadLayout as both the
 * refresh and the load-more listener.
 */
public class AllOrderFragment extends BaseLazyFragment implements OnRefreshListener, DotOrderListdapter.ButtonInterface, ILoadMoreListener, OnLoadMoreListener {
    /**
     * The fields below are filled by ButterKnife from the inflated layout and set back to null by
     * unbind, so they must not be touched after onDestroyView.
     */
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

    public static final String ARG_PAGE = "ARG_PAGE";
    private String TAG = getClass().getName();
    Unbinder unbinder;

    /**
     * Returns a fresh instance with no arguments bundle set.
     */
    public static AllOrderFragment newInstance(int page) {
        AllOrderFragment fragment = new AllOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout params from the XML are not
        // resolved against a container. Binding must come before configRecyclerView, because that
        // method dereferences swipeTarget and swipeToLoadLayout.
        mRootView = inflater.inflate(R.layout.fragment_all_record_list, null);
        unbinder = ButterKnife.bind(this, mRootView);
        configRecyclerView();
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Sets up the list, its divider and paging listeners, then starts the first load; it depends
     * on the views already being bound.
     */
    private void configRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(linearLayoutManager);
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(getActivity(), linearLayoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        // Pull-to-refresh is turned off and load-more is turned on, so paging is driven only by
        // onLoadMore.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is built over mMyOrderInfoBeanList, the same list object the response
        // handler clears and fills.
        mAdapter = new DotOrderListdapter(getActivity(), mMyOrderInfoBeanList, this);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        // When scrolling stops and the list cannot scroll further down (direction 1), the layout
        // is put into its loading-more state.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        // Page 1 is requested as a replacing load; loadType and loadIndex are reset first because
        // the response handler reads both fields when the answer arrives.
        if (!isLoadData) {
            loadType = 1;
            loadIndex = 1;
            getOrderList(getDotNumber(), loadIndex + "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    Unbinder unbinder1;
    /**
     * Built in configRecyclerView; null until bindLayout has run.
     */
    DotOrderListdapter mAdapter = null;
    /**
     * Holds every order shown so far; it is replaced on a page-1 load and grown on each load-more.
     */
    ArrayList<OrderManagerBean> mMyOrderInfoBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * 1 means replace the list with page 1, 2 means append the next page; the response handler
     * reads it only when the answer arrives, not when the request is sent.
     */
    int loadType = 1;
    /**
     * Number of the next page to request; it moves forward only after a non-empty page is parsed.
     */
    int loadIndex = 1;
    /**
     * Set to false when an appending load parses no orders.
     */
    boolean isHasData = false;
    boolean isLoadData = false;

    /**
     * Builds the common parameters stamped with the current time, adds customer, page and Type
     * "0", then signs the map. The sign entry must be put last so that it is computed over every
     * other entry.
     */
    private void getOrderList(String CustomerID, String PageIndex) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("CustomerID", CustomerID);
        params.put("PageIndex", PageIndex);
        params.put("Type", "0");
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        // The tag lets onDestroyView cancel this request through cancelTag(this).
        OkGo.<String>get(UrlUtils.API_GetWdOrderByType)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is dismissed in onSuccess, or in onError when the request
                        // fails. onFinish does not close it.
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        WaitDialog.dismiss();
                        // Only result code 1001 reaches the parsing path; any other code shows the
                        // server's message as a warning.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        if (resultBean.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String OrderInfo = jsonObject.getString("OrderInfo");
                            // A missing, empty or "[]" OrderInfo marks the adapter as having no
                            // more pages and returns before the list or loadIndex changes.
                            if (StringUtils.isEmpty(OrderInfo)) {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                                return;
                            }
                            if (OrderInfo.equals("[]")) {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                                return;
                            }
                            JSONArray jsonArray = jsonObject.getJSONArray("OrderInfo");
                            ArrayList<OrderManagerBean> orderManagerBeanList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                OrderManagerBean orderManagerBean = new OrderManagerBean();
                                // Numeric fields are read as strings and then parsed, so a null or
                                // non-numeric value throws NumberFormatException inside the
                                // callback.
                                int SysNo = Integer.parseInt(jsonArray.getJSONObject(i).getString("SysNo"));
                                int Status = Integer.parseInt(jsonArray.getJSONObject(i).getString("Status"));
                                double TotalPay = Double.parseDouble(jsonArray.getJSONObject(i).getString("TotalPay"));
                                orderManagerBean.setSysNo(SysNo);
                                orderManagerBean.setStatus(Status);
                                orderManagerBean.setTotalPay(TotalPay);
                                // Each order carries its own ProductList; every product is copied
                                // field by field into an OrderManagerBeanList item attached to
                                // that order.
                                JSONArray jsonArrayList = jsonArray.getJSONObject(i).getJSONArray("ProductList");
                                ArrayList<OrderManagerBean.OrderManagerBeanList> orderManagerBeanListArrayList = new ArrayList<>();
                                for (int j = 0; j < jsonArrayList.size(); j++) {
                                    OrderManagerBean.OrderManagerBeanList orderManagerBeanList1 = new OrderManagerBean.OrderManagerBeanList();
                                    int SysNo1 = Integer.parseInt(jsonArrayList.getJSONObject(j).getString("SysNo"));
                                    String ProductName = jsonArrayList.getJSONObject(j).getString("ProductName");
                                    String ProductSpecs = jsonArrayList.getJSONObject(j).getString("ProductSpecs");
                                    String ProductDate = jsonArrayList.getJSONObject(j).getString("ProductDate");
                                    String ShelfLife = jsonArrayList.getJSONObject(j).getString("ShelfLife");
                                    double MarketPrice = Double.parseDouble(jsonArrayList.getJSONObject(j).getString("MarketPrice"));
                                    double SupplyPrice = Double.parseDouble(jsonArrayList.getJSONObject(j).getString("SupplyPrice"));
                                    String Discount = jsonArrayList.getJSONObject(j).getString("Discount");
                                    double Freight = Double.parseDouble(jsonArrayList.getJSONObject(j).getString("Freight"));
                                    int Inventory = Integer.parseInt(jsonArrayList.getJSONObject(j).getString("Inventory"));
                                    String ProductImage = jsonArrayList.getJSONObject(j).getString("ProductImage");
                                    int Status1 = Integer.parseInt(jsonArrayList.getJSONObject(j).getString("Status"));
                                    String Note = jsonArrayList.getJSONObject(j).getString("Note");
                                    orderManagerBeanList1.setSysNo(SysNo1);
                                    orderManagerBeanList1.setStatus(Status1);
                                    orderManagerBeanList1.setProductName(ProductName);
                                    orderManagerBeanList1.setProductSpecs(ProductSpecs);
                                    orderManagerBeanList1.setProductDate(ProductDate);
                                    orderManagerBeanList1.setShelfLife(ShelfLife);
                                    orderManagerBeanList1.setMarketPrice(MarketPrice);
                                    orderManagerBeanList1.setSupplyPrice(SupplyPrice);
                                    orderManagerBeanList1.setDiscount(Discount);
                                    orderManagerBeanList1.setFreight(Freight);
                                    orderManagerBeanList1.setInventory(Inventory);
                                    orderManagerBeanList1.setProductImage(ProductImage);
                                    orderManagerBeanList1.setNote(Note);
                                    orderManagerBeanListArrayList.add(orderManagerBeanList1);
                                }
                                orderManagerBean.setList(orderManagerBeanListArrayList);
                                orderManagerBeanList.add(orderManagerBean);
                            }
                            // For example, an append with loadIndex 3 that parses a non-empty page
                            // 3 adds those orders to the list and leaves loadIndex at 4.
                            if (orderManagerBeanList.size() > 0) {
                                if (loadType == 1) {
                                    // A replacing load is always page 1, so the next page is 2,
                                    // even when a rebuilt view's page 1 answers twice; each
                                    // appending load moves it on by one.
                                    loadIndex = 2;
                                    if (null != mMyOrderInfoBeanList && mMyOrderInfoBeanList.size() > 0)
                                        mMyOrderInfoBeanList.clear();
                                    mMyOrderInfoBeanList.addAll(orderManagerBeanList);
                                } else if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    loadIndex++;
                                    mMyOrderInfoBeanList.addAll(orderManagerBeanList);
                                }
                                // The whole accumulated list is handed to the adapter and then
                                // fully redrawn, not only the rows just added.
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty parsed page stops the load-more indicator and clears
                                // isHasData only for an append; a replacing load leaves the list
                                // as it was.
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    isHasData = false;
                                }
                            }
                        } else {
                            // Concatenating with "" turns a null message into the text "null"
                            // rather than passing null to the toast.
                            Toasty.warning(getActivity(), resultBean.getMsg() + "").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Stops the dialog and, for an append, the load-more indicator; loadIndex
                        // is unchanged, so the next load-more asks for the same page again.
                        super.onError(response);
                        WaitDialog.dismiss();
                        if (loadType == 2) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        Toasty.warning(getActivity(), "加载失败，请重试").show();
                    }
                });
    }

    @Override
    public void loadMoreData() {
        if (mAdapter.isLoading()) {

        }
    }

    @Override
    public void onLoadMore() {
        loadType = 2;
        getOrderList(getDotNumber(), loadIndex + "");
    }

    @Override
    public void onDeleteClick(View v, int position) {

    }

    @Override
    public void onDetailsClick(View v, int position) {

    }

    @Override
    public void onPictureClick(String url) {

    }
}
