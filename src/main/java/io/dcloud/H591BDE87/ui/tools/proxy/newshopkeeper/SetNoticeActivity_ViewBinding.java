/*
 * Sets switchIv on a SetNoticeActivity from a view tree and clears it again. The one-argument
 * constructor searches the window's decor view.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.newshopkeeper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SetNoticeActivity_ViewBinding implements Unbinder {
  private SetNoticeActivity target;

  public SetNoticeActivity_ViewBinding(SetNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNoticeActivity_ViewBinding(SetNoticeActivity target, View source) {
    this.target = target;

    // Throws if R.id.switchIv is missing or is not an ImageView.
    target.switchIv = Utils.findRequiredViewAsType(source, R.id.switchIv, "field 'switchIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetNoticeActivity target = this.target;
    // unbind works once; a second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchIv = null;
  }
}
