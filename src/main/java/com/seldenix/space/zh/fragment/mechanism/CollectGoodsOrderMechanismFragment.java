/*
 * Lists an institution's orders requested with OrderStatus "2", loading them page by page from the
 * order-list API into a vertical RecyclerView. initView sets up the list and adapter, initData
 * issues the first-page request once, and loadMoreData issues each later one. All of these
 * requests go through getOrderList, whose callback fills mMyOrderInfoBeanList. loadType and
 * loadIndex carry state from the caller to that callback: they decide between replacing and
 * appending rows, and which PageIndex comes next. Taps on a row's details or picture open the
 * order or product detail screens.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mini.MiniOrderAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.order.OrderDetailActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 已收货订单（机构）
 *
 */

public class CollectGoodsOrderMechanismFragment extends BaseLazyFragment implements MiniOrderAdapter.ButtonInterface, ILoadMoreListener {
    private String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * The adapter gets this list at construction. Responses clear or extend it, and onDetailsClick
     * looks rows up in it by adapter position.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    MiniOrderAdapter mAdapter = null;
    /**
     * Replace-or-append switch read by the response callback. initData sets it to 1 and
     * loadMoreData sets it to 2.
     */
    int loadType = 1;
    /**
     * Sent as PageIndex. It advances after each non-empty page, so each load-more asks for the
     * next page.
     */
    int loadIndex = 0;
    /**
     * Sent as Limit, the page size.
     */
    int loadLimit = 10;

    public static CollectGoodsOrderMechanismFragment newInstance(int page) {
        CollectGoodsOrderMechanismFragment fragment = new CollectGoodsOrderMechanismFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent. The binding made here, kept in unbinder, is the one released by
        // onDestroyView.
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), 0, R.drawable.divider_device_list_lv_10));
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // Receives the fragment as well as the row list. setButtonSetOnclick registers the same
        // fragment, which implements ILoadMoreListener and MiniOrderAdapter.ButtonInterface.
        mAdapter = new MiniOrderAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);


    }

    @Override
    protected void initData() {
        // The flag is raised before sending, so later calls while it remains true do not send the
        // first page again.
        if (!isLoadData) {
            loadType = 1;
            isLoadData = true;
            // Without mechanism info on the application object, or with an empty OrganSysNo,
            // nothing is requested.
            MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
            if (mechanismInfo != null) {
                String organSysNo = mechanismInfo.getOrganSysNo();
                if (!StringUtils.isEmpty(organSysNo)) {
                    // With the starting field values this asks for PageIndex "0" with Limit "10".
                    getOrderList(organSysNo, "2", loadIndex + "", loadLimit + "");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetailsClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the row at the tapped position and passes its SysNo as a string under
        // "order_SysNo".
        bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo() + "");
        goToActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    @Override
    public void applyCancelOrder(String OrderSysNo, String OrderId) {

    }

    @Override
    public void onDeleteClick(View view, int position, String OrderSysNo) {

    }

    @Override
    public void onPictureClick(String productSysNo) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    /**
     * 获取订单列表（机构）
     */
    private void getOrderList(String organSysNo, String orderStatus, String PageIndex, String Limit) {
        Map<String, String> mMap = new HashMap<>();
        // Common parameters are copied in before the request keys, so a request key with the same
        // name overrides them.
        mMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mMap.put("OrganSysNo", organSysNo);
        mMap.put("OrderStatus", orderStatus);
        mMap.put("PageIndex", PageIndex);
        mMap.put("Limit", Limit);
        // Put last so that getSing receives every other parameter. A key added after this line
        // would be sent without being part of that input.
        mMap.put("sign", SingUtils.getSing(mMap, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetOrganOrderList).params(mMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: 机构采购订单返回= " + response.body().toString());
                String body = response.body();
                // Closed before any parsing, so each return below leaves the wait dialog
                // dismissed. onStart is where it is shown.
                WaitDialog.dismiss();
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();
                // Result code 1001 is the only one that leads to parsing. Any other code is shown
                // as the server's message in a warning toast.
                if (mResultBean.getCode() == 1001) {
                    // Content holds JSON text that is parsed again, and OrderList comes back from
                    // getString as JSON text too.
                    JSONObject mObject = JSONObject.parseObject(mNetWorkApiBean.getContent());
                    String orderList = mObject.getString("OrderList");
                    // A missing or empty OrderList exits before loadIndex, the list or the
                    // has-more flag change.
                    if (StringUtils.isEmpty(orderList)) {
                        Toasty.warning(getActivity(), "没有数据").show();
                        return;
                    }
                    // TypeReference keeps the generic element type, so fastjson produces
                    // MyOrderInfoBean elements.
                    ArrayList<MyOrderInfoBean> mLists = JSON.parseObject(orderList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                    });
                    if (mLists != null && mLists.size() > 0) {
                        // Raised for any non-empty page, even one shorter than Limit, such as 4
                        // rows when 10 were asked for.
                        mAdapter.setHasMore(true);
                        // In replace mode the previous rows are dropped, so the list holds only
                        // the rows just received.
                        if (loadType == 1) {
                            // The index moves on with every page: 0 to 1, then 2.
                            loadIndex += 1;
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                            mMyOrderInfoBeanList.addAll(mLists);
                        } else if (loadType == 2) {
                            // The append branch advances the index the same way, so each load type
                            // moves the next request on by one page.
                            loadIndex += 1;
                            mMyOrderInfoBeanList.addAll(mLists);
                        }
                        // addData receives the whole accumulated list, and then the entire adapter
                        // is refreshed.
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // With an empty array loadIndex does not move, so another load-more
                        // repeats the same PageIndex.
                        if (loadType == 2) {
                        }
                    }
                } else {
                    Toasty.warning(getActivity(), mResultBean.getMsg() + "").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Retry re-sends with OrderStatus "2", the current loadIndex and whatever loadType
                // was last set, so a failed append is retried as an append. Cancel does nothing
                // further.
                SelectDialog.show(getActivity(), "网络连接提示", "网络连接超时,请重试", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
                        if (mechanismInfo != null) {
                            String organSysNo = mechanismInfo.getOrganSysNo();
                            if (!StringUtils.isEmpty(organSysNo)) {
                                getOrderList(organSysNo, "2", loadIndex + "", loadLimit + "");
                            }
                        }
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
        // Append mode; the next page is asked for.
        loadType = 2;
        // loadIndex is left alone here. After one page it is 1, so PageIndex "1" is sent.
        MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
        if (mechanismInfo != null) {
            String organSysNo = mechanismInfo.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                getOrderList(organSysNo, "2", loadIndex + "", loadLimit + "");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A second binding on the view returned by the superclass, whose Unbinder is stored in
        // unbinder1.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
