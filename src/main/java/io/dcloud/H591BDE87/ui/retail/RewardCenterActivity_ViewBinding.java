/*
 * Connects RewardCenterActivity's rewardCenterRecycler field to the reward_center_recycler view
 * and clears it again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one takes any root view.
 */
package io.dcloud.H591BDE87.ui.retail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RewardCenterActivity_ViewBinding implements Unbinder {
    private RewardCenterActivity target;

    @UiThread
    public RewardCenterActivity_ViewBinding(RewardCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardCenterActivity_ViewBinding(RewardCenterActivity target, View source) {
        this.target = target;

        target.rewardCenterRecycler =
                Utils.findRequiredViewAsType(source, R.id.reward_center_recycler, "field 'rewardCenterRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardCenterActivity target = this.target;
        // The target is cleared on the first call, so calling unbind a second time throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rewardCenterRecycler = null;
    }
}
