/*
 * Connects CheckPositionActivity's bound view fields to views in its window and clears them again.
 * The one-argument constructor searches from the activity's decor view, and each lookup requires
 * the id to exist with the expected type. unbind nulls every field once and fails if it is called
 * again.
 */
package io.dcloud.H591BDE87.ui.waiter;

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

public class CheckPositionActivity_ViewBinding implements Unbinder {
  private CheckPositionActivity target;

  public CheckPositionActivity_ViewBinding(CheckPositionActivity target) {
    // The decor view is the root of the whole window, so any id in the layout set by
    // setContentView can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPositionActivity_ViewBinding(CheckPositionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.leftBackLayout = Utils.findRequiredViewAsType(source, R.id.left_back_layout, "field 'leftBackLayout'", RelativeLayout.class);
    target.etInputSearch = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'etInputSearch'", EditText.class);
    target.selectCityLayout = Utils.findRequiredViewAsType(source, R.id.select_city_layout, "field 'selectCityLayout'", LinearLayout.class);
    target.screenConditionLayout = Utils.findRequiredViewAsType(source, R.id.screen_condition_layout, "field 'screenConditionLayout'", LinearLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckPositionActivity target = this.target;
    // target doubles as the bound flag; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the check above fires on any later call.
    this.target = null;

    target.leftBackLayout = null;
    target.etInputSearch = null;
    target.selectCityLayout = null;
    target.screenConditionLayout = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.addressTv = null;
  }
}
