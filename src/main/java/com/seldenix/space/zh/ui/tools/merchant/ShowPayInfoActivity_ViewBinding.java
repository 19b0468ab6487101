/*
 * Links the nine @BindView fields of ShowPayInfoActivity to the views with matching ids when
 * constructed, and unbind sets them back to null. ButterKnife.bind in onCreate leads here, after
 * setContentView has inflated the layout.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.TEditText;

import io.dcloud.H591BDE87.R;

public class ShowPayInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null after unbind.
     */
    private ShowPayInfoActivity target;

    @UiThread
    public ShowPayInfoActivity_ViewBinding(ShowPayInfoActivity target) {
        // With no root given, every lookup runs against the window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowPayInfoActivity_ViewBinding(ShowPayInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is absent or the view is not of the given class; the
        // quoted field name goes into that error.
        target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", TEditText.class);
        target.etMerchantNumber = Utils.findRequiredViewAsType(source, R.id.et_merchant_number, "field 'etMerchantNumber'", TEditText.class);
        target.etMerchantOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_merchant_opening_bank, "field 'etMerchantOpeningBank'", TEditText.class);
        target.trMerchantOpeningBank = Utils.findRequiredViewAsType(source, R.id.tr_merchant_opening_bank, "field 'trMerchantOpeningBank'", TableRow.class);
        target.btnSendBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_send_bean_confirm, "field 'btnSendBeanConfirm'", Button.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
        target.tvShowName = Utils.findRequiredViewAsType(source, R.id.tv_show_name, "field 'tvShowName'", TextView.class);
        target.tlShowInfo = Utils.findRequiredViewAsType(source, R.id.tl_show_info, "field 'tlShowInfo'", TableLayout.class);
        target.tvShowName2 = Utils.findRequiredViewAsType(source, R.id.tv_show_name2, "field 'tvShowName2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPayInfoActivity target = this.target;
        // A second unbind throws, because the first one clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMerchantName = null;
        target.etMerchantNumber = null;
        target.etMerchantOpeningBank = null;
        target.trMerchantOpeningBank = null;
        target.btnSendBeanConfirm = null;
        target.layoutContent = null;
        target.tvShowName = null;
        target.tlShowInfo = null;
        target.tvShowName2 = null;
    }
}
