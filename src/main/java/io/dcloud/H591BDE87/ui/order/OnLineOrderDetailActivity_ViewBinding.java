/*
 * Finds each view the online order detail screen uses in a view tree, by resource id, and stores
 * it in the matching field of the given OnLineOrderDetailActivity, then sets those fields back to
 * null on unbind. All lookups happen in the constructor, so the layout must already be inflated
 * when it runs. Each lookup goes through Butter Knife's findRequiredViewAsType, which fails with
 * an exception when the id is absent or the view has another type. unbind is a one-time teardown
 * that mirrors the constructor field by field.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;

/**
 * Implements Butter Knife's Unbinder, so whoever holds the returned object can later release every
 * view reference it assigned.
 */
public class OnLineOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; a null value marks that unbind
     * already ran.
     */
    private OnLineOrderDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window content; setContentView must have run before this, or the required lookups fail.
     */
    public OnLineOrderDetailActivity_ViewBinding(OnLineOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each line writes one activity field; the quoted text such as "field 'orderName'" only names
     * the field in the exception message when a view is missing or has the wrong type.
     */
    public OnLineOrderDetailActivity_ViewBinding(OnLineOrderDetailActivity target, View source) {
        this.target = target;

        // Lookup order does not matter, since each id is resolved on its own against the same
        // source view.
        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
        target.orderAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'orderAdress'", TextView.class);
        target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
        target.orderAdressTip = Utils.findRequiredViewAsType(source, R.id.order_adress_tip, "field 'orderAdressTip'", TextView.class);
        target.viewCorver = Utils.findRequiredViewAsType(source, R.id.view_corver, "field 'viewCorver'", TextView.class);
        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
        // AddSubUtils2 is a library widget class; the view with this id must be of that class for
        // the typed lookup to succeed.
        target.addSubShoppingCar = Utils.findRequiredViewAsType(source, R.id.add_sub_shopping_car, "field 'addSubShoppingCar'", AddSubUtils2.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        target.tvCanUseBean = Utils.findRequiredViewAsType(source, R.id.tv_can_use_bean, "field 'tvCanUseBean'", TextView.class);
        target.etUseBean = Utils.findRequiredViewAsType(source, R.id.et_use_bean, "field 'etUseBean'", EditText.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvBeanAmount = Utils.findRequiredViewAsType(source, R.id.tv_bean_amount, "field 'tvBeanAmount'", TextView.class);
        target.tvConverBean = Utils.findRequiredViewAsType(source, R.id.tv_conver_bean, "field 'tvConverBean'", TextView.class);
        target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
        target.llOrderDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_info, "field 'llOrderDetailInfo'", LinearLayout.class);
        target.tvOrderPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_amount, "field 'tvOrderPaymentAmount'", TextView.class);
        target.tvOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_no, "field 'tvOrderDetailOrderNo'", TextView.class);
        target.tvOrderDetailPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payment_time, "field 'tvOrderDetailPaymentTime'", TextView.class);
        target.srOrder = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'srOrder'", NestedScrollView.class);
        target.tvMenuLeft = Utils.findRequiredViewAsType(source, R.id.tv_menu_left, "field 'tvMenuLeft'", TextView.class);
        target.tvMenuRight = Utils.findRequiredViewAsType(source, R.id.tv_menu_right, "field 'tvMenuRight'", TextView.class);
        target.llReportBottom = Utils.findRequiredViewAsType(source, R.id.ll_report_bottom, "field 'llReportBottom'", LinearLayout.class);
        target.tvExpressFeeButie = Utils.findRequiredViewAsType(source, R.id.tv_express_fee_butie, "field 'tvExpressFeeButie'", TextView.class);
        target.llButie = Utils.findRequiredViewAsType(source, R.id.ll_butie, "field 'llButie'", LinearLayout.class);
        // The snake_case names below are the activity's field names as they stand, and each must
        // match a field of the same name and a compatible type there.
        target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
        target.icon_bean = Utils.findRequiredViewAsType(source, R.id.icon_bean, "field 'icon_bean'", ImageView.class);
        target.tv_order_detail_place_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_place_time, "field 'tv_order_detail_place_time'", TextView.class);
        target.tv_order_detail_user = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_user, "field 'tv_order_detail_user'", TextView.class);
        target.tv_giftDistributionWay = Utils.findRequiredViewAsType(source, R.id.tv_giftDistributionWay, "field 'tv_giftDistributionWay'", TextView.class);
        // Here the field name and the id differ (llReceiverUserInfo is bound from
        // ll_receive_info), so renaming either side means editing this line.
        target.llReceiverUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_receive_info, "field 'llReceiverUserInfo'", LinearLayout.class);
        target.llOrderDetailStoreName = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_storeName, "field 'llOrderDetailStoreName'", LinearLayout.class);
        target.tvOrderDetailStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_storeName, "field 'tvOrderDetailStoreName'", TextView.class);
        target.ivOrderDetailUser = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_user, "field 'ivOrderDetailUser'", ImageView.class);
        target.llOrderDetailUser = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_user, "field 'llOrderDetailUser'", LinearLayout.class);
        target.tv_bean_amount_title = Utils.findRequiredViewAsType(source, R.id.tv_bean_amount_title, "field 'tv_bean_amount_title'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the field can be cleared before the views are released.
        OnLineOrderDetailActivity target = this.target;
        // A second unbind call lands here and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that any later call hits the check above.
        this.target = null;

        // Nulling each field drops the activity's references to views of a torn-down layout; every
        // field assigned in the constructor needs a matching line here.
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
        target.tvExpressFeeButie = null;
        target.llButie = null;
        target.tv_total_num = null;
        target.icon_bean = null;
        target.tv_order_detail_place_time= null;
        target.tv_order_detail_user= null;
        target.tv_giftDistributionWay= null;
        target.llReceiverUserInfo= null;
        target.llOrderDetailStoreName= null;
        target.tvOrderDetailStoreName= null;
        target.ivOrderDetailUser= null;
        target.llOrderDetailUser= null;
        // Last field; a view added to the constructor must also be added to this list.
        target.tv_bean_amount_title = null;
    }
}
