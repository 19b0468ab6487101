/*
 * Shows a store's paged list of return records, lets the user narrow it by a time range, open a
 * returned product's details, or cancel a return request. onCreate wires the list and its
 * load-more layout, then requests page 1. getOrderList sends a signed GET request and merges the
 * parsed page into mMyOrderInfoBeanList, using loadType, loadIndex and isHasData, which the scroll
 * listener, onLoadMore, timeChoose and a successful cancel all read or reset. Any path that
 * restarts from page 1 must set loadType to 1 and loadIndex to 1 first, or the response would be
 * appended instead of replacing the list.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.smallmerchant.SmallMerchantRefundsRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantRefundRecordBean;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own click handler for the adapter, listener for the load-more layout, and receiver
 * of the time dialog's chosen range.
 */
public class RefundsRecordMerchantActivity extends NormalActivity implements SmallMerchantRefundsRecordAdapter.ButtonInterface, OnRefreshListener, OnLoadMoreListener, SkiActivity.ITimeChoose {

    //结构
    Unbinder unbinder;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;//无消息显示的的图片
    @BindView(R.id.tv_tips)
    TextView tvTips;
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

    private int mPage;
    public static final String ARG_PAGE = "ARG_PAGE";//页码
    private String TAG = this.getClass().getName();
    //   ------------------------------------------------------------------------------------------//
    ArrayList<SmallMerchantRefundRecordBean> mMyOrderInfoBeanList = new ArrayList<>();
    SmallMerchantRefundsRecordAdapter mAdapter = null;

    /**
     * Read when a response arrives: 1 makes the page replace the whole list, 2 appends it to what
     * is already shown.
     */
    int loadType = 1;//1代表刷新，2代表加载更多
    /**
     * Advanced only after a full page arrives, so onLoadMore asks for the next page and an error
     * or short page keeps the same number.
     */
    int loadIndex = 1;//数据加载页码
    /**
     * Sent as the rows parameter; the full-page test in getOrderList compares the page size
     * against the literal 10, so both move together only if edited together.
     */
    int loadLimit = 10;
    /**
     * Both stay empty until timeChoose accepts a range; after that every load, including reloads
     * after a cancel, reuses the stored range.
     */
    String starttime = "";
    String endtime = "";
    /**
     * True only after a response with at least 10 records; onLoadMore refuses to request another
     * page while it is false.
     */
    boolean isHasData = false;//代表是否还有数据

    //   ------------------------------------------------------------------------------------------//
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_all_record);


        //TOOl
        showIvMenu(true, true, "退货记录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.time_choose_whilte);
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);

        //1.绑定
        unbinder = ButterKnife.bind(this);
        //recylerview
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        //添加分割线
        SwipeMenuRecyclerView recyclerView = swipeTarget;
        // Inserts a drawable divider between list rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        // Pull-to-refresh stays off and only load-more is enabled, so new pages come from
        // scrolling to the bottom or pulling up.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);

        //设置适配器开始
        mAdapter = new SmallMerchantRefundsRecordAdapter(this);
        // Adapter clicks come back through onPictureClick and onCancelClick below.
        mAdapter.setButtonSetOnclick(this);//按钮的点击事件
        swipeTarget.setAdapter(mAdapter);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        //执行加载更多的方法
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // When scrolling stops and the list cannot move further down (direction 1), the layout
            // is put into its loading-more state so the next page can be requested without a pull
            // gesture.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    //加载更多
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        //设置了筛选
        setTimeSelectListener(this);
        //筛选的点击事件
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's chosen range comes back through timeChoose, because
                // setTimeSelectListener(this) was called above.
                showTimeChooseDialog();
            }
        });

        //网络请求商户编号
        String storesysno = "" + ((SwapSpaceApplication) getApplicationContext())
                .getLoginReturnMerchantBean()
                .getStoreSysno();

        // First load: page 1 as a replacing load, with the empty time range.
        loadType = 1;
        loadIndex = 1;
        getOrderList(storesysno, starttime, endtime, loadIndex + "", loadLimit + "");//1代表请求第一页，每页10条数据

    }

    /**
     * Back in the title bar simply closes the screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onDeleteClick(View view, int position) {

    }

    @Override
    public void onDetailsClick(View view, int position) {

    }

    /**
     * Opens the product detail screen, passing the given id under the key product_SysNo.
     */
    @Override
    public void onPictureClick(String id) {//退货的商品 的图片
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", id);
        gotoActivity(this, GoodsDetailActivity.class, bundle);
    }

    /**
     * The string from the adapter is the return record number sent as ReturnGoodSysNo.
     */
    @Override
    public void onCancelClick(String cancelClick) {
        cancelApplyWithReturnGoodSysNo(cancelClick);
    }

    /**
     * 网络请求，获取订单列表
     *
     * @param storesysno
     */
    private void getOrderList(String storesysno, String begintime, String endtime, String page, String rows) {
        // Shared request parameters are built from the current timestamp, then the query fields
        // are added; sign is put last because getSing only sees the entries already in the map, so
        // a field added after it would be sent without being part of the signature.
        Map map = new HashMap();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        //添加自己的参数storeSysno：商户系统编号，begintime：开始时间，endtime：结束时间，page：页码，rows：显示行数，sidx：排序规则字段名（填 SysNo），sord：排序规则（填 desc），
        map.put("storesysno", storesysno);
        map.put("begintime", begintime);
        map.put("endtime", endtime);
        map.put("page", page);
        map.put("rows", rows);
        map.put("sidx", "SysNo");
        map.put("sord", "desc");
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        // Parameters go as a GET query to the return-order list endpoint.
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_RETURN_GOODORDER_LISTPOST)
                .params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Log.e(TAG, "onSuccess: 退货记录 = " + json);
                // The load-more animation and wait dialog are ended before parsing, so they stop
                // even when a check below returns early.
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();

                // Success is the outer code 1001; content is a JSON string whose result field is
                // another JSON string holding the list.
                NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = bean.getResult();
                int code = result.getCode();
                if (code == 1001) {
                    String content = bean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String resultstr = jsonObject.getString("result");
                    //判断是否为空
                    if (StringUtils.isEmpty(resultstr)) {
                        return;
                    }
                    //result字符转json对象
                    JSONObject rootJsonObject = JSONObject.parseObject(resultstr);
                    String datastr = rootJsonObject.getString("list");
                    //判空
                    if (StringUtils.isEmpty(datastr)) {
                        Toasty.warning(RefundsRecordMerchantActivity.this, "没有数据").show();
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                        //停止刷新动画
                        swipeToLoadLayout.setLoadingMore(false);
                        return;
                    }
                    //没有更多数据
                    if (datastr.equals("[]")) {
                        if (loadType == 1) {//代表刷新
                            mMyOrderInfoBeanList.clear();
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                            ivEmpty.setVisibility(View.VISIBLE);
                            tvTips.setVisibility(View.VISIBLE);
                        }

                        //不再加载更多
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                        //停止刷新动画
                        swipeToLoadLayout.setLoadingMore(false);
                        Toasty.warning(RefundsRecordMerchantActivity.this, "没有数据").show();
                        return;
                    }
                    //判断值不为空
                    ArrayList<SmallMerchantRefundRecordBean> arrayList = JSON.parseObject(datastr, new TypeReference<ArrayList<SmallMerchantRefundRecordBean>>() {
                    });
                    // A list that parses to null or to no records changes nothing.
                    if (arrayList != null && arrayList.size() > 0) {

                        //单次获取数量不为10条，没有更多数据
                        if (arrayList.size() >= 10) {
                            loadIndex++;
                            isHasData = true;
                            swipeToLoadLayout.setLoadMoreEnabled(true);
                            ivEmpty.setVisibility(View.GONE);
                            tvTips.setVisibility(View.GONE);
                        } else {
                            ivEmpty.setVisibility(View.GONE);
                            tvTips.setVisibility(View.GONE);
                            isHasData = false;
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }

                        // A replacing load drops the old records first; an appending load keeps
                        // them and adds the new page after them.
                        if (loadType == 1) {//代表刷新
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                            mMyOrderInfoBeanList.addAll(arrayList);
                        } else if (loadType == 2) {//代表加载更多
                            swipeToLoadLayout.setLoadingMore(false);
                            mMyOrderInfoBeanList.addAll(arrayList);
                        }
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any outer code other than 1001 shows the server's message as a warning.
                    Toasty.warning(RefundsRecordMerchantActivity.this, result.getMsg() + "").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The dialog and the load-more animation are stopped on error. loadIndex stays the
                // same, so a retry asks for the same page.
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // The wait dialog opened here is closed in onSuccess or onError.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(RefundsRecordMerchantActivity.this, "加载中");
            }
        });//网络请求

    }

    /**
     * Sends a signed cancel request for one return record; on success it shows a dialog and
     * reloads page 1 with the current time range so the cancelled record's new state is shown.
     */
    private void cancelApplyWithReturnGoodSysNo(String ReturnGoodSysNo) {
        Map map = new HashMap();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        //添加自己的参数

        map.put("ReturnGoodSysNo", ReturnGoodSysNo);
        // As in getOrderList, sign is computed over all entries put before it.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_CANCEL_RETURN_GOODORDER)
                .params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Log.e(TAG, "onSuccess: 取消退货 = " + json);
                // Also stops a load-more animation that may still be running.
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();

                NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = bean.getResult();
                int code = result.getCode();
                if (code == 1001) {
                    String content = bean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String resultstr = jsonObject.getString("result");
                    //判断是否为空
                    if (StringUtils.isEmpty(resultstr)) {
                        return;
                    }
                    //result字符转json对象
                    JSONObject resultjson = JSONObject.parseObject(resultstr);
                    // Inside a successful outer response, the inner result code 1 means the cancel
                    // was accepted; any other value shows the failure dialog.
                    int codesuccess = resultjson.getIntValue("code");
                    if (codesuccess == 1) {//成功
                        MessageDialog.show(RefundsRecordMerchantActivity.this, "提示", "取消成功!");
                        //网络请求商户编号
                        String storesysno = "" + ((SwapSpaceApplication) getApplicationContext())
                                .getLoginReturnMerchantBean()
                                .getStoreSysno();

                        // Resetting to a replacing load of page 1 makes the reloaded page replace
                        // the list instead of being appended.
                        loadType = 1;
                        loadIndex = 1;
                        //刷新列表
                        getOrderList(storesysno, starttime, endtime, loadIndex + "", loadLimit + "");//1代表请求第一页，每页10条数据
                    } else {
                        MessageDialog.show(RefundsRecordMerchantActivity.this, "提示", "取消失败!");
                    }

                } else {
                    Toasty.warning(RefundsRecordMerchantActivity.this, result.getMsg() + "").show();
                }
            }

            // A network failure only closes the wait dialog; no message is shown and the list is
            // not reloaded.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(RefundsRecordMerchantActivity.this, "加载中");
            }
        });//网络请求
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onRefresh() {
    }

    /**
     * Requests the page held in loadIndex, which getOrderList has already advanced after the last
     * full page.
     */
    @Override
    public void onLoadMore() {//加载更多

        // With no further pages known, the animation started by the scroll listener or pull
        // gesture is stopped here.
        if (isHasData) {
            loadType = 2;
            //网络请求商户编号
            String storesysno = "" + ((SwapSpaceApplication) getApplicationContext())
                    .getLoginReturnMerchantBean()
                    .getStoreSysno();
            getOrderList(storesysno, starttime, endtime, loadIndex + "", loadLimit + "");
        } else {//没有数据
            Toasty.warning(this, "没有更多数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Validates the range from the time dialog before starting a fresh page-1 load with it.
     */
    @Override
    public void timeChoose(String timeStart, String timeEnd) {

        if (StringUtils.isEmpty(timeStart) || StringUtils.isEmpty(timeEnd)) {
            Toasty.warning(this, "请选择开始时间和结束时间").show();
        } else {
            // The two values are compared as strings, so only identical text is rejected.
            if (timeStart.equals(timeEnd)) {
                Toasty.warning(this, "开始时间和结束时间不能一样").show();
            } else {
                // loadType and loadIndex are reset before the store check, so an empty store
                // number still leaves them at refresh and page 1.
                loadType = 1;
                loadIndex = 1;
                String storesysno = "" + ((SwapSpaceApplication) getApplicationContext())
                        .getLoginReturnMerchantBean()
                        .getStoreSysno();
                if (!StringUtils.isEmpty(storesysno)) {
                    // The range is stored only when a request is actually sent, so later page
                    // loads keep using it.
                    starttime = timeStart;
                    endtime = timeEnd;
                    getOrderList(storesysno, starttime, endtime, loadIndex + "", loadLimit + "");//1代表请求第一页，每页10条数据
                } else {
                    Toasty.warning(this, "商户编号为空").show();
                }
            }
        }

    }


}
