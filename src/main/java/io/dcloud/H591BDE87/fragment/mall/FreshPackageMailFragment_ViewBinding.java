/*
 * Wires a FreshPackageMailFragment to its layout: the constructor looks up nine views by id under
 * the given root and stores each in the matching fragment field, and unbind() sets those same
 * fields back to null. Utils.findRequiredViewAsType throws an exception naming the field when an
 * id is absent or its view has another type, so the layout must contain all nine.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class FreshPackageMailFragment_ViewBinding implements Unbinder {
  private FreshPackageMailFragment target;

  public FreshPackageMailFragment_ViewBinding(FreshPackageMailFragment target, View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    // The list is fetched as SwipeMenuRecyclerView, so the view under swipe_target must be that
    // class or a subclass of it.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvCarSum = Utils.findRequiredViewAsType(source, R.id.tv_car_sum, "field 'tvCarSum'", TextView.class);
    target.linCarNum = Utils.findRequiredViewAsType(source, R.id.lin_car_num, "field 'linCarNum'", RelativeLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FreshPackageMailFragment target = this.target;
    // Only the first unbind() succeeds; a second call finds target already cleared and throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvCarSum = null;
    target.linCarNum = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
