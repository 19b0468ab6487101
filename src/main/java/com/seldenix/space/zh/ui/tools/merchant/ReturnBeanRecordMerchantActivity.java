/*
 * Shows a merchant's paged list of bean-return records. onCreate sets up the toolbar and list,
 * then asks for page 1 of the store's records with no time range. getFansInfo signs the query and
 * sends a GET request. Its callback either replaces (loadType 1) or appends to (loadType 2) the
 * list it shares with the adapter, shows the returned total, toggles the empty view and advances
 * page. timeChoose restarts at page 1 with the range chosen in the filter dialog, and loadMoreData
 * fetches the next page for the stored range.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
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

/**
 * 商家_退豆记录
 */
public class ReturnBeanRecordMerchantActivity extends NormalActivity implements ReturnBeanMerchantAdapter.OnRecyclerViewItemClickListener, ReturnBeanMerchantAdapter.ButtonInterface, SkiActivity.ITimeChoose, ILoadMoreListener {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_beans)
    ImageView ivBeans;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.rlv_terminal)
    RecyclerView rlvTerminal;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Runtime class name, used as the log tag for response bodies.
     */
    private String TAG = getClass().getName();

    /**
     * Created in onCreate over mMerchantFanInfoBeanAllList, so callbacks must run after onCreate.
     */
    ReturnBeanMerchantAdapter merchantFasAdapter = null;
    /**
     * 1 means the next response replaces the list (first load or new filter); 2 means it is
     * appended (load more).
     */
    int loadType = 1;
    /**
     * Page size sent as Size; a response with fewer rows than this marks the end of the data.
     */
    int limit = 24;
    /**
     * Next page to request; starts at 1 and is advanced only after a non-empty response.
     */
    int page = 1;

    boolean isChange = true;

    /**
     * The same list instance is given to the adapter and passed again to addMonitorData, so
     * changes here are what the list shows once notifyDataSetChanged runs.
     */
    List<ReturnBeanRecordBean> mMerchantFanInfoBeanAllList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base class's onCreate
        // runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_return_beans);
        ButterKnife.bind(this);
        showIvMenu(true, false, "退豆记录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        getLeftTv("筛选");
        // The left text is hidden and the right text becomes the filter button that opens the time
        // dialog; the chosen range comes back through timeChoose.
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("筛选");
        setTimeSelectListener(this);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeChooseDialog2();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvTerminal.setLayoutManager(linearLayoutManager);
        merchantFasAdapter = new ReturnBeanMerchantAdapter(this, this, mMerchantFanInfoBeanAllList);
        // Starts from the full page size; each non-empty response replaces it with the number of
        // rows it returned.
        merchantFasAdapter.setPageCount(limit);
        merchantFasAdapter.setOnItemClickListener(this);
        rlvTerminal.setOnScrollListener(new LoadMoreScrollListener(rlvTerminal));
        MyDividerItemDecoration divider = new MyDividerItemDecoration(this, linearLayoutManager.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        rlvTerminal.addItemDecoration(divider);
        rlvTerminal.setAdapter(merchantFasAdapter);
        // Initial load: store number, empty start and end times, Size 24 and Page 1, with loadType
        // still 1 so the result fills an empty list.
        getFansInfo(getStoreNumber(), "", "", "" + limit, "" + page);
    }

    @Override
    public void onItemClick(View v, int position, int type) {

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
    public void onItemLongClick(View v, int position, int type) {

    }

    @Override
    public void onDeleteClick(View view, int position) {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onUpdateClick(View view, int position) {

    }

    /**
     * Builds the query from the shared parameters for the current timestamp plus the store, range
     * and paging fields.
     */
    private void getFansInfo(String sysNo, String startTime, String endTime, String size, String page) {
        Map<String, String> map = new HashMap();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("StoreSysNo", sysNo);
        map.put("StartTime", startTime);
        map.put("EndTime", endTime);
        map.put("Size", size);
        map.put("Page", page);
        // The sign is added last because it is computed over the map, so it covers every parameter
        // put before it.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_PurchaseBackBeanRecord)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog opened in onStart is closed here and in onError.
                        WaitDialog.dismiss();
                        String str = response.body();
                        Log.e(TAG, "onSuccess: 退豆记录    " + str);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Content is parsed only when the result code is 1001; any other code
                        // leaves the list and views as they were.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String listStr = jsonObject.getString("List");
                            String totalBean = jsonObject.getString("TotalBean");
                            // The total label is kept as it was when TotalBean is missing or
                            // empty.
                            if (!StringUtils.isEmpty(totalBean)) {
                                tvPhone.setText(totalBean);
                            }
                            // A literal empty array means no rows for this page. Page is not
                            // advanced and has-more is turned off. In replace mode the old rows
                            // are cleared; e.g. a new time range with no records leaves size 0, so
                            // the empty view shows. In append mode the loaded rows stay.
                            if (listStr != null && listStr.equals("[]")) {
                                merchantFasAdapter.setHasMore(false);
                                merchantFasAdapter.setLastedStatus();
                                if (loadType == 1) {
                                    if (mMerchantFanInfoBeanAllList != null && mMerchantFanInfoBeanAllList.size() > 0) {
                                        mMerchantFanInfoBeanAllList.clear();
                                    }
                                    merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                                    merchantFasAdapter.notifyDataSetChanged();
                                }
                                if (mMerchantFanInfoBeanAllList.size() == 0) {
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                } else {
                                    rlEmptShow.setVisibility(View.INVISIBLE);
                                }
                                return;
                            }
                            List<ReturnBeanRecordBean> terminalBeanList = JSON.parseObject(listStr, new TypeReference<List<ReturnBeanRecordBean>>() {
                            });
                            if (terminalBeanList != null && terminalBeanList.size() > 0) {
                                rlEmptShow.setVisibility(View.INVISIBLE);
                                // Written through the outer instance because the method parameter
                                // named page hides the field here.
                                ReturnBeanRecordMerchantActivity.this.page = ReturnBeanRecordMerchantActivity.this.page + 1;
                                // With limit 24, a response of 24 rows keeps has-more on, so the
                                // next request uses the new page. A response of 10 rows turns it
                                // off and marks the last page.
                                if (terminalBeanList.size() >= limit) {
                                    merchantFasAdapter.setPageCount(terminalBeanList.size());
                                    merchantFasAdapter.setHasMore(true);
                                } else {
                                    merchantFasAdapter.setPageCount(terminalBeanList.size());
                                    merchantFasAdapter.setHasMore(false);
                                    merchantFasAdapter.setLastedStatus();
                                }
                                // Replace mode drops the earlier rows before adding the new ones;
                                // append mode adds them after the rows already shown.
                                if (loadType == 1) {
                                    if (mMerchantFanInfoBeanAllList != null && mMerchantFanInfoBeanAllList.size() > 0) {
                                        mMerchantFanInfoBeanAllList.clear();
                                    }
                                    mMerchantFanInfoBeanAllList.addAll(terminalBeanList);
                                    merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                                } else if (loadType == 2) {
                                    mMerchantFanInfoBeanAllList.addAll(terminalBeanList);
                                    merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                                }
                                merchantFasAdapter.notifyDataSetChanged();
                            }
                        }

                    }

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
                        // The loading dialog is shown as each request starts, including load-more
                        // requests.
                        WaitDialog.show(ReturnBeanRecordMerchantActivity.this, "加载中");
                    }
                });
    }

    /**
     * Stores the range for later loadMoreData calls, then resets paging to page 1, size 24 and
     * replace mode before fetching.
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        loadType = 1;
        page = 1;
        limit = 24;
        merchantFasAdapter.setLoadState(1);
        getFansInfo(getStoreNumber(), "" + startTime, "" + endTime, "" + limit, "" + page);
    }

    /**
     * Empty until a range is chosen, and sent as empty StartTime and EndTime.
     */
    String startTime = "";
    String endTime = "";

    /**
     * Switches to append mode and asks for the current page with the stored range; page itself is
     * advanced only by the success handler.
     */
    @Override
    public void loadMoreData() {
        loadType = 2;
        getFansInfo(getStoreNumber(), "" + startTime, "" + endTime, "" + limit, "" + page);
    }
}
