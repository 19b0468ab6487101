/*
 * Copies the views of the dot product search screen into fields of a DotSearchProductActivity and
 * later clears them. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws
 * an exception naming the field if the id is absent or the view has another type. Because of that
 * check, the view under swipe_target must be a SwipeMenuRecyclerView here. The one-argument
 * constructor searches from the window's decor view, so it must run after the activity's content
 * view is set. unbind drops the target, nulls every field and may run only once per binding.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class DotSearchProductActivity_ViewBinding implements Unbinder {
  private DotSearchProductActivity target;

  @UiThread
  public DotSearchProductActivity_ViewBinding(DotSearchProductActivity target) {
    // Uses the whole window as the search root; calling this before setContentView would make the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotSearchProductActivity_ViewBinding(DotSearchProductActivity target, View source) {
    this.target = target;

    // Each id is looked up under source, and the quoted text names the field in the error raised
    // when the view is missing or of the wrong type.
    target.linbtnPrice = Utils.findRequiredViewAsType(source, R.id.lin_dot_search_amount_btn, "field 'linbtnPrice'", LinearLayout.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.dot_search_default_btn, "field 'btnDefault'", Button.class);
    target.btnDefaultLine = Utils.findRequiredViewAsType(source, R.id.dot_search_default_btn_line, "field 'btnDefaultLine'", TextView.class);
    target.btnPrice = Utils.findRequiredViewAsType(source, R.id.dot_search_amount_btn, "field 'btnPrice'", TextView.class);
    target.btnPriceLine = Utils.findRequiredViewAsType(source, R.id.dot_search_amount_btn_, "field 'btnPriceLine'", TextView.class);
    target.tv_ase_desc = Utils.findRequiredViewAsType(source, R.id.tv_ase_desc, "field 'tv_ase_desc'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target cleared first, so a second unbind finds null
    // and throws instead of nulling the fields again.
    DotSearchProductActivity target = this.target;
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
