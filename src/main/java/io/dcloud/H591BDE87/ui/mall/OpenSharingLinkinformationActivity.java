/*
 * Shows a two-column grid for one sharing activity (shareActId from the intent). The grid holds a
 * shop preview, the goods in mRows and a paged list in mRowslistory, all drawn by one adapter.
 * Each request puts its parameters in a TreeMap, signs them with ApiSign, posts them as JSON and,
 * in the callback, unwraps a NetJavaApi3 envelope whose message carries the payload JSON. onCreate
 * binds the views, then initView sets up the grid, requests the preview and reads shareActId, then
 * intData requests both goods lists; every request needs a non-empty shopId from the application's
 * shop bean. Pull-to-refresh reloads mRowslistory from its first page, scrolling to the end
 * fetches its next page, and the button opens OpenWayForwardActivity.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.smallmerchant.OpenSharingLinkinformationAdpater;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingLinkinTheGoodsBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingLinkinformationsBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * 开通链接信息一页
 */
public class OpenSharingLinkinformationActivity extends NormalActivity implements View.OnClickListener
        , OnRefreshListener{
    @BindView(R.id.btn_register_confirm)
    Button btn_register_confirm;//去开通商铺分享链接
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    /**
     * Grid that shows everything on the page; its default load-more footer triggers the listener
     * set in initView.
     */
    @BindView(R.id.recy_link_infomation_show)
    SwipeMenuRecyclerView mSwipeTarget;
    /**
     * Built with mRows and mRowslistory; the activity fills those two lists and then calls
     * notifyDataSetChanged on this adapter.
     */
    private OpenSharingLinkinformationAdpater mOpenSharingLinkinformationAdpater;
    /**
     * Paging for the mRows request: currentRequest always resets to index 0, so it asks for offset
     * 1 with limit 30.
     */
    int loadType = 1;//1是刷新，2是加载
    int loadIndex = 0;
    int loadLimit = 30;

    /**
     * Paging for mRowslistory: mloadIndex counts non-empty pages received and the offset is
     * 1-based, so with index 2 and limit 10 the next request asks for offset 21.
     */
    int mloadType = 1;
    int mloadIndex = 0;
    int mloadLimit = 10;
    /**
     * Set true on each successful history response, then false once a page has fewer than
     * mloadLimit rows or is empty.
     */
    boolean misHasData = false;

    /**
     * Stays null when the intent has no "shareActId" extra, which is why every use is guarded by
     * StringUtils.isEmpty.
     */
    private String shareActId;
    /**
     * Both lists are final, so the lists passed to the adapter in initView are the same ones the
     * callbacks later fill and clear.
     */
    private final ArrayList<SharingLinkinTheGoodsBean.RowsBean> mRows = new ArrayList<>();
    private final ArrayList<SharingLinkinTheGoodsBean.RowsBean> mRowslistory = new ArrayList<>();

    /**
     * An empty string means no shop is known, and no goods request is sent.
     */
    String shopId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the base class's onCreate already sees layout type 2.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_information);
        // Must run before initView and intData, which use the bound views.
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so shareActId is already read from the intent when the goods
        // requests are built.
        intData();

    }

    private void initView() {
        showIvMenu(true, false, "链接信息", false, this);
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        setIvLeftMenuIcon();
        getTvTitle().setTextColor(getResources().getColor(R.color.black));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);//图标

        // Two spans per row; the lookup below widens some positions to the full row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mOpenSharingLinkinformationAdpater=new OpenSharingLinkinformationAdpater(OpenSharingLinkinformationActivity.this,mRows,mRowslistory);
        mSwipeTarget.setLayoutManager(gridLayoutManager);
        mSwipeTarget.setAdapter(mOpenSharingLinkinformationAdpater);
        // Leaves the list marked as having more to load, so the first scroll to the end can
        // trigger the load-more listener.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //前三项以及历史商品之后的一项占满整行，其余每项占一列
                if (position == 0 || position == 1||position==2||position==mRowslistory.size()+3) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });


        // A null shop bean skips the preview request, but the rest of initView still runs.
        IsCellShopBean studentInfoBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopBean();
        if (studentInfoBean != null) {
            shopId=studentInfoBean.getShopId()+"";
            // Returning here also skips reading shareActId and attaching the refresh, click and
            // load-more listeners.
            if (StringUtils.isEmpty(shopId)){
                Toasty.warning(OpenSharingLinkinformationActivity.this,"商铺id不存在").show();
                return;
            }
            getPreviewInfo(shopId);
        }

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null && mBundle.containsKey("shareActId")) {
            shareActId = mBundle.getString("shareActId", "");
        }


        swipeToLoadLayout.setOnRefreshListener(this);
        btn_register_confirm.setOnClickListener(this);



        // mloadType 2 makes the callback append the page rather than replace the list; mloadIndex
        // is advanced only by the callback, after a non-empty page.
        mSwipeTarget.setLoadMoreListener(() -> {
            mloadType = 2;
            if (!StringUtils.isEmpty(shareActId) && !StringUtils.isEmpty(shopId)) {
                getListorygoods(mloadLimit + "", (mloadIndex * mloadLimit) + 1 + "", shareActId,shopId);
            }
        });
    }

    /**
     * Closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Opens MainActivity.
     */
    @Override
    public void intoMain() {
        gotoActivity(OpenSharingLinkinformationActivity.this, MainActivity.class);
    }

    /**
     * This base-class callback and the next two are left empty on this page.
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
    private void intData() {
            // Without a shop bean shopId is left empty, so the requests below are skipped. intData runs after
            // initView, so shareActId is already read from the intent here.
            IsCellShopBean shopBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopBean();
            shopId = shopBean != null ? shopBean.getShopId()+"" : "";
            // Both requests are sent at once without waiting for each other; each shows and
            // dismisses its own WaitDialog.
            currentRequest();//商品正在推广
            historyRequest();//商品曾经参加
    }

    /**
     * Always asks for the first page (offset 1, limit 30), even when shareActId is empty.
     */
    private void currentRequest() {

        loadType = 1;//刷新
        loadIndex = 0;
        if (!StringUtils.isEmpty(shopId)) {
            getThegoods(loadLimit + "", (loadIndex * loadLimit) + 1 + "", shareActId,shopId);
        }
    }
    /**
     * Needs both shareActId and shopId; the reset sets mloadType to 1, so the response replaces
     * mRowslistory instead of extending it.
     */
    private void historyRequest() {

        if (!StringUtils.isEmpty(shareActId)) {
            mloadType = 1;
            mloadIndex = 0;
            if (!StringUtils.isEmpty(shopId)) {
                getListorygoods(mloadLimit + "", (mloadIndex * mloadLimit) + 1 + "", shareActId,shopId);
            }
        }
    }

    /**
     * Only the confirm button is handled; it passes this page's shareActId on, even if it is null.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register_confirm:
                Bundle mBundle=new Bundle();
                mBundle.putString("shareActId",shareActId);
                gotoActivity(OpenSharingLinkinformationActivity.this, OpenWayForwardActivity.class,mBundle);
                break;
            default:
                break;
        }
    }
    /**
     * Signs only shopId; an OK reply is parsed into SharingLinkinformationsBean and handed to the
     * adapter, and an ERROR reply is shown in a dialog.
     */
    private void getPreviewInfo(String shopId) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("shopId",shopId);
        // The signature is computed before "sign" is added, so it covers only the other keys,
        // which the TreeMap keeps in sorted order.
        String sign = ApiSign.getSign(treeMap, "YOUR_API_SIGN_KEY");
        treeMap.put("sign", sign);
        String jsonStr = JSON.toJSONString(treeMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        PostRequest<String> getCode = OkGo.<String>post(UrlUtils.API_SHOP_SHOPINFO)
                .upRequestBody(body);

        getCode.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                WaitDialog.dismiss();
                // An envelope status of "OK" means message holds the payload JSON; for "ERROR",
                // message is the text shown to the user; any other status is ignored.
                NetJavaApi3 mNetJavaApi3= JSON.parseObject(response.body(),NetJavaApi3.class);
                String status=mNetJavaApi3.getStatus();
                String message=mNetJavaApi3.getMessage();
                if (status.equals("OK")){
                    SharingLinkinformationsBean mSharingLinkinformationsBean =JSONObject.parseObject(message,SharingLinkinformationsBean.class);
                    if (mSharingLinkinformationsBean ==null){
                    }else {
                        mOpenSharingLinkinformationAdpater.setSharingLinkinformationsBean(mSharingLinkinformationsBean);
                    }
                }else if (status.equals("ERROR")){
                    MessageDialog.show(OpenSharingLinkinformationActivity.this, "", "" + message);
                }


            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opened here is closed in onSuccess or onError.
                WaitDialog.show(OpenSharingLinkinformationActivity.this, "数据加载中");

            }
        });
    }
    /**
     * Requests the goods page for mRows and appends the returned rows without clearing the list
     * first, so each successful call adds to what is already shown.
     */
    private void getThegoods(String limit, String offset, String shareActId,String shopId) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("limit",limit);
        treeMap.put("offset",offset);
        treeMap.put("shareActId",shareActId);
        treeMap.put("shopId",shopId);
        String sign = ApiSign.getSign(treeMap, "YOUR_API_SIGN_KEY");
        treeMap.put("sign", sign);
        String jsonStr = JSON.toJSONString(treeMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        PostRequest<String> getCode = OkGo.<String>post(UrlUtils.API_SHOP_SHOPPRODUCTS)
                .upRequestBody(body);

        getCode.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both spinners are stopped first, so they also stop when the body check below
                // returns early.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                WaitDialog.dismiss();

                // An empty body shows a dialog and stops before parsing.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(OpenSharingLinkinformationActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                NetJavaApi3 mNetJavaApi3= JSON.parseObject(response.body(),NetJavaApi3.class);
                String status=mNetJavaApi3.getStatus();
                String message=mNetJavaApi3.getMessage();

                if (status.equals("OK")){
                    SharingLinkinTheGoodsBean mSharingLinkinTheGoodsBean =JSONObject.parseObject(message, SharingLinkinTheGoodsBean.class);
                    if (mSharingLinkinTheGoodsBean ==null){
                    }else {
                        // The payload carries its own status, and rows are taken only when it is
                        // also "OK".
                        if (mSharingLinkinTheGoodsBean.getStatus().equals("OK")) {
                            if (mSharingLinkinTheGoodsBean.getRows() != null && mSharingLinkinTheGoodsBean.getRows().size() > 0) {
                                List<SharingLinkinTheGoodsBean.RowsBean> rows = mSharingLinkinTheGoodsBean.getRows();
                                mRows.addAll(rows);
                            }
                        }

                        // The payload's message is passed to the adapter through setFuTitle,
                        // whatever the inner status is.
                        if (mSharingLinkinTheGoodsBean.getMessage()!=null){
                            String fuTitle=mSharingLinkinTheGoodsBean.getMessage().toString();
                            mOpenSharingLinkinformationAdpater.setFuTitle(fuTitle);
                        }


                        // Runs whenever a payload was parsed, even if no rows were added.
                        mOpenSharingLinkinformationAdpater.notifyDataSetChanged();
                    }


                }else if (status.equals("ERROR")){
                    MessageDialog.show(OpenSharingLinkinformationActivity.this, "", "" + message);

                }

            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OpenSharingLinkinformationActivity.this, "数据加载中");
            }
        });

    }
    /**
     * Requests one page of mRowslistory; the limit and offset come from the caller, and the
     * callback uses mloadType and mloadIndex to decide between replacing and appending.
     */
    private void getListorygoods(String limit, String offset, String shareActId,String shopId) {

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("limit",limit);
        treeMap.put("offset",offset);
        treeMap.put("shareActId",shareActId);
        treeMap.put("shopId",shopId);
        String sign = ApiSign.getSign(treeMap, "YOUR_API_SIGN_KEY");
        treeMap.put("sign", sign);
        String jsonStr = JSON.toJSONString(treeMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        PostRequest<String> getCode = OkGo.<String>post(UrlUtils.API_SHOP_SHOPHISTORYPRODUCTS)
                .upRequestBody(body);

        getCode.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Set early, then changed below once the number of rows is known.
                misHasData = true;
                WaitDialog.dismiss();
                String body = response.body();
                WaitDialog.dismiss();

                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(OpenSharingLinkinformationActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                NetJavaApi3 mNetJavaApi3= JSON.parseObject(response.body(),NetJavaApi3.class);
                String status=mNetJavaApi3.getStatus();
                String message=mNetJavaApi3.getMessage();

                if (status.equals("OK")){
                    SharingLinkinTheGoodsBean mSharingLinkinTheGoodsBean =JSONObject.parseObject(message, SharingLinkinTheGoodsBean.class);
                    if (mSharingLinkinTheGoodsBean==null){
                    }else {
                        if (mSharingLinkinTheGoodsBean.getStatus().equals("OK")) {
                            List<SharingLinkinTheGoodsBean.RowsBean> rows = mSharingLinkinTheGoodsBean.getRows();
                            if (rows == null) {
                                rows = new ArrayList<>();
                            }
                            // A short page marks the end: 7 rows with limit 10 calls
                            // loadMoreFinish(false, false) and load-more stops, while exactly 10
                            // rows keeps it on.
                            if (rows.size() < mloadLimit) {
                                misHasData = false;
                                mSwipeTarget.loadMoreFinish(false, false);

                            } else {
                                misHasData = true;
                                mSwipeTarget.loadMoreFinish(false, true);

                            }

                            // Only a non-empty page advances mloadIndex; type 1 replaces the list
                            // and type 2 appends to it.
                            if (rows.size() > 0) {
                                swipeToLoadLayout.setVisibility(View.VISIBLE);
                                mloadIndex += 1;
                                if (mloadType == 1) {
                                    if (mRowslistory != null && mRowslistory.size() > 0) {
                                        mRowslistory.clear();
                                    }
                                    mRowslistory.addAll(rows);
                                } else if (mloadType == 2) {
                                    mRowslistory.addAll(rows);
                                }
                            } else {
                                // An empty first page clears the list; an empty later page leaves
                                // the shown rows in place.
                                if (mloadType == 1) {
                                    mRowslistory.clear();
                                    misHasData = false;

                                } else if (mloadType == 2) {
                                    misHasData = false;
                                }
                            }

                        }
                    }
                    // Called for every OK envelope, even when the payload was null or its status
                    // was not OK.
                    mOpenSharingLinkinformationAdpater.notifyDataSetChanged();


                }else if (status.equals("ERROR")){
                    MessageDialog.show(OpenSharingLinkinformationActivity.this, "", "" + message);
                }




            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OpenSharingLinkinformationActivity.this, "数据加载中");
            }
        });

    }

    /**
     * Reloads only mRowslistory; mRows and the preview are left as they are.
     */
    @Override
    public void onRefresh() {
        // shopId is read again from the shop bean here, unlike in initView, where a null bean is
        // checked first.
        shopId=((SwapSpaceApplication) getApplicationContext()).imdata.getShopBean().getShopId()+"";
        mloadType = 1;
        mloadIndex = 0;
        // The list is cleared before the request is sent, so it stays empty until the response
        // arrives.
        mRowslistory.clear();
        if (!StringUtils.isEmpty(shareActId) && !StringUtils.isEmpty(shopId)) {
            getListorygoods("" + mloadLimit, "" + (mloadIndex * mloadLimit + 1), shareActId,shopId);
        }
    }
}
