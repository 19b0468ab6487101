/*
 * Binds the six views of FindShopInfoForSelectActivity, from the video close button to the bottom
 * bar, by looking each id up in a source view and writing it into the activity's fields. unbind
 * clears them all. The two-argument constructor does the lookups. The one-argument form uses the
 * window's decor view as the source.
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

public class FindShopInfoForSelectActivity_ViewBinding implements Unbinder {
  private FindShopInfoForSelectActivity target;

  public FindShopInfoForSelectActivity_ViewBinding(FindShopInfoForSelectActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public FindShopInfoForSelectActivity_ViewBinding(FindShopInfoForSelectActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view found is not of the
    // requested class, so the layout must hold all six ids.
    target.closeVideo = Utils.findRequiredViewAsType(source, R.id.close_video, "field 'closeVideo'", ImageButton.class);
    target.jzvdstdVideo = Utils.findRequiredViewAsType(source, R.id.jzvdstd_video, "field 'jzvdstdVideo'", JzvdStd.class);
    target.viewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ListView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindShopInfoForSelectActivity target = this.target;
    // A second unbind call fails here because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.closeVideo = null;
    target.jzvdstdVideo = null;
    target.viewVideo = null;
    target.mainContent = null;
    target.lvContent = null;
    target.llBottom = null;
  }
}
