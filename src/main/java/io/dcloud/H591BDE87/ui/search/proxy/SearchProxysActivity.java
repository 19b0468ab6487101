/*
 * Shows proxy products found by keyword or category, loaded from one of two server endpoints.
 * onCreate reads the search type, coupons type and timing value from the launching intent, sets up
 * the list inside an outer scroll view, and sends the first requests. Coupons type 2 sends
 * requests to getSearcheData1 and any other value sends them to getSearcheData. Both methods sign
 * their parameters, read the "Products" array from a response coded 1001, and replace the contents
 * of mAllShopDataBeanList before handing it to the adapter. More requests come from the list
 * reaching its last item, the bottom remark scrolling fully into view (gated by counter i and
 * isMoreData), the filter drawer's confirm button and tab clicks, while row taps open the product
 * detail screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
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
import io.dcloud.H591BDE87.ui.goods.detail.ProxyGoodsDetailActivity;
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

import qiu.niorgai.StatusBarCompat;


/**
 * The activity is its own listener for list item taps, toggle changes, clicks, outer scroll
 * changes and the adapter's product-click callback; several of these callbacks have empty bodies
 * here.
 */
public class SearchProxysActivity extends NormalActivity implements SwipeItemClickListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, ScrollViewExt.OnScrollChangeListener, AdvItemAdapter.mClickProductListener {

    String TAG = this.getClass().getName();
    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        // Opens MainActivity through the base-class gotoActivity helper; this screen is not
        // finished here.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void clickProduct(String productSysNo) {

    }

    @Override
    public void onScrollTopListener() {

    }

    @Override
    public void onScrollBottomListener() {

    }

    /**
     * Only forwards to Handler's default handling, so messages sent to myHandler get no extra
     * processing.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.iv_menu_right222)
    ImageButton ivMenuRight222;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;

    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;

    @BindView(R.id.tvRefresh)
    TextView tvRefresh;

    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;


    /**
     * Has no ButterKnife annotation and is assigned with findViewById in onCreate; when it is
     * fully on screen, checkIsVisible can start a load.
     */
    TextView tvRemark;

    @BindView(R.id.swipe_target)
    ScrollViewExt swipeTarget;
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;


    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.rcv_search)
    SwipeMenuRecyclerView rcvSearch;


    /**
     * Created in onCreate; each non-empty successful response passes the whole list to it through
     * addMonitorData.
     */
    MonitorAdapter mAdapter = null;
    /**
     * onItemClick indexes rows by position in this list, so it must match what the adapter shows.
     * Each non-empty response clears it before adding, so it holds only the latest response, not
     * an accumulated list.
     */
    List<SearchProductsBean> mAllShopDataBeanList = new ArrayList<>();
    /**
     * Sent as typeid by getSearcheData; stays "-1" unless the intent supplies search_no.
     * Scroll-triggered loads and the search type 2 start-up load are skipped when it is empty.
     */
    String categorySysNo = "-1";
    /**
     * Set from the intent's search_type; stays -1 when that key is absent, so no per-type branch
     * in onCreate runs. Tab clicks also use it to pick the endpoint.
     */
    int searcheType = -1;
    /**
     * Value 2 routes requests to getSearcheData1, any other value to getSearcheData. It is 1 with
     * no extras, but becomes 0 when search_type is present and coupons_type is not.
     */
    int couponsType = 1;
    /**
     * Stays null for search type 2, in which case getSearcheData sends no keyWord parameter.
     */
    String searchText = null;

    int index = 0;
    /**
     * Labels for the custom tabs built in onCreate; it starts empty.
     */
    private List<String> tabs = new ArrayList<>();

    @BindView(R.id.drawer_layout_search_menu)
    DrawerLayout drawerLayoutSearchMenu;
    @BindView(R.id.fl_content_menu)
    FrameLayout flContentMenu;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.rl_show_tips)
    LinearLayout rlShowTips;

    @BindView(R.id.iv_menu_right)
    ImageView ivMenuRight;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.tv_emptysss)
    TextView tv_empty;

    /**
     * The intent's long_time value, passed unchanged to the search input and product detail
     * screens.
     */
    long diff = 0;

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

    /**
     * Cleared when a response has no products (or, in getSearcheData1, fewer than 10);
     * checkIsVisible loads only while it is true, and only getSearcheData1 sets it back.
     */
    private boolean isMoreData = true;
    boolean isLoad = false;

    MyHandler myHandler = new MyHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the static value is in place by the time the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);//设置标题类型
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_proxy);
        // Registering here lets finishAllActivity in backFinish and onBackPressed close this
        // screen too.
        AppManager.getAppManager().addActivity(this);
        // Must follow setContentView, since binding looks up the annotated views in the layout
        // just set.
        ButterKnife.bind(this);

        getToolbar().setVisibility(View.GONE);//设置标题不可见

        // The end-of-list tips stay hidden until getSearcheData1 gets a short response.
        rlShowTips.setVisibility(View.GONE);

        tvRemark = findViewById(R.id.tv_remark);
        // The outer ScrollViewExt does the scrolling, and its changes reach checkIsVisible through
        // onScrollChange.
        swipeTarget.setOnScrollChangeListener(this);

        rcvSearch.setSwipeItemClickListener(this);
        tablayoutSearch.setVisibility(View.GONE);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color));

        // Pull gestures are off. Loads start from scroll callbacks and buttons, and later
        // setLoadingMore(false) calls only reset the layout's state.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);


        Bundle bundle = getIntent().getExtras();
        // Extras are read only when search_type is present. Inside this branch a missing
        // search_type or coupons_type reads as 0.
        if (null != bundle && bundle.containsKey("search_type")) {
            searcheType = bundle.getInt("search_type", 0);
            couponsType = bundle.getInt("coupons_type", 0);
            diff = bundle.getLong("long_time", 0);
            // Types 1, 3, 4 and 5 take a keyword and show it in the search box, and type 1 may
            // also take a category. Type 2 takes only a category: search_no "15" leaves searchText
            // null, so getSearcheData sends typeid 15 and no keyWord.
            if (searcheType == 1) {
                searchText = bundle.getString("search_key", "");
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }

                if (bundle.containsKey("search_no")) {
                    categorySysNo = bundle.getString("search_no", "");
                }
                if (bundle.containsKey("long_time")) {
                    diff = bundle.getLong("long_time", 0);
                }

            } else if (searcheType == 2) {
                if (bundle.containsKey("search_no")) {
                    categorySysNo = bundle.getString("search_no", "");
                }


            } else if (searcheType == 3) {
                searchText = bundle.getString("search_key", "");
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }


            } else if (searcheType == 4) {
                searchText = bundle.getString("search_key", "");
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }


            } else if (searcheType == 5) {
                searchText = bundle.getString("search_key", "");
                if (!StringUtils.isEmpty(searchText)) {
                    getSearch().setText(searchText);
                }

            }
        }

        // Builds one custom tab per label: the first gets no icon and the third the filter icon.
        // The index stored as a tag is read back by mTabOnClickListener.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            // 新建Tab的View
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tv = (TextView) view.findViewById(R.id.tv_search_name);
            ImageView iv = view.findViewById(R.id.iv_search_icon);
            tv.setText(tabs.get(i));
            if (i == 0) {
                iv.setImageBitmap(null);
            } else if (i == 2) {
                iv.setImageResource(R.mipmap.shuaixuan);
            }
            tab.setCustomView(view);
            // The tag and click listener go on the custom view's parent, not on the inflated item
            // layout itself.
            View tabView = (View) tab.getCustomView().getParent();
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);// 添加Tab
        }
        // 禁止列表自身滚动，由外层ScrollView负责滚动
        final ScrollLinearLayoutManager mLayoutManager = new ScrollLinearLayoutManager(this, false);
        // The RecyclerView itself does not scroll; the outer ScrollViewExt moves the whole list.
        mLayoutManager.setScrollEnable(false);
        rcvSearch.addItemDecoration(new RecycleViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL,
                R.drawable.divider_device_list_1dp));
        // 设置布局管理器
        mLayoutManager.setOrientation(ScrollLinearLayoutManager.VERTICAL);
        rcvSearch.setLayoutManager(mLayoutManager);

        mAdapter = new MonitorAdapter(this);


        rcvSearch.setAdapter(mAdapter);


        // When scrolling settles with the last item visible (for example, last visible position 9
        // of 10 items), the current search is requested again, but only if categorySysNo is not
        // empty.
        rcvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findLastVisibleItemPosition() == (mLayoutManager.getItemCount() - 1)) {
                    if (!StringUtils.isEmpty(categorySysNo)) {
                        if (couponsType == 2) {
                            getSearcheData1(categorySysNo, searchText);
                        } else {
                            getSearcheData(categorySysNo, searchText);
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


        ivBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);
        tvBasetitleSearch.setOnClickListener(this);
        ivMenuRight222.setOnClickListener(this);


        // Keyword types send the category as it stands, including the default "-1".
        if (searcheType == 1 || searcheType == 3 || searcheType == 4 || searcheType == 5) {
            tvBasetitleSearch.setText(searchText);
            if (couponsType == 2) {
                getSearcheData1(categorySysNo, searchText);
            } else {
                getSearcheData(categorySysNo, searchText);
            }
        } else if (searcheType == 2) {
            if (!StringUtils.isEmpty(categorySysNo)) {
                if (couponsType == 2) {
                    getSearcheData1(categorySysNo, searchText);
                } else {
                    getSearcheData(categorySysNo, searchText);
                }

            }


        }

        // Runs for every search type, after any request sent above. For types 1, 3, 4 and 5, and
        // for type 2 with a category, a second identical request follows the first.
        if (couponsType == 2) {
            getSearcheData1(categorySysNo, searchText);
        } else {
            getSearcheData(categorySysNo, searchText);
        }

    }


    /**
     * Tabs 0 and 1 reload with the same arguments and pick the endpoint by searcheType == 2 rather
     * than by couponsType; tab 2 opens the filter drawer.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the Integer index set as the tab view's tag in onCreate.
            int selectedTabPosition = (int) v.getTag();
            switch (selectedTabPosition) {
                case 0:
                    if (searcheType == 2) {
                        getSearcheData1(categorySysNo, searchText);
                    } else {
                        getSearcheData(categorySysNo, searchText);
                    }

                    break;
                case 1:
                    if (searcheType == 2) {
                        getSearcheData1(categorySysNo, searchText);
                    } else {
                        getSearcheData(categorySysNo, searchText);
                    }
                    break;
                case 2:
                    drawerLayoutSearchMenu.openDrawer(flContentMenu);
                    break;
            }
        }
    };

    @Override
    public void backFinish() {
        // Closes every activity registered with AppManager, not only this one.
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Sends a GET to API_WaiterProductList with the common timestamped parameters, typeid and,
     * when not null, keyWord. A response coded 1001 either leaves the screen unchanged (Products
     * empty or absent), shows the empty label and clears the list (Products is "[]"), or replaces
     * the list and hands it to the adapter.
     */
    private void getSearcheData(String categoryNo, String keyWord) {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));


        if (keyWord != null) {
            params.put("keyWord", keyWord);
        }
        params.put("typeid", categoryNo);
        // The signature is computed last over the map as filled so far, so any parameter put after
        // this line would not be covered by it.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));


        GetRequest<String> opencode = OkGo.<String>get(UrlUtils.API_WaiterProductList).params(params);

        opencode.execute(new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                swipeToLoadLayout.setLoadingMore(false);
                String body2 = response.body();

                // Dismisses the dialog shown in onStart; onError dismisses it too.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = com.alibaba.fastjson.JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                // 1001 is the only code handled as success; any other code shows the server's
                // message and the empty label.
                if (resultBean.getCode() == 1001) {
                    JSONObject obj = JSONObject.parseObject(netWorkApiBean.getContent());
                    String mPartnersBeans = obj.getString("Products");
                    // An empty or absent Products value leaves the list and views as they are.
                    if (!StringUtils.isEmpty(mPartnersBeans)) {
                        // A plain text comparison, so only the exact string "[]" counts as empty
                        // here; any other value goes on to parsing.
                        if (mPartnersBeans.equals("[]")) {
                            tv_empty.setVisibility(View.VISIBLE);
                            isMoreData = false;
                            swipeToLoadLayout.setLoadingMore(false);
                            rlShowTips.setVisibility(View.GONE);
                            if (mAllShopDataBeanList != null) {
                                // The adapter is notified only when rows were actually removed.
                                if (mAllShopDataBeanList.size() > 0) {
                                    mAllShopDataBeanList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {

                            List<SearchProductsBean> resultBeanList = com.alibaba.fastjson.JSON.parseObject(mPartnersBeans, new TypeReference<ArrayList<SearchProductsBean>>() {
                            });
                            if (resultBeanList != null && resultBeanList.size() > 0) {

                                tv_empty.setVisibility(View.GONE);
                                // Clearing before addAll makes each response replace the list
                                // instead of appending to it.
                                if (mAllShopDataBeanList.size() > 0) {
                                    mAllShopDataBeanList.clear();
                                }
                                mAllShopDataBeanList.addAll(resultBeanList);
                                swipeToLoadLayout.setLoadingMore(false);
                                mAdapter.addMonitorData(mAllShopDataBeanList);
                            } else {

                                Toasty.warning(SearchProxysActivity.this, "没有数据").show();
                            }


                        }
                    }

                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    // Concatenating with "" shows the text "null" when the message is null.
                    Toasty.warning(SearchProxysActivity.this, resultBean.getMsg() + "").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure only the dialog is closed; the list and flags keep their previous
                // state.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SearchProxysActivity.this, "加载中");
            }
        });
    }


    /**
     * Same flow as getSearcheData but against API_WaiterProductLisP, with keyWord always put (even
     * when null) and no typeid. It also sets the end-of-list tips, isMoreData and counter i from
     * the number of products received.
     */
    private void getSearcheData1(String categoryNo, String keyWord) {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params.put("keyWord", keyWord);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));


        GetRequest<String> opencode = OkGo.<String>get(UrlUtils.API_WaiterProductLisP).params(params);

        opencode.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                swipeToLoadLayout.setLoadingMore(false);
                String body2 = response.body();

                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = com.alibaba.fastjson.JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    JSONObject obj = JSONObject.parseObject(netWorkApiBean.getContent());
                    String mPartnersBeans = obj.getString("Products");
                    // Both an empty value and "[]" mark that there is no more data, yet parsing
                    // below still runs on the same value.
                    if (StringUtils.isEmpty(mPartnersBeans)) {
                        isMoreData = false;
                    } else {
                        if (mPartnersBeans.equals("[]")) {
                            swipeToLoadLayout.setLoadingMore(false);
                            rlShowTips.setVisibility(View.GONE);
                            isMoreData = false;
                        }
                    }

                    List<SearchProductsBean> resultBeanList = com.alibaba.fastjson.JSON.parseObject(mPartnersBeans, new TypeReference<ArrayList<SearchProductsBean>>() {
                    });
                    if (resultBeanList != null && resultBeanList.size() > 0) {

                        // Fewer than 10 products counts as the last batch: 7 products show the
                        // tips and stop scroll-triggered loads, while 10 or more hide them and
                        // re-allow loading.
                        if (resultBeanList.size() < 10) {
                            rlShowTips.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                            isMoreData = false;
                            swipeToLoadLayout.setLoadingMore(false);
                        } else {
                            rlShowTips.setVisibility(View.GONE);
                            isMoreData = true;
                            // Resetting the counter re-arms the one-shot load in checkIsVisible.
                            i = 0;
                        }
                        if (mAllShopDataBeanList.size() > 0) {
                            mAllShopDataBeanList.clear();
                        }
                        mAllShopDataBeanList.addAll(resultBeanList);
                        mAdapter.addMonitorData(mAllShopDataBeanList);
                    } else {
                        Toasty.warning(SearchProxysActivity.this, "没有数据").show();
                    }

                } else {
                    Toasty.warning(SearchProxysActivity.this, resultBean.getMsg() + "").show();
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
                WaitDialog.show(SearchProxysActivity.this, "加载中");
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches are empty, so the toggles matter only when confirm is pressed.
        if (buttonView.getId() == R.id.tbg_change_beans || buttonView.getId() == R.id.tbg_golden_beans) {

        } else if (buttonView.getId() == R.id.tbg_golden_plus_beans) {

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancle) {
            drawerLayoutSearchMenu.closeDrawers();
        } else if (v.getId() == R.id.btn_confirm) {
            drawerLayoutSearchMenu.closeDrawers();

            // Confirm reloads only if at least one toggle is checked; the toggle states are not
            // added to the request parameters.
            if (tbgChangeBeans.isChecked() || tbgGoldenBeans.isChecked() || tbgGoldenPlusBeans.isChecked()) {
                if (couponsType == 2) {
                    getSearcheData1(categorySysNo, searchText);
                } else {
                    getSearcheData(categorySysNo, searchText);
                }

            }
        } else if (v.getId() == R.id.iv_back_left_search) {
            finish();
        } else if (v.getId() == R.id.ll_basetitle_second_search) {
            // The title bar, title text and right menu all pass search_no, coupons_type and
            // long_time, keys onCreate also reads; search_type is not included.
            Bundle bundle = new Bundle();
            bundle.putString("search_no", categorySysNo);
            bundle.putInt("coupons_type", couponsType);
            bundle.putLong("long_time", diff);
            gotoActivity(this, SearchInputThreeActivity.class, bundle);
        } else if (v.getId() == R.id.tv_basetitle_search) {

            Bundle bundle = new Bundle();
            bundle.putString("search_no", categorySysNo);
            bundle.putInt("coupons_type", couponsType);
            bundle.putLong("long_time", diff);
            gotoActivity(this, SearchInputThreeActivity.class, bundle);

        } else if (v.getId() == R.id.iv_menu_right222) {
            Bundle bundle = new Bundle();
            bundle.putString("search_no", categorySysNo);
            bundle.putInt("coupons_type", couponsType);
            bundle.putLong("long_time", diff);
            gotoActivity(this, SearchInputThreeActivity.class, bundle);
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Indexes mAllShopDataBeanList directly, so the list must be in the same order as the
        // adapter's rows; concatenation turns the id into a String.
        String productSysNo = "" + mAllShopDataBeanList.get(position).getProductSysNo();

        Bundle bundle = new Bundle();
        bundle.putLong("long_time", diff);
        bundle.putString("SEARCH_isExchange", "" + mAllShopDataBeanList.get(position).getExchangePrice());
        bundle.putString("product_SysNo", productSysNo);
        // The bundle is built before this check; returning here skips navigation.
        if (StringUtils.isEmpty(productSysNo)) {
            Toasty.warning(SearchProxysActivity.this, "商品编号为空!").show();
            return;
        }
        gotoActivity(SearchProxysActivity.this, ProxyGoodsDetailActivity.class, bundle);
    }


    /**
     * 滚动监听：滚动时检查底部提示是否可见，以便加载数据
     */
    @Override
    public void onScrollChange(ScrollViewExt v, int moveSize, int left, int top, int oldTop) {
        // checkIsVisible always returns true, so the result is not used; the call runs for its
        // load side effect.
        Boolean aa = checkIsVisible(SearchProxysActivity.this, tvRemark);

    }

    /**
     * Gates the scroll-triggered load: at 0 one load may start, after which it is incremented.
     * Only getSearcheData1 with 10 or more products resets it, so without that call the trigger
     * fires at most once.
     */
    int i = 0;

    /**
     * Starts one load when tvRemark is fully on screen and i is 0, choosing the endpoint by
     * couponsType; the context and view parameters are not read, tvRemark is used instead.
     */
    public Boolean checkIsVisible(Context context, View view) {
        // 底部提示完整可见且尚未触发过时，加载一次数据
        if (!isCover()&&i==0){

            i++;
            // The trigger is used up even when no request is sent because isMoreData is false or
            // the category is empty.
            if (isMoreData && !StringUtils.isEmpty(categorySysNo)) {
                if (couponsType == 2) {
                    getSearcheData1(categorySysNo, searchText);
                } else {
                    getSearcheData(categorySysNo, searchText);
                }
            }
        }

        return true;
    }

    // 底部提示未完整显示在屏幕上时返回true
    public boolean isCover() {
        // getGlobalVisibleRect returns false when no part is on screen, and a partly clipped view
        // gets a rect smaller than its measured size. For example, measured height 40 with 25
        // visible gives true; reaching the final line means visible was true, so it returns false.
        Rect tvRect = new Rect();
        boolean visible = tvRemark.getGlobalVisibleRect(tvRect);
        if (!visible || tvRect.width() < tvRemark.getMeasuredWidth() || tvRect.height() < tvRemark.getMeasuredHeight()) {
            return true;
        }
        return !visible;
    }


    @Override
    public void onBackPressed() {
        // super finishes this activity first, then every other activity registered with AppManager
        // is closed.
        super.onBackPressed();
        AppManager.getAppManager().finishAllActivity();
    }
}
