/*
 * Hosts a merchant's purchase screens under a bottom tab strip of three tabs: a home fragment, a
 * shop-car fragment and an orders tab. The pager holds the fragments in tab order. Choosing tab 2
 * starts MechanismBMOrdersActivity instead of paging, and a returned result code 10022 moves both
 * pager and tab strip to tab 1. The toolbar search field reloads the home fragment with its text,
 * either on Enter or from the right-drawable callback. The activity is also the home fragment's
 * listener, fading the toolbar in with scroll height and showing titles it is given.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.TestFrame1;
import com.seldenix.space.zh.fragment.mechanism.MechanismBMHomeFragment;
import com.seldenix.space.zh.fragment.mechanism.MechanismBMShopCarFragment;
import io.dcloud.H591BDE87.interfaces.IFragmentCallBack;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import com.seldenix.space.zh.utils.DrawableUtil;
import io.dcloud.H591BDE87.view.NoScrollViewPager;
import io.dcloud.H591BDE87.view.TabEntity;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 机构商户除订单页面以外的其他页面
 */
public class MechanismBMPurchaseActivity extends NormalActivity implements IFragmentCallBack, IScrollListener {

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;

    @BindView(R.id.iv4)
    ImageView iv4;

    @BindView(R.id.iv_up_conversion_bean)
    ImageView ivUpConversionBean;

    @BindView(R.id.iv_up_gold_bean_plus)
    ImageView ivUpGoldBeanPlus;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.iv_up_gold_bean)
    ImageView ivUpGoldBean;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.prl1)
    PercentRelativeLayout prl1;

    @BindView(R.id.prl_up)
    PercentRelativeLayout prlUp;
    int currentIndex = 0;
    @BindView(R.id.tl_2)
    CommonTabLayout tl2;

    private PromptDialog promptDialog;
    String TAG = getClass().getName();

    //标题数据
    private String[] mTitles = {"首页", "兑换箱", "订单"};
    //图片未被选中
    private int[] mIconUnselectIds = {
            R.mipmap.shouye1, R.mipmap.duihuanxiang, R.mipmap.dingdan1};
    //图片被选中
    private int[] mIconSelectIds = {
            R.mipmap.shouye2, R.mipmap.duihuanxiang2, R.mipmap.dingdan1};
    /**
     * Filled once in initListener with one entry per title, each pairing a title with its selected
     * and unselected icons from the arrays above.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    //fragment数据
    private List<Fragment> mFragments = new ArrayList<>();
    int tabCurrentPostion = 0;
    int height = -1;

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {


    }

    int clickItem = 0;

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置Toolbar的类型
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mechanism_bm_purchase);
        ButterKnife.bind(this);
        vpHome.setNoScroll(true);//去掉ViewPager左右滑动效果
        getIblefthomemenu().setImageResource(R.mipmap.bg_back);
        getIblefthomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ///设置点击返回按钮的事件
                finish();
            }
        });
        promptDialog = new PromptDialog(this);

        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);

        getIbRightomemenu().setVisibility(View.GONE);
        // initData must run before initListener, because initListener hands mFragments to the
        // pager adapter.
        initData();
        initListener();
        //监听键盘中的搜索按钮
        getSearch().setFocusable(true);
        getSearch().setFocusableInTouchMode(true);
        getSearch().setClickable(true);
        getSearch().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键触发搜索
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Index 0 is the MechanismBMHomeFragment added first in initData; the cast
                    // depends on that order.
                    MechanismBMHomeFragment fragment = (MechanismBMHomeFragment) mFragments.get(0);//获取首页Fragment
                    // Appending "" turns the field text into a String without trimming, unlike the
                    // right-drawable path, which trims.
                    String searchInfo = getSearch().getText() + "";
                    // Empties the fragment's current result list before the new query is loaded.
                    if (fragment.miniSupermarketBeanList != null ) {
                        fragment.miniSupermarketBeanList.clear();
                    }
                    fragment.loadInfo(searchInfo);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);  /*隐藏软键盘方法*/

                }
                // Returning false leaves the key event unconsumed, so the field's default key
                // handling still runs.
                return false;
            }
        });


        // The right-drawable callback reloads the home fragment with the trimmed search text; the
        // left one does nothing.
        DrawableUtil m1 = new DrawableUtil(getSearch(), new DrawableUtil.OnDrawableListener() {
            @Override
            public void onLeft(View v, Drawable left) {

            }

            @Override
            public void onRight(View v, Drawable right) {

                MechanismBMHomeFragment fragment = (MechanismBMHomeFragment) mFragments.get(0);//获取首页Fragment
                if (fragment != null) {
                    fragment.loadInfo(getSearch().getText().toString().trim());
                }


            }
        });


    }

    @Override
    public void setTitleText(String s) {
        // IFragmentCallBack hook that sets the toolbar title text and makes the title visible.
        getTvTitle().setText(s);
        getTvTitle().setVisibility(View.VISIBLE);
    }

    @Override
    public void scrllHeight(int x, int height, int oldX, int oldHeight) {
        // Maps scroll height to toolbar opacity. At 0 or below the status bar is made translucent,
        // from 1 to 255 the white toolbar's alpha is (int)(height / 254f * 255), and above 255 the
        // toolbar is fully opaque white.
        if (height <= 0) {
            //设置沉侵式状态栏
            settranslucentStatusBar(this, true);
        } else if (height > 0 && height <= 255) {
            // For example, height 127 gives 127 / 254 = 0.5, times 255 = 127.5, cast to alpha 127,
            // and height 254 gives 255; the status bar gets the same alpha over jd_title_color.
            getToolbar().setBackgroundColor(Color.argb((int) ((height / 254f) * 255), 255, 255, 255));
            setStatusBarColorInSkiActivity(this, getResources().getColor(R.color.jd_title_color), (int) ((height / 254f) * 255));
        } else {
            getToolbar().setBackgroundColor(Color.argb(255, 255, 255, 255));
        }

    }


    /**
     * Builds the pager's fragments in tab order: home at 0, shop car at 1, TestFrame1 at 2. Only
     * the home fragment receives arguments and this activity as its listener.
     */
    private void initData() {
        MechanismBMHomeFragment fragmentHome = new MechanismBMHomeFragment();
        Bundle bundleHome = new Bundle();
        bundleHome.putString("content", "首页");
        fragmentHome.setArguments(bundleHome);
        fragmentHome.setListener(this);
        mFragments.add(fragmentHome);

        MechanismBMShopCarFragment fragmentShopcar = new MechanismBMShopCarFragment();
        Bundle bundleShopcar = new Bundle();
        bundleShopcar.putString("content", "兑换箱");
        mFragments.add(fragmentShopcar);

        TestFrame1 fragmentClound = new TestFrame1();
        mFragments.add(fragmentClound);

    }


    //给Tablayout的Icon设置状态 并设置Tablayout的点击事件
    private void initListener() {

        // mIconSelectIds and mIconUnselectIds are indexed by the same i, so each needs at least
        // mTitles.length entries or this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The adapter gets all three fragments and the titles in the same order, so page indices
        // match tab indices.
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                mFragments, Arrays.asList(mTitles)));
        tl2.setTabData(mTabEntities);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 shows the toolbar, colors it and the status bar white, then pages to the
                // home fragment.
                if (position == 0) {
                    if (height == -1 && height == 0) {
                        getToolbar().setVisibility(View.VISIBLE);
                        settranslucentStatusBar(MechanismBMPurchaseActivity.this, true);
                        setToolbarColor(com.kongzue.dialog.R.color.transparent);

                    } else {
                        setToolbarColor(com.just.agentweb.R.color.white);
                        getToolbar().setVisibility(View.VISIBLE);
                        setStatusBarColor(MechanismBMPurchaseActivity.this, com.just.agentweb.R.color.white);

                    }
                    vpHome.setCurrentItem(position);
                }

                // Tab 1 hides the toolbar, tints the status bar with merchant_main_color and pages
                // to the shop-car fragment.
                if (position == 1) {

                    getToolbar().setVisibility(View.INVISIBLE);
                    setStatusBarColor(MechanismBMPurchaseActivity.this, R.color.merchant_main_color);
                    vpHome.setCurrentItem(position);
                } else if (position == 2) {
                    // Tab 2 leaves the pager where it is and launches MechanismBMOrdersActivity
                    // with 10022; that activity returns result code 10022 from both its back
                    // paths.
                    getToolbar().setVisibility(View.INVISIBLE);
                    gotoActivity(MechanismBMPurchaseActivity.this, MechanismBMOrdersActivity.class, null, true, 10022);
                }


            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. On 10022 the pager and tab strip move together to tab
        // 1, so the strip, which had shown tab 2 selected, matches the page shown again.
        if (resultCode == 10022) {
            vpHome.setCurrentItem(1);
            tl2.setCurrentTab(1);
        }
    }
}
