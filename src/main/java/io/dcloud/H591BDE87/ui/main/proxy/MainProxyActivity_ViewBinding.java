/*
 * Looks up the five views of MainProxyActivity, including the GridViewForScrollView, by id and
 * assigns them to its fields, then clears them on unbind. Each lookup throws if its id is absent
 * from the layout or the view has another type.
 */
package io.dcloud.H591BDE87.ui.main.proxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

public class MainProxyActivity_ViewBinding implements Unbinder {
  private MainProxyActivity target;

  public MainProxyActivity_ViewBinding(MainProxyActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MainProxyActivity_ViewBinding(MainProxyActivity target, View source) {
    this.target = target;

    target.gvMainMechanism = Utils.findRequiredViewAsType(source, R.id.gv_main_mechanism, "field 'gvMainMechanism'", GridViewForScrollView.class);
    target.llHomeMechnism = Utils.findRequiredViewAsType(source, R.id.ll_home_mechnism, "field 'llHomeMechnism'", LinearLayout.class);
    target.itemAlbum = Utils.findRequiredViewAsType(source, R.id.item_album, "field 'itemAlbum'", ImageView.class);
    target.itemHomeName = Utils.findRequiredViewAsType(source, R.id.item_home_name, "field 'itemHomeName'", TextView.class);
    target.tvGrate = Utils.findRequiredViewAsType(source, R.id.tv_grate, "field 'tvGrate'", TextView.class);
  }

  @Override
  public void unbind() {
    MainProxyActivity target = this.target;
    // unbind may run only once; target is null after the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.gvMainMechanism = null;
    target.llHomeMechnism = null;
    target.itemAlbum = null;
    target.itemHomeName = null;
    target.tvGrate = null;
  }
}
