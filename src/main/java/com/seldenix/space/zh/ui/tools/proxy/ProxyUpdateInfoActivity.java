/*
 * Lets the user pick between editing base profile information and changing the password. onCreate
 * sets the layout and title, registers the activity with AppManager, and routes clicks on both
 * option rows to onClick. onClick opens the matching activity by view id. A back press runs the
 * default handling and then asks AppManager to finish an activity.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

import io.dcloud.H591BDE87.R;

/**
 * 选择修改信息的方法
 */
public class ProxyUpdateInfoActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.ll_choose_base_info)
    LinearLayout llChooseBaseInfo;
    @BindView(R.id.ll_choose_update_pw)
    LinearLayout llChooseUpdatePw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_update_info_way);
        ButterKnife.bind(this);

        showIvMenu(true, false, "修改资料");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Adds this screen to AppManager's activity tracking, which onBackPressed later calls
        // into.
        AppManager.getAppManager().addActivity(this);
        llChooseBaseInfo.setOnClickListener(this);
        llChooseUpdatePw.setOnClickListener(this);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id; any id other than the two rows does nothing.
        if (view.getId() == R.id.ll_choose_base_info) {
            gotoActivity(this, ProxyBaseInfoUpdateActivity.class, null);
        } else if (view.getId() == R.id.ll_choose_update_pw) {
            gotoActivity(this, ProxyUpdatePasswordActivity.class, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then AppManager.finishActivity is called.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }
}
