/*
 * Finds each view that OpenWayForwardActivity uses by id and stores it in the matching field: a
 * tab layout, paired linear layouts, two buttons, several text views, an image and a nine-grid
 * layout. unbind sets all thirteen fields back to null. Both constructors need the views to exist
 * already: the one-argument form searches the window's decor view, so the content view must be set
 * first. findRequiredViewAsType throws IllegalStateException naming the field when an id is
 * missing or the view has the wrong type.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.NineGridTestLayout;

public class OpenWayForwardActivity_ViewBinding implements Unbinder {
  private OpenWayForwardActivity target;

  public OpenWayForwardActivity_ViewBinding(OpenWayForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches source, so all thirteen ids must be in the view tree it roots.
   */
  public OpenWayForwardActivity_ViewBinding(OpenWayForwardActivity target, View source) {
    this.target = target;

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
    // The nine-grid layout is resolved as the project's own NineGridTestLayout, so the id must
    // point to that class or one of its subclasses.
    target.layout_nine_grid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layout_nine_grid'", NineGridTestLayout.class);
  }

  @Override
  public void unbind() {
    OpenWayForwardActivity target = this.target;
    // Binding is single-use: target is cleared before the fields, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
