/*
 * Shows the user's orders as five swipeable tabs. A SlidingTabLayout is bound to a ViewPager built
 * from one fragment per order category, and a MainPagerAdapter over the same fragment list and
 * titles is then set on the pager. Tab selection and reselection callbacks are received but do
 * nothing.
 */
package com.seldenix.space.zh.ui.order;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import io.dcloud.H591BDE87.adapter.MainPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.AllOrderFragment;
import io.dcloud.H591BDE87.fragment.BarterOrderFragment;
import io.dcloud.H591BDE87.fragment.CollectGoodsOrderFragment;
import io.dcloud.H591BDE87.fragment.ConsignmentOrderFragment;
import io.dcloud.H591BDE87.fragment.GenerationEvaluationOrderFragment;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;

public class TestOrderActivity extends NormalActivity implements OnTabSelectListener {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Index i here titles the fragment added i-th below, so both lists must keep the same order
     * and length.
     */
    private final String[] mTitles = {"全部订单", "寄售订单", "待收货", "待评价", "以货换货订单"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_order);
        ButterKnife.bind(this);

        showIvMenu(true, false, "我的订单");
        setIvLeftMenuIcon();
        setStateBarVisible();

        AllOrderFragment allOrderFragment = new AllOrderFragment();  //全部订单
        ConsignmentOrderFragment consignmentOrderFragment = new ConsignmentOrderFragment();  //寄售订单
        CollectGoodsOrderFragment collectGoodsOrderFragment = new CollectGoodsOrderFragment();
        GenerationEvaluationOrderFragment generationEvaluationOrderFragment = new GenerationEvaluationOrderFragment();
        BarterOrderFragment barterOrderFragment = new BarterOrderFragment(); //以货换货订单


        // Add order fixes the tab order: all, consignment, awaiting receipt, awaiting review,
        // goods-for-goods.
        mFragments.add(allOrderFragment);
        mFragments.add(consignmentOrderFragment);
        mFragments.add(collectGoodsOrderFragment);
        mFragments.add(generationEvaluationOrderFragment);
        mFragments.add(barterOrderFragment);

        // The tab layout receives the pager, the titles, this activity and the fragment list
        // together.
        tl2.setViewPager(vp, mTitles, this, mFragments);
        tl2.setOnTabSelectListener(this);

        // Built from the same fragments and titles, and set on the pager after the tab layout has
        // been bound to it.
        MainPagerAdapter adapter = new MainPagerAdapter(mFragments, getSupportFragmentManager(), Arrays.asList(mTitles));
        vp.setAdapter(adapter);
    }

    @Override
    public void rightMenu() {

    }


    @Override
    public void backFinish() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
