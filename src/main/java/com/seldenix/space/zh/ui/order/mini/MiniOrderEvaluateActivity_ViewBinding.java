/*
 * Binds the screen's nine views: the constructor finds each one by its id in the given source
 * view, which is the window's decor view by default, and stores it in the matching field of the
 * target. A missing view or one of the wrong type makes the constructor throw. unbind clears the
 * target reference and every bound field, and throws if it is called a second time.
 */
package com.seldenix.space.zh.ui.order.mini;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MiniOrderEvaluateActivity_ViewBinding implements Unbinder {
  private MiniOrderEvaluateActivity target;

  @UiThread
  public MiniOrderEvaluateActivity_ViewBinding(MiniOrderEvaluateActivity target) {
    // With no explicit source, the lookup runs against the whole window, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniOrderEvaluateActivity_ViewBinding(MiniOrderEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent or the view is not
    // of the stated class, so binding fails at once rather than leaving a null field.
    target.tvTradingTime = Utils.findRequiredViewAsType(source, R.id.tv_trading_time, "field 'tvTradingTime'", TextView.class);
    target.imgProductImmediateEvaluation = Utils.findRequiredViewAsType(source, R.id.img_product_immediate_evaluation, "field 'imgProductImmediateEvaluation'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvBeansCount = Utils.findRequiredViewAsType(source, R.id.tv_beans_count, "field 'tvBeansCount'", TextView.class);
    target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", EditText.class);
    target.ratingBarDecs = Utils.findRequiredViewAsType(source, R.id.ratingBar_decs, "field 'ratingBarDecs'", RatingBar.class);
    target.ratingBarLogistics = Utils.findRequiredViewAsType(source, R.id.ratingBar_logistics, "field 'ratingBarLogistics'", RatingBar.class);
    target.ratingBarService = Utils.findRequiredViewAsType(source, R.id.ratingBar_service, "field 'ratingBarService'", RatingBar.class);
    target.btnSubmitComment = Utils.findRequiredViewAsType(source, R.id.btn_submit_comment, "field 'btnSubmitComment'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniOrderEvaluateActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so this binding holds no
    // reference to the activity afterwards.
    this.target = null;

    target.tvTradingTime = null;
    target.imgProductImmediateEvaluation = null;
    target.tvProductTitle = null;
    target.tvBeansCount = null;
    target.etEvaluation = null;
    target.ratingBarDecs = null;
    target.ratingBarLogistics = null;
    target.ratingBarService = null;
    target.btnSubmitComment = null;
  }
}
