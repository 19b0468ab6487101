/*
 * Binds the cart activity's only view, the pager with id vp_home, from a root view into the
 * activity's vpHome field and clears it again on unbind. Without a root view, the activity
 * window's decor view is used; a second unbind throws because the stored activity is already null.
 */
package io.dcloud.H591BDE87.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    private ShoppingCartActivity target;

    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
        this.target = target;

        target.vpHome =Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    }
    @Override
    public void unbind() {
        ShoppingCartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vpHome = null;
    }
}
