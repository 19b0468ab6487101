/*
 * Connects AllComentListActivity's view fields to the views of its layout and later releases them.
 * The constructor looks up each id under the given root view (the window's decor view by default),
 * checks the view's type and stores it in the matching field, so every bound field is set once
 * construction finishes. unbind sets the same fields back to null and drops its reference to the
 * activity.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class AllComentListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes any later unbind call throw.
   */
  private AllComentListActivity target;

  public AllComentListActivity_ViewBinding(AllComentListActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AllComentListActivity_ViewBinding(AllComentListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has a different type.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.tvAllComentSum = Utils.findRequiredViewAsType(source, R.id.tv_all_coment_sum, "field 'tvAllComentSum'", TextView.class);
    target.etPublished = Utils.findRequiredViewAsType(source, R.id.et_published, "field 'etPublished'", EditText.class);
    target.tvPublished = Utils.findRequiredViewAsType(source, R.id.tv_published, "field 'tvPublished'", TextView.class);
    target.closeVideo = Utils.findRequiredViewAsType(source, R.id.close_video, "field 'closeVideo'", ImageButton.class);
    target.jzvdstdVideo = Utils.findRequiredViewAsType(source, R.id.jzvdstd_video, "field 'jzvdstdVideo'", JzvdStd.class);
    target.viewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllComentListActivity target = this.target;
    // Rejects a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.rlEmptShow = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.tvAllComentSum = null;
    target.etPublished = null;
    target.tvPublished = null;
    target.closeVideo = null;
    target.jzvdstdVideo = null;
    target.viewVideo = null;
  }
}
