/*
 * Shows one order's details on the merchant side: it reads an order number from the launching
 * intent, sends two signed GET requests with it, and fills the screen's text views and product
 * list from the JSON replies. The basic-info reply fills the receiver, address, note and
 * delivery/freight text. The product reply fills the status, order number, times, item count,
 * payment text and the list adapter. Both requests start together in onCreate and each writes only
 * its own views, so the order in which the replies arrive does not change the result. Tapping the
 * hotline text opens a confirm sheet that leads to the phone dialer, asking for the call
 * permission first on API 23 and later.
 */
package com.seldenix.space.zh.ui.order.mini;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.MyOrderChildDetailsAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.OrderBaseInfoBean;
import io.dcloud.H591BDE87.bean.OrderDetailProductBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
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

public class OrderDetailMerchantActivity extends NormalActivity implements
        OnItemClickListener, View.OnClickListener {
    @BindView(R.id.tv_order_detail_status)
    TextView tvOrderDetailStatus;//订单状态
    @BindView(R.id.tv_order_detail_sudi)
    TextView tvOrderDetailSudi;
    @BindView(R.id.tv_order_detail_receipt_information)
    TextView tvOrderDetailReceiptInformation; //收货人信息
    @BindView(R.id.tv_order_detail_receipt_addr)
    TextView tvOrderDetailReceiptAddr; //收货地址
    @BindView(R.id.tv_order_detail_words)
    TextView tvOrderDetailWords; //客户留言
    @BindView(R.id.lv_order_details)
    MyListView lvOrderDetails; //商品列表
    @BindView(R.id.tv_order_detail_order_method)
    TextView tvOrderDetailOrderMethod; //配送方式及运费
    @BindView(R.id.tv_order_detail_order_show_total_number)
    TextView tvOrderDetailOrderShowTotalNumber; //商品件数
    @BindView(R.id.tv_order_detail_order_show_total_number_beans)
    TextView tvOrderDetailOrderShowTotalNumberBeans; //支付金额
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.tv_order_detail_order_show_hotline)
    TextView tvOrderDetailOrderShowHotline; //客服热线
    @BindView(R.id.tv_order_detail_order_no)
    TextView tvOrderDetailOrderNo; //订单编号
    @BindView(R.id.tv_order_detail_order_time)
    TextView tvOrderDetailOrderTime; //下单时间
    @BindView(R.id.tv_order_detail_order_send_time)
    TextView tvOrderDetailOrderSendTime;  //发货时间
    @BindView(R.id.tv_order_detail_order_collect_time)
    TextView tvOrderDetailOrderCollectTime;  //签收时间
    /**
     * Log tag taken from the runtime class name and shared by both log calls in this class.
     */
    String TAG = this.getClass().getName();
    /**
     * 订单编号
     */
    String orderSysNo = null;
    /**
     * Created in onCreate and used only for the hotline confirm sheet, so it is null before
     * onCreate.
     */
    private PromptDialog promptDialog;
    /**
     * 确认拨打客服电话
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            // From API 23 the call permission is granted at run time, so it is checked on every
            // tap. Without it, requestPhone asks first and dials only if the user grants it.
            // Earlier versions grant it at install, so the dialer opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (!PermissionUtils.hasSelfPermissions(OrderDetailMerchantActivity.this, Manifest.permission.CALL_PHONE)) {
                    requestPhone();
                } else {
                    useCallPhone("5550100123");
                }
            } else {
                useCallPhone("5550100123");
            }
        }
    });
    /**
     * Holds the last parsed basic-info reply, of which only the first entry is shown. It stays
     * null until a reply other than "[]" arrives.
     */
    List<OrderBaseInfoBean> mOrderBaseInfoBeanList = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Must follow setContentView, because the binding searches the window's decor view, which
        // holds the layout only once it is set. A view id missing from the layout makes binding
        // throw.
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        // The key must match the sender's extra. If it is absent, the branch below only logs, both
        // requests are skipped and the views stay unfilled.
        orderSysNo = getIntent().getStringExtra("order_SysNo");

        // Both requests go out at once without waiting for each other, and each fills a separate
        // set of views.
        if (orderSysNo != null) {
            //调用接口订单基本信息；
            getOrderDetailBasic(orderSysNo);
            //调用接口订单其他信息；
            getProductOtherInfo(orderSysNo);
        } else {
            Log.e(TAG, "onCreate: 订单编号为空");
        }
        promptDialog = new PromptDialog(this);
        //设置可点击的遮罩
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(3000);
        // Each tap shows a sheet with a cancel button that does nothing and the shared confirm
        // button declared above.
        tvOrderDetailOrderShowHotline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.showAlertSheet("是否要拨打客服电话\n[5550100123]？", true, new PromptButton("取消", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                    }
                }), confirm);
            }
        });
    }

    //打开拨号界面
    private void useCallPhone(String tel) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    /**
     * 申请拨打电话权限
     */
    private void requestPhone() {
        // Only onGranted acts. On a denial or a never-ask answer the tap ends with no dialer and
        // no message.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCallPhone("5550100123");
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onNeverAsk() {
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

    /**
     * This screen has no right-menu action.
     */
    @Override
    public void rightMenu() {

    }

    /**
     * The title-bar back action simply closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Item clicks from the banner listener interface are ignored.
     */
    @Override
    public void onItemClick(int index) {
    }

    /**
     * The base class's cancel and save hooks do nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * 订单界面展示的基本信息接口 收货人信息 收获地址 用户留言
     */
    private void getOrderDetailBasic(String orderSysNo) {
        //生成参数签名
        Map<String, String> m = new HashMap<>();
        // Common parameters are stamped with the current time, and then OrderSysNo is added. The
        // sign is computed over the map as it stands at that moment, so any new parameter must be
        // put before the sign line.
        m.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));

        m.put("OrderSysNo", orderSysNo);
        m.put("sign", SingUtils.getSing(m, getApplicationContext()));
        //接口地址
        String url = UrlUtils.API_GET_ORDER_DETAIL_BASIC;

        GetRequest<String> getRequest = OkGo.get(url);
        getRequest.params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only result code 1001 counts as success. Any other code shows the server's
                // message in a warning toast.
                if (apiBean.getResult().getCode() == 1001) {
                    JSONObject object = JSONObject.parseObject(apiBean.getContent());
                    String ResultStr = object.getString("Result");
                    // A literal "[]" means no records, and that case also toasts the server
                    // message and leaves the views untouched.
                    if (!ResultStr.equals("[]")) {
                        mOrderBaseInfoBeanList = JSONArray.parseObject(ResultStr
                                , new TypeReference<ArrayList<OrderBaseInfoBean>>() {
                                });
                        // Only the first record is displayed. The address is the province, city,
                        // district and street joined with no separator.
                        if (mOrderBaseInfoBeanList != null && mOrderBaseInfoBeanList.size() > 0) {
                            OrderBaseInfoBean orderBaseInfoBean = mOrderBaseInfoBeanList.get(0);
                            tvOrderDetailReceiptInformation.setText("收货人：" + orderBaseInfoBean.getReceiveName() + "  " + orderBaseInfoBean.getReceiveCellPhone());
                            tvOrderDetailReceiptAddr.setText(orderBaseInfoBean.getProvinceName() + orderBaseInfoBean.getCityName() + orderBaseInfoBean.getDistrictName() + orderBaseInfoBean.getReceiveAddress());
                            tvOrderDetailWords.setText(orderBaseInfoBean.getMemo());
                            String shipTypeDesc = orderBaseInfoBean.getShipTypeDesc();
                            // Only the literal text "null" is cleared. An empty value stays empty
                            // and is placed before the freight text unchanged.
                            if (!StringUtils.isEmpty(shipTypeDesc)) {
                                if (shipTypeDesc.equals("null")) {
                                    shipTypeDesc = "";
                                }
                            }
                            String freightPriceDesc = "";
                            // A positive freight shows "运费：" followed by the amount as its getter
                            // prints it. Zero or less shows the free-shipping text, so 0 gives
                            // "快递：包邮".
                            if (orderBaseInfoBean.getTotalFreight() > 0) {
                                freightPriceDesc = "运费：" + orderBaseInfoBean.getTotalFreight();
                            } else {
                                freightPriceDesc = "快递：包邮";
                            }
                            tvOrderDetailOrderMethod.setText(shipTypeDesc + freightPriceDesc);
                        }
                    } else {
                        Toasty.warning(OrderDetailMerchantActivity.this, apiBean.getResult().getMsg()).show();
                    }
                } else {
                    Toasty.warning(OrderDetailMerchantActivity.this, apiBean.getResult().getMsg()).show();
                }
            }

            // Network or HTTP failures are ignored here: no message is shown and the views are
            // left unchanged.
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
     * 订单界面展示的其他信息接口  下单时间
     */
    private void getProductOtherInfo(String orderSysNo) {
        //生成参数签名
        Map<String, String> m = new HashMap<>();
        // Uses the same signing sequence as the basic-info request, with the sign computed last.
        m.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));

        m.put("OrderSysNo", orderSysNo);
        m.put("sign", SingUtils.getSing(m, getApplicationContext()));
        //接口地址
        String url = UrlUtils.API_GET_ORDER_DETAIL_PRODUCT;

        // Unlike the basic-info request, this one is tagged "sp", and the tagged request is cast
        // back to GetRequest before execute.
        GetRequest<String> getRequest = OkGo.get(url);
        ((GetRequest) getRequest.params(m)
                .tag("sp"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Uses the same 1001 success test, and any other code toasts the server
                        // message.
                        if (apiBean.getResult().getCode() == 1001) {
                            JSONObject object = JSONObject.parseObject(apiBean.getContent());
                            String ResultStr = object.getString("Result");
                            // Only an empty or null Result is rejected here, with a fixed toast. A
                            // "[]" passes and parses to an empty list, which gives no status, an
                            // empty payment text, a count of 0 and an empty product list.
                            if (!StringUtils.isEmpty(ResultStr)) {
                                //解析List<OrderDetailProductBean>
                                List<OrderDetailProductBean> mOrderDetailProductBeanList = JSONArray.parseObject(ResultStr
                                        , new TypeReference<ArrayList<OrderDetailProductBean>>() {
                                        });
                                // Status, order number and times come from the first product entry
                                // only, and an empty list skips this block.
                                OrderDetailProductBean orderDetailProductBean = mOrderDetailProductBeanList.isEmpty() ? null : mOrderDetailProductBeanList.get(0);
                                if (orderDetailProductBean != null) {
                                    tvOrderDetailStatus.setText(ChangeStatus(orderDetailProductBean.getStatus()));
                                    tvOrderDetailOrderNo.setText("订单编号: " + orderDetailProductBean.getOrderMasterID());
                                    tvOrderDetailOrderTime.setText("下单时间: " + orderDetailProductBean.getOrderDate());

                                    // Concatenating with "" turns a null time into the text
                                    // "null", so a null, a literal "null" and an empty string all
                                    // show "无". For example, a null out time gives "发货时间: 无".
                                    String orderDetailProductBean_OutTime = orderDetailProductBean.getOutTime() + "";
                                    if (!StringUtils.isEmpty(orderDetailProductBean_OutTime)) {
                                        if (orderDetailProductBean_OutTime.equals("null")) {
                                            tvOrderDetailOrderSendTime.setText("发货时间: 无");
                                        } else {
                                            tvOrderDetailOrderSendTime.setText("发货时间: " + orderDetailProductBean_OutTime);
                                        }
                                    } else {
                                        tvOrderDetailOrderSendTime.setText("发货时间: 无");
                                    }
                                    // The sign-in time follows the same null and empty rule as the
                                    // ship time above.
                                    String orderDetailProductBean_SigninTime = orderDetailProductBean.getSigninTime() + "";
                                    if (!StringUtils.isEmpty(orderDetailProductBean_SigninTime)) {
                                        if (orderDetailProductBean_SigninTime.equals("null")) {
                                            tvOrderDetailOrderCollectTime.setText("签收时间: 无");
                                        } else {
                                            tvOrderDetailOrderCollectTime.setText("签收时间: " + orderDetailProductBean_SigninTime);
                                        }
                                    } else {
                                        tvOrderDetailOrderCollectTime.setText("签收时间: 无");
                                    }
                                    Log.e(TAG, "onSuccess: " + " desc = " + orderDetailProductBean.getProduct_ProductDesc());
                                }

                                /*展示支付的方式*/
                                OrderDetailProductBean orderDetailProductBean2 = mOrderDetailProductBeanList.isEmpty() ? null : mOrderDetailProductBeanList.get(0);
                                // The payment text uses only the first entry's amounts. Each part
                                // is appended when positive and is followed by a space, and cash
                                // appears only when getIsBlendPay() is 1. For example, point 100,
                                // golden 0, special 20, blend 1 and cash 5 give "100转换豆 20金豆+ 5元
                                // ", with each number printed as its getter's type prints it.
                                String payWay = "";
                                if (orderDetailProductBean2 != null) {
                                    if (orderDetailProductBean2.getPointPay() > 0) {
                                        payWay += orderDetailProductBean2.getPointPay() + "转换豆 ";
                                    }
                                    if (orderDetailProductBean2.getGoldenPay() > 0) {
                                        payWay += orderDetailProductBean2.getGoldenPay() + "金豆 ";
                                    }
                                    if (orderDetailProductBean2.getGoldenSpecialPay() > 0) {
                                        payWay += orderDetailProductBean2.getGoldenSpecialPay() + "金豆+ ";
                                    }
                                    if (orderDetailProductBean2.getIsBlendPay() == 1) {
                                        if (orderDetailProductBean2.getCashPay() > 0) {
                                            payWay += orderDetailProductBean2.getCashPay() + "元 ";
                                        }
                                    }
                                }
                                // The count is the number of list entries, not a sum of
                                // quantities.
                                int listsize = mOrderDetailProductBeanList.size();
                                tvOrderDetailOrderShowTotalNumber.setText("共" + listsize + "件商品");
                                tvOrderDetailOrderShowTotalNumberBeans.setText(payWay + "");
                                // A new adapter is built over the parsed list on every successful
                                // reply, replacing any earlier one.
                                MyOrderChildDetailsAdapter mMyOrderChildDetailsAdapter = new MyOrderChildDetailsAdapter(OrderDetailMerchantActivity.this, mOrderDetailProductBeanList);
                                lvOrderDetails.setAdapter(mMyOrderChildDetailsAdapter);
                                if (mOrderDetailProductBeanList != null) {
                                    int mlistSize = mOrderDetailProductBeanList.size();
                                }
                            } else {
                                Toasty.info(OrderDetailMerchantActivity.this, "商品信息获取失败").show();
                            }
                        } else {
                            Toasty.warning(OrderDetailMerchantActivity.this, apiBean.getResult().getMsg()).show();
                        }
                    }

                    // Failures only call through to the base callback, and no message is shown.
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
        // The switch has only a default branch, so any click routed here does nothing. The hotline
        // uses its own anonymous listener instead.
        switch (v.getId()) {
            default:
        }
    }

    /**
     * Maps a status code to a label. Codes -1 to -5 give cancelled, review rejected, refunding,
     * returned and settlement rejected. Codes 0, 2 and 5 all give awaiting shipment, 1 and 6 give
     * awaiting payment, 3 gives shipped and 4 gives signed for. Any other code, for example 7,
     * returns "" and leaves the status view blank.
     */
    private String ChangeStatus(int status) {
        String changeStatus = "";
        switch (status) {
            case -1:
                changeStatus = "已取消";
                break;
            case -2:
                changeStatus = "审核未通过";
                break;
            case -3:
                changeStatus = "退款中";
                break;
            case -4:
                changeStatus = "已退货";
                break;
            case -5:
                changeStatus = "结款审核未通过";
                break;
            case 0:
                changeStatus = "待发货";
                break;
            case 1:
                changeStatus = "待支付";
                break;
            case 2:
                changeStatus = "待发货";
                break;
            case 3:
                changeStatus = "已发货";
                break;
            case 4:
                changeStatus = "已签收";
                break;
            case 5:
                changeStatus = "待发货";
                break;
            case 6:
                changeStatus = "待支付";
                break;
        }
        return changeStatus;
    }
}
