/*
 * Shows a paged product search screen. Search mode, keyword or category, price sort and three
 * bean-type filter flags are read from the launching Intent, and the screen builds a sort tab row
 * and a filter drawer. Every product request goes through getSearcheData. That method signs the
 * parameters, and its OkGo callback either replaces or appends to mAllShopDataBeanList depending
 * on loadDataType, then pushes the list into MonitorAdapter. An empty or short page also triggers
 * getAcommodityOfInterest, which parses an HTML fragment with Jsoup into recommended items for a
 * grid. Scroll events on swipeTarget request the next page once tvRemark is fully on screen, gated
 * by isMoreData and the counter i.
 */
package com.seldenix.space.zh.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.AdvItemAdapter;
import com.seldenix.space.zh.adapter.MonitorAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.AdvInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.SearchProductsBean;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.shop.ShoppingCartActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.ScrollGridLayoutManager;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;
import io.dcloud.H591BDE87.view.ScrollViewExt;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The activity is its own listener for search-list item taps, filter toggle changes, button
 * clicks, scroll changes of swipeTarget, and product taps in the recommendation grid, so every
 * interaction ends up in methods of this class.
 */
public class SearchActivity extends NormalActivity implements SwipeItemClickListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, ScrollViewExt.OnScrollChangeListener, AdvItemAdapter.mClickProductListener {

    @BindView(R.id.rcv_search)
    SwipeMenuRecyclerView rcvSearch;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.drawer_layout_search_menu)
    DrawerLayout drawerLayoutSearchMenu;
    @BindView(R.id.fl_content_menu)
    FrameLayout flContentMenu;
    /**
     * Both pull-to-refresh and load-more are switched off on this layout in onCreate. Paging is
     * driven by scroll position instead.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tbg_golden_beans)
    ToggleButton tbgGoldenBeans;
    @BindView(R.id.tbg_change_beans)
    ToggleButton tbgChangeBeans;
    @BindView(R.id.tbg_golden_plus_beans)
    ToggleButton tbgGoldenPlusBeans;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.fab_search_menber)
    FloatingActionButton fabSearchMenber;
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.iv_menu_right222)
    ImageButton ivMenuRight222;
    @BindView(R.id.iv_menu_right_click)
    ImageButton ivMenuRight;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.ll_network_show)
    PercentRelativeLayout llNetworkShow;
    @BindView(R.id.iv_network_show_icon)
    ImageView ivNetworkShowIcon;
    @BindView(R.id.tv_network_showtip1)
    TextView tvNetworkShowtip1;
    @BindView(R.id.tv_network_showtip2)
    TextView tvNetworkShowtip2;
    @BindView(R.id.btn_no_network_retry)
    Button btnNoNetworkRetry;
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;
    @BindView(R.id.rl_show_tips)
    LinearLayout rlShowTips;
    /**
     * The scroll container whose scroll events reach onScrollChange and therefore drive next-page
     * loading.
     */
    @BindView(R.id.swipe_target)
    ScrollViewExt swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Bound by ButterKnife and looked up again in onCreate. isCover measures this view to decide
     * whether the bottom of the content has been reached.
     */
    @BindView(R.id.tv_remark)
    TextView tvRemark;


    /**
     * A single adapter instance, reattached when the list switches between linear and grid
     * layouts.
     */
    MonitorAdapter mAdapter = null;
    /**
     * The data behind the search list. onItemClick indexes into it by adapter position, so it must
     * hold exactly what was last given to mAdapter.
     */
    List<SearchProductsBean> mAllShopDataBeanList = new ArrayList<>();
    /**
     * The three flags are sent to the server as the strings "true" or "false". The toggles in the
     * filter drawer write straight into them.
     */
    boolean isExchange = true;
    boolean isGolden = false;
    boolean isGoldenSpecial = false;
    /**
     * The response handler also accepts 3, which makes the list field point at the parsed page
     * itself.
     */
    int loadDataType = -1;// 1 刷新 2上拉加载
    /**
     * The next page to request. It starts at 1 and rises by one after each non-empty page. For
     * example, a first response of 10 items leaves it at 2.
     */
    int pageIndexAll = 1;
    /**
     * The page size sent to the server. The response handler decides "short page" by comparing
     * against the literal 10, not against this field.
     */
    int pageCountALL = 10;
    /**
     * Stays "-1" unless search_type 2 supplies search_no. Both scroll-driven loaders refuse to
     * request when it is empty.
     */
    String categorySysNo = "-1";
    /**
     * Sent as the Sort parameter. -1 is the default order, and the price tab toggles between 3 and
     * 2.
     */
    int priceSortType = -1;
    int searcheType = -1;//-1 无效 1 仅仅是搜索 2 搜索分类名称
    String searchText = "";//搜索关键字
    int index = 0;

    /**
     * Reads the Intent extras, builds the UI, and for search types 1 to 5 issues the first page
     * request. Without a search_type extra nothing is loaded.
     */
    @Override
    @RequiresApi(api = 23)
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // A static call made before super.onCreate, so it is already in effect when the base
        // class's own onCreate runs.
        SkiActivity.setTitleLayoutType(2);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        rlShowTips.setVisibility(View.GONE);
        tvRemark = findViewById(R.id.tv_remark);
        // Every scroll of swipeTarget reaches onScrollChange, which may load the next page.
        swipeTarget.setOnScrollChangeListener(this);
        rcvSearch.setSwipeItemClickListener(this);
        setStatusBarColor(this, com.just.agentweb.R.color.white);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.just.agentweb.R.color.white), true);

        llNodata.setVisibility(View.INVISIBLE);
        rcvSearch.setVisibility(View.INVISIBLE);
        // The order matters: each tab's index becomes its view tag and is the position tabIcon
        // branches on (0 default, 1 price, 2 filter).
        tabs.add("默认");
        tabs.add("价格");
        tabs.add("筛选");

        // Each extra overrides its field only when its key is present. For example, a missing
        // SEARCH_isExchange leaves isExchange at true.
        Bundle mExtras = getIntent().getExtras();
        if (mExtras != null && mExtras.containsKey("priceSortType")) {
            priceSortType = mExtras.getInt("priceSortType", -1);
        }
        if (mExtras != null && mExtras.containsKey("SEARCH_isExchange")) {
            isExchange = mExtras.getBoolean("SEARCH_isExchange", false);
        }
        if (mExtras != null && mExtras.containsKey("SEARCH_isGolden")) {
            isGolden = mExtras.getBoolean("SEARCH_isGolden", false);
        }
        if (mExtras != null && mExtras.containsKey("SEARCH_isGoldenSpecial")) {
            isGoldenSpecial = mExtras.getBoolean("SEARCH_isGoldenSpecial", false);
        }
        // The search_type branches override the flags read above. Type 3 forces the golden-special
        // filter on and exchange off. Types 4 and 5 both select golden only.
        if (mExtras != null && mExtras.containsKey("search_type")) {//search_type
            searcheType = mExtras.getInt("search_type", 0);
            if (searcheType == 1) {//search_type =1 search_key
                searchText = mExtras.getString("search_key", "");
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }
            } else if (searcheType == 2) {//search_type =2 搜索分类按钮 search_no
                if (mExtras.containsKey("search_no")) {
                    categorySysNo = mExtras.getString("search_no", "");
                }
            } else if (searcheType == 3) {//search_type =3 金特惠 search_key
                searchText = mExtras.getString("search_key", "");
                isGoldenSpecial = true;
                isExchange = false;
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }
            } else if (searcheType == 4) {//search_type =4 金类 search_key
                searchText = mExtras.getString("search_key", "");
                isExchange = false;
                isGolden = true;
                isGoldenSpecial = false;
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }

            } else if (searcheType == 5) {//search_type =5 金类 search_key
                searchText = mExtras.getString("search_key", "");
                isExchange = false;
                isGolden = true;
                isGoldenSpecial = false;
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }

            }


        }


        // Each tab gets a custom view. The tab view that contains it is tagged with its index and
        // given mTabOnClickListener, so taps reach tabIcon(View) directly.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View viewItem = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView textView = viewItem.findViewById(R.id.tv_search_name);
            ImageView ivIcon = viewItem.findViewById(R.id.iv_search_icon);
            textView.setText(tabs.get(i));
            if (i == 0) {
                ivIcon.setImageBitmap(null);
            } else if (i == 2) {
                ivIcon.setImageResource(R.mipmap.shuaixuan);
            }
            tab.setCustomView(viewItem);
            View view = (View) tab.getCustomView().getParent();
            view.setTag(i);
            view.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }


        // The list sits inside swipeTarget. The same setup with scrolling disabled is rebuilt when
        // switching back from the grid.
        final ScrollLinearLayoutManager mLayoutManager = new ScrollLinearLayoutManager(this, false);
        mLayoutManager.setScrollEnable(false);
        rcvSearch.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        mLayoutManager.setOrientation(ScrollLinearLayoutManager.VERTICAL);
        rcvSearch.setLayoutManager(mLayoutManager);

        // tabIcon(int) flips the sort and then swaps 1 and 2. An incoming 2 ends as 3, so the
        // request below sends Sort "3". An incoming 3 becomes 2 and then 1, so the request below
        // sends "-1".
        if (priceSortType == 2) {
            tablayoutSearch.getTabAt(1).select();
            tabIcon(1);

        } else if (priceSortType == 3) {
            tablayoutSearch.getTabAt(1).select();
            tabIcon(1);
        }

        // This second paging path fires when the list stops scrolling with its last item visible.
        // It always sends Sort "-1" and does not look at isMoreData.
        rcvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findLastVisibleItemPosition() == (mLayoutManager.getItemCount() - 1) && !StringUtils.isEmpty(categorySysNo)) {
                    //滚动到底部了
                    loadDataType = 2;
                    getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
                }
            }
        });

        mAdapter = new MonitorAdapter(this);
        rcvSearch.setAdapter(mAdapter);

        tbgGoldenBeans.setOnCheckedChangeListener(this);
        tbgChangeBeans.setOnCheckedChangeListener(this);
        tbgGoldenPlusBeans.setOnCheckedChangeListener(this);
        btnCancle.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // The listeners are already attached, so these calls run onCheckedChanged. That only
        // writes the same values back into the flags.
        tbgChangeBeans.setChecked(isExchange);
        tbgGoldenBeans.setChecked(isGolden);
        tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
        ivBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);

        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);

        fabSearchMenber.setOnClickListener(this);

        // Types 1, 3, 4 and 5 search by keyword with the default category. Type 2 searches only by
        // category and sends an empty keyword, and only if categorySysNo is non-empty.
        if (searcheType == 1 || searcheType == 3 || searcheType == 4 || searcheType == 5) {//搜索跳转过来
            loadDataType = 1;
            tvBasetitleSearch.setText(searchText);
            if (priceSortType == 3) {
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "3", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");

            } else {
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
            }

        } else if (searcheType == 2) {//搜索分类按钮 搜索分类名称
            if (!StringUtils.isEmpty(categorySysNo)) {
                loadDataType = 1;
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, "", pageIndexAll + "", pageCountALL + "");
            }
        }

        btnNoNetworkRetry.setOnClickListener(this);
        ivMenuRight.setOnClickListener(this);

    }

    /**
     * Leaving through the base-class back action simply finishes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }


    /**
     * Routes taps on any tab view to tabIcon(View) using the tab's position tag.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tabIcon(v);
        }
    };

    /**
     * A field initializer, so the list exists before onCreate fills it with the three tab labels.
     */
    private List<String> tabs = new ArrayList<>();

    //索引 0 默认  1 价格 2 筛选
    private void tabIcon(View v) {
        int postion = (int) v.getTag();
        // Replace mode makes the response clear the list instead of appending to it.
        loadDataType = 1;
        if (loadDataType == 1) {
            pageIndexAll = 1;
            pageCountALL = 10;
        }
        if (postion == 0) {
            priceSortType = -1;
        } else if (postion == 1) {
            if (priceSortType == -1) {
                priceSortType = 3;
            } else if (priceSortType == 2) {
                priceSortType = 3;
            } else if (priceSortType == 3) {
                priceSortType = 2;
            }
        }
        // The tapped tab gets the highlight colour and its state icon. Every other tab goes back
        // to the normal colour and its default icon.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == postion) {
                TextView tab_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView ivIcon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tab_name.setTextColor(getResources().getColor(R.color.search_price));
                if (postion == 0) {
                    ivIcon.setImageBitmap(null);
                } else if (postion == 1) {
                    if (priceSortType == 3) {
                        ivIcon.setImageResource(R.mipmap.price_sheng);
                    } else if (priceSortType == 2) {
                        ivIcon.setImageResource(R.mipmap.price_jian);
                    }
                } else if (postion == 2) {
                    ivIcon.setImageResource(R.mipmap.shuaixuan_choose);
                }
            } else {
                ImageView ivIcon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tab_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                tab_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    ivIcon.setImageBitmap(null);
                } else if (i == 1) {
                    ivIcon.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    ivIcon.setImageResource(R.mipmap.shuaixuan);
                }
            }
        }

        if (postion == 0 || postion == 1) {

            // Types 1, 3 and 4 send "-1" as the category, while type 2 sends categorySysNo. All of
            // them send the current searchText.
            if (searcheType == 1) {
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", "-1", searchText, pageIndexAll + "", pageCountALL + "");
            } else if (searcheType == 2) {
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
            } else if (searcheType == 4 || searcheType == 3) {
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", "-1", searchText, pageIndexAll + "", pageCountALL + "");
            }
        } else if (postion == 2) {
            // The toggles are set from the current flags before the drawer opens.
            tbgChangeBeans.setChecked(isExchange);
            tbgGoldenBeans.setChecked(isGolden);
            tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
            drawerLayoutSearchMenu.openDrawer(flContentMenu);
        }


    }

    /**
     * Same state and icon update as tabIcon(View), but it neither fetches nor opens the drawer. It
     * is called from onCreate, where the first request is issued separately.
     */
    private void tabIcon(int postion) {
        loadDataType = 1;
        if (loadDataType == 1) {
            pageIndexAll = 1;
            pageCountALL = 10;
        }
        if (postion == 0) {
            priceSortType = -1;
        } else if (postion == 1) {
            if (priceSortType == -1) {
                priceSortType = 3;
            } else if (priceSortType == 2) {
                priceSortType = 3;
            } else if (priceSortType == 3) {
                priceSortType = 2;
            }
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (i == postion) {
                TextView tab_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView ivIcon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tab_name.setTextColor(getResources().getColor(R.color.search_price));
                if (postion == 0) {
                    ivIcon.setImageBitmap(null);
                } else if (postion == 1) {
                    if (priceSortType == 3) {
                        ivIcon.setImageResource(R.mipmap.price_sheng);
                    } else if (priceSortType == 2) {
                        ivIcon.setImageResource(R.mipmap.price_jian);
                    }
                } else if (postion == 2) {
                    ivIcon.setImageResource(R.mipmap.shuaixuan_choose);
                }
            } else {
                ImageView ivIcon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tab_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                tab_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    ivIcon.setImageBitmap(null);
                } else if (i == 1) {
                    ivIcon.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    ivIcon.setImageResource(R.mipmap.shuaixuan);
                }
            }
        }
        // A swap after the toggle above. From 3, the toggle gives 2 and this turns it into 1. From
        // 2, the toggle gives 3, which this leaves unchanged.
        if (priceSortType == 1) {
            priceSortType = 2;
        } else if (priceSortType == 2) {
            priceSortType = 1;
        }


    }

    /**
     * Sends one signed GET to the goods search endpoint with every value passed as a string. The
     * callback updates the list, the empty view, the tips area and the paging state.
     */
    private void getSearcheData(String isExchange, String isGolden, String isGoldenSpecial, String Sort, String categorySysNo, String keyWord, String PageIndex, String PageCount) {//加载数据

        Map<String, String> map = new HashMap<>();
        // Starts from the shared base parameters for the current time. The filter, paging and
        // "mini" values are added on top.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("IsExchange", isExchange);
        map.put("IsGolden", isGolden);
        map.put("IsGoldenSpecial", isGoldenSpecial);
        map.put("Sort", Sort);//默认 -1 价格 2 or 3
        map.put("categorySysNo", categorySysNo);
        map.put("keyWord", keyWord);
        map.put("PageIndex", PageIndex);
        map.put("PageCount", PageCount);
        map.put("mini", "false");
        // The signature is computed over the map as it stands at this point. Any parameter added
        // after this line would not be passed to SingUtils.getSing.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GET_GOODS_SEARCH)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only result code 1001 reaches the parsing path. Any other code shows the
                        // empty view on a refresh and a toast with the server message.
                        String jsonStr = response.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean mBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = mBean.getResult();
                        if (resultBean.getCode() == 1001) {
                            JSONObject productsObject = JSONObject.parseObject(mBean.getContent());
                            String productsArryStr = productsObject.getString("Products");
                            // A missing or empty Products value returns early and leaves the list
                            // and paging untouched.
                            if (StringUtils.isEmpty(productsArryStr)) {
                                if (loadDataType == 1) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else if (loadDataType == 2) {
                                    llNodata.setVisibility(View.GONE);
                                }
                                return;
                            }
                            // An explicit empty array shows the recommendations. On a refresh it
                            // also clears the list and pushes the empty list to the adapter.
                            if (productsArryStr.equals("[]")) {//没数据
                                rlShowTips.setVisibility(View.VISIBLE);
                                getAcommodityOfInterest();
                                if (loadDataType == 1) {
                                    llNodata.setVisibility(View.VISIBLE);
                                    if (mAllShopDataBeanList.size() > 0) {
                                        mAllShopDataBeanList.clear();
                                    }
                                    mAdapter.addMonitorData(mAllShopDataBeanList);
                                } else if (loadDataType == 2) {
                                    llNodata.setVisibility(View.GONE);
                                }
                                return;
                            }
                            List<SearchProductsBean> productsBeanList = JSON.parseObject(productsArryStr, new TypeReference<ArrayList<SearchProductsBean>>() {
                            });
                            if (productsBeanList != null && productsBeanList.size() > 0) {

                                // A page with fewer than 10 items counts as the last one and loads
                                // recommendations, which also sets isMoreData to false. A full
                                // page sets isMoreData and resets i so the next scroll to the
                                // bottom can request again.
                                if (productsBeanList.size() < 10) {
                                    rlShowTips.setVisibility(View.VISIBLE);
                                    llNodata.setVisibility(View.GONE);
                                    getAcommodityOfInterest();
                                } else {
                                    rlShowTips.setVisibility(View.GONE);
                                    isMoreData = true;
                                    i = 0;

                                }
                                // Counts the page as loaded before merging. For example, a refresh
                                // returning 10 items leaves 10 rows and page 2. A scroll load of 4
                                // then gives 14 rows, page 3 and the recommendations.
                                pageIndexAll = pageIndexAll + 1;
                                if (loadDataType == 1) {
                                    if (mAllShopDataBeanList.size() > 0) {
                                        mAllShopDataBeanList.clear();
                                    }
                                    mAllShopDataBeanList.addAll(productsBeanList);
                                } else if (loadDataType == 2) {
                                    mAllShopDataBeanList.addAll(productsBeanList);
                                } else if (loadDataType == 3) {
                                    // In mode 3 the field points at the parsed list itself instead
                                    // of a copy of its items.
                                    mAllShopDataBeanList = productsBeanList;
                                }
                                fabSearchMenber.setVisibility(View.VISIBLE);
                                rcvSearch.setVisibility(View.VISIBLE);
                                mAdapter.addMonitorData(mAllShopDataBeanList);

                            } else {
                                if (loadDataType == 1) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else if (loadDataType == 2) {
                                    llNodata.setVisibility(View.GONE);
                                }
                                Toasty.warning(SearchActivity.this, "没有数据").show();
                            }
                        } else {
                            if (loadDataType == 1) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else if (loadDataType == 2) {
                                llNodata.setVisibility(View.GONE);
                            }
                            Toasty.warning(SearchActivity.this, resultBean.getMsg() + "").show();
                        }
                    }

                    // A network failure dismisses the wait dialog and shows the retry panel. The
                    // list is left as it was.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        llNetworkShow.setVisibility(View.VISIBLE);
                        fabSearchMenber.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // The wait dialog shown here is closed in onSuccess or onError.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SearchActivity.this, "加载中");
                    }
                });
    }

    /**
     * Loads the "interested in" recommendations shown under a short or empty result. It first sets
     * isMoreData to false, so checkIsVisible stops requesting further pages. It uses
     * getParameterData rather than the getParameterData2 used by the search.
     */
    private void getAcommodityOfInterest() {//感兴趣的商品

        isMoreData = false;
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("htmlName", "app列表页感兴趣的商品");
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GET_BE_INTERESTED_IN)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean mBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = mBean.getResult();
                        if (resultBean.getCode() == 1001) {
                            JSONObject oldDataObject = JSONObject.parseObject(mBean.getContent());
                            String advContent = oldDataObject.getString("AdvContent");
                            String newAdvContent = advContent == null ? "" : advContent;
                            // The HTML is cleaned of "|" and newlines only when it contains a "|".
                            // Otherwise the content goes into the parser as it is.
                            if (!TextUtils.isEmpty(advContent)) {
                                if (advContent.contains("|")) {
                                    newAdvContent = advContent.replaceAll("\\|", "");//清理里面的 | 分隔符
                                    if (newAdvContent.contains("\n")) {
                                        newAdvContent = newAdvContent.replaceAll("\\\n", "");//清理里面的 \n 分隔符
                                    }
                                }
                            }
                            List<AdvInfoBean> advInfoBeans = new ArrayList<>();

                            // Takes li items from ul lists inside elements with class Cai_lists.
                            // Any other markup yields no items and leaves the grid hidden.
                            Elements elementsUl = Jsoup.parseBodyFragment(newAdvContent).getElementsByClass("Cai_lists").select("ul");
                            Elements elementsLi = elementsUl.select("li");
                            for (Element element : elementsLi
                            ) {
                                // Elements.attr returns the value from the first span that has the
                                // attribute. get(1) throws when an li contains fewer than two span
                                // elements.
                                Elements eleSpan = element.select("span");

                                AdvInfoBean advInfoBean = new AdvInfoBean();
                                advInfoBean.setAdvNumber(eleSpan.attr("name"));
                                advInfoBean.setUrl(eleSpan.select("img").attr("src"));
                                advInfoBean.setProductName(eleSpan.select("p").text());
                                advInfoBean.setBeans(eleSpan.select("span").get(1).text());
                                advInfoBeans.add(advInfoBean);
                            }
                            // The grid is replaced and shown only when at least one item was
                            // parsed. Taps in it come back through clickProduct.
                            if (advInfoBeans.size() > 0) {
                                AdvItemAdapter mAdapter = new AdvItemAdapter(SearchActivity.this, advInfoBeans, SearchActivity.this);
                                gvAdvData.setAdapter(mAdapter);
                                rlShowTips.setVisibility(View.VISIBLE);
                                gvAdvData.setVisibility(View.VISIBLE);
                            }
                        }


                    }

                    // A failed request leaves the recommendation grid as it was.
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
     * Opens the product detail screen for a recommendation using the number carried in the item's
     * name attribute.
     */
    @Override
    public void clickProduct(String productSysNo) {
        Bundle mBundle = new Bundle();
        mBundle.putString("product_SysNo", productSysNo);
        gotoActivity(SearchActivity.this, GoodsDetailActivity.class, mBundle);
    }

    /**
     * position indexes mAllShopDataBeanList, so the list must match the adapter's contents. Detail
     * is opened only when the product number text is non-empty.
     */
    @Override
    public void onItemClick(View itemView, int position) {

        String productSysNo = mAllShopDataBeanList.get(position).getProductSysNo() + "";
        Bundle mBundle = new Bundle();
        mBundle.putString("product_SysNo", productSysNo);
        if (StringUtils.isEmpty(productSysNo)) {
            Toasty.warning(SearchActivity.this, "商品编号为空!").show();
        } else {
            gotoActivity(SearchActivity.this, GoodsDetailActivity.class, mBundle);
        }

    }

    /**
     * Requests the next page at most once for each time the counter is armed. When tvRemark is
     * fully visible and i is 0, i becomes 1, so later scroll events do nothing until a full page
     * resets i to 0. The request is sent only if isMoreData is set and categorySysNo is non-empty,
     * and it uses the current priceSortType. It always returns true.
     */
    public Boolean checkIsVisible(Context context, final View childView) {
        if (!isCover() && i == 0) {
            i++;
            if (isMoreData && !StringUtils.isEmpty(categorySysNo)) {
                loadDataType = 2;
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
            }
        }
        return true;
    }

    /**
     * The counter that checkIsVisible sets to 1 and a full page response resets to 0.
     */
    int i = 0;

    /**
     * Runs the bottom check on every scroll event. The return value is ignored.
     */
    @Override
    public void onScrollChange(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {
        checkIsVisible(this, tvRemark).booleanValue();
    }

    /**
     * 判断View是否被覆盖
     */
    public boolean isCover() {
        Rect rect = new Rect();
        boolean visible = tvRemark.getGlobalVisibleRect(rect);
        if (visible) {
            if (rect.width() >= tvRemark.getMeasuredWidth()) {
                if (rect.height() >= tvRemark.getMeasuredHeight()) {
                    return !visible;
                }
            }
        }
        return true;
    }

    /**
     * Each toggle writes into its flag immediately, before the drawer's confirm button is pressed.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.tbg_change_beans) {
            if (isChecked) {
                isExchange = true;
            } else {
                isExchange = false;
            }

        } else if (buttonView.getId() == R.id.tbg_golden_beans) {
            if (isChecked) {
                isGolden = true;
            } else {
                isGolden = false;
            }

        } else if (buttonView.getId() == R.id.tbg_golden_plus_beans) {
            if (isChecked) {
                isGoldenSpecial = true;
            } else {
                isGoldenSpecial = false;
            }

        }
    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Dispatches all registered clicks by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancle) {
            drawerLayoutSearchMenu.closeDrawers();

        } else if (v.getId() == R.id.btn_confirm) {
            drawerLayoutSearchMenu.closeDrawers();
            // The confirm button re-fetches only if at least one toggle is checked. pageIndexAll
            // is not reset here, so the request uses the page the last response advanced to. For
            // example, after pages 1 and 2 have loaded it asks for page 3 in replace mode.
            if (tbgChangeBeans.isChecked() || tbgGoldenBeans.isChecked() || tbgGoldenPlusBeans.isChecked()) {
                loadDataType = 1;
                swipeTarget.scrollTo(0, 0);

                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");

            }
        } else if (v.getId() == R.id.iv_back_left_search) {
            finish();
        } else if (v.getId() == R.id.ll_basetitle_second_search) {

            Bundle mBundle = new Bundle();
            mBundle.putInt("SEARCH_IS_RETURN", 1);
            // Opens keyword entry with request code 10020. onActivityResult handles the new
            // keyword it returns.
            gotoActivity(SearchActivity.this, SearchInputActivity.class, mBundle, true, 10020);
        } else if (v.getId() == R.id.fab_search_menber) {
            // The cart needs a logged-in user. Otherwise the login screen opens with search_type
            // 5.
            if (!((SwapSpaceApplication) getApplication()).getIsLogin()) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("search_type", 5);
                gotoActivity(SearchActivity.this, LoginActivity.class, mBundle);
            } else {
                gotoActivity(SearchActivity.this, ShoppingCartActivity.class);
            }

        } else if (v.getId() == R.id.btn_no_network_retry) {
            // Retries with the same paging state and loadDataType as the failed request. Search
            // types 5 and -1 have no retry branch.
            llNetworkShow.setVisibility(View.INVISIBLE);

            if (searcheType == 1) {
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", "-1", searchText, pageIndexAll + "", pageCountALL + "");
            } else if (searcheType == 2) {
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
            } else if (searcheType == 4 || searcheType == 3) {
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", "-1", searchText, pageIndexAll + "", pageCountALL + "");
            }
        } else if (v.getId() == R.id.iv_menu_right_click) {
            // 在列表与两列网格之间切换
            if (rcvSearch.getLayoutManager() instanceof ScrollGridLayoutManager) {
                ScrollLinearLayoutManager mLayoutManager = new ScrollLinearLayoutManager(this, false);
                rcvSearch.setLayoutManager(mLayoutManager);
                mLayoutManager.setScrollEnable(false);
            } else {
                ScrollGridLayoutManager mLayoutManager = new ScrollGridLayoutManager(this, 2);
                mLayoutManager.setScrollEnable(false);
                rcvSearch.setLayoutManager(mLayoutManager);
            }
            // The same adapter is attached again after the layout manager is swapped, so the
            // current data is kept.
            rcvSearch.setAdapter(mAdapter);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code, not the request code. When it is 10020, data must be
        // non-null, because its extras are read straight away.
        if (resultCode == 10020) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("search_key")) {
                searchText = bundle.getString("search_key");
                if (!StringUtils.isEmpty(searchText)) {
                    tvBasetitleSearch.setText(searchText);
                    // A new keyword restarts at page 1 in replace mode, scrolled to the top, and
                    // keeps the current sort and filters.
                    pageIndexAll = 1;
                    pageCountALL = 10;
                    loadDataType = 1;
                    swipeTarget.scrollTo(0, 0);
                    if (searcheType == 1) {
                        getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", "-1", searchText, pageIndexAll + "", pageCountALL + "");
                    } else if (searcheType == 2) {
                        getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
                    } else if (searcheType == 4 || searcheType == 3) {
                        getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", "-1", searchText, pageIndexAll + "", pageCountALL + "");
                    }

                }
            }
        }
    }

    @Override
    public void onScrollTopListener() {

    }

    @Override
    public void onScrollBottomListener() {

    }


    /**
     * Only passes messages to Handler's default handling.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Created during construction, so it is bound to the Looper of the thread that builds the
     * activity.
     */
    MyHandler myHandler = new MyHandler();

    boolean isLoad = false;


    /**
     * Starts true. It is set true by a full page and false whenever recommendations load, and
     * checkIsVisible only requests another page while it is true.
     */
    private boolean isMoreData = true;

}
