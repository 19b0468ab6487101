/*
 * Binds the eight view fields of SetUpShopActivity to the views with matching ids and sets them
 * back to null on unbind.
 */
package io.dcloud.H591BDE87.ui.register.smallmerchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.CircleImageView;

public class SetUpShopActivity_ViewBinding implements Unbinder {
  private SetUpShopActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public SetUpShopActivity_ViewBinding(SetUpShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpShopActivity_ViewBinding(SetUpShopActivity target, View source) {
    this.target = target;

    // Each lookup is a required one: a missing id, or a view of another type, fails and the error
    // names the field.
    target.iv_me_head = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'iv_me_head'", CircleImageView.class);
    target.et_register_name = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'et_register_name'", EditText.class);
    target.et_register_xiaoshou = Utils.findRequiredViewAsType(source, R.id.et_register_xiaoshou, "field 'et_register_xiaoshou'", EditText.class);
    target.et_register_weixin = Utils.findRequiredViewAsType(source, R.id.et_register_weixin, "field 'et_register_weixin'", EditText.class);
    target.btn_register_confirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btn_register_confirm'", Button.class);
    target.ablelayout_name = Utils.findRequiredViewAsType(source, R.id.ablelayout_name, "field 'ablelayout_name'", TableLayout.class);
    target.ablelayout_xiaoshou = Utils.findRequiredViewAsType(source, R.id.ablelayout_xiaoshou, "field 'ablelayout_xiaoshou'", TableLayout.class);
    target.ablelayout_weixin = Utils.findRequiredViewAsType(source, R.id.ablelayout_weixin, "field 'ablelayout_weixin'", TableLayout.class);
  }

  @Override
  public void unbind() {
    SetUpShopActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.iv_me_head = null;
    target.et_register_name = null;
    target.et_register_xiaoshou = null;
    target.et_register_weixin = null;
    target.btn_register_confirm = null;
    target.ablelayout_name = null;
    target.ablelayout_xiaoshou = null;
    target.ablelayout_weixin = null;
  }
}
