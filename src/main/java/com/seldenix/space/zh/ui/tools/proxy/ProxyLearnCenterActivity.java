/*
 * Shows a paged list of learning-center items fetched by a signed GET request, and opens a detail
 * screen for a tapped item. onCreate sets up the list and its scroll listener, then requests page
 * 1. getOrderList sends Page and Limit along with common parameters and a sign, and its callback
 * parses the JsonArr array from the response content. The shared fields loadType, loadIndex and
 * isHsaMordeData hold the paging state: loadType 1 replaces the list and 2 appends to it,
 * loadIndex names the next page to request, and a short page ends paging. Loading more starts
 * either from the layout's pull gesture or from reaching the bottom while idle.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.proxy.ProxyLearnCenterAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyLernCenterBean;
import com.seldenix.space.zh.ui.notice.NoticeLeanProxyDetailssActivity;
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
 * Acts as its own click, load-more and swipe-item listener. The refresh listener is registered,
 * but onCreate turns refresh off.
 */
public class ProxyLearnCenterActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, SwipeItemClickListener {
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
    String TAG = getClass().getName();
    /**
     * Items shown so far, in page order. The adapter is given this whole list after each
     * successful page, and onItemClick reads from it by position.
     */
    ArrayList<ProxyLernCenterBean> mMyOrderInfoBeanList = new ArrayList<>();
    ProxyLearnCenterAdapter mAdapter = null;
    /**
     * Stays 1 for the first page, so its result replaces the list. onLoadMore sets it to 2 so that
     * results are appended.
     */
    int loadType = 1;
    /**
     * Page number sent as Page. It starts at 1 and is only advanced by a successful non-empty
     * page.
     */
    int loadIndex = 1;
    /**
     * Page size sent as Limit. A page with fewer items than this is taken as the last one.
     */
    int loadLimit = 10;
    /**
     * Cleared when a page comes back empty or short. After that, onLoadMore shows a toast instead
     * of sending a request.
     */
    boolean isHsaMordeData = true;
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class is being
        // created.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_policy_notice);
        ButterKnife.bind(this);
        showIvMenu(true, false, "学习中心");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.movie_agent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // Only loading more is enabled, so the pull gesture never reaches the empty onRefresh.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new ProxyLearnCenterAdapter(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        //设置滚动监听，此处主要用来解决滚动到底部自动加载的问题
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 静止时没有滚动
                if (newState == 0) {
                    // 不能往下滑动时触发加载更多
                    boolean noScroll = !ViewCompat.canScrollVertically(recyclerView, 1);
                    // Direction 1 asks about downward scrolling. A list too short to fill the
                    // screen cannot scroll either, so it also reaches this branch.
                    if (noScroll) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        loadType = 1;
        loadIndex = 1;
        // The first request runs here with Page "1" and Limit "10", both passed as strings.
        getOrderList(loadIndex + "", loadLimit + "");
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }


    //获取学习中心列表
    private void getOrderList(String index, String limit) {
        Map<String, String> map = new HashMap<>();
        // The common parameters depend on the current time string, so each call builds a fresh
        // map.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("Page", index);
        map.put("Limit", limit);
        // The sign is computed from the map after Page and Limit are added, so it receives them. A
        // parameter put in after this line would not be part of what was signed.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetLearnCenterList)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseReslut) {
                        // Closes the dialog opened in onStart. onError does the same when the
                        // request fails.
                        WaitDialog.dismiss();
                        NetWorkApiBean infoBean = JSON.parseObject(responseReslut.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = infoBean.getResult();
                        // Only result code 1001 leads into list handling. Any other code just
                        // shows the server's message.
                        if (resultBean.getCode() == 1001) {
                            // The content field is itself JSON text, and its JsonArr entry holds
                            // the page's items as a JSON array string.
                            String jsonStr = JSONObject.parseObject(infoBean.getContent()).getString("JsonArr");
                            // A missing or empty JsonArr leaves the list and all paging fields
                            // unchanged.
                            if (StringUtils.isEmpty(jsonStr)) {
                                Toasty.warning(ProxyLearnCenterActivity.this, "没有数据").show();
                                swipeToLoadLayout.setLoadingMore(false);
                                return;
                            }
                            // An empty array ends paging. On a first load it also clears the list
                            // so that the empty result is shown.
                            if (!StringUtils.isEmpty(jsonStr) && jsonStr.equals("[]")) {
                                if (loadType == 1) {
                                    mMyOrderInfoBeanList.clear();
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                Toasty.warning(ProxyLearnCenterActivity.this, "没有数据").show();
                                swipeToLoadLayout.setLoadingMore(false);
                                isHsaMordeData = false;
                                return;
                            }

                            ArrayList<ProxyLernCenterBean> mainLoopList =
                                    JSON.parseObject(jsonStr, new TypeReference<ArrayList<ProxyLernCenterBean>>() {
                                    });
                            if (mainLoopList != null && mainLoopList.size() > 0) {
                                // With loadLimit 10, a page of 10 items keeps load-more on, while
                                // a page of 7 items turns it off and marks that no more data
                                // exists.
                                if (mainLoopList.size() >= loadLimit) {
                                    isHsaMordeData = true;
                                    swipeToLoadLayout.setLoadMoreEnabled(true);
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else {
                                    isHsaMordeData = false;
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                // A first load replaces whatever was shown, while an appended page
                                // goes after the existing items.
                                if (loadType == 1) {
                                    // After each page, the index goes up by one and the limit stays
                                    // 10. For example, page 1 is followed by page 2, then page 3.
                                    loadIndex += 1;
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(mainLoopList);
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else if (loadType == 2) {
                                    loadIndex += 1;
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mMyOrderInfoBeanList.addAll(mainLoopList);

                                }
                                // The adapter is handed the complete accumulated list, not just
                                // the new page.
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                                swipeToLoadLayout.setLoadingMore(false);
                            } else {
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                            }
                        } else {
                            // Concatenating with an empty string yields text even when the message
                            // is null.
                            Toasty.warning(ProxyLearnCenterActivity.this, resultBean.getMsg() + "").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(ProxyLearnCenterActivity.this, "网络提示", "网络不佳，信息获取失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows a wait dialog for each request, including load-more pages.
                        WaitDialog.show(ProxyLearnCenterActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // After a short or empty page, load-more only shows a toast and sends no request.
        if (!isHsaMordeData) {
            Toasty.warning(this, "没有更多的数据了").show();
        } else {
            loadType = 2;
            loadType = 2;
            // Requests the page named by loadIndex, which the previous successful page already
            // advanced.
            getOrderList(loadIndex + "", loadLimit + "");
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The bounds check keeps a stale or out-of-range position from reaching get.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 && position < mMyOrderInfoBeanList.size()) {
            Bundle bundle = new Bundle();
            ProxyLernCenterBean bean = mMyOrderInfoBeanList.get(position);
            // The item's summary is passed under the key content, alongside its title.
            bundle.putSerializable("title", bean.getTitle());
            bundle.putSerializable("content", bean.getSummary());
            gotoActivity(this, NoticeLeanProxyDetailssActivity.class, bundle);
        }
    }
}
