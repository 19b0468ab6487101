/*
 * Binds and releases the eight view fields of AllGoodsFragment. The constructor finds each view
 * under source by id and type and writes it into the fragment. unbind clears the same fields, so
 * the fragment no longer holds references to the destroyed view.
 */
package io.dcloud.H591BDE87.fragment.dot;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class AllGoodsFragment_ViewBinding implements Unbinder {
    private AllGoodsFragment target;

    /**
     * A missing id, or a view of another class, makes findRequiredViewAsType fail here, naming the
     * field in its message.
     */
    public AllGoodsFragment_ViewBinding(AllGoodsFragment target, View source) {
        this.target = target;

        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    /**
     * AllGoodsFragment calls this from onDestroyView. Its network callbacks test
     * swipeToLoadLayout, which this method sets to null, and skip their work once the view is
     * gone.
     */
    @Override
    public void unbind() {
        AllGoodsFragment target = this.target;
        // Clearing this.target before the fields makes a repeat call throw instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEmpty = null;
        target.ivArrow = null;
        target.tvRefresh = null;
        target.swipeTarget = null;
        target.progressbar = null;
        target.ivSuccess = null;
        target.tvLoadMore = null;
        target.swipeToLoadLayout = null;
    }
}
