/*
 * Shows the stores of the logged-in proxy user's organisation as a paged list and loads ten rows
 * per request from the store-list API. onCreate builds the list and makes the first request with
 * loadType 1. Reaching the bottom of the list starts load-more, and onLoadMore sets loadType 2 and
 * calls the same getOrderList. In the response callback, the shared fields loadType, loadIndex and
 * mMyOrderInfoBeanList decide whether new rows replace or extend the list and which page comes
 * next. Tapping a row opens a detail screen with that row's bean.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.os.Bundle;
import android.util.Log;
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
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.ProxyMyMerchantAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyStoreListBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.notice.LifeDiaryDetailsActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MyMerchantActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, SwipeItemClickListener {
    String TAG = getClass().getName();
    Unbinder unbinder;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    /**
     * Rows currently shown. The response callback fills it and onItemClick reads from it by
     * adapter position, so the list and the adapter must keep the same order.
     */
    ArrayList<ProxyStoreListBean> mMyOrderInfoBeanList=new ArrayList<>();
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    ProxyMyMerchantAdapter mAdapter=null;
    int loadType = 1;//1 = 刷新 2 = 加载更多
    /**
     * Page number sent to the server. It starts at 1 and is incremented after each request that
     * returned rows, so a load-more asks for the next page.
     */
    int loadIndex = 1;
    /**
     * Page size sent as PageCount, so each request asks for at most this many rows.
     */
    int loadLimit = 10;
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_my_merchant);
        ButterKnife.bind(this);
        showIvMenu(true,false,"我的商户");
        setIvLeftMenuIcon();
        setStateBarVisible();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);

        // Pull-to-refresh is off, so only the load-more gesture and the scroll listener below can
        // start further requests.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeTarget.setSwipeItemClickListener(this);
        //设置适配器
         mAdapter =  new ProxyMyMerchantAdapter(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // When scrolling stops and the list cannot scroll further down, load-more is started in
        // code, so the next page is fetched without a pull gesture.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean scrollEnable = ViewCompat.canScrollVertically(recyclerView, 1);
                    if (!scrollEnable) {
                        swipeToLoadLayout.setLoadingMore(true);
                        return;
                    }
                }
            }
        });

        ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        // The first request runs as a refresh. With loadIndex 1 and loadLimit 10 it asks for
        // PageIndex 1 and PageCount 10.
        loadType = 1;
        getOrderList(""+loadIndex,""+loadLimit);
        getibRight().setImageResource(R.mipmap.icon_add);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MyMerchantActivity.this, AddLifeDiaryActivity.class,null);
            }
        });
    }
    @Override
    public void intoMain() {
        gotoActivity(MyMerchantActivity.this, MainActivity.class);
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

    /**
     * Builds the signed query and fetches one page of stores for the proxy user's organisation,
     * sending both string arguments as given. Common parameters go in first, then the paging
     * values and OrganSysNo. The sign is computed over everything already in the map, so a
     * parameter put in after it would be sent unsigned. The wait dialog opens in onStart.
     */
    private void getOrderList(String LoadIndex, String LoadLimit) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        ProxyUserInfoBean  proxyUserInfoBean =  ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        params.put("PageIndex", "" + LoadIndex);
        params.put("PageCount", "" + LoadLimit);
        params.put("OrganSysNo", "" + proxyUserInfoBean.getOrganSysNo());
        params.put("sign", SingUtils.getSing(params,getApplicationContext()));
        GetRequest getRequest = (GetRequest) OkGo.get(UrlUtils.API_GetOrganStoreList).params(params);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: 我的商户 = "+response.body().toString());
                String result = response.body();
                // The wait dialog is dismissed here on success, and in onError after a failed
                // request.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                int  code =  resultBean.getCode();
                 // 1001 is the only result code treated as success. Any other code shows the
                 // server message and leaves the list and loadIndex unchanged.
                 if(code == 1001)
                 {
                     JSONObject contentJson = JSONObject.parseObject(netWorkApiBean.getContent());
                     String StoreInfoListJson = contentJson.getString("StoreList");
                     // A missing StoreList and a literal empty array both count as no data. A
                     // warning is shown and the load-more spinner stops. loadIndex is not
                     // advanced, so the next load-more asks for the same page again.
                     if(StringUtils.isEmpty(StoreInfoListJson))
                     {
                         Toasty.warning(MyMerchantActivity.this, "没有数据").show();
                         swipeToLoadLayout.setLoadingMore(false);
                         return;
                     }
                     if(!StringUtils.isEmpty(StoreInfoListJson)  && StoreInfoListJson.equals("[]")){
                         Toasty.warning(MyMerchantActivity.this, "没有数据").show();
                         swipeToLoadLayout.setLoadingMore(false);
                         return;
                     }
                     if(!StringUtils.isEmpty(StoreInfoListJson) ) {
                         ArrayList<ProxyStoreListBean> memberGoodList = JSON.parseObject(StoreInfoListJson, new TypeReference<ArrayList<ProxyStoreListBean>>() {
                         });
                         // Only a non-empty page advances loadIndex. Example: the first page
                         // returns 10 rows and loadIndex goes from 1 to 2, so the next onLoadMore
                         // requests PageIndex 2 and appends its rows.
                         if (memberGoodList != null && memberGoodList.size() > 0) {
                             // A refresh replaces the current rows. A load-more (type 2) stops its
                             // spinner and appends the new rows.
                             if (loadType == 1) {
                                 loadIndex++;
                                 if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                     mMyOrderInfoBeanList.clear();
                                 }
                                 mMyOrderInfoBeanList.addAll(memberGoodList);
                             }else if(loadType == 2){
                                 //加载更多
                                 //列表刷新组件
                                 swipeToLoadLayout.setLoadingMore(false);
                                 loadIndex++;
                                 mMyOrderInfoBeanList.addAll(memberGoodList);
                             }
                             // The adapter receives the whole accumulated list, not just the page
                             // that arrived.
                             mAdapter.addData(mMyOrderInfoBeanList);
                             mAdapter.notifyDataSetChanged();
                         }else{
                             // A parsed list that is null or empty only stops the load-more
                             // spinner and shows no message.
                             if(loadType == 2){
                                 swipeToLoadLayout.setLoadingMore(false);
                             }
                         }
                     }
                 }else{
                     Toasty.warning(MyMerchantActivity.this, ""+resultBean.getMsg()).show();
                     return;
                 }
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MyMerchantActivity.this, "加载中");
            }
            @Override
            public void onError(Response<String> response) {
                // A failed request closes the dialog and stops load-more. loadIndex is kept, so
                // the same page is requested again next time.
                WaitDialog.dismiss();
                swipeToLoadLayout.setLoadingMore(false);
                Toasty.warning(MyMerchantActivity.this, "加载失败").show();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Marks the coming response as an append, then requests the page that loadIndex now points
        // at.
        loadType = 2;
        ((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean().getSysNo();
        getOrderList(""+loadIndex,""+loadLimit);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Taps whose position falls outside the row list are ignored. For example, with 10 rows
        // (positions 0 to 9), a tap reported at position 10 opens nothing.
        if(mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 && position < mMyOrderInfoBeanList.size()) {
            Bundle bundle =new Bundle();
            ProxyStoreListBean proxyStoreListBean = mMyOrderInfoBeanList.get(position);
            // The row is passed as a Serializable extra under the key proxyLifeDiaryBean, and the
            // receiving screen must read it by that name.
            bundle.putSerializable("proxyLifeDiaryBean",proxyStoreListBean);
            gotoActivity(MyMerchantActivity.this, LifeDiaryDetailsActivity.class,bundle);
        }
    }
}
