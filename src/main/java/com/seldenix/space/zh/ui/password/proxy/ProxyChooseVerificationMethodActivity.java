/*
 * Middle step of the proxy password-recovery flow. In onCreate it reads the phone number and dtype
 * extras from the launching intent. When the confirm button is tapped, it passes both on unchanged
 * to ProxyForgetPasswordThreeActivity. The button has one fixed target, so no verification method
 * is actually picked on this screen.
 */
package com.seldenix.space.zh.ui.password.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

import io.dcloud.H591BDE87.R;

public class ProxyChooseVerificationMethodActivity extends NormalActivity {
    @BindView(R.id.btn_forget_two_confirm)
    Button btnForgetTwoConfirm;

    /**
     * Stays null when the extra is missing and is then forwarded as null; dtype likewise keeps its
     * empty default.
     */
    String phone = null;
    String dtype = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_two);
        // Must follow setContentView, because binding looks the button up in the inflated layout
        // and fails if it is not there.
        ButterKnife.bind(this);
        showIvMenu(true, false, "选择验证方式");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle!=null && mBundle.containsKey("i_want_to_beans_phone")){
            phone = mBundle.getString("i_want_to_beans_phone");
        }
        if (mBundle!=null && mBundle.containsKey("dtype")){
            dtype = mBundle.getString("dtype");
        }
        btnForgetTwoConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dtype",dtype);
                    bundle.putString("i_want_to_beans_phone", phone);
                    gotoActivity(ProxyChooseVerificationMethodActivity.this, ProxyForgetPasswordThreeActivity.class, bundle);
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
