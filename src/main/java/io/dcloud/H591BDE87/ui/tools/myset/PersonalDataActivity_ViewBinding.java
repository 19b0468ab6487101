/*
 * Binds the activity's six @BindView fields to views found by id under a root view, and clears
 * them again on unbind. The lookups need the content view already in place, because each required
 * lookup throws when its id is missing or holds another view type.
 */
package io.dcloud.H591BDE87.ui.tools.myset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {

    private PersonalDataActivity target;

    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        // The search starts from the window's decor view, which holds the layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws, and the message names
        // the field.
        target.lin_personal_center_head = Utils.findRequiredViewAsType(source, R.id.lin_personal_center_head, "field 'lin_personal_center_head'", LinearLayout.class);
        target.civ_personal_center_head = Utils.findRequiredViewAsType(source, R.id.civ_personal_center_head, "field 'civ_personal_center_head'", CircleImageView.class);
        target.tr_personal_nikename = Utils.findRequiredViewAsType(source, R.id.tr_personal_nikename, "field 'tr_personal_nikename'", TableRow.class);
        target.tv_personal_nikename = Utils.findRequiredViewAsType(source, R.id.tv_personal_nikename, "field 'tv_personal_nikename'", TextView.class);
        target.tr_personal_sex = Utils.findRequiredViewAsType(source, R.id.tr_personal_sex, "field 'tr_personal_sex'", TableRow.class);
        target.tv_personal_sex = Utils.findRequiredViewAsType(source, R.id.tv_personal_sex, "field 'tv_personal_sex'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalDataActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.lin_personal_center_head = null;
        target.civ_personal_center_head = null;
        target.tr_personal_nikename = null;
        target.tv_personal_nikename = null;
        target.tr_personal_sex = null;
        target.tv_personal_sex = null;
    }
}
