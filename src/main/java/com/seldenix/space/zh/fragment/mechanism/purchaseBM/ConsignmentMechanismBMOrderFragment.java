/*
 * Shows a service center's purchase orders as a paged list in a RecyclerView inside a
 * pull-to-refresh layout, and handles the delete, cancel, receipt and detail actions that the
 * adapter reports for each row. Every load goes through getOrderList. It reads the organ SysNo
 * from the application's mechanism login info, signs a GET request, and on result code 1001 parses
 * the content's "OrderList" into the shared mMyOrderInfoBeanList. Callers set loadType and
 * loadIndex before each request, and the asynchronous callback reads loadType to decide whether to
 * replace the list or append to it. Delete and cancel hand allOrderHandler to their request
 * helpers, and any message delivered to that handler reloads the first page.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseBM;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMOrdersActivity;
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
 * 商户采购订单列表 Fragment
 *
 */
public class ConsignmentMechanismBMOrderFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    /**
     * Uses the runtime class name, so Log output carries the concrete class even when subclassed.
     */
    private String TAG = getClass().getName();
    public static ConsignmentMiniOrderFragment newInstance(int page) {
        ConsignmentMiniOrderFragment fragment = new ConsignmentMiniOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * This single list object is passed to the adapter's constructor and is only cleared and
     * refilled in place, never reassigned.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();

    MechanismBMOrdersAdapter mAdapter = null;
    /**
     * Created when the fragment object is constructed, so its messages run on the looper of that
     * thread.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();

    /**
     * 1 means reload from the first page and replace the list, 2 means append the next page. It
     * must be set before getOrderList because the response callback reads it only when the reply
     * arrives.
     */
    int loadType = 1;
    //首页索引
    int loadIndex = 0;
    //单页显示多少条
    int loadLimit = 10;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    Unbinder unbinder;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    Unbinder unbinder1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // Called by swipeToLoadLayout on pull-down. It resets paging so the reply replaces the
        // whole list.
        loadType = 1;

        //首页索引
        loadIndex = 0;
        //单页显示多少条
        loadLimit = 10;
        // Order status is always sent as "1" and the time range is left empty.
        getOrderList("1", "" + loadIndex, "" + loadLimit, "");
    }

    /**
     * Resets loadIndex to the first page and reloads with loadType 1; sTime is built as
     * "start,end" but getOrderList never sends it.
     */
    public void outRefreshData(String sStartTme, String sEndTime) {
        loadType = 1;
        //首页索引
        loadIndex = 0;

        String sTime = sStartTme + "," + sEndTime;

        getOrderList("1", "" + loadIndex, "" + loadLimit, "" + sTime);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflating with a null parent means the layout params of the XML root are not applied by
        // the inflater.
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        // The orientation read here is LinearLayoutManager's default, which is already vertical,
        // so it matches the value set on the next lines.
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(getActivity(), manager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(itemDecoration);
        manager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The layout's own load-more is off, and further pages come through loadMoreData, which
        // this fragment implements for ILoadMoreListener.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);

        LoadMoreScrollListener loadMoreScrollListener = new LoadMoreScrollListener(swipeTarget);
        swipeTarget.setOnScrollListener(loadMoreScrollListener);
        mAdapter = new MechanismBMOrdersAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // isLoadData from the lazy base fragment limits this first-page load to once, as long as
        // the flag stays true. AllOrderHandler also sets it.
        if (!isLoadData) {
            isLoadData = true;
            //设置加载类型
            loadType = 1;
            //首页索引
            loadIndex = 0;
            //单页显示多少条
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
    public void onPictureClick(String sProductPicUrl) {
    }

    /**
     * 订单按钮点击：删除订单、取消订单、确认收货
     *
     * @param view
     * @param position
     * @param sButtonName
     */
    @Override
    public void onDeleteClick(final View view, int position, final String sButtonName) {
        // The position reported by the adapter is range-checked against the current list, so a row
        // that has since been removed does nothing.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
            if (position > -1 && position < mMyOrderInfoBeanList.size()) {
                final MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
                if (myOrderInfoBean != null) {
                    String order_SysNo = myOrderInfoBean.getSysNo() + "";

                    // The host must be MechanismBMOrdersActivity, or this cast throws
                    // ClassCastException.
                    String sPurchaseCustomer = ((MechanismBMOrdersActivity) getActivity()).getStorePurchaseCustomer();

                    // The button text is matched exactly against three fixed labels, and any other
                    // label falls through without action.
                    if (!StringUtils.isEmpty(sButtonName) && sButtonName.equals("删除订单")) {
                        ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);

                        builder.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Refers to the field assigned just below, which is set before the
                                // dialog can be shown and clicked.
                                mShowMenberTipDialog.dismiss();

                                //用户登录成功返回 的 信息
                                LoginReturnInfoBean mLoginReturnInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnInfoBean();
                                // Without login info the dialog simply closes and nothing is
                                // deleted.
                                if (mLoginReturnInfoBean != null) {
                                    //订单 SysNo
                                    String sOrderCode = myOrderInfoBean.getSysNo() + "";
                                    String sSysNo = "" + mLoginReturnInfoBean.getSysNo();

                                    // Passes allOrderHandler so that a finished delete can trigger
                                    // a first-page reload.
                                    deleteOrderMerchant(sOrderCode, sSysNo, allOrderHandler);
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

                    } else if (!StringUtils.isEmpty(sButtonName) && sButtonName.equals("取消订单")) {
                        // The cancel request uses the purchase customer supplied by the host
                        // activity, not the logged-in user's SysNo.
                        cancleOrderDialogMechanismBM(order_SysNo, sPurchaseCustomer, allOrderHandler);
                    } else if (!StringUtils.isEmpty(sButtonName) && sButtonName.equals("确认收货")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
                        bundle.putInt("ORDER_RECEIPT", 3);
                        // ConfirmationReceiptActivity receives the order SysNo together with
                        // ORDER_RECEIPT = 3.
                        goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                    }
                }
            }
        }

    }

    /**
     * 订单详情
     *
     * @param view
     * @param position
     */
    @Override
    public void onDetailsClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position must be a valid index into mMyOrderInfoBeanList, because it is used here
        // without a range check.
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
    }

    /**
     * 订单操作完成后刷新列表
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Marks data as loaded so a later initData call does not start a second reload.
            isLoadData = true;
            //设置加载类型
            loadType = 1;
            //首页索引
            loadIndex = 0;
            //单页显示多少条
            loadLimit = 10;

            getOrderList("1", "" + loadIndex, "" + loadLimit, "");
        }
    }


    /**
     * 获取订单列表
     *
     * @param iOrderStatus
     */
    private void getOrderList(String iOrderStatus, String sPageIndex, String sLimit, String sTimeRang) {
        // Stays empty when there is no mechanism login info or its OrganSysNo is empty, and the
        // request is still sent with an empty value.
        String sOrganSysNo = "";

        //服务中心登录成功返回信息
        MechanismLoginReturnBean mMechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
        if (mMechanismLoginReturnBean != null) {
            String uSysNo = mMechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(uSysNo)) {
                sOrganSysNo = uSysNo;
            }
        }

        Map params = new HashMap<>();
        // The common parameters are built from the current timestamp and merged in before signing.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        //服务中心 SysNo
        params.put("OrganSysNo", sOrganSysNo);
        params.put("OrderStatus", iOrderStatus + "");
        params.put("PageIndex", sPageIndex);
        params.put("Limit", sLimit);

        // The signature is computed over every parameter added so far, so "sign" itself is
        // excluded, and any parameter put after this point would not be covered by it.
        String sSing = SingUtils.getSing(params, getActivity().getApplicationContext());
        params.put("sign", sSing);


        ((GetRequest) OkGo.<String>get(UrlUtils.API_GetOrganOrderList)
                .params(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String sBackStr = response.body();
                        Log.e(TAG, "onSuccess: 商户采购订单 " + sBackStr);
                        // Dismissing before the null check closes the loading dialog even when the
                        // view has already been destroyed.
                        WaitDialog.dismiss();
                        // swipeToLoadLayout is null once ButterKnife has unbound the views, so the
                        // reply is dropped after onDestroyView.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);

                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                        NetWorkApiBean.ResultBean mResultBean = netWorkApiBean.getResult();

                        // Matches the default loadLimit of 10. A page shorter than this is treated
                        // as the last one.
                        final int iLoadNum = 10;

                        if (mResultBean.getCode() == 1001) {
                            String sOrderList = netWorkApiBean.getContent();
                            JSONObject mJSONObject = JSONObject.parseObject(sOrderList);
                            String sList = mJSONObject.getString("OrderList");
                            // An empty "OrderList" on a reload clears the old rows so stale orders
                            // disappear. On a load-more it leaves the list as it is.
                            if (StringUtils.isEmpty(sList)) {
                                Toasty.warning(getActivity(), "没有数据").show();
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                                return;
                            }

                            ArrayList<MyOrderInfoBean> myOrderInfoBeanArrayList = JSON.parseObject(sList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                            });

                            if (myOrderInfoBeanArrayList != null && myOrderInfoBeanArrayList.size() > 0) {
                                // The list is cleared only after a non-empty page has arrived, so
                                // a reload that returns nothing never reaches this point.
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                }

                                //如果小于10条提示是否还有更多数据
                                if (myOrderInfoBeanArrayList.size() < iLoadNum) {
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                } else {
                                    mAdapter.setHasMore(true);
                                }

                                mMyOrderInfoBeanList.addAll(myOrderInfoBeanArrayList);

                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty parsed page during load-more stops the loading
                                // indicator and disables further paging.
                                if (loadType == 2) {
                                    //不显示 “正在加载”
                                    swipeToLoadLayout.setLoadingMore(false);

                                    mAdapter.setHasMore(false);
                                }
                            }
                        } else {
                            // Any result code other than 1001 stops paging and shows the server
                            // message as a warning.
                            mAdapter.setHasMore(false);
                            Toasty.warning(getActivity(), mResultBean.getMsg() + "").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only closes the loading dialog and the refresh spinner
                        // and leaves the list unchanged.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown here is closed in onSuccess or onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * Shared by both button listeners of the delete dialog, so either one can dismiss the current
     * dialog.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;


    @Override
    public void loadMoreData() {
        // PageIndex is zero-based. After the first load at index 0, the first load-more requests
        // PageIndex "1" with Limit "10", and the reply is appended.
        loadType = 2;
        loadIndex = loadIndex + 1;
        getOrderList("1", "" + loadIndex, "" + loadLimit, "");

    }
}
