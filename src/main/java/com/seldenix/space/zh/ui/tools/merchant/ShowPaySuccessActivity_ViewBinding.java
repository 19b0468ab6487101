/*
 * Binds the five result views of the withdrawal screen to its fields and releases them again. The
 * constructor looks each view up by id in a source view, which defaults to the activity's decor
 * view. unbind() nulls those fields and drops the target, so it can run only once per binding.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ShowPaySuccessActivity_ViewBinding implements Unbinder {
  private ShowPaySuccessActivity target;

  @UiThread
  public ShowPaySuccessActivity_ViewBinding(ShowPaySuccessActivity target) {
    // Uses the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPaySuccessActivity_ViewBinding(ShowPaySuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.tixian_success = Utils.findRequiredViewAsType(source, R.id.tixian_success, "field 'tixian_success'", TextView.class);
    target.tixian_success3 = Utils.findRequiredViewAsType(source, R.id.tixian_success3, "field 'tixian_success3'", TextView.class);
    target.img_icon_succes = Utils.findRequiredViewAsType(source, R.id.img_icon_succes, "field 'img_icon_succes'", ImageView.class);
    target.tixian_success1 = Utils.findRequiredViewAsType(source, R.id.tixian_success1, "field 'tixian_success1'", TextView.class);
    target.lin_tixian_success = Utils.findRequiredViewAsType(source, R.id.lin_tixian_success, "field 'lin_tixian_success'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPaySuccessActivity target = this.target;
    // The target is cleared before the fields, so a second unbind() fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixian_success = null;
    target.tixian_success3 = null;
    target.img_icon_succes = null;
    target.tixian_success1 = null;
    target.lin_tixian_success = null;
  }
}
