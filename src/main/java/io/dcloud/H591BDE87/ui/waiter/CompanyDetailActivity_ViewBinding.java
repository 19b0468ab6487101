/*
 * Connects CompanyDetailActivity's five view fields to the views with matching ids and later
 * clears them. Each lookup requires the id to exist and to match the field's type, and unbind may
 * run only once.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  /**
   * With no explicit root, the activity's window decor view is searched, so the content view must
   * already be set.
   */
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target, View source) {
    this.target = target;

    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyScale = Utils.findRequiredViewAsType(source, R.id.tv_company_scale, "field 'tvCompanyScale'", TextView.class);
    target.jobPositionRecycler = Utils.findRequiredViewAsType(source, R.id.job_position_recycler, "field 'jobPositionRecycler'", RecyclerView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently; nulling
    // the fields leaves the activity holding no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
    target.tvCompanyScale = null;
    target.jobPositionRecycler = null;
    target.addressTv = null;
  }
}
