/*
 * Runs an order-confirmation screen: it loads the default delivery address and the order lines
 * with totals, then, when the user pays, asks the server for a status value and opens either the
 * payment screen or the authorization screen. onCreate reads "dotsyno" from the intent extras and
 * starts two independent signed GET requests. Their callbacks fill the views and set the shared
 * fields SysNo, customerSysNopay and number. The pay button checks SysNo to see whether an address
 * is known, and the status request passes number on to the payment screen. onDestroy cancels the
 * requests tagged with this activity before the views are unbound.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.dot.DotOrderPayAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.OrderPayBean;
import com.seldenix.space.zh.bean.dot.WdAddressBean;
import com.seldenix.space.zh.ui.tools.dot.DotCaiGouAuthorizeActivity;
import com.seldenix.space.zh.ui.tools.dot.MoneyRechargeWayDotActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单确认页面
 */
public class DotPurchaseOrderPayActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Created in onCreate and always given the same mMyOrderInfoBeanList instance, which is then
     * refreshed with notifyDataSetChanged.
     */
    DotOrderPayAdapter mAdapter = null;
    Unbinder unbinder;
    private String syno;
    private String dotsyno;
    private String orderNum;
    /**
     * Holds the TotalPay string from loadOrderInfo. It stays null until that response carries a
     * non-empty value, and if it never does, null is forwarded to the payment screen.
     */
    private String number = null;
    /**
     * The backing list shared with the adapter. It is cleared and refilled on a successful load,
     * and cleared again when the screen is left.
     */
    ArrayList<OrderPayBean> mMyOrderInfoBeanList = new ArrayList<>();
    @BindView(R.id.order_pay)
    Button orderPay;
    @BindView(R.id.swipe_target_order)
    SwipeMenuRecyclerView swipeTarget;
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
    @BindView(R.id.lin_adress_select)
    LinearLayout adressSelect;

    @BindView(R.id.lin_adress_select_vis)
    LinearLayout lin_adress_select_vis;  // 选择状态
    @BindView(R.id.order_adress_select_vis)
    TextView  order_adress_select_vis;   //订单地址状态选择


    private String beanAmount;

    /**
     * Set to the default address's CustomerSysNo and passed as "adsyno" to address selection. It
     * is still null if no address with a positive SysNo has loaded.
     */
    private String customerSysNopay; //客户编号

    /**
     * Holds the last "Authen" value read by lgetAutheno and drives which screen opens next.
     */
    int authen = 0;
    /**
     * The default address's SysNo as a string. It becomes non-empty only when loadInfo finds an
     * address with SysNo above zero, and the pay button is gated on it.
     */
    String SysNo = null;


    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(bundle);
        initToolBar();
        // The layout must be set before ButterKnife.bind, because binding searches the window's
        // views and throws on any missing required id.
        setContentView(R.layout.activity_dot_confirm_order);
        // The returned Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
        // Registering here means the finishAllActivity calls in backFinish and onBackPressed close
        // this screen too.
        AppManager.getAppManager().addActivity(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_2));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        mAdapter = new DotOrderPayAdapter(this);
        swipeTarget.setAdapter(mAdapter);
        // dotsyno is sent to the server as ProductSysNos and also passed on to the
        // address-selection and payment screens.
        dotsyno = getIntent().getExtras().getString("dotsyno");
        // Both loads start at once with no ordering between them. Each callback shows WaitDialog
        // when it starts and dismisses it on success or error.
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
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.lin_adress_select:
                // Passes the customer number and product numbers on, so the address-selection
                // screen gets the same order context.
                Bundle bundle = new Bundle();
                bundle.putString("adsyno", customerSysNopay);
                bundle.putString("dotsyno", dotsyno);
                gotoActivity(this, DotOrderAdressSelectActivity.class, bundle);

                break;
            case R.id.order_pay:
                // SysNo is non-empty only after a default address with a positive SysNo has
                // loaded. Otherwise the user is only warned to pick an address and no request is
                // sent.
                if (!StringUtils.isEmpty(SysNo)){
                    lgetAutheno();
                }else {
                    Toasty.warning(this,"请选择收货地址").show();
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity, which means loadInfo and
        // loadOrderInfo, so their callbacks no longer update this screen.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void backFinish() {
        // Clears the shared list and pushes the empty list to the adapter, then closes every
        // activity tracked by AppManager, including this one.
        mMyOrderInfoBeanList.clear();
        mAdapter.addData(mMyOrderInfoBeanList);
        mAdapter.notifyDataSetChanged();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    private void initView() {
        adressSelect.setOnClickListener(this);
        orderPay.setOnClickListener(this);

    }
    /**
     * 加载默认地址数据
     */
    private void loadInfo() {
        Map map = new HashMap<>();
        // Starts from the common parameters built with the current timestamp, then adds the
        // customer number taken from getDotNumber.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", getDotNumber());

        // The signature is computed from the map as it stands at this point, so sign has to be the
        // last entry added.
        map.put("sign", SingUtils.getSing(map, this));
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_GetDefaultWdAddress)
                .tag(this)
                .params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                // Only result code 1001 leads to parsing the content. Any other code shows the
                // server's message in a dialog and leaves the address views unchanged.
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        // The content is a JSON object whose WdAddress field holds the address. If
                        // the content or that field is empty, nothing on screen changes.
                        String wdAddress = JSONObject.parseObject(content).getString("WdAddress");
                        if (!StringUtils.isEmpty(wdAddress)) {
                            WdAddressBean wdAddressBean = JSONObject.parseObject(wdAddress, new TypeReference<WdAddressBean>() {
                            });
                            if (wdAddressBean != null) {
                                // A SysNo above zero counts as a real address: its details are
                                // shown and SysNo and customerSysNopay are recorded. For example,
                                // SysNo 0 hides the detail block, shows the prompt view and leaves
                                // SysNo null, so the pay button keeps warning.
                                if (wdAddressBean.getSysNo() > 0) {
                                    lin_adress_select_vis.setVisibility(View.VISIBLE);
                                    order_adress_select_vis.setVisibility(View.GONE);
                                    orderName.setText(wdAddressBean.getReceiveName());
                                    // The city and street address are joined with two spaces.
                                    ordeAdress.setText(wdAddressBean.getCity() + "  " + wdAddressBean.getAddress());
                                    orderPhone.setText(wdAddressBean.getReceiveCellPhone());
                                    customerSysNopay = String.valueOf(wdAddressBean.getCustomerSysNo());
                                    SysNo = wdAddressBean.getSysNo()+"";
                                }else {
                                    lin_adress_select_vis.setVisibility(View.GONE);
                                    order_adress_select_vis.setVisibility(View.VISIBLE);
                                    Toasty.warning(DotPurchaseOrderPayActivity.this,"请选择收货地址").show();
                                }
                            }
                        }
                    }
                } else {
                    String msg = result.getMsg();
                    MessageDialog.show(DotPurchaseOrderPayActivity.this, "数据加载提示", msg + "");
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any failure reported through onError gets the same timeout message, whatever its
                // cause.
                MessageDialog.show(DotPurchaseOrderPayActivity.this, "网络提示", "网络连接超时");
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

    /**
     *  获取确认订单信息
     * @param dotSysNo 商品编号
     */
    private void loadOrderInfo(String dotSysNo) {
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", getDotNumber());
        // The product numbers from the intent are sent unchanged.
        map.put("ProductSysNos", dotSysNo);
        // As in loadInfo, sign is added last so the signature covers every other parameter.
        map.put("sign", SingUtils.getSing(map, this));
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_GetConfirmWdOrder)
                .tag(this)
                .params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        String orderItems = jsonObject.getString("OrderItems");

                        // OrderItems is parsed into OrderPayBean entries. A non-empty result
                        // replaces the shared list's contents. A missing or empty result only
                        // shows a warning, and the totals below are still processed either way.
                        ArrayList<OrderPayBean> Productlist = JSON.parseObject(orderItems, new TypeReference<ArrayList<OrderPayBean>>() {
                        });
                        if (Productlist != null && Productlist.size() > 0) {
                            mMyOrderInfoBeanList.clear();
                            mMyOrderInfoBeanList.addAll(Productlist);
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toasty.warning(DotPurchaseOrderPayActivity.this, "无收订单产品列表").show();
                        }

                        //运费
                        String WDFreightAmount = jsonObject.getString("TotalFreight");
                        String WDPayAmount = jsonObject.getString("TotalPay");

                        // number changes only when TotalPay is non-empty, so an empty total keeps
                        // the previous value, which starts as null.
                        if (!StringUtils.isEmpty(WDPayAmount)) {
                            number = WDPayAmount;
                            orderSumMoney.setText("合计：" + WDPayAmount);
                        }
                        if (!StringUtils.isEmpty(WDFreightAmount)) {
                            // The freight is compared as the exact string "0". "0" shows the
                            // free-shipping text, while "0.00" or "5" shows the freight prefix
                            // followed by that string.
                            if (WDFreightAmount.equals("0")) {
                                orderDistributionMode.setText("包邮");
                            }
                            else {
                                orderDistributionMode.setText("运费：" + WDFreightAmount);
                            }
                        }

                    }
                } else {
                    String msg = result.getMsg();
                    MessageDialog.show(DotPurchaseOrderPayActivity.this, "下单结果提示", msg + "");
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(DotPurchaseOrderPayActivity.this, "网络提示", "网络连接超时");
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

    /**
     * 获取实名认证信息
     */
    private void lgetAutheno() {
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // This request identifies the user by SysNo with Type "0", while the other two requests
        // use CustomerSysNo.
        map.put("SysNo", getDotNumber());
        map.put("Type", "0");
        map.put("sign", SingUtils.getSing(map, this));
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_GetSelf)
                .params(map);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();

                    if (!StringUtils.isEmpty(content)) {
                        Log.e("===", "onSuccess: 实名认证返回细腻");
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        // These three values are read but not kept. Only Authen decides what
                        // happens next.
                        jsonObject.getInteger("SendShop").intValue();
                        jsonObject.getInteger("ShopCar").intValue();
                        jsonObject.getInteger("AcceptShop").intValue();
                        authen = jsonObject.getInteger("Authen");
                        Log.e("dd", "onSuccess:  authen = " + authen);
                        // Authen 0, 1 or 3 opens the payment screen with the product numbers and
                        // total. Any other value opens the authorization screen. For example,
                        // Authen 2 fails the first test and reaches DotCaiGouAuthorizeActivity.
                        if (authen == 1 || authen == 0 || authen == 3) {
                            WaitDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("dotsyno", dotsyno);
                            // The same total string goes out under both "number" and "amount", and
                            // it is null if TotalPay never arrived.
                            bundle.putString("number", number);
                            bundle.putString("amount", number);
                            gotoActivity(DotPurchaseOrderPayActivity.this, MoneyRechargeWayDotActivity.class, bundle);
                        } else if (authen == 0) {
                            WaitDialog.dismiss();
                            Toasty.warning(DotPurchaseOrderPayActivity.this, "实名认证审核中,获取支付通道失败").show();
                        } else if (authen == 2) {
                            WaitDialog.dismiss();
                            gotoActivity(DotPurchaseOrderPayActivity.this, DotCaiGouAuthorizeActivity.class, null);
                        } else {
                            WaitDialog.dismiss();
                            gotoActivity(DotPurchaseOrderPayActivity.this, DotCaiGouAuthorizeActivity.class, null);
                        }


                    }
                } else {
                    // A non-1001 code shows the server's message, and no screen is opened.
                    MessageDialog.show(DotPurchaseOrderPayActivity.this, "数据加载提示：", result.getMsg() + "");
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(DotPurchaseOrderPayActivity.this, "网络提示", "网络连接超时");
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
        // After the default back handling, the list is emptied and every tracked activity is
        // closed, just as in backFinish.
        super.onBackPressed();
        mMyOrderInfoBeanList.clear();
        mAdapter.addData(mMyOrderInfoBeanList);
        mAdapter.notifyDataSetChanged();
        AppManager.getAppManager().finishAllActivity();
    }

}
