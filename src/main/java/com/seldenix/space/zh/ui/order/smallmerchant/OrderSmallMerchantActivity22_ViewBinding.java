/*
 * Looks up the activity's SlidingTabLayout (id tl_2) and ViewPager (id vp) and stores them in its
 * tl2 and vp fields. The one-argument constructor searches the window's decor view. unbind() nulls
 * those fields and the kept target, so a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.order.smallmerchant;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class OrderSmallMerchantActivity22_ViewBinding implements Unbinder {
    private OrderSmallMerchantActivity22 target;

    public OrderSmallMerchantActivity22_ViewBinding(OrderSmallMerchantActivity22 target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderSmallMerchantActivity22_ViewBinding(OrderSmallMerchantActivity22 target, View source) {
        this.target = target;

        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderSmallMerchantActivity22 target = this.target;
        // A null target means unbind() has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
