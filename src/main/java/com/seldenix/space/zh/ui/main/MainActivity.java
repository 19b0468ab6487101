/*
 * Hosts the main screen: a non-swipeable pager holding HomeFragment, UpFragment, FindFragment,
 * ShopFragment and MeFragment, driven by a tab bar, plus a pop-up menu panel, two toolbar buttons
 * and an update check when the activity is created. Tab changes go through onTabSelect or
 * setSelectTab. Tabs 3 and 4 switch pages only when the application reports a login; otherwise
 * LoginActivity is started for result, and onActivityResult later picks the tab from the
 * remembered position. Choosing tab 1 in the tab bar toggles the prlUp menu instead of changing
 * the page. Scroll heights delivered through IScrollListener fade the toolbar and status bar, and
 * the back key needs two presses within two seconds to exit.
 */
package com.seldenix.space.zh.ui.main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.example.com.statusbarutil.StatusBarUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import com.seldenix.space.zh.fragment.FindFragment;
import com.seldenix.space.zh.fragment.HomeFragment;
import com.seldenix.space.zh.fragment.MeFragment;
import com.seldenix.space.zh.fragment.ShopFragment;
import com.seldenix.space.zh.fragment.UpFragment;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.qr.code.ScanneraQrActivity;
import com.seldenix.space.zh.ui.search.SearchInputActivity;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.NoScrollViewPager;
import io.dcloud.H591BDE87.view.TabEntity;
import com.seldenix.space.zh.view.UpdateDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements IScrollListener so HomeFragment, which gets this activity through setListener1, can
 * report scroll distance. Handles clicks for the menu images, the toolbar buttons and the menu
 * backdrop through onClick.
 */
public class MainActivity extends NormalActivity implements View.OnClickListener, IScrollListener {
    //通过butterKnife绑定控件

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.cb_show_info)
    CheckBox cbShowInfo;
    @BindView(R.id.prl1)
    PercentRelativeLayout prl1;
    @BindView(R.id.prl_up)
    PercentRelativeLayout prlUp;
    @BindView(R.id.prl_click)
    PercentRelativeLayout prlClick;
    @BindView(R.id.iv_up_gold_bean_plus)
    ImageView ivUpGoldBeanPlus;
    @BindView(R.id.iv_up_gold_bean)
    ImageView ivUpGoldBean;
    @BindView(R.id.iv_up_conversion_bean)
    ImageView ivUpConversionBean;
    /**
     * The positions used throughout (0 to 4) are indexes into mFragments, mTitles and both icon
     * arrays, which initData fills in the same order.
     */
    private Fragment mCurrentFrgment;
    private RotateAnimation mRotateAnimation;
    /**
     * Bean mode of the home page: 1, 2 or 3. The search box maps it to search_type 1, 4 or 3. The
     * menu's exchange button and the back key reset it to 1.
     */
    int homeBeanType = 1;
    private Handler mHandler = new Handler();

    /**
     * Fully qualified runtime class name. isMobile_spExist declares a local TAG that hides this
     * field.
     */
    String TAG = getClass().getName();
    /**
     * Last tab among 0, 1 and 2 chosen in the tab bar. onTabSelect never stores 3 or 4 here, so it
     * marks the page to return to after login is cancelled or the menu is closed.
     */
    int frontPosition = 0;
    /**
     * Copied from the show_fragment_number extra; the default of -1 applies only when that key
     * exists with a non-int value.
     */
    int showFragmentNumber = 0;

    /**
     * Tab (3 or 4) that needed a login. onActivityResult re-selects it when the login screen
     * returns result code 10001.
     */
    int loginSuccesShowPosition = 3;
    //跳转到首页的默认页面
    private int appointPostion = 0;
    /**
     * Holds the activity itself. Field initializers run when the instance is built, which is
     * before onCreate.
     */
    private Context mContext = this;
    //页卡视图集合
    private List<Fragment> mFragments = new ArrayList<>();
    //页卡标题集合
    private String[] mTitles = {"首页", "好货", "发现", "兑换箱", "我的"};
    //tab未选中图标
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_normal, R.mipmap.tab_up_normal,
            R.mipmap.tab_find_normal, R.mipmap.tab_shop_normal, R.mipmap.tab_me_normal};

    //tab选中图标
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_selected, R.mipmap.tab_up_selected,
            R.mipmap.tab_find_selected, R.mipmap.tab_shop_selected, R.mipmap.tab_me_selected};

    //tab数据集合
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Calls SkiActivity.setTitleLayoutType before super.onCreate, so anything the base class does
     * during creation already sees layout type 1. ButterKnife.bind must follow setContentView,
     * because the bound views only exist once the layout is inflated.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //是否允许滑动
        vpHome.setNoScroll(true);

        // Launch extras pick the start tab. If both keys are present, show_fragment_number wins
        // because it is read second. For example, appointPostion=2 with show_fragment_number=4
        // starts on tab 4.
        Bundle bundle = getIntent().getExtras();
        //程序入口调用一次更新情况

        if (isUpdate) {
            // isUpdate is a field initialized to true, so every newly created instance runs the
            // update check once here.
            getupdate();
        }

        if (bundle != null && bundle.containsKey("appointPostion"))
            appointPostion = bundle.getInt("appointPostion", 0);
        if (bundle != null && bundle.containsKey("show_fragment_number")) {
            showFragmentNumber = bundle.getInt("show_fragment_number", -1);
            appointPostion = showFragmentNumber;
        }
        // The search widget is not focusable, so a tap fires the click listener below and opens
        // SearchInputActivity instead of bringing up the keyboard in place.
        getSearch().setFocusable(false);

        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // homeBeanType values other than 1, 2 or 3 leave search_type unset in the bundle.
                if(homeBeanType == 1){
                    bundle.putInt("search_type",1);
                }else if(homeBeanType == 2){
                    bundle.putInt("search_type",4);
                }else if( homeBeanType == 3){
                    bundle.putInt("search_type",3);
                }

                gotoActivity(MainActivity.this, SearchInputActivity.class, bundle);
            }
        });
        getViewBaseTitle().setVisibility(View.INVISIBLE);
        // initData must run before initListener and after the extras are read, because it ends
        // with setSelectTab(appointPostion).
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs when the activity is brought back with a new intent instead of being recreated. Keys
     * missing from the new extras keep the previous appointPostion. For example, an intent with no
     * extras re-selects whatever tab was last requested.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("appointPostion"))
            appointPostion = bundle.getInt("appointPostion", 0);
        if (bundle != null && bundle.containsKey("show_fragment_number")) {
            showFragmentNumber = bundle.getInt("show_fragment_number", -1);
            appointPostion = showFragmentNumber;
        }
        setSelectTab(appointPostion);
    }

    /**
     * 检测更新
     */
    private void getupdate() {
        // Fetches update info asynchronously. The body must be JSON with an "Android" entry, whose
        // text is parsed a second time for url, force and storeVersion.
        OkGo.<String>get(UrlUtils.GET_UPDATEAPP_INFORMATION).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                String Android = jsonObject.getString("Android");
                if (!StringUtils.isEmpty(Android)) {
                    JSONObject updatejsonObject = JSONObject.parseObject(Android);
                    String url = updatejsonObject.getString("url");
                    String android = updatejsonObject.getString("force");
                    String storeVersion = updatejsonObject.getString("storeVersion");
                    String currentVersion = "";
                    try {
                        currentVersion = getVersionName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // compareVersion(installed, store) returns -1 only when the store version is
                    // newer. Example: installed 1.2.0 and store 1.3 differ at the second part (2 -
                    // 3 < 0), so the update dialog is offered.
                    int compare = compareVersion(currentVersion, storeVersion);
                    switch (compare) {
                        //表示相等，不需要任何操作
                        case 0:
                            break;
                        case 1:
                            break;
                        //表示当前版本低于商店版本
                        case -1:
                            //需要更新的版本，根据是否强制更新来判断
                            if (android.equals("true")) {
                                shouUpdateDialog(1, url);
                            } else if (android.equals("false")) {
                                shouUpdateDialog(2, url);
                            }
                            break;
                    }
                } else {
                    // Without an "Android" entry, a warning appears only if the device reports no
                    // usable network. Otherwise the response is ignored silently.
                    boolean available = NetworkUtils.isAvailable(MainActivity.this);
                    if (!available) {
                        Toasty.warning(MainActivity.this, "网络连接不可用！").show();
                    }
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
            }


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }


            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * 获取当前的版本名称
     */
    private String getVersionName() throws Exception {
        // Reads the versionName of this app's own package. The caller catches any exception and
        // falls back to an empty string.
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packageInfo.versionName;
    }

    /**
     * Kept as a field so doCancel, which runs later, can dismiss the same dialog instance.
     */
    UpdateDialog confirmDialog = null;

    /**
     * 弹出更新提示框
     */
    private void shouUpdateDialog(int type, String url) {
        // The dialog cannot be closed by touching outside or by the back key. For type 1 the
        // cancel icon is hidden as well, so confirming is the only way out.
        confirmDialog = new UpdateDialog(MainActivity.this);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        if (type == 1) {
            //需要强制更新
            confirmDialog.getIvUpdatecannle().setVisibility(View.GONE);
        } else if (type == 2) {
            confirmDialog.getIvUpdatecannle().setVisibility(View.VISIBLE);
        }
        //确定
        confirmDialog.setClicklistener(new UpdateDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // Chooses the update route. If the store client is installed, the app store page
                // opens there; otherwise the server-supplied url opens through ACTION_VIEW.
                WaitDialog.show(MainActivity.this, "加载中...");
                if (isMobile_spExist()) {
                    WaitDialog.dismiss();
                    goToMarket(MainActivity.this);
                    isUpdate = false;
                } else {
                    WaitDialog.dismiss();
                    goToDotNetMarket(MainActivity.this, url);
                    isUpdate = false;
                }
            }


            //取消
            @Override
            public void doCancel() {
                confirmDialog.dismiss();
                isUpdate = false;
            }
        });
    }

    /**
     * 判断是否安装应用宝
     */
    public boolean isMobile_spExist() {
        // Scans every installed package and compares names case-insensitively. The result is true
        // on the first match and false after the whole list is checked.
        List<PackageInfo> pakageinfos = null;
        final String TAG = "com.tencent.android.qqdownloader";//应用宝包名
        pakageinfos = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < pakageinfos.size(); i++) {
            String pakageName = pakageinfos.get(i).packageName;
            if (pakageName.equalsIgnoreCase(TAG)) {
                return true;
            }
        }
        return false;
    }

    //是否在启动时检查更新
    private boolean isUpdate = true;

    //跳转应用宝
    public static void goToMarket(Context context) {
        String ApplicationID = "io.dcloud.H591BDE87";
        Uri uri = Uri.parse("market://details?id=" + ApplicationID);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到官方或者公司网站进行下载更新
     */
    public static void goToDotNetMarket(Context context, String url) {
        // Opens the download url with whatever app handles ACTION_VIEW for it. When no app can
        // handle it, the exception is printed and nothing else happens.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    //加载数据
    private void initData() {


        //其余几项切换
        HomeFragment homeFragment = new HomeFragment();
        // Fragment order fixes the tab positions: 0 HomeFragment, 1 UpFragment, 2 FindFragment, 3
        // ShopFragment, 4 MeFragment. onClick and onKeyDown cast mFragments.get(0) to
        // HomeFragment, so the home fragment must stay first.
        homeFragment.setListener1(this);
        Bundle bundle1 = new Bundle();
        bundle1.putString("content", "首页");
        homeFragment.setArguments(bundle1);
        mFragments.add(homeFragment);

        UpFragment f2 = new UpFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("content", "好好");
        f2.setArguments(bundle2);
        mFragments.add(f2);

        FindFragment f3 = new FindFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("content", "发现");
        f3.setArguments(bundle3);
        mFragments.add(f3);
        ShopFragment f4 = new ShopFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("content", "兑换箱");
        // Only the fragment at tab 3 receives the noRefresh argument.
        bundle4.putInt("noRefresh", 2);
        f4.setArguments(bundle4);
        mFragments.add(f4);

        MeFragment fMd = new MeFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("content", "兑换箱");
        fMd.setArguments(bundle5);
        mFragments.add(fMd);

        //给tab赋值标题和tab未选中时候
        for (int i = 0; i < mTitles.length; i++) {
            // Reads all three arrays by the same index, so mTitles, mIconSelectIds and
            // mIconUnselectIds must keep equal lengths.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        //给viewpager赋值
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles)));
        //给tabLayout赋值
        tl1.setTabData(mTabEntities);

        // Handles taps in the tab bar. Tabs 0 and 2 switch the page directly. Tab 1 toggles the
        // menu panel without moving the pager. Tabs 3 and 4 switch pages only when logged in.
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabCurrentPostion = position;
                //切换之前保存
                if (tabCurrentPostion == 1 || tabCurrentPostion == 2 || tabCurrentPostion == 0) {
                    // Storing tab 1 here matters later: when login is cancelled (result 10011),
                    // onActivityResult maps frontPosition 1 back to tab 0.
                    frontPosition = tabCurrentPostion;
                }
                SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
                // Any tab other than 1 hides the menu panel first, so the panel never stays open
                // over another page.
                if (position == 1) {
                    showMenu();
                } else {
                    //否则注销菜单
                    showMenu(false);
                    if (position == 0 || position == 2) {
                        vpHome.setCurrentItem(position);
                    } else {
                        //已登录才切换页面
                        if (mApp.getIsLogin()){

                            // When not logged in, the pager stays on the old page. The login
                            // screen started further below decides which tab is shown next.
                            vpHome.setCurrentItem(position);
                        }

                    }
                }
                if (position == 0) {
                    setToolbarVisible();
                    if (height != -1 || height != 0) {
                        titleColor(height);
                    }
                } else if (position == 1) {
                } else if (position == 2) {
                    // The Find page runs without a toolbar and with a translucent status bar using
                    // dark icons.
                    setToolbarGone();
                    settranslucentStatusBar(MainActivity.this, true);
                    //改变状态栏字体及图标颜色，true为黑色字体及图标，false为白色
                    StatusBarUtil.setImmersiveStatusBar(MainActivity.this, true);
                } else if (position == 3 || position == 4) {

                    // The login check is repeated here for the status bar and toolbar styling.
                    // When logged out, the requested position is saved and LoginActivity is
                    // started with request code 10000.
                    if (mApp.getIsLogin() && position == 3) {
                        setStatusBarColor(MainActivity.this, R.color.tab_selected_color);
                        setToolbarGone();
                    } else if (mApp.getIsLogin() && position == 4) {
                        settranslucentStatusBar(MainActivity.this, true);
                        getToolbar().setVisibility(View.INVISIBLE);
                    } else {
                        loginSuccesShowPosition = position;
                        Intent intent1 = new Intent(MainActivity.this, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("search_type",1);
                        intent1.putExtras(bundle);
                        startActivityForResult(intent1, 10000);
                    }
                }

            }

            @Override
            public void onTabReselect(int position) {
                if (position == 1) {
                    showMenu();
                }
            }
        });
        // Applies the start tab chosen from the launch extras. Tab 0 also gets a translucent
        // status bar because its toolbar starts transparent.
        setSelectTab(appointPostion);
        if (appointPostion == 0)
            settranslucentStatusBar(MainActivity.this, true);

    }

    /**
     * Moves both the pager and the tab indicator to a position. It also sets the toolbar and
     * status bar for that page. For tabs 3 and 4 the toolbar and colors change before the login
     * check. When logged out, the pager and indicator stay put and LoginActivity is started for
     * result.
     */
    private void setSelectTab(int position) {

        if (position == 3 || position == 4) {
            setToolbarGone();
            if (position == 3)
                setStatusBarColor(MainActivity.this, R.color.tab_selected_color);
            else if (position == 4)
                setStatusBarColor(MainActivity.this, com.kongzue.dialog.R.color.transparent);
            setToolbarGone();
        } else if (position == 0) {
            setToolbarVisible();
            if (height != -1 || height != 0) {
                titleColor(height);
            }
        }
        if (position == 3 || position == 4) {
            SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
            if (mApp.getIsLogin()) {
                vpHome.setCurrentItem(position);
                tl1.setCurrentTab(position);
            } else {
                if (mApp.getIsLogin()) {
                    setToolbarGone();
                    setStatusBarColor(MainActivity.this, R.color.tab_selected_color);
                    setToolbarGone();
                } else {
                    loginSuccesShowPosition = position;
                    Intent intent1 = new Intent(MainActivity.this, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type",1);
                    intent1.putExtras(bundle);
                    startActivityForResult(intent1, 10000);
                }
            }
        } else {
            // Positions 0 to 2 need no login. They update both the pager and the tab bar, because
            // calling setCurrentTab does not go through onTabSelect.
            vpHome.setCurrentItem(position);
            tl1.setCurrentTab(position);
        }

    }

    /**
     * Every registered view is dispatched by id in onClick.
     */
    private void initListener() {
        ivUpGoldBeanPlus.setOnClickListener(this);
        ivUpGoldBean.setOnClickListener(this);
        ivUpConversionBean.setOnClickListener(this);
        getIblefthomemenu().setOnClickListener(this);
        getIbRightomemenu().setOnClickListener(this);
        prlClick.setOnClickListener(this);
    }

    //私有变量
    private long mExitTime;


    /**
     * Changes to the LayoutParams copy take effect only after setAttributes writes them back to
     * the window.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //显示选项检查
    private void showMenu(boolean val) {

        // Shows or hides the menu panel explicitly. Used when leaving tab 1.
        if (val) {
            prlUp.setVisibility(View.VISIBLE);
        } else {
            prlUp.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the panel between GONE and VISIBLE. A panel that is INVISIBLE is left unchanged.
     */
    private void showMenu() {
        if (prlUp.getVisibility() == View.GONE)
            prlUp.setVisibility(View.VISIBLE);
        else if (prlUp.getVisibility() == View.VISIBLE)
            prlUp.setVisibility(View.GONE);

    }

    /**
     * These base-activity callbacks are left empty here, so they have no effect on this screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void rightMenu() {

    }


    /**
     * Result codes from the login flow decide the tab shown next: 10001 opens the tab that asked
     * for login, 10011 returns to the last free tab (mapping tab 1 to 0), and 10012 goes home.
     * RESULT_OK handles the QR scanner started with request code 188.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10001) {
            setSelectTab(loginSuccesShowPosition);
        } else if (resultCode == 10011) {
            if (frontPosition == 1) {
                setSelectTab(0);
            } else {
                setSelectTab(frontPosition);
            }
        } else if (resultCode == 10012) {
            setSelectTab(0);
        } else if (resultCode == RESULT_OK) {
            // result_type 2 means no QR code was recognized. For result_type 1 the scanned string
            // is read and checked for emptiness, and nothing further is done with it.
            int resultType = data.getIntExtra("result_type", 0);
            if (resultType == 1) {
                String string = data.getStringExtra("result_string");
                boolean empty = StringUtils.isEmpty(string);
            } else if (resultType == 2) {
                Toasty.warning(this, "未识别到二维码").show();
            }
        }
    }

    /**
     * Tab reported by the last onTabSelect. Menu actions reset it to 0, and onKeyDown and
     * scrllHeight read it.
     */
    int tabCurrentPostion = 0;

    /**
     * The three menu images hide the panel and return to tab 0 before acting. The gold-bean
     * buttons then open their activities. The exchange button sets bean type 1 on the home
     * fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_up_gold_bean_plus:

                setSelectTab(0);
                prlUp.setVisibility(View.GONE);
                gotoActivity(MainActivity.this, MainGoldenPlusActivity.class);
                break;

            case R.id.iv_up_gold_bean:
                //点击金豆
                prlUp.setVisibility(View.GONE);
                setSelectTab(0);
                gotoActivity(MainActivity.this, MainGoldenActivity.class);

                break;
            case R.id.iv_up_conversion_bean:
                //点击兑换
                prlUp.setVisibility(View.GONE);
                setSelectTab(0);

                // Relies on initData having placed HomeFragment at index 0 of mFragments.
                if (mFragments != null && mFragments.size() > 0) {
                    HomeFragment homeFragment = (HomeFragment) mFragments.get(0);
                    if(homeFragment!=null){
                        homeBeanType = 1;
                        homeFragment.setHomeBeanType(homeBeanType);
                        tabCurrentPostion = 0;
                    }
                }


                break;
            case R.id.ib_left_home_menu://扫描二维码
                //跳转之前需要判断权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Runtime permission checks exist only from API 23 (M). Earlier versions grant
                    // permissions at install, so the camera opens directly.
                    if (!PermissionUtils.hasSelfPermissions(MainActivity.this, Manifest.permission.CAMERA)) {
                        requestCamera();
                    } else {
                        useCamera();
                    }
                } else {
                    useCamera();
                }
                break;
            case R.id.ib_right_home_menu:
                // Asks for confirmation before dialing the support number.
                isCallPhone();
                break;
            case R.id.prl_click:

                prlUp.setVisibility(View.GONE);
                // The backdrop closes the menu and puts the tab indicator back on the page that
                // was showing. setCurrentTab moves only the indicator, which is enough because tab
                // 1 never moved the pager.
                if (frontPosition == 0 || frontPosition == 2) {
                    tl1.setCurrentTab(frontPosition);
                } else if (frontPosition == 3 || frontPosition == 4) {
                    SwapSpaceApplication applications = (SwapSpaceApplication) getApplicationContext();
                    if (applications.getIsLogin()) {

                    } else {
                        vpHome.setCurrentItem(appointPostion);
                        tl1.setCurrentTab(appointPostion);
                    }
                }


            default:
                break;
        }
    }

    /**
     * The dial goes through requestPhone when permission is still missing on API 23 and above.
     * Otherwise useCallPhone runs right away.
     */
    private void isCallPhone() {
        SelectDialog.show(this, "温馨提示", "是否要拨打客服电话\n[4001234567]？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasSelfPermissions(MainActivity.this, Manifest.permission.CALL_PHONE)) {
                        requestPhone();
                    } else {
                        useCallPhone("4001234567");
                    }
                } else {
                    useCallPhone("4001234567");
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * Scanning requires a login. Logged-out users are sent to LoginActivity without a result, so
     * the scanner does not start automatically after they log in.
     */
    private void useCamera() {
        SwapSpaceApplication mApp = (SwapSpaceApplication) getApplication();
        if (mApp.getIsLogin()) {
            startActivityForResult(new Intent(this, ScanneraQrActivity.class), 188);

        } else {
            //登陆
            Bundle bundle = new Bundle();
            bundle.putInt("search_type",1);

            gotoActivity(MainActivity.this, LoginActivity.class,bundle);

        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private void useCallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Only a granted permission continues to the camera. Denial, or "never ask again", ends the
     * flow with nothing shown.
     */
    private void requestCamera() {
        requestPermission(new String[]{Manifest.permission.CAMERA},
                new XPermissionActivity.PermissionHandler() {
                    @Override
                    public void onGranted() {
                        useCamera();
                    }

                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onNeverAsk() {
                    }
                });
    }

    /**
     * As with the camera: only a grant goes on to dial, and a denial is ignored.
     */
    private void requestPhone() {
        requestPermission(new String[]{Manifest.permission.CALL_PHONE},
                new XPermissionActivity.PermissionHandler() {
                    @Override
                    public void onGranted() {
                        useCallPhone("4001234567");
                    }

                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onNeverAsk() {
                    }
                });
    }

    /**
     * Consumes every back press, so the activity is never finished through the default back
     * handling. Exit happens only through System.exit on a second press within 2000 ms.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (tabCurrentPostion == 0) {

                // On the home tab with bean type 2 or 3, the first back press returns to type 1
                // and closes the menu instead of counting toward exit.
                if (homeBeanType == 2 || homeBeanType == 3) {
                    homeBeanType = 1;
                    prlUp.setVisibility(View.GONE);
                    setSelectTab(0);
                    if (mFragments != null && mFragments.size() > 0) {
                        HomeFragment homeFragment = (HomeFragment) mFragments.get(0);
                        if(homeFragment!=null){

                            homeFragment.setHomeBeanType(homeBeanType);
                        }
                    }
                    return true;
                }

                if (homeBeanType == 1) {
                    // Double-press check. A press more than 2000 ms after the last recorded one
                    // shows the hint and resets mExitTime. A press within 2000 ms ends the
                    // process. Because mExitTime starts at 0, the first press always shows the
                    // hint.
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {
                        Toasty.info(this, "再按一次退出程序").show();
                        mExitTime = System.currentTimeMillis();
                    } else {
                        System.exit(0);
                    }
                    return true;
                }

                return true;
            } else {
                // The other tabs use the same two-press exit with no bean-type reset first.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    Toasty.info(this, "再按一次退出程序").show();
                    mExitTime = System.currentTimeMillis();
                } else {
                    System.exit(0);
                }
                return true;


            }


        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Last scroll height reported by scrllHeight. The initial -1 matches no branch in titleColor,
     * so the toolbar is left as it is until a scroll is reported.
     */
    int height = -1;


    /**
     * 根据滑动距离调整标题栏和状态栏的透明度
     */

    @Override
    public void scrllHeight(int i, int height, int i2, int i3) {
        // The height is saved so titleColor can restore the same look when the user comes back to
        // tab 0.
        this.height = height;
        // Heights from 1 to 255 become the alpha of a white toolbar and status bar. For example,
        // height 128 gives Color.argb(128, 255, 255, 255), roughly half-opaque white. Negative
        // heights change nothing.
        if (height > 0 && height <= 255) {
            getToolbar().setBackgroundColor(Color.argb(height, 255, 255, 255));
            setStatusBarColorValue(this, Color.argb(height, 255, 255, 255));
            StatusBarUtil.setImmersiveStatusBar(MainActivity.this, true);

        } else if (height == 0) {
            settranslucentStatusBar(MainActivity.this, true);
            getToolbar().setBackgroundColor(getResources().getColor(com.kongzue.dialog.R.color.transparent));
        } else if (height > 255 && tabCurrentPostion == 0) {
            // Past 255 the bars turn fully white, but only while tab 0 is current, so scroll
            // events do not restyle other pages.
            getToolbar().setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            setStatusBarColorValue(this, Color.argb(255, 255, 255, 255));
            StatusBarUtil.setImmersiveStatusBar(MainActivity.this, true);
        }


    }

    /**
     * Same mapping as scrllHeight without the tab check. Callers invoke it only while selecting
     * tab 0.
     */
    private void titleColor(int height) {
        if (height > 0 && height <= 255) {
            getToolbar().setBackgroundColor(Color.argb(height, 255, 255, 255));
            setStatusBarColorValue(this, Color.argb(height, 255, 255, 255));
            StatusBarUtil.setImmersiveStatusBar(MainActivity.this, true);

        } else if (height == 0) {
            settranslucentStatusBar(MainActivity.this, true);
            getToolbar().setBackgroundColor(getResources().getColor(com.kongzue.dialog.R.color.transparent));
        } else if (height > 255) {
            getToolbar().setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            setStatusBarColorValue(this, Color.argb(255, 255, 255, 255));
            StatusBarUtil.setImmersiveStatusBar(MainActivity.this, true);
        }
    }


    /**
     * 如果前者大，前面返回1
     * 如果相等，返回0
     * 如果前者小，返回-1
     *
     * @param version1 用户当前版本
     * @param version2 应用商店版本
     */
    public static int compareVersion(String version1, String version2) {
        // Only identical strings return 0 here. Other inputs are split on dots and compared part
        // by part as ints, so every part must parse as an integer.
        if (version1.equals(version2)) {
            return 0;
        }
        //按版本把统一的版本号分开
        String[] version1Array = version1.split("\\.");
        // The split uses a regex escape because a bare dot in split would match any character.
        String[] version2Array = version2.split("\\.");

        int indexVersion = 0;
        // Only the shared leading parts are compared. The loop stops at the first part with a
        // non-zero difference, and diff keeps that difference. Example: 1.10 vs 1.9 gives 10 - 9 =
        // 1 at index 1.
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        //  循环判断每位的大小
        while (indexVersion < minLen
                && (diff = Integer.parseInt(version1Array[indexVersion])
                - Integer.parseInt(version2Array[indexVersion])) == 0) {
            indexVersion++;
        }

        // When the shared parts are all equal, any extra non-zero part decides the result. For
        // example, 1.2 vs 1.2.1 returns -1, while 1.2 vs 1.2.0 returns 0, because trailing zeros
        // count as equal.
        if (diff == 0) {
            for (int i = indexVersion; i < version1Array.length; i++) {
                //如果是一样的，一个版本号有.，而另外一个没有（例如1.1.0）
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }
            for (int i = indexVersion; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // Only the sign of the first differing part matters, so 2.0 vs 1.99 returns 1.
            return diff > 0 ? 1 : -1;
        }

    }
}
