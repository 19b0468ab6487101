/*
 * Shows a store's paged order list in a pull-to-refresh RecyclerView and fetches each page with a
 * signed GET to the small-order list endpoint. initView, onRefresh and loadData set loadType 1 and
 * loadIndex 1, so the response replaces the shared list. loadMoreData keeps loadIndex and sets
 * loadType 2, so the response is appended. loadIndex advances only after a non-empty page arrives,
 * which makes the next load-more ask for the following page. After each response the
 * fragment-owned mMyOrderInfoBeanList is handed back to the adapter and the adapter is notified.
 * Tapping a picture opens the goods detail screen for that product number.
 */
package com.seldenix.space.zh.fragment.smallmerchant;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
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
import io.dcloud.H591BDE87.net.request.GetRequest;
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

/**
 * Acts as the adapter's button listener, the swipe layout's refresh listener and the load-more
 * listener, so all three routes end in getOrderList.
 */
public class AllOrderSmallMerchantFragment extends BaseLazyFragment implements SmallMerchantAllBuyingForFragmentAdapter.ButtonInterface, OnRefreshListener, ILoadMoreListener {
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
    RecyclerView swipeTarget;//带有下拉刷新和上拉加载更多原生的recyclerView
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    Unbinder unbinder;
    /**
     * Log tag taken from the runtime class name.
     */
    private String TAG = this.getClass().getName();
    private int mPage;
    /**
     * One instance is kept for the fragment's lifetime: responses clear it and add to it rather
     * than reassigning it, then pass it to the adapter again.
     */
    ArrayList<SmallMerchantBuyingFormBean> mMyOrderInfoBeanList = new ArrayList<>();
    SmallMerchantAllBuyingForFragmentAdapter mAdapter = null;
    /**
     * Read in onSuccess to decide whether a non-empty page replaces the list or is appended to it.
     */
    int loadType = 1;// 1表示还换新的数据，2表示加载更多
    /**
     * Next page number to request. It starts at 1 and is incremented after each non-empty page:
     * after a refresh loads page 1 it becomes 2, so the next load-more asks for page 2.
     */
    int loadIndex = 1;// 请求的页码
    int loadLimit = 10;// 每页请求的数量

    /**
     * Empty means no date filter, because getOrderList only sends starttime and endtime when they
     * are non-empty.
     */
    private String starttime = "";//开始时间
    private String endtime = "";//结束时间
    /**
     * Taken from the HasNext flag of the response's Page object, and false when Page is absent.
     */
    boolean isHasData = false;// 是否含有多余数据
    /**
     * Makes initData send its request at most once per instance.
     */
    boolean isLoadData = false;// 是否已加载过数据

    /**
     * The position argument is not used, so every instance starts the same.
     */
    public static AllOrderSmallMerchantFragment newInstance(int position) {
        AllOrderSmallMerchantFragment fragment = new AllOrderSmallMerchantFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent; the root is stored in the inherited mRootView field.
        mRootView = inflater.inflate(R.layout.fragment_all_record_rc, null);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(layoutManager);

        //给recyclerView添加分割线
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(getActivity(), layoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));

        swipeTarget.addItemDecoration(dividerItemDecoration);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Load-more on the swipe layout stays off; further pages come through loadMoreData
        // instead.
        swipeToLoadLayout.setLoadMoreEnabled(false);//表示上拉刷新吗不启用
        // Store type and store number are read from the logged-in merchant bean held by the
        // application, so a logged-in merchant is expected here.
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        int newSmallStoreType = application.getLoginReturnMerchantBean().getNewSmallStoreType();

        // The fragment is passed as listener both to the constructor and to setButtonSetOnclick.
        mAdapter = new SmallMerchantAllBuyingForFragmentAdapter(getActivity(), mMyOrderInfoBeanList, this, newSmallStoreType);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);

        //进行数据请求
        String storeIdStr = "" + application.getLoginReturnMerchantBean().getStoreSysno();
        loadType = 1;
        loadIndex = 1;
        // The view setup sends the first page request itself.
        getOrderList(storeIdStr, "" + loadIndex, starttime, endtime);
    }

    @Override
    protected void initData() {
        // Uses the current loadIndex without resetting it. If it runs after initView's page has
        // already arrived, it requests the next page, and with loadType 1 that page replaces the
        // list.
        if (isLoadData == false) {
            isLoadData = true;
            SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
            if (application != null) {
                String storeIdStr = "" + application.getLoginReturnMerchantBean().getStoreSysno();
                loadType = 1;
                getOrderList(storeIdStr, "" + loadIndex, starttime, endtime);
            } else {
                Log.e(TAG, "initData:  app对象为空了 ");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the swipeToLoadLayout null check in onSuccess guards against
        // responses that arrive after this.
        unbinder.unbind();
    }

    /**
     * Delete and detail taps from the adapter have no effect in this fragment.
     */
    @Override
    public void onDeleteClick(View v, final int p) {
    }

    @Override
    public void onDetailsClick(View v, final int p) {
    }

    @Override
    public void onPictureClick(String prodcutSysNo) {
        // The product number travels under the key product_SysNo to GoodsDetailActivity.
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", prodcutSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    private void getOrderList(String storeSysNo, String page, String starttime, String endtime) {

        Map<String, String> map = new HashMap<>();
        // Common parameters stamped with the current time come first, then the endpoint
        // parameters. The signature is computed over everything put so far, so it must be added
        // last, and anything added after it would not be covered.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("storesysno", storeSysNo);//	门店编号
        map.put("page", page);//	页码   1
        if (!StringUtils.isEmpty(starttime)) {
            map.put("starttime", starttime);//	开始时间
        }
        if (!StringUtils.isEmpty(endtime)) {
            map.put("endtime", endtime);//结束时间
        }
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));//	数据签名

        // The map is sent as query parameters of a GET request.
        GetRequest request = OkGo.get(UrlUtils.API_GET_SMALLORDERLIST)
                .params(map);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens when the request starts; the error path and every success
                // path dismiss it.
                WaitDialog.show(getActivity(), "加载中");

            }

            @Override
            public void onError(Response<String> response) {
                // On failure only the dialog and refresh spinner are cleared, and loadIndex is
                // unchanged, so a retry asks for the same page.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the view is destroyed or the fragment is detached;
                // in that case only the dialog is closed and nothing is touched.
                if (swipeToLoadLayout == null || getActivity() == null) {
                    WaitDialog.dismiss();
                    return;
                }
                String body = response.body();
                // Both spinners are stopped before parsing, so they stop whatever the result code
                // is.
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // The envelope carries a result code and message plus a content string that itself
                // holds JSON with Masters (the rows) and Page (paging info).
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                // 1001 is treated as success; any other code shows the server message as a warning
                // toast and leaves the list as it is.
                if (resultBean.getCode() == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String Masters = jsonObject.getString("Masters");
                    String Page = jsonObject.getString("Page");
                    if (!StringUtils.isEmpty(Page)) {
                        //获取当前是否含有更多数据
                        JSONObject jsonObject1 = JSONObject.parseObject(Page);
                        isHasData = jsonObject1.getBoolean("HasNext");
                    } else {
                        //表示不加载默认为更多
                        isHasData = false;
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    }
                    // If Masters is absent or empty, the list is cleared whatever the loadType and
                    // the adapter is marked as having no more.
                    if (StringUtils.isEmpty(Masters)) {
                        //初始化数据
                        mMyOrderInfoBeanList.clear();
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                        return;
                    } else {
                        // A literal empty array clears the list only on a first-page load; on
                        // load-more the shown rows stay and the adapter is just marked as
                        // finished.
                        if (Masters.equals("[]")) {
                            if (loadType == 1) {//如果从第一页加载
                                mMyOrderInfoBeanList.clear();
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                            return;
                        }
                        ArrayList<SmallMerchantBuyingFormBean> mMyOrderInfoBeans = JSON.parseObject(Masters, new TypeReference<ArrayList<SmallMerchantBuyingFormBean>>() {
                        });
                        if (mMyOrderInfoBeans != null && mMyOrderInfoBeans.size() > 0) {
                            // Advanced only here, after rows actually arrived, so failed or empty
                            // responses never skip a page.
                            loadIndex++;//进行下一次页面加载

                            // A first-page load swaps out all old rows, including any collected by
                            // earlier load-mores.
                            if (loadType == 1) {//正常重新加载数据
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }
                                mMyOrderInfoBeanList.addAll(mMyOrderInfoBeans);
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else if (loadType == 2) {//加载更多
                                swipeToLoadLayout.setLoadingMore(false);
                                mMyOrderInfoBeanList.addAll(mMyOrderInfoBeans);
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            //请求不到数据,表示已经加载到了最下面
                            if (loadType == 2) {
                                swipeToLoadLayout.setLoadingMore(false);
                                isHasData = false;
                            }
                        }
                    }
                } else {
                    Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }


    /**
     * Pull-to-refresh restarts from page 1 but keeps any date filter set by loadData.
     */
    @Override
    public void onRefresh() {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
        if (application != null) {
            String storeIdStr = "" + application.getLoginReturnMerchantBean().getStoreSysno();
            loadType = 1;
            loadIndex = 1;
            getOrderList(storeIdStr, "" + loadIndex, starttime, endtime);
        } else {
            Log.e(TAG, "initData:  app对象为空了 ");
        }
    }


    /**
     * Uses loadIndex as left by the last non-empty page and appends the result.
     */
    @Override
    public void loadMoreData() {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        String storeIdStr = "" + application.getLoginReturnMerchantBean().getStoreSysno();
        loadType = 2;
        getOrderList(storeIdStr, "" + loadIndex, starttime, endtime);
    }

    /**
     * The dates are stored in the fields, so later refreshes and load-mores keep this filter until
     * loadData is called again.
     */
    public void loadData(String starttime, String endtime) {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        String storeIdStr = "" + application.getLoginReturnMerchantBean().getStoreSysno();
        loadType = 1;
        loadIndex = 1;
        this.starttime = starttime;
        this.endtime = endtime;
        getOrderList(storeIdStr, "" + loadIndex, this.starttime, this.endtime);
    }
}
