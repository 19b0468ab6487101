/*
 * Fills the ten view fields of SettingPasswordNewActivity from a view tree and clears them again
 * on unbind, following ButterKnife's Unbinder contract.
 */
package io.dcloud.H591BDE87.ui.password.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * 设置 、修改支付密码
 */
public class SettingPasswordNewActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the bindings as already cleared.
     */
    private SettingPasswordNewActivity target;

    /**
     * Uses the window's decor view as the root, so the layout must already be set when this runs.
     */
    public SettingPasswordNewActivity_ViewBinding(SettingPasswordNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingPasswordNewActivity_ViewBinding(SettingPasswordNewActivity target, View source) {
        this.target = target;

        // Each lookup needs the view to exist with the given type; otherwise ButterKnife throws an
        // exception naming the field from the description string.
        target.lin_set_password = Utils.findRequiredViewAsType(source, R.id.lin_set_password, "field 'lin_set_password'", LinearLayout.class);
        target.lin_update_password = Utils.findRequiredViewAsType(source, R.id.lin_update_password, "field 'lin_update_password'", LinearLayout.class);
        target.set_password = Utils.findRequiredViewAsType(source, R.id.set_password, "field 'set_password'", EditText.class);
        target.sure_password = Utils.findRequiredViewAsType(source, R.id.sure_password, "field 'sure_password'", EditText.class);
        target.btn_set_sure = Utils.findRequiredViewAsType(source, R.id.btn_set_sure, "field 'btn_set_sure'", Button.class);
        target.update_current_password = Utils.findRequiredViewAsType(source, R.id.update_current_password, "field 'update_current_password'", EditText.class);
        target.update_password = Utils.findRequiredViewAsType(source, R.id.update_password, "field 'update_password'", EditText.class);
        target.update_sure_password = Utils.findRequiredViewAsType(source, R.id.update_sure_password, "field 'update_sure_password'", EditText.class);
        target.btn_update_sure = Utils.findRequiredViewAsType(source, R.id.btn_update_sure, "field 'btn_update_sure'", Button.class);
        target.forget_pw = Utils.findRequiredViewAsType(source, R.id.forget_pw, "field 'forget_pw'", TextView.class);
    }

    @Override
    public void unbind() {
        // Works once only: the first call clears target and every bound field, and any later call
        // throws IllegalStateException.
        SettingPasswordNewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lin_set_password = null;
        target.lin_update_password = null;
        target.set_password = null;
        target.sure_password = null;
        target.btn_set_sure = null;
        target.update_current_password = null;
        target.update_password = null;
        target.update_sure_password = null;
        target.btn_update_sure = null;
        target.forget_pw = null;
    }
}
