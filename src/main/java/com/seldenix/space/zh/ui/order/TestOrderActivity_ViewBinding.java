/*
 * Fills the activity's tab strip and pager fields from its window, or from a given root, and
 * clears them once in unbind.
 */
package com.seldenix.space.zh.ui.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class TestOrderActivity_ViewBinding implements Unbinder {
    private TestOrderActivity target;

    public TestOrderActivity_ViewBinding(TestOrderActivity target) {
        // The search starts at the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TestOrderActivity_ViewBinding(TestOrderActivity target, View source) {
        this.target = target;

        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TestOrderActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
