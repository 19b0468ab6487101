/*
 * Fills the activity's view fields by looking up each id under a root view, and sets them back to
 * null on unbind. A view that is missing or of the wrong type makes the lookup fail with a message
 * naming the field. The one-argument constructor uses the window's decor view as the root.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        // The decor view covers the whole window, so setContentView must already have run or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
        this.target = target;

        // Each lookup both finds the view and casts it to the field's type.
        target.currentCityLayout = Utils.findRequiredViewAsType(source, R.id.current_city_layout, "field 'currentCityLayout'", LinearLayout.class);
        target.provinceRecycler = Utils.findRequiredViewAsType(source, R.id.province_recycler, "field 'provinceRecycler'", ListView.class);
        target.cityRecycler = Utils.findRequiredViewAsType(source, R.id.city_recycler, "field 'cityRecycler'", ListView.class);
        target.areaRecycler = Utils.findRequiredViewAsType(source, R.id.area_recycler, "field 'areaRecycler'", ListView.class);
        target.tvResetCity = Utils.findRequiredViewAsType(source, R.id.tv_reset_city, "field 'tvResetCity'", TextView.class);
        target.tvSelectOk = Utils.findRequiredViewAsType(source, R.id.tv_select_ok, "field 'tvSelectOk'", TextView.class);
        target.curLocationCityTv = Utils.findRequiredViewAsType(source, R.id.cur_location_city_tv, "field 'curLocationCityTv'", TextView.class);
        target.layoutBottomBtn = Utils.findRequiredViewAsType(source, R.id.layout_bottom_btn, "field 'layoutBottomBtn'", LinearLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectCityActivity target = this.target;
        // The target is nulled on the first call, so calling unbind a second time throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentCityLayout = null;
        target.provinceRecycler = null;
        target.cityRecycler = null;
        target.areaRecycler = null;
        target.tvResetCity = null;
        target.tvSelectOk = null;
        target.curLocationCityTv = null;
        target.layoutBottomBtn = null;
        target.topLayout = null;
    }
}
