/*
 * Screen reached after the phone check in ProxyForgetPasswordOneActivity. It reads the phone and
 * dtype extras from the launching intent. When the confirm button is clicked, it passes both
 * values on unchanged to ProxyForgetPasswordThreeActivity.
 */
package io.dcloud.H591BDE87.ui.password.proxy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

public class ProxyChooseVerificationMethodActivity extends NormalActivity{

    /**
     * Stays null when the intent lacks the phone extra, and a null is then forwarded in the
     * bundle.
     */
    String phone = null;
    String dtype = "";
    @BindView(R.id.btn_forget_two_confirm)
    Button btnForgetTwoConfirm;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static title layout type is set before super.onCreate, so it is already in place
        // when the base class's creation runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_two);
        ButterKnife.bind(this);
        showIvMenu(true,false,"选择验证方式");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            if(extras.containsKey("i_want_to_beans_phone")){
                phone = extras.getString("i_want_to_beans_phone");
            }
            if(extras.containsKey("dtype")){
                dtype = extras.getString("dtype");
            }
        }
        // The listener reads phone and dtype when clicked, so it forwards the values loaded from
        // the extras above.
        btnForgetTwoConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("dtype",dtype);
                bundle.putString("i_want_to_beans_phone",phone);
                gotoActivity(ProxyChooseVerificationMethodActivity.this, ProxyForgetPasswordThreeActivity.class,bundle);
            }
        });
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The cancel, save and right-menu hooks are empty overrides, so those actions do nothing on
     * this screen.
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
