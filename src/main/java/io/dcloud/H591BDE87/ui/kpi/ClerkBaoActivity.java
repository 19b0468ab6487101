package io.dcloud.H591BDE87.ui.kpi;

import android.os.Bundle;
import android.view.View;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

/**
 * 店员宝: shown when the clerk has no assessment in progress; it leads to the clerk's own
 * information (post, grade, salary and the targets of the next level) and to the targets.
 */
public class ClerkBaoActivity extends NormalActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title type is static and shared by every SkiActivity screen, so each screen sets its
        // own before super.onCreate.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clerk_bao);
        showIvMenu(true, false, "店员宝", R.color.color_69D57E);
        findViewById(R.id.tv_clerk_bao_personal).setOnClickListener(this);
        findViewById(R.id.tv_clerk_bao_target).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only these two views are registered, so any other click does nothing.
        if (v.getId() == R.id.tv_clerk_bao_personal) {
            gotoActivity(this, KpiPersonalActivity.class);
        } else if (v.getId() == R.id.tv_clerk_bao_target) {
            gotoActivity(this, SeeTotalClerkTargetActivity.class);
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Left empty: of the base-class title actions, this screen handles only back.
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
}
