/*
 * Wires FindShopInfoActivity's video player views, root layout, list and bottom bar to their
 * layout ids, and clears them on unbind. Each lookup is required and typed, so a layout lacking
 * one of these ids or holding another widget class fails when binding runs.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import io.dcloud.H591BDE87.R;

public class FindShopInfoActivity_ViewBinding implements Unbinder {
  private FindShopInfoActivity target;

  public FindShopInfoActivity_ViewBinding(FindShopInfoActivity target) {
    // Binds against the decor view, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public FindShopInfoActivity_ViewBinding(FindShopInfoActivity target, View source) {
    this.target = target;

    target.closeVideo = Utils.findRequiredViewAsType(source, R.id.close_video, "field 'closeVideo'", ImageButton.class);
    target.jzvdstdVideo = Utils.findRequiredViewAsType(source, R.id.jzvdstd_video, "field 'jzvdstdVideo'", JzvdStd.class);
    target.viewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ListView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindShopInfoActivity target = this.target;
    // Unbinding twice throws; after the first call the activity's view fields are null and must
    // not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeVideo = null;
    target.jzvdstdVideo = null;
    target.viewVideo = null;
    target.mainContent = null;
    target.lvContent = null;
    target.llBottom = null;
  }
}
