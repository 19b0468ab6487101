/*
 * Shows a paged, pull-to-refresh list of the signed-in member's orders with status "4", and sends
 * row button taps to the delete, cancel, receipt-confirmation and detail screens. Every load goes
 * through getOrderList, which signs the query, fetches one page, and either replaces or appends to
 * mMyOrderInfoBeanList depending on loadType. loadIndex, loadType and loadLimit are shared paging
 * state; onRefresh, onResume, initData, loadMoreData and the handler set them before each call.
 * The adapter holds the same list instance, so the fragment changes the list in place and then
 * notifies the adapter. Delete and cancel flows receive AllOrderHandler, which reloads from the
 * first page when it gets a message.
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

public class BarterOrderFragment extends BaseLazyFragment implements OrderMenberAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    /**
     * Uses the runtime class name, so log lines from a subclass carry the subclass's name.
     */
    private String TAG = this.getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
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
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Shared by reference with mAdapter and only cleared and refilled in place, never reassigned,
     * so the adapter always sees the current rows.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    OrderMenberAdapter mAdapter = null;
    Unbinder unbinder;
    int loadType = 1; //1 初始化加载    2   加载更多
    /**
     * Next page number to request. It starts at 0 and rises by one only after a page with at least
     * one order arrives, so a retry or an empty response asks for the same page again.
     */
    int loadIndex = 0;
    /**
     * Sent as the Limit parameter; every reset sets it back to 10.
     */
    int loadLimit = 10;

    /**
     * Built along with the fragment; the no-argument Handler constructor ties it to the Looper of
     * the thread that creates the fragment. It is passed to deleteOrder and cancleOrderDialog.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * Held in a field so the confirmation dialog's button listeners, which are created before the
     * dialog exists, can dismiss it when tapped.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;

    public static BarterOrderFragment newInstance(int page) {
        BarterOrderFragment fragment = new BarterOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the list layout, binds views, and wires the RecyclerView with a vertical layout
     * manager, a divider, a LoadMoreScrollListener for end-of-list paging, and an adapter over
     * mMyOrderInfoBeanList with this fragment as the button callback. No data is loaded here;
     * loading is left to initData, onResume and onRefresh.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        unbinder = ButterKnife.bind(this, mRootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration divider = new MyDividerItemDecoration(getActivity(), linearLayoutManager.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(divider);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The divider already read the orientation above; both are vertical, since
        // LinearLayoutManager(Context) defaults to vertical.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new OrderMenberAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        tvTips.setText("无订单信息");
        return mRootView;
    }

    /**
     * Reloads from the first page when the application-wide flag equals 2, setting the flag back
     * to 1 first so the reload happens once per change. Example: another screen sets the flag to
     * 2, the user returns, and loadIndex goes back to 0 so page 0 is requested again.
     */
    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (swapSpaceApplication.getMenberOrderIsRefreshUserInfoFind() == 2) {
            swapSpaceApplication.setMenberOrderIsRefreshUserInfoFind(1);
            String customerSysNo = swapSpaceApplication.getMenberInfoBean().getSysNo() + "";
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(customerSysNo, "4", loadIndex + "", loadLimit + "");
        }
    }

    @Override
    public void initView() {

    }

    /**
     * First-time load, guarded by isLoadData so later calls do nothing once a load has started;
     * getOrderList also sets the flag. It keeps the current loadIndex, which is still 0 unless a
     * page has already arrived.
     */
    @Override
    protected void initData() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (!isLoadData) {
            isLoadData = true;
            String customerSysNo = swapSpaceApplication.getMenberInfoBean().getSysNo() + "";
            loadType = 1;
            loadLimit = 10;
            getOrderList(customerSysNo, "4", loadIndex + "", loadLimit + "");
        }

    }

    /**
     * After unbinding, swipeToLoadLayout is null, which the success callback checks before it
     * touches any views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Pull-to-refresh resets paging to page 0 in replace mode, sets the adapter's load state to 1,
     * and hides the empty view until the response decides whether to show it again.
     */
    @Override
    public void onRefresh() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        String customerSysNo = swapSpaceApplication.getMenberInfoBean().getSysNo() + "";
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        mAdapter.setLoadState(1);
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(customerSysNo, "4", loadIndex + "", loadLimit + "");

    }

    /**
     * Picks the action by the button's label text. 删除订单 asks for confirmation and then deletes,
     * 取消订单 opens the cancel dialog, and 确认收货 opens ConfirmationReceiptActivity; any other label
     * does nothing. Out-of-range positions and null rows are ignored.
     */
    @Override
    public void onDeleteClick(View view, final int position, String status) {
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0
                && position > -1) {
            if (position < mMyOrderInfoBeanList.size()) {
                final MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
                if (myOrderInfoBean != null) {
                    String orderSysNo = "" + myOrderInfoBean.getSysNo();
                    if (!StringUtils.isEmpty(status) && status.equals("删除订单")) {
                        ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
                        builder.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // mShowMenberTipDialog is assigned from builder.create() before
                                // show, so it is set by the time a button can be tapped.
                                mShowMenberTipDialog.dismiss();
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication)
                                        getActivity().getApplicationContext();
                                // The customer id for deletion comes from the login result, not
                                // from the member info used for listing; without a login result
                                // the delete is skipped with no message.
                                LoginReturnInfoBean loginReturnInfoBean = swapSpaceApplication.getLoginReturnInfoBean();
                                if (loginReturnInfoBean != null) {
                                    String orderID = "" + myOrderInfoBean.getSysNo();
                                    String customerID = "" + loginReturnInfoBean.getSysNo();
                                    deleteOrder(orderID, customerID, allOrderHandler);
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
                    } else if (!StringUtils.isEmpty(status) && status.equals("取消订单")) {
                        cancleOrderDialog(orderSysNo, allOrderHandler);
                    } else if (!StringUtils.isEmpty(status) && status.equals("确认收货")) {
                        Bundle bundle = new Bundle();
                        // Reads the row again by position, which the checks above keep inside the
                        // list bounds.
                        bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo() + "");
                        goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                    }
                }
            }
        }
    }


    /**
     * Opens the order detail screen for the row at position, taking the id from the list rather
     * than from the orderSysNo argument.
     */
    @Override
    public void onDetailsClick(View view, int position, String orderSysNo) {
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo() + "");
        goToActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    /**
     * Opens the goods detail screen, passing the received id under the product_SysNo key;
     * salePrice is not used.
     */
    @Override
    public void onPictureClick(String orderSysNo, String salePrice) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", orderSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }


    /**
     * Fetches one page of orders for customerSysNo and status. On success it merges the page into
     * mMyOrderInfoBeanList according to loadType, advances loadIndex, updates the adapter's
     * has-more state, and toggles the empty view. A wait dialog is shown from request start until
     * success or error.
     */
    private void getOrderList(String customerSysNo, String status, String pageIndex, String limit) {
        isLoadData = true;
        Map<String, String> map = new HashMap<>();
        String timeStr = getSysTimeyymmddhhmmss();
        // Common parameters built from the timestamp are merged first so the signature covers
        // them.
        Map<String, String> map1 = CommanParameter.getParameterData2(timeStr);
        map.putAll(map1);
        map.put("CustomerSysNo", customerSysNo);
        map.put("OrderStatus", status);//订单状态
        map.put("PageIndex", pageIndex);//第几页
        map.put("Limit", limit);//页面数据量  10
        // The sign is computed over every other parameter and added last, so it is not part of its
        // own input.
        String sign = SingUtils.getSing(map, getActivity().getApplicationContext());
        map.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GET_ORLDER_LIST)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Log.e(TAG, "onSuccess: 全部订单返回数据  = " + string);
                        // Dismissed before the detach check, so the dialog still closes if the
                        // fragment is gone or its views are unbound.
                        WaitDialog.dismiss();
                        if (getActivity() == null || swipeToLoadLayout == null) {
                            return;
                        }
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        // Stops the refresh spinner for every result code, before the branch.
                        swipeToLoadLayout.setRefreshing(false);
                        switch (code) {
                            // 1001 is the only code treated as data; any other code shows the
                            // server's message and leaves the list unchanged.
                            case 1001:
                                String content = netWorkApiBean.getContent();
                                JSONObject contentJsonObject = JSONObject.parseObject(content);
                                ArrayList<MyOrderInfoBean> mMyOrderInfoBeanListl = null;
                                String orderList = contentJsonObject.getString("OrderList");
                                // A missing OrderList or the literal "[]" is handled as no more
                                // data.
                                if (!StringUtils.isEmpty(orderList) && !orderList.equals("[]")) {
                                    mMyOrderInfoBeanListl = JSON.parseObject(orderList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                                    });
                                    if (mMyOrderInfoBeanListl != null && mMyOrderInfoBeanListl.size() > 0) {
                                        Log.e(TAG, "onSuccess:   mMyOrderInfoBeanListl.size() = " + mMyOrderInfoBeanListl.size());
                                        // Advances only for a non-empty page. Example: an initial
                                        // load of 10 orders moves loadIndex from 0 to 1, so the
                                        // next loadMoreData asks for PageIndex "1".
                                        loadIndex++;
                                        if (loadType == 1) {
                                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                                mMyOrderInfoBeanList.clear();
                                            }
                                            mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListl);//第一次初始化加载
                                        } else if (loadType == 2) {
                                            mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListl);//加载更多
                                        }
                                        // A page of 10 or more orders means more may follow. A
                                        // short page, say 7 orders, turns has-more off and marks
                                        // the last-item state.
                                        if (mMyOrderInfoBeanListl.size() >= 10) {
                                            mAdapter.setHasMore(true);
                                        } else {
                                            mAdapter.setHasMore(false);
                                            mAdapter.setLastedStatus();
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    mAdapter.setLastedStatus();
                                    // In replace mode an empty result clears the old rows, so a
                                    // refresh after all orders are gone shows the empty view; in
                                    // append mode the existing rows stay.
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
                                break;
                            default:
                                Toasty.warning(getActivity(), resultBean.getMsg() + "").show();
                                break;
                        }
                        // Runs for every result code, so the empty view reflects the list after
                        // this response, including when the server returned an error code.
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
                        SelectDialog.show(getActivity(), "全部订单提示", "网络连接失败,数据获取失败！", "重新获取",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                                        String customerSysNo = swapSpaceApplication.getMenberInfoBean().getSysNo() + "";
                                        // The retry asks for status "4" with the current
                                        // loadIndex and loadType, the same as the other loads, so a
                                        // retried page comes from the same order set.
                                        getOrderList(customerSysNo, "4",
                                                loadIndex + "", loadLimit + "");
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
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
     * Switches to append mode and requests the page at loadIndex; loadIndex changes only after the
     * page arrives, not here.
     */
    @Override
    public void loadMoreData() {
        loadType = 2;
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        String customerSysNo = swapSpaceApplication.getMenberInfoBean().getSysNo() + "";
        getOrderList(customerSysNo, "4", loadIndex + "", loadLimit + "");
    }

    /**
     * Binds views against the root returned by the base class's onCreateView and keeps that
     * Unbinder for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    //删除/取消订单接口回调
    public class AllOrderHandler extends Handler {
        public AllOrderHandler() {

        }

        /**
         * Codes 10027 and 10026 both reset paging to page 0 in replace mode and start a fresh
         * load; other message codes are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10027) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                String customerSysNo = swapSpaceApplication.getMenberInfoBean().getSysNo() + "";
                getOrderList(customerSysNo, "4", loadIndex + "", loadLimit + "");
            } else if (msg.what == 10026) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                String customerSysNo = swapSpaceApplication.getMenberInfoBean().getSysNo() + "";
                getOrderList(customerSysNo, "4", loadIndex + "", loadLimit + "");
            }
        }
    }

}
