/*
 * Shows one order's details. onCreate reads the order number from the launching intent and, when
 * it is present, starts two signed GET requests at once: one for receiver, address, memo and
 * shipping, the other for the product rows. Each callback parses the JSON envelope, and only a
 * result code of 1001 leads to filling views; any other code shows the server's message as a
 * warning toast. The product callback takes its first row as the source of order-wide data such as
 * status, order number, times and payment totals, and hands the whole list to the list adapter.
 * The two callbacks write to separate views, so the order in which they arrive does not matter.
 */
package io.dcloud.H591BDE87.ui.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.MyOrderChildDetailsAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.OrderBaseInfoBean;
import io.dcloud.H591BDE87.bean.OrderDetailProductBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单详情
 */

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
    String TAG = getClass().getName();
    /**
     * Order number taken from the intent extra "order_SysNo"; it stays null when the extra is
     * absent, and then no request is made.
     */
    String orderSysNo = null;
    /**
     * Receiver records parsed by getOrderDetailBasic; only element 0 is shown, and the list stays
     * null until a response with a non-empty array arrives.
     */
    List<OrderBaseInfoBean> mOrderBaseInfoBeanList = null;

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        //ButterKnife初始化
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        //获取intent传来的订单编号
        Intent intent = getIntent();
        orderSysNo = intent.getStringExtra("order_SysNo");
        // Without an order number nothing is requested, so every view keeps its layout text and
        // only an error is logged.
        if (orderSysNo != null) {

            // Both requests start together and are independent; neither waits for or reads the
            // other's result.
            getOrderDetailBasic(orderSysNo);
            getProductOtherInfo(orderSysNo);
        } else {
            Log.e(TAG, "onCreate: 订单编号为空");
        }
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

    @Override
    public void intoMain() {
        // Opens MainActivity through the base class helper; this method itself does not call
        // finish.
        gotoActivity(this, MainActivity.class);
    }

    /**
     * 使用拨打电话
     */
    private void useCallPhone(String Mobile) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        Intent intent2 = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + Mobile));
        startActivity(intent2);
    }

    /**
     * 获取打电话权限
     */
    private void requestPhone() {
        // Asks for CALL_PHONE and opens the dialer with the fixed hotline number only on grant;
        // denial and never-ask do nothing.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE},
                new XPermissionActivity.PermissionHandler() {
                    @Override
                    public void onNeverAsk() {

                    }

                    @Override
                    public void onGranted() {
                        useCallPhone("400-0000000");
                    }

                    @Override
                    public void onDenied() {

                    }
                });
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
    public void backFinish() {
        // Back simply closes this screen.
        this.finish();
    }

    /**********************************   接口数据获取   **************************************/

    /**
     * 获取订单页面订单基本数据接口
     * <p>
     * ReceiveName // 收货人
     * ReceiveCellPhone // 手机号码
     * ReceiveAddress // 详细地址
     * Memo // 订单备注
     * ShipTypeDesc // 快递描述
     * TotalFreight // 快递费用
     * ProvinceName // 省名称
     * CityName // 市名称
     * DistrictName // 区名称
     */
    private void getOrderDetailBasic(String OrderSysNo) {


        // Common parameters are stamped with the current time, then OrderSysNo is added, and sign
        // is put last so the signature covers both of them and not itself.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("OrderSysNo", OrderSysNo);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        // All view updates happen in onSuccess; onError is empty, so a failed request leaves the
        // views as laid out and shows no message.
        GetRequest r = OkGo.<String>get(UrlUtils.API_GET_ORDER_DETAIL_BASIC).params(params);
        r.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (mNetWorkApiBean.getResult().getCode() == 1001) {
                    // Content is itself a JSON string whose Result field holds the array of
                    // records.
                    String resultJSONString = JSONObject.parseObject(mNetWorkApiBean.getContent()).getString("Result");
                    // The literal empty array "[]" counts as no data and shows the server message
                    // instead; any other text is parsed as a list of OrderBaseInfoBean.
                    if (!resultJSONString.equals("[]")) {
                        // 解析order detail 数据
                        mOrderBaseInfoBeanList = JSONArray.parseObject(resultJSONString
                                , new TypeReference<ArrayList<OrderBaseInfoBean>>() {
                        });
                        if (mOrderBaseInfoBeanList != null && mOrderBaseInfoBeanList.size()>0){
                            // Only the first record is displayed; any further records are ignored.
                            OrderBaseInfoBean mOrderBaseInfoBean = mOrderBaseInfoBeanList.get(0);

                            tvOrderDetailReceiptInformation.setText("收货人："  + mOrderBaseInfoBean.getReceiveName() + "  " + mOrderBaseInfoBean.getReceiveCellPhone());
                            // Province, city, district and street address are joined with no
                            // separators.
                            tvOrderDetailReceiptAddr.setText(mOrderBaseInfoBean.getProvinceName() + mOrderBaseInfoBean.getCityName() + mOrderBaseInfoBean.getDistrictName() + mOrderBaseInfoBean.getReceiveAddress());
                            tvOrderDetailWords.setText(mOrderBaseInfoBean.getMemo());
                            String ShipTypeDesc = mOrderBaseInfoBean.getShipTypeDesc();

                            // A blank description or the literal text "null" is shown as nothing,
                            // so only the freight part remains.
                            if (StringUtils.isEmpty(ShipTypeDesc) || ShipTypeDesc.equals("null")){
                                ShipTypeDesc = "";
                            }

                            // Positive freight appends two tabs, the freight label and the amount,
                            // so freight 8 gives the freight label followed by 8; zero or less
                            // appends the free-shipping label instead.
                            String TotalFreight = (mOrderBaseInfoBean.getTotalFreight() > 0)?  "\t\t运费：" + mOrderBaseInfoBean.getTotalFreight() : "\t\t快递：包邮";
                            tvOrderDetailOrderMethod.setText(ShipTypeDesc + TotalFreight);
                        }
                    }else {
                        Toasty.warning(OrderDetailActivity.this, mNetWorkApiBean.getResult().getMsg()).show();
                    }
                } else {
                    Toasty.warning(OrderDetailActivity.this, mNetWorkApiBean.getResult().getMsg()).show();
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
     * 获取商品列表
     */
    private void getProductOtherInfo(String OrderSysNo) {

        // Same signing sequence as getOrderDetailBasic, sent to the product endpoint.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("OrderSysNo", OrderSysNo);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        GetRequest r = OkGo.<String>get(UrlUtils.API_GET_ORDER_DETAIL_PRODUCT).params(params);
        r.tag("sp");
        r.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (mNetWorkApiBean.getResult().getCode() == 1001) {
                    String resultJSONString = JSONObject.parseObject(mNetWorkApiBean.getContent()).getString("Result");
                    // Unlike the basic request, only a null or empty Result is rejected here; "[]"
                    // parses to an empty list, which leaves the header fields unchanged, sets the
                    // count to 0 and leaves the price line empty.
                    if (!StringUtils.isEmpty(resultJSONString)) {
                        //商品信息列表
                        List<OrderDetailProductBean> mOrderDetailProductInfo = JSONArray.parseObject(resultJSONString
                                , new TypeReference<ArrayList<OrderDetailProductBean>>() {
                        });
                        //获取到的第一条商品信息
                        OrderDetailProductBean mOrderDetailProductFirstBean = mOrderDetailProductInfo.isEmpty() ? null : mOrderDetailProductInfo.get(0);

                        if (mOrderDetailProductFirstBean != null){
                            // Status text comes from ChangeStatus; an unknown code gives an empty
                            // string.
                            tvOrderDetailStatus.setText(ChangeStatus(mOrderDetailProductFirstBean.getStatus()));
                            tvOrderDetailOrderNo.setText("订单编号: " + mOrderDetailProductFirstBean.getOrderMasterID());
                            tvOrderDetailOrderTime.setText("下单时间: " + mOrderDetailProductFirstBean.getOrderDate());

                            // Concatenating with "" turns a null time into the text "null", which
                            // the next check maps to 无, as it does an empty value.
                            String OutTime = "" + mOrderDetailProductFirstBean.getOutTime();
                            if (!StringUtils.isEmpty(OutTime)) {
                                if (OutTime.equals("null")) {
                                    tvOrderDetailOrderSendTime.setText("发货时间: " + "无");
                                } else {
                                    tvOrderDetailOrderSendTime.setText("发货时间: " + OutTime);
                                }
                            } else {
                                tvOrderDetailOrderSendTime.setText("发货时间: " + "无");
                            }

                            // Same handling as the ship time: null, the text "null" and an empty
                            // value all display 无.
                            String SigninTime = "" + mOrderDetailProductFirstBean.getSigninTime();
                            if (!StringUtils.isEmpty(SigninTime)) {
                                if (SigninTime.equals("null")) {
                                    tvOrderDetailOrderCollectTime.setText("签收时间: " + "无");
                                } else {
                                    tvOrderDetailOrderCollectTime.setText("签收时间: " + SigninTime);
                                }
                            } else {
                                tvOrderDetailOrderCollectTime.setText("签收时间: " + "无");
                            }

                            Log.e(TAG, "onSuccess:  desc = " + mOrderDetailProductFirstBean.getProduct_ProductDesc());
                        }
                        //第一个商品bean用作显示订单总价格
                        OrderDetailProductBean mOrderDetailProductBean = mOrderDetailProductInfo.isEmpty() ? null : mOrderDetailProductInfo.get(0);
                        String totalTypePriceString = "";
                        if (mOrderDetailProductBean != null) {
                            // Each positive amount adds its own label and a trailing space; for
                            // example, point pay 100, golden pay 0, golden special pay 20 and cash
                            // 9.9 with IsBlendPay 1 give the points part, then the golden special
                            // part, then the cash part, and golden pay is skipped.
                            double PointPay = mOrderDetailProductBean.getPointPay();
                            if (PointPay > 0) {
                                totalTypePriceString = mOrderDetailProductBean.getPointPay() + "转换豆 ";
                            }
                            double GoldenPay = mOrderDetailProductBean.getGoldenPay();
                            if (GoldenPay > 0) {
                                totalTypePriceString = totalTypePriceString +  mOrderDetailProductBean.getGoldenPay() + "金豆 ";
                            }
                            double GoldenSpecialPay = mOrderDetailProductBean.getGoldenSpecialPay();
                            if (GoldenSpecialPay > 0) {
                                totalTypePriceString = totalTypePriceString +  mOrderDetailProductBean.getGoldenSpecialPay() + "金豆+ ";
                            }

                            double CashPay = mOrderDetailProductBean.getCashPay();
                            int IsBlendPay = mOrderDetailProductBean.getIsBlendPay();

                            // Cash is shown only for blended orders; when IsBlendPay is anything
                            // but 1, a positive CashPay is left out of the line.
                            if (IsBlendPay == 1) {
                                if (CashPay > 0) {
                                    totalTypePriceString = totalTypePriceString +  mOrderDetailProductBean.getCashPay() + "元 ";
                                }
                            }

                        }

                        // Counts list entries, so three entries display 共3件商品 whatever each row
                        // holds.
                        int countItems = mOrderDetailProductInfo.size();

                        tvOrderDetailOrderShowTotalNumber.setText("共" + countItems + "件商品");
                        tvOrderDetailOrderShowTotalNumberBeans.setText("" + totalTypePriceString);
                        //实例化商品列表适配器
                        MyOrderChildDetailsAdapter mMyOrderChildDetailsAdapter = new MyOrderChildDetailsAdapter(OrderDetailActivity.this, mOrderDetailProductInfo);
                        lvOrderDetails.setAdapter(mMyOrderChildDetailsAdapter);

                        if (mOrderDetailProductInfo != null){
                            int size = mOrderDetailProductInfo.size();
                        }

                    } else {
                        // Shown for a missing or empty Result; the server message is not used
                        // here.
                        Toasty.info(OrderDetailActivity.this, "商品信息获取失败").show();
                    }
                } else {
                    // Any result code other than 1001 shows the server's own message.
                    Toasty.warning(OrderDetailActivity.this, mNetWorkApiBean.getResult().getMsg()).show();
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
     * 处理点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

        }
    }

    /**
     * 订单状态处理
     */
    private String ChangeStatus(int code) {
        String str = "";
        switch (code) {
            case -5:
                str = "结款审核未通过";
                break;
            case -4:
                str = "已退货";
                break;
            case -3:
                str = "退款中";
                break;
            case -2:
                str = "审核未通过";
                break;
            case -1:
                str = "已取消";
                break;
            case 0:
                str = "待发货";
                break;
            case 1:
                str = "待支付";
                break;
            case 5:
                str = "待发货";
                break;
            case 2:
                str = "待发货";
                break;
            case 3:
                str = "已发货";
                break;
            case 4:
                str = "已签收";
                break;
            case 6:
                str = "待支付";
                break;
            default:
                break;
        }
        return str;
    }

}
