/*
 * ButterKnife view binding for ProxyUpdateInfoActivity. The constructor looks up each of its six
 * views by id and stores them in the activity's fields. Once binding is done, unbind nulls them
 * again. The binder forgets its target on the first unbind, so a second unbind throws instead of
 * running twice.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * 选择修改中介信息方式
 */
public class ProxyUpdateInfoActivity_ViewBinding implements Unbinder {
  private ProxyUpdateInfoActivity target;

  /**
   * Searches from the window's decor view, so every view in the activity's window can be found.
   */
  public ProxyUpdateInfoActivity_ViewBinding(ProxyUpdateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not the requested class. The quoted
   * field name appears in that error message.
   */
  public ProxyUpdateInfoActivity_ViewBinding(ProxyUpdateInfoActivity target, View source) {
    this.target = target;

    target.llChooseBaseInfo =
        Utils.findRequiredViewAsType(source, R.id.ll_choose_base_info, "field 'llChooseBaseInfo'", LinearLayout.class);
    target.llChooseBaseAccount = Utils.findRequiredViewAsType(source, R.id.ll_choose_base_account,
        "field 'llChooseBaseAccount'", LinearLayout.class);
    target.llChooseUpdatePw =
        Utils.findRequiredViewAsType(source, R.id.ll_choose_update_pw, "field 'llChooseUpdatePw'", LinearLayout.class);
    target.linAccount = Utils.findRequiredViewAsType(source, R.id.lin_account, "field 'linAccount'", LinearLayout.class);
    target.llCompanyWechatRequest = Utils.findRequiredViewAsType(source, R.id.ll_company_wechat_request, "field 'llCompanyWechatRequest'", LinearLayout.class);
    target.tvBootom =
        Utils.findRequiredViewAsType(source, R.id.tv_bootom, "field 'tvBootom'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and this.target is cleared before the fields are nulled, which is what
    // makes a repeated unbind throw "Bindings already cleared".
    ProxyUpdateInfoActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChooseBaseInfo = null;
    target.llChooseBaseAccount = null;
    target.llChooseUpdatePw = null;
    target.linAccount = null;
    target.llCompanyWechatRequest = null;
    target.tvBootom = null;
  }
}
