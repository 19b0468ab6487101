/*
 * Shows a paged list of today's purchase records for a store, along with a beans total, both
 * fetched from the API_GETISPLIST endpoint. The first lazy load (initData) and pull-to-refresh
 * (onRefresh) request with loadType 1, which replaces the list. loadMoreData requests with
 * loadType 2, which appends to it. All three share loadIndex and loadLimit to build the offset,
 * and the single response callback in getstock advances loadIndex only after a full page arrives.
 * bindLayout and initView must run before any request, because the callback writes to the adapter
 * and to the bound views.
 */
package com.seldenix.space.zh.fragment.supermarket;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mini.MiniStockExchangeAdapter;
import com.seldenix.space.zh.adapter.mini.MiniStockExchangeBean;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;
import io.dcloud.H591BDE87.view.ShowMenberTipDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TodayExchangeMiniFragment extends BaseLazyFragment
        implements MiniStockExchangeAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    Unbinder unbinder;
    /**
     * Set to the runtime class name and used to tag the log line that prints each raw response
     * body.
     */
    private String TAG = getClass().getName();

    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Backing list handed to the adapter's constructor; replace loads clear and refill it, and
     * load-more calls append to it.
     */
    ArrayList<MiniStockExchangeBean> mMyOrderInfoBeanList = new ArrayList<MiniStockExchangeBean>();
    MiniStockExchangeAdapter mAdapter = null;
    /**
     * Sent as the "type" request parameter on every call; no code in this class changes it.
     */
    String orderStatus = "1";

    /**
     * Selects how the callback merges results: 1 replaces the list and updates the beans total, 2
     * appends and stops the load-more indicator.
     */
    int loadType = 1;
    /**
     * Page counter used to build the offset as loadIndex*loadLimit, so loadIndex 2 with loadLimit
     * 10 sends offset "20".
     */
    int loadIndex = 0;
    int loadLimit = 10;

    @BindView(R.id.tv_show_beans)
    TextView tvShowBeans;
    @BindView(R.id.tv_show_beanss)
    TextView tvShowBeanss;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    ShowMenberTipDialog mShowMenberTipDialog = null;

    @Override
    public void onRefresh() {
        // Goes back to the first page (offset "0") and hides the empty placeholder; the response
        // then decides whether it shows again.
        loadIndex = 0;
        loadLimit = 10;
        rlEmptShow.setVisibility(View.GONE);
        loadType = 1;
        mAdapter.setLoadState(1);
        getstock(getStoreNumber(), orderStatus, loadIndex*loadLimit + "", loadLimit + "");
    }

    public static ConsignmentMiniOrderFragment newInstance(int pageIndex) {
        return new ConsignmentMiniOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates the layout with no parent, then binds it so the @BindView fields are filled;
        // the Unbinder is kept so onDestroyView can release those fields.
        mRootView = inflater.inflate(R.layout.fragment_merchant_stock, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(), mLayoutManager.getOrientation(), false);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));

        // 添加分割线
        swipeTarget.addItemDecoration(decoration);
        // The decoration already read the manager's default orientation, which is vertical for
        // LinearLayoutManager, so setting vertical here leaves the dividers' direction unchanged.
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The layout's own load-more gesture is off; further pages come from the scroll listener
        // and the adapter instead.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        mAdapter = new MiniStockExchangeAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
        tvShowBeanss.setText("总额:   ");
    }

    @Override
    protected void initData() {
        // The isLoadData flag makes the lazy first request happen only once; later reloads go
        // through onRefresh.
        if (!isLoadData) {
            isLoadData = true;
            loadType = 1;
            getstock(getStoreNumber(), orderStatus, loadIndex*loadLimit + "", loadLimit + "");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields that were set in bindLayout; the bound views must not be used
        // after this.
        unbinder.unbind();
    }

    /**
     * These adapter button callbacks are required by ButtonInterface and have empty bodies.
     */
    @Override
    public void applyCancelOrder(String orderId, String reason) {

    }

    @Override
    public void onDeleteClick(View view, int position, String id) {

    }

    @Override
    public void onPictureClick(String url) {

    }

    @Override
    public void onDetailsClick(View view, int position) {

    }

    /**
     * 大商户 mini超市 今日采购列表
     */
    private void getstock(String storeNumber, String type, String offset, String limit) {
        // Common parameters built from the current timestamp come first, then the query fields.
        // The sign is computed over everything already in the map, so it has to be the last entry
        // added.
        Map<String, String> lsMap = new HashMap<>();
        lsMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        lsMap.put("storeSysno", storeNumber);
        lsMap.put("type", type);
        lsMap.put("offset", offset);
        lsMap.put("limit", limit);
        lsMap.put("sign", SingUtils.getSing(lsMap, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GETISPLIST)
                .tag(UrlUtils.API_GETISPLIST)
                .params(lsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String sss = response.body();
                        Log.e(TAG, "onSuccess: 大商户 mini超市  今日采购  " + sss);
                        // The refresh spinner and wait dialog are closed before parsing, so they
                        // also close when the result code is not the success value.
                        swipeToLoadLayout.setRefreshing(false);
                        WaitDialog.dismiss();
                        NetWorkApiBean mBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean mResultBean = mBean.getResult();

                        // Content is processed only when the result code equals 1001. Any other
                        // code stops paging and shows the server message as a warning toast.
                        if (mResultBean.getCode() == 1001) {
                            JSONObject mJSONObject = JSONObject.parseObject(mBean.getContent());
                            String strOrderList = mJSONObject.getString("list");
                            String beans = mJSONObject.getString("beans");
                            // The beans total is updated only on replace loads; an empty or
                            // missing value is shown as zero.
                            if (!StringUtils.isEmpty(beans)) {
                                if (loadType == 1) {
                                    tvShowBeans.setText(beans + "豆");
                                }
                            } else {
                                if (loadType == 1) {
                                    tvShowBeans.setText("0豆");
                                }
                            }
                            // An empty or missing "list" ends paging. On a replace load it also
                            // clears the old rows. The early return skips the placeholder update
                            // below, so the placeholder keeps its previous visibility, which
                            // onRefresh had hidden.
                            if (StringUtils.isEmpty(strOrderList)) {
                                mAdapter.setHasMore(false);
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            // Uses a TypeReference so fastjson keeps the element type when it
                            // parses the JSON array.
                            ArrayList<MiniStockExchangeBean> arrStr = JSON.parseObject(strOrderList,
                                    new TypeReference<ArrayList<MiniStockExchangeBean>>() {});
                            if (arrStr != null && arrStr.size() > 0) {
                                mAdapter.setPageCount(arrStr.size());
                                mAdapter.setHasMore(true);
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(arrStr);
                                } else if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mMyOrderInfoBeanList.addAll(arrStr);
                                }
                                // Only a full page of 10 rows advances loadIndex, so the next
                                // load-more call asks for the following offset. For example, 10
                                // rows at loadIndex 0 move it to 1, and the next request sends
                                // offset "10". A shorter page marks the adapter as finished.
                                if (arrStr.size() >= 10) {
                                    loadIndex++;
                                    mAdapter.setPageCount(arrStr.size());
                                    mAdapter.setHasMore(true);
                                } else {
                                    mAdapter.setPageCount(arrStr.size());
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }
                                // The adapter is given the whole accumulated list, not just the
                                // new page.
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A list that parses to nothing stops the load-more indicator in
                                // append mode, and empties the rows in replace mode.
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mAdapter.setHasMore(false);
                                } else if (loadType == 1) {
                                    mAdapter.setHasMore(false);
                                    mMyOrderInfoBeanList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            // The empty placeholder is shown only when no rows remain after this
                            // response.
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                rlEmptShow.setVisibility(View.GONE);
                            } else {
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mAdapter.setHasMore(false);
                            Toasty.warning(getActivity(), mResultBean.getMsg() + "").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the wait dialog and the spinner are closed. The list and
                        // loadIndex stay unchanged, so a retry asks for the same offset.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when each request starts; onSuccess or onError
                        // closes it.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    @Override
    public void loadMoreData() {
        // Switches to append mode and requests at the loadIndex the callback last advanced, so a
        // short final page is never requested past.
        loadType = 2;
        getstock(getStoreNumber(), orderStatus, loadIndex*loadLimit + "", loadLimit + "");
    }
}
