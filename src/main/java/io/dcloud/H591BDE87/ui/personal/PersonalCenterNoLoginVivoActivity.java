/*
 * Shows the settings screen for a visitor who has not logged in. onCreate inflates the layout
 * through getLayoutId, binds the views, fills in the version text and attaches the listeners.
 * onResume syncs the notification switch with the system setting, and onClick opens the agreement
 * pages or the system notification settings. A subclass reuses this flow with its own layout and
 * its own click cases.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.ButterKnife;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.welcom.UserAgreementActivity;

/**
 * 设置 for a visitor who has not logged in (the me tab on vivo phones): app version, the service
 * agreement and privacy policy, and the system notification switch.
 */
public class PersonalCenterNoLoginVivoActivity extends NormalActivity implements View.OnClickListener {

    TextView tvAppVersion;
    TableRow trPersonalSettingCheckVersion;
    TextView tvPersonalCenterCheckVersion;
    TextView tvPersonalServiceAgreement;
    TextView tvPrivacyAgreement;
    TableRow trSystemNofication;
    Switch st_open_notice;
    Button btn_open_notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is a static setting, so it is set before the base onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        // Going through getLayoutId lets a subclass supply its own layout. ButterKnife.bind must
        // follow this call so the views exist.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        showIvMenu(true, false, "设置", true, this);
        String versionName = "";
        // If the package lookup fails, the version stays empty and the rows read only "V" and
        // "当前版本V".
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvAppVersion.setText("V" + versionName);
        tvPersonalCenterCheckVersion.setText("当前版本V" + versionName);
        trPersonalSettingCheckVersion.setOnClickListener(this);
        tvPersonalServiceAgreement.setOnClickListener(this);
        tvPrivacyAgreement.setOnClickListener(this);
        btn_open_notice.setOnClickListener(this);
        // The switch only mirrors the system setting and cannot be toggled by the user; the button
        // beside it opens the system screen.
        st_open_notice.setClickable(false);
    }

    protected int getLayoutId() {
        return R.layout.activity_personal_center_no_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so coming back from the system notification screen shows the
        // new state.
        st_open_notice.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tr_personal_setting_check_version) {
            // Shows this toast without contacting any server.
            Toasty.info(this, "已是最新版本").show();
        } else if (id == R.id.tv_personal_service_agreement) {
            openAgreement("https://wsc.shop.example/app/userterms.html", "服务协议");
        } else if (id == R.id.tv_privacy_agreement) {
            openAgreement("https://wsc.shop.example/app/privacy.html", "隐私政策");
        } else if (id == R.id.btn_open_notice) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            // Below Android O the per-app notification settings action is not used, so the app
            // details page is opened instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(android.net.Uri.fromParts("package", getPackageName(), null));
            }
            startActivity(intent);
        }
    }

    /**
     * UserAgreementActivity receives the page address under "userUrl" and its title under "title".
     */
    private void openAgreement(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("userUrl", url);
        bundle.putString("title", title);
        gotoActivity(this, UserAgreementActivity.class, bundle);
    }

    @Override
    public void backFinish() {
        finish();
    }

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
