/*
 * This ButterKnife binding for ResidentApplyActivity assigns each of its fourteen annotated view
 * fields from the view found by id under a source view. unbind sets the same fields back to null.
 * findRequiredViewAsType fails at bind time if an id is missing from the layout or its view is of
 * another type, so the layout and the field types must match.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ResidentApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which uses a null value here to detect a second unbind.
   */
  private ResidentApplyActivity target;

  public ResidentApplyActivity_ViewBinding(ResidentApplyActivity target) {
    // The one-argument form searches the window's decor view, so it only finds views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ResidentApplyActivity_ViewBinding(ResidentApplyActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or of the wrong
    // class.
    target.tv_storeName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tv_storeName'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
    target.et_alipay_name = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'et_alipay_name'", EditText.class);
    target.et_alipay_numberr = Utils.findRequiredViewAsType(source, R.id.et_alipay_numberr, "field 'et_alipay_numberr'", EditText.class);
    target.cb_smart_order = Utils.findRequiredViewAsType(source, R.id.cb_smart_order, "field 'cb_smart_order'", CheckBox.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.tv_refused = Utils.findRequiredViewAsType(source, R.id.tv_refused, "field 'tv_refused'", TextView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  public void unbind() {
    ResidentApplyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity
    // after unbind.
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.tv_storeName = null;
    target.tv_address = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_idcard = null;
    target.tv_phone = null;
    target.tv_zhiwei = null;
    target.et_alipay_name = null;
    target.et_alipay_numberr = null;
    target.cb_smart_order = null;
    target.tv_xieyi = null;
    target.tv_refused = null;
    target.tv_agree = null;
    target.tv_check = null;
  }
}
