/*
 * Binds the single tv_all_top_view TextView of a TestFrame1 layout into the fragment, and unbind
 * sets it back to null, throwing if called twice.
 */
package com.seldenix.space.zh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class TestFrame1_ViewBinding implements Unbinder {
  private TestFrame1 target;

  @UiThread
  public TestFrame1_ViewBinding(TestFrame1 target, View source) {
    this.target = target;

    // Throws if source has no view with this id or if that view is not a TextView.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFrame1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTopView = null;
  }
}
