/*
 * Connects the fragment's seven @BindView fields to views in the inflated layout and clears them
 * again on unbind. The constructor looks up each id in source and writes the typed view straight
 * into the target's fields. This works because those fields are package-private and in the same
 * package. unbind nulls the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package io.dcloud.H591BDE87.fragment.proxy.shopkeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class AutomaticWithdrawalRecordFragment_ViewBinding implements Unbinder {
    private AutomaticWithdrawalRecordFragment target;

    public AutomaticWithdrawalRecordFragment_ViewBinding(AutomaticWithdrawalRecordFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup fail with a message naming the
        // field, instead of leaving it null.
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AutomaticWithdrawalRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind hit the exception
        // above.
        this.target = null;

        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
