/*
 * Looks up seven views of the borrowed-beans friends screen in a root view and stores them in the
 * activity's fields: the empty-state image, tip and container, two image views, and the
 * swipe-to-load layout with its RecyclerView target. The one-argument constructor roots the lookup
 * at the window's decor view. unbind clears the same seven fields and the stored target, so a
 * second call throws.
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

/**
 * Binds the borrowed-beans friends screen's views (its @BindView fields) and nulls them on unbind.
 */
public class BorrowBeansFriendsActivity_ViewBinding implements Unbinder {
    private BorrowBeansFriendsActivity target;

    public BorrowBeansFriendsActivity_ViewBinding(BorrowBeansFriendsActivity target) {
        // Uses the decor view, so this must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public BorrowBeansFriendsActivity_ViewBinding(BorrowBeansFriendsActivity target, View source) {
        this.target = target;
        // Each lookup throws with the quoted field name when the id is missing or the view is of
        // another type.
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        // SwipeToLoadLayout locates its content by the swipe_target id, which is the RecyclerView
        // bound on the next line.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BorrowBeansFriendsActivity target = this.target;
        // this.target is cleared before the fields, so a repeated unbind fails fast instead of
        // nulling fields twice.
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
