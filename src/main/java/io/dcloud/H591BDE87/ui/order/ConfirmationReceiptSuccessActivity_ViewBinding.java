/*
 * Connects ConfirmationReceiptSuccessActivity's three annotated fields to the views in its layout
 * and later clears them. The constructor finds each required view by id and type and stores it in
 * the activity. unbind nulls those fields, and it is allowed only once.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ConfirmationReceiptSuccessActivity_ViewBinding implements Unbinder {
    private ConfirmationReceiptSuccessActivity target;

    public ConfirmationReceiptSuccessActivity_ViewBinding(ConfirmationReceiptSuccessActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmationReceiptSuccessActivity_ViewBinding(ConfirmationReceiptSuccessActivity target, View source) {
        this.target = target;

        target.tvMerchantTotalPellet = Utils.findRequiredViewAsType(source, R.id.tv_merchant_total_pellet, "field 'tvMerchantTotalPellet'", TextView.class);
        target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
        target.btmOrderSuccessBack = Utils.findRequiredViewAsType(source, R.id.btm_order_success_back, "field 'btmOrderSuccessBack'", Button.class);
    }

    @Override
    public void unbind() {
        ConfirmationReceiptSuccessActivity target = this.target;
        // Calling unbind twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is released before the fields are nulled, so the binding stops holding the
        // activity.
        this.target = null;

        target.tvMerchantTotalPellet = null;
        target.tvShowTime = null;
        target.btmOrderSuccessBack = null;
    }
}
