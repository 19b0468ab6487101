/*
 * Connects the seven view fields of TurnTheBeansActivity to views looked up by id under a given
 * root, and sets them back to null on unbind. The one-argument constructor uses the activity's
 * window decor view as that root. Each lookup carries a field description used to report a view
 * that is absent or of the wrong type.
 */
package com.seldenix.space.zh.ui.tools;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class TurnTheBeansActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private TurnTheBeansActivity target;

  @UiThread
  public TurnTheBeansActivity_ViewBinding(TurnTheBeansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnTheBeansActivity_ViewBinding(TurnTheBeansActivity target, View source) {
    this.target = target;

    target.btnTurnBeansConfirm = Utils.findRequiredViewAsType(source, R.id.btn_turn_beans_confirm, "field 'btnTurnBeansConfirm'", Button.class);
    target.tvTurnBeansConvert1 = Utils.findRequiredViewAsType(source, R.id.tv_turn_beans_convert1, "field 'tvTurnBeansConvert1'", TextView.class);
    target.tvTurnBeansConvert2 = Utils.findRequiredViewAsType(source, R.id.tv_turn_beans_convert2, "field 'tvTurnBeansConvert2'", TextView.class);
    target.llTurnBeansConvert1 = Utils.findRequiredViewAsType(source, R.id.ll_turn_beans_convert1, "field 'llTurnBeansConvert1'", LinearLayout.class);
    target.llTurnBeansConvert2 = Utils.findRequiredViewAsType(source, R.id.ll_turn_beans_convert2, "field 'llTurnBeansConvert2'", LinearLayout.class);
    target.etTurnBeansCount = Utils.findRequiredViewAsType(source, R.id.et_turn_beans_count, "field 'etTurnBeansCount'", EditText.class);
    target.etTurnBeansShow = Utils.findRequiredViewAsType(source, R.id.et_turn_beans_show, "field 'etTurnBeansShow'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnTheBeansActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be released with the activity.
    target.btnTurnBeansConfirm = null;
    target.tvTurnBeansConvert1 = null;
    target.tvTurnBeansConvert2 = null;
    target.llTurnBeansConvert1 = null;
    target.llTurnBeansConvert2 = null;
    target.etTurnBeansCount = null;
    target.etTurnBeansShow = null;
  }
}
