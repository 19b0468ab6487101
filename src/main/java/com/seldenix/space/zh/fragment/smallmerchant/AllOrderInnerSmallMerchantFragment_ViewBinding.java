/*
 * Binds the fragment's four annotated view fields to views looked up by id in the inflated layout,
 * and clears them again on unbind. The lookups throw if a view with that id is missing or has a
 * different type, so the layout must contain all four.
 */
package com.seldenix.space.zh.fragment.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class AllOrderInnerSmallMerchantFragment_ViewBinding implements Unbinder {
  private AllOrderInnerSmallMerchantFragment target;

  @UiThread
  public AllOrderInnerSmallMerchantFragment_ViewBinding(AllOrderInnerSmallMerchantFragment target,
      View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderInnerSmallMerchantFragment target = this.target;
    // Clearing target first makes unbind work only once; a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's fields are null, so code that can run after onDestroyView, such
    // as the network callbacks, must check them before use.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
