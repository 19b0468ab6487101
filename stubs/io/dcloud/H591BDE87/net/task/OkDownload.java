// Stand-in for the app's copy of OkServer's OkDownload: makes download tasks that save into one folder.
package io.dcloud.H591BDE87.net.task;

import io.dcloud.H591BDE87.net.request.base.Request;

import java.io.File;

public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private String folder;

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    @SuppressWarnings("rawtypes")
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        // The folder is null until setFolder, unlike OkServer, which has a default one.
        return new DownloadTask(tag, request, INSTANCE.folder);
    }
}
