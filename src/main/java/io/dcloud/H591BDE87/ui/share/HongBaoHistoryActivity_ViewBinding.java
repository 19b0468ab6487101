/*
 * Assigns the six views HongBaoHistoryActivity declares with @BindView, finding each by id under a
 * root view and casting it to the field's type; the one-argument constructor uses the activity
 * window's decor view as that root. unbind drops the activity reference and nulls those same six
 * fields, and throws if the binding was already cleared.
 */
package io.dcloud.H591BDE87.ui.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class HongBaoHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what the guard in unbind checks.
   */
  private HongBaoHistoryActivity target;

  public HongBaoHistoryActivity_ViewBinding(HongBaoHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HongBaoHistoryActivity_ViewBinding(HongBaoHistoryActivity target, View source) {
    this.target = target;

    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.tvHongbaoNum2 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_num2, "field 'tvHongbaoNum2'", TextView.class);
    target.linHongbaoNum2 = Utils.findRequiredViewAsType(source, R.id.lin_hongbao_num2, "field 'linHongbaoNum2'", LinearLayout.class);
    target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'tvNameShow'", TextView.class);
    // The view with this id must be a ListView, since the activity later sets its adapter on this
    // field.
    target.lvShow = Utils.findRequiredViewAsType(source, R.id.lv_show, "field 'lvShow'", ListView.class);
    target.tvNameShow2 = Utils.findRequiredViewAsType(source, R.id.tv_name_show2, "field 'tvNameShow2'", TextView.class);
  }

  @Override
  public void unbind() {
    HongBaoHistoryActivity target = this.target;
    // A second unbind throws here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShuoming = null;
    target.tvHongbaoNum2 = null;
    target.linHongbaoNum2 = null;
    target.tvNameShow = null;
    target.lvShow = null;
    target.tvNameShow2 = null;
  }
}
