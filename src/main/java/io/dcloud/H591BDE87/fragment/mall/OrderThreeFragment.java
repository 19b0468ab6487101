/*
 * Builds a five-tab order screen. Each tab is a MallVirtualOrderFragment created for its index and
 * given that index as its "tabNo" argument, and a SlidingTabLayout is bound to a ViewPager that
 * pages through them. The tab shown first comes from this fragment's own "tabNo" argument, so the
 * caller picks the starting tab by an index from 0 to 4.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderThreeFragment extends BaseLazyFragment {

    private SlidingTabLayout tl2;
    private ViewPager vp;

    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int tabNo=0;
    @Override
    public View bindLayout(LayoutInflater layoutInflater) {
        mRootView = layoutInflater.inflate(R.layout.item_order_first_fragment, null, false);
        tl2 = (SlidingTabLayout) mRootView.findViewById(R.id.tl_2);
        vp = (ViewPager) mRootView.findViewById(R.id.vp);

        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("未使用");
        mTitles.add("已使用");
        mTitles.add("退款/售后");


        // Tab index i is both passed to newInstance and stored under "tabNo", so the i-th page
        // lines up with the i-th title in mTitles.
        for (int i = 0; i < mTitles.size(); i++) {

            MallVirtualOrderFragment addBabyFriendFragment = MallVirtualOrderFragment.newInstance(i);
            Bundle data = new Bundle();//数据
            data.putInt("tabNo", i);
            addBabyFriendFragment.setArguments(data);


            fragmentList.add(addBabyFriendFragment);

        }

        if (mTitles != null && mTitles.size() > 0) {
            if (fragmentList != null && fragmentList.size() > 0) {
                String[] utStrings = new String[mTitles.size()];
                String[] strings = mTitles.toArray(utStrings);
                // The tab strip is bound to the pager first. The adapter set on the next lines is
                // the pager's final adapter, and it serves the pages through
                // getChildFragmentManager().
                tl2.setViewPager(vp, strings, getActivity(), fragmentList);
                SimpleFragmentPagerAdapter adapter= new SimpleFragmentPagerAdapter( getChildFragmentManager(),fragmentList,mTitles);
                vp.setAdapter(adapter);
            }
        }

        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // getArguments() is read without a null check, so this fragment needs an arguments Bundle
        // before bindLayout runs. A missing "tabNo" key falls back to 0, the "全部" tab. Both the
        // pager and the tab strip are moved so they agree; for example, tabNo 2 opens "未使用".
        int fragmentNo = tabNo = getArguments().getInt("tabNo", 0);
        vp.setCurrentItem(fragmentNo);
        tl2.setCurrentTab(tabNo);
        return mRootView;
    }

    @Override
    public void initView() {

    }



    @Override
    protected void initData() {

    }

}
