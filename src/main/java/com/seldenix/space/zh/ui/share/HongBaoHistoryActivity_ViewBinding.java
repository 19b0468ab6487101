/*
 * Fills the six view fields of the record-list screen from ids under a root view and clears them
 * on unbind. The one-argument constructor uses the window's decor view as the root. Each lookup
 * throws if its id is missing or has the wrong type. unbind clears the target and then every
 * field, and a second call throws.
 */
package com.seldenix.space.zh.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class HongBaoHistoryActivity_ViewBinding implements Unbinder {
    private HongBaoHistoryActivity target;

    @UiThread
    public HongBaoHistoryActivity_ViewBinding(HongBaoHistoryActivity target) {
        // The content view must already be set, or the lookups under the decor view fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HongBaoHistoryActivity_ViewBinding(HongBaoHistoryActivity target, View source) {
        this.target = target;

        // Failure messages name the field through the quoted text, which helps track down a layout
        // that lacks this id.
        target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
        target.tvHongbaoNum2 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_num2, "field 'tvHongbaoNum2'", TextView.class);
        target.linHongbaoNum2 = Utils.findRequiredViewAsType(source, R.id.lin_hongbao_num2, "field 'linHongbaoNum2'", LinearLayout.class);
        target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'tvNameShow'", TextView.class);
        target.lvShow = Utils.findRequiredViewAsType(source, R.id.lv_show, "field 'lvShow'", ListView.class);
        target.tvNameShow2 = Utils.findRequiredViewAsType(source, R.id.tv_name_show2, "field 'tvNameShow2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HongBaoHistoryActivity target = this.target;
        // A null target means unbind already ran, so repeating it throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Reading these fields after this point gives a NullPointerException.
        target.tvShuoming = null;
        target.tvHongbaoNum2 = null;
        target.linHongbaoNum2 = null;
        target.tvNameShow = null;
        target.lvShow = null;
        target.tvNameShow2 = null;
    }
}
