/*
 * Binds the search EditText and search TextView from the layout to
 * SearchForClassificationActivity, and clears both fields again in unbind.
 */
package io.dcloud.H591BDE87.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SearchForClassificationActivity_ViewBinding implements Unbinder {

    private SearchForClassificationActivity target;

    public SearchForClassificationActivity_ViewBinding(SearchForClassificationActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before this
        // constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public SearchForClassificationActivity_ViewBinding(SearchForClassificationActivity target, View source) {
        this.target = target;

        // Throws when et_search is missing from the layout or is not an EditText.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchForClassificationActivity target = this.target;
        // Fails on a second unbind, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
    }
}
