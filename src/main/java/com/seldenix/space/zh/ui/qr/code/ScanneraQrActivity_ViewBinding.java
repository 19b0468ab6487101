/*
 * Connects ScanneraQrActivity's five @BindView fields to views found by id, and clears them again.
 * The one-argument constructor searches the window's decor view, so it works only after
 * setContentView. findRequiredViewAsType throws an exception naming the field when an id is
 * missing or has the wrong type.
 */
package com.seldenix.space.zh.ui.qr.code;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ScanneraQrActivity_ViewBinding implements Unbinder {
    private ScanneraQrActivity target;

    @UiThread
    public ScanneraQrActivity_ViewBinding(ScanneraQrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanneraQrActivity_ViewBinding(ScanneraQrActivity target, View source) {
        this.target = target;

        // Each lookup pairs an id with the field's declared class, so changing a field's type in
        // the activity needs the matching class here.
        target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btnChoose'", Button.class);
        target.flZxingContainer = Utils.findRequiredViewAsType(source, R.id.fl_zxing_container, "field 'flZxingContainer'", FrameLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.btnScanCancle = Utils.findRequiredViewAsType(source, R.id.btn_scan_cancle, "field 'btnScanCancle'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanneraQrActivity target = this.target;
        // A null target means unbind already ran; nulling it first makes a second call throw
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnChoose = null;
        target.flZxingContainer = null;
        target.collapsingToolbar = null;
        target.mainContent = null;
        target.btnScanCancle = null;
    }
}
