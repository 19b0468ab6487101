/*
 * Connects DotHomePageFragment's six @BindView fields to views in an inflated layout and
 * disconnects them again. The constructor looks up each id in the source view, checks its type and
 * assigns it to the fragment's field. unbind sets all six fields to null and forgets the fragment,
 * so it can run only once.
 */
package io.dcloud.H591BDE87.fragment.dot;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.ObservableScrollView;
import io.dcloud.H591BDE87.view.ScrollTextView;

public class DotHomePageFragment_ViewBinding implements Unbinder {
  private DotHomePageFragment target;

  public DotHomePageFragment_ViewBinding(DotHomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type, and the quoted
    // field name is used in that error.
    target.dotHome = Utils.findRequiredViewAsType(source, R.id.dot_home, "field 'dotHome'", ObservableScrollView.class);
    target.smrvMerchantDot = Utils.findRequiredViewAsType(source, R.id.smrv_merchant_dot, "field 'smrvMerchantDot'", SwipeMenuRecyclerView.class);
    target.dotConvenientBanner = Utils.findRequiredViewAsType(source, R.id.dot_convenientBanner, "field 'dotConvenientBanner'", ConvenientBanner.class);
    target.stvDotNotice = Utils.findRequiredViewAsType(source, R.id.stv_dot_notice, "field 'stvDotNotice'", ScrollTextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    DotHomePageFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten before its fields are cleared, so any later call sees the bindings
    // as already cleared.
    this.target = null;

    target.dotHome = null;
    target.smrvMerchantDot = null;
    target.dotConvenientBanner = null;
    target.stvDotNotice = null;
    target.collapsingToolbar = null;
    target.mainContent = null;
  }
}
