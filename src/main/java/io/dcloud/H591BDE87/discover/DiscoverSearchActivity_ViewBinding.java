/*
 * Does the ButterKnife view binding that ButterKnife.bind(this) performs for the search activity.
 * The constructor looks up eleven views by id in the given root and stores them in the activity's
 * fields, and unbind clears those fields again. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing view or one of the wrong type fails at bind time
 * rather than at first use.
 */
package io.dcloud.H591BDE87.discover;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class DiscoverSearchActivity_ViewBinding implements Unbinder {
  private DiscoverSearchActivity target;

  /**
   * Uses the window's decor view as the root, so the views can only be found after setContentView
   * has run, as onCreate does before binding.
   */
  public DiscoverSearchActivity_ViewBinding(DiscoverSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each quoted field name only labels the error raised when its id is absent from the layout or
   * its view has a different type.
   */
  public DiscoverSearchActivity_ViewBinding(DiscoverSearchActivity target, View source) {
    this.target = target;

    target.tvBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.tv_back_left_search, "field 'tvBackLeftSearch'", TextView.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'tvBasetitleSearch'", EditText.class);
    target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", LinearLayout.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. It then nulls every view
   * field so the activity no longer holds references to the views.
   */
  @Override
  public void unbind() {
    DiscoverSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackLeftSearch = null;
    target.tvBasetitleSearch = null;
    target.llBasetitleSecondSearch = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.drawerLayoutSearchMenu = null;
  }
}
