/*
 * Final registration screen: once the layout is bound and the title bar coloured, tapping the
 * into_home text opens DotSelectWaysActivity with no extras. The base-class intoMain hook opens
 * MainActivity instead.
 */
package io.dcloud.H591BDE87.ui.register.dot;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotSelectWaysActivity;

public class DotRegisterThreeActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.into_home)
    TextView intoHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_resgister_three);
        ButterKnife.bind(this);
        showIvMenu(true, false, "注册");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(this, R.color.merchant_main_title);
        intoHome.setOnClickListener(this);
    }

    /**
     * These hooks are left empty, so this screen does nothing for them.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.into_home) {
            // Passes null as the bundle, so the next screen receives no data from this
            // registration flow.
            gotoActivity(this, DotSelectWaysActivity.class, null);
        }
    }

    @Override
    public void backFinish() {
        // Back simply closes this screen and returns to whatever activity lies beneath it.
        finish();
    }
}
