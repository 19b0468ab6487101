/*
 * Supplies DotManageGoodsFragment pages to a view pager, creating a fresh fragment for each
 * requested position and passing that index to it, with the page count fixed by the size given to
 * the constructor.
 */
package com.seldenix.space.zh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.H591BDE87.fragment.dot.DotManageGoodsFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {
    int mSize;

    public PagerAdapter(FragmentManager fm,int size) {
        super(fm);
        this.mSize = size;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 each get a fragment for their own index; any other position returns
        // null, so a size above 4 asks for pages this method cannot build.
        switch (position){
            case 0:
                return DotManageGoodsFragment.newInstance(position);

            case 1:
                return DotManageGoodsFragment.newInstance(position);

            case 2:
                return DotManageGoodsFragment.newInstance(position);
            case 3:
                return DotManageGoodsFragment.newInstance(position);

        }
        return null;
    }

    @Override
    public int getCount() {
        return mSize;
    }
}
