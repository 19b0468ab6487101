/*
 * Connects ComentAddVideoActivity's six view fields to its layout: each field is looked up by id
 * under a root view and cast to its type, and unbind clears them again. A missing id or a
 * different widget type fails at lookup, so the layout must already be set.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import io.dcloud.H591BDE87.R;

public class ComentAddVideoActivity_ViewBinding implements Unbinder {
  private ComentAddVideoActivity target;

  public ComentAddVideoActivity_ViewBinding(ComentAddVideoActivity target) {
    // The single-argument form uses the window's decor view as the root, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ComentAddVideoActivity_ViewBinding(ComentAddVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", ImageView.class);
    target.etNoticeDetails = Utils.findRequiredViewAsType(source, R.id.et_notice_details, "field 'etNoticeDetails'", EditText.class);
    target.re_video_play = Utils.findRequiredViewAsType(source, R.id.re_video_play, "field 're_video_play'", RelativeLayout.class);
    target.closeVideo = Utils.findRequiredViewAsType(source, R.id.close_video, "field 'closeVideo'", ImageButton.class);
    target.jzvdstdVideo = Utils.findRequiredViewAsType(source, R.id.jzvdstd_video, "field 'jzvdstdVideo'", JzvdStd.class);
    target.viewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComentAddVideoActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.etNoticeDetails = null;
    target.re_video_play = null;
    target.closeVideo = null;
    target.jzvdstdVideo = null;
    target.viewVideo = null;
  }
}
