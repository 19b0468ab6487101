/*
 * Binds HotNewDoorActivity's two header icons, its SwipeMenuRecyclerView, its SwipeToLoadLayout
 * and its re_all_bg RelativeLayout to views found by id, and nulls them in unbind. Each lookup
 * fails, naming the field, if the id is missing or the view has another type. unbind clears the
 * target reference first, so a second call throws IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class HotNewDoorActivity_ViewBinding implements Unbinder {
  private HotNewDoorActivity target;

  public HotNewDoorActivity_ViewBinding(HotNewDoorActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public HotNewDoorActivity_ViewBinding(HotNewDoorActivity target, View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.reAllBg = Utils.findRequiredViewAsType(source, R.id.re_all_bg, "field 'reAllBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNewDoorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    // After unbind the activity must not touch these fields, since all five are null.
    target.reAllBg = null;
  }
}
