/*
 * Second step of recovering the login password: reads the phone number from the starting intent's
 * extras and, on confirm, passes it under the same key to ForgetPasswordThreeActivity. The
 * activity stays open after that navigation, and its save, cancel and right-menu callbacks are
 * empty.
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

import io.dcloud.H591BDE87.R;

public class ChooseVerificationMethodActivity extends NormalActivity {

    @BindView(R.id.btn_forget_two_confirm)
    Button btnForgetTwoConfirm;

    /**
     * Null unless the extras carry i_want_to_beans_phone; a missing number is forwarded as null
     * rather than rejected.
     */
    String     phone  = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_two);
        // Binding needs the layout inflated by setContentView first, or the required button lookup
        // fails.
        ButterKnife.bind(this);
        showIvMenu(true, false,"选择验证方式");
        setIvLeftMenuIcon();
        setStateBarVisible();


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
                gotoActivity(ChooseVerificationMethodActivity.this, ForgetPasswordThreeActivity.class, mBundle);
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
