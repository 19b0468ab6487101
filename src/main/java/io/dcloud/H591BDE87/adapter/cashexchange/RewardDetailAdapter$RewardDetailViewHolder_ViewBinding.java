/*
 * Binds the title, time and amount TextViews, the right-hand ImageView and the item LinearLayout
 * of a reward-detail row into its holder's fields, and nulls them on unbind. Each lookup checks
 * both presence and view type, and throws if either is wrong.
 */
package io.dcloud.H591BDE87.adapter.cashexchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RewardDetailAdapter$RewardDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value means the bindings have been cleared.
   */
  private RewardDetailAdapter.RewardDetailViewHolder target;

  public RewardDetailAdapter$RewardDetailViewHolder_ViewBinding(
      RewardDetailAdapter.RewardDetailViewHolder target, View source) {
    this.target = target;

    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RewardDetailAdapter.RewardDetailViewHolder target = this.target;
    // Clearing the reference first makes a repeated unbind fail fast rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailTitle = null;
    target.tvDetailTime = null;
    target.tvAmount = null;
    target.imgRight = null;
    target.linItem = null;
  }
}
