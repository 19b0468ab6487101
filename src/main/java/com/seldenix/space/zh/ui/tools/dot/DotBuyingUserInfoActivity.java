/*
 * Purchasing-account personal centre: it shows the stored phone number, three order counts and a
 * store verification badge, and opens the order, purchasing, password and verification screens.
 * onCreate binds the views, then initData wires the click handlers, fills the phone number from
 * the application's DotUserInfoBean and calls loadInfo, which also runs again on every onResume.
 * loadInfo sends a signed GET request and, on success, writes the counts and the Authen value into
 * the shared authen field. onClick reads that field to decide whether the verification row opens a
 * screen or only shows a toast. btnSave asks for confirmation and then logs out through the
 * application object.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.DotUserInfoBean;
import com.seldenix.space.zh.ui.main.dot.DotHomePageActivity;
import com.seldenix.space.zh.ui.main.dot.DotManageOrderActivity;
import com.seldenix.space.zh.ui.main.dot.DotSelectWaysActivity;
import com.seldenix.space.zh.ui.password.dot.DotUpdatePasswordMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 采购中心即个人中心
 */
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
     * Assigned in onCreate before initData runs; initData and the logout dialog both dereference
     * it.
     */
    SwapSpaceApplication app = null;
    //是否认证
    int authen = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_user_info);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        // This must come before initData, which reads the user bean from the application.
        app = (SwapSpaceApplication) getApplication();
        initToolBar();
        initView();
        initData();
    }


    /**
     * Sets up the shared toolbar: merchant colour on both toolbar and status bar, a white
     * right-side text labelled 退出, and the right image buttons hidden.
     */
    public void initToolBar() {

        showIvMenu(true,false," ");
        setIvLeftMenuIcon();
        setStateBarVisible();
        //设置toobar和状态栏颜色
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this,R.color.merchant_main_color);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("退出");
        getRightTv().setTextColor(getResources().getColor(R.color.white));

        setIvTitleShow();
        getIbRightomemenu().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        Bundle data = getIntent().getExtras();
        String  caaigou= getIntent().getStringExtra("caaigou");

    }



    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {
        SelectDialog.show(this, "用户退出提示", "\n您是否要退出系统？",
                "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The login flag is cleared on the application before navigating, and
                        // finish() removes this screen so Back from DotSelectWaysActivity does not
                        // return here.
                        app.setDotIsLogin(false);
                        gotoActivity(DotBuyingUserInfoActivity.this,DotSelectWaysActivity.class,null);
                        finish();
                    }
                });
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Registers the four clickable views with onClick, then fills the phone number and starts the
     * first loadInfo request.
     */
    private void initData() {
        rlAuthorization.setOnClickListener(this);
        rlPwd.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        rlOrders.setOnClickListener(this);
         //获取手机号码
        DotUserInfoBean bean = app.getDotUserInfoBean();
        // If no bean is stored or its phone is empty, tv_phone_number keeps the text from the
        // layout.
        if (bean!=null){
            String phone = bean.getTelPhone();
            if (!StringUtils.isEmpty(phone)){
                tvPhoneNumber.setText(phone);
            }
        }
        //加载个人信息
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
    public void onClick(View v) {
        // Only the four views registered in initData reach this switch; any other id matches no
        // case and does nothing.
        switch (v.getId()){
            case R.id.rl_authorization:
                //状态 0待审核 1审核通过 其他值可重新认证
                    if (authen == 1){
                        Toasty.warning(this,"您已认证过了").show();
                        return;
                    }
                    if (authen == 0){
                        Toasty.warning(this,"认证审核中").show();
                        return;
                    }
                    gotoActivity(this, DotCaiGouAuthorizeActivity.class,null);
                break;
            case R.id.rl_orders:
                //采购商的订单
                gotoActivity(this, DotManageOrderActivity.class, null);
                break;
            case R.id.btn_buy:
                //去采购
                gotoActivity(this, DotHomePageActivity.class, null);
                break;
            case R.id.rl_pwd:
                gotoActivity(this, DotUpdatePasswordMerchantActivity.class, null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInfo();
    }


    /**
     * 加载认证信息(未使用)
     */
    private void loadInfo2() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        //系统编号SysNo
        String sysno = getDotNumber();
        map.put("SysNo", sysno);
        map.put("Type","0");
        //签名
        String sing = SingUtils.getSing(map, this);
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_GetSelf).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String string = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode() == 1001) {//查询成功
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        TipDialog.show(DotBuyingUserInfoActivity.this, "加载成功", 0, 2);
                        final JSONObject jsonObject = JSONObject.parseObject(content);
                        int authen = jsonObject.getInteger("Authen");
                        if (authen == 1) {
                            tvAuthorization.setText("企业已认证");
                            tvAuthorization.setBackgroundResource(R.drawable.orange_circle_react);
                            Drawable drawable = getResources().getDrawable(R.drawable.renzheng_dot);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvAuthorization.setCompoundDrawables(drawable, null, null, null);

                            gotoActivity(DotBuyingUserInfoActivity.this, DotThrowGoodsActivity.class, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.dunhui_dot);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvAuthorization.setBackgroundResource(R.drawable.gray_circle_react);
                            tvAuthorization.setCompoundDrawables(drawable, null, null, null);
                            tvAuthorization.setText("企业未认证");
                            SelectDialog.show(DotBuyingUserInfoActivity.this, "", "\n您还没有实名认证！暂不能采购。", "马上认证", new DialogInterface.OnClickListener() {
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
                    }
                } else {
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

    /**
     * 加载个人信息（订单数量和认证状态）
     */
    private void loadInfo() {

        // The parameters start from the common set built for the current time stamp, then SysNo
        // and Type are added; all of them must be in the map before it is signed.
        Map<String, String> map = new HashMap<>();
        //获取当前系统时间，格式：yyyymmddhhmmss
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        //系统编号SysNo
        String sysno = getDotNumber();
        map.put("SysNo", sysno);
        map.put("Type","0");
        //签名
        String sing = SingUtils.getSing(map, this);
        // sign is added only after SingUtils.getSing has read the map, so the signature covers
        // every other parameter but not itself.
        map.put("sign", sing);
        // OkGo calls onStart before the request is sent, which shows the wait dialog; onSuccess
        // and onError both dismiss it.
        OkGo.<String>get(UrlUtils.API_GetSelf).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String string = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // 1001 is the success code; any other code shows a failure tip, while success with
                // empty content leaves the screen unchanged.
                if (netWorkApiBean.getResult().getCode() == 1001) {//查询成功
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        // getInteger returns an Integer that is unboxed into int here, so
                        // SendShop, ShopCar, AcceptShop and Authen must each be present in the
                        // content.
                        int SendShop = jsonObject.getInteger("SendShop");
                        int ShopCar = jsonObject.getInteger("ShopCar");
                        int AcceptShop = jsonObject.getInteger("AcceptShop");
                        // This writes the field that onClick checks, so the verification row's
                        // behaviour follows the most recent response.
                        authen = jsonObject.getInteger("Authen");
                        tvDelivery.setText(String.valueOf(SendShop));
                        tvExchange.setText(String.valueOf(ShopCar));
                        tvReceipt.setText(String.valueOf(AcceptShop));
                        // Only Authen 1 gets the orange verified badge; 0 and any other value
                        // share the gray unverified look.
                        if (authen ==1) {
                            tvAuthorization.setText("门店已认证");
                            tvAuthorization.setBackgroundResource(R.drawable.orange_circle_react);
                            Drawable drawable = getResources().getDrawable(R.drawable.renzheng_dot);
                            // setCompoundDrawables draws the drawable using its current bounds, so
                            // the bounds are first set to its minimum size; with empty bounds the
                            // icon would not appear.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvAuthorization.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.dunhui_dot);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvAuthorization.setBackgroundResource(R.drawable.gray_circle_react);
                            tvAuthorization.setCompoundDrawables(drawable, null, null, null);
                            tvAuthorization.setText("门店未认证");
                        }
                    }
                } else {
                    TipDialog.show(DotBuyingUserInfoActivity.this, "获取信息失败", 1, 1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or HTTP error only the wait dialog is closed; no message is shown
                // and the previous values stay on screen.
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
