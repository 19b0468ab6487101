/*
 * Connects YunyingFragment's annotated fields to views in an inflated layout and clears them
 * again. The constructor looks up each id in the source view, checks its type and assigns it to
 * the target. A required view that is missing or of another type fails with a message naming the
 * field. unbind nulls every field and drops the target reference.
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

/**
 * ButterKnife.bind in the fragment returns an instance of this class as its Unbinder.
 */
public class YunyingFragment_ViewBinding implements Unbinder {
  private YunyingFragment target;

  /**
   * Every listed id must exist in the view passed as source, or construction fails during bind.
   */
  @UiThread
  public YunyingFragment_ViewBinding(YunyingFragment target, View source) {
    this.target = target;

    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.btnMerchantReceiveBeansCode = Utils.findRequiredViewAsType(source, R.id.btn_merchant_receive_beans_code, "field 'btnMerchantReceiveBeansCode'", Button.class);
    target.btnMerchantReceiveMoneyCode = Utils.findRequiredViewAsType(source, R.id.btn_merchant_receive_money_code, "field 'btnMerchantReceiveMoneyCode'", Button.class);
    target.btnMerchantFans = Utils.findRequiredViewAsType(source, R.id.btn_merchant_fans, "field 'btnMerchantFans'", Button.class);
    target.btnMerchantRequestMoney = Utils.findRequiredViewAsType(source, R.id.btn_merchant_request_money, "field 'btnMerchantRequestMoney'", Button.class);
    target.btnMerchantLoginPw = Utils.findRequiredViewAsType(source, R.id.btn_merchant_login_pw, "field 'btnMerchantLoginPw'", Button.class);
    target.btnMerchantMoneyInfo = Utils.findRequiredViewAsType(source, R.id.btn_merchant_money_info, "field 'btnMerchantMoneyInfo'", Button.class);
    target.btnMerchantWuliao = Utils.findRequiredViewAsType(source, R.id.btn_merchant_wuliao, "field 'btnMerchantWuliao'", Button.class);
    target.btnMerchantXuanchuan = Utils.findRequiredViewAsType(source, R.id.btn_merchant_xuanchuan, "field 'btnMerchantXuanchuan'", Button.class);
    target.img_kefu = Utils.findRequiredViewAsType(source, R.id.img_kefu, "field 'img_kefu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunyingFragment target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target lets the fragment be collected independently of this binding object.
    this.target = null;

    target.tvAllTopView = null;
    target.btnMerchantReceiveBeansCode = null;
    target.btnMerchantReceiveMoneyCode = null;
    target.btnMerchantFans = null;
    target.btnMerchantRequestMoney = null;
    target.btnMerchantLoginPw = null;
    target.btnMerchantMoneyInfo = null;
    target.btnMerchantWuliao = null;
    target.btnMerchantXuanchuan = null;
    target.img_kefu = null;
  }
}
