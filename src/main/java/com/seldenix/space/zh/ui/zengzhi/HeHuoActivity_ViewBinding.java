/*
 * Binds HeHuoActivity's annotated view fields to views in its layout and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the search root and delegates to
 * the two-argument one, which looks up each id and casts the view to its field's type. unbind may
 * be called only once.
 */
package com.seldenix.space.zh.ui.zengzhi;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.DrawableCenterTextView;

import io.dcloud.H591BDE87.R;

public class HeHuoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the binding knows which activity's fields to clear; it is null
   * afterwards.
   */
  private HeHuoActivity target;

  @UiThread
  public HeHuoActivity_ViewBinding(HeHuoActivity target) {
    // The decor view holds the content set by setContentView, so binding must come after that
    // call, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeHuoActivity_ViewBinding(HeHuoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another view type;
    // the quoted field name appears in that error message.
    target.dctHehuoUpdate = Utils.findRequiredViewAsType(source, R.id.dct_hehuo_update, "field 'dctHehuoUpdate'", DrawableCenterTextView.class);
    target.dctHehuoMyGood = Utils.findRequiredViewAsType(source, R.id.dct_hehuo_my_good, "field 'dctHehuoMyGood'", DrawableCenterTextView.class);
    target.dctHehuoMyMerchant = Utils.findRequiredViewAsType(source, R.id.dct_hehuo_my_merchant, "field 'dctHehuoMyMerchant'", DrawableCenterTextView.class);
    target.dctHehuoMyShared = Utils.findRequiredViewAsType(source, R.id.dct_hehuo_my_shared, "field 'dctHehuoMyShared'", DrawableCenterTextView.class);
    target.tvHehuoMyQr = Utils.findRequiredViewAsType(source, R.id.tv_hehuo_my_qr, "field 'tvHehuoMyQr'", TextView.class);
    target.imgPragressMini = Utils.findRequiredViewAsType(source, R.id.img_pragress_mini, "field 'imgPragressMini'", ImageView.class);
    target.pbPragressMini = Utils.findRequiredViewAsType(source, R.id.pb_pragress_mini, "field 'pbPragressMini'", ProgressBar.class);
    target.tvPartnerMoney = Utils.findRequiredViewAsType(source, R.id.tv_partner_money, "field 'tvPartnerMoney'", TextView.class);
    target.partnerTopProgress = Utils.findRequiredViewAsType(source, R.id.partner_top_progress, "field 'partnerTopProgress'", LinearLayout.class);
    target.partnerFullProgress = Utils.findRequiredViewAsType(source, R.id.partner_full_progress, "field 'partnerFullProgress'", LinearLayout.class);
    target.tvBottomLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line, "field 'tvBottomLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeHuoActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.dctHehuoUpdate = null;
    target.dctHehuoMyGood = null;
    target.dctHehuoMyMerchant = null;
    target.dctHehuoMyShared = null;
    target.tvHehuoMyQr = null;
    target.imgPragressMini = null;
    target.pbPragressMini = null;
    target.tvPartnerMoney = null;
    target.partnerTopProgress = null;
    target.partnerFullProgress = null;
    target.tvBottomLine = null;
  }
}
