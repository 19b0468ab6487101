/*
 * Shows a paged list of withdrawal-application records for the current proxy user, fetched as JSON
 * from a signed gateway POST. The list supports pull-to-refresh and load-more. The first page is
 * requested in initView, and initData does nothing. onRefresh and the load-more listener call
 * queryOrganUserWithdrawList after setting loadType and mPage. The callback uses those two fields
 * to replace or extend the shared list, advance the page counter, and show the empty-state panel.
 * The public startTimeStr and endTimeStr fields filter each request when they are non-empty.
 */
package io.dcloud.H591BDE87.fragment.proxy.shopkeeper;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.cashexchange.ProWithdrawalRecordAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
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
 * 提现申请记录
 */
public class WithdrawalCashRecordFragment extends BaseLazyFragment implements OnRefreshListener, ProWithdrawalRecordAdapter.IButtonClick {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;


    private Unbinder unbinder;

    /**
     * Read each time a request is built and sent as beginDate and endDate only when non-empty; set
     * them and refresh to change the filter.
     */
    public String startTimeStr;
    public String endTimeStr;

    /**
     * The page the next request asks for: 1 after a refresh, and advanced by one only when a
     * non-empty page arrives.
     */
    int mPage = 1;
    /**
     * Sent as "size" and used as the cut-off for more pages: fewer rows than this ends load-more.
     */
    int limit = 10;
    // 1:刷新 2:加载更多 3:首次加载
    int loadType = 1;
    ProWithdrawalRecordAdapter promotionAdapter = null;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ProWithdrawalRecordBean> mPromotionListBeanList = new ArrayList<>();

    public static WithdrawalCashRecordFragment newInstance() {
        WithdrawalCashRecordFragment fragment = new WithdrawalCashRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restarts at page 1 with loadType 1 so the next response replaces the list.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        loadType = 1;
        queryOrganUserWithdrawList(mPage+"");
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates the same layout as the reward-detail list, so the bound ids and the empty-state
        // panel match that fragment's.
        mRootView = inflater.inflate(R.layout.fragment_reward_detail, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        final MyDividerItemDecoration2 yourAdapter = new MyDividerItemDecoration2(getActivity(), mLayoutManager.getOrientation(),false);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_0);
        yourAdapter.setDrawable(drawable);

        swipeTarget.addItemDecoration(yourAdapter);

        swipeToLoadLayout.setOnRefreshListener(this);

        swipeTarget.setLayoutManager(mLayoutManager);
        swipeTarget.useDefaultLoadMore(); // 使用默认的底部Loading
        swipeTarget.loadMoreFinish(false, true);
        // Load-more requests mPage, already one past the last page received, and sets loadType 2
        // so rows are appended.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                queryOrganUserWithdrawList(mPage + "");
            }
        });

        promotionAdapter = new ProWithdrawalRecordAdapter(getActivity(), this, mPromotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);

        // The first page is fetched here, right after the adapter is attached, so the callback
        // always finds promotionAdapter set.
        mPage = 1;
        loadType = 1;
        queryOrganUserWithdrawList(mPage + "");
    }


    @Override
    protected void initData() {

    }



    @Override
    public void ryClick(int position) {

    }

    @Override
    public void ryClick1(int position) {

    }

    @Override
    public void ryClick2(int position) {

    }

    /**
     * Builds the body from the data object, page and size plus the common gateway parameters,
     * signs it, and posts it. The callback then updates the list, the page counter and the footer.
     */
    private void queryOrganUserWithdrawList(final String page) {
        final SkiActivity promotionIncomeActivity = (SkiActivity) getActivity();
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        final SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        ProxyUserInfoBean proxyUserInfoBean = swapSpaceApplication.getProxyUserInfoBean();
        // waiterId and accountType "5" are only sent when the application holds proxy user info;
        // without it the data object carries at most the dates.
        if (proxyUserInfoBean != null) {
            object.put("waiterId", "" + proxyUserInfoBean.getSysNo());
            object.put("accountType", "5");
        }
        if (!TextUtils.isEmpty(startTimeStr)) {
            object.put("beginDate", startTimeStr);
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            object.put("endDate", endTimeStr);
        }
        map.put("data", object);
        map.put("page", page + "");
        map.put("size", limit + "");
        map.putAll(ApiSignGateway.getGatewayCommanParameter());
        // The signature is computed from the map as filled so far, so it must be the last entry
        // added.
        map.put("sign", ApiSignGateway.getSignAll(map, promotionIncomeActivity, 2, OkGo.getAuthorizationAccessToken()));

        String api_queryOrganUserWithdrawList = UrlUtils.api_queryOrganUserWithdrawList;
        PostRequest request = (PostRequest) OkGo.post(api_queryOrganUserWithdrawList, true, true, promotionIncomeActivity).tag(api_queryOrganUserWithdrawList);

        ((PostRequest) request.upRequestBody(promotionIncomeActivity.mapToBody(map))).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> model) {
                // Stopping the spinner first means it also stops when the re-login dialog appears.
                swipeToLoadLayout.setRefreshing(false);
                GatewayReturnBean bean = com.alibaba.fastjson.JSON.parseObject(model.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String Message = bean.getMessage();
                String returnObject = bean.getData();
                String status = bean.getStatus();

                // Code 99204 shows a dialog whose button clears the mechanism login flag, finishes
                // the activities held by AppManager and opens the login screen. The activity is
                // looked up with getActivity() when the dialog is built and again when its button
                // is clicked.
                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(getActivity(), LoginNewActivity.class));
                        }
                    });
                } else {
                    // Null, empty or literally "[]" data ends paging. A refresh clears the rows, a
                    // load-more keeps the existing rows, and mPage does not advance.
                    if (StringUtils.isEmpty(returnObject) || returnObject.equals("[]")) {
                        if (loadType == 1
                                || loadType == 3) {
                            //数据data是空
                            mPromotionListBeanList.clear();
                            //刷新数据，当无数据时
                            promotionAdapter.notifyDataSetChanged();
                            //加载结束,非loading状态
                            swipeTarget.loadMoreFinish(false, false);
                        } else if (loadType == 2) {
                            //无更多分页数据时  底部显示已加载全部

                            swipeTarget.loadMoreFinish(false, false);
                        }
                    } else {
                        List<ProWithdrawalRecordBean> Beans = com.alibaba.fastjson.JSON.parseObject(returnObject, new TypeReference<List<ProWithdrawalRecordBean>>() {
                        });

                        if (Beans != null && Beans.size() > 0) {
                            //要维护page参数
                            mPage = mPage + 1;

                            // Example with limit 10: a refresh returns 10 rows, so the list holds
                            // 10 and mPage becomes 2 with more enabled. A later load-more returns
                            // 3 rows, so the list holds 13, mPage becomes 3 and the footer shows
                            // everything is loaded.
                            if (loadType == 1
                                    || loadType == 3) {
                                swipeTarget.setVisibility(View.VISIBLE);
                                if (mPromotionListBeanList != null && mPromotionListBeanList.size() > 0) {
                                    mPromotionListBeanList.clear();
                                }
                                mPromotionListBeanList.addAll(Beans);
                            } else if (loadType == 2) {
                                mPromotionListBeanList.addAll(Beans);
                            }
                            //刷新数据
                            promotionAdapter.notifyDataSetChanged();
                            //加载结束
                            swipeTarget.loadMoreFinish(false, (Beans.size() < limit ? false : true));
                        }
                    }
                    // This runs after either branch, so the empty panel appears only when the list
                    // ends up with no rows; an empty load-more keeps earlier rows on screen.
                    if (mPromotionListBeanList != null && mPromotionListBeanList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        swipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error the spinner stops and a failed load-more frees the footer; page and list stay as they were.
                swipeToLoadLayout.setRefreshing(false);
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
            }
        });
    }

}
