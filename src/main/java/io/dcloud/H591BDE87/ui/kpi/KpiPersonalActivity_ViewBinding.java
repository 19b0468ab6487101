/*
 * Fills the eighteen @BindView fields of KpiPersonalActivity from a root view and empties them on
 * unbind. ButterKnife.bind(this) in that activity's onCreate creates this binding with the
 * activity and its window's decor view. Because every lookup is required, the layout set before
 * binding must contain all eighteen ids, including balance_money_tv and bottom_ll1. After unbind,
 * all of the activity's view fields are null.
 */
package io.dcloud.H591BDE87.ui.kpi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class KpiPersonalActivity_ViewBinding implements Unbinder {
    private KpiPersonalActivity target;

    public KpiPersonalActivity_ViewBinding(KpiPersonalActivity target) {
        // Defaults the root to the decor view, the same root that ButterKnife.bind(activity)
        // passes to the two-argument constructor.
        this(target, target.getWindow().getDecorView());
    }

    public KpiPersonalActivity_ViewBinding(KpiPersonalActivity target, View source) {
        this.target = target;

        // Lookups run in field order, so the first missing id stops construction and leaves the
        // later fields unassigned.
        target.clerkBaoNameTv = Utils.findRequiredViewAsType(source, R.id.clerk_bao_name_tv, "field 'clerkBaoNameTv'", TextView.class);
        target.clerkBaoTelTv = Utils.findRequiredViewAsType(source, R.id.clerk_bao_tel_tv, "field 'clerkBaoTelTv'", TextView.class);
        target.clerkBaoTopLl = Utils.findRequiredViewAsType(source, R.id.clerk_bao_top_ll, "field 'clerkBaoTopLl'", LinearLayout.class);
        target.personalPosTv = Utils.findRequiredViewAsType(source, R.id.personal_pos_tv, "field 'personalPosTv'", TextView.class);
        target.personalLevelTv = Utils.findRequiredViewAsType(source, R.id.personal_level_tv, "field 'personalLevelTv'", TextView.class);
        target.personalSalaryTv = Utils.findRequiredViewAsType(source, R.id.personal_salary_tv, "field 'personalSalaryTv'", TextView.class);
        target.topPersonalLl = Utils.findRequiredViewAsType(source, R.id.top_personal_ll, "field 'topPersonalLl'", LinearLayout.class);
        target.curLevelTv = Utils.findRequiredViewAsType(source, R.id.cur_level_tv, "field 'curLevelTv'", TextView.class);
        target.upLevelTv = Utils.findRequiredViewAsType(source, R.id.up_level_tv, "field 'upLevelTv'", TextView.class);
        target.personalUpSalaryTv = Utils.findRequiredViewAsType(source, R.id.personal_up_salary_tv, "field 'personalUpSalaryTv'", TextView.class);
        target.consumeMoneyTv = Utils.findRequiredViewAsType(source, R.id.consume_money_tv, "field 'consumeMoneyTv'", TextView.class);
        target.consumeNumTv = Utils.findRequiredViewAsType(source, R.id.consume_num_tv, "field 'consumeNumTv'", TextView.class);
        target.rechargeMoneyTv = Utils.findRequiredViewAsType(source, R.id.recharge_money_tv, "field 'rechargeMoneyTv'", TextView.class);
        target.rechargeNumTv = Utils.findRequiredViewAsType(source, R.id.recharge_num_tv, "field 'rechargeNumTv'", TextView.class);
        target.balanceMoneyTv = Utils.findRequiredViewAsType(source, R.id.balance_money_tv, "field 'balanceMoneyTv'", TextView.class);
        // The field bottom_ll is taken from the id bottom_ll1; the id, not the field name, decides
        // which layout block the activity shows or hides based on the promotion post name.
        target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll1, "field 'bottom_ll'", LinearLayout.class);
        target.cashCouponMoneyTv = Utils.findRequiredViewAsType(source, R.id.cash_coupon_money_tv, "field 'cashCouponMoneyTv'", TextView.class);
        target.cashCouponNumTv = Utils.findRequiredViewAsType(source, R.id.cash_coupon_num_tv, "field 'cashCouponNumTv'", TextView.class);
    }

    @Override
    public void unbind() {
        KpiPersonalActivity target = this.target;
        // A second unbind fails here, because the first one set target to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's fields are reset; nothing here detaches or alters the views
        // themselves.
        target.clerkBaoNameTv = null;
        target.clerkBaoTelTv = null;
        target.clerkBaoTopLl = null;
        target.personalPosTv = null;
        target.personalLevelTv = null;
        target.personalSalaryTv = null;
        target.topPersonalLl = null;
        target.curLevelTv = null;
        target.upLevelTv = null;
        target.personalUpSalaryTv = null;
        target.consumeMoneyTv = null;
        target.consumeNumTv = null;
        target.rechargeMoneyTv = null;
        target.rechargeNumTv = null;
        target.balanceMoneyTv = null;
        target.bottom_ll = null;
        target.cashCouponMoneyTv = null;
        target.cashCouponNumTv = null;
    }
}
