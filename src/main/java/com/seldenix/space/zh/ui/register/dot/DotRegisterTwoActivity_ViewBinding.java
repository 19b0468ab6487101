/*
 * Binds the four views of this registration step into the activity's fields by resource id: two
 * password EditTexts, a clause TextView and an agree Button. unbind nulls the same four fields.
 * Each lookup is required, so the layout with all four ids must already be set when the binding is
 * built.
 */
package com.seldenix.space.zh.ui.register.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotRegisterTwoActivity_ViewBinding implements Unbinder {
  private DotRegisterTwoActivity target;

  @UiThread
  public DotRegisterTwoActivity_ViewBinding(DotRegisterTwoActivity target) {
    // The window's decor view is the search root here, so the activity's content view must be in
    // place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotRegisterTwoActivity_ViewBinding(DotRegisterTwoActivity target, View source) {
    this.target = target;

    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_dot_psw, "field 'etPsw'", EditText.class);
    target.etConfirmPsw = Utils.findRequiredViewAsType(source, R.id.et_dot_confirm_psw, "field 'etConfirmPsw'", EditText.class);
    target.etClause = Utils.findRequiredViewAsType(source, R.id.et_dot_re_clause, "field 'etClause'", TextView.class);
    target.etAgreeClause = Utils.findRequiredViewAsType(source, R.id.btn_dot_agree_re_clause, "field 'etAgreeClause'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotRegisterTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.etPsw = null;
    target.etConfirmPsw = null;
    target.etClause = null;
    target.etAgreeClause = null;
  }
}
