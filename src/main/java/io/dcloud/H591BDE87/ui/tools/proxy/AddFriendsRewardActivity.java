/*
 * Shows two tab pages of add-friend rewards, issued and not yet issued, in a ViewPager linked to a
 * SlidingTabLayout. It also turns on the right-hand title text as a button that opens
 * FriendsRewardBindQCodeActivity.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.proxy.AddFriendsUserDetailsFragment;
import io.dcloud.H591BDE87.fragment.proxy.AddFriendsUserDetailsNoFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 加好友奖励 (reward centre, type 6): the waiter's add-friend rewards, paid out and not yet paid out,
 * one tab each; "绑定二维码" binds a reward QR code to the waiter.
 */
public class AddFriendsRewardActivity extends NormalActivity {

    /**
     * Tab titles, matched by index to the fragments added below, so their order must match.
     */
    private final String[] mTitles = {"已发放", "未发放"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends_reward);
        showIvMenu(true, false, "加好友奖励");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("绑定二维码");
        // Inside the lambda, this is the activity, which is the context gotoActivity receives.
        getRightTv().setOnClickListener(v -> gotoActivity(this, FriendsRewardBindQCodeActivity.class));

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AddFriendsUserDetailsFragment.newInstance());
        fragmentList.add(AddFriendsUserDetailsNoFragment.newInstance());
        ViewPager vp = findViewById(R.id.vp);
        // The fragment list and the title list are paired by position inside the adapter.
        vp.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitles)));
        SlidingTabLayout tl2 = findViewById(R.id.tl_2);
        // Must come after setAdapter, since SlidingTabLayout reads the titles from the pager's
        // adapter and fails when there is none.
        tl2.setViewPager(vp);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void intoMain() {
    }
}
