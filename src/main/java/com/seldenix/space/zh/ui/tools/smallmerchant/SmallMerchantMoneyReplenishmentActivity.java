/*
 * Runs a restocking screen where a small merchant picks products, collects them in a cart panel
 * and goes on to payment. onCreate sets up two lists, the goods list backed by mAdapter and the
 * cart list backed by a cart adapter that holds mAdapter, then calls getService2Data. That call
 * reads the minimum order amount and then chains into getGoodsInfo, which loads the bean balance
 * and the product list into mAdapter. Adapter callbacks and the cart panel clicks call
 * goodNumbers, which recomputes the item count, the total in beans and the id/quantity strings.
 * The settlement branch of onClick checks those shared fields before opening the payment screen.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.ReplenishmentMoneyAdapter;
import com.seldenix.space.zh.adapter.smallmerchant.ShoppingCartForSmallMerchantMoneryRecyclerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantReplenishmentBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.order.smallmerchant.OrderSmallMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.BadgeView;
import io.dcloud.H591BDE87.view.PopEnterPassword;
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
 * description:小商户补货
 */
public class SmallMerchantMoneyReplenishmentActivity extends NormalActivity implements IOnPasswordInputFinish,
        ReplenishmentMoneyAdapter.ButtonInterface, View.OnClickListener, ShoppingCartForSmallMerchantMoneryRecyclerAdapter.ButtonInterfaceSmall {


    /**
     * Passed as "internal_go_to_type" to the order list opened from the right toolbar button;
     * nothing in this class assigns it, so it stays 0.
     */
    int intoType = 0;

    @BindView(R.id.ll_show2)
    LinearLayout llShow2;
    /**
     * Cart item count badge; the settlement branch parses its text as an int, so the text must
     * stay a plain number as goodNumbers writes it.
     */
    @BindView(R.id.niv_number)
    BadgeView nivNumber;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.smrv_goods)
    SwipeMenuRecyclerView smrvGoods;
    @BindView(R.id.rl_info)
    FrameLayout rlInfo;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.btn_merchant_home_residual_beans)
    Button btnMerchantHomeResidualBeans;
    @BindView(R.id.btn_merchant_home_receivables)
    Button btnMerchantHomeReceivables;
    @BindView(R.id.tv_small_merchant_money)
    TextView tvSmallMerchantMoney;
    @BindView(R.id.iv_show_menu)
    ImageView ivShowMenu;

    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.smrv_shopping_cart)
    RecyclerView smrvShoppingCart;
    /**
     * Cart total label, written by goodNumbers as a two-decimal amount with a 元 suffix, or "0元".
     */
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;

    @BindView(R.id.iv_mini_search_closed)
    ImageView ivMiniSearchClosed;
    @BindView(R.id.prl_mini_search)
    PercentRelativeLayout prlMiniSearch;
    @BindView(R.id.tv_mini_search_clear)
    TextView tvMiniSearchClear;
    /**
     * Cart panel: the iv_show_menu click shows it, and the close and prl_mini_search clicks set it
     * INVISIBLE, which keeps its layout space.
     */
    @BindView(R.id.prl_menu)
    PercentRelativeLayout prlMenu;


    /**
     * Minimum amount for one order, read from the service config. It starts at 0, so until the
     * config loads any positive cart total passes the minimum check.
     */
    double smallStoreCash = 0.00;
    /**
     * Reset to 0 and summed again on every goodNumbers call; its formatted value is the amount
     * handed to the payment screen.
     */
    double beans = 0.00;//需要支付的金额
    String TAG = getClass().getName();
    /**
     * Replaced on each successful goods load; onProductPicture looks up the tapped product in this
     * list by adapter position.
     */
    List<SmallMerchantReplenishmentBean> dataList = new ArrayList<>();
    ReplenishmentMoneyAdapter mAdapter = null;
    /**
     * Built with a reference to mAdapter, so it can only be created after mAdapter exists.
     */
    ShoppingCartForSmallMerchantMoneryRecyclerAdapter shoppingCartForSmallMerchantRecyclerAdapter = null;

    ShowSMProductDialog showProductInfoDialogDialog = null;
    ShowSMProductDialog.Builder mShowSMProductInfoDialogBuilder;
    /**
     * Created by the confirm button; inputFinish dismisses it, so inputFinish expects confirm to
     * have run first.
     */
    PopEnterPassword popEnterPassword = null;

    //确认后从底部弹出密码输入框
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            // A new popup is built on every tap and anchored to the bottom centre of
            // layoutContent.
            popEnterPassword = new PopEnterPassword(SmallMerchantMoneyReplenishmentActivity.this, "", "");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });


    private IWXAPI api;
    private static final int TIMELINE_SUPPORTED_VERSION = 0X21020001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_small_merchant_replenishment);
        // Binding must come after setContentView so the @BindView fields resolve against this
        // layout; using them before this line would hit null fields.
        ButterKnife.bind(this);
        showIvMenu(true, true, "采购");
        setIvLeftMenuIcon();


        setStateBarVisible();
        // Hides the info block for this screen.
        rlInfo.setVisibility(View.GONE);
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(SmallMerchantMoneyReplenishmentActivity.this, R.color.merchant_main_color);
        getIbRightomemenu().setImageResource(R.mipmap.more_whilte);


        // Two separate layout managers are needed because a RecyclerView LayoutManager can be
        // attached to only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        smrvGoods.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        smrvGoods.setLayoutManager(linearLayoutManager);
        smrvShoppingCart.setLayoutManager(linearLayoutManager2);


        // The goods adapter is created before the cart adapter, which receives it as a constructor
        // argument.
        mAdapter = new ReplenishmentMoneyAdapter(this, 1);
        smrvGoods.setAdapter(mAdapter);
        shoppingCartForSmallMerchantRecyclerAdapter = new ShoppingCartForSmallMerchantMoneryRecyclerAdapter(this, mAdapter);
        smrvShoppingCart.setAdapter(shoppingCartForSmallMerchantRecyclerAdapter);
        // Registers this activity for the cart adapter's ButtonInterfaceSmall callbacks, such as
        // checkData.
        shoppingCartForSmallMerchantRecyclerAdapter.buttonSetOnclick(this);

        // Turns off drag-to-reorder and swipe on the goods list.
        smrvGoods.setLongPressDragEnabled(false);
        smrvGoods.setItemViewSwipeEnabled(false);
        // Callbacks are registered before any data is loaded, so no adapter event is missed.
        mAdapter.setButtonInterface(this);
        // Starts the chained load: config first, then goods inside its success callback.
        getService2Data();

        // The right toolbar button opens the merchant order list, passing intoType.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putInt("internal_go_to_type", intoType);
                gotoActivity(SmallMerchantMoneyReplenishmentActivity.this, OrderSmallMerchantActivity.class, bundle);
            }
        });

        btnShoppingCartSettlement.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);
        nivNumber.setOnClickListener(this);
        ivShowMenu.setOnClickListener(this);
        tvMiniSearchClear.setOnClickListener(this);
        // Initial total before any product is chosen, matching what goodNumbers writes for an
        // empty cart.
        tvShoppingCartPriceCurrentPoint.setText("0元");


    }


    private void showProductDetailDialog(SmallMerchantReplenishmentBean bean) {
        // A fresh dialog builder in mode 2 is made on each call, and its positive button only
        // dismisses the dialog.
        mShowSMProductInfoDialogBuilder = new ShowSMProductDialog.Builder(this, 2);
        mShowSMProductInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showProductInfoDialogDialog = mShowSMProductInfoDialogBuilder.create();
        mShowSMProductInfoDialogBuilder.getTv_product_name_sm().setText(bean.getProductName());
        mShowSMProductInfoDialogBuilder.getTv_rule_sm_product().setText(bean.getProductStandard());

        // The same placeholder image serves while loading and on load failure, with high load
        // priority.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_300)//图片加载出来前，显示的图片
                .error(R.mipmap.default_200_300)//图片加载失败后，显示的图片
                .priority(Priority.HIGH);//指定图片优先级Priority.HIGH

        String imgStr = bean.getProductImg();
        // The image is requested only for a non-empty URL; otherwise the image view keeps what the
        // dialog layout gives it.
        if (!StringUtils.isEmpty(imgStr)) {

            Glide.with(this)
                    .load(imgStr)
                    .apply(options)
                    .into(mShowSMProductInfoDialogBuilder.getImg_sm_product());
        }
        showProductInfoDialogDialog.show();


        // prlMiniSearch gets its click listener only here, so its onClick branch can fire only
        // after a product detail dialog has been shown once.
        prlMiniSearch.setOnClickListener(this);
    }

    /**
     * Returns result code 10030 to the caller, the same code the hardware back key sets.
     */
    @Override
    public void backFinish() {
        setResult(10030);
        finish();
    }

    @Override
    public void rightMenu() {

    }

    //按键调用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets the same result and finishes, and the event still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10030);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void inputFinish(String result) {

        // Assumes the popup created by the confirm button exists; it is dismissed before the user
        // number check.
        popEnterPassword.dismiss();
        String userSysNo = app.getMenberInfoBean().getSysNo() + "";
        // Warns and stops when the member number text is empty.
        if (StringUtils.isEmpty(userSysNo)) {
            Toasty.warning(SmallMerchantMoneyReplenishmentActivity.this, "用户编号为空").show();
            return;
        }


    }


    /**
     * 请求服务器获取商品信息
     */
    private void getGoodsInfo(String storeNumber) {
        // Common parameters stamped with the current time come first, then the store number from
        // getStoreNumber().
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("StoreSysNo", getStoreNumber());
        // The sign is computed over every parameter already in the map, so it has to be added
        // last; anything put in after it would not be covered.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        // GET request; the wait dialog is shown in onStart and dismissed in onSuccess or onError.
        OkGo.<String>get(UrlUtils.API_GET_STOREPURCHASEINFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String result = response.body();
                        Log.e(TAG, "onSuccess: 获取小商户补货信息" + result);
                        NetWorkApiBean bean = JSON.parseObject(result, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = bean.getResult();
                        // Code 1001 is treated as success; any other code shows the server message
                        // in a dialog.
                        if (resultBean.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(bean.getContent());
                            // Balance is unboxed into an int, so the content must carry it.
                            int balance = jsonObject.getInteger("Balance");
                            String productList = jsonObject.getString("ProductList");
                            // The balance is shown on the residual beans button with a 豆 suffix.
                            btnMerchantHomeResidualBeans.setText(balance + "豆");
                            if (!StringUtils.isEmpty(productList)) {


                                //转化为数组集合
                                dataList = JSONObject.parseObject(productList,
                                        new TypeReference<List<SmallMerchantReplenishmentBean>>() {
                                        });

                                // Only a non-empty list is handed to the adapter, although
                                // dataList is replaced either way.
                                if (dataList != null && dataList.size() > 0) {
                                    mAdapter.addMonitorData(dataList);
                                }


                            } else {
                                // The toast appears only when ProductList is empty or missing, not
                                // when it parses to an empty list.
                                Toasty.error(SmallMerchantMoneyReplenishmentActivity.this, "没有数据").show();
                            }


                        } else {
                            String msg = resultBean.getMsg();
                            MessageDialog.show(SmallMerchantMoneyReplenishmentActivity.this, "数据加载提示", msg + "");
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
                        WaitDialog.show(SmallMerchantMoneyReplenishmentActivity.this, "数据加载中");

                    }
                });

    }


    public void getService2Data() {
        //联网获取数据。
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.URL_SERVICE2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String result = response.body();
                        WaitDialog.dismiss();

                        // An empty body just closes the wait dialog, and the goods load is not
                        // started.
                        if (!StringUtils.isEmpty(result)) {
                            JsonBean bean = JSONObject.parseObject(result,
                                    new TypeReference<JsonBean>() {
                                    });

                            if (bean != null) {
                                // The minimum single-order amount later checked against beans in
                                // onClick.
                                smallStoreCash = bean.getCommon().getMinBeans_nSmallStoreCash();//单次下单起订金额
                                SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                // The store number comes from the logged-in merchant bean, and the
                                // goods request is sent only after the config has loaded.
                                String storeNumber = "" + application.getLoginReturnMerchantBean().getStoreSysno();
                                getGoodsInfo(storeNumber);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On a network error the dialog's button closes the screen, since nothing
                        // can be shown without the config.
                        MessageDialog.show(SmallMerchantMoneyReplenishmentActivity.this, "温馨提示", "读取信息失败，请退出重新获取", "确定", new DialogInterface.OnClickListener() {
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
                        WaitDialog.show(SmallMerchantMoneyReplenishmentActivity.this, "加载中");
                    }
                });

    }


    /**
     * Ignores position and number and recomputes everything from the adapter through goodNumbers.
     */
    @Override
    public void addValue(int positon, int number) {

        String number2 = goodNumbers();
        // goodNumbers always returns a digit string, "0" included, so the badge is updated on
        // every call.
        if (!StringUtils.isEmpty(number2)) {
            nivNumber.setText(number2);
            nivNumber.setBadgeMargin(10, 0);
            nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
        }


    }

    @Override
    public void onProductPicture(int position) {
        // Opens the detail dialog for the product at the tapped position in dataList.
        showProductDetailDialog(dataList.get(position));

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onDeleteClick(View view, int position) {

    }

    @Override
    public void onUpdateClick(View view, int position) {

    }

    @Override
    public void updateInfo() {

        // Refreshes the cart list from the goods adapter's cart items, then recounts.
        List<SmallMerchantReplenishmentBean> isZeroData = mAdapter.getIsZeroData(); //购物车数据集合
        shoppingCartForSmallMerchantRecyclerAdapter.addData(isZeroData);


        String number = goodNumbers();
        if (!StringUtils.isEmpty(number)) {
            nivNumber.setText(number);
            nivNumber.setBadgeMargin(10, 0);
            nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
        }

    }


    //统计购物车商品总数和总金额，并生成下单参数
    private String goodNumbers() {
        // Worked example: items (sysNo 11, qty 2, price "3.5") and (sysNo 12, qty 1, price "4")
        // give count 3, productSysNos "11,2|12,1", productids "11,12", productnums "2,1" and beans
        // 7.0+4.0=11.0, so the label shows "11.00元" and "3" is returned.
        List<SmallMerchantReplenishmentBean> isZeroData = mAdapter.getIsZeroData(); //购物车数据集合
        int totalNumberCount = 0;
        StringBuilder productSysNum = new StringBuilder();
        StringBuilder numBuilder = new StringBuilder();
        StringBuilder productSysNosBuilder = new StringBuilder();

        // Cleared first so the total never carries over from an earlier call.
        beans = 0;
        if (isZeroData != null && isZeroData.size() > 0) {
            for (int i = 0; i < isZeroData.size(); i++) {
                int dataNumber = isZeroData.get(i).getShowNumber();
                // Items with a count of 0 or less are skipped and add nothing to any output.
                if (dataNumber > 0) {

                    totalNumberCount += dataNumber;

                    // The first entry has no separator; later entries are joined by "|", with ","
                    // between product number and quantity.
                    if (productSysNosBuilder.length() == 0) {

                        productSysNosBuilder.append(isZeroData.get(i).getProductSysNo() + "," + isZeroData.get(i).getShowNumber());
                    } else {

                        productSysNosBuilder.append("|" + isZeroData.get(i).getProductSysNo() + "," + isZeroData.get(i).getShowNumber());
                    }


                    // Parallel comma lists: ids in productSysNum and matching quantities in
                    // numBuilder, in the same order.
                    if (StringUtils.isEmpty(productSysNum.toString())) {

                        productSysNum.append("" + isZeroData.get(i).getProductSysNo());
                        numBuilder.append("" + dataNumber);
                    } else {

                        productSysNum.append("," + isZeroData.get(i).getProductSysNo());
                        numBuilder.append("," + dataNumber);
                    }
                    //在此处计算总金额
                    String price = isZeroData.get(i).getPrice();
                    // An empty price adds nothing; with or without a decimal point the price goes
                    // through Double.parseDouble, so a non-numeric price throws
                    // NumberFormatException, and only positive line totals are added.
                    if (!StringUtils.isEmpty(price)) {
                        if (price.contains(".")) {
                            double priceValue = Double.parseDouble(price);
                            double priceTotal = priceValue * dataNumber;
                            if (priceTotal > 0.0) {
                                beans += priceTotal;
                            }


                        } else {
                            double priceValue = Double.parseDouble(price);
                            double priceTotal = priceValue * dataNumber;
                            if (priceTotal > 0.0) {
                                beans += priceTotal;
                            }
                        }
                    }


                }
            }

            // A total of 0 or less shows "0元"; otherwise it is formatted to two decimals, for
            // example 11.0 gives "11.00元".
            if (beans > 0.0) {
                tvShoppingCartPriceCurrentPoint.setText(doubleToString(beans) + "元");
            } else {
                tvShoppingCartPriceCurrentPoint.setText("0元");
            }
            // These fields are written only when the cart list is non-empty; when it is null or
            // empty they keep their earlier values and just the label and count reset.
            productids = productSysNum.toString();
            productnums = numBuilder.toString();
            productSysNos = productSysNosBuilder.toString();

            return totalNumberCount + "";
        } else {
            tvShoppingCartPriceCurrentPoint.setText("0元");
            return 0 + "";
        }


    }

    //将double类型转化为字符串
    public static String doubleToString(double num) {
        //使用0.00不足位补0
        return new DecimalFormat("0.00").format(num);
    }


    SwapSpaceApplication app = null;

    /**
     * Filled by goodNumbers; productids stays null until a non-empty cart has been counted, and
     * productSysNos is what the payment screen receives.
     */
    String productids = null;
    String productnums = null;
    String productSysNos = null;

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_shopping_cart_settlement) {
            // Reads the count from the badge text that goodNumbers set.
            int numberGoods = Integer.parseInt(nivNumber.getText().toString());
            if (numberGoods == 0) {
                Toasty.warning(SmallMerchantMoneyReplenishmentActivity.this, "请选择采购产品").show();
                return;
            }


            String beansNumber = tvShoppingCartPriceCurrentPoint.getText().toString().trim();
            if (StringUtils.isEmpty(beansNumber)) {
                Toasty.warning(SmallMerchantMoneyReplenishmentActivity.this, "请选择采购产品").show();
                return;
            }

            // Example: with a minimum of 50 and a cart of 11.00 the dialog asks the user to add
            // more, and settlement stops.
            if (beans < smallStoreCash) {
                SelectDialog.show(SmallMerchantMoneyReplenishmentActivity.this, "", "\n单次下单起订金额为" + smallStoreCash + "元，\n请继续凑单！",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.dismiss();
                            }
                        }, "null", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }
                );
                return;
            }

            if (beansNumber.equals("0豆")) {
                Toasty.warning(SmallMerchantMoneyReplenishmentActivity.this, "请选择采购产品").show();
                return;
            }


            // Asks for confirmation; only on 确定 are the store number, productSysNos and amount
            // passed on.
            SelectDialog.show(SmallMerchantMoneyReplenishmentActivity.this, "", "\n你确定要结算么?",
                    "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {


                            SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                            String storeNum = application.getLoginReturnMerchantBean().getStoreSysno() + "";

                            // A null productids means no non-empty cart has ever been counted.
                            if (productids == null) {
                                Toasty.warning(SmallMerchantMoneyReplenishmentActivity.this, "请选择采购产品").show();
                            } else {
                                // Sets the application's buying type to 0 before the payment
                                // screen opens.
                                application.setBuyingType(0);
                                Bundle bundle = new Bundle();
                                bundle.putString("storeNum", storeNum);
                                bundle.putString("productSysNos", productSysNos);
                                // The amount is sent as a two-decimal string, such as "11.00".
                                bundle.putString("amount", doubleToString(beans) + "");
                                gotoActivity(SmallMerchantMoneyReplenishmentActivity.this, MoneyRechargeWayNewSmallMerchantActivity.class, bundle);


                            }


                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }
            );
        } else if (view.getId() == R.id.prl_mini_search) {

            // Tapping the panel hides it; INVISIBLE rather than GONE keeps the layout space.
            prlMenu.setVisibility(View.INVISIBLE);

        } else if (view.getId() == R.id.iv_mini_search_closed) {
            prlMenu.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.niv_number) {


        } else if (view.getId() == R.id.iv_show_menu) {

            // Opening the cart refreshes its list from the goods adapter before the panel is
            // shown, then recounts the totals.
            List<SmallMerchantReplenishmentBean> isZeroData = mAdapter.getIsZeroData(); //购物车数据集合
            shoppingCartForSmallMerchantRecyclerAdapter.addData(isZeroData);
            prlMenu.setVisibility(View.VISIBLE);
            String number = goodNumbers();
            if (!StringUtils.isEmpty(number)) {
                nivNumber.setText(number);
                nivNumber.setBadgeMargin(10, 0);
                nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
            }

        } else if (view.getId() == R.id.tv_mini_search_clear) {
            // Clearing empties the cart list and sets every goods count to zero, then recounts so
            // the badge and total show the cleared state.
            shoppingCartForSmallMerchantRecyclerAdapter.clearAllData();
            mAdapter.setShowNumberZero();


            String number = goodNumbers();
            if (!StringUtils.isEmpty(number)) {
                nivNumber.setText(number);
                nivNumber.setBadgeMargin(10, 0);
                nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
            }

        }

    }

    @Override
    public void checkData() {
        // Called by the cart adapter after a cart change; it recounts and updates the badge the
        // same way as addValue.
        String number = goodNumbers();
        if (!StringUtils.isEmpty(number)) {
            nivNumber.setText(number);
            nivNumber.setBadgeMargin(10, 0);
            nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
        }
    }
}
