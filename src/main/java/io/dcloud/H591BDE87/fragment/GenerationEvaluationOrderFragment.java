/*
 * Shows the signed-in member's orders with status 3 as a paged list that supports pull-to-refresh
 * and loading more pages. Every load goes through getOrderList, which sends a signed GET with the
 * member's SysNo, the status, PageIndex and Limit. Its success callback either replaces the shared
 * list (loadType 1) or appends to it (loadType 2), and moves the loadIndex cursor forward. First
 * display, a resume with the application flag at 2, a pull-to-refresh and both handler messages
 * reset the cursor to page 0 in replace mode. loadMoreData keeps the cursor and switches to append
 * mode. Row buttons lead to delete confirmation, cancellation, receipt confirmation, order detail
 * or product detail.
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
 * 待评价订单
 */
public class GenerationEvaluationOrderFragment extends BaseLazyFragment implements OrderMenberAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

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
     * Backing list handed to the adapter in bindLayout. The success callback clears and refills
     * this same instance instead of assigning a new list, so the adapter sees the changes after
     * notifyDataSetChanged.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    OrderMenberAdapter mAdapter = null;
    /**
     * 1 means the next successful non-empty page replaces the list, 2 means it is appended. Every
     * reload path sets 1, and loadMoreData sets 2.
     */
    int loadType = 1;
    /**
     * Zero-based page cursor sent as PageIndex. It is reset to 0 before each full reload and
     * incremented only when a page comes back non-empty.
     */
    int loadIndex = 0;
    /**
     * Page size sent as Limit. The success callback compares the page size against the literal 10,
     * not this field, to decide whether more pages exist.
     */
    int loadLimit = 10;
    /**
     * Passed to the delete and cancel actions; on message 10027 or 10026 it reloads the first
     * page.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * Kept in a field so the dialog's own button listeners and onDestroyView can dismiss it.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;

    public static GenerationEvaluationOrderFragment newInstance(int page) {
        GenerationEvaluationOrderFragment fragment = new GenerationEvaluationOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        // The binding must happen before any bound view is touched below. The returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(), manager.getOrientation(), false);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(decoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        manager.setOrientation(RecyclerView.VERTICAL);//设置为一个垂直滚动的列表
        swipeTarget.setLayoutManager(manager);
        mAdapter = new OrderMenberAdapter(getActivity(), this, mMyOrderInfoBeanList);
        // Routes row button clicks to onDeleteClick, onDetailsClick and onPictureClick below.
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        tvTips.setText("无订单信息");
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        // Reloads only when the shared application flag is 2. The flag is set back to 1 first, so
        // the reload runs once per flag change and not on every resume.
        if (myApp.getMenberOrderIsRefreshUserInfoForth() == 2) {
            myApp.setMenberOrderIsRefreshUserInfoForth(1);
            String orderStatus = "3";  //获取待评价的订单
            String loadString = "" + myApp.getMenberInfoBean().getSysNo();
            loadIndex = 0;
            loadType = 1;
            loadLimit = 10;
            String pageOrderList = "" + loadIndex;
            String pageProductList = "" + loadLimit;
            getOrderList(loadString, orderStatus, pageOrderList, pageProductList);
        }
    }

    @Override
    protected void initData() {
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        // The isLoadData guard makes this lazy first load run only once. getOrderList also sets
        // the flag, so a load started elsewhere suppresses this one.
        if (!isLoadData) {
            isLoadData = true;
            String orderStatus = "3";  //获取待评价的订单
            String loadString = "" + myApp.getMenberInfoBean().getSysNo();
            loadType = 1;
            loadLimit = 10;
            loadIndex = 0;
            String pageOrderList = "" + loadIndex;
            String pageProductList = "" + loadLimit;
            getOrderList(loadString, orderStatus, pageOrderList, pageProductList);
        }
    }

    @Override
    public void initView() {

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged with this fragment in getOrderList.
        OkGo.getInstance().cancelTag(this);
        // Nulls all bound views. The callbacks in getOrderList check swipeToLoadLayout for null so
        // they can detect this state and stop.
        unbinder.unbind();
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
        String loadString = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo();
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        // Hides the empty-state view while refreshing. The success callback sets it again from the
        // list's final size.
        rlEmptShow.setVisibility(View.INVISIBLE);
        String orderStatus = "3";  //获取待评价的订单
        String pageOrderList = "" + loadIndex;
        String pageProductList = "" + loadLimit;
        getOrderList(loadString, orderStatus, pageOrderList, pageProductList);
    }

    @Override
    public void onDeleteClick(View v, final int position, String status) {
        // Ignores clicks whose position falls outside the current list, for example after the list
        // was cleared by a reload.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 && position < mMyOrderInfoBeanList.size()) {
            MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
            if (myOrderInfoBean != null) {
                final String orderSysNo = "" + myOrderInfoBean.getSysNo();
                // The action is chosen by the button's label text: delete, cancel or confirm
                // receipt. Any other label does nothing.
                if (!StringUtils.isEmpty(status) && status.equals("删除订单")) {
                    ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //从应用容器中获取用户信息数据
                            mShowMenberTipDialog.dismiss();
                            SwapSpaceApplication myApp = (SwapSpaceApplication) GenerationEvaluationOrderFragment.this.getActivity().getApplicationContext();
                            LoginReturnInfoBean loginReturnInfoBean = myApp.getLoginReturnInfoBean();
                            // The delete request is sent only when login info is present. The
                            // dialog has already been dismissed either way.
                            if (loginReturnInfoBean != null) {
                                String orderStr = "" + myOrderInfoBean.getSysNo();
                                String customerStr = "" + loginReturnInfoBean.getSysNo();
                                deleteOrder(orderStr, customerStr, allOrderHandler);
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
                    bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
                    goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void onDetailsClick(View v, int position, String status) {

        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
        goToActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    @Override
    public void onPictureClick(String my_product_SysNo, String my_order_status) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", my_product_SysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both message codes trigger the same reset to page 0 in replace mode, followed by a
            // reload.
            if (msg.what == 10027) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                String orderStatus = "3";  //获取待评价的订单
                String loadString = "" + ((SwapSpaceApplication) GenerationEvaluationOrderFragment.this.getActivity().getApplicationContext()).getMenberInfoBean().getSysNo();
                String pageOrderList = "" + loadIndex;
                String pageProductList = "" + loadLimit;
                getOrderList(loadString, orderStatus, pageOrderList, pageProductList);
            } else if (msg.what == 10026) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                String orderStatus = "3";  //获取待评价的订单
                String loadString = "" + ((SwapSpaceApplication) GenerationEvaluationOrderFragment.this.getActivity().getApplicationContext()).getMenberInfoBean().getSysNo();
                String pageOrderList = "" + loadIndex;
                String pageProductList = "" + loadLimit;
                getOrderList(loadString, orderStatus, pageOrderList, pageProductList);
            }
        }
    }

    private void getOrderList(String customerSysNo, String status, String pageOrderList, String pageProductList) {
        // Marks data as loaded so a later initData call does not start a second first-page load.
        isLoadData = true;
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", customerSysNo);
        params.put("OrderStatus", status);
        params.put("PageIndex", pageOrderList);
        params.put("Limit", pageProductList);
        // The signature is computed after every other parameter is in the map, so it covers all of
        // them. A parameter added after this line would not be covered.
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        String API_GET_ORLDER_LIST = UrlUtils.API_GET_ORLDER_LIST;
        // Tagging with the fragment lets onDestroyView cancel this request.
        OkGo.<String>get(API_GET_ORLDER_LIST).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonStr = response.body();
                WaitDialog.dismiss();
                // The dialog is dismissed before this check so the spinner does not stay up after
                // the view is gone. The rest is skipped because the bound views are null then.
                if (swipeToLoadLayout == null) {
                    return;
                }
                NetWorkApiBean mWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean mResultBean = mWorkApiBean.getResult();
                int code = mResultBean.getCode();
                swipeToLoadLayout.setRefreshing(false);
                // 1001 is handled as success. For any other code the server's message is shown as
                // a warning and the list is left unchanged.
                if (code == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(mWorkApiBean.getContent());
                    String orderListString = jsonObject.getString("OrderList");
                    // An empty value or a literal "[]" is treated as no more orders.
                    if (!StringUtils.isEmpty(orderListString) && !orderListString.equals("[]")) {
                        ArrayList<MyOrderInfoBean> orderInfoBeanList = JSON.parseObject(orderListString, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                        });
                        if (orderInfoBeanList != null && orderInfoBeanList.size() > 0) {
                            // A non-empty page advances the cursor: PageIndex goes up by one and
                            // Limit stays ten, so after two loads the next request sends
                            // PageIndex 2 and Limit 10.
                            loadIndex++;
                            if (loadType == 1) {
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }
                                mMyOrderInfoBeanList.addAll(orderInfoBeanList);
                            } else if (loadType == 2) {
                                mMyOrderInfoBeanList.addAll(orderInfoBeanList);
                            }
                            // A page of 10 items sets hasMore to true so another page can be
                            // requested. A page of 7 sets it to false and marks the adapter's
                            // last-page status.
                            if (orderInfoBeanList.size() >= 10) {
                                mAdapter.setHasMore(true);
                            } else {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        mAdapter.setLastedStatus();
                        if (loadType == 1) {
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                            // The adapter is given the same list it already holds, which is now
                            // empty, so the screen shows no rows.
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    }
                } else {
                    Toasty.warning(getActivity(), "" + mResultBean.getMsg()).show();
                }
                //判断是否为空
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
                // Retry reuses the current loadIndex, loadLimit and loadType. A failed load-more
                // therefore retries the same page in append mode, and a failed refresh retries
                // page 0 in replace mode.
                SelectDialog.show(getActivity(), "全部订单提示", "网络连接失败,数据获取失败！", "重新获取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String loadString = "" + ((SwapSpaceApplication) GenerationEvaluationOrderFragment.this.getActivity().getApplicationContext()).getMenberInfoBean().getSysNo();
                        String orderStatus = "3";  //获取待评价的订单
                        String pageOrderList = "" + loadIndex;
                        String pageProductList = "" + loadLimit;
                        getOrderList(loadString, orderStatus, pageOrderList, pageProductList);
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
                // The wait dialog opens when the request starts; onSuccess and onError both close
                // it.
                WaitDialog.show(getActivity(), "加载中");
            }
        });

    }

    @Override
    public void loadMoreData() {
        // Switches to append mode but leaves the cursor alone. After a successful load it already
        // points at the next page, since onSuccess incremented it.
        loadType = 2;
        String orderStatus = "3";  //获取待评价的数据列表
        String loadString = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo();
        String pageOrderList = "" + loadIndex;
        String pageProductList = "" + loadLimit;
        getOrderList(loadString, orderStatus, pageOrderList, pageProductList);
    }

}
