/*
 * Shows a paged list of reward details fetched as JSON from a signed gateway POST, with
 * pull-to-refresh and load-more on the same list. The tabNo argument picks reward type "1" (tab 0)
 * or "2" (any other tab). The public beginDate and endDate fields are read each time a request is
 * built. initData, onRefresh and the load-more listener all call queryOrganSettleItemDetailList.
 * Each sets loadType and mPage first, and the response callback uses them to decide whether rows
 * replace or extend the shared list, whether the page counter advances, and whether the
 * empty-state panel is shown.
 */
package io.dcloud.H591BDE87.fragment.proxy.shopkeeper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.shopkeeper.RewardDetailAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.RewardDetailBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 奖励明细列表
 */
public class RewardDetailFragment extends BaseLazyFragment implements OnRefreshListener {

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
     * ivEmpty, tvTips and rlEmptShow make up the empty-state panel, which takes the list's place
     * whenever a handled response leaves the list with no rows.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    private Unbinder unbinder;

    /**
     * Read from the "tabNo" argument and passed to the adapter; 0 maps to reward type "1" and any
     * other value to "2".
     */
    private int tabNo=0;
    private String personId;
    /**
     * Starts as "1" and is only reassigned in initData, so refresh and load-more keep sending
     * whatever type the first load chose.
     */
    private String rewardType="1";

    /**
     * The adapter holds this same list object, so every update clears or adds in place and then
     * notifies; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<RewardDetailBean> rewardDetailBeanArrayList = new ArrayList<>();

    private RewardDetailAdapter mAdapter = null;

    // 1:刷新 2:加载更多 3:首次加载
    int loadType = 1;
    /**
     * The page the next request asks for: reset to 1 before a refresh and advanced by one only
     * after a non-empty page arrives, never after an empty or failed response.
     */
    int mPage = 1;
    /**
     * Sent as the "size" parameter, and also the threshold for whether more pages remain: a page
     * shorter than this ends load-more.
     */
    int limit = 10;
    /**
     * Both dates go into the request's data object on every call, including null. A caller changes
     * the filter by setting them and then triggering a refresh.
     */
    public String  beginDate;
    public String  endDate;

    /**
     * No arguments are set here, so tabNo stays 0 and personId null unless the caller supplies
     * arguments before bindLayout runs.
     */
    public static RewardDetailFragment newInstance() {
        RewardDetailFragment fragment = new RewardDetailFragment();
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_reward_detail, null);
        unbinder = ButterKnife.bind(this, mRootView);

        // Arguments are read after binding; a missing key leaves the field at its default.
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey("tabNo")){
            tabNo = bundle.getInt("tabNo",0);
        }
        if(bundle != null && bundle.containsKey("personId")){
            personId = bundle.getString("personId");
        }

        return mRootView;
    }

    @Override
    public void initView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_device_list_1dp));

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        swipeTarget.setLayoutManager(mLayoutManager);
        //刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeTarget.useDefaultLoadMore(); // 使用默认的底部Loading
        swipeTarget.loadMoreFinish(true, true);
        // Load-more asks for mPage, which already points past the last page received, and sets
        // loadType 2 so the rows are appended.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                queryOrganSettleItemDetailList(mPage + "", personId,rewardType);
            }
        });

        swipeTarget.setLayoutManager(mLayoutManager);
        // The adapter gets the shared list and the tab number at creation, so tabNo must already
        // be read from arguments, as bindLayout does.
        mAdapter = new RewardDetailAdapter(getActivity(), rewardDetailBeanArrayList,tabNo);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);

        ivEmpty.setImageResource(R.mipmap.icon_reward);
        tvTips.setText("暂无活动明细");
    }

    @Override
    protected void initData() {
        // The isLoadData flag limits this first fetch to one run; later reloads come only from
        // onRefresh or load-more.
        if(!isLoadData){
            isLoadData = true;
            if(tabNo==0){
                rewardType="1";
            }else {
                rewardType="2";
            }
            loadType = 1;
            mPage = 1;
            queryOrganSettleItemDetailList(mPage+"", personId,rewardType);
        }
    }


    @Override
    public void onRefresh() {
        loadType = 1;
        mPage = 1;
        queryOrganSettleItemDetailList(mPage+"", personId,rewardType);
    }


    /**
     * Builds the body from the data object, page and size plus the activity's common gateway
     * parameters, signs it, and posts it. The callback then updates the list, the paging state and
     * the footer. The personId parameter does not go into the body.
     */
    private void queryOrganSettleItemDetailList(final String page,String personId,String rewardType) {
        final SkiActivity rewardDetailActivity = (SkiActivity) getActivity();
        final SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        Map<String, Object> map = new HashMap<>();

        JSONObject object = new JSONObject();
        ProxyUserInfoBean proxyUserInfoBean =swapSpaceApplication.getProxyUserInfoBean();

        // userId is only sent when the application holds proxy user info; otherwise the data
        // object carries only the type and dates.
        if (proxyUserInfoBean!=null){
            object.put("userId",proxyUserInfoBean.getSysNo()+"");
        }
        object.put("rewardType", rewardType);
        object.put("beginDate",beginDate );
        object.put("endDate",endDate );
        map.put("data", object);
        map.put("page", page + "");
        map.put("size", limit + "");
        map.putAll(rewardDetailActivity.getGatewayCommanParameter());
        // The signature is computed from the map as it stands, so it has to come after every other
        // entry; anything added later would not be covered by it.
        map.put("sign", ApiSignGateway.getSignAll(map, rewardDetailActivity, 2, OkGo.getAuthorizationAccessToken()));

        String api_waitSendReward = UrlUtils.api_waitSendReward;
        PostRequest request = (PostRequest) OkGo.post(api_waitSendReward, true, true, rewardDetailActivity).tag(api_waitSendReward);

        ((PostRequest) request.upRequestBody(rewardDetailActivity.mapToBody(map))).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> model) {
                // The refresh spinner is stopped before any branch, so it also stops when the
                // re-login dialog is shown.
                swipeToLoadLayout.setRefreshing(false);
                GatewayReturnBean bean = com.alibaba.fastjson.JSON.parseObject(model.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String Message = bean.getMessage();
                String returnObject = bean.getData();
                String status = bean.getStatus();
                // Code 99204 leads to a dialog whose button clears the mechanism login flag,
                // finishes the activities held by AppManager and opens the login screen; the list
                // and paging are left as they were.
                if (code==99204){
                    MessageDialog.show(rewardDetailActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(rewardDetailActivity, LoginNewActivity.class));
                        }
                    });
                }else {
                    // Null, empty or literally "[]" data ends paging. A refresh clears the rows,
                    // while a load-more keeps the rows already shown. mPage does not advance.
                    if (StringUtils.isEmpty(returnObject) || returnObject.equals("[]")) {
                        if (loadType == 1
                                || loadType == 3) {
                            //数据data是空
                            rewardDetailBeanArrayList.clear();
                            //刷新数据，当无数据时
                            mAdapter.notifyDataSetChanged();
                            //加载结束,非loading状态
                            swipeTarget.loadMoreFinish(false, false);
                        } else if (loadType == 2) {
                            //无更多分页数据时  底部显示已加载全部

                            swipeTarget.loadMoreFinish(false, false);
                        }
                    } else  {
                        List<RewardDetailBean> Beans = com.alibaba.fastjson.JSON.parseObject(returnObject, new TypeReference<List<RewardDetailBean>>(){});

                        if (Beans != null && Beans.size() > 0) {
                            //要维护page参数
                            mPage = mPage + 1;

                            // Example with limit 10: a refresh returns 10 rows, so the list holds
                            // 10, mPage becomes 2 and more pages stay enabled. A load-more then
                            // returns 4 rows, so the list holds 14, mPage becomes 3 and the footer
                            // reports no more.
                            if (loadType == 1
                                    || loadType == 3) {
                                swipeTarget.setVisibility(View.VISIBLE);
                                if (rewardDetailBeanArrayList != null && rewardDetailBeanArrayList.size() > 0) {
                                    rewardDetailBeanArrayList.clear();
                                }
                                rewardDetailBeanArrayList.addAll(Beans);
                            } else if (loadType == 2) {
                                rewardDetailBeanArrayList.addAll(Beans);
                            }
                            //刷新数据
                            mAdapter.notifyDataSetChanged();
                            //加载结束
                            swipeTarget.loadMoreFinish(false, (Beans.size() < limit ? false : true));
                        }
                    }
                    // This check runs after both the empty and the non-empty branch. A refresh
                    // that cleared the list shows the empty panel, and an empty load-more leaves
                    // the earlier rows visible.
                    if (rewardDetailBeanArrayList!=null && rewardDetailBeanArrayList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        swipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }    }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                swipeToLoadLayout.setRefreshing(false);
                // On failure the footer is told whether the list is empty and that more data
                // remains, so load-more can fire again. Because mPage and loadType are untouched,
                // the retry asks for the same page.
                swipeTarget.loadMoreFinish(rewardDetailBeanArrayList.isEmpty(), true);
            }
        });
    }

}
