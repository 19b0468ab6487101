/*
 * Builds a shop home screen inside a lazily loaded fragment. The screen is a pull-to-refresh,
 * two-column staggered product list whose scrolling header holds a category strip, an image
 * carousel, a hot-activity strip and a recommended-products strip. initData, on the first load,
 * and onRefresh both call getHomeDataList to fill the header and getSearcheData to fetch page one
 * of the list. Load-more calls getSearcheData again with later offsets; offsets, loadDataType and
 * mAllSearchProductNewBeanList carry the paging state between those calls and are shared with the
 * list adapter. Taps from the adapters and the carousel open detail, search, category or activity
 * screens. Add-to-cart posts a signed JSON body and then refreshes the cart badge, and when the
 * user is logged out the tap goes to the host activity's one-click login or to the login screen.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.FreshMenuMoreAdapter;
import io.dcloud.H591BDE87.adapter.mall.HotDoorHomeAdapter;
import io.dcloud.H591BDE87.adapter.mall.HotRecommendAdapter;
import io.dcloud.H591BDE87.adapter.mall.OptimizationGoodsAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.mall.HomeActivityBean;
import io.dcloud.H591BDE87.bean.mall.HomeBannersBean;
import io.dcloud.H591BDE87.bean.mall.HomeQueryDataBean;
import io.dcloud.H591BDE87.bean.mall.HomeRecommendBean;
import io.dcloud.H591BDE87.bean.mall.HomeTypesBean;
import io.dcloud.H591BDE87.bean.mall.SearchProductNewBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.FreshClassificationMainActivity;
import io.dcloud.H591BDE87.ui.main.FreshPackageMailActivity;
import io.dcloud.H591BDE87.ui.main.HotNewDoorActivity;
import io.dcloud.H591BDE87.ui.search.SearchActivity;
import io.dcloud.H591BDE87.ui.shop.ShoppingCartActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.TDevice;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridSpacingItemShopBottomDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The fragment passes itself as the listener to the category, hot-activity and product adapters,
 * to the banner and to the refresh layout, so every tap and refresh on the screen lands in one of
 * the callback methods below.
 */
public class FreshPackageMailFragment extends BaseLazyFragment implements FreshMenuMoreAdapter.IGridViewItemLlick, OptimizationGoodsAdapter.ButtonInterface, OnRefreshListener, OnBannerListener, HotDoorHomeAdapter.IGridViewHotItemLlick {
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_car_sum)
    TextView tvCarSum;
    @BindView(R.id.lin_car_num)
    RelativeLayout linCarNum;
    private Unbinder unbinder;
    private HotDoorHomeAdapter homeMenuAdapter;//热门活动的适配器
    GridView gvMainHomeFirst = null;//分类
    GridView gvMainHomeFirst1 = null;//热门活动
    GridView gvMainHomeFirst2 = null;//精品加购
    LinearLayout ll_hot_activity = null;
    LinearLayout ll_recommend_activity = null;
    private Banner banner = null;//Banner
    private OptimizationGoodsAdapter optimizationGoodsAdapter = null;//首页猜您喜欢
    /**
     * This same list instance is handed to OptimizationGoodsAdapter, so it is changed in place
     * with clear and addAll followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter drawing the old one. onAddCarClick reads it by adapter position to get a product's
     * buy limit.
     */
    List<SearchProductNewBean> mAllSearchProductNewBeanList = new ArrayList<>();//商品列表
    /**
     * Carousel image URLs, refilled on each home load and also passed to the banner as its title
     * list; onStart resumes autoplay only when it is non-empty.
     */
    private ArrayList networkImages = new ArrayList<>();// 网络地址
    /**
     * Banner beans keyed by their index in the server's banner list; OnBannerClick looks up the
     * tapped position here to decide where to navigate.
     */
    private Map<Integer, HomeBannersBean> networkMapImages = new HashMap<>();
    /**
     * Recommended-product rows as maps with keys name, img, productId (a String), oldPrice, price
     * and stockNum; the final list is shared with HotRecommendAdapter and refilled in place on
     * each home load.
     */
    final List<Map<String, Object>> dataMenuList = new ArrayList<>();
    /**
     * 1 means a first page or refresh: the list is replaced and the wait dialog is shown. 2 means
     * load-more: results are appended and no dialog is shown. queryCartNum also checks this value
     * before showing or dismissing its dialog.
     */
    private int loadDataType = 1;
    /**
     * Number of full pages received so far; the next request's offset is offsets * loadLimit + 1,
     * so after two full pages the offset sent is 21.
     */
    private int offsets = 0;//当前页
    private int loadLimit = 10;//默认个数
    String searchText = "";
    /**
     * Passed to getSearcheData, which sends any value other than 0 or 1 as its decimal text, so
     * the list requests go out with sourceType "6".
     */
    int sourceType = 6;
    //热门推荐，推荐
    HotRecommendAdapter hotRecommendAdapter = null;//底部精品加购的适配器
    private HomeQueryDataBean homeQueryDataBeans = null;
    /**
     * Category list from the home query; it is shown by FreshMenuMoreAdapter and handed whole to
     * the classification screen when a category is tapped.
     */
    private ArrayList<HomeTypesBean> secondTypeBeanAllList = new ArrayList<>();//二级分类列表
    private ArrayList<HomeActivityBean> homeActivityBeanArrayList = new ArrayList<>();//活动专区
    /**
     * Glide options shared by every carousel image: center-cropped, with the default banner image
     * shown while loading and on error.
     */
    RequestOptions optionsBanner = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_banner)
            .placeholder(R.mipmap.default_banner)
            .priority(Priority.NORMAL);
    /**
     * Buy limit of the product last added to the cart, sent to the server as limitAmount.
     */
    private int request_BuyLimit;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static FreshPackageMailFragment newInstance() {
        Bundle bundle = new Bundle();
        FreshPackageMailFragment fragment = new FreshPackageMailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_fresh_package_mail, null);
        unbinder = ButterKnife.bind(this, mRootView);
        //设置布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        swipeTarget.addItemDecoration(new GridSpacingItemShopBottomDecoration(getActivity(), 2, 10));
        swipeTarget.setLayoutManager(layoutManager);
        //优化商品，商品列表
        optimizationGoodsAdapter = new OptimizationGoodsAdapter(getActivity(), getActivity(), mAllSearchProductNewBeanList, 2, this, 1);
        // Reports the list as not empty with no more data, so load-more stays off until
        // getSearcheData receives a full page and passes true.
        swipeTarget.loadMoreFinish(false, false);
        swipeTarget.useDefaultLoadMore();
        // 设置加载更多监听。
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override public void onLoadMore() {
                // Switching to mode 2 before the request makes the response append to the list and
                // skip the wait dialog.
                loadDataType = 2;
                // Requests the next page; with one full page loaded, offsets is 1 and the offset
                // sent is "11".
                getSearcheData(searchText, "" + loadLimit, ("" + (offsets * loadLimit + 1)), sourceType);
            }
        });
        swipeTarget.setAdapter(optimizationGoodsAdapter);

        LayoutInflater inflaterHeader = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewHeaderFresh = inflaterHeader.inflate(R.layout.item_fragment_fresh_package_mail_second, null);
        // Adding the header here means the GridViews and the banner looked up below live inside
        // the recycler's header, not in the fragment's bound layout.
        swipeTarget.addHeaderView(viewHeaderFresh);
        gvMainHomeFirst = (GridView) viewHeaderFresh.findViewById(R.id.gv_main_home_first);//分类
        gvMainHomeFirst1 = (GridView) viewHeaderFresh.findViewById(R.id.gv_main_home_first1);//热门活动
        gvMainHomeFirst2 = (GridView) viewHeaderFresh.findViewById(R.id.gv_main_home_first2);//精品加购
        ll_hot_activity = (LinearLayout) viewHeaderFresh.findViewById(R.id.ll_hot_activity);
        ll_recommend_activity = (LinearLayout) viewHeaderFresh.findViewById(R.id.ll_recommend_activity);
        banner = (Banner) viewHeaderFresh.findViewById(R.id.banner);
        // A transparent selector removes the default press highlight from the three horizontal
        // grids.
        gvMainHomeFirst.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvMainHomeFirst1.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvMainHomeFirst2.setSelector(new ColorDrawable(Color.TRANSPARENT));
        banner.setBannerStyle(1);//设置banner样式
        banner.setImageLoader(new GlideImageLoader());//设置图片加载器
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(networkImages);//设置Banner标题集合
        banner.isAutoPlay(true);//设置是否允许自动轮播（默认为true）
        banner.setDelayTime(2000);//设置轮播时间（默认为2秒）
        banner.setIndicatorGravity(6);//设置指示器位置（默认指示器居右）
        banner.setOnBannerListener(this);//设置banner的点击事件监听
        // Rounds the carousel corners with a 15-pixel radius; outlines and clipping to them exist
        // only from API 21, so older devices show square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15f);
                }
            });
        }
        if (Build.VERSION.SDK_INT >= 21) {
            banner.setClipToOutline(true);
        }
        return mRootView;
    }

    @Override
    public void initView() {
        // Pull-down on the refresh layout calls onRefresh below.
        swipeToLoadLayout.setOnRefreshListener(this);
        // The cart badge opens the cart when the user is logged in; otherwise it offers one-click
        // login through the host activity when that is enabled, or else opens the login screen.
        linCarNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplication();
                // Casting to FreshPackageMailActivity ties this fragment to that host activity;
                // under any other host the cast throws when the badge is tapped.
                FreshPackageMailActivity fpmActivity = (FreshPackageMailActivity) getActivity();
                if (app.imdata.getIsLogin()) {
                    goToActivity(getActivity(), ShoppingCartActivity.class);
                } else {
                    //判断 是否可以一键登录
                    if (fpmActivity.isOneClickLoginEnable()) {
                        fpmActivity.oneClickLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("search_type", 5);
                        goToActivity(getActivity(), LoginNewActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (!isLoadData) {
            isLoadData = true;
            // Type 6 is the home query the header sections are built from.
            getHomeDataList(6);
            //获取所有商品的方法
            searchText = "";
            offsets = 0;//当前页
            loadDataType = 1;
            // Page one: offsets was just reset to 0, so the offset sent is "1" with a limit of
            // "10".
            getSearcheData("", "" + loadLimit, ("" + (offsets * loadLimit + 1)), sourceType);
        }
    }

    @Override public void onResume() {
        // Refreshes the badge each time the fragment resumes, so a cart changed on another screen
        // shows its new count on return. Logged-out users get no cart request.
        super.onResume();
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplication();
        if (app.imdata.getIsLogin()) {
            queryCartNum();//查询购物车数量
        }
    }

    /**
     * Fetches the home data for the given type and rebuilds the header from it. The response is
     * parsed as status plus message, and the message is parsed as a HomeQueryDataBean that holds
     * categories, banners, activities and recommendations. Each section is cleared and then
     * refilled, and a section with no entries is hidden.
     */
    private void getHomeDataList(int categoryIds) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "" + categoryIds);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_HOME_QUERY).params(paramMap);
        stringGetRequest.execute(new StringCallback() {
            @Override public void onSuccess(Response<String> response) {
                // Closes the dialog opened in onStart before the body is parsed.
                WaitDialog.dismiss();
                String body = response.body();
                NetJavaApi3 netJavaApi = JSONObject.parseObject(body, new TypeReference<NetJavaApi3>() {
                });
                if (netJavaApi.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(body)) {
                        homeQueryDataBeans = JSONObject.parseObject(netJavaApi.getMessage(), new TypeReference<HomeQueryDataBean>() {});
                        if (homeQueryDataBeans != null) {
                            //一级分类
                            if (secondTypeBeanAllList != null && secondTypeBeanAllList.size() > 0) {
                                secondTypeBeanAllList.clear();
                            }
                            List<HomeTypesBean> homeTypes = homeQueryDataBeans.getHomeTypes();
                            if (homeTypes != null && homeTypes.size() > 0) {
                                secondTypeBeanAllList.addAll(homeTypes);
                                //提前初始化GridView的列数和item宽度，这样适配所有手机
                                //获得屏幕的宽度
                                @SuppressWarnings("deprecation") int windowWidth = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                                //分配给每项的宽度（像素单位，下面用到）
                                int itemWidth = windowWidth / 4;
                                int itemsCount = secondTypeBeanAllList.size();
                                DisplayMetrics dm = new DisplayMetrics();
                                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                                //View的宽度
                                int gridviewWidth = (itemWidth * itemsCount) + ((itemsCount + 1) * 15);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);//设置layout的LayoutParams值
                                gvMainHomeFirst.setLayoutParams(params);
                                gvMainHomeFirst.setColumnWidth(itemWidth);// 设置列表项宽
                                gvMainHomeFirst.setHorizontalSpacing(15); // 设置列表项水平间距
                                gvMainHomeFirst.setStretchMode(GridView.NO_STRETCH);//不拉伸
                                // Setting the column count to the item count keeps all categories
                                // on a single row instead of wrapping.
                                gvMainHomeFirst.setNumColumns(itemsCount);//列数
                                FreshMenuMoreAdapter simpleAdapter = new FreshMenuMoreAdapter(getActivity(), secondTypeBeanAllList, FreshPackageMailFragment.this);
                                gvMainHomeFirst.setAdapter(simpleAdapter);
                                gvMainHomeFirst.setFocusable(true);
                            }
                            //首页图片轮播
                            int screenWidth = getResources().getDisplayMetrics().widthPixels;
                            if (networkImages != null && networkImages.size() > 0) {
                                networkImages.clear();
                            }
                            // Only banners with a non-empty image URL go into networkImages; each
                            // of them is also recorded in networkMapImages under its index in the
                            // server list.
                            List<HomeBannersBean> homeBanners = homeQueryDataBeans.getHomeBanners();
                            for (int i = 0; i < homeBanners.size(); i++) {
                                HomeBannersBean homeBannerBean = homeBanners.get(i);
                                if (homeBannerBean != null) {
                                    String imgUrl = homeBannerBean.getImgUrl();
                                    if (!StringUtils.isEmpty(imgUrl)) {
                                        networkImages.add(imgUrl);
                                        networkMapImages.put(i, homeBannerBean);
                                    }
                                }
                            }
                            // The carousel is the screen width minus 20dp, with a 700:200 aspect
                            // ratio in integer math. At 1080 pixels and density 3, the width is
                            // 1080 - 60 = 1020 and the height is 1020 * 200 / 700 = 291, with
                            // 30-pixel side margins.
                            int bannerWidth = getActivity().getResources().getDisplayMetrics().widthPixels - (int) (TDevice.dipToPx(getResources(), 20));
                            int bannerHeight = bannerWidth * 200 / 700;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bannerWidth, bannerHeight);
                            params.setMargins((int) (TDevice.dipToPx(getResources(), 10)), 0, (int) (TDevice.dipToPx(getResources(), 10)), 0);
                            banner.setLayoutParams(params);
                            // The images must be set before start so the banner builds its pages
                            // from the new list.
                            banner.setImages(networkImages);
                            banner.start();//开始轮播
                            //活动专区
                            if (homeActivityBeanArrayList != null && homeActivityBeanArrayList.size() > 0) {
                                homeActivityBeanArrayList.clear();
                            }
                            List<HomeActivityBean> homeActivity = homeQueryDataBeans.getHomeActivity();
                            if (homeActivity != null && homeActivity.size() > 0) {
                                ll_hot_activity.setVisibility(View.VISIBLE);
                                homeActivityBeanArrayList.addAll(homeActivity);
                                // The hot strip fits three cards across the screen minus 40dp. The
                                // card height is itemWidth * 255 / 200, computed in integer math
                                // before it is widened to double. At 1080 pixels and density 3,
                                // each card is 960 / 3 = 320 wide and 408 tall, and 4 cards give a
                                // grid 320 * 4 + 15 * 3 = 1325 pixels wide.
                                int windowWidthHot = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - ScreenUtils.dip2px(getActivity(), 40);
                                //分配给每项的宽度（像素单位，下面用到）
                                int itemWidthHot = windowWidthHot / 3;
                                double itemHeightHot = itemWidthHot * 255 / 200;
                                int itemsCountHot = homeActivityBeanArrayList.size();
                                DisplayMetrics dmHot = new DisplayMetrics();
                                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dmHot);
                                //View的宽度
                                int gridviewWidthHot = (itemWidthHot * itemsCountHot) + (ScreenUtils.dip2px(getActivity(), 5) * (itemsCountHot - 1));
                                LinearLayout.LayoutParams paramHot = new LinearLayout.LayoutParams(gridviewWidthHot, (int) itemHeightHot);//设置layout的LayoutParams值
                                gvMainHomeFirst1.setLayoutParams(paramHot);
                                gvMainHomeFirst1.setColumnWidth(itemWidthHot);// 设置列表项宽
                                gvMainHomeFirst1.setHorizontalSpacing(ScreenUtils.dip2px(getActivity(), 5)); // 设置列表项水平间距
                                gvMainHomeFirst1.setStretchMode(GridView.NO_STRETCH);//不拉伸
                                gvMainHomeFirst1.setNumColumns(itemsCountHot);//列数
                                homeMenuAdapter = new HotDoorHomeAdapter(getActivity(), homeActivityBeanArrayList, FreshPackageMailFragment.this, itemWidthHot, (int) itemHeightHot);
                                gvMainHomeFirst1.setAdapter(homeMenuAdapter);
                                // A tapped card opens the activity screen with that card's active
                                // code, and a card with an empty code does nothing.
                                gvMainHomeFirst1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        HomeActivityBean homeActivityBean1 = homeActivityBeanArrayList.get(position);
                                        String activeCode = homeActivityBean1.getActiveCode();
                                        if (!StringUtils.isEmpty(activeCode)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("activeCode", activeCode);
                                            goToActivity(getActivity(), HotNewDoorActivity.class, bundle);
                                        }
                                    }
                                });
                            } else {
                                // With no activities the section is hidden, and the adapter from
                                // an earlier load is notified so it reflects the cleared list.
                                ll_hot_activity.setVisibility(View.GONE);
                                if (homeMenuAdapter != null) {//更新数据
                                    homeMenuAdapter.notifyDataSetChanged();
                                }
                            }
                            //精品加购
                            if (dataMenuList != null && dataMenuList.size() > 0) {
                                dataMenuList.clear();
                            }
                            List<HomeRecommendBean> homeRecommend = homeQueryDataBeans.getHomeRecommend();
                            if (homeRecommend != null && homeRecommend.size() > 0) {
                                ll_recommend_activity.setVisibility(View.VISIBLE);
                                for (int i = 0; i < homeRecommend.size(); i++) {
                                    HomeRecommendBean homeRecommendBean = homeRecommend.get(i);
                                    if (homeRecommendBean != null) {
                                        Map<String, Object> newMapHot = new HashMap<String, Object>();
                                        String productTitle = homeRecommendBean.getProductTitle();
                                        String imgUrl = homeRecommendBean.getImgUrl();
                                        int productId = homeRecommendBean.getProductId();
                                        double priceBasicPrice = homeRecommendBean.getPriceBasicPrice();
                                        double priceCurrentPrice = homeRecommendBean.getPriceCurrentPrice();
                                        int stockNum = homeRecommendBean.getStockNum();
                                        // A missing title or image is stored as an empty string,
                                        // so each map carries both keys as non-null strings.
                                        if (!StringUtils.isEmpty(productTitle)) {
                                            newMapHot.put("name", productTitle);
                                        } else {
                                            newMapHot.put("name", "");
                                        }
                                        if (!StringUtils.isEmpty(imgUrl)) {
                                            newMapHot.put("img", imgUrl);
                                        } else {
                                            newMapHot.put("img", "");
                                        }
                                        // productId is stored as a String because the click
                                        // handler below casts it back to String.
                                        newMapHot.put("productId", ("" + productId));
                                        newMapHot.put("oldPrice", MoneyUtils.formatDouble(priceBasicPrice));//原价
                                        newMapHot.put("price", MoneyUtils.formatDouble(priceCurrentPrice));//当前价格
                                        newMapHot.put("stockNum", stockNum);//库存
                                        dataMenuList.add(newMapHot);
                                    }
                                }
                                //提前初始化GridView的列数和item宽度，这样适配所有手机
                                //获得屏幕的宽度
                                @SuppressWarnings("deprecation") int windowWidthRecommend = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - ScreenUtils.dip2px(getActivity(), 40);
                                //分配给每项的宽度（像素单位，下面用到）
                                int itemWidthRecommend = windowWidthRecommend / 3;
                                int itemsCountRecommend = dataMenuList.size();
                                DisplayMetrics dmRecommend = new DisplayMetrics();
                                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dmRecommend);
                                //View的宽度
                                int gridviewWidthRecommend = itemWidthRecommend * itemsCountRecommend + (ScreenUtils.dip2px(getActivity(), 5) * (itemsCountRecommend + 1));
                                LinearLayout.LayoutParams paramRecommend = new LinearLayout.LayoutParams(gridviewWidthRecommend, LinearLayout.LayoutParams.MATCH_PARENT);//设置layout的LayoutParams值
                                gvMainHomeFirst2.setLayoutParams(paramRecommend);
                                gvMainHomeFirst2.setColumnWidth(itemWidthRecommend);// 设置列表项宽
                                gvMainHomeFirst2.setHorizontalSpacing(ScreenUtils.dip2px(getActivity(), 5)); // 设置列表项水平间距
                                gvMainHomeFirst2.setStretchMode(GridView.NO_STRETCH);//不拉伸
                                gvMainHomeFirst2.setNumColumns(itemsCountRecommend);//列数
                                hotRecommendAdapter = new HotRecommendAdapter(getActivity(), dataMenuList, getActivity(), itemWidthRecommend);
                                gvMainHomeFirst2.setAdapter(hotRecommendAdapter);
                                gvMainHomeFirst2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        if (dataMenuList != null) {
                                            // The index is checked against the current size
                                            // because dataMenuList is cleared and refilled on
                                            // every home load.
                                            if (dataMenuList.size() > 0 && i > -1 && i < dataMenuList.size()) {
                                                Map<String, Object> objectMap = dataMenuList.get(i);
                                                String productId = (String) objectMap.get("productId");
                                                if (!StringUtils.isEmpty(productId)) {
                                                    Bundle mBundle = new Bundle();
                                                    mBundle.putString("product_SysNo", productId);
                                                    goToActivity(getActivity(), GoodsDetailActivity.class, mBundle);
                                                }
                                            }
                                        }
                                    }
                                });
                            } else {
                                // With no recommendations the section is hidden, and an existing
                                // adapter is notified of the cleared list.
                                ll_recommend_activity.setVisibility(View.GONE);
                                if (hotRecommendAdapter != null) {//更新数据
                                    hotRecommendAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

            // A failed home load only closes the dialog; the header keeps whatever it showed
            // before.
            @Override public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override public void onFinish() {
                super.onFinish();

            }

            @Override public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opens before the request is sent and is closed in onSuccess or
                // onError.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    // 一级分类的点击事件。
    @Override public void onItemClick(int position) {
        if (secondTypeBeanAllList != null && secondTypeBeanAllList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("typePosition", position);
            bundle.putParcelableArrayList("typeList", secondTypeBeanAllList);
            goToActivity(getActivity(), FreshClassificationMainActivity.class, bundle);
        }
    }

    // 详情的点击事件。
    @Override public void onDetailsClick(int itemPosition, String product_SysNo) {
        if (!StringUtils.isEmpty(product_SysNo)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("product_SysNo", product_SysNo);
            goToActivity(getActivity(), GoodsDetailActivity.class, mBundle);
        }
    }

    // 添加购物车点击事件。
    @Override public void onAddCarClick(int itemPosition, String product_SysNo) {
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplication();
        if (app.imdata.getIsLogin()) {
            SearchProductNewBean searchProductNewBean = mAllSearchProductNewBeanList.get(itemPosition);
            if (searchProductNewBean != null) {
                UserMessAgeBean userMessAgeBean = app.imdata.getUserMessAgeBean();
                if (userMessAgeBean != null) {
                    String customerCode = "" + userMessAgeBean.getCustomerCode();
                    request_BuyLimit = searchProductNewBean.getRequestBuyLimit();
                    addShoppingCar(customerCode, product_SysNo, "1", "0", "" + request_BuyLimit);
                } else {
                    MessageDialog.show(getActivity(), "", "\n用户编号为空!");
                }
            }
        } else {
            FreshPackageMailActivity fpmActivity = (FreshPackageMailActivity) getActivity();
            //判断 是否可以一键登录
            if (fpmActivity.isOneClickLoginEnable()) {
                fpmActivity.oneClickLogin();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 0);
                Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                intent.putExtras(bundle);
                // The login screen is started from the activity with request code 10015, so the
                // result goes to the host activity's onActivityResult rather than to this
                // fragment.
                getActivity().startActivityForResult(intent, 10015);
            }
        }
    }

    /**
     * Reloads the header and page one: paging is reset and loadDataType is set to 1, so the list
     * is replaced rather than appended, and the cart badge is refreshed for logged-in users.
     */
    @Override public void onRefresh() {
        getHomeDataList(6);
        //获取所有商品的方法
        searchText = "";
        offsets = 0;//当前页
        loadDataType = 1;
        getSearcheData("", "" + loadLimit, ("" + (offsets * loadLimit + 1)), sourceType);
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplication();
        if (app.imdata.getIsLogin()) {
            queryCartNum();//查询购物车数量
        }
    }

    /**
     * Stops autoplay and drops the banner reference, so the onStart and onStop null checks skip it
     * afterwards.
     */
    @Override public void onDestroy() {
        // 轮播图退出页面时轮播暂停。
        if (banner != null) {
            banner.stopAutoPlay();
            banner = null;
        }
        super.onDestroy();
    }

    /**
     * Pausing autoplay while the fragment is not visible stops the carousel from turning pages off
     * screen.
     */
    @Override public void onStop() {
        // 轮播图退出页面时轮播暂停。
        if (banner != null) {
            banner.stopAutoPlay();
        }
        super.onStop();
    }

    /**
     * Autoplay resumes only when there are images; with an empty list it stays stopped.
     */
    @Override public void onStart() {
        super.onStart();
        // 回到页面时有图片则恢复轮播。
        if (banner != null) {
            if (networkImages != null && networkImages.size() > 0) {
                banner.startAutoPlay();
            }
        }
    }

    // 首页轮播图点击回调
    @Override public void OnBannerClick(int position) {
        if (networkImages != null) {
            // The position must lie in 0 up to the map's size, and both image collections must be
            // non-empty.
            if (networkImages.size() > 0 && networkMapImages != null && networkMapImages.size() > 0 && position > -1 && position < networkMapImages.size()) {
                HomeBannersBean homeBannersBean = networkMapImages.get(position);
                if (homeBannersBean != null) {
                    String jumpId = "" + homeBannersBean.getJumpId();
                    String jumpIds = "" + homeBannersBean.getJumpIds();
                    int jumpType = homeBannersBean.getJumpType();
                    if (jumpType == 0) {
                        if (!StringUtils.isEmpty(jumpId)) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("product_SysNo", jumpId);
                            goToActivity(getActivity(), GoodsDetailActivity.class, mBundle);
                        }
                    } else if (jumpType == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SEARCH_PARENT_ID", jumpIds);
                        bundle.putString("typeId", jumpIds);
                        bundle.putInt("sourceType", 1);
                        bundle.putInt("search_type", 1);
                        bundle.putString("search_key", "");
                        goToActivity(getActivity(), SearchActivity.class, bundle);
                    } else if (jumpType == 3) {
                        if (!StringUtils.isEmpty(jumpIds)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("activeCode", jumpIds);
                            goToActivity(getActivity(), HotNewDoorActivity.class, bundle);
                        }
                    }
                }
            }
        }
    }

    /*******轮播图的图片加载器******/
    public class GlideImageLoader extends ImageLoader {

        @Override public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loading through the application context ties the Glide request to the application's
            // lifecycle rather than to this fragment's.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .apply(optionsBanner)
                    .into(imageView);
        }

        /**
         * Inflates the item_iv_banner layout and returns only its inner ImageView, so styling set
         * in that XML applies to every carousel page.
         */
        @Override public ImageView createImageView(Context context) {

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewBanner = layoutInflater.inflate(R.layout.item_iv_banner, null);
            ImageView imageView = (ImageView) viewBanner.findViewById(R.id.iv_show_banner);
            return imageView;
        }
    }

    /**
     * Callback from HotDoorHomeAdapter; it opens the same activity screen as the grid's own item
     * listener, using the tapped entry's active code.
     */
    @Override public void onItemHotClick(int position) {
        if (homeActivityBeanArrayList != null && homeActivityBeanArrayList.size() > 0) {
            HomeActivityBean homeActivityBean1 = homeActivityBeanArrayList.get(position);
            String activeCode = homeActivityBean1.getActiveCode();
            if (!StringUtils.isEmpty(activeCode)) {
                Bundle bundle = new Bundle();
                bundle.putString("activeCode", activeCode);
                goToActivity(getActivity(), HotNewDoorActivity.class, bundle);
            }
        }
    }

    //=================上拉加载更多===================================================================
    /**
     * 获取所有商品
     */
    private void getSearcheData(String searchText, String limit, String offset, int sourceType) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("limit", limit);//默认十个
        paramMap.put("offset", offset);
        paramMap.put("searchText", searchText);
        if (sourceType == 0) {
            paramMap.put("sourceType", "");
        } else if (sourceType == 1) {
            paramMap.put("sourceType", "");
        } else {
            paramMap.put("sourceType", "" + sourceType);
        }
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_GET_GOODS_SEARCH).params(paramMap);
        stringGetRequest.execute(new StringCallback() {
            @Override public void onSuccess(Response<String> response) {
                // Stops the pull-to-refresh spinner once a response arrives, whatever its content.
                swipeToLoadLayout.setRefreshing(false);
                if (loadDataType == 1) {
                    WaitDialog.dismiss();
                }
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(netJavaApi.getRows())) {
                        if (StringUtils.isEmpty(netJavaApi.getRows())) {
                            return;
                        } else {
                            // An empty array ends the call early. On a first page it clears the
                            // list and redraws, so no stale products remain; on load-more it turns
                            // load-more off.
                            if ((netJavaApi.getRows()).equals("[]")) {
                                if (loadDataType == 1) {
                                    if (mAllSearchProductNewBeanList.size() > 0) {
                                        mAllSearchProductNewBeanList.clear();
                                    }
                                    optimizationGoodsAdapter.notifyDataSetChanged();
                                } else if (loadDataType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                                return;
                            }
                        }
                    }
                    List<SearchProductNewBean> homeActivityBeans = JSON.parseObject((netJavaApi.getRows()), new TypeReference<ArrayList<SearchProductNewBean>>() {});
                    if (homeActivityBeans != null && homeActivityBeans.size() > 0) {
                        // Ten is the page size here, matching loadLimit. A page of 10 advances
                        // offsets and keeps load-more on, so after the first page offsets goes
                        // from 0 to 1 and the next offset is 11. A page of 7 leaves offsets
                        // unchanged and marks the list finished.
                        if (homeActivityBeans.size() < 10) {
                            swipeTarget.loadMoreFinish(false, false);
                        } else {
                            offsets += 1;
                            swipeTarget.loadMoreFinish(false, true);
                        }
                        // Mode 1 replaces the list and mode 2 appends to it; in both cases the
                        // adapter is notified because it shares this list.
                        if (loadDataType == 1) {
                            if (mAllSearchProductNewBeanList.size() > 0) {
                                mAllSearchProductNewBeanList.clear();
                            }
                            mAllSearchProductNewBeanList.addAll(homeActivityBeans);
                        } else if (loadDataType == 2) {
                            //加载更多
                            mAllSearchProductNewBeanList.addAll(homeActivityBeans);
                        }
                        optimizationGoodsAdapter.notifyDataSetChanged();
                    } else {
                        MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                }
            }

            @Override public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override public void onFinish() {
                super.onFinish();
            }

            @Override public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog is shown only for first-page loads, so scrolling to load more does
                // not block the screen.
                swipeToLoadLayout.setRefreshing(false);
                if (loadDataType == 1) {
                    WaitDialog.show(getActivity(), "加载中");
                }
            }
        });
    }

    //=======================添加购物车=============================================================
    public void addShoppingCar(String customerCode, String productId, String amount, String immediately, String limitAmount) {
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplication();
        if (app.imdata.getUserMessAgeBean() != null) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("customerCode", customerCode);//客户编号
            stringMap.put("productId", productId);//商品编号
            stringMap.put("amount", amount);//商品数量
            stringMap.put("immediately", immediately);//是否立即购买
            stringMap.put("limitAmount", limitAmount);//限购数量
            // The signature is computed after the five fields are in the map and before
            // serialization, because it covers those fields and travels in the same body.
            stringMap.put("sign", ApiSign.getSign(stringMap, "YOUR_SIGN_KEY"));//签名字符串
            String jsonBuyLimit = JSON.toJSONString(stringMap);
            RequestBody produce4 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBuyLimit);

            PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_ADD_SHOPPING_CAR).tag(UrlUtils.API_ADD_SHOPPING_CAR);
            stringPostRequest.upRequestBody(produce4).execute(new StringCallback() {
                @Override public void onSuccess(Response<String> response) {
                    WaitDialog.dismiss();
                    NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                    if (netJavaApi.getStatus().equals("OK")) {
                        //更新购物车数量
                        queryCartNum();//查询购物车数量
                        TipDialog.show(getActivity(), "添加成功", 2);
                        //设置添加购物车状态。
                        app.imdata.setMenberShoppingCarIsUpdate(2);
                    } else {
                        MessageDialog.show(getActivity(), "", "\n" + netJavaApi.getMessage());
                    }
                }

                @Override public void onError(Response<String> response) {
                    WaitDialog.dismiss();
                }

                @Override public void onFinish() {
                    super.onFinish();
                }

                @Override public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(getActivity(), "添加中");
                }
            });
        } else {
            Toasty.warning(getActivity(), "用户编号为空").show();
        }
    }

    /**
     * 查询购物车数量
     */
    private void queryCartNum() {
        Map<String, String> paramMap = new HashMap<>();
        SwapSpaceApplication mApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        UserMessAgeBean userMessAgeBean = mApplication.imdata.getUserMessAgeBean();
        String index = (userMessAgeBean != null) ? ("" + userMessAgeBean.getCustomerCode()) : "";
        paramMap.put("customerCode", index);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.api_shoppingCart_queryCartNum).params(paramMap);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is shown and dismissed only when loadDataType is 1, so a count
                // refresh that follows a load-more runs without one.
                if (loadDataType == 1) {
                    WaitDialog.dismiss();
                }
                NetJavaApi3 mNetJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (mNetJavaApi.getStatus().equals("OK")) {
                    JSONObject mJsonObject = JSONObject.parseObject(mNetJavaApi.getMessage());
                    if (mJsonObject != null) {
                        String amount = mJsonObject.getString("amount");
                        if (!StringUtils.isEmpty(amount)) {
                            int orderNum = Integer.parseInt(amount);
                            if (orderNum > 99) {
                                tvCarSum.setText("99+");
                            } else {
                                tvCarSum.setText(orderNum + "");
                            }
                        } else {
                            tvCarSum.setText("0");
                        }
                    }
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
                if (loadDataType == 1) {
                    WaitDialog.show(getActivity(), "加载中");
                }
            }
        });
    }
}
