/*
 * Looks up the fragment's four views by id in the inflated layout and stores them in its fields;
 * unbind sets those fields back to null.
 */
package com.seldenix.space.zh.fragment.mechanism;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import io.dcloud.H591BDE87.view.ObservableScrollView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class MechanismBMHomeFragment_ViewBinding implements Unbinder {
  private MechanismBMHomeFragment target;

  @UiThread
  public MechanismBMHomeFragment_ViewBinding(MechanismBMHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing from the layout.
    target.scHome = Utils.findRequiredViewAsType(source, R.id.sc_home, "field 'scHome'", ObservableScrollView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.smrvMerchantMini = Utils.findRequiredViewAsType(source, R.id.smrv_merchant_mini, "field 'smrvMerchantMini'", SwipeMenuRecyclerView.class);
    target.gvMiniMenu = Utils.findRequiredViewAsType(source, R.id.gv_mini_menu, "field 'gvMiniMenu'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismBMHomeFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scHome = null;
    target.convenientBanner = null;
    target.smrvMerchantMini = null;
    target.gvMiniMenu = null;
  }
}
