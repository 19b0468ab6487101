/*
 * Binds the views of a SharingForwardActivity screen. The constructors look up twelve views by
 * resource id under a root view and store each one in a field of the activity. unbind sets those
 * same fields back to null. The one-argument constructor uses the activity's window decor view as
 * the root and hands off to the two-argument constructor, so all lookups run in one place. The
 * binding holds the activity only until unbind, and a second unbind call throws.
 */
package com.seldenix.space.zh.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class SharingForwardActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private SharingForwardActivity target;

  @UiThread
  public SharingForwardActivity_ViewBinding(SharingForwardActivity target) {
    // The decor view is the top of the window's view hierarchy, so the content views the activity
    // has set are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharingForwardActivity_ViewBinding(SharingForwardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if the view found is not of the given
    // class. The quoted text names the field in that error message.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.img_sharing_title = Utils.findRequiredViewAsType(source, R.id.img_sharing_title, "field 'img_sharing_title'", ImageView.class);
    target.tv_sharing_title = Utils.findRequiredViewAsType(source, R.id.tv_sharing_title, "field 'tv_sharing_title'", TextView.class);
    target.lin_search = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
    // Typed as ImageView, so the layout's view with this id must be an ImageView for the lookup to
    // succeed.
    target.tv_serach_back = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tv_serach_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharingForwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity and any later
    // unbind hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views. Code that reads these
    // fields after unbind gets null.
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.img_sharing_title = null;
    target.tv_sharing_title = null;
    target.lin_search = null;
    target.tv_serach_back = null;
    target.et_search = null;
    target.tv_search = null;
    target.ivEmpty = null;
    target.rlEmptShow = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
  }
}
