/*
 * Shows a small merchant's stock list and submits a replenishment order. onCreate binds the
 * layout, sets up the recycler list with a StockAdapter, and calls getGoodsInfo. getGoodsInfo
 * fetches the store's products with a signed GET, replaces dataList, gives goodNumberMap one zero
 * count per row index, and hands the rows to the adapter. Tapping a product picture opens a detail
 * dialog for the row at that index. The settlement button checks the total label and asks for
 * confirmation, then sends productids and productnums (filled by goodNumbers from goodNumberMap
 * and dataList) to the purchase endpoint and reports the server's answer in dialogs.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.WriterException;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.StockAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantStockBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.DensityUtil;
import com.seldenix.space.zh.utils.EncodingHandler;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.ShowQrDialog2;
import io.dcloud.H591BDE87.view.ShowSMInventoryProductDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

/**
 * 小商户库存页面
 */
public class SmallMerchantStockActivity extends NormalActivity implements IOnPasswordInputFinish, StockAdapter.ButtonInterface, View.OnClickListener {

    /**
     * Fields annotated with BindView are assigned by ButterKnife.bind in onCreate through the
     * generated binding class, so they are null before that call and after unbind.
     */
    @BindView(R.id.smrv_goods)
    SwipeMenuRecyclerView smrvGoods;
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;

    String TAG = getClass().getName();
    StockAdapter mAdapter = null;
    /**
     * Rows shown in the list, replaced as a whole by each successful load; positions passed back
     * by the adapter index into this list.
     */
    List<SmallMerchantStockBean> dataList = new ArrayList<>();
    /*计数集合*/
    LinkedHashMap<Integer, Integer> goodNumberMap = new LinkedHashMap<>();
    //商品详情
    ShowSMInventoryProductDialog.Builder mShowSMProductInfoDialogBuilder;
    /**
     * Set again on each showProductDetailDialog call, so it holds only the latest detail dialog.
     */
    ShowSMInventoryProductDialog showProductInfoDialogDialog = null;
    /**
     * Created by the confirm button's handler; inputFinish dismisses it, so confirm must have run
     * before inputFinish is called.
     */
    PopEnterPassword popEnterPassword = null;
    /**
     * Its click creates a fresh PopEnterPassword and shows it at the bottom centre of
     * layoutContent; the password typed there comes back through inputFinish.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            popEnterPassword = new PopEnterPassword(SmallMerchantStockActivity.this, "", "");
            popEnterPassword.showAtLocation((View) SmallMerchantStockActivity.this.findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });
    SwapSpaceApplication app = null;
    ShowQrDialog2.Builder mShowQrDialogBuilder2;
    /**
     * Builder and dialog are both replaced on every showTiShiDialog call.
     */
    ShowQrDialog2 showQrDialog2 = null;
    @BindView(R.id.tv_small_merchant_money)
    TextView tvSmallMerchantMoney;
    @BindView(R.id.btn_merchant_home_receivables)
    Button btnMerchantHomeReceivables;
    @BindView(R.id.btn_merchant_home_residual_beans)
    Button btnMerchantHomeResidualBeans;
    @BindView(R.id.btn_merchant_home_harvest_bean)
    Button btnMerchantHomeHarvestBean;
    @BindView(R.id.ll_small1)
    LinearLayout llSmall1;
    @BindView(R.id.ll_small2)
    LinearLayout llSmall2;
    @BindView(R.id.rl_adv_merchant_top1)
    PercentRelativeLayout rlAdvMerchantTop1;
    @BindView(R.id.layoutContent)
    PercentRelativeLayout layoutContent;
    @BindView(R.id.niv_number)
    ImageView nivNumber;
    @BindView(R.id.tv_replenishment_number_show)
    TextView tvReplenishmentNumberShow;


    private IWXAPI api;
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    private int mTargetScene = 0;
    /**
     * productids holds comma-separated product system numbers and productnums the counts in the
     * same order; goodNumbers writes both together. productids stays null until goodNumbers has
     * run with a non-empty map, and the settlement confirmation checks for that.
     */
    String productids = null;
    String productnums = null;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Title layout type is set before super.onCreate, and ButterKnife.bind follows
        // setContentView so the bound views exist when the list and button are configured below.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_merchant_stock);
        ButterKnife.bind(this);
        showIvMenu(true, false, "库存信息");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // 设置toolbar颜色
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        // Vertical linear list with a divider; long-press drag and swipe are turned off so rows
        // stay fixed.
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        smrvGoods.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        smrvGoods.setLayoutManager(manager2);
        mAdapter = new StockAdapter(this, 1);
        smrvGoods.setAdapter(mAdapter);
        smrvGoods.setLongPressDragEnabled(false);
        smrvGoods.setItemViewSwipeEnabled(false);
        // Registers this activity for adapter callbacks such as onProductPicture before any data
        // arrives.
        mAdapter.setButtonInterface(this);
        getGoodsInfo();//进入本页面直接更新下库存数据
        // The settlement button is the only view given a click listener here, which is why onClick
        // checks just its id.
        btnShoppingCartSettlement.setOnClickListener(this);
    }


    /**
     * 展示商品详情
     */
    private void showProductDetailDialog(SmallMerchantStockBean bean) {
        // A new builder and dialog are made on each call; the name and picture are filled after
        // create through the builder's view getters.
        mShowSMProductInfoDialogBuilder = new ShowSMInventoryProductDialog.Builder(SmallMerchantStockActivity.this, 2);
        mShowSMProductInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showProductInfoDialogDialog = mShowSMProductInfoDialogBuilder.create();
        TextView contentTv = mShowSMProductInfoDialogBuilder.getTv_product_name_inventory();
        ImageView imageView = mShowSMProductInfoDialogBuilder.getImg_sm_inventory_product();
        contentTv.setText(bean.getProductName());

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_300)
                .error(R.mipmap.default_200_300)
                .priority(Priority.HIGH);
        // URL is goods_pic plus the product system number plus a fixed path, e.g. product 1024
        // gives goods_pic + "1024/AppPic/1Master.jpg"; the placeholder and error image cover
        // loading and a failed load.
        String urlPic = UrlUtils.goods_pic + bean.getProductSysNo() + "/AppPic/1Master.jpg";
        if (!StringUtils.isEmpty(urlPic)) {
            Glide.with(SmallMerchantStockActivity.this).load(urlPic).apply(options).into(imageView);
        }
        showProductInfoDialogDialog.show();
    }

    @Override
    public void onProductPicture(int position) {
        // position comes from the adapter and must be a valid index into dataList.
        showProductDetailDialog(dataList.get(position));
    }

    @Override
    public void addValue(int type, int value) {

    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        // Sets result code 10029 before finishing so the calling screen receives it; the back key
        // path below sets the same code.
        setResult(10029);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10029);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void inputFinish(String password) {
        // The popup is dismissed before the member number is read from the application.
        popEnterPassword.dismiss();
        String userCode = "" +  app.getMenberInfoBean().getSysNo();
        if (StringUtils.isEmpty(userCode)) {
            Toasty.warning(SmallMerchantStockActivity.this, "用户编号为空").show();
            return;
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * 从网络获取数据
     */
    private void getGoodsInfo() {
        // Common parameters from getParameterData2 with the current timestamp, plus the store
        // number, are signed by SingUtils over the whole map; sign is added afterwards, so it is
        // not part of its own input.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("StoreSysNo", getStoreNumber());
        String sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);

        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GET_SMALL_STORE_STOCK)
                .params(params);
        // The request runs asynchronously; onStart shows the wait dialog and both onSuccess and
        // onError dismiss it.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                io.dcloud.H591BDE87.bean.NetWorkApiBean bean = com.alibaba.fastjson.JSON.parseObject(body, io.dcloud.H591BDE87.bean.NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = bean.getResult();
                int code = resultBean.getCode();
                // Only result code 1001 takes the parsing path; any other code shows the server's
                // msg in a message dialog.
                if (code == 1001) {
                    // 解析数据
                    com.alibaba.fastjson.JSONObject bodyJson = JSONObject.parseObject(bean.getContent());
                    // ProductList arrives as a JSON array string inside content; when it is empty
                    // or missing, a no-data toast shows and dataList keeps its previous rows.
                    String productList = bodyJson.getString("ProductList");
                    if (!StringUtils.isEmpty(productList)) {
                        // dataList is replaced, not appended to. goodNumberMap then gets keys
                        // 0..size-1 with count 0, e.g. three products give {0=0, 1=0, 2=0}; put
                        // does not remove keys left from an earlier, longer list.
                        dataList = JSONObject.parseObject(productList, new TypeReference<List<SmallMerchantStockBean>>() {
                        });
                        if (dataList != null && dataList.size() > 0) {
                            //计数集合初始化
                            for (int i = 0; i < dataList.size(); i++) {
                                goodNumberMap.put(i, 0);
                            }
                            // The adapter receives the newly parsed list.
                            mAdapter.addMonitorData(dataList);
                        }
                    } else {
                        Toasty.error(SmallMerchantStockActivity.this, "没有数据").show();
                    }
                    if (dataList != null) {
                        dataList.size();
                    }
                } else {
                    String msg = resultBean.getMsg();
                    MessageDialog.show(SmallMerchantStockActivity.this, "数据加载提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Network failure shows a fixed message and leaves the current list as it was.
                MessageDialog.show(SmallMerchantStockActivity.this, "网络提示", "网络不佳，库存信息获取失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SmallMerchantStockActivity.this, "数据加载中");
            }
        });
    }

    /**
     * @param productIds 		    商品编号组(多个逗号分隔)
     * @param productNums 	        商品数量(与商品编号一一对应)
     * @param merchantId 			小商户编号
     */
    private void settlement(String productIds, String productNums, String merchantId) {
        // Uses getParameterData, while getGoodsInfo uses getParameterData2; the merchant id, ids
        // and counts are signed together with the common parameters, and productIds and
        // productNums must list their entries in the same order.
        Map<String, String> params = new HashMap<>();

        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("StoreSysNo", merchantId);
        params.put("productids", productIds);
        params.put("productnums", productNums);

        String sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_PRESENT_STORE_PURCHASE)
                .params(params);
        request.execute(new StringCallback() {
            @Override

            public void onSuccess(Response<String> response) {
                // No wait dialog is shown for this request, and the body is logged before parsing.
                String body = response.body();
                Log.e(TAG, "onSuccess:   小商户补货 " + body);
                io.dcloud.H591BDE87.bean.NetWorkApiBean bean = com.alibaba.fastjson.JSON.parseObject(response.body(), io.dcloud.H591BDE87.bean.NetWorkApiBean.class);
                int code = bean.getResult().getCode();
                // On code 1001 the content's ret field is parsed again as JSON, and its success
                // flag chooses between the success tip and a dialog with ret's msg, which falls
                // back to fixed text when msg is empty.
                if (code == 1001) {
                    com.alibaba.fastjson.JSONObject bodyJson = JSONObject.parseObject(bean.getContent());
                    String ret = bodyJson.getString("ret");
                    if (!StringUtils.isEmpty(ret)) {
                        com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(ret);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            TipDialog.show(SmallMerchantStockActivity.this, "结算成功", 0, 2);
                        } else {
                            String msg = JSONObject.parseObject(ret).getString("msg");
                            if (!StringUtils.isEmpty(msg)) {
                                MessageDialog.show(SmallMerchantStockActivity.this, "结算提示", "" + msg);
                            } else {
                                MessageDialog.show(SmallMerchantStockActivity.this, "结算提示", "生成失败");
                            }
                        }
                    } else {
                        // A missing or empty ret is reported as a settlement failure.
                        MessageDialog.show(SmallMerchantStockActivity.this, "结算提示", "结算失败");
                    }
                } else {
                    // Any other result code shows the server's msg, or fixed text when msg is
                    // empty.
                    String msg = bean.getResult().getMsg();
                    if (!StringUtils.isEmpty(msg)) {
                        MessageDialog.show(SmallMerchantStockActivity.this, "结算提示", "" + msg);
                    } else {
                        MessageDialog.show(SmallMerchantStockActivity.this, "结算提示", "结算失败");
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
                MessageDialog.show(SmallMerchantStockActivity.this, "网络提示", "网络不佳，结算失败");
            }
        });
    }

    /**
     * 展示二维码
     */
    private void showTiShiDialog(String content) {
        // The QR bitmap is encoded from content at 105 dp converted to pixels by DensityUtil, so
        // its pixel size follows screen density.
        mShowQrDialogBuilder2 = new ShowQrDialog2.Builder(SmallMerchantStockActivity.this, 1);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showQrDialog2 = mShowQrDialogBuilder2.create();
        RequestOptions requestOptions = new RequestOptions().fitCenter()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default);
        // If encoding throws WriterException the trace is printed and the dialog still shows,
        // without a QR image.
        try {
            Bitmap bitmap = EncodingHandler.createQRCode(content, DensityUtil.dip2px(SmallMerchantStockActivity.this, 105));
            if (bitmap != null) {
                mShowQrDialogBuilder2.getIvPic().setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        showQrDialog2.show();
    }


    /*
     * 交易标识生成规则
     */
    private String buildTransaction(final String type) {
        // Appends the current milliseconds to type, e.g. type "img" at 123 ms gives "img123"; a
        // null type gives just the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /*
     * 计算商品数量
     */
    private String goodNumbers() {
        // builderNumber collects product system numbers and builderSysNo the counts; they end up
        // in productids and productnums respectively.
        StringBuilder builderNumber = new StringBuilder();
        StringBuilder builderSysNo = new StringBuilder();
        int totalNum = 0;

        // A LinkedHashMap iterates in insertion order, which is row order because getGoodsInfo
        // inserts keys 0..size-1.
        if (goodNumberMap != null && goodNumberMap.size() > 0) {
            Set<Integer> integerSet = goodNumberMap.keySet();
            Iterator iterator = integerSet.iterator();
            while (iterator.hasNext()) {
                Integer i = (Integer) iterator.next();
                int count = goodNumberMap.get(i);
                // Only positive counts count. An index past the end of dataList adds to the total
                // but is left out of both lists. Example: map {0=2, 1=0, 2=3} with products 11,
                // 12, 13 gives productids "11,13", productnums "2,3" and returns "5".
                if (count > 0) {
                    totalNum += count;
                    if (i < dataList.size()) {
                        // The first entry is written without a leading comma and each later one
                        // with one, so the two strings stay aligned.
                        if (StringUtils.isEmpty(builderNumber.toString())) {
                            builderNumber.append(dataList.get(i).getProductSysNo() + "");
                            builderSysNo.append(count + "");
                        } else {
                            builderNumber.append("," + dataList.get(i).getProductSysNo());
                            builderSysNo.append("," + count);
                        }
                    }
                }
            }
            // Resets the total label to "0豆" and stores both strings; with a null or empty map the
            // label and fields are left as they were and "0" is returned.
            tvShoppingCartPriceCurrentPoint.setText(0 + "豆");
            productids = builderNumber.toString();
            productnums = builderSysNo.toString();
            return totalNum + "";
        } else {
            return totalNum + "";
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_shopping_cart_settlement) {
            // 购物车结算
            String priceCurrentPoint = tvShoppingCartPriceCurrentPoint.getText().toString().trim();
            if (StringUtils.isEmpty(priceCurrentPoint)) {
                Toasty.warning(SmallMerchantStockActivity.this, "请选择采购产品").show();
                return;
            }
            if (priceCurrentPoint.equals("0豆")) {
                Toasty.warning(SmallMerchantStockActivity.this, "请选择采购产品").show();
                return;
            }

            // Nothing is sent until the user confirms; the cancel button's handler does nothing.
            SelectDialog.show(SmallMerchantStockActivity.this, "", "\n你确定要结算么?", "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Casts the application context to SwapSpaceApplication and takes the
                            // store number from its login merchant bean; settlement runs only once
                            // productids has been built.
                            SwapSpaceApplication que = (SwapSpaceApplication) getApplicationContext();
                            String storeNum = "" + que.getLoginReturnMerchantBean().getStoreSysno();
                            if (productids == null) {
                                Toasty.warning(SmallMerchantStockActivity.this, "请选择采购产品").show();
                                return;
                            }
                            Log.e(TAG, "onClick: storeNum = " + storeNum + "  productids = " + productids + "  productnums = " + productnums);
                            settlement(productids, productnums, storeNum);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }
            );

        }
    }
}
