/*
 * Shows the cart of goods the current user picked to exchange at one scanned store, and settles it
 * into an order paid in beans, with any shortfall paid through Alipay. onCreate starts a balance
 * request (getuserInfoBean) that fills converBeanAmount. When the intent carries QrCode and
 * ProductSysNo, it also starts getStoreCde, which saves the store code in the application's imdata
 * and calls queryCart to fetch the cart into itemsBeanList. The settlement button totals the
 * checked items with beans and calls ShoppingCartSettlement. A positive payPrice sends the order
 * through payV2 and PayHandler; otherwise, or after Alipay reports success, removeCart empties the
 * cart and the result screen opens.
 */
package io.dcloud.H591BDE87.ui.offline.exchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.offline.ProductExchangeListAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.OffLineApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.mall.ProductExchangeBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.qr.code.NewScanneraQrActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Registered with the adapter as its ButtonInterface, so the adapter's selection changes arrive in
 * checkData; the other adapter and base-class callbacks here have empty bodies.
 */
@SuppressWarnings("all")
public class ProductExchangeListActivity extends NormalActivity implements ProductExchangeListAdapter.ButtonInterface, View.OnClickListener {
    /**
     * ButterKnife fills these view fields in onCreate at ButterKnife.bind, so no code may touch
     * them before that call.
     */
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Placeholder shown by queryCart whenever itemsBeanList is empty after a cart response.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Label for the selected total in beans ("已选…豆"), rewritten by beans, queryCart, the code-3
     * settlement branch and onActivityResult.
     */
    @BindView(R.id.tv_exchange_cart_price_currentPoint)
    TextView tvExchangeCartPriceCurrentPoint;
    /**
     * Both balance labels are written from converBeanAmount by getuserInfoBean and reset to zero
     * by removeCart.
     */
    @BindView(R.id.tv_exchange_cart_price_yuPoint)
    TextView tvExchangeCartPriceYuPoint;
    @BindView(R.id.btn_exchange_cart_settlement)
    Button btnExchangeCartSettlement;
    @BindView(R.id.lin_bottom_selectment)
    LinearLayout linBottomSelectment;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_exchange_cart_price_yuPoint_new)
    TextView tv_exchange_cart_price_yuPoint_new;
    /**
     * tv_price_real shows the cash to add when the selected total exceeds the balance, and
     * tv_bean_real shows the beans actually spent.
     */
    @BindView(R.id.tv_price_real)
    TextView tv_price_real;
    @BindView(R.id.tv_bean_real)
    TextView tv_bean_real;
    @BindView(R.id.ll_blance)
    LinearLayout llBlance;
    /**
     * Row holding the cash and bean payment labels; it is hidden whenever nothing is selected.
     */
    @BindView(R.id.ll_real)
    LinearLayout ll_real;
    @BindView(R.id.img_exchange_scan)
    ImageView imgExchangeScan;

    /**
     * Created in initData, so it is non-null in every network callback, because those callbacks
     * run only after onCreate has returned.
     */
    private ProductExchangeListAdapter mAdapter = null;
    /**
     * Local copy of the cart items. queryCart clears and refills it, the code-3 settlement branch
     * removes items from it, and removeCart clears it. The same list object is passed to
     * mAdapter.addData.
     */
    private List<ProductExchangeBean.ItemsBean> itemsBeanList = new ArrayList<>();
    /**
     * The user's bean balance as a decimal string. It starts as "0" so that new
     * BigDecimal(converBeanAmount) can parse it before the balance response arrives.
     * getuserInfoBean overwrites it and stores "0" when the server sends an empty value.
     */
    private String converBeanAmount="0";

    /**
     * Request code for the scanner. onActivityResult runs its scan branch only when the returned
     * resultCode equals this value.
     */
    static final int REQUEST_CODE__TO_ORDER_DETAUL = 10051;
    /**
     * Request code for the order result screen. On return, onActivityResult clears the selected
     * total and reloads the balance.
     */
    static final int REQUEST_CODE__TO_ORDER_RESULL_DETAUL = 10052;

    /**
     * Set from each settlement response, and read by PayHandler after Alipay finishes so the
     * result screen gets the order that was paid.
     */
    String orderCode = "";

    //支付宝
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Cart total from the last queryCart response, kept as a string so it can be fed to BigDecimal
     * and Double.parseDouble.
     */
    String productPoint = "";

    boolean isPaySucces = false;

    /**
     * Built while the activity is constructed on the main thread, so messages sent from the
     * payment thread are handled on the UI thread and may update views.
     */
    PayHandler payHandler = new PayHandler();
    /**
     * Not changed anywhere in this class, so settlement always sends "0" as the payMethod value.
     */
    private int payMethod = 0;//使用微信还是支付宝

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static title layout type is set before super.onCreate, so the base activity's
        // creation code runs with it in place.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exchange_list);

        showIvMenuHasBack(true, false, "现兑商品列表", R.color.merchant_main_title);
        setIvLeftMenuIcon(R.mipmap.icon_left_back);
        getTvTitle().setTextColor(Color.parseColor("#333333"));
        ButterKnife.bind(this);

        tvTips.setText("现兑商品为空，请添加!");
        ivEmpty.setImageResource(R.mipmap.empty_default_no_shopping_car_good);


        // Tracked by AppManager so that backFinish and onBackPressed can close this screen
        // together with every other tracked activity.
        AppManager.getAppManager().addActivity(this);
        // The balance request and the store lookup below run at the same time and may finish in
        // either order. If the cart arrives first, queryCart computes the cash shortfall against
        // the initial "0" balance.
        getuserInfoBean();

        // Another screen can open this one straight from a scanned product code. Both extras must
        // be present and non-empty before the store lookup starts.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("ProductSysNo") && bundle.containsKey("QrCode")) {
            String productSysNo = bundle.getString("ProductSysNo", "");
            String qrCode = bundle.getString("QrCode", "");
            if (!StringUtils.isEmpty(qrCode) && !StringUtils.isEmpty(productSysNo))
            {
                getStoreCde(qrCode, productSysNo);
            }
        }

        // The adapter is created after the requests are sent, but before any response can be
        // delivered, because callbacks reach the main thread only after onCreate returns.
        initData();


    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical list with a 1dp divider. The activity registers itself as the adapter's button
        // listener, so checkData receives selection changes.
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(this, layoutManager
                .getOrientation(), true);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(itemDecoration);
        swipeTarget.setLayoutManager(layoutManager);

        mAdapter = new ProductExchangeListAdapter(this);
        mAdapter.buttonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);

        imgExchangeScan.setOnClickListener(this);
        btnExchangeCartSettlement.setOnClickListener(this);
    }


    @Override
    public void backFinish() {
        // Back from the title bar closes every activity that AppManager tracks, not just this one.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_exchange_scan:
                // scannerIsReturn asks the scanner to hand its result back through
                // onActivityResult instead of opening a screen of its own.
                Bundle scanbundle = new Bundle();
                scanbundle.putBoolean("scannerIsReturn", true);
                Intent newScanneraQrIntent = new Intent(this, NewScanneraQrActivity.class);
                newScanneraQrIntent.putExtras(scanbundle);
                startActivityForResult(newScanneraQrIntent, REQUEST_CODE__TO_ORDER_DETAUL);
                break;

            case R.id.btn_exchange_cart_settlement:
                // The guard checks the whole cart, not the selection. If items exist but none is
                // checked, beans returns 0 and a zero-bean order is sent.
                if (itemsBeanList != null && itemsBeanList.size() > 0) {

                    // beans also rewrites the total and payment labels, so pressing the button
                    // refreshes them before the comparison.
                    double money = beans(mAdapter.getCheckData());//要转换宝贝的价格

                    double dMoney = 0;//兑换宝贝


                    // A blank balance counts as 0, so any non-zero selection then takes the
                    // confirmation path.
                    if (!StringUtils.isEmpty(converBeanAmount)) {
                        dMoney = Double.parseDouble(converBeanAmount);//总的宝贝数
                    }

                    // Selecting more than the balance means part must be paid in cash, so the user
                    // is asked to confirm first. Example: with a balance of "50" and a selection
                    // worth 80, 80 > 50 and the dialog opens. With 40 selected, settlement starts
                    // at once. Both paths send the same request.
                    if (money > dMoney) {
                        SelectDialog.show(this, "", "\n您确认从本店下单这些宝贝吗？", "是的", (dialog, which) -> {
                            UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                            if (userMessAgeBean != null) {
                                String customerMenberCodeValue = userMessAgeBean.getCustomerCode();
                                if (!StringUtils.isEmpty(customerMenberCodeValue)) {
                                    // The total is recomputed when the dialog is confirmed, so it
                                    // reflects the selection at that moment. The store code comes
                                    // from the application's imdata, where getStoreCde saved it.
                                    ShoppingCartSettlement(MoneyUtils.formatDouble(beans(mAdapter.getCheckData())), getStoreCode(), customerMenberCodeValue, "0", "" + payMethod);
                                } else {
                                    Toasty.warning(ProductExchangeListActivity.this, "用户编号为空").show();
                                }

                            } else {
                                Toasty.warning(ProductExchangeListActivity.this, "用户编号为空").show();
                            }
                        }, "再看看", (dialog, which) -> {
                            dialog.dismiss();
                        }).setOkCancelTextColor();

                    } else {
                        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                        if (userMessAgeBean != null) {
                            String customerMenberCodeValue = userMessAgeBean.getCustomerCode();
                            if (!StringUtils.isEmpty(customerMenberCodeValue)) {
                                ShoppingCartSettlement(MoneyUtils.formatDouble(beans(mAdapter.getCheckData())), getStoreCode(), customerMenberCodeValue, "0", "" + payMethod);
                            } else {
                                Toasty.warning(ProductExchangeListActivity.this, "用户编号为空").show();
                            }

                        } else {
                            Toasty.warning(ProductExchangeListActivity.this, "用户编号为空").show();
                        }
                    }


                } else {
                    Toasty.warning(this, "购物车产品为空，无法结算！").show();
                }

                break;
        }

    }

    private void queryCart(String storeCode, String productId, int amount) {
        // Adds the given quantity of a product to the user's cart at the store, and loads the
        // resulting cart in the same request. The only caller is getStoreCde, which passes amount
        // 1. With no user message bean, nothing is sent and a warning is shown.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            String customerMenberCodeValue = userMessAgeBean.getCustomerCode();

            Map<String, String> map = new HashMap<>();
            map.put("amount", ("" + amount));
            map.put("customerCode", customerMenberCodeValue);
            map.put("storeCode", storeCode);
            map.put("productId", productId);
            // The signature covers the four fields above and is added afterwards, so the sign
            // entry is never part of its own input. The whole map is then sent as a JSON body.
            String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
            map.put("sign", sign);
            String aData = JSON.toJSONString(map);

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, aData);
            ((PostRequest) ((PostRequest) OkGo.post(UrlUtils.API_STORECARTPRODUCT_QUERYCART).tag(UrlUtils.API_STORECARTPRODUCT_QUERYCART)
                    .upRequestBody(body))).execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    WaitDialog.dismiss();
                    // The reply envelope carries a status, and a message that on success is itself
                    // a JSON string holding the cart.
                    NetJavaApi3 javaApi4 = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = javaApi4.getStatus();
                    String msglist = javaApi4.getMessage();

                    if (status.equals("OK")) {
                        ProductExchangeBean productExchangeBean = JSON.parseObject(msglist, ProductExchangeBean.class);
                        if (productExchangeBean != null) {
                            productPoint = productExchangeBean.getProductPoint() + "";

                            if (!StringUtils.isEmpty(productPoint)) {
                                tvExchangeCartPriceCurrentPoint.setText("已选" + MoneyUtils.formatDouble(Double.parseDouble(productPoint)) + "豆");


                                ll_real.setVisibility(View.VISIBLE);
                                // Rounding mode 4 is BigDecimal.ROUND_HALF_UP. Example: a balance
                                // of "50" and a total of "80.5" give real = -30.50, so the screen
                                // shows "+30.5元" and "实付：50豆". A balance of "100" against 80 gives
                                // 20.00, so no cash line appears and 80.00 beans are shown.
                                try {
                                    BigDecimal ot = new BigDecimal(converBeanAmount);
                                    BigDecimal st = new BigDecimal(productPoint);
                                    double real = ot.subtract(st).setScale(2, 4).doubleValue();
                                    // The shortfall in beans is shown one for one as the cash
                                    // amount. Because Math.abs(real) is joined as a double,
                                    // trailing zeros drop, so 30.50 prints as "30.5".
                                    if (real <= 0) {
                                        tv_price_real.setText("+" + Math.abs(real) + "元");
                                        tv_bean_real.setText("实付：" + converBeanAmount + "豆");
                                    } else {
                                        tv_price_real.setText("");
                                        tv_bean_real.setText("实付：" + MoneyUtils.formatDouble(Double.parseDouble(productPoint)) + "豆");
                                    }

                                } catch (NumberFormatException e) {

                                }


                            } else {
                                tvExchangeCartPriceCurrentPoint.setText("已选0豆");

                                ll_real.setVisibility(View.GONE);
                            }


                            //商品列表
                            if (itemsBeanList != null && itemsBeanList.size() > 0) {
                                // The list is cleared and refilled in place, then the same
                                // instance is handed to the adapter. On a reply with no items, the
                                // cart shown becomes empty.
                                itemsBeanList.clear();
                            }
                            List<ProductExchangeBean.ItemsBean> mitemsBeanList = productExchangeBean.getItems();
                            if (mitemsBeanList != null && mitemsBeanList.size() > 0)
                                itemsBeanList.addAll(mitemsBeanList);

                            mAdapter.addData(itemsBeanList);
                            mAdapter.notifyDataSetChanged();

                        }

                    } else {
                        // On a non-OK status the server message is shown as a toast. The
                        // empty-state check below runs again for both outcomes and leaves the same
                        // visibility.
                        if (itemsBeanList.size() == 0) {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.GONE);
                        }
                        Toasty.normal(ProductExchangeListActivity.this, msglist).show();
                    }

                    if (itemsBeanList.size() == 0) {
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        rlEmptShow.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // The wait dialog opened in onStart is closed here on a failed request, and in
                    // onSuccess on a completed one.
                    WaitDialog.dismiss();
                    MessageDialog.show(ProductExchangeListActivity.this, "", "\n网络不佳，操作失败");
                }


                @Override
                public void onFinish() {
                    super.onFinish();

                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(ProductExchangeListActivity.this, "操作中");


                }
            });


        } else {
            Toasty.warning(this, "用户编号为空").show();
        }

    }


    @Override
    public void addsData(int position, int quality, String isAdditionView) {

    }

    @Override
    public void subsData(int position) {

    }

    @Override
    public void checkData(ArrayList<ProductExchangeBean.ItemsBean> data) {
        // Called by the adapter when the checked items change. The returned total is ignored,
        // because the call is made only to refresh the labels.
        beans(data);

    }

    /**
     * Sums the point price of each item's SKU times its quantity. Example: items at 12.5×2 and
     * 10×1 give 35. With a balance of "30", real = -5.00, so the screen shows "+5.0元" and
     * "实付：30豆". A null or empty list returns 0, shows "已选0豆" and hides the payment row.
     */
    private double beans(ArrayList<ProductExchangeBean.ItemsBean> data) {
        double money = 0;
        if (data != null && data.size() > 0) {

            for (int i = 0; i < data.size(); i++) {
                money += (data.get(i).getSku().getPriceCurrentPoint() * data.get(i).getAmount());
            }

            tvExchangeCartPriceCurrentPoint.setText("已选" + MoneyUtils.formatDouble(money) + "豆");

            ll_real.setVisibility(View.VISIBLE);
            try {
                BigDecimal ot = new BigDecimal(converBeanAmount);
                // new BigDecimal(double) keeps the double's full binary expansion. setScale(2,
                // half-up) below then trims the difference to cents.
                BigDecimal st = new BigDecimal(money);
                double real = ot.subtract(st).setScale(2, 4).doubleValue();
                if (real <= 0) {
                    tv_price_real.setText("+" + Math.abs(real) + "元");
                    tv_bean_real.setText("实付：" + converBeanAmount + "豆");
                } else {
                    tv_price_real.setText("");
                    tv_bean_real.setText("实付：" + MoneyUtils.formatDouble(money) + "豆");
                }

            } catch (NumberFormatException e) {
            }


        } else {
            tvExchangeCartPriceCurrentPoint.setText("已选0豆");

            ll_real.setVisibility(View.GONE);
        }

        return money;
    }

    public String getStoreCode() {
        // Reads the store code that getStoreCde last saved in the application's imdata. Before any
        // scan on this screen, it returns whatever an earlier screen left there.
        String storeCode = ((SwapSpaceApplication) getApplicationContext()).imdata.getBigStoreBgUserCode();

        return storeCode;
    }


    //获取用户账户bean
    @SuppressWarnings("all")
    private void getuserInfoBean() {
        // Fetches the user's bean balance into converBeanAmount and both balance labels. With no
        // user message bean, an empty customerCode is still signed and sent. Errors are ignored,
        // so the previous balance stays in place.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        String customerCode = "";
        if (userMessAgeBean != null) {
            customerCode = userMessAgeBean.getCustomerCode();
        }

        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("customerCode", customerCode);
        mapParams.put("sign", ApiSign.getSign(mapParams, "YOUR_SIGN_KEY"));

        ((GetRequest) ((GetRequest) OkGo.get(UrlUtils.API_CUSTOMER_USERINFO).tag(UrlUtils.API_CUSTOMER_USERINFO)
                .params(mapParams))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                if (offLineApiBean.getStatus().equals("OK")) {
                    String jsonMag = offLineApiBean.getMessage();
                    if (!StringUtils.isEmpty(jsonMag)) {
                        JSONObject jsonObject = JSONObject.parseObject(jsonMag);
                        // The balance changes only when the reply carries converBeanAmount. An
                        // empty value is stored as "0" so the later BigDecimal parsing still
                        // succeeds.
                        if (jsonObject.containsKey("converBeanAmount")) {
                            converBeanAmount = jsonObject.getString("converBeanAmount");
                            if (!StringUtils.isEmpty(converBeanAmount)) {
                                tvExchangeCartPriceYuPoint.setText("豆额" + MoneyUtils.formatDouble(Double.parseDouble(converBeanAmount)) + "豆，");
                                tv_exchange_cart_price_yuPoint_new.setText(MoneyUtils.formatDouble(Double.parseDouble(converBeanAmount)) + "豆");
                            } else {
                                converBeanAmount = "0";

                                tvExchangeCartPriceYuPoint.setText("豆额" + "0豆，");
                                tv_exchange_cart_price_yuPoint_new.setText("0.00豆");
                            }

                        }


                    }


                }
            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    //根据二维码获取门店信息
    private void getStoreCde(String qraceCode, String productResid) {
        // Resolves a scanned store code into a store name and code with a signed GET that sends
        // type "3" and a client label. When both values are non-empty, it retitles the screen,
        // loads the cart with one unit of the scanned product, and saves the store code for
        // settlement.
        Map<String, String> stringMapParams = new HashMap<>();
        stringMapParams.put("client", "Android商城App");
        stringMapParams.put("codeValue", qraceCode);
        stringMapParams.put("type", "3");
        String sign = ApiSign.getSign(stringMapParams, "YOUR_SIGN_KEY");
        stringMapParams.put("sign", sign);
        ((GetRequest) ((GetRequest) OkGo.get(UrlUtils.API_VIRORDERCURRENCY_getStoreBySysNo).tag(UrlUtils.API_VIRORDERCURRENCY_getStoreBySysNo)
                .params(stringMapParams))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // This dismisses the "加载中" dialog, and queryCart's onStart then opens its own
                // "操作中" dialog.
                WaitDialog.dismiss();
                OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                if (offLineApiBean.getStatus().equals("OK")) {
                    String storMgs = offLineApiBean.getMessage();
                    if (!StringUtils.isEmpty(storMgs)) {
                        JSONObject jsonObject = JSONObject.parseObject(storMgs);
                        if (jsonObject.containsKey("storeName") && jsonObject.containsKey("storeCode")) {

                            String stormName = jsonObject.getString("storeName");
                            String stormCode = jsonObject.getString("storeCode");

                            if (!StringUtils.isEmpty(stormName) && !StringUtils.isEmpty(stormCode)) {
                                getTvTitle().setText(stormName + "现兑商品");

                                // queryCart receives the store code directly, so it does not
                                // depend on the save just below. Settlement and payment read the
                                // saved value later through getStoreCode.
                                queryCart(stormCode, productResid, 1);

                            }
                            if (!StringUtils.isEmpty(stormName) && !StringUtils.isEmpty(stormCode)) {//选中的stormCode
                                SwapSpaceApplication offLineApplication = (SwapSpaceApplication) getApplicationContext();
                                offLineApplication.imdata.saveBigStoreBgUserCode(stormCode);
                            }
                        }

                    } else {
                        MessageDialog.show(ProductExchangeListActivity.this, "", "\n接口错误！");
                    }

                } else {
                    // On a non-OK status, the message field carries the server's error text, and
                    // it is shown as is.
                    MessageDialog.show(ProductExchangeListActivity.this, "", "\n" + offLineApiBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ProductExchangeListActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProductExchangeListActivity.this, "加载中");
            }

        });

    }


    //结算
    private void ShoppingCartSettlement(String beanAmount, String storeCode, String customerCode, String orderType, String payType) {
        // Creates the order with a signed JSON POST. The orderType key is always "5", the
        // orderType parameter is sent under payType, and the payType parameter is sent under
        // payMethod. The onClick callers pass "0" and payMethod for those two parameters.
        Map<String, String> stringMapParams = new HashMap<>();
        stringMapParams.put("beanAmount", beanAmount);
        stringMapParams.put("storeCode", storeCode);
        stringMapParams.put("customerCode", customerCode);
        stringMapParams.put("orderType", "5");//现兑商品
        stringMapParams.put("payType", orderType);
        stringMapParams.put("payMethod", payType + "");
        String sign = ApiSign.getSign(stringMapParams, "YOUR_SIGN_KEY");
        stringMapParams.put("sign", sign);
        String aData = JSON.toJSONString(stringMapParams);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, aData);

        ((PostRequest) ((PostRequest) OkGo.post(UrlUtils.API_VIRORDERCURRENCY_bigAddOrder).tag(UrlUtils.API_VIRORDERCURRENCY_bigAddOrder)
                .upRequestBody(body))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                if (offLineApiBean.getStatus().equals("OK")) {
                    String orderMgs = offLineApiBean.getMessage();
                    if (!StringUtils.isEmpty(orderMgs)) {
                        JSONObject jsonObject = JSONObject.parseObject(orderMgs);
                        // The reply must hold orderCode and a numeric payPrice string, because
                        // Double.parseDouble throws on a missing or non-numeric value. A positive
                        // price hands the aliPay order string to payV2. Zero or less means the
                        // beans cover everything, so the cart is removed and the result screen
                        // opens at once.
                        String aliPay = jsonObject.getString("aliPay");
                        orderCode = jsonObject.getString("orderCode");
                        String payPrice = jsonObject.getString("payPrice");
                        //去支付
                        if (Double.parseDouble(payPrice) > 0)//有钱支付
                            payV2(aliPay);
                        else {//无需支付
                            Bundle bundle = new Bundle();
                            bundle.putString("userCode", customerCode);
                            bundle.putString("orderCode", orderCode);
                            bundle.putString("storeCode", getStoreCode());
                            removeCart(storeCode, customerCode);
                            // The result screen gets REQUEST_CODE__TO_ORDER_RESULL_DETAUL, the
                            // code that onActivityResult checks to clear the total and reload the
                            // balance.
                            gotoActivity(ProductExchangeListActivity.this, OffLIneExchangeResultAcitivity.class, bundle, true, REQUEST_CODE__TO_ORDER_RESULL_DETAUL);
                        }


                    } else {
                        MessageDialog.show(ProductExchangeListActivity.this, "", "\n接口异常");
                    }

                } else if (offLineApiBean.getCode() == 3) {

                    String storMgs = offLineApiBean.getMessage();
                    if (!StringUtils.isEmpty(storMgs)) {
                        JSONObject jsonObject = JSONObject.parseObject(storMgs);

                        String delProductResid = jsonObject.getString("delProductId");
                        MessageDialog.show(ProductExchangeListActivity.this, "", "\n" + offLineApiBean.getMessage());

                        if (itemsBeanList != null && itemsBeanList.size() > 0) {
                            for (int i = 0; i < itemsBeanList.size(); i++) {
                                // Product ids are joined with "" so they can be compared as
                                // strings with the id from the reply.
                                if (("" + itemsBeanList.get(i).getSku().getProductId()).equals(delProductResid)) {

                                    itemsBeanList.remove(i);
                                }
                                // On every pass the adapter is refreshed and the labels are
                                // recomputed from the current selection. beans already writes the
                                // same total and payment labels, so this block writes them again.
                                mAdapter.addData(itemsBeanList);
                                mAdapter.notifyDataSetChanged();

                                tvExchangeCartPriceCurrentPoint.setText("已选" + MoneyUtils.formatDouble(beans(mAdapter.getCheckData())) + "豆");
                                //更新实付的宝贝
                                ll_real.setVisibility(View.VISIBLE);
                                try {
                                    BigDecimal ot = new BigDecimal(converBeanAmount);
                                    BigDecimal st = new BigDecimal(beans(mAdapter.getCheckData()));
                                    double real = ot.subtract(st).setScale(2, 4).doubleValue();
                                    if (real <= 0) {
                                        tv_price_real.setText("+" + Math.abs(real) + "元");
                                        tv_bean_real.setText("实付：" + converBeanAmount + "豆");
                                    } else {
                                        tv_price_real.setText("");
                                        tv_bean_real.setText("实付：" + MoneyUtils.formatDouble(beans(mAdapter.getCheckData())) + "豆");
                                    }

                                } catch (NumberFormatException e) {

                                }

                            }
                        }

                    }


                } else {
                    MessageDialog.show(ProductExchangeListActivity.this, "", "\n" + offLineApiBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ProductExchangeListActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProductExchangeListActivity.this, "加载中");
            }

        });

    }

    //remove
    private void removeCart(String storeCode, String customerCode) {
        // Empties the user's cart at the store with a signed JSON POST. On an OK reply with a
        // non-empty message, it clears the local list, zeroes both balance labels, and calls
        // getuserInfoBean to fetch the balance left after the order.
        Map<String, String> stringMapParams = new HashMap<>();
        stringMapParams.put("customerCode", customerCode);
        stringMapParams.put("storeCode", storeCode);
        String sign = ApiSign.getSign(stringMapParams, "YOUR_SIGN_KEY");
        stringMapParams.put("sign", sign);

        String aData = JSON.toJSONString(stringMapParams);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, aData);

        ((PostRequest) ((PostRequest) OkGo.post(UrlUtils.API_STORECARTPRODUCT_REMOVECART).tag(UrlUtils.API_STORECARTPRODUCT_REMOVECART)
                .upRequestBody(body))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                if (offLineApiBean.getStatus().equals("OK")) {
                    String orderMgs = offLineApiBean.getMessage();
                    if (!StringUtils.isEmpty(orderMgs)) {

                        if (itemsBeanList != null && itemsBeanList.size() > 0) {
                            itemsBeanList.clear();
                        }
                        mAdapter.addData(itemsBeanList);
                        mAdapter.notifyDataSetChanged();
                        // The balance labels show zero until the reloaded balance arrives.
                        // converBeanAmount itself keeps its old value until then.
                        tvExchangeCartPriceYuPoint.setText("豆额" + "0豆，");
                        tv_exchange_cart_price_yuPoint_new.setText("0.00豆");

                        getuserInfoBean();

                    } else {
                        MessageDialog.show(ProductExchangeListActivity.this, "", "\n接口异常");
                    }

                } else {
                    MessageDialog.show(ProductExchangeListActivity.this, "", "\n" + offLineApiBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ProductExchangeListActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProductExchangeListActivity.this, "加载中");
            }

        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scanner's answer is picked out by the result code, not by requestCode. Its extras
        // must contain scannerResult, the scanned text.
        if (resultCode == REQUEST_CODE__TO_ORDER_DETAUL) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("scannerResult")) {
                String qraceStr = bundle.getString("scannerResult");
                if (qraceStr.contains("QrCode")) {

                    // A code with both parts must have the form
                    // "…QrCode=<code>&ProductSysNo=<id>".
                    if (qraceStr.contains("ProductSysNo") && qraceStr.contains("QrCode")) {
                        SwapSpaceApplication offLineApplication = (SwapSpaceApplication) getApplicationContext();
                        int length = qraceStr.length();
                        int s = qraceStr.lastIndexOf("ProductSysNo=");
                        // Offsets 13 and 7 are the lengths of "ProductSysNo=" and "QrCode=".
                        // Example: for "x?QrCode=ABC&ProductSysNo=12", productResid becomes "12"
                        // and qraceCode is the text between "QrCode=" and "&ProductSysNo=", namely
                        // "ABC".
                        String productResid = qraceStr.substring(s + 13, length);
                        int k = qraceStr.lastIndexOf("QrCode=");
                        int f = qraceStr.lastIndexOf("&ProductSysNo=");
                        String qraceCode = qraceStr.substring(k + 7, f);

                        if (!StringUtils.isEmpty(qraceCode) && !StringUtils.isEmpty(productResid))//选中的qraceCode
                        {
                            getStoreCde(qraceCode, productResid);
                        }
                    } else
                        if (!qraceStr.contains("ProductSysNo") && (qraceStr.contains("QrCode"))) {
                            SwapSpaceApplication offLineApplication = (SwapSpaceApplication) getApplicationContext();
                            int length = qraceStr.length();
                            int s = qraceStr.lastIndexOf("QrCode=");
                            // A store code without a product id goes to the product list instead.
                            // The scanner's bundle is reused, with QrCode added, and this screen
                            // finishes.
                            String qraceCode = qraceStr.substring(s + 7, length);
                            bundle.putString("QrCode", qraceCode);
                            gotoActivity(this, ProductListActivity.class, bundle);
                            finish();


                        }
                }
            }

        } else if (requestCode == REQUEST_CODE__TO_ORDER_RESULL_DETAUL)//结算编辑了
        {

            // Back from the result screen, the total is cleared and the balance reloaded, because
            // the order has spent beans.
            tvExchangeCartPriceCurrentPoint.setText("已选0豆");
            ll_real.setVisibility(View.GONE);
            getuserInfoBean();


        }

    }


    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling finishes this screen, and then every activity tracked by
        // AppManager is closed as well.
        AppManager.getAppManager().finishAllActivity();

    }

    @Override
    public void regetShopData() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the balance request by its tag. Store, cart, settlement and remove requests
        // under other tags are not cancelled here.
        OkGo.getInstance().cancelTag(UrlUtils.API_CUSTOMER_USERINFO);


    }

    /**
     * 支付宝支付业务
     * payV2
     */
    public void payV2(final String payStr) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The true
        // argument asks the SDK to show its loading view. The result map is posted to payHandler
        // under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ProductExchangeListActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /****************
     * 支付宝回调 ********************
     */
    class PayHandler extends Handler {
        /**
         * Runs on the main thread with the map from payV2. Only SDK_PAY_FLAG messages are handled.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // After a successful payment, the application's user info update flag is
                        // set to 2. The cart is then emptied, and the result screen opens with the
                        // orderCode saved by the last settlement and the store code from imdata.
                        Toasty.success(ProductExchangeListActivity.this, "支付成功！").show();
                        isPaySucces = true;


                        //更新我的页面
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                        swapSpaceApplication.setMenberUserInfoIsUpdate(2);//更新


                        UserMessAgeBean userMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();//支付成功，清空，订单编号与用户编号
                        if (userMessAgeBean != null) {
                            String customerMenberValue = userMessAgeBean.getCustomerCode();//支付成功，清空，订单编号与用户编号
                            if (!StringUtils.isEmpty(customerMenberValue)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("userCode", customerMenberValue);
                                bundle.putString("orderCode", orderCode);
                                bundle.putString("storeCode", getStoreCode());
                                removeCart(getStoreCode(), customerMenberValue);
                                gotoActivity(ProductExchangeListActivity.this, OffLIneExchangeResultAcitivity.class, bundle, true, REQUEST_CODE__TO_ORDER_RESULL_DETAUL);
                            } else
                                Toasty.warning(ProductExchangeListActivity.this, "用户编号为空").show();

                        }


                    } else {
                        // Any status other than "9000" counts as a failure. The update flag is
                        // still set to 2 and the cart is left untouched, so the user can settle
                        // again.
                        Toasty.warning(ProductExchangeListActivity.this, "支付失败！").show();
                        isPaySucces = false;
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                        swapSpaceApplication.setMenberUserInfoIsUpdate(2);//更新
                    }
                    break;
                }

            }
        }

    }

}
