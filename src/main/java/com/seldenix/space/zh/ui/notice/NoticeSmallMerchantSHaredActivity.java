/*
 * Shows a shop's notices in a vertical list that pages in ten rows at a time, fetching more when
 * the user pulls up or scrolls to the bottom. onCreate sets up the toolbar, list and listeners and
 * then requests the first page, and onLoadMore requests the later pages. getNoticeData builds a
 * signed JSON body from the shop id, limit and offset, posts it, and on success parses the rows
 * into NoticeSharedBean items. The fields loadType, offsets and isHsaMordeData are shared between
 * these calls: loadType decides whether a reply replaces or extends mMyOrderInfoBeanList, offsets
 * counts the full pages received, and isHsaMordeData decides whether another request may be sent.
 */
package com.seldenix.space.zh.ui.notice;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.NoticeSharedAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.smallmerchant.NetJavaApi;
import io.dcloud.H591BDE87.bean.smallmerchant.NoticeSharedBean;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 消息中心
 **/
public class NoticeSmallMerchantSHaredActivity extends NormalActivity implements
        View.OnClickListener, OnLoadMoreListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    Unbinder unbinder;
    String TAG = getClass().getName();
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;


    /**
     * Holds every row received so far across all pages.
     */
    ArrayList<NoticeSharedBean> mMyOrderInfoBeanList = new ArrayList<>();
    private int mPage;//当前页

    NoticeSharedAdapter mAdapter = null;

    /**
     * 1 means the next reply replaces the list (first load); 2 means it is appended (load more).
     */
    int loadType = 1;
    /**
     * Page size sent as limit; the offset sent is offsets times this, so with 10 the second page
     * asks for offset 10.
     */
    int limits = 10;
    /**
     * Counts full pages received and goes up by one only when a reply holds more than nine rows.
     */
    int offsets = 0;

    /**
     * Becomes false when a reply has fewer than ten rows or an empty array; onLoadMore then shows
     * a toast instead of sending a request.
     */
    boolean isHsaMordeData = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Binding must come after setContentView so the annotated fields can be found in the
        // inflated layout.
        ButterKnife.bind(this);

        showIvMenu(true, false, "消息中心");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, com.just.agentweb.R.color.white);
        setToolbarColor(com.just.agentweb.R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(
                com.just.agentweb.R.color.white), true);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        swipeTarget.setLayoutManager(linearLayoutManager);
        // Refresh is off, so the list only grows through load more, and the first page is fetched
        // just once, below.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        mAdapter = new NoticeSharedAdapter(this);

        swipeTarget.setAdapter(mAdapter);

        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Reaching the bottom while idle sets the layout to loading-more, which in turn starts the
        // load-more listener registered above.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    //到达底部了
                    swipeToLoadLayout.setLoadingMore(true);

                }
            }
        });

        //加载第一页消息数据
        String shopId = "" + ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo().getShopId();
        // First page: offsets is still 0, so this sends limit "10" and offset "0".
        loadType = 1;
        getNoticeData(shopId, "" + limits, "" + (offsets * limits));


    }

    @Override
    public void btnSave() {

    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Posts one page request and merges the reply into the list according to loadType; limit and
     * offset arrive as strings because they go straight into the signed parameter map.
     */
    private void getNoticeData(String shopId, String limit, String offset) {

        Map<String, String> mapParameter = new HashMap<>();
        // Common parameters built from the current timestamp go in first, so shopId, limit and
        // offset are signed together with them.
        mapParameter.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mapParameter.put("shopId", shopId);
        mapParameter.put("limit", limit);
        mapParameter.put("offset", offset);

        // The sign covers every entry present at this point, so it has to follow all other
        // parameters and come before serialisation.
        String sign = ApiSign.getSign(mapParameter, "YOUR_SIGN_KEY");
        mapParameter.put("sign", sign);

        // Serialised after the sign is added, so the body carries the ApiSign value.
        String jsonParameter = JSON.toJSONString(mapParameter);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonParameter);

        // 请求体已生成，此处的签名只写入 map，不随请求发送
        mapParameter.put("sign", SingUtils.getSing(mapParameter, getApplicationContext()));


        PostRequest<String> api = OkGo.<String>post(UrlUtils.API_SHOPAPP_SELECTMESSAGELIST)
                .upRequestBody(requestBody);


        // onStart shows the wait dialog, and both onSuccess and onError dismiss it.
        api.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                Log.e(TAG, "onSuccess: 服务提醒 = " + response.body().toString());


                if (StringUtils.isEmpty(response.body().toString())) {

                    MessageDialog.show(NoticeSmallMerchantSHaredActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                NetJavaApi netApi = JSON.parseObject(response.body(), NetJavaApi.class);
                // Code 0 means success; any other code shows the server's msg, or a default text
                // when msg is empty.
                if (netApi.getCode() == 0) {

                    String data = netApi.getData();
                    if (StringUtils.isEmpty(data)) {
                        MessageDialog.show(NoticeSmallMerchantSHaredActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        return;
                    }

                    JSONObject object = JSONObject.parseObject(data);
                    // The page's rows sit under data.rows; a data object without rows is shown as
                    // an error.
                    if (object.containsKey("rows")) {
                        String orderInfo = object.getString("rows");

                        // An empty array turns off further loading, and on a first load it also
                        // empties the shown list. Parsing still runs below but yields no rows, so
                        // nothing else changes.
                        if (null != orderInfo && orderInfo.equals("[]")) {
                            if (loadType == 1) {
                                mMyOrderInfoBeanList.clear();
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                            isHsaMordeData = false;
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }

                        ArrayList<NoticeSharedBean> myOrderInfoBeanList = JSON.parseObject(orderInfo, new TypeReference<ArrayList<NoticeSharedBean>>() {
                        });

                        if (null != myOrderInfoBeanList && myOrderInfoBeanList.size() > 0) {

                            // More than nine rows means a full page of ten, so more may exist and
                            // offsets moves on: ten rows at offsets 0 make the next request use
                            // offset 10. Seven rows mean the end was reached.
                            if (myOrderInfoBeanList.size() > 9) {
                                offsets += 1;
                                isHsaMordeData = true;
                            } else {
                                isHsaMordeData = false;
                            }

                            // A first load drops any earlier rows before adding the new ones, and
                            // a load more just appends them.
                            if (loadType == 1) {
                                if (null != mMyOrderInfoBeanList && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }

                                mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                                swipeToLoadLayout.setLoadingMore(false);
                            } else if (loadType == 2) {
                                swipeToLoadLayout.setLoadingMore(false);
                                mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                            }

                            // The adapter receives the whole accumulated list each time, not only
                            // the new rows.
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        MessageDialog.show(NoticeSmallMerchantSHaredActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");

                    }

                } else {
                    String msg = netApi.getMsg();
                    if (StringUtils.isEmpty(msg)) {
                        msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(NoticeSmallMerchantSHaredActivity.this, "温馨提示", msg);
                    return;
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Clearing loading-more lets the user pull up again to retry; offsets is
                // unchanged, so the same page is requested.
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(NoticeSmallMerchantSHaredActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(NoticeSmallMerchantSHaredActivity.this, "加载中");
            }
        });

    }

    /**
     * 上拉加载更多,
     */
    @Override
    public void onLoadMore() {
        // With no more data the indicator is cleared at once, so the layout does not stay stuck in
        // its loading state.
        if (!isHsaMordeData) {
            Toasty.warning(this, "没有更多的数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            // Marks the reply for appending; the offset sent depends only on the full pages
            // received so far.
            loadType = 2;

            String shopId = "" + ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo().getShopId();
            getNoticeData(shopId, "" + limits, "" + (offsets * (limits)));

        }
    }
}
