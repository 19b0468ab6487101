/*
 * Connects the nine view fields of OrderEvaluateActivity to their layout views by id, and sets
 * them back to null on unbind. The content view must be set before binding, and unbind may run
 * only once.
 */
package io.dcloud.H591BDE87.ui.order;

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

  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // Searches from the decor view, so this only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and typed: a missing id, or a view of another class, makes binding
   * throw with the field's name in the message.
   */
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
    this.target = target;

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
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // Target is checked and cleared before the fields are reset, so a second unbind throws rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
