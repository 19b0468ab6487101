/*
 * Shows product search results for a keyword or category passed in the launching intent, and falls
 * back to a grid of recommended products parsed from server HTML when a search comes back empty.
 * onCreate reads the intent, builds the sort tabs and the list, then sends the first request with
 * loadDataType 1. Later requests come from tab clicks, the drawer's confirm button, load-more and
 * scroll checks. The shared loadDataType tells the response handler whether to replace or append
 * to mAllShopDataBeanList, and pageIndexAll advances with each non-empty page. The counter i and
 * isMoreData decide when a scroll may fetch another page, while the three currency flags are
 * shared between the drawer toggles and every request call.
 */
package io.dcloud.H591BDE87.ui.search.proxy;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.AdvInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SearchProductsBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.ProxyGoodsDetailActivity;
import io.dcloud.H591BDE87.ui.goods.detail.ProxyGoodsDetailThreeActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputThreeActivity;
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
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import qiu.niorgai.StatusBarCompat;

/**
 * Implements the list item click, load-more, toggle change, click, scroll and grid product
 * callbacks, all of which act on this activity's shared fields.
 */
public class SearchProxyActivity extends NormalActivity implements SwipeItemClickListener,
        OnLoadMoreListener, CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, ScrollViewExt.OnScrollChangeListener, AdvItemAdapter.mClickProductListener {
    String TAG = getClass().getName();
    /**
     * Receives the whole accumulated list through addMonitorData after each non-empty page, not
     * only the new items.
     */
    MonitorAdapter mAdapter = null;

    /**
     * onItemClick indexes this list by the clicked position, so it must hold the same items the
     * adapter was last given.
     */
    List<SearchProductsBean> mAllShopDataBeanList = new ArrayList<>();

    @BindView(R.id.rcv_search)
    SwipeMenuRecyclerView rcvSearch;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rl_show_tips)
    LinearLayout rlShowTips;
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.iv_menu_right)
    ImageView ivMenuRight;
    @BindView(R.id.iv_menu_right222)
    ImageButton ivMenuRight222;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.tbg_change_beans)
    ToggleButton tbgChangeBeans;
    @BindView(R.id.tbg_golden_beans)
    ToggleButton tbgGoldenBeans;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.drawer_layout_search_menu)
    DrawerLayout drawerLayoutSearchMenu;
    @BindView(R.id.tbg_golden_plus_beans)
    ToggleButton tbgGoldenPlusBeans;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.fl_content_menu)
    FrameLayout flContentMenu;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.swipe_target)
    ScrollViewExt swipeTarget;
    /**
     * Looked up by id rather than bound; checkIsVisible and isCover use its full visibility inside
     * the scroll view to trigger the next page.
     */
    TextView tvRemark;


    /**
     * All three start true; intent types 3 and 4 clear some of them before the toggles are set
     * from them, and the toggles write back through onCheckedChanged.
     */
    boolean isExchange = true;//兑换币
    boolean isGolden = true;//金币
    boolean isGoldenSpecial = true;//特价金币


    int loadDataType = -1;//1 第一次加载    2加载更多(append)	  3 (刷新)
    /**
     * Starts at 1 and grows by one after every response that holds at least one product; tab
     * clicks reset it to 1.
     */
    int pageIndexAll = 1;//全部的页号
    int pageCountALL = 10;//每页的条数
    /**
     * The default "-1" is non-empty, so the scroll-based load checks pass unless a type 2 intent
     * supplies an empty search_no.
     */
    String categorySysNo = "-1";
    /**
     * Stays -1 until the first tab click, after which each click cycles it; see
     * mTabOnClickListener.
     */
    int priceSortType = -1;

    /**
     * Set from the intent's search_type: 1 is a keyword search, 2 a category search, 3 to 5
     * keyword searches with preset currency flags; stays -1 without that extra.
     */
    int searcheType = -1;
    String searchText = null;
    MyHandler myHandler = new MyHandler();
    /**
     * Allows only one scroll-triggered load per page: checkIsVisible raises it to 1, and only a
     * response of ten or more products sets it back to 0.
     */
    int i = 0;

    private List<String> tabs = new ArrayList<>();
    /**
     * Cleared by getAcommodityOfInterest and set back to true by a full page of results.
     */
    private boolean isMoreData = true;//true表示继续拉取读下一页最新的数据 false 表示由感兴趣的布局
    boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity's setup already sees title layout type 2.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_proxy);
        // Binding has to follow setContentView, because the bound views are found in the layout
        // inflated there.
        ButterKnife.bind(this);

        // The base toolbar is hidden; this screen uses the bound title views instead.
        getToolbar().setVisibility(View.GONE);
        rlShowTips.setVisibility(View.GONE);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        swipeTarget.setOnScrollChangeListener(this);
        rcvSearch.setSwipeItemClickListener(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color));

        // Opens the search input screen and finishes this one, so a new search starts a fresh
        // instance of this activity.
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SearchProxyActivity.this, SearchInputThreeActivity.class, null);

                finish();
            }
        });


        // Only two tabs are built, default and price, so the tab tags read back later are 0 and 1.
        tabs.add("默认");
        tabs.add("价格");

        // Without extras, or with a search_type outside 1 to 5, no field changes here and the
        // fallback request at the end of onCreate runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("search_type")) {
                searcheType = bundle.getInt("search_type", 0);

                if (searcheType == 1) {
                    //是输入搜索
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
                    //特卖平台搜索
                    searchText = bundle.getString("search_key", "");

                    // Type 3 leaves isGolden at its default true and turns off only the exchange
                    // currency.
                    isExchange = false;
                    isGoldenSpecial = true;
                    if (!StringUtils.isEmpty(searchText)) {
                        getSearch().setText(searchText);
                    }
                } else if (searcheType == 4) {//金币平台搜索
                    searchText = bundle.getString("search_key", "");

                    // Type 4 keeps only the golden currency on.
                    isExchange = false;
                    isGolden = true;
                    isGoldenSpecial = false;
                    if (!StringUtils.isEmpty(searchText)) {
                        getSearch().setText(searchText);
                    }
                }else if (searcheType == 5) {//平台通用搜索
                    searchText = bundle.getString("search_key", "");

                    isExchange = true;
                    isGolden = true;
                    isGoldenSpecial = true;
                    if (!StringUtils.isEmpty(searchText)) {
                        getSearch().setText(searchText);
                    }
                }

            }
        }
        // Builds one custom view per tab and tags each custom view's parent with its index, which
        // mTabOnClickListener reads back as the clicked position.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tvTitle = view.findViewById(R.id.tv_search_name);
            ImageView ivImage = view.findViewById(R.id.iv_search_icon);
            tvTitle.setText(tabs.get(i));
            if (i == 0) {
                ivImage.setImageBitmap(null);
            } else if (i == 2) {
                ivImage.setImageResource(R.mipmap.shuaixuan);
            }

            tab.setCustomView(view);
            View mTabTop = (View) tab.getCustomView().getParent();
            mTabTop.setTag(i);
            mTabTop.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }
        // Scrolling is switched off on the list's own manager; the outer ScrollViewExt does the
        // scrolling, and its scroll callback drives paging through checkIsVisible.
        final ScrollLinearLayoutManager mLayoutManager = new ScrollLinearLayoutManager(this, false);
        mLayoutManager.setScrollEnable(false);
//设置分隔线
        rcvSearch.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
//设置布局 垂直（VERTICAL）
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvSearch.setLayoutManager(mLayoutManager);
//设置Adapter
        mAdapter = new MonitorAdapter(this);
        rcvSearch.setAdapter(mAdapter);
        rcvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling settles with the last adapter item visible; it appends the
                // page numbered by the current pageIndexAll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findLastVisibleItemPosition() == (mLayoutManager.getItemCount() - 1)) {
                    if (!StringUtils.isEmpty(categorySysNo)) {
                        loadDataType = 2;
                        getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
                    }
                }
            }
        });

        tbgGoldenBeans.setOnCheckedChangeListener(this);
        tbgChangeBeans.setOnCheckedChangeListener(this);
        tbgGoldenPlusBeans.setOnCheckedChangeListener(this);

        btnCancle.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // Listeners are attached first, so any toggle whose state changes here also writes its
        // flag through onCheckedChanged.
        tbgChangeBeans.setChecked(isExchange);
        tbgGoldenBeans.setChecked(isGolden);
        tbgGoldenPlusBeans.setChecked(isGoldenSpecial);


        ivBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);

        // Keyword-based types show the keyword in the title; type 2 loads only when it has a
        // category number.
        if (searcheType == 1 || searcheType == 3 || searcheType == 4 || searcheType == 5) {
            loadDataType = 1;
            tvBasetitleSearch.setText(searchText);

            getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");

        } else if (searcheType == 2) {

            if (!StringUtils.isEmpty(categorySysNo)) {
                loadDataType = 1;
                getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "-1", categorySysNo, "", pageIndexAll + "", pageCountALL + "");

            }
        }

        // This request runs only when no type-specific request above was made, with loadDataType
        // 1, so its response replaces the list.
        if (loadDataType != 1) {
            loadDataType = 1;
            getSearcheData("", "", "", "", "", "", "", "");
        }

    }

    @Override
    public void onScrollTopListener() {

    }

    @Override
    public void onScrollBottomListener() {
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

    @Override
    public void clickProduct(String productNo) {
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {

        finish();
    }


    /**
     * Sends one product-list request and merges the answer into the list according to
     * loadDataType, which callers set beforehand. The query holds the common parameters for the
     * current time, the keyword (empty text for null) and a fixed typeid of 2.
     */
    private void getSearcheData(final String isExchange, final String isGolden, final String isGoldenSpecial,
                                final String priceSortType, final String categorySysNo, final String KeyWord, final String pageIndex, final String pageSize) {
        Map<String, String> parameterData = new HashMap<>();

        parameterData.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        parameterData.put("keyWord", KeyWord == null ? "" : KeyWord);
        parameterData.put("typeid", "2");
        // Added last so the signature is computed over every parameter already in the map.
        parameterData.put("sign", SingUtils.getSing(parameterData, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_WaiterProductList).params(parameterData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String bodys = response.body();
                // Closes the wait dialog opened in onStart before the body is parsed.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                // 1001 is the only code treated as success; any other code shows the server
                // message as a warning.
                if (code == 1001) {
                    String strJson = netWorkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(strJson);
                    String noticeJson = jsonObject.getString("Products");
                    // A missing or empty Products field ends handling without touching the list or
                    // the tips bar.
                    if (StringUtils.isEmpty(noticeJson)) {
                        return;
                    }
                    // An empty array shows the tips bar and loads recommended products instead,
                    // leaving the list as it was.
                    if (noticeJson.equals("[]")) {
                        rlShowTips.setVisibility(View.VISIBLE);
                        getAcommodityOfInterest();

                    } else {
                        List<SearchProductsBean> resultsearchProductsBeans = JSON.parseObject(noticeJson, new TypeReference<ArrayList<SearchProductsBean>>() {
                        });

                        if (resultsearchProductsBeans != null && resultsearchProductsBeans.size() > 0) {


                            // A page shorter than ten counts as the last one: the tips show and i
                            // is not reset, so checkIsVisible will not load again. For example, 7
                            // items leave i at 1, while 10 items set it to 0 and let scrolling
                            // load once more.
                            if (resultsearchProductsBeans.size() < 10) {
                                rlShowTips.setVisibility(View.VISIBLE);
                                llNodata.setVisibility(View.GONE);
                            } else {
                                rlShowTips.setVisibility(View.GONE);
                                isMoreData = true;
                                i = 0;
                            }


                            // Advances for every non-empty page whatever loadDataType is, so after
                            // a first load it reads 2 for the next append.
                            pageIndexAll += 1;

                            // Type 1 clears and refills, type 2 appends, and type 3 replaces the
                            // field with the parsed list itself; any other value leaves the list
                            // unchanged but still passes it to the adapter.
                            if (loadDataType == 1) {
                                if (mAllShopDataBeanList.size() > 0) {
                                    mAllShopDataBeanList.clear();
                                }
                                mAllShopDataBeanList.addAll(resultsearchProductsBeans);
                            } else if (loadDataType == 2) {

                                mAllShopDataBeanList.addAll(resultsearchProductsBeans);
                            } else if (loadDataType == 3) {
                                mAllShopDataBeanList = resultsearchProductsBeans;

                            }
                            mAdapter.addMonitorData(mAllShopDataBeanList);
                        } else {

                            Toasty.warning(SearchProxyActivity.this, "没有数据").show();
                        }
                    }
                } else {
                    Toasty.warning(SearchProxyActivity.this, result.getMsg() + "").show();

                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Every request shows a wait dialog; the success and error paths both dismiss it.
                WaitDialog.show(SearchProxyActivity.this, "加载中");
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

    /**
     * Switches the screen to recommended products: it stops paging and pull actions, fetches an
     * HTML block named by htmlName, and fills gvAdvData with one AdvInfoBean per list item found
     * in it.
     */
    private void getAcommodityOfInterest() {
        // With isMoreData false, checkIsVisible issues no further scroll loads until a full search
        // page sets it back.
        isMoreData = false;
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
        swapSpaceApplication.getMenberInfoBean().getSysNo();


        Map<String, String> parameterData = new HashMap<>();

        // Uses getParameterData rather than the getParameterData2 set used by the search, then
        // signs over it with sign added last.
        parameterData.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameterData.put("htmlName", "app列表页感兴趣的商品");
        parameterData.put("sign", SingUtils.getSing(parameterData, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_BE_INTERESTED_IN).params(parameterData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String bodys = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                // Dismissed before the code check, so the dialog also closes for failure codes.
                WaitDialog.dismiss();
                if (code == 1001) {
                    String strJson = netWorkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(strJson);

                    String advContent = jsonObject.getString("AdvContent");
                    String listContent = advContent;
                    List<AdvInfoBean> advInfoBeanList = new ArrayList<>();

                    // When the HTML contains a vertical bar, every bar is removed and then every
                    // newline; content without a bar is parsed unchanged.
                    if (!TextUtils.isEmpty(advContent)) {
                        //判断标签中是否含有 |
                        if (advContent.contains("|")) {
                            listContent = advContent.replaceAll("\\|", "");

                            if (listContent.contains("\n")) {
                                listContent = listContent.replaceAll("\\\n", "");

                            }
                        }
                    }
                    // A null AdvContent is parsed as empty text and yields no items.
                    Document doc = Jsoup.parseBodyFragment(listContent == null ? "" : listContent);
                    // Only li elements inside ul elements under an element of class Cai_lists
                    // become items.
                    Elements elementsByClass = doc.getElementsByClass("Cai_lists");
                    Elements select = elementsByClass.select("ul");
                    Elements lis = select.select("li");
                    for (Element li : lis) {
                        // span holds every span in the item, nested ones included; attr reads the
                        // first match that has the attribute, and get(1) takes the second span's
                        // text as the beans value, so each item needs at least two spans or the
                        // call throws.
                        Elements span = li.select("span");


                        AdvInfoBean advInfoBean = new AdvInfoBean();
                        String name = span.attr("name");
                        advInfoBean.setAdvNumber(name);
                        String url = span.select("img").attr("src");
                        advInfoBean.setUrl(url);
                        String text = span.select("p").text();
                        advInfoBean.setProductName(text);
                        String beans = span.select("span").get(1).text();
                        advInfoBean.setBeans(beans);
                        advInfoBeanList.add(advInfoBean);
                    }

                    // If nothing was parsed, the grid keeps whatever adapter it had before.
                    if (advInfoBeanList.size() > 0) {
                        AdvItemAdapter advItemAdapter = new AdvItemAdapter(SearchProxyActivity.this, advInfoBeanList, SearchProxyActivity.this);
                        gvAdvData.setAdapter(advItemAdapter);
                    }

                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SearchProxyActivity.this, "加载中");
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


    /**
     * Handles both tabs: each click restarts at page 1 in replace mode, advances priceSortType,
     * requests only for search types 1 and 2, then recolours the tabs.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int currentPosition = (int) v.getTag();
            loadDataType = 1;

            if (loadDataType == 1) {
                pageIndexAll = 1;
                pageCountALL = 10;
            }

            // Together with the flip at the end, successive clicks send 3, 2, 1, 3, 2, 1. From -1
            // the first click sends 3 and keeps 3; the next turns 3 into 2, sends 2 and flips to
            // 1; the next finds 1 unmatched here, sends 1 and flips to 2, which becomes 3 on the
            // click after.
            if (priceSortType == -1) {
                priceSortType = 3;
            } else if (priceSortType == 3) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 3;
            }

            // Both tabs send the same sorted request: type 1 uses category "-1" with the keyword,
            // and type 2 an empty category with searchText, which type 2 intents leave null and so
            // is sent as empty text.
            if (currentPosition == 0 || currentPosition == 1) {
                if (searcheType == 1) {
                    getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, "-1", searchText, pageIndexAll + "", pageCountALL + "");
                } else if (searcheType == 2) {
                    getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, "", searchText, pageIndexAll + "", pageCountALL + "");

                }
            } else if (currentPosition == 2) {
                tbgChangeBeans.setChecked(isExchange);
                tbgGoldenBeans.setChecked(isGolden);
                tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
                drawerLayoutSearchMenu.openDrawer(flContentMenu);

            }


            // The clicked tab gets the highlight colour and, for the price tab, the price_sheng
            // icon at 3 or price_jian at 2, keeping its icon at 1; the other tab returns to the
            // default colour and icon.
            for (int i = 0; i < tabs.size(); i++) {
                if (i == currentPosition) {//如果点击 的是当前的tablayout
                    TextView tv = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                    ImageView iv = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                    tv.setTextColor(getResources().getColor(R.color.search_price));

                    if (currentPosition == 0) {
                        iv.setImageBitmap(null);
                    } else if (currentPosition == 1) {
                        if (priceSortType == 3) {
                            iv.setImageResource(R.mipmap.price_sheng);
                        } else if (priceSortType == 2) {
                            iv.setImageResource(R.mipmap.price_jian);
                        }
                    } else if (currentPosition == 2) {
                        iv.setImageResource(R.mipmap.shuaixuan_choose);
                    }
                } else {
                    ImageView iv = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                    TextView tv = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                    tv.setTextColor(getResources().getColor(R.color.goods_classify_menu));

                    if (i == 0) {
                        iv.setImageBitmap(null);
                    } else if (i == 1) {
                        if (priceSortType == 3) {
                            iv.setImageResource(R.mipmap.price_default);
                        } else if (priceSortType == 2) {
                            iv.setImageResource(R.mipmap.price_default);
                        } else {
                            iv.setImageResource(R.mipmap.price_default);
                        }
                    } else if (i == 2) {
                        iv.setImageResource(R.mipmap.shuaixuan);
                    }
                }


            }


            // Runs after the request is sent, so it only changes the value the next click starts
            // from.
            if (priceSortType == 1) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 1;
            }
        }
    };

    /**
     * Category searches open ProxyGoodsDetailThreeActivity and every other type opens
     * ProxyGoodsDetailActivity, passing the product number under product_SysNo.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        String productSysNo = "" + mAllShopDataBeanList.get(position).getProductSysNo();
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        if (StringUtils.isEmpty(productSysNo)) {
            Toasty.warning(this, "商品编号为空!").show();
            return;
        }
        if (searcheType == 2) {
            gotoActivity(this, ProxyGoodsDetailThreeActivity.class, bundle);

        } else {

            gotoActivity(this, ProxyGoodsDetailActivity.class, bundle);
        }
    }

    /**
     * Sets append mode, then requests only for types 1 and 2; type 1 passes category "-1", type 2
     * its category with an empty keyword. Other types leave loadDataType at 2 without a request.
     */
    @Override
    public void onLoadMore() {
        loadDataType = 2;
        if (searcheType == 1) {
            getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "-1", "-1", searchText, pageIndexAll + "", pageCountALL + "");
        } else if (searcheType == 2) {
            getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "-1", categorySysNo, "", pageIndexAll + "", pageCountALL + "");

        }
    }

    /**
     * Copies each drawer toggle into its flag at once; the values reach the server only when a
     * later call such as the confirm button sends a request.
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
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancle) {
            drawerLayoutSearchMenu.closeDrawers();
        } else if (v.getId() == R.id.btn_confirm) {
            drawerLayoutSearchMenu.closeDrawers();

            // Confirm reloads in replace mode only when at least one toggle is on; with all three
            // off the drawer simply closes.
            if (tbgChangeBeans.isChecked() || tbgGoldenBeans.isChecked() || tbgGoldenPlusBeans.isChecked()) {
                loadDataType = 1;
                getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
            }

        } else if (v.getId() == R.id.iv_back_left_search) {
            finish();
        } else if (v.getId() == R.id.ll_basetitle_second_search) {
            // Unlike the search field set up in onCreate, this opens the input screen without
            // finishing this one.
            gotoActivity(this, SearchInputThreeActivity.class, null);

        }
    }

    /**
     * Hands every message on to Handler's default handling.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

    /**
     * Every scroll of the outer view rechecks whether tvRemark is fully on screen.
     */
    @Override
    public void onScrollChange(ScrollViewExt scrollView, int x, int y, int oldX, int oldY) {
        checkIsVisible(this, tvRemark);
    }

    /**
     * 判断控件是否完全显示
     */
    public Boolean checkIsVisible(Context context, View view) {
        // Loads the next page when tvRemark is fully visible, at most once until i is reset, and
        // only while isMoreData is true and categorySysNo is non-empty; the result is true in
        // every case.
        if (!(isCover())) {
            //只加载一次，直到下一页数据返回后重置
            if (i == 0) {
                i++;

                if (isMoreData) {
                    if (!StringUtils.isEmpty(categorySysNo)) {
                        loadDataType = 2;
                        getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "-1", categorySysNo, searchText, pageIndexAll + "", pageCountALL + "");
                    }

                }
            }
        }

        return true;
    }

    /*

    * 判断控件是否被全覆盖
    */
    public boolean isCover() {
//能否获取到显示区域
        boolean isVisible = false;
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of tvRemark is on screen, which counts
        // as covered. A partly shown view counts too: with a measured height of 40 and 25 visible
        // pixels the rectangle is shorter, so isCover returns true and no page loads.
        isVisible = tvRemark.getGlobalVisibleRect(rect);

        return !(isVisible &&
                rect.width() >= tvRemark.getMeasuredWidth() &&
                rect.height() >= tvRemark.getMeasuredHeight());
    }
}
