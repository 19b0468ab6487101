/*
 * Shows one promotional activity page: an activity code from the launching intent fetches the
 * activity's style data, and that activity's id then drives paged loading of its products into a
 * list. queryActivity reads the first returned activity into the style fields. It picks a
 * single-column or two-column staggered layout with its matching adapter, paints the page
 * background and the header and footer images, then starts queryIte at page one. queryIte clears
 * or appends to newAdvertisingAllList depending on loadDataType and advances offsets;
 * pull-to-refresh reruns queryActivity, and scrolling to the end runs queryIte for the next page.
 * Both adapters call back into the click handlers, which copy a product and the activity's
 * delivery fee fields into a parcelable bean for the detail or order-confirm screen.
 */
package io.dcloud.H591BDE87.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.HotNewTwoDoorListAdapter;
import io.dcloud.H591BDE87.adapter.mall.HotNewDoorListAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.HotDoorBean;
import io.dcloud.H591BDE87.bean.mall.HotDoorProductInfoBean;
import io.dcloud.H591BDE87.bean.mall.NewAdvertisingBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.order.HotDoorOrderConfirmNewAcitivyt;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridSpacingItemShopBottomDecoration;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 热门活动
 */
public class HotNewDoorActivity extends NormalActivity implements OnRefreshListener, HotNewDoorListAdapter.ButtonInterface ,HotNewTwoDoorListAdapter.ButtonInterface{
    /**
     * Root layout whose background becomes either the activity's backdrop color or its downloaded
     * backdrop image.
     */
    @BindView(R.id.re_all_bg)
    RelativeLayout reAllBg;
    /**
     * Header image; looked up from the inflated header view in onCreate rather than bound by
     * ButterKnife, and resized to screen width once its bitmap loads.
     */
    ImageView ivOrderPic;
    /**
     * Footer image, found inside bottomView and sized the same way as the header image.
     */
    ImageView ivOrderPicBottom;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    /**
     * Footer container; when the activity has no bottom image it is collapsed by giving it a
     * height of 0.
     */
    LinearLayout lin_bootom;
    /**
     * Adapter for composeType "0" (single column). It stays null until the first successful
     * queryActivity builds it.
     */
    HotNewDoorListAdapter mAdapter = null;
    /**
     * Adapter for any other composeType (two-column staggered grid). It is built lazily in the
     * same way.
     */
    HotNewTwoDoorListAdapter hotNewTwoDoorListAdapter=null;
    /**
     * Products shown on the page. It is passed to whichever adapter is built, cleared and refilled
     * in place by queryIte, and indexed by position in the click handlers.
     */
    List<HotDoorBean> newAdvertisingAllList = new ArrayList<>();
    /**
     * Read when a queryIte reply arrives: 1 clears the list before adding rows, 2 appends. On
     * failure, 2 also re-enables load more.
     */
    private int loadDataType = 1;//1 下拉刷新 2 加载更多
    /**
     * Pages received since the last reset. The offset sent is offsets * loadLimit + 1, so with a
     * limit of 10 the pages start at 1, 11, 21.
     */
    private int offsets = 0;
    /**
     * Page size sent to queryIte. A reply with at least this many rows is taken to mean more pages
     * may follow.
     */
    private int loadLimit = 10;
    /**
     * Read from the intent extra "activeCode". It stays "" when the extra is absent and is still
     * sent in that case.
     */
    private String activeCode = "";
    /**
     * Id of the first activity returned by queryActivity, sent as activityId to queryIte.
     */
    private String advertisingId = "";//广告详情id
    private boolean isActivity = false;
    /**
     * Delivery fee and its state, taken from the first activity. They go to the single-column
     * adapter's constructor and into every product bean built by the click handlers.
     */
    private double expressEash = 0.00;
    private int expressState = 0;
    /**
     * True until the first pull-to-refresh. While true, every successful queryActivity rebuilds
     * the layout manager, decoration and adapter. Afterwards they are rebuilt only when the
     * adapter for the current layout is still null.
     */
    private boolean isStart = true;
    /**
     * Footer view attached to the list in onCreate; made visible when a bottom image URL exists.
     */
    View bottomView = null;
    /**
     * Glide options shared by the backdrop, footer and header loads: center crop, the default
     * banner as placeholder and error image, and high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_banner)            //加载错误之后的错误图
            .placeholder(R.mipmap.default_banner)      //加载成功之前占位图
            .priority(Priority.HIGH);
    /**
     * This and the style fields below are overwritten from the first activity on every successful
     * queryActivity. composeType and backdropType fall back to "0" when empty.
     */
    private String  composeType = "0";//      活动样式 0线性 其他组合框
    private String  backdropUrl = "";//       页面背景图
    private String  activeBottomUrl = "";//     活动底部图片url
    private String  productBackdropUrl = "";  //  产品背景图
    private String  buttonUrl = "";           // 按钮url
    private String  productFrameUrl = "";     // 产品边框url
    private String  backdropColor = "";//       页面背景色
    private String  backdropType = "0";//      背景样式类型  0:背景色, 1:背景图
    /**
     * Sets up the header and footer views and load-more handling, then requests the activity.
     * Products are requested only after the activity reply supplies advertisingId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fresh_hot_door_new);
        ButterKnife.bind(this);
        showIvMenu(true, false, "热门活动", true, this);
        setToolbarVisible();
        LayoutInflater factory = LayoutInflater.from(this);
        // Both extra views are inflated with a null parent, then attached as list header and
        // footer. Their child views must be found through findViewById on them because ButterKnife
        // only binds views in the content layout.
        View view = factory.inflate(R.layout.item_fragment_fresh_hot_door, null);
        bottomView = factory.inflate(R.layout.item_fragment_fresh_hot_door_bottom, null);
        swipeTarget.addFooterView(bottomView);
        ivOrderPicBottom = bottomView.findViewById(R.id.iv_order_pic_bottom);
        lin_bootom = bottomView.findViewById(R.id.lin_bootom);
        swipeTarget.addHeaderView(view);
        ivOrderPic = view.findViewById(R.id.iv_order_pic);
        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        // Marks the list as having no more data before anything loads, so load-more stays idle
        // until queryIte reports a full page.
        swipeTarget.loadMoreFinish(false, false);
        swipeTarget.useDefaultLoadMore();
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadDataType = 2;
                // Requests the page after those already received. Example: after the first page
                // offsets is 1, so limit "10" and offset "11" are sent.
                queryIte(advertisingId, "" + loadLimit, "" + (offsets * loadLimit + 1));
            }
        });
        // Extras are null when the screen is started without a bundle; activeCode then keeps "".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("activeCode")){
                activeCode = bundle.getString("activeCode");
            }
        }
        queryActivity(activeCode);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Clearing isStart lets the refresh reuse the existing adapter when one already exists for the
     * returned layout. queryActivity then reloads page one of the products.
     */
    @Override
    public void onRefresh() {
        isStart = false;
        queryActivity(activeCode);
    }

    @Override
    public void intoMain() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * 详情
     *
     * @param position
     * @param productSysNo
     */
    @Override
    public void onDetailsClick(int position, String productSysNo) {
        // position indexes newAdvertisingAllList directly. Quantity and buy limit are fixed at 1,
        // and the delivery fee fields come from the activity rather than the product. The detail
        // screen opens with isActivity true only when productSysNo is non-empty; otherwise the tap
        // does nothing.
        HotDoorBean hotDoorBean = newAdvertisingAllList.get(position);
        if (hotDoorBean != null) {
            HotDoorProductInfoBean hotDoorProductInfoBean = new HotDoorProductInfoBean();
            hotDoorProductInfoBean.setImgUrl(hotDoorBean.getImgUrl());
            hotDoorProductInfoBean.setProductName(hotDoorBean.getProductName());
            hotDoorProductInfoBean.setNumber(1);
            hotDoorProductInfoBean.setProductId(hotDoorBean.getProductId());//产品ID
            hotDoorProductInfoBean.setRequestBuyLimit(1);//限购
            hotDoorProductInfoBean.setProductTitle(hotDoorBean.getProductTitle());
            hotDoorProductInfoBean.setProductPromotionTitle(hotDoorBean.getProductPromotionTitle());//宣传语
            hotDoorProductInfoBean.setActivityId(hotDoorBean.getActivityId());//活动ID
            hotDoorProductInfoBean.setEnvPrice(hotDoorBean.getEnvPrice());
            hotDoorProductInfoBean.setCashPrice(hotDoorBean.getCashPrice());
            hotDoorProductInfoBean.setConverBeanPrice(hotDoorBean.getConverBeanPrice());
            hotDoorProductInfoBean.setExpressEash(expressEash);//快递费
            hotDoorProductInfoBean.setExpressState(expressState);
            if (!StringUtils.isEmpty(productSysNo)) {
                Bundle bundle = new Bundle();
                bundle.putString("product_SysNo", productSysNo);
                bundle.putBoolean("isActivity", true);
                bundle.putParcelable("HotDoorProductInfoBean", hotDoorProductInfoBean);
                gotoActivity(HotNewDoorActivity.this, GoodsDetailActivity.class, bundle);
            }
        }
    }

    /**
     * 详情
     *
     * @param position
     * @param productSysNo
     */
    @Override
    public void onDetails1Click(int position, String productSysNo) {
        // Callback from the two-column adapter. It builds the same bean and bundle as
        // onDetailsClick and ends at the same detail screen.
        HotDoorBean hotDoorBean = newAdvertisingAllList.get(position);
        if (hotDoorBean != null) {
            HotDoorProductInfoBean hotDoorProductInfoBean = new HotDoorProductInfoBean();
            hotDoorProductInfoBean.setImgUrl(hotDoorBean.getImgUrl());
            hotDoorProductInfoBean.setProductName(hotDoorBean.getProductName());
            hotDoorProductInfoBean.setNumber(1);
            hotDoorProductInfoBean.setProductId(hotDoorBean.getProductId());//产品ID
            hotDoorProductInfoBean.setRequestBuyLimit(1);//限购
            hotDoorProductInfoBean.setProductTitle(hotDoorBean.getProductTitle());
            hotDoorProductInfoBean.setProductPromotionTitle(hotDoorBean.getProductPromotionTitle());//宣传语
            hotDoorProductInfoBean.setActivityId(hotDoorBean.getActivityId());//活动ID
            hotDoorProductInfoBean.setEnvPrice(hotDoorBean.getEnvPrice());
            hotDoorProductInfoBean.setCashPrice(hotDoorBean.getCashPrice());
            hotDoorProductInfoBean.setConverBeanPrice(hotDoorBean.getConverBeanPrice());
            hotDoorProductInfoBean.setExpressEash(expressEash);//快递费
            hotDoorProductInfoBean.setExpressState(expressState);
            if (!StringUtils.isEmpty(productSysNo)) {
                Bundle bundle = new Bundle();
                bundle.putString("product_SysNo", productSysNo);
                bundle.putBoolean("isActivity", true);
                bundle.putParcelable("HotDoorProductInfoBean", hotDoorProductInfoBean);
                gotoActivity(HotNewDoorActivity.this, GoodsDetailActivity.class, bundle);
            }
        }
    }

    /**
     * Forwards to onAddCarClick so both adapters share the same login check and order flow.
     */
    @Override
    public void onAddCar1Click(int position, String productSysNo) {
        onAddCarClick(position, productSysNo);
    }

    /**
     * 加入购物车
     *
     * @param position
     * @param productSysNo
     */
    @Override
    public void onAddCarClick(int position, String productSysNo) {
        // A logged-out user is sent to one-click login when it is enabled, or else to
        // LoginNewActivity with search_type 0 and request code 10015. In that case no bean is
        // built. A logged-in user gets a single-unit bean for the tapped product and goes to order
        // confirmation.
        Bundle bundle = null;
        SwapSpaceApplication imApplication = (SwapSpaceApplication) getApplication();
        boolean isLogin = imApplication.imdata.getIsLogin();//是否登录
        if (!isLogin) {
            if (isOneClickLoginEnable()) {
                oneClickLogin();
            }else {
                bundle = new Bundle();
                bundle.putInt("search_type", 0);
                Intent intent = new Intent(this, LoginNewActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10015);
            }
        } else {
            HotDoorBean hotDoorBean = newAdvertisingAllList.get(position);
            if (hotDoorBean != null) {
                HotDoorProductInfoBean hotDoorProductInfoBean = new HotDoorProductInfoBean();
                hotDoorProductInfoBean.setImgUrl(hotDoorBean.getImgUrl());
                hotDoorProductInfoBean.setProductName(hotDoorBean.getProductName());
                hotDoorProductInfoBean.setNumber(1);
                hotDoorProductInfoBean.setProductId(hotDoorBean.getProductId());//产品ID
                hotDoorProductInfoBean.setRequestBuyLimit(1);//限购
                hotDoorProductInfoBean.setProductTitle(hotDoorBean.getProductTitle());
                hotDoorProductInfoBean.setProductPromotionTitle(hotDoorBean.getProductPromotionTitle());//宣传语
                hotDoorProductInfoBean.setActivityId(hotDoorBean.getActivityId());//活动ID
                hotDoorProductInfoBean.setEnvPrice(hotDoorBean.getEnvPrice());
                hotDoorProductInfoBean.setCashPrice(hotDoorBean.getCashPrice());
                hotDoorProductInfoBean.setConverBeanPrice(hotDoorBean.getConverBeanPrice());
                hotDoorProductInfoBean.setExpressEash(expressEash);//快递费
                hotDoorProductInfoBean.setExpressState(expressState);
                // Sets the application data's shopping-car update flag to 2 before the order
                // screen opens.
                imApplication.imdata.setMenberShoppingCarIsUpdate(2);
                bundle = new Bundle();
                bundle.putBoolean("immediately", true);
                bundle.putParcelable("HotDoorProductInfoBean", hotDoorProductInfoBean);
                // "immediately" true is passed along with the bean to the order confirmation
                // screen.
                gotoActivity(HotNewDoorActivity.this, HotDoorOrderConfirmNewAcitivyt.class, bundle);
            }
        }

    }

    /**
     * Always asks for limit 10 at offset 1 with the current activeCode. Only the first returned
     * row is used, both for styling and for the product query.
     */
    private  void   queryActivity(String activeCode){
        Map<String, String> params = new HashMap<>();
        params.put("limit", "10");
        params.put("offset", "1");
        params.put("activeCode", activeCode);
        OkGo.<String>get(UrlUtils.API_ACTIVITY_QUERYACTIVITY_new).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog and refresh spinner are stopped before parsing, so they close
                // whatever the reply contains.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                NetJavaApi3 authorityController = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = authorityController.getStatus();
                String message = authorityController.getMessage();
                // Only status "OK" continues. Any other status shows the server message, and the
                // page keeps its current content.
                if (status.equals("OK")) {
                    String rows = authorityController.getRows();
                    // A rows string that is empty or exactly "[]" is not parsed, and nothing on
                    // the page changes.
                    if (!StringUtils.isEmpty(rows)&&!rows.equals("[]")) {
                        List<NewAdvertisingBean> newAdvertisingBeans = JSON.parseObject(rows, new TypeReference<List<NewAdvertisingBean>>() {
                        });
                        if (newAdvertisingBeans != null && newAdvertisingBeans.size() > 0) {
                            // Header image URL and all style values come from index 0.
                            String img = newAdvertisingBeans.get(0).getActiveUrl();
                            expressEash = newAdvertisingBeans.get(0).getExpressEash();
                            expressState = newAdvertisingBeans.get(0).getExpressState();
                             composeType = newAdvertisingBeans.get(0).getComposeType();
                             backdropUrl = newAdvertisingBeans.get(0).getBackdropUrl();
                             activeBottomUrl = newAdvertisingBeans.get(0).getActiveBottomUrl();
                             productBackdropUrl = newAdvertisingBeans.get(0).getProductBackdropUrl();
                             buttonUrl = newAdvertisingBeans.get(0).getButtonUrl();
                             productFrameUrl = newAdvertisingBeans.get(0).getProductFrameUrl();
                             backdropColor = newAdvertisingBeans.get(0).getBackdropColor();
                             backdropType = newAdvertisingBeans.get(0).getBackdropType();
                            if (StringUtils.isEmpty(composeType)) {
                                composeType = "0";
                            }
                            if (StringUtils.isEmpty(backdropType)) {
                                backdropType = "0";
                            }
                            if (composeType.equals("0")) {//线性
                                // Single-column branch: a vertical LinearLayoutManager, a divider
                                // decoration and a new HotNewDoorListAdapter over the shared list,
                                // built only under the isStart/null rule.
                                if (isStart || mAdapter == null) {
                                    LinearLayoutManager manager = new LinearLayoutManager(HotNewDoorActivity.this);
                                    swipeTarget.addItemDecoration(new RecycleViewDivider(HotNewDoorActivity.this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_0));
                                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                                    swipeTarget.setLayoutManager(manager);
                                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                                    swipeTarget.setLayoutManager(manager);
                                    mAdapter = new HotNewDoorListAdapter(HotNewDoorActivity.this, HotNewDoorActivity.this, newAdvertisingAllList, HotNewDoorActivity.this, expressEash, expressState);
                                    swipeTarget.setAdapter(mAdapter);
                                }
                                // Runs on every success, so restyled product background, button
                                // and frame URLs reach an adapter that was not rebuilt.
                                mAdapter.getDataInfo(productBackdropUrl,buttonUrl,productFrameUrl);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Grid branch: two spans, vertical, with a spacing decoration
                                // built with 2 and 5, and HotNewTwoDoorListAdapter over the same
                                // shared list.
                                if (isStart || hotNewTwoDoorListAdapter == null) {
                                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    swipeTarget.addItemDecoration(new GridSpacingItemShopBottomDecoration(HotNewDoorActivity.this, 2, 5));                                swipeTarget.setLayoutManager(gridLayoutManager);
                                    hotNewTwoDoorListAdapter = new HotNewTwoDoorListAdapter(HotNewDoorActivity.this,HotNewDoorActivity.this, newAdvertisingAllList,2, HotNewDoorActivity.this,1);
                                    swipeTarget.setAdapter(hotNewTwoDoorListAdapter);
                                }
                                // The grid adapter receives only the product background and frame
                                // URLs, with no button URL.
                                hotNewTwoDoorListAdapter.getDataInfo(productBackdropUrl,productFrameUrl);
                                hotNewTwoDoorListAdapter.notifyDataSetChanged();
                            }
                            //背景图
                            if (backdropType.equals("0")) {//背景颜色
                                // The color string must be in a form Color.parseColor accepts,
                                // such as "#RRGGBB" or "#AARRGGBB"; otherwise it throws
                                // IllegalArgumentException.
                                if (!StringUtils.isEmpty(backdropColor)) {
                                    reAllBg.setBackgroundColor(Color.parseColor(backdropColor));
                                }
                            } else {
                                //背景图
                                if (!StringUtils.isEmpty(backdropUrl)) {
                                    // Loaded as a bitmap and wrapped in a BitmapDrawable for the
                                    // root. When the load fails, the root keeps whatever
                                    // background it had.
                                    Glide.with(HotNewDoorActivity.this)
                                            .asBitmap()
                                            .load(backdropUrl)      //要加载的图片 url
                                            .apply(options)                            //这里包含为我们的占位图和错误图的设置
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    // 将 Bitmap 转换为 Drawable 并设置为页面背景
                                                    BitmapDrawable drawable = new BitmapDrawable(resource);
                                                    reAllBg.setBackground(drawable);
                                                }

                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                    super.onLoadFailed(errorDrawable);
                                                }
                                            });
                                }
                            }
                            //底部
                            if (!StringUtils.isEmpty(activeBottomUrl)) {
                                // Both the footer view and its container are shown before the
                                // image arrives; the image is then sized to screen width.
                                bottomView.setVisibility(View.VISIBLE);
                                lin_bootom.setVisibility(View.VISIBLE);
                                Glide.with(HotNewDoorActivity.this)
                                        .asBitmap()
                                        .load(activeBottomUrl)      //要加载的图片 url
                                        .apply(options)                            //这里包含为我们的占位图和错误图的设置
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                // 获取图片的原始宽度和高度
                                                double width = resource.getWidth();
                                                double height = resource.getHeight();
                                                // 获取屏幕的宽度
                                                DisplayMetrics metrics = getResources().getDisplayMetrics();
                                                int screenWidth = metrics.widthPixels;
                                                // 计算新的高度，保持宽高比例不变
                                                int  screenHeight = (int) (screenWidth / width * height);
                                                // 根据屏幕宽度和新的高度设置 ImageView 的大小
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenHeight);
                                                // width and height are doubles, so the ratio is not
                                                // integer division. Example: a 750×300 image on a
                                                // 1080 px wide screen gives 1080 / 750 * 300 = 432
                                                // px, and the int cast drops any fraction.
                                                ivOrderPicBottom.setLayoutParams(layoutParams);
                                                // 将图片设置到 ImageView 中
                                                ivOrderPicBottom.setImageBitmap(resource);
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                super.onLoadFailed(errorDrawable);
                                                // On failure the default banner is shown in the
                                                // footer image at its current size.
                                                ivOrderPicBottom.setImageResource(R.mipmap.default_banner);
                                            }
                                        });
                            } else {
                                //隐藏
                                // 获取屏幕的宽度
                                DisplayMetrics metrics = getResources().getDisplayMetrics();
                                // With no bottom image, lin_bootom is collapsed to zero height at
                                // full screen width while bottomView stays attached.
                                int screenWidth = metrics.widthPixels;
                                // 高度设为0以隐藏底部
                                LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams (screenWidth, 0);
                                lin_bootom.setLayoutParams(layoutParams);


                                // Both adapters are notified so the list lays out again with the
                                // collapsed footer.
                                if (mAdapter != null){
                                    //刷新界面
                                    mAdapter.notifyDataSetChanged();
                                }
                                if (hotNewTwoDoorListAdapter!=null){
                                    hotNewTwoDoorListAdapter.notifyDataSetChanged();
                                }
                            }
                            //专题图
                            if (!StringUtils.isEmpty(img)) {
                                // Header image, scaled to screen width with the same aspect-ratio
                                // rule as the footer. It falls back to the default banner on
                                // failure.
                                Glide.with(HotNewDoorActivity.this)
                                        .asBitmap()
                                        .load(img)      //要加载的图片 url
                                        .apply(options)                            //这里包含为我们的占位图和错误图的设置
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                // 获取图片的原始宽度和高度
                                                double width = resource.getWidth();
                                                double height = resource.getHeight();
                                                // 获取屏幕的宽度
                                                DisplayMetrics metrics = getResources().getDisplayMetrics();
                                                int screenWidth = metrics.widthPixels;
                                                // 计算新的高度，保持宽高比例不变
                                                int  screenHeight = (int) (screenWidth / width * height);
                                                // 根据屏幕宽度和新的高度设置 ImageView 的大小
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenHeight);
                                                ivOrderPic.setLayoutParams(layoutParams);
                                                // 将图片设置到 ImageView 中
                                                ivOrderPic.setImageBitmap(resource);
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                super.onLoadFailed(errorDrawable);
                                                ivOrderPic.setImageResource(R.mipmap.default_banner);
                                            }
                                        });
                            }
                            // The product query restarts at page one: offsets goes to 0 and
                            // loadDataType to 1, so queryIte sends offset "1" and replaces the
                            // list.
                            advertisingId = "" + newAdvertisingBeans.get(0).getId();
                            if (!StringUtils.isEmpty(advertisingId)) {
                                offsets = 0;
                                loadDataType = 1;
                                queryIte(advertisingId, "" + loadLimit, "" + (offsets * loadLimit + 1));
                            }
                        }
                    }
                } else {
                    // A non-OK reply shows the server message, prefixed with a newline.
                    MessageDialog.show(HotNewDoorActivity.this, "", "\n" + message);
                }
            }
            @Override
            public void onError(Response<String> response) {
                // On network failure the dialogs are cleared and a generic message is shown. The
                // list and styling stay as they were.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(HotNewDoorActivity.this, "", "\n" + "网络不佳");
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shows for the activity request. queryIte shows it again for the
                // product request that follows.
                WaitDialog.show(HotNewDoorActivity.this, "加载中...");
            }
        });
    }


    //专题详情
    private  void   queryIte(String activityId,String limit,String offsetStr){
        // Limit and offset arrive already formatted as strings. Callers compute the offset as
        // offsets * loadLimit + 1.
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("limit", limit);
        params.put("offset", offsetStr);
        OkGo.<String>get(UrlUtils.API_ACTIVITY_QUERYITEM).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 authorityController = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = authorityController.getStatus();
                String message = authorityController.getMessage();
                if (status.equals("OK")) {
                    String rows = authorityController.getRows();
                    // Here the refresh spinner is stopped only on an "OK" status.
                    swipeToLoadLayout.setRefreshing(false);
                    if (!StringUtils.isEmpty(rows)&&!rows.equals("[]")) {
                        List<HotDoorBean> airdingBeans = JSON.parseObject(rows, new TypeReference<List<HotDoorBean>>() {
                        });
                        if (airdingBeans != null && airdingBeans.size() > 0) {
                            // Example with loadLimit 10: a reply of 10 rows keeps load-more
                            // enabled, while 7 rows ends it. A last page of exactly 10 leads to
                            // one more request whose empty rows reach the else branch below.
                            if (airdingBeans.size() >= loadLimit) {//说明还有数据
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                            // offsets advances only when rows arrive. An empty or failed load-more
                            // therefore asks for the same offset next time.
                            offsets = offsets + 1;
                            // Page one replaces the list and later pages are appended. The list
                            // object is kept, not replaced.
                            if (loadDataType == 1) {
                                if (newAdvertisingAllList.size() > 0) {
                                    newAdvertisingAllList.clear();
                                }
                                newAdvertisingAllList.addAll(airdingBeans);
                            } else if (loadDataType == 2) {
                                newAdvertisingAllList.addAll(airdingBeans);
                            }
                            // Notifies the adapter for the current composeType; that adapter must
                            // already exist. queryIte runs from queryActivity's success after the
                            // adapter is built, or from load-more once a page has arrived.
                            if (composeType.equals("0")) {
                                mAdapter.notifyDataSetChanged();
                            }else {
                                hotNewTwoDoorListAdapter.notifyDataSetChanged();
                            }
                        }
                    }else {
                        // Empty rows or "[]" mark the end of data and stop load-more.
                        swipeTarget.loadMoreFinish(false, false);
                    }
                } else {
                    // A non-OK reply during load-more keeps load-more enabled so scrolling can
                    // retry. Only status "ERROR" shows its message; any other non-OK status passes
                    // silently.
                    if (loadDataType == 2) {
                        swipeTarget.loadMoreFinish(false, true);
                    }
                    if (status.equals("ERROR")) {
                        MessageDialog.show(HotNewDoorActivity.this, "", "\n" + message);
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network error during load-more re-enables load-more for a retry. A first-page
                // error leaves the load-more state as it was, and both cases show the generic
                // message.
                if (loadDataType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
                MessageDialog.show(HotNewDoorActivity.this, "", "\n" + "网络不佳");
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shows when the product request starts; onSuccess and onError
                // dismiss it.
                WaitDialog.show(HotNewDoorActivity.this, "加载中...");
            }
        });
    }


}
