/*
 * Shows a paged list of balance entries for the current user, fetched from a signed gateway
 * endpoint and shown through ProBalanceDetailAdapter. Every fetch goes through
 * queryAccountItemDetailList, which reads the shared fields mPage, loadType and the optional date
 * range. First setup, pull-to-refresh and the filter dialog's timeChoose reset to page 1 and
 * replace the list, while scrolling to the end appends the next page. The response handler
 * rebuilds mPromotionListBeanList, asks the adapter to redraw, records whether more pages remain,
 * and switches between the list and the empty-state layout. Tapping a row of certain deal types
 * opens a settlement detail screen.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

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

/*
 * 余额明细
 * */
public class BalanceDetailActivity extends NormalActivity
        implements OnRefreshListener,
        ProBalanceDetailAdapter.IButtonClick,
        SkiActivity.ITimeChoose {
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
     * Next page number to request. It starts at 1 and advances only after a response that carries
     * at least one entry, so load-more asks for the page after the last one received.
     */
    int mPage = 1;
    /**
     * Page size sent as "size". A page shorter than this marks the end of the list.
     */
    int limit = 10;
    /**
     * Sets how the next response is merged: 1 and 3 replace the list, and 2 appends to it.
     */
    int loadType = 1;
    private int tabNo = 0;
    ProBalanceDetailAdapter promotionAdapter = null;
    /**
     * This list is never reassigned; it is cleared and refilled in place, and refreshUI is called
     * after each change.
     */
    private ArrayList<ProBalanceDetailBean> mPromotionListBeanList = new ArrayList<>();
    //是否是商家后台管理
    private boolean isShopManager;
    /**
     * Optional filter range set by timeChoose. Each bound is sent as beginDate or endDate only
     * when non-empty, so null means no bound.
     */
    private String startTimeStr;
    private String endTimeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        ButterKnife.bind(this);
        showIvMenu(true, false, "余额明细");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);
        getLeftTv("筛选");
        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        // The right-hand title text acts as the filter button. The left one gets the same label
        // but stays invisible.
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("筛选");

        // Registers this activity as the ITimeChoose receiver for the date dialog opened from the
        // filter button.
        setTimeSelectListener(this);
        getRightTv().setOnClickListener(v -> {
            showTimeChooseDialog2(false);
        });

        Bundle bundle = getIntent().getExtras();
        // Without this extra, isShopManager stays false and the query uses the non-shop account
        // type.
        if (bundle != null && bundle.containsKey("isShopManager")) {
            isShopManager = bundle.getBoolean("isShopManager");
        }

        initView();
    }

    @Override
    public void backFinish() {
        finish();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 decor = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        decor.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0));//分隔线样式
        swipeTarget.addItemDecoration(decor);
        // 设置下拉刷新回调监听
        swipeToLoadLayout.setOnRefreshListener(this);
        // 设置布局管理器
        swipeTarget.setLayoutManager(linearLayoutManager);
        // 使用默认的加载更多View
        swipeTarget.useDefaultLoadMore();
        // Turns load-more on before any data arrives (the second argument says more may follow).
        // Later responses set it from the size of the returned page.
        swipeTarget.loadMoreFinish(false, true);
        // 设置加载更多回调监听
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Append mode. mPage already points past the last page received.
                loadType = 2;
                queryAccountItemDetailList(mPage + "");
            }
        });

        promotionAdapter = new ProBalanceDetailAdapter(BalanceDetailActivity.this, this, mPromotionListBeanList, tabNo);
        swipeTarget.setAdapter(promotionAdapter);
        // Initial load is page 1 in replace mode.
        mPage = 1;
        loadType = 1;
        queryAccountItemDetailList(mPage + "");
    }

    //查询余额明细列表
    private void queryAccountItemDetailList(String page) {
        // The body wraps the filters in "data" next to the paging fields. For example, a shop
        // manager filtering a range on page 2 sends data {waiterId, accountType "5", beginDate,
        // endDate}, page "2" and size "10".
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) this.getApplicationContext()).getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            // waiterId is left out when the application holds no proxy user.
            jsonObject.put("waiterId", proxyUserInfoBean.getSysNo() + "");
        }

        jsonObject.put("accountType", isShopManager ? "5" : "4");
        if (!TextUtils.isEmpty(startTimeStr)) {
            jsonObject.put("beginDate", startTimeStr);
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            jsonObject.put("endDate", endTimeStr);
        }

        map.put("data", jsonObject);
        map.put("page", page);
        map.put("size", limit + "");
        map.putAll(getGatewayCommanParameter());
        // The signature covers every entry added so far, including the common gateway parameters,
        // so anything put into the map after this line is not signed. "sign" itself is added last.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, OkGo.getAuthorizationAccessToken()));

        String tag = UrlUtils.api_queryAccountItemDetailList;
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.api_queryAccountItemDetailList, true, true, BalanceDetailActivity.this)
                .tag(tag)
                .upRequestBody(mapToBody(map));
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the pull-to-refresh spinner on every success, including the expired-login
                // case.
                swipeToLoadLayout.setRefreshing(false);
                GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = returnBean.getCode();
                String msg = returnBean.getMessage();
                final String returnDatas = returnBean.getData();
                String status = returnBean.getStatus();
                if (code == 99204) {//99204，登录失效
                    // Confirming clears the login flag, closes all activities and opens the login
                    // screen. The list is left untouched.
                    MessageDialog.show(BalanceDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(BalanceDetailActivity.this, LoginNewActivity.class);
                        startActivity(intent);
                    });
                    return;
                }
                // Empty body or empty JSON array. A reload clears the list and turns load-more
                // off, while an append only turns load-more off and keeps what is shown.
                if (StringUtils.isEmpty(returnDatas) || returnDatas.equals("[]")) {
                    if (loadType == 1 || loadType == 3) {
                        mPromotionListBeanList.clear();
                        promotionAdapter.refreshUI(true);
                        swipeTarget.loadMoreFinish(false, false);
                    } else if (loadType == 2) {
                        swipeTarget.loadMoreFinish(false, false);
                    }
                } else {
                    List<ProBalanceDetailBean> promotionListBeanList = JSON.parseObject(returnDatas, new TypeReference<List<ProBalanceDetailBean>>() {
                    });
                    // A non-empty body that parses to no items changes nothing, not even mPage.
                    if (promotionListBeanList != null && promotionListBeanList.size() > 0) {
                        // Advanced only here, so after a failed request the next load-more asks
                        // for the same page again.
                        mPage++;
                        if (loadType == 1 || loadType == 3) {
                            swipeTarget.setVisibility(View.VISIBLE);
                            if (mPromotionListBeanList != null && mPromotionListBeanList.size() > 0) {
                                mPromotionListBeanList.clear();
                            }
                            mPromotionListBeanList.addAll(promotionListBeanList);
                        } else if (loadType == 2) {
                            mPromotionListBeanList.addAll(promotionListBeanList);
                        }

                        promotionAdapter.refreshUI(true);
                        // More pages are assumed only when a full page came back. With limit 10,
                        // 10 items keep load-more on and 7 items turn it off.
                        swipeTarget.loadMoreFinish(false, promotionListBeanList.size() < limit ? false : true);
                    }
                }

                // Picks the list or the empty layout from the final list size, whichever branch
                // ran above.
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
                // Only the spinner is reset. The list, mPage and loadType keep their values.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-down restarts from page 1 and replaces the list, keeping any date range already
        // chosen.
        mPage = 1;
        loadType = 1;//查询 并刷新
        queryAccountItemDetailList(mPage + "");
    }

    @Override
    public void timeChoose(String startTimeStr, String endTimeStr) {
        // The new range replaces the old one; an empty or null bound is simply not sent. The list
        // then reloads from page 1.
        this.startTimeStr = startTimeStr;
        this.endTimeStr = endTimeStr;
        mPage = 1;
        loadType = 1;
        queryAccountItemDetailList(mPage + "");
    }

    @Override
    public void ryClick(int position) {
        // position indexes mPromotionListBeanList directly, so it must match the adapter's current
        // order.
        ProBalanceDetailBean bean = mPromotionListBeanList.get(position);
        String businessId = bean.getBusinessId();
        int dealType = bean.getDealType();
        // Only deal types 5 and 6 open a detail screen, keyed by the entry's businessId. Taps on
        // other rows do nothing.
        if (dealType == 5 || dealType == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("businessId", businessId);
            gotoActivity(BalanceDetailActivity.this, SettleItemDetailActivity.class, bundle);
        }
    }

    /**
     * This and the following callbacks are required by the implemented interfaces and do nothing
     * on this screen.
     */
    @Override
    public void ryClick1(int position) {

    }


    @Override
    public void ryClick2(int position) {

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
    public void rightMenu() {

    }
}
