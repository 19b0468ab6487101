/*
 * Binds the diary-details activity's single text view by resource id when constructed and clears
 * it on unbind. A second unbind call throws.
 */
package io.dcloud.H591BDE87.ui.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class LifeDiaryDetailsActivity_ViewBinding implements Unbinder {
    private LifeDiaryDetailsActivity target;

    public LifeDiaryDetailsActivity_ViewBinding(LifeDiaryDetailsActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public LifeDiaryDetailsActivity_ViewBinding(LifeDiaryDetailsActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or is not a TextView.
        target.tvNoticeDetails = Utils.findRequiredViewAsType(source, R.id.tv_notice_details, "field 'tvNoticeDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        LifeDiaryDetailsActivity target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoticeDetails = null;
    }
}
