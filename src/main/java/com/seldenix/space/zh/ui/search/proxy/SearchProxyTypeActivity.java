/*
 * Shows a product search result list for a keyword or a category, and opens a product's detail
 * screen when an item is tapped. onCreate reads the launch extras into the search fields
 * (searcheType, searchText, categorySysNo, couponsType and three filter flags), wires up the
 * views, then requests results through getSearcheData1. That method signs a GET request. On a 1001
 * result code it replaces mAllShopDataBeanList with the returned products and hands the list to
 * MonitorAdapter, and item taps index back into that same list. Further reloads come from the
 * tabs, the filter drawer's confirm button, load-more, reaching the list's end and the first full
 * sighting of tvRemark, most of them gated on couponsType being 2.
 */
package com.seldenix.space.zh.ui.search.proxy;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.AdvItemAdapter;
import com.seldenix.space.zh.adapter.MonitorAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.SearchProductsBean;
import com.seldenix.space.zh.ui.goods.detail.ProxyGoodsDetailThreeActivity;
import com.seldenix.space.zh.ui.search.SearchInputThreeTypeActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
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

import qiu.niorgai.StatusBarCompat;

public class SearchProxyTypeActivity extends NormalActivity implements SwipeItemClickListener, OnLoadMoreListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, ScrollViewExt.OnScrollChangeListener, AdvItemAdapter.mClickProductListener {
    /**
     * Holds the runtime class name of this instance.
     */
    String TAG = getClass().getName();
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;
    @BindView(R.id.fl_content_menu)
    FrameLayout flContentMenu;
    @BindView(R.id.drawer_layout_search_menu)
    DrawerLayout drawerLayoutSearchMenu;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rcv_search)
    SwipeMenuRecyclerView rcvSearch;
    MonitorAdapter mAdapter = null;
    /**
     * Backing list for the adapter and for onItemClick. Each successful response clears and
     * refills it, so a tapped position maps to the most recent results.
     */
    List<SearchProductsBean> mAllShopDataBeanList = new ArrayList<>();
    /**
     * These filter flags mirror the three toggle buttons. onCreate presets them per search type,
     * and onCheckedChanged keeps them in step with the toggles.
     */
    boolean isExchange = true;
    boolean isGolden = true;
    boolean isGoldenSpecial = true;
    String categorySysNo = "";
    /**
     * Sort state cycled by each tab tap: -1 at start, then 3, then 2, then 3 again, alternating
     * between 3 and 2 from then on.
     */
    int priceSortType = -1;
    /**
     * Launch mode. Type 1 reads a keyword, type 2 reads a category number into categorySysNo, and
     * types 3 to 5 read a keyword with preset filter flags. It stays 2 when the intent carries no
     * search_type.
     */
    int searcheType = 2;
    /**
     * Most load paths only fire when this is 2. It starts at 2, but it is overwritten with the
     * intent value (default 0) whenever search_type is present, so a caller must pass coupons_type
     * 2 to enable those paths.
     */
    int couponsType =2;
    String searchText = null;
    int index = 0;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private List<String> tabs = new ArrayList<>();
    @BindView(R.id.iv_menu_right)
    ImageView ivMenuRight;
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.iv_menu_right222)
    ImageButton ivMenuRight222;
    @BindView(R.id.tv_emptysss)
    TextView tv_empty;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;

    /**
     * Looked up by id in onCreate rather than bound. isCover measures its on-screen rectangle.
     */
    TextView tvRemark;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    private boolean isMoreData = true;
    @BindView(R.id.tbg_change_beans)
    ToggleButton tbgChangeBeans;
    @BindView(R.id.tbg_golden_beans)
    ToggleButton tbgGoldenBeans;
    @BindView(R.id.tbg_golden_plus_beans)
    ToggleButton tbgGoldenPlusBeans;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.rl_show_tips)
    LinearLayout rlShowTips;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    ScrollViewExt swipeTarget;


    boolean isLoad = false;

    MyHandler myHandler = new MyHandler();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the title layout type is already in place while the base
        // activity is being created.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_proxy);
        ButterKnife.bind(this);
        // Registers with AppManager so that backFinish and onBackPressed can close this activity
        // along with the other registered ones.
        AppManager.getAppManager().addActivity(this);

        getToolbar().setVisibility(View.GONE);
        rlShowTips.setVisibility(View.GONE);
        tvRemark = findViewById(R.id.tv_remark);

        swipeTarget.setOnScrollChangeListener(this);
        rcvSearch.setSwipeItemClickListener(this);
        tablayoutSearch.setVisibility(View.GONE);
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.jd_title_color));
        // Tapping the search box opens the input screen without a bundle and closes this one. No
        // coupons_type is handed on from here, unlike the title-bar clicks in onClick.
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SearchProxyTypeActivity.this, SearchInputThreeTypeActivity.class, null);
                finish();
            }
        });
        // Pull-to-refresh and load-more gestures are both switched off on the swipe layout.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);

        // Two labels, so the loop below creates only tabs 0 and 1.
        tabs.add("默认");
        tabs.add("价格");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("search_type")) {
                // Missing keys in a bundle that does have search_type give 0 here, not the field
                // defaults. For example, a bundle with only search_type 1 leaves couponsType at 0,
                // so the keyword is shown but every couponsType == 2 load stays off.
                searcheType = extras.getInt("search_type", 0);
                couponsType = extras.getInt("coupons_type", 0);
                if (searcheType == 1) {
                    searchText = extras.getString("search_key", "");
                    if (!StringUtils.isEmpty(searchText)) {
                        ((TextView) getSearch()).setText(searchText);
                    }
                } else if (searcheType == 2) {
                    if (extras.containsKey("search_no")) {
                        // Category mode leaves searchText null, so getSearcheData1 sends no
                        // keyWord and relies on the signed base parameters alone.
                        categorySysNo = extras.getString("search_no", "");
                    }
                } else if (searcheType == 3) {
                    searchText = extras.getString("search_key", "");
                    // Type 3 clears the exchange flag and keeps the special flag, while isGolden
                    // keeps its field value.
                    isExchange = false;
                    isGoldenSpecial = true;
                    if (!StringUtils.isEmpty(searchText)) {
                        ((TextView) getSearch()).setText(searchText);
                    }
                } else if (searcheType == 4) {
                    searchText = extras.getString("search_key", "");
                    isExchange = false;
                    isGolden = true;
                    isGoldenSpecial = false;
                    if (!StringUtils.isEmpty(searchText)) {
                        ((TextView) getSearch()).setText(searchText);
                    }
                } else if (searcheType == 5) {
                    searchText = extras.getString("search_key", "");
                    isExchange = true;
                    isGolden = true;
                    isGoldenSpecial = true;
                    if (!StringUtils.isEmpty(searchText)) {
                        ((TextView) getSearch()).setText(searchText);
                    }
                }
            }
        }

        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tabAt = tablayoutSearch.newTab();
            View itemTabInclude = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tv_search_name = itemTabInclude.findViewById(R.id.tv_search_name);
            ImageView iv_search_icon = itemTabInclude.findViewById(R.id.iv_search_icon);
            tv_search_name.setText(tabs.get(i));
            if (i == 0) {

                iv_search_icon.setImageBitmap(null);
            } else if (i == 2) {
                iv_search_icon.setImageResource(R.mipmap.shuaixuan);
            }
            tabAt.setCustomView(itemTabInclude);
            // The custom view's parent is the tab view itself. Its tag holds the tab index that
            // mTabOnClickListener reads back, and its click listener makes the whole tab area
            // respond.
            final View mTabView = (View) tabAt.getCustomView().getParent();

            mTabView.setTag(i);
            mTabView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tabAt, i);
        }
        // The layout manager's own scrolling is switched off; swipeTarget's scroll changes are
        // routed to onScrollChange instead.
        final ScrollLinearLayoutManager mLayoutManager = new ScrollLinearLayoutManager(SearchProxyTypeActivity.this, false);
        mLayoutManager.setScrollEnable(false);
        rcvSearch.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvSearch.setLayoutManager(mLayoutManager);
        mAdapter = new MonitorAdapter(this);
        rcvSearch.setAdapter(mAdapter);
        rcvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // When scrolling stops with the last adapter item visible, the list is
                    // requested again, but only in category mode with couponsType 2. Because each
                    // response replaces the list rather than appending to it, this reloads the
                    // same query instead of adding a page.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //判断滚动到底部
                        if (mLayoutManager.findLastVisibleItemPosition() == (mLayoutManager.getItemCount() - 1)) {
                            if (!StringUtils.isEmpty(categorySysNo) && couponsType == 2) {
                                getSearcheData1(searchText);
                            }
                        }
                        break;
                }
            }
        });
        tbgGoldenBeans.setOnCheckedChangeListener(this);
        tbgChangeBeans.setOnCheckedChangeListener(this);
        tbgGoldenPlusBeans.setOnCheckedChangeListener(this);
        btnCancle.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // The toggles are set after their listener is attached, so any state change runs
        // onCheckedChanged, which writes the same values back into the flags.
        tbgChangeBeans.setChecked(isExchange);
        tbgGoldenBeans.setChecked(isGolden);
        tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
        ivBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);
        tvBasetitleSearch.setOnClickListener(this);
        ivMenuRight222.setOnClickListener(this);
        // Keyword types show their text in the title. In every branch, the load only happens when
        // couponsType is 2.
        if (searcheType == 1||searcheType == 3 ||searcheType == 4 ||searcheType == 5) {
            tvBasetitleSearch.setText(searchText);
            if (couponsType==2){
                getSearcheData1(searchText);
            }
        } else if (searcheType == 2) {
            if (!StringUtils.isEmpty(categorySysNo) && couponsType==2) {
                getSearcheData1(searchText);
            }
        }
        // This call sits outside the branches and runs for every search type and couponsType, so
        // at least one request is sent on creation.
        getSearcheData1(searchText);
    }

    @Override
    public void rightMenu() {

    }


    @Override
    public void backFinish() {
        // Closes every activity registered with AppManager, not only this one.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onScrollTopListener() {

    }

    @Override
    public void onScrollBottomListener() {

    }

    @Override
    public void clickProduct(String productSysNo) {
    }

    /**
     * Reads the tab index from the view tag set in onCreate. Tabs 0 and 1 both reload with the
     * same keyword, and only when searcheType is 2.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            if (priceSortType == -1) {
                priceSortType = 3;
            } else if (priceSortType == 3) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 3;
            }
            if (index == 0) {
                if (searcheType == 2)
                getSearcheData1(searchText);
            } else if (index == 1) {
                if (searcheType == 2)
                getSearcheData1(searchText);
            } else if (index == 2) {
                tbgChangeBeans.setChecked(isExchange);
                tbgGoldenBeans.setChecked(isGolden);
                tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
                drawerLayoutSearchMenu.openDrawer(flContentMenu);
            }
        }
    };

    /**
     * Builds the common parameters from the current timestamp and adds keyWord when searchText is
     * non-null. It then signs the map as it stands at that point, so sign must be added last for
     * every other entry to be part of the signed map.
     */
    private void getSearcheData1(String searchText) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        if (searchText != null) {
            params.put("keyWord", searchText);
        }
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_WaiterProductLisP).params(params);
        getRequest.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // One wait dialog is shown per request; onSuccess and onError each dismiss it.
                WaitDialog.show(SearchProxyTypeActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                swipeToLoadLayout.setLoadingMore(false);
                String body = response.body();
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                // 1001 is the success code. Any other code shows the empty text and a toast with
                // the server's message.
                if (result.getCode() == 1001) {
                    // The content is itself a JSON string whose Products field carries the product
                    // array as text. An empty array therefore arrives as the literal "[]" and is
                    // handled without parsing. If Products is missing or empty, nothing in the
                    // list changes.
                    String content = JSONObject.parseObject(netWorkApiBean.getContent()).getString("Products");
                    if (!StringUtils.isEmpty(content)) {
                        if (content.equals("[]")){
                            tv_empty.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setLoadingMore(false);
                            rlShowTips.setVisibility(View.GONE);
                        }else {
                            List<SearchProductsBean> searchProductsBeans = JSON.parseObject(content, new TypeReference<ArrayList<SearchProductsBean>>() {
                            });
                            if (searchProductsBeans != null && searchProductsBeans.size() > 0) {
                                tv_empty.setVisibility(View.GONE);
                                // Clearing before adding makes each response replace the previous
                                // results. With 10 old items and 4 new ones, the list ends with
                                // just those 4.
                                if (mAllShopDataBeanList.size() > 0) {
                                    mAllShopDataBeanList.clear();
                                }
                                mAllShopDataBeanList.addAll(searchProductsBeans);
                                swipeToLoadLayout.setLoadingMore(false);
                                mAdapter.addMonitorData(mAllShopDataBeanList);
                            } else {
                                // A non-empty Products text that parses to no items only shows a
                                // warning toast, and the previous list stays on screen.
                                Toasty.warning(SearchProxyTypeActivity.this, "没有数据").show();
                            }
                        }

                    }

                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    Toasty.warning(SearchProxyTypeActivity.this, "" + result.getMsg()).show();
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
        });


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle writes its checked state straight into its own flag, matched by view id.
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
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancle) {
            drawerLayoutSearchMenu.closeDrawers();
        } else if (v.getId() == R.id.btn_confirm) {
            drawerLayoutSearchMenu.closeDrawers();
            // Confirm closes the drawer and reloads only if at least one toggle is checked and
            // couponsType is 2. With all three toggles off, it only closes the drawer.
            if (tbgChangeBeans.isChecked() || tbgGoldenBeans.isChecked() || tbgGoldenPlusBeans.isChecked()) {
                if (couponsType==2) {
                    getSearcheData1(searchText);
                }
            }
        } else if (v.getId() == R.id.iv_back_left_search) {
            SearchProxyTypeActivity.this.finish();
        } else if (v.getId() == R.id.ll_basetitle_second_search) {
            Bundle bundle = new Bundle();
            bundle.putInt("coupons_type", couponsType);
            gotoActivity(SearchProxyTypeActivity.this, SearchInputThreeTypeActivity.class, bundle);
        } else if (v.getId() == R.id.tv_basetitle_search) {
            Bundle bundle = new Bundle();
            bundle.putInt("coupons_type", couponsType);
            gotoActivity(SearchProxyTypeActivity.this, SearchInputThreeTypeActivity.class, bundle);
        } else if (v.getId() == R.id.iv_menu_right222) {
            Bundle bundle = new Bundle();
            bundle.putInt("coupons_type", couponsType);
            gotoActivity(SearchProxyTypeActivity.this, SearchInputThreeTypeActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMore() {
        // Only keyword and category modes reload here; types 3 to 5 do nothing on load-more.
        if (searcheType == 1) {
            if (couponsType==2){
                getSearcheData1(searchText);
            }
        } else if (searcheType == 2) {
            if (couponsType==2) {
                getSearcheData1(searchText);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mAllShopDataBeanList, which holds the latest response. String
        // concatenation turns both values into text before they are stored under SEARCH_isExchange
        // and product_SysNo.
        String productSysNo = "" + mAllShopDataBeanList.get(position).getProductSysNo();
        String currencyPoint = "" + mAllShopDataBeanList.get(position).getCurrencyPoint();
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_isExchange", currencyPoint);
        bundle.putString("product_SysNo", productSysNo);
        // An empty product number stops navigation with a warning toast.
        if (StringUtils.isEmpty(productSysNo)) {
            Toasty.warning(this, "商品编号为空!").show();
            return;
        }
        gotoActivity(SearchProxyTypeActivity.this, ProxyGoodsDetailThreeActivity.class, bundle);
    }

    // loads once, the first time tvRemark becomes fully visible
    int checkCount = 0;

    @Override
    public void onScrollChange(ScrollViewExt scrollView, int x, int y, int oldX, int oldY) {
        // The returned value is not used. The call matters for its side effect of triggering the
        // one-time load.
        Boolean isVisible = checkIsVisible(SearchProxyTypeActivity.this, tvRemark);
    }

    public Boolean checkIsVisible(Context context, View view) {
        // Returns at once while tvRemark is even partly hidden, or once checkCount is non-zero.
        // checkCount becomes 1 on the first full sighting, so later scrolls never reach the
        // request.
        if (isCover() || checkCount != 0) {
            return true;
        }
        checkCount++;
        // Even that first sighting only loads in category mode with couponsType 2. checkCount has
        // already been incremented, so the chance is used up either way.
        if (!StringUtils.isEmpty(categorySysNo) && couponsType == 2) {
            getSearcheData1(searchText);
        }
        return true;
    }

    /**
     * FUNCTION：判断是否被遮盖
     */
    public boolean isCover() {

        // 被遮盖 - true；显示 - false
        Rect currentViewRect = new Rect();
        // getGlobalVisibleRect gives the part of tvRemark that is visible on screen. The view
        // counts as uncovered only if that rectangle is at least as tall and as wide as the
        // measured view. For example, measured 300 by 40 with visible 300 by 25 makes
        // heightVisible false, so isCover returns true.
        boolean currentVisible = tvRemark.getGlobalVisibleRect(currentViewRect);

        boolean heightVisible = tvRemark.getMeasuredHeight() <=currentViewRect.height();
        boolean widthVisible = tvRemark.getMeasuredWidth() <= currentViewRect.width();

        boolean totalViewVisible = currentVisible && heightVisible && widthVisible;
        return !totalViewVisible;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, every activity registered with AppManager is finished
        // as well.
        AppManager.getAppManager().finishAllActivity();
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }
}
