/*
 * Shows a member's orders for status "2" in a pull-to-refresh, load-more list, and sends each
 * row's buttons to delete, cancel, confirm-receipt, detail and product screens. Every load path
 * ends in getOrderList: the first lazy load, a resume with the app-wide reload flag, pull-down
 * refresh, handler messages, a retry after a network error, and load-more. These paths share the
 * loadType, loadIndex and loadLimit fields. The response callback replaces or extends
 * mMyOrderInfoBeanList, which the adapter was built over, and then notifies the adapter. After
 * each successful response the empty-state layout is shown or hidden based on the list's final
 * size.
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

/**
 * Serves as its own callback for three things: the adapter's row buttons, loadMoreData for the
 * next page, and onRefresh for pull-down.
 */
public class CollectGoodsOrderFragment extends BaseLazyFragment implements OrderMenberAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    private String TAG = getClass().getName();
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
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    OrderMenberAdapter mAdapter = null;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Mode for the next response: 1 replaces the list with the returned page, 2 appends the page
     * to it.
     */
    int loadType = 1;
    /**
     * Zero-based page number sent as PageIndex; it advances only when a response brings at least
     * one order.
     */
    int loadIndex = 0;
    /**
     * Page size sent as Limit; the has-more test in the callback compares against a literal 10,
     * not this field.
     */
    int loadLimit = 10;
    Unbinder unbinder;
    /**
     * Passed to the delete and cancel flows; a message it receives with code 10027 or 10026
     * reloads page 0 in replace mode.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * Kept in a field so the dialog's own button listeners and onDestroyView can dismiss it.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;

    public static CollectGoodsOrderFragment newInstance(int page) {
        CollectGoodsOrderFragment fragment = new CollectGoodsOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View bindLayout(LayoutInflater mLayoutInflater) {
        mRootView = mLayoutInflater.inflate(R.layout.fragment_all_order_for_menber, null);
        // Fills every @BindView field from this root; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(getActivity(), linearLayoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        //设置下拉刷新的的监听
        swipeToLoadLayout.setOnRefreshListener(this);
        // LinearLayoutManager is vertical by default, so the divider built above from
        // getOrientation already matches this orientation.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter takes the fragment both as a constructor argument and as the button
        // listener, and is built over the shared order list.
        mAdapter = new OrderMenberAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        // Text for the empty-state layout that the callback shows when the list ends up empty.
        tvTips.setText("无订单信息");
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        // isLoadData comes from the base class and stops a reload each time the lazy fragment is
        // shown again; getOrderList also sets it. loadIndex is not reset here, so the request uses
        // its current value, which is 0 on a new instance.
        if (!isLoadData) {
            isLoadData = true;
            String menberId = swapSpaceApplication.getMenberInfoBean().getSysNo() + "";
            loadType = 1;
            loadLimit = 10;
            getOrderList(menberId, "2", loadIndex + "", loadLimit + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication mApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        // Another screen sets this flag to 2 to ask for a reload. It is set back to 1 before the
        // request so the reload happens once per request. loadIndex is reset here, so the
        // request starts again at page 0.
        if (mApp.getMenberOrderIsRefreshUserInfoThree() == 2) {
            mApp.setMenberOrderIsRefreshUserInfoThree(1);
            String menberId = mApp.getMenberInfoBean().getSysNo() + "";
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(menberId, "2", loadIndex + "", loadLimit + "");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views become null after unbinding. A request still in flight then returns from its
        // callbacks without touching them.
        unbinder.unbind();
        // Dismissed so the dialog does not outlive the view, then nulled so a later check finds no
        // dialog.
        if (mShowMenberTipDialog != null) {
            mShowMenberTipDialog.dismiss();
            mShowMenberTipDialog = null;
        }
    }

    @Override
    public void onRefresh() {
        SwapSpaceApplication mApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        String menberID = mApp.getMenberInfoBean().getSysNo() + "";
        // A pull-down always restarts at page 0 in replace mode, whatever was loaded before.
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        // Hidden while the refresh runs; the success callback shows it again if the list is still
        // empty.
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(menberID, "2", loadIndex + "", loadLimit + "");
    }

    @Override
    public void onDeleteClick(View view, int positon, final String content) {
        // A tap with an empty list or an out-of-range position does nothing.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
            if (positon > -1 && positon < mMyOrderInfoBeanList.size()) {
                final MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(positon);
                if (myOrderInfoBean != null) {
                    String orderID = myOrderInfoBean.getSysNo() + "";
                    // The action is chosen by the button's label text; a label that matches none
                    // of the three branches does nothing.
                    if (!StringUtils.isEmpty(content) && content.equals("删除订单")) {
                        //删除订单
                        ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
                        builder.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clicks can only arrive after create() below has stored the
                                // dialog, so the field is set by then.
                                mShowMenberTipDialog.dismiss();
                                SwapSpaceApplication mApp = (SwapSpaceApplication) getActivity().getApplicationContext();
                                LoginReturnInfoBean loginReturnInfoBean = mApp.getLoginReturnInfoBean();
                                // Without login info, deletion is skipped and the dialog only
                                // closes.
                                if (loginReturnInfoBean != null) {
                                    String orderNo = myOrderInfoBean.getSysNo() + "";
                                    deleteOrder(orderNo, loginReturnInfoBean.getSysNo() + "", allOrderHandler);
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
                    } else if (!StringUtils.isEmpty(content) && content.equals("取消订单")) {
                        // Cancelling goes through a dialog helper that gets the same handler, so a
                        // result message can trigger a reload.
                        cancleOrderDialog(orderID, allOrderHandler);
                    } else if (!StringUtils.isEmpty(content) && content.equals("确认收货")) {
                        //确认收货
                        Bundle bundle = new Bundle();
                        // Uses the key "order_SysNo", the same key the detail screen gets in
                        // onDetailsClick.
                        bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(positon).getSysNo() + "");
                        goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                    }
                }
            }
        }
    }

    @Override
    public void onDetailsClick(View view, int positon, final String content) {
        Bundle bundle = new Bundle();
        // Unlike onDeleteClick, the position is not range-checked here, so it must index the
        // current list.
        bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(positon).getSysNo() + "");
        goToActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    @Override
    public void onPictureClick(String productSysNo, String picturePath) {
        //商品的商品项
        Bundle bundle = new Bundle();
        // Only the product id is passed on; picturePath is not used here.
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both codes take the same action: reset paging to page 0 in replace mode and reload.
            // getActivity() must be non-null, so the fragment has to be attached when the message
            // arrives.
            if (msg.what == 10027) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                SwapSpaceApplication mApp = (SwapSpaceApplication) getActivity().getApplicationContext();
                String menberId = mApp.getMenberInfoBean().getSysNo() + "";
                getOrderList(menberId, "2", loadIndex + "", loadLimit + "");
            } else if (msg.what == 10026) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                SwapSpaceApplication mApp = (SwapSpaceApplication) getActivity().getApplicationContext();
                String menberId = mApp.getMenberInfoBean().getSysNo() + "";
                getOrderList(menberId, "2", loadIndex + "", loadLimit + "");
            }
        }
    }

    private void getOrderList(String menberID, String orderStatus, String pageIndex, String limit) {
        isLoadData = true;
        Map<String, String> requstMap = new HashMap<>();
        // Common request parameters are built from the current timestamp, and the call-specific
        // fields are added on top of them.
        requstMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        requstMap.put("CustomerSysNo", menberID);
        requstMap.put("OrderStatus", orderStatus);
        requstMap.put("PageIndex", pageIndex);
        requstMap.put("Limit", limit);
        // The signature is computed over the map as it stands now, so it must be added last; a
        // parameter put in afterwards would not be covered by it.
        requstMap.put("sign", SingUtils.getSing(requstMap, getActivity().getApplicationContext()));
        ((GetRequest) OkGo.<String>get(UrlUtils.API_GET_ORLDER_LIST).params(requstMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                WaitDialog.dismiss();
                if (swipeToLoadLayout == null) {
                    return;
                }
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                int code = resultBean.getCode();
                // The refresh spinner is stopped before the code check, so it also stops when the
                // server reports an error.
                swipeToLoadLayout.setRefreshing(false);
                // Only code 1001 is treated as carrying an order list; any other code shows the
                // server's message as a warning toast and leaves the list unchanged.
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String orderList = jsonObject.getString("OrderList");
                    // A missing OrderList or the literal "[]" counts as an empty page. In replace
                    // mode this clears the list, and in both modes has-more becomes false.
                    // loadIndex does not advance, so a later load-more asks for the same page
                    // again.
                    if (StringUtils.isEmpty(orderList) || orderList.equals("[]")) {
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
                    } else {
                        ArrayList<MyOrderInfoBean> myOrderInfoBeanList = JSON.parseObject(orderList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                        });
                        // If a non-empty string parses to null or to no items, nothing changes,
                        // not even the has-more state.
                        if (myOrderInfoBeanList != null && myOrderInfoBeanList.size() > 0) {
                            // Each non-empty page advances the index by 1 while the size stays
                            // 10. For example, page 0 is followed by page 1, then page 2.
                            loadIndex++;
                            if (loadType == 1) {
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }
                                mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                            } else if (loadType == 2) {
                                mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                            }
                            // Example: a page of 10 orders sets has-more and allows another
                            // load-more; a page of 7 ends paging. When the last page is exactly
                            // full, one more request is made, it returns an empty page, and that
                            // closes paging.
                            if (myOrderInfoBeanList.size() >= 10) {
                                mAdapter.setHasMore(true);
                            } else {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Toasty.warning(getActivity(), resultBean.getMsg() + "").show();
                }
                // The decision is based on the final list size, so an append that leaves earlier
                // rows in place keeps the empty view hidden.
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
                // The retry reuses the current loadIndex, loadLimit and loadType, so it repeats
                // the same replace or append request that failed.
                SelectDialog.show(getActivity(), "全部订单提示", "网络连接失败,数据获取失败！", "重新获取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SwapSpaceApplication mApp = (SwapSpaceApplication) getActivity().getApplicationContext();
                        String menberId = mApp.getMenberInfoBean().getSysNo() + "";
                        getOrderList(menberId, "2", loadIndex + "", loadLimit + "");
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
                // Shown before each request, including load-more and handler reloads, not only the
                // first load.
                WaitDialog.show(getActivity(), "加载中");
            }
        });

    }

    @Override
    public void loadMoreData() {
        // Switches to append mode; loadIndex already points past the last non-empty page. Example:
        // after page 0 has loaded, loadIndex is 1, so this requests page 1 and adds it below the
        // existing rows.
        loadType = 2;
        SwapSpaceApplication mApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        String menberId = mApp.getMenberInfoBean().getSysNo() + "";
        getOrderList(menberId, "2", loadIndex + "", loadLimit + "");
    }
}
