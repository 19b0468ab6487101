/*
 * Connects the logistics-entry screen's fields to their views and later detaches them. The
 * constructor looks up eleven views by resource id under a root view and stores each one in a
 * field of the activity. unbind() sets the same fields to null. The two calls must happen in that
 * order, and each binding object can be unbound only once.
 */
package io.dcloud.H591BDE87.ui.mall;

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
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.MyListView;

public class WriteLogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null afterwards means the bindings have
     * already been cleared.
     */
    private WriteLogisticsActivity target;

    public WriteLogisticsActivity_ViewBinding(WriteLogisticsActivity target) {
        // With no root view given, the window's decor view is used, so every id is looked up
        // across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public WriteLogisticsActivity_ViewBinding(WriteLogisticsActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception if the id is missing or the view has a
        // different type; the quoted field description identifies the field in that error.
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
        target.addSubShoppingCar = Utils.findRequiredViewAsType(source, R.id.add_sub_shopping_car, "field 'addSubShoppingCar'", AddSubUtils2.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
        target.etLogisticsOrderInfo = Utils.findRequiredViewAsType(source, R.id.et_logistics_order_info, "field 'etLogisticsOrderInfo'", EditText.class);
        target.etLogisticsPhone = Utils.findRequiredViewAsType(source, R.id.et_logistics_phone, "field 'etLogisticsPhone'", EditText.class);
        target.tvCanUseBean = Utils.findRequiredViewAsType(source, R.id.tv_can_use_bean, "field 'tvCanUseBean'", TextView.class);
        target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
        target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", GridViewForScrollView.class);
        target.srOrder = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'srOrder'", NestedScrollView.class);
        target.btnOrderCommit = Utils.findRequiredViewAsType(source, R.id.btn_order_commit, "field 'btnOrderCommit'", Button.class);
    }

    @Override
    public void unbind() {
        WriteLogisticsActivity target = this.target;
        // A second unbind call throws instead of quietly doing nothing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the view fields, so a later unbind call hits the guard
        // above.
        this.target = null;

        target.lvGoods = null;
        target.addSubShoppingCar = null;
        target.llAmount = null;
        target.tvLogisticsCompany = null;
        target.etLogisticsOrderInfo = null;
        target.etLogisticsPhone = null;
        target.tvCanUseBean = null;
        target.etExplain = null;
        target.gw = null;
        target.srOrder = null;
        target.btnOrderCommit = null;
    }
}
