/*
 * Generated ButterKnife binding for SmallMerchantReceivablesFormActivity. The constructor resolves
 * each bound view by id in the given root, which is the decor view when only the activity is
 * passed. It checks the view's type and stores it in the matching activity field, and unbind later
 * sets the same fields to null. Both methods must list the same fields. The activity's fields must
 * keep these names and types, because the binding assigns them directly.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class SmallMerchantReceivablesFormActivity_ViewBinding implements Unbinder {
  private SmallMerchantReceivablesFormActivity target;

  @UiThread
  public SmallMerchantReceivablesFormActivity_ViewBinding(SmallMerchantReceivablesFormActivity target) {
    // Uses the whole window's view tree, so it must run after the activity has set its content
    // view, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallMerchantReceivablesFormActivity_ViewBinding(SmallMerchantReceivablesFormActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent from source or
    // the view is of another class. Layout and field types must therefore stay in step.
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    target.tvTimeShow = Utils.findRequiredViewAsType(source, R.id.tv_time_show, "field 'tvTimeShow'", TextView.class);
    target.tvSmallMerchantRiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_rice_money, "field 'tvSmallMerchantRiceMoney'", TextView.class);
    target.ivReceivableChoose = Utils.findRequiredViewAsType(source, R.id.iv_receivable_choose, "field 'ivReceivableChoose'", ImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    // swipeTarget must be a SwipeMenuRecyclerView in the layout, whereas swipeTarget2 below only
    // needs to be a RecyclerView.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvTimeShow2 = Utils.findRequiredViewAsType(source, R.id.tv_time_show2, "field 'tvTimeShow2'", TextView.class);
    target.tvSmallMerchantPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_people_number, "field 'tvSmallMerchantPeopleNumber'", TextView.class);
    target.tvSmallMerchantReceivablesMoney = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_receivables_money, "field 'tvSmallMerchantReceivablesMoney'", TextView.class);
    target.swipeTarget2 = Utils.findRequiredViewAsType(source, R.id.swipe_target2, "field 'swipeTarget2'", RecyclerView.class);
    // Field and id spellings differ here: il1 comes from il_1 but il2 from il2. Several ids, such
    // as ivArrow and tvLoadMore, are camel case, so renaming a field or an id means checking both
    // sides.
    target.il1 = Utils.findRequiredViewAsType(source, R.id.il_1, "field 'il1'", LinearLayout.class);
    target.il2 = Utils.findRequiredViewAsType(source, R.id.il2, "field 'il2'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.ivOrderMenuClose = Utils.findRequiredViewAsType(source, R.id.iv_order_menu_close, "field 'ivOrderMenuClose'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // etFormAlipayName is the only input field bound here; the rest are display views, containers,
    // the tab bar and the deposit button.
    target.etFormAlipayName = Utils.findRequiredViewAsType(source, R.id.et_form_alipay_name, "field 'etFormAlipayName'", EditText.class);
    target.btnDepositPay = Utils.findRequiredViewAsType(source, R.id.btn_deposit_pay, "field 'btnDepositPay'", Button.class);
    target.prl1 = Utils.findRequiredViewAsType(source, R.id.prl1, "field 'prl1'", PercentRelativeLayout.class);
    target.prlInfoShow = Utils.findRequiredViewAsType(source, R.id.prl_info_show, "field 'prlInfoShow'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMerchantReceivablesFormActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once unbinding is done.
    target.tablayoutSearch = null;
    target.tvTimeShow = null;
    target.tvSmallMerchantRiceMoney = null;
    target.ivReceivableChoose = null;
    target.ivEmpty = null;
    target.ivArrow = null;
    target.ivSuccess = null;
    target.progressbar = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.tvTimeShow2 = null;
    target.tvSmallMerchantPeopleNumber = null;
    target.tvSmallMerchantReceivablesMoney = null;
    target.swipeTarget2 = null;
    target.il1 = null;
    target.il2 = null;
    target.tvTips = null;
    target.tvLine1 = null;
    target.ivOrderMenuClose = null;
    target.tvMoney = null;
    target.tvOrderNumber = null;
    target.etFormAlipayName = null;
    target.btnDepositPay = null;
    target.prl1 = null;
    target.prlInfoShow = null;
  }
}
