/*
 * Connects FriendsRewardBindQCodeActivity to its layout by looking up the QR-code input as an
 * EditText and the bind button as a TextView. Both fields are stored on the activity and set back
 * to null on unbind. The one-argument constructor searches the window's decor view.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class FriendsRewardBindQCodeActivity_ViewBinding implements Unbinder {
  private FriendsRewardBindQCodeActivity target;

  public FriendsRewardBindQCodeActivity_ViewBinding(FriendsRewardBindQCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendsRewardBindQCodeActivity_ViewBinding(FriendsRewardBindQCodeActivity target,
      View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is absent or the view has another type. The
    // field name in quotes is what the error message reports.
    target.edtQcode = Utils.findRequiredViewAsType(source, R.id.edt_firends_reward_bind_qcode, "field 'edtQcode'", EditText.class);
    target.btnBindQcode = Utils.findRequiredViewAsType(source, R.id.btn_friends_rward_bind_qcode, "field 'btnBindQcode'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendsRewardBindQCodeActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtQcode = null;
    target.btnBindQcode = null;
  }
}
