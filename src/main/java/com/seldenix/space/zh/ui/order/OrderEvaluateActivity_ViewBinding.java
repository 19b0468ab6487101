/*
 * Connects the activity's annotated view fields to the views of its layout and clears them again.
 * One constructor uses the window's decor view as the search root. The other looks up each
 * required id under a given view, checks its type and assigns the field. unbind reverses those
 * assignments and may be called only once.
 */
package com.seldenix.space.zh.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  /**
   * This has to run after setContentView, since the lookups search the decor view and fail on any
   * missing view.
   */
  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type, and the
    // field name in the message identifies which lookup failed.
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
    OrderEvaluateActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference means the activity no longer holds its views after unbinding.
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
