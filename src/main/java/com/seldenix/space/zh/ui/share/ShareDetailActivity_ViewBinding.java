/*
 * Connects ShareDetailActivity's llShareDetails field to the layout view with id ll_share_details,
 * and clears that field again when unbind is called.
 */
package com.seldenix.space.zh.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ShareDetailActivity_ViewBinding implements Unbinder {
    private ShareDetailActivity target;

    @UiThread
    public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDetailActivity_ViewBinding(ShareDetailActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a LinearLayout.
        target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDetailActivity target = this.target;
        // Calling unbind a second time throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llShareDetails = null;
    }
}
