/*
 * Wires the red-packet screen's view fields to views found in its layout, and clears them again.
 * The constructor looks up each view by resource id under a root view and assigns it to the
 * matching field of the activity. unbind() later sets every one of those fields back to null and
 * drops the activity reference, so the binding can be released only once.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class LedHongBaoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private LedHongBaoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public LedHongBaoActivity_ViewBinding(LedHongBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing under source or the view has another type, the
   * lookup fails with an error naming the quoted field instead of leaving the field null.
   */
  public LedHongBaoActivity_ViewBinding(LedHongBaoActivity target, View source) {
    this.target = target;

    target.img_duihao = Utils.findRequiredViewAsType(source, R.id.img_duihao, "field 'img_duihao'", ImageView.class);
    target.tv_signin_su_content = Utils.findRequiredViewAsType(source, R.id.tv_signin_su_content, "field 'tv_signin_su_content'", TextView.class);
    target.tv_me_info = Utils.findRequiredViewAsType(source, R.id.tv_me_info, "field 'tv_me_info'", TextView.class);
    target.tv_signin_money = Utils.findRequiredViewAsType(source, R.id.tv_signin_money, "field 'tv_signin_money'", TextView.class);
    target.tv_signin = Utils.findRequiredViewAsType(source, R.id.tv_signin, "field 'tv_signin'", TextView.class);
    target.tv_signin_money1 = Utils.findRequiredViewAsType(source, R.id.tv_signin_money1, "field 'tv_signin_money1'", TextView.class);
    target.tv_signin_money2 = Utils.findRequiredViewAsType(source, R.id.tv_signin_money2, "field 'tv_signin_money2'", TextView.class);
    target.img_data1 = Utils.findRequiredViewAsType(source, R.id.img_data1, "field 'img_data1'", ImageView.class);
    target.img_data2 = Utils.findRequiredViewAsType(source, R.id.img_data2, "field 'img_data2'", ImageView.class);
    target.img_data3 = Utils.findRequiredViewAsType(source, R.id.img_data3, "field 'img_data3'", ImageView.class);
    target.img_data4 = Utils.findRequiredViewAsType(source, R.id.img_data4, "field 'img_data4'", ImageView.class);
    target.img_data5 = Utils.findRequiredViewAsType(source, R.id.img_data5, "field 'img_data5'", ImageView.class);
    target.img_data6 = Utils.findRequiredViewAsType(source, R.id.img_data6, "field 'img_data6'", ImageView.class);
    target.img_data7 = Utils.findRequiredViewAsType(source, R.id.img_data7, "field 'img_data7'", ImageView.class);
    target.lin_duihao = Utils.findRequiredViewAsType(source, R.id.lin_duihao, "field 'lin_duihao'", LinearLayout.class);
    target.img_yaoqing = Utils.findRequiredViewAsType(source, R.id.img_yaoqing, "field 'img_yaoqing'", ImageView.class);
    // The field name and the resource id differ here: swipeTarget is looked up by swipe_target_rv,
    // so renaming either side must keep this pairing.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target_rv, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes a repeated call throw
    // IllegalStateException rather than run twice; the local copy keeps the activity reachable for
    // the assignments below.
    LedHongBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_duihao = null;
    target.tv_signin_su_content = null;
    target.tv_me_info = null;
    target.tv_signin_money = null;
    target.tv_signin = null;
    target.tv_signin_money1 = null;
    target.tv_signin_money2 = null;
    target.img_data1 = null;
    target.img_data2 = null;
    target.img_data3 = null;
    target.img_data4 = null;
    target.img_data5 = null;
    target.img_data6 = null;
    target.img_data7 = null;
    target.lin_duihao = null;
    target.img_yaoqing = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
