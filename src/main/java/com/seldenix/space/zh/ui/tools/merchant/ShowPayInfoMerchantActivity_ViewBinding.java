/*
 * Binds the nine view fields of ShowPayInfoMerchantActivity by resource id and clears them again
 * on unbind. Each Utils.findRequiredViewAsType lookup needs a view with that id and type under the
 * source view, and its quoted field description names the field in the failure message.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.TEditText;

import io.dcloud.H591BDE87.R;

public class ShowPayInfoMerchantActivity_ViewBinding implements Unbinder {
  private ShowPayInfoMerchantActivity target;

  @UiThread
  public ShowPayInfoMerchantActivity_ViewBinding(ShowPayInfoMerchantActivity target) {
    // Uses the activity window's decor view as the search root, so every bound id must be
    // somewhere in the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPayInfoMerchantActivity_ViewBinding(ShowPayInfoMerchantActivity target, View source) {
    this.target = target;

    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", TEditText.class);
    target.etMerchantNumber = Utils.findRequiredViewAsType(source, R.id.et_merchant_number, "field 'etMerchantNumber'", TEditText.class);
    target.etMerchantOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_merchant_opening_bank, "field 'etMerchantOpeningBank'", TEditText.class);
    target.trMerchantOpeningBank = Utils.findRequiredViewAsType(source, R.id.tr_merchant_opening_bank, "field 'trMerchantOpeningBank'", TableRow.class);
    target.btnSendBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_send_bean_confirm, "field 'btnSendBeanConfirm'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.tvShowName = Utils.findRequiredViewAsType(source, R.id.tv_show_name, "field 'tvShowName'", TextView.class);
    target.tlShowInfo = Utils.findRequiredViewAsType(source, R.id.tl_show_info, "field 'tlShowInfo'", TableLayout.class);
    target.tvShowName2 = Utils.findRequiredViewAsType(source, R.id.tv_show_name2, "field 'tvShowName2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPayInfoMerchantActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call finds null and
    // throws IllegalStateException; each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMerchantName = null;
    target.etMerchantNumber = null;
    target.etMerchantOpeningBank = null;
    target.trMerchantOpeningBank = null;
    target.btnSendBeanConfirm = null;
    target.layoutContent = null;
    target.tvShowName = null;
    target.tlShowInfo = null;
    target.tvShowName2 = null;
  }
}
