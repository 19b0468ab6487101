/*
 * Fills LaiBeansActivity's six bound view fields by finding each id in a source view and checking
 * it has the expected widget type. unbind nulls all of them and drops the target reference.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class LaiBeansActivity_ViewBinding implements Unbinder {
  private LaiBeansActivity target;

  public LaiBeansActivity_ViewBinding(LaiBeansActivity target) {
    // Looks up views in the window's decor view, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LaiBeansActivity_ViewBinding(LaiBeansActivity target, View source) {
    this.target = target;

    target.img_shoudou = Utils.findRequiredViewAsType(source, R.id.img_shoudou, "field 'img_shoudou'", ImageView.class);
    target.tv_shoudou_name = Utils.findRequiredViewAsType(source, R.id.tv_shoudou_name, "field 'tv_shoudou_name'", TextView.class);
    target.tv_shoudou_confmit = Utils.findRequiredViewAsType(source, R.id.tv_shoudou_confmit, "field 'tv_shoudou_confmit'", TextView.class);
    target.tv_shoudou_num = Utils.findRequiredViewAsType(source, R.id.tv_shoudou_num, "field 'tv_shoudou_num'", TextView.class);
    target.tv_create_time_bean = Utils.findRequiredViewAsType(source, R.id.tv_create_time_bean, "field 'tv_create_time_bean'", TextView.class);
    target.btn_confirm_bean = Utils.findRequiredViewAsType(source, R.id.btn_confirm_bean, "field 'btn_confirm_bean'", Button.class);
  }

  @Override
  public void unbind() {
    LaiBeansActivity target = this.target;
    // Nulling target before clearing the fields means a second unbind call throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_shoudou = null;
    target.tv_shoudou_name = null;
    target.tv_shoudou_confmit = null;
    target.tv_shoudou_num = null;
    target.tv_create_time_bean = null;
    target.btn_confirm_bean = null;
  }
}
