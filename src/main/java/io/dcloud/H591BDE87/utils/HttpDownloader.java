/*
 * Downloads a url with OkHttp into a folder under the app's external files directory. The body is
 * streamed to disk in 8 KB chunks, and the file or null is returned. The call blocks the calling
 * thread, so it cannot run on the Android main thread.
 */
package io.dcloud.H591BDE87.utils;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//文件下载（在调用线程中同步下载）
public class HttpDownloader {

    /**
     * Downloads the url into the app's external files folder under dir/fileName and returns the
     * file, or null when the download fails.
     */
    public File downloadFile(String urlStr, String dir, String fileName) {
        File folder = new File(SwapSpaceApplication.getContext().getExternalFilesDir(null), dir);
        // The mkdirs result is not checked. If the folder cannot be made, opening the output
        // stream throws and the method returns null.
        folder.mkdirs();
        File file = new File(folder, fileName);
        Request request = new Request.Builder().url(urlStr).build();
        // Try-with-resources closes the response and frees its connection on every exit, including
        // the early null return.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-success status returns null before any file is created.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
