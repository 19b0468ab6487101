/*
 * Shows a paged list of discover items loaded by signed JSON POST requests, with pull-to-refresh
 * and scroll-to-load-more. initData and onRefresh set mPage and loadType back to 1, while the
 * load-more listener sets loadType to 2 and increments mPage. The queryListFind callback then
 * reads loadType to decide whether to replace or append to findResponseDTOBeans, the list handed
 * to the adapter. Tapping a row with format 1 fetches the first page of videos for its sort value
 * and opens a player screen with them; any other format posts a read-count increment and opens the
 * row's url in a file viewer. Every request puts its fields in a map under "data", signs that map
 * with ApiSignGateway, adds the sign, and sends the map as the JSON body.
 */
package io.dcloud.H591BDE87.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.discover.adapter.DiscoverAdapter;
import io.dcloud.H591BDE87.discover.bean.FindResponseDTOBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnRefreshListener so that a pull on swipeToLoadLayout calls onRefresh, which starts
 * paging again from page 1.
 */
public class DiscoverActivity extends SkiActivity implements OnRefreshListener {


    @BindView(R.id.et_discover_search)
    TextView etDiscoverSearch;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.discover_search_ll)
    LinearLayout discoverSearchLl;


    private DiscoverAdapter discoverAdapter;
    /**
     * Passed to the DiscoverAdapter constructor in initView and changed in place by queryListFind,
     * with each change followed by notifyDataSetChanged; the row click listener indexes into it
     * with the adapter position.
     */
    private List<FindResponseDTOBean> findResponseDTOBeans = new ArrayList<>();
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * One-based page number sent as "page". It is incremented before each load-more request and
     * decremented again if that request fails, so the next scroll asks for the same page.
     */
    private int mPage = 1;
    /**
     * Page size sent in each list request. The full-page check after a load compares against the
     * literal 10, which equals this value.
     */
    private int size = 10;
    // 1 = refresh (replace list), 2 = load more (append)
    private int loadType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_discover);
        // Must run after setContentView so the @BindView fields can be found in the inflated
        // layout; initView and initData below use those fields.
        ButterKnife.bind(this);
        showIvMenu(true, false, "发现");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initView();
        initData();
    }

    private void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the same list object that queryListFind later fills.
        discoverAdapter = new DiscoverAdapter(this, findResponseDTOBeans);
        swipeTarget.setAdapter(discoverAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        discoverAdapter.setDiscoverItemClickListener(new DiscoverAdapter.DiscoverItemClickListener() {
            @Override
            public void itemClick(int pos) {
                // pos indexes findResponseDTOBeans, the list the adapter draws its rows from.
                FindResponseDTOBean findResponseDTOBean = findResponseDTOBeans.get(pos);
                // Format 1 rows fetch a video list keyed by the row's sort value. Every other
                // format counts a read and opens the row's url under the "file_url" key.
                if (findResponseDTOBean.getFormat() == 1) {
                    getVideoDataList(findResponseDTOBean.getSort());
                } else {
                    readAddOne(findResponseDTOBean.getId());
                    Bundle openFileBundle = new Bundle();
                    openFileBundle.putString("file_url", findResponseDTOBean.getUrl());
                    gotoActivity(DiscoverActivity.this, OpenFileActivity.class, openFileBundle);
                }
            }
        });
        // Turns on the library's default load-more footer. loadMoreFinish(false, true) marks the
        // list as non-empty with more to load, so scrolling to the end can fire onLoadMore.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // loadType is set before the request so that the success callback appends instead
                // of replacing. If the call fails, onError rolls mPage back.
                loadType = 2;
                mPage++;
                queryListFind();
            }
        });
        discoverSearchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(DiscoverActivity.this, DiscoverSearchActivity.class);
            }
        });
        // The empty view starts out visible; queryListFind hides it and shows the list once rows
        // arrive.
        tvTips.setText("精彩内容即将上线~");
        ivEmpty.setImageResource(R.mipmap.new_cry_no_data);
        rlEmptShow.setVisibility(View.VISIBLE);
    }

    //文章阅读加1
    private void readAddOne(int id) {
        // Posts the customer code and item id to api_readAddOne. The callbacks add nothing beyond
        // the base class, so this screen shows nothing on success or failure.
        Map<String, Object> mMapRequestAddr = new HashMap<String, Object>();
        JSONObject requestData = new JSONObject();
        String customerCode = getUserCode(getClass().getName(), "saveCusPayPw()");
        requestData.put("customerCode", customerCode);
        requestData.put("id", id);
        mMapRequestAddr.put("data", requestData);
        // The sign is computed over the map before "sign" itself is added, and is then stored next
        // to "data". The same map, serialized to JSON, is sent as the request body.
        String sign = ApiSignGateway.getSignAll(mMapRequestAddr, this, 1, OkGo.getAuthorizationAccessToken());
        mMapRequestAddr.put("sign", sign);
        String JsonStrRequestAddr = JSON.toJSONString(mMapRequestAddr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonStrRequestAddr);
        ((PostRequest)((PostRequest)((PostRequest) OkGo.post(UrlUtils.api_readAddOne, true, true, this)
                .tag(UrlUtils.api_readAddOne)).paramsObject(mMapRequestAddr)).upRequestBody(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * Requests page 1 of format-1 items for the tapped row's sort value and opens
     * DiscoverVideoPlayActivity with them. It leaves mPage, loadType and the list shown here
     * untouched.
     */
    private void getVideoDataList(int sort){
        Map<String, Object> mMapRequestAddr = new HashMap<String, Object>();
        JSONObject requestData = new JSONObject();
        requestData.put("scopeOfApplication", 2);
        requestData.put("currentSort", sort);
        requestData.put("format", 1);
        // The page is fixed at 1 here; only size is shared with queryListFind.
        mMapRequestAddr.put("page", 1);
        mMapRequestAddr.put("size", size);
        mMapRequestAddr.put("data", requestData);
        String sign = ApiSignGateway.getSignAll(mMapRequestAddr, this, 1, OkGo.getAuthorizationAccessToken());
        mMapRequestAddr.put("sign", sign);
        String JsonStrRequestAddr = JSON.toJSONString(mMapRequestAddr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonStrRequestAddr);
        ((PostRequest)((PostRequest)((PostRequest) OkGo.post(UrlUtils.api_listFind, true, true, this)
                .tag(UrlUtils.api_listFind)).paramsObject(mMapRequestAddr)).upRequestBody(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops any refresh spinner that a pull gesture started, whatever the
                        // response holds.
                        if (swipeToLoadLayout != null){
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        try{
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            // Only a non-empty status exactly equal to "OK" counts as success.
                            // Otherwise the server message, if any, is shown in an error toast.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                //请求成功并且有数据
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    // data is itself a JSON string. Parsing it as an array first
                                    // means an empty array such as "[]" opens nothing.
                                    JSONArray jsonArray = JSONArray.parseArray(data);
                                    if (jsonArray != null && jsonArray.size() > 0){
                                        List<FindResponseDTOBean> videoList = JSON.parseObject(data,
                                                new TypeReference<ArrayList<FindResponseDTOBean>>(){});
                                        Bundle videoListBundle = new Bundle();
                                        // The list and the sort value travel under the keys
                                        // "lossReportOrderBeans" and "sort", which the receiving
                                        // activity must read back. The cast holds because the
                                        // TypeReference yields an ArrayList.
                                        videoListBundle.putSerializable("lossReportOrderBeans", (Serializable) videoList);
                                        videoListBundle.putInt("sort", sort);
                                        gotoActivity(DiscoverActivity.this, DiscoverVideoPlayActivity.class, videoListBundle);
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(message)) {
                                    Toasty.error(DiscoverActivity.this, message).show();
                                }
                            }
                        } catch (Exception e){
                            // Parse failures are only logged; the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }



    /**
     * Loads page mPage of this store's items and merges them into findResponseDTOBeans according
     * to loadType. For example, after a refresh shows 10 rows, load more sends page 2; if 4 rows
     * come back, they are appended to make 14 rows, and loadMoreFinish(false, false) stops further
     * paging.
     */
    private void queryListFind() {
        // getProxyUserInfoBean must return a bean by the time this runs, because getStoreSysNo is
        // called on it directly.
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        Map<String, Object> mMapRequestAddr = new HashMap<String, Object>();
        JSONObject requestData = new JSONObject();
        requestData.put("storeId", proxyUserInfoBean.getStoreSysNo());
        requestData.put("scopeOfApplication", 2);
        mMapRequestAddr.put("page", mPage);
        mMapRequestAddr.put("size", size);
        mMapRequestAddr.put("data", requestData);
        String sign = ApiSignGateway.getSignAll(mMapRequestAddr, this, 1, OkGo.getAuthorizationAccessToken());
        mMapRequestAddr.put("sign", sign);
        String JsonStrRequestAddr = JSON.toJSONString(mMapRequestAddr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonStrRequestAddr);
        ((PostRequest)((PostRequest)((PostRequest) OkGo.post(UrlUtils.api_listFind, true, true, this)
                .tag(UrlUtils.api_listFind)).paramsObject(mMapRequestAddr)).upRequestBody(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Ends the pull-to-refresh animation before the response is parsed, so it
                        // stops even when parsing fails.
                        if (swipeToLoadLayout != null){
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            // Same success rule as getVideoDataList: the status must be exactly
                            // "OK".
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                //请求成功并且有数据
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    JSONArray jsonArray = JSONArray.parseArray(data);
                                    if (jsonArray != null && jsonArray.size() > 0) {
                                        // This local shadows the field, so the field is reached
                                        // through DiscoverActivity.this in the branch below.
                                        List<FindResponseDTOBean> findResponseDTOBeans = JSON.parseObject(data,
                                                new TypeReference<ArrayList<FindResponseDTOBean>>(){});
                                        if (findResponseDTOBeans != null && findResponseDTOBeans.size() > 0){
                                            rlEmptShow.setVisibility(View.GONE);
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            // A refresh clears the old rows and then adds the new
                                            // page; a load more only adds.
                                            if (loadType == 1){
                                                if (DiscoverActivity.this.findResponseDTOBeans != null &&
                                                        DiscoverActivity.this.findResponseDTOBeans.size() > 0) {
                                                    DiscoverActivity.this.findResponseDTOBeans.clear();
                                                }
                                                DiscoverActivity.this.findResponseDTOBeans.addAll(findResponseDTOBeans);
                                            } else {
                                                DiscoverActivity.this.findResponseDTOBeans.addAll(findResponseDTOBeans);
                                            }
                                            discoverAdapter.notifyDataSetChanged();
                                            // A page of 10 or more rows leaves load-more enabled,
                                            // and a shorter page ends paging. For example, 10 rows
                                            // give loadMoreFinish(false, true), and 7 rows give
                                            // (false, false).
                                            if (findResponseDTOBeans.size() >= 10) {
                                                swipeTarget.loadMoreFinish(false, true);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        } else {
                                            // On refresh with no rows, the list is cleared if it
                                            // had items and the empty view is shown in place of
                                            // the list view.
                                            if (loadType == 1){
                                                if (DiscoverActivity.this.findResponseDTOBeans != null &&
                                                        DiscoverActivity.this.findResponseDTOBeans.size() > 0) {
                                                    DiscoverActivity.this.findResponseDTOBeans.clear();
                                                    rlEmptShow.setVisibility(View.VISIBLE);
                                                    swipeTarget.setVisibility(View.GONE);
                                                } else {
                                                    rlEmptShow.setVisibility(View.VISIBLE);
                                                    swipeTarget.setVisibility(View.GONE);

                                                }
                                                discoverAdapter.notifyDataSetChanged();
                                                swipeTarget.loadMoreFinish(false, false);
                                            } else {
                                                // A load-more page with no rows only ends paging;
                                                // the rows already shown stay.
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    } else {
                                        // Here the local list is out of scope, so
                                        // findResponseDTOBeans is the field. This branch is
                                        // reached when data parses to a null or empty array.
                                        if (loadType == 1){
                                            if (findResponseDTOBeans != null &&
                                                    findResponseDTOBeans.size() > 0) {
                                                findResponseDTOBeans.clear();
                                                rlEmptShow.setVisibility(View.VISIBLE);
                                                swipeTarget.setVisibility(View.GONE);
                                            } else {
                                                rlEmptShow.setVisibility(View.VISIBLE);
                                                swipeTarget.setVisibility(View.GONE);
                                            }
                                            discoverAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                } else {
                                    // Reached when data is empty or exactly "{}", and handled the
                                    // same way as an empty array.
                                    if (loadType == 1){
                                        if (findResponseDTOBeans != null &&
                                                findResponseDTOBeans.size() > 0) {
                                            findResponseDTOBeans.clear();
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                            swipeTarget.setVisibility(View.GONE);
                                        } else {
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                            swipeTarget.setVisibility(View.GONE);
                                        }
                                        discoverAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                // A non-OK status leaves the list, the page and the load-more
                                // state unchanged and only shows the server message.
                                if (!TextUtils.isEmpty(message)) {
                                    Toasty.error(DiscoverActivity.this, message).show();
                                }
                            }
                        } catch (Exception e){
                            // Any parse error is logged and leaves the list as it was.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (swipeToLoadLayout != null){
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        // Only a failed load more undoes the page increment and turns load-more
                        // back on, so the user can scroll to retry the same page. A failed refresh
                        // leaves the list as it is, with mPage at 1.
                        if (loadType == 2 && swipeTarget != null){
                            mPage--;
                            swipeTarget.loadMoreFinish(false, true);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });


    }

    /**
     * Same reset as onRefresh; onCreate calls it once, after initView has set up the adapter that
     * the response will notify.
     */
    protected void initData() {
        loadType = 1;
        mPage = 1;
        queryListFind();
    }


    @Override
    public void backFinish() {
        // Closes the activity; the other overrides below are left empty.
        finish();
    }

    @Override
    public void rightMenu() {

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

    /**
     * swipeToLoadLayout calls this on a pull. Setting loadType to 1 makes the response replace the
     * list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        mPage = 1;
        queryListFind();
    }
}
