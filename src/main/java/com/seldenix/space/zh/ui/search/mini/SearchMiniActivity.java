/*
 * Shows a paged list of store products that match a search term, with a two-tab sort bar and a
 * slide-up mini shopping cart whose totals and per-item counts are kept in step with the list.
 * getSearcheData fetches one page per signed GET request, and loadDataType tells its success
 * callback whether to replace the list, append to it or swap it out. pageIndexAll moves forward
 * after each non-empty page. After each page of items arrives, getShoppingCarData loads the cart
 * and copies each cart count onto the search item with the same SysNo. Tab clicks, results from
 * the search screen and load-more calls reset or advance the paging fields before calling
 * getSearcheData, and clearing the cart runs through deleteShoppingCarAll, which zeroes the counts
 * shown and then reloads the cart.
 */
package com.seldenix.space.zh.ui.search.mini;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.google.android.material.tabs.TabLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mini.MiniGoodSearchAdapter;
import com.seldenix.space.zh.adapter.mini.ShoppingCartMiniForSearchRecyclerAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import io.dcloud.H591BDE87.bean.mini.MiniSearchDataBean;
import io.dcloud.H591BDE87.bean.mini.MiniShopDataBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import com.seldenix.space.zh.ui.tools.merchant.OrderConfirmMerchantAcitivyt;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;
import io.dcloud.H591BDE87.view.ShowSMProductDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 *  Swap Space 超级购物车 搜索
 */

public class SearchMiniActivity extends NormalActivity implements SwipeItemClickListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener, ILoadMoreListener, ShoppingCartMiniForSearchRecyclerAdapter.ButtonInterface, MiniGoodSearchAdapter.ButtonInterfaceCallBack {


    /**
     * Log tag used by the Log.e calls in the network callbacks.
     */
    String TAG = this.getClass().getName();
    @BindView(R.id.drawer_layout_search_menu)
    DrawerLayout drawerLayoutSearchMenu;
    @BindView(R.id.iv_menu_right)
    ImageView ivMenuRight;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.tbg_golden_beans)
    ToggleButton tbgGoldenBeans;
    @BindView(R.id.tbg_change_beans)
    ToggleButton tbgChangeBeans;
    @BindView(R.id.tbg_golden_plus_beans)
    ToggleButton tbgGoldenPlusBeans;

    @BindView(R.id.rcv_search_mini)
    RecyclerView rcvSearchMini;

    @BindView(R.id.smrv_shopping_cart)
    RecyclerView smrvShoppingCart;

    @BindView(R.id.fl_content_menu)
    FrameLayout flContentMenu;

    /**
     * Built in onCreate over mAllShopDataBeanList and the cart adapter, so both adapters can reach
     * each other's data.
     */
    MiniGoodSearchAdapter miniGoodSearchAdapter = null;

    /**
     * The loaded search items; positions in this list are used directly as adapter positions by
     * onItemClick and onProductPicture, so the two must stay in the same order.
     */
    List<MiniSearchDataBean> mAllShopDataBeanList = new ArrayList<>();  //所有的数据

    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Filter flags written by onCheckedChanged and copied back onto the toggles when a tab with
     * index 2 is clicked; getSearcheData does not add them to its request parameters.
     */
    boolean isExchange = true; //是否必须是幂果
    boolean isGolden = true;   //是否必须是黄金
    boolean isGoldenSpecial = true;  //是否必须是黄金+


    /**
     * Merge mode read by getSearcheData's success callback: 1 clears and refills the list, 2
     * appends a page, 3 swaps in the returned list; -1 until onCreate sets 1 before the first
     * request.
     */
    int loadDataType = -1;

    /**
     * Next page to request, starting at 1; the success callback adds one after every non-empty
     * page, so after page 1 loads, load-more asks for page 2. Tab clicks and new searches reset it
     * to 1.
     */
    int pageIndexAll = 1;
    /**
     * Sent as PageCount; the success callback decides whether more pages exist by comparing
     * against the literal 10, not this field.
     */
    int pageCountALL = 10;
    /**
     * Sent as OrderBy: -1 until a tab is clicked, 0 for the default tab, and 1 or 2 alternately
     * for the price tab.
     */
    int priceSortType = -1;

    /**
     * Term sent as ShopName; stays empty when the intent has no search_key extra.
     */
    String searchText = "";

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so setup inside that call already sees title layout type
        // 2.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mini);
        // Must follow setContentView because ButterKnife looks the bound ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        tvTips.setText("没有搜索到产品信息哦～");

        // The base toolbar is hidden; this layout supplies its own search title bar and back
        // button.
        getToolbar().setVisibility(View.GONE);
        AppManager.getAppManager().addActivity(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color));

        // Tapping the base search box opens SearchInputActivity and finishes this screen, so no
        // result comes back here; the title bar path in onClick opens it for a result instead.
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(SearchMiniActivity.this, SearchInputActivity.class, null);
                finish();
            }
        });

        // tabs is a field initialised at its declaration, so it already exists here; only these
        // two tabs are added, giving indices 0 and 1.
        tabs.add("默认");
        tabs.add("价格");

        // The optional search_key extra sets both the first term sent and the title text.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("search_key")) {
                String shopname = bundle.getString("search_key", "");
                searchText = shopname;
                tvBasetitleSearch.setText(shopname);
            }
        }


        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();

            // Each tab gets a custom view holding a name and an icon; tab 0 starts with no icon.
            View itemView_tab = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tv_search_name = (TextView) itemView_tab.findViewById(R.id.tv_search_name);
            ImageView iv_search_icon = (ImageView) itemView_tab.findViewById(R.id.iv_search_icon);

            tv_search_name.setText(tabs.get(i));

            if (i == 0) {
                iv_search_icon.setImageBitmap(null);
            } else if (i == 2) {
                iv_search_icon.setImageResource(R.mipmap.shuaixuan);
            }

            tab.setCustomView(itemView_tab);


            //设置tag
            View tabView = (View) tab.getCustomView().getParent();
            // The tag and listener go on the parent of the custom view, the tab's own view, so
            // tabIcon can read the tab index back with getTag.
            tabView.setTag(i);
            //设置监听
            tabView.setOnClickListener(mTabOnClickListener);

            tablayoutSearch.addTab(tab, i);
        }

        // Each RecyclerView gets its own layout manager, because one LayoutManager instance can
        // only be attached to a single RecyclerView.
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(this, false);


        ScrollLinearLayoutManager linearLayoutManager2 = new ScrollLinearLayoutManager(this, false);
        linearLayoutManager.setScrollEnable(true);
        linearLayoutManager2.setScrollEnable(true);
        rcvSearchMini.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));


        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);

        rcvSearchMini.setLayoutManager(linearLayoutManager);
        smrvShoppingCart.setLayoutManager(linearLayoutManager2);
        // The cart adapter is created first because the search adapter takes it in its
        // constructor; setSearchAdapter then links them the other way.
        shoppingCartMiniRecyclerAdapter = new ShoppingCartMiniForSearchRecyclerAdapter(this);
        miniGoodSearchAdapter = new MiniGoodSearchAdapter(this, this, mAllShopDataBeanList, shoppingCartMiniRecyclerAdapter);

        rcvSearchMini.setOnScrollListener(new LoadMoreScrollListener(rcvSearchMini));
        shoppingCartMiniRecyclerAdapter.setSearchAdapter(miniGoodSearchAdapter);
        // Registers this activity as the cart adapter's ButtonInterface, which calls back into
        // checkData and checkDataTotal.
        shoppingCartMiniRecyclerAdapter.buttonSetOnclick(this);

        rcvSearchMini.setAdapter(miniGoodSearchAdapter);
        smrvShoppingCart.setAdapter(shoppingCartMiniRecyclerAdapter);
        miniGoodSearchAdapter.setButtonInterfaceCallBack(this);

        //获取搜索的数据
        loadDataType = 1;
        // First load: page 1 of 10 items in replace mode, using the term from the intent.
        getSearcheData(searchText, pageIndexAll + "", pageCountALL + "");

        ivBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);
        // The mini cart panel starts hidden; niv_number toggles it and the backdrop or close icon
        // hide it.
        prl_mini_search.setVisibility(View.INVISIBLE);

        // The search menu drawer is locked closed, so swiping cannot open it.
        drawerLayoutSearchMenu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        ininListener();
    }


    /**
     * Routes every mini cart control to this activity's onClick, which tells them apart by view
     * id; call it only after ButterKnife.bind.
     */
    private void ininListener() {
        prl_mini_search.setOnClickListener(this);
        niv_number.setOnClickListener(this);

        iv_mini_search_closed.setOnClickListener(this);
        tv_mini_search_clear.setOnClickListener(this);
        btn_shopping_cart_settlement.setOnClickListener(this);
    }

    /**
     * Base-class hooks this screen leaves empty.
     */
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
     * Closes through AppManager, which tracks this activity since onCreate added it.
     */
    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity();
    }



    //tablayout 文字修改    筛选
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every tab click, including a click on the tab already selected, goes through tabIcon
            // and triggers a reload.
            tabIcon(v);
        }
    };


    /**
     * Page index last requested by loadMoreData, used to drop repeated load-more calls for the
     * same page; set back to -1 whenever paging restarts so the next load-more is not blocked.
     */
    int oldIndex = -1;

    private void tabIcon(View v) {

        // Puts the list adapter back into load state 1, the same state the success callback sets
        // after a full page, before the list is reloaded from page 1.
        miniGoodSearchAdapter.setLoadState(1);
        oldIndex = -1;


        int index = (int) v.getTag();
        loadDataType = 1;
        loadDataType = 1;
        if (loadDataType == 1) {
            pageIndexAll = 1;
            pageCountALL = 10;

        }

        // Tab 0 asks for order 0; tab 1 flips between 1 and 2, starting at 2 when coming from -1
        // or 0. For example, the first price click gives 2, the second gives 1 and the third gives
        // 2 again.
        if (index == 0) {
            priceSortType = 0;
            pageIndexAll = 1;
        } else if (index == 1) {
            pageIndexAll = 1;
            if (priceSortType == 1) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 1;
            } else {
                priceSortType = 2;
            }
        }


        // Repaints every tab: the clicked one gets the search_price colour and an icon matching
        // the sort, the rest get the goods_classify_menu colour and their default icon.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_search_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tv_search_name.setTextColor(getResources().getColor(R.color.search_price));


                if (index == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (index == 1) {
                    // Order 1 shows the price_sheng icon and order 2 shows price_jian.
                    if (priceSortType == 1) {
                        iv_search_icon.setImageResource(R.mipmap.price_sheng);
                    } else if (priceSortType == 2) {
                        iv_search_icon.setImageResource(R.mipmap.price_jian);
                    }
                } else if (index == 2) {
                    iv_search_icon.setImageResource(R.mipmap.shuaixuan_choose);
                }

            } else {
                ImageView iv_search_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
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

        // Tabs 0 and 1 fetch page 1 again with the new order; index 2 only copies the filter flags
        // onto the toggles and sends no request.
        if (index == 0 || index == 1) {
            getSearcheData(searchText, pageIndexAll + "", pageCountALL + "");
        } else if (index == 2) {
            tbgChangeBeans.setChecked(isExchange);
            tbgGoldenBeans.setChecked(isGolden);
            tbgGoldenPlusBeans.setChecked(isGoldenSpecial);
        }
    }


    /**
     * Builds the signed query for one page and merges the reply into mAllShopDataBeanList
     * according to loadDataType; the cart is fetched again only after a non-empty page.
     */
    private void getSearcheData(String searchText_input, String pageIndex, String pageSize) {
        if (!StringUtils.isEmpty(searchText_input)) {
            // The term "全部商品" is sent as an empty ShopName, the same as sending no term at all.
            if (searchText_input.equals("全部商品")) {
                searchText_input = "";
            }
        }

        Map<String, String> params = new HashMap<String, String>();
        // Common parameters come from CommanParameter with the current timestamp; the sign is
        // computed last over the whole map, so any key added after it is not covered by the
        // signature.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params.put("StoreSysNo", getStoreNumber());
        params.put("ShopName", searchText_input);
        params.put("OrderBy", "" + priceSortType);
        params.put("PageIndex", pageIndex);
        params.put("PageCount", pageSize);

        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_QueryStoreShops)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String str = response.body();
                        Log.e(TAG, "onSuccess: 搜索返回数据 == " + response.body().toString());
                        // Closes the wait dialog that onStart opened for this request.
                        WaitDialog.dismiss();

                        // The reply is an envelope whose result code 1001 is the only one handled
                        // as success; any other code shows the server message as a warning.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        if (code == 1001) {

                            String content = netWorkApiBean.getContent();
                            // Empty content returns at once, which also skips the empty-view
                            // update at the end of this method.
                            if (StringUtils.isEmpty(content)) {
                                return;
                            }

                            // An empty JSON array ends paging; in replace mode the old items are
                            // also cleared so a previous search does not stay on screen, while in
                            // append mode the loaded items are kept.
                            if (content.equals("[]")) {
                                //没有数据或者错误的数据
                                miniGoodSearchAdapter.setHasMore(false);
                                miniGoodSearchAdapter.setLastedStatus();
                                if (loadDataType == 1) {
                                    if (mAllShopDataBeanList.size() > 0) {
                                        mAllShopDataBeanList.clear();
                                    }
                                    miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);
                                }
                            } else {
                                List<MiniSearchDataBean> miniSearchAllshoList = JSON.parseObject(content, new TypeReference<ArrayList<MiniSearchDataBean>>() {
                                });

                                if (null == miniSearchAllshoList || miniSearchAllshoList.size() <= 0) {
                                    Toasty.warning(SearchMiniActivity.this, "没有数据").show();
                                } else {

                                    // A page shorter than 10 items is treated as the last one. For
                                    // example, 7 items turn hasMore off, but exactly 10 keep it
                                    // on, and the next load-more then gets an empty array.
                                    if (miniSearchAllshoList.size() < 10) {
                                        miniGoodSearchAdapter.setHasMore(false);
                                        miniGoodSearchAdapter.setLastedStatus();
                                    } else {
                                        miniGoodSearchAdapter.setHasMore(true);
                                        miniGoodSearchAdapter.setLoadState(1);
                                    }


                                    // The page index advances for every merge mode, so the next
                                    // load-more asks for the following page.
                                    pageIndexAll = pageIndexAll + 1;

                                    if (loadDataType == 1) {
                                        if (mAllShopDataBeanList.size() > 0) {
                                            mAllShopDataBeanList.clear();
                                        }
                                        mAllShopDataBeanList.addAll(miniSearchAllshoList);
                                    } else if (loadDataType == 2) {
                                        //加载更多
                                        mAllShopDataBeanList.addAll(miniSearchAllshoList);
                                    } else if (loadDataType == 3) {
                                        //过滤搜索
                                        mAllShopDataBeanList = miniSearchAllshoList;
                                    }

                                    miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);



                                    // The cart is fetched with the SysNo of the merchant stored on
                                    // the application, and only when that merchant object exists.
                                    StoreInfoBean storeInfoBean = (StoreInfoBean) ((SwapSpaceApplication) getApplication()).getMerchantInfo();
                                    if(storeInfoBean != null){
                                        String storeSysNo = ""+storeInfoBean.getSysNo();
                                        if(StringUtils.isEmpty(storeSysNo)){
                                            Toasty.warning(SearchMiniActivity.this,"用户编号为空").show();
                                        }else {
                                            getShoppingCarData(storeSysNo);
                                        }
                                    }
                                }
                            }
                        } else {
                            Toasty.warning(SearchMiniActivity.this, "" + resultBean.getMsg()).show();
                        }


                        // Shows the empty-state view whenever the list ends up with no items after
                        // this reply.
                        if (mAllShopDataBeanList != null && mAllShopDataBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.INVISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        SelectDialog.show(SearchMiniActivity.this,
                                "网络提示", "网络连接超时！",
                                "重连", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getSearcheData(searchText, pageIndexAll + "", pageCountALL + "");
                                    }
                                },
                                "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SearchMiniActivity.this, "加载中");
                    }
                });

    }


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


    private List<String> tabs = new ArrayList<>();
    /**
     * Rebuilt on every call to showProductDetailDialog, so only the latest dialog is held here.
     */
    ShowSMProductDialog.Builder mShowSMProductInfoDialogBuilder;
    ShowSMProductDialog showProductInfoDialogDialog = null;

    /**
     * Fills a ShowSMProductDialog in mode 2 with the item's title, a "description/unit" line and
     * an image path built from its SysNo; the views are filled after create() and before show().
     */
    private void showProductDetailDialog(MiniSearchDataBean miniSearchDataBean) {


        mShowSMProductInfoDialogBuilder = new ShowSMProductDialog.Builder(this, 2);
        mShowSMProductInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showProductInfoDialogDialog = mShowSMProductInfoDialogBuilder.create();
        mShowSMProductInfoDialogBuilder.getTv_product_name_sm().setText(miniSearchDataBean.getTitle());

        mShowSMProductInfoDialogBuilder.getTv_rule_sm_product().setText("" + miniSearchDataBean.getProduct_UnitDescription() + "" + "/" + "" + miniSearchDataBean.getProduct_Unit());


        // Glide shows default_200_300 while the image loads and also when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_300)
                .error(R.mipmap.default_200_300)
                .priority(Priority.HIGH);

        String goodSysNo = "" + miniSearchDataBean.getSysNo();
        String url = "http://images.shop.example/UploadFiles/Product/" + goodSysNo + "/AppPic/1Master.jpg";

        if (!StringUtils.isEmpty(url)) {
            Glide.with(SearchMiniActivity.this)
                    .load(url)
                    .apply(options)
                    .into(mShowSMProductInfoDialogBuilder.getImg_sm_product());
        }

        showProductInfoDialogDialog.show();

    }

    @Override
    public void onProductPicture(int pos) {
        // The position from the adapter indexes mAllShopDataBeanList directly.
        showProductDetailDialog(mAllShopDataBeanList.get(pos));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onClick(View view) {
        // A single handler for the back button, the title bar and every mini cart control, told
        // apart by view id.
        if (view.getId() == R.id.iv_back_left_search) {
            finish();
        } else if (view.getId() == R.id.ll_basetitle_second_search) {

            //进入搜索界面
            Bundle bundle = new Bundle();
            // Opens the search screen for a result with request code 10020; onActivityResult acts
            // when the result code is 10020.
            bundle.putInt("SEARCH_IS_RETURN", 1);
            gotoActivity(SearchMiniActivity.this, SearchInputActivity.class, bundle, true, 10020);
        } else if (view.getId() == R.id.prl_mini_search) {
            // Tapping the panel backdrop hides the cart panel.
            prl_mini_search.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.niv_number) {
            //小抽屉
            if (prl_mini_search.getVisibility() == View.INVISIBLE) {
                prl_mini_search.setVisibility(View.VISIBLE);
            } else {
                prl_mini_search.setVisibility(View.INVISIBLE);
            }
        } else if (view.getId() == R.id.iv_mini_search_closed) {
            prl_mini_search.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.tv_mini_search_clear) {
            // Clearing needs at least one checked cart item and a non-empty login SysNo before any
            // request is sent.
            LinkedHashMap<Integer, MiniShopDataBean> maps = shoppingCartMiniRecyclerAdapter.getCheckData2();
            if ((null == maps) || (null != maps && maps.size() <= 0)) {
                Toasty.warning(this, "购物车没有商品，不能清空").show();
                return;
            }


            String storeNumberStr = "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getSysno();
            if (StringUtils.isEmpty(storeNumberStr)) {
                Toasty.error(SearchMiniActivity.this, "用户编号为空").show();
                return;
            }

            // Joins the checked SysNos with a trailing comma, so items 12 and 34 give "12,34,".
            StringBuffer productSysNos = new StringBuffer();
            for (MiniShopDataBean miniShopDataBean : maps.values()) {
                productSysNos.append(miniShopDataBean.getSysNo() + ",");
            }

            // The request uses getStoreNumber() as the store, not the login SysNo checked above,
            // with an empty single ProductSysNo and "-2" as Number.
            deleteShoppingCarAll(
                    getStoreNumber(),
                    "",
                    productSysNos.toString(),
                    -2 + ""
            );
        } else if (view.getId() == R.id.btn_shopping_cart_settlement) {
            // Settlement copies the checked items, in the map's insertion order, into a parcelable
            // list for the order-confirm screen under the key produceOtherInfoBeanArrayList.
            LinkedHashMap<Integer, MiniShopDataBean> maps = shoppingCartMiniRecyclerAdapter.getCheckData2();
            if (null != maps && maps.size() > 0) {
                Bundle bundle = new Bundle();
                ArrayList produceOtherInfoBeansList = new ArrayList();

                for (Integer key : maps.keySet()) {
                    MiniShopDataBean shopDataBean = maps.get(key);
                    produceOtherInfoBeansList.add(shopDataBean);
                }


                if (produceOtherInfoBeansList.size() > 0) {
                    bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", produceOtherInfoBeansList);
                    gotoActivity(SearchMiniActivity.this, OrderConfirmMerchantAcitivyt.class, bundle);
                } else {
                    Toasty.warning(SearchMiniActivity.this, "商品编号为空").show();
                }
            } else {
                Toasty.warning(SearchMiniActivity.this, "请选择要兑换的商品").show();
            }
        }
    }

    @Override
    public void loadMoreData() {
        loadDataType = 2;
        if (oldIndex != pageIndexAll) {
            oldIndex = pageIndexAll;
            getSearcheData(searchText, pageIndexAll + "", pageCountALL + "");
        }
    }

    /**
     * Cart adapter, created in onCreate; its getCheckData2 map supplies the checked items used for
     * totals, clearing and settlement.
     */
    ShoppingCartMiniForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;
    /**
     * Local copy of the cart items; cleared and refilled on every cart fetch before being handed
     * to the cart adapter.
     */
    List<MiniShopDataBean> miniShopDataBeanList = new ArrayList<>();

    @Override
    public void checkData(LinkedHashMap<Integer, MiniShopDataBean> map) {
        beans(map);
        btn_shopping_cart_settlement.setText("结算(" + getNumbers() + ")");
    }

    @Override
    public void checkDataTotal(ArrayList<MiniSearchDataBean> listQRCOdes) {
        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
        btn_shopping_cart_settlement.setText("结算(" + getNumbers() + ")");
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {

        // The adapter position indexes mAllShopDataBeanList; the item's SysNo goes to
        // GoodsDetailActivity as product_SysNo.
        String goodsNumber = "" + mAllShopDataBeanList.get(adapterPosition).getSysNo();
        Bundle bundle = new Bundle();

        bundle.putString("product_SysNo", goodsNumber);
        if (StringUtils.isEmpty(goodsNumber)) {
            Toasty.warning(SearchMiniActivity.this, "商品编号为空!").show();
            return;
        }

        gotoActivity(SearchMiniActivity.this, GoodsDetailActivity.class, bundle);
    }

    /**
     * Loads the merchant's cart, replaces the local cart list, recomputes the totals, then writes
     * each cart count onto the search item with the same SysNo.
     */
    private void getShoppingCarData(String storeSysNo) {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("StoreSysNo", storeSysNo);

        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_QueryStoreShopCar)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        WaitDialog.dismiss();

                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        if (code == 1001) {

                            // Empty content clears the local cart list with a warning, while an
                            // empty JSON array clears it silently; both stop before the search
                            // items are touched.
                            if (StringUtils.isEmpty(netWorkApiBean.getContent())) {
                                if (null != miniShopDataBeanList && miniShopDataBeanList.size() > 0) {
                                    miniShopDataBeanList.clear();
                                    shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                }
                                Toasty.warning(SearchMiniActivity.this, "没有数据").show();
                                return;
                            } else {
                                if (netWorkApiBean.getContent().equals("[]")) {
                                    //没有数据
                                    if (null != miniShopDataBeanList && miniShopDataBeanList.size() > 0) {
                                        miniShopDataBeanList.clear();
                                        shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    }
                                    return;
                                }
                            }


                            List<MiniShopDataBean> miniShopDataBean = JSON.parseObject(netWorkApiBean.getContent(), new TypeReference<ArrayList<MiniShopDataBean>>() {
                            });

                            if (null == miniShopDataBean || miniShopDataBean.size() <= 0) {
                                Log.e(TAG, "onSuccess: 数据为空了");
                                if (null != miniShopDataBeanList && miniShopDataBeanList.size() > 0) {
                                    miniShopDataBeanList.clear();
                                    shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                }
                                return;
                            }

                            // The list is emptied and refilled in place, then handed to the
                            // adapter again, so the adapter keeps working on this same list
                            // object.
                            if (null != miniShopDataBeanList && miniShopDataBeanList.size() > 0) {
                                miniShopDataBeanList.clear();
                            }
                            miniShopDataBeanList.addAll(miniShopDataBean);
                            shoppingCartMiniRecyclerAdapter.addData(miniShopDataBeanList);

                            shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();

                            // Totals are recomputed as soon as the cart adapter holds the new
                            // data, before the search list is updated.
                            beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                            btn_shopping_cart_settlement.setText("结算(" + getNumbers() + ")");

                            if (null != miniShopDataBeanList && miniShopDataBeanList.size() > 0) {

                                //修改所有的数据
                                if (null == mAllShopDataBeanList || mAllShopDataBeanList.size() <= 0) {
                                    return;
                                }

                                // Compares every cart item with every search item by SysNo as a
                                // string. For example, a cart item with SysNo 12 and count 3 makes
                                // the search item 12 show 3, while search items with no cart match
                                // keep their earlier count.
                                for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                                    MiniShopDataBean miniShopDataBean_Change = miniShopDataBeanList.get(i);
                                    if (miniShopDataBean_Change == null) {
                                        continue;
                                    }

                                    String miniShopChangeSysno = miniShopDataBean_Change.getSysNo() + "";


                                    for (int j = 0; j < mAllShopDataBeanList.size(); j++) {
                                        MiniSearchDataBean miniShopOtherDataChanges = mAllShopDataBeanList.get(j);
                                        String miniShopAllSysno = miniShopOtherDataChanges.getSysNo() + "";

                                        if (!StringUtils.isEmpty(miniShopChangeSysno) && !StringUtils.isEmpty(miniShopAllSysno)) {
                                            if (miniShopChangeSysno.equals(miniShopAllSysno)) {
                                                MiniSearchDataBean miniSearchDataBeanNew = mAllShopDataBeanList.get(j);
                                                if (miniSearchDataBeanNew != null) {
                                                    miniSearchDataBeanNew.setShowNumber(miniShopDataBean_Change.getCount());
                                                    mAllShopDataBeanList.set(j, miniSearchDataBeanNew);
                                                }
                                            }
                                        }
                                    }
                                }


                                // Hands the updated list back to the search adapter and redraws
                                // it, then refreshes the totals once more.
                                miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);
                                miniGoodSearchAdapter.notifyDataSetChanged();

                                beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                                btn_shopping_cart_settlement.setText("结算(" + getNumbers() + ")");

                            }

                        } else {
                            // A result code other than 1001 shows the server message in a dialog.
                            MessageDialog.show(SearchMiniActivity.this, "加载提示", resultBean.getMsg());
                        }
                    }

                    // Errors here dismiss the wait dialog shown in onStart and show a short notice.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(SearchMiniActivity.this, "网络连接超时！").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the wait dialog that onSuccess and onError close.
                        WaitDialog.show(SearchMiniActivity.this, "获取中");
                    }
                });

    }

    /**
     * Last computed Cb total as text, also shown in tvShoppingCartPriceCurrentPoint.
     */
    String priceCurrentPoint = "";

    /**
     * These bindings are filled by the same ButterKnife.bind call in onCreate as the ones declared
     * earlier.
     */
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.prl_mini_search)
    PercentRelativeLayout prl_mini_search;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tv_mini_search_clear)
    TextView tv_mini_search_clear;
    @BindView(R.id.iv_mini_search_closed)
    ImageView iv_mini_search_closed;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btn_shopping_cart_settlement;
    @BindView(R.id.niv_number)
    ImageView niv_number;

    /**
     * Sums count × price over the checked cart items for the Cb, Gb and Gpb prices with
     * BigDecimal, cutting each product to an int with intValue; for example, count 3 at Cb 2.5
     * adds 7, not 7.5. Only the Cb total is shown.
     */
    private void beans(LinkedHashMap<Integer, MiniShopDataBean> checkData2) {
        int created = 0;
        int supplyGoldenBean = 0;
        int supplyGoldeSpecial = 0;

        if (null != checkData2 && checkData2.size() > 0) {
            for (Integer key : checkData2.keySet()) {
                String priceCB = "" + checkData2.get(key).getCb();
                String priceGb = "" + checkData2.get(key).getGb();
                String priceGpb = "" + checkData2.get(key).getGpb();

                int shopNum = checkData2.get(key).getCount();
                if (!StringUtils.isEmpty(priceCB)) {
                    created += new BigDecimal(shopNum).multiply(new BigDecimal(priceCB)).intValue();
                }
                if (!StringUtils.isEmpty(priceGb)) {
                    supplyGoldenBean += new BigDecimal(shopNum).multiply(new BigDecimal(priceGb)).intValue();
                }
                if (!StringUtils.isEmpty(priceGpb)) {
                    supplyGoldeSpecial += new BigDecimal(shopNum).multiply(new BigDecimal(priceGpb)).intValue();
                }
            }
        }

        // With no checked items the total is shown as 0.
        priceCurrentPoint = "" + created;
        tvShoppingCartPriceCurrentPoint.setText(priceCurrentPoint + "");

        BigDecimal priceGB = new BigDecimal(supplyGoldenBean);
        BigDecimal priceGPB = new BigDecimal(supplyGoldeSpecial);

        BigDecimal supply2Xishu = new BigDecimal(1.5);

    }


    /**
     * Adds up the counts of the checked cart items; counts 2 and 3 give 5, shown as "结算(5)".
     */
    private int getNumbers() {
        LinkedHashMap<Integer, MiniShopDataBean> maps = shoppingCartMiniRecyclerAdapter.getCheckData2();
        int totalNumber = 0;

        if (null != maps && maps.size() > 0) {
            for (Integer key : maps.keySet()) {
                totalNumber += maps.get(key).getCount();
            }
        }
        return totalNumber;
    }

    /**
     * 购物车接口
     * 删除商品
     */
    private void deleteShoppingCarAll(String storeNumber, String goodID, String
            goodIds, String type) {
        // Builds the same signed parameter map as the other requests, with Number passed exactly
        // as given; the clear action sends "-2".
        Map<String, String> params = new HashMap<String, String>();

        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params.put("StoreSysNo", storeNumber);
        params.put("ProductSysNo", goodID);
        params.put("ProductSysNos", goodIds);
        params.put("Number", type + "");

        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        // Sent to UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT.
        OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        Log.e(TAG, "onSuccess: 删除购物车数据    " + str);
                        WaitDialog.dismiss();

                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        if (code == 1001) {
                            String content_result = netWorkApiBean.getContent();

                            // The deletion counts as done only when the content is exactly "true";
                            // any other content shows a toast.
                            if (!StringUtils.isEmpty(content_result) && content_result.equals("true")) {
                                // Once the cart adapter is emptied, the totals drop to 0 and the
                                // button reads "结算(0)".
                                shoppingCartMiniRecyclerAdapter.clearAllData();

                                beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                                btn_shopping_cart_settlement.setText("结算(" + getNumbers() + ")");

                                if (null != mAllShopDataBeanList && mAllShopDataBeanList.size() > 0) {
                                    // Each search item is replaced by a fresh copy with a count of
                                    // 0; only the fields set here are carried over, so a new field
                                    // on MiniSearchDataBean must also be copied here or it will
                                    // reset.
                                    for (int i = 0; i < mAllShopDataBeanList.size(); i++) {
                                        //复制商品并把购物车数量清零
                                        MiniSearchDataBean miniSearchDataBean_New = new MiniSearchDataBean();
                                        MiniSearchDataBean miniSearchDataBean_old = mAllShopDataBeanList.get(i);
                                        miniSearchDataBean_New.setRc(miniSearchDataBean_old.getRc());
                                        miniSearchDataBean_New.setSysNo(miniSearchDataBean_old.getSysNo());
                                        miniSearchDataBean_New.setProduct_Warranty(miniSearchDataBean_old.getProduct_Warranty());
                                        miniSearchDataBean_New.setPayType(miniSearchDataBean_old.getPayType());
                                        miniSearchDataBean_New.setPCPrice(miniSearchDataBean_old.getPCPrice());
                                        miniSearchDataBean_New.setPGPrice(miniSearchDataBean_old.getPGPrice());
                                        miniSearchDataBean_New.setPGPPrice(miniSearchDataBean_old.getPGPPrice());
                                        miniSearchDataBean_New.setProduct_Title(miniSearchDataBean_old.getProduct_Title());
                                        miniSearchDataBean_New.setName(miniSearchDataBean_old.getName());
                                        miniSearchDataBean_New.setProduct_UnitDescription(miniSearchDataBean_old.getProduct_UnitDescription());


                                        miniSearchDataBean_New.setProduct_Unit(miniSearchDataBean_old.getProduct_Unit());

                                        miniSearchDataBean_New.setTitle(miniSearchDataBean_old.getTitle());
                                        miniSearchDataBean_New.setACPrice(miniSearchDataBean_old.getACPrice());
                                        miniSearchDataBean_New.setAGPrice(miniSearchDataBean_old.getAGPrice());
                                        miniSearchDataBean_New.setAGPPrice(miniSearchDataBean_old.getAGPPrice());

                                        miniSearchDataBean_New.setIsR(miniSearchDataBean_old.getIsR());

                                        miniSearchDataBean_New.setShowNumber(0);

                                        mAllShopDataBeanList.set(i, miniSearchDataBean_New);
                                    }
                                    miniGoodSearchAdapter.notifyDataSetChanged();
                                }
                                // Fetches the cart again from the server after the local reset.
                                getShoppingCarData(storeNumber);

                            } else {
                                Toasty.success(SearchMiniActivity.this, "删除失败").show();
                            }
                        } else {
                            MessageDialog.show(SearchMiniActivity.this, "删除提示", resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed delete only closes the wait dialog and shows no message.
                        WaitDialog.dismiss();
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SearchMiniActivity.this, "加载中");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取搜索到的数据
        if (resultCode == 10020) {
            //进入搜索界面返回
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                if (bundle.containsKey("search_key")) {
                    searchText = bundle.getString("search_key");
                    // Resetting oldIndex lets the first load-more of the new search through.
                    oldIndex = -1;


                    if (!StringUtils.isEmpty(searchText)) {
                        loadDataType = 1;
                        tvBasetitleSearch.setText(searchText);
                        pageIndexAll = 1;
                        pageCountALL = 10;
                        getSearcheData(searchText, pageIndexAll + "", pageCountALL + "");
                    } else {
                        tvBasetitleSearch.setText("");
                        loadDataType = 1;
                        pageIndexAll = 1;
                        pageCountALL = 10;
                        getSearcheData("", pageIndexAll + "", pageCountALL + "");
                    }
                }
            }
        }
    }

    /**
     * 独立的handler
     */
    MyHandler myHandler = new MyHandler();

    /**
     * 自定义handler
     */
    class MyHandler extends Handler {
        /**
         * Passes every message to the base Handler without handling any of its own.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

}
