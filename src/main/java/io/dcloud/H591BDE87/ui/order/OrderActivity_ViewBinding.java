/*
 * Binds the tab bar tl2 and the pager vp of an OrderActivity by resource id and releases both on
 * unbind, which may run only once.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    public OrderActivity_ViewBinding(OrderActivity target) {
        // Searches the whole window content, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        this.target = target;

        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // A repeated unbind throws here, since target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
