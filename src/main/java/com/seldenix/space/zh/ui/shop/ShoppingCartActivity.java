/*
 * Shows a single ShopActivityFragment in a non-swipeable pager under a title bar. The IsWaiter
 * flag is read from the launching Intent and passed on to the fragment in its arguments. The
 * fragment also receives fixed noRefresh and content arguments and is given to
 * SimpleFragmentPagerAdapter with one page title. backFinish closes the screen, and the other
 * base-class callbacks do nothing.
 */
package com.seldenix.space.zh.ui.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.ShopActivityFragment;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @描述： 兑换箱
 */

public class ShoppingCartActivity extends NormalActivity {
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"首页"};
    /**
     * Defaults to false and changes only when the launching Intent carries an IsWaiter extra.
     */
    Boolean isWaiter = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Static and set before super.onCreate, so the setting is already in place during the base
        // class's creation.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shpping_cart);
        // Must follow setContentView so that vp_home can be found in the inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "兑换箱");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Extras may be null when the Intent was started without any. The null check and
        // containsKey then leave isWaiter at false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("IsWaiter")) {
                isWaiter = bundle.getBoolean("IsWaiter");
            }
        }
        vpHome.setNoScroll(true);
        ShopActivityFragment fragment = new ShopActivityFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("noRefresh", 1);//不需要下拉刷新
        // Passes the flag on unchanged. For example, an Intent with IsWaiter=true yields a
        // fragment argument of true, and no extras yields false.
        bundle1.putBoolean("IsWaiter", isWaiter);
        bundle1.putString("content", "兑换箱");
        fragment.setArguments(bundle1);
        mFragments.add(fragment);
        // One fragment and one title, 首页, so the pager has exactly one page.
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles)));

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // Ends this activity and returns to the previous screen in the task.
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }


}
