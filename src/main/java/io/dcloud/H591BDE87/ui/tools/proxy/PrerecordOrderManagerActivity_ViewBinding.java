/*
 * Looks up four views by id under a root view and stores them in the activity's fields. The lookup
 * fails if any view is missing or has the wrong type. unbind later clears the same fields, so the
 * fields hold views only between construction and unbind.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class PrerecordOrderManagerActivity_ViewBinding implements Unbinder {
  private PrerecordOrderManagerActivity target;

  public PrerecordOrderManagerActivity_ViewBinding(PrerecordOrderManagerActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PrerecordOrderManagerActivity_ViewBinding(PrerecordOrderManagerActivity target,
      View source) {
    this.target = target;

    target.etInputSearch = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'etInputSearch'", EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PrerecordOrderManagerActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputSearch = null;
    target.tvSure = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
