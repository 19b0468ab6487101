/*
 * Shows withdrawal records in two swipeable tabs, titled by mTitles, whose pages are the fragments
 * in fragmentList. The intent extra "show_fragment_number" picks the tab shown first. Tapping the
 * right header text opens a date-range dialog. The chosen range comes back through timeChoose,
 * which writes it into both fragments and refreshes them. Index 0 of fragmentList is always the
 * AutomaticWithdrawalRecordFragment and index 1 the WithdrawalCashRecordFragment, because
 * timeChoose casts by position.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.proxy.shopkeeper.AutomaticWithdrawalRecordFragment;
import io.dcloud.H591BDE87.fragment.proxy.shopkeeper.WithdrawalCashRecordFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class AutomaticWithdrawalRecordActivity extends NormalActivity implements SkiActivity.ITimeChoose {


    /**
     * The last date range returned by the dialog; both stay null until timeChoose runs once.
     */
    private String startTimeStr, endTimeStr;

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Tab titles in page order, so title i labels fragmentList.get(i).
     */
    private final String[] mTitles = {
            "转换豆提现", "现金提现"

    };
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Index of the tab to show. It is read once in initWidget and then only kept in step by
     * onTabSelect.
     */
    private int tabNo=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_reward_detail);
        ButterKnife.bind(AutomaticWithdrawalRecordActivity.this);
        showIvMenu(true, false, "提现记录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The left text view is set up and then hidden, so the only visible filter label is the
        // right text view set up just below.
        getLeftTv("筛选");
        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("筛选");
        // Registers this activity so timeChoose receives the range picked in the dialog opened
        // below.
        setTimeSelectListener(this);


        getRightTv().setOnClickListener(v -> {
            showTimeChooseDialog2(false);
        });
        initWidget();

    }

    private void initWidget() {
        Bundle bundle = getIntent().getExtras();
        // If the extra is missing, tabNo stays 0 and the first tab is shown.
        if (bundle != null && bundle.containsKey("show_fragment_number")) {
            tabNo = bundle.getInt("show_fragment_number", 0);

        }

        // Only the first fragment gets arguments, a fixed "tabNo" of 0. The cash fragment is
        // created without any.
        AutomaticWithdrawalRecordFragment fragment1 = AutomaticWithdrawalRecordFragment.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("tabNo", 0);
        fragment1.setArguments(bundle1);
        WithdrawalCashRecordFragment fragment2 = WithdrawalCashRecordFragment.newInstance();
        // This add order fixes the indexes that timeChoose depends on.
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);

        SimpleFragmentPagerAdapter mSimpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitles));
        vp.setAdapter(mSimpleFragmentPagerAdapter);
        // With snapping on, a tab click jumps straight to its page instead of scrolling smoothly.
        tl2.setSnapOnTabClick(true);
        tl2.setViewPager(vp);
        // Both the pager and the tab strip are set to tabNo, so the page and the highlighted tab
        // agree from the start.
        vp.setCurrentItem(tabNo);
        tl2.setCurrentTab(tabNo);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Records the selection; no other code in this activity acts on it after startup.
                tabNo = position;

            }

            @Override
            public void onTabReselect(int position) {

            }
        });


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

    @Override
    public void timeChoose(String startTimeStr, String endTimeStr) {
        // Keeps the range on the activity, then copies it into each fragment's own date fields
        // before calling its onRefresh, so each reload uses the new dates.
        AutomaticWithdrawalRecordActivity.this.startTimeStr = startTimeStr;
        AutomaticWithdrawalRecordActivity.this.endTimeStr = endTimeStr;
        if (fragmentList != null && fragmentList.size() > 0) {
            AutomaticWithdrawalRecordFragment fragment = (AutomaticWithdrawalRecordFragment) fragmentList.get(0);
            fragment.beginDate = AutomaticWithdrawalRecordActivity.this.startTimeStr;
            fragment.endDate = AutomaticWithdrawalRecordActivity.this.endTimeStr;
            fragment.onRefresh();

            // The cash fragment takes the range in fields named startTimeStr and endTimeStr, not
            // beginDate and endDate.
            WithdrawalCashRecordFragment fragment2 = (WithdrawalCashRecordFragment) fragmentList.get(1);
            fragment2.startTimeStr = AutomaticWithdrawalRecordActivity.this.startTimeStr;
            fragment2.endTimeStr = AutomaticWithdrawalRecordActivity.this.endTimeStr;
            fragment2.onRefresh();
        }
    }
}
