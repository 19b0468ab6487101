/*
 * Lets an organisation user choose between binding Alipay and binding a bank card. Tapping the
 * Alipay row opens OrgBindAliPayActivity, and tapping the bank row opens OrgBindCrdPayActivity,
 * both with no extras. The activity registers itself with AppManager in onCreate. Both the toolbar
 * back action and the system back key then call AppManager's finishActivity.
 */
package com.seldenix.space.zh.ui.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.ui.tools.merchant.OrgBindAliPayActivity;
import com.seldenix.space.zh.ui.tools.merchant.OrgBindCrdPayActivity;

import io.dcloud.H591BDE87.R;

/**
 * 选择绑定方式
 */
public class OrgChooseBindingWayActivity extends NormalActivity {
    @BindView(R.id.ll_choose_bing_alipay)
    LinearLayout llChooseBingAlipay;
    @BindView(R.id.ll_choose_bing_bank)
    LinearLayout llChooseBingBank;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bing_way);
        ButterKnife.bind(this);
        showIvMenu(true, false, "选择绑定方式");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Registered with AppManager, on which backFinish and onBackPressed later call
        // finishActivity.
        AppManager.getAppManager().addActivity(OrgChooseBindingWayActivity.this);
        setStatusBarColor(OrgChooseBindingWayActivity.this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        llChooseBingAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(OrgChooseBindingWayActivity.this, OrgBindAliPayActivity.class, null);
            }
        });

        llChooseBingBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(OrgChooseBindingWayActivity.this, OrgBindCrdPayActivity.class, null);
            }
        });

    }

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
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then AppManager.finishActivity is called as well.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }
}
