/*
 * Looks up the et_notice_details view as an EditText, stores it in the activity's etNoticeDetails
 * field, and sets that field back to null on unbind. The one-argument constructor searches the
 * window's decor view.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class AddLifeDiaryActivity_ViewBinding implements Unbinder {
  private AddLifeDiaryActivity target;

  public AddLifeDiaryActivity_ViewBinding(AddLifeDiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLifeDiaryActivity_ViewBinding(AddLifeDiaryActivity target, View source) {
    this.target = target;

    target.etNoticeDetails = Utils.findRequiredViewAsType(source, R.id.et_notice_details, "field 'etNoticeDetails'", EditText.class);
  }

  @Override
  public void unbind() {
    AddLifeDiaryActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNoticeDetails = null;
  }
}
