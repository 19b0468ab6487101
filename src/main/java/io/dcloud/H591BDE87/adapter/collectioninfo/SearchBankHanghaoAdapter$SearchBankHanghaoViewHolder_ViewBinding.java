/*
 * Connects a SearchBankHanghaoViewHolder to its row views. The constructor finds the two TextViews
 * by ID and stores them in the holder's fields, and unbind() later nulls those fields and its own
 * target. ButterKnife.bind in the holder's constructor creates this object.
 */
package io.dcloud.H591BDE87.adapter.collectioninfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SearchBankHanghaoAdapter$SearchBankHanghaoViewHolder_ViewBinding implements Unbinder {
  private SearchBankHanghaoAdapter.SearchBankHanghaoViewHolder target;

  public SearchBankHanghaoAdapter$SearchBankHanghaoViewHolder_ViewBinding(SearchBankHanghaoAdapter.SearchBankHanghaoViewHolder target,
      View source) {
    this.target = target;

    target.tvZhiHangName = Utils.findRequiredViewAsType(source, R.id.tv_zhihang_name, "field 'tvZhiHangName'", TextView.class);
    target.tvHanghao = Utils.findRequiredViewAsType(source, R.id.tv_hanghao, "field 'tvHanghao'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchBankHanghaoAdapter.SearchBankHanghaoViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhiHangName = null;
    target.tvHanghao = null;
  }
}
