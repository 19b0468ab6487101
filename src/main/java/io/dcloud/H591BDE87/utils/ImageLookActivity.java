package io.dcloud.H591BDE87.utils;

import com.previewlibrary.GPreviewActivity;

/**
 * Full-screen look at pictures (comment pictures, collection documents), opened through
 * GPreviewBuilder.to(ImageLookActivity.class).
 */
public class ImageLookActivity extends GPreviewActivity {
}
