/*
 * Shows agent product search results fetched from the server, and lets the user open a product or
 * start a new search. onCreate reads the search mode, category number and keyword from the Intent
 * extras, wires up views and listeners, then calls one of two request methods: getSearcheData when
 * couponsType is not 2, and getSearcheData1 when it is. Both methods sign a parameter map, send a
 * GET through OkGo, parse the JSON reply with fastjson and replace the contents of
 * mAllShopDataBeanList before handing it to the adapter. The callbacks, scroll listeners and click
 * handlers share that list and the fields categorySysNo, searchText, couponsType, isMoreData and
 * checkCount, and item clicks index into the same list the adapter shows.
 */
package com.seldenix.space.zh.ui.search.proxy;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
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
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.AdvItemAdapter;
import com.seldenix.space.zh.adapter.MonitorAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.SearchProductsBean;
import com.seldenix.space.zh.ui.goods.detail.ProxyGoodsDetailActivity;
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

import qiu.niorgai.StatusBarCompat;

public class SearchProxysActivity extends NormalActivity implements SwipeItemClickListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, ScrollViewExt.OnScrollChangeListener, AdvItemAdapter.mClickProductListener {
    /*-----------------  分类  ----------------------*/
    String TAG = getClass().getName();
    /**
     * Adapter for rcvSearch; it receives mAllShopDataBeanList through addMonitorData after each
     * successful request that returns products.
     */
    MonitorAdapter mAdapter = null;
    /**
     * Backing list of the displayed results. onItemClick reads positions from it, so it must stay
     * in step with what the adapter shows. Every successful non-empty response clears it before
     * adding the new items.
     */
    List<SearchProductsBean> mAllShopDataBeanList = new ArrayList<>();
    /**
     * Category number sent as "typeid" by getSearcheData. It stays "-1" until a "search_no" extra
     * overrides it. An empty value stops the scroll-driven reloads, which check
     * StringUtils.isEmpty first.
     */
    String categorySysNo = "-1";
    /**
     * Search mode from the "search_type" extra; it stays -1 when that extra is absent. Values 1 to
     * 5 decide which other extras onCreate reads.
     */
    int searcheType = -1;
    /**
     * Selects the endpoint: 2 uses getSearcheData1 and any other value uses getSearcheData. It
     * defaults to 1, but becomes 0 when "search_type" is present and "coupons_type" is not,
     * because getInt is given 0 as its default.
     */
    int couponsType = 1;
    /**
     * Search keyword; it stays null when no keyword extra is read, and getSearcheData then leaves
     * "keyWord" out of the request.
     */
    String searchText = null;
    int index = 0;
    @BindView(R.id.fl_content_menu)
    FrameLayout flContentMenu;
    @BindView(R.id.iv_menu_right)
    ImageView ivMenuRight;
    @BindView(R.id.iv_menu_right222)
    ImageButton ivMenuRight222;
    @BindView(R.id.drawer_layout_search_menu)
    DrawerLayout drawerLayoutSearchMenu;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.rl_show_tips)
    LinearLayout rlShowTips;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_emptysss)
    TextView tv_empty;
    @BindView(R.id.rcv_search)
    SwipeMenuRecyclerView rcvSearch;
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tbg_golden_beans)
    ToggleButton tbgGoldenBeans;
    @BindView(R.id.tbg_change_beans)
    ToggleButton tbgChangeBeans;
    @BindView(R.id.tbg_golden_plus_beans)
    ToggleButton tbgGoldenPlusBeans;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Not bound by ButterKnife; onCreate looks it up with findViewById. Whether it is fully on
     * screen drives the paging check in checkIsVisible.
     */
    TextView tvRemark;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.swipe_target)
    ScrollViewExt swipeTarget;
    private List<String> tabs = new ArrayList<>();
    /**
     * Value taken from the "long_time" extra. It is passed on unchanged to the search input screen
     * and the product detail screen.
     */
    long diff = 0;
    /**
     * Cleared when a response has no products, or when getSearcheData1 gets fewer than 10.
     * checkIsVisible only requests more while this is true.
     */
    private boolean isMoreData = true;
    boolean isLoad = false;

    @Override
    @RequiresApi(api = 23)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_proxy);
        AppManager.getAppManager().addActivity(this);
        // Binding must come after setContentView so the @BindView fields can resolve against the
        // inflated layout; every view access below depends on it.
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        rlShowTips.setVisibility(View.GONE);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        // Scrolling the outer ScrollViewExt calls onScrollChange, which runs checkIsVisible to
        // decide whether to load again.
        swipeTarget.setOnScrollChangeListener(this);

        rcvSearch.setSwipeItemClickListener(this);
        tablayoutSearch.setVisibility(View.GONE);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color));
        // Both gestures of SwipeToLoadLayout are turned off. Loading is started instead by the
        // RecyclerView scroll listener and the outer scroll view check.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        Bundle bundle = getIntent().getExtras();
        // Extras are only read when "search_type" is present. Otherwise searcheType stays -1,
        // couponsType stays 1, categorySysNo stays "-1" and searchText stays null.
        if (bundle != null && bundle.containsKey("search_type")) {
            // Example: extras {search_type=2, search_no="15"} give searcheType 2, couponsType 0
            // (no "coupons_type"), categorySysNo "15" and searchText null, so getSearcheData later
            // sends typeid "15" and no keyWord.
            searcheType = bundle.getInt("search_type", 0);
            couponsType = bundle.getInt("coupons_type", 0);
            diff = bundle.getLong("long_time", 0);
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
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tv_tab_text = (TextView) view.findViewById(R.id.tv_search_name);
            ImageView iv_search_icon = (ImageView) view.findViewById(R.id.iv_search_icon);
            tv_tab_text.setText(tabs.get(i));
            if (i == 0) {
                iv_search_icon.setImageBitmap(null);
            } else if (i == 2) {
                iv_search_icon.setImageResource(R.mipmap.shuaixuan);
            }
            tab.setCustomView(view);
            // The listener goes on the tab's parent view, tagged with the tab index that
            // mTabOnClickListener reads back.
            View _view = (View) tab.getCustomView().getParent();
            _view.setTag(i);
            _view.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }
        final ScrollLinearLayoutManager mLayoutManager = new ScrollLinearLayoutManager(this, false);
        mLayoutManager.setScrollEnable(false);
        rcvSearch.addItemDecoration(new RecycleViewDivider(this, 0, R.drawable.divider_device_list_1dp));
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcvSearch.setLayoutManager(mLayoutManager);//这里用线性显示 类似于listview
        mAdapter = new MonitorAdapter(this);
        rcvSearch.setAdapter(mAdapter);
        //上拉加载
        rcvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only once scrolling has stopped, and only when the last visible position
                // equals itemCount - 1. Example: with 10 rows, last visible position 9 triggers a
                // request and position 8 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部
                    if (mLayoutManager.findLastVisibleItemPosition() == mLayoutManager.getItemCount() - 1) {
                        //加载更多功能的代码
                        if (!StringUtils.isEmpty(categorySysNo)) {
                            // No page number or offset is sent, and both handlers replace the list
                            // rather than append, so this sends the same query again with the
                            // current category and keyword.
                            if (couponsType == 2) {
                                getSearcheData1(categorySysNo, searchText);
                            } else {
                                getSearcheData(categorySysNo, searchText);
                            }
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
        //请求网络拿数据
        if (searcheType == 1 || searcheType == 3 || searcheType == 4 || searcheType == 5) {
            // Keyword modes show the keyword in the title bar; mode 2 below only requests when a
            // category number is present.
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
        if (couponsType == 2) {
            getSearcheData1(categorySysNo, searchText);
        } else {
            getSearcheData(categorySysNo, searchText);
        }

    }

    /**
     * Finishes every activity registered with AppManager, not only this one.
     */
    @Override
    public void backFinish() {
        AppManager.getAppManager().finishAllActivity();
    }

    //点击tab处理的事件
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer tab index set in onCreate. Cases 0 and 1 fall through to the
            // same reload, and case 2 opens the filter drawer.
            int position = (int) v.getTag();
            switch (position) {
                case 0://综合
                case 1://销量
                    if (searcheType == 2) {
                        getSearcheData1(categorySysNo, searchText);
                    } else {
                        getSearcheData(categorySysNo, searchText);
                    }
                    break;
                case 2://筛选
                    drawerLayoutSearchMenu.openDrawer(flContentMenu);
                    break;
                default:
                    break;
            }
        }
    };

    MyHandler myHandler = new MyHandler();

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * 请求代理搜索商品
     */
    private void getSearcheData(String categorySysNo1, String searchText1) {
        // Starts from the shared parameters CommanParameter builds from the current timestamp,
        // adds keyWord only when it is non-null and always adds typeid, then signs the whole map.
        // The signature is computed before "sign" itself is added, so any parameter put in
        // afterwards would not be covered by it.
        String url = UrlUtils.API_WaiterProductList;
        Map<String, String> signMap = new HashMap<>();
        signMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        if (searchText1 != null) {
            signMap.put("keyWord", searchText1);
        }
        signMap.put("typeid", categorySysNo1);
        String sign = SingUtils.getSing(signMap, getApplicationContext());
        signMap.put("sign", sign);

        // The WaitDialog shown in onStart is dismissed in onSuccess and onError.
        OkGo.<String>get(url)
                .params(signMap)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SearchProxysActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 代理产品搜索返回的数据 = " + response.body().toString());
                        swipeToLoadLayout.setLoadingMore(false);
                        String info = response.body();
                        WaitDialog.dismiss();
                        // The reply is parsed as an envelope with a result holding code and msg,
                        // plus a content string. The content string is itself JSON, and its
                        // "Products" field holds the product array as text.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        // 1001 is the only code treated as success. Any other code shows tv_empty
                        // and puts msg in a toast; a null msg prints as "null" because of the
                        // string concatenation.
                        if (resultBean.getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String Products = jsonObject.getString("Products");
                            // A missing or empty Products field leaves the list, flags and views
                            // unchanged.
                            if (StringUtils.isEmpty(Products)) {
                            } else if (Products.equals("[]")) {//没有数据
                                // The literal "[]" means no matches: show the empty hint, stop
                                // paging, and clear any rows already shown so earlier results do
                                // not stay on screen.
                                tv_empty.setVisibility(View.VISIBLE);
                                isMoreData = false;
                                swipeToLoadLayout.setLoadingMore(false);
                                rlShowTips.setVisibility(View.GONE);
                                if (null != mAllShopDataBeanList && mAllShopDataBeanList.size() > 0) {
                                    mAllShopDataBeanList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // The anonymous TypeReference keeps the generic
                                // ArrayList<SearchProductsBean> type, so fastjson builds
                                // SearchProductsBean objects rather than plain JSONObjects.
                                List<SearchProductsBean> mSearchProductsBean = JSON.parseObject(Products,
                                        new TypeReference<ArrayList<SearchProductsBean>>() {
                                        }.getType());
                                if (mSearchProductsBean != null && mSearchProductsBean.size() > 0) {
                                    Log.e(TAG, "onSuccess:  搜索到 " + mSearchProductsBean.size() + " 条数据");
                                    tv_empty.setVisibility(View.GONE);
                                    // Results replace earlier ones rather than append. Example: 12
                                    // rows shown, then a response with 8 items leaves exactly 8
                                    // rows.
                                    if (mAllShopDataBeanList.size() > 0) {
                                        mAllShopDataBeanList.clear();
                                    }
                                    mAllShopDataBeanList.addAll(mSearchProductsBean);
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mAdapter.addMonitorData(mAllShopDataBeanList);
                                } else {
                                    // A non-empty Products string that parses to no items only
                                    // shows a toast; the current list stays on screen.
                                    Toasty.warning(SearchProxysActivity.this, "没有数据").show();
                                }
                            }
                        } else {
                            tv_empty.setVisibility(View.VISIBLE);
                            Toasty.warning(SearchProxysActivity.this, resultBean.getMsg() + "").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only dismisses the dialog; the list, isMoreData and
                        // checkCount keep their values.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * 请求代理搜索商品
     */
    private void getSearcheData1(String categorySysNo1, String searchText1) {
        // Uses a different endpoint. keyWord is put even when it is null, and no typeid is sent,
        // so the category argument does not reach this request.
        String url = UrlUtils.API_WaiterProductLisP;
        Map<String, String> signMap = new HashMap<>();
        signMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        signMap.put("keyWord", searchText1);
        String sign = SingUtils.getSing(signMap, getApplicationContext());
        signMap.put("sign", sign);
        OkGo.<String>get(url)
                .params(signMap)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SearchProxysActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 代理产品搜索返回的数据 = " + response.body().toString());
                        swipeToLoadLayout.setLoadingMore(false);
                        String info = response.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        if (resultBean.getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String Products = jsonObject.getString("Products");
                            // Empty or "[]" Products clear isMoreData, but unlike getSearcheData,
                            // parsing below still runs for both cases.
                            if (StringUtils.isEmpty(Products)) {
                                isMoreData = false;
                            } else if (Products.equals("[]")) {//没有数据
                                swipeToLoadLayout.setLoadingMore(false);
                                rlShowTips.setVisibility(View.GONE);
                                isMoreData = false;
                            }

                            // For "[]" this yields an empty list, which falls to the "no data"
                            // toast below and leaves the shown rows in place.
                            List<SearchProductsBean> mSearchProductsBean = JSON.parseObject(Products,
                                    new TypeReference<ArrayList<SearchProductsBean>>() {
                                    }.getType());
                            if (mSearchProductsBean != null && mSearchProductsBean.size() > 0) {
                                Log.e(TAG, "onSuccess:  搜索到 " + mSearchProductsBean.size() + " 条数据");
                                // Fewer than 10 items is treated as the last page: show the
                                // rlShowTips footer, hide llNodata and stop paging. Example: 7
                                // items show the tip and set isMoreData false; 10 or more hide it,
                                // set isMoreData true and reset checkCount to 0 so checkIsVisible
                                // can fire again.
                                if (mSearchProductsBean.size() < 10) {
                                    rlShowTips.setVisibility(View.VISIBLE);
                                    llNodata.setVisibility(View.GONE);
                                    isMoreData = false;
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else {
                                    rlShowTips.setVisibility(View.GONE);
                                    isMoreData = true;
                                    checkCount = 0;
                                }

                                // Replaces the list with this response's items; it does not
                                // append.
                                mAllShopDataBeanList.clear();
                                mAllShopDataBeanList.addAll(mSearchProductsBean);
                                mAdapter.addMonitorData(mAllShopDataBeanList);
                            } else {
                                Toasty.warning(SearchProxysActivity.this, "没有数据").show();
                            }
                        } else {
                            // Unlike getSearcheData, a non-1001 code here only shows the toast and
                            // does not reveal tv_empty.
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
                });

    }

    /**
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     *                   开关的状态
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.tbg_change_beans) {//换豆

        } else if (buttonView.getId() == R.id.tbg_golden_beans) {//金豆

        } else if (buttonView.getId() == R.id.tbg_golden_plus_beans) {//金豆

        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Cancel and confirm both close the drawer. Confirm reloads only when at least one of the
        // three toggles is checked, and the toggle states are not added to the request parameters.
        if (v.getId() == R.id.btn_cancle) {
            drawerLayoutSearchMenu.closeDrawers();
        } else if (v.getId() == R.id.btn_confirm) {
            drawerLayoutSearchMenu.closeDrawers();
            if (tbgChangeBeans.isChecked() || tbgGoldenBeans.isChecked() || tbgGoldenPlusBeans.isChecked()) {
                if (couponsType == 2) {
                    getSearcheData1(categorySysNo, searchText);
                } else {
                    getSearcheData(categorySysNo, searchText);
                }
            }
        } else if (v.getId() == R.id.iv_back_left_search) {
            // Closes only this screen, unlike backFinish and onBackPressed, which finish every
            // activity AppManager tracks.
            finish();
        } else if (v.getId() == R.id.ll_basetitle_second_search) {
            // The three header controls open SearchInputThreeActivity with the same bundle:
            // category number, coupons type and the time value. The keyword is not passed, and
            // this activity stays open behind the new one.
            Bundle bundle = new Bundle();
            bundle.putString("search_no", categorySysNo);
            bundle.putInt("coupons_type", couponsType);
            bundle.putLong("long_time", diff);
            gotoActivity(SearchProxysActivity.this, SearchInputThreeActivity.class, bundle);
        } else if (v.getId() == R.id.tv_basetitle_search) {
            Bundle bundle = new Bundle();
            bundle.putString("search_no", categorySysNo);
            bundle.putInt("coupons_type", couponsType);
            bundle.putLong("long_time", diff);
            gotoActivity(SearchProxysActivity.this, SearchInputThreeActivity.class, bundle);
        } else if (v.getId() == R.id.iv_menu_right222) {
            Bundle bundle = new Bundle();
            bundle.putString("search_no", categorySysNo);
            bundle.putInt("coupons_type", couponsType);
            bundle.putLong("long_time", diff);
            gotoActivity(SearchProxysActivity.this, SearchInputThreeActivity.class, bundle);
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

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes mAllShopDataBeanList directly, so the list must match the adapter's
        // rows. Product number and currency point are passed as strings under "product_SysNo" and
        // "SEARCH_isExchange", and the detail screen opens only when the product number string is
        // non-empty.
        String productNo = mAllShopDataBeanList.get(position).getProductSysNo() + "";
        String currencyPoint = mAllShopDataBeanList.get(position).getCurrencyPoint() + "";
        Bundle bundle1 = new Bundle();
        bundle1.putLong("long_time", diff);
        bundle1.putString("SEARCH_isExchange", currencyPoint);
        bundle1.putString("product_SysNo", productNo);
        if (!StringUtils.isEmpty(productNo)) {
            gotoActivity(SearchProxysActivity.this, ProxyGoodsDetailActivity.class, bundle1);
        } else {
            Toasty.warning(SearchProxysActivity.this, "商品编号为空!").show();
        }
    }

    @Override
    public void onScrollTopListener() {

    }

    @Override
    public void onScrollBottomListener() {

    }

    /**
     * One-shot guard for checkIsVisible: 0 lets one load fire and the first fire sets it to 1.
     * Only getSearcheData1 resets it to 0, when a full page of 10 or more arrives, so on the
     * getSearcheData path the visibility trigger fires at most once.
     */
    int checkCount = 0;

    @Override
    public void onScrollChange(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {
        // Every scroll event of the outer scroll view checks again whether tvRemark is fully on
        // screen.
        checkIsVisible(SearchProxysActivity.this, (View) tvRemark);
    }

    /**
     * The result is always true, and the check always uses tvRemark whatever view is passed in.
     */
    public Boolean checkIsVisible(Context context, View checkView) {
        //底部提示完整可见时加载下一批数据
        if (isCover() == false && checkCount == 0) {//没有被覆盖的状态
            // checkCount goes up as soon as tvRemark is fully visible, even when isMoreData is
            // false or the category is empty. Example: the first time the footer comes fully into
            // view, checkCount moves 0 to 1 and a request is sent only if isMoreData is true and
            // categorySysNo is non-empty.
            checkCount++;
            if (isMoreData) {
                if (!StringUtils.isEmpty(categorySysNo)) {
                    if (couponsType == 2) {
                        getSearcheData1(categorySysNo, searchText);
                    } else {
                        getSearcheData(categorySysNo, searchText);
                    }
                }
            }
        }
        return true;
    }

    /**
     * getGlobalVisibleRect returns false when no part of the view is on screen, and otherwise
     * fills rect with the visible part in screen coordinates. The view counts as covered unless
     * that part is at least its measured size. Example: measured 1080x60 but only 1080x30 visible
     * returns true, meaning covered.
     */
    public boolean isCover() {
        Rect rect = new Rect();
        return !(tvRemark.getGlobalVisibleRect(rect)
                && rect.width() >= tvRemark.getMeasuredWidth()
                && rect.height() >= tvRemark.getMeasuredHeight());
    }


    @Override
    public void onBackPressed() {
        // After the default back handling finishes this activity, AppManager also finishes every
        // other activity it tracks.
        super.onBackPressed();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void clickProduct(String productNo) {

    }

}
