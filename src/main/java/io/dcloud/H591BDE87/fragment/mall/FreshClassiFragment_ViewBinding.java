/*
 * Fills the fragment's @BindView fields with views found by id in the inflated layout, and sets
 * them back to null on unbind. The fragment gets an instance of this class from ButterKnife.bind
 * and calls unbind from onDestroyView.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class FreshClassiFragment_ViewBinding implements Unbinder {
    private FreshClassiFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so a layout change
     * shows up as soon as the fragment binds.
     */
    public FreshClassiFragment_ViewBinding(FreshClassiFragment target, View source) {
        this.target = target;

        target.llShowTvTip = Utils.findRequiredViewAsType(source, R.id.ll_show_tv_tip, "field 'llShowTvTip'", LinearLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FreshClassiFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's late network callbacks detect that the views are
        // gone.
        target.llShowTvTip = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
