/*
 * Generated ButterKnife binding for SmallMerchantPatitionCashActivity. The constructor looks up
 * the three buttons by id, by default in the activity window's decor view, casts them to Button
 * and stores them in the activity's fields. unbind clears those fields again. A missing id makes
 * binding fail at once.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SmallMerchantPatitionCashActivity_ViewBinding implements Unbinder {
  private SmallMerchantPatitionCashActivity target;

  @UiThread
  public SmallMerchantPatitionCashActivity_ViewBinding(SmallMerchantPatitionCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallMerchantPatitionCashActivity_ViewBinding(SmallMerchantPatitionCashActivity target,
      View source) {
    this.target = target;

    target.btnPartitionCashReturnMy = Utils.findRequiredViewAsType(source, R.id.btn_partition_cash_return_my, "field 'btnPartitionCashReturnMy'", Button.class);
    target.btnLeftPartitionCash = Utils.findRequiredViewAsType(source, R.id.btn_left_partition_cash, "field 'btnLeftPartitionCash'", Button.class);
    target.btnRightPartitionCash = Utils.findRequiredViewAsType(source, R.id.btn_right_partition_cash, "field 'btnRightPartitionCash'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMerchantPatitionCashActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPartitionCashReturnMy = null;
    target.btnLeftPartitionCash = null;
    target.btnRightPartitionCash = null;
  }
}
