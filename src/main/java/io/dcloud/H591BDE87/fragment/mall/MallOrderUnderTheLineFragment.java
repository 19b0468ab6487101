/*
 * Shows a paged list of the signed-in customer's offline store orders and runs actions on them.
 * Orders are fetched by a signed JSON POST and kept in mMyOrderInfoBeanList, the same list
 * instance the adapter draws from. A refresh, from the first lazy load or a pull, resets the page
 * cursor and replaces the list. A load-more appends the next page. Row buttons call back into
 * onButtonOnClick, which either runs an action named by the button label or opens the order-group
 * list or order detail screen, depending on the tab.
 */
package io.dcloud.H591BDE87.fragment.mall;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.OrderUnderTheLineAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.mall.OrderUnderTheLineInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.mall.LogisticsActivity;
import io.dcloud.H591BDE87.ui.order.OrderDetailNewActivity;
import io.dcloud.H591BDE87.ui.order.OrderListNewActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeWayOrderActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;
import io.dcloud.H591BDE87.view.ShowMenberTipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the adapter's row-button callback, the load-more listener and the pull-to-refresh
 * listener, so all three routes end in getOrderList or buttonOperate.
 */
public class MallOrderUnderTheLineFragment extends BaseLazyFragment implements OrderUnderTheLineAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    private String TAG= getClass().getName();
    private TextView tvTips;
    private ImageView ivEmpty;
    private RelativeLayout rlEmptShow;
    private ImageView ivSpeed;
    private ImageView ivRefresh;
    private RecyclerView swipeTarget;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Handed to the adapter by reference in initView, so rows appear after clear/addAll here
     * followed by notifyDataSetChanged.
     */
    private ArrayList<OrderUnderTheLineInfoBean> mMyOrderInfoBeanList=new ArrayList<OrderUnderTheLineInfoBean>();//线下订单 list
    private OrderUnderTheLineAdapter orderUnderTheLineAdapter=null;
    /**
     * When false, each request shows a wait dialog in onStart and dismisses it on success or
     * error; initData sets it to false before its own request.
     */
    boolean isFirstLoad=true;
    /* 加载类型 1 刷新;  2 加载更多 */
    private int loadType=1;
    /* 加载位置 */
    private int loadIndex=0;
    /* 加载条数 */
    private int loadLimit=10;
    /* 当前页数 */
    private int mPage;
    /* 当前标签页 */
    private int tabNo = 0;
    int loadCount = 0;
    ShowMenberTipDialog mShowMenberTipDialog = null;
    @Override
    public void onButtonOnClick(int position, String supplierId, int tag, String orderId, String tag2) {
        if(tag2!=null&&!tag2.equals("")){
            buttonOperate(orderId, tag2);
        }else{
            if(tabNo==0||tabNo==1){
                goOrderList(supplierId);
            }else{
                if(mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()>0){
                    if(!StringUtils.isEmpty(orderId)){
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("order_SysNo", orderId);
                        goToActivity(getActivity(), OrderDetailNewActivity.class,bundle3);
                    }
                }
            }

        }
    }
    /**
     * Passed to deleteOrderMall and cancleOrderDialog; it is created while the fragment is
     * constructed, so it binds to that thread's Looper.
     */
    private  OrderHandler orderHandler=new OrderHandler();
    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SwapSpaceApplication applicationCon = (SwapSpaceApplication) getActivity().getApplicationContext();
            UserMessAgeBean userMessAgeBean = applicationCon.imdata.getUserMessAgeBean();
            if(userMessAgeBean!=null){
                userMessAgeBean.getId();
            }
        }
    }

    /**
     * 对需要操作的订单进行操作
     **/
    private void buttonOperate(String id, String tag) {
        if(!StringUtils.isEmpty(tag)&&tag.equals("删除订单")){
            // Deletion runs only after the user confirms in the dialog, and only when a user
            // record exists to supply the customer code.
            SelectDialog.show(getActivity(), "", "\n您确认要删除订单吗?\n删除之后将无法恢复！", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SwapSpaceApplication applicationCon = (SwapSpaceApplication) getActivity().getApplicationContext();
                    UserMessAgeBean userMessAgeBean = applicationCon.imdata.getUserMessAgeBean();
                    if(userMessAgeBean!=null){
                        deleteOrderMall(id, userMessAgeBean.getCustomerCode()+"", orderHandler);
                    }
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }else if(!StringUtils.isEmpty(tag)&&tag.equals("取消订单")){
            cancleOrderDialog(id, orderHandler);
        }else if(!StringUtils.isEmpty(tag)&&tag.equals("立即付款")){
            // Opens the payment screen in immediate-payment mode for this order id.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isImmediatePayment", true);
            bundle.putString("orderId", id);
            goToActivity(getActivity(), MoneyRechargeWayOrderActivity.class,bundle);
        }else if(!StringUtils.isEmpty(tag)&&tag.equals("申请退换货")){
            // 暂不处理
        }else if(!StringUtils.isEmpty(tag)&&tag.equals("确认收货")){
            SelectDialog.show(getActivity(), "", "\n您确定要签收？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SwapSpaceApplication applicationCon = (SwapSpaceApplication) getActivity().getApplicationContext();
                    UserMessAgeBean userMessAgeBean = applicationCon.imdata.getUserMessAgeBean();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }else if(!StringUtils.isEmpty(tag)&&tag.equals("查看物流")){
            // Opens the logistics screen with no extras, so no order id is passed along.
            goToActivity(getActivity(), LogisticsActivity.class);
        }else if(!StringUtils.isEmpty(tag)&&tag.equals("填写物流信息")){
            // 暂不处理
        }
    }

    public MallOrderUnderTheLineFragment() {
    }

    /**
     * Returns a fragment without arguments, so initView keeps tabNo at 0 unless a "tabNo" argument
     * is set afterwards.
     */
    public static MallOrderUnderTheLineFragment newInstance(int page) {
        return new MallOrderUnderTheLineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Only looks the views up; initView and the request callbacks rely on these fields being
        // set here first.
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber,null);
        ivEmpty =(ImageView)mRootView.findViewById(R.id.iv_empty);
        tvTips = mRootView.findViewById(R.id.tv_tips);
        rlEmptShow = mRootView.findViewById(R.id.rl_empt_show);
        ivSpeed = mRootView.findViewById(R.id.ivSpeed);
        ivRefresh = mRootView.findViewById(R.id.ivRefresh);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        return mRootView;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // tabNo defaults to 0. It goes to the adapter and decides where a row click without an
        // action label leads.
        if(bundle!=null&&bundle.containsKey("tabNo")){
            tabNo = bundle.getInt("tabNo", 0);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration2 myDividerItemDecoration2 = new MyDividerItemDecoration2(getActivity(), layoutManager.getOrientation(), false);
        myDividerItemDecoration2.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(myDividerItemDecoration2);
        swipeToLoadLayout.setOnRefreshListener(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // The adapter receives the shared list itself, not a copy made here.
        orderUnderTheLineAdapter = new OrderUnderTheLineAdapter(getActivity(), this, mMyOrderInfoBeanList, tabNo);
        orderUnderTheLineAdapter.setBottomViewType(2);
        orderUnderTheLineAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(orderUnderTheLineAdapter);
        tvTips.setText("无订单信息");
    }

    @Override
    protected void initData() {
        SwapSpaceApplication applicationCon = (SwapSpaceApplication) getActivity().getApplicationContext();
        // isLoadData limits this to the first lazy load. After that, new data comes only from
        // onRefresh or loadMoreData.
        if (!isLoadData) {
            isLoadData=true;
            loadType =1;
            loadLimit = 10;
            isFirstLoad = false;
            // With loadIndex still 0 this requests offset "1", limit "10".
            getOrderList(""+(loadIndex*loadLimit+1), ""+loadLimit);
        }
    }

    @Override
    public void onDestroyView() {


        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Mode 1 replaces the list on success, and resetting loadIndex makes the request start
        // again at offset 1.
        loadType =1;
        loadIndex = 0;
        loadLimit = 10;
        // Hides the empty view while the request runs; the success and error callbacks set it
        // again.
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(""+(loadIndex*loadLimit+1), ""+loadLimit);
    }

    /**
     * offset is 1-based: page n (loadIndex n) starts at n*10+1, so the second page asks for offset
     * "11".
     */
    private void getOrderList(String offset, String limit) {
        SwapSpaceApplication applicationCon = (SwapSpaceApplication) getActivity().getApplicationContext();
        applicationCon.setMenberOrderIsRefreshUserInfoOne(1);
        UserMessAgeBean userMessAgeBean = applicationCon.imdata.getUserMessAgeBean();
        // Without a user record the request goes out with an empty customer code.
        String  customerCode ="";
        if(userMessAgeBean!=null){
            customerCode =userMessAgeBean.getCustomerCode() + "";
        }
        isLoadData = true;
        Map<String, Object> params = new HashMap<>();
        params.put("customerCode", customerCode);
        params.put("offset", offset);
        params.put("limit", limit);
        /* 签名 */
        String sign=null;
        // The signature is computed over customerCode, offset and limit before "sign" is added, so
        // it does not cover itself.
        sign= ApiSign.getSignObject(params, "SIGN_KEY_PLACEHOLDER");
        params.put("sign", sign);
        String jsonString = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        PostRequest postRequest = OkGo.<String>post(UrlUtils.API_getStoreOrderList).
                tag(UrlUtils.API_getStoreOrderList).
                paramsObject(params)
                .upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                /* 首次加载时不弹出等待对话框 */
                if(!isFirstLoad){
                    WaitDialog.dismiss();
                }
                if(swipeToLoadLayout!=null){
                    swipeToLoadLayout.setRefreshing(false);
                }
                // A "status" of "OK" means success; "rows" carries the orders as JSON array text.
                NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (bean.getStatus().equals("OK")) {/* 连接服务器成功 */
                    if (!StringUtils.isEmpty(bean.getRows())) {
                        if (!StringUtils.isEmpty(bean.getRows())&&!bean.getRows().equals("[]")) {/* 数据请求成功   并且不为空*/
                            ArrayList<OrderUnderTheLineInfoBean> mOrderInfoBeanList = JSON.parseObject(bean.getRows(), new TypeReference<ArrayList<OrderUnderTheLineInfoBean>>() {});
                            if(mOrderInfoBeanList!=null&&mOrderInfoBeanList.size()>0){
                                // The cursor moves only when a page returns rows. After an empty
                                // or failed page, the next load-more asks for the same offset
                                // again.
                                loadIndex++;
                                if(loadType==1){//刷新数据
                                    if(mMyOrderInfoBeanList!=null && mMyOrderInfoBeanList.size()>0){//清楚之前的数据
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(mOrderInfoBeanList);
                                }else  if(loadType==2){//加载更多的数据
                                    mMyOrderInfoBeanList.addAll(mOrderInfoBeanList);
                                }
                                // A full page of 10 keeps load-more enabled. A short page, for
                                // example 4 rows, records a page count of 4 and marks the end of
                                // the list.
                                if(mOrderInfoBeanList.size()>=10){
                                    /* 还有可能 有另一页 */
                                    orderUnderTheLineAdapter.setHasMore(true);
                                }else{
                                    /* 没有更多数据 */
                                    orderUnderTheLineAdapter.setPageCount(mOrderInfoBeanList.size());
                                    orderUnderTheLineAdapter.setHasMore(false);
                                    orderUnderTheLineAdapter.setLastedStatus();
                                }
                                orderUnderTheLineAdapter.notifyDataSetChanged();
                            }
                        } else {/*没有查询到  该记录*/
                            // An empty "[]" result clears the list only in refresh mode. In
                            // load-more mode the rows already shown stay, and the list is only
                            // marked as ended.
                            orderUnderTheLineAdapter.setLastedStatus();
                            if(loadType==1){//刷新数据
                                if(mMyOrderInfoBeanList!=null && mMyOrderInfoBeanList.size()>0){//清楚之前的数据
                                    mMyOrderInfoBeanList.clear();
                                }
                                orderUnderTheLineAdapter.addData(mMyOrderInfoBeanList);
                                orderUnderTheLineAdapter.notifyDataSetChanged();
                            }
                            orderUnderTheLineAdapter.setHasMore(false);
                            orderUnderTheLineAdapter.setLastedStatus();
                        }
                    } else {
                        MessageDialog.show(getActivity(),"","\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {/* 请求错误或者异常 */
                    // Any non-"OK" status shows the server's message; the list is left unchanged.
                    MessageDialog.show(getActivity(),"","\n"+bean.getMessage());
                }
                // After every parsed response, including error statuses, the empty view follows
                // the list's final size.
                if(mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()>0){
                    rlEmptShow.setVisibility(View.INVISIBLE);
                }else{
                    rlEmptShow.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(Response<String> response) {
                if(!isFirstLoad){
                    WaitDialog.dismiss();
                }
                swipeToLoadLayout.setRefreshing(false);
                rlEmptShow.setVisibility(View.VISIBLE);
            }
            @Override
            public void onFinish() {
                super.onFinish();

            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens here and is dismissed in onSuccess or onError under the
                // same flag.
                if(!isFirstLoad){
                    WaitDialog.show(getActivity(), "加载中");
                }
            }
        });
    }
    @Override
    public void loadMoreData() {
        loadType =2;
        getOrderList(""+(loadIndex*loadLimit+1), ""+loadLimit);
    }

    /*
     * 去订单列表
     * */
    private void goOrderList(String supplierId) {
        // The supplier id is passed to the list screen under the key "orderGroupId".
        Bundle bundle = new Bundle();
        bundle.putString("orderGroupId", supplierId);
        goToActivity(getActivity(), OrderListNewActivity.class,bundle);
    }
}
