/*
 * Shows an order-confirmation screen for an organization's small-merchant purchase. Product rows
 * arrive as a parcelable list in the launching intent, are shown in a list, and are summed into
 * per-pay-type point totals for the total label. On creation the screen asks the server, using the
 * logged-in organization's ids, for the default delivery contact, and stores its address number in
 * b_AddressSysNo; a result from the address picker can replace it. The pay button requires that
 * address number, confirms in a dialog, then sends the order-create request, and a "true" success
 * flag opens the orders list and closes this screen. Every request carries shared parameters plus
 * a signature computed over them.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.mechanism.OrderConfirmDetailsMerchantimsAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ReceivingAddresBean;
import io.dcloud.H591BDE87.bean.dot.OrderPayBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismShopDataBean;
import io.dcloud.H591BDE87.bean.merchant.ReceiveAddressMerchantBean;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderConfirmMerchantimsAcitivyt extends NormalActivity implements View.OnClickListener {
    String TAG = this.getClass().getName();
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.order_adress)
    TextView orderAdress;
    @BindView(R.id.lin_adress_select_vis)
    LinearLayout linAdressSelectVis;
    @BindView(R.id.lin_adress_select)
    LinearLayout linAdressSelect;
    @BindView(R.id.swipe_target_order)
    MyListView swipeTargetOrder;
    @BindView(R.id.et_confirm_order_instruction)
    EditText etConfirmOrderInstruction;
    @BindView(R.id.order_sum_money)
    TextView orderSumMoney;
    @BindView(R.id.btn_order_pay)
    Button btnOrderPay;
    private String dotcreateuesrsyno;
    private String dotsyno;
    private String beanAmount;
    private String orderNum;
    Unbinder unbinder;
    private String number = null;
    ArrayList<OrderPayBean> mMyOrderInfoBeanList = new ArrayList<>();
    private String syno;
    private String userorgid;
    int authen = 0;
    /**
     * Running sums built in onCreate, each adding per-item points times product count:
     * totoaCurrentPoint for pay types 0 and 1 from currency points, totoaCurrentgoldenPoint for
     * type 2, and totoaCurrentGoldenPlusPoint for type 3, both of those from golden points.
     */
    int totoaCurrentPoint = 0, totoaCurrentgoldenPoint = 0, totoaCurrentGoldenPlusPoint = 0;
    /**
     * Weighted total where both golden sums count 1.5 times (truncated) and the currency sum
     * counts once; it is only compared with 300, never displayed.
     */
    int totalNumberPoint=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the static title layout type is already in effect while the
        // base activity runs its own setup.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();
        setContentView(R.layout.activity_confirm_order_merchantims);
        unbinder = ButterKnife.bind(this);
        setStatusBarColor(this, R.color.merchant_main_color);
        setToolbarColor(R.color.merchant_main_color);
        initView();
        // The product list extra is optional; without it the list and total label stay empty and
        // the totals stay zero, but the address request below still runs.
        Bundle bundle = getIntent().getExtras();
        if(bundle.containsKey("produceOtherInfoBeanArrayList")) {
            produceOtherInfoBeanArrayList = bundle.getParcelableArrayList("produceOtherInfoBeanArrayList");
            if(produceOtherInfoBeanArrayList!=null&&produceOtherInfoBeanArrayList.size()>0){
                OrderConfirmDetailsMerchantimsAdapter mOrderConfirmDetailsAdapter = new OrderConfirmDetailsMerchantimsAdapter(OrderConfirmMerchantimsAcitivyt.this,produceOtherInfoBeanArrayList);
                swipeTargetOrder.setAdapter(mOrderConfirmDetailsAdapter);
                StringBuilder dotbuff= new StringBuilder();
                // Weight applied to both golden-point sums when building totalNumberPoint.
                BigDecimal decimal = new BigDecimal("1.5");
                for(int i=0;i<produceOtherInfoBeanArrayList.size();i++){
                    MechanismShopDataBean otherInfoBean = produceOtherInfoBeanArrayList.get(i);
                    if(otherInfoBean!=null){
                        // The pay type is compared as text, so only "0" through "3" add to a
                        // total; any other pay type contributes nothing.
                        String Price_PayType =otherInfoBean.getPrice_PayType()+"";
                        if(Price_PayType.equals("1")||Price_PayType.equals("0")){
                            // The int cast drops any fractional part before multiplying, e.g. a
                            // price of 12.9 with 3 items adds 12 × 3 = 36.
                            String currencyPoint = (int) otherInfoBean.getCurrencyPoint()+"";
                            if(!StringUtils.isEmpty(currencyPoint)){
                                totoaCurrentPoint=totoaCurrentPoint+(Integer.parseInt(currencyPoint)*otherInfoBean.getProductNum());
                            }
                        }else if(Price_PayType.equals("2")){
                            //金豆支付
                            String goldenPoint = (int) otherInfoBean.getGoldenPoint()+"";
                            if(!StringUtils.isEmpty(goldenPoint)){
                                totoaCurrentgoldenPoint=totoaCurrentgoldenPoint+(Integer.parseInt(goldenPoint)*otherInfoBean.getProductNum());
                            }
                        }else if(Price_PayType.equals("3")){
                            String goldenPoint = (int) otherInfoBean.getGoldenPoint()+"";
                            if(!StringUtils.isEmpty(goldenPoint)){
                                totoaCurrentGoldenPlusPoint=totoaCurrentGoldenPlusPoint+(Integer.parseInt(goldenPoint)*otherInfoBean.getProductNum());
                            }
                        }

                    }
                }
                // Example: type-3 items totalling 20, type-2 items totalling 40 and type-1 items
                // totalling 150 give the label text 20金豆+, 40金豆, 150转换豆 separated by tabs, and
                // totalNumberPoint = 30 + 60 + 150 = 240.
                if(totoaCurrentGoldenPlusPoint>0){
                    BigDecimal decimal2 = new BigDecimal(totoaCurrentGoldenPlusPoint+"");
                    dotbuff.append(totoaCurrentGoldenPlusPoint+"金豆+\t\t\t");
                    // BigDecimal avoids binary rounding in the 1.5 product; intValue truncates, so
                    // 7 points weigh 10, not 10.5.
                    totalNumberPoint = totalNumberPoint+decimal.multiply(decimal2).intValue();
                }
                if(totoaCurrentgoldenPoint>0){
                    dotbuff.append(totoaCurrentgoldenPoint+"金豆\t\t\t");
                    BigDecimal decimal2 = new BigDecimal(totoaCurrentgoldenPoint+"");
                    totalNumberPoint = totalNumberPoint+decimal.multiply(decimal2).intValue();
                }
                // Currency points are added unweighted, and only after both golden sums.
                totalNumberPoint =totalNumberPoint+totoaCurrentPoint;
                // In both branches the currency-point text is appended only when positive, so the
                // label reads the same on either side of 300.
                if(totalNumberPoint>=300){
                    //兑换豆超过300块
                    if(totoaCurrentPoint>0){
                        dotbuff.append(totoaCurrentPoint+"转换豆\t\t\t");
                    }
                }else{
                    //不足300块
                    totalNumberPoint = totalNumberPoint;
                    totoaCurrentPoint = totoaCurrentPoint;
                    if(totoaCurrentPoint>0){
                        dotbuff.append(totoaCurrentPoint+"转换豆\t\t\t");
                    }
                }
                // The label lists golden-plus, golden, then currency points, in that fixed order;
                // zero sums are left out.
                orderSumMoney.setText(dotbuff.toString());
            }

        }
        
        // Without stored organization info no address request is sent, so b_AddressSysNo stays
        // null until the address picker returns one.
        MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (mechanismInfo != null) {
            syno = mechanismInfo.getOrganSysNo();
            userorgid = mechanismInfo.getOrganuserid();
            getOrderList(syno, userorgid);
        }
    }

    public void initToolBar() {
        showIvMenu(true, false, "确认订单");
        setIvLeftMenuIcon();
        setStateBarVisible();

    }

    /**
     * Kept as a field because the confirm dialog walks the same list again.
     */
    ArrayList<MechanismShopDataBean> produceOtherInfoBeanArrayList=null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_pay:
                // Ordering is blocked until an address number exists, either from the server
                // request or from the picker result.
                if(b_AddressSysNo==null) {
                    Toasty.warning(this, "请先填写收货地址").show();
                    return;
                }
                SelectDialog.show(OrderConfirmMerchantimsAcitivyt.this, "兑换提示", "是否确认兑换?", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuffer  produceIdAndProduceNum = new StringBuffer ();
                        // Builds "sysNo,count" pairs joined by "|", e.g. products 12 (2 items) and
                        // 15 (1 item) give 12,2|15,1; the null check in the loop condition yields
                        // an empty buffer when no list came in.
                        for(int i=0;produceOtherInfoBeanArrayList!=null&&i<produceOtherInfoBeanArrayList.size();i++){
                            if(i==0){
                                produceIdAndProduceNum.append(produceOtherInfoBeanArrayList.get(i).getSysNo()+","+produceOtherInfoBeanArrayList.get(i).getProductNum());
                            }else{
                                produceIdAndProduceNum.append("|"+produceOtherInfoBeanArrayList.get(i).getSysNo()+","+produceOtherInfoBeanArrayList.get(i).getProductNum());
                            }
                        }
                        // Organization ids are read again at confirm time, which overwrites the
                        // syno that the picker result may have set; if the info is missing, the
                        // tap does nothing.
                        MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
                        if (mechanismInfo != null) {
                            syno = mechanismInfo.getOrganSysNo();
                            userorgid = mechanismInfo.getOrganuserid();
                            if(!StringUtils.isEmpty(syno)) {
                                String remark = etConfirmOrderInstruction.getText().toString().trim();
                                // A blank remark is replaced by the fixed text 备注, so the mark
                                // parameter is never empty.
                                if (StringUtils.isEmpty(remark)) {
                                    remark = "备注";
                                }
                                confirmOrderInfo(remark, b_AddressSysNo, syno, userorgid);
                            }else{
                                Toasty.warning(OrderConfirmMerchantimsAcitivyt.this,"机构编号为空").show();
                            }
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields; the address callback checks orderName for null to
        // detect this.
        unbinder.unbind();
    }

    @Override
    public void backFinish() {
        finish();
    }

    private void initView() {
        // The phone field also routes taps to onClick, where only the pay button id has a case.
        btnOrderPay.setOnClickListener(this);
        orderPhone.setOnClickListener(this);
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Fetches the organization's default delivery contact, fills the name, address and phone
     * views, and records the address number needed to order.
     */
    private void getOrderList(String syno, String userorgid) {
        String time = getSysTimeyymmddhhmmss();
        Map<String, String> maps = new HashMap<String, String>();
        maps.putAll(CommanParameter.getParameterData2(time));
        maps.put("OrganId", syno);
        maps.put("OrganUserId", userorgid);
        // The signature is computed over every other parameter and added last, so it covers them
        // all but not itself.
        maps.put("sign", SingUtils.getSing(maps, this));
        OkGo.<String>get(UrlUtils.API_ORGANSMALLCONFIRMORDERLIST)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // A response that arrives after onDestroy finds the views unbound and is
                        // dropped before any view is touched.
                        if (orderName == null) {
                            return;
                        }
                        Log.e(TAG, "onSuccess: 机构现兑下单小商户采购列表 订单数据 " + response.body());
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only result code 1001 leads to parsing; any other code shows a warning
                        // toast, and the content is parsed twice, as an outer object and then its
                        // result string.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            if(!StringUtils.isEmpty(content)) {
                                JSONObject parseObject = JSONObject.parseObject(content);
                                String result = parseObject.getString("result");
                                if(!StringUtils.isEmpty(result)){
                                    JSONObject addressObjeest = JSONObject.parseObject(result);
                                    // Setting b_AddressSysNo here is what later allows the pay
                                    // button to proceed.
                                    if(!StringUtils.isEmpty(addressObjeest.getString("AresSysNo"))){
                                        b_AddressSysNo = ""+addressObjeest.getString("AresSysNo");
                                    }
                                    // Prefixing "" turns a missing field into the text "null", so
                                    // these checks pass even then; only the AresSysNo check above,
                                    // which has no prefix, skips a missing value.
                                    if(!StringUtils.isEmpty(""+addressObjeest.getString("ContactName"))){
                                        orderName.setText(addressObjeest.getString("ContactName"));
                                    }
                                    if(!StringUtils.isEmpty(""+addressObjeest.getString("Address"))){
                                        orderAdress.setText(addressObjeest.getString("Address"));
                                    }
                                    if(!StringUtils.isEmpty(""+addressObjeest.getString("ContactMobile"))){
                                        orderPhone.setText(addressObjeest.getString("ContactMobile"));
                                    }
                                }
                            }
                        }else{
                            Toasty.warning(OrderConfirmMerchantimsAcitivyt.this,"获取信息失败").show();
                        }
                    }

                    // On network failure only the wait dialog closes; no message is shown and the
                    // address stays unset.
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
                        // Shown when the request starts and closed in onSuccess or onError.
                        WaitDialog.show(OrderConfirmMerchantimsAcitivyt.this, "加载中");
                    }
                });
    }

    /**
     * Address number sent with the order; null until the server or the picker supplies one.
     */
    String b_AddressSysNo=null;
    ReceiveAddressMerchantBean receiveAddressMerchantBean = null;

    /**
     * Sends the order with the address number, remark and organization ids, all signed, then
     * reacts to the server's success flag.
     */
    private void confirmOrderInfo(String remark, String addressSysNo, String syno, String userorgid) {
        String time = getSysTimeyymmddhhmmss();
        Map<String, String> maps = new HashMap<String, String>();
        maps.putAll(CommanParameter.getParameterData2(time));
        maps.put("AddressSysNo", addressSysNo);
        maps.put("mark", remark);
        maps.put("OrganId", syno);
        maps.put("OrganUser", userorgid);
        maps.put("sign", SingUtils.getSing(maps, this));
        OkGo.<String>get(UrlUtils.API_ORGANSMALLORDERCREATE)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess:  兑换箱 " + response.body().toString());
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Outside code 1001 a tip dialog is shown; within it, a missing or empty
                        // content or success flag produces no feedback at all.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject parseObject = JSON.parseObject(content);
                                String success = parseObject.getString("success");
                                if (!StringUtils.isEmpty(success)) {
                                    // The flag is compared as text: "true" opens the orders list
                                    // and finishes this screen, "false" shows the server's msg,
                                    // and any other value is ignored.
                                    if (success.equals("true")) {
                                        //下单成功
                                        gotoActivity(OrderConfirmMerchantimsAcitivyt.this, MechanismSMOrdersActivity.class);
                                        finish();
                                    } else if (success.equals("false")) {
                                        MessageDialog.show(OrderConfirmMerchantimsAcitivyt.this,"兑换提示",""+parseObject.getString("msg"));
                                    }
                                }
                            }

                        } else {
                            TipDialog.show(OrderConfirmMerchantimsAcitivyt.this, "兑换提示", 1, 1);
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
                        WaitDialog.show(OrderConfirmMerchantimsAcitivyt.this, "加载中");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10019 carries the picked ReceivingAddresBean under the key
        // mReceivingAddresBean; the views and b_AddressSysNo are refreshed from it.
        if (resultCode == 10019) {
            ReceivingAddresBean parcelableExtra = data.getParcelableExtra("mReceivingAddresBean");
            if (parcelableExtra != null) {
                b_AddressSysNo  = parcelableExtra.getSysNo()+"";
                orderName.setText(parcelableExtra.getReceiveName());
                orderAdress.setText(parcelableExtra.getArea_CityName()+"  "+parcelableExtra.getReceiveAddress());
                orderPhone.setText(parcelableExtra.getReceiveCellPhone());
                // syno now holds the address SysNo, but the confirm dialog re-reads syno from the
                // organization info before sending.
                syno =parcelableExtra.getSysNo()+"";
            }
        } else if (resultCode == 10023) {
            Bundle bundle = data.getExtras();
            StoreInfoBean merchantInfo = (StoreInfoBean) ((SwapSpaceApplication) getApplicationContext()).getMerchantInfo();
            if (merchantInfo != null) {
                String storeSysNo = merchantInfo.getSysNo() + "";
                if (!StringUtils.isEmpty(storeSysNo)) {
                }
            }
        }
    }

    /**
     * Sends a signed cart update for one product of one store, with Number fixed at -1.
     */
    private void deleteAllShoppingData(String sysno, String productSysno) {
        String time = getSysTimeyymmddhhmmss();
        Map<String, String> maps = new HashMap<String, String>();
        maps.putAll(CommanParameter.getParameterData2(time));
        maps.put("StoreSysNo", sysno);
        maps.put("Number", "-1");
        maps.put("ProductSysNo", (productSysno));
        String credit = SingUtils.getSing(maps, this);
        maps.put("sign", credit);
        OkGo.<String>get(UrlUtils.API_SetStoreShopCar)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                // BuyLimit is read from the success content; getIntValue yields 0
                                // when the key is absent.
                                int BuyLimit = jsonObject.getIntValue("BuyLimit");
                            }
                        } else {
                            Toasty.warning(OrderConfirmMerchantimsAcitivyt.this, "获取信息失败").show();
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
                        WaitDialog.show(OrderConfirmMerchantimsAcitivyt.this, "加载中");
                    }
                });
    }
}
