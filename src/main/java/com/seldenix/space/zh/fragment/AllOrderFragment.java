/*
 * Shows the member's complete order list in a pull-to-refresh RecyclerView and pages through it 10
 * rows at a time. Every load goes through getOrderList, which sends "-1" as OrderStatus, signs the
 * request, sends a GET with OkGo and then writes into mMyOrderInfoBeanList, the list the adapter
 * renders. A response either replaces that list (loadType 1) or appends to it (loadType 2). The
 * first lazy initData, an application flag equal to 2 (checked in initData and onResume),
 * pull-to-refresh and AllOrderHandler messages all reload from page 0; loadMoreData asks for the
 * next page. loadType, loadIndex and loadLimit are shared fields that each caller sets just before
 * the request, and the response callback reads them later. Order-row buttons open a delete
 * confirmation, the cancel flow, or screens that receive the order or product SysNo in a Bundle.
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
 * Serves as the adapter's button listener, the load-more listener and the SwipeToLoadLayout
 * refresh listener, so every action that changes the list ends in getOrderList.
 */
public class AllOrderFragment extends BaseLazyFragment implements OrderMenberAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    private String TAG = this.getClass().getName();

    Unbinder unbinder;

    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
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
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    /**
     * The same instance is handed to the adapter in bindLayout, so the code clears it and adds to
     * it in place and then calls notifyDataSetChanged; assigning a new list here would detach it
     * from the adapter.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    OrderMenberAdapter mAdapter = null;


    /**
     * 加载类型：1 刷新，2 加载更多
     */
    int loadType = 1;
    /**
     * Sent as PageIndex, reset to 0 by every refresh path, and raised by one only after a
     * non-empty page arrives; for example, after the first page of 10 it is 1, so the next
     * loadMoreData requests PageIndex "1".
     */
    int loadIndex = 0;                  //默认查询索引0
    /**
     * Sent as Limit; the has-more test in getOrderList compares the page size with the literal 10,
     * not with this field.
     */
    int loadLimit = 10;                 //默认查询数量10条

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * fragment, and handleMessage runs there.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * Holds the delete-confirmation dialog so that its button listeners, created before the dialog
     * exists, can dismiss it through this field.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;                 //显示提示dialog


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
        // Inflated without a parent; the returned root is kept in mRootView and becomes the
        // fragment's view.
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        unbinder = ButterKnife.bind(this, mRootView);

        // The divider reads getOrientation before setOrientation runs, but a new
        // LinearLayoutManager is already vertical, so both see the same orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        //添加分隔线
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(), layoutManager.getOrientation(), false);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(decoration);
        swipeToLoadLayout.setOnRefreshListener(this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);

        // The adapter gets a reference to mMyOrderInfoBeanList, not a copy made here, which is why
        // later in-place edits show up after notifyDataSetChanged.
        mAdapter = new OrderMenberAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);

        // The empty-state text; getOrderList shows or hides rlEmptShow depending on whether any
        // orders remain.
        tvTips.setText("无订单信息");
        return mRootView;
    }

    @Override
    protected void initData() {
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplicationContext();
        // Loads only on the first initData call; getOrderList also sets isLoadData, so a load
        // started from any other path counts as the first one too.
        if (!isLoadData) {
            isLoadData = true;
            String CustomerSysNo = applicationContext.getMenberInfoBean().getSysNo() + "";
            loadType = 1;
            loadLimit = 10;
            // loadIndex is not reset here, so this first request uses its current value, which is
            // 0 on a new fragment.
            getOrderList(CustomerSysNo, "-1", loadIndex + "", loadLimit + "");
        }

        // A value of 2 asks for a reload. Setting it back to 1 before loading makes the reload run
        // once, and getOrderList sets it to 1 again as well.
        if (applicationContext.getMenberOrderIsRefreshUserInfoOne() == 2) {
            applicationContext.setMenberOrderIsRefreshUserInfoOne(1);
            String CustomerSysNo = applicationContext.getMenberInfoBean().getSysNo() + "";
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(CustomerSysNo, "-1", loadIndex + "", loadLimit + "");
        }

    }


    @Override
    public void initView() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every OkGo request tagged with this fragment, so no response callback touches
        // the views after they are unbound.
        OkGo.getInstance().cancelTag(this);
        // Nulls the bound view fields; the request callbacks test swipeToLoadLayout for null to
        // detect this.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e(this.getClass().getName(), "--------onResume");

        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplicationContext();
        // Same check as in initData, so a reload requested while the fragment was in the
        // background runs when it resumes.
        if (applicationContext.getMenberOrderIsRefreshUserInfoOne() == 2) {
            applicationContext.setMenberOrderIsRefreshUserInfoOne(1);
            String CustomerSysNo = applicationContext.getMenberInfoBean().getSysNo() + "";
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList(CustomerSysNo, "-1", loadIndex + "", loadLimit + "");
        }

    }

    @Override
    public void onRefresh() {
        String CustomerSysNo = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo() + "";
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;

        // Hides the empty state while loading; the response sets its visibility again from the
        // resulting list size.
        rlEmptShow.setVisibility(View.INVISIBLE);
        mAdapter.setLoadState(1);
        getOrderList(CustomerSysNo, "-1", loadIndex + "", loadLimit + "");
    }

    /***
     * Callback when an order action button (delete, cancel, confirm receipt) is clicked.
     */

    @Override
    public void onDeleteClick(View v, int p, String action) {
        // Rejects an empty list or an out-of-range position p before indexing, because the click
        // may refer to a row that a reload has since removed.
        if (mMyOrderInfoBeanList == null || mMyOrderInfoBeanList.size() <= 0) {
            return;
        }

        if (p < 0 || p >= mMyOrderInfoBeanList.size()) {
            return;
        }

        MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(p);
        if (myOrderInfoBean == null) {
            return;
        }
        String orderSysNo = myOrderInfoBean.getSysNo() + "";

        // Actions are matched by their exact label text (delete, cancel, confirm receipt); any
        // other label does nothing.
        if (StringUtils.isEmpty(action) == false && action.equals("删除订单")) {          //删除订单

            ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The field is assigned by builder.create() before show(), so it is set by the
                    // time any button can be clicked.
                    mShowMenberTipDialog.dismiss();

                    SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplicationContext();
                    LoginReturnInfoBean loginReturnInfoBean = applicationContext.getLoginReturnInfoBean();
                    // Without login info the dialog simply closes and nothing is deleted.
                    if (loginReturnInfoBean != null) {
                        String orderid = myOrderInfoBean.getSysNo() + "";
                        // The order number comes from the row bean captured when the dialog was
                        // built, not from position p, so a reload in between does not change which
                        // order is deleted.
                        deleteOrder(orderid, loginReturnInfoBean.getSysNo() + "", allOrderHandler);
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
        } else if (StringUtils.isEmpty(action) == false && action.equals("取消订单")) {
            // Hands the order number and the handler to cancleOrderDialog; the handler answers its
            // two message codes by reloading the first page.
            cancleOrderDialog(orderSysNo, allOrderHandler);
        } else if (StringUtils.isEmpty(action) == false && action.equals("确认收货")) {
            Bundle bundle = new Bundle();
            // "order_SysNo" is the same Bundle key that onDetailsClick uses for
            // OrderDetailActivity.
            bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(p).getSysNo() + "");
            goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
        }
    }

    /***
     * Callback when click a Button to check details.
     */
    @Override
    public void onDetailsClick(View v, int p, String action) {
        // Reads the row at p without the range checks that onDeleteClick makes.
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(p).getSysNo() + "");
        goToActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    /**
     * Callback when a product picture is clicked; opens the goods detail page.
     */
    @Override
    public void onPictureClick(String productSysNo, String s1) {
        Bundle bundle = new Bundle();
        // Only productSysNo is forwarded, under the key "product_SysNo".
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    /**
     * Requests one page of orders and merges it into the shared list according to loadType. A
     * non-empty page raises loadIndex, and a page shorter than 10 marks the end of the data.
     */
    private void getOrderList(String CustomerSysNo, String orderStatus, String PageIndex, String Limit) {
        ((SwapSpaceApplication) getActivity().getApplicationContext()).setMenberOrderIsRefreshUserInfoOne(1);
        isLoadData = true;
        String MethodName = UrlUtils.API_GET_ORLDER_LIST;
        Map<String, String> params = new HashMap<>();
        // Common parameters built from the current timestamp are added first, so the signature
        // below covers them.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", CustomerSysNo);
        params.put("OrderStatus", orderStatus);
        params.put("PageIndex", PageIndex);
        params.put("Limit", Limit);

        // The signature is computed over every parameter present at this point, before "sign"
        // itself is added; a parameter added after this line would not be signed.
        String sign = SingUtils.getSing(params, getActivity().getApplicationContext());
        params.put("sign", sign);

        // Tagging the request with this fragment lets onDestroyView cancel it through
        // cancelTag(this).
        OkGo.<String>get(MethodName)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "onSuccess: 全部订单返回数据  = " + data);
                        // The wait dialog is dismissed before the view check, so it closes even
                        // when the fragment's view is already gone.
                        WaitDialog.dismiss();
                        // Returns early when the view has been unbound or the fragment is
                        // detached, because every later step touches views or the activity.
                        if (swipeToLoadLayout == null || getActivity() == null) {
                            return;
                        }

                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int resultCode = resultBean.getCode();
                        // Stops the refresh spinner whatever the result code is.
                        swipeToLoadLayout.setRefreshing(false);
                        if (resultCode == 1001) {                                   //请求成功
                            String contentString = netWorkApiBean.getContent();
                            JSONObject jsonObjectData = JSONObject.parseObject(contentString);
                            // The "content" value is itself a JSON string whose "OrderList" field
                            // carries the order array as text.
                            String OrderListString = jsonObjectData.getString("OrderList");
                            // A missing, empty or "[]" OrderList goes to the else branch and is
                            // treated as the end of the data.
                            if (StringUtils.isEmpty(OrderListString) == false && OrderListString.equals("[]") == false) {
                                ArrayList<MyOrderInfoBean> mMyOrderInfoBeanListl = null;
                                mMyOrderInfoBeanListl = JSON.parseObject(OrderListString, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                                });
                                if (mMyOrderInfoBeanListl != null && mMyOrderInfoBeanListl.size() > 0) {
                                    Log.e(TAG, "onSuccess:   mMyOrderInfoBeanListl.size() = " + mMyOrderInfoBeanListl.size());
                                    // loadIndex moves forward only when rows arrived, so an empty
                                    // page leaves it unchanged for the next attempt.
                                    loadIndex = loadIndex + 1;
                                    // Refresh (1) replaces the existing rows and load-more (2)
                                    // appends to them; any other loadType fetches the data but
                                    // leaves the list as it was.
                                    if (loadType == 1) {
                                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                        mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListl);
                                    } else if (loadType == 2) {
                                        mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListl);
                                    }

                                    // A full page of 10 or more means more pages may exist; for
                                    // example, a page of 7 sets hasMore to false and marks the
                                    // last status.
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
                                // Only a refresh empties the list here; an empty load-more page
                                // keeps the rows already shown.
                                if (loadType == 1) {                     //刷新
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
                            // On any code other than 1001 the server message is shown as a warning
                            // and the list stays as it was.
                            String msg = resultBean.getMsg();
                            Toasty.warning(getActivity(), msg + "").show();
                        }

                        // The empty state follows the final list size, whatever the branch above
                        // did.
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
                        // The retry button repeats the request with the current loadType and
                        // loadIndex, so it asks again for the page that failed.
                        SelectDialog.show(getActivity(), "全部订单提示", "网络连接失败,数据获取失败！", "重新获取",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String CustomerSysNo = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo() + "";
                                        getOrderList(CustomerSysNo, "-1", loadIndex + "", loadLimit + "");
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
                });
    }

    @Override
    public void loadMoreData() {
        // Appends the next page; loadIndex was already advanced by the previous successful load.
        loadType = 2;
        String CustomerSysNo = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo() + "";
        getOrderList(CustomerSysNo, "-1", loadIndex + "", loadLimit + "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views again onto the root returned by the base class and replaces the Unbinder
        // stored by bindLayout.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Both message codes below reset paging and reload the first page in the same way.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10027) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                String customerSysNo = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo() + "";
                getOrderList(customerSysNo, "-1", loadIndex + "", loadLimit + "");
            } else if (msg.what == 10026) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                String customerSysNo = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo() + "";
                getOrderList(customerSysNo, "-1", loadIndex + "", loadLimit + "");
            }
        }
    }

}
