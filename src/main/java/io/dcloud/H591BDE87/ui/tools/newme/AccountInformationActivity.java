/*
 * Shows the logged-in customer's account notifications as a paged, pull-to-refresh list. onCreate
 * and onRefresh ask for the first page (loadType 1), and loadMoreData asks for the next page
 * (loadType 2). Each of them passes the customer code, limit and offset to getAccountNotifyList.
 * That method posts a signed request, and on an "OK" reply it replaces or appends rows in
 * mMyOrderInfoBeanList, advances offset, tells the adapter whether more pages may follow, and
 * shows or hides the empty layout. limit, offset and loadType are shared fields that the callback
 * reads when the reply arrives, so they must be set before each call.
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
import io.dcloud.H591BDE87.adapter.newme.AccountInformationAdapter;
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

/**
 * 账户消息。
 */
public class AccountInformationActivity extends NormalActivity implements ILoadMoreListener, OnRefreshListener {
    private String TAG = getClass().getName();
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
    AccountInformationAdapter mAdapter;
    /**
     * Page size sent as "limit". It is also the threshold: a reply with fewer rows than this marks
     * the last page.
     */
    int limit = 10;
    /**
     * Start position sent as "offset". It begins at 1 and grows by limit after each non-empty
     * reply, e.g. 1, then 11, then 21.
     */
    int offset = 1;
    /**
     * 1 makes the next reply replace the shown rows, and 2 makes it append them. The value is read
     * inside the callback, not when the request is sent.
     */
    int loadType = 1;
    boolean isHasData = false;
    /**
     * Holds only the latest reply's rows, because onSuccess reassigns it. The adapter is later
     * switched to mMyOrderInfoBeanList.
     */
    List<ServiceMessageBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Rows collected across pages; this is the list given to the adapter after each successful
     * reply.
     */
    ArrayList<ServiceMessageBean.RowsBean> mMyOrderInfoBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SkiActivity.setTitleLayoutType(3);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential_big_promoting);
        ButterKnife.bind(this);

        showIvMenu(true, false, "账户消息", true, this);

        // The user record comes from the application object. When it is null, no request is sent.
        UserMessAgeBean userMessAgeBeanSaveValid = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBeanSaveValid != null) {
            // 一、通过账号请求通知接口
            loadType = 1;
            limit = 10;
            offset = 1;

            // The empty-string prefix turns the code into text; a null code becomes "null", which
            // is non-empty and passes the check below.
            String customerCodeDefault = "" + userMessAgeBeanSaveValid.getCustomerCode();

            if (!StringUtils.isEmpty(customerCodeDefault)) {
                // The reply handler uses mAdapter and the bound views, which ButterKnife.bind
                // above and initView below set up.
                getAccountNotifyList(customerCodeDefault, "" + limit, "" + offset);
            }
        }

        initView();

        // The swipe layout's own load-more is off. Paging goes through loadMoreData, the
        // ILoadMoreListener method this activity implements.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);

    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }


    /**
     * Sets up a vertical list with a divider, creates the adapter over the still-empty
     * rowsBeanList, adds scroll-based load-more, and sets the picture and text shown when there
     * are no messages.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManagerDefault = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManagerDefault);
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(this, linearLayoutManagerDefault.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_bg_main_10_wuliu));
        swipeTarget.addItemDecoration(itemDecoration);

        // 空布局的时候，要给提示
        mAdapter = new AccountInformationAdapter(this, rowsBeanList, this);
        mAdapter.setList(rowsBeanList);
        swipeTarget.setAdapter(mAdapter);

        // 设置加载 更多监听
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        ivEmpty.setImageResource(R.mipmap.empty_default_no_message);
        tvTips.setText("还没有消息");

    }

    @Override
    public void backFinish() {
        this.finish();
    }

    /**
     * 加载账户消息
     */

    private void getAccountNotifyList(String customerCode, String limitValue, String offsetValue) {

        // The sign is computed over the map before "sign" is put into it, so it covers only
        // customerCode, limit and offset.
        Map<String, String> map = new HashMap<>();
        map.put("customerCode", customerCode);
        map.put("limit", limitValue);
        map.put("offset", offsetValue);

        map.put("sign", ApiSign.getSign(map, "YOUR_API_SIGN_KEY"));
        // The map, now holding the sign, is attached as params and also serialized into the JSON
        // request body.
        String jsonStr = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , jsonStr);

        PostRequest request = OkGo.<String>post(UrlUtils.API_MESSAGENOTIFY_GETACCOUNTNOTIFYLIST).params(map);
        request.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both swipe indicators and the wait dialog are ended first, whatever status comes
                // back.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                WaitDialog.dismiss();

                ServiceMessageBean mJsonModel = JSON.parseObject(response.body(), ServiceMessageBean.class);
                String myStatus = mJsonModel.getStatus();
                String myMessage = mJsonModel.getMessage();
                // Only "OK" and "ERROR" are handled; any other status leaves the list as it was
                // and shows nothing.
                if (myStatus.equals("OK")) {
                    rowsBeanList = mJsonModel.getRows();

                    // 小于10个为0，不加载更多
                    if (rowsBeanList == null || rowsBeanList.size() < limit)   // 小于10个为0，不加载更多
                    {
                        // With limit 10, a 7-row reply marks the last page. A reply of exactly 10
                        // rows keeps load-more on, even if the next page turns out empty.
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    } else {
                        mAdapter.setHasMore(true);
                    }

                    if (rowsBeanList != null && rowsBeanList.size() > 0)
                    {
                        // Offset grows by limit, not by the row count, and only when rows arrived.
                        // So 7 rows still move it from 1 to 11, and an empty reply leaves it
                        // unchanged.
                        offset += limit;
                        // A first-page load clears earlier rows so that a refresh does not
                        // duplicate them; load-more adds the new page after the existing rows.
                        if (loadType == 1) {
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                        } else if (loadType == 2) {
                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                        }

                        mAdapter.setList(mMyOrderInfoBeanList);
                        mAdapter.setPageCount(rowsBeanList.size());
                        mAdapter.setBottomViewType(2);

                        mAdapter.notifyDataSetChanged();
                    } else      // 没有订单的时候，可能为查完更多
                    {
                        if (loadType == 2) isHasData = false;
                    }

                    // Checked on every OK reply. For example, a refresh that returns 0 rows leaves
                    // the list empty (onRefresh cleared it) and shows the empty layout.
                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() == 0) {
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                        rlEmptShow.setVisibility(View.GONE);
                    }

                } else if (myStatus.equals("ERROR")) {
                    // An ERROR reply shows the server message and leaves the list untouched.
                    MessageDialog.show(AccountInformationActivity.this, "", "\n" + myMessage);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any request failure stops the indicators and shows a fixed timeout message,
                // whatever the actual cause.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                WaitDialog.dismiss();
                MessageDialog.show(AccountInformationActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens as each request starts and is closed in onSuccess or
                // onError.
                WaitDialog.show(AccountInformationActivity.this, "加载中...");
            }
        });

    }


    @Override
    public void onRefresh() {

        UserMessAgeBean userMessAgeBeanSaveValid = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBeanSaveValid != null) {
            // 一、通过账号请求通知接口
            loadType = 1;
            offset = 1;

            mAdapter.setLoadState(1);
            mMyOrderInfoBeanList.clear();
            mAdapter.setList(mMyOrderInfoBeanList);
            mAdapter.notifyDataSetChanged();

            String customerCodeDefault = "" + userMessAgeBeanSaveValid.getCustomerCode();

            if (!StringUtils.isEmpty(customerCodeDefault)) {
                getAccountNotifyList(customerCodeDefault, "" + limit, "" + offset);
            }
        }


    }

    @Override
    public void loadMoreData() {

        UserMessAgeBean userMessAgeBeanSaveValid = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBeanSaveValid != null) {
            // 一、通过账号请求通知接口

            loadType = 2;

            String customerCodeDefault = "" + userMessAgeBeanSaveValid.getCustomerCode();

            if (!StringUtils.isEmpty(customerCodeDefault)) {
                getAccountNotifyList(customerCodeDefault, "" + limit, "" + offset);
            }
        }

    }

}
