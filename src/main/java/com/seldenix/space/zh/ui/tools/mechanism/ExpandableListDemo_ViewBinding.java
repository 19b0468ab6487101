/*
 * Binds the activity's view field through ButterKnife: the constructor looks up the view with id
 * elv_coupon under the given root, which defaults to the window's decor view, and assigns it to
 * elv. unbind then clears that field and the stored target.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.test.SExpandableListView;

import io.dcloud.H591BDE87.R;

public class ExpandableListDemo_ViewBinding implements Unbinder {
  private ExpandableListDemo target;

  @UiThread
  public ExpandableListDemo_ViewBinding(ExpandableListDemo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandableListDemo_ViewBinding(ExpandableListDemo target, View source) {
    this.target = target;

    target.elv = Utils.findRequiredViewAsType(source, R.id.elv_coupon, "field 'elv'", SExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableListDemo target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv = null;
  }
}
