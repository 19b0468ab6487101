/*
 * Gives the activity its three layout views. The constructor looks each one up in a source view
 * and writes it into the activity's fields. unbind clears the fields so the views are no longer
 * held after the screen is gone.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

public class OpenShopActivity_ViewBinding implements Unbinder {
  private OpenShopActivity target;

  public OpenShopActivity_ViewBinding(OpenShopActivity target) {
    // Without an explicit source, the views are searched for in the activity window's decor view,
    // which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public OpenShopActivity_ViewBinding(OpenShopActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view is of another type.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
    target.lin_isshow_shop = Utils.findRequiredViewAsType(source, R.id.lin_isshow_shop, "field 'lin_isshow_shop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenShopActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.tl1 = null;
    target.lin_isshow_shop = null;
  }
}
