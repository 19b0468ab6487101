/*
 * ButterKnife binding for the confirm button, both grids and both hint texts of
 * IndustryChooseActivity. The constructor looks each view up by id as a required view of the given
 * type and stores it in the activity's field. unbind clears all five fields and may be called only
 * once.
 */
package io.dcloud.H591BDE87.ui.industry;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

public class IndustryChooseActivity_ViewBinding implements Unbinder {
  private IndustryChooseActivity target;

  public IndustryChooseActivity_ViewBinding(IndustryChooseActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IndustryChooseActivity_ViewBinding(IndustryChooseActivity target, View source) {
    this.target = target;

    target.btnLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    target.gvMerchantBottom = Utils.findRequiredViewAsType(source, R.id.gv_merchant_bottom, "field 'gvMerchantBottom'", GridViewForScrollView.class);
    target.tvTish = Utils.findRequiredViewAsType(source, R.id.tv_tish, "field 'tvTish'", TextView.class);
    target.tvTishi2 = Utils.findRequiredViewAsType(source, R.id.tv_tishi2, "field 'tvTishi2'", TextView.class);
    target.gvMerchantTop = Utils.findRequiredViewAsType(source, R.id.gv_merchant_top, "field 'gvMerchantTop'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    IndustryChooseActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set.
    target.btnLoginLogin = null;
    target.gvMerchantBottom = null;
    target.tvTish = null;
    target.tvTishi2 = null;
    target.gvMerchantTop = null;
  }
}
