/*
 * Shows the invite-friends screen. It uses the base activity's title bar, whose left action
 * finishes the screen and whose main action opens MainActivity. The cancel, save and right-menu
 * callbacks do nothing.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.os.Bundle;

import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

/**
 * 邀请好友
 */
public class LowPriceActivity extends NormalActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is a static setting in SkiActivity, shared by every screen, so
        // each screen sets its own value before the base onCreate runs.
        SkiActivity.setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_friend);
        ButterKnife.bind(this);
        // The trailing this passes the activity as the handler for the title-bar callbacks below.
        showIvMenu(true, false, "邀请好友", true, this);
    }
    @Override
    public void rightMenu() {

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
        gotoActivity(this, MainActivity.class);
    }
}
