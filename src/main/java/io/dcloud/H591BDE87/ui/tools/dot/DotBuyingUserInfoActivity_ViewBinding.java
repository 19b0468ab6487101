/*
 * Fills the activity's 18 @BindView fields by finding each view by id in a source view and
 * checking it against the declared type. unbind later sets the same fields back to null. It is
 * constructed after the activity's layout is set, and unbind can run only once per instance.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotBuyingUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private DotBuyingUserInfoActivity target;

  /**
   * Uses the window's decor view as the source, so it only works after setContentView has added
   * the layout.
   */
  public DotBuyingUserInfoActivity_ViewBinding(DotBuyingUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has another type. The quoted field name is
   * used in that error message, so a layout change fails at bind time instead of later.
   */
  public DotBuyingUserInfoActivity_ViewBinding(DotBuyingUserInfoActivity target, View source) {
    this.target = target;

    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.llAuthorization = Utils.findRequiredViewAsType(source, R.id.ll_authorization, "field 'llAuthorization'", LinearLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvThrow = Utils.findRequiredViewAsType(source, R.id.tv_throw, "field 'tvThrow'", TextView.class);
    target.llNoneAuthorization = Utils.findRequiredViewAsType(source, R.id.ll_none_authorization, "field 'llNoneAuthorization'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.imgAuthorization = Utils.findRequiredViewAsType(source, R.id.img_authorization, "field 'imgAuthorization'", ImageView.class);
    target.rlAuthorization = Utils.findRequiredViewAsType(source, R.id.rl_authorization, "field 'rlAuthorization'", RelativeLayout.class);
    target.imgOrders = Utils.findRequiredViewAsType(source, R.id.img_orders, "field 'imgOrders'", ImageView.class);
    target.rlOrders = Utils.findRequiredViewAsType(source, R.id.rl_orders, "field 'rlOrders'", RelativeLayout.class);
    target.imgPwd = Utils.findRequiredViewAsType(source, R.id.img_pwd, "field 'imgPwd'", ImageView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field is cleared first, so a second unbind call reaches the
    // check and throws instead of nulling the fields again.
    DotBuyingUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the bindings are
    // released.
    target.imgNew = null;
    target.tvPhoneNumber = null;
    target.tvAuthorization = null;
    target.tvDelivery = null;
    target.tvExchange = null;
    target.tvReceipt = null;
    target.llAuthorization = null;
    target.tvCheck = null;
    target.tvThrow = null;
    target.llNoneAuthorization = null;
    target.cardView = null;
    target.imgAuthorization = null;
    target.rlAuthorization = null;
    target.imgOrders = null;
    target.rlOrders = null;
    target.imgPwd = null;
    target.rlPwd = null;
    target.btnBuy = null;
  }
}
