/*
 * Shows a paged list of a small merchant's purchase orders with status "3", fetched by signed GET
 * requests. initView sets up the RecyclerView, adapter and pull-to-refresh. initData, onRefresh,
 * loadMoreData and loadData all call getOrderList, and its callback reads the shared fields
 * loadType, loadIndex and the stored time range. The callback accepts only result code 1001,
 * replaces or extends the shared order list, sets the adapter's has-more or last state, and shows
 * the empty view whenever the list ends up empty. View fields are null after onDestroyView, so the
 * callbacks check swipeToLoadLayout before touching views.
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
 * @类描述： 小商家已发货的采购订单
 */

public class CollectOrderSmallMerchantFragment extends BaseLazyFragment implements SmallMerchantAllBuyingForFragmentAdapter.ButtonInterface, OnRefreshListener, ILoadMoreListener {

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

    private int mPage;
    private boolean isFirstLoad = false;
    private String TAG = getClass().getName();
    /**
     * Backing list shared with the adapter: it is passed to the adapter's constructor and passed
     * again through addData after each change.
     */
    ArrayList<SmallMerchantBuyingFormBean> mMyOrderInfoBeanList = new ArrayList<>();
    SmallMerchantAllBuyingForFragmentAdapter mAdapter = null;
    /**
     * 1 means the next response replaces the list (first load, refresh, new time range); 2 means
     * it is appended (load more).
     */
    int loadType = 1;
    /**
     * Page number to request next: reset to 1 on refresh or a new range, and raised by one after
     * each non-empty page, so after pages 1 and 2 have loaded it is 3.
     */
    int loadIndex = 1;
    /**
     * Page size threshold: a page with fewer than 10 rows puts the adapter in its last state
     * instead of its has-more state.
     */
    int loadLimit = 10;
    /**
     * Set from the response's Page.HasNext, or false when Page is missing or a load-more page
     * comes back empty.
     */
    boolean isHasData = false;
    /**
     * Time range kept so later load-more pages use the same filter; an empty string means no
     * filter, because getOrderList leaves the parameter out.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Makes initData fetch only once per fragment instance, even if the lazy base class calls it
     * again.
     */
    boolean isLoadData=false;


    /**
     * Creates a fragment without setting any arguments.
     */
    public static CollectOrderSmallMerchantFragment newInstance(int page) {
        CollectOrderSmallMerchantFragment fragment = new CollectOrderSmallMerchantFragment();
        return fragment;
    }

    /**
     * Holds the ButterKnife binding made in bindLayout; releasing it in onDestroyView sets every
     * bound view field to null.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_record_rc, null);
        // Binding must happen here, before initView uses the bound fields.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(layoutManager);
        MyDividerItemDecoration divider = new MyDividerItemDecoration(getActivity(), layoutManager.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(divider);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The layout's own load-more is switched off; further pages arrive through loadMoreData,
        // the ILoadMoreListener callback.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        // Reads the store type of the logged-in merchant held by the application; this assumes a
        // login bean is present.
        int newSmallStoreType = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getNewSmallStoreType();

        mAdapter = new SmallMerchantAllBuyingForFragmentAdapter(getActivity(), mMyOrderInfoBeanList, this, newSmallStoreType);
        // Registers the fragment as the adapter's button handler, so the delete, details and
        // picture callbacks below come back here.
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        if (isLoadData==false){
            isLoadData=true;
            // Prefixing with "" turns the merchant's store number into its text form for the
            // request.
            String storeSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
            loadType = 1;
            // The first load asks for page 1 with no time range.
            getOrderList(storeSysNo, "" + loadIndex,"","");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields (see the binding class), which is why the response
        // callbacks test swipeToLoadLayout for null.
        unbinder.unbind();
    }

    @Override
    public void onDeleteClick(View view, int i) {
    }

    @Override
    public void onDetailsClick(View view, int i) {

    }


    /**
     * 商品图片的点击
     *
     * @param productSysNo
     */
    @Override
    public void onPictureClick(String productSysNo) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        // Opens the goods detail screen, passing the product number under the key "product_SysNo".
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }


    /**
     * 获取订单列表
     * @param storeSysNo 小商家SycNo
     * @param page       切换第几页
     * @param startTime  开始时间
     * @param endTime    结束时间  (都不选传空)
     */
    private void getOrderList(String storeSysNo, String page, String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        // Starts from the shared common parameters built from the current timestamp, then adds the
        // parameters for this request.
        map.putAll(CommanParameter.getParameterData(
                getSysTimeyymmddhhmmss()));
        map.put("storesysno", storeSysNo);
        map.put("page", page);
        // Every request from this fragment sends status "3".
        map.put("status", "3");
        // Null or empty times are left out, so callers pass "" to mean no time filter.
        if (!StringUtils.isEmpty(startTime)){
            map.put("starttime",startTime);
        }
        if (!StringUtils.isEmpty(endTime)){
            map.put("endtime",endTime);
        }
        // The signature is computed over the whole map, so it must be added last; any parameter
        // put after this line would not be covered.
        map.put("sign", SingUtils.getSing(map,
                getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_SMALLORDERLIST)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        String resonse = response.body();
                        Log.e(TAG, "onSuccess: 【已发货】获取采购报表返回的信息 = " + resonse);
                        // If the view was destroyed before the response arrived, the bound fields
                        // are null, so only the dialog is dismissed.
                        if (swipeToLoadLayout == null) {
                            WaitDialog.dismiss();//取消加载框
                            return;
                        }
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();//取消加载框
                        swipeToLoadLayout.setRefreshing(false);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        // Only code 1001 is handled as success; any other code shows the server
                        // message as a warning toast.
                        if (result.getCode() == 1001) {
                            JSONObject stringObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String dynamicInfoBeansStr = stringObject.getString("Masters");//返回的主信息信息
                            String dynamicInfoBeansPage = stringObject.getString("Page");//返回的page信息
                            //分页信息，是否还有下一页
                            if (!StringUtils.isEmpty(dynamicInfoBeansPage)) {
                                JSONObject jsonOject = JSONObject.parseObject(dynamicInfoBeansPage);
                                isHasData = jsonOject.getBoolean("HasNext");
                            } else {
                                isHasData = false;
                                mAdapter.setHasMore(isHasData);
                                mAdapter.setLastedStatus();
                            }

                            // With no Masters value, the list is cleared even during a load more,
                            // and the empty view is shown below.
                            if (StringUtils.isEmpty(dynamicInfoBeansStr)) {
                                //没有数据显示默认的页面
                                mMyOrderInfoBeanList.clear();
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            } else if (dynamicInfoBeansStr.equals("[]")) {
                                if (loadType == 1) {//如果是上拉加载就不重置数据
                                    mMyOrderInfoBeanList.clear();
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            } else {


                                ArrayList<SmallMerchantBuyingFormBean> accountFlowInfoBeen = JSON.parseObject(dynamicInfoBeansStr, new TypeReference<ArrayList<SmallMerchantBuyingFormBean>>() {
                                });

                                // For example, page 1 with 10 rows sets loadIndex to 2 and
                                // has-more to true; page 2 with 4 rows sets loadIndex to 3 and the
                                // last state.
                                if (accountFlowInfoBeen != null && accountFlowInfoBeen.size() > 0) {
                                    loadIndex += 1;
                                    if (accountFlowInfoBeen.size() < loadLimit) {
                                        mAdapter.setLastedStatus();
                                    } else {
                                        mAdapter.setHasMore(true);
                                    }
                                    // Type 1 replaces the list with the new page, and type 2
                                    // appends it after the rows already loaded.
                                    if (loadType == 1) {
                                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                        mMyOrderInfoBeanList.addAll(accountFlowInfoBeen);
                                        mAdapter.addData(mMyOrderInfoBeanList);
                                        mAdapter.notifyDataSetChanged();

                                    } else if (loadType == 2) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                        mMyOrderInfoBeanList.addAll(accountFlowInfoBeen);
                                        mAdapter.addData(mMyOrderInfoBeanList);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // A parsed page that is null or empty during a load more ends
                                    // the loading spinner and marks that no data is left.
                                    if (loadType == 2) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                        isHasData = false;
                                    }
                                }
                            }
                        } else {
                            Toasty.warning(getActivity(), "" + result.getMsg()).show();
                        }
                        // Runs for every success response, including non-1001 codes, so a failed
                        // first load leaves the empty view visible.
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.GONE);
                        }else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();//取消加载框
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
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * 刷新回调
     */
    @Override
    public void onRefresh() {
        String storeSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        // A refresh goes back to page 1 and clears the stored range, so it drops any filter set
        // through loadData.
        loadType = 1;
        loadIndex = 1;
        starttime = "";
        endtime = "";
        getOrderList(storeSysNo, "" + loadIndex, "", "");
    }

    /**
     * 上拉加载的回调
     */
    @Override
    public void loadMoreData() {
        String storeSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        // Type 2 makes the callback append the new page instead of replacing the list.
        loadType = 2;
        // Asks for the page after the last one that loaded, with the stored time filter.
        getOrderList(storeSysNo, "" + loadIndex, starttime, endtime);
    }


    /**
     * 获取商品订单的列表
     *  @param starttime  开始时间
     * @param endtime    结束时间
     */
    public void loadData(String starttime, String endtime) {
        // Public entry for applying a time range: it restarts at page 1 and stores the range so
        // that later loadMoreData calls use it.
        String storeSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        loadType = 1;
        loadIndex = 1;
        this.starttime=starttime;
        this.endtime=endtime;
        getOrderList(storeSysNo, "" + loadIndex, this.starttime, this.endtime);
    }



}
