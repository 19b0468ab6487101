/*
 * Runs a swipeable welcome guide: a ViewPager filled by ViewPagerAdapter, with a circle indicator
 * following its pages. The activity listens to page changes itself, showing the entry text on page
 * index 2 and hiding it on indices 0 and 1. Tapping that text opens MainActivity and finishes this
 * screen, so back does not return to the guide.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.ViewPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.view.CircleIndicatorView;

public class WelcomGuideActivity extends NormalActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;

    @BindView(R.id.prl_info)
    RelativeLayout prlInfo;
    @BindView(R.id.tv_login_into)
    TextView tvLoginInto;
    @BindView(R.id.indicator_view2)
    CircleIndicatorView indicatorView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_guide);
        showIvMenu(false, false, "", true, this);
        // Binding comes after setContentView, so tvLoginInto exists before initView attaches its
        // click listener.
        ButterKnife.bind(this);
        setToolbarGone();
        initView();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {

    }


    /**
     * init views
     */
    private void initView() {
        // The pager and indicator are looked up directly rather than through the bound fields. The
        // indicator lookup finds the same view as indicatorView2.
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mPagerAdapter = new ViewPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        // Registering this activity routes page changes to onPageSelected, which controls the
        // visibility of tvLoginInto.
        mViewPager.addOnPageChangeListener(this);

        CircleIndicatorView mIndicatorView2 = (CircleIndicatorView) findViewById(R.id.indicator_view2);
        mIndicatorView2.setUpWithViewPager(mViewPager);

        tvLoginInto.setOnClickListener(this);
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only indices 0, 1 and 2 are handled, and any other index leaves the text as it is. Each
        // branch checks the current state first, so a view that is GONE is never changed here.
        if (i == 0) {
            if (tvLoginInto.getVisibility() == View.VISIBLE) {
                tvLoginInto.setVisibility(View.INVISIBLE);
            }
        } else if (i == 1) {
            if (tvLoginInto.getVisibility() == View.VISIBLE) {
                tvLoginInto.setVisibility(View.INVISIBLE);
            }
        } else if (i == 2) {
            if (tvLoginInto.getVisibility() == View.INVISIBLE) {
                tvLoginInto.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(WelcomGuideActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
