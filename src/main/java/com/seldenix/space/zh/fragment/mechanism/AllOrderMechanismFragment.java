/*
 * Lists an institution's orders in a vertical RecyclerView that grows page by page from the
 * order-list API. initView sets up the list, adapter and scroll listener. initData sends the first
 * request once, and loadMoreData sends each later one; both go through getOrderList with
 * OrderStatus "-1". The fields loadType, loadIndex and mMyOrderInfoBeanList are shared between
 * those calls and the response callback: loadType tells the callback whether to replace or append
 * rows, and loadIndex names the page to ask for next. Row taps come back through the adapter's
 * ButtonInterface methods and open detail screens keyed by values taken from the list.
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
 * 全部订单（机构）
 *
 */

public class AllOrderMechanismFragment extends BaseLazyFragment implements MiniOrderAdapter.ButtonInterface, ILoadMoreListener {

    private String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Row list handed to the adapter. The response callback clears and refills it, and
     * onDetailsClick reads it by the position the adapter reports.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    MiniOrderAdapter mAdapter = null;
    /**
     * 1 makes the next successful page replace the list and 2 makes it append. initData sets 1,
     * loadMoreData sets 2, and no other value is assigned in this class.
     */
    int loadType = 1;
    /**
     * Sent as PageIndex. It advances after each successful non-empty response, so each load-more
     * request asks for the next index.
     */
    int loadIndex = 0;
    /**
     * Sent as Limit, the page size.
     */
    int loadLimit = 10;

    public static AllOrderMechanismFragment newInstance(int page) {
        AllOrderMechanismFragment fragment = new AllOrderMechanismFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates with no parent and binds swipeTarget to this view. The Unbinder kept in
        // unbinder is the one that onDestroyView releases.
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
        // The fragment is passed to the adapter's constructor and to setButtonSetOnclick, since it
        // implements both ILoadMoreListener and MiniOrderAdapter.ButtonInterface. The scroll
        // listener is attached to swipeTarget itself.
        mAdapter = new MiniOrderAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);

    }


    @Override
    protected void initData() {
        // isLoadData is set before the request goes out, so while it stays true a repeated call
        // sends no second first-page request.
        if (!isLoadData) {
            loadType = 1;
            isLoadData = true;
            // The organisation number comes from the mechanism info on the application object.
            // With no info, or with an empty OrganSysNo, nothing is requested and the list stays
            // empty.
            MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
            if (mechanismInfo != null) {
                String organSysNo = mechanismInfo.getOrganSysNo();
                if (!StringUtils.isEmpty(organSysNo)) {
                    // The first call sends PageIndex "0" and Limit "10", from the starting values
                    // of loadIndex and loadLimit.
                    getOrderList(organSysNo, "-1", loadIndex + "", loadLimit + "");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in bindLayout, which sets swipeTarget back to null.
        unbinder.unbind();
    }


    @Override
    public void onDetailsClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the shared row list. The order's SysNo is sent as a string under
        // the key "order_SysNo".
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
        // The product number from the tapped row is passed on unchanged under "product_SysNo".
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    /**
     * 获取订单列表（机构）
     */
    private void getOrderList(String organSysNo, String orderStatus, String PageIndex, String Limit) {
        Map<String, String> mMap = new HashMap<>();
        // Common parameters go in first, so a request key put afterwards with the same name
        // replaces the common value.
        mMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mMap.put("OrganSysNo", organSysNo);
        mMap.put("OrderStatus", orderStatus);
        mMap.put("PageIndex", PageIndex);
        mMap.put("Limit", Limit);
        // sign is computed last, over a map that already holds every other parameter. A key put
        // after this line would be sent without being passed to getSing.
        mMap.put("sign", SingUtils.getSing(mMap, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetOrganOrderList).params(mMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: 机构采购订单返回= " + response.body().toString());
                String body = response.body();
                // The dialog is dismissed before any parsing, so each return path below leaves it
                // closed. onStart is where it is shown.
                WaitDialog.dismiss();
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();
                // Only result code 1001 leads to the list being parsed. Any other code shows the
                // server message in a warning toast, when an activity is attached.
                if (mResultBean.getCode() == 1001) {
                    // The content field is itself JSON text, parsed a second time to reach
                    // OrderList, which getString returns as JSON text once more.
                    JSONObject mObject = JSONObject.parseObject(mNetWorkApiBean.getContent());
                    String orderList = mObject.getString("OrderList");
                    // An absent or empty OrderList returns before any paging bookkeeping, so
                    // loadIndex, the list and the has-more flag keep their values.
                    if (StringUtils.isEmpty(orderList)) {
                        if (getActivity() != null) {
                            Toasty.warning(getActivity(), "没有数据").show();
                        }
                        return;
                    }
                    // The anonymous TypeReference carries the element type, so fastjson builds
                    // MyOrderInfoBean objects rather than generic maps.
                    ArrayList<MyOrderInfoBean> mLists = JSON.parseObject(orderList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                    });
                    if (mLists != null && mLists.size() > 0) {
                        // Set for every non-empty page whatever its size, so a page of 3 rows with
                        // Limit 10 still marks more as available.
                        mAdapter.setHasMore(true);
                        // The index moves on with every non-empty page, for example 0 to 1.
                        loadIndex += 1;
                        // Replace mode shows the new page alone. In append mode, 10 rows already
                        // shown plus a new page of 10 give 20.
                        if (loadType == 1) {
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                            mMyOrderInfoBeanList.addAll(mLists);
                        } else if (loadType == 2) {
                            mMyOrderInfoBeanList.addAll(mLists);
                        }
                        // The whole accumulated list, not only the new page, is given to addData
                        // before the full refresh.
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty array leaves loadIndex where it was, so the next load-more asks
                        // for the same PageIndex again.
                        if (loadType == 2) {
                        }
                    }

                } else {
                    if (getActivity() != null) {
                        Toasty.warning(getActivity(), mResultBean.getMsg() + "").show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Retry repeats the request with the current loadIndex and the unchanged loadType,
                // so a failed load-more is still appended when retried. The cancel listener does
                // nothing further.
                SelectDialog.show(getActivity(), "网络连接提示", "网络连接超时,请重试", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
                        if (mechanismInfo != null) {
                            String organSysNo = mechanismInfo.getOrganSysNo();
                            if (!StringUtils.isEmpty(organSysNo)) {
                                getOrderList(organSysNo, "-1", loadIndex + "", loadLimit + "");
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
        // loadIndex is not touched here. After the first page it is 1, so this request sends
        // PageIndex "1", and it moves on only when that response is non-empty.
        loadType = 2;
        MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
        if (mechanismInfo != null) {
            String organSysNo = mechanismInfo.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                getOrderList(organSysNo, "-1", loadIndex + "", loadLimit + "");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields again to the view the superclass returns, and keeps this binding's
        // Unbinder separately in unbinder1.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
