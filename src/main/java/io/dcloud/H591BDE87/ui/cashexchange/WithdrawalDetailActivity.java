/*
 * Shows a paged list of withdrawal records for the logged-in institution user, with
 * pull-to-refresh, load-more and an optional date-range filter. Each path (first load, refresh,
 * load-more, new filter) sets the page number and loadType and then calls
 * queryOrganUserWithdrawList. That method posts a signed request, and its callback replaces or
 * appends rows in mPromotionListBeanList, which the adapter renders. mPage, loadType and the date
 * strings are shared state read by the callback, so they must be set before each request is sent.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.cashexchange.ProWithdrawalRecordAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.cashexchange.ProWithdrawalRecordBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 提现明细
 */
public class WithdrawalDetailActivity extends NormalActivity implements ProWithdrawalRecordAdapter.IButtonClick, OnRefreshListener, SkiActivity.ITimeChoose {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Shown instead of the list whenever the list holds no rows after a response.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    ProWithdrawalRecordAdapter promotionAdapter = null;
    private ArrayList<ProWithdrawalRecordBean> mPromotionListBeanList = new ArrayList<ProWithdrawalRecordBean>();
    /**
     * Next page number to request; starts at 1 and only advances after a page with rows arrives.
     */
    int mPage = 1;
    /**
     * Page size sent as "size", and also the threshold that decides whether more pages may exist.
     */
    int limit = 10;
    /**
     * 1 means the response replaces the rows (first load, pull-to-refresh, new filter) and 2 means
     * it appends (load-more); 3 is handled the same as 1.
     */
    int loadType = 1;
    /**
     * Null or empty means no date bound is sent; set only through timeChoose.
     */
    private String startTimeStr;
    private String endTimeStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_detail);
        ButterKnife.bind(this);
        showIvMenu(true, false, "提现明细");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(WithdrawalDetailActivity.this, R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);
        getLeftTv("筛选");
        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("筛选");
        setTimeSelectListener(this);
        // Tapping the right-hand title text opens the date picker, and the chosen range comes back
        // through timeChoose because of the listener set just above.
        getRightTv().setOnClickListener(view -> {
            showTimeChooseDialog2(false);
        });
        initView();
    }

    //初始化列表
    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);  //竖向布局
        MyDividerItemDecoration2 decoration = new MyDividerItemDecoration2(this,
                mLayoutManager.getOrientation(), false);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0));
        swipeTarget.addItemDecoration(decoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeTarget.useDefaultLoadMore();
        // Marks the list as non-empty with more to load, so load-more is active before the first
        // response arrives.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // mPage already holds the next page, since the callback bumps it after each page
                // with rows, so no increment is needed here.
                loadType = 2;
                queryOrganUserWithdrawList(mPage + "");
            }
        });
        promotionAdapter = new ProWithdrawalRecordAdapter(WithdrawalDetailActivity.this, WithdrawalDetailActivity.this, mPromotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);
        mPage = 1;
        loadType = 1;
        queryOrganUserWithdrawList(mPage + "");
    }


    @Override
    public void rightMenu() {
    }

    @Override
    public void intoMain() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Row button callbacks from the adapter take no action on this screen.
     */
    @Override
    public void ryClick(int pos) {
    }

    @Override
    public void ryClick1(int pos) {
    }

    @Override
    public void ryClick2(int pos) {
    }

    /**
     * Pull-to-refresh restarts from page 1 in replace mode and keeps any date filter already
     * chosen.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        loadType = 1;
        queryOrganUserWithdrawList(mPage + "");
    }

    private void queryOrganUserWithdrawList(String pageNum){
        Map map = new HashMap();
        JSONObject dataJson = new JSONObject();
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        // Without a proxy user, the data object carries no waiterId or accountType.
        if (proxyUserInfoBean != null) {
            dataJson.put("waiterId", proxyUserInfoBean.getSysNo() + "");//机构用户id
            dataJson.put("accountType", "4");//账户类型
        }
        if(!TextUtils.isEmpty(startTimeStr)){
            dataJson.put("beginDate", startTimeStr);
        }
        if(!TextUtils.isEmpty(endTimeStr)){
            dataJson.put("endDate", endTimeStr);
        }

        map.put("data", dataJson);
        map.put("page", pageNum);        //页码
        map.put("size", limit + "");        //每页条数
        // Common gateway parameters must be merged before signing so that the signature covers
        // them.
        map.putAll(getGatewayCommanParameter());
        // The signature is computed from the map as filled so far, so any field added after this
        // line would not be covered by it.
        map.put("sign", ApiSignGateway.getSignAll(map,this,
                2,OkGo.getAuthorizationAccessToken()));
        String url = UrlUtils.api_queryOrganUserWithdrawList;
        PostRequest request = (PostRequest) OkGo.post(url, true, true, this)
                .tag(url);
        request.upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinner is stopped first so it ends on every successful response, including
                // an expired login.
                swipeToLoadLayout.setRefreshing(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code=gatewayReturnBean.getCode();
                gatewayReturnBean.getMessage();
                String data=gatewayReturnBean.getData();
                gatewayReturnBean.getStatus();
                // Code 99204 means the session has expired. Confirming the dialog clears the login
                // flag, closes every activity and opens the login screen. The return leaves the
                // list and page state untouched.
                if(code==99204){
                    MessageDialog.show(WithdrawalDetailActivity.this,"","\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(WithdrawalDetailActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }
                // A missing body or "[]" means no rows. A replace load empties the list, while
                // load-more just reports that nothing more is coming.
                if(StringUtils.isEmpty(data) || data.equals("[]")){
                    if (loadType == 1 || loadType == 3) {
                        //清空列表数据
                        mPromotionListBeanList.clear();
                        promotionAdapter.notifyDataSetChanged();
                        swipeTarget.loadMoreFinish(false, false);
                    }else if (loadType == 2) {
                        swipeTarget.loadMoreFinish(false, false);
                    }
                }else{
                    List<ProWithdrawalRecordBean> queryWithdrawbList = JSON.parseObject(data, new TypeReference<List<ProWithdrawalRecordBean>>() {
                    });
                    // A non-empty string that parses to an empty list changes nothing here.
                    if (queryWithdrawbList != null && queryWithdrawbList.size() > 0) {
                        // Example: page 1 returns rows, so mPage becomes 2 and the next load-more
                        // requests "2".
                        mPage++;
                        if (loadType == 1 || loadType == 3) {
                            swipeTarget.setVisibility(View.VISIBLE);
                            if (mPromotionListBeanList != null && mPromotionListBeanList.size() > 0) {
                                mPromotionListBeanList.clear();
                            }
                            mPromotionListBeanList.addAll(queryWithdrawbList);
                        }else if (loadType == 2) {
                            mPromotionListBeanList.addAll(queryWithdrawbList);
                        }
                        promotionAdapter.notifyDataSetChanged();
                        // Example with limit 10: 10 rows keep load-more enabled, while 7 rows
                        // signal the last page.
                        swipeTarget.loadMoreFinish(false, queryWithdrawbList.size() < limit ? false : true);
                    }
                }
                // Runs after every branch except the expired login, so the empty view always
                // matches the final row count.
                if(mPromotionListBeanList != null && mPromotionListBeanList.size() == 0){
                    swipeTarget.setVisibility(View.GONE);
                    rlEmptShow.setVisibility(View.VISIBLE);
                }else{
                    swipeTarget.setVisibility(View.VISIBLE);
                    rlEmptShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An error stops the refresh spinner and ends a pending load-more so it can be
                // tried again. The page number and rows stay as they were.
                swipeToLoadLayout.setRefreshing(false);
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
            }
        });
    }

    /**
     * The range is kept for every later request, including refresh and load-more, and the list
     * restarts from page 1 in replace mode.
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        startTimeStr = startTime;
        endTimeStr = endTime;
        mPage = 1;
        loadType = 1;
        queryOrganUserWithdrawList(mPage + "");
    }

    /**
     * Dialog button callbacks from the base class need no action here.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
