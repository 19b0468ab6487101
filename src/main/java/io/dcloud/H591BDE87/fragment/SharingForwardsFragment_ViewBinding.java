/*
 * Connects SharingForwardsFragment's view fields to views in an inflated layout, and later
 * disconnects them. The constructor looks up each view under source by its id, checks its type and
 * stores it in the matching field of the fragment. unbind sets all fifteen fields back to null.
 * Each is meant to be called once, in that order: construct once the view exists, and unbind when
 * it is torn down.
 */
package io.dcloud.H591BDE87.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

/**
 * Holds the fragment that was filled, so unbind clears the same object; a null here marks the
 * binding as already cleared.
 */
public class SharingForwardsFragment_ViewBinding implements Unbinder {
    private SharingForwardsFragment target;

    /**
     * Every lookup is required: findRequiredViewAsType fails if the id is missing from source or
     * the view is not of the given class, and names the quoted field in its message. A layout that
     * drops one of these ids therefore breaks binding at once instead of leaving a null field.
     */
    public SharingForwardsFragment_ViewBinding(SharingForwardsFragment target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.img_sharing_title = Utils.findRequiredViewAsType(source, R.id.img_sharing_title, "field 'img_sharing_title'", ImageView.class);
        target.tv_sharing_title = Utils.findRequiredViewAsType(source, R.id.tv_sharing_title, "field 'tv_sharing_title'", TextView.class);
        target.lin_search = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
        target.tv_serach_back = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tv_serach_back'", ImageView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.ib_right_home_menu = Utils.findRequiredViewAsType(source, R.id.ib_right_home_menu, "field 'ib_right_home_menu'", ImageView.class);
        target.ll_base_top = Utils.findRequiredViewAsType(source, R.id.ll_base_top, "field 'll_base_top'", LinearLayout.class);
        target.iv_back_left = Utils.findRequiredViewAsType(source, R.id.iv_back_left, "field 'iv_back_left'", ImageView.class);
    }

    @Override
    public void unbind() {
        SharingForwardsFragment target = this.target;
        // A second call throws instead of silently doing nothing, because the first call drops the
        // target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
        target.img_sharing_title = null;
        target.tv_sharing_title = null;
        target.lin_search = null;
        target.tv_serach_back = null;
        target.et_search = null;
        target.tv_search = null;
        target.ivEmpty = null;
        target.rlEmptShow = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.ib_right_home_menu = null;
        target.ll_base_top = null;
        target.iv_back_left = null;
    }
}
