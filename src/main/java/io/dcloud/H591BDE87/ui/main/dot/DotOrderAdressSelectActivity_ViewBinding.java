/*
 * Finds the list view and the add-address text view by id and stores them in the activity's bound
 * fields. Calling unbind nulls them, and a second unbind call is refused.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class DotOrderAdressSelectActivity_ViewBinding implements Unbinder {
  private DotOrderAdressSelectActivity target;

  public DotOrderAdressSelectActivity_ViewBinding(DotOrderAdressSelectActivity target) {
    // The window's decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DotOrderAdressSelectActivity_ViewBinding(DotOrderAdressSelectActivity target,
      View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.lv_dot_adress_list, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.tvDotAddReAdress = Utils.findRequiredViewAsType(source, R.id.tv_dot_add_re_adress, "field 'tvDotAddReAdress'", TextView.class);
  }

  @Override
  public void unbind() {
    DotOrderAdressSelectActivity target = this.target;
    // The target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.tvDotAddReAdress = null;
  }
}
