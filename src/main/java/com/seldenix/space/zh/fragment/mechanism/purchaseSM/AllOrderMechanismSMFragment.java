/*
 * Shows a merchant's purchase orders of every status in a pull-to-refresh list and handles the
 * buttons on each order row. Every load goes through getOrderList, which sends a signed, paged
 * request carrying the logged-in mechanism's organ number. On result code 1001 it either replaces
 * mMyOrderInfoBeanList (loadType 1) or appends to it (loadType 2), then notifies
 * MechanismBMOrdersAdapter. Pull-down refresh, the first lazy load, outRefreshData and any
 * AllOrderHandler message all restart at page 0, while loadMoreData keeps loadIndex. Delete and
 * cancel actions hand allOrderHandler to their calls, and any message it receives reloads the
 * first page.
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
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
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
 * 商户：我的采购——全部订单
 */
public class AllOrderMechanismSMFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";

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
    Unbinder unbinder;
    Unbinder unbinder1;
    private String TAG = getClass().getName();
    /**
     * Rows behind the list; a refresh clears it and each fetched page is appended, so it holds
     * every page loaded since the last reset.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    MechanismBMOrdersAdapter mAdapter = null;
    AllOrderHandler allOrderHandler = new AllOrderHandler();

    /**
     * 1 means the next response replaces the list, 2 means it is appended.
     */
    int loadType = 1;
    /**
     * Zero-based page number sent as PageIndex; it advances only after a non-empty page arrives.
     */
    int loadIndex = 0;
    /**
     * Page size sent as Limit; the full-page test in getOrderList compares against the literal 10,
     * which matches this default.
     */
    int loadLimit = 10;

    /**
     * 删除订单确认对话框
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, mRootView);//视图绑定
        return mRootView;
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh: switch to replace mode and restart at page 0 with 10 rows; "-1" asks
        // for orders of every status.
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        getOrderList("-1", loadIndex + "", loadLimit + "", "");
    }

    public static AllOrderMechanismSMFragment newInstance(int page) {
        return new AllOrderMechanismSMFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root element's layout params are not resolved against a
        // container.
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);//绑定布局
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        //进行布局的初始化
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置分割线
        MyDividerItemDecoration mDividerItemDecoration = new MyDividerItemDecoration(getActivity(), manager.getOrientation(), false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(mDividerItemDecoration);
        // The divider read the orientation before this call; a new LinearLayoutManager is already
        // vertical, so both agree.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);//LinearLayoutManager
        //上拉加载更多
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        //下拉刷新
        swipeToLoadLayout.setRefreshEnabled(true);
        // The swipe layout's own load-more stays off; further pages are requested through
        // loadMoreData.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);//设置下拉刷新回调接口
        mAdapter = new MechanismBMOrdersAdapter(getActivity(), this, mMyOrderInfoBeanList);//全部订单
        // Row buttons call back into onDeleteClick, onDetailsClick and onPictureClick on this
        // fragment.
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // isLoadData comes from the base class; once it is true, later lazy initData calls do not
        // fetch again.
        if (!isLoadData) {//没有加载过数据
            isLoadData = true;
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList("-1", loadIndex + "", loadLimit + "", "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, which is why the request callback
        // checks swipeToLoadLayout before touching views.
        unbinder.unbind();
    }

    @Override
    public void onDeleteClick(View view, int position, String tag) {
        // Guards against a stale position once the list has been cleared or shrunk by a reload.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 && position < mMyOrderInfoBeanList.size()) {
            MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
            if (myOrderInfoBean != null) {
                String orderNo = "" + myOrderInfoBean.getSysNo();
                // Assumes the host is MechanismSMOrdersActivity; any other host throws
                // ClassCastException here.
                String storePurchaseCustomer = ((MechanismSMOrdersActivity) getActivity()).getStorePurchaseCustomer();
                // The tag is the button label: delete asks for confirmation first, cancel and
                // confirm-receipt act at once, and any other label does nothing.
                if (!StringUtils.isEmpty(tag) && tag.equals("删除订单")) {
                    // 给弹出的对话框设置确定按钮
                    ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
                    builder.setPositiveButton(
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //关闭对话框
                                    mShowMenberTipDialog.dismiss();
                                    //删除订单
                                    if (((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnInfoBean() != null) {
                                        // Deletion runs only while a login bean exists; otherwise
                                        // the dialog just closes.
                                        String orderNo = "" + myOrderInfoBean.getSysNo();
                                        // Passing allOrderHandler lets the delete call trigger a
                                        // first-page reload by sending it any message.
                                        deleteOrderMechanismBM(orderNo, allOrderHandler);
                                    }
                                }
                            });
                    // 给弹出的对话框设置取消按钮
                    builder.setNagetiveButton(
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mShowMenberTipDialog.dismiss();
                                }
                            });
                    // The field is assigned before the dialog is shown, so both button listeners
                    // find this dialog when they call dismiss.
                    mShowMenberTipDialog = builder.create();
                    mShowMenberTipDialog.show();
                } else if (!StringUtils.isEmpty(tag) && tag.equals("取消订单")) {
                    // Cancel goes straight to cancleOrderDialogMechanismBM with the order number
                    // and the host activity's store purchase customer.
                    cancleOrderDialogMechanismBM(orderNo, storePurchaseCustomer, allOrderHandler);
                } else if (!StringUtils.isEmpty(tag) && tag.equals("确认收货")) {
                    // Confirm receipt opens ConfirmationReceiptActivity with the row's SysNo under
                    // order_SysNo.
                    Bundle bundle = new Bundle();
                    bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
                    bundle.putInt("ORDER_RECEIPT", 4);
                    goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void onDetailsClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Opens the merchant order detail screen for the tapped row, keyed by its SysNo.
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
    }

    @Override
    public void onPictureClick(String urlString) {

    }


    /**
     * Created as a field with the no-argument Handler constructor, so it runs on the looper of the
     * thread that builds the fragment; every message, whatever its contents, resets paging and
     * reloads page 0.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {// handle message
            super.handleMessage(msg);
            isLoadData = true;
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            getOrderList("-1", loadIndex + "", loadLimit + "", "");
        }
    }

    /**
     * 说明：订单列表
     */
    private void getOrderList(String OrderStatus, String PageIndex, String Limit, String RetunrDate) {
        // If there is no mechanism info or its organ number is empty, OrganSysNo is sent as an
        // empty string and the request still goes out.
        String organSysNo = "";
        MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
        if (mechanismInfo != null) {
            String organSysNo1 = mechanismInfo.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo1)) {
                organSysNo = organSysNo1;
            }
        }

        Map<String, String> map = new HashMap<>();
        // Shared parameters built from the current timestamp go in first.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss())); //加入公共参数
        map.put("OrganSysNo", organSysNo);
        map.put("OrderStatus", OrderStatus);//订单状态-1全部
        map.put("PageIndex", PageIndex);//页码
        map.put("Limit", Limit);//数据条数
        map.put("source", "15");
        // The signature is derived from the map as filled so far, so it must be the last entry
        // added.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext())); //获取签名
        OkGo.<String>get(UrlUtils.API_GetOrganOrderList).params(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog is closed in both onSuccess and onError.
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body();
                Log.e(TAG, "onSuccess: 商户采购订单 " + string);
                WaitDialog.dismiss();
                // The response can arrive after the fragment has detached or its views were
                // unbound; returning here leaves the list and paging state as they were.
                if (getActivity() == null || swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                NetWorkApiBean orderlistBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = orderlistBean.getResult();
                int code = resultBean.getCode();
                swipeToLoadLayout.setLoadingMore(false);
                // 1001 is the success code; the content is a JSON object whose OrderList field
                // holds the array of orders as a string.
                if (code == 1001) {
                    JSONObject contentJsonObject = JSONObject.parseObject(orderlistBean.getContent());
                    String orderList = contentJsonObject.getString("OrderList");
                    // A missing or empty OrderList stops paging, and on a refresh it also empties
                    // the list; an append keeps the rows already shown.
                    if (StringUtils.isEmpty(orderList)) {
                        Toasty.warning(getActivity(),  "没有数据").show();
                        mAdapter.setHasMore(false);
                        if (loadType == 1) {//刷新
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();//清空数据重新赋值
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ArrayList<MyOrderInfoBean> mMyOrderInfoBeanListTemp = JSON.parseObject(orderList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                        });
                        if (mMyOrderInfoBeanListTemp != null && mMyOrderInfoBeanListTemp.size() > 0) {
                            // Example: a refresh returns 10 rows, loadIndex goes from 0 to 1, and
                            // the next loadMoreData asks for PageIndex 1.
                            loadIndex++;
                            if (loadType == 1) {//刷新
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();//清空数据重新赋值
                                }

                            }
                            // Fewer than 10 rows marks the last page; with exactly 10 paging stays
                            // open, and if the next page comes back empty, the empty-array branch
                            // below closes it.
                            if (mMyOrderInfoBeanListTemp.size() < 10) {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            } else {
                                mAdapter.setHasMore(true);
                            }
                            mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListTemp);
                            // The adapter receives the whole accumulated list, not only the new
                            // page.
                            mAdapter.addData(mMyOrderInfoBeanList);//更新列表数据
                            mAdapter.notifyDataSetChanged();//更新数据
                        } else {
                            // A load-more returning an empty array ends paging; an empty refresh
                            // clears the list.
                            if (loadType == 2) {
                                swipeToLoadLayout.setLoadingMore(false);
                                mAdapter.setHasMore(false);
                            } else if (loadType == 1) {
                                mMyOrderInfoBeanList.clear();
                                mAdapter.setHasMore(false);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // Any other result code stops paging and shows the server's message, keeping
                    // the rows already shown.
                    mAdapter.setHasMore(false);
                    Toasty.warning(getActivity(),  "" + resultBean.getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error only closes the spinner and the refresh indicator; the list,
                // loadType and loadIndex stay unchanged.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 外层刷新
     */
    public void outRefreshData(String waterIds, String stone) {
        // Restarts at page 0 in replace mode but keeps the current loadLimit.
        loadType = 1;
        loadIndex = 0;
        getOrderList("-1", loadIndex + "", loadLimit + "", waterIds + "," + stone);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void loadMoreData() {
        // Append mode; loadIndex already counts the pages loaded so far, so this requests the next
        // one.
        loadType = 2;
        getOrderList("-1", loadIndex + "", loadLimit + "", "");
    }
}
