/*
 * Shows the current waiter's prerecorded orders as a paged list inside a pull-to-refresh
 * RecyclerView, loaded through a signed JSON POST. onRefresh, refresh, onActivityResult and
 * loadMoreData all call getPastPreEntryOrderList. They differ only in loadType (1 replaces the
 * list, 2 appends to it) and in the page counter offset, which the success callback moves forward
 * after a full page. The adapter holds the same list instance, so the callbacks change that list
 * in place and then notify the adapter. Tapping an item's button opens the update screen with
 * request code 100, and coming back from it reloads the first page.
 */
package io.dcloud.H591BDE87.fragment.proxy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.proxy.PrerecordOrderManagerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.proxy.PrerecordOrderBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.tools.proxy.PrerecordOrderUpdateActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.Log;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;
import io.dcloud.H591BDE87.view.ShowPaymentCodeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class OrderManagerCheckFragment extends BaseLazyFragment implements OnRefreshListener, ILoadMoreListener, PrerecordOrderManagerAdapter.ButtonInterface {

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private Unbinder unbinder;
    /**
     * Load mode read by the success callback: 1 means a first-page load that clears the list
     * before adding rows, 2 means a further page that is appended.
     */
    int loadType=1;
    /**
     * Zero-based page counter, not a row index; the request start is derived as offset*limit+1.
     */
    int offset=0;
    /**
     * Page size sent to the server; the success callback judges whether more pages exist by
     * comparing the returned row count with the literal 10.
     */
    int limit=10;
    /**
     * The filters default to empty strings, and getPastPreEntryOrderList leaves any empty filter
     * out of the request entirely.
     */
    String storeId="";
    String tableName="";
    String startDate="";
    String endDate="";
    /**
     * This one instance is handed to the adapter and is only cleared or extended in place, so the
     * adapter and the fragment always see the same rows.
     */
    private ArrayList<PrerecordOrderBean> mPrerecordOrderBeanList = new ArrayList<>();
    PrerecordOrderManagerAdapter mAdapter=null;

    ShowPaymentCodeDialog.Builder mShowQrDialogBuilder2;
    ShowPaymentCodeDialog showQrDialog2=null;
    ShowPaymentCodeDialog showQrDialog=null;

    /**
     * Attaches an empty arguments Bundle; the fragment reads no arguments.
     */
    public static OrderManagerCheckFragment newInstance() {

        Bundle args = new Bundle();

        OrderManagerCheckFragment fragment = new OrderManagerCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates with no parent; the ButterKnife Unbinder is kept so onDestroy can null the
        // bound views.
        mRootView = inflater.inflate(R.layout.fragment_order_mannger_check, null);

        unbinder=ButterKnife.bind(this,mRootView);

        return mRootView;
    }

    @Override
    public void initView() {
        // The swipe layout does only pull-to-refresh; later pages are requested through
        // loadMoreData instead.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        swipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);

        MyDividerItemDecoration divider = new MyDividerItemDecoration(getContext(), layoutManager.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_device_list_bg_main_10_wuliu));
        swipeTarget.addItemDecoration(divider);
        // The adapter gets both the shared list and this fragment as its button listener.
        mAdapter = new PrerecordOrderManagerAdapter(getContext(),mPrerecordOrderBeanList,this);
        mAdapter.setList(mPrerecordOrderBeanList);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        ivEmpty.setImageResource(R.mipmap.empty_default_no_order);
        tvTips.setText("无订单信息");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page one, so pages appended earlier are replaced whenever the
        // fragment returns to the foreground.
        onRefresh();
    }

    @Override
    protected void initData() {

    }
    /**
     * offset and limit arrive already as strings, offset being the computed start row; the reply
     * is handled asynchronously in the callback below.
     */
    private void getPastPreEntryOrderList(final String storeId, final String tableName, final String startDate, final String endDate, final String offset, final String limit){
        // getActivity must be a NormalActivity, and its application context a
        // SwapSpaceApplication, or these casts throw.
        final NormalActivity normalActivity=(NormalActivity) getActivity();
        Map<String, Object> para = new HashMap<>();
        if(!StringUtils.isEmpty(storeId)) {
            para.put("storeId", storeId);
        }
        if(!StringUtils.isEmpty(tableName)) {
            para.put("tableName",tableName);
        }

        ProxyUserInfoBean proxyUserInfoBean=((SwapSpaceApplication) normalActivity.getApplicationContext()).getProxyUserInfoBean();

        // Without a logged-in proxy user, waiterNum is omitted rather than sent empty.
        if (proxyUserInfoBean!=null){
            para.put("waiterNum", proxyUserInfoBean.getSysNo()+"");
        }

        if(!StringUtils.isEmpty(startDate)) {
            para.put("startDate",startDate);
        }

        if(!StringUtils.isEmpty(endDate)) {
            para.put("endDate",endDate);
        }
        //进行分页查询
        para.put("offset", offset);
        para.put("limit",limit);

        // The signature is derived from the parameters collected so far and then added under its
        // own key, so every other parameter must be put before this call.
        String sign= ApiSign.getSignObject(para, "SIGN_SECRET_PLACEHOLDER");
        para.put("sign",sign);
        String json= JSON.toJSONString(para);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final String api_preEntryOrder_getPastPreEntryOrderList = UrlUtils.api_preEntryOrder_getPastPreEntryOrderList;

        PostRequest<String> postREquest = OkGo.<String>post(api_preEntryOrder_getPastPreEntryOrderList)//
                .tag(api_preEntryOrder_getPastPreEntryOrderList)//
                .upRequestBody(body)
                ;

        postREquest.execute(new StringCallback() {

            public void onSuccess(Response<String> response) {
                String responseStr = response.body();
                // A null view here means onDestroy has already unbound the views, so the callback
                // stops before touching any of them.
                if (swipeToLoadLayout==null){
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi=JSON.parseObject(response.body(),NetJavaApi3.class);
                WaitDialog.dismiss();
                String msg=netJavaApi.getMessage();
                // Only status OK is treated as success; any other status shows the server's
                // message in a dialog.
                if (netJavaApi.getStatus().equals("OK")) {
                    // rows is a JSON string; an empty string or the literal [] falls through to
                    // the no-data branch.
                    if(!StringUtils.isEmpty(netJavaApi.getRows())&&!netJavaApi.getRows().equals("[]")){
                        ArrayList<PrerecordOrderBean> preorderbeanList=JSON.parseObject(netJavaApi.getRows(),new TypeReference<ArrayList<PrerecordOrderBean>>(){});

                        if(preorderbeanList!=null&&preorderbeanList.size()>0){
                            rlEmptShow.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);

                            if(loadType==1){
                                if(mPrerecordOrderBeanList!=null&&mPrerecordOrderBeanList.size()>0) {
                                    mPrerecordOrderBeanList.clear();  //先清空数据。
                                }
                                mPrerecordOrderBeanList.addAll(preorderbeanList);
                            }else if(loadType==2){
                                mPrerecordOrderBeanList.addAll(preorderbeanList);
                            }
                            // For example, a first load returning 10 rows moves offset from 0 to 1
                            // and keeps load-more on, while 7 rows leaves offset unchanged and
                            // marks the list finished.
                            int count=preorderbeanList.size();
                            if(count>=10) {
                                OrderManagerCheckFragment.this.offset++;
                                mAdapter.setHasMore(true);  //上拉滑动是否存在数据
                            }else{
                                mAdapter.setHasMore(false);  //上拉滑动是否存在数据
                                mAdapter.setLastedStatus();
                            }
                            mAdapter.setList(mPrerecordOrderBeanList);

                            mAdapter.notifyDataSetChanged();   //通知RecyclerView适配器更新数据。
                        }
                    }else{
                        // No rows: on a refresh the list is emptied and the empty placeholder
                        // replaces the list view; on load-more the existing rows stay and only the
                        // finished state is set.
                        mAdapter.setLastedStatus();
                        if(loadType==1){   //如果是刷新数据同时没有查询到数据，则需要清空列表。
                            if(mPrerecordOrderBeanList!=null&&mPrerecordOrderBeanList.size()>0) {
                                mPrerecordOrderBeanList.clear();  //先清空数据。
                            }
                            rlEmptShow.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                            mAdapter.setList(mPrerecordOrderBeanList);

                            mAdapter.notifyDataSetChanged();   //通知RecyclerView适配器更新数据。
                        }

                        mAdapter.setHasMore(false);  //上拉滑动是否存在数据

                        mAdapter.setLastedStatus();
                    }

                } else {
                    MessageDialog.show(normalActivity,"","\n"+netJavaApi.getMessage());
                }
            }

            public void onError(Response<String> response) {
                // The wait dialog is dismissed before the view check so it does not stay on screen
                // after a failed request.
                WaitDialog.dismiss();
                if (swipeToLoadLayout==null){
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
            }

            public void onFinish() {
                super.onFinish();
            }

            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Pairs with the WaitDialog.dismiss calls in onSuccess and onError.
                WaitDialog.show(normalActivity, "加载中");
            }

        });

    }

    /**
     * Shows the dialog at once with the placeholder; Glide loads the URL asynchronously and puts
     * the bitmap into the builder's image view, or shows a toast on failure.
     */
    private void showTiShiDialog(String str){

        final NormalActivity normalActivity=(NormalActivity) getActivity();
        if (normalActivity==null){
            return;
        }
        mShowQrDialogBuilder2 = new ShowPaymentCodeDialog.Builder(normalActivity);
        showQrDialog2 = mShowQrDialogBuilder2.create();

        RequestOptions options0 = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.default_icon_new)                // 显示错误图片
                .placeholder(R.mipmap.default_icon_new);          // 显示预加载图片
        Glide
                .with(normalActivity)
                .asBitmap()
                .load(str)
                .apply(options0)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toasty.normal(normalActivity,"二维码加载失败").show();
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mShowQrDialogBuilder2.getIvPic().setImageBitmap(resource);
                    }
                });

        showQrDialog2.show();
    }

    @Override
    public void onDestroy() {
        // After unbind the bound view fields are null, which is what the null checks in the
        // network callbacks test for.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Replaces the tableName and date filters, then restarts paging from the first page.
     */
    public void refresh(String tableName, String storeId, String startDate, String endDate) {
        this.tableName=tableName;
        this.startDate=startDate;
        this.endDate=endDate;
        onRefresh();
    }

    /**
     * Resets to page one in replace mode; with offset 0 and limit 10 the request sends start 1 and
     * limit 10.
     */
    @Override
    public void onRefresh() {
        this.loadType=1; //初始化加载
        this.offset=0;
        getPastPreEntryOrderList(storeId, tableName, startDate, endDate,""+(this.offset*this.limit+1),""+this.limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by onButtonOnClick, so only a return from the order update
        // screen triggers this reload.
        if(requestCode==100){
            this.loadType=1; //初始化加载
            this.offset=0;
            // Resets the adapter's load state before the list is refetched from page one.
            mAdapter.setLoadState(1);
            getPastPreEntryOrderList(storeId, tableName, startDate, endDate,""+(this.offset*this.limit+1),""+this.limit);
        }
    }
    ShowPaymentCodeDialog.Builder mShowQrDialogBuilder;
    /**
     * Same flow as showTiShiDialog but uses its own builder and dialog fields, so the two dialogs
     * do not overwrite each other's image view.
     */
    public void showQrTiShiDialog(String str){

        final NormalActivity normalActivity=(NormalActivity) getActivity();
        if (normalActivity==null){
            return;
        }
        mShowQrDialogBuilder = new ShowPaymentCodeDialog.Builder(normalActivity);
        showQrDialog = mShowQrDialogBuilder.create();

        RequestOptions options0 = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.default_icon_new)                // 显示错误图片
                .placeholder(R.mipmap.default_icon_new);          // 显示预加载图片
        Glide
                .with(normalActivity)
                .asBitmap()
                .load(str)
                .apply(options0)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toasty.normal(normalActivity,"二维码加载失败").show();
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mShowQrDialogBuilder.getIvPic().setImageBitmap(resource);
                    }
                });

        showQrDialog.show();
    }

    @Override
    public void onButtonOnClick(int position) {
        NormalActivity normalActivity=(NormalActivity) getActivity();
        if(mPrerecordOrderBeanList!=null&&mPrerecordOrderBeanList.size()>0){
            String orderId =  "" + mPrerecordOrderBeanList.get(position).getOrderId();
            if(!StringUtils.isEmpty(orderId)) {

                Intent updateOrderIntent = new Intent(normalActivity, PrerecordOrderUpdateActivity.class);
                updateOrderIntent.putExtra("orderId", orderId);

                startActivityForResult(updateOrderIntent, 100);
            }else{
                Toasty.warning(normalActivity,"桌位号不存在！").show();
            }
        }
    }

    /**
     * Starts through the given activity, so a for-result launch reports back to that activity's
     * onActivityResult, not this fragment's.
     */
    private void gotoActivity(Activity mActivity, Class<?> clazz, Bundle bundle, boolean isForResult, int requestCode) {
        Intent intent = new Intent(mActivity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (isForResult) {
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void loadMoreData() {
        this.loadType=2; //上拉加载
        Log.e("------------------------------------",""+this.offset);
        getPastPreEntryOrderList(storeId, tableName, startDate, endDate,""+(this.offset*this.limit+1),""+this.limit);
    }
}
