/*
 * Lists the logged-in organization's orders in a pull-to-refresh list, fetching pages of orders
 * with status "2" from the organization order-list API. Pull-to-refresh, the lazy first load,
 * outRefreshData and AllOrderHandler all reset to page 0 and replace the list, while loadMoreData
 * appends the next page. Every one of these paths calls getOrderList, which signs the request. Its
 * success callback updates the list the adapter shares, along with loadIndex and the adapter's
 * has-more flag. Row buttons delete an order after a confirmation dialog, cancel it, confirm its
 * receipt, or open its detail screen.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseSM;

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
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.MechanismSMOrdersActivity;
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
 * 商户采购 商户采购订单
 */
public class CollectGoodsOrderMechanismSMFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Holds the binding made in bindLayout; onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * Holds the second binding, made in onCreateView on the view the base class returns.
     */
    Unbinder unbinder1;
    /**
     * Full class name, used as the log tag for the order-list response.
     */
    private String TAG = this.getClass().getName();
    /**
     * 下拉刷新
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    private int mPage;


    /**
     * Resets to the first page in replace mode and reloads; the two strings are joined with a
     * comma and passed as the date argument of getOrderList.
     */
    public void outRefreshData(String s, String chartTime) {
        loadType = 1;
        loadIndex = 0;
        getOrderList("2", "" + loadIndex, "" + loadLimit,  s + "," + chartTime);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is bound a second time here, and that binding is
        // kept in unbinder1.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onRefresh() {
        // loadType 1 makes the success callback clear the list before adding page 0, and loadLimit
        // is put back to 10 so the page size matches the size-10 last-page test.
        loadType = 1;
        // 加载前重置加载索引
        loadIndex = 0;
        loadLimit = 10;
        getOrderList("2", "" + loadIndex, "" + loadLimit, "");
    }

    public static CollectGoodsOrderMiniFragment newInstance(int page) {
        final CollectGoodsOrderMiniFragment fragment = new CollectGoodsOrderMiniFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
        // Binds the @BindView fields to this view; they stay set until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The divider takes the manager's orientation, which is already vertical by default, so
        // the setOrientation call below does not change it.
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getActivity(), linearLayoutManager.getOrientation(), false);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list);
        myDividerItemDecoration.setDrawable(drawable);
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置RecyclerView 布局管理器为线性布局
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The SwipeToLoadLayout handles only pull-to-refresh; paging is left to the
        // LoadMoreScrollListener attached to the RecyclerView below.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // The adapter gets the same list instance that getOrderList fills, so clearing or adding
        // to mMyOrderInfoBeanList changes what it shows once it is notified.
        mAdapter = new MechanismBMOrdersAdapter(getActivity(), this, mMyOrderInfoBeanList);
        swipeToLoadLayout.setOnRefreshListener(this);
        mAdapter.setButtonSetOnclick((MechanismBMOrdersAdapter.ButtonInterface) this);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
    }

    @Override
    //懒加载
    protected void initData() {
        // isLoadData is inherited from the base class; this guard runs the lazy first load only
        // once, and later reloads come from refresh, outRefreshData or AllOrderHandler.
        if (!isLoadData) {
            isLoadData = true;
            loadType = 1;
            // 加载前重置加载索引
            loadIndex = 0;
            loadLimit = 10;
            getOrderList("2","" + loadIndex, "" + loadLimit, "" );
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in bindLayout, setting the bound view fields back to null.
        unbinder.unbind();
    }

    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();

    MechanismBMOrdersAdapter mAdapter = null;
    /**
     * Passed to the delete and cancel helpers; any message it receives reloads the first page.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * Chooses how a successful page is merged: 1 replaces the list, 2 appends to it.
     */
    int loadType = 1;  //1：下拉刷新 2：上拉加载更多
    /**
     * Next page index to request: it starts at 0, is reset to 0 on every refresh and is
     * incremented only when a page comes back with orders.
     */
    int loadIndex = 0;
    /**
     * Page size sent as Limit; it is always 10 in this class, the same number the success callback
     * uses to detect the last page.
     */
    int loadLimit = 10;


    /**
     * Kept in a field so that the dialog's button listeners, which are created before the dialog
     * exists, can dismiss it.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;

    //订单按钮点击：删除、取消、确认收货
    @Override
    public void onDeleteClick(View v, int position, String typeButton) {
        // Clicks whose position falls outside the loaded list are ignored, e.g. position 3 when
        // only 3 orders are loaded.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
            if (position > -1 && position < mMyOrderInfoBeanList.size()) {
                MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
                if (myOrderInfoBean != null) {
                    String id = "" + myOrderInfoBean.getSysNo();
                    // The cast requires the host activity to be MechanismSMOrdersActivity; only
                    // the cancel branch uses this value.
                    String Level = ((MechanismSMOrdersActivity) getActivity()).getStorePurchaseCustomer();
                    //如果要删除
                    if (!StringUtils.isEmpty(typeButton) && typeButton.equals("删除订单")) {
                        final ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
                        builder.setPositiveButton(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mShowMenberTipDialog.dismiss();
                                // Deletion needs the logged-in user's number from the application;
                                // if no login info is stored, the dialog closes and nothing is
                                // sent.
                                LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnInfoBean();
                                if (loginReturnInfoBean != null) {
                                    String OrderSysNo = "" + myOrderInfoBean.getSysNo();  //订单编号
                                    // deleteOrderMerchant is inherited; it is handed
                                    // allOrderHandler, whose handleMessage reloads page 0.
                                    deleteOrderMerchant(OrderSysNo, "" + loginReturnInfoBean.getSysNo(), allOrderHandler);
                                }
                            }
                        });
                        builder.setNagetiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mShowMenberTipDialog.dismiss();
                            }
                        });
                        mShowMenberTipDialog = builder.create();
                        mShowMenberTipDialog.show();
                    }
                    //如果要取消订单
                    else if (!StringUtils.isEmpty(typeButton) && typeButton.equals("取消订单")) {
                        // The order number and the host's customer level go to the inherited
                        // cancel helper, together with the reload handler.
                        cancleOrderDialogMechanismBM(id, Level, allOrderHandler);
                    } //如果要确认收货
                    else if (!StringUtils.isEmpty(typeButton) && typeButton.equals("确认收货")) {
                        Bundle bundle = new Bundle();
                        // Opens the receipt confirmation screen with the order number and an
                        // ORDER_RECEIPT value of 4.
                        String sysNo = "" + mMyOrderInfoBeanList.get(position).getSysNo();
                        bundle.putString("order_SysNo", sysNo);
                        bundle.putInt("ORDER_RECEIPT", 4);
                        goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                    }
                }
            }
        }



    }

    @Override
    public void onDetailsClick(View v, int position) {
        Bundle bundle = new Bundle();
        // Opens the merchant order detail screen for the order number at that row.
        String sysNo = "" + mMyOrderInfoBeanList.get(position).getSysNo();
        bundle.putString("order_SysNo", sysNo);
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
    }

    @Override
    public void onPictureClick(String pathUrl) {

    }

    private void getOrderList(String orderStatus, String pageIndex, String Limit, String dateTimeChart) {
        // 机构编号
        String OrganNo = "";
        // OrganSysNo stays an empty string when no organization info is stored or its number is
        // empty; the request is still sent.
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                OrganNo = organSysNo;
            }
        }
        //参数
        Map resultParams = new HashMap<>();
        // The common parameters, built from the current timestamp, go in first, so the
        // call-specific keys added after them replace any common key with the same name.
        resultParams.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        resultParams.put("OrganSysNo", OrganNo);
        resultParams.put("OrderStatus", orderStatus);
        resultParams.put("PageIndex", pageIndex);
        resultParams.put("Limit", Limit);
        resultParams.put("source", "15");

        // The signature is computed over the parameters before sign itself is added, so sign is
        // never part of its own input.
        final String sing = SingUtils.getSing(resultParams, getActivity().getApplicationContext());
        resultParams.put("sign", sing);
        ((GetRequest) OkGo.get(UrlUtils.API_GetOrganOrderList).params(resultParams))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog is dismissed in onError and onSuccess; onFinish does
                        // not close it.
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onError(final Response<String> response) {
                        WaitDialog.dismiss();
                        // Paging needs no roll back on error: loadIndex advances only on success,
                        // so a failed load-more asks for the same page next time.
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseBody = response.body();
                        Log.e(TAG, "onSuccess: 商户采购订单 " + responseBody);
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        // The body is parsed as NetWorkApiBean, and only code 1001 counts as
                        // success; any other code shows the server message and leaves the list and
                        // paging unchanged.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        // The load-more indicator is stopped for every response code, before the
                        // result is handled.
                        swipeToLoadLayout.setLoadingMore(false);
                        if (code == 1001) {
                            String orderlistStr = JSONObject.parseObject(netWorkApiBean.getContent()).getString("OrderList");
                            // An empty OrderList string means no orders: a refresh empties the
                            // list, a load-more keeps what is shown, and loadIndex does not
                            // advance.
                            if (StringUtils.isEmpty(orderlistStr)) {
                                Toasty.warning(getActivity(), "没有数据").show();
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            ArrayList<MyOrderInfoBean> orderInfoList = JSON.parseObject(orderlistStr, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                            });
                            //从网络返回的数据集合
                            if (orderInfoList != null && orderInfoList.size() > 0) {
                                // 设置当前加载索引
                                loadIndex++;
                                // Old rows are cleared only on a refresh and only once this page
                                // has orders; a parsed empty array leaves the list as it was, even
                                // on refresh.
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                }
                                // 加载最后一页的处理
                                if (orderInfoList.size() < 10) {
                                    // Fewer than 10 rows marks the last page. Example: a first
                                    // page of 10 sets hasMore true and loadIndex 1; the next
                                    // load-more asks for PageIndex 1, gets 4 rows, and ends with
                                    // 14 rows, loadIndex 2 and hasMore false.
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();

                                } else {
                                    mAdapter.setHasMore(true); // 继续加载更多
                                }
                                // 保存每次加载的数据
                                mMyOrderInfoBeanList.addAll(orderInfoList);
                                // 设置刷新数据
                                mAdapter.addData(mMyOrderInfoBeanList);
                                // 刷新界面
                                mAdapter.notifyDataSetChanged();
                            }else{
                                // A load-more that parses to no orders only stops the indicator;
                                // loadIndex is unchanged, so the same page is asked for again next
                                // time.
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                            }
                        } else {
                            String msg = resultBean.getMsg();
                            Toasty.warning(getActivity(), msg + "").show();
                        }
                    }
                });
    }

    /**
     * Its what and data are ignored, so any message reloads. Because it is created as a field with
     * the no-argument Handler constructor, it runs on the looper of the thread that constructs the
     * fragment.
     */
    public class AllOrderHandler extends Handler {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //刷新数据
            isLoadData = true;
            loadType = 1;
            // 加载前重置加载索引
            loadIndex = 0;
            loadLimit = 10;
            getOrderList("2","" + loadIndex, "" + loadLimit,"");

        }
    }

    /**
     * loadType 2 makes the success callback append rather than replace; loadLimit keeps whatever
     * value the last reset gave it.
     */
    @Override
    public void loadMoreData() {
        // Uses the index already advanced by the last successful load.
        loadType = 2;
        getOrderList("2","" + loadIndex, "" + loadLimit,"");
    }
}
