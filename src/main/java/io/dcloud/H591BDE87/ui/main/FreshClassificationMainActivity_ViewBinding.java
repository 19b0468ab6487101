/*
 * Connects the views in FreshClassificationMainActivity's layout to its fields and clears them
 * again later. The one-argument constructor looks the views up in the activity window's decor
 * view, so it only works after setContentView; the two-argument form searches a given view. Each
 * lookup finds the id and checks the view's type, throwing if the view is absent or of another
 * type, and the quoted field name appears in that error. unbind releases the activity and every
 * bound field.
 */
package io.dcloud.H591BDE87.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class FreshClassificationMainActivity_ViewBinding implements Unbinder {
  private FreshClassificationMainActivity target;

  public FreshClassificationMainActivity_ViewBinding(FreshClassificationMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreshClassificationMainActivity_ViewBinding(FreshClassificationMainActivity target,
      View source) {
    this.target = target;

    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.ibLeftHomeMenu = Utils.findRequiredViewAsType(source, R.id.ib_left_home_menu, "field 'ibLeftHomeMenu'", ImageButton.class);
    target.ibRightHomeMenu = Utils.findRequiredViewAsType(source, R.id.ib_right_home_menu, "field 'ibRightHomeMenu'", ImageButton.class);
    target.llBaseTop = Utils.findRequiredViewAsType(source, R.id.ll_base_top, "field 'llBaseTop'", LinearLayout.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ibHongbao = Utils.findRequiredViewAsType(source, R.id.ib_hongbao, "field 'ibHongbao'", ImageButton.class);
    target.btnReget = Utils.findRequiredViewAsType(source, R.id.btn_reget, "field 'btnReget'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageButton.class);
    target.llBasetitleSecond = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second, "field 'llBasetitleSecond'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FreshClassificationMainActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds references to its views after
    // unbinding.
    target.tvAllTopView = null;
    target.ibLeftHomeMenu = null;
    target.ibRightHomeMenu = null;
    target.llBaseTop = null;
    target.tl2 = null;
    target.vp = null;
    target.ibHongbao = null;
    target.btnReget = null;
    target.btnSearch = null;
    target.iv_back = null;
    target.llBasetitleSecond = null;
  }
}
