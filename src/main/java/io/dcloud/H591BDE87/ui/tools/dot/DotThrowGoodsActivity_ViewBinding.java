/*
 * Looks up the two buttons of DotThrowGoodsActivity in a root view and assigns them to its fields;
 * unbind nulls both and allows only one call.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * Binds the two buttons of DotThrowGoodsActivity (the class binds with ButterKnife, which loads
 * this class by name).
 */
public class DotThrowGoodsActivity_ViewBinding implements Unbinder {
  private DotThrowGoodsActivity target;

  public DotThrowGoodsActivity_ViewBinding(DotThrowGoodsActivity target) {
    // Roots the lookup at the window's decor view, which exists only after the content is set.
    this(target, target.getWindow().getDecorView());
  }

  public DotThrowGoodsActivity_ViewBinding(DotThrowGoodsActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if either id is absent or not a Button.
    target.btnDotBuying = Utils.findRequiredViewAsType(source, R.id.btn_dot_buying, "field 'btnDotBuying'", Button.class);
    target.btnDotDump = Utils.findRequiredViewAsType(source, R.id.btn_dot_dump, "field 'btnDotDump'", Button.class);
  }

  @Override
  public void unbind() {
    DotThrowGoodsActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDotBuying = null;
    target.btnDotDump = null;
  }
}
