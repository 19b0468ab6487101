/*
 * Shows the logged-in user's settings screen on top of the visitor settings it inherits. The
 * parent's onCreate inflates the layout from getLayoutId and binds the views; this class then adds
 * listeners for its own rows. onResume refreshes the nickname, masked phone and password labels
 * from the user stored in the application. Clicks route to the data, address, password and phone
 * screens, or fall back to the parent's handler. Logging out clears the stored user and returns
 * result 10012 to the caller.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.kongzue.dialog.v2.SelectDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.ui.password.user.SettingPasswordNewActivity;
import io.dcloud.H591BDE87.ui.tools.myset.PersonalDataActivity;
import io.dcloud.H591BDE87.ui.tools.myset.SetUpdatePasswordActivity;
import io.dcloud.H591BDE87.ui.tools.myset.UpdatePhoneActivity;
import io.dcloud.H591BDE87.view.CircleImageView;

import org.apache.commons.lang3.StringUtils;

/**
 * 设置 of a logged-in user: what the visitor's settings show, plus the personal data, receiving
 * addresses, login and pay passwords, bound phone, and logging out (result 10012 takes the main
 * screen back to the home tab).
 */
public class PersonalCenterNewActivity extends PersonalCenterNoLoginVivoActivity {

    /**
     * These views are filled in by the binding the parent's onCreate runs, so the layout must hold
     * them alongside the parent's views.
     */
    CircleImageView civ_personal_center_head;
    TableRow trPersonalReceivingAddress;
    TableRow trPersonalLoginPassword;
    TableRow trPersonalAlreadyBindPhone;
    TableRow trPersonalSettingAlipayPassword;
    TextView tvPersonalCenterAlreadyBingPhone;
    TextView tvPersonalCenterPayName;
    LinearLayout lin_personal_basic_info_exit;
    LinearLayout lin_personal_center_head;
    TextView set_password_name;
    TextView tv_nikename;
    TableRow trLogOffAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the content view and binds the views, so the listeners below must be
        // attached after it returns.
        super.onCreate(savedInstanceState);
        lin_personal_center_head.setOnClickListener(this);
        trPersonalReceivingAddress.setOnClickListener(this);
        trPersonalLoginPassword.setOnClickListener(this);
        trPersonalAlreadyBindPhone.setOnClickListener(this);
        trPersonalSettingAlipayPassword.setOnClickListener(this);
        lin_personal_basic_info_exit.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        // The parent's onCreate inflates whatever this returns, so the logged-in layout must still
        // contain the version, agreement and notice views the parent wires up.
        return R.layout.activity_personal_center_new;
    }

    @Override
    protected void onResume() {
        // Runs on every resume so the labels catch up after the data, phone or password screens
        // close. With no stored user the views keep their layout text.
        super.onResume();
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean == null) {
            return;
        }
        tv_nikename.setText(StringUtils.isEmpty(userMessAgeBean.getNickName()) ? "" : userMessAgeBean.getNickName());
        // An empty phone, or one not exactly 11 characters long, leaves the row's layout text in
        // place.
        String phone = userMessAgeBean.getCellPhone();
        // Masks the middle four digits: 13812345678 shows as 138****5678.
        if (!StringUtils.isEmpty(phone) && phone.length() == 11) {
            tvPersonalCenterAlreadyBingPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        }
        // The labels tell setting from changing, and onClick reads the pay label back.
        set_password_name.setText(StringUtils.isEmpty(userMessAgeBean.getPassWord()) ? "设置登录密码" : "修改登录密码");
        tvPersonalCenterPayName.setText(StringUtils.isEmpty(userMessAgeBean.getPayPassWord()) ? "设置支付密码" : "修改支付密码");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lin_personal_center_head) {
            gotoActivity(this, PersonalDataActivity.class);
        } else if (id == R.id.tr_personal_receiving_address) {
            gotoActivity(this, ReceivingAddressNewActivity.class);
        } else if (id == R.id.tr_personal_login_password) {
            // "passwordType" 1 sets a first login password, 2 changes the one the user has.
            UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
            Bundle bundle = new Bundle();
            bundle.putString("passwordType", userMessAgeBean == null || StringUtils.isEmpty(userMessAgeBean.getPassWord()) ? "1" : "2");
            gotoActivity(this, SetUpdatePasswordActivity.class, bundle);
        } else if (id == R.id.tr_personal_already_bind_phone) {
            gotoActivity(this, UpdatePhoneActivity.class);
        } else if (id == R.id.tr_personal_setting_alipay_password) {
            // "payPasswordType" 1 sets a first pay password, 2 changes the one the user has.
            Bundle bundle = new Bundle();
            // The choice comes from the label onResume wrote, not from the user bean, so it
            // follows the state of the last resume.
            bundle.putString("payPasswordType", tvPersonalCenterPayName.getText().toString().equals("修改支付密码") ? "2" : "1");
            gotoActivity(this, SettingPasswordNewActivity.class, bundle);
        } else if (id == R.id.lin_personal_basic_info_exit) {
            // Only the confirm button logs out; cancel just closes the dialog.
            SelectDialog.show(this, "", "\n确定退出登录吗？", "确定", (dialog, which) -> logout(), "取消", (dialog, which) -> {
            });
        } else {
            // Ids not handled here, such as the version row, the agreements and the notice button,
            // go to the parent's handler.
            super.onClick(v);
        }
    }

    /**
     * Clears the user from the application's shared data, so later reads of getUserMessAgeBean
     * return null. It then hands 10012 back to the caller before closing.
     */
    private void logout() {
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        application.imdata.setIsNoLogin(false);
        application.imdata.setUserMessAgeBean(null);
        setResult(10012);
        finish();
    }
}
