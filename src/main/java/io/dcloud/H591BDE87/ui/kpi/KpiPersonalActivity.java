/*
 * Shows a clerk's personal information and the targets for the next promotion. On creation it
 * binds the views, then posts one signed request carrying the store and waiter ids of the proxy
 * user held by the application. The reply is parsed twice: first as a gateway envelope, then its
 * data string as a WaiterInfoBean, whose fields fill the header, the current level, the promotion
 * level and up to six target-rate lines. Gateway code 99204 sends the user back to login, a status
 * other than OK shows the server message, and a network error only hides the progress dialog.
 */
package io.dcloud.H591BDE87.ui.kpi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.kpi.WaiterInfoBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class KpiPersonalActivity extends NormalActivity {
    @BindView(R.id.clerk_bao_name_tv)
    TextView clerkBaoNameTv;
    @BindView(R.id.clerk_bao_tel_tv)
    TextView clerkBaoTelTv;
    @BindView(R.id.clerk_bao_top_ll)
    LinearLayout clerkBaoTopLl;
    @BindView(R.id.personal_pos_tv)
    TextView personalPosTv;
    @BindView(R.id.personal_level_tv)
    TextView personalLevelTv;
    @BindView(R.id.personal_salary_tv)
    TextView personalSalaryTv;
    @BindView(R.id.top_personal_ll)
    LinearLayout topPersonalLl;
    @BindView(R.id.cur_level_tv)
    TextView curLevelTv;
    @BindView(R.id.up_level_tv)
    TextView upLevelTv;
    @BindView(R.id.personal_up_salary_tv)
    TextView personalUpSalaryTv;
    @BindView(R.id.consume_money_tv)
    TextView consumeMoneyTv;
    @BindView(R.id.consume_num_tv)
    TextView consumeNumTv;
    @BindView(R.id.recharge_money_tv)
    TextView rechargeMoneyTv;
    @BindView(R.id.recharge_num_tv)
    TextView rechargeNumTv;
    @BindView(R.id.balance_money_tv)
    TextView balanceMoneyTv;
    /**
     * Bound to the id bottom_ll1; its visibility follows the promotion post name in the reply.
     */
    @BindView(R.id.bottom_ll1)
    LinearLayout bottom_ll;
    @BindView(R.id.cash_coupon_money_tv)
    TextView cashCouponMoneyTv;
    @BindView(R.id.cash_coupon_num_tv)
    TextView cashCouponNumTv;

    /**
     * These hooks of the base activity do nothing on this screen.
     */
    @Override
    public void intoMain() {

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
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base activity's creation already sees title layout
        // type 2.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpi_personal);
        // Binding must come after setContentView, because the required lookups search the window's
        // decor view and throw if a view is missing.
        ButterKnife.bind(this);
        showIvMenu(true, false, "人员信息", R.color.color_69D57E);
        setIvLeftMenuIcon(R.mipmap.icon_back);
        setStateBarVisible(R.color.color_69D57E);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));

        // Runs last, after binding, since the reply callback writes straight into the bound views.
        queryWaiterInfo();
    }

    /**
     * Builds a map whose data entry is a JSON object with storeId and waiterId, adds a sign
     * computed over that map, and posts it as the request body to UrlUtils.queryWaiterInfo; all
     * display work happens in the callback.
     */
    private void queryWaiterInfo() {

        Map<String, Object> map = new HashMap<>();
        JSONObject dataObj = new JSONObject();
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        // Without a proxy user the data object stays empty, and the request is still sent.
        if (proxyUserInfoBean != null) {
            // String concatenation sends both ids as JSON strings, so a store number 12 goes out
            // as "12" rather than 12.
            dataObj.put("storeId", proxyUserInfoBean.getStoreSysNo() + "");
            dataObj.put("waiterId", proxyUserInfoBean.getSysNo() + "");
        }
        map.put("data", dataObj);
        // The sign is computed from the map while it holds only the data entry, then stored under
        // sign.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 1, OkGo.getAuthorizationAccessToken()));

        String url = UrlUtils.queryWaiterInfo;

        PostRequest request = (PostRequest) OkGo.post(url, true, true, KpiPersonalActivity.this)
                .tag(url);

        request.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog opened here is closed at the top of onSuccess and in
                // onError.
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing first means every later exit, including the early return below,
                // leaves no dialog open.
                dismissProgressDialog();
                // If the body does not parse into a GatewayReturnBean, the reply is ignored and
                // nothing is shown.
                GatewayReturnBean gtBean = null;
                try {
                    gtBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                } catch (JSONException e) {
                    gtBean = null;
                }
                if (gtBean == null) {
                    return;
                }
                // The code is checked before the status, so 99204 leads to the login screen
                // whatever status the reply carries.
                int code = gtBean.getCode();
                String content = gtBean.getMessage();

                String data = gtBean.getData();
                String status = gtBean.getStatus();

                if (code == 99204) {
                    // The message says the login has expired and asks the user to log in again.
                    // Confirming clears the login flag, closes every activity kept by AppManager
                    // and then opens LoginNewActivity.
                    MessageDialog.show(KpiPersonalActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(KpiPersonalActivity.this, LoginNewActivity.class));
                    });
                } else {
                    // Status must be exactly OK; after that, an empty data string or a null bean
                    // ends the callback with no change to the views and no dialog.
                    if (!TextUtils.isEmpty(status) && status.equals("OK")){
                        if (!TextUtils.isEmpty(data)){
                            // data arrives as a JSON string inside the envelope, so it gets a
                            // second parse into WaiterInfoBean.
                            WaiterInfoBean waiterInfoBean = JSONObject.parseObject(data, WaiterInfoBean.class);
                            if (waiterInfoBean != null){
                                String waiterName = waiterInfoBean.getWaiterName();
                                String waiterId = waiterInfoBean.getWaiterId();
                                String waiterMaskPhone = waiterInfoBean.getWaiterMaskPhone();
                                String clerkPostName = waiterInfoBean.getClerkPostName();
                                String clerkGradeName = waiterInfoBean.getClerkGradeName();
                                String salary = waiterInfoBean.getSalary();

                                String promotionPostName = waiterInfoBean.getPromotionPostName();
                                String promotionGradeName = waiterInfoBean.getPromotionGradeName();
                                String promotionSalary = waiterInfoBean.getPromotionSalary();
                                String promotionPayAmount = waiterInfoBean.getPromotionPayAmount();
                                String promotionPayNum = waiterInfoBean.getPromotionPayNum();
                                String promotionRechargeAmount = waiterInfoBean.getPromotionRechargeAmount();
                                String promotionRechargeNum = waiterInfoBean.getPromotionRechargeNum();
                                String promotionCashCouponAmount = waiterInfoBean.getPromotionCashCouponAmount();
                                String promotionCashCouponNum = waiterInfoBean.getPromotionCashCouponNum();

                                // The promotion block's visibility depends only on the promotion
                                // post name, not on the other promotion fields.
                                if (!TextUtils.isEmpty(promotionPostName)){
                                    bottom_ll.setVisibility(View.VISIBLE);
                                }
                                else {
                                    bottom_ll.setVisibility(View.GONE);
                                }

                                // Example: name Li and id 7 give "Li(编号7)" (编号 means number); an
                                // empty name blanks the line even when an id is present.
                                clerkBaoNameTv.setText(TextUtils.isEmpty(waiterName) ? "" : ""+waiterName + (TextUtils.isEmpty(waiterId) ? "" : "(编号"+waiterId+")"));
                                clerkBaoTelTv.setText(TextUtils.isEmpty(waiterMaskPhone) ? "" : ""+waiterMaskPhone);
                                // Each header line is blank when its value is empty and is
                                // otherwise prefixed with its label; for example, salary 3000
                                // shows "当前薪资: 3000元" (current salary: 3000 yuan).
                                personalPosTv.setText(TextUtils.isEmpty(clerkPostName) ? "" : "岗位: "+clerkPostName);
                                personalLevelTv.setText(TextUtils.isEmpty(clerkGradeName) ? "" : "等级: "+clerkGradeName);
                                personalSalaryTv.setText(TextUtils.isEmpty(salary) ? "" : "当前薪资: "+salary+"元");

                                // curLevelTv, upLevelTv and personalUpSalaryTv are written only
                                // when their value is present, and otherwise keep their previous
                                // text; post A with grade B shows "A - B".
                                if (!TextUtils.isEmpty(clerkGradeName)){
                                    curLevelTv.setText(clerkPostName + " - "+clerkGradeName);
                                }
                                if (!TextUtils.isEmpty(promotionGradeName)){
                                    upLevelTv.setText(promotionPostName + " - "+promotionGradeName);
                                }
                                if (!TextUtils.isEmpty(promotionSalary)){
                                    personalUpSalaryTv.setText("晋升后薪资: "+promotionSalary+"元");
                                }
                                // Each of the six target lines is shown only when its value is
                                // present and is hidden otherwise; for example, "80" for consume
                                // amount shows "消费送金额目标完成率: 80%以上" (target completion rate of 80%
                                // or more).
                                if (!TextUtils.isEmpty(promotionPayAmount)){
                                    consumeMoneyTv.setVisibility(View.VISIBLE);
                                    consumeMoneyTv.setText("消费送金额目标完成率: "+promotionPayAmount+"%以上");
                                }
                                else {
                                    consumeMoneyTv.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(promotionPayNum)){
                                    consumeNumTv.setVisibility(View.VISIBLE);
                                    consumeNumTv.setText("消费送笔数目标完成率: "+promotionPayNum+"%以上");
                                }
                                else {
                                    consumeNumTv.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(promotionRechargeAmount)){
                                    rechargeMoneyTv.setVisibility(View.VISIBLE);
                                    rechargeMoneyTv.setText("充值送金额目标完成率: "+promotionRechargeAmount+"%以上");
                                }
                                else {
                                    rechargeMoneyTv.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(promotionRechargeNum)){
                                    rechargeNumTv.setVisibility(View.VISIBLE);
                                    rechargeNumTv.setText("充值送笔数目标完成率: "+promotionRechargeNum+"%以上");
                                }
                                else {
                                    rechargeNumTv.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(promotionCashCouponAmount)){
                                    cashCouponMoneyTv.setVisibility(View.VISIBLE);
                                    cashCouponMoneyTv.setText("买现金券金额目标完成率: "+promotionCashCouponAmount+"%以上");
                                }
                                else {
                                    cashCouponMoneyTv.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(promotionCashCouponNum)){
                                    cashCouponNumTv.setVisibility(View.VISIBLE);
                                    cashCouponNumTv.setText("买现金券笔数目标完成率: "+promotionCashCouponNum+"%以上");
                                }
                                else {
                                    cashCouponNumTv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    else {
                        // Any non-OK status shows the gateway message below a blank line, with a
                        // dismiss button labelled 知道了 (got it); nothing else on the screen
                        // changes.
                        MessageDialog.show(KpiPersonalActivity.this, "", "\n" + content,
                                "知道了", (dialog, which) -> {
                                    dialog.dismiss();
                                });
                    }
               }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only closes the progress dialog; the views keep their layout
                // defaults and no message is shown here.
                super.onError(response);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }
}
