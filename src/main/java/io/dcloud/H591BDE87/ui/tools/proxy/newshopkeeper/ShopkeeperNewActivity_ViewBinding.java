/*
 * Does the same job for ShopkeeperNewActivity: its constructors fill 35 view fields of the
 * activity from ids in its layout, and unbind nulls them again. Construction must come after the
 * activity's layout is in place, because every lookup is required and throws when its id is
 * missing. The stored activity reference is the only state, and clearing it in unbind makes any
 * later unbind call fail.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.newshopkeeper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class ShopkeeperNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it both to reach the fields and to refuse
   * a second call.
   */
  private ShopkeeperNewActivity target;

  /**
   * Searches from the decor view, so any view in the window with a matching id is found, including
   * views outside the activity's own content layout.
   */
  public ShopkeeperNewActivity_ViewBinding(ShopkeeperNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller pass the root to search; the activity's fields are assigned directly, so they
   * must not be private.
   */
  public ShopkeeperNewActivity_ViewBinding(ShopkeeperNewActivity target, View source) {
    this.target = target;

    // Some fields keep snake-case names, such as tv_serach_back; the quoted string only labels the
    // field in ButterKnife's error message, and a lookup fails when the id is missing or the view
    // cannot be cast to the stated class.
    target.tv_serach_back = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tv_serach_back'", ImageButton.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    target.btnDailyRecord = Utils.findRequiredViewAsType(source, R.id.btn_daily_record, "field 'btnDailyRecord'", Button.class);
    target.imgTadayNewMsg = Utils.findRequiredViewAsType(source, R.id.img_taday_new_msg, "field 'imgTadayNewMsg'", ImageView.class);
    target.linTadayActivity = Utils.findRequiredViewAsType(source, R.id.lin_taday_activity, "field 'linTadayActivity'", LinearLayout.class);
    target.linRewardDetail = Utils.findRequiredViewAsType(source, R.id.lin_reward_detail, "field 'linRewardDetail'", LinearLayout.class);
    target.linWithdrawalRecord = Utils.findRequiredViewAsType(source, R.id.lin_withdrawal_record, "field 'linWithdrawalRecord'", LinearLayout.class);
    // Only the view itself is looked up here; it is stored as SwipeToLoadLayout, so the layout
    // must declare that type at this id.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.tvMerchantHomeMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg1, "field 'tvMerchantHomeMsg1'", TextView.class);
    target.tvMerchantHomeMsg1Time = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg1_time, "field 'tvMerchantHomeMsg1Time'", TextView.class);
    target.tvMerchantHomeMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg2, "field 'tvMerchantHomeMsg2'", TextView.class);
    target.tvMerchantHomeMsg2Time = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg2_time, "field 'tvMerchantHomeMsg2Time'", TextView.class);
    target.tvBeanTotal = Utils.findRequiredViewAsType(source, R.id.tv_bean_total, "field 'tvBeanTotal'", TextView.class);
    target.tvWithdrawalBeanTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_bean_total, "field 'tvWithdrawalBeanTotal'", TextView.class);
    target.imgPragressMini = Utils.findRequiredViewAsType(source, R.id.img_pragress_mini, "field 'imgPragressMini'", ImageView.class);
    target.pbPragressMini = Utils.findRequiredViewAsType(source, R.id.pb_pragress_mini, "field 'pbPragressMini'", ProgressBar.class);
    target.tvTadayActivity = Utils.findRequiredViewAsType(source, R.id.tv_taday_activity, "field 'tvTadayActivity'", TextView.class);
    target.imgRewardDetail = Utils.findRequiredViewAsType(source, R.id.img_reward_detail, "field 'imgRewardDetail'", ImageView.class);
    target.imgWithdrawalRecord = Utils.findRequiredViewAsType(source, R.id.img_withdrawal_record, "field 'imgWithdrawalRecord'", ImageView.class);
    target.tvProStart = Utils.findRequiredViewAsType(source, R.id.tv_pro_start, "field 'tvProStart'", TextView.class);
    target.tvProSate = Utils.findRequiredViewAsType(source, R.id.tv_pro_sate, "field 'tvProSate'", TextView.class);
    target.tvProEnd = Utils.findRequiredViewAsType(source, R.id.tv_pro_end, "field 'tvProEnd'", TextView.class);
    target.tvJindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tvJindu'", TextView.class);
    target.tvCashReward = Utils.findRequiredViewAsType(source, R.id.tv_cash_reward, "field 'tvCashReward'", TextView.class);
    target.tvCashRewardNot = Utils.findRequiredViewAsType(source, R.id.tv_cash_reward_not, "field 'tvCashRewardNot'", TextView.class);
    target.tvConvertReward = Utils.findRequiredViewAsType(source, R.id.tv_convert_reward, "field 'tvConvertReward'", TextView.class);
    target.tvConvertRewardNot = Utils.findRequiredViewAsType(source, R.id.tv_convert_reward_not, "field 'tvConvertRewardNot'", TextView.class);
    target.linRewardPro = Utils.findRequiredViewAsType(source, R.id.lin_reward_pro, "field 'linRewardPro'", LinearLayout.class);
    target.linHomeMsg = Utils.findRequiredViewAsType(source, R.id.lin_home_msg, "field 'linHomeMsg'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.linMonthBeanTotal = Utils.findRequiredViewAsType(source, R.id.lin_month_bean_total, "field 'linMonthBeanTotal'", LinearLayout.class);
    target.linMonthCashTotal = Utils.findRequiredViewAsType(source, R.id.lin_month_cash_total, "field 'linMonthCashTotal'", LinearLayout.class);
    target.settingIv = Utils.findRequiredViewAsType(source, R.id.settingIv, "field 'settingIv'", ImageView.class);
    // The last lookup; if any earlier one throws, the fields after it stay unset and the activity
    // holds a partial binding.
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.settingLayout, "field 'settingLayout'", RelativeLayout.class);
  }

  /**
   * Must be called at most once per binding object; every field it nulls is one the constructor
   * filled.
   */
  @Override
  public void unbind() {
    ShopkeeperNewActivity target = this.target;
    // Throws IllegalStateException on a repeated call, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a caller keeps this binding object, it no longer references the
    // activity.
    this.target = null;

    // Nulls the 35 fields in constructor order; keep this list in step with the constructor when
    // adding or removing a bound view.
    target.tv_serach_back = null;
    target.btnSignIn = null;
    target.btnDailyRecord = null;
    target.imgTadayNewMsg = null;
    target.linTadayActivity = null;
    target.linRewardDetail = null;
    target.linWithdrawalRecord = null;
    target.swipeToLoadLayout = null;
    target.tvAllTopView = null;
    target.tvMerchantHomeMsg1 = null;
    target.tvMerchantHomeMsg1Time = null;
    target.tvMerchantHomeMsg2 = null;
    target.tvMerchantHomeMsg2Time = null;
    target.tvBeanTotal = null;
    target.tvWithdrawalBeanTotal = null;
    target.imgPragressMini = null;
    target.pbPragressMini = null;
    target.tvTadayActivity = null;
    target.imgRewardDetail = null;
    target.imgWithdrawalRecord = null;
    target.tvProStart = null;
    target.tvProSate = null;
    target.tvProEnd = null;
    target.tvJindu = null;
    target.tvCashReward = null;
    target.tvCashRewardNot = null;
    target.tvConvertReward = null;
    target.tvConvertRewardNot = null;
    target.linRewardPro = null;
    target.linHomeMsg = null;
    target.llTitle = null;
    target.linMonthBeanTotal = null;
    target.linMonthCashTotal = null;
    target.settingIv = null;
    target.settingLayout = null;
  }
}
