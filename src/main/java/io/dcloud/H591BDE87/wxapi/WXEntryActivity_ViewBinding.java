/*
 * Connects the views of a WXEntryActivity screen to the activity's fields and releases them later.
 * Construction looks up each id under a root view, casts the match to the field's widget type and
 * stores it in the activity. unbind clears the same fields and drops the activity reference. The
 * binding must be made after the layout is inflated and released exactly once.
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

public class WXEntryActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it becomes null once unbind has run, and that null is the guard against
   * unbinding twice.
   */
  private WXEntryActivity target;

  /**
   * Takes the window's decor view as the root, so the activity's layout must already be inflated.
   */
  public WXEntryActivity_ViewBinding(WXEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException when the id is absent under source or the
   * view is not of the given class. The description string names the field in that error. Lookups
   * run in order, so one failure leaves only the earlier fields assigned.
   */
  public WXEntryActivity_ViewBinding(WXEntryActivity target, View source) {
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
    // This is copied to a local first so the field can be nulled before the views are cleared.
    WXEntryActivity target = this.target;
    // Calling unbind again finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set here is set back to null, so the activity keeps no references to the bound
    // views and must not read them afterwards.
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
