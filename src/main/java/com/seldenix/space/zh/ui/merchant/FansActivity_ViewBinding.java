/*
 * ButterKnife view binding for FansActivity. The constructor fills the activity's list and
 * empty-image fields from the given view tree, and unbind clears them once.
 */
package com.seldenix.space.zh.ui.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.EmptyRecyclerView;

import io.dcloud.H591BDE87.R;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(FansActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not that
    // type, so the layout and field types must match.
    target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.rlv_terminal, "field 'rlvTerminal'", EmptyRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansActivity target = this.target;
    // A repeated unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTerminal = null;
    target.ivEmpty = null;
  }
}
