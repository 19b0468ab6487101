/*
 * Connects a VideoViewHolder's image, title and container fields to views found by id in the row
 * layout, and clears them again. Construction must come first. unbind drops the holder reference
 * and the three fields, and works only once.
 */
package io.dcloud.H591BDE87.discover.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DiscoverAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.VideoViewHolder target;

  @UiThread
  public DiscoverAdapter$VideoViewHolder_ViewBinding(DiscoverAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail, with the quoted field name
    // in the error.
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.video_title_tv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'video_title_tv'", TextView.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverAdapter.VideoViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently clear an already cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video = null;
    target.video_title_tv = null;
    target.video_rl = null;
  }
}
