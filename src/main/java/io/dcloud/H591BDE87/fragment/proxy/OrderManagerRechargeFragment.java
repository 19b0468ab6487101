/*
 * Shows a paged list of recharge orders for a proxy waiter, and lets the user cancel an order,
 * open it for editing, or view its payment QR code. Every list load goes through
 * getPastPreEntryOrderList, driven by the shared fields loadType (1 replaces the list, 2 appends)
 * and offset (a page counter advanced after each full page). It also reads the current filter
 * fields searchWord, startDate and endDate. Requests are signed with SYS_ID and need the store
 * code held by the application, which getStoreCode asks the server for while it is still empty.
 * Cancelling reloads the first page; a QR request opens a dialog whose image arrives
 * asynchronously.
 */
package io.dcloud.H591BDE87.fragment.proxy;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.PrerecordOrderManagerARechagerdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.OffLineApiBean;
import io.dcloud.H591BDE87.bean.proxy.PrerecordRechargeBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.order.proxy.PrerecordRechargeUpdateActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;
import io.dcloud.H591BDE87.view.ShowPaymentCodeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 代仓订单管理-充入管理
 */
public class OrderManagerRechargeFragment extends BaseLazyFragment implements OnRefreshListener {
    // 系统 id，同时作为请求签名的 key
    private static final String SYS_ID = "YOUR_SYS_ID";

    /**
     * Set in bindLayout and released in onDestroy; releasing it nulls the bound view fields.
     */
    private Unbinder unbinder;
    /**
     * 1 means the next response replaces the list (first load or pull-to-refresh), 2 means it is
     * appended (load more).
     */
    private int loadType = 1;
    /**
     * A page counter, not a row offset: the request value is 1 + 10 * offset, so 0 sends "1" and 1
     * sends "11". It is reset to 0 before a replacing load and incremented only when a page comes
     * back with 10 or more rows.
     */
    private int offset = 0;

    /**
     * Page size sent as "limit"; the offset formula and the full-page check use a literal 10
     * instead, so changing this alone changes the request but not the paging arithmetic.
     */
    private final int limit = 10;
    /**
     * Filters are kept between loads so load-more and the reload after a cancel use the same
     * search; an empty string leaves that parameter out of the request.
     */
    private String searchWord = "";
    private String startDate = "";
    private String endDate = "";

    /**
     * Backing list shared with the adapter; the row click callbacks index into it by position, so
     * changes to it must be followed by notifyDataSetChanged.
     */
    private final ArrayList<PrerecordRechargeBean> mPrerecordOrderBeanAllList = new ArrayList<>();
    private PrerecordOrderManagerARechagerdapter mAdapter = null;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    /**
     * The argument bundle is empty; the fragment takes its state from the application object and
     * from refresh calls.
     */
    public static OrderManagerRechargeFragment newInstance() {
        Bundle args = new Bundle();
        OrderManagerRechargeFragment fragment = new OrderManagerRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_order_mannger_recharge, null);
        // Fills the @BindView fields from the new root; the returned Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // SwipeToLoadLayout only handles pull-to-refresh here; paging is done by the recycler
        // view's own load-more listener set below.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(llm);

        // requireNonNull makes a missing context fail here at once rather than later inside the
        // decoration.
        MyDividerItemDecoration deviceItemDecorationsix = new MyDividerItemDecoration(Objects.requireNonNull(getContext()), llm.getOrientation(), false);

        deviceItemDecorationsix.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.divider_device_list_bg_main_10_wuliu)));
        swipeTarget.addItemDecoration(deviceItemDecorationsix);
        swipeTarget.useDefaultLoadMore();

        // The adapter holds this same list instance, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        mAdapter = new PrerecordOrderManagerARechagerdapter(getContext(), mPrerecordOrderBeanAllList, buttonInterface);
        swipeTarget.setAdapter(mAdapter);

        ivEmpty.setImageResource(R.mipmap.empty_default_no_order);
        tvTips.setText("无订单信息");

        // Starts on page 0, so the first request sends offset "1" and limit "10".
        loadType = 1;
        offset = 0;
        getPastPreEntryOrderList(searchWord, startDate, endDate, "" + (1 + 10 * offset), "" + limit);
        // Load more keeps offset as advanced by the previous full page; with loadType 2 the result
        // is appended.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            getPastPreEntryOrderList(searchWord, startDate, endDate, "" + (1 + 10 * offset), "" + limit);
        });
    }

    /**
     * Row button callbacks from the adapter; position is an index into mPrerecordOrderBeanAllList.
     */
    private final PrerecordOrderManagerARechagerdapter.ButtonInterface buttonInterface = new PrerecordOrderManagerARechagerdapter.ButtonInterface() {
        @Override
        public void onDeteleClick(int position) {
            // Cancelling asks for confirmation first; only the confirm button calls orderCancle,
            // the other button just closes the dialog.
            SelectDialog.build(
                    getContext()
                    , " ", "\n确定取消订单?"
                    , "确定", (v, which) -> {
                        // 应该传订单iID号
                        orderCancle(mPrerecordOrderBeanAllList.get(position).getOrderCode());
                    }
                    , "取消", (object, which) -> {

                    }).showDialog();
        }

        @Override
        public void onUpdateClick(int position) {
            Bundle arguments = new Bundle();
            // The edit screen receives only the order code, under the key "ORDER_CODE_TAG".
            arguments.putString("ORDER_CODE_TAG", mPrerecordOrderBeanAllList.get(position).getOrderCode());
            goToActivity(getActivity(), PrerecordRechargeUpdateActivity.class, arguments);
        }

        @Override
        public void onShowQcode(int position) {
            // Fetches the order detail by code and shows its payment QR code in a dialog from
            // there.
            orderDetails(mPrerecordOrderBeanAllList.get(position).getOrderCode());
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page with the current filters, then makes sure a store
        // code is cached or being requested; the list request itself also calls getStoreCode.
        onRefresh();
        getStoreCode();
    }

    /**
     * Returns the cached store code, which may be empty; when empty it also starts an asynchronous
     * request, so this caller still gets the empty value and only later calls see the saved code.
     */
    public String getStoreCode() {
        String bigStoreBgUserCode = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getBigStoreBgUserCode();
        if (TextUtils.isEmpty(bigStoreBgUserCode)) {
            reqeustStoreCde();
        }
        return bigStoreBgUserCode;
    }

    // 获取code
    private void reqeustStoreCde() {
        NormalActivity normalActivity = (NormalActivity) getActivity();

        Map<String, String> paramsMaps = new HashMap<>();
        paramsMaps.put("client", "Android商城App");
        // The store's system number from the proxy user info is the lookup key; type and client
        // are fixed values.
        paramsMaps.put("codeValue", "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getProxyUserInfoBean().getStoreSysNo());
        paramsMaps.put("type", "1");
        // The signer receives the map as it stands here, so any new parameter must be added above
        // this line.
        paramsMaps.put("sign", ApiSign.getSign(paramsMaps, SYS_ID));
        String url = UrlUtils.API_VIRORDERCURRENCY_getStoreBySysNo;
        OkGo.<String>get(url).tag(url)
                .params(paramsMaps)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        WaitDialog.show(normalActivity, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                        // Only status "OK" with a JSON message carrying both storeName and
                        // storeCode saves the code; a message lacking those keys is ignored
                        // without a dialog.
                        if (offLineApiBean.getStatus().equals("OK")) {
                            String message = offLineApiBean.getMessage();
                            if (!StringUtils.isEmpty(message)) {
                                JSONObject jsonObject = JSONObject.parseObject(message);
                                if (jsonObject.containsKey("storeName") && jsonObject.containsKey("storeCode")) {
                                    String storeName = jsonObject.getString("storeName");
                                    String storeCode = jsonObject.getString("storeCode");

                                    // 获取到名字，和code
                                    if (!StringUtils.isEmpty(storeName) && !StringUtils.isEmpty(storeCode)) {
                                        ((SwapSpaceApplication) normalActivity.getApplicationContext()).imdata.saveBigStoreBgUserCode(storeCode);
                                    }
                                }
                            } else {
                                MessageDialog.show(normalActivity, "", "\n接口错误！");
                            }
                        } else {
                            MessageDialog.show(normalActivity, "", "\n" + offLineApiBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(normalActivity, "", "\n网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 外部调起刷新时，/条件搜索刷新
     */
    private void getPastPreEntryOrderList(String searchWord, String startDate, String endDate, String offset, String limit) {
        // Returns without a request if the fragment is detached, since the dialogs need the
        // hosting activity.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }

        Map<String, Object> paramsMaps = new HashMap<>();
        // May be empty if the store code has not arrived yet; the value at this moment is what is
        // sent and signed.
        paramsMaps.put("storeCode", getStoreCode());
        ProxyUserInfoBean mProxyUserInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getProxyUserInfoBean();
        if (mProxyUserInfoBean != null) {
            // waiterId is sent only when proxy user info exists.
            paramsMaps.put("waiterId", String.valueOf(mProxyUserInfoBean.getSysNo()));
        }
        if (!StringUtils.isEmpty(searchWord)) {
            paramsMaps.put("searchWord", searchWord);
        }
        if (!StringUtils.isEmpty(startDate)) {
            paramsMaps.put("startDate", startDate);
        }
        if (!StringUtils.isEmpty(endDate)) {
            paramsMaps.put("endDate", endDate);
        }
        // offset and limit arrive already formatted as strings by the callers.
        paramsMaps.put("offset", offset);
        paramsMaps.put("limit", limit);

        // "sign" is put last, after every other parameter is in the map.
        paramsMaps.put("sign", ApiSign.getSignObject(paramsMaps, SYS_ID));
        String url = UrlUtils.API_ORDER_LIST;
        OkGo.<String>get(url).tag(url)
                .paramsObject(paramsMaps)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(normalActivity, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // After onDestroy the binding has nulled the views, so a late response
                        // only closes the wait dialog and is otherwise dropped.
                        if (swipeToLoadLayout == null) {
                            WaitDialog.dismiss();
                            return;
                        }
                        // Stops both spinners before parsing so they end even when the list is
                        // left unchanged.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        WaitDialog.dismiss();

                        if (netJavaApi3.getStatus().equals("OK")) {
                            String rows = netJavaApi3.getRows();

                            // An empty or "[]" rows string counts as no data and takes the else
                            // branch below.
                            if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                List<PrerecordRechargeBean> tempPrerecordRechargeBeanList = JSON.parseObject(netJavaApi3.getRows(), new TypeReference<ArrayList<PrerecordRechargeBean>>() {
                                });
                                // 分页返回的个数
                                if (tempPrerecordRechargeBeanList != null && tempPrerecordRechargeBeanList.size() > 0) {
                                    /**
                                     * 首次加载或下拉刷新
                                     */
                                    if (loadType == 1) {
                                        // 永远加载第一页
                                        mPrerecordOrderBeanAllList.clear();
                                        mPrerecordOrderBeanAllList.addAll(tempPrerecordRechargeBeanList);
                                    }
                                    /**
                                     * 上拉加载
                                     */
                                    else if (loadType == 2) {
                                        // 加载第X页
                                        mPrerecordOrderBeanAllList.addAll(tempPrerecordRechargeBeanList);
                                    }

                                    // A page of 10 or more rows means there may be more, so the
                                    // page counter advances and load-more stays enabled; e.g. 10
                                    // rows at offset 0 set offset to 1, so the next request sends
                                    // "11". Fewer rows end paging.
                                    if (tempPrerecordRechargeBeanList.size() >= 10) {
                                        OrderManagerRechargeFragment.this.offset = OrderManagerRechargeFragment.this.offset + 1;
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }

                                    mAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // On a replacing load with no rows, old rows are cleared so a new
                                // search does not show stale orders; on load-more nothing changes
                                // and paging just ends.
                                if (loadType == 1) {
                                    // 清楚旧的数据
                                    if (mPrerecordOrderBeanAllList.size() > 0) {
                                        mPrerecordOrderBeanAllList.clear();

                                        // loadMoreFinish takes (dataEmpty, hasMore): dataEmpty is
                                        // true when existing rows were just cleared, false when
                                        // the list was already empty; hasMore is false either way.
                                        swipeTarget.loadMoreFinish(true, false);
                                    }
                                    // 空数据 ，刷新造视图
                                    else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        } else {
                            // A non-OK status shows the server message; the list and offset stay
                            // as they were.
                            MessageDialog.show(normalActivity, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Errors leave the list, offset and load-more state unchanged and only
                        // stop the spinners.
                        if (swipeToLoadLayout == null) {
                            return;
                        }

                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    private void orderCancle(String orderCode) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }

        Map<String, Object> paramsMaps = new HashMap<>();
        paramsMaps.put("storeCode", getStoreCode());
        paramsMaps.put("orderCode", orderCode);

        // Unlike the list and detail requests, cancel also sends sysId inside the signed
        // parameters.
        paramsMaps.put("sysId", SYS_ID);
        paramsMaps.put("sign", ApiSign.getSignObject(paramsMaps, SYS_ID));
        // Parameters go as a JSON body of a POST rather than as query parameters.
        String jsonString = JSON.toJSONString(paramsMaps);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        String url = UrlUtils.API_ORDER_CANCEL;
        OkGo.<String>post(url).tag(url)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(normalActivity, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        WaitDialog.dismiss();

                        String message = netJavaApi3.getMessage();
                        if (netJavaApi3.getStatus().equals("OK")) {

                            // Success needs both status "OK" and a non-empty message; then the
                            // list restarts from page 0 with the same filters.
                            if (!StringUtils.isEmpty(message)) {
                                Toasty.success(normalActivity, "订单取消成功").show();

                                loadType = 1;
                                offset = 0;
                                getPastPreEntryOrderList(searchWord, startDate, endDate, "" + (1 + 10 * offset), "" + limit);
                            }

                        } else {
                            MessageDialog.show(normalActivity, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    private void orderDetails(String orderCode) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }

        Map<String, Object> paramsMaps = new HashMap<>();
        paramsMaps.put("orderCode", orderCode);

        paramsMaps.put("sign", ApiSign.getSignObject(paramsMaps, SYS_ID));
        String url = UrlUtils.API_ORDER_DETAIL;
        OkGo.<String>get(url).tag(url)
                .paramsObject(paramsMaps)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(normalActivity, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        WaitDialog.dismiss();

                        String message = netJavaApi3.getMessage();
                        if (netJavaApi3.getStatus().equals("OK")) {

                            // On success the message field holds the order as JSON; its payQrCode
                            // is the image address handed to Glide.
                            PrerecordRechargeBean prerecordRechargeBean = JSONObject.parseObject(message, PrerecordRechargeBean.class);

                            if (prerecordRechargeBean == null) {
                                return;
                            }

                            showTiShiDialog(prerecordRechargeBean.getPayQrCode());

                        } else {
                            MessageDialog.show(normalActivity, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    ShowPaymentCodeDialog.Builder mShowQrDialogBuilder2;
    ShowPaymentCodeDialog showQrDialog2 = null;

    private void showTiShiDialog(String qr) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        // A new builder and dialog are made per call and stored in these fields, which the Glide
        // callback reads when the image arrives.
        mShowQrDialogBuilder2 = new ShowPaymentCodeDialog.Builder(normalActivity);

        showQrDialog2 = mShowQrDialogBuilder2.create();

        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.default_icon_new)
                .placeholder(R.mipmap.default_icon_new);
        // Glide loads asynchronously, so the dialog is shown first (below) and the bitmap is set
        // into its image view once ready; on failure only a toast appears and the dialog stays
        // open.
        Glide.with(normalActivity)
                .asBitmap()
                .load(qr)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mShowQrDialogBuilder2.getIvPic().setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        Toasty.normal(normalActivity, "二维码加载失败").show();
                    }
                });

        showQrDialog2.show();
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound views before destruction; the list callbacks check
        // swipeToLoadLayout for exactly this.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Entry point for a search from outside: stores the filters and reloads from page 0 so later
     * load-more requests use them too.
     */
    public void refresh(String searchWord, String startDate, String endDate) {
        this.searchWord = searchWord;
        this.startDate = startDate;
        this.endDate = endDate;

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and resume both reset to loadType 1 and page 0, so the response replaces
        // the list.
        loadType = 1;
        offset = 0;
        getPastPreEntryOrderList(searchWord, startDate, endDate, "" + (1 + 10 * offset), "" + limit);
    }
}
