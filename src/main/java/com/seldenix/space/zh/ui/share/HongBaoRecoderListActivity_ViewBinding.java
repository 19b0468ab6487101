/*
 * Binds the activity's annotated view fields to their views by ID and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the search root, so it finds the
 * views after setContentView. Each lookup is required, and ButterKnife's helper throws when a view
 * is missing or has the wrong type. unbind nulls the saved target before clearing the fields, so a
 * second call fails rather than running twice.
 */
package com.seldenix.space.zh.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class HongBaoRecoderListActivity_ViewBinding implements Unbinder {
    private HongBaoRecoderListActivity target;

    @UiThread
    public HongBaoRecoderListActivity_ViewBinding(HongBaoRecoderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HongBaoRecoderListActivity_ViewBinding(HongBaoRecoderListActivity target, View source) {
        this.target = target;
        // The string names the field and is only used in the error message when a required lookup
        // fails.
        target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
        target.tv_hongbao_name2 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_name2, "field 'tv_hongbao_name2'", TextView.class);
        target.tv_hongbao_name12 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_name12, "field 'tv_hongbao_name12'", TextView.class);
        target.tv_hongbao_num2 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_num2, "field 'tv_hongbao_num2'", TextView.class);
        target.tv_hongbao_recode2 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_recode2, "field 'tv_hongbao_recode2'", TextView.class);
        target.into_change_city2 = Utils.findRequiredViewAsType(source, R.id.into_change_city2, "field 'into_change_city2'", TextView.class);
        // The field name differs from the layout ID: swipeTarget is looked up under
        // lv_hongbao_recode_list.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.lv_hongbao_recode_list, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.img_hongbao_name22 = Utils.findRequiredViewAsType(source, R.id.img_hongbao_name22, "field 'img_hongbao_name22'", ImageView.class);
        target.lin_hongbao_num2= Utils.findRequiredViewAsType(source, R.id.lin_hongbao_num2, "field 'lin_hongbao_num2'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HongBaoRecoderListActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field after unbind lets the activity stop holding the views; they must not
        // be used after this point.
        target.tv_shuoming = null;
        target.tv_hongbao_name2 = null;
        target.tv_hongbao_name12 = null;
        target.tv_hongbao_num2 = null;
        target.tv_hongbao_recode2 = null;
        target.into_change_city2 = null;
        target.swipeTarget = null;


        target.img_hongbao_name22 = null;
        target.lin_hongbao_num2 = null;
    }
}
