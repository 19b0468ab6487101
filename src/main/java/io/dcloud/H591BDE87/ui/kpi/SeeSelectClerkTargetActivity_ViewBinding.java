/*
 * Connects the fields of a SeeSelectClerkTargetActivity to views in its layout through
 * ButterKnife's Unbinder contract, and later disconnects them. The constructor looks up each view
 * by its id under a root view and stores it in the matching activity field, and unbind then clears
 * those same fields. The activity must have its content view set before binding, because every
 * lookup is required, and unbind may run only once per binding. The bound views make up a
 * clerk-target screen: two recyclers and a calendar, a station selector, and matching total and
 * per-day blocks for pay, recharge and cash-coupon figures.
 */
package io.dcloud.H591BDE87.ui.kpi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;

import io.dcloud.H591BDE87.R;

public class SeeSelectClerkTargetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, so null marks a binding
   * that has already been cleared.
   */
  private SeeSelectClerkTargetActivity target;

  /**
   * Binds against the window's decor view, so the views are found only after setContentView has
   * placed the layout in the window. If it is called earlier, the first required lookup fails.
   */
  public SeeSelectClerkTargetActivity_ViewBinding(SeeSelectClerkTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the listed ids. Each findRequiredViewAsType call
   * throws if its id is missing or the view is not of the given class, and the quoted field
   * description names the field in that error. Lookups run in order, so a failure leaves the
   * earlier fields of the activity already assigned.
   */
  public SeeSelectClerkTargetActivity_ViewBinding(SeeSelectClerkTargetActivity target,
      View source) {
    this.target = target;

    // The recyclers and the calendar are checked against the library classes their fields declare.
    // If a layout tag is changed to another class, these lookups fail when binding runs.
    target.totalTargetRecycler = Utils.findRequiredViewAsType(source, R.id.total_target_recycler, "field 'totalTargetRecycler'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.dayTargetRecycler = Utils.findRequiredViewAsType(source, R.id.day_target_recycler, "field 'dayTargetRecycler'", RecyclerView.class);
    target.topSelectClerkLayout = Utils.findRequiredViewAsType(source, R.id.top_select_clerk_layout, "field 'topSelectClerkLayout'", LinearLayout.class);
    // Total figures: each metric binds three views, a title TextView, a value TextView and the
    // RelativeLayout that holds them. The metrics are pay amount, pay count, recharge amount and
    // recharge count.
    target.tvPayAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_title, "field 'tvPayAmountTitle'", TextView.class);
    target.tvPayAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_value, "field 'tvPayAmountValue'", TextView.class);
    target.rlPayAmount = Utils.findRequiredViewAsType(source, R.id.rl_pay_amount, "field 'rlPayAmount'", RelativeLayout.class);
    target.tvPayNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_num_title, "field 'tvPayNumTitle'", TextView.class);
    target.tvPayNumValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_num_value, "field 'tvPayNumValue'", TextView.class);
    target.rlPayNum = Utils.findRequiredViewAsType(source, R.id.rl_pay_num, "field 'rlPayNum'", RelativeLayout.class);
    target.tvRechargeAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount_title, "field 'tvRechargeAmountTitle'", TextView.class);
    target.tvRechargeAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount_value, "field 'tvRechargeAmountValue'", TextView.class);
    target.rlRechargeAmount = Utils.findRequiredViewAsType(source, R.id.rl_recharge_amount, "field 'rlRechargeAmount'", RelativeLayout.class);
    target.tvRechargeNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_recharge_num_title, "field 'tvRechargeNumTitle'", TextView.class);
    target.tvRechargeNumValue = Utils.findRequiredViewAsType(source, R.id.tv_recharge_num_value, "field 'tvRechargeNumValue'", TextView.class);
    target.rlRechargeNum = Utils.findRequiredViewAsType(source, R.id.rl_recharge_num, "field 'rlRechargeNum'", RelativeLayout.class);
    // The same four metrics again with a Day suffix, bound to separate ids so the day block and
    // the total block can be updated independently.
    target.tvPayAmountTitleDay = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_title_day, "field 'tvPayAmountTitleDay'", TextView.class);
    target.tvPayAmountValueDay = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_value_day, "field 'tvPayAmountValueDay'", TextView.class);
    target.rlPayAmountDay = Utils.findRequiredViewAsType(source, R.id.rl_pay_amount_day, "field 'rlPayAmountDay'", RelativeLayout.class);
    target.tvPayNumTitleDay = Utils.findRequiredViewAsType(source, R.id.tv_pay_num_title_day, "field 'tvPayNumTitleDay'", TextView.class);
    target.tvPayNumValueDay = Utils.findRequiredViewAsType(source, R.id.tv_pay_num_value_day, "field 'tvPayNumValueDay'", TextView.class);
    target.rlPayNumDay = Utils.findRequiredViewAsType(source, R.id.rl_pay_num_day, "field 'rlPayNumDay'", RelativeLayout.class);
    target.tvRechargeAmountTitleDay = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount_title_day, "field 'tvRechargeAmountTitleDay'", TextView.class);
    target.tvRechargeAmountValueDay = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount_value_day, "field 'tvRechargeAmountValueDay'", TextView.class);
    target.rlRechargeAmountDay = Utils.findRequiredViewAsType(source, R.id.rl_recharge_amount_day, "field 'rlRechargeAmountDay'", RelativeLayout.class);
    target.tvRechargeNumTitleDay = Utils.findRequiredViewAsType(source, R.id.tv_recharge_num_title_day, "field 'tvRechargeNumTitleDay'", TextView.class);
    target.tvRechargeNumValueDay = Utils.findRequiredViewAsType(source, R.id.tv_recharge_num_value_day, "field 'tvRechargeNumValueDay'", TextView.class);
    target.rlRechargeNumDay = Utils.findRequiredViewAsType(source, R.id.rl_recharge_num_day, "field 'rlRechargeNumDay'", RelativeLayout.class);
    // Text views for the current day and for the calendar's year and month, followed by the
    // station selector's label and its container.
    target.tvCurDayStr = Utils.findRequiredViewAsType(source, R.id.tv_curDayStr, "field 'tvCurDayStr'", TextView.class);
    target.tvCalendarYear = Utils.findRequiredViewAsType(source, R.id.tv_calendar_year, "field 'tvCalendarYear'", TextView.class);
    target.tvCalendarMonth = Utils.findRequiredViewAsType(source, R.id.tv_calendar_month, "field 'tvCalendarMonth'", TextView.class);
    target.selectStationTv = Utils.findRequiredViewAsType(source, R.id.select_station_tv, "field 'selectStationTv'", TextView.class);
    target.selectStationRl = Utils.findRequiredViewAsType(source, R.id.select_station_rl, "field 'selectStationRl'", RelativeLayout.class);
    // Cash-coupon totals follow the same title, value and container triple as the other metrics.
    // The day variants below put "day" as a prefix in both field and id, not as the Day suffix
    // used above.
    target.tvCashCouponAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_cash_coupon_amount_title, "field 'tvCashCouponAmountTitle'", TextView.class);
    target.tvCashCouponAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_cash_coupon_amount_value, "field 'tvCashCouponAmountValue'", TextView.class);
    target.rlCashCouponAmount = Utils.findRequiredViewAsType(source, R.id.rl_cash_coupon_amount, "field 'rlCashCouponAmount'", RelativeLayout.class);
    target.tvCashCouponNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_cash_coupon_num_title, "field 'tvCashCouponNumTitle'", TextView.class);
    target.tvCashCouponNumValue = Utils.findRequiredViewAsType(source, R.id.tv_cash_coupon_num_value, "field 'tvCashCouponNumValue'", TextView.class);
    target.rlCashCouponNum = Utils.findRequiredViewAsType(source, R.id.rl_cash_coupon_num, "field 'rlCashCouponNum'", RelativeLayout.class);
    target.tvDayCashCouponAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_cash_coupon_amount_title, "field 'tvDayCashCouponAmountTitle'", TextView.class);
    target.tvDayCashCouponAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_day_cash_coupon_amount_value, "field 'tvDayCashCouponAmountValue'", TextView.class);
    target.rlDayCashCouponAmount = Utils.findRequiredViewAsType(source, R.id.rl_day_cash_coupon_amount, "field 'rlDayCashCouponAmount'", RelativeLayout.class);
    target.tvDayCashCouponNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_cash_coupon_num_title, "field 'tvDayCashCouponNumTitle'", TextView.class);
    target.tvDayCashCouponNumValue = Utils.findRequiredViewAsType(source, R.id.tv_day_cash_coupon_num_value, "field 'tvDayCashCouponNumValue'", TextView.class);
    target.rlDayCashCouponNum = Utils.findRequiredViewAsType(source, R.id.rl_day_cash_coupon_num, "field 'rlDayCashCouponNum'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field. The nulling below still reaches the
    // activity, while a second unbind call sees null and throws IllegalStateException.
    SeeSelectClerkTargetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order. After this the activity must
    // not touch these views, because each field now reads null. Any field added to the constructor
    // needs a matching line here.
    target.totalTargetRecycler = null;
    target.calendarView = null;
    target.dayTargetRecycler = null;
    target.topSelectClerkLayout = null;
    target.tvPayAmountTitle = null;
    target.tvPayAmountValue = null;
    target.rlPayAmount = null;
    target.tvPayNumTitle = null;
    target.tvPayNumValue = null;
    target.rlPayNum = null;
    target.tvRechargeAmountTitle = null;
    target.tvRechargeAmountValue = null;
    target.rlRechargeAmount = null;
    target.tvRechargeNumTitle = null;
    target.tvRechargeNumValue = null;
    target.rlRechargeNum = null;
    target.tvPayAmountTitleDay = null;
    target.tvPayAmountValueDay = null;
    target.rlPayAmountDay = null;
    target.tvPayNumTitleDay = null;
    target.tvPayNumValueDay = null;
    target.rlPayNumDay = null;
    target.tvRechargeAmountTitleDay = null;
    target.tvRechargeAmountValueDay = null;
    target.rlRechargeAmountDay = null;
    target.tvRechargeNumTitleDay = null;
    target.tvRechargeNumValueDay = null;
    target.rlRechargeNumDay = null;
    target.tvCurDayStr = null;
    target.tvCalendarYear = null;
    target.tvCalendarMonth = null;
    target.selectStationTv = null;
    target.selectStationRl = null;
    target.tvCashCouponAmountTitle = null;
    target.tvCashCouponAmountValue = null;
    target.rlCashCouponAmount = null;
    target.tvCashCouponNumTitle = null;
    target.tvCashCouponNumValue = null;
    target.rlCashCouponNum = null;
    target.tvDayCashCouponAmountTitle = null;
    target.tvDayCashCouponAmountValue = null;
    target.rlDayCashCouponAmount = null;
    target.tvDayCashCouponNumTitle = null;
    target.tvDayCashCouponNumValue = null;
    target.rlDayCashCouponNum = null;
  }
}
