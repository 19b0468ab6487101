/*
 * Connects the nine view fields of OnTheShelfActivity (seven EditTexts, an ImageView and the
 * confirm Button) to views found by id under a root view. By default the root is the activity's
 * window decor view, so setContentView must already have run. unbind clears every field and the
 * target, so the binding stops holding the activity and its views.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class OnTheShelfActivity_ViewBinding implements Unbinder {
  private OnTheShelfActivity target;

  public OnTheShelfActivity_ViewBinding(OnTheShelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnTheShelfActivity_ViewBinding(OnTheShelfActivity target, View source) {
    this.target = target;

    // The quoted field text names the field in the error that is raised when the id is missing or
    // the view has another type.
    target.etDotGoodsName = Utils.findRequiredViewAsType(source, R.id.et_dot_goods_name, "field 'etDotGoodsName'", EditText.class);
    target.etDotGoodsSpec = Utils.findRequiredViewAsType(source, R.id.et_dot_goods_spec, "field 'etDotGoodsSpec'", EditText.class);
    target.etDotGoodsProduceDate = Utils.findRequiredViewAsType(source, R.id.et_dot_goods_produce_date, "field 'etDotGoodsProduceDate'", EditText.class);
    target.etDotGoodsQualityDate = Utils.findRequiredViewAsType(source, R.id.et_dot_goods_quality_date, "field 'etDotGoodsQualityDate'", EditText.class);
    target.etDotGoodsMarketPrice = Utils.findRequiredViewAsType(source, R.id.et_dot_goods_market_price, "field 'etDotGoodsMarketPrice'", EditText.class);
    target.etDotGoodsSellPrice = Utils.findRequiredViewAsType(source, R.id.et_dot_goods_sell_price, "field 'etDotGoodsSellPrice'", EditText.class);
    target.etDotGoodsStock = Utils.findRequiredViewAsType(source, R.id.et_dot_goods_Stock, "field 'etDotGoodsStock'", EditText.class);
    target.ivDotGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_dot_goods_pic, "field 'ivDotGoodsPic'", ImageView.class);
    target.btnTurnBeansConfirm = Utils.findRequiredViewAsType(source, R.id.btn_turn_beans_confirm, "field 'btnTurnBeansConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    OnTheShelfActivity target = this.target;
    // The target is read into a local variable and then cleared, so a second unbind fails here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDotGoodsName = null;
    target.etDotGoodsSpec = null;
    target.etDotGoodsProduceDate = null;
    target.etDotGoodsQualityDate = null;
    target.etDotGoodsMarketPrice = null;
    target.etDotGoodsSellPrice = null;
    target.etDotGoodsStock = null;
    target.ivDotGoodsPic = null;
    target.btnTurnBeansConfirm = null;
  }
}
