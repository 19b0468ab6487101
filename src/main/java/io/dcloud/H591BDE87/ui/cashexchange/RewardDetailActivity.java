/*
 * Shows a paged reward detail list for the current proxy user, with pull-to-refresh, load-more and
 * an optional date filter. Every load goes through queryManagerNoSettleItemDetailList, which posts
 * a signed request for one page. Its async callback then replaces or extends the list, depending
 * on loadType, and switches between the list and the empty view. Initial setup, pull-to-refresh
 * and a new date range reset mPage to 1 and reload, while the load-more listener asks for the
 * current mPage. Tapping a row opens the order detail screen or the refund order screen, depending
 * on its salary type.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import io.dcloud.H591BDE87.adapter.cashexchange.ProBalanceDetailAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.cashexchange.ProBalanceDetailBean;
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
 * 奖励明细
 */
public class RewardDetailActivity extends NormalActivity
        implements OnRefreshListener,
        ProBalanceDetailAdapter.IButtonClick,
        SkiActivity.ITimeChoose {

    ProBalanceDetailAdapter promotionAdapter = null; // 奖励明细
    /**
     * Rows on screen. The adapter is built over this list, so responses change it in place and
     * then notify the adapter.
     */
    private ArrayList<ProBalanceDetailBean> mPromotionListBeanList = new ArrayList<>();

    /**
     * Next page to request, starting at 1. It advances only after a response that returns at least
     * one row, so a failed or empty load asks for the same page next time.
     */
    int mPage = 1;
    /**
     * Sent as the page size and also used as the cut-off: a page with fewer rows than this ends
     * load-more.
     */
    int limit = 10;

    /**
     * Set by each trigger before it requests a page and read later in the callback, so it must be
     * set before every call to the query method.
     */
    int loadType = 1; // 1、3 重新加载 2 加载更多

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
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Date filter from timeChoose. It is null until a range is picked, and each end is sent only
     * when it is non-empty.
     */
    private String startTimeStr;
    private String endTimeStr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        ButterKnife.bind(this);
        showIvMenu(true, false, "奖励明细");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);

        getLeftTv("筛选");
        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("筛选");
        setTimeSelectListener(this);
        // The chosen range comes back through timeChoose, because this activity was registered as
        // the time-select listener just above.
        getRightTv().setOnClickListener(view -> {
            showTimeChooseDialog2(false);
        });
        initView();
    }

    private void initView() {
        // 创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        MyDividerItemDecoration2 myDividerItemDecoration = new MyDividerItemDecoration2(this,
                mLayoutManager.getOrientation(), false);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_device_list_0);
        myDividerItemDecoration.setDrawable(drawable);
        swipeTarget.addItemDecoration(myDividerItemDecoration);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeTarget.useDefaultLoadMore();
        // Reports a non-empty list with more to come, so load-more is active before the first
        // response arrives.
        swipeTarget.loadMoreFinish(false, true);
        // mPage already points one past the last page received, so it names the next page to
        // fetch.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            queryManagerNoSettleItemDetailList(mPage + "");
        });
        promotionAdapter = new ProBalanceDetailAdapter(this, this, mPromotionListBeanList,
                2);

        swipeTarget.setAdapter(promotionAdapter);

        mPage = 1;
        loadType = 1;
        queryManagerNoSettleItemDetailList(mPage + "");
    }


    private void queryManagerNoSettleItemDetailList(String page) {

        // The filter goes as a JSON object under data, and page and size are sent as strings.
        Map map = new HashMap<>();
        JSONObject jo = new JSONObject();
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        // Without a proxy user, the request is sent with no waiterId.
        if (proxyUserInfoBean != null) {
            jo.put("waiterId", proxyUserInfoBean.getSysNo() + "");
        }
        if (!TextUtils.isEmpty(startTimeStr)) {
            jo.put("beginDate", startTimeStr);
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            jo.put("endDate", endTimeStr);
        }
        map.put("data", jo);
        map.put("page", page);
        map.put("size", limit + "");
        map.putAll(getGatewayCommanParameter());
        // The signature covers the whole map, including the common gateway parameters merged just
        // above, so it must be added last. Any entry put after this line would not be signed.
        map.put("sign", ApiSignGateway.getSignAll(map, RewardDetailActivity.this, 2, OkGo.getAuthorizationAccessToken()));
        String url = UrlUtils.api_queryManagerNoSettleItemDetailList;
        PostRequest request = (PostRequest) ((PostRequest) OkGo.post(url, true, true, RewardDetailActivity.this)
                .tag(url))
                .upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the refresh spinner for every successful response, whether it came from a
                // reload or from load-more.
                swipeToLoadLayout.setRefreshing(false);
                String body = response.body();
                GatewayReturnBean bean = JSON.parseObject(body, GatewayReturnBean.class);
                int code = bean.getCode();
                bean.getMessage();
                String data = bean.getData();
                bean.getStatus();
                // On code 99204 the callback shows the re-login dialog and returns without
                // touching the list. Confirming it clears the login flag, finishes all activities
                // and opens LoginNewActivity.
                if (code == 99204) {
                    // 登录已失效，退出并重新登录
                    MessageDialog.show(RewardDetailActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    Intent intent = new Intent(RewardDetailActivity.this,
                                            LoginNewActivity.class);
                                    startActivity(intent);
                                }
                            });
                    return;
                }
                // Both an empty string and the literal "[]" count as no rows.
                if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                    List<ProBalanceDetailBean> readObject = JSON.parseObject(data,
                            new TypeReference<List<ProBalanceDetailBean>>() {
                            });
                    if (readObject != null && readObject.size() > 0) {
                        // Example: page 1 returns 10 rows, so mPage becomes 2; load-more then
                        // requests page 2.
                        mPage++;
                        if (loadType == 1 || loadType == 3) {
                            swipeTarget.setVisibility(View.VISIBLE);
                            if (mPromotionListBeanList != null && mPromotionListBeanList.size() > 0) {
                                mPromotionListBeanList.clear();
                            }
                            mPromotionListBeanList.addAll(readObject);
                        } else if (loadType == 2) {
                            mPromotionListBeanList.addAll(readObject);
                        }
                        promotionAdapter.notifyDataSetChanged();
                        // With limit 10, a full page of 10 keeps load-more open, while a page of 4
                        // closes it.
                        swipeTarget.loadMoreFinish(false, readObject.size() < limit ? false : true);
                    }
                } else {
                    // 没有数据
                    if (loadType == 1 || loadType == 3) {

                        // A reload with no rows drops the old rows, so a date range that matches
                        // nothing does not leave earlier entries on screen.
                        mPromotionListBeanList.clear();
                        promotionAdapter.notifyDataSetChanged();
                        swipeTarget.loadMoreFinish(false, false);
                    } else if (loadType == 2) {

                        // Load-more with no rows keeps the current rows and only stops further
                        // load-more.
                        swipeTarget.loadMoreFinish(false, false);
                    }
                }
                // Visibility is decided from the final list contents, whichever branch ran, so an
                // empty list always ends with the empty view showing.
                if (mPromotionListBeanList != null && mPromotionListBeanList.size() == 0) {
                    swipeTarget.setVisibility(View.GONE);
                    rlEmptShow.setVisibility(View.VISIBLE);
                } else {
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
                // Only the spinner stops on error. The list and mPage stay as they were, so a
                // retry asks for the same page.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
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
        // Pull-to-refresh restarts from page 1 and replaces the rows, keeping any date filter
        // already chosen.
        mPage = 1;
        loadType = 1;
        queryManagerNoSettleItemDetailList(mPage + "");
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void ryClick(int pos) {
        // pos indexes mPromotionListBeanList directly, so it must be a position in the same list
        // the adapter shows.
        ProBalanceDetailBean proBalanceDetailBean = mPromotionListBeanList.get(pos);
        // 跳转详情
        // 17 跳转订单详情，18 跳转退款订单
        int salaryType = proBalanceDetailBean.getSalaryType();
        String salaryItemId = proBalanceDetailBean.getSalaryItemId();

        // Both target screens receive salaryItemId and type 1, and any salaryType other than 17 or
        // 18 does nothing.
        if (salaryType == 17) {
            Bundle mBundle = new Bundle();
            mBundle.putString("salaryItemId", salaryItemId);
            mBundle.putInt("type", 1);
            gotoActivity(this, CashOrderDetailActivity.class, mBundle);
        } else if (salaryType == 18) {
            Bundle mBundle = new Bundle();
            mBundle.putString("salaryItemId", salaryItemId);
            mBundle.putInt("type", 1);
            gotoActivity(this, CashRefundOrderActivity.class, mBundle);
        }
    }

    @Override
    public void ryClick1(int pos) {

    }

    @Override
    public void ryClick2(int pos) {

    }

    @Override
    public void timeChoose(String startTime, String endTime) {
        // The new range stays in effect for later refreshes and load-more until another range is
        // picked, and the list reloads from page 1.
        this.startTimeStr = startTime;
        this.endTimeStr = endTime;
        mPage = 1;
        loadType = 1;
        queryManagerNoSettleItemDetailList(mPage + "");
    }
}
