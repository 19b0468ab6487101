/*
 * Shows a paged list of dot products for a search key, sortable by a combined order or by price,
 * and lets each row go into the shopping cart or be bought at once. onCreate binds views, builds
 * the toolbar and list, reads the key and asks for page one. getProductList sends a signed GET
 * and, on code 1001, replaces or extends the products list according to loadType. Sort clicks
 * reset paging to page one, loadMoreData switches to appending, and each non-empty page moves
 * loadIndex on. The adapter is built on the same products list that these callbacks change.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.dot.DotSwSearchListAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.DotSearchProductInfo;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotPurchaseOrderPayActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

//卖家点商品列表
public class DotSearchProductListActivity extends NormalActivity implements View.OnClickListener, DotSwSearchListAdapter.ButtonInterface, OnRefreshListener, ILoadMoreListener {

    @BindView(R.id.lin_dot_search_amount_btn)
    LinearLayout linbtnPrice; //价格排序
    @BindView(R.id.dot_search_default_btn)
    Button btnDefault; //综合排序
    @BindView(R.id.dot_search_default_btn_line)
    TextView btnDefaultLine; //综合排序底部下划线
    @BindView(R.id.dot_search_amount_btn)
    TextView btnPrice; //价格排序
    @BindView(R.id.dot_search_amount_btn_)
    TextView btnPriceLine; //价格底部下划线
    @BindView(R.id.tv_ase_desc)
    TextView tv_ase_desc;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Sent as Key with every list request; it stays empty unless the intent says search_type 1 and
     * carries a search_key.
     */
    String searchText = ""; //输入的搜索的内容
    private String sortType = "0"; //"0"=综合, "Asc"/"Desc"=价格升序/降序
    private String customerSysNo;//客户编号

    /**
     * 1 makes the next successful page replace products and 2 makes it append; onCreate and the
     * sort clicks set 1, and loadMoreData sets 2.
     */
    int loadType = 1; //加载更多ltype
    /**
     * Page number of the next request: it starts at 1, each sort click resets it to 1, and it goes
     * up by one only after a page with items arrives.
     */
    int loadIndex = 1; //加载更多页面currentPage
    int loadLimit = 10; //加载更多页面pageCount
    /**
     * Price-click counter whose parity picks the direction: odd gives Desc and even gives Asc; the
     * combined sort puts it back to 1.
     */
    int count = 1;

    int searcheType = 0; //1 从搜索输入框跳转过来

    boolean isHasData = false;

    private DotSwSearchListAdapter searchAdapter = null;
    String TAG = DotSearchProductListActivity.class.getName();
    List<DotSearchProductInfo> products = new ArrayList<>();
    boolean isLoadData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the title style is in place by the time the base class's
        // own onCreate runs.
        SkiActivity.setTitleLayoutType(1); //TITIL图片样式
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_search_product_list);
        // The bound fields stay null until this call, so initView and configRecyclerView must come
        // after it.
        ButterKnife.bind(this);

        initView();

        configToolbar();

        configRecyclerView();

        // getExtras is used without a null check, so the launching intent has to carry extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("search_type")) {
            searcheType = bundle.getInt("search_type", 0);
            if (searcheType == 1) { //从搜索入口进来
                searchText = bundle.getString("search_key", "");
                // Writes the key over the placeholder text that configToolbar just set, which is
                // why the bundle is read after configToolbar.
                if (StringUtils.isEmpty(searchText) == false) {
                    getSearch().setText(searchText);
                }
            }
        }
        Log.e("sortType========== ", "" + searchText);
        this.loadType = 1;
        this.loadLimit = 10;
        // First request: page 1 of 10 items, combined sort "0", and the key read above (empty if
        // none came in).
        getProductList(sortType, "" + loadIndex, "" + loadLimit, searchText);
    }

    @Override
    public void intoMain() {
        this.gotoActivity(this, MainActivity.class);
    }

    private void initView() {
        btnDefault.setOnClickListener(this);
        btnPrice.setOnClickListener(this);
        linbtnPrice.setOnClickListener(this);
    }

    private void configToolbar() {
        //底色
        setStatusBarColor(this, R.color.merchant_main_color);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_color));
        // The field is not focusable, so a tap opens DotSearchInputActivity through the listener
        // below instead of taking typed text.
        getSearch().setFocusable(false); //输入框不可获取焦点
        //搜索提示词
        getSearch().setText("请输入商品名称");
        getibLeft().setBackground(null);
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.whitecar_dot);
        getSearch().setTextColor(getResources().getColor(R.color.white));
        getIblefthomemenu().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setImageResource(R.mipmap.bg_back);
        //跳转购物车
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(DotSearchProductListActivity.this, DotShopCarActivity.class, null);

            }
        });
        //跳转搜索界面
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(DotSearchProductListActivity.this, DotSearchInputActivity.class, null);
            }
        });

    }

    private void configRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(layoutManager);
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, layoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        // Both pull gestures of the layout are switched off, so the empty onRefresh is never
        // reached by pulling.
        swipeToLoadLayout.setRefreshEnabled(false); //不自动刷新
        swipeToLoadLayout.setLoadMoreEnabled(false); //不自动加载
        // The adapter gets the same products list that getProductList later clears and fills, and
        // this activity becomes its handler for the cart and buy buttons.
        searchAdapter = new DotSwSearchListAdapter(this, products, this);
        searchAdapter.setButtonSetOnclick(this);
        //设置滚动监听
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(searchAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    //刷新
    @Override
    public void onRefresh() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    //查看商品列表数据
    public void getProductList(String sortType, String currentPage, String pageCount, String key) {
        // Page number and page size arrive as text; callers build them from loadIndex and
        // loadLimit.
        Map<String,String> map=new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CurrentPage",currentPage);
        map.put("PageCount",pageCount);
        map.put("SortType",sortType);
        map.put("Key",key);
        // sign goes in last, after every other entry, because SingUtils.getSing is given the map
        // as it stands at that point.
        map.put("sign", SingUtils.getSing(map,this));
        OkGo.<String>get(UrlUtils.API_DOT_SEARCH_PRODUCTS)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.e("添加到采购 === ", response.body());
                        String json=response.body();
                        NetWorkApiBean lands = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only code 1001 is handled. Any other code, and a failed request (there
                        // is no onError here), leave the list and paging state as they were.
                        if (lands.getResult().getCode() == 1001) {
                            JSONObject jsonObject = (JSONObject) JSONObject.parseObject(lands.getContent());
                            String list = jsonObject.getString("List");
                            // A missing or empty List and the literal "[]" both mean there are no
                            // more pages. The adapter is told so and products is left untouched,
                            // so rows from an earlier query stay in place.
                            if (StringUtils.isEmpty(list)) { //加载完所有的数据
                                searchAdapter.setHasMore(false);
                                searchAdapter.setLastedStatus();
                                return;
                            }
                            if (list.equals("[]")) { //加载完所有的数据
                                searchAdapter.setHasMore(false);
                                searchAdapter.setLastedStatus();
                                return;
                            }
                            List<DotSearchProductInfo> productList = JSON.parseObject(list, new TypeReference<ArrayList<DotSearchProductInfo>>() {
                            });
                            if (productList != null && productList.size() > 0) {
                                // Advances only when items came back. For example, page 1 with
                                // items sets loadIndex to 2, so the next loadMoreData asks for
                                // CurrentPage 2.
                                loadIndex += 1;
                                // loadType 1 (a new query or sort) swaps the old rows for this
                                // page; loadType 2 also ends the layout's loading-more state and
                                // appends.
                                if (loadType == 1) {
                                    if (null != products && products.size() > 0) {
                                        products.clear();
                                    }
                                    products.addAll(productList);
                                } else if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    products.addAll(productList);
                                }
                                // The whole products list, not just the new page, is handed to the
                                // adapter before the redraw.
                                searchAdapter.addData(products);
                                searchAdapter.notifyDataSetChanged();
                            } else {
                                // When List parses to no items, only a load-more request ends the
                                // loading state; a first-page request changes nothing.
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    isHasData = false;
                                }
                            }

                        }

                    }

                });

    }


    //排序按钮单击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_dot_search_amount_btn://价格
            case R.id.dot_search_amount_btn: //价格
                // With count starting at 1, the first price click gives Desc and makes count 2,
                // the second gives Asc and makes count 3, and the clicks keep alternating.
                if (count % 2 == 0) {
                    tv_ase_desc.setBackgroundResource(R.mipmap.jian);
                    sortType  = "Asc";
                    count += 1;
                } else {
                    tv_ase_desc.setBackgroundResource(R.mipmap.jianto);
                    sortType  = "Desc";
                    count += 1;
                }
                // Moves the red underline and red text to the price button and returns the
                // combined button to white and black.
                btnDefaultLine.setBackgroundColor(getResources().getColor(R.color.white));
                btnPriceLine.setBackgroundColor(getResources().getColor(R.color.red));
                btnDefault.setTextColor(getResources().getColor(R.color.black));
                btnPrice.setTextColor(getResources().getColor(R.color.red));

                // Any sort change restarts at page 1 with loadType 1, so rows in the new order
                // replace the shown rows instead of being appended.
                loadIndex = 1;
                loadLimit = 10;
                loadType = 1;
                getProductList(sortType, "" + loadIndex, "" + loadLimit, searchText);
                break;
            case R.id.dot_search_default_btn: //综合排序
                // Resetting count makes the next price click start again at Desc.
                count = 1;
                tv_ase_desc.setBackgroundResource(R.mipmap.huijiantou);
                btnDefaultLine.setBackgroundColor(getResources().getColor(R.color.red));
                btnPriceLine.setBackgroundColor(getResources().getColor(R.color.white));
                btnDefault.setTextColor(getResources().getColor(R.color.red));
                btnPrice.setTextColor(getResources().getColor(R.color.black));

                loadType = 1;
                loadIndex = 1;
                loadLimit = 10;
                sortType  = "0";
                getProductList(sortType, "" + loadIndex, "" + loadLimit, searchText);
                break;
        }
    }

    @Override
    public void onPictureClick(String imgUrl) {
    }

    //搜索列表添加到购物车
    @Override
    public void onDeleteClick(View p1, int position) {
        // Positions outside products are ignored.
        if (null != products && position > -1 && position < products.size()) {
            // Inventory is text parsed as an int, so it must hold a number. Only positive stock
            // adds one unit of the product to the cart under the dot number from getDotNumber.
            if (Integer.parseInt(products.get(position).getInventory()) > 0) {
                addShoppingCar(getDotNumber(), "" + products.get(position).getSysNo(), "1");
            } else {
                Toasty.warning(this, "库存不足").show();
            }
        }
    }

    //立即购买
    @Override
    public void onDetailsClick(View p1, int position) {
        if (null != products && position > -1 && position < products.size()) {
            if (Integer.parseInt(products.get(position).getInventory()) > 0) {
                Bundle bundle = new Bundle();
                // Passed as one string of product number and minimum quantity; for example,
                // product 123 with minimum 2 gives "123,2".
                bundle.putString("dotsyno", products.get(position).getSysNo() + "," + products.get(position).getMinBuyNumber());  //商品编号,最小购买数量
                bundle.putString("dotcreateuesrsyno", "" + products.get(position).getCreateUserSysNo());  //创建者编号
                gotoActivity(this, DotPurchaseOrderPayActivity.class, bundle);
            } else {
                Toasty.warning(this, "库存不足").show();
            }

        }
    }

    //添加到购物车
    public void addShoppingCar(String sysNo, String ProductSysNo, String number) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // A fixed key plus the dot number, product number and quantity; sign again goes in last,
        // over all of them.
        map.put("key", "Buy_Store_");
        map.put("SysNo", sysNo);
        map.put("ProductSysNo", ProductSysNo);
        map.put("Number", number);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_CommonSetShopCar)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown here is closed in both onSuccess and onError.
                        WaitDialog.show(DotSearchProductListActivity.this, "加入中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.e("添加到购物车 === ", response.body());
                        String json = response.body();
                        Log.e(TAG, "onSuccess: 添加到购物车 === " + json);
                        // Dismissed before the reply is parsed, so the dialog closes whatever the
                        // reply holds.
                        WaitDialog.dismiss();
                        NetWorkApi2Bean info = JSON.parseObject(response.body(), NetWorkApi2Bean.class)
                                ;
                        NetWorkApi2Bean.ResultBean result = info.getResult();
                        // Code 1001 with content true is a success and 1001 with false is a failed
                        // add; any other code shows the server's message.
                        if (result.getCode() == 1001) {
                            if (info.getContent()) {
                                Toasty.success(DotSearchProductListActivity.this, "加入成功").show();
                                Log.e("==========goueu", "" + result);
                            } else {
                                Toasty.warning(DotSearchProductListActivity.this, "加入失败：").show();
                            }
                        } else {
                            Toasty.warning(DotSearchProductListActivity.this, "" + result.getMsg()).show();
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

    //加载更多
    @Override
    public void loadMoreData() {
        // Switches to append mode and requests loadIndex, which the last non-empty page has
        // already advanced; sortType and searchText keep the current query.
        this.loadType = 2;
        getProductList(sortType, "" + loadIndex, "" + loadLimit, searchText);
    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
