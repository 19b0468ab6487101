/*
 * Fills IntegrationOrdersActivity's pager, tab strip, drop-down filter and filter controls from
 * its layout, then clears them on unbind. Every lookup is required: each id must exist under the
 * source view with the stated type. The one-argument constructor uses the window's decor view as
 * the source. unbind can be called once.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import io.dcloud.H591BDE87.view.DropDownMenuView;

import io.dcloud.H591BDE87.R;

/**
 * Binds the view fields IntegrationOrdersActivity looks up by @BindView, and clears them again on unbind.
 */
public class IntegrationOrdersActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which lets a repeated call be caught.
     */
    private IntegrationOrdersActivity target;

    /**
     * Searches the whole activity window, starting from its decor view.
     */
    @UiThread
    public IntegrationOrdersActivity_ViewBinding(IntegrationOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegrationOrdersActivity_ViewBinding(IntegrationOrdersActivity target, View source) {
        this.target = target;

        // vp is bound as a plain ViewPager. The tab strip that can drive it is a separate field.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenuView.class);
        // The confirm and reset controls are bound as TextView, not Button, so the layout may use
        // any TextView there.
        target.confim_btn = Utils.findRequiredViewAsType(source, R.id.confim_btn, "field 'confim_btn'", TextView.class);
        target.reset_btn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'reset_btn'", TextView.class);
        target.top_select_ll = Utils.findRequiredViewAsType(source, R.id.top_select_ll, "field 'top_select_ll'", LinearLayout.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_basetitle_search = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tv_basetitle_search'", EditText.class);
        // Two separate lists, one for order types and one for time ranges. Neither gets an adapter
        // here.
        target.order_selecttype_rcv = Utils.findRequiredViewAsType(source, R.id.order_selecttype_rcv, "field 'order_selecttype_rcv'", RecyclerView.class);
        target.time_selecttype_rcv = Utils.findRequiredViewAsType(source, R.id.time_selecttype_rcv, "field 'time_selecttype_rcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegrationOrdersActivity target = this.target;
        // Throws on a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled here.
        target.vp = null;
        target.tl2 = null;
        target.dropDownMenu = null;
        target.confim_btn = null;
        target.reset_btn = null;
        target.top_select_ll = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_basetitle_search = null;
        target.order_selecttype_rcv = null;
        target.time_selecttype_rcv = null;
    }
}
