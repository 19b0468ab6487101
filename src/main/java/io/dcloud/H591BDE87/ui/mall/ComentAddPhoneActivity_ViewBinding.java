/*
 * ButterKnife view binding for the activity. The constructor finds the gw grid, the text field and
 * the text view by id under the source view, which is the activity's decor view by default, and
 * writes them into the activity's fields; unbind clears those fields.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

public class ComentAddPhoneActivity_ViewBinding implements Unbinder {
  private ComentAddPhoneActivity target;

  public ComentAddPhoneActivity_ViewBinding(ComentAddPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComentAddPhoneActivity_ViewBinding(ComentAddPhoneActivity target, View source) {
    this.target = target;

    target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", GridViewForScrollView.class);
    target.etNoticeDetails = Utils.findRequiredViewAsType(source, R.id.et_notice_details, "field 'etNoticeDetails'", EditText.class);
    target.tvNameAdress = Utils.findRequiredViewAsType(source, R.id.tv_name_adress, "field 'tvNameAdress'", TextView.class);
  }

  @Override
  public void unbind() {
    ComentAddPhoneActivity target = this.target;
    // A second unbind call throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gw = null;
    target.etNoticeDetails = null;
    target.tvNameAdress = null;
  }
}
