/*
 * Shows a merchant organisation's purchase orders in a pull-to-refresh RecyclerView and routes
 * per-row button taps to delete, cancel, receipt-confirmation or detail screens. Every load goes
 * through getOrderList, which signs a GET request using the organisation number from the
 * application's mechanism info and fills mMyOrderInfoBeanList, the list the adapter also holds.
 * Fields loadType, loadIndex and loadLimit are shared paging state: a refresh (type 1) resets the
 * index to 0 and replaces the rows, while loadMoreData (type 2) reuses the advanced index and
 * appends. allOrderHandler is handed to the delete and cancel actions, and any message it receives
 * resets paging and reloads the first page.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseSM;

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
import com.seldenix.space.zh.fragment.supermarket.ConsignmentMiniOrderFragment;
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
 * Serves as the adapter's button listener, the load-more listener and the swipe layout's refresh
 * listener, so all three kinds of callback arrive here.
 */
public class ConsignmentMechanismSMOrderFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    private String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Backing rows for the adapter. The list is cleared and refilled in place rather than
     * reassigned, because this same instance is passed to the adapter's constructor and to
     * addData.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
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
    private int mPage;
    MechanismBMOrdersAdapter mAdapter = null;
    AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * A value of 1 makes the response replace the rows, and 2 makes it append them. The callback
     * reads the value when the response arrives, so the last value set before the request decides
     * how results are merged.
     */
    int loadType = 1;
    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * Sent as PageIndex. It starts at 0 and grows only when a page returns at least one order.
     * loadLimit is sent as Limit.
     */
    int loadIndex = 0;
    int loadLimit = 10;
    ShowMenberTipDialog mShowMenberTipDialog = null;


    /**
     * Every message, whatever its content, triggers the same full reset to page 0 with limit 10.
     * Setting isLoadData also stops initData from starting its own first load.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isLoadData = true;
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList("1", "" + loadIndex, "" + loadLimit, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ll = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, ll);
        return ll;
    }

    @Override
    public void onRefresh() {
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        getOrderList("1", "" + loadIndex, "" + loadLimit, "");

    }

    /**
     * Resets to the first page but keeps the current loadLimit rather than forcing 10.
     */
    public void outRefreshData(String name, String status) {
        loadType = 1;
        loadIndex = 0;
        getOrderList("1", "" + loadIndex, "" + loadLimit, name + "," + status);

    }

    public static ConsignmentMiniOrderFragment newInstance(int page) {
        ConsignmentMiniOrderFragment fragment = new ConsignmentMiniOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
        // Fills the @BindView fields from mRootView. This unbinder is the binding released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration mDividerItemDecoration =
                new MyDividerItemDecoration(getActivity(), mLayoutManager.getOrientation(), false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        // The divider reads the orientation before setOrientation runs. A new LinearLayoutManager
        // is already vertical, so both steps use the same orientation.
        swipeTarget.addItemDecoration(mDividerItemDecoration);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Load-more from the swipe layout is off. Only refresh uses the swipe layout, and
        // scrolling is handled by the LoadMoreScrollListener attached below.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // The adapter gets this fragment both in its constructor and as its button listener, and
        // shares mMyOrderInfoBeanList with it.
        mAdapter = new MechanismBMOrdersAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // Only a call made while isLoadData is false fetches page 0. Later calls do nothing unless
        // something resets the flag.
        if (!isLoadData) {
            isLoadData = true;
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList("1", "" + loadIndex, "" + loadLimit, "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPictureClick(String url) {

    }

    @Override
    public void onDeleteClick(View view, int position, String status) {
        // Rejects a stale position. For example, with 3 orders, positions 0 to 2 pass, while 3 or
        // -1 are ignored.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 && position < mMyOrderInfoBeanList.size()) {
            MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
            if (myOrderInfoBean != null) {
                String sysno = myOrderInfoBean.getSysNo() + "";
                // Casting the host activity throws ClassCastException unless the host is
                // MechanismSMOrdersActivity. The phone number is used only by the cancel branch.
                String phoneNumber = ((MechanismSMOrdersActivity) getActivity()).getStorePurchaseCustomer();
                // status is compared with three fixed labels. An empty or unmatched value does
                // nothing.
                if (!StringUtils.isEmpty(status) && status.equals("删除订单")) {
                    // Deleting first asks for confirmation. Only the positive button deletes,
                    // passing the logged-in user's number from the application.
                    ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // mShowMenberTipDialog is assigned before show(), so it is set by the
                            // time either button can be tapped.
                            mShowMenberTipDialog.dismiss();
                            LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnInfoBean();
                            if (loginReturnInfoBean != null) {
                                String sysNo = myOrderInfoBean.getSysNo() + "";
                                deleteOrderMerchant(sysNo, loginReturnInfoBean.getSysNo() + "", allOrderHandler);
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
                    cancleOrderDialogMechanismBM(sysno, phoneNumber, allOrderHandler);
                } else if (!StringUtils.isEmpty(status) && status.equals("确认收货")) {
                    // Receipt confirmation opens ConfirmationReceiptActivity with the order number
                    // and ORDER_RECEIPT set to 4.
                    Bundle bundle = new Bundle();
                    bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo() + "");
                    bundle.putInt("ORDER_RECEIPT", 4);
                    goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void onDetailsClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position must lie inside the list, or get throws IndexOutOfBoundsException, since no
        // bounds check is made here.
        bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo() + "");
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
    }

    private void getOrderList(String orderStatus, String pageIndex, String limit, String phone) {
        // Stays empty when no mechanism info is stored or its organ number is empty, and the
        // request still goes out.
        String organSysno = "";
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organ = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organ)) {
                organSysno = organ;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OrganSysNo", organSysno);
        map.put("OrderStatus", orderStatus);
        map.put("PageIndex", pageIndex);
        map.put("Limit", limit);
        map.put("source", "15");
        // sign is added last because SingUtils computes it over all the entries already in the
        // map.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetOrganOrderList).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess: 商户采购订单 " + body);
                WaitDialog.dismiss();
                // A null swipeToLoadLayout means unbind has cleared the views before the response
                // arrived, so the callback stops before touching them.
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                swipeToLoadLayout.setLoadingMore(false);
                // Code 1001 is the only code that updates the rows. Any other code stops paging
                // and shows the server's message.
                if (code == 1001) {
                    String content = JSONObject.parseObject(netWorkApiBean.getContent()).getString("OrderList");
                    // An empty OrderList clears the shown rows on a refresh but leaves them
                    // untouched on a load-more.
                    if (StringUtils.isEmpty(content)) {
                        Toasty.warning(getActivity(), "没有数据").show();
                        if (loadType == 1) {
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    ArrayList<MyOrderInfoBean> arrayList = JSON.parseObject(content, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                    });
                    if (arrayList != null && arrayList.size() > 0) {
                        // The index advances only on a non-empty page, so the next loadMoreData
                        // asks for the following page. For example, a refresh that gets page 0
                        // leaves the index at 1.
                        loadIndex = loadIndex + 1;
                        if (loadType == 1) {
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                        }
                        // A page shorter than 10 is treated as the last one, so 7 orders sets
                        // hasMore to false. Exactly 10 leaves hasMore true, so one more request
                        // may come back empty.
                        if (arrayList.size() < 10) {
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();//显示不可加载数据
                        } else {
                            mAdapter.setHasMore(true);
                        }
                        // Appending after the optional clear means a refresh replaces the rows and
                        // a load-more extends them.
                        mMyOrderInfoBeanList.addAll(arrayList);
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty array changes state only on a load-more. A refresh that gets an
                        // empty array keeps the old rows.
                        if (loadType == 2) {
                            swipeToLoadLayout.setLoadingMore(false);
                            mAdapter.setHasMore(false);
                        }
                    }
                } else {
                    mAdapter.setHasMore(false);
                    Toasty.warning(getActivity(), result.getMsg() + "").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On an error, the spinner and dialog stop, but the rows, index and hasMore stay
                // as they were.
                swipeToLoadLayout.setRefreshing(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // A blocking wait dialog covers each request. Success and error both dismiss it.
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
        // Keeps the loadIndex reached by the last non-empty page, and type 2 makes the response
        // append rather than replace.
        loadType = 2;
        getOrderList("1", "" + loadIndex, "" + loadLimit, "");
    }
}
