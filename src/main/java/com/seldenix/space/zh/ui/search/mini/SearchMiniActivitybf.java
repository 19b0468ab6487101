/*
 * Shows a paged product search whose request is built from a search mode read from the launching
 * intent, three exchange-type flags, a category number, a keyword and a price sort value. onCreate
 * reads the mode, builds the tabs and list, then issues the first request. Refresh, load-more, tab
 * taps, the drawer's confirm button, the bottom-visibility check and a result from the keyword
 * screen all call getSearcheData with the current fields. Each caller sets loadDataType first, and
 * the success callback reads it to decide whether the new page replaces or extends
 * mAllShopDataBeanList, then advances pageIndexAll. These fields are shared and are read when the
 * response arrives, not when the request was made.
 */
package com.seldenix.space.zh.ui.search.mini;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.google.android.material.tabs.TabLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.AdvItemAdapter;
import io.dcloud.H591BDE87.adapter.MonitorAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SearchProductsBean;
import com.seldenix.space.zh.ui.goods.detail.MerchantGoodsDetailActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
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

public class SearchMiniActivitybf extends NormalActivity implements SwipeItemClickListener, OnLoadMoreListener, OnRefreshListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, ScrollViewExt.OnScrollChangeListener, AdvItemAdapter.mClickProductListener {
    /**
     * Log tag holding the runtime class's full name, used by the row-count log in the success
     * callback.
     */
    String TAG = getClass().getName();
    @BindView(R.id.rcv_search)
    SwipeMenuRecyclerView rcvSearch;
    /**
     * Both its refresh and load-more indicators are switched off in the success and error
     * callbacks.
     */
    @BindView(R.id.swipeToLoadLayout)
    //优秀的下拉刷新库
            SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    /**
     * Its scroll callback runs onScrollChange, which drives the bottom-of-page load through
     * checkIsVisible.
     */
    @BindView(R.id.swipe_target)
    ScrollViewExt swipeTarget;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    /**
     * The three drawer toggles mirror isExchange, isGolden and isGoldenSpecial; onCheckedChanged
     * copies each change into the matching flag.
     */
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
    @BindView(R.id.drawer_layout_search_menu)
    DrawerLayout drawerLayoutSearchMenu;
    @BindView(R.id.fl_content_menu)
    FrameLayout flContentMenu;
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.iv_menu_right222)
    ImageButton ivMenuRight222;
    @BindView(R.id.iv_menu_right)
    ImageView ivMenuRight;
    /**
     * After each successful page it is handed the whole accumulated list, not just the new rows.
     */
    MonitorAdapter mAdapter = null;
    /**
     * onItemClick indexes this list by adapter position, so it has to stay in the same order as
     * the data given to mAdapter.
     */
    List<SearchProductsBean> mAllShopDataBeanList = new ArrayList<>();
    /**
     * Set true when a page of 10 or more rows arrives; checkIsVisible loads only while it is true.
     */
    private boolean isMoreData = true;//默认是有数据的
    /**
     * Sent as the strings "true" or "false" by concatenation; search types 3 to 5 overwrite these
     * defaults in onCreate before the toggles are set from them.
     */
    boolean isExchange = true, isGolden = true, isGoldenSpecial = true;
    //1初次加载数据或则刷新数据 2 加载更多的数据
    int loadDataType = -1;
    /**
     * Next page to request, starting at 1; reset to 1 by refresh, confirm, tab taps and a new
     * keyword, and increased only after a non-empty page parses.
     */
    int pageIndexAll = 1;
    /**
     * Page size sent as PageCount; 10 matches the threshold in onSuccess that keeps isMoreData
     * true and re-arms the scroll trigger.
     */
    int pageCountALL = 10;
    /**
     * "-1" is sent when no category is given; for type 2 it comes from search_no, and an empty
     * value makes the initial load, refresh and both scroll-triggered loads skip the request.
     */
    String categorySysNo = "-1";
    /**
     * -1 by default; the tab listener cycles it between 3 and 2, and onActivityResult sends it,
     * while refresh, load-more and the scroll loads always send "-1".
     */
    int priceSortType = -1;
    /**
     * 1 is keyword search, 2 category search, 3 to 5 keyword search with fixed flag presets; it
     * stays -1 when the intent has no search_type, and then onCreate loads nothing.
     */
    int searcheType = -1;//搜索的类型
    //搜索的关键字
    String searchText = null;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_show_tips)
    LinearLayout rlShowTips;
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;
    int index = 0;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    //tab栏标题集合
    private List<String> tabs = new ArrayList<>();
    boolean isLoad = false;

    /**
     * Order matters here: views are bound before listeners are attached, the intent is read before
     * the toggles are checked so types 3 to 5 show their presets, and the first request goes out
     * only after mAdapter exists, because the response hands rows to it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置头部布局类型
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mechanism_jd);
        ButterKnife.bind(this);
        //改成自定义的
        getToolbar().setVisibility(View.GONE);

        //这个界面默认是没有数据的
        rlShowTips.setVisibility(View.GONE);
        // tvRemark is the marker view whose full visibility isCover tests to trigger the next
        // page.
        tvRemark = findViewById(R.id.tv_remark);
        //设置滚动的布局监听
        swipeTarget.setOnScrollChangeListener(this);

        //给列表添加点击事件
        rcvSearch.setSwipeItemClickListener(this);
        //设置下来刷新监听
        swipeToLoadLayout.setOnRefreshListener(this);
        //设置上拉加载监听
        swipeToLoadLayout.setOnLoadMoreListener(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color));
        // Opens SearchInputActivity for a result; onActivityResult acts on it when the returned
        // result code is 10020.
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //到搜索界面的入口
                Bundle bundle = new Bundle();
                bundle.putInt("SEARCH_IS_RETURN", 1);
                gotoActivity(SearchMiniActivitybf.this, SearchInputActivity.class, bundle, true, 10020);
            }
        });
        tabs.add("默认");
        tabs.add("价格");
        // The screen must be started with extras, since this bundle is read straight away.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("search_type")) {
            // Each branch below sets searchText or categorySysNo, and types 3 to 5 also fix the
            // three flags.
            searcheType = bundle.getInt("search_type", 0);
            if (searcheType == 1) {
                //关键字搜索
                searchText = bundle.getString("search_key", "");
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }
            } else if (searcheType == 2) {
                //分类搜索
                if (bundle.containsKey("search_no")) {
                    categorySysNo = bundle.getString("search_no", "");
                }
            } else if (searcheType == 3) {
                searchText = bundle.getString("search_key", "");
                // Type 3 turns exchange off; golden and golden-special stay on.
                isGoldenSpecial = true;
                isExchange = false;
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }
            } else if (searcheType == 4) {
                // Type 4 searches with golden only: exchange and golden-special are off.
                searchText = bundle.getString("search_key", "");
                isExchange = false;
                isGolden = true;
                isGoldenSpecial = false;
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }
            } else if (searcheType == 5) {
                // Type 5 searches with all three flags on.
                searchText = bundle.getString("search_key", "");
                isExchange = true;
                isGolden = true;
                isGoldenSpecial = true;
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }
            }

        }

        // Builds one custom tab per title and tags each tab with its position so
        // mTabOnClickListener can read it back.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View customView_search = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tv_search_name = customView_search.findViewById(R.id.tv_search_name);
            ImageView iv_search_icon = customView_search.findViewById(R.id.iv_search_icon);
            tv_search_name.setText(tabs.get(i));
            if (i == 0) {
                iv_search_icon.setImageBitmap(null);
            } else if (i == 2) {
                iv_search_icon.setImageResource(R.mipmap.shuaixuan);
            }
            tab.setCustomView(customView_search);
            // The tag and listener go on the custom view's parent, the tab's own view, so a tap
            // anywhere on the tab reaches mTabOnClickListener with its index.
            View tabView = (View) tab.getCustomView().getParent();
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }
        // Scrolling is disabled on the custom manager; paging by scroll position goes through
        // swipeTarget's callback in onScrollChange.
        final ScrollLinearLayoutManager mLayoutManager = new ScrollLinearLayoutManager(this, false);
        mLayoutManager.setScrollEnable(false);
        rcvSearch.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcvSearch.setLayoutManager(mLayoutManager);
        // When the list stops with its last item in view, the next page is appended. Example:
        // after a first page of 10 rows, item count 10 and last visible position 9 request page 2,
        // since pageIndexAll is already 2.
        rcvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 当不滚动时,这个地方限制了下刷新条件
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = mLayoutManager.findLastVisibleItemPosition();
                    if (lastPosition == (mLayoutManager.getItemCount() - 1)) {//加载更多
                        if (!StringUtils.isEmpty(categorySysNo)) {
                            loadDataType = 2;
                            getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
                        }
                    }
                }
            }
        });
        mAdapter = new MonitorAdapter(SearchMiniActivitybf.this);
        rcvSearch.setAdapter(mAdapter);
        // The listeners are attached before setChecked below, so setting the toggles from the
        // flags also runs onCheckedChanged, which writes the same values back.
        tbgGoldenBeans.setOnCheckedChangeListener(this);
        tbgChangeBeans.setOnCheckedChangeListener(this);
        tbgGoldenPlusBeans.setOnCheckedChangeListener(this);

        btnCancle.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tbgChangeBeans.setChecked(isExchange);
        tbgGoldenBeans.setChecked(isGolden);
        tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
        ivBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);

        // Types 1 and 3 to 5 send the keyword with the current category, normally "-1"; type 2
        // sends its category with an empty keyword only when the category is not empty.
        if (searcheType == 1 || searcheType == 3 || searcheType == 4 || searcheType == 5) {
            loadDataType = 1;
            tvBasetitleSearch.setText(searchText);
            getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
        } else if (searcheType == 2) {
            if (!StringUtils.isEmpty(categorySysNo)) {
                loadDataType = 1;
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, "", pageIndexAll + "", pageCountALL + "");
            }
        }
    }

    /**
     * These base callbacks have no action on this screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }


    /**
     * Closes the screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The map starts with the shared parameters from CommanParameter for the current timestamp,
     * then the search fields; sign is computed over all of them and added last, so it is not part
     * of its own input.
     */
    private void getSearcheData(String isExchange1, String isGolden1, String isGoldenSpecial1, String sortType, String categorySysNo1, String keyWord, String PageIndex, String PageCount) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("IsExchange", isExchange1);
        map.put("IsGolden", isGolden1);
        map.put("IsGoldenSpecial", isGoldenSpecial1);
        map.put("Sort", sortType);
        map.put("categorySysNo", categorySysNo1);
        map.put("keyWord", keyWord);
        map.put("PageIndex", PageIndex);
        map.put("PageCount", PageCount);
        // Put in before signing, so it is covered by the signature like every other field.
        map.put("mini", "true");
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);
        // Runs asynchronously: onStart shows the waiting dialog, and onSuccess and onError both
        // close it and stop the refresh and load-more indicators.
        OkGo.<String>get(UrlUtils.API_GET_GOODS_SEARCH).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
                NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = bean.getResult();
                // Only result code 1001 counts as success; any other code shows the server's
                // message as a warning.
                if (result.getCode() == 1001) {
                    String content = bean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    // Products is a JSON array held as a string inside the content string. A
                    // missing value or the exact text "[]" returns early, leaving the shown rows
                    // and pageIndexAll unchanged.
                    String goods = jsonObject.getString("Products");
                    if (StringUtils.isEmpty(goods)) {
                        return;
                    }
                    if (goods.equals("[]")) {
                        return;
                    }
                    List<SearchProductsBean> goodList = JSON.parseObject(goods, new TypeReference<ArrayList<SearchProductsBean>>() {
                    });
                    if (goodList != null && goodList.size() > 0) {
                        Log.e(TAG, "onSuccess:  搜索到 " + goodList.size() + " 条数据");
                        // A page of 10 or more rows marks more data, hides the tips view and
                        // resets i so the bottom check can fire again. A page of 9 leaves i at 1,
                        // so further scrolling requests nothing.
                        if (goodList.size() >= 10) {
                            rlShowTips.setVisibility(View.GONE);
                            isMoreData = true;
                            i = 0;
                        }
                        // Increases after every non-empty page, e.g. from 1 to 2 after the first
                        // page, so the next append asks for page 2.
                        pageIndexAll = pageIndexAll + 1;
                        // loadDataType picks the merge: 1 replaces the rows, 2 appends them, 3
                        // swaps in the parsed list itself; any other value leaves the list as it
                        // was but still sends it to the adapter.
                        if (loadDataType == 1) {
                            if (mAllShopDataBeanList.size() > 0) {
                                mAllShopDataBeanList.clear();
                            }
                            mAllShopDataBeanList.addAll(goodList);
                        } else if (loadDataType == 2) {
                            mAllShopDataBeanList.addAll(goodList);
                        } else if (loadDataType == 3) {
                            mAllShopDataBeanList = goodList;
                        }
                        mAdapter.addMonitorData(mAllShopDataBeanList);
                    } else {
                        // Reached when Products is non-empty text other than "[]" that parses to
                        // no items, such as an empty array written with spaces.
                        Toasty.warning(SearchMiniActivitybf.this, "没有数据").show();
                    }
                } else {
                    Toasty.warning(SearchMiniActivitybf.this, result.getMsg() + "").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(SearchMiniActivitybf.this, "温馨提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Closed again in onSuccess or onError.
                WaitDialog.show(SearchMiniActivitybf.this, "加载中");
            }
        });
    }


    /**
     * Keeps each flag equal to its toggle as it changes; the new values are sent with the next
     * request from any entry point, not only from confirm.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.tbg_change_beans) {//换购
            if (isChecked) {
                this.isExchange = true;
            } else {
                this.isExchange = false;
            }
        } else if (buttonView.getId() == R.id.tbg_golden_beans) {//黄金购
            if (isChecked) {
                this.isGolden = true;
            } else {
                this.isGolden = false;
            }
        } else if (buttonView.getId() == R.id.tbg_golden_plus_beans) {//黄金特卖
            if (isChecked) {
                this.isGoldenSpecial = true;
            } else {
                this.isGoldenSpecial = false;
            }
        }
    }

    /**
     * Cancel only closes the drawer; flags changed through the toggles stay in effect for later
     * requests.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancle) {
            drawerLayoutSearchMenu.closeDrawers();
        } else if (v.getId() == R.id.btn_confirm) {
            drawerLayoutSearchMenu.closeDrawers();
            // Confirm restarts at page 1 and replaces the rows only when at least one toggle is
            // on; with all three off it just closes the drawer.
            if (tbgChangeBeans.isChecked() || tbgGoldenBeans.isChecked() || tbgGoldenPlusBeans.isChecked()) {
                loadDataType = 1;
                pageIndexAll = 1;
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
            }
        } else if (v.getId() == R.id.iv_back_left_search) {
            finish();
        } else if (v.getId() == R.id.ll_basetitle_second_search) {
            //到搜索界面的入口
            Bundle bundle = new Bundle();
            bundle.putInt("SEARCH_IS_RETURN", 1);
            gotoActivity(this, SearchInputActivity.class, bundle, true, 10020);
        }
    }

    /**
     * Every tap restarts at page 1 with a page size of 10 and replacement of the rows, then
     * restyles all tabs: the tapped one gets the highlight colour and its icon, the others their
     * default icon.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();//在每个view中绑定该tab的位置信息，用于在点击事件中获得当前选中的tab
            loadDataType = 1;

            if (loadDataType == 1) {
                pageIndexAll = 1;
                pageCountALL = 10;
            }
            // Each price tap steps the sort value, and a default tap resets it to -1. The first
            // price tap sets it to 3, and later taps alternate between 2 and 3, so three taps give 3, 2, 3.
            if (position == 0) {
                priceSortType = -1;
            } else if (priceSortType == -1) {
                priceSortType = 3;
            } else if (priceSortType == 3) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 3;
            }
            // Only search types 1 and 2 send a request here. Type 1 sends category "-1", and type
            // 2 sends its category together with an empty keyword.
            if (position == 0 || position == 1) {

                if (searcheType == 1) {//1 关键字搜索
                    getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", "-1", searchText, pageIndexAll + "", pageCountALL + "");
                } else if (searcheType == 2) {//2分类搜索
                    getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", categorySysNo, "", pageIndexAll + "", pageCountALL + "");
                }
            } else if (position == 2) {
                tbgChangeBeans.setChecked(isExchange);
                tbgGoldenBeans.setChecked(isGolden);
                tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
                drawerLayoutSearchMenu.openDrawer(flContentMenu);
            }


            // For the price tab the icon follows priceSortType: price_sheng for 3, price_jian for
            // 2; unselected tabs fall back to price_default or no icon.
            for (int i = 0; i < tabs.size(); i++) {
                if (i == position) {
                    TextView tv_search_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                    ImageView iv_search_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                    tv_search_name.setTextColor(getResources().getColor(R.color.search_price));
                    if (position == 0) {
                        iv_search_icon.setImageBitmap(null);
                    } else if (position == 1) {
                        if (priceSortType == 3) {
                            iv_search_icon.setImageResource(R.mipmap.price_sheng);
                        } else if (priceSortType == 2) {
                            iv_search_icon.setImageResource(R.mipmap.price_jian);
                        }
                    } else if (position == 2) {
                        iv_search_icon.setImageResource(R.mipmap.shuaixuan_choose);
                    }
                } else {
                    ImageView iv_search_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                    TextView tv_search_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                    tv_search_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                    if (i == 0) {
                        iv_search_icon.setImageBitmap(null);
                    } else if (i == 1) {
                        iv_search_icon.setImageResource(R.mipmap.price_default);
                    } else if (i == 2) {
                        iv_search_icon.setImageResource(R.mipmap.shuaixuan);
                    }
                }
            }
            if (priceSortType == 1) {
                priceSortType = 2;
            }
        }
    };

    /**
     * Edge callbacks from ScrollViewExt do nothing; loading is driven from onScrollChange.
     */
    @Override
    public void onScrollTopListener() {

    }

    @Override
    public void onScrollBottomListener() {

    }


    /**
     * Called from the ad-item adapter's listener; opens the detail screen with the number under
     * product_SysNo, the same key onItemClick uses.
     */
    @Override
    public void clickProduct(String productSysNo) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        gotoActivity(SearchMiniActivitybf.this, MerchantGoodsDetailActivity.class, bundle);
    }

    /**
     * Mirrors the initial load in onCreate: page 1, rows replaced, sort sent as -1 whatever the
     * price tab shows.
     */
    @Override
    public void onRefresh() {
        pageIndexAll = 1;
        if (searcheType == 1 || searcheType == 3 || searcheType == 4 || searcheType == 5) {
            loadDataType = 1;
            tvBasetitleSearch.setText(searchText);
            getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
        } else if (searcheType == 2) {
            if (!StringUtils.isEmpty(categorySysNo)) {
                loadDataType = 1;
                getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, "", pageIndexAll + "", pageCountALL + "");
            }
        }
    }

    /**
     * Appends the page at pageIndexAll; types 1 and 3 to 5 always send category "-1" here, and
     * type 2 sends its category without the emptiness check the other entry points make.
     */
    @Override
    public void onLoadMore() {
        loadDataType = 2;
        if (searcheType == 1 || searcheType == 3 || searcheType == 4 || searcheType == 5) {
            getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", "-1", searchText, pageIndexAll + "", pageCountALL + "");
        } else if (searcheType == 2) {
            getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, "", pageIndexAll + "", pageCountALL + "");
        }
    }

    /**
     * position indexes mAllShopDataBeanList directly; an empty product number shows a warning and
     * opens nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        String productSysNo = mAllShopDataBeanList.get(position).getProductSysNo() + "";
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        if (StringUtils.isEmpty(productSysNo)) {
            Toasty.warning(this, "商品编号为空!").show();
            return;
        }
        gotoActivity(this, MerchantGoodsDetailActivity.class, bundle);
    }

    MyHandler myHandler = new MyHandler();
    /**
     * Gate for checkIsVisible: 0 allows one scroll-triggered load, which sets it to 1; onSuccess
     * resets it to 0 when a page of 10 or more rows arrives.
     */
    int i = 0;

    /**
     * The return value changes nothing here; calling checkIsVisible is what may start a load, and
     * i keeps that to one request per full page.
     */
    @Override
    public void onScrollChange(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {
        /*这个回调会一直触发，所以我做了一个标记，只让它执行一次*/
        if (checkIsVisible(this, tvRemark)) {
            return;
        }
    }

    /**
     * tvRemark 完全可见时加载一次更多数据
     *
     * @param context 当前上下文
     * @param view    界面中的一个 view
     * @return 始终为 true
     */
    public Boolean checkIsVisible(final Context context, View view) {
        //如果可以看到底部一个条目就做刷新操作
        if (!isCover()) {
            // Example: after a first page of 10 rows i is 0, so scrolling tvRemark fully into view
            // sets i to 1 and requests page 2; later scroll steps skip until that response brings
            // 10 or more rows.
            if (i == 0) {
                i = i + 1;
                if (isMoreData) {
                    if (!StringUtils.isEmpty(categorySysNo)) {
                        loadDataType = 2;
                        getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
                    }
                }
                return true;
            }
        }
        return true;
    }

    /**
     * 判断 tvRemark 是否被遮挡（未完全显示时返回 true）
     */
    public boolean isCover() {
        Rect rect = new Rect();
        boolean isVisibility = tvRemark.getGlobalVisibleRect(rect);
        // getGlobalVisibleRect gives the on-screen part of tvRemark; a view 40px tall with 25px on
        // screen yields a 25px-high rect, below its measured height, so it counts as covered.
        if (isVisibility && rect.width() >= tvRemark.getMeasuredWidth() && rect.height() >= tvRemark.getMeasuredHeight()) {
            isVisibility = !isVisibility;
        } else {
            isVisibility = true;
        }

        return isVisibility;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on result code 10020 whatever the request code; a returned search_key replaces the
        // keyword and restarts at page 1 with the current priceSortType.
        if (10020 == resultCode) {
            Bundle bundle = data.getExtras();
            if (null == bundle) {
                return;
            }
            if (bundle.containsKey("search_key")) {
                searchText = bundle.getString("search_key");
                tvBasetitleSearch.setText(searchText);
                pageIndexAll = 1;
                pageCountALL = 10;
                loadDataType = 1;
                if (mAllShopDataBeanList.size() > 0) {
                    mAllShopDataBeanList.clear();
                }
                // Type 2 sends both its category and the new keyword here, while types 1 and 3 to
                // 5 send category "-1".
                if (searcheType == 1) {//1 关键字搜索
                    getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", "-1", searchText, pageIndexAll + "", pageCountALL + "");
                } else if (searcheType == 2) {//2分类搜索
                    getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
                } else if (searcheType == 4 || searcheType == 3 || searcheType == 5) {
                    getSearcheData(isExchange + "", isGolden + "", isGoldenSpecial + "", priceSortType + "", "-1", searchText, pageIndexAll + "", pageCountALL + "");
                }
            }
        }

    }

    /**
     * Passes every message to Handler's default handling and adds no behaviour of its own.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
