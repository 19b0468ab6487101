/*
 * Shows the signed-in customer's recharge records as a paged list. The first page is requested
 * from onCreate, pull-to-refresh starts again from the beginning, and loadMoreData fetches the
 * next page. All three paths end in getRechargeList, which posts a signed request. Its callback
 * merges the returned rows into mMyOrderInfoBeanList according to loadType and moves offset
 * forward. loadType and offset are shared state: the caller sets them before the request and the
 * asynchronous callback reads them. After each successful response, the empty-state layout is
 * shown or hidden from the size of the merged list.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.newme.NewMoneyRechargeRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.NewRechargeRecordBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own click, refresh and load-more listener. loadMoreData is the entry for fetching
 * the next page.
 */
public class NewMoneyRechargeRecordActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, ILoadMoreListener {


    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private String TAG = getClass().getName();

    /**
     * Gets its list through setList, first the empty rowsBeanList and, after the first non-empty
     * response, the accumulated mMyOrderInfoBeanList.
     */
    NewMoneyRechargeRecordAdapter mAdapter = null;
    /**
     * Starts empty. Each successful response replaces it with that response's rows, so it holds
     * only the latest page.
     */
    List<NewRechargeRecordBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Holds every row shown so far. It is cleared on refresh and appended to on load-more, and
     * after any non-empty response the adapter displays it.
     */
    ArrayList<NewRechargeRecordBean.RowsBean> mMyOrderInfoBeanList =new ArrayList<>();

    //   加载类型 1=第一次加载或刷新  2=添加分页数据
    int loadType = 1;
    // 每页的条数
    int limit = 10;
    //    显示第几页的开始位置
    int offset = 1;
    //    判断是否还有数据
    boolean isHasData = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout
        // before any of them is used.
        ButterKnife.bind(this);
        showIvMenu(true, false, "充值记录", true, this);
        // Starts the first-page request with loadType 1 and offset 1. The result is applied later
        // in the asynchronous callback.
        getData();
        initView();
        // The layout's own pull-up loading is switched off. Only pull-to-refresh is wired to this
        // activity.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    private void initView() {
        //        线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        swipeTarget.setLayoutManager(linearLayoutManager);
        MyDividerItemDecoration myDividerItemDecoration =
                new MyDividerItemDecoration(this,
                        linearLayoutManager.getOrientation(), false);
        // The divider drawable is drawn along the orientation of the layout manager just created.
        myDividerItemDecoration.setDrawable(ContextCompat

                .getDrawable(this, R.drawable.divider_device_list_1dp));


        //添加分隔线
        swipeTarget.addItemDecoration(myDividerItemDecoration);

        // Created with the empty rowsBeanList. The callback later swaps in the accumulated list
        // through setList.
        mAdapter = new NewMoneyRechargeRecordAdapter(this, rowsBeanList,this);
        mAdapter.setList(rowsBeanList);
        swipeTarget.setAdapter(mAdapter);
        // setOnScrollListener keeps a single listener, so this replaces any scroll listener set
        // earlier on the RecyclerView.
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

    }

    /**
     * 获取数据的方法----》客户
     */
    private void getData() {
        // With no user in the application's imdata nothing happens: no request and no warning.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            // 当为1的时候则为刷新，从头开始加载
            loadType = 1;
            offset = 1;
            // Appending "" turns a null code into the text "null", so the empty check below fails
            // only when the code itself is an empty string.
            String customerCode = userMessAgeBean.getCustomerCode() + "";
            if (!StringUtils.isEmpty(customerCode)) {
                // On first load this sends limit "10" and offset "1".
                getRechargeList(customerCode, limit+"", offset+"");
            } else {
                Toasty.warning(this, "用户编号为空!").show();
            }
        }
    }
    /**
     * 获取数据的方法----》客户
     */
    private void getData1() {
        // Unlike getData, offset is not reset. It keeps the value earlier successes moved it to,
        // for example 11 after one non-empty page.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            loadType = 2;
            String customerCode = userMessAgeBean.getCustomerCode() + "";
            if (!StringUtils.isEmpty(customerCode)) {
                getRechargeList(customerCode, limit + "", offset + "");
            } else {
                Toasty.warning(this, "用户编号为空!").show();
            }
        }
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
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void rightMenu() {

    }


    /**
     * 获取充值列表
     */
    private void getRechargeList(String customerCode, String limit, String offset) {
        // The same map supplies the form parameters and the JSON body below.
        Map<String, String> map = new HashMap<>();
        map.put("customerCode", customerCode);
        map.put("limit", limit);
        map.put("offset", offset);
        // The signature is computed over the three fields before "sign" is added, so it never
        // covers itself.
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        // The map, now including the signature, is serialized as a UTF-8 JSON body.
        String json = JSON.toJSONString(map);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_CUSCONVERBEANITEM_GETRECHARGELIST).params(map);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both swipe indicators and the wait dialog opened in onStart are cleared before
                // parsing, so they stop even when the status is neither OK nor ERROR.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                NewRechargeRecordBean abnormalDeviceAlertBean = JSON.parseObject(response.body(), NewRechargeRecordBean.class);
                String status = abnormalDeviceAlertBean.getStatus();
                String message = abnormalDeviceAlertBean.getMessage();
                // Only "OK" and "ERROR" are handled. Any other status leaves the list and the
                // empty-state view unchanged.
                if (status.equals("OK")) {
                    rowsBeanList = abnormalDeviceAlertBean.getRows();
                    //   设置是否有更多
                    if (rowsBeanList == null || rowsBeanList.size()<10){
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    }else {
                        mAdapter.setHasMore(true);
                    }
                    if(rowsBeanList!=null&&rowsBeanList.size()>0){
                        // Advances only after a non-empty page, for example 1, then 11, then 21.
                        // Offset is always sent as a string.
                        NewMoneyRechargeRecordActivity.this.offset += 10;
                        // loadType 1 replaces what was accumulated. loadType 2 appends to it.
                        if(loadType ==1) {
                            if(mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()>0){
                                mMyOrderInfoBeanList.clear();
                            }
                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                        }else if(loadType ==2){
                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                        }
                        // The adapter is pointed at the accumulated list and fully redrawn.
                        mAdapter.setList(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        // 加载更多时没有返回数据，则表示已没有更多数据
                        if (loadType == 2){
                            isHasData = false;
                        }
                    }
//                  判断列表数据订单列表是否问空  ，为空则说明没有订单  如果不为空则进行订单展示
                    if(mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()==0){
                        rlEmptShow.setVisibility(View.VISIBLE);
                    }else if(mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()>0){
                        rlEmptShow.setVisibility(View.GONE);
                    }
                } else if (status.equals("ERROR")) {
                    // Shows the server's message in a dialog, preceded by a newline.
                    MessageDialog.show(NewMoneyRechargeRecordActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The same timeout text is shown for every error. loadType and offset are left as
                // they were, so a later load-more asks for the same offset again.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                MessageDialog.show(NewMoneyRechargeRecordActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog shown here is dismissed in onSuccess or onError.
                WaitDialog.show(NewMoneyRechargeRecordActivity.this, "加载中...");

            }
        });
    }


    /**
     * 刷新的模式
     */
    @Override
    public void onRefresh() {
        // Unlike getData, also resets the adapter's load state and clears the visible rows before
        // the request, so old rows disappear even if the request fails.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            // 当为1的时候则为刷新，从头开始加载
            loadType = 1;
            offset = 1;
            // 恢复默认的方式
            mAdapter.setLoadState(1);
            mMyOrderInfoBeanList.clear();
            mAdapter.setList(mMyOrderInfoBeanList);
            mAdapter.notifyDataSetChanged();
            String customerCode = userMessAgeBean.getCustomerCode() + "";
            if (!StringUtils.isEmpty(customerCode)) {
                getRechargeList(customerCode, limit + "", offset + "");
            } else {
                Toasty.warning(this, "用户编号为空!").show();
            }
        }


    }

    /**
     * 加载更多类型
     */
    @Override
    public void loadMoreData() {
        // 加载更多的方式
        getData1();

    }
}
