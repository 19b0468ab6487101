/*
 * Connects the fragment's seven view fields to views found by id inside a source view, and clears
 * them again on unbind. The constructor looks up each id as a required view of the given type, so
 * binding fails if any view is missing or of another type. unbind nulls every field and the target
 * reference, and it may run only once per binding.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseSM;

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

public class ConsignmentMechanismSMOrderFragment_ViewBinding implements Unbinder {
    private ConsignmentMechanismSMOrderFragment target;

    @UiThread
    public ConsignmentMechanismSMOrderFragment_ViewBinding(ConsignmentMechanismSMOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view cannot be cast. The quoted
        // field name appears in that error.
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
        ConsignmentMechanismSMOrderFragment target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields is what lets the fragment's response callback detect a destroyed
        // view by checking swipeToLoadLayout for null.
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
