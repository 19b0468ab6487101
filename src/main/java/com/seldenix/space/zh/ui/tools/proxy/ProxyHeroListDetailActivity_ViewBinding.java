/*
 * Connects the views of ProxyHeroListDetailActivity's layout to its fields and later releases
 * them. The constructor looks up ten ids under a root view and assigns each view, cast to the
 * field's type, to the matching activity field. unbind reverses this by nulling the same fields.
 * Construction must come before any use of those fields, and unbind may run only once.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.CircleImageView;

import io.dcloud.H591BDE87.R;

public class ProxyHeroListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which also records that
   * unbinding has already happened.
   */
  private ProxyHeroListDetailActivity target;

  @UiThread
  public ProxyHeroListDetailActivity_ViewBinding(ProxyHeroListDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyHeroListDetailActivity_ViewBinding(ProxyHeroListDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is not found under source
    // or the view has another type, so binding stops at the first missing view.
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
  @CallSuper
  public void unbind() {
    ProxyHeroListDetailActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
