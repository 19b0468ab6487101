/*
 * Binds the address-update activity's fields to views found under a layout root, then clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that root
 * and hands off to the two-argument one. That constructor looks up each view by its R.id and casts
 * it to the field's widget type. unbind nulls the same fields and may run only once, because a
 * second call finds target already null and throws.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotOrderAdressUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind, so null here means the bindings have already
     * been cleared.
     */
    private DotOrderAdressUpdateActivity target;

    @UiThread
    public DotOrderAdressUpdateActivity_ViewBinding(DotOrderAdressUpdateActivity target) {
        // The decor view is searched, so the activity's content view must already be set when this
        // runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DotOrderAdressUpdateActivity_ViewBinding(DotOrderAdressUpdateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class, and the quoted field text appears in that error. tvDotAddReAdress1 is
        // bound as a TextView while the other name, phone and address fields are EditText.
        target.tvDotAddReName = Utils.findRequiredViewAsType(source, R.id.dot_add_name, "field 'tvDotAddReName'", EditText.class);
        target.tvDotAddRePhone = Utils.findRequiredViewAsType(source, R.id.dot_add_phone, "field 'tvDotAddRePhone'", EditText.class);
        target.tvDotAddReAdress1 = Utils.findRequiredViewAsType(source, R.id.dot_add_adress1, "field 'tvDotAddReAdress1'", TextView.class);
        target.tvDotAddReAdress2 = Utils.findRequiredViewAsType(source, R.id.dot_add_adress2, "field 'tvDotAddReAdress2'", EditText.class);
        target.btDotAddReSure = Utils.findRequiredViewAsType(source, R.id.bt_new_add_adress_sure, "field 'btDotAddReSure'", Button.class);
        target.btDotAddReDelete = Utils.findRequiredViewAsType(source, R.id.bt_new_add_adress_delete, "field 'btDotAddReDelete'", Button.class);


        // Three list views, one each for province, city and district, matched below by three text
        // views and their container layouts.
        target.lvAreaProvice = Utils.findRequiredViewAsType(source, R.id.lv_area_provice1, "field 'lvAreaProvice'", ListView.class);
        target.lvAreaCity = Utils.findRequiredViewAsType(source, R.id.lv_area_city1, "field 'lvAreaCity'", ListView.class);
        target.lvAreaDistrict = Utils.findRequiredViewAsType(source, R.id.lv_area_district1, "field 'lvAreaDistrict'", ListView.class);

        target.tvAddressProvinceShow = Utils.findRequiredViewAsType(source, R.id.tv_address_province_show1, "field 'tvAddressProvinceShow'", TextView.class);
        target.tvAddressCityShow = Utils.findRequiredViewAsType(source, R.id.tv_address_city_show1, "field 'tvAddressCityShow'", TextView.class);
        target.tvAddressDistrictShow = Utils.findRequiredViewAsType(source, R.id.tv_address_district_show1, "field 'tvAddressDistrictShow'", TextView.class);
        target.llAddressShow1 = Utils.findRequiredViewAsType(source, R.id.ll_address_show11, "field 'llAddressShow1'", LinearLayout.class);

        target.prlAddressShowMenu = Utils.findRequiredViewAsType(source, R.id.prl_address_show_menu1, "field 'prlAddressShowMenu'", PercentRelativeLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        DotOrderAdressUpdateActivity target = this.target;
        // Makes a second unbind call fail loudly instead of silently nulling fields a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is dropped before the fields are cleared, so the binder holds
        // nothing once this returns.
        this.target = null;


        // Every field assigned in the constructor is nulled here, so the activity stops
        // referencing its views after unbinding.
        target.tvDotAddReName = null;
        target.tvDotAddRePhone = null;
        target.tvDotAddReAdress1 = null;
        target.tvDotAddReAdress2 = null;
        target.btDotAddReSure = null;
        target.btDotAddReDelete = null;


        target.lvAreaProvice = null;
        target.lvAreaCity = null;
        target.lvAreaDistrict = null;
        target.tvAddressProvinceShow = null;
        target.tvAddressCityShow = null;
        target.tvAddressDistrictShow = null;
        target.llAddressShow1 = null;
        target.prlAddressShowMenu = null;


    }
}
