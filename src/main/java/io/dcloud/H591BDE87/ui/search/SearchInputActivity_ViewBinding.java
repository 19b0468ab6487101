/*
 * Binds the eight views of SearchInputActivity into its fields by id and clears them again. The
 * one-argument constructor binds against the window's decor view. The two-argument constructor
 * looks up each field in the given view and fails fast if a view is missing or has the wrong type.
 * unbind nulls every field and may be called only once.
 */
package io.dcloud.H591BDE87.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

import io.dcloud.H591BDE87.R;

public class SearchInputActivity_ViewBinding implements Unbinder {
  private SearchInputActivity target;

  public SearchInputActivity_ViewBinding(SearchInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchInputActivity_ViewBinding(SearchInputActivity target, View source) {
    this.target = target;

    // Each view is looked up by id in source and cast. A missing view or a wrong type throws, and
    // the message names the field.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.gvAdvData = Utils.findRequiredViewAsType(source, R.id.gv_adv_data, "field 'gvAdvData'", GridViewForScrollView.class);
    target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchInputActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops this binding's references to the views.
    target.tvSearch = null;
    target.etSearch = null;
    target.idFlowlayout = null;
    target.ivDelete = null;
    target.idFlowlayoutHistory = null;
    target.btnClear = null;
    target.gvAdvData = null;
    target.tvSerachBack = null;
  }
}
