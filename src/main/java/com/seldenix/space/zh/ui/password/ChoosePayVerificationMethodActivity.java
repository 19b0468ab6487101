/*
 * Second step of recovering the payment password: reads the phone number from the starting
 * intent's extras and, when the confirm button is pressed, forwards it unchanged to
 * ForgetPayPasswordThreeActivity. A right-hand title button instead leaves the flow for
 * MainActivity with appointPostion 4 and closes this screen. The save, cancel and right-menu
 * callbacks do nothing, and back simply finishes.
 */
package com.seldenix.space.zh.ui.password;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

import io.dcloud.H591BDE87.R;

public class ChoosePayVerificationMethodActivity extends NormalActivity {

    @BindView(R.id.btn_forget_two_confirm)
    Button btnForgetTwoConfirm;

    /**
     * Stays null when the starting intent has no extras or no i_want_to_beans_phone key, and is
     * then forwarded as null.
     */
    String     phone  = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set ahead of super.onCreate; keep this call first.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_pw_two);
        // Must follow setContentView, since binding looks the button up in the inflated layout and
        // fails if it is absent.
        ButterKnife.bind(this);
        showIvMenu(true, false,"找回支付密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("appointPostion", 4);
                gotoActivity(ChoosePayVerificationMethodActivity.this, MainActivity.class, mBundle);
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("i_want_to_beans_phone")) {
                phone = bundle.getString("i_want_to_beans_phone");
            }
        }
        btnForgetTwoConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("i_want_to_beans_phone", phone);
                gotoActivity(ChoosePayVerificationMethodActivity.this, ForgetPayPasswordThreeActivity.class, mBundle);
            }
        });


    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }
    @Override
    public void backFinish() {
        finish();
    }



}
