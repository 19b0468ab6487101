/*
 * Finds the NoScrollViewPager with id vp_home in the given view, or by default in the window's
 * decor view, and puts it in the activity's vpHome field; a missing view makes the lookup throw.
 * unbind() nulls vpHome and the kept target, and a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

public class MerchantShopCarActivity_ViewBinding implements Unbinder {
    private MerchantShopCarActivity target;

    public MerchantShopCarActivity_ViewBinding(MerchantShopCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerchantShopCarActivity_ViewBinding(MerchantShopCarActivity target, View source) {
        this.target = target;

        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MerchantShopCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vpHome = null;
    }
}
