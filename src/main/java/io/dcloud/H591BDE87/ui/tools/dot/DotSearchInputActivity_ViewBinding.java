/*
 * Wires DotSearchInputActivity's five view fields to their layout ids and clears them again on
 * unbind. Each field is looked up by id and cast to its declared type. unbind may run only once
 * per binding.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.MyListView;

public class DotSearchInputActivity_ViewBinding implements Unbinder {
    private DotSearchInputActivity target;

    public DotSearchInputActivity_ViewBinding(DotSearchInputActivity target) {
        // With no explicit source, the window's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public DotSearchInputActivity_ViewBinding(DotSearchInputActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name is used in that error message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", MyListView.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
        target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        DotSearchInputActivity target = this.target;
        // A second unbind finds target already null and throws, rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
        target.lvSearch = null;
        target.btnClear = null;
        target.tvSerachBack = null;
    }
}
