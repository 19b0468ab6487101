/*
 * Shows a member's orders in a pull-to-refresh RecyclerView, loading them page by page with a
 * signed GET request and handling the delete, cancel, confirm-receipt, detail and product taps
 * from each row. The first lazy load, onResume when the application's refresh flag is 2,
 * pull-to-refresh and AllOrderHandler each set loadType to 1 and loadIndex to 0 before calling
 * getOrderList; loadMoreData sets loadType to 2 so the next page is appended. The request callback
 * reads loadType to decide between replacing and appending mMyOrderInfoBeanList, advances
 * loadIndex, sets the adapter's has-more state and toggles the empty-state view. Because the
 * callback reads these shared fields, they must be set before each request starts.
 */
package io.dcloud.H591BDE87.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.OrientationHelper;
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
 * The fragment listens to itself: it handles the adapter's row buttons, the load-more requests and
 * the swipe layout's refresh.
 */
public class ConsignmentOrderFragment extends BaseLazyFragment implements OrderMenberAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    private String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    private int mPage;

    /**
     * Holds the orders on screen; a fresh load (loadType 1) clears it first, and load-more
     * (loadType 2) appends to it.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    OrderMenberAdapter mAdapter = null;

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    /**
     * 刷新和加载组件功能
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    Unbinder unbinder;


    /**
     * loadType 1 replaces the list and 2 appends to it; loadIndex is sent as PageIndex and
     * advances only after a non-empty page; loadLimit is sent as Limit.
     */
    int loadType = 1;
    int loadIndex = 0;
    int loadLimit = 10;

    public static ConsignmentOrderFragment newInstance(int page) {
        ConsignmentOrderFragment fragment = new ConsignmentOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 加载布局
     *
     * @param inflater
     * @return
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        // The @BindView fields are null until this call, so it must come before any use of
        // swipeTarget, tvTips or swipeToLoadLayout; onDestroyView releases the returned Unbinder.
        unbinder = ButterKnife.bind(this, mRootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The orientation is read before setOrientation below; LinearLayoutManager defaults to
        // vertical, so the divider and the list agree.
        MyDividerItemDecoration mDivider = new MyDividerItemDecoration(getActivity(), layoutManager.getOrientation(), false);
        Drawable mDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list);
        mDivider.setDrawable(mDrawable);
        swipeTarget.addItemDecoration(mDivider);


        swipeToLoadLayout.setOnRefreshListener(this);

        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        mAdapter = new OrderMenberAdapter(getActivity(), this, mMyOrderInfoBeanList);

        mAdapter.setButtonSetOnclick(this);
        // Attaches the scroll listener used to page in more orders at the end of the list.
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        tvTips.setText("无订单信息");

        return mRootView;

    }


    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        // A value of 2 asks for a reload; setting it back to 1 consumes the request so that later
        // resumes do not reload again.
        if (application.getMenberOrderIsRefreshUserInfoTwo() == 2) {
            application.setMenberOrderIsRefreshUserInfoTwo(1);
            String customerSysNo = "" + application.getMenberInfoBean().getSysNo();
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
        }
    }

    @Override
    protected void initData() {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        // isLoadData limits this first fetch to one per fragment; getOrderList also sets it.
        if (!isLoadData) {
            isLoadData = true;
            String customerSysNo = "" + application.getMenberInfoBean().getSysNo();
            loadType = 1;
            loadLimit = 10;
            getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
        }
        // If the first branch just ran, getOrderList has already set the flag to 1, so this branch
        // cannot send a second request in the same call.
        if (application.getMenberOrderIsRefreshUserInfoTwo() == 2) {
            application.setMenberOrderIsRefreshUserInfoTwo(1);
            String customerSysNo = "" + application.getMenberInfoBean().getSysNo();
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
        }
    }


    @Override
    public void initView() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views. Network callbacks that finish after this point
        // return without touching them.
        unbinder.unbind();
        // The tip dialog is dismissed so that it does not outlive the fragment's view.
        if (mShowMenberTipDialog != null) {
            mShowMenberTipDialog.dismiss();
            mShowMenberTipDialog = null;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        String customerSysNo = "" + application.getMenberInfoBean().getSysNo();
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        // The empty view is hidden while the refresh runs; the callback shows it again if the list
        // is still empty.
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
    }

    /**
     * @param view
     * @param position 删除 ，取消，确认收货
     */
    @Override
    public void onDeleteClick(View view, int position, String values) {
        // The bounds check drops taps whose position is no longer in the list, for example after a
        // reload has shrunk it.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 && position < mMyOrderInfoBeanList.size()) {
            final MyOrderInfoBean mMyOrderInfoBean = mMyOrderInfoBeanList.get(position);
            if (mMyOrderInfoBean != null) {
                final String orderSysNo = "" + mMyOrderInfoBean.getSysNo();
                // The action is picked by matching the button's text exactly: delete, cancel, or
                // confirm receipt.
                if (!StringUtils.isEmpty(values) && ((values.equals("删除订单")))) {
                    ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // mShowMenberTipDialog is assigned below before show(), so it is set
                            // by the time either button can be clicked.
                            mShowMenberTipDialog.dismiss();
                            SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
                            LoginReturnInfoBean mLoginReturnInfoBean = application.getLoginReturnInfoBean();
                            if (mLoginReturnInfoBean != null) {
                                String sysNo = "" + mMyOrderInfoBean.getSysNo();
                                // Delete uses the sysNo from the login bean, while the list
                                // requests use the member info bean; with no login bean, the click
                                // only closes the dialog.
                                deleteOrder(sysNo, "" + mLoginReturnInfoBean.getSysNo(), allOrderHandler);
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
                } else if (!StringUtils.isEmpty(values) && ((values.equals("取消订单")) )) {
                    // allOrderHandler is passed along; its handleMessage reloads page 0 on message
                    // 10026 or 10027.
                    cancleOrderDialog(orderSysNo,allOrderHandler);

                } else if (!StringUtils.isEmpty(values) && ((values.equals("确认收货")) )) {
                    Bundle bundle = new Bundle();
                    // The confirmation screen gets the order's sysNo as a string under
                    // "order_SysNo"; the detail screen below uses the same key.
                    bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
                    goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                }
            }
        }
    }

    /**
     * @param view
     * @param position 详情
     */
    @Override
    public void onDetailsClick(View view, int position, String values) {
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
        goToActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    /**
     * 商品详情
     */
    @Override
    public void onPictureClick(String sysNO, String goodsPrice) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", sysNO);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);

    }


    /**
     * flag is sent as OrderStatus and every caller here passes "1"; pageIndex and limit arrive
     * already as strings.
     */
    private void getOrderList(String customerSysno, String flag, String pageIndex, String limit) {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        // Any pending refresh request counts as served as soon as a fetch starts, whatever its
        // outcome.
        application.setMenberOrderIsRefreshUserInfoTwo(1);
        isLoadData = true;
        Map<String, String> menberInfoMap = new HashMap<>();
        // The shared request parameters are built from the current timestamp string.
        menberInfoMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        menberInfoMap.put("CustomerSysNo", customerSysno);  // 会员编号
        menberInfoMap.put("OrderStatus", flag);// 订单状态
        menberInfoMap.put("PageIndex", "" + pageIndex);
        menberInfoMap.put("Limit", "" + limit);
        // The signature covers the map as it is at this moment, so "sign" must stay the last
        // entry; a parameter added after this line would not be signed.
        menberInfoMap.put("sign", SingUtils.getSing(menberInfoMap, getActivity().getApplicationContext()));
        GetRequest<String> mRequest = OkGo.<String>get(UrlUtils.API_GET_ORLDER_LIST).params(menberInfoMap);
        mRequest.execute(new StringCallback() {
            /**
             * 数据请求成功
             *
             * @param response
             */
            @Override
            public void onSuccess(Response<String> response) {
                String myOrderInfoBean = response.body();
                WaitDialog.dismiss();
                // A response that arrives after the view is unbound, or after the fragment has
                // left its activity, is dropped once the wait dialog is closed.
                if (getActivity() == null || swipeToLoadLayout == null) {
                    return;
                }
                NetWorkApiBean baseEntity = JSON.parseObject(response.body(), NetWorkApiBean.class);

                NetWorkApiBean.ResultBean mResultBean = baseEntity.getResult();
                int code = mResultBean.getCode();
                // The refresh spinner stops on every parsed response, whether the code signals
                // success or not.
                swipeToLoadLayout.setRefreshing(false);
                if (code == 1001) {// 请求成功
                    String mJsonString = baseEntity.getContent();
                    JSONObject mJsonObject = JSONObject.parseObject(mJsonString);
                    String odList = mJsonObject.getString("OrderList");
                    // An OrderList that is missing, empty or exactly "[]" counts as no more data.
                    if (StringUtils.isEmpty(odList) || odList.equals("[]")) {
                        mAdapter.setLastedStatus();
                        // On a fresh load, orders that are gone from the server must disappear; on
                        // load-more, the list is left as it is.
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
                        ArrayList<MyOrderInfoBean> listOrderInfoBean = JSON.parseObject(odList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                        });
                        if (listOrderInfoBean != null && listOrderInfoBean.size() > 0) {
                            // Example: a refresh sends PageIndex 0 and gets 10 orders, so
                            // loadIndex becomes 1 and has-more is set; a load-more then sends 1,
                            // gets 4, making 14 rows, loadIndex 2 and has-more false.
                            loadIndex++;
                            if (loadType == 1) {
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }
                                mMyOrderInfoBeanList.addAll(listOrderInfoBean);
                            } else if (loadType == 2) {
                                mMyOrderInfoBeanList.addAll(listOrderInfoBean);
                            }
                            // The full-page test uses a fixed 10, the same as the default
                            // loadLimit.
                            if (listOrderInfoBean.size() >= 10) {
                                mAdapter.setHasMore(true);
                            } else {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    // On any other code the server's message is shown and the list keeps its
                    // current contents.
                    Toasty.warning(getActivity(), "" + mResultBean.getMsg()).show();
                }
                // Whether the empty view shows depends only on the final list size, whichever
                // branch ran above.
                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                    rlEmptShow.setVisibility(View.INVISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 请求失败（超时、网络错误等）
             *
             * @param response
             */
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Only the swipe layout is checked here; the retry dialog still needs
                // getActivity().
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                // The retry reuses the current loadType and loadIndex, so a failed load-more tries
                // the same page again in append mode.
                SelectDialog.show(getActivity(), "全部订单提示", "网络连接失败,数据获取失败！", "重新获取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
                        String customerSysNo = "" + application.getMenberInfoBean().getSysNo();
                        getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }

            /**
             * 请求之后
             */
            @Override
            public void onFinish() {
                super.onFinish();
            }

            /**
             * 请求之前
             *
             * @param request
             */
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens before each request; onSuccess and onError close it.
                WaitDialog.show(getActivity(), "加载中");
            }
        });

    }

    /**
     * 加载更多
     */
    @Override
    public void loadMoreData() {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        // loadIndex is not reset here: it already holds the next page number from the last
        // successful fetch.
        loadType = 2;
        String customerSysNo = "" + application.getMenberInfoBean().getSysNo();
        getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
    }

    ShowMenberTipDialog mShowMenberTipDialog = null;
    AllOrderHandler allOrderHandler = new AllOrderHandler();

    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both message codes lead to the same full reload from page 0.
            if (msg.what == 10027) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
                String customerSysNo = "" + application.getMenberInfoBean().getSysNo();
                getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
            } else if (msg.what == 10026) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
                String customerSysNo = "" + application.getMenberInfoBean().getSysNo();
                getOrderList(customerSysNo, "1", "" + loadIndex, "" + loadLimit);
            }
        }
    }

}
