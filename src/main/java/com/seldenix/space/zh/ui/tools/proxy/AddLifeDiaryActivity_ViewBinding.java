/*
 * Binds the diary text field of the diary screen by id from a source view, by default the decor
 * view. unbind() clears that field and the target, and a second call throws.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class AddLifeDiaryActivity_ViewBinding implements Unbinder {
  private AddLifeDiaryActivity target;

  @UiThread
  public AddLifeDiaryActivity_ViewBinding(AddLifeDiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLifeDiaryActivity_ViewBinding(AddLifeDiaryActivity target, View source) {
    this.target = target;

    // Throws if et_notice_details is absent from the layout or is not an EditText.
    target.etNoticeDetails = Utils.findRequiredViewAsType(source, R.id.et_notice_details, "field 'etNoticeDetails'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLifeDiaryActivity target = this.target;
    // A cleared target means unbind already ran; this makes a repeat call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNoticeDetails = null;
  }
}
