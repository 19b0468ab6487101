/*
 * Shows a dot operator's account page: the phone number from the application's stored user info,
 * counts of items awaiting verification and sold, and the enterprise authentication state. It also
 * offers entries to authenticate, manage goods, change the password and throw goods. State comes
 * from a signed GET to UrlUtils.API_GetSelf, made by loadInfo on create and on every resume. That
 * request fills the counters, restyles tvAuthorization and stores Authen in the authen field that
 * onClick reads. loadInfo2 repeats the same request when the throw image is tapped and acts on the
 * fresh Authen value, opening DotThrowGoodsActivity only when it is 1. Views are injected through
 * DotDumpGoodsUserInfoActivity_ViewBinding, so they are usable only after ButterKnife.bind in
 * onCreate.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.DotUserInfoBean;
import com.seldenix.space.zh.ui.password.dot.DotUpdatePasswordMerchantActivity;
import com.seldenix.space.zh.ui.tools.dot.DotAuthorizeActivity;
import com.seldenix.space.zh.ui.tools.dot.DotManageGoodsActivity;
import com.seldenix.space.zh.ui.tools.dot.DotThrowGoodsActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DotDumpGoodsUserInfoActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.img_new)
    ImageView imgNew;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_throw)
    TextView tvThrow;
    @BindView(R.id.ll_none_authorization)
    LinearLayout llNoneAuthorization;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.tv_dot_update_pw)
    TextView tvDotUpdatePw;
    @BindView(R.id.tv_dot_goods_manager)
    TextView tvDotGoodsManager;
    @BindView(R.id.tv_dot_auto)
    TextView tvDotAuto;
    @BindView(R.id.img_dot_throw)
    ImageView imgDotThrow;
    /**
     * Last Authen value written by loadInfo: 1 means authenticated, 0 under review, and anything
     * else not authenticated. It starts at 0, so a tap on tv_dot_auto before the first response
     * arrives shows the under-review tip.
     */
    int authen;
    /**
     * Assigned in onCreate by casting getApplication(); it supplies the cached user info and holds
     * the dot login flag cleared on exit.
     */
    SwapSpaceApplication app = null;
    String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the title layout type is already set while the base
        // activity's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_dump_user_info);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view; the listener calls below need the fields it fills.
        ButterKnife.bind(this);
        app = (SwapSpaceApplication) getApplication();
        // Only these four views get this activity as listener, and onClick's switch handles
        // exactly their ids.
        tvDotAuto.setOnClickListener(this);
        tvDotGoodsManager.setOnClickListener(this);
        tvDotUpdatePw.setOnClickListener(this);
        imgDotThrow.setOnClickListener(this);
        initToolBar();
        initData();
    }

    public void initToolBar() {
        showIvMenu(true, false, " ");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        // The right toolbar text reads 退出 (exit) in white, and both right image buttons are hidden
        // so only that text shows.
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("退出");
        getRightTv().setTextColor(getResources().getColor(R.color.white));
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Tag-------","onResume: 加载抛货信息======== = loadInfo");
        // Refreshes counts and authentication every time the page comes back to the foreground,
        // for example after DotAuthorizeActivity closes, so authen picks up a newly submitted
        // request. On a fresh start this runs after the call made from initData, so two requests
        // go out.
        loadInfo();
    }

    /**
     * Asks for confirmation before leaving: 否 does nothing, while 是 sets the application's dot
     * login flag to false and finishes the activity.
     */
    @Override
    public void btnSave() {
        SelectDialog.show(DotDumpGoodsUserInfoActivity.this,"用户退出提示", "\n您是否要退出系统？", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        },"是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                app.setDotIsLogin(false);
                finish();
            }
        });
    }

    private void initData(){
        // The phone number comes only from the cached bean; if the bean is null or its number is
        // empty, the layout's default text stays.
        DotUserInfoBean userInfoBean = app.getDotUserInfoBean();
        if(userInfoBean!=null){
            String telPhone = userInfoBean.getTelPhone();
            if(!StringUtils.isEmpty(telPhone)){
                tvPhoneNumber.setText(telPhone);
            }
        }
        loadInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_dot_throw://抛货
                // Throwing goods refetches the state instead of reading authen, so the decision
                // uses the server's current value.
                loadInfo2();
                break;
            case R.id.tv_dot_auto://实名认证
                // Branches on the cached authen without a new request: 1 and 0 only show tips, and
                // any other value, such as -1, opens DotAuthorizeActivity.
                if(authen == 1){
                    TipDialog.show(this,"您已认证过了",0,2);
                }else if (authen == 0){
                    TipDialog.show(this,"认证审核中",0,2);
                }else{
                    gotoActivity(this,DotAuthorizeActivity.class,null);
                }
                break;
            case R.id.tv_dot_goods_manager://货源管理
                gotoActivity(this,DotManageGoodsActivity.class,null);
                break;
            case R.id.tv_dot_update_pw://修改密码
                gotoActivity(this,DotUpdatePasswordMerchantActivity.class,null);
                break;
        }
    }


    private void loadInfo() {

        Map<String, String> paramMap = new HashMap<>();

        // Shared request parameters stamped with the current time, followed by the dot number as
        // SysNo and Type 1.
        paramMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paramMap.put("SysNo", getDotNumber());
        paramMap.put("Type", "1");

        // The signature is computed over the map before sign is added, so sign is not part of its
        // own input; any parameter put after this line would not be covered by it.
        String sign = SingUtils.getSing(paramMap, this);
        paramMap.put("sign", sign);
        GetRequest<String> getRequest = OkGo.get(UrlUtils.API_GetSelf);
        // OkGo calls onStart first, then onSuccess or onError, then onFinish; onStart shows the
        // wait dialog that both result paths dismiss.
        getRequest.params(paramMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only result code 1001 is treated as success, and any other code shows the
                // failure tip. An empty Content leaves the counters, the badge and authen as they
                // were.
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject_ = JSONObject.parseObject(content);
                        int unVerify = jsonObject_.getInteger("UnVerify");
                        int sellNum = jsonObject_.getInteger("SellNum");//卖出数量
                        // Kept in the field so that later taps on tv_dot_auto branch on it.
                        authen = jsonObject_.getInteger("Authen");//是否认证过
                        // Ints are joined with an empty string so that 3 becomes "3"; passing the
                        // int straight to setText would be read as a string resource id.
                        tvCheck.setText(unVerify + "");
                        tvThrow.setText(sellNum + "");
                        // Authen 1 gives the orange badge with the certified icon; every other
                        // value, 0 included, gives the gray not-authenticated badge.
                        if (authen == 1) {
                            tvAuthorization.setText("企业已认证");
                            tvAuthorization.setBackgroundResource(R.drawable.orange_circle_react);
                            Drawable drawable = getResources().getDrawable(R.drawable.renzheng_dot);
                            // Bounds are set by hand because setCompoundDrawables draws with the
                            // drawable's current bounds; here they are its minimum width and
                            // height.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvAuthorization.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.dunhui_dot);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvAuthorization.setBackgroundResource(R.drawable.gray_circle_react);
                            tvAuthorization.setCompoundDrawables(drawable, null, null, null);
                            tvAuthorization.setText("企业未认证");
                        }
                    }
                } else {
                    TipDialog.show(DotDumpGoodsUserInfoActivity.this,"获取信息失败",1,1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                TipDialog.show(DotDumpGoodsUserInfoActivity.this,"获取信息失败",1,1);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotDumpGoodsUserInfoActivity.this,"加载中");
            }
        });
    }

    /**
     * Sends the same signed request as loadInfo but uses only Authen and leaves the counters
     * alone. A value of 1 restyles the badge and opens DotThrowGoodsActivity, and 0 shows the
     * under-review tip. Any other value brings up a dialog whose first button opens
     * DotAuthorizeActivity.
     */
    private void loadInfo2() {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paramMap.put("SysNo", getDotNumber());
        paramMap.put("Type", "1");

        String sign = SingUtils.getSing(paramMap, this);
        paramMap.put("sign", sign);
        GetRequest<String> getRequest = OkGo.get(UrlUtils.API_GetSelf);
        getRequest.params(paramMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    if(!StringUtils.isEmpty(content)){
                        JSONObject jsonObject_ = JSONObject.parseObject(content);
                        // This local shadows the field, so on this path the field keeps the value
                        // from the last loadInfo.
                        int authen = jsonObject_.getInteger("Authen");//是否认证过
                        if(authen == 1){
                            tvAuthorization.setText("企业已认证");
                            tvAuthorization.setBackgroundResource(R.drawable.orange_circle_react);
                            Drawable drawable = getResources().getDrawable(R.drawable.renzheng_dot);
                            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                            tvAuthorization.setCompoundDrawables(drawable,null,null,null);
                            gotoActivity(DotDumpGoodsUserInfoActivity.this,DotThrowGoodsActivity.class,null);
                        }else {
                            Drawable drawable = getResources().getDrawable(R.drawable.dunhui_dot);
                            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                            tvAuthorization.setBackgroundResource(R.drawable.gray_circle_react);
                            tvAuthorization.setCompoundDrawables(drawable,null,null,null);
                            tvAuthorization.setText("企业未认证");
                            if(authen==0){
                                TipDialog.show(DotDumpGoodsUserInfoActivity.this,"认证审核中",0,2);
                            }else{
                                SelectDialog selectDialog = SelectDialog.show(DotDumpGoodsUserInfoActivity.this, "", "\n您还没有实名认证！暂不能抛货。", "马上认证", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        gotoActivity(DotDumpGoodsUserInfoActivity.this,DotAuthorizeActivity.class);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                selectDialog.setOkTextColor();
                            }

                        }

                    }
                } else {
                    TipDialog.show(DotDumpGoodsUserInfoActivity.this,"获取信息失败",1,1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                TipDialog.show(DotDumpGoodsUserInfoActivity.this,"获取信息失败",1,1);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotDumpGoodsUserInfoActivity.this,"加载中");
            }
        });

    }


}
