/*
 * Shows a merchant's purchase orders, always requesting order status "2", in a pull-to-refresh
 * list whose rows report delete, cancel, confirm-receipt, detail, picture and apply-cancel actions
 * back to this fragment. Every load goes through getOrderList, which sends a signed GET request
 * and, on success, either replaces the list or appends to it depending on the shared field
 * loadType. Refresh, filter refresh, the handler and a finished apply-cancel all reset to page 0
 * as a first-page load, while loadMoreData keeps the current page index and last filter. loadIndex
 * advances only after a full page arrives, so load-more requests the next page and never skips
 * one.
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
import android.view.ViewGroup;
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
 * 商家采购订单
 */
public class CollectGoodsOrderMiniFragment extends BaseLazyFragment implements MiniOrderAdapter.ButtonInterface, ILoadMoreListener,
        OnRefreshListener{
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    /**
     * Log tag taken from the runtime class name.
     */
    private String TAG = getClass().getName();
    /**
     * Holds the binding made in bindLayout on the inflated root; onDestroyView releases this one.
     */
    Unbinder unbinder;
    /**
     * Holds a second binding, made in onCreateView on the view the base class returns.
     */
    Unbinder unbinder1;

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

    /**
     * The same list instance is handed to the adapter in initView, so the in-place clear and
     * addAll in getOrderList change what the adapter shows once notifyDataSetChanged runs.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<MyOrderInfoBean>();
    MiniOrderAdapter mAdapter = null;
    /**
     * Passed to the delete and cancel helpers; any message it receives reloads the first page.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * 1 means a first-page load that replaces the list and updates the total beans label; 2 means
     * a load-more that appends rows and stops the load-more indicator.
     */
    int loadType = 1;//第一页
    /**
     * The next page index to request; getOrderList raises it by one only when a page brings back
     * at least 10 rows.
     */
    int loadIndex = 0;//pageIndex
    /**
     * Sent as the Limit parameter, but the full-page test in getOrderList compares against the
     * literal 10, not this field.
     */
    int loadLimit = 10;//pageLimit
    /**
     * loadMoreData sends this again, so pages appended after a filtered first page use the same
     * filter.
     */
    String currentDateFilter = "";//last DateFilter sent

    /**
     * Kept in a field so the dialog's button listeners, built before the dialog exists, can
     * dismiss it when clicked.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Pull-to-refresh restarts from page index 0 as a first-page load, so it replaces the list.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        // The filter goes out empty here, so a filter applied through outRefreshData is dropped on
        // the next pull-to-refresh.
        getOrderList(getStoreNumber(), "2", "" + loadIndex, "" + loadLimit, "");
    }

    /**
     * @param page 未使用
     * @return A new instance of fragment CollectGoodsOrderMiniFragment.
     */
    public static CollectGoodsOrderMiniFragment newInstance(int page) {
        CollectGoodsOrderMiniFragment fragment = new CollectGoodsOrderMiniFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root element's layout_ attributes from the XML are not
        // applied.
        mRootView = inflater.inflate(R.layout.fragment_all_record_for_merchant, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // A new LinearLayoutManager is vertical by default, so the divider is built for vertical
        // lists even though setOrientation is called afterwards.
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(getActivity(), linearLayoutManager.getOrientation(),
                false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(itemDecoration);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The layout's own load-more is switched off; further pages come through loadMoreData
        // instead.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        mAdapter = new MiniOrderAdapter(getActivity(), this, mMyOrderInfoBeanList);
        // The adapter gets this fragment twice: as its second constructor argument and as the
        // receiver of the row button callbacks.
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
    }

    @Override
    protected void initData() {
        // isLoadData comes from the base class and makes this lazy load happen once; on that first
        // call loadIndex is still 0.
        if (!isLoadData) {
            isLoadData = true;//设置标志位true
            loadType = 1;//第一页
            getOrderList(getStoreNumber(), "2", "" + loadIndex, "" + loadLimit, "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 全部采购 条目处理 (删除订单,取消订单,确认收货)
     * @param v
     * @param position
     * @param effectName 操作名 (删除订单,取消订单,确认收货)
     */
    @Override
    public void onDeleteClick(View v, final int position, String effectName) {
        // These guards ignore a click whose position no longer maps to a row, for example after a
        // refresh has cleared or shortened the list.
        if (mMyOrderInfoBeanList == null) {
            return;
        }
        if (mMyOrderInfoBeanList.size() <= 0) {
            return;
        }
        if (position< 0 || position >= mMyOrderInfoBeanList.size()) {
            return;
        }
        final MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
        if (myOrderInfoBean == null) {
            return;
        }
        // Built before the branches and passed on when cancelling; the delete branch reads the
        // number again inside its listener.
        final String orderSysNo = "" + myOrderInfoBean.getSysNo();//订单编号
        if (!StringUtils.isEmpty(effectName) && effectName.equals("删除订单")) {
            ShowMenberTipDialog.Builder builder =
                    new ShowMenberTipDialog.Builder(getActivity(),1);
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mShowMenberTipDialog.dismiss();
                    // The application context is cast to reach the logged-in merchant; with no
                    // merchant the confirm button only closes the dialog.
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                    LoginReturnMerchantBean userBeanInfo = swapSpaceApplication.getLoginReturnMerchantBean();
                    if (userBeanInfo != null) {
                        //删除订单
                        String orderSysNo = "" + myOrderInfoBean.getSysNo();
                        // The store number for deletion comes from the logged-in merchant's
                        // StoreSysno, not from getStoreNumber().
                        String storeNumber = "" + userBeanInfo.getStoreSysno();
                        deleteOrderMerchant(orderSysNo, storeNumber, allOrderHandler);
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
        } else if (!StringUtils.isEmpty(effectName) && effectName.equals("取消订单")) {
            // The cancel confirmation and request happen in cancleOrderDialogMerchant, which is
            // given the handler.
            cancleOrderDialogMerchant(orderSysNo, allOrderHandler);
        } else if (!StringUtils.isEmpty(effectName) && effectName.equals("确认收货")) {
            // Any effect name other than the three matched here does nothing.
            Bundle bundle = new Bundle();
            bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
            bundle.putInt("ORDER_RECEIPT", 2);
            goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
        }
    }

    /**
     * 商户中心全部采购 查看详情
     * @param view
     * @param position
     */
    @Override
    public void onDetailsClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
    }

    /**
     * 跳转商品详情
     * @param productSysNo
     */
    @Override
    public void onPictureClick(String productSysNo) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    /**
     * 申请取消
     * @param orderSysno 订单编号
     * @param childPositionNo 商品编号
     */
    @Override
    public void applyCancelOrder(final String orderSysno, final String childPositionNo) {
        // Only the confirm button calls appleCancelOrderAPI; the cancel button's listener does
        // nothing further.
        SelectDialog.show(getActivity(), "申请取消", "确定取消？", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                appleCancelOrderAPI(orderSysno,childPositionNo);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
    }

    /**
     * 商户采购订单列表
     * @param storeNumber 门店编号
     * @param orderStatus 订单状态
     * @param pageIndex 第几页
     * @param limit 每页数量
     * @param dateFilter 查询日期
     */
    private void getOrderList(String storeNumber, String orderStatus, String pageIndex, String limit, String dateFilter) {
        Map<String, String> map = new HashMap();
        // Shared parameters stamped with the current time go in first; the request fields follow.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("DateFilter", dateFilter);
        // Recorded when the request is built, so it changes even if the request later fails.
        currentDateFilter = dateFilter;
        map.put("StoreSysNo", storeNumber);
        map.put("OrderStatus", orderStatus);
        map.put("PageIndex", pageIndex);
        map.put("Limit", limit);
        // The sign is computed over the map as it stands, so it must be added after every other
        // parameter; anything put in later would be sent without being covered by it.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetPurchaseOrderList)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // If the view was destroyed before the reply arrived, unbind has set the
                        // bound fields to null, so only the wait dialog is closed.
                        if (swipeToLoadLayout == null) {
                            WaitDialog.dismiss();
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        Log.e(TAG, "onSuccess: 商户采购订单 " + body);
                        WaitDialog.dismiss();
                        NetWorkApiBean baseResultInfoBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                        NetWorkApiBean.ResultBean resultBean = baseResultInfoBean.getResult();
                        // 1001 is the success code; any other code shows the server's message and
                        // leaves the list as it was.
                        if (resultBean.getCode() == 1001) {
                            // The content is itself a JSON string whose OrderList and TotalBean
                            // fields are read as strings.
                            JSONObject jsonObject = JSONObject.parseObject(baseResultInfoBean.getContent());
                            String orderList = jsonObject.getString("OrderList");
                            String totalBean = jsonObject.getString("TotalBean");
                            if (!StringUtils.isEmpty(totalBean)) {
                                // The total beans label is set only on first-page loads; a missing
                                // total shows "0".
                                if (loadType == 1) {
                                    tvShowBeans.setText(totalBean);
                                }

                            } else {
                                if (loadType == 1) {
                                    tvShowBeans.setText("0");
                                }
                            }

                            // An empty OrderList returns before the empty-view visibility update
                            // below; on a first-page load it still clears the rows.
                            if (StringUtils.isEmpty(orderList)) {
                                Toasty.warning(getActivity(), "没有数据").show();
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            ArrayList<MyOrderInfoBean> tempData =
                                    JSON.parseObject(orderList,
                                            new TypeReference<ArrayList<MyOrderInfoBean>>() {
                                            });

                            if (tempData != null && tempData.size() > 0) {
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(tempData);
                                } else if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mMyOrderInfoBeanList.addAll(tempData);
                                }
                                // Example: a first load of 10 rows sets hasMore and moves
                                // loadIndex from 0 to 1, so the next loadMoreData asks for page 1;
                                // a page of 7 rows marks the end and leaves loadIndex unchanged.
                                if (tempData.size() >= 10) {
                                    mAdapter.setHasMore(true);
                                    loadIndex = loadIndex + 1;
                                } else {
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }
                                // addData receives the same list the adapter already holds.
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A first-page load that parses to no rows leaves the list
                                // unchanged; only a load-more marks the end here.
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }
                            }
                            // The empty view shows whenever the list is empty after this reply.
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                rlEmptShow.setVisibility(View.GONE);
                            } else {
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the refresh indicator and wait dialog are stopped, and the
                        // list and paging state stay as they were.
                        swipeToLoadLayout.setRefreshing(false);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Each request opens the wait dialog; the success and error paths close
                        // it.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * 申请取消
     * @param orderSysNo
     * @param productSysNo
     */
    private void appleCancelOrderAPI(String orderSysNo, String productSysNo) {
        Map<String, String> map = new HashMap();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("ProductSysNo", productSysNo);
        map.put("OrderSysNo", orderSysNo);
        map.put("Cancler", "-1");
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_Store_CancelOrder)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The reply is only logged; any successful response triggers a first-page
                        // reload with an empty filter.
                        Log.e(TAG, "onSuccess: 商户采购订单 " + body);

                        loadType = 1;
                        loadIndex = 0;
                        getOrderList(getStoreNumber(), "2", "" + loadIndex, "" + loadLimit, "");
                    }

                    @Override
                    public void onError(Response<String> response) {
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

    @Override
    public void loadMoreData() {
        // loadIndex already points past the last full page received, and currentDateFilter repeats
        // the filter of the previous request.
        loadType = 2;
        getOrderList(getStoreNumber(), "2", "" + loadIndex, "" + loadLimit, currentDateFilter);
    }

    /**
     * 从筛选跳回来的刷新
     * @param proName 筛选条件第一部分，与 serialNo 以逗号拼接为 DateFilter
     * @param serialNo 筛选条件第二部分
     */
    public void outRefreshData(String proName, String serialNo) {
        // The empty view is hidden while the filtered reload runs; getOrderList shows it again if
        // the result is empty.
        rlEmptShow.setVisibility(View.GONE);
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        String orderStatus = "2";
        // The two filter parts are joined with a comma, for example "a" and "b" become "a,b";
        // later refreshes send an empty filter again, while load-mores keep the last filter sent.
        getOrderList(getStoreNumber(), orderStatus, "" + loadIndex, "" + loadLimit, proName + "," + serialNo);
    }

    /**
     * Every message, whatever its content, reloads page 0 with the default filter as a first-page
     * load.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(getStoreNumber(), "2", "" + loadIndex, "" + loadLimit, "");
        }
    }
}
