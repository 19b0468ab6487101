/*
 * Product search screen that loads a paged product list from API_DOT_SEARCH_PRODUCTS and shows it
 * in a swipe list. Sort buttons choose default, descending or ascending price order and restart at
 * page 1 in replace mode. Reaching the bottom of the list loads the next page in append mode.
 * loadType, loadIndex and sortType are the state shared between the sort handlers, onLoadMore and
 * the response callback. Each row can add its product to the shopping cart or open
 * DotPurchaseOrderPayActivity with the product's ids.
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

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.dot.DotSearchListAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.DotSearchProductInfo;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotPurchaseOrderPayActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品搜索界面
 */
public class DotSearchProductActivity extends NormalActivity implements View.OnClickListener, DotSearchListAdapter.ButtonInterface, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.dot_search_default_btn)
    Button btnDefault; //默认

    @BindView(R.id.dot_search_default_btn_line)
    TextView btnDefaultLine; //默认

    /**
     * Despite the comment, this is the underline under the price button, coloured red when price
     * sorting is active.
     */
    @BindView(R.id.dot_search_amount_btn_)
    TextView btnPriceLine; //默认

    @BindView(R.id.dot_search_amount_btn)
    TextView btnPrice; //价格

    @BindView(R.id.lin_dot_search_amount_btn)
    LinearLayout linbtnPrice; //价格

    /**
     * Arrow beside the price button. It shows grey for default sort and one of two images for
     * descending or ascending price.
     */
    @BindView(R.id.tv_ase_desc)
    TextView tv_ase_desc; //升序降序
    /**
     * Sent as SortType: "" for default order, "Desc" or "Asc" for price order.
     */
    private String sortType; //升序降序

    /**
     * 1 means the next response replaces the product list; 2 means it is appended.
     */
    int loadType = 1;
    /**
     * Page number sent as CurrentPage, starting at 1.
     */
    int loadIndex = 1;
    int loadLimit = 10;
    /**
     * Parity counter for the price button, reset to 1 by the default button. An odd value before
     * the tap selects Desc, an even one Asc.
     */
    int count = 1;
    String TAG = DotSearchProductActivity.class.getName();

    private DotSearchListAdapter searchAdapter;

    /**
     * Accumulates every loaded page and is handed to the adapter after each append. Row positions
     * from the adapter's callbacks index into it.
     */
    List<DotSearchProductInfo> products = new ArrayList<>();
    private String customerSysNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static title layout type is set before super.onCreate runs.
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
        // First load: default order, page 1, replace mode.
        getProductList(sortType, loadIndex + "", loadLimit + "");

    }

    @Override
    public void intoMain() {
        gotoActivity(DotSearchProductActivity.this, MainActivity.class);
    }

    private void initView() {
        btnDefault.setOnClickListener(this);
        btnPrice.setOnClickListener(this);
        linbtnPrice.setOnClickListener(this);

    }

    private void configToolbar() {
        this.setStatusBarColor(this, R.color.merchant_main_color);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_color));
        // The search field is made non-focusable and only shows its hint text, so it cannot be
        // typed into here.
        getSearch().setFocusable(false);
        getSearch().setText("请输入商品名称");
        getibLeft().setBackground(null);
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.whitecar_dot);
        getSearch().setTextColor(getResources().getColor(R.color.white));


        getIblefthomemenu().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        //返回
        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setImageResource(R.mipmap.bg_back);

        //购物车
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart icon opens DotShopCarActivity with no extras.
                gotoActivity(DotSearchProductActivity.this, DotShopCarActivity.class, null);
            }
        });
    }

    private void configRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //添加分割线
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);

        // 关闭刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        // 打开上拉加载
        swipeToLoadLayout.setLoadMoreEnabled(true);

        searchAdapter = new DotSearchListAdapter(this);
        // Row button taps come back to onDeleteClick and onDetailsClick on this activity.
        searchAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(searchAdapter);


        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//当滑动停止时
                    // Direction 1 is downward, so this fires when scrolling stops at the bottom of
                    // the list. It enters the loading-more state, the same path a pull-up takes.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }

        });

    }

    @Override
    public void backFinish() {
        this.finish();
    }

    public void getProductList(String sortType, String currentPage, String pageCount) {
        Map<String, String> params = new HashMap<String, String>();
        // Common parameters built from the current timestamp are merged first.
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("CurrentPage", currentPage);
        // The page size sent is the literal "10", which matches loadLimit.
        params.put("PageCount", "10");
        params.put("SortType", sortType);

        // The sign is computed over all parameters put so far, so it has to be added last. A
        // parameter added after this line would not be covered by it.
        params.put("sign", SingUtils.getSing(params, DotSearchProductActivity.this));
        OkGo.<String>get(UrlUtils.API_DOT_SEARCH_PRODUCTS)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("添加到采购 === ", response.body());
                        String content = null;
                        String body = response.body();
                        NetWorkApiBean netWorkApi = com.alibaba.fastjson.JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only result code 1001 is handled. Any other code leaves the list as it
                        // was; the load-more spinner is stopped in onFinish.
                        if (netWorkApi.getResult().getCode() == 1001) {
                            content = netWorkApi.getContent();
                            JSONObject retob = JSONObject.parseObject(content);
                            String jsonlist = retob.getString("List");
                            // A literal "[]" list means there are no more pages. A tip is shown
                            // and load-more is switched off until the next sort.
                            if (jsonlist != null && jsonlist.equals("[]")) {

                                TipDialog.show(DotSearchProductActivity.this, "没有数据了");
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            } else {
                                // The "List" field is parsed a second time, into product beans.
                                List<DotSearchProductInfo> lists = com.alibaba.fastjson.JSON.parseObject(jsonlist, new TypeReference<ArrayList<DotSearchProductInfo>>() {
                                });
                                if (lists.size() > 0) {
                                    // Replace mode clears the earlier pages, so a new sort starts
                                    // from an empty list before page 1 is added.
                                    if (loadType == 1) {
                                        products.clear();
                                    }
                                    if (lists == null || lists.size() <= 0) {
                                        if (loadType == 2) {
                                            swipeToLoadLayout.setLoadingMore(false);
                                        }
                                    } else {
                                        products.addAll(lists);
                                        // The whole accumulated list is passed to the adapter each
                                        // time, not only the new page.
                                        searchAdapter.addMonitorData(products);
                                        searchAdapter.notifyDataSetChanged();
                                        swipeToLoadLayout.setLoadingMore(false);
                                    }
                                }
                            }

                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure alike, so the load-more spinner never
                        // stays on.
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                });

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


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Resets count to 1, so the next price tap selects Desc.
            case R.id.dot_search_default_btn://默认排序
                count = 1;
                tv_ase_desc.setBackgroundResource(R.mipmap.huijiantou);
                btnDefaultLine.setBackgroundColor(getResources().getColor(R.color.red));
                btnPriceLine.setBackgroundColor(getResources().getColor(R.color.white));
                btnDefault.setTextColor(getResources().getColor(R.color.red));
                btnPrice.setTextColor(getResources().getColor(R.color.black));
                sortType = "";
                loadType = 1;
                loadIndex = 1;
                // Load-more is switched back on because an earlier empty page may have turned it
                // off.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                getProductList(sortType, loadIndex + "", loadLimit + "");
                break;
            // Both the price text and its container share this branch, so a tap on either behaves
            // the same. For example, with count at 1 the test reads 1, selects Desc and leaves 2.
            // The next tap reads 2, selects Asc and leaves 3.
            case R.id.dot_search_amount_btn://价格
            case R.id.lin_dot_search_amount_btn:
                if ((count++) % 2 == 0) {
                    tv_ase_desc.setBackgroundResource(R.mipmap.jian);

                    sortType = "Asc";//升序排序
                } else {
                    tv_ase_desc.setBackgroundResource(R.mipmap.jianto);
                    sortType = "Desc";//降序排序
                }

                btnDefaultLine.setBackgroundColor(getResources().getColor(R.color.white));
                btnPriceLine.setBackgroundColor(getResources().getColor(R.color.red));
                btnDefault.setTextColor(getResources().getColor(R.color.black));
                btnPrice.setTextColor(getResources().getColor(R.color.red));
                // A sort change always restarts at page 1 and replaces the list.
                loadType = 1;
                loadIndex = 1;
                swipeToLoadLayout.setLoadMoreEnabled(true);
                getProductList(sortType, loadIndex + "", loadLimit + "");
                break;


        }
    }

    @Override
    public void onDeleteClick(View view, int i) {
        if (products != null) {
            // Only positions within the loaded list are accepted. A stale or negative index does
            // nothing.
            if (i > -1 && i < products.size()) {
                // Adds one unit of the tapped product, sending the value from getDotNumber() as
                // SysNo.
                addShoppingCar(getDotNumber(), products.get(i).getSysNo() + "", "1");
            }
        }
    }

    @Override
    public void onDetailsClick(View view, int i) {
        if (products != null) {
            if (i > -1 && i < products.size()) {
                //商品详情,为订单做准备
                Bundle bundle = new Bundle();
                // Packs the product number and its minimum buy quantity as "sysNo,minBuy", for
                // example "25,3".
                bundle.putString("dotsyno", products.get(i).getSysNo() + "," + products.get(i).getMinBuyNumber());
                bundle.putString("dotcreateuesrsyno", products.get(i).getCreateUserSysNo() + "");
                gotoActivity(DotSearchProductActivity.this, DotPurchaseOrderPayActivity.class, bundle);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Switches to append mode so the next page is added after the rows already shown.
        loadType = 2;
        // loadIndex is increased before the request. The sort buttons reset it to 1.
        loadIndex++;
        getProductList(sortType, loadIndex + "", loadLimit + "");
    }

    @Override
    public void onRefresh() {
    }

    //加入到购物车
    public void addShoppingCar(String sysno, String
            productNo, String number) {
        Map<String, String> params = new HashMap<String, String>();
        // Uses the second set of common parameters and a fixed key. The sign is again added last
        // so that it covers every field.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("key", "Buy_Store_");
        params.put("SysNo", sysno);
        params.put("ProductSysNo", productNo);
        params.put("Number", number);

        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CommonSetShopCar)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        WaitDialog.dismiss();
                        NetWorkApi2Bean netWorkApi2 = com.alibaba.fastjson.JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                        NetWorkApi2Bean.ResultBean rr = netWorkApi2.getResult();
                        // Code 1001 together with a true content counts as success. Code 1001 with
                        // false warns of failure, and any other code shows the server's message.
                        if (rr.getCode() == 1001) {
                            if (netWorkApi2.getContent()) {
                                Toasty.success(DotSearchProductActivity.this, "加入成功").show();
                            } else {
                                Toasty.warning(DotSearchProductActivity.this, "加入失败：").show();
                            }

                        } else {
                            Toasty.warning(DotSearchProductActivity.this, rr.getMsg() + "").show();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        // The wait dialog shown in onStart is dismissed on both success and error.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and dismissed in onSuccess or onError.
                        WaitDialog.show(DotSearchProductActivity.this, "加入中");
                    }
                });

    }
}
