/*
 * Shows a scanned result string under a "扫码结果" title. onCreate sets the static title layout type 2
 * before super.onCreate, binds textView4 and reads the "scanner_result" extra. The back action
 * finishes the screen and intoMain opens MainActivity.
 */
package io.dcloud.H591BDE87.ui.qr.code;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

import org.apache.commons.lang3.StringUtils;

public class ScannerResultActivity extends NormalActivity {
    String TAG = this.getClass().getName();
    @BindView(R.id.textView4)
    TextView textView4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_result);
        ButterKnife.bind(this);

        showIvMenu(true, false, "扫码结果");
        setIvLeftMenuIcon();
        setStateBarVisible();

        // Text is written only when the bundle exists and the value is non-empty; otherwise
        // textView4 keeps whatever the layout gives it.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            String scannerResult = bundle.getString("scanner_result");
            if (!StringUtils.isEmpty(scannerResult)) {
                textView4.setText(scannerResult);
            }
        }
    }

    @Override
    public void rightMenu() {

    }


    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
