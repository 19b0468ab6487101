/*
 * Finds the view with id video_view in a source view, assigns it to the activity's videoview
 * field, and clears that field on unbind().
 */
package io.dcloud.H591BDE87.utils.video;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * Binds the video view field (ButterKnife.bind finds no binding without this class, and the screen's
 * player stays null).
 */
public class PreviewVideoActivity_ViewBinding implements Unbinder {
    private PreviewVideoActivity target;

    public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
        // With no source given, the window's decor view is searched, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target, View source) {
        this.target = target;

        target.videoview = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoview'", VideoView.class);
    }

    @Override
    public void unbind() {
        PreviewVideoActivity target = this.target;
        // The target is nulled below, so a second unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.videoview = null;
    }
}
