/*
 * Binds lvShowProgress from a view tree into the activity and clears it again. The one-argument
 * constructor searches the window's decor view. unbind works once: it nulls the stored target, so
 * a second call throws IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.find;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class VirtualOrderRefundProgressActivity_ViewBinding implements Unbinder {
  private VirtualOrderRefundProgressActivity target;

  public VirtualOrderRefundProgressActivity_ViewBinding(VirtualOrderRefundProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VirtualOrderRefundProgressActivity_ViewBinding(VirtualOrderRefundProgressActivity target,
      View source) {
    this.target = target;

    // The lookup fails if the id is missing or is not a ListView; the quoted field name appears in
    // that error.
    target.lvShowProgress = Utils.findRequiredViewAsType(source, R.id.lv_show_progress, "field 'lvShowProgress'", ListView.class);
  }

  @Override
  public void unbind() {
    VirtualOrderRefundProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvShowProgress = null;
  }
}
