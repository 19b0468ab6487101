/*
 * Binds the nickname input of UpdateNikeNameActivity by id and clears it again on unbind. A second
 * unbind throws because the target is already null.
 */
package io.dcloud.H591BDE87.ui.tools.myset;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class UpdateNikeNameActivity_ViewBinding implements Unbinder {
  private UpdateNikeNameActivity target;

  public UpdateNikeNameActivity_ViewBinding(UpdateNikeNameActivity target) {
    // Looks up from the window's decor view, so the layout must be set first. ButterKnife.bind in
    // onCreate reaches this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNikeNameActivity_ViewBinding(UpdateNikeNameActivity target, View source) {
    this.target = target;

    target.et_nike_name = Utils.findRequiredViewAsType(source, R.id.et_nike_name, "field 'et_nike_name'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateNikeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_nike_name = null;
  }
}
