/*
 * Binds the six views of ProxyHeroListActivity by their layout ids onto its package-private
 * fields, and clears them again. The one-argument constructor looks them up under the window's
 * decor view. Each lookup goes through findRequiredViewAsType, which fails when the id is absent
 * or the view has another type. unbind nulls every field and may run only once: a second call
 * throws IllegalStateException because target is already null.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.CircleImageView;

public class ProxyHeroListActivity_ViewBinding implements Unbinder {
  private ProxyHeroListActivity target;

  public ProxyHeroListActivity_ViewBinding(ProxyHeroListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProxyHeroListActivity_ViewBinding(ProxyHeroListActivity target, View source) {
    this.target = target;

    // The quoted field names are only used in the error raised when a view is missing or has the
    // wrong type.
    target.tvProxyRanking = Utils.findRequiredViewAsType(source, R.id.tv_proxy_ranking, "field 'tvProxyRanking'", TextView.class);
    target.cirProxyHead = Utils.findRequiredViewAsType(source, R.id.cir_proxy_head, "field 'cirProxyHead'", CircleImageView.class);
    target.tvProxyBeans = Utils.findRequiredViewAsType(source, R.id.tv_proxy_beans, "field 'tvProxyBeans'", TextView.class);
    target.ivProxyHero = Utils.findRequiredViewAsType(source, R.id.iv_proxy_hero, "field 'ivProxyHero'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.showHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.show_history_recycler, "field 'showHistoryRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProxyHeroListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProxyRanking = null;
    target.cirProxyHead = null;
    target.tvProxyBeans = null;
    target.ivProxyHero = null;
    target.tvName1 = null;
    target.showHistoryRecycler = null;
  }
}
