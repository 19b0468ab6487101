/*
 * Shows the details of one cash-exchange order, fetched from the gateway by the salaryItemId
 * passed in the intent. onCreate reads the extras, picks the settlement-date caption from the type
 * extra, hooks pull-to-refresh to this activity and then calls queryBigStoreOrderInfo for the
 * first load. That method signs and posts the request, and its callback writes the store, amounts,
 * commission, codes and dates into the bound views and sets a new item adapter. onRefresh reruns
 * the same query, and both the success and error callbacks close the progress dialog and stop the
 * refresh spinner.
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
 * description ：订单详情
 */
public class CashOrderDetailActivity extends NormalActivity implements OnRefreshListener{

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.order_good_recycler)
    RecyclerView orderGoodRecycler;
    @BindView(R.id.tv_converBean)
    TextView tvConverBean;
    @BindView(R.id.tv_beanAmount)
    TextView tvBeanAmount;
    @BindView(R.id.tv_moneyAmount)
    TextView tvMoneyAmount;
    @BindView(R.id.tv_commissionRate)
    TextView tvCommissionRate;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.tv_orderDate)
    TextView tvOrderDate;
    @BindView(R.id.tv_verifyDate)
    TextView tvVerifyDate;
    @BindView(R.id.tv_settleDate)
    TextView tvSettleDate;
    @BindView(R.id.tv_settleDate_title)
    TextView tvSettleDateTitle;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    /**
     * The only key sent to the server; it is read once from the intent and reused unchanged on
     * every refresh, so a missing extra leaves it null for all requests.
     */
    private String salaryItemId;
    /**
     * Replaced by a new adapter on each successful load that carries items; it is never updated in
     * place.
     */
    private BigStoreOrderInfoAdapter bigStoreOrderInfoAdapter;
    /**
     * Read only in onCreate to choose the settlement-date caption: 1 gives the confirmed caption,
     * and any other value gives the estimated one.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while NormalActivity's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_order_detail);
        // Must come after setContentView, which supplies the views, and before the listener and
        // layout-manager calls below that use the bound fields.
        ButterKnife.bind(this);
        showIvMenu(true, false,"订单详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this,R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);
        // getExtras returns null when the intent carries no extras, so each key is guarded by a
        // null check and containsKey.
        Bundle extras = getIntent().getExtras();
        if (extras!=null && extras.containsKey("salaryItemId")){
            salaryItemId = extras.getString("salaryItemId");
        }
        // Without a type extra the caption keeps the text given by the layout and the field stays
        // 0.
        if (extras!=null && extras.containsKey("type")){
            type = extras.getInt("type");
            //1 确认结算 2 预计结算
            if (type==1){
                tvSettleDateTitle.setText("结算时间");
            }else {
                tvSettleDateTitle.setText("预计结算时间");
            }
        }
        //刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        // The RecyclerView needs a layout manager before the adapter set in the callback can
        // display rows.
        orderGoodRecycler.setLayoutManager(new LinearLayoutManager(this));
        // First load; later loads come only from onRefresh.
        queryBigStoreOrderInfo();
    }
    /**
     * Builds the request body in three steps: a data object holding salaryItemId, then the common
     * gateway parameters, then a sign over everything already in the map. The sign is computed
     * after the merge so it covers both data and the common fields, and it is added last so it is
     * not part of what it signs. The callbacks below update the views from the result.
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
                        // Both indicators are cleared before the code is inspected, so they stop
                        // on every branch, including when the response carries an error code.
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        // The gateway envelope carries code, message and data; data is itself a
                        // JSON string, parsed a second time below when the code is 2000.
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        String data1 = gatewayReturnBean.getData();
                        gatewayReturnBean.getStatus();
                        // This branch only shows a dialog; the session is reset only when the user
                        // presses its button.
                        if (code==99204){//未登录
                            MessageDialog.show(CashOrderDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication application = SwapSpaceApplication.getInstance();
                                    // The login flag is cleared first, then the tracked activities
                                    // are finished and the login screen is started from this
                                    // activity.
                                    application.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    Intent inLog = new Intent(CashOrderDetailActivity.this, LoginNewActivity.class);
                                    startActivity(inLog);
                                }
                            });
                        }else if (code==2000){
                            // An empty data string on code 2000 leaves every view as it was, so a
                            // refresh that returns nothing keeps the previous values.
                            if (!TextUtils.isEmpty(data1)){
                                BigStoreOrderInfoBean bigStoreOrderInfoBean = JSONObject.parseObject(data1, BigStoreOrderInfoBean.class);
                                if (bigStoreOrderInfoBean!=null){
                                    String storeName = bigStoreOrderInfoBean.getStoreName();
                                    String converBean = bigStoreOrderInfoBean.getConverBean();
                                    String moneyAmount = bigStoreOrderInfoBean.getMoneyAmount();
                                    String beanAmount = bigStoreOrderInfoBean.getBeanAmount();
                                    String commission = bigStoreOrderInfoBean.getCommission();
                                    String commissionRate = bigStoreOrderInfoBean.getCommissionRate();
                                    String orderCode = bigStoreOrderInfoBean.getOrderCode();
                                    String orderDate = bigStoreOrderInfoBean.getOrderDate();
                                    String verifyDate = bigStoreOrderInfoBean.getVerifyDate();
                                    String settleDate = bigStoreOrderInfoBean.getSettleDate();
                                    List<BigStoreOrderItem> bigStoreOrderItemList = bigStoreOrderInfoBean.getBigStoreOrderItemList();

                                    // Values are shown as the server's strings with a unit added:
                                    // converBean 120 shows 120豆, commissionRate 5 shows 5%, and
                                    // commission 3.50 shows ￥3.50. A null value concatenates to
                                    // the text null.
                                    tvStoreName.setText(storeName);
                                    tvConverBean.setText(converBean+"豆");
                                    tvBeanAmount.setText("￥"+beanAmount);
                                    tvMoneyAmount.setText("￥"+moneyAmount);
                                    tvCommissionRate.setText(commissionRate+"%");
                                    tvCommission.setText("￥"+commission);
                                    tvOrderCode.setText(orderCode);
                                    tvOrderDate.setText(orderDate);
                                    tvVerifyDate.setText(verifyDate);
                                    tvSettleDate.setText(settleDate);
                                    // The adapter is swapped only when the list has items; an
                                    // empty or null list keeps whatever adapter an earlier load
                                    // set, or none on the first load.
                                    if (bigStoreOrderItemList!=null && bigStoreOrderItemList.size()>0){
                                        bigStoreOrderInfoAdapter = new BigStoreOrderInfoAdapter(CashOrderDetailActivity.this,bigStoreOrderItemList);
                                        orderGoodRecycler.setAdapter(bigStoreOrderInfoAdapter);
                                    }

                                }
                            }
                        }else {
                            // Any code other than the two above shows the server's message, or a
                            // fixed fallback text when the message is null or empty.
                            String content = "";
                            if (StringUtils.isEmpty(message)) {
                                content = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }else {
                                content = message;
                            }
                            MessageDialog.show(CashOrderDetailActivity.this, "", "\n" + content);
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
     * rightMenu, intoMain, btnSave and btnCancle are NormalActivity hooks that do nothing on this
     * screen.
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
        // Back only closes this screen; no result is returned to the caller.
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh indicator is stopped in the request callbacks.
        queryBigStoreOrderInfo();
    }
}
