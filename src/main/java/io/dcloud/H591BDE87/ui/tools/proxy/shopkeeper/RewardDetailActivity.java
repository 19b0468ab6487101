/*
 * Shows one person's pending reward details on two swipeable tabs, each a RewardDetailFragment
 * titled by mTitles in the same order. The launch extras choose the starting tab and the personId
 * given to both fragments. The 筛选 text on the right of the title bar opens the base class's time
 * dialog. This activity is registered as its listener, so the chosen range arrives in timeChoose,
 * which hands it to both fragments and refreshes them.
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
import io.dcloud.H591BDE87.fragment.proxy.shopkeeper.RewardDetailFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class RewardDetailActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Tab titles in pager order; each position must match the fragment added at the same index in
     * initWidget.
     */
    private String[] mTitles = {"转换豆明细", "现金明细"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Current tab index: it starts from the "show_fragment_number" extra (default 0) and then
     * follows the tab the user selects.
     */
    private int tabNo = 0;
    /**
     * Person whose rewards are listed; it is null when the extra is absent, and is then passed on
     * as null to both fragments.
     */
    public String personId;

    private String startTimeStr;
    private String endTimeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_reward_detail);
        ButterKnife.bind(this);
        showIvMenu(true, false, "待发放明细");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The left text view gets the filter label but is hidden at once, and the right image
        // button is removed. That leaves the right text view set up below as the only filter
        // control.
        getLeftTv("筛选");

        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("筛选");
        // Registers this activity as the time dialog's listener, so the range picked in the dialog
        // opened below comes back through timeChoose.
        setTimeSelectListener(this);

        //筛选
        getRightTv().setOnClickListener(v -> {
            showTimeChooseDialog2(false);
        });
        initWidget();
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    private void initWidget() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("show_fragment_number")) {
                tabNo = bundle.getInt("show_fragment_number", 0);
            }
        }

        if (null != bundle) {
            if (bundle.containsKey("personId")) {
                personId = bundle.getString("personId");
            }
        }
        RewardDetailFragment rewardDetailFragment1 = RewardDetailFragment.newInstance();
        Bundle bundle1 = new Bundle();
        // The "tabNo" argument tells each fragment which list it serves: 0 here, and 1 for the
        // second fragment.
        bundle1.putInt("tabNo", 0);
        bundle1.putString("personId", personId);
        rewardDetailFragment1.setArguments(bundle1);


        RewardDetailFragment rewardDetailFragment2 = RewardDetailFragment.newInstance();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tabNo", 1);
        bundle2.putString("personId", personId);
        rewardDetailFragment2.setArguments(bundle2);

        fragmentList.add(rewardDetailFragment1);
        fragmentList.add(rewardDetailFragment2);

        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(
                getSupportFragmentManager(),
                fragmentList,
                Arrays.asList(mTitles));

        vp.setAdapter(simpleFragmentPagerAdapter);
        tl2.setSnapOnTabClick(true);
        tl2.setViewPager(vp);
        // Both the pager and the tab strip are moved to the starting tab taken from the extras.
        vp.setCurrentItem(tabNo);
        tl2.setCurrentTab(tabNo);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabNo = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void timeChoose(String startTimeStr, String endTimeStr) {
        this.startTimeStr = startTimeStr;
        this.endTimeStr = endTimeStr;
        if (fragmentList != null && fragmentList.size() > 0) {

            RewardDetailFragment rewardDetailFragment1 = (RewardDetailFragment)fragmentList.get(0);
            rewardDetailFragment1.beginDate = this.startTimeStr;
            rewardDetailFragment1.endDate = this.endTimeStr;
            rewardDetailFragment1.onRefresh();

            RewardDetailFragment rewardDetailFragment2 = (RewardDetailFragment)fragmentList.get(1);
            rewardDetailFragment2.beginDate = this.startTimeStr;
            rewardDetailFragment2.endDate = this.endTimeStr;
            rewardDetailFragment2.onRefresh();
        }
    }
}
