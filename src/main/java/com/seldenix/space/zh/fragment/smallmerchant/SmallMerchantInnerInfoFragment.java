/*
 * Shows a small merchant's order lists (all orders, orders awaiting shipment, orders awaiting
 * receipt) as three ViewPager pages under a sliding tab strip. It passes a start/end time query to
 * whichever page is current. initView uses vp and tl2, which bindLayout binds. internalGoToType
 * holds the current position for queryDataWidthTime.
 */
package com.seldenix.space.zh.fragment.smallmerchant;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 小商家：订单表单
 */
public class SmallMerchantInnerInfoFragment extends BaseLazyFragment {
    /**
     * Index order is tab order. Indexes 0, 1 and 2 must stay the all, awaiting-shipment and
     * awaiting-receipt fragments, because queryDataWidthTime casts each index to that type.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    Unbinder unbinder;
    private String[] mTitles = { "全部","待发货", "待收货"};

    /**
     * 当前选中的标签位置，查询时据此选择要刷新的页面
     */
    int internalGoToType = 0;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView=inflater.inflate(R.layout.fragment_order_for_small_merchant,null);
        unbinder = ButterKnife.bind(this,mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        //全部订单
        AllOrderInnerSmallMerchantFragment allOrderFragment = AllOrderInnerSmallMerchantFragment.newInstance(0);
        //待发货订单
        ConsignOrderInnerSmallMerchantFragment consignOrderFragment = ConsignOrderInnerSmallMerchantFragment.newInstance(1);
        //待收货订单
        CollectOrderInnerSmallMerchantFragment collectOrderFragment = CollectOrderInnerSmallMerchantFragment.newInstance(2);

        fragmentList.add(allOrderFragment);
        fragmentList.add(consignOrderFragment);
        fragmentList.add(collectOrderFragment);

        tl2.setViewPager(vp, mTitles, getActivity(), fragmentList);
        // Built on the child fragment manager so the pages are nested in this fragment; titles
        // follow mTitles, in the same order as fragmentList.
        SimpleFragmentPagerAdapter myFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, Arrays.asList(mTitles));
        vp.setAdapter(myFragmentPagerAdapter);

        tl2.setCurrentTab(0);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab selection or a page swipe updates this field. It starts at 0, which
                // matches setCurrentTab(0).
                internalGoToType = position;
            }

            @Override
            public void onTabReselect(int position) { }
        });
        // Covers swipes, which do not pass through the tab listener; without it, a query made
        // after a swipe would refresh the page shown before.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                internalGoToType = position;
            }
        });
    }

    @Override
    protected void initData() {

    }


    /**
     * Example: after the second tab is selected, internalGoToType is 1, so the call goes to the
     * ConsignOrderInnerSmallMerchantFragment at index 1. A value outside 0 to 2 matches no branch,
     * and nothing loads. The time strings are passed on unchanged.
     */
    public void queryDataWidthTime(String startTime,String endTime){
        if(internalGoToType==0){
            ((AllOrderInnerSmallMerchantFragment) fragmentList.get(internalGoToType)).loadData(startTime,endTime);
        }else if(internalGoToType==1){
            ((ConsignOrderInnerSmallMerchantFragment) fragmentList.get(internalGoToType)).loadData(startTime,endTime);
        }else if(internalGoToType==2){
            ((CollectOrderInnerSmallMerchantFragment) fragmentList.get(internalGoToType)).loadData(startTime,endTime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in bindLayout; unbinder is set only there, so this relies on
        // bindLayout having run for this view.
        unbinder.unbind();
    }
}
