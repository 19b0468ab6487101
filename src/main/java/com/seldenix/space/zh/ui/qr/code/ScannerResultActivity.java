/*
 * Shows the text passed in the "scanner_result" extra on a screen with a title bar. onCreate sets
 * the title layout type before the superclass runs, then sets the layout, binds textView4 and
 * fills it. The base-class hooks for save, cancel and the right menu do nothing here, and back
 * simply closes the screen.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

import io.dcloud.H591BDE87.R;

import org.apache.commons.lang3.StringUtils;

/**
 * ClassName:ScannerResultActivity
 */

public class ScannerResultActivity extends NormalActivity {

    String TAG = this.getClass().getName();

    @BindView(R.id.textView4)
    TextView textView4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting on SkiActivity, set before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_result);
        // Binding has to follow setContentView, because the views are looked up under the window's
        // decor view.
        ButterKnife.bind(this);
        showIvMenu(true, false, "扫码结果");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String scanner_result = extras.getString("scanner_result");
            // StringUtils.isEmpty is true for both null and "", so a missing or empty extra leaves
            // the text from the layout unchanged.
            if (!StringUtils.isEmpty(scanner_result)) {
                textView4.setText(scanner_result+"");
            }
        }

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


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
