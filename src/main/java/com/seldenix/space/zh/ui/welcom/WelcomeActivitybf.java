/*
 * Inflates the same welcome layout under title layout type 1 and hides the menu icon, but its
 * click handler and isFirst are empty, so it neither checks permissions nor navigates anywhere.
 */
package com.seldenix.space.zh.ui.welcom;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

import io.dcloud.H591BDE87.R;

import java.util.Timer;

public class WelcomeActivitybf extends NormalActivity implements View.OnClickListener {

    private Animation animation;
    private long lastTime;

    String TAG = getClass().getName();

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A static setting on SkiActivity, applied before super.onCreate as in the other welcome
        // screens.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        showIvMenu(false,false,null);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
    }

    boolean isSd=false;
    boolean isOpenGps = false;
    boolean isGo=false;
    private int count = 3;
    boolean firstUse = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void isFirst() {
    }

    Timer timer = new Timer();

}
