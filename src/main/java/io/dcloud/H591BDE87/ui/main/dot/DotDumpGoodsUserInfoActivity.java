/*
 * Shows a profile screen for a dot account: the phone number cached on the application, two counts
 * read from the UnVerify and SellNum fields of a server reply, and an enterprise verification
 * badge, with entries for password change, goods management, verification and throwing goods. The
 * counts and the badge come from a signed GET to UrlUtils.API_GetSelf, which runs on creation and
 * again on every onResume, so they refresh after returning from other screens. The Authen value
 * from that reply is kept in the authen field and decides what the verify entry does. The throw
 * entry sends its own fresh request and navigates only when the server reports Authen 1. The
 * confirmed logout in btnSave clears the application's dot login flag and finishes.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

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
import io.dcloud.H591BDE87.ui.password.dot.DotUpdatePasswordMerchantActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotAuthorizeActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotManageGoodsActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotThrowGoodsActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Bound views are filled by ButterKnife.bind in onCreate and stay null until then; taps on the
 * four clickable views all go through the single onClick below.
 */
public class DotDumpGoodsUserInfoActivity extends NormalActivity implements View.OnClickListener{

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
     * Application instance cast in onCreate; it holds the cached DotUserInfoBean read by initData
     * and the dot login flag cleared by btnSave.
     */
    SwapSpaceApplication app = null;

    /**
     * Last Authen value stored by loadInfo: 1 is treated as verified, 0 as under review, and
     * anything else as not verified. As an int field it starts at 0, so tapping the verify entry
     * before the first successful load shows the under-review tip.
     */
    int authen;
    String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static title layout type is set before super.onCreate, so it is already in place
        // while the base class creates the screen.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_dump_user_info);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the listener calls below depend on the fields it fills.
        ButterKnife.bind(this);

        app = (SwapSpaceApplication) getApplication();

        tvDotAuto.setOnClickListener(this);
        tvDotGoodsManager.setOnClickListener(this);
        tvDotUpdatePw.setOnClickListener(this);
        imgDotThrow.setOnClickListener(this);
        initToolBar();
        initData();
    }

    /**
     * The right text view becomes a white logout label and both right image buttons are hidden, so
     * the text is the only right-hand control.
     */
    public void initToolBar(){
        showIvMenu(true,false," ");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this,R.color.merchant_main_color);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("退出");
        getRightTv().setTextColor(getResources().getColor(R.color.white));
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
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
    protected void onResume() {
        super.onResume();
        loadInfo();
    }

    @Override
    public void btnSave() {
        // Asks for confirmation before logging out; the 否 listener is empty, so that choice only
        // closes the dialog.
        SelectDialog.show(this, "用户退出提示", "\n您是否要退出系统？", "否",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }, "是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the dot login flag is cleared; the cached DotUserInfoBean on the
                // application is left as it is.
                app.setDotIsLogin(false);
                finish();
            }
        });
    }

    /**
     * 初始化信息
     */
    private void initData() {
        // The phone number comes from the cached bean without a request; a null bean or an empty
        // number leaves the text view unchanged.
        DotUserInfoBean dotUserInfoBean = app.getDotUserInfoBean();
        if (dotUserInfoBean!=null){
            String telPhone = dotUserInfoBean.getTelPhone();

            if (!StringUtils.isEmpty(telPhone)){
                tvPhoneNumber.setText(telPhone);
            }
        }
        // Starts the first profile fetch; onResume also calls loadInfo each time the screen
        // returns to the foreground.
        loadInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_dot_update_pw://修改密码
                gotoActivity(this, DotUpdatePasswordMerchantActivity.class,null);
                break;
            case R.id.tv_dot_goods_manager://商品管理
                gotoActivity(this, DotManageGoodsActivity.class,null);
                break;
            case R.id.tv_dot_auto://实名认证
                // Uses the cached authen: 1 shows an already-verified tip, 0 shows an under-review
                // tip, and any other value, for example 2, opens DotAuthorizeActivity.
                if(authen==1){
                    TipDialog.show(this,"您已认证过了",800, 2);
                } else if(authen==0){
                    TipDialog.show(this,"认证审核中",800, 2);
                }else {
                    gotoActivity(this, DotAuthorizeActivity.class,null);
                }
                break;
            case R.id.img_dot_throw://去抛货
                // The throw entry does not rely on the cached authen; loadInfo2 asks the server
                // again and navigates only on a verified answer.
                loadInfo2();
                break;

        }
    }

    private void loadInfo(){
        // Starts from the common parameters for the current timestamp, then adds the dot number
        // and Type 1.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("SysNo", getDotNumber());
        params.put("Type","1");
        // The signature is computed over the map as it stands, so it has to be added last; any
        // parameter put after this line would not be covered by it.
        params.put("sign", SingUtils.getSing(params, this));

        // WaitDialog is shown in onStart and dismissed in both onSuccess and onError, so the
        // loading indicator closes whichever way the request ends.
        OkGo.<String>get(UrlUtils.API_GetSelf)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String s = response.body();

                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                        // Only result code 1001 takes the update path; any other code shows the
                        // failure tip. A 1001 reply with empty content changes nothing and shows
                        // no message.
                        if (bean.getResult().getCode() == 1001) {
                            String content = bean.getContent();
                            if (!StringUtils.isEmpty(content)){
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                int unverify =jsonObject.getInteger("UnVerify");
                                int sellNum =jsonObject.getInteger("SellNum");
                                authen = jsonObject.getInteger("Authen");
                                // Concatenating with an empty string turns the counts into text;
                                // passing the int straight to setText would make it be read as a
                                // string resource id.
                                tvCheck.setText(""+unverify);
                                tvThrow.setText(""+sellNum);

                                // The verified state gets the orange background and the verified
                                // icon; every other Authen value, including 0, gets the gray
                                // unverified look.
                                if (authen==1){
                                    tvAuthorization.setText("企业已认证");
                                    tvAuthorization.setBackgroundResource(R.drawable.orange_circle_react);
                                    Drawable drawable =getResources().getDrawable(R.drawable.renzheng_dot);
                                    // setCompoundDrawables draws with the drawable's current
                                    // bounds, so they are set to its minimum size first; without
                                    // this the icon would have empty bounds and not appear.
                                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                    tvAuthorization.setCompoundDrawables(drawable,null,null,null);
                                }else {
                                    Drawable drawable =getResources().getDrawable(R.drawable.dunhui_dot);
                                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                    tvAuthorization.setBackgroundResource(R.drawable.gray_circle_react);
                                    tvAuthorization.setCompoundDrawables(drawable,null,null,null);
                                    tvAuthorization.setText("企业未认证");
                                }
                            }
                        } else {
                            TipDialog.show(DotDumpGoodsUserInfoActivity.this, "获取信息失败", 1, 1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        TipDialog.show(DotDumpGoodsUserInfoActivity.this, "获取信息失败", 1, 1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotDumpGoodsUserInfoActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void rightMenu() {

    }
    /**
     * Sends the same signed request as loadInfo on each tap of the throw image. It refreshes the
     * badge but not the counts, and it does not write the result to the authen field.
     */
    private void loadInfo2(){
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("SysNo", getDotNumber());
        params.put("Type","1");
        params.put("sign", SingUtils.getSing(params, this));

        OkGo.<String>get(UrlUtils.API_GetSelf)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String s = response.body();

                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                        if (bean.getResult().getCode() == 1001) {
                            String content = bean.getContent();
                            if (!StringUtils.isEmpty(content)){
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                // Example: Authen 1 sets the verified badge and opens
                                // DotThrowGoodsActivity; Authen 0 sets the gray badge and shows
                                // the under-review tip; Authen 2 sets the gray badge and offers a
                                // dialog whose first button opens DotAuthorizeActivity and whose
                                // second does nothing.
                                int authenStatus = jsonObject.getInteger("Authen");
                                if (authenStatus==1){
                                    tvAuthorization.setText("企业已认证");
                                    tvAuthorization.setBackgroundResource(R.drawable.orange_circle_react);
                                    Drawable drawable =getResources().getDrawable(R.drawable.renzheng_dot);
                                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                    tvAuthorization.setCompoundDrawables(drawable,null,null,null);
                                    gotoActivity(DotDumpGoodsUserInfoActivity.this, DotThrowGoodsActivity.class,null);
                                }else {
                                    Drawable drawable =getResources().getDrawable(R.drawable.dunhui_dot);
                                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                    tvAuthorization.setBackgroundResource(R.drawable.gray_circle_react);
                                    tvAuthorization.setCompoundDrawables(drawable,null,null,null);
                                    tvAuthorization.setText("企业未认证");

                                    if (authenStatus==0){
                                        TipDialog.show(DotDumpGoodsUserInfoActivity.this,"认证审核中",800, 2);
                                    }else {
                                        SelectDialog selectDialog = SelectDialog.show(DotDumpGoodsUserInfoActivity.this, "", "\n您还没有实名认证！暂不能抛货。", "马上认证",new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                gotoActivity(DotDumpGoodsUserInfoActivity.this, DotAuthorizeActivity.class);
                                            }
                                        }, "取消",new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                            }
                                        });
                                        selectDialog.setOkTextColor();
                                    }
                                }
                            }
                        } else {
                            // A non-1001 code and a transport error both end with the same failure
                            // tip and no navigation.
                            TipDialog.show(DotDumpGoodsUserInfoActivity.this, "获取信息失败", 1, 1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        TipDialog.show(DotDumpGoodsUserInfoActivity.this, "获取信息失败", 1, 1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotDumpGoodsUserInfoActivity.this, "加载中");
                    }
                });
    }

    /**
     * Empty hook, like rightMenu; this action does nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }
}
