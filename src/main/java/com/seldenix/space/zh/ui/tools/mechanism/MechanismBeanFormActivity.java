/*
 * Shows a paged list of bean records for the logged-in store, fetched by signed GET requests and
 * gathered into one list that feeds MechanismReceiveBeanAdapter. onCreate sets up the views and
 * requests page 1. onLoadMore asks for the next page while isHsaMordeData is true. Picking a date
 * in the picker dialog, or a timeChoose callback, resets pageInex to 1, clears the list and
 * reloads. Every load goes through getReceiveBeans, whose callbacks update the shared page index,
 * the has-more flag and the gathered list.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.mechanism.MechanismReceiveBeanAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismReceiveBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantOrderFormInfoBean;
import com.seldenix.space.zh.ui.merchant.receivables.UserBeansActivity;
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

public class MechanismBeanFormActivity extends NormalActivity implements SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener, SkiActivity.ITimeChoose {
    private String TAG = getClass().getName();
    @BindView(R.id.tv_small_merchant_money)
    TextView tvSmallMerchantMoney;
    @BindView(R.id.tv_small_merchant_rice_money)
    TextView tvSmallMerchantRiceMoney;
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
    MechanismReceiveBeanAdapter mAdapter = null;
    int loadType = -1;//1刷新 2加载更多 3切换时期刷新
    /**
     * 1-based page number sent as PageIndex; onLoadMore increments it before a request, and
     * onError steps it back so a failed page is asked for again on the next pull.
     */
    int pageInex = 1;
    /**
     * Page size sent as PageCount; the has-more test in onSuccess uses the literal 5, which
     * matches this value.
     */
    int pageCount = 5;
    /**
     * Set to false when a page returns fewer than 5 rows or none; onLoadMore then makes no request
     * and shows a warning toast instead.
     */
    boolean isHsaMordeData = true;
    ArrayList<SmallMerchantOrderFormInfoBean> mReceivableBeanListAll = new ArrayList<>();
    /**
     * Every row loaded since the last reset; each successful page is appended here, and the whole
     * list is handed to the adapter again.
     */
    ArrayList<MechanismReceiveBean> receiveBeanArrayList = new ArrayList<>();
    String ageYear = null;
    /**
     * Date filter sent as the request's date parameter, in yyyy-MM-dd form once chosen in the
     * picker; it is set to an empty string before the first load.
     */
    String startTime = null;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_bean_form);
        ButterKnife.bind(this);
        showIvMenu(true, false, "来豆报表");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(this, R.color.merchant_main_title);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_5dp));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new MechanismReceiveBeanAdapter(this);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false);
        swipeTarget.setItemViewSwipeEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        initListener();
        // The store number comes from the login bean held by the application; if the resulting
        // string is empty, the method warns and returns before the first request, the right-menu
        // click handler and the time-select listener are set.
        String ustId = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
        if (StringUtils.isEmpty(ustId)) {
            Toasty.warning(MechanismBeanFormActivity.this, "用户编号为空!").show();
            return;
        }
        // First load: page 1, with no date chosen yet.
        loadType = 1;
        ageYear = getSysTimeyy_mm_dd();
        startTime = "";
        getReceiveBeans(getMechanismNumber(), pageCount + "", pageInex + "");

        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MechanismBeanFormActivity.this, UserBeansActivity.class, null);
            }
        });
        // Registers this activity as the SkiActivity.ITimeChoose callback, so timeChoose runs when
        // that time picker reports a choice.
        setTimeSelectListener(this);
    }

    private void initListener() {

        ivReceivableChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }



    /**
     * Sends one page request and merges its result. The common parameters plus date, OrganSysNo,
     * PageCount and PageIndex are signed, a wait dialog shows from onStart until success or error,
     * and a result code of 1001 counts as success.
     */
    private void getReceiveBeans(String organSysNo, String pageCount, String pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("date", startTime);
        map.put("OrganSysNo", organSysNo);
        map.put("PageCount", pageCount);
        map.put("PageIndex", pageIndex);
        // The signature is computed over the map as it stands at this point, so every parameter
        // must be put before this line, and sign itself is left out of what it covers.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GiveBeanRecord)
                .tag(UrlUtils.API_GET_SMALLPROFIT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        // Stops the load-more spinner on any parsed response, including codes
                        // other than 1001.
                        swipeToLoadLayout.setLoadingMore(false);
                        if (code == 1001) {
                            // The content field holds a JSON array of MechanismReceiveBean
                            // records.
                            ArrayList<MechanismReceiveBean> receiveBeans = JSON.parseObject(netWorkApiBean.getContent(), new TypeReference<ArrayList<MechanismReceiveBean>>() {
                            });
                            // An empty page ends paging but still pushes the current list, so
                            // after a date change has cleared it the adapter receives an empty
                            // list.
                            if (receiveBeans == null || receiveBeans.size() <= 0) {
                                isHsaMordeData = false;
                                mAdapter.addMonitorData(receiveBeanArrayList);
                            } else {
                                // Example: with 5 rows per page, a page of 3 sets the flag to
                                // false and a page of 5 keeps it true, so when the total is an
                                // exact multiple of 5, one more empty request is needed to find
                                // the end.
                                if (receiveBeans.size() < 5) {
                                    isHsaMordeData = false;
                                } else {
                                    isHsaMordeData = true;
                                }
                                receiveBeanArrayList.addAll(receiveBeans);
                                mAdapter.addMonitorData(receiveBeanArrayList);
                            }

                        } else {
                            // Failure reported by the server: only its message is shown, and the
                            // page index and list stay as they were.
                            TipDialog.show(MechanismBeanFormActivity.this, resultBean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                        // Undoes the increment made by onLoadMore. For example, a failed page 3
                        // leaves pageInex at 2, so the next pull asks for page 3 again; page 1 is
                        // never decremented.
                        if (pageInex > 1) {
                            pageInex--;
                        }
                        MessageDialog.show(MechanismBeanFormActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MechanismBeanFormActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void onRefresh() {

    }

    /*------------------------------------界面切换----------------------------------*/
    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {

        // When the last page was short or empty, no request is made and the spinner is stopped
        // here.
        if (!isHsaMordeData) {
            Toasty.warning(MechanismBeanFormActivity.this, "没有更多的数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            loadType = 2;
            pageInex++;
            getReceiveBeans(getMechanismNumber(), pageCount + "", pageInex + "");
        }
    }

    /**
     * Resets to page 1 and clears receiveBeanArrayList, so the results replace the rows already
     * shown.
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        pageInex = 1;
        receiveBeanArrayList.clear();
        loadType = 3;
        getReceiveBeans(getMechanismNumber(), pageCount + "", pageInex + "");
    }

    private void showTimeDialog() {
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        /*时间选择器*/
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker's earliest selectable date is set in year 1900, and its latest is the current
        // time held in endDate.
        startDate.set(1900, 1, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is stored as yyyy-MM-dd in startTime and shown in
                // tvSmallMerchantMoney; the list is then reloaded from page 1 with that date as
                // the filter.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                startTime = format.format(date.getTime());
                if (!StringUtils.isEmpty(startTime)) {
                    tvSmallMerchantMoney.setText(startTime);
                    pageInex = 1;
                    loadType = 3;
                    if (receiveBeanArrayList != null && receiveBeanArrayList.size() > 0) {
                        receiveBeanArrayList.clear();
                    }
                    getReceiveBeans(getMechanismNumber(), pageCount + "", pageInex + "");
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .build();
        pvTime.show();
    }

}
