/*
 * Fills the annotated view fields of a ReturnedGoodsActivity from a view tree and empties them
 * again on unbind. Each field is looked up by its id in the source view and cast to its declared
 * type. The short constructor uses the activity window's decor view as the source, so the content
 * view has to be set before binding. unbind clears the stored activity first and then sets every
 * field back to null.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jmf.addsubutils.AddSubUtils2;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.MyListView;

import io.dcloud.H591BDE87.R;

/**
 * Binds the view fields ReturnedGoodsActivity looks up by @BindView, and clears them again on unbind.
 */
public class ReturnedGoodsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null once unbind has run, which marks the bindings as
     * cleared.
     */
    private ReturnedGoodsActivity target;

    @UiThread
    public ReturnedGoodsActivity_ViewBinding(ReturnedGoodsActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnedGoodsActivity_ViewBinding(ReturnedGoodsActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
        // type; the quoted text names the field in that error.
        target.addSubShoppingCar = Utils.findRequiredViewAsType(source, R.id.add_sub_shopping_car, "field 'addSubShoppingCar'", AddSubUtils2.class);
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        target.srOrder = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'srOrder'", NestedScrollView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", GridViewForScrollView.class);
        target.etShuoming = Utils.findRequiredViewAsType(source, R.id.et_shuoming, "field 'etShuoming'", EditText.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvCanUseBean = Utils.findRequiredViewAsType(source, R.id.tv_can_use_bean, "field 'tvCanUseBean'", TextView.class);
        target.tvCanBean = Utils.findRequiredViewAsType(source, R.id.tv_can_bean, "field 'tvCanBean'", TextView.class);
        target.tvAmountBean = Utils.findRequiredViewAsType(source, R.id.tv_amount_bean, "field 'tvAmountBean'", TextView.class);
        target.tvCanUseEnvelope = Utils.findRequiredViewAsType(source, R.id.tv_can_use_envelope, "field 'tvCanUseEnvelope'", TextView.class);
        target.tvAmountEnvelope = Utils.findRequiredViewAsType(source, R.id.tv_amount_envelope, "field 'tvAmountEnvelope'", TextView.class);
        target.btnOrderCommit = Utils.findRequiredViewAsType(source, R.id.btn_order_commit, "field 'btnOrderCommit'", Button.class);
    }

    @Override
    public void unbind() {
        ReturnedGoodsActivity target = this.target;
        // A second unbind fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        target.addSubShoppingCar = null;
        target.lvGoods = null;
        target.llAmount = null;
        target.srOrder = null;
        target.tvReason = null;
        target.tvType = null;
        target.gw = null;
        target.etShuoming = null;
        target.tvAmount = null;
        target.tvCanUseBean = null;
        target.tvCanBean = null;
        target.tvAmountBean = null;
        target.tvCanUseEnvelope = null;
        target.tvAmountEnvelope = null;
        target.btnOrderCommit = null;
    }
}
