/*
 * Finds the refund screen's five views in the activity's window, assigns them to its fields, and
 * nulls them again on unbind.
 */
package io.dcloud.H591BDE87.ui.find;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class VirtualOrderRefundDetailedActivity_ViewBinding implements Unbinder {
    private VirtualOrderRefundDetailedActivity target;

    public VirtualOrderRefundDetailedActivity_ViewBinding(VirtualOrderRefundDetailedActivity target) {
        // Uses the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VirtualOrderRefundDetailedActivity_ViewBinding(VirtualOrderRefundDetailedActivity target, View source) {
        this.target = target;

        // A missing id or a view of a different type makes the lookup throw with an error that
        // names the field.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.lvShow = Utils.findRequiredViewAsType(source, R.id.lv_show, "field 'lvShow'", ListView.class);
    }

    @Override
    public void unbind() {
        VirtualOrderRefundDetailedActivity target = this.target;
        // Because target is cleared first, a second unbind call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvState = null;
        target.tvMoney = null;
        target.tvCode = null;
        target.tvTime = null;
        target.lvShow = null;
    }
}
