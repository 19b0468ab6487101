/*
 * Shows a screen of three tabs whose pages are CurrentStockMiniFragment, TodayExchangeMiniFragment
 * and TodayPurchaseMiniFragment, with a coloured spacer at the top sized to the status bar.
 * bindLayout inflates the layout and binds the views. initView uses those bound views, so it must
 * run after bindLayout. onDestroyView releases the bindings.
 */
package com.seldenix.space.zh.fragment.supermarket;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;

public class StockForMiniFragment extends BaseLazyFragment {
    @BindView(R.id.tl_2) SlidingTabLayout tl2;
    @BindView(R.id.vp) ViewPager vp;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    Unbinder unbinder;

    /**
     * Pages in tab order; entry i is shown under mTitles[i], so both must keep the same order and
     * length.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String[] mTitles = {"当前库存", "当前兑换", "当前采购"};

    @Override
    protected void initData() {
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_mini_stock, null);
        // Binding happens before tvAllTopView is used below; the returned unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);

        // Full width and exactly as tall as the value getStatusBarHeight returns.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.find_top_color));
        tvAllTopView.setLayoutParams(params);
        return mRootView;
    }

    @Override
    public void initView() {
        CurrentStockMiniFragment currentStockFragment = new CurrentStockMiniFragment();//当前库存
        TodayExchangeMiniFragment todayExchangeFragment = new TodayExchangeMiniFragment();//当前兑换
        TodayPurchaseMiniFragment todayPurchaseFragment = new TodayPurchaseMiniFragment();//当前采购

        fragmentList.add(currentStockFragment);
        fragmentList.add(todayExchangeFragment);
        fragmentList.add(todayPurchaseFragment);

        tl2.setViewPager(vp, mTitles, getActivity(), fragmentList);

        // The adapter uses the child fragment manager, so the three pages are managed by this
        // fragment rather than by the activity.
        SimpleFragmentPagerAdapter pageAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, Arrays.asList(mTitles));
        vp.setAdapter(pageAdapter);

        tl2.setCurrentTab(0);
        // Both callbacks do nothing, so selecting or reselecting a tab has no extra effect here.
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind may run once per bindLayout; a second call without a new bind throws.
        unbinder.unbind();
    }
}
