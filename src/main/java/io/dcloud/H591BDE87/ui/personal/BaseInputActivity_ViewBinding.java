/*
 * Connects BaseInputActivity's two bound fields to the input box and the confirm button in its
 * layout, and clears them again on unbind.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class BaseInputActivity_ViewBinding implements Unbinder {
  private BaseInputActivity target;

  public BaseInputActivity_ViewBinding(BaseInputActivity target) {
    // Searches the activity's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BaseInputActivity_ViewBinding(BaseInputActivity target, View source) {
    this.target = target;

    target.etPersonalCenterInput = Utils.findRequiredViewAsType(source, R.id.et_personal_center_input, "field 'etPersonalCenterInput'", EditText.class);
    target.btnPersonalCenterInputConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_input_confirm, "field 'btnPersonalCenterInputConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    BaseInputActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPersonalCenterInput = null;
    target.btnPersonalCenterInputConfirm = null;
  }
}
