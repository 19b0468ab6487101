/*
 * Generated ButterKnife binder for the recharge-record screen: it finds ten views in a root view,
 * assigns them to the activity's package-visible fields, and nulls them all in unbind. Binding has
 * to happen before the activity touches these fields, since they stay null until then.
 */
package com.seldenix.space.zh.ui.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeRecordActivity_ViewBinding implements Unbinder {
    private MoneyRechargeRecordActivity target;

    @UiThread
    public MoneyRechargeRecordActivity_ViewBinding(MoneyRechargeRecordActivity target) {
        // The window's decor view serves as the root when none is given, so every id is searched
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyRechargeRecordActivity_ViewBinding(MoneyRechargeRecordActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has another class, so a layout change that drops or retypes one of
        // these ids breaks binding at once.
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyRechargeRecordActivity target = this.target;
        // The binder can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same ten fields are reset, so any use of them after unbind sees null.
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.ivArrow = null;
        target.ivSuccess = null;
        target.progressbar = null;
        target.tvRefresh = null;
        target.swipeTarget = null;
        target.tvLoadMore = null;
        target.swipeToLoadLayout = null;
    }
}
