/*
 * Shows the logged-in merchant's small-store purchase orders in a pull-to-refresh list, fetched
 * page by page through a signed GET request. initView and initData each start a first load,
 * onRefresh and loadData restart from page one (loadData also sets a date range), and loadMoreData
 * asks for the page held in loadIndex. Every loader goes through getOrderList, whose callback uses
 * loadType to decide whether the parsed rows replace or extend mMyOrderInfoBeanList, the list the
 * adapter displays. loadIndex advances only when a page comes back with rows, so it names the next
 * page to request.
 */
package com.seldenix.space.zh.fragment.smallmerchant;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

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
import com.seldenix.space.zh.adapter.smallmerchant.SmallMerchantAllBuyingInnerForFragmentAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantBuyingFormBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AllOrderInnerSmallMerchantFragment extends BaseLazyFragment implements SmallMerchantAllBuyingInnerForFragmentAdapter.ButtonInterface, OnRefreshListener, ILoadMoreListener {

    private String TAG = this.getClass().getName();
    /**
     * Set in bindLayout and released in onDestroyView; after that the bound views are null, which
     * is why the network callbacks check swipeToLoadLayout before touching the UI.
     */
    Unbinder unbinder;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private int mPage;
    /**
     * Holds every row loaded so far; the same list object is given to the adapter at construction
     * and passed again to addData after each change.
     */
    ArrayList<SmallMerchantBuyingFormBean> mMyOrderInfoBeanList =new  ArrayList<SmallMerchantBuyingFormBean>();
    SmallMerchantAllBuyingInnerForFragmentAdapter mAdapter = null;
    int loadType = 1; //1从新加载。2加载下一页
    /**
     * One-based page number sent as "page". Example: after page 1 returns rows it becomes 2, so
     * the next loadMoreData asks for page 2.
     */
    int loadIndex = 1;
    int loadLimit = 10;
    /**
     * Empty strings mean no date filter, because getOrderList leaves starttime and endtime out of
     * the request when they are empty.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Copied from the HasNext flag of the response's Page object, and set false when Page is
     * missing or a load-more page comes back empty.
     */
    boolean isHasData = false;
    /**
     * Makes initData send its request only once per fragment instance, however often the lazy base
     * class calls it.
     */
    boolean isLoadData = false;

    /**
     * The page argument is not stored, so each call returns a fresh fragment with default state.
     */
    public static AllOrderInnerSmallMerchantFragment newInstance(int page) {
        AllOrderInnerSmallMerchantFragment fragment = new AllOrderInnerSmallMerchantFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // ButterKnife fills the annotated fields from this view; the returned Unbinder is kept so
        // onDestroyView can release them.
        mRootView = inflater.inflate(R.layout.fragment_all_record_rc,null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(layoutManager);
        MyDividerItemDecoration divider = new MyDividerItemDecoration(getActivity(), layoutManager.getOrientation(),false);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(divider);

        // The layout's own load-more is switched off; further pages arrive through loadMoreData,
        // which this fragment exposes as an ILoadMoreListener.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);

        //获取app全局对象
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplicationContext();
        //购买小店的版本类型，交给适配器显示
        int shopType = app.getLoginReturnMerchantBean().getNewSmallStoreType();

        mAdapter = new SmallMerchantAllBuyingInnerForFragmentAdapter(getActivity(), mMyOrderInfoBeanList,this,shopType);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Concatenating with an empty string turns the store number into the text sent as
        // storesysno.
        String storeSysno  = app.getLoginReturnMerchantBean().getStoreSysno()+"";
        // Starts as a fresh first-page load, so the response replaces whatever the list holds.
        this.loadType = 1;
        this.loadIndex = 1;
        getOrderList(storeSysno,""+this.loadIndex,starttime,endtime);
    }

    @Override
    protected void initData() {
        if(!isLoadData){
            isLoadData = true;
            SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplication();
            if(null != app){
                String storeSysno  = app.getLoginReturnMerchantBean().getStoreSysno()+"";
                this.loadType = 1;
                // loadIndex is not reset here, so the request uses whatever page number the
                // fragment currently holds.
                getOrderList(storeSysno,""+this.loadIndex,starttime,endtime);

            }else{
                Log.e(TAG, "initData:  app对象为空了 ");
            }
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; responses that arrive later see swipeToLoadLayout as null and
        // return early.
        unbinder.unbind();
    }

    @Override
    public void onDeleteClick(View v, int position) {

    }

    @Override
    public void onPictureClick(String productSysno) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo",productSysno);
        goToActivity(getActivity(), GoodsDetailActivity.class,bundle);
    }

    /**
     * Builds the parameter map from the common parameters stamped with the current time, then
     * store, page, a fixed source and optional dates, signs it, and sends it asynchronously; the
     * callback then decides, by loadType and the shape of the response, how the list changes.
     */
    private void getOrderList(String storeSysno,String page,String startTime,String endTime) {
        Map<String, String> data = new HashMap<>();
        data.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        data.put("storesysno", storeSysno);
        data.put("page", page);
        data.put("source", "17");
        if(!StringUtils.isEmpty(startTime)){
            data.put("starttime", startTime);
        }

        if(!StringUtils.isEmpty(endTime)){
            data.put("endtime", endTime);
        }

        // The sign is computed over every parameter already in the map, so it has to come after
        // all other fields are added; it is added last and does not cover itself.
        String sign = SingUtils.getSing(data,getActivity().getApplicationContext());
        data.put("sign", sign);
        GetRequest<String> params = OkGo.<String>get(UrlUtils.API_GET_SMALLORDERLIST)
                .params(data);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                // If the view has been destroyed, only the waiting dialog is dismissed and the
                // response is dropped.
                if (swipeToLoadLayout == null) {
                    WaitDialog.dismiss();
                    return;
                }
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // The response content is itself a JSON string holding "Masters", the order array
                // as text, and "Page", the paging object.
                NetWorkApiBean data = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = data.getResult();
                if (resultBean.getCode() == 1001){// 1001是OK
                    JSONObject json = JSONObject.parseObject(data.getContent());
                    String masters = json.getString("Masters");
                    String jsonPage = json.getString("Page");
                    if (!StringUtils.isEmpty(jsonPage)){
                        JSONObject jsonPage2 = JSONObject.parseObject(jsonPage);
                         isHasData =  jsonPage2.getBoolean("HasNext");
                    }else {
                         isHasData = false;
                         mAdapter.setHasMore(false);
                         mAdapter.setLastedStatus();
                    }
                    // Three cases follow: missing Masters clears the list whatever the loadType;
                    // "[]" clears it only on a reload; anything else is parsed as order rows.
                    if (StringUtils.isEmpty(masters)){
                        mMyOrderInfoBeanList.clear();
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    }else if(masters.equals("[]") ){
                        // On a load-more, an empty page keeps the rows already shown and only
                        // marks the end of the list.
                        if(loadType ==1){
                            mMyOrderInfoBeanList.clear();
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();

                    } else {
                        ArrayList<SmallMerchantBuyingFormBean> smallMerchantList = JSON.parseObject(masters
                                , new TypeReference<ArrayList<SmallMerchantBuyingFormBean>>(){});
                        // Example: a reload of page 1 with 10 rows sets loadIndex to 2 and
                        // replaces the list with those 10; a load-more of page 2 with 4 rows then
                        // sets loadIndex to 3 and the list holds 14.
                        if(null != smallMerchantList  && smallMerchantList.size() > 0){
                            loadIndex++;

                            if(loadType == 1) {
                                if(null != mMyOrderInfoBeanList && mMyOrderInfoBeanList.size() > 0){
                                    mMyOrderInfoBeanList.clear();
                                }
                                mMyOrderInfoBeanList.addAll(smallMerchantList);
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                            else {
                                if (loadType == 2){
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mMyOrderInfoBeanList.addAll(smallMerchantList);
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // An empty parsed page on a load-more stops the loading indicator and
                            // records that no more data exists; loadIndex stays unchanged.
                            if(loadType == 2){
                                swipeToLoadLayout.setLoadingMore(false);
                                isHasData = false;
                            }
                        }


                    }
                }else{
                    // Any code other than 1001 shows the server's message as a warning toast and
                    // leaves the list and loadIndex as they were.
                    Toasty.warning(getActivity(),""+resultBean.getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures leave the list and loadIndex untouched, so a repeated refresh or
                // load-more asks for the same page again.
                WaitDialog.dismiss();
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opened here is closed in onSuccess or onError.
                WaitDialog.show(getActivity(),"加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        
    }

    @Override
    public void onDetailsClick(View v, int position) {

    }

    @Override
    public void onRefresh() {
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplication();
        if(null != app){
            String storeSysno  = app.getLoginReturnMerchantBean().getStoreSysno()+"";
            // Pull-to-refresh restarts from page 1 but keeps any date range set earlier by
            // loadData.
            this.loadType = 1;
            this.loadIndex = 1 ;
            getOrderList(storeSysno,""+this.loadIndex,starttime,endtime);
        }else{
            Log.e(TAG, "initData:  app对象为空了 ");
        }

    }

    @Override
    public void loadMoreData() {
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplicationContext();
        String storeSysno  = app.getLoginReturnMerchantBean().getStoreSysno()+"";
        // loadType 2 makes the callback append the returned rows instead of replacing them.
        this.loadType = 2;
        getOrderList(storeSysno,""+this.loadIndex,starttime,endtime);
    }

    /***
     * 刷新
     * @param starttime
     * @param endtime
     */
    public void loadData(String starttime, String endtime){
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplicationContext();

        String storeSysno  = app.getLoginReturnMerchantBean().getStoreSysno()+"";
        this.loadType = 1;
        this.loadIndex = 1 ;
        // The stored dates stay in force for later refresh and load-more calls until loadData is
        // called again; passing empty strings removes the filter.
        this.starttime = starttime;
        this.endtime = endtime;
        getOrderList(storeSysno,""+this.loadIndex,this.starttime,this.endtime);
    }
}
