/*
 * Binds the fragment's six view fields to views found by ID under the inflated root, and sets them
 * back to null on unbind. The fragment gets an instance from ButterKnife.bind and stores it as its
 * Unbinder.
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

public class AddFriendsUserDetailsFragment_ViewBinding implements Unbinder {
  private AddFriendsUserDetailsFragment target;

  public AddFriendsUserDetailsFragment_ViewBinding(AddFriendsUserDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, and the quoted field name
    // is used in that error.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.txtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txt_add_friends_user_details_total, "field 'txtTotalMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFriendsUserDetailsFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's null checks in its late callbacks detect.
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
    target.txtTotalMoney = null;
  }
}
