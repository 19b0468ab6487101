/*
 * Shows a paged list of stock purchase records for the current store in a pull-to-refresh
 * RecyclerView, with a bean total in the header. initData makes the first request once, onRefresh
 * restarts from the first page, and loadMoreData asks for the next page. All three go through
 * getstock. It signs the query, sends a tagged GET, and in the callback merges the parsed page
 * into one shared list according to loadType. It then updates the adapter's paging flags and the
 * empty-state view. Row taps open an order detail screen, and picture taps open a product detail
 * screen.
 */
package com.seldenix.space.zh.fragment.supermarket;

import android.os.Bundle;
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
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mini.MiniStockPurchaseAdapter;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mini.MiniStockPurchaseBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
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

public class TodayPurchaseMiniFragment extends BaseLazyFragment implements MiniStockPurchaseAdapter.ButtonInterface, ILoadMoreListener , OnRefreshListener {

    /**
     * Log tag taken from the runtime class name of this instance.
     */
    private String TAG = getClass().getName();
    @BindView(R.id.tv_show_beans)
    TextView tvShowBeans;
    @BindView(R.id.tv_show_beanss)
    TextView tvShowBeanss;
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


    Unbinder unbinder;

    /**
     * The one list object handed to the adapter when it is built. A refresh clears and refills it
     * in place and load-more appends to it, so the fragment and the adapter always see the same
     * rows.
     */
    ArrayList<MiniStockPurchaseBean> mMyOrderInfoBeanAllList = new ArrayList<>();
    MiniStockPurchaseAdapter mAdapter = null;



    //    1 刷新或者初次 2 loadmore
    int loadType = 1;

    /**
     * Zero-based page counter, so the request offset is loadIndex*loadLimit. For example, after
     * two full pages of 10 it is 2 and the next offset is 20. It advances only when a page comes
     * back full.
     */
    int loadIndex = 0;
    int loadLimit = 10;
    /**
     * Type value sent by initData and loadMoreData; onRefresh passes its own local literal
     * instead.
     */
    String orderStatus = "2";
    ShowMenberTipDialog mShowMenberTipDialog=null;


    /**
     * Resets paging to offset 0 and hides the empty view before requesting. loadType 1 makes the
     * callback replace the list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        loadIndex = 0;
        loadLimit = 10;
        rlEmptShow.setVisibility(View.GONE);
        loadType = 1;
        mAdapter.setLoadState(1);
        String orderType = "2";
        getstock(getStoreNumber(),orderType,  loadIndex*loadLimit+"", loadLimit+"");
    }



    public static AllOrderMiniFragment newInstance(int index) {
        AllOrderMiniFragment fragment = new AllOrderMiniFragment();
        return fragment;
    }





    /**
     * Inflates without a parent and binds the annotated fields to the new root. The returned
     * Unbinder is kept so onDestroyView can release them.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_merchant_stock, null);//绑定布局文件
        unbinder = ButterKnife.bind(this, mRootView);
        return  mRootView;

    }

    /**
     * Next-page loading is driven by the RecyclerView's LoadMoreScrollListener, because the swipe
     * layout's own load-more is switched off here. Only pull-to-refresh goes through the swipe
     * layout.
     */
    @Override
    public void initView() {

        //设置布局管理器
        LinearLayoutManager mLayoutManager1  =new LinearLayoutManager(getActivity());
        MyDividerItemDecoration dd = new MyDividerItemDecoration(getActivity(), mLayoutManager1.getOrientation(), false);

        dd.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(dd);
        mLayoutManager1.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager1);
        swipeToLoadLayout.setOnRefreshListener(this);

        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));


        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);


        // The adapter is built over the shared list, so later clear/addAll calls on that list
        // change what it shows.
        mAdapter = new MiniStockPurchaseAdapter(getActivity(), this, mMyOrderInfoBeanAllList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);



        tvTips.setText("无订单信息");
        tvShowBeanss.setText("总额:   ");
    }

    /**
     * The isLoadData guard makes the lazy first load run once per instance, using the loadIndex
     * current at that time.
     */
    @Override
    protected void initData() {
        if(!isLoadData) {
            isLoadData = true;
            loadType = 1;
            getstock(getStoreNumber(), orderStatus, loadIndex*loadLimit+"", loadLimit+"");
        }
    }
    /**
     * Pending requests tagged with the list URL are cancelled before unbinding, so their callbacks
     * do not run against view fields that unbind has set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(UrlUtils.API_GETISPLIST);
        unbinder.unbind();
    }


    /**

     * 按钮点击事件需要的方法

     */

    @Override

    public void onDetailsClick(View view, int position) {

        // The row's title value is what gets sent under the "order_SysNo" key to the detail
        // screen.
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo",""+mMyOrderInfoBeanAllList.get(position).getTitle());
        goToActivity(getActivity(), OrderDetailMerchantActivity.class,bundle);

    }


    /**
     * Left empty, so delete taps from the adapter have no effect in this screen.
     */
    @Override

    public void onDeleteClick(View view, int position, String sysNo) {

    }

    /**
     * 跳转到商品详情页
     * @param sysNo
     */
    @Override

    public void onPictureClick( String sysNo) {

        // The product number supplied by the adapter is passed straight through to the product
        // detail screen.
        Bundle bundle=new Bundle();
        bundle.putString("product_SysNo",sysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class,bundle);

    }



    /**
     * Builds the query from the shared common parameters plus store, type, offset and limit.
     * Offset and limit are sent as strings, for example "20" and "10" for the third page. The
     * request tag is the URL, which is what onDestroyView cancels by.
     */
    private void getstock( String storeSysNo,String type,String offset,String limit) {

        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("storeSysno", storeSysNo);
        map.put("type",type);
        map.put("offset",offset);
        map.put("limit",limit);
        // The signature is computed from the map as filled so far, so it must be the last entry
        // put.
        map.put("sign", SingUtils.getSing(map,getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GETISPLIST)
                .tag(UrlUtils.API_GETISPLIST)
                .params(map)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        String senz = response.body();
                        Log.e(TAG, "onSuccess: 大商户 mini超市  今日采购  "+senz);

                        /*关闭刷新状态*/
                        swipeToLoadLayout.setRefreshing(false);
                        WaitDialog.dismiss();

                        // The envelope's result code selects the branch: 1001 goes on to parse the
                        // content, and any other value shows the server message.
                        NetWorkApiBean mnetWorkApiBean= com.alibaba.fastjson.JSON.parseObject(response.body(), NetWorkApiBean.class);

                        NetWorkApiBean.ResultBean resultBean = mnetWorkApiBean.getResult();

                        if (resultBean.getCode() == 1001) {
                            // The content field is itself a JSON string, holding the record array
                            // under "list" and the bean total under "beans".
                            JSONObject contentJson= JSONObject.parseObject( mnetWorkApiBean.getContent());

                            String resultContext = contentJson.getString("list");
                            String beans = contentJson.getString("beans");
                            // The bean total is written only on first load or refresh, so
                            // load-more pages leave the header unchanged. A missing or empty value
                            // shows 0.
                            if(!StringUtils.isEmpty(beans) ) {
                                if (loadType == 1) {
                                    tvShowBeans.setText(beans + "豆");
                                }
                            }else {
                                if (loadType == 1) {
                                    tvShowBeans.setText("0豆");
                                }
                            }

                            // A missing list ends paging, and on refresh it also clears the old
                            // rows. The early return skips the empty-view update below, and it
                            // also skips stopping the load-more spinner.
                            if (StringUtils.isEmpty(resultContext)) {

                                mAdapter.setHasMore(false);

                                if (loadType == 1) {
                                    if(mMyOrderInfoBeanAllList!=null&& mMyOrderInfoBeanAllList.size()>0){
                                        mMyOrderInfoBeanAllList.clear();
                                    }
                                    mAdapter.notifyDataSetChanged();

                                }
                                return;
                            }

                            ArrayList<MiniStockPurchaseBean> lst = JSON.parseObject(resultContext, new TypeReference<ArrayList<MiniStockPurchaseBean>>() {
                            });

                            // An empty array counts only during load-more, where it stops the
                            // spinner and marks the adapter as at its last page.
                            if (lst == null || lst.size() <= 0) {
                                if (loadType == 2) {
                                    /*loadmore返回状态结束*/
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }
                            } else {
                                // Refresh replaces the rows, while load-more appends them to the
                                // existing ones.
                                if (loadType == 1) {
                                    if(mMyOrderInfoBeanAllList!=null&& mMyOrderInfoBeanAllList.size()>0){
                                        mMyOrderInfoBeanAllList.clear();
                                    }
                                    mMyOrderInfoBeanAllList.addAll(lst);
                                } else if (loadType == 2) {
                                    mMyOrderInfoBeanAllList.addAll(lst);
                                }
                                // A full page (for example 10 of 10) means there may be more, so
                                // loadIndex advances. A short page (for example 7) marks the end
                                // and leaves loadIndex where it was.
                                if (lst.size() >= loadLimit) {

                                    mAdapter.setPageCount(lst.size());
                                    mAdapter.setHasMore(true);

                                    loadIndex++;
                                } else {
                                    mAdapter.setPageCount(lst.size());
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();

                                }
                                /*设置数据适配器，按照总项数计算*/
                                mAdapter.addData(mMyOrderInfoBeanAllList);
                                Log.e(TAG, "onSuccess:  mMyOrderInfoBeanAllList.size() = " + mMyOrderInfoBeanAllList.size());
                            }
                            // Empty-state visibility follows the merged list as a whole, not just
                            // the page that arrived.
                            if(mMyOrderInfoBeanAllList!=null&& mMyOrderInfoBeanAllList.size()>0){
                            rlEmptShow.setVisibility(View.GONE);
                            }else{
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // On a non-success code, paging stops and the server's message is
                            // shown as a warning toast.
                            mAdapter.setHasMore(false);

                            Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                        }

                    }

                    // Network failure only clears the wait dialog and the refresh spinner. The
                    // list, loadIndex and the load-more state stay as they were.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in onSuccess or onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });

    }
    /**
     * Uses the loadIndex already advanced after the last full page, so the offset follows on from
     * the rows already shown.
     */
    @Override
    public void loadMoreData() {
        loadType = 2;
        getstock(getStoreNumber(), orderStatus, ""+loadIndex*loadLimit, ""+loadLimit);


    }

    /**

     * 申请取消订单

     */

    @Override
    public void applyCancelOrder(String sysno, String flag) {

    }




}
