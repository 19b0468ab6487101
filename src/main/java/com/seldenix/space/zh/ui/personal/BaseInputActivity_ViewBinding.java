/*
 * Connects BaseInputActivity's input field and confirm button to the views with matching ids under
 * a root view, and clears both fields again on unbind.
 */
package com.seldenix.space.zh.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class BaseInputActivity_ViewBinding implements Unbinder {
  private BaseInputActivity target;

  @UiThread
  public BaseInputActivity_ViewBinding(BaseInputActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseInputActivity_ViewBinding(BaseInputActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not the stated type.
    target.etPersonalCenterInput = Utils.findRequiredViewAsType(source, R.id.et_personal_center_input, "field 'etPersonalCenterInput'", EditText.class);
    target.btnPersonalCenterInputConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_input_confirm, "field 'btnPersonalCenterInputConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInputActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPersonalCenterInput = null;
    target.btnPersonalCenterInputConfirm = null;
  }
}
