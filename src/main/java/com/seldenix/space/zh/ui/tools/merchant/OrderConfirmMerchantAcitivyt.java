/*
 * Shows a merchant order confirmation screen: it reads the chosen products from the launching
 * intent, lists them, totals their bean prices by price type, and loads the store's default
 * receiving address from the server. Tapping pay asks for confirmation, builds a
 * "sysNo,count|sysNo,count" product string and posts the order; a True result clears those
 * products from the store's cart and opens the success screen, while a False result shows the
 * server's message or offers a recharge. The address fields b_AddressSysNo, syno and
 * receiveAddressMerchantBean are shared state, written by getAddressInfo or onActivityResult and
 * read by the pay click. The Alipay helpers run the SDK on a worker thread and hand the result
 * back to the main thread through PayHandler. Each request except the one in getOrderInfo merges
 * the common timestamped parameters, computes a sign over that map, and only then adds the sign
 * itself.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.OrderConfirmDetailsMerchantAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.OrderBaseInfoBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.ReceivingAddresBean;
import io.dcloud.H591BDE87.bean.dot.OrderPayBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.bean.merchant.ReceiveAddressMerchantBean;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import io.dcloud.H591BDE87.bean.mini.MiniShopDataBean;
import io.dcloud.H591BDE87.ui.main.dot.DotManageOrderActivity;
import com.seldenix.space.zh.ui.merchant.AddReceivingActivity;
import com.seldenix.space.zh.ui.order.merchant.OrderSuccesMerchantActivity;
import com.seldenix.space.zh.ui.personal.RealNameAuthenticationActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/*
 * 进行订单的确认
 */
public class OrderConfirmMerchantAcitivyt extends NormalActivity
        implements View.OnClickListener {

    /**
     * Message.what value that payV2 puts on each Alipay result and that PayHandler matches, so
     * both sides must keep using this same constant.
     */
    private static final int SDK_PAY_FLAG = 1;
    public static final String APPID = "YOUR_ALIPAY_APP_ID";

    /**
     * Built from the runtime class name and used as the tag of every Log.e call in this class.
     */
    String TAG = getClass().getName();
    private String beanAmount;
    private String orderNum;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.order_adress)
    TextView orderAdress;
    @BindView(R.id.lin_adress_select)
    LinearLayout linAdressSelect;
    @BindView(R.id.lin_adress_select_vis)
    LinearLayout linAdressSelectVis;
    @BindView(R.id.tv_prd_num)
    TextView tv_prd_num;
    @BindView(R.id.swipe_target_order)
    MyListView swipeTargetOrder;
    @BindView(R.id.et_confirm_order_instruction)
    EditText etConfirmOrderInstruction;
    @BindView(R.id.order_sum_money)
    TextView orderSumMoney;
    @BindView(R.id.btn_order_pay)
    Button btnOrderPay;
    private String number = null;
    private String syno;
    private String dotsyno;
    private String dotcreateuesrsyno;
    /**
     * Created empty and never filled or read by the code shown here.
     */
    ArrayList<OrderPayBean> mMyOrderInfoBeanList = new ArrayList<>();
    int authen = 0;
    /**
     * Created with the activity instance, which Android builds on the main thread, so the
     * no-argument Handler is bound to the main looper and handleMessage runs where views may be
     * touched.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * Running sums filled in onCreate: conversion beans (pType 1), gold beans (pType 2), gold-plus
     * beans (pType 3), and a weighted total in which both gold kinds count 1.5 times.
     */
    int totoaCurrentPoint=0;
    int totoaCurrentgoldenPoint=0;
    int totoaCurrentGoldenPlusPoint=0;
    int totalNumberPoint=0;
    /**
     * Products passed in by the caller; stays null if the extras lack the key, and the pay click
     * iterates it without a null check.
     */
    ArrayList<MiniShopDataBean> produceOtherInfoBeanArrayList = null;
    Unbinder unbinder;
    /**
     * Receiving address number sent with the order; the pay button refuses to continue while it is
     * null, so it must be set by getAddressInfo or onActivityResult first.
     */
    String b_AddressSysNo = null;
    /**
     * Default address loaded from the server; passed to the address editor when the phone text is
     * tapped, and may still be null if loading failed.
     */
    ReceiveAddressMerchantBean receiveAddressMerchantBean =null;
    /**
     * Filled only by getOrderDetailBasic with the parsed order rows.
     */
    List<OrderBaseInfoBean> mOrderBaseInfoBeanList = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);

        super.onCreate(savedInstanceState);
        initToolBar();
        setContentView(R.layout.activity_confirm_order_merchant);
        // ButterKnife can bind the @BindView fields only after setContentView has inflated the
        // layout, and initView needs those bound views, so this order must hold.
        unbinder = ButterKnife.bind(this);
        setStatusBarColor(this, R.color.merchant_main_color);
        setToolbarColor(R.color.merchant_main_color);

        initView();

        Bundle bundle = getIntent().getExtras();

        // Without this key the product list, price text and item count stay empty, but the address
        // is still loaded below.
        if (bundle.containsKey("produceOtherInfoBeanArrayList")) {

            produceOtherInfoBeanArrayList = bundle.getParcelableArrayList("produceOtherInfoBeanArrayList");
            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                OrderConfirmDetailsMerchantAdapter orderConfirmDetailsAdapter = new OrderConfirmDetailsMerchantAdapter(OrderConfirmMerchantAcitivyt.this, produceOtherInfoBeanArrayList);
                // Shows the number of list entries, not the sum of their counts; three units of
                // one product count as one.
                tv_prd_num.setText("共计" + produceOtherInfoBeanArrayList.size() + "件商品");

                swipeTargetOrder.setAdapter(orderConfirmDetailsAdapter);


                StringBuilder sbPoint =  new StringBuilder();

                // One coefficient is used for both gold-plus and plain gold beans.
                BigDecimal goldenPlusXishu = new BigDecimal("1.5");//金豆+系数


                // Each entry adds price times count to the sum for its pType; entries with any
                // other pType, or null entries, add nothing.
                for (int x=0;x<produceOtherInfoBeanArrayList.size();x++){

                    MiniShopDataBean miniShopDataBean = produceOtherInfoBeanArrayList.get(x);
                    if(miniShopDataBean!=null){
                        // The pType is turned into a string so it can be compared against the
                        // literals "1", "2" and "3".
                        String stNum = ""+miniShopDataBean.getpType();
                        if(stNum.equals("1")){

                            // The (int) cast drops any fraction, so a cb of 12.9 with count 3 adds
                            // 12 * 3 = 36; a concatenated int is never empty, so the parse always
                            // runs.
                            String st = ""+(int) miniShopDataBean.getCb();
                            if(!StringUtils.isEmpty(st)) {
                                totoaCurrentPoint = totoaCurrentPoint + (Integer.parseInt(st) * miniShopDataBean.getCount());
                            }


                        }else if(stNum.equals("2")){

                            String st = ""+(int) miniShopDataBean.getGb();
                            if(!StringUtils.isEmpty(st)) {

                                totoaCurrentgoldenPoint = totoaCurrentgoldenPoint +  (Integer.parseInt(st) * miniShopDataBean.getCount());
                            }

                        }else if(stNum.equals("3")){
                            String st = ""+(int) miniShopDataBean.getGpb();
                            if(!StringUtils.isEmpty(st)) {
                                totoaCurrentGoldenPlusPoint = totoaCurrentGoldenPlusPoint+ (Integer.parseInt(st) * miniShopDataBean.getCount());
                            }
                        }
                    }

                }

                // Example: 41 gold-plus beans append "41金豆+" and add 1.5 * 41 = 61.5, which
                // intValue truncates to 61.
                if(totoaCurrentGoldenPlusPoint>0){
                    BigDecimal bgd = new BigDecimal(""+totoaCurrentGoldenPlusPoint);

                    sbPoint.append(totoaCurrentGoldenPlusPoint+"金豆+\t\t\t");


                    totalNumberPoint = totalNumberPoint + goldenPlusXishu.multiply(bgd).intValue();
                }

                // Plain gold beans use the same 1.5 weight: 10 gold beans add 15 to
                // totalNumberPoint.
                if(totoaCurrentgoldenPoint>0){
                    sbPoint.append(totoaCurrentgoldenPoint+"金豆\t\t\t");

                    BigDecimal bgd = new BigDecimal(""+totoaCurrentgoldenPoint);

                    totalNumberPoint = totalNumberPoint + goldenPlusXishu.multiply(bgd).intValue();
                }

                // Conversion beans count once; with 40 gold-plus, 10 gold and 100 conversion the
                // total is 60 + 15 + 100 = 175.
                totalNumberPoint= totalNumberPoint +totoaCurrentPoint;
                if(totalNumberPoint>=300){
                    if(totoaCurrentPoint>0){
                        sbPoint.append(totoaCurrentPoint+"转换豆\t\t\t");
                    }

                }else{
                    if(totoaCurrentPoint>0){
                        sbPoint.append(totoaCurrentPoint+"转换豆\t\t\t");
                    }
                }
                // The label lists gold-plus, gold and conversion amounts in that order, each
                // followed by tabs and each shown only when positive; totalNumberPoint itself is
                // not displayed.
                orderSumMoney.setText(sbPoint.toString());
            }


        }

        /**
         * 通过商户编号获取商户默认地址
         */

        StoreInfoBean storeInfoBean = (StoreInfoBean) ((SwapSpaceApplication) (getApplicationContext())).getMerchantInfo();
        // The address is requested only when the application holds merchant info; the sysNo is
        // concatenated into a string, so the emptiness check below always passes.
        if(storeInfoBean!=null){
            String stC_StoreSysNo = ""+storeInfoBean.getSysNo();
            if(!StringUtils.isEmpty(stC_StoreSysNo)){


                // Asynchronous: b_AddressSysNo remains null until this request succeeds with an
                // address that has an area number.
                getAddressInfo(stC_StoreSysNo);

            }
        }
    }


    /**
     * Runs before setContentView in onCreate, so it works through the base class toolbar rather
     * than views bound by ButterKnife.
     */
    public void initToolBar() {
        showIvMenu(true, false, "确认订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the address editor with the current default address and request code 10023;
            // onActivityResult reloads the address when the result code is 10023.
            case R.id.order_phone:

                Bundle bundle = new Bundle();
                bundle.putParcelable("MERCHANT_ADDR_UPDATE",receiveAddressMerchantBean);
                gotoActivity(OrderConfirmMerchantAcitivyt.this, AddReceivingActivity.class,bundle, true, 10023);
                break;
            case R.id.btn_order_pay:

                // Stops the order before any dialog when no address is known, for example after a
                // failed or empty address load.
                if(b_AddressSysNo==null){
                    Toasty.warning(OrderConfirmMerchantAcitivyt.this, "请选择收货地址").show();
                    return;
                }

                // The order is built and sent only from the confirm button's listener; cancel does
                // nothing.
                SelectDialog.show(this, "兑换提示", "是否确认兑换?", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                                StringBuilder sbProduceNos = new StringBuilder();

                        StringBuilder sbProduceDeletePos= new StringBuilder();

                                // Builds two strings from the product list: items (5, count 2) and
                                // (8, count 1) give "5,2|8,1" for the order and "5,8" for the
                                // later cart deletion; the loop assumes the intent supplied the
                                // list.
                                for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                    if (i == 0) {
                                        sbProduceNos.append(produceOtherInfoBeanArrayList.get(i).getSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getCount());
                                        sbProduceDeletePos.append(produceOtherInfoBeanArrayList.get(i).getSysNo());
                                    } else {
                                        sbProduceNos.append("|" + produceOtherInfoBeanArrayList.get(i).getSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getCount());
                                        sbProduceDeletePos.append("," + produceOtherInfoBeanArrayList.get(i).getSysNo());
                                    }
                                }

                                // Merchant info is read again at confirm time; when it is missing
                                // nothing happens and no message is shown.
                                StoreInfoBean storeInfoBean = (StoreInfoBean) ((SwapSpaceApplication) (getApplicationContext())).getMerchantInfo();
                                if(storeInfoBean!=null){
                                    String stC_StoreSysNo = ""+storeInfoBean.getSysNo();
                                    if(!StringUtils.isEmpty(stC_StoreSysNo)){


                                        String instruction = etConfirmOrderInstruction.getText().toString().trim();

                                        // An empty note is replaced with "无" so the Instruction
                                        // parameter is never blank.
                                        if (StringUtils.isEmpty(instruction)) {
                                            instruction = "无";
                                        }

                                        // The deletion list is passed along so the cart can be
                                        // cleared once the server accepts the order.
                                        confirmOrderInfo(instruction,b_AddressSysNo,sbProduceNos.toString(),stC_StoreSysNo,sbProduceDeletePos.toString());

                                    }else{

                                         Toasty.warning(OrderConfirmMerchantAcitivyt.this, "商户编号为空").show();
                                    }

                                }

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Views become null after unbinding, which is why getAddressInfo checks orderName before
        // touching views in a late callback.
        unbinder.unbind();

    }

    @Override
    public void backFinish() {

        // Closes the screen without setting a result for the caller.
        finish();

    }

    /**
     * 初始化
     *
     */
    private void initView() {

        // This activity handles clicks for exactly these two views in onClick.
        btnOrderPay.setOnClickListener(this);
        orderPhone.setOnClickListener(this);

    }

    /**
     * 获取用户默认的收货地址
     * @param stC_StoreSysNo
     */
    private void getAddressInfo(String stC_StoreSysNo) {
        // Builds the GET parameters: common timestamped fields plus the store number, signed
        // before the sign key is added so the sign is not part of its own input.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("c_StoreSysNo", stC_StoreSysNo);
        String sign = SingUtils.getSing(map, this);
        map.put("sign", sign);
        ((GetRequest<String>) OkGo.<String>get(UrlUtils.API_GetMerchantAdress)
                .params(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Closes the loading dialog opened in onStart.
                WaitDialog.dismiss();

                // A null bound view means the activity was destroyed before the response arrived,
                // so nothing is parsed or shown.
                if (orderName == null) {
                    return;
                }

                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                // Only result code 1001 is treated as success; any other code shows a failure
                // toast and leaves the address unset.
                if (netWorkApiBean.getResult().getCode() == 1001) {


                    String content = netWorkApiBean.getContent();

                    if (!StringUtils.isEmpty(content)) {

                        JSONObject jsonObject = JSONObject.parseObject(content);

                        // "Result" holds a JSON array of addresses; only the first one is used as
                        // the default.
                        String reString = jsonObject.getString("Result");

                        if (!StringUtils.isEmpty(reString)) {

                            List<ReceiveAddressMerchantBean> mOrderBaseInfoBeanList = JSONObject.parseObject(reString, new TypeReference<List<ReceiveAddressMerchantBean>>() {
                            });

                            if(mOrderBaseInfoBeanList!=null && mOrderBaseInfoBeanList.size()>0){

                                ReceiveAddressMerchantBean receiveAddressMerchantBean = mOrderBaseInfoBeanList.get(0);

                                // Stored before the area check, so the editor still gets this
                                // address even when it has no area number.
                                OrderConfirmMerchantAcitivyt.this.receiveAddressMerchantBean = receiveAddressMerchantBean;


                                if(receiveAddressMerchantBean!=null){

                                    // Only an area number above zero sets b_AddressSysNo; here
                                    // that field takes the area number, whereas onActivityResult
                                    // stores the picked address's own sysNo.
                                    if(receiveAddressMerchantBean.getAreaSysNo()>0){

                                        b_AddressSysNo= ""+receiveAddressMerchantBean.getAreaSysNo();

                                        String provinceName = receiveAddressMerchantBean.getProvinceName();
                                        String cityName = receiveAddressMerchantBean.getCityName();
                                        String districtName = receiveAddressMerchantBean.getDistrictName();
                                        String address = receiveAddressMerchantBean.getAddress();


                                        // The parts are joined with no separator, so province,
                                        // city, district and street run together on screen.
                                        String stAddress = provinceName + cityName + districtName + address;

                                        orderName.setText(receiveAddressMerchantBean.getContact());
                                        orderAdress.setText(stAddress);


                                        orderPhone.setText(receiveAddressMerchantBean.getCellPhone());

                                        syno = String.valueOf(receiveAddressMerchantBean.getAreaSysNo());
                                    }else{

                                        // Without an area number syno is cleared, b_AddressSysNo
                                        // keeps its previous value, and the user is asked to
                                        // choose an address.
                                        syno ="";

                                        Toasty.warning(OrderConfirmMerchantAcitivyt.this, "请选择收货地址").show();
                                    }

                                }

                            }

                        }


                    }


                } else {

                    Toasty.warning(OrderConfirmMerchantAcitivyt.this, "获取信息失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();

                // On a network failure the address stays unset, so the pay button will keep
                // refusing.
                MessageDialog.show(OrderConfirmMerchantAcitivyt.this, "网络提示", "网络连接失败");

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog shown here is closed in onSuccess or onError.
                WaitDialog.show(OrderConfirmMerchantAcitivyt.this, "加载中");
            }
        });

    }



    /**
     * 进行用户兑换订单
     *
     * @param instruction
     * @param addressSysNo
     * @param productInfo
     * @param c_StoreSysNo
     * @param sbProduceDeletePos
     */

    private void  confirmOrderInfo(final String instruction, String addressSysNo, String productInfo,String c_StoreSysNo,String sbProduceDeletePos) {


        // Order parameters; note the store key is spelled c_StoreSysno here, while getAddressInfo
        // sends c_StoreSysNo.
        Map<String, String> map = new HashMap<>();

        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));


        map.put("Instruction", instruction);

        map.put("b_AddressSysNo", addressSysNo);

        map.put("ProductInfo", productInfo);

        map.put("c_StoreSysno", c_StoreSysNo);

        String sign = SingUtils.getSing(map, this);

        map.put("sign", sign);

        ((PostRequest<String>) OkGo.<String>post(UrlUtils.API_Deal_OrderForMerchant)
                .params(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {


                // Logs the raw response body before parsing.
                Log.e(TAG, "onSuccess: " + " 兑换箱 " + response.body().toString());

                WaitDialog.dismiss();

                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                // A result code other than 1001 shows a TipDialog instead of parsing the content.
                if (netWorkApiBean.getResult().getCode() == 1001) {

                    String reString = netWorkApiBean.getContent();


                    if (!StringUtils.isEmpty(reString)) {

                        JSONObject jsonObject = JSON.parseObject(reString);

                        // "DealResualt" has the form "True|..." or "False|message"; the pipe is
                        // escaped because split takes a regular expression.
                        String reDate = jsonObject.getString("DealResualt");

                        if (!StringUtils.isEmpty(reDate)) {

                            String[] array = reDate.split("\\|");

                            // On success the cart deletion runs, and that request opens the
                            // success screen and finishes this activity itself.
                            if (array[0].equals("True")) {


                                /**
                                 *
                                 * 下单成功，需要将购物车中的订单删除
                                 *
                                 *
                                 */


                               deleteAllShoppingData("",sbProduceDeletePos);

                            } else if (array[0].equals("False")) {


                                // The message is the part after the first pipe, or empty when the
                                // result has no pipe.
                                String stError = array.length > 1 ? "" + array[1] : "";


                                if (!StringUtils.isEmpty(stError)) {

                                    // A message containing "余额不足" offers a button that opens the
                                    // recharge screen; other messages are shown in a plain dialog.
                                    if (stError.contains("余额不足")) {

                                        SelectDialog.show(OrderConfirmMerchantAcitivyt.this, "兑换提示", "" + stError, "去充值", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                gotoActivity(OrderConfirmMerchantAcitivyt.this, MerchantRechargeActivity.class);


                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });

                                    } else {

                                        MessageDialog.show(OrderConfirmMerchantAcitivyt.this, "兑换提示", "" + stError);

                                    }

                                } else {

                                    // A False result with no message gets a generic error dialog;
                                    // a first part other than True or False shows nothing.
                                    MessageDialog.show(OrderConfirmMerchantAcitivyt.this, "兑换提示", "未知错误，请联系相关人员");

                                }

                            }

                        }

                    }


                } else {

                    TipDialog.show(OrderConfirmMerchantAcitivyt.this, "兑换提示", 1, 1);

                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();

                MessageDialog.show(OrderConfirmMerchantAcitivyt.this, "网络提示", "网络连接超时");

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

                WaitDialog.show(OrderConfirmMerchantAcitivyt.this, "加载中");
            }
        });
    }



    /**
     * 获取订单的基本信息
     *
     * @param stOrderSysNo
     */
    private void getOrderDetailBasic(String stOrderSysNo) {
        // Uses getParameterData rather than getParameterData2, unlike the order and address
        // requests.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("OrderSysNo", stOrderSysNo);
        String sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GET_ORDER_DETAIL_BASIC).
                params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (netWorkApiBean.getResult().getCode() == 1001) {

                            String content = netWorkApiBean.getContent();

                            JSONObject jsonObject = JSONObject.parseObject(content);

                            String reString = jsonObject.getString("Result");

                            // Compares against the literal "[]", so an empty array skips parsing
                            // and toasts the server message instead.
                            if (!reString.equals("[]")) {

                                // The parsed rows are kept in the mOrderBaseInfoBeanList field.
                                mOrderBaseInfoBeanList = JSONArray.parseObject(reString, new TypeReference<ArrayList<OrderBaseInfoBean>>() {
                                });

                                if (mOrderBaseInfoBeanList != null && mOrderBaseInfoBeanList.size() > 0) {

                                    OrderBaseInfoBean mOrderBaseInfoBean = mOrderBaseInfoBeanList.get(0);

                                }


                            } else {
                                Toasty.warning(OrderConfirmMerchantAcitivyt.this, netWorkApiBean.getResult().getMsg()).show();
                            }


                        } else {
                            Toasty.warning(OrderConfirmMerchantAcitivyt.this, netWorkApiBean.getResult().getMsg()).show();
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

    /**
     * 判断商品是否外购
     *
     * @param sellerId
     * @param userId
     */
    private void isOutBuy(String sellerId, String userId) {

        // Sends the comma-separated product numbers and the customer number, signed like the other
        // requests, and tags the request with its own URL.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("productlist", sellerId);
        params.put("customersysno", userId);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_IsOutBuyProduct).
                params(params).tag(UrlUtils.API_IsOutBuyProduct).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 判断是否外购= " + response.body().toString());
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String reString = netWorkApiBean.getContent();

                            if (!StringUtils.isEmpty(reString)) {

                                JSONObject jsonObject = JSONObject.parseObject(reString);

                                String stPflag = jsonObject.getString("code");

                                // A code of "1" or "0" goes on to place the order; any other code,
                                // including an empty one, offers the real-name authentication
                                // screen.
                                if (!StringUtils.isEmpty(stPflag) && stPflag.equals("1") || !StringUtils.isEmpty(stPflag) && stPflag.equals("0")) {


                                        // Rebuilds the same "sysNo,count|..." and "sysNo,..."
                                        // strings as the pay click.
                                        if(produceOtherInfoBeanArrayList!=null && produceOtherInfoBeanArrayList.size()>0){

                                            StringBuilder sbProduceNos = new StringBuilder();

                                            StringBuilder sbProduceDeletePos= new StringBuilder();

                                            for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                                if (i == 0) {
                                                    sbProduceDeletePos.append(produceOtherInfoBeanArrayList.get(i).getSysNo());

                                                    sbProduceNos.append(produceOtherInfoBeanArrayList.get(i).getSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getCount());

                                                } else {

                                                    sbProduceDeletePos.append("," + produceOtherInfoBeanArrayList.get(i).getSysNo());

                                                    sbProduceNos.append("|" + produceOtherInfoBeanArrayList.get(i).getSysNo() + "," + produceOtherInfoBeanArrayList.get(i).getCount());
                                                }
                                            }

                                         Log.e(TAG, "onSuccess: sbProduceNos = "+sbProduceNos.toString()  );

                                            // Here the logged-in user's sysNo, not the store's, is
                                            // what confirmOrderInfo receives as its store number.
                                            LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) OrderConfirmMerchantAcitivyt.this.getApplicationContext()).getLoginReturnInfoBean();

                                            if(loginReturnInfoBean!=null){

                                                String stSysNo = ""+loginReturnInfoBean.getSysNo();


                                                if(!StringUtils.isEmpty(stSysNo)){


                                                    String instruction = etConfirmOrderInstruction.getText().toString().trim();

                                                    if (StringUtils.isEmpty(instruction)) {
                                                        instruction = "无";
                                                    }

                                                    confirmOrderInfo(instruction,b_AddressSysNo,sbProduceNos.toString(),stSysNo,sbProduceDeletePos.toString());

                                                }else{

                                                    Toasty.warning(OrderConfirmMerchantAcitivyt.this, "用户编号为空").show();
                                                }

                                            }





                                        }

                                } else {


                                    SelectDialog.show(OrderConfirmMerchantAcitivyt.this, "兑换提示", "您未进行实名认证，点击前往", "去认证", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // The bundle and the request code both carry 10016 for
                                            // the authentication screen.
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("RealNameAuthenticationActivity", 10016);
                                            gotoActivity(OrderConfirmMerchantAcitivyt.this, RealNameAuthenticationActivity.class, bundle, true, 10016);

                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });

                                }


                            } else {


                                /**
                                 * 提示框
                                 */

                                SelectDialog.show(OrderConfirmMerchantAcitivyt.this, "判断是否有外购提示", "请求失败,是否重新判断？", "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The retry rebuilds only the comma-separated product
                                        // numbers, e.g. "5,8", and runs isOutBuy again with the
                                        // same user, repeating until the user cancels or content
                                        // arrives.
                                        if(produceOtherInfoBeanArrayList!=null && produceOtherInfoBeanArrayList.size()>0){

                                            StringBuilder sbProduceNos = new StringBuilder();


                                            for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                                if (i == 0) {
                                                    sbProduceNos.append(produceOtherInfoBeanArrayList.get(i).getSysNo());
                                                } else {

                                                    sbProduceNos.append("," + produceOtherInfoBeanArrayList.get(i).getSysNo());
                                                }
                                            }

                                            LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) OrderConfirmMerchantAcitivyt.this.getApplicationContext()).getLoginReturnInfoBean();

                                            if(loginReturnInfoBean!=null){

                                                String stSysNo = ""+loginReturnInfoBean.getSysNo();


                                                if(!StringUtils.isEmpty(stSysNo)){

                                                    isOutBuy(sbProduceNos.toString(),stSysNo);

                                                }else{

                                                    Toasty.warning(OrderConfirmMerchantAcitivyt.this, "用户编号为空").show();

                                                }

                                            }


                                        }


                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });


                            }

                        } else {
                            // A result code other than 1001 shows the server's message as a toast.
                            Toasty.warning(OrderConfirmMerchantAcitivyt.this, netWorkApiBean.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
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
     * 调用后台进行签名
     *
     * @param order_id
     * @param beanAmount
     * @param orderNum
     * @return
     */
    private String getOrderInfo(String order_id, String beanAmount, String orderNum) {

        // Posts the customer, bean amount and order number as a non-multipart form with common
        // parameters but no sign; a non-empty response body is handed to payV2 as the Alipay order
        // string.
        Map<String, String> params = new HashMap<>();

        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params.put("CustomerSysNo", order_id);
        params.put("BeanAmount", beanAmount);
        params.put("OrderNum", orderNum);
        // The "lwd" tag is the only tag on this request.
        OkGo.<String>post(UrlUtils.ALIPAY_URL_DOT).tag("lwd")
                .isMultipart(false)
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final String payInfo = response.body();
                WaitDialog.dismiss();
                Log.e(TAG, "onSuccess: 调用后台接口下单返回的信息 = " + payInfo);
                if (!StringUtils.isEmpty(payInfo)) {
                    Log.e(TAG, "onSuccess: 调用支付宝接口进行支付 = " + "================");
                    payV2(payInfo);
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OrderConfirmMerchantAcitivyt.this, "获取订单信息中");
            }

            @Override
            public void onError(Response<String> response) {
            }

            @Override
            public void onFinish() {
            }
        });

        // The request is asynchronous, so this always returns an empty string; the real payment
        // string only reaches payV2 through the callback.
        return "";
    }


    /**
     * Runs on the main looper and turns the map that payV2 posts into a PayResult, then routes to
     * the order management screen or shows a toast based on its status.
     */
    class PayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();


                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the dot order management screen opens with no bundle and this
                        // activity stays open.
                        gotoActivity(OrderConfirmMerchantAcitivyt.this,DotManageOrderActivity.class, null);

                        Toasty.success(OrderConfirmMerchantAcitivyt.this, "支付成功").show();


                    } else {
                        Toasty.success(OrderConfirmMerchantAcitivyt.this, "支付失败").show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

    }



    /**
     * 调用支付宝进行支付
     */
    public void payV2(final String payStr) {


        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread instead of
        // the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderConfirmMerchantAcitivyt.this);

                Map<String, String> result = alipay.payV2(payStr, true);
                Log.e("支付结果", result.toString());

                // The result is sent through mPayHandler because the toasts and navigation in
                // handleMessage have to happen on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // The branches below test resultCode, not requestCode, so they depend on the codes the
        // called screens set.
        super.onActivityResult(requestCode, resultCode, data);


        // Result 10019 carries a ReceivingAddresBean extra; data is read without a null check.
        if(resultCode==10019){

            ReceivingAddresBean  mReceivingAddresBean = data.getParcelableExtra("mReceivingAddresBean");
            if(mReceivingAddresBean!=null){

                // Here b_AddressSysNo is the picked address's own sysNo, unlike getAddressInfo,
                // which stores an area number.
                b_AddressSysNo = ""+mReceivingAddresBean.getSysNo();

                orderName.setText(mReceivingAddresBean.getReceiveName());
                // City name and street are separated by two spaces.
                orderAdress.setText(mReceivingAddresBean.getArea_CityName()+"  "+mReceivingAddresBean.getReceiveAddress());
                orderPhone.setText(mReceivingAddresBean.getReceiveCellPhone());

                syno = String.valueOf(mReceivingAddresBean.getSysNo());
            }

        }else if(resultCode==10023){
            /**
             * 通过商户编号获取商户默认地址
             */

            StoreInfoBean storeInfoBean = (StoreInfoBean) ((SwapSpaceApplication) (getApplicationContext())).getMerchantInfo();
            // Result 10023 reloads the default address from the server so edits made in the editor
            // show up here.
            if(storeInfoBean!=null){
                String stC_StoreSysNo = ""+storeInfoBean.getSysNo();
                if(!StringUtils.isEmpty(stC_StoreSysNo)){

                    getAddressInfo(stC_StoreSysNo);

                }
            }

        }





    }



    /**
     * 当兑换成功之后删除购物车中已兑换的商品
     *
     * @param productSysNo
     * @param productSysNos
     */
    private void  deleteAllShoppingData(String productSysNo,String productSysNos) {

        // The productSysNo argument is ignored: ProductSysNo is always sent empty, Number is
        // always "-2", and the removed items come only from productSysNos; the merchant login bean
        // is dereferenced without a null check.
        LoginReturnMerchantBean loginReturnMerchantBean = ((SwapSpaceApplication) (getApplicationContext())).getLoginReturnMerchantBean();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("StoreSysNo", ""+loginReturnMerchantBean.getStoreSysno());
        map.put("Number", "-2");
        map.put("ProductSysNo", "");
        map.put("ProductSysNos", productSysNos);
        String sign = SingUtils.getSing(map, OrderConfirmMerchantAcitivyt.this);
        map.put("sign", sign);
        ((GetRequest<String>) OkGo.<String>get(UrlUtils.API_SetStoreShopCar)
                .params(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Opening the success screen and finishing here means Back does not return to an
                // order that was already placed.
                gotoActivity(OrderConfirmMerchantAcitivyt.this, OrderSuccesMerchantActivity.class);

                OrderConfirmMerchantAcitivyt.this.finish();

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();

                // On failure the order call has already returned True but the cart is not cleared,
                // and the user stays on this screen.
                Toasty.warning(OrderConfirmMerchantAcitivyt.this, "获取信息失败").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog shown here is closed in onSuccess or onError.
                WaitDialog.show(OrderConfirmMerchantAcitivyt.this, "加载中");
            }
        });
    }
}
