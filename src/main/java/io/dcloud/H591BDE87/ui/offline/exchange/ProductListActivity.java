/*
 * Shows the products that can be exchanged for beans in one business district, copies the user's
 * cart amounts onto them, and settles the cart, paying any shortfall through Alipay. A scanned
 * district QR value is turned into a store code by getStoreCode(String). That code is cached in
 * storeCodes and in application data, and every list, cart and order request sends it along with a
 * signed parameter map. pageIndexAll, oldIndex and loadDataType decide whether a page of results
 * replaces offLineExchangeBeanAllList or extends it, and each non-empty page triggers a cart
 * fetch. The cart adapter's checked map feeds beans(), which sets the total and the badge, and
 * settlement compares that total with the balance that getuserInfoBean loads.
 */
package io.dcloud.H591BDE87.ui.offline.exchange;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.offline.OffLineGoodSearchAdapter;
import io.dcloud.H591BDE87.adapter.offline.ShoppingCartOffLineForSearchRecyclerAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.OffLIneShopBean;
import io.dcloud.H591BDE87.bean.OffLineApiBean;
import io.dcloud.H591BDE87.bean.OffLineExchangeBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.mall.QrCodeBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.qr.code.NewScanneraQrActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.BadgeView;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;
import io.dcloud.H591BDE87.view.RecycleViewDivider;
import io.dcloud.H591BDE87.view.ShowSMProductDialog;
import io.dcloud.H591BDE87.view.ZaJuanDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity implements the item-click, load-more and both adapters' callback interfaces itself.
 * Both adapters are built with this instance as their callback, so checks, totals and picture taps
 * on either list come back into the methods below.
 */
public class ProductListActivity extends NormalActivity implements SwipeItemClickListener, View.OnClickListener, ILoadMoreListener, ShoppingCartOffLineForSearchRecyclerAdapter.ButtonInterface, OffLineGoodSearchAdapter.ButtonInterfaceCallBack {

    /**
     * Bottom bar holding the cart icon, the total and the settle button. The end of the list
     * callback hides it whenever the product list is empty.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Cart icon; tapping it opens the bottom cart sheet built in showShoppingCatDialog.
     */
    @BindView(R.id.niv_number)
    ImageView nivNumber;
    /**
     * Total of the checked cart lines in beans. beans() writes it, and it is set to zero on return
     * from the result page.
     */
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Main product list. Its adapter is offLineGoodSearchAdapter, which is given
     * offLineExchangeBeanAllList, and a scroll listener is attached for paging.
     */
    @BindView(R.id.rcv_search_mini)
    RecyclerView rcvSearchMini;

    /**
     * Empty-state view. It is shown after any list response that leaves offLineExchangeBeanAllList
     * empty.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_sao)
    Button btnSao;
    @BindView(R.id.btn_me)
    Button btnMe;
    /**
     * Filled with the user name once getuserInfoBean succeeds.
     */
    @BindView(R.id.tv_show_phone)
    TextView tvShowPhone;
    /**
     * Filled with the bean balance text once getuserInfoBean succeeds. It uses the same value
     * stored in mallBeans.
     */
    @BindView(R.id.tv_show_beans)
    TextView tvShowBeans;
    /**
     * Animated ad button. onCreate loads a GIF into it, and tapping it opens the coupon dialog
     * through showAdv.
     */
    @BindView(R.id.ib_adv)
    ImageButton ibAdv;

    /**
     * Adapter of the main list; it is created in init() together with the cart adapter.
     */
    private OffLineGoodSearchAdapter offLineGoodSearchAdapter = null;
    /**
     * Products shown in the main list. This same list instance is given to the adapter and then
     * refilled in place: it is cleared for a first page, appended to for later pages, and its
     * showNumber values are overwritten from cart amounts.
     */
    private List<OffLineExchangeBean> offLineExchangeBeanAllList = new ArrayList<>();

    /**
     * Cart lines from the last cart response. Each cart fetch clears and refills this list, and it
     * is then handed to the cart adapter.
     */
    private List<OffLIneShopBean> miniShopDataBeanList = new ArrayList<>();
    /**
     * Single cart adapter, shared by the main screen and every cart sheet. Its checked map is the
     * source for the totals and the badge.
     */
    private ShoppingCartOffLineForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;

    /**
     * A value of 1 makes the next list response replace the list, and 2 makes it append; the field
     * holds -1 until onCreate sets it to 1. loadMoreData switches it to 2. Fresh loads from a
     * scan, a new intent, the district lookup or the result page set it back to 1.
     */
    private int loadDataType = -1;
    /**
     * Offset sent with the next list request. It grows by 10 after each non-empty page and is set
     * back to 0 for a new district or after checkout.
     */
    private int pageIndexAll = 0;
    /**
     * Page size sent as limit. getSearcheData uses its own literal 10 both for the last-page test
     * and for the offset step, so all three must change together.
     */
    private int pageCountALL = 10;


    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_show_tip)
    RelativeLayout rlShowTip;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /*商圈编码*/
    private String storeCodes = null;

    /**
     * Badge on rlShowTip showing the number of checked units, capped at 99+.
     */
    private BadgeView badgeView = null;


    /**
     * Order code of the last order created by ShoppingCartSettlement. It is kept in a field so
     * PayHandler can pass it to the result page once Alipay returns on a later message.
     */
    String orderCode = "";
    /**
     * Bean balance as text from the user-info response. It stays "" until that request succeeds,
     * and the main settle button checks for that before parsing it.
     */
    String mallBeans = "";
    /**
     * Outcome of the last Alipay payment, as set by PayHandler.
     */
    boolean isPaySucces = false;
    /**
     * Created by the field initialiser while the activity is constructed on the UI thread. The
     * no-argument Handler therefore binds to the main looper, so handleMessage runs on the UI
     * thread even though payV2 posts to it from a worker thread.
     */
    PayHandler payHandler = new PayHandler();


    private ZaJuanDialog getZaJuanDialog = null;

    /**
     * Builder of the product preview dialog. Its getters expose the views that
     * showProductDetailDialog fills.
     */
    private ShowSMProductDialog.Builder mShowSMProductInfoDialogBuilder;

    private ShowSMProductDialog showProductInfoDialogDialog = null;


    /**
     * Not reassigned anywhere in this class, so every settlement sends payMethod as "0".
     */
    private int payMethod = 0;

    /**
     * Returns the store code cached in the field. If the field is empty, it first reads the code
     * saved in application data by an earlier successful district lookup.
     */
    public String getStoreCode() {
        if (StringUtils.isEmpty(storeCodes)) {
            storeCodes = ((SwapSpaceApplication) getApplicationContext()).imdata.getBigStoreBgUserCode();
        }
        return storeCodes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so the title layout type is already set when the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_exchage_product_list);
        // Default title. A successful district lookup replaces it with the store name followed by
        // the same text.
        showIvMenuHasBack(true, false, "现兑商品列表", R.color.merchant_main_title);
        setIvLeftMenuIcon(R.mipmap.icon_left_back);
        getTvTitle().setTextColor(Color.parseColor("#333333"));

        ButterKnife.bind(this);

        tvTips.setText("～期待更多的商品上架～");
        // Registers the activity with AppManager, which the back, home and me paths later use to
        // finish it.
        AppManager.getAppManager().addActivity(ProductListActivity.this);
        // Starts loading the bean balance early, because settlement cannot proceed until mallBeans
        // is filled.
        getuserInfoBean();


        // The first load of this screen replaces the list.
        loadDataType = 1;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only an intent carrying the QrCode extra starts a load. Without it, the list stays
            // empty until the user scans a code.
            if (bundle.containsKey("QrCode")) {
                String qrCode = bundle.getString("QrCode", "");
                SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                String bigStoreBgCode = application.imdata.getBigStoreBgCode();
                if (!StringUtils.isEmpty(bigStoreBgCode)) {
                    // A district other than the stored one needs a lookup of its store code first.
                    // Scanning the stored district again reuses the cached code and loads at once.
                    if (!bigStoreBgCode.equals(qrCode)) {
                        getStoreCode(qrCode);
                    } else {
                        // The request is asynchronous. Its callback runs only after onCreate has
                        // returned, so init() below has already created the adapter that the
                        // callback uses.
                        getSearcheData(application.imdata.getUserMessAgeBean().getCustomerCode(), pageIndexAll + "", pageCountALL + "");
                    }
                } else {
                    // getStoreCode saves the QR value, together with the store code, once the
                    // lookup succeeds.
                    getStoreCode(qrCode);
                }
            }
        }


        ibAdv.setOnClickListener(this);


        // Builds the badge, both adapters and the click wiring. Nothing here depends on the list
        // request above having finished.
        init();


        Glide.with(getApplicationContext()).asGif().load(R.drawable.sajuan).into(ibAdv);

        // Time the coupon ad was last shown, stored in application data by showAdv.
        String oldTime = ((SwapSpaceApplication) getApplicationContext()).imdata.getExchangeTime();

        String dateStr2 = getSysTimeyymmddhhmmss();

        Log.e("==", "onCreate: oldTime==" + oldTime);
        Log.e("==", "onCreate: dateStr2==" + dateStr2);

        // Both times are parsed with the same pattern. If either one cannot be parsed, the catch
        // below swallows the exception and the ad is not shown automatically.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

        try {
            Date date1 = sdf1.parse(oldTime);
            Date date2 = sdf2.parse(dateStr2);

            // Whole days between the last showing and now; for example, 31 days and 5 hours gives
            // 31.
            int days2 = getIntervalDays(date1, date2);

            /*距上次展示满30天再次展示领券广告*/
            if (days2 >= 30) {
                showAdv();
            }

        } catch (Exception e) {
        }
    }

    /**
     * 计算两个日期相差的天数，任一为空返回-1
     */
    public static int getIntervalDays(Date fDate, Date oDate) {

        // Returning -1 for a missing date also keeps the caller's test of 30 days or more false.
        if (null == fDate || null == oDate) {
            return -1;
        }
        // 毫秒ms
        long intervalMilli = oDate.getTime() - fDate.getTime();

        // Integer division drops partial days: 47 hours, which is 169,200,000 ms, gives 1. If
        // fDate is later than oDate, the result is negative.
        return (int) (intervalMilli / (24 * 60 * 60 * 1000));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new scan always restarts paging from the first page and clears oldIndex. Only the
        // same-district branch also resets the load type here.
        pageIndexAll = 0;
        oldIndex = 0;
        // Uses the same dispatch as onCreate: a lookup for a new district, or a direct first-page
        // reload for the current one.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("QrCode")) {
                String qrCode = bundle.getString("QrCode", "");
                SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                String bigStoreBgCode = application.imdata.getBigStoreBgCode();
                if (!StringUtils.isEmpty(bigStoreBgCode)) {
                    if (!bigStoreBgCode.equals(qrCode)) {
                        // On success, getStoreCode(String) sets loadDataType to 1 itself, so this
                        // path does not need to.
                        getStoreCode(qrCode);
                    } else {
                        loadDataType = 1;
                        pageIndexAll = 0;
                        oldIndex = 0;
                        getSearcheData(application.imdata.getUserMessAgeBean().getCustomerCode(), pageIndexAll + "", pageCountALL + "");
                    }
                } else {
                    getStoreCode(qrCode);
                }
            }
        }

    }

    /*初始化*/
    private void init() {
        // The badge is attached to rlShowTip and shows 0 until the first cart response or total
        // calculation updates it.
        badgeView = new BadgeView(this, rlShowTip);
        badgeView.setText("0");
        badgeView.setTextSize(10);
        badgeView.setBadgePosition(2);
        badgeView.setTextColor(Color.WHITE);
        badgeView.show();

        /*搜索*/
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        // The divider has its own drawable. The cart sheet's list uses a different decoration
        // class with the same drawable.
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this, ((LinearLayoutManager) layoutManager).getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        rcvSearchMini.addItemDecoration(dividerItemDecoration);
        rcvSearchMini.setLayoutManager(layoutManager);
        // The two adapters are given references to each other and to this activity, which
        // implements both of their callback interfaces. The cart adapter must exist before the
        // search adapter, because it is passed into the search adapter's constructor.
        shoppingCartMiniRecyclerAdapter = new ShoppingCartOffLineForSearchRecyclerAdapter(this, this);
        shoppingCartMiniRecyclerAdapter.buttonSetOnclick(this);
        // The search adapter receives offLineExchangeBeanAllList itself, and later addMonitorData
        // calls pass that same list back.
        offLineGoodSearchAdapter = new OffLineGoodSearchAdapter(this, this, offLineExchangeBeanAllList, shoppingCartMiniRecyclerAdapter, this);
        shoppingCartMiniRecyclerAdapter.setSearchAdapter(offLineGoodSearchAdapter);
        offLineGoodSearchAdapter.setButtonInterfaceCallBack(this);
        offLineGoodSearchAdapter.setLoadingMoreViewH(120, true);

        rcvSearchMini.setAdapter(offLineGoodSearchAdapter);
        // Scroll-based loading of further pages for the main list. Repeated page requests are
        // filtered out in loadMoreData.
        RecyclerView.OnScrollListener onScrollListener = new LoadMoreScrollListener(rcvSearchMini);
        rcvSearchMini.setOnScrollListener(onScrollListener);

        ininListener();

    }

    /*展示商品*/
    private void showProductDetailDialog(OffLineExchangeBean offLIneShopDataBean) {
        // Builds a new dialog on each picture tap, and the builder is given mode 2 as is. The
        // texts and image are set through the builder's view getters after create().
        mShowSMProductInfoDialogBuilder = new ShowSMProductDialog.Builder(this, 2);
        mShowSMProductInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        showProductInfoDialogDialog = mShowSMProductInfoDialogBuilder.create();
        mShowSMProductInfoDialogBuilder.getTv_product_name_sm().setText(offLIneShopDataBean.getProductTitle());
        // Shown as description and unit joined by a slash, for example "500g/bag".
        mShowSMProductInfoDialogBuilder.getTv_rule_sm_product().setText(offLIneShopDataBean.getProductDescription() + "/" + offLIneShopDataBean.getProductUnit());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon_new)
                .error(R.mipmap.default_icon_new)
                .priority(Priority.HIGH)
        ;
        String imgUrl = offLIneShopDataBean.getImgUrl();
        // Glide is only called when there is a URL, so an item without one leaves the image view
        // as laid out.
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).apply(options).into(mShowSMProductInfoDialogBuilder.getImg_sm_product());
        }
        showProductInfoDialogDialog.show();

    }

    /*展示商品*/
    @Override
    public void onProductPicture(int position) {
        // position is used directly as an index into offLineExchangeBeanAllList, so the adapter's
        // positions must line up with that list.
        showProductDetailDialog(offLineExchangeBeanAllList.get(position));
    }

    /**
     * Click targets on the main screen. The cart sheet's views are wired separately each time
     * showShoppingCatDialog builds it.
     */
    private void ininListener() {
        nivNumber.setOnClickListener(this);

        btnShoppingCartSettlement.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        btnMe.setOnClickListener(this);
        btnSao.setOnClickListener(this);

    }

    @Override
    public void backFinish() {
        // Closing goes through AppManager, matching the registration in onCreate.
        AppManager.getAppManager().finishActivity(this);

    }


    /**
     * Requests one page of exchangeable products for the current store at the given offset and
     * limit. It merges the page into offLineExchangeBeanAllList according to loadDataType and then
     * fetches the cart so cart amounts can be shown on the products. The wait dialog opens in
     * onStart and is closed in both onSuccess and onError.
     */
    private void getSearcheData(String customerCode, String offset, String limit) {

        Map<String, String> params = new HashMap<>();
        // The sign is computed over the map as it stands, so every other parameter must be put
        // before the getSign call and the sign itself last.
        params.put("storeCode", getStoreCode());
        params.put("customerCode", customerCode);
        params.put("offset", offset);
        params.put("limit", limit);
        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);

        // The whole map, sign included, is sent as a JSON request body.
        String commintContent = JSON.toJSONString(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), commintContent);


        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_VIRORDERCURRENCY_exchangeList).upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                if (offLineApiBean.getStatus().equals("OK")) {
                    // A reply without a rows field returns here, leaving the list and the
                    // empty-state view as they were.
                    if (StringUtils.isEmpty(offLineApiBean.getRows())) {
                        return;
                    }

                    // An empty array means the offset is past the end. On a fresh load it also
                    // empties the list, for example for a district with no products.
                    if (offLineApiBean.getRows().equals("[]")) {
                        /*是否可以加载更多*/
                        offLineGoodSearchAdapter.setHasMore(false);
                        offLineGoodSearchAdapter.setLastedStatus();
                        if (loadDataType == 1) {
                            if (offLineExchangeBeanAllList.size() > 0) {
                                offLineExchangeBeanAllList.clear();
                            }
                            offLineGoodSearchAdapter.addMonitorData(offLineExchangeBeanAllList);
                        }
                    } else {
                        List<OffLineExchangeBean> offLineExchangeBeanList = JSON.parseObject(offLineApiBean.getRows(), new TypeReference<ArrayList<OffLineExchangeBean>>() {
                        });
                        if (offLineExchangeBeanList != null && offLineExchangeBeanList.size() > 0) {
                            // Fewer than 10 rows marks the last page; for example, 7 rows turn
                            // hasMore off and show the end-of-list tip. Exactly 10 rows keep
                            // further loading enabled.
                            if (offLineExchangeBeanList.size() < 10) {
                                offLineGoodSearchAdapter.setHasMore(false);
                                offLineGoodSearchAdapter.setLoadMoredTipe("期待更多商品上架...");
                                offLineGoodSearchAdapter.setPageCount(offLineExchangeBeanList.size());
                                offLineGoodSearchAdapter.setLastedStatus();
                            } else {
                                offLineGoodSearchAdapter.setPageCount(offLineExchangeBeanList.size());
                                offLineGoodSearchAdapter.setHasMore(true);
                                offLineGoodSearchAdapter.setLoadState(1);
                            }
                            // The offset advances by the page size, not by the number of rows
                            // received. A 7-row page at offset 10 still moves it to 20.
                            pageIndexAll = pageIndexAll + 10;

                            /*清理数据*/
                            if (loadDataType == 1) {
                                if (offLineExchangeBeanAllList.size() > 0) {
                                    offLineExchangeBeanAllList.clear();
                                }
                                offLineExchangeBeanAllList.addAll(offLineExchangeBeanList);
                            } else if (loadDataType == 2) {
                                offLineExchangeBeanAllList.addAll(offLineExchangeBeanList);
                            }
                            // The adapter is refreshed with the whole list each time, not only
                            // with the new page.
                            offLineGoodSearchAdapter.addMonitorData(offLineExchangeBeanAllList);

                            /*获取购物车*/
                            getShoppingCarData(customerCode);
                        }

                    }

                } else {
                    // A non-OK status only shows the server message; the list and the paging
                    // offset stay as they were.
                    Toasty.normal(ProductListActivity.this, "" + offLineApiBean.getMessage()).show();
                }
                // 显示空张图
                if (offLineExchangeBeanAllList != null && offLineExchangeBeanAllList.size() > 0) {
                    rlEmptShow.setVisibility(View.INVISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Retry uses the current pageIndexAll, which a failed request never advanced, and
                // the customerCode captured by this call. loadMoreData has already recorded this
                // offset in oldIndex, so this dialog is the only way the same page is requested
                // again.
                SelectDialog.show(ProductListActivity.this, "", "\n网络连接超时！", "重连",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getSearcheData(customerCode, pageIndexAll + "", pageCountALL + "");
                            }
                        },
                        "取消",
                        new DialogInterface.OnClickListener() {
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
                WaitDialog.show(ProductListActivity.this, "加载中");
            }
        });

    }

    /*键盘*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity through AppManager. The event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(ProductListActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_back_left_search) {
            finish();
        } else if (v.getId() == R.id.ll_basetitle_second_search) {
            Bundle bundle = new Bundle();
            bundle.putInt("SEARCH_IS_RETURN", 1);
            gotoActivity(ProductListActivity.this, SearchInputActivity.class, bundle, true, 10020);
        } else if (v.getId() == R.id.niv_number) {
            showShoppingCatDialog();
        } else if (v.getId() == R.id.iv_mini_search_closed) {
            if (bottomDialog != null) {
                bottomDialog.dismiss();
                bottomDialog = null;
            }

        } else if (v.getId() == R.id.tv_mini_search_clear) {
            List<OffLIneShopBean> datas = shoppingCartMiniRecyclerAdapter.getData();
            if (datas != null && datas.size() > 0) {
                UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                if (userMessAgeBean != null) {
                    String customerCode = userMessAgeBean.getCustomerCode();
                    if (!StringUtils.isEmpty(customerCode)) {
                        // 全部删除
                        deleteShoppingCarAll(customerCode);
                    } else {
                        Toasty.error(this, "用户编号为空").show();
                    }
                } else {
                    Toasty.error(this, "用户编号为空").show();
                }

            } else {
                Toasty.normal(this, "购物车没有商品，不能清空").show();
            }

        } else if (v.getId() == R.id.btn_home) {
            // Opens the main screen and closes this one.
            gotoActivity(ProductListActivity.this, MainActivity.class);
            AppManager.getAppManager().finishActivity(ProductListActivity.this);
        } else if (v.getId() == R.id.btn_sao) {
            // Opens the scanner for a result. onActivityResult recognises the scanner's reply by
            // the result code 10051.
            Bundle bundle = new Bundle();
            bundle.putBoolean("scannerIsReturn", true);
            Intent intent = new Intent(ProductListActivity.this, NewScanneraQrActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10051);
        } else if (v.getId() == R.id.btn_me) {
            // Opens the main screen with show_fragment_number set to 4 and closes this one.
            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 4);
            gotoActivity(ProductListActivity.this, MainActivity.class, bundle);
            AppManager.getAppManager().finishActivity(ProductListActivity.this);
        } else if (v.getId() == R.id.btn_shopping_cart_settlement) {
            // Settling needs a non-empty cart with at least one checked line.
            List<OffLIneShopBean> data = shoppingCartMiniRecyclerAdapter.getData();
            LinkedHashMap<Integer, OffLIneShopBean> checkData = shoppingCartMiniRecyclerAdapter.getCheckData2();
            if (data.size() > 0) {
                if (checkData.size() > 0) {
                    double payAmount = 0;

                    // mallBeans is only set once the user-info request has succeeded. Until then
                    // it is "", so the balance is requested again and settling waits for it.
                    if (StringUtils.isEmpty(mallBeans)) {
                        getuserInfoBean();
                        Toasty.warning(ProductListActivity.this, "正在获取豆余额，请稍后再试").show();
                        return;
                    }
                    // priceCurrentPoint is the checked total written by beans(), and both values
                    // are parsed as doubles. For example, a total of 150 against a balance of 100
                    // asks the user to pay 50 in money, while a total of 80 against 100 settles at
                    // once.
                    double v1 = Double.parseDouble(priceCurrentPoint);
                    double beans = Double.parseDouble(mallBeans);
                    if (v1 > beans) {
                        payAmount = v1 - beans;
                        SelectDialog.show(this, "", "\n您当前的豆余额为" + MoneyUtils.formatDouble(beans) + "粒豆，豆余额不足需要支付" + MoneyUtils.formatDouble(payAmount) + "元", "去支付",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                                        if (userMessAgeBean != null) {
                                            String customerCode = userMessAgeBean.getCustomerCode();
                                            if (!StringUtils.isEmpty(customerCode)) {
                                                // The full bean total is sent as beanAmount with
                                                // payType "1". The server's payPrice then decides
                                                // whether Alipay is needed; see
                                                // ShoppingCartSettlement.
                                                ShoppingCartSettlement(priceCurrentPoint, getStoreCode(), customerCode, "1", payMethod + "");
                                            } else {
                                                Toasty.warning(ProductListActivity.this, "用户编号为空").show();
                                            }
                                        } else {
                                            Toasty.warning(ProductListActivity.this, "用户编号为空").show();
                                        }

                                    }
                                },
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setOkCancelTextColor();

                    } else {
                        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                        if (userMessAgeBean != null) {
                            String customerCode = userMessAgeBean.getCustomerCode();
                            if (!StringUtils.isEmpty(customerCode)) {
                                ShoppingCartSettlement(priceCurrentPoint, getStoreCode(), customerCode, "1", payMethod + "");
                            } else {
                                Toasty.warning(ProductListActivity.this, "用户编号为空").show();
                            }
                        } else {
                            Toasty.warning(ProductListActivity.this, "用户编号为空").show();
                        }
                    }

                } else {
                    Toasty.warning(ProductListActivity.this, "请选择购物车产品再结算！").show();
                }
            } else {
                Toasty.warning(ProductListActivity.this, "购物车产品为空，无法结算！").show();
            }
        } else if (v.getId() == R.id.btn_shopping_cart_settlement2) {
            List<OffLIneShopBean> data = shoppingCartMiniRecyclerAdapter.getData();
            LinkedHashMap<Integer, OffLIneShopBean> checkData = shoppingCartMiniRecyclerAdapter.getCheckData2();
            if (data.size() > 0) {
                if (checkData.size() > 0) {
                    double payAmount = 0;

                    double v1 = Double.parseDouble(priceCurrentPoint);
                    double beans = Double.parseDouble(mallBeans);
                    if (v1 > beans) {
                        payAmount = v1 - beans;
                        SelectDialog.show(this, "", "\n您当前的豆余额为" + MoneyUtils.formatDouble(beans) + "粒豆，豆余额不足需要支付" + MoneyUtils.formatDouble(payAmount) + "元", "去支付",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                                        if (userMessAgeBean != null) {
                                            String customerCode = userMessAgeBean.getCustomerCode();
                                            if (!StringUtils.isEmpty(customerCode)) {
                                                ShoppingCartSettlement(priceCurrentPoint, getStoreCode(), customerCode, "1", payMethod + "");
                                            } else {
                                                Toasty.warning(ProductListActivity.this, "用户编号为空").show();
                                            }
                                        } else {
                                            Toasty.warning(ProductListActivity.this, "用户编号为空").show();
                                        }

                                    }
                                },
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setOkCancelTextColor();

                    } else {
                        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                        if (userMessAgeBean != null) {
                            String customerCode = userMessAgeBean.getCustomerCode();
                            if (!StringUtils.isEmpty(customerCode)) {
                                ShoppingCartSettlement(priceCurrentPoint, getStoreCode(), customerCode, "1", payMethod + "");
                            } else {
                                Toasty.warning(ProductListActivity.this, "用户编号为空").show();
                            }
                        } else {
                            Toasty.warning(ProductListActivity.this, "用户编号为空").show();
                        }
                    }

                } else {
                    Toasty.warning(ProductListActivity.this, "请选择购物车产品再结算！").show();
                }
            } else {
                Toasty.warning(ProductListActivity.this, "购物车产品为空，无法结算！").show();
            }
        } else if (v.getId() == R.id.btn_chek_all) {
            List<OffLIneShopBean> data = shoppingCartMiniRecyclerAdapter.getData();
            if (data.size() > 0) {
                UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                if (userMessAgeBean != null) {
                    String customerCode = userMessAgeBean.getCustomerCode();
                    if (!StringUtils.isEmpty(customerCode)) {
                        if (cbChekAll.isChecked()) {
                            setChoose(customerCode, getStoreCode(), "0");
                        } else {
                            setChoose(customerCode, getStoreCode(), "1");
                        }
                    }
                }
            } else {
                Toasty.normal(this, "购物车产品为空，不能操作").show();
            }
        } else if (v.getId() == R.id.ib_adv) {
            // The ad button opens the coupon dialog on demand and, through showAdv, also resets
            // the 30-day timer.
            showAdv();
        }

    }

    /*-----------------bottom------------------*/
    Dialog bottomDialog = null;
    /**
     * Views of the cart sheet. They are looked up each time showShoppingCatDialog inflates a
     * sheet, are null until the first sheet is opened, and keep pointing at the last sheet after
     * it is dismissed.
     */
    ImageView ivMiniSearchClosed;
    TextView tvMiniSearchClear;
    TextView tvShoppingCartPriceCurrentPoint2;
    Button btnShoppingCartSettlement2;
    RecyclerView smrvShoppingCart;
    CheckBox cbChekAll;
    Button btnChekAll;

    /*底部的填充*/
    private void showShoppingCatDialog() {
        // A new dialog and content view are created on every open. Only the cart adapter carries
        // over, so the sheet shows the cart as of the last fetch or local change.
        bottomDialog = new Dialog(this, R.style.BottomDialog_menu);
        View contentView = LayoutInflater.from(this).inflate(R.layout.offline_float_shop_item, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // Two thirds of the screen height, computed with integers: 1920 px gives 1920 / 3 * 2 =
        // 1280.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 3 * 2;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        /*事件处理*/
        ivMiniSearchClosed = (ImageView) contentView.findViewById(R.id.iv_mini_search_closed);
        tvMiniSearchClear = (TextView) contentView.findViewById(R.id.tv_mini_search_clear);
        tvShoppingCartPriceCurrentPoint2 = (TextView) contentView.findViewById(R.id.tv_shopping_cart_price_currentPoint2);
        btnShoppingCartSettlement2 = (Button) contentView.findViewById(R.id.btn_shopping_cart_settlement2);

        smrvShoppingCart = (RecyclerView) contentView.findViewById(R.id.smrv_shopping_cart);
        cbChekAll = (CheckBox) contentView.findViewById(R.id.cb_chek_all);
        btnChekAll = (Button) contentView.findViewById(R.id.btn_chek_all);


        // The sheet's buttons report to this activity's onClick, which tells them apart by view
        // id.
        btnShoppingCartSettlement2.setOnClickListener(this);
        cbChekAll.setOnClickListener(this);

        ivMiniSearchClosed.setOnClickListener(this);
        tvMiniSearchClear.setOnClickListener(this);
        btnChekAll.setOnClickListener(this);


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL, R.drawable.divider_device_list_1dp));
        smrvShoppingCart.setLayoutManager(layoutManager);

        // Reuses the single cart adapter, so checks made here are seen through getCheckData2
        // everywhere else.
        smrvShoppingCart.setAdapter(shoppingCartMiniRecyclerAdapter);


        if (cbChekAll != null) {
            // Select-all starts checked only when every cart line is checked and the cart is not
            // empty. An empty cart, 0 of 0, leaves it unchecked.
            if (shoppingCartMiniRecyclerAdapter.getCheckData2().size() == shoppingCartMiniRecyclerAdapter.getData().size() && shoppingCartMiniRecyclerAdapter.getCheckData2().size() != 0) {
                cbChekAll.setChecked(true);
            } else {
                cbChekAll.setChecked(false);
            }
        }

        // Refreshes the totals now that the sheet's own price label exists.
        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());

    }

    /*-----------------bottom------------------*/

    /*上次请求的分页偏移，避免重复加载同一页*/
    int oldIndex = -1;

    /*加载更多回调，分页加载数据*/
    @Override
    public void loadMoreData() {
        // Append mode is set before the guard, so even a skipped call leaves loadDataType at 2.
        loadDataType = 2;
        // oldIndex holds the offset last requested, and pageIndexAll only moves on after a
        // non-empty page arrives. A repeat call while, say, offset 10 is still loading is
        // therefore ignored. Its start value of -1 lets the first call at offset 0 through; the
        // resets to 0 elsewhere always come with an explicit first-page load.
        if (oldIndex != pageIndexAll) {
            oldIndex = pageIndexAll;
            UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
            if (userMessAgeBean != null) {
                String customerCode = userMessAgeBean.getCustomerCode();
                if (!StringUtils.isEmpty(customerCode)) {
                    getSearcheData(customerCode, pageIndexAll + "", pageCountALL + "");
                }
            }
        }


    }

    /*购物车选中商品总价*/
    String priceCurrentPoint = "";

    @Override
    public void checkData(LinkedHashMap<Integer, OffLIneShopBean> checkItemData) {
        // Callback with the checked cart lines. It recomputes the total and the badge and then
        // syncs the select-all box.
        beans(checkItemData);

        /*证明选中了*/
        if (shoppingCartMiniRecyclerAdapter.getData().size() == shoppingCartMiniRecyclerAdapter.getCheckData2().size()) {
            cbChekAll.setChecked(true);
        } else {
            cbChekAll.setChecked(false);
        }

    }

    @Override
    public void checkDataTotal(ArrayList<OffLineExchangeBean> offLineExchangeBeans) {
        // Recomputes from the adapter's own checked map. It checks for a bound cbChekAll and needs
        // a non-empty cart before ticking select-all.
        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());

        if (cbChekAll != null) {
            if (shoppingCartMiniRecyclerAdapter.getData().size() == shoppingCartMiniRecyclerAdapter.getCheckData2().size() && shoppingCartMiniRecyclerAdapter.getData().size() != 0) {
                cbChekAll.setChecked(true);
            } else {
                cbChekAll.setChecked(false);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // position is an index into offLineExchangeBeanAllList, under the same alignment rule as
        // onProductPicture.
        OffLineExchangeBean offLineExchangeBean = offLineExchangeBeanAllList.get(position);
        /*跳转到商品详情*/
        String productSysNo = offLineExchangeBean.getProductId() + "";


        Bundle bundle = new Bundle();
        // Passed to GoodsDetailActivity under the key product_SysNo.
        bundle.putString("product_SysNo", productSysNo);
        if (StringUtils.isEmpty(productSysNo)) {
            Toasty.normal(this, "商品编号为空!").show();
        } else {
            gotoActivity(this, GoodsDetailActivity.class, bundle);
        }

    }

    /*请求购物车*/
    private void getShoppingCarData(String customerCode) {
        // Fetches the cart for the current store and customer, signed like the list call. Unlike
        // the list call, the cart is a JSON object in the message field, holding items together
        // with productAmount and productPoint.
        Map<String, String> params = new HashMap<>();
        params.put("storeCode", getStoreCode());
        params.put("customerCode", customerCode);
        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);

        String commintContent = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), commintContent);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_VIRORDERCURRENCY_queryCart).upRequestBody(body);
        Log.e("===", "购物车 请求参数 == commintContent" + commintContent);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                OffLineApiBean offLineApiBean = JSON.parseObject(body, OffLineApiBean.class);
                if (offLineApiBean.getStatus().equals("OK")) {
                    // An OK reply with no message means an empty cart: local lines are cleared and
                    // a toast is shown. The badge and the product counts are not touched here.
                    if (StringUtils.isEmpty(offLineApiBean.getMessage())) {

                        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
                            miniShopDataBeanList.clear();
                            shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                        }

                        Toasty.normal(ProductListActivity.this, "没有数据").show();

                        return;
                    }
                    // An empty array also clears the local cart, but without the toast.
                    if (offLineApiBean.getMessage().equals("[]")) {
                        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
                            miniShopDataBeanList.clear();
                            shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();

                        }
                    } else {

                        JSONObject jsonObject1 = JSONObject.parseObject(offLineApiBean.getMessage());
                        // All three keys must be present, even though only items is read.
                        // Otherwise the reply is ignored and the previous cart stays.
                        if (jsonObject1.containsKey("items") && jsonObject1.containsKey("productAmount") && jsonObject1.containsKey("productPoint")) {
                            String items = jsonObject1.getString("items");
                            if (!StringUtils.isEmpty(items)) {
                                List<OffLIneShopBean> offLIneShopBeans = JSON.parseObject(items, new TypeReference<ArrayList<OffLIneShopBean>>() {
                                });


                                if (offLIneShopBeans != null && offLIneShopBeans.size() > 0) {


                                    // The shared cart list is refilled in place before the adapter
                                    // is refreshed and the total and badge are recomputed.
                                    if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
                                        miniShopDataBeanList.clear();
                                    }
                                    miniShopDataBeanList.addAll(offLIneShopBeans);
                                    shoppingCartMiniRecyclerAdapter.addData(miniShopDataBeanList);
                                    shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    beans(shoppingCartMiniRecyclerAdapter.getCheckData2());

                                    int number = getNumbers();
                                    // The badge caps at 99+: 120 checked units show 99+, and 99
                                    // show 99.
                                    if (number > 99) {
                                        badgeView.setText("99+");
                                    } else {
                                        badgeView.setText(number + "");
                                    }

                                    // Every listed product whose productId matches a cart line's
                                    // SKU productId gets that line's amount as showNumber.
                                    // Products not in the cart keep whatever showNumber they had,
                                    // and the work grows with cart lines times listed products.
                                    if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0 && offLineExchangeBeanAllList != null && offLineExchangeBeanAllList.size() > 0) {
                                        for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                                            OffLIneShopBean offLIneShopBean = miniShopDataBeanList.get(i);
                                            if (offLIneShopBean != null) {
                                                String skuProductId = offLIneShopBean.getSku().getProductId() + "";
                                                for (int j = 0; j < offLineExchangeBeanAllList.size(); j++) {
                                                    String productId = offLineExchangeBeanAllList.get(j).getProductId() + "";
                                                    if (!StringUtils.isEmpty(skuProductId) && !StringUtils.isEmpty(productId)) {
                                                        if (skuProductId.equals(productId)) {
                                                            OffLineExchangeBean offLineExchangeBean = offLineExchangeBeanAllList.get(j);
                                                            if (offLineExchangeBean != null) {
                                                                offLineExchangeBean.setShowNumber(offLIneShopBean.getAmount());
                                                                offLineExchangeBeanAllList.set(j, offLineExchangeBean);
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                        // The whole list is pushed again so the adapter shows the
                                        // new counts.
                                        offLineGoodSearchAdapter.addMonitorData(offLineExchangeBeanAllList);
                                        offLineGoodSearchAdapter.notifyDataSetChanged();
                                        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());


                                        if (number > 99) {
                                            badgeView.setText("99+");
                                        } else {
                                            badgeView.setText(number + "");
                                        }
                                    }


                                } else {
                                    if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
                                        miniShopDataBeanList.clear();
                                        shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    }

                                }

                            }
                        }


                    }

                } else {
                    // A non-OK status shows the server message in a dialog and leaves the local
                    // cart unchanged.
                    MessageDialog.show(ProductListActivity.this, "加载提示", offLineApiBean.getMessage());

                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // The retry button repeats the fetch with the same customer code.
                MessageDialog.show(ProductListActivity.this, "", "网络不佳，购物车数据获取失败！", "重新获取",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getShoppingCarData(customerCode);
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
                WaitDialog.show(ProductListActivity.this, "获取中");
            }
        });
    }

    /*显示价格总计*/
    private void beans(LinkedHashMap<Integer, OffLIneShopBean> checkData) {

        // Sums amount × unit price over the checked cart lines into priceCurrentPoint, then
        // refreshes the badge and both price labels. Each line is multiplied with BigDecimal from
        // the price's text, for example 3 × "12.5" = 37.5, but the lines are added up as doubles.
        // With nothing checked, the total is 0 and priceCurrentPoint becomes "0.0".
        double Prices = 0;
        if (checkData != null && checkData.size() > 0) {
            for (int key : checkData.keySet()) {
                String s = "" + checkData.get(key).getSku().getPriceCurrentPoint();
                int amount = checkData.get(key).getAmount();
                if (!StringUtils.isEmpty(s)) {
                    BigDecimal sumPrice = new BigDecimal(amount).multiply(new BigDecimal(s));
                    double doubleValue = sumPrice.doubleValue();
                    Prices = Prices + doubleValue;
                }
            }
        }

        // This string is what settlement later parses and sends as beanAmount.
        priceCurrentPoint = Prices + "";
        int number = getNumbers();

        if (number > 99) {
            badgeView.setText("99+");
        } else {
            badgeView.setText(number + "");
        }

        tvShoppingCartPriceCurrentPoint.setText("" + MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint)) + "转换豆");
        // The sheet's label exists only after a sheet has been opened.
        if (tvShoppingCartPriceCurrentPoint2 != null) {
            tvShoppingCartPriceCurrentPoint2.setText("" + MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint)) + "转换豆");
        }


    }

    /*获取选中商品总数量*/
    private int getNumbers() {
        // Counts units, not lines, and only over checked lines: checked lines with amounts 2 and 3
        // give 5, and unchecked lines add nothing.
        int number = 0;
        LinkedHashMap<Integer, OffLIneShopBean> checkData = shoppingCartMiniRecyclerAdapter.getCheckData2();
        if (checkData != null && checkData.size() > 0) {
            for (int key : checkData.keySet()) {
                number = number + checkData.get(key).getAmount();
            }
        }
        return number;
    }

    /*人工点击清空购物车*/
    private void deleteShoppingCarAll(String customerCode) {
        /*发起请求清空数据*/

        Map<String, String> params = new HashMap<>();
        // Signed over storeCode and customerCode before the sign is added, like the other cart
        // calls.
        params.put("storeCode", getStoreCode());
        params.put("customerCode", customerCode);
        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);

        String commintContent = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), commintContent);
        sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_VIRORDERCURRENCY_removeCart).upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                if (offLineApiBean.getStatus().equals("OK")) {
                    // On success, the local cart, the total, the badge and every product's
                    // showNumber are reset without refetching anything.
                    shoppingCartMiniRecyclerAdapter.clearAllData();
                    beans(shoppingCartMiniRecyclerAdapter.getCheckData2());

                    int number = getNumbers();
                    if (number > 99) {
                        badgeView.setText("99+");
                    } else {
                        badgeView.setText(number + "");
                    }
                    /*更新数据*/
                    if (offLineExchangeBeanAllList != null && offLineExchangeBeanAllList.size() > 0) {
                        for (int i = 0; i < offLineExchangeBeanAllList.size(); i++) {
                            OffLineExchangeBean offLineExchangeBean = offLineExchangeBeanAllList.get(i);
                            offLineExchangeBean.setShowNumber(0);
                            offLineExchangeBeanAllList.set(i, offLineExchangeBean);
                        }

                        offLineGoodSearchAdapter.notifyDataSetChanged();
                    }

                    // Only the sheet's clear button reaches this method, so cbChekAll is bound by
                    // then.
                    cbChekAll.setChecked(false);


                } else {
                    // A non-OK status shows the server message, and the cart stays as it was
                    // locally.
                    MessageDialog.show(ProductListActivity.this, "", "\n" + offLineApiBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ProductListActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProductListActivity.this, "加载中");
            }
        });

    }

    /*跳转之后通知刷新*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanner replies are recognised by the result code 10051, not by the request code.
        if (resultCode == 10051) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("scannerResult")) {
                    String qrCodeContent = extras.getString("scannerResult");
                    // Only texts that contain QrCode are handled. Anything else shows an
                    // unsupported-code dialog, and confirming it closes this screen.
                    if (qrCodeContent.contains("QrCode")) {
                        if (qrCodeContent.contains("ProductSysNo") && qrCodeContent.contains("QrCode")) {
                            /*获取商品编号*/
                            int startIndex = qrCodeContent.lastIndexOf("ProductSysNo=") + "ProductSysNo=".length();
                            int endIndex = qrCodeContent.length();
                            String productSysNo = qrCodeContent.substring(startIndex, endIndex);


                            /*获取商圈编号*/
                            int startIndex2 = qrCodeContent.lastIndexOf("QrCode=") + "QrCode=".length();
                            int endIndex2 = qrCodeContent.lastIndexOf("&ProductSysNo=");
                            String qrCode = qrCodeContent.substring(startIndex2, endIndex2);


                            Bundle bundle = new Bundle();
                            bundle.putString("ProductSysNo", productSysNo);
                            bundle.putString("QrCode", qrCode);

                            // A product code opens the product exchange list and closes this
                            // screen.
                            gotoActivity(ProductListActivity.this, ProductExchangeListActivity.class, bundle);
                            finish();
                        } else if (!qrCodeContent.contains("ProductSysNo") && qrCodeContent.contains("QrCode")) {
                            /*商圈*/
                            SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                            String bigStoreBgCode = application.imdata.getBigStoreBgCode();


                            // The district code is everything after the last "QrCode=", so
                            // "...QrCode=A1" gives "A1".
                            int startIndex2 = qrCodeContent.lastIndexOf("QrCode=") + "QrCode=".length();
                            int endIndex2 = qrCodeContent.length();
                            String qrCode = qrCodeContent.substring(startIndex2, endIndex2);


                            // When no district is stored yet, this branch does nothing with the
                            // scan.
                            if (!StringUtils.isEmpty(bigStoreBgCode)) {
                                if (!bigStoreBgCode.equals(qrCode)) {
                                    /*清空之前的数据，保存新的，更新数据*/
                                    offLineGoodSearchAdapter.setLoadState(1);
                                    loadDataType = 1;
                                    pageIndexAll = 0;
                                    oldIndex = 0;
                                    getStoreCode(qrCode);
                                } else {
                                    offLineGoodSearchAdapter.setLoadState(1);
                                    loadDataType = 1;
                                    pageIndexAll = 0;
                                    oldIndex = 0;
                                    getSearcheData(application.imdata.getUserMessAgeBean().getCustomerCode(), pageIndexAll + "", pageCountALL + "");
                                }
                            }
                        }

                    } else {
                        MessageDialog.show(ProductListActivity.this, "", "\n不支持的二维码类型！", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ProductListActivity.this.finish();
                                    }
                                });
                    }


                }
            }


        } else if (requestCode == 10052) {
            tvShoppingCartPriceCurrentPoint.setText("" + MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint)) + "转换豆");
            if (tvShoppingCartPriceCurrentPoint2 != null) {
                tvShoppingCartPriceCurrentPoint2.setText("" + MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint)) + "转换豆");
            }
            badgeView.setText("0");
            tvShoppingCartPriceCurrentPoint.setText("0转换豆");

            List<OffLIneShopBean> cartData = shoppingCartMiniRecyclerAdapter.getData();
            if (cartData != null) {
                // Clears the list returned by getData in place, then redraws the sheet's adapter.
                cartData.clear();
                shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
            }


            /*从结算结果页返回后重新加载列表和用户信息*/
            UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
            if (userMessAgeBean != null) {
                String customerCode = userMessAgeBean.getCustomerCode();
                if (!StringUtils.isEmpty(customerCode)) {
                    loadDataType = 1;
                    pageIndexAll = 0;
                    oldIndex = 0;
                    getSearcheData(customerCode, pageIndexAll + "", pageCountALL + "");
                    // The balance is reloaded as well, because the order has changed it.
                    getuserInfoBean();
                } else {
                    Toasty.normal(this, "用户编号为空").show();
                }
            } else {
                Toasty.normal(this, "用户编号为空").show();
            }


        }

    }


    /*根据商圈用户编号结算购物车
     * 参数名：beanAmount，storeCode，customerCode，payType，payMethod
     * */
    private void ShoppingCartSettlement(String beanAmount, String storeCode, String customerCode, String payType, String payMethod) {


        // Creates the exchange order (orderType "5") for the checked cart with the given bean
        // total. The server answers with orderCode, an Alipay order string and payPrice. A
        // positive payPrice starts Alipay; otherwise the result page opens for result with request
        // code 10052, so that onActivityResult reloads on return.
        Map<String, String> params = new HashMap<>();
        params.put("beanAmount", beanAmount);
        params.put("storeCode", getStoreCode());
        params.put("customerCode", customerCode);
        params.put("orderType", "5");
        params.put("payType", payType);
        params.put("payMethod", payMethod);

        // The sign is computed after all six fields have been put, as in the other signed calls.
        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);

        String commintContent = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), commintContent);

        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_VIRORDERCURRENCY_bigAddOrder).tag(UrlUtils.API_VIRORDERCURRENCY_bigAddOrder).upRequestBody(body);


        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                if (offLineApiBean.getStatus().equals("OK")) {
                    String message = offLineApiBean.getMessage();
                    if (!StringUtils.isEmpty(message)) {
                        JSONObject jsonMessage = JSONObject.parseObject(message);
                        // Kept in the field, because after an Alipay payment PayHandler needs it
                        // on a later message.
                        orderCode = jsonMessage.getString("orderCode");
                        String aliPay = jsonMessage.getString("aliPay");

                        String payPrice = jsonMessage.getString("payPrice");
                        // For example, payPrice "50" leads to Alipay, while "0" means the beans
                        // covered the whole order.
                        double v = Double.parseDouble(payPrice);

                        if (v > 0) {
                            payV2(aliPay);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderCode", orderCode);
                            bundle.putString("userCode", customerCode);
                            bundle.putString("storeCode", getStoreCode());


                            // Clears the search adapter's mini-search list before leaving, the
                            // same step PayHandler takes after a successful payment.
                            ArrayList<OffLineExchangeBean> miniSearchData1 = offLineGoodSearchAdapter.getMiniSearchData();

                            miniSearchData1.clear();
                            offLineGoodSearchAdapter.addMonitorData(miniSearchData1);
                            offLineGoodSearchAdapter.notifyDataSetChanged();


                            gotoActivity(ProductListActivity.this, OffLIneExchangeResultAcitivity.class, bundle, true, 10052);
                        }

                    } else {
                        // An OK status with an empty message gives no order to act on, so only an
                        // error dialog is shown.
                        MessageDialog.show(ProductListActivity.this, "", "\n接口异常");
                    }


                } else {
                    MessageDialog.show(ProductListActivity.this, "", "\n" + offLineApiBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ProductListActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProductListActivity.this, "加载中");
            }
        });

    }

    /*根据商圈二维码获取商圈编号*/
    private void getStoreCode(final String regQrCodeSysNo) {

        // Resolves a scanned district QR value to a store name and code through a signed GET with
        // query parameters. On success, it stores the code in storeCodes and in application data
        // together with the QR value, so a later scan of the same QR skips this lookup. It then
        // titles the screen and loads the first page.
        Map<String, String> params = new HashMap<>();
        params.put("client", "Android商城App");
        params.put("codeValue", regQrCodeSysNo);
        params.put("type", "3");

        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);
        Log.e("===", "  获取商户信息 qrCode == " + regQrCodeSysNo);

        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_VIRORDERCURRENCY_getStoreBySysNo).tag(UrlUtils.API_VIRORDERCURRENCY_getStoreBySysNo).params(params);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                String status = offLineApiBean.getStatus();
                if (status.equals("OK")) {
                    String message = offLineApiBean.getMessage();
                    if (!StringUtils.isEmpty(message)) {
                        JSONObject jsonObjectMessage = JSONObject.parseObject(message);
                        if (jsonObjectMessage.containsKey("storeName") && jsonObjectMessage.containsKey("storeCode")) {
                            String storeName = jsonObjectMessage.getString("storeName");
                            String storeCode = jsonObjectMessage.getString("storeCode");
                            // A reply missing either value changes nothing and shows no message.
                            if (!StringUtils.isEmpty(storeName) && !StringUtils.isEmpty(storeCode)) {
                                storeCodes = storeCode;
                                SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                application.imdata.saveBigStoreBgUserCode(storeCode);
                                application.imdata.saveBigStoreBgCode(regQrCodeSysNo);


                                loadDataType = 1;

                                // The title becomes the store name in front of the default title
                                // text.
                                getTvTitle().setText(storeName + "现兑商品列表");

                                String customerCode = application.imdata.getUserMessAgeBean().getCustomerCode();
                                // Uses pageIndexAll as the caller left it: 0 on first open, after
                                // onNewIntent, and after the resets in onActivityResult.
                                getSearcheData(customerCode, pageIndexAll + "", pageCountALL + "");


                            }
                        }
                    } else {
                        MessageDialog.show(ProductListActivity.this, "", "\n接口错误！");
                    }
                } else {
                    MessageDialog.show(ProductListActivity.this, "", "\n" + offLineApiBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ProductListActivity.this, "", "\n网络不佳，商户信息获取失败！", "重新获取",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry repeats the lookup with the same QR value.
                                getStoreCode(regQrCodeSysNo);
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
                WaitDialog.show(ProductListActivity.this, "加载中");

            }
        });
    }

    /*全选*/
    private void setChoose(String customerCode, String storeCodes, String isSelected) {

        // Selects ("1") or deselects ("0") every cart line on the server. On success it mirrors
        // that on each local line, on the select-all box and on the total, instead of refetching
        // the cart.
        Map<String, String> params = new HashMap<>();
        params.put("customerCode", customerCode);
        params.put("storeCode", storeCodes);
        params.put("isSelected", isSelected);

        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);


        String commintContent = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), commintContent);

        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_STORECARTPRODUCT_selectAll).tag(UrlUtils.API_STORECARTPRODUCT_selectAll).upRequestBody(body);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                WaitDialog.dismiss();
                OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                if (offLineApiBean.getStatus().equals("OK")) {
                    List<OffLIneShopBean> data = shoppingCartMiniRecyclerAdapter.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            OffLIneShopBean offLIneShopBean = data.get(i);
                            // isSelected is compared as text, so any value other than "1" clears
                            // the local flag.
                            if (isSelected.equals("1")) {
                                offLIneShopBean.setIsSelected(1);
                            } else {
                                offLIneShopBean.setIsSelected(0);
                            }
                            data.set(i, offLIneShopBean);
                        }
                    }

                    shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                    if (isSelected.equals("1")) {
                        cbChekAll.setChecked(true);
                    } else {
                        cbChekAll.setChecked(false);
                    }
                    // The total is recomputed from getCheckData2 after the flags have changed.
                    beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                } else {
                    MessageDialog.show(ProductListActivity.this, "", "\n" + offLineApiBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();

                MessageDialog.show(ProductListActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProductListActivity.this, "加载中");
            }
        });

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }


    /*根据用户编号获取用户信息*/
    private void getuserInfoBean() {
        // Loads the customer's bean balance and name for the header. Without a stored user it
        // sends nothing, and errors are ignored, so mallBeans keeps its previous value, which is
        // "" before the first success.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            final String customerCode = userMessAgeBean.getCustomerCode();
            Map<String, String> params = new HashMap<>();
            params.put("customerCode", customerCode);
            String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
            params.put("sign", sign);

            GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_CUSTOMER_USERINFO).tag(UrlUtils.API_CUSTOMER_USERINFO).params(params);
            stringGetRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                    if (offLineApiBean.getStatus().equals("OK")) {

                        String message = offLineApiBean.getMessage();
                        if (!StringUtils.isEmpty(message)) {
                            JSONObject jsonObject = JSONObject.parseObject(message);
                            // Both keys must be present; otherwise the header and mallBeans stay
                            // unchanged.
                            if (jsonObject.containsKey("converBeanAmount") && jsonObject.containsKey("userName")) {


                                // Kept as the server's text. Settlement parses it with
                                // Double.parseDouble.
                                mallBeans = jsonObject.getString("converBeanAmount");
                                String userName = jsonObject.getString("userName");
                                tvShowPhone.setText(userName);
                                tvShowBeans.setText("余额" + mallBeans + "粒转换豆");

                            }
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                }

                @Override
                public void onError(Response<String> response) {


                }
            });

        }
    }


    /*-----------------------支付宝支付--------------------------------*/
    @Override
    public void intoMain() {
        // Callback that opens the main screen without closing this one.
        gotoActivity(ProductListActivity.this, MainActivity.class);
    }

    public void payV2(final String s) {

        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. The result
        // map reaches payHandler as message 1 and is handled on the UI thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ProductListActivity.this);
                Map<String, String> result = alipay.payV2(s, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Handles message 1 from payV2 by wrapping the result map in PayResult and branching on its
     * status. A successful payment clears the search adapter's mini-search list and opens the
     * result page with request code 10052. Both outcomes set the application's member-info update
     * flag to 2.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultInfo.equals("9000")) {
                    Toasty.success(ProductListActivity.this, "支付成功！").show();
                    // This path reaches the result page only when a stored customer code exists.
                    // Otherwise the toast below is shown, or nothing happens if there is no user.
                    isPaySucces = true;
                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                    application.setMenberUserInfoIsUpdate(2);
                    UserMessAgeBean userMessAgeBean = application.imdata.getUserMessAgeBean();
                    if (userMessAgeBean != null) {
                        String customerCode = userMessAgeBean.getCustomerCode();
                        if (!StringUtils.isEmpty(customerCode)) {
                            /*跳转结算结果页面*/
                            Bundle bundle = new Bundle();
                            bundle.putString("orderCode", orderCode);
                            bundle.putString("userCode", customerCode);
                            // orderCode here is the one stored by the ShoppingCartSettlement call
                            // that started this payment.
                            bundle.putString("storeCode", getStoreCode());


                            ArrayList<OffLineExchangeBean> miniSearchData1 = offLineGoodSearchAdapter.getMiniSearchData();

                            miniSearchData1.clear();
                            offLineGoodSearchAdapter.addMonitorData(miniSearchData1);
                            offLineGoodSearchAdapter.notifyDataSetChanged();


                            gotoActivity(ProductListActivity.this, OffLIneExchangeResultAcitivity.class, bundle, true, 10052);
                        } else {
                            Toasty.warning(ProductListActivity.this, "用户编号为空").show();
                        }

                    }

                } else {
                    // On failure the cart and the list are left as they were, so the user can
                    // settle again.
                    Toasty.warning(ProductListActivity.this, "支付失败！").show();
                    isPaySucces = false;
                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                    application.setMenberUserInfoIsUpdate(2);
                }
            }
        }
    }
    /*-----------------------支付宝支付--------------------------------*/


    private ZaJuanDialog.Builder zaJuanDialogBuilder = null;
    private ZaJuanDialog zaJuanDialog = null;

    private void showAdv() {

        // The current time is stored first, so the 30-day check in onCreate counts from this
        // showing, including showings started from the ad button.
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        String sysTimeyymmddhhmmss = getSysTimeyymmddhhmmss();
        application.imdata.setExchangeTime(sysTimeyymmddhhmmss);
        // A new builder and dialog are made each time. getQrCode writes into the builder stored
        // here.
        zaJuanDialogBuilder = new ZaJuanDialog.Builder(this);

        zaJuanDialog = zaJuanDialogBuilder.create();
        zaJuanDialog.show();

        // The QR image is fetched after the dialog is shown and loaded into it when it arrives.
        getQrCode(application.imdata.getUserMessAgeBean().getCustomerCode(), getStoreCode());
    }

    /**
     * Last QR reply; it is replaced on each successful fetch.
     */
    private QrCodeBean qrCodeBean = null;

    /*根据用户编号获取二维码*/
    private void getQrCode(String userCode, String storeCode) {
        // Posts customerCode and storeCode as a JSON body. The reply's message holds a QrCodeBean,
        // whose image URL is loaded into the coupon dialog.
        Map<String, Object> params = new HashMap<>();
        params.put("customerCode", userCode);
        params.put("storeCode", storeCode);
        String commintContent2 = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), commintContent2);
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_welfareGroup).tag(UrlUtils.API_welfareGroup).upRequestBody(body);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                NetJavaApi3 offLineApiBean1 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = offLineApiBean1.getStatus();

                String message1 = offLineApiBean1.getMessage();
                if (status.equals("OK")) {
                    if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(message1)) {
                        qrCodeBean = JSONObject.parseObject(message1, new TypeReference<QrCodeBean>() {
                        });
                        if (qrCodeBean != null) {
                            String qgCodeImg = qrCodeBean.getQgCodeImg();
                            if (!StringUtils.isEmpty(qgCodeImg)) {
                                // Uses the builder from the latest showAdv call, so the image
                                // lands in the dialog shown last.
                                ImageView iv_show_erweima = zaJuanDialogBuilder.getIv_show_erweima();
                                if (iv_show_erweima != null) {


                                    RequestOptions options = new RequestOptions()
                                            .error(R.mipmap.default_icon_new_round)
                                            .placeholder(R.mipmap.default_icon_new_round)
                                            .priority(Priority.HIGH)
                                            .centerCrop()
                                    ;
                                    Glide.with(getApplicationContext()).load(qgCodeImg).apply(options).into(iv_show_erweima);

                                }
                            }
                        }
                    }

                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // Failures are ignored, and the dialog stays without a QR image.
            @Override
            public void onError(Response<String> response) {
            }
        });

    }


}
