/*
 * Looks up the activity's three bound views by id under a root view and stores them in its fields,
 * failing if any view is missing or of the wrong type; unbind clears them.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class RobMoneyActivity_ViewBinding implements Unbinder {
  private RobMoneyActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must have run first.
   */
  public RobMoneyActivity_ViewBinding(RobMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RobMoneyActivity_ViewBinding(RobMoneyActivity target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RobMoneyActivity target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.ivPic = null;
    target.llBuy = null;
  }
}
