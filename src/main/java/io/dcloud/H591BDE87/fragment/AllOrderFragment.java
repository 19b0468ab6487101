/*
 * Shows the member's orders in a swipe-to-refresh list, page by page. Every load goes through
 * getOrderList, which signs the parameters and requests orders with status "-1". On success it
 * either replaces the list (loadType 1) or appends to it (loadType 2), then shows or hides the
 * empty view. Reloads come from the first lazy load, pull to refresh, the application flag being 2
 * in initData or onResume, an error retry, scroll-to-load-more and handler messages 10026 and
 * 10027. The fields loadType, loadIndex and loadLimit are shared state: callers set them before
 * calling getOrderList, and a successful non-empty page advances loadIndex. Requests are tagged
 * with this fragment and cancelled in onDestroyView.
 */
package io.dcloud.H591BDE87.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.OrderMenberAdapter;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.order.ConfirmationReceiptActivity;
import io.dcloud.H591BDE87.ui.order.OrderDetailActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;
import io.dcloud.H591BDE87.view.ShowMenberTipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AllOrderFragment extends BaseLazyFragment implements
        OrderMenberAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    private String TAG = AllOrderFragment.this.getClass().getName();
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    Unbinder unbinder;

    /**
     * The same list instance is handed to the adapter in bindLayout; getOrderList changes it in
     * place and then notifies the adapter, so it must never be reassigned.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    OrderMenberAdapter mAdapter = null;
    /**
     * Read in onSuccess when the response arrives, not when the request is sent, so it decides
     * whether that page replaces or extends the list.
     */
    int loadType = 1;//1表示刷新 2表示加载
    /**
     * Page index sent with the next request. Example: a refresh sends 0 and a non-empty reply
     * moves it to 1; load more then sends 1 and moves it to 2. Refresh paths reset it to 0.
     */
    int loadIndex = 0;
    /**
     * Page size sent to the server; onSuccess compares the page length against the same value of
     * 10 to decide whether more pages may exist.
     */
    int loadLimit = 10;

    /**
     * Passed to deleteOrder and cancleOrderDialog; both message codes it handles reload the list
     * from page 0.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();

    /**
     * Kept so the dialog's own buttons can dismiss it and onDestroyView can close it if it is
     * still open.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;

    private int mPage;

    public static AllOrderFragment newInstance(int page) {
        AllOrderFragment fragment = new AllOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        unbinder = ButterKnife.bind(this, mRootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration divider = new MyDividerItemDecoration(getActivity(), linearLayoutManager.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(divider);
        swipeToLoadLayout.setOnRefreshListener(AllOrderFragment.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The fragment is given to the adapter both in the constructor and as the button callback,
        // so the list's button and picture taps arrive in onDeleteClick, onDetailsClick and
        // onPictureClick.
        mAdapter = new OrderMenberAdapter(getActivity(), AllOrderFragment.this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(AllOrderFragment.this);
        // Scroll-driven paging is handled by LoadMoreScrollListener; this fragment takes part in
        // it through loadMoreData from ILoadMoreListener.
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        // The empty-state text is set once; only the visibility of rlEmptShow changes after each
        // successful response.
        tvTips.setText("无订单信息");
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        SwapSpaceApplication basicDataApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        // isLoadData limits this first fetch to one run even if initData is called again;
        // getOrderList also sets the flag.
        if (!isLoadData) {
            isLoadData = true;
            String customerNo = "" + basicDataApplication.getMenberInfoBean().getSysNo();
            loadType = 1;
            loadLimit = 10;
            getOrderList(customerNo, "-1", "" + loadIndex, "" + loadLimit);
        }
        //刷新用户的信息
        if (basicDataApplication.getMenberOrderIsRefreshUserInfoOne() == 2) {
            basicDataApplication.setMenberOrderIsRefreshUserInfoOne(1);
            String customerNo = "" + basicDataApplication.getMenberInfoBean().getSysNo();
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(customerNo, "-1", "" + loadIndex, "" + loadLimit);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the tagged requests stops callbacks for a view that is gone; after unbind the
        // ButterKnife fields are null, which is what the null checks in the callbacks detect.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        if (mShowMenberTipDialog != null) {
            mShowMenberTipDialog.dismiss();
            mShowMenberTipDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication basicDataApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        //刷新用户的信息
        if (basicDataApplication.getMenberOrderIsRefreshUserInfoOne() == 2) {
            basicDataApplication.setMenberOrderIsRefreshUserInfoOne(1);
            String customerNo = "" + basicDataApplication.getMenberInfoBean().getSysNo();
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(customerNo, "-1", "" + loadIndex, "" + loadLimit);
        }
    }

    @Override
    public void onRefresh() {
        SwapSpaceApplication basicDataApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        String customerNo = "" + basicDataApplication.getMenberInfoBean().getSysNo();
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        // The empty view is hidden while refreshing; onSuccess shows it again if the list is still
        // empty.
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(customerNo, "-1", "" + loadIndex, "" + loadLimit);
    }

    @Override
    public void onDeleteClick(View v, int position, final String orderStatus) {
        // A position outside the current list is ignored, so a tap that arrives after the list has
        // shrunk does nothing.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 &&
                position < mMyOrderInfoBeanList.size()) {
            final MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
            if (myOrderInfoBean != null) {
                String OrderSysNo = "" + myOrderInfoBean.getSysNo();
                // The action is chosen by the button's label text: delete asks for confirmation
                // first, cancel goes to cancleOrderDialog, and confirm receipt opens
                // ConfirmationReceiptActivity with the order SysNo. Any other label does nothing.
                if (!StringUtils.isEmpty(orderStatus) && orderStatus.equals("删除订单")) {
                    ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mShowMenberTipDialog.dismiss();
                            SwapSpaceApplication basicDataApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                            LoginReturnInfoBean loginReturnInfoBean = basicDataApplication.getLoginReturnInfoBean();
                            // Without login info the dialog is still closed, but no delete request
                            // is made.
                            if (loginReturnInfoBean != null) {
                                String OrderSysNo = "" + myOrderInfoBean.getSysNo();
                                deleteOrder(OrderSysNo, "" + loginReturnInfoBean.getSysNo(), allOrderHandler);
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
                } else if (!StringUtils.isEmpty(orderStatus) && orderStatus.equals("取消订单")) {
                    cancleOrderDialog(OrderSysNo, allOrderHandler);
                } else if (!StringUtils.isEmpty(orderStatus) && orderStatus.equals("确认收货")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
                    goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void onDetailsClick(View v, int position, String from) {
        Bundle bundle = new Bundle();
        // The order SysNo is passed as a string under the key "order_SysNo", the same key used for
        // ConfirmationReceiptActivity.
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
        goToActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    @Override
    public void onPictureClick(String produect_CompleteName, String from) {
        Bundle bundle = new Bundle();
        // The value from the adapter is passed through unchanged under the key "product_SysNo".
        bundle.putString("product_SysNo", produect_CompleteName);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    /**
     * 获取到用户的订单数据
     */
    private void getOrderList(String customerNo, String orderStatus, String pageIndex, String pageSzie) {
        SwapSpaceApplication basicDataApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        //刷新用户信息
        basicDataApplication.setMenberOrderIsRefreshUserInfoOne(1);

        isLoadData = true;

        Map<String, String> params = new HashMap<>();
        // The shared parameters, which include a timestamp, go in first. The sign is computed over
        // the full map and added last, so it does not cover itself; any parameter added after
        // signing would not be covered.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", customerNo);
        params.put("OrderStatus", orderStatus);
        params.put("PageIndex", pageIndex);
        params.put("Limit", pageSzie);
        String sing = SingUtils.getSing(params, getActivity().getApplicationContext());
        params.put("sign", sing);
        ((GetRequest) OkGo.get(UrlUtils.API_GET_ORLDER_LIST).tag(this).params(params)).
                execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String data = response.body();
                                WaitDialog.dismiss();
                                // Once the view is destroyed or the fragment is detached, the
                                // response is dropped after closing the wait dialog.
                                if (swipeToLoadLayout == null || getActivity() == null) {
                                    return;
                                }
                                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                                NetWorkApiBean.ResultBean resultBean = mNetWorkApiBean.getResult();
                                int returnCode = resultBean.getCode();
                                swipeToLoadLayout.setRefreshing(false);
                                // Only code 1001 is parsed; any other code shows the server
                                // message as a warning and leaves the list as it was.
                                if (returnCode == 1001) {
                                    String mCacheData = mNetWorkApiBean.getContent();
                                    JSONObject mJSONObject = JSONObject.parseObject(mCacheData);
                                    String mOrderInfoData = mJSONObject.getString("OrderList");
                                    // A missing, empty or "[]" OrderList means no data for this
                                    // page and goes to the end-of-list branch.
                                    if (!StringUtils.isEmpty(mOrderInfoData) && !mOrderInfoData.equals("[]")) {
                                        ArrayList<MyOrderInfoBean> mOrderCacheInfoList = JSON.parseObject(mOrderInfoData, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                                        });
                                        if (mOrderCacheInfoList != null && mOrderCacheInfoList.size() > 0) {
                                            // The index only advances when a page actually held
                                            // items, so an empty reply leaves load more pointing
                                            // at the same page.
                                            loadIndex = loadIndex + 1;
                                            if (loadType == 1) {
                                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                                    mMyOrderInfoBeanList.clear();
                                                }
                                                mMyOrderInfoBeanList.addAll(mOrderCacheInfoList);
                                            } else if (loadType == 2) {
                                                mMyOrderInfoBeanList.addAll(mOrderCacheInfoList);
                                            }
                                            // A full page of 10 means more may follow; a shorter
                                            // one marks the end. Example: 10 items sets hasMore
                                            // true; 7 items sets it false and shows the last-page
                                            // status.
                                            if (mOrderCacheInfoList.size() >= 10) {
                                                mAdapter.setHasMore(true);
                                            } else {
                                                mAdapter.setHasMore(false);
                                                mAdapter.setLastedStatus();
                                            }
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mAdapter.setLastedStatus();
                                        // On an empty page only a refresh clears the shown orders;
                                        // during load more the items already loaded stay.
                                        if (loadType == 1) {
                                            //在刷新操作当中才处理adapter数据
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
                                    Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                                }
                                // Runs for every successful response, including non-1001 codes, so
                                // the empty view reflects the list as it now stands.
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    rlEmptShow.setVisibility(View.INVISIBLE);
                                } else {
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                WaitDialog.dismiss();
                                if (swipeToLoadLayout == null || getActivity() == null) {
                                    return;
                                }
                                swipeToLoadLayout.setRefreshing(false);
                                SelectDialog.show(getActivity(), "全部订单提示", "网络连接失败," +
                                                "数据获取失败！", "重新获取", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                SwapSpaceApplication basicDataApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                                                String customerNo = "" + basicDataApplication.getMenberInfoBean().getSysNo();
                                                // The retry reuses the current loadType, loadIndex
                                                // and loadLimit, so it requests the same page that
                                                // failed.
                                                getOrderList(customerNo, "-1", "" + loadIndex, "" + loadLimit);
                                            }
                                        }, "取消",
                                        new DialogInterface.OnClickListener() {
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
                                // The wait dialog opens when each request starts and is closed by
                                // both onSuccess and onError.
                                WaitDialog.show(getActivity(), "加载中");
                            }

                        }
                );
    }


    @Override
    public void loadMoreData() {
        // loadIndex is not touched here, because after the last successful page it already holds
        // the next page to fetch.
        loadType = 2;
        SwapSpaceApplication basicDataApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        String customerNo = "" + basicDataApplication.getMenberInfoBean().getSysNo();
        getOrderList(customerNo, "-1", "" + loadIndex, "" + loadLimit);
    }


    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both message codes reset paging and reload from page 0 in replace mode.
            if (msg.what == 10027) {// 重新刷新数据
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                SwapSpaceApplication basicDataApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                String customerNo = "" + basicDataApplication.getMenberInfoBean().getSysNo();
                getOrderList(customerNo, "-1", "" + loadIndex, "" + loadLimit);
            } else if (msg.what == 10026) {
                // 重新刷新数据
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                SwapSpaceApplication basicDataApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                String customerNo = "" + basicDataApplication.getMenberInfoBean().getSysNo();
                getOrderList(customerNo, "-1", "" + loadIndex, "" + loadLimit);
            }
        }
    }

}
