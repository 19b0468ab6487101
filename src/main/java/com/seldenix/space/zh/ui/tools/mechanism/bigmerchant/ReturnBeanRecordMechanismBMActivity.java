/*
 * Shows a paged list of return-bean records for the logged-in organisation, optionally filtered by
 * a chosen time range. onCreate sets up the toolbar, the filter button and the RecyclerView with
 * its adapter, then requests page 1. timeChoose restarts from page 1 with a new range, and
 * loadMoreData asks for the next page with the stored range. Every request goes through
 * getReturnBeanRecords, whose callback reads loadType to decide whether the shared list
 * mMerchantFanInfoBeanAllList is replaced or extended, and advances page after each non-empty
 * result.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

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
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.merchant.ReturnBeanMerchantAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.merchant.ReturnBeanRecordBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ReturnBeanRecordMechanismBMActivity extends NormalActivity implements ReturnBeanMerchantAdapter.OnRecyclerViewItemClickListener, ReturnBeanMerchantAdapter.ButtonInterface, SkiActivity.ITimeChoose, ILoadMoreListener {
    private String TAG = getClass().getName();


    @BindView(R.id.rlv_terminal)
    RecyclerView rlvTerminal;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    ReturnBeanMerchantAdapter merchantFasAdapter = null;

    int loadType = 1;// 数据加载类型（1是第一次加载数据，2是加载更多）

    /**
     * Page size sent as "Size". Starts at 24 but drops to 10 after a time filter is chosen, while
     * the adapter still uses 24.
     */
    int limit = 24;
    /**
     * Next page to request, starting at 1. It grows only when a response brings at least one
     * record, so after an error or an empty page the same page is asked for again.
     */
    int page = 1;
    boolean isChange = true;
    /**
     * Records shown by the adapter: cleared on a fresh load (loadType 1) and appended to on
     * load-more (loadType 2).
     */
    List<ReturnBeanRecordBean> mMerchantFanInfoBeanAllList = new ArrayList<>();

    /**
     * The range from the last timeChoose, kept so loadMoreData repeats it. Both are empty until a
     * range is chosen and are sent as empty strings.
     */
    String startTime = "";
    String endTime = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_bm_return_beans);
        ButterKnife.bind(this);

        showIvMenu(true, false, "退豆记录");

        setIvLeftMenuIcon();

        setStateBarVisible();

        setToolbarColor(R.color.merchant_main_color);

        setStatusBarColor(this, R.color.merchant_main_color);

        getLeftTv("筛选");
        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();

        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("筛选");

        // Registers this activity for the ITimeChoose callback, so a range picked in the dialog
        // opened by the right-hand text arrives in timeChoose.
        setTimeSelectListener(this);

        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog2();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rlvTerminal.setLayoutManager(linearLayoutManager);

        merchantFasAdapter = new ReturnBeanMerchantAdapter(this, ReturnBeanRecordMechanismBMActivity.this, mMerchantFanInfoBeanAllList);

        merchantFasAdapter.setPageCount(24);

        merchantFasAdapter.setOnItemClickListener(this);

        // Scroll listener used for paging. Further pages are requested through loadMoreData, the
        // ILoadMoreListener method.
        rlvTerminal.setOnScrollListener(new LoadMoreScrollListener(rlvTerminal));

        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, linearLayoutManager.getOrientation(), false);

        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        rlvTerminal.addItemDecoration(myDividerItemDecoration);//添加分割线
        rlvTerminal.setAdapter(merchantFasAdapter);

        // First load uses no time range, page 1 and size 24. loadType still has its initial value
        // 1, so the result replaces the list.
        getReturnBeanRecords("", "", "" + limit, "" + page);

    }

    /**
     * This and the following empty overrides satisfy the adapter's listener and button interfaces;
     * clicks and buttons do nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onDeleteClick(View v, int position) {

    }

    @Override
    public void onItemClick(View view, int viewType, int pos) {

    }

    @Override
    public void onItemLongClick(View view, int viewType, int pos) {

    }

    @Override
    public void onUpdateClick(View v, int position) {

    }

    /**
     * Sends a GET for one page of records. It starts from the common parameters and adds
     * OrganSysNo from the stored mechanism login; this is empty if no login is stored or its
     * number is empty. It then adds the time range and the paging values. Callers convert the
     * integers to strings by concatenation.
     */
    private void getReturnBeanRecords(String startTime, String endTime, String size, String page) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        String organSysNo = "";
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        MechanismLoginReturnBean mechanismLoginResultBean = (MechanismLoginReturnBean) swapSpaceApplication.getMechanismInfo();
        if (mechanismLoginResultBean != null) {
            String resulSysNo = mechanismLoginResultBean.getOrganSysNo();
            if (!StringUtils.isEmpty(resulSysNo)) {
                organSysNo = resulSysNo;
            }
        }
        paramsMap.put("OrganSysNo", organSysNo);

        paramsMap.put("StartTime", startTime);
        paramsMap.put("EndTime", endTime);
        paramsMap.put("Size", size);
        paramsMap.put("Page", page);
        // This put must stay last. The signature is computed over the map as it stands, so an
        // entry added afterwards would not be covered.
        paramsMap.put("sign", SingUtils.getSing(paramsMap, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_PurchaseBackBeanRecordOrgan).params(paramsMap)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 WaitDialog.dismiss();
                                 String body = response.body();
                                 Log.e(TAG, "onSuccess: 退豆记录    " + body);
                                 NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                                 // Only result code 1001 updates anything. With any other code,
                                 // the dialog is closed and the list and page are left unchanged.
                                 if (netWorkApiBean.getResult().getCode() == 1001) {
                                     String list = JSONObject.parseObject(netWorkApiBean.getContent()).getString("List");
                                     // The text "[]" means there are no records for this page, so
                                     // paging stops. On a fresh load the list is also emptied,
                                     // which removes results from an earlier range. A missing List
                                     // field is not caught here and goes on to parsing.
                                     if (list != null && list.equals("[]")) {//没有数据了
                                         merchantFasAdapter.setHasMore(false);
                                         merchantFasAdapter.setLastedStatus();

                                         if (loadType == 1) {
                                             if ((mMerchantFanInfoBeanAllList != null) && (mMerchantFanInfoBeanAllList.size() > 0)) {
                                                 mMerchantFanInfoBeanAllList.clear();
                                             }
                                             merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                                             merchantFasAdapter.notifyDataSetChanged();
                                         }
                                         return;
                                     }

                                     // fastjson returns null for null text, and the size check
                                     // below skips that case like an empty result.
                                     List<ReturnBeanRecordBean> returnBeanRecordBeanList = JSON.parseObject(list, new TypeReference<List<ReturnBeanRecordBean>>() {
                                     });

                                     if ((returnBeanRecordBeanList != null) && (returnBeanRecordBeanList.size() > 0)) {
                                         // The page is advanced only after a non-empty page, so
                                         // the next loadMoreData asks for the following one.
                                         ReturnBeanRecordMechanismBMActivity.this.page++;
                                         // A full page of the current size or more means more may
                                         // follow.
                                         if (returnBeanRecordBeanList.size() >= limit) {
                                             // For example, after a filter sets limit to 10, a
                                             // response of 10 records keeps paging on, while 7
                                             // records marks the last page.
                                             merchantFasAdapter.setHasMore(true);
                                         } else {
                                             merchantFasAdapter.setHasMore(false);
                                             merchantFasAdapter.setLastedStatus();
                                         }

                                         // A fresh load replaces the accumulated records and a
                                         // load-more appends to them. In both cases the whole list
                                         // is handed to the adapter.
                                         if (loadType == 1) {
                                             if ((mMerchantFanInfoBeanAllList != null) && (mMerchantFanInfoBeanAllList.size() > 0)) {
                                                 mMerchantFanInfoBeanAllList.clear();
                                             }
                                             mMerchantFanInfoBeanAllList.addAll(returnBeanRecordBeanList);
                                             merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                                         } else if (loadType == 2) {
                                             mMerchantFanInfoBeanAllList.addAll(returnBeanRecordBeanList);
                                             merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                                         }
                                         merchantFasAdapter.notifyDataSetChanged();
                                     }
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 // Only the dialog is closed. Page and the list stay as they were,
                                 // so a later load can request the same page again.
                                 WaitDialog.dismiss();
                             }

                             @Override
                             public void onFinish() {
                                 super.onFinish();
                             }

                             @Override
                             public void onStart(Request<String, ? extends Request> request) {
                                 super.onStart(request);
                                 // Shown at the start of every request, including load-more. It is
                                 // closed in onSuccess or onError.
                                 WaitDialog.show(ReturnBeanRecordMechanismBMActivity.this, "加载中");
                             }
                         }
                );

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {
    }

    /**
     * Restarts paging for the chosen range. loadType 1 makes the response replace the list, page
     * goes back to 1 and the size becomes 10. The range is stored so that later loadMoreData calls
     * reuse it.
     */
    @Override
    public void timeChoose(String start, String end) {
        startTime = start;
        endTime = end;

        loadType = 1;
        page = 1;
        limit = 10;
        merchantFasAdapter.setLoadState(1);
        getReturnBeanRecords("" + start, "" + end, "" + limit, "" + page);
    }

    @Override
    public void loadMoreData() {
        // Marks the request as load-more so the response is appended. It reuses the stored range
        // and the current page, which the last non-empty response has already advanced.
        loadType = 2;
        getReturnBeanRecords("" + startTime, "" + endTime, "" + limit, "" + page);
    }
}
