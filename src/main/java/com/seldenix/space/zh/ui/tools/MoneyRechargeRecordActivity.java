/*
 * Shows the logged-in user's recharge records as a paged list, fetched ten at a time from a signed
 * GET request. onCreate sets up the list and requests page 1; onLoadMore asks for the next page
 * while more may exist, and timeChoose restarts from page 1. All three feed getRechargeRecords,
 * whose success callback uses the shared loadType, pageindex and isHsaMordeData fields to decide
 * whether to replace or append the list, whether to move to the next page, and whether to show the
 * empty-state view.
 */
package com.seldenix.space.zh.ui.tools;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.MenberRechargeRecordAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.RechargeRecordBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.ShowQrDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MoneyRechargeRecordActivity extends NormalActivity implements View.OnClickListener,
        SwipeItemClickListener,
        OnRefreshListener,
        OnLoadMoreListener, SkiActivity.ITimeChoose {
    private String TAG = this.getClass().getName();
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    // 上拉加载下拉刷新
    MenberRechargeRecordAdapter mAdapter = null;
    /**
     * Records shown so far; the adapter is handed this same list after every change, so clearing
     * or appending here is what the screen shows.
     */
    ArrayList<RechargeRecordBean> mReceivableBeanList = new ArrayList<>();
    /**
     * Stays -1 until the first request; 1 means the next response replaces the list, 2 means it is
     * appended.
     */
    int loadType = -1;
    /**
     * Set to false once a response holds fewer than ten records or an empty array, which makes
     * onLoadMore stop requesting.
     */
    boolean isHsaMordeData = true;
    /**
     * Page number for the next request; it only advances after a full page of ten arrives.
     */
    int pageindex = 1;

    //请求 获取充值记录
    private String starttime1 = "";
    private String endtime1 = "";
    String ageYear = null;

    ShowQrDialog showQrDialog = null;
    ShowQrDialog.Builder mShowQrDialogBuilder = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        ButterKnife.bind(this);
        showIvMenu(true, true, "充值记录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // A vertical linear list with a divider drawable between rows.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new MenberRechargeRecordAdapter(this,1);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false); // 关闭长按拖拽排序
        swipeTarget.setItemViewSwipeEnabled(false);// 关闭侧滑删除

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        String userSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo();
        if (StringUtils.isEmpty(userSysNo)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        // The first load replaces whatever the list holds.
        loadType = 1;

        ageYear = getSysTimeyy_mm_dd();
        getRechargeRecords(userSysNo, "10", "" + pageindex);


        // The right title button opens the time picker; the chosen range returns through
        // timeChoose because this activity is registered as the listener below.
        getibRight().setImageResource(R.mipmap.time_choose_whilte);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog2();
            }
        });

        setTimeSelectListener(this);

    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * 充值记录列表 (GET)
     */
    private void getRechargeRecords(String userSysNo, String pageCount, String pageIndex) {

        // Common parameters built from the current timestamp are put in first, then the user, page
        // size and page number.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", userSysNo);
        map.put("PageCount", pageCount);
        map.put("PageIndex", pageIndex);
        // The sign helper receives the map as filled so far, so every parameter to be covered by
        // the signature has to be put before this line.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetRechargeRecord)
                .tag("SS")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 充值记录  = " + response.body().toString());
                        // Any response ends the load-more spinner, whatever its content.
                        swipeToLoadLayout.setLoadingMore(false);
                        NetWorkApiBean api = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (api.getResult().getCode() == 1001) {    //网络请求正常
                            // Only content mentioning "Record" is parsed; otherwise the list is
                            // left as it is and only the empty-view check below runs.
                            if (api.getContent().contains("Record")) {
                                JSONObject jsonObject = JSONObject.parseObject(api.getContent());
                                String content = jsonObject.getString("Record");
                                if (!StringUtils.isEmpty(content)) {
                                    // An empty array on a first load clears the list; on a
                                    // load-more it leaves the list and only marks that no pages
                                    // remain.
                                    if (content.equals("[]")) {      //集合内容为空
                                        if (loadType == 1) {
                                            mReceivableBeanList.clear();
                                            mAdapter.addMonitorData(mReceivableBeanList);
                                            swipeToLoadLayout.setLoadingMore(false);
                                        }
                                        isHsaMordeData = false;
                                    } else {
                                        ArrayList<RechargeRecordBean> mReceivableBeanList1 = JSON.parseObject(content, new TypeReference<ArrayList<RechargeRecordBean>>() {
                                        });
                                        Log.e(TAG, "onSuccess:   mReceivableBeanList1.size() == " + mReceivableBeanList1.size());
                                        if (mReceivableBeanList1 != null && mReceivableBeanList1.size() > 0) {

                                            // Example: page 1 returns 10 records, so pageindex
                                            // becomes 2 and more is assumed; page 2 then returns
                                            // 4, so pageindex stays 2 and isHsaMordeData turns
                                            // false.
                                            if (mReceivableBeanList1.size() >= 10) {      //满一页，可能还有更多数据
                                                pageindex++;
                                                isHsaMordeData = true;
                                            } else {
                                                isHsaMordeData = false;
                                            }

                                            // Replace on a first load or after a time choice;
                                            // append on a load-more, so pages 1 and 2 above give
                                            // 14 rows.
                                            if (loadType == 1) {
                                                if (mReceivableBeanList != null && mReceivableBeanList.size() > 0) {
                                                    mReceivableBeanList.clear();
                                                }
                                                mReceivableBeanList.addAll(mReceivableBeanList1);
                                                mAdapter.addMonitorData(mReceivableBeanList);
                                                mAdapter.notifyDataSetChanged();
                                            } else if (loadType == 2) {
                                                mReceivableBeanList.addAll(mReceivableBeanList1);
                                                mAdapter.addMonitorData(mReceivableBeanList);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            if (loadType == 1) {
                                                mReceivableBeanList.clear();
                                                mAdapter.addMonitorData(mReceivableBeanList);
                                                swipeToLoadLayout.setLoadingMore(false);
                                            }
                                        }
                                    }
                                } else {
                                    if (loadType == 1) {
                                        mReceivableBeanList.clear();
                                        mAdapter.addMonitorData(mReceivableBeanList);
                                        swipeToLoadLayout.setLoadingMore(false);
                                    }
                                }
                            }

                        } else {
                            // Any result code other than 1001 shows a dialog and leaves the list
                            // untouched.
                            MessageDialog.show(MoneyRechargeRecordActivity.this, "温馨提示", "网络不佳");
                        }

                        // The empty-state layout shows only when no records remain; otherwise it
                        // is made INVISIBLE, which still keeps its space in the layout.
                        if (mReceivableBeanList == null || (mReceivableBeanList != null && mReceivableBeanList.size() == 0)) {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog; list, page number and
                        // flags are unchanged.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in onSuccess or onError.
                        WaitDialog.show(MoneyRechargeRecordActivity.this,"加载中");
                    }
                });
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {


        // Once a short or empty page has arrived, further pulls only show a toast and end the
        // spinner.
        if (isHsaMordeData) {

            // Set before the request so its response is appended instead of replacing the list.
            loadType = 2;


            String userSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo();
            if (StringUtils.isEmpty(userSysNo)) {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }

            // pageindex already points at the next page, since the last full page advanced it.
            getRechargeRecords(userSysNo, "10", "" + pageindex);


        } else {
            Toasty.warning(this, "没有更多数据了!").show();
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    /**
     * A newly chosen time range restarts paging: the range is stored, pageindex goes back to 1 and
     * the response replaces the list.
     */
    @Override
    public void timeChoose(String starttime1, String endtime1) {

        String userSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo();
        if (StringUtils.isEmpty(userSysNo)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }

        this.starttime1 = starttime1;
        this.endtime1 = endtime1;

        loadType = 1;
        pageindex = 1;
        getRechargeRecords(userSysNo, "10", "" + pageindex);

    }
}
