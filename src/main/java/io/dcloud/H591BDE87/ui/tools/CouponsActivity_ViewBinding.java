/*
 * Binds CouponsActivity's six views to its fields through ButterKnife lookups and clears them on
 * unbind. These are the three inputs, the captcha image, the refresh text and the confirm button.
 * Binding must come after the layout is set, and unbind may run only once.
 */
package io.dcloud.H591BDE87.ui.tools;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class CouponsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null after unbind.
     */
    private CouponsActivity target;

    @UiThread
    public CouponsActivity_ViewBinding(CouponsActivity target) {
        // Searches the decor view, so all of the window's content is reachable once setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
        this.target = target;

        // Each required lookup fails, naming the field in its message, if the id is missing or the
        // view is of another type.
        target.etToolsCouponsCardNumber = Utils.findRequiredViewAsType(source, R.id.et_tools_coupons_card_number, "field 'etToolsCouponsCardNumber'", EditText.class);
        target.etToolsCouponsPw = Utils.findRequiredViewAsType(source, R.id.et_tools_coupons_pw, "field 'etToolsCouponsPw'", EditText.class);
        target.etToolsCouponsCode = Utils.findRequiredViewAsType(source, R.id.et_tools_coupons_code, "field 'etToolsCouponsCode'", EditText.class);
        target.ivToolsCouponsShowCode = Utils.findRequiredViewAsType(source, R.id.iv_tools_coupons_show_code, "field 'ivToolsCouponsShowCode'", ImageView.class);
        target.tvToolsCouponsBuildCode = Utils.findRequiredViewAsType(source, R.id.tv_tools_coupons_build_code, "field 'tvToolsCouponsBuildCode'", TextView.class);
        target.btnToolsCouponsCorfirm = Utils.findRequiredViewAsType(source, R.id.btn_tools_coupons_corfirm, "field 'btnToolsCouponsCorfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the reference first makes a second unbind throw instead of repeating the work.
        CouponsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity.
        target.etToolsCouponsCardNumber = null;
        target.etToolsCouponsPw = null;
        target.etToolsCouponsCode = null;
        target.ivToolsCouponsShowCode = null;
        target.tvToolsCouponsBuildCode = null;
        target.btnToolsCouponsCorfirm = null;
    }
}
