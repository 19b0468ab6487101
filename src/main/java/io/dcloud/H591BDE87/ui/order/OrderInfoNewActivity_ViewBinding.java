/*
 * ButterKnife view binding that finds R.id.vp in the source view and stores it in the activity's
 * vp field, then clears it again on unbind. The lookup throws if the view is missing or is not a
 * ViewPager.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class OrderInfoNewActivity_ViewBinding implements Unbinder {
    private OrderInfoNewActivity target;


    @UiThread
    public OrderInfoNewActivity_ViewBinding(OrderInfoNewActivity target) {
        // With no source given, the search starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInfoNewActivity_ViewBinding(OrderInfoNewActivity target, View source) {
        this.target = target;

        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);

    }

    @Override
    public void unbind() {
        OrderInfoNewActivity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.vp = null;

    }
}
