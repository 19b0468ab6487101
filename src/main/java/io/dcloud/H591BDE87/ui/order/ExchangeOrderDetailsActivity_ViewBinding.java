/*
 * Fills ExchangeOrderDetailsActivity's seven view fields from its layout and clears them on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup is required,
 * and unbind may run only once.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

/**
 * Binds the store exchange order's detail screen's views (the class binds with ButterKnife, which loads this by name).
 */
public class ExchangeOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a null here means the bindings are already gone.
     */
    private ExchangeOrderDetailsActivity target;

    public ExchangeOrderDetailsActivity_ViewBinding(ExchangeOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExchangeOrderDetailsActivity_ViewBinding(ExchangeOrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.btnLeftTakeOutFood = Utils.findRequiredViewAsType(source, R.id.btn_left_take_out_food, "field 'btnLeftTakeOutFood'", Button.class);
        target.btnRightTakeOutFood = Utils.findRequiredViewAsType(source, R.id.btn_right_take_out_food, "field 'btnRightTakeOutFood'", Button.class);
        target.btnNoRight22TakeOutFood = Utils.findRequiredViewAsType(source, R.id.btn_no_right22_take_out_food, "field 'btnNoRight22TakeOutFood'", Button.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The pull-to-load layout and the list inside it are bound as two separate fields.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        ExchangeOrderDetailsActivity target = this.target;
        // A repeated unbind throws rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is nulled here, in the same order.
        target.rlRoot = null;
        target.btnLeftTakeOutFood = null;
        target.btnRightTakeOutFood = null;
        target.btnNoRight22TakeOutFood = null;
        target.llBottom = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
