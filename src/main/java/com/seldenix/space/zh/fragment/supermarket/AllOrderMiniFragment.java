/*
 * Shows a store's purchase orders in a paged, pull-to-refresh list and handles the per-order
 * buttons: delete, cancel, confirm receipt, apply to cancel, open the order and open the product.
 * Every load goes through getOrderList, which builds a signed parameter map and sends a GET
 * request. Its callback reads the shared fields loadType and loadIndex to decide whether the page
 * replaces the list (type 1) or is appended to it (type 2), and whether another page may exist.
 * Refresh, date filtering, a cancel request that does not fail, and the handler's two message
 * codes all reset paging to page 0 before reloading; loadMoreData keeps the current loadIndex. The
 * same list object is passed to the adapter's constructor and later to addData, and it is changed
 * in place before each notifyDataSetChanged.
 */
package com.seldenix.space.zh.fragment.supermarket;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mini.MiniOrderAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.order.ConfirmationReceiptActivity;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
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

/**
 * Receives the adapter's button callbacks, the load-more call and the swipe layout's refresh call,
 * and each list reload from these ends in getOrderList.
 */
public class AllOrderMiniFragment extends BaseLazyFragment implements
        MiniOrderAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    public static final String ARG_PAGE = "ARG_PAGE";

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.tv_show_beans)
    TextView tvShowBeans;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    Unbinder unbinder;

    private int mPage;
    private String TAG = getClass().getName();

    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();

    MiniOrderAdapter mAdapter = null;

    /**
     * Handed to the inherited delete and cancel helpers; AllOrderHandler reloads page 0 when it
     * receives code 10026 or 10027.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();

    /**
     * 1 makes the next response replace the list and 2 makes it append. The callback reads this
     * field when the reply arrives, so it reflects the most recent request started, not
     * necessarily the one answering.
     */
    int loadType = 1;
    /**
     * Zero-based page number sent as PageIndex. It advances by one only when a response holds 10
     * or more rows: a refresh sets 0, a full page of 10 makes it 1, and the next loadMoreData asks
     * for page 1.
     */
    int loadIndex = 0;
    /**
     * Sent as Limit; the full-page test in getOrderList compares against the literal 10, not this
     * field.
     */
    int loadLimit = 10;

    /**
     * Kept in a field so both confirmation buttons can dismiss it; it is assigned by
     * build.create() before show(), so it is set by the time either listener runs.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;

    /**
     * 下拉刷新订单列表
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging from page 0 and replaces the current list.
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        // Hidden until the reply decides again whether the list is empty.
        rlEmptShow.setVisibility(View.GONE);
        // Sends an empty DateFilter, so a date range applied through outRefreshData is not carried
        // into a pull-to-refresh.
        getOrderList(getStoreNumber(), "-1", "" + loadIndex,
                "" + loadLimit, "");
    }

    public static AllOrderMiniFragment newInstance(int page) {
        AllOrderMiniFragment mMerchantAllOrderFragment = new AllOrderMiniFragment();
        return mMerchantAllOrderFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent. Binding must happen here, because initView reads the bound
        // fields right after.
        mRootView = inflater.inflate(R.layout.fragment_all_record_for_merchant,
                null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        final LinearLayoutManager manager = new LinearLayoutManager(
                getActivity());
        // getOrientation is read before setOrientation below, but a new LinearLayoutManager is
        // already vertical, so the divider matches.
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(
                getActivity(), manager.getOrientation(), false);
        itemDecoration
                .setDrawable(ContextCompat.getDrawable(getActivity(),
                        R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(itemDecoration);

        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        swipeToLoadLayout.setRefreshEnabled(true);
        // The swipe layout's own load-more gesture is off; later pages enter through loadMoreData
        // with loadType 2.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // The adapter receives this exact list, which getOrderList later clears and refills in
        // place.
        mAdapter = new MiniOrderAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);

        tvTips.setText("无订单信息");
    }

    @Override
    protected void initData() {
        // isLoadData is inherited and makes the lazy first load run only once. loadIndex is not
        // reset here, so it is still 0 only if no other load has run before.
        if (!isLoadData) {
            isLoadData = true;
            loadType = 1;
            getOrderList(getStoreNumber(), "-1", "" + loadIndex,
                    "" + loadLimit, "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this line the bound views are null, which is why the list callback checks
        // swipeToLoadLayout before touching any view.
        unbinder.unbind();
    }

    /**
     * 订单按钮点击：删除订单、取消订单或确认收货
     *
     * @param view 控件视图
     * @param pos  控件所在父控件视图列表位置
     * @param type 按钮文字
     */
    @Override
    public void onDeleteClick(View view, int pos, String type) {

        // An empty list or a position outside 0..size-1 does nothing.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
            if (pos > -1 && pos < mMyOrderInfoBeanList.size()) {
                final MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList
                        .get(pos);
                if (myOrderInfoBean != null) {
                    final String orderSysNo = "" + myOrderInfoBean.getSysNo();
                    // type is the button's text and is matched exactly against three labels; any
                    // other text is ignored.
                    if (!StringUtils.isEmpty(type)) {
                        if (type.equals("删除订单")) {
                            ShowMenberTipDialog.Builder build = new ShowMenberTipDialog.Builder(
                                    getActivity(), 1);
                            build.setPositiveButton(new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Relies on mShowMenberTipDialog, which is assigned further
                                    // down before the dialog is shown.
                                    mShowMenberTipDialog.dismiss();
                                    LoginReturnMerchantBean loginReturnBean = ((SwapSpaceApplication) getActivity()
                                            .getApplicationContext())
                                            .getLoginReturnMerchantBean();
                                    // With no logged-in merchant the dialog closes and no request
                                    // is sent.
                                    if (loginReturnBean != null) {
                                        String deleteSysNo = "" + myOrderInfoBean.getSysNo();
                                        // The store number here comes from the login bean, while
                                        // list loads use getStoreNumber().
                                        deleteOrderMerchant(deleteSysNo,
                                                "" + loginReturnBean.getStoreSysno(),
                                                allOrderHandler);
                                    }
                                }
                            });
                            build.setNagetiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mShowMenberTipDialog.dismiss();
                                }
                            });
                            mShowMenberTipDialog = build.create();
                            mShowMenberTipDialog.show();
                        } else if (type.equals("取消订单")) {
                            // The order number goes to the inherited cancel flow together with the
                            // handler, which reloads the list on 10026 or 10027.
                            cancleOrderDialogMerchant(orderSysNo, allOrderHandler);
                        } else if (type.equals("确认收货")) {
                            Bundle bundle = new Bundle();
                            // Reads the row again by pos; this is the same SysNo as orderSysNo
                            // above.
                            bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(pos).getSysNo());
                            bundle.putInt("ORDER_RECEIPT", 2);
                            goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);

                        }
                    }
                }
            }
        }
    }

    /**
     * 查看订单详情
     *
     * @param view 控件视图
     * @param pos  控件所在父控件视图列表位置
     */
    @Override
    public void onDetailsClick(View view, int pos) {
        Bundle bundle = new Bundle();
        // Uses the same "order_SysNo" key as the confirm-receipt screen.
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(pos).getSysNo());
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
    }

    /**
     * 查看商品详情
     *
     * @param pictureSrc 商品编号
     */
    @Override
    public void onPictureClick(String pictureSrc) {
        Bundle bundle = new Bundle();
        // The value is forwarded unchanged as "product_SysNo".
        bundle.putString("product_SysNo", pictureSrc);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    @Override
    public void applyCancelOrder(final String orderSysno, final String productSysNo) {
        SelectDialog.show(getActivity(), "申请取消", "确定取消？", "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A request sent after the user confirms. A success result code reloads
                        // page 0.
                        appleCancelOrderAPI(orderSysno, productSysNo);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    // Choosing cancel sends nothing; only SelectDialog's own handling applies.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * 获取订单列表
     *
     * @param storeId     门店编号
     * @param orderStatus 订单状态
     * @param startIndex  获取分页数据起始于0
     * @param limit       每页条数
     * @param dateFilter  查询筛选日期
     */
    private void getOrderList(final String storeId, String orderStatus,
            String startIndex, String limit, String dateFilter) {

        Map<String, String> map = new HashMap<>();
        // Common parameters come from the current timestamp; the request fields are added over
        // them.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("DateFilter", dateFilter);/*查询筛选日期*/
        map.put("StoreSysNo", storeId);
        map.put("OrderStatus", orderStatus);
        map.put("PageIndex", startIndex);
        map.put("Limit", limit);
        // The signature is computed from the map as it stands, so it must be the last entry. A
        // parameter put after this line would not be part of it.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GetPurchaseOrderList).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String content = response.body();
                        Log.e(TAG, "onSuccess: 商户采购订单 " + content);
                        // The view was destroyed before the reply arrived: only the spinner is
                        // closed and nothing is drawn.
                        if (swipeToLoadLayout == null) {
                            WaitDialog.dismiss();
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        WaitDialog.dismiss();
                        NetWorkApiBean mNetWorkApiBean = JSON
                                .parseObject(response.body(),
                                        NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = mNetWorkApiBean.getResult();
                        // Any other code goes to the else branch, which shows the server message
                        // and stops paging.
                        if (resultBean.getCode() == 1001) {
                            // 操作成功
                            JSONObject jsonObject = com.alibaba.fastjson.JSONObject
                                    .parseObject(mNetWorkApiBean.getContent());
                            String OrderList = jsonObject.getString("OrderList");
                            String TotalBean = jsonObject.getString("TotalBean");
                            // The bean total is updated only on replace loads; if it is missing,
                            // "0" is shown. Appended pages leave the header unchanged.
                            if (!StringUtils.isEmpty(TotalBean)) {
                                if (loadType == 1) {
                                    tvShowBeans.setText(TotalBean);
                                }
                            } else {
                                if (loadType == 1) {
                                    tvShowBeans.setText("0");
                                }
                            }
                            // An empty OrderList ends paging. On a replace load it also empties
                            // the list. The early return skips the placeholder update below.
                            if (StringUtils.isEmpty(OrderList)) {
                                Toasty.warning(getActivity(), "没有数据").show();
                                mAdapter.setHasMore(false);
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null
                                            && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            ArrayList<MyOrderInfoBean> temp_list = JSON
                                    .parseObject(OrderList,
                                            new TypeReference<ArrayList<MyOrderInfoBean>>() {
                                            });
                            // A non-empty page replaces the list on type 1 and is appended on type
                            // 2, ending the load-more indicator.
                            if (temp_list != null && temp_list.size() > 0) {
                                mAdapter.setHasMore(true);
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null
                                            && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(temp_list);
                                } else if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mMyOrderInfoBeanList.addAll(temp_list);
                                }
                                // A page of 10 or more advances loadIndex (page 0 → 1). A page of
                                // 7 marks the end and leaves loadIndex unchanged.
                                if (temp_list.size() >= 10) {
                                    loadIndex = loadIndex + 1;
                                    mAdapter.setHasMore(true);
                                } else {
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }
                                Log.e(TAG, "onSuccess:   mMyOrderInfoBeanList.size() = " + mMyOrderInfoBeanList.size());
                                // Passes the same list object the adapter already received, then
                                // redraws.
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {

                                // An empty parsed page ends paging only on an append load. On a
                                // replace load the rows already shown are kept.
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }
                            }
                            // After any successful parse, the placeholder follows whether the list
                            // is empty.
                            if (mMyOrderInfoBeanList != null
                                    && mMyOrderInfoBeanList.size() > 0) {
                                rlEmptShow.setVisibility(View.GONE);
                            } else {
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mAdapter.setHasMore(false);
                            Toasty.warning(getActivity(),
                                    "" + resultBean.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Checked for null because the view may already be unbound when the
                        // request fails.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The spinner shown here is closed in onSuccess or onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * 申请取消接口
     *
     * @param orderSysNo   订单编号
     * @param productSysNo 商品编号
     */
    private void appleCancelOrderAPI(final String orderSysNo, final String productSysNo) {

        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        map.put("ProductSysNo", productSysNo);

        map.put("OrderSysNo", orderSysNo);

        map.put("Cancler", "-1");
        Log.e(TAG, "onSuccess: 商户采购订单orderSysNo " + orderSysNo);
        Log.e(TAG, "onSuccess: 商户采购订单productSysNo " + productSysNo);

        // Added last so the signature covers the product, order and Cancler entries.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_Store_CancelOrder).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String content = response.body();
                        Log.e(TAG, "onSuccess: 商户采购订单 " + content);
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(content,
                                NetWorkApiBean.class);
                        // Only a parsed reply whose result code is not 1001 stops here. A null
                        // bean or a null result falls through to the reload, as on success.
                        if (mNetWorkApiBean != null && mNetWorkApiBean.getResult() != null
                                && mNetWorkApiBean.getResult().getCode() != 1001) {
                            WaitDialog.dismiss();
                            Toasty.warning(getActivity(),
                                    "" + mNetWorkApiBean.getResult().getMsg()).show();
                            return;
                        }
                        // Resets to page 0 and replaces the list. The spinner stays up until
                        // getOrderList's own callbacks close it.
                        loadType = 1;
                        loadIndex = 0;
                        getOrderList(getStoreNumber(), "-1",
                                "" + loadIndex, "" + loadLimit, "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Unlike the list callback, this one does not check whether the view is
                        // still bound.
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
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * 外部日期刷选订单列表的接口
     *
     * @param startTime 开始日期
     * @param endTime   结束日期
     */
    public void outRefreshData(String startTime, String endTime) {
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        // The two dates are joined with a comma: start "S" and end "E" give DateFilter "S,E", and
        // a null argument becomes the text "null".
        getOrderList(getStoreNumber(), "-1",
                "" + loadIndex, "" + loadLimit, "" + startTime + "," + endTime);
    }


    /**
     * 加载更多数据接口
     */
    @Override
    public void loadMoreData() {
        // loadIndex is not changed here; it already points to the page after the last full one. A
        // short last page leaves it unchanged, so that page would be requested again.
        loadType = 2;
        getOrderList(getStoreNumber(), "-1",
                "" + loadIndex, "" + loadLimit, "");
    }

    /**
     * An inner, non-static class, so it holds a reference to the fragment. Both known message
     * codes reset paging and reload the first page, replacing the current list.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Message codes other than these two leave the list unchanged.
            super.handleMessage(msg);
            // 订单操作完成后重新加载列表
            if (msg.what == 10027) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(getStoreNumber(), "-1",
                        "" + loadIndex, "" + loadLimit, "");
            } else if (msg.what == 10026) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(getStoreNumber(), "-1",
                        "" + loadIndex, "" + loadLimit, "");
            }
        }
    }
}
