/*
 * Shows the detail screen for one virtual-goods order and lets the user act on it. onCreate reads
 * orderCode, order_SysNo and isLocalOrder from the launch extras; when orderCode is present,
 * getOrderInfo fetches the order over HTTP and fills the bound views. The response's voucherType
 * selects one of two bean and adapter pairs (types 1 or 3 versus 2 or 4). The orderState then
 * chooses the text and visibility of the two bottom buttons. onClick reads whichever label a
 * button currently shows and buttonOperate dispatches on that text, either opening another screen
 * or, after confirmation, calling an order operation with orderHandler. Both the handler and
 * onActivityResult for result code 10044 call getOrderInfo again, so the screen redraws from fresh
 * server data.
 */
package io.dcloud.H591BDE87.ui.order;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.virtual.VirtualOrderCodeListAdapter;
import io.dcloud.H591BDE87.adapter.mall.virtual.VirtualOrderCodeTwoListAdapter;
import io.dcloud.H591BDE87.adapter.mall.virtual.VirtualOrderDetailListAdapter;
import io.dcloud.H591BDE87.adapter.mall.virtual.VirtualOrderDetailListTwoAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.VirtualCodeBean;
import io.dcloud.H591BDE87.bean.mall.VirtualCodeTwoBean;
import io.dcloud.H591BDE87.bean.mall.VirtualOrderDetailBean;
import io.dcloud.H591BDE87.bean.mall.VirtualOrderDetailTwoBean;
import io.dcloud.H591BDE87.bean.mall.VirtualTypeBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IChildClickButtonWidthTextCallBack;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.find.ApplyForRefundActivity;
import io.dcloud.H591BDE87.ui.find.VirtualOrderRefundProgressActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;
import io.dcloud.H591BDE87.view.ShowQrCodeDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the title-bar callback, the click listener for both bottom buttons and the item-click
 * listener for the code list of voucher types 1 and 3.
 */
public class VirtualOrderDetailNewActivity extends NormalActivity implements IChildClickButtonWidthTextCallBack, View.OnClickListener, VirtualOrderCodeListAdapter.IOnItemClick {

    @BindView(R.id.tv_order_detail_amount)
    TextView tvOrderDetailAmount;
    @BindView(R.id.tv_order_detail_exchange_bean)
    TextView tvOrderDetailExchangeBean;
    @BindView(R.id.tv_order_detail_express)
    TextView tvOrderDetailExpress;
    @BindView(R.id.tv_order_detail_order_no)
    TextView tvOrderDetailOrderNo;
    @BindView(R.id.tv_order_detail_order_show_total_number_beans)
    TextView tvOrderDetailOrderShowTotalNumberBeans;
    @BindView(R.id.tv_order_detail_payment_time)
    TextView tvOrderDetailPaymentTime;
    @BindView(R.id.tv_order_detail_order_show_total_number)
    TextView tvOrderDetailOrderShowTotalNumber;
    @BindView(R.id.tv_order_show_top)
    TextView tvOrderShowTop;
    @BindView(R.id.tv_order_show_bottom)
    TextView tvOrderShowBottom;
    @BindView(R.id.tv_order_show_other)
    TextView tvOrderShowOther;
    @BindView(R.id.tr_express)
    TableRow trExpress;
    @BindView(R.id.lv_order_details)
    MyListView lvOrderDetails;
    @BindView(R.id.lin_order_bottom)
    LinearLayout linOrderBottom;
    /**
     * Passed to the cancel, pay and delete calls in buttonOperate. Its handleMessage reloads the
     * order or finishes the screen depending on Message.what.
     */
    OrderHandler orderHandler = new OrderHandler();
    /**
     * Set only from the launch extras and read only by childClick, which forwards it to
     * ReturnGoodMoneyActivity.
     */
    private String orderSysNo = null;
    /**
     * The order code from the launch extras. Every reload and every button action uses this value,
     * not the code returned in the response body.
     */
    private String orderCode = null;
    /**
     * Filled only for voucher types 1 and 3. It is also the bean childClick reads the order state
     * from.
     */
    VirtualOrderDetailBean orderDetailInfoBean = null;
    /**
     * Filled only for voucher types 2 and 4.
     */
    VirtualOrderDetailTwoBean virtualOrderDetailTwoBean = null;
    @BindView(R.id.lv_order_details_code)
    MyListView lvOrderDetailsCode;
    @BindView(R.id.tv_term_of_validity)
    TextView tvTermOfValidity;
    @BindView(R.id.tv_time_range)
    TextView tvTimeRange;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_use_range)
    TextView tvUseRange;
    @BindView(R.id.tv_use_explain)
    TextView tvUseExplain;
    @BindView(R.id.tv_time_show)
    TextView tvTimeShow;
    @BindView(R.id.ll_top_cash_code)
    LinearLayout llTopCashCode;
    @BindView(R.id.tv_show_number)
    TextView tvShowNumber;
    /**
     * Stays false unless the extra is present. In state 0 it decides whether the "立即付款" pay button
     * is shown next to the cancel button.
     */
    private boolean isLocalOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A static title-layout setting on SkiActivity, applied before the base onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_order_detail);
        // Must follow setContentView, because ButterKnife looks up each @BindView id in the
        // inflated layout. Binding earlier would leave every bound field null.
        ButterKnife.bind(this);
        showIvMenu(true, true, "订单详情", true, this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without an orderCode extra no request is made, so the views keep their layout defaults
        // and the bottom bar stays hidden.
        if (bundle != null && bundle.containsKey("orderCode")) {
            orderCode = bundle.getString("orderCode");
            if (orderCode != null) {
                getOrderInfo(orderCode);
            }
        }
        if (bundle != null && bundle.containsKey("order_SysNo")) {
            // Read through the Intent rather than the Bundle, but both refer to the same extras.
            orderSysNo = intent.getStringExtra("order_SysNo");
        }
        if (bundle != null && bundle.containsKey("isLocalOrder")) {
            isLocalOrder = intent.getBooleanExtra("isLocalOrder", false);
        }

        // The bottom bar starts hidden. getOrderInfo shows it again only for the order states that
        // have an action. Both buttons route to onClick.
        linOrderBottom.setVisibility(View.GONE);
        tvOrderShowTop.setOnClickListener(this);
        tvOrderShowBottom.setOnClickListener(this);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is involved. For example, "10086" becomes the URI "tel:10086".
     */
    private void useCallPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        startActivity(intent);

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
    public void intoMain() {
        gotoActivity(VirtualOrderDetailNewActivity.this, MainActivity.class);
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
    public void backFinish() {
        setResult(4455);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(4455);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (showQrCodeDialog != null) {
            showQrCodeDialog.dismiss();
            showQrCodeDialog = null;
        }
    }

    @Override
    public void childClick(int index, String childText) {
        int orderState = orderDetailInfoBean.getOrderState();//订单状态
        if (orderState == 5 || orderState == 6 || orderState == 8 || orderState == 9 || orderState == 12) {
            Bundle bundle = new Bundle();
            bundle.putString("order_SysNo", orderSysNo);
            gotoActivity(VirtualOrderDetailNewActivity.this, ReturnGoodMoneyActivity.class, bundle, true, 22);
        }

    }

    /**
     * A non-static inner class, so it can call setResult, finish and getOrderInfo on this
     * activity. The annotation silences lint's warning about a Handler holding its outer instance.
     */
    @SuppressLint("HandlerLeak")
    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast works only because the manifest declares SwapSpaceApplication as the
            // application class.
            SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
            UserMessAgeBean userMessAgeBean = instance.imdata.getUserMessAgeBean();
            if (userMessAgeBean != null) {
                userMessAgeBean.getId();
            }
            // 10045 sets RESULT_OK, sets the application's three member-order refresh flags to 2
            // and reloads. 10026 finishes with RESULT_OK. 10041 sets RESULT_OK and reloads without
            // touching the flags. Any other code is ignored.
            if (msg.what == 10045) {
                // A reload needs the code from the launch extras; without one, the message only
                // runs the user lookup above.
                if (orderCode != null) {
                    setResult(RESULT_OK);
                    instance.setMenberOrderIsRefreshUserInfoOne(2);
                    instance.setMenberOrderIsRefreshUserInfoTwo(2);
                    instance.setMenberOrderIsRefreshUserInfoThree(2);
                    getOrderInfo(orderCode);
                }
            } else if (msg.what == 10026) {
                setResult(RESULT_OK);
                VirtualOrderDetailNewActivity.this.finish();
            } else if (msg.what == 10041) {
                if (orderCode != null) {
                    setResult(RESULT_OK);
                    getOrderInfo(orderCode);
                }
            }
        }
    }

    /**
     * Builds a fresh builder and dialog on every call and stores both in the fields below, so
     * onDestroy dismisses only the most recent dialog. The positive button only closes the dialog.
     */
    private void showTiShiDialog(String imageUrl) {
        mShowQrCodeDialogBuilder = new ShowQrCodeDialog.Builder(VirtualOrderDetailNewActivity.this);
        mShowQrCodeDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is created before the image load starts, so Glide can target the builder's
        // ImageView. show() comes after, once the load is queued.
        showQrCodeDialog = mShowQrCodeDialogBuilder.create();

        // The placeholder and the error image are the same mipmap, so a failed or empty URL shows
        // that picture in place of the code. centerInside scales the image down to fit without
        // cropping.
        RequestOptions options = new RequestOptions()
                .centerInside()
                .error(R.mipmap.qr_code_merchant)
                .placeholder(R.mipmap.qr_code_merchant);
        // Glide uses the application context, so the load is tied to the application's lifecycle
        // rather than this activity's.
        Glide.with(getApplicationContext()).load(imageUrl).apply(options).into(mShowQrCodeDialogBuilder.getIvPic());
        showQrCodeDialog.show();
    }

    /**
     * Rewritten by each showTiShiDialog call. onDestroy reads showQrCodeDialog to dismiss it.
     */
    ShowQrCodeDialog.Builder mShowQrCodeDialogBuilder;
    ShowQrCodeDialog showQrCodeDialog = null;

    @Override
    public void onItemClick(String code) {
        showTiShiDialog(code);
    }

    /**
     * Sends a GET to API_getVirOrderDetail with the code as its only parameter, tagged with the
     * same URL constant. onStart shows the wait dialog, and both onSuccess and onError dismiss it.
     */
    private void getOrderInfo(String orderCode) {
        Map<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("orderCode", orderCode);
        OkGo.<String>get(UrlUtils.API_getVirOrderDetail)
                .params(hashmap)
                .tag(UrlUtils.API_getVirOrderDetail)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The body is an envelope. Status "OK" means the message field holds the
                        // order JSON as a string; any other status means the message holds text to
                        // show the user.
                        NetJavaApi3 netJavaApi3Bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3Bean.getStatus().equals("OK")) {

                            String message = netJavaApi3Bean.getMessage();
                            if (!StringUtils.isEmpty(message)) {
                                // The message is parsed twice: first into VirtualTypeBean only to
                                // read voucherType, then into the full bean for the chosen branch.
                                // A voucherType outside 1–4 fills nothing and shows no dialog.
                                VirtualTypeBean virtualTypeBean = JSONObject.parseObject(message, new TypeReference<VirtualTypeBean>() {
                                });
                                int voucherType = virtualTypeBean.getVoucherType();
                                if (voucherType == 1 || voucherType == 3) {
                                    orderDetailInfoBean = JSONObject.parseObject(message, new TypeReference<VirtualOrderDetailBean>() {
                                    });
                                    if (orderDetailInfoBean != null) {
                                        //商品数量乘以单价
                                        BigDecimal bigDecimal = new BigDecimal(orderDetailInfoBean.getProductNum() + "").multiply(new BigDecimal(orderDetailInfoBean.getSellPrice() + "")).setScale(2, BigDecimal.ROUND_DOWN);
                                        tvOrderDetailAmount.setText("¥" + bigDecimal.doubleValue());
                                        double orderAmount = orderDetailInfoBean.getOrderAmount();
                                        tvOrderDetailExchangeBean.setText("¥" + MoneyUtils.formatDouble(orderAmount));
                                        // The adapter takes a list, so the single order is wrapped
                                        // in a one-element list and shows as one row.
                                        List<VirtualOrderDetailBean> orderList = new ArrayList<>();
                                        orderList.add(orderDetailInfoBean);
                                        if (orderList.size() > 0) {
                                            VirtualOrderDetailListAdapter listAdapter = new VirtualOrderDetailListAdapter(VirtualOrderDetailNewActivity.this, orderList);
                                            lvOrderDetails.setAdapter(listAdapter);
                                        }
                                        //订单编号
                                        String orderCode = orderDetailInfoBean.getOrderCode();
                                        if (!StringUtils.isEmpty(orderCode)) {
                                            tvOrderDetailOrderNo.setText(orderCode);
                                        } else {
                                            tvOrderDetailOrderNo.setText("");
                                        }
                                        //付款时间
                                        String payTime = orderDetailInfoBean.getPayTime();
                                        // Both an empty value and the literal text "null" count as
                                        // no payment time; in that case the label and the value
                                        // are both hidden.
                                        if (StringUtils.isEmpty(payTime) || payTime.equals("null")) {
                                            tvOrderDetailPaymentTime.setText("");
                                            tvTimeShow.setVisibility(View.GONE);
                                            tvOrderDetailPaymentTime.setVisibility(View.GONE);
                                        } else {
                                            tvOrderDetailPaymentTime.setText(payTime);
                                        }
                                        // The same row is labelled "使用时间" here and "使用范围" in the
                                        // voucher 2/4 branch, where it holds the use scope
                                        // instead.
                                        tvTimeRange.setText("使用时间");
                                        //用户时间
                                        String userWeek = orderDetailInfoBean.getUserWeek();
                                        String userTime = orderDetailInfoBean.getUserTime();
                                        String validEndTime1 = "";
                                        if (!StringUtils.isEmpty(userWeek)) {
                                            // Each digit is replaced separately, and the inserted
                                            // text contains no digits, so later replaces never
                                            // rewrite earlier output. For example, "1,3,5" becomes
                                            // "周一、周三、周五", and "12" becomes "周一周二".
                                            validEndTime1 = userWeek.replace("1", "周一").replace("2", "周二").replace("3", "周三")
                                                    .replace("4", "周四").replace("5", "周五").replace("6", "周六").replace("7", "周日").replace(",", "、");
                                        }
                                        if (!StringUtils.isEmpty(validEndTime1)) {
                                            tvUseTime.setText(validEndTime1 + "/" + userTime);
                                        } else {
                                            tvUseTime.setText("");
                                        }
                                        //有效期开始
                                        String validBeginTime = orderDetailInfoBean.getValidBeginTime();
                                        //有效期结束
                                        String validEndTime = orderDetailInfoBean.getValidEndTime();
                                        // The validity row is written only when both ends are
                                        // present. Otherwise it keeps its earlier text, either the
                                        // layout default or a previous load.
                                        if (!StringUtils.isEmpty(validBeginTime) && !StringUtils.isEmpty(validEndTime)) {
                                            tvTermOfValidity.setText(validBeginTime + "  ~  " + validEndTime);
                                        }
                                        // This assignment overrides the one above, so userTime
                                        // alone decides the final text. For example, userWeek
                                        // "6,7" with userTime "10:00-22:00" gives
                                        // "周六、周日/10:00-22:00", an empty userWeek gives
                                        // "/10:00-22:00", and an empty userTime clears the row.
                                        if (!StringUtils.isEmpty(userTime)) {
                                            tvUseTime.setText(validEndTime1 + "/" + userTime);
                                        } else {
                                            tvUseTime.setText("");
                                        }
                                        // In this branch the phone number is shown in full; the
                                        // 2/4 branch masks it.
                                        String cellPhone = orderDetailInfoBean.getCellPhone();
                                        if (!StringUtils.isEmpty(cellPhone)) {
                                            tvUseRange.setText(cellPhone);
                                        } else {
                                            tvUseRange.setText("");
                                        }
                                        //规则描述
                                        String userDesc = orderDetailInfoBean.getUserDesc();
                                        if (!StringUtils.isEmpty(userDesc)) {
                                            tvUseExplain.setText(userDesc);
                                        } else {
                                            tvUseExplain.setText("");
                                        }
                                        List<VirtualCodeBean> itemList = orderDetailInfoBean.getItemList();
                                        if (itemList != null && itemList.size() > 0) {
                                            // The adapter receives this activity as its
                                            // IOnItemClick, so tapping a code opens the QR dialog
                                            // through onItemClick.
                                            VirtualOrderCodeListAdapter codeListAdapter = new VirtualOrderCodeListAdapter(VirtualOrderDetailNewActivity.this, itemList, VirtualOrderDetailNewActivity.this);
                                            lvOrderDetailsCode.setAdapter(codeListAdapter);
                                            // Entries with virState 0 count as available. For
                                            // example, states [0, 1, 0] show "2张可用". A null or
                                            // empty list hides the whole code bar and leaves the
                                            // count text untouched.
                                            int virStateCount = 0;
                                            for (int cuont = 0; cuont < itemList.size(); cuont++) {
                                                int virState = itemList.get(cuont).getVirState();
                                                if (virState == 0) {
                                                    virStateCount++;
                                                }
                                            }
                                            tvShowNumber.setText(virStateCount + "张可用");
                                        } else {
                                            llTopCashCode.setVisibility(View.GONE);
                                        }
                                        //订单状态
                                        int orderState = orderDetailInfoBean.getOrderState();
                                        // The button gets the refund label but stays hidden, so it
                                        // cannot be tapped in this state. The code list and code
                                        // bar are hidden.
                                        if (orderState == -1) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.GONE);
                                            tvOrderShowTop.setText("申请退款");
                                            tvTimeShow.setText("付款时间：");
                                            lvOrderDetailsCode.setVisibility(View.GONE);
                                            llTopCashCode.setVisibility(View.GONE);
                                        } else if (orderState == 0) {
                                            tvOrderDetailPaymentTime.setVisibility(View.INVISIBLE);
                                            tvTimeShow.setVisibility(View.GONE);
                                            tvOrderDetailPaymentTime.setVisibility(View.GONE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setText("取消订单");
                                            // The pay button appears only when the launch extras
                                            // marked the order as local. Otherwise only the cancel
                                            // button shows.
                                            if (isLocalOrder) {
                                                tvOrderShowBottom.setVisibility(View.VISIBLE);
                                                tvOrderShowBottom.setText("立即付款");
                                            } else
                                                tvOrderShowBottom.setVisibility(View.GONE);
                                            lvOrderDetailsCode.setVisibility(View.GONE);
                                            llTopCashCode.setVisibility(View.GONE);
                                            tvTimeShow.setText("");
                                        } else if (orderState == 1) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.GONE);
                                            tvOrderShowTop.setText("申请退款");
                                            tvTimeShow.setText("付款时间：");

                                        } else if (orderState == 2) {
                                            tvOrderDetailPaymentTime.setVisibility(View.GONE);
                                            tvTimeShow.setVisibility(View.GONE);
                                            linOrderBottom.setVisibility(View.GONE);
                                            tvTimeShow.setText("付款时间：");

                                        } else if (orderState == 3) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setText("退款进度");
                                            tvTimeShow.setText("付款时间：");

                                        } else if (orderState == 4) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setText("退款进度");
                                            tvTimeShow.setText("付款时间：");

                                        } else if (orderState == 5) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            tvTimeShow.setText("");

                                        } else if (orderState == 6) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            lvOrderDetailsCode.setVisibility(View.GONE);
                                            llTopCashCode.setVisibility(View.GONE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setText("删除订单");
                                            tvTimeShow.setText("");
                                        }
                                    }
                                    // Runs after the state chain, so canReturn 0 hides the bottom
                                    // bar whatever the state set.
                                    if (orderDetailInfoBean.getCanReturn() == 0) {
                                        linOrderBottom.setVisibility(View.GONE);
                                    }
                                } else if (voucherType == 2 || voucherType == 4) {
                                    virtualOrderDetailTwoBean = JSONObject.parseObject(message, new TypeReference<VirtualOrderDetailTwoBean>() {
                                    });
                                    if (virtualOrderDetailTwoBean != null) {
                                        //商品数量乘以单价
                                        BigDecimal bigDecimal = new BigDecimal(virtualOrderDetailTwoBean.getProductNum() + "").multiply(new BigDecimal(virtualOrderDetailTwoBean.getSellPrice() + "")).setScale(2, BigDecimal.ROUND_DOWN);
                                        tvOrderDetailAmount.setText("¥" + bigDecimal.doubleValue());
                                        double orderAmount = virtualOrderDetailTwoBean.getOrderAmount();
                                        tvOrderDetailExchangeBean.setText("¥" + MoneyUtils.formatDouble(orderAmount));
                                        List<VirtualOrderDetailTwoBean> orderList = new ArrayList<>();
                                        orderList.add(virtualOrderDetailTwoBean);
                                        if (orderList.size() > 0) {
                                            VirtualOrderDetailListTwoAdapter listAdapter = new VirtualOrderDetailListTwoAdapter(VirtualOrderDetailNewActivity.this, orderList);
                                            lvOrderDetails.setAdapter(listAdapter);
                                        }
                                        //订单编号
                                        String orderCode = virtualOrderDetailTwoBean.getOrderCode();
                                        if (!StringUtils.isEmpty(orderCode)) {
                                            tvOrderDetailOrderNo.setText(orderCode);
                                        } else {
                                            tvOrderDetailOrderNo.setText("");
                                        }
                                        //付款时间
                                        String payTime = virtualOrderDetailTwoBean.getPayTime();
                                        if (StringUtils.isEmpty(payTime) || payTime.equals("null")) {
                                            tvOrderDetailPaymentTime.setText("");
                                            tvTimeShow.setVisibility(View.GONE);
                                            tvOrderDetailPaymentTime.setVisibility(View.GONE);
                                        } else {
                                            tvOrderDetailPaymentTime.setText(payTime);
                                        }
                                        //有效期开始
                                        String validBeginTime = virtualOrderDetailTwoBean.getValidBeginTime();
                                        //有效期结束
                                        String validEndTime = virtualOrderDetailTwoBean.getValidEndTime();
                                        if (!StringUtils.isEmpty(validBeginTime) && !StringUtils.isEmpty(validEndTime)) {
                                            tvTermOfValidity.setText(validBeginTime + "  ~  " + validEndTime);
                                        }
                                        tvTimeRange.setText("使用范围");
                                        String useScope = virtualOrderDetailTwoBean.getUseScope();
                                        if (!StringUtils.isEmpty(useScope)) {
                                            tvUseTime.setText(useScope);
                                        } else {
                                            tvUseTime.setText("");
                                        }
                                        String cellPhone = virtualOrderDetailTwoBean.getCellPhone();
                                        if (!StringUtils.isEmpty(cellPhone)) {
                                            // The number is masked by keeping characters 0–2 and
                                            // 7–10, so "13812345678" shows as "138****5678". Any
                                            // non-empty value shorter than 11 characters is shown
                                            // unmasked, and anything after the eleventh character
                                            // is dropped.
                                            tvUseRange.setText(cellPhone.length() < 11 ? cellPhone : cellPhone.substring(0, 3) + "****" + cellPhone.substring(7, 11));
                                        } else {
                                            tvUseRange.setText("");
                                        }
                                        //规则描述
                                        String userDesc = virtualOrderDetailTwoBean.getUserDesc();
                                        if (!StringUtils.isEmpty(userDesc)) {
                                            tvUseExplain.setText(userDesc);
                                        } else {
                                            tvUseExplain.setText("");
                                        }
                                        List<VirtualCodeTwoBean> itemList = virtualOrderDetailTwoBean.getItemList();
                                        if (itemList != null && itemList.size() > 0) {
                                            // No item-click listener is passed, so onItemClick is
                                            // never reached from this list.
                                            VirtualOrderCodeTwoListAdapter adapter = new VirtualOrderCodeTwoListAdapter(VirtualOrderDetailNewActivity.this, itemList);
                                            lvOrderDetailsCode.setAdapter(adapter);
                                        } else {
                                            llTopCashCode.setVisibility(View.GONE);
                                        }
                                        // Taken from the server's count rather than counted from
                                        // the list, and written even when the code bar above was
                                        // hidden.
                                        int unUseNumber = virtualOrderDetailTwoBean.getUnusedCount();
                                        tvShowNumber.setText(unUseNumber + "张可用");
                                        //订单状态
                                        int orderState = virtualOrderDetailTwoBean.getOrderState();
                                        if (orderState == -1) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.GONE);
                                            tvOrderShowTop.setText("申请退款");
                                            tvTimeShow.setText("付款时间：");
                                            lvOrderDetailsCode.setVisibility(View.GONE);
                                            llTopCashCode.setVisibility(View.GONE);
                                        } else if (orderState == 0) {
                                            tvOrderDetailPaymentTime.setVisibility(View.INVISIBLE);
                                            tvTimeShow.setVisibility(View.GONE);
                                            tvOrderDetailPaymentTime.setVisibility(View.GONE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setText("取消订单");
                                            if (isLocalOrder) {
                                                tvOrderShowBottom.setVisibility(View.VISIBLE);
                                                tvOrderShowBottom.setText("立即付款");
                                            } else
                                                tvOrderShowBottom.setVisibility(View.GONE);
                                            lvOrderDetailsCode.setVisibility(View.GONE);
                                            llTopCashCode.setVisibility(View.GONE);
                                            tvTimeShow.setText("");
                                        } else if (orderState == 1) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.GONE);
                                            tvOrderShowTop.setText("申请退款");
                                            tvTimeShow.setText("付款时间：");

                                        } else if (orderState == 2) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            linOrderBottom.setVisibility(View.GONE);
                                            tvTimeShow.setText("付款时间：");

                                        } else if (orderState == 3) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setText("退款进度");
                                            tvTimeShow.setText("付款时间：");

                                        } else if (orderState == 4) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setText("退款进度");
                                            tvTimeShow.setText("付款时间：");

                                        } else if (orderState == 5) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            tvTimeShow.setText("");

                                        } else if (orderState == 6) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            lvOrderDetailsCode.setVisibility(View.GONE);
                                            llTopCashCode.setVisibility(View.GONE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setText("删除订单");
                                            tvTimeShow.setText("");

                                        } else if (orderState == 7) {
                                            tvOrderDetailPaymentTime.setVisibility(View.VISIBLE);
                                            lvOrderDetailsCode.setVisibility(View.GONE);
                                            llTopCashCode.setVisibility(View.GONE);
                                            linOrderBottom.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setVisibility(View.VISIBLE);
                                            tvOrderShowTop.setText("删除订单");
                                            tvTimeShow.setText("");
                                        }
                                    }
                                    // As in the other branch, canReturn 0 overrides whatever the
                                    // state chain chose for the bottom bar.
                                    if (virtualOrderDetailTwoBean.getCanReturn() == 0) {
                                        linOrderBottom.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                // An OK status with an empty message is reported as an interface
                                // error, and no views are filled.
                                MessageDialog.show(VirtualOrderDetailNewActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        } else {
                            // A non-OK status shows the server's message text as-is.
                            MessageDialog.show(VirtualOrderDetailNewActivity.this, "", "\n" + netJavaApi3Bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        MessageDialog.show(VirtualOrderDetailNewActivity.this, "", "\n网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // The wait dialog appears before the request goes out and is closed in
                        // onSuccess or onError.
                        super.onStart(request);
                        WaitDialog.show(VirtualOrderDetailNewActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_show_top:
                String top = tvOrderShowTop.getText().toString();
                top = top.trim();
                buttonOperate(top, orderCode);
                break;
            case R.id.tv_order_show_bottom:
                String bottom = tvOrderShowBottom.getText().toString();
                bottom = bottom.trim();
                buttonOperate(bottom, orderCode);
                break;
        }
    }

    /**
     * Matches the exact label text set in getOrderInfo. An empty label or an unmatched one does
     * nothing. Cancel, pay and delete first ask for confirmation, and the dialog's "取消" button
     * only closes it.
     */
    private void buttonOperate(String buttonText, String orderNo) {
        if (!StringUtils.isEmpty(buttonText)) {
            if (buttonText.equals("取消订单")) {
                SelectDialog.show(this, "", "\n是否要取消订单？", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only after "确定". The result comes back to orderHandler,
                                // which decides between reloading and finishing.
                                cancleVirtualOrder(orderNo, orderHandler);
                            }
                        },
                        "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            } else if (buttonText.equals("立即付款")) {
                SelectDialog.show(this, "", "\n是否立即付款？", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Pays through the base activity's helper with this order code, 0
                                // as its second argument and orderHandler.
                                ImmediateVirtualOrderPaymentParent(orderNo, 0, orderHandler);
                            }
                        },
                        "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            } else if (buttonText.equals("申请退款")) {
                // Opens ApplyForRefundActivity through gotoActivity with the order code under the
                // key "orderCode", the same key onCreate reads.
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderNo);
                gotoActivity(VirtualOrderDetailNewActivity.this, ApplyForRefundActivity.class, bundle, true, 22);
            } else if (buttonText.equals("删除订单")) {
                SelectDialog.show(this, "", "\n您确定要删除订单么？", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion runs only when the application holds a user bean. With
                                // none, confirming closes the dialog and nothing else happens.
                                SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
                                UserMessAgeBean userMessAgeBean = instance.imdata.getUserMessAgeBean();
                                if (userMessAgeBean != null) {
                                    deleteVirtualOrderMall(orderNo, orderHandler);
                                }
                            }
                        },
                        "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            } else if (buttonText.equals("退款进度")) {
                // Started for a result with request code 222. onActivityResult checks only the
                // result code, so a reload follows whichever screen returns 10044.
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderNo);
                Intent intent = new Intent(this, VirtualOrderRefundProgressActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 222);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10044) {
            if (orderCode != null) {
                getOrderInfo(orderCode);
            }
        }
    }
}
