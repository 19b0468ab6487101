/*
 * Binds and releases the six fields of DotHomePageFragment that carry @BindView. The constructor
 * finds each id in the inflated view and casts it to the field's type, and unbind nulls the same
 * fields. An instance can be unbound only once.
 */
package com.seldenix.space.zh.fragment.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.seldenix.space.zh.view.ObservableScrollView;
import io.dcloud.H591BDE87.view.ScrollTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class DotHomePageFragment_ViewBinding implements Unbinder {
  private DotHomePageFragment target;

  @UiThread
  public DotHomePageFragment_ViewBinding(DotHomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has a different type; the quoted field name is used in that message.
    target.dotHome = Utils.findRequiredViewAsType(source, R.id.dot_home, "field 'dotHome'", ObservableScrollView.class);
    target.smrvMerchantDot = Utils.findRequiredViewAsType(source, R.id.smrv_merchant_dot, "field 'smrvMerchantDot'", SwipeMenuRecyclerView.class);
    target.dotConvenientBanner = Utils.findRequiredViewAsType(source, R.id.dot_convenientBanner, "field 'dotConvenientBanner'", ConvenientBanner.class);
    target.stvDotNotice = Utils.findRequiredViewAsType(source, R.id.stv_dot_notice, "field 'stvDotNotice'", ScrollTextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotHomePageFragment target = this.target;
    // Because target is set to null on the line below, a second unbind call fails here and does
    // not null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotHome = null;
    target.smrvMerchantDot = null;
    target.dotConvenientBanner = null;
    target.stvDotNotice = null;
    target.collapsingToolbar = null;
    target.mainContent = null;
  }
}
