/*
 * Builds the confirm-order screen for three kinds of purchase: cart goods, a good bought at once,
 * or the welfare sale's products. It fetches the order's address, goods and cost, and lets the
 * user change the address, the beans used and, for a good bought at once, the quantity.
 * getConfirmOrder loads an OrderConfirnNewBean, and showConfirmOrder spreads it over showAddress
 * and showCost. showCost stores the cost fields that submitOrder later copies into a
 * MallSubmitOrderBean. updateBean reprices only the cost, while updateShoppingCarNumber saves a
 * quantity and then reloads the whole order.
 */
package io.dcloud.H591BDE87.ui.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v2.InputDialog;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.OrderConfirmListAdapter;
import io.dcloud.H591BDE87.adapter.mall.NetJavaApiParamsBean;
import io.dcloud.H591BDE87.adapter.mall.OrderListDeailInfoAdapter;
import io.dcloud.H591BDE87.adapter.mall.ShoppingCartGoodInfoBean;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.ReceivingAddresNewBean;
import io.dcloud.H591BDE87.bean.mall.MallSubmitOrderBean;
import io.dcloud.H591BDE87.bean.mall.OrderConfirnNewBean;
import io.dcloud.H591BDE87.bean.mall.OrderListOrderDetailInfoBean;
import io.dcloud.H591BDE87.bean.mall.UseInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.personal.ReceivingAddressNewActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeWayOrderActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;
import io.dcloud.H591BDE87.view.ScrollTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/*
 *  确认订单界面: the cart's chosen goods (or the one bought at once, or the welfare sale's
 *  "products"), the delivery address, the beans used and the cost; paying goes on to the pay-way
 *  screen, whose result 10046 is handed back to the cart.
 * */
public class OrderConfirmNewAcitivyt extends NormalActivity implements View.OnClickListener {

    TextView orderName;
    TextView orderPhone;
    TextView orderAdress;
    LinearLayout llAddr;
    LinearLayout linAdressSelectVis;
    LinearLayout linAdressSelect;
    TextView viewCorver;
    MyListView swipeTargetOrder;
    AddSubUtils2 addSubShoppingCar;
    LinearLayout llAmount;
    TextView tvExpressBean;
    TextView tvCanUseBean;
    EditText etUseBean;
    TextView tvBeanAmount;
    TextView tvExpressFee;
    NestedScrollView srOrder;
    TextView tvAadrSecond;
    TextView tvTotalAmount;
    TextView tvOrderPaymentAmount;
    Button btnOrderPay;
    TextView orderAdressTip;
    TextView tvExpressFeeTip;
    TextView tvLine;
    TextView tvOrdderDetailsInfo;
    LinearLayout llGoodShared;
    TextView tvAddDefaultShow;
    LinearLayout linIdCard;
    EditText etIdCard;
    LinearLayout linSpringNotice;
    ScrollTextView stvNotice;
    LinearLayout llCanUseBean;
    LinearLayout llGoodAmount;
    LinearLayout llCashRedEnvelope;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    Boolean isWaiter = false;
    private boolean immediately = false;//是否立即购买
    private boolean isFromWelfareSalePage = false;//福利抢购
    /**
     * Passed unchanged as the "products" field of the confirm-order request. It is an empty string
     * when the extra is absent.
     */
    private String products = "";//福利抢购商品 "id:数量;"

    /**
     * 0 means no address has been chosen. submitOrder refuses to go on while it stays 0.
     */
    int addressId = 0;//收货地址ID
    /**
     * This field and the cost fields below it hold the last figures shown. Only showCost sets
     * them, and submitOrder copies them into the order.
     */
    double beanAmount = 0;
    double converBeanAmount = 0;
    /**
     * The ceiling for the beans the user may type. Only showConfirmOrder sets it, not updateBean's
     * reply, so it stays the order's limit after a change.
     */
    double maxConverBean = 0;
    double expressFee = 0;
    double expressBean = 0;
    double paymentAmount = 0;
    double totalAmount = 0;
    /**
     * Read from the confirm-order cost and passed through to the submitted order.
     */
    int isNewUser = 0;
    /**
     * The last confirm-order response. It stays null until the first load succeeds, and
     * submitOrder and showOrderDetailedInfo check for that.
     */
    OrderConfirnNewBean orderConfirnNewBean = null;
    /**
     * Backs the list adapter. It is filled first from the extras, then replaced by the server's
     * cart items. Element 0 is treated as the good whose quantity can change.
     */
    List<ShoppingCartGoodInfoBean> shoppingCartGoodInfoBeanList = new ArrayList<>();
    OrderConfirmListAdapter orderConfirmListAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the value is in place while the base activity
        // initialises.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_new);
        unbinder = ButterKnife.bind(this);
        showIvMenu(true, false, "确认订单", true, this);
        AppManager.getAppManager().addActivity(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, every flag keeps its false default and the list starts empty until the
        // server answers.
        if (extras != null) {
            isWaiter = extras.getBoolean("IsWaiter", false);
            immediately = extras.getBoolean("immediately", false);
            isFromWelfareSalePage = extras.getBoolean("isFromWelfareSalePage", false);
            products = extras.getString("products", "");
            // The goods the caller passed appear at once, before the server's answer replaces
            // them.
            ArrayList<ShoppingCartGoodInfoBean> checked = extras.getParcelableArrayList("produceOtherInfoBeanArrayList");
            if (checked != null) {
                shoppingCartGoodInfoBeanList.addAll(checked);
            }
        }
        orderConfirmListAdapter = new OrderConfirmListAdapter(this, shoppingCartGoodInfoBeanList);
        orderConfirmListAdapter.setWelfareSale(isFromWelfareSalePage);
        swipeTargetOrder.setAdapter(orderConfirmListAdapter);
        // The quantity row is for a single good bought at once; the cart's goods keep their own
        // quantities.
        llAmount.setVisibility(immediately && !isFromWelfareSalePage ? View.VISIBLE : View.GONE);
        // tvLine shows exactly when the quantity row is hidden, and the other way round.
        tvLine.setVisibility(llAmount.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        linIdCard.setVisibility(View.GONE);
        linSpringNotice.setVisibility(View.GONE);
        tvExpressFeeTip.setVisibility(View.GONE);
        tvAadrSecond.setVisibility(View.GONE);
        llGoodShared.setVisibility(View.GONE);

        btnOrderPay.setOnClickListener(this);
        orderAdressTip.setOnClickListener(this);
        linAdressSelect.setOnClickListener(this);
        tvOrdderDetailsInfo.setOnClickListener(this);
        // The field cannot take focus, so a tap reaches onClick and opens the number dialog
        // instead of the keyboard editing the text.
        etUseBean.setFocusable(false);
        etUseBean.setOnClickListener(this);
        // The listeners are wired before the first load. The quantity buttons always act on
        // element 0 of the list.
        numberOperate();
        getConfirmOrder();
    }

    /**
     * Returns an empty string when no user is stored, which stops getConfirmOrder. Otherwise it
     * returns the customer code turned into a string.
     */
    private String getCustomerCode() {
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        return userMessAgeBean == null ? "" : "" + userMessAgeBean.getCustomerCode();
    }

    /**
     * 2 for the welfare sale, 0 otherwise. Both the confirm-order request and the repricing
     * request send it as "source".
     */
    private int getSource() {
        return isFromWelfareSalePage ? 2 : 0;
    }

    /**
     * 获取确认订单信息: address, cost and goods of this order.
     */
    private void getConfirmOrder() {
        String customerCode = getCustomerCode();
        // Without a customer code, no request is sent and the screen stays empty.
        if (StringUtils.isEmpty(customerCode)) {
            Toasty.warning(this, "用户编号为空").show();
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("customerCode", customerCode);
        // The boolean immediately goes to the server as 1 or 0.
        maps.put("immediately", immediately ? 1 : 0);
        maps.put("source", getSource());
        maps.put("products", products);
        // The sign is put last, after every field it is computed from. A field added after this
        // line would not be covered by it.
        maps.put("sign", ApiSign.getSignObject(maps, "YOUR_SIGN_KEY"));
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_GET_CONFIRMORDER).tag(UrlUtils.API_GET_CONFIRMORDER)
                .upRequestBody(mapToBody(maps));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Each callback closes the wait dialog that onStart opened.
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi.getMessage();
                // Only an OK status with a non-empty message counts as success. The message field
                // carries the order as JSON text, which is parsed a second time.
                if ("OK".equals(netJavaApi.getStatus()) && !StringUtils.isEmpty(message)) {
                    orderConfirnNewBean = JSON.parseObject(message, OrderConfirnNewBean.class);
                    showConfirmOrder();
                } else {
                    MessageDialog.show(OrderConfirmNewAcitivyt.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any transport failure shows the same timeout text, whatever the cause.
                MessageDialog.show(OrderConfirmNewAcitivyt.this, "", "\n网络连接超时");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OrderConfirmNewAcitivyt.this, "加载中");
            }
        });
    }

    private void showConfirmOrder() {
        // Guards a call made before any successful load.
        if (orderConfirnNewBean == null) {
            return;
        }
        showAddress(orderConfirnNewBean.getAddress());
        // The server's items replace the caller's goods. If the cart or its items are missing, the
        // earlier list is kept.
        if (orderConfirnNewBean.getBuyerCart() != null && orderConfirnNewBean.getBuyerCart().getItems() != null) {
            shoppingCartGoodInfoBeanList.clear();
            shoppingCartGoodInfoBeanList.addAll(orderConfirnNewBean.getBuyerCart().getItems());
            orderConfirmListAdapter.notifyDataSetChanged();
            if (shoppingCartGoodInfoBeanList.size() > 0) {
                // The quantity control gets a floor of 1 and starts from the first item's amount.
                addSubShoppingCar.setBuyMin(1);
                addSubShoppingCar.setCurrentNumber(shoppingCartGoodInfoBeanList.get(0).getAmount());
            }
        }
        OrderConfirnNewBean.PaymentCostBean paymentCost = orderConfirnNewBean.getPaymentCost();
        if (paymentCost != null) {
            isNewUser = paymentCost.getIsNewUser();
            // Must be set before showCost, which reads it for the can-use row and text.
            maxConverBean = paymentCost.getConverBeanAmount();
            showCost(paymentCost.getTotalAmount(), paymentCost.getBeanAmount(), paymentCost.getConverBeanAmount(),
                    paymentCost.getExpressFee(), paymentCost.getExpressBean(), paymentCost.getPaymentAmount());
        }
    }

    private void showAddress(ReceivingAddresNewBean address) {
        // A missing address or an id of 0 counts as none. addressId is reset so submitOrder blocks
        // payment, and the tip to add an address is shown instead.
        if (address == null || address.getId() == 0) {
            addressId = 0;
            linAdressSelect.setVisibility(View.GONE);
            orderAdressTip.setVisibility(View.VISIBLE);
            return;
        }
        addressId = address.getId();
        orderName.setText(address.getContactName());
        orderPhone.setText(address.getContactCellPhone());
        // Area and detail are joined with no separator.
        String addressDetail = address.getArea() + address.getAddressDetail();
        tvAadrSecond.setText(addressDetail);
        if (address.getIsDefault() == 1) {
            // The leading spaces leave room for the default badge beside the address.
            orderAdress.setText("           " + addressDetail);
            tvAddDefaultShow.setVisibility(View.VISIBLE);
        } else {
            orderAdress.setText(addressDetail);
            tvAddDefaultShow.setVisibility(View.GONE);
        }
        linAdressSelect.setVisibility(View.VISIBLE);
        orderAdressTip.setVisibility(View.GONE);
    }

    /**
     * Stores every figure first, so that submitOrder sends what is on screen, then fills the
     * views. The freight row uses fee when it is above 0, else feeBean when it is above 0, else 0.
     * For example, fee 0 and feeBean 6 put the formatted 6 in the row.
     */
    private void showCost(double total, double bean, double converBean, double fee, double feeBean, double payment) {
        totalAmount = total;
        beanAmount = bean;
        converBeanAmount = converBean;
        expressFee = fee;
        expressBean = feeBean;
        paymentAmount = payment;
        tvTotalAmount.setText("¥" + MoneyUtils.formatDouble(totalAmount));
        tvBeanAmount.setText("-¥" + MoneyUtils.formatDouble(beanAmount));
        // The red-envelope row shows only when beans lower the price.
        llCashRedEnvelope.setVisibility(beanAmount > 0 ? View.VISIBLE : View.GONE);
        llCanUseBean.setVisibility(maxConverBean > 0 ? View.VISIBLE : View.GONE);
        tvCanUseBean.setText("可用转换豆" + MoneyUtils.formatDouble(maxConverBean));
        tvExpressBean.setText("-" + MoneyUtils.formatDouble(converBeanAmount));
        // The bean field shows the beans in use now, while the can-use text shows the ceiling.
        etUseBean.setText(MoneyUtils.formatDouble(converBeanAmount));
        if (expressFee > 0) {
            tvExpressFee.setText("+¥" + MoneyUtils.formatDouble(expressFee));
        } else if (expressBean > 0) {
            tvExpressFee.setText("+¥" + MoneyUtils.formatDouble(expressBean));
        } else {
            tvExpressFee.setText("+¥" + 0);
        }
        tvOrderPaymentAmount.setText(MoneyUtils.formatDouble(paymentAmount));
    }

    @Override
    public void onClick(View view) {
        // The clicks are told apart by view id. Any other id does nothing.
        int viewId = view.getId();
        if (viewId == R.id.btn_order_pay) {
            submitOrder();
        } else if (viewId == R.id.lin_adress_select || viewId == R.id.order_adress_tip) {
            //选择收货地址
            Bundle bundle = new Bundle();
            // The chosen address comes back through onActivityResult, which matches on result code
            // 10019.
            bundle.putInt("chooseType", 3);
            gotoActivity(this, ReceivingAddressNewActivity.class, bundle, true, 10019);
        } else if (viewId == R.id.et_use_bean) {
            InputInfo inputInfo = new InputInfo();
            // The dialog accepts digits and a decimal point, up to 10 characters. The parse below
            // still has to guard against input such as a lone point, on which parseDouble throws.
            inputInfo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            inputInfo.setMAX_LENGTH(10);
            InputDialog.build(this, "请输入豆数", "", "确定", new InputDialogOkButtonClickListener() {
                @Override
                public void onClick(Dialog dialog, String inputText) {
                    if (StringUtils.isEmpty(inputText)) {
                        Toasty.warning(OrderConfirmNewAcitivyt.this, "请输入豆数！").show();
                        return;
                    }
                    // The dialog closes before parsing, so a bad number shows its toast after the
                    // dialog is gone.
                    dialog.dismiss();
                    double converBeanAmountForUpdate;
                    try {
                        converBeanAmountForUpdate = Double.parseDouble(inputText);
                    } catch (NumberFormatException e) {
                        Toasty.warning(OrderConfirmNewAcitivyt.this, "请输入豆数！").show();
                        return;
                    }
                    // From 0 up to the beans the order may use.
                    if (converBeanAmountForUpdate >= 0 && converBeanAmountForUpdate <= maxConverBean) {
                        // For example, with a ceiling of 50, the values 0 and 50 go to updateBean,
                        // while 50.5 shows the ceiling instead.
                        updateBean(converBeanAmountForUpdate);
                    } else {
                        MessageDialog.show(OrderConfirmNewAcitivyt.this, "", "\n您可用的转换豆为" + MoneyUtils.formatDouble(maxConverBean));
                    }
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setInputInfo(inputInfo).showDialog();
        } else if (viewId == R.id.tv_ordder_details_info) {
            // Opens the per-good breakdown, which needs a loaded cost with items.
            showOrderDetailedInfo();
        }
    }

    /**
     * Pays: the order's figures go to the pay-way screen, which submits the order.
     */
    private void submitOrder() {
        // Both a loaded order and at least one good are required before paying.
        if (orderConfirnNewBean == null || shoppingCartGoodInfoBeanList.size() == 0) {
            Toasty.warning(this, "没有要兑换的商品").show();
            return;
        }
        if (addressId == 0) {
            Toasty.warning(this, "请选择收货地址").show();
            return;
        }
        // Fixed values: no invoice, no share and an empty remark. The money fields are the ones
        // showCost stored last.
        MallSubmitOrderBean mallSubmitOrderBean = new MallSubmitOrderBean();
        mallSubmitOrderBean.setShoppingCartGoodInfoBeanList(shoppingCartGoodInfoBeanList);
        mallSubmitOrderBean.setIsInvoice(0);
        mallSubmitOrderBean.setAddressId(addressId);
        mallSubmitOrderBean.setBeanAmount(beanAmount);
        mallSubmitOrderBean.setConverBeanAmount(converBeanAmount);
        mallSubmitOrderBean.setExpressFee(expressFee);
        mallSubmitOrderBean.setExpressBean(expressBean);
        mallSubmitOrderBean.setPaymentAmount(paymentAmount);
        mallSubmitOrderBean.setTotalAmount(totalAmount);
        mallSubmitOrderBean.setRemark("");
        mallSubmitOrderBean.setIsShare(0);
        mallSubmitOrderBean.setIsNewUser(isNewUser);
        // The free-shipping fee and count come from the first good only.
        ShoppingCartGoodInfoBean first = shoppingCartGoodInfoBeanList.get(0);
        mallSubmitOrderBean.setFreeFee(first.getFreeFee());
        mallSubmitOrderBean.setFreeNum(first.getFreeNum());
        Bundle bundle = new Bundle();
        bundle.putParcelable("MallSubmitOrderBean", mallSubmitOrderBean);
        bundle.putBoolean("isFromWelfareSalePage", isFromWelfareSalePage);
        // Request 10046. onActivityResult reacts when the pay screen returns result code 10046.
        gotoActivity(this, MoneyRechargeWayOrderActivity.class, bundle, true, 10046);
    }

    //修改转换豆
    private void updateBean(final double converBeanAmountForUpdate) {
        // Asks the server to reprice the order with the given beans. On success only the cost is
        // redrawn, while the goods and the address stay as they are.
        Map<String, Object> maps = new HashMap<>();
        maps.put("source", getSource());
        maps.put("customerCode", getCustomerCode());
        maps.put("converBeanAmount", converBeanAmountForUpdate);
        maps.put("useType", 1);
        maps.put("isShare", 0);
        // As in getConfirmOrder, the sign is added after every other field.
        maps.put("sign", ApiSign.getSignObject(maps, "YOUR_SIGN_KEY"));
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_getPaymentCost).tag(UrlUtils.API_getPaymentCost)
                .upRequestBody(mapToBody(maps));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApiParamsBean netJavaApiParamsBean = JSON.parseObject(response.body(), NetJavaApiParamsBean.class);
                String message = netJavaApiParamsBean.getMessage();
                if ("OK".equals(netJavaApiParamsBean.getStatus()) && !StringUtils.isEmpty(message)) {
                    UseInfoBean useInfoBean = JSON.parseObject(message, UseInfoBean.class);
                    // The reply's figures replace all stored costs, so submitOrder sends the
                    // repriced amounts. maxConverBean is not touched.
                    showCost(useInfoBean.getTotalAmount(), useInfoBean.getBeanAmount(), useInfoBean.getConverBeanAmount(),
                            useInfoBean.getExpressFee(), useInfoBean.getExpressBean(), useInfoBean.getPaymentAmount());
                } else {
                    MessageDialog.show(OrderConfirmNewAcitivyt.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On failure the stored figures and the views keep their previous values.
                MessageDialog.show(OrderConfirmNewAcitivyt.this, "", "\n网络不佳，修改失败");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OrderConfirmNewAcitivyt.this, "加载中");
            }
        });
    }

    /**
     * The quantity of the good bought at once: plus, minus, each stored in the cart and the order
     * worked out again.
     */
    private void numberOperate() {
        // Plus has no upper check here. The server's answer decides whether the new amount is
        // kept.
        addSubShoppingCar.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateShoppingCarNumber(addSubShoppingCar.getNumber() + 1);
            }
        });
        addSubShoppingCar.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = addSubShoppingCar.getNumber();
                // The first good's limitAmount acts as the minimum quantity. With no goods it is
                // 0, and only the floor of 1 applies. For example, a limit of 3 with number 3
                // shows the minimum message, a limit of 0 with number 1 shows the floor toast, and
                // number 4 sends 3.
                int minBuy = shoppingCartGoodInfoBeanList.size() > 0 ? shoppingCartGoodInfoBeanList.get(0).getLimitAmount() : 0;
                if (minBuy > 1 && number <= minBuy) {
                    MessageDialog.show(OrderConfirmNewAcitivyt.this, "", "\n该商品" + minBuy + "件起售");
                } else if (number <= 1) {
                    Toasty.warning(OrderConfirmNewAcitivyt.this, "商品最小购买数量为1个").show();
                } else {
                    updateShoppingCarNumber(number - 1);
                }
            }
        });
    }

    /**
     * Saves the new amount for the first good's product, then reloads the order so every figure
     * follows. It does nothing when there is no good or the good has no sku.
     */
    private void updateShoppingCarNumber(final int amount) {
        if (shoppingCartGoodInfoBeanList.size() == 0 || shoppingCartGoodInfoBeanList.get(0).getSku() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("customerCode", getCustomerCode());
        map.put("productId", "" + shoppingCartGoodInfoBeanList.get(0).getSku().getProductId());
        map.put("amount", "" + amount);
        // This request signs a map of strings with ApiSign.getSign, while the other requests sign
        // an object map with getSignObject.
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_UPDATE_SHOPPING_CAR).upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApiParamsBean bean = JSON.parseObject(response.body(), NetJavaApiParamsBean.class);
                if ("OK".equals(bean.getStatus())) {
                    ((SwapSpaceApplication) getApplicationContext()).setMenberShoppingCarIsUpdate(2);
                    addSubShoppingCar.setCurrentNumber(amount);
                    getConfirmOrder();
                } else {
                    MessageDialog.show(OrderConfirmNewAcitivyt.this, "", "\n" + bean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On failure the control keeps its old number.
                Toasty.warning(OrderConfirmNewAcitivyt.this, "网络不佳，修改失败").show();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OrderConfirmNewAcitivyt.this, "加载中");
            }
        });
    }

    /**
     * A bottom sheet listing each good with its price, beans and payment.
     */
    private void showOrderDetailedInfo() {
        // Nothing opens until a cost with items has been loaded.
        if (orderConfirnNewBean == null || orderConfirnNewBean.getPaymentCost() == null
                || orderConfirnNewBean.getPaymentCost().getItems() == null) {
            return;
        }
        // Each cost item becomes one row. Its name, image and buy limit come from matching its
        // productId against the goods list; if two goods match, the later one wins.
        List<OrderListOrderDetailInfoBean> orderDetailInfoBeans = new ArrayList<>();
        for (OrderConfirnNewBean.PaymentCostBean.ItemsBean item : orderConfirnNewBean.getPaymentCost().getItems()) {
            OrderListOrderDetailInfoBean info = new OrderListOrderDetailInfoBean();
            info.setProductId(item.getProductId());
            // The amount is cast to int, which drops any fraction.
            info.setProductNum((int) item.getAmount());
            info.setProductPrice(item.getPrice());
            info.setOrderAmount(item.getPrices());
            info.setBeanAmount(item.getBean());
            info.setConverBeanAmount(item.getConverBean());
            info.setPaymentAmount(item.getPayment());
            for (ShoppingCartGoodInfoBean good : shoppingCartGoodInfoBeanList) {
                if (good.getSku() != null && good.getSku().getProductId() == item.getProductId()) {
                    info.setProductName(good.getSku().getProductName());
                    info.setImgUrl(good.getSku().getImageUrl());
                    info.setRequestBuyLimit(good.getLimitAmount());
                }
            }
            orderDetailInfoBeans.add(info);
        }
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog_menu);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_info, null);
        bottomDialog.setContentView(contentView);
        ListView lvOrderDetailsInfoList = contentView.findViewById(R.id.lv_order_details_info_list);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // The sheet takes the full screen width and three quarters of the screen height.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
        // The adapter is set after show, once the sheet's list is on screen.
        lvOrderDetailsInfoList.setAdapter(new OrderListDeailInfoAdapter(this, orderDetailInfoBeans));
        contentView.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10019 carries the chosen address; 10046 (back from paying) closes this screen and tells
        // the cart to reload.
        if (resultCode == 10019 && data != null) {
            // If the extra is missing, the current address is kept.
            ReceivingAddresNewBean address = data.getParcelableExtra("mReceivingAddresBean");
            if (address != null) {
                showAddress(address);
            }
        } else if (resultCode == 10046) {
            // Passes 10046 on to whoever opened this screen, and marks the user info as changed
            // (2) before closing.
            setResult(10046);
            ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
            AppManager.getAppManager().finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings after super.onDestroy.
        unbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen through AppManager and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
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
}
