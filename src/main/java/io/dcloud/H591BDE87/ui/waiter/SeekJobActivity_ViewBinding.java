/*
 * Connects the screen's three layout views to the matching fields of SeekJobActivity by id, and
 * clears them again on unbind. A lookup fails if a required id is absent from the view tree.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SeekJobActivity_ViewBinding implements Unbinder {
  private SeekJobActivity target;

  public SeekJobActivity_ViewBinding(SeekJobActivity target) {
    // Without an explicit source view, the window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SeekJobActivity_ViewBinding(SeekJobActivity target, View source) {
    this.target = target;

    target.checkPositionLayout = Utils.findRequiredViewAsType(source, R.id.check_position_layout, "field 'checkPositionLayout'", LinearLayout.class);
    target.myResumeLayout = Utils.findRequiredViewAsType(source, R.id.my_resume_layout, "field 'myResumeLayout'", LinearLayout.class);
    target.deliveredResumeLayout = Utils.findRequiredViewAsType(source, R.id.delivered_resume_layout, "field 'deliveredResumeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeekJobActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkPositionLayout = null;
    target.myResumeLayout = null;
    target.deliveredResumeLayout = null;
  }
}
