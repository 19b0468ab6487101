/*
 * Finds seventeen views of the check-out screen in a root view and assigns them to
 * SignBackActivity's fields; unbind clears those same seventeen fields. The one-argument
 * constructor roots the lookup at the window's decor view.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * Binds the older check-out screen's views (the class binds with ButterKnife, which loads this by name).
 */
public class SignBackActivity_ViewBinding implements Unbinder {
    private SignBackActivity target;

    public SignBackActivity_ViewBinding(SignBackActivity target) {
        // The decor view exists and holds the layout only after the activity has set its content.
        this(target, target.getWindow().getDecorView());
    }

    public SignBackActivity_ViewBinding(SignBackActivity target, View source) {
        this.target = target;

        // Five display fields come first, then the edit fields, two images and the button.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvResidentStore = Utils.findRequiredViewAsType(source, R.id.tv_resident_store, "field 'tvResidentStore'", TextView.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // Each lookup throws with the quoted field name if the id is missing or the view is not an
        // EditText.
        target.etTadayTableNum = Utils.findRequiredViewAsType(source, R.id.et_taday_table_num, "field 'etTadayTableNum'", EditText.class);
        target.etTadayTurnover = Utils.findRequiredViewAsType(source, R.id.et_taday_turnover, "field 'etTadayTurnover'", EditText.class);
        target.etConsumersSend = Utils.findRequiredViewAsType(source, R.id.et_consumers_send, "field 'etConsumersSend'", EditText.class);
        target.etRechargeSend = Utils.findRequiredViewAsType(source, R.id.et_recharge_send, "field 'etRechargeSend'", EditText.class);
        target.etNowGoods = Utils.findRequiredViewAsType(source, R.id.et_now_goods, "field 'etNowGoods'", EditText.class);
        // The photo view and its delete icon are bound as plain ImageViews.
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.etTraining = Utils.findRequiredViewAsType(source, R.id.et_training, "field 'etTraining'", EditText.class);
        target.etActivityFeedback = Utils.findRequiredViewAsType(source, R.id.et_activity_feedback, "field 'etActivityFeedback'", EditText.class);
        target.etOptimizationSuggestions = Utils.findRequiredViewAsType(source, R.id.et_optimization_suggestions, "field 'etOptimizationSuggestions'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        // The last binding; any new @BindView field needs a line here and a matching null in
        // unbind.
        target.btSignIn = Utils.findRequiredViewAsType(source, R.id.bt_sign_in, "field 'btSignIn'", Button.class);
    }

    @Override
    public void unbind() {
        SignBackActivity target = this.target;
        // A second unbind throws because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same fields in the same order they were bound, so no view reference outlives
        // the binding.
        target.tvName = null;
        target.tvResidentStore = null;
        target.tvStoreAddress = null;
        target.tvTime = null;
        target.tvLocation = null;
        target.etTadayTableNum = null;
        target.etTadayTurnover = null;
        target.etConsumersSend = null;
        target.etRechargeSend = null;
        target.etNowGoods = null;
        target.imgPhoto = null;
        target.imgDelete = null;
        target.etTraining = null;
        target.etActivityFeedback = null;
        target.etOptimizationSuggestions = null;
        target.etNote = null;
        target.btSignIn = null;
    }
}
