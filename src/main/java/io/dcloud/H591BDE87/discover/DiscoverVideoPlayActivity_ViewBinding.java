/*
 * Wires the activity's two view fields to views looked up by id, and clears them on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package io.dcloud.H591BDE87.discover;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DiscoverVideoPlayActivity_ViewBinding implements Unbinder {
    private DiscoverVideoPlayActivity target;

    public DiscoverVideoPlayActivity_ViewBinding(DiscoverVideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscoverVideoPlayActivity_ViewBinding(DiscoverVideoPlayActivity target, View source) {
        this.target = target;

        // Butter Knife throws if the id is missing or the view has another type.
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
        target.activityDetailPlayer = Utils.findRequiredViewAsType(source, R.id.activity_detail_player, "field 'activityDetailPlayer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DiscoverVideoPlayActivity target = this.target;
        // The target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.activityDetailPlayer = null;
    }
}
