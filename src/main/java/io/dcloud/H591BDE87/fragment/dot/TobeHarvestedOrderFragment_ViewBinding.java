/*
 * Binds and unbinds the fragment's eight views for ButterKnife: the constructor looks each id up
 * in the inflated source view and stores it in the matching field, and unbind sets every field
 * back to null. ButterKnife.bind in the fragment's onCreateView creates this object, and
 * onDestroyView calls unbind.
 */
package io.dcloud.H591BDE87.fragment.dot;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class TobeHarvestedOrderFragment_ViewBinding implements Unbinder {
  private TobeHarvestedOrderFragment target;

  public TobeHarvestedOrderFragment_ViewBinding(TobeHarvestedOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the inflated layout or the view has
    // another type, so each of these ids must exist in fragment_all_record_list.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    TobeHarvestedOrderFragment target = this.target;
    // A second unbind throws, because the first one clears target; nulling the fields leaves the
    // fragment holding no views after its view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
  }
}
