/*
 * Connects RewardDetailActivity's seven annotated view fields to the views in its layout and
 * clears them again. A constructor finds each view by id under a root view, which defaults to the
 * window's decor view, and stores it in the matching field. unbind nulls those fields and throws
 * if it is called a second time.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist under source with the stated class, otherwise binding fails at once instead
   * of leaving a field null.
   */
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target, View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    // swipe_target must be a SwipeMenuRecyclerView here, because the activity calls its load-more
    // methods.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RewardDetailActivity target = this.target;
    // Nulling target first makes a repeated unbind fail.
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
