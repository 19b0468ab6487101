/*
 * Fills the annotated view fields of a TableManagementActivity from its layout, and later nulls
 * them. Each lookup by id is required and throws if the view is missing or of the wrong class.
 * unbind throws if the bindings were already cleared, so it can run only once per binding.
 */
package io.dcloud.H591BDE87.ui.main.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class TableManagementActivity_ViewBinding implements Unbinder {
  private TableManagementActivity target;

  /**
   * Looks up views under the window's decor view, so it must be called after setContentView.
   */
  public TableManagementActivity_ViewBinding(TableManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TableManagementActivity_ViewBinding(TableManagementActivity target, View source) {
    this.target = target;

    target.btnAddTable = Utils.findRequiredViewAsType(source, R.id.btn_add_table, "field 'btnAddTable'", Button.class);
    target.btnUpdateTable = Utils.findRequiredViewAsType(source, R.id.btn_update_table, "field 'btnUpdateTable'", Button.class);
    target.btnExchangeTable = Utils.findRequiredViewAsType(source, R.id.btn_exchange_table, "field 'btnExchangeTable'", Button.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", GridView.class);
    // The grid and its refresh container must both be present, since the activity uses them for
    // the adapter and refresh listener right after binding.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    TableManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used before its fields are reset.
    this.target = null;

    target.btnAddTable = null;
    target.btnUpdateTable = null;
    target.btnExchangeTable = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
