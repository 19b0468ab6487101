/*
 * Connects ChildIndustryInfoViewHolder to its row view for ButterKnife. The constructor looks up
 * the required TextView by id and stores it in the holder, and unbind clears it again. unbind
 * works only once: the first call nulls the target reference, so a second call throws
 * IllegalStateException.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ChildIndustryInfoAdapter$ChildIndustryInfoViewHolder_ViewBinding implements Unbinder {

    private ChildIndustryInfoAdapter.ChildIndustryInfoViewHolder target;

    public ChildIndustryInfoAdapter$ChildIndustryInfoViewHolder_ViewBinding(ChildIndustryInfoAdapter.ChildIndustryInfoViewHolder target, View source) {
        this.target = target;

        target.tvChildIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_child_industry_name, "field 'tvChildIndustryName'", TextView.class);
    }

    @Override
    public void unbind() {
        ChildIndustryInfoAdapter.ChildIndustryInfoViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvChildIndustryName = null;
    }
}
