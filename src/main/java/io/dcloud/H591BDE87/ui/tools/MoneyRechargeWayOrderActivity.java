/*
 * Shows the payment step for a submitted mall order and then the payment result. onCreate reads
 * the order bean and any result extras from the intent, picks which panel is visible and wires the
 * buttons. A pay button, or the auto-order flag, calls orderSubmitOrder. That method posts the
 * signed order JSON; when money is due and payType is 0, it hands the returned order string to
 * payV2, which runs PayTask on a worker thread and posts the outcome to PayHandler on the main
 * thread. isPaySucces and resultType, set along the way, decide where the result buttons navigate,
 * and initRecommendData fills the recommendation grid after a submit with an OK reply.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.AdvItemNewAdapter;
import io.dcloud.H591BDE87.adapter.mall.ShoppingCartGoodInfoBean;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.mall.MallSubmitOrderBean;
import io.dcloud.H591BDE87.bean.mall.RecommendedForYouBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.order.IntegrationOrdersActivity;
import io.dcloud.H591BDE87.utils.AliPayApiTools;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * <b>功能描述：</b>订单支付方式及支付结果页面 <br>
 */
public class MoneyRechargeWayOrderActivity extends NormalActivity implements View.OnClickListener, AdvItemNewAdapter.mClickProductListener {
    /**
     * Message "what" code that tags Alipay results posted by payV2, so PayHandler's switch can
     * recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.et_money_recharge_phone)
    TextView etMoneyRechargePhone;
    @BindView(R.id.btn_money_recharge_alipay)
    Button btnMoneyRechargeAlipay;
    @BindView(R.id.btn_money_recharge_wechat)
    Button btnMoneyRechargeWechat;
    @BindView(R.id.ll_money_pay)
    LinearLayout llMoneyPay;
    @BindView(R.id.ll_bean_pay_result)
    LinearLayout llBeanPayResult;
    @BindView(R.id.btn_money_look_order)
    Button btnMoneyLookOrder;
    @BindView(R.id.btn_money_return_home)
    Button btnMoneyReturnHome;
    @BindView(R.id.iv_money_pay_result)
    ImageView ivMoneyPayResult;
    @BindView(R.id.tv_moneypay_show_text)
    TextView tvMoneypayShowText;
    @BindView(R.id.tv_recommend_good)
    TextView tvRecommendGood;
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;
    @BindView(R.id.tv_money_recharge_amount)
    TextView tvMoneyRechargeAmount;
    /**
     * Set from whichever result arrives (intent extra, zero-amount submit or PayHandler). The
     * view-order button reads it to open order tab 2 when true and tab 1 when false.
     */
    boolean isPaySucces = false;
    /**
     * Built with the no-argument Handler constructor while the activity is being created, so it
     * uses the main thread's looper. That lets PayHandler touch views even though the pay result
     * comes from payThread.
     */
    PayHandler payHandler = new PayHandler();
    /**
     * Sent to the server as payMethod and checked in the submit response: 0 takes the Alipay
     * branch, 1 the WeChat branch.
     */
    int payType = 0; // 0支付宝支付，1微信支付
    /**
     * WeChat API handle, created and registered in onCreate.
     */
    private IWXAPI api;
    /**
     * Parcelable order data from the intent. It stays null when the extra is absent; then onCreate
     * leaves both panels as the layout defines them and skips auto-ordering.
     */
    private MallSubmitOrderBean mallSubmitOrderBean = null;
    private String orderId = "";
    private String orderGroupId = "";
    /**
     * The view-order button only acts when this is 1, the default. A "resultType" extra can
     * override it.
     */
    private int resultType = 1;// 当返回时，判断是跳转到那个详情页面
    /**
     * When true, orderSubmitOrder sends source 2 in place of its source argument.
     */
    private boolean isFromWelfareSalePage;
    int paySource = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, ahead of the base class's own setup.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_way_new);
        // Must follow setContentView: the @BindView fields are looked up in the inflated layout
        // and would be null before it.
        ButterKnife.bind(this);
        showIvMenu(true, false, "支付方式", true, this);
        // Null when the activity was started without extras, so every read below is guarded.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("MallSubmitOrderBean")) {
                mallSubmitOrderBean = extras.getParcelable("MallSubmitOrderBean");
            }
            if (extras.containsKey("orderId")) {
                orderId = extras.getString("orderId");
            }
            if (orderGroupId != null && extras.containsKey("orderGroupId")) {
                orderGroupId = extras.getString("orderGroupId");
            }
            if (extras.containsKey("isFromWelfareSalePage")) {
                isFromWelfareSalePage = extras.getBoolean("isFromWelfareSalePage");
            }
        }
        // Example: a paymentAmount of 25.5 shows the pay panel with "¥" plus the formatted amount.
        // An amount of 0 or less hides both panels and retitles the screen for order submission,
        // since nothing remains to pay.
        if (mallSubmitOrderBean != null) {
            double money = mallSubmitOrderBean.getPaymentAmount();
            if (money > 0) {
                llMoneyPay.setVisibility(View.VISIBLE);
                llBeanPayResult.setVisibility(View.GONE);
                showIvMenu(true, false, "支付方式", true, this);
                tvMoneyRechargeAmount.setText("¥" + MoneyUtils.formatDouble(money));
            } else {
                showIvMenu(true, false, "提交订单", true, this);
                llMoneyPay.setVisibility(View.GONE);
                llBeanPayResult.setVisibility(View.GONE);
            }
        }
        // A result code in the extras skips the pay panel and shows the result directly. As in
        // PayHandler, "9000" counts as success; any other value, including the "" default, takes
        // the failure branch with the failed icon and a re-pay label.
        if (extras != null && extras.containsKey("money_recharge_beans_result")) {
            String result = extras.getString("money_recharge_beans_result", "");
            if (result.equals("9000")) {
                llBeanPayResult.setVisibility(View.VISIBLE);
                llMoneyPay.setVisibility(View.GONE);
                tvRecommendGood.setVisibility(View.VISIBLE);
                getTvTitle().setText("支付结果");
                tvMoneypayShowText.setText("支付成功 ！");
                btnMoneyReturnHome.setText("返回首页");
                btnMoneyLookOrder.setText("查看订单");
                isPaySucces = true;
            } else {
                llBeanPayResult.setVisibility(View.VISIBLE);
                llMoneyPay.setVisibility(View.GONE);
                tvRecommendGood.setVisibility(View.VISIBLE);
                isPaySucces = false;
                getTvTitle().setText("支付结果");
                ivMoneyPayResult.setImageResource(R.mipmap.order_mall_failed);
                tvMoneypayShowText.setText("支付失败 ！");
                btnMoneyReturnHome.setText("返回首页");
                btnMoneyLookOrder.setText("重新支付");
            }
        }
        // Read after the panels are set up because it only affects onClick's navigation.
        if (extras != null) {
            if (extras.containsKey("resultType")) {
                resultType = extras.getInt("resultType", 1);
            }
        }
        // Gathers every order field from mallSubmitOrderBean and submits with source 0 and empty
        // shop and share ids. "无" is appended to the remark, and payMethod comes from payType
        // rather than from the button.
        btnMoneyRechargeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                if (userMessAgeBean != null) {
                    String id = userMessAgeBean.getId() + "";
                    if (!StringUtils.isEmpty(id)) {
                        int isInvoice = mallSubmitOrderBean.getIsInvoice();
                        int addressId = mallSubmitOrderBean.getAddressId();
                        double beanAmount = mallSubmitOrderBean.getBeanAmount();
                        double converBeanAmount = mallSubmitOrderBean.getConverBeanAmount();
                        double expressFee = mallSubmitOrderBean.getExpressFee();
                        double expressBean = mallSubmitOrderBean.getExpressBean();
                        double paymentAmount = mallSubmitOrderBean.getPaymentAmount();
                        double totalAmount = mallSubmitOrderBean.getTotalAmount();
                        String remark = mallSubmitOrderBean.getRemark();
                        int payMethod = payType;
                        int isShare = mallSubmitOrderBean.getIsShare();
                        int isNewUser = mallSubmitOrderBean.getIsNewUser();
                        int freeFee = mallSubmitOrderBean.getFreeFee();
                        int freeNum = mallSubmitOrderBean.getFreeNum();
                        orderSubmitOrder(isInvoice, addressId, beanAmount,
                                converBeanAmount, expressFee, expressBean,
                                paymentAmount, totalAmount, remark + "无",
                                payMethod, isShare, mallSubmitOrderBean.getShoppingCartGoodInfoBeanList(), 0, "", "", isNewUser, freeFee, freeNum);
                    }
                } else {
                    Toasty.warning(MoneyRechargeWayOrderActivity.this, "用户编号为空!").show();
                }
            }
        });
        // Builds the same argument set as the Alipay button; payMethod is again taken from
        // payType.
        btnMoneyRechargeWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                if (userMessAgeBean != null) {
                    String id = userMessAgeBean.getId() + "";
                    if (!StringUtils.isEmpty(id)) {
                        int isInvoice = mallSubmitOrderBean.getIsInvoice();
                        int addressId = mallSubmitOrderBean.getAddressId();
                        double beanAmount = mallSubmitOrderBean.getBeanAmount();
                        double converBeanAmount = mallSubmitOrderBean.getConverBeanAmount();
                        double expressFee = mallSubmitOrderBean.getExpressFee();
                        double expressBean = mallSubmitOrderBean.getExpressBean();
                        double paymentAmount = mallSubmitOrderBean.getPaymentAmount();
                        double totalAmount = mallSubmitOrderBean.getTotalAmount();
                        String remark = mallSubmitOrderBean.getRemark();
                        int payMethod = payType;
                        int isShare = mallSubmitOrderBean.getIsShare();
                        int isNewUser = mallSubmitOrderBean.getIsNewUser();
                        int freeFee = mallSubmitOrderBean.getFreeFee();
                        int freeNum = mallSubmitOrderBean.getFreeNum();
                        orderSubmitOrder(isInvoice, addressId, beanAmount,
                                converBeanAmount, expressFee, expressBean,
                                paymentAmount, totalAmount, remark + "无",
                                payMethod, isShare, mallSubmitOrderBean.getShoppingCartGoodInfoBeanList(), 0, "", "", isNewUser, freeFee, freeNum);
                    }
                } else {
                    Toasty.warning(MoneyRechargeWayOrderActivity.this, "用户编号为空!").show();
                }
            }
        });
        // The handle is created and then registered with the same app id; registerApp is what ties
        // later WeChat calls to that id.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // A static configuration switch alone decides whether the WeChat button is shown.
        if (ConfigureUtils.isOpenWeChatPay) {
            btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
        } else {
            btnMoneyRechargeWechat.setVisibility(View.GONE);
        }
        // 判断是否需要自动支付
        if (ConfigureUtils.isAutoPlaceAnOrder && mallSubmitOrderBean != null) {
            // Runs once during creation without any click. It is guarded on the bean so
            // alipayAutoOder can read its fields.
            alipayAutoOder();
        }
        btnMoneyLookOrder.setOnClickListener(this);
        btnMoneyReturnHome.setOnClickListener(this);
        // Runs last, so the Alipay button ends hidden whatever the code above did; its click
        // listener stays attached.
        btnMoneyRechargeAlipay.setVisibility(View.GONE);
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Handles the two result-panel buttons; the pay buttons have their own anonymous listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_money_look_order:
                // Example: with resultType 1 and isPaySucces true, IntegrationOrdersActivity opens
                // on tab 2 and this screen finishes. With isPaySucces false it opens on tab 1. Any
                // other resultType makes the button do nothing.
                if (resultType == 1) {
                    if (isPaySucces) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("tabNo", 2);
                        gotoActivity(MoneyRechargeWayOrderActivity.this, IntegrationOrdersActivity.class, bundle);
                        // The new activity is requested before the app-wide stack is closed, so
                        // the order list is what remains.
                        AppManager.getAppManager().finishAllActivity();
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("tabNo", 1);
                        gotoActivity(MoneyRechargeWayOrderActivity.this, IntegrationOrdersActivity.class, bundle);
                        AppManager.getAppManager().finishAllActivity();
                    }
                }
                break;
            case R.id.btn_money_return_home:
                // Opens MainActivity on fragment 0 and closes this screen.
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(MoneyRechargeWayOrderActivity.this, MainActivity.class, bundle);
                finish();
                break;
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void clickProduct(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productId);
        gotoActivity(MoneyRechargeWayOrderActivity.this, GoodsDetailActivity.class, bundle);
    }

    @Override
    public void intoMain() {
        gotoActivity(MoneyRechargeWayOrderActivity.this, MainActivity.class);
    }

    /**
     * Submit path for the auto-order flag. It reads the same fields as the pay buttons and relies
     * on onCreate having checked mallSubmitOrderBean for null.
     */
    private void alipayAutoOder() {
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            String id = userMessAgeBean.getId() + "";
            if (!StringUtils.isEmpty(id)) {
                int isInvoice = mallSubmitOrderBean.getIsInvoice();
                int addressId = mallSubmitOrderBean.getAddressId();
                double beanAmount = mallSubmitOrderBean.getBeanAmount();
                double converBeanAmount = mallSubmitOrderBean.getConverBeanAmount();
                double expressFee = mallSubmitOrderBean.getExpressFee();
                double expressBean = mallSubmitOrderBean.getExpressBean();
                double paymentAmount = mallSubmitOrderBean.getPaymentAmount();
                double totalAmount = mallSubmitOrderBean.getTotalAmount();
                String remark = mallSubmitOrderBean.getRemark();
                int payMethod = payType;
                int isShare = mallSubmitOrderBean.getIsShare();
                int isNewUser = mallSubmitOrderBean.getIsNewUser();
                int freeFee = mallSubmitOrderBean.getFreeFee();
                int freeNum = mallSubmitOrderBean.getFreeNum();
                List<ShoppingCartGoodInfoBean> shoppingCartGoodInfoBeanList = mallSubmitOrderBean.getShoppingCartGoodInfoBeanList();
                orderSubmitOrder(isInvoice, addressId, beanAmount,
                        converBeanAmount, expressFee, expressBean,
                        paymentAmount, totalAmount, remark + "无",
                        payMethod, isShare, shoppingCartGoodInfoBeanList, 0, "", "", isNewUser, freeFee, freeNum);
            }
        } else {
            Toasty.warning(MoneyRechargeWayOrderActivity.this, "用户编号为空!").show();
        }
    }

    /**
     * Builds the order map, signs it and posts it as JSON. The reply then drives payment. Dialogs
     * show while the request runs and on errors the server reports, and results can close the
     * screen.
     */
    private void orderSubmitOrder(int isInvoice, int addressId,
                                  double beanAmount, double converBeanAmount, double expressFee, double expressBean,
                                  double paymentAmount, double totalAmount, String remark, int payMethod,
                                  int isShare, List<ShoppingCartGoodInfoBean> shoppingCartGoodInfoBeanList, int source,
                                  String shopId, String shareActId, int isNewUser, int freeFee, int freeNum) {
        Map<String, Object> params = new HashMap<>();
        UserMessAgeBean userInfoBean = ((SwapSpaceApplication) this.getApplicationContext()).imdata.getUserMessAgeBean();
        String customerCode = "";
        if (userInfoBean != null) {
            customerCode = "" + userInfoBean.getCustomerCode();
        }
        // One map per cart line with amount, sku price, sku productId, freeFee and freeNum. A null
        // or empty list sends an empty productItems array; null entries are skipped.
        List<HashMap> jsonArray = new ArrayList<>();
        if (shoppingCartGoodInfoBeanList != null && shoppingCartGoodInfoBeanList.size() > 0) {
            for (int i = 0; i < shoppingCartGoodInfoBeanList.size(); i++) {
                ShoppingCartGoodInfoBean bean = shoppingCartGoodInfoBeanList.get(i);
                if (bean != null) {
                    Map<String, Object> productItem = new HashMap<>();
                    productItem.put("amount", bean.getAmount());
                    productItem.put("price", bean.getSku().getPrice());
                    productItem.put("productId", bean.getSku().getProductId());
                    productItem.put("freeFee", bean.getFreeFee());
                    productItem.put("freeNum", bean.getFreeNum());
                    // The cast holds because each productItem is created as a HashMap.
                    jsonArray.add((HashMap) productItem);
                }
            }
        }
        params.put("productItems", jsonArray);
        params.put("customerCode", customerCode);
        params.put("addressId", addressId);
        params.put("isInvoice", isInvoice);
        params.put("beanAmount", beanAmount);
        params.put("converBeanAmount", converBeanAmount);
        params.put("expressFee", expressFee);
        params.put("expressBean", expressBean);
        params.put("paymentAmount", paymentAmount);
        params.put("totalAmount", totalAmount);
        params.put("remark", remark);
        params.put("payMethod", payMethod);
        params.put("isShare", isShare);
        // Example: from the welfare sale page, source is 2; otherwise it is the argument, which
        // every caller in this class passes as 0.
        if (isFromWelfareSalePage) {
            params.put("source", 2);
        } else {
            params.put("source", source);
        }
        params.put("isNewUser", isNewUser);
        // Tests the source argument, not the value stored above. shopId and shareActId are sent
        // only when a caller passes 1.
        if (source == 1) {
            params.put("shopId", shopId);
            params.put("shareActId", shareActId);
        }
        // Signed after every other key is in the map and before "sign" itself is added, so the
        // signature covers exactly the fields sent beside it. Any key added after this line would
        // go out unsigned.
        String signObject = ApiSign.getSignObject(params, "YOUR_API_SIGN_KEY");
        params.put("sign", signObject);
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The JSON body carries the signed map, and the request is tagged with its own URL.
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_GET_SUBMITORDER).tag(UrlUtils.API_GET_SUBMITORDER)
                .isMultipart(false)
                .upRequestBody(requestBody)
                .paramsObject(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Wait dialog shown for the request's duration; onSuccess and onError both dismiss
                // it.
                com.kongzue.dialog.v2.WaitDialog.show(MoneyRechargeWayOrderActivity.this, "获取订单信息中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                // The reply body is parsed into NetJavaApi3; only status "OK" with a non-empty
                // message continues to payment.
                NetJavaApi3 isebt = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (isebt.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(isebt.getMessage())) {
                        // Uses the paymentAmount argument. A positive amount means an external
                        // payment follows; zero or less means the order is complete on submit.
                        if (paymentAmount > 0) {
                            initRecommendData("1");
                            if (payType == 0) {
                                // The message is itself JSON, and its "aliPay" field holds the
                                // order string handed to PayTask. An empty string means no payment
                                // is started.
                                JSONObject jsob = JSONObject.parseObject(isebt.getMessage());
                                String playurl = jsob.getString("aliPay");
                                // Alipay must be installed before payV2 is called. If it is
                                // missing, a dialog asks the user to install it and the handler
                                // returns.
                                if (AliPayApiTools.checkAliPayInstalled(MoneyRechargeWayOrderActivity.this)) {
                                    if (!StringUtils.isEmpty(playurl)) {
                                        payV2(playurl);
                                    }
                                } else {
                                    com.kongzue.dialog.v2.MessageDialog.show(MoneyRechargeWayOrderActivity.this, "", "\n您的手机上未安装支付宝app,\n请先安装后再支付");
                                    return;
                                }
                            } else if (payType == 1) {
                                // For payType 1 this branch checks that WeChat is installed and
                                // shows an install prompt when it is not.
                                if (!WebChatUtils.isWeixinAvilible(MoneyRechargeWayOrderActivity.this)) {
                                    com.kongzue.dialog.v2.MessageDialog.show(MoneyRechargeWayOrderActivity.this, "", "\n您未安装微信app，请先安装再进行支付");
                                    return;
                                }
                            }
                        } else {
                            // Nothing to pay: the order is treated as paid. The result panel and
                            // recommendations appear, and member info is flagged with update code
                            // 2.
                            tvRecommendGood.setVisibility(View.VISIBLE);
                            llBeanPayResult.setVisibility(View.VISIBLE);
                            isPaySucces = true;
                            ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                            initRecommendData("1");
                        }
                    } else {
                        com.kongzue.dialog.v2.MessageDialog.show(MoneyRechargeWayOrderActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    // A non-OK status hides the result panels and shows the server's message.
                    // Confirming that dialog finishes the activity.
                    tvRecommendGood.setVisibility(View.GONE);
                    llBeanPayResult.setVisibility(View.GONE);
                    com.kongzue.dialog.v2.MessageDialog.show(MoneyRechargeWayOrderActivity.this, "", "\n" + isebt.getMessage(), "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport errors only close the wait dialog; the screen stays as it was.
                com.kongzue.dialog.v2.WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void backFinish() {
        setResult(10046);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key sets the same 10046 result; super.onKeyDown still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10046);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches recommended products with a "type" query parameter and fills gvAdvData. The activity
     * is passed to the adapter both as context and as the click listener, so taps come back to
     * clickProduct.
     */
    private void initRecommendData(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_GET_queryLike).params(params);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                NetJavaApi3 ebt = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (ebt.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(ebt.getMessage())) {
                        RecommendedForYouBean homeRecommendBeanList = JSONObject.parseObject(ebt.getMessage(), new TypeReference<RecommendedForYouBean>() {
                        });
                        if (homeRecommendBeanList != null) {
                            List<RecommendedForYouBean.HomeRecommendBean> list = homeRecommendBeanList.getHomeRecommend();
                            // A null or empty recommendation list leaves the grid's current
                            // adapter untouched.
                            if (list != null && list.size() > 0) {
                                // Screen width in pixels, passed so the adapter can size its
                                // items.
                                int width = getWindowManager().getDefaultDisplay().getWidth();
                                AdvItemNewAdapter advItemNewAdapter = new AdvItemNewAdapter(
                                        MoneyRechargeWayOrderActivity.this,
                                        list,
                                        MoneyRechargeWayOrderActivity.this,
                                        width
                                );
                                gvAdvData.setAdapter(advItemNewAdapter);
                            }
                        }
                    } else {
                        // An OK status with an empty message is reported as an interface error.
                        com.kongzue.dialog.v2.MessageDialog.show(MoneyRechargeWayOrderActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");

                    }
                } else {
                    // A non-OK status shows the server's message in a dialog.
                    com.kongzue.dialog.v2.MessageDialog.show(MoneyRechargeWayOrderActivity.this, "", "\n" + ebt.getMessage());

                }
            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * PayTask.payV2 blocks until the payment finishes, so it runs on a new thread. Its result map
     * is wrapped in a Message tagged SDK_PAY_FLAG and sent to payHandler, which updates the views
     * on the main thread.
     */
    public void payV2(final String payStr) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask is given this activity so the Alipay SDK can present its payment screen
                // from it.
                PayTask alipay = new PayTask(MoneyRechargeWayOrderActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Receives results posted by payV2 and switches the screen to the result panel.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast is unchecked because msg.obj is an Object. Only payV2 sends
                    // SDK_PAY_FLAG, and it always attaches the Map<String, String> from PayTask.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // Success: the pay panel is replaced by the result panel, and isPaySucces
                        // makes the view-order button open tab 2. Member info is flagged with
                        // update code 2.
                        llBeanPayResult.setVisibility(View.VISIBLE);
                        llMoneyPay.setVisibility(View.GONE);
                        getTvTitle().setText("支付结果");
                        tvMoneypayShowText.setText("支付成功 ！");
                        btnMoneyReturnHome.setText("返回首页");
                        btnMoneyLookOrder.setText("查看订单");
                        isPaySucces = true;
                        ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                    } else {
                        // Any other status shows the failed icon and a re-pay label. With
                        // isPaySucces false, the button opens the order list on tab 1. Member info
                        // is flagged with update code 2 here too.
                        llBeanPayResult.setVisibility(View.VISIBLE);
                        llMoneyPay.setVisibility(View.GONE);
                        isPaySucces = false;
                        getTvTitle().setText("支付结果");
                        ivMoneyPayResult.setImageResource(R.mipmap.order_mall_failed);
                        tvMoneypayShowText.setText("支付失败 ！");
                        btnMoneyReturnHome.setText("返回首页");
                        btnMoneyLookOrder.setText("重新支付");
                        ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                    }
                    break;
                }
                // Messages with other codes are ignored.
                default:
                    break;
            }
        }
    }


}
