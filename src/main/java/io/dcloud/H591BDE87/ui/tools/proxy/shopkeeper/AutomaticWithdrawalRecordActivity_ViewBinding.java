/*
 * Binds the activity's tl2 and vp fields to the views with ids tl_2 and vp, searching the window's
 * decor view by default. unbind clears both fields, and calling it a second time throws
 * IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class AutomaticWithdrawalRecordActivity_ViewBinding implements Unbinder {
  private AutomaticWithdrawalRecordActivity target;

  public AutomaticWithdrawalRecordActivity_ViewBinding(AutomaticWithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutomaticWithdrawalRecordActivity_ViewBinding(AutomaticWithdrawalRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from source or its view
    // is not of the given class.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AutomaticWithdrawalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
