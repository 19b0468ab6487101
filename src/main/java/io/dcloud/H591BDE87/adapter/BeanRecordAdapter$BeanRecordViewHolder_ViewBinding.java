/*
 * Binds the nine views of one bean-record list row into the matching fields of
 * BeanRecordAdapter.BeanRecordViewHolder, and clears them again. The constructor looks each view
 * up by id under the given root and assigns it. unbind() then sets every one of those fields to
 * null. Each binding object serves exactly one holder and can be unbound only once.
 */
package io.dcloud.H591BDE87.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class BeanRecordAdapter$BeanRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. It becomes null after unbind(), and the null check in unbind()
   * uses that to detect a second call.
   */
  private BeanRecordAdapter.BeanRecordViewHolder target;

  @UiThread
  public BeanRecordAdapter$BeanRecordViewHolder_ViewBinding(
      BeanRecordAdapter.BeanRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row layout or the view is not of the
    // requested class. The quoted field name appears in that error message, so a broken layout
    // shows up when the row is created rather than later as a null field.
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    target.tvBeansType = Utils.findRequiredViewAsType(source, R.id.tv_beans_type, "field 'tvBeansType'", TextView.class);
    target.tvBeansTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_beans_total_amount, "field 'tvBeansTotalAmount'", TextView.class);
    target.tvBeansTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_beans_total_num, "field 'tvBeansTotalNum'", TextView.class);
    target.tvReceivePersonNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_person_num, "field 'tvReceivePersonNum'", TextView.class);
    target.tvReceiveBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_bean_num, "field 'tvReceiveBeanNum'", TextView.class);
    target.tvBeansDetail = Utils.findRequiredViewAsType(source, R.id.tv_beans_detail, "field 'tvBeansDetail'", TextView.class);
    target.tvBeansShare = Utils.findRequiredViewAsType(source, R.id.tv_beans_share, "field 'tvBeansShare'", LinearLayout.class);
    target.itemBeanRecordLayout = Utils.findRequiredViewAsType(source, R.id.item_bean_record_layout, "field 'itemBeanRecordLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // repeated unbind() therefore throws instead of quietly clearing an already released holder.
    BeanRecordAdapter.BeanRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views. Any code that touches
    // them after unbinding gets a NullPointerException.
    target.tvReceiveTime = null;
    target.tvBeansType = null;
    target.tvBeansTotalAmount = null;
    target.tvBeansTotalNum = null;
    target.tvReceivePersonNum = null;
    target.tvReceiveBeanNum = null;
    target.tvBeansDetail = null;
    target.tvBeansShare = null;
    target.itemBeanRecordLayout = null;
  }
}
