/*
 * Binds DotCaiGouAuthorizeActivity's five form views into its fields and clears them again. Either
 * constructor looks each view up by id under a root view and assigns it. unbind nulls those fields
 * and the stored target, so it may run only once.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * 商户认证布局界面控件初始化
 */
public class DotCaiGouAuthorizeActivity_ViewBinding implements Unbinder {
    private DotCaiGouAuthorizeActivity target;

    @UiThread
    public DotCaiGouAuthorizeActivity_ViewBinding(DotCaiGouAuthorizeActivity target) {
        // Uses the window's decor view as root, so the content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DotCaiGouAuthorizeActivity_ViewBinding(DotCaiGouAuthorizeActivity target, View source) {
        this.target = target;

        // The description names the field in the error raised when the view is missing or of
        // another type.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etRegisterPlace = Utils.findRequiredViewAsType(source, R.id.et_register_place, "field 'etRegisterPlace'", EditText.class);
        target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
        target.btnLicense = Utils.findRequiredViewAsType(source, R.id.btn_license, "field 'btnLicense'", ImageView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DotCaiGouAuthorizeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etRegisterPlace = null;
        target.etRegisterCode = null;
        target.btnLicense = null;
        target.btnCommit = null;
    }
}
