/*
 * Connects FindFragment's annotated view fields to the views of an inflated layout and later
 * clears them, acting as the Unbinder that FindFragment stores. The constructor looks up each id
 * in source and assigns the matching field; unbind nulls every field and the stored target.
 */
package com.seldenix.space.zh.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.DrawableCenterTextView;

import io.dcloud.H591BDE87.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given type.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.dctFindMerchant = Utils.findRequiredViewAsType(source, R.id.dct_find_merchant, "field 'dctFindMerchant'", DrawableCenterTextView.class);
    target.dctFindAgent = Utils.findRequiredViewAsType(source, R.id.dct_find_agent, "field 'dctFindAgent'", DrawableCenterTextView.class);
    target.dctFindMechanism = Utils.findRequiredViewAsType(source, R.id.dct_find_mechanism, "field 'dctFindMechanism'", DrawableCenterTextView.class);
    target.dctFindDot = Utils.findRequiredViewAsType(source, R.id.dct_find_dot, "field 'dctFindDot'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A null target means the binding was already released, so a repeated unbind fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTopView = null;
    target.dctFindMerchant = null;
    target.dctFindAgent = null;
    target.dctFindMechanism = null;
    target.dctFindDot = null;
  }
}
