/*
 * Shows a paged, searchable list of share activities and sends the user on from a chosen row.
 * getOrderList posts a signed JSON page request. Its callback puts the reward rate in the header
 * and either replaces or extends mMyOrderInfoBeanList, depending on loadType, advancing loadIndex
 * only when rows arrive. onCreate, the search action, onRefresh and loadMoreData each set
 * loadType, loadIndex and search before calling it. Row buttons read the stored shop info and open
 * registration, shop setup, or getshareActMode, which opens one of two pages chosen by its mode
 * argument.
 */
package com.seldenix.space.zh.ui.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.smallmerchant.SharingForwardAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import com.seldenix.space.zh.bean.smallmerchant.NetJavaApi;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingForwardsBean;
import com.seldenix.space.zh.bean.smallmerchant.ShoprInfoBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.register.smallmerchant.RegisterSharingActivity;
import com.seldenix.space.zh.ui.register.smallmerchant.SetUpShopActivity;
import com.seldenix.space.zh.utils.ApiSign;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述：分享转发
 **/

public class SharingForwardActivity extends NormalActivity implements SharingForwardAdapter.ButtonInterface, View.OnClickListener, ILoadMoreListener, OnRefreshListener {


    @BindView(R.id.img_sharing_title)
    ImageView img_sharing_title;

    @BindView(R.id.tv_sharing_title)
    TextView tv_sharing_title;

    @BindView(R.id.lin_search)
    LinearLayout lin_search;

    @BindView(R.id.tv_serach_back)
    ImageView tv_serach_back;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Log tag for the sign and response logging below; it is the runtime class name.
     */
    String TAG = getClass().getName();
    private RecyclerView.LayoutManager mLayoutManager;
    private SharingForwardAdapter mAdapter;

    /**
     * Current search text, kept as "" rather than null; getOrderList leaves it out of the request
     * when it is empty.
     */
    private String search = "";
    //加载全部数据
    int loadType = 1;//1 默认加载；2 下拉加载
    //数据加载
    int loadIndex = 0;//页
    /**
     * Page size. Requests send a 1-based offset of loadIndex*loadLimit+1, so page 0 asks for
     * offset 1 and page 1 asks for offset 11.
     */
    int loadLimit = 10;//条
    //是否有数据可以下拉
    boolean isHasData = false;
    /**
     * Overwritten from the stored shop info on every share or preview click; an empty value there
     * sends the user to SetUpShopActivity.
     */
    private String shopId = "";
    /**
     * Filled from the stored shop info in onCreate, loadMoreData and the row clicks; empty means
     * the user goes to RegisterSharingActivity.
     */
    private String userId = "";
    /**
     * Reward rate as percent text, built by doubleTrans in the list callback.
     */
    private String rates = "";
    /**
     * Given to the adapter in initView, then reassigned to each response's rows, so after a load
     * it holds only the latest page.
     */
    List<SharingForwardsBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Every row loaded so far for the current query; after the first successful load the adapter
     * shows this list.
     */
    ArrayList<SharingForwardsBean.RowsBean> mMyOrderInfoBeanList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Static call made before super.onCreate, ahead of the base activity's own setup.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samll_merchant_shanring_forwarding);
        // Must run before any @BindView field is touched; initView and the request callbacks all
        // use them.
        ButterKnife.bind(this);
        showIvMenu(true, false, "传递");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(com.just.agentweb.R.color.white);
        setStatusBarColor(this, com.just.agentweb.R.color.white);
        getToolbar().setBackgroundResource(
                R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(
                getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this,
                getResources().getColor(
                        com.just.agentweb.R.color.white), true);
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageBitmap(BitmapFactory.decodeResource(
                getResources(), R.mipmap.search_share));
        // The right toolbar icon swaps the toolbar for the search bar; nothing shown here swaps
        // them back, and tv_serach_back closes the activity.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_search.setVisibility(View.VISIBLE);
                getToolbar().setVisibility(View.GONE);
            }
        });
        // The shop info lives on the application object, so every screen sees the same logged-in
        // user; if it is null, userId keeps its prior value.
        ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
        if (shopIsInfo != null) {
            userId = shopIsInfo.getUserId();
        }
        loadType = 1;
        loadIndex = 0;
        // StringUtils.isEmpty treats null as empty, so a null id from the shop info becomes ""
        // here.
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }
        // First page: offset "1", limit "10". The success callback uses mAdapter, which initView
        // creates on the next line before control returns to the main loop.
        getOrderList(userId,""+(loadIndex*loadLimit+1), ""+loadLimit, search);
        initView();
        // 关闭加载更多（默认开启的）
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // Pull-to-refresh calls onRefresh below.
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * Builds the list (layout manager, divider, adapter, scroll listener) and wires the search
     * bar.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(layoutManager);
        // 添加分割线。
        //第三个参数为 是否添加最后分割线
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this,layoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        // 创建Adapter，并指定数据集。
        mAdapter = new SharingForwardAdapter(this, rowsBeanList, this, this);
        // The adapter first shows rowsBeanList; the first successful load points it at
        // mMyOrderInfoBeanList.
        mAdapter.setList(rowsBeanList);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        // onClick handles only the back button of the search bar.
        tv_serach_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query; returning false for other
                // actions leaves them to the default handling.
                if(i == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard through the focused view's window token before the
                    // list reloads.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The user id is passed as the first argument here, as in onCreate and
                    // loadMoreData. getOrderList sends it as "userId".
                    ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
                    String id = shopIsInfo != null ? shopIsInfo.getUserId() : "";
                    loadType = 1;
                    loadIndex = 0;
                    // Starts again from page 0 with loadType 1 and empties the shown list at once,
                    // so old results vanish while the new query loads.
                    mAdapter.setLoadState(1);
                    mMyOrderInfoBeanList.clear();
                    mAdapter.setList(mMyOrderInfoBeanList);
                    mAdapter.notifyDataSetChanged();
                    // Takes the search text at submit time; loadMoreData reads the field again
                    // later, so the same text carries into later pages.
                    search = et_search.getText().toString();
                    if (StringUtils.isEmpty(search)) {
                        search = "";
                    }
                    if (id == null) {
                        id = "";
                    }
                    getOrderList(id ,""+(loadIndex*loadLimit+1), ""+loadLimit, search);
                    return true;
                }
                return false;
            }
        });
    }



    /**
     * Posts one page request, then updates the header, the list, the empty view and the refresh
     * indicators from the reply. The TreeMap keeps keys in sorted order (limit, offset, search,
     * userId), the order ApiSign reads and fastjson writes them.
     */
    private void getOrderList(String userId,String offset,String limit,String search) {
        TreeMap<String, String> orderNoMap = new TreeMap<>();
        orderNoMap.put("limit", limit + "");
        orderNoMap.put("offset", offset + "");
        // Empty search text and an empty or literal "null" user id are left out of the request and
        // the sign.
        if (!StringUtils.isEmpty(search)) {
            orderNoMap.put("search", search + "");
        }
        if (!StringUtils.isEmpty(userId) && !userId.equals("null")) {
            orderNoMap.put("userId", userId);
        }
        // The sign covers every other parameter and is added afterwards, so it is not part of its
        // own input.
        String sign = ApiSign.getSign(orderNoMap, "YOUR_SIGN_KEY");
        orderNoMap.put("sign", sign);

        // This second sign also covers the "sign" entry, so it differs from the one sent; it is
        // only written to the log.
        String log = ApiSign.getSign(orderNoMap, "YOUR_SIGN_KEY");
        Log.e(TAG, "sign = " + log);

        // The parameters go as a JSON body, not as form fields.
        final String json = JSON.toJSONString(orderNoMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_QUERYSHAREACTLIST);
        postRequest.upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh and load-more indicators stop on success and on error alike.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        Log.e(TAG, "onSuccess: 获取分享转发信息 ----- -- 分享列表  = " + response.body().toString());
                        WaitDialog.dismiss();
                        if (!StringUtils.isEmpty(response.body().toString())) {
                            NetJavaApi netJavaApi = JSON.parseObject(response.body(), NetJavaApi.class);
                            // Code 0 means success; any other code shows the server's msg in a
                            // dialog and leaves the list as it was.
                            if (netJavaApi.getCode() == 0) {
                                String data = netJavaApi.getData();
                                if (!StringUtils.isEmpty(data)) {
                                    // The data field is itself a JSON string, so it is parsed a
                                    // second time into SharingForwardsBean.
                                    SharingForwardsBean sharingForwardsBean = JSONObject.parseObject(data, new TypeReference<SharingForwardsBean>() {
                                    });
                                    //--------返点-----------------------
                                    double rate = sharingForwardsBean.getRate();

                                    // The rate is a fraction turned into a percent: 0.5 gives
                                    // 50.0, which doubleTrans prints as "50"; 0.125 gives "12.5".
                                    rates = doubleTrans(rate*100);
                                    if (!StringUtils.isEmpty(rates)){
                                        tv_sharing_title.setText("传递，得朋友购买额"+rates+"%的奖励！");
                                    }else {
                                        tv_sharing_title.setText("传递，得朋友购买额"+rates+"%的奖励！");
                                    }
                                    rowsBeanList = sharingForwardsBean.getRows();
                                    // Fewer than 10 rows means this was the last page, so the
                                    // adapter drops its load-more footer.
                                    if (rowsBeanList == null || rowsBeanList.size() < 10) {
                                        mAdapter.setHasMore(false);//底部是否要加载加载更多的提示
                                        mAdapter.setLastedStatus();
                                    } else {
                                        mAdapter.setHasMore(true);
                                    }
                                    // loadIndex moves on only when rows arrive, so an empty page
                                    // leaves the next offset unchanged.
                                    if (rowsBeanList != null && rowsBeanList.size() > 0) {//有数据
                                        //当前页的数据和总数据的合并，是累加上去的
                                        loadIndex += 1;
                                        // loadType 1 (first load, search, refresh) replaces the
                                        // list; 2 (load-more) appends the new page to it.
                                        if (loadType == 1) {
                                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                                mMyOrderInfoBeanList.clear();
                                            }
                                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                                        } else if (loadType == 2) {
                                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                                        }


                                        // The adapter is pointed at the combined list, not the
                                        // page just received.
                                        mAdapter.setList(mMyOrderInfoBeanList);
                                        mAdapter.notifyDataSetChanged();
                                    } else {//无数据：1.到底了；2.没数据了
                                        // An empty reply during load-more marks that no further
                                        // rows are available.
                                        if (loadType == 2) {
                                            isHasData = false;
                                        }
                                    }
                                    // The empty view follows the combined list, not the latest
                                    // page, so an empty load-more page keeps the earlier rows in
                                    // view.
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() == 0) {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                    } else if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        rlEmptShow.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Code 0 with an empty data field gets the same dialog as an
                                    // empty body.
                                    MessageDialog.show(SharingForwardActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                }
                            } else {
                                MessageDialog.show(SharingForwardActivity.this, "网络提示", "" + netJavaApi.getMsg());
                            }
                        } else {
                            MessageDialog.show(SharingForwardActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();

                        // A failed request, including a load-more, shows a dialog whose confirm
                        // button closes the screen.
                        MessageDialog.show(SharingForwardActivity.this, "网络提示", "网络不佳，一键分享数据获取失败", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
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
                        // The wait dialog shown here is closed in onSuccess and onError.
                        WaitDialog.show(SharingForwardActivity.this, "加载中");
                    }
                });
    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Routes a share click by the stored shop info: no user id goes to RegisterSharingActivity, a
     * user id without a shop id goes to SetUpShopActivity, and both present call getshareActMode
     * with mode 1. The row id travels as "shareActId"; with no shop info nothing happens.
     */
    @Override
    public void onSharingClick(View view, int position) {
        if (mAdapter != null){
            // getmList is the list the adapter shows, so position matches the row that was tapped.
            List<SharingForwardsBean.RowsBean> list = mAdapter.getmList();
            if (list != null && list.size()>0){
                SharingForwardsBean.RowsBean rowsBean = list.get(position);
                if (rowsBean != null){
                    String id = list.get(position).getId();
                    //------分享活动id-----------
                    ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
                    if (shopIsInfo!=null){
                        shopId = shopIsInfo.getShopId();//获取到的小商家的id
                        userId = shopIsInfo.getUserId();
                        if (!StringUtils.isEmpty(userId)){
                            if (!StringUtils.isEmpty(shopId)){
                                // Mode 1 makes getshareActMode open WayForwardActivity on success.
                                getshareActMode(id,userId,1);
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putString("shareActId",id);
                                //buzz ----> 和 专属的小商家的 注册信息填写
                                gotoActivity(this, SetUpShopActivity.class, bundle);
                            }
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("shareActId",id);
                            //buzz ----> 和 专属的小商家的 注册信息填写
                            gotoActivity(this, RegisterSharingActivity.class, bundle);
                        }
                    }
                }
            }
        }
    }

    /**
     * The same routing as onSharingClick; only the final step differs, calling getshareActMode
     * with mode 0, which opens SharingLinkinformationActivity.
     */
    @Override
    public void onPreviewClick(View view, int position) {
        if (mAdapter != null){
            List<SharingForwardsBean.RowsBean> list = mAdapter.getmList();
            if (list != null && list.size()>0){
                SharingForwardsBean.RowsBean rowsBean = list.get(position);
                if (rowsBean != null){
                    String id = list.get(position).getId();
//------分享活动id----------------------
                    //--------跳转商我要传递的跳转页面----------------

                    ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
                    if (shopIsInfo!=null){
                        shopId = shopIsInfo.getShopId();//获取到的小商家的id
                        userId = shopIsInfo.getUserId();
                        if (!StringUtils.isEmpty(userId)){
                            if (!StringUtils.isEmpty(shopId)){
                                getshareActMode(id,userId,0);
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putString("shareActId",id);
                                //buzz ----> 和 专属的小商家的 注册信息填写
                                gotoActivity(this, SetUpShopActivity.class, bundle);
                            }
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("shareActId",id);
                            //buzz ----> 和 专属的小商家的 注册信息填写
                            gotoActivity(this, RegisterSharingActivity.class, bundle);
                        }
                    }
                }
            }
        }
    }

    /**
     * The row position is not used; every row opens the same call dialog.
     */
    @Override
    public void onConsultationClick(View view, int position) {
        isCallPhone();
    }

    /**
     * Asks whether to call the service number. On API 23 and later, the CALL_PHONE permission is
     * requested first if it is missing; older versions go straight to the dialer.
     */
    private void isCallPhone() {
        SelectDialog.show(this,"", "\n" + "400-1234567", "呼叫",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //呼叫
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (!PermissionUtils.hasSelfPermissions(SharingForwardActivity.this, Manifest.permission.CALL_PHONE)) {
                                requestPhone();
                            } else {
                                useCallPhone("4001234567");
                            }
                        } else {
                            useCallPhone("4001234567");
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });


    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to press call.
     */
    @SuppressLint("MissingPermission")
    private void useCallPhone(String phonenum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phonenum));
        startActivity(intent);
    }

    /**
     * Dials once the permission is granted; on denial or "never ask" the dialog just closes and
     * nothing else happens.
     */
    private void requestPhone() {
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCallPhone("400-1234567");
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onNeverAsk() {
            }
        });
    }



    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View v) {
        // Closing the search bar closes the whole screen, not just the bar.
        if (v.getId() == R.id.tv_serach_back) {
            finish();
        }
    }

    /**
     * Loads the next page with loadType 2 and without resetting loadIndex, so after one full page
     * it asks for offset 11. The search text is read again here, so text typed but not yet
     * submitted applies to this page.
     */
    @Override
    public void loadMoreData() {
        ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
        if (shopIsInfo != null) {
            userId = shopIsInfo.getUserId();
        }
        loadType = 2;
        search = et_search.getText().toString();
        if (StringUtils.isEmpty(search)) {
            search = "";
        }
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }
        getOrderList(userId,""+(loadIndex*loadLimit+1), ""+loadLimit, search);
    }

    /**
     * Resets to the first page and clears the shown rows before the request. Like search, it sends
     * the user id as the first argument.
     */
    @Override
    public void onRefresh() {
        // The user id is read fresh from the shop info, so a login change since onCreate is used.
        ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
        String id = shopIsInfo != null ? shopIsInfo.getUserId() : "";
        loadType = 1;
        loadIndex = 0;
        mAdapter.setLoadState(1);
        mMyOrderInfoBeanList.clear();
        mAdapter.setList(mMyOrderInfoBeanList);
        mAdapter.notifyDataSetChanged();
        search = et_search.getText().toString();
        if (StringUtils.isEmpty(search)) {
            search = "";
        }
        if (id == null) {
            id = "";
        }
        getOrderList(id,""+(loadIndex*loadLimit+1), ""+loadLimit, search);

    }


    /**
     * Drops a trailing ".0" from whole numbers: 50.0 becomes "50" through the long cast, while
     * 12.5 stays "12.5".
     */
    public static String doubleTrans(double num) {
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }


    /**
     * Asks the server for the share mode of one activity. On code 0 with non-empty data it opens
     * SharingLinkinformationActivity when modes is 0 and WayForwardActivity otherwise, passing
     * shareActId. Only the presence of data is checked, not its content.
     */
    private void getshareActMode(String shareActId1,String userId1,int modes) {
        TreeMap<String, String> orderNoMap = new TreeMap<>();
        orderNoMap.put("shareActId", shareActId1);
        // As in getOrderList, an empty or literal "null" user id is left out of the request and
        // the sign.
        if (!StringUtils.isEmpty(userId1) && !userId1.equals("null")) {
            orderNoMap.put("userId", userId1);
        }

        // Signed over the sorted parameters before the sign itself is added.
        String sign = ApiSign.getSign(orderNoMap, "YOUR_SIGN_KEY");
            orderNoMap.put("sign", sign);
        final String json = JSON.toJSONString(orderNoMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_SHAREACTMODE);
        postRequest.upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String data = response.body();
                        Log.e(TAG, "onSuccess: 获取小商户传递方式===="+data);

                        WaitDialog.dismiss();
                        if (!StringUtils.isEmpty(response.body().toString())) {
                            NetJavaApi netJavaApi = JSON.parseObject(response.body(), NetJavaApi.class);
                            if (netJavaApi.getCode() == 0) {
                                String dataStr = netJavaApi.getData();
                                if (!StringUtils.isEmpty(dataStr)) {
                                    // modes comes from the click that started the request: 0 from
                                    // preview, 1 from share.
                                    if (modes == 0){
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shareActId",shareActId1);
                                        gotoActivity(SharingForwardActivity.this, SharingLinkinformationActivity.class, bundle);
                                    }else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("shareActId",shareActId1);
                                        gotoActivity(SharingForwardActivity.this, WayForwardActivity.class, bundle);
                                    }
                                } else {
                                    MessageDialog.show(SharingForwardActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                }
                            } else {
                                MessageDialog.show(SharingForwardActivity.this, "网络提示", ""+netJavaApi.getMsg());
                            }
                        } else {
                            MessageDialog.show(SharingForwardActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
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
                        // Shown while the mode request runs; success and error both dismiss it.
                        WaitDialog.show(SharingForwardActivity.this, "数据加载中");
                    }
                });
    }
}
