/*
 * Runs a five-tab screen: a bottom tab bar sits over a pager of five fragments that cannot be
 * swiped, so pages change only through tab taps and setSelectTab. The extras "appointPostion" and
 * "show_fragment_number" pick the starting tab in onCreate and again in onNewIntent. The tab
 * listener does several things together: it moves the pager, restyles the toolbar and status bar,
 * requires login for tabs 3 and 4, and leaves for MainActivity on tab 0. Tab 1 toggles an overlay
 * whose icons lead to other activities. The home fragment reports its scroll offset through
 * scrllHeight, which fades the toolbar to white. Login results come back through onActivityResult
 * and restore the tab the user asked for.
 */
package com.seldenix.space.zh.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import com.seldenix.space.zh.fragment.FindFragment;
import io.dcloud.H591BDE87.fragment.HomeGoldensFragment;
import com.seldenix.space.zh.fragment.MeFragment;
import com.seldenix.space.zh.fragment.ShopFragment;
import io.dcloud.H591BDE87.fragment.UpFragment;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import com.seldenix.space.zh.ui.login.LoginActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.view.NoScrollViewPager;
import io.dcloud.H591BDE87.view.TabEntity;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

/**
 * 大金刚中心
 */
public class MainGoldenActivity extends NormalActivity implements View.OnClickListener,IScrollListener {

    /**
     * Swiping is turned off in onCreate, so the current page follows only setCurrentItem calls
     * made from this class.
     */
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    /**
     * Tab indices 0 to 4 line up with mFragments, mTitles and both icon arrays.
     */
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;

    @BindView(R.id.iv_up_gold_bean_plus)
    ImageView ivUpGoldBeanPlus;

    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.iv_up_gold_bean)
    ImageView ivUpGoldBean;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.iv_up_conversion_bean)
    ImageView ivUpConversionBean;
    @BindView(R.id.prl1)
    PercentRelativeLayout prl1;
    @BindView(R.id.iv4)
    ImageView iv4;
    /**
     * Overlay holding the three destination icons; tab 1 toggles it and every overlay click hides
     * it.
     */
    @BindView(R.id.prl_up)
    PercentRelativeLayout prlUp;
    @BindView(R.id.cb_show_info)
    CheckBox cbShowInfo;
    /**
     * Background area of the overlay; a click dismisses the overlay and puts the tab highlight
     * back.
     */
    @BindView(R.id.prl_click)
    PercentRelativeLayout prlClick;
    private Handler mHandler = new Handler();
    String TAG = getClass().getName();
    /**
     * Holds the last selected tab among 0 and 2; it is used to restore the highlight after the
     * overlay closes and when login returns result 10011.
     */
    int frontPosition = 0;
    int showFragmentNumber = 0;
    /**
     * Tab to open after a login that returns 10001; it is overwritten with 3 or 4 just before
     * LoginActivity starts.
     */
    int loginSuccesShowPosition = 3;
    //  正常启动时，用于定位底部选择位置的标志
    private int appointPostion = 0;
    private Context mContext = this;
    private Fragment mCurrentFrgment;
    private RotateAnimation mRotateAnimation;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Array order fixes each tab's index. initData indexes this array and both icon arrays with
     * the same counter, so all three must have equal length and order.
     */
    private String[] mTitles = {
            "首页",
            "好货",
            "发现",
            "兑换箱",
            "我的",

            };
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_normal,
            R.mipmap.tab_up_normal, //好货
            R.mipmap.tab_find_normal, //发现
            R.mipmap.tab_shop_normal,
            R.mipmap.tab_me_normal};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_selected,

            R.mipmap.tab_up_selected,

            R.mipmap.tab_find_selected,

            R.mipmap.tab_shop_selected,
            R.mipmap.tab_me_selected};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private long mExitTime;
    /**
     * Last tab selected by the user; scrllHeight turns the toolbar fully white past 255 only while
     * this is 0.
     */
    int tabCurrentPostion = 0;

    PopupWindow mPopupWindowMemu = null;
    int popupHeight = 0;
    int popupWidth = 0;

    final PromptButton confirm =
            new PromptButton("确定", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    //直接调用拨打电话
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //判断是否有拨打电话权限
                        if (!PermissionUtils.hasSelfPermissions(MainGoldenActivity.this, Manifest.permission
                                .CALL_PHONE)) {
                            //申请权限
                            requestPhone();
                        } else {
                            //有权限，直接拨号
                            useCallPhone("4000000000");
                        }
                    } else {
                        //小于android6版本，直接拨号
                        useCallPhone("4000000000");
                    }
                }
            });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because binding looks views up in the inflated layout; until
        // then every @BindView field is null.
        ButterKnife.bind(this);

        //设置xml为否可以滚动
        vpHome.setNoScroll(true);

        getIblefthomemenu().setImageResource(R.mipmap.bg_back);

        // Example: appointPostion=2 with show_fragment_number=4 starts on tab 4. With neither key
        // present the start tab stays 0.
        Bundle thisBundle = getIntent().getExtras();
        if (thisBundle != null) {
            if (thisBundle.containsKey("appointPostion")) {
                appointPostion = thisBundle.getInt("appointPostion", 0);
            }
            if (thisBundle.containsKey("show_fragment_number")) {
                showFragmentNumber = thisBundle.getInt("show_fragment_number", -1);
                appointPostion = showFragmentNumber;
            }
        }

        // Not focusable, so a tap opens SearchInputActivity (search_type 4, SEARCH_isGolden true)
        // instead of a keyboard here.
        getSearch().setFocusable(false);

        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle thisBundle = new Bundle();
                thisBundle.putBoolean("SEARCH_isGolden", true);
                thisBundle.putInt("search_type", 4);
                gotoActivity(MainGoldenActivity.this, SearchInputActivity.class, thisBundle);
            }
        });

        getViewBaseTitle().setVisibility(View.INVISIBLE);

        // initData builds the pager and selects the starting tab; initListener then wires clicks.
        // The listener set below replaces the one initListener put on the left menu icon, because
        // a view keeps only its last click listener.
        initData();
        initListener();
        Log.e(TAG, "onCreate:    APP商城首页   所属的任务 TaskId  " + getTaskId());

        getIblefthomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Runs when an existing instance receives a new launch. Extras are parsed as in onCreate, and
     * the tab switches at once. If a key is absent, the value from the previous launch is kept.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent:    APP商城首页   所属的任务 TaskId  " + getTaskId());
        Bundle thisBundle = intent.getExtras();
        if (thisBundle != null) {
            if (thisBundle.containsKey("appointPostion")) {
                appointPostion = thisBundle.getInt("appointPostion", 0);
            }
            if (thisBundle.containsKey("show_fragment_number")) {
                showFragmentNumber = thisBundle.getInt("show_fragment_number", -1);
                appointPostion = showFragmentNumber;
            }
        }
        setSelectTab(appointPostion);
    }

    //    tab_home_normal 首页       tab_up_normal 好货   tab_find_normal   发现
    // tab_shop_normal 兑换箱   tab_me_normal 我的
    private void initData() {

        HomeGoldensFragment homeGoldensFragment = new HomeGoldensFragment();
        // Makes this activity the home fragment's scroll listener, which feeds scrllHeight.
        homeGoldensFragment.setListener2(this);
        Bundle button = new Bundle();
        button.putString("content", "首页");
        homeGoldensFragment.setArguments(button);
        mFragments.add(homeGoldensFragment);

        UpFragment upFragment = new UpFragment();
        Bundle up = new Bundle();
        up.putString("content", "好好");
        upFragment.setArguments(up);
        mFragments.add(upFragment);

        FindFragment findFragment = new FindFragment();
        Bundle result = new Bundle();
        result.putString("content", "发现");
        findFragment.setArguments(result);
        mFragments.add(findFragment);

        ShopFragment shopFragment = new ShopFragment();
        Bundle shopBundle = new Bundle();
        shopBundle.putString("content", "兑换箱");
        shopBundle.putInt("noRefresh", 2);
        shopFragment.setArguments(shopBundle);
        mFragments.add(shopFragment);

        MeFragment meFragment = new MeFragment();
        Bundle meBundle = new Bundle();
        meBundle.putString("content", "兑换箱");
        meFragment.setArguments(meBundle);
        mFragments.add(meFragment);

        // Each entry pairs a title with its selected and unselected icons by index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        vpHome.setAdapter(new SimpleFragmentPagerAdapter
                (getSupportFragmentManager(), mFragments, Arrays.asList(mTitles)));
        tl1.setTabData(mTabEntities);

        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabCurrentPostion = position;

                // Only tabs 0 and 2 are recorded, since they need no login and are not the overlay
                // toggle.
                if (position == 2 || position == 0) {
                    frontPosition = position;
                }

                boolean isLogin = ((SwapSpaceApplication) getApplicationContext()).getIsLogin();
                // Tab 1 only toggles the overlay, so the pager stays on the previous page while
                // the tab bar shows tab 1.
                if (position == 1) {
                    showMenu();
                } else {
                    showMenu(false);
                    if (position == 0 || position == 2) {
                        vpHome.setCurrentItem(position);
                    } else {
                        // Tabs 3 and 4 change the page only for a logged-in user; otherwise the
                        // branch below opens login and the page stays put.
                        if (isLogin) {
                            vpHome.setCurrentItem(position);
                        }
                    }

                }

                // Tab 0 reapplies the saved scroll colour, then hands off to MainActivity with
                // show_fragment_number 0 and finishes, so this screen never stays on tab 0 after a
                // user tap.
                if (position == 0) {
                    setToolbarVisible();
                    if (height != -1 || height != 0) {
                        titleColor(height);
                    }
                    Bundle thisBundle = new Bundle();
                    thisBundle.putInt("show_fragment_number", 0);
                    gotoActivity(MainGoldenActivity.this, MainActivity.class, thisBundle);
                    finish();
                } else if (position == 1) {
                    //弹出

                } else if (position == 2) {
                    // Tab 2 hides the toolbar and lets its content draw under a translucent,
                    // immersive status bar.
                    setToolbarGone();
                    //透明颜色
                    settranslucentStatusBar(MainGoldenActivity.this, true);
                    StatusBarUtil.setImmersiveStatusBar(MainGoldenActivity.this, true);
                } else if (position == 3 || position == 4) {
                    if (isLogin && position == 3) {
                        setStatusBarColor(MainGoldenActivity.this, R.color.tab_selected_color);
                        setToolbarGone();
                    } else if (isLogin && position == 4) {
                        settranslucentStatusBar(MainGoldenActivity.this, true);
                        getToolbar().setVisibility(View.INVISIBLE);
                    } else {
                        // The tab is remembered so that onActivityResult can reopen it. Request
                        // code 10000 is sent, but the result is matched on resultCode alone.
                        loginSuccesShowPosition = position;
                        Intent intent = new Intent(MainGoldenActivity.this, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("search_type", 1);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 10000);//其他页面转登陆界面
                    }
                }
            }

            //双击事件
            @Override
            public void onTabReselect(int position) {
                if (position == 0) {
                    Bundle thisBundle = new Bundle();
                    thisBundle.putInt("show_fragment_number", 0);
                    gotoActivity(MainGoldenActivity.this, MainActivity.class, thisBundle);
                    finish();
                } else if (position == 1) {
                    //弹出
                    showMenu();
                }
            }
        });
        // Applied after the listener is installed, so the starting tab gets the same login gate as
        // later selections.
        setSelectTab(appointPostion);
        if (appointPostion == 0) {
            settranslucentStatusBar(this, true);
        }
    }

    /**
     * Selects a tab in code by moving both the pager and the tab bar. Tabs 3 and 4 move only when
     * logged in; otherwise the tab is stored and LoginActivity opens. Example: setSelectTab(4)
     * while logged out stores 4; a 10001 result then calls setSelectTab(4) again, which now
     * succeeds.
     */
    private void setSelectTab(int showPosition) {
        if (showPosition == 3 || showPosition == 4) {
            setToolbarGone();
            if (showPosition == 3) {
                setStatusBarColor(this, R.color.tab_selected_color);
            } else if (showPosition == 4) {
                setStatusBarColor(this, R.color.tab_selected_color);
            }
            setToolbarGone();
        } else if (showPosition == 0) {
            setToolbarVisible();
            if (height != -1 || height != 0) {
                titleColor(height);
            }
        }

        if (showPosition == 3 || showPosition == 4) {
            boolean isLogin = ((SwapSpaceApplication) getApplicationContext()).getIsLogin();
            if (isLogin) {
                vpHome.setCurrentItem(showPosition);
                tl1.setCurrentTab(showPosition);
            } else if (isLogin && showPosition == 3) {
                setToolbarGone();
                setStatusBarColor(this, R.color.tab_selected_color);
            } else if (isLogin && showPosition == 4) {
                setToolbarGone();
                setStatusBarColor(this, R.color.tab_selected_color);
                setToolbarGone();
            } else {
                loginSuccesShowPosition = showPosition;
                Intent intent = new Intent(MainGoldenActivity.this, LoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10000);//其他页面转登陆界面
            }
        } else {
            // Tabs 0, 1 and 2 are switched without a login check.
            vpHome.setCurrentItem(showPosition);
            tl1.setCurrentTab(showPosition);
        }
    }

    /**
     * The three overlay icons and the dismiss area all route to onClick below.
     */
    private void initListener() {

        ivUpGoldBeanPlus.setOnClickListener(this);
        ivUpGoldBean.setOnClickListener(this);
        ivUpConversionBean.setOnClickListener(this);

        getIblefthomemenu().setOnClickListener(this);
        getIbRightomemenu().setOnClickListener(this);
        prlClick.setOnClickListener(this);

    }

    float alpha = 0.0f; //为零的时候，就是透明
    /**
     * Last scroll offset reported by the home fragment; it starts at -1 and is reapplied through
     * titleColor when tab 0 is shown again.
     */
    int height = -1;

    /**
     * Only scrollY is read. Offsets 1 to 255 become the alpha of a white toolbar and status bar;
     * for example, 128 gives argb(128,255,255,255), about half opaque. At 0 both are transparent.
     * Above 255 they become solid white, but only while tab 0 is current. Negative offsets change
     * nothing.
     */
    @Override
    public void scrllHeight(int position, int scrollY, int oldScrollY, int colorHeight) {
        height = scrollY;
        if (scrollY > 0 && scrollY <= 255) {
            getToolbar().setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
            setStatusBarColorValue(this, Color.argb(scrollY, 255, 255, 255));
            StatusBarUtil.setImmersiveStatusBar(this, true);
        } else if (scrollY == 0) {
            settranslucentStatusBar(MainGoldenActivity.this, true);
            getToolbar().setBackgroundColor(getResources().getColor(com.kongzue.dialog.R.color.transparent));
        } else if (scrollY > 255 && tabCurrentPostion == 0) {
            getToolbar().setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            setStatusBarColorValue(this, Color.argb(255, 255, 255, 255));
            StatusBarUtil.setImmersiveStatusBar(this, true);
        }
    }

    /**
     * Same offset-to-colour mapping as scrllHeight but without the tab check; it restores the
     * toolbar look from the saved height.
     */
    private void titleColor(int scrollY) {
        if (scrollY > 0 && scrollY <= 255) {
            getToolbar().setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
            setStatusBarColorValue(this, Color.argb(scrollY, 255, 255, 255));
            StatusBarUtil.setImmersiveStatusBar(this, true);
        } else if (scrollY == 0) {
            settranslucentStatusBar(MainGoldenActivity.this, true);
            getToolbar().setBackgroundColor(getResources().getColor(com.kongzue.dialog.R.color.transparent));
        } else if (scrollY > 255) {
            getToolbar().setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            setStatusBarColorValue(this, Color.argb(255, 255, 255, 255));
            StatusBarUtil.setImmersiveStatusBar(this, true);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Window alpha ranges from 0.0 (fully transparent) to 1.0 (opaque) and applies to the
        // whole window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }




    private void showMenu(boolean isVisibility) {
        if (isVisibility) {
            prlUp.setVisibility(View.VISIBLE);
        } else {
            prlUp.setVisibility(View.GONE);

        }
    }

    /**
     * Toggles between GONE and VISIBLE; an INVISIBLE overlay is left unchanged.
     */
    private void showMenu() {
        if (prlUp.getVisibility() == View.GONE) {
            prlUp.setVisibility(View.VISIBLE);
        } else if (prlUp.getVisibility() == View.VISIBLE) {
            prlUp.setVisibility(View.GONE);
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {
    }

    /**
     * Branches on resultCode: 10001 reopens the tab stored before login, 10011 returns to the last
     * front tab, and 10012 goes to tab 0.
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
        }
    }

    @Override
    public void backFinish() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_up_gold_bean_plus://大金刚试用中心

                // Tab selection is reset before leaving; this activity then finishes and
                // MainGoldenPlusActivity opens without extras.
                setSelectTab(0);
                prlUp.setVisibility(View.GONE);

                Bundle thisBundle = new Bundle();
                thisBundle.putInt("show_fragment_number", 0);
                gotoActivity(this, MainGoldenPlusActivity.class);
                finish();

                break;
            case R.id.iv_up_gold_bean://大金刚中心
                prlUp.setVisibility(View.GONE);
                // Stays on this screen and moves pager and tab bar to tab 0; unlike a user tap on
                // tab 0, this does not go to MainActivity here.
                setSelectTab(0);
                break;
            case R.id.iv_up_conversion_bean://APP商城
                prlUp.setVisibility(View.GONE);
                setSelectTab(0);
                Bundle thisBundle1 = new Bundle();
                thisBundle1.putInt("show_fragment_number", 0);
                // Opens MainActivity on its tab 0, as tapping tab 0 does, and closes this screen.
                gotoActivity(this, MainActivity.class, thisBundle1);
                finish();
                break;
            case R.id.prl_click:
                prlUp.setVisibility(View.GONE);
                // Opening the overlay moved the tab highlight to tab 1 without changing the page,
                // so dismissing puts the highlight back on the front tab.
                if (frontPosition == 0 || frontPosition == 2) {
                    tl1.setCurrentTab(frontPosition);
                } else if (frontPosition == 3 || frontPosition == 4) {
                    boolean isLogin = ((SwapSpaceApplication) getApplicationContext()).getIsLogin();
                    if (!isLogin) {
                        vpHome.setCurrentItem(appointPostion);
                        tl1.setCurrentTab(appointPostion);
                    }
                }
                break;
        }
    }

    /**
     * 调用系统拨号页面拨打电话
     */
    private void useCallPhone(String number) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to press
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    private void requestPhone() {
        // Only a grant dials the number; a denial or a "never ask" answer leaves the screen as it
        // is.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCallPhone("4000000000");
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onNeverAsk() {
            }
        });
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly and returns true, so the default back handling does
        // not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
