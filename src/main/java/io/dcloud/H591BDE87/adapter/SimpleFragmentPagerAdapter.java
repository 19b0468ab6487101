/*
 * Serves a fixed list of fragments and a parallel list of titles to a ViewPager, both looked up by
 * position. destroyItem is overridden with an empty body, so each fragment the pager instantiates
 * stays with the FragmentManager after it scrolls off screen.
 */
package io.dcloud.H591BDE87.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentPagerAdapter  extends FragmentPagerAdapter {

    private List<Fragment> listFragments;
    private List<String> mTitleList = new ArrayList<>();

    /**
     * Leaves listFragments null and the title list empty; getCount, getItem and getPageTitle
     * depend on the lists supplied through the three-argument constructor.
     */
    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     *  构造器
     * @param fm FragmentManager
     * @param listFragments Fragment集合
     * @param mTitleList 标题集合
     */
    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> listFragments, List<String> mTitleList) {
        super(fm);
        this.listFragments = listFragments;
        this.mTitleList = mTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return super.isViewFromObject(view, object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container,position);
    }


    /**
     * super.destroyItem is skipped, so fragments leaving the pager are not detached and keep their
     * views and state.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //不销毁页面，保留已创建的Fragment
    }


    @Override
    public int getCount() {
        return listFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed like the fragments, so the title list needs at least as many entries
        // as the fragment list.
        return mTitleList.get(position);
    }
}
