/*
 * Shows the help center screen: it sets the title layout type before the base onCreate, then
 * inflates the layout and sets the title bar, and has no other behavior.
 */
package com.seldenix.space.zh.ui.tools;

import android.os.Bundle;
import android.support.annotation.Nullable;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

import io.dcloud.H591BDE87.R;

/**
 * 说明： 帮助中心
 */

public class HelpCenterBfActivity extends NormalActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_tools_help_center);
        showIvMenu(true, false, "帮助中心");
        setIvLeftMenuIcon();
        setStateBarVisible();
    }


    /**
     * Left empty, so unlike screens that call finish here, this screen does nothing of its own on
     * the back callback.
     */
    @Override
    public void backFinish() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
