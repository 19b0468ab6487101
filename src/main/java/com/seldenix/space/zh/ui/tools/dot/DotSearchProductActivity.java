/*
 * Shows a paged list of dot products that can be sorted by price, and lets each row open an order
 * page or add one unit to the shopping cart. onCreate sets up the toolbar and list and asks for
 * page 1 with no sort. The sort buttons reset the list and ask for page 1 again, while reaching
 * the bottom of the list asks for the next page. Each page is fetched by getProductList, which
 * appends its rows to products and hands that list to the adapter, so positions from the row
 * callbacks index products directly. loadIndex, sortType and products are the state these steps
 * share.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.dot.DotSearchListAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.DotSearchProductInfo;
import com.seldenix.space.zh.ui.main.dot.DotPurchaseOrderPayActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DotSearchProductActivity extends NormalActivity implements View.OnClickListener,DotSearchListAdapter.ButtonInterface, OnRefreshListener, OnLoadMoreListener {
    /**
     * loadIndex is the page sent as CurrentPage, starting at 1; loadType is 1 for a first or
     * re-sorted load and 2 for a load-more; loadLimit grows by 10 with each load-more and goes
     * back to 10 on a reset.
     */
    int loadType = 1, loadIndex = 1, loadLimit = 10;
    /**
     * The parity of count picks the price order: odd gives Desc, even gives Asc. Starting at 1,
     * the first price tap sorts Desc and makes count 2, and the next tap sorts Asc and makes it 3.
     */
    int count = 1;
    @BindView(R.id.dot_search_default_btn)
    Button btnDefault;
    @BindView(R.id.dot_search_default_btn_line)
    TextView btnDefaultLine;
    @BindView(R.id.dot_search_amount_btn)
    TextView btnPrice;
    @BindView(R.id.dot_search_amount_btn_)
    TextView btnPriceLine;
    @BindView(R.id.tv_ase_desc)
    TextView tv_ase_desc;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private String customerSysNo;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.lin_dot_search_amount_btn) LinearLayout linbtnPrice;
    private DotSearchListAdapter searchAdapter;
    String TAG = DotSearchProductActivity.class.getName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_search_product);
        ButterKnife.bind(this);
        initView();
        configToolbar();
        configRecyclerView();
        loadType = 1;
        loadLimit = 10;
        sortType = "";
        // The first request is page 1 with an empty sort, the same request the default button
        // makes.
        getProductList(sortType, "" + loadIndex, "" + loadLimit);

    }
    private void initView() {
        btnDefault.setOnClickListener(this);
        // Both the price text and the layout around it start a price sort, so a tap on either one
        // behaves the same.
        btnPrice.setOnClickListener(this);
        linbtnPrice.setOnClickListener(this);
    }
    private void configToolbar() {
        setStatusBarColor(this, R.color.merchant_main_color);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_color));
        TextView tvSearch = getSearch();
        // The search text cannot take focus here, so it only shows the hint text.
        tvSearch.setFocusable(false);
        tvSearch.setText("请输入商品名称");
        getibLeft().setBackground(null);
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.whitecar_dot);
        getSearch().setTextColor(getResources().getColor(R.color.white));
        getIblefthomemenu().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setImageResource(R.mipmap.bg_back);
        // The right toolbar button opens DotShopCarActivity.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(DotSearchProductActivity.this, DotShopCarActivity.class, null);
            }
        });
    }

    private void configRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);

        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Pull-to-refresh is off, so new rows arrive only through load-more or a sort button
        // reload.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // The activity itself receives the row button callbacks, and it resolves their positions
        // against products.
        searchAdapter = new DotSearchListAdapter(DotSearchProductActivity.this);
        searchAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(searchAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When scrolling stops and the list cannot move further down (direction 1), load-more is
        // started from code, so the user does not have to pull up at the end of the list.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);   // 手动打开上拉加载功能
                    }
                }
            }

        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Refresh is disabled in configRecyclerView, so no pull gesture reaches this method.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Holds every row shown in the adapter, in the same order, so the row callbacks can index
     * into this list.
     */
    List<DotSearchProductInfo> products = new ArrayList<>();

    /**
     * Fetches one page of products for sortType ("" for the default order, "Asc" or "Desc") and
     * page currentPage, and on success appends the rows to products. PageCount is always sent as
     * 10.
     */
    public void getProductList(final String sortType, String currentPage, String pageSize) {

        Map map = new HashMap();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CurrentPage", currentPage);
        map.put("PageCount", "10");
        map.put("SortType", sortType);
        // sign is put in after every other parameter so that it is computed over the full map that
        // gets sent.
        map.put("sign", SingUtils.getSing(map, DotSearchProductActivity.this));
        OkGo.<String>get(UrlUtils.API_DOT_SEARCH_PRODUCTS)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("添加到采购 === ", response.body());
                        String body = response.body();
                        // The body is read in two steps: first as the common wrapper that carries
                        // the result code, then its content string as a JSON object that holds the
                        // List array.
                        NetWorkApiBean intelligentBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = intelligentBean.getResult();
                        int code = result.getCode();
                        // 1001 is the only code whose content is read. Any other code, and any
                        // network error, stops the load-more spinner and shows a warning.
                        if (code == 1001) {
                            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(intelligentBean.getContent()); //解析数据
                            String listJson = json.getString("List");
                            // The check is only for the literal "[]". Once there are no more rows,
                            // load-more stays off until a sort button is tapped again.
                            if (listJson != null && listJson.equals("[]")) {
                                TipDialog.show(DotSearchProductActivity.this, "没有数据了");
                                swipeToLoadLayout.setLoadingMore(false);
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                                return;
                            }
                            // A non-empty List is read as DotSearchProductInfo rows; the
                            // TypeReference keeps the element type for fastjson.
                            ArrayList<DotSearchProductInfo> stieus = JSON.parseObject(listJson,
                                    new TypeReference<ArrayList<DotSearchProductInfo>>() {
                                    });
                            if (stieus.size() > 0) {
                                // The new page is appended to products, and the adapter is handed
                                // the whole list, so positions in both stay the same.
                                products.addAll(stieus);

                                if (products != null && products.size() > 0) {
                                    searchAdapter.addMonitorData(products);
                                    searchAdapter.notifyDataSetChanged();
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else {
                                    if (loadType == 2) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                    }
                                }
                            }

                        } else {
                            swipeToLoadLayout.setLoadingMore(false);
                            Toasty.warning(DotSearchProductActivity.this, "加载失败").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setLoadingMore(false);
                        Toasty.warning(DotSearchProductActivity.this, "加载失败").show();
                    }
                });
    }

    /**
     * Holds the current sort, which is sent as SortType with every page so that load-more keeps
     * the chosen order.
     */
    private String sortType;
    @Override
    public void onClick(View v) {
        // 价格按钮在升序和降序之间切换，默认按钮清空排序
        if (v.getId() == R.id.dot_search_amount_btn
                || v.getId() ==R.id.lin_dot_search_amount_btn) {
            // Each tap flips the order and the arrow image, and count moves on so that the next
            // tap takes the other branch.
            if (count % 2 == 0) {
                tv_ase_desc.setBackgroundResource(R.mipmap.jian);
                sortType = "Asc";
                count++;
            } else {
                tv_ase_desc.setBackgroundResource(R.mipmap.jianto);
                sortType = "Desc";
                count++;
            }
            // The underline and text colours mark price as the active sort: red for price, and a
            // white underline with black text for default.
            btnDefaultLine.setBackgroundColor(getResources().getColor(R.color.white));
            btnPriceLine.setBackgroundColor(getResources().getColor(R.color.red));
            btnDefault.setTextColor(getResources().getColor(R.color.black));
            btnPrice.setTextColor(getResources().getColor(R.color.red));
            loadType = 1;
            // The reload clears the rows and starts again at page 1.
            resetList();
            getProductList(sortType, "" + loadIndex, "" + loadLimit);
        } else if (v.getId() == R.id.dot_search_default_btn) {
            // Setting count back to 1 makes the next price tap start again with Desc.
            count = 1;
            tv_ase_desc.setBackgroundResource(R.mipmap.huijiantou);
            btnDefaultLine.setBackgroundColor(getResources().getColor(R.color.red));
            btnPriceLine.setBackgroundColor(getResources().getColor(R.color.white));
            btnDefault.setTextColor(getResources().getColor(R.color.red));
            btnPrice.setTextColor(getResources().getColor(R.color.black));
            sortType = "";
            loadType = 1;
            resetList();
            getProductList(sortType, "" + loadIndex, "" + loadLimit);

        }
    }

    /**
     * Sets up a fresh page-1 state: a new products list and a new adapter, so the old rows
     * disappear and positions start again from 0. It also turns load-more back on, since an empty
     * page turns it off. It has to run before getProductList so that the new page goes into the
     * new list.
     */
    private void resetList() {
        loadIndex = 1;
        loadLimit = 10;
        products = new ArrayList<>();
        searchAdapter = new DotSearchListAdapter(DotSearchProductActivity.this);
        searchAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(searchAdapter);
        swipeToLoadLayout.setLoadMoreEnabled(true);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * This row button adds one unit of the tapped product to the cart, sending getDotNumber() as
     * SysNo and the product's SysNo as ProductSysNo.
     */
    @Override
    public void onDeleteClick(View viewid, int position) {
        // The bounds check guards against positions that are not in the products list.
        if(products!=null&&position>-1&&position<products.size()){
            addShoppingCar(getDotNumber(),""+ products.get(position).getSysNo(),1 + "");
        }

    }

    @Override
    public void onDetailsClick(View viewss, int position) {
        if(products!=null&&position>-1&&position<products.size()){
            Bundle bundle = new Bundle();
            // dotsyno packs two values into one string, the product SysNo and then the minimum buy
            // number, joined by a comma: product 57 with a minimum of 3 gives "57,3".
            // dotcreateuesrsyno carries the row's CreateUserSysNo.
            bundle.putString("dotsyno", products.get(position).getSysNo() + "," + products.get(position).getMinBuyNumber());
            bundle.putString("dotcreateuesrsyno",""+products.get(position).getCreateUserSysNo());
            gotoActivity(this, DotPurchaseOrderPayActivity.class, bundle);
        }

    }

    /**
     * Moves to the next page in the current sort. After page 1, the first load-more sends
     * CurrentPage 2 with loadLimit 20, and the second sends CurrentPage 3 with loadLimit 30.
     */
    @Override
    public void onLoadMore() {
        loadType = 2;
        loadIndex++;
        loadLimit += 10;
        getProductList(sortType, "" + loadIndex, "" + loadLimit);

    }

    /**
     * Sends a cart request with dotNumber as SysNo, productSysNo as ProductSysNo and numbers as
     * Number, and shows a wait dialog while it runs. Its common parameters come from
     * getParameterData2 instead of getParameterData, and the key is fixed.
     */
    public void addShoppingCar(String dotNumber, String productSysNo, String numbers) {
        Map map = new HashMap();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("key", "Buy_Store_");
        map.put("SysNo", dotNumber);
        map.put("ProductSysNo", productSysNo );
        map.put("Number", numbers);
        // As in getProductList, sign is added last so it covers every other parameter; here it is
        // computed with the application context.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CommonSetShopCar)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("添加到购物车 === ", response.body());
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 添加到购物车 === " + body);
                        // Closes the "加入中" dialog opened in onStart. onError closes it on
                        // failure.
                        WaitDialog.dismiss();
                        NetWorkApi2Bean netWorkApi2Bean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                        NetWorkApi2Bean.ResultBean result = netWorkApi2Bean.getResult();
                        int code = result.getCode();

                        // For code 1001 the content is a boolean that picks the success or failure
                        // toast; any other code shows the server's own msg.
                        if (code == 1001) {
                            boolean flage = netWorkApi2Bean.getContent();
                            if (flage) {
                                Toasty.success(DotSearchProductActivity.this, "加入成功").show();
                                Log.e("==========goueu", "" + result);
                            } else {
                                Toasty.warning(DotSearchProductActivity.this, "加入失败：").show();
                            }
                        } else {
                            Toasty.warning(DotSearchProductActivity.this, "" + result.getMsg()).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(DotSearchProductActivity.this, "加入失败").show();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotSearchProductActivity.this, "加入中");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
