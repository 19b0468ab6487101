/*
 * Shows a merchant's purchase orders in a paged RecyclerView with pull-to-refresh, and handles
 * each row's actions. getOrderList is the single loader: every refresh, load-more, post-action
 * reload and Handler message resets or advances loadIndex and loadType before calling it. Its
 * success callback either replaces (loadType 1) or appends to (loadType 2) mMyOrderInfoBeanList,
 * which the adapter shares. It also sets the bean total and the empty view. initView must run
 * before any load, because the callbacks use mAdapter and the bound views.
 */
package com.seldenix.space.zh.fragment.supermarket;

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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mini.MiniOrderAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.order.ConfirmationReceiptActivity;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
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
 * @Description: [商户的采购单（包括小程序用户采购）采购中列表]
 */
public class ConsignmentMiniOrderFragment extends BaseLazyFragment implements MiniOrderAdapter.ButtonInterface, ILoadMoreListener,
    OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.tv_show_beans)
    TextView tvShowBeans;

    Unbinder unbinder;
    private int mPage;
    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private String TAG=getClass().getName();
    /**
     * The same list instance is handed to the adapter in initView and is only cleared and refilled
     * in place, never reassigned.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList=new ArrayList<>();
    MiniOrderAdapter mAdapter=null;
    /**
     * Handed to the delete and cancel helpers; whatever message it receives, it reloads the first
     * page. Built with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the fragment.
     */
    AllOrderHandler allOrderHandler=new AllOrderHandler();
    /**
     * 1 means the next response replaces the list (refresh), 2 means it is appended (load more).
     */
    int loadType=1;
    /**
     * Page index sent as PageIndex; it moves forward only after a full page of 10 arrives, so a
     * short last page is not skipped past.
     */
    int loadIndex=0;
    int loadLimit=10;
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
    ShowMenberTipDialog mShowMenberTipDialog=null;
    /**
     * Pull-to-refresh callback; hides the empty view before reloading so the old state does not
     * show during the request.
     */
    @Override
    public void onRefresh() {
        rlEmptShow.setVisibility(View.GONE);
        // loadType is reset to 1 so this response replaces the existing rows.
        loadType=1;
        // Restarts paging from page 0 with 10 rows per page.
        loadIndex=0;
        loadLimit=10;
        mAdapter.setLoadState(1);
        getOrderList(getStoreNumber(),"1",loadIndex+"",loadLimit+"","");
    }
    /**
     * Resets paging like onRefresh, but leaves the empty view as it is; getOrderList receives
     * orderNo and productCode joined by a comma as its last argument.
     */
    public void outRefreshData(String orderNo, String productCode){
        loadIndex=0;
        loadLimit=10;
        loadType=1;
        mAdapter.setLoadState(1);
        getOrderList(getStoreNumber(),"1",loadIndex+"",loadLimit+"",orderNo+","+productCode);
    }
    @Override
    protected void initData() {
        // The isLoadData flag makes the lazy first load run only once; any later call returns
        // without a request.
        if (!isLoadData) {
            isLoadData = true;
        } else {
            return;
        }
        loadType=1;
        //获取采购单列表
        getOrderList(getStoreNumber(), "1", loadIndex + "", loadLimit + "", "");
    }
    /**
     * Returns a new fragment without an arguments bundle.
     */
    public static ConsignmentMiniOrderFragment newInstance(int page) {
       return new ConsignmentMiniOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; the Unbinder kept here is released in onDestroyView.
        mRootView = inflater.inflate(R.layout.fragment_all_record_for_merchant, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The decoration reads the orientation before setOrientation runs; a new
        // LinearLayoutManager already starts vertical, so both agree.
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(), layoutManager.getOrientation(), false);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(decoration);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The swipe layout's own load-more stays off; further pages come from loadMoreData
        // instead.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // 设置数据
        mAdapter = new MiniOrderAdapter(getActivity(), this,mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the null check on swipeToLoadLayout in getOrderList's success
        // callback depends on this when a response arrives after the view is gone.
        unbinder.unbind();
    }

    /**
     * Picks the action by the button's label text (delete order, cancel order, confirm receipt);
     * any other label does nothing. Positions outside the list and null rows are ignored.
     */
    @Override
    public void onDeleteClick(View v, int position, String operation) {
        if(mMyOrderInfoBeanList==null || mMyOrderInfoBeanList.size()<=0 ){
            return;
        }
        if(position<=-1 || position>=mMyOrderInfoBeanList.size()){
            return;
        }
        final MyOrderInfoBean myOrderInfoBean=mMyOrderInfoBeanList.get(position);
        if(myOrderInfoBean==null){
            return;
        }
        String orderSysNo=myOrderInfoBean.getSysNo()+"";

        if(!StringUtils.isEmpty(operation) && operation.equals("删除订单")){
            // Delete asks for confirmation first; nothing is deleted unless the application holds
            // a logged-in merchant bean, whose store number goes with the order number.
            ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(),1);
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The field is assigned by builder.create() below before the dialog is shown,
                    // so it is set by the time either button is pressed.
                    mShowMenberTipDialog.dismiss();
                    SwapSpaceApplication mSwapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                    LoginReturnMerchantBean loginReturnMerchantBean = mSwapSpaceApplication.getLoginReturnMerchantBean();
                    if(loginReturnMerchantBean!=null){
                        String orderNo = myOrderInfoBean.getSysNo()+"";
                        deleteOrderMerchant(orderNo,loginReturnMerchantBean.getStoreSysno()+"",allOrderHandler);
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
        }else if(!StringUtils.isEmpty(operation) && operation.equals("取消订单")){
           // Cancelling is passed on with allOrderHandler, which reloads the first page when it
           // receives a message.
           cancleOrderDialogMerchant(orderSysNo,allOrderHandler);
        }else if(!StringUtils.isEmpty(operation) && operation.equals("确认收货")){
            Bundle bundle=new Bundle();
            bundle.putString("order_SysNo",mMyOrderInfoBeanList.get(position).getSysNo()+"");
            // Opens the receipt screen with the order number and the receipt mode value 2.
            bundle.putInt("ORDER_RECEIPT",2);
            goToActivity(getActivity(), ConfirmationReceiptActivity.class,bundle);
        }
    }
    @Override
    public void onDetailsClick(View v, int position) {
        Bundle bundle=new Bundle();
        bundle.putString("order_SysNo",mMyOrderInfoBeanList.get(position).getSysNo()+"");
        goToActivity(getActivity(), OrderDetailMerchantActivity.class,bundle);
    }
    @Override
    public void onPictureClick(String productNo) {
        Bundle bundle=new Bundle();
        bundle.putString("product_SysNo",productNo);
        goToActivity(getActivity(), GoodsDetailActivity.class,bundle);
    }
    @Override
    public void applyCancelOrder(final String orderSysno, final String childPositionNo) {
        SelectDialog.show(getActivity(), "申请取消", "确定取消？", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                appleCancelOrderAPI(orderSysno,childPositionNo);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }
    /**
     * 商家级-查询采购单（包括小程序）
     * @param pageIndex  页码
     * @param limit  每页条数
     */
    private void getOrderList(String storeSysNo, final String orderStatus, String pageIndex,String limit,String productCode ) {
        final Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("StoreSysNo", storeSysNo);//商户编号
        map.put("OrderStatus","1");
        map.put("PageIndex",pageIndex);
        map.put("Limit",limit);
        // The signature is computed over the entries already in the map, so it has to be added
        // after every other parameter.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetPurchaseOrderList).params(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Log.e(TAG, "onSuccess: 商户采购订单 " + json);
                WaitDialog.dismiss();
                // Skips all UI work when the fragment is detached or its views have been unbound.
                if (getActivity() == null || swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                //请求成功初始化订单列表
                final NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                // 1001 means success; Content is itself a JSON string that holds OrderList and
                // TotalBean.
                if (resultBean.getCode() == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String dataPList = jsonObject.getString("OrderList");
                    String shuliang = jsonObject.getString("TotalBean");
                    // The bean total is shown only on a refresh, and shows "0" when it is missing,
                    // so paging further keeps the first figure.
                    if(!StringUtils.isEmpty(shuliang)){
                        if(loadType==1){
                            tvShowBeans.setText(shuliang);
                        }
                    }else{
                        if(loadType==1){
                            tvShowBeans.setText("0");
                        }

                    }
                    //数据为空
                    if(StringUtils.isEmpty(dataPList) || (!StringUtils.isEmpty(dataPList) && dataPList.equals("[]"))){
                        if(loadType==1){
                            if(mMyOrderInfoBeanList!=null && mMyOrderInfoBeanList.size()>0){
                                mMyOrderInfoBeanList.clear();
                            }
                            mAdapter.notifyDataSetChanged();
                        }else if(loadType==2){
                            //停止加载更多数据
                            swipeToLoadLayout.setLoadingMore(false);
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                        }
                        return;
                    }


                    ArrayList<MyOrderInfoBean> mList = JSON.parseObject(dataPList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
                    });
                    if (mList != null && mList.size() > 0) {
                        //如果是刷新时调用
                        if(loadType==1){
                            if(mMyOrderInfoBeanList!=null && mMyOrderInfoBeanList.size()>0){
                                mMyOrderInfoBeanList.clear();
                            }
                            mMyOrderInfoBeanList.addAll(mList);
                            //如果是加载更多调用
                        }else if(loadType==2){

                            //停止加载更多数据
                            swipeToLoadLayout.setLoadingMore(false);
                            mMyOrderInfoBeanList.addAll(mList);
                        }
                        //判断是否还有更多数据
                        if (mList.size() < 10) {
                            //停止加载
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                        }else{
                            mAdapter.setHasMore(true);
                            loadIndex++;
                        }
                        // The adapter is handed the whole accumulated list, not just the new page.
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else if(loadType==2){
                        //停止加载更多数据
                        swipeToLoadLayout.setLoadingMore(false);
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    }
                    // The empty view follows the final list size after a replace or an append.
                    if(mMyOrderInfoBeanList!=null && mMyOrderInfoBeanList.size()>0){
                        rlEmptShow.setVisibility(View.GONE);
                    }else{
                        rlEmptShow.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a server error code, paging stops and the server message is shown as a
                    // warning toast.
                    mAdapter.setHasMore(false);
                    Toasty.warning(getActivity(),  resultBean.getMsg() + "").show();
                }

            }
            @Override
            public void onError(Response<String> response) {
                // On a network error, only the wait dialog and the refresh spinner are cleared,
                // and the list is left unchanged.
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
     * 申请取消订单
     * @param orderSysNo
     * @param productSysNo
     */
    private void appleCancelOrderAPI(String orderSysNo, String productSysNo) {
        final Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("ProductSysNo", productSysNo);
        map.put("OrderSysNo", orderSysNo);
        map.put("Cancler", "-1");
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_Store_CancelOrder).params(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Log.e(TAG, "onSuccess: 商户采购订单 " + json);
                // Whatever the response body says, a successful reply resets paging, sets the
                // application's merchant refresh flag to 2, and reloads the first page.
                loadType=1;
                loadIndex=0;
                SwapSpaceApplication mSwapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
                mSwapSpaceApplication.setMerchantIsRefreshUserInfo(2);
                getOrderList(getStoreNumber(), "-1", loadIndex + "", loadLimit + "", "");


            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    @Override
    public void loadMoreData() {
        loadType=2;
        //获取采购单列表
        getOrderList(getStoreNumber(), "1", loadIndex + "", loadLimit + "", "");
    }
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reloads the first page like a refresh and also marks the lazy load as done, so a
            // later initData will not load again.
            loadIndex=0;
            loadLimit=10;
            isLoadData=true;
            loadType=1;
            getOrderList(getStoreNumber(), "1", loadIndex + "", loadLimit + "", "");
        }
    }

}
