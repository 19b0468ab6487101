/*
 * Fills the five view fields of a ProxyHeroListViewHolder by looking each id up in the source
 * view, and clears them again on unbind. findRequiredViewAsType is given the field description so
 * that a missing view, or one of the wrong type, fails with a message naming the field.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.CircleImageView;

public class ProxyHeroListAdapter$ProxyHeroListViewHolder_ViewBinding implements Unbinder {
  private ProxyHeroListAdapter.ProxyHeroListViewHolder target;

  public ProxyHeroListAdapter$ProxyHeroListViewHolder_ViewBinding(
      ProxyHeroListAdapter.ProxyHeroListViewHolder target, View source) {
    this.target = target;

    target.tvProxyRanking2 = Utils.findRequiredViewAsType(source, R.id.tv_proxy_ranking2, "field 'tvProxyRanking2'", TextView.class);
    target.cirProxyHead2 = Utils.findRequiredViewAsType(source, R.id.cir_proxy_head2, "field 'cirProxyHead2'", CircleImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvProxyBeans2 = Utils.findRequiredViewAsType(source, R.id.tv_proxy_beans2, "field 'tvProxyBeans2'", TextView.class);
    target.llShowHistory = Utils.findRequiredViewAsType(source, R.id.ll_show_history, "field 'llShowHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProxyHeroListAdapter.ProxyHeroListViewHolder target = this.target;
    // unbind can run only once: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProxyRanking2 = null;
    target.cirProxyHead2 = null;
    target.tvName2 = null;
    target.tvProxyBeans2 = null;
    target.llShowHistory = null;
  }
}
