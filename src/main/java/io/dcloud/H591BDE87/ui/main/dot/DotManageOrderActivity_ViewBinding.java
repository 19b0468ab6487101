/*
 * Binds the eight views of DotManageOrderActivity into its fields by resource id and nulls them
 * again on unbind. The views are the pager, the tab strip, and three button-and-underline pairs.
 * The one-argument constructor searches the activity window's decor view.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class DotManageOrderActivity_ViewBinding implements Unbinder {
  private DotManageOrderActivity target;

  @UiThread
  public DotManageOrderActivity_ViewBinding(DotManageOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotManageOrderActivity_ViewBinding(DotManageOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has a different type, and the
    // error names the field.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.bt_my_order = Utils.findRequiredViewAsType(source, R.id.bt_my_order, "field 'bt_my_order'", Button.class);
    target.bt_my_order_line = Utils.findRequiredViewAsType(source, R.id.bt_my_order_line, "field 'bt_my_order_line'", TextView.class);
    target.bt_wait_fahuo = Utils.findRequiredViewAsType(source, R.id.bt_wait_fahuo, "field 'bt_wait_fahuo'", Button.class);
    target.bt_wait_fahuo_line = Utils.findRequiredViewAsType(source, R.id.bt_wait_fahuo_line, "field 'bt_wait_fahuo_line'", TextView.class);
    target.bt_wait_shouhuo = Utils.findRequiredViewAsType(source, R.id.bt_wait_shouhuo, "field 'bt_wait_shouhuo'", Button.class);
    target.bt_wait_shouhuo_line = Utils.findRequiredViewAsType(source, R.id.bt_wait_shouhuo_line, "field 'bt_wait_shouhuo_line'", TextView.class);
  }

  @Override
  public void unbind() {
    DotManageOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the fields a
    // second time.
    this.target = null;

    target.vp = null;
    target.tl2 = null;
    target.bt_my_order = null;
    target.bt_my_order_line = null;
    target.bt_wait_fahuo = null;
    target.bt_wait_fahuo_line = null;
    target.bt_wait_shouhuo = null;
    target.bt_wait_shouhuo_line = null;
  }
}
