/*
 * Shows the explanation screen for collecting beans, with a title bar whose right button leads to
 * the main screen. onCreate sets the title layout type before the base onCreate, then inflates the
 * layout, binds views and sets up the title bar. The right button opens MainActivity with position
 * 4 and closes this screen.
 */
package com.seldenix.space.zh.ui.tools;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.ui.main.MainActivity;

import io.dcloud.H591BDE87.R;

/**
 * 说明： 领取豆包的说明界面
 * 应用范围：领取豆包的说明界面
 */

public class GiveBeansShuoMingActivity extends NormalActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The static title layout type is set before super.onCreate, the same order each activity
        // in this document keeps.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tools_give_shuoming_beans);
        ButterKnife.bind(this);
        showIvMenu(true, false, "豆包说明");
        setIvLeftMenuIcon();
        setStateBarVisible();

        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);

        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The key spelling "appointPostion" must match the key MainActivity reads; 4 is
                // the position passed to it.
                bundle.putInt("appointPostion", 4);
                gotoActivity(GiveBeansShuoMingActivity.this, MainActivity.class, bundle);
                // Finishing after starting MainActivity removes this screen, so back does not
                // return here.
                finish();
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }


}
