/*
 * Binds the widgets of a NewWXEntryActivity layout to that activity's fields and later clears
 * them. The constructor finds each view by resource id under a root view and assigns it, cast to
 * the declared type, to the matching activity field. unbind nulls those same fields and detaches
 * this binding. Binding must come after the content view exists, and unbind may run only once.
 */
package io.dcloud.H591BDE87.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.TEditText;

public class NewWXEntryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private NewWXEntryActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  public NewWXEntryActivity_ViewBinding(NewWXEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source and its descendants for the id and casts the result. A missing id
   * or a view of another type throws IllegalStateException, with the quoted field description in
   * the message. A failure stops binding partway, so fields assigned before it stay set and later
   * ones do not.
   */
  public NewWXEntryActivity_ViewBinding(NewWXEntryActivity target, View source) {
    this.target = target;

    target.etGiveBeanNumber = Utils.findRequiredViewAsType(source, R.id.et_give_bean_number, "field 'etGiveBeanNumber'", TEditText.class);
    target.etGiveBeanPellet = Utils.findRequiredViewAsType(source, R.id.et_give_bean_pellet, "field 'etGiveBeanPellet'", TEditText.class);
    target.etGiveBeanShowText = Utils.findRequiredViewAsType(source, R.id.et_give_bean_show_text, "field 'etGiveBeanShowText'", EditText.class);
    target.btnGiveBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_give_bean_confirm, "field 'btnGiveBeanConfirm'", Button.class);
    target.tvGiveBeanNumberTotals = Utils.findRequiredViewAsType(source, R.id.tv_give_bean_number_totals, "field 'tvGiveBeanNumberTotals'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", RelativeLayout.class);
    target.tvGiveBeanShow1 = Utils.findRequiredViewAsType(source, R.id.tv_give_bean_show1, "field 'tvGiveBeanShow1'", TextView.class);
    target.tvGiveBeanShow2 = Utils.findRequiredViewAsType(source, R.id.tv_give_bean_show2, "field 'tvGiveBeanShow2'", TextView.class);
    target.llGiveBeanTurn = Utils.findRequiredViewAsType(source, R.id.ll_give_bean_turn, "field 'llGiveBeanTurn'", LinearLayout.class);
    target.tvGiveBeanShowTurnType = Utils.findRequiredViewAsType(source, R.id.tv_give_bean_show_turn_type, "field 'tvGiveBeanShowTurnType'", TextView.class);
    target.llDoubao = Utils.findRequiredViewAsType(source, R.id.ll_doubao, "field 'llDoubao'", LinearLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvShowResult = Utils.findRequiredViewAsType(source, R.id.tv_show_result, "field 'tvShowResult'", TextView.class);
    target.btnShowSuccess = Utils.findRequiredViewAsType(source, R.id.btn_show_success, "field 'btnShowSuccess'", Button.class);
    target.llShowResult = Utils.findRequiredViewAsType(source, R.id.ll_show_result, "field 'llShowResult'", LinearLayout.class);
    target.ll_show_result_chuandi = Utils.findRequiredViewAsType(source, R.id.ll_show_result_chuandi, "field 'll_show_result_chuandi'", LinearLayout.class);
    target.tv_show_result_chaundi = Utils.findRequiredViewAsType(source, R.id.tv_show_result_chaundi, "field 'tv_show_result_chaundi'", TextView.class);
    target.btnShowSuccess_chaundi = Utils.findRequiredViewAsType(source, R.id.btn_show_success_chaundi, "field 'btnShowSuccess_chaundi'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been nulled.
    NewWXEntryActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field removes the activity's references to these views, so the activity
    // must not use them after unbind.
    target.etGiveBeanNumber = null;
    target.etGiveBeanPellet = null;
    target.etGiveBeanShowText = null;
    target.btnGiveBeanConfirm = null;
    target.tvGiveBeanNumberTotals = null;
    target.layoutContent = null;
    target.tvGiveBeanShow1 = null;
    target.tvGiveBeanShow2 = null;
    target.llGiveBeanTurn = null;
    target.tvGiveBeanShowTurnType = null;
    target.llDoubao = null;
    target.textView5 = null;
    target.tvShowResult = null;
    target.btnShowSuccess = null;
    target.llShowResult = null;
    target.ll_show_result_chuandi = null;
    target.tv_show_result_chaundi = null;
    target.btnShowSuccess_chaundi = null;
  }
}
