/*
 * Assigns OrderSuccesActivity's four view fields from views found by id under a root view, which
 * defaults to the window's decor view, and sets them back to null on unbind.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class OrderSuccesActivity_ViewBinding implements Unbinder {
    private OrderSuccesActivity target;

    /**
     * Uses the decor view as the root, so the activity's content must already be set or the
     * lookups fail.
     */
    public OrderSuccesActivity_ViewBinding(OrderSuccesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderSuccesActivity_ViewBinding(OrderSuccesActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, naming the field in the
        // message.
        target.tvMerchantTotalPellet = Utils.findRequiredViewAsType(source, R.id.tv_merchant_total_pellet, "field 'tvMerchantTotalPellet'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.btnLookOrder = Utils.findRequiredViewAsType(source, R.id.btn_look_order, "field 'btnLookOrder'", Button.class);
        target.tvMerchantGo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_go, "field 'tvMerchantGo'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderSuccesActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMerchantTotalPellet = null;
        target.swipeTarget = null;
        target.btnLookOrder = null;
        target.tvMerchantGo = null;
    }
}
