/*
 * Shows the current dot user's goods as a paged list that loads more on swipe, fetched by a signed
 * GET request and drawn through DotGoodsAdapter. onCreateView, onLoadMore, onResume (when the
 * application's update flag is 2) and the handler's handleMessage all call getOrderList. On code
 * 1001 its callback either rebuilds mMyOrderInfoBeanList or adds the new page to it, depending on
 * loadType. These entry points and the network callbacks share loadType, loadIndex and
 * mMyOrderInfoBeanList. The edit action passes an item's SysNo and allProductsHandler to
 * lowerFrameGoods, and any message on that handler reloads page one.
 */
package com.seldenix.space.zh.fragment.dot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.dot.DotGoodsAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.GoodsManagerBean;
import com.seldenix.space.zh.ui.tools.dot.OnTheShelfActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Refresh is switched off in onCreateView and onRefresh is empty, so new data comes only from
 * load-more, onResume, the handler or view creation.
 */
public class AllGoodsFragment extends Base2Fragment implements OnRefreshListener, OnLoadMoreListener, DotGoodsAdapter.OnCardClickListener {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    Unbinder unbinder;
    /**
     * Always set to 0 just before it is put in the bundle for OnTheShelfActivity.
     */
    int refeashType = 0;

    private String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Accumulated rows that back the adapter; cleared when loadType is 1, grown by each fetched
     * page, and indexed by position in OnEdit and OnApplyAgain.
     */
    ArrayList<GoodsManagerBean> mMyOrderInfoBeanList = new ArrayList<GoodsManagerBean>();
    DotGoodsAdapter mAdapter = null;
    /**
     * 1 rebuilds the list from the response, 2 adds the response to it; only onLoadMore sets 2,
     * and every other entry point sets 1.
     */
    int loadType = 1;
    /**
     * One-based page number, sent as the PageIndex parameter.
     */
    int loadIndex = 1;
    int loadLimit = 10;
    private int mPage;
    AllProductsHandler allProductsHandler = new AllProductsHandler();

    public class AllProductsHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadType = 1;
            loadIndex = 1;
            loadLimit = 10;
            String customerID = ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo() + "";
            getOrderList(customerID, loadIndex + "");
        }
    }

    /**
     * Returns a fragment without arguments; the page value is not stored anywhere, so mPage keeps
     * its default of 0.
     */
    public static AllGoodsFragment newInstance(int page) {
        AllGoodsFragment fragment = new AllGoodsFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Unbinder kept from ButterKnife.bind is released in onDestroyView, which nulls the
        // bound view fields again.
        View view = inflater.inflate(R.layout.fragment_all_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Draws a divider drawable between rows of the vertical list.
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL,R.drawable.divider_device_list_lv_10 ));
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);// 布局管理器。

        swipeToLoadLayout.setRefreshEnabled(false);//关闭刷新事件
        swipeToLoadLayout.setLoadMoreEnabled(true);//开启加载更多事件

        mAdapter = new DotGoodsAdapter(getActivity());
        mAdapter.setOnCardClickListener(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When scrolling stops and the list cannot move further down, the layout is put into its
        // loading-more state, which leads to onLoadMore through the listener set above.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // 滑动停止并且不能再向下滚动了，那么开启加载更多。
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        // First fetch for this view; it uses the current loadIndex, which is 1 on first creation.
        String customerId = ((SwapSpaceApplication)getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo() + "";
        loadType = 1;
        getOrderList(customerId, loadIndex + "");
        return view;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void initEvent() {

    }
    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication app = (SwapSpaceApplication)getActivity().getApplication();
        if(app.getDotCommodityManagementUpdate() == 2){
            app.setDotCommodityManagementUpdate(1);
            String customerId = ((SwapSpaceApplication)getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo() + "";
            // Skips the reload when the customer id string is empty.
            if(!StringUtils.isEmpty(customerId)){
                loadType = 1;
                loadIndex = 1;
                // This reloads from page one with loadType 1, so the list is rebuilt in full.
                getOrderList(customerId, loadIndex + "");
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds the common parameters from a yyyyMMddHHmmss timestamp, then adds CustomerID,
     * PageIndex and Type "0". The wait dialog opens in onStart and is dismissed in onSuccess or
     * onError before any view is touched.
     */
    private void getOrderList(String customerId, String pageIndex) {
        ((SwapSpaceApplication)getActivity().getApplication()).setDotCommodityManagementUpdate(1);
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerID", customerId);
        map.put("PageIndex", pageIndex);
        map.put("Type", "0");
        // The signature covers only the entries already in the map, so any new parameter has to be
        // added above this line.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GetWdProductByType)
                .params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseData = response.body();
                Log.e(TAG, "onSuccess: 商品管理返回的数据 = " + responseData);
                WaitDialog.dismiss();
                // The response can arrive after onDestroyView has nulled swipeToLoadLayout or
                // after the fragment has left its activity; in either case the result is dropped.
                if (swipeToLoadLayout == null || getActivity() == null) {
                    return;
                }
                // Content is itself a JSON string. Its ProductInfo field holds the array of goods
                // parsed below.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                int code = resultBean.getCode();
                // The load-more animation is stopped on any successful response, including error
                // codes, and in onError as well.
                swipeToLoadLayout.setLoadingMore(false); // 开启了上啦加载，那么在适当的时候务必要调用这句代码关闭加载动画。
                if (code == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String productInfo = jsonObject.getString("ProductInfo");
                    // On a reload, stale rows disappear and load-more is turned back on before the
                    // new page is looked at, even when that page turns out to be empty.
                    if(loadType == 1){
                        mMyOrderInfoBeanList.clear();
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Empty ProductInfo only shows a warning; on a reload the list stays empty,
                    // and on load-more it stays unchanged.
                    if(StringUtils.isEmpty(productInfo)){
                        Toasty.warning(getActivity(), "没有数据").show();
                    }else {
                        ArrayList<GoodsManagerBean> myOrderInfoBeanList = JSON.parseObject(productInfo, new TypeReference<ArrayList<GoodsManagerBean>>(){});
                        if(myOrderInfoBeanList != null && myOrderInfoBeanList.size() > 0){

                            if(loadType == 1 && mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0){
                                mMyOrderInfoBeanList.clear();
                            }
                            // A page of fewer than five items is taken as the last one and turns
                            // load-more off until the next reload from page one.
                            if(myOrderInfoBeanList.size() < 5){
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                                Toasty.warning(getActivity(), "没有更多数据").show();
                            }
                            mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                            // The adapter receives the whole accumulated list, not only the new
                            // page. For example, pages of 10 and then 3 give 13 rows, and
                            // load-more is turned off.
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // A parsed array with no items turns load-more off without a message.
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }
                    }
                }else {
                    // Any code other than 1001 shows the server's message and leaves the list as
                    // it was.
                    Toasty.warning(getActivity(), resultBean.getMsg() + "").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // The rollback happens before the view check, so the index stays consistent even
                // when the view is gone.
                if (loadType == 2 && loadIndex > 1) {
                    loadIndex--;
                }
                if (swipeToLoadLayout == null || getActivity() == null) {
                    return;
                }
                swipeToLoadLayout.setLoadingMore(false);
                Toasty.warning(getActivity(), "加载失败").show();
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

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // For example, loadIndex 1 becomes 2 and the request asks for PageIndex "2"; the response
        // is added to the existing rows.
        loadType = 2;
        // The page index is advanced before the request and rolled back on error, so a failed
        // page is requested again on the next load-more.
        loadIndex ++;
        String customerId = ((SwapSpaceApplication)getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo() + "";
        getOrderList(customerId, loadIndex + "");
    }

    @Override
    public void OnCardClicked(View view, int position) {

    }

    @Override
    public void OnEdit(View view, int position) {
        // Out-of-range positions are ignored silently.
        if (position > -1 && position < mMyOrderInfoBeanList.size()) {
            GoodsManagerBean item = mMyOrderInfoBeanList.get(position);
            if (null != item) {
                String sysNo =  item.getSysNo() + "";
                if(!StringUtils.isEmpty(sysNo)) {
                    // Passes allProductsHandler, and any message it receives reloads page one.
                    lowerFrameGoods(sysNo, allProductsHandler);
                }else {
                    Toasty.warning(getContext(), "商品编号为空").show();
                }
            }
        }
    }

    @Override
    public void OnApplyAgain(View view, int position) {
        // Asks for confirmation first; cancelling does nothing.
        SelectDialog.show(getActivity(), "", "\n确定重新上架该商品？", "修改上架", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                // The item is looked up when confirm is pressed, so it reflects the list as it is
                // at that moment.
                GoodsManagerBean item = mMyOrderInfoBeanList.get(position);
                if(null != item){
                    refeashType = 0;
                    bundle.putInt("refeashType", refeashType);
                    bundle.putParcelable("goodsManagerBean", item);
                    goToActivity(getActivity(), OnTheShelfActivity.class, bundle);
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setOkTextColor();
    }

    @Override
    public void OnRefuse(View view, int position) {

    }
}
