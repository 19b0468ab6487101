/*
 * Looks up the tab strip and the view pager of PrerecordOrderAddActivity by id and assigns them to
 * its fields. The lookups are required, so a missing or mistyped view throws while binding.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class PrerecordOrderAddActivity_ViewBinding implements Unbinder {
    private PrerecordOrderAddActivity target;

    public PrerecordOrderAddActivity_ViewBinding(PrerecordOrderAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrerecordOrderAddActivity_ViewBinding(PrerecordOrderAddActivity target, View source) {
        this.target = target;

        target.mSlidingPrercordOrder = Utils.findRequiredViewAsType(source, R.id.tl_prercord_order, "field 'mSlidingPrercordOrder'", SlidingTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_prercord_order, "field 'mVp'", ViewPager.class);
    }

    /**
     * Clears the two fields once. A second call finds the target already null and throws.
     */
    @Override
    public void unbind() {
        PrerecordOrderAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingPrercordOrder = null;
        target.mVp = null;
    }
}
