/*
 * Shows the logged-in store's job postings in a paged, pull-to-refresh list. onCreate sets up the
 * title bar and RecyclerView, gives the adapter the activity's list and requests page 1 for the
 * store; loadMoreData requests the next page. Both go through recruitQuery. Its callback reads
 * loadDataType to decide whether the returned rows replace the list or extend it, and tells the
 * adapter whether more pages remain. pageIndex, pageCount and loadDataType are shared state, so
 * loadDataType must be set before each recruitQuery call, and only the callback moves pageIndex
 * forward.
 */
package com.seldenix.space.zh.ui.zengzhi;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.WaiterAllJobListAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.WaiterAllJobInfoBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能：全部职位
 */

public class WaiterAllJobListActivity extends NormalActivity implements WaiterAllJobListAdapter.ButtonInterface,View.OnClickListener ,ILoadMoreListener {
    /**
     * Full class name, used as the log tag when the query response is printed.
     */
    private String TAG=getClass().getName();

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, which fills them from
     * the inflated layout.
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget=null;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout=null;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty=null;

    @BindView(R.id.tv_tips)
    TextView tvTips=null;

    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow=null;

    boolean isHsaMordeData=true;
    /**
     * pageIndex is the next page to request and advances only after a non-empty page arrives.
     * pageCount is 10 for the first load and for load-more. loadDataType 1 means replace the
     * list, 2 means append.
     */
    int pageCount=10; int pageIndex=1; int loadDataType=1;
    /**
     * Created once in onCreate with the list below; every response updates that list and then
     * notifies this adapter.
     */
    WaiterAllJobListAdapter mAdapter=null;
    /**
     * Backing list for the adapter; recruitQuery clears and refills this same instance and never
     * reassigns the field, so the reference handed to the adapter keeps pointing at the current
     * rows.
     */
    List<WaiterAllJobInfoBean> mWaiterAllJobInfoBeanList=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the static title layout type is already in place when the
        // base onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiter_all_job_list);
        showIvMenu(true, false, "全部职位");
        getLeftTv("| 首页").setVisibility(View.VISIBLE);
        getRightTv("| 退出").setVisibility(View.INVISIBLE);
        getTvTitle().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();

        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(WaiterAllJobListActivity.this, R.color.merchant_main_color);

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view, and the list setup below uses the bound fields.
        ButterKnife.bind(this);

        //回到首页
        getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle=new Bundle();
                mBundle.putInt("show_fragment_number",0);
                gotoActivity(WaiterAllJobListActivity.this,MainMerchantActivity.class,mBundle);
                finish();
            }
        });

        LinearLayoutManager mLinearLayoutManager=new LinearLayoutManager(this);
        // The divider takes the manager's orientation when it is created; a new
        // LinearLayoutManager is already VERTICAL, so the later setOrientation call does not
        // change what the divider received.
        final MyDividerItemDecoration divider=new MyDividerItemDecoration(this,
                mLinearLayoutManager.getOrientation(),false);
        divider.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider_white_device_list_1dp));
        swipeTarget.addItemDecoration(divider);
        //設置RecyclerView 布局
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLinearLayoutManager);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // Only refresh stays enabled on SwipeToLoadLayout; further pages are fetched through
        // loadMoreData rather than the layout's own load-more.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);//设置上拉加载不可用

        //建立Adapter並且綁定資料來源
        mAdapter=new WaiterAllJobListAdapter(this,mWaiterAllJobInfoBeanList, WaiterAllJobListActivity.this);
        mAdapter.setButtonSetOnclick(WaiterAllJobListActivity.this);

        swipeTarget.setAdapter(mAdapter);
        // The store id comes from the logged-in merchant held by the application; when its text is
        // empty, a warning is shown and no request is sent, so the list stays empty.
        String storeSysno=((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno()+"";
        if(StringUtils.isEmpty(storeSysno)){
            Toasty.warning(WaiterAllJobListActivity.this,"商户编号为空").show();
        }else {
            // First load uses replace mode and asks for page 1 of 10 rows.
            loadDataType=1;pageCount=10;pageIndex=1;
            recruitQuery(storeSysno,pageIndex+"",pageCount+"");
        }
    }


    @Override
    public void rightMenu() {
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDetailsClick(View v, int position) {
        // Only shows the tapped row's position in a toast; no detail screen is opened.
        Toasty.warning(WaiterAllJobListActivity.this,"position==="+position).show();
    }

    @Override
    public void onDeleteClick(View v, int position) {

    }

    @Override
    public void onPictureClick(String viewPictureUrl) {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /*
    * 职位查詢
    * */
    private void recruitQuery(String storeSysNo,String pageIndexStr,String pageCountStr){
        Map<String,String> map=new HashMap<>();
        // Common request parameters come from the current timestamp string; the paging and store
        // values are added after them.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("PageIndex",pageIndexStr);
        map.put("PageCount",pageCountStr);
        map.put("StoreSysNo",storeSysNo);
        // sign is computed only after every other parameter is in the map, so getSing sees the
        // page, count and store values; it is added last, so it is not part of its own input.
        map.put("sign", SingUtils.getSing(map,WaiterAllJobListActivity.this));
        // Sends a GET request; onStart shows the waiting dialog, and both onSuccess and onError
        // dismiss it.
        OkGo.<String>get(UrlUtils.API_RECRUITQUERY).params(map)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean networkBean=JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean=networkBean.getResult();
                        Log.e(TAG, "onSuccess: 全部职位查询= "+response.body().toString() );
                        // Only result code 1001 updates anything; any other code leaves the list,
                        // the adapter and pageIndex unchanged.
                        if(resultBean.getCode()==1001){
                            String content=networkBean.getContent();
                            // Empty content means no rows. A first load clears what is shown, and
                            // in either mode the adapter is told there are no more pages;
                            // pageIndex is not advanced.
                            if(StringUtils.isEmpty(content)){
                                if(loadDataType==1) {
                                    if(mWaiterAllJobInfoBeanList!=null && mWaiterAllJobInfoBeanList.size()>0){
                                        mWaiterAllJobInfoBeanList.clear();
                                        // Hands the cleared, empty list to the adapter before the
                                        // refresh.
                                        mAdapter.addData(mWaiterAllJobInfoBeanList);
                                    }
                                    isHsaMordeData=false;
                                    mAdapter.notifyDataSetChanged();
                                }
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            }else {
                                // A literal "[]" is handled like empty content, except that
                                // isHsaMordeData is left as it is.
                                if(content.equals("[]")){
                                    if(loadDataType==1) {
                                        if(mWaiterAllJobInfoBeanList!=null && mWaiterAllJobInfoBeanList.size()>0){
                                            mWaiterAllJobInfoBeanList.clear();
                                            mAdapter.addData(mWaiterAllJobInfoBeanList);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }else {
                                    // Parses content as a JSON array of job beans.
                                    List<WaiterAllJobInfoBean> tempList = JSON.parseObject(content, new TypeReference<ArrayList<WaiterAllJobInfoBean>>() {
                                    });
                                    if (tempList != null && tempList.size() > 0) {
                                        // Replace mode drops the old rows and puts this page in
                                        // their place, while append mode adds the page after them.
                                        // Both modes move pageIndex on: once page 1 arrives
                                        // pageIndex becomes 2, so the next loadMoreData asks for
                                        // page 2.
                                        if (loadDataType == 1) {
                                            pageIndex=pageIndex+1;
                                            if(mWaiterAllJobInfoBeanList!=null && mWaiterAllJobInfoBeanList.size()>0){
                                                mWaiterAllJobInfoBeanList.clear();
                                            }
                                            mWaiterAllJobInfoBeanList.addAll(tempList);
                                            swipeToLoadLayout.setLoadingMore(true);
                                        }
                                        else if (loadDataType == 2) {
                                            pageIndex=pageIndex+1;
                                            mWaiterAllJobInfoBeanList.addAll(tempList);
                                            swipeToLoadLayout.setLoadingMore(true);
                                        }
                                        // A page with fewer than 5 rows marks the last page; for
                                        // example, 3 rows ends paging, while 10 rows leaves
                                        // hasMore true so another load can follow.
                                        if(tempList.size()<5){
                                            mAdapter.setHasMore(false); mAdapter.setLastedStatus();
                                        }else {
                                            mAdapter.setHasMore(true);
                                        }
                                        // The whole accumulated list, not just this page, is
                                        // passed to the adapter before the refresh.
                                        mAdapter.addData(mWaiterAllJobInfoBeanList);
                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        // If parsing yields no rows, the list is cleared whatever
                                        // loadDataType is, and the adapter is marked as having no
                                        // more pages.
                                        if(mWaiterAllJobInfoBeanList!=null && mWaiterAllJobInfoBeanList.size()>0){
                                            mWaiterAllJobInfoBeanList.clear();
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.setHasMore(false);
                                        mAdapter.setLastedStatus();
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Any failure is reported as a connection timeout; paging state is left as
                        // it was, so a retry asks for the same page.
                        WaitDialog.dismiss();
                        MessageDialog.show(WaiterAllJobListActivity.this, "网络提示", "网络连接超时");
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown for every request, including load-more pages.
                        WaitDialog.show(WaiterAllJobListActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void loadMoreData() {
        // Same store-id check as onCreate; when the id is empty, no request is sent and paging
        // state is untouched.
        String storeSysno=((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno()+"";
        if(StringUtils.isEmpty(storeSysno)){
            Toasty.warning(WaiterAllJobListActivity.this,"商户编号为空").show();
        }else {
            // Load-more pages use the same 10 rows as the first load and keep the pageIndex left
            // by the last successful response.
            loadDataType=2;pageCount=10;
            recruitQuery(storeSysno,pageIndex+"",pageCount+"");
        }
    }
}
