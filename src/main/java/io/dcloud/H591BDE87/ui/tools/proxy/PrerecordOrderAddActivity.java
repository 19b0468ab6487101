/*
 * Hosts two tabs for adding prerecorded entries: index 0 holds the order-payment fragment and
 * index 1 the recharge fragment. onCreate binds the views and calls initview, which colours the
 * status bar and toolbar green and then builds the pager. The tab shown first comes from the
 * CHOOSE_TAB_INDEX extra.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.proxy.PrerecordOrderAddFragment;
import io.dcloud.H591BDE87.fragment.proxy.PrerecordRechargeAddFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 预录订单
 */
public class PrerecordOrderAddActivity extends NormalActivity {

    @BindView(R.id.tl_prercord_order)
    SlidingTabLayout mSlidingPrercordOrder;
    @BindView(R.id.vp_prercord_order)
    ViewPager mVp;

    /**
     * Intent extra that names the tab to open. 0 selects 预录买单 and 1 selects 预录充值, and a missing
     * extra means 0.
     */
    public static final String CHOOSE_TAB_INDEX = "CHOOSE_TAB_INDEX";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_prerecord_order_add);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        showIvMenu(true, false, "添加预录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.bg_green);
        setToolbarColor(R.color.bg_green);
        initFragment();
    }

    /**
     * Titles and fragments are added in the same order, so title i labels fragment i in both the
     * tab strip and the pager adapter.
     */
    private void initFragment() {
        List<String> stringList = new ArrayList<>();
        stringList.add("预录买单");
        stringList.add("预录充值");
        ArrayList<Fragment> fragments = new ArrayList<>();
        PrerecordOrderAddFragment prerecordOrderAddFragment = PrerecordOrderAddFragment.newInstance();
        PrerecordRechargeAddFragment prerecordRechargeAddFragment = PrerecordRechargeAddFragment.newInstance("");
        fragments.add(prerecordOrderAddFragment);
        fragments.add(prerecordRechargeAddFragment);
        String[] tabTitles = stringList.toArray(new String[stringList.size()]);
        //关联ViewPager
        mSlidingPrercordOrder.setViewPager(mVp, tabTitles, this, fragments);
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, stringList);
        mVp.setAdapter(pagerAdapter);
        int index = 0;
        // Without extras the first tab stays selected.
        if (getIntent().getExtras() != null) {
            index = getIntent().getExtras().getInt(CHOOSE_TAB_INDEX, 0);
        }
        mSlidingPrercordOrder.setCurrentTab(index);
    }

    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly, and the base class then handles the same
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
