/*
 * Shows a paged list of promotion rows loaded from a signed POST request. Pull-to-refresh resets
 * to the first page and replaces the list, and load-more appends the next page. The fields offset,
 * loadType and mMyOrderInfoBeanList are shared between the request callback and the refresh and
 * load-more handlers. onCreate starts the first request before initView creates mAdapter, and the
 * success callback uses mAdapter, so the adapter must exist by the time the response is delivered.
 * Tapping a row's sharing button opens either a search or a goods detail page, depending on the
 * row's redirect type.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.newme.PreferentialDigPromotingAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.ServiceMessageBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.search.SearchActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class PreferentialDigPromotingActivity extends NormalActivity implements PreferentialDigPromotingAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    /**
     * The bound views stay null until ButterKnife.bind runs, which fills them through the
     * generated binding class.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    PreferentialDigPromotingAdapter mAdapter;

    /**
     * Page size sent as "limit" on every request.
     */
    int limit = 10;
    /**
     * Sent as "offset". It starts at 1 and advances by 10 after each non-empty page, so successive
     * requests use 1, 11, 21 and so on.
     */
    int offset = 1;
    /**
     * 1 means the next response replaces the list (first load or refresh), and 2 means it is
     * appended (load more).
     */
    int loadType = 1;
    boolean isHasData = false;
    /**
     * Starts as the empty list handed to the adapter. Each successful response reassigns it to
     * that response's rows, which may be null.
     */
    List<ServiceMessageBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Holds the rows accumulated across pages and is the list the adapter shows after the first
     * successful load.
     */
    ArrayList<ServiceMessageBean.RowsBean> mMyOrderInfoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when NormalActivity's own
        // onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential_big_promoting);
        // Must come before initView and the listener setup below, because those use the bound
        // fields.
        ButterKnife.bind(this);
        showIvMenu(true, false, "优惠大促", true, this);
        loadType = 1;
        offset = 1;
        getPromotionList(limit + "", offset + "");
        initView();
        // The layout's pull-up gesture is turned off. loadMoreData is still implemented as the
        // ILoadMoreListener callback.
        swipeToLoadLayout.setLoadMoreEnabled(false);//设置是否开启上拉加载
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(layoutManager);

        //添加分割线
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, layoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_bg_main_10_wuliu));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        mAdapter = new PreferentialDigPromotingAdapter(this, rowsBeanList, this, this);
        mAdapter.setList(rowsBeanList);
        swipeTarget.setAdapter(mAdapter);
        //设置滑动监听
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // The empty-state image and text are set once here. Only the visibility of rlEmptShow
        // changes later, in the success callback.
        ivEmpty.setImageResource(R.mipmap.empty_default_no_message);
        tvTips.setText("还没有消息");
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * @param limit  请求条数
     * @param offset 开始条数
     */
    private void getPromotionList(String limit, String offset) {
        // The sign is computed over limit and offset before "sign" itself is put into the map, so
        // the map must not change between getSign and that put.
        Map<String, String> map = new HashMap<>();
        map.put("limit", limit);
        map.put("offset", offset);
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        // The same map is serialized as the JSON body and is also attached as params.
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post(UrlUtils.API_MESSAGENOTIFY_GETPROMOTIONLIST)
                .params(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both indicators are cleared here and in onError, so the spinner stops
                        // whichever gesture started the request.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        ServiceMessageBean jsonBean = JSON.parseObject(response.body(), ServiceMessageBean.class);
                        String status = jsonBean.getStatus();
                        String message = jsonBean.getMessage();
                        if (status.equals("OK")) {
                            rowsBeanList = jsonBean.getRows();
                            // A response without rows is treated as the last page. Fewer than 10
                            // rows marks the last page; the literal 10 matches limit and must
                            // change with it.
                            if (rowsBeanList == null || rowsBeanList.size() < 10) {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            } else {
                                mAdapter.setHasMore(true);
                            }
                            // Offset moves forward only when rows arrived, so an empty page leaves
                            // it unchanged and the next load-more asks for the same range.
                            if (rowsBeanList != null && rowsBeanList.size() > 0) {
                                PreferentialDigPromotingActivity.this.offset += 10;
                                // Example: a refresh returning 10 rows leaves 10 in the list and
                                // sets offset to 11. A load-more returning 4 rows then makes 14,
                                // sets offset to 21 and marks no more pages.
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(rowsBeanList);
                                } else if (loadType == 2) {
                                    mMyOrderInfoBeanList.addAll(rowsBeanList);
                                }
                                mAdapter.setList(mMyOrderInfoBeanList);
                                // Receives the size of the latest page only, not the accumulated
                                // total.
                                mAdapter.setPageCount(rowsBeanList.size());
                                mAdapter.setBottomViewType(2);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty refresh response keeps the list that onRefresh already
                                // cleared. An empty load-more response only resets isHasData.
                                if (loadType == 2) {
                                    isHasData = false;

                                }
                            }

                            // The placeholder shows only when the accumulated list is empty, so it
                            // can appear after a refresh but not after a failed append.
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() == 0) {
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                rlEmptShow.setVisibility(View.GONE);
                            }

                        } else if (status.equals("ERROR")) {
                            MessageDialog.show(PreferentialDigPromotingActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        MessageDialog.show(PreferentialDigPromotingActivity.this, "", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens at request start and is dismissed in onSuccess or
                        // onError.
                        WaitDialog.show(PreferentialDigPromotingActivity.this, "加载中...");
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resets paging and clears the shown list right away, so stale rows disappear before the
        // first page is fetched again from offset 1.
        loadType = 1;
        offset = 1;
        mAdapter.setLoadState(1);
        mMyOrderInfoBeanList.clear();
        mAdapter.setList(mMyOrderInfoBeanList);
        mAdapter.notifyDataSetChanged();
        getPromotionList(limit + "", offset + "");
    }

    @Override
    public void loadMoreData() {
        // Reuses the current offset, which already points past the last page that returned rows.
        loadType = 2;
        getPromotionList(limit + "", offset + "");
    }

    @Override
    public void onPreviewClick(View v, final int position) {

    }

    @Override
    public void onConsultationClick(View v, final int position) {

    }

    @Override
    public void onSharingClick(View v, final int position) {
        // The position indexes the adapter's current list. Redirect type 1 opens search with the
        // title as the key and search_type 1. Any other type opens goods detail with proCateId as
        // product_SysNo. An empty title or id opens nothing.
        if (mAdapter != null) {
            List<ServiceMessageBean.RowsBean> mList = mAdapter.getmList();
            if (mList != null && mList.size() > 0) {
                ServiceMessageBean.RowsBean rowsBean = mList.get(position);
                if (rowsBean != null) {
                    String proCateId = rowsBean.getProCateId();
                    String title = rowsBean.getTitle();
                    if (rowsBean.getRedirectType() == 1) {
                        if (!StringUtils.isEmpty(title)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("search_type", 1);
                            bundle.putString("search_key", title);
                            gotoActivity(PreferentialDigPromotingActivity.this,SearchActivity.class,bundle);
                        }
                    } else {
                        if (!StringUtils.isEmpty(proCateId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("product_SysNo", proCateId);
                            gotoActivity(PreferentialDigPromotingActivity.this, GoodsDetailActivity.class,bundle);
                        }
                    }
                }
            }
        }
    }
}
