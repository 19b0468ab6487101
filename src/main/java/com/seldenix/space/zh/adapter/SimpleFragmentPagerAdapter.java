/*
 * Serves a fixed list of fragments and a parallel list of titles to a ViewPager, one page per
 * fragment in list order. The page count, the pages and their titles all come from the lists
 * passed to the three-argument constructor. destroyItem is overridden with an empty body, so pages
 * leaving the retained range are not detached by the base FragmentPagerAdapter.
 */
package com.seldenix.space.zh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> listFragments;
    private List<String> mTitleList = new ArrayList<String>();

    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.listFragments = fragmentList;
        this.mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }

    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Titles are looked up by the same index as fragments, so the title list needs an entry for
     * each page that is shown.
     */
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    public boolean isViewFromObject(View paramView, Object paramObject) {
        return super.isViewFromObject(paramView, paramObject);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
