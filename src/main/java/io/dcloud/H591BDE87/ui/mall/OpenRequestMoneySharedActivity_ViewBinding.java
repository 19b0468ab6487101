/*
 * Binds and unbinds the five views that OpenRequestMoneySharedActivity uses; ButterKnife.bind in
 * that activity's onCreate creates this class. The constructor assigns each field from the layout,
 * and unbind sets them all back to null.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.TEditText;

public class OpenRequestMoneySharedActivity_ViewBinding implements Unbinder {
  private OpenRequestMoneySharedActivity target;

  public OpenRequestMoneySharedActivity_ViewBinding(OpenRequestMoneySharedActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OpenRequestMoneySharedActivity_ViewBinding(OpenRequestMoneySharedActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or the view has a different type, so a
    // missing view fails at bind time.
    target.etRequestAlipayNumber = Utils.findRequiredViewAsType(source, R.id.et_request_alipay_number, "field 'etRequestAlipayNumber'", TEditText.class);
    target.etRequestAlipayName = Utils.findRequiredViewAsType(source, R.id.et_request_alipay_name, "field 'etRequestAlipayName'", TEditText.class);
    target.etRequestAlipayMoney = Utils.findRequiredViewAsType(source, R.id.et_request_alipay_money, "field 'etRequestAlipayMoney'", TEditText.class);
    target.btnRequestMoneyConfirm = Utils.findRequiredViewAsType(source, R.id.btn_request_money_confirm, "field 'btnRequestMoneyConfirm'", Button.class);
    target.tvCanWithAmount = Utils.findRequiredViewAsType(source, R.id.tv_canWithAmount, "field 'tvCanWithAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenRequestMoneySharedActivity target = this.target;
    // A second unbind throws. After the first call, every bound field on the activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRequestAlipayNumber = null;
    target.etRequestAlipayName = null;
    target.etRequestAlipayMoney = null;
    target.btnRequestMoneyConfirm = null;
    target.tvCanWithAmount = null;
  }
}
