/*
 * Binds thirteen views of a WayForwardActivity screen, including two buttons, several text views,
 * an image and a NineGridTestLayout, to the activity's fields. The two-argument constructor does
 * every lookup by id under the given root. The one-argument constructor supplies the window decor
 * view. unbind releases the activity and nulls the same thirteen fields, and it throws if it runs
 * a second time.
 */
package com.seldenix.space.zh.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.NineGridTestLayout;

import io.dcloud.H591BDE87.R;

public class WayForwardActivity_ViewBinding implements Unbinder {
  private WayForwardActivity target;

  @UiThread
  public WayForwardActivity_ViewBinding(WayForwardActivity target) {
    // Uses the whole window hierarchy as the search root, so any view the activity has set is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayForwardActivity_ViewBinding(WayForwardActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the id is absent or the view's
    // type does not match.
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.btn_way_sharing = Utils.findRequiredViewAsType(source, R.id.btn_way_sharing, "field 'btn_way_sharing'", Button.class);
    target.btn_way_save = Utils.findRequiredViewAsType(source, R.id.btn_way_save, "field 'btn_way_save'", Button.class);
    target.tv_way_content = Utils.findRequiredViewAsType(source, R.id.tv_way_content, "field 'tv_way_content'", TextView.class);
    target.tv_way_money = Utils.findRequiredViewAsType(source, R.id.tv_way_money, "field 'tv_way_money'", TextView.class);
    target.img_way = Utils.findRequiredViewAsType(source, R.id.img_way, "field 'img_way'", ImageView.class);
    target.tv_way_content1 = Utils.findRequiredViewAsType(source, R.id.tv_way_content1, "field 'tv_way_content1'", TextView.class);
    target.tv_way_content2 = Utils.findRequiredViewAsType(source, R.id.tv_way_content2, "field 'tv_way_content2'", TextView.class);
    target.liner1 = Utils.findRequiredViewAsType(source, R.id.liner1, "field 'liner1'", LinearLayout.class);
    target.liner2 = Utils.findRequiredViewAsType(source, R.id.liner2, "field 'liner2'", LinearLayout.class);
    // NineGridTestLayout is a project view type, so the view with this id must be an instance of
    // it.
    target.layout_nine_grid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layout_nine_grid'", NineGridTestLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayForwardActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting the fields lets the views be collected, and later reads of these fields return
    // null.
    target.tablayoutSearch = null;
    target.lin1 = null;
    target.lin2 = null;
    target.btn_way_sharing = null;
    target.btn_way_save = null;
    target.tv_way_content = null;
    target.tv_way_money = null;
    target.img_way = null;
    target.tv_way_content1 = null;
    target.tv_way_content2 = null;
    target.liner1 = null;
    target.liner2 = null;
    target.layout_nine_grid = null;
  }
}
