/*
 * Binds the views of the activity's layout to the fields of a MainProxyServiceActivity, and later
 * clears them. The constructor looks up each view by resource id inside the source view and stores
 * it in the matching target field. unbind sets those same fields back to null. The binding keeps
 * its own reference to the target so that unbind can run only once: a second call finds the
 * reference already gone and throws. Construct it only after the layout has been set, so that
 * every id can be found.
 */
package io.dcloud.H591BDE87.ui.main.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.ScrollTextView;

public class MainProxyServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private MainProxyServiceActivity target;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set or the required views will not be found.
   */
  public MainProxyServiceActivity_ViewBinding(MainProxyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. A missing id or a view of the wrong class makes ButterKnife throw,
   * naming the quoted field in the message, rather than leaving the field null.
   */
  public MainProxyServiceActivity_ViewBinding(MainProxyServiceActivity target, View source) {
    this.target = target;

    target.gvMainMechanism = Utils.findRequiredViewAsType(source, R.id.gv_main_mechanism, "field 'gvMainMechanism'", GridViewForScrollView.class);
    target.llHomeMechnism = Utils.findRequiredViewAsType(source, R.id.ll_home_mechnism, "field 'llHomeMechnism'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", ScrollTextView.class);
    target.btnMechanismRequestMoney = Utils.findRequiredViewAsType(source, R.id.btn_mechanism_request_money, "field 'btnMechanismRequestMoney'", Button.class);
    target.ivTopAdv = Utils.findRequiredViewAsType(source, R.id.iv_top_adv, "field 'ivTopAdv'", ImageView.class);
    target.rlProxyRobMoney = Utils.findRequiredViewAsType(source, R.id.rl_proxy_rob_money, "field 'rlProxyRobMoney'", RelativeLayout.class);
    target.btnSmallMerchantOne = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_one, "field 'btnSmallMerchantOne'", Button.class);
    target.btnSmallMerchantTwo = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_two, "field 'btnSmallMerchantTwo'", Button.class);
    target.btnSmallMerchantThree = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_three, "field 'btnSmallMerchantThree'", Button.class);
    target.llShareBottom = Utils.findRequiredViewAsType(source, R.id.ll_share_bottom, "field 'llShareBottom'", LinearLayout.class);
    target.btnShared = Utils.findRequiredViewAsType(source, R.id.btn_shared, "field 'btnShared'", Button.class);
    target.btnDiscover = Utils.findRequiredViewAsType(source, R.id.btn_discover, "field 'btnDiscover'", Button.class);
    target.ivBackLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_back_left_back, "field 'ivBackLeftBack'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvWaiterName = Utils.findRequiredViewAsType(source, R.id.tv_waiter_name, "field 'tvWaiterName'", TextView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_main_proxy_service_menu, "field 'topicRecyclerView'", RecyclerView.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.rl_main_proxy_service_indicator, "field 'mIndicatorLayout'", RelativeLayout.class);
    // This is the one lookup without a type, so the field receives the view as a plain View.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.view_main_proxy_service_indicator, "field 'mIndicatorView'");
  }

  @Override
  public void unbind() {
    MainProxyServiceActivity target = this.target;
    // Guards against unbinding twice, because the reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so the binding no longer refers to the
    // activity once unbind returns.
    this.target = null;

    // Resets each field the constructor set, so the activity stops referring to the views of this
    // layout.
    target.gvMainMechanism = null;
    target.llHomeMechnism = null;
    target.textView2 = null;
    target.stvNotice = null;
    target.btnMechanismRequestMoney = null;
    target.ivTopAdv = null;
    target.rlProxyRobMoney = null;
    target.btnSmallMerchantOne = null;
    target.btnSmallMerchantTwo = null;
    target.btnSmallMerchantThree = null;
    target.llShareBottom = null;
    target.btnShared = null;
    target.btnDiscover = null;
    target.ivBackLeftBack = null;
    target.tvStoreName = null;
    target.tvWaiterName = null;
    target.ivService = null;
    target.ivNotice = null;
    target.tvAllTopView = null;
    target.topicRecyclerView = null;
    target.mIndicatorLayout = null;
    target.mIndicatorView = null;
  }
}
