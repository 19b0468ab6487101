/*
 * Shows the member's orders with OrderStatus "4" in a pull-to-refresh list, fetched ten at a time
 * through a signed GET request. Loads start from initData on the first lazy load, from onResume
 * when an application-level flag asks for it, from pull-to-refresh, from the handler's messages,
 * from load-more and from the error dialog's retry button. Each load goes through getOrderList,
 * whose callback replaces or extends one shared list according to loadType and advances loadIndex.
 * The row buttons open dialogs or other screens, and the delete and cancel actions receive
 * allOrderHandler.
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
import io.dcloud.H591BDE87.net.request.GetRequest;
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
 * The adapter reports row button and picture taps back to this fragment through ButtonInterface,
 * and SwipeToLoadLayout calls onRefresh when the user pulls down.
 */
public class BarterOrderFragment extends BaseLazyFragment implements
        OrderMenberAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    private String TAG=getClass().getName();
    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * This single list instance is handed to the adapter in bindLayout, so the response handler
     * clears and refills it in place and then notifies the adapter, rather than replacing it.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList=new ArrayList<>();
    OrderMenberAdapter mAdapter=null;
    /**
     * 1 means the next successful response replaces the list, and 2 means it appends to it; only
     * loadMoreData sets it to 2.
     */
    int loadType=1;
    /**
     * The page index sent as PageIndex: reloads reset it to 0 and each non-empty page raises it by
     * one, so it always names the next page to fetch.
     */
    int loadIndex=0;
    /**
     * Page size sent as Limit; the response handler also compares the page length against 10 to
     * decide whether more pages exist.
     */
    int loadLimit=10;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    /**
     * Passed to the delete and cancel actions; messages 10026 and 10027 arriving on it reload the
     * list from the first page.
     */
    AllOrderHandler allOrderHandler=new AllOrderHandler();
    /**
     * Kept in a field so the dialog's own button listeners and onDestroyView can dismiss it.
     */
    ShowMenberTipDialog mShowMenberTipDialog=null;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    public static BarterOrderFragment newInstance(int page) {
        BarterOrderFragment fragment = new BarterOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The views must be bound here, before the code below touches swipeTarget, tvTips or
        // swipeToLoadLayout.
        mRootView=inflater.inflate(R.layout.fragment_all_order_for_menber,null);
        unbinder = ButterKnife.bind(this, mRootView);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        // The orientation is read before setOrientation is called, but
        // LinearLayoutManager(Context) already defaults to vertical, so the divider and the list
        // agree.
        MyDividerItemDecoration deviceDecoration=new MyDividerItemDecoration(getActivity(),layoutManager.getOrientation(),false);
        deviceDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(deviceDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // The adapter gets both the click callbacks and the shared list object.
        mAdapter=new OrderMenberAdapter(getActivity(),this,mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        tvTips.setText("无订单信息");
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication applocationMenber=(SwapSpaceApplication)getActivity().getApplicationContext();
        // A flag value of 2 asks for a reload. It is set back to 1 first, so each request causes
        // only one reload.
        if(applocationMenber.getMenberOrderIsRefreshUserInfoFind()==2){
            applocationMenber.setMenberOrderIsRefreshUserInfoFind(1);
            String userSysNo=""+applocationMenber.getMenberInfoBean().getSysNo();//userSysNo
            loadType=1;
            loadIndex=0;
            loadLimit=10;
            // The reload restarts paging from the first page, with a limit of 10.
            getOrderList(userSysNo,"4",""+loadIndex,""+loadLimit);
        }
    }

    @Override
    protected void initData() {
        SwapSpaceApplication applocationMenber=(SwapSpaceApplication)getActivity().getApplicationContext();
        // isLoadData comes from the base class; once set, here or in getOrderList, later initData
        // calls do not load again. loadIndex is not reset, so the first load uses its initial
        // value of 0.
        if(!isLoadData) {
            isLoadData=true;
            String userSysNo=""+applocationMenber.getMenberInfoBean().getSysNo();//userSysNo
            loadType=1;
            loadLimit=10;
            getOrderList(userSysNo,"4",""+loadIndex,""+loadLimit);
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Unbinding nulls the bound views; the network callbacks check swipeToLoadLayout and
        // rlEmptShow for null because a response can arrive after this point.
        unbinder.unbind();
        if(mShowMenberTipDialog!=null){
            mShowMenberTipDialog.dismiss();
            mShowMenberTipDialog=null;
        }
    }

    @Override
    public void onRefresh() {
        SwapSpaceApplication applocationMenber=(SwapSpaceApplication)getActivity().getApplicationContext();
        String userSysNo=""+applocationMenber.getMenberInfoBean().getSysNo();//userSysNo
        loadType=1;
        loadIndex=0;
        loadLimit=10;
        // The empty-state view is hidden while the reload runs; the response handler shows it
        // again if the list ends up empty.
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(userSysNo,"4",""+loadIndex,""+loadLimit);
    }

    @Override
    public void onDeleteClick(View v, int position, String actionType) {
        // The position is checked against the current list because the adapter may report a
        // position that is no longer valid.
        if(mMyOrderInfoBeanList!=null
                &&mMyOrderInfoBeanList.size()>0
                &&position>-1
                &&position<mMyOrderInfoBeanList.size()){
            MyOrderInfoBean myOrderInfoBean=mMyOrderInfoBeanList.get(position);
            if(myOrderInfoBean!=null){
                String orderSysNo=myOrderInfoBean.getSysNo()+"";
                // actionType is matched against the button labels "删除订单" (delete), "取消订单" (cancel)
                // and "确认收货" (confirm receipt); any other label does nothing.
                if(!StringUtils.isEmpty(actionType)
                        &&actionType.equals("删除订单")){
                    ShowMenberTipDialog.Builder builder=new ShowMenberTipDialog.Builder(getActivity(),1);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The user id for deletion comes from the login info, not from the
                            // member info used for listing. If the login info is null, the dialog
                            // closes without deleting.
                            mShowMenberTipDialog.dismiss();
                            SwapSpaceApplication app=(SwapSpaceApplication)getActivity().getApplicationContext();
                            LoginReturnInfoBean loginMenberInfo=app.getLoginReturnInfoBean();
                            if(loginMenberInfo!=null){
                                String orderSysNo=myOrderInfoBean.getSysNo()+"";
                                String userSysNo=loginMenberInfo.getSysNo()+"";
                                deleteOrder(orderSysNo,userSysNo,allOrderHandler);
                            }
                        }
                    });
                    builder.setNagetiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mShowMenberTipDialog.dismiss();
                        }
                    });
                    mShowMenberTipDialog=builder.create();
                    mShowMenberTipDialog.show();
                }else if(!StringUtils.isEmpty(actionType)
                        &&actionType.equals("取消订单")){
                    // Cancellation is handed allOrderHandler together with the order number.
                    cancleOrderDialog(orderSysNo, allOrderHandler);
                }else if(!StringUtils.isEmpty(actionType)
                        &&actionType.equals("确认收货")){
                    Bundle extras=new Bundle();
                    // The order number is passed as a string extra under "order_SysNo"; the detail
                    // click below uses the same key.
                    extras.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo()+"");
                    goToActivity(getActivity(), ConfirmationReceiptActivity.class, extras);
                }
            }
        }
    }

    /**
     * An inner class, so it reads and resets the fragment's paging fields directly.
     */
    public class AllOrderHandler extends Handler {
        public AllOrderHandler() {
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the fragment has detached are dropped.
            if(getActivity()==null){
                return;
            }
            if(msg.what==10027){
                loadType=1;
                loadIndex=0;
                loadLimit=10;
                // getActivity() is null if the fragment has been detached when the message
                // arrives; such messages are dropped above.
                SwapSpaceApplication applocationMenber=(SwapSpaceApplication)getActivity().getApplicationContext();
                String userSysNo=""+applocationMenber.getMenberInfoBean().getSysNo();//userSysNo
                getOrderList(userSysNo,"4",""+loadIndex,""+loadLimit);
            }else if(msg.what==10026){
                loadType=1;
                loadIndex=0;
                loadLimit=10;
                SwapSpaceApplication applocationMenber=(SwapSpaceApplication)getActivity().getApplicationContext();
                String userSysNo=""+applocationMenber.getMenberInfoBean().getSysNo();//userSysNo
                getOrderList(userSysNo,"4",""+loadIndex,""+loadLimit);
            }
        }
    }

    @Override
    public void onDetailsClick(View v, int position, String actionType) {
        Bundle extras=new Bundle();
        // Unlike onDeleteClick, this method does not check the position, so the caller must pass
        // an index inside the list.
        extras.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo()+"");
        goToActivity(getActivity(), OrderDetailActivity.class, extras);
    }

    @Override
    public void onPictureClick(String sysNo, String pictureUrl) {
        Bundle extras=new Bundle();
        // The goods detail screen is keyed only by sysNo, passed under "product_SysNo".
        extras.putString("product_SysNo", sysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class,extras);
    }

    /***
     * 获取订单
     * @param CustomerSysNo
     * @param OrderStatus
     * @param PageIndex
     * @param Limit
     */
    private void getOrderList(String CustomerSysNo, String OrderStatus, String PageIndex, String Limit){
        // Set here as well, so a later initData call does not start a second first load.
        isLoadData=true;
        Map<String, String> map = new HashMap<>();
        // The common parameters are stamped with the current time; the request fields are added on
        // top of them.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", CustomerSysNo);
        map.put("OrderStatus", OrderStatus);
        map.put("PageIndex", PageIndex);
        map.put("Limit", Limit);
        // The signature is computed over every entry already in the map and added last, so it
        // covers all the parameters but not itself.
        map.put("sign", SingUtils.getSing(map,getActivity().getApplicationContext()));
        ((GetRequest) OkGo.<String>get(UrlUtils.API_GET_ORLDER_LIST).params(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                String newStr="";
                // The wait dialog is dismissed before the detach check so it never stays on screen
                // after the fragment is gone.
                WaitDialog.dismiss();
                // Returns early if the fragment is detached or its views were unbound before the
                // response arrived.
                if (getActivity() == null || swipeToLoadLayout == null) {
                    return;
                }
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int isSuccess = result.getCode();
                // The refresh spinner stops whatever the result code is.
                if(swipeToLoadLayout!=null){
                    swipeToLoadLayout.setRefreshing(false);
                }
                if(isSuccess==1001){//返回成功
                    newStr = netWorkApiBean.getContent();
                    // Content is itself a JSON string, and its OrderList member carries the page
                    // as a JSON array.
                    JSONObject jsonObject = JSONObject.parseObject(newStr);
                    String jsonFY=jsonObject.getString("OrderList");
                    // A missing or empty array ends paging. In replace mode it also empties the
                    // list, so a refresh that returns nothing clears the old rows.
                    if(StringUtils.isEmpty(jsonFY)||jsonFY.equals("[]")){
                        mAdapter.setLastedStatus();
                        if(loadType==1){//滚动重载  清理数据
                            if(mMyOrderInfoBeanList!=null
                                    &&mMyOrderInfoBeanList.size()>0){
                                mMyOrderInfoBeanList.clear();
                            }
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    }else{
                        ArrayList<MyOrderInfoBean> blackBeanList= JSON.parseObject(jsonFY, new TypeReference<ArrayList<MyOrderInfoBean>>(){});
                        //是下拉刷新  重组数据
                        if(blackBeanList!=null
                                &&blackBeanList.size()>0){
                            // The page index grows on each non-empty page while the limit stays
                            // 10: after two pages loadIndex is 2 and loadLimit is 10.
                            loadIndex++;
                            loadLimit=10;
                            if(loadType==1){//滚动重载  清理数据
                                if(mMyOrderInfoBeanList!=null
                                        &&mMyOrderInfoBeanList.size()>0){
                                    mMyOrderInfoBeanList.clear();
                                }
                                mMyOrderInfoBeanList.addAll(blackBeanList);
                            }else if(loadType==2){//加载更多
                                mMyOrderInfoBeanList.addAll(blackBeanList);
                            }
                            //判断还有没有更多数据
                            if(blackBeanList!=null
                                    &&blackBeanList.size()>=10){
                                mAdapter.setHasMore(true);
                            }else{
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    // Any code other than 1001 leaves the list untouched and shows the server's
                    // message.
                    Toasty.warning(getActivity(),result.getMsg()+"").show();
                }
                if(rlEmptShow==null){
                    return;
                }
                // The empty-state view reflects the list after every response, including failures,
                // so an empty list always shows it.
                if(mMyOrderInfoBeanList!=null
                        &&mMyOrderInfoBeanList.size()>0){
                    rlEmptShow.setVisibility(View.INVISIBLE);
                }else{
                    rlEmptShow.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(Response<String> response) {
                // The retry button reuses the current loadIndex, loadLimit and loadType, so a
                // failed load-more asks for the same page again and appends it.
                WaitDialog.dismiss();
                if(swipeToLoadLayout!=null){
                    swipeToLoadLayout.setRefreshing(false);
                }
                SelectDialog.show(getActivity(), "全部订单提示", "网络连接失败,数据获取失败！",
                        "重新获取", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SwapSpaceApplication applocationMenber=(SwapSpaceApplication)getActivity().getApplicationContext();
                                String userSysNo=""+applocationMenber.getMenberInfoBean().getSysNo();//userSysNo
                                getOrderList(userSysNo,"4",""+loadIndex,""+loadLimit);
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
                // The wait dialog shown here is dismissed in onSuccess and onError.
                WaitDialog.show(getActivity(),"加载中");
            }
        });
    }

    @Override
    public void loadMoreData() {
        // Appends the page that loadIndex already points to: after the first page loadIndex is 1,
        // so this sends PageIndex 1 with Limit 10.
        loadType=2;
        String userSysNo=""+((SwapSpaceApplication)getActivity().getApplicationContext()).getMenberInfoBean().getSysNo();//userSysNo
        getOrderList(userSysNo,"4",""+loadIndex,""+loadLimit);
    }
}
