/*
 * Assigns the six @BindView fields of NewMoneyRechargeRecordActivity to views found by id and sets
 * them back to null on unbind. The one-argument constructor searches the window's decor view, so
 * the layout must already be set. findRequiredViewAsType throws when an id is missing or the view
 * has the wrong type, and the quoted field name goes into that error message.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class NewMoneyRechargeRecordActivity_ViewBinding implements Unbinder {
    private NewMoneyRechargeRecordActivity target;

    public NewMoneyRechargeRecordActivity_ViewBinding(NewMoneyRechargeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewMoneyRechargeRecordActivity_ViewBinding(NewMoneyRechargeRecordActivity target, View source) {
        this.target = target;

        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewMoneyRechargeRecordActivity target = this.target;
        // Unbinding works only once. target is nulled next, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity no longer holds references to these views.
        target.ivEmpty = null;
        target.rlEmptShow = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
