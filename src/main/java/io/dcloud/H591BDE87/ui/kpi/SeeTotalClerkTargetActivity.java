/*
 * Opens a screen with the activity_see_clerk_target layout, titled 查看目标 (view targets), with a
 * black title on a merchant_main_title coloured title bar and status bar. Pressing back just
 * finishes the activity.
 */
package io.dcloud.H591BDE87.ui.kpi;

import android.os.Bundle;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

public class SeeTotalClerkTargetActivity extends NormalActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    SkiActivity.setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_see_clerk_target);
    showIvMenu(true, false, "查看目标", R.color.merchant_main_title);
    setIvLeftMenuIcon(R.mipmap.icon_left_back);
    setStateBarVisible(R.color.merchant_main_title);
    getTvTitle().setTextColor(getResources().getColor(R.color.black));
  }

  /**
   * Back action: closes this activity and sets no result.
   */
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
  public void intoMain() {

  }

  @Override
  public void rightMenu() {

  }
}
