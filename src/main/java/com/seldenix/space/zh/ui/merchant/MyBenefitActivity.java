/*
 * Shows the merchant's earnings reports as two swipeable pages under a sliding tab strip: a
 * RechargeReportFormFragment and a GroupReportFormFragment. onCreate sets up the toolbar and
 * builds the fragment list. It hands that list to the SlidingTabLayout together with titles from a
 * string array, then gives the ViewPager a MainPagerAdapter over the same list with its own two
 * titles. The tab-select and button callbacks do nothing, and the back action finishes the
 * activity.
 */
package com.seldenix.space.zh.ui.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import io.dcloud.H591BDE87.adapter.MainPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.merchant.GroupReportFormFragment;
import com.seldenix.space.zh.fragment.merchant.RechargeReportFormFragment;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommonUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;

/**
 * 我的收益
 */
public class MyBenefitActivity extends NormalActivity implements View.OnClickListener, OnTabSelectListener {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pages in tab order: index 0 is the recharge report and index 1 the group-buying report. The
     * same list goes to both the tab layout and the pager adapter, so their positions must stay
     * aligned.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    CodeUtils mCodeUtils = CodeUtils.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_benefit);
        ButterKnife.bind(this);
        showIvMenu(true, false, "收益报表");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(MyBenefitActivity.this, R.color.merchant_main_color);

        RechargeReportFormFragment rechargeReportFormFragment = new RechargeReportFormFragment();
        GroupReportFormFragment groupReportFormFragment = new GroupReportFormFragment();
        fragmentList.add(rechargeReportFormFragment);
        fragmentList.add(groupReportFormFragment);

        String[] mTitles = CommonUtils.getStringArray(R.array.expand_titles1);
        // The tab strip takes its titles from the string array resource, while the adapter below
        // receives a separately built list, so changing one set of titles does not change the
        // other.
        tl2.setViewPager(viewPager, mTitles, this, fragmentList);
        tl2.setOnTabSelectListener(this);

        ArrayList<String> tabList = new ArrayList<>();
        tabList.add("充值分润报表");
        tabList.add("团购分润报表");
        // Same fragment list and order as passed to tl2 above.
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(fragmentList,getSupportFragmentManager(),tabList);
        viewPager.setAdapter(pagerAdapter);

        setTabPagerIndicator();
    }

    /**
     * tab指示器模式
     */
    private void setTabPagerIndicator() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_tools_coupons_corfirm:
                break;

            default:
                break;
        }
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
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void backFinish() {
        finish();
    }

}
