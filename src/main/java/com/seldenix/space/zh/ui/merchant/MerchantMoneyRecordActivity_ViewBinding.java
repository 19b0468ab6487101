/*
 * Connects each @BindView field of MerchantMoneyRecordActivity to the view with the matching id
 * under a root view, and later sets them all back to null. The one-argument constructor uses the
 * window's decor view as root and hands off to the two-argument one, which performs every lookup;
 * unbind may then be called once.
 */
package com.seldenix.space.zh.ui.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class MerchantMoneyRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private MerchantMoneyRecordActivity target;

    /**
     * Searches the whole window, so it only finds views once setContentView has run, as onCreate
     * does before calling ButterKnife.bind.
     */
    @UiThread
    public MerchantMoneyRecordActivity_ViewBinding(MerchantMoneyRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantMoneyRecordActivity_ViewBinding(MerchantMoneyRecordActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class; ButterKnife's
        // Utils throws if a view is missing or has another type, naming the quoted field in the
        // message, so every id here must exist in the layout set with setContentView.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReceivableYearReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable_year_receivable, "field 'tvReceivableYearReceivable'", TextView.class);
        target.ivReceivableChoose = Utils.findRequiredViewAsType(source, R.id.iv_receivable_choose, "field 'ivReceivableChoose'", ImageView.class);
        target.linJigou = Utils.findRequiredViewAsType(source, R.id.lin_jigou, "field 'linJigou'", LinearLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
        // The activity reads swipeToLoadLayout in onCreate right after binding, then looks up the
        // same id again with findViewById.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.rbChooseAll = Utils.findRequiredViewAsType(source, R.id.rb_choose_all, "field 'rbChooseAll'", RadioButton.class);
        target.rbLaidou = Utils.findRequiredViewAsType(source, R.id.rb_laidou, "field 'rbLaidou'", RadioButton.class);
        target.rbMoney = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'rbMoney'", RadioButton.class);
        target.rbBuying = Utils.findRequiredViewAsType(source, R.id.rb_buying, "field 'rbBuying'", RadioButton.class);
        target.rbRecharge = Utils.findRequiredViewAsType(source, R.id.rb_recharge, "field 'rbRecharge'", RadioButton.class);
        target.rbZengdou = Utils.findRequiredViewAsType(source, R.id.rb_zengdou, "field 'rbZengdou'", RadioButton.class);
        target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    /**
     * Can run only once: target is read and cleared first, and a second call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        MerchantMoneyRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field goes back to null, so the activity holds no view references after
        // this, and code that reads these fields later sees null.
        target.tvTime = null;
        target.tvReceivableYearReceivable = null;
        target.ivReceivableChoose = null;
        target.linJigou = null;
        target.ivArrow = null;
        target.ivSuccess = null;
        target.progressbar = null;
        target.tvRefresh = null;
        target.swipeTarget = null;
        target.tvLoadMore = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.rbChooseAll = null;
        target.rbLaidou = null;
        target.rbMoney = null;
        target.rbBuying = null;
        target.rbRecharge = null;
        target.rbZengdou = null;
        target.drawerContent = null;
        target.drawerLayout = null;
    }
}
