/*
 * Shows the screen titled "专属店铺" on the give-beans-number layout, with the left menu icon and the
 * status bar set up in onCreate. The back action closes it; the other three callbacks do nothing.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.os.Bundle;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

import io.dcloud.H591BDE87.R;

public class PrivateStoreActivity extends NormalActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title layout type is set through a static setter, before super.onCreate, as in the
        // recharge activity.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_give_beans_number);
        ButterKnife.bind(this);
        showIvMenu(true, false, "专属店铺");
        setIvLeftMenuIcon();
        setStateBarVisible();
    }

    @Override
    public void rightMenu() {

    }

    //点击返回事件
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }
}
