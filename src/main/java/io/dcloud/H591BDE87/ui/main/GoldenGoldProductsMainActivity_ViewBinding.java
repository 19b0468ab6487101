/*
 * Binds the nine view fields of a GoldenGoldProductsMainActivity to views found by resource id,
 * and clears them again in unbind. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one searches any root view it is given. Each lookup uses
 * Utils.findRequiredViewAsType, which fails if the id is missing or the view has another type, and
 * names the field in its message.
 */
package io.dcloud.H591BDE87.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class GoldenGoldProductsMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private GoldenGoldProductsMainActivity target;

  public GoldenGoldProductsMainActivity_ViewBinding(GoldenGoldProductsMainActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoldenGoldProductsMainActivity_ViewBinding(GoldenGoldProductsMainActivity target,
      View source) {
    this.target = target;

    target.ibLeftHomeMenuLow = Utils.findRequiredViewAsType(source, R.id.ib_left_home_menu_low, "field 'ibLeftHomeMenuLow'", ImageButton.class);
    target.etBasetitleSearchLow = Utils.findRequiredViewAsType(source, R.id.et_basetitle_search_low, "field 'etBasetitleSearchLow'", EditText.class);
    target.llBasetitleSecondLow = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_low, "field 'llBasetitleSecondLow'", LinearLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ibRightHomeMenuLow = Utils.findRequiredViewAsType(source, R.id.ib_right_home_menu_low, "field 'ibRightHomeMenuLow'", ImageButton.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenGoldProductsMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind throws instead of nulling the fields
    // twice.
    this.target = null;

    target.ibLeftHomeMenuLow = null;
    target.etBasetitleSearchLow = null;
    target.llBasetitleSecondLow = null;
    target.vpHome = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.ibRightHomeMenuLow = null;
    target.tl2 = null;
  }
}
