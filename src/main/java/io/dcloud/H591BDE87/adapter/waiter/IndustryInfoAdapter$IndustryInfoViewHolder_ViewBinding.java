/*
 * Binds the five views of an IndustryInfoViewHolder to its fields, in the generated ButterKnife
 * style. The constructor resolves each id in the source view and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws when a view is missing or of the wrong type, and the
 * quoted field name appears in that error. unbind nulls every field and the target, and a second
 * unbind throws IllegalStateException.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class IndustryInfoAdapter$IndustryInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private IndustryInfoAdapter.IndustryInfoViewHolder target;

  public IndustryInfoAdapter$IndustryInfoViewHolder_ViewBinding(IndustryInfoAdapter.IndustryInfoViewHolder target,
      View source) {
    this.target = target;

    // The quoted description names the field in the exception thrown when the lookup fails.
    target.tvIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_industry_name, "field 'tvIndustryName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.childIndustryRecycler = Utils.findRequiredViewAsType(source, R.id.child_industry_recycler, "field 'childIndustryRecycler'", RecyclerView.class);
    target.linItemPreferential = Utils.findRequiredViewAsType(source, R.id.lin_item_preferential, "field 'linItemPreferential'", LinearLayout.class);
    target.rlIndustryName = Utils.findRequiredViewAsType(source, R.id.rl_industry_name, "field 'rlIndustryName'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IndustryInfoAdapter.IndustryInfoViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndustryName = null;
    target.ivArrow = null;
    target.childIndustryRecycler = null;
    target.linItemPreferential = null;
    target.rlIndustryName = null;
  }
}
