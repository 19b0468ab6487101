/*
 * Shows a confirm-order screen for a purchase and starts its payment. On creation it sends two
 * signed GET requests: one loads the default delivery address and the other loads the ordered
 * product lines with freight and total. On pay it asks for the account's real-name status and
 * picks the next screen from it. The steps share fields: loadInfo sets SysNo and customerSysNopay,
 * loadOrderInfo fills the list and number, onClick needs SysNo before paying, and lgetAutheno
 * forwards number as the amount. The two load requests are tagged with the activity so onDestroy
 * can cancel them.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.dot.DotOrderPayAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.OrderPayBean;
import io.dcloud.H591BDE87.bean.dot.WdAddressBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotCaiGouAuthorizeActivity;
import io.dcloud.H591BDE87.ui.tools.dot.MoneyRechargeWayDotActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DotPurchaseOrderPayActivity extends NormalActivity implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.lin_adress_select)
    LinearLayout adressSelect;
    @BindView(R.id.lin_adress_select_vis)
    LinearLayout lin_adress_select_vis;
    @BindView(R.id.order_adress_select_vis)
    TextView order_adress_select_vis;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.order_adress)
    TextView ordeAdress;
    @BindView(R.id.order_distribution_mode)
    TextView orderDistributionMode;
    @BindView(R.id.order_sum_money)
    TextView orderSumMoney;
    @BindView(R.id.order_pay)
    Button orderPay;
    @BindView(R.id.swipe_target_order)
    SwipeMenuRecyclerView swipeTarget;

    /**
     * Product ids read from the launching intent's "dotsyno" extra. They are sent as ProductSysNos
     * to the order request and forwarded to the address-select and payment screens.
     */
    private String dotsyno;
    /**
     * CustomerSysNo of the loaded default address, kept as text and passed on as "adsyno". It
     * stays null if no address with a positive SysNo was returned.
     */
    private String customerSysNopay;


    DotOrderPayAdapter mAdapter = null;
    /**
     * TotalPay text from the order response, passed to payment as both "number" and "amount". It
     * is null until that response arrives with a non-empty total.
     */
    private String number = null;
    //我的订单中商品的List
    ArrayList<OrderPayBean> mMyOrderInfoBeanList = new ArrayList<>();
    private String beanAmount;
    //实名认证状态
    int authen = 0;
    /**
     * SysNo of the default address as text, set only when that SysNo is positive. Its emptiness
     * decides whether the pay button proceeds.
     */
    String SysNo = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        //初始化工具栏
        initToolBar();
        // The content view must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for every required id.
        setContentView(R.layout.activity_dot_confirm_order);
        unbinder = ButterKnife.bind(this);
        // Runs after binding because it registers listeners on the bound adressSelect and orderPay
        // fields.
        initView();
        // Registering with AppManager lets finishAllActivity in the back handlers close this
        // screen along with the rest.
        AppManager.getAppManager().addActivity(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_2));
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new DotOrderPayAdapter(this);
        swipeTarget.setAdapter(mAdapter);
        // The launching intent is expected to carry extras with a "dotsyno" string; that value
        // drives the order request below.
        Bundle extras = getIntent().getExtras();
        dotsyno = extras.getString("dotsyno");
        // The two requests are sent one after the other without waiting. Their replies may come in
        // either order, and each one fills only its own views.
        loadInfo();
        loadOrderInfo(dotsyno);
    }

    public void initToolBar() {
        showIvMenu(true, false, "确认订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void onClick(View view) {
        // Only the two views registered in initView route here.
        switch (view.getId()) {
            case R.id.lin_adress_select:
                Bundle bundle = new Bundle();
                // customerSysNopay is null here if the default address was missing or not yet
                // loaded.
                bundle.putString("adsyno", customerSysNopay);
                bundle.putString("dotsyno", dotsyno);
                gotoActivity(DotPurchaseOrderPayActivity.this, DotOrderAdressSelectActivity.class, bundle);
                break;
            case R.id.order_pay:
                // Payment needs a loaded address. For example, if the address reply had SysNo 0,
                // SysNo stays null, so the tap only warns the user to choose a delivery address.
                if (!StringUtils.isEmpty(SysNo)) {
                    lgetAutheno();
                } else {
                    Toasty.warning(this, "请选择收货地址").show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this screen's requests, then clears the bound view fields.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void backFinish() {
        // Handing the emptied list to the adapter clears the shown rows before AppManager finishes
        // every activity it tracks, this one included.
        mMyOrderInfoBeanList.clear();
        mAdapter.addData(mMyOrderInfoBeanList);
        mAdapter.notifyDataSetChanged();
        AppManager.getAppManager().finishAllActivity();
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    private void initView() {
        adressSelect.setOnClickListener(this);
        orderPay.setOnClickListener(this);
    }


    //获取地址信息
    private void loadInfo() {
        // Common parameters are built from the current timestamp, and the dot number is added as
        // CustomerSysNo. The signature is computed over the map before "sign" is put in, so it
        // covers every other parameter but not itself.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", getDotNumber());
        String sign = SingUtils.getSing(map, this);
        map.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GetDefaultWdAddress)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The reply is an envelope: result code 1001 takes the success path, and
                        // any other code shows the server's msg in a dialog.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        String s1 = null;
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode();
                        if (code == 1001) {
                            s1 = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(s1)) {
                                // Content is JSON text whose WdAddress member is read back as JSON
                                // text and then parsed into WdAddressBean.
                                JSONObject jsonObject = JSONObject.parseObject(s1);
                                s1 = jsonObject.getString("WdAddress");
                                if (!StringUtils.isEmpty(s1)) {
                                    WdAddressBean wdAddressBean = JSONObject.parseObject(s1,
                                            new TypeReference<WdAddressBean>() {
                                            });
                                    if (wdAddressBean != null) {
                                        // A positive SysNo means an address exists. For example,
                                        // SysNo 57 shows the address block and sets SysNo to "57".
                                        // A SysNo of 0 hides the block, shows the select prompt
                                        // and leaves SysNo unchanged.
                                        if (wdAddressBean.getSysNo() > 0) {
                                            lin_adress_select_vis.setVisibility(View.VISIBLE);
                                            order_adress_select_vis.setVisibility(View.GONE);
                                            orderName.setText(wdAddressBean.getReceiveName());
                                            // The address line is the city, two spaces, then the
                                            // detailed address.
                                            ordeAdress.setText(wdAddressBean.getCity() + "  " + wdAddressBean.getAddress());
                                            orderPhone.setText(wdAddressBean.getReceiveCellPhone());
                                            customerSysNopay = String.valueOf(wdAddressBean.getCustomerSysNo());
                                            SysNo = "" + wdAddressBean.getSysNo();
                                        } else {
                                            lin_adress_select_vis.setVisibility(View.GONE);
                                            order_adress_select_vis.setVisibility(View.VISIBLE);
                                            Toasty.warning(DotPurchaseOrderPayActivity.this, "请选择收货地址").show();
                                        }
                                    }
                                }
                            }
                        } else {
                            String msg = result.getMsg();
                            MessageDialog.show(DotPurchaseOrderPayActivity.this, "数据加载提示", "" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every transport failure is reported to the user as a connection timeout.
                        MessageDialog.show(DotPurchaseOrderPayActivity.this, "", "\n网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown here is dismissed in onSuccess or onError.
                        WaitDialog.show(DotPurchaseOrderPayActivity.this, "加载中");
                    }
                });
    }

    //获取商品信息
    private void loadOrderInfo(String dotsyno) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", getDotNumber());
        // The product ids are passed through exactly as received from the intent extra.
        map.put("ProductSysNos", dotsyno);
        String sign = SingUtils.getSing(map, this);
        map.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GetConfirmWdOrder)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        String s1 = null;
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode();
                        if (code == 1001) {
                            s1 = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(s1)) {
                                JSONObject jsonObject = JSONObject.parseObject(s1);
                                String conOrderList = jsonObject.getString("OrderItems");
                                // OrderItems is parsed into a list of OrderPayBean. If it is
                                // missing or empty, a warning is shown and the current rows are
                                // left as they were.
                                ArrayList<OrderPayBean> orderinfoBeenList = JSON.parseObject(conOrderList, new TypeReference<ArrayList<OrderPayBean>>() {
                                });
                                if (orderinfoBeenList != null && orderinfoBeenList.size() > 0) {
                                    // Clearing before addAll makes a repeated load replace the
                                    // rows instead of appending to them.
                                    mMyOrderInfoBeanList.clear();
                                    mMyOrderInfoBeanList.addAll(orderinfoBeenList);
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Toasty.warning(DotPurchaseOrderPayActivity.this, "无收订单产品列表").show();
                                }
                                // The totals are read whether or not any items were returned.
                                String totalFreight = jsonObject.getString("TotalFreight");
                                String totalPay = jsonObject.getString("TotalPay");
                                //设置订单总金额
                                if (!StringUtils.isEmpty(totalPay)) {
                                    // For example, TotalPay "128.50" is shown after the total
                                    // label and kept in number, to be passed on later as the
                                    // amount.
                                    number = totalPay;
                                    orderSumMoney.setText("合计：" + totalPay);
                                }
                                //设置邮费
                                if (!StringUtils.isEmpty(totalFreight)) {
                                    // Only the exact text "0" shows free shipping; any other
                                    // non-empty value, such as "0.00" or "12", is shown after the
                                    // freight label.
                                    if (totalFreight.equals("0")) {
                                        orderDistributionMode.setText("包邮");
                                    } else {
                                        orderDistributionMode.setText("运费：" + totalFreight);
                                    }
                                }
                            }
                        } else {
                            String msg = result.getMsg();
                            MessageDialog.show(DotPurchaseOrderPayActivity.this, "下单结果提示", "" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(DotPurchaseOrderPayActivity.this, "", "\n网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotPurchaseOrderPayActivity.this, "加载中");
                    }
                });
    }

    //获取用户实名认证状态
    private void lgetAutheno() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // The status request sends the dot number as SysNo, together with Type "0".
        map.put("SysNo", getDotNumber());
        map.put("Type", "0");
        String sign = SingUtils.getSing(map, this);
        map.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GetSelf)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        String s1 = null;
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode();

                        if (code == 1001) {
                            s1 = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(s1)) {
                                JSONObject jsonObject = JSONObject.parseObject(s1);
                                int sendShop = jsonObject.getInteger("SendShop");
                                int shopCar = jsonObject.getInteger("ShopCar");
                                int acceptShop = jsonObject.getInteger("AcceptShop");
                                //实名认证
                                authen = jsonObject.getInteger("Authen");
                                // Authen 0, 1 or 3 opens MoneyRechargeWayDotActivity with the
                                // product ids and the total. Any other value, such as 2, goes to
                                // the final branch and opens DotCaiGouAuthorizeActivity.
                                if (authen == 1 || authen == 0 || authen == 3) {
                                    WaitDialog.dismiss();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dotsyno", dotsyno);
                                    bundle.putString("number", number);
                                    bundle.putString("amount", number);
                                    gotoActivity(DotPurchaseOrderPayActivity.this, MoneyRechargeWayDotActivity.class, bundle);

                                } else if (authen == 0) {
                                    WaitDialog.dismiss();
                                    Toasty.warning(DotPurchaseOrderPayActivity.this,
                                            "实名认证审核中,获取支付通道失败").show();
                                } else {
                                    WaitDialog.dismiss();
                                    gotoActivity(DotPurchaseOrderPayActivity.this, DotCaiGouAuthorizeActivity.class, null);
                                }
                            }
                        } else {
                            // On a non-1001 code, the server's msg is shown and no screen is
                            // opened.
                            MessageDialog.show(DotPurchaseOrderPayActivity.this, "数据加载提示：", result.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(DotPurchaseOrderPayActivity.this, "", "\n网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotPurchaseOrderPayActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // After the base back handling, the list and adapter are emptied and every activity
        // tracked by AppManager is finished, the same as backFinish.
        super.onBackPressed();
        mMyOrderInfoBeanList.clear();
        mAdapter.addData(mMyOrderInfoBeanList);
        mAdapter.notifyDataSetChanged();
        AppManager.getAppManager().finishAllActivity();
    }

}
