/*
 * Dot registration screen that sets up the title bar and its colors, then offers one control that
 * opens DotSelectWaysActivity. The click goes through this activity's onClick, matched by the
 * into_home id, and this screen does not finish itself on the way.
 */
package com.seldenix.space.zh.ui.register.dot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.ui.main.dot.DotSelectWaysActivity;

import io.dcloud.H591BDE87.R;

public class DotRegisterThreeActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.into_home)
    TextView intoHome;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_resgister_three);
        ButterKnife.bind(this);
        showIvMenu(true, false, "注册");
        setIvLeftMenuIcon();

        //显示状态栏的控件
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(this, R.color.merchant_main_title);

        intoHome.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.into_home:
                // Passes null rather than a bundle, so nothing is handed on from this screen.
                gotoActivity(this, DotSelectWaysActivity.class, null);
                break;
        }
    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Back in the title bar only closes this screen.
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
