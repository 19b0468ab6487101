/*
 * Shows an SMS bean-withdrawal screen that has only a title bar over the tools coupons layout; it
 * loads no data, and all of its menu hooks, back included, are empty.
 */
package com.seldenix.space.zh.ui.tools;

import android.os.Bundle;
import android.support.annotation.Nullable;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

import io.dcloud.H591BDE87.R;

/**
 * 工具-短信提豆界面
 */
public class MessageBeansActivity extends NormalActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        // Reuses the coupons layout, so the title text set below is the only thing that sets this
        // screen apart.
        setContentView(R.layout.activity_tools_coupons);

        showIvMenu(true, false, "短信提豆");
        setIvLeftMenuIcon();
        setStateBarVisible();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
