/*
 * Shows a shop's distribution records in a paged, sortable list, with the shop's name, avatar and
 * earnings in a header. Creation, pull-down refresh, load more, a sort-header tap and a successful
 * delete all read the shop id from the application's cached shop info, then call getShopInfo and
 * getSharedRecord. Each request builds a sorted parameter map, signs it and POSTs it as a JSON
 * body. The list callback replaces or appends rows depending on loadType and advances offsets. So
 * callers set offsets, loadType, sort and orderBy before requesting, and the request offset is
 * computed from them at call time.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.DistributeRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.smallmerchant.DistributeRecordAllBean;
import io.dcloud.H591BDE87.bean.smallmerchant.NetJavaApi;
import io.dcloud.H591BDE87.bean.smallmerchant.ShopMessageInfoBean;
import io.dcloud.H591BDE87.bean.smallmerchant.ShoprInfoBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.share.WayForwardActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class DistributeRecordActivity extends NormalActivity implements DistributeRecordAdapter.ButtonInterfaceClick, RadioGroup.OnCheckedChangeListener, View.OnClickListener, ILoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_shop_clicks)
    TextView tvShopClicks;
    @BindView(R.id.tv_shop_commission)
    TextView tvShopCommission;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_awardAmount)
    TextView tvAwardAmount;
    @BindView(R.id.tv_shop_aeward_amount)
    TextView tvShopAewardAmount;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tv_shop_show_record)
    TextView tvShopShowRecord;

    /**
     * Empty list handed to the adapter at construction; once a page arrives setList points the
     * adapter at mMyOrderInfoBeanList, so the rows shown come from that list.
     */
    private List<DistributeRecordAllBean.MessageBean.RowsBean> mList = new ArrayList<DistributeRecordAllBean.MessageBean.RowsBean>();
    /**
     * Rows accumulated across pages: a refresh-type load replaces them and a load-more appends to
     * them, and the result is handed to the adapter. Its size also decides whether the empty view
     * is shown.
     */
    ArrayList<DistributeRecordAllBean.MessageBean.RowsBean> mMyOrderInfoBeanList = new ArrayList<>();
    private DistributeRecordAdapter distributeRecordAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    int loadType = 1; // 1:表示下拉刷新  2：表示上拉加载更多
    /**
     * Number of non-empty pages loaded since the last reset. The request offset is 1 + offsets *
     * loadLimit, so 0 gives "1", 1 gives "11" and 2 gives "21", a one-based start index.
     */
    int offsets = 0;
    /**
     * Page size, sent as the limit parameter and used to compute the offset.
     */
    int loadLimit = 10;
    boolean isHasData = false;
    private String TAG = getClass().getName();
    /**
     * Current sort key sent to the server, either number or commission; onClick switches it.
     */
    String sort = "number";
    /**
     * Current direction, ASC or DESC, shared by both sort headers. Each header tap flips it, so
     * the direction after changing headers depends on the last tap on either header.
     */
    String orderBy = "ASC";

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samll_merchant_distribute_recored);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        showIvMenu(true, false, "我的店铺");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, com.just.agentweb.R.color.white);
        setToolbarColor(com.just.agentweb.R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.just.agentweb.R.color.white), true);

        loadType = 1; // 表示下拉刷新的方式
        initView();
        swipeToLoadLayout.setLoadMoreEnabled(false); // 关闭上滑加载功能
        swipeToLoadLayout.setOnRefreshListener(this); // 设置下拉刷新监听
        //  Step 1 :  获取 本地保存的店铺信息对象
        ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
        // Without cached shop info no request is sent at startup.
        if (shopIsInfo != null) {
            String shopIdd = shopIsInfo.getShopId();
            //  Step 2 :  获取 店 铺 信 息
            getShopInfo(shopIdd);
            //  Step 3 :  获 取  分 发  记 录 列 表
            getSharedRecord(shopIdd, "" + loadLimit, "" + (1 + offsets * loadLimit), sort, orderBy);

        }

        tvShopClicks.setOnClickListener(this);
        tvShopCommission.setOnClickListener(this);
    }

    /**
     *  初 始 化 视 图
     */
    private void initView() {
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(this, false);
        scrollLinearLayoutManager.setScrollEnable(true);// 设置 支持滚动
        swipeTarget.setLayoutManager(scrollLinearLayoutManager);
        MyDividerItemDecoration mDividerItemDecoration = new MyDividerItemDecoration(this,
                scrollLinearLayoutManager.getOrientation(), false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(mDividerItemDecoration);
        // The activity is passed as the context and twice more. It implements
        // ButtonInterfaceClick, whose deleteRecord and sharedAgain handle row buttons, and
        // ILoadMoreListener, whose loadMoreData fetches the next page.
        distributeRecordAdapter = new DistributeRecordAdapter(this, mList, this, this);
        distributeRecordAdapter.setList(mList);
        swipeTarget.setAdapter(distributeRecordAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));  //  给  列 表 设 置 一 个 滚 动 监 听 事 件

    }

    /**
     *  获 取  分  发  记  录
     */
    private void getSharedRecord(String shopId, String limit, String offset, String sort, String orderBy) {
        // A TreeMap keeps the parameters sorted by key, so the signature input and the JSON body
        // list them in a fixed order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("shopId", shopId);
        treeMap.put("limit", limit);
        treeMap.put("offset", offset);
        treeMap.put("sort", sort);// number 购买量排序    commission  分发佣金排序
        treeMap.put("orderBy", orderBy); // ASC :  正序   DESC 倒序
        // The sign is computed before it is put into the map, so it covers only the five request
        // parameters and not itself.
        String ziMingSign = ApiSign.getSign(treeMap, "YOUR_SIGN_KEY");
        treeMap.put("sign", ziMingSign);
        String jsonParams = JSON.toJSONString(treeMap);

        Log.e(TAG, "getSharedRecord:   获取分发记录请求的参数 = " + jsonParams);
        // The signed map goes out as a raw JSON request body, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        OkGo.<String>post(UrlUtils.API_SHOPSLIST)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog from onStart is dismissed and both swipe indicators are
                        // stopped before any early return, so an empty or failed response never
                        // leaves a spinner running.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false); //  结 束 刷 新
                        swipeToLoadLayout.setLoadingMore(false); //  结 束 上 滑 加 载 更 多 
                        Log.e(TAG, "onSuccess:   分发记录  = " + response.body().toString());
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(DistributeRecordActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        // The outer envelope carries code, msg and data; data is itself a JSON
                        // string and is parsed a second time below.
                        NetJavaApi iMDesktopActivityNetJavaApi = JSON.parseObject(response.body(), NetJavaApi.class);
                        // Only code 0 counts as success; any other code shows the server's msg, or
                        // a generic notice when msg is empty.
                        if (iMDesktopActivityNetJavaApi.getCode() == 0) {
                            String data = iMDesktopActivityNetJavaApi.getData();
                            if (StringUtils.isEmpty(data)) {
                                MessageDialog.show(DistributeRecordActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            // The rows sit at data.message.rows.
                            DistributeRecordAllBean distributeRecordAllBean = com.alibaba.fastjson.JSONObject.parseObject(data, new TypeReference<DistributeRecordAllBean>() {
                            });
                            DistributeRecordAllBean.MessageBean message = distributeRecordAllBean.getMessage();
                            List<DistributeRecordAllBean.MessageBean.RowsBean> rowsBeanList = message.getRows();
                            Log.e(TAG, "onSuccess:  rowsBeanList.size() = " + rowsBeanList.size());
                            // A page with fewer than 10 rows, the same number as loadLimit, marks
                            // the end. For example, 7 rows tell the adapter there is no more,
                            // while exactly 10 keep load-more on even if the next page turns out
                            // empty.
                            if (rowsBeanList.size() < 10) {
                                distributeRecordAdapter.setHasMore(false);
                                distributeRecordAdapter.setLastedStatus();
                            } else {
                                distributeRecordAdapter.setHasMore(true);
                            }

                            //  设 置 列 表 的 显 示
                            if (rowsBeanList != null && rowsBeanList.size() > 0) {
                                // This is called before the new rows are merged, so the adapter
                                // receives the row count from before this page.
                                distributeRecordAdapter.setPageCount(mMyOrderInfoBeanList.size());
                                // Advanced only when rows came back, so an empty page leaves the
                                // next offset unchanged and a retry asks for the same start index.
                                offsets++; // 候 加 载 的 页 码 累 计 加 1
                                // loadType 1 discards the earlier rows and keeps just this page.
                                // loadType 2 appends, so 10 rows already shown plus 10 new ones
                                // give 20.
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(rowsBeanList);
                                } else if (loadType == 2) {
                                    mMyOrderInfoBeanList.addAll(rowsBeanList);
                                }
                                Log.e(TAG, "onSuccess:    mMyOrderInfoBeanList.size() === " + mMyOrderInfoBeanList.size());
                                distributeRecordAdapter.setList(mMyOrderInfoBeanList);
                                distributeRecordAdapter.notifyDataSetChanged();
                            } else {
                                // An empty refresh clears the list, so rows from an earlier sort
                                // or from before a delete disappear. An empty load-more keeps what
                                // is already shown.
                                if (rowsBeanList.size() == 0) {
                                    if (loadType == 1) {
                                        mMyOrderInfoBeanList.clear();
                                        distributeRecordAdapter.setList(mMyOrderInfoBeanList);
                                        distributeRecordAdapter.notifyDataSetChanged();
                                    }
                                } else if (loadType == 2) {
                                    isHasData = false;
                                }
                            }
                            // The empty view follows the accumulated list rather than this page,
                            // so an empty load-more page leaves the existing rows visible.
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() == 0) {
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                rlEmptShow.setVisibility(View.GONE);
                            }

                        } else {
                            String msgg = iMDesktopActivityNetJavaApi.getMsg();
                            if (StringUtils.isEmpty(msgg)) {
                                msgg = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(DistributeRecordActivity.this, "温馨提示", msgg);
                            return;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false); //  结 束 刷 新
                        swipeToLoadLayout.setLoadingMore(false); //  结 束 上 滑 加 载 更 多 
                        MessageDialog.show(DistributeRecordActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DistributeRecordActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * 获 取 店 铺 信 息
     *
     * @param shopIdd shopId
     */
    private void getShopInfo(String shopIdd) {

        // Signed the same way as the list request, over shopId alone.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("shopId", shopIdd);
        String ziMingSign = ApiSign.getSign(treeMap, "YOUR_SIGN_KEY");
        treeMap.put("sign", ziMingSign);
        String jsonParams = JSON.toJSONString(treeMap);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        OkGo.<String>post(UrlUtils.API_SHOPSVIEW)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Failures here are silent: an empty body, empty data, a non-zero code or
                        // a network error leave the header as it was and show no dialog.
                        Log.e(TAG, "onSuccess: 获取用户信息  -- 账户中心店铺信息  = " + response.body().toString());
                        if (StringUtils.isEmpty(response.body().toString())) {
                            return;
                        }
                        NetJavaApi iMDesktopActivityNetJavaApi = JSON.parseObject(response.body(), NetJavaApi.class);
                        if (iMDesktopActivityNetJavaApi.getCode() == 0) {
                            String data = iMDesktopActivityNetJavaApi.getData();
                            if (StringUtils.isEmpty(data)) {
                                return;
                            }
                            // data is parsed as a generic object. Only its message field, itself a
                            // JSON string, is mapped to ShopMessageInfoBean, and a missing or
                            // empty message leaves the header unchanged.
                            com.alibaba.fastjson.JSONObject jsonO = com.alibaba.fastjson.JSONObject.parseObject(data);
                            if (jsonO != null && jsonO.containsKey("message")) {
                                String message = jsonO.getString("message");
                                if (!StringUtils.isEmpty(message)) {
                                    ShopMessageInfoBean shopMessageInfoBean = com.alibaba.fastjson.JSONObject.parseObject(message, new TypeReference<ShopMessageInfoBean>() {
                                    });

                                    // Step 1 : 设置 今 天 已 赚 的 金 额
                                    ShopMessageInfoBean.ShopBean shop = shopMessageInfoBean.getShop();
                                    if (shop != null) {
                                        double awardAmount = shop.getAwardAmount();
                                        // The amount is turned into a string and rounded to two
                                        // places before display, so 12.345 is shown as "¥12.35".
                                        tvAwardAmount.setText("¥" + saveOneBitTwoRound("" + awardAmount));
                                    }

                                    // Step 2 ： 设 置 总 共 赚 的 金 额
                                    double shopAewardAmount = shopMessageInfoBean.getShopAewardAmount();
                                    // The total comes from the message bean itself, not from shop,
                                    // so it is still shown when shop is null.
                                    tvShopAewardAmount.setText("已赚" + saveOneBitTwoRound("" + shopAewardAmount) + "元");

                                    // Step 3 ：  设置 店 铺 的 名 称
                                    String shopName = shop != null ? shop.getShopName() : null;
                                    // An empty or missing name keeps whatever text the view
                                    // already had.
                                    if (!StringUtils.isEmpty(shopName)) {
                                        tvShopName.setText(shopName);
                                    }

                                    // Step 4 :  获 取 店 铺 的 头 像
                                    String shopImageUrl = shop != null ? shop.getShopImageUrl() : null;
                                    // Returning here only skips the avatar load, because the
                                    // amounts and the name have already been set.
                                    if (StringUtils.isEmpty(shopImageUrl)) {
                                        return;
                                    } else {
                                        // fitCenter scales the whole image to fit within the
                                        // view's bounds.
                                        RequestOptions options = new RequestOptions()
                                                .fitCenter();
                                        Glide.with(DistributeRecordActivity.this)
                                                .load(shopImageUrl)
                                                .apply(options)
                                                .into(civHead);
                                    }
                                }
                            }
                        } else {
                            String msgg = iMDesktopActivityNetJavaApi.getMsg();
                            if (StringUtils.isEmpty(msgg)) {
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }

    @Override // 删 除 一 条 分 发 的 记 录
    public void deleteRecord(int position) {
        // Looks the row up in the adapter's current list and sends only its record id. The row
        // leaves the screen only through the reload that follows a successful delete.
        if (distributeRecordAdapter != null) {
            List<DistributeRecordAllBean.MessageBean.RowsBean> distributeRecordList = distributeRecordAdapter.getmList();
            if (distributeRecordList != null && distributeRecordList.size() > 0) {
                DistributeRecordAllBean.MessageBean.RowsBean rowsBean = distributeRecordList.get(position);
                if (rowsBean != null) {
                    int recIdd = rowsBean.getRecId();
                    //  Step 1 :  发 送 请 求 -- 删  除  记 录
                    deleteRecored("" + recIdd);

                }
            }
        }
    }

    /**
     * 再 次 分 享 分 发 记 录
     */
    @Override
    public void sharedAgain(int position) {
        // Reads the row's share activity id and opens WayForwardActivity with it as a string extra
        // under the key shareActId.
        if (distributeRecordAdapter != null) {
            List<DistributeRecordAllBean.MessageBean.RowsBean> distributeRecordList = distributeRecordAdapter.getmList();
            if (distributeRecordList != null && distributeRecordList.size() > 0) {
                DistributeRecordAllBean.MessageBean.RowsBean rowsBean = distributeRecordList.get(position);
                if (rowsBean != null) {
                    int shareActId = rowsBean.getShareActId();
                    Bundle bundle = new Bundle();
                    bundle.putString("shareActId", "" + shareActId);
                    gotoActivity(this, WayForwardActivity.class, bundle);
                }
            }
        }
    }

    /**
     * 请 求   --   删 除  分 发 记 录
     */
    private void deleteRecored(String recIdd) {
        // Only the record id is signed and sent, using the same sorted-map signing as the other
        // requests.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("recId", recIdd);
        String ziMingSign = ApiSign.getSign(treeMap, "YOUR_SIGN_KEY");
        treeMap.put("sign", ziMingSign);
        String jsonParams = JSON.toJSONString(treeMap);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        OkGo.<String>post(UrlUtils.API_SHOPAPP_DELSHARE)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 删除分发记录 ----- --   = " + response.body().toString());
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(DistributeRecordActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi iMDesktopActivityNetJavaApi = JSON.parseObject(response.body(), NetJavaApi.class);
                        if (iMDesktopActivityNetJavaApi.getCode() == 0) {
                            String data = iMDesktopActivityNetJavaApi.getData();
                            if (StringUtils.isEmpty(data)) {
                                MessageDialog.show(DistributeRecordActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            // Success needs both envelope code 0 and a status of "OK" inside data.
                            // Any other status shows data's message field in a dialog.
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(data);
                            if (jsonObject != null && jsonObject.containsKey("status")) {
                                String statuss = jsonObject.getString("status");
                                if (!StringUtils.isEmpty(statuss) && statuss.equals("OK")) {
                                    Toasty.success(DistributeRecordActivity.this, "删除成功").show();
                                    ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
                                    if (shopIsInfo != null) {
                                        String shopIdd = shopIsInfo.getShopId();
                                        //  Step 2 :  获取 店 铺 信 息
                                        getShopInfo(shopIdd);
                                        // Reloads from the first page after a delete, in refresh
                                        // mode, so the old rows are replaced.
                                        offsets = 0;
                                        loadType = 1; // 1:表示下拉刷新  2：表示上拉加载更多
                                        //  Step 3 :  获 取  分 发  记 录 列 表
                                        getSharedRecord(shopIdd, "" + loadLimit, "" + (1 + offsets * loadLimit), sort, orderBy);

                                    }
                                } else {
                                    MessageDialog.show(DistributeRecordActivity.this, "温馨提示", "" + jsonObject.getString("message"));
                                }
                            } else {
                                MessageDialog.show(DistributeRecordActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            }
                        } else {
                            MessageDialog.show(DistributeRecordActivity.this, "网络提示", "" + iMDesktopActivityNetJavaApi.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e(TAG, "onError:   response.code() = " + response.code());
                        WaitDialog.dismiss();
                        MessageDialog.show(DistributeRecordActivity.this, "网络提示", "网络不佳", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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
                        WaitDialog.show(DistributeRecordActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // A header tap flips the shared direction, shows this header's icon for that direction and
        // resets the other header to its neutral icon. It then reloads from the first page.
        if (view.getId() == R.id.tv_shop_clicks) {  // 流 量 点 击 量 排 序
            sort = "number"; // 按 照 点 击 量 进 行 排 序
            if (orderBy.equals("ASC")) {
                orderBy = "DESC";
            } else if (orderBy.equals("DESC")) {
                orderBy = "ASC";
            }

            if (orderBy.equals("ASC")) {
                Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_clicks_asc);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShopClicks.setCompoundDrawables(null, null, drawable, null);
            } else if (orderBy.equals("DESC")) {
                Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_clicks_desc);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShopClicks.setCompoundDrawables(null, null, drawable, null);
            }
            Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_clicks_order);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvShopCommission.setCompoundDrawables(null, null, drawable, null);


            //  Step 1 :  重 新  获 取  数 据
            ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
            if (shopIsInfo != null) {
                String shopId = shopIsInfo.getShopId();
                //  Step 2 :  获取 店 铺 信 息
                getShopInfo(shopId);
                offsets = 0;  //偏 移 数 量   初 始 值 为 0
                loadType = 1; // 1:表示下拉刷新  2：表示上拉加载更多
                // The load state is reset and the list is cleared before the request, so the old
                // order disappears at once instead of staying on screen until the response
                // arrives.
                distributeRecordAdapter.setLoadState(1);
                mMyOrderInfoBeanList.clear();
                distributeRecordAdapter.setList(mMyOrderInfoBeanList);
                distributeRecordAdapter.notifyDataSetChanged();
                //  Step 3 :  获 取  分 发  记 录 列 表
                getSharedRecord(shopId, "" + loadLimit, "" + (1 + offsets * loadLimit), sort, orderBy);
            }
        } else if (view.getId() == R.id.tv_shop_commission) {  // 佣 金 量 排 序
            // Works like the clicks branch, except the list is cleared before the shop-info check,
            // so without cached shop info this tap empties the list without reloading it.
            sort = "commission"; // 按 照 佣 金 进 行 排 序
            if (orderBy.equals("ASC")) {
                orderBy = "DESC";
            } else if (orderBy.equals("DESC")) {
                orderBy = "ASC";
            }

            if (orderBy.equals("ASC")) {
                Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_clicks_asc);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShopCommission.setCompoundDrawables(null, null, drawable, null);
            } else if (orderBy.equals("DESC")) {
                Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_clicks_desc);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShopCommission.setCompoundDrawables(null, null, drawable, null);
            }
            Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_clicks_order);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvShopClicks.setCompoundDrawables(null, null, drawable, null);

            mMyOrderInfoBeanList.clear();
            distributeRecordAdapter.setList(mMyOrderInfoBeanList);
            distributeRecordAdapter.notifyDataSetChanged();
            //  Step 1 :  重 新  获 取  数 据
            ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
            if (shopIsInfo != null) {
                String shopId = shopIsInfo.getShopId();
                //  Step 2 :  获取 店 铺 信 息
                getShopInfo(shopId);
                offsets = 0;  //偏 移 数 量   初 始 值 为 0
                loadType = 1; // 1:表示下拉刷新  2：表示上拉加载更多
                distributeRecordAdapter.setLoadState(1);

                //  Step 3 :  获 取  分 发  记 录 列 表
                getSharedRecord(shopId, "" + loadLimit, "" + (1 + offsets * loadLimit), sort, orderBy);
            }
        }
    }


    // 滚 动 到 底 部 时 加 载 更 多
    @Override
    public void loadMoreData() {
        // loadType 2 makes the callback append, and offsets keeps its value from the last page, so
        // after one page of 10 the request starts at 11. Shop info is fetched again on every call.
        loadType = 2;
        //  Step 1 :  获 取 本 地 店 铺 详 情 信 息
        ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
        if (shopIsInfo != null) {
            String shopId = shopIsInfo.getShopId();
            //  Step 2 :  获取 店 铺 信 息
            getShopInfo(shopId);
            //  Step 3 :  重 新 获 取 新 的 列 表 数 据 信 息
            getSharedRecord(shopId, "" + loadLimit, "" + (1 + offsets * loadLimit), sort, orderBy);
        }
    }

    /**
     * 将 数 字  进 行 四 舍 五 入
     */
    public String saveOneBitTwoRound(String separatedMoney) {
        // Rounds half-up to two decimal places, converts through double, then formats with exactly
        // two decimals: "2.5" becomes "2.50" and "0.125" becomes "0.13". A non-numeric string,
        // such as one built from NaN or Infinity, makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(separatedMoney);
        separatedMoney = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
        double mmDoubleP = Double.parseDouble(separatedMoney);
        DecimalFormat fnum = new DecimalFormat("0.00");
        return fnum.format(mmDoubleP);
    }

    @Override
    public void onRefresh() {
        // A refresh switches to replace mode and the first page. The spinner that
        // SwipeToLoadLayout starts is stopped in the list callback.
        loadType = 1; // 1:表示下拉刷新  2：表示上拉加载更多
        //  Step 1 :  获 取 本 地 店 铺 详 情 信 息
        ShoprInfoBean shopIsInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
        if (shopIsInfo != null) {
            String shopId = shopIsInfo.getShopId();
            //  Step 2 :  获取 店 铺 信 息
            getShopInfo(shopId);
            // The reset has to come before the call, because the request offset is computed from
            // offsets when the call is made.
            offsets = 0;
            //  Step 3 :  重 新 获 取 新 的 列 表 数 据 信 息
            getSharedRecord(shopId, "" + loadLimit, "" + (1 + offsets * loadLimit), sort, orderBy);
        }
    }


}
