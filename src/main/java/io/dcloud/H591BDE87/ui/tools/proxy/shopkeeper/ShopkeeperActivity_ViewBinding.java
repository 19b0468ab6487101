/*
 * Binds ShopkeeperActivity's view fields to views found by id, and later clears those fields
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor assigns each field through Utils.findRequiredViewAsType, which needs the id to exist
 * with the stated type and names the quoted field in its failure message. unbind clears the stored
 * activity and then nulls every field. A second call throws IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class ShopkeeperActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings have been cleared.
     */
    private ShopkeeperActivity target;

    public ShopkeeperActivity_ViewBinding(ShopkeeperActivity target) {
        // The decor view is the window's root, so any id in the activity's content layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    public ShopkeeperActivity_ViewBinding(ShopkeeperActivity target, View source) {
        this.target = target;

        // Each lookup is required. If the layout lacks the id, or the view has a different type,
        // ButterKnife throws IllegalStateException with the quoted field name instead of leaving
        // the field null.
        target.tvCashTotal = Utils.findRequiredViewAsType(source, R.id.tv_cash_total, "field 'tvCashTotal'", TextView.class);
        target.tvWithdrawalCashTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_cash_total, "field 'tvWithdrawalCashTotal'", TextView.class);
        target.tvStayoutCashTotal = Utils.findRequiredViewAsType(source, R.id.tv_stayout_cash_total, "field 'tvStayoutCashTotal'", TextView.class);
        target.tvBeanTotal = Utils.findRequiredViewAsType(source, R.id.tv_bean_total, "field 'tvBeanTotal'", TextView.class);
        target.tvWithdrawalBeanTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_bean_total, "field 'tvWithdrawalBeanTotal'", TextView.class);
        target.tvStayoutBeanTotal = Utils.findRequiredViewAsType(source, R.id.tv_stayout_bean_total, "field 'tvStayoutBeanTotal'", TextView.class);
        target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
        target.btnSignBack = Utils.findRequiredViewAsType(source, R.id.btn_sign_back, "field 'btnSignBack'", Button.class);
        target.btnDailyRecord = Utils.findRequiredViewAsType(source, R.id.btn_daily_record, "field 'btnDailyRecord'", Button.class);
        target.tvMonthCashTotal = Utils.findRequiredViewAsType(source, R.id.tv_month_cash_total, "field 'tvMonthCashTotal'", TextView.class);
        target.tvMonthBeanTotal = Utils.findRequiredViewAsType(source, R.id.tv_month_bean_total, "field 'tvMonthBeanTotal'", TextView.class);
        target.imgTadayNewMsg = Utils.findRequiredViewAsType(source, R.id.img_taday_new_msg, "field 'imgTadayNewMsg'", ImageView.class);
        target.linTadayActivity = Utils.findRequiredViewAsType(source, R.id.lin_taday_activity, "field 'linTadayActivity'", LinearLayout.class);
        target.linRewardDetail = Utils.findRequiredViewAsType(source, R.id.lin_reward_detail, "field 'linRewardDetail'", LinearLayout.class);
        target.tvTadayProgress = Utils.findRequiredViewAsType(source, R.id.tv_taday_progress, "field 'tvTadayProgress'", TextView.class);
        target.linWithdrawalRecord = Utils.findRequiredViewAsType(source, R.id.lin_withdrawal_record, "field 'linWithdrawalRecord'", LinearLayout.class);
        target.linMonthBeanTotal = Utils.findRequiredViewAsType(source, R.id.lin_month_bean_total, "field 'linMonthBeanTotal'", LinearLayout.class);
        target.linMonthCashTotal = Utils.findRequiredViewAsType(source, R.id.lin_month_cash_total, "field 'linMonthCashTotal'", LinearLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopkeeperActivity target = this.target;
        // Guards against a double unbind; the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored activity is released before its fields are cleared, so the binding object no
        // longer holds the activity.
        this.target = null;

        // Each field assigned in the constructor is nulled here. A view added to the activity
        // needs a matching line in both places.
        target.tvCashTotal = null;
        target.tvWithdrawalCashTotal = null;
        target.tvStayoutCashTotal = null;
        target.tvBeanTotal = null;
        target.tvWithdrawalBeanTotal = null;
        target.tvStayoutBeanTotal = null;
        target.btnSignIn = null;
        target.btnSignBack = null;
        target.btnDailyRecord = null;
        target.tvMonthCashTotal = null;
        target.tvMonthBeanTotal = null;
        target.imgTadayNewMsg = null;
        target.linTadayActivity = null;
        target.linRewardDetail = null;
        target.tvTadayProgress = null;
        target.linWithdrawalRecord = null;
        target.linMonthBeanTotal = null;
        target.linMonthCashTotal = null;
        target.swipeToLoadLayout = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
    }
}
