/*
 * Connects ConfirmationReceiptActivity's annotated fields to the views in its layout and later
 * clears them. Construction looks up each view by id in the given root and stores it in the
 * activity. unbind nulls the same four fields, and it may run only once per binding.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ConfirmationReceiptActivity_ViewBinding implements Unbinder {
    private ConfirmationReceiptActivity target;

    /**
     * Uses the window's decor view as the search root, so the views can be anywhere in the
     * activity's content.
     */
    public ConfirmationReceiptActivity_ViewBinding(ConfirmationReceiptActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmationReceiptActivity_ViewBinding(ConfirmationReceiptActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the stated type. The quoted field name is
        // only used in the error message when the lookup fails.
        target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", ListView.class);
        target.tvOrderDetailOrderShowTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number, "field 'tvOrderDetailOrderShowTotalNumber'", TextView.class);
        target.tvOrderDetailOrderShowTotalNumberBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number_beans, "field 'tvOrderDetailOrderShowTotalNumberBeans'", TextView.class);
        target.btnConfirmMationReceipt = Utils.findRequiredViewAsType(source, R.id.btn_confirm_mation_receipt, "field 'btnConfirmMationReceipt'", Button.class);
    }

    @Override
    public void unbind() {
        ConfirmationReceiptActivity target = this.target;
        // A second unbind call fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binding no longer keeps the activity alive, even
        // before the fields are cleared.
        this.target = null;

        target.lvOrderDetails = null;
        target.tvOrderDetailOrderShowTotalNumber = null;
        target.tvOrderDetailOrderShowTotalNumberBeans = null;
        target.btnConfirmMationReceipt = null;
    }
}
