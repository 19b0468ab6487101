/*
 * Fills 28 view fields of a DailyCheckNewActivity by looking up each id in a source view, which
 * defaults to the activity window's decor view. Each field is set to the view cast to the class
 * given in its call. unbind releases every one of those fields and drops the target. A second
 * unbind call throws IllegalStateException, so each binding object can be released only once.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DailyCheckNewActivity_ViewBinding implements Unbinder {
  private DailyCheckNewActivity target;

  /**
   * Uses the whole decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public DailyCheckNewActivity_ViewBinding(DailyCheckNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent from source, or its view is not an instance of
   * the given class, the binding fails with a message that quotes the field name in the string
   * argument. A layout change that drops or retypes one of these views therefore breaks the
   * activity as soon as it binds.
   */
  public DailyCheckNewActivity_ViewBinding(DailyCheckNewActivity target, View source) {
    this.target = target;

    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageButton.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvRili = Utils.findRequiredViewAsType(source, R.id.tv_rili, "field 'tvRili'", TextView.class);
    target.ivOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
    target.tvLineBottom = Utils.findRequiredViewAsType(source, R.id.tv_line_bottom, "field 'tvLineBottom'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llSignIn = Utils.findRequiredViewAsType(source, R.id.ll_sign_in, "field 'llSignIn'", LinearLayout.class);
    // Despite the view-style name, this one is looked up and cast as a TextView.
    target.viewAddMiddle = Utils.findRequiredViewAsType(source, R.id.view_add_middle, "field 'viewAddMiddle'", TextView.class);
    target.ivOrderPic2 = Utils.findRequiredViewAsType(source, R.id.iv_order_pic2, "field 'ivOrderPic2'", ImageView.class);
    target.tvSignOff = Utils.findRequiredViewAsType(source, R.id.tv_sign_off, "field 'tvSignOff'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.rlSignOffRight = Utils.findRequiredViewAsType(source, R.id.rl_sign_off_right, "field 'rlSignOffRight'", RelativeLayout.class);
    // Despite the "ll" prefix, this is bound as a RelativeLayout, so the target field must accept
    // that type.
    target.llSignOff = Utils.findRequiredViewAsType(source, R.id.ll_sign_off, "field 'llSignOff'", RelativeLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.signName = Utils.findRequiredViewAsType(source, R.id.sign_name, "field 'signName'", TextView.class);
    target.tvSignShowTimeCurrent = Utils.findRequiredViewAsType(source, R.id.tv_sign_show_time_current, "field 'tvSignShowTimeCurrent'", TextView.class);
    // rlBoottom and rlBoottom2 hold two separate RelativeLayouts with distinct ids.
    target.rlBoottom = Utils.findRequiredViewAsType(source, R.id.rl_boottom, "field 'rlBoottom'", RelativeLayout.class);
    target.tvLcationTip = Utils.findRequiredViewAsType(source, R.id.tv_lcation_tip, "field 'tvLcationTip'", TextView.class);
    target.tvResetLocation = Utils.findRequiredViewAsType(source, R.id.tv_reset_location, "field 'tvResetLocation'", TextView.class);
    target.rlBoottom2 = Utils.findRequiredViewAsType(source, R.id.rl_boottom2, "field 'rlBoottom2'", RelativeLayout.class);
    target.llBottomInfo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_info, "field 'llBottomInfo'", LinearLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    // The two location-tip images are separate ImageViews, each with its own id.
    target.ivLocTip1 = Utils.findRequiredViewAsType(source, R.id.iv_loc_tip1, "field 'ivLocTip1'", ImageView.class);
    target.ivLocTip2 = Utils.findRequiredViewAsType(source, R.id.iv_loc_tip2, "field 'ivLocTip2'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a repeated call hits the null
    // check and throws.
    DailyCheckNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor, so the activity keeps no references to these
    // views after unbind.
    target.tvAllTopView = null;
    target.tvSerachBack = null;
    target.tvBaseTitle = null;
    target.tvRili = null;
    target.ivOrderPic = null;
    target.tvLineBottom = null;
    target.tvSignIn = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.llSignIn = null;
    target.viewAddMiddle = null;
    target.ivOrderPic2 = null;
    target.tvSignOff = null;
    target.tvTime2 = null;
    target.tvDesc2 = null;
    target.rlSignOffRight = null;
    target.llSignOff = null;
    target.ivSign = null;
    target.signName = null;
    target.tvSignShowTimeCurrent = null;
    target.rlBoottom = null;
    target.tvLcationTip = null;
    target.tvResetLocation = null;
    target.rlBoottom2 = null;
    target.llBottomInfo = null;
    target.rlLeft = null;
    target.ivLocTip1 = null;
    target.ivLocTip2 = null;
  }
}
