/*
 * Shows a paged list of a shop's income records, with pull-to-refresh and load-more. onCreate,
 * onRefresh and loadMoreData each read the shop id from the application. Each then calls
 * getUmulativeIncomeRecord with a page size and a 1-based offset derived from loadIndex and
 * loadLimit. The success callback parses the rows and, depending on loadType, replaces or appends
 * to mMyOrderInfoBeanList, then updates the adapter's paging flags and toggles the empty view.
 * loadType and loadIndex are shared mutable state: callers set them before the request, and the
 * callback reads them when the response arrives.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.UmulativeIncomeRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.smallmerchant.NetJavaApi;
import io.dcloud.H591BDE87.bean.smallmerchant.ShoprInfoBean;
import io.dcloud.H591BDE87.bean.smallmerchant.UmulativeIncomeRecoredBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class UmulativeIncomeActivity extends NormalActivity implements ILoadMoreListener,
        OnRefreshListener {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Tells the callback whether a returned page replaces the list or is appended; callers set it
     * before each request.
     */
    int loadType = 1; // 1 刷新， 2加载
    /**
     * Counts the non-empty pages received since the last reset; the next offset is loadIndex *
     * loadLimit + 1.
     */
    int loadIndex = 0;
    /**
     * Page size, sent as the limit parameter.
     */
    int loadLimit = 10;

    UmulativeIncomeRecordAdapter mAdapter = null;
    /**
     * Backing list handed to the adapter; it is changed in place and the adapter is told through
     * notifyDataSetChanged.
     */
    ArrayList<UmulativeIncomeRecoredBean> mMyOrderInfoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_all_order_for_menber);
        ButterKnife.bind(this);

        showIvMenu(true, false, "收入记录");
        setStatusBarColor(this, com.just.agentweb.R.color.white);
        setToolbarColor(com.just.agentweb.R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibLeft().setBackground(null);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.just.agentweb.R.color.white), true);
        getibRight().setImageResource(R.mipmap.icon_customer_service);

        // setOrientation is called only after the divider reads getOrientation, which works
        // because a new LinearLayoutManager is already vertical.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        //设置垂直分割线

        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, gridLayoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(gridLayoutManager);

        // The activity, which implements ILoadMoreListener, is passed to the adapter; loadMoreData
        // is never called from this class itself.
        mAdapter = new UmulativeIncomeRecordAdapter(this, this, mMyOrderInfoBeanList);

        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        swipeTarget.setAdapter(mAdapter);

        tvTips.setText("无收入记录");

        // Without shop info nothing is requested, so the list stays empty.
        ShoprInfoBean bean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
        if (bean != null) {
            String shopId = bean.getShopId() + "";
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;

            // An empty id shows a warning and skips the request.
            if (StringUtils.isEmpty(shopId)) {
                Toasty.warning(UmulativeIncomeActivity.this, "店铺id为空!").show();
                return;
            }

            // First page: loadIndex 0 and loadLimit 10 give offset "1".
            getUmulativeIncomeRecord(shopId, "" + loadLimit, "" + (loadIndex * loadLimit + 1));
        }
    }

    /**
     * 自定义标题栏，返回按钮
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {

        ShoprInfoBean bean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
        if (bean != null) {
            String shopId = bean.getShopId() + "";
            // 1表示刷新 2表示加载更多
            loadType = 1;
            // Resetting loadIndex restarts at offset 1, and loadType 1 makes the callback replace
            // the list rather than append to it.
            loadIndex = 0;
            loadLimit = 10;
            mAdapter.setLoadState(1);

            if (StringUtils.isEmpty(shopId)) {
                Toasty.warning(UmulativeIncomeActivity.this, "店铺id为空!").show();
                return;
            }

            getUmulativeIncomeRecord(shopId, "" + loadLimit, "" + (loadIndex * loadLimit + 1));
        }
    }


    /**
     * 获取店铺的收入记录
     */
    private void getUmulativeIncomeRecord(String shopId, String limit, String offset) {
        // 初始化网络请求

        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("limit", limit);
        map.put("offset", offset);
        // The signature covers only shopId, limit and offset and is then added to the same map, so
        // the posted JSON carries all four fields.
        String sign = ApiSign.getSign(map, "YOUR_APP_SECRET");
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        // Parameters are sent as a JSON request body, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostRequest request = OkGo.post(UrlUtils.API_SELECTORDERLIST);
        request.upRequestBody(body);
        // 开始执行网络请求，获取收入记录
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The wait dialog opened in onStart and the refresh spinner are closed first, so
                // they are cleared on every success path, including the early returns.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                Log.e("===", "onSuccess: 获取用户信息  -- 账户中心店铺信息  = " + response.body().toString());

                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(UmulativeIncomeActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                // code 0 means success; any other code shows the server message, or a fallback
                // text if the message is empty.
                NetJavaApi info = JSON.parseObject(response.body(), NetJavaApi.class);
                int code = info.getCode();
                if (code == 0) {

                    if (!StringUtils.isEmpty(info.getData())) {

                        // data is itself a JSON string whose rows field holds the record array; a
                        // literal "[]" is handled like an empty value.
                        String rows = JSONObject.parseObject(info.getData()).getString("rows");
                        if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                            ArrayList<UmulativeIncomeRecoredBean> data = JSON.parseObject(rows, new TypeReference<ArrayList<UmulativeIncomeRecoredBean>>() {
                            });

                            // A parsed but empty list changes nothing here, not even the paging
                            // flags.
                            if (data != null && data.size() > 0) {
                                mAdapter.setPageCount(data.size());
                                // Advances only on a non-empty page; for example, after the first
                                // page loadIndex becomes 1 and the next load-more offset is 11.
                                loadIndex = loadIndex + 1;
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(data);
                                } else if (loadType == 2) {
                                    mMyOrderInfoBeanList.addAll(data);
                                }

                                // Compares with 10, the page size set in onCreate and onRefresh; a
                                // short page sets hasMore to false and marks the last state.
                                if (data.size() >= 10) {
                                    mAdapter.setHasMore(true);
                                } else {
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }


                                mAdapter.notifyDataSetChanged();

                            }

                        } else {

                            // No rows: a refresh empties the list and redraws it, while a
                            // load-more keeps what is shown; both end paging.
                            mAdapter.setLastedStatus();
                            if (loadType == 1) {
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                        }
                    } else {
                        // This return skips the empty-view update below, so the view keeps its
                        // previous visibility.
                        MessageDialog.show(UmulativeIncomeActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        return;
                    }


                } else {
                    String msg = info.getMsg();

                    if (StringUtils.isEmpty(msg)) {
                        msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }

                    MessageDialog.show(UmulativeIncomeActivity.this, "温馨提示", msg);
                }

                // Runs after the success path and the non-zero code path, showing the empty notice
                // only when no records are held.
                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                    rlEmptShow.setVisibility(View.INVISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onError(Response<String> response) {
                // A failed request leaves loadIndex, loadType and the list unchanged, so a later
                // refresh or load-more uses the same offset again.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);

                SelectDialog.show(UmulativeIncomeActivity.this, "全部订单提示","网络连接失败,数据获取失败！", "重新获取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userId = ((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean().getSysNo() + "";
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown as each request starts; onSuccess and onError close it.
                WaitDialog.show(UmulativeIncomeActivity.this, "加载中");
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMoreData() {
        // loadIndex is not reset, so the offset continues from the pages already received; for
        // example, after two pages loadIndex 2 gives offset 21.
        loadType = 2;
        ShoprInfoBean bean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
        if (bean != null) {
            String shopId = bean.getShopId() + "";
            // 1表示刷新 2表示加载更多
            loadType = 2;

            if (StringUtils.isEmpty(shopId)) {
                Toasty.warning(UmulativeIncomeActivity.this, "店铺id为空!").show();
                return;
            }

            getUmulativeIncomeRecord(shopId, "" + loadLimit, "" + (loadIndex * loadLimit + 1));
        }

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

}
