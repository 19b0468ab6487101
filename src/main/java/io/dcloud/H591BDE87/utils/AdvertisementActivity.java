/*
 * Shows a full-screen advertisement image from a HomeAdvBean in the launching intent and, when the
 * image is tapped, opens a screen chosen by the ad's jumpType. onCreate parses the bean's
 * appParameter JSON into fields that onClick later copies into the target intent. Most routes, and
 * the close button, set the user-ad-closed flag in the application's imdata, drop the transition
 * animation and finish. The login-gated routes leave the ad open for a logged-out user. The static
 * helpers open an app market or a URL and share no state with the screen.
 */
package io.dcloud.H591BDE87.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.HomeAdvBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.GoldenGoldProductsMainActivity;
import io.dcloud.H591BDE87.ui.main.LowPriceBuyingMainActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.mall.OpenShopActivity;
import io.dcloud.H591BDE87.ui.mall.SpikeActivity;
import io.dcloud.H591BDE87.ui.search.SearchActivity;
import io.dcloud.H591BDE87.ui.tools.LedHongBaoActivity;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class AdvertisementActivity extends NormalActivity implements View.OnClickListener {


    @BindView(R.id.iv_show_pic)
    ImageView ivShowPic;
    @BindView(R.id.iv_close)
    ImageButton ivClose;

    /**
     * Stays null when the intent carries no "homeAdvBean" extra. Then jumpType keeps 0, which
     * matches no case in onClick, so tapping the image does nothing and only the close button
     * acts.
     */
    HomeAdvBean homeAdvBean = null;
    int jumpType = 0;

    /**
     * Raw JSON string from the bean. The four fields below keep their defaults ("" or 0) for any
     * key it lacks.
     */
    String appParameter = "";
    String productId = "";
    String tigger = "";
    String title = "";
    int sourceType = 0;
    int typeId = 0;

    /**
     * Shared Glide options: the default_200_200 image is shown while loading and on failure, and
     * the request gets high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_200_200)
            .placeholder(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        // Binding must come before the listeners below are set, since ivShowPic and ivClose are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        // Forces the window to fill the screen in both directions after the content view is set.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setToolbarGone();

        ivShowPic.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("homeAdvBean")) {
                homeAdvBean = bundle.getParcelable("homeAdvBean");
            }
        }

        if (homeAdvBean != null) {
            String imgurl = homeAdvBean.getImgUrl();
            // With no image URL the view is left as laid out, but taps on it still route by
            // jumpType.
            if (!StringUtils.isEmpty(imgurl)) {
                Glide.with(this).load(imgurl).apply(options).into(ivShowPic);
            }
            jumpType = homeAdvBean.getJumpType();
            appParameter = homeAdvBean.getAppParameter();
            if (!StringUtils.isEmpty(appParameter)) {
                // Example: {"productId":"123","tigger":"1"} fills productId and tigger and leaves
                // sourceType and typeId at 0.
                JSONObject jsonObject = JSONObject.parseObject(appParameter);
                if (jsonObject != null) {
                    if (jsonObject.containsKey("productId")) {
                        productId = jsonObject.getString("productId");
                    }
                    if (jsonObject.containsKey("tigger")) {
                        tigger = jsonObject.getString("tigger");
                    }
                    if (jsonObject.containsKey("sourceType")) {
                        sourceType = jsonObject.getInteger("sourceType");
                    }
                    if (jsonObject.containsKey("typeId")) {
                        typeId = jsonObject.getInteger("typeId");
                    }
                }
            }
            // Used only for the non-empty check in jump type 9; it is not passed on.
            title = homeAdvBean.getTitle();

        }

        initOneClick(this,false);
    }

    @Override
    public void backFinish() {
        // Unlike the close button, this exit does not set the user-ad-closed flag.
        finish();
    }

    /**
     * <p>Description:检测com.tencent.android.qqdownloader是否已安装</p>
     * <p>return boolean</p>
     *
     * @return
     */
    public boolean isMobile_spExist() {
        // Walks every installed package and returns true on the first name that matches
        // case-insensitively, or false if none does.
        PackageManager pm = getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            String packageName = packageInfos.get(i).packageName;
            if (packageName.equalsIgnoreCase("com.tencent.android.qqdownloader")) {
                return true;
            }
        }
        return false;
    }

    public static void goToMarket(Context context) {
        Intent intent = new Intent();
        try {
            Toasty.info(context, "跳转到应用市场").show();
            // Targets one explicit activity in that package, so startActivity throws
            // ActivityNotFoundException when the app or activity is absent; the info toast has
            // already been shown by then.
            intent.setClassName("com.tencent.android.qqdownloader",
                    "com.tencent.pangu.link.LinkProxyActivity");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Needed because the Context passed in may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is handled here; other exceptions from startActivity
            // reach the caller.
            Toasty.warning(context, "跳转到应用市场=== 异常了 ").show();
            e.printStackTrace();
        }
    }

    /**
     * 应用商店详情页跳转
     *
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            // An empty or null package name returns without any message.
            if (TextUtils.isEmpty(appPkg))
                return;
            // Builds a market details URI with appPkg as its id parameter.
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // When marketPkg is given, only that market app may handle the intent; otherwise the
            // system picks any handler.
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void goToDotNetMarket(Context context, String url) {
        // Opens url in whatever app handles ACTION_VIEW for it; no package or flags are set.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_show_pic) {
            // The application object holds the shared imdata state that every route below reads or
            // writes.
            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
            // Values other than 1 to 10, including the default 0, fall through with no action, and
            // the ad stays open.
            switch (jumpType) {
                case 1:
                    //1.打开活动
                    if (app.imdata.getIsLogin()) {
                        Intent intent = new Intent(AdvertisementActivity.this,
                                LedHongBaoActivity.class);

                        startActivity(intent);
                        // Set the flag, turn off the animation, then finish: every successful
                        // route and the close button use this same closing sequence.
                        app.imdata.setUserAdvClosed(true);
                        overridePendingTransition(0, 0);
                        finish();
                    } else {
                        if (isOneClickLoginEnable()) {
                            oneClickLogin();
                        } else {
                            Intent intent = new Intent(AdvertisementActivity.this,
                                    LoginNewActivity.class);
                            startActivity(intent);
                        }
                    }
                    break;
                case 2:
                    //2.去开店
                    if (app.imdata.getIsLogin()) {
                        // Set before the user-info check, so it stays changed even when the
                        // null-user branch returns below.
                        app.imdata.setNewSharedType(3);

                        UserMessAgeBean ub =  app.imdata.getUserMessAgeBean();
                        if (ub == null) {
                            Toasty.info(AdvertisementActivity.this, "用户信息为空").show();
                            // Returns with the ad still open and not flagged closed.
                            return;
                        }

                        String phoneNumber = ub.getCellPhone();
                        Intent intent = new Intent(AdvertisementActivity.this,
                                OpenShopActivity.class);
                        intent.putExtra("phone", phoneNumber);
                        intent.putExtra("fragment_type",1);

                        startActivity(intent);
                        app.imdata.setUserAdvClosed(true);
                        overridePendingTransition(0, 0);
                        finish();
                    } else {

                        if (isOneClickLoginEnable()) {
                            oneClickLogin();
                        } else {
                            Intent intent = new Intent(AdvertisementActivity.this,
                                    LoginNewActivity.class);
                            startActivity(intent);
                        }
                    }

                    break;
                case 3:
                    //3.限时抢购
                    startActivity(new Intent(AdvertisementActivity.this, LowPriceBuyingMainActivity.class));
                    app.imdata.setUserAdvClosed(true);
                    overridePendingTransition(0, 0);
                    finish();
                    break;
                case 4:
                    //4.黄金金品
                    startActivity(new Intent(AdvertisementActivity.this, GoldenGoldProductsMainActivity.class));
                    app.imdata.setUserAdvClosed(true);
                    overridePendingTransition(0, 0);
                    finish();
                    break;
                case 5:
                    //5.全民秒杀
                    startActivity(new Intent(AdvertisementActivity.this, SpikeActivity.class));
                    app.imdata.setUserAdvClosed(true);
                    overridePendingTransition(0, 0);
                    finish();
                    break;

                case 6:
                    //6.领奖
                    Intent intentClaim = new Intent(AdvertisementActivity.this, MainActivity.class);
                    // Types 6, 7 and 8 all open MainActivity on fragment number 2 and store 2
                    // through setMenberUserInfoIsUpdate. They differ only in findType: 1 here, 2
                    // for type 7 and 0 for type 8.
                    intentClaim.putExtra("show_fragment_number", 2);
                    intentClaim.putExtra("findType", 1);

                    app.setMenberUserInfoIsUpdate(2);
                    startActivity(intentClaim);
                    app.imdata.setUserAdvClosed(true);
                    overridePendingTransition(0, 0);
                    finish();
                    break;
                case 7:
                    //7.鉴定
                    Intent intentIdentify = new Intent(AdvertisementActivity.this, MainActivity.class);
                    intentIdentify.putExtra("show_fragment_number", 2);
                    intentIdentify.putExtra("findType", 2);
                    app.setMenberUserInfoIsUpdate(2);
                    startActivity(intentIdentify);
                    app.imdata.setUserAdvClosed(true);
                    overridePendingTransition(0, 0);
                    finish();
                    break;
                case 8:
                    //8.我要邮寄
                    Intent intentSender = new Intent(AdvertisementActivity.this, MainActivity.class);
                    intentSender.putExtra("show_fragment_number", 2);
                    intentSender.putExtra("findType", 0);
                    app.setMenberUserInfoIsUpdate(2);
                    startActivity(intentSender);
                    app.imdata.setUserAdvClosed(true);
                    overridePendingTransition(0, 0);
                    finish();
                    break;
                case 9:
                    //9.直接搜索，商品类型为sourceType、全部类型typeId
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(title)) {
                        Intent intent = new Intent(AdvertisementActivity.this,
                                SearchActivity.class);
                        intent.putExtra("sourceType", sourceType);
                        intent.putExtra("typeId", typeId);
                        startActivity(intent);
                        app.imdata.setUserAdvClosed(true);
                        overridePendingTransition(0, 0);
                        finish();
                    }
                    break;

                case 10:
                    //10.直接打开商品详情、商品、tigger
                    Intent intentTiQianDetail = new Intent(AdvertisementActivity.this,
                            GoodsDetailActivity.class);
                    // productId is sent as a string under "product_SysNo". Both extras are "" when
                    // the JSON lacked them.
                    intentTiQianDetail.putExtra("product_SysNo", productId);
                    intentTiQianDetail.putExtra("tigger", tigger);
                    startActivity(intentTiQianDetail);
                    app.imdata.setUserAdvClosed(true);
                    overridePendingTransition(0, 0);
                    finish();
                    break;

            }

        } else if (view.getId() == R.id.iv_close) {
            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
            // Closing sets the same flag as a successful route, so imdata records the ad as
            // dismissed either way.
            app.imdata.setUserAdvClosed(true);
            overridePendingTransition(0, 0);
            finish();
        }


    }

    /**
     * Left empty, as are btnSave, btnCancle and intoMain; this screen attaches no action to these
     * hooks.
     */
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates, so the back key follows the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void intoMain() {

    }
 
}
