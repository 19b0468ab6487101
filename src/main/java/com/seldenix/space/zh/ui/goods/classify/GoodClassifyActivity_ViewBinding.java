/*
 * Fills the activity's annotated view fields by looking up each id under a source view and casting
 * it to the field's type, and sets them back to null on unbind. The one-argument constructor uses
 * the activity window's decor view as the source, so it only finds views once setContentView has
 * run. unbind works once; a second call throws.
 */
package com.seldenix.space.zh.ui.goods.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class GoodClassifyActivity_ViewBinding implements Unbinder {
  private GoodClassifyActivity target;

  @UiThread
  public GoodClassifyActivity_ViewBinding(GoodClassifyActivity target) {
    // The decor view is the root of the whole window, so every id from the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodClassifyActivity_ViewBinding(GoodClassifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.lvMenuLeft = Utils.findRequiredViewAsType(source, R.id.lv_menu_left, "field 'lvMenuLeft'", ListView.class);
    target.lvMenuRight = Utils.findRequiredViewAsType(source, R.id.lv_menu_right, "field 'lvMenuRight'", ListView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.ivNetworkShowIcon = Utils.findRequiredViewAsType(source, R.id.iv_network_show_icon, "field 'ivNetworkShowIcon'", ImageView.class);
    target.tvNetworkShowtip1 = Utils.findRequiredViewAsType(source, R.id.tv_network_showtip1, "field 'tvNetworkShowtip1'", TextView.class);
    target.tvNetworkShowtip2 = Utils.findRequiredViewAsType(source, R.id.tv_network_showtip2, "field 'tvNetworkShowtip2'", TextView.class);
    target.btnNoNetworkRetry = Utils.findRequiredViewAsType(source, R.id.btn_no_network_retry, "field 'btnNoNetworkRetry'", Button.class);
    target.llNetworkShow = Utils.findRequiredViewAsType(source, R.id.ll_network_show, "field 'llNetworkShow'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call to unbind fails the null check
    // above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.lvMenuLeft = null;
    target.lvMenuRight = null;
    target.tvTitile = null;
    target.llShow = null;
    target.ivNetworkShowIcon = null;
    target.tvNetworkShowtip1 = null;
    target.tvNetworkShowtip2 = null;
    target.btnNoNetworkRetry = null;
    target.llNetworkShow = null;
  }
}
