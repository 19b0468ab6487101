/*
 * Shows a static group-order screen: onCreate picks title layout type 2, sets the layout and
 * title, and adjusts the left menu icon and the status bar; of the menu callbacks, only intoMain
 * acts, opening MainActivity.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.os.Bundle;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

public class GroupOrderActivity extends NormalActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_group_order);
        showIvMenu(true, false, "团购订单");

        setIvLeftMenuIcon();
        setStateBarVisible();

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
