/*
 * Connects the activity's view fields to their layout views and clears them again. The constructor
 * finds each id in the source view and throws if a view is missing or of the wrong type. unbind
 * sets every field and its own target reference to null, so a second call fails.
 */
package com.seldenix.space.zh.ui.personal;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // With no explicit source view, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    target.etRealnameAttName = Utils.findRequiredViewAsType(source, R.id.et_realname_att_name, "field 'etRealnameAttName'", EditText.class);
    target.etRealnameAttIdcard = Utils.findRequiredViewAsType(source, R.id.et_realname_att_idcard, "field 'etRealnameAttIdcard'", EditText.class);
    target.ivRealnameAttPicFront = Utils.findRequiredViewAsType(source, R.id.iv_realname_att_pic_front, "field 'ivRealnameAttPicFront'", ImageView.class);
    target.btnRealnameAttPicFront = Utils.findRequiredViewAsType(source, R.id.btn_realname_att_pic_front, "field 'btnRealnameAttPicFront'", Button.class);
    target.ivRealnameAttPicRevers = Utils.findRequiredViewAsType(source, R.id.iv_realname_att_pic_revers, "field 'ivRealnameAttPicRevers'", ImageView.class);
    target.btnRealnameAttPicRevers = Utils.findRequiredViewAsType(source, R.id.btn_realname_att_pic_revers, "field 'btnRealnameAttPicRevers'", Button.class);
    target.btnRealnameAttCommit = Utils.findRequiredViewAsType(source, R.id.btn_realname_att_commit, "field 'btnRealnameAttCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // A null target means unbind already ran, and this guard makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is cleared.
    target.etRealnameAttName = null;
    target.etRealnameAttIdcard = null;
    target.ivRealnameAttPicFront = null;
    target.btnRealnameAttPicFront = null;
    target.ivRealnameAttPicRevers = null;
    target.btnRealnameAttPicRevers = null;
    target.btnRealnameAttCommit = null;
  }
}
