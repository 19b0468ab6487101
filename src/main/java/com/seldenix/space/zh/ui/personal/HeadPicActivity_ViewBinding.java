/*
 * Connects HeadPicActivity's avatar grid and confirm button to their fields. Each view is looked
 * up by id in the activity window's decor view or in a given root, and the lookup throws if the
 * view is missing or has another type. unbind nulls both fields and the target, and it throws if
 * it is called a second time.
 */
package com.seldenix.space.zh.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class HeadPicActivity_ViewBinding implements Unbinder {
  private HeadPicActivity target;

  @UiThread
  public HeadPicActivity_ViewBinding(HeadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadPicActivity_ViewBinding(HeadPicActivity target, View source) {
    this.target = target;

    target.gvPersonalCenterHead = Utils.findRequiredViewAsType(source, R.id.gv_personal_center_head, "field 'gvPersonalCenterHead'", GridView.class);
    target.btnPersonalCenterConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_confirm, "field 'btnPersonalCenterConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPersonalCenterHead = null;
    target.btnPersonalCenterConfirm = null;
  }
}
