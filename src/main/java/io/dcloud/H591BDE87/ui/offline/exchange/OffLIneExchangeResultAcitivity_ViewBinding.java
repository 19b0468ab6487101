/*
 * Binds the one list view of OffLIneExchangeResultAcitivity from a layout and sets that field back
 * to null on unbind.
 */
package io.dcloud.H591BDE87.ui.offline.exchange;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class OffLIneExchangeResultAcitivity_ViewBinding implements Unbinder {
  private OffLIneExchangeResultAcitivity target;

  public OffLIneExchangeResultAcitivity_ViewBinding(OffLIneExchangeResultAcitivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public OffLIneExchangeResultAcitivity_ViewBinding(OffLIneExchangeResultAcitivity target,
      View source) {
    this.target = target;

    target.lsvMoneyCode = Utils.findRequiredViewAsType(source, R.id.lsv_money_code, "field 'lsvMoneyCode'", ListView.class);
  }

  @Override
  public void unbind() {
    OffLIneExchangeResultAcitivity target = this.target;
    // A second unbind throws here, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lsvMoneyCode = null;
  }
}
