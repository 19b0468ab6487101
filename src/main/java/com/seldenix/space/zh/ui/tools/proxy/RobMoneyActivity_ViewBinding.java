/*
 * Binds RobMoneyActivity's three view fields by id from a root view, and unbind sets them back to
 * null.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class RobMoneyActivity_ViewBinding implements Unbinder {
  private RobMoneyActivity target;

  @UiThread
  public RobMoneyActivity_ViewBinding(RobMoneyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobMoneyActivity_ViewBinding(RobMoneyActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing from the root or the view has another
    // type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobMoneyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.ivPic = null;
    target.llBuy = null;
  }
}
