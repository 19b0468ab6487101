/*
 * Shows the products a small merchant can buy internally, lets the user put quantities into a cart
 * and passes the chosen goods on to a payment screen. On create it requests common settings, which
 * supply the minimum order amount; only when that succeeds does it request the store's bean
 * balance and product list, which fill the goods adapter. The goods and cart adapters call back
 * through addValue, updateInfo and checkData whenever quantities change. Each of these, and the
 * click handlers, calls goodNumbers, which rebuilds the shared total beans, the badge count and
 * the product strings. Settlement then reads those fields, checks the count and the minimum
 * amount, and asks for confirmation before the payment screen opens.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.WriterException;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.ReplenishmentInternalExtractionAdapter;
import com.seldenix.space.zh.adapter.smallmerchant.ShoppingCartForSmallMerchantInternalExtractionRecyclerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantReplenishmentBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.order.smallmerchant.OrderSmallMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.DensityUtil;
import com.seldenix.space.zh.utils.EncodingHandler;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.BadgeView;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.ShowQrDialog2;
import io.dcloud.H591BDE87.view.ShowSMProductDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the callback target for both list adapters, the password popup and every click listener
 * it registers itself, so all cart state lives in this activity's fields.
 */
public class SmallMerchantInternalExtractionActivity extends NormalActivity implements IOnPasswordInputFinish, ReplenishmentInternalExtractionAdapter.ButtonInterface, View.OnClickListener, ShoppingCartForSmallMerchantInternalExtractionRecyclerAdapter.ButtonInterfaceSmall {
    @BindView(R.id.iv_show_menu)
    ImageView ivShowMenu;
    @BindView(R.id.smrv_goods)
    SwipeMenuRecyclerView smrvGoods;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.btn_merchant_home_residual_beans)
    Button btnMerchantHomeResidualBeans;
    @BindView(R.id.rl_info)
    FrameLayout rlInfo;
    @BindView(R.id.btn_merchant_home_receivables)
    Button btnMerchantHomeReceivables;
    @BindView(R.id.smrv_shopping_cart)
    RecyclerView smrvShoppingCart;
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    @BindView(R.id.prl_mini_search)
    PercentRelativeLayout prlMiniSearch;
    @BindView(R.id.iv_mini_search_closed)
    ImageView ivMiniSearchClosed;
    @BindView(R.id.tv_mini_search_clear)
    TextView tvMiniSearchClear;
    @BindView(R.id.prl_menu)
    PercentRelativeLayout prlMenu;
    @BindView(R.id.niv_number)
    BadgeView nivNumber;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.tv_small_merchant_money)
    TextView tvSmallMerchantMoney;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_show2)
    LinearLayout llShow2;

    /**
     * Sent as "internal_go_to_type" to the order list opened from the right title button; no shown
     * code assigns it after initialisation.
     */
    int intoType = 1;
    /**
     * Minimum amount for one order. It stays 0.0 until the settings request succeeds, so the
     * minimum check in onClick lets any total through until then.
     */
    double smallStoreCash = 0.0;
    //累计金额
    double beans = 0.0;

    /**
     * Tag used for every Log.e call in this activity.
     */
    String TAG = getClass().getName();

    //数据来源
    List<SmallMerchantReplenishmentBean> dataList = new ArrayList<>();
    //商品列表adapter
    ReplenishmentInternalExtractionAdapter mAdapter = null;
    //购物车列表adapter
    ShoppingCartForSmallMerchantInternalExtractionRecyclerAdapter shoppingCartForSmallMerchantRecyclerAdapter = null;

    //显示单个的 商品详情的 dialog
    ShowSMProductDialog.Builder mShowSMProductInfoDialogBuilder;
    /**
     * Rebuilt with a new builder on each product tap, so each instance only holds the product last
     * shown.
     */
    ShowSMProductDialog showProductInfoDialogDialog = null;

    //输入密码
    PopEnterPassword popEnterPassword = null;
    //支付密码
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            //弹出密码框
            popEnterPassword = new PopEnterPassword(SmallMerchantInternalExtractionActivity.this, "", "");
            // Anchored at the bottom centre of layoutContent with no offset. inputFinish dismisses
            // this same instance, so this popup must exist before that callback runs.
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });
    SwapSpaceApplication app = null;
    ShowQrDialog2 showQrDialog2 = null;
    ShowQrDialog2.Builder mShowQrDialogBuilder2;
    //微信支付
    private IWXAPI api;

    //微信支付
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    //微信支付
    private int mTargetScene = 0;

    //分别为商品编号， 商品数量 , 商品的sysno
    String productids = null;
    /**
     * Runs in parallel with productids: the nth comma-separated count belongs to the nth product
     * sysno. This field, productids and productSysNos all stay null until goodNumbers runs with a
     * non-empty cart.
     */
    String productnums = null;
    /**
     * Holds "sysNo,count" pairs joined by "|", for example "12,2|15,1" for two of product 12 and
     * one of product 15. This is the form passed on at settlement.
     */
    String productSysNos = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_small_merchant_replenishment);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout;
        // before this call every bound view is null.
        ButterKnife.bind(this);
        showIvMenu(true, true, "商户内采");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The info block of the shared layout is hidden on this screen.
        rlInfo.setVisibility(View.GONE);
        //设置主题颜色
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(SmallMerchantInternalExtractionActivity.this, R.color.merchant_main_color);
        getIbRightomemenu().setImageResource(R.mipmap.more_whilte);


        // Two managers are needed because a RecyclerView LayoutManager can only be attached to one
        // RecyclerView at a time.
        LinearLayoutManager manager = new LinearLayoutManager(SmallMerchantInternalExtractionActivity.this);
        LinearLayoutManager manager1 = new LinearLayoutManager(SmallMerchantInternalExtractionActivity.this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager1.setOrientation(OrientationHelper.VERTICAL);
        //设置recyclerView的divider
        smrvGoods.addItemDecoration(new RecycleViewDivider(
                SmallMerchantInternalExtractionActivity.this, 0, R.drawable.divider_device_list_1dp));
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(
                SmallMerchantInternalExtractionActivity.this, 0, R.drawable.divider_device_list_1dp));
        //设置LayoutManager
        smrvGoods.setLayoutManager(manager);
        smrvShoppingCart.setLayoutManager(manager1);
        //商品
        mAdapter = new ReplenishmentInternalExtractionAdapter(SmallMerchantInternalExtractionActivity.this, 1, SmallMerchantInternalExtractionActivity.this);
        smrvGoods.setAdapter(mAdapter);
        //购物车
        shoppingCartForSmallMerchantRecyclerAdapter = new ShoppingCartForSmallMerchantInternalExtractionRecyclerAdapter(SmallMerchantInternalExtractionActivity.this, mAdapter);
        smrvShoppingCart.setAdapter(shoppingCartForSmallMerchantRecyclerAdapter);
        // Routes the cart adapter's ButtonInterfaceSmall callbacks, such as checkData, to this
        // activity.
        shoppingCartForSmallMerchantRecyclerAdapter.buttonSetOnclick(this);

        // Dragging and swiping are both turned off, so goods rows keep their order and positions
        // match dataList.
        smrvGoods.setLongPressDragEnabled(false);
        smrvGoods.setItemViewSwipeEnabled(false);

        mAdapter.setButtonInterface(this);
        //加载网络数据
        getService2Data();
        // The right title button opens the merchant's order list and passes intoType along.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("internal_go_to_type", intoType);
                gotoActivity(SmallMerchantInternalExtractionActivity.this, OrderSmallMerchantActivity.class, bundle);
            }
        });
        btnShoppingCartSettlement.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);
        nivNumber.setOnClickListener(this);
        ivShowMenu.setOnClickListener(this);
        tvMiniSearchClear.setOnClickListener(this);
        // Starts from the same text goodNumbers writes for an empty cart.
        tvShoppingCartPriceCurrentPoint.setText("0元");
    }

    /**
     * 显示 被点击 商品的详情
     */
    private void showProductDetailDialog(SmallMerchantReplenishmentBean bean) {

        // A new builder is made on each call, so no earlier product's views are reused.
        mShowSMProductInfoDialogBuilder = new ShowSMProductDialog.Builder(SmallMerchantInternalExtractionActivity.this, 2);
        mShowSMProductInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // create() is called before the name, standard and image views are filled, and those views
        // are then read back from the builder.
        showProductInfoDialogDialog = mShowSMProductInfoDialogBuilder.create();
        //商品名称
        mShowSMProductInfoDialogBuilder.getTv_product_name_sm().setText(bean.getProductName());
        //规格
        mShowSMProductInfoDialogBuilder.getTv_rule_sm_product().setText(bean.getProductStandard());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_300)
                .error(R.mipmap.default_200_300)
                .priority(Priority.HIGH);
        String productImg = bean.getProductImg();
        // With an empty image URL no load is started, and the image view keeps whatever the dialog
        // layout gives it.
        if (!StringUtils.isEmpty(productImg)) {
            Glide.with(SmallMerchantInternalExtractionActivity.this)
                    .load(productImg)
                    .apply(options)
                    .into(mShowSMProductInfoDialogBuilder.getImg_sm_product());
        }

        showProductInfoDialogDialog.show();
        // The cart overlay only starts responding to taps once a product detail has been shown;
        // its tap then hides prlMenu in onClick.
        prlMiniSearch.setOnClickListener(this);
    }

    /**
     * Sets result code 10030 before finishing, so the calling activity receives that code from
     * this screen.
     */
    @Override
    public void backFinish() {
        setResult(10030);
        finish();
    }

    /**
     * The back key finishes with the same result code as backFinish; other keys go straight to the
     * superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            setResult(10030);
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 输入支付密码完毕，点击确定
     */
    @Override
    public void inputFinish(String str) {
        // Closes the popup that confirm created, before the member number check.
        popEnterPassword.dismiss();
        String menberNo = "" + app.getMenberInfoBean().getSysNo();
        if (StringUtils.isEmpty(menberNo)) {
            Toasty.warning(SmallMerchantInternalExtractionActivity.this, "用户编号为空").show();
            return;
        }

    }

    /**
     * 根据 小商户的 编号 获取商品信息
     */
    private void getGoodsInfo(String storeNo) {

        // The storeNo argument is not placed in the map; the store number sent comes from
        // getStoreNumber.
        Map map = new HashMap();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("StoreSysNo", getStoreNumber());
        map.put("type", "1");
        // The signature is computed from the map as it stands at this point, so every other
        // parameter must be put before this line.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        // onStart shows the wait dialog, and both onSuccess and onError dismiss it, so it closes
        // whichever way the request ends.
        OkGo.<String>get(UrlUtils.API_GET_STOREPURCHASEINFO).params(map).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                String resultStr = response.body();
                Log.e(TAG, "onSuccess: 获取小商户内采信息" + resultStr);
                NetWorkApiBean netWorkApiBean = JSON.parseObject(resultStr, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                // Only result code 1001 leads to the content being read; any other code shows the
                // server's msg in a dialog.
                if (code != 1001) {
                    String msg = result.getMsg();
                    MessageDialog.show(SmallMerchantInternalExtractionActivity.this, "数据加载提示", "" + msg);
                } else {
                    String content = netWorkApiBean.getContent();
                    JSONObject object = JSONObject.parseObject(content);
                    // getInteger returns an Integer that is unboxed into an int here, so the
                    // content must contain Balance or this throws.
                    int balance = object.getInteger("Balance");
                    btnMerchantHomeResidualBeans.setText(balance + "豆");
                    String productList = object.getString("ProductList");
                    //can parse to List<SmallMerchantReplenishmentBean> ,then display
                    if (!StringUtils.isEmpty(productList)) {
                        // dataList is replaced by the parsed list. onProductPicture indexes this
                        // same list by adapter position, so its order must match what the adapter
                        // shows.
                        dataList = JSONObject.parseObject(productList,
                                new TypeReference<List<SmallMerchantReplenishmentBean>>() {
                                });
                        // A parsed list that is null or empty leaves the goods adapter unchanged
                        // and shows no message.
                        if (dataList != null && dataList.size() > 0) {
                            //set parentData
                            mAdapter.addMonitorData(dataList);
                        }
                    } else {
                        // Only an empty ProductList string produces the "no data" toast.
                        Toasty.error(SmallMerchantInternalExtractionActivity.this, "没有数据").show();
                    }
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

                WaitDialog.show(SmallMerchantInternalExtractionActivity.this, "数据加载中");

            }

        });
    }

    /**
     * Loads the common settings first; a successful parse chains into getGoodsInfo, so the product
     * list is only requested after smallStoreCash has been set.
     */
    public void getService2Data() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);
        OkGo.<String>get(UrlUtils.URL_SERVICE2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String resultStr = response.body();
                        WaitDialog.dismiss();
                        // An empty body dismisses the wait dialog and loads nothing more, with no
                        // message to the user.
                        if (!StringUtils.isEmpty(resultStr)) {
                            JsonBean j = JSONObject.parseObject(resultStr,
                                    new TypeReference<JsonBean>() {
                                    });
                            if (j != null) {
                                // The minimum order amount later compared against beans when the
                                // user settles.
                                smallStoreCash = j.getCommon().getMinBeans_nSmallStoreCash();
                                Log.e(TAG, "onSuccess: smallStoreCash--------------- = " + smallStoreCash);
                                SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                                // Built by string concatenation, so the store sysno reaches
                                // getGoodsInfo as text.
                                String storeNum = "" + app.getLoginReturnMerchantBean().getStoreSysno();
                                getGoodsInfo(storeNum);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Without the settings the screen cannot continue, so the dialog's button
                        // finishes the activity.
                        MessageDialog.show(SmallMerchantInternalExtractionActivity.this, "温馨提示", "读取信息失败，请退出重新获取", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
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
                        WaitDialog.show(SmallMerchantInternalExtractionActivity.this, "信息加载中");
                    }

                });
    }

    /**
     * Renders content as a QR code in a ShowQrDialog2 and shows it.
     */
    private void showTiShiDialog(String content) {
        //弹出提示框
        mShowQrDialogBuilder2 = new ShowQrDialog2.Builder(SmallMerchantInternalExtractionActivity.this, 1);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showQrDialog2 = mShowQrDialogBuilder2.create();
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default);

        try {
            // The QR size is 105 dp converted to pixels for this device.
            Bitmap qrCodeBitmap = EncodingHandler.createQRCode(content,
                    DensityUtil.dip2px(SmallMerchantInternalExtractionActivity.this, 105));
            // A null bitmap leaves the dialog image as it was.
            if (qrCodeBitmap != null) {
                mShowQrDialogBuilder2.getIvPic().setImageBitmap(qrCodeBitmap);
            }

        } catch (WriterException e) {
            // A WriterException is only printed, and the dialog is still shown below without a QR
            // code.
            e.printStackTrace();
        }

        showQrDialog2.show();

    }

    /**
     * Returns the current time in milliseconds, prefixed by type when one is given; type "text"
     * gives "text" followed by those digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * 参数一：增加背后的数字
     */
    @Override
    public void addValue(int count, int selectPosition) {
        //仅仅只增加数量，并不产生具体的东西
        Log.e(TAG, "addValue:  value = " + count + " position ===  " + selectPosition);
        // count and selectPosition are only logged; the badge is rebuilt from the adapter's
        // current data through goodNumbers.
        String s = goodNumbers();
        if (!StringUtils.isEmpty(s)) {
            nivNumber.setText(s);
            nivNumber.setBadgeMargin(10, 0);
            // The badge gets the same margin and colour at every refresh site in this class.
            nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
        }
    }

    /**
     * 点击图片查看详情
     */
    @Override
    public void onProductPicture(int position) {
        // The position is used directly as an index into dataList, so it must be a position in the
        // goods list.
        SmallMerchantReplenishmentBean bean = dataList.get(position);
        showProductDetailDialog(bean);
    }

    /**
     * 点击了 加号，事件中已经更新了数量， 逻辑上讲 这里只需要 获取数量， 并且传给购物车的 adapter 展示即可
     */
    @Override
    public void updateInfo() {
        //要去更新购物车的listview
        List<SmallMerchantReplenishmentBean> isShowNumberData = mAdapter.getIsZeroData();
        //购物车列表
        shoppingCartForSmallMerchantRecyclerAdapter.addData(isShowNumberData);
        // goodNumbers runs after the cart list is refreshed; it also updates the price label and
        // the product strings used at settlement.
        String s = goodNumbers();
        if (!StringUtils.isEmpty(s)) {
            nivNumber.setText(s);
            nivNumber.setBadgeMargin(10, 0);
            nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
        }
    }

    /**
     * 计算商品总数量及总金额
     */
    private String goodNumbers() {
        // Worked example with two products, (sysno 12, count 2, price "3.5") and (sysno 15, count
        // 1, price "10"). This gives productids "12,15", productnums "2,1", productSysNos
        // "12,2|15,1" and beans 3.5*2 + 10 = 17.0. The label then reads "17.00元", and the method
        // returns "3".
        List<SmallMerchantReplenishmentBean> data = mAdapter.getIsZeroData();
        StringBuilder sysNo = new StringBuilder();
        StringBuilder num = new StringBuilder();
        StringBuilder builder = new StringBuilder();
        // beans is reset on each call, so the total is always rebuilt from the current quantities
        // and never added to a stale value.
        beans = 0;
        // With null or empty data the label is set to "0元" and "0" is returned. productids,
        // productnums and productSysNos keep whatever the previous run set.
        if (data != null && data.size() > 0) {
            int size = 0;
            for (int i = 0; i < data.size(); i++) {
                int showNumber = data.get(i).getShowNumber();
                // Items with a count of zero are skipped entirely and add nothing to the strings,
                // the count or the total.
                if (showNumber > 0) {
                    size += showNumber;
                    if (i == 0) {
                        builder.append(data.get(i).getProductSysNo() + "," + data.get(i).getShowNumber());
                    } else {
                        builder.append("|" + data.get(i).getProductSysNo() + "," + data.get(i).getShowNumber());
                    }

                    //如果是第一个数据
                    if (StringUtils.isEmpty(sysNo.toString())) {
                        sysNo.append(data.get(i).getProductSysNo() + "");
                        num.append(showNumber + "");
                    } else {
                        sysNo.append("," + data.get(i).getProductSysNo());
                        num.append("," + showNumber);
                    }

                    String price = data.get(i).getPrice();
                    if (!StringUtils.isEmpty(price)) {
                        // Both branches parse the price with Double.parseDouble, so a price string
                        // that is not a number throws a NumberFormatException.
                        if (price.contains(".")) {
                            double unitPrice = Double.parseDouble(price);
                            double countPrice = unitPrice * showNumber;
                            // A line total is only added when it is positive, so a zero or
                            // negative price leaves beans unchanged.
                            if (countPrice > 0) {
                                beans += countPrice;
                            }
                        } else {
                            double unitPrice = Double.parseDouble(price);
                            double countPrice = unitPrice * showNumber;
                            if (countPrice > 0) {
                                beans += countPrice;
                            }
                        }
                    }

                }
            }
            //显示总价格
            if (beans > 0) {
                // The total is shown with exactly two decimals via doubleToString.
                tvShoppingCartPriceCurrentPoint.setText(doubleToString(beans) + "元");
            } else {
                tvShoppingCartPriceCurrentPoint.setText("0元");
            }

            productids = sysNo.toString();
            productnums = num.toString();
            productSysNos = builder.toString();
            // The unit count is returned as text; callers put it on the badge, and onClick parses
            // it back with Integer.parseInt.
            return size + "";
        } else {
            tvShoppingCartPriceCurrentPoint.setText("0元");
            return 0 + "";
        }
    }

    /**
     * The "0.00" pattern always gives two decimals: 17.0 becomes "17.00" and 0.5 becomes "0.50".
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }

    @Override
    public void onClick(View v) {
        //结算
        if (v.getId() == R.id.btn_shopping_cart_settlement) {
            String number = nivNumber.getText().toString();
            // Integer.parseInt throws if the badge text is not a number, so the badge should only
            // ever be set from goodNumbers' result.
            int parseInt = Integer.parseInt(number);
            if (parseInt == 0) {
                Toasty.warning(SmallMerchantInternalExtractionActivity.this, "请选择产品").show();
                return;
            }

            //如果 累计金额 小于小商户起点金额，提示。
            if (beans < smallStoreCash) {
                // With a minimum of 100 and beans of 80, this dialog is shown and settlement
                // stops. The user has to add goods until beans reaches 100.
                SelectDialog.show(SmallMerchantInternalExtractionActivity.this, "", "\n" + "单次下单起订金额为" + smallStoreCash + "元，\n请继续凑单！", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }, "null",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                return;
            }

            // Reads the total back from the label that goodNumbers last wrote.
            String sumPrice = tvShoppingCartPriceCurrentPoint.getText().toString().trim();//本次累计金额
            //总价格不为空
            if (StringUtils.isEmpty(sumPrice)) {
                Toasty.warning(SmallMerchantInternalExtractionActivity.this, "请选择产品").show();
                return;
            }
            if (sumPrice.equals("0豆")) {
                Toasty.warning(SmallMerchantInternalExtractionActivity.this, "请选择产品").show();
                return;
            }
            //弹出选择框
            String title = "\n你确定要结算么?";
            // Nothing is submitted until the user confirms; the cancel button only closes the
            // dialog.
            SelectDialog.show(SmallMerchantInternalExtractionActivity.this, "",
                    title, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //获取商户的id
                            SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                            String storeSysno = "" + applicationContext.getLoginReturnMerchantBean().getStoreSysno();

                            // productids stays null only if goodNumbers has never run with at
                            // least one counted item.
                            if (productids == null) {
                                Toasty.warning(SmallMerchantInternalExtractionActivity.this, "请选择产品").show();
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("storeNum", storeSysno);
                            bundle.putString("productSysNos",productSysNos);
                            // The amount uses the same two-decimal text as the label, for example
                            // "17.00".
                            bundle.putString("amount", "" + doubleToString(beans));
                            //结算专用
                            //任务类型
                            applicationContext.setBuyingType(1); //如果是1，表示内采

                            // The buying type is set on the application object before this call,
                            // so it is already in place when the payment activity starts.
                            gotoActivity(SmallMerchantInternalExtractionActivity.this, MoneyRechargeWaySmallMerchantInnerActivity.class, bundle);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        } else if (v.getId() == R.id.prl_mini_search) {
            // INVISIBLE hides the cart overlay but keeps its space in the layout.
            prlMenu.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.iv_mini_search_closed) {
            // The close icon hides the overlay in the same way as tapping it.
            prlMenu.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.niv_number) {

        } else if (v.getId() == R.id.iv_show_menu) {
            //获取购物车的商品集合
            List<SmallMerchantReplenishmentBean> isShowNumberData = mAdapter.getIsZeroData();
            //购物车列表
            shoppingCartForSmallMerchantRecyclerAdapter.addData(isShowNumberData);
            // The overlay is shown only after the cart adapter has the current items, and the
            // badge and total are recomputed afterwards.
            prlMenu.setVisibility(View.VISIBLE);

            String s = goodNumbers();
            if (!StringUtils.isEmpty(s)) {
                nivNumber.setText(s);
                nivNumber.setBadgeMargin(10, 0);
                nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
            }
        } else if (v.getId() == R.id.tv_mini_search_clear) {
            // The cart is emptied first and then every quantity is set to zero, so the goodNumbers
            // call that follows gives a badge of "0" and a label of "0元".
            shoppingCartForSmallMerchantRecyclerAdapter.clearAllData();
            //需要删除所有的数字
            mAdapter.setShowNumberZero();
            String s = goodNumbers();
            if (!StringUtils.isEmpty(s)) {
                nivNumber.setText(s);
                nivNumber.setBadgeMargin(10, 0);
                nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
            }
        }
    }

    /**
     * 刷新购物车数量
     */
    @Override
    public void checkData() {
        // Runs the same badge refresh as addValue, this time for the cart adapter's callback.
        String s = goodNumbers();
        if (!StringUtils.isEmpty(s)) {
            nivNumber.setText(s);
            nivNumber.setBadgeMargin(10, 0);
            nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
        }
    }

    /**
     * Required by an implemented interface; it does nothing on this screen.
     */
    @Override
    public void btnSave() {

    }

    /**
     * Required by an implemented interface; it does nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    /**
     * Required by an implemented interface; a delete click has no effect here.
     */
    @Override
    public void onDeleteClick(View v, int position) {

    }

    /**
     * Required by an implemented interface; an update click has no effect here.
     */
    @Override
    public void onUpdateClick(View v, int position) {

    }
}
