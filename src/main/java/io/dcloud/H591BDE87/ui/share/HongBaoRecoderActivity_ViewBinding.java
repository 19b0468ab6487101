/*
 * Binds HongBaoRecoderActivity's eight fields to views found by id through ButterKnife, and
 * unbind() nulls them all. Construction must finish before the activity's onCreate reads those
 * fields.
 */
package io.dcloud.H591BDE87.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class HongBaoRecoderActivity_ViewBinding implements Unbinder {
  private HongBaoRecoderActivity target;

  public HongBaoRecoderActivity_ViewBinding(HongBaoRecoderActivity target) {
    // Searches from the window's decor view, so the ids are looked up over the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HongBaoRecoderActivity_ViewBinding(HongBaoRecoderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or of the wrong view type, and the quoted
    // name appears in the exception.
    target.tv_see_shouqi = Utils.findRequiredViewAsType(source, R.id.tv_see_shouqi, "field 'tv_see_shouqi'", TextView.class);
    target.tv_hongbao_name = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_name, "field 'tv_hongbao_name'", TextView.class);
    target.tv_hongbao_name1 = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_name1, "field 'tv_hongbao_name1'", TextView.class);
    target.tv_hongbao_num = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_num, "field 'tv_hongbao_num'", TextView.class);
    target.tv_hongbao_recode = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_recode, "field 'tv_hongbao_recode'", TextView.class);
    target.into_change_city = Utils.findRequiredViewAsType(source, R.id.into_change_city, "field 'into_change_city'", TextView.class);
    target.img_hongbao_name2 = Utils.findRequiredViewAsType(source, R.id.img_hongbao_name2, "field 'img_hongbao_name2'", ImageView.class);
    target.lin_hongbao_num = Utils.findRequiredViewAsType(source, R.id.lin_hongbao_num, "field 'lin_hongbao_num'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HongBaoRecoderActivity target = this.target;
    // A second unbind() throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_see_shouqi = null;
    target.tv_hongbao_name = null;
    target.tv_hongbao_name1 = null;
    target.tv_hongbao_num = null;
    target.tv_hongbao_recode = null;
    target.into_change_city = null;
    target.img_hongbao_name2 = null;
    target.lin_hongbao_num = null;
  }
}
