/*
 * Sets ShareDetailActivity's llShareDetails to the view with id ll_share_details under a root view
 * (the decor view by default) and clears it on unbind. A missing or wrongly typed view throws, and
 * a second unbind throws too.
 */
package io.dcloud.H591BDE87.ui.share;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ShareDetailActivity_ViewBinding implements Unbinder {
  private ShareDetailActivity target;

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target, View source) {
    this.target = target;

    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareDetails = null;
  }
}
