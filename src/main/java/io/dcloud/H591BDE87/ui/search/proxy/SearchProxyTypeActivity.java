/*
 * Shows a product list for a search, fetched from the product-list endpoint and optionally
 * filtered by keyword. In onCreate the intent extras set the search mode, the coupon type, the
 * keyword, the category number and three filter flags, and then a first request is sent.
 * getSearcheData1 is the one loader and every refresh path calls it: tab clicks, the drawer's
 * confirm button, the recycler scrolling to its end, onLoadMore and a one-time check that the
 * bottom remark is visible. Each successful response replaces the shared product list that the
 * adapter and onItemClick read. The request carries only the common parameters, the optional
 * keyword and a signature.
 */
package io.dcloud.H591BDE87.ui.search.proxy;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.AdvItemAdapter;
import io.dcloud.H591BDE87.adapter.MonitorAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SearchProductsBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.ProxyGoodsDetailThreeActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputThreeTypeActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.RecycleViewDivider;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;
import io.dcloud.H591BDE87.view.ScrollViewExt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * Registers itself as the listener for item clicks, load-more, the filter toggles, plain clicks
 * and scroll changes, so each callback below is reached through these interfaces.
 */
public class SearchProxyTypeActivity extends NormalActivity implements SwipeItemClickListener, OnLoadMoreListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, ScrollViewExt.OnScrollChangeListener, AdvItemAdapter.mClickProductListener {
    String TAG = getClass().getName();
    /**
     * Bound to R.id.tv_emptysss, which is a different view from tvEmpty below (R.id.tv_empty); the
     * loader shows and hides this field.
     */
    @BindView(R.id.tv_emptysss)
    TextView tv_empty;
    @BindView(R.id.tbg_change_beans)
    ToggleButton tbgChangeBeans;
    @BindView(R.id.tbg_golden_beans)
    ToggleButton tbgGoldenBeans;
    @BindView(R.id.tbg_golden_plus_beans)
    ToggleButton tbgGoldenPlusBeans;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.iv_menu_right)
    ImageView ivMenuRight;
    @BindView(R.id.iv_menu_right222)
    ImageButton ivMenuRight222;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Memo：刷新加载;
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rcv_search)
    SwipeMenuRecyclerView rcvSearch;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.swipe_target)
    ScrollViewExt swipeTarget;
    /**
     * Created in onCreate and given mAllShopDataBeanList whenever a response holds products.
     */
    MonitorAdapter mAdapter = null;
    /**
     * Holds only the latest non-empty response, because each success clears it before adding.
     * onItemClick indexes it by adapter position.
     */
    List<SearchProductsBean> mAllShopDataBeanList = new ArrayList<>();
    @BindView(R.id.drawer_layout_search_menu)
    DrawerLayout drawerLayoutSearchMenu;//滑动抽屉
    @BindView(R.id.fl_content_menu)
    FrameLayout flContentMenu;
    /**
     * These three flags are set from the extras for search types 3 to 5, kept in step with the
     * drawer toggles by onCheckedChanged, and pushed back into the toggles when the drawer opens.
     */
    boolean isExchange = true;
    boolean isGolden = true;
    boolean isGoldenSpecial = true;
    /**
     * Set only for searcheType 2 when the extras carry "search_no". While it stays empty, the
     * scroll-end load, the visibility load and the initial type-2 load are all skipped.
     */
    String categorySysNo = "";
    /**
     * Each tab click changes it: the first click turns -1 into 3, and later clicks alternate
     * between 3 and 2.
     */
    int priceSortType = -1;//价格排序类型
    int searcheType = 2;//默认标签商品 1 搜索
    /**
     * If the extras contain "search_type" but no "coupons_type", this becomes 0, and every call
     * guarded by couponsType == 2 is skipped.
     */
    int couponsType = 2;
    /**
     * Stays null unless searcheType is 1, 3, 4 or 5; the loader adds keyWord only when it is
     * non-null.
     */
    String searchText = null;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;
    int index = 0;
    @BindView(R.id.rl_show_tips)
    LinearLayout rlShowTips;
    /**
     * Filled with two labels in onCreate, so the tab loop builds tabs 0 and 1.
     */
    private List<String> tabs = new ArrayList<>();
    private boolean isMoreData = true;
    boolean isLoad = false;
    /**
     * The tab index comes from the tag that onCreate sets on each tab's container. Tabs 0 and 1
     * reload only in tag mode (searcheType 2). Index 2 copies the flags into the toggles before
     * opening the filter drawer, so the drawer shows the current state.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tabIndex = ((Integer) v.getTag()).intValue();
            if (priceSortType == -1) {
                priceSortType = 3;
            } else if (priceSortType == 3) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 3;
            }

            ///点击切换更新搜索列表值
            if (tabIndex == 0 || tabIndex == 1) {
                if (searcheType == 2) {
                    getSearcheData1(searchText);
                }
            } else if (tabIndex == 2) {
                tbgChangeBeans.setChecked(isExchange);
                tbgGoldenBeans.setChecked(isGolden);
                tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
                drawerLayoutSearchMenu.openDrawer(flContentMenu);
            }

        }
    };
    /**
     * Found with findViewById rather than bound; isCover measures it to decide whether the bottom
     * of the page is on screen.
     */
    TextView tvRemark;

    @Override
    public void rightMenu() {
    }

    /**
     * Memo：返回首页
     */
    @Override
    public void intoMain() {
        gotoActivity(SearchProxyTypeActivity.this, MainActivity.class);
    }

    /**
     * Memo：结束
     */
    @Override
    public void backFinish() {
        // Closes every activity registered with AppManager, including this one, which onCreate
        // registers.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title layout type is already set when the
        // base-class onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_proxy);
        // Bound after setContentView; before this line all @BindView fields are null.
        ButterKnife.bind(this);


        // Registering here lets backFinish and onBackPressed close this screen together with the
        // others.
        AppManager.getAppManager().addActivity(this);
        getToolbar().setVisibility(View.GONE);
        rlShowTips.setVisibility(View.GONE);
        tvRemark = findViewById(R.id.tv_remark);


        swipeTarget.setOnScrollChangeListener(this);
        rcvSearch.setSwipeItemClickListener(this);
        tablayoutSearch.setVisibility(View.GONE);
        StatusBarCompat.setStatusBarColor(SearchProxyTypeActivity.this,
                getResources().getColor(R.color.jd_title_color));
        // Tapping the search box opens the input screen with no extras and finishes this screen,
        // so the input screen starts a new result screen.
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SearchProxyTypeActivity.this, SearchInputThreeTypeActivity.class, null);
                finish();
            }
        });
        // Both pull gestures of the swipe layout are turned off; more results are requested by the
        // recycler scroll listener and the visibility check instead.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        tabs.add("默认");
        tabs.add("价格");
        {
            // Example: the extras search_type=4 and search_key="tea" give searcheType 4,
            // couponsType 0 (no coupons_type key), and the flags exchange off, golden on,
            // golden-plus off.
            Bundle bundle11 = getIntent().getExtras();
            if (bundle11 != null && bundle11.containsKey("search_type")) {
                // The fallback value 0 matches no branch below, so the flags and searchText keep
                // their defaults.
                searcheType = bundle11.getInt("search_type", 0);
                couponsType = bundle11.getInt("coupons_type", 0);
                if (searcheType == 1) {
                    searchText = bundle11.getString("search_key", "");
                    if (!StringUtils.isEmpty(searchText)) {
                        getSearch().setText(searchText);
                    }

                } else if (searcheType == 2) {
                    if (bundle11.containsKey("search_no")) {
                        categorySysNo = bundle11.getString("search_no", "");
                    }
                } else if (searcheType == 3) {
                    searchText = bundle11.getString("search_key", "");
                    // In type 3 isGolden is not touched, so it keeps its default of true.
                    isGoldenSpecial = true;
                    isExchange = false;
                    if (!StringUtils.isEmpty(searchText)) {
                        getSearch().setText(searchText);
                    }
                } else if (searcheType == 4) {
                    searchText = bundle11.getString("search_key", "");
                    isExchange = false;
                    isGolden = true;
                    isGoldenSpecial = false;
                    if (!StringUtils.isEmpty(searchText)) {
                        getSearch().setText(searchText);
                    }
                } else if (searcheType == 5) {
                    searchText = bundle11.getString("search_key", "");
                    isExchange = true;
                    isGolden = true;
                    isGoldenSpecial = true;
                    if (!StringUtils.isEmpty(searchText)) {
                        getSearch().setText(searchText);
                    }
                }

            }
        }


        // Each tab gets an inflated custom layout. The first tab's icon is cleared.
        for (int i = 0; i < tabs.size(); ++i) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tvName = (TextView) view.findViewById(R.id.tv_search_name);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_search_icon);
            tvName.setText(tabs.get(i));
            if (i == 0) {
                ivIcon.setImageBitmap(null);
            } else if (i == 2) {
                ivIcon.setImageResource(R.mipmap.shuaixuan);

            }
            tab.setCustomView(view);
            // The tag and the click listener go on the custom view's parent, so clicking anywhere
            // in the tab reports its index to mTabOnClickListener.
            final View parentView = (View) tab.getCustomView().getParent();
            parentView.setTag(Integer.valueOf(i));
            parentView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }
        // The list sits inside swipeTarget, whose scroll events reach onScrollChange; scrolling is
        // switched off on this manager.
        final ScrollLinearLayoutManager mLayoutManager = new ScrollLinearLayoutManager(this, false);
        mLayoutManager.setScrollEnable(false);
        rcvSearch.addItemDecoration(new RecycleViewDivider(
                this, 0, R.drawable.divider_device_list_1dp));
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcvSearch.setLayoutManager(mLayoutManager);
        mAdapter = new MonitorAdapter(this);
        rcvSearch.setAdapter(mAdapter);
        rcvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops with the last item showing. For example, with 10
                // items and a last visible position of 9, it reloads, but only when categorySysNo
                // is set and couponsType is 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findLastVisibleItemPosition() == mLayoutManager.getItemCount() - 1) {
                    //加载更多
                    if (!StringUtils.isEmpty(categorySysNo)) {
                        if (couponsType == 2) {
                            getSearcheData1(searchText);
                        }
                    }
                }
            }
        });
        tbgGoldenBeans.setOnCheckedChangeListener(this);
        tbgChangeBeans.setOnCheckedChangeListener(this);
        tbgGoldenPlusBeans.setOnCheckedChangeListener(this);
        btnCancle.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // The listeners are attached before this point, so any state change made here goes through
        // onCheckedChanged, which writes the same value back to the flag.
        tbgChangeBeans.setChecked(isExchange);
        tbgGoldenBeans.setChecked(isGolden);
        tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
        ivBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);
        tvBasetitleSearch.setOnClickListener(this);
        ivMenuRight222.setOnClickListener(this);
        //searcheType 1 搜索  2 标签
        if (searcheType == 1 || searcheType == 3 || searcheType == 4 || searcheType == 5) {
            //搜索的时候更新标题显示
            tvBasetitleSearch.setText(searchText);
            // For keyword modes the title shows the keyword, and the first load runs only with
            // couponsType 2.
            if (couponsType == 2) {
                getSearcheData1(searchText);
            }
        } else if (searcheType == 2) {
            if (!StringUtils.isEmpty(categorySysNo)) {
                if (couponsType == 2) {
                    getSearcheData1(searchText);
                }
            }
        }
        // Sends a request whatever searcheType and couponsType hold, so the list still loads when
        // the guarded calls above are skipped, for example with couponsType 0.
        getSearcheData1(searchText);


    }


    /**
     * Memo：
     * 关键字搜索商品
     */
    private void getSearcheData1(String searchKey) {
        // The common parameters are built from the current timestamp. The signature is computed
        // over the map before "sign" is put in, so the sign value is never part of its own input;
        // putting it in first would change the signed set.
        Map parameterData2 = new HashMap<>();
        parameterData2.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        if (searchKey != null) {
            parameterData2.put("keyWord", searchKey);
        }
        String sing = SingUtils.getSing(parameterData2, getApplicationContext());
        parameterData2.put("sign", sing);

        // Sends a GET to the product-list URL with every parameter as a query parameter; the
        // results arrive in the callback below on the request library's terms.
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_WaiterProductLisP).params(parameterData2);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // On failure only the wait dialog is closed; the list and the empty view keep
                // their last state.
                WaitDialog.dismiss();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Opens the dialog that onSuccess or onError closes.
                WaitDialog.show(SearchProxyTypeActivity.this, "加载中");
            }


            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {

                swipeToLoadLayout.setLoadingMore(false);
                String body = response.body();
                WaitDialog.dismiss();
                // A result code of 1001 means content is a JSON object whose "Products" field
                // holds the list as a string. Any other code shows the empty text and a toast; a
                // null message is shown as "null" because of the string concatenation.
                NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = apiBean.getResult();
                int code = result.getCode();
                if (code == 1001) {
                    String content = apiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String products = jsonObject.getString("Products");
                    // A missing or empty "Products" string changes nothing on screen. The literal
                    // "[]" shows the empty text and hides the tips row.
                    if (!StringUtils.isEmpty(products)) {
                        if (products.equals("[]")) {
                            tv_empty.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setLoadingMore(false);
                            rlShowTips.setVisibility(View.GONE);
                        } else {
                            List<SearchProductsBean> searchProductsBeans = JSON.parseObject(products, new TypeReference<ArrayList<SearchProductsBean>>() {
                            });
                            if (searchProductsBeans != null && searchProductsBeans.size() > 0) {
                                tv_empty.setVisibility(View.GONE);
                                // Replaces the list rather than appending to it. Example: after 20
                                // items, a later response of 20 leaves 20, not 40, so the
                                // load-more paths refresh the list instead of paging it.
                                if (mAllShopDataBeanList.size() > 0) {
                                    mAllShopDataBeanList.clear();
                                }
                                mAllShopDataBeanList.addAll(searchProductsBeans);
                                swipeToLoadLayout.setLoadingMore(false);
                                // The adapter is handed the same list instance on every call.
                                mAdapter.addMonitorData(mAllShopDataBeanList);
                            } else {
                                // Reached when the string parses to null or to an empty list while
                                // not being exactly "[]".
                                Toasty.warning(SearchProxyTypeActivity.this, "没有数据").show();
                            }
                        }
                    }
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    Toasty.warning(SearchProxyTypeActivity.this, result.getMsg() + "").show();
                }
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.getId() == R.id.tbg_change_beans) {
            if (b) {
                isExchange = true;
            } else {
                isExchange = false;
            }
        } else if (compoundButton.getId() == R.id.tbg_golden_beans) {
            if (b) {
                isGolden = true;
            } else {
                isGolden = false;
            }

        } else if (compoundButton.getId() == R.id.tbg_golden_plus_beans) {
            if (b) {
                isGoldenSpecial = true;
            } else {
                isGoldenSpecial = false;
            }

        }

    }

    @Override
    public void onClick(View view) {
        // Cancel only closes the drawer, so flag changes made with the toggles stay in the fields.
        // Confirm closes it and reloads when at least one toggle is checked and couponsType is 2.
        if (view.getId() == R.id.btn_cancle) {
            drawerLayoutSearchMenu.closeDrawers();
        } else if (view.getId() == R.id.btn_confirm) {
            drawerLayoutSearchMenu.closeDrawers();
            if (tbgChangeBeans.isChecked() || tbgGoldenBeans.isChecked() || tbgGoldenPlusBeans.isChecked()) {
                //更新
                if (couponsType == 2) {
                    getSearcheData1(searchText);

                }
            }

        } else if (view.getId() == R.id.iv_back_left_search) {
            // Finishes only this screen, unlike onBackPressed, which also closes every registered
            // activity.
            finish();
        } else if (view.getId() == R.id.ll_basetitle_second_search) {
            // All three title views open the search input and pass couponsType on to it.
            Bundle bundle = new Bundle();
            bundle.putInt("coupons_type", couponsType);
            gotoActivity(SearchProxyTypeActivity.this, SearchInputThreeTypeActivity.class, bundle);
        } else if (view.getId() == R.id.tv_basetitle_search) {
            Bundle bundle = new Bundle();
            bundle.putInt("coupons_type", couponsType);
            gotoActivity(SearchProxyTypeActivity.this, SearchInputThreeTypeActivity.class, bundle);

        } else if (view.getId() == R.id.iv_menu_right222) {
            Bundle bundle = new Bundle();
            bundle.putInt("coupons_type", couponsType);
            gotoActivity(SearchProxyTypeActivity.this, SearchInputThreeTypeActivity.class, bundle);

        }

    }

    /**
     * Memo:加载更多;
     */
    @Override
    public void onLoadMore() {
        // Only search types 1 and 2 reload here; types 3 to 5 do nothing.
        if (searcheType == 1) {
            if (couponsType == 2) {
                getSearcheData1(searchText);

            }

        } else if (searcheType == 2) {
            if (couponsType == 2) {
                getSearcheData1(searchText);
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Appending "" turns the values into strings, so a null product number becomes "null". The
        // emptiness check rejects only a product number that is already an empty string, and it
        // returns before navigating.
        String s = mAllShopDataBeanList.get(position).getProductSysNo() + "";
        String s1 = mAllShopDataBeanList.get(position).getExchangePrice() + "";
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_isExchange", s1);
        bundle.putString("product_SysNo", s);
        if (StringUtils.isEmpty(s)) {
            Toasty.warning(SearchProxyTypeActivity.this, "商品编号为空!").show();
            return;
        }
        gotoActivity(SearchProxyTypeActivity.this, ProxyGoodsDetailThreeActivity.class, bundle);


    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onScrollTopListener() {

    }

    @Override
    public void onScrollBottomListener() {

    }

    @Override
    public void clickProduct(String product_SysNo) {

    }

    @Override
    public void onScrollChange(ScrollViewExt scrollView, int x, int y, int oldX, int oldY) {
        Boolean aBoolean = checkIsVisible(SearchProxyTypeActivity.this, tvRemark);
    }

    /**
     * Goes from 0 to 1 the first time the remark is fully visible and never resets, so this path
     * loads at most once for each activity instance.
     */
    int loadCount = 0;

    public Boolean checkIsVisible(Context context, View view) {
        // 底部提示完全可见时只补加载一次
        if (!isCover() && loadCount == 0) {
            loadCount++;
            if (!StringUtils.isEmpty(categorySysNo)) {
                if (couponsType == 2) {
                    getSearcheData1(searchText);
                }
            }
        }
        // Always returns true, whatever the visibility.
        return true;
    }

    public boolean isCover() {
        // getGlobalVisibleRect reports whether any part of the view is on screen. Returns false
        // only when the view is fully shown. Example: with a measured size of 300x40 and a visible
        // rect of 300x20, it returns true.
        Rect rect = new Rect();
        boolean globalVisibleRect = tvRemark.getGlobalVisibleRect(rect);
        if (globalVisibleRect && rect.width() >= tvRemark.getMeasuredWidth() && rect.height() >= tvRemark.getMeasuredHeight()) {
            return !globalVisibleRect;
        }
        return true;
    }

    /**
     * Memo：返回退出首页
     */
    @Override
    public void onBackPressed() {
        // super finishes this screen, and then every activity registered with AppManager is closed
        // as well.
        super.onBackPressed();
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * handleMessage only delegates to the superclass.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

    /**
     * Built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that creates the activity.
     */
    MyHandler myHandler = new MyHandler();
}
