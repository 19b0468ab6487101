/*
 * Binds nineteen views of the proxy-service screen into the activity's fields and releases them
 * again. The constructor looks up each field's view by id under a root view, which is the window's
 * decor view unless one is passed in, and checks it against the declared class. Among them are the
 * grid, the notice ticker, the top image, several action buttons, four share-arrow images, three
 * small-merchant buttons and the bottom share bar. unbind drops the activity first and then sets
 * every bound field to null, so the binding can be released only once. Construct it only after the
 * layout has been inflated.
 */
package com.seldenix.space.zh.ui.main.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.ScrollTextView;

import io.dcloud.H591BDE87.R;

public class MainProxyServiceActivity_ViewBinding implements Unbinder {
  private MainProxyServiceActivity target;

  @UiThread
  public MainProxyServiceActivity_ViewBinding(MainProxyServiceActivity target) {
    // Uses the decor view as the root, so setContentView must have run first, or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainProxyServiceActivity_ViewBinding(MainProxyServiceActivity target, View source) {
    this.target = target;

    // If an id is missing or its view has a different class, the lookup throws with the quoted
    // field text in its message. Binding stops at that point, and fields later in the list stay
    // unset.
    target.gvMainMechanism = Utils.findRequiredViewAsType(source, R.id.gv_main_mechanism, "field 'gvMainMechanism'", GridViewForScrollView.class);
    target.llHomeMechnism = Utils.findRequiredViewAsType(source, R.id.ll_home_mechnism, "field 'llHomeMechnism'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", ScrollTextView.class);
    target.btnMechanismRequestMoney = Utils.findRequiredViewAsType(source, R.id.btn_mechanism_request_money, "field 'btnMechanismRequestMoney'", Button.class);
    target.ivTopAdv = Utils.findRequiredViewAsType(source, R.id.iv_top_adv, "field 'ivTopAdv'", ImageView.class);
    target.rlProxyRobMoney = Utils.findRequiredViewAsType(source, R.id.rl_proxy_rob_money, "field 'rlProxyRobMoney'", RelativeLayout.class);
    target.btnGetBeans = Utils.findRequiredViewAsType(source, R.id.btn_get_beans, "field 'btnGetBeans'", Button.class);
    target.btnTelephoneCharges = Utils.findRequiredViewAsType(source, R.id.btn_telephone_charges, "field 'btnTelephoneCharges'", Button.class);
    target.btnCents = Utils.findRequiredViewAsType(source, R.id.btn_cents, "field 'btnCents'", Button.class);
    // The field name bntExclusiveCode must match the activity's own field spelling exactly, since
    // it is assigned directly here.
    target.bntExclusiveCode = Utils.findRequiredViewAsType(source, R.id.bnt_exclusive_code, "field 'bntExclusiveCode'", Button.class);
    // The four share images are bound one by one, each to its own id, so adding a fifth needs a
    // new field, id and line here plus a matching null in unbind.
    target.imgShareSanjiao1 = Utils.findRequiredViewAsType(source, R.id.img_share_sanjiao1, "field 'imgShareSanjiao1'", ImageView.class);
    target.imgShareSanjiao2 = Utils.findRequiredViewAsType(source, R.id.img_share_sanjiao2, "field 'imgShareSanjiao2'", ImageView.class);
    target.imgShareSanjiao3 = Utils.findRequiredViewAsType(source, R.id.img_share_sanjiao3, "field 'imgShareSanjiao3'", ImageView.class);
    target.imgShareSanjiao4 = Utils.findRequiredViewAsType(source, R.id.img_share_sanjiao4, "field 'imgShareSanjiao4'", ImageView.class);
    target.btnSmallMerchantOne = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_one, "field 'btnSmallMerchantOne'", Button.class);
    target.btnSmallMerchantTwo = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_two, "field 'btnSmallMerchantTwo'", Button.class);
    target.btnSmallMerchantThree = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_three, "field 'btnSmallMerchantThree'", Button.class);
    target.llShareBottom = Utils.findRequiredViewAsType(source, R.id.ll_share_bottom, "field 'llShareBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainProxyServiceActivity target = this.target;
    // Guards against a second unbind: target is null after the first one, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later call fail at the guard above.
    this.target = null;

    // Every field bound in the constructor is nulled here. Keep both lists in step when views are
    // added or removed.
    target.gvMainMechanism = null;
    target.llHomeMechnism = null;
    target.textView2 = null;
    target.stvNotice = null;
    target.btnMechanismRequestMoney = null;
    target.ivTopAdv = null;
    target.rlProxyRobMoney = null;
    target.btnGetBeans = null;
    target.btnTelephoneCharges = null;
    target.btnCents = null;
    target.bntExclusiveCode = null;
    target.imgShareSanjiao1 = null;
    target.imgShareSanjiao2 = null;
    target.imgShareSanjiao3 = null;
    target.imgShareSanjiao4 = null;
    target.btnSmallMerchantOne = null;
    target.btnSmallMerchantTwo = null;
    target.btnSmallMerchantThree = null;
    target.llShareBottom = null;
  }
}
