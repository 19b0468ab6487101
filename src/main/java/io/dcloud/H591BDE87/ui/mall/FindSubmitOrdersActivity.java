/*
 * Shows the order-confirmation screen for one virtual product, lets the user choose a quantity
 * inside limits sent by the server, and submits the order. onCreate reads virProductId and virType
 * from the intent and loads product details from one of two endpoints, chosen by whether virType
 * is 3. That reply sets minBuyLimit, nowPrice and surplusNum, then chains to getLimitNum, which
 * sets limitnum, the starting quantity and the first total. Each quantity change recomputes
 * sumPrices as nowPrice times quantity and calls getBeans to refresh the bonus text. The pay
 * button checks stock and limit, then posts through submitOrder or starbucksSubmitOrder, whose
 * success opens OrderSuccesBargainingActivity with request code 88.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.FindOrderConfirmDetailsAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.find.MyFindSelectBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.order.newmall.OrderSuccesBargainingActivity;
import io.dcloud.H591BDE87.utils.AliPayApiTools;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;
import io.dcloud.H591BDE87.view.MyListView;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 虚拟商品提交订单
 */
public class FindSubmitOrdersActivity extends NormalActivity implements  View.OnClickListener {


    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_bean_amount)
    TextView tvBeanAmount;
    @BindView(R.id.add_sub_shopping_car)
    AddSubUtils2 addSubShoppingCar;

    @BindView(R.id.tv_can_use_bean)
    TextView tvCanUseBean;
    @BindView(R.id.tv_use_time_range)
    TextView tvUseTimeRange;
    @BindView(R.id.btn_order_pay)
    Button btnOrderPay;


    @BindView(R.id.tv_select_limit)
    TextView tvSelectLimit;

    @BindView(R.id.tv_aadr_second)
    TextView tvAadrSecond;

    @BindView(R.id.tv_giving_bean)
    TextView tvGivingBean;
    @BindView(R.id.tv_express_bean)
    TextView tvExpressBean;
    @BindView(R.id.tv_order_payment_amount)
    TextView tvOrderPaymentAmount;
    @BindView(R.id.tv_express_fee_tips)
    TextView tvExpressFee;

    @BindView(R.id.swipe_target_order)
    MyListView swipeTargetOrder;

    /**
     * Built in onCreate after the detail request has been issued. The detail callbacks call
     * addData on it, so they depend on the response arriving after this assignment.
     */
    FindOrderConfirmDetailsAdapter mAdapter;
    /**
     * Taken from the intent extras. If it stays empty, no detail or limit request is made.
     */
    String virProductId = "";
    /**
     * Filled in onCreate from the logged-in user. getBeans reads it to decide whether to send the
     * amount, and the detail callbacks pass it to getLimitNum.
     */
    String customerCode = "";
    String cellPhone = "";

    /**
     * Unit price parsed from the detail reply's productPrice. Every total is this value times the
     * quantity held by addSubShoppingCar.
     */
    double nowPrice =0 ;
    /**
     * Per-order maximum from getLimitNum. It stays 0 until that reply is parsed, and any value of
     * 0 or less makes the plus, minus, dialog and pay actions show the limit message and stop.
     */
    int limitnum = 0 ;
    /**
     * Remaining stock from the detail reply. The pay button rejects any quantity above it before
     * the limit checks run.
     */
    int surplusNum =0 ;
    /**
     * Starts at 1 and is overwritten by the detail reply. It is the lowest quantity the minus
     * button and the dialog allow.
     */
    int minBuyLimit = 1;
    /**
     * Formatted total that is shown on screen and sent as orderAmount. It is "0" until getLimitNum
     * or a quantity change computes it.
     */
    String sumPrices = "0";
    /**
     * A value of 3 selects the currency detail endpoint and starbucksSubmitOrder. Any other value
     * selects getVirOrderDetail and submitOrder.
     */
    int virtype = 0;
    /**
     * Written only in submitOrder's success path, as 2 when virtype is 3 and 1 otherwise, then
     * passed to the payment screen.
     */
    int voucherType = 0;
    /**
     * Each successful detail reply appends one bean here, and the whole list is handed to the
     * adapter.
     */
    ArrayList<MyFindSelectBean> mMyOrderInfoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_submit_order);
        ButterKnife.bind(this);
        showIvMenu(true, true, "提交订单", true , this);

        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibRight().setImageResource(R.mipmap.icon_back_home);
        // The right title button finishes this activity directly, without going through AppManager
        // as the back paths do.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindSubmitOrdersActivity.this.finish();
            }
        });
        // Registering with AppManager is what lets onKeyDown and backFinish close this screen
        // through AppManager.finishActivity.
        AppManager.getAppManager().addActivity(this);


        // Extras are optional. Missing keys leave virProductId empty and virtype at 0, which
        // selects the non-currency endpoints.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            if (bundle.containsKey("virProductId")) {
                virProductId = bundle.getString("virProductId", "");
            }
            if (bundle.containsKey("virType")) {
                virtype = bundle.getInt("virType", 0);
            }

        }



        SwapSpaceApplication mSwapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        // Both detail requests need a product id and a non-empty customer code. Without them
        // limitnum stays 0, so every quantity action only shows the limit message.
        if (!StringUtils.isEmpty(virProductId)) {
            UserMessAgeBean user = mSwapSpaceApplication.imdata.getUserMessAgeBean();
            if (user != null) {
                 customerCode = user.getCustomerCode() + "";
                 cellPhone = user.getCellPhone();
                if(virtype==3){

                    if (!org.apache.commons.lang3.StringUtils.isEmpty(customerCode)) {
                        getVirProductCurrencyDetailForOrder(virProductId);
                    }

                }else{

                    if (!org.apache.commons.lang3.StringUtils.isEmpty(customerCode)) {
                        getVirOrderDetail(virProductId);
                    }
                }

                // Shows the first three and the eighth to eleventh characters with four stars
                // between them, e.g. "13812345678" becomes "138****5678". substring(7, 11) needs
                // at least 11 characters and throws StringIndexOutOfBoundsException on a shorter
                // number.
                if (!StringUtils.isEmpty(cellPhone)) {
                    String start =cellPhone.substring(0, 3);
                    String end =cellPhone.substring(7, 11);
                    tvCanUseBean.setText(start+"****"+end);
                }else{
                    tvCanUseBean.setText("");
                }

            }
        }

        mAdapter = new FindOrderConfirmDetailsAdapter(FindSubmitOrdersActivity.this, mMyOrderInfoBeanList,virtype);
        swipeTargetOrder.setAdapter(mAdapter);



        tvAadrSecond.setText("*如需要退货，请保证\u2f96额\u2f24于等于本商品赠送的转换\u2f96数量！");
        initView();
    }


    private void initView() {
        btnOrderPay.setOnClickListener(this);
        // The inline field is made non-focusable, so a tap opens the input dialog instead of the
        // keyboard. Typed quantities therefore pass only through the dialog's bounds and confirm
        // handler.
        addSubShoppingCar.getEtInput().setFocusable(false);
        addSubShoppingCar.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(FindSubmitOrdersActivity.this);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();

                AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();

                // The dialog's stepper gets the range minBuyLimit to limitnum. If minBuyLimit is 0
                // or less, every bound collapses to 0.
                if(minBuyLimit>0){
                    add_sub_shopping_car_show.setBuyMin(minBuyLimit);
                    add_sub_shopping_car_show.setBuyMax(limitnum);
                    add_sub_shopping_car_show.setMaxAndMin(minBuyLimit, limitnum);
                    add_sub_shopping_car_show.setInventory(limitnum);
                }else{
                    add_sub_shopping_car_show.setBuyMin(0);
                    add_sub_shopping_car_show.setBuyMax(0);
                    add_sub_shopping_car_show.setMaxAndMin(0, 0);
                    add_sub_shopping_car_show.setInventory(0);
                }


                // This check runs after the dialog is already shown. It returns before any cancel
                // or confirm listener is attached.
                if(limitnum<=0){
                    MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n该商品限购" + limitnum + "张");
                    return;
                }

                // The dialog starts from the quantity currently shown on the page.
                add_sub_shopping_car_show.setCurrentNumber(addSubShoppingCar.getNumber());
                if(add_sub_shopping_car_show!=null) {
                    showKeyboard(add_sub_shopping_car_show.getEtInput());
                    add_sub_shopping_car_show.getEtInput().setFocusable(true);
                }
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mShowShoppingCartInputDialog!=null){
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // limitNum is limitnum as text. It is parsed back to compare against the
                        // entered number and reused for the field text and the message.
                        String limitNum = ""+limitnum;

                        int number = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();

                        int limit = Integer.parseInt(limitNum);
                        if (limit > 0) {
                            // Entries above the limit are clamped. With limit 10 and entry 15,
                            // both fields become 10 and the total is nowPrice * 10, e.g. 9.9 * 10
                            // gives 99.0 before formatting. This path formats with
                            // MoneyUtils.formatDouble, while the buttons and getLimitNum use
                            // saveOneBitTwoRound.
                            if (number > limit) {
                                add_sub_shopping_car_show.getEtInput().setText(limitNum);
                                addSubShoppingCar.setCurrentNumber(limit);
                                int number1 = addSubShoppingCar.getNumber();
                                double total2 = nowPrice * number1;
                                sumPrices = MoneyUtils.formatDouble(total2);
                                tvExpressBean.setText("¥" + sumPrices);
                                tvOrderPaymentAmount.setText("" + sumPrices);

                                // Every new total triggers a fresh bonus query, so tvGivingBean
                                // follows the amount shown.
                                getBeans(virProductId, sumPrices);

                            } else {
                                add_sub_shopping_car_show.getEtInput().setText("" + number);
                                addSubShoppingCar.setCurrentNumber(number);
                                int number1 = addSubShoppingCar.getNumber();
                                double total2 = nowPrice * number1;
                                sumPrices = MoneyUtils.formatDouble(total2);
                                tvExpressBean.setText("¥" + sumPrices);
                                tvOrderPaymentAmount.setText("" + sumPrices);

                                getBeans(virProductId, sumPrices);
                            }

                        } else {
                            MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n该商品限购" + limitNum + "张");
                        }

                        // The dialog closes after confirm whether the number was applied or the
                        // limit message was shown.
                        if(mShowShoppingCartInputDialog!=null){
                            mShowShoppingCartInputDialog.dismiss();
                        }

                    }
                });

            }
        });

        // Plus adds one to the current quantity, e.g. 3 becomes 4. It refuses the step when the
        // result would pass limitnum, so the total and bonus change only on an accepted step.
        addSubShoppingCar.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (limitnum <= 0) {
                    MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n该商品限购" + limitnum + "张");
                    return;
                }

                int temp = addSubShoppingCar.getNumber();
                int mmddm = ++temp;
                if (mmddm > limitnum) {
                    MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n该商品限购" + limitnum + "张");
                    return;
                }

                addSubShoppingCar.setCurrentNumber(mmddm);
                int number1 = addSubShoppingCar.getNumber();
                double total2 = nowPrice * number1;
                sumPrices = MoneyUtils.saveOneBitTwoRound(total2);
                tvExpressBean.setText("¥" + sumPrices);
                tvOrderPaymentAmount.setText("" + sumPrices);

                getBeans(virProductId, sumPrices);

            }
        });


        // Minus removes one. The floor is minBuyLimit when minBuyLimit < limitnum, otherwise
        // limitnum itself. For example, with min 2 and limit 5, going from 2 to 1 is refused. With
        // min 5 and limit 3, going from 3 to 2 is refused, so the quantity stays pinned at
        // limitnum.
        addSubShoppingCar.getBtnJIan().setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {

                if (limitnum <= 0) {
                    MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n该商品限购" + limitnum + "张");
                    return;
                }
                int temp = addSubShoppingCar.getNumber();
                int mmddm = --temp;
                if(minBuyLimit < limitnum){
                    if (mmddm < minBuyLimit) {
                        MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n该商品最低"+minBuyLimit+"张起购");
                        return;
                    }

                }else{
                    if (mmddm < limitnum) {
                        MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n该商品限购" + limitnum + "张");
                        return;
                    }
                }



                addSubShoppingCar.setCurrentNumber(mmddm);
                int number1 = addSubShoppingCar.getNumber();

                // Reads back the value stored by setCurrentNumber and checks the minimum again
                // before recomputing the total. Below the minimum, nothing is recomputed.
                if (number1 >= minBuyLimit) {
                    double total2 = nowPrice * number1;
                    sumPrices = MoneyUtils.saveOneBitTwoRound(total2);
                    tvExpressBean.setText("¥" + sumPrices);
                    tvOrderPaymentAmount.setText("" + sumPrices);

                    getBeans(virProductId, sumPrices);

                } else {
                    MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n该商品最低"+minBuyLimit+"张起购");
                    return;
                }


            }
        });




    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key closes the screen, through AppManager. Returning true consumes every
        // key, including non-back keys, so none reaches default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }

        return true;

    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    public void onClick(View v) {
        // btn_order_pay is the only view routed here, through initView.
        switch (v.getId()) {

            //提交订单
            case R.id.btn_order_pay:

                SwapSpaceApplication mSwapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                UserMessAgeBean user = mSwapSpaceApplication.imdata.getUserMessAgeBean();
                if (user != null) {
                    String customerCode = user.getCustomerCode() + "";
                    String wxOpenId = user.getWxOpenId();
                    String aliUserId = user.getAliUserId();
                    // Checks run in a fixed order: stock first, then a missing or zero limit, then
                    // the limit. For example, with stock 2, limit 5 and quantity 3, the stock
                    // message is the one shown.
                    int number = addSubShoppingCar.getNumber();
                    if(number > surplusNum){
                        MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n库存不足，库存仅剩"+surplusNum+"张");
                        return;
                    }
                    if(limitnum<=0){
                        MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n该商品限购" + limitnum + "张");
                        return;
                    }
                    if ( number> limitnum) {
                        MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n该商品限购" + limitnum + "张");
                        return;
                    }
                    // A pay method of 0 is always sent. The submit callbacks open the payment
                    // screen only when payMethod is 0.
                    int i = 0;

                    if(virtype==3){
                        // nowPrice + "" sends Double's text form, e.g. 10.0 becomes "10.0".
                        // sumPrices is sent as last formatted, which is "0" if no total was
                        // computed.
                        starbucksSubmitOrder(customerCode, virProductId, nowPrice + "", wxOpenId, aliUserId, "" + number, sumPrices, i);

                    }else{

                        submitOrder(customerCode, virProductId, nowPrice + "", wxOpenId, aliUserId, "" + number, sumPrices, i);
                    }
                } else {
                    return;
                }

                break;

            default:
                break;
        }

    }



    private void getVirOrderDetail(String virOrderId) {// 查询下单用的商品详情
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virOrderId);
        // The sign is computed over the map before it holds "sign", so it covers only
        // virProductId. Putting sign in last is what keeps it out of its own input.
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_SECRET"));
        String json = JSON.toJSONString(map);
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> mPostRequest = OkGo.<String>post(UrlUtils.API_VIR_PRODUCT_VIRPRODUCTDETAILFORORDER)
                .upRequestBody(body);

        mPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog opened in onStart is closed here and in onError.
                WaitDialog.dismiss();
                NetJavaApi3 result = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = result.getStatus();
                String resultInfo = result.getMessage();

                // A status other than "OK" is ignored with no message, which leaves the screen
                // unfilled and limitnum at 0.
                if (status.equals("OK")) {

                    // The reply's message field carries the product as a JSON string, parsed a
                    // second time into MyFindSelectBean.
                    MyFindSelectBean  orderInfoBean  = JSON.parseObject(resultInfo, MyFindSelectBean.class);
                    if (orderInfoBean != null) {


                        mMyOrderInfoBeanList.add(orderInfoBean);
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();

                        String validBeginTime = orderInfoBean.getValidBeginTime();
                        String validEndTime = orderInfoBean.getValidEndTime();
                        tvTotalAmount.setText(validBeginTime+"  —  "+validEndTime);

                        minBuyLimit = orderInfoBean.getMinBuyLimit();

                        String productPrice = orderInfoBean.getProductPrice();
                        // Double.parseDouble and Integer.parseInt throw on null or non-numeric
                        // text, which would stop this callback before getLimitNum runs.
                        nowPrice = Double.parseDouble(productPrice);

                        String realRevenue = orderInfoBean.getSurplusNum();
                        surplusNum = Integer.parseInt(realRevenue);


                        String useTime = orderInfoBean.getUseTime();
                        String  useWeek = orderInfoBean.getUseWeek();

                        // Turns digit lists into weekday names, e.g. "1,3,5" becomes "周一、周三、周五".
                        // Commas are replaced first, and the inserted weekday text contains no
                        // digits, so later replacements never rewrite earlier ones.
                        if (!StringUtils.isEmpty(useWeek) &&! StringUtils.isEmpty(useTime) ) {
                            useWeek= useWeek.replace(",","、")
                                    .replace("1","周一")
                                    .replace("2","周二")
                                    .replace("3","周三")
                                    .replace("4","周四")
                                    .replace("5","周五")
                                    .replace("6","周六")
                                    .replace("7","周日");
                            if(!StringUtils.isEmpty(useTime)) {
                                tvBeanAmount.setText( useWeek+"/"+useTime );
                            }
                        }else{
                            tvBeanAmount.setText("");
                        }

                        String remark = orderInfoBean.getUseDesc();
                        if (!StringUtils.isEmpty(remark)) {
                            tvExpressFee.setText( remark );
                        }


                        // The limit query is issued only after nowPrice and minBuyLimit are set,
                        // because its callback uses both to compute the first quantity and total.
                        getLimitNum(virOrderId,customerCode);

                    }

                }

            }



            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(FindSubmitOrdersActivity.this, "加载中...");
            }

        });


    }


    /**
     * When customerCode is empty it is left out of the map, so the sign is computed over
     * virProductId alone.
     */
    private void getLimitNum(String virProductId, String customerCode) {// 查询该商品限购了吗

        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(customerCode)) {
            map.put("customerCode", customerCode);
        }
        map.put("virProductId", virProductId);
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_SECRET"));

        String json = JSON.toJSONString(map);
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> mPostRequest = OkGo.<String>post(UrlUtils.API_VIRORDER_GETLIMITNUM)
                .upRequestBody(body);

        mPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 result = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = result.getStatus();
                String resultInfo = result.getMessage();

                if (status.equals("OK")) {

                    // A reply of OK carries the per-order limit as plain integer text in the
                    // message field.
                    limitnum = Integer.parseInt(resultInfo);
                    tvSelectLimit.setText("限购" + limitnum + "张");
                    // The quantity is initialised to the minimum only when both values are
                    // positive and limitnum >= minBuyLimit. For example, with price 9.9 and
                    // minimum 2 the total is 19.8. If limitnum < minBuyLimit, nothing here
                    // changes.
                    if(limitnum > 0&&minBuyLimit>0){

                        if(limitnum >= minBuyLimit){


                            addSubShoppingCar.setCurrentNumber(minBuyLimit);

                            addSubShoppingCar.setBuyMin(minBuyLimit);
                            addSubShoppingCar.setBuyMax(limitnum);
                            int number1 = addSubShoppingCar.getNumber();
                            double total2 = nowPrice * number1;
                            sumPrices = MoneyUtils.saveOneBitTwoRound(total2);
                            tvExpressBean.setText("¥" + sumPrices);
                            tvOrderPaymentAmount.setText(sumPrices);

                            getBeans(virProductId, sumPrices);
                        }
                    }else{
                        // With no usable limit or minimum, the payable amount and the bonus both
                        // show 0.
                        tvOrderPaymentAmount.setText("0");
                        tvGivingBean.setText("赠送" + 0 + "粒转换豆");

                    }

                }

            }



            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(FindSubmitOrdersActivity.this, "加载中...");            }

        });

    }


    /**
     * Sent as GET query parameters, not a JSON body. The amount is included only when customerCode
     * is non-empty, and the sign covers whichever keys are present at that point.
     */
    private void getBeans(String virProductId, String amount) {// 查询赠送的转换豆数量

        Map map = new HashMap<>();
        if (!StringUtils.isEmpty(customerCode)) {
            map.put("amount", amount);
        }
        map.put("virProductId", virProductId);
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_SECRET"));

        String json = JSON.toJSONString(map);
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        GetRequest<String> mGetRequest = OkGo.<String>get(UrlUtils.API_VIR_PRODUCT_GETBEANS)
                .params(map);

        mGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 result = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status =  result.getStatus();
                String resultInfo = result.getMessage();

                if (status.equals("OK")) {
                    tvGivingBean.setText("赠送"+resultInfo+"粒转换豆");
                } else {
                     // A non-OK reply shows the server's message text in a dialog.
                     MessageDialog.show(FindSubmitOrdersActivity.this, "",""+resultInfo);
                }

            }



            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(FindSubmitOrdersActivity.this, "加载中...");
            }

        });

    }

    private void submitOrder(String customerCode,String productId,String productPrice,String openId,String userId, String productNum, String orderAmount,int payMethod) {// 提交订单

        Map map = new HashMap<>();

        // The sign covers exactly these six keys. The openId and userId parameters are not placed
        // in the map.
        map.put("customerCode", customerCode);

        map.put("productId", productId);

        map.put("productPrice", productPrice);

        map.put("productNum", productNum);

        map.put("orderAmount", orderAmount);

        map.put("payMethod", payMethod+"");

        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_SECRET"));

        String json = JSON.toJSONString(map);
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> mPostRequest = OkGo.<String>post(UrlUtils.API_VIRORDER_SUBMITORDER)
                .upRequestBody(body);

        mPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 result = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = result.getStatus();
                String resultInfo = result.getMessage();

                // On OK, the message is a JSON object whose "aliPay" string is handed to the
                // payment screen. An empty message or empty "aliPay" value ends the flow with no
                // feedback.
                if (status.equals("OK")) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(result.getMessage())) {
                        if(payMethod == 0) {
                            String info = result.getMessage();
                            String aliPayUrl = JSONObject.parseObject(info).getString("aliPay");
                            // The installation check runs before the URL check, so the
                            // not-installed message can appear even when the reply has no payment
                            // string.
                            if (AliPayApiTools.checkAliPayInstalled(FindSubmitOrdersActivity.this)) {
                                if (!org.apache.commons.lang3.StringUtils.isEmpty(aliPayUrl)) {
                                    Bundle bundle = new Bundle();
                                    if (virtype == 3) {
                                        voucherType = 2;
                                    } else {
                                        voucherType =1;
                                    }
                                    bundle.putString("aliPay", aliPayUrl);
                                    bundle.putString("orderAmount", orderAmount);
                                    bundle.putInt("voucherType",voucherType);

                                    Intent intent = new Intent(FindSubmitOrdersActivity.this, OrderSuccesBargainingActivity.class);
                                    intent.putExtras(bundle);
                                    // Request code 88 is not checked in onActivityResult. Only the
                                    // result code returned by the payment screen decides what
                                    // happens next.
                                    startActivityForResult(intent, 88);
                                }
                            } else {
                                MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n您的手机上未安装支付宝app,\n请先安装后再支付");
                            }
                        }
                    }
                } else {
                    // For any non-OK status, the server's message is shown under a system-notice
                    // title.
                    MessageDialog.show(FindSubmitOrdersActivity.this, "系统提示", resultInfo );
                }

            }



            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(FindSubmitOrdersActivity.this, "加载中...");
            }

        });



    }
    /**
     * Same request and parsing as getVirOrderDetail but against the currency endpoint. It shows
     * the product's usage scope under a relabelled heading in place of the weekday and time range.
     */
    private void getVirProductCurrencyDetailForOrder(String virOrderId) {// 查询下单用的商品详情
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virOrderId);
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_SECRET"));
        String json = JSON.toJSONString(map);
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> mPostRequest = OkGo.<String>post(UrlUtils.API_PRODUCTCURRENCY_VIRPRODUCTCURRENCYDETAILFORORDER)
                .upRequestBody(body);

        mPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 result = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = result.getStatus();
                String resultInfo = result.getMessage();

                if (status.equals("OK")) {

                    MyFindSelectBean  orderInfoBean  = JSON.parseObject(resultInfo, MyFindSelectBean.class);
                    if (orderInfoBean != null) {


                        mMyOrderInfoBeanList.add(orderInfoBean);
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();

                        String validBeginTime = orderInfoBean.getValidBeginTime();
                        String validEndTime = orderInfoBean.getValidEndTime();
                        tvTotalAmount.setText(validBeginTime+"  —  "+validEndTime);


                        minBuyLimit = orderInfoBean.getMinBuyLimit();
                        String useScope = orderInfoBean.getUseScope();
                        tvUseTimeRange.setText("使用范围");
                        tvBeanAmount.setText(useScope);

                        String productPrice = orderInfoBean.getProductPrice();
                        nowPrice = Double.parseDouble(productPrice);

                        String realRevenue = orderInfoBean.getSurplusNum();
                        surplusNum = Integer.parseInt(realRevenue);


                        String remark = orderInfoBean.getUseDesc();
                        if (!StringUtils.isEmpty(remark)) {
                            tvExpressFee.setText( remark );
                        }


                        // As in getVirOrderDetail, the limit query waits for nowPrice and
                        // minBuyLimit to be set.
                        getLimitNum(virOrderId,customerCode);




                    }

                }

            }



            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(FindSubmitOrdersActivity.this, "加载中...");
            }

        });


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 10046 from any launched activity, whatever the request code, is passed on to
        // this screen's caller and closes this screen.
        if (resultCode == 10046) {
            setResult(10046);
            finish();
        }
    }





    /**
     * Mirrors submitOrder but posts to the currency order endpoint.
     */
    private void starbucksSubmitOrder(String customerCode,String productId,String productPrice,String openId,String userId, String productNum, String orderAmount,int payMethod) {// 提交订单

        Map map = new HashMap<>();

        map.put("customerCode", customerCode);

        map.put("productId", productId);

        map.put("productPrice", productPrice);

        map.put("productNum", productNum);

        map.put("orderAmount", orderAmount);

        map.put("payMethod", payMethod+"");

        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_SECRET"));

        String json = JSON.toJSONString(map);
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> mPostRequest = OkGo.<String>post(UrlUtils.API_VIRORDERCURRENCY_SUBMITORDER)
                .upRequestBody(body);

        mPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 result = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = result.getStatus();
                String resultInfo = result.getMessage();

                if (status.equals("OK")) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(result.getMessage())) {
                        if(payMethod == 0) {
                            String info = result.getMessage();
                            String aliPayUrl = JSONObject.parseObject(info).getString("aliPay");
                            if (AliPayApiTools.checkAliPayInstalled(FindSubmitOrdersActivity.this)) {
                                if (!org.apache.commons.lang3.StringUtils.isEmpty(aliPayUrl)) {
                                    Bundle bundle = new Bundle();
                                    // The payment screen receives virType here, where submitOrder
                                    // passes voucherType.
                                    bundle.putInt("virType", virtype);
                                    bundle.putString("aliPay", aliPayUrl);
                                    bundle.putString("orderAmount", orderAmount);
                                    bundle.putString("orderAmount", orderAmount);


                                    Intent intent = new Intent(FindSubmitOrdersActivity.this, OrderSuccesBargainingActivity.class);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 88);
                                }
                            } else {
                                MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n您的手机上未安装支付宝app,\n请先安装后再支付");
                            }
                        }
                    }
                } else {
                    MessageDialog.show(FindSubmitOrdersActivity.this, "系统提示", resultInfo );
                }

            }



            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(FindSubmitOrdersActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(FindSubmitOrdersActivity.this, "加载中...");
            }

        });



    }
    /**
     * Base-class hooks. The right menu, save and cancel actions do nothing on this screen.
     */
    @Override
    public void rightMenu() {
    }

    @Override
    public void intoMain() {
        // Navigates to MainActivity through the base class's gotoActivity.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

}
