/*
 * Wires the seven view fields of DailyRecordActivity to views found by resource id, and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws an
 * exception naming the field when a view is absent or of another type. A layout that lacks any of
 * these ids therefore cannot be bound.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class DailyRecordActivity_ViewBinding implements Unbinder {
  private DailyRecordActivity target;

  /**
   * Searches the activity's window decor view, so setContentView must have run before this
   * constructor is called.
   */
  public DailyRecordActivity_ViewBinding(DailyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyRecordActivity_ViewBinding(DailyRecordActivity target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The stored target is nulled first, so a second unbind throws instead of running twice. The
    // target's fields are then released so the activity no longer holds these views.
    DailyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
