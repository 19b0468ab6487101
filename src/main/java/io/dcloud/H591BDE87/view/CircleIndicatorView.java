/*
 * Sizes the dot row to the pager adapter's page count once, then follows the pager's page
 * selection to highlight the matching dot.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Page dots of a ViewPager (MyPageIndicator's dots): one per page, the shown page's highlighted.
 */
public class CircleIndicatorView extends MyPageIndicator {

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        // The count is read only here, so pages added later are not reflected, and the pager must
        // already have its adapter.
        initIndicator(viewPager.getAdapter().getCount());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedPage(position);
            }
        });
    }
}
