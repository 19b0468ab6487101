/*
 * Fills six view fields of HomeMiniFragment from an inflated layout by id, and clears them again
 * on unbind. Each binding object serves one target, and unbind may run only once, after which the
 * fragment holds none of these views.
 */
package com.seldenix.space.zh.fragment.supermarket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.seldenix.space.zh.view.MyNestedScrollView;
import io.dcloud.H591BDE87.view.ScrollTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;

import io.dcloud.H591BDE87.R;

public class HomeMiniFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what makes a second
   * unbind throw.
   */
  private HomeMiniFragment target;

  @UiThread
  public HomeMiniFragment_ViewBinding(HomeMiniFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from source or the view is not of the given class; fields set before a failure stay
    // set on the fragment.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.smrvMerchantMini = Utils.findRequiredViewAsType(source, R.id.smrv_merchant_mini, "field 'smrvMerchantMini'", SwipeMenuRecyclerView.class);
    target.gvMiniMenu = Utils.findRequiredViewAsType(source, R.id.gv_mini_menu, "field 'gvMiniMenu'", GridView.class);
    target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", ScrollTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.scHome = Utils.findRequiredViewAsType(source, R.id.sc_home, "field 'scHome'", MyNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMiniFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.smrvMerchantMini = null;
    target.gvMiniMenu = null;
    target.stvNotice = null;
    target.banner = null;
    target.scHome = null;
  }
}
