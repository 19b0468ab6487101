/*
 * Lists the user's transaction notices in a pull-to-refresh RecyclerView, fetched page by page
 * through a signed JSON POST. onCreate and onRefresh reset paging and call getDealList with the
 * customer code from the application's user data, while loadMoreData keeps the current offset. The
 * fields loadType, offset and mMyOrderInfoBeanList carry state from each call into its response
 * callback. That callback decides whether to replace or append rows, advances offset, sets the
 * adapter's more-data flags and shows or hides the empty view.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.newme.TransactionNoticeAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.ServiceMessageBean;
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

public class TransactionNoticeActivity extends NormalActivity implements ILoadMoreListener, OnRefreshListener{

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    TransactionNoticeAdapter mAdapter;

    /**
     * Sent as strings with each request. The offset starts at 1 and grows by 10 after each
     * non-empty page, so requests ask for offsets 1, 11, 21 and so on.
     */
    int limit = 10;
    int offset =  1;

    /**
     * The callback reads this field, so it must be set before getDealList is called.
     */
    int loadType = 1; //1刷新  2加载更多

    boolean isHasData = false;

    /**
     * Holds only the latest response's rows, because the callback reassigns it from getRows() each
     * time.
     */
    List<ServiceMessageBean.RowsBean> rowsBeanList = new ArrayList<>();

    /**
     * The list the adapter shows after a response: a refresh clears it and a load-more appends to
     * it.
     */
    ArrayList<ServiceMessageBean.RowsBean> mMyOrderInfoBeanList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential_big_promoting);
        ButterKnife.bind(this);

        showIvMenu(true,false,"交易通知",true,this);

        // The first page is requested only when user data is present; otherwise no request is sent
        // and the list stays empty.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            loadType = 1;
            limit = 10;
            offset =  1;
            String userId = userMessAgeBean.getCustomerCode() + "";
            if (!StringUtils.isEmpty(userId)) {
                getDealList(userId,limit + "",offset + "");
            }

        }
        initView();
        // The swipe layout handles only pull-to-refresh, which arrives here as onRefresh.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Sets up a linear list with a divider drawable and attaches the adapter, passing this
     * activity as the load-more listener. It also fills the empty view's image and text.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, linearLayoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_bg_main_10_wuliu));
        swipeTarget.addItemDecoration(myDividerItemDecoration);

        mAdapter = new TransactionNoticeAdapter(this, rowsBeanList, this);
        mAdapter.setList(rowsBeanList);
        swipeTarget.setAdapter(mAdapter);

        LoadMoreScrollListener loadMoreScrollListener = new LoadMoreScrollListener(swipeTarget);
        swipeTarget.setOnScrollListener(loadMoreScrollListener);

        ivEmpty.setImageResource(R.mipmap.empty_default_no_message);
        tvTips.setText("还没有消息");

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            loadType = 1;
            offset = 1;
            mAdapter.setLoadState(1);
            mMyOrderInfoBeanList.clear();
            mAdapter.setList(mMyOrderInfoBeanList);
            mAdapter.notifyDataSetChanged();
            String userId = userMessAgeBean.getCustomerCode() + "";
            if (StringUtils.isEmpty(userId)) {
                return;
            } else {
                getDealList(userId,limit + "",offset + "");
            }

        }
    }

    /**
     * Requests the page at the current offset, which the last non-empty response already advanced.
     * loadType 2 makes the callback append instead of replace.
     */
    @Override
    public void loadMoreData() {

        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            loadType = 2;
            String userId = userMessAgeBean.getCustomerCode() + "";
            if (StringUtils.isEmpty(userId)) {
                return;
            } else {
                getDealList(userId,limit + "",offset + "");
            }

        }

    }

    /**
     * Puts the three parameters in a map, adds a sign from ApiSign, serialises the whole map to
     * JSON as the request body and posts it. A wait dialog stays up from onStart until success or
     * error.
     */
    private void getDealList(String customerCode, String limit, String offset) {


        Map map = new HashMap<>();
        map.put("customerCode", customerCode);
        map.put("limit", limit);
        map.put("offset", offset);
        // The sign is computed before it is added to the map, so it covers only customerCode,
        // limit and offset.
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);

        String jsonStr = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);


        // The map is attached as params here, and upRequestBody then sets the JSON body built from
        // the same map.
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_MESSAGENOTIFY_GETDEALLIST).params(map);
        stringPostRequest.upRequestBody(requestBody)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both swipe indicators and the wait dialog are cleared before the
                        // response is parsed, so they stop whatever status comes back.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();

                        ServiceMessageBean serviceMessageBean = JSON.parseObject(response.body(), ServiceMessageBean.class);
                        String status = serviceMessageBean.getStatus();
                        String message = serviceMessageBean.getMessage();
                        if (status.equals("OK")) {
                            rowsBeanList = serviceMessageBean.getRows();


                            // A page with fewer than 10 rows, or none, means there are no more.
                            // For example, 7 rows sets hasMore false and marks the last page,
                            // while exactly 10 rows keeps hasMore true.
                            if (rowsBeanList == null || rowsBeanList.size() < 10) {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            } else {
                                mAdapter.setHasMore(true);
                            }
                            // Only a non-empty page moves the offset and changes the shown list;
                            // an empty page leaves both unchanged.
                            if (rowsBeanList != null && rowsBeanList.size() > 0) {
                                //每次请求成功,便将页码改变
                                TransactionNoticeActivity.this.offset += 10;
                                // On refresh this page replaces the accumulated list, and on
                                // load-more it is appended, so two full pages give 20 rows.
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(rowsBeanList);
                                } else if (loadType == 2) {
                                    mMyOrderInfoBeanList.addAll(rowsBeanList);
                                }

                                mAdapter.setList(mMyOrderInfoBeanList);
                                // The page count is this response's size, not the running total.
                                mAdapter.setPageCount(rowsBeanList.size());
                                mAdapter.setBottomViewType(2);
                                mAdapter.notifyDataSetChanged();


                            } else {
                                if (loadType == 2) {
                                    isHasData = false;
                                }
                            }

                            // The empty view follows the accumulated list. A refresh that returns
                            // no rows therefore shows it, because onRefresh already cleared the
                            // list.
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() == 0) {
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                rlEmptShow.setVisibility(View.GONE);
                            }

                        } else if (status.equals("ERROR")) {
                            // An ERROR status shows the server message in a dialog; any other
                            // status shows nothing.
                            MessageDialog.show(TransactionNoticeActivity.this, "", "\n" + message);
                        }


                    }

                    // On failure the offset and the list are left as they were, so the next call
                    // asks for the same page again.
                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        MessageDialog.show(TransactionNoticeActivity.this, "", "网络连接超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        // Dismissed in onSuccess or onError, not in onFinish.
                        WaitDialog.show(TransactionNoticeActivity.this, "加载中...");
                    }
                });


    }

}
