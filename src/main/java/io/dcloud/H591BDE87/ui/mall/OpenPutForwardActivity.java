/*
 * Shows a shop's withdrawal records in a list with pull-to-refresh and paging by scrolling.
 * onCreate and onRefresh reset the paging fields and request the first page, while loadMoreData
 * keeps them and asks for the next page. Each path reads the shop id from the application's shared
 * data before calling getUmulativeIncomeRecord. That method posts a signed JSON body; its callback
 * parses the rows, replaces or appends to mMyOrderInfoBeanList according to loadType, sets the
 * adapter's has-more state and shows or hides the empty panel. loadType, loadIndex and loadLimit
 * are shared between the request methods and the callback, which reads their values when the
 * response arrives.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.os.Bundle;
import android.util.Log;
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
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.smallmerchant.PutForwardRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.smallmerchant.PutForwardBean;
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
 * 功    能：商家中心/提现记录
 */
public class OpenPutForwardActivity extends NormalActivity implements ILoadMoreListener, OnRefreshListener {


    /**
     * ButterKnife.bind in onCreate fills these view fields; they are null before that call.
     */
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;//fragment_all_order_for_menber.xml中的控件
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;//fragment_all_order_for_menber.xml中的控件
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;//fragment_all_order_for_menber.xml中的控件
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;//fragment_all_order_for_menber.xml中的控件

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;//fragment_all_order_for_menber.xml中的控件
    @BindView(R.id.tv_tips)
    TextView tvTips;//fragment_all_order_for_menber.xml中的控件
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;//fragment_all_order_for_menber.xml中的控件


    /**
     * The response callback reads this to choose between replacing and appending. onCreate and
     * onRefresh set it to 1 and loadMoreData sets it to 2.
     */
    int loadType = 1;// 刷新标志  1下拉  2上拉
    /**
     * Counts the pages received so far. Only a non-empty response increments it, so an empty or
     * failed response leaves the next offset unchanged.
     */
    int loadIndex = 0;// 当前页码
    int loadLimit = 10;// 每页请求数据总数

    PutForwardRecordAdapter mAdapter = null;
    String shopId = "";
    /**
     * Passed to the adapter's constructor. The callback clears or extends this same list in place
     * and then calls notifyDataSetChanged.
     */
    ArrayList<PutForwardBean> mMyOrderInfoBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_all_order_for_menber);
        // Must follow setContentView, because the bound views are looked up in that content. The
        // views used below would otherwise still be null.
        ButterKnife.bind(this);

        showIvMenu(true, false, "提现记录", true, this);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibLeft().setBackground(null);
        getibRight().setImageResource(R.mipmap.icon_customer_service);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        //添加分割线
        MyDividerItemDecoration mDecoration = new MyDividerItemDecoration(
                this, linearLayoutManager.getOrientation(), false);
        mDecoration.setDrawable(ContextCompat.getDrawable(this,
                R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(mDecoration);       //fragment_all_order_for_menber.xml中的控件

        swipeToLoadLayout.setOnRefreshListener(this); //fragment_all_order_for_menber.xml中的控件
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);//fragment_all_order_for_menber.xml中的控件

        mAdapter = new PutForwardRecordAdapter(this, this, mMyOrderInfoBeanList);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);

        tvTips.setText("无提现记录");

        // The shop comes from the application's shared data. If no shop bean is stored, no request
        // is made and the list stays empty.
        SwapSpaceApplication api = (SwapSpaceApplication) getApplicationContext();
        IsCellShopBean shopBean = api.imdata.getShopBean();

        if (shopBean != null) {
            shopId = shopBean.getShopId() + "";
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            // An empty id shows a warning and returns without requesting, so the list is never
            // filled.
            if (StringUtils.isEmpty(shopId)) {
                Toasty.warning(this, "店铺id为空!").show();
                return;
            }
            // The offset is 1-based: the first page asks for limit 10 at offset 1. After each
            // non-empty page, loadIndex rises by 1 and loadLimit stays 10, so the next request is
            // limit 10 at offset 11, then limit 10 at offset 21.
            getUmulativeIncomeRecord(shopId, loadLimit + "", (loadIndex * loadLimit + 1) + "");//提现记录
        }
    }

    /**
     * Left empty: the right menu button has no action on this screen.
     */
    @Override
    public void rightMenu() {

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

    @Override
    public void intoMain() {
        // Goes to the main screen through the base class's gotoActivity helper.
        gotoActivity(this, MainActivity.class);
    }

    /**
     * 获取提现记录
     */
    private void getUmulativeIncomeRecord(String shopId, String limit, String offset) {
        // Requests one page of records. limit and offset arrive as strings that the callers have
        // already computed.
        SwapSpaceApplication api = (SwapSpaceApplication) getApplicationContext();
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("limit", limit);
        map.put("offset", offset);
        // The signature is computed over shopId, limit and offset only, and is added to the map
        // afterwards, so it does not cover itself.
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        // The whole map, signature included, becomes the JSON request body.
        String json = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post(UrlUtils.API_SHOP_SELECTWITHDRAWLIST).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // onStart showed the wait dialog. Both onSuccess and onError dismiss it and stop
                // the refresh spinner.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                Log.e("===", "onSuccess: 获取提现记录  = " + response.body().toString());
                // An empty body shows a dialog and returns early, which also skips the empty-panel
                // update at the end of this method.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(OpenPutForwardActivity.this, "", "后台异常，未返回任何数据，\n" +
                            "请联系相关人员！");
                    return;
                } else {
                    // rows is held as a JSON string inside the envelope and is parsed a second
                    // time below into PutForwardBean items.
                    NetJavaApi3 javaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = javaApi.getStatus();
                    String msg = javaApi.getMessage();
                    String rows = javaApi.getRows();

                    if (status.equals("OK")) {//请求成功
                        // A literal "[]" counts as no data, the same as an empty string.
                        if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {//接口返回数据

                            ArrayList<PutForwardBean> orderInfos = JSON.parseObject(rows, new TypeReference<ArrayList<PutForwardBean>>() {
                            });
                            if (orderInfos != null && orderInfos.size() > 0) {
                                mAdapter.setPageCount(orderInfos.size());
                                loadIndex++;
                                // loadLimit stays at the page size while loadIndex advances, so
                                // the computed offset of the next request moves by one page after
                                // every non-empty page.
                                loadLimit = 10;
                                // If loadType is 1, this page replaces the list; if it is 2, the
                                // page is appended. For example, after two pages (20 items), a
                                // refresh returning 10 rows leaves 10 items, and a later load-more
                                // makes 20 again.
                                if (loadType == 1) {
                                    //清除原有数据
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(orderInfos);
                                } else if (loadType == 2) {
                                    mMyOrderInfoBeanList.addAll(orderInfos);
                                }

                                // The threshold 10 matches loadLimit. A full page means more may
                                // follow, while 7 rows ends paging. If exactly 10 rows were the
                                // last ones, the next load-more gets no rows and reaches the else
                                // branch below.
                                if (orderInfos.size() >= 10) {
                                    mAdapter.setHasMore(true);
                                } else {
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }
                                mAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // No rows came back, so loadIndex is not advanced. A refresh empties
                            // the list, and addData receives that now-empty list.
                            mAdapter.setLastedStatus();
                            if (loadType == 1) {
                                //清除原有数据
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                        }

                    } else if (status.equals("ERROR")) {
                        if (!StringUtils.isEmpty(msg)) {
                        } else {
                            msg = "后台异常，未返回任何数据，\n" +
                                    "请联系相关人员！";
                        }
                        MessageDialog.show(OpenPutForwardActivity.this, "", msg + "");
                    }
                }

                // After every outcome except the early return above, the panel appears exactly
                // when the list is empty. INVISIBLE keeps its layout space.
                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                    rlEmptShow.setVisibility(View.INVISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The list and the paging fields are left as they were, so a retry asks for the
                // same offset.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Runs before the request is sent. The dialog it shows is dismissed in onSuccess
                // or onError.
                WaitDialog.show(OpenPutForwardActivity.this, "加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });


    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets paging to the first page and tells the adapter to use load state 1 before
        // requesting.
        SwapSpaceApplication api = (SwapSpaceApplication) getApplicationContext();
        IsCellShopBean shopBean = api.imdata.getShopBean();
        if (shopBean != null) {
            shopId = shopBean.getShopId() + "";
            loadType = 1;
            loadIndex = 0;
            loadLimit = 10;
            mAdapter.setLoadState(1);
            if (StringUtils.isEmpty(shopId)) {
                Toasty.warning(this, "店铺id为空!").show();
                return;
            }
            getUmulativeIncomeRecord(shopId, loadLimit + "", (loadIndex * loadLimit + 1) + "");//提现记录

        }

    }

    /**
     * 上拉加载
     */
    @Override
    public void loadMoreData() {
        // Set before the shop check, so loadType stays 2 even when no request is made.
        loadType = 2;
        SwapSpaceApplication api = (SwapSpaceApplication) getApplicationContext();
        IsCellShopBean shopBean = api.imdata.getShopBean();
        if (shopBean != null) {
            shopId = shopBean.getShopId() + "";
            if (StringUtils.isEmpty(shopId)) {
                Toasty.warning(this, "店铺id为空!").show();
                return;
            }
            // loadIndex and loadLimit are not reset here, so the offset continues from the last
            // non-empty page.
            getUmulativeIncomeRecord(shopId, loadLimit + "", (loadIndex * loadLimit + 1) + "");//提现记录
        }
    }
}
