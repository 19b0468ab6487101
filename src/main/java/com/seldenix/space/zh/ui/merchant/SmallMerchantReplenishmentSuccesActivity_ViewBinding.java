/*
 * Sets and clears the three view fields of the restock success activity. The one-argument
 * constructor uses the window's decor view as the lookup root. Each required lookup throws if its
 * id is missing or has the wrong view type. unbind sets the fields to null, and a second call
 * throws.
 */
package com.seldenix.space.zh.ui.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SmallMerchantReplenishmentSuccesActivity_ViewBinding implements Unbinder {
  private SmallMerchantReplenishmentSuccesActivity target;

  @UiThread
  public SmallMerchantReplenishmentSuccesActivity_ViewBinding(SmallMerchantReplenishmentSuccesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallMerchantReplenishmentSuccesActivity_ViewBinding(SmallMerchantReplenishmentSuccesActivity target,
      View source) {
    this.target = target;

    target.tvMerchantTotalPellet = Utils.findRequiredViewAsType(source, R.id.tv_merchant_total_pellet, "field 'tvMerchantTotalPellet'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.btnLookOrder = Utils.findRequiredViewAsType(source, R.id.btn_look_order, "field 'btnLookOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMerchantReplenishmentSuccesActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMerchantTotalPellet = null;
    target.swipeTarget = null;
    target.btnLookOrder = null;
  }
}
