/*
 * Shows a paged list of a mechanism's purchase orders in status "2" in a pull-to-refresh
 * RecyclerView, and acts on each row's buttons. Every reload path (initData, onRefresh,
 * outRefreshData and AllOrderHandler) sets loadType 1 and page 0, then calls getOrderList.
 * loadMoreData instead sets loadType 2 and moves to the next page. getOrderList sends a signed
 * GET. Its callback either replaces or appends rows in mMyOrderInfoBeanList, the list object the
 * adapter was built with, and it sets the adapter's hasMore from the page size. Row actions either
 * open another screen or start delete and cancel calls that are given allOrderHandler, whose
 * messages reload the first page.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseBM;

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
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.mechanism.purchaseBM.MechanismBMOrdersAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.fragment.supermarket.CollectGoodsOrderMiniFragment;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.order.ConfirmationReceiptActivity;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMOrdersActivity;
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
 * 类说明：  商户重点的收货订单
 */
public class CollectGoodsOrderMechanismBMFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    /**
     * Taken from the runtime class name and used only to tag the log line printed for each
     * successful order response.
     */
    private String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    Unbinder unbinder;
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
     * Created once and never reassigned: the callback clears and appends to it in place, and the
     * click handlers index it by the position the adapter reports.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();//订单列表
    MechanismBMOrdersAdapter mAdapter = null;


    /**
     * Reloads with loadType 1 from page 0, so the list is replaced rather than appended; the
     * joined confirm-price string is passed but getOrderList never puts it into the request.
     */
    public void outRefreshData(String accountConfirmPrice, String storeConfirmPrice) {

        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        getOrderList(getStoreNumber(), "2", "" + loadIndex, "" + loadLimit, accountConfirmPrice + "," + storeConfirmPrice);
    }

    /**
     * Pull-down handler from SwipeToLoadLayout; resets paging so the next response replaces the
     * rows, and passes an empty confirm string.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        getOrderList(getStoreNumber(), "2", "" + loadIndex, "" + loadLimit, "");
    }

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
        //Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
        // The Unbinder kept here is released in onDestroyView, after which every @BindView field
        // is null again.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getActivity(), linearLayoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        //设置展示方式  listView横向展示列数1，行数根据实际情况，,竖向展示 listView横向展示行数，列数根据实际情况
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The layout's own load-more is switched off, and loadType 2 is set only in loadMoreData.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);

        swipeToLoadLayout.setOnRefreshListener(this);

        // The adapter gets this fragment as a constructor argument and again as the button
        // callback target, plus the shared order list.
        mAdapter = new MechanismBMOrdersAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
    }



    @Override
    protected void initData() {
        // isLoadData limits the first load to one request, even if the lazy base class calls
        // initData again.
        if (!isLoadData) {
            isLoadData = true;
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(getStoreNumber(), "2", "" + loadIndex, "" + loadLimit, "");
        }
    }

    //------------------------------------------初始化fragment End--------------------------------------------------------
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, a request still in flight finds swipeToLoadLayout null in its callback and
        // stops early.
        unbinder.unbind();
    }

    @Override
    public void onPictureClick(String picturePath) {

    }

    /**
     * 删除订单/确认收货/取消订单/
     *
     * @param view
     * @param position
     * @param orDeleteOrder
     */
    @Override
    public void onDeleteClick(View view, final int position, final String orDeleteOrder) {


        // Rejects an empty list or a position outside 0..size-1, so with 5 rows a position of 5
        // returns at once and the get below cannot throw.
        if (mMyOrderInfoBeanList == null || mMyOrderInfoBeanList.size() <= 0 || position <= -1 || position >= mMyOrderInfoBeanList.size()) {
            return;
        }

        final MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
        if (myOrderInfoBean == null) {
            return;
        }

        String SysNo = "" + myOrderInfoBean.getSysNo();
        // The host activity must be a MechanismBMOrdersActivity, or this cast throws
        // ClassCastException. The cast runs before the action is known, so it also applies to the
        // delete and receipt actions.
        String mStorePurchaseCustomer = ((MechanismBMOrdersActivity) getActivity()).getStorePurchaseCustomer();

        // The action is chosen by an exact match on the button label; any other label, or an empty
        // one, does nothing.
        if (!StringUtils.isEmpty(orDeleteOrder) && orDeleteOrder.equals("删除订单")) {


            // The dialog is stored in mShowMenberTipDialog because both anonymous listeners
            // dismiss it through that field, not through their dialog argument.
            ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mShowMenberTipDialog.dismiss();
                            LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnInfoBean();
                            // With no logged-in user bean, the dialog closes and no delete request
                            // is sent.
                            if (mLoginReturnInfoBean != null) {
                                String accountNo = "" + myOrderInfoBean.getSysNo();
                                // allOrderHandler is passed along, and any message posted to it
                                // reloads the first page.
                                deleteOrderMerchant(accountNo, "" + mLoginReturnInfoBean.getSysNo(), allOrderHandler);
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


        } else if (!StringUtils.isEmpty(orDeleteOrder) && orDeleteOrder.equals("取消订单")) {

            cancleOrderDialogMechanismBM(SysNo, mStorePurchaseCustomer, allOrderHandler);

        } else if (!StringUtils.isEmpty(orDeleteOrder) && orDeleteOrder.equals("确认收货")) {

            // Opens the receipt screen with the order number as a string; no reload of the list
            // happens here.
            Bundle mBundle = new Bundle();
            mBundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
            mBundle.putInt("ORDER_RECEIPT", 3);

            goToActivity(getActivity(), ConfirmationReceiptActivity.class, mBundle);

        }
    }

    //订单查看  通过 onDetailClick
    @Override
    public void onDetailsClick(View view, int position) {

        // Passes the row's order SysNo as a string under the same order_SysNo key that the receipt
        // screen gets.
        Bundle mBundle = new Bundle();
        mBundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, mBundle);

    }


    //查询商户订单列表
    private void getOrderList(String storeNumber, String organOrderStatus, String PageIndex, String Limit, String confirm) {

        String StoreActivityOrderStatus = organOrderStatus;
        String OrganSysNo = "";
        // OrganSysNo falls back to the empty string when no mechanism info is stored or its number
        // is empty, and the request is still sent.
        MechanismLoginReturnBean mMechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
        if (mMechanismInfo != null) {
            OrganSysNo = mMechanismInfo.getOrganSysNo();
            if (StringUtils.isEmpty(OrganSysNo)) {
                OrganSysNo = "";
            }
        }

        // Common parameters for the current timestamp go in first, then organ number, order
        // status, page index and page size, all as strings.
        Map<String, String> mMap = new HashMap<>();
        mMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mMap.put("OrganSysNo", OrganSysNo);
        mMap.put("OrderStatus", StoreActivityOrderStatus);
        mMap.put("PageIndex", PageIndex);
        mMap.put("Limit", Limit);

        // getSing is given the map as filled so far, so any parameter added after this line is not
        // part of what it receives.
        mMap.put("sign", SingUtils.getSing(mMap, getActivity().getApplicationContext()));


        ((GetRequest<String>) OkGo.<String>get(UrlUtils.API_GetOrganOrderList).params(mMap)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                // The response can arrive after the fragment has left its activity or its views
                // have been unbound; then only the wait dialog is closed.
                if (getActivity() == null || swipeToLoadLayout == null) {
                    WaitDialog.dismiss();
                    return;
                }

                //手动控制加载更多
                swipeToLoadLayout.setLoadingMore(false);

                String body = response.body();
                Log.e(TAG, "onSuccess: 商户采购订单 " + body);
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);

                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();

                // Only result code 1001 counts as success; any other code shows the server message
                // and leaves the rows untouched.
                int code = mResultBean.getCode();
                if (code != 1001) {
                    Toasty.warning(getActivity(), "" + mResultBean.getMsg()).show();
                    return;
                }

                // The content is itself a JSON string, and its OrderList field holds the array of
                // orders.
                JSONObject mJSONObject = JSONObject.parseObject(mNetWorkApiBean.getContent());
                String OrderListStr = mJSONObject.getString("OrderList");
                // A missing or empty OrderList empties the rows on a fresh load; on a load-more it
                // keeps the existing rows.
                if (StringUtils.isEmpty(OrderListStr)) {
                    Toasty.warning(getActivity(), "没有数据").show();
                    if (loadType == 1) {
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            mMyOrderInfoBeanList.clear();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                ArrayList<MyOrderInfoBean> mOneArrayList = JSON.parseObject(OrderListStr, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                });
                if (mOneArrayList == null || mOneArrayList.size() <= 0) {

                    // On a fresh load returning an empty array the old rows are cleared and hasMore
                    // is not changed.
                    if (loadType == 1) {
                        mMyOrderInfoBeanList.clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }

                    if (loadType == 2) {
                        //取消加载更多
                        //手动控制加载更多
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    return;
                }


                if (loadType == 1) {
                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                        mMyOrderInfoBeanList.clear();
                    }
                }

                // With loadLimit 10, a page of 7 rows sets hasMore false and marks the last
                // status. Exactly 10 rows keeps hasMore true, so another page can be asked for
                // even if none remain.
                if (mOneArrayList.size() < 10) {
                    mAdapter.setHasMore(false);
                    mAdapter.setLastedStatus();
                } else {
                    mAdapter.setHasMore(true);
                }

                // Rows are appended after the optional clear, so a fresh load of 10 rows leaves
                // 10, and a second page of 4 after it leaves 14.
                mMyOrderInfoBeanList.addAll(mOneArrayList);
                mAdapter.addData(mMyOrderInfoBeanList);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response<String> response) {

                // On failure the current rows are kept; only the wait dialog and the refresh
                // spinner are stopped, after the same unbound-view check.
                WaitDialog.dismiss();
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);

            }

            /**
             * 类似AsyncTask的onPreExecute方法
             * 该方法运行在主线程，可以弹出对话框
             *
             * @param request
             */
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in onSuccess and onError.
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });


    }


    //---------------------上拉  ----------------下拉--------------------------------------------------
    //上拉
    int loadType = 1;//1为初始化   2为加载更多
    /**
     * loadIndex is the zero-based page sent as PageIndex; loadLimit, set to 10 on every reload, is
     * sent as Limit.
     */
    int loadIndex = 0;
    int loadLimit = 10;

    ShowMenberTipDialog mShowMenberTipDialog = null;


    @Override
    public void loadMoreData() {
        // The page moves forward before the request: after a refresh at page 0, the first call
        // asks for page 1 and the next for page 2.
        loadType = 2;
        loadIndex++;
        getOrderList(getStoreNumber(), "2", "" + loadIndex, "" + loadLimit, "");
    }



    /**
     * Created once per fragment instance and passed to the delete and cancel calls in
     * onDeleteClick.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();

    public class AllOrderHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //刷新数据
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(getStoreNumber(), "2", "" + loadIndex, "" + loadLimit, "");
        }
    }
}
