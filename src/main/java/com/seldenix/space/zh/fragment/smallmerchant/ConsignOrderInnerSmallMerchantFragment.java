/*
 * Shows a small merchant's consignment orders as a signed, paged list in a pull-to-refresh
 * RecyclerView. Lazy loading calls initData once, and that call requests page 1. After that,
 * onRefresh and loadData restart at page 1, and loadMoreData asks for the page held in loadIndex.
 * Each of these sets loadType first, so the single response handler in getOrderList knows whether
 * to replace or append rows. That handler writes into mMyOrderInfoBeanList, the list the adapter
 * was built with, and then shows or hides the empty view. Tapping a picture in the adapter opens
 * the goods detail screen.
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
import com.seldenix.space.zh.adapter.smallmerchant.SmallMerchantAllBuyingInnerForFragmentAdapter;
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

/**
 * 寄卖
 */
public class ConsignOrderInnerSmallMerchantFragment extends BaseLazyFragment implements SmallMerchantAllBuyingInnerForFragmentAdapter.ButtonInterface, OnRefreshListener, ILoadMoreListener {
    private boolean isFirstLoad = false;
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    private String TAG = getClass().getName();
    /**
     * The adapter receives this list in its constructor and again through each addData call.
     * Responses change it in place and never swap it for a new list.
     */
    ArrayList<SmallMerchantBuyingFormBean> mMyOrderInfoBeanList = new ArrayList<>();
    SmallMerchantAllBuyingInnerForFragmentAdapter mAdapter = null;
    // 1刷新数据  2加载更多
    int loadType = 1;
    /**
     * Holds the next page number to request. Refresh and loadData reset it to 1, and it goes up
     * only when a page comes back with rows. For example, page 1 returns 10 rows, so loadIndex
     * becomes 2 and the next loadMoreData call requests "2".
     */
    int loadIndex = 1;
    int loadLimit = 10;
    /**
     * Set from Page.HasNext in the response. It is false when Page is absent, or when a load-more
     * request returns an empty parsed list.
     */
    boolean isHasData = false;
    /**
     * An empty value means no date filter, because getOrderList adds starttime and endtime to the
     * request only when they are non-empty.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * ButterKnife fills these views in bindLayout and clears them to null in onDestroyView. The
     * network callbacks test swipeToLoadLayout for null because a response can arrive after the
     * views are gone.
     */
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
    Unbinder unbinder;

    public ConsignOrderInnerSmallMerchantFragment() {
    }

    /**
     * Builds the fragment with no arguments, so the page value is not stored anywhere.
     */
    public static ConsignOrderInnerSmallMerchantFragment newInstance(int page) {
        ConsignOrderInnerSmallMerchantFragment fragment = new ConsignOrderInnerSmallMerchantFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_record_rc, null);
        // Binding has to run right after inflation, so the view fields are set before initView
        // uses them.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(manager);
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(), manager.getOrientation(), false);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(decoration);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The swipe gesture for loading more is turned off. Extra pages come only through
        // loadMoreData.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // The logged-in merchant's store type is passed to the adapter.
        int type = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getNewSmallStoreType();
        mAdapter = new SmallMerchantAllBuyingInnerForFragmentAdapter(getActivity(), mMyOrderInfoBeanList,
                ConsignOrderInnerSmallMerchantFragment.this, type);
        mAdapter.setButtonSetOnclick(ConsignOrderInnerSmallMerchantFragment.this);
        // Paging is handled by this scroll listener, since swipe load-more is disabled above.
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(ConsignOrderInnerSmallMerchantFragment.this);
    }

    @Override
    public void onDeleteClick(View v, int position) {

    }

    /**
     * Guards initData so the first fetch happens once per fragment instance, even if the lazy base
     * class calls initData again.
     */
    boolean isLoadData = false;

    @Override
    protected void initData() {
        if (!isLoadData) {
            isLoadData = true;
            // Concatenating with "" turns the store number into a String for the request map.
            String storeSysno = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno() + "";
            loadType = 1;
            getOrderList(storeSysno, "" + loadIndex, starttime, endtime);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPictureClick(String productSysNo) {
        // GoodsDetailActivity receives the product number under the key "product_SysNo".
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    /**
     * 采购单列表 根据采购商 卖家 单子状态 进行查询
     *
     * @param storeSysno 供货商编号
     */
    private void getOrderList(String storeSysno, String page, String starttime, String endtime) {
        Map<String, String> map = new HashMap<>();
        // Common parameters are built from the current timestamp and merged in first.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("storesysno", storeSysno);
        map.put("page", page);
        // The status filter and source are fixed for this screen. Only the store, page and
        // optional dates change between calls.
        map.put("status", "-2,2,0,5");
        map.put("source", "17");
        if (!StringUtils.isEmpty(starttime)) {
            map.put("starttime", starttime);
        }
        if (!StringUtils.isEmpty(endtime)) {
            map.put("endtime", endtime);
        }
        // The sign is computed last, so it covers every entry already in the map, including the
        // optional dates. Any parameter added after this line would not be part of the sign.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_SMALLORDERLIST).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String response_json = response.body();
                // swipeToLoadLayout is null once the view has been unbound. In that case the
                // callback only closes the wait dialog and drops the response.
                if (swipeToLoadLayout == null) {
                    WaitDialog.dismiss();
                    return;
                }
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                NetWorkApiBean netWorkApiBean = com.alibaba.fastjson.JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                int code = resultBean.getCode();
                // Code 1001 means success. Content then carries "Masters", a JSON array of orders,
                // and "Page", an object with HasNext.
                if (code == 1001) {
                    JSONObject jsonObject1 = JSONObject.parseObject(netWorkApiBean.getContent());
                    String Masters = jsonObject1.getString("Masters");
                    String Page = jsonObject1.getString("Page");
                    if (!StringUtils.isEmpty(Page)) {
                        JSONObject jsonObject = JSONObject.parseObject(Page);
                        isHasData = jsonObject.getBoolean("HasNext");
                    } else {
                        isHasData = false;
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    }
                    // When Masters is missing, the list is emptied whatever loadType is, and the
                    // adapter is marked as having no more rows.
                    if (StringUtils.isEmpty(Masters)) {
                        mMyOrderInfoBeanList.clear();
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    } else {
                        // An empty array clears the list only on a refresh. On load-more the rows
                        // already shown stay, and the adapter is just marked as finished.
                        if (Masters.equals("[]")) {

                            if (loadType == 1) {
                                mMyOrderInfoBeanList.clear();
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                        } else {
                            ArrayList<SmallMerchantBuyingFormBean> mList = com.alibaba.fastjson.JSON.parseObject(Masters, new TypeReference<ArrayList<SmallMerchantBuyingFormBean>>() {
                            });
                            if (mList != null && mList.size() > 0) {
                                // Advances the page counter only when rows arrived, so an empty
                                // page leaves it where it was.
                                loadIndex++;
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                                // A refresh replaces the contents and a load-more appends. For
                                // example, 10 rows on screen plus 10 returned by load-more gives
                                // 20 rows, and loadIndex becomes 3.
                                if (loadType == 1) {
                                    // 刷新数据

                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0)
                                        mMyOrderInfoBeanList.clear();
                                    mMyOrderInfoBeanList.addAll(mList);
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();

                                } else if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    // 加载更多
                                    mMyOrderInfoBeanList.addAll(mList);
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();

                            } else {
                                if (loadType == 2) {
                                    // 加载更多
                                    swipeToLoadLayout.setLoadingMore(false);
                                    isHasData = false;
                                }
                            }
                        }
                    }
                } else {
                    // For any other code the server's message is shown as a warning toast, and the
                    // list keeps its contents.
                    Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                }
                // Runs after every successful HTTP response, including non-1001 codes. The empty
                // view is shown whenever the list has no rows.
                if (mMyOrderInfoBeanList == null || mMyOrderInfoBeanList.size() <= 0) {
                    rlEmptShow.setVisibility(View.VISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.GONE);
                }
            }


            @Override
            public void onError(Response<String> response) {
                // Closes the dialog and stops the refresh spinner. The list and loadIndex are left
                // unchanged, so a retry asks for the same page again.
                WaitDialog.dismiss();
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in onSuccess or onError.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    @Override
    public void onRefresh() {
        String storeSysno = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno() + "";
        loadType = 1;
        loadIndex = 1;
        // Hides the empty view while the request runs. The response shows it again if the list is
        // still empty.
        rlEmptShow.setVisibility(View.GONE);
        getOrderList(storeSysno, "" + loadIndex, starttime, endtime);
    }

    @Override
    public void loadMoreData() {
        String storeSysno = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno() + "";
        // loadIndex is not changed here, because it already points at the next page after the last
        // successful load.
        loadType = 2;
        getOrderList(storeSysno, "" + loadIndex, starttime, endtime);
    }

    /**
     * Stores the date range and restarts from page 1. Later refresh and load-more calls reuse
     * these dates because they are kept in fields.
     */
    public void loadData(String startTime, String endTime) {
        String storeSysno = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno() + "";
        loadType = 1;
        loadIndex = 1;
        starttime = startTime;
        endtime = endTime;
        getOrderList(storeSysno, "" + loadIndex, starttime, endtime);
    }

    @Override
    public void onDetailsClick(View v, int position) {

    }
}
