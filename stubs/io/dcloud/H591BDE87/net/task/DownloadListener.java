// Stand-in for the app's copy of OkServer's DownloadListener: what a download reports, on the main looper.
package io.dcloud.H591BDE87.net.task;

import io.dcloud.H591BDE87.net.model.Progress;

import java.io.File;

public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
