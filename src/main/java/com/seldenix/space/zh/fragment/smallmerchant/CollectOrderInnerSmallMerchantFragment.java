/*
 * Shows a paged list of small-merchant order records for the logged-in store, fetched with signed
 * GET requests and reloaded by pull-to-refresh. initData loads page 1 once. onRefresh and loadData
 * start again from page 1, and loadData also sets a date range. loadMoreData asks for the current
 * loadIndex with the stored range. All of these go through getOrderList, whose callback replaces
 * or appends to the list it shares with the adapter, moves loadIndex forward after each non-empty
 * page, and shows or hides the empty-state layout based on the list size.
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
 * Takes row picture clicks through the adapter's button interface and refresh gestures from
 * SwipeToLoadLayout, and implements ILoadMoreListener for paging. The layout's own load-more
 * gesture is switched off in initView.
 */
public class CollectOrderInnerSmallMerchantFragment extends BaseLazyFragment implements SmallMerchantAllBuyingInnerForFragmentAdapter.ButtonInterface, OnRefreshListener, ILoadMoreListener {


    private boolean isFirstLoad = false;


    /**
     * The annotated views are assigned when bindLayout binds the root view, and set back to null
     * when onDestroyView unbinds.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Shown after a successful response whenever the record list is empty, and hidden otherwise.
     */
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
    /**
     * Holds the binding returned in bindLayout so that onDestroyView can release the view fields.
     */
    Unbinder unbinder;
    private String TAG = getClass().getName();

    //第几页
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;

    public static CollectOrderInnerSmallMerchantFragment newInstance(int page) {
        CollectOrderInnerSmallMerchantFragment fragment = new CollectOrderInnerSmallMerchantFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The root is inflated without a parent and stored in the base class's mRootView, then
        // bound right away so the annotated fields are set before any use of the views.
        mRootView = inflater.inflate(R.layout.fragment_all_record_rc, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    /**
     * One list instance is given to the adapter's constructor and passed again on every addData
     * call. The response callback changes it in place, so the adapter and this fragment always see
     * the same rows.
     */
    ArrayList<SmallMerchantBuyingFormBean> mMyOrderInfoBeanList = new ArrayList<SmallMerchantBuyingFormBean>();
    SmallMerchantAllBuyingInnerForFragmentAdapter mAdapter = null;

    @Override
    public void initView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(mLayoutManager);
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getActivity(), mLayoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        // Pull-to-refresh stays on, while the layout's load-more is off. Further pages are
        // requested through loadMoreData instead.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // The store type from the logged-in merchant is passed to the adapter, which receives this
        // fragment both as a constructor argument and as its button handler.
        int newSmallStoreType = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getNewSmallStoreType();
        mAdapter = new SmallMerchantAllBuyingInnerForFragmentAdapter(getActivity(), mMyOrderInfoBeanList,this,newSmallStoreType);
        mAdapter.setButtonSetOnclick(this);
        LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(swipeTarget);
        swipeTarget.setOnScrollListener(scrollListener);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * Guards initData so that the first request is sent only once per fragment instance. Nothing
     * shown here resets the flag, including onDestroyView.
     */
    boolean isLoadData = false;

    @Override
    protected void initData() {
        if (!isLoadData ) {
            isLoadData = true;
            // Converts the store number to a string by concatenation. loadIndex still holds its
            // initial 1 here unless another load has changed it.
            String storeSysno = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
            loadType = 1;
            getOrderList(storeSysno, "" + loadIndex, "", "");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Required by the adapter's button interface. This list takes no action on detail or delete
     * clicks.
     */
    @Override
    public void onDetailsClick(View v, int position) {
    }

    @Override
    public void onDeleteClick(View v, int position) {
    }

    /**
     * Opens the goods detail screen, passing the clicked row's key under "product_SysNo".
     */
    @Override
    public void onPictureClick(String keyId) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", keyId);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }


    /**
     * Builds the request parameters: common fields stamped with the current time, the store, the
     * page, fixed status and source values, and optional date bounds. The sign is computed from
     * the map as filled so far, so it must be added last.
     */
    private void getOrderList(String storeSysNo, String page, String starttime, String endtime) {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("storesysno", storeSysNo);
        params.put("page", page);
        params.put("status", "3");

        params.put("source", "17");
        // StringUtils.isEmpty treats null and "" alike, so onRefresh and initData, which pass "",
        // send no date bounds at all.
        if (!StringUtils.isEmpty(starttime)) {
            params.put("starttime", starttime);
        }
        if (!StringUtils.isEmpty(endtime)) {
            params.put("endtime", endtime);
        }
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        // onStart shows the wait dialog before the request goes out, and both onSuccess and
        // onError dismiss it.
        OkGo.<String>get(UrlUtils.API_GET_SMALLORDERLIST)//创建GetRequest对象
                .params(params)//上传参数
                .execute(new StringCallback() {//请求数据并处理结果

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Log.e(TAG, "onSuccess: 【已发货】获取采购报表返回的信息 = " + json);
                        // The loading and refresh indicators are stopped before parsing, so they
                        // are cleared even when the result code is not 1001.
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        // Only code 1001 leads to the list being parsed. Any other code shows the
                        // server message as a toast and leaves the list and loadIndex unchanged.
                        if (code == 1001){
                            String content = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            //获取Masters
                            String masters = jsonObject.getString("Masters");
                            //获取page
                            String pageString = jsonObject.getString("Page");
                            // When a Page object is present, its HasNext flag sets isHasData. When
                            // Page is missing, the adapter is told there is nothing more to load.
                            if (!StringUtils.isEmpty(pageString)){
                                JSONObject jsonObjectMasters = JSONObject.parseObject(pageString);
                                isHasData = jsonObjectMasters.getBoolean("HasNext");

                            }else {
                                isHasData = false;
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            }
                            // A null or empty Masters string goes to the final else, which clears
                            // the list. A literal "[]" clears the list only on a replace load. For
                            // example, a refresh over a range with no records has loadType 1, so
                            // the list is emptied and the empty layout is shown.
                            if (!StringUtils.isEmpty(masters)) {
                                if (masters.equals("[]")) {
                                    if (loadType == 1) {
                                        mMyOrderInfoBeanList.clear();
                                        mAdapter.addData(mMyOrderInfoBeanList);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                } else {
                                    //获取数据集合
                                    ArrayList<SmallMerchantBuyingFormBean> addAllBuyingForms = JSON.parseObject(masters, new TypeReference<ArrayList<SmallMerchantBuyingFormBean>>() {
                                    });
                                    // For a non-empty page, loadIndex moves forward before the
                                    // list is updated. For example, the first refresh requests
                                    // page 1 and leaves loadIndex at 2, so the next loadMoreData
                                    // asks for page 2.
                                    if (addAllBuyingForms != null && addAllBuyingForms.size() > 0) {
                                        loadIndex = loadIndex +1;
                                        // A page with fewer than 10 rows is treated as the last
                                        // one. For example, 7 rows puts the adapter into its last
                                        // status, while exactly 10 keeps hasMore true.
                                        if (addAllBuyingForms.size() < 10){
                                            //没有数据了
                                            mAdapter.setLastedStatus();
                                        }else {
                                           mAdapter.setHasMore(true);
                                        }
                                        mAdapter.addData(mMyOrderInfoBeanList);
                                        mAdapter.notifyDataSetChanged();
                                        // loadType 1 replaces the list contents with this page's
                                        // rows. loadType 2, further down, appends them after the
                                        // rows already shown.
                                        if (loadType == 1) {
                                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                                mMyOrderInfoBeanList.clear();
                                            }
                                            mMyOrderInfoBeanList.addAll(addAllBuyingForms);
                                            mAdapter.addData(mMyOrderInfoBeanList);
                                            mAdapter.notifyDataSetChanged();

                                        } else if (loadType == 2) {
                                            swipeToLoadLayout.setLoadingMore(false);
                                            mMyOrderInfoBeanList.addAll(addAllBuyingForms);
                                            mAdapter.addData(mMyOrderInfoBeanList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mAdapter.addData(mMyOrderInfoBeanList);
                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        // An empty parsed page on load-more stops the loading
                                        // indicator and clears isHasData, without touching the
                                        // list or loadIndex.
                                        if (loadType == 2) {
                                            swipeToLoadLayout.setLoadingMore(false);
                                            isHasData = false;
                                        }
                                    }

                                }
                            } else {
                                mMyOrderInfoBeanList.clear();
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            }
                        }else {
                            Toasty.warning(getActivity(),""+resultBean.getMsg()).show();
                        }

                        // Runs for every successful response, including non-1001 codes, so the
                        // empty layout reflects whatever list remains from earlier loads.
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.GONE);
                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    }

                    // Only the dialog and the refresh state are reset here. The list and loadIndex
                    // stay as they were, so a later loadMoreData asks for the same page again.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                    }



                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }


                });
    }

    /**
     * Each entry point sets this just before calling getOrderList, and the response callback reads
     * it to choose between replacing and appending.
     */
    int loadType = 1;//1表示刷新和重新加载，2表示加载更多
    /**
     * The next page number to request. onRefresh and loadData reset it to 1, and it goes up by one
     * after each non-empty page.
     */
    int loadIndex = 1;
    int loadLimit = 10;
    /**
     * Taken from the response's Page.HasNext, or set false when Page is missing or a load-more
     * page comes back empty.
     */
    boolean isHasData = false;
    /**
     * Holds the date range from the last loadData call. onRefresh clears it, and loadMoreData
     * sends it again.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Starts again from page 1 and clears the stored range, so pull-to-refresh drops any date
     * filter that loadData had set.
     */
    @Override
    public void onRefresh() {
        String storeSysno = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        loadType =1;
        loadIndex = 1;
        this.starttime = "";
        this.endtime = "";
        getOrderList(storeSysno,""+loadIndex,"","");
    }

    @Override
    public void loadMoreData() {
        // Load-more reuses loadIndex as it stands, because each successful page has already
        // advanced it. The date range stored by the last query is sent again.
        String storeSysno = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        // Marks the coming response to be appended to the list rather than replacing it.
        loadType =2;
        getOrderList(storeSysno,""+loadIndex,this.starttime,this.endtime);
    }

    /**
     * Public entry for filtering by date, where empty strings mean no bound. It restarts at page 1
     * and replaces the list, and the range is kept so later load-more requests use the same
     * filter.
     */
    public void loadData(String starttime,String endtime){
        String storeSysno = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        loadType =1;
        loadIndex = 1;
        this.starttime = starttime;
        this.endtime = endtime;
        getOrderList(storeSysno,""+loadIndex,this.starttime,this.endtime);
    }

}
