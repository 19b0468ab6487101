/*
 * Connects NoticeProxyActivity's view fields to the views in its layout, and later releases them.
 * The one-argument constructor passes the window's root view to the two-argument one. That
 * constructor finds each id under the given root and writes the typed view straight into the
 * activity's package-visible field. unbind later nulls the same fields and the stored target, so
 * each binding object can be unbound only once.
 */
package io.dcloud.H591BDE87.ui.notice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

/**
 * Binds the eight list views of NoticeProxyActivity. Each id must be present in
 * activity_help_center, or binding throws.
 */
public class NoticeProxyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields unbind must clear; it is null once unbind has run.
   */
  private NoticeProxyActivity target;

  @UiThread
  public NoticeProxyActivity_ViewBinding(NoticeProxyActivity target) {
    // The decor view is used as the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeProxyActivity_ViewBinding(NoticeProxyActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the expected type, and names
    // the field in its error. The first failure stops binding, so the fields after it stay unset.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeProxyActivity target = this.target;
    // Guards against unbinding twice; the target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any of these fields that the activity reads is null.
    target.ivEmpty = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
  }
}
