/*
 * Looks up each of the activity's ten bound views by id, casts it to the field's type and assigns
 * it, then on unbind sets the same fields back to null.
 */
package com.seldenix.space.zh.ui.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * Keeps the target between binding and unbind; a null target means the bindings were already
 * cleared.
 */
public class LaiBeansContineActivity_ViewBinding implements Unbinder {
  private LaiBeansContineActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * constructor runs.
   */
  @UiThread
  public LaiBeansContineActivity_ViewBinding(LaiBeansContineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaiBeansContineActivity_ViewBinding(LaiBeansContineActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // field name appears in the error message.
    target.img_shoudou3 = Utils.findRequiredViewAsType(source, R.id.img_shoudou3, "field 'img_shoudou3'", ImageView.class);
    target.tv_shoudou_name3 = Utils.findRequiredViewAsType(source, R.id.tv_shoudou_name3, "field 'tv_shoudou_name3'", TextView.class);
    target.tv_shoudou_confmit3 = Utils.findRequiredViewAsType(source, R.id.tv_shoudou_confmit3, "field 'tv_shoudou_confmit3'", TextView.class);
    target.tv_shoudou_num3 = Utils.findRequiredViewAsType(source, R.id.tv_shoudou_num3, "field 'tv_shoudou_num3'", TextView.class);
    target.btn_confirm_bean3 = Utils.findRequiredViewAsType(source, R.id.btn_confirm_bean3, "field 'btn_confirm_bean3'", Button.class);
    target.btn_confirm_bean33 = Utils.findRequiredViewAsType(source, R.id.btn_confirm_bean33, "field 'btn_confirm_bean33'", Button.class);
    target.tv_shoudou_name31 = Utils.findRequiredViewAsType(source, R.id.tv_shoudou_name31, "field 'tv_shoudou_name31'", TextView.class);
    target.tv_shoudou_confmit32 = Utils.findRequiredViewAsType(source, R.id.tv_shoudou_confmit32, "field 'tv_shoudou_confmit32'", TextView.class);
    target.tv_create_time_bean31 = Utils.findRequiredViewAsType(source, R.id.tv_create_time_bean31, "field 'tv_create_time_bean31'", TextView.class);
    target.tv_create_time_bean32 = Utils.findRequiredViewAsType(source, R.id.tv_create_time_bean32, "field 'tv_create_time_bean32'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaiBeansContineActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer refers to the views after unbinding.
    target.img_shoudou3 = null;
    target.tv_shoudou_name3 = null;
    target.tv_shoudou_confmit3 = null;
    target.tv_shoudou_num3 = null;
    target.btn_confirm_bean3 = null;
    target.btn_confirm_bean33 = null;
    target.tv_shoudou_name31 = null;
    target.tv_shoudou_confmit32 = null;
    target.tv_create_time_bean31 = null;
    target.tv_create_time_bean32 = null;
  }
}
