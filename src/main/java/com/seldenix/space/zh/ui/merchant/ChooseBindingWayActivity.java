/*
 * Screen that asks how a merchant account should be bound. The Alipay row opens BindAliPayActivity
 * and the bank row opens BindCrdPayMerchantActivity, each through gotoActivity with no extras.
 * Back closes the screen, and the save, cancel and right-menu callbacks do nothing.
 */
package com.seldenix.space.zh.ui.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import com.seldenix.space.zh.ui.tools.merchant.BindAliPayActivity;
import com.seldenix.space.zh.ui.tools.merchant.BindCrdPayMerchantActivity;

import io.dcloud.H591BDE87.R;

/**
 * 选择账号绑定方式
 */
public class ChooseBindingWayActivity extends NormalActivity {
    @BindView(R.id.ll_choose_bing_alipay)
    LinearLayout llChooseBingAlipay;
    @BindView(R.id.ll_choose_bing_bank)
    LinearLayout llChooseBingBank;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the base class's onCreate already has the layout type when
        // it runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bing_way);
        // Binding after setContentView is required, since the two rows exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        showIvMenu(true,false,"选择绑定方式");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);

        llChooseBingAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // A null third argument launches the bind screen with no extras.
             gotoActivity(ChooseBindingWayActivity.this,BindAliPayActivity.class,null);
            }
        });

        llChooseBingBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ChooseBindingWayActivity.this, BindCrdPayMerchantActivity.class, null);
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
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
