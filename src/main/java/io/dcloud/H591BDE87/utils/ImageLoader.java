/*
 * Lets the picture preview library load each image with Glide, which decodes the path or url
 * asynchronously into the view.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

//大图预览的图片加载，用 Glide
public class ImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
