/*
 * Binds the activity's annotated view fields to views found under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root. Each
 * lookup throws if the id is missing or the view has another type; the error message names the
 * field. unbind clears the stored target first, so a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.goods.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MerchantGoodsDetailPicturActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards.
     */
    private MerchantGoodsDetailPicturActivity target;

    @UiThread
    public MerchantGoodsDetailPicturActivity_ViewBinding(MerchantGoodsDetailPicturActivity target) {
        // The decor view spans the whole window, so any id in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantGoodsDetailPicturActivity_ViewBinding(MerchantGoodsDetailPicturActivity target, View source) {
        this.target = target;

        target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
        target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
        target.rbGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_details, "field 'rbGoodDetailPictureDetails'", RadioButton.class);
        target.rbGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_evaluate, "field 'rbGoodDetailPictureEvaluate'", RadioButton.class);
        target.scGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.sc_good_detail_picture_details, "field 'scGoodDetailPictureDetails'", ScrollView.class);
        target.llGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_picture_evaluate, "field 'llGoodDetailPictureEvaluate'", LinearLayout.class);
        target.add_shop_car = Utils.findRequiredViewAsType(source, R.id.add_shop_car, "field 'add_shop_car'", Button.class);
        target.liji_shop = Utils.findRequiredViewAsType(source, R.id.liji_shop, "field 'liji_shop'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantGoodsDetailPicturActivity target = this.target;
        // Guards against a second unbind, since the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once bindings are
        // released.
        target.llShareDetails = null;
        target.llGoodDetailView2 = null;
        target.rbGoodDetailPictureDetails = null;
        target.rbGoodDetailPictureEvaluate = null;
        target.scGoodDetailPictureDetails = null;
        target.llGoodDetailPictureEvaluate = null;
        target.add_shop_car = null;
        target.liji_shop = null;
    }
}
