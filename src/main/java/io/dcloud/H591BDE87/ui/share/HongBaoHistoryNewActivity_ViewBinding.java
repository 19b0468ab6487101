/*
 * Binds HongBaoHistoryNewActivity's fields to the views of its layout through ButterKnife, and
 * clears them again later. The constructor fills thirteen fields, including two text views, an
 * empty-state image and layout, two image views, a SwipeToLoadLayout and a RecyclerView. unbind()
 * nulls those same fields in the same order, so the activity stops holding its view tree.
 */
package io.dcloud.H591BDE87.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class HongBaoHistoryNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, which unbind() sets to null so that a second unbind() call can be
   * detected.
   */
  private HongBaoHistoryNewActivity target;

  public HongBaoHistoryNewActivity_ViewBinding(HongBaoHistoryNewActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole window
    // rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  public HongBaoHistoryNewActivity_ViewBinding(HongBaoHistoryNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.tvHongbaoNum2 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_num2, "field 'tvHongbaoNum2'", TextView.class);
    target.linHongbaoNum2 = Utils.findRequiredViewAsType(source, R.id.lin_hongbao_num2, "field 'linHongbaoNum2'", LinearLayout.class);
    target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'tvNameShow'", TextView.class);
    target.tvNameShow2 = Utils.findRequiredViewAsType(source, R.id.tv_name_show2, "field 'tvNameShow2'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_chongdou = Utils.findRequiredViewAsType(source, R.id.tv_chongdou, "field 'tv_chongdou'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HongBaoHistoryNewActivity target = this.target;
    // The binding can be cleared only once; a second call throws instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding holds no activity
    // even while the fields below are being nulled.
    this.target = null;

    target.tvShuoming = null;
    target.tvHongbaoNum2 = null;
    target.linHongbaoNum2 = null;
    target.tvNameShow = null;
    target.tvNameShow2 = null;
    target.img_back = null;
    target.tv_chongdou = null;
    target.ivEmpty = null;
    target.rlEmptShow = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
