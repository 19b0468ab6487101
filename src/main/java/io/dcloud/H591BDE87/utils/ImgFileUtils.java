/*
 * Compresses bitmaps to JPEG bytes within a size limit and scales them through BitmapUtil. It also
 * writes them as JPEG files in the app's pictures folder. Each saved file is announced to the
 * media scanner and its path recorded in PosterXQImgCache under the given name.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.seldenix.space.zh.utils.PosterXQImgCache;

//图片文件工具
public class ImgFileUtils {

    /**
     * JPEG bytes of the bitmap, lowering the quality until they fit in maxByteSize (or quality 0).
     */
    public static byte[] compressByQuality(Bitmap src, long maxByteSize, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality falls from 100 in steps of ten, so at most eleven encodings run: 100, 90 and so
        // on down to 0.
        int quality = 100;
        src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > maxByteSize && quality > 0) {
            quality -= 10;
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, Math.max(quality, 0), baos);
        }
        // Recycling comes after the last compress, so the bytes are already captured. With recycle
        // true the caller must not use src afterwards.
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        // Even at quality 0 the bytes may still exceed maxByteSize; they are returned anyway.
        return baos.toByteArray();
    }

    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        return BitmapUtil.scaleImage(bm, newWidth, newHeight);
    }

    /**
     * The bitmap at half its size, for share thumbnails.
     */
    public static Bitmap scaleImageNew(Bitmap bm) {
        // Each side is halved by integer division and kept at least 1, so 301x1 becomes 150x1.
        return BitmapUtil.scaleImage(bm, Math.max(1, bm.getWidth() / 2), Math.max(1, bm.getHeight() / 2));
    }

    /**
     * Saves the bitmap as a JPEG in the pictures folder and tells the gallery about it.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // write the same file.
        return saveBitmap(context, bmp, String.valueOf(System.currentTimeMillis())) != null;
    }

    public static File saveBitmap(Context context, Bitmap bmp, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // FileOutputStream truncates an existing file, so a repeated name overwrites the earlier
        // picture.
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // JPEG has no alpha channel, so transparent pixels do not keep their transparency.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The scan broadcast and the cache entry happen only after the stream has been written and
        // closed without an IOException.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        PosterXQImgCache.getInstance().getImgCache().put(name, file.getAbsolutePath());
        return file;
    }
}
