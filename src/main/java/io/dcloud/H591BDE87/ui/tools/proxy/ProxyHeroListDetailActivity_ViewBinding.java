/*
 * Binds ten views from ProxyHeroListDetailActivity's layout into that activity's fields, and later
 * clears them. Either constructor finds each view by its id under a root view and stores it,
 * typed, in the matching field. The quoted field name appears in the error if a required view is
 * missing. unbind releases the views and may succeed only once per binding.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.CircleImageView;

public class ProxyHeroListDetailActivity_ViewBinding implements Unbinder {
  private ProxyHeroListDetailActivity target;

  public ProxyHeroListDetailActivity_ViewBinding(ProxyHeroListDetailActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content and
    // setContentView must already have run, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public ProxyHeroListDetailActivity_ViewBinding(ProxyHeroListDetailActivity target, View source) {
    this.target = target;

    target.tvProxyRanking = Utils.findRequiredViewAsType(source, R.id.tv_proxy_ranking, "field 'tvProxyRanking'", TextView.class);
    target.cirProxyHead = Utils.findRequiredViewAsType(source, R.id.cir_proxy_head, "field 'cirProxyHead'", CircleImageView.class);
    target.tvProxyBeans = Utils.findRequiredViewAsType(source, R.id.tv_proxy_beans, "field 'tvProxyBeans'", TextView.class);
    target.ivProxyHero = Utils.findRequiredViewAsType(source, R.id.iv_proxy_hero, "field 'ivProxyHero'", ImageView.class);
    target.tvProxyRanking2 = Utils.findRequiredViewAsType(source, R.id.tv_proxy_ranking2, "field 'tvProxyRanking2'", TextView.class);
    target.cirProxyHead2 = Utils.findRequiredViewAsType(source, R.id.cir_proxy_head2, "field 'cirProxyHead2'", CircleImageView.class);
    target.tvProxyBeans2 = Utils.findRequiredViewAsType(source, R.id.tv_proxy_beans2, "field 'tvProxyBeans2'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.llShowHistory = Utils.findRequiredViewAsType(source, R.id.ll_show_history, "field 'llShowHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProxyHeroListDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding keeps no hold
    // on the activity afterwards.
    this.target = null;

    target.tvProxyRanking = null;
    target.cirProxyHead = null;
    target.tvProxyBeans = null;
    target.ivProxyHero = null;
    target.tvProxyRanking2 = null;
    target.cirProxyHead2 = null;
    target.tvProxyBeans2 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.llShowHistory = null;
  }
}
