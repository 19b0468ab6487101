// Stand-in for ZoomPreviewPicture's IThumbViewInfo: an image the preview shows (its url and the thumbnail's place on screen).
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
