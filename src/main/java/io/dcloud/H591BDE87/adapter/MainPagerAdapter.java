package io.dcloud.H591BDE87.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The fragment pager with its arguments in the order its callers give them: fragments, manager,
 * titles (fragments and titles matched by index).
 */
public class MainPagerAdapter extends SimpleFragmentPagerAdapter {

    public MainPagerAdapter(List<Fragment> fragments, FragmentManager fm, List<String> titles) {
        super(fm, fragments, titles);
    }
}
