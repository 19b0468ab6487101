/*
 * Connects the two view fields of DotOrderAdressSelectActivity to their layout views by id, and
 * clears them again. The one-argument constructor searches under the window's decor view.
 * findRequiredViewAsType finds each id and casts the view to the field's type.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class DotOrderAdressSelectActivity_ViewBinding implements Unbinder {
  private DotOrderAdressSelectActivity target;

  @UiThread
  public DotOrderAdressSelectActivity_ViewBinding(DotOrderAdressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotOrderAdressSelectActivity_ViewBinding(DotOrderAdressSelectActivity target,
      View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.lv_dot_adress_list, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.tvDotAddReAdress = Utils.findRequiredViewAsType(source, R.id.tv_dot_add_re_adress, "field 'tvDotAddReAdress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotOrderAdressSelectActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity.
    this.target = null;

    target.swipeTarget = null;
    target.tvDotAddReAdress = null;
  }
}
