/*
 * Shows a paged list of policy notices that grows as the user scrolls, and opens a detail screen
 * for a tapped notice. onCreate binds the views, sets up the recycler view and the swipe layout
 * with pull-to-refresh off and load-more on, then requests the first page. getOrderList sends a
 * signed GET request. Its callback parses the reply, replaces or extends mMyOrderInfoBeanList
 * depending on loadType, and updates the paging fields that onLoadMore reads. onItemClick reads
 * from the same list that was handed to the adapter.
 */
package com.seldenix.space.zh.ui.notice;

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
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.proxy.ProxyPoliceNoticeAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyPolicyNoticeBean;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProxyPolicyNoticeActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, SwipeItemClickListener {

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

    private int mPage;

    /**
     * Holds every notice loaded so far. The adapter gets this list after each successful page, and
     * onItemClick indexes into it by position.
     */
    ArrayList<ProxyPolicyNoticeBean> mMyOrderInfoBeanList = new ArrayList<>();
    ProxyPoliceNoticeAdapter mAdapter = null;

    /**
     * 1 means the next reply replaces the list, as on first load; 2 means it is appended, set by
     * onLoadMore. Only onCreate sets it back to 1.
     */
    int loadType = 1;
    /**
     * Page counter sent as presentCount. It starts at 0 and goes up by one for each non-empty page
     * received, so the second request sends "1".
     */
    int loadIndex = 0;
    /**
     * Page size sent as pageCount. It is also the threshold for deciding whether another page may
     * exist.
     */
    int loadLimit = 10;
    /**
     * Set false when a reply has fewer than loadLimit items or is "[]". onLoadMore then shows a
     * toast instead of requesting.
     */
    boolean isHsaMordeData = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_policy_notice);
        // Must follow setContentView, because the generated binding looks the views up in the
        // window's decor view. The returned Unbinder is not stored in unbinder.
        ButterKnife.bind(this);
        showIvMenu(true, false, "政策通知");
        setIvLeftMenuIcon();
        setStateBarVisible();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);

        // 关闭下拉刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        // 打开上拉加载
        swipeToLoadLayout.setLoadMoreEnabled(true);

        // Row taps arrive in onItemClick with the adapter position.
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new ProxyPoliceNoticeAdapter(this);
        swipeTarget.setAdapter(mAdapter);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Only checks once scrolling stops. A direction of 1 asks whether the list can
                // still scroll down, so a false result means the last row is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 是否滑动到底部
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        // 滑动到底部时触发加载更多
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });

        // The first page starts at index 0 in replace mode, so the first call sends presentCount
        // "0" and pageCount "10".
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;

        getOrderList(loadIndex + "", loadLimit + "");

    }

    /**
     * Empty overrides required by the base activity; these menu and button hooks do nothing on
     * this screen.
     */
    @Override
    public void rightMenu() {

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
    public void backFinish() {
        finish();
    }

    // 获取政策通知列表
    private void getOrderList(String presentCount, String pageCount) {
        // Builds the query from the shared parameters plus the two paging values, signs it, and
        // fetches one page. All list and paging updates happen later, in the callback on success.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params.put("presentCount", presentCount);
        params.put("pageCount", pageCount);

        // The signature is computed after the paging values are in the map and before "sign"
        // itself is added, so the signature is not part of its own input.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_get_policy_notice)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first so the wait dialog closes on every success path,
                        // including the early return for an empty field.
                        WaitDialog.dismiss();
                        // The body is parsed twice: once into NetWorkApiBean, then its content
                        // string as a JSON object whose "PolicyNotice" field holds the array as
                        // text.
                        NetWorkApiBean netWorkApiBeanReaults = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultss = netWorkApiBeanReaults.getResult();
                        if (resultss.getCode() == 1001) {
                            String json = netWorkApiBeanReaults.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            String list = jsonObject.getString("PolicyNotice");

                            // A missing or empty field only shows a warning and returns. The list,
                            // loadIndex and the load-more state stay as they were.
                            if (StringUtils.isEmpty(list)) {
                                Toasty.warning(ProxyPolicyNoticeActivity.this, "没有数据").show();
                                return;
                            }

                            // An empty array clears the shown list only on a first load, then ends
                            // paging for good. Execution continues: parsing "[]" yields an empty
                            // list, which lands in the final else branch.
                            if (list != null && list.equals("[]")) {
                                if (loadType == 1) {
                                    mMyOrderInfoBeanList.clear();

                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                isHsaMordeData = false;
                                TipDialog.show(ProxyPolicyNoticeActivity.this, "没有数据了");
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            }

                            ArrayList<ProxyPolicyNoticeBean> orderlst = JSON.parseObject(list, new TypeReference<ArrayList<ProxyPolicyNoticeBean>>() {
                            });

                            if (orderlst != null && orderlst.size() > 0) {

                                // A full page suggests more may follow. With loadLimit 10, a reply
                                // of 10 keeps load-more on, while a reply of 7 marks it as the
                                // last page and disables load-more.
                                if (orderlst.size() >= loadLimit) {
                                    isHsaMordeData = true;
                                    swipeToLoadLayout.setLoadMoreEnabled(true);
                                    swipeToLoadLayout.setLoadingMore(false);

                                } else {
                                    isHsaMordeData = false;
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                    swipeToLoadLayout.setLoadingMore(false);
                                }

                                // Replace mode clears the earlier items before adding the new
                                // page. loadIndex advances in both modes, so the next request asks
                                // for the following page.
                                if (loadType == 1) {
                                    loadIndex = loadIndex + 1;
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(orderlst);
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else if (loadType == 2) {
                                    // Append mode keeps the existing items and adds the new page
                                    // after them.
                                    loadIndex = loadIndex + 1;
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mMyOrderInfoBeanList.addAll(orderlst);
                                }

                                // The adapter is given the whole accumulated list, not just this
                                // page, and then redrawn.
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                                swipeToLoadLayout.setLoadingMore(false);

                            } else {
                                // A load-more that yielded nothing only needs its loading
                                // indicator stopped.
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                            }

                        } else {
                            // Any result code other than 1001 shows the server's message. The list
                            // and paging state are left unchanged.
                            Toasty.warning(ProxyPolicyNoticeActivity.this, "" + resultss.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure closes the wait dialog and shows a dialog. The paging
                        // fields are not changed, so a later load-more asks for the same page
                        // again.
                        WaitDialog.dismiss();
                        MessageDialog.show(ProxyPolicyNoticeActivity.this, "网络提示", "网络不佳，获取通知详情失败。");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and closed in onSuccess or onError.
                        WaitDialog.show(ProxyPolicyNoticeActivity.this, "加载中");

                    }
                });
    }


    /**
     * Left empty; pull-to-refresh is switched off in onCreate.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Called when the layout starts loading more, including when the scroll listener does so at
     * the bottom of the list. It requests page loadIndex in append mode unless the last page has
     * already been seen.
     */
    @Override
    public void onLoadMore() {
        if (!isHsaMordeData) {
            Toasty.warning(this, "没有更多的数据了").show();
        } else {
            loadType = 2;

            getOrderList(loadIndex + "", loadLimit + "");

            // The request is asynchronous, so this clears the indicator before the reply arrives.
            // onSuccess clears it again when it does.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The bounds check keeps a stale or out-of-range position from reaching get, for example a
        // tap while the list is empty.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 && position < mMyOrderInfoBeanList.size()) {
            Bundle bData = new Bundle();

            ProxyPolicyNoticeBean tempNoticeInfo = mMyOrderInfoBeanList.get(position);
            // Only the title and body text are passed to the detail screen, under the keys "title"
            // and "content".
            bData.putSerializable("title", tempNoticeInfo.getTitle());
            bData.putSerializable("content", tempNoticeInfo.getWcontent());
            gotoActivity(this, NoticeProxyDetailssActivity.class, bData);
        }
    }
}
