/*
 * The one-argument constructor searches the activity's whole window and delegates to the
 * two-argument one, which assigns thirteen views to the activity's fields; unbind nulls those same
 * thirteen and refuses a second call.
 */
package com.seldenix.space.zh.ui.account;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * Binds the account details' list, empty view, filter buttons and drawer onto the activity's
 * @BindView fields (ButterKnife loads this class by name); a missing view throws.
 */
public class AccountDetailsActivity_ViewBinding implements Unbinder {
  private AccountDetailsActivity target;

  @UiThread
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
    // The decor view holds the whole window, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists under source and that the view is of the given
    // class, and throws naming the field otherwise, so a layout change surfaces here rather than
    // as a later null.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Seven radio buttons, one per filter of the details list, bound one by one.
    target.rbChooseAll = Utils.findRequiredViewAsType(source, R.id.rb_choose_all, "field 'rbChooseAll'", RadioButton.class);
    target.rbChooseRecharge = Utils.findRequiredViewAsType(source, R.id.rb_choose_recharge, "field 'rbChooseRecharge'", RadioButton.class);
    target.rbChooseExchange = Utils.findRequiredViewAsType(source, R.id.rb_choose_exchange, "field 'rbChooseExchange'", RadioButton.class);
    target.rbChooseTurnBean = Utils.findRequiredViewAsType(source, R.id.rb_choose_turn_bean, "field 'rbChooseTurnBean'", RadioButton.class);
    target.rbChooseReturnBean = Utils.findRequiredViewAsType(source, R.id.rb_choose_return_bean, "field 'rbChooseReturnBean'", RadioButton.class);
    target.rbChooseBeans = Utils.findRequiredViewAsType(source, R.id.rb_choose_beans, "field 'rbChooseBeans'", RadioButton.class);
    target.rbChooseOther = Utils.findRequiredViewAsType(source, R.id.rb_choose_other, "field 'rbChooseOther'", RadioButton.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailsActivity target = this.target;
    // Reading and then clearing target makes unbind run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, and any later use of them
    // fails as a null reference.
    target.swipeTarget = null;
    target.rlEmptShow = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rbChooseAll = null;
    target.rbChooseRecharge = null;
    target.rbChooseExchange = null;
    target.rbChooseTurnBean = null;
    target.rbChooseReturnBean = null;
    target.rbChooseBeans = null;
    target.rbChooseOther = null;
    target.drawerLayout = null;
    target.drawerContent = null;
  }
}
