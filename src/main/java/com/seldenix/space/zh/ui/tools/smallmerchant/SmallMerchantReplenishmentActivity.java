/*
 * Runs a store's restocking screen. On creation it requests the store's purchasable products and
 * bean balance, then loads the products into the goods list, whose adapter also feeds the
 * shopping-cart list. Quantity changes and cart clicks all go through goodNumbers. goodNumbers
 * recomputes the item count shown on the badge and the bean total shown on the price label, and it
 * stores comma-joined product ids and quantities in two fields. Settlement reads the badge and
 * label, asks for confirmation, and sends those stored strings with the store number in a signed
 * GET request. On success it opens a result screen and closes this one.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import com.google.zxing.WriterException;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.ReplenishmentAdapter;
import com.seldenix.space.zh.adapter.smallmerchant.ShoppingCartForSmallMerchantRecyclerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SetPayPwdBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantReplenishmentBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.merchant.SmallMerchantReplenishmentSuccesActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

/**
 * Receives callbacks from the goods adapter, the cart adapter, the password popup and its own
 * clicked views, so every user action on this screen ends up in one of its methods.
 */
public class SmallMerchantReplenishmentActivity extends NormalActivity implements
        IOnPasswordInputFinish, ReplenishmentAdapter.ButtonInterface, View.OnClickListener, ShoppingCartForSmallMerchantRecyclerAdapter.ButtonInterfaceSmall {

    @BindView(R.id.smrv_goods)
    SwipeMenuRecyclerView smrvGoods;
    @BindView(R.id.btn_merchant_home_receivables)
    Button btnMerchantHomeReceivables;
    @BindView(R.id.btn_merchant_home_residual_beans)
    Button btnMerchantHomeResidualBeans;
    @BindView(R.id.tv_small_merchant_money)
    TextView tvSmallMerchantMoney;
    @BindView(R.id.smrv_shopping_cart)
    RecyclerView smrvShoppingCart;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    @BindView(R.id.niv_number)
    BadgeView nivNumber;
    @BindView(R.id.ll_show2)
    LinearLayout llShow2;
    @BindView(R.id.iv_mini_search_closed)
    ImageView ivMiniSearchClosed;
    @BindView(R.id.tv_mini_search_clear)
    TextView tvMiniSearchClear;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.prl_mini_search)
    PercentRelativeLayout prlMiniSearch;
    @BindView(R.id.iv_show_menu)
    ImageView ivShowMenu;
    @BindView(R.id.rl_info)
    FrameLayout rlInfo;
    @BindView(R.id.prl_menu)
    PercentRelativeLayout prlMenu;

    /**
     * Sent as "internal_go_to_type" when the order-record screen is opened; it stays 0 in this
     * class.
     */
    int intoType = 0;
    String TAG = getClass().getName();
    /**
     * Replaced by the parsed product list after a successful fetch; onProductPicture looks up
     * items here by the index it is given.
     */
    List<SmallMerchantReplenishmentBean> dataList = new ArrayList<SmallMerchantReplenishmentBean>();
    ReplenishmentAdapter mAdapter = null;
    ShoppingCartForSmallMerchantRecyclerAdapter shoppingCartForSmallMerchantRecyclerAdapter = null;
    ShowSMProductDialog.Builder mShowSMProductInfoDialogBuilder;
    ShowSMProductDialog showProductInfoDialogDialog = null;

    PopEnterPassword popEnterPassword = null;
    /**
     * Opens the password popup anchored at the bottom centre of layoutContent. inputFinish
     * dismisses popEnterPassword, so it relies on this button having run first.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            popEnterPassword = new PopEnterPassword(SmallMerchantReplenishmentActivity.this, "", "");
            popEnterPassword.showAtLocation((View) SmallMerchantReplenishmentActivity.this.
                    findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });
    SwapSpaceApplication app = null;
    ShowQrDialog2.Builder mShowQrDialogBuilder2;
    ShowQrDialog2 showQrDialog2 = null;
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    private IWXAPI api;
    private int mTargetScene = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_small_merchant_replenishment);
        ButterKnife.bind(this);
        showIvMenu(true, true, "补货");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        getIbRightomemenu().setImageResource(R.mipmap.more_whilte);

        //  adpater
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Each RecyclerView needs its own LayoutManager, because Android rejects a manager that is
        // already attached to another RecyclerView.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        // Both lists use the same 1dp divider drawable between rows.
        smrvGoods.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        smrvGoods.setLayoutManager(linearLayoutManager);
        smrvShoppingCart.setLayoutManager(linearLayoutManager2);
        // The goods adapter is attached to the goods list and is also passed to the cart adapter
        // below, so the two lists work from the same goods adapter.
        mAdapter = new ReplenishmentAdapter(this, 1);
        smrvGoods.setAdapter(mAdapter);

        //   购物车数据展示
        shoppingCartForSmallMerchantRecyclerAdapter = new ShoppingCartForSmallMerchantRecyclerAdapter(this, mAdapter);
        smrvShoppingCart.setAdapter(shoppingCartForSmallMerchantRecyclerAdapter);
        // Button callbacks from the cart rows come back to this activity.
        shoppingCartForSmallMerchantRecyclerAdapter.buttonSetOnclick(this);

        // Dragging and swipe-to-delete are switched off, so row positions in the goods list stay
        // put.
        smrvGoods.setLongPressDragEnabled(false); // 长按拖拽排序
        smrvGoods.setItemViewSwipeEnabled(false); // 侧滑删除

        //    点击加号 设置imageview 的值
        mAdapter.setButtonInterface(SmallMerchantReplenishmentActivity.this);

        //   进入页面获取数据  请求接口
        String storeSysNo = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno() + "";
        getGoodsInfo(storeSysNo);

        //   订单记录页
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("internal_go_to_type", intoType);
                gotoActivity(SmallMerchantReplenishmentActivity.this, OrderSmallMerchantActivity.class, bundle);
            }
        });

        //    提交
        btnShoppingCartSettlement.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);

        nivNumber.setOnClickListener(this);
        ivShowMenu.setOnClickListener(this);
        //   清除
        tvMiniSearchClear.setOnClickListener(this);
    }

    /**
     * 展示商品说明图片
     */
    private void showProductDetailDialog(SmallMerchantReplenishmentBean smallMerchantReplenishmentBean) {
        // The dialog is created first; the builder's getters then fill the product name, standard
        // and image views.
        mShowSMProductInfoDialogBuilder = new ShowSMProductDialog.Builder(this, 2);
        mShowSMProductInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        showProductInfoDialogDialog = mShowSMProductInfoDialogBuilder.create();
        mShowSMProductInfoDialogBuilder.getTv_product_name_sm().setText(smallMerchantReplenishmentBean.getProductName());
        mShowSMProductInfoDialogBuilder.getTv_rule_sm_product().setText(smallMerchantReplenishmentBean.getProductStandard());

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_300)
                .error(R.mipmap.default_200_300)
                .priority(Priority.HIGH);
        String productImg = smallMerchantReplenishmentBean.getProductImg();
        // With an empty image URL no Glide load is made, so the image view keeps what the dialog
        // layout gives it.
        if (!StringUtils.isEmpty(productImg)) {
            Glide.with(SmallMerchantReplenishmentActivity.this).load(productImg).apply(options).into(mShowSMProductInfoDialogBuilder.getImg_sm_product());
        }
        showProductInfoDialogDialog.show();

        // Registers the click that lets the prl_mini_search area hide the cart panel; it is set
        // each time a product dialog is opened.
        prlMiniSearch.setOnClickListener(this);
    }


    @Override
    public void backFinish() {
        // Result code 10030 is returned to the caller on every exit through this method.
        setResult(10030);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same 10030 result as backFinish before the default key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10030);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @param pwd 点击确定按钮输入密码
     */
    @Override
    public void inputFinish(String pwd) {
        // Closes the password popup and shows a warning if the member number text is empty; in
        // every other case it does nothing more.
        popEnterPassword.dismiss();

        if (StringUtils.isEmpty(app.getMenberInfoBean().getSysNo() + "")) {
            Toasty.warning(SmallMerchantReplenishmentActivity.this, "用户编号为空").show();
            return;
        }

    }


    private void getGoodsInfo(String storeNum) {
        // Builds the common parameters from the current timestamp and adds the store number. The
        // signature is then computed over that map before "sign" is put in, so the signature never
        // covers itself. Adding any parameter after the signature step would leave it out of the
        // signed data.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paramMap.put("StoreSysNo", getStoreNumber());
        String sing = SingUtils.getSing(paramMap, getApplicationContext());
        paramMap.put("sign", sing);

        OkGo.<String>get(UrlUtils.API_GET_STOREPURCHASEINFO)
                .params(paramMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // onStart shows the wait dialog, and both onSuccess and onError dismiss
                        // it, so each completed request closes it.
                        WaitDialog.dismiss();
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 获取小商户补货信息" + body);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        // Code 1001 is the success case. Content is a JSON object holding Balance
                        // and ProductList; any other code shows the server's message in a dialog.
                        if (code == 1001) {
                            //         补货记录列表
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            // Balance must be present, because the Integer it returns is unboxed
                            // into an int.
                            int balance = jsonObject.getInteger("Balance");
                            btnMerchantHomeResidualBeans.setText(balance + "豆");

                            String content = jsonObject.getString("ProductList");
                            if (!StringUtils.isEmpty(content)) {
                                // The field is replaced before the adapter is fed, so later
                                // picture lookups index the same list. An empty parsed list is not
                                // passed to the adapter.
                                dataList = JSONObject.parseObject(content, new TypeReference<List<SmallMerchantReplenishmentBean>>() {
                                });
                                if (dataList != null && dataList.size() > 0) {
                                    mAdapter.addMonitorData(dataList);
                                }
                            } else {
                                // A missing or empty ProductList shows a "no data" toast and
                                // leaves the adapter untouched.
                                Toasty.error(SmallMerchantReplenishmentActivity.this, "没有数据").show();
                            }

                        } else {
                            String msg = resultBean.getMsg();
                            MessageDialog.show(SmallMerchantReplenishmentActivity.this, "数据加载提示", msg + "");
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
                        WaitDialog.show(SmallMerchantReplenishmentActivity.this, "数据加载中");
                    }
                });
    }

    /**
     * productIds and productNums are the comma-joined strings built by goodNumbers, in matching
     * order. For example, ids "7,9" with quantities "2,1" order 2 of product 7 and 1 of product 9.
     * The request is signed the same way as the fetch, but it uses getParameterData for the common
     * part.
     */
    private void settlement(String productIds, String productNums, String storeNum) {
        String timestamp = getSysTimeyymmddhhmmss();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.putAll(CommanParameter.getParameterData(timestamp));

        paramMap.put("StoreSysNo", storeNum);
        paramMap.put("productids", productIds);
        paramMap.put("productnums", productNums);

        String sing = SingUtils.getSing(paramMap, getApplicationContext());
        paramMap.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_PRESENT_STORE_PURCHASE)
                .params(paramMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        Log.e(TAG, "onSuccess:   小商户补货 " + body);
                        //       结算

                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        // On 1001, the "ret" field inside the content is parsed as a
                        // SetPayPwdBean, and its success flag decides whether the purchase went
                        // through.
                        if (code == 1001) {

                            String content = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String ret = jsonObject.getString("ret");
                            if (!StringUtils.isEmpty(ret)) {
                                final SetPayPwdBean setPayPwdBean = JSONObject.parseObject(ret, new TypeReference<SetPayPwdBean>() {
                                });
                                if (setPayPwdBean != null && setPayPwdBean.isSuccess()) {

                                    ((SwapSpaceApplication) getApplicationContext()).setSmallMerchantIsRefreshUserInfo(2);
                                    MessageDialog.show(SmallMerchantReplenishmentActivity.this, "补货提示", "补货成功", "知道了", new DialogInterface.OnClickListener() {
                                        // Only after the user acknowledges the dialog does the
                                        // screen open the success activity, passing the bean as a
                                        // parcel, and then finish itself.
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("setPayPwdBean", setPayPwdBean);
                                            gotoActivity(SmallMerchantReplenishmentActivity.this, SmallMerchantReplenishmentSuccesActivity.class, bundle);
                                            SmallMerchantReplenishmentActivity.this.finish();
                                        }
                                    });


                                } else {
                                    // A failed result shows the bean's own message, or "生成失败" when
                                    // that message is empty.
                                    String msg = setPayPwdBean.getMsg();
                                    if (!StringUtils.isEmpty(msg)) {
                                        MessageDialog.show(SmallMerchantReplenishmentActivity.this, "结算提示", msg + "");
                                    } else {
                                        MessageDialog.show(SmallMerchantReplenishmentActivity.this, "结算提示", "生成失败");
                                    }
                                }
                            } else {
                                // A success code with an empty "ret" shows "结算失败".
                                MessageDialog.show(SmallMerchantReplenishmentActivity.this, "结算提示", "结算失败");
                            }
                        } else {
                            // A non-1001 code shows the server message, falling back to "结算失败".
                            String msg = resultBean.getMsg();
                            if (!StringUtils.isEmpty(msg)) {
                                MessageDialog.show(SmallMerchantReplenishmentActivity.this, "结算提示", msg + "");
                            } else {
                                MessageDialog.show(SmallMerchantReplenishmentActivity.this, "结算提示", "结算失败");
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
                    }
                });
    }

    /**
     * Shows the URL as a QR code bitmap 105dp wide, converted to pixels for this screen.
     */
    private void showTiShiDialog(String url) {
        mShowQrDialogBuilder2 = new ShowQrDialog2.Builder(this, 1);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        showQrDialog2 = mShowQrDialogBuilder2.create();
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default);
        Bitmap bitmap = null;
        try {
            // If encoding throws WriterException, the trace is printed and the dialog still opens
            // without a bitmap.
            bitmap = EncodingHandler.createQRCode(url, DensityUtil.dip2px(this, 105));
            if (bitmap != null) {
                mShowQrDialogBuilder2.getIvPic().setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        showQrDialog2.show();
    }

    /**
     * 商品订单流水号
     */
    private String buildTransaction(final String type) {
        // Joins the type with the current millisecond clock. For example, type "img" at clock
        // value 12345 gives "img12345"; a null type gives just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 点击+，商品增加值
     *
     * @param x 增加后的值
     * @param y 商品位置
     */

    @Override
    public void addValue(int x, int y) {
        // x and y are only logged. The badge is rebuilt from the goods adapter through
        // goodNumbers, which always returns a digit string, so the badge is always rewritten, even
        // to 0.
        Log.e(TAG, "addValue:  value = " + x + " position ===  " + y);

        String s = goodNumbers();
        if (!StringUtils.isEmpty(s)) {
            nivNumber.setText(s);
            nivNumber.setBadgeMargin(10, 0);
            nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
        }

    }

    @Override
    public void onProductPicture(int i) {
        // The index is used directly on dataList, so it must fall inside the list that the last
        // fetch stored.
        showProductDetailDialog(dataList.get(i));
    }

    /**
     * 更新数据  点击+，修改购物车中的数据
     */
    @Override
    public void updateInfo() {
        // The list the goods adapter reports is pushed into the cart adapter first, so the cart
        // rows match the adapter before the totals are recomputed.
        List<SmallMerchantReplenishmentBean> isZeroData = mAdapter.getIsZeroData();

        //   显示数据
        shoppingCartForSmallMerchantRecyclerAdapter.addData(isZeroData);

        String s = goodNumbers();
        if (!StringUtils.isEmpty(s)) {
            nivNumber.setText(s);
            nivNumber.setBadgeMargin(10, 0);
            nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
        }
    }

    /**
     * Hold the last id and quantity strings built by goodNumbers. They stay null until goodNumbers
     * sees a non-empty list, and the settle confirmation refuses to submit while productids is
     * null.
     */
    String productids = null;
    String productnums = null;

    /**
     * 购物车是否有值
     */
    private String goodNumbers() {
        // Walks the goods adapter's list, skipping rows whose count is 0 or less. For each kept
        // row it sums the counts, joins the ids and counts with commas, and adds the integer part
        // of the price times the count to the bean total. For example, (id 7, count 2, price
        // "15.90") and (id 9, count 1, price "3") give ids "7,9", counts "2,1", label "33豆" and a
        // return value of "3".
        List<SmallMerchantReplenishmentBean> isZeroData = mAdapter.getIsZeroData();
        StringBuilder productNameIds = new StringBuilder();
        StringBuilder productNameNums = new StringBuilder();

        // With a null or empty list, the label is set to "0豆" and "0" is returned, but productids
        // and productnums keep their previous values. A non-empty list whose counts are all zero
        // sets both fields to "".
        if (isZeroData != null && isZeroData.size() > 0) {
            int allNumbers = 0;

            int allPrice = 0;
            for (int i = 0; i < isZeroData.size(); i++) {
                int showNumber = isZeroData.get(i).getShowNumber();
                if (showNumber > 0) {
                    allNumbers += showNumber;

                    // The first kept row is appended without a leading comma and later rows with
                    // one, which keeps the ids and counts strings aligned entry by entry.
                    if (StringUtils.isEmpty(productNameIds.toString())) {
                        productNameIds.append(isZeroData.get(i).getProductSysNo() + "");
                        productNameNums.append(showNumber + "");
                    } else {
                        productNameIds.append("," + isZeroData.get(i).getProductSysNo());
                        productNameNums.append("," + showNumber);
                    }
                    // 计算结算商品 总 豆子数
                    String price = isZeroData.get(i).getPrice();
                    if (!StringUtils.isEmpty(price)) {
                        // Everything from the decimal point on is dropped, so "15.90" counts as
                        // 15. Any non-numeric text before the point makes parseInt throw.
                        if (price.contains(".")) {
                            price = price.substring(0, price.indexOf("."));
                            int sumprice = Integer.parseInt(price) * showNumber;
                            // Only products above zero are added, so a zero or negative price
                            // contributes nothing to the total.
                            if (sumprice > 0) {
                                allPrice = allPrice + sumprice;
                            }
                        } else {
                            int sumprice = Integer.parseInt(price) * showNumber;
                            if (sumprice > 0) {
                                allPrice = allPrice + sumprice;
                            }
                        }
                    }

                }
            }
            if (allPrice > 0) {
                tvShoppingCartPriceCurrentPoint.setText(allPrice + "豆");
            } else {
                tvShoppingCartPriceCurrentPoint.setText(0 + "豆");
            }
            productids = productNameIds.toString();
            productnums = productNameNums.toString();

            return allNumbers + "";
        } else {
            tvShoppingCartPriceCurrentPoint.setText(0 + "豆");
        }
        return 0 + "";
    }

    @Override
    public void onClick(View view) {

        // Settlement is blocked when the badge reads 0, or when the price label is empty or "0豆".
        // Both values come from the last goodNumbers call.
        if (view.getId() == R.id.btn_shopping_cart_settlement) {
            //       判断购物车有数据
            if (Integer.parseInt(nivNumber.getText().toString()) == 0) {
                Toasty.warning(SmallMerchantReplenishmentActivity.this, "请选择采购产品").show();
                return;
            }

            String s = tvShoppingCartPriceCurrentPoint.getText().toString().trim();
            if (StringUtils.isEmpty(s)) {
                Toasty.warning(SmallMerchantReplenishmentActivity.this, "请选择采购产品").show();
                return;
            } else {
                if (s.equals(0 + "豆")) {
                    Toasty.warning(SmallMerchantReplenishmentActivity.this, "请选择采购产品").show();
                    return;
                }
            }

            // The purchase request is sent only after the user confirms. Cancelling does nothing.
            SelectDialog.show(this, "", "\n你确定要结算么?", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The value named memberNo is the logged-in merchant's store number, which
                    // settlement sends as StoreSysNo.
                    String memberNo = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno() + "";

                    if (productids == null) {
                        Toasty.warning(SmallMerchantReplenishmentActivity.this, "请选择采购产品").show();
                        return;
                    }
                    Log.e(TAG, "onClick: storeNum = " + memberNo + "  productids = " + productids + "  productnums = " + productnums);
                    //   调用接口 提交订单
                    settlement(productids, productnums, memberNo);
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });


        } else if (view.getId() == R.id.prl_mini_search) {
            // Both close controls hide the cart panel with INVISIBLE, so it keeps its layout
            // space.
            prlMenu.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.iv_mini_search_closed) {
            prlMenu.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.niv_number) {

        } else if (view.getId() == R.id.iv_show_menu) {
//            显示购物车中的商品
            List<SmallMerchantReplenishmentBean> isZeroData = mAdapter.getIsZeroData();
            shoppingCartForSmallMerchantRecyclerAdapter.addData(isZeroData);

            prlMenu.setVisibility(View.VISIBLE);
            String s = goodNumbers();
            if (!StringUtils.isEmpty(s)) {
                nivNumber.setText(s);
                nivNumber.setBadgeMargin(10, 0);
                nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
            }

        } else if (view.getId() == R.id.tv_mini_search_clear) {
            //  清空购物车
            shoppingCartForSmallMerchantRecyclerAdapter.clearAllData();
            mAdapter.setShowNumberZero();
            String s = goodNumbers();
            if (!StringUtils.isEmpty(s)) {
                nivNumber.setText(s);
                nivNumber.setBadgeMargin(10, 0);
                nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
            }
        }
    }

    @Override
    public void checkData() {
        // Recomputes the badge and total from the goods adapter whenever the cart adapter reports
        // a change.
        String s = goodNumbers();
        if (!StringUtils.isEmpty(s)) {
            nivNumber.setText(s);
            nivNumber.setBadgeMargin(10, 0);
            nivNumber.setBadgeBackgroundColor(Color.parseColor("#E5004A"));
        }
    }

    /**
     * Together with the following overrides, this satisfies the implemented interfaces and
     * performs no action.
     */
    @Override
    public void rightMenu() {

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


}
