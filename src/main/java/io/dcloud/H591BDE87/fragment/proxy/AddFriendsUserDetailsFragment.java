/*
 * Shows the current proxy user's reward records as a paged list that supports pull-to-refresh and
 * load-more, and shows the total of rewards already granted above the list. onCreateView binds the
 * views and calls initView, which wires the adapter and listeners and then starts the first page
 * request and the total request. Both requests sign a parameter map with the gateway signer and
 * post it. Their callbacks treat gateway code 99204 as an expired login that forces re-login, and
 * any code other than 2000, or an empty status, as an error whose message is shown. The fields
 * mOffset and mLoadType are set before each list request and read in its callback to decide
 * whether the new page replaces the list or is appended to it.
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
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AddFriendsUserDetailsFragment extends BaseFragment implements OnRefreshListener {
    private Unbinder unbinder;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.txt_add_friends_user_details_total)
    TextView txtTotalMoney;
    /**
     * The adapter is given this same list instance, so it is only changed in place (cleared and
     * added to) and is followed by notifyDataSetChanged.
     */
    private final List<WaiterRewardBean> mWaiterRewardBean = new ArrayList<>();
    private AddFriendsRewardDetailsAdapter mAddFriendsRewardDetailsAdapter;
    /**
     * Holds the next page number to request. It starts at 1, goes up by one after each non-empty
     * page and goes back to 1 on refresh.
     */
    private int mOffset = 1;
    /**
     * Sets the page size sent to the server; a page shorter than this turns load-more off.
     */
    private final int mSize=30;
    /**
     * Holds the mode of the pending list request: 1 or 3 replaces the list and 2 appends to it.
     * The callback reads the value current when the response arrives, not the one current when the
     * request was sent.
     */
    private int mLoadType = 1;

    public AddFriendsUserDetailsFragment() {

    }

    /**
     * Sets an empty argument bundle. The total callback returns early when getArguments() is null,
     * so the total text only appears when the fragment has arguments.
     */
    public static AddFriendsUserDetailsFragment newInstance() {

        Bundle args = new Bundle();
        AddFriendsUserDetailsFragment addFriendsUserDetailsFragment = new AddFriendsUserDetailsFragment();
        addFriendsUserDetailsFragment.setArguments(args);
        return addFriendsUserDetailsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_add_friens_user_details, container, false);
        // The unbinder is kept so that onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        mAddFriendsRewardDetailsAdapter = new AddFriendsRewardDetailsAdapter(getActivity(), mWaiterRewardBean, "已发放");
        mSwipeTarget.setAdapter(mAddFriendsRewardDetailsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        // Marks the list as non-empty with more data available, so load-more is armed before the
        // first response.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        swipeToLoadLayout.setOnRefreshListener(this);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // mOffset already points at the next page, because it is advanced after each successful
        // non-empty page.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            listWaiterFriend(false, mOffset);
        });

        mSwipeTarget.setLayoutManager(linearLayoutManager);

        // The first load uses replace mode and shows the waiting dialog.
        mLoadType = 3;
        listWaiterFriend(true, mOffset);
        tvTips.setText("亲，您还没有已发放的加好友奖励哦！");
        // The total request runs alongside the list request, and each one dismisses the shared
        // WaitDialog independently.
        waiterRewordInfo();

    }

    /**
     * Posts data {waiterId}, size and page to the reward list endpoint. If there is no proxy user,
     * data is sent as an empty object.
     */
    private void listWaiterFriend(boolean isShowLoading,int page) {
        // Returns silently when the fragment is not attached, so no request is made.
        NormalActivity activity = (NormalActivity) getActivity();
        if (activity==null)
            return;
        ProxyUserInfoBean proxyUserInfoBean = SwapSpaceApplication.getInstance().getProxyUserInfoBean();

        Map<String, Object> requestParams = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        if (proxyUserInfoBean != null) {
            jsonObject.put("waiterId", String.valueOf(proxyUserInfoBean.getSysNo()));
        }
        requestParams.put("data", jsonObject);
        requestParams.put("size",mSize);
        requestParams.put("page",page);
        // The signature is computed over data, size and page before sign itself is put into the
        // map.
        String sign = ApiSignGateway.getSignAll(requestParams, activity, 2, OkGo.getAuthorizationAccessToken());
        requestParams.put("sign", sign);

        String  urlFormate =UrlUtils.API_WX_LIST_WAITER_REWARD;
        OkGo.<String>post(urlFormate, true,true,  activity).tag(urlFormate)
                .upRequestBody(activity.mapToBody(requestParams))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Views are null after unbind, so only the dialog is dismissed and all UI
                        // updates are skipped.
                        if (swipeToLoadLayout == null) {
                            WaitDialog.dismiss();
                            return;
                        }
                        // Both indicators are stopped because either refresh or load-more may have
                        // started this request.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // 99204: login expired
                        if (code == 99204) {
                            MessageDialog.show(activity, "" , "\n登录已失效，请重新登录！"
                                    ,"确定",new DialogInterface.OnClickListener(){
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            startActivity(new Intent(activity, LoginNewActivity.class));
                                        }
                                    });
                            return;
                        }

                        // On error in load-more mode, hasMore is left true so that scrolling can
                        // retry the same page.
                        if (code != 2000 || StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                            if (mLoadType == 2)
                                mSwipeTarget.loadMoreFinish(false, true);
                            MessageDialog.show(activity, "" , "\n" + message );
                            return;
                        }
                        String data = gatewayReturnBean.getData();
                        // An empty string or a literal "[]" both count as no data and take the
                        // else branch.
                        if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                            List<WaiterRewardBean> waiterRewardBeans = JSON.parseObject(data, new TypeReference<List<WaiterRewardBean>>() {
                            });
                            if (waiterRewardBeans != null && waiterRewardBeans.size() > 0) {
                                // The page only advances when items arrived. For example, page 1
                                // returning 30 items sets mOffset to 2, and the next load-more
                                // asks for page 2.
                                mOffset=mOffset+1;
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                    if (mWaiterRewardBean.size() > 0)
                                        mWaiterRewardBean.clear();
                                    mWaiterRewardBean.addAll(waiterRewardBeans);
                                } else if (mLoadType == 2)
                                    mWaiterRewardBean.addAll(waiterRewardBeans);

                                mAddFriendsRewardDetailsAdapter.notifyDataSetChanged();

                                // With mSize 30, a full page of 30 keeps load-more on, while 12
                                // items means the last page and turns it off.
                                boolean isLoadMoreEnabled = waiterRewardBeans==null ||waiterRewardBeans.size() <mSize?false:true ;
                                mSwipeTarget.loadMoreFinish(false, isLoadMoreEnabled);
                            }
                        } else {
                            // An empty replace-mode response clears the old list, while an empty
                            // load-more response only stops further loading.
                            if (mLoadType == 1 || mLoadType == 3) {
                                mWaiterRewardBean.clear();
                                mAddFriendsRewardDetailsAdapter.notifyDataSetChanged();
                                mSwipeTarget.loadMoreFinish(false,false);
                            }else if(mLoadType == 2){
                                mSwipeTarget.loadMoreFinish(false, false);
                            }
                        }

                        // The empty view is chosen from the final list size after every branch, so
                        // an empty first page shows the tips text.
                        if (mWaiterRewardBean.size() == 0) {
                            mSwipeTarget.setVisibility(View.GONE);
                            mRlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            mRlEmptShow.setVisibility(View.GONE);
                            mSwipeTarget.setVisibility(View.VISIBLE);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout == null)
                            return;
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // A failed load-more leaves hasMore true so the user can retry.
                        if (mLoadType == 2)
                            mSwipeTarget.loadMoreFinish(false, true);


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Only the initial load shows the dialog; refresh and load-more rely on
                        // their own swipe indicators.
                        if (isShowLoading)
                        WaitDialog.show(activity, "查询中");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }


                });
    }

    /**
     * 服务员奖励信息
     */
    private void waiterRewordInfo() {
        // Signs and posts only data {waiterId}, with no size or page, to the reward info endpoint,
        // and puts the granted total into txtTotalMoney.
        NormalActivity activity = (NormalActivity) getActivity();
        if (activity==null)
            return;

        ProxyUserInfoBean proxyUserInfoBean = SwapSpaceApplication.getInstance().getProxyUserInfoBean();

        Map<String, Object> requestParams = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        if (proxyUserInfoBean != null) {
            jsonObject.put("waiterId", String.valueOf(proxyUserInfoBean.getSysNo()));
        }
        requestParams.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(requestParams, activity, 2, OkGo.getAuthorizationAccessToken());
        requestParams.put("sign", sign);

        String  urlFormate =UrlUtils.API_WX_WAITER_REWORDINFO;
        OkGo.<String>post(urlFormate, true,true,  activity).tag(urlFormate)
                .upRequestBody(activity.mapToBody(requestParams))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // 99204: login expired
                        if (code == 99204) {
                            MessageDialog.show(activity, "" , "\n登录已失效，请重新登录！"
                                    ,"确定",new DialogInterface.OnClickListener(){
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            startActivity(new Intent(activity, LoginNewActivity.class));
                                        }
                                    });
                            return;
                        }

                        if (code != 2000 || StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                            MessageDialog.show(activity, "" , "\n" + message );
                            return;
                        }
                        // The data is parsed as one object; a null result leaves the total text
                        // unchanged.
                        WaiterRewordBean waiterRewordBean = JSONObject.parseObject(gatewayReturnBean.getData(), WaiterRewordBean.class);
                        if (waiterRewordBean == null)
                            return;
                        Bundle arguments = getArguments();
                        if (arguments == null)
                            return;

                        // The view may already be unbound when this late response arrives.
                        if (txtTotalMoney == null)
                            return;
                        String alreadyRewardBeanNum = "已发放: " + waiterRewordBean.getAlreadyRewardBeanNum();
                        txtTotalMoney.setText(alreadyRewardBeanNum);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is shown for every total request and dismissed in onFinish,
                        // whatever the outcome.
                        WaitDialog.show(activity, "查询中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        WaitDialog.dismiss();
                    }


                });
    }


    @Override
    public void onRefresh() {
        // Refresh goes back to page 1 in replace mode without the dialog. The total is not
        // requested again here.
        mLoadType = 3;
        mOffset=1;
        listWaiterFriend(false, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and the network callbacks rely on that when they check
        // swipeToLoadLayout or txtTotalMoney for null.
        unbinder.unbind();
    }
}
