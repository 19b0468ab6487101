/*
 * Shows the flash-sale screen as two tabs over a pager that cannot be swiped, with one
 * SpikeFragment per title. onCreate sets the title layout, binds the views, registers with
 * AppManager, then builds one fragment per title, each with "type" 1 and an "orderStatus" equal to
 * its index plus one. The same fragment list and titles go to both the pager adapter and the tab
 * strip, so tab i and page i stay matched.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.mall.SpikeFragment;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 限时秒杀: one SpikeFragment per tab; the tab's position gives the fragment's "orderStatus"
 * (1 on sale now, 2 starting soon).
 */
public class SpikeActivity extends NormalActivity {

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.tl_1)
    SlidingTabLayout tl2;

    /**
     * The order of these titles fixes each tab's orderStatus: index 0 gives 1 and index 1 gives 2.
     * A third title would add a third fragment with orderStatus 3.
     */
    private final String[] mTitles = {"正在秒杀", "即将开始"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the value is in place while the base activity
        // initialises.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spike);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        showIvMenu(true, false, "限时秒杀", true, this);
        AppManager.getAppManager().addActivity(this);
        for (int i = 0; i < mTitles.length; i++) {
            SpikeFragment fragment = new SpikeFragment();
            Bundle args = new Bundle();
            args.putInt("type", 1);
            args.putInt("orderStatus", i + 1);
            fragment.setArguments(args);
            mFragments.add(fragment);
        }
        // The adapter and the tab strip share mFragments and mTitles, so a tab is added by adding
        // a title; the loop above then makes its fragment.
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles)));
        tl2.setViewPager(vpHome, mTitles, this, mFragments);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        // Closes through the same AppManager that onCreate registered this activity with.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void rightMenu() {
    }
}
