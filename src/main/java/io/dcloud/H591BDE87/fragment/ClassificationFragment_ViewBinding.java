/*
 * Connects the category fragment's view fields to views in its inflated layout and clears them
 * again later. The constructor looks up each id under source and casts it to the field's type;
 * unbind drops the stored target and nulls every field, which is why the fragment's network
 * callbacks test llShow for null.
 */
package io.dcloud.H591BDE87.fragment;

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

public class ClassificationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private ClassificationFragment target;

  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the layout with the given view type, otherwise it
    // fails with an error naming the quoted field.
    target.lvMenuLeft = Utils.findRequiredViewAsType(source, R.id.lv_menu_left, "field 'lvMenuLeft'", ListView.class);
    target.lvMenuRight = Utils.findRequiredViewAsType(source, R.id.lv_menu_right, "field 'lvMenuRight'", ListView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.ivNetworkShowIcon = Utils.findRequiredViewAsType(source, R.id.iv_network_show_icon, "field 'ivNetworkShowIcon'", ImageView.class);
    target.tvNetworkShowtip1 = Utils.findRequiredViewAsType(source, R.id.tv_network_showtip1, "field 'tvNetworkShowtip1'", TextView.class);
    target.tvNetworkShowtip2 = Utils.findRequiredViewAsType(source, R.id.tv_network_showtip2, "field 'tvNetworkShowtip2'", TextView.class);
    target.btnNoNetworkRetry = Utils.findRequiredViewAsType(source, R.id.btn_no_network_retry, "field 'btnNoNetworkRetry'", Button.class);
    target.llNetworkShow = Utils.findRequiredViewAsType(source, R.id.ll_network_show, "field 'llNetworkShow'", PercentRelativeLayout.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassificationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMenuLeft = null;
    target.lvMenuRight = null;
    target.tvTitile = null;
    target.llShow = null;
    target.ivNetworkShowIcon = null;
    target.tvNetworkShowtip1 = null;
    target.tvNetworkShowtip2 = null;
    target.btnNoNetworkRetry = null;
    target.llNetworkShow = null;
    target.tvAllTopView = null;
  }
}
