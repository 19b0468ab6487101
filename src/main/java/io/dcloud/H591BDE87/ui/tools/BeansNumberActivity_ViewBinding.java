/*
 * Binds BeansNumberActivity's annotated view fields to views from its layout and releases them
 * again. The one-argument constructor uses the window's decor view as the search root. Each lookup
 * fails with an error naming the field when the id is missing or has the wrong type. unbind nulls
 * every field.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.CircleImageView;

public class BeansNumberActivity_ViewBinding implements Unbinder {
  private BeansNumberActivity target;

  public BeansNumberActivity_ViewBinding(BeansNumberActivity target) {
    // Uses the whole window as the root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BeansNumberActivity_ViewBinding(BeansNumberActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view is not
    // of the given class.
    target.civIWantToBeansHead = Utils.findRequiredViewAsType(source, R.id.civ_i_want_to_beans_head, "field 'civIWantToBeansHead'", CircleImageView.class);
    target.tvIWantToBeansPhone = Utils.findRequiredViewAsType(source, R.id.tv_i_want_to_beans_phone, "field 'tvIWantToBeansPhone'", TextView.class);
    target.llMoneyRechargeSuccess = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_success, "field 'llMoneyRechargeSuccess'", LinearLayout.class);
    target.etIWantToBeansAmount = Utils.findRequiredViewAsType(source, R.id.et_i_want_to_beans_amount, "field 'etIWantToBeansAmount'", EditText.class);
    target.etBingPhoneInputCode = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_input_code, "field 'etBingPhoneInputCode'", TextView.class);
    target.tvIWantToBeansExplain = Utils.findRequiredViewAsType(source, R.id.tv_i_want_to_beans_explain, "field 'tvIWantToBeansExplain'", TextView.class);
    target.btnMoneyRechargeConfirm = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_confirm, "field 'btnMoneyRechargeConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    BeansNumberActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civIWantToBeansHead = null;
    target.tvIWantToBeansPhone = null;
    target.llMoneyRechargeSuccess = null;
    target.etIWantToBeansAmount = null;
    target.etBingPhoneInputCode = null;
    target.tvIWantToBeansExplain = null;
    target.btnMoneyRechargeConfirm = null;
  }
}
