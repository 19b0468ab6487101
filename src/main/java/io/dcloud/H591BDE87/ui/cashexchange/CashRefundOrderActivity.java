/*
 * Shows the refund details of one cash-exchange order, fetched by the salaryItemId passed in the
 * intent. onCreate reads that extra, hooks pull-to-refresh to this activity and starts the first
 * load through queryBigStoreOrderInfo. The query posts a signed request to the same endpoint and
 * parses the same BigStoreOrderInfoBean as CashOrderDetailActivity, but it fills refund fields:
 * refund beans, refund amount, commission rate, deducted commission and refund date. onRefresh
 * reruns the query, and both callbacks close the progress dialog and stop the spinner.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.BigStoreOrderInfoAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.cashexchange.BigStoreOrderInfoBean;
import io.dcloud.H591BDE87.bean.cashexchange.BigStoreOrderItem;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * description ：退款订单
 */
public class CashRefundOrderActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Filled by ButterKnife.bind in onCreate from the annotated layout ids; each field is null
     * before that call.
     */
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.orderItemRecyclerView)
    RecyclerView orderItemRecyclerView;
    @BindView(R.id.tv_refundBean)
    TextView tvRefundBean;
    @BindView(R.id.tv_refundAmount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_commissionRate)
    TextView tvCommissionRate;
    @BindView(R.id.tv_deductCommission)
    TextView tvDeductCommission;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.tv_orderDate)
    TextView tvOrderDate;
    @BindView(R.id.tv_refundDate)
    TextView tvRefundDate;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The only value sent in the request; it stays null if the intent lacks it and is reused on
     * every refresh.
     */
    private String salaryItemId;
    /**
     * Set anew on each successful load whose item list is non-empty.
     */
    private BigStoreOrderInfoAdapter bigStoreOrderInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so NormalActivity already has the value while its own
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_refund_order_detail);
        // Binding must follow setContentView and precede the listener and layout-manager setup
        // that reads the bound fields.
        ButterKnife.bind(this);
        showIvMenu(true, false,"退款订单详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this,R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);
        // Only salaryItemId is read here; unlike the order-detail screen, no type extra is taken.
        Bundle extras = getIntent().getExtras();
        if (extras!=null && extras.containsKey("salaryItemId")){
            salaryItemId = extras.getString("salaryItemId");
        }
        //刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        // A layout manager is required for the RecyclerView to lay out rows from the adapter set
        // later.
        orderItemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Initial load; pull-to-refresh reaches the same method through onRefresh.
        queryBigStoreOrderInfo();
    }
    /**
     * Puts salaryItemId in a data object, merges the common gateway parameters, signs the whole
     * map and only then adds sign, so the signature covers data and the common fields but not
     * itself. The body is posted, and the callbacks fill the views or report the error.
     */
    private void queryBigStoreOrderInfo() {
        Map<String, Object> map = new HashMap<>();

        JSONObject data = new JSONObject();
        data.put("salaryItemId",salaryItemId);

        map.put("data", data);
        //业务参数放在map集合中 data字段里
        map.putAll(getGatewayCommanParameter());
        String sign = ApiSignGateway.getSignAll(map, this, 2, OkGo.getAuthorizationAccessToken());
        //将sign签名字段添加到map集合中
        map.put("sign", sign);
        String api_queryBigStoreOrderInfo = UrlUtils.api_queryBigStoreOrderInfo;
        OkGo.<String>post(api_queryBigStoreOrderInfo, true, true, this)
                .tag(api_queryBigStoreOrderInfo)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The indicators stop first, so every branch below, including error codes,
                        // leaves no spinner running.
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        // The envelope's data field is a JSON string that is parsed a second time
                        // into the order bean only when the code is 2000.
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        String data1 = gatewayReturnBean.getData();
                        gatewayReturnBean.getStatus();
                        // The session reset waits for the dialog button; until then this screen
                        // stays open.
                        if (code==99204){//未登录
                            MessageDialog.show(CashRefundOrderActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication application = SwapSpaceApplication.getInstance();
                                    // Order: clear the login flag, finish the tracked activities,
                                    // then start the login screen.
                                    application.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    Intent inLog = new Intent(CashRefundOrderActivity.this, LoginNewActivity.class);
                                    startActivity(inLog);
                                }
                            });
                        }else if (code==2000){
                            // Empty data leaves the views untouched, so a refresh that returns
                            // nothing keeps the earlier values.
                            if (!TextUtils.isEmpty(data1)){
                                BigStoreOrderInfoBean bigStoreOrderInfoBean = JSONObject.parseObject(data1, BigStoreOrderInfoBean.class);
                                if (bigStoreOrderInfoBean!=null){
                                    String storeName = bigStoreOrderInfoBean.getStoreName();
                                    String refundBean = bigStoreOrderInfoBean.getRefundBean();
                                    String refundAmount = bigStoreOrderInfoBean.getRefundAmount();
                                    String commissionRate = bigStoreOrderInfoBean.getCommissionRate();
                                    String deductCommission = bigStoreOrderInfoBean.getDeductCommission();
                                    String orderCode = bigStoreOrderInfoBean.getOrderCode();
                                    String orderDate = bigStoreOrderInfoBean.getOrderDate();
                                    String refundDate = bigStoreOrderInfoBean.getRefundDate();
                                    List<BigStoreOrderItem> bigStoreOrderItemList = bigStoreOrderInfoBean.getBigStoreOrderItemList();

                                    // Unit text is added to the server strings: refundBean 80
                                    // shows 80豆, refundAmount 8.00 shows ￥8.00, and commissionRate
                                    // 5 shows 5%. A null value appears as the text null.
                                    tvStoreName.setText(storeName);
                                    tvRefundBean.setText(refundBean+"豆");
                                    tvRefundAmount.setText("￥"+refundAmount);
                                    tvCommissionRate.setText(commissionRate+"%");
                                    tvDeductCommission.setText("￥"+deductCommission);
                                    tvOrderCode.setText(orderCode);
                                    tvOrderDate.setText(orderDate);
                                    tvRefundDate.setText(refundDate);
                                    // Only a non-empty list replaces the adapter; an empty or null
                                    // list keeps the earlier one.
                                    if (bigStoreOrderItemList!=null && bigStoreOrderItemList.size()>0){
                                        bigStoreOrderInfoAdapter = new BigStoreOrderInfoAdapter(CashRefundOrderActivity.this,bigStoreOrderItemList);
                                        orderItemRecyclerView.setAdapter(bigStoreOrderInfoAdapter);
                                    }

                                }
                            }
                        }else {
                            // All other codes show the server message, or a fixed fallback when
                            // the message is null or empty.
                            String content = "";
                            if (StringUtils.isEmpty(message)) {
                                content = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }else {
                                content = message;
                            }
                            MessageDialog.show(CashRefundOrderActivity.this, "", "\n" + content);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * NormalActivity hooks rightMenu, intoMain, btnSave and btnCancle do nothing on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // Back closes only this screen without returning a result.
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onRefresh() {
        // The refresh spinner is stopped when the reload succeeds or fails.
        queryBigStoreOrderInfo();
    }
}
