/*
 * Shows product search results in a grid list that pages with load-more, fed either by a keyword
 * search or by a category query. onCreate reads the launch extras, builds the list and runs the
 * first request. getSearcheData and getCategoryData share the paging fields offsets, loadLimit and
 * loadDataType, and both write into mAllShopDataBeanList and pass it to searchGoodAdapter. Callers
 * set loadDataType and offsets before each request, because the callbacks read them to decide
 * whether to replace or append. Tapping the title opens the input screen, whose result restarts
 * the keyword search; tapping an item opens the goods detail screen.
 */
package io.dcloud.H591BDE87.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.SearchGoodAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.SearchProductNewBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridDividerItemDecoration;
import io.dcloud.H591BDE87.view.GridScrollLayoutManager;
import io.dcloud.H591BDE87.view.ScrollGridLayoutManager;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own click listener for the title bar views, as the list's item click listener and as
 * the adapter's button callback, so all taps arrive in the methods below.
 */
public class SearchActivity extends NormalActivity implements SwipeItemClickListener, View.OnClickListener, SearchGoodAdapter.ButtonInterface {

    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.iv_menu_right_click)
    ImageButton ivMenuRightClick;
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView rcvSearch;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * A page with at least this many rows tells the list that more may follow, and fewer marks the
     * end. It matches the default loadLimit of 10.
     */
    private static final int REQUEST_COUNT = 10;

    SearchGoodAdapter searchGoodAdapter = null;
    /**
     * Holds every loaded row in display order, and item click positions index into it. A
     * first-page load clears it and a load-more page appends to it.
     */
    List<SearchProductNewBean> mAllShopDataBeanList = new ArrayList<>();


    boolean isExchange = true;
    boolean isGolden = false;
    boolean isGoldenSpecial = false;

    /**
     * Request mode read by the callbacks: 1 is a first page that replaces the rows, 2 is a
     * load-more page that appends, and 3 swaps in the parsed list. It stays -1 until the first
     * request sets it.
     */
    int loadDataType = -1;
    /**
     * Counts the non-empty pages received so far. The next offset is offsets * loadLimit + 1, so
     * after two pages of 10 the offset is 21.
     */
    int offsets = 0;
    int loadLimit = 10;
    String searchText = "";

    int sourceType = 1;//搜素类型
    /**
     * A value of "0" is sent to the server as an empty typeId.
     */
    String typeId ="0";//分类搜搜id

    private String parentId = "";
    private List<String> tabs = new ArrayList<>();

    int type; // type=8 时 sourceType 固定传 8

    /**
     * Starts as "-1"; the load-more listener only sends a request while it is non-empty.
     */
    String categorySysNo = "-1";

    /**
     * When true, getCategoryData is used instead of getSearcheData for the first load and for
     * load-more.
     */
    boolean search_isclass = false;
    String typeIds = "";
    /**
     * Integer form of typeIds, passed to getCategoryData as parentId; it stays -1 unless search_no
     * is supplied.
     */
    int mtypeIds = -1;


    MyHandler myHandler = new MyHandler();

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the title layout type is already chosen when the base class
        // runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        showIvMenu(true, false, "dd", true, this);

        // Titles for the default, price and filter tabs.
        tabs.add("默认");
        tabs.add("价格");
        tabs.add("筛选");


        // Each extra is read only when its key is present, so a missing key keeps the field
        // default declared above.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("SEARCH_isExchange")) { // 是否为选择兑换状态
            isExchange = bundle.getBoolean("SEARCH_isExchange", false);
        }
        if (bundle != null && bundle.containsKey("SEARCH_isGolden")) { // 是否为 金币商城状态，只展示金币商品
            isGolden = bundle.getBoolean("SEARCH_isGolden", false);
        }
        if (bundle != null && bundle.containsKey("SEARCH_isGoldenSpecial")) { // 是否为 金币尊享状态
            isGoldenSpecial = bundle.getBoolean("SEARCH_isGoldenSpecial", false);
        }
        if (bundle != null && bundle.containsKey("SEARCH_isClass")) { // 分类搜索
            search_isclass = bundle.getBoolean("SEARCH_isClass", false);
        }

        if (bundle != null && bundle.containsKey("search_no")) { // 分类搜索
            typeIds = bundle.getString("search_no", "");
            // search_no must hold an integer string, because Integer.parseInt throws
            // NumberFormatException otherwise and onCreate stops here.
            mtypeIds = Integer.parseInt(typeIds);
        }

        if (bundle != null && bundle.containsKey("type")) {
            type = bundle.getInt("type");
        }
        if (bundle != null && bundle.containsKey("sourceType")) {
            sourceType = bundle.getInt("sourceType");
        }

        if (bundle != null && bundle.containsKey("typeId")) {
            typeId = bundle.getString("typeId", "");
        }


        if (bundle != null && bundle.containsKey("search_key")) {
            searchText = bundle.getString("search_key");
        }


        //设置为只能竖向滑动列表
        GridScrollLayoutManager gridScrollLayoutManager = new GridScrollLayoutManager(this, 2);

        //设置item之间距离
        rcvSearch.addItemDecoration(new GridDividerItemDecoration(10, 10, 0, 1));
        // The item decoration is added before the manager is set, so the spacing applies from the
        // first layout.
        rcvSearch.setLayoutManager(gridScrollLayoutManager);

        //设置使用默认的上拉加载
        rcvSearch.useDefaultLoadMore();

        // The adapter is created once and kept; later layout switches reattach this same instance.
        searchGoodAdapter = new SearchGoodAdapter(this, SearchActivity.this);
        rcvSearch.setAdapter(searchGoodAdapter);


        // Each load-more request asks for the next page. loadDataType 2 makes the callback append,
        // and the offset comes from the pages already counted, so offsets 1 gives offset "11".
        rcvSearch.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (search_isclass) {
                    if (!StringUtils.isEmpty(categorySysNo)) {
                        //加载更多
                        loadDataType = 2;
                        getCategoryData(searchText, "" + loadLimit, "" + (offsets * loadLimit + 1), sourceType, mtypeIds);
                    }
                } else {
                    if (!StringUtils.isEmpty(categorySysNo)) {
                        //加载更多
                        loadDataType = 2;
                        // Keyword load-more drops sourceType to 0, which getSearcheData sends as
                        // an empty sourceType unless type is 8.
                        sourceType = 0;
                        getSearcheData(searchText, "" + loadLimit, "" + (offsets * loadLimit + 1), sourceType, typeId);
                    }
                }
            }
        });
        searchGoodAdapter.setButtonInterface(this);

        ivBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);

        // Pull-to-refresh and the SwipeToLoadLayout footer are both switched off, so paging runs
        // only through the RecyclerView's own load-more.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        ivEmpty.setImageResource(R.mipmap.icon_no_search_no);
        // The first load starts at page 0 with offset "1". Category mode clears the keyword and
        // uses sourceType 1 with parentId mtypeIds; keyword mode shows searchText in the title.
        if (search_isclass) {
            loadDataType = 1;
            searchText = "";
            offsets = 0;
            sourceType = 1;
            getCategoryData("", "" + loadLimit, "" + (offsets * loadLimit + 1), sourceType, mtypeIds);
        } else {
            loadDataType = 1;
            tvBasetitleSearch.setText(searchText);
            getSearcheData(searchText, "" + loadLimit, "" + (offsets * loadLimit + 1), sourceType, typeId);
        }
        tvTips.setText("没有搜索到相关的产品！");
    }


    @Override
    public void backFinish() {
        finish();
    }


    /**
     * Requests one page of keyword results, with limit and a 1-based offset passed as strings. The
     * callback decides how to merge rows from the fields loadDataType and offsets, not from these
     * arguments, so those fields must be set before the call.
     */
    private void getSearcheData(String searchText, String limit, String offset, final int sourceType, String typeId) {
        // customerType stays 0 when the application holds no user message bean.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        int customerType = 0;
        if (userMessAgeBean != null) {
            customerType = userMessAgeBean.getCustomerType();
        }
        Map map = new HashMap();
        map.put("limit", limit);
        map.put("offset", offset);
        map.put("searchText", searchText);
        map.put("customerType", "" + customerType);
        // type 8 overrides any sourceType with 8; otherwise a sourceType of 0 is sent as an empty
        // string.
        if (type == 8) {
            map.put("sourceType", "" + 8);
        } else {
            if (sourceType == 0) {
                map.put("sourceType", "");
            } else {
                map.put("sourceType", "" + sourceType);
            }
        }

        // A typeId of "0" is sent as an empty typeId parameter.
        if (typeId.equals("0")) {
            map.put("typeId", "");
        } else {
            map.put("typeId", "" + typeId);
        }


        OkGo.<String>get(UrlUtils.API_GET_GOODS_SEARCH)//
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // onStart shows the wait dialog only for first loads, so only those
                        // dismiss it here.
                        if (loadDataType == 1) {
                            WaitDialog.dismiss();
                        }
                        String jsonString = response.body();
                        NetJavaApi3 mNetApi = JSON.parseObject(jsonString, NetJavaApi3.class);
                        // A status other than OK leaves the list as it is, and only the empty-view
                        // check at the end runs.
                        if (mNetApi.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(mNetApi.getRows())) {
                                String rowsJsonString = mNetApi.getRows();
                                if (StringUtils.isEmpty(rowsJsonString)) {
                                    return;
                                }
                                // An explicit "[]" on a first load empties the list at once;
                                // parsing then yields no rows, and the next step closes load-more.
                                if (rowsJsonString.equals("[]")) { // 当有接口返回"[]"时,刷新ui界面
                                    if (loadDataType == 1) {
                                        if (mAllShopDataBeanList.size() > 0) {
                                            mAllShopDataBeanList.clear();
                                        }
                                        searchGoodAdapter.addMonitorData(mAllShopDataBeanList);
                                    }
                                }
                                List<SearchProductNewBean> tempListBeans = JSON.parseObject(rowsJsonString, new TypeReference<ArrayList<SearchProductNewBean>>() {
                                });
                                // No rows ends load-more. The first argument tells the list
                                // whether the whole data set is empty.
                                if (tempListBeans == null || tempListBeans.isEmpty()) {
                                    rcvSearch.loadMoreFinish(mAllShopDataBeanList.isEmpty(), false);
                                }
                                if (tempListBeans != null && tempListBeans.size() > 0) {
                                    // A full page keeps load-more open: 10 rows gives hasMore
                                    // true, while 7 rows gives false.
                                    if (tempListBeans.size() >= REQUEST_COUNT) {
                                        rcvSearch.loadMoreFinish(false, true);
                                    } else {
                                        rcvSearch.loadMoreFinish(false, false);
                                    }
                                    // Only non-empty pages are counted, so an empty page leaves
                                    // the next offset unchanged.
                                    offsets++;
                                    if (loadDataType == 1) { // 首次加载,重新刷新数据
                                        if (mAllShopDataBeanList.size() > 0) {
                                            mAllShopDataBeanList.clear();
                                        }
                                        mAllShopDataBeanList.addAll(tempListBeans);
                                    } else if (loadDataType == 2) { // 当点击加载更多时
                                        mAllShopDataBeanList.addAll(tempListBeans);
                                    } else if (loadDataType == 3) {
                                        // Mode 3 makes the parsed list itself the backing list
                                        // instead of copying its rows into the old one.
                                        mAllShopDataBeanList = tempListBeans;
                                    }
                                    rcvSearch.setVisibility(View.VISIBLE);
                                    // The adapter always receives the full accumulated list, not
                                    // just the new page.
                                    searchGoodAdapter.addMonitorData(mAllShopDataBeanList);
                                }
                            } else {
                                //请求异常
                                MessageDialog.show(SearchActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        }

                        // Runs on every success, even when the status is not OK, so the empty hint
                        // always follows the current list size.
                        if (mAllShopDataBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.GONE);
                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A failed load-more reports hasMore true so the list can offer load-more
                        // again. offsets was not advanced, so the retry asks for the same page.
                        if (loadDataType == 2) {
                            rcvSearch.loadMoreFinish(false, true);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Only first loads block the screen with a wait dialog; load-more pages
                        // rely on the list's default load-more view.
                        if (loadDataType == 1) {
                            WaitDialog.show(SearchActivity.this, "加载中");
                        }
                    }
                });

    }


    /**
     * 按分类获取产品
     */
    private void getCategoryData(String searchText, String limit, String offset, final int sourceType, int parentId) {
        // Builds the category query. Unlike getSearcheData it sends no customerType, and a
        // parentId of 0 is sent as an empty value.
        Map map = new HashMap();
        map.put("limit", limit);
        map.put("offset", offset);
        map.put("searchText", searchText);
        if (type == 8) {
            map.put("sourceType", "" + 8);
        } else {
            if (sourceType == 0) {
                map.put("sourceType", "");
            } else {
                map.put("sourceType", "" + sourceType);
            }
        }

        if (parentId == 0) {
            map.put("parentId", "");
        } else {
            map.put("parentId", "" + parentId);
        }

        OkGo.<String>get(UrlUtils.API_CATEGORY_SEARCH)//
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismisses every time, because onStart shows the wait dialog for every
                        // category request, load-more included.
                        WaitDialog.dismiss();
                        String jsonString = response.body();
                        NetJavaApi3 mNetApi = JSON.parseObject(jsonString, NetJavaApi3.class);
                        if (mNetApi.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(mNetApi.getRows())) {
                                String rowsJsonString = mNetApi.getRows();
                                if (StringUtils.isEmpty(rowsJsonString)) {
                                    return;
                                }
                                if (rowsJsonString.equals("[]")) { // 当有接口返回"[]"时,刷新ui界面
                                    if (loadDataType == 1) {
                                        if (mAllShopDataBeanList.size() > 0) {
                                            mAllShopDataBeanList.clear();
                                        }
                                        searchGoodAdapter.addMonitorData(mAllShopDataBeanList);
                                    }
                                }
                                List<SearchProductNewBean> tempListBeans = JSON.parseObject(rowsJsonString, new TypeReference<ArrayList<SearchProductNewBean>>() {
                                });
                                // On this path an empty page does not call loadMoreFinish, so the
                                // load-more state stays as it was.
                                if (tempListBeans != null && tempListBeans.size() > 0) {
                                    if (tempListBeans.size() >= REQUEST_COUNT) {
                                        rcvSearch.loadMoreFinish(false, true);
                                    } else {
                                        rcvSearch.loadMoreFinish(false, false);
                                    }
                                    // As in the keyword path, only non-empty pages advance the
                                    // offset.
                                    offsets++;
                                    if (loadDataType == 1) { // 首次加载,重新刷新数据
                                        if (mAllShopDataBeanList.size() > 0) {
                                            mAllShopDataBeanList.clear();
                                        }
                                        mAllShopDataBeanList.addAll(tempListBeans);
                                    } else if (loadDataType == 2) { // 当点击加载更多时
                                        mAllShopDataBeanList.addAll(tempListBeans);
                                    } else if (loadDataType == 3) {
                                        mAllShopDataBeanList = tempListBeans;
                                    }
                                    rcvSearch.setVisibility(View.VISIBLE);
                                    searchGoodAdapter.addMonitorData(mAllShopDataBeanList);
                                }
                            } else {
                                //请求异常
                                MessageDialog.show(SearchActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        }

                        if (mAllShopDataBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.GONE);
                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed category request only closes the dialog; offsets and the list
                        // stay as they were.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SearchActivity.this, "加载中");
                    }
                });

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back_left_search) {
            finish();
        } else if (view.getId() == R.id.ll_basetitle_second_search) {
            // Leaving category mode resets typeId and sourceType, so the next keyword search sends
            // them empty unless type is 8. search_isclass is cleared in either case.
            if (search_isclass) {
                typeId="0";
                sourceType = 0;
            }
            search_isclass = false;
            Bundle bundle = new Bundle();
            //  1 ：第一个搜索界面进入搜索输入框
            bundle.putInt("SEARCH_IS_RETURN", 1);

            // Opens the input screen with 10020. onActivityResult looks for result code 10020 to
            // pick up the new keyword.
            gotoActivity(this, SearchInputActivity.class, bundle, true, 10020);
        } else if (view.getId() == R.id.btn_no_network_retry) { // 请求网络点击重试异常
            // Retries the keyword search at the current offsets with the current loadDataType.
            getSearcheData(searchText, "" + loadLimit, "" + (offsets * loadLimit + 1), sourceType, typeId);
        } else if (view.getId() == R.id.iv_menu_right_click) {
            // 在列表和宫格显示之间切换
            if (rcvSearch.getLayoutManager() instanceof ScrollGridLayoutManager) {
                // Swaps between a ScrollLinearLayoutManager and a 2-span ScrollGridLayoutManager,
                // each with its own scrolling turned off.
                ScrollLinearLayoutManager gridScrollLayoutManager = new ScrollLinearLayoutManager(this, false);
                rcvSearch.setLayoutManager(gridScrollLayoutManager);
                gridScrollLayoutManager.setScrollEnable(false);
            } else {
                ScrollGridLayoutManager gridScrollLayoutManager = new ScrollGridLayoutManager(this, 2);
                gridScrollLayoutManager.setScrollEnable(false);
                rcvSearch.setLayoutManager(gridScrollLayoutManager);
            }
            // Setting the adapter again after the manager change makes the RecyclerView drop its
            // old item views and bind new ones for the new layout.
            rcvSearch.setAdapter(searchGoodAdapter);

        }
    }


    /**
     * @param position 点击的位置
     */
    @Override
    public void OnItemClickGoToGoodDetails(int position) {
        //这里加一句点击的判断，如果点击位置超出界限那么直接退出
        if (position <= -1 || position >= mAllShopDataBeanList.size()) {
            return;
        } else {
            // Positions outside mAllShopDataBeanList are ignored above. The detail screen receives
            // the row's productId under product_SysNo.
            SearchProductNewBean mAllShopDataBean = mAllShopDataBeanList.get(position);
            if (mAllShopDataBean != null) {
                // String concatenation turns a null productId into "null", so the empty check
                // below only catches an id whose text is empty.
                String product_sysno = "" + mAllShopDataBean.getProductId();
                if (!StringUtils.isEmpty(product_sysno)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_SysNo", product_sysno);
                    gotoActivity(this, GoodsDetailActivity.class, bundle);
                } else {
                    Toasty.warning(this, "产品编号为空").show();
                }
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Uses getId, not the getProductId used by the adapter button path, and has no bounds
        // check, so position must be a valid index into mAllShopDataBeanList.
        String product_sysno =  "" + mAllShopDataBeanList.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", product_sysno);
        if (StringUtils.isEmpty(product_sysno)) {
            Toasty.warning(this, "商品编号为空!").show();
            return;
        }
        gotoActivity(this, GoodsDetailActivity.class, bundle);
    }


    /**
     * 回调获取搜索信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 10020 is handled. data is read without a null check, so that
        // result must carry an Intent.
        if (resultCode == 10020) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("search_key")) {
                    searchText = bundle.getString("search_key");
                    // An empty keyword leaves the current results and paging unchanged.
                    if (!StringUtils.isEmpty(searchText)) {
                        tvBasetitleSearch.setText(searchText);
                        // Resets paging to a new first page with offset "1" and limit 10, so the
                        // callback replaces the rows instead of appending.
                        parentId = "";
                        loadLimit = 10;
                        loadDataType = 1;
                        rcvSearch.scrollTo(0, 0);
                        offsets = 0;

                        // Both branches run a keyword search; in category mode sourceType is first
                        // set to 0 so it is sent empty.
                        if (search_isclass) {
                            sourceType = 0;
                            getSearcheData(searchText, "" + loadLimit, "" + (offsets * loadLimit + 1), sourceType, typeId);
                        } else {
                            getSearcheData(searchText, "" + loadLimit, "" + (offsets * loadLimit + 1), sourceType, typeId);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event is still passed on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void rightMenu() {
    }

    @Override
    public void intoMain() {
        // Opens MainActivity without finishing this screen here.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
