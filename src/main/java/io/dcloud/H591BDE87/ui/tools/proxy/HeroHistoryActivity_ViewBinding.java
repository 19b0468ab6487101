/*
 * Binds the activity's view fields: the constructor looks up each required view by id under source
 * (the window's decor view by default) and assigns it to the matching field, failing if a view is
 * missing or of the wrong type. unbind nulls the same fields and drops the target, and a second
 * call throws, so it must be called at most once per binding.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class HeroHistoryActivity_ViewBinding implements Unbinder {
    private HeroHistoryActivity target;

    public HeroHistoryActivity_ViewBinding(HeroHistoryActivity target) {
        // Uses the whole window's view tree, so the layout must already be set with setContentView
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public HeroHistoryActivity_ViewBinding(HeroHistoryActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the error text, so a missing id or a wrong view type
        // reports which field could not be bound.
        target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
        target.ivBeanSearch = Utils.findRequiredViewAsType(source, R.id.iv_bean_search, "field 'ivBeanSearch'", ImageView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        HeroHistoryActivity target = this.target;
        // A null target means unbind already ran; the check stops a second call from quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChooseTime = null;
        target.ivBeanSearch = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.ivArrow = null;
        target.ivSuccess = null;
        target.progressbar = null;
        target.tvRefresh = null;
        target.swipeTarget = null;
        target.tvLoadMore = null;
        target.swipeToLoadLayout = null;
    }
}
