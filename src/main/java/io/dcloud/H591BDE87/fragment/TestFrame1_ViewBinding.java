/*
 * Binds TestFrame1's tvAllTopView field to the TextView with id tv_all_top_view in the given view;
 * unbind clears that field.
 */
package io.dcloud.H591BDE87.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class TestFrame1_ViewBinding implements Unbinder {
  private TestFrame1 target;

  public TestFrame1_ViewBinding(TestFrame1 target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
  }

  @Override
  public void unbind() {
    TestFrame1 target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTopView = null;
  }
}
