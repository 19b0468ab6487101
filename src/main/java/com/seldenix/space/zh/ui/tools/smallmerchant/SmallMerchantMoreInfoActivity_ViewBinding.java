/*
 * Binds the two views SmallMerchantMoreInfoActivity declares with @BindView, the record list and
 * the total-amount TextView, by id and type. unbind() releases them.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SmallMerchantMoreInfoActivity_ViewBinding implements Unbinder {
  private SmallMerchantMoreInfoActivity target;

  @UiThread
  public SmallMerchantMoreInfoActivity_ViewBinding(SmallMerchantMoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallMerchantMoreInfoActivity_ViewBinding(SmallMerchantMoreInfoActivity target,
      View source) {
    this.target = target;

    target.smrvGoods = Utils.findRequiredViewAsType(source, R.id.smrv_goods, "field 'smrvGoods'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMerchantMoreInfoActivity target = this.target;
    // unbind() may be called once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smrvGoods = null;
    target.tvTotalAmount = null;
  }
}
