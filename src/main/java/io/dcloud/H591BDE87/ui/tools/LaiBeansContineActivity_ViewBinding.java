/*
 * Connects the activity's ten view fields to views in its layout, and clears them again. Each
 * constructor looks every id up under a root view, checks the view's type and fails on a missing
 * view, naming the field in the message. unbind nulls every field and the target reference, so a
 * second call throws IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class LaiBeansContineActivity_ViewBinding implements Unbinder {
  private LaiBeansContineActivity target;

  public LaiBeansContineActivity_ViewBinding(LaiBeansContineActivity target) {
    // Uses the window's whole decor view as the root, so it must run after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public LaiBeansContineActivity_ViewBinding(LaiBeansContineActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error text, so a missing or wrongly typed view in
    // activity_shoudou_contine points to the field involved.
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
  public void unbind() {
    LaiBeansContineActivity target = this.target;
    // The target is cleared before the fields, which makes this check the guard against unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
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
