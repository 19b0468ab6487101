/*
 * Connects the three view fields of DotSelectWaysActivity to their views by id, and sets them back
 * to null in unbind.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotSelectWaysActivity_ViewBinding implements Unbinder {
  private DotSelectWaysActivity target;

  @UiThread
  public DotSelectWaysActivity_ViewBinding(DotSelectWaysActivity target) {
    // With no root given, the window's decor view is searched, so the ids are found only after the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotSelectWaysActivity_ViewBinding(DotSelectWaysActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.btnDotBuying = Utils.findRequiredViewAsType(source, R.id.btn_dot_buying, "field 'btnDotBuying'", Button.class);
    target.btnDotDump = Utils.findRequiredViewAsType(source, R.id.btn_dot_dump, "field 'btnDotDump'", Button.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotSelectWaysActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDotBuying = null;
    target.btnDotDump = null;
    target.tvAllTopView = null;
  }
}
