/*
 * Shows a paged list of life diary entries fetched with a signed GET request and appends further
 * pages when the user scrolls to the bottom. Three fields drive the paging: loadType picks between
 * replacing the list (1) and appending to it (2), loadIndex holds the next page number, and
 * mMyOrderInfoBeanList holds every loaded entry for the adapter and for item clicks. onCreate sets
 * up the list and requests page 1, and onLoadMore requests the next page. Coming back from the add
 * screen with result code 801 resets paging and reloads from page 1.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.content.Intent;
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
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.proxy.LifeDiaryAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.proxy.ProxyLifeDiaryBean;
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
 * 生活日记
 */

public class LifeDiaryActivity extends NormalActivity implements
        View.OnClickListener, OnRefreshListener,
        OnLoadMoreListener, SwipeItemClickListener {

    String TAG = getClass().getName();

    /**
     * Page number to request next; it starts at 1 and grows by one only after a non-empty page
     * arrives.
     */
    private int mPage;
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    Unbinder unbinder;

    ArrayList<ProxyLifeDiaryBean> mMyOrderInfoBeanList = new ArrayList<>();
    LifeDiaryAdapter mAdapter = null;

    //加载类型：1 为重新加载（重置列表）
    //2 为上拉加载更多
    int loadType = 1;
    int loadIndex = 1;
    /**
     * Page size, sent as the Limit parameter on every request.
     */
    int loadLimit = 10;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_policy_notice);
        ButterKnife.bind(this);
        showIvMenu(true, true, "生活日记");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.movie_agent);

        //显示数据
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Adds a divider between rows.
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, 0, R.drawable.divider_device_list_lv_10));
        //设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Only pull-up loading is on, which is why onRefresh is left empty.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeTarget.setSwipeItemClickListener(this);


        mAdapter = new LifeDiaryAdapter(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        //滚动停止且已到底部时触发上拉加载
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically with direction 1 is false once the list cannot move further
                // down, so this fires only when scrolling stops at the last row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // Puts the layout into its load-more state; this activity is registered as its
                    // load-more listener, and onLoadMore fetches the next page.
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });


        // The first load replaces the list; loadIndex is still 1 here.
        loadType = 1;
        getOrderList(loadIndex + "", loadLimit + "");


        getibRight().setImageResource(R.mipmap.icon_add);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("receiving_address_type", 1);
                // Opens the add screen with request code 801; onActivityResult reloads the list
                // when that screen returns result code 801.
                gotoActivity(LifeDiaryActivity.this, AddLifeDiaryActivity.class, bundle, true, 801);
            }
        });


    }


    @Override
    public void rightMenu() {
        //右边按钮的 点击事件
    }

    @Override
    public void backFinish() {
        finish();
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        //刷新监听
    }


    /**
     * Builds the common parameters plus Page, Limit and UserNo, signs them, and fetches one page;
     * the callback merges the result according to loadType.
     */
    private void getOrderList(String index, String limit) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("Page", index);
        map.put("Limit", limit);
        map.put("UserNo", getProxyNumber());
        // The sign is computed over every entry already in the map, so it must be the last entry
        // added; any parameter added after it would not be covered by the signature.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetLifeDiaryList).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Log.e(TAG, "onSuccess: 生活日记 = " + response.body().toString());
                // Closes the dialog that onStart opened, before the body is parsed.
                WaitDialog.dismiss();
                NetWorkApiBean netResultBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultNet = netResultBean.getResult();
                // Only code 1001 counts as success; any other code shows the server's message and
                // leaves the list unchanged.
                if (resultNet.getCode() == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netResultBean.getContent());
                    String jsonArr = jsonObject.getString("JsonArr");
                    // A missing or empty JsonArr ends the load-more state and returns, so the
                    // entries already shown stay on screen, even after a reload from page 1.
                    if (StringUtils.isEmpty(jsonArr)) {
                        Toasty.warning(LifeDiaryActivity.this, "没有数据").show();
                        swipeToLoadLayout.setLoadingMore(false);
                        return;
                    }
                    if (!StringUtils.isEmpty(jsonArr)) {
                        // An empty JSON array is treated the same way as a missing one.
                        if (jsonArr.equals("[]")) {
                            Toasty.warning(LifeDiaryActivity.this, "没有数据").show();
                            swipeToLoadLayout.setLoadingMore(false);
                            return;
                        }
                    }
                    ArrayList<ProxyLifeDiaryBean> myOrderInfoBeanList
                            = JSON.parseObject(jsonArr, new TypeReference<ArrayList<ProxyLifeDiaryBean>>() {
                    });
                    if (myOrderInfoBeanList != null && myOrderInfoBeanList.size() > 0) {
                        // A fresh load clears the old entries before adding the new page. Example:
                        // after a reload, page 1 with 10 entries leaves 10 rows and loadIndex at
                        // 2.
                        if (loadType == 1) {
                            loadIndex++;
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                            mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                        } else if (loadType == 2) {
                            loadIndex++;
                            swipeToLoadLayout.setLoadingMore(false);
                            mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                        }
                        // The adapter is given the whole accumulated list, not just the new page.
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty parsed page keeps loadIndex unchanged, so the next pull asks
                        // for the same page again.
                        if (loadType == 2) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                } else {
                    Toasty.warning(LifeDiaryActivity.this, "" + resultNet.getMsg()).show();
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The waiting dialog appears as each request starts and is closed in onSuccess or
                // onError.
                WaitDialog.show(LifeDiaryActivity.this, "加载中");
            }
        });
    }


    @Override
    public void onLoadMore() {
        //上拉加载时的监听
        loadType = 2;
        getOrderList(loadIndex + "", loadLimit + "");
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (mMyOrderInfoBeanList == null || mMyOrderInfoBeanList.size() <= 0) {
            return;
        }
        // Checks that the tapped position indexes into the held entries before it is used.
        if (position < 0 || position >= mMyOrderInfoBeanList.size()) {
            //防止数组下标溢出
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the tapped entry to the details screen as a Serializable extra.
        bundle.putSerializable("proxyLifeDiaryBean", mMyOrderInfoBeanList.get(position));
        gotoActivity(this, LifeDiaryDetailsActivity.class, bundle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code; both loadIndex and loadType are
        // reset so the reload replaces the list from page 1.
        if (resultCode == 801) {
            loadIndex = 1;
            loadType = 1;
            getOrderList(loadIndex + "", loadLimit + "");
        }
    }
}
