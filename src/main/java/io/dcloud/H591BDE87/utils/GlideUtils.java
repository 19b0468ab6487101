package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

//Glide加载
public class GlideUtils {

    /**
     * Loads the url with rounded corners of the given radius (px); the placeholder shows while
     * loading and on error.
     */
    public static void setRoundingRadius(Context context, ImageView imageView, int placeholder, int radius, String url) {
        // RoundedCorners rejects a radius of 0 or less, hence Math.max. CenterCrop runs first, so
        // the corners are cut on the cropped image.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads the url with a quarter-size thumbnail first.
     */
    public static void setThumbnail(Context context, ImageView imageView, int placeholder, String url) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // Loads the same url at a quarter of the target size and shows it until the full image
        // arrives.
        Glide.with(context).load(url).thumbnail(0.25f).apply(options).into(imageView);
    }

    /**
     * Plain load, with the placeholder used while loading and on error.
     */
    public static void setDefultActivityImageView(Context context, ImageView imageView, int placeholder, String url) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
