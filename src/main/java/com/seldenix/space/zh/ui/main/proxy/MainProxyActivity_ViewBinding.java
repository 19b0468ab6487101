/*
 * Binds the five @BindView fields of MainProxyActivity to views looked up by id under a root view,
 * and unbind sets them back to null. The single-argument constructor uses the activity window's
 * decor view as that root. ButterKnife's findRequiredViewAsType throws when an id is absent or the
 * view has the wrong type, so the layout must contain all five ids.
 */
package com.seldenix.space.zh.ui.main.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.GridViewForScrollView;

import io.dcloud.H591BDE87.R;

public class MainProxyActivity_ViewBinding implements Unbinder {
  private MainProxyActivity target;

  @UiThread
  public MainProxyActivity_ViewBinding(MainProxyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainProxyActivity_ViewBinding(MainProxyActivity target, View source) {
    this.target = target;

    target.gvMainMechanism = Utils.findRequiredViewAsType(source, R.id.gv_main_mechanism, "field 'gvMainMechanism'", GridViewForScrollView.class);
    target.llHomeMechnism = Utils.findRequiredViewAsType(source, R.id.ll_home_mechnism, "field 'llHomeMechnism'", LinearLayout.class);
    target.itemAlbum = Utils.findRequiredViewAsType(source, R.id.item_album, "field 'itemAlbum'", ImageView.class);
    target.itemHomeName = Utils.findRequiredViewAsType(source, R.id.item_home_name, "field 'itemHomeName'", TextView.class);
    target.tvGrate = Utils.findRequiredViewAsType(source, R.id.tv_grate, "field 'tvGrate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainProxyActivity target = this.target;
    // The target is nulled on the first call, so unbind works once and throws on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvMainMechanism = null;
    target.llHomeMechnism = null;
    target.itemAlbum = null;
    target.itemHomeName = null;
    target.tvGrate = null;
  }
}
