/*
 * Binds BeanExplainActivity's two TextView fields by id under a root view and nulls them on
 * unbind; the one-argument constructor uses the activity's decor view as the root.
 */
package io.dcloud.H591BDE87.ui.sendbeans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class BeanExplainActivity_ViewBinding implements Unbinder {
  private BeanExplainActivity target;

  public BeanExplainActivity_ViewBinding(BeanExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeanExplainActivity_ViewBinding(BeanExplainActivity target, View source) {
    this.target = target;

    // Both ids must exist as TextViews in the bound layout, or the lookup fails.
    target.tvBeanSetNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_set_num, "field 'tvBeanSetNum'", TextView.class);
    target.tvThreeExplain = Utils.findRequiredViewAsType(source, R.id.tv_three_explain, "field 'tvThreeExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    BeanExplainActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeanSetNum = null;
    target.tvThreeExplain = null;
  }
}
