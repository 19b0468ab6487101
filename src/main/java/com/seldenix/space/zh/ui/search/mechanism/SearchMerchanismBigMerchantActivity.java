/*
 * Runs a product search screen for an organization's big-merchant account, with a pop-up shopping
 * cart panel that can be emptied or sent on to order confirmation. onCreate builds two header
 * tabs, links the product adapter and the cart adapter to each other, and starts the first product
 * request. loadInfo fetches one page of products into searchMechanismBMProductBeanAllList. The
 * first time, it then calls getShoppingCarData; after that it calls dealDataToSearch, which copies
 * each cart item's count onto the matching product. indexAll, oldIndex and loadDataType are shared
 * paging state, so callers must set loadDataType before calling loadInfo. Cart totals and the
 * settlement button label are recomputed from the cart adapter's data after each cart response and
 * after each adapter callback.
 */
package com.seldenix.space.zh.ui.search.mechanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mechanism.search.MechanismBigMerchantSearchAdapter;
import com.seldenix.space.zh.adapter.mechanism.search.ShopCarMechanismBigMerchantSearchAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismBMProductBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismBMShopCarBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMOrdersActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

import org.apache.commons.lang3.StringUtils;

public class SearchMerchanismBigMerchantActivity extends NormalActivity implements ShopCarMechanismBigMerchantSearchAdapter.ButtonInterface
        , MechanismBigMerchantSearchAdapter.ButtonInterfaceCallBack, ILoadMoreListener, View.OnClickListener {

    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.niv_number)
    ImageView nivNumber;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.smrc_mechanism_big_merchant)
    RecyclerView smrcMerchanismBigMerchant;
    @BindView(R.id.drawer_layout_search_menu)
    DrawerLayout drawerLayoutSearchMenu;
    @BindView(R.id.tbg_golden_beans)
    ToggleButton tbgGoldenBeans;
    @BindView(R.id.tbg_golden_plus_beans)
    ToggleButton tbgGoldenPlusBeans;
    @BindView(R.id.tbg_change_beans)
    ToggleButton tbgChangeBeans;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.fl_content_menu)
    FrameLayout flContentMenu;
    @BindView(R.id.iv_menu_right_big_merchant)
    ImageView ivMenuRightBigMerchant;
    @BindView(R.id.ll_top1)
    LinearLayout llTop1;
    @BindView(R.id.iv_mini_search_closed)
    ImageView ivMiniSearchClosed;
    @BindView(R.id.tv_mini_search_clear)
    TextView tvMiniSearchClear;
    @BindView(R.id.smrv_shopping_cart)
    RecyclerView smrvShoppingCart;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.prl_mini_search)
    PercentRelativeLayout prlMiniSearch;
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;

    private List<String> tabs = new ArrayList<>();
    /**
     * Tag for the Log calls, taken from the runtime class name.
     */
    private String TAG = this.getClass().getName();

    MechanismBigMerchantSearchAdapter mechanismBigMerchantSearchAdapter = null;
    ShopCarMechanismBigMerchantSearchAdapter shopCarMechanismBigMerchantSearchAdapter = null;
    /**
     * Page number sent as "Page", starting at 1. A full page moves it forward by one. A tab tap or
     * a new search key resets it to 1.
     */
    int indexAll = 1;
    /**
     * Sent as "PageCount". The check for another page in loadInfo compares against a literal 10,
     * not against this field.
     */
    int pageCount = 10;
    /**
     * Key sent as "key". It starts empty, so the first request made in onCreate searches with an
     * empty key.
     */
    String searchTxt = "";
    //购物车数据是否加载
    boolean shoppingCartDataIsLoad = false;

    /**
     * Single list handed to the product adapter in its constructor. loadInfo replaces or extends
     * it, and dealDataToSearch writes cart counts into its items.
     */
    List<MechanismBMProductBean> searchMechanismBMProductBeanAllList = new ArrayList<>();
    /**
     * Set by tabIcon to choose the price tab icon. It is not added to the request map in loadInfo.
     */
    int priceSortType = 0;//0 默认不排序   1 低价排序  2 高价排序

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置标题栏的类型
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mechanism_big_merchant);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.merchant_main_color);
        // Two labels, so the setup loop and tabIcon only run for indexes 0 and 1.
        tabs.add("默认");
        tabs.add("价格");
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);

            TextView tv_name = (TextView) view.findViewById(R.id.tv_search_name);
            ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_search_icon);
            tv_name.setText(tabs.get(i));
            if (i == 0) {
                iv_icon.setImageBitmap(null);
            } else if (i == 2) {
                //筛选
                iv_icon.setImageResource(R.mipmap.shuaixuan);
            }
            tab.setCustomView(view);
            // The click listener goes on the parent of the custom view. The tag holds the tab
            // index, which tabIcon reads back with an Integer cast.
            View tabView = (View) tab.getCustomView().getParent();
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        smrcMerchanismBigMerchant.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrcMerchanismBigMerchant.setLayoutManager(layoutManager);
        // The adapter receives this activity as its ButtonInterfaceCallBack, so checkDataTotal
        // below runs on product-side changes.
        mechanismBigMerchantSearchAdapter = new MechanismBigMerchantSearchAdapter(this, searchMechanismBMProductBeanAllList, this);
        smrcMerchanismBigMerchant.setAdapter(mechanismBigMerchantSearchAdapter);
        smrcMerchanismBigMerchant.setOnScrollListener(new LoadMoreScrollListener(smrcMerchanismBigMerchant));


        ScrollLinearLayoutManager layoutManager1 = new ScrollLinearLayoutManager(this, false);
        layoutManager1.setScrollEnable(true);
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        smrvShoppingCart.setLayoutManager(layoutManager1);
        shopCarMechanismBigMerchantSearchAdapter = new ShopCarMechanismBigMerchantSearchAdapter(this, mechanismBigMerchantSearchAdapter);
        // Registers this activity for the ButtonInterface callbacks: onDeleteClick, onUpdateClick,
        // checkData and onProductPicture.
        shopCarMechanismBigMerchantSearchAdapter.buttonSetOnclick(this);
        smrvShoppingCart.setAdapter(shopCarMechanismBigMerchantSearchAdapter);
        // loadInfo only starts an asynchronous request, so the link set on the next line is
        // already in place when its response arrives.
        loadInfo(searchTxt);
        mechanismBigMerchantSearchAdapter.setShopAdapter(shopCarMechanismBigMerchantSearchAdapter);
        nivNumber.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);
        tvMiniSearchClear.setOnClickListener(this);
        ivMenuRightBigMerchant.setOnClickListener(this);
        ivBackLeftSearch.setOnClickListener(this);
        tvBasetitleSearch.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);

        // Adds a vertical bounce effect when the cart list is scrolled past either end.
        new VerticalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(smrvShoppingCart));
    }


    /**
     * 机构大商户搜索商品
     */
    public void loadInfo(String search_txt) {
        Map<String, String> map = new HashMap<>();
        // The common parameters are built from the current timestamp. The specific fields are then
        // added on top of them.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("key", search_txt);
        map.put("Page", "" + indexAll);
        map.put("PageCount", "" + pageCount);
        // The signature is computed over the map as it stands, so every parameter must be put
        // before this line to be covered by it.
        map.put("sign", SingUtils.getSing(map, this));
        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_OrganProducts).params(map);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart before the body is examined.
                WaitDialog.dismiss();
                String jsonStr = response.body().toString();
                Log.e(TAG, "onSuccess: 机构大商户搜索返回的信息 = " + jsonStr);
                // An empty body skips parsing and shows a dialog with a "重试" button. Its listener
                // body is empty.
                if (!StringUtils.isEmpty(jsonStr)) {
                    NetWorkApiBean model = JSONObject.parseObject(jsonStr
                            , new TypeReference<NetWorkApiBean>() {
                            });
                    // Only result code 1001 goes on to parse content. Any other code shows the
                    // server's message text.
                    if (model.getResult().getCode() == 1001) {
                        String content = model.getContent();
                        if (content == null) {
                            MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "加载信息提示", "信息加载失败");
                            return;
                        }

                        // Empty content and the literal "[]" are both reported as a load failure.
                        // A null content was already handled above.
                        if (StringUtils.isEmpty(content) || content.equals("[]")) {
                            MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "加载信息提示", "信息加载失败");
                        } else {
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            // The product array is read from the "Result" field of the parsed
                            // content object.
                            String result = jsonObject.getString("Result");
                            if (!StringUtils.isEmpty(result)) {
                                List<MechanismBMProductBean> mechanismBMProductBeanList = JSONObject.parseObject(result
                                        , new TypeReference<List<MechanismBMProductBean>>() {
                                        });
                                if (mechanismBMProductBeanList != null) {
                                    if (mechanismBMProductBeanList.size() > 0) {
                                        // A page of at least 10 items counts as full. For example,
                                        // 10 items on page 1 set hasMore and move indexAll to 2. 7
                                        // items clear hasMore and leave indexAll alone, so
                                        // loadMoreData then finds oldIndex equal to indexAll and
                                        // requests nothing more.
                                        if (mechanismBMProductBeanList.size() >= 10) {
                                            mechanismBigMerchantSearchAdapter.setHasMore(true);
                                            indexAll++;
                                        } else {
                                            mechanismBigMerchantSearchAdapter.setHasMore(false);
                                            mechanismBigMerchantSearchAdapter.setLastedStatus();
                                        }
                                        // A refresh replaces the previous results, while a
                                        // load-more adds the new page after them.
                                        if (loadDataType == 1) {
                                            searchMechanismBMProductBeanAllList.clear();
                                            searchMechanismBMProductBeanAllList.addAll(mechanismBMProductBeanList);
                                        } else if (loadDataType == 2) {
                                            searchMechanismBMProductBeanAllList.addAll(mechanismBMProductBeanList);

                                        }
                                        mechanismBigMerchantSearchAdapter.addData(searchMechanismBMProductBeanAllList);
                                        // shoppingCartDataIsLoad only becomes true once a cart
                                        // response holds at least one item. While the cart is
                                        // empty, every product load asks for the cart again.
                                        if (!shoppingCartDataIsLoad) {
                                            getShoppingCarData();
                                        } else {
                                            dealDataToSearch();
                                        }
                                    } else if (loadDataType == 1) {
                                        searchMechanismBMProductBeanAllList.clear();
                                        mechanismBigMerchantSearchAdapter.setHasMore(false);
                                        mechanismBigMerchantSearchAdapter.addData(searchMechanismBMProductBeanAllList);
                                        mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "加载信息提示", "信息加载失败");
                                }
                            } else {
                                MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "加载信息提示", "信息加载失败");
                            }
                        }
                    } else {
                        MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "加载信息提示", model.getResult().getMsg());
                    }
                } else {
                    MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "加载产品信息", "信息加载失败", "重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }
            }

            // Network failure closes the wait dialog and shows a timeout message. Paging state is
            // not touched.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SearchMerchanismBigMerchantActivity.this, "加载中");
            }
        });
    }

    /**
     * Copies cart counts onto search results with a nested scan over cart items times products. A
     * product and a cart item match when their SysNo values have the same string form. For
     * example, cart item SysNo 42 with count 3 sets showNumber 3 on the product whose SysNo is 42.
     * Nothing happens when either list is empty. Otherwise the adapter gets the updated list and
     * is redrawn.
     */
    private void dealDataToSearch() {
        if (shoppingCartAllList != null && shoppingCartAllList.size() > 0) {
            if (shoppingCartAllList != null && shoppingCartAllList.size() > 0) {
                if (searchMechanismBMProductBeanAllList != null && searchMechanismBMProductBeanAllList.size() > 0) {
                    for (int i = 0; i < shoppingCartAllList.size(); i++) {
                        MechanismBMShopCarBean mechanismBMShopCarBean = shoppingCartAllList.get(i);
                        if (mechanismBMShopCarBean != null) {
                            String shoppingCarNo = "" + mechanismBMShopCarBean.getSysNo();
                            String shoppingCarTitle = mechanismBMShopCarBean.getTitle();

                            for (int j = 0; j < searchMechanismBMProductBeanAllList.size(); j++) {
                                String searchNo = "" + searchMechanismBMProductBeanAllList.get(j).getSysNo();
                                String title = mechanismBMShopCarBean.getTitle();
                                // The title logged after searchNo comes from the cart item, not
                                // from the product.
                                Log.e(TAG, "onSuccess:   shoppingCarNo === " + shoppingCarNo + "(" + shoppingCarTitle + ")  searchNo  == " + searchNo + "(" + title + ")");
                                if (!StringUtils.isEmpty(shoppingCarNo) && !StringUtils.isEmpty(searchNo)) {
                                    if (shoppingCarNo.equals(searchNo)) {
                                        MechanismBMProductBean mechanismBMProductBean = searchMechanismBMProductBeanAllList.get(j);
                                        if (mechanismBMProductBean != null) {
                                            mechanismBMProductBean.setShowNumber(mechanismBMShopCarBean.getCount());
                                            // Stores the same object back at index j, so the list
                                            // length and order stay the same.
                                            searchMechanismBMProductBeanAllList.set(j, mechanismBMProductBean);
                                        }
                                    }
                                }

                            }
                        }
                    }
                    mechanismBigMerchantSearchAdapter.addData(searchMechanismBMProductBeanAllList);
                    mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Shared by both tabs. The tab index travels in the view tag set in onCreate.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tabIcon(v);
        }
    };
    /**
     * Last cart point total computed by beans, kept as a string.
     */
    String priceCurrentPoint = "";

    /**
     * Page index last requested by loadMoreData. Setting it to -1 lets the next load-more request
     * go out whatever indexAll is.
     */
    int oldIndex = -1;

    /**
     * 加载数据的方式  加载更多还是下拉刷新 1 为加了刷新 2 为加载更多
     */
    int loadDataType = 1;

    /**
     * Handles a tab tap. It resets paging to a fresh first page, updates priceSortType, recolors
     * every tab and sets the icons, then reloads. Repeated taps on the price tab cycle
     * priceSortType: 0 becomes 2, 2 becomes 1, and 1 becomes 2 again, so the icon alternates
     * between the type 2 and type 1 images.
     */
    private void tabIcon(View v) {
        mechanismBigMerchantSearchAdapter.setLoadState(1);
        oldIndex = -1;

        int position = (Integer) v.getTag();

        // loadDataType is forced to 1 here, so the check below always resets indexAll and
        // pageCount.
        loadDataType = 1;

        if (loadDataType == 1) {
            indexAll = 1;
            pageCount = 10;
        }
        if (position == 0) {
            //综合
            priceSortType = 0;
            indexAll = 1;
        } else if (position == 1) {
            //点击改变价格的排序
            indexAll = 1;
            if (priceSortType == 0) {
                //默认
                priceSortType = 2;
            } else if (priceSortType == 1) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 1;
            } else {
                priceSortType = 2;
            }
        }


        // The tapped tab gets the highlight color and its sort icon. Every other tab gets the
        // normal color and its resting icon.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                TextView tv_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tv_name.setTextColor(getResources().getColor(R.color.search_price));

                if (position == 0) {
                    iv_icon.setImageBitmap(null);
                } else if (position == 1) {
                    if (priceSortType == 1) {
                        iv_icon.setImageResource(R.mipmap.price_sheng);
                    } else if (priceSortType == 2) {
                        iv_icon.setImageResource(R.mipmap.price_jian);
                    }

                } else if (position == 2) {
                    iv_icon.setImageResource(R.mipmap.shuaixuan_choose);
                }
            } else {
                ImageView iv_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);

                TextView tv_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                tv_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    iv_icon.setImageBitmap(null);

                } else if (i == 1) {
                    //升序降序  都有图片 可能是升序 也可能是降序
                    iv_icon.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    //筛选
                    iv_icon.setImageResource(R.mipmap.shuaixuan);
                }


            }
        }

        // Tabs 0 and 1 reload with the current key and the reset paging state set above.
        if (position == 0 || position == 1) {
            loadInfo(searchTxt);
        }
    }


    /**
     * These base-class hooks and the empty adapter callbacks further down do nothing on this
     * screen.
     */
    @Override
    public void backFinish() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }


    //购物车数据
    List<MechanismBMShopCarBean> shoppingCartAllList = new ArrayList<>();

    /**
     * 获取购物车数据
     */

    private void getShoppingCarData() {
        String OrganSysNo = "";
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) swapSpaceApplication.getMechanismInfo();
        swapSpaceApplication.setMechanismBigMerchantShoppingCarIsUpdate(1);
        if (mechanismLoginReturnBean != null) {
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                OrganSysNo = organSysNo;
            }
        }

        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("OrganSysNo", OrganSysNo);
        // The signature is taken after OrganSysNo is added, so both parameters are covered by it.
        params.put("sign", SingUtils.getSing(params, this.getApplicationContext()));
        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_QueryOrganShopCar).params(params);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                if (result.getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    // Empty content only clears the local list. The adapter is not given the
                    // cleared list in this branch.
                    if (StringUtils.isEmpty(content)) {
                        if (shoppingCartAllList != null && shoppingCartAllList.size() > 0) {
                            shoppingCartAllList.clear();
                        }

                    } else if (content.equals("[]")) {
                        if (shoppingCartAllList != null && shoppingCartAllList.size() > 0) {
                            shoppingCartAllList.clear();
                        }
                        shopCarMechanismBigMerchantSearchAdapter.addData(shoppingCartAllList);
                    } else {
                        String merchantShopBeanListStr = netWorkApiBean.getContent();
                        List<MechanismBMShopCarBean> mechanismBMShopCarBeenList = JSON.parseObject(merchantShopBeanListStr, new TypeReference<ArrayList<MechanismBMShopCarBean>>() {
                        });
                        // An empty parsed list changes nothing, so shoppingCartDataIsLoad stays
                        // false.
                        if (mechanismBMShopCarBeenList != null && mechanismBMShopCarBeenList.size() > 0) {
                            shoppingCartDataIsLoad = true;
                            shoppingCartAllList.addAll(mechanismBMShopCarBeenList);
                            shopCarMechanismBigMerchantSearchAdapter.addData(shoppingCartAllList);
                            dealDataToSearch();
                        }
                    }

                } else {
                    MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "加载提示", result.getMsg());
                }
                // Runs for both the 1001 branch and the error-message branch, so the point total
                // and the count in the label always follow the adapter's current data.
                beans(shopCarMechanismBigMerchantSearchAdapter.getData());
                btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SearchMerchanismBigMerchantActivity.this, "获取中");
            }
        });
    }


    /**
     * 删除全部的商品
     *
     * @param productSysNo  商品系统编号
     * @param productSysNos 商品多个同时删除，中间用, 隔开的多个字符串
     * @param number        数量
     */
    private void deleteShoppingCarAll(String productSysNo, String productSysNos, String number) {
        String OrganSysNo = "";
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) swapSpaceApplication.getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                OrganSysNo = organSysNo;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("OrganSysNo", OrganSysNo);
        params.put("ProductSysNo", productSysNo);

        params.put("ProductSysNos", productSysNos);
        // number is already a String, so the concatenation leaves its value unchanged.
        params.put("Number", "" + number);
        params.put("sign", SingUtils.getSing(params, this.getApplicationContext()));
        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_SetOrganShopCar).params(params);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess: 删除购物车数据    " + body);
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                if (result.getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content) && content.equals("true")) {
                        //删除购物车全部之后，重新获取一下购物车中的数据

                        getShoppingCarData();
                    } else {
                        Toasty.success(SearchMerchanismBigMerchantActivity.this, "删除失败").show();
                    }
                } else {
                    MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "删除提示", result.getMsg());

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
                WaitDialog.show(SearchMerchanismBigMerchantActivity.this, "加载中");
            }
        });
    }


    /**
     * Sums the cart's point total as the sum over items of count times Cb, and shows it in
     * tvShoppingCartPriceCurrentPoint. Each product goes through BigDecimal and is cut to an int
     * by intValue before it is added. For example, count 3 at Cb "12.5" adds 37, and count 2 at Cb
     * "10" adds 20, so the label shows 57. An empty or null list shows 0.
     */
    private void beans(List<MechanismBMShopCarBean> data) {
        int pointAll = 0;
        int goldenBeansAll = 0;
        int goldenPlusBeansAll = 0;
        int point = 0;
        int goldenBeans = 0;
        int goldenPlusBeans = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String cb = "" + data.get(i).getCb();
                String gb = "" + data.get(i).getGb();
                String gpb = "" + data.get(i).getGpb();
                int count = data.get(i).getCount();
                if (!StringUtils.isEmpty(cb)) {
                    // A Cb value that BigDecimal cannot parse would throw here, because only
                    // emptiness is checked first.
                    point = new BigDecimal(count).multiply(new BigDecimal(cb)).intValue();
                    pointAll = pointAll + point;
                }
                if (!StringUtils.isEmpty(gb)) {
                    // Gold bean and special gold bean totals are summed the same way but are not
                    // shown anywhere.
                    goldenBeans = new BigDecimal(count).multiply(new BigDecimal(gb)).intValue();
                    goldenBeansAll = goldenBeansAll + goldenBeans;
                }
                if (!StringUtils.isEmpty(gpb)) {
                    goldenPlusBeans = new BigDecimal(count).multiply(new BigDecimal(gpb)).intValue();
                    goldenPlusBeansAll = goldenPlusBeans + goldenPlusBeansAll;
                }
            }
        }
        priceCurrentPoint = "" + pointAll;
        tvShoppingCartPriceCurrentPoint.setText("" + priceCurrentPoint);
        new BigDecimal(goldenBeansAll);
        new BigDecimal(goldenPlusBeansAll);
        new BigDecimal(1.5);
    }


    /**
     * 获取购物车数量
     */
    private int getNumbers() {
        int numbers = 0;

        List<MechanismBMShopCarBean> data = shopCarMechanismBigMerchantSearchAdapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                MechanismBMShopCarBean mechanismBMShopCarBean = data.get(i);
                numbers = numbers + mechanismBMShopCarBean.getCount();
            }
        }

        return numbers;
    }


    @Override
    public void onDeleteClick(View v, int position) {

    }

    @Override
    public void onUpdateClick(View v, int position) {

    }

    /**
     * Called from the cart adapter after its data changes, and recomputes the point total and the
     * settlement label from the adapter's current list.
     */
    @Override
    public void checkData(List<MechanismBMShopCarBean> lsMechanismInfoBean) {
        beans(shopCarMechanismBigMerchantSearchAdapter.getData());
        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
    }

    /**
     * Called from the product adapter. It also reads the cart adapter's data, not the product list
     * it receives.
     */
    @Override
    public void checkDataTotal(List<MechanismBMProductBean> lsMechanismInfoBean) {
        beans(shopCarMechanismBigMerchantSearchAdapter.getData());
        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
    }

    @Override
    public void onProductPicture(int position) {

    }

    /**
     * Loads the next page unless that page is already being requested. For example, with indexAll
     * at 2, the first call sets oldIndex to 2 and sends the request. A second scroll event before
     * the reply finds them equal and is ignored. A full page then raises indexAll to 3, which
     * allows the next call.
     */
    @Override
    public void loadMoreData() {
        loadDataType = 2;
        if (oldIndex != indexAll) {
            oldIndex = indexAll;
            loadInfo(searchTxt);
        }
    }

    /**
     * Routes clicks from the title bar, the mini cart panel and the settlement button, all
     * registered in onCreate.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_back_left_search:
                finish();
                break;
            case R.id.iv_menu_right_big_merchant:
                gotoActivity(SearchMerchanismBigMerchantActivity.this, MechanismBMOrdersActivity.class);
                break;
            // The number badge shows the mini cart panel, and the close icon below hides it again.
            case R.id.niv_number:
                prlMiniSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_mini_search_closed:
                prlMiniSearch.setVisibility(View.INVISIBLE);
                break;
            // Opens the search input screen with SEARCH_IS_RETURN set to 1 and request code 10020.
            // The key comes back through onActivityResult.
            case R.id.tv_basetitle_search:
                bundle = new Bundle();
                bundle.putInt("SEARCH_IS_RETURN", 1);
                this.gotoActivity(this, SearchInputActivity.class, bundle, true, 10020);
                break;
            // Clears the whole cart in one request by joining every item's SysNo with commas, for
            // example "11,12,13". It sends ProductSysNo "0" and Number "-2". An empty cart only
            // shows a warning toast.
            case R.id.tv_mini_search_clear:
                if (shopCarMechanismBigMerchantSearchAdapter != null) {
                    List<MechanismBMShopCarBean> shopCarBeanList = shopCarMechanismBigMerchantSearchAdapter.getData();
                    if (shopCarBeanList != null && shopCarBeanList.size() > 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < shopCarBeanList.size(); i++) {
                            MechanismBMShopCarBean mechanismBMShopCarBean = shopCarBeanList.get(i);
                            if (i == 0) {
                                stringBuffer.append(mechanismBMShopCarBean.getSysNo());
                            } else {
                                stringBuffer.append("," + mechanismBMShopCarBean.getSysNo());
                            }
                        }
                        deleteShoppingCarAll("0", stringBuffer.toString(), "-2");
                    } else {
                        Toasty.warning(SearchMerchanismBigMerchantActivity.this, "没有商品").show();
                    }

                }
                break;
            // Turns each cart item into a ProdeceAllInfoBean carrying its SysNo, pay type, title,
            // the three price values and its quantity. The list is passed under
            // produceOtherInfoBeanArrayList to the order confirmation screen. The cast works
            // because list is built as an ArrayList.
            case R.id.btn_shopping_cart_settlement:
                //结算
                List<MechanismBMShopCarBean> merchantShopBeen = shopCarMechanismBigMerchantSearchAdapter.getData();
                if (merchantShopBeen != null && merchantShopBeen.size() > 0) {
                    List<ProdeceAllInfoBean> list = new ArrayList<>();
                    for (int i = 0; i < merchantShopBeen.size(); i++) {
                        MechanismBMShopCarBean mechanismBMShopCarBean = merchantShopBeen.get(i);
                        ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                        prodeceAllInfoBean.setProductSysNo(mechanismBMShopCarBean.getSysNo());
                        prodeceAllInfoBean.setPayType("" + mechanismBMShopCarBean.getPType());
                        prodeceAllInfoBean.setProductName(mechanismBMShopCarBean.getTitle());
                        prodeceAllInfoBean.setPrice_CurrentPoint("" + mechanismBMShopCarBean.getCb());
                        //金豆价
                        prodeceAllInfoBean.setPrice_CurrentGolden("" + mechanismBMShopCarBean.getGb());
                        //特价金豆价
                        prodeceAllInfoBean.setPrice_CurrentGoldenSpecial("" + mechanismBMShopCarBean.getGpb());
                        prodeceAllInfoBean.setQty(mechanismBMShopCarBean.getCount());
                        list.add(prodeceAllInfoBean);
                    }

                    if (list.size() > 0) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putParcelableArrayList("produceOtherInfoBeanArrayList", (ArrayList<? extends Parcelable>) list);
                        gotoActivity(SearchMerchanismBigMerchantActivity.this, OrderMechantimConfirmAcitivyt.class, bundle1);
                    } else {
                        Toasty.warning(SearchMerchanismBigMerchantActivity.this, "商品编号为空").show();
                    }
                } else {
                    Toasty.warning(SearchMerchanismBigMerchantActivity.this, "请选择要兑换的商品").show();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Only a result code of 10020 starts a new search. The key is shown in the title bar, paging
     * is reset to page 1 in replace mode, and the product list is reloaded. data is used without a
     * null check, so this branch expects the returning screen to supply an Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10020) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("search_key")) {
                    //搜索内容
                    searchTxt = bundle.getString("search_key");
                    tvBasetitleSearch.setText(searchTxt);
                    // An empty key is replaced by the prompt text before querying, while the title
                    // view keeps the empty text set just above.
                    if (searchTxt.equals("")) {
                        searchTxt = "请输入产品名称";
                    }
                    indexAll = 1;
                    oldIndex = -1;
                    pageCount = 10;
                    loadDataType = 1;
                    loadInfo(searchTxt);
                }
            }


        }

    }
}
