/*
 * Wires the form screen's views into KpiLookFormActivity: the constructor looks up each of ten
 * views by id in a root view and stores it in the matching field of the activity, and unbind later
 * sets all those fields back to null. A binding object allows exactly one unbind call.
 */
package io.dcloud.H591BDE87.ui.kpi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class KpiLookFormActivity_ViewBinding implements Unbinder {
    private KpiLookFormActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups fail.
     */
    public KpiLookFormActivity_ViewBinding(KpiLookFormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KpiLookFormActivity_ViewBinding(KpiLookFormActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent from the root or the view
        // is not of the given class, and the message names the field from the quoted description.
        target.posTv = Utils.findRequiredViewAsType(source, R.id.pos_tv, "field 'posTv'", TextView.class);
        target.selectPosLl = Utils.findRequiredViewAsType(source, R.id.select_pos_ll, "field 'selectPosLl'", LinearLayout.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
        target.allTimeDesTv = Utils.findRequiredViewAsType(source, R.id.all_time_des_tv, "field 'allTimeDesTv'", TextView.class);
        target.allTitleTv = Utils.findRequiredViewAsType(source, R.id.all_title_tv, "field 'allTitleTv'", TextView.class);
        target.dayTitleTv = Utils.findRequiredViewAsType(source, R.id.day_title_tv, "field 'dayTitleTv'", TextView.class);
        target.allRcv = Utils.findRequiredViewAsType(source, R.id.all_rcv, "field 'allRcv'", RecyclerView.class);
        target.dayRcv = Utils.findRequiredViewAsType(source, R.id.day_rcv, "field 'dayRcv'", RecyclerView.class);
        target.tv_day_beginTime = Utils.findRequiredViewAsType(source, R.id.tv_day_beginTime, "field 'tv_day_beginTime'", TextView.class);
    }

    @Override
    public void unbind() {
        KpiLookFormActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind hit the check above and throw instead of
        // nulling the fields again.
        this.target = null;

        target.posTv = null;
        target.selectPosLl = null;
        target.timeTv = null;
        target.timeLl = null;
        target.allTimeDesTv = null;
        target.allTitleTv = null;
        target.dayTitleTv = null;
        target.allRcv = null;
        target.dayRcv = null;
        target.tv_day_beginTime = null;
    }
}
