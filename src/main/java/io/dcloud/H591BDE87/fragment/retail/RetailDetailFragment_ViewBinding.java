/*
 * Binds seven views of the retail detail fragment's layout to its fields: the date and type
 * filters, the refresh layout, the list and the empty view. It also clears them again. The
 * constructor must run before the fragment touches those fields, because they stay null until
 * then. unbind nulls them and may run only once.
 */
package io.dcloud.H591BDE87.fragment.retail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class RetailDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it is null afterwards, which marks the binding as cleared.
   */
  private RetailDetailFragment target;

  @UiThread
  public RetailDetailFragment_ViewBinding(RetailDetailFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here. select_type_rl is typed as
    // LinearLayout, so the view under that id must be a LinearLayout or a subclass of it.
    target.select_date_ll = Utils.findRequiredViewAsType(source, R.id.select_date_ll, "field 'select_date_ll'", LinearLayout.class);
    target.select_date_tv = Utils.findRequiredViewAsType(source, R.id.select_date_tv, "field 'select_date_tv'", TextView.class);
    target.select_type_rl = Utils.findRequiredViewAsType(source, R.id.select_type_rl, "field 'select_type_rl'", LinearLayout.class);
    target.select_type_tv = Utils.findRequiredViewAsType(source, R.id.select_type_tv, "field 'select_type_tv'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailDetailFragment target = this.target;
    // A second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_date_ll = null;
    target.select_date_tv = null;
    target.select_type_rl = null;
    target.select_type_tv = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.rlEmptShow = null;
  }
}
