/*
 * Fills the fragment's five annotated view fields with views looked up by id in the inflated
 * layout, and nulls them again on unbind.
 */
package com.seldenix.space.zh.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class GoodEvaluationFragment_ViewBinding implements Unbinder {
  private GoodEvaluationFragment target;

  @UiThread
  public GoodEvaluationFragment_ViewBinding(GoodEvaluationFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given type.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.rlv_terminal, "field 'rlvTerminal'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodEvaluationFragment target = this.target;
    // Releasing a second time fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTopView = null;
    target.rlvTerminal = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
