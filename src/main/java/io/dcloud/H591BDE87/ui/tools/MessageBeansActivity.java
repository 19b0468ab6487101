/*
 * Shows a plain titled screen with a left menu icon and a way into the main screen; apart from
 * intoMain(), the base-class callbacks are left empty here, so back, right-menu, cancel and save
 * do nothing.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.os.Bundle;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

public class MessageBeansActivity extends NormalActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    SkiActivity.setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tools_coupons);
    showIvMenu(true, false, "短信提豆");
    setIvLeftMenuIcon();
    setStateBarVisible();
  }

  @Override
  public void backFinish() {
  }

  @Override
  public void intoMain() {
    gotoActivity(this, MainActivity.class);
  }

  @Override
  public void rightMenu() {
  }

  @Override
  public void btnCancle() {
  }

  @Override
  public void btnSave() {
  }
}
