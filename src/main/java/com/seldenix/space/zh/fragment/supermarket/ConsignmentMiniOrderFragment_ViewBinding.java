/*
 * Wires the fragment's annotated view fields to the inflated layout: the constructor looks up each
 * id in source and assigns it to the target, and each lookup throws if the id is missing or has
 * the wrong type. unbind nulls those fields and the stored target, so the fragment holds no views
 * after it, and a second call throws.
 */
package com.seldenix.space.zh.fragment.supermarket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class ConsignmentMiniOrderFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards.
     */
    private ConsignmentMiniOrderFragment target;

    /**
     * Must run on the UI thread, right after the layout is inflated.
     */
    @UiThread
    public ConsignmentMiniOrderFragment_ViewBinding(ConsignmentMiniOrderFragment target, View source) {
        this.target = target;

        target.tvShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_show_beans, "field 'tvShowBeans'", TextView.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsignmentMiniOrderFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShowBeans = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
