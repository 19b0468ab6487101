/*
 * Connects HomeFirstGoldenProductsFragment to the views of its inflated root: the constructor
 * fills seven fields by id with Utils.findRequiredViewAsType, which throws if a view is missing or
 * has the wrong type, and unbind() nulls the same seven fields.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class HomeFirstGoldenProductsFragment_ViewBinding implements Unbinder {
  private HomeFirstGoldenProductsFragment target;

  public HomeFirstGoldenProductsFragment_ViewBinding(HomeFirstGoldenProductsFragment target,
      View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    // Here swipe_target only has to be a RecyclerView, the type the fragment's field declares.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFirstGoldenProductsFragment target = this.target;
    // A repeated unbind() throws, because the first call already set target to null; the fragment
    // calls it from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first leaves the binding with no reference to the fragment afterwards.
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
