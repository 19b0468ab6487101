/*
 * Shows a merchant's recharge history as a paged list, with totals for the amount paid and the
 * points. onCreate sets up the list and loads page 1 for the logged-in store. Load-more gestures
 * and row taps fetch the next page, and picking a date range through the toolbar's time icon
 * starts again from page 1. Every fetch goes through getRechargeRecords, which signs the query,
 * calls the records endpoint and, depending on loadType, either replaces or extends
 * mReceivableBeanList before passing it to the adapter. pageindex and isHsaMordeData carry the
 * paging state between calls: a full page of 10 moves to the next page, and a shorter one ends
 * paging.
 */
package com.seldenix.space.zh.ui.merchant.Recharge;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.RechargeRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.MerchantRechargeRecordBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowQrDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 商家逻辑  ----------- >充值记录
 */
public class MechantRechargeRecordActivity extends NormalActivity implements View.OnClickListener, SwipeItemClickListener,
        OnRefreshListener, OnLoadMoreListener, SkiActivity.ITimeChoose {
    private String TAG = getClass().getName();

    @BindView(R.id.tv_priceTotal)
    TextView tvPriceTotal;
    @BindView(R.id.tv_beans_total)
    TextView tvBeansTotal;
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
    @BindView(R.id.wv_search)
    WebView wvSearch;

    RechargeRecordAdapter mAdapter = null;
    /**
     * Rows the adapter shows; each successful response either replaces its contents or appends to
     * them, depending on loadType.
     */
    ArrayList<MerchantRechargeRecordBean> mReceivableBeanList = new ArrayList<>();
    /**
     * 1 means the next response replaces the list (first load or new date range), and 2 means it
     * appends a further page; -1 is only the value before onCreate sets 1.
     */
    int loadType = -1;
    /**
     * Turns false once a response brings fewer than 10 records or an empty array; onLoadMore and
     * onItemClick then stop requesting.
     */
    boolean isHsaMordeData = true;
    /**
     * One-based page number sent with the next request; it advances only after a full page of 10
     * arrives.
     */
    int pageindex = 1;

    /**
     * Date range sent as StartTime and EndTime; both stay empty until timeChoose sets them, so the
     * first load goes out with empty bounds.
     */
    private String starttime1 = "";
    private String endtime1 = "";
    String ageYear = null;
    //设置底部提示框
    PromptDialog promptDialog = null;//提示框
    ShowQrDialog showQrDialog = null;
    ShowQrDialog.Builder mShowQrDialogBuilder = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_recharge_record);
        ButterKnife.bind(this);
        showIvMenu(true, true, "充值记录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new
                RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                R.drawable.divider_device_list_1dp));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Pull-down refresh is off, so new first-page loads come only from onCreate and
        // timeChoose.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);

        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new RechargeRecordAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);

        swipeTarget.setLongPressDragEnabled(false); // 长按拖拽，默认关闭。
        swipeTarget.setItemViewSwipeEnabled(false); // 侧滑删除，默认关闭。
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(1000)
                .withAnim(true);

        initListener();
        //    判断用户编号是否为空
        String storeSysno = ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno() + "";
        if (StringUtils.isEmpty(storeSysno)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        loadType = 1;//顶部刷新
        //   获取系统当前时间
        ageYear = getSysTimeyy_mm_dd();

        // First request uses point type 1, page size 10 and page 1; the response replaces the list
        // because loadType is 1.
        getRechargeRecords(storeSysno, starttime1, endtime1, "1", "10", pageindex + "");

        getibRight().setImageResource(R.mipmap.time_choose_whilte);
        // The toolbar's right icon opens the date-range chooser; setTimeSelectListener below sends
        // the chosen range to timeChoose.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog2();
            }
        });
        setTimeSelectListener(this);
    }

    private void initListener() {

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
        // Each known id shows a fixed explanatory text in an alert sheet; other ids do nothing.
        switch (v.getId()) {
            case R.id.dct_hehuo_update://更新合伙人资格
                showDialogPhone("您累计充值满3000元现金\n即可申请成为合伙人");
                break;
            case R.id.dct_hehuo_my_good://本月好货推荐
                showDialogPhone("获得您所推荐商户\n充豆额x5%x10%的佣金");
                break;
        }
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void btnCancle() {

    }

    private void showDialogPhone(String string) {
        // The sheet has a single button, and that button only dismisses the sheet.
        PromptButton slidePromptButton = new PromptButton("知道了", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                promptDialog.dismiss();
            }
        });
        promptDialog.showAlertSheet(string, false, slidePromptButton);
    }

    //获取充值记录
    private void getRechargeRecords(String storeSysno, String starttime1, String endtime1, String pointType, String size, String page) {
        // Common parameters built from the current timestamp go in first, then the query fields;
        // every value is passed as a string.
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        map.put("StartTime", starttime1);
        map.put("EndTime", endtime1);
        map.put("PointType", pointType + "");
        map.put("StoreSysNo", storeSysno + "");
        map.put("Size", size + "");
        map.put("Page", page + "");
        // The signature is computed over the map as it stands here and then added under sign, so
        // any new parameter must be put above this line to be covered.
        String singData = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", singData);

        // onStart shows a loading sheet. onSuccess replaces it with a result message or dismisses
        // it, and onError shows an error.
        OkGo.<String>get(UrlUtils.API_BUY_RECORD).tag("SS").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: 大商充值记录 = " + response.body().toString());

                // Stops the load-more indicator as soon as any response arrives, before the body
                // is examined.
                swipeToLoadLayout.setLoadingMore(false);

                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                // 1001 is the success code; any other code shows the server's message instead.
                if (resultBean.getCode() == 1001) {
                    // Content is only parsed when its text contains List; otherwise the loading
                    // sheet is simply dismissed.
                    if (netWorkApiBean.getContent().contains("List")) {
                        JSONObject contentJsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                        String list = contentJsonObject.getString("List");
                        // Totals are shown with a plus sign, e.g. a PayMoney of 128 is shown as
                        // ￥+128; they are rewritten on every page response.
                        tvPriceTotal.setText("￥+"+contentJsonObject.getString("PayMoney"));
                        tvBeansTotal.setText("+"+contentJsonObject.getString("PointCount"));
                        if (!StringUtils.isEmpty(list)) {
                            //空("[]")
                            if (list.equals("[]")) {
                                // An empty array clears the list only on a replace load; on an
                                // append load the rows already shown stay.
                                if (loadType == 1) {
                                    mReceivableBeanList.clear();
                                    mAdapter.addMonitorData(mReceivableBeanList);
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                isHsaMordeData = false;
                                promptDialog.showSuccess("无数据");
                            } else {
                                ArrayList<MerchantRechargeRecordBean> mReceivableBeanList1 = JSON.parseObject(list, new TypeReference<ArrayList<MerchantRechargeRecordBean>>() {
                                });
                                Log.e(TAG, "onSuccess:   mReceivableBeanList1.size() == " + mReceivableBeanList1.size());
                                if (mReceivableBeanList1 != null && mReceivableBeanList1.size() > 0) {
                                    // Example: page 1 returns 10 rows, so pageindex becomes 2 and
                                    // paging continues; page 2 then returns 4 rows, which are
                                    // appended, isHsaMordeData turns false, and pageindex stays at
                                    // 2.
                                    if (mReceivableBeanList1.size() >= 10) {
                                        pageindex++;
                                        isHsaMordeData = true;
                                    } else {
                                        isHsaMordeData = false;
                                    }
                                    // On a replace load the earlier rows are dropped, so results
                                    // for a new date range do not mix with old ones.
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
                                    promptDialog.showSuccess("加载成功");
                                } else {
                                    if (loadType == 1) {
                                        mReceivableBeanList.clear();
                                        mAdapter.addMonitorData(mReceivableBeanList);
                                        swipeToLoadLayout.setLoadingMore(false);
                                    }
                                    promptDialog.showSuccess("无数据");
                                }
                            }
                        } else {
                            if (loadType == 1) {
                                mReceivableBeanList.clear();
                                mAdapter.addMonitorData(mReceivableBeanList);
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                    } else {
                        promptDialog.dismiss();
                    }
                }else {
                    promptDialog.showError(resultBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Closes WaitDialog and replaces the PromptDialog loading sheet from onStart with
                // an error message on a failed request.
                WaitDialog.dismiss();
                // Ends the load-more state so the gesture can start a new request after the
                // failure.
                swipeToLoadLayout.setLoadingMore(false);
                promptDialog.showError("加载失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                promptDialog.showLoading("加载中");
            }
        });

    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // When no more pages are expected, the spinner is stopped here, because no request will
        // arrive to stop it.
        if (isHsaMordeData) {
            loadType = 2;
//        判断用户编号是否为空
            String storeSysno = ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno() + "";
            if (StringUtils.isEmpty(storeSysno)) {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }
            getRechargeRecords(storeSysno,starttime1,endtime1,"1", "10", pageindex + "");
        } else {
            Toasty.warning(this, "没有更多数据了!").show();
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    //条目点击
    @Override
    public void onItemClick(View itemView, int position) {
        // A tap on any row, whatever its position, requests the next page just as onLoadMore does.
        if (!isHsaMordeData) {
            Toasty.warning(this, "没有更多的数据了").show();
        } else {
            loadType = 2;
//        判断用户编号是否为空
            String storeSysno = ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno() + "";
            if (StringUtils.isEmpty(storeSysno)) {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }
            getRechargeRecords(storeSysno,starttime1,endtime1,"1", "10", pageindex + "");
        }
    }

    @Override
    public void timeChoose(String startTime, String endTime) {
        String storeSysno = ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno() + "";
        if (StringUtils.isEmpty(storeSysno)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        // A new range restarts paging: the list will be replaced and page 1 requested with the new
        // bounds.
        this.starttime1 = startTime;
        this.endtime1 = endTime;
        loadType = 1;
        pageindex = 1;
        getRechargeRecords(storeSysno,starttime1,endtime1,"1", "10", pageindex + "");
    }

}
