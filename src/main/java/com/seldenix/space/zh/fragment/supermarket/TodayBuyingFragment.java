/*
 * Shows a merchant's purchase orders in a pull-to-refresh RecyclerView and handles the per-row
 * buttons of MiniOrderAdapter. Every first-page load (lazy init, pull refresh, date search,
 * handler messages, cancel success) sets loadType 1 and loadIndex 0 before calling getOrderList,
 * and its callback replaces the list. loadMoreData sets loadType 2, and the callback appends
 * instead. loadType, loadIndex and currentDateFilter are shared fields read inside the
 * asynchronous callback, so their values when the response arrives decide how rows are merged and
 * which page comes next.
 */
package com.seldenix.space.zh.fragment.supermarket;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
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
 * Description:今日采购
 */
public class TodayBuyingFragment extends BaseLazyFragment implements MiniOrderAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    private String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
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
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    Unbinder unbinder;

    /**
     * Backing list given to MiniOrderAdapter. It is never reassigned, only cleared and refilled in
     * place, so the adapter and this fragment keep sharing one instance.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    MiniOrderAdapter mAdapter = null;
    /**
     * Passed to the delete and cancel helpers. Its handleMessage turns messages 10026 and 10027
     * into a first-page reload.
     */
    TodayBuyingFragment.AllOrderHandler allOrderHandler = new TodayBuyingFragment.AllOrderHandler();
    int loadType = 1;              //加载类型   1 第一次加载  2 加载更多
    /**
     * loadIndex is the page index sent as PageIndex; it advances each time a page of rows arrives.
     */
    int loadIndex = 0;
    int loadLimit = 10;
    /**
     * DateFilter of the last first-page request. loadMoreData sends it again so that appended
     * pages use the same filter as the rows already shown.
     */
    String currentDateFilter = "";
    /**
     * Set when the delete confirmation is built. Both of its button listeners dismiss the dialog
     * through this field.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;

    public TodayBuyingFragment() {
    }

    /**
     * The page argument is not stored, so every call returns a fresh fragment with default field
     * values.
     */
    public static TodayBuyingFragment newInstance(int page) {

        TodayBuyingFragment fragment = new TodayBuyingFragment();
        return fragment;
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_record_for_merchant, null);
        // Fills the @BindView fields through TodayBuyingFragment_ViewBinding. The returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {

        //线性布局

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //添加主题分隔线
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getActivity(), manager.getOrientation(), false);
        // manager.getOrientation() is read above, before setOrientation. A new LinearLayoutManager
        // is already vertical, so the divider gets the vertical orientation either way.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list);
        myDividerItemDecoration.setDrawable(drawable);
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);

        swipeToLoadLayout.setOnRefreshListener(this);

        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeToLoadLayout.setRefreshEnabled(true);
        // The layout's own load-more gesture is switched off. Appending pages goes through this
        // fragment's loadMoreData, which it implements as ILoadMoreListener.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        // The fragment is passed both as the adapter's second constructor argument and as the
        // button callback. Without setButtonSetOnclick the row buttons would not reach
        // onDeleteClick and the other overrides.
        mAdapter = new MiniOrderAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);   //设置才能接收回调
        swipeTarget.setAdapter(mAdapter);
        tvTips.setText("无订单信息");

    }

    @Override
    protected void initData() {
        // isLoadData comes from the base class and stops repeat lazy-init calls from fetching
        // again. loadIndex is still 0 here, so the first page is requested with no date filter.
        if (!isLoadData) {
            isLoadData = true;
            loadType = 1;
            getOrderList(getStoreNumber(), "-1", "" + loadIndex, "" + loadLimit, "");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null. This is why the list callbacks check
        // swipeToLoadLayout for null before touching any view.
        unbinder.unbind();

    }

    @Override
    public void onDeleteClick(View view, int position, String TypeName) {
        // Rejects a position outside 0..size-1, and any position when the list is empty. For
        // example, with 3 rows, positions -1 and 3 both return here.
        if (mMyOrderInfoBeanList == null || mMyOrderInfoBeanList.size() <= 0 || position <= -1 || position >= mMyOrderInfoBeanList.size()) {
            return;
        }
        MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
        if (myOrderInfoBean == null) {
            return;
        }
        // Captured as a local string so the dialog listener below can still use it after this
        // method returns.
        String orderSysNo = "" + myOrderInfoBean.getSysNo();
        // The button label is matched by exact text against three labels. Any other label, or an
        // empty one, does nothing.
        if (!StringUtils.isEmpty(TypeName) && TypeName.equals("删除订单")) {
            ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // This reads the field rather than the builder result. The field is assigned
                    // just before show(), so it is already set when either button can be pressed.
                    mShowMenberTipDialog.dismiss();

                    // The store number comes from the login bean held by the application. If no
                    // merchant is logged in, the dialog closes and no delete request is sent.
                    LoginReturnMerchantBean loginReturnMerchantBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean();
                    if (loginReturnMerchantBean != null) {
                        deleteOrderMerchant(orderSysNo, "" + loginReturnMerchantBean.getStoreSysno(), allOrderHandler);
                    }
                }
            });
            builder.setNagetiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mShowMenberTipDialog.dismiss();
                }
            });
            mShowMenberTipDialog = builder.create();

            mShowMenberTipDialog.show();
        }
        else if (!StringUtils.isEmpty(TypeName) && TypeName.equals("取消订单")) {   //商家端操作
            // Cancellation is handed off along with allOrderHandler, whose 10026 message reloads
            // the first page.
            cancleOrderDialogMerchant(orderSysNo, allOrderHandler);
        }
        else if (!StringUtils.isEmpty(TypeName) && TypeName.equals("确认收货")) {
            Bundle mBundle = new Bundle();
            mBundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
            mBundle.putInt("ORDER_RECEIPT", 2);
            // Opens the receipt screen with the order number as a string and ORDER_RECEIPT set to
            // 2.
            goToActivity(getActivity(), ConfirmationReceiptActivity.class, mBundle);
        }

    }

    @Override
    public void onDetailsClick(View view, int position) {
        Bundle mBundle = new Bundle();
        // Unlike onDeleteClick, there is no range check here, so position must be a valid index
        // into mMyOrderInfoBeanList.
        mBundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, mBundle);

    }

    @Override
    public void onPictureClick(String sysNo) {
        Bundle mBundle = new Bundle();
        mBundle.putString("product_SysNo", sysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, mBundle);
    }

    @Override
    public void applyCancelOrder(final String orderSysno, final String childPositionNo) {
        // The request is sent only on "确认". The second button's listener is empty and simply lets
        // the dialog close.
        SelectDialog.show(getActivity(), "申请取消", "确定取消？", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                appleCancelOrderAPI(orderSysno, childPositionNo);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * 商家采购订单缩略信息
     */
    private void getOrderList(String StoreSysNo, String OrderStatus, String PageIndex, String Limit, String DateFilter) {
        Map<String, String> params = new HashMap<>();
        // Starts from the shared parameter set built with the current timestamp, then adds this
        // request's fields on top of it.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("DateFilter", DateFilter);
        // Only first-page loads record the filter. A load-more call passes currentDateFilter back
        // in, so its value does not change.
        if (loadType == 1) {
            currentDateFilter = DateFilter;
        }
        params.put("StoreSysNo", StoreSysNo);
        params.put("OrderStatus", OrderStatus);
        params.put("PageIndex", PageIndex);
        params.put("Limit", Limit);
        // The signature is computed from the map as it stands at this point. Any parameter added
        // after this line would not be part of its input.
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GetPurchaseOrderList)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 商户采购订单 " + body);
                        // When the fragment is detached or its views are unbound, only the wait
                        // dialog is closed and the response is dropped.
                        if (getActivity() == null || swipeToLoadLayout == null) {
                            WaitDialog.dismiss();
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        // Only result code 1001 is treated as success. Any other code shows the
                        // server's message as a toast.
                        if (resultBean.getCode() == 1001) {
                            //1001成功
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String OrderList = jsonObject.getString("OrderList");
                            String TotalBean = jsonObject.getString("TotalBean");
                            // The bean total is written only for first-page loads, so appending
                            // pages never overwrites it. A missing or empty TotalBean shows "0".
                            if (!StringUtils.isEmpty(TotalBean)) {
                                if (loadType == 1) {
                                    tvShowBeans.setText(TotalBean);
                                }
                            } else {
                                if (loadType == 1) {
                                    tvShowBeans.setText("0");
                                }
                            }

                            // An empty OrderList ends paging. On a first-page load it also clears
                            // any rows from a previous load. This branch leaves the empty panel as
                            // it was.
                            if (StringUtils.isEmpty(OrderList)) {
                                Toasty.warning(getActivity(), "没有数据").show();
                                mAdapter.setHasMore(false);
                                if(loadType==1){
                                    if(mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()>0){
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // The rows are parsed from the OrderList string inside the content
                                // JSON, not from the content itself.
                                ArrayList<MyOrderInfoBean> orderList = JSON.parseObject(OrderList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                                });
                                if (orderList != null && orderList.size() > 0) {
                                    mAdapter.setHasMore(true);
                                    if (loadType == 1) {
                                        // The index advances with each page that arrives. For
                                        // example, after a refresh with loadIndex 0 it becomes 1,
                                        // and the next load-more request asks for page 1.
                                        loadIndex++;
                                        // A first-page result replaces the old rows instead of
                                        // adding to them, so a refresh never duplicates orders.
                                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                        mMyOrderInfoBeanList.addAll(orderList);

                                    } else if (loadType == 2) {
                                        // Stops the load-more indicator before the new rows are
                                        // appended.
                                        swipeToLoadLayout.setLoadingMore(false);  //更关闭加载更多
                                        loadIndex++;
                                        mMyOrderInfoBeanList.addAll(orderList);
                                    }
                                    // Uses a fixed page size of 10, which matches loadLimit in
                                    // every request here. For example, a page of 7 rows calls
                                    // setHasMore(false) and setLastedStatus(), while a page of 10
                                    // keeps paging open.
                                    if (orderList.size() >= 10) {
                                        mAdapter.setHasMore(true);
                                    } else {
                                        mAdapter.setHasMore(false);
                                        mAdapter.setLastedStatus();
                                    }
                                    Log.e(TAG, "onSuccess:   mMyOrderInfoBeanList.size() = " + mMyOrderInfoBeanList.size());
                                    // The same list instance that the adapter already holds is
                                    // passed again, followed by a full redraw.
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // OrderList parsed to no rows. Only a load-more stops its
                                    // indicator and paging here; a first-page load leaves the
                                    // current rows untouched.
                                    if (loadType == 2) {
                                        swipeToLoadLayout.setLoadingMore(false);  //更关闭加载更多
                                        mAdapter.setHasMore(false);
                                    }
                                }

                                // The empty panel depends on the whole list after merging. For
                                // example, a load-more that adds 0 rows to 12 existing ones keeps
                                // the panel hidden.
                                if ((mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0)) {
                                    rlEmptShow.setVisibility(View.GONE);
                                } else {
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Paging is switched off, but the rows and the refresh indicator are
                            // left as they were.
                            mAdapter.setHasMore(false);
                            Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // The null check covers a response that arrives after onDestroyView has
                        // unbound the views.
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
                        // This wait dialog is closed again in onSuccess or onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * 撤消订单请求参数
     *
     * @param OrderSysNo 订单号
     */
    private void appleCancelOrderAPI(String OrderSysNo, String ProductSysNo) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // Cancler is always sent as "-1". The row's child position value is sent as ProductSysNo.
        params.put("ProductSysNo", ProductSysNo);
        params.put("OrderSysNo", OrderSysNo);
        params.put("Cancler", "-1");
        Log.e(TAG, "onSuccess: 商户采购订单orderSysNo " + OrderSysNo);
        Log.e(TAG, "onSuccess: 商户采购订单productSysNo " + ProductSysNo);
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        //商家取消订单
        OkGo.<String>get(UrlUtils.API_Store_CancelOrder)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 商户采购订单 " + body);

                        // Any successful HTTP response reloads the first page, whatever its body
                        // says. The new list then shows the order's current state.
                        loadType = 1;
                        loadIndex = 0;
                        getOrderList(getStoreNumber(), "-1", "" + loadIndex, "" + loadLimit, "");

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Unlike the list request, this callback calls swipeToLoadLayout without a
                        // null check, so it relies on the view still being bound.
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

    @Override
    public void onRefresh() {
        // loadType is reset here, so the refresh result replaces the list.
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        // The empty panel is hidden while the request runs. A non-empty OrderList in the response
        // decides whether it shows again.
        rlEmptShow.setVisibility(View.GONE);
        getOrderList(getStoreNumber(), "-1", "" + loadIndex, "" + loadLimit, "");
    }

    /**
     * An inner, non-static Handler, so it can reach the fragment's fields and getOrderList
     * directly. Any other message code is ignored.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Messages 10027 and 10026 both reload the first page; as in onRefresh, loadType is
            // reset to 1.
            if (msg.what == 10027) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(getStoreNumber(), "-1", "" + loadIndex, "" + loadLimit, "");
            } else if (msg.what == 10026) {  //撤消订单回调更新
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(getStoreNumber(), "-1", "" + loadIndex, "" + loadLimit, "");
            }
        }
    }

    /**
     * 根据时间已选查询
     *
     * @param startDate
     * @param endDate
     */
    public void outRefreshData(String startDate, String endDate) {
        // Same reset as onRefresh. Because loadType is 1, this request's "start,end" filter
        // becomes currentDateFilter for the load-more calls that follow.
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        // The dates are sent as "start,end" in DateFilter. Later refreshes send an empty filter;
        // load-more requests reuse the filter of the last first-page load.
        getOrderList(getStoreNumber(), "-1", "" + loadIndex, "" + loadLimit, startDate + "," + endDate);
    }

    @Override
    public void loadMoreData() {
        // The current loadIndex is sent; it advances when a page of rows arrives.
        loadType = 2;
        // If a first-page load has not yet stored a filter, currentDateFilter is still its initial
        // empty string.
        getOrderList(getStoreNumber(), "-1", "" + loadIndex, "" + loadLimit, currentDateFilter);
    }
}
