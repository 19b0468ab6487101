/*
 * Shows a shop's sharing records in a pull-to-refresh list, with a header giving the shop's name,
 * avatar and earned amount. Every load path reads the shop id from the application's imdata holder
 * and, when it is valid, sends two requests: one for shop info and one for a page of records. Each
 * request signs a TreeMap of its parameters with ApiSign and posts them as a JSON body. Refresh,
 * sort taps, deletion and load-more all set the shared fields offsets, loadType, sort and orderBy
 * before calling getSharedRecord. Its success callback then merges the returned rows into
 * mMyOrderInfoBeanList and hands that list to the adapter.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.OpenDistributeRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.mall.OpenDistributeRecordAllBean;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.smallmerchant.ShopMessageInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.mall.OpenWayForwardActivity;
import io.dcloud.H591BDE87.ui.register.smallmerchant.SetUpShopActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles several callbacks: the adapter's row buttons (deleteRecord, sharedAgain), load-more
 * requests, the swipe layout's refresh, and clicks on the two sort headers and the open-shop
 * button.
 */
public class DistributeRecordFragment extends BaseLazyFragment implements OpenDistributeRecordAdapter.ButtonInterfaceClick,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, ILoadMoreListener, OnRefreshListener {
    Unbinder unbinder;

    @BindView(R.id.txt_small_merchant_distribute_sotre_top)
    TextView txtSoreTopPhone;
    @BindView(R.id.iv_back_left)
    ImageButton iv_back_left;
    @BindView(R.id.tv_open_shop)
    TextView tvOpenShop;
    @BindView(R.id.show_tip)
    LinearLayout showTip;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;//数据为空时显示的控件
    @BindView(R.id.ll_show)
    LinearLayout llShow;

    //圆形头像
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_aeward_amount)
    TextView tvShopAewardAmount;
    @BindView(R.id.tv_awardAmount)
    TextView tvAwardAmount;//已赚金额

    @BindView(R.id.tv_shop_clicks)
    TextView tvShopClicks;
    @BindView(R.id.tv_shop_commission)
    TextView tvShopCommission;
    @BindView(R.id.tv_shop_show_record)
    TextView tvShopShowRecord;
    @BindView(R.id.ll_base_top)
    LinearLayout llBaseTop;

    //下啦刷新控件
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Starting list handed to the adapter in initView; the first successful page replaces it with
     * mMyOrderInfoBeanList through setList.
     */
    private List<OpenDistributeRecordAllBean.RowsBean> mList = new ArrayList<>();
    private OpenDistributeRecordAdapter distributeRecordAdapter;
    //代表刷新和加载更多
    private int loadType = 1;
    //已加载的页数
    private int offsets = 0;
    /**
     * Page size sent as "limit". offsets counts the non-empty pages received so far, and the
     * 1-based "offset" sent is offsets * loadLimit + 1. For example, after two full pages it is 2
     * * 10 + 1 = 21.
     */
    private int loadLimit = 10;
    /**
     * Sort key sent to the server: "number" after a tap on the clicks header, "commission" after a
     * tap on the commission header.
     */
    private String sort = "number";
    /**
     * Shared by both sort headers and flipped on every tap, so switching headers also flips the
     * direction. Starting from ASC, a tap on clicks sends DESC, and a tap on commission after that
     * sends ASC.
     */
    private String orderBy = "ASC";
    /**
     * Rows currently shown. A refresh (loadType 1) replaces them with the returned page, and a
     * load-more (loadType 2) appends the page.
     */
    private ArrayList<OpenDistributeRecordAllBean.RowsBean> mMyOrderInfoBeanList = new ArrayList<>();

    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Views are bound right after inflation because initView and the listeners below touch the
        // bound fields.
        mRootView = inflater.inflate(R.layout.activity_samll_merchant_distribute_recored, null);
        unbinder = ButterKnife.bind(this, mRootView);
        loadType = 1;
        initView();
        // Pull-up loading is switched off on the swipe layout, so further pages only come through
        // loadMoreData.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        //返回按钮

        iv_back_left.setOnClickListener(view -> {
            // Sets result code 10054 on the host activity before finishing it, so whoever started
            // that activity receives the code.
            getActivity().setResult(10054);
            getActivity().finish();
        });

        tvShopClicks.setOnClickListener(this);
        tvShopCommission.setOnClickListener(this);
        return mRootView;
    }

    @Override
    public void initView() {
        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(getActivity(), false);
        // Scrolling is enabled explicitly on the layout manager before it is attached to the list.
        manager.setScrollEnable(true);
        swipeTarget.setLayoutManager(manager);
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(), manager.getOrientation(), false);
        // Each row is separated by the 1dp divider drawable.
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(decoration);
        //创建并设置Adapter

        distributeRecordAdapter = new OpenDistributeRecordAdapter(getActivity(), mList, this, this);
        // The adapter works on whichever list it was last given; later loads swap in
        // mMyOrderInfoBeanList here and then notify.
        distributeRecordAdapter.setList(mList);
        swipeTarget.setAdapter(distributeRecordAdapter);
        // Scroll listener attached to the record list to watch for reaching its end.
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        tvOpenShop.setOnClickListener(this);
        //电话
        txtSoreTopPhone.setOnClickListener(view -> callPhone());
    }

    //电话
    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed. Cancel just closes the dialog.
        SelectDialog.show(getActivity(), "", "\n400-0000000",
                "呼叫", (dialog, which) -> {
                    //用intent启动拨打电话
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-0000000")));
                }, "取消", (dialog, which) -> {

                });
    }

    @Override
    protected void initData() {
        // isLoadData guards the lazy first load so it runs once. It becomes true only after the
        // requests go out, so a missing shop id leaves it false and a later initData tries again.
        if (!isLoadData) {
            Log.e("====", "initData: 店铺刷新数据");
            // The shop comes from app-wide state; if it is null, nothing is loaded and the tip
            // visibility stays as it is.
            IsCellShopBean shopBean = ((SwapSpaceApplication) (getActivity().getApplicationContext())).imdata.getShopBean();
            if (null != shopBean) {
                // Appending "" turns a null id into the text "null", which is why the checks below
                // compare against that string.
                String shopId = shopBean.getShopId() + "";
                if (!StringUtils.isEmpty(shopId) && !shopId.equals("null")) {
                    //获取店铺的信息
                    getShopInfo(shopId);
                    //分享记录列表请求
                    getSharedRecord(shopId, loadLimit + "", (offsets * loadLimit + 1) + "", sort, orderBy);
                    // Hides the open-shop tip once a valid shop id is found.
                    showTip.setVisibility(View.GONE);
                    isLoadData = true;
                } else if (!StringUtils.isEmpty(shopId) && shopId.equals("null")) {
                    // Both non-valid branches do the same thing: keep loading pending and show the
                    // open-shop tip.
                    isLoadData = false;
                    showTip.setVisibility(View.VISIBLE);
                } else {
                    isLoadData = false;
                    showTip.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in bindLayout when the view is destroyed.
        unbinder.unbind();
    }

    /**
     * 获取店铺信息
     *
     * @param shopId 店铺id
     */
    private void getShopInfo(String shopId) {
        // A TreeMap keeps keys sorted, so the signature is always computed over the same key
        // order. "sign" is added only after signing, so it is not part of its own input.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("shopId", shopId);
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        // The signed map, sign included, is sent as a JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post(UrlUtils.API_SHOP_SHOPSVIEW).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The envelope is parsed as NetJavaApi3, whose message field is itself a JSON
                // string; it is parsed a second time below as ShopMessageInfoBean.
                NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = bean.getStatus();
                String message = bean.getMessage();
                // For any status other than OK, and on network error, the header stays as it was.
                if (status.equals("OK")) {
                    ShopMessageInfoBean json = JSONObject.parseObject(message, ShopMessageInfoBean.class);
                    if (json != null) {
                        ShopMessageInfoBean.ShopBean shop = json.getShop();
                        if (null != shop) {

                            // The amount goes through a string into saveOneBitTwoRound. For
                            // example, 12.345 shows as "¥12.35" and "已赚12.35元".
                            double awardAmount = shop.getAwardAmount();
                            tvAwardAmount.setText("¥" + saveOneBitTwoRound(awardAmount + ""));
                            tvShopAewardAmount.setText("已赚" + saveOneBitTwoRound(awardAmount + "") + "元");
                        }


                        //店铺名称
                        String shopName = shop != null ? shop.getShopName() : null;
                        // shop may be null here, so the name and the avatar are each guarded by an
                        // emptiness check before use.
                        if (!StringUtils.isEmpty(shopName)) {
                            tvShopName.setText(shopName);
                        }

                        //店铺头像
                        String shopImageUrl = shop != null ? shop.getShopImageUrl() : null;
                        if (!StringUtils.isEmpty(shopImageUrl)) {
                            // The avatar is scaled with fitCenter and loaded into the round image
                            // view.
                            RequestOptions options = new RequestOptions().fitCenter();
                            Glide.with(getActivity()).load(shopImageUrl).apply(options).into(civHead);
                        }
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

    /**
     * 分享记录列表请求
     *
     * @param shopId 店铺id
     */
    private void getSharedRecord(String shopId, String limit, String offset, String sort, String orderBy) {
        // Same signing scheme as getShopInfo, here over five parameters; limit and offset arrive
        // already converted to strings.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("shopId", shopId);
        map.put("limit", limit);
        map.put("offset", offset);
        map.put("sort", sort);
        map.put("orderBy", orderBy);
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post(UrlUtils.API_SHOP_GETSHOPHISOTYLIST).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart and stops both the refresh and the
                // load-more spinners before the body is examined.
                WaitDialog.dismiss();

                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // An empty body shows an error dialog and leaves the list untouched.
                boolean empty = StringUtils.isEmpty(response.body().toString());
                if (empty) {
                    MessageDialog.show(getActivity(), "", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    OpenDistributeRecordAllBean bean = JSON.parseObject(response.body(), OpenDistributeRecordAllBean.class);
                    String status = bean.getStatus();
                    String message = bean.getMessage();
                    if (status.equals("OK")) {
                        List<OpenDistributeRecordAllBean.RowsBean> rows = bean.getRows();
                        // A page shorter than 10 rows, or no rows at all, marks the end of the
                        // list. A full page of 10 tells the adapter more may follow.
                        if (rows == null || rows.size() < 10) {
                            distributeRecordAdapter.setHasMore(false);
                            distributeRecordAdapter.setLastedStatus();
                        } else {
                            distributeRecordAdapter.setHasMore(true);
                        }
                        // setPageCount receives the row count from before this page is merged.
                        // offsets is incremented just below, and only for non-empty pages, so an
                        // empty page does not move the next offset.
                        if (rows != null && rows.size() > 0) {
                            //设置数据长度为当前数据长度，适配器显示进度
                            distributeRecordAdapter.setPageCount(mMyOrderInfoBeanList.size());
                            //offset+1
                            offsets++;
                            // loadType picks the merge: 1 clears the old rows and inserts the
                            // page, 2 appends the page after the existing rows.
                            switch (loadType) {
                                case 1:
                                    //刷新
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(rows);
                                    break;
                                case 2:
                                    //加载更多
                                    mMyOrderInfoBeanList.addAll(rows);
                                    break;
                            }
                            //设置数据
                            distributeRecordAdapter.setList(mMyOrderInfoBeanList);
                            //刷新适配器
                            distributeRecordAdapter.notifyDataSetChanged();
                        } else if (rows == null || rows.size() == 0) {
                            // An empty page on refresh clears the list; an empty page on load-more
                            // keeps the rows already shown.
                            switch (loadType) {
                                case 1:
                                    //刷新
                                    mMyOrderInfoBeanList.clear();
                                    //设置数据
                                    distributeRecordAdapter.setList(mMyOrderInfoBeanList);
                                    //刷新适配器
                                    distributeRecordAdapter.notifyDataSetChanged();
                                    break;
                                case 2:
                                    break;
                            }
                        }

                        // The empty view depends on the total rows held, not on the last page. A
                        // load-more returning nothing therefore keeps the list visible.
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() == 0) {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.GONE);
                        }
                    } else if (status.equals("ERROR")) {
                        // When the server reports ERROR without a message, the generic
                        // backend-error text is shown instead.
                        if (StringUtils.isEmpty(message)) {
                            message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // On a network error the spinners stop and a "poor network" dialog appears; the
                // list keeps its rows.
                MessageDialog.show(getActivity(), "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in both onSuccess and onError.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    /**
     * 删除记录
     *
     * @param recId 记录id
     */
    private void deleteRecored(String recId) {
        // Only recId is signed and sent; the server identifies the record by that id alone.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("recId", recId);
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post(UrlUtils.API_SHOP_DELSHARE).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                boolean empty = StringUtils.isEmpty(response.body().toString());
                if (empty) {
                    MessageDialog.show(getActivity(), "", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = bean.getStatus();
                    String message = bean.getMessage();
                    // After a successful delete, the header and the first page are reloaded with
                    // offsets 0 and loadType 1, so the removed row disappears and paging restarts.
                    if (status.equals("OK")) {
                        Toasty.success(getActivity(), "删除成功").show();
                        IsCellShopBean shopBean = ((SwapSpaceApplication) (getActivity().getApplicationContext())).imdata.getShopBean();
                        if (null != shopBean) {
                            // Unlike the other paths, the id is used as returned, without
                            // appending "", so a null id simply fails the emptiness check.
                            String shopId = shopBean.getShopId();
                            if (!StringUtils.isEmpty(shopId) && !shopId.equals("null")) {
                                //获取店铺的信息
                                getShopInfo(shopId);
                                //获取列表信息
                                offsets = 0;
                                loadType = 1;
                                getSharedRecord(shopId, loadLimit + "", (offsets * loadLimit + 1) + "", sort, orderBy);
                            }
                        }
                    } else if (status.equals("ERROR")) {
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // The OK button only closes the dialog.
                MessageDialog.show(getActivity(), "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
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
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    @Override
    public void deleteRecord(int position) {
        // position indexes the list the adapter holds right now, which after any load is the list
        // last passed to setList.
        if (distributeRecordAdapter != null) {
            List<OpenDistributeRecordAllBean.RowsBean> list = distributeRecordAdapter.getmList();
            if (list != null && list.size() > 0) {
                OpenDistributeRecordAllBean.RowsBean ormBean = list.get(position);
                if (ormBean != null) {
                    //删除分享记录
                    deleteRecored(ormBean.getRecId() + "");
                }
            }
        }
    }

    @Override
    public void sharedAgain(int position) {
        if (distributeRecordAdapter != null) {
            List<OpenDistributeRecordAllBean.RowsBean> list = distributeRecordAdapter.getmList();
            if (list != null && list.size() > 0) {
                OpenDistributeRecordAllBean.RowsBean ormBean = list.get(position);
                if (ormBean != null) {
                    // The row's share activity id is passed as a string under "shareActId" to
                    // OpenWayForwardActivity.
                    int shareActId = ormBean.getShareActId();
                    Bundle bundle = new Bundle();
                    bundle.putString("shareActId", shareActId + "");
                    goToActivity(getActivity(), OpenWayForwardActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void loadMoreData() {
        //加载更多
        loadType = 2;
        // offsets is not reset here, so the request continues after the last non-empty page. Shop
        // info is fetched again on every load-more.
        IsCellShopBean shopBean = ((SwapSpaceApplication) (getActivity().getApplicationContext())).imdata.getShopBean();
        if (null != shopBean) {
            String shopId = shopBean.getShopId() + "";
            if (!StringUtils.isEmpty(shopId) && !shopId.equals("null")) {
                //获取店铺的信息
                getShopInfo(shopId);
                //分享记录列表请求
                getSharedRecord(shopId, loadLimit + "", (offsets * loadLimit + 1) + "", sort, orderBy);
            }
        }
    }

    /**
     * 小数点
     */

    public String saveOneBitTwoRound(String ss) {
        // Builds the BigDecimal from the decimal string rather than a double, so half-up rounding
        // acts on the written digits. For example, "2.675" becomes 2.68 and "3.1" becomes "3.10"
        // once formatted. A non-numeric string makes the constructor throw NumberFormatException.
        BigDecimal b = new BigDecimal(ss);
        BigDecimal f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP);
        double v = f1.doubleValue();
        // The "0.00" pattern always prints exactly two decimals, so "5" is shown as "5.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
        String p = decimalFormat.format(v);//format 返回的是字符串四舍五入的结果字符串
        //保存两位
        return p;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    @Override
    public void onClick(View view) {
        // Both sort headers run the same steps: clear the shown rows, set the sort key, flip
        // orderBy, update both header icons, then request the first page again.
        switch (view.getId()) {
            case R.id.tv_shop_clicks:
                // Clears the rows at once so the old order is not shown while the re-sorted page
                // is loading.
                if (mMyOrderInfoBeanList.size() > 0) {
                    mMyOrderInfoBeanList.clear();
                    distributeRecordAdapter.setList(mMyOrderInfoBeanList);
                    distributeRecordAdapter.notifyDataSetChanged();
                }
                sort = "number";
                if (orderBy.equals("ASC")) {
                    orderBy = "DESC";
                } else if (orderBy.equals("DESC")) {
                    orderBy = "ASC";
                }
                // The tapped header's icon shows the new direction.
                if (orderBy.equals("ASC")) {
                    //设置小图标
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.icon_clicks_asc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvShopClicks.setCompoundDrawables(null, null, drawable, null);
                } else if (orderBy.equals("DESC")) {
                    //设置小图标
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.icon_clicks_desc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvShopClicks.setCompoundDrawables(null, null, drawable, null);
                }
                //设置小图标
                Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.icon_clicks_order);
                // The commission header gets the neutral order icon, which marks the clicks header
                // as the active sort.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShopCommission.setCompoundDrawables(null, null, drawable, null);

                // If there is no valid shop id, the sort and icon changes still apply but no
                // request is made, and the cleared list stays empty.
                IsCellShopBean shopBean = ((SwapSpaceApplication) (getActivity().getApplicationContext())).imdata.getShopBean();
                if (null != shopBean) {
                    String shopId = shopBean.getShopId() + "";
                    if (!StringUtils.isEmpty(shopId) && !shopId.equals("null")) {
                        //获取店铺的信息
                        getShopInfo(shopId);
                        //获取列表信息
                        offsets = 0;
                        loadType = 1;
                        // Resets the adapter's load state to 1 before the first page of the new
                        // order is requested.
                        distributeRecordAdapter.setLoadState(1);

                        //分享记录列表请求
                        getSharedRecord(shopId, loadLimit + "", (offsets * loadLimit + 1) + "", sort, orderBy);
                    }
                }
                break;
            case R.id.tv_shop_commission:


                if (mMyOrderInfoBeanList.size() > 0) {
                    mMyOrderInfoBeanList.clear();
                    distributeRecordAdapter.setList(mMyOrderInfoBeanList);
                    distributeRecordAdapter.notifyDataSetChanged();
                }
                // Mirrors the clicks branch, except the key is "commission", the icons are
                // swapped, and orderBy continues from whatever the other header left.
                sort = "commission";
                if (orderBy.equals("ASC")) {
                    orderBy = "DESC";
                } else if (orderBy.equals("DESC")) {
                    orderBy = "ASC";
                }
                if (orderBy.equals("ASC")) {
                    //设置小图标
                    Drawable drawable1 = getActivity().getResources().getDrawable(R.mipmap.icon_clicks_asc);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tvShopCommission.setCompoundDrawables(null, null, drawable1, null);
                } else if (orderBy.equals("DESC")) {
                    //设置小图标
                    Drawable drawable1 = getActivity().getResources().getDrawable(R.mipmap.icon_clicks_desc);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tvShopCommission.setCompoundDrawables(null, null, drawable1, null);
                }
                //设置小图标
                Drawable drawable2 = getActivity().getResources().getDrawable(R.mipmap.icon_clicks_order);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                // The clicks header gets the neutral order icon, which marks the commission header
                // as the active sort.
                tvShopClicks.setCompoundDrawables(null, null, drawable2, null);

                IsCellShopBean shopBean2 = ((SwapSpaceApplication) (getActivity().getApplicationContext())).imdata.getShopBean();
                if (null != shopBean2) {
                    String shopId = shopBean2.getShopId() + "";
                    if (!StringUtils.isEmpty(shopId) && !shopId.equals("null")) {
                        //获取店铺的信息
                        getShopInfo(shopId);
                        //获取列表信息
                        offsets = 0;

                        loadType = 1;
                        distributeRecordAdapter.setLoadState(1);

                        //分享记录列表请求
                        getSharedRecord(shopId, loadLimit + "", (offsets * loadLimit + 1) + "", sort, orderBy);
                    }
                }

                break;
            case R.id.tv_open_shop:
                //马上开店
                int shop_type = 0;
                // Opens SetUpShopActivity with shop_type 0.
                Bundle bundle = new Bundle();
                bundle.putInt("shop_type", shop_type);
                goToActivity(getActivity(), SetUpShopActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRefresh() {

        //刷新
        loadType = 1;
        // A refresh restarts at offset 1 with loadType 1, keeping the current sort and orderBy.
        // The header is reloaded along with the list.
        IsCellShopBean shopBean = ((SwapSpaceApplication) (getActivity().getApplicationContext())).imdata.getShopBean();
        if (null != shopBean) {
            String shopId = shopBean.getShopId() + "";
            if (!StringUtils.isEmpty(shopId) && !shopId.equals("null")) {
                //获取店铺的信息
                getShopInfo(shopId);
                //获取列表信息
                offsets = 0;
                //分享记录列表请求
                getSharedRecord(shopId, loadLimit + "", (offsets * loadLimit + 1) + "", sort, orderBy);
            }
        }
    }
}
