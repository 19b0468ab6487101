/*
 * Binds the view fields of ProxyGetBeansActivity by resource id and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root, and the two-argument form
 * searches any given root. Each lookup requires the view to exist with the declared type.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyGetBeansActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value means the bindings are already cleared.
     */
    private ProxyGetBeansActivity target;

    public ProxyGetBeansActivity_ViewBinding(ProxyGetBeansActivity target) {
        // The decor view contains the whole content view, so every id set by setContentView can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public ProxyGetBeansActivity_ViewBinding(ProxyGetBeansActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is of another type; the
        // quoted field name identifies the field in that error.
        target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", TextView.class);
        target.btnIWanBeansConfirm = Utils.findRequiredViewAsType(source, R.id.btn_i_wan_beans_confirm, "field 'btnIWanBeansConfirm'", Button.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_serial_number, "field 'etSerialNumber'", EditText.class);
        target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl1, "field 'tl1'", TableLayout.class);
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl2, "field 'tl2'", TableLayout.class);
    }

    @Override
    public void unbind() {
        ProxyGetBeansActivity target = this.target;
        // A second call to unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to its views after unbinding.
        target.tvMethod = null;
        target.etPhone = null;
        target.etAmount = null;
        target.etTime = null;
        target.btnIWanBeansConfirm = null;
        target.etCode = null;
        target.etSerialNumber = null;
        target.tl1 = null;
        target.tl2 = null;
    }
}
