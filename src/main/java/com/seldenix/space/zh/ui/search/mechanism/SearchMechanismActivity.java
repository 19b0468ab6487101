/*
 * Shows an organization's product search results in a paged list, loaded from a signed GET
 * request. onCreate reads search_type from the intent to choose keyword mode (1, 3, 4, 5) or
 * category mode (2) and to preset three filter flags, builds three tabs, and sends the first
 * request. Tab taps, the filter drawer, pull-to-refresh, load-more and a keyword returned from the
 * search input screen all reset or advance pageIndexAll, set loadDataType, and call
 * getSearcheData. Its success callback moves to the next page only after a full page, and merges
 * results into mAllShopDataBeanList according to loadDataType. Item taps open the product detail
 * screen.
 */
package com.seldenix.space.zh.ui.search.mechanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.google.android.material.tabs.TabLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.AdvItemAdapter;
import io.dcloud.H591BDE87.adapter.mechanism.MechanismSearchAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SearchProductsBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.goods.detail.MechanismGoodsDetailActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 机构的商品搜索界面
 */

public class SearchMechanismActivity extends NormalActivity implements SwipeItemClickListener, OnLoadMoreListener, OnRefreshListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, AdvItemAdapter.mClickProductListener, ILoadMoreListener, MechanismSearchAdapter.ItemClickOne {
    String TAG = this.getClass().getName();

    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;

    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.iv_menu_right)
    ImageView ivMenuRight;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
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
    @BindView(R.id.drawer_layout_search_menu)
    DrawerLayout drawerLayoutSearchMenu;
    @BindView(R.id.fl_content_menu)
    FrameLayout flContentMenu;

    /**
     * Built in onCreate over mAllShopDataBeanList. Each successful load hands the whole merged
     * list to addData again, not just the new page.
     */
    MechanismSearchAdapter mAdapter = null;
    /**
     * Holds every page loaded so far. getSearcheData clears or extends it, and onItemClick indexes
     * into it by adapter position.
     */
    List<SearchProductsBean> mAllShopDataBeanList = new ArrayList<>();

    //筛选菜单中三个开关的状态
    boolean isExchange = true;

    /**
     * Mirrors the tbg_golden_beans switch and is sent as the string "true" or "false". Search
     * types 4 and 5 set it to true, and type 3 keeps this default.
     */
    boolean isGolden = true;

    boolean isGoldenSpecial = true;

    //分页加载的方式 1-刷新 2-加载更多 3-替换整个列表
    int loadDataType = -1;


    // 默认加载第一页数据
    int pageIndexAll = 1;

    //默认每页加载十条数据
    int pageCountALL = 10;

    //分类编号
    String categorySysNo = "-1";

    //价格排序方式，-1 为默认
    int priceSortType = -1;

    //搜索的进入方式，由 search_type 传入
    int searcheType = -1;

    //搜索关键字
    String searchText = null;

    /**
     * Tab labels in tab order. The index is the position that tabIcon works with: 0 default, 1
     * price, 2 filter.
     */
    private List<String> tabs = new ArrayList<>();

    /**
     * 是否还有更多数据
     */
    private boolean isMoreData = true;
    /**
     * One listener serves all three tabs. It reads the tab index from the view's tag, which
     * onCreate puts on each tab's container view.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tabIcon(v);
        }
    };


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mechanism_new);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        rlEmptShow.setVisibility(View.GONE);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color));

        tabs.add("默认");
        tabs.add("价格");
        tabs.add("筛选");

        // Search modes: 1, 3, 4 and 5 search by search_key, and 2 searches by the category in
        // search_no. Types 3 to 5 also preset the filter flags before the switches are synced
        // below.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("search_type")) {
            searcheType = bundle.getInt("search_type", 0);
            if (searcheType == 1) {
                searchText = bundle.getString("search_key", "");
                if (!StringUtils.isEmpty(searchText)) {
                    tvBasetitleSearch.setText(searchText);
                }
            } else if (searcheType == 2) {
                if (bundle.containsKey("search_no")) {
                    categorySysNo = bundle.getString("search_no", "");
                }
            } else if (searcheType == 3) {
                searchText = bundle.getString("search_key", "");

                // Type 3 turns off only the exchange filter. isGolden is not touched here, so it
                // keeps its default of true.
                isExchange=false;
                isGoldenSpecial=true;
                if (!StringUtils.isEmpty(searchText)) {
                    tvBasetitleSearch.setText(searchText);
                }
            } else if (searcheType == 4) {
                searchText = bundle.getString("search_key", "");
                isExchange=false;
                isGolden=true;
                isGoldenSpecial=false;
                if (!StringUtils.isEmpty(searchText)) {
                    tvBasetitleSearch.setText(searchText);
                }
            }else if (searcheType == 5) {
                searchText = bundle.getString("search_key", "");
                isExchange=true;
                isGolden=true;
                isGoldenSpecial=true;
                if (!StringUtils.isEmpty(searchText)) {
                    tvBasetitleSearch.setText(searchText);
                }
            }
        }

        // Each tab gets a custom view with a name and an icon. The default tab has no icon, the
        // filter tab shows its funnel icon, and the price tab keeps the layout's own icon until
        // tabIcon sets one.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tab_tv = tabView.findViewById(R.id.tv_search_name);
            ImageView iv_icon = tabView.findViewById(R.id.iv_search_icon);
            tab_tv.setText(tabs.get(i));
            if (i == 0) {
                iv_icon.setImageBitmap(null);
            } else if (i == 2) {
                iv_icon.setImageResource(R.mipmap.shuaixuan);
            }
            tab.setCustomView(tabView);
            // The tag and click listener go on the custom view's parent, so a tap anywhere on the
            // tab reaches mTabOnClickListener. That listener relies on this Integer tag.
            View tabItem = (View) tab.getCustomView().getParent();
            tabItem.setTag(i);
            tabItem.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        if (priceSortType == 2) {
            tablayoutSearch.getTabAt(1).select();
            tabIcon(1);
        }
        mAdapter = new MechanismSearchAdapter(SearchMechanismActivity.this, SearchMechanismActivity.this, mAllShopDataBeanList);
        mAdapter.setItemClickOne(this);
        swipeTarget.setAdapter(mAdapter);

        // The listeners are attached before setChecked below, so syncing the switches fires
        // onCheckedChanged. That only writes the same flag values back.
        tbgGoldenBeans.setOnCheckedChangeListener(this);
        tbgChangeBeans.setOnCheckedChangeListener(this);
        tbgGoldenPlusBeans.setOnCheckedChangeListener(this);

        btnCancle.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tbgChangeBeans.setChecked(isExchange);
        tbgGoldenBeans.setChecked(isGolden);
        tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
        ivBackLeftSearch.setOnClickListener(this);
        tvBasetitleSearch.setOnClickListener(this);


        if (searcheType == 1||searcheType==3||searcheType == 4||searcheType == 5) {
            //按照关键字搜索
            loadDataType = 1;
            tvBasetitleSearch.setText(searchText);
            // The first keyword load sends sort "-1" and categorySysNo. categorySysNo is still
            // "-1" in these modes because only type 2 changes it.
            getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "-1", categorySysNo, searchText, "" + pageIndexAll, "" + pageCountALL);

        } else if (searcheType == 2) {
            //按照分类搜索
            if (!StringUtils.isEmpty(categorySysNo)) {
                // A category load is sent only when categorySysNo is non-empty. If search_no was
                // absent, it keeps "-1" and that value is sent.
                loadDataType = 1;
                getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "-1", categorySysNo, "", "" + pageIndexAll, "" + pageCountALL);
            }
        }

        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
    }

    /**
     * Base-class hook with an empty body on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Base-class back action, which simply closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }


    /**
     * Handles a tab tap. It restarts at page 1, updates priceSortType, recolors all three tabs,
     * and then reloads for tabs 0 and 1 or opens the filter drawer for tab 2. Example of repeated
     * price taps: -1 becomes 3 (price_sheng icon), then 2 (price_jian), then 3 again. Tapping the
     * default tab sets -1, so the next price tap starts again at 3. Tapping the filter tab leaves
     * the sort unchanged.
     */
    private void tabIcon(View v) {
        int pos = (int) v.getTag();
        // loadDataType is set to 1 just before the check, so the reset to page 1 with ten items
        // happens on every tap.
        loadDataType =1;
        if (loadDataType == 1) {
            pageIndexAll = 1;
            pageCountALL = 10;
        }

        if (pos == 0) {
            priceSortType = -1;
        } else if (pos == 1) {
            if (priceSortType == -1) {
                priceSortType = 3;
            } else if (priceSortType == 2) {
                priceSortType = 3;
            } else if (priceSortType == 3) {
                priceSortType = 2;
            }
        }
        // The chosen tab gets the highlight color and its state icon. Every other tab gets the
        // normal color and its resting icon.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == pos) {
                TextView tv_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tv_name.setTextColor(getResources().getColor(R.color.search_price));
                if (pos == 0) {
                    iv_icon.setImageBitmap(null);
                } else if (pos == 1) {
                    if (priceSortType == 3) {
                        iv_icon.setImageResource(R.mipmap.price_sheng);
                    } else if (priceSortType == 2) {
                        iv_icon.setImageResource(R.mipmap.price_jian);
                    }
                } else if (pos == 2) {
                    iv_icon.setImageResource(R.mipmap.shuaixuan_choose);
                }
            } else {
                ImageView iv_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tv_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                tv_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    iv_icon.setImageBitmap(null);
                } else if (i == 1) {
                    iv_icon.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    iv_icon.setImageResource(R.mipmap.shuaixuan);
                }
            }
        }

        // Reloads for the default and price tabs mark a refresh (loadDataType 1), so the results
        // replace the list instead of being appended.
        if (pos == 0 || pos == 1) {
            // Type 2 sends its category with no keyword; the keyword types send "-1" as category.
            if (searcheType == 1) {
                mAdapter.setLoadState(1);
                loadDataType = 1;
                getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, "-1", searchText, "" + pageIndexAll, "" + pageCountALL);
            } else if (searcheType == 2) {
                mAdapter.setLoadState(1);
                loadDataType = 1;
                getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, categorySysNo, "", "" + pageIndexAll, "" + pageCountALL);
            }else if (searcheType == 4||searcheType == 3||searcheType == 5) {
                mAdapter.setLoadState(1);
                loadDataType = 1;
                getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, "-1", searchText, "" + pageIndexAll, "" + pageCountALL);
            }
        } else if (pos == 2) {
            // The switches are re-synced from the flags before the drawer opens, so the drawer
            // shows the filters that the last request used.
            tbgChangeBeans.setChecked(isExchange);
            tbgGoldenBeans.setChecked(isGolden);
            tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
            drawerLayoutSearchMenu.openDrawer(flContentMenu);
        }


    }

    /**
     * Applies the same sort step and tab coloring as the View variant, but sends no request and
     * opens no drawer. onCreate calls it when priceSortType is 2. After the icons are drawn it
     * swaps sort values 1 and 2. Example: starting at 3, the price step gives 2 and draws
     * price_jian, and the final swap leaves priceSortType at 1.
     */
    private void tabIcon(int pos) {
        loadDataType =1;

        if (loadDataType == 1) {
            pageIndexAll = 1;
            pageCountALL = 10;
        }

        if (pos == 0) {
            priceSortType = -1;
        } else if (pos == 1) {
            if (priceSortType == -1) {
                priceSortType = 3;
            } else if (priceSortType == 2) {
                priceSortType = 3;
            } else if (priceSortType == 3) {
                priceSortType = 2;
            }
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (i == pos) {
                TextView tv_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tv_name.setTextColor(getResources().getColor(R.color.search_price));
                if (pos == 0) {
                    iv_icon.setImageBitmap(null);
                } else if (pos == 1) {
                    if (priceSortType == 3) {
                        iv_icon.setImageResource(R.mipmap.price_sheng);
                    } else if (priceSortType == 2) {
                        iv_icon.setImageResource(R.mipmap.price_jian);
                    }
                } else if (pos == 2) {
                    iv_icon.setImageResource(R.mipmap.shuaixuan_choose);
                }
            } else {
                ImageView iv_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tv_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                tv_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    iv_icon.setImageBitmap(null);
                } else if (i == 1) {
                    iv_icon.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    iv_icon.setImageResource(R.mipmap.shuaixuan);
                }
            }
        }

        // Only 1 and 2 trade places here. Values 3 and -1 pass through unchanged.
        if (priceSortType == 1) {
            priceSortType = 2;
        } else if (priceSortType == 2) {
            priceSortType = 1;
        }
    }

    /**
     * Sends one page request and updates paging state from the reply. All values travel as
     * strings, booleans as "true"/"false" and numbers as decimal text. Callers must set
     * loadDataType first, because the success callback uses it to decide between replacing and
     * appending. Example: a first page of 10 items moves pageIndexAll from 1 to 2, and the list
     * holds 10. A following load-more with 4 items ends paging, and the list holds 14.
     */
    private void getSearcheData(final String isExchange, final String isGolden, final String isGoldenSpecial, final String sellOrPrice, final String categorySysNo, final String searchText, final String pageIndex, final String pageCount) {
        final Map<String, String> map = new HashMap<>();
        // Common parameters come from CommanParameter, built from the current timestamp.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("IsExchange", isExchange);
        map.put("IsGolden", isGolden);
        map.put("IsGoldenSpecial", isGoldenSpecial);
        map.put("Sort", sellOrPrice);
        map.put("categorySysNo", categorySysNo);
        map.put("keyWord", searchText);
        map.put("PageIndex", pageIndex);
        map.put("PageCount", pageCount);
        // The sign is added last because SingUtils computes it over the map as filled so far. A
        // parameter added after this line would not be covered by it.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetOrganSearchProducts)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Ends both swipe indicators whichever gesture started the request.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        // Only result code 1001 is handled as success. Any other code shows the
                        // server's message and leaves the list as it is.
                        if (resultBean.getCode() == 1001) {
                            String contentString = netWorkApiBean.getContent();
                            // The content field is itself a JSON string, and its Products member
                            // holds the product array.
                            contentString = JSONObject.parseObject(contentString).getString("Products");

                            // An absent or empty Products value stops further paging but leaves
                            // the list and adapter untouched.
                            if (StringUtils.isEmpty(contentString)) {
                                isMoreData = false;
                                return;
                            }
                            // An empty array clears the list on refresh-type loads but keeps
                            // already loaded items during load-more. Either way the adapter is
                            // told there is nothing more.
                            if (contentString.equals("[]")) {
                                isMoreData = false;
                                if (loadDataType != 2) {
                                    mAllShopDataBeanList.clear();
                                    mAdapter.addData(mAllShopDataBeanList);
                                }
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                                return;
                            }
                            List<SearchProductsBean> sd = JSON.parseObject(contentString, new TypeReference<ArrayList<SearchProductsBean>>() {
                            });
                            // A page shorter than 10 items is taken as the last one. Only a full
                            // page advances pageIndexAll, so the next load-more asks for the
                            // following page. The literal 10 matches pageCountALL's value.
                            if (sd != null && sd.size() > 0) {
                                mAdapter.setPageCount(sd.size());
                                if (sd.size() < 10) {
                                    isMoreData = false;
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                } else {
                                    rlEmptShow.setVisibility(View.GONE);
                                    isMoreData = true;
                                    pageIndexAll++;
                                    mAdapter.setHasMore(true);
                                }
                            } else {
                                // Reached when the array text parses to nothing. It only shows a
                                // toast, and the list is not changed.
                                isMoreData = false;
                                Toasty.warning(SearchMechanismActivity.this, "没有数据了").show();
                                return;
                            }


                            /* 这那个是用来区分  加载更多 和 刷新的  1-刷新 2-加载更多 3-替换整个列表*/
                            if (loadDataType == 1) {
                                if (mAllShopDataBeanList.size() > 0) {
                                    mAllShopDataBeanList.clear();
                                }
                                mAllShopDataBeanList.addAll(sd);
                            } else if (loadDataType == 2) {
                                mAllShopDataBeanList.addAll(sd);
                            }else if(loadDataType == 3){
                                // Mode 3 points the field at the parsed list itself, so later
                                // clears and appends act on that list object.
                                mAllShopDataBeanList = sd;
                            }
                            // The adapter always receives the full merged list, whatever the load
                            // mode.
                            mAdapter.addData(mAllShopDataBeanList);

                        } else {
                            Toasty.warning(SearchMechanismActivity.this, "" + resultBean.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only dismisses the loading dialog. The list, page index
                        // and flags stay as they were.
                        WaitDialog.dismiss();

                        // The retry button sends the request again with the same values it was
                        // first sent with.
                        SelectDialog.show(SearchMechanismActivity.this, "网络提示", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getSearcheData(isExchange, isGolden, isGoldenSpecial, sellOrPrice, categorySysNo, searchText, pageIndex, pageCount);

                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            // Cancel only closes the dialog. No request is sent again.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // The loading dialog is dismissed here as well as in onSuccess and
                        // onError, so it closes whatever way the request ends.
                        super.onFinish();
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Each request shows a blocking loading dialog until one of the callbacks
                        // dismisses it.
                        WaitDialog.show(SearchMechanismActivity.this, "加载中");
                    }
                });


    }

    /**
     * 筛选开关的状态变化
     */

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flags follow the switches at once. Closing the drawer with cancel does not undo a
        // change, and the next request of any kind sends the new values.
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
    public void onClick(View view) {
        // Cancel just closes the drawer. Flags already changed by the switches stay in effect.
        if (view.getId() == R.id.btn_cancle) {
            drawerLayoutSearchMenu.closeDrawers();
        } else if (view.getId() == R.id.btn_confirm) {
            drawerLayoutSearchMenu.closeDrawers();
            // If all three switches are off, the drawer closes and no request is sent.
            if (tbgChangeBeans.isChecked() || tbgGoldenBeans.isChecked() || tbgGoldenPlusBeans.isChecked()) {
                // Unlike the tab reloads, this one sends both categorySysNo and searchText,
                // whatever the search mode.
                loadDataType = 1;
                pageIndexAll = 1;
                mAdapter.setLoadState(1);
                // The filter reload starts again from page 1 and keeps the chosen price order.
                getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, categorySysNo, searchText, "" + pageIndexAll, "" + pageCountALL);
            }
        } else if (view.getId() == R.id.iv_back_left_search) {
            finish();
        } else if (view.getId() == R.id.tv_basetitle_search) {
            // Opens the keyword input screen with SEARCH_IS_RETURN set to 1 and the value 10020,
            // the same number onActivityResult compares against.
            Bundle bundle = new Bundle();
            bundle.putInt("SEARCH_IS_RETURN", 1);
            gotoActivity(this, SearchInputActivity.class, bundle, true, 10020);
        }
    }


    @Override
    public void clickProduct(String productSysNo) {
        // Opens the detail screen for the product number the adapter reports, with
        // product_show_add_car_btn set to false.
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        bundle.putBoolean("product_show_add_car_btn", false);
        gotoActivity(SearchMechanismActivity.this, MechanismGoodsDetailActivity.class, bundle);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull-to-refresh restarts at page 1 and replaces the list, keeping the current filters
        // and category.
        loadDataType = 1;
        pageIndexAll = 1;
        mAdapter.setLoadState(1);
        // In category mode the keyword is sent empty. Keyword modes send searchText with
        // categorySysNo, which is still "-1" for them.
        getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, categorySysNo, searcheType == 2 ? "" : searchText, "" + pageIndexAll, "" + pageCountALL);
    }

    /**
     * 上滑加载更多
     */
    @Override
    public void loadMoreData() {
        // Once a short or empty page has ended paging, it only stops the load-more indicator and
        // the dialog, and shows a toast.
        if (!isMoreData) {
            Toasty.warning(SearchMechanismActivity.this, "没有更多数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
            WaitDialog.dismiss();
            return;
        }
        // Load-more appends to the list, and pageIndexAll already points at the next page because
        // onSuccess advanced it.
        loadDataType = 2;
        // Every search type sends a load-more request in the chosen price order.
        if (searcheType == 1 || searcheType == 3 || searcheType == 4 || searcheType == 5) {
            getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, "-1", searchText, "" + pageIndexAll, "" + pageCountALL);
        } else if (searcheType == 2) {
            getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, categorySysNo, "", "" + pageIndexAll, "" + pageCountALL);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mAllShopDataBeanList directly, which assumes the adapter shows that
        // list in the same order.
        String productSysNo = null;
        productSysNo = mAllShopDataBeanList.get(position).getProductSysNo() + "";
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        bundle.putBoolean("product_show_add_car_btn", false);
        if (StringUtils.isEmpty(productSysNo)) {
            Toasty.warning(this, "商品编号为空!").show();
            return;
        }
        gotoActivity(SearchMechanismActivity.this, MechanismGoodsDetailActivity.class, bundle);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Only pull-to-refresh is enabled on the swipe layout, and this activity is not registered
        // as its load-more listener in onCreate. When called, it requests only in modes 1 and 2,
        // and always with sort "-1" instead of priceSortType.
        if (!isMoreData) {
            Toasty.warning(SearchMechanismActivity.this, "没有更多数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
            WaitDialog.dismiss();
            return;
        }
        loadDataType = 2;
        if (searcheType == 1) {
            getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "-1", "-1", searchText, "" + pageIndexAll, "" + pageCountALL);
        } else if (searcheType == 2) {
            getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "-1", categorySysNo, "", "" + pageIndexAll, "" + pageCountALL);
        }
    }

    /**
     * 列表项点击，进入商品详情
     */
    @Override
    public void clickOne(int position) {
        // Reads the product from the adapter's own data rather than from mAllShopDataBeanList.
        // When that data is empty, the detail screen opens with a null product number.
        List<SearchProductsBean> data = mAdapter.getData();
        String productSysNo = null;
        if (data != null && data.size() > 0) {
            productSysNo = data.get(position).getProductSysNo() + "";
        }

        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        bundle.putBoolean("product_show_add_car_btn", false);
        gotoActivity(SearchMechanismActivity.this, MechanismGoodsDetailActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode, not requestCode, so the input screen must return 10020 as its
        // result for a new keyword to apply.
        if (resultCode == 10020) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("search_key")) {
                    searchText = bundle.getString("search_key");
                    tvBasetitleSearch.setText(searchText);
                    //判断下是根据什么搜索的
                    pageIndexAll = 1;
                    pageCountALL = 10;
                    loadDataType = 1;
                    // The old results are cleared and pushed to the adapter before the request, so
                    // they disappear while the new search loads.
                    if (mAllShopDataBeanList.size() > 0) {
                        mAllShopDataBeanList.clear();
                        mAdapter.addData(mAllShopDataBeanList);
                    }
                    if (searcheType == 1) {
                        getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, "-1", searchText, "" + pageIndexAll, "" + pageCountALL);
                    } else if (searcheType == 2) {
                        // In category mode a returned keyword is sent with an empty categorySysNo,
                        // so the new search no longer filters by category.
                        getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, "", searchText, "" + pageIndexAll, "" + pageCountALL);
                    }else if (searcheType == 4||searcheType == 3||searcheType == 5) {
                        getSearcheData("" + isExchange, "" + isGolden, "" + isGoldenSpecial, "" + priceSortType, "-1", searchText, "" + pageIndexAll, "" + pageCountALL);
                    }
                }
            }

        }
    }

    /**
     * Its handleMessage only defers to Handler's own handling.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    MyHandler myHandler = new MyHandler();
    boolean isLoad = false;

}
