/*
 * Shows a single fragment page inside a non-swipeable pager under a title bar. The title bar and
 * status bar are coloured with the merchant title colour. onCreate binds the layout, builds a
 * ShopMiniForActivityFragment with fixed arguments and hands it to SimpleFragmentPagerAdapter
 * together with one page title. Of the base-class callbacks, only backFinish does anything, and it
 * closes the screen.
 */
package com.seldenix.space.zh.ui.shop;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.supermarket.ShopMiniForActivityFragment;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * @描述： 兑换箱
 */

public class MerchantShopCarActivity extends NormalActivity {
    /**
     * Filled by ButterKnife.bind below, so it is null until that call runs.
     */
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    /**
     * Holds the pager's pages, paired by index with mTitles. There is one entry here.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"首页"};
    Boolean isWaiter = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A static setting, so it is shared rather than per instance, and it is set before
        // super.onCreate runs.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shpping_cart);
        // Binding must follow setContentView, because vp_home only exists once the layout is
        // inflated.
        ButterKnife.bind(this);
        showIvMenu(true, false, "兑换箱");
        setIvLeftMenuIcon();
        setStateBarVisible();

        vpHome.setNoScroll(true);
        ShopMiniForActivityFragment fragment = new ShopMiniForActivityFragment();
        Bundle bundle = new Bundle();
        // noRefresh 1 switches off pull-to-refresh in the fragment, and content carries the screen
        // label.
        bundle.putInt("noRefresh", 1);//不需要下拉刷新
        bundle.putString("content", "兑换箱");
        fragment.setArguments(bundle);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));
        mFragments.add(fragment);
        // The fragment list and the one-element title list line up, giving one page titled 首页.
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles)));

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // Closes the screen, returning to whatever activity started it.
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }


}
