/*
 * Connects each annotated field of CashExchangeRewardDetailActivity to its view by resource id and
 * later clears those links. Construction looks up all seventeen views under a root view, either
 * the one passed in or the activity window's decor view, and checks that each has the declared
 * type. unbind sets every one of those fields back to null and drops the target, so it works once
 * per binding object; a second call throws.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class CashExchangeRewardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get assigned; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private CashExchangeRewardDetailActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found;
   * the content view must already be set when this runs.
   */
  public CashExchangeRewardDetailActivity_ViewBinding(CashExchangeRewardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one: a view id that is missing under source, or a view of another
   * type, fails here. The string passed with it names the field for that failure's message.
   */
  public CashExchangeRewardDetailActivity_ViewBinding(CashExchangeRewardDetailActivity target,
      View source) {
    this.target = target;

    // The views are assigned one by one in declaration order; a failure partway leaves the earlier
    // fields set and the later ones untouched.
    target.edtStoreApplicaitonFishedAppReson = Utils.findRequiredViewAsType(source, R.id.edt_store_applicaiton_fished_app_reson, "field 'edtStoreApplicaitonFishedAppReson'", EditText.class);
    target.txtStoreApplicaitonFishedStoreStatus = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_status, "field 'txtStoreApplicaitonFishedStoreStatus'", TextView.class);
    target.txtStoreApplicaitonFishedStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_name, "field 'txtStoreApplicaitonFishedStoreName'", TextView.class);
    target.txtStoreApplicaitonFishedStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_address, "field 'txtStoreApplicaitonFishedStoreAddress'", TextView.class);
    target.txtStoreApplicaitonFishedChooseUserName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_name, "field 'txtStoreApplicaitonFishedChooseUserName'", TextView.class);
    target.txtStoreApplicaitonFishedChooseUserSex = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_sex, "field 'txtStoreApplicaitonFishedChooseUserSex'", TextView.class);
    target.txtStoreApplicaitonFishedChooseUserCode = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_code, "field 'txtStoreApplicaitonFishedChooseUserCode'", TextView.class);
    target.txtStoreApplicaitonFishedChooseUserPhone = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_phone, "field 'txtStoreApplicaitonFishedChooseUserPhone'", TextView.class);
    target.txtStoreApplicaitonFishedChooseZhiwei = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_zhiwei, "field 'txtStoreApplicaitonFishedChooseZhiwei'", TextView.class);
    target.txtStoreApplicaitonFishedRewardRate = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_reward_rate, "field 'txtStoreApplicaitonFishedRewardRate'", TextView.class);
    target.txtStoreApplicaitonFishedApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_apply_time, "field 'txtStoreApplicaitonFishedApplyTime'", TextView.class);
    target.txtStoreApplicaitonFishedApplyReason = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_apply_reason, "field 'txtStoreApplicaitonFishedApplyReason'", TextView.class);
    target.rewardDetailScrollView = Utils.findRequiredViewAsType(source, R.id.reward_detail_scrollView, "field 'rewardDetailScrollView'", ScrollView.class);
    target.tvOperateOne = Utils.findRequiredViewAsType(source, R.id.tv_operate_one, "field 'tvOperateOne'", TextView.class);
    target.tvOperateTwo = Utils.findRequiredViewAsType(source, R.id.tv_operate_two, "field 'tvOperateTwo'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.layoutStoreApplicaitonFishedStoreStatus = Utils.findRequiredViewAsType(source, R.id.layout_store_applicaiton_fished_store_status, "field 'layoutStoreApplicaitonFishedStoreStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashExchangeRewardDetailActivity target = this.target;
    // Guards against a second unbind: target is null after the first call, so calling again throws
    // IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are, so this binding object no longer holds the
    // activity.
    this.target = null;

    // Every field set in the constructor is set back to null here, so the activity keeps no
    // references to its views; code that touches these fields after unbind finds null.
    target.edtStoreApplicaitonFishedAppReson = null;
    target.txtStoreApplicaitonFishedStoreStatus = null;
    target.txtStoreApplicaitonFishedStoreName = null;
    target.txtStoreApplicaitonFishedStoreAddress = null;
    target.txtStoreApplicaitonFishedChooseUserName = null;
    target.txtStoreApplicaitonFishedChooseUserSex = null;
    target.txtStoreApplicaitonFishedChooseUserCode = null;
    target.txtStoreApplicaitonFishedChooseUserPhone = null;
    target.txtStoreApplicaitonFishedChooseZhiwei = null;
    target.txtStoreApplicaitonFishedRewardRate = null;
    target.txtStoreApplicaitonFishedApplyTime = null;
    target.txtStoreApplicaitonFishedApplyReason = null;
    target.rewardDetailScrollView = null;
    target.tvOperateOne = null;
    target.tvOperateTwo = null;
    target.bottomLayout = null;
    target.layoutStoreApplicaitonFishedStoreStatus = null;
  }
}
