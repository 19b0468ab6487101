/*
 * Binds three required views of a HomeGoldensPlusFragment: the constructor looks each one up by id
 * in the given root view and stores it in the fragment's field, and unbind clears those fields so
 * the fragment drops its view references.
 */
package io.dcloud.H591BDE87.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.dcloud.H591BDE87.R;

public class HomeGoldensPlusFragment_ViewBinding implements Unbinder {
  private HomeGoldensPlusFragment target;

  public HomeGoldensPlusFragment_ViewBinding(HomeGoldensPlusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so
    // fragment_goldens_home must contain all three views.
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    HomeGoldensPlusFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebview = null;
    target.collapsingToolbar = null;
    target.mainContent = null;
  }
}
