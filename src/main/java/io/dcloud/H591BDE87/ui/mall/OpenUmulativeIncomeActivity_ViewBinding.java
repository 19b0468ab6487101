/*
 * Finds each view that OpenUmulativeIncomeActivity's @BindView fields name by id, assigns it to
 * that field, and sets the fields back to null on unbind. The one-argument constructor searches
 * the activity window's decor view, so it must run after setContentView. findRequiredViewAsType
 * throws IllegalStateException when an id is missing or the view has another type.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class OpenUmulativeIncomeActivity_ViewBinding implements Unbinder {
  private OpenUmulativeIncomeActivity target;

  public OpenUmulativeIncomeActivity_ViewBinding(OpenUmulativeIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root view that every id lookup below searches.
   */
  public OpenUmulativeIncomeActivity_ViewBinding(OpenUmulativeIncomeActivity target, View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OpenUmulativeIncomeActivity target = this.target;
    // unbind nulls target first, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
