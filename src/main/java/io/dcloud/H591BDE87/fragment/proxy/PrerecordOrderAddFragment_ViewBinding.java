/*
 * Connects PrerecordOrderAddFragment's annotated view fields to the views in its inflated layout
 * and clears them again. The constructor looks up each id in the source view and assigns it to the
 * matching field, failing with the quoted field name if a view is missing or of the wrong type.
 * unbind nulls the same fields and can run only once.
 */
package io.dcloud.H591BDE87.fragment.proxy;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class PrerecordOrderAddFragment_ViewBinding implements Unbinder {
    private PrerecordOrderAddFragment target;

    /**
     * Each lookup is required: a missing id or a view of another type throws, naming the field in
     * the message.
     */
    public PrerecordOrderAddFragment_ViewBinding(PrerecordOrderAddFragment target, View source) {
        this.target = target;

        target.tvTableCode = Utils.findRequiredViewAsType(source, R.id.tv_table_code, "field 'tvTableCode'", TextView.class);
        target.etOrderAmount = Utils.findRequiredViewAsType(source, R.id.et_order_amount, "field 'etOrderAmount'", EditText.class);
        target.etDropoutAmount = Utils.findRequiredViewAsType(source, R.id.et_dropout_amount, "field 'etDropoutAmount'", EditText.class);
        target.tvWaiterCode = Utils.findRequiredViewAsType(source, R.id.tv_waiter_code, "field 'tvWaiterCode'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);

        target.linDialog = Utils.findRequiredViewAsType(source, R.id.lin_dialog, "field 'linDialog'", LinearLayout.class);
        target.etInputSearchTable = Utils.findRequiredViewAsType(source, R.id.et_input_search_table, "field 'etInputSearchTable'", EditText.class);
        target.ivSearchClosed = Utils.findRequiredViewAsType(source, R.id.iv_search_closed, "field 'ivSearchClosed'", ImageView.class);
        target.swipeTargetNone = Utils.findRequiredViewAsType(source, R.id.swipe_target_none, "field 'swipeTargetNone'", GridView.class);
    }

    /**
     * The target is cleared before the fields are nulled, so a second call sees null and throws
     * instead of running twice.
     */
    @Override
    public void unbind() {
        PrerecordOrderAddFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTableCode = null;
        target.etOrderAmount = null;
        target.etDropoutAmount = null;
        target.tvWaiterCode = null;
        target.tvSure = null;

        target.linDialog = null;
        target.etInputSearchTable = null;
        target.ivSearchClosed = null;
        target.swipeTargetNone = null;


    }
}
