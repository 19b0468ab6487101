/*
 * Fills IWantBeansActivity's five bound view fields by finding each id in a source view and
 * checking it has the expected widget type, and clears them again in unbind.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class IWantBeansActivity_ViewBinding implements Unbinder {
  private IWantBeansActivity target;

  public IWantBeansActivity_ViewBinding(IWantBeansActivity target) {
    // Uses the window's decor view as the source, so it only finds the views once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public IWantBeansActivity_ViewBinding(IWantBeansActivity target, View source) {
    this.target = target;

    target.imgLookContact = Utils.findRequiredViewAsType(source, R.id.img_look_contact, "field 'imgLookContact'", ImageView.class);
    target.etBingPhoneInputCode = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_input_code, "field 'etBingPhoneInputCode'", TextView.class);
    target.etIWanBeansPhone = Utils.findRequiredViewAsType(source, R.id.et_i_wan_beans_phone, "field 'etIWanBeansPhone'", EditText.class);
    target.llLookContact = Utils.findRequiredViewAsType(source, R.id.ll_look_contact, "field 'llLookContact'", LinearLayout.class);
    target.btnIWanBeansConfirm = Utils.findRequiredViewAsType(source, R.id.btn_i_wan_beans_confirm, "field 'btnIWanBeansConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    IWantBeansActivity target = this.target;
    // Clearing target first makes unbind single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLookContact = null;
    target.etBingPhoneInputCode = null;
    target.etIWanBeansPhone = null;
    target.llLookContact = null;
    target.btnIWanBeansConfirm = null;
  }
}
