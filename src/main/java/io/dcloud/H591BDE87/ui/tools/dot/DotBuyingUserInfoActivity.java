/*
 * Shows a logged-in dot account's page (phone number, three order counts and a store-authorization
 * badge) and routes taps to the authorization, password, purchasing and order-management screens.
 * onCreate binds the views, styles the toolbar, attaches the click listeners, fills the phone
 * number from the application's DotUserInfoBean and calls loadInfo. onResume calls loadInfo again,
 * so the counts and badge refresh whenever the screen comes back into view. loadInfo sends a
 * signed GET to API_GetSelf, writes the counts into the text views and stores Authen in the authen
 * field, which onClick reads to decide whether the authorization row may open. btnSave asks for
 * confirmation before clearing the login flag and moving to DotSelectWaysActivity.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.DotUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotHomePageActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotManageOrderActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotSelectWaysActivity;
import io.dcloud.H591BDE87.ui.password.dot.DotUpdatePasswordMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DotBuyingUserInfoActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.img_new)
    ImageView imgNew;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.ll_authorization)
    LinearLayout llAuthorization;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_throw)
    TextView tvThrow;
    @BindView(R.id.ll_none_authorization)
    LinearLayout llNoneAuthorization;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.img_authorization)
    ImageView imgAuthorization;
    @BindView(R.id.rl_authorization)
    RelativeLayout rlAuthorization;
    @BindView(R.id.img_orders)
    ImageView imgOrders;
    @BindView(R.id.rl_orders)
    RelativeLayout rlOrders;
    @BindView(R.id.img_pwd)
    ImageView imgPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.btn_buy)
    Button btnBuy;

    /**
     * Cast from getApplication() in onCreate before initData runs; it supplies the stored user
     * info and the login flag that logout clears.
     */
    SwapSpaceApplication app=null;

    /**
     * Overwritten by each successful loadInfo response and read only by onClick. Because it starts
     * at 0, a tap on the authorization row before the first response arrives gets the under-review
     * warning.
     */
    int authen = 0;//1 已认证，0 审核中，其他为未认证


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set by the time the superclass's
        // onCreate executes.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_user_info);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view and fails on any view that does not exist yet.
        ButterKnife.bind(this);
        app= (SwapSpaceApplication) getApplication();
        initToolBar();
        initView();
        // initData needs app and the bound views, so it runs last.
        initData();
    }


    /**
     * 初始化toolbar
     */
    public void initToolBar() {
        showIvMenu(true, false, " ");

        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);

        // The right-hand toolbar text is turned into a white logout label.
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("退出");
        getRightTv().setTextColor(getResources().getColor(R.color.white));

        setIvTitleShow();

        getIbRightomemenu().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
    }



    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {
        // Logout confirmation: the first button leaves everything unchanged, and the second logs
        // the dot account out.
        SelectDialog.show(this, "用户退出提示",
                "\n您是否要退出系统？", "否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The login flag is cleared before navigating, so the next screen already
                        // sees the account as logged out. finish() then removes this page from the
                        // back stack.
                        app.setDotIsLogin(false);
                        gotoActivity(DotBuyingUserInfoActivity.this, DotSelectWaysActivity.class, null);
                        finish();
                    }
                });
    }

    @Override
    public void btnCancle() {

    }


    private void initData() {
        rlAuthorization.setOnClickListener(this);
        rlPwd.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        rlOrders.setOnClickListener(this);
        // The phone number comes from the user info cached in the application, with no request. A
        // null bean or an empty phone leaves the layout's default text in place.
        DotUserInfoBean dotUserInfoBean=app.getDotUserInfoBean();
        if (dotUserInfoBean!=null){
            String phone=dotUserInfoBean.getTelPhone();
            if (!StringUtils.isEmpty(phone)){
                tvPhoneNumber.setText(phone);
            }
        }
        // On first launch onCreate (through this call) and onResume both run, so the request is
        // sent twice. Each response overwrites the same views and authen.
        loadInfo();
    }


    private void initView() {
        llAuthorization = findViewById(R.id.ll_authorization);
        llNoneAuthorization = findViewById(R.id.ll_none_authorization);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        tvDelivery = findViewById(R.id.tv_delivery);
        tvExchange = findViewById(R.id.tv_exchange);
        tvReceipt = findViewById(R.id.tv_receipt);
        tvCheck = findViewById(R.id.tv_check);
        tvThrow = findViewById(R.id.tv_throw);
        tvAuthorization = findViewById(R.id.tv_authorization);
    }

    @Override
    public void onClick(View view) {
        // Only the authorization row depends on state. The other three rows always navigate.
        switch (view.getId()) {
            case R.id.rl_authorization:
                // Example: authen 1 or 0 shows a warning and stops. Any other value, such as 2,
                // falls through and opens DotCaiGouAuthorizeActivity.
                if (authen==1) {
                    Toasty.warning(this, "您已认证过了").show();
                    return;
                }else if (authen==0){
                    Toasty.warning(this, "认证审核中").show();
                    return;
                }
                gotoActivity(this, DotCaiGouAuthorizeActivity.class, null);
                break;
            case R.id.rl_pwd:
                gotoActivity(this, DotUpdatePasswordMerchantActivity.class, null);
                break;
            case R.id.btn_buy:
                gotoActivity(this, DotHomePageActivity.class, null);
                break;
            case R.id.rl_orders:
                gotoActivity(this, DotManageOrderActivity.class, null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counts and authen after returning from the authorization or order screens.
        loadInfo();
    }

    /**
     * Builds the request parameters, signs them and fetches the account summary asynchronously.
     * The wait dialog is shown in onStart and dismissed in both onSuccess and onError.
     */
    private void loadInfo() {
        Map<String, String> params = new HashMap<>();
        // The common parameters are built from the current timestamp, then the dot number and Type
        // 0 are added.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("SysNo", getDotNumber());
        params.put("Type", "0");
        // The sign is put last, so getSing sees every other parameter already in the map.
        params.put("sign", SingUtils.getSing(params, this));
        ((GetRequest) OkGo.<String>get(UrlUtils.API_GetSelf)
                .params(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean apiBean= JSON.parseObject(response.body(),NetWorkApiBean.class);
                        // Only result code 1001 counts as success. Any other code shows a failure
                        // tip and leaves the views and authen unchanged.
                        if (apiBean.getResult().getCode()==1001){
                            String content=apiBean.getContent();
                            // An empty content string ends the handler quietly, keeping the
                            // previous counts and authen.
                            if (StringUtils.isEmpty(content)){
                                return;
                            }
                            JSONObject infoObj = JSONObject.parseObject(content);
                            // The content must carry the integer keys SendShop, ShopCar,
                            // AcceptShop and Authen, because each is unboxed into an int. Example:
                            // {"SendShop":3,"ShopCar":0,"AcceptShop":5,"Authen":1} puts 3, 0 and 5
                            // into the delivery, exchange and receipt fields and shows the
                            // authorized badge.
                            int wdfh = infoObj.getInteger("SendShop");
                            int wcg = infoObj.getInteger("ShopCar");
                            int yhw = infoObj.getInteger("AcceptShop");
                            // This stored value is what onClick uses to decide whether the
                            // authorization row may open.
                            authen = infoObj.getInteger("Authen");
                            tvDelivery.setText(String.valueOf(wdfh));
                            tvExchange.setText(String.valueOf(wcg));
                            tvReceipt.setText(String.valueOf(yhw));

                            if (authen == 1) {
                                tvAuthorization.setText("门店已认证");
                                tvAuthorization.setBackgroundResource(R.drawable.orange_circle_react);
                                Drawable dr = getResources().getDrawable(R.drawable.renzheng_dot);
                                // setCompoundDrawables draws the drawable at its current bounds,
                                // so the bounds are set to the minimum size first. Without them
                                // the icon would have zero size.
                                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                                tvAuthorization.setCompoundDrawables(dr, null, null, null);
                            } else {
                                Drawable dr = getResources().getDrawable(R.drawable.dunhui_dot);
                                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                                tvAuthorization.setBackgroundResource(R.drawable.gray_circle_react);
                                tvAuthorization.setCompoundDrawables(dr, null, null, null);
                                tvAuthorization.setText("门店未认证");
                            }
                        }else{
                            TipDialog.show(DotBuyingUserInfoActivity.this, "获取信息失败", 1, 1);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error the dialog is closed and the views keep their
                        // previous values.
                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Runs when the request starts, so the loading dialog covers the whole
                        // request until onSuccess or onError dismisses it.
                        WaitDialog.show(DotBuyingUserInfoActivity.this, "加载中");

                    }
                });
    }

    /**
     * Sends the same signed request as loadInfo but does not update authen or the counts. It
     * updates only the badge, showing enterprise wording, and then acts on the Authen value.
     */
    private void loadInfo2() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("SysNo", getDotNumber());
        params.put("Type", "0");
        params.put("sign", SingUtils.getSing(params, this));
        ((GetRequest) OkGo.<String>get(UrlUtils.API_GetSelf)
                .params(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String s=response.body();
                        NetWorkApiBean apiBean= JSON.parseObject(response.body(),NetWorkApiBean.class);
                        if (apiBean.getResult().getCode()==1001){
                            String content=apiBean.getContent();

                            if (StringUtils.isEmpty(content)){
                                return;
                            }

                            // A success tip is shown only when the code is 1001 and the content is
                            // non-empty.
                            TipDialog.show(DotBuyingUserInfoActivity.this, "加载成功", 800, 2);

                            JSONObject infoObj = JSONObject.parseObject(content);
                            // An authorized account is sent straight to DotThrowGoodsActivity
                            // after the badge is updated.
                            if (infoObj.getInteger("Authen").intValue() == 1) {
                                tvAuthorization.setText("企业已认证");
                                tvAuthorization.setBackgroundResource(R.drawable.orange_circle_react);
                                Drawable dr = getResources().getDrawable(R.drawable.renzheng_dot);
                                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                                tvAuthorization.setCompoundDrawables(dr, null, null, null);
                                gotoActivity(DotBuyingUserInfoActivity.this, DotThrowGoodsActivity.class, null);
                            } else {
                                Drawable dr = getResources().getDrawable(R.drawable.dunhui_dot);
                                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                                tvAuthorization.setBackgroundResource(R.drawable.gray_circle_react);
                                tvAuthorization.setCompoundDrawables(dr, null, null, null);
                                tvAuthorization.setText("企业未认证");
                                // An unauthorized account gets a prompt. Its first button opens
                                // DotAuthorizeActivity and its second does nothing.
                                SelectDialog.show(DotBuyingUserInfoActivity.this, "", "\n您还没有实名认证！暂不能采购。",
                                        "马上认证",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                gotoActivity(DotBuyingUserInfoActivity.this, DotAuthorizeActivity.class);
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).setOkTextColor();
                            }
                        }else{
                            TipDialog.show(DotBuyingUserInfoActivity.this, "获取信息失败", 1, 1);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotBuyingUserInfoActivity.this, "加载中");

                    }
                });
    }


}
