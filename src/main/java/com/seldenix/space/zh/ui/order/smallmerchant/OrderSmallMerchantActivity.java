/*
 * Shows two report fragments under a sliding tab bar and view pager with fixed titles, and passes
 * a chosen date range to the fragment on the tracked tab. onCreate styles the title bar, turns the
 * right image button into a time-chooser trigger, reads the starting tab from the launch extras,
 * then wires the pager and tabs. internalGoToType is shared by the extras, onTabSelect and
 * timeChoose. It picks the first tab shown and later decides which fragment timeChoose addresses.
 */
package com.seldenix.space.zh.ui.order.smallmerchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.smallmerchant.SmallMerchantInnerInfoFragment;
import com.seldenix.space.zh.fragment.smallmerchant.SmallMerchantOrderInfoFragment;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;

public class OrderSmallMerchantActivity extends NormalActivity implements View.OnClickListener, OnTabSelectListener, SkiActivity.ITimeChoose {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Index 0 holds SmallMerchantOrderInfoFragment and index 1 holds
     * SmallMerchantInnerInfoFragment, matching the order of outTitles. timeChoose casts by these
     * indices.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    int orderType = -1 ;
    /**
     * Index of the tracked tab. It stays 0 unless the launch extras give internal_go_to_type, and
     * it is replaced on each tab selection.
     */
    int internalGoToType = 0;
    String[] outTitles = new String[]{"采购报表","商户内采"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2) ;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_small_merchant_new);
        ButterKnife.bind(this);
        showIvMenu(true, false, "采购报表");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(this, R.color.merchant_main_title);
        getibRight().setImageResource(R.mipmap.time_choose_whilte);
        getibRight().setVisibility(View.VISIBLE);
        setTimeSelectListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            if (bundle.containsKey("order_type")){
                orderType = bundle.getInt("order_type",-1);
            }
            // getInt without a default returns 0 when the stored value is not an int, so such an
            // extra opens the first tab.
            if (bundle.containsKey("internal_go_to_type")){
                internalGoToType = bundle.getInt("internal_go_to_type");
            }
        }
        SmallMerchantOrderInfoFragment smallMerchantOrderFragment = new SmallMerchantOrderInfoFragment();
        SmallMerchantInnerInfoFragment smallMerchantInnerInfoFragment = new SmallMerchantInnerInfoFragment();
        fragmentList.add(smallMerchantOrderFragment);
        fragmentList.add(smallMerchantInnerInfoFragment);
        // The right image button opens the time chooser. Because of setTimeSelectListener(this)
        // above, the picked range arrives in timeChoose.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog();
            }
        });
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(outTitles));
        vp.setAdapter(pagerAdapter);
        tl2.setViewPager(vp,outTitles,this,fragmentList);
        tl2.setOnTabSelectListener(this);
        // Example: internal_go_to_type 1 opens the second tab and leaves internalGoToType at 1 for
        // timeChoose.
        tl2.setCurrentTab(internalGoToType);

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Finishes without setting a result code.
        finish();
    }

    @Override
    public void onClick(View v) {
     switch (v.getId()){
         case R.id.btn_tools_coupons_corfirm:

             break;
         case R.id.tv_tools_coupons_build_code:


             break;
     }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
    @Override
    public void onTabSelect(int position) {
        internalGoToType = position;
    }

    @Override
    public void onTabReselect(int position) {

    }


    @Override
    public void timeChoose(String startTime, String endTime) {
        // With tab 0 tracked, the range goes to SmallMerchantOrderInfoFragment through
        // queryDataWidthTime.
        if (internalGoToType == 0){
            SmallMerchantOrderInfoFragment fragment = (SmallMerchantOrderInfoFragment) fragmentList.get(0);
            fragment.queryDataWidthTime(startTime,endTime);
        }else if (internalGoToType == 1){
            SmallMerchantInnerInfoFragment fragment = (SmallMerchantInnerInfoFragment) fragmentList.get(1);
        }
    }
}
