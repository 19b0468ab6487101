/*
 * Shows a paged, searchable list of sharing activities fetched from a signed JSON POST endpoint,
 * and sends taps on each row to a detail or forwarding screen. onCreate, the pull-to-refresh
 * handler, the keyboard search action and loadMoreData each build an offset from loadIndex and
 * loadLimit and call getOrderList. The reply either replaces or extends mMyOrderInfoBeanList,
 * depending on loadType, and then advances loadIndex. Row buttons call back through the adapter's
 * ButtonInterface. Sharing and preview read the shop bean held by the application, send users
 * without a customer code or without a shop to the setup screens, and otherwise call
 * getshareActMode, which opens the next screen only after the server confirms the template data. A
 * consultation button offers a dial dialog that is guarded by the CALL_PHONE permission.
 */
package io.dcloud.H591BDE87.ui.share;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.smallmerchant.SharingForwardAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.smallmerchant.NetJavaApi;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingForwardsBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.mall.OpenSharingLinkinformationActivity;
import io.dcloud.H591BDE87.ui.register.smallmerchant.RegisterSharingActivity;
import io.dcloud.H591BDE87.ui.register.smallmerchant.SetUpShopActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is its own listener for adapter row buttons, view clicks, load-more and refresh.
 * All list state therefore lives in the fields below and is shared by these entry points and by
 * the asynchronous request callbacks.
 */
public class SharingForwardActivity extends NormalActivity implements SharingForwardAdapter.ButtonInterface,View.OnClickListener, ILoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.lin_search)
    LinearLayout lin_search;
    @BindView(R.id.tv_serach_back)
    ImageView tv_serach_back;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_sharing_title)
    TextView tv_sharing_title;
    @BindView(R.id.img_sharing_title)
    ImageView img_sharing_title;
    /**
     * Created in initView. onCreate calls getOrderList before initView, and that callback uses
     * this adapter, so the first load relies on its reply arriving after initView has run.
     */
    private SharingForwardAdapter mAdapter;
    /**
     * Sent as the search parameter. An empty value means no filter, because getOrderList leaves
     * empty text out of the request.
     */
    private String search = "";//搜索框

    /**
     * Set by each caller before a request and read only when the asynchronous reply arrives. A
     * value of 1 replaces the shown rows and 2 appends to them.
     */
    int loadType = 1;//1为下拉刷新，2为上拉加载
    /**
     * Counts the pages received so far and turns into a 1-based offset of loadIndex * loadLimit +
     * 1. So 0 gives "1", 1 gives "11" and 2 gives "21".
     */
    int loadIndex = 0;//偏移记录第页
    int loadLimit = 10;//每页十条数据

    boolean isHasData = false;//是否还有数据

    /**
     * shopId and userCode are overwritten from the shop bean before each use. rates holds the
     * reward percentage as formatted text.
     */
    private String shopId="";
    private String userCode="";
    private String rates="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samll_merchant_shanring_forwarding);
        ButterKnife.bind(this);
        showIvMenu(true, false, "传递");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.white);
        setStatusBarColor(SharingForwardActivity.this, R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(SharingForwardActivity.this, getResources().getColor(R.color.white),true);
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.search_share));
        // The right toolbar icon swaps the toolbar for the search bar. The back icon in that bar
        // closes the whole screen rather than bringing the toolbar back (see onClick).
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_search.setVisibility(View.VISIBLE);
                //隐藏标题栏
                getToolbar().setVisibility(View.GONE);

            }
        });
        // The shop bean can be null. userCode then stays empty and the first request is sent
        // without a customerCode.
        IsCellShopBean shopBean = ((SwapSpaceApplication)getApplicationContext()).imdata.getShopBean();
        if (shopBean != null) {
            userCode=shopBean.getCustomerCode();
        }
        loadType = 1;
        loadIndex = 0;

        // getCustomerCode may return null or empty. Either way it becomes "", which getOrderList
        // leaves out of the request.
        if(StringUtils.isEmpty(userCode)){
            userCode = "";
        }

        // Requests the first page: loadIndex is 0, so the offset is "1" and the limit is "10".
        getOrderList(userCode,"" + (loadIndex * loadLimit + 1) ,"" + loadLimit,search);


        initView();
        // The layout itself handles only pull-to-refresh. Further pages are requested through
        // loadMoreData.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(SharingForwardActivity.this);

    }
    /**
     * An empty list handed to the adapter at start-up. onSuccess later reassigns it to the latest
     * page's rows, while mMyOrderInfoBeanList keeps the accumulated rows that the adapter is
     * switched to.
     */
    List<SharingForwardsBean.RowsBean> rowsBeanList = new ArrayList<>();
    private void initView() {
        LinearLayoutManager mLayoutManager =new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(mLayoutManager);
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this,
                mLayoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        // The activity is passed in as well as the list, since it implements the adapter's
        // ButtonInterface that delivers row button taps.
        mAdapter =new SharingForwardAdapter(this,rowsBeanList,this,this);
        mAdapter.setList(rowsBeanList);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        tv_serach_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        // 虚拟键盘上的搜索的监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Any other action returns false, so the
                // default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏虚拟键盘
                    InputMethodManager imm = (InputMethodManager) et_search.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus supplies the window token used to close the soft keyboard
                    // before the new query starts.
                    imm.hideSoftInputFromWindow(
                            SharingForwardActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    IsCellShopBean shopBean = ((SwapSpaceApplication)getApplicationContext()).imdata.getShopBean();
                    String shopCode = shopBean != null ? "" + shopBean.getCustomerCode() : "";
                    // A new search restarts paging just as onRefresh does. Clearing the shown list
                    // at once keeps old results off screen while the request runs, and loadType 1
                    // makes the reply fill it again.
                    loadType = 1;
                    loadIndex = 0;
                    mAdapter.setLoadState(1);
                    mMyOrderInfoBeanList.clear();
                    mAdapter.setList(mMyOrderInfoBeanList);
                    mAdapter.notifyDataSetChanged();
                    // The typed text is stored in the field, so later loadMoreData and onRefresh
                    // calls keep the same filter.
                    search = et_search.getText().toString();
                    if(StringUtils.isEmpty(search)){
                        search = "";
                    }
                    if(shopCode== null && shopCode.equals("")){
                        shopCode="";
                    }

                    getOrderList(shopCode,"" + (loadIndex * loadLimit + 1) ,"" + loadLimit, search);
                    return true;
                }
                return false;
            }
        });
    }

    ArrayList<SharingForwardsBean.RowsBean> mMyOrderInfoBeanList = new ArrayList<>();

    /**
     * Parameters go into a TreeMap, so the keys stay in sorted order (customerCode, limit, offset,
     * search) when they are signed and serialized. Empty search text and a customer code that is
     * empty or the literal "null" are left out, so such requests ask for the unfiltered,
     * customer-free list.
     */
    private void getOrderList(String customerCode,String offset,String limit,String search) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("limit", "" + limit);
        params.put("offset", "" + offset);
        if (!StringUtils.isEmpty(search)) {
            params.put("search", "" + search);
        }

        if(!StringUtils.isEmpty(customerCode)  && !customerCode.equals("null")){
            params.put("customerCode",customerCode);
        }
        // The sign is computed over the other entries and only then added, so it is never part of
        // its own input. Any parameter added after this line would not be covered by the
        // signature.
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post(UrlUtils.API_QUERYSHAREACTLIST)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both swipe indicators and the wait dialog are stopped before any
                        // parsing. This means an early return below never leaves a spinner
                        // running.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(SharingForwardActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi listresponse = JSON.parseObject(response.body(), NetJavaApi.class);
                        // Code 0 means success. Any other code shows the server's message and
                        // leaves the list unchanged.
                        if (listresponse.getCode() == 0) {
                            String jsonStr = listresponse.getData();
                            if (StringUtils.isEmpty(jsonStr)) {
                                MessageDialog.show(SharingForwardActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }

                            SharingForwardsBean mTwoInfoBean = JSONObject.parseObject(jsonStr, new TypeReference<SharingForwardsBean>() {
                            });
                            // The server rate is scaled by 100 and formatted by doubleTrans. Both
                            // branches set the same banner text, so the banner shows even when
                            // rates is empty.
                            rates=  doubleTrans(mTwoInfoBean.getRate()*100);
                            if (!StringUtils.isEmpty(rates)) {
                                tv_sharing_title.setText("传递" + "，得朋友购买额" + rates + "%的奖励！");

                            } else {
                                tv_sharing_title.setText("传递" + "，得朋友购买额" + rates + "%的奖励！");
                            }
                            rowsBeanList= mTwoInfoBean.getRows();
                            // Fewer than 10 rows marks the last page, and 10 matches loadLimit.
                            // For example, a reply with 7 rows sets hasMore to false and shows the
                            // adapter's end status, while exactly 10 keeps paging on.
                            if (rowsBeanList == null || rowsBeanList.size() < 10) {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            } else {
                                mAdapter.setHasMore(true);
                            }

                            // loadIndex advances only when rows arrive. An empty page leaves it
                            // unchanged, so the next loadMoreData asks for the same offset again.
                            if(rowsBeanList != null && rowsBeanList.size() > 0){
                                loadIndex ++;
                                // With loadType 1 the accumulated list is replaced, and with 2 it
                                // is extended. For example, two full pages leave 20 rows shown and
                                // loadIndex at 2.
                                if (loadType == 1) {
                                    if(mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0){
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(rowsBeanList);
                                }else if (loadType == 2) {
                                    mMyOrderInfoBeanList.addAll(rowsBeanList);
                                }
                                mAdapter.setList(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }else{
                                if (loadType == 2) {
                                    isHasData = false;
                                }
                            }

                            // The empty placeholder depends on the accumulated list, not on the
                            // latest page. It shows when, say, the first request or a search
                            // returns no rows.
                            if(mMyOrderInfoBeanList !=null && mMyOrderInfoBeanList.size() == 0){
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }else if(mMyOrderInfoBeanList !=null && mMyOrderInfoBeanList.size() > 0){
                                rlEmptShow.setVisibility(View.GONE);
                            }

                        } else {
                            MessageDialog.show(SharingForwardActivity.this, "", "" + listresponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        // On a network failure the only button closes the screen, so a failed load
                        // does not leave an empty list open.
                        MessageDialog.show(SharingForwardActivity.this, "", "\n网络不佳，一键分享数据获取失败", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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
                        // The wait dialog opens when the request starts and is dismissed in both
                        // onSuccess and onError.
                        WaitDialog.show(SharingForwardActivity.this, "加载中");
                    }
                });
    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onSharingClick(View v, int Position) {

        if(mAdapter != null){
            List<SharingForwardsBean.RowsBean> oprations = mAdapter.getmList();
            // The list must be non-empty and the row at Position non-null before its id is read.
            if(oprations  != null && oprations.size() > 0 && oprations.get(Position) != null){
                String shareActid = oprations.get(Position).getId(); //id
                IsCellShopBean shopBean = ((SwapSpaceApplication)getApplicationContext()).imdata.getShopBean();
                if (shopBean != null) {
                    shopId=shopBean.getShopId();
                    userCode=shopBean.getCustomerCode();
                    if (StringUtils.isEmpty(userCode)){
                            Bundle bundle = new Bundle();
                            bundle.putString("shareActId", shareActid);
                            gotoActivity(SharingForwardActivity.this, RegisterSharingActivity.class,bundle);
                        return;
                        }
                    if (StringUtils.isEmpty(shopId)){
                        Bundle bundle = new Bundle();
                        bundle.putString("shareActId", shareActid);
                        gotoActivity(SharingForwardActivity.this, SetUpShopActivity.class,bundle);
                        return;
                    }

                    getshareActMode(shareActid,userCode,1);
                }

            }
        }

    }

    @Override
    public void onPreviewClick(View v, int Position) {

        if(mAdapter != null){
            List<SharingForwardsBean.RowsBean> oprations = mAdapter.getmList();
            if(oprations  != null && oprations.size() > 0 && oprations.get(Position) != null){
                String shareActid = oprations.get(Position).getId(); //id
                IsCellShopBean shopBean = ((SwapSpaceApplication)getApplicationContext()).imdata.getShopBean();
                if (shopBean != null) {
                    shopId=shopBean.getShopId();
                userCode=shopBean.getCustomerCode();

                if (StringUtils.isEmpty(userCode)){
                        Bundle bundle = new Bundle();
                        bundle.putString("shareActId", shareActid);
                        gotoActivity(SharingForwardActivity.this, RegisterSharingActivity.class,bundle);
                    return;
                }

                if (StringUtils.isEmpty(shopId)){
                    Bundle bundle = new Bundle();
                    bundle.putString("shareActId", shareActid);
                    gotoActivity(SharingForwardActivity.this, SetUpShopActivity.class,bundle);
                    return;
                }
                    getshareActMode(shareActid,userCode,0);

                }
            }
        }
    }

    @Override
    public void onConsultationClick(View v, int Position) {
        isCallPhone();
    }

    /**
     * On API 23 and above the CALL_PHONE grant is checked at run time and requested if missing.
     * Older versions dial directly because permissions are granted at install.
     */
    private void isCallPhone(){
        SelectDialog.show(SharingForwardActivity.this, "", "\n400-0000000", "呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean isAllGranted = PermissionUtils.hasSelfPermissions(SharingForwardActivity.this, Manifest.permission.CALL_PHONE);
                    if (!isAllGranted) {//表示未授权授权相应权限
                        requestPhone();
                    } else {
                        useCallPhone("400-0000000");
                    }
                } else {//系统低于6.0直接执行
                    useCallPhone("400-0000000");
                }

            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * 用系统自带拨号功能
     */
    private void useCallPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in. The user still has to place the
        // call.
        Intent phoneIntent = new Intent(
                "android.intent.action.DIAL", Uri.parse("tel:"
                + phoneNumber));
        startActivity(phoneIntent);
    }

    /**
     * 拨打电话,请求权限
     */
    private void requestPhone() {
        String[] params = {Manifest.permission.CALL_PHONE};
        // Dials only once permission is granted. Denying, or choosing never to be asked again,
        // simply leaves the user on this screen.
        requestPermission(params,new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {

                useCallPhone("400-0000000");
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
    public void intoMain() {
        gotoActivity(SharingForwardActivity.this, MainActivity.class);
    }

    @Override
    public void btnSave() {//保存
    }
    @Override
    public void btnCancle() {
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {

        // The back icon in the search bar finishes the activity. A click on tv_search does nothing
        // here, because searches run only through the keyboard action.
        switch (v.getId()) {
            case R.id.tv_serach_back:
                finish();
                break;
            case R.id.tv_search:
                break;
        }
    }

    @Override
    public void loadMoreData() {
        IsCellShopBean  shopBean =((SwapSpaceApplication)getApplicationContext()).imdata.getShopBean();
        if (shopBean != null) {
            userCode=shopBean.getCustomerCode() + "";
        }

        loadType = 2;
        search = et_search.getText().toString();
        if(StringUtils.isEmpty(search)){
            search = "";
        }
        if(StringUtils.isEmpty(userCode)){
            userCode = "";
        }

        getOrderList(userCode,"" + (loadIndex * loadLimit + 1) ,"" + loadLimit,search);
    }

    @Override
    public void onRefresh() {
        // The customer code is read again on each refresh so the request follows the current shop
        // state. The "" + concatenation turns a null code into "null", and getOrderList leaves
        // that value out. Without a shop bean the code is empty.
        IsCellShopBean shopBean = ((SwapSpaceApplication)getApplicationContext()).imdata.getShopBean();
        String shopCode = shopBean != null ? "" + shopBean.getCustomerCode() : "";
        loadType = 1;
        loadIndex = 0;
        mAdapter.setLoadState(1);
        // The list is cleared before the request, so the screen is empty while it loads. The
        // loadType 1 reply then fills it from the first page.
        mMyOrderInfoBeanList.clear();
        mAdapter.setList(mMyOrderInfoBeanList);
        mAdapter.notifyDataSetChanged();
        search = et_search.getText().toString();
        if(StringUtils.isEmpty(search)){
            search = "";
        }
        if(StringUtils.isEmpty(shopCode)){
            shopCode = "";
        }

        getOrderList(shopCode,"" + (loadIndex * loadLimit + 1) ,"" + loadLimit, search);
    }
    /**
     * 整数值去掉小数位，否则原样输出
     */
    public static String doubleTrans(double value) {
        // value % 1.0 == 0 detects whole numbers, which are cast to long to drop the ".0". For
        // example, 5.0 gives "5" and 2.5 stays "2.5".
        if (value % 1.0 == 0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /**
     * 获取模版数据
     */
    private void getshareActMode(String shareActId,String userCode,int intKey) {

        // Signed the same way as getOrderList: sorted keys, the customer code left out when empty
        // or "null", and the sign added last. The returned data is only checked for emptiness and
        // is not passed on; the next screen receives just shareActId.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("shareActId",shareActId);
        if(!StringUtils.isEmpty(userCode)  && !userCode.equals("null")){
            params.put("customerCode",userCode);
        }


        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post(UrlUtils.API_SHAREACTMODE).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                WaitDialog.dismiss();
                if(StringUtils.isEmpty(response.body().toString())){
                    MessageDialog.show(SharingForwardActivity.this,"","后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi listresponse= JSON.parseObject(response.body(),NetJavaApi.class);
                if(listresponse.getCode()==0){
                    //请求成功
                    String jsonStr = listresponse.getData();
                    if(StringUtils.isEmpty(jsonStr)){
                        MessageDialog.show(SharingForwardActivity.this,"","后台异常，未返回任何数据，\n请联系相关人员！");
                        return;
                    }

                    // intKey picks the destination: 0 opens OpenSharingLinkinformationActivity and
                    // any other value opens WayForwardActivity.
                    if(intKey == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shareActId", shareActId);
                        gotoActivity(SharingForwardActivity.this, OpenSharingLinkinformationActivity.class, bundle);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("shareActId", shareActId);
                        gotoActivity(SharingForwardActivity.this,WayForwardActivity.class,bundle);
                    }

                }else{
                    MessageDialog.show(SharingForwardActivity.this,"","" + listresponse.getMsg());
                }


            }

            @Override
            public void onError(Response<String> response) {
                // On failure only the wait dialog closes. No message is shown, and the user stays
                // on the list.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SharingForwardActivity.this,"数据加载中");
            }
        });
    }
}
