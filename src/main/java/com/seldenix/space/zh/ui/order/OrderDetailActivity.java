/*
 * Shows one order's details. onCreate reads the order number from the launching intent and, if it
 * is present, sends two signed GET requests at once. One request is for the base record (receiver,
 * address, memo, shipping) and one is for the product lines (status, order number, dates, payment
 * summary, item list). Each callback parses the shared response wrapper, treats code 1001 as
 * success and fills only its own group of views, so the two replies may arrive in either order. A
 * hotline label opens an alert sheet whose confirm button opens the phone dialer, asking for the
 * call permission first on Android 6.0 and later.
 */
package com.seldenix.space.zh.ui.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.MyOrderChildDetailsAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.OrderBaseInfoBean;
import com.seldenix.space.zh.bean.OrderDetailProductBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

public class OrderDetailActivity extends NormalActivity implements OnItemClickListener, View.OnClickListener {
    @BindView(R.id.tv_order_detail_status)
    TextView tvOrderDetailStatus;
    @BindView(R.id.tv_order_detail_sudi)
    TextView tvOrderDetailSudi;
    @BindView(R.id.tv_order_detail_receipt_information)
    TextView tvOrderDetailReceiptInformation;
    @BindView(R.id.tv_order_detail_receipt_addr)
    TextView tvOrderDetailReceiptAddr;
    @BindView(R.id.tv_order_detail_words)
    TextView tvOrderDetailWords;
    @BindView(R.id.lv_order_details)
    MyListView lvOrderDetails;
    @BindView(R.id.tv_order_detail_order_method)
    TextView tvOrderDetailOrderMethod;
    @BindView(R.id.tv_order_detail_order_show_total_number)
    TextView tvOrderDetailOrderShowTotalNumber;
    @BindView(R.id.tv_order_detail_order_show_total_number_beans)
    TextView tvOrderDetailOrderShowTotalNumberBeans;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    /**
     * Tapping this label is the only way into the customer-service dial flow; its listener is
     * attached at the end of onCreate.
     */
    @BindView(R.id.tv_order_detail_order_show_hotline)
    TextView tvOrderDetailOrderShowHotline;
    @BindView(R.id.tv_order_detail_order_no)
    TextView tvOrderDetailOrderNo;
    @BindView(R.id.tv_order_detail_order_time)
    TextView tvOrderDetailOrderTime;
    @BindView(R.id.tv_order_detail_order_send_time)
    TextView tvOrderDetailOrderSendTime;
    @BindView(R.id.tv_order_detail_order_collect_time)
    TextView tvOrderDetailOrderCollectTime;
    /**
     * Created in onCreate after both requests have been sent; only the hotline click listener uses
     * it.
     */
    private PromptDialog promptDialog;
    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    String TAG = this.getClass().getName();
    //订单编号
    String orderSysNo = null;
    //拨打客服电话
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        // Runs when the user confirms the alert sheet. Every branch ends in a dial, either
        // directly or after the permission request.
        @Override
        public void onClick(PromptButton button) {
            // Runtime permission checks exist only from API 23 on. Below that, the manifest grant
            // is all there is, so the number is dialled at once.
            if (Build.VERSION.SDK_INT >= 23) {//如果 API level 是大于等于 23(Android 6.0) 时
                //判断是否具有权限
                if (!PermissionUtils.hasSelfPermissions(OrderDetailActivity.this, Manifest.permission.CALL_PHONE)) {
                    //请求权限
                    requestPhone();
                } else {//有权限 直接操作
                    useCallPhone("4001234567");

                }
            } else {//API 23以下 不用特殊适配
                useCallPhone("4001234567");

            }
        }
    });
    /**
     * Stays null until the base-info request succeeds with a Result other than "[]". Only its
     * first element is ever shown.
     */
    List<OrderBaseInfoBean> mOrderBaseInfoBeanList = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A static setting on SkiActivity, changed before super.onCreate is called.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Must come after setContentView: the binding searches the inflated window, and every
        // bound view is required, so binding earlier would throw.
        ButterKnife.bind(this);
        //显示界面菜单
        showIvMenu(true, false, "订单详情");
        //显示左侧菜单图标
        setIvLeftMenuIcon();
        setStateBarVisible();
        Intent intent = getIntent();
        // Without the "order_SysNo" extra, neither request is sent and the views keep their layout
        // defaults. The hotline still works.
        orderSysNo = intent.getStringExtra("order_SysNo");
        if (orderSysNo != null) {
            //获取订单基本信息
            getOrderDetailBasic(orderSysNo);
            //获取商品信息
            getProductOtherInfo(orderSysNo);
        } else {
            Log.e(TAG, "onCreate: 订单编号为空");
        }
        // The dialog is built here, after the requests are sent, and is configured once through
        // its default builder.
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(3000);
        //是否要拨打客服电话
        tvOrderDetailOrderShowHotline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button's listener is empty, so choosing it triggers no action of its
                // own. Only confirm leads on to the dial flow.
                promptDialog.showAlertSheet("是否要拨打客服电话" + "\n[4001234567]？", true,
                        new PromptButton("取消", new PromptButtonListener() {

                            @Override
                            public void onClick(PromptButton button) {

                            }
                        }), confirm);
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
     * "tel:" prefix makes Uri.parse produce a phone URI.
     */
    private void useCallPhone(String shop_phone) {

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop_phone));
        startActivity(intent);


    }


    /**
     * 请求电话权限
     */
    private void requestPhone() {


        // The dialer needs no permission, so the number is dialled whatever the answer is.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {

            @Override
            public void onGranted() {


                useCallPhone("4001234567");


            }

            @Override
            public void onDenied() {

                useCallPhone("4001234567");

            }

            @Override
            public void onNeverAsk() {

                useCallPhone("4001234567");

            }
        });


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
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void backFinish() {
        // Closes this screen and returns to whatever screen launched it.
        finish();
    }

    /**
     * 获取订单基本明细
     *
     * @param orderSysNo
     */
    private void getOrderDetailBasic(String orderSysNo) {
        // Both requests build their parameters the same way: common fields stamped with the
        // current time, then the order number, then a signature.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("OrderSysNo", orderSysNo);
        // The signature is computed before "sign" is put into the map, so it covers every other
        // parameter but not itself. Moving the put earlier would change the signed set.
        String sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);

        OkGo.<String>get(UrlUtils.API_GET_ORDER_DETAIL_BASIC)
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The body is a wrapper whose result carries a code and message and whose content
                // is a further JSON string.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                int code = netWorkApiBean.getResult().getCode();
                // 1001 is the success code. Any other code shows the server's message as a warning
                // toast.
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    // The content string is parsed again to reach its "Result" field, which holds
                    // the record array as text.
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String Result = jsonObject.getString("Result");
                    // A literal "[]" means no record was found; the wrapper's message is shown
                    // instead of filling the views.
                    if (Result.equals("[]")) {
                        Toasty.warning(OrderDetailActivity.this, netWorkApiBean.getResult().getMsg()).show();
                    } else {
                        // The array text is parsed into a typed list; only index 0 feeds the
                        // views.
                        mOrderBaseInfoBeanList = JSONArray.parseObject(Result,
                                new TypeReference<ArrayList<OrderBaseInfoBean>>() {
                                });
                        if (mOrderBaseInfoBeanList != null && mOrderBaseInfoBeanList.size() > 0) {
                            OrderBaseInfoBean orderBaseInfoBean = mOrderBaseInfoBeanList.get(0);
                            // Receiver name and phone are joined with two spaces.
                            tvOrderDetailReceiptInformation.setText("收货人：" + orderBaseInfoBean.getReceiveName() + "  " + orderBaseInfoBean.getReceiveCellPhone());
                            // Province, city, district and street are concatenated with no
                            // separator between them.
                            tvOrderDetailReceiptAddr.setText(orderBaseInfoBean.getProvinceName() + orderBaseInfoBean.getCityName() + orderBaseInfoBean.getDistrictName() + orderBaseInfoBean.getReceiveAddress());
                            tvOrderDetailWords.setText(orderBaseInfoBean.getMemo());
                            // A null value, an empty value or the literal text "null" all become
                            // an empty description, so "null" never reaches the screen.
                            String shipTypeDesc = orderBaseInfoBean.getShipTypeDesc();
                            if (!StringUtils.isEmpty(shipTypeDesc)) {
                                if (shipTypeDesc.equals("null")) {
                                    shipTypeDesc = "";
                                }
                            } else {
                                shipTypeDesc = "";
                            }
                            // A positive freight of 12 gives the description followed by
                            // "\t\t运费：12". Zero or less gives "\t\t快递：包邮" instead.
                            int totalFreight = orderBaseInfoBean.getTotalFreight();
                            String Yunfei = "";
                            if (totalFreight > 0) {
                                Yunfei = "\t\t运费：" + orderBaseInfoBean.getTotalFreight();
                            } else {
                                Yunfei = "\t\t快递：包邮";
                            }
                            tvOrderDetailOrderMethod.setText(shipTypeDesc + (Yunfei));
                        }
                    }

                } else {
                    Toasty.warning(OrderDetailActivity.this, netWorkApiBean.getResult().getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {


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
     * 获取商品属性
     *
     * @param orderSysNo
     */
    private void getProductOtherInfo(String orderSysNo) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("OrderSysNo", orderSysNo);
        String sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);

        // Tagged "sp", which OkGo can use to cancel this request by tag.
        OkGo.<String>get(UrlUtils.API_GET_ORDER_DETAIL_PRODUCT)
                .params(params).tag("sp").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String body = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                int code = netWorkApiBean.getResult().getCode();
                if (code == 1001) {
                    // Same unwrapping as the base request: the content is parsed again to read
                    // "Result".
                    String Result = JSONObject.parseObject(netWorkApiBean.getContent()).getString("Result");
                    // A null or empty Result shows a failure toast and leaves every product view
                    // untouched.
                    if (!StringUtils.isEmpty(Result)) {
                        List<OrderDetailProductBean> orderDetailProductBeanList = JSONArray.parseObject(Result,
                                new TypeReference<ArrayList<OrderDetailProductBean>>() {
                                });
                        // The first product line drives the header fields. An empty list gives
                        // null here, so the headers are skipped while the count and adapter below
                        // still run.
                        OrderDetailProductBean orderDetailProductBean = orderDetailProductBeanList.isEmpty() ? null : orderDetailProductBeanList.get(0);
                        if (orderDetailProductBean != null) {
                            // The numeric status is turned into a label by ChangeStatus. Unknown
                            // codes show an empty label.
                            tvOrderDetailStatus.setText(ChangeStatus(orderDetailProductBean.getStatus()));
                            tvOrderDetailOrderNo.setText("订单编号: " + orderDetailProductBean.getOrderMasterID());
                            tvOrderDetailOrderTime.setText("下单时间: " + orderDetailProductBean.getOrderDate());
                            // Adding "" turns a null time into the text "null", which is why that
                            // text is tested for and replaced with "无".
                            String outTime=(orderDetailProductBean.getOutTime() + "");
                            if (!StringUtils.isEmpty(outTime)){
                                if (outTime.equals("null")){
                                    tvOrderDetailOrderSendTime.setText("发货时间: " + "无");
                                }else {
                                    tvOrderDetailOrderSendTime.setText("发货时间: " + outTime);
                                }
                            }else {
                                tvOrderDetailOrderSendTime.setText("发货时间: " + "无");
                            }

                            // Same null-to-"null" handling as the send time, applied to the
                            // signing time.
                            String signinTime = orderDetailProductBean.getSigninTime() + "";
                            if (!StringUtils.isEmpty(signinTime)){
                                if (signinTime.equals("null")){
                                    tvOrderDetailOrderCollectTime.setText("签收时间: " + "无");
                                }else {
                                    tvOrderDetailOrderCollectTime.setText("签收时间: " + signinTime);
                                }
                            }else {
                                tvOrderDetailOrderCollectTime.setText("签收时间: " + "无");
                            }

                            Log.e(TAG, "onSuccess:  desc = " + orderDetailProductBean.getProduct_ProductDesc());
                        }
                        // The payment summary is built from the first line only. Each positive
                        // amount adds its own unit followed by a space.
                        String shopSumMoney = "";
                        OrderDetailProductBean orderDetailProductBean0 = orderDetailProductBeanList.isEmpty() ? null : orderDetailProductBeanList.get(0);

                        if (orderDetailProductBean0 != null) {
                            // For example, PointPay 100, GoldenPay 0, GoldenSpecialPay 0,
                            // IsBlendPay 1 and CashPay 5 appends only the point piece and the cash
                            // piece, in that order.
                            if (orderDetailProductBean0.getPointPay() > 0) {
                                shopSumMoney = shopSumMoney + orderDetailProductBean0.getPointPay() + "转换豆" + " ";
                            }
                            if (orderDetailProductBean0.getGoldenPay() > 0) {
                                shopSumMoney = shopSumMoney + orderDetailProductBean0.getGoldenPay() + "金豆" + " ";
                            }
                            if (orderDetailProductBean0.getGoldenSpecialPay() > 0) {
                                shopSumMoney = shopSumMoney + orderDetailProductBean0.getGoldenSpecialPay() + "金豆+" + " ";
                            }
                            // Cash is shown only when the blend flag equals 1, even if a positive
                            // cash amount is present.
                            if (orderDetailProductBean0.getIsBlendPay() == 1){
                                if (orderDetailProductBean0.getCashPay() > 0) {
                                shopSumMoney = shopSumMoney + orderDetailProductBean0.getCashPay() + "元" + " ";
                                }
                            }
                        }
                        //商品种类总数
                        int goodsShopSumType = orderDetailProductBeanList.size();
                        // Counts list entries, not summed quantities: two lines of three items
                        // each shows "共2件商品".
                        tvOrderDetailOrderShowTotalNumber.setText("共" + goodsShopSumType + "件商品");
                        tvOrderDetailOrderShowTotalNumberBeans.setText(shopSumMoney + "");
                        // The adapter receives the whole list, including the first line already
                        // used for the header.
                        MyOrderChildDetailsAdapter myOrderChildAdapter = new MyOrderChildDetailsAdapter(OrderDetailActivity.this, orderDetailProductBeanList);
                        lvOrderDetails.setAdapter(myOrderChildAdapter);
                        if (orderDetailProductBeanList != null) {
                            int position = orderDetailProductBeanList.size();
                        }
                    } else {
                        Toasty.info(OrderDetailActivity.this, "商品信息获取失败").show();
                    }
                } else {
                    Toasty.warning(OrderDetailActivity.this, netWorkApiBean.getResult().getMsg()).show();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Maps a status code to its label; any code not listed returns an empty string. Codes 0, 2 and
     * 5 share "待发货" and codes 1 and 6 share "待支付", so the label alone cannot tell them apart. For
     * example, 3 gives "已发货" and -4 gives "已退货".
     */
    private String ChangeStatus(int num) {
        String desc = "";
        switch (num) {
            case -5:
                desc = "结款审核未通过";
                break;
            case -4:
                desc = "已退货";
                break;
            case -3:
                desc = "退款中";
                break;
            case -2:
                desc = "审核未通过";
                break;
            case -1:
                desc = "已取消";
                break;

            case 6:
                desc = "待支付";
                break;
            case 5:
                desc = "待发货";
                break;
            case 4:
                desc = "已签收";
                break;
            case 3:
                desc = "已发货";
                break;
            case 2:
                desc = "待发货";
                break;
            case 1:
                desc = "待支付";
                break;
            case 0:
                desc = "待发货";
                break;
        }
        return desc;
    }


}
