/*
 * Lists the logged-in member's recharge records ten at a time. It fetches them with a signed GET
 * request and shows them through MenberRechargeRecordAdapter in a load-more list. onCreate builds
 * the list and asks for page 1, onLoadMore asks for the next page while isHsaMordeData allows it,
 * and timeChoose starts again at page 1. All three go through getRechargeRecords, whose success
 * callback reads the shared loadType, pageindex and isHsaMordeData to decide whether the returned
 * page replaces or extends mReceivableBeanList. After each successful response the empty-data
 * panel is shown or hidden according to the list's size.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.MenberRechargeRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.RechargeRecordBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;
import io.dcloud.H591BDE87.view.ShowQrDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own listener for clicks, item clicks, refresh, load-more and the range picked in the
 * SkiActivity time dialog; of these only load-more and the time choice do any work.
 */
public class MoneyRechargeRecordActivity extends NormalActivity implements View.OnClickListener, SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener, SkiActivity.ITimeChoose {
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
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
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;//数据为空框的提示图标
    @BindView(R.id.tv_tips)
    TextView tvTips;//数据为空框的提示文字
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;//数据为空显示整个框

    private String TAG = getClass().getName();
    MenberRechargeRecordAdapter mAdapter = null;
    /**
     * Backing list handed to the adapter on every update; a reload clears it and a load-more
     * appends to it.
     */
    ArrayList<RechargeRecordBean> mReceivableBeanList = new ArrayList<>();
    /**
     * 1 means the next response replaces the list starting from page 1, 2 means it is appended; it
     * stays -1 until the first request is made.
     */
    int loadType = -1;
    /**
     * Gate for onLoadMore; it turns false once a page comes back with fewer than 10 records or as
     * an empty "[]" array.
     */
    boolean isHsaMordeData = true;
    /**
     * Page number sent with the next request; it only advances after a page of at least 10 records
     * arrives, so it always names the page still to be fetched.
     */
    int pageindex = 1;

    /**
     * Holds the last start value passed to timeChoose.
     */
    private String starttime1 = "";
    private String endtime1 = "";
    /**
     * Set to the current date in onCreate just before the first page is requested.
     */
    String ageYear = null;//年月日
    ShowQrDialog showQrDialog = null;
    ShowQrDialog.Builder mShowQrDialogBuilder = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base activity's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        ButterKnife.bind(this);
        showIvMenu(true, true, "充值记录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                R.drawable.divider_device_list_1dp));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // Pull-to-refresh is switched off, so load-more at the bottom of the list is the only
        // fetching gesture.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new MenberRechargeRecordAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false);//取消长按拖拽功能
        swipeTarget.setItemViewSwipeEnabled(false);//取消左右滑动删除
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        //用户编号为空时提示，否则加载第一页
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        String userSysNo = "" + application.getLoginReturnInfoBean().getSysNo();
        if (StringUtils.isEmpty(userSysNo)) {
            Toasty.warning(this, "用户编号为空!").show();
            // Returning here also skips installing the time-picker button and its listener below.
            return;
        } else {
            // loadType 1 makes the first response replace the list; pageindex is still 1 at this
            // point.
            loadType = 1;
            ageYear = getSysTimeyy_mm_dd();
            getRechargeRecords(userSysNo, "10", "" + pageindex);
        }
        // The right title button opens the date-range dialog, whose result arrives in timeChoose
        // through the listener registered below.
        getibRight().setImageResource(R.mipmap.time_choose_whilte);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeChooseDialog2();
            }
        });
        setTimeSelectListener(this);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Builds a parameter map of the shared parameters, member number, page size and page index,
     * signs it and sends it. The callback then merges the returned Record array into
     * mReceivableBeanList according to loadType.
     */
    private void getRechargeRecords(String CustomerSysNo, String PageCount, String PageIndex) {
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));//公共参数
        map.put("CustomerSysNo", CustomerSysNo);//会员编号
        map.put("PageCount", PageCount);//每页记录数
        map.put("PageIndex", PageIndex);//页码
        // The signature is computed from the map as filled so far, so it has to be added last; any
        // parameter put after this line would not be part of its input.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetRechargeRecord)
                .tag("SS")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismisses the wait dialog opened in onStart and ends the load-more
                        // spinner before any parsing starts.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Any result code other than 1001 leaves the list untouched and shows the
                        // poor-network dialog.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            // This is a substring test on the raw content; when it fails the list
                            // stays as it was, and only the empty-panel check below runs.
                            if (netWorkApiBean.getContent().contains("Record")) {
                                JSONObject jsonObject2 = JSONObject.parseObject(netWorkApiBean.getContent());
                                String items = jsonObject2.getString("Record");
                                if (!StringUtils.isEmpty(items)) {
                                    // An empty JSON array clears the list on a reload and, in both
                                    // modes, stops further load-more.
                                    if (items.equals("[]")) {
                                        if (loadType == 1) {//重新加载第一页
                                            mReceivableBeanList.clear();
                                            mAdapter.addMonitorData(mReceivableBeanList);
                                            swipeToLoadLayout.setLoadingMore(false);
                                        }
                                        isHsaMordeData = false;
                                    } else {
                                        // Parses the Record array into beans through fastjson's
                                        // TypeReference so that the generic element type is kept.
                                        ArrayList<RechargeRecordBean> tempList = JSON.parseObject(items, new TypeReference<ArrayList<RechargeRecordBean>>() {});

                                        if (tempList == null || tempList.size() <= 0) {//为空
                                            if (loadType == 1) {//重新加载第一页
                                                mReceivableBeanList.clear();
                                                mAdapter.addMonitorData(mReceivableBeanList);
                                                swipeToLoadLayout.setLoadingMore(false);
                                            }
                                        } else {//加载到不为空的数据
                                            // A full page of 10 advances pageindex and keeps
                                            // load-more enabled, while a shorter page marks the
                                            // end. Example: page 1 returns 10, so pageindex
                                            // becomes 2; the next load-more returns 4, pageindex
                                            // stays 2, the list holds 14 records and
                                            // isHsaMordeData is false.
                                            if (tempList.size() >= 10) {
                                                pageindex += 1;
                                                isHsaMordeData = true;
                                            } else {
                                                isHsaMordeData = false;
                                            }
                                            // On a reload the old contents are dropped before the
                                            // new page is added, so a first load or a new time
                                            // choice never mixes with earlier pages.
                                            if (loadType == 1) {//重新加载第一页
                                                if (mReceivableBeanList != null && mReceivableBeanList.size() > 0) {
                                                    mReceivableBeanList.clear();
                                                }
                                                mReceivableBeanList.addAll(tempList);
                                                mAdapter.addMonitorData(mReceivableBeanList);
                                                mAdapter.notifyDataSetChanged();
                                            } else if (loadType == 2) {//加载更多
                                                mReceivableBeanList.addAll(tempList);
                                                mAdapter.addMonitorData(mReceivableBeanList);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                } else {
                                    // A null or empty Record string is handled like an empty page
                                    // when reloading.
                                    if (loadType == 1) {//重新加载第一页
                                        mReceivableBeanList.clear();
                                        mAdapter.addMonitorData(mReceivableBeanList);
                                        swipeToLoadLayout.setLoadingMore(false);
                                    }
                                }
                            }
                        } else {
                            MessageDialog.show(MoneyRechargeRecordActivity.this, "", "网络不佳");
                        }
                        // Runs after every successful response, including one with a code other
                        // than 1001, so the empty panel reflects the list as it now stands.
                        if (mReceivableBeanList == null || (mReceivableBeanList != null && mReceivableBeanList.size() == 0)) {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request the list keeps its contents and its paging state, so
                        // the next load-more asks for the same pageindex again.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                        MessageDialog.show(MoneyRechargeRecordActivity.this, "", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts; onSuccess and onError
                        // both dismiss it.
                        WaitDialog.show(MoneyRechargeRecordActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Refuses and stops the spinner once the last page has been reached; otherwise it requests
     * pageindex in append mode.
     */
    @Override
    public void onLoadMore() {
        if (isHsaMordeData) {
            loadType = 2;
            SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
            String userSysNo = "" + application.getLoginReturnInfoBean().getSysNo();
            if (StringUtils.isEmpty(userSysNo)) {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }
            getRechargeRecords(userSysNo, "10", "" + pageindex);
        } else {
            Toasty.warning(this, "没有更多数据了!").show();
            // The spinner has to be stopped here because no request will be made to stop it.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Stores the chosen range and restarts paging at page 1 in replace mode, so the response
     * overwrites the current list.
     */
    @Override
    public void timeChoose(String starttime1, String endtime1) {
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        String userSysNo = "" + application.getLoginReturnInfoBean().getSysNo();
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
