/*
 * Runs the app's five-tab main screen, where a swipe-disabled pager of five fragments is kept in
 * step with a CommonTabLayoutHome tab bar, and most page changes go through setSelectTab. Tab
 * taps, onNewIntent extras and onActivityResult result codes all end in a tab switch. Tabs 2 to 4
 * need a signed-in user: otherwise a login screen opens, and the isClick, loginSuccessShow and
 * showFragmentNumber fields remember which tab loginTip should reopen once the user is signed in.
 * A red-packet flow starts at showHongBao: springNoticTime picks a day index from the clock and
 * posts a check request, the reply chooses a dialog step in springNotic, and opening the dialog
 * posts a claim through tenClockCollarBag whose reply is shown the same way. The fields
 * envelopeId, remark, beanBag, springType and envCode carry values between these requests, the
 * dialogs and the history screen.
 */
package io.dcloud.H591BDE87.ui.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.com.statusbarutil.StatusBarUtil;
import com.flyco.tablayout.CommonTabLayoutHome;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.NewHongBaoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.fragment.ClassificationFragment;
import io.dcloud.H591BDE87.fragment.HomeFragment;
import io.dcloud.H591BDE87.fragment.MeNewFragment;
import io.dcloud.H591BDE87.fragment.ShopNewFragment;
import io.dcloud.H591BDE87.fragment.ZhanWeiFragment;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.mall.OpenShopActivity;
import io.dcloud.H591BDE87.ui.personal.PersonalCenterNoLoginVivoActivity;
import io.dcloud.H591BDE87.ui.qr.code.NewScanneraQrActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import io.dcloud.H591BDE87.ui.share.HongBaoHistoryNewActivity;
import io.dcloud.H591BDE87.ui.tools.HongBaoNewDialog;
import io.dcloud.H591BDE87.ui.tools.HongBaoSpingDialog;
import io.dcloud.H591BDE87.ui.tools.newme.ResidentApplyActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.DensityUtil;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.NoScrollViewPager;
import io.dcloud.H591BDE87.view.TabEntity;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * 主页面
 */

public class MainActivity extends NormalActivity implements View.OnClickListener {


    /**
     * Bottom tab bar. Its current tab is read by getCurrentTab, loginTip and dispatchKeyEvent, so
     * any code that moves vpHome must also move this bar, or the two will show different pages.
     */
    @BindView(R.id.tl_1)
    CommonTabLayoutHome tl1;
    /**
     * Page container for the five fragments. onCreate turns swiping off, so the page changes only
     * through setCurrentItem calls in setSelectTab and loginTip.
     */
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ll_yichang_user)
    LinearLayout llYichangUser;
    /**
     * Keeps the layout's default image unless theme_sttle is 2, in which case onCreate swaps the
     * image and removes the background.
     */
    @BindView(R.id.iv_home_get_money)
    ImageView ivHomeGetMoney;
    @BindView(R.id.ll_home_bottom)
    LinearLayout llHomeBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_goto_login)
    TextView tvGotoLogin;
    /**
     * Sign-in prompt bar. loginTip shows it only when the user is signed out and tab 0 is current,
     * and hides it in every other case.
     */
    @BindView(R.id.ll_login_tip)
    LinearLayout llLoginTip;
    /**
     * Open-shop button. Its click goes to the lin_open_shop case of onClick, which sets
     * showFragmentNumber to 2 and then either opens OpenShopActivity or a login screen.
     */
    @BindView(R.id.lin_open_shop)
    LinearLayout linOpenShop;
    @BindView(R.id.open_shop_tv)
    TextView openShopTv;
    /**
     * Chooses the search_type extra sent to SearchInputActivity: 1 sends 1, 2 sends 4 and 3 sends
     * 3. No code in this class assigns it, so as shown the value sent is 1.
     */
    private int homeBeanType = 1;

    /**
     * The last tab the user picked by tapping. onActivityResult with result code 10011 reselects
     * it only when it is 0 or 1 and otherwise falls back to tab 0.
     */
    private int frontPosition = 0;
    /**
     * Tab to open after a successful login. A signed-out tap on tab 2, 3 or 4 stores that tab
     * here, and loginTip applies it once isClick is set and the user is signed in.
     */
    private int loginSuccessShow = 2;//登录成功跳转页面

    /**
     * Id of the latest red packet, kept as a string. Every dialog button and error branch that
     * opens HongBaoHistoryNewActivity passes it on only when it is non-empty.
     */
    private String envelopeId = "";

    /**
     * Text and amount from the latest claim reply. tenClockCollarBag fills them before asking
     * springNotic to show the result panel.
     */
    private String remark = "";
    private String beanBag = "";

    /**
     * Starts at -1 and is passed to addFragmentToActivity in onCreate. onNewIntent can overwrite
     * it from the findType extra, but by then the fragments have already been built.
     */
    private int findType = -1;

    /**
     * 当前的fragment索引
     */
    private int beforendex = 0;

    private long mExitTime;


    //fragment
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Five tab titles. Their order fixes each tab's index: the icon arrays, the tab entities and
     * the fragments added in addFragmentToActivity must all follow this order, so index 2 is the
     * share tab and index 4 the personal tab everywhere.
     */
    private String[] mTitles = {"首页", "分类", "分享赚钱", "购物车", "我的"};
    /**
     * Unselected icons for theme_sttle 1, in the same index order as mTitles.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_normal, R.mipmap.tab_up_normal,
            R.mipmap.tab_find_normal, R.mipmap.tab_shop_normal, R.mipmap.tab_me_normal};

    /**
     * Unselected icons for theme_sttle 2, in the same index order as mTitles.
     */
    private int[] mIconUnselectIds_new_year = {
            R.mipmap.home_nor_n, R.mipmap.fenlei_nor_n, R.mipmap.no_msg_bg_nor_n,
            R.mipmap.gouwuche_nor_n, R.mipmap.wode_nor_n};

    /**
     * Selected icons for theme_sttle 1. Entry i pairs with mIconUnselectIds[i] in initData.
     */
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_selected, R.mipmap.tab_up_selected,
            R.mipmap.tab_find_selected, R.mipmap.tab_shop_selected, R.mipmap.tab_me_selected};

    /**
     * Selected icons for theme_sttle 2. Entry 2 is the same resource as the unselected one, so the
     * middle tab looks the same whether or not it is current.
     */
    private int[] mIconSelectIds_new_year = {
            R.mipmap.home_pre_n, R.mipmap.fenlei_pre_n,
            R.mipmap.no_msg_bg_nor_n, R.mipmap.gouwuche_pre_n, R.mipmap.wode_pre_n};

    /**
     * Filled once in initData with one entry per title and then handed to tl1.setTabData.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Tab that onNewIntent reselects. It is set by the show_fragment_number extra, by tab taps and
     * by the open-shop button, and it keeps its last value when a later intent has no such extra.
     */
    private int showFragmentNumber = 0;

    /**
     * Read from launch or new-intent extras. While it is non-empty, each onNewIntent opens
     * ResidentApplyActivity with it as the parameters extra, because nothing in this class clears
     * it.
     */
    private String personId = "";
    /**
     * 是否是手动点击底部导航栏标签切换首页的
     */
    private boolean isHand = false;
    /**
     * One-shot flag meaning a signed-out tab tap sent the user to log in. loginTip uses it to
     * switch to loginSuccessShow and then resets it to false.
     */
    private boolean isClick = false;

    /***
     * 关于春节新增的
     */

    //红包Dialog
    private HongBaoNewDialog hongBaoNewDialog = null;
    //HongBaoNewDialog.Builder
    private HongBaoNewDialog.Builder hongBaoNewDialogBuilder = null;
    // 是否是春节红包
    private int springType = 0;
    /**
     * Code sent with red-packet requests when springType is 1. It is chosen from springState and
     * UrlUtils.isProductionEnvironment; a springState outside 0 to 6 leaves the previous value in
     * place.
     */
    private String envCode = "";

    //红包Dialog
    private HongBaoSpingDialog hongBaoSpingDialog = null;
    //HongBaoSpingDialog.Builder
    private HongBaoSpingDialog.Builder hongBaoSpingDialogBuilder = null;

    /**
     * Used by tenClockCollarBag to decide whether the personal tab, index 4, is on screen and
     * needs its red-packet data reloaded.
     */
    public int getCurrentTab() {
        return tl1.getCurrentTab();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTitleLayoutType(2);

        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to run after setContentView, because the @BindView fields are
        // looked up in that layout; every view field used below is null until then.
        setContentView(R.layout.activity_main);
        setToolbarGone();
        ButterKnife.bind(this);

        StatusBarUtil.setImmersiveStatusBar(this, true);

        // Turns off swiping so the user cannot reach a page the tab bar did not select, which
        // would skip the login checks in onTabSelect.
        vpHome.setNoScroll(true);

        // With focus turned off, tapping the search box fires the click listener below and opens
        // the search screen, instead of placing a cursor in the header.
        getSearch().setFocusable(false);

        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The search type is mapped from homeBeanType; for example a homeBeanType of 2
                // sends search_type 4. Any other value sends an empty bundle.
                if (homeBeanType == 1) {
                    bundle.putInt("search_type", 1);
                } else if (homeBeanType == 2) {
                    bundle.putInt("search_type", 4);
                } else if (homeBeanType == 3) {
                    bundle.putInt("search_type", 3);
                }
                gotoActivity(MainActivity.this, SearchInputActivity.class, bundle);
            }
        });

        // initData builds the tab entities and listener first. setSelectTab ignores every index
        // until addFragmentToActivity has filled mFragments on the next lines.
        initData();
        initListener();


        rlEmptShow.setVisibility(View.GONE);
        // findType is still -1 at this point, because only onNewIntent assigns it.
        addFragmentToActivity(findType);
        tvLogin.setOnClickListener(this);
        /**
         * 开店按钮
         */
        linOpenShop.setOnClickListener(this);
        // Theme 2 sets the bottom bar to full width and 55 dp high, converting through
        // DensityUtil, and swaps the tab background and the money icon image.
        if (ConfigureUtils.theme_sttle == 2) {

            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 55));

            llHomeBottom.setLayoutParams(linearParams);

            tl1.setBackgroundResource(R.drawable.bg_home_new_year);

            ivHomeGetMoney.setImageResource(R.mipmap.zhuanqian_nor_n);
            ivHomeGetMoney.setBackground(null);

        }

        Bundle bundle = getIntent().getExtras();

        // Only stored on first launch; ResidentApplyActivity is opened from onNewIntent, not from
        // here.
        if (null != bundle && bundle.containsKey("personId")) {
            personId = bundle.getString("personId", "");
        }

        tvGotoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the user is signed out. On the SkiActivity OS check it always
                // opens LoginNewActivity; otherwise it prefers one-click login when that is
                // available.
                if (!((SwapSpaceApplication) getApplicationContext()).imdata.getIsLogin()) {
                    if (SkiActivity.isHarmonyOs()) {
                        gotoActivity(MainActivity.this, LoginNewActivity.class);
                    }else {
                        if (isOneClickLoginEnable()) {
                            oneClickLogin();
                        } else {
                            gotoActivity(MainActivity.this, LoginNewActivity.class);
                        }
                    }
                }
            }
        });
        initOneClick(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Checks on every resume whether a signed-in user still has both tokens; the dialog then
        // forces a fresh login.
        final SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        if (app.imdata.getIsLogin()) {
            String authorizationRefreshToken = "";
            String authorizationAccessToken = "";
            UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
            if (userMessAgeBean != null) {
                authorizationRefreshToken = userMessAgeBean.getAuthorizationRefreshToken();
                authorizationAccessToken = userMessAgeBean.getAuthorizationAccessToken();
            }
            // For example, a refresh token with an empty access token, or a null user bean (both
            // stay ""), shows the modal session-expired dialog; its button clears the flag with
            // setIsNoLogin(false) and opens LoginNewActivity.
            if (StringUtils.isEmpty(authorizationRefreshToken) || StringUtils.isEmpty(authorizationAccessToken)) {
                MessageDialog.show(this, "", "\n登录已失效，请重新登录！"
                        , "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                app.imdata.setIsNoLogin(false);
                                gotoActivity(MainActivity.this, LoginNewActivity.class);
                            }
                        });
            }
        }
        // Runs on every resume, so returning from a login screen is where the tab stored in
        // loginSuccessShow is finally opened.
        loginTip();
    }

    /**
     * 判断用户是否登录 展示前去登录
     */
    private void loginTip() {
        // Signed out: the prompt is visible only on tab 0. Signed in: the prompt is always hidden.
        if (!((SwapSpaceApplication) getApplicationContext()).imdata.getIsLogin()) {
            if (tl1.getCurrentTab() == 0) {
                llLoginTip.setVisibility(View.VISIBLE);
            } else {
                llLoginTip.setVisibility(View.GONE);
            }
        } else {
            llLoginTip.setVisibility(View.GONE);
            // Sets tl1 and vpHome directly rather than calling setSelectTab, so the per-tab work
            // in setSelectTab, such as toolbar colour and opening OpenShopActivity for tab 2, does
            // not run on this path.
            if (isClick) {
                tl1.setCurrentTab(loginSuccessShow);
                vpHome.setCurrentItem(loginSuccessShow);
                isClick = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so the analytics agent sees each visible
        // period of this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();

        // Each extra overrides its field only when present; absent keys keep the values from
        // earlier intents.
        if (null != bundle && bundle.containsKey("show_fragment_number")) {
            showFragmentNumber = bundle.getInt("show_fragment_number", 0);
        }
        if (null != bundle && bundle.containsKey("findType")) {
            findType = bundle.getInt("findType", 0);
        }
        if (null != bundle && bundle.containsKey("personId")) {
            personId = bundle.getString("personId", "");
        }
        // Runs even when the intent has no extras, reselecting the last recorded tab. For example,
        // a stored value of 2 with a signed-in user opens OpenShopActivity again.
        setSelectTab(showFragmentNumber);
        if (!StringUtils.isEmpty(personId)) {
            // The Handler is built on the main thread, so the launch runs there 300 ms later,
            // after the tab switch above has been applied.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("parameters", personId);
                    Intent intent = new Intent(MainActivity.this, ResidentApplyActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }, 300);

        }

        // Shows or hides the sign-in prompt for whatever tab setSelectTab has just made current.
        loginTip();
    }

    private void initData() {

        // Sets process-wide player and cache factories, so every video player created later in the
        // app uses the Exo2 manager and Exo cache, not just this screen's.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);


        // One tab entity per title, with icons taken from the arrays that match theme_sttle. If
        // theme_sttle is neither 1 nor 2, no entities are added and the bar gets an empty list.
        for (int i = 0; i < mTitles.length; i++) {

            if (ConfigureUtils.theme_sttle == 1) {
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            } else if (ConfigureUtils.theme_sttle == 2) {
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds_new_year[i], mIconUnselectIds_new_year[i]));
            }

        }
        Log.e("fxg", "position:" + "111");
        tl1.setTabData(mTabEntities);
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.e("fxg", "position:" + position);
                openShopTv.setTextColor(getResources().getColor(R.color.text_color_02));
                // Tabs 0 and 1 need no login. isHand marks this as a tap, so setSelectTab does not
                // reset HomeFragment's inner tab when position is 0.
                if ((position == 0) || (position == 1)) {
                    frontPosition = position;
                    isHand = true;
                    setSelectTab(position);
                } else if ((position == 2) || (position == 3) || (position == 4)) {
                    // Tabs 2 to 4 open only for a signed-in user; showFragmentNumber is also
                    // updated so a later onNewIntent reselects this tab.
                    if (((SwapSpaceApplication) getApplicationContext()).imdata.getIsLogin()) {
                        frontPosition = position;
                        showFragmentNumber = position;
                        setSelectTab(position);
                    } else {
                        // Signed out on tab 4 on a device whose lowercased manufacturer string
                        // matches the checked name: opens PersonalCenterNoLoginVivoActivity
                        // instead of a login screen. It still records isClick and loginSuccessShow
                        // so the tab opens after a later login.
                        String brand = Build.MANUFACTURER;
                        if (brand != null && brand.length() > 0 && "vivo".equals(brand.toLowerCase()) && position == 4) {
                            isClick = true;
                            loginSuccessShow = position;
                            showFragmentNumber = position;
                            // Posting the reset queues it after the tab bar has finished its own
                            // click handling, so the bar moves back to tab 0 instead of being left
                            // on the tab that was refused.
                            tl1.post(() -> setSelectTab(0));
                            gotoActivity(MainActivity.this, PersonalCenterNoLoginVivoActivity.class);
                            // Returns early, so loginTip is skipped on this path.
                            return;
                        } else {
                            isClick = true;
                            loginSuccessShow = position;
                            showFragmentNumber = position;
                            // Any other signed-out tap on tabs 2 to 4 records the target tab, then
                            // opens a login screen with request code 10000 and isLoginToMain set,
                            // or one-click login when that is enabled and the SkiActivity OS check
                            // is false.
                            if (SkiActivity.isHarmonyOs()){
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isLoginToMain", true);
                                gotoActivity(MainActivity.this, LoginNewActivity.class, bundle, true, 10000);
                            }else {
                                if (isOneClickLoginEnable()) {
                                    oneClickLogin();
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isLoginToMain", true);
                                    gotoActivity(MainActivity.this, LoginNewActivity.class, bundle, true, 10000);
                                }
                            }
                            // The posted reset puts the bar back on home while the login screen
                            // covers it; loginTip later jumps to loginSuccessShow.
                            tl1.post(() -> setSelectTab(0));
                        }
                    }
                }
                loginTip();
            }

            @Override
            public void onTabReselect(int position) {
                Log.e("fxg", "position:" + position);
            }
        });
    }

    /**
     * 点击按钮Button设置fragment
     */
    public void setSelectTab(int number) {

        // Accepts only indexes of mFragments, which holds 0 to 4 after addFragmentToActivity; a
        // number such as -1 or 5, or any call made before the fragments are added, does nothing.
        if (number > -1 && number < mFragments.size()) {
            // Switches without smooth scrolling, so no page between the old and new index is
            // scrolled through.
            vpHome.setCurrentItem(number, false);
            tl1.setCurrentTab(number);

            if (number == 0) {
                getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Only a switch to home that was not tapped, for example from onActivityResult or the
            // back key, resets HomeFragment's inner tab to its first entry.
            if (number == 0 && !isHand) {
                if (null != mFragments && mFragments.size() > 0) {
                    ((HomeFragment) mFragments.get(0)).setTabShow(0);
                    isHand = false;
                }
                beforendex = 0;
            } else if (number == 1) {
                beforendex = 1;
                getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
            } else if (number == 2) {  //分享赚钱
                SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                if (app.imdata.getIsLogin()) {
                    app.imdata.setNewSharedType(3);
                    UserMessAgeBean userMessAgeBean = app.imdata.getUserMessAgeBean();
                    if (userMessAgeBean == null) {
                        // With no user info, a toast is shown and the method returns; tab 2 stays
                        // selected and the toolbar colour is not set.
                        Toasty.info(this, "用户信息为空").show();
                        return;
                    }
                    String cellPhone = userMessAgeBean.getCellPhone();
                    Bundle bundle = new Bundle();
                    bundle = new Bundle();
                    bundle.putString("phone", cellPhone);
                    bundle.putInt("beforendex", beforendex);//在哪一个fragment进入开店
                    bundle.putInt("fragment_type", 1);
                    // OpenShopActivity is started with request code 10054; onActivityResult uses
                    // beforendex to return to the previous tab.
                    gotoActivity(MainActivity.this, OpenShopActivity.class, bundle, true, 10054);
                }

                getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
            } else if (number == 3) {//购物车
                beforendex = 3;
                getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
            } else if (number == 4) {
                beforendex = 4;
                // The personal tab is the only one given a non-white toolbar.
                getToolbar().setBackgroundColor(Color.parseColor("#FFDF00"));
            }

        }
    }

    private void initListener() {
        // Routes the header's left, right and back buttons, the empty view, the tips text and the
        // login text to onClick, which acts only on the camera, open-shop and login ids.
        getIblefthomemenu().setOnClickListener(this);
        getIbRightomemenu().setOnClickListener(this);
        getibLeft().setOnClickListener(this);
        rlEmptShow.setOnClickListener(this);
        tvTips.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode rather than requestCode. For example, 10054 returns to
        // beforendex, 10011 returns to frontPosition only if that is 0 or 1, and every other code,
        // including the platform's RESULT_OK (-1) and RESULT_CANCELED (0), goes to tab 0.
        if (resultCode == 10001) {
            setSelectTab(0);
        } else if (resultCode == 10011) {
            if (frontPosition == 0 || frontPosition == 1) {
                setSelectTab(frontPosition);
            } else {
                setSelectTab(0);
            }
        } else if (resultCode == 10012) {
            setSelectTab(0);
        } else if (resultCode == 10054) {// 用于返回上一次的fragment
            setSelectTab(beforendex);
        } else {
            setSelectTab(0);
        }


    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void onClick(View view) {
        SwapSpaceApplication app;
        switch (view.getId()) {
            case R.id.ib_left_home_menu:
                // Below API 23 the camera permission is granted at install time, so the scanner
                // opens directly; from 23 on, a missing grant is requested first.
                if (Build.VERSION.SDK_INT >= 23) {//6.0才用动态权限
                    if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
                        requestCamera();
                    } else {
                        useCamera();
                    }
                } else {
                    useCamera();
                }
                break;
            case R.id.lin_open_shop:

                // Recording 2 here means a later onNewIntent without a show_fragment_number extra
                // reselects the share tab.
                showFragmentNumber = 2;
                app = (SwapSpaceApplication) getApplicationContext();
                // Runs the same steps as the tab-2 branch of setSelectTab: it opens
                // OpenShopActivity with request code 10054, or a login screen when the user is
                // signed out.
                if (app.imdata.getIsLogin()) {
                    app.imdata.setNewSharedType(3);
                    UserMessAgeBean userMessAgeBean = app.imdata.getUserMessAgeBean();
                    if (userMessAgeBean == null) {
                        Toasty.info(MainActivity.this, "用户信息为空").show();
                        return;
                    }
                    String cellPhone = userMessAgeBean.getCellPhone();
                    Bundle bundle = new Bundle();
                    bundle = new Bundle();
                    bundle.putString("phone", cellPhone);
                    bundle.putInt("beforendex", beforendex);//在哪一个fragment进入开店
                    bundle.putInt("fragment_type", 1);
                    gotoActivity(this, OpenShopActivity.class, bundle, true, 10054);
                } else {
                    if (isOneClickLoginEnable()) {
                        oneClickLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isLoginToMain", true);
                        gotoActivity(this, LoginNewActivity.class, bundle, true, 10000);
                    }
                }
                break;
            case R.id.tv_login:
                // Opens the login screen with no extras and request code 10000, so its result
                // comes back through onActivityResult.
                gotoActivity(this, LoginNewActivity.class, null, true, 10000);

                break;

        }
    }


    private void useCamera() {
        // The scanner opens only for a signed-in user, with request code 188. A signed-out user
        // gets one-click login or LoginNewActivity with search_type 1.
        if (((SwapSpaceApplication) getApplicationContext()).imdata.getIsLogin()) {
            Intent i = new Intent(MainActivity.this, NewScanneraQrActivity.class);

            startActivityForResult(i, 188);
        } else {
            if (isOneClickLoginEnable()) {
                oneClickLogin();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 1);
                gotoActivity(this, LoginNewActivity.class, bundle);
            }
        }
    }

    private void requestCamera() {
        // The permission request is answered asynchronously. onGranted calls useCamera, which
        // checks again whether the user is signed in, and both the denied and never-ask replies
        // only show a warning toast.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCamera();
            }

            @Override
            public void onDenied() {
                Toasty.warning(MainActivity.this, "您拒绝了").show();
            }

            @Override
            public void onNeverAsk() {

                Toasty.warning(MainActivity.this, "您拒绝了").show();

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is handled by starting the system home screen with an ACTION_MAIN intent in
            // CATEGORY_HOME, so this activity goes to the background instead of finishing.
            case KeyEvent.KEYCODE_BACK:
                // 创建一个Intent,启动系统的Home Activity.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * fragme盛放集合
     *
     * @param key 首页跳转过来的标识
     */
    private void addFragmentToActivity(int key) {


        //首页
        HomeFragment fag = new HomeFragment();
        // The order of these adds fixes the page indexes 0 to 4 to match mTitles. setSelectTab
        // casts index 0 to HomeFragment and tenClockCollarBag casts index 4 to MeNewFragment, so
        // reordering would break those casts.
        mFragments.add(fag);

        //分类
        ClassificationFragment classificationFragment = new ClassificationFragment();
        classificationFragment.setArguments(new Bundle());
        mFragments.add(classificationFragment);

        //分享赚钱,占位置fragment
        ZhanWeiFragment fri = new ZhanWeiFragment();
        // Keeps index 2 filled so the pager and tab bar line up; selecting that tab opens
        // OpenShopActivity instead of showing this page.
        mFragments.add(fri);

        //购物车
        ShopNewFragment shopNewFragment = new ShopNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("noRefresh", 2);
        shopNewFragment.setArguments(bundle);
        mFragments.add(shopNewFragment);

        //我的
        MeNewFragment sti = new MeNewFragment();
        sti.setArguments(new Bundle());
        mFragments.add(sti);


        // The adapter is given the same list, so pager positions are exactly the list indexes used
        // by setSelectTab.
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        vpHome.setAdapter(pagerAdapter);
        // The offscreen limit equals the fragment count (5), so all pages stay alive and keep
        // their state while the user switches tabs.
        vpHome.setOffscreenPageLimit(mFragments.size());

    }

    /**
     * 弹出红包弹框
     */
    public void showHongBao() {

        /**
         * 弹出红包Dialog
         */
        if (((SwapSpaceApplication) getApplicationContext()).imdata.getIsLogin()) {
            // A signed-in user starts the red-packet flow by picking a day index; a signed-out
            // user goes to one-click login or to LoginNewActivity with request code 10000.
            springNoticTime();
        } else {
            if (isOneClickLoginEnable()) {
                oneClickLogin();
            } else {
                if (isOneClickLoginEnable()) {
                    oneClickLogin();
                } else {
                    gotoActivity(this, LoginNewActivity.class, null, true, 10000);
                }
            }
        }
    }

    /**
     * 弹出对话框领取红包
     */
    public void shouDialog(int type, String remark, String beanBag) {

        // A new builder and dialog are created on each call and stored in fields, so the click
        // listeners below always act on the dialog from the most recent call.
        hongBaoNewDialogBuilder = new HongBaoNewDialog.Builder(this);
        hongBaoNewDialog = hongBaoNewDialogBuilder.create();
        hongBaoNewDialog.show();
        // The type selects one of three panels: 1 shows the unopened panel, 2 shows panel three
        // with remark as its text, and 3 shows panel two with title and amount. Empty strings
        // leave the layout's default text.
        if (type == 1) {

            hongBaoNewDialogBuilder.getLin_show1().setVisibility(View.VISIBLE);
            hongBaoNewDialogBuilder.getLin_show2().setVisibility(View.GONE);
            hongBaoNewDialogBuilder.getLin_show3().setVisibility(View.GONE);

        } else if (type == 2) {
            hongBaoNewDialogBuilder.getHongbao_content().setText(remark);
            hongBaoNewDialogBuilder.getLin_show1().setVisibility(View.GONE);
            hongBaoNewDialogBuilder.getLin_show2().setVisibility(View.GONE);
            hongBaoNewDialogBuilder.getLin_show3().setVisibility(View.VISIBLE);
        } else if (type == 3) {
            hongBaoNewDialogBuilder.getLin_show1().setVisibility(View.GONE);
            hongBaoNewDialogBuilder.getLin_show2().setVisibility(View.VISIBLE);
            hongBaoNewDialogBuilder.getLin_show3().setVisibility(View.GONE);
            if (!StringUtils.isEmpty(remark)) {
                hongBaoNewDialogBuilder.getHongbao_title().setText(remark);
            }
            if (!StringUtils.isEmpty(beanBag)) {
                hongBaoNewDialogBuilder.getHongbao_lishu().setText(beanBag);
            }
        }

        hongBaoNewDialogBuilder.hongbao_cannle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hongBaoNewDialog.dismiss();
            }
        });
        // Opening dismisses the dialog and posts a claim with springState -1 and springType 0, so
        // tenClockCollarBag sends no envCode. The claim is sent only when a user bean exists and
        // its customer code is non-empty.
        hongBaoNewDialogBuilder.hongbao_openredpacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hongBaoNewDialogBuilder.getLin_show1().setVisibility(View.GONE);
                hongBaoNewDialogBuilder.getLin_show2().setVisibility(View.VISIBLE);
                hongBaoNewDialogBuilder.getLin_show3().setVisibility(View.GONE);
                String customerCode = "";

                UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                hongBaoNewDialog.dismiss();
                if (userMessAgeBean != null) {
                    customerCode = "" + userMessAgeBean.getCustomerCode();
                    if (!StringUtils.isEmpty(customerCode)) {
                        springType = 0;
                        tenClockCollarBag(customerCode, -1, springType);
                    }
                }

            }
        });
        // Reads the envelope id from the stored NewHongBaoBean and opens the history screen with
        // springState -1 and springType 0 when the id is non-empty.
        hongBaoNewDialogBuilder.hongbao_see_luck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                NewHongBaoBean newHongBaoBean = app.imdata.getNewHongBaoBean();
                envelopeId = "" + newHongBaoBean.getEnvEnvelopeId();
                hongBaoNewDialog.dismiss();

                Bundle bundle = new Bundle();
                if (!StringUtils.isEmpty(envelopeId)) {
                    bundle.putString("envelopeId", envelopeId);
                    bundle.putInt("springState", -1);
                    springType = 0;

                    bundle.putInt("springType", springType);
                    gotoActivity(MainActivity.this, HongBaoHistoryNewActivity.class, bundle);
                }
            }
        });
        hongBaoNewDialogBuilder.hongbao_see_all_luck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                NewHongBaoBean newHongBaoBean = app.imdata.getNewHongBaoBean();
                // If no bean is stored, envelopeId keeps its earlier value, so the history screen
                // can still open for a previous packet.
                if (newHongBaoBean != null) {
                    envelopeId = "" + newHongBaoBean.getEnvEnvelopeId();
                }
                hongBaoNewDialog.dismiss();

                Bundle bundle = new Bundle();
                if (!StringUtils.isEmpty(envelopeId)) {
                    bundle.putString("envelopeId", envelopeId);
                    bundle.putInt("springState", -1);
                    springType = 0;
                    bundle.putInt("springType", springType);
                    gotoActivity(MainActivity.this, HongBaoHistoryNewActivity.class, bundle);
                }
            }
        });


    }

    /**
     * 请求 网关【 领取用户红包】
     */
    private void checkCollarBag(String customerCode, int springState, int springType) {

        // Request shape: rootMap holds a data object with the customer code and, on a festival
        // day, an envCode. The signature is computed over rootMap before the sign key is added, so
        // adding fields after that point would leave them out of the signature.
        Map<String, Object> rootMap = new HashMap<>();
        JSONObject dataMap = new JSONObject();
        dataMap.put("customerCode", customerCode);

        // Only a springType of 1 adds envCode. Each springState from 0 to 6 picks one of two
        // constants, test or production, according to UrlUtils.isProductionEnvironment.
        if (springType == 1) {

            if (springState == 0) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "31e1c1ca4c41422f8b40b4624dd8d49f";
                } else
                    envCode = "8faf306a1f56437d94a7f591e9160eb1";
            } else if (springState == 1) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "2c49366c5d514b1c8a2b74feb60b4531";
                } else
                    envCode = "39f06c4155074aabbaecdc0be714d048";
            } else if (springState == 2) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "78daee8122f147bb95be4cd88004c623";
                } else
                    envCode = "125a7b8d35f1476daae2e462d745c736";

            } else if (springState == 3) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "49721b8d723941fd80b786fb3881e628";
                } else
                    envCode = "00096273dec5472b9f298db64e4ed15b";

            } else if (springState == 4) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "79cbb590af4b46118096020c1ae08633";
                } else
                    envCode = "2f3f1b994ff34358884aa1b0b891ead6";

            } else if (springState == 5) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "7a20eb55e65e407b987e5d9e5ada9bc9";
                } else
                    envCode = "8faf306a1f56437d94a7f591e9160eb1";

            } else if (springState == 6) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "93cb4be13ada4a74bd53afa938ec9086";
                } else
                    envCode = "9dc37007018742e3ad9ce374927cf4d5";

            }

            dataMap.put("envCode", envCode);
        }
        rootMap.put("data", dataMap);
        String sign = ApiSignGateway.getSignAll(rootMap, this, 2, OkGo.getAuthorizationAccessToken());

        rootMap.put("sign", sign);
        String url = UrlUtils.API_USERENVELOPE_CHECKCOLLARBAG;
        // The request is tagged with its URL, so it can be found or cancelled by that URL through
        // OkGo.
        PostRequest request = OkGo.<String>post(url, true, true, this).tag(url);
        {
            request.upRequestBody(mapToBody(rootMap))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The wait dialog opened in onStart is closed at the top of both
                            // onSuccess and onError.
                            WaitDialog.dismiss();
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();

                            WaitDialog.dismiss();
                            //token失效
                            if (code == 99204) {
                                // Gateway code 99204 means the session expired: the dialog clears
                                // the login flag with setMechanismIsLogin(false), finishes every
                                // activity through AppManager and starts a fresh login screen.
                                MessageDialog.show(MainActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        startActivity(new Intent(MainActivity.this, LoginNewActivity.class));
                                    }
                                });
                            } else if (code == 2000) {
                                // The reply is nested twice: the gateway data is a JSON string
                                // parsed into NetJavaApi3, and its message is itself a JSON string
                                // parsed into NewHongBaoBean.
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                                    String status1 = gatewayReturnBean.getStatus();
                                    if ("OK".equals(status1)) {
                                        String data = gatewayReturnBean.getData();
                                        NetJavaApi3 netJavaApi3 = JSON.parseObject(data, NetJavaApi3.class);
                                        String status = netJavaApi3.getStatus();
                                        String message1 = netJavaApi3.getMessage();
                                        // Success stores the bean and clears remark and beanBag,
                                        // then springNotic(1, ...) shows the unopened packet
                                        // dialog, whose open button starts the claim.
                                        if (status.equals("OK")) {
                                            //成功
                                            NewHongBaoBean newHongBaoBean = JSON.parseObject(message1, NewHongBaoBean.class);
                                            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                                            if (newHongBaoBean != null) {
                                                remark = "";
                                                beanBag = "";
                                                app.imdata.setNewHongBaoBean(newHongBaoBean);
                                                springNotic(1, remark, beanBag);

                                            }

                                        } else if (status.equals("ERROR")) {
                                            //异常
                                            NewHongBaoBean newHongBaoBean = JSON.parseObject(message1, NewHongBaoBean.class);
                                            // An ERROR reply also stores the bean. Code 100 shows
                                            // the notice panel with the remark, code 101 opens the
                                            // history screen for that envelope, and any other code
                                            // shows the remark in a message dialog.
                                            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                                            app.imdata.setNewHongBaoBean(newHongBaoBean);
                                            String remark = newHongBaoBean.getRemark();
                                            int code1 = netJavaApi3.getCode();
                                            if (code1 == 100) {
                                                beanBag = "";
                                                springNotic(2, remark, beanBag);
                                                return;
                                            } else if (code1 == 101) {
                                                envelopeId = "" + newHongBaoBean.getEnvEnvelopeId();

                                                Bundle bundle = new Bundle();
                                                if (!StringUtils.isEmpty(envelopeId)) {
                                                    bundle.putString("envelopeId", envelopeId);
                                                    bundle.putInt("springState", springState);

                                                    bundle.putInt("springType", springType);
                                                    gotoActivity(MainActivity.this, HongBaoHistoryNewActivity.class, bundle);
                                                }
                                            } else
                                                MessageDialog.show(MainActivity.this, "", "\n" + newHongBaoBean.getRemark());

                                        }
                                    } else {
                                        // Each non-success path shows the gateway message in a
                                        // plain dialog.
                                        MessageDialog.show(MainActivity.this, "", "\n" + message);
                                    }
                                } else {
                                    MessageDialog.show(MainActivity.this, "", "\n" + message);
                                }
                            } else {
                                MessageDialog.show(MainActivity.this, "", "\n" + message);
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            WaitDialog.dismiss();
                            // A failed request only shows a network notice; no field changes.
                            MessageDialog.show(MainActivity.this, "", "\n网路不佳！");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();

                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            // A blocking wait dialog covers the screen from the moment the request
                            // starts.
                            WaitDialog.show(MainActivity.this, "加载中...");
                        }
                    });
        }

    }

    /**
     * 领取春节聚卡出来红包的请求网络
     */

    private void tenClockCollarBag(String customerCode, int springState, int springType) {
        // Builds and signs the request the same way as checkCollarBag, including the envCode
        // choice, but posts to the claim endpoint, and its reply handling fills the result panel.
        Map<String, Object> rootMap = new HashMap<>();
        JSONObject dataMap = new JSONObject();
        dataMap.put("customerCode", customerCode);
        if (springType == 1) {

            if (springState == 0) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "31e1c1ca4c41422f8b40b4624dd8d49f";
                } else
                    envCode = "8faf306a1f56437d94a7f591e9160eb1";
            } else if (springState == 1) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "2c49366c5d514b1c8a2b74feb60b4531";
                } else
                    envCode = "39f06c4155074aabbaecdc0be714d048";
            } else if (springState == 2) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "78daee8122f147bb95be4cd88004c623";
                } else
                    envCode = "125a7b8d35f1476daae2e462d745c736";

            } else if (springState == 3) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "49721b8d723941fd80b786fb3881e628";
                } else
                    envCode = "00096273dec5472b9f298db64e4ed15b";

            } else if (springState == 4) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "79cbb590af4b46118096020c1ae08633";
                } else
                    envCode = "2f3f1b994ff34358884aa1b0b891ead6";

            } else if (springState == 5) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "7a20eb55e65e407b987e5d9e5ada9bc9";
                } else
                    envCode = "8faf306a1f56437d94a7f591e9160eb1";

            } else if (springState == 6) {
                if (!UrlUtils.isProductionEnvironment) {
                    envCode = "93cb4be13ada4a74bd53afa938ec9086";
                } else
                    envCode = "9dc37007018742e3ad9ce374927cf4d5";

            }

            dataMap.put("envCode", envCode);
        }
        rootMap.put("data", dataMap);
        String sign = ApiSignGateway.getSignAll(rootMap, this, 2, OkGo.getAuthorizationAccessToken());

        rootMap.put("sign", sign);
        String url = UrlUtils.API_USERENVELOPE_RECEIVETIMINGCONVERTENVELOPE;
        PostRequest request = OkGo.<String>post(url, true, true, this).tag(url);
        {
            request.upRequestBody(mapToBody(rootMap))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            WaitDialog.dismiss();
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();

                            WaitDialog.dismiss();
                            //token失效
                            if (code == 99204) {
                                MessageDialog.show(MainActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        startActivity(new Intent(MainActivity.this, LoginNewActivity.class));
                                    }
                                });
                            } else if (code == 2000) {
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                                    String status1 = gatewayReturnBean.getStatus();
                                    if ("OK".equals(status1)) {
                                        String data = gatewayReturnBean.getData();
                                        NetJavaApi3 netJavaApi3 = JSON.parseObject(data, NetJavaApi3.class);
                                        String status = netJavaApi3.getStatus();
                                        String message1 = netJavaApi3.getMessage();
                                        // An empty message is treated as a system error, shown as
                                        // a dialog, before any bean parsing.
                                        if (!StringUtils.isEmpty(message1)) {
                                            NewHongBaoBean newHongBaoBean = JSON.parseObject(message1, NewHongBaoBean.class);
                                            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                                            if (status.equals("OK")) {
                                                //成功
                                                ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);

                                                // After a successful claim, sets the member-info
                                                // update flag to 2; if the personal tab, index 4, is
                                                // on screen, its red-packet data is reloaded right
                                                // away.
                                                if (getCurrentTab() == 4) {
                                                    MeNewFragment fag = (MeNewFragment) mFragments.get(4);
                                                    if (fag != null)
                                                        fag.getHongbaoRedata();
                                                }
                                                if (newHongBaoBean != null) {
                                                    app.imdata.setNewHongBaoBean(newHongBaoBean);
                                                    remark = newHongBaoBean.getRemark();
                                                    // The amount and envelope id are turned into strings
                                                    // here; springNotic(3, ...) then shows them on the
                                                    // result panel.
                                                    beanBag = "" + newHongBaoBean.getBeanBag();
                                                    envelopeId = "" + newHongBaoBean.getEnvEnvelopeId();
                                                    springNotic(3, remark, beanBag);

                                                }

                                            } else if (status.equals("ERROR")) {
                                                //异常
                                                app.imdata.setNewHongBaoBean(newHongBaoBean);
                                                // Error codes are handled as in checkCollarBag, but
                                                // springState and springType here are the values
                                                // passed in, so the history screen gets the claim's
                                                // day index.
                                                String remark = newHongBaoBean.getRemark();
                                                int code1 = netJavaApi3.getCode();
                                                if (code1 == 100) {
                                                    beanBag = "";
                                                    springNotic(2, remark, beanBag);
                                                    return;
                                                } else if (code1 == 101) {
                                                    envelopeId = "" + newHongBaoBean.getEnvEnvelopeId();

                                                    Bundle bundle = new Bundle();
                                                    if (!StringUtils.isEmpty(envelopeId)) {
                                                        bundle.putString("envelopeId", envelopeId);
                                                        bundle.putInt("springState", springState);

                                                        bundle.putInt("springType", springType);
                                                        gotoActivity(MainActivity.this, HongBaoHistoryNewActivity.class, bundle);
                                                    }
                                                } else
                                                    MessageDialog.show(MainActivity.this, "", "\n" + newHongBaoBean.getRemark());

                                            }

                                        } else {
                                            // The message is shown on screen in a dialog rather
                                            // than parsed as a bean.
                                            MessageDialog.show(MainActivity.this, "", "\n系统异常，没有返回信息！");
                                        }
                                    } else {
                                        MessageDialog.show(MainActivity.this, "", "\n" + message);
                                    }

                                } else {
                                    MessageDialog.show(MainActivity.this, "", "\n" + message);
                                }
                            } else {
                                MessageDialog.show(MainActivity.this, "", "\n" + message);
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            WaitDialog.dismiss();
                            MessageDialog.show(MainActivity.this, "", "\n网络不佳！");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();

                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            WaitDialog.show(MainActivity.this, "请求中...");
                        }
                    });
        }

    }

    /**
     * 区分登录的时间段和是否领取过
     */
    private void springNoticTime() {

        // Does nothing without user info. Each of the seven windows covers one day, and
        // Timestamp.valueOf reads each string in the device's default time zone.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {

            String customerCode = "" + userMessAgeBean.getCustomerCode();

            Date now = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


            Timestamp timestamp1 = Timestamp.valueOf("2020-01-24 00:00:00");
            Timestamp timestamp11 = Timestamp.valueOf("2020-01-24 23:59:59");
            Timestamp timestamp2 = Timestamp.valueOf("2020-01-25 00:00:00");
            Timestamp timestamp22 = Timestamp.valueOf("2020-01-25 23:59:59");
            Timestamp timestamp3 = Timestamp.valueOf("2020-01-26 00:00:00");
            Timestamp timestamp33 = Timestamp.valueOf("2020-01-26 23:59:59");
            Timestamp timestamp4 = Timestamp.valueOf("2020-01-27 00:00:00");
            Timestamp timestamp44 = Timestamp.valueOf("2020-01-27 23:59:59");
            Timestamp timestamp5 = Timestamp.valueOf("2020-01-28 00:00:00");
            Timestamp timestamp55 = Timestamp.valueOf("2020-01-28 23:59:59");
            Timestamp timestamp6 = Timestamp.valueOf("2020-01-29 00:00:00");
            Timestamp timestamp66 = Timestamp.valueOf("2020-01-29 23:59:59");
            Timestamp timestamp7 = Timestamp.valueOf("2020-01-30 00:00:00");
            Timestamp timestamp77 = Timestamp.valueOf("2020-01-30 23:59:59");


            long start1 = timestamp1.getTime();
            long end1 = timestamp11.getTime();

            long start2 = timestamp2.getTime();
            long end2 = timestamp22.getTime();

            long start3 = timestamp3.getTime();
            long end3 = timestamp33.getTime();

            long start4 = timestamp4.getTime();
            long end4 = timestamp44.getTime();

            long start5 = timestamp5.getTime();
            long end5 = timestamp55.getTime();

            long start6 = timestamp6.getTime();
            long end6 = timestamp66.getTime();

            long start7 = timestamp7.getTime();
            long end7 = timestamp77.getTime();


            // Both comparisons are strict, so the exact start instant, and the span from each
            // window's end to the next one's start (just under one second), match no window. For
            // example, a time inside the third window sends checkCollarBag(code, 2, 1).
            if (now.getTime() - start1 > 0 && end1 - now.getTime() > 0) {
                //第一天
                springType = 1;
                if (!StringUtils.isEmpty(customerCode)) {
                    checkCollarBag(customerCode, 0, springType);
                }


            } else if (now.getTime() - start2 > 0 && end2 - now.getTime() > 0) {
                //第二天
                springType = 1;
                if (!StringUtils.isEmpty(customerCode)) {
                    checkCollarBag(customerCode, 1, springType);
                }

            } else if (now.getTime() - start3 > 0 && end3 - now.getTime() > 0) {
                //第三天
                springType = 1;
                if (!StringUtils.isEmpty(customerCode)) {
                    checkCollarBag(customerCode, 2, springType);
                }

            } else if (now.getTime() - start4 > 0 && end4 - now.getTime() > 0) {
                //第四天
                springType = 1;
                if (!StringUtils.isEmpty(customerCode)) {
                    checkCollarBag(customerCode, 3, springType);
                }

            } else if (now.getTime() - start5 > 0 && end5 - now.getTime() > 0) {
                //第五天
                springType = 1;
                if (!StringUtils.isEmpty(customerCode)) {
                    checkCollarBag(customerCode, 4, springType);
                }

            } else if (now.getTime() - start6 > 0 && end6 - now.getTime() > 0) {
                //第六天
                springType = 1;
                if (!StringUtils.isEmpty(customerCode)) {
                    checkCollarBag(customerCode, 5, springType);
                }

            } else if (now.getTime() - start7 > 0 && end7 - now.getTime() > 0) {
                //第七天
                springType = 1;
                if (!StringUtils.isEmpty(customerCode)) {
                    checkCollarBag(customerCode, 6, springType);
                }

            } else if (!StringUtils.isEmpty(customerCode)) {
                // Outside all seven windows this is a normal claim: springType 0 and springState
                // -1, so no envCode is sent.
                springType = 0;
                //普通领取
                checkCollarBag(customerCode, -1, 0);
            }

        }


    }

    /**
     * 区分登录的时间段和是否领取过
     */
    private void springNotic(int type, String remark, String beanBag) {

        // Uses the same seven windows, but checks the time when the reply arrives, so a request
        // sent just before a window boundary can get the next day's wheel.
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        Timestamp timestamp1 = Timestamp.valueOf("2020-01-24 00:00:00");
        Timestamp timestamp11 = Timestamp.valueOf("2020-01-24 23:59:59");
        Timestamp timestamp2 = Timestamp.valueOf("2020-01-25 00:00:00");
        Timestamp timestamp22 = Timestamp.valueOf("2020-01-25 23:59:59");
        Timestamp timestamp3 = Timestamp.valueOf("2020-01-26 00:00:00");
        Timestamp timestamp33 = Timestamp.valueOf("2020-01-26 23:59:59");
        Timestamp timestamp4 = Timestamp.valueOf("2020-01-27 00:00:00");
        Timestamp timestamp44 = Timestamp.valueOf("2020-01-27 23:59:59");
        Timestamp timestamp5 = Timestamp.valueOf("2020-01-28 00:00:00");
        Timestamp timestamp55 = Timestamp.valueOf("2020-01-28 23:59:59");
        Timestamp timestamp6 = Timestamp.valueOf("2020-01-29 00:00:00");
        Timestamp timestamp66 = Timestamp.valueOf("2020-01-29 23:59:59");
        Timestamp timestamp7 = Timestamp.valueOf("2020-01-30 00:00:00");
        Timestamp timestamp77 = Timestamp.valueOf("2020-01-30 23:59:59");


        long start1 = timestamp1.getTime();
        long end1 = timestamp11.getTime();

        long start2 = timestamp2.getTime();
        long end2 = timestamp22.getTime();

        long start3 = timestamp3.getTime();
        long end3 = timestamp33.getTime();

        long start4 = timestamp4.getTime();
        long end4 = timestamp44.getTime();

        long start5 = timestamp5.getTime();
        long end5 = timestamp55.getTime();

        long start6 = timestamp6.getTime();
        long end6 = timestamp66.getTime();

        long start7 = timestamp7.getTime();
        long end7 = timestamp77.getTime();


        // Inside window n (counting from 0) the festival wheel dialog is shown with springState n;
        // outside every window, the plain packet dialog is shown instead.
        if (now.getTime() - start1 > 0 && end1 - now.getTime() > 0) {
            //第一天
            spingShowDialog(type, 0, remark, beanBag);

        } else if (now.getTime() - start2 > 0 && end2 - now.getTime() > 0) {
            //第二天
            spingShowDialog(type, 1, remark, beanBag);

        } else if (now.getTime() - start3 > 0 && end3 - now.getTime() > 0) {
            //第三天
            spingShowDialog(type, 2, remark, beanBag);

        } else if (now.getTime() - start4 > 0 && end4 - now.getTime() > 0) {
            //第四天
            spingShowDialog(type, 3, remark, beanBag);
        } else if (now.getTime() - start5 > 0 && end5 - now.getTime() > 0) {
            //第五天
            spingShowDialog(type, 4, remark, beanBag);

        } else if (now.getTime() - start6 > 0 && end6 - now.getTime() > 0) {
            //第六天
            spingShowDialog(type, 5, remark, beanBag);

        } else if (now.getTime() - start7 > 0 && end7 - now.getTime() > 0) {
            //第七天
            spingShowDialog(type, 6, remark, beanBag);

        } else {
            shouDialog(type, remark, beanBag);
        }
    }

    /**
     * 春节红包转盘
     *
     * @param type        第一步  第二步 第三步
     * @param springState 转盘的图片
     */
    private void spingShowDialog(int type, int springState, String remark, String beanBag) {

        // Works like shouDialog, with a new builder and dialog stored on every call and the same
        // three type panels, plus day-specific wheel images.
        hongBaoSpingDialogBuilder = new HongBaoSpingDialog.Builder(this);
        hongBaoSpingDialog = hongBaoSpingDialogBuilder.create();
        hongBaoSpingDialog.show();
        if (type == 1) {

            hongBaoSpingDialogBuilder.getLin_show1().setVisibility(View.VISIBLE);
            hongBaoSpingDialogBuilder.getLin_show2().setVisibility(View.GONE);
            hongBaoSpingDialogBuilder.getLin_show3().setVisibility(View.GONE);

        } else if (type == 2) {
            hongBaoSpingDialogBuilder.getHongbao_content3().setText(remark);
            hongBaoSpingDialogBuilder.getLin_show1().setVisibility(View.GONE);
            hongBaoSpingDialogBuilder.getLin_show2().setVisibility(View.GONE);
            hongBaoSpingDialogBuilder.getLin_show3().setVisibility(View.VISIBLE);
        } else if (type == 3) {
            hongBaoSpingDialogBuilder.getLin_show1().setVisibility(View.GONE);
            hongBaoSpingDialogBuilder.getLin_show2().setVisibility(View.VISIBLE);
            hongBaoSpingDialogBuilder.getLin_show3().setVisibility(View.GONE);
            if (!StringUtils.isEmpty(remark)) {
                hongBaoSpingDialogBuilder.getHongbao_title2().setText(remark);
            }
            if (!StringUtils.isEmpty(beanBag)) {
                hongBaoSpingDialogBuilder.getHongbao_lishu2().setText(beanBag);
            }
        }

        // Each springState from 0 to 6 sets three images for that day; any other value keeps the
        // layout's default images.
        if (springState == 0) {

            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_000);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_01);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_02);
        } else if (springState == 1) {

            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_10);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_11);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_12);
        } else if (springState == 2) {

            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_20);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_21);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_22);
        } else if (springState == 3) {
            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_30);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_31);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_32);
        } else if (springState == 4) {
            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_40);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_41);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_42);
        } else if (springState == 5) {
            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_50);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_51);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_52);
        } else if (springState == 6) {
            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_60);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_61);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_62);
        }

        hongBaoSpingDialogBuilder.hongbao_cannle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hongBaoSpingDialog.dismiss();
            }
        });
        // Opens the history screen with this dialog's springState and springType 1, so the history
        // matches the festival day shown.
        hongBaoSpingDialogBuilder.hongbao_see_luck2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                NewHongBaoBean newHongBaoBean = app.imdata.getNewHongBaoBean();
                envelopeId = String.valueOf(newHongBaoBean.getEnvEnvelopeId());
                hongBaoSpingDialog.dismiss();

                Bundle bundle = new Bundle();
                if (!StringUtils.isEmpty(envelopeId)) {
                    bundle.putString("envelopeId", envelopeId);
                    bundle.putInt("springState", springState);
                    springType = 1;

                    bundle.putInt("springType", springType);
                    gotoActivity(MainActivity.this, HongBaoHistoryNewActivity.class, bundle);
                }
            }
        });
        hongBaoSpingDialogBuilder.hongbao_see_all_luck3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                NewHongBaoBean newHongBaoBean = app.imdata.getNewHongBaoBean();
                // If no bean is stored, envelopeId keeps its earlier value, and the history screen
                // opens only when that value is non-empty.
                if (newHongBaoBean != null) {
                    envelopeId = "" + newHongBaoBean.getEnvEnvelopeId();
                }
                hongBaoSpingDialog.dismiss();

                Bundle bundle = new Bundle();
                if (!StringUtils.isEmpty(envelopeId)) {
                    bundle.putString("envelopeId", envelopeId);
                    bundle.putInt("springState", springState);
                    springType = 1;

                    bundle.putInt("springType", springType);
                    gotoActivity(MainActivity.this, HongBaoHistoryNewActivity.class, bundle);
                }
            }
        });

        hongBaoSpingDialogBuilder.img_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //旋转
                Animation rotateAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate_anim);
                // A linear interpolator turns the wheel at constant speed for the rotate_anim
                // animation.
                rotateAnimation.setInterpolator(new LinearInterpolator());
                hongBaoSpingDialogBuilder.img_open.startAnimation(rotateAnimation);

                // A background thread lets the wheel spin for 1500 ms; the rest then runs on the
                // main thread. The claim uses the same springState, so the server sees the day the
                // wheel was drawn for.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            // If the sleep is interrupted, the stack trace is printed and the
                            // claim still goes ahead on the main thread.
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The animation is stopped before the dialog is dismissed, so the
                                // claim reply's new dialog replaces a wheel that is no longer
                                // turning.
                                hongBaoSpingDialogBuilder.img_open.clearAnimation();
                                hongBaoSpingDialog.dismiss();
                                String customerCode = "";
                                UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                                if (userMessAgeBean != null) {
                                    customerCode = "" + userMessAgeBean.getCustomerCode();
                                    if (!StringUtils.isEmpty(customerCode)) {
                                        // springType is set to 1 so tenClockCollarBag adds the
                                        // envCode for this springState.
                                        springType = 1;

                                        tenClockCollarBag(customerCode, springState, springType);
                                    }
                                }
                            }
                        });
                    }
                }.start();
            }
        });
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Back key-down is consumed here: on tab 0 the activity finishes, and on any other tab the
        // app returns to tab 0. For example, back on the cart tab shows home, and a second back
        // then finishes. Key-up and other keys go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (tl1.getCurrentTab() == 0) {
                finish();
            } else {
                setSelectTab(0);
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * 清空保存的状态，不保存任何Fragment的状态
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Clears the bundle after super has filled it, so a recreated activity gets no saved
        // fragment state and uses only the new fragments built in addFragmentToActivity.
        super.onSaveInstanceState(outState);
        outState.clear();
    }
}
