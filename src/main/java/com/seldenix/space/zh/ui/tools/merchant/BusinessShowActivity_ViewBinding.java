/*
 * Copies the tv_show view into the activity's tvShow field, searching the window's decor view
 * unless another source view is given, and sets the field back to null on unbind.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class BusinessShowActivity_ViewBinding implements Unbinder {
    private BusinessShowActivity target;

    @UiThread
    public BusinessShowActivity_ViewBinding(BusinessShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessShowActivity_ViewBinding(BusinessShowActivity target, View source) {
        this.target = target;

        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessShowActivity target = this.target;
        // The target is cleared before the field, so a second unbind finds null and throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShow = null;
    }
}
