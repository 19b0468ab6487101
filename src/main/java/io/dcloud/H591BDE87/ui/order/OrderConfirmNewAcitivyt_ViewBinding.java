/*
 * Finds each view the order confirmation screen uses in a view tree, by resource id, and assigns
 * it to the matching field of the given OrderConfirmNewAcitivyt, then clears those fields on
 * unbind. The constructor does every lookup at once through Butter Knife's findRequiredViewAsType,
 * which throws when an id is absent or the view has another type. Besides platform and AndroidX
 * views, it expects the app's own MyListView and ScrollTextView classes and the AddSubUtils2
 * widget. unbind can be called once; it drops the target first, then nulls each field the
 * constructor set.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.MyListView;
import io.dcloud.H591BDE87.view.ScrollTextView;

public class OrderConfirmNewAcitivyt_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private OrderConfirmNewAcitivyt target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must be set before this
     * constructor runs.
     */
    public OrderConfirmNewAcitivyt_ViewBinding(OrderConfirmNewAcitivyt target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted strings only label the field in the exception message; they have no effect on
     * which view is found.
     */
    public OrderConfirmNewAcitivyt_ViewBinding(OrderConfirmNewAcitivyt target, View source) {
        this.target = target;

        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
        target.orderAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'orderAdress'", TextView.class);
        target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
        target.linAdressSelectVis = Utils.findRequiredViewAsType(source, R.id.lin_adress_select_vis, "field 'linAdressSelectVis'", LinearLayout.class);
        target.linAdressSelect = Utils.findRequiredViewAsType(source, R.id.lin_adress_select, "field 'linAdressSelect'", LinearLayout.class);
        target.viewCorver = Utils.findRequiredViewAsType(source, R.id.view_corver, "field 'viewCorver'", TextView.class);
        // The view with this id must be a MyListView, not a plain list view, or the typed lookup
        // fails.
        target.swipeTargetOrder = Utils.findRequiredViewAsType(source, R.id.swipe_target_order, "field 'swipeTargetOrder'", MyListView.class);
        target.addSubShoppingCar = Utils.findRequiredViewAsType(source, R.id.add_sub_shopping_car, "field 'addSubShoppingCar'", AddSubUtils2.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        target.tvExpressBean = Utils.findRequiredViewAsType(source, R.id.tv_express_bean, "field 'tvExpressBean'", TextView.class);
        target.tvCanUseBean = Utils.findRequiredViewAsType(source, R.id.tv_can_use_bean, "field 'tvCanUseBean'", TextView.class);
        target.etUseBean = Utils.findRequiredViewAsType(source, R.id.et_use_bean, "field 'etUseBean'", EditText.class);
        target.tvBeanAmount = Utils.findRequiredViewAsType(source, R.id.tv_bean_amount, "field 'tvBeanAmount'", TextView.class);
        target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
        target.srOrder = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'srOrder'", NestedScrollView.class);
        // Field and id keep the same spelling (tvAadrSecond from tv_aadr_second); a change to
        // either one must be made in both.
        target.tvAadrSecond = Utils.findRequiredViewAsType(source, R.id.tv_aadr_second, "field 'tvAadrSecond'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvOrderPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_amount, "field 'tvOrderPaymentAmount'", TextView.class);
        target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
        target.orderAdressTip = Utils.findRequiredViewAsType(source, R.id.order_adress_tip, "field 'orderAdressTip'", TextView.class);
        target.tvExpressFeeTip = Utils.findRequiredViewAsType(source, R.id.tv_express_fee_tip, "field 'tvExpressFeeTip'", TextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        // The doubled "dd" appears in both the field name and the id, and this line depends on
        // both staying exactly as written.
        target.tvOrdderDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_ordder_details_info, "field 'tvOrdderDetailsInfo'", TextView.class);
        target.llGoodShared = Utils.findRequiredViewAsType(source, R.id.ll_good_shared, "field 'llGoodShared'", LinearLayout.class);
        target.tvAddDefaultShow = Utils.findRequiredViewAsType(source, R.id.tv_add_default_show, "field 'tvAddDefaultShow'", TextView.class);
        target.linIdCard = Utils.findRequiredViewAsType(source, R.id.lin_id_card, "field 'linIdCard'", LinearLayout.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.linSpringNotice = Utils.findRequiredViewAsType(source, R.id.lin_spring_notice, "field 'linSpringNotice'", LinearLayout.class);
        // Requires the app's ScrollTextView class at stv_notice.
        target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", ScrollTextView.class);
        target.llCanUseBean = Utils.findRequiredViewAsType(source, R.id.ll_can_use_bean, "field 'llCanUseBean'", LinearLayout.class);
        target.llGoodAmount = Utils.findRequiredViewAsType(source, R.id.ll_good_amount, "field 'llGoodAmount'", LinearLayout.class);
        // Last lookup; any new field bound here also needs a matching null line in unbind.
        target.llCashRedEnvelope = Utils.findRequiredViewAsType(source, R.id.ll_cash_red_envelope, "field 'llCashRedEnvelope'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Local copy, so the field can be cleared before the views are released.
        OrderConfirmNewAcitivyt target = this.target;
        // Rejects a second unbind call instead of ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each assignment below releases one view reference taken in the constructor, so the
        // activity keeps no views after teardown; this list must stay in step with the lookups
        // above.
        target.orderName = null;
        target.orderPhone = null;
        target.orderAdress = null;
        target.llAddr = null;
        target.linAdressSelectVis = null;
        target.linAdressSelect = null;
        target.viewCorver = null;
        target.swipeTargetOrder = null;
        target.addSubShoppingCar = null;
        target.llAmount = null;
        target.tvExpressBean = null;
        target.tvCanUseBean = null;
        target.etUseBean = null;
        target.tvBeanAmount = null;
        target.tvExpressFee = null;
        target.srOrder = null;
        target.tvAadrSecond = null;
        target.tvTotalAmount = null;
        target.tvOrderPaymentAmount = null;
        target.btnOrderPay = null;
        target.orderAdressTip = null;
        target.tvExpressFeeTip = null;
        target.tvLine = null;
        target.tvOrdderDetailsInfo = null;
        target.llGoodShared = null;
        target.tvAddDefaultShow = null;
        target.linIdCard = null;
        target.etIdCard = null;
        target.linSpringNotice = null;
        target.stvNotice = null;
        target.llCanUseBean = null;
        target.llGoodAmount = null;
        target.llCashRedEnvelope = null;
    }
}
