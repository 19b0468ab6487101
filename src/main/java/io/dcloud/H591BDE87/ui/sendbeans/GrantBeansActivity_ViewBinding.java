/*
 * Copies twelve views from the GrantBeansActivity layout into that activity's fields: three
 * EditText inputs and nine TextViews. Each is found by resource id under a root view and cast to
 * the field's type. The single-argument constructor uses the activity window's decor view as that
 * root, so the content view must already be set. unbind drops the activity reference first, then
 * nulls every field it assigned, and throws if called again.
 */
package io.dcloud.H591BDE87.ui.sendbeans;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class GrantBeansActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private GrantBeansActivity target;

  public GrantBeansActivity_ViewBinding(GrantBeansActivity target) {
    // Uses the whole window as the search root for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  public GrantBeansActivity_ViewBinding(GrantBeansActivity target, View source) {
    this.target = target;

    target.tvBeansTitle = Utils.findRequiredViewAsType(source, R.id.tv_beans_title, "field 'tvBeansTitle'", TextView.class);
    target.tvBeansPin = Utils.findRequiredViewAsType(source, R.id.tv_beans_pin, "field 'tvBeansPin'", TextView.class);
    target.tvBeansLast = Utils.findRequiredViewAsType(source, R.id.tv_beans_last, "field 'tvBeansLast'", TextView.class);
    // Bound as EditText, so the view with this id must be an EditText or a subclass, or binding
    // fails; the same holds for the other two inputs.
    target.etBeanTotalAmount = Utils.findRequiredViewAsType(source, R.id.et_bean_total_amount, "field 'etBeanTotalAmount'", EditText.class);
    target.tvBeanTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_bean_type_title, "field 'tvBeanTypeTitle'", TextView.class);
    target.tvBeanTypeClick = Utils.findRequiredViewAsType(source, R.id.tv_bean_type_click, "field 'tvBeanTypeClick'", TextView.class);
    target.tvBeansNumLast = Utils.findRequiredViewAsType(source, R.id.tv_beans_num_last, "field 'tvBeansNumLast'", TextView.class);
    target.etBeanTotalNum = Utils.findRequiredViewAsType(source, R.id.et_bean_total_num, "field 'etBeanTotalNum'", EditText.class);
    target.etBeansContent = Utils.findRequiredViewAsType(source, R.id.et_beans_content, "field 'etBeansContent'", EditText.class);
    target.tvBottomBeansAmount = Utils.findRequiredViewAsType(source, R.id.tv_bottom_beans_amount, "field 'tvBottomBeansAmount'", TextView.class);
    target.tvGrantBeans = Utils.findRequiredViewAsType(source, R.id.tv_grant_beans, "field 'tvGrantBeans'", TextView.class);
    target.tvBeansRecord = Utils.findRequiredViewAsType(source, R.id.tv_beans_record, "field 'tvBeansRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    GrantBeansActivity target = this.target;
    // Throws on a repeated unbind, since the first call left the reference null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeansTitle = null;
    target.tvBeansPin = null;
    target.tvBeansLast = null;
    target.etBeanTotalAmount = null;
    target.tvBeanTypeTitle = null;
    target.tvBeanTypeClick = null;
    target.tvBeansNumLast = null;
    target.etBeanTotalNum = null;
    target.etBeansContent = null;
    target.tvBottomBeansAmount = null;
    target.tvGrantBeans = null;
    target.tvBeansRecord = null;
  }
}
