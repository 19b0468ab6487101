/*
 * Binds SearchWaiterActivity's five view fields to views in its layout and clears them on unbind.
 * The one-argument constructor searches from the window's decor view, so it has to be used after
 * setContentView.
 */
package io.dcloud.H591BDE87.ui.order.proxy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SearchWaiterActivity_ViewBinding implements Unbinder {
  private SearchWaiterActivity target;

  public SearchWaiterActivity_ViewBinding(SearchWaiterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is missing under source or the view has
   * another type.
   */
  public SearchWaiterActivity_ViewBinding(SearchWaiterActivity target, View source) {
    this.target = target;

    target.waiterRecycler = Utils.findRequiredViewAsType(source, R.id.waiter_recyclerView, "field 'waiterRecycler'", RecyclerView.class);
    target.searchWaiterEt = Utils.findRequiredViewAsType(source, R.id.searchWaiterEt, "field 'searchWaiterEt'", EditText.class);
    target.searchCancelIv = Utils.findRequiredViewAsType(source, R.id.searchCancelIv, "field 'searchCancelIv'", ImageView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    target.searchCancelRl = Utils.findRequiredViewAsType(source, R.id.searchCancelRl, "field 'searchCancelRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchWaiterActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.waiterRecycler = null;
    target.searchWaiterEt = null;
    target.searchCancelIv = null;
    target.confirmTv = null;
    target.searchCancelRl = null;
  }
}
