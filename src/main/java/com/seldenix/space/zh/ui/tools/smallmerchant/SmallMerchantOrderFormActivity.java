/*
 * Shows a merchant's orders as a paged list with day and overall totals. onCreate, timeChoose and
 * onLoadMore each set loadType and pageInex, then call getSysNo. getSysNo sends a signed GET
 * request, and its callback reads those fields when the response arrives. So the fields must be
 * set before the call. A response with loadType 1 replaces the list, and one with loadType 2
 * appends to it. A full page of 10 rows advances pageInex and keeps load-more on; a shorter or
 * empty page turns it off.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.smallmerchant.SmallMerchantOrderAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantOrderFormInfoBean;
import com.seldenix.space.zh.ui.merchant.receivables.UserBeansActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own swipe-item, refresh, load-more and time-choose listener, so every callback lands
 * on the methods below.
 */
public class SmallMerchantOrderFormActivity extends NormalActivity implements SwipeItemClickListener,OnRefreshListener,OnLoadMoreListener,SkiActivity.ITimeChoose{
    private String TAG = getClass().getName();
    @BindView(R.id.tv_small_merchant_money)
    TextView tvSmallMerchantMoney;
    @BindView(R.id.tv_small_merchant_rice_money)
    TextView tvSmallMerchantRiceMoney;
    @BindView(R.id.iv_receivable_choose)
    ImageView ivReceivableChoose;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.sum_shouyi)
    TextView sum_shouyi;
    @BindView(R.id.taday_shoudou)
    TextView taday_shoudou;
    @BindView(R.id.img_sum_shoudou)
    ImageView img_sum_shoudou;
    @BindView(R.id.img_taday_shoudou)
    ImageView img_taday_shoudou;


    /**
     * Created in onCreate with the store type, and given the same mReceivableBeanListAll list on
     * every update.
     */
    SmallMerchantOrderAdapter mAdapter = null;
    /**
     * 1 means the next response replaces the list, and 2 means it appends; -1 is only the value
     * before the first request.
     */
    int loadType = -1;
    /**
     * Page number of the next request. It starts at 1, goes up by one after each full page of 10
     * rows, and timeChoose resets it to 1.
     */
    int pageInex = 1;

    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Time range from the last timeChoose, reused by onLoadMore so later pages keep the same
     * filter; both stay empty until a range is picked.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Read by onLoadMore. It is set false when a response has fewer than 10 rows or is the literal
     * "[]", and set true on a full page.
     */
    boolean isHsaMordeData = true;
    /**
     * Holds every row loaded so far: cleared for a loadType 1 response, and grown for a loadType 2
     * one.
     */
    ArrayList<SmallMerchantOrderFormInfoBean> mReceivableBeanListAll =new ArrayList<>();
    String ageYear = null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_merchant_order_form);
        ButterKnife.bind(this);
        showIvMenu(true,false,"订单报表");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(SmallMerchantOrderFormActivity.this, R.color.merchant_main_title);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_5dp));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Pull-to-refresh is turned off, so only the load-more gesture reaches this activity.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeTarget.setSwipeItemClickListener(this);

        SwapSpaceApplication mSwapSpaceApplication = (SwapSpaceApplication) getApplication();
        // Concatenated with "" so the value becomes text before the isEmpty check below.
        String storeSysno = ""+mSwapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
        int newSmallStoreType = mSwapSpaceApplication.getLoginReturnMerchantBean().getNewSmallStoreType();
        // Store type 1 shows money-income labels and hides the two icons; any other value shows
        // bean labels with icons. The same flag picks which totals the response fills in and is
        // passed to the adapter.
        if(newSmallStoreType==1){
            sum_shouyi.setText("总计收益");
            taday_shoudou.setText("今日收益");
            img_sum_shoudou.setVisibility(View.GONE);
            img_taday_shoudou.setVisibility(View.GONE);
        }else {
            sum_shouyi.setText("总计收豆");
            taday_shoudou.setText("今日收豆");
            img_sum_shoudou.setVisibility(View.VISIBLE);
            img_taday_shoudou.setVisibility(View.VISIBLE);
        }

        mAdapter = new SmallMerchantOrderAdapter(this,1,newSmallStoreType);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false);// 拖拽
        swipeTarget.setItemViewSwipeEnabled(false);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        initListener();
        // The first load asks for page 1, 10 rows, with empty begin and end times. Without a store
        // number no request is sent and only a warning is shown.
        if (!StringUtils.isEmpty(storeSysno)){
            loadType = 1;
            ageYear = getSysTimeyy_mm_dd();
            getSysNo(storeSysno,"10",""+pageInex,"","");
        }else{
            Toasty.warning(this,"用户编号为空!").show();
        }

        // The right toolbar button opens UserBeansActivity with no extras.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SmallMerchantOrderFormActivity.this, UserBeansActivity.class, null);
            }
        });
        // Registers this activity so a range picked in the time dialog comes back through
        // timeChoose.
        setTimeSelectListener(this);
    }

    /**
     * Tapping the choose icon opens the time dialog; the chosen range comes back through
     * timeChoose.
     */
    private void initListener() {
        ivReceivableChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog();
            }
        });

    }


    /**
     * Left empty because refresh is disabled in onCreate; reloading happens through timeChoose.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(View view, int i) {

    }

    @Override
    public void backFinish() {
        finish();
    }


    /**
     * The second argument is sent as "rows" and the third as "page". The common parameters are
     * stamped with the current time, then the query fields are added. The signature is computed
     * over the map last, so any field added after that line would not be covered by it.
     */
    private void getSysNo(String storesysno,String sysno,String pageindex,String stime,String endtime) {
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));

        jsonMap.put("begintime", stime);
        jsonMap.put("endtime", endtime);
        jsonMap.put("rows", sysno);
        jsonMap.put("page", pageindex);
        // Orders come back sorted by SceneOrderSysNo, newest number first.
        jsonMap.put("sidx", "SceneOrderSysNo");
        jsonMap.put("sord", "desc");
        jsonMap.put("storesysno", storesysno);
        jsonMap.put("sign", SingUtils.getSing(jsonMap,getApplicationContext()));

        // The request is tagged with the endpoint URL itself.
        OkGo.<String>get(UrlUtils.API_GetSmallOrderList)//
                .tag(UrlUtils.API_GetSmallOrderList)//
                .params(jsonMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog opened in onStart.
                        WaitDialog.dismiss();

                        Log.e(TAG, "onSuccess: 小商户订单报表 = " + response.body().toString());

                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = mNetWorkApiBean.getResult();
                        int code = result.getCode();
                        // The load-more spinner is stopped for every parsed response, including
                        // error codes. It is also stopped in onError.
                        swipeToLoadLayout.setLoadingMore(false);
                        // Only code 1001 takes the data path; any other code shows the result's
                        // message in a tip dialog and leaves the list unchanged.
                        if (code == 1001) {
                            JSONObject contentJSON = JSONObject.parseObject(mNetWorkApiBean.getContent());
                            String resultlong =  contentJSON.getString("result");

                            // If "result" is missing or empty, the totals and list stay as they
                            // were, though the load-more spinner is already stopped.
                            if (resultlong!=null && resultlong.length()>0){
                                JSONObject resultJson = JSONObject.parseObject(resultlong);
                                String strList  = resultJson.getString("list");
                                String daytakebean  = resultJson.getString("daytakebean");
                                String alltakebean  = resultJson.getString("alltakebean");
                                String daytakemoney  = resultJson.getString("daytakemoney");
                                String alltakemoney  = resultJson.getString("alltakemoney");
                                // The store type is read again so the totals match the labels
                                // chosen in onCreate.
                                SwapSpaceApplication mSwapSpaceApplication = (SwapSpaceApplication) getApplication();
                                int newSmallStoreType = mSwapSpaceApplication.getLoginReturnMerchantBean().getNewSmallStoreType();
                                if(newSmallStoreType==1){
                                    if(!StringUtils.isEmpty(alltakemoney)){
                                        // Money totals get the yuan unit, while bean totals are
                                        // shown bare. An empty value leaves the previous text in
                                        // place.
                                        tvSmallMerchantMoney.setText(alltakemoney + "元");
                                    }

                                    if(!StringUtils.isEmpty(daytakemoney)){
                                        tvSmallMerchantRiceMoney.setText(daytakemoney+"元");
                                    }
                                }else {
                                    if(!StringUtils.isEmpty(alltakebean)){
                                        tvSmallMerchantMoney.setText("" +alltakebean);
                                    }

                                    if(!StringUtils.isEmpty(daytakebean)){
                                        tvSmallMerchantRiceMoney.setText(""+daytakebean);
                                    }
                                }

                                // An empty page ends paging. For a fresh load (loadType 1) the
                                // list is also cleared, so a range with no orders shows no rows;
                                // for a load-more the rows already shown stay.
                                if(strList != null && strList.equals("[]")){
                                    if (loadType == 1){
                                        mReceivableBeanListAll.clear();
                                        mAdapter.addMonitorData(mReceivableBeanListAll);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    isHsaMordeData = false;
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                }else{
                                    ArrayList<SmallMerchantOrderFormInfoBean> mReceivableBeenList = JSON.parseObject(strList,
                                            new TypeReference<ArrayList<SmallMerchantOrderFormInfoBean>>(){});

                                    // A null or empty parsed list changes neither the rows nor the
                                    // paging state.
                                    if (mReceivableBeenList!= null && mReceivableBeenList.size()>0){
                                        // 10 matches the rows requested, so a full page means more
                                        // may follow. Example: page 1 returns 10 rows, so pageInex
                                        // becomes 2 and load-more stays on; page 2 then returns 4
                                        // rows, so pageInex stays 2 and load-more turns off.
                                        if (mReceivableBeenList.size()>=10){
                                            pageInex++;
                                            isHsaMordeData =true;
                                            swipeToLoadLayout.setLoadMoreEnabled(true);
                                        }else {
                                            isHsaMordeData = false;
                                            swipeToLoadLayout.setLoadMoreEnabled(false);
                                        }

                                        // A fresh load clears the old rows before adding, so a new
                                        // time range does not mix with earlier results.
                                        if (loadType == 1){
                                            if (mReceivableBeanListAll !=null && mReceivableBeanListAll.size()>0){
                                                mReceivableBeanListAll.clear();
                                            }
                                            mReceivableBeanListAll.addAll(mReceivableBeenList);
                                            mAdapter.addMonitorData(mReceivableBeanListAll);
                                            mAdapter.notifyDataSetChanged();
                                        }else if (loadType ==2){
                                            mReceivableBeanListAll.addAll(mReceivableBeenList);
                                            mAdapter.addMonitorData(mReceivableBeanListAll);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                            }
                        }else {
                            TipDialog.show(SmallMerchantOrderFormActivity.this,""+result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                        Toasty.error(SmallMerchantOrderFormActivity.this, "加载失败").show();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        WaitDialog.show(SmallMerchantOrderFormActivity.this,"加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void onLoadMore() {
        if (!isHsaMordeData){
            Toasty.warning(this, "没有更多的数据了").show();
        }else {
            loadType = 2;
            SwapSpaceApplication mSwapSpaceApplication = (SwapSpaceApplication) getApplication();
            String storeSysno = ""+mSwapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
            if (!StringUtils.isEmpty(storeSysno)){
                getSysNo(storeSysno,"10",""+pageInex,starttime,endtime);
            }else{
                Toasty.warning(this,"用户编号为空!").show();
            }
        }
    }

    @Override
    public void btnCancle() {

    }

    /**
     * Starts paging again from page 1 and sets loadType 1, so the response replaces the list. The
     * range is saved for later load-more calls. Without a store number, nothing is reset or
     * stored.
     */
    @Override
    public void timeChoose(String starttime, String endtime) {
        SwapSpaceApplication mSwapSpaceApplication = (SwapSpaceApplication) getApplication();
        String storeSysno = ""+mSwapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
        if (!StringUtils.isEmpty(storeSysno)){
            pageInex = 1;
            loadType = 1;
            this.starttime = starttime;
            this.endtime = endtime;
            getSysNo(storeSysno,"10",""+pageInex,this.starttime,this.endtime);
        }else{
            Toasty.warning(this,"用户编号为空!").show();
        }
    }

    @Override
    public void btnSave() {

    }
}
