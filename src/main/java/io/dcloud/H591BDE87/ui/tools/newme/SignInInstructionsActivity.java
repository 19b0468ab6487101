/*
 * Shows a static instructions screen. onCreate picks title layout type 3, runs the base setup,
 * inflates the layout, binds views, shows the title bar and registers the activity with
 * AppManager. The back-key and title-bar back paths later remove it again through finishActivity.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.os.Bundle;

import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

public class SignInInstructionsActivity extends NormalActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because it is a static setting on SkiActivity rather than a
        // per-instance one.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_instructions);
        ButterKnife.bind(this);

        showIvMenu(true,false,"说明",true,this);

        AppManager.getAppManager().addActivity(this);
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

    @Override
    public void backFinish() {

        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void rightMenu() {

    }


    /**
     * The system back key and the title bar's back action both end in AppManager.finishActivity,
     * which undoes the addActivity call from onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }
}
