/*
 * Binds the six views of LaiBeansActivity to its fields by resource id and clears them again. The
 * one-argument constructor searches under the activity window's decor view; the two-argument one
 * searches any given root. unbind nulls every field and works only once per binding.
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

public class LaiBeansActivity_ViewBinding implements Unbinder {
  private LaiBeansActivity target;

  @UiThread
  public LaiBeansActivity_ViewBinding(LaiBeansActivity target) {
    // The decor view holds the content view only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaiBeansActivity_ViewBinding(LaiBeansActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name goes into that error message.
    target.img_shoudou = Utils.findRequiredViewAsType(source, R.id.img_shoudou, "field 'img_shoudou'", ImageView.class);
    target.tv_shoudou_name = Utils.findRequiredViewAsType(source, R.id.tv_shoudou_name, "field 'tv_shoudou_name'", TextView.class);
    target.tv_shoudou_confmit = Utils.findRequiredViewAsType(source, R.id.tv_shoudou_confmit, "field 'tv_shoudou_confmit'", TextView.class);
    target.tv_shoudou_num = Utils.findRequiredViewAsType(source, R.id.tv_shoudou_num, "field 'tv_shoudou_num'", TextView.class);
    target.tv_create_time_bean = Utils.findRequiredViewAsType(source, R.id.tv_create_time_bean, "field 'tv_create_time_bean'", TextView.class);
    target.btn_confirm_bean = Utils.findRequiredViewAsType(source, R.id.btn_confirm_bean, "field 'btn_confirm_bean'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaiBeansActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.img_shoudou = null;
    target.tv_shoudou_name = null;
    target.tv_shoudou_confmit = null;
    target.tv_shoudou_num = null;
    target.tv_create_time_bean = null;
    target.btn_confirm_bean = null;
  }
}
