/*
 * Shows a sortable, paged product search list in a RecyclerView and lets the user add one unit of
 * a product to the cart or open the purchase page for it. onCreate sets up the toolbar and list,
 * reads an optional search key from the intent extras, and then requests page one. getProductList
 * sends the paging, sort and key parameters with a signature. On a 1001 result it either replaces
 * or appends rows in the products list that the adapter shows. The sort buttons and loadMoreData
 * start later requests through the shared fields loadIndex, loadType, sortType and searchText, so
 * each caller sets them before calling. The adapter's ButtonInterface callbacks, registered with
 * setButtonSetOnclick, lead to onDeleteClick (add to cart) and onDetailsClick (open the purchase
 * page).
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.dot.DotSwSearchListAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.DotSearchProductInfo;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.main.dot.DotPurchaseOrderPayActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 点商搜索列表
 */
public class DotSearchProductListActivity extends NormalActivity implements View.OnClickListener, DotSwSearchListAdapter.ButtonInterface, OnRefreshListener, ILoadMoreListener {

    /**
     * Container around the price button; initView gives it the same click handling as btnPrice, so
     * either one toggles the price sort.
     */
    @BindView(R.id.lin_dot_search_amount_btn)
    LinearLayout linbtnPrice;
    @BindView(R.id.dot_search_default_btn)
    Button btnDefault; //默认
    @BindView(R.id.dot_search_default_btn_line)
    TextView btnDefaultLine;
    @BindView(R.id.dot_search_amount_btn)
    TextView btnPrice; //价格
    @BindView(R.id.dot_search_amount_btn_)
    TextView btnPriceLine;
    /**
     * Its background image shows the current price sort direction; onClick swaps it between the
     * ascending, descending and neutral arrow images.
     */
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
     * Sent as Key on every list request; it is set only in onCreate, from the search_key extra
     * when search_type is 1.
     */
    String searchText = "";//搜索内容
    /**
     * Sent as SortType: "0" for the default order, "Asc" or "Desc" after the price button is
     * clicked.
     */
    private String sortType="0";//排序
    int loadType = 1;// 1 刷新  2 加载更多
    /**
     * Next page number to request; it starts at 1, goes up only after a non-empty page arrives,
     * and either sort button resets it to 1.
     */
    int loadIndex = 1;
    /**
     * Sent as PageCount. It stays at 10 on every page, so the request after two pages asks for page
     * 3 with PageCount 10.
     */
    int loadLimit = 10; //默认每页显示数量为10
    /**
     * Its parity picks the next price sort direction: odd gives Desc, even gives Asc. The default
     * button resets it to 1, so the next price click is Desc again.
     */
    int count = 1;  //默认
    int searcheType=0;

    boolean isHasData = false;
    private DotSwSearchListAdapter searchAdapter = null;
    String TAG = DotSearchProductListActivity.class.getName();
    /**
     * The same list object is passed to the adapter's constructor and to addData, so clearing or
     * appending here changes what the adapter shows once it is notified.
     */
    List<DotSearchProductInfo> products = new ArrayList<>();
    boolean isLoadData = false;
    private String customerSysNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Set before super.onCreate so that it is already in place while the base activity's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dot_search_product_list);
        // Fills the @BindView fields through DotSearchProductListActivity_ViewBinding. initView,
        // configToolbar and configRecyclerView use those fields, so this call must come first.
        ButterKnife.bind(this);

        initView();
        configToolbar();
        configRecyclerView();

        Bundle bundle = getIntent().getExtras();

        // Only search_type 1 reads search_key. A non-empty key overwrites the placeholder text
        // that configToolbar put in the search box, which is why configToolbar runs before this
        // block.
        if(bundle.containsKey("search_type")){
            searcheType=bundle.getInt("search_type",0);
            if(searcheType==1){
                searchText=bundle.getString("search_key","");
                if(!StringUtils.isEmpty(searchText)){
                    getSearch().setText(searchText);
                }
            }

        }
        Log.e("sortType========== ",""+searchText);

        // With loadType 1, the first successful response replaces the list instead of appending to
        // it.
        loadType=1;
        loadLimit=10;
        getProductList(sortType,""+loadIndex,""+loadLimit,searchText);

    }

    private void initView() {

        btnDefault.setOnClickListener(this);
        btnPrice.setOnClickListener(this);
        linbtnPrice.setOnClickListener(this);
    }

    private void configFragment() {


    }

    private void configToolbar() {

        setStatusBarColor(this, R.color.merchant_main_color);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_color));

        // The search box cannot take focus; a click on it opens DotSearchInputActivity, so no text
        // is typed here.
        getSearch().setFocusable(false);
        getSearch().setText("请输入商品名称");
        getibLeft().setBackground(null);
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.whitecar_dot);
        getSearch().setTextColor(getResources().getColor(R.color.white));
        getIblefthomemenu().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setImageResource(R.mipmap.bg_back);

        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gotoActivity(DotSearchProductListActivity.this, DotShopCarActivity.class, null);
            }
        });
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(DotSearchProductListActivity.this, DotSearchInputActivity.class, null);

            }
        });


    }

    private void configRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(layoutManager);
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this, layoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(dividerItemDecoration);

        // Pull-to-refresh and pull-to-load-more gestures are both off on the layout; later pages
        // come in through loadMoreData.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);

        searchAdapter = new DotSwSearchListAdapter(this, products, this);
        searchAdapter.setButtonSetOnclick(this);

        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        swipeTarget.setAdapter(searchAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);


    }

    @Override
    public void backFinish() {
        finish();

    }


    @Override
    public void rightMenu() {
    }


    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    /**
     * Every argument is passed as a string, for example ("Desc", "1", "10", "phone") for the first
     * page by descending price. Results arrive asynchronously in onSuccess, which reads loadType
     * and updates loadIndex there.
     */
    public void getProductList(String sorttype,String index,String limit,String key){

        Map<String, String> paramsMap = new HashMap<>();
        // Common request parameters, built with the current timestamp, are added first so that the
        // signature below covers them too.
        paramsMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paramsMap.put("CurrentPage", index);
        paramsMap.put("PageCount", limit);
        paramsMap.put("SortType", sorttype);//排序 升降

        paramsMap.put("Key", key);
       // The signature is computed over every entry already in the map, so any parameter added
       // after this line would not be covered by it.
       paramsMap.put("sign", SingUtils.getSing(paramsMap, this));
        OkGo.<String>get(UrlUtils.API_DOT_SEARCH_PRODUCTS)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("添加到采购 === ", response.body());

                        String  data=response.body();

                        NetWorkApiBean bean=JSON.parseObject(response.body(),NetWorkApiBean.class);

                       // Only result code 1001 is handled; for any other code this callback leaves
                       // the list and the paging fields unchanged.
                       if(bean.getResult().getCode()==1001){

                           // Content is itself a JSON string, and its List field holds the product
                           // array as text.
                           JSONObject job  =JSONObject.parseObject(bean.getContent());
                             String ChangeList=job.getString("List");
                             // A missing or empty List, or the literal "[]", tells the adapter
                             // that there are no more pages and switches it to its last-item
                             // state.
                             if(!StringUtils.isEmpty(ChangeList)){

                                 if(ChangeList.equals("[]")){

                                     searchAdapter.setHasMore(false);
                                     searchAdapter.setLastedStatus();
                                     return;
                                 }
                                 ArrayList<DotSearchProductInfo> pros=JSON.parseObject(ChangeList,new TypeReference<ArrayList<DotSearchProductInfo>>(){});

                                 if(pros!=null && pros.size()>0){

                                     // Example: when page 1 arrives, loadIndex goes from 1 to 2,
                                     // so the next loadMoreData call asks for CurrentPage 2.
                                     loadIndex++;
                                     // Stays the same after every non-empty page, whatever the
                                     // value of loadType.
                                     loadLimit=10;
                                     // Refresh (loadType 1) clears the old rows before adding the
                                     // new ones. Load more (loadType 2) stops the loading-more
                                     // indicator and appends the new rows after the existing ones.
                                     if (loadType == 1) {//刷新
                                         if(products!=null && products.size()>0){
                                             products.clear();
                                         }

                                         products.addAll(pros);

                                     } else if (loadType == 2) {//加载更多
                                         swipeToLoadLayout.setLoadingMore(false);

                                         products.addAll(pros);
                                     }
                                     // The adapter receives the whole accumulated list each time,
                                     // not just the newly arrived page.
                                     searchAdapter.addData(products);
                                     searchAdapter.notifyDataSetChanged();
                                 }else{
                                     // If List is non-empty but parses to no items, loadIndex is
                                     // not advanced, so the next load asks for the same page
                                     // again.
                                     if (loadType == 2) {

                                         swipeToLoadLayout.setLoadingMore(false);
                                         isHasData = false;
                                     }
                                 }
                             }else{

                                 searchAdapter.setHasMore(false);
                                 searchAdapter.setLastedStatus();

                             }




                       }


                    }
                });






    }

    @Override
    public void onDeleteClick(View view, int position) {


        // The position must index into products; out-of-range positions are ignored.
        if(products!=null && position>-1 && position<products.size()){
            // Inventory comes as a string and is parsed as an int. A positive stock adds one unit
            // to the cart under the number from getDotNumber; otherwise a warning toast shows
            // instead.
            if(Integer.parseInt(products.get(position).getInventory())>0){
                addShoppingCar(getDotNumber(),""+products.get(position).getSysNo(),"1");
            }else{
                Toasty.warning(this,"库存不足").show();
            }

        }


    }

    @Override
    public void onDetailsClick(View view, int position) {


        if (products != null && position > -1 && position < products.size()) {

            if(Integer.parseInt(products.get(position).getInventory())>0){
                Bundle bundle = new Bundle();
                // Two values are packed into one comma-joined string: SysNo 57 with MinBuyNumber 2
                // gives "57,2" for the purchase page to read.
                bundle.putString("dotsyno", products.get(position).getSysNo() + "," + products.get(position).getMinBuyNumber());
                bundle.putString("dotcreateuesrsyno", "" + products.get(position).getCreateUserSysNo());
                gotoActivity(this, DotPurchaseOrderPayActivity.class, bundle);
            }else{
                Toasty.warning(this,"库存不足").show();
            }


        }

    }


    /**
     * All three arguments are sent as strings. A wait dialog shows from the start of the request
     * until success or error, and the outcome is reported with a toast.
     */
    public void addShoppingCar(String dotsySNO, String dingmaosyno, String number) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        paramsMap.put("key", "Buy_Store_");
        paramsMap.put("SysNo", dotsySNO);//商户编号
        paramsMap.put("ProductSysNo", dingmaosyno);
        paramsMap.put("Number", number);
        // The signature is computed last, so it covers the common parameters and every cart field
        // above.
        paramsMap.put("sign", SingUtils.getSing(paramsMap, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CommonSetShopCar)
                .params(paramsMap)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("添加到购物车 === ", response.body());
                        String backDa = response.body();
                        Log.e(TAG, "onSuccess: 添加到购物车 === " + backDa);
                        // Closes the dialog that onStart opened; onError closes it too, so no
                        // outcome leaves it showing.
                        WaitDialog.dismiss();
                        NetWorkApi2Bean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                        NetWorkApi2Bean.ResultBean temp = netWorkApiBean.getResult();
                        if (temp.getCode() == 1001) {
                            // For this call Content is a boolean: true means the item was added,
                            // false gives a failure toast.
                            boolean isResult = netWorkApiBean.getContent();// 获取content值
                            if (isResult) {
                                Toasty.success(DotSearchProductListActivity.this, "加入成功").show();
                                Log.e("==========goueu", "" + temp);
                            } else {
                                Toasty.warning(DotSearchProductListActivity.this, "加入失败：").show();
                            }
                        } else {

                            // On any code other than 1001, the server's message is shown as it is.
                            Toasty.warning(DotSearchProductListActivity.this, temp.getMsg() + "").show();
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
                        // Shown as the request starts; both onSuccess and onError dismiss it.
                        WaitDialog.show(DotSearchProductListActivity.this, "加入中");
                    }
                });


    }

    @Override
    public void onPictureClick(String drawableId) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void loadMoreData() {

        // loadType 2 makes a successful response append to products, using the page number that
        // the previous success left in loadIndex.
        loadType=2;
        getProductList(sortType,""+loadIndex,""+loadLimit,searchText);
    }

    @Override
    public void onClick(View view) {
        int ids = view.getId();

        switch (ids) {
            case R.id.lin_dot_search_amount_btn:
            case R.id.dot_search_amount_btn:

                // Example: count starts at 1 (odd), so the first click sorts Desc and sets count
                // to 2; the second click sorts Asc and sets count to 3.
                if (count % 2 == 0) {

                    tv_ase_desc.setBackgroundResource(R.mipmap.jian);
                    sortType = "Asc";//升序
                    count++;
                } else {
                    tv_ase_desc.setBackgroundResource(R.mipmap.jianto);
                    sortType="Desc";//降序

                    count++;
                }
                // Moves the red underline and red text from the default tab to the price tab.
                btnDefaultLine.setBackgroundColor(getResources().getColor(R.color.white));
                btnPriceLine.setBackgroundColor(getResources().getColor(R.color.red));
                btnDefault.setTextColor(getResources().getColor(R.color.black));
                btnPrice.setTextColor(getResources().getColor(R.color.red));
                // A new sort order starts again at page 1 and replaces the list instead of
                // appending to it.
                loadIndex=1;
                loadLimit=10;
                loadType=1;
                getProductList(sortType,""+loadIndex,""+loadLimit,searchText);
                break;
            case R.id.dot_search_default_btn:

                // Resetting count means the next price click starts with Desc again.
                count=1;
                tv_ase_desc.setBackgroundResource(R.mipmap.huijiantou);
                btnDefaultLine.setBackgroundColor(getResources().getColor(R.color.red));
                btnPriceLine.setBackgroundColor(getResources().getColor(R.color.white));
                btnDefault.setTextColor(getResources().getColor(R.color.red));
                btnPrice.setTextColor(getResources().getColor(R.color.black));
                loadType=1;
                loadIndex=1;
                loadLimit=10;
                // "0" is the sort value the activity starts with, so this goes back to the initial
                // order.
                sortType="0";
                getProductList(sortType,""+loadIndex,""+loadLimit,searchText);

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }
}
