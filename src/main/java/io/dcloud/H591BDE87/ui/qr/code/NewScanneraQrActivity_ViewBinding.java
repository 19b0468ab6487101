/*
 * Binds the four views of NewScanneraQrActivity to its fields by resource id, looking them up in
 * either the window's decor view or a given root, and nulls the fields again on unbind.
 * findRequiredViewAsType fails if a view is missing or has another type. A binding can be cleared
 * once; a second unbind throws.
 */
package io.dcloud.H591BDE87.ui.qr.code;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class NewScanneraQrActivity_ViewBinding implements Unbinder {
  private NewScanneraQrActivity target;

  public NewScanneraQrActivity_ViewBinding(NewScanneraQrActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewScanneraQrActivity_ViewBinding(NewScanneraQrActivity target, View source) {
    this.target = target;

    target.flZxingContainer = Utils.findRequiredViewAsType(source, R.id.fl_zxing_container, "field 'flZxingContainer'", FrameLayout.class);
    target.btnScanCancle = Utils.findRequiredViewAsType(source, R.id.btn_scan_cancle, "field 'btnScanCancle'", Button.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btnChoose'", Button.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewScanneraQrActivity target = this.target;
    // The target is cleared first, so this guard makes repeated unbind calls fail instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flZxingContainer = null;
    target.btnScanCancle = null;
    target.btnChoose = null;
    target.mainContent = null;
  }
}
