/*
 * Shows a paged list of cash records for a store (UserType 1, the default) or an organization
 * (UserType 2, read from the launching intent), fetched with signed GET requests through getSysNo.
 * onCreate, onLoadMore and timeChoose each look up the current user's ID from the application
 * object and call getSysNo. The response callback then fills mReceivableBeanList and hands it to
 * the adapter. These methods share mutable paging state: loadType decides whether a response
 * replaces (1) or appends to (2) the list, and pageindex is the next page to request. starttime
 * and endtime hold the chosen date range, and isHsaMordeData decides whether pull-up loading may
 * send another request.
 */
package com.seldenix.space.zh.ui.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.RequstMoneyRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.merchant.RequestMoneyReconrdBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowQrDialog;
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

public class MerchantMoneyRecordActivity extends NormalActivity implements View.OnClickListener ,
        OnRefreshListener, OnLoadMoreListener ,SkiActivity.ITimeChoose{

    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.rb_choose_all)
    RadioButton rbChooseAll;
    @BindView(R.id.rb_laidou)
    RadioButton rbLaidou;
    @BindView(R.id.rb_money)
    RadioButton rbMoney;
    @BindView(R.id.rb_buying)
    RadioButton rbBuying;
    @BindView(R.id.rb_recharge)
    RadioButton rbRecharge;
    @BindView(R.id.rb_zengdou)
    RadioButton rbZengdou;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_receivable_choose)
    ImageView ivReceivableChoose;
    @BindView(R.id.lin_jigou)
    LinearLayout linJigou;
    @BindView(R.id.tv_receivable_year_receivable)
    TextView tvReceivableYearReceivable;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Log tag, the runtime class name; getSysNo uses it to log loadType before each request.
     */
    private String TAG = this.getClass().getName();

    RequstMoneyRecordAdapter mAdapter = null;
    /**
     * Backing list for the adapter; the response callback clears it or appends to it, then passes
     * this same list back to the adapter after every non-empty page.
     */
    ArrayList<RequestMoneyReconrdBean> mReceivableBeanList = new ArrayList<RequestMoneyReconrdBean>();
    /**
     * Mode read by the response callback when the reply arrives, not when the request is sent: 1
     * replaces the list with the page, 2 appends it; -1 means no request has been started yet.
     */
    int loadType =-1 ;
    /**
     * Next page number, sent as Page; it starts at 1, grows by one after each non-empty page, and
     * timeChoose sets it back to 1.
     */
    int pageindex =1 ;
    /**
     * Page size, sent as Size on every request.
     */
    int loadLimit =24 ;
    /**
     * Date range, sent as StartTime and EndTime; both stay empty strings until timeChoose sets
     * them.
     */
    private String starttime ="";
    private String endtime ="";
    /**
     * Gate for onLoadMore: it turns off when a page comes back as an empty list or with fewer than
     * 10 rows, and turns on again when a page has 10 or more.
     */
    boolean isHsaMordeData = true;
    //1：商家  2 ：机构
    int UserType = 1;
    String ageYear =null  ;
    /**
     * Shared prompt for the no-data note, server and network errors, and the alert sheet; onCreate
     * creates it, so the request callback depends on onCreate having run first.
     */
    PromptDialog promptDialog = null;
    ShowQrDialog showQrDialog = null;
    ShowQrDialog.Builder mShowQrDialogBuilder = null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        //设置标题栏的布局样式
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_report_form);
        // Fills every @BindView field through MerchantMoneyRecordActivity_ViewBinding; it has to
        // follow setContentView so the views exist, and must come before the first use of
        // swipeTarget below.
        ButterKnife.bind(this);
        //是否显示左右菜单
        showIvMenu(true, true,"提现记录");
        //是否显示返回键
        setIvLeftMenuIcon();
        //是行显示状态栏
        setStateBarVisible();
        //设置主题颜色
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.merchant_main_title));

        Bundle bundle = getIntent().getExtras();
        // If there are no extras or no UserType key, UserType keeps its default of 1 and the store
        // branch is used.
        if(bundle != null){
            if(bundle.containsKey("UserType")) {
                UserType = bundle.getInt("UserType");
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Pull-down refresh is switched off, so only pull-up loading triggers further requests;
        // onRefresh is left empty.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        mAdapter = new RequstMoneyRecordAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false);
        swipeTarget.setItemViewSwipeEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        linJigou.setVisibility(View.GONE);
        promptDialog = new PromptDialog(this);
        // Default style for every prompt this dialog shows: dismissible by touch, corner radius 5,
        // loading duration 1000, animated.
        promptDialog.getDefaultBuilder()
                .touchAble(true)
                .round(5)
                .loadingDuration(1000)
                .withAnim(true);


        //初始化事件
        initListener();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
        // First page load. If the ID check fails, the method returns here, so the toolbar's right
        // button and the time-select listener below are never set up.
        if (UserType == 1) {
            String store_id = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
            if (StringUtils.isEmpty(store_id)) {
                Toasty.warning(MerchantMoneyRecordActivity.this, "用户编号为空!").show();
                return;
            }
            loadType = 1;
            ageYear = getSysTimeyy_mm_dd();
            getSysNo(store_id, "" + loadLimit, "" + pageindex, starttime, endtime);
        } else if (UserType == 2) {
            // getMechanismInfo is cast to MechanismLoginReturnBean; the organization's user ID is
            // what getSysNo sends as OrganID.
            String store_id = ((MechanismLoginReturnBean) swapSpaceApplication.getMechanismInfo()).getUserid();
            if (StringUtils.isEmpty(store_id)) {
                Toasty.warning(MerchantMoneyRecordActivity.this, "用户编号为空!").show();
                return;
            }
            loadType = 1;
            ageYear = getSysTimeyy_mm_dd();
            getSysNo(store_id, "" + loadLimit, "" + pageindex, starttime, endtime);
        }

        // The right toolbar button opens the date-range dialog; setTimeSelectListener(this) routes
        // the chosen range to timeChoose, which reloads from page 1.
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
    public void rightMenu() {


    }

    @Override
    public void backFinish() {
        finish();
    }



    /**
     * Shows message in an alert sheet with one button, which only dismisses the shared
     * promptDialog.
     */
    private void showDialogPhone (String message)
    {
        PromptButton promptButton = new PromptButton("知道了", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                promptDialog.dismiss();
            }
        });

        promptDialog.showAlertSheet(message, false, promptButton);
    }
    /**
     * Sends one page request. organid becomes StoreID for UserType 1 or OrganID for UserType 2,
     * and is left out when empty; limit, startIndex and the range become Size, Page, StartTime and
     * EndTime. The reply is handled later on the callback.
     */
    private void getSysNo(String organid ,String limit , String startIndex,String starttime,String endtime) {
        Log.e(TAG, "getSysNo:   loadType = "+loadType );
        Map<String, String> data = new HashMap<>();
        // Common parameters built from the current time-stamp string go in first, so a key put
        // below with the same name replaces its value.
        data.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));

        String url ="";
        if(UserType == 1) {
            url = UrlUtils.API_GetStoreCashRecord;
            if (!StringUtils.isEmpty(organid)) {
                data.put("StoreID", organid);
            }
        }else if(UserType == 2) {
            url = UrlUtils.API_GETORGANCASHRECORD;
            if (!StringUtils.isEmpty(organid)) {
                data.put("OrganID", organid);
            }
        }
        data.put("StartTime", starttime);
        data.put("EndTime", endtime);
        data.put("Size", limit);
        data.put("Page",startIndex);
        // sign must be the last entry: SingUtils.getSing receives the map once every other
        // parameter is in it, so a parameter put after this line would not be part of what it is
        // given.
        data.put("sign", SingUtils.getSing(data, getApplicationContext()));
        OkGo.<String>get(url)
                .tag(url)
                .params(data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Hides the wait dialog opened in onStart before any parsing, so it closes
                        // even when the reply holds no rows or an error code.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();

                        // Only result code 1001 is treated as carrying data; any other code shows
                        // the server's message through promptDialog and leaves the list and paging
                        // state untouched.
                        if(resultBean.getCode() == 1001)
                        {
                            String content = netWorkApiBean.getContent();
                            JSONObject  jsonobject =    JSONObject.parseObject(content);
                            String Rldata = jsonobject.getString("List");
                            // A missing or empty List field ends handling here without touching
                            // the list or paging state.
                            if(StringUtils.isEmpty(Rldata))
                                return;
                            // An empty array means no rows for this request. On a first-page load
                            // (loadType 1), the list is cleared and the empty list given to the
                            // adapter, so rows from an earlier range disappear; in every case,
                            // further loading is turned off and the no-data prompt is shown.
                            if(Rldata.equals("[]")) {

                                if(loadType == 1)
                                {
                                    mReceivableBeanList.clear();
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mAdapter.addMonitorData(mReceivableBeanList);
                                }

                                isHsaMordeData = false;
                                swipeToLoadLayout.setLoadingMore(false);
                                promptDialog.showSuccess("无数据");
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                                return ;
                            }

                            ArrayList<RequestMoneyReconrdBean> dlList = (ArrayList<RequestMoneyReconrdBean>) JSON.parseObject(Rldata,new TypeReference<ArrayList<RequestMoneyReconrdBean>>() {});
                            if (dlList!= null && dlList.size() > 0) {
                                // The number of rows in the page decides whether more may follow.
                                // Example: with Size 24, a page of 24 rows keeps load-more enabled
                                // and isHsaMordeData true; a page of 7 rows disables both, so the
                                // next pull-up only shows a toast.
                                if(dlList.size() >= 10)
                                {
                                    isHsaMordeData = true;
                                    swipeToLoadLayout.setLoadMoreEnabled(true);
                                    swipeToLoadLayout.setLoadingMore(false);
                                }else {
                                    isHsaMordeData = false;
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                    swipeToLoadLayout.setLoadingMore(false);
                                }

                                // Both modes advance pageindex. Example: onCreate sends Page=1 and
                                // gets 24 rows, so the list holds those 24 and pageindex becomes
                                // 2; the next pull-up sends Page=2 with loadType 2, and those rows
                                // are appended after the first 24.
                                if(loadType == 1) {
                                    pageindex = pageindex + 1;
                                    if(mReceivableBeanList != null && mReceivableBeanList.size() >0)
                                        mReceivableBeanList.clear();
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mReceivableBeanList.addAll(dlList);
                                }else if(loadType ==2)
                                {
                                    pageindex = pageindex + 1;
                                    mReceivableBeanList.addAll(dlList);
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                // After replacing or appending, the whole list is handed to the
                                // adapter again and then redrawn.
                                mAdapter.addMonitorData(mReceivableBeanList);
                                mAdapter.notifyDataSetChanged();
                                swipeToLoadLayout.setLoadingMore(false);
                            } else {
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                            }

                        }else {
                            promptDialog.showError(resultBean.getMsg());
                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        // A network error hides the wait dialog, stops the load-more spinner and
                        // shows an error. loadType and pageindex stay as they were.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                        promptDialog.showError("网络异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                    // The wait dialog appears when the request starts; onSuccess and onError both
                    // dismiss it.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MerchantMoneyRecordActivity.this,"加载中");
                    }

                });

    }
    /**
     * On Refresh.
     */
    @Override
    public void onRefresh() {


    }

    /**
     * On Load More.
     */
    @Override
    public void onLoadMore() {

        // With isHsaMordeData false, this only shows a toast and sends nothing. Otherwise it
        // switches to append mode and requests pageindex, which already points past the last page
        // received, with the same date range.
        if(!isHsaMordeData)
        {
            Toasty.warning(MerchantMoneyRecordActivity.this, "没有更多的数据了").show();
        }else {
            loadType = 2;
            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
            if(UserType == 1) {
                String store_id = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
                if(StringUtils.isEmpty(store_id))
                {
                    Toasty.warning(MerchantMoneyRecordActivity.this, "用户编号为空!").show();
                    return;
                }
                ageYear = getSysTimeyy_mm_dd();
                getSysNo(store_id, "" + loadLimit, "" + pageindex, starttime,endtime);
            }else if(UserType == 2)
                {
                    String store_id = ((MechanismLoginReturnBean)swapSpaceApplication.getMechanismInfo()).getUserid();
                    if(StringUtils.isEmpty(store_id))
                    {
                        Toasty.warning(MerchantMoneyRecordActivity.this, "用户编号为空!").show();
                        return;
                    }
                    ageYear = getSysTimeyy_mm_dd();
                    getSysNo(store_id, "" + loadLimit, "" + pageindex, starttime,endtime);
                }
        }


    }

    /**
     * Button Click.
     */


    @Override
    public void onClick(View v) {

        switch (v.getId())
        {

        }
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
    private void initListener()
    {

    }

    /**
     * Receives the range picked in the dialog opened from the toolbar. It stores the range, resets
     * to page 1 and replace mode, then requests again with the same ID checks as onCreate, so the
     * first page of the new range replaces the rows shown.
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        starttime = startTime ;
        endtime = endTime;
        pageindex = 1;
        loadType = 1;
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
        if(UserType == 1){
            String store_id = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
            if (StringUtils.isEmpty(store_id)) {
                Toasty.warning(MerchantMoneyRecordActivity.this, "用户编号为空!").show();
                return;
            }
            loadType = 1;
            ageYear = getSysTimeyy_mm_dd();
            getSysNo(store_id, "" + loadLimit, "" + pageindex, starttime, endtime);
        }else if(UserType == 2)
        {
            String store_id = ((MechanismLoginReturnBean) swapSpaceApplication.getMechanismInfo()).getUserid();
            if (StringUtils.isEmpty(store_id)) {
                Toasty.warning(MerchantMoneyRecordActivity.this, "用户编号为空!").show();
                return;
            }
            loadType = 1;
            ageYear = getSysTimeyy_mm_dd();
            getSysNo(store_id, "" + loadLimit, "" + pageindex, starttime, endtime);
        }
    }
}
