/*
 * Shows the merchant's exchange-success page after payment. It reads the order and the paid
 * amounts from the launching intent, fetches the purchased products and lists them, then asks the
 * server to clear the merchant's cart for that order. onCreate starts this chain, and getGoodsInfo
 * calls deleteShoppingCarAll only after a non-empty product list arrives; both requests sign their
 * parameters through SingUtils. The order-view button, the go link and the back key set the
 * application's merchant refresh flag to 2 before leaving. The two buttons and the home icon open
 * MainMerchantActivity with a fragment number in the bundle.
 */
package com.seldenix.space.zh.ui.order.merchant;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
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
import io.dcloud.H591BDE87.adapter.merchant.SmallMerchantReplenishmentSuccesAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.SmallMerchantReplenishmentSuccesBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.DensityUtil;
import com.seldenix.space.zh.utils.EncodingHandler;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.ShowQrDialog2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 兑换成功
 */
public class OrderSuccesMerchantActivity extends NormalActivity implements IOnPasswordInputFinish, SmallMerchantReplenishmentSuccesAdapter.ButtonInterface, View.OnClickListener {
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    String TAG = getClass().getName();

    @BindView(R.id.btn_look_order)
    Button btnLookOrder;
    @BindView(R.id.tv_merchant_go)
    TextView tvMerchantGo;
    @BindView(R.id.tv_merchant_total_pellet)
    TextView tvMerchantTotalPellet;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    //   商品数量，key 为商品位置
    LinkedHashMap<Integer, Integer> goodNumberMap = new LinkedHashMap<>();
    /**
     * Filled from the ProductOtherInfo array in getGoodsInfo; stays null until a response with
     * that field arrives.
     */
    List<SmallMerchantReplenishmentSuccesBean> mMyOrderInfoBeanList = null;
    SmallMerchantReplenishmentSuccesAdapter mAdapter = null;

    /**
     * Paid amounts taken from the intent extras, defaulting to 0. Only values above zero appear in
     * the summary line.
     */
    int totoaCurrentPoint = 0;
    int totoaCurrentgoldenPoint = 0;
    int totoaCurrentGoldenPlusPoint = 0;

    PopEnterPassword popEnterPassword = null;

    //确认按钮
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            //   弹出输入密码框
            popEnterPassword = new PopEnterPassword(OrderSuccesMerchantActivity.this, "", "");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        }
    });

    SwapSpaceApplication app = null;

    //    提示二维码弹窗
    ShowQrDialog2.Builder mShowQrDialogBuilder2;

    //    二维码弹窗
    ShowQrDialog2 showQrDialog2 = null;

    private IWXAPI api;
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    String productids = null;
    String productnums = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the title layout type is already in place when the base
        // activity's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menber_confirm_order_merchant);
        // Has to follow setContentView: the generated binding searches the decor view, and a
        // missing id makes it throw.
        ButterKnife.bind(this);
        showIvMenu(false, true, "确认兑换");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.xiaofangzi);

        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);

        //点击到首页
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 4);
                gotoActivity(OrderSuccesMerchantActivity.this, MainMerchantActivity.class, bundle);
                OrderSuccesMerchantActivity.this.finish();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The divider is added before the layout manager and adapter are set; all three are in
        // place before any data reaches mAdapter.
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        mAdapter = new SmallMerchantReplenishmentSuccesAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setButtonInterface(this);
        tvMerchantGo.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // Both orderId and product_SysNo must be present. Otherwise nothing is requested and the
        // summary text stays as in the layout.
        if (bundle != null && bundle.containsKey("orderId") && bundle.containsKey("product_SysNo")) {
            String orderId = bundle.getString("orderId");
            String product_SysNo = bundle.getString("product_SysNo");
            bundle.getString("totalPellet");
            totoaCurrentPoint = bundle.getInt("totoaCurrentPoint", 0);
            totoaCurrentgoldenPoint = bundle.getInt("totoaCurrentgoldenPoint", 0);
            totoaCurrentGoldenPlusPoint = bundle.getInt("totoaCurrentGoldenPlusPoint", 0);

            // Login info comes from the application object; if it is null, neither the product
            // request nor the summary line happens.
            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
            LoginReturnInfoBean loginReturnInfoBean = app.getLoginReturnInfoBean();
            if (loginReturnInfoBean != null) {
                // The empty-string prefix turns the numeric system number into a String for the
                // request map.
                String customerSysNo = "" + loginReturnInfoBean.getSysNo();
                if (!StringUtils.isEmpty(customerSysNo)) {
                    if (!StringUtils.isEmpty(customerSysNo)) {
                        getGoodsInfo(customerSysNo, product_SysNo, orderId);
                    } else {
                        Toasty.warning(OrderSuccesMerchantActivity.this, "订单编号为空").show();
                    }
                }

                app.setMenberUserInfoIsUpdate(2);

                // Builds the paid-amount line piece by piece. For example, 30 conversion beans, 0
                // gold beans and 5 gold-plus beans give 您已成功支付转换豆30粒金豆+5粒. When all three are
                // zero, only the prefix is shown.
                StringBuilder sb = new StringBuilder();
                sb.append("您已成功支付");
                if (totoaCurrentPoint > 0) {
                    sb.append("转换豆" + totoaCurrentPoint + "粒");
                }
                if (totoaCurrentgoldenPoint > 0) {
                    sb.append("金豆" + totoaCurrentgoldenPoint + "粒");
                }
                if (totoaCurrentGoldenPlusPoint > 0) {
                    sb.append("金豆+" + totoaCurrentGoldenPlusPoint + "粒");
                }
                tvMerchantTotalPellet.setText(sb.toString());
            }
        }

        //点击查看订单
        btnLookOrder.setOnClickListener(this);
    }

    /**
     * 监听：输入完毕密码
     *
     * @param str      输入的支付密码字符串
     */
    @Override
    public void inputFinish(String str) {
        // Closes the popup opened by the confirm button before any check runs, so the popup is
        // gone even if the check below returns early.
        popEnterPassword.dismiss();

        String customerSysNo = "" + app.getMenberInfoBean().getSysNo();
        if (StringUtils.isEmpty(customerSysNo)) {
            Toasty.warning(OrderSuccesMerchantActivity.this, "用户编号为空").show();
            return;
        }
    }

    /**
     * 获取商品信息
     */
    private void getGoodsInfo(String customerSysNo, String productSysNo, String orderId) {
        // The common parameters come first and the three request keys are added after them. The
        // signature is computed over this map before "sign" itself is put in, so the sign is never
        // part of its own input.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        stringMap.put("customerSysNo", customerSysNo);
        stringMap.put("product_SysNo", productSysNo);
        stringMap.put("orderId", orderId);
        String sing = SingUtils.getSing(stringMap, getApplicationContext());
        stringMap.put("sign", sing);

        // onStart shows the wait dialog, and both onSuccess and onError dismiss it, so the dialog
        // only covers the time the request is in flight.
        OkGo.<String>get(UrlUtils.API_Product_Name_And_Price_By_IDS).params(stringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                // Only result code 1001 counts as success. Any other code shows the server's
                // message in a dialog, and the list stays empty.
                if (result.getCode() == 1001) {//success
                    String content = netWorkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);

                    String productOtherInfo = jsonObject.getString("ProductOtherInfo");
                    // An empty or absent ProductOtherInfo shows the no-data toast. A present but
                    // empty array shows nothing and skips the cart deletion.
                    if (!StringUtils.isEmpty(productOtherInfo)) {
                        mMyOrderInfoBeanList = JSONObject.parseObject(productOtherInfo, new TypeReference<List<SmallMerchantReplenishmentSuccesBean>>() {
                        });
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            // The cart is cleared only after the products have been shown, using
                            // the same customer number and order id as this request.
                            mAdapter.addMonitorData(mMyOrderInfoBeanList);
                            //  删除数据库购物车里面的数据
                            deleteShoppingCarAll(customerSysNo, "", orderId);
                        }
                    } else {
                        Toasty.error(OrderSuccesMerchantActivity.this, "没有数据").show();
                    }
                } else {
                    String msg = result.getMsg();
                    MessageDialog.show(OrderSuccesMerchantActivity.this, "数据加载提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(OrderSuccesMerchantActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OrderSuccesMerchantActivity.this, "数据加载中");
            }
        });
    }

    /**
     * 删除数据库购物车里面的数据
     */
    private void deleteShoppingCarAll(String customerSysNo, String shopNo, String orderId) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // The customer number is sent as StoreSysNo, the order id as ProductSysNos, and shopNo,
        // which the caller passes as "", as ProductSysNo. Number carries the fixed value -2 to the
        // add-to-cart endpoint.
        stringMap.put("StoreSysNo", customerSysNo);
        stringMap.put("ProductSysNo", shopNo);
        stringMap.put("ProductSysNos", orderId);
        stringMap.put("Number", "-2");
        String sing = SingUtils.getSing(stringMap, getApplicationContext());
        stringMap.put("sign", sing);

        OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT).params(stringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess: 大商户删除购物车数据返回值    " + body);

                // Dismisses the wait dialog even though this request's onStart does not show one.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                if (result.getCode() == 1001) {//success
                    String content = netWorkApiBean.getContent();
                    // Success requires the content to be exactly the string "true". Any other
                    // content, including empty, opens the retry dialog.
                    if (!StringUtils.isEmpty(content) && content.equals("true")) {
                        //    设置商户信息刷新标记
                        ((SwapSpaceApplication) getApplication()).setMerchantIsRefreshUserInfo(2);
                    } else {
                        // The first button sets the refresh flag to 1 and closes the page. The
                        // second button only dismisses the dialog.
                        SelectDialog.show(OrderSuccesMerchantActivity.this, "温馨提示", "购物车数据清除失败", "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //    设置商户信息刷新标记后关闭页面
                                        ((SwapSpaceApplication) getApplication()).setMerchantIsRefreshUserInfo(1);
                                        OrderSuccesMerchantActivity.this.finish();
                                    }
                                }, "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                    }
                } else {
                    // A non-1001 result code shows the server's message under the delete-prompt
                    // title.
                    MessageDialog.show(OrderSuccesMerchantActivity.this, "删除提示", result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure here only dismisses the wait dialog; no message is shown.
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
     * 弹出二维码提示框
     */
    private void showTiShiDialog(String code) {
        // The dialog is created from the builder before the QR image is set. The image view is
        // reached through the builder, which the created dialog shares.
        mShowQrDialogBuilder2 = new ShowQrDialog2.Builder(this, 1);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        showQrDialog2 = mShowQrDialogBuilder2.create();
        RequestOptions options = new RequestOptions();
        options.fitCenter()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default);

        try {
            // The QR side is 105 dp converted to pixels for this screen. If encoding throws
            // WriterException, the stack trace is printed and the dialog still opens without the
            // code image.
            Bitmap bitmap = EncodingHandler.createQRCode(code, DensityUtil.dip2px(this, 90f + 15f));
            if (bitmap != null) {
                mShowQrDialogBuilder2.getIvPic().setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        showQrDialog2.show();
    }

    //生成交易标识
    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, so "img" at 1234 ms gives
        // "img1234". A null type gives the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Left empty, so these base-class callbacks do nothing on this page.
     */
    @Override
    public void backFinish() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void addValue(int number, int mLocalGoodNumber) {
        // Keyed by item position. A repeated position overwrites the count but keeps that key's
        // original insertion order.
        goodNumberMap.put(mLocalGoodNumber, number);
    }

    @Override
    public void onClick(View v) {
        // Both branches do the same thing: set the refresh flag to 2, open the main screen with
        // fragment number 5, finish every activity tracked by AppManager, and then finish this
        // one.
        if (v.getId() == R.id.btn_look_order) {
            //    点击查看订单
            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 5);

            ((SwapSpaceApplication) getApplication()).setMerchantIsRefreshUserInfo(2);
            gotoActivity(OrderSuccesMerchantActivity.this, MainMerchantActivity.class, bundle);
            AppManager.getAppManager().finishAllActivity();
            finish();
        } else if (v.getId() == R.id.tv_merchant_go) {
            //    设置商户信息刷新标记
            ((SwapSpaceApplication) getApplication()).setMerchantIsRefreshUserInfo(2);
            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 5);
            gotoActivity(OrderSuccesMerchantActivity.this, MainMerchantActivity.class, bundle);
            AppManager.getAppManager().finishAllActivity();
            finish();
        }
    }

    //    返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets the refresh flag to 2 before finishing. The method never calls super.onKeyDown
        // and returns false for every key, so no other key gets handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //    设置商户信息刷新标记
            ((SwapSpaceApplication) getApplication()).setMerchantIsRefreshUserInfo(2);
            this.finish();
        }
        return false;
    }
}
