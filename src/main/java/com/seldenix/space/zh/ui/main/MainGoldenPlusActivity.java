/*
 * Hosts a five-tab screen whose pages sit in a pager set to no-scroll. Tab clicks, intent extras,
 * login results and a pop-up menu all lead into setSelectTab, which picks the shown page and
 * styles the toolbar and status bar. onCreate reads the requested position from the launch extras,
 * and initData builds the fragments and tab entries and then selects that position. onNewIntent
 * repeats the extra reading when the activity is relaunched. Pages 3 and 4 need a logged-in
 * application state; otherwise a login screen is started and onActivityResult reselects a page
 * from the returned result code. Scroll offsets from the first page fade the toolbar and status
 * bar from transparent to white.
 */
package com.seldenix.space.zh.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.seldenix.space.zh.fragment.FindFragment;
import io.dcloud.H591BDE87.fragment.HomeGoldensPlusFragment;
import com.seldenix.space.zh.fragment.MeFragment;
import com.seldenix.space.zh.fragment.ShopFragment;
import io.dcloud.H591BDE87.fragment.UpFragment;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import com.seldenix.space.zh.ui.login.LoginActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import io.dcloud.H591BDE87.view.NoScrollViewPager;
import io.dcloud.H591BDE87.view.TabEntity;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainGoldenPlusActivity extends NormalActivity implements View.OnClickListener, IScrollListener {

    /**
     * Last of tabs 0, 1 or 2 that was selected; the overlay click and the 10011 login result fall
     * back to it.
     */
    int frontPosition = 0;
    /**
     * Page index taken from the "show_fragment_number" extra; when that extra is present it
     * overrides "appointPostion".
     */
    int showFragmentNumber = 0;
    /**
     * Tab to reopen when login returns result code 10001; it is overwritten whenever tab 3 or 4 is
     * requested while logged out.
     */
    int loginSuccesShowPosition = 3;
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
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
    @BindView(R.id.prl_up)
    PercentRelativeLayout prlUp;
    @BindView(R.id.cb_show_info)
    CheckBox cbShowInfo;
    @BindView(R.id.prl_click)
    PercentRelativeLayout prlClick;
    /**
     * Requested start position from the intent extras, default 0; the overlay click also restores
     * the pager to it when logged out.
     */
    private int appointPostion = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * The titles set the tab count; the two icon arrays and mFragments must have the same length
     * and order, because initData indexes all of them by i and pager page i must match tab i.
     */
    private String[] mTitles = {"首页", "好货", "发现", "兑换箱", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_normal, R.mipmap.tab_up_normal,
            R.mipmap.tab_find_normal, R.mipmap.tab_shop_normal, R.mipmap.tab_me_normal};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_selected, R.mipmap.tab_up_selected,
            R.mipmap.tab_find_selected, R.mipmap.tab_shop_selected, R.mipmap.tab_me_selected};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    int tabCurrentPostion = 0;//tab当前显示位置
    /**
     * Last vertical offset reported by the home fragment, -1 until the first report; titleColor
     * reapplies it when tab 0 is selected again.
     */
    int height = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must run before any use of vpHome, tl1 or prlUp, or those fields are still null.
        ButterKnife.bind(this);
        vpHome.setNoScroll(true);
        getIblefthomemenu().setImageResource(R.mipmap.bg_back);
        getIblefthomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Both extras are read in turn, so when both are present show_fragment_number wins because
        // it is applied second.
        if (bundle != null && bundle.containsKey("appointPostion")) {
            appointPostion = bundle.getInt("appointPostion", 0);
        }
        if (bundle != null && bundle.containsKey("show_fragment_number")) {
            showFragmentNumber = bundle.getInt("show_fragment_number", -1);
            appointPostion = showFragmentNumber;
        }
        // The search field acts as a button: it cannot take focus, and a tap opens
        // SearchInputActivity with search_type 3 and the golden-special flag instead of editing.
        getSearch().setFocusable(false);//不可编辑
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 3);
                bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                gotoActivity(MainGoldenPlusActivity.this, SearchInputActivity.class, bundle);
            }
        });
        getViewBaseTitle().setVisibility(View.INVISIBLE);
        // initData must run after the extras are parsed, because it ends by selecting
        // appointPostion.
        initData();
        initListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("appointPostion")) {
            appointPostion = bundle.getInt("appointPostion", 0);
        }
        if (bundle != null && bundle.containsKey("show_fragment_number")) {
            showFragmentNumber = bundle.getInt("show_fragment_number", -1);
            appointPostion = showFragmentNumber;
        }
        // The fields keep their old values when an extra is absent, so a relaunch without extras
        // reselects the previous position.
        setSelectTab(appointPostion);
    }

    private void initData() {
        //添加选项卡
        HomeGoldensPlusFragment homeFragment = new HomeGoldensPlusFragment();
        // Registers this activity as the scroll listener, so scrllHeight receives the home
        // fragment's offsets.
        homeFragment.setListener2(MainGoldenPlusActivity.this);
        Bundle bundle1 = new Bundle();
        bundle1.putString("content", "首页");
        homeFragment.setArguments(bundle1);
        mFragments.add(homeFragment);

        UpFragment upFragment = new UpFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("content", "好好");
        upFragment.setArguments(bundle2);
        mFragments.add(upFragment);

        FindFragment findFragment = new FindFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("content", "发现");
        findFragment.setArguments(bundle3);
        mFragments.add(findFragment);

        ShopFragment shopFragment = new ShopFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("content", "兑换箱");
        bundle4.putInt("noRefresh", 2);
        shopFragment.setArguments(bundle4);
        mFragments.add(shopFragment);

        MeFragment meFragment = new MeFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("content", "兑换箱");
        meFragment.setArguments(bundle5);
        mFragments.add(meFragment);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The pager takes mFragments in order, so page i is fragment i and matches tab i.
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles)));

        tl1.setTabData(mTabEntities);
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //记录位置
                tabCurrentPostion = position;
                // Only tabs 0 to 2 are remembered, so a fallback to frontPosition never lands on a
                // login-gated tab.
                if (position == 1 || position == 2 || position == 0) {
                    frontPosition = position;
                }
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                // Tab 1 does not change the page; it toggles the prlUp overlay while the pager
                // stays on the previous page.
                if (position == 1) {
                    showMenu();
                } else {
                    showMenu(false);
                    if (position == 0 || position == 2) {
                        vpHome.setCurrentItem(position);
                    } else if (swapSpaceApplication.getIsLogin()) {
                        vpHome.setCurrentItem(position);
                    }


                }
                // Selecting tab 0 leaves this screen: MainActivity is opened on page 0 and this
                // activity finishes.
                if (position == 0) {
                    setToolbarVisible();
                    if (height != -1 || height != 0) {
                        titleColor(height);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_fragment_number", 0);
                    gotoActivity(MainGoldenPlusActivity.this, MainActivity.class, bundle);
                    finish();

                } else if (position == 1) {

                } else if (position == 2) {
                    setToolbarGone();
                    settranslucentStatusBar(MainGoldenPlusActivity.this, true);
                    StatusBarUtil.setImmersiveStatusBar(MainGoldenPlusActivity.this, true);
                } else if (position == 3 || position == 4) {
                    if (swapSpaceApplication.getIsLogin() && position == 3) {
                        setStatusBarColor(MainGoldenPlusActivity.this, R.color.tab_selected_color);
                        setToolbarGone();
                    } else if (swapSpaceApplication.getIsLogin() && position == 4) {
                        settranslucentStatusBar(MainGoldenPlusActivity.this, true);
                        getToolbar().setVisibility(View.INVISIBLE);
                    } else {
                        // Remembers the requested tab so a 10001 login result can reopen it.
                        loginSuccesShowPosition = position;
                        Intent intent = new Intent(MainGoldenPlusActivity.this, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("search_type", 1);
                        intent.putExtras(bundle);
                        // onActivityResult branches only on the result code; this request code is
                        // not checked there.
                        startActivityForResult(intent, 10000);
                    }
                }

            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting tab 0 leaves for MainActivity just as a first selection does, and
                // reselecting tab 1 toggles the overlay again.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_fragment_number", 0);
                    gotoActivity(MainGoldenPlusActivity.this, MainActivity.class, bundle);
                    finish();
                } else if (position == 1) {
                    showMenu();
                }
            }
        });
        setSelectTab(appointPostion);
        // Starting on page 0 also makes the status bar translucent, matching the unscrolled home
        // page.
        if (appointPostion == 0) {
            settranslucentStatusBar(this, true);
        }
    }

    /**
     * The parameter shadows the field of the same name. Positions 3 and 4 hide the toolbar and
     * tint the status bar, then move the pager and tab strip only when logged in; when logged out
     * they start LoginActivity and leave both unchanged. For example, setSelectTab(4) while logged
     * out stores 4 in loginSuccesShowPosition; a 10001 result then calls setSelectTab(4) again,
     * and now logged in, the pager and tab go to 4.
     */
    private void setSelectTab(int appointPostion) {
        if (appointPostion == 3 || appointPostion == 4) {
            setToolbarGone();
            if (appointPostion == 3) {
                setStatusBarColor(this, R.color.tab_selected_color);
            } else if (appointPostion == 4) {
                setStatusBarColor(this, R.color.tab_selected_color);
            }
            setToolbarGone();
        } else if (appointPostion == 0) {
            setToolbarVisible();
            if (height != -1 || height != 0) {
                titleColor(height);
            }

        }
        if (appointPostion == 3 || appointPostion == 4) {
            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
            if (swapSpaceApplication.getIsLogin()) {
                vpHome.setCurrentItem(appointPostion);
                tl1.setCurrentTab(appointPostion);
            } else {
                if (swapSpaceApplication.getIsLogin()) {
                    setToolbarGone();
                    setStatusBarColor(this, R.color.tab_selected_color);
                    setToolbarGone();
                } else {
                    loginSuccesShowPosition = appointPostion;
                    Intent intent = new Intent(this, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10000);
                }
            }
        } else {
            // Positions 0 to 2, and any other value, go straight to the pager and tab strip with
            // no login check.
            vpHome.setCurrentItem(appointPostion);
            tl1.setCurrentTab(appointPostion);
        }
    }

    private void initListener() {
        ivUpGoldBeanPlus.setOnClickListener(this);
        ivUpGoldBean.setOnClickListener(this);
        ivUpConversionBean.setOnClickListener(this);
        getIbRightomemenu().setOnClickListener(this);
        prlClick.setOnClickListener(this);
    }

    /**
     * Sets the overlay visibility directly; the tab listener passes false for every tab except 1.
     */
    private void showMenu(boolean is) {
        if (is) {
            prlUp.setVisibility(View.VISIBLE);
        } else {
            prlUp.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the overlay between GONE and VISIBLE; an INVISIBLE overlay is left as it is.
     */
    private void showMenu() {
        if (prlUp.getVisibility() == View.GONE) {
            prlUp.setVisibility(View.VISIBLE);
        } else if (prlUp.getVisibility() == View.VISIBLE) {
            prlUp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 reopens the tab requested before login; 10011 returns to frontPosition, mapping 1
        // to 0 because tab 1 is a menu and not a page; 10012 goes home. Any other result code,
        // such as leaving login with back, keeps the current selection.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_up_gold_bean_plus:
                setSelectTab(0);
                prlUp.setVisibility(View.GONE);
                break;
            case R.id.prl_click:
                prlUp.setVisibility(View.GONE);
                // Closing the overlay moves the tab strip highlight back to frontPosition, since
                // selecting tab 1 highlighted it without changing the page.
                if (frontPosition == 0 || frontPosition == 2) {
                    tl1.setCurrentTab(frontPosition);
                } else {
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                    if (frontPosition == 3 || frontPosition == 4) {
                        if (!swapSpaceApplication.getIsLogin()) {//未登录
                            vpHome.setCurrentItem(appointPostion);
                            tl1.setCurrentTab(appointPostion);
                        }
                    }
                }
                break;
            case R.id.iv_up_gold_bean:
                prlUp.setVisibility(View.GONE);
                setSelectTab(0);
                // Opens MainGoldenActivity and finishes, so this screen does not stay under it on
                // the back stack.
                gotoActivity(this, MainGoldenActivity.class);
                finish();
                break;
            case R.id.iv_up_conversion_bean:
                prlUp.setVisibility(View.GONE);
                setSelectTab(0);
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(this, MainActivity.class, bundle);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly, and returning true consumes the key so the default
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK)//返回键
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Base-class title callbacks that this screen leaves empty.
     */
    @Override
    public void backFinish() {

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
    public void scrllHeight(int x, int y, int oldx, int oldy) {
        height = y;
        if (y > 0 && y <= 255) {
            getToolbar().setBackgroundColor(Color.argb(y, 255, 255, 255));
            setStatusBarColorValue(this, Color.argb(y, 255, 255, 255));
            StatusBarUtil.setImmersiveStatusBar(this, true);
        } else if (y == 0) {
            settranslucentStatusBar(this, true);
            getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (y > 255) {
            if (tabCurrentPostion == 0) {
                getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
                setStatusBarColorValue(this, Color.argb(255, 255, 255, 255));
                StatusBarUtil.setImmersiveStatusBar(this, true);
            }
        }
    }

    /**
     * Applies the same mapping as scrllHeight but without the tab check, restoring the toolbar for
     * the stored height. With height still -1 (no scroll yet), no branch matches and the colors
     * stay unchanged.
     */
    private void titleColor(int scrollY) {
        if (scrollY > 0 && scrollY <= 255) {
            getToolbar().setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
            setStatusBarColorValue(this, Color.argb(scrollY, 255, 255, 255));
            StatusBarUtil.setImmersiveStatusBar(this, true);
        } else if (scrollY == 0) {
            settranslucentStatusBar(this, true);
            getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (scrollY > 255) {
            getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
            setStatusBarColorValue(this, Color.argb(255, 255, 255, 255));
            StatusBarUtil.setImmersiveStatusBar(this, true);
        }
    }
}
