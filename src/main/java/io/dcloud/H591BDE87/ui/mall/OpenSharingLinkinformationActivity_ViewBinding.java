/*
 * Fills the activity's view fields by looking up each view id in a source view, and clears them
 * again on unbind.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

/**
 *
 * 链接信息
 */
public class OpenSharingLinkinformationActivity_ViewBinding implements Unbinder {

    private OpenSharingLinkinformationActivity target;


    /**
     * Uses the window's decor view as the source, so it only finds the views once the content view
     * has been set.
     */
    public OpenSharingLinkinformationActivity_ViewBinding(OpenSharingLinkinformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenSharingLinkinformationActivity_ViewBinding(OpenSharingLinkinformationActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name is used in that failure message.
        target.btn_register_confirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btn_register_confirm'", Button.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.recy_link_infomation_show, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        OpenSharingLinkinformationActivity target = this.target;
        // A second call to unbind fails, because target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, so this binder no longer keeps the
        // activity referenced.
        this.target = null;

        target.btn_register_confirm = null;
        target.swipeToLoadLayout = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.mSwipeTarget = null;
    }
}
