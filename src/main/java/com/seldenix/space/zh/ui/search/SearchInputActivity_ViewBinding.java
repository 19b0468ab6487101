/*
 * Finds the five views SearchInputActivity uses in its window, stores them in its fields, and
 * later clears those fields once. Each lookup fails with an error naming the quoted field if the
 * id is missing from the root view or has another type, so the layout must contain all five.
 */
package com.seldenix.space.zh.ui.search;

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

public class SearchInputActivity_ViewBinding implements Unbinder {
  private SearchInputActivity target;

  @UiThread
  public SearchInputActivity_ViewBinding(SearchInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchInputActivity_ViewBinding(SearchInputActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", MyListView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
  }

  /**
   * Nulls the stored target before clearing the fields, so a second unbind throws instead of
   * running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.lvSearch = null;
    target.btnClear = null;
    target.tvSerachBack = null;
  }
}
