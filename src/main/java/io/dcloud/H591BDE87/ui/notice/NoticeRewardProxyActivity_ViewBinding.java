/*
 * Links NoticeRewardProxyActivity to its layout. The constructor looks up the list view and the
 * footer text view by id under a root view, failing with the field's name if one is missing or has
 * the wrong type. unbind nulls both fields.
 */
package io.dcloud.H591BDE87.ui.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.MyListView;

public class NoticeRewardProxyActivity_ViewBinding implements Unbinder {
  private NoticeRewardProxyActivity target;

  public NoticeRewardProxyActivity_ViewBinding(NoticeRewardProxyActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeRewardProxyActivity_ViewBinding(NoticeRewardProxyActivity target, View source) {
    this.target = target;

    target.lsv_notice = Utils.findRequiredViewAsType(source, R.id.lsv_notice, "field 'lsv_notice'", MyListView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeRewardProxyActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lsv_notice = null;
    target.tv_bottom = null;
  }
}
