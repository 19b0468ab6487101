/*
 * Shows the signed-in member's orders filtered by order status "2" as a pull-to-refresh, paged
 * list, and routes each row's buttons to delete, cancel, confirm-receipt, detail and product
 * screens. Every load goes through getOrderList, which sends a signed GET request and either
 * replaces or appends to the shared list, depending on loadType. Pull-to-refresh, first lazy load,
 * onResume (when an application flag asks for it) and AllOrderHandler messages all reset paging to
 * page 0 with loadType 1. loadMoreData sets loadType 2 and requests the current loadIndex, which
 * only a non-empty successful response advances.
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
import com.lzy.okgo.request.GetRequest;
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
 * Each reload path sets loadType, loadIndex and loadLimit before calling getOrderList, because the
 * response callback reads these fields when it runs, not when the request is sent.
 */
public class CollectGoodsOrderFragment extends BaseLazyFragment implements OrderMenberAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;

    private String TAG = getClass().getName();
    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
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

    /**
     * The adapter is built on this same instance, so refreshes clear and refill it in place
     * instead of replacing it; otherwise the adapter would keep showing the old rows.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    OrderMenberAdapter mAdapter = null;
    /**
     * 1 means the next successful page replaces the list, 2 means it is appended.
     */
    int loadType = 1;
    /**
     * Page index sent with the next request, starting at 0. It is incremented only after a page
     * that contains at least one order.
     */
    int loadIndex = 0;
    int loadLimit = 10;

    /**
     * Passed to deleteOrder and cancleOrderDialog; when it receives what 10027 or 10026, it
     * reloads the first page.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();

    /**
     * Kept in a field because both dialog button listeners dismiss it through this reference after
     * it is created.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;

    /**
     * 获取fragment的实例
     */
    public static CollectGoodsOrderFragment newInstance(int page) {
        CollectGoodsOrderFragment fragment = new CollectGoodsOrderFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates the list layout, binds the views, and wires the RecyclerView to a vertical
        // layout, a divider, the scroll listener and the adapter backed by mMyOrderInfoBeanList.
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        unbinder = ButterKnife.bind(this, mRootView);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());

        MyDividerItemDecoration mDividerItem = new MyDividerItemDecoration(getActivity(),
                mLinearLayoutManager.getOrientation(), false);
        mDividerItem.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(mDividerItem);

        swipeToLoadLayout.setOnRefreshListener(this);

        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLinearLayoutManager);

        mAdapter = new OrderMenberAdapter(getActivity(), this, mMyOrderInfoBeanList);
        // Registers this fragment as the row-button callback, so adapter clicks arrive in
        // onDeleteClick, onDetailsClick and onPictureClick.
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);

        // Text for the empty-state layout ("no order information"), which is shown whenever a
        // response leaves the list empty.
        tvTips.setText("无订单信息");
        return mRootView;
    }

    @Override
    protected void initData() {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        // isLoadData comes from the lazy base fragment, so the first page is requested only once
        // here. getOrderList also sets the flag.
        if (!isLoadData) {
            isLoadData = true;
            String mCustomerSysNo = application.getMenberInfoBean().getSysNo() + "";
            loadType = 1;
            loadLimit = 10;
            getOrderList(mCustomerSysNo, "2", loadIndex + "", loadLimit + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        // The application-wide flag equals 2 when another screen wants this list reloaded. It is
        // set back to 1 before reloading, so the next resume does not reload again.
        int isRefreshs = application.getMenberOrderIsRefreshUserInfoThree();
        if (isRefreshs == 2) {
            application.setMenberOrderIsRefreshUserInfoThree(1);
            String mCustomerSysNo = application.getMenberInfoBean().getSysNo() + "";
            loadType = 1;
            loadLimit = 10;
            loadIndex = 0;
            getOrderList(mCustomerSysNo, "2", loadIndex + "", loadLimit + "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, parent, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields (see the ViewBinding's unbind), which is why the network
        // callbacks check swipeToLoadLayout for null before touching views.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        String mCustomerSysNo = application.getMenberInfoBean().getSysNo() + "";
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        mAdapter.setLoadState(1);
        // Hides the empty-state layout while the new first page loads. The response handler
        // decides again whether to show it.
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(mCustomerSysNo, "2", loadIndex + "", loadLimit + "");
    }

    @Override
    public void onDeleteClick(View v, int position, String tag) {
        // The position is checked against the current list size before use, so a click that
        // arrives after the list shrank is ignored.
        if (mMyOrderInfoBeanList != null) {
            if (mMyOrderInfoBeanList.size() > 0) {
                if (position > -1 && position < mMyOrderInfoBeanList.size()) {
                    final MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
                    if (myOrderInfoBean != null) {
                        final String orderSysNo = myOrderInfoBean.getSysNo() + "";
                        if (!StringUtils.isEmpty(tag)) {
                            if (tag.equals("删除订单")) {
                                // The tag is the button label. "删除订单" (delete order) first asks
                                // for confirmation, and the delete runs only from the positive
                                // button.
                                ShowMenberTipDialog.Builder mDialogRegiste = new ShowMenberTipDialog.Builder(getActivity(), 1);
                                mDialogRegiste.setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mShowMenberTipDialog.dismiss();
                                        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
                                        LoginReturnInfoBean mMemLoginReturnInfoBean = application.getLoginReturnInfoBean();
                                        // The customer number for deletion comes from the login
                                        // bean, not the member bean used for listing. Without a
                                        // login bean, the dialog just closes and nothing is sent.
                                        if (mMemLoginReturnInfoBean != null) {
                                            String mOdsersSysNos = myOrderInfoBean.getSysNo() + "";
                                            String mCustomerSysNos = mMemLoginReturnInfoBean.getSysNo() + "";
                                            deleteOrder(mOdsersSysNos, mCustomerSysNos, allOrderHandler);
                                        }

                                    }
                                });
                                mDialogRegiste.setNagetiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mShowMenberTipDialog.dismiss();
                                    }
                                });
                                // Assigned before show() so the listeners above, which run later
                                // on click, find the dialog in the field.
                                mShowMenberTipDialog = mDialogRegiste.create();
                                mShowMenberTipDialog.show();
                            } else if (tag.equals("取消订单")) {
                                // "取消订单" (cancel order) hands the order number and the handler to
                                // the cancel dialog.
                                cancleOrderDialog(orderSysNo, allOrderHandler);
                            } else if (tag.equals("确认收货")) {
                                // "确认收货" (confirm receipt) opens the receipt screen with the
                                // order's system number under the key "order_SysNo".
                                Bundle mBundle = new Bundle();//创建Bundle对象
                                mBundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo() + "");
                                goToActivity(getActivity(), ConfirmationReceiptActivity.class, mBundle);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDetailsClick(View v, int position, String tag) {
        // Opens the order detail screen, passing the clicked order's system number under the same
        // "order_SysNo" key.
        Bundle mBundle = new Bundle();//创建Bundle对象
        mBundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo() + "");
        goToActivity(getActivity(), OrderDetailActivity.class, mBundle);
    }

    @Override
    public void onPictureClick(String pictuerId, String position) {
        Bundle mBundle = new Bundle();//创建Bundle对象
        // The picture id received from the adapter is forwarded as the product system number for
        // the goods detail screen.
        mBundle.putString("product_SysNo", pictuerId);
        goToActivity(getActivity(), GoodsDetailActivity.class, mBundle);
    }

    /**
     * Runs on the thread whose looper was current when the fragment was constructed. Each handled
     * message resets paging and reloads page 0 for the member.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 订单操作完成后重新加载第一页
            if (msg.what == 10027) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
                String mCustomerSysNo = application.getMenberInfoBean().getSysNo() + "";
                getOrderList(mCustomerSysNo, "2", loadIndex + "", loadLimit + "");
            }
            else if (msg.what == 10026) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
                String mCustomerSysNo = application.getMenberInfoBean().getSysNo() + "";
                getOrderList(mCustomerSysNo, "2", loadIndex + "", loadLimit + "");
            }
        }
    }

    /**
     * 获取订单列表
     *
     * @param mCustomerSysNos
     * @param mOrderStatus
     */
    private void getOrderList(String mCustomerSysNos, String mOrderStatus, String mPageIndex, String mLimit) {
        // Marks data as loaded, so a later initData call will not issue a second first-page
        // request.
        isLoadData = true;
        Map<String, String> mMap = new HashMap<>();
        mMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mMap.put("CustomerSysNo", mCustomerSysNos);
        mMap.put("OrderStatus", mOrderStatus);
        mMap.put("PageIndex", mPageIndex);
        mMap.put("Limit", mLimit);
        // The signature is computed over the map after every other parameter has been added. Any
        // parameter put after this line would be sent unsigned.
        mMap.put("sign", SingUtils.getSing(mMap, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_ORLDER_LIST)
                .params(mMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String mResultMsg = response.body();
                        Log.e(TAG, "onSuccess: 全部订单返回数据  = " + mResultMsg);
                        WaitDialog.dismiss();
                        // A response that arrives after onDestroyView finds the views unbound and
                        // stops here. The wait dialog was already dismissed above.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();
                        int code = mResultBean.getCode();
                        // Stops the pull-to-refresh indicator whatever the result code, including
                        // error codes.
                        swipeToLoadLayout.setRefreshing(false);
                        // Only result code 1001 has its content parsed. For any other code, a
                        // warning toast shows the server message and the list stays as it was.
                        if (code == 1001) {
                            String RefundItems_Result = mNetWorkApiBean.getContent();
                            JSONObject mKJSONObject = JSONObject.parseObject(RefundItems_Result);
                            String OrderList = mKJSONObject.getString("OrderList");
                            // An absent, empty or "[]" OrderList goes to the no-more-data branch
                            // instead of being parsed.
                            if (!StringUtils.isEmpty(OrderList) && !OrderList.equals("[]")) {
                                ArrayList<MyOrderInfoBean> mMyOrderInfoBeanListl = JSON.parseObject(OrderList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                                });
                                if (mMyOrderInfoBeanListl != null) {
                                    if (mMyOrderInfoBeanListl.size() > 0) {
                                        Log.e(TAG, "onSuccess:   mMyOrderInfoBeanListl.size() = " + mMyOrderInfoBeanListl.size());
                                        // Advances the page only on a non-empty page. For example,
                                        // after the first page loadIndex becomes 1, so
                                        // loadMoreData requests page 1.
                                        loadIndex = loadIndex + 1;
                                        if (loadType == 1) {//刷新数据
                                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                                mMyOrderInfoBeanList.clear();
                                            }
                                            mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListl);
                                        } else if (loadType == 2) {//加载数据
                                            mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListl);
                                        }
                                        // A full page of 10 means more may follow. A shorter page,
                                        // e.g. 7 orders, disables further loading and marks the
                                        // last-item state.
                                        if (mMyOrderInfoBeanListl.size() >= 10) {
                                            mAdapter.setHasMore(true);
                                        } else {
                                            mAdapter.setHasMore(false);
                                            mAdapter.setLastedStatus();
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // An empty page ends paging. On refresh (loadType 1), the list is
                                // cleared so stale orders disappear. On load more (loadType 2),
                                // the existing rows are kept.
                                mAdapter.setLastedStatus();
                                if (loadType == 1) {//刷新数据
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
                            Toasty.warning(getActivity(), mResultBean.getMsg() + "").show();
                        }

                        // The empty-state layout follows the final list size for every result
                        // code, so a failed refresh over an already-empty list still shows it.
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.INVISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        // Offers a retry with the unchanged loadIndex and loadType, so a failed
                        // load-more retries the same page and appends it.
                        SelectDialog.show(getActivity(), "全部订单提示", "网络连接失败,数据获取失败！", "重新获取", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
                                String mCustomerSysNo = application.getMenberInfoBean().getSysNo() + "";
                                getOrderList(mCustomerSysNo, "2", loadIndex + "", loadLimit + "");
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
                        // The wait dialog opened here is closed at the start of both onSuccess and
                        // onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 加载更多数据
     */
    @Override
    public void loadMoreData() {
        // Appends the page at loadIndex. Because loadIndex moves only on a non-empty response,
        // repeated calls after the end request the same page.
        loadType = 2;
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        String mCustomerSysNo = application.getMenberInfoBean().getSysNo() + "";
        getOrderList(mCustomerSysNo, "2", loadIndex + "", loadLimit + "");

    }
}
