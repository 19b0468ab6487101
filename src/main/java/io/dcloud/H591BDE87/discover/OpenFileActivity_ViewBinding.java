/*
 * Wires the activity's web view, content layout and PDF view to their ids, and clears them on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package io.dcloud.H591BDE87.discover;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.smtt.sdk.WebView;

import io.dcloud.H591BDE87.R;

public class OpenFileActivity_ViewBinding implements Unbinder {
    private OpenFileActivity target;

    public OpenFileActivity_ViewBinding(OpenFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenFileActivity_ViewBinding(OpenFileActivity target, View source) {
        this.target = target;

        target.contentWebview = Utils.findRequiredViewAsType(source, R.id.content_webview, "field 'contentWebview'", WebView.class);
        target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
        // Butter Knife throws if the id is missing or the view isn't a PDFView.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    @Override
    public void unbind() {
        OpenFileActivity target = this.target;
        // The target is nulled on the first call, so unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentWebview = null;
        target.contentRl = null;
        target.pdfView = null;
    }
}
