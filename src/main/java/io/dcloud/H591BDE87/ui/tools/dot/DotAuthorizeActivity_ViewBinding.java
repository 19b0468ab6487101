/*
 * ButterKnife binding for DotAuthorizeActivity. The constructor fills each @BindView field by
 * looking up its id under the given root view, and unbind sets those fields back to null so the
 * activity no longer holds the views.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotAuthorizeActivity_ViewBinding implements Unbinder {
  private DotAuthorizeActivity target;

  public DotAuthorizeActivity_ViewBinding(DotAuthorizeActivity target) {
    // With no root given, the window's decor view is used, so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DotAuthorizeActivity_ViewBinding(DotAuthorizeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an exception that
    // names the field, rather than leaving the field null.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etRegisterPlace = Utils.findRequiredViewAsType(source, R.id.et_register_place, "field 'etRegisterPlace'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.btnLicense = Utils.findRequiredViewAsType(source, R.id.btn_license, "field 'btnLicense'", ImageView.class);
    target.etLegalEntity = Utils.findRequiredViewAsType(source, R.id.et_legal_entity, "field 'etLegalEntity'", EditText.class);
    target.etLegalEntityCardNo = Utils.findRequiredViewAsType(source, R.id.et_legal_entity_card_no, "field 'etLegalEntityCardNo'", EditText.class);
    target.btnCardPositive = Utils.findRequiredViewAsType(source, R.id.btn_card_positive, "field 'btnCardPositive'", ImageView.class);
    target.btnCardNegative = Utils.findRequiredViewAsType(source, R.id.btn_card_negative, "field 'btnCardNegative'", ImageView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    DotAuthorizeActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etRegisterPlace = null;
    target.etRegisterCode = null;
    target.btnLicense = null;
    target.etLegalEntity = null;
    target.etLegalEntityCardNo = null;
    target.btnCardPositive = null;
    target.btnCardNegative = null;
    target.btnCommit = null;
  }
}
