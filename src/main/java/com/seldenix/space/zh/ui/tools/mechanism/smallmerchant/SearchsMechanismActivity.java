/*
 * Shows a paged product list fetched from the server for a text key and an organization number,
 * with a cart panel beside it. onCreate builds the two sort tabs and wires the result list and the
 * cart list to two adapters that hold references to each other, then requests page 1.
 * getShopCarList fills or extends mAllShopDataBeanList and replaces miniShopDataBeanList from the
 * same response, then copies cart quantities onto matching result rows. The fields key,
 * organSysno, pageIndexAll, pageCountALL, sidx, sord and loadDataType carry the query between
 * requests, and loadDataType must be set before each call because the response handler reads it to
 * choose between replacing and appending. Cart callbacks, cart loads and the clear request rerun
 * beans and getNumbers to refresh the price text and the settlement count.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.google.android.material.tabs.TabLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mechanism.MechanismGoodSearchAdapter;
import com.seldenix.space.zh.adapter.mechanism.ShoppingCartMechanismForSearchRecyclerAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismSearchDataBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismShopDataBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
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

/**
 * The activity is its own click listener, load-more listener and callback target for both
 * adapters, so quantity changes from either list arrive here through checkData, checkDataTotal and
 * onProductPicture.
 */
public class SearchsMechanismActivity extends NormalActivity implements SwipeItemClickListener, View.OnClickListener
        ,ILoadMoreListener, ShoppingCartMechanismForSearchRecyclerAdapter.ButtonInterfaceCallbackMechanismSmallMerchantBuying, MechanismGoodSearchAdapter.ButtonInterfaceCallBack {

    String TAG = getClass().getName();
    MechanismGoodSearchAdapter miniGoodSearchAdapter = null;

    /**
     * Rows of the result list. The same object is given to the search adapter in onCreate and
     * passed again through addMonitorData after each load, and positions from item and picture
     * taps index into it directly.
     */
    List<MechanismSearchDataBean> mAllShopDataBeanList = new ArrayList<>();


    /**
     * Chooses how the next product response is merged: 1 clears and refills, 2 appends, 3 takes
     * the parsed list as the new list object. It is -1 only until onCreate sets 1.
     */
    int loadDataType = -1;
    /**
     * Next page to request. It starts at 1, grows by one after each non-empty page, and is reset
     * to 1 by tab taps, a new search key and a cleared cart.
     */
    int pageIndexAll = 1;
    /**
     * Rows per request. The response handler treats fewer than 10 returned items as the last page,
     * which matches this default.
     */
    int pageCountALL = 10;
    String categorySysNo = "-1";
    int priceSortType = -1;
    String searchText = "";
    int index = 0;
    private List<String> tabs = new ArrayList<>();//tab名称列表
    private boolean isMoreData = true;//用来控制是否有更多数据加载
    boolean isLoad = false;

    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;

    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.iv_menu_right222)
    ImageButton ivMenuRight222;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.iv_orders_right)
    ImageView ivOrdersRight;

    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;


    @BindView(R.id.prl_mini_search)
    PercentRelativeLayout prlMiniSearch;
    @BindView(R.id.tv_mini_search_clear)
    TextView tvMiniSearchClear;
    @BindView(R.id.iv_mini_search_closed)
    ImageView ivMiniSearchClosed;
    @BindView(R.id.rcv_search_mini)
    RecyclerView rcvSearchMini;

    /**
     * Sent as Key. The value stays this prompt text whenever no key or an empty key was passed in.
     */
    private String key = "请输入产品名称";
    /**
     * Filled from the mechanism login info in onCreate. If that info is absent it stays empty and
     * no initial request is made.
     */
    private String organSysno = "";
    /**
     * Sent unchanged as Sidx with every list request; only sord changes when the tabs are tapped.
     */
    private String sidx = "Product_Warranty";
    /**
     * Sent as Sord. tabIcon sets it to desc for the first tab and flips it between desc and asc
     * for the price tab.
     */
    private String sord = "desc";
    ShowSMProductDialog showProductInfoDialogDialog = null;

    /**
     * Builder and dialog are rebuilt on each picture tap, so these fields hold only the most
     * recent ones.
     */
    ShowSMProductDialog.Builder mShowSMProductInfoDialogBuilder;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base activity's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_merchanism);
        setStateBarVisible2();

        // Must follow setContentView, because the @BindView fields are looked up in the inflated
        // layout. They are null before this call, and the adapters, tabs and ininListener below
        // all use them.
        ButterKnife.bind(this);

        getToolbar().setVisibility(View.GONE);



        // Registered with AppManager, which backFinish and onKeyDown use to close this activity.
        AppManager.getAppManager().addActivity(this);

        setStatusBarColor(this, R.color.merchant_main_color);

        // Tapping the search bar opens SearchInputMechanismActivity and finishes this screen. The
        // second title area instead waits for a result, handled in onActivityResult.
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SearchsMechanismActivity.this, SearchInputMechanismActivity.class, null);
                finish();
            }
        });

        getibRight().setVisibility(View.VISIBLE);


        // The order here fixes the tab tags: 0 is the default sort and 1 the price sort, as read
        // back in tabIcon.
        tabs.add("默认");
        tabs.add("价格");


        //获取bundle
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("search_key")) {
                // The title shows the raw value first. Only afterwards is an empty key replaced by
                // the prompt text, so the title stays blank while the request carries the default.
                key = bundle.getString("search_key", "");
                tvBasetitleSearch.setText(key);
                if (key.equals("")) {
                    key = "请输入产品名称";
                }
            }
        }

        // Builds each tab from item_search_top, with its label from tabs and an empty icon for the
        // first tab.
        for (int i = 0; i < tabs.size(); i++) {

            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tvSearchName = (TextView) view.findViewById(R.id.tv_search_name);
            ImageView tvsearchIcon = (ImageView) view.findViewById(R.id.iv_search_icon);

            tvSearchName.setText(tabs.get(i));

            if (i == 0) {
                tvsearchIcon.setImageBitmap(null);

            } else if (i == 2) {
                tvsearchIcon.setImageResource(R.mipmap.shuaixuan);
            }

            tab.setCustomView(view);
            // The tag and listener go on the view that holds the custom view, so a tap anywhere on
            // the tab reaches mTabOnClickListener with its index.
            View tabView = (View) tab.getCustomView().getParent();
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);

        }
        // Each RecyclerView gets its own layout manager, since one layout manager instance can be
        // attached to only one RecyclerView.
        ScrollLinearLayoutManager goodClassifyScrollLinearLayoutManager = new ScrollLinearLayoutManager(this, false);

        ScrollLinearLayoutManager shoppingCartScrollLinearLayoutManager = new ScrollLinearLayoutManager(this, false);
        goodClassifyScrollLinearLayoutManager.setScrollEnable(true);
        shoppingCartScrollLinearLayoutManager.setScrollEnable(true);
        //添加分割线
        rcvSearchMini.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        goodClassifyScrollLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shoppingCartScrollLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rcvSearchMini.setLayoutManager(goodClassifyScrollLinearLayoutManager);

        smrvShoppingCart.setLayoutManager(shoppingCartScrollLinearLayoutManager);


        // The cart adapter is created first because the search adapter takes it in its
        // constructor. setSearchAdapter then links it back, so each adapter can reach the other.
        shoppingCartMiniRecyclerAdapter = new ShoppingCartMechanismForSearchRecyclerAdapter(this);

        miniGoodSearchAdapter = new MechanismGoodSearchAdapter(this, this, mAllShopDataBeanList, shoppingCartMiniRecyclerAdapter);

        miniGoodSearchAdapter.setButtonInterfaceCallBack(this);
        // Registers this activity for the cart adapter's button callbacks, alongside the search
        // adapter's callback set just above.
        shoppingCartMiniRecyclerAdapter.buttonSetOnclickMerchantSmallMerchant(SearchsMechanismActivity.this);

        // loadMoreData, this activity's ILoadMoreListener method, requests the next page in append
        // mode when it is called.
        rcvSearchMini.setOnScrollListener(new LoadMoreScrollListener(rcvSearchMini));
        shoppingCartMiniRecyclerAdapter.setSearchAdapter(miniGoodSearchAdapter);
        rcvSearchMini.setAdapter(miniGoodSearchAdapter);


        smrvShoppingCart.setAdapter(shoppingCartMiniRecyclerAdapter);
        // The first load replaces the list, using page 1 and 10 rows.
        loadDataType = 1;
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            organSysno = mechanismLoginReturnBean.getOrganSysNo();

            // sidx and sord still hold their field values here, so the first load asks for
            // descending order.
            getShopCarList(key, organSysno, pageIndexAll + "", pageCountALL + "", sidx, sord);

        }

        ivBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);
        // The cart panel starts hidden; the niv_number icon toggles it in onClick.
        prlMiniSearch.setVisibility(View.INVISIBLE);

        //点击事件
        ininListener();

    }

    /**
     * Builds a new dialog for one row. It shows the name, the unit text joined as description/unit
     * (for example 500g and box give 500g/box), and the image with 1.jpg turned into 1Master.jpg,
     * so .../a/1.jpg becomes .../a/1Master.jpg. StringUtils.replace changes every occurrence and
     * passes null through, and Glide loads the image only when the path is not empty.
     */
    private void showProductDetailDialog(MechanismSearchDataBean mechanismSearchDataBean) {
        mShowSMProductInfoDialogBuilder = new ShowSMProductDialog.Builder(this, 2);
        mShowSMProductInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The text and image views are filled after create(), through the builder's getters.
        showProductInfoDialogDialog = mShowSMProductInfoDialogBuilder.create();
        ((TextView) mShowSMProductInfoDialogBuilder.getTv_product_name_sm()).setText(mechanismSearchDataBean.getProductName());
        (mShowSMProductInfoDialogBuilder.getTv_rule_sm_product()).setText(mechanismSearchDataBean.getProduct_UnitDescription() + "/" + mechanismSearchDataBean.getProduct_Unit());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_300)
                .error(R.mipmap.default_200_300)
                .priority(Priority.HIGH);
        String imgs = mechanismSearchDataBean.getImgPath();
        /*1.jpg  1Master.jpg*/
        imgs = StringUtils.replace(imgs, "1.jpg", "1Master.jpg");

        if (!StringUtils.isEmpty(imgs)) {
            Glide.with(this)
                    .load(imgs)
                    .apply(options)
                    .into(mShowSMProductInfoDialogBuilder.getImg_sm_product());
        }
        showProductInfoDialogDialog.show();
    }

    /**
     * position indexes mAllShopDataBeanList directly, so it must follow the order the search
     * adapter shows.
     */
    @Override
    public void onProductPicture(int position) {
        //查看详情
        MechanismSearchDataBean mechanismSearchDataBean = mAllShopDataBeanList.get(position);
        showProductDetailDialog(mechanismSearchDataBean);
    }

    private void ininListener() {
        prlMiniSearch.setOnClickListener(this);
        nivNumber.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);
        tvMiniSearchClear.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
        ivOrdersRight.setOnClickListener(this);

    }

    /**
     * The passed list is not read. Totals come from the cart adapter's getCheckData2 map, so the
     * price text and the button count both follow that map.
     */
    @Override
    public void checkDataTotal(ArrayList<MechanismSearchDataBean> checkData) {


        //带有数字 struct mechanismShopDataBean.java
        LinkedHashMap<Integer, MechanismShopDataBean> checkData2 = shoppingCartMiniRecyclerAdapter.getCheckData2();

        beans(checkData2);

        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
    }

    /**
     * Sums productNum over the cart adapter's getCheckData2 map. For entries with quantities 2 and
     * 3 it returns 5, and the button reads 结算(5). A null or empty map gives 0.
     */
    private int getNumbers() {
        //带有数字 struct mechanismShopDataBean.java
        LinkedHashMap<Integer, MechanismShopDataBean> checkData2 = shoppingCartMiniRecyclerAdapter.getCheckData2();
        int numbers = 0;
        if (checkData2 != null && checkData2.size() > 0) {
            for (Integer productsysno : checkData2.keySet()) {
                int count = checkData2.get(productsysno).getProductNum();
                numbers = numbers + count;
            }
        }

        return numbers;
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity();
    }

    /**
     * One listener serves every tab; the index comes from the tag set in onCreate.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tabIcon(v);
        }
    };

    private void tabIcon(View v) {
        // The tag is the tab index, boxed as an Integer by setTag in onCreate. The cast fails for
        // a view that has no such tag.
        int isPrice = (int) v.getTag();
        // A tab tap always restarts from page 1 with 10 rows and replaces the list, so the reset
        // in the branch below always runs.
        loadDataType = 1;
        if (loadDataType == 1) {
            pageIndexAll = 1;
            pageCountALL = 10;

        }

        if (isPrice == 0) {
            //默认请求服务器
            sord = "desc";

        } else if (isPrice == 1) {

            // The price tab flips the direction: desc becomes asc, asc becomes desc, and any other
            // value becomes asc. For example, the first price tap after start turns desc into asc
            // with the price_jian icon, and a second tap turns it back to desc with price_sheng.
            if (sord.equals("desc")) {
                sord = "asc";
            } else if (sord.equals("asc")) {
                sord = "desc";
            } else {
                sord = "asc";
            }

        }
        //当前点击按钮
        for (int i = 0; i < tabs.size(); i++) {
            // The tapped tab gets the highlight colour and its icon. The other tabs return to the
            // base colour and their default icons, so choosing the default tab resets the price
            // arrow.
            if (i == isPrice) {
                TextView textView = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView searchView = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                textView.setTextColor(getResources().getColor(R.color.search_price));
                if (isPrice == 0) {
                    searchView.setImageBitmap(null);

                } else if (isPrice == 1) {
                    if (sord.equals("desc")) {
                        searchView.setImageResource(R.mipmap.price_sheng);
                    } else if (sord.equals("asc")) {
                        searchView.setImageResource(R.mipmap.price_jian);
                    }

                } else if (isPrice == 2) {
                    searchView.setImageResource(R.mipmap.shuaixuan_choose);
                }
            } else {
                ImageView tvsearchIcon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tvSearchName = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                tvSearchName.setTextColor(getResources().getColor(R.color.goods_classify_menu));//请求后颜色设置为统一颜色
                if (i == 0) {
                    tvsearchIcon.setImageBitmap(null);

                } else if (i == 1) {
                    tvsearchIcon.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    tvsearchIcon.setImageResource(R.mipmap.shuaixuan);
                }
            }
        }
        // Only the two defined tabs send a request.
        if (isPrice == 0 || isPrice == 1) {
            getShopCarList(key, organSysno, pageIndexAll + "", pageCountALL + "", sidx, sord);
        }


    }


    /**
     * 机构现兑下单小商户采购查询列表
     *
     * @param key
     * @param organSysNo 机构编号
     * @param page
     * @param rows
     * @param sidx
     * @param sord
     */
    private void getShopCarList(String key, String organSysNo, String page, String rows, String sidx, String sord) {

        // Common parameters come from CommanParameter with the current time, and the query fields
        // follow. sign is put last because getSing is given the filled map.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params.put("Key", key);
        params.put("OrganSysNo", organSysNo);
        params.put("Page", page);
        params.put("Rows", rows);
        params.put("Sidx", sidx);
        params.put("Sord", sord);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        // Sent as GET. WaitDialog is shown in onStart and closed in onSuccess and onError.
        OkGo.<String>get(UrlUtils.API_ORGANSMALLPRODUCTLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String data = response.body();

                        Log.e(TAG, "onSuccess: 机构现兑下单小商户采购列表 购物车数据 " + data);
                        WaitDialog.dismiss();
                        // Only result code 1001 leads into parsing content. Any other code falls
                        // straight through to the totals at the end.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int resultcode = result.getCode();
                        if (resultcode == 1001) {
                            String content = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(content);
                                // content holds two arrays: list for products and shopcarlist for
                                // the cart. They are handled in that order.
                                String list = jsonObject.getString("list");
                                // A missing list ends handling here, leaving both lists and the
                                // totals untouched.
                                if (StringUtils.isEmpty(list)) {
                                    return;
                                } else if (list.equals("[]")) {

                                    // An empty page marks the end of the data. On a fresh load the
                                    // old rows are also dropped so the screen shows nothing, while
                                    // on a load-more the existing rows stay. The cart part of the
                                    // response is not read on this path.
                                    miniGoodSearchAdapter.setHasMore(false);
                                    miniGoodSearchAdapter.setLastedStatus();
                                    if (loadDataType == 1) {
                                        if (mAllShopDataBeanList.size() > 0) {
                                            mAllShopDataBeanList.clear();
                                        }
                                        miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);
                                    }
                                    return;
                                } else if (!list.equals("[]")) {
                                    List<MechanismSearchDataBean> dataBeans = JSON.parseObject(list, new TypeReference<ArrayList<MechanismSearchDataBean>>() {
                                    });
                                    if (dataBeans != null && dataBeans.size() > 0) {
                                        // The page size is compared with 10: 10 items leave more
                                        // to load, and fewer mark the last page. For example, page
                                        // 1 with 10 rows moves pageIndexAll to 2 and keeps loading
                                        // open, and page 2 with 4 rows closes it and moves
                                        // pageIndexAll to 3.
                                        if (dataBeans.size() < 10) {
                                            //如果小于10的话，加载不出来
                                            miniGoodSearchAdapter.setHasMore(false);
                                            miniGoodSearchAdapter.setLastedStatus();
                                        } else {
                                            isMoreData = true;//可以加载数据
                                            miniGoodSearchAdapter.setHasMore(true);
                                        }
                                        // Advanced only after a non-empty page, so loadMoreData
                                        // asks for the page after the last one received.
                                        pageIndexAll = pageIndexAll + 1;
                                        if (loadDataType == 1) {
                                            //第一次加载
                                            if (mAllShopDataBeanList.size() > 0) {
                                                mAllShopDataBeanList.clear();
                                            }
                                            mAllShopDataBeanList.addAll(dataBeans);

                                        } else if (loadDataType == 2) {
                                            //跟多的处理
                                            mAllShopDataBeanList.addAll(dataBeans);
                                        } else if (loadDataType == 3) {
                                            //下拉刷新
                                            mAllShopDataBeanList = dataBeans;
                                        }

                                        // Hands the merged list to the search adapter.
                                        miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);
                                    }

                                    // The cart is replaced as a whole from each response, whatever
                                    // loadDataType is.
                                    String shopCarList = jsonObject.getString("shopcarlist");
                                    // A missing cart array empties the cart and warns 没有数据, then
                                    // returns before the totals at the end.
                                    if (StringUtils.isEmpty(shopCarList)) {

                                        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
                                            miniShopDataBeanList.clear();
                                            shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                        }
                                        Toasty.warning(SearchsMechanismActivity.this, "没有数据").show();
                                        return;
                                    } else if (shopCarList.equals("[]")) {
                                        // An empty cart array empties the cart without a message
                                        // and also returns before the totals.
                                        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
                                            miniShopDataBeanList.clear();
                                            shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();

                                        }
                                        return;
                                    } else if (!shopCarList.equals("[]")) {
                                        List<MechanismShopDataBean> shopDataBeans = JSON.parseObject(shopCarList, new TypeReference<ArrayList<MechanismShopDataBean>>() {
                                        });
                                        if (shopDataBeans != null && shopDataBeans.size() > 0) {
                                            // The list is cleared and refilled in place rather
                                            // than replaced, so the same object is handed to
                                            // addData each time.
                                            if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
                                                miniShopDataBeanList.clear();

                                            }
                                            miniShopDataBeanList.addAll(shopDataBeans);
                                            shoppingCartMiniRecyclerAdapter.addData(miniShopDataBeanList);
                                            shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();

                                            /*合计下车的总价和积分以及批发单价*/
                                            //带有数字 struct mechanismShopDataBean.java
                                            LinkedHashMap<Integer, MechanismShopDataBean> checkData2 = shoppingCartMiniRecyclerAdapter.getCheckData2();

                                            // Totals are recomputed as soon as the cart adapter
                                            // has the new entries.
                                            beans(checkData2);

                                            // Copies cart quantities onto result rows with the
                                            // same SysNo, compared as strings. For example, a cart
                                            // entry with SysNo 1200 and productNum 3 sets
                                            // productNum 3 on every listed row whose SysNo is
                                            // 1200. Rows not in the cart keep the quantity sent by
                                            // the server, and each cart entry scans the whole
                                            // result list.
                                            if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0
                                                    && mAllShopDataBeanList != null && mAllShopDataBeanList.size() > 0) {

                                                for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                                                    //全部数据 现在管理的数据
                                                    MechanismShopDataBean mechanismShopDataBean = miniShopDataBeanList.get(i);
                                                    if (mechanismShopDataBean != null) {


                                                        //把购物车里的数量同步到列表中相同编号的商品
                                                        String sysNoS = "" + mechanismShopDataBean.getSysNo();
                                                        for (int j = 0; j < mAllShopDataBeanList.size(); j++) {
                                                            String packedQuantity = "" + mAllShopDataBeanList.get(j).getSysNo();
                                                            if (StringUtils.isEmpty(sysNoS) || StringUtils.isEmpty(packedQuantity)) {
                                                                continue;
                                                            } else if (sysNoS.equals(packedQuantity)) {


                                                                MechanismSearchDataBean shopCartDataBean = mAllShopDataBeanList.get(j);
                                                                if (shopCartDataBean != null) {
                                                                    shopCartDataBean.setProductNum(mechanismShopDataBean.getProductNum());
                                                                    mAllShopDataBeanList.set(j, shopCartDataBean);
                                                                }
                                                            }
                                                        }
                                                    }

                                                }
                                                // The adapter gets the updated rows and redraws, so
                                                // the copied quantities appear.
                                                miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);
                                                miniGoodSearchAdapter.notifyDataSetChanged();

                                            }

                                        } else {
                                            // A parsed cart that is null or empty clears the local
                                            // cart and falls through to the totals below.
                                            Log.e(TAG, "onSuccess: 数据为空了");
                                            if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
                                                miniShopDataBeanList.clear();
                                                shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();

                                            }
                                        }
                                    }


                                }
                            }


                        }

                        // Reached when the result code is not 1001, when content is empty, or
                        // after a non-empty cart was processed. The early returns above skip it.
                        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());

                        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");


                    }


                    @Override
                    public void onError(Response<String> response) {
                        // An error only closes the wait dialog. The lists, the page index and the
                        // totals keep their previous values.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SearchsMechanismActivity.this, "获取中");
                    }
                });
    }

    /**
     * 机构现兑下单小商户采购 编辑购物车数据
     */
    private void getEditOrganShopCar() {


        // Built like the list request: common parameters, then the fields, then sign from the
        // filled map.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params.put("Number", "1");//数目
        params.put("OrganId", "1");//组织id
        params.put("Product", "96240");//产品id
        params.put("Type", "1");//类型
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_EDITORGANSMALLPRODUCTSHOPCAR)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String data = response.body();
                        Log.e(TAG, "onSuccess: 机构现兑下单小商户采购   编辑购物车数据 " + data);


                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int resultcode = result.getCode();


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

                        WaitDialog.show(SearchsMechanismActivity.this, "获取中");
                    }
                });
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Back closes through AppManager and then still passes the key to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Handles every view registered in onCreate and ininListener, choosing the branch by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back_left_search) {
            finish();

        } else if (v.getId() == R.id.ll_basetitle_second_search) {

            //传递的数据进入搜索页
            Bundle bundle = new Bundle();
            bundle.putInt("SEARCH_IS_RETURN", 1);
            // Opens SearchInputActivity for a result with request code 10020 and SEARCH_IS_RETURN
            // set to 1. The new key comes back through onActivityResult.
            gotoActivity(SearchsMechanismActivity.this, SearchInputActivity.class, bundle, true, 10020);


        } else if (v.getId() == R.id.prl_mini_search) {
            // Tapping the panel background hides the panel, as the close icon does.
            prlMiniSearch.setVisibility(View.INVISIBLE);

        } else if (v.getId() == R.id.niv_number) {

            // The cart icon toggles the panel between visible and invisible.
            if (prlMiniSearch.getVisibility() == View.INVISIBLE) {
                prlMiniSearch.setVisibility(View.VISIBLE);
            } else {
                prlMiniSearch.setVisibility(View.INVISIBLE);
            }
        } else if (v.getId() == R.id.iv_mini_search_closed) {
            prlMiniSearch.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.tv_mini_search_clear) {

            //清空数据
            LinkedHashMap<Integer, MechanismShopDataBean> checkData = shoppingCartMiniRecyclerAdapter.getCheckData2();
            // Clearing needs a non-empty cart map and a non-empty merchant sysno from the login
            // data. The clear request sends getMechanismNumber as its Organ value.
            if (checkData != null && checkData.size() > 0) {
                StringBuffer productSysno = new StringBuffer();

                String sysno = "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getSysno();
                if (StringUtils.isEmpty(sysno)) {
                    Toasty.error(SearchsMechanismActivity.this, "用户编号为空").show();
                    return;
                }


                for (MechanismShopDataBean checkedBean : checkData.values()) {

                    String productSysno1 = checkedBean.getSysNo() + "";
                    productSysno.append(productSysno1 + ",");
                }

                //清空数据
                deleteShoppingCarAll(getMechanismNumber());
            } else {
                // With an empty cart the user is warned and no request is sent.
                Toasty.warning(SearchsMechanismActivity.this, "购物车没有商品，不能清空").show();
                return;
            }

        } else if (v.getId() == R.id.btn_shopping_cart_settlement) {

            //合计购物车商品数量
            LinkedHashMap<Integer, MechanismShopDataBean> checkData2 = shoppingCartMiniRecyclerAdapter.getCheckData2();
            // Settlement copies the map's values, in the map's insertion order, into a parcelable
            // list for OrderConfirmMerchantimsAcitivyt. An empty map shows a warning instead.
            if (checkData2 != null && checkData2.size() > 0) {
                ArrayList<MechanismShopDataBean> produceOtherInfoBeanArrayList = new ArrayList<>();
                for (int productsysno : checkData2.keySet()) {
                    produceOtherInfoBeanArrayList.add(checkData2.get(productsysno));
                }
                if (produceOtherInfoBeanArrayList.size() > 0) {

                    //传递数据跳转页面
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                    gotoActivity(SearchsMechanismActivity.this, OrderConfirmMerchantimsAcitivyt.class, bundle);

                } else {
                    Toasty.warning(SearchsMechanismActivity.this, "机构编号为空").show();
                    return;
                }


            } else {
                Toasty.warning(SearchsMechanismActivity.this, "请选择要兑换的商品").show();
                return;
            }

        } else if (v.getId() == R.id.iv_orders_right) {

            // Opens MechanismSMOrdersActivity without extras.
            gotoActivity(SearchsMechanismActivity.this, MechanismSMOrdersActivity.class, null);
        }
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Uses append mode with the current pageIndexAll, which is already past the last page
     * received, so the response adds rows to the end of the list.
     */
    @Override
    public void loadMoreData() {
        loadDataType = 2;
        getShopCarList(key, organSysno, pageIndexAll + "", pageCountALL + "", sidx, sord);
    }

    /**
     * Like checkDataTotal, the passed map is ignored in favour of the cart adapter's own map.
     */
    @Override
    public void checkData(LinkedHashMap<Integer, MechanismShopDataBean> checkData) {

        //合计购物车的总价和积分以及批发单价
        //带有数字 struct mechanismShopDataBean.java
        LinkedHashMap<Integer, MechanismShopDataBean> checkData2 = shoppingCartMiniRecyclerAdapter.getCheckData2();

        beans(checkData2);

        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
    }


    /**
     * position indexes mAllShopDataBeanList, and that row's SysNo goes to GoodsDetailActivity as
     * product_SysNo.
     */
    @Override
    public void onItemClick(View view, int position) {

        String product_SysNo = "" + mAllShopDataBeanList.get(position).getSysNo();


        //传递参数跳转
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", product_SysNo);
        if (StringUtils.isEmpty(product_SysNo)) {
            Toasty.warning(SearchsMechanismActivity.this, "商品编号为空!").show();
            return;
        }
        gotoActivity(SearchsMechanismActivity.this, GoodsDetailActivity.class, bundle);

    }


    /**
     * Cart entries from the latest response. getShopCarList fills the list in place, and it is
     * cleared when the cart comes back empty or after a clear.
     */
    List<MechanismShopDataBean> miniShopDataBeanList = new ArrayList<>();
    ShoppingCartMechanismForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;
    /**
     * Text form of the last integer total written by beans.
     */
    String priceCurrentPoint = "";

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;

    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.smrv_shopping_cart)
    RecyclerView smrvShoppingCart;
    @BindView(R.id.niv_number)
    ImageView nivNumber;
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;


    //合计购物车 总积分
    private void beans(LinkedHashMap<Integer, MechanismShopDataBean> checkData2) {
        // Sums currencyPoint times productNum over the map, truncating each product to an int
        // before adding. For example, 3 of 12.5 gives 37 and 2 of 10 gives 20, so the text shows
        // 57. The result goes to priceCurrentPoint and the price view, and a null or empty map
        // gives 0.
        BigDecimal totalProductWeight = BigDecimal.ZERO;


        int totalPrice222 = 0;
        BigDecimal productNum = BigDecimal.ZERO;

        if (checkData2 != null && checkData2.size() > 0) {
            for (int productSysno : checkData2.keySet()) {
                //c混币+金豆
                String hunbi = checkData2.get(productSysno).getCurrencyPoint() + "";
                String jiesuanPrice = checkData2.get(productSysno).getGoldenPoint() + "";
                String integral = checkData2.get(productSysno).getGoldenSpecialPoint() + "";
                int num = checkData2.get(productSysno).getProductNum();


                // Each value is turned into text first. Text that is not a number makes the
                // BigDecimal constructor throw NumberFormatException.
                if (!StringUtils.isEmpty(hunbi)) {
                    productNum = new BigDecimal(num);
                    totalPrice222 = totalPrice222 + productNum.multiply(new BigDecimal(hunbi)).intValue();
                }

                if (!StringUtils.isEmpty(jiesuanPrice)) {
                    BigDecimal price = new BigDecimal(num);
                    totalProductWeight = price.multiply(new BigDecimal(jiesuanPrice));
                }
                if (!StringUtils.isEmpty(integral)) {

                    BigDecimal productNumi = new BigDecimal(num);
                    BigDecimal jifen = new BigDecimal(integral);

                }
            }

        }

        priceCurrentPoint = totalPrice222 + "";
        tvShoppingCartPriceCurrentPoint.setText(priceCurrentPoint + "");

        BigDecimal totalOoints = new BigDecimal(1.5);


    }


    /**
     * Same sum of productNum as getNumbers, read from the cart adapter's map.
     */
    private int getBeans() {
        //带有数字 struct mechanismShopDataBean.java
        LinkedHashMap<Integer, MechanismShopDataBean> checkData2 = shoppingCartMiniRecyclerAdapter.getCheckData2();
        int numbers = 0;
        if (checkData2 != null && checkData2.size() > 0) {
            for (Integer productsysno : checkData2.keySet()) {
                int count = checkData2.get(productsysno).getProductNum();
                numbers = numbers + count;
            }
        }

        return numbers;
    }


    /**
     * Asks the server to empty the cart for the given Organ. Success needs result code 1001 and
     * then code 1 inside content; the local cart is then emptied, the totals are recomputed and
     * page 1 is reloaded. Code other than 1 shows 删除失败, and any other result code shows the
     * server's message in a dialog.
     */
    private void deleteShoppingCarAll(String organ
    ) {

        Map<String, String> params = new HashMap<>();


        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("Organ", organ);
        // sign is put last because getSing is given the filled map.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CLEARORGANSHOPSMALLCAR)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String data = response.body();

                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int resultcode = result.getCode();

                        if (resultcode == 1001) {
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(netWorkApiBean.getContent());
                            int code = jsonObject.getIntValue("code");
                            if (code == 1) {
                                //清空数据
                                if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
                                    miniShopDataBeanList.clear();
                                }
                                // The map is read after clearAllData, so beans and getNumbers see
                                // the adapter's state after the clear.
                                shoppingCartMiniRecyclerAdapter.clearAllData();

                                // beans below writes its own total into this same view and
                                // replaces this text.
                                tvShoppingCartPriceCurrentPoint.setText("0豆");

                                //带有数字 struct mechanismShopDataBean.java
                                LinkedHashMap<Integer, MechanismShopDataBean> checkData2 = shoppingCartMiniRecyclerAdapter.getCheckData2();

                                beans(checkData2);


                                btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");

                                // After a clear, page 1 is requested again as a fresh load, and
                                // pageIndexAll is reset with it.
                                loadDataType = 1;
                                pageIndexAll = 1;
                                // A local page value is sent; pageIndexAll is also 1 at this
                                // point.
                                int pageIndex = 1;

                                getShopCarList(key, organSysno, pageIndex + "", pageCountALL + "", sidx, sord);

                            } else {
                                Toasty.success(SearchsMechanismActivity.this, "删除失败").show();
                            }
                        } else {

                            NetWorkApiBean.ResultBean results2 = netWorkApiBean.getResult();
                            String msg = results2.getMsg();

                            MessageDialog.show(SearchsMechanismActivity.this, "删除提示", msg);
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
                        WaitDialog.show(SearchsMechanismActivity.this, "加载中");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is matched by resultCode 10020, not by requestCode. A new key restarts the
        // query: the title is updated, an empty key falls back to the prompt text, and page 1 with
        // 10 rows replaces the list, while the sort direction is kept.
        if (resultCode == 10020) {
            Bundle bundle = data.getExtras();

            if (null != bundle) {
                if (bundle.containsKey("search_key")) {
                    key = bundle.getString("search_key");
                    tvBasetitleSearch.setText(key);
                    if (key.equals("")) {
                        key = "请输入产品名称";
                    }
                    pageIndexAll = 1;
                    pageCountALL = 10;
                    loadDataType = 1;
                    getShopCarList(key, organSysno, pageIndexAll + "", pageCountALL + "", sidx, sord);
                }

            }
        }
    }


}
