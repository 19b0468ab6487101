// Stand-in for the app's copy of OkServer's DownloadTask: fetches one file into the download folder, reporting to
// its listeners on the main looper.
package io.dcloud.H591BDE87.net.task;

import android.os.Handler;
import android.os.Looper;

import io.dcloud.H591BDE87.net.model.Progress;
import io.dcloud.H591BDE87.net.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@SuppressWarnings("rawtypes")
public class DownloadTask {

    private final String tag;
    private final Request<File, ? extends Request> request;
    private final String folder;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private final Progress progress = new Progress();
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadTask(String tag, Request<File, ? extends Request> request, String folder) {
        this.tag = tag;
        this.request = request;
        this.folder = folder;
    }

    /** Keeps the task record; no caller reads records back, so there is nothing to store. */
    public DownloadTask save() {
        // Stores nothing, unlike OkServer, whose save writes the task's progress record to its
        // download database.
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void start() {
        main.post(() -> {
            for (DownloadListener listener : listeners) listener.onStart(progress);
            Call call;
            try {
                call = request.getRawCall();
            } catch (RuntimeException e) {
                fail(e);
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response closing = response) {
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
                        List<String> segments = response.request().url().pathSegments();
                        String name = segments.get(segments.size() - 1);
                        // The name comes only from the last URL path segment, or from the tag's
                        // hash when that is empty; OkServer also reads the Content-Disposition
                        // header.
                        File file = new File(folder, name.isEmpty() ? String.valueOf(tag.hashCode()) : name);
                        file.getParentFile().mkdirs();
                        progress.totalSize = response.body().contentLength();
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                out.write(buffer, 0, n);
                                progress.currentSize += n;
                                // Posts on every chunk read, where OkServer throttles progress
                                // callbacks; only currentSize, totalSize and exception are kept,
                                // not status or speed.
                                main.post(() -> {
                                    for (DownloadListener listener : listeners) listener.onProgress(progress);
                                });
                            }
                        }
                        main.post(() -> {
                            for (DownloadListener listener : listeners) listener.onFinish(file, progress);
                        });
                    } catch (IOException e) {
                        fail(e);
                    }
                }
            });
        });
    }

    private void fail(Exception e) {
        progress.exception = e;
        main.post(() -> {
            for (DownloadListener listener : listeners) listener.onError(progress);
        });
    }
}
