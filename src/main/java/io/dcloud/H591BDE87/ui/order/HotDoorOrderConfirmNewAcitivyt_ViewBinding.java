/*
 * Fills HotDoorOrderConfirmNewAcitivyt's order-confirm view fields from a layout and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor does the work, storing each view it finds by id into the field named in
 * the quoted text. Every lookup is required, so a missing id or a wrong view type stops
 * construction. unbind clears the same list, field by field, and can run only once, because target
 * is nulled on the first call.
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

/**
 * Binds the hot-activity order-confirm screen's views (the class binds with ButterKnife, which loads this by name).
 */
public class HotDoorOrderConfirmNewAcitivyt_ViewBinding implements Unbinder {
    /**
     * Held so that unbind knows which activity's fields to clear. It is null after unbind.
     */
    private HotDoorOrderConfirmNewAcitivyt target;

    /**
     * Convenience form for an activity binding itself: the decor view holds the whole content
     * layout.
     */
    public HotDoorOrderConfirmNewAcitivyt_ViewBinding(HotDoorOrderConfirmNewAcitivyt target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source must contain every id below. The order of the lookups does not matter.
     */
    public HotDoorOrderConfirmNewAcitivyt_ViewBinding(HotDoorOrderConfirmNewAcitivyt target, View source) {
        this.target = target;

        target.tvOrderPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_amount, "field 'tvOrderPaymentAmount'", TextView.class);
        target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
        // viewCorver is bound as a TextView, so the view with this id must be a TextView or a
        // subclass of one.
        target.viewCorver = Utils.findRequiredViewAsType(source, R.id.view_corver, "field 'viewCorver'", TextView.class);
        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
        target.orderAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'orderAdress'", TextView.class);
        target.orderAdressTip = Utils.findRequiredViewAsType(source, R.id.order_adress_tip, "field 'orderAdressTip'", TextView.class);
        target.linAdressSelectVis = Utils.findRequiredViewAsType(source, R.id.lin_adress_select_vis, "field 'linAdressSelectVis'", LinearLayout.class);
        target.linAdressSelect = Utils.findRequiredViewAsType(source, R.id.lin_adress_select, "field 'linAdressSelect'", LinearLayout.class);
        // The bean input is a plain EditText here. Any input type or focus rule is left to the
        // activity.
        target.etUseBean = Utils.findRequiredViewAsType(source, R.id.et_use_bean, "field 'etUseBean'", EditText.class);
        target.tvCanUseBean = Utils.findRequiredViewAsType(source, R.id.tv_can_use_bean, "field 'tvCanUseBean'", TextView.class);
        // A list class of the app itself, checked by class in the same way as the platform views.
        target.swipeTargetOrder = Utils.findRequiredViewAsType(source, R.id.swipe_target_order, "field 'swipeTargetOrder'", MyListView.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
        // The scroll container around the form, bound like any other view.
        target.srOrder = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'srOrder'", NestedScrollView.class);
        target.tvAadrSecond = Utils.findRequiredViewAsType(source, R.id.tv_aadr_second, "field 'tvAadrSecond'", TextView.class);
        target.tvAddDefaultShow = Utils.findRequiredViewAsType(source, R.id.tv_add_default_show, "field 'tvAddDefaultShow'", TextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.llGoodShared = Utils.findRequiredViewAsType(source, R.id.ll_good_shared, "field 'llGoodShared'", LinearLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        // The plus-minus quantity control. The view must be this exact class or a subclass, or the
        // lookup fails.
        target.addSubShoppingCar = Utils.findRequiredViewAsType(source, R.id.add_sub_shopping_car, "field 'addSubShoppingCar'", AddSubUtils2.class);
        target.tvBeanAmount = Utils.findRequiredViewAsType(source, R.id.tv_bean_amount, "field 'tvBeanAmount'", TextView.class);
        target.tvExpressBean = Utils.findRequiredViewAsType(source, R.id.tv_express_bean, "field 'tvExpressBean'", TextView.class);
        target.tvExpressFeeTip = Utils.findRequiredViewAsType(source, R.id.tv_express_fee_tip, "field 'tvExpressFeeTip'", TextView.class);
        target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
        target.tvOrdderDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_ordder_details_info, "field 'tvOrdderDetailsInfo'", TextView.class);
        // The id-card input and its row are bound even if the activity keeps them hidden.
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.linIdCard = Utils.findRequiredViewAsType(source, R.id.lin_id_card, "field 'linIdCard'", LinearLayout.class);
        // The scrolling notice text and its row are the last two lookups.
        target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", ScrollTextView.class);
        target.linSpringNotice = Utils.findRequiredViewAsType(source, R.id.lin_spring_notice, "field 'linSpringNotice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HotDoorOrderConfirmNewAcitivyt target = this.target;
        // A second unbind throws rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // One null per bound field, in the constructor's order. A field added above needs a line
        // here too.
        target.tvOrderPaymentAmount = null;
        target.btnOrderPay = null;
        target.viewCorver = null;
        target.orderName = null;
        target.orderPhone = null;
        target.orderAdress = null;
        target.orderAdressTip = null;
        target.linAdressSelectVis = null;
        target.linAdressSelect = null;
        target.etUseBean = null;
        target.tvCanUseBean = null;
        target.swipeTargetOrder = null;
        target.llAmount = null;
        target.llAddr = null;
        target.srOrder = null;
        target.tvAadrSecond = null;
        target.tvAddDefaultShow = null;
        target.tvLine = null;
        target.llGoodShared = null;
        target.tvTotalAmount = null;
        target.addSubShoppingCar = null;
        target.tvBeanAmount = null;
        target.tvExpressBean = null;
        target.tvExpressFeeTip = null;
        target.tvExpressFee = null;
        target.tvOrdderDetailsInfo = null;
        target.etIdCard = null;
        target.linIdCard = null;
        target.stvNotice = null;
        target.linSpringNotice = null;
    }
}
