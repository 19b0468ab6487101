/*
 * Binds the fragment's five view fields to views in its inflated layout, and clears them again as
 * the Unbinder that ButterKnife.bind hands back to ZengzhiFragment. Each lookup requires a view
 * with that id and type, so a layout missing one of them fails at bind time.
 */
package com.seldenix.space.zh.fragment.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ZengzhiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats it as a one-time flag.
   */
  private ZengzhiFragment target;

  @UiThread
  public ZengzhiFragment_ViewBinding(ZengzhiFragment target, View source) {
    this.target = target;

    target.ivZengzhiShow1 = Utils.findRequiredViewAsType(source, R.id.iv_zengzhi_show1, "field 'ivZengzhiShow1'", ImageView.class);
    target.ivZengzhiShow2 = Utils.findRequiredViewAsType(source, R.id.iv_zengzhi_show2, "field 'ivZengzhiShow2'", ImageView.class);
    target.ivZengzhiShow3 = Utils.findRequiredViewAsType(source, R.id.iv_zengzhi_show3, "field 'ivZengzhiShow3'", ImageView.class);
    target.btnZengzhiHehuoren = Utils.findRequiredViewAsType(source, R.id.btn_zengzhi_hehuoren, "field 'btnZengzhiHehuoren'", Button.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZengzhiFragment target = this.target;
    // Clearing target first makes a second unbind throw. Afterwards the fragment's view fields are
    // null, which its network callbacks check before touching the button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZengzhiShow1 = null;
    target.ivZengzhiShow2 = null;
    target.ivZengzhiShow3 = null;
    target.btnZengzhiHehuoren = null;
    target.tvAllTopView = null;
  }
}
