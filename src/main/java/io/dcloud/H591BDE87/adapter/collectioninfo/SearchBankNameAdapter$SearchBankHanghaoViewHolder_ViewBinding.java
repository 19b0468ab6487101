/*
 * Connects SearchBankNameAdapter's holder to its row views in the same way. The constructor finds
 * tv_zhihang_name and tv_hanghao and assigns them to the holder, failing if either is absent or
 * not a TextView, and unbind() clears them once.
 */
package io.dcloud.H591BDE87.adapter.collectioninfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SearchBankNameAdapter$SearchBankHanghaoViewHolder_ViewBinding implements Unbinder {
  private SearchBankNameAdapter.SearchBankHanghaoViewHolder target;

  public SearchBankNameAdapter$SearchBankHanghaoViewHolder_ViewBinding(SearchBankNameAdapter.SearchBankHanghaoViewHolder target,
      View source) {
    this.target = target;

    target.tvZhiHangName = Utils.findRequiredViewAsType(source, R.id.tv_zhihang_name, "field 'tvZhiHangName'", TextView.class);
    target.tvHanghao = Utils.findRequiredViewAsType(source, R.id.tv_hanghao, "field 'tvHanghao'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchBankNameAdapter.SearchBankHanghaoViewHolder target = this.target;
    // Clearing a second time is refused with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhiHangName = null;
    target.tvHanghao = null;
  }
}
