/*
 * Shows the static throw-goods guide layout under a merchant-coloured title bar. Of the base
 * activity's callbacks, only backFinish and intoMain do anything: one closes the screen and the
 * other opens the main screen.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.os.Bundle;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

/*
 * 抛货指南页：立即抛货页的说明
 * */
public class DotThrowGuideActivity extends NormalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is a static setter on SkiActivity and is called ahead of super.onCreate, the same
        // order the other screens here use.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_throw_guide);
        showIvMenu(true, false, "抛货指南");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {
        // Opens the main screen; this screen is not finished here.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }
}
