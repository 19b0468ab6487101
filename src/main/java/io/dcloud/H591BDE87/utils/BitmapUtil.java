/*
 * Helpers that turn a bitmap into Base64 JPEG text and scale it to a target size or to 80%. Each
 * returns null for a null bitmap.
 */
package io.dcloud.H591BDE87.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

//图片工具
public class BitmapUtil {

    /**
     * JPEG (quality 100) bytes of the bitmap as Base64 text, or null for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Stretches each axis on its own to reach exactly newWidth by newHeight, so the aspect ratio
     * changes unless both ratios match.
     */
    public static Bitmap scaleImage(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The float casts keep the ratios fractional. For example, 1000 wide to 800 gives 0.8
        // rather than integer 0.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap at 80% of its size.
     */
    public static Bitmap scaleImageZeroEight(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Truncates each side to 80%, so 1000x500 becomes 800x400. A side that would truncate to
        // 0, such as 1 pixel, is held at 1.
        return scaleImage(bitmap, Math.max(1, (int) (bitmap.getWidth() * 0.8f)), Math.max(1, (int) (bitmap.getHeight() * 0.8f)));
    }
}
