/*
 * Shows a paged list of the stores that belong to the signed-in proxy user's organisation, fetched
 * from the store-list API. onCreate sets up the recycler view and a swipe layout that allows only
 * load-more, then requests page 1 with loadType 1. onLoadMore, fired by the layout's gesture or by
 * the scroll listener reaching the bottom, sets loadType 2 and requests page loadIndex. The
 * getOrderList callback replaces or appends to mMyOrderInfoBeanList depending on loadType, and
 * advances loadIndex only when a non-empty page arrives. Tapping a row passes that row's bean to a
 * details screen.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.proxy.ProxyMyMerchantAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.proxy.ProxyStoreListBean;
import com.seldenix.space.zh.bean.proxy.ProxyUserInfoBean;
import com.seldenix.space.zh.ui.notice.LifeDiaryDetailsActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 代理系统：我的商户
 */
public class MyMerchantActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, SwipeItemClickListener {

    String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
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
     * Backing list for the rows; onItemClick looks up the tapped bean here by row position, so it
     * must hold the same order the adapter shows.
     */
    ArrayList<ProxyStoreListBean> mMyOrderInfoBeanList = new ArrayList<>();
    ProxyMyMerchantAdapter mAdapter = null;
    private int mPage;
    /**
     * 1 means replace the list, 2 means append a further page. It is set before each getOrderList
     * call and read later in the asynchronous callback.
     */
    int loadType = 1;
    /**
     * Next page number to request, starting at 1. It only grows after a non-empty page, so an
     * empty, rejected or failed request asks for the same page again on the next load-more.
     */
    int loadIndex = 1;
    /**
     * Page size, sent as PageCount on every request.
     */
    int loadLimit = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_my_merchant);
        // Fills the @BindView fields from the content view, so it has to come after
        // setContentView.
        ButterKnife.bind(this);
        showIvMenu(true, false, "我的商户");
        setIvLeftMenuIcon();
        setStateBarVisible();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, 0, R.drawable.divider_device_list_lv_10));
        manager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        //禁止刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        //上拉加载
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Row taps are delivered to onItemClick.
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new ProxyMyMerchantAdapter(this);
        swipeTarget.setAdapter(mAdapter);

        //刷新回调
        swipeToLoadLayout.setOnRefreshListener(this);
        // The layout's pull-up gesture calls onLoadMore.
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // When scrolling stops and the list cannot move further down (direction 1), load-more
        // starts by code. The next page then loads on reaching the bottom without a pull gesture.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }

        });


        String orgSysno = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno() + "";
        // The first load uses replace mode with loadIndex still 1, so page 1 is requested.
        loadType = 1;
        getOrderList(loadIndex + "", loadLimit + "");

        // The title bar's right button gets an add icon and opens AddLifeDiaryActivity.
        getibRight().setImageResource(R.mipmap.icon_add);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MyMerchantActivity.this, AddLifeDiaryActivity.class, null);
            }
        });
    }

    /**
     * Base-class hooks that have no behaviour on this screen.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Going back just closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    //获取商户列表
    private void getOrderList(String PageIndex, String PageCount) {

        Map<String, String> map = new HashMap<>();
        // Common parameters built from the current timestamp come first. The paging and
        // organisation keys are added next.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        // Requires the proxy user info to be set on the application object; if it is null, the
        // call on the next lines throws NullPointerException.
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();

        map.put("PageIndex", PageIndex);
        map.put("PageCount", PageCount);
        map.put("OrganSysNo", proxyUserInfoBean.getOrganSysNo() + "");
        // The signature is computed over everything already in the map, so it must be added last;
        // any key put after this would not be covered by it.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        // A GET request, so the map travels as query parameters.
        OkGo.<String>get(UrlUtils.API_GetOrganStoreList)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 我的商户 = " + response.body().toString());

                        String body = response.body();
                        // Closes the wait dialog opened in onStart before the body is examined.
                        WaitDialog.dismiss();

                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = bean.getResult();

                        // Code 1001 marks success; content is itself a JSON string whose StoreList
                        // field holds the array of stores.
                        if (result.getCode() == 1001) {
                            String content = JSONObject.parseObject(bean.getContent()).getString("StoreList");

                            // A missing or empty StoreList ends this load and stops the load-more
                            // spinner. loadIndex is left as it was, and on the first load the list
                            // is not cleared.
                            if (StringUtils.isEmpty(content)) {
                                Toasty.warning(MyMerchantActivity.this, "没有数据").show();
                                swipeToLoadLayout.setLoadingMore(false);
                                return;
                            }

                            // An empty JSON array is handled the same way as a missing list.
                            if (!StringUtils.isEmpty(content) && content.equals("[]")) {
                                Toasty.warning(MyMerchantActivity.this, "没有数据").show();
                                swipeToLoadLayout.setLoadingMore(false);
                                return;
                            }

                            if (!StringUtils.isEmpty(content)) {
                                // Parses the array into beans; the anonymous TypeReference keeps
                                // the generic element type for fastjson.
                                ArrayList<ProxyStoreListBean> list = JSON.parseObject(content, new TypeReference<ArrayList<ProxyStoreListBean>>() {
                                });
                                if (list != null && list.size() > 0) {

                                    //加载类型；默认1=刷新,2=加载
                                    if (loadType == 1) {
                                        loadIndex++;
                                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                        mMyOrderInfoBeanList.addAll(list);
                                    } else if (loadType == 2) {
                                        loadIndex++;
                                        swipeToLoadLayout.setLoadingMore(false);

                                        mMyOrderInfoBeanList.addAll(list);
                                    }
                                    // The whole backing list is passed to the adapter after each
                                    // page, and notifyDataSetChanged redraws every row.
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    //强制刷新
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // A parsed but empty page only needs the spinner stopped in
                                    // load-more mode.
                                    if (loadType == 2) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                    }
                                }
                            }

                        } else {
                            // Any other code shows the server's message; the list and loadIndex
                            // stay unchanged.
                            Toasty.warning(MyMerchantActivity.this, result.getMsg() + "").show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or parse error the dialog and spinner are closed. loadIndex
                        // is unchanged, so the next pull retries the same page.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Each request shows a blocking wait dialog, which onSuccess or onError
                        // closes.
                        WaitDialog.show(MyMerchantActivity.this, "加载中");
                    }
                });
    }

    /**
     * Refreshing is disabled in onCreate, so nothing calls for work here.
     */
    @Override
    public void onRefresh() {

    }


    @Override
    public void onLoadMore() {
        // Append mode must be set before the request, because the callback reads it when the
        // response arrives.
        loadType = 2;
        String sysno = ((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean().getSysNo() + "";
        getOrderList(loadIndex + "", loadLimit + "");
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The bounds check ignores taps whose position is outside the list. For example, with 14
        // rows, position 14 or -1 does nothing.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 && position < mMyOrderInfoBeanList.size()) {
            Bundle bundle = new Bundle();
            ProxyStoreListBean proxyStoreListBean = mMyOrderInfoBeanList.get(position);
            // The tapped store bean is passed under the key "proxyLifeDiaryBean".
            bundle.putSerializable("proxyLifeDiaryBean", proxyStoreListBean);
            gotoActivity(MyMerchantActivity.this, LifeDiaryDetailsActivity.class, bundle);
        }

    }
}
