/*
 * Fills WelcomGuideActivity's tvLoginInto, indicatorView2 and prlInfo from a view tree, and nulls
 * them on unbind. A missing id or a view of the wrong type fails at bind time instead of leaving a
 * null field.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.CircleIndicatorView;

public class WelcomGuideActivity_ViewBinding implements Unbinder {
  private WelcomGuideActivity target;

  public WelcomGuideActivity_ViewBinding(WelcomGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomGuideActivity_ViewBinding(WelcomGuideActivity target, View source) {
    this.target = target;

    target.tvLoginInto = Utils.findRequiredViewAsType(source, R.id.tv_login_into, "field 'tvLoginInto'", TextView.class);
    target.indicatorView2 = Utils.findRequiredViewAsType(source, R.id.indicator_view2, "field 'indicatorView2'", CircleIndicatorView.class);
    target.prlInfo = Utils.findRequiredViewAsType(source, R.id.prl_info, "field 'prlInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WelcomGuideActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginInto = null;
    target.indicatorView2 = null;
    target.prlInfo = null;
  }
}
