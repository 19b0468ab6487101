/*
 * Binds a DistributeRecordActivity to its layout, storing each view found under a root view into
 * the matching activity field, and clears those fields again in unbind. The activity reference is
 * the binding's only state and unbind empties it, so a binding can be unbound just once. Binding
 * fails with an exception if any listed view is missing or of another type.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;

public class DistributeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards.
   */
  private DistributeRecordActivity target;

  /**
   * Uses the decor view, so this must run after the activity has set its content view, or the
   * first lookup throws.
   */
  @UiThread
  public DistributeRecordActivity_ViewBinding(DistributeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required, and a mismatch fails with the quoted field name in the message.
   */
  @UiThread
  public DistributeRecordActivity_ViewBinding(DistributeRecordActivity target, View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAwardAmount = Utils.findRequiredViewAsType(source, R.id.tv_awardAmount, "field 'tvAwardAmount'", TextView.class);
    target.tvShopAewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_shop_aeward_amount, "field 'tvShopAewardAmount'", TextView.class);
    target.tvShopShowRecord = Utils.findRequiredViewAsType(source, R.id.tv_shop_show_record, "field 'tvShopShowRecord'", TextView.class);
    target.tvShopClicks = Utils.findRequiredViewAsType(source, R.id.tv_shop_clicks, "field 'tvShopClicks'", TextView.class);
    target.tvShopCommission = Utils.findRequiredViewAsType(source, R.id.tv_shop_commission, "field 'tvShopCommission'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    // Checked as a RecyclerView here, though the account screen checks the same id as a
    // LinearLayout; only this activity's layout decides which type fits.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Both the empty-state container and its image and text are bound, so the layout must keep all
    // three for binding to succeed.
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  /**
   * Subclasses that override this must call it, because the field clearing happens only here.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local so the binding can mark itself unbound before the field clearing below.
    DistributeRecordActivity target = this.target;
    // Unbinding twice throws rather than clearing fields that may already belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is set back to null here, so any use of these views after
    // unbind reads null.
    target.civHead = null;
    target.tvShopName = null;
    target.tvAwardAmount = null;
    target.tvShopAewardAmount = null;
    target.tvShopShowRecord = null;
    target.tvShopClicks = null;
    target.tvShopCommission = null;
    target.llShow = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
  }
}
