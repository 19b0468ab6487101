/*
 * Connects the fragment's six view fields to views in an inflated layout, and clears them again
 * later. The constructor looks up each id in the given root view and casts it to the field's type.
 * unbind sets the same fields to null and drops the fragment reference, so it can run only once
 * per binding.
 */
package io.dcloud.H591BDE87.fragment.proxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class AddFriendsUserDetailsNoFragment_ViewBinding implements Unbinder {
    private AddFriendsUserDetailsNoFragment target;

    /**
     * findRequiredViewAsType fails if an id is missing from source or its view has another type.
     * The quoted string names the field in that error.
     */
    public AddFriendsUserDetailsNoFragment_ViewBinding(AddFriendsUserDetailsNoFragment target,
                                                       View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
        target.txtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txt_add_friends_user_details_total, "field 'txtTotalMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        AddFriendsUserDetailsNoFragment target = this.target;
        // target is cleared before the fields, so a second unbind call throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.mRlEmptShow = null;
        target.mSwipeTarget = null;
        target.txtTotalMoney = null;
    }
}
