/*
 * Finds the twenty views of ServiceMessageActivity by id inside a source view, assigns them to the
 * activity's fields and sets them back to null on unbind. The one-argument constructor searches
 * the window's decor view, so setContentView must already have run. A second unbind throws
 * IllegalStateException, because the first one cleared target.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ServiceMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here marks the bindings as released.
   */
  private ServiceMessageActivity target;

  public ServiceMessageActivity_ViewBinding(ServiceMessageActivity target) {
    // Delegates with the decor view, which covers the whole window, including the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceMessageActivity_ViewBinding(ServiceMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message. A layout mismatch therefore fails at bind time rather than later as a null
    // field.
    target.lin_preferential_big_promoting = Utils.findRequiredViewAsType(source, R.id.lin_preferential_big_promoting, "field 'lin_preferential_big_promoting'", LinearLayout.class);
    target.lin_transaction_notice = Utils.findRequiredViewAsType(source, R.id.lin_transaction_notice, "field 'lin_transaction_notice'", LinearLayout.class);
    target.lin_account_information = Utils.findRequiredViewAsType(source, R.id.lin_account_information, "field 'lin_account_information'", LinearLayout.class);
    target.lin_logistics_inform = Utils.findRequiredViewAsType(source, R.id.lin_logistics_inform, "field 'lin_logistics_inform'", LinearLayout.class);
    target.img_preferential_big_promoting = Utils.findRequiredViewAsType(source, R.id.img_preferential_big_promoting, "field 'img_preferential_big_promoting'", ImageView.class);
    target.tv_preferential_big_promoting_date = Utils.findRequiredViewAsType(source, R.id.tv_preferential_big_promoting_date, "field 'tv_preferential_big_promoting_date'", TextView.class);
    target.tv_preferential_big_promoting_content = Utils.findRequiredViewAsType(source, R.id.tv_preferential_big_promoting_content, "field 'tv_preferential_big_promoting_content'", TextView.class);
    target.img_transaction_notice = Utils.findRequiredViewAsType(source, R.id.img_transaction_notice, "field 'img_transaction_notice'", ImageView.class);
    target.tv_transaction_notice_date = Utils.findRequiredViewAsType(source, R.id.tv_transaction_notice_date, "field 'tv_transaction_notice_date'", TextView.class);
    target.tv_transaction_notice_content = Utils.findRequiredViewAsType(source, R.id.tv_transaction_notice_content, "field 'tv_transaction_notice_content'", TextView.class);
    target.img_account_information = Utils.findRequiredViewAsType(source, R.id.img_account_information, "field 'img_account_information'", ImageView.class);
    target.tv_account_information_date = Utils.findRequiredViewAsType(source, R.id.tv_account_information_date, "field 'tv_account_information_date'", TextView.class);
    target.tv_account_information_content = Utils.findRequiredViewAsType(source, R.id.tv_account_information_content, "field 'tv_account_information_content'", TextView.class);
    target.img_logistics_inform = Utils.findRequiredViewAsType(source, R.id.img_logistics_inform, "field 'img_logistics_inform'", ImageView.class);
    target.tv_logistics_inform_date = Utils.findRequiredViewAsType(source, R.id.tv_logistics_inform_date, "field 'tv_logistics_inform_date'", TextView.class);
    target.tv_logistics_inform_content = Utils.findRequiredViewAsType(source, R.id.tv_logistics_inform_content, "field 'tv_logistics_inform_content'", TextView.class);
    // The four dot views come last; initView hides all of them, and the server's flags can show
    // two of them again.
    target.img_preferential_big_promoting_dian = Utils.findRequiredViewAsType(source, R.id.img_preferential_big_promoting_dian, "field 'img_preferential_big_promoting_dian'", ImageView.class);
    target.img_transaction_notice_dian = Utils.findRequiredViewAsType(source, R.id.img_transaction_notice_dian, "field 'img_transaction_notice_dian'", ImageView.class);
    target.img_account_information_dian = Utils.findRequiredViewAsType(source, R.id.img_account_information_dian, "field 'img_account_information_dian'", ImageView.class);
    target.img_logistics_inform_dian = Utils.findRequiredViewAsType(source, R.id.img_logistics_inform_dian, "field 'img_logistics_inform_dian'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the view fields are; together
    // with the null check, this lets unbind work only once.
    ServiceMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references means any use of the fields after unbind finds null.
    target.lin_preferential_big_promoting = null;
    target.lin_transaction_notice = null;
    target.lin_account_information = null;
    target.lin_logistics_inform = null;
    target.img_preferential_big_promoting = null;
    target.tv_preferential_big_promoting_date = null;
    target.tv_preferential_big_promoting_content = null;
    target.img_transaction_notice = null;
    target.tv_transaction_notice_date = null;
    target.tv_transaction_notice_content = null;
    target.img_account_information = null;
    target.tv_account_information_date = null;
    target.tv_account_information_content = null;
    target.img_logistics_inform = null;
    target.tv_logistics_inform_date = null;
    target.tv_logistics_inform_content = null;
    target.img_preferential_big_promoting_dian = null;
    target.img_transaction_notice_dian = null;
    target.img_account_information_dian = null;
    target.img_logistics_inform_dian = null;
  }
}
