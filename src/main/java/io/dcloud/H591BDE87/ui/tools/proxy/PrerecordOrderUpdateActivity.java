/*
 * Loads one pre-entered order by id, lets the user edit its total and excluded amounts, and posts
 * the change back to the server. onCreate reads the "orderId" extra and calls getPreEntryOrder,
 * whose success callback fills the table name, both amount fields and the waiter code, and stores
 * the server's orderId and tableId in fields. The confirm click checks the amounts and passes
 * those stored ids, plus the field text, to updPreEntryOrder. That method signs a JSON map and
 * posts it, and on an OK reply it shows the message, sets result code 100 and closes. Both
 * requests show a wait dialog when they start and dismiss it on success or on error.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.PrerecordOrderBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.EditMoneyInputFilter;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 修改订单界面
 * 转台码/订单总金额/订单不参与金额/服务员工号
 * PrerecordOrderUpdateActivity
 */
public class PrerecordOrderUpdateActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.tv_table_code)
    TextView tvTableCode;
    @BindView(R.id.et_order_amount)
    EditText etOrderAmount;
    @BindView(R.id.et_dropout_amount)
    EditText etDropoutAmount;
    @BindView(R.id.tv_waiter_code)
    TextView tvWaiterCode;
    @BindView(R.id.tv_cannle)
    TextView tvCannle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Only the load response fills this; if that load never succeeds, the update sends an empty
     * tableId.
     */
    private String tableId="";
    String orderId="",waiterNum="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_proxy_prerecord_order_update);
        // Runs after setContentView because the generated binder looks up each view by id and
        // throws if a required view is absent.
        ButterKnife.bind(this);
        showIvMenu(true, false, "修改订单");
        setIvLeftMenuIcon();
        setStateBarVisible();

        tvCannle.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        // Without an "orderId" extra, no load runs, orderId stays empty and every field stays
        // blank.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            if (bundle.containsKey("orderId")){
                orderId=bundle.getString("orderId","");
                getPreEntryOrder(orderId);
            }
        }
        // One filter array instance is shared by both amount fields, so both follow the same
        // money-input rules.
        InputFilter[]filters ={new EditMoneyInputFilter()};
        etOrderAmount.setFilters(filters);
        etDropoutAmount.setFilters(filters);
    }

    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Only the cancel and confirm views are registered with this listener, so only those two ids
     * are handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cannle:
                finish();
                break;

            case R.id.tv_sure:
                // The order amount is required and must be above zero: "0" or "0.00" parses to 0
                // and is rejected.
                String orderAmountStr = etOrderAmount.getText().toString();
                if (StringUtils.isEmpty(orderAmountStr)){
                    Toasty.warning(this,"不参与金额不能为空！").show();
                    return;
                }
                double orderAmount = 0;
                if (!StringUtils.isEmpty(orderAmountStr)){
                    orderAmount=Double.parseDouble(orderAmountStr);
                }
                if (orderAmount<=0){
                    Toasty.warning(this,"金额输入不正确！").show();
                    return;
                }
                // An empty excluded amount becomes the string "0", and that string is what gets
                // sent to the server.
                String dropoutAmountStr=etDropoutAmount.getText().toString();
                if (StringUtils.isEmpty(dropoutAmountStr)){
                    dropoutAmountStr="0";
                }

                double dropoutAmount = 0;
                if (!StringUtils.isEmpty(dropoutAmountStr)){
                    dropoutAmount=Double.parseDouble(dropoutAmountStr);
                }
                // A negative excluded amount is rejected, while zero is allowed.
                if (dropoutAmount<0){
                    Toasty.warning(this,"金额输入不正确！").show();
                    return;
                }
                if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(orderAmountStr)
                        &&!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(dropoutAmountStr)){
                    // This rejects an excluded amount equal to or above the total: with a total of
                    // 50, an excluded 50 shows the dialog and 49.99 passes.
                    if (orderAmount <= dropoutAmount) {
                        MessageDialog.show(PrerecordOrderUpdateActivity.this,"","\n不参与金额不能大于订单金额的90%");
                        return;
                    }
                }
                waiterNum=tvWaiterCode.getText().toString();
                // The raw text strings are sent rather than the parsed doubles, so the server
                // receives the amounts as typed.
                updPreEntryOrder(orderId,tableId,orderAmountStr,dropoutAmountStr,waiterNum);
                break;
        }
    }

    /**
     * Posts the signed order id and, on an OK status with a real message, parses that message as
     * the order and copies it into the fields and views.
     */
    private void getPreEntryOrder(String orderId) {

        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        //签名
        String sing = ApiSign.getSignObject(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sing);
        String jsonString = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        String url = UrlUtils.api_preEntryOrder_getPreEntryOrder;
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(url)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PrerecordOrderUpdateActivity.this, "加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                WaitDialog.dismiss();
                NetJavaApi3 mNetJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                WaitDialog.dismiss();
                String message = mNetJavaApi.getMessage();
                if (mNetJavaApi.getStatus().equals("OK")) {
                    // An empty message or "[]" means there is no order data, so the form is left
                    // as it was.
                    if (StringUtils.isEmpty(message) || message.equals("[]")) {
                        return;
                    }
                    PrerecordOrderBean console = JSON.parseObject(message, new TypeReference<PrerecordOrderBean>() {
                    });
                    if (console != null) {
                        // The server's ids replace the fields, so a later update uses them rather
                        // than the id from the intent extra.
                        PrerecordOrderUpdateActivity.this.orderId=""+console.getOrderId();
                        tableId=""+console.getTableId();
                        String tableName= console.getTableName();
                        if (!StringUtils.isEmpty(tableName)){
                            tvTableCode.setText(tableName);
                        }else {
                            tvTableCode.setText("");
                        }
                        double orderAmount = console.getTotalAmount();
                        if (!StringUtils.isEmpty(""+console.getTotalAmount())){
                            // The amount is formatted through MoneyUtils.saveOneBitTwoRound before
                            // it is shown in the editable field.
                            etOrderAmount.setText(""+ MoneyUtils.saveOneBitTwoRound(orderAmount));
                        }else {
                            etOrderAmount.setText("");
                        }
                        double dropoutAmount = console.getNoActivityAmount();
                        if (!StringUtils.isEmpty(""+console.getNoActivityAmount())){
                            etDropoutAmount.setText(""+MoneyUtils.saveOneBitTwoRound(dropoutAmount));
                        }else {
                            etDropoutAmount.setText("");
                        }
                        // This stores the server value, but the confirm click reloads waiterNum
                        // from the view text before it updates.
                        waiterNum=console.getWaiterNum();
                        if (!StringUtils.isEmpty(waiterNum)){
                            tvWaiterCode.setText(waiterNum);
                        }else {
                            tvWaiterCode.setText("");
                        }
                    }
                } else {
                    // On a non-OK status the server's message is shown in a dialog and the form
                    // stays as it was.
                    MessageDialog.show(PrerecordOrderUpdateActivity.this, "", "\n" + mNetJavaApi.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure only the wait dialog is dismissed; no message is shown to
                // the user.
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Builds, signs and posts the update, then closes with a result only when the server returns
     * OK with a non-empty message.
     */
    private void updPreEntryOrder(String orderId,String tableId, String orderAmount, String dropoutAmount, String waiterNum) {

        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("tableId", tableId);
        map.put("orderAmount", orderAmount);
        map.put("noActivityAmount", dropoutAmount);
        SwapSpaceApplication application=(SwapSpaceApplication) getApplicationContext();
        ProxyUserInfoBean userBean=application.getProxyUserInfoBean();
        // waiterNum falls back to the logged-in user's sysNo and is overridden below by a
        // non-empty waiterNum argument. For example, with sysNo 12 and a field of "A3" it sends
        // "A3", with an empty field it sends "12", and with no user and an empty field the key is
        // left out.
        if (userBean!=null){
            map.put("waiterNum", ""+userBean.getSysNo());
        }

        if (!StringUtils.isEmpty(waiterNum)){
            map.put("waiterNum", waiterNum);
        }
        if (userBean!=null){
            map.put("changeUser", userBean.getMobilePhone());
        }
        map.put("isWaiter", "1");
        //签名
        String sing = ApiSign.getSignObject(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sing);
        String jsonString = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        String url = UrlUtils.api_preEntryOrder_updPreEntryOrder;
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(url)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PrerecordOrderUpdateActivity.this, "加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                WaitDialog.dismiss();
                NetJavaApi3 mNetJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                WaitDialog.dismiss();
                String message = mNetJavaApi.getMessage();
                if (mNetJavaApi.getStatus().equals("OK")) {
                    // An OK reply with an empty message returns without setting a result or
                    // closing the screen.
                    if (StringUtils.isEmpty(message)) {
                        return;
                    }

                    Toasty.success(PrerecordOrderUpdateActivity.this, ""+message).show();
                    // Result code 100 lets the launching activity know the order was changed.
                    setResult(100);
                    finish();
                } else {
                    MessageDialog.show(PrerecordOrderUpdateActivity.this, "", "\n" + mNetJavaApi.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // The activity finishes on back, and the key event is still passed to the
                // superclass afterwards.
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
