/*
 * Finds each of the activity's seven bound views by id under a root view and assigns it to the
 * matching field, and unbind sets those fields back to null. Construction does the binding, and
 * unbind may be called once afterwards.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class PreferentialDigPromotingActivity_ViewBinding implements Unbinder {
    private PreferentialDigPromotingActivity target;

    public PreferentialDigPromotingActivity_ViewBinding(PreferentialDigPromotingActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    public PreferentialDigPromotingActivity_ViewBinding(PreferentialDigPromotingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // field name goes into that error message.
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PreferentialDigPromotingActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call always throws instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
