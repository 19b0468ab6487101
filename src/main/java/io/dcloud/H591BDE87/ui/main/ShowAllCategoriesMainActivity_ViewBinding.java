/*
 * Links each @BindView field of ShowAllCategoriesMainActivity to its view in the layout and later
 * releases those links. The one-argument constructor uses the activity window's decor view as the
 * root, so it only works once the content view is set. The two-argument constructor finds each id
 * under source and casts it to the field's type. unbind nulls every field and may run only once.
 */
package io.dcloud.H591BDE87.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

public class ShowAllCategoriesMainActivity_ViewBinding implements Unbinder {
  private ShowAllCategoriesMainActivity target;

  public ShowAllCategoriesMainActivity_ViewBinding(ShowAllCategoriesMainActivity target) {
    // The decor view contains the content set by setContentView, so every id is looked up across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ShowAllCategoriesMainActivity_ViewBinding(ShowAllCategoriesMainActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // name identifies the field in that error.
    target.ibLeftHomeMenuLow = Utils.findRequiredViewAsType(source, R.id.ib_left_home_menu_low, "field 'ibLeftHomeMenuLow'", ImageButton.class);
    target.etBasetitleSearchLow = Utils.findRequiredViewAsType(source, R.id.et_basetitle_search_low, "field 'etBasetitleSearchLow'", EditText.class);
    target.llBasetitleSecondLow = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_low, "field 'llBasetitleSecondLow'", LinearLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ibRightHomeMenuLow = Utils.findRequiredViewAsType(source, R.id.ib_right_home_menu_low, "field 'ibRightHomeMenuLow'", ImageButton.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    ShowAllCategoriesMainActivity target = this.target;
    // A second unbind is rejected, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference before clearing fields means this binder no longer holds the
    // activity.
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
