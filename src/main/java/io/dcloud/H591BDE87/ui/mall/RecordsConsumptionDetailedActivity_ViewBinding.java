/*
 * Finds each view that RecordsConsumptionDetailedActivity uses by id and stores it in its field: a
 * refresh list with empty-state views, plus a refuse-amount text and description texts with their
 * container. unbind sets all eleven fields back to null. The one-argument constructor searches the
 * activity window's decor view, so it must run after setContentView. findRequiredViewAsType throws
 * IllegalStateException when an id is missing or the view has a different type.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class RecordsConsumptionDetailedActivity_ViewBinding implements Unbinder {
  private RecordsConsumptionDetailedActivity target;

  public RecordsConsumptionDetailedActivity_ViewBinding(RecordsConsumptionDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordsConsumptionDetailedActivity_ViewBinding(RecordsConsumptionDetailedActivity target,
      View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    // The swipe_target view is taken as a SwipeMenuRecyclerView, so the layout must use that
    // widget under this id.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    // The refuse-amount text, the ll_refuse_bufen container and the two description texts are
    // looked up the same way and are also required.
    target.tvRefuseAmount = Utils.findRequiredViewAsType(source, R.id.tv_refuse_amount, "field 'tvRefuseAmount'", TextView.class);
    target.llRefuseBufen = Utils.findRequiredViewAsType(source, R.id.ll_refuse_bufen, "field 'llRefuseBufen'", LinearLayout.class);
    target.tvRefuseDes1 = Utils.findRequiredViewAsType(source, R.id.tv_refuse_des1, "field 'tvRefuseDes1'", TextView.class);
    target.tvRefuseDes2 = Utils.findRequiredViewAsType(source, R.id.tv_refuse_des2, "field 'tvRefuseDes2'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordsConsumptionDetailedActivity target = this.target;
    // Calling unbind again after target has been cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.tvRefuseAmount = null;
    target.llRefuseBufen = null;
    target.tvRefuseDes1 = null;
    target.tvRefuseDes2 = null;
  }
}
