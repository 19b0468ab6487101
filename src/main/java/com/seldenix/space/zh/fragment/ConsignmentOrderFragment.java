/*
 * Shows the member's order list as a paged RecyclerView with pull-to-refresh, load-more and
 * per-order actions. Every load goes through getOrderList, which sends a signed GET request and,
 * on a 1001 result code, either replaces or extends mMyOrderInfoBeanList depending on loadType.
 * Full reloads come from initData, onResume, onRefresh and AllOrderHandler, which all set loadType
 * to 1 and loadIndex to 0; loadMoreData sets loadType to 2 and asks for page loadIndex. A refresh
 * flag kept on SwapSpaceApplication is shared with other screens: a value of 2 triggers a reload,
 * and getOrderList sets it back to 1 before each request. Adapter button callbacks lead to a
 * delete confirmation, the cancel dialog, or the receipt, order detail and goods detail screens.
 */
package com.seldenix.space.zh.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.OrderMenberAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.order.ConfirmationReceiptActivity;
import com.seldenix.space.zh.ui.order.OrderDetailActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;
import com.seldenix.space.zh.view.ShowMenberTipDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Receives button, load-more and pull-to-refresh callbacks itself, so the adapter, list and swipe
 * layout all call back into this fragment.
 */
public class ConsignmentOrderFragment extends BaseLazyFragment implements OrderMenberAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {


    /**
     * View fields are filled by ButterKnife.bind in bindLayout and onCreateView and cleared again
     * by unbinder in onDestroyView.
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Empty-state panel, made visible after a response leaves the order list empty.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    private String TAG = getClass().getName();
    /**
     * The list handed to the adapter; getOrderList clears or appends to it in place and then
     * notifies the adapter.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<MyOrderInfoBean>();
    OrderMenberAdapter mAdapter = null;


    /**
     * 1 means the next successful page replaces the list, 2 means it is appended.
     */
    int loadType = 1;
    /**
     * Sent as PageIndex and increased by one after each non-empty page, so after a first page of
     * 10 orders it is 1 and the next load-more asks for page 1.
     */
    int loadIndex = 0;
    /**
     * Sent as Limit; the has-more test in getOrderList compares against a literal 10, so both
     * values must change together.
     */
    int loadLimit = 10;

    Unbinder unbinder;
    /**
     * Passed to deleteOrder and cancleOrderDialog so their outcome can post a message that reloads
     * the list.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;


    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;

    public static ConsignmentOrderFragment newInstance(int page) {

        return new ConsignmentOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates with no parent, binds the views and wires the list, swipe layout and adapter
        // before the view is returned.
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        unbinder = ButterKnife.bind(this, mRootView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Reads the orientation before setOrientation below; a new LinearLayoutManager is already
        // vertical, so the divider and list agree.
        MyDividerItemDecoration mDividerItemDecoration = new MyDividerItemDecoration(getActivity(), mLayoutManager.getOrientation(), false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(mDividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        mAdapter = new OrderMenberAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        // Empty-state text meaning that there is no order information.
        tvTips.setText("无订单信息");
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page only when another screen has set the shared flag to 2; the flag
        // is set back to 1 first so one change causes one reload.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        int menberOrderIsRefreshUserInfoTwo = swapSpaceApplication.getMenberOrderIsRefreshUserInfoTwo();
        if (menberOrderIsRefreshUserInfoTwo == 2) {
            swapSpaceApplication.setMenberOrderIsRefreshUserInfoTwo(1);
            String customerSysNo = "" + swapSpaceApplication.getMenberInfoBean().getSysNo();
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields again against the root view returned by the base class.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {

        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        // isLoadData makes the first load happen once; loadIndex is not reset here, so it uses its
        // current value, 0 for a new fragment.
        if (!isLoadData) {
            isLoadData = true;
            String customerSysNo = "" + swapSpaceApplication.getMenberInfoBean().getSysNo();
            loadType = 1;
            loadLimit = 10;
            getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
        }
        // getOrderList sets the flag to 1 before its request is sent, so when the first branch has
        // just run this check sees 1 and no second load starts.
        int menberOrderIsRefreshUserInfoTwo = swapSpaceApplication.getMenberOrderIsRefreshUserInfoTwo();
        if (menberOrderIsRefreshUserInfoTwo == 2) {
            swapSpaceApplication.setMenberOrderIsRefreshUserInfoTwo(1);
            String customerSysNo = "" + swapSpaceApplication.getMenberInfoBean().getSysNo();
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over from page 0 in replace mode and hides the empty panel until
        // the response decides it again.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        String customerSysNo = "" + swapSpaceApplication.getMenberInfoBean().getSysNo();
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        mAdapter.setLoadState(1);
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
    }

    /**
     * Dispatches on the button's label text; a position outside the list or a null order does
     * nothing.
     */
    @Override
    public void onDeleteClick(View view, int position, String action) {
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
            if (position > -1 && position < mMyOrderInfoBeanList.size()) {
                MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
                if (myOrderInfoBean != null) {
                    String sysNo = "" + myOrderInfoBean.getSysNo();
                    // The label means delete order: a confirmation dialog is shown and only its
                    // positive button sends the delete.
                    if (!StringUtils.isEmpty(action) && action.equals("删除订单")) {
                        ShowMenberTipDialog.Builder maBuilder = new ShowMenberTipDialog.Builder(getActivity(), 1);
                        maBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mShowMenberTipDialog.dismiss();
                                // Without login info the dialog closes but no delete request is
                                // sent.
                                LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnInfoBean();
                                if (loginReturnInfoBean != null) {
                                    String orderSysNo = "" + myOrderInfoBean.getSysNo();
                                    deleteOrder(orderSysNo, "" + loginReturnInfoBean.getSysNo(), allOrderHandler);
                                }
                            }
                        });
                        maBuilder.setNagetiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mShowMenberTipDialog.dismiss();
                            }
                        });
                        mShowMenberTipDialog = maBuilder.create();
                        mShowMenberTipDialog.show();
                    } else if (!StringUtils.isEmpty(action) && action.equals("取消订单")) {
                        cancleOrderDialog(sysNo, allOrderHandler);

                    } else if (!StringUtils.isEmpty(action) && action.equals("确认收货")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
                        goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                    }
                }
            }
        }
    }


    /**
     * Opens the order detail screen for the tapped row, passing its number under order_SysNo.
     */
    @Override
    public void onDetailsClick(View view, int position, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
        goToActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    /**
     * Opens the goods detail screen with the product number under product_SysNo.
     */
    @Override
    public void onPictureClick(String productSysNo, String value) {

        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);

    }

    /**
     * Every caller in this class passes order status 1; the paging arguments come from loadIndex
     * and loadLimit as strings.
     */
    private void getOrderList(String customerSysNo, String orderStatus, String pageIndex, String limit) {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        // Resetting the shared flag here stops onResume and initData from starting a second load
        // for the same change.
        swapSpaceApplication.setMenberOrderIsRefreshUserInfoTwo(1);
        isLoadData = true;
        Map<String, String> parmasMap = new HashMap<>();
        // Common parameters built from the current timestamp go in first, so the four request
        // fields below are added after them.
        parmasMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        parmasMap.put("CustomerSysNo", customerSysNo);
        parmasMap.put("OrderStatus", orderStatus);
        parmasMap.put("PageIndex", pageIndex);
        parmasMap.put("Limit", limit);
        // The signature is computed over every parameter already in the map and only then added,
        // so it never covers itself.
        String sing = SingUtils.getSing(parmasMap, getActivity().getApplicationContext());
        parmasMap.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_GET_ORLDER_LIST)
                .params(parmasMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonString = response.body();
                        Log.e(TAG, "onSuccess: 全部订单返回数据  = " + jsonString);
                        WaitDialog.dismiss();
                        // If the fragment has been detached or its views unbound, the wait dialog
                        // is still closed but nothing else is touched.
                        if (getActivity() == null || swipeToLoadLayout == null) {
                            return;
                        }
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = bean.getResult();
                        int code = resultBean.getCode();
                        // Stops the refresh spinner for every parsed response, whatever its result
                        // code.
                        swipeToLoadLayout.setRefreshing(false);
                        if (code == 1001) {
                            // The content field holds another JSON string whose OrderList entry
                            // carries the orders.
                            String contentJsonString = bean.getContent();
                            JSONObject contentjsonObject1 = JSONObject.parseObject(contentJsonString);
                            String orderListStringJson = contentjsonObject1.getString("OrderList");
                            // A missing, empty or "[]" order list is handled by the else branch as
                            // an end of data.
                            if (!StringUtils.isEmpty(orderListStringJson) && !orderListStringJson.equals("[]")) {


                                ArrayList<MyOrderInfoBean> mMyOrderInfoBeanListl = JSON.parseObject(orderListStringJson,
                                        new TypeReference<ArrayList<MyOrderInfoBean>>() {
                                        });
                                if (mMyOrderInfoBeanListl != null && mMyOrderInfoBeanListl.size() > 0) {
                                    Log.e(TAG, "onSuccess:   mMyOrderInfoBeanListl.size() = " + mMyOrderInfoBeanListl.size());
                                    // The page index moves on only when a page actually held
                                    // orders, so an empty page can be asked for again.
                                    loadIndex++;


                                    // Replace mode clears the old rows first so a refresh does not
                                    // show stale orders; append mode keeps them.
                                    if (loadType == 1) {
                                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                        mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListl);
                                    } else if (loadType == 2) {
                                        //分页加载时将数据添加到list中
                                        mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListl);
                                    }
                                    // A full page means more may follow: 10 orders keeps load-more
                                    // on, while 7 turns it off and marks the list as at its end.
                                    if (mMyOrderInfoBeanListl.size() >= 10) {
                                        mAdapter.setHasMore(true);
                                    } else {
                                        //本页少于10条就不再加载更多了
                                        mAdapter.setHasMore(false);
                                        mAdapter.setLastedStatus();
                                    }

                                    mAdapter.notifyDataSetChanged();

                                }
                            } else {
                                // For a fresh load the list is emptied so earlier orders vanish;
                                // for load-more the rows already shown stay and only the
                                // end-of-data state is set.
                                mAdapter.setLastedStatus();
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();


                            }


                        } else {
                            // Any result code other than 1001 shows the server's message in a
                            // warning toast and leaves the list unchanged.
                            String message = resultBean.getMsg();
                            Toasty.warning(getActivity(), "" + message).show();
                        }
                        // Runs after both the success and the failure-code paths, so the empty
                        // panel always matches the list size at that point.
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.INVISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        SelectDialog.show(getActivity(), "全部订单提示", "网络连接失败,数据获取失败！", "重新获取", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                                String customerSysNo = "" + swapSpaceApplication.getMenberInfoBean().getSysNo();
                                getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    @Override
    public void loadMoreData() {
        loadType = 2;
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        String customerSysNo = "" + swapSpaceApplication.getMenberInfoBean().getSysNo();
        getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
    }


    /**
     * Both message codes it handles reload the first page in replace mode for the current member;
     * any other code is ignored.
     */
    public class AllOrderHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10027) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                String customerSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo();
                getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);

            } else if (msg.what == 10026) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                String customerSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo();
                getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
            }
        }
    }


}
