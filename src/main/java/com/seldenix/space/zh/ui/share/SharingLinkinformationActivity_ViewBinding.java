/*
 * Binds fourteen views of a SharingLinkinformationActivity screen to fields of that activity and
 * clears them again in unbind. Construction looks up each view by resource id under a root view
 * and assigns it with the expected type. The one-argument form uses the activity's window decor
 * view as that root. unbind drops the activity reference first, then nulls every field it set, so
 * the same instance can be unbound only once. The class is built against AndroidX and Material
 * Components types.
 */
package com.seldenix.space.zh.ui.share;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.view.CircleImageView;

import io.dcloud.H591BDE87.R;

public class SharingLinkinformationActivity_ViewBinding implements Unbinder {
  private SharingLinkinformationActivity target;

  @UiThread
  public SharingLinkinformationActivity_ViewBinding(SharingLinkinformationActivity target) {
    // Delegates with the decor view so that both constructors share one lookup path.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharingLinkinformationActivity_ViewBinding(SharingLinkinformationActivity target,
      View source) {
    this.target = target;

    // CircleImageView is a project view class, and the layout view with this id must be one, or
    // the lookup throws.
    target.iv_me_head = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'iv_me_head'", CircleImageView.class);
    target.tv_me_head_name = Utils.findRequiredViewAsType(source, R.id.tv_me_head_name, "field 'tv_me_head_name'", TextView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    // This field name differs from the swipeTarget field used by the forward screen, although both
    // read the same swipe_target id.
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.btn_register_confirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btn_register_confirm'", Button.class);
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    target.frameLayout1 = Utils.findRequiredViewAsType(source, R.id.frameLayout1, "field 'frameLayout1'", FrameLayout.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    // A required lookup, so a layout missing any of these ids fails at bind time rather than later
    // on first use.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharingLinkinformationActivity target = this.target;
    // Guards against unbinding twice: after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this object no longer keeps the activity
    // reachable.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so none keeps a view
    // alive after unbind.
    target.iv_me_head = null;
    target.tv_me_head_name = null;
    target.tv_star = null;
    target.swipe_target = null;
    target.btn_register_confirm = null;
    target.tablayoutSearch = null;
    target.frameLayout1 = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.rlEmptShow = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
  }
}
