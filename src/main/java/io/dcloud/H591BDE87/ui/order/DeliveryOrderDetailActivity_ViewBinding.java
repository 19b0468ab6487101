/*
 * Connects DeliveryOrderDetailActivity's view fields to the views of its layout, and later
 * releases them. The one-argument constructor passes the window's decor view to the two-argument
 * one. That constructor looks up each id under this root and stores the view in the matching field
 * of target. unbind then clears the same fields in the same order. Every lookup is required, so
 * the layout must contain each id with the listed view type, or construction fails. A binding can
 * be unbound only once.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * Binds the view fields DeliveryOrderDetailActivity looks up by @BindView, and clears them again on unbind.
 */
public class DeliveryOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set on construction and nulled by unbind, and that null is how a
     * second unbind is detected.
     */
    private DeliveryOrderDetailActivity target;

    /**
     * Used when the activity binds itself: the ids are searched for in the whole window, starting
     * from its decor view.
     */
    @UiThread
    public DeliveryOrderDetailActivity_ViewBinding(DeliveryOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for the ids, so a caller can bind against any view tree that
     * holds this layout.
     */
    @UiThread
    public DeliveryOrderDetailActivity_ViewBinding(DeliveryOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class,
        // and its error names the field from the quoted text. Each line is independent of the
        // others, so their order does not matter.
        target.cash_name_tv = Utils.findRequiredViewAsType(source, R.id.cash_name_tv, "field 'cash_name_tv'", TextView.class);
        target.cash_price_tv = Utils.findRequiredViewAsType(source, R.id.cash_price_tv, "field 'cash_price_tv'", TextView.class);
        target.cash_bottom_rl = Utils.findRequiredViewAsType(source, R.id.cash_bottom_rl, "field 'cash_bottom_rl'", RelativeLayout.class);
        target.order_store_name_tv = Utils.findRequiredViewAsType(source, R.id.order_store_name_tv, "field 'order_store_name_tv'", TextView.class);
        target.send_type_tv = Utils.findRequiredViewAsType(source, R.id.send_type_tv, "field 'send_type_tv'", TextView.class);
        // The bean deduction, cash voucher, actual payment, goods total and deduction fee each
        // bind a value text, a description text where there is one, and the row that holds them.
        // This lets the activity fill or hide each row as a whole.
        target.bean_deduction_tv = Utils.findRequiredViewAsType(source, R.id.bean_deduction_tv, "field 'bean_deduction_tv'", TextView.class);
        target.bean_deduction_des_tv = Utils.findRequiredViewAsType(source, R.id.bean_deduction_des_tv, "field 'bean_deduction_des_tv'", TextView.class);
        target.bean_deduction_ll = Utils.findRequiredViewAsType(source, R.id.bean_deduction_ll, "field 'bean_deduction_ll'", LinearLayout.class);
        target.cash_voucher_tv = Utils.findRequiredViewAsType(source, R.id.cash_voucher_tv, "field 'cash_voucher_tv'", TextView.class);
        target.cash_voucher_des_tv = Utils.findRequiredViewAsType(source, R.id.cash_voucher_des_tv, "field 'cash_voucher_des_tv'", TextView.class);
        target.cash_voucher_ll = Utils.findRequiredViewAsType(source, R.id.cash_voucher_ll, "field 'cash_voucher_ll'", LinearLayout.class);
        target.actual_payment_tv = Utils.findRequiredViewAsType(source, R.id.actual_payment_tv, "field 'actual_payment_tv'", TextView.class);
        target.actual_payment_des_tv = Utils.findRequiredViewAsType(source, R.id.actual_payment_des_tv, "field 'actual_payment_des_tv'", TextView.class);
        target.actual_payment_ll = Utils.findRequiredViewAsType(source, R.id.actual_payment_ll, "field 'actual_payment_ll'", LinearLayout.class);
        target.bean_good_all_tv = Utils.findRequiredViewAsType(source, R.id.bean_good_all_tv, "field 'bean_good_all_tv'", TextView.class);
        target.bean_good_all_ll = Utils.findRequiredViewAsType(source, R.id.bean_good_all_ll, "field 'bean_good_all_ll'", LinearLayout.class);
        target.deduction_fee_tv = Utils.findRequiredViewAsType(source, R.id.deduction_fee_tv, "field 'deduction_fee_tv'", TextView.class);
        target.deduction_fee_des_tv = Utils.findRequiredViewAsType(source, R.id.deduction_fee_des_tv, "field 'deduction_fee_des_tv'", TextView.class);
        target.deduction_fee_ll = Utils.findRequiredViewAsType(source, R.id.deduction_fee_ll, "field 'deduction_fee_ll'", LinearLayout.class);
        // This is the screen's only list. Nothing here gives it an adapter or a layout manager.
        target.give_good_rcv = Utils.findRequiredViewAsType(source, R.id.give_good_rcv, "field 'give_good_rcv'", RecyclerView.class);
        target.good_bottom_ll = Utils.findRequiredViewAsType(source, R.id.good_bottom_ll, "field 'good_bottom_ll'", LinearLayout.class);
        target.contact_store_tv = Utils.findRequiredViewAsType(source, R.id.contact_store_tv, "field 'contact_store_tv'", TextView.class);
        target.complaint_rl = Utils.findRequiredViewAsType(source, R.id.complaint_rl, "field 'complaint_rl'", RelativeLayout.class);
        target.order_state_tv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'order_state_tv'", TextView.class);
        target.order_code_tv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'order_code_tv'", TextView.class);
        target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
        target.ll_order_status = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'll_order_status'", LinearLayout.class);
        // Delivery price and bean freight are bound as a value text plus its row, like the cost
        // rows above.
        target.delivery_price_tv = Utils.findRequiredViewAsType(source, R.id.delivery_price_tv, "field 'delivery_price_tv'", TextView.class);
        target.bean_freight_tv = Utils.findRequiredViewAsType(source, R.id.bean_freight_tv, "field 'bean_freight_tv'", TextView.class);
        target.bean_freight_ll = Utils.findRequiredViewAsType(source, R.id.bean_freight_ll, "field 'bean_freight_ll'", LinearLayout.class);
        target.delivery_price_ll = Utils.findRequiredViewAsType(source, R.id.delivery_price_ll, "field 'delivery_price_ll'", LinearLayout.class);
        // tv_order_status and order_state_tv are separate ids with separate fields, despite their
        // similar names.
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
        target.tv_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", TextView.class);
        target.tv_contact_addr = Utils.findRequiredViewAsType(source, R.id.tv_contact_addr, "field 'tv_contact_addr'", TextView.class);
        target.iv_order_right = Utils.findRequiredViewAsType(source, R.id.iv_order_right, "field 'iv_order_right'", ImageView.class);
        // The return-reason views are required as well. A layout without them fails here, even if
        // the screen never shows a return.
        target.tv_order_reason = Utils.findRequiredViewAsType(source, R.id.tv_order_reason, "field 'tv_order_reason'", TextView.class);
        target.ll_return_reason = Utils.findRequiredViewAsType(source, R.id.ll_return_reason, "field 'll_return_reason'", LinearLayout.class);
        target.tv_return_reason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tv_return_reason'", TextView.class);
        target.tv_reason_name = Utils.findRequiredViewAsType(source, R.id.tv_reason_name, "field 'tv_reason_name'", TextView.class);
    }

    /**
     * Call this once, when the activity's views go away. Afterwards every field is null, and any
     * use of one throws.
     */
    @Override
    public void unbind() {
        // Copied to a local first, so the field can be nulled before the activity's view fields
        // are cleared.
        DeliveryOrderDetailActivity target = this.target;
        // A second call finds target null and throws, instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's hold on its views. Every field set in the
        // constructor has a matching line here, so a new binding must add both.
        target.cash_name_tv = null;
        target.cash_price_tv = null;
        target.cash_bottom_rl = null;
        target.order_store_name_tv = null;
        target.send_type_tv = null;
        target.bean_deduction_tv = null;
        target.bean_deduction_des_tv = null;
        target.bean_deduction_ll = null;
        target.cash_voucher_tv = null;
        target.cash_voucher_des_tv = null;
        target.cash_voucher_ll = null;
        target.actual_payment_tv = null;
        target.actual_payment_des_tv = null;
        target.actual_payment_ll = null;
        target.bean_good_all_tv = null;
        target.bean_good_all_ll = null;
        target.deduction_fee_tv = null;
        target.deduction_fee_des_tv = null;
        target.deduction_fee_ll = null;
        target.give_good_rcv = null;
        target.good_bottom_ll = null;
        target.contact_store_tv = null;
        target.complaint_rl = null;
        target.order_state_tv = null;
        target.order_code_tv = null;
        target.order_time_tv = null;
        target.ll_order_status = null;
        target.delivery_price_tv = null;
        target.bean_freight_tv = null;
        target.bean_freight_ll = null;
        target.delivery_price_ll = null;
        target.tv_order_status = null;
        target.tv_contact_name = null;
        target.tv_contact_phone = null;
        target.tv_contact_addr = null;
        target.iv_order_right = null;
        target.tv_order_reason = null;
        target.ll_return_reason = null;
        target.tv_return_reason = null;
        target.tv_reason_name = null;
    }
}
