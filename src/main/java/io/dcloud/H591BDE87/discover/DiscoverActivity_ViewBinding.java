/*
 * Assigns each @BindView field of DiscoverActivity from a view tree and clears those fields again
 * in unbind. The one-argument constructor searches the activity window's decor view. Each
 * findRequiredViewAsType call throws if an id is missing or its view has the wrong type, and the
 * quoted field text names the field in the error.
 */
package io.dcloud.H591BDE87.discover;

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

public class DiscoverActivity_ViewBinding implements Unbinder {
    private DiscoverActivity target;

    public DiscoverActivity_ViewBinding(DiscoverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscoverActivity_ViewBinding(DiscoverActivity target, View source) {
        this.target = target;

        // Every id used here must exist in the layout that DiscoverActivity sets before binding,
        // since each lookup is required.
        target.etDiscoverSearch = Utils.findRequiredViewAsType(source, R.id.et_discover_search, "field 'etDiscoverSearch'", TextView.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.discoverSearchLl = Utils.findRequiredViewAsType(source, R.id.discover_search_ll, "field 'discoverSearchLl'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DiscoverActivity target = this.target;
        // unbind works once. target is nulled before the fields are cleared, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDiscoverSearch = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.discoverSearchLl = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
