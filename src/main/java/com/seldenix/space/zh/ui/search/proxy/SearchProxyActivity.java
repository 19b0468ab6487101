/*
 * Shows the results of a product search and lets the user sort, filter and page through them.
 * onCreate reads the search mode and the keyword or category from the intent extras, builds the
 * tabs, wires the filter toggles and makes the first request through getSearcheData. That
 * request's success callback replaces or appends to the accumulated list according to
 * loadDataType, advances pageIndexAll and hands the whole list to the adapter. Tab taps reload
 * from page 1; further pages come from the swipe layout's load-more callback, the list's
 * idle-scroll listener and the outer scroll view once tvRemark is fully in view, the last gated by
 * checkCount. An empty product array switches to getAcommodityOfInterest, which fills a grid from
 * HTML returned by a second endpoint.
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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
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
import com.seldenix.space.zh.ui.goods.detail.ProxyGoodsDetailActivity;
import com.seldenix.space.zh.ui.goods.detail.ProxyGoodsDetailThreeActivity;
import com.seldenix.space.zh.ui.search.SearchInputThreeActivity;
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
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import qiu.niorgai.StatusBarCompat;

/**
 * 代理商品搜索结果页面
 */
public class SearchProxyActivity extends NormalActivity implements SwipeItemClickListener, OnLoadMoreListener, CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, ScrollViewExt.OnScrollChangeListener, AdvItemAdapter.mClickProductListener {

    /**
     * Log tag built from the runtime class name, so a subclass logs under its own name.
     */
    String TAG = this.getClass().getName();

    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.rcv_search)
    SwipeMenuRecyclerView rcvSearch;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.iv_menu_right222)
    ImageButton ivMenuRight222;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tbg_golden_beans)
    ToggleButton tbgGoldenBeans;
    @BindView(R.id.tbg_change_beans)
    ToggleButton tbgChangeBeans;
    @BindView(R.id.tbg_golden_plus_beans)
    ToggleButton tbgGoldenPlusBeans;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.fl_content_menu)
    FrameLayout flContentMenu;
    @BindView(R.id.drawer_layout_search_menu)
    DrawerLayout drawerLayoutSearchMenu;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.iv_menu_right)
    ImageView ivMenuRight;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_show_tips)
    LinearLayout rlShowTips;
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    /**
     * Not bound by ButterKnife; onCreate looks it up by id. isCover measures it to decide when the
     * bottom of the scroll content has been reached.
     */
    TextView tvRemark;

    @BindView(R.id.swipe_target)
    ScrollViewExt swipeTarget;

    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;

    /**
     * Created in onCreate. Each successful search response hands it the full accumulated list, not
     * just the new page.
     */
    MonitorAdapter mAdapter = null;
    /**
     * Results accumulated across pages. onItemClick indexes into it by adapter position, so it
     * must stay in the same order as the adapter's data.
     */
    List<SearchProductsBean> mAllShopDataBeanList = new ArrayList<>();

    /**
     * Together with the next two flags, mirrors the three filter toggles; onCheckedChanged keeps
     * them in sync, and they are passed to every search request.
     */
    boolean isExchange = true;//默认可兑换
    boolean isGolden = true;//默认金豆
    boolean isGoldenSpecial = true;//金豆加强版

    /**
     * Read in the search success callback to choose between replacing and appending; each caller
     * sets it just before calling getSearcheData.
     */
    int loadDataType = -1;//1=刷新数据，2=加载更多数据, 3商城切换其他栏目数据时，重新加载数据
    /**
     * Starts at 1 and rises by one after each non-empty page. A tab tap resets it to 1.
     */
    int pageIndexAll = 1;
    int pageCountALL = 10;
    /**
     * The "-1" default is non-empty, so scroll-triggered loads are allowed. An empty value,
     * possible in mode 2 when the extra holds "", blocks them and the initial category request.
     */
    String categorySysNo = "-1";//搜索传入的栏目Sysno
    /**
     * Starts at -1. Each tab tap moves it on; see the trace in mTabOnClickListener.
     */
    int priceSortType = -1;
    //1直接关键字搜索，2栏目页面点击搜索跳转传过来的栏目sysno
    int searcheType = -1;
    String searchText = null;

    int index = 0;
    private List<String> tabs = new ArrayList<>();
    private boolean isMoreData = true;
    boolean isLoad = false;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so any use of it during the base class's onCreate already
        // sees 2.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_proxy);
        // Must follow setContentView; the bound views only exist once the layout is inflated.
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        rlShowTips.setVisibility(View.GONE);

        tvRemark = (TextView) findViewById(R.id.tv_remark);

        swipeTarget.setOnScrollChangeListener(this);
        //列表项点击监听
        rcvSearch.setSwipeItemClickListener(this);
        //调整状态栏的颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color));//设置已经写好的颜色

        // Tapping the search box opens the input screen and closes this one, so a new search
        // starts a fresh results screen instead of stacking on this one.
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SearchProxyActivity.this, SearchInputThreeActivity.class, null);
                finish();
            }
        });

        tabs.add("默认");
        tabs.add("价格");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("search_type")) {
                // The modes handled below are 1 to 5. Any other value, including the default 0,
                // leaves every field at its initial value and ends in the fallback request at the
                // bottom of onCreate.
                searcheType = extras.getInt("search_type", 0);
                if (searcheType == 1) {
                    searchText = extras.getString("search_key", "");

                    if (!StringUtils.isEmpty(searchText))
                        getSearch().setText(searchText);
                } else if (searcheType == 2) {
                    if (extras.containsKey("search_no")) {
                        // The default is an empty string here, not "-1". A missing value therefore
                        // turns off the category request below and the scroll-triggered loads.
                        categorySysNo = extras.getString("search_no", "");
                    }
                } else if (searcheType == 3) {
                    //只支持加强版商品
                    searchText = extras.getString("search_key", "");
                    // Mode 3 leaves isGolden at its default of true and turns off only the
                    // exchangeable filter.
                    isGoldenSpecial = true;
                    isExchange = false;

                    if (!StringUtils.isEmpty(searchText))
                        getSearch().setText(searchText);

                } else if (searcheType == 4) {
                    //只支持金豆商品
                    searchText = extras.getString("search_key", "");
                    isExchange = false;
                    isGolden = true;
                    isGoldenSpecial = false;

                    if (!StringUtils.isEmpty(searchText))
                        getSearch().setText(searchText);
                } else if (searcheType == 5) {
                    searchText = extras.getString("search_key", "");

                    isExchange = true;
                    isGolden = true;
                    isGoldenSpecial = true;
                    if (!StringUtils.isEmpty(searchText))
                        getSearch().setText(searchText);
                }
            }
        }

        // Builds one custom tab per entry in tabs, in order, so a tab's index matches its position
        // in tabs.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View indicator = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView title = (TextView) indicator.findViewById(R.id.tv_search_name);
            ImageView icon = (ImageView) indicator.findViewById(R.id.iv_search_icon);

            title.setText(tabs.get(i));
            if (i == 0) {
                icon.setImageBitmap(null);
            } else if (i == 2) {
                icon.setImageResource(R.mipmap.shuaixuan);
            }
            tab.setCustomView(indicator);
            // The listener goes on the custom view's parent, the tab view itself, with the index
            // as its tag; mTabOnClickListener reads the index back from that tag.
            View mView = (View) tab.getCustomView().getParent();
            mView.setTag(i);
            mView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }

        // The list's own scrolling is off because it sits inside the ScrollViewExt swipeTarget,
        // which does the scrolling and reports scroll changes to onScrollChange.
        final ScrollLinearLayoutManager mLayoutManager = new ScrollLinearLayoutManager(this, false);
        mLayoutManager.setScrollEnable(false);//列表自身不滚动

        rcvSearch.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcvSearch.setLayoutManager(mLayoutManager);

        mAdapter = new MonitorAdapter(SearchProxyActivity.this);
        rcvSearch.setAdapter(mAdapter);

        rcvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Fires only when scrolling stops with the last item visible and categorySysNo
                    // is non-empty. For example, with 10 items, a last visible position of 9
                    // equals getItemCount() - 1 and triggers the next page.
                    if (mLayoutManager.findLastVisibleItemPosition() == (mLayoutManager.getItemCount() - 1) && !StringUtils.isEmpty(categorySysNo)) {
                        // 滚动到最后一项时请求新的数据，添加进RecyclerView
                        loadDataType = 2;
                        //加载更多数据，
                        getSearcheData(""+isExchange, isGolden+"", ""+isGoldenSpecial, "-1", categorySysNo, searchText, ""+pageIndexAll, pageCountALL+"");
                    }
                }
            }
        });

        //监听金豆跟金豆加强版切换按钮点击事件
        tbgGoldenBeans.setOnCheckedChangeListener(this);
        tbgChangeBeans.setOnCheckedChangeListener(this);
        tbgGoldenPlusBeans.setOnCheckedChangeListener(this);

        //弹出筛选条件界取消按钮 确定按钮点击事件
        btnCancle.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // The listeners are already attached, but setChecked only calls them when a toggle's state
        // changes, and they write back the same value, so the flags are unchanged.
        tbgChangeBeans.setChecked(isExchange);
        tbgGoldenBeans.setChecked(isGolden);
        tbgGoldenPlusBeans.setChecked(isGoldenSpecial);

        ivBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);

        //判断搜索类型
        if (searcheType == 1 || searcheType == 3 || searcheType == 4 || searcheType == 5) {
            // Sets loadDataType to 1 so the response replaces the list. This also keeps the
            // fallback request below from running.
            loadDataType = 1;
            tvBasetitleSearch.setText(searchText);
            getSearcheData(""+isExchange, isGolden+"", ""+isGoldenSpecial, "-1", categorySysNo, searchText, ""+pageIndexAll, pageCountALL+"");

        } else if (searcheType == 2) {
            // In category mode an empty categorySysNo skips this request, which leaves
            // loadDataType at -1 and leads to the fallback request.
            if (!StringUtils.isEmpty(categorySysNo)) {
                loadDataType = 1;
                getSearcheData(""+isExchange, isGolden+"", ""+isGoldenSpecial, "-1", categorySysNo, "", ""+pageIndexAll, pageCountALL+"");
            }
        }

        // This request is made only when no request above was made. It also uses
        // loadDataType 1, so its page replaces the list.
        if (loadDataType != 1) {
            loadDataType = 1;
            getSearcheData("", "", "", "", "", "", "", "");
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    private void getSearcheData(String isExchangeExt,
                                String isGoldenBeanExt,
                                String isGoldenSpecialExt,
                                String priceSort, String categorySysNo,
                                String keywords, String pageIndex, String pageCount) {
        // The query map holds the common parameters, the keyword (null becomes an empty string)
        // and typeid "2".
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("keyWord", keywords == null ? "" : keywords);
        map.put("typeid", "2");
        // The sign entry is added last, so it is computed from every entry added above.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_WaiterProductList)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw body for each response. A null body would throw here,
                        // before the wait dialog is dismissed.
                        Log.e(TAG, "onSuccess: 代理产品搜索返回的数据 = " + response.body().toString());
                        final String data = response.body();
                        // Dismissed before parsing, so an exception while parsing the body does
                        // not leave the loading dialog on screen.
                        WaitDialog.dismiss();
                        NetWorkApiBean basebean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = basebean.getResult();
                        // 1001 is the success code; any other code shows the server's message as a
                        // warning toast.
                        if (result.getCode() == 1001) {
                            String contentStr = JSONObject.parseObject(basebean.getContent()).getString("Products");
                            // A missing or empty Products field ends the callback with no visible
                            // change.
                            if (StringUtils.isEmpty(contentStr)) {
                                return;
                            }

                            // An empty array shows the tips row and asks getAcommodityOfInterest
                            // for suggested products. That call also stops further paging.
                            if (contentStr.equals("[]")) {
                                rlShowTips.setVisibility(View.VISIBLE);

                                getAcommodityOfInterest();
                                return;
                            }

                            List<SearchProductsBean> searcheList = JSON.parseObject(contentStr, new TypeReference<ArrayList<SearchProductsBean>>() {
                            });

                            if (searcheList != null && searcheList.size() > 0) {
                                Log.e(TAG, "onSuccess:  搜索到 " + searcheList.size() + " 条数据");
                                // Fewer than 10 items is treated as the last page: the tips row
                                // stays visible and checkCount is not reset, so tvRemark scrolling
                                // into view does not fetch again.
                                if (searcheList.size() < 10) {
                                    rlShowTips.setVisibility(View.VISIBLE);
                                    llNodata.setVisibility(View.GONE);
                                } else {
                                    rlShowTips.setVisibility(View.GONE);
                                    isMoreData = true;
                                    // A full page resets checkCount to 0, which lets
                                    // checkIsVisible fire one more load the next time tvRemark is
                                    // fully visible.
                                    checkCount = 0;
                                }
                                // Advanced before the list is merged, so the next load-more
                                // request asks for the following page. For example, after the
                                // first page of 10 the value goes from 1 to 2.
                                pageIndexAll = pageIndexAll + 1;

                                if (loadDataType == 1) {//1=刷新数据，重新赋值
                                    if (mAllShopDataBeanList.size() > 0)
                                        mAllShopDataBeanList.clear();

                                    mAllShopDataBeanList.addAll(searcheList);
                                } else if (loadDataType == 2) {//2=加载更多数据,追加数据
                                    mAllShopDataBeanList.addAll(searcheList);
                                } else if (loadDataType == 3) {//3商城切换其他栏目数据时，直接重新赋值
                                    // The field now refers to the parsed list itself, so later
                                    // appends in mode 2 add to that list.
                                    mAllShopDataBeanList = searcheList;
                                }

                                // Always hands over the whole accumulated list, whichever mode was
                                // used.
                                mAdapter.addMonitorData(mAllShopDataBeanList);
                            } else {
                                Toasty.warning(SearchProxyActivity.this, "没有数据").show();
                            }
                        } else {
                            // Any result code other than 1001 ends up here; the empty string in
                            // front makes a null message show as the text "null".
                            Toasty.warning(SearchProxyActivity.this, "" + result.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the dialog is closed; the list, pageIndexAll and
                        // checkCount stay as they were.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown before each request and dismissed in onSuccess or onError.
                        WaitDialog.show(SearchProxyActivity.this, "加载中");
                    }
                });
    }

    /**
     * 搜索无结果时展示感兴趣的商品
     */
    private void getAcommodityOfInterest() {

        // Stops all further paging: checkIsVisible now skips its request, and the swipe layout's
        // load-more and refresh gestures are turned off.
        isMoreData = false;
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);

        String sysNo = "" + ((SwapSpaceApplication) getApplication()).getMenberInfoBean().getSysNo();

        Map<String, String> map = new HashMap<>();
        // Uses getParameterData rather than the getParameterData2 used by the search request.
        // htmlName names the content block that the endpoint returns.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("htmlName", "app列表页感兴趣的商品");

        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GET_BE_INTERESTED_IN)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String data = response.body();
                        NetWorkApiBean baseBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int statusCode = baseBean.getResult().getCode();
                        WaitDialog.dismiss();
                        if (statusCode == 1001) {
                            // AdvContent holds an HTML fragment; a missing value becomes an empty
                            // string below and produces no items.
                            String advContent = JSONObject.parseObject(baseBean.getContent()).getString("AdvContent");

                            List<AdvInfoBean> mData = new ArrayList<>();

                            String jsoupStr = advContent == null ? "" : advContent;
                            // The "|" and newline characters are stripped only when the content
                            // contains a "|". Otherwise the content is passed to Jsoup as is.
                            if (!TextUtils.isEmpty(advContent) && advContent.contains("|")) {
                                jsoupStr = advContent.replaceAll("\\|", "");
                                if (jsoupStr.contains("\n")) {
                                    jsoupStr = jsoupStr.replaceAll("\\\n", "");
                                }
                            }

                            // parseBodyFragment wraps the text in a full document. Only li
                            // elements under ul elements inside an element with class Cai_lists
                            // become items.
                            Document doc = Jsoup.parseBodyFragment(jsoupStr);
                            Elements es = doc.getElementsByClass("Cai_lists").select("ul").select("li");

                            for (Element e : es) {
                                Elements childE = e.select("span");

                                AdvInfoBean indexAdvBean = new AdvInfoBean();
                                // Elements.attr returns the attribute of the first matching span
                                // that has it, so the first span's name becomes the item's number.
                                indexAdvBean.setAdvNumber(childE.attr("name"));
                                indexAdvBean.setUrl(childE.select("img").attr("src"));
                                indexAdvBean.setProductName(childE.select("p").text());
                                // Jsoup's select includes the matched span elements themselves, so
                                // get(1) is the second span in that combined set; an li with fewer
                                // than two matches throws IndexOutOfBoundsException here.
                                indexAdvBean.setBeans(childE.select("span").get(1).text());

                                mData.add(indexAdvBean);
                            }

                            // The grid keeps its previous adapter when no li matched. The new
                            // adapter gets this activity as its click listener.
                            if (mData.size() > 0) {
                                AdvItemAdapter adapter = new AdvItemAdapter(SearchProxyActivity.this, mData, SearchProxyActivity.this);
                                gvAdvData.setAdapter(adapter);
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
                        WaitDialog.show(SearchProxyActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onItemClick(View itemView, int position) {

        // Looks up the product in the accumulated list at the tapped position.
        String productNo = mAllShopDataBeanList.get(position).getProductSysNo() + "";

        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productNo);

        if (StringUtils.isEmpty(productNo)) {
            Toasty.warning(this, "商品编号为空!").show();
            return;
        }

        // Category-mode searches open one detail screen; all other modes open the other.
        if (searcheType == 2) {
            gotoActivity(this, ProxyGoodsDetailThreeActivity.class, bundle);
        } else {
            gotoActivity(this, ProxyGoodsDetailActivity.class, bundle);

        }
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onLoadMore() {

        // Set before either branch, so even in modes other than 1 and 2, which make no request
        // here, loadDataType is left at 2.
        loadDataType = 2;
        //加载更多数据，
        if (searcheType == 1) {
            // Keyword mode pages with category "-1"; category mode below pages with an empty
            // keyword.
            getSearcheData("" + isExchange, isGolden + "", "" + isGoldenSpecial, "-1",
                    "-1", searchText, "" + pageIndexAll, pageCountALL + "");
        } else if (searcheType == 2) {
            getSearcheData("" + isExchange, isGolden + "", "" + isGoldenSpecial, "-1",
                    categorySysNo, "", "" + pageIndexAll, pageCountALL + "");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Copies each toggle's checked state into its flag. The change only affects later
        // requests, and the flags are pushed back to the toggles whenever the filter drawer opens.
        if (buttonView.getId() == R.id.tbg_change_beans) {
            if (isChecked)
                isExchange = true;//是否可兑换 true表示可兑换，false表示不可兑换
            else
                isExchange = false;
        } else if (buttonView.getId() == R.id.tbg_golden_beans) {
            if (isChecked)
                isGolden = true;//是否是金豆商品 true表示金豆商品，false表示不是金豆商品
            else
                isGolden = false;
        } else if (buttonView.getId() == R.id.tbg_golden_plus_beans) {
            if (isChecked)
                isGoldenSpecial = true;//是否是金豆加强版商品 true表示金豆加强版商品，false表示不是金豆加强版商品
            else
                isGoldenSpecial = false;
        }
    }

    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The index stored on the tab view in onCreate.
            int position = (int) v.getTag();
            // A tap always restarts from page 1 with a page size of 10 and replaces the list.
            loadDataType = 1;
            if (loadDataType == 1) {//1=刷新数据，重新赋值
                pageIndexAll = 1;
                pageCountALL = 10;
            }
            // Worked cycle, including the swap at the end of this listener: the first tap sends 3
            // and keeps 3; the second sends 2, then the swap makes it 1; the third sends 1, then
            // the swap makes it 2; the fourth sends 3 again. Taps on either tab advance the cycle.
            if (priceSortType == -1) {
                priceSortType = 3;
            } else {
                if (priceSortType == 3) {
                    priceSortType = 2;
                } else if (priceSortType == 2) {
                    priceSortType = 3;
                }
            }

            // Both tabs make the same request, carrying the current priceSortType, but only in
            // search modes 1 and 2.
            if (position == 1 || position == 0) {
                if (searcheType == 1) {
                    getSearcheData("" + isExchange, isGolden + "", "" + isGoldenSpecial, "" + priceSortType, "-1", searchText, "" + pageIndexAll, "" + pageCountALL);
                } else if (searcheType == 2) {
                    getSearcheData("" + isExchange, isGolden + "", "" + isGoldenSpecial, "" + priceSortType, categorySysNo, searchText, "" + pageIndexAll, "" + pageCountALL);

                }
            } else if (position == 2) {
                // Pushes the current flags onto the toggles before the drawer opens, so the drawer
                // shows the filters that are in effect.
                tbgChangeBeans.setChecked(isExchange);
                tbgGoldenBeans.setChecked(isGolden);
                tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
                drawerLayoutSearchMenu.openDrawer(flContentMenu);
            }

            // The tapped tab gets the highlight colour and an icon for its sort state. Every other
            // tab is reset to the normal colour and its default icon. A priceSortType of 1 leaves
            // the tapped price tab's icon unchanged.
            for (int i = 0; i < tabs.size(); i++) {
                if (i == position) {
                    View t = tablayoutSearch.getTabAt(i).getCustomView();
                    TextView title = (TextView) t.findViewById(R.id.tv_search_name);
                    ImageView icon = (ImageView) t.findViewById(R.id.iv_search_icon);
                    title.setTextColor(getResources().getColor(R.color.search_price));

                    if (position == 0) {
                        icon.setImageBitmap(null);
                    } else if (position == 1) {
                        if (priceSortType == 3) {
                            icon.setImageResource(R.mipmap.price_sheng);
                        } else if (priceSortType == 2) {
                            icon.setImageResource(R.mipmap.price_jian);
                        }
                    } else if (position == 2) {
                        icon.setImageResource(R.mipmap.shuaixuan_choose);
                    }
                } else {
                    View t = tablayoutSearch.getTabAt(i).getCustomView();
                    ImageView icon = (ImageView) t.findViewById(R.id.iv_search_icon);
                    TextView title = (TextView) t.findViewById(R.id.tv_search_name);
                    title.setTextColor(getResources().getColor(R.color.goods_classify_menu));

                    if (i == 0) {
                        icon.setImageBitmap(null);
                    } else if (i == 1) {

                        icon.setImageResource(R.mipmap.price_default);
                    } else if (i == 2) {
                        icon.setImageResource(R.mipmap.shuaixuan);
                    }
                }
            }

            // Runs after the request has been sent, so it only affects the value the next tap
            // starts from.
            if (priceSortType == 1) {
                priceSortType = 2;
            } else {
                if (priceSortType == 2) {
                    priceSortType = 1;
                }
            }
        }
    };

    @Override
    public void onScrollChange(ScrollViewExt scrollViewExt, int x, int y, int oldX, int oldY) {

        // Each scroll of the outer view checks whether tvRemark, at the bottom of the content, is
        // fully on screen.
        checkIsVisible(this, tvRemark);
    }

    @Override
    public void onScrollBottomListener() {

    }

    @Override
    public void onScrollTopListener() {

    }

    public Boolean checkIsVisible(Context context, View child) {
        // Runs only when tvRemark is fully visible and no scroll-triggered load is pending.
        // checkCount becomes 1 and stays there until a full page of 10 or more resets it, so
        // repeated scroll events make one request.
        if (!isCover() && checkCount == 0) {
            checkCount++;

            // isMoreData is false after an empty result, and an empty categorySysNo also
            // suppresses the request; in both cases checkCount still becomes 1.
            if (isMoreData && !StringUtils.isEmpty(categorySysNo)) {
                loadDataType = 2;
                //加载更多数据，
                getSearcheData("" + isExchange, isGolden + "", "" + isGoldenSpecial, "-1", categorySysNo, searchText, "" + pageIndexAll, pageCountALL + "");
            }
        }
        return true;
    }

    /**
     * tvRemark 未完整显示在屏幕上时返回 true
     */
    public boolean isCover() {
        // getGlobalVisibleRect fills the rect with the part of tvRemark that is on screen and
        // returns false if none of it is.
        Rect rootViewRect = new Rect();
        boolean isVisible = tvRemark.getGlobalVisibleRect(rootViewRect);
        if (!isVisible) {
            return true;
        } else {
            // A partly clipped view counts as covered. For example, with a measured height of 40
            // and only 25 pixels on screen, this returns true.
            if (rootViewRect.width() < tvRemark.getMeasuredWidth() || rootViewRect.height() < tvRemark.getMeasuredHeight()) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void clickProduct(String id) {

    }

    /**
     * Passes every message on to Handler's default handling.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Handler's no-argument constructor binds it to the looper of the thread that creates the
     * activity.
     */
    MyHandler myHandler = new MyHandler();
    /**
     * 0 allows the next scroll-triggered load; checkIsVisible sets it to 1, and a search response
     * with at least 10 items sets it back to 0.
     */
    int checkCount = 0;
}
