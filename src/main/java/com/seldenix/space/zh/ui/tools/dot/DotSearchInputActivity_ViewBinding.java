/*
 * Binds DotSearchInputActivity's search box, search text, result list, clear button and back image
 * to their views by id, and sets those fields back to null on unbind. The one-argument constructor
 * looks the views up under the window's decor view, so it needs the content view already set; the
 * two-argument form takes any root view that holds these ids.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.MyListView;

import io.dcloud.H591BDE87.R;

public class DotSearchInputActivity_ViewBinding implements Unbinder {
  private DotSearchInputActivity target;

  @UiThread
  public DotSearchInputActivity_ViewBinding(DotSearchInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotSearchInputActivity_ViewBinding(DotSearchInputActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", MyListView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotSearchInputActivity target = this.target;
    // A second unbind fails here with an exception instead of clearing an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.lvSearch = null;
    target.btnClear = null;
    target.tvSerachBack = null;
  }
}
