/*
 * Fills the view fields of a DotSearchProductListActivity from its layout and later nulls them.
 * Each of the fourteen fields is looked up by id through ButterKnife's findRequiredViewAsType,
 * which throws, naming the field, when the id is missing or the view cannot be cast. Here
 * swipe_target only has to be a RecyclerView. The fields are usable between the constructor and
 * unbind, and unbind may run only once.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class DotSearchProductListActivity_ViewBinding implements Unbinder {
  private DotSearchProductListActivity target;

  @UiThread
  public DotSearchProductListActivity_ViewBinding(DotSearchProductListActivity target) {
    // Starts the lookups from the decor view, so the activity's setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotSearchProductListActivity_ViewBinding(DotSearchProductListActivity target,
      View source) {
    // Kept so that unbind knows whose fields to clear; it becomes null afterwards to mark the
    // binding as spent.
    this.target = target;

    // The quoted description appears in the exception if this id is absent or holds a view of
    // another type.
    target.linbtnPrice = Utils.findRequiredViewAsType(source, R.id.lin_dot_search_amount_btn, "field 'linbtnPrice'", LinearLayout.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.dot_search_default_btn, "field 'btnDefault'", Button.class);
    target.btnDefaultLine = Utils.findRequiredViewAsType(source, R.id.dot_search_default_btn_line, "field 'btnDefaultLine'", TextView.class);
    target.btnPrice = Utils.findRequiredViewAsType(source, R.id.dot_search_amount_btn, "field 'btnPrice'", TextView.class);
    target.btnPriceLine = Utils.findRequiredViewAsType(source, R.id.dot_search_amount_btn_, "field 'btnPriceLine'", TextView.class);
    target.tv_ase_desc = Utils.findRequiredViewAsType(source, R.id.tv_ase_desc, "field 'tv_ase_desc'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotSearchProductListActivity target = this.target;
    // A second call finds target null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linbtnPrice = null;
    target.btnDefault = null;
    target.btnDefaultLine = null;
    target.btnPrice = null;
    target.btnPriceLine = null;
    target.tv_ase_desc = null;
    target.ivEmpty = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
  }
}
