/*
 * Connects the activity's nine view fields to views found by ID, and sets them back to null on
 * unbind. The one-argument constructor searches the activity window's decor view. Every lookup is
 * required, so a missing or wrongly typed view fails at bind time with the quoted field name in
 * the error. Unbinding works only once.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class OnTheShelfActivity_ViewBinding implements Unbinder {
  private OnTheShelfActivity target;

  @UiThread
  public OnTheShelfActivity_ViewBinding(OnTheShelfActivity target) {
    // Uses the whole window's view tree as the search root, which is why the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnTheShelfActivity_ViewBinding(OnTheShelfActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the ID is absent or the view's type does not match.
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
  @CallSuper
  public void unbind() {
    OnTheShelfActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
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
