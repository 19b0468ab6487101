/*
 * Connects DotBuyingUserInfoActivity's @BindView fields to their views and releases them again.
 * The one-argument constructor uses the activity window's decor view as the search root and passes
 * it to the two-argument constructor. That constructor looks up each of the 18 ids and assigns the
 * cast view to the matching field. Utils.findRequiredViewAsType throws if an id is missing or the
 * view has another type. unbind clears the target reference and every field, and may be called
 * only once.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotBuyingUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private DotBuyingUserInfoActivity target;

  @UiThread
  public DotBuyingUserInfoActivity_ViewBinding(DotBuyingUserInfoActivity target) {
    // The decor view is the window's top-level view, so every view in the content layout can be
    // found under it; the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotBuyingUserInfoActivity_ViewBinding(DotBuyingUserInfoActivity target, View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when the lookup fails.
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.llAuthorization = Utils.findRequiredViewAsType(source, R.id.ll_authorization, "field 'llAuthorization'", LinearLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvThrow = Utils.findRequiredViewAsType(source, R.id.tv_throw, "field 'tvThrow'", TextView.class);
    target.llNoneAuthorization = Utils.findRequiredViewAsType(source, R.id.ll_none_authorization, "field 'llNoneAuthorization'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.imgAuthorization = Utils.findRequiredViewAsType(source, R.id.img_authorization, "field 'imgAuthorization'", ImageView.class);
    target.rlAuthorization = Utils.findRequiredViewAsType(source, R.id.rl_authorization, "field 'rlAuthorization'", RelativeLayout.class);
    target.imgOrders = Utils.findRequiredViewAsType(source, R.id.img_orders, "field 'imgOrders'", ImageView.class);
    target.rlOrders = Utils.findRequiredViewAsType(source, R.id.rl_orders, "field 'rlOrders'", RelativeLayout.class);
    target.imgPwd = Utils.findRequiredViewAsType(source, R.id.img_pwd, "field 'imgPwd'", ImageView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    DotBuyingUserInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.imgNew = null;
    target.tvPhoneNumber = null;
    target.tvAuthorization = null;
    target.tvDelivery = null;
    target.tvExchange = null;
    target.tvReceipt = null;
    target.llAuthorization = null;
    target.tvCheck = null;
    target.tvThrow = null;
    target.llNoneAuthorization = null;
    target.cardView = null;
    target.imgAuthorization = null;
    target.rlAuthorization = null;
    target.imgOrders = null;
    target.rlOrders = null;
    target.imgPwd = null;
    target.rlPwd = null;
    target.btnBuy = null;
  }
}
