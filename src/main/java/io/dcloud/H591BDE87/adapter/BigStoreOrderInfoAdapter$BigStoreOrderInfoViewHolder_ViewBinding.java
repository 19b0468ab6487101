/*
 * Binds the seven views of one store-order row into
 * BigStoreOrderInfoAdapter.BigStoreOrderInfoViewHolder. The constructor looks each one up by id
 * under the root view. unbind() clears them all and can run only once for this binding.
 */
package io.dcloud.H591BDE87.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class BigStoreOrderInfoAdapter$BigStoreOrderInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a second call is detected.
   */
  private BigStoreOrderInfoAdapter.BigStoreOrderInfoViewHolder target;

  @UiThread
  public BigStoreOrderInfoAdapter$BigStoreOrderInfoViewHolder_ViewBinding(
      BigStoreOrderInfoAdapter.BigStoreOrderInfoViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view class fails here straight away. The quoted field name is
    // included in the error.
    target.ivOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvOrderBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_beans, "field 'tvOrderBeans'", TextView.class);
    target.llRightBottom = Utils.findRequiredViewAsType(source, R.id.ll_right_bottom, "field 'llRightBottom'", LinearLayout.class);
    target.llLookDetail1 = Utils.findRequiredViewAsType(source, R.id.ll_look_detail1, "field 'llLookDetail1'", LinearLayout.class);
    target.rootViewLl = Utils.findRequiredViewAsType(source, R.id.root_view_ll, "field 'rootViewLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views, so a repeated call throws and does not run a second
    // time.
    BigStoreOrderInfoAdapter.BigStoreOrderInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these holder fields gets a NullPointerException.
    target.ivOrderPic = null;
    target.tvOrderName = null;
    target.tvGoodsNum = null;
    target.tvOrderBeans = null;
    target.llRightBottom = null;
    target.llLookDetail1 = null;
    target.rootViewLl = null;
  }
}
