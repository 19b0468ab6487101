/*
 * Binds five views of SearchInputMechanismActivity to its fields by resource ID and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, so
 * setContentView must have run first; each lookup fails at bind time if a view is missing or has
 * the wrong type.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.MyListView;

import io.dcloud.H591BDE87.R;

public class SearchInputMechanismActivity_ViewBinding implements Unbinder {
    private SearchInputMechanismActivity target;

    @UiThread
    public SearchInputMechanismActivity_ViewBinding(SearchInputMechanismActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchInputMechanismActivity_ViewBinding(SearchInputMechanismActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", MyListView.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
        target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchInputMechanismActivity target = this.target;
        // unbind may run only once: target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
        target.lvSearch = null;
        target.btnClear = null;
        target.tvSerachBack = null;
    }
}
