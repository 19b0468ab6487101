/*
 * Binds nine views of HongBaoRecoderListActivity's layout to the activity's fields and later
 * clears them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any root view passed in. Each lookup through
 * Utils.findRequiredViewAsType fails with an exception naming the field if the id is absent or the
 * view has another type. unbind may run once: it drops the held activity and nulls every bound
 * field.
 */
package io.dcloud.H591BDE87.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class HongBaoRecoderListActivity_ViewBinding implements Unbinder {
  private HongBaoRecoderListActivity target;

  public HongBaoRecoderListActivity_ViewBinding(HongBaoRecoderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HongBaoRecoderListActivity_ViewBinding(HongBaoRecoderListActivity target, View source) {
    this.target = target;

    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    target.tv_hongbao_name2 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_name2, "field 'tv_hongbao_name2'", TextView.class);
    target.tv_hongbao_name12 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_name12, "field 'tv_hongbao_name12'", TextView.class);
    target.tv_hongbao_num2 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_num2, "field 'tv_hongbao_num2'", TextView.class);
    target.tv_hongbao_recode2 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_recode2, "field 'tv_hongbao_recode2'", TextView.class);
    target.into_change_city2 = Utils.findRequiredViewAsType(source, R.id.into_change_city2, "field 'into_change_city2'", TextView.class);
    // The field is named swipeTarget but its view id is lv_hongbao_recode_list, so a rename on
    // either side has to be matched here.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.lv_hongbao_recode_list, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.img_hongbao_name22 = Utils.findRequiredViewAsType(source, R.id.img_hongbao_name22, "field 'img_hongbao_name22'", ImageView.class);
    target.lin_hongbao_num2 = Utils.findRequiredViewAsType(source, R.id.lin_hongbao_num2, "field 'lin_hongbao_num2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HongBaoRecoderListActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shuoming = null;
    target.tv_hongbao_name2 = null;
    target.tv_hongbao_name12 = null;
    target.tv_hongbao_num2 = null;
    target.tv_hongbao_recode2 = null;
    target.into_change_city2 = null;
    target.swipeTarget = null;
    target.img_hongbao_name22 = null;
    target.lin_hongbao_num2 = null;
  }
}
