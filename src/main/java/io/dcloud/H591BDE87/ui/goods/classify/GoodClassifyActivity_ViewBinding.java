/*
 * Binds the nine annotated view fields of GoodClassifyActivity from a view tree and releases them
 * again. The one-argument constructor uses the activity window's decor view as the root, so it
 * only finds the views once setContentView has run. Each lookup goes through
 * findRequiredViewAsType, which fails when the id is absent from the tree or the view has a
 * different type. unbind nulls the stored target before clearing the fields, so it may run once; a
 * second call throws IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.goods.classify;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class GoodClassifyActivity_ViewBinding implements Unbinder {
  private GoodClassifyActivity target;

  public GoodClassifyActivity_ViewBinding(GoodClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodClassifyActivity_ViewBinding(GoodClassifyActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when a lookup fails.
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
  public void unbind() {
    GoodClassifyActivity target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity stops referring to the bound views; the separately
    // looked-up tv_title is not touched here.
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
