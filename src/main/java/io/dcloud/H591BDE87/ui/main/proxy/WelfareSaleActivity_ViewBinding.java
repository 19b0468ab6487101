/*
 * Binds the activity's six annotated view fields by id and clears them again on unbind. The
 * constructor looks up each view under the given root and casts it to the field's type. unbind
 * sets the same fields to null, so the activity no longer holds its views.
 */
package io.dcloud.H591BDE87.ui.main.proxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class WelfareSaleActivity_ViewBinding implements Unbinder {
    private WelfareSaleActivity target;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public WelfareSaleActivity_ViewBinding(WelfareSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelfareSaleActivity_ViewBinding(WelfareSaleActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.tvSaleGoodBeans = Utils.findRequiredViewAsType(source, R.id.tv_sale_good_beans, "field 'tvSaleGoodBeans'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        WelfareSaleActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSaleGoodBeans = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.mRlEmptShow = null;
        target.mSwipeTarget = null;
    }
}
