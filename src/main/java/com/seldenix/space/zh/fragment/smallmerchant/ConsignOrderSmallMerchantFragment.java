/*
 * Shows a store's orders with the status filter -2,2,0,5 in a pull-to-refresh RecyclerView,
 * fetched one page at a time from the small-order-list endpoint. initView builds the list and an
 * adapter that shares mMyOrderInfoBeanList. initData, onRefresh, loadMoreData and loadData each
 * set loadType, and all but initData and loadMoreData reset loadIndex to 1, before calling
 * getOrderList. Its success callback either replaces (loadType 1) or appends to (loadType 2) that
 * shared list and advances loadIndex. starttime and endtime persist between calls, so later
 * refreshes and page loads keep the last date filter, and rlEmptShow is shown or hidden from the
 * list size after each successful response.
 */
package com.seldenix.space.zh.fragment.smallmerchant;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.smallmerchant.SmallMerchantAllBuyingForFragmentAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantBuyingFormBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ConsignOrderSmallMerchantFragment extends BaseLazyFragment implements SmallMerchantAllBuyingForFragmentAdapter.ButtonInterface, OnRefreshListener, ILoadMoreListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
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
    //判断上下拉
    int loadType = 1;
    /**
     * Next page number to request, starting at 1; it grows only when a success returns a non-empty
     * list, so an empty or failed page is asked for again with the same number.
     */
    int loadIndex = 1;
    int loadLimit = 10;

    private int mPage;
    private boolean isFirstLoad = false;
    SmallMerchantAllBuyingForFragmentAdapter mAdapter = null;
    private String TAG = getClass().getName();
    /**
     * Owned by this fragment and handed to the adapter; callbacks change it in place, then pass it
     * back through addData and notifyDataSetChanged.
     */
    ArrayList<SmallMerchantBuyingFormBean> mMyOrderInfoBeanList = new ArrayList<>();

    Unbinder unbinder;
    /**
     * Taken from Page.HasNext in a successful response; false when the Page field is missing or
     * empty.
     */
    boolean isHasData = false;
    /**
     * An empty start or end time means no date filter, because getOrderList leaves out empty
     * values.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Makes initData fetch only once per fragment instance; later loads go through onRefresh,
     * loadMoreData or loadData.
     */
    boolean isLoadData = false;

    public static ConsignOrderSmallMerchantFragment newInstance(int page) {
        ConsignOrderSmallMerchantFragment fragment = new ConsignOrderSmallMerchantFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Binding must happen here, before initView reads any of the bound views.
        mRootView = inflater.inflate(R.layout.fragment_all_record_rc, null);
        // Kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(linearLayoutManager);
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(),
                linearLayoutManager.getOrientation(), false);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(decoration);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The layout's own load-more gesture is off; further pages come through loadMoreData, this
        // fragment's ILoadMoreListener method.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        //获取小店类型
        int newSmallStoreType = ((SwapSpaceApplication) getActivity().getApplicationContext()).
                getLoginReturnMerchantBean().getNewSmallStoreType();
        // The store type from the logged-in merchant is passed to the adapter, and this fragment
        // is set as its button listener, so picture taps reach onPictureClick.
        mAdapter = new SmallMerchantAllBuyingForFragmentAdapter(getActivity(), mMyOrderInfoBeanList,
                this, newSmallStoreType);
        mAdapter.setButtonSetOnclick(this);

        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    protected void initData() {
        // The flag is set before the request, so a second call while the first is still running
        // does not start another fetch.
        if (!isLoadData) {
            isLoadData = true;
            String storeSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).
                    getLoginReturnMerchantBean().getStoreSysno();
            loadType = 1;
            getOrderList(storeSysNo, "" + loadIndex, starttime, endtime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; request callbacks that finish after this check for that before
        // touching them.
        unbinder.unbind();
    }

    @Override
    public void onPictureClick(String productSysNo) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    @Override
    public void onDeleteClick(View v, int position) {
    }
    @Override
    public void onDetailsClick(View v,int position) {
    }

    //加载订单列表
    private void getOrderList(String storesysno, String page, String StartTime, String EndTime) {
        // Starts from the shared timestamped parameters, then adds store, page, a fixed status
        // filter and the optional dates; the sign is added last, once the map it is computed from
        // holds every other entry.
        Map<String, String> parameterData = new HashMap<>();
        parameterData.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameterData.put("storesysno", storesysno);
        parameterData.put("page", page);
        parameterData.put("status", "-2,2,0,5");
        // StringUtils.isEmpty is true for both null and "", so either value leaves the date out of
        // the request.
        if (!StringUtils.isEmpty(StartTime)) {
            parameterData.put("starttime", StartTime);
        }
        if (!StringUtils.isEmpty(EndTime)) {
            parameterData.put("endtime", EndTime);
        }
        parameterData.put("sign", SingUtils.getSing(parameterData, getActivity().getApplicationContext()));
        // onStart shows the wait dialog before the request, and onSuccess or onError dismisses it.
        OkGo.<String>get(UrlUtils.API_GET_SMALLORDERLIST).params(parameterData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String responseData = response.body();
                // The views have already been cleared by onDestroyView, so only the dialog is
                // closed and the response is dropped.
                if (swipeToLoadLayout == null) {
                    WaitDialog.dismiss();
                    return;
                }
                // These three run on every success while the view exists, whatever the result
                // code, so the spinner and dialog always close.
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // Result code 1001 takes the data path; any other code shows its message as a
                // warning toast and leaves the list as it was.
                NetWorkApiBean basicBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = basicBean.getResult();
                final int isResult = resultBean.getCode();
                if (isResult == 1001) {
                    JSONObject keyObj = JSONObject.parseObject(basicBean.getContent());
                    String masters = keyObj.getString("Masters");
                    String pageString = keyObj.getString("Page");
                    // With no Page object the adapter is marked as being at its last page.
                    if (!StringUtils.isEmpty(pageString)) {
                        JSONObject pageObj = JSONObject.parseObject(pageString);
                        isHasData = pageObj.getBoolean("HasNext");
                    } else {
                        isHasData = false;
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    }
                    // A null or empty Masters field empties the list for both refresh and
                    // load-more.
                    if (StringUtils.isEmpty(masters)) {
                        mMyOrderInfoBeanList.clear();
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    } else if (masters.equals("[]")) {
                        if (loadType == 1) {
                            mMyOrderInfoBeanList.clear();
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    } else {
                        // Example: a refresh with loadIndex 1 returns 10 orders, loadIndex becomes
                        // 2 and the list becomes exactly those 10; the next loadMoreData then
                        // requests page 2 and appends its rows.
                        ArrayList<SmallMerchantBuyingFormBean> list = JSON.parseObject(masters, new TypeReference<ArrayList<SmallMerchantBuyingFormBean>>() {
                        });
                        if (list != null && list.size() > 0) {
                            loadIndex = loadIndex + 1;
                            if (loadType == 1) {//下拉刷新
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }
                                mMyOrderInfoBeanList.addAll(list);
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else if (loadType == 2) {//上拉加载
                                swipeToLoadLayout.setLoadingMore(false);
                                mMyOrderInfoBeanList.addAll(list);
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Masters parsed to null or to no items: a load-more stops its spinner
                            // and records that there are no more pages.
                            if (loadType == 2) {
                                swipeToLoadLayout.setLoadingMore(false);
                                isHasData = false;
                            }
                        }
                    }
                } else {
                    Toasty.warning(getActivity(), resultBean.getMsg() + "").show();
                }
                // Runs after every handled response, so a failed result code on an empty list
                // still shows the empty panel.
                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                    rlEmptShow.setVisibility(View.GONE);
                } else {
                    rlEmptShow.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Only the dialog and the refresh spinner are reset, and the spinner only while
                // the view still exists.
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog needs the hosting activity, so the request is expected to start while
                // the fragment is attached.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }


    @Override
    public void onRefresh() {
        // Reads the store number again from the logged-in merchant on each refresh.
        String storeSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).
                getLoginReturnMerchantBean().getStoreSysno();
        loadType = 1;
        loadIndex = 1;
        // The empty panel is hidden while loading; the response shows it again if the list is
        // still empty.
        rlEmptShow.setVisibility(View.GONE);
        getOrderList(storeSysNo, "" + loadIndex, starttime, endtime);
    }

    @Override
    public void loadMoreData() {
        String storeSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).
                getLoginReturnMerchantBean().getStoreSysno();
        // loadIndex is left unchanged, so this requests the page after the last one that returned
        // rows.
        loadType = 2;
        getOrderList(storeSysNo, "" + loadIndex, starttime, endtime);
    }

    //按时间段搜索，从第一页重新加载
    public void loadData(String starttime, String endtime) {
        String storeSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).
                getLoginReturnMerchantBean().getStoreSysno();
        loadType = 1;
        loadIndex = 1;
        // Stored in fields so that later refreshes and page loads keep the same period; passing
        // empty strings removes the filter.
        this.starttime = starttime;
        this.endtime = endtime;
        getOrderList(storeSysNo, "" + loadIndex, this.starttime, this.endtime);
    }
}
