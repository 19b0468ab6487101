/*
 * Binds nine view fields of LowPriceBuyingMainActivity to their views by id and clears them again
 * on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws if an id is
 * missing from the source or the view has another type, so the layout must contain all nine ids.
 * The one-argument constructor searches the activity window's decor view, so the content view must
 * already be set. Unbind nulls each field and the stored target, and a second call throws
 * IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class LowPriceBuyingMainActivity_ViewBinding implements Unbinder {
  private LowPriceBuyingMainActivity target;

  public LowPriceBuyingMainActivity_ViewBinding(LowPriceBuyingMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LowPriceBuyingMainActivity_ViewBinding(LowPriceBuyingMainActivity target, View source) {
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
  public void unbind() {
    LowPriceBuyingMainActivity target = this.target;
    // The target is cleared first, so a repeat unbind fails at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
