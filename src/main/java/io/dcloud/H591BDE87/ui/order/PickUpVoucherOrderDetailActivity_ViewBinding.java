/*
 * ButterKnife binding for the detail activity: it fills each @BindView field of the target from a
 * root view and clears them all on unbind. ButterKnife.bind(this) in the activity builds one
 * instance using the window's decor view as the root. Each lookup uses the layout id and expected
 * view type declared on the matching field, so a missing id or wrong type fails at bind time, not
 * on first use.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class PickUpVoucherOrderDetailActivity_ViewBinding implements Unbinder {
    private PickUpVoucherOrderDetailActivity target;

    public PickUpVoucherOrderDetailActivity_ViewBinding(PickUpVoucherOrderDetailActivity target) {
        // Uses the window's decor view as the root, so every id must be present in the layout
        // already set by setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    public PickUpVoucherOrderDetailActivity_ViewBinding(PickUpVoucherOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts it to the given class; the
        // quoted field description appears in the exception raised when the view is absent or of
        // another type.
        target.consignee_tv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consignee_tv'", TextView.class);
        target.self_pickup_address_tv = Utils.findRequiredViewAsType(source, R.id.self_pickup_address_tv, "field 'self_pickup_address_tv'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
        target.good_rcv = Utils.findRequiredViewAsType(source, R.id.good_rcv, "field 'good_rcv'", RecyclerView.class);
        target.tv_order_good_num = Utils.findRequiredViewAsType(source, R.id.tv_order_good_num, "field 'tv_order_good_num'", TextView.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        target.tv_order_detail_real_money = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_real_money, "field 'tv_order_detail_real_money'", TextView.class);
        target.tv_order_detail_payment_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payment_time, "field 'tv_order_detail_payment_time'", TextView.class);
        target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        target.tv_cancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancelOrder, "field 'tv_cancelOrder'", TextView.class);
        target.rlCancelOrder = Utils.findRequiredViewAsType(source, R.id.rl_cancelOrder, "field 'rlCancelOrder'", RelativeLayout.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
        target.couponCodeRl = Utils.findRequiredViewAsType(source, R.id.coupon_code_rl, "field 'couponCodeRl'", LinearLayout.class);
        target.couponCodeIv = Utils.findRequiredViewAsType(source, R.id.coupon_code_iv, "field 'couponCodeIv'", ImageView.class);
        target.cashBottomRl = Utils.findRequiredViewAsType(source, R.id.cash_bottom_rl, "field 'cashBottomRl'", RelativeLayout.class);
        target.cashNameTv = Utils.findRequiredViewAsType(source, R.id.cash_name_tv, "field 'cashNameTv'", TextView.class);
        target.cashPriceTv = Utils.findRequiredViewAsType(source, R.id.cash_price_tv, "field 'cashPriceTv'", TextView.class);
        target.rlGiftHasGoodsTip = Utils.findRequiredViewAsType(source, R.id.rl_gift_has_goods_tip, "field 'rlGiftHasGoodsTip'", RelativeLayout.class);
        target.tvGiftHasGoodsTip = Utils.findRequiredViewAsType(source, R.id.tv_gift_has_goods_tip, "field 'tvGiftHasGoodsTip'", TextView.class);
    }

    @Override
    public void unbind() {
        PickUpVoucherOrderDetailActivity target = this.target;
        // Guards against a second unbind: target is cleared below, so a repeat call fails here,
        // not silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the activity from holding view references after unbind;
        // any later access to these fields reads null.
        target.consignee_tv = null;
        target.self_pickup_address_tv = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_user_address = null;
        target.good_rcv = null;
        target.tv_order_good_num = null;
        target.tv_order_money = null;
        target.tv_order_detail_real_money = null;
        target.tv_order_detail_payment_time = null;
        target.tv_menu = null;
        target.tv_cancelOrder = null;
        target.rlCancelOrder = null;
        target.tvOrderCode = null;
        target.couponCodeRl = null;
        target.couponCodeIv = null;
        target.cashBottomRl = null;
        target.cashNameTv = null;
        target.cashPriceTv = null;
        target.rlGiftHasGoodsTip = null;
        target.tvGiftHasGoodsTip = null;
    }
}
