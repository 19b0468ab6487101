/*
 * Shows a paged list of notices fetched by a signed POST request, adds the next page when the user
 * reaches the bottom, and opens a detail screen for a tapped item. onCreate wires the recycler
 * view, adapter and swipe layout, then asks for page 1. onLoadMore asks for page loadIndex. The
 * callback in getOrderList parses the gateway reply and updates the shared list, loadIndex,
 * isHsaMordeData and isLoadingMore before refreshing the adapter. loadType tells that callback
 * whether to replace the list (1) or append to it (2).
 */
package io.dcloud.H591BDE87.ui.notice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.ProxyPoliceNoticeAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyPolicyNoticeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProxyPolicyNoticeActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, SwipeItemClickListener {

    public static final String ARG_PAGE = "ARG_PAGE";

    String TAG = getClass().getName();

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    Unbinder unbinder;
    private int mPage;
    /**
     * Backing list for the notices. onItemClick indexes it by the clicked position, so it must
     * stay in the same order as the data given to the adapter.
     */
    ArrayList<ProxyPolicyNoticeBean> mMyOrderInfoBeanList = new ArrayList<>();
    ProxyPoliceNoticeAdapter mAdapter = null;
    /**
     * 加载类型  1：正常加载，2：加载更多
     */
    int loadType = 1;
    /**
     * 加载页数
     */
    int loadIndex = 1;
    /**
     * 加载数量
     */
    int loadLimit = 10;
    /**
     * 是否还有数据
     */
    boolean isHsaMordeData = true;
    /**
     * 是否正在加载更多
     */
    boolean isLoadingMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_policy_notice);
        // Binding must follow setContentView, since the bound ids are looked up in the inflated
        // layout.
        ButterKnife.bind(this);


        showIvMenu(true, false, "消息通知");
        setIvLeftMenuIcon();
        setStateBarVisible();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ProxyPolicyNoticeActivity.this);
        //添加分割线
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                R.drawable.divider_device_list_lv_10));
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        //刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        //加载更多
        swipeToLoadLayout.setLoadMoreEnabled(true);
        //设置监听
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new ProxyPoliceNoticeAdapter(ProxyPolicyNoticeActivity.this);
        swipeTarget.setAdapter(mAdapter);
        //刷新监听
        swipeToLoadLayout.setOnRefreshListener(this);
        //更多加载监听器
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // 增加尾巴View触发器.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener()
        {
            // When scrolling stops and the list cannot move further down, the layout is put into
            // its loading-more state, which leads to onLoadMore.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                 //滚动停止.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    // 最后一个完全显示了.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });

        //获取底层数据
        loadType = 1;
        // Resets paging so the first reply replaces the list: page 1 with 10 items.
        loadIndex = 1;
        loadLimit = 10;

        getOrderList(""+loadIndex, ""+loadLimit);

    }

    @Override
    public void intoMain() {
        gotoActivity(ProxyPolicyNoticeActivity.this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {


    }

    @Override
    public void btnSave() {

    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {

    }


    /**
     * Sends page and size as strings, for example "1" and "10", signs them with the access token
     * and posts them to the notice URL; all list and paging state changes happen in the callback.
     */
    private void getOrderList(String page, String limit) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", limit);
        // The signature covers only page and size, because "sign" is added to the map after it is
        // computed.
        String sign = ApiSignGateway.getSignAll(params, this, 1, OkGo.getAuthorizationAccessToken());
        params.put("sign", sign);
        final String MechanismServices = UrlUtils.getPolicyNotice;
        PostRequest<String> stringPostRequest = (PostRequest) OkGo.<String>post(MechanismServices, true, true, this).tag(MechanismServices);

        stringPostRequest.upRequestBody(mapToBody(params)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Cleared first so every successful reply, including the early-return paths below,
                // lets onLoadMore send a new request.
                isLoadingMore = false;
                GatewayReturnBean returnDataBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = returnDataBean.getCode();
                String message = returnDataBean.getMessage();
                String data = returnDataBean.getData();
                String status = returnDataBean.getStatus();
                // Code 99204 is checked before status; confirming the expired-login dialog clears
                // the login flag, finishes all activities and opens the login screen.
                if (code == 99204) {
                    MessageDialog.show(ProxyPolicyNoticeActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            /**清除所有的Activity*/
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(ProxyPolicyNoticeActivity.this, LoginNewActivity.class));

                        }
                    });
                } else if ("OK".equals(status)) {
                    // An OK reply with empty data changes nothing, not even the loading state.
                    if (!TextUtils.isEmpty(data)) {
                        // A literal empty array means no rows: on a first load the list is cleared
                        // and shown empty, and in both load types further loading is switched off.
                        if (data.equals("[]")){
                            if (loadType==1){
                                mMyOrderInfoBeanList.clear();

                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                                //刷新关闭
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                            isHsaMordeData = false;
                            TipDialog.show(ProxyPolicyNoticeActivity.this, "没有数据了");
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                            return;
                        }

                        ArrayList<ProxyPolicyNoticeBean> dataInfo = JSON.parseObject(data, new TypeReference<ArrayList<ProxyPolicyNoticeBean>>() {
                        });

                        if (dataInfo != null && dataInfo.size() > 0) {

                            // A full page (for example 10 of 10) means more may follow, so
                            // load-more stays on; a short page (for example 7) is treated as the
                            // last one.
                            if (dataInfo.size()>=loadLimit){
                                isHsaMordeData = true;
                                swipeToLoadLayout.setLoadMoreEnabled(true);
                                swipeToLoadLayout.setLoadingMore(false);
                            }else {
                                isHsaMordeData = false;
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                                swipeToLoadLayout.setLoadingMore(false);
                            }

                            // loadIndex only advances after a non-empty page, so after the first
                            // load it goes from 1 to 2 and the next onLoadMore asks for page 2.
                            if (loadType == 1) {
                                //第一次加载
                                loadIndex++;

                                if (mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()>0){
                                    mMyOrderInfoBeanList.clear();
                                }
                                mMyOrderInfoBeanList.addAll(dataInfo);
                                //刷新关闭
                                swipeToLoadLayout.setLoadingMore(false);
                            } else if (loadType == 2) {
                                // Appends the new page; an empty, failed or error reply leaves
                                // loadIndex as it was, so the same page is requested again.
                                loadIndex++;
                                //加载更多数据
                                swipeToLoadLayout.setLoadingMore(false);
                                mMyOrderInfoBeanList.addAll(dataInfo);

                            }
                            // The whole accumulated list is handed to the adapter on both paths,
                            // not just the new rows.
                            mAdapter.addData( mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                            //刷新关闭
                            swipeToLoadLayout.setLoadingMore(false);
                        }else {
                            // A null or empty parse result only closes the load-more spinner, and
                            // only in append mode.
                            if (loadType == 2){
                                //刷新关闭
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                    }
                } else {
                    // Any other status shows the server message, if there is one.
                    if (!TextUtils.isEmpty(message)) {
                        Toasty.warning(ProxyPolicyNoticeActivity.this, "" + message).show();
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Clearing the flag on failure lets a later load-more retry the same page.
                isLoadingMore = false;

            }

        });
    }

    //onLoadMore 是在加载更多往下拉回调
    @Override
    public void onLoadMore() {
        // Once a short or empty page has been seen, load-more only shows a warning.
        if (isHsaMordeData == false){
            Toasty.warning(ProxyPolicyNoticeActivity.this, "没有更多的数据了").show();
            return;

        }
        // A request is still in flight, so this call is dropped and the spinner closed.
        if (isLoadingMore) {
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        isLoadingMore = true;
        // Append mode tells the callback to add to the list rather than replace it.
        loadType = 2;
        String index =""+loadIndex;
        String limit =""+loadLimit;
        getOrderList(index, limit);
        // The spinner is closed right after the request is sent, without waiting for the reply.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onItemClick(View view, final int position) {

        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size()>0) {
            // Bounds check against the backing list guards against positions that no longer match
            // its contents.
            if (position > -1 && position < mMyOrderInfoBeanList.size()) {
                Bundle bundle = new Bundle();
                ProxyPolicyNoticeBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);

                // Title and body are passed under the keys "title" and "content" for the detail
                // screen.
                bundle.putSerializable("title", myOrderInfoBean.getTitle());
                bundle.putSerializable("content", myOrderInfoBean.getwContent());
                gotoActivity(ProxyPolicyNoticeActivity.this, NoticeProxyDetailssActivity.class, bundle);
            }
        }


    }

}
