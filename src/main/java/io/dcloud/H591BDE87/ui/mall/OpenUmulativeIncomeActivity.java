/*
 * Shows a shop's income records as a paged list with pull-to-refresh. onCreate and onRefresh reset
 * paging and fetch the first page, and loadMoreData asks for the next one. All three read the shop
 * id from the application's shared data and call getUmulativeIncomeRecord. That method posts a
 * signed JSON body, and its callback then replaces or appends rows in mMyOrderInfoBeanList
 * according to loadType, tells the adapter whether more pages may follow, and switches the
 * empty-state view. loadType and loadIndex are shared between the request methods and the async
 * callback, so they must be set before the request goes out.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.smallmerchant.UmulativeIncomeRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.smallmerchant.UmulativeIncomeRecoredBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own load-more listener (ILoadMoreListener) and as the swipe layout's refresh
 * listener, which onCreate registers.
 */
public class OpenUmulativeIncomeActivity extends NormalActivity implements ILoadMoreListener,OnRefreshListener{

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh; //刷新按钮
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

    /**
     * 1 makes the next response replace the list (refresh) and 2 makes it append (load more); only
     * the response callback reads it.
     */
    int loadType = 1; //当前加载状态

    /**
     * Number of pages loaded so far; callers turn it into a 1-based offset as
     * loadIndex*loadLimit+1, so 0 gives offset 1 and 1 gives offset 11 with a limit of 10.
     */
    int loadIndex=0;     //初始页
    int loadLimit=10;    //每页大小
    UmulativeIncomeRecordAdapter mAdapter=null;
    /**
     * Backing list handed to the adapter at construction; the callback changes it in place with
     * clear and addAll and never reassigns it.
     */
    ArrayList<UmulativeIncomeRecoredBean> mMyOrderInfoBeanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base activity's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_all_order_for_menber);
        ButterKnife.bind(this);
        showIvMenu(true,false,"收入记录",true,this);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibLeft().setBackground(null);
        getibRight().setImageResource(R.mipmap.icon_customer_service);
        LinearLayoutManager mllm = new LinearLayoutManager(this);
        // LinearLayoutManager is vertical by default, so reading its orientation here, before
        // setOrientation further down, gives the same value.
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this,mllm.getOrientation(),false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        mllm.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(mllm);
        mAdapter = new UmulativeIncomeRecordAdapter(this,OpenUmulativeIncomeActivity.this,mMyOrderInfoBeanList);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        tvTips.setText("无收入记录");

        //初始化
        SwapSpaceApplication ssa = (SwapSpaceApplication)getApplicationContext();
        // When no shop bean is cached, no request is sent and the list stays empty.
        IsCellShopBean shopBean = ssa.imdata.getShopBean();
        if(null!=shopBean){
            String shopId=""+shopBean.getShopId();
            // Resets paging so the first request asks for offset 1 with limit 10, and its rows
            // replace the list.
            loadType=1;//刷新
            loadIndex=0;
            loadLimit=10;
            // Shows a warning toast and stops instead of requesting when the shop id string is
            // empty.
            if(StringUtils.isEmpty(shopId)){
                Toasty.warning(this,  "店铺id为空!").show();
                return;
            }
            //检索累计收入信息
            getUmulativeIncomeRecord(shopId,""+loadLimit,""+(loadIndex*loadLimit+1));
        }
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    /**
     * btnCancle, btnSave and rightMenu are overridden with empty bodies, so those callbacks do
     * nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Called by the swipe layout on pull-to-refresh; it resets paging as onCreate does and also
     * puts the adapter back to load state 1 before it fetches the first page again.
     */
    @Override
    public void onRefresh() {
        SwapSpaceApplication ssa = (SwapSpaceApplication)getApplicationContext();
        IsCellShopBean shopBean = ssa.imdata.getShopBean();
        if(null!=shopBean){
            String shopId=""+shopBean.getShopId();
            loadType=1;//刷新
            loadIndex=0;
            loadLimit=10;
            mAdapter.setLoadState(1);
            if(StringUtils.isEmpty(shopId)){
                Toasty.warning(this,  "店铺id为空!").show();
                return;
            }
            //检索累计收入信息
            getUmulativeIncomeRecord(shopId,""+loadLimit,""+(loadIndex*loadLimit+1));
        }
    }

    /**
     * 检索累计收入信息
     */
    private void getUmulativeIncomeRecord(String shopId,String limit,String offset){

        //组装数据模型
        Map<String, String> data = new HashMap<>();
        // Every parameter is sent as a string; offset is the 1-based start the callers compute
        // from loadIndex and loadLimit.
        data.put("shopId", shopId);
        data.put("limit", limit);
        data.put("offset", offset);
        // The signature is computed over shopId, limit and offset only and is then added to the
        // same map, so it does not cover itself.
        String sign = ApiSign.getSign(data, "YOUR_SIGN_KEY");
        data.put("sign", sign);
        String dataStr = JSON.toJSONString(data);
        //模型转为json串，并传参
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataStr);
        PostRequest postRequest = OkGo.<String>post(UrlUtils.API_SHOP_SELECTORDERLIST)
                .upRequestBody(requestBody);
        // onStart shows the wait dialog, and both onSuccess and onError dismiss it.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog and the refresh spinner are cleared first, so they stop
                // whatever the response contains.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                boolean emptyJson = StringUtils.isEmpty(response.body().toString());
                // An empty body shows an alert and returns early, which skips the empty-view
                // update at the end of this method.
                if (emptyJson) {
                    MessageDialog.show(OpenUmulativeIncomeActivity.this,"","后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                } else {
                    // The body is an envelope with status, message and rows, where rows holds the
                    // record array as a JSON string that is parsed again below.
                    NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = netJavaApi.getStatus();
                    String message = netJavaApi.getMessage();
                    String rows = netJavaApi.getRows();
                    if (status.equals("OK")) {
                        // Rows that are empty or exactly "[]" count as no data and go to the else
                        // branch.
                        if(!StringUtils.isEmpty(rows)&&!rows.equals("[]")) {
                            ArrayList<UmulativeIncomeRecoredBean> list = JSON.parseObject(rows, new TypeReference<ArrayList<UmulativeIncomeRecoredBean>>() {
                            });
                            // Only a page with at least one row advances loadIndex; after the
                            // first full page it becomes 1, so the next load-more offset is 11.
                            if(null!=list&&list.size()>0){
                                mAdapter.setPageCount(list.size());
                                loadIndex++;//加载后分页索引+1
                                // On refresh the old rows are dropped before the new page is
                                // added; on load more the page is added after the existing rows.
                                if(loadType==1){ //刷新
                                    if(null!=mMyOrderInfoBeanList&&mMyOrderInfoBeanList.size()>0){
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(list);//全量赋值
                                }else if(loadType==2){ //加载更多数据
                                    mMyOrderInfoBeanList.addAll(list);//追加
                                }
                                // A page of 10 or more rows means more may follow; a page of 7,
                                // for example, sets hasMore to false and marks the adapter's last
                                // status.
                                if(list.size()>=10){
                                    mAdapter.setHasMore(true);
                                }else{
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // No rows: on refresh the list is cleared so no stale records remain,
                            // and on load more the list is kept and only marked as finished.
                            mAdapter.setLastedStatus();
                            if(loadType==1){ //刷新
                                if(null!=mMyOrderInfoBeanList&&mMyOrderInfoBeanList.size()>0){
                                    mMyOrderInfoBeanList.clear();
                                }
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                        }
                    }else if(status.equals("ERROR")){
                        String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if(!StringUtils.isEmpty(message)){
                            errorMsg = message;
                        }
                        MessageDialog.show(OpenUmulativeIncomeActivity.this,
                                "", ""+errorMsg);
                    }
                }
                // After every non-empty response, including ERROR ones, the empty-state layout is
                // shown when the list is empty and hidden otherwise.
                if (null != mMyOrderInfoBeanList && mMyOrderInfoBeanList.size() > 0) {
                    rlEmptShow.setVisibility(View.INVISIBLE);
                }else{
                    rlEmptShow.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(Response<String> response) {
                // On a network failure the indicators are cleared the same way, and then a
                // two-button dialog is shown.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                SelectDialog.show(OpenUmulativeIncomeActivity.this, "全部订单提示", "网络连接失败,数据获取失败！", "重新获取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //得到缓存的session值
                        SwapSpaceApplication ssa = (SwapSpaceApplication)getApplicationContext();
                        ssa.imdata.getUserMessAgeBean().getId();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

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
                WaitDialog.show(OpenUmulativeIncomeActivity.this, "加载中");
            }
        });
    }
    /**
     * loadIndex and loadLimit are kept, so the offset carries on from the pages already loaded;
     * after two full pages, loadIndex=2 gives offset 21.
     */
    @Override
    public void loadMoreData() {
        loadType=2;
        //初始化
        SwapSpaceApplication ssa = (SwapSpaceApplication)getApplicationContext();
        IsCellShopBean shopBean = ssa.imdata.getShopBean();
        if(null!=shopBean){
            String shopId=""+shopBean.getShopId();
            loadType=2;//加载更多
            if(StringUtils.isEmpty(shopId)){
                Toasty.warning(this,  "店铺id为空!").show();
                return;
            }
            //检索累计收入信息
            getUmulativeIncomeRecord(shopId,""+loadLimit,""+(loadIndex*loadLimit+1));
        }
    }
}
