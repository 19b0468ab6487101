/*
 * Shows the proxy's store list as a paged list that loads more rows when pulled up or scrolled to
 * the bottom. onCreate sets up the RecyclerView and swipe layout and requests page 1, and
 * onLoadMore requests the next page. Both go through getOrderList, whose callback fills the shared
 * list mMyOrderInfoBeanList and hands it to the adapter. loadType tells that callback whether the
 * reply replaces the list (1) or is appended to it (2), and loadIndex holds the next page number
 * to request. Tapping a row opens a detail screen carrying that row's bean, and the title bar's
 * right button opens an add screen.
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
import io.dcloud.H591BDE87.adapter.proxy.ProxyMyBenefitAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyStoreListBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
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

/**
 * 代理商 -- 我的分润
 */
public class ProxyMyBenefitActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, SwipeItemClickListener {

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
    String TAG = getClass().getName();
    Unbinder unbinder;
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;

    /**
     * Rows shown in the list. The same instance is cleared and refilled on a first load and
     * appended to on load-more, and onItemClick reads from it by position, so its order must match
     * the adapter's rows.
     */
    ArrayList<ProxyStoreListBean> mMyOrderInfoBeanList = new ArrayList<>();
    ProxyMyBenefitAdapter mAdapter = null;
    /**
     * This must be set before each getOrderList call, because the shared callback reads it when
     * the response arrives, not when the request is sent.
     */
    int loadType = 1; //1, 下拉 , 2, 上拉
    /**
     * Next page to request. It starts at 1 and is increased only after a page comes back with at
     * least one row, so an empty or failed page is requested again on the next load-more. Example:
     * the first load asks for page 1 and leaves this at 2, so the first load-more asks for page 2.
     */
    int loadIndex = 1;
    /**
     * Page size, sent as PageCount on every request.
     */
    int loadLimit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already in place when the base class's own
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_proxy_my_merchant);
        // Binding must come after setContentView because the views are looked up in the layout
        // just set; every @BindView field is null until this runs.
        ButterKnife.bind(this);
        this.showIvMenu(true, false, "我的分润");
        this.setIvLeftMenuIcon();
        this.setStateBarVisible();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);

        //设置刷新是否可用
        swipeToLoadLayout.setRefreshEnabled(false);
        //设置加载更多是否可用
        swipeToLoadLayout.setLoadMoreEnabled(true);
        //监听列表项的点击事件
        swipeTarget.setSwipeItemClickListener(this);

        mAdapter = new ProxyMyBenefitAdapter(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // When scrolling stops and the list cannot scroll further down (direction 1 is down), the
        // swipe layout is put into its load-more state. onLoadMore is registered above as its
        // load-more listener.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        // The first request is page 1 with loadType 1, so its rows replace anything already in the
        // list.
        loadType = 1;
        getOrderList(1 + "", loadLimit + "");


        // The right title button shows an add icon and opens AddLifeDiaryActivity with no extras.
        getibRight().setImageResource(R.mipmap.icon_add);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ProxyMyBenefitActivity.this, AddLifeDiaryActivity.class, null);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        /**进入主页面**/
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }


    /**
     * 代理商的商户列表
     *
     * @param pageIndex
     * @param pageCount
     */
    private void getOrderList(String pageIndex, String pageCount) {
        // The query starts from the common parameters, stamped with the current time, and then
        // gets the paging values and the proxy's organisation number.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        params.put("PageIndex", pageIndex);
        params.put("PageCount", pageCount);
        // This needs the application to already hold the proxy user info, because its organisation
        // number is read directly here.
        params.put("OrganSysNo", proxyUserInfoBean.getOrganSysNo() + "");
        // The sign is put in last because it is computed over every other entry in the map, so a
        // parameter added after it would not be covered by the signature.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        /**
         * 商户列表
         */
        OkGo.<String>get(UrlUtils.API_GetOrganStoreList).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Log.e(TAG, "onSuccess: 我的商户 = " + response.body().toString());
                String apiResult = response.body();
                WaitDialog.dismiss();

                // Only result code 1001 counts as success. Any other code shows the server's msg
                // as a warning and, on load-more, stops the spinner.
                NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = bean.getResult();
                String msg = resultBean.getMsg();
                int code = resultBean.getCode();
                if (code == 1001) {
                    /**
                     * 返回数据成功
                     */
                    JSONObject parseObject = JSONObject.parseObject(bean.getContent());
                    // StoreList is read as a raw JSON string, so three cases are told apart below:
                    // missing or empty, the literal empty array "[]", and a real array that is
                    // parsed into beans.
                    String content = parseObject.getString("StoreList"); //商户列表

                    if (StringUtils.isEmpty(content)) {
                        Toasty.warning(ProxyMyBenefitActivity.this, "没有数据").show();
                        swipeToLoadLayout.setLoadingMore(false);
                    } else {

                        /**有数据**/
                        if (!StringUtils.isEmpty(content) && content.equals("[]")) {

                            Toasty.warning(ProxyMyBenefitActivity.this, "没有数据").show();
                            swipeToLoadLayout.setLoadingMore(false);
                        } else {

                            /**解析数据**/
                            if (!StringUtils.isEmpty(content)) {
                                // The TypeReference keeps the element type, so the parsed list
                                // holds ProxyStoreListBean objects rather than generic JSON
                                // objects.
                                ArrayList<ProxyStoreListBean> myOrderInfoBeans = JSON.parseObject(content, new TypeReference<ArrayList<ProxyStoreListBean>>() {
                                });
                                if (myOrderInfoBeans != null && myOrderInfoBeans.size() > 0) {
                                    // On a first load the old rows are cleared before the new ones
                                    // are added, so only the new page is shown. On load-more the
                                    // new rows go after the existing ones.
                                    if (loadType == 1) {
                                        loadIndex++;
                                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                        mMyOrderInfoBeanList.addAll(myOrderInfoBeans);
                                    } else if (loadType == 2) {

                                        loadIndex++;
                                        swipeToLoadLayout.setLoadingMore(false);
                                        mMyOrderInfoBeanList.addAll(myOrderInfoBeans);
                                    }

                                    // The adapter receives the whole accumulated list, not just
                                    // the new page, and is then told that the entire data set
                                    // changed.
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                } else {

                                    // A successful but empty page only needs the load-more spinner
                                    // stopped; loadIndex is not advanced, so the same page is
                                    // requested next time.
                                    if (loadType == 2) {

                                        swipeToLoadLayout.setLoadingMore(false);
                                    }

                                }

                            }

                        }
                    }


                } else {

                    Toasty.warning(ProxyMyBenefitActivity.this, msg + "").show();
                    if (loadType == 2)
                        swipeToLoadLayout.setLoadingMore(false);
                }

            }

            @Override
            public void onError(Response<String> response) {
                // On error the dialog is closed and a load-more spinner is stopped.
                WaitDialog.dismiss();
                if (loadType == 2)
                    swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is dismissed in both onSuccess and onError.
                WaitDialog.show(ProxyMyBenefitActivity.this, "加载中");
            }
        });
    }

    @Override
    public void onLoadMore() {
        // loadType is set to 2 before the request so that the callback appends the returned rows
        // instead of replacing the list.
        loadType = 2;
        ((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean().getSysNo();
        // Requests page loadIndex with loadLimit rows, e.g. page 2 with 10 rows after the first
        // load.
        getOrderList(loadIndex + "", loadLimit + "");

    }

    @Override
    public void onItemClick(View itemView, int position) {

        // The position is checked against the list before it is read, so a tap on an index outside
        // the current rows does nothing.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {

            if (position > -1 && position < mMyOrderInfoBeanList.size()) {

                Bundle bundle = new Bundle();
                ProxyStoreListBean proxyStoreListBean = mMyOrderInfoBeanList.get(position);
                // The store bean is passed under the key "proxyLifeDiaryBean", and the detail
                // screen must read it under that same key.
                bundle.putSerializable("proxyLifeDiaryBean", proxyStoreListBean);
                gotoActivity(ProxyMyBenefitActivity.this, LifeDiaryDetailsActivity.class, bundle);
            }
        }
    }

    /**
     * Refresh is turned off in onCreate, so this listener has no work to do.
     */
    @Override
    public void onRefresh() {

    }


}
