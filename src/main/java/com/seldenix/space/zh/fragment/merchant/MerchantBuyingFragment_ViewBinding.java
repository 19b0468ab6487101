/*
 * Binds thirteen views from a root view into the fields of MerchantBuyingFragment, and clears them
 * again on unbind. The constructor looks up each view by its resource id in source and casts it to
 * the field's type. unbind then drops every reference. The two calls must run in that order, and
 * unbind may run only once, because the binding keeps its target only until the first unbind.
 */
package com.seldenix.space.zh.fragment.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

/**
 * 商家买单
 *
 */

public class MerchantBuyingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It stays set from construction to the first unbind,
     * and null afterwards marks the bindings as cleared.
     */
    private MerchantBuyingFragment target;

    @UiThread
    public MerchantBuyingFragment_ViewBinding(MerchantBuyingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is not found in source or the view is not of the given class. A layout lacking any of
        // these ids therefore fails at bind time instead of leaving a null field.
        target.btnShoppingCartCollection = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_collection, "field 'btnShoppingCartCollection'", Button.class);
        target.btnShoppingCartRemove = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_remove, "field 'btnShoppingCartRemove'", Button.class);
        target.llShoppingCartEdit = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_edit, "field 'llShoppingCartEdit'", LinearLayout.class);
        target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcvSearch'", SwipeMenuRecyclerView.class);
        target.etMerchantReceiverAadr = Utils.findRequiredViewAsType(source, R.id.et_merchant_receiver_aadr, "field 'etMerchantReceiverAadr'", EditText.class);
        target.etMerchantReceiverContact = Utils.findRequiredViewAsType(source, R.id.et_merchant_receiver_contact, "field 'etMerchantReceiverContact'", EditText.class);
        target.etMerchantReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_merchant_receiver_phone, "field 'etMerchantReceiverPhone'", EditText.class);
        target.tvMerchantHotline = Utils.findRequiredViewAsType(source, R.id.tv_merchant_hotline, "field 'tvMerchantHotline'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.cbShoppingCartCheckCount = Utils.findRequiredViewAsType(source, R.id.cb_shopping_cart_check_count, "field 'cbShoppingCartCheckCount'", CheckBox.class);
        target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
        target.tvShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_settlement, "field 'tvShoppingCartSettlement'", TextView.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantBuyingFragment target = this.target;
        // A second unbind call finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding forgets the fragment before the fields are cleared, so any later unbind call
        // hits the check above.
        this.target = null;

        target.btnShoppingCartCollection = null;
        target.btnShoppingCartRemove = null;
        target.llShoppingCartEdit = null;
        target.rcvSearch = null;
        target.etMerchantReceiverAadr = null;
        target.etMerchantReceiverContact = null;
        target.etMerchantReceiverPhone = null;
        target.tvMerchantHotline = null;
        target.ivEmpty = null;
        target.cbShoppingCartCheckCount = null;
        target.tvShoppingCartPriceCurrentPoint = null;
        target.tvShoppingCartSettlement = null;
        target.mainContent = null;
    }
}
