/*
 * Shows the orders of type 2 (marked 待收货, to be received) for the customer id from getDotNumber(),
 * fetched from the server one page at a time. onCreateView inflates and binds the views, then
 * configRecyclerView wires up the list and requests page 1. getOrderList sends a signed GET and,
 * on success, turns the JSON reply into OrderManagerBean rows held in mMyOrderInfoBeanList, which
 * the adapter displays. loadType, loadIndex and that list are shared between the first load and
 * loadMoreData: type 1 replaces the rows and type 2 appends them.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.dot.DotOrderListdapter;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.OrderManagerBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***
 * 待收货 订单管理
 */
public class TobeHarvestedOrderFragment extends Base2Fragment implements OnRefreshListener,  DotOrderListdapter.ButtonInterface ,ILoadMoreListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    //无数据
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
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
    private String TAG = this.getClass().getName();
    Unbinder unbinder;
    private int mPage;
    /**
     * Rows shown by the adapter; replies clear and refill this same object in place rather than
     * assigning a new list, and the whole list is passed again to addData after each non-empty
     * reply.
     */
    ArrayList<OrderManagerBean> mMyOrderInfoBeanList = new ArrayList<OrderManagerBean>();
    DotOrderListdapter mAdapter = null;
    /**
     * Chooses how the next reply is merged: 1 replaces the list (first load), 2 appends to it
     * (load more); only configRecyclerView sets it back to 1, so it stays 2 once loadMoreData has
     * run.
     */
    int loadType = 1;

    /**
     * 请求当前列表第几页，从 1 开始
     */
    int loadIndex = 1;

    /**
     * 每页请求多少条数据
     */
    int loadLimit = 10;

    /**
     * Set to false when a load-more reply brings no rows.
     */
    boolean isHasData = false;
    /**
     * While false, configRecyclerView requests page 1 each time the view is created.
     */
    boolean isLoadData = false;

    public TobeHarvestedOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Returns null; the layout is inflated in onCreateView instead.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_record_list, container, false);
        // Binding must come before configRecyclerView, which uses swipeTarget and
        // swipeToLoadLayout.
        unbinder = ButterKnife.bind(this, rootView);
        configRecyclerView();
        return rootView;
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * 配置 RecyclerView
     */
    private void configRecyclerView() {
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(layoutManager);
        //分割线
        MyDividerItemDecoration dividerLine = new MyDividerItemDecoration(getActivity(), layoutManager.getOrientation(), false);
        dividerLine.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(dividerLine);
        //禁止刷新 加载更多
        swipeToLoadLayout.setRefreshEnabled(false);
        // Pull-to-refresh and the layout's own load-more are both switched off, so a pull gesture
        // does not reload the list.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // adapter
        mAdapter = new DotOrderListdapter(getActivity(), mMyOrderInfoBeanList, this);
        // The fragment is given to the adapter both in its constructor and as the ButtonInterface
        // listener, whose callbacks are empty here.
        mAdapter.setButtonSetOnclick(TobeHarvestedOrderFragment.this);
        //配置 滚动组件
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // 设置adapter
        swipeTarget.setAdapter(mAdapter);
        // onRefresh has an empty body, so this listener does not change the list.
        swipeToLoadLayout.setOnRefreshListener(this);

        // First page: loadType 1 makes the reply replace whatever rows exist, and loadIndex 1
        // restarts paging.
        if (!isLoadData) {
            loadType = 1;
            loadIndex = 1;
            String mDotNumber = getDotNumber();
            getOrderList(mDotNumber, "" + loadIndex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a response arriving after this returns early once the view is
        // gone.
        unbinder.unbind();
    }

    /**
     * Requests one page of type-2 orders for customerId and merges the reply according to
     * loadType, which callers set beforehand; pageIndex is sent as given, and loadIndex advances
     * only in onSuccess when a page has rows.
     */
    private void getOrderList(String customerId, String pageIndex) {
        Map<String, String> params = new HashMap<>();
        // Base parameters come from CommanParameter with the current time; the request's own keys
        // are added on top.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("CustomerID", customerId);
        params.put("PageIndex", "" + pageIndex);
        params.put("Type", "" + "2"); //2待收货
        // The sign is computed over the map as it stands, so it must be added after every other
        // parameter; a key put afterwards would not be covered by it.
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetWdOrderByType)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The matching dismiss is in onSuccess and onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultResponse = response.body();

                        // Dismissed before the view check, so the dialog closes even when the
                        // fragment's view is already gone.
                        WaitDialog.dismiss();
                        if (getView() == null) {
                            return;
                        }
                        NetWorkApiBean tempBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean mResultBean = tempBean.getResult();
                        // Only result code 1001 counts as success; any other code shows the
                        // server's message as a warning and leaves the list unchanged.
                        if (mResultBean.getCode() == 1001) {
                            // Content is itself a JSON string, so it is parsed a second time to
                            // reach the OrderInfo array.
                            JSONObject mJsonObject = JSONObject.parseObject(tempBean.getContent());
                            JSONArray mArrayOrder = mJsonObject.getJSONArray("OrderInfo");
                            ArrayList<OrderManagerBean> mBeanList = new ArrayList<>();
                            for (int i = 0; i < mArrayOrder.size(); i++) {
                                // Each order keeps only SysNo, Status and TotalPay; numbers arrive
                                // as strings and are parsed, so a missing or non-numeric value
                                // throws (parseInt gives NumberFormatException, parseDouble on
                                // null a NullPointerException).
                                OrderManagerBean tempData = new OrderManagerBean();
                                //订单信息
                                Integer mSysNo = Integer.parseInt(mArrayOrder.getJSONObject(i).getString("SysNo"));
                                Integer mStatus = Integer.parseInt(mArrayOrder.getJSONObject(i).getString("Status"));
                                Double mTotalPay = Double.parseDouble(mArrayOrder.getJSONObject(i).getString("TotalPay"));
                                tempData.setSysNo(mSysNo);
                                tempData.setStatus(mStatus);
                                tempData.setTotalPay(mTotalPay);

                                //订单详情
                                JSONArray mProductInfo = mArrayOrder.getJSONObject(i).getJSONArray("ProductList");
                                // Each product of the order becomes an OrderManagerBeanList entry;
                                // Discount, ProductDate and ShelfLife stay strings as sent.
                                ArrayList<OrderManagerBean.OrderManagerBeanList> mOrderManagerBeanLists = new ArrayList<>();
                                for (int j = 0; j < mProductInfo.size(); j++) {
                                    OrderManagerBean.OrderManagerBeanList tempData1 = new OrderManagerBean.OrderManagerBeanList();
                                    Integer mSysNoD = Integer.parseInt(mProductInfo.getJSONObject(j).getString("SysNo"));
                                    String mProductName = mProductInfo.getJSONObject(j).getString("ProductName");
                                    String mProductSpecs = mProductInfo.getJSONObject(j).getString("ProductSpecs");
                                    String mProductDate = mProductInfo.getJSONObject(j).getString("ProductDate");
                                    String mShelfLife = mProductInfo.getJSONObject(j).getString("ShelfLife");
                                    Double mMarketPrice = Double.parseDouble(mProductInfo.getJSONObject(j).getString("MarketPrice"));
                                    Double mSupplyPrice = Double.parseDouble(mProductInfo.getJSONObject(j).getString("SupplyPrice"));
                                    String mDiscount = mProductInfo.getJSONObject(j).getString("Discount");
                                    Double mFreight = Double.parseDouble(mProductInfo.getJSONObject(j).getString("Freight"));
                                    Integer mInventory = Integer.parseInt(mProductInfo.getJSONObject(j).getString("Inventory"));
                                    String mProductImage = mProductInfo.getJSONObject(j).getString("ProductImage");
                                    Integer mStatusN = Integer.parseInt(mProductInfo.getJSONObject(j).getString("Status"));
                                    String mNote = mProductInfo.getJSONObject(j).getString("Note");

                                    tempData1.setSysNo(mSysNoD);
                                    tempData1.setStatus(mStatusN);
                                    tempData1.setProductName(mProductName);
                                    tempData1.setProductSpecs(mProductSpecs);
                                    tempData1.setProductDate(mProductDate);
                                    tempData1.setShelfLife(mShelfLife);
                                    tempData1.setMarketPrice(mMarketPrice);
                                    tempData1.setSupplyPrice(mSupplyPrice);
                                    tempData1.setDiscount(mDiscount);
                                    tempData1.setFreight(mFreight);
                                    tempData1.setInventory(mInventory);
                                    tempData1.setProductImage(mProductImage);
                                    tempData1.setNote(mNote);
                                    mOrderManagerBeanLists.add(tempData1);
                                }
                                tempData.setList(mOrderManagerBeanLists);
                                mBeanList.add(tempData);
                            }
                            //根据加载类型填充数据
                            if (mBeanList.size() > 0) {
                                if (loadType == 1) {
                                    // loadIndex moves forward after every page with rows. For
                                    // example, after the first load it is 2, and the next
                                    // load-more requests page 2.
                                    loadIndex++;
                                    // Clearing in place keeps the list object the adapter was
                                    // built with.
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(mBeanList);
                                } else if (loadType == 2) {
                                    // Stops the load-more indicator before the new rows are
                                    // appended.
                                    swipeToLoadLayout.setLoadingMore(false);
                                    loadIndex++;
                                    mMyOrderInfoBeanList.addAll(mBeanList);
                                }
                                // The whole list, not just the new page, goes to addData, and the
                                // adapter is then told everything changed.
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else { //无数据用上次请求的数据填充，并且无数据不做没用的刷新
                                // An empty page leaves the rows and loadIndex as they were, so a
                                // later load-more asks for the same page again; an empty first
                                // load changes nothing.
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    isHasData = false;
                                }
                            }
                        } else {
                            Toasty.warning(getActivity(), "" + mResultBean.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // The toast needs a context, and the request can fail after the fragment
                        // has left its activity.
                        if (getActivity() != null) {
                            Toasty.error(getActivity(), "加载失败").show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * These adapter button callbacks are empty, so taps on them do nothing on this screen.
     */
    @Override
    public void onPictureClick(String room) {

    }

    @Override
    public void onDeleteClick(View view, int position) {

    }

    @Override
    public void onDetailsClick(View view, int position) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Asks for the next page: loadType 2 makes onSuccess append, and loadIndex is the page after
     * the last one that had rows; for example, after a first load and one non-empty load-more,
     * loadIndex is 3 and page 3 is requested.
     */
    @Override
    public void loadMoreData() {
        loadType = 2;
        String mDotNumber = getDotNumber();
        getOrderList(mDotNumber, "" + loadIndex);
    }

    @Override
    public void initEvent() {

    }
}
