/*
 * Shows an organization's recharge records as a paged list, fetched by a signed GET request.
 * onCreate sets up the toolbar, list and adapter, then requests page 1 with no time range. The
 * right toolbar text opens a time dialog; its timeChoose callback stores the range and restarts at
 * page 1, while loadMoreData asks for the next page using the stored range. loadType, loadIndex
 * and the shared mMyOrderInfoBeanList carry state from these callers into the response handler in
 * getOrderList. Each request shows a wait dialog when it starts and dismisses it on success or
 * error.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mechanism.MechanismRechargeRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismRechargeRecordBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * description: 机构充值记录
 */

public class MechanismRechargeRecordActivity extends NormalActivity implements MechanismRechargeRecordAdapter.ButtonInterface, OnRefreshListener, ILoadMoreListener, SkiActivity.ITimeChoose {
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
    RecyclerView swipeTarget;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    Unbinder unbinder;
    @BindView(R.id.id_empty_view)
    View empty_view;
    public static final String ARG_PAGE = "ARG_PAGE";

    private int mPage;
    private boolean isFirstLoad = false;
    private String TAG = this.getClass().getName();

    /**
     * Backing list shared with the adapter. The response handler clears it on a page-1 load and
     * appends to it on a load-more.
     */
    ArrayList<MechanismRechargeRecordBean> mMyOrderInfoBeanList = new ArrayList<>();
    MechanismRechargeRecordAdapter mAdapter = null;
    /**
     * 1 means the next response replaces the list and 2 means it is appended. Each caller sets
     * this before calling getOrderList.
     */
    int loadType = 1;
    /**
     * Next page number to request. It starts at 1, is reset to 1 for a new time range, and
     * advances by one only after a response with rows. So the first success moves it from 1 to 2,
     * and the next load-more asks for page 2.
     */
    int loadIndex = 1;
    /**
     * Page size sent as the Size parameter, turned into text by concatenation, e.g. "10".
     */
    int loadLimit = 10;
    boolean isHasData = false;
    boolean isLoadData = false;
    /**
     * Last range passed to timeChoose, reused by loadMoreData so later pages keep the same filter.
     * Both are empty until a range is chosen.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_recharge_record);
        ButterKnife.bind(this);
        showIvMenu(true, false, "充值记录");
        getLeftTv("筛选").setVisibility(View.INVISIBLE);
        getRightTv("筛选").setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        // Registers this activity to receive the timeChoose callback from the dialog opened by the
        // right toolbar text.
        setTimeSelectListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this, linearLayoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        // The layout's own refresh and load-more gestures are off, and onRefresh does nothing, so
        // further pages come only through loadMoreData.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // The adapter gets the same list instance that the response handler changes in place.
        mAdapter = new MechanismRechargeRecordAdapter(this, mMyOrderInfoBeanList, this);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // With no stored organization info no request is made, and the list stays empty.
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String OrganSysNo = mechanismLoginReturnBean.getOrganuserid();
            loadType = 1;
            loadIndex = 1;
            String StartTime = "";
            String EndTime = "";
            // Point type "1" is sent on every request path in this class.
            String PointType = "1";
            getOrderList(StartTime, EndTime, OrganSysNo, PointType, "" + loadLimit, "" + loadIndex);
        }
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog2();
            }
        });
    }

    @Override
    public void backFinish() {

        finish();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Opens the goods detail screen, passing the given number under the key product_SysNo.
     */
    @Override
    public void onPictureClick(String sysNo) {
        Bundle bundle  = new Bundle();
        bundle.putString("product_SysNo",sysNo);
        gotoActivity(this, GoodsDetailActivity.class,bundle);
    }

    @Override
    public void onDeleteClick(View v, int position) {

    }

    @Override
    public void onDetailsClick(View v, int position) {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Merges the common parameters for the current time with the filter and paging values, then
     * signs and sends them. The callback uses loadType to replace or extend the list, and moves
     * loadIndex forward on rows.
     */
    private void getOrderList(String StartTime, String EndTime, String OrganSysNo, String PointType, String Size, String Page) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("StartTime", StartTime);
        map.put("EndTime", EndTime);
        map.put("OrganSysNo", OrganSysNo);
        map.put("PointType", PointType);
        map.put("Size", Size);
        map.put("Page", Page);
        //签名
        String sign = SingUtils.getSing(map, getApplicationContext());
        // The signature covers every parameter already in the map. It is added last, so it is not
        // part of its own input.
        map.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_BuyRecord).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                String json = response.body();
                Log.e(TAG, "onSuccess: 获取机构充值记录 " + json);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                // Only result code 1001 is handled as success. Any other code shows the empty view
                // and the server message.
                if (resultBean.getCode() == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    // The content's List field holds the records as a JSON array string.
                    String Priducts = jsonObject.getString("List");
                    ArrayList<MechanismRechargeRecordBean> myOrderInfoBeanList = (ArrayList<MechanismRechargeRecordBean>) JSON.parseObject(Priducts, new TypeReference<ArrayList<MechanismRechargeRecordBean>>() {
                    });
                    // A missing or empty List stops paging and shows the empty view, without
                    // clearing rows already shown.
                    if (StringUtils.isEmpty(Priducts)) {
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                        empty_view.setVisibility(View.VISIBLE);
                    } else {
                        // An empty array on a page-1 load clears the list, so a range with no
                        // matches shows nothing. On a load-more it only marks that there are no
                        // more pages.
                        if (Priducts.equals("[]")) {
                            if (loadType == 1) {
                                mMyOrderInfoBeanList.clear();
                                mAdapter.addData(mMyOrderInfoBeanList);
                                swipeToLoadLayout.setLoadingMore(false);
                                mAdapter.notifyDataSetChanged();
                            }
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                            empty_view.setVisibility(View.VISIBLE);
                        } else {
                            // Rows arrived, so the empty view is hidden and the page number moves
                            // ahead before the rows are merged.
                            if (myOrderInfoBeanList != null && myOrderInfoBeanList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                                loadIndex = loadIndex + 1;
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                                } else if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                                }
                                // The adapter receives the whole backing list after the merge, not
                                // just the new page.
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A parse that yields no rows leaves loadIndex as it is, so the
                                // same page is asked for again on the next load-more.
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    isHasData = false;
                                }
                            }
                        }
                    }
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                    String message = resultBean.getMsg();
                    Toasty.warning(MechanismRechargeRecordActivity.this, "" + message).show();
                }
            }


            // On error only the dialog is closed. The list and loadIndex stay as they were, so the
            // next load-more asks for the same page.
            @Override
            public void onError(final Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens before each request and is closed in onSuccess or onError.
                WaitDialog.show(MechanismRechargeRecordActivity.this, "加载中");
            }
        });
    }

    /**
     * Sets append mode, so the response is added after the rows already shown. Nothing is
     * requested without organization info.
     */
    @Override
    public void loadMoreData() {
        String OrganSysNo;
        String PointType = "1";
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            OrganSysNo = mechanismLoginReturnBean.getOrganuserid();
            loadType = 2;
            // Load more keeps the current loadIndex and sends the last chosen time range.
            getOrderList(mStartTime, mEndTime, OrganSysNo, PointType, "" + loadLimit, "" + loadIndex);
        }
    }

    /**
     * Stores the chosen range so later load-more requests use it, then resets to page 1 in replace
     * mode.
     */
    @Override
    public void timeChoose(String StartTime, String EndTime) {
        String OrganSysNo;
        String PointType = "1";

        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            OrganSysNo = mechanismLoginReturnBean.getOrganuserid();
            mStartTime = StartTime;
            mEndTime = EndTime;
            loadType = 1;
            loadIndex = 1;
            getOrderList(StartTime, EndTime, OrganSysNo, PointType, "" + loadLimit, "" + loadIndex);
        }
    }

    @Override
    public void rightMenu() {

    }
}
