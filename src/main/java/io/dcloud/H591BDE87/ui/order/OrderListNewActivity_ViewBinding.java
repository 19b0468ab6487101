/*
 * ButterKnife view binding for OrderListNewActivity that looks up every listed id in the source
 * view, casts it to the declared type and stores it in the matching activity field, then nulls
 * those fields on unbind. Each lookup throws when its id is missing or has a different view type,
 * so the layout must hold all of these views.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;

public class OrderListNewActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null after unbind.
     */
    private OrderListNewActivity target;

    @UiThread
    public OrderListNewActivity_ViewBinding(OrderListNewActivity target) {
        // With no source given, all ids are looked up under the window's decor view, so
        // setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListNewActivity_ViewBinding(OrderListNewActivity target, View source) {
        this.target = target;

        // Each call fails on the first missing or mistyped id, and the fields before it stay
        // assigned.
        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
        target.orderAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'orderAdress'", TextView.class);
        target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
        target.orderAdressTip = Utils.findRequiredViewAsType(source, R.id.order_adress_tip, "field 'orderAdressTip'", TextView.class);
        target.viewCorver = Utils.findRequiredViewAsType(source, R.id.view_corver, "field 'viewCorver'", TextView.class);
        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
        // The stored view must be of the third-party AddSubUtils2 type or the cast check throws.
        target.addSubShoppingCar = Utils.findRequiredViewAsType(source, R.id.add_sub_shopping_car, "field 'addSubShoppingCar'", AddSubUtils2.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        target.tvCanUseBean = Utils.findRequiredViewAsType(source, R.id.tv_can_use_bean, "field 'tvCanUseBean'", TextView.class);
        // The only EditText bound here, so it is the one field taking typed input.
        target.etUseBean = Utils.findRequiredViewAsType(source, R.id.et_use_bean, "field 'etUseBean'", EditText.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvBeanAmount = Utils.findRequiredViewAsType(source, R.id.tv_bean_amount, "field 'tvBeanAmount'", TextView.class);
        target.tvConverBean = Utils.findRequiredViewAsType(source, R.id.tv_conver_bean, "field 'tvConverBean'", TextView.class);
        target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
        target.llOrderDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_info, "field 'llOrderDetailInfo'", LinearLayout.class);
        target.tvOrderPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_amount, "field 'tvOrderPaymentAmount'", TextView.class);
        target.tvOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_no, "field 'tvOrderDetailOrderNo'", TextView.class);
        target.tvOrderDetailPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payment_time, "field 'tvOrderDetailPaymentTime'", TextView.class);
        // A NestedScrollView rather than a plain layout; the view under sr_order must be of that
        // type.
        target.srOrder = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'srOrder'", NestedScrollView.class);
        target.tvMenuLeft = Utils.findRequiredViewAsType(source, R.id.tv_menu_left, "field 'tvMenuLeft'", TextView.class);
        target.tvMenuRight = Utils.findRequiredViewAsType(source, R.id.tv_menu_right, "field 'tvMenuRight'", TextView.class);
        target.llReportBottom = Utils.findRequiredViewAsType(source, R.id.ll_report_bottom, "field 'llReportBottom'", LinearLayout.class);


        // Views with the cash_ prefix; the two text lookups are wrapped over two lines but work
        // like the rest.
        target.cash_bottom_rl = Utils.findRequiredViewAsType(source, R.id.cash_bottom_rl, "field 'cash_bottom_rl'", RelativeLayout.class);
        target.cash_name_tv = Utils.findRequiredViewAsType(source, R.id.cash_name_tv,
                "field 'cash_name_tv'", TextView.class);
        target.cash_price_tv = Utils.findRequiredViewAsType(source, R.id.cash_price_tv,
                "field 'cash_price_tv'", TextView.class);

        // Views with the gift prefix are bound alongside the others; every one of them is
        // required.
        target.ll_gift_bottom = Utils.findRequiredViewAsType(source, R.id.ll_gift_bottom, "field 'll_gift_bottom'", LinearLayout.class);
        target.tv_gift_good_num = Utils.findRequiredViewAsType(source, R.id.tv_gift_good_num, "field 'tv_gift_good_num'", TextView.class);
        target.tv_gift_real_amount = Utils.findRequiredViewAsType(source, R.id.tv_gift_real_amount,
                "field 'tv_gift_real_amount'", TextView.class);

        // ll_normal_bottom sits with the gift express-fee views, and all three are looked up in
        // the same source view.
        target.ll_normal_bottom = Utils.findRequiredViewAsType(source, R.id.ll_normal_bottom, "field 'll_normal_bottom'", LinearLayout.class);
        target.tv_gift_express_fee = Utils.findRequiredViewAsType(source, R.id.tv_gift_express_fee, "field 'tv_gift_express_fee'", TextView.class);
        target.ll_gift_express_fee = Utils.findRequiredViewAsType(source, R.id.ll_gift_express_fee, "field 'll_gift_express_fee'", LinearLayout.class);


        // The top cash block: two layouts and three text views, each matched by its own id.
        target.ll_top_cash_info = Utils.findRequiredViewAsType(source, R.id.ll_top_cash_info, "field 'll_top_cash_info'", LinearLayout.class);
        target.tv_top_cash_storename = Utils.findRequiredViewAsType(source, R.id.tv_top_cash_storename, "field 'tv_top_cash_storename'", TextView.class);
        target.ll_top_cash_amount = Utils.findRequiredViewAsType(source, R.id.ll_top_cash_amount, "field 'll_top_cash_amount'", LinearLayout.class);
        target.tv_top_cash_amount = Utils.findRequiredViewAsType(source, R.id.tv_top_cash_amount, "field 'tv_top_cash_amount'", TextView.class);
        target.tv_top_storename_cash = Utils.findRequiredViewAsType(source, R.id.tv_top_storename_cash, "field 'tv_top_storename_cash'", TextView.class);
        // Last lookup; the field is named llAddressInfo while the id is ll_address_info.
        target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderListNewActivity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a repeat call is caught at the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity no longer refers to
        // these views.
        target.orderName = null;
        target.orderPhone = null;
        target.orderAdress = null;
        target.llAddr = null;
        target.orderAdressTip = null;
        target.viewCorver = null;
        target.rcyList = null;
        target.addSubShoppingCar = null;
        target.llAmount = null;
        target.tvCanUseBean = null;
        target.etUseBean = null;
        target.tvTotalAmount = null;
        target.tvBeanAmount = null;
        target.tvConverBean = null;
        target.tvExpressFee = null;
        target.llOrderDetailInfo = null;
        target.tvOrderPaymentAmount = null;
        target.tvOrderDetailOrderNo = null;
        target.tvOrderDetailPaymentTime = null;
        target.srOrder = null;
        target.tvMenuLeft = null;
        target.tvMenuRight = null;
        target.llReportBottom = null;
        target.cash_bottom_rl = null;
        target.cash_name_tv = null;
        target.cash_price_tv = null;
        target.ll_gift_bottom = null;
        target.tv_gift_good_num = null;
        target.tv_gift_real_amount = null;
        target.ll_normal_bottom = null;
        target.tv_gift_express_fee = null;
        target.ll_gift_express_fee = null;
        target.ll_top_cash_info = null;
        target.tv_top_cash_storename = null;
        target.ll_top_cash_amount = null;
        target.tv_top_cash_amount = null;
        target.tv_top_storename_cash = null;
        target.llAddressInfo = null;

    }
}
