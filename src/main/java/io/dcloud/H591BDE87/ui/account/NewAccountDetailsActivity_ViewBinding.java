/*
 * Finds each view the activity needs in a layout tree and writes it straight into the activity's
 * fields; unbind later nulls the same fields. Utils.findRequiredViewAsType fails at once when an
 * id is missing or the view has another type, and its message names the field. A layout change
 * therefore shows up when binding, not as a later null dereference. The one-argument constructor
 * searches the window's decor view, so it must run after setContentView. unbind works once; a
 * second call throws.
 */
package io.dcloud.H591BDE87.ui.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import io.dcloud.H591BDE87.R;

public class NewAccountDetailsActivity_ViewBinding implements Unbinder {
  private NewAccountDetailsActivity target;

  public NewAccountDetailsActivity_ViewBinding(NewAccountDetailsActivity target) {
    // The decor view is the window's root, so any id in the content layout is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public NewAccountDetailsActivity_ViewBinding(NewAccountDetailsActivity target, View source) {
    // Kept so unbind can reach the same activity. Assigning target's fields directly works because
    // they are not private and this class is in the same package.
    this.target = target;

    // The quoted text is used only in the failure message; for example, a missing rb_choose_all
    // reports field 'rbChooseAll'.
    target.rbChooseAll = Utils.findRequiredViewAsType(source, R.id.rb_choose_all, "field 'rbChooseAll'", RadioButton.class);
    target.rbChooseRecharge = Utils.findRequiredViewAsType(source, R.id.rb_choose_recharge, "field 'rbChooseRecharge'", RadioButton.class);
    target.rbChooseExchange = Utils.findRequiredViewAsType(source, R.id.rb_choose_exchange, "field 'rbChooseExchange'", RadioButton.class);
    target.rbChooseTurnBean = Utils.findRequiredViewAsType(source, R.id.rb_choose_turn_bean, "field 'rbChooseTurnBean'", RadioButton.class);
    target.rbChooseReturnBean = Utils.findRequiredViewAsType(source, R.id.rb_choose_return_bean, "field 'rbChooseReturnBean'", RadioButton.class);
    target.rbChooseBeans = Utils.findRequiredViewAsType(source, R.id.rb_choose_beans, "field 'rbChooseBeans'", RadioButton.class);
    target.rbChooseOther = Utils.findRequiredViewAsType(source, R.id.rb_choose_other, "field 'rbChooseOther'", RadioButton.class);
    target.rbChooseHairBean = Utils.findRequiredViewAsType(source, R.id.rb_choose_hair_bean, "field 'rbChooseHairBean'", RadioButton.class);
    target.rbChooseReturnBeanBags = Utils.findRequiredViewAsType(source, R.id.rb_choose_return_bean_bags, "field 'rbChooseReturnBeanBags'", RadioButton.class);
    // Two RecyclerViews are bound, and both ids must be present in the layout or construction
    // fails.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeTarget2 = Utils.findRequiredViewAsType(source, R.id.swipe_target2, "field 'swipeTarget2'", RecyclerView.class);
    target.rbChooseReturnedBeans = Utils.findRequiredViewAsType(source, R.id.rb_choose_returned_beans, "field 'rbChooseReturnedBeans'", RadioButton.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rb_integral_exchange_beans = Utils.findRequiredViewAsType(source, R.id.rb_integral_exchange_beans, "field 'rb_integral_exchange_beans'", RadioButton.class);
    // The DrawerLayout and its FrameLayout content are looked up in the same tree, so both must be
    // inside the searched view.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewAccountDetailsActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of quietly
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views. From here on, the activity reads null from every one
    // of these fields.
    target.rbChooseAll = null;
    target.rbChooseRecharge = null;
    target.rbChooseExchange = null;
    target.rbChooseTurnBean = null;
    target.rbChooseReturnBean = null;
    target.rbChooseBeans = null;
    target.rbChooseOther = null;
    target.rbChooseHairBean = null;
    target.rbChooseReturnBeanBags = null;
    target.swipeTarget = null;
    target.swipeTarget2 = null;
    target.rbChooseReturnedBeans = null;
    target.rlEmptShow = null;
    target.tablayoutSearch = null;
    target.tvTips = null;
    target.rb_integral_exchange_beans = null;
    target.drawerLayout = null;
    target.drawerContent = null;
    target.ivEmpty = null;
  }
}
