/*
 * Shows a paged list of life diary entries for the number returned by getProxyNumber, and loads
 * them with a signed POST request. onCreate sets up the list and requests page 1. When the user
 * reaches the bottom, onLoadMore requests page loadIndex. The callback in getOrderList reads
 * loadType to decide whether to replace the list or append to it. Tapping an item opens its
 * details, and the add button opens an editor whose result reloads the list from page 1.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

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
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.LifeDiaryAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyLifeDiaryBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.notice.LifeDiaryDetailsActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LifeDiaryActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, SwipeItemClickListener {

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
    String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;

    /**
     * Holds the entries from every page loaded so far. The adapter shows this list and onItemClick
     * indexes into it, so adapter positions match its indices.
     */
    ArrayList<ProxyLifeDiaryBean> mMyOrderInfoBeanList = new ArrayList<>();
    LifeDiaryAdapter mAdapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_policy_notice);
        ButterKnife.bind(this);
        showIvMenu(true,true,"生活日记");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.movie_agent);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Adds a drawable divider between rows of the vertical list.
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Pull-to-refresh is turned off, which matches the empty onRefresh. Only the bottom
        // load-more gesture fetches data.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new LifeDiaryAdapter(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot scroll further down, the layout is put
                // into its loading-more state. Through the listener set above, that leads to
                // onLoadMore fetching the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动且已到底部时加载更多
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        // The first request asks for page 1 with 10 entries, and the callback replaces the list.
        loadType = 1;
        getOrderList("" + loadIndex, "" + loadLimit);
        // This replaces the icon set near the top of onCreate, so the right button shows the add
        // icon.
        getibRight().setImageResource(R.mipmap.icon_add);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("receiving_address_type", 1);
                // Opens the add screen with 801 passed to gotoActivity. onActivityResult reloads
                // the list when the result code is 801.
                gotoActivity(LifeDiaryActivity.this, AddLifeDiaryActivity.class, b,true,801);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {

    }
    // 1: 首次加载/刷新, 2: 加载更多
    int loadType = 1;
    /**
     * This is the 1-based number of the next page to request. It only advances when a response
     * brings at least one entry, so after an empty page the same page is asked for again on the
     * next load more.
     */
    int loadIndex = 1;
    /**
     * Page size, sent as the size field.
     */
    int loadLimit = 10;

    /**
     * Puts the user number under data with page and size, signs the map, and posts it. The
     * callback then updates the list according to loadType.
     */
    private void getOrderList(String page, String size) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObjectuserNo = new JSONObject();
        jsonObjectuserNo.put("userNo",getProxyNumber() );
        map.put("data",jsonObjectuserNo);
        map.put("page",page);
        map.put("size",size);
        // The sign is computed from the map before the sign entry is added. Any field changed
        // after this line would not be covered by it.
        String sign = ApiSignGateway.getSignAll(map, this, 1, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String url = UrlUtils.getLifeDiaryList;

        // The request is tagged with its url.
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.<String>post(url, true, true, this)
                .tag(url))
                .upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parses the body into the gateway envelope, whose data field carries the entries
                // as a JSON array string.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData(); //该内容为JSON数组格式
                String status = gatewayReturnBean.getStatus(); //"OK"为成功
                // Code 99204 is treated as an expired login. After the user confirms, the login
                // flag is cleared, finishAllActivity is called and the login screen is started.
                // The list is not updated.
                if (code == 99204) {
                    MessageDialog.show(LifeDiaryActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    startActivity(new Intent(LifeDiaryActivity.this, LoginNewActivity.class));
                                }
                            });
                } else {
                    // Any other code ends a running load more first. So the spinner stops even
                    // when the status is not OK or the data is empty.
                    if (loadType == 2) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    if (!TextUtils.isEmpty(status)) {
                        if (status.equals("OK")) {
                            // An OK status with empty data shows the server message as a warning.
                            // A non-OK or missing status shows nothing; the load-more spinner
                            // has already been stopped above.
                            if (!TextUtils.isEmpty(data)) {
                                ArrayList<ProxyLifeDiaryBean> myOrderInfoBeenList
                                        = JSON.parseObject(data,
                                        new TypeReference<ArrayList<ProxyLifeDiaryBean>>() {

                                        });
                                // Example: a first load returning 10 entries clears and refills
                                // the list and moves loadIndex from 1 to 2, so the next load more
                                // asks for page 2. That load more appends its 10 entries and moves
                                // loadIndex to 3.
                                if (myOrderInfoBeenList != null && myOrderInfoBeenList.size() > 0) {
                                    if (loadType == 1) {
                                        loadIndex++;
                                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                        mMyOrderInfoBeanList.addAll(myOrderInfoBeenList);
                                    } else if (loadType == 2) {
                                        loadIndex++;
                                        swipeToLoadLayout.setLoadingMore(false);
                                        mMyOrderInfoBeanList.addAll(myOrderInfoBeenList);
                                    }

                                    // The whole accumulated list is handed to the adapter each
                                    // time, not only the new page.
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();

                                } else {
                                    // An empty page leaves both the list and loadIndex unchanged.
                                    if (loadType == 2) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                    }
                                }

                            } else {
                                Toasty.warning(LifeDiaryActivity.this, message + "").show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            // Only a failed load more stops the spinner and shows an error toast. A failed first
            // load does nothing here beyond the base callback.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (loadType == 2) {
                    swipeToLoadLayout.setLoadingMore(false);
                    Toasty.error(LifeDiaryActivity.this, "加载失败，请稍后重试").show();
                }
            }


        });
    }

    @Override
    public void onLoadMore() {
        // Marks the coming response as an append before requesting page loadIndex.
        loadType = 2;
        getOrderList("" + loadIndex, "" + loadLimit);
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        // The position must index into mMyOrderInfoBeanList, so taps outside its range are
        // ignored.
        if (mMyOrderInfoBeanList != null
                && mMyOrderInfoBeanList.size() > 0
                && adapterPosition > -1
                && adapterPosition < mMyOrderInfoBeanList.size()) {
            Bundle b = new Bundle();
            // The chosen entry is passed to the details screen as a Serializable extra.
            b.putSerializable("proxyLifeDiaryBean", mMyOrderInfoBeanList.get(adapterPosition));
            gotoActivity(this, LifeDiaryDetailsActivity.class, b);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked, not the request code. On 801, paging restarts at page 1, and
        // the list is replaced if entries come back.
        if(resultCode == 801){
            loadIndex = 1;
            loadType = 1;
            getOrderList("" + loadIndex, "" + loadLimit);

        }
    }
}
