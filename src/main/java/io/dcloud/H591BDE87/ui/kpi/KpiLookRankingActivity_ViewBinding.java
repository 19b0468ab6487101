/*
 * Connects the ranking screen's eleven views to the fields of KpiLookRankingActivity and clears
 * those fields again on unbind. The views include a swipe-to-load container, a swipe-menu list and
 * an empty-state panel. The constructor must run once the activity's views exist, and unbind may
 * be called only once per binding.
 */
package io.dcloud.H591BDE87.ui.kpi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class KpiLookRankingActivity_ViewBinding implements Unbinder {
    private KpiLookRankingActivity target;

    public KpiLookRankingActivity_ViewBinding(KpiLookRankingActivity target) {
        // Searches from the decor view, which holds whatever content the activity has set, so this
        // form must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public KpiLookRankingActivity_ViewBinding(KpiLookRankingActivity target, View source) {
        this.target = target;

        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        // The list is looked up by swipe_target and the container by swipeToLoadLayout; a missing
        // id or a view of another class throws IllegalStateException with the quoted field name.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.posTv = Utils.findRequiredViewAsType(source, R.id.pos_tv, "field 'posTv'", TextView.class);
        target.selectPosLl = Utils.findRequiredViewAsType(source, R.id.select_pos_ll, "field 'selectPosLl'", LinearLayout.class);
        target.sortLl = Utils.findRequiredViewAsType(source, R.id.sort_ll, "field 'sortLl'", LinearLayout.class);
        target.sortNameTv = Utils.findRequiredViewAsType(source, R.id.sort_name_tv, "field 'sortNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are released,
        // so a repeat call finds null and throws.
        KpiLookRankingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.posTv = null;
        target.selectPosLl = null;
        target.sortLl = null;
        target.sortNameTv = null;
    }
}
