/*
 * Holds an activity whose only code is its four overrides, all with empty bodies; unlike the list
 * screen, its backFinish does not call finish.
 */
package com.seldenix.space.zh.ui.zengzhi;

import io.dcloud.H591BDE87.base.activity.NormalActivity;

public class WaiterAllJobListDetialActivity extends NormalActivity {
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
