/*
 * Shows a paged list of store records fetched from the organisation store-list endpoint, in a
 * swipe-to-load list where only load-more is enabled. onCreate wires the list, adapter and scroll
 * listener, then requests page 1 as an initial load (loadType 1). onLoadMore switches to append
 * mode (loadType 2) and requests the page held in loadIndex. getOrderList sends signed query
 * parameters, and its callback parses the StoreList array, replacing or appending to the shared
 * backing list and advancing loadIndex after each non-empty page. Tapping a row opens a detail
 * screen with that row's bean, and the title's add button opens another screen.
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
import com.seldenix.space.zh.adapter.proxy.ProxyMyBenefitAdapter;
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
 * 我的分润
 */
public class ProxyMyBenefitActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, SwipeItemClickListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    String TAG = this.getClass().getName();
    Unbinder unbinder;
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
    /**
     * Backing list that row taps index into; it is cleared and refilled on an initial load and
     * grows on each load-more.
     */
    ArrayList<ProxyStoreListBean> mMyOrderInfoBeanList = new ArrayList<>();
    ProxyMyBenefitAdapter mAdapter = null;
    /**
     * 1 means initial load (replace the list), 2 means load-more (append and stop the footer
     * spinner); the request callback branches on this value.
     */
    int loadType = 1;
    /**
     * Next page number to request, starting at 1 and raised only after a page returns at least one
     * item, so an empty or failed page is requested again on the next load-more.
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
        ButterKnife.bind(this);
        showIvMenu(true, false, "我的分润");
        setIvLeftMenuIcon();
        setStateBarVisible();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        // Pull-to-refresh is off, so onRefresh is never needed; rows are only added through
        // load-more.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new ProxyMyBenefitAdapter(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When scrolling stops and the list can no longer scroll down (direction 1), the footer is
        // put into loading state, which makes SwipeToLoadLayout call onLoadMore.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        String storeSysNo = "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        // The first request is an initial load of page 1 with 10 rows.
        loadType = 1;
        getOrderList("" + loadIndex, "" + loadLimit);

        // The title's right button shows an add icon and opens AddLifeDiaryActivity with no
        // extras.
        getibRight().setImageResource(R.mipmap.icon_add);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ProxyMyBenefitActivity.this, AddLifeDiaryActivity.class, null);
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Needs the application's proxy user info to be set, since its organisation number is read
     * directly. Common parameters stamped with the current time go in first, then paging and
     * organisation, then the signature.
     */
    private void getOrderList(String pageIndex, String pageCount) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        map.put("PageIndex", pageIndex);
        map.put("PageCount", pageCount);
        map.put("OrganSysNo", proxyUserInfoBean.getOrganSysNo() + "");
        // The signature covers the entries already in the map, so any parameter added after this
        // line is not signed.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetOrganStoreList)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 我的商户 = " + response.body().toString());
                        String jsonStr = response.body();
                        // Closes the wait dialog opened in onStart.
                        WaitDialog.dismiss();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), new TypeReference<NetWorkApiBean>() {
                        });
                        NetWorkApiBean.ResultBean resultBean = mNetWorkApiBean.getResult();
                        // 1001 is the only result code handled as success; the Content string is
                        // parsed as JSON and its StoreList field read as raw text.
                        if (resultBean.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(mNetWorkApiBean.getContent());
                            String resultList = jsonObject.getString("StoreList");
                            // A missing or empty StoreList, or the literal "[]", shows a "no data"
                            // toast and stops the footer, leaving the list and loadIndex
                            // unchanged.
                            if (StringUtils.isEmpty(resultList)) {
                                Toasty.warning(ProxyMyBenefitActivity.this, "没有数据").show();
                                swipeToLoadLayout.setLoadingMore(false);
                                return;
                            }
                            if (!StringUtils.isEmpty(resultList) && resultList.equals("[]")) {
                                Toasty.warning(ProxyMyBenefitActivity.this, "没有数据").show();
                                swipeToLoadLayout.setLoadingMore(false);
                                return;
                            }
                            if (!StringUtils.isEmpty(resultList)) {
                                ArrayList<ProxyStoreListBean> mTopListItemBeans = JSON.parseObject(resultList, new TypeReference<ArrayList<ProxyStoreListBean>>() {
                                });
                                // A parsed list with no items changes nothing except stopping the
                                // footer in load-more mode.
                                if (mTopListItemBeans != null && mTopListItemBeans.size() > 0) {
                                    // Initial load replaces the current rows. For example, a first
                                    // page of 10 items leaves 10 rows and loadIndex at 2.
                                    if (loadType == 1) {
                                        loadIndex = loadIndex + 1;
                                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                        mMyOrderInfoBeanList.addAll(mTopListItemBeans);

                                    } else if (loadType == 2) {
                                        // Load-more stops the footer and appends. For example, 10
                                        // rows plus a page of 10 gives 20 rows and moves loadIndex
                                        // from 2 to 3.
                                        loadIndex = loadIndex + 1;
                                        swipeToLoadLayout.setLoadingMore(false);
                                        mMyOrderInfoBeanList.addAll(mTopListItemBeans);
                                    }
                                    // The adapter is handed the whole backing list and then
                                    // redrawn.
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (loadType == 2)
                                        swipeToLoadLayout.setLoadingMore(false);
                                }
                            }
                        } else {
                            // Any other result code shows the server's message; the list and
                            // loadIndex stay as they were.
                            Toasty.warning(ProxyMyBenefitActivity.this, "" + resultBean.getMsg()).show();
                            if (loadType == 2)
                                swipeToLoadLayout.setLoadingMore(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown for every request, load-more included.
                        WaitDialog.show(ProxyMyBenefitActivity.this, "加载中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error only the dialog and footer are reset, so the same
                        // page is requested again next time.
                        WaitDialog.dismiss();
                        if (loadType == 2)
                            swipeToLoadLayout.setLoadingMore(false);
                    }
                });

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Nothing in this class sets loadType back to 1, so every callback after the first
        // load-more appends.
        loadType = 2;
        String merNo = "" + ((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean().getSysNo();
        getOrderList("" + loadIndex, "" + loadLimit);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position must fall inside the backing list; taps outside its current range are
        // ignored.
        if (mMyOrderInfoBeanList != null
                && mMyOrderInfoBeanList.size() > 0
                && position > -1
                && position < mMyOrderInfoBeanList.size()) {
            Bundle bundle = new Bundle();
            // The tapped row's bean is passed as a Serializable extra under the key
            // "proxyLifeDiaryBean".
            bundle.putSerializable("proxyLifeDiaryBean", mMyOrderInfoBeanList.get(position));
            gotoActivity(this, LifeDiaryDetailsActivity.class, bundle);
        }
    }
}
