/*
 * Binds the two text views tv_1 and tv_2 of GiveBeansShuoMingActivity by id and clears them in
 * unbind, which throws if it is called a second time.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class GiveBeansShuoMingActivity_ViewBinding implements Unbinder {
  private GiveBeansShuoMingActivity target;

  public GiveBeansShuoMingActivity_ViewBinding(GiveBeansShuoMingActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GiveBeansShuoMingActivity_ViewBinding(GiveBeansShuoMingActivity target, View source) {
    this.target = target;

    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
  }

  @Override
  public void unbind() {
    GiveBeansShuoMingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_1 = null;
    target.tv_2 = null;
  }
}
