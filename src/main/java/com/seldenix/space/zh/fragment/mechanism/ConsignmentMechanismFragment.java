/*
 * Shows an organization's orders with status "1" in a vertical list, fetched page by page from the
 * organization order-list API. initView wires the RecyclerView to an adapter over the shared list
 * mMyOrderInfoBeanList. initData requests the first page once, using the organization number from
 * the application's stored mechanism info; loadMoreData, the ILoadMoreListener callback, requests
 * the next page. Both go through getOrderList, whose success handler replaces the list when
 * loadType is 1 and appends to it when loadType is 2. Adapter button callbacks open the order
 * detail or product detail screen.
 */
package com.seldenix.space.zh.fragment.mechanism;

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

public class ConsignmentMechanismFragment extends BaseLazyFragment implements MiniOrderAdapter.ButtonInterface, ILoadMoreListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * The runtime class name, used as the log tag.
     */
    private   String                     TAG                = getClass().getName();
    private int mPage;
    @BindView(R.id.swipe_target)
    RecyclerView          swipeTarget;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Passed to the adapter when it is built; getOrderList clears and refills this list in place,
     * and onDetailsClick indexes it by adapter position.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList       = new ArrayList<>();
    MiniOrderAdapter           mAdapter                   = null;
    /**
     * Read when the response arrives, not when the request is sent: 1 makes the success handler
     * replace the list and 2 makes it append. initData sets 1 and loadMoreData sets 2.
     */
    int loadType=1;//下拉刷新类型
    /**
     * Both counters are sent as strings. The index advances on every response that returns rows,
     * becoming 1 after the first page; the limit is the page size.
     */
    int loadIndex=0;
    int loadLimit=10;

    /**
     * Returns a new fragment with no arguments bundle attached.
     */
    public static ConsignmentMechanismFragment newInstance(int page) {
        ConsignmentMechanismFragment fragment = new ConsignmentMechanismFragment();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The layout is inflated without a parent, and its views are bound to this fragment;
        // onDestroyView releases this binding.
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        unbinder= ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), 0, R.drawable.divider_device_list_lv_10));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        //加载更多监听
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // The adapter gets this fragment as host and shares the list; setButtonSetOnclick routes
        // its detail, picture, cancel and delete buttons back here.
        mAdapter = new MiniOrderAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // isLoadData is set before the request is sent, so the first page is requested at most
        // once per instance, even if that request fails.
        if (!isLoadData) {//没有加载过数据重新加载数据
            loadType=1;    //第一次进来的数据
            isLoadData = true;
            // If the mechanism info or its organization number is missing or empty, no request is
            // sent and the list stays empty.
            MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
            if (mechanismInfo!=null){
                String organSysNo = mechanismInfo.getOrganSysNo();
                if (!StringUtils.isEmpty(organSysNo)){
                    getOrderList(organSysNo,"1",""+loadIndex,""+loadLimit);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * 申请取消订单
     */
    @Override
    public void applyCancelOrder(String orderSysNo, String remark) {

    }

    /**
     * 查看订单
     */
    @Override
    public void onDetailsClick(View v, int position) {
        Bundle bundle = new Bundle();
        // The position indexes mMyOrderInfoBeanList; for example, SysNo 42 is sent as "42" under
        // "order_SysNo".
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
        goToActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    /**
     * 图片点击
     */
    @Override
    public void onPictureClick(String product_sysno) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", product_sysno);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    /**
     * 删除订单
     */
    @Override
    public void onDeleteClick(View v, int position, String orderSysNo) {

    }
    /**
     * 获取采购订单列表
     */
    private void getOrderList(String organSysNo,String orderStatus,String pageIndex,String limit) {
        // The common parameters, built from the current timestamp, go in first. The sign is
        // computed last over the whole map, so it must stay after every other put.
        Map map = new HashMap();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OrganSysNo",organSysNo);
        map.put("OrderStatus",orderStatus);
        map.put("PageIndex",pageIndex);
        map.put("Limit",limit);
        map.put("sign", SingUtils.getSing(map,getActivity().getApplicationContext()));
        // The map is sent as query parameters of a GET. onStart shows the wait dialog, and
        // onSuccess and onError close it.
        OkGo.<String>get(UrlUtils.API_GetOrganOrderList)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 机构采购订单返回= " + response.body().toString());
                        String json = response.body();
                        WaitDialog.dismiss();//取消加载框
                        // A result code of 1001 means success; any other code shows the server's
                        // message as a warning.
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = bean.getResult();
                        if (resultBean.getCode()==1001){
                            String content = bean.getContent();
                            // Content is itself a JSON string, so it is parsed a second time to
                            // reach OrderList.
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String orderList = jsonObject.getString("OrderList");
                            // With an empty OrderList, a warning is shown and neither the list nor
                            // loadIndex changes.
                            if (StringUtils.isEmpty(orderList)){
                                Toasty.warning(getActivity(),"没有数据").show();
                                return;
                            }
                            ArrayList<MyOrderInfoBean> orderInfoBeanArrayList=JSON.parseObject(orderList, new TypeReference<ArrayList<MyOrderInfoBean>>(){});
                            // A null or empty array changes nothing and shows no message.
                            if (orderInfoBeanArrayList!=null&&orderInfoBeanArrayList.size()>0){
                                mAdapter.setHasMore(true);
                                // On the first load and on each append the index advances by 1,
                                // starting from 0, so each load-more request moves on from the
                                // previous one.
                                if (loadType==1){//设置数据
                                    loadIndex+=1;
                                    // For example, if the first load returns 10 rows, the list
                                    // holds 10 and loadIndex is 1; a load-more returning 10 rows
                                    // makes it 20 and 2.
                                    if (mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()>0){
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(orderInfoBeanArrayList);
                                }else if (loadType==2){//添加数据
                                    loadIndex+=1;
                                    mMyOrderInfoBeanList.addAll(orderInfoBeanArrayList);
                                }
                                // The whole list is passed to the adapter, then the view is
                                // redrawn in full.
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                        }else {
                            Toasty.warning(getActivity(),""+resultBean.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On error only the dialog is closed; loadIndex is unchanged, so the next
                        // load-more asks for the same page.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    @Override
    public void loadMoreData() {
        // Switches to append mode before the request is sent, so its response is added after the
        // existing rows.
        loadType=2;
        //加载更多地数据请求
        MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
        if (mechanismInfo!=null){
            String organSysNo = mechanismInfo.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)){
                // Same status filter, with loadIndex as the page number; it equals the number of
                // non-empty responses so far.
                getOrderList(organSysNo,"1",""+loadIndex,""+loadLimit);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // swipeTarget is bound from the root view that the base class returns, and the resulting
        // Unbinder is kept in unbinder1.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
