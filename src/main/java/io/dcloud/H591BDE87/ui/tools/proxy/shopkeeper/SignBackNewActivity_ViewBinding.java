/*
 * Ties the check-out screen's views to the activity's fields and releases them again. The
 * constructor looks up twelve views by resource id under a root view and stores each one, cast to
 * the declared widget type, in the matching activity field. unbind nulls the same twelve fields.
 * The activity reference is the binding's only state, and a binding can be unbound only once.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * Binds the check-out and daily report screen's views (the class binds with ButterKnife, which loads this by name).
 */
public class SignBackNewActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means this binding has already
     * been released.
     */
    private SignBackNewActivity target;

    /**
     * Searches from the window's decor view, so every id must exist somewhere in the activity's
     * inflated content.
     */
    public SignBackNewActivity_ViewBinding(SignBackNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A lookup throws if its id is missing under source or the view is not of the given class, and
     * the quoted field name appears in that error.
     */
    public SignBackNewActivity_ViewBinding(SignBackNewActivity target, View source) {
        this.target = target;

        target.tvActivityTableNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_table_number, "field 'tvActivityTableNumber'", TextView.class);
        target.etActivityYingyee = Utils.findRequiredViewAsType(source, R.id.et_activity_yingyee, "field 'etActivityYingyee'", TextView.class);
        target.etTadayTableNum = Utils.findRequiredViewAsType(source, R.id.et_taday_table_num, "field 'etTadayTableNum'", EditText.class);
        target.etTodayYingyee = Utils.findRequiredViewAsType(source, R.id.et_today_yingyee, "field 'etTodayYingyee'", EditText.class);
        target.etConsumersSend = Utils.findRequiredViewAsType(source, R.id.et_consumers_send, "field 'etConsumersSend'", TextView.class);
        target.etRechargeSend = Utils.findRequiredViewAsType(source, R.id.et_recharge_send, "field 'etRechargeSend'", TextView.class);
        target.etExchangeBeans = Utils.findRequiredViewAsType(source, R.id.et_exchange_beans, "field 'etExchangeBeans'", TextView.class);
        target.etOptimizationSuggestions = Utils.findRequiredViewAsType(source, R.id.et_optimization_suggestions, "field 'etOptimizationSuggestions'", EditText.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.btSignIn = Utils.findRequiredViewAsType(source, R.id.bt_sign_in, "field 'btSignIn'", Button.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    }

    /**
     * Clears target before touching the fields, so a second call sees null and throws instead of
     * running again.
     */
    @Override
    public void unbind() {
        SignBackNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after the screen is torn down.
        target.tvActivityTableNumber = null;
        target.etActivityYingyee = null;
        target.etTadayTableNum = null;
        target.etTodayYingyee = null;
        target.etConsumersSend = null;
        target.etRechargeSend = null;
        target.etExchangeBeans = null;
        target.etOptimizationSuggestions = null;
        target.imgPhoto = null;
        target.imgDelete = null;
        target.btSignIn = null;
        target.swipeTarget = null;
    }
}
