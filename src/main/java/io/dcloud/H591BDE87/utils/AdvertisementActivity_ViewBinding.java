/*
 * Looks up the ad screen's image view and close button in a view tree and stores them in the
 * activity's fields; unbind clears them once.
 */
package io.dcloud.H591BDE87.utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
    private AdvertisementActivity target;

    public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
        // When only the activity is given, the window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
        this.target = target;

        target.ivShowPic = Utils.findRequiredViewAsType(source, R.id.iv_show_pic, "field 'ivShowPic'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageButton.class);
    }

    @Override
    public void unbind() {
        AdvertisementActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShowPic = null;
        target.ivClose = null;
    }
}
