/*
 * Connects HeadPicActivity's grid and confirm-button fields to views looked up by id, and clears
 * them again on unbind. Each lookup requires a view with that id and type; the one-argument
 * constructor searches the activity window's decor view.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class HeadPicActivity_ViewBinding implements Unbinder {
  private HeadPicActivity target;

  public HeadPicActivity_ViewBinding(HeadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeadPicActivity_ViewBinding(HeadPicActivity target, View source) {
    this.target = target;

    target.gvPersonalCenterHead = Utils.findRequiredViewAsType(source, R.id.gv_personal_center_head, "field 'gvPersonalCenterHead'", GridView.class);
    target.btnPersonalCenterConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_confirm, "field 'btnPersonalCenterConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    HeadPicActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPersonalCenterHead = null;
    target.btnPersonalCenterConfirm = null;
  }
}
