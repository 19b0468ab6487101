package io.dcloud.H591BDE87.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of a tab screen: one fragment per tab title, matched by index. The screens hand the same
 * fragments to the tab layout's setViewPager first, whose own pager adapter adds them; this adapter
 * then replaces it and gives each such fragment a new view, since the pager drops the old ones.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fm;
    private final List<Fragment> fragments;
    private final List<String> titles;

    public MainPagerAdapter(List<Fragment> fragments, FragmentManager fm, List<String> titles) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // A fragment that is added but whose view has no parent has lost that view to the earlier
        // pager. Detaching and attaching it makes the fragment build a new view.
        if (fragment.isAdded() && fragment.getView() != null && fragment.getView().getParent() == null) {
            // Both steps are committed now, so the new view exists before the pager uses the
            // fragment. State loss is allowed, so this also runs after the state has been saved.
            fm.beginTransaction().detach(fragment).commitNowAllowingStateLoss();
            fm.beginTransaction().attach(fragment).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least as many entries as fragments.
        return titles.get(position);
    }
}
