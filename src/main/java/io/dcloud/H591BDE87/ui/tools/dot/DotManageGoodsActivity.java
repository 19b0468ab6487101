/*
 * Shows the goods-management screen as four fragment pages under a sliding tab bar. onCreate
 * styles the title bar, registers the screen with AppManager and reads an optional order_type
 * extra. It then pairs the fragments, in a fixed order, with the titles from
 * R.array.expand_titles_dot and opens on the tab that extra names. Back, from the title bar or the
 * device, asks AppManager to finish every activity it tracks.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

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
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.dot.AllGoodsFragment;
import io.dcloud.H591BDE87.fragment.dot.AlreadRefuseGoodsFragment;
import io.dcloud.H591BDE87.fragment.dot.LowerFrameGoodsFragment;
import io.dcloud.H591BDE87.fragment.dot.ToBeAuditedGoodsFragment;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommonUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 管理商品界面
 */

public class DotManageGoodsActivity extends NormalActivity implements View.OnClickListener, OnTabSelectListener {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    ViewPager viewPager = null;
    /**
     * Order here is the tab order, from AllGoodsFragment at index 0 to LowerFrameGoodsFragment at
     * index 3, and orderType is read as one of these indexes.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * -1 means no order_type extra was passed; the starting tab is then left at the first tab.
     */
    int orderType = -1;
    int showFragmentNumber = 0;

    CodeUtils mCodeUtils = CodeUtils.getInstance();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_goods);
        // Must run before tl2 and vp are used below, or they are null.
        ButterKnife.bind(this);

        showIvMenu(true, false, "商品管理");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        AppManager.getAppManager().addActivity(this);

        // getExtras is null when the activity was started without extras, so the null check keeps
        // the default -1.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("order_type")) {
                // containsKey is checked first, so orderType changes only when order_type was
                // passed.
                orderType = bundle.getInt("order_type", -1);
            }
        }

        AllGoodsFragment oneFragment = new AllGoodsFragment();
        ToBeAuditedGoodsFragment twoFragment = new ToBeAuditedGoodsFragment();
        AlreadRefuseGoodsFragment threeFragment = new AlreadRefuseGoodsFragment();
        LowerFrameGoodsFragment fourFragment = new LowerFrameGoodsFragment();

        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);
        fragmentList.add(fourFragment);

        // Titles are matched to fragmentList by index, so the array and the list must stay in the
        // same order.
        String[] expand_titles_dot = CommonUtils.getStringArray(R.array.expand_titles_dot);
        tl2.setViewPager(vp, expand_titles_dot, this, fragmentList);
        tl2.setOnTabSelectListener(this);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(fragmentList, getSupportFragmentManager(), Arrays.asList(expand_titles_dot));
        // Set after tl2.setViewPager, so MainPagerAdapter is the adapter vp ends up with.
        vp.setAdapter(mainPagerAdapter);
        // The starting tab is the order_type extra, or the first tab when it was not passed.
        if (orderType >= 0) {
            // Example: order_type 1 selects the second tab, ToBeAuditedGoodsFragment, and
            // order_type 2 the third.
            tl2.setCurrentTab(orderType);
        }

    }

    @Override
    public void backFinish() {

        // Title-bar back closes every activity AppManager tracks, not only this screen.
        AppManager.getAppManager().finishAllActivity();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tools_coupons_corfirm:
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, then the other tracked activities are
        // finished.
        AppManager.getAppManager().finishAllActivity();

    }
}
