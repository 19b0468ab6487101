/*
 * Connects each view field of DotAuthorizeActivity to its layout view by id and clears those
 * fields again on unbind. The one-argument constructor uses the activity window's decor view as
 * the search root; the two-argument one looks up each id there and checks its type, storing the
 * result directly in the activity's fields.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotAuthorizeActivity_ViewBinding implements Unbinder {
  private DotAuthorizeActivity target;

  @UiThread
  public DotAuthorizeActivity_ViewBinding(DotAuthorizeActivity target) {
    // Searching the decor view covers the whole content set by setContentView, so it must run
    // after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotAuthorizeActivity_ViewBinding(DotAuthorizeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails rather than returning null when an id is missing, so each field
    // is non-null after construction; the quoted name only labels that failure.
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
  @CallSuper
  public void unbind() {
    DotAuthorizeActivity target = this.target;
    // A second unbind throws, since the first call sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here, so the activity keeps no
    // views after unbinding.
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
