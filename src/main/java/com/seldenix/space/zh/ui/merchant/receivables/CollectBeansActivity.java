/*
 * Shows a merchant's bean-collection orders for a chosen date as a paged list, with a day total
 * and a date-labelled total above it. onCreate, the date picker and onLoadMore each read the store
 * number from the application's logged-in merchant and call getSysNo, which sends a signed GET
 * request for one page and one date. The success callback fills the two summary labels, then
 * either replaces or extends mReceivableBeanAllList depending on loadType, and hands the whole
 * list to the adapter. loadIndex, loadType, isHsaMordeData and ageYear are shared by these paths,
 * so each caller sets loadType, and resets loadIndex for a new date, before it requests.
 */
package com.seldenix.space.zh.ui.merchant.receivables;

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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.CollectAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.SceneOrderBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class CollectBeansActivity extends NormalActivity implements View.OnClickListener, SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private String TAG = getClass().getName();
    @BindView(R.id.tv_receivable_year_receivable)
    TextView tvReceivableYearReceivable;
    @BindView(R.id.tv_receivable_today_receivable)
    TextView tvReceivableTodayReceivable;
    @BindView(R.id.iv_receivable_choose)
    ImageView ivReceivableChoose;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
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
    @BindView(R.id.wv_search)
    WebView wvSearch;
    CollectAdapter mAdapter=null;
    int loadType=-1;//1首次/按日期加载 2加载更多
    /**
     * Set from each response's page size; onLoadMore checks it and shows a toast instead of
     * requesting when it is false.
     */
    boolean isHsaMordeData=true;
    /**
     * Only incremented after a page of more than 9 rows, so the next load-more asks for the
     * following page; a shorter page leaves it unchanged.
     */
    int loadIndex=1;//当前加载的页数
    /**
     * Date in yyyy-MM-dd form, sent as Picktime; set to today on create and replaced by the
     * picker, and reused by onLoadMore so further pages stay on the same date.
     */
    String ageYear=null;

    /**
     * Holds every row loaded for the current date; the adapter is always given this whole list,
     * never just the newest page.
     */
    ArrayList<SceneOrderBean> mReceivableBeanAllList=new ArrayList<SceneOrderBean>(){};
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_receivables2);
        ButterKnife.bind(this);
        showIvMenu(true, false, "收豆");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));
        // Zero placeholders that stay until the first successful response replaces them.
        tvReceivableTodayReceivable.setText(getSysTimeyymmdd2() + "收豆： 0");
        tvReceivableYearReceivable.setText(getSysTimeyy_mm_dd3() + " 收豆： 0");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //添加分割线
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, 0, R.drawable.divider_device_list_1dp));
        //设置管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        //禁止刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        //可以加载更多
        swipeToLoadLayout.setLoadMoreEnabled(true);
        //获取下拉刷新控件
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        //点击事件
        swipeTarget.setSwipeItemClickListener(this);
        //初始化
        mAdapter = new CollectAdapter(this);
        //设置适配器
        swipeTarget.setAdapter(mAdapter);
        //关闭长按拖动
        swipeTarget.setLongPressDragEnabled(false);
        //关闭侧滑删除
        swipeTarget.setItemViewSwipeEnabled(false);
        //添加监听
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh is disabled above, so reaching the end of the list only triggers onLoadMore.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        initListener();
        // The logged-in merchant's store number; when it is empty a warning is shown and no
        // request is sent.
        String merchantSSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
        if (StringUtils.isEmpty(merchantSSysNo)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        // First load: loadType 1 makes the success handler replace the list, and loadIndex is
        // still 1, so page 1 for today is fetched.
        loadType=1;
        ageYear = getSysTimeyy_mm_dd();
        getSysNo(merchantSSysNo, "" + loadIndex, ageYear);
    }

    /**
     * Opens a year-month-day picker from the choose icon; picking a date restarts paging from page
     * 1 for that date.
     */
    private void initListener() {
        ivReceivableChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间选择器
                boolean[] type = {true, true, true, false, false, false};//年月日，未传入选择器
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                // The picker's range ends at endDate, which holds the current time, so dates after
                // now cannot be picked.
                startDate.set(1900, 1, 1);
                new TimePickerBuilder(CollectBeansActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        ageYear = format.format(date.getTime());
                        String merchantSSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
                        if (StringUtils.isEmpty(merchantSSysNo)) {
                            Toasty.warning(CollectBeansActivity.this, "用户编号为空!").show();
                            return;
                        }
                        // Resetting both fields makes the success handler drop the old date's rows
                        // and restarts page numbering.
                        loadIndex=1;
                        loadType=1;
                        getSysNo(merchantSSysNo, "" + loadIndex, ageYear);
                    }
                }).setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .isCenterLabel(true)
                        .build()
                        .show();
            }
        });
    }

    /**
     * Base-class toolbar hooks; of these, only backFinish does anything on this screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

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
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Refresh is disabled in onCreate, so nothing is done here.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Adds the store, page and date to the common parameters from CommanParameter, signs the map
     * and fetches one page of orders. The success handler also reads loginDate to label the totals
     * and to decide whether the day label says today.
     */
    private void getSysNo(String merchantSSysNo, String pageIndex, String loginDate) {
        Map<String, String> userIdSys = new HashMap<>();
        userIdSys.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        userIdSys.put("GetAll", "0");
        userIdSys.put("page", pageIndex);
        userIdSys.put("Phone", "");
        userIdSys.put("Picktime",loginDate);
        userIdSys.put("StoreSysNo", merchantSSysNo);
        userIdSys.put("Type", "1");
        // The signature is computed from the map as filled so far, so every other parameter is put
        // before this line.
        userIdSys.put("sign", SingUtils.getSing(userIdSys, getApplicationContext()));
        GetRequest request = OkGo.<String>get(UrlUtils.API_GET_SCENEORDER).tag("SS");
        request.params(userIdSys).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog from onStart and the load-more spinner are stopped before any
                // parsing, so they close even when the response holds no rows.
                WaitDialog.dismiss();
                swipeToLoadLayout.setLoadingMore(false);
                Log.e(TAG, "onSuccess: 用户得豆 = " + response.body().toString());
                NetWorkApiBean mNetWorkBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean mResultBean = mNetWorkBean.getResult();
                // Code 1001 is treated as success; any other code shows the server's message in a
                // dialog and leaves the list unchanged.
                if (mResultBean.getCode() == 1001) {
                    // The payload is nested: content is a JSON string whose Resault field is
                    // itself a JSON string holding list, TotalPayBean and DayPayBean.
                    String mContentStr = JSONObject.parseObject(mNetWorkBean.getContent()).getString("Resault");
                    JSONObject mContentJosn = JSONObject.parseObject(mContentStr);
                    if (!StringUtils.isEmpty(mContentStr)) {
                        String resaultJson=mContentJosn.getString("list");
                        String TotalPayBean=mContentJosn.getString("TotalPayBean");//总收豆
                        String DayPayBean=mContentJosn.getString("DayPayBean");//所选日期的收豆
                        String dateStr=loginDate;
                        if(loginDate.contains("-")){
                            // Replaces the first two hyphens with 年 and 月, so yyyy-MM-dd becomes
                            // yyyy年MM月dd in both labels.
                            dateStr=loginDate.replaceFirst("-","年").replaceFirst("-","月");
                        }
                        if(!StringUtils.isEmpty(TotalPayBean)){
                            tvReceivableYearReceivable.setText(dateStr+" 收豆： "+TotalPayBean);
                        }
                        if(!StringUtils.isEmpty(DayPayBean)){
                            // When the queried date equals today in the same format used for
                            // ageYear in onCreate, the day label reads 今日 instead of the date.
                            if(loginDate.equals(CollectBeansActivity.this.getSysTimeyy_mm_dd())){
                                tvReceivableTodayReceivable.setText("今日收豆： "+DayPayBean);
                            }else{
                                tvReceivableTodayReceivable.setText(dateStr+" 收豆： "+DayPayBean);
                            }
                        }
                        // A literal empty array means this page has no rows: a first or date load
                        // empties the shown list, while a load-more only reports that nothing is
                        // left. isHsaMordeData is cleared either way, so later load-more gestures
                        // stop before requesting.
                        if(!StringUtils.isEmpty(resaultJson)&&resaultJson.equals("[]")){
                            isHsaMordeData=false;
                            if(loadType==1){
                                // The adapter is only refreshed when rows were shown before, since
                                // an empty list needs no redraw.
                                if(mReceivableBeanAllList!=null&&mReceivableBeanAllList.size()>0){
                                    mReceivableBeanAllList.clear();
                                    mAdapter.addMonitorData(mReceivableBeanAllList);//这里是为了没数据情况
                                }
                            }else{
                                Toasty.warning(CollectBeansActivity.this,"没有更多数据了").show();
                            }
                            return;
                        }
                        ArrayList<SceneOrderBean> mReceivableBeanList = JSON.parseObject(resaultJson, new TypeReference<ArrayList<SceneOrderBean>>() {
                        });
                        if(mReceivableBeanList!=null&&mReceivableBeanList.size()>0){
                            // A page of 10 or more rows counts as possibly having a successor: 10
                            // rows on page 1 move loadIndex to 2 for the next load-more, while 9
                            // rows leave it at 1 and clear isHsaMordeData so no further page is
                            // requested.
                            if(mReceivableBeanList.size()>9){
                                isHsaMordeData=true;
                                swipeToLoadLayout.setLoadMoreEnabled(true);
                                loadIndex=loadIndex+1;
                            }else{
                                isHsaMordeData=false;
                            }
                            // A first or date load clears earlier rows before the new page is
                            // appended.
                            if(loadType==1){
                                mReceivableBeanAllList.clear();
                            }
                            mReceivableBeanAllList.addAll(mReceivableBeanList);
                            mAdapter.addMonitorData(mReceivableBeanAllList);
                        }
                    }
                } else {
                    // Shows the server's own message text for any non-success code.
                    MessageDialog.show(CollectBeansActivity.this, "温馨提示", mResultBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The load-more spinner is stopped here as well, so a failed load-more does not
                // leave it spinning.
                WaitDialog.dismiss();
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(CollectBeansActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the wait dialog that both onSuccess and onError dismiss.
                WaitDialog.show(CollectBeansActivity.this, "加载中");
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Stops the spinner without requesting when the last page was short or empty.
        if(!isHsaMordeData){
            Toasty.warning(this,"没有更多的数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
        }else{
            // loadType 2 makes the success handler append rather than clear, using the loadIndex
            // already advanced by the previous full page and the date kept in ageYear.
            loadType=2;
            String merchantSSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
            if (StringUtils.isEmpty(merchantSSysNo)) {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }
            getSysNo(merchantSSysNo, "" + loadIndex, ageYear);
        }
    }
}
