/*
 * Shows a home product section: a vertical RecyclerView of HomeFloorsBean floors, topped by a
 * header with a banner carousel, one advert image and a grid of copy entries. bindLayout inflates
 * the root and header and builds the wrapped adapter; initView depends on those header views and
 * fills everything once from the HomeQueryDataBean passed in the arguments under
 * "homeQueryDataBeans". Nothing is fetched here: refresh only stops the spinner. Clicks on the
 * banner, advert, grid and list items open SearchActivity or GoodsDetailActivity depending on the
 * jump type, with banner positions resolved through networkMapImages.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.HeaderLoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.HomeGoodListAdapter;
import io.dcloud.H591BDE87.adapter.mall.HomeGoodsAdapter;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.mall.HomeAdvertiseBean;
import io.dcloud.H591BDE87.bean.mall.HomeBannersBean;
import io.dcloud.H591BDE87.bean.mall.HomeCopywrsBean;
import io.dcloud.H591BDE87.bean.mall.HomeFloorsBean;
import io.dcloud.H591BDE87.bean.mall.HomeQueryDataBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.search.SearchActivity;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 精品馆 页面
 */
public class HomeFirstGoldenProductsFragment extends BaseLazyFragment implements OnBannerListener, OnRefreshListener,
        ILoadMoreListener, HomeGoodListAdapter.ButtonInterface {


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
    /**
     * Set by ButterKnife.bind in bindLayout and released in onDestroyView, so onDestroyView relies
     * on bindLayout having run.
     */
    Unbinder unbinder;


    // 首页Banner图片
    ArrayList<String> networkImages = new ArrayList<>();
    //首页Banner图片对应的对象
    Map<Integer, HomeBannersBean> networkMapImages = new HashMap<>();
    //列表显示的内容
    ArrayList<HomeFloorsBean> mMyOrderInfoBeanList = new ArrayList<>();

    /**
     * Built in bindLayout over mMyOrderInfoBeanList, the same list initView appends floors to.
     */
    HomeGoodListAdapter homeGoodListAdapter = null;
    /**
     * These header views stay null until bindLayout finds them in the inflated header.
     */
    Banner banner = null;
    LinearLayout ll_new_good = null;
    GridView gvMainHomeFirst = null;
    GridViewForScrollView gvMainHomeGoods = null;

    ImageView iv_home_adv = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_home_first, null);
        // Binding must happen before swipeTarget and the other @BindView fields are used below.
        unbinder = ButterKnife.bind(this, mRootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // getOrientation() already returns VERTICAL here, the LinearLayoutManager default, so
        // reading it before the explicit setOrientation gives the divider the same orientation.
        MyDividerItemDecoration2 divider2 = new MyDividerItemDecoration2(getActivity(),
                linearLayoutManager.getOrientation(), false);
        divider2.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(divider2);

        //设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setOnScrollListener(new HeaderLoadMoreScrollListener(swipeTarget));

        homeGoodListAdapter = new HomeGoodListAdapter(getActivity(), this, mMyOrderInfoBeanList, 1, true, 3, getActivity());


        homeGoodListAdapter.setButtonSetOnclick(this);
        // The header is attached through this wrapper, so it must be the adapter set on
        // swipeTarget before RecyclerViewUtils.setHeaderView runs.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(homeGoodListAdapter);
        swipeTarget.setAdapter(headerAndFooterRecyclerViewAdapter);
        //增加Header View
        LayoutInflater mLayoutInflaterHeader = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = mLayoutInflaterHeader.inflate(R.layout.item_fragment_home_first_header_low_price_buying,
                null);

        RecyclerViewUtils.setHeaderView(swipeTarget, headerView);

        // Banner, grids and advert image live in the header layout, so they are looked up in
        // headerView rather than mRootView.
        banner = (Banner) headerView.findViewById(R.id.banner);
        gvMainHomeFirst = headerView.findViewById(R.id.gv_main_home_first);
        // The first grid and the new-goods block are hidden and never shown again in this class.
        gvMainHomeFirst.setVisibility(View.GONE);
        gvMainHomeGoods = headerView.findViewById(R.id.gv_main_home_goods);
        iv_home_adv = headerView.findViewById(R.id.iv_home_adv);


        ll_new_good = headerView.findViewById(R.id.ll_new_good);
        ll_new_good.setVisibility(View.GONE);
        return mRootView;
    }

    @Override
    public void initView() {
        // Stays null when there are no arguments or the key is absent; the advert and grid
        // sections then stay empty and the method returns before the banner is started.
        HomeQueryDataBean homeQueryDataBeans = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("homeQueryDataBeans")) {
                homeQueryDataBeans = bundle.getParcelable("homeQueryDataBeans");
            }
        }

        //        下拉刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Keeps the banner at a 750:256 width-to-height ratio; multiplying before dividing keeps
        // precision, e.g. a width of 1080 gives 1080 * 256 / 750 = 368 after integer division.
        int scrollHeight = screenWidth * 256 / 750;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, scrollHeight);
        banner.setLayoutParams(layoutParams);
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(networkImages);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(this);

//        实例化加载图片的数据对象
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
//        设置 需要显示图片
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.red_packetlogo)
                .placeholder(R.mipmap.red_packetlogo)
                .priority(Priority.HIGH)
                .fitCenter();
        // Only the first advert entry is used; the rest are ignored.
        List<HomeAdvertiseBean> homeAdvertiseBeans = homeQueryDataBeans != null ? homeQueryDataBeans.getHomeAdvertise() : null;
        if (homeAdvertiseBeans != null && homeAdvertiseBeans.size() > 0) {
            //首页广告图片
            HomeAdvertiseBean homeAdvertiseBean = homeAdvertiseBeans.get(0);
            if (homeAdvertiseBean != null) {
                String imgUrl = homeAdvertiseBean.getImgUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    // Loading with the application context ties the Glide request to the app
                    // instead of this fragment's lifecycle.
                    Glide.with(getActivity().getApplicationContext()).load(imgUrl).apply(options).into(iv_home_adv);
                }
            }


            // The listener is set whenever an advert entry exists, even if its image URL was
            // empty, and opens SearchActivity.
            iv_home_adv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
//                    进行搜索专用
                    bundle.putString("SEARCH_PARENT_ID", "");
                    //                              搜索类型
                    bundle.putInt("search_type", 1);
                    bundle.putString("search_key", "");
                    goToActivity(getActivity(), SearchActivity.class);
                }
            });


        }

        // Each non-null copy entry becomes one grid cell map; null entries are skipped, an empty
        // title becomes "", and "img" holds the URL as given.
        List<HomeCopywrsBean> homeCopywrsBeans = homeQueryDataBeans != null ? homeQueryDataBeans.getHomeCopywrs() : null;
        if (homeCopywrsBeans != null && homeCopywrsBeans.size() > 0) {
            for (int i = 0; i < homeCopywrsBeans.size(); i++) {
                HomeCopywrsBean homeCopywrsBean = homeCopywrsBeans.get(i);
                if (homeCopywrsBean != null) {
//              广告显示的标题
                    String title = homeCopywrsBean.getTitle();
//          对应的图片
                    String imgUrl = homeCopywrsBean.getImgUrl();
                    Map<String, Object> map = new HashMap<String, Object>();
                    if (!StringUtils.isEmpty(imgUrl)) {
                        map.put("img", imgUrl);
                    } else {
                        map.put("img", imgUrl);
                    }
                    if (!StringUtils.isEmpty(title)) {
                        map.put("name", title);
                    } else {
                        map.put("name", "");
                    }
                    dataList.add(map);

                }
            }
        }

        // With no copy entries the grid gets an empty list and shows no cells.
        HomeGoodsAdapter homeGoodsAdapter = new HomeGoodsAdapter(getActivity(), dataList);
        gvMainHomeGoods.setAdapter(homeGoodsAdapter);


//       点击跳转搜索

        gvMainHomeGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("SEARCH_PARENT_ID", "");
                //                              搜索类型
                bundle.putInt("search_type", 1);
                bundle.putString("search_key", "");
                goToActivity(getActivity(), SearchActivity.class);
            }
        });


//        处理Banner 图片数据进行跳转转发
        if (homeQueryDataBeans == null) {
            return;
        }
//        进行处理List
        List<HomeBannersBean> HomeBannersBeans = homeQueryDataBeans.getHomeBanners();
        // A null list from getHomeBanners() leaves the banner without images.
        for (int i = 0; HomeBannersBeans != null && i < HomeBannersBeans.size(); i++) {
            HomeBannersBean bannersBean = HomeBannersBeans.get(i);
            if (bannersBean != null) {
                //广告显示的图片
                String fileAddress = bannersBean.getImgUrl();
                if (!StringUtils.isEmpty(fileAddress)) {
                    //            轮播需要显示的图片
                    networkImages.add(fileAddress);
                    // Keyed by i, the index in getHomeBanners(), which OnBannerClick looks up with
                    // the clicked banner position.
                    networkMapImages.put(i, bannersBean);
                }


            }
        }
//        重新设置Banner的显示
        banner.setImages(networkImages);
//            开始进行轮播
        banner.start();

        if (homeQueryDataBeans != null) {
            List<HomeFloorsBean> homeFloorsBeans = homeQueryDataBeans.getHomeFloors();
            if (homeFloorsBeans != null && homeFloorsBeans.size() > 0) {
                // All floors arrive at once from the arguments, so the adapter is told there are
                // no more and its page count equals the floor count, e.g. 4 floors gives 4.
                mMyOrderInfoBeanList.addAll(homeFloorsBeans);
                homeGoodListAdapter.addData(mMyOrderInfoBeanList);
                homeGoodListAdapter.setHasMore(false);
                homeGoodListAdapter.setPageCount(mMyOrderInfoBeanList.size());
                homeGoodListAdapter.setLastedStatus();

            }


        }


    }

    /**
     * Left empty: all content comes from the arguments read in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        // Stops the carousel's timed page switching before the fragment is destroyed; the null
        // check lets a repeated call pass.
        if (banner != null) {
            banner.stopAutoPlay();
            banner = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @BindView fields; the header fields such as banner are not part of this
        // binding.
        unbinder.unbind();
    }

    //轮播图的点击事件
    @Override
    public void OnBannerClick(int position) {
        // Opens a page only when the position is inside the map size and maps to a bean; jump type
        // 0 opens goods detail with jumpId as text (e.g. 1024 becomes "1024"), 1 opens search, any
        // other type does nothing.
        if (networkImages != null && networkImages.size() > 0) {
            if (networkMapImages != null && networkMapImages.size() > 0) {
                if (position > -1 && position < networkMapImages.size()) {
                    HomeBannersBean bannersBean = networkMapImages.get(position);
                    if (bannersBean != null) {
                        String productSysNo = bannersBean.getJumpId() + "";
                        String jumpIds = bannersBean.getJumpIds() + "";
                        int id = bannersBean.getId();
                        int typeSend = bannersBean.getJumpType();
                        if (typeSend == 0) {
                            if (!StringUtils.isEmpty(productSysNo)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("product_SysNo", productSysNo);
                                goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                            }
                        } else if (typeSend == 1) {
                            // Bundle keeps one value per key, so the later putString of jumpIds
                            // replaces the int id stored under "typeId"; SearchActivity receives
                            // the String.
                            Bundle bundle = new Bundle();
                            bundle.putInt("typeId", id);
                            bundle.putInt("sourceType", 3);
                            bundle.putString("typeId", jumpIds);
                            bundle.putInt("search_type", 1);
                            bundle.putString("search_key", "");
//            打开搜索页面
                            goToActivity(getActivity(), SearchActivity.class, bundle);
                        }

                    }


                }
            }
        }


    }

    /**
     * 图片加载类必须要继承ImageLoader类
     */
    public class GlideImageLoader extends ImageLoader {
        /**
         * path is a URL string from networkImages; the application context keeps the request off
         * the banner's own context.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context.getApplicationContext()).load(path).into(imageView);

        }

        //提供createImageView 方法
        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            // Adjusting view bounds lets each page keep its image's aspect ratio.
            imageView.setAdjustViewBounds(true);
            return imageView;
        }


    }


    @Override
    public void onRefresh() {
        // Only hides the refresh spinner; no data is reloaded.
        swipeToLoadLayout.setRefreshing(false);
    }


    @Override
    public void loadMoreData() {
        // Only shows a warning toast; no further page is loaded.
        Toasty.warning(getActivity(), "===").show();
    }

    /**
     * 跳转到商品详情
     */
    @Override
    public void onDetailsClick(int position, String productid) {
        // productid goes under "product_SysNo", the same key banner jump type 0 uses for
        // GoodsDetailActivity.
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productid);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    /**
     * This and the next two ButtonInterface callbacks do nothing in this section.
     */
    @Override
    public void onDeleteClick(int position, String productId) {
    }

    @Override
    public void onGrabSheetClick(int position, String productId) {
    }

    @Override
    public void borrowBeans(int position, String content, String bn_num) {
    }

    /**
     * 根据图片进行跳转到对应的Id列表
     *
     * @param position 图片的位置
     * @param typeId   跳转的ID
     * @param jumpType 是进行查看详情页面还是列表页面
     */
    @Override
    public void onPictureClick(int position, String typeId, int jumpType) {

        // Type 1 needs a non-empty typeId to open search; type 0 opens goods detail even with an
        // empty id; other types do nothing.
        if (jumpType == 1) {
            if (!StringUtils.isEmpty(typeId)) {
                Bundle bundle = new Bundle();
                //                              搜索类型
                bundle.putInt("search_type", 1);
                bundle.putString("SEARCH_PARENT_ID", "");
                bundle.putInt("sourceType", 3);
                bundle.putString("typeId", typeId);
                goToActivity(getActivity(), SearchActivity.class, bundle);
            }
        } else if (jumpType == 0) {
//                    商品
            Bundle bundle = new Bundle();
            bundle.putString("product_SysNo", typeId);
            goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
        }

    }


}
