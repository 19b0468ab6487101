/*
 * Looks up each view the sharing-forward screen needs from a root view by resource id and stores
 * it in the matching field of the activity, then clears those same fields on unbind. The
 * one-argument constructor uses the activity window's decor view as the root and hands off to the
 * two-argument one. Each lookup goes through Utils.findRequiredViewAsType, which fails with the
 * quoted field description when a view is absent or of another type. After unbind the binding
 * holds no activity, so a second unbind throws.
 */
package io.dcloud.H591BDE87.ui.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class SharingForwardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; its null state is what marks the binding as
     * already cleared.
     */
    private SharingForwardActivity target;

    public SharingForwardActivity_ViewBinding(SharingForwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SharingForwardActivity_ViewBinding(SharingForwardActivity target, View source) {
        this.target = target;

        // Lookups run in field order, and the layout must contain every listed id, including the
        // search bar, empty-state and speed/refresh views, or construction stops at the first
        // missing one.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.img_sharing_title = Utils.findRequiredViewAsType(source, R.id.img_sharing_title, "field 'img_sharing_title'", ImageView.class);
        target.tv_sharing_title = Utils.findRequiredViewAsType(source, R.id.tv_sharing_title, "field 'tv_sharing_title'", TextView.class);
        //标题搜索
        target.lin_search = Utils.findRequiredViewAsType(source,R.id.lin_search,"field 'lin_search'", LinearLayout.class);
        target.tv_serach_back = Utils.findRequiredViewAsType(source,R.id.tv_serach_back,"field 'tv_serach_back'",ImageView.class);
        target.et_search = Utils.findRequiredViewAsType(source,R.id.et_search,"field 'et_search'",EditText.class);
        target.tv_search = Utils.findRequiredViewAsType(source,R.id.tv_search,"field 'tv_search'",TextView.class);

        target.ivEmpty = Utils.findRequiredViewAsType(source,R.id.iv_empty,"field 'ivEmpty'",ImageView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source,R.id.rl_empt_show,"field 'rlEmptShow'",RelativeLayout.class);

        target.ivSpeed = Utils.findRequiredViewAsType(source,R.id.ivSpeed,"field 'ivSpeed'",ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source,R.id.ivRefresh,"field 'ivRefresh'",ImageView.class);

    }

    @Override
    public void unbind() {
        SharingForwardActivity target = this.target;
        // Reading the field into a local first lets the check and the clearing happen before any
        // view is released, so a repeated unbind is reported instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity no longer holds
        // its views once unbound.
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
        target.img_sharing_title = null;
        target.tv_sharing_title = null;

        target.lin_search = null;
        target.tv_serach_back = null;
        target.et_search = null;
        target.tv_search = null;

        target.ivEmpty = null;
        target.rlEmptShow = null;

        target.ivSpeed = null;
        target.ivRefresh = null;
    }
}
