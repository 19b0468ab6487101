/*
 * Looks up the three views of DotSelectWaysActivity by id and assigns them to its fields, then
 * sets them back to null on unbind. findRequiredViewAsType throws if an id is missing from the
 * layout or the view has another type.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotSelectWaysActivity_ViewBinding implements Unbinder {
  private DotSelectWaysActivity target;

  public DotSelectWaysActivity_ViewBinding(DotSelectWaysActivity target) {
    // This constructor uses the window's decor view as the search root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DotSelectWaysActivity_ViewBinding(DotSelectWaysActivity target, View source) {
    this.target = target;

    target.btnDotBuying = Utils.findRequiredViewAsType(source, R.id.btn_dot_buying, "field 'btnDotBuying'", Button.class);
    target.btnDotDump = Utils.findRequiredViewAsType(source, R.id.btn_dot_dump, "field 'btnDotDump'", Button.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
  }

  @Override
  public void unbind() {
    DotSelectWaysActivity target = this.target;
    // unbind works once only; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDotBuying = null;
    target.btnDotDump = null;
    target.tvAllTopView = null;
  }
}
