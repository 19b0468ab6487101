/*
 * Builds a mall home tab: a scrolling list of product floors with a header holding an image
 * carousel, a horizontal strip of recommended products, an advert image and a grid of copy tiles,
 * all filled once from the HomeQueryDataBean passed in the fragment arguments. bindLayout must run
 * first, since it inflates the views and the header and assigns the fields that initView then
 * fills. Taps on the carousel, the strip, the grid, the advert and the list callbacks open either
 * GoodsDetailActivity with a "product_SysNo" or SearchActivity with search extras, passing along
 * the "type" argument in most search cases. Pull-to-refresh and load-more do not fetch anything.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.RecyclerViewUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.HeaderLoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.HomeGoodListAdapter;
import io.dcloud.H591BDE87.adapter.mall.HomeGoodsAdapter;
import io.dcloud.H591BDE87.adapter.mall.LowPriceBuyingNewArrivalsAdapter;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.mall.HomeAdvertiseBean;
import io.dcloud.H591BDE87.bean.mall.HomeBannersBean;
import io.dcloud.H591BDE87.bean.mall.HomeCopywrsBean;
import io.dcloud.H591BDE87.bean.mall.HomeFloorsBean;
import io.dcloud.H591BDE87.bean.mall.HomeQueryDataBean;
import io.dcloud.H591BDE87.bean.mall.HomeRecommendBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.search.SearchActivity;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HomeFirstLowPriceBuyingFragment extends BaseLazyFragment implements OnBannerListener, OnRefreshListener, ILoadMoreListener, HomeGoodListAdapter.ButtonInterface {
    /**
     * Raw list of carousel image URL strings; the same instance is also given to the banner as its
     * title list.
     */
    private ArrayList networkImages = new ArrayList<>();
    /**
     * Maps a carousel position to the banner bean whose image sits at that index, so a click can
     * find its jump target.
     */
    private Map<Integer, HomeBannersBean> networkMapImages = new HashMap<>();
    Unbinder unbinder;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Floor data shown by the list adapter, which is built with this same list instance.
     */
    private ArrayList<HomeFloorsBean> mMyOrderInfoBeanList = new ArrayList<>();
    private HomeGoodListAdapter homeGoodListAdapter = null;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    private Banner banner = null;
    private GridView gvMainHomeFirst = null;
    private GridViewForScrollView gvMainHomeGoods = null;
    private ImageView iv_home_adv = null;
    /**
     * Glide options for carousel images, read by the inner GlideImageLoader, which is why that
     * class is not static.
     */
    RequestOptions optionsBanner = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_banner)
            .placeholder(R.mipmap.default_banner)
            .priority(Priority.NORMAL);
    /**
     * Value of the "type" argument, forwarded to SearchActivity from several click paths; stays 0
     * when absent.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // ButterKnife binding must follow inflation and precede any use of swipeTarget or
        // swipeToLoadLayout below.
        mRootView = inflater.inflate(R.layout.fragment_home_first, null);
        unbinder = ButterKnife.bind(this, mRootView);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration2 divider = new MyDividerItemDecoration2(getActivity(), mLayoutManager.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(divider);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeTarget.setOnScrollListener(new HeaderLoadMoreScrollListener(swipeTarget));
        homeGoodListAdapter = new HomeGoodListAdapter(getActivity(), this, mMyOrderInfoBeanList, 1, true, 2, getActivity());
        homeGoodListAdapter.setButtonSetOnclick(this);
        // The floor adapter is wrapped so a header view can be attached above the list items
        // through RecyclerViewUtils.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(homeGoodListAdapter);
        swipeTarget.setAdapter(headerAndFooterRecyclerViewAdapter);
        LayoutInflater headerLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Header views are looked up here and kept in fields because initView fills them later.
        final View HeaderView = headerLayoutInflater.inflate(R.layout.item_fragment_home_first_header_low_price_buying, null);
        RecyclerViewUtils.setHeaderView(swipeTarget, HeaderView);
        banner = HeaderView.findViewById(R.id.banner);
        gvMainHomeFirst = HeaderView.findViewById(R.id.gv_main_home_first);
        gvMainHomeGoods = HeaderView.findViewById(R.id.gv_main_home_goods);
        iv_home_adv = HeaderView.findViewById(R.id.iv_home_adv);
        return mRootView;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // One-element final array used as a holder; it stays {null} when the arguments or the key
        // are missing, and every later section checks it.
        final HomeQueryDataBean[] homeQueryDataBean = {null};
        if (bundle != null) {
            if (bundle.containsKey("homeQueryDataBeans")) {
                homeQueryDataBean[0] = bundle.getParcelable("homeQueryDataBeans");
            }
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
        }
        swipeToLoadLayout.setOnRefreshListener(this);
        DisplayMetrics metric = getResources().getDisplayMetrics();
        // Despite its name this holds the screen width in pixels, used as both the banner width
        // and the base of its height.
        int height = metric.widthPixels;
        // Keeps a 750:256 aspect ratio; for a 1080 px wide screen, 1080 * 256 / 750 = 368 px after
        // integer division.
        int bannerHeight = height * 256 / 750;
        LinearLayout.LayoutParams bnp = new LinearLayout.LayoutParams(height, bannerHeight);
        banner.setLayoutParams(bnp);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//圆形指示器
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(networkImages);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(this);
        final List<Map<String, Object>> dataMenuList = new ArrayList<>();
        final List<Map<String, Object>> goodsList = new ArrayList<>();
        // The advert image falls back to the red packet logo while loading or on error.
        RequestOptions adv_options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.red_packetlogo)
                .placeholder(R.mipmap.red_packetlogo)
                .priority(Priority.HIGH)
                .fitCenter();
        List<HomeAdvertiseBean> homeAdvertiseBeans = homeQueryDataBean[0] != null ? homeQueryDataBean[0].getHomeAdvertise() : null;
        // Only the first advert entry is shown; the click listener is attached whenever the list
        // is non-empty, even when its image URL is empty.
        if (homeAdvertiseBeans != null && homeAdvertiseBeans.size() > 0) {
            HomeAdvertiseBean homeAdvertiseBean = homeAdvertiseBeans.get(0);
            if (homeAdvertiseBean != null) {
                String imgUrl = homeAdvertiseBean.getImgUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    Glide.with(getActivity()).load(imgUrl).apply(adv_options).into(iv_home_adv);
                }
            }
            iv_home_adv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SEARCH_PARENT_ID", "");
                    bundle.putInt("search_type", 1);
                    bundle.putString("search_key", "");
                    bundle.putInt("type", type);
                    goToActivity(getActivity(), SearchActivity.class);
                }
            });
        }
        List<HomeRecommendBean> homeRecommendBeans = homeQueryDataBean[0] != null ? homeQueryDataBean[0].getHomeRecommend() : null;
        if (homeRecommendBeans != null && homeRecommendBeans.size() > 0) {
            // Null entries are skipped, so the strip can hold fewer items than the source list.
            for (int i = 0; i < homeRecommendBeans.size(); i++) {
                HomeRecommendBean homeRecommendBeanInfo = homeRecommendBeans.get(i);
                if (homeRecommendBeanInfo != null) {
                    Map<String, Object> menuMap = new HashMap<>();
                    String productTitle = homeRecommendBeanInfo.getProductTitle();
                    String imgUrl = homeRecommendBeanInfo.getImgUrl();
                    int productId = homeRecommendBeanInfo.getProductId();
                    double priceBasicPrice = homeRecommendBeanInfo.getPriceBasicPrice();
                    double priceCurrentPrice = homeRecommendBeanInfo.getPriceCurrentPrice();
                    int stockNum = homeRecommendBeanInfo.getStockNum();
                    // Missing titles and image URLs become "" so the strip adapter never reads
                    // null for these keys.
                    if (!StringUtils.isEmpty(productTitle)) {
                        menuMap.put("name", productTitle);
                    } else {
                        menuMap.put("name", "");
                    }
                    if (!StringUtils.isEmpty(imgUrl)) {
                        menuMap.put("img", imgUrl);
                    } else {
                        menuMap.put("img", "");
                    }
                    // Stored as a String because the click handler below casts "productId" to
                    // String; storing an Integer here would throw ClassCastException there.
                    menuMap.put("productId", productId + "");
                    menuMap.put("oldPrice", MoneyUtils.formatDouble(priceBasicPrice));
                    menuMap.put("price", MoneyUtils.formatDouble(priceCurrentPrice));
                    menuMap.put("stockNum", stockNum);
                    dataMenuList.add(menuMap);
                }
            }
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            // Each strip item takes a third of the display width, so three items fit on screen at
            // once.
            int width = wm.getDefaultDisplay().getWidth() / 3;
            int size = dataMenuList.size();
            DisplayMetrics metrics111 = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics111);
            // Width = item width times count plus 5 px per gap and 10 px extra; with a 1080 px
            // display and 4 items: 360 * 4 + 5 * 5 + 10 = 1475 px.
            LinearLayout.LayoutParams Linearparams = new LinearLayout.LayoutParams(width * size + (size + 1) * 5 + 10, LinearLayout.LayoutParams.MATCH_PARENT);
            gvMainHomeFirst.setLayoutParams(Linearparams); //设置GirdView布局参数,横向布局的关键
            gvMainHomeFirst.setColumnWidth(width);//设置列表项宽
            gvMainHomeFirst.setHorizontalSpacing(5);//设置列表项水平间距
            // NO_STRETCH keeps each column at exactly the set width, and one column per item lays
            // the whole strip out as a single row.
            gvMainHomeFirst.setStretchMode(GridView.NO_STRETCH);
            gvMainHomeFirst.setNumColumns(size);//设置列数量=列表集合数
            LowPriceBuyingNewArrivalsAdapter menuAdapter = new LowPriceBuyingNewArrivalsAdapter(getActivity(), dataMenuList, getActivity());
            gvMainHomeFirst.setAdapter(menuAdapter);
            gvMainHomeFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (dataMenuList != null && dataMenuList.size() > 0) {
                        // Bounds check guards against a position outside the built list before it
                        // is read.
                        if (position > -1 && position < dataMenuList.size()) {
                            Map<String, Object> objectMap = dataMenuList.get(position);
                            String productId = (String) objectMap.get("productId");
                            if (!StringUtils.isEmpty(productId)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("product_SysNo", productId);
                                goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                            }
                        }
                    }
                }
            });
        }
        List<HomeCopywrsBean> homeCopywrsBeans = homeQueryDataBean[0] != null ? homeQueryDataBean[0].getHomeCopywrs() : null;
        if (homeCopywrsBeans != null && homeCopywrsBeans.size() > 0) {

            // Copy tiles are built with "img" and "name" keys only; a null bean is skipped.
            for (int i = 0; i < homeCopywrsBeans.size(); i++) {
                HomeCopywrsBean homeCopywrsBean1 = homeCopywrsBeans.get(i);
                if (homeCopywrsBean1 != null) {
                    Map<String, Object> menuMap = new HashMap<>();
                    String title = homeCopywrsBean1.getTitle();
                    String imgUrl = homeCopywrsBean1.getImgUrl();
                    if (!StringUtils.isEmpty(imgUrl)) {
                        menuMap.put("img", imgUrl);
                    } else {
                        menuMap.put("img", imgUrl);
                    }
                    // An empty or null title becomes "" before it reaches the grid adapter.
                    if (!StringUtils.isEmpty(title)) {
                        menuMap.put("name", title);
                    } else {
                        menuMap.put("name", "");
                    }
                    goodsList.add(menuMap);
                }
            }
        }
        // The grid adapter is set even when goodsList is empty, so the grid is always bound.
        HomeGoodsAdapter homeGoodsAdapter = new HomeGoodsAdapter(getActivity(), goodsList);
        gvMainHomeGoods.setAdapter(homeGoodsAdapter);
        gvMainHomeGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("SEARCH_PARENT_ID", "");
                bundle.putInt("search_type", 1);
                bundle.putString("search_key", "");
                goToActivity(getActivity(), SearchActivity.class);
            }
        });
        // With no data the method returns here, so the carousel is never started and no floors are
        // loaded.
        if (homeQueryDataBean[0] == null) {
            return;
        }
        // A null banner list is treated as empty.
        List<HomeBannersBean> homeBannersBeans = homeQueryDataBean[0].getHomeBanners();
        for (int i = 0; homeBannersBeans != null && i < homeBannersBeans.size(); i++) {
            HomeBannersBean bannersBeanInfo = homeBannersBeans.get(i);
            if (bannersBeanInfo != null) {
                String imgUrl = bannersBeanInfo.getImgUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    networkImages.add(imgUrl);
                    // keyed by the banner position, which matches the image index
                    networkMapImages.put(networkImages.size() - 1, bannersBeanInfo);
                }
            }
        }
        //设置图片网址或地址的集合
        banner.setImages(networkImages);
        // start is called after setImages so the carousel displays the URLs collected above.
        banner.start();
        if (homeQueryDataBean[0] != null) {
            List<HomeFloorsBean> homeFloorsBeans = homeQueryDataBean[0].getHomeFloors();
            if (homeFloorsBeans != null && homeFloorsBeans.size() > 0) {
                // Floors are loaded once with paging turned off, and the page count is set to the
                // number of floors.
                mMyOrderInfoBeanList.addAll(homeFloorsBeans);
                homeGoodListAdapter.addData(mMyOrderInfoBeanList);
                homeGoodListAdapter.setHasMore(false);
                homeGoodListAdapter.setPageCount(mMyOrderInfoBeanList.size());
                homeGoodListAdapter.setLastedStatus();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        // Auto-play is stopped before the reference is dropped so the carousel no longer advances
        // after the fragment is destroyed.
        if (banner != null) {
            banner.stopAutoPlay();
            banner = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the seven views bound by ButterKnife; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /*******************轮播图****************************/
    @Override
    public void OnBannerClick(int position) {
        if (networkImages != null && networkImages.size() > 0) {
            // Positions are looked up in the map, so an empty map means there is no bean to jump
            // to and the click is ignored.
            if (networkMapImages == null || networkMapImages.size() <= 0) {
                return;
            }
            if (position > -1 && position < networkMapImages.size()) {
                HomeBannersBean bannersBeanInfo = networkMapImages.get(position);
                if (bannersBeanInfo != null) {
                    String jumpId = "" + bannersBeanInfo.getJumpId();//跳转到哪里去
                    String jumpIds = "" + bannersBeanInfo.getJumpIds();
                    // jumpType 0 opens goods detail and 1 opens search, both with jumpIds as the
                    // id; any other value does nothing.
                    int jumpType = bannersBeanInfo.getJumpType();//0、商品详情 1、搜索结果页
                    // The goods detail path receives jumpIds as "product_SysNo", while the
                    // emptiness check reads jumpId.
                    if (jumpType == 0) {
                        if (!StringUtils.isEmpty(jumpId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("product_SysNo", jumpIds);
                            goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                        }
                    } else if (jumpType == 1) {
                        // For search, jumpIds is passed both as "SEARCH_PARENT_ID" and "typeId",
                        // with sourceType fixed at 2.
                        Bundle bundle = new Bundle();
                        bundle.putString("SEARCH_PARENT_ID", jumpIds);
                        bundle.putInt("search_type", 1);
                        bundle.putString("typeId", jumpIds);
                        bundle.putInt("sourceType", 2);
                        bundle.putInt("type", type);
                        bundle.putString("search_key", "");
                        goToActivity(getActivity(), SearchActivity.class, bundle);
                    }
                }
            }
        }
    }

    /***************轮播图end**********************************/
    @Override
    public void onRefresh() {
        // Ends the refresh indicator straight away; no data is reloaded, so the list keeps what
        // initView loaded.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreData() {
        // Shows only a warning toast; no more data is fetched, and the adapter already had
        // setHasMore(false) in initView.
        Toasty.warning(getActivity(), "===").show();
    }

    @Override
    public void onDetailsClick(int position, String productSysNo) {
        // Opens goods detail for a floor item using the product number the list adapter supplies.
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    @Override
    public void onDeleteClick(int position, String orderNo) {

    }

    @Override
    public void borrowBeans(int position, String beans, String orderNo) {

    }

    @Override
    public void onGrabSheetClick(int position, String orderNo) {

    }

    @Override
    public void onPictureClick(int position, String typeId, int sourceType) {
        //sourceType 0，1
        if (sourceType == 1) {
            if (!StringUtils.isEmpty(typeId)) {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 1);
                bundle.putString("typeId", typeId);
                bundle.putInt("sourceType", 2);
                bundle.putInt("type", type);
                bundle.putString("SEARCH_PARENT_ID", "");
                goToActivity(getActivity(), SearchActivity.class, bundle);
            }
        } else if (sourceType == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("product_SysNo", typeId);
            goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
        }
    }

    /**
     * Banner image loader: displayImage loads each carousel path with optionsBanner, and
     * createImageView supplies the views it loads into.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loading through the application context ties these requests to the application
            // rather than to the hosting activity.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .apply(optionsBanner)
                    .into(imageView);
        }

        //自定义ImageView的创建
        @Override
        public ImageView createImageView(Context context) {
            LayoutInflater headerLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates the banner item layout and returns only its inner image view as the
            // carousel page.
            ImageView itemView = (ImageView) headerLayoutInflater.inflate(R.layout.item_iv_banner, null).findViewById(R.id.iv_show_banner);
            return itemView;
        }
    }

}
