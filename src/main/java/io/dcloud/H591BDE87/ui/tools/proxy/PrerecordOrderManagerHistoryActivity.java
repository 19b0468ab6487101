/*
 * Shows the current proxy user's past pre-entry orders in a pull-to-refresh list, fetched page by
 * page from the history endpoint. onCreate sets up the title bar and list, then initView sends the
 * first request. Pull-to-refresh, the date filter behind the title button and loadMoreData all go
 * through getPastPreEntryOrderList, sharing the loadType and offset fields. The response callback
 * either replaces or extends mPrerecordOrderBeanList, advances offset after a full page, and
 * switches between the list and the empty view. The list object is shared with the adapter, so it
 * is changed in place and followed by notifyDataSetChanged.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.proxy.PrerecordOrderManagerHosityAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.PrerecordOrderBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PrerecordOrderManagerHistoryActivity extends NormalActivity implements ILoadMoreListener, OnRefreshListener, PrerecordOrderManagerHosityAdapter.ButtonInterface, SkiActivity.ITimeChoose {
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * 1 means the next response replaces the list and 2 means it is appended. onSuccess reads this
     * only when the reply arrives, so each caller sets it before requesting.
     */
    int loadType = 1;
    /**
     * A page index, not a row offset. Requests send offset * limit + 1 as a 1-based start row, so
     * index 0 gives 1 and index 1 gives 11. It only advances in onSuccess after a page of at least
     * 10 rows.
     */
    int offset = 0;
    int limit = 10;

    /**
     * These are sent only when non-empty, and this class never assigns them, so from here they are
     * left out of the request.
     */
    String tableName = "";
    String storeId = "";
    /**
     * Set by timeChoose. While they are empty they are omitted, so the first load carries no date
     * range.
     */
    String startDate = "";
    String endDate = "";
    /**
     * The same instance is handed to the adapter in initView. It is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<PrerecordOrderBean> mPrerecordOrderBeanList = new ArrayList<>();
    PrerecordOrderManagerHosityAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_prerecord_order_manager_list_hosity);
        ButterKnife.bind(this);
        showIvMenu(true, false, "历史订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.white));
        getBtnTitleSave2().setText("筛选");
        // Bounds must be set explicitly because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws nothing for a drawable with empty bounds.
        Drawable drawable = getResources().getDrawable(R.mipmap.shaixuan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getBtnTitleSave2().setCompoundDrawables(null, null, drawable, null);
        getIbRightomemenu().setVisibility(View.GONE);
        getBtnTitleCacle().setVisibility(View.INVISIBLE);
        initView();

        //去掉上拉加载
        swipeToLoadLayout.setLoadMoreEnabled(false);

        // Only refresh is wired here; with load-more disabled above, a pull-up gesture on the
        // layout does not request data.
        swipeToLoadLayout.setOnRefreshListener(this);
    }


    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);


        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(this, manager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_bg_main_10_wuliu));
        swipeTarget.addItemDecoration(itemDecoration);

        mAdapter = new PrerecordOrderManagerHosityAdapter(this, mPrerecordOrderBeanList, this);
        mAdapter.setList(mPrerecordOrderBeanList);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setButtonSetOnclick(this);

        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        ivEmpty.setImageResource(R.mipmap.empty_default_no_order);
        tvTips.setText("无订单信息");

        // The list starts in replace mode at page 0, so the first request asks for rows from 1
        // with limit 10.
        loadType = 1;
        offset = 0;
        getPastPreEntryOrderList(storeId, tableName, startDate, endDate, "" + (offset * limit + 1), "" + limit);

        // Registers this activity to receive the range picked in the dialog opened below.
        // timeChoose then reloads from page 0.
        setTimeSelectListener(this);

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog();   //弹出时间选择框
            }
        });
    }


    /**
     * Row button taps from the adapter are accepted and ignored.
     */
    @Override
    public void onButtonOnClick(int position) {

    }

    /**
     * Title-bar callbacks from the base class. Of these, only backFinish acts, by closing the
     * screen.
     */
    @Override
    public void btnCancle() {

    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {

    }


    @Override
    public void onRefresh() {
        // Resets to page 0 in replace mode, so the reply clears the current rows instead of adding
        // to them.
        loadType = 1;
        offset = 0;
        mAdapter.setLoadState(1);
        getPastPreEntryOrderList(storeId, tableName, startDate, endDate, "" + (offset * limit + 1), "" + limit);
    }

    @Override
    public void loadMoreData() {
        // Keeps the current offset, which onSuccess already advanced after the last full page. For
        // example, after one full page it sends start 11, and the rows are added to the end.
        loadType = 2;
        getPastPreEntryOrderList(storeId, tableName, startDate, endDate, "" + (offset * limit + 1), "" + limit);
    }

    @Override
    public void timeChoose(String startData, String endData) {
        // The chosen range is stored in the fields, so later refreshes and page loads reuse it.
        this.startDate = startData;
        this.endDate = endData;
        loadType = 1;
        offset = 0;
        mAdapter.setLoadState(1);
        // Like onRefresh and the first load, this sends offset * limit + 1 (1) as the start.
        getPastPreEntryOrderList(storeId, tableName, startDate, endDate, "" + (offset * limit + 1), "" + limit);
    }

    /**
     * Builds the parameter map, signs it, posts it as JSON and handles the reply in the callbacks
     * below. The offset and limit parameters are ready-made strings (start row and page size) and
     * shadow the fields of the same names.
     */
    private void getPastPreEntryOrderList(String storeId, String tableNum, String startDate, String endDate, String offset, String limit) {
        Map params = new HashMap<>();
        // Optional filters are added only when non-empty, so absent ones are neither sent nor
        // signed.
        if (!StringUtils.isEmpty(storeId)) {
            params.put("storeId", storeId);
        }
        if (!org.apache.commons.lang3.StringUtils.isEmpty(tableNum)) {
            params.put("tableName", tableNum);
        }
        // waiterNum comes from the proxy user held by the application. When none is held, the
        // request goes out without it.
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            params.put("waiterNum", "" + proxyUserInfoBean.getSysNo());
        }
        if (!org.apache.commons.lang3.StringUtils.isEmpty(startDate)) {
            params.put("startDate", startDate);
        }
        if (!org.apache.commons.lang3.StringUtils.isEmpty(endDate)) {
            params.put("endDate", endDate);
        }
        params.put("offset", offset);
        params.put("limit", limit);
        // The signature covers every parameter added so far, then is added itself, so sign is not
        // part of what is signed. A parameter put in after this line would fall outside the
        // signature.
        String sign = ApiSign.getSignObject(params, "SIGN_KEY_PLACEHOLDER");
        params.put("sign", sign);
        String pa = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pa);
        String url = UrlUtils.api_preEntryOrder_getPastPreEntryOrderList;
        OkGo.<String>post(url).tag(url)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(PrerecordOrderManagerHistoryActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        // The spinner stops before the status is checked, so it ends on both OK
                        // and error replies.
                        swipeToLoadLayout.setRefreshing(false);
                        WaitDialog.dismiss();
                        NetJavaApi3 code = JSON.parseObject(response.body(), NetJavaApi3.class);
                        WaitDialog.dismiss();
                        String message = code.getMessage();
                        // Any status other than OK shows the server message in a dialog and leaves
                        // the list, offset and views untouched.
                        if (code.getStatus().equals("OK")) {

                            // rows holds the page as a JSON array string; null, empty or "[]"
                            // counts as no rows.
                            if (org.apache.commons.lang3.StringUtils.isEmpty(code.getRows())
                                    || code.getRows().equals("[]")) {
                                mAdapter.setLastedStatus();  //没有数据之后 footerview消失
                                // On a fresh load an empty page means no orders, so the list is
                                // cleared and the empty view replaces the swipe layout. On an
                                // append it only ends paging and keeps the shown rows. While the
                                // layout is gone it cannot be pulled, but the filter button still
                                // reloads, and a non-empty page shows it again.
                                if (loadType == 1) {
                                    if (mPrerecordOrderBeanList != null && mPrerecordOrderBeanList.size() > 0) {
                                        mPrerecordOrderBeanList.clear();
                                    }
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeToLoadLayout.setVisibility(View.GONE);
                                    mAdapter.setList(mPrerecordOrderBeanList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                                return;
                            }
                            ArrayList<PrerecordOrderBean> orderBeans = JSON.parseObject(code.getRows(), new TypeReference<ArrayList<PrerecordOrderBean>>() {
                            });
                            // A rows string that parses to no beans, such as brackets with only
                            // whitespace, falls through with no change to the list or views.
                            if (orderBeans != null && orderBeans.size() > 0) {
                                rlEmptShow.setVisibility(View.GONE);
                                swipeToLoadLayout.setVisibility(View.VISIBLE);
                                if (loadType == 1) {
                                    if (mPrerecordOrderBeanList != null
                                            && mPrerecordOrderBeanList.size() > 0) {
                                        mPrerecordOrderBeanList.clear();
                                    }
                                    mPrerecordOrderBeanList.addAll(orderBeans);
                                } else if (loadType == 2) {
                                    mPrerecordOrderBeanList.addAll(orderBeans);
                                }
                                //判断是否还可以继续刷新
                                if (orderBeans.size() >= 10) {
                                    PrerecordOrderManagerHistoryActivity.this.offset++;
                                    mAdapter.setHasMore(true);
                                } else {
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }
                                //刷新列表
                                mAdapter.setList(mPrerecordOrderBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            MessageDialog.show(PrerecordOrderManagerHistoryActivity.this, "", "\n" + code.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request clears the spinner and dialog but leaves loadType,
                        // offset and the list as they were, so a retry asks for the same page.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false); //请求失败 刷新控件停止刷新
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    //返回 0——日期格式有误  1——后者比前者小   2——相同   3——前者比后者小
    public static int timeCompare(String startTime, String endTime) {
        int flag = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateBegin, dateEnd;
        try {
            dateBegin = sdf.parse(startTime);
            dateEnd = sdf.parse(endTime);
            if (dateEnd.getTime() < dateBegin.getTime()) {
                // 结束时间小
                flag = 1;
            } else if (dateEnd.getTime() == dateBegin.getTime()) {
                // 结束时间等于开始时间
                flag = 2;
            } else if (dateEnd.getTime() > dateBegin.getTime()) {
                // 结束日期大
                flag = 3;
            }
        } catch (Exception ignored) {

        }
        return flag;
    }

}
