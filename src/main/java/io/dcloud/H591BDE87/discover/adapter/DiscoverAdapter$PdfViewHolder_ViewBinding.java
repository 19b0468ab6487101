/*
 * Connects a PdfViewHolder's title, cover and container fields to views found by id in its row
 * layout, and detaches them again. The constructor fills the fields once. unbind clears them and
 * the stored holder, so it can succeed only once.
 */
package io.dcloud.H591BDE87.discover.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;

import io.dcloud.H591BDE87.R;

public class DiscoverAdapter$PdfViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.PdfViewHolder target;

  @UiThread
  public DiscoverAdapter$PdfViewHolder_ViewBinding(DiscoverAdapter.PdfViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view is not of the given class, and the
    // quoted field name goes into that error.
    target.tvPdfTitle = Utils.findRequiredViewAsType(source, R.id.tv_pdf_title, "field 'tvPdfTitle'", TextView.class);
    target.ivPdfCover = Utils.findRequiredViewAsType(source, R.id.iv_pdf_cover, "field 'ivPdfCover'", RoundedImageView.class);
    target.pdf_ll = Utils.findRequiredViewAsType(source, R.id.pdf_ll, "field 'pdf_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverAdapter.PdfViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPdfTitle = null;
    target.ivPdfCover = null;
    target.pdf_ll = null;
  }
}
