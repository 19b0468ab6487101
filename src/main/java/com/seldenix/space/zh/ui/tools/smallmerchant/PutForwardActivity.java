/*
 * Shows a small shop's withdrawal records as a paged list with pull-to-refresh and load-more.
 * onCreate, onRefresh and loadMoreData each read the shop from the application object and call
 * getUmulativeIncomeRecord. They share loadType, loadIndex and loadLimit, which set the paging.
 * The request callback then fills, replaces or appends to the one list the adapter holds, and
 * toggles the empty view. loadType is 1 to replace the list and 2 to append; loadIndex advances
 * only after a page that has rows.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.content.DialogInterface;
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
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.PutForwardRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.smallmerchant.NetJavaApi;
import io.dcloud.H591BDE87.bean.smallmerchant.PutForwardBean;
import io.dcloud.H591BDE87.bean.smallmerchant.ShoprInfoBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 小店累计收益提现记录
 *
 */
public class PutForwardActivity extends NormalActivity implements ILoadMoreListener, OnRefreshListener {

    /**
     * loadType picks replace (1) or append (2), loadIndex counts pages already received, and
     * loadLimit is the page size; the request offset is loadIndex * loadLimit + 1.
     */
    int loadType = 1, loadIndex = 0, loadLimit = 10;                                                            //数据加载加载参数
    PutForwardRecordAdapter mAdapter = null;                                                                    //列表适配器
    /**
     * One list instance for the whole screen; the callback clears and refills it in place rather
     * than replacing it.
     */
    ArrayList<PutForwardBean> mMyOrderInfoBeanList = new ArrayList<>();                                     //列表数据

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_all_order_for_menber);
        // Must follow setContentView, because the generated binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);

        showIvMenu(true, false, "提现记录");

        setStatusBarColor(this, com.just.agentweb.R.color.white);
        setToolbarColor(com.just.agentweb.R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);

        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibLeft().setBackground(null);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.just.agentweb.R.color.white), true);//黑色字体

        getibRight().setImageResource(R.mipmap.icon_customer_service);                          //右上角图标

        LinearLayoutManager manager = new LinearLayoutManager(this);
        final MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this, manager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);

        // The adapter receives the same list object that the request callback later mutates, so
        // notifyDataSetChanged is enough after each update.
        mAdapter = new PutForwardRecordAdapter(this,this, mMyOrderInfoBeanList);               //提现记录列表适配器

        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);

        tvTips.setText("无提现记录");                                                            //数据为空提示文字

        // When no shop info is stored, no request is made and the list stays as created.
        ShoprInfoBean shopInfoBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();  //获取个人信息（店铺信息）

        String shopId;
        if (shopInfoBean != null) {
            shopId = "" + shopInfoBean.getShopId();

            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;

            //提现记录数据
            if (StringUtils.isEmpty(shopId)) {
                Toasty.warning(this, "店铺id为空!").show();
                return;
            }
            // First page: with loadIndex 0 and loadLimit 10 this sends limit "10" and offset "0 *
            // 10 + 1" = "1".
            getUmulativeIncomeRecord(shopId, loadLimit + "", loadIndex * loadLimit + 1 + "");
        }
    }

    /**
     * 获取提现记录
     *
     * @param shopId
     */
    private void getUmulativeIncomeRecord(String shopId, String limit, String offSet) {
        // Captured for use inside the onError dialog listener.
        final SwapSpaceApplication mSpaceApplication = (SwapSpaceApplication) getApplicationContext();

        //请求参数
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("limit", limit);
        map.put("offset", offSet);
        // getSign runs before "sign" is put, so the signature covers only shopId, limit and
        // offset.
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));    //签名

        //创建String类型的json字符串
        String strItem = JSON.toJSONString(map);
        // The signed map is sent as a JSON request body rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strItem);

        //封装请求方式,请求地址
        final PostRequest request = OkGo.post(UrlUtils.API_SELECTWITHDRAWLIST);
        // The call is asynchronous; onStart shows a wait dialog, and onSuccess and onError both
        // dismiss it.
        request.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PutForwardActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Stops the pull-to-refresh spinner whichever path started the request.
                swipeToLoadLayout.setRefreshing(false);

                Log.e("===", "onSuccess: 获取用户信息  -- 账户中心店铺信息  = " + response.body().toString());
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(PutForwardActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // The response is an envelope in which code 0 means success and data holds a JSON
                // string.
                NetJavaApi netJavaApi = JSON.parseObject(response.body(), NetJavaApi.class);
                if (netJavaApi.getCode() == 0) {

                    if (StringUtils.isEmpty(netJavaApi.getData())) {
                        MessageDialog.show(PutForwardActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        return;
                    } else {
                        // rows is read as raw JSON text, so an empty page can be detected by
                        // string before parsing.
                        String rowsString = JSONObject.parseObject(netJavaApi.getData()).getString("rows");

                        // No rows marks the end of the data: a replace load also empties the shown
                        // list, and either load type turns load-more off.
                        if (StringUtils.isEmpty(rowsString) || rowsString.equals("[]")) {
                            mAdapter.setLastedStatus();
                            if (loadType == 1) {
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }

                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                        } else {
                            // This local shadows the field of the same name, so the code below
                            // reaches the field through PutForwardActivity.this.
                            ArrayList<PutForwardBean> mMyOrderInfoBeanList = JSON.parseObject(rowsString, new TypeReference<ArrayList<PutForwardBean>>() {
                            });

                            // If rows parses to no items, the list, loadIndex and the adapter's
                            // flags stay as they were.
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mAdapter.setPageCount(mMyOrderInfoBeanList.size());

                                loadIndex = loadIndex + 1;
                                // The index grows after each non-empty page, so the next call
                                // uses limit 10 and offset 1 * 10 + 1 = 11; a third uses offset
                                // 2 * 10 + 1 = 21.
                                // Type 1 replaces the whole list (initial load or
                                // pull-to-refresh); type 2 appends the page for load-more.
                                if (loadType == 1) {
                                    if (PutForwardActivity.this.mMyOrderInfoBeanList != null && PutForwardActivity.this.mMyOrderInfoBeanList.size() > 0) {
                                        PutForwardActivity.this.mMyOrderInfoBeanList.clear();
                                    }

                                    PutForwardActivity.this.mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanList);
                                } else if (loadType == 2) {
                                    PutForwardActivity.this.mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanList);
                                }

                                // The size check uses the page just parsed, not the accumulated
                                // list: 10 rows leaves load-more on, while 7 rows marks the last
                                // page.
                                if (mMyOrderInfoBeanList.size() >= 10) {
                                    mAdapter.setHasMore(true);
                                } else {
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }

                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // For a non-zero code the server message is shown, or the fallback text when
                    // that message is empty.
                    String errorMsg = netJavaApi.getMsg();
                    errorMsg = StringUtils.isEmpty(errorMsg) ? "后台异常，未返回任何数据，\n请联系相关人员！" : errorMsg;

                    MessageDialog.show(PutForwardActivity.this, "温馨提示", errorMsg);
                }

                // The local page list is out of scope here, so this tests the field; the empty
                // view follows the final list after every outcome of onSuccess.
                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                    rlEmptShow.setVisibility(View.INVISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network error leaves the list and the paging state unchanged.
                swipeToLoadLayout.setRefreshing(false);

                SelectDialog.show(PutForwardActivity.this, "全部订单提示", "网络连接失败,数据获取失败！", "重新获取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String shopId = mSpaceApplication.getMenberInfoBean().getSysNo() + "";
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
        });
    }

    @Override
    public void backFinish() {
        // The toolbar back action closes the screen.
        finish();
    }

    /**
     * These toolbar callbacks are required by the base class and have no action on this screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {
    }

    /**
     * Pull-to-refresh starts over at the first page, with replace mode and the adapter's load
     * state reset.
     */
    @Override
    public void onRefresh() {
        ShoprInfoBean shopInfoBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();  //获取个人信息（店铺信息）

        String shopId;
        if (shopInfoBean != null) {
            shopId = "" + shopInfoBean.getShopId();

            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            mAdapter.setLoadState(1);    //上拉加载状态值

            //提现记录数据
            if (StringUtils.isEmpty(shopId)) {
                Toasty.warning(this, "店铺id为空!").show();
                return;
            }
            // After the reset this always requests limit "10" at offset "1".
            getUmulativeIncomeRecord(shopId, loadLimit + "", loadIndex * loadLimit + 1 + "");
        }

    }

    @Override
    public void loadMoreData() {
        // Set before the shop lookup, so append mode stays in force even when no request follows;
        // only onRefresh or onCreate set it back to 1.
        loadType = 2;
        ShoprInfoBean shopInfoBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();  //获取个人信息（店铺信息）

        String shopId;
        if (shopInfoBean != null) {
            shopId = "" + shopInfoBean.getShopId();

            //提现记录数据
            if (StringUtils.isEmpty(shopId)) {
                Toasty.warning(this, "店铺id为空!").show();
                return;
            }
            // Reuses loadIndex as left by the last successful page; it changes only when a page
            // returns at least one row.
            getUmulativeIncomeRecord(shopId, loadLimit + "", loadIndex * loadLimit + 1 + "");
        }
    }
}
