/*
 * Binds fifteen view fields of MainActivity to views found by id and clears them on unbind.
 * Lookups go through findRequiredViewAsType, which throws when an id is absent or the view has a
 * different type, so vp_home must be a NoScrollViewPager and tl_1 a CommonTabLayoutHome. The
 * one-argument constructor searches the activity's decor view, which holds these views only once
 * the content view is set. Unbind works once: it nulls the stored target and each field, and a
 * second call throws.
 */
package io.dcloud.H591BDE87.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayoutHome;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains these ids. Fields are written directly on the target,
   * so they must not be private in MainActivity.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llHomeBottom = Utils.findRequiredViewAsType(source, R.id.ll_home_bottom, "field 'llHomeBottom'", LinearLayout.class);
    target.ivHomeGetMoney = Utils.findRequiredViewAsType(source, R.id.iv_home_get_money, "field 'ivHomeGetMoney'", ImageView.class);
    target.tvGotoLogin = Utils.findRequiredViewAsType(source, R.id.tv_goto_login, "field 'tvGotoLogin'", TextView.class);
    target.llYichangUser = Utils.findRequiredViewAsType(source, R.id.ll_yichang_user, "field 'llYichangUser'", LinearLayout.class);
    target.llLoginTip = Utils.findRequiredViewAsType(source, R.id.ll_login_tip, "field 'llLoginTip'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.openShopTv = Utils.findRequiredViewAsType(source, R.id.open_shop_tv, "field 'openShopTv'", TextView.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayoutHome.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.linOpenShop = Utils.findRequiredViewAsType(source, R.id.lin_open_shop, "field 'linOpenShop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.rlTop = null;
    target.llHomeBottom = null;
    target.ivHomeGetMoney = null;
    target.tvGotoLogin = null;
    target.llYichangUser = null;
    target.llLoginTip = null;
    target.rlBottom = null;
    target.openShopTv = null;
    target.vpHome = null;
    target.tl1 = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.linOpenShop = null;
  }
}
