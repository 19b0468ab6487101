/*
 * Shows the help-centre screen with a title bar, a left menu icon and a status-bar setting from
 * the base activity. Only the main action does anything: it opens MainActivity.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.os.Bundle;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

/**
 * 帮助中心
 */
public class HelpCenterBfActivity extends NormalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_help_center);
        showIvMenu(true,false, "帮助中心");
        setIvLeftMenuIcon();
        setStateBarVisible();
    }


    /**
     * The back callback is empty, so the title bar's back action does not close this screen.
     */
    @Override
    public void backFinish() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
