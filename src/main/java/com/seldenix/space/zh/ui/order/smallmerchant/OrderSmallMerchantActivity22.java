/*
 * Shows three order-list fragments, built with newInstance indices 0 to 2, under a sliding tab bar
 * and view pager. A chosen date range goes to the fragment on the pager's current page. onCreate
 * styles the title bar, makes the right image button open the time chooser, reads the starting tab
 * from the launch extras, then wires the pager and tabs. queryDataType is written both by
 * onTabSelect and by timeChoose, and the value timeChoose reads last decides the target.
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
import com.seldenix.space.zh.fragment.smallmerchant.AllOrderSmallMerchantFragment;
import com.seldenix.space.zh.fragment.smallmerchant.CollectOrderSmallMerchantFragment;
import com.seldenix.space.zh.fragment.smallmerchant.ConsignOrderSmallMerchantFragment;
import io.dcloud.H591BDE87.utils.CommonUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;

public class OrderSmallMerchantActivity22 extends NormalActivity implements View.OnClickListener, OnTabSelectListener, SkiActivity.ITimeChoose {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Indices 0, 1 and 2 hold the All, Consign and Collect fragments in that order, matching the
     * titles array. timeChoose casts by index, so reordering the adds makes those casts throw
     * ClassCastException.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starting tab, taken from the order_type extra. It stays -1 when there are no extras or no
     * such key.
     */
    int orderType = -1 ;
    int queryDataType = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2) ;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_small_merchant);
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

        }

        // Each newInstance gets the same index that its fragment occupies in fragmentList.
        AllOrderSmallMerchantFragment allOrderFragment = AllOrderSmallMerchantFragment.newInstance(0);
        ConsignOrderSmallMerchantFragment consignOrderFragment = ConsignOrderSmallMerchantFragment.newInstance(1);
        CollectOrderSmallMerchantFragment collectOrderFragment = CollectOrderSmallMerchantFragment.newInstance(2);
        fragmentList.add(allOrderFragment);
        fragmentList.add(consignOrderFragment);
        fragmentList.add(collectOrderFragment);
        // Tab titles come from a string array. Its order must match fragmentList, because the tab
        // layout and the adapter pair titles with fragments by position.
        String[] titles = CommonUtils.getStringArray(R.array.expand_titles);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog();
            }
        });
        // Starts at tab 0; timeChoose takes the pager's current item before choosing a fragment.
        queryDataType = 0;
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(titles));
        vp.setAdapter(pagerAdapter);
        tl2.setViewPager(vp,titles,this,fragmentList);
        tl2.setOnTabSelectListener(this);
        // Example: with order_type 1 the second page shows first, and a time choice there reaches
        // ConsignOrderSmallMerchantFragment.loadData because the pager's current item is 1.
        tl2.setCurrentTab(orderType);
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
        queryDataType = position;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void timeChoose(String startTime, String endTime) {
         queryDataType = vp.getCurrentItem();
         // A page index outside 0..2 sends the range nowhere. Each branch casts the fragment at
         // that index and calls its loadData with the range.
         if (queryDataType == 0){
            AllOrderSmallMerchantFragment fragment = (AllOrderSmallMerchantFragment) fragmentList.get(queryDataType);
            fragment.loadData(startTime,endTime);
        }else if (queryDataType == 1){
             ConsignOrderSmallMerchantFragment fragment = (ConsignOrderSmallMerchantFragment) fragmentList.get(queryDataType);
                fragment.loadData(startTime,endTime);
        }else if (queryDataType == 2){
             CollectOrderSmallMerchantFragment fragment = (CollectOrderSmallMerchantFragment) fragmentList.get(queryDataType);
             fragment.loadData(startTime,endTime);
          }
    }
}
