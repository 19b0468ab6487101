/*
 * Shows the member's personal centre menu and opens the matching screen for each row. onCreate
 * masks the phone number passed in the intent extras, and when the member's pay-password field is
 * "1" it relabels the pay-password row "修改支付密码". onResume repeats both updates from application
 * data when the application's update flag is 2. The activity registers itself with AppManager and
 * handles every row click in onClick, where the pay-password row picks its target from the label's
 * current text. The exit button clears the application's login flag and returns to MainActivity on
 * its first fragment.
 */
package com.seldenix.space.zh.ui.personal;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.ui.main.MainActivity;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.ui.personal.BasicInfoActivity;
import io.dcloud.H591BDE87.ui.personal.ReceivingAddressActivity;
import io.dcloud.H591BDE87.ui.personal.SettingPayPasswordActivity;
import io.dcloud.H591BDE87.ui.personal.UpdatePayPasswordActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.tr_personal_basic_info)
    TableRow trPersonalBasicInfo;
    @BindView(R.id.tr_personal_receiving_address)
    TableRow trPersonalReceivingAddress;
    @BindView(R.id.tr_personal_login_password)
    TableRow trPersonalLoginPassword;
    @BindView(R.id.tr_personal_already_bind_phone)
    TableRow trPersonalAlreadyBindPhone;
    @BindView(R.id.tr_personal_setting_alipay_password)
    TableRow trPersonalSettingAlipayPassword;
    @BindView(R.id.tr_personal_real_name_authentication)
    TableRow trPersonalRealNameAuthentication;
    @BindView(R.id.tv_personal_center_already_bing_phone)
    TextView tvPersonalCenterAlreadyBingPhone;
    @BindView(R.id.btn_personal_basic_info_exit)
    Button btnPersonalBasicInfoExit;
    @BindView(R.id.tv_personal_center_pay_name)
    TextView tvPersonalCenterPayName;

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Back finishes this screen and also calls AppManager, with which onCreate registered this
     * activity.
     */
    @Override
    public void backFinish() {
        finish();
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Phone number from the launching intent, or empty. onClick passes it unchanged to the
     * bind-phone screen, and onResume's refresh only changes the displayed text, not this value.
     */
    String phone1 = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        ButterKnife.bind(this);
        showIvMenu(true, false, "个人中心");
        setIvLeftMenuIcon();
        setStateBarVisible();
        AppManager.getAppManager().addActivity(this);
        Bundle bu = getIntent().getExtras();
        if (bu != null) {
            if (bu.containsKey("phone")) {
                phone1 = bu.getString("phone");
                if (!StringUtils.isEmpty(phone1)) {
                    // Masking keeps characters 0-2 and 7-10, so "12345678901" shows as
                    // "123****8901". The number needs at least 11 characters, because substring(7,
                    // 11) throws on a shorter string.
                    tvPersonalCenterAlreadyBingPhone.setText(phone1.substring(0, 3) + "****" + phone1.substring(7, 11));
                }

            }
        }
        // The label keeps the layout's text unless PayPassWord is exactly "1".
        MenberInfoBean menberInfoBean = ((SwapSpaceApplication) getApplication()).getMenberInfoBean();
        if (menberInfoBean != null) {
            String payPassWord = menberInfoBean.getPayPassWord();
            if (!StringUtils.isEmpty(payPassWord)) {
                if (payPassWord.equals("1")) {
                    tvPersonalCenterPayName.setText("修改支付密码");
                }
            }
        }

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        // 2 is the value HeadPicActivity stores after a successful avatar change. This class never
        // resets the flag, so the refresh runs on every resume while it stays 2.
        if (application.getMenberUserInfoIsUpdate() == 2) {
            // Here the phone comes from the login reply held by the application instead of the
            // intent, with the same 11-character masking.
            String phone_two = application.getLoginReturnInfoBean().getPhone();
            if (!StringUtils.isEmpty(phone_two)) {
                String phone11 = phone_two.substring(0, 3) + "****" + phone_two.substring(7, 11);
                tvPersonalCenterAlreadyBingPhone.setText(phone11);
            }
            MenberInfoBean menberInfoBean = application.getMenberInfoBean();
            if (menberInfoBean != null) {
                String payPassWord = menberInfoBean.getPayPassWord();
                if (!StringUtils.isEmpty(payPassWord)) {
                    if (payPassWord.equals("1")) {
                        tvPersonalCenterPayName.setText("修改支付密码");
                    }
                }
            }
        }

    }

    /**
     * 注册点击事件
     */
    private void initListener() {
        trPersonalBasicInfo.setOnClickListener(this);
        trPersonalReceivingAddress.setOnClickListener(this);
        trPersonalLoginPassword.setOnClickListener(this);
        trPersonalAlreadyBindPhone.setOnClickListener(this);
        trPersonalSettingAlipayPassword.setOnClickListener(this);
        trPersonalRealNameAuthentication.setOnClickListener(this);
        btnPersonalBasicInfoExit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tr_personal_basic_info:
                gotoActivity(this, BasicInfoActivity.class);
                break;
            case R.id.tr_personal_setting_alipay_password:


                // The target depends on the label text set in onCreate or onResume; any text other
                // than the two compared below opens nothing.
                String context = tvPersonalCenterPayName.getText().toString().trim();


                if (context.equals("设定支付宝密码")) {
                    gotoActivity(this, SettingPayPasswordActivity.class);
                } else if (context.equals("修改支付密码")) {
                    gotoActivity(this, UpdatePayPasswordActivity.class);
                }


                break;
            case R.id.tr_personal_receiving_address:
                gotoActivity(this, ReceivingAddressActivity.class);
                break;
            // The exit button sets the application's login flag to false, opens MainActivity with
            // show_fragment_number 0 and closes this screen.
            case R.id.btn_personal_basic_info_exit:
                ((SwapSpaceApplication) getApplicationContext()).setIsNoLogin(false);
                Bundle bu = new Bundle();
                bu.putInt("show_fragment_number", 0);
                gotoActivity(this, MainActivity.class, bu);
                finish();
                break;
            case R.id.tr_personal_real_name_authentication:
                gotoActivity(this, RealNameAuthenticationActivity.class);
                break;
            case R.id.tr_personal_login_password:
                gotoActivity(this, UpdatePasswordActivity.class);
                break;
            case R.id.tr_personal_already_bind_phone:
                Bundle bu1 = new Bundle();
                bu1.putString("phone", phone1);
                gotoActivity(this, BingPhoneActivity.class, bu1);
                break;

        }
    }
}
