/*
 * Shows a paged list of reward rows (WaiterRewardBean) and a pending total for the waiterId held
 * in the application's ProxyUserInfoBean, both fetched by signed POST requests. initView wires
 * pull-to-refresh and load-more, then fires the first page request and the total request.
 * listWaiterFriend reads mLoadType when a response arrives: a page replaces the list for modes 1
 * and 3 and is appended for mode 2. mOffset advances only when a page brings rows. Both requests
 * handle responses the same way: code 99204 leads to the login screen, code 2000 with a non-empty
 * status is processed, and any other code shows the gateway message.
 */
package io.dcloud.H591BDE87.fragment.proxy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.AddFriendsRewardDetailsAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.WaiterRewardBean;
import io.dcloud.H591BDE87.bean.proxy.WaiterRewordBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnRefreshListener so that a pull on swipeToLoadLayout calls onRefresh.
 */
public class AddFriendsUserDetailsNoFragment extends BaseFragment implements OnRefreshListener {

    /**
     * The bound views below are assigned in onCreateView and set to null by unbind, so callbacks
     * that arrive afterwards must check them before use.
     */
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.txt_add_friends_user_details_total)
    TextView txtTotalMoney;

    private static final String TYPE_TAG = "TYPE_TAG";

    private AddFriendsRewardDetailsAdapter mAddFriendsRewardDetailsAdapter;
    /**
     * The adapter is built over this list. The list is changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<WaiterRewardBean> mWaiterRewardBean = new ArrayList<>();
    /**
     * Next 1-based page to request. It advances only after a page that returns rows, and onRefresh
     * resets it to 1.
     */
    private int mOffset = 1;
    /**
     * Sent as the page size and also used as the cut-off for load-more: a page shorter than this
     * ends paging.
     */
    private final int mSize = 30;
    /**
     * Request mode, set before each request so the callback knows how to merge the result: 1 or 3
     * replaces the list, 2 appends to it.
     */
    private int mLoadType = 1;

    private Unbinder unbinder;

    public AddFriendsUserDetailsNoFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty but non-null. waiterRewordInfo shows the total only when
     * getArguments() is non-null, so instances should come from here.
     */
    public static AddFriendsUserDetailsNoFragment newInstance() {
        Bundle args = new Bundle();

        AddFriendsUserDetailsNoFragment fragment = new AddFriendsUserDetailsNoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_friens_user_details, container, false);
        // Views must be bound before initView runs, because initView uses them straight away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mAddFriendsRewardDetailsAdapter = new AddFriendsRewardDetailsAdapter(getActivity(), mWaiterRewardBean, "待发放");
        mSwipeTarget.setAdapter(mAddFriendsRewardDetailsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // Tells the list it is not empty and has more rows, so the default load-more footer is
        // active before the first page arrives.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        swipeToLoadLayout.setOnRefreshListener(this);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // Load-more requests the page held in mOffset in append mode, with no loading dialog.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            listWaiterFriend(false, mOffset);
        });
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // Mode 3 makes the first page replace whatever the list holds. isShowLoading is true, so
        // only this first request shows the dialog.
        mLoadType = 3;
        listWaiterFriend(true, mOffset);
        // Tip text for the empty view, which is shown when the list ends up with no rows.
        tvTips.setText("亲，您还没有已发放的加好友奖励哦！");
        waiterRewordInfo();
    }




    /**
     * Posts a signed page request for rows; isShowLoading decides whether onStart shows the wait
     * dialog, and page is sent as the page number.
     */
    private void listWaiterFriend(final boolean isShowLoading, final int page){
        NormalActivity normalActivity = (NormalActivity) getActivity();
        // Returns without a request when the fragment has no activity attached.
        if (normalActivity == null) {
            return;
        }
        ProxyUserInfoBean proxyUserInfoBean = SwapSpaceApplication.getInstance().getProxyUserInfoBean();
        Map<String, Object> stringObjectMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // If there is no ProxyUserInfoBean, the data object is sent empty.
        if (proxyUserInfoBean != null) {
            jsonObject.put("waiterId", String.valueOf(proxyUserInfoBean.getSysNo()));
        }
        stringObjectMap.put("data", jsonObject);
        stringObjectMap.put("size", mSize);
        stringObjectMap.put("page", page);
        // The sign is computed after data, size and page are in the map, so getSignAll receives
        // all three.
        stringObjectMap.put("sign", ApiSignGateway.getSignAll(stringObjectMap, normalActivity, 2, OkGo.getAuthorizationAccessToken()));
        final String url = UrlUtils.API_WX_LIST_WAITER_REWARD_NO;
        OkGo.<String>post(url, true, true, normalActivity)
            .tag(url)
            .upRequestBody(normalActivity.mapToBody(stringObjectMap))
            .execute(new StringCallback() {
                @Override
                public void onSuccess(final Response<String> response) {
                    // A null view means the fragment was unbound before the response came, so
                    // nothing is updated.
                    if (swipeToLoadLayout == null) {
                        return;
                    }
                    // Both spinners are stopped, because the request may have come from a refresh
                    // or from load-more.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    GatewayReturnBean result = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = result.getCode();
                    String message = result.getMessage();
                    WaitDialog.dismiss();
                    // The dialog's confirm button clears the login flag, finishes every activity
                    // through AppManager and opens LoginNewActivity.
                    if (code == 99204) {
                        MessageDialog.show(normalActivity, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(new Intent(normalActivity, LoginNewActivity.class));
                            }
                        });
                        return;
                    }
                    if (code == 2000 && !StringUtils.isEmpty(result.getStatus())) {
                        String data = result.getData();
                        // A body of "[]" is treated the same as empty data.
                        if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                            List<WaiterRewardBean> list = JSON.parseObject(data, new TypeReference<List<WaiterRewardBean>>() {
                            });
                            if (list != null && list.size() > 0) {
                                // The page number advances only here. Example: page 1 returns 30
                                // rows, so mOffset becomes 2 and the next load-more asks for page
                                // 2.
                                mOffset++;
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                    if (mWaiterRewardBean.size() > 0) {
                                        mWaiterRewardBean.clear();
                                    }
                                    mWaiterRewardBean.addAll(list);
                                } else if (mLoadType == 2) {
                                    mWaiterRewardBean.addAll(list);
                                }
                                mAddFriendsRewardDetailsAdapter.notifyDataSetChanged();
                                // hasMore is true only for a full page. Example: 30 rows give
                                // true, while 12 rows give false, which ends load-more.
                                mSwipeTarget.loadMoreFinish(false, list.size() >= mSize);
                            }
                        } else {
                            // Empty data on a refresh or the first load clears the list. On
                            // load-more it only marks the end of the list.
                            if (mLoadType == 1 || mLoadType == 3) {
                                mWaiterRewardBean.clear();
                                mAddFriendsRewardDetailsAdapter.notifyDataSetChanged();
                                mSwipeTarget.loadMoreFinish(false, false);
                            } else if (mLoadType == 2) {
                                mSwipeTarget.loadMoreFinish(false, false);
                            }
                        }
                        // Shows either the empty view or the list, depending on the rows now held.
                        if (mWaiterRewardBean.size() == 0) {
                            mSwipeTarget.setVisibility(View.GONE);
                            mRlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            mRlEmptShow.setVisibility(View.GONE);
                            mSwipeTarget.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any other code, or code 2000 with an empty status, shows the gateway's
                        // message.
                        MessageDialog.show(normalActivity, "", "\n" + message);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // views are gone once the fragment has been unbound
                    if (swipeToLoadLayout != null) {
                        // Stops both spinners only while the views are still bound.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    WaitDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(final Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // Only the first load passes true; onRefresh and load-more pass false, so they
                    // rely on the swipe spinners instead.
                    if (isShowLoading) {
                        WaitDialog.show(normalActivity, "查询中");
                    }
                }
            });
    }

    /**
     * Posts a signed request for the reward summary and writes its pending count into
     * txtTotalMoney. Unlike the page request, it always shows the wait dialog.
     */
    private void waiterRewordInfo(){
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        ProxyUserInfoBean proxyUserInfoBean = SwapSpaceApplication.getInstance().getProxyUserInfoBean();
        Map<String, Object> stringObjectMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        if (proxyUserInfoBean != null) {
            jsonObject.put("waiterId", String.valueOf(proxyUserInfoBean.getSysNo()));
        }
        stringObjectMap.put("data", jsonObject);
        stringObjectMap.put("sign", ApiSignGateway.getSignAll(stringObjectMap, normalActivity, 2, OkGo.getAuthorizationAccessToken()));
        final String url = UrlUtils.API_WX_WAITER_REWORDINFO;
        OkGo.<String>post(url, true, true, normalActivity)
            .tag(url)
            .upRequestBody(normalActivity.mapToBody(stringObjectMap))
            .execute(new StringCallback() {
                @Override
                public void onSuccess(final Response<String> response) {
                    GatewayReturnBean result = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = result.getCode();
                    String message = result.getMessage();
                    WaitDialog.dismiss();
                    if (code == 99204) {
                        MessageDialog.show(normalActivity, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(new Intent(normalActivity, LoginNewActivity.class));
                            }
                        });
                        return;
                    }
                    if (code == 2000 && !StringUtils.isEmpty(result.getStatus())) {
                        String data = result.getData();
                        // A null parse result leaves the total text unchanged.
                        WaiterRewordBean waiterRewordBean = JSONObject.parseObject(data, WaiterRewordBean.class);
                        if (waiterRewordBean == null) {
                            return;
                        }
                        if (getArguments() == null || txtTotalMoney == null) {
                            return;
                        }
                        // The label is the fixed prefix followed by getToBeRewardBeanNum.
                        String str = "待发放: " + waiterRewordBean.getToBeRewardBeanNum();
                        txtTotalMoney.setText(str);
                    } else {
                        MessageDialog.show(normalActivity, "", "\n" + message);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Only the dialog is dismissed on error; the total text keeps its previous
                    // value.
                    WaitDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The dialog is also dismissed here, after both success and error.
                    WaitDialog.dismiss();
                }

                @Override
                public void onStart(final Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(normalActivity, "查询中");
                }
            });
    }

    @Override
    public void onRefresh() {
        // Mode 3 and page 1 make the fresh first page replace the list. The literal 1 matches the
        // reset mOffset.
        mLoadType = 3;
        mOffset = 1;
        listWaiterFriend(false, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the view fields to null, which the response callbacks check for before
        // touching the UI.
        unbinder.unbind();
    }

}
